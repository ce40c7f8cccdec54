/*
 * Binds the title bar and background image of a LiftSchemeActivity to its fields, throwing if
 * either id is missing from the layout, and reset clears both references again.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;

public class LiftSchemeActivity$$ViewInjector<T extends com.fenlarix.qz.client.intellikeeper.ui.LiftSchemeActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.bar = finder.castView(finder.findRequiredView(source,
                R.id.bar, "field 'bar'"), R.id.bar,
                "field 'bar'");
        target.bgimg = finder.castView(finder.findRequiredView(source,
                R.id.bgimg, "field 'bgimg'"), R.id.bgimg,
                "field 'bgimg'");
    }

    @Override
    public void reset(T target) {
        target.bar = null;
        target.bgimg = null;
    }
}
