/*
 * Connects the favourites screen's title bar, category strip, result list and search box to its
 * fields, and routes taps on the search view to the screen's no-argument onClick. inject must
 * follow setContentView. reset clears the four fields.
 */
package com.fenlarix.qz.client.me.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.qz.client.R;

public class MyCollectActivity$$ViewInjector<T extends com.fenlarix.qz.client.me.ui.MyCollectActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.typeListview, "field 'typeListview'");
    target.typeListview = finder.castView(view, R.id.typeListview, "field 'typeListview'");
    view = finder.findRequiredView(source, R.id.collectListView, "field 'collectListView'");
    target.collectListView = finder.castView(view, R.id.collectListView, "field 'collectListView'");
    view = finder.findRequiredView(source, R.id.searchContent, "field 'searchContent'");
    target.searchContent = finder.castView(view, R.id.searchContent, "field 'searchContent'");
    // The search view is looked up only to attach the listener. It has no field, so reset leaves
    // it alone.
    view = finder.findRequiredView(source, R.id.search, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          // The tapped view is dropped, because the screen's handler takes no argument.
          target.onClick();
        }
      });
  }

  @Override public void reset(T target) {
    target.bar = null;
    target.typeListview = null;
    target.collectListView = null;
    target.searchContent = null;
  }
}
