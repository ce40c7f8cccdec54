/*
 * Generated ButterKnife binder that fills DeviceInfoActivity2's view fields from a layout source
 * and clears them again. inject looks up each view id through the Finder, casts it to the field's
 * declared type and stores it on the target; for four of the views it also installs a click
 * listener that forwards to target.onClick. reset nulls exactly the fields that inject assigned,
 * so both methods must be kept in step with the activity's @InjectView fields and @OnClick ids.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;

public class DeviceInfoActivity2$$ViewInjector<T extends DeviceInfoActivity2> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView throws when the id is absent from the source, and the quoted description
     * string is only used to build that error message; castView then checks the view against the
     * field's type, so a layout whose view has a different class also fails here rather than
     * later.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.bar = finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
        target.cartype = finder.castView(finder.findRequiredView(source, R.id.cartype, "field 'cartype'"), R.id.cartype, "field 'cartype'");
        target.vin = finder.castView(finder.findRequiredView(source, R.id.vin, "field 'vin'"), R.id.vin, "field 'vin'");
        target.carmodel = finder.castView(finder.findRequiredView(source, R.id.carmodel, "field 'carmodel'"), R.id.carmodel, "field 'carmodel'");
        target.cartime = finder.castView(finder.findRequiredView(source, R.id.cartime, "field 'cartime'"), R.id.cartime, "field 'cartime'");
        target.caraddr = finder.castView(finder.findRequiredView(source, R.id.caraddr, "field 'caraddr'"), R.id.caraddr, "field 'caraddr'");
        target.totalmill = finder.castView(finder.findRequiredView(source, R.id.totalmill, "field 'totalmill'"), R.id.totalmill, "field 'totalmill'");
        target.totaltime = finder.castView(finder.findRequiredView(source, R.id.totaltime, "field 'totaltime'"), R.id.totaltime, "field 'totaltime'");
        target.totaloil = finder.castView(finder.findRequiredView(source, R.id.totaloil, "field 'totaloil'"), R.id.totaloil, "field 'totaloil'");
        target.upLoadImage = finder.castView(finder.findRequiredView(source, R.id.upLoadImage, "field 'upLoadImage'"), R.id.upLoadImage, "field 'upLoadImage'");
        target.carno = finder.castView(finder.findRequiredView(source, R.id.carno, "field 'carno'"), R.id.carno, "field 'carno'");
        target.cardriver = finder.castView(finder.findRequiredView(source, R.id.cardriver, "field 'cardriver'"), R.id.cardriver, "field 'cardriver'");
        target.cartel = finder.castView(finder.findRequiredView(source, R.id.cartel, "field 'cartel'"), R.id.cartel, "field 'cartel'");
        target.speedText = finder.castView(finder.findRequiredView(source, R.id.speedText, "field 'speedText'"), R.id.speedText, "field 'speedText'");
        target.temperatureText = finder.castView(finder.findRequiredView(source, R.id.temperatureText, "field 'temperatureText'"), R.id.temperatureText, "field 'temperatureText'");
        target.paText = finder.castView(finder.findRequiredView(source, R.id.paText, "field 'paText'"), R.id.paText, "field 'paText'");
        target.hText = finder.castView(finder.findRequiredView(source, R.id.hText, "field 'hText'"), R.id.hText, "field 'hText'");
        target.zszz = finder.castView(finder.findRequiredView(source, R.id.zszz, "field 'zszz'"), R.id.zszz, "field 'zszz'");
        target.tempzz = finder.castView(finder.findRequiredView(source, R.id.tempzz, "field 'tempzz'"), R.id.tempzz, "field 'tempzz'");
        target.yyzz = finder.castView(finder.findRequiredView(source, R.id.yyzz, "field 'yyzz'"), R.id.yyzz, "field 'yyzz'");
        target.sjyhzz = finder.castView(finder.findRequiredView(source, R.id.sjyhzz, "field 'sjyhzz'"), R.id.sjyhzz, "field 'sjyhzz'");
        // For clickable views the same looked-up View is both stored in the field and given a
        // listener, so the description mentions the field and the onClick method together to cover
        // both uses in one error message.
        View view = finder.findRequiredView(source, R.id.repairLin, "field 'repairLin' and method 'onClick'");
        target.repairLin = finder.castView(view, R.id.repairLin, "field 'repairLin'");
        // ButterKnife's debouncing listener drops clicks that arrive while an earlier click from
        // any such listener is still being handled, so a fast double tap on repairLin, moneyLin,
        // shareLin or subbtn produces one onClick call.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clicked
            ) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.moneyLin, "field 'moneyLin' and method 'onClick'");
        target.moneyLin = finder.castView(view, R.id.moneyLin, "field 'moneyLin'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clicked
            ) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.shareLin, "field 'shareLin' and method 'onClick'");
        target.shareLin = finder.castView(view, R.id.shareLin, "field 'shareLin'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clicked
            ) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.subbtn, "field 'subbtn' and method 'onClick'");
        target.subbtn = finder.castView(view, R.id.subbtn, "field 'subbtn'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clicked
            ) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Nulling every bound field lets the activity's views be released; after reset, any code
     * touching these fields before another inject gets a NullPointerException.
     */
    @Override
    public void reset(T target) {
        target.bar = null;
        target.cartype = null;
        target.vin = null;
        target.carmodel = null;
        target.cartime = null;
        target.caraddr = null;
        target.totalmill = null;
        target.totaltime = null;
        target.totaloil = null;
        target.upLoadImage = null;
        target.carno = null;
        target.cardriver = null;
        target.cartel = null;
        target.speedText = null;
        target.temperatureText = null;
        target.paText = null;
        target.hText = null;
        target.zszz = null;
        target.tempzz = null;
        target.yyzz = null;
        target.sjyhzz = null;
        target.repairLin = null;
        target.moneyLin = null;
        target.shareLin = null;
        target.subbtn = null;
    }
}
