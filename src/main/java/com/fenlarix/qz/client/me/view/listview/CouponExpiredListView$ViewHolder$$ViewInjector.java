/*
 * Binds the eight view fields of the expired-coupon ViewHolder to views in a row, and clears them
 * again. inject runs when the holder's constructor calls ButterKnife.inject. reset nulls the same
 * fields. Ids, field names and types must match the @InjectView annotations in
 * CouponExpiredListView.
 */
package com.fenlarix.qz.client.me.view.listview;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class CouponExpiredListView$ViewHolder$$ViewInjector<T extends CouponExpiredListView.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * For each field, findRequiredView fails with an error naming the quoted field if the id is
   * missing from the row. castView then converts the found view to the field's declared type, and
   * fails if the view is of another type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bg_llayout, "field 'bgLlayout'");
    target.bgLlayout = finder.castView(view, R.id.bg_llayout, "field 'bgLlayout'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.type_tv, "field 'typeTv'");
    view = finder.findRequiredView(source, R.id.type_tv2, "field 'typeTv2'");
    target.typeTv2 = finder.castView(view, R.id.type_tv2, "field 'typeTv2'");
    view = finder.findRequiredView(source, R.id.no_tv, "field 'noTv'");
    target.noTv = finder.castView(view, R.id.no_tv, "field 'noTv'");
    view = finder.findRequiredView(source, R.id.overduetime_tv, "field 'overduetimeTv'");
    target.overduetimeTv = finder.castView(view, R.id.overduetime_tv, "field 'overduetimeTv'");
    view = finder.findRequiredView(source, R.id.sy_img, "field 'syImg'");
    target.syImg = finder.castView(view, R.id.sy_img, "field 'syImg'");
    view = finder.findRequiredView(source, R.id.sx_img, "field 'sxImg'");
    target.sxImg = finder.castView(view, R.id.sx_img, "field 'sxImg'");
  }

  /**
   * Leaves every field null, so the holder must be injected again before getView can use it.
   */
  @Override public void reset(T target) {
    target.bgLlayout = null;
    target.nameTv = null;
    target.typeTv = null;
    target.typeTv2 = null;
    target.noTv = null;
    target.overduetimeTv = null;
    target.syImg = null;
    target.sxImg = null;
  }
}
