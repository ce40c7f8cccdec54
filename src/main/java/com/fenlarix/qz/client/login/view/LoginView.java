/*
 * Callbacks through which a login presenter reports results. WelcomeActivity passes itself to
 * LoginPresenter as this view and chains loginSucc, getUserInfo and getVersion, leaving most of
 * the other methods empty.
 */
package com.fenlarix.qz.client.login.view;

import com.fenlarix.qz.client.login.model.ArticleData;
import com.fenlarix.qz.client.login.model.CommCode;
import com.fenlarix.qz.client.login.model.UserModel;
import com.fenlarix.qz.client.login.model.VersionEntity;
import com.ixsaro.base.view.BaseView;

import java.util.List;

/**
 * @function:登录视图接口
 */
public interface LoginView extends BaseView {

    void loginSucc(UserModel model);

    void RegisterSucc(UserModel  userModel);

    void findFail(String msg);

    void getStatus(int status);

    void loginFail(String msg);

    void startTime();

    void WxloginFail(String msg);

    void getIdentify(List<CommCode> codeList);

    void getUserInfo(UserModel user);

    void getVersion(VersionEntity versionEntity);

    void bindSuccess(Integer status);

    void getXieyi(ArticleData article);

    void updatePassSuccess(String msg);

}
