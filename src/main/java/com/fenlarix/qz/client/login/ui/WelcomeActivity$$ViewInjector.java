/*
 * Binds the view with id img from the source into WelcomeActivity's img field during inject,
 * failing if it is missing, and sets that field back to null in reset.
 */
package com.fenlarix.qz.client.login.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;

public class WelcomeActivity$$ViewInjector<T extends WelcomeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
  }

  @Override public void reset(T target) {
    target.img = null;
  }
}
