/*
 * Shows one electronic fence on a Baidu map and lets the user create or edit it: name, device,
 * center address and radius. onCreate injects the views and starts a location client that
 * recenters the map on the user. It then asks the presenter for the fence named by the fenceId
 * extra, or starts from a blank entity. Saving takes two presenter round trips: onClick checks the
 * form and asks for coordinates of the typed address, getLatLng copies those coordinates and the
 * form text into fenceEntity and submits it, and setShare closes the screen. Many IntelliView
 * callbacks are empty in this activity.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mobstat.StatService;
import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 电子围栏详情
 */
public class ElectricFenceDetailActivity extends BaseActivity implements IntelliView,BaiduMap.OnMarkerClickListener {


    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    @InjectView(R.id.bmapView)
    MapView bmapView;
    @InjectView(R.id.fencenameText)
    EditText fencenameText;
    @InjectView(R.id.jiaqilin)
    LinearLayout jiaqilin;
    @InjectView(R.id.vinText)
    TextView vinText;
    @InjectView(R.id.centeraddrText)
    EditText centeraddrText;
    @InjectView(R.id.lengthText)
    EditText lengthText;
    @InjectView(R.id.subBtn)
    TextView subBtn;
    @InjectView(R.id.activity_main)
    RelativeLayout activityMain;
    /**
     * The fence being edited. In edit mode it comes from getElectFenceDetail and stays null until
     * that callback arrives; in create mode it is a blank entity. Both the save branch and
     * getLatLng do nothing while it is null.
     */
    ElectrictFenceEntity fenceEntity;
    IntelliKeeperEntity keepEntity;
    String lats;
    IntelliPresenter presenter;
    BaiduMap mBaiduMap;
    GeoCoder mSearch;
    /**
     * Device id taken from the loaded fence or from the device dialog and copied into the entity
     * on submit. It stays 0 if neither has happened.
     */
    int eqId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.electfence_detail_layout);
        ButterKnife.inject(this);
        // Registers this screen in the application's activity list; onDestroy removes it again.
        MyApplication.getInstance().activityList.add(this);
        presenter=new IntelliPresenter(this);
        // Must follow ButterKnife.inject, because initMap reads bmapView.
        initMap();
        mSearch=GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(listener);
        // A non-empty fenceId means edit mode, and the form is filled later by
        // getElectFenceDetail. A null or empty id means create mode with a fresh entity.
        String id=getIntent().getStringExtra("fenceId");
        if(id!=null&&!id.equals("")){
            presenter.getElectFenceDetail(id);
        }else{
            fenceEntity=new ElectrictFenceEntity();
        }
    }
    private void initMap(){
        mBaiduMap=bmapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        bmapView.showZoomControls(false);
        mLocationClient=new LocationClient(this);
        LocationClientOption option=new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // Asks for a fix every 1000 ms, so onReceiveLocation keeps firing until onDestroy stops
        // the client.
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
        mBaiduMap.setOnMarkerClickListener(this);
    }
    LocationClient mLocationClient;
    MyLocationListener myLocationListener = new MyLocationListener();
    /**
     * On a successful forward geocode, writes the found point into fenceEntity as strings.
     * Failures, and every reverse geocode result, leave the entity unchanged.
     */
    OnGetGeoCoderResultListener listener=new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                //未找到相关结果
            }else{
                LatLng latLng=result.getLocation();
                fenceEntity.setLatitude("" + latLng.latitude);
                fenceEntity.setLongitude("" + latLng.longitude);
            }
        }
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                //未找到相关结果
            }
        }
    };
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Ignores null fixes and fixes that arrive when there is no map view reference.
            if (location == null || bmapView == null) {
                return;
            }
            // Sets the location dot with accuracy radius and heading; navigateTo then sets it
            // again with position only.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                     .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            navigateTo(location);
        }

        @Override
        public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
        }
    }
    /**
     * Stays true until a fix matches the location data already on the map. While it is true, each
     * fix recenters and zooms the camera.
     */
    private boolean isFirstLocate = true;
    private void navigateTo(BDLocation location) {
        if (isFirstLocate) {
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            // Centering and the zoom to 16 are sent as two separate animations.
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
            mBaiduMap.animateMapStatus(update);
            update = MapStatusUpdateFactory.zoomTo(16f);
            mBaiduMap.animateMapStatus(update);
            // Trace: onReceiveLocation has just set the map's location data to this same point, so
            // on the first fix the coordinates match and the flag turns off after one recenter. It
            // stays on only if the stored data is null or differs.
            if (mBaiduMap.getLocationData()!=null&&mBaiduMap.getLocationData().latitude == location.getLatitude() && mBaiduMap.getLocationData().longitude == location.getLongitude()) {
                isFirstLocate=false;
            }
        }
        MyLocationData.Builder locationBuilder = new MyLocationData.Builder();
        locationBuilder.latitude(location.getLatitude());
        locationBuilder.longitude(location.getLongitude());
        MyLocationData locationData = locationBuilder.build();
        mBaiduMap.setMyLocationData(locationData);
    }
     /**
      * Handles the two views bound in the injector; the ids pick the branch.
      */
     @OnClick({R.id.subBtn, R.id.vinText})
     public void onClick(View view) {
     switch (view.getId()) {
          case R.id.subBtn:
                // Fields are checked in form order, and only the first empty one is reported. All
                // four must be non-empty before the address is sent for geocoding.
                if(fencenameText.getText().toString().equals("")){
                    showMessage("围栏名称必填");
                }else if (vinText.getText().toString().equals("")){
                    showMessage("围栏内设备必填");
                }else if (centeraddrText.getText().toString().equals("")){
                    showMessage("中心点必填");
                    }else if (lengthText.getText().toString().equals("")){
                         showMessage("范围必填");
                    }else{
                        if(fenceEntity!=null){
                            // Sends the typed center address to the presenter; the save finishes
                            // in the getLatLng callback.
                            presenter.getLatLng(centeraddrText.getText().toString());
                          }
                }
                break;
           case R.id.vinText:
                // Requests the selectable devices from the presenter.
                presenter.getSelectMachinesList();
                break;
          }
     }
    @Override
    public void setShare() {
       showMessage("保存成功");
        finish();
    }
    @Override
    public void deleteShare() {

    }
    @Override
    public void getMachinesList(List<IntelliKeeperEntity> list) {
        // A null or empty list shows a message instead of opening an empty dialog.
        if(list!=null&&list.size()>0) {
            initDevice(list);

        }else{
            showMessage("暂无设备");
        }
    }
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
    /**
     * 设备选择对话框
     */
    public void initDevice(List<IntelliKeeperEntity> list){
        // The chooser uses a custom layout with a list and a confirm button. The transparent
        // window background lets the layout's own background show.
        View view= LayoutInflater.from(this).inflate(R.layout.mydevice_layout,null);
        ConstraintHeightListView listView= view.findViewById(R.id.devicelistview);
        Button button= view.findViewById(R.id.subbtn);
        final SelectDeviceAdapter adapter=new SelectDeviceAdapter(ElectricFenceDetailActivity.this,list);
        listView.setAdapter(adapter);

        final AlertDialog alertDialog=new AlertDialog.Builder(ElectricFenceDetailActivity.this).create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(view);
        alertDialog.show();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntelliKeeperEntity entity=adapter.getSelect();
                // Confirming with nothing selected keeps the previous device and only closes the
                // dialog.
                if(entity!=null){
                    vinText.setText(entity.getEqVin());
                    eqId=entity.getEqId();
                }
                alertDialog.dismiss();
            }
        });
    }
    @Override
    public void getElectFence(List<ElectrictFenceEntity> list) {

    }
    @Override
    public void getElectFenceDetail(ElectrictFenceEntity entity) {
        // Keeps the loaded entity, so a later save updates this fence, and fills the form from it.
        // The latitude, longitude and length strings are parsed for the map, so they must be plain
        // numbers, with the length an integer, or parsing throws.
        fenceEntity =entity;
        eqId=fenceEntity.getEq_id();
        fencenameText.setText(fenceEntity.getFence_name());
        vinText.setText(fenceEntity.getEq_vin());
        lengthText.setText(fenceEntity.getFence_length());
        centeraddrText.setText(fenceEntity.getAddress());
        // Adds the marker, then centers the map and draws the circle. For example, a length of
        // "500" parses to 500 and becomes the circle radius.
        setMarkerrun(Double.parseDouble(fenceEntity.getLatitude()), Double.parseDouble(fenceEntity.getLongitude()));
        setUserMapCenter(Double.parseDouble(fenceEntity.getLatitude()), Double.parseDouble(fenceEntity.getLongitude()), Integer.parseInt(fenceEntity.getFence_length()));
    }
    @Override
    public void getMachinesAlarm(List<AlarmDeviceEntity> list) {

    }
    @Override
    public void getFenceAlarm(List<FenceAlarmEntity> list) {

    }
    @Override
    public void getFenceAlarmDetail(FenceAlarmEntity entity) {

    }
    @Override
    public void getReturnMoney(List<ReturnMoneyEntity> list) {
    }
    @Override
    public void subMachineSuc(ArticleGoodsEntity entity) {
    }
    @Override
    public void getMachinesHistoryWork(List<DeviceWorkEntity> list) {

    }

    @Override
    public void getWeightAlarm(List<WeightDeviceEntity> list) {

    }

    @Override
    public void getMachineInfo(IntelliKeeperEntity entity) {

    }

    @Override
    public void getSelectMachinesList(List<IntelliKeeperEntity> list) {

    }
    @Override
    public void getLatLng(SearchAddr entity) {
        // Nothing happens without an entity. A null result means the address could not be
        // resolved, so the user is asked to enter the center again.
        if(fenceEntity!=null) {
            if (entity != null) {
                String lgp = entity.getLocation();
                // The location string is read as "lng,lat": "116.40,39.91" gives longitude 116.40
                // and latitude 39.91. Any other number of pieces keeps the previous coordinates,
                // but the form is still submitted.
                String[] lgps=lgp.split(",");
                double lng,lat;
                if(lgps.length==2){
                    lng=Double.parseDouble(lgps[0]);
                    lat=Double.parseDouble(lgps[1]);
                    fenceEntity.setLongitude("" + lng);
                    fenceEntity.setLatitude("" + lat);
                }
                // Copies every form field and the chosen device id into the entity just before
                // submitting, so edits made after loading are included.
                fenceEntity.setAddress(centeraddrText.getText().toString());
                fenceEntity.setFence_name(fencenameText.getText().toString());
                fenceEntity.setEq_vin(vinText.getText().toString());
                fenceEntity.setFence_length(lengthText.getText().toString());
                fenceEntity.setEq_id(eqId);
                presenter.subElectFence(fenceEntity);
            }else {
                showMessage("解析不到地址，请重新输入中心点位置");
            }
        }
    }
    /**
     * 设置地图中心
     * @param latitude
     * @param longitude
     */
    private void setUserMapCenter(double latitude,double longitude,int length) {
        LatLng cenpt = new LatLng(latitude,longitude);
         // Zoom 15 frames the fence. setMapStatus applies the change at once instead of animating
         // it.
         MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(15).build();
         MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
         mBaiduMap.setMapStatus(mMapStatusUpdate);
         // Adds a filled circle around the center with radius length and an outline of width 3.
         // Each call adds another overlay without removing earlier ones.
         CircleOptions mCircleOptions = new CircleOptions().fillColor(0x78f1e3a6)
              .center(cenpt).stroke(new Stroke(3, 0x784d73b3))
              .radius(length);
         mBaiduMap.addOverlay(mCircleOptions);
    }
    private void setMarkerrun(double lat,double lng) {
        // 定义Maker坐标点
       LatLng point = new LatLng(lat, lng);
                 // 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.loc_icon);
         // 构建MarkerOption，用于在地图上添加Marker
                 MarkerOptions option = new MarkerOptions().position(point)
                          .icon(bitmap);
         // 在地图上添加Marker，并显示
         mBaiduMap.addOverlay(option);
    }
    private void setMarkerrunbig(double lat,double lng,float die) {
             // 定义Maker坐标点
        LatLng point = new LatLng(lat,lng);
         // 构建Marker图标
         BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.qz_mm);
         // 构建MarkerOption，用于在地图上添加Marker
         MarkerOptions option = new MarkerOptions().position(point)
                 .icon(bitmap).rotate(die);
         // 在地图上添加Marker，并显示
         Marker mMarker = (Marker) (mBaiduMap.addOverlay(option));
         Bundle bundle = new Bundle();
         mMarker.setExtraInfo(bundle);
    }
    private boolean isAvilible(Context context, String packageName){
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                pName.add(pinfo.get(i).packageName);
            }
        }
        return pName.contains(packageName);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Page timing for the stats service starts on resume and ends on pause under the same page
        // name, so the two names must match.
        StatService.onPageStart(ElectricFenceDetailActivity.this, "电子围栏详情");    }
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(ElectricFenceDetailActivity.this, "电子围栏详情");
    }
    @Override
    protected void onDestroy() {
        // The location listener is removed and the client stopped before the map view is
        // destroyed, because onReceiveLocation writes to the map. The geocoder is released and the
        // activity leaves the application's list.
        mLocationClient.unRegisterLocationListener(myLocationListener);
        mLocationClient.stop();
        mSearch.destroy();
        bmapView.onDestroy();
        MyApplication.getInstance().activityList.remove(this);
        super.onDestroy();
    }

}
