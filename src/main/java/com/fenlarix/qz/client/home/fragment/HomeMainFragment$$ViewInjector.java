/*
 * Binds the home fragment's views from its inflated layout into the fragment's fields, and clears
 * them again. Five of those views (area name, work-more, more-news, message button and info item)
 * also get a click listener that calls the fragment's single onClick. inject must run once the
 * layout exists, and every field it fills must be bound before the fragment touches it. reset
 * nulls the same fifteen fields when the view is torn down.
 */
package com.fenlarix.qz.client.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.common.SimpleCircleIndicator;
import com.fenlarix.qz.client.common.group.DragViewGroup;
import com.jruilibrary.widget.NoScrollGridView;
import com.jruilibrary.widget.TextLoopView;
import com.youth.banner.Banner;

/**
 * ButterKnife finds this class by its name next to HomeMainFragment, so it fills only fields the
 * fragment declares with matching names and types.
 */
public class HomeMainFragment$$ViewInjector<T extends com.fenlarix.qz.client.home.fragment.HomeMainFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup goes through findRequiredView, which throws with the quoted description if the id
   * is absent from source, so a layout missing any of these ids fails here rather than later.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.menuGrid = finder.castView(finder.findRequiredView(source, R.id.menuGrid, "field 'menuGrid'"), R.id.menuGrid, "field 'menuGrid'");
    target.mainBanner = finder.castView(finder.findRequiredView(source, R.id.mainBanner, "field 'mainBanner'"), R.id.mainBanner, "field 'mainBanner'");
    target.noticeView = finder.castView(finder.findRequiredView(source, R.id.noticeView, "field 'noticeView'"), R.id.noticeView, "field 'noticeView'");
    // The found view goes into a local first so that the same instance can be cast into the field
    // and also take the click listener.
    view = finder.findRequiredView(source, R.id.areaname, "field 'areaname' and method 'onClick'");
    target.areaname = finder.castView(view, R.id.areaname, "field 'areaname'");
    // DebouncingOnClickListener ignores a further click that comes before the previous click has
    // finished, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // All five listeners call the same target.onClick, which tells the views apart by their
          // id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.workmore, "field 'workmore' and method 'onClick'");
    target.workmore = finder.castView(view, R.id.workmore, "field 'workmore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.morenews, "field 'morenews' and method 'onClick'");
    target.morenews = finder.castView(view, R.id.morenews, "field 'morenews'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.newsimg = finder.castView(finder.findRequiredView(source, R.id.newsimg, "field 'newsimg'"), R.id.newsimg, "field 'newsimg'");
    target.newstitle = finder.castView(finder.findRequiredView(source, R.id.newstitle, "field 'newstitle'"), R.id.newstitle, "field 'newstitle'");
    target.newscontent = finder.castView(finder.findRequiredView(source, R.id.newscontent, "field 'newscontent'"), R.id.newscontent, "field 'newscontent'");
    // The resource id is spelled cusom_swipe_view while the field is cusomSwipeView; the error
    // text uses the field name.
    target.cusomSwipeView = finder.castView(finder.findRequiredView(source, R.id.cusom_swipe_view, "field 'cusomSwipeView'"), R.id.cusom_swipe_view, "field 'cusomSwipeView'");
    target.indicator = finder.castView(finder.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.msgBtn, "field 'msgBtn' and method 'onClick'");
    target.msgBtn = finder.castView(view, R.id.msgBtn, "field 'msgBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.noreadIcon = finder.castView(finder.findRequiredView(source, R.id.noreadIcon, "field 'noreadIcon'"), R.id.noreadIcon, "field 'noreadIcon'");
    view = finder.findRequiredView(source, R.id.infoitem, "field 'infoitem' and method 'onClick'");
    target.infoitem = finder.castView(view, R.id.infoitem, "field 'infoitem'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // This drag group is bound without a click listener; the fragment handles its taps through its
    // own drag listener.
    target.NavigationViewFABtn = finder.castView(finder.findRequiredView(source, R.id.NavigationView_FABtn, "field 'NavigationViewFABtn'"), R.id.NavigationView_FABtn, "field 'NavigationViewFABtn'");
  }

  /**
   * Only the fields are cleared; the listeners stay on the views, and each listener still calls
   * the target it captured.
   */
  @Override public void reset(T target) {
    target.menuGrid = null;
    target.mainBanner = null;
    target.noticeView = null;
    target.areaname = null;
    target.workmore = null;
    target.morenews = null;
    target.newsimg = null;
    target.newstitle = null;
    target.newscontent = null;
    target.cusomSwipeView = null;
    target.indicator = null;
    target.msgBtn = null;
    target.noreadIcon = null;
    target.infoitem = null;
    target.NavigationViewFABtn = null;
  }
}
