/*
 * ButterKnife injector for GointoActivity. It binds havecar and nocar by id and gives each one a
 * DebouncingOnClickListener that forwards to target.onClick, which then switches on the view id.
 * reset nulls both fields but leaves the listeners on the views.
 */
package com.fenlarix.qz.client.login.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.qz.client.R;

public class GointoActivity$$ViewInjector<T extends GointoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.havecar, "field 'havecar' and method 'onClick'");
    target.havecar = finder.castView(view, R.id.havecar, "field 'havecar'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nocar, "field 'nocar' and method 'onClick'");
    target.nocar = finder.castView(view, R.id.nocar, "field 'nocar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.havecar = null;
    target.nocar = null;
  }
}
