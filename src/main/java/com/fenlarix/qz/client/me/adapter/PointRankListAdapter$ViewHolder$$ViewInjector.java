/*
 * Binds the rank image, avatar, rank number, member name and points views from the source into a
 * PointRankListAdapter.ViewHolder. All five lookups are required, so any missing id fails during
 * inject; reset sets all five fields back to null.
 */
package com.fenlarix.qz.client.me.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;

public class PointRankListAdapter$ViewHolder$$ViewInjector<T extends PointRankListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name appears in the error raised when the view is missing or cannot be cast
    // to the field's type.
    view = finder.findRequiredView(source, R.id.idImg, "field 'idImg'");
    target.idImg = finder.castView(view, R.id.idImg, "field 'idImg'");
    view = finder.findRequiredView(source, R.id.headImg, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.headImg, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.idTv, "field 'idTv'");
    target.idTv = finder.castView(view, R.id.idTv, "field 'idTv'");
    view = finder.findRequiredView(source, R.id.mbrName, "field 'mbrName'");
    target.mbrName = finder.castView(view, R.id.mbrName, "field 'mbrName'");
    view = finder.findRequiredView(source, R.id.points, "field 'points'");
    target.points = finder.castView(view, R.id.points, "field 'points'");
  }

  @Override public void reset(T target) {
    target.idImg = null;
    target.headImg = null;
    target.idTv = null;
    target.mbrName = null;
    target.points = null;
  }
}
