/*
 * Shows the user's electronic fences in a list and reloads them from IntelliPresenter each time
 * the screen resumes. The presenter answers through IntelliView callbacks, and only getElectFence,
 * deleteShare and setShare act here. Tapping a row opens ElectricFenceDetailActivity with that
 * fence's id, while the add button opens it with no id. Deleting starts in the adapter, which
 * calls getItem; getItem confirms in a dialog before asking the presenter to delete, and a
 * successful delete triggers another reload.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.intellikeeper.adapter.ElectFenceListAdapter;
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

public class ElectrictFenceListActivity extends BaseActivity implements IntelliView,ElectFenceListAdapter.deleteItem {


    /**
     * 顶部导航栏
     */
    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    /**
     * 电子围栏列表
     */
    @InjectView(R.id.fenceListView)
    ListView fenceListView;
    /**
     * 新建电子围栏
     */
    @InjectView(R.id.addbtn)
    ImageView addbtn;
    /**
     * Created in onCreate with this activity as its view, so its results arrive through the
     * IntelliView callbacks below.
     */
    IntelliPresenter presenter;
    /**
     * Replaced on every getElectFence result and null until the first one arrives; row clicks
     * index straight into it, so positions must match the adapter built from this same list.
     */
    List<ElectrictFenceEntity> list;
    ElectFenceListAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electrictfence_list);
        MyApplication.getInstance().activityList.add(this);
        // Must run before the item listener is set, because fenceListView is null until injection
        // fills it.
        ButterKnife.inject(this);
        presenter = new IntelliPresenter(this);
        fenceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ElectrictFenceListActivity.this,ElectricFenceDetailActivity.class);
                // The id is sent as a string by concatenating it with an empty string, so an id of
                // 12 becomes "12".
                intent.putExtra("fenceId",""+list.get(position).getFence_id());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume makes a fence added or edited in the detail screen show up when
        // the user comes back.
        presenter.getEletrictFenceList();
        // Page start and end are reported to Baidu statistics in pairs, here and in onPause, under
        // the same page name.
        StatService.onPageStart(this,"电子围栏");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"电子围栏");
    }

    @OnClick(R.id.addbtn)
    public void onClick() {
        // No fenceId extra is added, which is what separates creating a fence from opening an
        // existing one.
        startActivity(new Intent(this,ElectricFenceDetailActivity.class));
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void getElectFence(List<ElectrictFenceEntity> list) {
        this.list = list;
        // A fresh adapter is built for each result instead of updating the old one, and this
        // activity is passed as the adapter's delete callback.
        adapter = new ElectFenceListAdapter(this,list,this);
        fenceListView.setAdapter(adapter);
    }

    @Override
    public void deleteShare() {
        showMessage("删除成功");
        // Refetching after the delete succeeds removes the deleted row, since the adapter is
        // rebuilt from the new list.
        presenter.getEletrictFenceList();
    }

    @Override
    public void getElectFenceDetail(ElectrictFenceEntity entity) {

    }

    @Override
    public void setShare() {
        // Only a message is shown; the list is not refetched here.
        showMessage("添加成功");
    }

    @Override
    public void getFenceAlarm(List<FenceAlarmEntity> list) {

    }

    @Override
    public void getFenceAlarmDetail(FenceAlarmEntity entity) {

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
    public void subMachineSuc(ArticleGoodsEntity entity) {

    }

    @Override
    public void getWeightAlarm(List<WeightDeviceEntity> list) {

    }

    @Override
    public void getLatLng(SearchAddr addr) {

    }

    /**
     * Called by the adapter with the fence id; the delete request is sent only when the user
     * confirms, and the cancel button has a null listener, so cancelling does nothing beyond
     * closing the dialog.
     */
    @Override
    public void getItem(final int id) {
        showAlertDialog("确认","确认删除此围栏？","确定",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.deleteFence(id);
            }
        },"取消",null);
    }
}
