/*
 * Binds the img, title and content views from the source into a CollectListAdapter.ViewHolder.
 * Each lookup is required, so a missing id fails during inject; reset sets all three fields back
 * to null.
 */
package com.fenlarix.qz.client.me.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;

public class CollectListAdapter$ViewHolder$$ViewInjector<T extends CollectListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is the text used in the error raised when the view is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override public void reset(T target) {
    target.img = null;
    target.title = null;
    target.content = null;
  }
}
