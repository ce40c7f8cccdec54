/*
 * Wires the views of a MeFragment's layout into its fields and routes their clicks back to it.
 * inject looks up each view by id in source through the finder and casts it into the matching
 * field of target. For thirteen ids it also attaches a DebouncingOnClickListener whose doClick
 * forwards to target.onClick, so one switch in the fragment handles every tap. reset undoes only
 * the field half, nulling the seventeen view fields, and MeFragment calls inject right after
 * inflating and reset in onDestroyView.
 */
package com.fenlarix.qz.client.home.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.qz.client.R;

public class MeFragment$$ViewInjector<T extends MeFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the inflated root view, and target is final so the anonymous listeners below can
   * capture it and call its onClick when a click arrives.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each findRequiredView overwrites it, so within
    // each block the find, cast and setOnClickListener steps must stay together in that order.
    View view;
    // findRequiredView throws with the quoted description if the id is absent from the layout, so
    // a missing view fails here instead of surfacing later as a null field.
    view = finder.findRequiredView(source, R.id.headimg, "field 'headimg' and method 'onClick'");
    // castView converts the view to the field's declared type, CircleImageView for headimg, and
    // reports a type mismatch using the field description.
    target.headimg = finder.castView(view, R.id.headimg, "field 'headimg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener lets through only the first of a burst of rapid clicks, so a
        // double tap reaches onClick once and opens one screen, not two.
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // name, noreadIcon, bar, bageView1 and activityMain are bound as fields only and get no
    // listener.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.myscore, "field 'myscore' and method 'onClick'");
    target.myscore = finder.castView(view, R.id.myscore, "field 'myscore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.noreadIcon, "field 'noreadIcon'");
    target.noreadIcon = finder.castView(view, R.id.noreadIcon, "field 'noreadIcon'");
    view = finder.findRequiredView(source, R.id.agreementLin, "field 'agreementLin' and method 'onClick'");
    target.agreementLin = finder.castView(view, R.id.agreementLin, "field 'agreementLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.planLin, "field 'planLin' and method 'onClick'");
    target.planLin = finder.castView(view, R.id.planLin, "field 'planLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.telLin, "field 'telLin' and method 'onClick'");
    target.telLin = finder.castView(view, R.id.telLin, "field 'telLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.collectLin, "field 'collectLin' and method 'onClick'");
    target.collectLin = finder.castView(view, R.id.collectLin, "field 'collectLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.userinfoLin, "field 'userinfoLin' and method 'onClick'");
    target.userinfoLin = finder.castView(view, R.id.userinfoLin, "field 'userinfoLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.safeLin, "field 'safeLin' and method 'onClick'");
    target.safeLin = finder.castView(view, R.id.safeLin, "field 'safeLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.feedbackLin, "field 'feedbackLin' and method 'onClick'");
    target.feedbackLin = finder.castView(view, R.id.feedbackLin, "field 'feedbackLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.msgLin, "field 'msgLin' and method 'onClick'");
    target.msgLin = finder.castView(view, R.id.msgLin, "field 'msgLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.helpLin, "field 'helpLin' and method 'onClick'");
    target.helpLin = finder.castView(view, R.id.helpLin, "field 'helpLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.exitLin, "field 'exitLin' and method 'onClick'");
    target.exitLin = finder.castView(view, R.id.exitLin, "field 'exitLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.bageView1, "field 'bageView1'");
    target.bageView1 = finder.castView(view, R.id.bageView1, "field 'bageView1'");
    view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
    target.activityMain = finder.castView(view, R.id.activity_main, "field 'activityMain'");
    // meCouponLin is the reverse case: it takes clicks but has no field, so the view is used only
    // for its listener and reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.meCouponLin, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  /**
   * Nulling the fields keeps the fragment from holding views after its layout is destroyed, and a
   * later inject rebinds them. The click listeners set in inject are not removed here.
   */
  @Override public void reset(T target) {
    target.headimg = null;
    target.name = null;
    target.myscore = null;
    target.noreadIcon = null;
    target.agreementLin = null;
    target.planLin = null;
    target.telLin = null;
    target.collectLin = null;
    target.userinfoLin = null;
    target.safeLin = null;
    target.feedbackLin = null;
    target.msgLin = null;
    target.helpLin = null;
    target.exitLin = null;
    target.bar = null;
    target.bageView1 = null;
    target.activityMain = null;
  }
}
