/*
 * Binds the views of ForgetPwdVerifyActivity's layout to its fields and wires its clicks, then
 * clears those fields again. inject looks up each required view by id in source, casts it to the
 * field's type and stores it on target. The time and subBtn views also get click listeners that
 * forward to target.onViewClicked. reset nulls the same six fields, so it must stay in step with
 * inject whenever a binding is added or removed.
 */
package com.fenlarix.qz.client.me.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.qz.client.R;

public class ForgetPwdVerifyActivity$$ViewInjector<T extends com.fenlarix.qz.client.me.ui.ForgetPwdVerifyActivity>  implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so every
    // id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.phoneText, "field 'phoneText'");
    target.phoneText = finder.castView(view, R.id.phoneText, "field 'phoneText'");
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    view = finder.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so a quick double tap sends a single code request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // subBtn shares the same onViewClicked handler, and that method tells the two views apart by
    // their id.
    view = finder.findRequiredView(source, R.id.subBtn, "field 'subBtn' and method 'onViewClicked'");
    target.subBtn = finder.castView(view, R.id.subBtn, "field 'subBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.theForm, "field 'theForm'");
    target.theForm = finder.castView(view, R.id.theForm, "field 'theForm'");
  }

  @Override public void reset(T target) {
    target.bar = null;
    target.phoneText = null;
    target.code = null;
    target.time = null;
    target.subBtn = null;
    target.theForm = null;
  }
}
