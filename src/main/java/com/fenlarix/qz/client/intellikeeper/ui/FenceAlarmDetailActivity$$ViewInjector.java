/*
 * Looks up the alarm detail screen's title bar, message text and date text in the given source and
 * stores them in the activity's fields; reset sets the same three fields back to null. Each lookup
 * is required, so a layout missing one of these ids fails during injection.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;
import com.jruilibrary.widget.TemplateTitleBar;

public class FenceAlarmDetailActivity$$ViewInjector<T extends FenceAlarmDetailActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
        target.bar = finder.castView(view, R.id.bar, "field 'bar'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.date, "field 'date'");
        target.date = finder.castView(view, R.id.date, "field 'date'");
    }

    @Override public void reset(T target) {
        target.bar = null;
        target.content = null;
        target.date = null;
    }
}
