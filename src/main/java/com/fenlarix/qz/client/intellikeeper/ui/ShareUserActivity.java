/*
 * Manages which users a device is shared with. A ShareUserListView shows the users for the eqId
 * taken from the intent. The add button opens a phone-number dialog that calls
 * presenter.shareDevice. A delete callback from the list asks for confirmation before
 * presenter.deleteShare. When the presenter reports success through setShare or deleteShare, a
 * message is shown and the list refreshes. The other IntelliView callbacks are empty.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.fenlarix.qz.client.intellikeeper.view.listview.ShareUserListView;
import com.fenlarix.qz.client.me.entity.ArticleGoodsEntity;
import com.ixsaro.base.activity.BaseActivity;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.List;

public class ShareUserActivity extends BaseActivity implements ShareUserListView.deleteItem, IntelliView {

	@InjectView(R.id.bar) TemplateTitleBar bar;
	@InjectView(R.id.userListView) ShareUserListView userListView;
	@InjectView(R.id.addbtn) ImageView addbtn;

	IntelliPresenter presenter;
	/**
	 * Read once in onCreate; it is null if the intent has no "eqId" extra, and it is used both as
	 * the list parameter and by shareDevice.
	 */
	String eqId;
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shareuser);
		MyApplication.getInstance().activityList.add(this);
		ButterKnife.inject(this);
		presenter = new IntelliPresenter(this);
		eqId = getIntent().getStringExtra("eqId");
		// The parameter and the callback are set before setRefreshing(true), so whatever that
		// starts already has the eqId and the delete handler.
		userListView.putParam("eqId", eqId);
		userListView.setCallback(this);
		userListView.setRefreshing(true);
	}
    @Override
    protected void onResume()
    {  
       super.onResume();
       // This also runs right after onCreate, so a first start calls setRefreshing(true) twice;
       // later resumes refresh the list again.
       userListView.setRefreshing(true);
       StatService.onPageStart(this, "共享用户");
    }
    @OnClick(R.id.addbtn) public void onClick() {
    	initPhoneDialog();
    }
	@Override public void finish() {
		super.finish();
	}
	public void initPhoneDialog() {
		View view = LayoutInflater.from(ShareUserActivity.this).inflate(R.layout.subphone_layout, null);
		final EditText phoneText = view.findViewById(R.id.phoneText);
		Button subbtn = view.findViewById(R.id.subbtn);
		final AlertDialog alertDialog = new AlertDialog.Builder(ShareUserActivity.this).create(); 			
		alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		alertDialog.setView(view);    
		alertDialog.show();
		subbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Only an exactly empty field is rejected, so input made of spaces is sent; on
				// rejection the dialog stays open.
				if (phoneText.getText().toString().equals("")) {
					showMessage("请先输入手机号");
				}else {
					presenter.shareDevice(eqId, phoneText.getText().toString());
					// The dialog closes as soon as the request goes out; the success message comes
					// later through setShare.
					alertDialog.dismiss();
				}
			}
		});
	}	
	/**
	 * The id comes from the list view's delete callback. Only the confirm button has a listener
	 * that sends deleteShare; cancel passes null.
	 */
	@Override public void getItem(final int id) {
		showAlertDialog("确认", "确认删除对此人的共享？", "确定", new View.OnClickListener() {
			@Override public void onClick(View v) {
				presenter.deleteShare(id);
			}		
		}, "取消", null);
	}
	@Override public void deleteShare() {
		showMessage("删除成功");
		// Refreshing after each successful delete or add keeps the list in step with what the
		// presenter changed.
		userListView.setRefreshing(true);
	}
	@Override public void setShare() {
		showMessage("添加成功");
		userListView.setRefreshing(true);
	}
	@Override public void getFenceAlarm(List<FenceAlarmEntity> fenceList) {}
	@Override public void getFenceAlarmDetail(FenceAlarmEntity fenceAlarm) {}
	@Override public void getSelectMachinesList(List<IntelliKeeperEntity> devList) {}
	@Override public void getLatLng(SearchAddr searchAddr) {}
	@Override public void getElectFence(List<ElectrictFenceEntity> fenceList) {}
	@Override public void getElectFenceDetail(ElectrictFenceEntity fenceObj) {}
	@Override public void getWeightAlarm(List<WeightDeviceEntity> alarmList) {}
	@Override public void getMachineInfo(IntelliKeeperEntity machine) {}
	@Override public void getMachinesList(List<IntelliKeeperEntity> devList) {}
	@Override public void getMachinesAlarm(List<AlarmDeviceEntity> alarmList) {}
	@Override public void getMachinesHistoryWork(List<DeviceWorkEntity> workList) {}
	@Override public void getReturnMoney(List<ReturnMoneyEntity> moneyList) {}
	@Override
	public void subMachineSuc(ArticleGoodsEntity article) {
	}
    @Override
    protected void onPause()
    {
       super.onPause();
       // Closes the page that onResume opened under the same name.
       StatService.onPageEnd(this, "共享用户");
    }
}
