package com.fenlarix.qz.client.login.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.qz.client.R;

public class Login2Activity$$ViewInjector<T extends Login2Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slideLayout, "field 'slideLayout'");
    target.slideLayout = finder.castView(view, R.id.slideLayout, "field 'slideLayout'");
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = finder.castView(view, R.id.account, "field 'account'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.passWord, "field 'passWord'");
    target.passWord = finder.castView(view, R.id.passWord, "field 'passWord'");
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'setOnClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forgetPwd, "field 'forgetPwd' and method 'setOnClick'");
    target.forgetPwd = finder.castView(view, R.id.forgetPwd, "field 'forgetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pwdLoginLayout, "field 'pwdLoginLayout'");
    target.pwdLoginLayout = finder.castView(view, R.id.pwdLoginLayout, "field 'pwdLoginLayout'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    view = finder.findRequiredView(source, R.id.getVerifyCode, "field 'getVerifyCode' and method 'setOnClick'");
    target.getVerifyCode = finder.castView(view, R.id.getVerifyCode, "field 'getVerifyCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pwd, "field 'pwd'");
    target.pwd = finder.castView(view, R.id.pwd, "field 'pwd'");
    view = finder.findRequiredView(source, R.id.confirmpwd, "field 'confirmpwd'");
    target.confirmpwd = finder.castView(view, R.id.confirmpwd, "field 'confirmpwd'");
    view = finder.findRequiredView(source, R.id.yaoqingcode, "field 'yaoqingcode'");
    target.yaoqingcode = finder.castView(view, R.id.yaoqingcode, "field 'yaoqingcode'");
    view = finder.findRequiredView(source, R.id.isagree, "field 'isagree'");
    target.isagree = finder.castView(view, R.id.isagree, "field 'isagree'");
    view = finder.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'setOnClick'");
    target.xieyi = finder.castView(view, R.id.xieyi, "field 'xieyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sub_btn, "field 'subBtn' and method 'setOnClick'");
    target.subBtn = finder.castView(view, R.id.sub_btn, "field 'subBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.smsLoginLayout, "field 'smsLoginLayout'");
    target.smsLoginLayout = finder.castView(view, R.id.smsLoginLayout, "field 'smsLoginLayout'");
    view = finder.findRequiredView(source, R.id.imgBanner, "field 'imgBanner'");
    target.imgBanner = finder.castView(view, R.id.imgBanner, "field 'imgBanner'");
    view = finder.findRequiredView(source, R.id.identify, "field 'identify' and method 'setOnClick'");
    target.identify = finder.castView(view, R.id.identify, "field 'identify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setOnClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.slideLayout = null;
    target.account = null;
    target.delete = null;
    target.passWord = null;
    target.login = null;
    target.forgetPwd = null;
    target.pwdLoginLayout = null;
    target.name = null;
    target.mobile = null;
    target.code = null;
    target.getVerifyCode = null;
    target.pwd = null;
    target.confirmpwd = null;
    target.yaoqingcode = null;
    target.isagree = null;
    target.xieyi = null;
    target.subBtn = null;
    target.smsLoginLayout = null;
    target.imgBanner = null;
    target.identify = null;
  }
}
