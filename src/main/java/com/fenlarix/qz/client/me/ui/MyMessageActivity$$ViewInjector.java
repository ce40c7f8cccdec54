/*
 * Binds MyMessageActivity's title bar and message list from the source by id into its fields, and
 * reset nulls both fields again; ButterKnife's findRequiredView throws, naming the field, when an
 * id is missing.
 */
package com.fenlarix.qz.client.me.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;

public class MyMessageActivity$$ViewInjector<T extends MyMessageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.msgListView, "field 'msgListView'");
    target.msgListView = finder.castView(view, R.id.msgListView, "field 'msgListView'");
  }

  @Override public void reset(T target) {
    target.bar = null;
    target.msgListView = null;
  }
}
