/*
 * Binds five views from the inflated layout into the matching fields of a DeviceVerifyActivity,
 * and routes clicks on the submit view to the target's onClick. The calls in inject look each view
 * up by id and cast it to the field's declared type. Because findRequiredView is used, a layout
 * without one of these ids makes injection fail instead of leaving a field null. reset undoes the
 * field binding only.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.qz.client.R;
import com.ixsaro.fileupload.uploadimage.UploadImageViewOld;
import com.jruilibrary.widget.TemplateTitleBar;

public class DeviceVerifyActivity$$ViewInjector<T extends DeviceVerifyActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.vinText, "field 'vinText'");
    target.vinText = finder.castView(view, R.id.vinText, "field 'vinText'");
    view = finder.findRequiredView(source, R.id.upLoadImage, "field 'upLoadImage'");
    target.upLoadImage = finder.castView(view, R.id.upLoadImage, "field 'upLoadImage'");
    // The same looked-up view serves both as the sub field and as the click source, so the
    // listener below goes on that exact view.
    view = finder.findRequiredView(source, R.id.sub, "field 'sub' and method 'onClick'");
    target.sub = finder.castView(view, R.id.sub, "field 'sub'");
    // The debouncing listener drops rapid repeat clicks, so one quick double tap produces a single
    // onClick and a single submission attempt.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.theForm, "field 'theForm'");
    target.theForm = finder.castView(view, R.id.theForm, "field 'theForm'");
  }

  /**
   * Only the field references are cleared here; the click listener set in inject stays attached to
   * the view.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.vinText = null;
    target.upLoadImage = null;
    target.sub = null;
    target.theForm = null;
  }
}
