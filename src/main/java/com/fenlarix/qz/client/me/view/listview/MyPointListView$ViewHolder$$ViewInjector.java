/*
 * Binds the three TextView fields of a MyPointListView.ViewHolder to the views with matching ids
 * under the given source, and sets them back to null on reset.
 */
package com.fenlarix.qz.client.me.view.listview;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;

public class MyPointListView$ViewHolder$$ViewInjector<T extends MyPointListView.ViewHolder> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view lookup is required, then the view is cast to the field's type; the quoted field
    // name only labels the failure message.
    view = finder.findRequiredView(source, R.id.logTime, "field 'logTime'");
    target.logTime = finder.castView(view, R.id.logTime, "field 'logTime'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.points, "field 'points'");
    target.points = finder.castView(view, R.id.points, "field 'points'");
  }

  @Override public void reset(T target) {
    target.logTime = null;
    target.remark = null;
    target.points = null;
  }
}
