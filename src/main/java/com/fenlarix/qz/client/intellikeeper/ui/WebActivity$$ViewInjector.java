/*
 * Binds WebActivity's three view fields to their layout views by id, failing if a required view is
 * missing, and clears them again on reset.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;

public class WebActivity$$ViewInjector<T extends WebActivity> implements ButterKnife.Injector<T>{

    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.weebView = finder.castView(finder.findRequiredView(source, R.id.weebView, "field 'weebView'"), R.id.weebView, "field 'weebView'");
        target.theForm = finder.castView(finder.findRequiredView(source, R.id.theForm, "field 'theForm'"), R.id.theForm, "field 'theForm'");
        target.bar = finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
    }

    /**
     * Nulls the fields so the activity drops its view references; they stay unusable until inject
     * runs again.
     */
    @Override public void reset(T target) {
        target.weebView = null;
        target.theForm = null;
        target.bar = null;
    }
}
