/*
 * Shows the user's coupons in three tabs: unused, used and expired, each with a radio button, an
 * underline and its own list. onCreate checks the first tab and starts loading its list. onClick
 * switches tabs: it checks the tapped button, shows only that tab's underline and list, hides the
 * other two, and starts a refresh of the chosen list. Each switch reloads that tab's list, even if
 * it was loaded before.
 */
package com.fenlarix.qz.client.me.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.me.view.listview.CouponExpiredListView;
import com.fenlarix.qz.client.me.view.listview.CouponNoUsedListView;
import com.fenlarix.qz.client.me.view.listview.CouponUsedListView;
import com.ixsaro.base.activity.BaseActivity;

/**
 * 我的优惠券
 */
public class MyCouponActivity extends BaseActivity {
    @InjectView(R.id.line1)
    View line1;
    @InjectView(R.id.btn1)
    RadioButton btn1;
    @InjectView(R.id.lv1)
    CouponNoUsedListView lv1;
    @InjectView(R.id.line2)
    View line2;
    @InjectView(R.id.btn2)
    RadioButton btn2;
    @InjectView(R.id.lv2)
    CouponUsedListView lv2;
    @InjectView(R.id.line3)
    View line3;
    @InjectView(R.id.btn3)
    RadioButton btn3;
    @InjectView(R.id.lv3)
    CouponExpiredListView lv3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycoupon);
        MyApplication.getInstance().activityList.add(this);
        ButterKnife.inject(this);
        // Only the first tab is checked here, and its list loaded. The starting visibility of
        // underlines and lists comes from the layout, because onClick is not called.
        btn1.setChecked(true);
        lv1.setRefreshing(true);
    }

    @OnClick({R.id.btn1, R.id.btn2, R.id.btn3})
    public void onClick(View view) {
        // The three cases mirror one another: the underline and list at the tapped index become
        // VISIBLE, the other two GONE, so exactly one tab shows.
        switch (view.getId()) {
            case R.id.btn1:
                // The button is checked explicitly, so the tapped tab shows as checked whatever
                // group the layout puts the buttons in.
                btn1.setChecked(true);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                // Refreshing on each selection means coming back to this tab fetches the unused
                // coupons again.
                lv1.setRefreshing(true);
                lv1.setVisibility(View.VISIBLE);
                lv2.setVisibility(View.GONE);
                lv3.setVisibility(View.GONE);
                break;
            case R.id.btn2:
                btn2.setChecked(true);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.GONE);
                lv2.setRefreshing(true);
                lv2.setVisibility(View.VISIBLE);
                lv1.setVisibility(View.GONE);
                lv3.setVisibility(View.GONE);
                break;
            case R.id.btn3:
                btn3.setChecked(true);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.VISIBLE);
                // For this tab the list is made visible before its refresh starts, the reverse of
                // the order used in the other two cases.
                lv3.setVisibility(View.VISIBLE);
                lv3.setRefreshing(true);
                lv1.setVisibility(View.GONE);
                lv2.setVisibility(View.GONE);
                break;
        }
    }
}
