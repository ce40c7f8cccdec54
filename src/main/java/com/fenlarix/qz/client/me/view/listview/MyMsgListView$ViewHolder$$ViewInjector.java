/*
 * Binds the four view fields of the message ViewHolder to views in a row and clears them again. It
 * is run through ButterKnife.inject from the holder's constructor.
 */
package com.fenlarix.qz.client.me.view.listview;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MyMsgListView$ViewHolder$$ViewInjector<T extends MyMsgListView.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * The field date is bound to the createdate id, while the error text names the field, not the
   * id.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.createdate, "field 'date'");
    target.date = finder.castView(view, R.id.createdate, "field 'date'");
    view = finder.findRequiredView(source, R.id.msgtitle, "field 'msgtitle'");
    target.msgtitle = finder.castView(view, R.id.msgtitle, "field 'msgtitle'");
    view = finder.findRequiredView(source, R.id.msgContent, "field 'msgContent'");
    target.msgContent = finder.castView(view, R.id.msgContent, "field 'msgContent'");
    view = finder.findRequiredView(source, R.id.isread, "field 'isread'");
    target.isread = finder.castView(view, R.id.isread, "field 'isread'");
  }

  /**
   * Nulls all four fields, so the holder needs a new injection before getView uses it.
   */
  @Override public void reset(T target) {
    target.date = null;
    target.msgtitle = null;
    target.msgContent = null;
    target.isread = null;
  }
}
