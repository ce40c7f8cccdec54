/*
 * Splash page that waits one second after becoming visible, then routes the user. A first launch
 * goes to Login2Activity; a later launch logs in again with the stored account and password
 * through LoginPresenter. The presenter answers through the LoginView callbacks, which form a
 * chain: loginSucc asks for user info, getUserInfo stores the user and credentials and asks for
 * the version, and getVersion opens HomeMianActivity or shows an update dialog. loginFail and
 * downFail fall back to Login2Activity. The delayed message is posted in onResume and removed in
 * onPause, so routing runs only after the page has stayed visible for the whole delay.
 */
package com.fenlarix.qz.client.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.mobstat.StatService;
import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.common.MySP;
import com.fenlarix.qz.client.home.ui.HomeMianActivity;
import com.fenlarix.qz.client.login.model.ArticleData;
import com.fenlarix.qz.client.login.model.CommCode;
import com.fenlarix.qz.client.login.model.UserModel;
import com.fenlarix.qz.client.login.model.VersionEntity;
import com.fenlarix.qz.client.login.presenter.LoginPresenter;
import com.fenlarix.qz.client.login.view.LoginView;
import com.zaltemex.cache.OwnCache;
import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.constant.SystemConfig;
import com.ixsaro.base.activity.BaseActivity;

import java.util.List;

/**
 * @function:向导闪屏页
 */
public class WelcomeActivity extends BaseActivity implements LoginView {

    /**
     * Created in onCreate with this activity as its view, so every result it produces arrives on
     * the LoginView methods below.
     */
    LoginPresenter loginPresenter;
    @InjectView(R.id.img)
    ImageView img;
    /**
     * account and pwd are set in init and read again in getUserInfo, which puts the password on
     * the returned user and saves both values back.
     */
    String account;//账户
    String pwd;//密码
    /**
     * 停留时间
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Every message runs the startup routing, whatever its what value. onResume posts a
            // new delayed message each time the page becomes visible, and onPause removes it.
            init();
            super.handleMessage(msg);
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_welcome);
        MyApplication.getInstance().activityList.add(this);
        ButterKnife.inject(this);
        loginPresenter = new LoginPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 停留时间
         */
        handler.sendEmptyMessageDelayed(0, 1000);
        StatService.onPageStart(this, "启动页");

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the pending what=0 message so init cannot run, and start another activity, while
        // this page is not visible.
        handler.removeMessages(0);
        StatService.onPageEnd(this, "启动页");
    }

    /**
     * Startup routing. The first launch goes to Login2Activity. Later launches log in with the
     * stored account and password, and only when both are non-null; otherwise they go to
     * Login2Activity too.
     */
    private void init() {
        if (MySP.isFirstLogin()) {
            //第一次登陆
            MySP.firstLoginFinish();
            startActivity(new Intent(this, Login2Activity.class));
            finish();
        } else {
            account = SharedPreferencesTool.newInstance().getStringData("account");
            boolean remmber = SharedPreferencesTool.newInstance().getBooleanData("isRemember");
            pwd = SharedPreferencesTool.newInstance().getStringData("password");
            if (account != null && pwd != null) {
                loginPresenter.login(account, pwd, 0);
            } else {
                startActivity(new Intent(this, Login2Activity.class));
                finish();
            }
        }
    }

    @Override
    public void loginSucc(UserModel model) {
        // Login alone does not finish startup: the flow continues in the getUserInfo callback.
        StatService.onEvent(this, "loginSuccess", "登录成功");
        loginPresenter.getUserInfo();
    }


    /**
     * Decodes drawableId, scales it to the screen width keeping its aspect ratio, then crops the
     * vertical center to the view's measured height at pre-draw and sets it as the view's
     * background. Example: a 720x1280 image on a 1080-wide screen scales to 1080x1920; with a view
     * 1800 high, dy is 60 and the crop is rows 60 to 1859, 1800 high.
     */
    public void scaleImage(Activity activity, final View view, int drawableId) {
        Point point = new Point();
        activity.getWindow().getWindowManager().getDefaultDisplay().getSize(point);
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), drawableId);
        if (bitmap == null) {
            return;
        }
        // Scale to the screen width, keeping the aspect ratio
        float scale = bitmap.getHeight() * point.x * 1.0F / bitmap.getWidth();

        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, point.x, Math.round(scale), false);

        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // Once a crop has recycled scaledBitmap, later pre-draw passes skip the work and
                // still return true so drawing goes on.
                if (scaledBitmap.isRecycled())
                    return true;

                // Crop the vertical center to the view's measured height
                int height = view.getMeasuredHeight();
                int dy = (scaledBitmap.getHeight() - height) / 2;
                Bitmap cropped = Bitmap.createBitmap(scaledBitmap, 0, dy, scaledBitmap.getWidth(), scaledBitmap.getHeight() - dy * 2);
                // createBitmap can hand back the source itself when the crop covers the whole
                // bitmap (dy 0); recycling it then would recycle the bitmap just set as the
                // background.
                if (!cropped.equals(scaledBitmap)) {
                    scaledBitmap.recycle();
                    System.gc();
                }
                view.setBackgroundDrawable(new BitmapDrawable(getResources(), cropped));
                return true;
            }
        });

    }

    @Override
    public void findFail(String msg) {


    }

    @Override
    public void getStatus(int status) {


    }

    /**
     * A failed automatic login sends the user to the manual login screen instead.
     */
    @Override
    public void loginFail(String msg) {
        startActivity(new Intent(this, Login2Activity.class));
        finish();

    }

    @Override
    public void startTime() {


    }

    @Override
    public void WxloginFail(String msg) {


    }

    @Override
    public void getIdentify(List<CommCode> codes) {


    }

    @Override
    public void RegisterSucc(UserModel model) {


    }

    @Override
    public void getUserInfo(UserModel user) {
        // With a null user nothing more happens: no version check and no navigation.
        if (user != null) {

            user.setPassword(pwd);
            // An id of 0 does not replace MyApplication.user, but the credentials are still saved
            // and the version check still runs.
            if (user.getId() != 0) {
                MyApplication.user = user;
            }
            StatService.setUserId(this, user.getId() + "");
            SharedPreferencesTool.newInstance().saveData("account", account);
            SharedPreferencesTool.newInstance().saveData("password", pwd);
            OwnCache.getInstance().setLoginPage(Login2Activity.class);

            loginPresenter.getVersion();

        }

    }

    @Override
    public void getVersion(final VersionEntity versionEntity) {
        if (versionEntity != null) {
            String app_version = getVerName(this);
            // Exact string match against the installed version name; any difference, in either
            // direction, shows the update dialog.
            if (versionEntity.getVersion_name().equals(app_version)) {
                startActivity(new Intent(this, HomeMianActivity.class));
                finish();
            } else {
                showAlertDialog("版本更新:" + versionEntity.getVersion_name(), versionEntity.getVersion_desc(), "现在更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The download URL is the server base plus "/upload/" plus the file name
                        // from the version entity.
                        update("版本更新", SystemConfig.getFullUrl() + "/upload/" + versionEntity.getUrl_name() + "", versionEntity.getVersion_name(), 0, false);
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(WelcomeActivity.this, HomeMianActivity.class));
                        finish();
                    }
                }, false);

            }
        } else {
            // With no version data, startup goes straight to the home page.
            startActivity(new Intent(this, HomeMianActivity.class));
            finish();
        }


    }

    @Override
    public void bindSuccess(Integer status) {


    }

    @Override
    public void getXieyi(ArticleData article) {


    }

    @Override
    public void updatePassSuccess(String msg) {

    }

    @Override
    public void downFail() {
        // Treated like a failed login: the user is sent to Login2Activity.
        startActivity(new Intent(this, Login2Activity.class));
        finish();
    }
}
