/*
 * Binds the views of DeviceInfoActivity's layout to its fields, and clears them again, for
 * ButterKnife. inject resolves each id from source through the Finder, casts the view to the
 * field's declared type and stores it on the target. reset sets the same 21 fields back to null.
 * ButterKnife.inject(this) in the activity's onCreate runs this binding, so the layout must
 * already be set when it is called.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;

/**
 * 设备信息
 */
public class DeviceInfoActivity$$ViewInjector<T extends DeviceInfoActivity> implements ButterKnife.Injector<T> {
    /**
     * Each line uses findRequiredView, so if the layout lacks one of these ids, injection fails
     * and the message names the quoted field, instead of leaving the field null. castView then
     * checks the view against the field's type, so a view of another class under the same id also
     * fails here.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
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
        // carno, cardriver and cartel are declared as EditText in the activity, so their layout
        // entries must be EditText or a subclass. A plain TextView under these ids fails the cast.
        target.carno = finder.castView(finder.findRequiredView(source, R.id.carno, "field 'carno'"), R.id.carno, "field 'carno'");
        target.cardriver = finder.castView(finder.findRequiredView(source, R.id.cardriver, "field 'cardriver'"), R.id.cardriver, "field 'cardriver'");
        target.cartel = finder.castView(finder.findRequiredView(source, R.id.cartel, "field 'cartel'"), R.id.cartel, "field 'cartel'");
        target.speedText = finder.castView(finder.findRequiredView(source, R.id.speedText, "field 'speedText'"), R.id.speedText, "field 'speedText'");
        target.temperatureText = finder.castView(finder.findRequiredView(source, R.id.temperatureText, "field 'temperatureText'"), R.id.temperatureText, "field 'temperatureText'");
        // The four dashboard ids must point at the custom DashboardView in the layout, because the
        // activity's init methods call DashboardView setters on these fields right after
        // injection.
        target.speeddashboardView = finder.castView(
                finder.findRequiredView(source, R.id.speeddashboardView, "field 'speeddashboardView'"), R.id.speeddashboardView, "field 'speeddashboardView'");
        target.tempdashboardView = finder.castView(
                finder.findRequiredView(source, R.id.tempdashboardView, "field 'tempdashboardView'"), R.id.tempdashboardView, "field 'tempdashboardView'");
        target.padashboardView = finder.castView(
                finder.findRequiredView(source, R.id.padashboardView, "field 'padashboardView'"), R.id.padashboardView, "field 'padashboardView'");
        target.paText = finder.castView(finder.findRequiredView(source, R.id.paText, "field 'paText'"), R.id.paText, "field 'paText'");
        target.hdashboardView = finder.castView(
                finder.findRequiredView(source, R.id.hdashboardView, "field 'hdashboardView'"), R.id.hdashboardView, "field 'hdashboardView'");
        target.hText = finder.castView(finder.findRequiredView(source, R.id.hText, "field 'hText'"), R.id.hText, "field 'hText'");


    }

    /**
     * Nulls every field that inject sets, so the activity no longer references the view tree. Any
     * activity code that touches these fields after this sees null.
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
        target.speeddashboardView = null;
        target.tempdashboardView = null;
        target.padashboardView = null;
        target.paText = null;
        target.hdashboardView = null;
        target.hText = null;
    }
}
