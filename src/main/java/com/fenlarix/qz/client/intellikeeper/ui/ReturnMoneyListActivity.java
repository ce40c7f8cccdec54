/*
 * Shows the return-money plan list for one machine, chosen either through a "vin" intent extra or
 * by picking a device in a dialog. onCreate creates an IntelliPresenter that answers through the
 * IntelliView callbacks; here only getMachinesList and getReturnMoney do anything, and the rest
 * are empty. A device list that reaches getMachinesList is cached and shown in a selection dialog,
 * whose confirm button requests that device's plans. getReturnMoney then shows either the list or
 * the no-data panel. Baidu page statistics are opened in onResume and closed in onPause under the
 * same page name.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.intellikeeper.adapter.ReturnMoneyListAdapter;
import com.fenlarix.qz.client.intellikeeper.adapter.SelectDeviceAdapter;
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
import com.fenlarix.qz.client.intellikeeper.view.listview.ConstraintHeightListView;
import com.fenlarix.qz.client.me.entity.ArticleGoodsEntity;
import com.ixsaro.base.activity.BaseActivity;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.List;

public class ReturnMoneyListActivity extends BaseActivity implements IntelliView {
	@InjectView(R.id.bar) TemplateTitleBar bar;
	@InjectView(R.id.moneyListView) ListView moneyListView;
	@InjectView(R.id.vinText) TextView vinText;
	@InjectView(R.id.searchLin) LinearLayout searchLin;
	@InjectView(R.id.nodataLin) LinearLayout nodataLin;

	IntelliPresenter presenter;
	/**
	 * Holds the last non-empty device list, so a later tap on the search row reopens the dialog
	 * without a new request.
	 */
	List<IntelliKeeperEntity> deviceList;
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_returnmoneylist);
		MyApplication.getInstance().activityList.add(this);
		ButterKnife.inject(this);
    	StatService.onEvent(this, "returnMoney", "回款计划");
    	presenter = new IntelliPresenter(this);
		String vin = getIntent().getStringExtra("vin");
		// A null extra and an empty extra are handled alike: for example "" goes to device
		// selection, not to a lookup by vin.
		if (vin!=null&&!vin.equals("")) {
			// The machine is fixed here, so the search row is hidden; vinText stays unset in this
			// branch.
			searchLin.setVisibility(View.GONE);
			presenter.getReturnMoneyList(vin);
		}else {
			presenter.getSelectMachinesList();
		}		
	}
	@OnClick(R.id.searchLin) public void onClick() {
		if (deviceList!=null&&deviceList.size()>0) {
			initDevice(deviceList);
		}else {
			presenter.getSelectMachinesList();
		}
	}
	@Override public void getFenceAlarm(List<FenceAlarmEntity> fenceList) {}
	@Override public void getFenceAlarmDetail(FenceAlarmEntity fenceAlarm) {}
	@Override public void getSelectMachinesList(List<IntelliKeeperEntity> devList) {}
	@Override public void getLatLng(SearchAddr searchAddr) {}
	@Override public void getElectFence(List<ElectrictFenceEntity> fenceList) {}
	@Override public void getElectFenceDetail(ElectrictFenceEntity fenceObj) {}
	@Override public void getWeightAlarm(List<WeightDeviceEntity> alarmList) {}
	@Override public void getMachineInfo(IntelliKeeperEntity machine) {}
	@Override public void getMachinesList(List<IntelliKeeperEntity> devList) {
		// A null or empty result only shows a message and leaves deviceList as it was, so an
		// earlier cached list stays usable.
		if (devList!=null&&devList.size()>0) {
			deviceList = devList;
			initDevice(devList);
		}else {
			showMessage("暂无设备");
		}
	}
	@Override public void getMachinesAlarm(List<AlarmDeviceEntity> alarmList) {}
	@Override public void getMachinesHistoryWork(List<DeviceWorkEntity> workList) {}
	@Override public void getReturnMoney(List<ReturnMoneyEntity> moneyList) {
		// Each non-empty result gets a new adapter and takes the place of the shown list; null or
		// empty swaps the list for the no-data panel.
		if (moneyList!=null&&moneyList.size()>0) {
			ReturnMoneyListAdapter adapter = new ReturnMoneyListAdapter(ReturnMoneyListActivity.this, moneyList);
			moneyListView.setAdapter(adapter);
			moneyListView.setVisibility(View.VISIBLE);
			nodataLin.setVisibility(View.GONE);
		}else {
			moneyListView.setVisibility(View.GONE);
			nodataLin.setVisibility(View.VISIBLE);
		}		
	}
	@Override public void deleteShare() {}
	@Override public void setShare() {}
	@Override public void subMachineSuc(ArticleGoodsEntity article) {}
	
	public void initDevice(List<IntelliKeeperEntity> deviceList) {
		// The view is inflated with a null parent, so the root's layout_* attributes are ignored
		// and the dialog decides its size.
		View view = LayoutInflater.from(ReturnMoneyListActivity.this).inflate(R.layout.mydevice_layout, null);
		ConstraintHeightListView devicelistview = view.findViewById(R.id.devicelistview);
		Button subbtn = view.findViewById(R.id.subbtn);
		final SelectDeviceAdapter adapter = new SelectDeviceAdapter(ReturnMoneyListActivity.this, deviceList);
		devicelistview.setAdapter(adapter);
		final AlertDialog alertDialog = new AlertDialog.Builder(ReturnMoneyListActivity.this).create(); 			
		// The window background is made transparent, so only the inflated layout's own background
		// is seen around the list.
		alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		alertDialog.setView(view);    
		alertDialog.show();
		subbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				IntelliKeeperEntity check = adapter.getSelect();
				// With nothing selected, the dialog just closes: there is no request and vinText
				// keeps its old value.
				if (check!=null) {
					vinText.setText(check.getEqVin());
					presenter.getReturnMoneyList(check.getEqVin());
				}
				alertDialog.dismiss();
			}
		});
	}
    @Override
    protected void onResume()
    {
       super.onResume();
       // This name must match the one passed to onPageEnd in onPause so that both calls count as
       // the same page.
       StatService.onPageStart(this, "回款计划");
    }
    @Override
    protected void onPause()
    {
       super.onPause();
       StatService.onPageEnd(this, "回款计划");
    }
}
