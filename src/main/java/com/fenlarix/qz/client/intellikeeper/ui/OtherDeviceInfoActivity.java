/*
 * Shows one machine's details and four gauge readouts: rotate speed, water temperature, oil
 * pressure and current oil consumption. onCreate reads the "vin" and "deviceId" extras, creates an
 * IntelliPresenter with this activity as its IntelliView, and asks it for the machine info by vin.
 * The presenter answers through getMachineInfo, which fills the text fields, colours each reading
 * by range and rotates a needle image per gauge. Every other IntelliView callback is empty.
 * onResume and onPause report the page's start and end to the stat service under one label.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.os.Bundle;
import android.widget.ImageView;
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
import com.zaltemex.tools.JRDateUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.fileupload.presenter.UploadImagePresenter;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.List;

public class OtherDeviceInfoActivity extends BaseActivity implements IntelliView {
    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    @InjectView(R.id.zszz)
    ImageView  zszz;
    @InjectView(R.id.tempzz)
    ImageView  tempzz;
    @InjectView(R.id.speedText)
    TextView speedText;
    @InjectView(R.id.temperatureText)
    TextView temperatureText;


    @InjectView(R.id.yyzz)
    ImageView  yyzz;
    @InjectView(R.id.sjyhzz)
    ImageView  sjyhzz;
    @InjectView(R.id.paText)
    TextView paText;
    @InjectView(R.id.hText)
    TextView hText;
    @InjectView(R.id.cartype)
    TextView cartype;
    @InjectView(R.id.vin)
    TextView vin;
    @InjectView(R.id.carmodel)
    TextView carmodel;
    @InjectView(R.id.cartime)
    TextView cartime;
    @InjectView(R.id.caraddr)
    TextView caraddr;
    @InjectView(R.id.totalmill)
    TextView totalmill;
    @InjectView(R.id.totaltime)
    TextView totaltime;
    @InjectView(R.id.totaloil)
    TextView totaloil;



    UploadImagePresenter uploadImagePresenter;
    IntelliPresenter intelliPresenter;
    /**
     * Holds the last non-null entity passed to getMachineInfo. The "-1" to "0" rewrites there
     * change this object itself.
     */
    IntelliKeeperEntity entity;
    String eqId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otherdevice_info);
        // Registers the activity in the application's shared activity list before the views are
        // bound.
        MyApplication.getInstance().activityList.add(this);
        // This must run after setContentView so the ids exist, and before any presenter callback,
        // because getMachineInfo writes straight to these fields.
        ButterKnife.inject(this);
        intelliPresenter=new IntelliPresenter(this);
        String vin=getIntent().getStringExtra("vin");
        eqId=getIntent().getStringExtra("deviceId");
        // The presenter is built with this activity as its view, so the result of this request
        // comes back through getMachineInfo below.
        intelliPresenter.getMachineInfo(vin);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageEnd in onPause uses the same page label, so each visit is reported as a matching
        // start and end pair.
        StatService.onPageStart(OtherDeviceInfoActivity.this, "设备详情");
    }
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(OtherDeviceInfoActivity.this, "设备详情");
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * This screen only requests machine info, so list results are ignored.
     */
    @Override
    public void getMachinesList(List<IntelliKeeperEntity> list) {

    }


    /**
     * A null entity leaves the screen unchanged. The string "-1" marks a missing reading. The
     * total fields show "暂无" for it, while each gauge rewrites it to "0" on the entity before
     * parsing. Each gauge value must parse with Double.parseDouble, or a NumberFormatException is
     * thrown.
     */
    @Override
    public void getMachineInfo(IntelliKeeperEntity machineEntity) {
        if (machineEntity!=null){
            entity=machineEntity;
            cartype.setText(entity.getEqType());
            vin.setText(entity.getEqVin());
            carmodel.setText(entity.getEqNo());
            // JRDateUtils.stringFomat formats the locate date with the pattern yyyy-MM-dd
            // HH:mm:ss.
            cartime.setText(JRDateUtils.stringFomat(entity.getLocateDate(), "yyyy-MM-dd HH:mm:ss"));
            caraddr.setText(entity.getLocateAddress());
            if (entity.getWorkInfo()!=null){
                // The three totals are shown as sent, except that "-1" becomes the "暂无" text.
                if (entity.getWorkInfo().getDistance().equals("-1")){
                    totalmill.setText("暂无");
                }else {
                    totalmill.setText(entity.getWorkInfo().getDistance());
                }
                if (entity.getWorkInfo().getRunningTime().equals("-1")){
                    totaltime.setText("暂无");
                }else {
                    totaltime.setText(entity.getWorkInfo().getRunningTime());
                }
                if (entity.getWorkInfo().getTotalOilConsumption().equals("-1")){
                    totaloil.setText("暂无");
                }else {
                    totaloil.setText(entity.getWorkInfo().getTotalOilConsumption());
                }
                if (entity.getWorkInfo().getRotateSpeed()!=null){
                    if (entity.getWorkInfo().getRotateSpeed().equals("-1")){
                        // Setting "0" on the entity makes both the label and the parsing below see
                        // zero. A missing reading therefore shows "0rpm" and leaves the needle
                        // upright.
                        entity.getWorkInfo().setRotateSpeed("0");
                    }
                    speedText.setText(entity.getWorkInfo().getRotateSpeed()+"rpm");
                    // Colour bands have inclusive upper bounds: up to 1500 green, up to 2250 blue,
                    // up to 2500 orange, above that red. For example, 1800 rpm is blue and exactly
                    // 2500 is orange.
                    if (Double.parseDouble(entity.getWorkInfo().getRotateSpeed())<=1500){
                        speedText.setTextColor(getResources().getColor(R.color.chatgreen));
                    }else if (Double.parseDouble(entity.getWorkInfo().getRotateSpeed())>1500&&Double.parseDouble(entity.getWorkInfo().getRotateSpeed())<=2250){
                        speedText.setTextColor(getResources().getColor(R.color.chartblue));
                    }else if (Double.parseDouble(entity.getWorkInfo().getRotateSpeed())>2250&&Double.parseDouble(entity.getWorkInfo().getRotateSpeed())<=2500){
                        speedText.setTextColor(getResources().getColor(R.color.chartoran));
                    }else if (Double.parseDouble(entity.getWorkInfo().getRotateSpeed())>2500){
                        speedText.setTextColor(getResources().getColor(R.color.chartred));
                    }
                    // rotate the gauge needle around its center according to the value
                    zszz.setPivotX(zszz.getWidth()/2);
                    zszz.setPivotY(zszz.getHeight()/2);
                    // The needle turns 13.35 degrees per 130 rpm. For example, 1300 rpm gives 10 ×
                    // 13.35 = 133.5 degrees and 2600 rpm gives 267 degrees.
                    double angle=(Double.parseDouble(entity.getWorkInfo().getRotateSpeed())/130)*13.35;
                    zszz.setRotation((float) angle);
                }else {
                    // With no speed reading, the needle is not touched and keeps whatever rotation
                    // it had.
                    speedText.setText("0rpm");
                    speedText.setTextColor(getResources().getColor(R.color.chatgreen));
                }

                if (entity.getWorkInfo().getCurrentWaterTemp()!=null){
                    if (entity.getWorkInfo().getCurrentWaterTemp().equals("-1")){
                        entity.getWorkInfo().setCurrentWaterTemp("0");
                    }
                    temperatureText.setText(entity.getWorkInfo().getCurrentWaterTemp()+"℃");
                    // Both ends are red: 1 or less, and above 76. Between them, up to 10 is green,
                    // up to 52 blue and up to 76 orange. So a "-1" reading, rewritten to 0, is
                    // shown as 0℃ in red.
                    if (Double.parseDouble(entity.getWorkInfo().getCurrentWaterTemp())<=1){
                        temperatureText.setTextColor(getResources().getColor(R.color.chartred));
                    }else if(Double.parseDouble(entity.getWorkInfo().getCurrentWaterTemp())>1&&Double.parseDouble(entity.getWorkInfo().getCurrentWaterTemp())<=10){
                        temperatureText.setTextColor(getResources().getColor(R.color.chatgreen));
                    }else if(Double.parseDouble(entity.getWorkInfo().getCurrentWaterTemp())>10&&Double.parseDouble(entity.getWorkInfo().getCurrentWaterTemp())<=52 ){
                        temperatureText.setTextColor(getResources().getColor(R.color.chartblue));
                    }else if(Double.parseDouble(entity.getWorkInfo().getCurrentWaterTemp())>52&&Double.parseDouble(entity.getWorkInfo().getCurrentWaterTemp())<=76){
                        temperatureText.setTextColor(getResources().getColor(R.color.chartoran));
                    }else if(Double.parseDouble(entity.getWorkInfo().getCurrentWaterTemp())>76){
                        temperatureText.setTextColor(getResources().getColor(R.color.chartred));
                    }
                    tempzz.setPivotX(tempzz.getWidth()/2);
                    tempzz.setPivotY(tempzz.getHeight()/2);
                    double angle=0;
                    // Zero is handled apart from other values. 0 gives (0/4.44 + 2.5) × 9.88 =
                    // 24.7 degrees. Any other value adds 30 degrees: 1 gives about 56.9 and 44.4
                    // gives (10 + 2.5) × 9.88 + 30 = 153.5.
                    if (Double.parseDouble(entity.getWorkInfo().getCurrentWaterTemp())==0){
                        angle=((Double.parseDouble(entity.getWorkInfo().getCurrentWaterTemp())/4.44)+2.5)*9.88;
                    }else {
                        angle=((Double.parseDouble(entity.getWorkInfo().getCurrentWaterTemp())/4.44)+2.5)*9.88+30.0;
                    }
                    tempzz.setRotation((float) angle);
                }else {
                    // A null temperature shows 0℃ in green, unlike a parsed zero, which is red.
                    // The needle is fixed at 25 degrees, close to the 24.7 of a parsed zero.
                    temperatureText.setText("0℃");
                    temperatureText.setTextColor(getResources().getColor(R.color.chatgreen));
                    tempzz.setPivotX(tempzz.getWidth()/2);
                    tempzz.setPivotY(tempzz.getHeight()/2);
                    tempzz.setRotation(25f);
                }

                if (entity.getWorkInfo().getOilPressure()!=null){
                    if (entity.getWorkInfo().getOilPressure().equals("-1")){
                        entity.getWorkInfo().setOilPressure("0");
                    }
                    paText.setText(entity.getWorkInfo().getOilPressure()+"Pa");
                    // Bands: up to 250 green, up to 500 blue, up to 750 orange, above 750 red.
                    if (Double.parseDouble(entity.getWorkInfo().getOilPressure())<=250){
                        paText.setTextColor(getResources().getColor(R.color.chatgreen));
                    }else if (Double.parseDouble(entity.getWorkInfo().getOilPressure())>250&&Double.parseDouble(entity.getWorkInfo().getOilPressure())<=500){
                        paText.setTextColor(getResources().getColor(R.color.chartblue));
                    }else if (Double.parseDouble(entity.getWorkInfo().getOilPressure())>500&&Double.parseDouble(entity.getWorkInfo().getOilPressure())<=750){
                        paText.setTextColor(getResources().getColor(R.color.chartoran));
                    }else if (Double.parseDouble(entity.getWorkInfo().getOilPressure())>750){
                        paText.setTextColor(getResources().getColor(R.color.chartred));
                    }
                    yyzz.setPivotX(yyzz.getWidth()/2);
                    yyzz.setPivotY(yyzz.getHeight()/2);
                    // The needle turns 13.35 degrees per 50 Pa, so 500 Pa gives 10 × 13.35 = 133.5
                    // degrees.
                    double ya=(Double.parseDouble(entity.getWorkInfo().getOilPressure())/50)*13.35;
                    yyzz.setRotation((float) ya);
                }else {
                    // With no pressure reading, only the label is reset; the needle keeps its
                    // rotation.
                    paText.setText("0Pa");
                    paText.setTextColor(getResources().getColor(R.color.chatgreen));
                }

                if (entity.getWorkInfo().getCurrentOilConsumption()!=null){
                    if (entity.getWorkInfo().getCurrentOilConsumption().equals("-1")){
                        entity.getWorkInfo().setCurrentOilConsumption("0");
                    }
                    hText.setText(entity.getWorkInfo().getCurrentOilConsumption()+"L/H");
                    // Bands: up to 25 green, up to 40 blue, up to 45 orange, above 45 red.
                    if (Double.parseDouble(entity.getWorkInfo().getCurrentOilConsumption())<=25){
                        hText.setTextColor(getResources().getColor(R.color.chatgreen));
                    }else if (Double.parseDouble(entity.getWorkInfo().getCurrentOilConsumption())>25&&Double.parseDouble(entity.getWorkInfo().getCurrentOilConsumption())<=40){
                        hText.setTextColor(getResources().getColor(R.color.chartblue));
                    }else if (Double.parseDouble(entity.getWorkInfo().getCurrentOilConsumption())>40&&Double.parseDouble(entity.getWorkInfo().getCurrentOilConsumption())<=45){
                        hText.setTextColor(getResources().getColor(R.color.chartoran));
                    }else if (Double.parseDouble(entity.getWorkInfo().getCurrentOilConsumption())>45){
                        hText.setTextColor(getResources().getColor(R.color.chartred));
                    }
                    sjyhzz.setPivotX(sjyhzz.getWidth()/2);
                    sjyhzz.setPivotY(sjyhzz.getHeight()/2);
                    // The needle turns 13.35 degrees per 2.5 L/H, so 25 L/H gives 133.5 degrees.
                    double sj=(Double.parseDouble(entity.getWorkInfo().getCurrentOilConsumption())/2.5)*13.35;
                    sjyhzz.setRotation((float) sj);
                }else {
                    hText.setText("0L/H");
                    hText.setTextColor(getResources().getColor(R.color.chatgreen));
                }
            }else {
                // With no work info at all, the readouts show zero in green and the totals show
                // "0" rather than "暂无". Only the temperature needle is reset, to 25 degrees; the
                // other three needles keep their rotation.
                speedText.setText("0rpm");
                speedText.setTextColor(getResources().getColor(R.color.chatgreen));
                temperatureText.setText("0℃");
                temperatureText.setTextColor(getResources().getColor(R.color.chatgreen));
                paText.setText("0Pa");
                paText.setTextColor(getResources().getColor(R.color.chatgreen));
                hText.setText("0L/H");
                hText.setTextColor(getResources().getColor(R.color.chatgreen));
                tempzz.setPivotX(tempzz.getWidth()/2);
                tempzz.setPivotY(tempzz.getHeight()/2);
                tempzz.setRotation(25f);

                totalmill.setText("0");
                totaltime.setText("0");
                totaloil.setText("0");

            }


        }
    }

    /**
     * Alarm, history, weight, fence, address and share callbacks belong to other screens' requests
     * and do nothing here.
     */
    @Override
    public void getMachinesAlarm(List<AlarmDeviceEntity> list) {

    }

    @Override
    public void getMachinesHistoryWork(List<DeviceWorkEntity> list) {

    }

    @Override
    public void getWeightAlarm(List<WeightDeviceEntity> list) {

    }

    @Override
    public void getSelectMachinesList(List<IntelliKeeperEntity> list) {

    }

    @Override
    public void getReturnMoney(List<ReturnMoneyEntity> list) {

    }

    @Override
    public void subMachineSuc(ArticleGoodsEntity returnEntity) {

    }

    @Override
    public void getElectFence(List<ElectrictFenceEntity> list) {

    }

    @Override
    public void getElectFenceDetail(ElectrictFenceEntity entity) {

    }

    @Override
    public void getLatLng(SearchAddr searchAddr) {

    }

    @Override
    public void getFenceAlarm(List<FenceAlarmEntity> list) {

    }

    @Override
    public void getFenceAlarmDetail(FenceAlarmEntity entity) {

    }

    /**
     * The share callbacks are also empty, since this activity never starts a share action.
     */
    @Override
    public void setShare() {
    }

    @Override
    public void deleteShare() {

    }
}
