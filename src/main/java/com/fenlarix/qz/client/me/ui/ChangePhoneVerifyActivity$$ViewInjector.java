/*
 * Binds the phone-verify screen's title bar, code field, countdown label, submit button and form
 * container by id, and sends clicks on the label and the button to the target's onViewClicked.
 * inject must run after the content view is set, because findRequiredView fails when an id is
 * missing from the layout. reset sets every bound field back to null.
 */
package com.fenlarix.qz.client.me.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.qz.client.R;

public class ChangePhoneVerifyActivity$$ViewInjector<T extends com.fenlarix.qz.client.me.ui.ChangePhoneVerifyActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.bar = finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
    target.code = finder.castView(finder.findRequiredView(source, R.id.code, "field 'code'"), R.id.code, "field 'code'");
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reused for subBtn; both listeners call the same handler, which tells the
    // two apart by view id.
    view = finder.findRequiredView(source, R.id.subBtn, "field 'subBtn' and method 'onViewClicked'");
    target.subBtn = finder.castView(view, R.id.subBtn, "field 'subBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.theForm = finder.castView(finder.findRequiredView(source, R.id.theForm, "field 'theForm'"), R.id.theForm, "field 'theForm'");
  }

  @Override public void reset(T target) {
    target.bar = null;
    target.code = null;
    target.time = null;
    target.subBtn = null;
    target.theForm = null;
  }
}
