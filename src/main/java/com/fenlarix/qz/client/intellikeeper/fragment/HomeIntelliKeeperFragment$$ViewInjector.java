/*
 * Connects the fragment's layout to HomeIntelliKeeperFragment. inject looks up each view by id in
 * source and assigns it to the matching fragment field. Each clickable row gets a
 * DebouncingOnClickListener that forwards to target.onClick, where the view id picks the action.
 * reset clears the fields again; the fragment calls inject when its view is created and reset when
 * it is destroyed.
 */
package com.fenlarix.qz.client.intellikeeper.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.fenlarix.qz.client.R;
import com.jruilibrary.widget.TemplateTitleBar;

public class HomeIntelliKeeperFragment$$ViewInjector<T extends HomeIntelliKeeperFragment> implements ButterKnife.Injector<T> {
    /**
     * source is the inflated root view the fragment passes in. Every lookup is required, so the
     * first id missing from the layout stops injection with an exception quoting the description
     * string, and fields assigned before it stay set.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
        // castView hands the view to a typed field, so a layout element of another class fails at
        // this assignment rather than later at use.
        target.bar = finder.castView(view, R.id.bar, "field 'bar'");
        view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
        target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
        view = finder.findRequiredView(source, R.id.telPhone, "field 'telPhone'");
        target.telPhone = finder.castView(view, R.id.telPhone, "field 'telPhone'");
        view = finder.findRequiredView(source, R.id.mydeviceLin, "field 'mydeviceLin' and method 'onClick'");
        target.mydeviceLin = finder.castView(view, R.id.mydeviceLin, "field 'mydeviceLin'");
        // The same kind of listener goes on every row below, and each forwards the clicked view,
        // so target.onClick must switch on its id. DebouncingOnClickListener drops further clicks
        // until it re-enables itself on the next main-thread pass, so a double tap opens one
        // screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bindDeviceLin, "field 'bindDeviceLin' and method 'onClick'");
        target.bindDeviceLin = finder.castView(view, R.id.bindDeviceLin, "field 'bindDeviceLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.xgssLin, "field 'xgssLin' and method 'onClick'");
        target.xgssLin = finder.castView(view, R.id.xgssLin, "field 'xgssLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.dzwlLin, "field 'dzwlLin' and method 'onClick'");
        target.dzwlLin = finder.castView(view, R.id.dzwlLin, "field 'dzwlLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.chartLin, "field 'chartLin' and method 'onClick'");
        target.chartLin = finder.castView(view, R.id.chartLin, "field 'chartLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.dzfaLin, "field 'dzfaLin' and method 'onClick'");
        target.dzfaLin = finder.castView(view, R.id.dzfaLin, "field 'dzfaLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // telLin is only clickable: the fragment keeps no field for it, so it is looked up and
        // wired here but left out of reset.
        view = finder.findRequiredView(source, R.id.telLin, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls the nine injected fields so the fragment holds no views after its view is destroyed;
     * the click listeners stay on the views themselves.
     */
    @Override public void reset(T target) {
        target.bar = null;
        target.bmapView = null;
        target.telPhone = null;
        target.mydeviceLin = null;
        target.bindDeviceLin = null;
        target.xgssLin = null;
        target.dzwlLin = null;
        target.chartLin = null;
        target.dzfaLin = null;
    }
}
