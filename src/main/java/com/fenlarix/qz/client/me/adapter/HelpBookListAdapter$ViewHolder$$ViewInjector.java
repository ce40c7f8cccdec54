/*
 * Binds the required view with id codename from the source into a HelpBookListAdapter.ViewHolder,
 * failing if it is missing, and clears it in reset.
 */
package com.fenlarix.qz.client.me.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;

public class HelpBookListAdapter$ViewHolder$$ViewInjector<T extends HelpBookListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.codename, "field 'codename'");
    target.codename = finder.castView(view, R.id.codename, "field 'codename'");
  }

  @Override public void reset(T target) {
    target.codename = null;
  }
}
