/*
 * Shows an empty-state screen whose title comes from the launching intent, registering itself in
 * MyApplication's activity list.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.ixsaro.base.activity.BaseActivity;
import com.jruilibrary.widget.TemplateTitleBar;

public class NoDataListActivity extends BaseActivity {
    @InjectView(R.id.bar)
    TemplateTitleBar bar;

    @InjectView(R.id.nodataLin)
    LinearLayout nodataLin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nodata);
        ButterKnife.inject(this);
        MyApplication.getInstance().activityList.add(this);
        // Without a "title" extra, getStringExtra returns null and that null is passed to the
        // title bar.
        String title = getIntent().getStringExtra("title");
        bar.setTitleText(title);
    }
}
