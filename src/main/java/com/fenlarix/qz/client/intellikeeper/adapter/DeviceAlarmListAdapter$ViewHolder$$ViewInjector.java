/*
 * Binds the single name text view of an alarm row into DeviceAlarmListAdapter.ViewHolder. Binding
 * fails with the quoted field name if the row lacks that id, and reset clears the reference.
 */
package com.fenlarix.qz.client.intellikeeper.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;

public class DeviceAlarmListAdapter$ViewHolder$$ViewInjector<T extends DeviceAlarmListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
  }

  @Override public void reset(T target) {
    target.name = null;
  }
}
