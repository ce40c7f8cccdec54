/*
 * Shows a home screen that puts the user's machines as markers on a Baidu map, tracks the phone's
 * own position on it, and routes taps on the menu rows to other activities. onCreateView binds the
 * views, sets up the map and a location client, and asks MePresenter for the service phone number.
 * Each onResume calls IntelliPresenter.getMachines, and getMachinesList redraws all markers from
 * whatever list it is given. A marker carries its IntelliKeeperEntity in a bundle that the marker
 * and info-window click handlers read back, with currentMarker linking the two clicks.
 * onDestroyView must release the location client and map before ButterKnife.reset nulls the views.
 */
package com.fenlarix.qz.client.intellikeeper.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mobstat.StatService;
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
import com.fenlarix.qz.client.intellikeeper.ui.DeviceBindActivity;
import com.fenlarix.qz.client.intellikeeper.ui.DeviceInfoActivity2;
import com.fenlarix.qz.client.intellikeeper.ui.ElectrictFenceListActivity;
import com.fenlarix.qz.client.intellikeeper.ui.InfoWindowHolder;
import com.fenlarix.qz.client.intellikeeper.ui.LiftSchemeActivity;
import com.fenlarix.qz.client.intellikeeper.ui.MyDeviceActivity;
import com.fenlarix.qz.client.intellikeeper.ui.WebActivity;
import com.fenlarix.qz.client.intellikeeper.view.IntelliView;
import com.fenlarix.qz.client.intellikeeper.view.listview.ConstraintHeightListView;
import com.fenlarix.qz.client.me.entity.ArticleGoodsEntity;
import com.fenlarix.qz.client.me.entity.CodeEntity;
import com.fenlarix.qz.client.me.entity.CollectEntity;
import com.fenlarix.qz.client.me.entity.CollectTypeEntity;
import com.fenlarix.qz.client.me.entity.HelpBookEntity;
import com.fenlarix.qz.client.me.entity.MsgEntity;
import com.fenlarix.qz.client.me.entity.SugTypeEntity;
import com.fenlarix.qz.client.me.presenter.MePresenter;
import com.fenlarix.qz.client.me.view.MeView;
import com.zaltemex.constant.SystemConfig;
import com.ixsaro.base.fragment.BaseFragment;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.ArrayList;
import java.util.List;

public class HomeIntelliKeeperFragment extends BaseFragment implements BaiduMap.OnMarkerClickListener , MeView, IntelliView {

    //=====================百度地图===========================
    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    @InjectView(R.id.bmapView)
    MapView bmapView;
    @InjectView(R.id.telPhone)
    TextView telPhone;//客服电话
    @InjectView(R.id.mydeviceLin)
    LinearLayout mydeviceLin;
    @InjectView(R.id.bindDeviceLin)
    LinearLayout bindDeviceLin;
    @InjectView(R.id.xgssLin)
    LinearLayout xgssLin;
    @InjectView(R.id.dzwlLin)
    LinearLayout dzwlLin;
    @InjectView(R.id.chartLin)
    LinearLayout chartLin;
    @InjectView(R.id.dzfaLin)
    LinearLayout dzfaLin;
    /**
     * Inflated once in onCreateView and reused for every marker's info window; createInfoWindow
     * caches its text views in the tag, and each showing renders it to a bitmap.
     */
    LinearLayout baidumap_infowindow;

    /**
     * Both presenters are built with this fragment as their view, which is why it implements
     * MeView and IntelliView.
     */
    MePresenter mePresenter;
    IntelliPresenter intelliPresenter;
    //==============百度地图==============================
    LocationClient mLocationClient;
    /**
     * Created with the fragment so that initMap registers and onDestroyView unregisters the same
     * instance.
     */
    MyLocationListener myLocationListener = new MyLocationListener();
    /**
     * While true, every location fix recentres and zooms the map; navigateTo clears it once the
     * map reports that fix as its own location.
     */
    private boolean isFirstLocate = true;
    BaiduMap mBaiduMap;
    /**
     * Last marker tapped. It is set only by onMarkerClick, read by the info-window listener and
     * the map click handler, and never reset to null.
     */
    Marker currentMarker;
    MarkerOnInfoWindowClickListener markerListener;

    public HomeIntelliKeeperFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params from XML are not applied.
        // ButterKnife.inject must run before initMap, which reads bmapView.
        View rootView= LayoutInflater.from(getActivity()).inflate(R.layout.activity_intellikeeper,null);
        ButterKnife.inject(this,rootView);
        initMap();

        baidumap_infowindow = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.baidumap_infowindow, null);
        intelliPresenter=new IntelliPresenter(this);
        mePresenter=new MePresenter(this);
        // getTel(String) below writes the result into telPhone, and a telLin tap dials whatever
        // text telPhone holds at that moment.
        mePresenter.getTel();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen reloads the machines;
        // getMachinesList clears the map first, so markers are not duplicated.
        intelliPresenter.getMachines();
    }

    /**
     * 百度地图初始化
     */
    private void initMap() {
        mBaiduMap = bmapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        bmapView.showZoomControls(false);
        //===================百度地图==========================================
        mLocationClient = new LocationClient(getActivity());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");//定位SDK返回的坐标类型
        // A 1000 ms scan span asks for a fix about once per second, so onReceiveLocation keeps
        // firing for as long as the client runs, until onDestroyView stops it.
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
        //===================百度地图==========================================
        mBaiduMap.setOnMarkerClickListener(this);
        // One listener is shared by every info window, so it finds the device through
        // currentMarker rather than through the window.
        markerListener = new MarkerOnInfoWindowClickListener();
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on empty map closes the info window; a non-null currentMarker means some
                // marker has been tapped and a window may be open.
                if(currentMarker!=null){
                    mBaiduMap.hideInfoWindow();
                }
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }

    @Override
    public void getSelectMachinesList(List<IntelliKeeperEntity> list) {
        // null and an empty list are treated alike: both show a message instead of the picker
        // dialog.
        if(list!=null&&list.size()>0){
            initDevice(list);
        }else{
            showMessage("暂无设备");
        }
    }

    /**
     * Builds a picker dialog listing the devices. SelectDeviceAdapter tracks the chosen row, and
     * the submit button opens WebActivity with a URL that embeds the chosen entity's getEqVin
     * value.
     */
    public void initDevice(List<IntelliKeeperEntity> list){
        View view= LayoutInflater.from(getActivity()).inflate(R.layout.mydevice_layout,null);
        ConstraintHeightListView listView=(ConstraintHeightListView)view.findViewById(R.id.devicelistview);
        Button subBtn=(Button)view.findViewById(R.id.subbtn);
        final SelectDeviceAdapter adapter=new SelectDeviceAdapter(getActivity(),list);
        listView.setAdapter(adapter);

        final AlertDialog alertDialog=new AlertDialog.Builder(getActivity()).create();
        // A transparent window background lets only the custom layout's own background show around
        // the list.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(view);
        alertDialog.show();
        subBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntelliKeeperEntity intelliKeeperEntity=adapter.getSelect();
                // With no row chosen the button only closes the dialog; the dismiss below runs in
                // both cases.
                if(intelliKeeperEntity!=null){
                    Intent intent=new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url","http://portal.example/mobile/#/pin/"+intelliKeeperEntity.getEqVin()+"/wj_app_r");
                    startActivity(intent);
                }
                alertDialog.dismiss();
            }
        });
    }
    /**
     * 移动到自己的位置
     */
    private void setUserMapCenter(double latitude, double longitude) {
        // Centres the map on the given point at zoom level 18 in one jump, with no animation.
        LatLng cenpt = new LatLng(latitude, longitude);
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(18)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    /**
     * 设置标点
     * @param info
     */
    private void setMarker(double latitude, double longitude, float direction, IntelliKeeperEntity info) {
        // The entity is stored in the marker's extra-info bundle under "info". onMarkerClick and
        // MarkerOnInfoWindowClickListener read it back with the same key, so the key must stay in
        // step. rotate turns the car icon by direction; getMachinesList always passes 0.
        LatLng point = new LatLng(latitude, longitude);
        //初始化图片
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.car_icon);
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap)
                .rotate(direction);
        Marker marker = (Marker) mBaiduMap.addOverlay(option);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info",info);
        marker.setExtraInfo(bundle);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Recorded first because the info-window listener receives no marker and relies on this
        // field to know which device was tapped.
        currentMarker = marker;
        Bundle bundle = marker.getExtraInfo();
        IntelliKeeperEntity info = (IntelliKeeperEntity) bundle.getSerializable("info");
        //让infowindow消息框在运行过程中只创建一个
        createInfoWindow(baidumap_infowindow, info);
        LatLng ll = marker.getPosition();
        // fromView snapshots the filled layout into a bitmap, so later edits to
        // baidumap_infowindow do not change a window already shown. The window is offset by -50 on
        // the y axis from the marker's position. Returning false leaves the click unconsumed.
        InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(baidumap_infowindow), ll, -50, markerListener);
        mBaiduMap.showInfoWindow(infoWindow);
        return false;
    }

    private final class MarkerOnInfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {
        @Override
        public void onInfoWindowClick() {
            // Opens DeviceInfoActivity2 for the last tapped marker, passing its getEqId value
            // turned into a String by concatenation, along with its getEqVin value.
            if(currentMarker!=null) {
                Bundle bundle = currentMarker.getExtraInfo();
                IntelliKeeperEntity info = (IntelliKeeperEntity) bundle.getSerializable("info");
                Intent deviceInfoIntent = new Intent(getActivity(), DeviceInfoActivity2.class);
                deviceInfoIntent.putExtra("deviceId", info.getEqId() + "");
                deviceInfoIntent.putExtra("vin",info.getEqVin());
                startActivity(deviceInfoIntent);
            }
        }
    }

    private void createInfoWindow(LinearLayout view, IntelliKeeperEntity info) {
        // The tag doubles as a cache. The first call finds the four text views and stores them in
        // an InfoWindowHolder; later calls reuse it and only rewrite the texts.
        if(view.getTag() == null) {
            InfoWindowHolder infoWindowHolder = new InfoWindowHolder();
            infoWindowHolder.tv_entname = (TextView) view.findViewById(R.id.tv_entname);
            infoWindowHolder.tv_checkdept = (TextView) view.findViewById(R.id.tv_checkdept);
            infoWindowHolder.tv_checkuser = (TextView) view.findViewById(R.id.tv_checkuser);
            infoWindowHolder.tv_checktime = (TextView) view.findViewById(R.id.tv_checktime);
            view.setTag(infoWindowHolder);
        }
        InfoWindowHolder holder = (InfoWindowHolder)view.getTag();
        holder.tv_entname.setText("型号："+info.getEqNo());
        holder.tv_checkdept.setText("VIN码："+info.getEqVin());
        holder.tv_checkuser.setText("车牌号："+info.getEqCarNo());
        holder.tv_checktime.setText("司机姓名：" + info.getDriverName());
    }

    @Override
    public void getTel(String result) {
        // The string is shown exactly as received and is later dialled from telLin.
        telPhone.setText(result);
    }

    @OnClick({R.id.mydeviceLin,R.id.bindDeviceLin,R.id.telLin,R.id.xgssLin,R.id.dzwlLin,R.id.chartLin,R.id.dzfaLin})
    public void onClick(View view){
        // Shared handler for every injected row, including telLin; the view id decides the action.
        switch (view.getId()){
            case R.id.mydeviceLin:
                startActivity(new Intent(getActivity(), MyDeviceActivity.class));
                break;
            case R.id.bindDeviceLin:
                startActivity(new Intent(getActivity(), DeviceBindActivity.class));
                break;
            case R.id.xgssLin:
                // The selectable device list is requested only after the user confirms this
                // notice.
                showAlertDialog("提示", "仅支持2020年3月15日之后的设备查看", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intelliPresenter.getSelectDeviceList();
                    }
                },null,null);
                break;
            case R.id.dzwlLin:
                // Records a StatService event with an id and a label before opening the fence
                // list; chartLin does the same before its report.
                StatService.onEvent(getActivity(),"electrictFence","电子围栏");
                Intent intent=new Intent(getActivity(), ElectrictFenceListActivity.class);
                startActivity(intent);
                break;
            case R.id.chartLin:
                StatService.onEvent(getActivity(),"monthChart","月度报表");
                Intent reportIntent=new Intent(getActivity(), WebActivity.class);
                // The report URL is the configured base from SystemConfig.getFullUrl with a fixed
                // path and query appended.
                reportIntent.putExtra("url", SystemConfig.getFullUrl() + "/a/ec/roobo/roobo_device_mileage.html?type=2&hdtype=1");
                startActivity(reportIntent);
                break;
            case R.id.dzfaLin:
                startActivity(new Intent(getActivity(), LiftSchemeActivity.class));
                break;
            case R.id.telLin:
                // requestPermissions returns before the user answers. If permission was missing,
                // the check below normally still fails and no call starts on this tap. Once
                // permission is granted, later taps dial telPhone's text directly with
                // ACTION_CALL.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 0);
                }
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    Intent call = new Intent(Intent.ACTION_CALL);
                    call.setData(Uri.parse("tel:"+telPhone.getText().toString()));
                    startActivityForResult(call, 20);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The location client and the map are released before reset nulls the injected views.
        mLocationClient.unRegisterLocationListener(myLocationListener);
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        bmapView.onDestroy();
        ButterKnife.reset(this);
    }

    /**
     * 批量工程机械
     * @param data
     */
    @Override
    public void getMachinesList(List<IntelliKeeperEntity> data) {
        // Removes every overlay, including the markers of the previous load, before each redraw,
        // even when the new list is null or empty.
        mBaiduMap.clear();
        if(data!=null&&data.size()>0) {
            List<LatLng> listPoints = new ArrayList<LatLng>();
            for (IntelliKeeperEntity entity : data) {
                // A machine without a reported position gets no marker.
                if (TextUtils.isEmpty(entity.getLatitude()) || TextUtils.isEmpty(entity.getLongitude())) {
                    continue;
                }
                //生成设备label
                double latitude = Double.parseDouble(entity.getLatitude());
                double longitude = Double.parseDouble(entity.getLongitude());
                setMarker(latitude, longitude,0, entity);

                listPoints.add(new LatLng(latitude, longitude));
            }

            //以包含所有坐标的方式显示地图
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng point : listPoints) {
                builder.include(point);//把所有点添加至LatLngBounds对象中
            }
            // Fits the camera to the rectangle around every collected point, then zooms out 0.8 of
            // a level; a fit at level 15, for example, ends at 14.2. Entities skipped for missing
            // coordinates do not affect the bounds.
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomBy(-0.8f));
        }
    }

    /**
     * The callbacks from here to subMachineSuc have empty bodies, so any data passed to them is
     * dropped by this fragment.
     */
    @Override
    public void getMachineInfo(IntelliKeeperEntity data) {

    }

    @Override
    public void getScore(Integer data) {

    }
    @Override
    public void articleGood(ArticleGoodsEntity result) {

    }
    @Override
    public void editUserSuccess() {

    }
    @Override
    public void getCollectType(List<CollectTypeEntity> data) {

    }
    @Override
    public void SubSuggestSuccess(ArticleGoodsEntity result) {

    }
    @Override
    public void getSugType(List<SugTypeEntity> result) {

    }
    @Override
    public void getCollectList(List<CollectEntity> list) {

    }
    @Override
    public void getArticleDetail(CollectEntity data) {

    }
    @Override
    public void deleteShare() {

    }
    @Override
    public void setShare() {

    }


    @Override
    public void getMsgUnReadNum(Integer unReadMsg) {
    }

    @Override
    public void getMsgDetail(MsgEntity data) {
    }

    @Override
    public void getHelpList(HelpBookEntity data) {
    }

    @Override
    public void getCodeList(List<CodeEntity> list) {
    }

    @Override
    public void getIsReadCoupon(int counpon) {
    }

    @Override
    public void getWeightAlarm(List<WeightDeviceEntity> list) {

    }

    @Override
    public void getMachinesAlarm(List<AlarmDeviceEntity> list) {

    }

    @Override
    public void getFenceAlarm(List<FenceAlarmEntity> list) {

    }

    @Override
    public void getElectFence(List<ElectrictFenceEntity> list) {

    }

    @Override
    public void getFenceAlarmDetail(FenceAlarmEntity data) {

    }

    @Override
    public void getElectFenceDetail(ElectrictFenceEntity data) {

    }

    @Override
    public void getLatLng(SearchAddr result) {

    }

    @Override
    public void getReturnMoney(List<ReturnMoneyEntity> moneyEntities) {

    }

    @Override
    public void getMachinesHistoryWork(List<DeviceWorkEntity> list) {

    }

    @Override
    public void subMachineSuc(ArticleGoodsEntity goodsEntity) {

    }

    //====================================百度地图==========================
    /**
     * 定位，构造类，当获取位置信息时，回调onReceiveLocation方法
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Returns early when the fix is null or reset has already nulled bmapView, so a fix
            // arriving after the view is gone touches no map.
            if (location == null || bmapView == null) {
                return;
            }
            // Builds the own-location data with the fix's accuracy radius and direction as well as
            // its position.
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locationData);
            navigateTo(location);
        }

        @Override
        public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {

        }
    }

    /**
     * 移动到当前位置并设置地图缩放级别
     */
    private void navigateTo(BDLocation location) {
        // Each fix while isFirstLocate is true pans to it and animates the zoom to 16. The flag
        // clears only when the map's stored location equals this fix exactly. onReceiveLocation
        // stored that same fix just before, so normally only the first fix moves the camera.
        if (isFirstLocate) {
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
            mBaiduMap.animateMapStatus(update);
            update = MapStatusUpdateFactory.zoomTo(16f);
            mBaiduMap.animateMapStatus(update);

            if(mBaiduMap.getLocationData() != null
                    && mBaiduMap.getLocationData().latitude == location.getLatitude()
                    && mBaiduMap.getLocationData().longitude == location.getLongitude()){
                isFirstLocate = false;
            }
        }
        // Sets the location again as a new MyLocationData with only latitude and longitude,
        // replacing the one with accuracy and direction that onReceiveLocation set.
        MyLocationData.Builder locationBuilder = new MyLocationData.Builder();
        locationBuilder.latitude(location.getLatitude());
        locationBuilder.longitude(location.getLongitude());
        MyLocationData locationData = locationBuilder.build();
        mBaiduMap.setMyLocationData(locationData);
    }
}
