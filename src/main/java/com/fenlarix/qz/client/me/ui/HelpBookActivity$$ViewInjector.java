/*
 * Binds HelpBookActivity's title bar, topic list and empty-state panel from the layout onto the
 * activity's fields, failing with the quoted description if a required id is missing. reset nulls
 * the same three fields and must be kept in step with inject.
 */
package com.fenlarix.qz.client.me.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;

public class HelpBookActivity$$ViewInjector<T extends com.fenlarix.qz.client.me.ui.HelpBookActivity>  implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.helplistview, "field 'helplistview'");
    target.helplistview = finder.castView(view, R.id.helplistview, "field 'helplistview'");
    view = finder.findRequiredView(source, R.id.nodataLin, "field 'nodataLin'");
    target.nodataLin = finder.castView(view, R.id.nodataLin, "field 'nodataLin'");
  }

  @Override public void reset(T target) {
    target.bar = null;
    target.helplistview = null;
    target.nodataLin = null;
  }
}
