/*
 * Binds the activity's layout views to its fields when injected and clears the fields on reset.
 * Clicks on the device field and the submit button go to the activity's single onClick handler.
 * Each lookup is required, so injection has to run after the activity's content view is set and
 * every id must be in that layout.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.fenlarix.qz.client.R;
import com.jruilibrary.widget.TemplateTitleBar;

public class ElectricFenceDetailActivity$$ViewInjector<T extends ElectricFenceDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
    view = finder.findRequiredView(source, R.id.fencenameText, "field 'fencenameText'");
    target.fencenameText = finder.castView(view, R.id.fencenameText, "field 'fencenameText'");
    view = finder.findRequiredView(source, R.id.jiaqilin, "field 'jiaqilin'");
    target.jiaqilin = finder.castView(view, R.id.jiaqilin, "field 'jiaqilin'");
    // The description string names both the field and the click method, so an error about this
    // missing view points at both bindings.
    view = finder.findRequiredView(source, R.id.vinText, "field 'vinText' and method 'onClick'");
    target.vinText = finder.castView(view, R.id.vinText, "field 'vinText'");
    // DebouncingOnClickListener drops repeated taps that arrive before the current click has been
    // dispatched, so a quick double tap does not fire onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.centeraddrText, "field 'centeraddrText'");
    target.centeraddrText = finder.castView(view, R.id.centeraddrText, "field 'centeraddrText'");
    view = finder.findRequiredView(source, R.id.lengthText, "field 'lengthText'");
    target.lengthText = finder.castView(view, R.id.lengthText, "field 'lengthText'");
    view = finder.findRequiredView(source, R.id.subBtn, "field 'subBtn' and method 'onClick'");
    target.subBtn = finder.castView(view, R.id.subBtn, "field 'subBtn'");
    // The submit button gets the same debounced routing; onClick tells the two views apart by
    // their ids.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
    target.activityMain = finder.castView(view, R.id.activity_main, "field 'activityMain'");
  }

  /**
   * Nulls the same nine fields that inject sets. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.bmapView = null;
    target.fencenameText = null;
    target.jiaqilin = null;
    target.vinText = null;
    target.centeraddrText = null;
    target.lengthText = null;
    target.subBtn = null;
    target.activityMain = null;
  }
}
