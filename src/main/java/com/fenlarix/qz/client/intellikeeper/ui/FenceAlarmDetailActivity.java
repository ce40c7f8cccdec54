/*
 * Shows one fence alarm's message and time. onCreate reads the alarm id from the "id" intent extra
 * and asks IntelliPresenter for the alarm's detail. The presenter answers through
 * getFenceAlarmDetail, which fills the two text views; the other IntelliView callbacks do nothing
 * on this screen. Page start and end are reported to Baidu statistics in onResume and onPause.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.fenlarix.qz.client.me.entity.ArticleGoodsEntity;
import com.ixsaro.base.activity.BaseActivity;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.List;

public class FenceAlarmDetailActivity extends BaseActivity implements IntelliView {


    /**
     * 顶部导航栏
     */
    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    /**
     * 报警内容
     */
    @InjectView(R.id.content)
    TextView content;
    /**
     * 报警时间
     */
    @InjectView(R.id.date)
    TextView date;

    /**
     * Created in onCreate with this activity as its view; it delivers the alarm detail back
     * through getFenceAlarmDetail.
     */
    IntelliPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarmdetail);
        MyApplication.getInstance().activityList.add(this);
        // Injection must come before the request below, because the callback writes into content
        // and date.
        ButterKnife.inject(this);
        presenter = new IntelliPresenter(this);
        // If the caller set no "id" extra, this is null and is still passed to the presenter
        // unchanged.
        String id = getIntent().getStringExtra("id");
        presenter.getFenceAlarmDetail(id);
    }

    @Override
    public void getFenceAlarmDetail(FenceAlarmEntity entity) {
        // Two full-width spaces are prepended to indent the first line of the message, as in
        // Chinese paragraph layout; a null entity would throw here.
        content.setText("　　"+entity.getWarn_msg());
        date.setText(entity.getWarn_date());
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this,"围栏报警详情");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"围栏报警详情");
    }

    @Override
    public void getFenceAlarm(List<FenceAlarmEntity> list) {

    }

    @Override
    public void getMachinesHistoryWork(List<DeviceWorkEntity> list) {

    }

    @Override
    public void getMachinesAlarm(List<AlarmDeviceEntity> list) {

    }

    @Override
    public void getMachinesList(List<IntelliKeeperEntity> list) {

    }

    @Override
    public void getReturnMoney(List<ReturnMoneyEntity> list) {

    }

    @Override
    public void getSelectMachinesList(List<IntelliKeeperEntity> list) {

    }

    @Override
    public void getMachineInfo(IntelliKeeperEntity entity) {

    }

    @Override
    public void getElectFence(List<ElectrictFenceEntity> list) {

    }

    @Override
    public void getElectFenceDetail(ElectrictFenceEntity entity) {

    }

    @Override
    public void deleteShare() {

    }

    @Override
    public void setShare() {

    }

    @Override
    public void subMachineSuc(ArticleGoodsEntity entity) {

    }

    @Override
    public void getWeightAlarm(List<WeightDeviceEntity> list) {

    }

    @Override
    public void getLatLng(SearchAddr addr) {

    }
}
