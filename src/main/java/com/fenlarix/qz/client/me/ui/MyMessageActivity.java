/*
 * Shows the user's message list and opens a detail screen for the tapped message, passing that
 * message's id as the "id" extra. Each time the screen resumes it puts the list into its
 * refreshing state, and it brackets the visible period with Baidu page statistics. The statistics
 * start in onResume and end in onPause under the same page label.
 */
package com.fenlarix.qz.client.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.mobstat.StatService;
import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.me.view.listview.MyMsgListView;
import com.ixsaro.base.activity.BaseActivity;
import com.jruilibrary.widget.TemplateTitleBar;

public class MyMessageActivity extends BaseActivity {

    @InjectView(R.id.msgListView)
    MyMsgListView msgListView;
    @InjectView(R.id.bar)
    TemplateTitleBar bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymsg);
        MyApplication.getInstance().activityList.add(this);
        // Must run after setContentView so the views exist, and before msgListView is used below,
        // which would otherwise still be null.
        ButterKnife.inject(this);
        msgListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyMessageActivity.this, MyMessageDetailActivity.class);
                // The item is looked up by its adapter position. MyMessageDetailActivity reads
                // this extra back with getIntExtra("id", 0).
                intent.putExtra("id", msgListView.getItem(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a detail screen, so the list is put back
        // into refreshing each time it becomes visible.
        msgListView.setRefreshing(true);
        StatService.onPageStart(this, "我的消息");
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same label as onPageStart in onResume, so each start is paired with an end.
        StatService.onPageEnd(this, "我的消息");
    }
}
