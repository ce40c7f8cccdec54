/*
 * Connects MyDeviceActivity's fields and click handling to views in its layout. inject looks up
 * each required view in source by id, casts it to the field's type and stores it on target. The
 * tab buttons mydevice and othersharedevice and the search button also get a click listener that
 * calls target.onClick, so one method handles all three. reset nulls the same eleven fields and
 * must match inject field for field. The activity triggers inject through ButterKnife.inject(this)
 * once its layout has been set.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.qz.client.R;

public class MyDeviceActivity$$ViewInjector<T extends com.fenlarix.qz.client.intellikeeper.ui.MyDeviceActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws if an id is absent from source, so a layout without any of these ids
   * fails here at startup rather than with a null field later; the text argument names the field
   * in that error.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.mydevice, "field 'mydevice' and method 'onClick'");
    target.mydevice = finder.castView(view, R.id.mydevice, "field 'mydevice'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.othersharedevice, "field 'othersharedevice' and method 'onClick'");
    target.othersharedevice = finder.castView(view, R.id.othersharedevice, "field 'othersharedevice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The field is a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.myline, "field 'myline'");
    target.myline = view;
    view = finder.findRequiredView(source, R.id.otherline, "field 'otherline'");
    target.otherline = view;
    view = finder.findRequiredView(source, R.id.myListView, "field 'myListView'");
    target.myListView = finder.castView(view, R.id.myListView, "field 'myListView'");
    view = finder.findRequiredView(source, R.id.otherListView, "field 'otherListView'");
    target.otherListView = finder.castView(view, R.id.otherListView, "field 'otherListView'");
    view = finder.findRequiredView(source, R.id.vinText, "field 'vinText'");
    target.vinText = finder.castView(view, R.id.vinText, "field 'vinText'");
    view = finder.findRequiredView(source, R.id.modelText, "field 'modelText'");
    target.modelText = finder.castView(view, R.id.modelText, "field 'modelText'");
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.theForm, "field 'theForm'");
    target.theForm = finder.castView(view, R.id.theForm, "field 'theForm'");
  }

  /**
   * Drops every view reference so the target no longer holds views from a layout it has left; each
   * field inject fills must be cleared here.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.mydevice = null;
    target.othersharedevice = null;
    target.myline = null;
    target.otherline = null;
    target.myListView = null;
    target.otherListView = null;
    target.vinText = null;
    target.modelText = null;
    target.search = null;
    target.theForm = null;
  }
}
