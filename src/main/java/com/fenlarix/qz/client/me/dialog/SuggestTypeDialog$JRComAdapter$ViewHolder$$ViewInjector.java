/*
 * Binds the codeName TextView for SuggestTypeDialog's row ViewHolder. inject finds the required
 * view by id under source and casts it into the holder, and reset nulls it.
 */
package com.fenlarix.qz.client.me.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;

public class SuggestTypeDialog$JRComAdapter$ViewHolder$$ViewInjector<T extends SuggestTypeDialog.JRComAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.codeName, "field 'codeName'");
        target.codeName = finder.castView(view, R.id.codeName, "field 'codeName'");
    }

    @Override public void reset(T target) {
        target.codeName = null;
    }
}
