/*
 * Verifies the logged-in user's current phone number with an SMS code before opening
 * ChangePhoneActivity. onCreate binds the views and asks LoginPresenter to send a code to the
 * stored user's mobile. The LoginView callback startTime runs a 60-second countdown on a worker
 * thread, which posts each remaining second to mHandler; mHandler updates the time label on the
 * main thread. isClicks stops a second countdown from starting while one runs, and onDestroy
 * clears runHandler to end the loop. The LoginView callback getStatus reports verification and
 * moves on to the phone-change screen.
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

public class ChangePhoneVerifyActivity extends BaseActivity implements LoginView {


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

	LoginPresenter loginPresenter;
	UserModel user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changephone1);
		ButterKnife.inject(this);
		commHiddenKeyboard();
		loginPresenter = new LoginPresenter(this);
		// Precondition: a logged-in user, because user.getMobile() is called below without
		// checking for null.
		if (MyApplication.user != null) {
			user = MyApplication.user;
		}
		loginPresenter.sendMsgPhone(user.getMobile());
	}

	@OnClick({R.id.time, R.id.subBtn})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.time:
				// A resend is allowed only while the label holds text containing 获取, such as the
				// 重新获取 shown when the count reaches 0. While it shows a seconds count such as
				// "42s", the user is asked to try later.
				if (user != null && time.getText().toString().contains("获取")) {
					loginPresenter.sendMsgPhone(user.getMobile());
				} else {
					showMessage("请稍后再试");
				}
				break;
			case R.id.subBtn:
				// An empty code is rejected locally; any non-empty text goes to verifyPhone
				// together with the stored mobile.
				if (code.getText().toString().equals("")) {
					showMessage("请填写验证码");
				} else {
					loginPresenter.verifyPhone(user.getMobile(), code.getText().toString());
				}
				break;
		}
	}

	public void commHiddenKeyboard() {
		findViewById(R.id.theForm).setFocusable(true);
		findViewById(R.id.theForm).setFocusableInTouchMode(true);
		findViewById(R.id.theForm).requestFocus();
	}

	/**
	 * True when no countdown is running. startTime clears it, and mHandler sets it again on the
	 * message with value 0.
	 */
	private boolean isClicks = true;

	/**
	 * Read once per second by the countdown thread; onDestroy clears it so the loop exits.
	 */
	private boolean runHandler = true;

	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// msg.what carries the seconds left: 60 shows "60s", 1 shows "1s", and 0 shows the
			// resend text and allows another countdown.
			if (msg.what > 0) {
				time.setText(msg.what + "s");
			} else {
				time.setText("重新获取");
				isClicks = true;
			}
		}
	};

	@Override
	public void startTime() {


		if (isClicks) {
			isClicks = false;

			// Counts down 60 seconds, one message per second, until the code can be requested again
			new Thread() {
				public void run() {

					// Sends 61 messages, from 60 down to 0, one second apart, so the resend text
					// appears about 60 seconds after the start.
					for (int i = 60; i >= 0; i--) {
						// Checked before each message, so the thread stops within about a second
						// after onDestroy.
						if (!runHandler) {
							break;
						} else
							try {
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
	public void loginFail(String message) {

	}

	@Override
	public void loginSucc(UserModel model) {

	}

	@Override
	public void updatePassSuccess(String data) {

	}

	/**
	 * The status value is not inspected; any call is treated as a successful verification.
	 */
	@Override
	public void getStatus(int status) {
		showMessage("验证成功");
		startActivity(new Intent(ChangePhoneVerifyActivity.this,ChangePhoneActivity.class));
		finish();
	}


	@Override
	public void RegisterSucc(UserModel model) {

	}

	@Override
	public void getIdentify(List<CommCode> list) {

	}


	@Override
	public void WxloginFail(String message) {

	}

	@Override
	public void bindSuccess(Integer data) {

	}

	@Override
	public void getXieyi(ArticleData articleData) {

	}

	@Override
	public void findFail(String message) {

	}

	@Override
	public void getUserInfo(UserModel model) {

	}

	@Override
	public void getVersion(VersionEntity entity) {

	}
	@Override
	protected void onResume() {
		super.onResume();
		// Starts page timing under this name; onPause ends it under the same name, so the two must
		// stay matched.
		StatService.onPageStart(this,"修改手机号");
	}
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this,"修改手机号");
	}
	@Override
	protected void onDestroy() {
		// Stops the countdown thread before the activity is destroyed, so it posts no further
		// label updates.
		runHandler = false;
		super.onDestroy();
	}

}
