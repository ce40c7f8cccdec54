/*
 * Runs the first step of password recovery: the user enters a phone number, requests a
 * verification code and submits it. Button taps go through onViewClicked to LoginPresenter, which
 * holds this activity as its LoginView. Of the view callbacks, only startTime and getStatus act
 * here. startTime runs a 60-second countdown on a background thread that posts each remaining
 * second to mHandler, which updates the time label on the main thread. getStatus moves on to
 * ForgetPwdActivity with the entered number, and onDestroy clears runHandler so the countdown
 * thread stops.
 */
package com.fenlarix.qz.client.me.ui;

import android.content.Intent;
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

public class ForgetPwdVerifyActivity extends BaseActivity implements LoginView{

    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    @InjectView(R.id.phoneText)
    EditText phoneText;
    @InjectView(R.id.code)
    EditText code;
    @InjectView(R.id.time)
    TextView time;
    @InjectView(R.id.subBtn)
    TextView subBtn;
    @InjectView(R.id.theForm)
    LinearLayout theForm;
    LoginPresenter loginPresenter;
    UserModel user;

    /**
     * The countdown thread reads this before each tick. Setting it false in onDestroy ends the
     * loop within about one second.
     */
    private boolean runHandler = true;
    /**
     * Guards startTime: it is false while a countdown runs, so a second call starts no extra
     * thread. mHandler sets it back to true when the count reaches 0.
     */
    private boolean isClicks = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd_verify);
        ButterKnife.inject(this);
        commHiddenKeyboard();

        loginPresenter = new LoginPresenter(this);
        // user keeps its default null when MyApplication holds no user.
        if (MyApplication.user != null) {
            user = MyApplication.user;
        }
    }

    @OnClick({R.id.time, R.id.subBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.time:
                if (!phoneText.getText().toString().equals("")) {
                    // A countdown label such as "42s" lacks this substring, while the text
                    // mHandler sets at 0 contains it. So while numbers are showing, a tap only
                    // shows a wait message and sends no request.
                    if (time.getText().toString().contains("获取"))
                        loginPresenter.sendMsgPhone(phoneText.getText().toString());
                    else
                        showMessage("请稍后再试");
                } else {
                    showMessage("请填写手机号");
                }
                break;
            case R.id.subBtn:
                // The code is checked before the phone, so with both fields empty the user is
                // asked for the code.
                if (code.getText().toString().equals(""))
                    showMessage("请填写验证码");
                else if(phoneText.getText().toString().equals(""))
                    showMessage("请填写手机号");
                else {
                    loginPresenter.verifyPhone(phoneText.getText().toString(),code.getText().toString());
                }
                break;
        }
    }

    public void commHiddenKeyboard() {
        // Giving the form container focus in touch mode keeps focus off the EditTexts when the
        // screen opens, so the keyboard is not raised on entry.
        findViewById(R.id.theForm).setFocusable(true);
        findViewById(R.id.theForm).setFocusableInTouchMode(true);
        findViewById(R.id.theForm).requestFocus();
    }

    @Override
    public void loginSucc(UserModel userInfo) {

    }

    @Override
    public void RegisterSucc(UserModel userInfo) {

    }

    @Override
    public void loginFail(String msg) {

    }

    Handler mHandler = new Handler() {
        // The handler is built with the activity on the main thread and handles messages there,
        // which lets it change the time view that the background thread must not touch.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what carries the seconds left. Values 60 down to 1 show as "60s" to "1s", and 0
            // restores the label and allows a new countdown.
            if(msg.what>0){
                time.setText(msg.what + "s");
            } else{
                time.setText("重新获取");
                isClicks = true;
            }
        }
    };

    @Override
    public void startTime() {
        if (isClicks) {
            isClicks = false;
            new Thread() {

                public void run() {

                    // Sends 61 messages, from 60 down to 0, one second apart, so the label resets
                    // about 60 s after the first tick. If runHandler turns false first, the loop
                    // breaks before 0 is sent.
                    for (int i = 60; i >= 0; i--) {
                        if (!runHandler) break;
                        try {
                            // Message.obtain reuses a pooled message instead of allocating a new
                            // one for each tick.
                            Message msg = Message.obtain();
                            msg.what = i;
                            mHandler.sendMessage(msg);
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
    public void getStatus(int data) {
        showMessage("验证成功");
        Intent intent = new Intent(this, ForgetPwdActivity.class);
        // The next screen receives the phone number under the "mobile" extra, and finish removes
        // this step from the back stack.
        intent.putExtra("mobile", phoneText.getText().toString());
        startActivity(intent);
        finish();
    }

    @Override
    public void WxloginFail(String msg) {

    }

    @Override
    public void updatePassSuccess(String msg) {

    }

    @Override
    public void getIdentify(List<CommCode> data) {

    }

    @Override
    public void getVersion(VersionEntity data) {

    }

    @Override
    public void getUserInfo(UserModel data) {

    }

    @Override
    public void getXieyi(ArticleData data) {

    }

    @Override
    public void bindSuccess(Integer data) {

    }

    @Override
    public void findFail(String msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics page timer. onPause ends the page under the same name, so the two
        // strings must match.
        StatService.onPageStart(this, "忘记密码");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "忘记密码");
    }

    @Override
    protected void onDestroy() {
        runHandler = false;
        super.onDestroy();
    }
}
