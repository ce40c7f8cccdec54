/*
 * Connects the detail screen's fields to the views in its inflated layout and routes taps on the
 * two action rows to the screen's click handler. inject looks up each id in the source, stores the
 * cast view in the matching field, and wires goodLin and collectLin to the same onClick(View);
 * reset clears the fields again. inject must run after the layout is set, or the required lookups
 * fail.
 */
package com.fenlarix.qz.client.me.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.qz.client.R;

public class InfomationDetailActivity$$ViewInjector<T extends com.fenlarix.qz.client.me.ui.InfomationDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that carries the quoted description if the id is
    // absent, so each listed view must exist in the layout.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    // castView converts the found view to the field's declared type, here the title bar widget,
    // and reports the id and field name if the types disagree.
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.msgtitle, "field 'title'");
    target.title = finder.castView(view, R.id.msgtitle, "field 'title'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.rednum, "field 'rednum'");
    target.rednum = finder.castView(view, R.id.rednum, "field 'rednum'");
    view = finder.findRequiredView(source, R.id.islook, "field 'islook'");
    target.islook = finder.castView(view, R.id.islook, "field 'islook'");
    view = finder.findRequiredView(source, R.id.collect, "field 'collect'");
    target.collect = finder.castView(view, R.id.collect, "field 'collect'");
    view = finder.findRequiredView(source, R.id.goodLin, "field 'goodLin' and method 'onClick'");
    target.goodLin = finder.castView(view, R.id.goodLin, "field 'goodLin'");
    // The debouncing listener suppresses rapid repeat taps, so one quick double tap on the like
    // row sends a single request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    // Both rows pass the tapped view along, and onClick tells them apart by its id.
    view = finder.findRequiredView(source, R.id.collectLin, "field 'collectLin' and method 'onClick'");
    target.collectLin = finder.castView(view, R.id.collectLin, "field 'collectLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.looktext, "field 'looktext'");
    target.looktext = finder.castView(view, R.id.looktext, "field 'looktext'");
  }

  /**
   * Clears only the view fields. article, articleid and mePresenter are left as they are.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.title = null;
    target.date = null;
    target.content = null;
    target.rednum = null;
    target.islook = null;
    target.collect = null;
    target.goodLin = null;
    target.collectLin = null;
    target.looktext = null;
  }
}
