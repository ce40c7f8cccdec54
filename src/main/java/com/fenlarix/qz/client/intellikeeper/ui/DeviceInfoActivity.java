/*
 * Shows one machine's details for the vin passed in the launching Intent: text fields, plus four
 * gauges for rotation speed, water temperature, pressure and hourly fuel use, each with a coloured
 * reading. onCreate sets the layout, injects the views, creates both presenters with this activity
 * as their view, asks IntelliPresenter for the machine and draws all four gauges at zero. The
 * IntelliView callback getMachineInfo(IntelliKeeperEntity) then fills the text and rebuilds each
 * gauge through its init method with the parsed value. It colours each reading by the same edges
 * as that gauge's bands. A bitmap handed to getPhonePhoto goes to UploadImagePresenter, and finish
 * reports RESULT_OK on every exit.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.fenlarix.qz.client.intellikeeper.view.dashview.AngleBean;
import com.fenlarix.qz.client.intellikeeper.view.dashview.DashBoardManager;
import com.fenlarix.qz.client.intellikeeper.view.dashview.DashboardView;
import com.fenlarix.qz.client.me.entity.ArticleGoodsEntity;
import com.zaltemex.tools.JRDateUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.fileupload.presenter.UploadImagePresenter;
import com.ixsaro.fileupload.uploadimage.UploadImageViewOld;
import com.ixsaro.fileupload.view.ImageUpLoadView;
import com.ixsaro.model.AttachmentModel;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ImageUpLoadView and IntelliView so that both presenters can call back into it. Of the
 * IntelliView callbacks, only getMachineInfo changes the screen.
 */
public class DeviceInfoActivity extends BaseActivity implements ImageUpLoadView, IntelliView {

    /**
     * These fields are package-private because DeviceInfoActivity$$ViewInjector, in the same
     * package, writes and clears them directly. Making them private would stop that class from
     * compiling.
     */
    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    @InjectView(R.id.cartype)
    TextView cartype;//机型
    @InjectView(R.id.vin)
    TextView vin;//车辆识别码
    @InjectView(R.id.carmodel)
    TextView carmodel;//车型号
    @InjectView(R.id.cartime)
    TextView cartime;//定位时间
    @InjectView(R.id.caraddr)
    TextView caraddr;//地址

    @InjectView(R.id.totalmill)
    TextView totalmill;//总里程
    @InjectView(R.id.totaltime)
    TextView totaltime;//总工时
    @InjectView(R.id.totaloil)
    TextView totaloil;//总油耗

    @InjectView(R.id.upLoadImage)
    UploadImageViewOld upLoadImage;// 设备上传图片
    @InjectView(R.id.carno)
    EditText carno;//车牌照
    @InjectView(R.id.cardriver)
    EditText cardriver;//司机
    @InjectView(R.id.cartel)
    EditText cartel;//电话号码
    @InjectView(R.id.speedText)
    TextView speedText;//转速
    @InjectView(R.id.temperatureText)
    TextView temperatureText;//水温
    @InjectView(R.id.speeddashboardView)
    DashboardView speeddashboardView;//转速
    @InjectView(R.id.tempdashboardView)
    DashboardView tempdashboardView;//水温

    @InjectView(R.id.padashboardView)
    DashboardView padashboardView;//压力
    @InjectView(R.id.paText)
    TextView paText;//压力
    @InjectView(R.id.hdashboardView)
    DashboardView hdashboardView;//小时油耗
    @InjectView(R.id.hText)
    TextView hText;//小时油耗

    /**
     * Both presenters are null until onCreate assigns them, so getPhonePhoto must not run before
     * onCreate.
     */
    UploadImagePresenter uploadImagePresenter;
    IntelliPresenter intelliPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.inject, since the injector looks the views
        // up in the inflated layout. Swapping the two makes injection fail on the first required
        // view.
        setContentView(R.layout.activity_device_info);
        MyApplication.getInstance().activityList.add(this);
        ButterKnife.inject(this);

        //获取车辆信息
        intelliPresenter = new IntelliPresenter(this);
        // Both presenters receive this activity as their view interface, and they are created
        // after injection so that the views exist before any call goes out.
        uploadImagePresenter = new UploadImagePresenter(this);

        // This local String shadows the TextView field vin for the rest of onCreate.
        // getStringExtra returns null when the Intent has no "vin" extra, and that null is passed
        // on unchanged.
        String vin = getIntent().getStringExtra("vin");
        intelliPresenter.getMachineInfo(vin);

        // Draws all four gauges at zero so they show a scale and bands before machine data
        // arrives. getMachineInfo later calls the same methods with the real values.
        initspeed(0);
        inittemp(0);
        initpa(0);
        inithao(0);
    }

    /**
     * Configures the rotation-speed gauge from scratch and sets its needle, so the same method
     * serves both the first draw and every update. The range 0–3000 with 4 big slices gives 750
     * per slice. The band edges 1500, 2250 and 2500 are the thresholds getMachineInfo uses to
     * colour speedText. For example, 2300 lies in the third band and colours the text chartoran.
     */
    public void initspeed(double value) {
        speeddashboardView.setSmallSliceRadius(90);
        speeddashboardView.setBigSliceRadius(120);
        speeddashboardView.setTextColor(Color.GRAY);
        speeddashboardView.setBigSliceCount(4);
        speeddashboardView.setStripeWidth(10);
        speeddashboardView.setHeaderRadius(30);
        speeddashboardView.setHeaderTextSize(12);
        speeddashboardView.setPointerRadius(40);
        speeddashboardView.setStripeMode(DashboardView.StripeMode.INNER);
        speeddashboardView.setArcColor(Color.WHITE);
        speeddashboardView.setNumMeaRadius(45);
        speeddashboardView.setRealValue(value);
        speeddashboardView.setMaxValue(3000);
        speeddashboardView.setMinValue(0);
        speeddashboardView.setRadius(60);
        // Bands run low to high and cover 0–3000 without gaps. The list is passed, together with
        // the view, to DashBoardManager.calibration2Angle, and the result becomes the stripe
        // highlight. This happens last, after min, max and radius are set on the view.
        List<AngleBean> paramList = new ArrayList<AngleBean>();
        paramList.add(new AngleBean(0, 1500, "#228B22"));
        paramList.add(new AngleBean(1500, 2250, "#00BFFF"));
        paramList.add(new AngleBean(2250, 2500, "#FF8C00"));
        paramList.add(new AngleBean(2500, 3000, "#FF4500"));
        speeddashboardView.setStripeHighlightColorAndRange(DashBoardManager.calibration2Angle(paramList, speeddashboardView));
    }

    /**
     * The range runs from -20 to 100, a span of 120, so 5 big slices are 24 each. This gauge has
     * five bands, and the lowest (-20 to 1) and highest (76 to 100) share one colour string. This
     * matches the text, where readings at or below 1 and above 76 both get chartred. For example,
     * 60 lies in the 52–76 band and turns temperatureText chartoran.
     */
    public void inittemp(double value) {
        tempdashboardView.setSmallSliceRadius(90);
        tempdashboardView.setBigSliceRadius(120);
        tempdashboardView.setTextColor(Color.GRAY);
        tempdashboardView.setBigSliceCount(5);
        tempdashboardView.setStripeWidth(10);
        tempdashboardView.setHeaderRadius(30);
        tempdashboardView.setHeaderTextSize(12);
        tempdashboardView.setPointerRadius(40);
        tempdashboardView.setStripeMode(DashboardView.StripeMode.INNER);
        tempdashboardView.setArcColor(Color.WHITE);
        tempdashboardView.setNumMeaRadius(45);
        tempdashboardView.setRealValue(value);
        tempdashboardView.setMaxValue(100);
        // Because the minimum is negative, the zero drawn from onCreate sits 20 units above the
        // start of the scale, not at the start.
        tempdashboardView.setMinValue(-20);
        tempdashboardView.setRadius(60);
        List<AngleBean> paramList2 = new ArrayList<AngleBean>();
        paramList2.add(new AngleBean(-20, 1, "#FF4500"));
        paramList2.add(new AngleBean(1, 10, "#228B22"));
        paramList2.add(new AngleBean(10, 52, "#00BFFF"));
        paramList2.add(new AngleBean(52, 76, "#FF8C00"));
        paramList2.add(new AngleBean(76, 100, "#FF4500"));
        tempdashboardView.setStripeHighlightColorAndRange(DashBoardManager.calibration2Angle(paramList2, tempdashboardView));
    }

    /**
     * The range 0–1000 in 4 big slices gives 250 per slice, so each band covers exactly one slice.
     * The edges 250, 500 and 750 match the paText colouring; for example, 600 lies in the third
     * band and gets chartoran.
     */
    public void initpa(double value) {
        padashboardView.setSmallSliceRadius(90);
        padashboardView.setBigSliceRadius(120);
        padashboardView.setTextColor(Color.GRAY);
        padashboardView.setBigSliceCount(4);
        padashboardView.setStripeWidth(10);
        padashboardView.setHeaderRadius(30);
        padashboardView.setHeaderTextSize(12);
        padashboardView.setPointerRadius(40);
        padashboardView.setStripeMode(DashboardView.StripeMode.INNER);
        padashboardView.setArcColor(Color.WHITE);
        padashboardView.setNumMeaRadius(45);
        padashboardView.setRealValue(value);
        padashboardView.setMaxValue(1000);
        padashboardView.setMinValue(0);
        padashboardView.setRadius(60);
        //颜色范围
        List<AngleBean> paParamList = new ArrayList<AngleBean>();
        paParamList.add(new AngleBean(0, 250, "#228B22"));
        paParamList.add(new AngleBean(250, 500, "#00BFFF"));
        paParamList.add(new AngleBean(500, 750, "#FF8C00"));
        paParamList.add(new AngleBean(750, 1000, "#FF4500"));
        padashboardView.setStripeHighlightColorAndRange(DashBoardManager.calibration2Angle(paParamList, padashboardView));
    }

    /**
     * Rebuilds the hourly fuel gauge. The range is 0–120 with 4 big slices, so each slice spans
     * 30. The band edges 60, 90 and 105 match the text thresholds in getMachineInfo.
     */
    public void inithao(double value) {
        hdashboardView.setSmallSliceRadius(90);
        hdashboardView.setBigSliceRadius(120);
        hdashboardView.setTextColor(Color.GRAY);
        hdashboardView.setBigSliceCount(4);
        hdashboardView.setStripeWidth(10);
        hdashboardView.setHeaderRadius(30);
        hdashboardView.setHeaderTextSize(12);
        hdashboardView.setPointerRadius(40);
        hdashboardView.setStripeMode(DashboardView.StripeMode.INNER);
        hdashboardView.setArcColor(Color.WHITE);
        hdashboardView.setNumMeaRadius(45);
        hdashboardView.setRealValue(value);
        hdashboardView.setMaxValue(120);
        hdashboardView.setMinValue(0);
        hdashboardView.setRadius(60);
        // Worked example: a reading of 95 lies in the 90–105 band, and getMachineInfo gives hText
        // chartoran for it.
        List<AngleBean> oilHParamList = new ArrayList<AngleBean>();
        oilHParamList.add(new AngleBean(0, 60, "#228B22"));
        oilHParamList.add(new AngleBean(60, 90, "#00BFFF"));
        oilHParamList.add(new AngleBean(90, 105, "#FF8C00"));
        oilHParamList.add(new AngleBean(105, 120, "#FF4500"));
        hdashboardView.setStripeHighlightColorAndRange(DashBoardManager.calibration2Angle(oilHParamList, hdashboardView));
    }

    @Override
    public void uploadImageSuccess(Bitmap file, View view, AttachmentModel model) {

    }

    @Override
    public void uploadImageFail(View view, String message) {
        // Shows the failure message from the upload presenter through the inherited showMessage.
        showMessage(message);
    }

    @Override
    public void getPhonePhoto(Bitmap mImageBitmap) {

        // The second argument, a View, is null here, so no view of this screen is tied to the
        // upload.
        uploadImagePresenter.uploadImage(mImageBitmap, null);

    }

    @Override
    public void finish() {
        // Sets RESULT_OK before finishing, so every path that ends in finish(), including back
        // navigation, returns OK to the caller.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    /**
     * Required by IntelliView; this screen calls only getMachineInfo on its presenter, and this
     * list callback does nothing here.
     */
    @Override
    public void getMachinesList(List<IntelliKeeperEntity> entities) {

    }

    @Override
    public void getMachineInfo(IntelliKeeperEntity entity) {
        // A null entity leaves the screen as onCreate drew it, with all gauges at zero. Each
        // metric string must be numeric, because Double.parseDouble throws NumberFormatException
        // otherwise.
        if (entity != null) {
            cartype.setText(entity.getEqType());
            vin.setText(entity.getEqVin());
            carmodel.setText(entity.getEqNo());
            // The locate date is passed to JRDateUtils.stringFomat with the pattern yyyy-MM-dd, so
            // only the day is shown.
            cartime.setText(JRDateUtils.stringFomat(entity.getLocateDate(), "yyyy-MM-dd"));
            caraddr.setText(entity.getLocateAddress());

            // When work info is null, the final else resets all four gauges and readings to zero
            // with chatgreen text.
            if (entity.getWorkInfo() != null) {
                totalmill.setText(entity.getWorkInfo().getDistance());
                totaltime.setText(entity.getWorkInfo().getRunningTime());
                totaloil.setText(entity.getWorkInfo().getTotalOilConsumption());


                // All four metrics follow the same shape. A null value draws the gauge at zero
                // with chatgreen text. A present value rebuilds the gauge with the parsed number
                // and picks the reading colour from the same edges as the bands.
                if (entity.getWorkInfo().getRotateSpeed() != null) {
                    //转速大小
                    initspeed(Double.parseDouble(entity.getWorkInfo().getRotateSpeed()));
                    // The text uses the raw string with the unit appended, so the reading shows
                    // exactly what the entity holds, while the gauge gets the parsed double.
                    speedText.setText(entity.getWorkInfo().getRotateSpeed() + "rpm");
                    // Each upper edge is inclusive: 1500 stays chatgreen, 2250 gives chartblue,
                    // 2500 gives chartoran, and 2500.1 gives chartred.
                    if (Double.parseDouble(entity.getWorkInfo().getRotateSpeed()) <= 1500) {
                        //绿色
                        speedText.setTextColor(getResources().getColor(R.color.chatgreen));
                    } else if (Double.parseDouble(entity.getWorkInfo().getRotateSpeed()) > 1500 && Double.parseDouble(entity.getWorkInfo().getRotateSpeed()) <= 2250) {
                        //蓝色
                        speedText.setTextColor(getResources().getColor(R.color.chartblue));
                    } else if (Double.parseDouble(entity.getWorkInfo().getRotateSpeed()) > 2250 && Double.parseDouble(entity.getWorkInfo().getRotateSpeed()) <= 2500) {
                        //橘色
                        speedText.setTextColor(getResources().getColor(R.color.chartoran));
                    } else if (Double.parseDouble(entity.getWorkInfo().getRotateSpeed()) > 2500) {
                        //红色
                        speedText.setTextColor(getResources().getColor(R.color.chartred));
                    }
                } else {
                    //转速大小
                    initspeed(0);
                    // Integer 0 concatenated with the unit gives the text "0rpm".
                    speedText.setText(0 + "rpm");
                    //绿色
                    speedText.setTextColor(getResources().getColor(R.color.chatgreen));
                }
                if (entity.getWorkInfo().getCurrentWaterTemp() != null) {
                    //水温
                    inittemp(Double.parseDouble(entity.getWorkInfo().getCurrentWaterTemp()));
                    temperatureText.setText(entity.getWorkInfo().getCurrentWaterTemp() + "C");
                    // The lowest range shares red with the top range. For example, 0.5 gives
                    // chartred, 5 gives chatgreen, 40 gives chartblue, and 80 gives chartred
                    // again. Negative readings also fall into the first test.
                    if (Double.parseDouble(entity.getWorkInfo().getCurrentWaterTemp()) <= 1) {
                        //红色
                        temperatureText.setTextColor(getResources().getColor(R.color.chartred));
                    } else if (Double.parseDouble(entity.getWorkInfo().getCurrentWaterTemp()) > 1 && Double.parseDouble(entity.getWorkInfo().getCurrentWaterTemp()) <= 10) {
                        //绿色
                        temperatureText.setTextColor(getResources().getColor(R.color.chatgreen));
                    } else if (Double.parseDouble(entity.getWorkInfo().getCurrentWaterTemp()) > 10 && Double.parseDouble(entity.getWorkInfo().getCurrentWaterTemp()) <= 52) {
                        //蓝色
                        temperatureText.setTextColor(getResources().getColor(R.color.chartblue));
                    } else if (Double.parseDouble(entity.getWorkInfo().getCurrentWaterTemp()) > 52 && Double.parseDouble(entity.getWorkInfo().getCurrentWaterTemp()) <= 76) {
                        //橘色
                        temperatureText.setTextColor(getResources().getColor(R.color.chartoran));
                    } else if (Double.parseDouble(entity.getWorkInfo().getCurrentWaterTemp()) > 76) {
                        //红色
                        temperatureText.setTextColor(getResources().getColor(R.color.chartred));
                    }
                } else {
                    //水温
                    inittemp(0);
                    temperatureText.setText(0 + "C");
                    //绿色
                    temperatureText.setTextColor(getResources().getColor(R.color.chatgreen));
                }
                if (entity.getWorkInfo().getOilPressure() != null) {
                    //压力
                    initpa(Double.parseDouble(entity.getWorkInfo().getOilPressure()));
                    paText.setText(entity.getWorkInfo().getOilPressure() + "Pa");
                    // For example, 250 gives chatgreen, 251 gives chartblue and 800 gives
                    // chartred. A reading above 1000 still gets chartred here, even though it lies
                    // past the gauge maximum.
                    if (Double.parseDouble(entity.getWorkInfo().getOilPressure()) <= 250) {
                        //绿色
                        paText.setTextColor(getResources().getColor(R.color.chatgreen));
                    } else if (Double.parseDouble(entity.getWorkInfo().getOilPressure()) > 250 && Double.parseDouble(entity.getWorkInfo().getOilPressure()) <= 500) {
                        //蓝色
                        paText.setTextColor(getResources().getColor(R.color.chartblue));
                    } else if (Double.parseDouble(entity.getWorkInfo().getOilPressure()) > 500 && Double.parseDouble(entity.getWorkInfo().getOilPressure()) <= 750) {
                        //橘色
                        paText.setTextColor(getResources().getColor(R.color.chartoran));
                    } else if (Double.parseDouble(entity.getWorkInfo().getOilPressure()) > 750) {
                        //红色
                        paText.setTextColor(getResources().getColor(R.color.chartred));
                    }
                } else {
                    //压力
                    initpa(0);
                    paText.setText(0 + "Pa");
                    //绿色
                    paText.setTextColor(getResources().getColor(R.color.chatgreen));
                }
                if (entity.getWorkInfo().getCurrentOilConsumption() != null) {
                    //小时油耗
                    inithao(Double.parseDouble(entity.getWorkInfo().getCurrentOilConsumption()));
                    hText.setText(entity.getWorkInfo().getCurrentOilConsumption() + "L/H");
                    // The edges match the bands in inithao: 60 gives chatgreen, 75 gives
                    // chartblue, 100 gives chartoran and 110 gives chartred.
                    if (Double.parseDouble(entity.getWorkInfo().getCurrentOilConsumption()) <= 60) {
                        //绿色
                        hText.setTextColor(getResources().getColor(R.color.chatgreen));
                    } else if (Double.parseDouble(entity.getWorkInfo().getCurrentOilConsumption()) > 60 && Double.parseDouble(entity.getWorkInfo().getCurrentOilConsumption()) <= 90) {
                        //蓝色
                        hText.setTextColor(getResources().getColor(R.color.chartblue));
                    } else if (Double.parseDouble(entity.getWorkInfo().getCurrentOilConsumption()) > 90 && Double.parseDouble(entity.getWorkInfo().getCurrentOilConsumption()) <= 105) {
                        //橘色
                        hText.setTextColor(getResources().getColor(R.color.chartoran));
                    } else if (Double.parseDouble(entity.getWorkInfo().getCurrentOilConsumption()) > 105) {
                        //红色
                        hText.setTextColor(getResources().getColor(R.color.chartred));
                    }
                } else {
                    //小时油耗
                    inithao(0);
                    hText.setText(0 + "L/H");
                    //绿色
                    hText.setTextColor(getResources().getColor(R.color.chatgreen));
                }
            } else {
                //转速大小
                initspeed(0);
                // Reached when work info is null. As in each metric's null branch, all four gauges
                // drop to zero and every reading shows 0 with its unit in chatgreen.
                speedText.setText(0 + "rpm");
                //绿色
                speedText.setTextColor(getResources().getColor(R.color.chatgreen));
                //水温
                inittemp(0);
                temperatureText.setText(0 + "C");
                //绿色
                temperatureText.setTextColor(getResources().getColor(R.color.chatgreen));
                //压力
                initpa(0);
                paText.setText(0 + "Pa");
                //绿色
                paText.setTextColor(getResources().getColor(R.color.chatgreen));
                //小时油耗
                inithao(0);
                hText.setText(0 + "L/H");
                //绿色
                hText.setTextColor(getResources().getColor(R.color.chatgreen));
            }
        }
    }

    @Override
    public void getSelectMachinesList(List<IntelliKeeperEntity> entities) {

    }

    @Override
    public void getMachinesHistoryWork(List<DeviceWorkEntity> entities) {

    }

    @Override
    public void getMachinesAlarm(List<AlarmDeviceEntity> entities) {

    }

    @Override
    public void getElectFence(List<ElectrictFenceEntity> entities) {

    }

    @Override
    public void getElectFenceDetail(ElectrictFenceEntity entity) {

    }

    @Override
    public void getFenceAlarm(List<FenceAlarmEntity> entities) {

    }

    @Override
    public void getFenceAlarmDetail(FenceAlarmEntity entity) {

    }

    @Override
    public void deleteShare() {

    }

    @Override
    public void setShare() {

    }

    @Override
    public void getReturnMoney(List<ReturnMoneyEntity> entities) {

    }

    @Override
    public void getLatLng(SearchAddr searchAddr) {

    }

    @Override
    public void getWeightAlarm(List<WeightDeviceEntity> entities) {

    }

    /**
     * Like the other IntelliView callbacks except getMachineInfo, this one has an empty body and
     * exists only to satisfy the interface.
     */
    @Override
    public void subMachineSuc(ArticleGoodsEntity entity) {
    }
}
