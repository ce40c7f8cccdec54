/*
 * Connects ChangePhoneActivity's layout views to its fields by ID. The countdown label and the
 * submit button both send clicks to onViewClicked. Each view is required, so a missing ID throws
 * during inject. reset nulls every bound field.
 */
package com.fenlarix.qz.client.me.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.qz.client.R;

public class ChangePhoneActivity$$ViewInjector<T extends com.fenlarix.qz.client.me.ui.ChangePhoneActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    // The countdown label is clickable. It acts as the "send code" button, and its text also shows
    // the remaining seconds.
    view = finder.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.subBtn, "field 'subBtn' and method 'onViewClicked'");
    target.subBtn = finder.castView(view, R.id.subBtn, "field 'subBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // theForm is bound here but also looked up again by ID in commHiddenKeyboard.
    view = finder.findRequiredView(source, R.id.theForm, "field 'theForm'");
    target.theForm = finder.castView(view, R.id.theForm, "field 'theForm'");
    view = finder.findRequiredView(source, R.id.newphone, "field 'newphone'");
    target.newphone = finder.castView(view, R.id.newphone, "field 'newphone'");
  }

  /**
   * Clears all six fields, matching the six bindings made in inject.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.code = null;
    target.time = null;
    target.subBtn = null;
    target.theForm = null;
    target.newphone = null;
  }
}
