/*
 * Binds the views of LocationControlActivity's layout to the activity's fields and wires the guide
 * button's click to its onClick method, as ButterKnife does for that activity. inject looks up
 * each view by id, casts it to the field's type and stores it on the target. reset clears the same
 * eleven fields, so the activity stops holding references to its views.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.fenlarix.qz.client.R;
import com.jruilibrary.widget.TemplateTitleBar;

public class LocationControlActivity$$ViewInjector<T extends LocationControlActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from source instead of returning null; the
        // quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
        // castView converts the found view to the declared type of the field, so an id pointing at
        // a view of another class fails here, naming the field.
        target.bar = finder.castView(view, R.id.bar, "field 'bar'");
        view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
        target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
        view = finder.findRequiredView(source, R.id.typeText, "field 'typeText'");
        target.typeText = finder.castView(view, R.id.typeText, "field 'typeText'");
        view = finder.findRequiredView(source, R.id.jiaqilin, "field 'jiaqilin'");
        target.jiaqilin = finder.castView(view, R.id.jiaqilin, "field 'jiaqilin'");
        view = finder.findRequiredView(source, R.id.vpnText, "field 'vpnText'");
        target.vpnText = finder.castView(view, R.id.vpnText, "field 'vpnText'");
        view = finder.findRequiredView(source, R.id.modelnameText, "field 'modelnameText'");
        target.modelnameText = finder.castView(view, R.id.modelnameText, "field 'modelnameText'");
        view = finder.findRequiredView(source, R.id.addrText, "field 'addrText'");
        target.addrText = finder.castView(view, R.id.addrText, "field 'addrText'");
        view = finder.findRequiredView(source, R.id.statusText, "field 'statusText'");
        target.statusText = finder.castView(view, R.id.statusText, "field 'statusText'");
        view = finder.findRequiredView(source, R.id.timeText, "field 'timeText'");
        target.timeText = finder.castView(view, R.id.timeText, "field 'timeText'");
        // One lookup serves both the field and the click listener, which is why the description
        // mentions both.
        view = finder.findRequiredView(source, R.id.guideBtn, "field 'guideBtn' and method 'onClick'");
        target.guideBtn = finder.castView(view, R.id.guideBtn, "field 'guideBtn'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap starts
        // navigation only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        // The clicked view p0 is not passed on, because the activity's onClick
                        // takes no argument.
                        target.onClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
        target.activityMain = finder.castView(view, R.id.activity_main, "field 'activityMain'");
    }

    /**
     * Only the fields are nulled here; the click listener set in inject stays attached to the
     * guide button view.
     */
    @Override public void reset(T target) {
        target.bar = null;
        target.bmapView = null;
        target.typeText = null;
        target.jiaqilin = null;
        target.vpnText = null;
        target.modelnameText = null;
        target.addrText = null;
        target.statusText = null;
        target.timeText = null;
        target.guideBtn = null;
        target.activityMain = null;
    }
}
