package com.fenlarix.qz.client.login.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.home.ui.HomeMianActivity;
import com.fenlarix.qz.client.login.model.ArticleData;
import com.fenlarix.qz.client.login.model.CommCode;
import com.fenlarix.qz.client.login.model.TabEntity;
import com.fenlarix.qz.client.login.model.UserModel;
import com.fenlarix.qz.client.login.model.VersionEntity;
import com.fenlarix.qz.client.login.presenter.LoginPresenter;
import com.fenlarix.qz.client.login.view.LoginView;
import com.fenlarix.qz.client.me.dialog.IdentifyDialog;
import com.fenlarix.qz.client.me.dialog.OnIdentifyDialogListener;
import com.fenlarix.qz.client.me.ui.ForgetPwdVerifyActivity;
import com.zaltemex.cache.OwnCache;
import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.constant.SystemConfig;
import com.ixsaro.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 登录界面
 */
public class Login2Activity extends BaseActivity implements LoginView {

    @InjectView(R.id.slideLayout)
    CommonTabLayout slideLayout;
    @InjectView(R.id.account)
    EditText account;

    @InjectView(R.id.delete)
    ImageView delete;
    @InjectView(R.id.passWord)
    EditText passWord;
    @InjectView(R.id.login)
    TextView login;
    @InjectView(R.id.forgetPwd)
    TextView forgetPwd;
    @InjectView(R.id.pwdLoginLayout)
    LinearLayout pwdLoginLayout;
    @InjectView(R.id.name)
    EditText name;
    @InjectView(R.id.mobile)
    EditText mobile;
    @InjectView(R.id.code)
    EditText code;
    @InjectView(R.id.getVerifyCode)
    Button getVerifyCode;
    @InjectView(R.id.pwd)
    EditText pwd;
    @InjectView(R.id.confirmpwd)
    EditText confirmpwd;
    @InjectView(R.id.yaoqingcode)
    EditText yaoqingcode;
    @InjectView(R.id.isagree)
    CheckBox isagree;
    @InjectView(R.id.xieyi)
    TextView xieyi;
    @InjectView(R.id.sub_btn)
    Button subBtn;
    @InjectView(R.id.smsLoginLayout)
    LinearLayout smsLoginLayout;
    @InjectView(R.id.imgBanner)
    ImageView imgBanner;
    @InjectView(R.id.identify)
    TextView identify;
    private boolean runHandler = true;
    private boolean isClicks = true;
    boolean isExit = false;
    private String APP_ID = "YOUR_WECHAT_APP_ID";
    LoginPresenter loginPresenter;
    Dialog dialog;
    String nickname;
    String headimgurl;
    private int identifyId=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.activityList.add(this);
        setContentView(R.layout.activity_login2);
        ButterKnife.inject(this);
        JPushInterface.init(getApplicationContext());
        getRootPermissions();
        String[] mTitles = {"登录", "注册"};
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        isagree.setChecked(false);
        slideLayout.setTabData(mTabEntities);
        slideLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        pwdLoginLayout.setVisibility(View.VISIBLE);
                        smsLoginLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        pwdLoginLayout.setVisibility(View.GONE);
                        smsLoginLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        loginPresenter = new LoginPresenter(this);
        xieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        xieyi.getPaint().setAntiAlias(true);
        if (TextUtils.isEmpty(account.getText().toString())) {
            delete.setVisibility(View.GONE);
        } else {
            delete.setVisibility(View.VISIBLE);
        }
        //监听账号编辑框，账号变化时清空密码
        account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(account.getText().toString()))
                    delete.setVisibility(View.GONE);
                else
                    delete.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                passWord.setText("");
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                account.setText("");
                passWord.setText("");
            }
        });
        //获取保存到SharedPreferences的账号和密码字符串
        String tempAccount = SharedPreferencesTool.newInstance().getStringData("account");
        boolean isRemember = SharedPreferencesTool.newInstance().getBooleanData("isRemember");
        String tempPassword = SharedPreferencesTool.newInstance().getStringData("password");
        if (tempAccount != null) {
            account.setText(tempAccount);
            account.setSelection(account.getText().toString().length());
        }
        if (isRemember && tempPassword != null) {
            passWord.setText(tempPassword);
            passWord.setSelection(passWord.getText().toString().length());
        }
    }


    @OnClick({R.id.forgetPwd, R.id.getVerifyCode, R.id.sub_btn, R.id.xieyi, R.id.identify, R.id.login})
    void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.xieyi:
                startActivity(new Intent(Login2Activity.this, AgreementActivity.class));
                break;
            case R.id.forgetPwd:
                startActivity(new Intent(Login2Activity.this, ForgetPwdVerifyActivity.class));
                break;
            case R.id.login:
                if (account.getText().toString().equals("")) {
                    showMessage("手机号不能为空");
                } else if (passWord.getText().toString().equals("")) {
                    showMessage("密码不能为空");
                } else {
                    loginPresenter.login(account.getText().toString(), passWord.getText().toString(), 0);
                }
                break;
            case R.id.identify:
                loginPresenter.getIdentify("CD105");
                break;
            case R.id.sub_btn:
                String userName = name.getText().toString();
                String mob = mobile.getText().toString().trim();
                String pass = pwd.getText().toString().trim();
                String surepass = confirmpwd.getText().toString().trim();
                String validcode = code.getText().toString().trim();
                String invite = yaoqingcode.getText().toString().trim();
                if (pass.equals(surepass)) {
                    if (!isagree.isChecked()) {
                        showMessage("请先勾选《示例平台协议》");
                    } else {
                        loginPresenter.regis(userName, mob, pass, validcode, invite, identifyId);
                    }
                } else {
                    showMessage("两次输入密码不一致，请重新输入");
                }
                break;
            case R.id.getVerifyCode:
                if (TextUtils.isEmpty(mobile.getText().toString())) {
                    showMessage("请输入手机号");
                } else if (isMobile(mobile.getText().toString())) {
                    loginPresenter.sendMsg(mobile.getText().toString());
                } else {
                    showMessage("手机号格式错误");
                }
                break;
        }
    }

    public static boolean isMobile(String mobile) {
        String regex = "^1[3456789][0-9]{9}$";
        return Pattern.matches(regex, mobile);
    }

    @Override
    public void WxloginFail(String msg) {
        showMessage(msg);
    }

    @Override
    public void loginSucc(UserModel data) {
        StatService.onEvent(Login2Activity.this, "loginSuccess", "登录成功");
        loginPresenter.getUserInfo();
    }

    @Override
    public void loginFail(String error) {
        showMessage(error);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "登录界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "登录界面");
    }

    @Override
    protected void onDestroy() {
        runHandler = false;
        super.onDestroy();
    }

    @Override
    public void getUserInfo(UserModel entity) {
        if (entity != null) {
            // 设置百度统计用户信息
            StatService.setUserId(Login2Activity.this, entity.getId() + "");
            entity.setPassword(passWord.getText().toString().trim());
            MyApplication.user = entity;
            if (entity.getId() != 0) {
                MyApplication.user = entity;
            }
            //save user'id and password 到SharedPreferences备份
            SharedPreferencesTool.newInstance().saveData("account", account.getText().toString());
            SharedPreferencesTool.newInstance().saveData("password", passWord.getText().toString());
            loginPresenter.getVersion();
            OwnCache.getInstance().setLoginPage(Login2Activity.class);
        }
    }

    @Override
    public void findFail(String msg) {

    }

    @Override
    public void getVersion(final VersionEntity entity) {
        if (entity != null) {
            String ver = getVerName(Login2Activity.this);
            if (entity.getVersion_name().equals(ver)) {
                startActivity(new Intent(Login2Activity.this, HomeMianActivity.class));
                finish();
            } else {
                showAlertDialog("版本更新:" + entity.getVersion_name(), entity.getVersion_desc(), "现在更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        update("版本更新", SystemConfig.getFullUrl() + "/upload/" + entity.getUrl_name(), entity.getVersion_name(), entity.getFile_size(), false);
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(Login2Activity.this, HomeMianActivity.class));
                        finish();
                    }
                }, false);
            }
        }
    }

    @Override
    public void getStatus(int status) {

    }

    @Override
    public void getIdentify(List<CommCode> list) {
        IdentifyDialog dialog = new IdentifyDialog(this, list,this);
        dialog.show();
        dialog.setOnConfirmDialogListener(new OnIdentifyDialogListener() {
            @Override
            public void confirmDialog(CommCode code) {
                if(code!=null){
                    identifyId=code.getValue();
                    identify.setText(code.getText());
                }
            }
        });
    }

    @Override
    public void getXieyi(ArticleData entity) {

    }

    @Override
    public void RegisterSucc(UserModel user) {
        StatService.onEvent(Login2Activity.this, "registerSuccess", "注册成功");
        showMessage("注册成功");
        if (user != null) {
            user.setPassword(pwd.getText().toString().trim());
            if (user.getId() != 0) {
                MyApplication.user = user;
            }
            //save user'id and password 到SharedPreferences备份
            SharedPreferencesTool.newInstance().saveData("account", mobile.getText().toString().trim());
            SharedPreferencesTool.newInstance().saveData("password", pwd.getText().toString().trim());
            OwnCache.getInstance().setLoginPage(Login2Activity.class);
        }
        startActivity(new Intent(Login2Activity.this, GointoActivity.class));
    }

    @Override
    public void bindSuccess(Integer status) {

    }

    @Override
    public void updatePassSuccess(String msg) {

    }

    @Override
    public void startTime() {
        showMessage("获取验证码成功");
        if (isClicks) {
            isClicks = false;
            // 启动一个倒计时
            new Thread() {
                @Override
                public void run() {
                    int i = 60;
                    while (i >= 0) {
                        if (runHandler) {
                            try {
                                Message msg = Message.obtain();
                                msg.what = i;
                                mHandler.sendMessage(msg);
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            i--;
                        } else {
                            break;
                        }
                    }
                }
            }.start();
        }
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what > 0) {
                getVerifyCode.setText("(" + msg.what + ")秒后重试");
                getVerifyCode.setEnabled(false);
            } else {
                getVerifyCode.setEnabled(true);
                getVerifyCode.setText("重新获取");
                isClicks = true;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true;
                showMessage("再按一次退出程序");
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExit = false;
                    }
                }, 2000);
            } else {
                execQuitSystem(0);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * 退出程序
     */
    public void execQuitSystem(Integer falg) {
        try {
            for (Activity activity : MyApplication.activityList) {
                activity.finish();
            }
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 打开或关闭GPS
     *
     * @param context 上下文
     */
    public static final void openGPS(Context context) {
        Intent GPSIntent = new Intent();
        GPSIntent.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
        GPSIntent.addCategory("android.intent.category.ALTERNATIVE");
        GPSIntent.setData(Uri.parse("custom:3"));
        try {
            PendingIntent.getBroadcast(context, 0, GPSIntent, 0).send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

}
