/*
 * Binds AccountActivity's title bar and its two option rows to their fields by view ID. Clicks on
 * either row are routed to the target's onClick. findRequiredView throws if an ID is absent from
 * the layout. reset clears the fields again.
 */
package com.fenlarix.qz.client.me.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.qz.client.R;

public class AccountActivity$$ViewInjector<T extends com.fenlarix.qz.client.me.ui.AccountActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap starts only one screen.
    view = finder.findRequiredView(source, R.id.changePwdLin, "field 'changePwdLin' and method 'onClick'");
    target.changePwdLin = finder.castView(view, R.id.changePwdLin, "field 'changePwdLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.changePhoneLin, "field 'changePhoneLin' and method 'onClick'");
    target.changePhoneLin = finder.castView(view, R.id.changePhoneLin, "field 'changePhoneLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every bound field so the views are no longer held once unbound.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.changePwdLin = null;
    target.changePhoneLin = null;
  }
}
