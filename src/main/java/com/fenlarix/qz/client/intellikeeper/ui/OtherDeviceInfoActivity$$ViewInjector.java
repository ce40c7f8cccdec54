/*
 * Binds the views of the OtherDeviceInfoActivity layout to the activity's fields and releases them
 * again. inject looks up each id in source through the finder, casts the view to the field's
 * declared type and assigns it. reset sets the same seventeen fields back to null, so the two
 * methods must change together whenever a field is added or removed.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;

/**
 * The type bound lets inject and reset write the activity's package-private fields directly, which
 * works only because this class is in the same package as the activity.
 */
public class OtherDeviceInfoActivity$$ViewInjector<T extends OtherDeviceInfoActivity> implements ButterKnife.Injector<T> {
  /**
   * Each field is bound in two steps: findRequiredView fetches the view by id and fails with an
   * exception naming the field if the layout lacks it, then castView casts it to the field's type.
   * Binding runs in this order, so a missing id leaves the earlier fields set and the later ones
   * null.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.zszz, "field 'zszz'");
    target.zszz = finder.castView(view, R.id.zszz, "field 'zszz'");
    view = finder.findRequiredView(source, R.id.tempzz, "field 'tempzz'");
    target.tempzz = finder.castView(view, R.id.tempzz, "field 'tempzz'");
    view = finder.findRequiredView(source, R.id.speedText, "field 'speedText'");
    target.speedText = finder.castView(view, R.id.speedText, "field 'speedText'");
    view = finder.findRequiredView(source, R.id.temperatureText, "field 'temperatureText'");
    target.temperatureText = finder.castView(view, R.id.temperatureText, "field 'temperatureText'");
    view = finder.findRequiredView(source, R.id.yyzz, "field 'yyzz'");
    target.yyzz = finder.castView(view, R.id.yyzz, "field 'yyzz'");
    view = finder.findRequiredView(source, R.id.sjyhzz, "field 'sjyhzz'");
    target.sjyhzz = finder.castView(view, R.id.sjyhzz, "field 'sjyhzz'");
    view = finder.findRequiredView(source, R.id.paText, "field 'paText'");
    target.paText = finder.castView(view, R.id.paText, "field 'paText'");
    view = finder.findRequiredView(source, R.id.hText, "field 'hText'");
    target.hText = finder.castView(view, R.id.hText, "field 'hText'");
    view = finder.findRequiredView(source, R.id.cartype, "field 'cartype'");
    target.cartype = finder.castView(view, R.id.cartype, "field 'cartype'");
    view = finder.findRequiredView(source, R.id.vin, "field 'vin'");
    target.vin = finder.castView(view, R.id.vin, "field 'vin'");
    view = finder.findRequiredView(source, R.id.carmodel, "field 'carmodel'");
    target.carmodel = finder.castView(view, R.id.carmodel, "field 'carmodel'");
    view = finder.findRequiredView(source, R.id.cartime, "field 'cartime'");
    target.cartime = finder.castView(view, R.id.cartime, "field 'cartime'");
    view = finder.findRequiredView(source, R.id.caraddr, "field 'caraddr'");
    target.caraddr = finder.castView(view, R.id.caraddr, "field 'caraddr'");
    view = finder.findRequiredView(source, R.id.totalmill, "field 'totalmill'");
    target.totalmill = finder.castView(view, R.id.totalmill, "field 'totalmill'");
    view = finder.findRequiredView(source, R.id.totaltime, "field 'totaltime'");
    target.totaltime = finder.castView(view, R.id.totaltime, "field 'totaltime'");
    view = finder.findRequiredView(source, R.id.totaloil, "field 'totaloil'");
    target.totaloil = finder.castView(view, R.id.totaloil, "field 'totaloil'");
  }

  /**
   * Clears every reference that inject set, so the activity stops holding its views once it is
   * reset. Calling it before inject only writes nulls.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.zszz = null;
    target.tempzz = null;
    target.speedText = null;
    target.temperatureText = null;
    target.yyzz = null;
    target.sjyhzz = null;
    target.paText = null;
    target.hText = null;
    target.cartype = null;
    target.vin = null;
    target.carmodel = null;
    target.cartime = null;
    target.caraddr = null;
    target.totalmill = null;
    target.totaltime = null;
    target.totaloil = null;
  }
}
