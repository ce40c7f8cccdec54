/*
 * Binds HostingCommunityFragment's bar and weebView fields to the views with ids bar and weebView
 * found in source. findRequiredView fails when a view is absent, and castView converts each view
 * to its field's type. reset sets both fields back to null and is reached from the fragment's
 * onDestroyView.
 */
package com.fenlarix.qz.client.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;
import com.jruilibrary.widget.TemplateTitleBar;
import com.jruilibrary.widget.jsbridje.BridgeWebView;

public class HostingCommunityFragment$$ViewInjector<T extends HostingCommunityFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.weebView, "field 'weebView'");
    target.weebView = finder.castView(view, R.id.weebView, "field 'weebView'");
  }

  @Override public void reset(T target) {
    target.bar = null;
    target.weebView = null;
  }
}
