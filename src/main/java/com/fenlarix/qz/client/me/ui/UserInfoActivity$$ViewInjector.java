/*
 * Binds UserInfoActivity's ten view fields from its layout and sends clicks on userHead, sub_btn,
 * identify and userPointLin to the activity's one onClick method, which tells them apart by view
 * id. inject needs the layout already set, because each lookup is required. reset undoes every
 * assignment.
 */
package com.fenlarix.qz.client.me.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.qz.client.R;

public class UserInfoActivity$$ViewInjector<T extends com.fenlarix.qz.client.me.ui.UserInfoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws with the quoted field description when the id is missing from
    // the layout, so a removed view fails here rather than later as a null field.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.userHead, "field 'userHead' and method 'onClick'");
    target.userHead = finder.castView(view, R.id.userHead, "field 'userHead'");
    // Debounced, so a quick second tap on the avatar does not start a second picture request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.userHeadLayout, "field 'userHeadLayout'");
    target.userHeadLayout = finder.castView(view, R.id.userHeadLayout, "field 'userHeadLayout'");
    view = finder.findRequiredView(source, R.id.nickName, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nickName, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    // The id availPoints is bound to the field availPointsTv; the description strings use the
    // field name, not the id.
    view = finder.findRequiredView(source, R.id.availPoints, "field 'availPointsTv'");
    target.availPointsTv = finder.castView(view, R.id.availPoints, "field 'availPointsTv'");
    view = finder.findRequiredView(source, R.id.idcardno, "field 'idcardno'");
    target.idcardno = finder.castView(view, R.id.idcardno, "field 'idcardno'");
    // sub_btn, identify and userPointLin follow the same pattern: each gets its own debounced
    // listener that calls onClick.
    view = finder.findRequiredView(source, R.id.sub_btn, "field 'subBtn' and method 'onClick'");
    target.subBtn = finder.castView(view, R.id.sub_btn, "field 'subBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.identify, "field 'identify' and method 'onClick'");
    target.identify = finder.castView(view, R.id.identify, "field 'identify'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.userPointLin, "field 'userPointLin' and method 'onClick'");
    target.userPointLin = finder.castView(view, R.id.userPointLin, "field 'userPointLin'");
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
   * Clears all ten fields so the activity holds no views after reset.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.userHead = null;
    target.userHeadLayout = null;
    target.nickName = null;
    target.phone = null;
    target.availPointsTv = null;
    target.idcardno = null;
    target.subBtn = null;
    target.identify = null;
    target.userPointLin = null;
  }
}
