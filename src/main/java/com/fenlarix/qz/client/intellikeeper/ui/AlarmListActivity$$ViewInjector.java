/*
 * Wires AlarmListActivity's views for ButterKnife. inject looks up each required view by id in the
 * source and casts it into the matching field on the target. For the three alarm radio buttons it
 * also installs a debouncing click listener that forwards to target.onClick, and reset nulls all
 * those fields again. A missing id makes findRequiredView throw instead of leaving a field null,
 * and the description strings name the field and method in that error message.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.qz.client.R;
import com.jruilibrary.widget.TemplateTitleBar;

public class AlarmListActivity$$ViewInjector<T extends AlarmListActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.bar = finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
    // The same found view is both cast into the field and given the listener, so the button and
    // its click handler always refer to one object.
    view = finder.findRequiredView(source, R.id.alarm1, "field 'alarm1' and method 'onClick'");
    target.alarm1 = finder.castView(view, R.id.alarm1, "field 'alarm1'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.alarm2, "field 'alarm2' and method 'onClick'");
    target.alarm2 = finder.castView(view, R.id.alarm2, "field 'alarm2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.alarm3, "field 'alarm3' and method 'onClick'");
    target.alarm3 = finder.castView(view, R.id.alarm3, "field 'alarm3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // view1 to view3 are declared as plain View, so they are stored without a cast.
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.alarmListView = finder.castView(finder.findRequiredView(source, R.id.alarmListView, "field 'alarmListView'"), R.id.alarmListView, "field 'alarmListView'");
  }

  /**
   * Clears the same eight fields inject set, dropping the view references; the click listeners
   * stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.alarm1 = null;
    target.alarm2 = null;
    target.alarm3 = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.alarmListView = null;
  }
}
