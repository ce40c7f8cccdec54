/*
 * ButterKnife injector for GointoCardActivity. It binds cardno, sub and tiaoguo by id, and
 * attaches debouncing click listeners that forward to target.onClick only on sub and tiaoguo.
 * reset nulls all three fields.
 */
package com.fenlarix.qz.client.login.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.qz.client.R;

public class GointoCardActivity$$ViewInjector<T extends GointoCardActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // cardno gets no listener; its text is read only when sub is clicked.
    view = finder.findRequiredView(source, R.id.cardno, "field 'cardno'");
    target.cardno = finder.castView(view, R.id.cardno, "field 'cardno'");
    view = finder.findRequiredView(source, R.id.sub, "field 'sub' and method 'onClick'");
    target.sub = finder.castView(view, R.id.sub, "field 'sub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tiaoguo, "field 'tiaoguo' and method 'onClick'");
    target.tiaoguo = finder.castView(view, R.id.tiaoguo, "field 'tiaoguo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.cardno = null;
    target.sub = null;
    target.tiaoguo = null;
  }
}
