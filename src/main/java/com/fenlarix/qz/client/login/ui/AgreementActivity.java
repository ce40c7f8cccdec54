/*
 * Screen that shows agreement text in a WebView. onCreate inflates the layout, binds the view,
 * adds itself to the application's activity list and asks a LoginPresenter for the agreement. The
 * presenter delivers that text through updatePassSuccess, the only LoginView callback with a body
 * here; every other callback is a no-op.
 */
package com.fenlarix.qz.client.login.ui;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.login.model.ArticleData;
import com.fenlarix.qz.client.login.model.CommCode;
import com.fenlarix.qz.client.login.model.UserModel;
import com.fenlarix.qz.client.login.model.VersionEntity;
import com.fenlarix.qz.client.login.presenter.LoginPresenter;
import com.fenlarix.qz.client.login.view.LoginView;
import com.ixsaro.base.activity.BaseActivity;

import java.util.List;

public class AgreementActivity extends BaseActivity implements LoginView {

    LoginPresenter presenter;
    @InjectView(R.id.web)
    WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aggrement);
        // Must follow setContentView, because the injector looks up R.id.web in the layout just
        // inflated.
        ButterKnife.inject(this);
        // Registering here lets the double-back exit in the Gointo screens finish this activity as
        // well.
        MyApplication.getInstance().activityList.add(this);
        presenter = new LoginPresenter(this);
        // Issued after web is bound, so the later updatePassSuccess callback finds the field set.
        presenter.getAgree();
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

    }

    @Override
    public void startTime() {

    }

    @Override
    public void bindSuccess(Integer status) {

    }

    @Override
    public void getStatus(int status) {

    }

    @Override
    public void updatePassSuccess(String s) {
        // Base URL and history URL are null, and the content is treated as UTF-8 text/html; an
        // empty string leaves the page blank.
        web.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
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
}
