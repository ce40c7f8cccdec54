/*
 * Lets the user bind their devices by entering an ID card number or a unified social credit code.
 * onCreate pre-fills and locks the field when the stored user already has a card number, and the
 * submit button sends the text to LoginPresenter.subcardno. Results are handled in the LoginView
 * callbacks bindSuccess and findFail. Success opens MyDeviceActivity and closes this screen, while
 * failure leads to a hotline dialog or to DeviceVerifyActivity, which the title bar action also
 * opens.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.intellikeeper.entity.AlarmDeviceEntity;
import com.fenlarix.qz.client.intellikeeper.entity.DeviceWorkEntity;
import com.fenlarix.qz.client.intellikeeper.entity.ElectrictFenceEntity;
import com.fenlarix.qz.client.intellikeeper.entity.FenceAlarmEntity;
import com.fenlarix.qz.client.intellikeeper.entity.IntelliKeeperEntity;
import com.fenlarix.qz.client.intellikeeper.entity.ReturnMoneyEntity;
import com.fenlarix.qz.client.intellikeeper.entity.SearchAddr;
import com.fenlarix.qz.client.intellikeeper.entity.WeightDeviceEntity;
import com.fenlarix.qz.client.intellikeeper.presenter.IntelliPresenter;
import com.fenlarix.qz.client.intellikeeper.view.IntelliView;
import com.fenlarix.qz.client.login.model.ArticleData;
import com.fenlarix.qz.client.login.model.CommCode;
import com.fenlarix.qz.client.login.model.UserModel;
import com.fenlarix.qz.client.login.model.VersionEntity;
import com.fenlarix.qz.client.login.presenter.LoginPresenter;
import com.fenlarix.qz.client.login.view.LoginView;
import com.fenlarix.qz.client.me.entity.ArticleGoodsEntity;
import com.ixsaro.base.activity.BaseActivity;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.List;

public class DeviceBindActivity extends BaseActivity implements LoginView, IntelliView {

    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    /**
     * loginpresenter carries the submission; both presenters take this activity as their view.
     */
    LoginPresenter loginpresenter;
    IntelliPresenter intelliPresenter;
    @InjectView(R.id.cardno)
    EditText cardno;
    @InjectView(R.id.sub)
    TextView sub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devicebind);
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);
        loginpresenter = new LoginPresenter(this);
        intelliPresenter = new IntelliPresenter(this);
        // With no stored user the field is left as the layout defines it, and user stays null.
        if(MyApplication.user!=null){
            user=MyApplication.user;
            // A null or empty card number counts as unset. A set one is shown and the field is
            // disabled, so that number is the one submitted.
            if(user.getIdCard()!=null && !user.getIdCard().equals("")){
                cardno.setText(user.getIdCard());
                cardno.setEnabled(false);
            }else{
                cardno.setEnabled(true);
            }
        }
        // The title bar's extra action switches to manual verification, and finish() removes this
        // screen so Back does not return to it.
        bar.setMoreTextContextAction("手动绑定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DeviceBindActivity.this, DeviceVerifyActivity.class));
                finish();
            }
        });
    }

    @OnClick(R.id.sub)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sub:
                // Only an exactly empty field is rejected here; whitespace or a malformed number
                // is sent on to the presenter.
                if (cardno.getText().toString().equals("")) {
                    showMessage("请先输入身份证号或者统一社会信用代码");

                } else {
                    // The tap is logged with StatService before the request, so every attempt is
                    // counted whether or not binding succeeds.
                    StatService.onEvent(this, "deviceBind", "立即绑定");
                    loginpresenter.subcardno(cardno.getText().toString());
                }
                break;
        }
    }
    /**
     * Holds the same object as MyApplication.user when one was set in onCreate, and is null
     * otherwise.
     */
    UserModel user;

    @Override
    public void getIdentify(List<CommCode> codeList) {

    }

    @Override
    public void getUserInfo(UserModel userModel) {

    }

    boolean isExit = false;

    @Override
    public void loginSucc(UserModel userModel) {

    }

    @Override
    public void updatePassSuccess(String msg) {

    }

    @Override
    public void RegisterSucc(UserModel userModel) {

    }


    @Override
    public void loginFail(String msg) {

    }

    @Override
    public void WxloginFail(String msg) {

    }

    /**
     * Shows a single button that leads to manual verification and closes this screen.
     */
    @Override
    public void findFail(String msg) {
        showAlertDialog("温馨提示", msg, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DeviceBindActivity.this, DeviceVerifyActivity.class));
                finish();
            }
        }, null, null);
    }

    @Override
    public void bindSuccess(Integer back) {
        // Only a result of 1 counts as bound; any other code shows the hotline dialog instead.
        if (back == 1) {
            showMessage("绑定成功");
            startActivity(new Intent(this,MyDeviceActivity.class));
            // user is the same object as MyApplication.user, so the new ID card is kept for later
            // screens and locks the field the next time this opens. Without a stored user there is
            // none to keep it in.
            if (user != null) {
                user.setIdCard(cardno.getText().toString());
            }
            finish();
        } else {
            // The dialog's second button tries to dial the hotline directly.
            showAlertDialog("温馨提示", "系统没发现你的设备信息，请与系统专员热线010-55501234联系！", "取消", null, "联系", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_CALL starts only when CALL_PHONE is already granted; otherwise
                    // tapping the button has no effect.
                    if (ActivityCompat.checkSelfPermission(DeviceBindActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        Intent call = new Intent(Intent.ACTION_CALL);
                        call.setData(Uri.parse("tel:" + "010-55501234"));
                        startActivityForResult(call,20);
                    }
                }
            });
        }
    }

    // 根据身份证号查找设备，有设备即绑定成功，否则提示联系专员
    @Override
    public void getMachinesList(List<IntelliKeeperEntity> list) {
        // A null list is handled like an empty one. Both show the hotline notice, here with only a
        // cancel button.
        if (list != null && list.size() > 0) {
            showMessage("绑定成功");
            startActivity(new Intent(this,MyDeviceActivity.class));
            finish();
        }else{
            showAlertDialog("温馨提示", "系统没发现你的设备信息，请与系统专员热线010-55501234联系！", "取消",null, null, null);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page timing for StatService, paired with onPause under the same page name.
        StatService.onPageStart(this, "设备绑定");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "设备绑定");
    }

    /**
     * The remaining LoginView and IntelliView callbacks have no role on this screen and are left
     * empty.
     */
    @Override
    public void getSelectMachinesList(List<IntelliKeeperEntity> list) {

    }

    @Override
    public void getMachinesHistoryWork(List<DeviceWorkEntity> historyworkList) {

    }

    @Override
    public void getMachinesAlarm(List<AlarmDeviceEntity> deviceAlarmList) {

    }

    @Override
    public void getStatus(int status) {

    }
    @Override
    public void getXieyi(ArticleData data) {

    }
    @Override
    public void getVersion(VersionEntity entity) {

    }
    @Override
    public void getReturnMoney(List<ReturnMoneyEntity> list) {

    }

    @Override
    public void deleteShare() {

    }

    @Override
    public void subMachineSuc(ArticleGoodsEntity entity) {

    }

    @Override
    public void getMachineInfo(IntelliKeeperEntity machineInfo) {

    }

    @Override
    public void setShare() {

    }

    @Override
    public void getLatLng(SearchAddr searchAddr) {

    }

    @Override
    public void getWeightAlarm(List<WeightDeviceEntity> list) {

    }

    @Override
    public void getElectFence(List<ElectrictFenceEntity> elecFence) {

    }

    @Override
    public void getElectFenceDetail(ElectrictFenceEntity detail) {

    }

    @Override
    public void getFenceAlarm(List<FenceAlarmEntity> list) {

    }

    @Override
    public void getFenceAlarmDetail(FenceAlarmEntity detail) {

    }

    @Override
    public void startTime(){

    }
}
