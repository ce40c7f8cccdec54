/*
 * Screen with two tabs, the user's own devices and devices shared by others, each shown in its own
 * list view and filtered by VIN and model fields. onClick switches which line marker and list are
 * visible and reloads that list. Search copies both fields into the eqVin and eqNo params of the
 * checked tab's list. The text watchers drop a filter as soon as its field is emptied. Tapping a
 * row opens a detail screen; own devices are opened for a result so that a RESULT_OK return
 * reloads the own list. The IntelliView callbacks all have empty bodies here.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.intellikeeper.adapter.DevicesListAdapter;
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
import com.fenlarix.qz.client.intellikeeper.view.listview.MyDeviceListView;
import com.fenlarix.qz.client.intellikeeper.view.listview.OtherDeviceListView;
import com.fenlarix.qz.client.me.entity.ArticleGoodsEntity;
import com.ixsaro.base.activity.BaseActivity;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.List;

/**
 * Implements IntelliView so the activity can be handed to IntelliPresenter as its view.
 */
public class MyDeviceActivity extends BaseActivity implements
        IntelliView {

    /**
     * The view fields stay null until ButterKnife.inject runs in onCreate, and they are nulled
     * again by the injector's reset.
     */
    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    @InjectView(R.id.mydevice)
    RadioButton mydevice;
    @InjectView(R.id.othersharedevice)
    RadioButton othersharedevice;
    /**
     * myline and otherline are shown one at a time under the active tab; onClick swaps their
     * visibility.
     */
    @InjectView(R.id.myline)
    View myline;
    @InjectView(R.id.otherline)
    View otherline;
    @InjectView(R.id.myListView)
    MyDeviceListView myListView;
    @InjectView(R.id.otherListView)
    OtherDeviceListView otherListView;

    @InjectView(R.id.vinText)
    EditText vinText;
    @InjectView(R.id.modelText)
    EditText modelText;
    @InjectView(R.id.search)
    Button search;
    @InjectView(R.id.theForm)
    LinearLayout theForm;

    DevicesListAdapter deviceadapter;

    IntelliPresenter intelliPresenter;

    List<IntelliKeeperEntity> myDeviceList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mydevice);
        MyApplication.getInstance().activityList.add(this);
        // Has to follow setContentView because the views are looked up in the inflated layout, and
        // has to come before any field below is used.
        ButterKnife.inject(this);
        commHiddenKeyboard();
        intelliPresenter = new IntelliPresenter(this);
        // Starts on the own-device tab, and mydevice.isChecked() decides which list the watchers
        // and search act on. Calling setChecked in code does not fire onClick, so the own list is
        // loaded here.
        mydevice.setChecked(true);
        // Starts the first load of the own-device list.
        myListView.setRefreshing(true);
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyDeviceActivity.this, DeviceInfoActivity2.class);
                // Concatenating with "" turns the id into a String whatever its type, for example
                // id 42 becomes "42", so the detail screen reads it as a string extra.
                intent.putExtra("deviceId", "" + myListView.getItem(position).getEqId());
                intent.putExtra("vin", myListView.getItem(position).getEqVin());
                // Request code 0 is the value onActivityResult checks before reloading the own
                // list.
                startActivityForResult(intent, 0);
            }
        });
        otherListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyDeviceActivity.this, OtherDeviceInfoActivity.class);
                intent.putExtra("deviceId", "" + otherListView.getItem(position).getEqId());
                intent.putExtra("vin", otherListView.getItem(position).getEqVin());
                // Started without a result, so coming back from this screen never reloads the
                // shared list.
                startActivity(intent);
            }
        });
        vinText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Acts only when the field has become empty, for example when the last character
                // of "AB12" is deleted. It clears the eqVin filter on the checked tab's list and
                // reloads it. Typing non-empty text changes nothing until search is pressed.
                if (TextUtils.isEmpty(vinText.getText() + "")) {
                    if (mydevice.isChecked()) {
                        myListView.putParam("eqVin", "");
                        myListView.setRefreshing(true);
                    } else {
                        otherListView.putParam("eqVin", "");
                        otherListView.setRefreshing(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        modelText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the VIN watcher, applied to the eqNo filter.
                if (TextUtils.isEmpty(modelText.getText() + "")) {
                    if (mydevice.isChecked()) {
                        myListView.putParam("eqNo", "");
                        myListView.setRefreshing(true);
                    } else {
                        otherListView.putParam("eqNo", "");
                        otherListView.setRefreshing(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Adds a text action to the title bar that opens the device-binding screen.
        bar.setMoreTextContextAction("设备绑定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyDeviceActivity.this, DeviceBindActivity.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the own-device detail screen uses request code 0, and the list reloads only on
        // RESULT_OK; any other result leaves it as it was.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            myListView.setRefreshing(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the statistics service
        // times the visit between the two calls.
        StatService.onPageStart(this, "我的设备");
    }

    @OnClick({R.id.mydevice, R.id.othersharedevice, R.id.search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mydevice: {
                myline.setVisibility(View.VISIBLE);
                otherline.setVisibility(View.GONE);
                myListView.setVisibility(View.VISIBLE);
                otherListView.setVisibility(View.GONE);
                myListView.setRefreshing(true);
                // Clearing the fields passes through the text watchers. By the time onClick runs,
                // the tapped radio button is already checked, so the watchers drop the filters on
                // the newly shown list and ask it to refresh again.
                vinText.setText("");
                modelText.setText("");
                break;
            }
            case R.id.othersharedevice: {
                myline.setVisibility(View.GONE);
                otherline.setVisibility(View.VISIBLE);
                myListView.setVisibility(View.GONE);
                otherListView.setVisibility(View.VISIBLE);
                otherListView.setRefreshing(true);
                vinText.setText("");
                modelText.setText("");
                break;
            }
            case R.id.search: {
                // Appending "" turns each Editable into a String. Empty fields are sent as empty
                // params, so they overwrite any earlier filter. For example, VIN "LX123" with an
                // empty model puts eqVin=LX123 and eqNo="" on the list and then reloads it.
                String vin = vinText.getText() + "";
                String model = modelText.getText() + "";
                // The checked tab decides which list receives the filters; the other list keeps
                // whatever params it had.
                if (mydevice.isChecked()) {
                    myListView.putParam("eqVin", vin);
                    myListView.putParam("eqNo", model);
                    myListView.setRefreshing(true);
                } else {
                    otherListView.putParam("eqVin", vin);
                    otherListView.putParam("eqNo", model);
                    otherListView.setRefreshing(true);
                }
                break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "我的设备");
    }

    // Moves focus to the form container so no input field grabs it on start
    public void commHiddenKeyboard() {
        // The container must be focusable in touch mode as well, because in touch mode
        // requestFocus is refused otherwise and an EditText would keep focus.
        findViewById(R.id.theForm).setFocusable(true);
        findViewById(R.id.theForm).setFocusableInTouchMode(true);
        findViewById(R.id.theForm).requestFocus();
    }

    /**
     * Results from this and the following IntelliView callbacks are ignored by this screen.
     */
    @Override
    public void getWeightAlarm(List<WeightDeviceEntity> weightDevices) {

    }

    @Override
    public void getElectFence(List<ElectrictFenceEntity> electrictFenceEntities) {

    }

    @Override
    public void getFenceAlarm(List<FenceAlarmEntity> fenceAlarmEntities) {

    }

    @Override
    public void getFenceAlarmDetail(FenceAlarmEntity fenceAlarmEntity) {

    }

    @Override
    public void getElectFenceDetail(ElectrictFenceEntity electrictFenceEntity) {

    }

    @Override
    public void getMachinesAlarm(List<AlarmDeviceEntity> alarmDeviceEntities) {

    }

    @Override
    public void getMachinesList(List<IntelliKeeperEntity> intelliKeeperEntityList) {

    }

    @Override
    public void getMachinesHistoryWork(List<DeviceWorkEntity> deviceWorkEntities) {

    }

    @Override
    public void getLatLng(SearchAddr searchAddr) {

    }

    @Override
    public void getMachineInfo(IntelliKeeperEntity intelliKeeperEntity) {

    }

    @Override
    public void getReturnMoney(List<ReturnMoneyEntity> returnMoneyEntities) {

    }

    @Override
    public void getSelectMachinesList(List<IntelliKeeperEntity> intelliKeeperEntityList) {

    }

    @Override
    public void subMachineSuc(ArticleGoodsEntity result) {

    }

    @Override
    public void setShare() {

    }

    @Override
    public void deleteShare() {

    }
}
