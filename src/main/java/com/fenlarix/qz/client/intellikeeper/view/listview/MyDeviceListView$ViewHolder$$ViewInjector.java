/*
 * ButterKnife view binder for MyDeviceListView.ViewHolder. inject looks up each of the twelve
 * annotated views by id in the row, casts it to the field's declared type and assigns it; reset
 * clears the same twelve fields. ViewHolder's constructor triggers inject through
 * ButterKnife.inject, so the fields listed here must match the @InjectView annotations on the
 * holder.
 */
package com.fenlarix.qz.client.intellikeeper.view.listview;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;

public class MyDeviceListView$ViewHolder$$ViewInjector<T extends MyDeviceListView.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView throws an exception naming the field when the id is missing from source, so
     * every id must exist in the inflated row layout. castView fails in the same way if the view
     * is not of the field's type.
     */
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
      target.img = finder.castView(finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
      target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
      target.carno = finder.castView(finder.findRequiredView(source, R.id.carno, "field 'carno'"), R.id.carno, "field 'carno'");
      target.cartype = finder.castView(finder.findRequiredView(source, R.id.cartype, "field 'cartype'"), R.id.cartype, "field 'cartype'");
      target.address = finder.castView(finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
      target.locationLin = finder.castView(finder.findRequiredView(source, R.id.locationLin, "field 'locationLin'"), R.id.locationLin, "field 'locationLin'");
      target.gjhfLin = finder.castView(finder.findRequiredView(source, R.id.gjhfLin, "field 'gjhfLin'"), R.id.gjhfLin, "field 'gjhfLin'");
      target.zygkLin = finder.castView(finder.findRequiredView(source, R.id.zygkLin, "field 'zygkLin'"), R.id.zygkLin, "field 'zygkLin'");
      target.warnLin = finder.castView(finder.findRequiredView(source, R.id.warnLin, "field 'warnLin'"), R.id.warnLin, "field 'warnLin'");
      target.ckpgLin = finder.castView(finder.findRequiredView(source, R.id.ckpgLin, "field 'ckpgLin'"), R.id.ckpgLin, "field 'ckpgLin'");
      target.distanceLin = finder.castView(finder.findRequiredView(source, R.id.distanceLin, "field 'distanceLin'"), R.id.distanceLin, "field 'distanceLin'");
      // warnicon is typed as a LinearLayout, so the view carrying this id has to be one.
      target.warnicon = finder.castView(finder.findRequiredView(source, R.id.warnicon, "field 'warnicon'"), R.id.warnicon, "field 'warnicon'");
    }

    /**
     * Nulls every reference so a discarded holder no longer points at its views.
     */
    @Override public void reset(T target) {
      target.img = null;
      target.title = null;
      target.carno = null;
      target.cartype = null;
      target.address = null;
      target.locationLin = null;
      target.gjhfLin = null;
      target.zygkLin = null;
      target.warnLin = null;
      target.ckpgLin = null;
      target.distanceLin = null;
      target.warnicon = null;
    }
}
