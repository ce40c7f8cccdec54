/*
 * Connects the coupon screen's three tabs, each made of an underline view, a radio button and a
 * list, to its fields. It routes taps on the three buttons to the screen's onClick(View), which
 * tells them apart by id. inject must run after the layout is set, and reset clears all nine
 * fields.
 */
package com.fenlarix.qz.client.me.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.qz.client.R;

public class MyCouponActivity$$ViewInjector<T extends com.fenlarix.qz.client.me.ui.MyCouponActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id here is required, so a layout missing any underline, button or list makes inject
    // fail with the quoted description.
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // The underline fields are plain View, so the found view is stored without a cast.
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    // The radio button is cast to the field's type, and a layout that uses another widget for this
    // id is reported with the id and field name.
    target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
    // Each button gets its own debouncing listener, which suppresses rapid repeat taps. All three
    // forward the tapped view to the same handler.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    // Each list field is cast to its own coupon list class, so swapping the widget in the layout
    // needs a matching field type.
    view = finder.findRequiredView(source, R.id.lv1, "field 'lv1'");
    target.lv1 = finder.castView(view, R.id.lv1, "field 'lv1'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.lv2, "field 'lv2'");
    target.lv2 = finder.castView(view, R.id.lv2, "field 'lv2'");
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = view;
    view = finder.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onClick'");
    target.btn3 = finder.castView(view, R.id.btn3, "field 'btn3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.lv3, "field 'lv3'");
    target.lv3 = finder.castView(view, R.id.lv3, "field 'lv3'");
  }

  @Override public void reset(T target) {
    target.line1 = null;
    target.btn1 = null;
    target.lv1 = null;
    target.line2 = null;
    target.btn2 = null;
    target.lv2 = null;
    target.line3 = null;
    target.btn3 = null;
    target.lv3 = null;
  }
}
