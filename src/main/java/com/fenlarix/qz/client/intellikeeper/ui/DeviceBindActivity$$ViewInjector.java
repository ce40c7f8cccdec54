/*
 * Binds DeviceBindActivity's ID field, submit button and title bar from the source by id. Clicks
 * on the submit button go through a debouncing listener to target.onClick, and reset clears the
 * three fields.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.qz.client.R;
import com.jruilibrary.widget.TemplateTitleBar;

public class DeviceBindActivity$$ViewInjector<T extends DeviceBindActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.cardno = finder.castView(finder.findRequiredView(source, R.id.cardno, "field 'cardno'"), R.id.cardno, "field 'cardno'");
    // sub is looked up once, and that single view serves as both the field and the listener's
    // host.
    view = finder.findRequiredView(source, R.id.sub, "field 'sub' and method 'onClick'");
    target.sub = finder.castView(view, R.id.sub, "field 'sub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.bar = finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
  }

  @Override public void reset(T target) {
    target.cardno = null;
    target.sub = null;
    target.bar = null;
  }
}
