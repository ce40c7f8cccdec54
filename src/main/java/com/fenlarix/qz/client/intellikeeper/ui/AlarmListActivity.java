/*
 * Shows one machine's alarms in a single ListView, switched between three kinds by radio buttons.
 * Machine and weighing alarms are fetched by the vin extra, and fence alarms by the eqId extra.
 * Each tap or resume asks IntelliPresenter for the checked kind, and the reply comes back through
 * getMachinesAlarm, getWeightAlarm or getFenceAlarm, each of which stores its list and swaps in a
 * fresh adapter. Only the selected tab's indicator among view1 to view3 is visible, and only fence
 * alarm rows open a detail screen.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.intellikeeper.adapter.DeviceAlarmListAdapter;
import com.fenlarix.qz.client.intellikeeper.adapter.FenceAlarmListAdapter;
import com.fenlarix.qz.client.intellikeeper.adapter.WeightAlarmListAdapter;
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
import com.fenlarix.qz.client.me.entity.ArticleGoodsEntity;
import com.ixsaro.base.activity.BaseActivity;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.List;

public class AlarmListActivity extends BaseActivity implements IntelliView {

    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    @InjectView(R.id.alarm1)
    RadioButton alarm1;
    @InjectView(R.id.alarm2)
    RadioButton alarm2;
    @InjectView(R.id.alarm3)
    RadioButton alarm3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarmlist);
        MyApplication.activityList.add(this);
        // inject must come after setContentView because it looks views up in the inflated layout;
        // every injected field used below is null until it runs.
        ButterKnife.inject(this);

        presenter = new IntelliPresenter(this);
        // setChecked only marks the first tab and does not go through onClick, so view1 is shown
        // by hand and the first load is requested explicitly below.
        alarm1.setChecked(true);
        view1.setVisibility(View.VISIBLE);

        // Either extra is null if the starting intent lacks it; both are passed to the presenter
        // unchanged.
        vin=getIntent().getStringExtra("vin");
        eqId = getIntent().getStringExtra("eqId");
        presenter.getMachineAlarm(vin);

        alarmListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Checking the adapter type as well as the tab matters because tapping the fence
                // tab only sends a request, and the previous tab's adapter stays in place until
                // getFenceAlarm replaces it. position indexes fenceAlarmList directly, which lines
                // up only while FenceAlarmListAdapter shows that list in its order.
                if(alarm3.isChecked() && parent.getAdapter() instanceof FenceAlarmListAdapter){
                    if(fenceAlarmList != null && fenceAlarmList.size() > 0){
                        Intent intent = new Intent(AlarmListActivity.this,FenceAlarmDetailActivity.class);
                        // The warning id is converted to a String for the id extra that
                        // FenceAlarmDetailActivity receives.
                        intent.putExtra("id", fenceAlarmList.get(position).getWarn_id()+"");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @OnClick({R.id.alarm1, R.id.alarm2, R.id.alarm3})
    public void onClick(View view) {
        // Each case requests its list first and then moves the indicator; the rows themselves
        // change only when the presenter's callback arrives.
        switch (view.getId()) {
            case R.id.alarm1:
                presenter.getMachineAlarm(vin);
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                break;
            case R.id.alarm2:
                presenter.getWeightAlarm(vin);
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.GONE);
                break;
            case R.id.alarm3:
                presenter.getFenceAlarm(eqId);
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Created in onCreate before the first request; every tab load goes through it.
     */
    IntelliPresenter presenter;
    @InjectView(R.id.view1)
    View view1;
    @InjectView(R.id.view2)
    View view2;
    @InjectView(R.id.view3)
    View view3;
    @InjectView(R.id.alarmListView)
    ListView alarmListView;
    /**
     * Each list holds the last reply of its kind. Only fenceAlarmList is read again, by the item
     * click handler.
     */
    List<AlarmDeviceEntity> deviceAlarmList;
    List<WeightDeviceEntity> weightAlarmList;
    List<FenceAlarmEntity> fenceAlarmList;
    String vin;
    String eqId;

    
    /**
     * Reloads whichever tab is checked each time the screen comes back to the front, including
     * right after the load requested in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (alarm1.isChecked()) {
            presenter.getMachineAlarm(vin);
        } else if (alarm2.isChecked()) {
            presenter.getWeightAlarm(vin);
        } else if (alarm3.isChecked()) {
            presenter.getFenceAlarm(eqId);
        }
        // Start and end calls are paired in onResume and onPause under the same page name, which
        // is how StatService times the visit.
        StatService.onPageStart(this, "报警信息");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "报警信息");
    }

    // 获取机器报警
    @Override
    public void getMachinesAlarm(List<AlarmDeviceEntity> deviceAlarmList) {
        // A new adapter is built for each reply instead of updating the old one, so setAdapter
        // puts the list back at its first row on every load.
        this.deviceAlarmList = deviceAlarmList;
        DeviceAlarmListAdapter adapter = new DeviceAlarmListAdapter(AlarmListActivity.this, this.deviceAlarmList);
        alarmListView.setAdapter(adapter);
    }

    // 获取称重报警
    @Override
    public void getWeightAlarm(List<WeightDeviceEntity> weightAlarmList) {
        this.weightAlarmList = weightAlarmList;
        WeightAlarmListAdapter adapter = new WeightAlarmListAdapter(AlarmListActivity.this, this.weightAlarmList);
        alarmListView.setAdapter(adapter);
    }

    @Override
    public void getFenceAlarm(List<FenceAlarmEntity>fenceAlarmList) {
        this.fenceAlarmList = fenceAlarmList;
        FenceAlarmListAdapter adapter = new FenceAlarmListAdapter(AlarmListActivity.this, this.fenceAlarmList);
        alarmListView.setAdapter(adapter);
    }

    /**
     * The remaining IntelliView callbacks have no role on this screen and do nothing.
     */
    @Override
    public void getMachinesList(List<IntelliKeeperEntity> list) {

    }

    @Override
    public void getMachinesHistoryWork(List<DeviceWorkEntity> historyworkList) {

    }
    @Override
    public void getReturnMoney(List<ReturnMoneyEntity> list) {

    }
    @Override
    public void getSelectMachinesList(List<IntelliKeeperEntity> list) {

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
    public void getElectFence(List<ElectrictFenceEntity> elecFence) {

    }

    @Override
    public void getElectFenceDetail(ElectrictFenceEntity detail){

    }

    @Override
    public void getFenceAlarmDetail(FenceAlarmEntity detail) {

    }
}
