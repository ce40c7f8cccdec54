/*
 * Choice screen with two options: havecar opens GointoCardActivity and nocar opens the home
 * screen, and neither choice finishes this activity. Back is intercepted for a double-press exit.
 * The first press sets isExit, shows a prompt and schedules a handler message 2000 ms later that
 * clears the flag. A second press inside that window finishes every activity in the application's
 * list and ends the process.
 */
package com.fenlarix.qz.client.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.home.ui.HomeMianActivity;
import com.ixsaro.base.activity.BaseActivity;

public class GointoActivity extends BaseActivity {

    @InjectView(R.id.havecar)
    TextView havecar;
    @InjectView(R.id.nocar)
    TextView nocar;
    boolean isExit = false;
    /**
     * Any message clears isExit; the only one ever posted is the delayed message 0 from onKeyDown.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goto);
        ButterKnife.inject(this);
        MyApplication.getInstance().activityList.add(this);

    }
    @OnClick({R.id.havecar, R.id.nocar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.havecar:
                 startActivity(new Intent(this,GointoCardActivity.class));
                break;
            case R.id.nocar:
                startActivity(new Intent(this, HomeMianActivity.class));
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true;
                showMessage("再按一次退出程序");
                // Example: a back press at t=0 sets isExit and schedules the reset for t=2000 ms.
                // Pressing back again at t=1500 quits, while pressing at t=2500 only shows the
                // prompt again.
                mHandler.sendEmptyMessageDelayed(0, 2000);
            } else {
                execQuitSystem(0);
            }
            // Returning false without calling super means the default back handling never runs on
            // this screen.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void execQuitSystem(Integer type) {
        try {
            // 关闭app管理的所有activity对象
            for (Activity activity : MyApplication.getInstance().activityList) {
                activity.finish();
            }
            System.exit(0);// 退出整个程序
        } catch (Exception e) {
            // Any exception from the finish loop or System.exit is printed and swallowed, leaving
            // the app running.
            e.printStackTrace();
        }
    }

}
