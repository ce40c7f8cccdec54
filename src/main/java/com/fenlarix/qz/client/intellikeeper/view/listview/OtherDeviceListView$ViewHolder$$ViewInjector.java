/*
 * Binds the twelve views of one device-list row to the matching fields of an
 * OtherDeviceListView.ViewHolder, and clears them again. ButterKnife.inject, called in the
 * holder's constructor, reaches inject here with the row view as the source. reset is the inverse
 * and drops the references. Each field is filled in two steps: findRequiredView looks up the id in
 * the source, then castView converts the found view to the field's declared type.
 */
package com.fenlarix.qz.client.intellikeeper.view.listview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;

/**
 * The class shares the holder's package, which is what lets it assign the holder's package-private
 * fields directly.
 */
public class OtherDeviceListView$ViewHolder$$ViewInjector<T extends OtherDeviceListView.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming "field 'img'" if the layout has no R.id.img. A
    // layout that drops any of these ids therefore breaks row creation instead of leaving a field
    // null.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    // castView fails if the found view is not of the field's declared type. For example, warnicon
    // is declared as a LinearLayout, so the layout must use that class for that id.
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.carno, "field 'carno'");
    target.carno = finder.castView(view, R.id.carno, "field 'carno'");
    view = finder.findRequiredView(source, R.id.cartype, "field 'cartype'");
    target.cartype = finder.castView(view, R.id.cartype, "field 'cartype'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.locationLin, "field 'locationLin'");
    target.locationLin = finder.castView(view, R.id.locationLin, "field 'locationLin'");
    view = finder.findRequiredView(source, R.id.gjhfLin, "field 'gjhfLin'");
    target.gjhfLin = finder.castView(view, R.id.gjhfLin, "field 'gjhfLin'");
    view = finder.findRequiredView(source, R.id.zygkLin, "field 'zygkLin'");
    target.zygkLin = finder.castView(view, R.id.zygkLin, "field 'zygkLin'");
    view = finder.findRequiredView(source, R.id.warnLin, "field 'warnLin'");
    target.warnLin = finder.castView(view, R.id.warnLin, "field 'warnLin'");
    view = finder.findRequiredView(source, R.id.ckpgLin, "field 'ckpgLin'");
    target.ckpgLin = finder.castView(view, R.id.ckpgLin, "field 'ckpgLin'");
    view = finder.findRequiredView(source, R.id.distanceLin, "field 'distanceLin'");
    target.distanceLin = finder.castView(view, R.id.distanceLin, "field 'distanceLin'");
    view = finder.findRequiredView(source, R.id.warnicon, "field 'warnicon'");
    target.warnicon = finder.castView(view, R.id.warnicon, "field 'warnicon'");
  }

  /**
   * Nulls every field that inject set, so a holder kept after its row is discarded no longer
   * references those views.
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
