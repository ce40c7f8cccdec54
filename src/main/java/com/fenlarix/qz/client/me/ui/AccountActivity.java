/*
 * Account-security screen: it shows two rows that open the change-password and change-phone flows.
 * It registers itself in the application's shared activity list. It also reports page start and
 * end to the statistics service on resume and pause.
 */
package com.fenlarix.qz.client.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.ixsaro.base.activity.BaseActivity;
import com.jruilibrary.widget.TemplateTitleBar;

/**
 * 账户安全
 */
public class AccountActivity extends BaseActivity {


    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    @InjectView(R.id.changePwdLin)
    LinearLayout changePwdLin;
    @InjectView(R.id.changePhoneLin)
    LinearLayout changePhoneLin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // Adds this screen to the application-wide activityList, which is shared with other
        // screens. Nothing in this class removes it.
        MyApplication.getInstance().activityList.add(this);

        // Must run after setContentView, because injection looks the views up in the layout that
        // was just set.
        ButterKnife.inject(this);
    }




    @OnClick({R.id.changePwdLin, R.id.changePhoneLin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.changePwdLin://修改密码
              startActivity(new Intent(AccountActivity.this, ChangePwdActivity.class));
                break;
            case R.id.changePhoneLin://修改手机号
                startActivity(new Intent(AccountActivity.this, ChangePhoneVerifyActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page-start and page-end calls use the same page name so the statistics service can
        // pair them.
        StatService.onPageStart(AccountActivity.this, "账户安全");//百度统计

    }
    @Override
    protected void onPause() {
        super.onPause();

        StatService.onPageEnd(AccountActivity.this, "账户安全");//百度统计
    }
}
