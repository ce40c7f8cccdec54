/*
 * ButterKnife injector for AgreementActivity: inject looks up the required R.id.web view in
 * source, casts it and stores it in target.web, and reset sets the field back to null.
 */
package com.fenlarix.qz.client.login.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;

public class AgreementActivity$$ViewInjector<T extends AgreementActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web, "field 'web'");
    target.web = finder.castView(view, R.id.web, "field 'web'");
  }

  @Override public void reset(T target) {
    target.web = null;
  }
}
