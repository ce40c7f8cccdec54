/*
 * Binds the change-password screen's title bar, its old, new and confirm password fields, the
 * submit button and the form container by id, and sends submit clicks to the target's
 * onViewClicked. inject must run after setContentView, because findRequiredView fails when an id
 * is missing. reset nulls all six bound fields.
 */
package com.fenlarix.qz.client.me.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.qz.client.R;

public class ChangePwdActivity$$ViewInjector<T extends com.fenlarix.qz.client.me.ui.ChangePwdActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.bar = finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
    target.pwd = finder.castView(finder.findRequiredView(source, R.id.pwd, "field 'pwd'"), R.id.pwd, "field 'pwd'");
    target.confirmpwd = finder.castView(finder.findRequiredView(source, R.id.confirmpwd, "field 'confirmpwd'"), R.id.confirmpwd, "field 'confirmpwd'");
    View view;
    view = finder.findRequiredView(source, R.id.subBtn, "field 'subBtn' and method 'onViewClicked'");
    target.subBtn = finder.castView(view, R.id.subBtn, "field 'subBtn'");
    // The debouncing listener ignores further taps until the current click has been dispatched, so
    // one tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.oldpwd = finder.castView(finder.findRequiredView(source, R.id.oldpwd, "field 'oldpwd'"), R.id.oldpwd, "field 'oldpwd'");
    target.theForm = finder.castView(finder.findRequiredView(source, R.id.theForm, "field 'theForm'"), R.id.theForm, "field 'theForm'");
  }

  /**
   * Clears the references so that the detached views are no longer held through the target.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.pwd = null;
    target.confirmpwd = null;
    target.subBtn = null;
    target.oldpwd = null;
    target.theForm = null;
  }
}
