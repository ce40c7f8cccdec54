/*
 * Wraps each server request for the device, alarm, fence, repayment and repair screens in one
 * method. Each method builds an HttpAsynTask for an endpoint path, adds named parameters and
 * attaches the caller's RequestCall. It then installs a HandleResponse that reads typed entities
 * from a fixed dotted path in the reply into the JRDataResult payload, and calls execute(). No
 * method returns a value, so results reach the caller only through the RequestCall. Each call
 * builds its own task, and the single lazily created instance holds no other state, so calls need
 * no particular order.
 */
package com.fenlarix.qz.client.intellikeeper.biz;

import com.fenlarix.qz.client.intellikeeper.entity.AlarmDeviceEntity;
import com.fenlarix.qz.client.intellikeeper.entity.DeviceWorkEntity;
import com.fenlarix.qz.client.intellikeeper.entity.ElectrictFenceEntity;
import com.fenlarix.qz.client.intellikeeper.entity.FenceAlarmEntity;
import com.fenlarix.qz.client.intellikeeper.entity.IntelliKeeperEntity;
import com.fenlarix.qz.client.intellikeeper.entity.ReturnMoneyEntity;
import com.fenlarix.qz.client.intellikeeper.entity.SearchAddr;
import com.fenlarix.qz.client.intellikeeper.entity.WeightDeviceEntity;
import com.fenlarix.qz.client.me.entity.ArticleGoodsEntity;
import com.zaltemex.netowrk.HttpAsynTask;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.netowrk.listen.HandleResponse;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRDataResult;

import java.util.List;

/**
 * 智能车场相关
 */

public class IntelliBiz {

	/**
	 * The shared instance, created on the first call to instance() and never replaced afterwards.
	 */
	private static IntelliBiz mInstance;
	
	
	/**
	 * Returns the shared instance, creating it on first use; since the class holds no other
	 * fields, one instance serves every caller.
	 */
	public static IntelliBiz instance(){
		if (mInstance == null) {
			mInstance = new IntelliBiz();
		}
		return mInstance;
	}
	/**
	 * 获取智能看守者列表
	 * @param requestCall
	 */
	public void getMachines(final RequestCall requestCall){
		// Unlike getMachinesList, this uses a different endpoint and also sends the source
		// parameter; both read their list from the same path, so IntelliKeeperEntity must fit
		// either reply.
		HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doSearchMemberEquitmentIndex.do");
		httpAsynTask.putParam("source", "android");
		// The RequestCall and the response handler are both attached before execute(), so the task
		// has them once it starts.
		httpAsynTask.setHttpRequestCall(requestCall);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			
			@Override
			public JRDataResult putResponse(JRDataResult resultObject,
					HttpUtils httpUtils) {
				// The payload is whatever getList returns for the rows under data.mbrEquitment,
				// passed on without any null or empty check, so the caller must handle an empty or
				// missing list.
				resultObject.setResultObject(httpUtils.getList(IntelliKeeperEntity.class, "data.mbrEquitment.rows"));
				return resultObject;
			}
		});
		httpAsynTask.execute();
	}
	
	
	/**
	 * 获取智能看守者列表
	 * @param requestCall
	 */
	public void getMachinesList(final RequestCall requestCall){
		// Same entity type and reply path as getMachines, but a different endpoint and no source
		// parameter.
		HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doSearchMemberEquitment.do");
		httpAsynTask.setHttpRequestCall(requestCall);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			
			@Override
			public JRDataResult putResponse(JRDataResult resultObject,
					HttpUtils httpUtils) {
				resultObject.setResultObject(httpUtils.getList(IntelliKeeperEntity.class, "data.mbrEquitment.rows"));
				return resultObject;
			}
		});
		httpAsynTask.execute();
	}
	
	/**
	 * 选择添加设备
	 * @param requestCall
	 */
	public void getSelectMachinesList(final RequestCall requestCall){
		// Lists devices that can be chosen for adding; sends no parameters beyond what the task
		// itself adds.
		HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doSearchMemberEquitmentPop.do");
		httpAsynTask.setHttpRequestCall(requestCall);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			
			@Override
			public JRDataResult putResponse(JRDataResult resultObject,
					HttpUtils httpUtils) {
				// Unlike the two listing calls above, the items are read from data.data, yet they
				// map to the same IntelliKeeperEntity type.
				resultObject.setResultObject(httpUtils.getList(IntelliKeeperEntity.class, "data.data"));
				return resultObject;
			}
		});
		httpAsynTask.execute();
	}
	
	/**
	 * 设备解绑
	 * @param pwd
	 * @param eqId
	 * @param requestCall
	 */
	public void unbindDevice(final String pwd,final int eqId,final RequestCall requestCall){
		// eqId is sent as an int here, while subMachine and locationControl take it as a String.
		HttpAsynTask httpAsynTask = new HttpAsynTask("/userEquipment/doDeleteEquipment.do");
		httpAsynTask.putParam("eqId", eqId);
		httpAsynTask.putParam("pwd", pwd);
		httpAsynTask.setHttpRequestCall(requestCall);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			
			@Override
			public JRDataResult putResponse(JRDataResult resultObject,
					HttpUtils httpUtils) {
				// The result is returned untouched, so the caller sees only what JRDataResult
				// already carries and gets no parsed payload.
				return resultObject;
			}
		});
		httpAsynTask.execute();
	}
	
	
	/**
	 * 查询工况信息
	 * @param vin
	 * @param requestCall
	 */
	public void getMachineInfo(final String vin,final RequestCall requestCall){
		// Looks the device up by vin rather than by eqId.
		HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doFindWorkInfoByVin.do");
		httpAsynTask.putParam("vin", vin);
		httpAsynTask.putParam("source", "android");
		httpAsynTask.setHttpRequestCall(requestCall);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			
			@Override
			public JRDataResult putResponse(JRDataResult resultObject,
					HttpUtils httpUtils) {
				// Two separate objects in the reply are merged: the work data at data.workInfo is
				// parsed first so it can be attached to the info entity read next.
				DeviceWorkEntity workInfo =  httpUtils.getObject(DeviceWorkEntity.class,"data.workInfo");
				IntelliKeeperEntity info = httpUtils.getObject(IntelliKeeperEntity.class,"data.info");
				// When data.info is absent, the payload becomes null and the parsed work data is
				// dropped; when only data.workInfo is absent, info receives whatever getObject
				// returned for it.
				if (info != null) {
					info.setWorkInfo(workInfo);
				}
				resultObject.setResultObject(info);
				return resultObject;
			}
		});
		httpAsynTask.execute();
	}
	
	/**
	 * 取消设备分享
	 * @param requestCall
	 */
	public void deleteShare(final int id,final RequestCall requestCall){
		// Identifies the share by an int id rather than by device and phone, unlike shareDevice.
		HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doCancelDeviceSharingbyMbr.do");
		httpAsynTask.putParam("id", id);
		httpAsynTask.putParam("source", "android");
		httpAsynTask.setHttpRequestCall(requestCall);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			
			@Override
			public JRDataResult putResponse(JRDataResult resultObject,
					HttpUtils httpUtils) {
				resultObject.setResultObject(resultObject);
				return resultObject;
			}
		});
		httpAsynTask.execute();
	}
	
	
	/***
	 * 设备保存入库
	 * @param imgUrl
	 * @param driverName
	 * @param driverMobile
	 * @param eqCarNo
	 * @param eqId
	 * @param requestCall
	 */
	public void subMachine(final String imgUrl,final String driverName,final String driverMobile,final String eqCarNo,final String eqId,final RequestCall requestCall){
		// All five values are sent as given, with no checks; eqId is a String here, unlike the int
		// used by unbindDevice.
		HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doSaveEquitmentInfo.do");
		httpAsynTask.putParam("imgUrl", imgUrl);
		httpAsynTask.putParam("driverName", driverName);
		httpAsynTask.putParam("driverMobile", driverMobile);
		httpAsynTask.putParam("eqCarNo", eqCarNo);
		httpAsynTask.putParam("eqId", eqId);
		httpAsynTask.putParam("source", "android");
		httpAsynTask.setHttpRequestCall(requestCall);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			
			@Override
			public JRDataResult putResponse(JRDataResult resultObject,
					HttpUtils httpUtils) {
				// The reply is read at data.data as a single ArticleGoodsEntity, not as a device
				// entity.
				resultObject.setResultObject(
						httpUtils.getObject(ArticleGoodsEntity.class, "data.data"));
				return resultObject;
			}
		});
		httpAsynTask.execute();
	}
	
	
	/**
	 * 查询设备控制详情
	 * @param eqId
	 * @param requestCall
	 */
	public void locationControl(final String eqId,final RequestCall requestCall){
		// Fetches one device by eqId for the control screen.
		HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doFindEquitmentDetail.do");
		httpAsynTask.putParam("eqId", eqId);
		httpAsynTask.putParam("source", "android");
		httpAsynTask.setHttpRequestCall(requestCall);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			
			@Override
			public JRDataResult putResponse(JRDataResult resultObject,
					HttpUtils httpUtils) {
				// Reads the same data.info path as getMachineInfo but as a bare
				// IntelliKeeperEntity, with no work data merged in.
				resultObject.setResultObject(
						httpUtils.getObject(IntelliKeeperEntity.class, "data.info"));
				return resultObject;
			}
		});
		httpAsynTask.execute();
	}
	
	
	
	
	/**
	 * 查询历史工况信息
	 * @param vin
	 * @param requestCall
	 */
	public void getHistoryWork(final String vin,final String startTime,final String endTime,final RequestCall requestCall){
		// The start and end times are passed through as strings, so the caller must format them
		// the way the server expects.
		HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doHistoryWorkInfo.do");
		httpAsynTask.putParam("vin", vin);
		httpAsynTask.putParam("startTime", startTime);
		httpAsynTask.putParam("endTime", endTime);
		httpAsynTask.putParam("source", "android");
		httpAsynTask.setHttpRequestCall(requestCall);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			
			@Override
			public JRDataResult putResponse(JRDataResult resultObject,
					HttpUtils httpUtils) {
				// Here data.info is parsed as a list of DeviceWorkEntity, whereas getMachineInfo
				// reads the same path name as a single object.
				resultObject.setResultObject(httpUtils.getList(DeviceWorkEntity.class, "data.info"));
				return resultObject;
			}
		});
		httpAsynTask.execute();
	}
	
	
	/**
	 * 查询报警信息
	 * @param vin
	 * @param requestCall
	 */
	public void getMachineAlarm(final String vin,final RequestCall requestCall){
		// Fault alarms are keyed by vin, like the work-data calls.
		HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doFindVehicleFaultInfo.do");
		httpAsynTask.putParam("vin", vin);
		httpAsynTask.putParam("source", "android");
		httpAsynTask.setHttpRequestCall(requestCall);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			
			@Override
			public JRDataResult putResponse(JRDataResult resultObject,
					HttpUtils httpUtils) {
				// Each element of data.info is mapped to an AlarmDeviceEntity.
				resultObject.setResultObject(httpUtils.getList(AlarmDeviceEntity.class, "data.info"));
				return resultObject;
			}
		});
		httpAsynTask.execute();
	}
	
	
	/**
	 *超载报警信息
	 * @param vin
	 * @param requestCall
	 */
	public void getWeightAlarm(final String vin,final RequestCall requestCall){
		// Overload alarms share the vin key and the data.info path with getMachineAlarm, but use a
		// different endpoint.
		HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doFindOverloadAlarmInfo.do");
		httpAsynTask.putParam("vin", vin);
		httpAsynTask.putParam("source", "android");
		httpAsynTask.setHttpRequestCall(requestCall);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			
			@Override
			public JRDataResult putResponse(JRDataResult resultObject,
					HttpUtils httpUtils) {
				// Elements are mapped to WeightDeviceEntity rather than AlarmDeviceEntity.
				resultObject.setResultObject(httpUtils.getList(WeightDeviceEntity.class, "data.info"));
				return resultObject;
			}
		});
		httpAsynTask.execute();
	}
	
	
	
	
	/**
	 *获取电子围栏报警信息列表
	 * @param eqId
	 * @param requestCall
	 */
	public void getFenceAlarm(final String eqId,final RequestCall requestCall){
		// Fence alarms are keyed by eqId, not vin, unlike the fault and overload alarm calls.
		HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doEquitmentFenceWarnList.do");
		httpAsynTask.putParam("source", "android");
		httpAsynTask.putParam("eqId", eqId);
		httpAsynTask.setHttpRequestCall(requestCall);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			
			@Override
			public JRDataResult putResponse(JRDataResult resultObject,
					HttpUtils httpUtils) {
				// The list is read from data.warnList.
				resultObject.setResultObject(httpUtils.getList(FenceAlarmEntity.class, "data.warnList"));
				return resultObject;
			}
		});
		httpAsynTask.execute();
	}
	
	
	/**
	 *获取电子围栏报警信息详情
	 * @param warnId
	 * @param requestCall
	 */
	public void getFenceAlarmDetail(final String warnId,final RequestCall requestCall){
		// A single alarm is fetched by its own warnId, which a caller would take from an entry
		// returned by getFenceAlarm.
		HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doEquitmentFenceWarnDetail.do");
		httpAsynTask.putParam("source", "android");
		httpAsynTask.putParam("warnId", warnId);
		httpAsynTask.setHttpRequestCall(requestCall);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			
			@Override
			public JRDataResult putResponse(JRDataResult resultObject,
					HttpUtils httpUtils) {
				// The same FenceAlarmEntity type serves both the list items and this detail, read
				// here from data.warn.
				resultObject.setResultObject(
						httpUtils.getObject(FenceAlarmEntity.class, "data.warn"));
				return resultObject;
			}
		});
		httpAsynTask.execute();
	}
	
	
	/**
	 *查询应还款信息列表
	 * @param vin
	 * @param requestCall
	 */
	public void getReturnMoneyList(final String vin,final RequestCall requestCall){
		// Repayment entries are keyed by vin.
		HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doFindCrmRepaymentPlan.do");
		httpAsynTask.putParam("vin", vin);
		httpAsynTask.putParam("source", "android");
		httpAsynTask.setHttpRequestCall(requestCall);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			
			@Override
			public JRDataResult putResponse(JRDataResult resultObject,
					HttpUtils httpUtils) {
				// The list is read from data.data as ReturnMoneyEntity items.
				resultObject.setResultObject(httpUtils.getList(ReturnMoneyEntity.class, "data.data"));
				return resultObject;
			}
		});
		httpAsynTask.execute();
	}
	
	
	/**
	 * 添加设备分享
	 * @param requestCall
	 */
	public void shareDevice(final String eqId,final String phone,final RequestCall requestCall){
		// Shares the device given by eqId with the given phone number.
		HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doUpdateDeviceSharing.do");
		httpAsynTask.putParam("eqId", eqId);
		httpAsynTask.putParam("phone", phone);
		httpAsynTask.putParam("source", "android");
		httpAsynTask.setHttpRequestCall(requestCall);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			
			@Override
			public JRDataResult putResponse(JRDataResult resultObject,
					HttpUtils httpUtils) {
				// No payload is parsed, so the caller only learns the outcome carried by
				// JRDataResult.
				return resultObject;
			}
		});
		httpAsynTask.execute();
	}
	
	
	
	
	/**
	 * 获取电子围栏列表
	 * @param requestCall
	 */
	public void getElectFence(final RequestCall requestCall){
		// Sends no device key, so the list is not narrowed to one device by this request.
		HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doEquitmentFenceList.do");
		httpAsynTask.putParam("source", "android");
		httpAsynTask.setHttpRequestCall(requestCall);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			
			@Override
			public JRDataResult putResponse(JRDataResult resultObject,
					HttpUtils httpUtils) {
				// The fences are read from data.fenceList.
				resultObject.setResultObject(
						httpUtils.getList(ElectrictFenceEntity.class, "data.fenceList"));
				return resultObject;
			}
		});
		httpAsynTask.execute();
	}
	
	
	/**
	 * 删除电子围栏
	 * @param requestCall
	 */
	public void deleteFence(final int fenceId,final RequestCall requestCall){
		// fenceId is an int here, while getElectFenceDetail takes it as a String.
		HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doDeleteEquitmentFence.do");
		httpAsynTask.putParam("fenceId", fenceId);
		httpAsynTask.putParam("source", "android");
		httpAsynTask.setHttpRequestCall(requestCall);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			
			@Override
			public JRDataResult putResponse(JRDataResult resultObject,
					HttpUtils httpUtils) {
				resultObject.setResultObject(resultObject);
				return resultObject;
			}
		});
		httpAsynTask.execute();
	}
	
	/**
	 * 电子围栏详情信息
	 * @param fenceId
	 * @param requestCall
	 */
	public void getElectFenceDetail(String fenceId,final RequestCall requestCall){
		// Fetches one fence by its id.
		HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doEquitmentFenceDetail.do");
		httpAsynTask.putParam("fenceId", fenceId);
		httpAsynTask.putParam("source", "android");
		httpAsynTask.setHttpRequestCall(requestCall);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			
			@Override
			public JRDataResult putResponse(JRDataResult resultObject,
					HttpUtils httpUtils) {
				// The single fence is read from data.fenceData into the same type the list call
				// returns.
				resultObject.setResultObject(
						httpUtils.getObject(ElectrictFenceEntity.class, "data.fenceData"));
				return resultObject;
			}
		});
		httpAsynTask.execute();
	}
	
	
	/**
	 * 添加或更新电子围栏
	 * @param requestCall
	 */
	public void subElectFence(ElectrictFenceEntity fenceEntity,RequestCall requestCall){
		// The same call serves both adding and updating, and all seven fields are copied from the
		// entity as they stand. fenceEntity must not be null, because its getters are called
		// before anything is sent.
		HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doSaveOrUpdateEquitmentFence.do");
		httpAsynTask.putParam("fenceId", fenceEntity.getFence_id());
		httpAsynTask.putParam("fenceName", fenceEntity.getFence_name());
		httpAsynTask.putParam("eqId", fenceEntity.getEq_id());
		httpAsynTask.putParam("address", fenceEntity.getAddress());
		httpAsynTask.putParam("latitude", fenceEntity.getLatitude());
		httpAsynTask.putParam("longitude", fenceEntity.getLongitude());
		httpAsynTask.putParam("fenceLength", fenceEntity.getFence_length());
		httpAsynTask.putParam("source", "android");
		httpAsynTask.setHttpRequestCall(requestCall);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			
			@Override
			public JRDataResult putResponse(JRDataResult resultObject,
					HttpUtils httpUtils) {
				// No payload is parsed.
				return resultObject;
			}
		});
		httpAsynTask.execute();
	}
	
	
	/**
	 * 地址转经纬度，取第一个结果
	 * @param address
	 * @param requestCall
	 */
	public void getLatLng(String address,RequestCall requestCall){
		// This request uses a full external geocoding address instead of a relative server path,
		// and it sends no source parameter.
		HttpAsynTask httpAsynTask = new HttpAsynTask("https://restapi.amap.com/v3/geocode/geo");
		httpAsynTask.putParam("key", "YOUR_AMAP_KEY");
		httpAsynTask.putParam("output", "json");
		httpAsynTask.putParam("address", address);
		httpAsynTask.setHttpRequestCall(requestCall);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			
			@Override
			public JRDataResult putResponse(JRDataResult resultObject,
					HttpUtils httpUtils) {
				// The matches are read from top-level geocodes, not from a data node like the app
				// server replies.
				List<SearchAddr> addrs = httpUtils.getList(SearchAddr.class,"geocodes");
				// Only the first match is kept, so with three geocodes the payload is the first
				// entry. When the list is null or empty, the payload is left unset and the caller
				// must expect no result.
				if (addrs != null && addrs.size() > 0) {
					resultObject.setResultObject(addrs.get(0));
				}
				return resultObject;
			}
		});
		
		httpAsynTask.execute();
	}
	
	/**
	 * 保存故障信息数据
	 * @param requestCall
	 */
	public void subRepair(String eqId, String eqVin, String repairTitle,
			String repairContent, String repairImgs, String eqAddress,
			String fileUrl, int provinceId, int cityId, int districtId,RequestCall requestCall){
		// The ten values are sent unchanged, with no checks. The three region ids are ints, and
		// repairImgs is one string, so the caller must join several images into it beforehand.
		HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doSaveEquitmentRepair.do");
		httpAsynTask.putParam("eqId", eqId);
		httpAsynTask.putParam("eqVin", eqVin);
		httpAsynTask.putParam("repairTitle", repairTitle);
		httpAsynTask.putParam("repairContent", repairContent);
		httpAsynTask.putParam("repairImgs", repairImgs);
		httpAsynTask.putParam("eqAddress", eqAddress);
		httpAsynTask.putParam("fileUrl", fileUrl);
		httpAsynTask.putParam("provinceId", provinceId);
		httpAsynTask.putParam("cityId",  cityId);
		httpAsynTask.putParam("districtId", districtId);
		httpAsynTask.putParam("source", "android");
		httpAsynTask.setHttpRequestCall(requestCall);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			
			@Override
			public JRDataResult putResponse(JRDataResult resultObject,
					HttpUtils httpUtils) {
				// The result is returned as is, without a parsed payload.
				return resultObject;
			}
		});
		httpAsynTask.execute();
	}
	
	
}
