/*
 * Binds SuggestActivity's six view fields from the layout and sends clicks on the type and sub
 * views to the activity's single onClick method. inject needs the layout already set, because
 * every lookup is required. reset clears the same six fields afterwards.
 */
package com.fenlarix.qz.client.me.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.qz.client.R;

public class SuggestActivity$$ViewInjector<T extends com.fenlarix.qz.client.me.ui.SuggestActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when the id is absent, so the
    // layout must contain every one of these ids.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.type, "field 'type' and method 'onClick'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    // Debounced listener, so a rapid second tap is dropped; onClick tells type from sub by the
    // view id it receives.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.suggestTitle, "field 'suggestTitle'");
    target.suggestTitle = finder.castView(view, R.id.suggestTitle, "field 'suggestTitle'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.upLoadImage, "field 'upLoadImage'");
    target.upLoadImage = finder.castView(view, R.id.upLoadImage, "field 'upLoadImage'");
    view = finder.findRequiredView(source, R.id.sub, "field 'sub' and method 'onClick'");
    target.sub = finder.castView(view, R.id.sub, "field 'sub'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls each field that inject assigned, so the activity stops referencing its views.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.type = null;
    target.suggestTitle = null;
    target.content = null;
    target.upLoadImage = null;
    target.sub = null;
  }
}
