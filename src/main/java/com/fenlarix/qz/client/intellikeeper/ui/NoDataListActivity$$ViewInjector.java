/*
 * Binds NoDataListActivity's title bar and nodataLin container by id; inject fails if either id is
 * missing from the layout.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;

public class NoDataListActivity$$ViewInjector<T extends com.fenlarix.qz.client.intellikeeper.ui.NoDataListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.nodataLin, "field 'nodataLin'");
    target.nodataLin = finder.castView(view, R.id.nodataLin, "field 'nodataLin'");
  }

  /**
   * Nulls both fields so the activity stops referencing its views.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.nodataLin = null;
  }
}
