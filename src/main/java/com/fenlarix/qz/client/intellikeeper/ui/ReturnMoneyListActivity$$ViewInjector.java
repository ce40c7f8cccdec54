package com.fenlarix.qz.client.intellikeeper.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.qz.client.R;
import com.jruilibrary.widget.TemplateTitleBar;

/**
 * Binds the five view fields and routes clicks on searchLin to onClick().
 */
public class ReturnMoneyListActivity$$ViewInjector<T extends ReturnMoneyListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is missing from the inflated layout, so each id must exist
    // in activity_returnmoneylist.
    target.bar = (TemplateTitleBar) finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
    target.moneyListView = (ListView) finder.castView(finder.findRequiredView(source, R.id.moneyListView, "field 'moneyListView'"), R.id.moneyListView, "field 'moneyListView'");
    target.vinText = (TextView) finder.castView(finder.findRequiredView(source, R.id.vinText, "field 'vinText'"), R.id.vinText, "field 'vinText'");
    View view;
    view = finder.findRequiredView(source, R.id.searchLin, "field 'searchLin' and method 'onClick'");
    target.searchLin = (LinearLayout) finder.castView(view, R.id.searchLin, "field 'searchLin'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so the dialog is not
    // opened twice by a double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(
          );
        }
      });
    target.nodataLin = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.nodataLin, "field 'nodataLin'"), R.id.nodataLin, "field 'nodataLin'");
  }

  /**
   * Only clears the fields. The click listener stays attached to the view.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.moneyListView = null;
    target.vinText = null;
    target.searchLin = null;
    target.nodataLin = null;
  }
}
