/*
 * Binds MyPointActivity's views by id and wires click handling. Twenty views are stored in fields:
 * three radio buttons, three underline views, three panel layouts, two lists, the available-points
 * text and eight rule texts. The three radio buttons and the pointTV view each get a debouncing
 * listener that forwards to target.onClick, so one method handles all four. pointTV is not stored
 * in a field, so reset, which nulls the twenty fields, does not touch it. Views are looked up in
 * declaration order, and the first missing id makes findRequiredView throw with that field's
 * description.
 */
package com.fenlarix.qz.client.me.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.qz.client.R;

public class MyPointActivity$$ViewInjector<T extends MyPointActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the onClick method, so a missing btn1 is reported
    // against both uses.
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
    // DebouncingOnClickListener is ButterKnife's wrapper that drops repeat clicks arriving before
    // it re-enables itself; doClick hands the clicked view on, so onClick can tell the sources
    // apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // The field is declared as a plain View, so no castView is needed and the found view is
    // assigned directly.
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.llayout1, "field 'llayout1'");
    target.llayout1 = finder.castView(view, R.id.llayout1, "field 'llayout1'");
    view = finder.findRequiredView(source, R.id.lv1, "field 'lv1'");
    target.lv1 = finder.castView(view, R.id.lv1, "field 'lv1'");
    view = finder.findRequiredView(source, R.id.availPointsTv, "field 'availPointsTv'");
    target.availPointsTv = finder.castView(view, R.id.availPointsTv, "field 'availPointsTv'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llayout2, "field 'llayout2'");
    target.llayout2 = finder.castView(view, R.id.llayout2, "field 'llayout2'");
    view = finder.findRequiredView(source, R.id.lv2, "field 'lv2'");
    target.lv2 = finder.castView(view, R.id.lv2, "field 'lv2'");
    view = finder.findRequiredView(source, R.id.llayout3, "field 'llayout3'");
    target.llayout3 = finder.castView(view, R.id.llayout3, "field 'llayout3'");
    view = finder.findRequiredView(source, R.id.txt31, "field 'txt31'");
    target.txt31 = finder.castView(view, R.id.txt31, "field 'txt31'");
    view = finder.findRequiredView(source, R.id.txt32, "field 'txt32'");
    target.txt32 = finder.castView(view, R.id.txt32, "field 'txt32'");
    view = finder.findRequiredView(source, R.id.txt33, "field 'txt33'");
    target.txt33 = finder.castView(view, R.id.txt33, "field 'txt33'");
    view = finder.findRequiredView(source, R.id.txt34, "field 'txt34'");
    target.txt34 = finder.castView(view, R.id.txt34, "field 'txt34'");
    view = finder.findRequiredView(source, R.id.txt35, "field 'txt35'");
    target.txt35 = finder.castView(view, R.id.txt35, "field 'txt35'");
    view = finder.findRequiredView(source, R.id.txt36, "field 'txt36'");
    target.txt36 = finder.castView(view, R.id.txt36, "field 'txt36'");
    view = finder.findRequiredView(source, R.id.txt37, "field 'txt37'");
    target.txt37 = finder.castView(view, R.id.txt37, "field 'txt37'");
    view = finder.findRequiredView(source, R.id.txt38, "field 'txt38'");
    target.txt38 = finder.castView(view, R.id.txt38, "field 'txt38'");
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = view;
    view = finder.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onClick'");
    target.btn3 = finder.castView(view, R.id.btn3, "field 'btn3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Only the click method is bound here. No field receives this view, so it is found, given a
    // listener and then released.
    view = finder.findRequiredView(source, R.id.pointTV, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears only the twenty fields. The click listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.btn1 = null;
    target.line1 = null;
    target.llayout1 = null;
    target.lv1 = null;
    target.availPointsTv = null;
    target.line2 = null;
    target.btn2 = null;
    target.llayout2 = null;
    target.lv2 = null;
    target.llayout3 = null;
    target.txt31 = null;
    target.txt32 = null;
    target.txt33 = null;
    target.txt34 = null;
    target.txt35 = null;
    target.txt36 = null;
    target.txt37 = null;
    target.txt38 = null;
    target.line3 = null;
    target.btn3 = null;
  }
}
