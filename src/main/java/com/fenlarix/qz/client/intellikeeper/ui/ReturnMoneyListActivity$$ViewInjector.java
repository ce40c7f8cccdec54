/*
 * Fills the return-money screen's view fields from the inflated layout, sends clicks on the search
 * row to the activity's no-argument onClick, and nulls the same fields on reset. inject has to run
 * before the activity touches any of these fields. Each lookup uses findRequiredView, so a layout
 * without one of these ids fails during injection instead of leaving a null field.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.qz.client.R;

public class ReturnMoneyListActivity$$ViewInjector<T extends ReturnMoneyListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.bar = finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
    target.moneyListView = finder.castView(finder.findRequiredView(source, R.id.moneyListView, "field 'moneyListView'"), R.id.moneyListView, "field 'moneyListView'");
    target.vinText = finder.castView(finder.findRequiredView(source, R.id.vinText, "field 'vinText'"), R.id.vinText, "field 'vinText'");
    View view;
    view = finder.findRequiredView(source, R.id.searchLin, "field 'searchLin' and method 'onClick'");
    target.searchLin = finder.castView(view, R.id.searchLin, "field 'searchLin'");
    // The clicked view passed to doClick is dropped, because the activity's onClick takes no
    // parameters.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(
          );
        }
      });
    target.nodataLin = finder.castView(finder.findRequiredView(source, R.id.nodataLin, "field 'nodataLin'"), R.id.nodataLin, "field 'nodataLin'");
  }

  @Override public void reset(T target) {
    target.bar = null;
    target.moneyListView = null;
    target.vinText = null;
    target.searchLin = null;
    target.nodataLin = null;
  }
}
