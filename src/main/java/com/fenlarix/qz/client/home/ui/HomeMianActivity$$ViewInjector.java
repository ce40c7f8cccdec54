/*
 * Binds the three views of HomeMianActivity from its layout into the activity's fields, and reset
 * clears them again. Each lookup is required, so a layout missing any id fails with the quoted
 * field name.
 */
package com.fenlarix.qz.client.home.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;

public class HomeMianActivity$$ViewInjector<T extends HomeMianActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks the view up by id and then casts it to the declared type of the target
    // field.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabRadio, "field 'tabRadio'");
    target.tabRadio = finder.castView(view, R.id.tabRadio, "field 'tabRadio'");
    view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
    target.activityMain = finder.castView(view, R.id.activity_main, "field 'activityMain'");
  }

  @Override public void reset(T target) {
    target.viewPager = null;
    target.tabRadio = null;
    target.activityMain = null;
  }
}
