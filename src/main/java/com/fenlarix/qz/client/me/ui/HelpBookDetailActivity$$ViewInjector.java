/*
 * Binds HelpBookDetailActivity's views by id onto its fields: the title bar, the title text (id
 * titles, field title), the WebView for the manual body, the help container and scroll view, and
 * the no-data panel. Each lookup fails with the quoted description if the id is missing or the
 * view has a different type. reset nulls all six fields again, so it must list the same fields
 * that inject sets.
 */
package com.fenlarix.qz.client.me.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;

public class HelpBookDetailActivity$$ViewInjector<T extends com.fenlarix.qz.client.me.ui.HelpBookDetailActivity>  implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.titles, "field 'title'");
    target.title = finder.castView(view, R.id.titles, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.helpLin, "field 'helpLin'");
    target.helpLin = finder.castView(view, R.id.helpLin, "field 'helpLin'");
    view = finder.findRequiredView(source, R.id.help, "field 'help'");
    target.help = finder.castView(view, R.id.help, "field 'help'");
    view = finder.findRequiredView(source, R.id.nodataLin, "field 'nodataLin'");
    target.nodataLin = finder.castView(view, R.id.nodataLin, "field 'nodataLin'");
  }

  @Override public void reset(T target) {
    target.bar = null;
    target.title = null;
    target.content = null;
    target.helpLin = null;
    target.help = null;
    target.nodataLin = null;
  }
}
