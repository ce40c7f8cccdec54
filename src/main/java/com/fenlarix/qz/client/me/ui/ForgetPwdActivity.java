/*
 * Sets a new password for the mobile number passed in the launching intent, without asking for the
 * old password. The user types the new password twice; onViewClicked checks both values and calls
 * LoginPresenter.resetPwd with the mobile number and the new password. Completion arrives through
 * getStatus or RegisterSucc, each of which shows a message and finishes the activity, while the
 * other LoginView callbacks are empty. StatService page timing covers the time between onResume
 * and onPause.
 */
package com.fenlarix.qz.client.me.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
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

public class ForgetPwdActivity extends BaseActivity implements LoginView {


	@InjectView(R.id.bar)
	TemplateTitleBar bar;
	@InjectView(R.id.pwd)
	EditText pwd;
	@InjectView(R.id.confirmpwd)
	EditText confirmpwd;
	@InjectView(R.id.subBtn)
	TextView subBtn;
	@InjectView(R.id.theForm)
	LinearLayout theForm;

	/**
	 * Taken from the intent's "mobile" extra. It is null when the extra is absent, and it is
	 * passed to resetPwd as it is.
	 */
	String mobile;
	LoginPresenter loginPresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgetpwd);
		ButterKnife.inject(this);
		commHiddenKeyboard();
		loginPresenter = new LoginPresenter(this);
		mobile = getIntent().getStringExtra("mobile");
	}

	@OnClick({R.id.subBtn})
	public void onViewClicked(View view) {

		switch (view.getId()) {
			case R.id.subBtn:
				String pwds = pwd.getText().toString();
				String confirmpwds = confirmpwd.getText().toString();
				// Checks stop at the first failure: new empty, repeat empty, then a mismatch. For
				// example, "123" and "124" shows only the mismatch message, and nothing is sent.
				if (pwds.equals("")) {
					showMessage("新密码必填");
				} else if (confirmpwds.equals("")) {
					showMessage("重复密码必填");

				} else if (!pwds.equals(confirmpwds)) {
					showMessage("两次输入密码不一致");

				} else {
					loginPresenter.resetPwd(mobile, pwds);
				}
				break;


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
	 * Gives the form container focus so that neither password field is focused on entry.
	 */
	public void commHiddenKeyboard() {
		findViewById(R.id.theForm).setFocusable(true);
		findViewById(R.id.theForm).setFocusableInTouchMode(true);
		findViewById(R.id.theForm).requestFocus();
	}

	@Override
	public void getStatus(int status) {
		showMessage("重置成功");
		finish();
	}

	@Override
	public void RegisterSucc(UserModel model) {
		showMessage("提交成功");
		finish();

	}

	@Override
	public void startTime() {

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
		// Page timing is started here and ended in onPause under the same name, so the two names
		// must match.
		StatService.onPageStart(this,"忘记密码");
	}
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this,"忘记密码");
	}

}
