/*
 * Binds MyMessageDetailActivity's title bar and the three text views for message title, date and
 * body by id, and reset nulls all four fields. The field title is bound to R.id.msgtitle, not to
 * an id named title.
 */
package com.fenlarix.qz.client.me.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;

public class MyMessageDetailActivity$$ViewInjector<T extends MyMessageDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.msgtitle, "field 'title'");
    target.title = finder.castView(view, R.id.msgtitle, "field 'title'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override public void reset(T target) {
    target.bar = null;
    target.title = null;
    target.date = null;
    target.content = null;
  }
}
