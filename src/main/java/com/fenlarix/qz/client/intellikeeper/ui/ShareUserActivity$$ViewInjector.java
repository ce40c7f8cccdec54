/*
 * Fills the share-user screen's bar, user list and add button fields from the inflated layout, and
 * sends add-button clicks to the activity's no-argument onClick. reset nulls those three fields
 * again. findRequiredView makes a layout without one of these ids fail during injection.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.qz.client.R;

public class ShareUserActivity$$ViewInjector<T extends ShareUserActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.bar = finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
    target.userListView = finder.castView(finder.findRequiredView(source, R.id.userListView, "field 'userListView'"), R.id.userListView, "field 'userListView'");
    View view;
    view = finder.findRequiredView(source, R.id.addbtn, "field 'addbtn' and method 'onClick'");
    target.addbtn = finder.castView(view, R.id.addbtn, "field 'addbtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view is dropped, since the target method takes no arguments.
          target.onClick(
          );
        }
      });
  }

  @Override public void reset(T target) {
    target.bar = null;
    target.userListView = null;
    target.addbtn = null;
  }
}
