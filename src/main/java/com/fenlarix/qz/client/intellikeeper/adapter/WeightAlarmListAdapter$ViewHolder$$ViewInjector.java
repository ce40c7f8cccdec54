/*
 * Binds the single name text view of a weight-alarm row to WeightAlarmListAdapter.ViewHolder,
 * throwing if its id is missing, and reset nulls it again.
 */
package com.fenlarix.qz.client.intellikeeper.adapter;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;

public class WeightAlarmListAdapter$ViewHolder$$ViewInjector<T extends WeightAlarmListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    }

    @Override public void reset(T target) {
        target.name = null;
    }
}
