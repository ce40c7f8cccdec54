/*
 * Binds the fence list screen's title bar, list view and add button from the given source into the
 * activity's fields, and sends clicks on the add button to the activity's no-argument onClick.
 * reset nulls the same three fields so the activity no longer holds the views.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.qz.client.R;
import com.jruilibrary.widget.TemplateTitleBar;

public class ElectrictFenceListActivity$$ViewInjector<T extends ElectrictFenceListActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
        target.bar = finder.castView(view, R.id.bar, "field 'bar'");
        view = finder.findRequiredView(source, R.id.fenceListView, "field 'fenceListView'");
        target.fenceListView = finder.castView(view, R.id.fenceListView, "field 'fenceListView'");
        // The lookup message names both the field and the click method because this one view
        // serves both bindings.
        view = finder.findRequiredView(source, R.id.addbtn, "field 'addbtn' and method 'onClick'");
        target.addbtn = finder.castView(view, R.id.addbtn, "field 'addbtn'");
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
        // the add button opens the detail screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick();
            }
        });
    }

    @Override public void reset(T target) {
        target.bar = null;
        target.fenceListView = null;
        target.addbtn = null;
    }
}
