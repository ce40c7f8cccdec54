/*
 * Binds a new phone number by SMS code. Tapping the time label asks LoginPresenter to send a code;
 * the startTime callback then runs a 30-second countdown on a background thread. The thread posts
 * each second to a main-thread Handler, which updates the label. Submitting sends the number and
 * code to verifyPhone; getStatus then triggers changePhone. A success callback shows a message and
 * closes the screen. Most other LoginView callbacks are left empty.
 */
package com.fenlarix.qz.client.me.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.login.model.ArticleData;
import com.fenlarix.qz.client.login.model.CommCode;
import com.fenlarix.qz.client.login.model.UserModel;
import com.fenlarix.qz.client.login.model.VersionEntity;
import com.fenlarix.qz.client.login.presenter.LoginPresenter;
import com.fenlarix.qz.client.login.view.LoginView;
import com.ixsaro.base.activity.BaseActivity;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.List;

/**
 * 绑定新手机号
 */
public class ChangePhoneActivity extends BaseActivity implements LoginView {
    LoginPresenter loginPresenter;
    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    @InjectView(R.id.code)
    EditText code;
    @InjectView(R.id.time)
    TextView time;
    @InjectView(R.id.subBtn)
    TextView subBtn;
    @InjectView(R.id.theForm)
    LinearLayout theForm;
    @InjectView(R.id.newphone)
    EditText newphone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changephone2);
        ButterKnife.inject(this);
        commHiddenKeyboard();
        loginPresenter = new LoginPresenter(this);
        // user stays null if no one is logged in. The send-code branch then always answers
        // "请稍后再试".
        if (MyApplication.user != null) {
            user = MyApplication.user;
        }
    }

    /**
     * Cleared in onDestroy so the countdown thread stops at its next loop check.
     */
    private boolean runHandler = true;
    /**
     * Guards against a second countdown: it is false while one runs and set true again only when
     * the count reaches 0.
     */
    private boolean isClicks = true;
    UserModel user;
    /**
     * Created during field initialisation on the main thread, so handleMessage runs there and can
     * touch the label safely.
     */
    Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A value like 12 shows as "12s". At 0 the label reads "重新获取", which contains "获取" and
            // so lets onViewClicked send again.
            if (msg.what > 0) {
                time.setText(msg.what + "s");
            } else {
                time.setText("重新获取");
                isClicks = true;
            }
        }
    };

    @OnClick({R.id.subBtn, R.id.time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.time:// 获取短信验证码
                if (newphone.getText().toString().equals("")) {
                    showMessage("请填写新手机号");
                    return;
                }
                // While counting down, the label shows "Ns", which lacks "获取". So a new code can
                // be requested only when the label holds text containing it, for example after the
                // reset at zero.
                if (user != null && time.getText().toString().contains("获取")) {
                    loginPresenter.sendMsgChangePhone(newphone.getText().toString());
                } else {
                    showMessage("请稍后再试");
                }
                break;
            case R.id.subBtn:// 提交验证码，绑定成功
                if (newphone.getText().toString().equals("")) {
                    showMessage("请填写新手机号");
                    return;
                }
                if (code.getText().toString().equals("")) {
                    showMessage("请填写短信验证码");
                    return;
                }

                // Both fields are checked only for being empty; their format is not validated
                // here.
                loginPresenter.verifyPhone(newphone.getText().toString(), code.getText().toString());
                break;
        }
    }



    @Override
    public void loginSucc(UserModel user) {

    }

    @Override
    public void WxloginFail(String msg) {

    }

    @Override
    public void loginFail(String msg) {

    }

    @Override
    public void findFail(String msg) {

    }

    @Override
    public void RegisterSucc(UserModel user) {
        showMessage("提交成功");
        finish();
    }

    @Override
    public void getIdentify(List<CommCode> commCodes) {

    }



    @Override
    public void bindSuccess(Integer id) {


    }

    @Override
    public void getUserInfo(UserModel user) {

    }

    @Override
    public void getVersion(VersionEntity versionEntity) {

    }
    @Override
    public void getXieyi(ArticleData data) {

    }


    /**
     * Gives the form container focus so neither EditText starts focused when the screen opens.
     */
    public void commHiddenKeyboard() {
        findViewById(R.id.theForm).setFocusable(true);
        findViewById(R.id.theForm).setFocusableInTouchMode(true);
        findViewById(R.id.theForm).requestFocus();
    }

    @Override
    public void updatePassSuccess(String token) {
        showMessage("修改成功");
        finish();
    }
  @Override
        public void startTime() {
            // A repeated startTime call while a countdown runs does nothing, so only one thread
            // ever updates the label.
            if (isClicks) {
                isClicks = false;//等30秒以后才能获取
                new Thread() {
                    @Override
                    public void run() {
                        // Counts 30 down to 0 inclusive, which is 31 messages about one second
                        // apart. It stops early once runHandler turns false.
                        for (int seconds = 30; seconds >= 0 && runHandler; seconds--) {
                            try {
                                Message message = Message.obtain();
                                message.what = seconds;
                                mHandler.sendMessage(message);
                                sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }.start();
            }
    }
    @Override
    public void getStatus(int status) {
        // The status value is not inspected: every call proceeds to changePhone with the current
        // text of the new-phone field.
        loginPresenter.changePhone(newphone.getText().toString());
    }
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(ChangePhoneActivity.this, "修改手机号");//百度统计

    }
    @Override
    protected void onPause() {
        super.onPause();

        StatService.onPageEnd(ChangePhoneActivity.this, "修改手机号");//百度统计
    }
    @Override
    protected void onDestroy() {
        // Set before super.onDestroy so a running countdown leaves its loop at the next check
        // instead of posting to a destroyed screen.
        runHandler = false;
        super.onDestroy();
    }
}
