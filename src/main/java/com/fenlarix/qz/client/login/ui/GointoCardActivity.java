/*
 * Screen for entering an ID card number or unified social credit code and binding it to the
 * account. Clicking sub rejects an empty field, otherwise it passes the text to
 * LoginPresenter.subcardno. On success bindSuccess shows a message and opens the home screen; on
 * failure findFail shows the server message. tiaoguo skips binding by opening the home screen and
 * finishing this one. Back uses the same double-press exit as GointoActivity, working on the same
 * application-wide activity list.
 */
package com.fenlarix.qz.client.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.home.ui.HomeMianActivity;
import com.fenlarix.qz.client.login.model.ArticleData;
import com.fenlarix.qz.client.login.model.CommCode;
import com.fenlarix.qz.client.login.model.UserModel;
import com.fenlarix.qz.client.login.model.VersionEntity;
import com.fenlarix.qz.client.login.presenter.LoginPresenter;
import com.fenlarix.qz.client.login.view.LoginView;
import com.ixsaro.base.activity.BaseActivity;

import java.util.List;

public class GointoCardActivity extends BaseActivity implements LoginView {

    @InjectView(R.id.cardno)
    EditText cardno;
    @InjectView(R.id.sub)
    TextView sub;
    @InjectView(R.id.tiaoguo)
    TextView tiaoguo;
    /**
     * True only between a first back press and the handler's reset 2000 ms later.
     */
    boolean isExit = false;
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };
    LoginPresenter loginpresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gotocard);
        ButterKnife.inject(this);
        MyApplication.getInstance().activityList.add(this);
        loginpresenter = new LoginPresenter(this);
        // setFlags replaces every paint flag with underline alone, which is why antialiasing has
        // to be switched back on in the next step.
        tiaoguo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tiaoguo.getPaint().setAntiAlias(true);//抗锯齿
    }


    @OnClick({R.id.sub, R.id.tiaoguo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sub:
                // Only an exact empty string is rejected; whitespace or a malformed number is sent
                // unchanged and left to the server to judge.
                if (cardno.getText().toString().equals("")) {
                    showMessage("请先输入身份证号或者统一社会信用代码");
                } else {
                    loginpresenter.subcardno(cardno.getText().toString());
                }

                break;
            case R.id.tiaoguo:
                startActivity(new Intent(this, HomeMianActivity.class));
                // Finishing after starting the home screen keeps back from returning here. The
                // bind-success path does not finish this activity.
                finish();
                break;
        }
    }


    @Override
    public void loginSucc(UserModel loginBean) {

    }

    @Override
    public void loginFail(String msg) {

    }

    @Override
    public void WxloginFail(String msg) {

    }

    @Override
    public void RegisterSucc(UserModel modle) {

    }

    @Override
    public void findFail(String msg) {
        // For subcardno this is the only failure path, so it is where the server's message becomes
        // visible.
        showMessage(msg);
    }

    @Override
    public void startTime() {

    }

    @Override
    public void bindSuccess(Integer status) {
        // The status value is not read, so every success shows the same text. This activity stays
        // open under the home screen.
        showMessage("绑定成功");
        startActivity(new Intent(GointoCardActivity.this, HomeMianActivity.class));

    }

    @Override
    public void getStatus(int status) {

    }

    @Override
    public void updatePassSuccess(String s) {

    }

    @Override
    public void getXieyi(ArticleData articleData) {

    }

    @Override
    public void getVersion(VersionEntity versionEntity) {

    }

    @Override
    public void getIdentify(List<CommCode> content) {

    }

    @Override
    public void getUserInfo(UserModel loginBean) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true;
                showMessage("再按一次退出程序");
                // Same timing as GointoActivity: a second back press within 2000 ms quits, and a
                // later press starts a new window.
                mHandler.sendEmptyMessageDelayed(0, 2000);
            } else {
                execQuitSystem(0);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishes every activity registered in MyApplication's list, including those opened from
     * other screens, then ends the process; exceptions are printed and swallowed.
     */
    public void execQuitSystem(Integer type) {
        try {
            // 关闭app管理的所有activity对象
            for (Activity activity : MyApplication.getInstance().activityList) {
                activity.finish();
            }
            System.exit(0);// 退出整个程序
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
