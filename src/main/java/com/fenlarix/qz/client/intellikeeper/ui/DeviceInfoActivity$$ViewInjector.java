package com.fenlarix.qz.client.intellikeeper.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.intellikeeper.view.dashview.DashboardView;
import com.ixsaro.fileupload.uploadimage.UploadImageViewOld;
import com.jruilibrary.widget.TemplateTitleBar;

/**
 * 设备信息
 */
public class DeviceInfoActivity$$ViewInjector<T extends DeviceInfoActivity> implements ButterKnife.Injector<T> {
    /**
     * Binds every annotated field of the activity to its view. findRequiredView fails if the
     * layout lacks the id. castView fails if the view is not of the field's type.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Each line pairs with a null assignment in reset, so a new injected field needs an entry
        // in both methods.
        target.bar = (TemplateTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
        target.cartype = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cartype, "field 'cartype'"), R.id.cartype, "field 'cartype'");
        target.vin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.vin, "field 'vin'"), R.id.vin, "field 'vin'");
        target.carmodel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.carmodel, "field 'carmodel'"), R.id.carmodel, "field 'carmodel'");
        target.cartime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cartime, "field 'cartime'"), R.id.cartime, "field 'cartime'");
        target.caraddr = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.caraddr, "field 'caraddr'"), R.id.caraddr, "field 'caraddr'");
        target.totalmill = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.totalmill, "field 'totalmill'"), R.id.totalmill, "field 'totalmill'");
        target.totaltime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.totaltime, "field 'totaltime'"), R.id.totaltime, "field 'totaltime'");
        target.totaloil = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.totaloil, "field 'totaloil'"), R.id.totaloil, "field 'totaloil'");
        target.upLoadImage = (UploadImageViewOld) finder.castView((View) finder.findRequiredView(source, R.id.upLoadImage, "field 'upLoadImage'"), R.id.upLoadImage, "field 'upLoadImage'");
        target.carno = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.carno, "field 'carno'"), R.id.carno, "field 'carno'");
        target.cardriver = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.cardriver, "field 'cardriver'"), R.id.cardriver, "field 'cardriver'");
        target.cartel = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.cartel, "field 'cartel'"), R.id.cartel, "field 'cartel'");
        target.speedText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.speedText, "field 'speedText'"), R.id.speedText, "field 'speedText'");
        target.temperatureText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.temperatureText, "field 'temperatureText'"), R.id.temperatureText, "field 'temperatureText'");
        // The dashboards are looked up the same way and must be DashboardView instances in
        // activity_device_info.
        target.speeddashboardView = (DashboardView) finder.castView(
                (View) finder.findRequiredView(source, R.id.speeddashboardView, "field 'speeddashboardView'"), R.id.speeddashboardView, "field 'speeddashboardView'");
        target.tempdashboardView = (DashboardView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tempdashboardView, "field 'tempdashboardView'"), R.id.tempdashboardView, "field 'tempdashboardView'");
        target.padashboardView = (DashboardView) finder.castView(
                (View) finder.findRequiredView(source, R.id.padashboardView, "field 'padashboardView'"), R.id.padashboardView, "field 'padashboardView'");
        target.paText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.paText, "field 'paText'"), R.id.paText, "field 'paText'");
        target.hdashboardView = (DashboardView) finder.castView(
                (View) finder.findRequiredView(source, R.id.hdashboardView, "field 'hdashboardView'"), R.id.hdashboardView, "field 'hdashboardView'");
        target.hText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hText, "field 'hText'"), R.id.hText, "field 'hText'");


    }

    /**
     * Clears every field that inject set, so the activity no longer holds its views after reset.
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
