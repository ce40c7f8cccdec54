/*
 * Presenter that turns view requests into calls on the CommBiz singleton and sends each
 * asynchronous result back to the one LoginView it was built with. Every public method first shows
 * a progress indicator and then issues one request with an anonymous RequestCall. Both callbacks
 * close the progress before passing the result or message on to a view callback, and the errorCode
 * is never used. Only regis checks its input locally; the other methods pass their arguments
 * through unchanged.
 */
package com.fenlarix.qz.client.login.presenter;

import android.text.TextUtils;

import com.fenlarix.qz.client.login.biz.CommBiz;
import com.fenlarix.qz.client.login.model.CommCode;
import com.fenlarix.qz.client.login.model.UserModel;
import com.fenlarix.qz.client.login.model.VersionEntity;
import com.fenlarix.qz.client.login.view.LoginView;
import com.zaltemex.netowrk.listen.RequestCall;

import java.util.List;

public class LoginPresenter {
    /**
     * Receives every progress, result and error callback; it is set once in the constructor and
     * never replaced.
     */
    private LoginView loginView;

    public LoginPresenter(LoginView loginView) {
        this.loginView = loginView;
    }

    /**
     * 用户登录
     * @param phone
     * @param pwd
     * @param type
     */
    public void login(String phone, String pwd,int type) {
        // The progress opened here is closed in both callbacks, so each outcome path must keep its
        // closeProgress call or the indicator stays on screen.
        loginView.showProgress("正在登录");
        CommBiz.instance().userLogin(phone, pwd,type, new RequestCall<UserModel>() {
            @Override
            public void success(UserModel loginBean) {
                loginView.closeProgress();
                loginView.loginSucc(loginBean);
            }
            @Override
            public void failed(String msg, int errorCode) {
                loginView.closeProgress();
                // A login failure goes to loginFail rather than showMessage, which leaves the view
                // to decide how to present it.
                loginView.loginFail(msg);
            }
        });
    }

    /**
     * 注册
     * @param phone
     * @param pwd
     * @param code
     */
    public void regis(String name, String phone, String pwd, String code, String resize, int sex) {
        // Checks run in a fixed order (phone, name, password, SMS code, identity) and stop at the
        // first miss, so only one message appears; for example, an empty phone and an empty name
        // show only the phone prompt. TextUtils.isEmpty treats null and "" alike, and resize is
        // not checked at all.
        if (TextUtils.isEmpty(phone)){
            loginView.showMessage("请填写手机号");
            return;
        }
        if (TextUtils.isEmpty(name)){
            loginView.showMessage("请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            loginView.showMessage("请填写密码");
            return;
        }
        if (TextUtils.isEmpty(code)){
            loginView.showMessage("请填写短信验证码");
            return;
        }
        // A sex value of 0 counts as no identity chosen; any nonzero value is accepted and
        // forwarded as is.
        if (sex==0){
            loginView.showMessage("请选择身份");
            return;
        }
        loginView.showProgress("正在提交");
        CommBiz.instance().userRegister(name, phone, pwd, code, resize, sex,new RequestCall<UserModel>() {
            @Override
            public void success(UserModel modle) {
                loginView.closeProgress();
                // The returned UserModel goes to RegisterSucc, while a failure shows the server
                // message directly.
                loginView.RegisterSucc(modle);
            }
            @Override
            public void failed(String msg, int errorCode) {
                loginView.closeProgress();
                loginView.showMessage(msg);
            }
        });
    }

    /**
     * 查询用户信息
     *
     */
    public void getUserInfo() {
        loginView.showProgress("正在查询");
        CommBiz.instance().getUserIndo(new RequestCall<UserModel>() {
            @Override
            public void success(UserModel modle) {
                loginView.closeProgress();
                loginView.getUserInfo(modle);
            }
            @Override
            public void failed(String msg, int errorCode) {
                loginView.closeProgress();
                loginView.showMessage(msg);
            }
        });
    }

    /**
     * 绑定证件号
     *
     * @param cardNo
     */
    public void subcardno(String cardNo) {
        loginView.showProgress("正在提交");
        // The Integer result is handed unchanged to bindSuccess, and failures go to findFail
        // rather than showMessage.
        CommBiz.instance().bindcard(cardNo, new RequestCall<Integer>() {
            @Override
            public void success(Integer integer) {
                loginView.closeProgress();
                loginView.bindSuccess(integer);
            }

            @Override
            public void failed(String msg, int errorCode) {
                loginView.closeProgress();
                loginView.findFail(msg);
            }
        });
    }


    /**
     * 发送验证码
     *
     * @param mobile
     */
    public void sendMsg(String mobile) {
        loginView.showProgress("正在查询");
        // startTime is called only after a successful send, so a failed request never starts it.
        // The failure path reports msg through both showMessage and findFail.
        CommBiz.instance().queryMsgCode(mobile, new RequestCall<String>() {
            @Override
            public void success(String s) {
                loginView.closeProgress();
                loginView.showMessage(s);
                loginView.startTime();
            }

            @Override
            public void failed(String msg, int errorCode) {
                loginView.closeProgress();
                loginView.showMessage(msg);
                loginView.findFail(msg);
            }
        });
    }

    /**
     * 发送验证码
     *
     * @param mobile
     */
    public void sendMsgPhone(String mobile) {
        loginView.showProgress("正在查询");
        // Same flow as sendMsg, but through queryMsgCodePhone; the three send methods differ only
        // in which CommBiz call they make.
        CommBiz.instance().queryMsgCodePhone(mobile, new RequestCall<String>() {
            @Override
            public void success(String s) {
                loginView.closeProgress();
                loginView.showMessage(s);
                loginView.startTime();
            }

            @Override
            public void failed(String msg, int errorCode) {
                loginView.closeProgress();
                loginView.showMessage(msg);
                loginView.findFail(msg);
            }
        });
    }

    /**
     * 发送验证码更换手机号
     *
     * @param mobile
     */
    public void sendMsgChangePhone(String mobile) {
        loginView.showProgress("正在查询");
        CommBiz.instance().queryMsgCodeChangePhone(mobile, new RequestCall<String>() {
            @Override
            public void success(String s) {
                loginView.closeProgress();
                loginView.showMessage(s);
                loginView.startTime();
            }

            @Override
            public void failed(String msg, int errorCode) {
                loginView.closeProgress();
                loginView.showMessage(msg);
                loginView.findFail(msg);
            }
        });
    }

    /**
     * 修改密码
     *
     * @param oldPwd
     * @param newPwd
     */
    public void changePwd(String oldPwd, String newPwd) {
        loginView.showProgress("正在查询");
        // The returned string is ignored and success is reported as getStatus(0). verifyPhone and
        // resetPwd report the same status 0, so a view that uses several of these cannot tell them
        // apart by status alone.
        CommBiz.instance().changepwd(oldPwd, newPwd, new RequestCall<String>() {
            @Override
            public void success(String s) {
                loginView.closeProgress();
                loginView.getStatus(0);

            }

            @Override
            public void failed(String msg, int errorCode) {
                loginView.closeProgress();
                loginView.showMessage(msg);
            }
        });
    }

    /**
     * 校验手机号
     * @param phone
     * @param yzm
     */
    public void verifyPhone(String phone, String yzm) {
        loginView.showProgress("正在查询");
        CommBiz.instance().verifyPhone(phone, yzm, new RequestCall<Object>() {
            @Override
            public void success(Object s) {
                loginView.closeProgress();
                loginView.getStatus(0);
            }

            @Override
            public void failed(String msg, int errorCode) {
                loginView.closeProgress();
                loginView.showMessage(msg);
            }
        });
    }

    /**
     * 更换手机号
     * @param phone
     */
    public void changePhone(String phone) {
        loginView.showProgress("正在提交");
        CommBiz.instance().changephone(phone, new RequestCall<String>() {
            @Override
            public void success(String s) {
                loginView.closeProgress();
                // Success is reported through updatePassSuccess with an empty string. getAgree
                // uses the same callback with real content, so a view handling both receives ""
                // for this one.
                loginView.updatePassSuccess("");
            }

            @Override
            public void failed(String msg, int errorCode) {
                loginView.closeProgress();
                loginView.showMessage(msg);
            }
        });
    }

    /**
     * 重置密码
     *
     * @param phone
     * @param pwd
     */
    public void resetPwd(String phone, String pwd) {
        loginView.showProgress("正在查询");
        CommBiz.instance().resetpwd(phone, pwd, new RequestCall<String>() {
            @Override
            public void success(String s) {
                loginView.closeProgress();
                loginView.getStatus(0);
            }

            @Override
            public void failed(String msg, int errorCode) {
                loginView.closeProgress();
                loginView.showMessage(msg);
            }
        });
    }

    /**
     * Fetches text and delivers it through updatePassSuccess; AgreementActivity loads that text
     * into its WebView as HTML.
     */
    public void getAgree() {
        loginView.showProgress("正在查询");
        CommBiz.instance().getAgree(new RequestCall<String>() {
            @Override
            public void success(String value) {
                loginView.closeProgress();
                loginView.updatePassSuccess(value);
            }

            @Override
            public void failed(String msg, int errorCode) {
                loginView.closeProgress();
                loginView.showMessage(msg);
            }
        });
    }

    /**
     * Like login, a failure here is routed to loginFail, not showMessage.
     */
    public void getVersion() {
        loginView.showProgress("正在查询");
        CommBiz.instance().getVesion(new RequestCall<VersionEntity>(){
            @Override
            public void success(VersionEntity versionEntity) {
                loginView.closeProgress();
                loginView.getVersion(versionEntity);
            }

            @Override
            public void failed(String msg, int errorCode) {
                loginView.closeProgress();
                loginView.loginFail(msg);
            }
        });
    }

    public void getIdentify(String type) {
        loginView.showProgress("正在查询");
        // The type string is passed straight to CommBiz, and the resulting list reaches the view
        // without filtering.
        CommBiz.instance().getIdentify(type, new RequestCall<List<CommCode>>(){
            @Override
            public void success(List<CommCode> content) {
                loginView.closeProgress();
                loginView.getIdentify(content);
            }

            @Override
            public void failed(String msg, int errorCode) {
                loginView.closeProgress();
                loginView.showMessage(msg);
            }
        });
    }
}
