/*
 * Shows the signed-in user's profile screen and turns its taps into navigation, a phone call or
 * logout. onCreateView inflates the layout, binds the views and creates a MePresenter that gets
 * this fragment as its MeView. On each resume, onResume fills the name, points and avatar from
 * MyApplication.user and asks the presenter for user info, the unread count and the score. Results
 * come back through the MeView callbacks, which update the badge, points text or coupon dot, place
 * a call, or after logout finish every activity on BaseActivity.activityStack and open the login
 * screen. Progress and message callbacks map to a static progress dialog and toasts, and many
 * other MeView callbacks are left empty.
 */
package com.fenlarix.qz.client.home.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.intellikeeper.ui.ReturnMoneyListActivity;
import com.fenlarix.qz.client.intellikeeper.ui.WebActivity;
import com.fenlarix.qz.client.login.model.UserModel;
import com.fenlarix.qz.client.login.ui.Login2Activity;
import com.fenlarix.qz.client.me.entity.ArticleGoodsEntity;
import com.fenlarix.qz.client.me.entity.CodeEntity;
import com.fenlarix.qz.client.me.entity.CollectEntity;
import com.fenlarix.qz.client.me.entity.CollectTypeEntity;
import com.fenlarix.qz.client.me.entity.HelpBookEntity;
import com.fenlarix.qz.client.me.entity.MsgEntity;
import com.fenlarix.qz.client.me.entity.SugTypeEntity;
import com.fenlarix.qz.client.me.presenter.MePresenter;
import com.fenlarix.qz.client.me.ui.AccountActivity;
import com.fenlarix.qz.client.me.ui.HelpBookActivity;
import com.fenlarix.qz.client.me.ui.MyCollectActivity;
import com.fenlarix.qz.client.me.ui.MyMessageActivity;
import com.fenlarix.qz.client.me.ui.MyPointActivity;
import com.fenlarix.qz.client.me.ui.SuggestActivity;
import com.fenlarix.qz.client.me.ui.UserInfoActivity;
import com.fenlarix.qz.client.me.view.BadgeView;
import com.fenlarix.qz.client.me.view.MeView;
import com.zaltemex.constant.SystemConfig;
import com.ixsaro.base.activity.BaseActivity;
import com.jruilibrary.widget.CircleImageView;
import com.jruilibrary.widget.IOSAlertDialog;
import com.jruilibrary.widget.MyProgressDialog;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.List;

public class MeFragment extends Fragment implements MeView {


	/**
	 * Fields marked InjectView are filled by ButterKnife.inject in onCreateView and nulled in
	 * onDestroyView, so they are usable only between those two calls.
	 */
	@InjectView(R.id.headimg)
	CircleImageView headimg;

	@InjectView(R.id.name)
	TextView name;
	/**
	 * Written twice per resume: first from the cached user in onResume, then again by getScore.
	 */
	@InjectView(R.id.myscore)
	TextView myscore;

	/**
	 * Shown or hidden by getIsReadCoupon.
	 */
	@InjectView(R.id.noreadIcon)
	ImageView noreadIcon;
	@InjectView(R.id.agreementLin)
	LinearLayout agreementLin;
	@InjectView(R.id.planLin)
	LinearLayout planLin;
	@InjectView(R.id.telLin)
	LinearLayout telLin;
	@InjectView(R.id.collectLin)
	LinearLayout collectLin;
	@InjectView(R.id.userinfoLin)
	LinearLayout userinfoLin;
	@InjectView(R.id.safeLin)
	LinearLayout safeLin;
	@InjectView(R.id.feedbackLin)
	LinearLayout feedbackLin;
	@InjectView(R.id.msgLin)
	LinearLayout msgLin;
	@InjectView(R.id.helpLin)
	LinearLayout helpLin;
	@InjectView(R.id.exitLin)
	LinearLayout exitLin;
	@InjectView(R.id.bar)
	TemplateTitleBar bar;

	/**
	 * Shows the unread message count passed to getMsgUnReadNum.
	 */
	@InjectView(R.id.bageView1)
	BadgeView bageView1;
	@InjectView(R.id.activity_main)
	LinearLayout activityMain;
	/**
	 * Created in onCreateView with this fragment as its view, and used by onResume, onClick and
	 * the logout dialog.
	 */
	MePresenter mePresenter;
	/**
	 * Copied from MyApplication.user on each onResume, and left unchanged when MyApplication.user
	 * is null.
	 */
	UserModel user;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflating with a null parent means the layout_ attributes on the root are not applied
		// from container, and the returned view is attached by the fragment machinery.
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_me_new, null);
		ButterKnife.inject(this, view);
		// The presenter is created after injection, so the views are already bound whenever it
		// calls back into this fragment.
		mePresenter = new MePresenter(this);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// When no user is cached, nothing is loaded or requested, and the views keep whatever they
		// showed before.
		if (!(MyApplication.user == null)) {
			user = MyApplication.user;
			name.setText(user.getMbrRealName());
			myscore.setText(user.getAvailPoints() + "积分");
			mePresenter.getUserInfo();
			// An avatar path starting with http is loaded as it is; anything else is taken as
			// relative to the server's upload folder. For example, a stored photo.jpg becomes
			// getFullUrl() plus /upload/photo.jpg. In both cases a failed load shows head_moren.
			if (user.getImgUrl()!=null&&user.getImgUrl().startsWith("http")) {
				Glide.with(this)
						.load(user.getImgUrl())
						.error(R.drawable.head_moren)
						.into(headimg);
			} else {
				String headimgUrl = SystemConfig.getFullUrl() + "/upload/" + user.getImgUrl();
				Glide.with(this)
						.load(headimgUrl)
						.error(R.drawable.head_moren)
						.into(headimg);
			}

			// Both requests run on every resume, so the badge and points are fetched again each
			// time the screen comes back.
			mePresenter.getMsgNoReadNum();
			mePresenter.getScore();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the view fields bound in onCreateView, and a new view gets fresh bindings the
		// next time onCreateView runs.
		ButterKnife.reset(this);
	}

	@OnClick({R.id.headimg, R.id.myscore, R.id.agreementLin, R.id.planLin, R.id.telLin, R.id.collectLin, R.id.userinfoLin, R.id.safeLin, R.id.feedbackLin, R.id.msgLin, R.id.helpLin, R.id.exitLin,R.id.meCouponLin})
	public void onClick(View view) {
		// Dispatches by view id. headimg and userinfoLin open the same UserInfoActivity, and
		// telLin asks the presenter instead of dialing here, since dialing happens in
		// getTel(String).
		switch (view.getId()) {
			case R.id.headimg:    //个人资料
				startActivity(new Intent(getActivity(), UserInfoActivity.class));
				break;
			case R.id.myscore:   //我的积分
				startActivity(new Intent(getActivity(), MyPointActivity.class));
				break;
			case R.id.agreementLin:     //电子合同
				Intent intent1 = new Intent(getActivity(), WebActivity.class);
				// The contract page address is passed under the url extra, the same key the coupon
				// case uses with a URL built from the server base.
				intent1.putExtra("url", MyApplication.getContractUrl());
				startActivity(intent1);
				break;
			case R.id.planLin:    //还款计划
				startActivity(new Intent(getActivity(), ReturnMoneyListActivity.class));
				break;
			case R.id.telLin:    //客服电话
				mePresenter.getTel();
				break;
			case R.id.collectLin:    //我的收藏
				startActivity(new Intent(getActivity(), MyCollectActivity.class));
				break;
			case R.id.userinfoLin:   //个人信息
				startActivity(new Intent(getActivity(), UserInfoActivity.class));
				break;
			case R.id.safeLin:    //账户信息
				startActivity(new Intent(getActivity(), AccountActivity.class));
				break;
			case R.id.feedbackLin:    //意见反馈
				startActivity(new Intent(getActivity(), SuggestActivity.class));
				break;
			case R.id.msgLin:    //系统消息
				startActivity(new Intent(getActivity(), MyMessageActivity.class));
				break;
			case R.id.helpLin:    //帮助中心
				startActivity(new Intent(getActivity(), HelpBookActivity.class));
				break;
			case R.id.exitLin:    //退出登录
				// Logout runs only from the positive button, and the cancel button is given no
				// listener of its own.
				showAlertDialog("提示",  "确定退出当前账号吗?",  "确定", new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						mePresenter.exitLogin();
					}
				}, "取消", null);
				break;
			case R.id.meCouponLin:    //优惠券
				Intent intent2 = new Intent(getActivity(), WebActivity.class);
				intent2.putExtra("url", SystemConfig.getFullUrl() + "/a/user/user_cash_coupon.html");
				startActivity(intent2);
				break;
		}
	}

	public void showAlertDialog(String title, String content, String occureButtonText, View.OnClickListener positiveButtonListener, String cancleButtonText, View.OnClickListener negativeButtonListener) {
		// Builds the title, message and positive button in one chain. The negative button is added
		// only when its text is non-empty, so null or empty text gives a single-button dialog.
		IOSAlertDialog builder = new IOSAlertDialog(getActivity()).builder().setTitle(title).setMsg(content).setPositiveButton(occureButtonText, positiveButtonListener);
		if (!TextUtils.isEmpty(cancleButtonText))
			builder.setNegativeButton(cancleButtonText, negativeButtonListener);
		builder.show();
	}


	// 退出时销毁所有activity
	public void finishAllActivity() {
		// The size is read once before the loop and null entries are skipped. The shared static
		// stack is cleared afterwards so it holds no finished activities.
		int size = BaseActivity.activityStack.size();
		for (int i = 0; i < size; i++) {
			if (BaseActivity.activityStack.get(i) != null) {
			    BaseActivity.activityStack.get(i).finish();    //销毁单个activity
			}
		}
		BaseActivity.activityStack.clear();
	}

	/**
	 * 退出登录成功，返回登录页
	 */
	@Override
	public void editUserSuccess() {
		// Runs after a successful logout: every tracked activity is finished first, then the login
		// screen is started.
		finishAllActivity();
		startActivity(new Intent(getActivity(), Login2Activity.class));
	}

	/**
	 * 供ui显示拨号的获取tel
	 */
	@Override
	public void getTel(String tel) {
		// If CALL_PHONE is missing, the user is asked for it. The answer arrives asynchronously,
		// so the second check passes only when the permission was already held, and a tap that
		// triggers the request places no call.
		if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 0);
		}
		if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
			//开启系统拨号器
			Intent intent = new Intent(Intent.ACTION_CALL);
			intent.setData(Uri.parse("tel:" + tel));
			// ACTION_CALL dials the number directly instead of opening the dialer with it filled
			// in.
			startActivityForResult(intent, 20);
		}
	}

	/**
	 * 供ui显示的获取的信息已读未读
	 */
	@Override
	public void getMsgUnReadNum(Integer count) {
		bageView1.setBadgeCount(count);
	}

	/**
	 * 供ui显示的获取的优惠券是否已读
	 */
	@Override
	public void getIsReadCoupon(int count) {
		// Any positive count shows the dot, for example 2. Zero or a negative count hides it with
		// INVISIBLE, which keeps its space in the layout.
		if (count > 0) {
			noreadIcon.setVisibility(View.VISIBLE);
		} else {
			noreadIcon.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 供ui显示的获取的积分
	 */
	@Override
	public void getScore(Integer score) {
		// Replaces the cached points that onResume showed with the value delivered here.
		myscore.setText(score + "积分");
	}


	/**
	 * Present向ui显示的显示加载框
	 */
	@Override
	public void showProgress(String msg) {
		showProgressDialog(msg);
	}

	/**
	 * Present向ui显示的关闭加载框
	 */
	@Override
	public void closeProgress() {
		closeProgressDialog();
	}

	/**
	 * 供ui显示Toast的消息提示
	 *
	 * @param msg
	 * @param duration
	 */
	public void setToastMessage(String msg, int duration) {
		// Null or empty messages are dropped entirely, with no toast and no closing of the dialog.
		if (!TextUtils.isEmpty(msg)) {
			Toast.makeText(getActivity(), msg, duration).show();
			closeProgressDialog();
		}
	}

	/**
	 * Present向ui显示的消息提示
	 */
	@Override
	public void showMessage(String msg) {
		// Closing first makes the dialog go away even when msg is empty and setToastMessage does
		// nothing.
		closeProgressDialog();
		setToastMessage(msg, Toast.LENGTH_SHORT);
	}

	/**
	 * 显示加载框
	 *
	 * @param message
	 */
	public void showProgressDialog(String message) {
		// This overload always passes cancelable as true.
		showProgressDialog(message, true);
	}

	/**
	 * 关闭加载框
	 */
	public void closeProgressDialog() {
		// Takes no dialog reference and relies on MyProgressDialog's static show and dismiss pair.
		MyProgressDialog.dismiss();
	}

	/**
	 * 显示加载框
	 *
	 * @param message
	 * @param cancelable
	 */
	public void showProgressDialog(String message, boolean cancelable) {
		// Null or empty text falls back to the func_load_ing string resource.
		if (TextUtils.isEmpty(message)) {
			message = getString(R.string.func_load_ing);
		}
		MyProgressDialog.show(getActivity(), message, cancelable);
	}

	/**
	 * 获取帮助列表
	 *
	 * @param items
	 */
	@Override
	public void getHelpList(HelpBookEntity items) {

	}


	/**
	 * 获取反馈建议类型
	 *
	 * @param items
	 */
	@Override
	public void getSugType(List<SugTypeEntity> items) {

	}

	/**
	 * Like getHelpList and getSugType above, this and the MeView callbacks below have empty
	 * bodies, so anything delivered to them is ignored on this screen.
	 */
	@Override
	public void SubSuggestSuccess(ArticleGoodsEntity items) {

	}


	@Override
	public void getCollectType(List<CollectTypeEntity> items) {

	}


	@Override
	public void getArticleDetail(CollectEntity items) {

	}


	@Override
	public void getCodeList(List<CodeEntity> items) {

	}


	/**
	 * 获取收藏列表
	 *
	 * @param items
	 */
	@Override
	public void getCollectList(List<CollectEntity> items) {

	}


	@Override
	public void articleGood(ArticleGoodsEntity items) {

	}

	/**
	 * 信息详情
	 *
	 * @param items
	 */
	@Override
	public void getDetails(Object items) {

	}


	/**
	 * 信息详情
	 *
	 * @param items
	 */
	@Override
	public void getMsgDetail(MsgEntity items) {

	}


	/**
	 * 返回
	 *
	 * @param data
	 */
	@Override
	public void backAction(Object data) {

	}


}
