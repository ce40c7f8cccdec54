/*
 * Shows one machine's details and position on a Baidu map, and offers driving directions to it in
 * the Baidu Map app. onCreate inflates the layout, binds the views, creates the presenter, starts
 * the phone's own location updates and then asks the presenter for the machine named by the "eqId"
 * intent extra. The machine record arrives through getMachineInfo, which fills the text views,
 * keeps the entity in keepEntity and draws a marker and a circle at the machine. The guide button
 * reads keepEntity, so it does nothing until that record has arrived. Location fixes feed
 * MyLocationListener from initMap until onDestroy stops the client.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zaltemex.tools.JRDateUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.ArrayList;
import java.util.List;

public class LocationControlActivity extends BaseActivity implements IntelliView, BaiduMap.OnMarkerClickListener {
    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    @InjectView(R.id.bmapView)
    MapView bmapView;
    @InjectView(R.id.typeText)
    TextView typeText;
    @InjectView(R.id.jiaqilin)
    LinearLayout jiaqilin;
    @InjectView(R.id.vpnText)
    TextView vpnText;
    @InjectView(R.id.modelnameText)
    TextView modelnameText;
    @InjectView(R.id.addrText)
    TextView addrText;
    @InjectView(R.id.statusText)
    TextView statusText;
    @InjectView(R.id.timeText)
    TextView timeText;
    @InjectView(R.id.guideBtn)
    TextView guideBtn;
    @InjectView(R.id.activity_main)
    RelativeLayout activityMain;


    /**
     * Taken from bmapView in initMap; every overlay and the my-location data go through it.
     */
    BaiduMap mBaiduMap;
    /**
     * Started in initMap and stopped in onDestroy, which must run for the client to stop
     * delivering fixes.
     */
    LocationClient mLocationClient;
    IntelliPresenter presenter;
    /**
     * While true, navigateTo re-centres and re-zooms the map on each phone fix.
     */
    private boolean isFirstLocate=true;
    /**
     * Created once as a field so that onDestroy can unregister the same instance initMap
     * registered.
     */
    MyLocationListener myLocationListener=new MyLocationListener();
    /**
     * Null until getMachineInfo receives a non-null entity; onClick and the navigation URI depend
     * on it.
     */
    IntelliKeeperEntity keepEntity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.locationcontrol_layout);
        // Must follow setContentView, since the injector looks the views up in the content just
        // set.
        ButterKnife.inject(this);
        // Registers this activity in the application-wide list; onDestroy removes it again.
        MyApplication.getInstance().activityList.add(this);
        presenter=new IntelliPresenter(this);
        // Needs bmapView, so it runs only after injection.
        initMap();
        String eqid=getIntent().getStringExtra("eqId");
        // The extra is passed on unchecked, so a missing "eqId" reaches the presenter as null.
        presenter.locationControl(eqid);
    }

    @OnClick(R.id.guideBtn)
    public void onClick() {
        // Scans the installed packages on every click, so installing the app while this screen is
        // open takes effect on the next tap.
        if(isAvilible(this,"com.baidu.BaiduMap")){
            // machine info not loaded yet
            if(keepEntity==null){
                return;
            }
            // The destination is the machine's stored latitude and longitude, not the phone's fix;
            // Uri.encode escapes the address, so an address like "A & B" becomes "A%20%26%20B" and
            // cannot break the query string.
            Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:"
                    +keepEntity.getLatitude()+","+keepEntity.getLongitude()
                    +"|name:"+Uri.encode(keepEntity.getLocateAddress())//终点
                    +"&mode=driving"); //驾车
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }else {
            showMessage("请先安装百度地图");
        }
    }

    /**
     * Enables the my-location layer before the client starts, so the first fix delivered to the
     * listener can be drawn at once.
     */
    private void initMap() {
        mBaiduMap = bmapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        bmapView.showZoomControls(false);
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll asks for fixes in the coordinate system the Baidu map draws in, so they are drawn
        // without conversion.
        option.setCoorType("bd09ll");
        // A span of 1000 ms asks for a new fix about every second, so the listener keeps firing
        // while the client runs, until onDestroy stops it.
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
        // Marker taps are routed to onMarkerClick on this activity.
        mBaiduMap.setOnMarkerClickListener(this);
    }

    /**
     * Moves the camera straight to the machine at zoom 18 with no animation, then draws a 100 m
     * circle around it; every call adds one more circle.
     */
    private void setUserMapCenter(double lantitude, double longitude) {
        //设置地图移动的位置
        LatLng cenpt = new LatLng(lantitude, longitude);
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(18f).build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        //构建OverlayOptions
        CircleOptions mCircleOptions = new CircleOptions().fillColor(0x78F1E3A6)
                .center(cenpt).stroke(new Stroke(3, 0x784D73B3))
                .radius(100);
        //在地图上添加overlay
        mBaiduMap.addOverlay(mCircleOptions);
    }
    /**
     * Places the machine marker; the overlay is not kept, so it stays until the map is cleared or
     * destroyed.
     */
    private void setMarkerrun(double lantitude,double longitude){
        // 定义Maker坐标点
        LatLng point = new LatLng(lantitude, longitude);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.loc_icon);
        MarkerOptions options = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        mBaiduMap.addOverlay(options);
    }

    private void setMarkerrunbig(double lantitude,double longitude,float angle){
        // 定义Maker坐标点
        LatLng point = new LatLng(lantitude, longitude);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.qz_mm);
        MarkerOptions options = new MarkerOptions()
                .position(point)
                .icon(bitmap)
                .rotate(angle);
        Marker lMarker= (Marker) mBaiduMap.addOverlay(options);
        lMarker.setExtraInfo(new Bundle());
    }

    /**
     * While isFirstLocate is true, each fix animates the camera to the phone and then to zoom 16,
     * which can move the view away from the machine placed by setUserMapCenter; the last camera
     * update to run decides what is shown.
     */
    private void navigateTo(BDLocation location){
        if (isFirstLocate){
            LatLng ll=new LatLng(location.getLatitude(),location.getLongitude());
            MapStatusUpdate update= MapStatusUpdateFactory.newLatLng(ll);
            mBaiduMap.animateMapStatus(update);
            update=MapStatusUpdateFactory.zoomTo(16f);
            mBaiduMap.animateMapStatus(update);
            // The flag clears only when the map's stored location equals this fix exactly in both
            // coordinates.
            if(mBaiduMap.getLocationData()!=null){
                if(mBaiduMap.getLocationData().latitude==location.getLatitude()&&
                        mBaiduMap.getLocationData().longitude==location.getLongitude()){
                    isFirstLocate=false;
                }
            }
        }
        MyLocationData.Builder locationBuilder=new MyLocationData.Builder();
        locationBuilder.latitude(location.getLatitude());
        locationBuilder.longitude(location.getLongitude());
        MyLocationData locationData=locationBuilder.build();
        mBaiduMap.setMyLocationData(locationData);
    }

    @Override
    public void setShare() {

    }

    @Override
    public void subMachineSuc(ArticleGoodsEntity entity) {

    }

    @Override
    public void getLatLng(SearchAddr searchAddr) {

    }

    @Override
    public void deleteShare() {

    }

    @Override
    public void getMachinesList(List<IntelliKeeperEntity> list) {

    }

    @Override
    public void getSelectMachinesList(List<IntelliKeeperEntity> list) {

    }

    @Override
    public void getMachinesHistoryWork(List<DeviceWorkEntity> list) {

    }

    @Override
    public void getElectFence(List<ElectrictFenceEntity> list) {

    }

    @Override
    public void getElectFenceDetail(ElectrictFenceEntity electrictFenceEntity) {

    }

    @Override
    public void getMachinesAlarm(List<AlarmDeviceEntity> list) {

    }

    @Override
    public void getWeightAlarm(List<WeightDeviceEntity> list) {

    }

    @Override
    public void getFenceAlarm(List<FenceAlarmEntity> list) {

    }

    @Override
    public void getFenceAlarmDetail(FenceAlarmEntity alarmEntity) {

    }

    /**
     * Receives each fix from mLocationClient, about once a second while the client runs.
     */
    public class MyLocationListener implements BDLocationListener{
        @Override
        public void onReceiveLocation(BDLocation location){
            // Skips empty fixes and those arriving after the injected map view has been cleared.
            if (location==null||bmapView==null)
                return;
            // The accuracy radius and direction let the map draw the uncertainty circle and
            // heading of the my-location dot.
            MyLocationData locData=new MyLocationData.Builder().accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            navigateTo(location);
        }

        @Override
        public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {

        }
    }
    @Override
    public void getReturnMoney(List<ReturnMoneyEntity> list) {

    }

    /**
     * A null entity leaves the screen and keepEntity untouched.
     */
    @Override
    public void getMachineInfo(IntelliKeeperEntity intelliKeeperEntity) {
        if(intelliKeeperEntity!=null){
             keepEntity=intelliKeeperEntity;
            typeText.setText(intelliKeeperEntity.getEqType());
            vpnText.setText(intelliKeeperEntity.getEqVin());
            modelnameText.setText(intelliKeeperEntity.getEqNo());
            addrText.setText(intelliKeeperEntity.getLocateAddress());
            statusText.setText(intelliKeeperEntity.getStatus());
            timeText.setText(JRDateUtils.stringFomat(intelliKeeperEntity.getLocateDate(),"yyyy-MM-dd HH:mm:ss"));
            // A machine without a reported position gets no marker; otherwise latitude and
            // longitude must be numeric strings.
            if(!TextUtils.isEmpty(intelliKeeperEntity.getLatitude())&&!TextUtils.isEmpty(intelliKeeperEntity.getLongitude())){
                setMarkerrun(Double.parseDouble(intelliKeeperEntity.getLatitude()),Double.parseDouble(intelliKeeperEntity.getLongitude()));
                setUserMapCenter(Double.parseDouble(intelliKeeperEntity.getLatitude()),
                        Double.parseDouble(intelliKeeperEntity.getLongitude()));
            }

        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }


    /**
     * Lists every installed package with no extra flags and checks whether the given name is among
     * them; a null list yields false.
     */
    private boolean isAvilible(Context context, String packageName){
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if(pinfo != null){
            for(int i = 0; i < pinfo.size(); i++){
                pName.add(pinfo.get(i).packageName);
            }
        }
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts manual page timing under a fixed page name that onPause must end with the same
        // name.
        StatService.onPageStart(this, "位置监控"); //手动统计页面
    }
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "位置监控"); //手动统计页面
    }

    @Override
    protected void onDestroy() {
        // The listener is removed and the client stopped before the map view is destroyed, so no
        // late fix reaches a destroyed map.
        mLocationClient.unRegisterLocationListener(myLocationListener);
        mLocationClient.stop();
        bmapView.onDestroy();
        MyApplication.getInstance().activityList.remove(this);
        super.onDestroy();
    }

}
