/*
 * Binds the name and tel text views and the closeBtn image of one share-user row to a
 * ShareUserListView.ViewHolder; reset clears those three fields again.
 */
package com.fenlarix.qz.client.intellikeeper.view.listview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;

public class ShareUserListView$ViewHolder$$ViewInjector<T extends ShareUserListView.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tel, "field 'tel'");
    target.tel = finder.castView(view, R.id.tel, "field 'tel'");
    // closeBtn must be an ImageView in the layout, or castView fails when the row is created.
    view = finder.findRequiredView(source, R.id.closeBtn, "field 'closeBtn'");
    target.closeBtn = finder.castView(view, R.id.closeBtn, "field 'closeBtn'");
  }

  @Override public void reset(T target) {
    target.name = null;
    target.tel = null;
    target.closeBtn = null;
  }
}
