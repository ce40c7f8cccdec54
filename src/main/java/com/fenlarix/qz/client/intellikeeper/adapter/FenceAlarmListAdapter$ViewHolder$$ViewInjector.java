/*
 * Binds the unread-marker image and the message text of a fence-alarm row to
 * FenceAlarmListAdapter.ViewHolder. findRequiredView throws if either id is missing, and reset
 * nulls both fields again.
 */
package com.fenlarix.qz.client.intellikeeper.adapter;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;

public class FenceAlarmListAdapter$ViewHolder$$ViewInjector<T extends FenceAlarmListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.isread = finder.castView(finder.findRequiredView(source, R.id.isread, "field 'isread'"), R.id.isread, "field 'isread'");
        target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    }

    @Override public void reset(T target) {
        target.isread = null;
        target.name = null;
    }
}
