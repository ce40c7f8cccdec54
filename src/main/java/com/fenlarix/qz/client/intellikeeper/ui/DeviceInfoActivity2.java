/*
 * Device detail screen that loads one machine's record, shows it as text fields and four needle
 * gauges, and lets the user edit driver data and a photo, submit it, open related lists or unbind
 * the device. onCreate binds the views, creates IntelliPresenter and UploadImagePresenter and
 * requests the machine record by the VIN passed in the intent. The presenter answers through the
 * IntelliView callbacks: getMachineInfo stores the record in entity and fills the screen,
 * subMachineSuc handles the submit reply and deleteShare handles a finished unbind. Share and
 * unbind only act once entity is set, so they depend on getMachineInfo having delivered a record
 * first.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * 设备信息
 */
public class DeviceInfoActivity2 extends BaseActivity implements ImageUpLoadView, IntelliView {

    /**
     * Title bar whose right-hand text action opens the unbind dialog, wired in onCreate.
     */
    @InjectView(R.id.bar)
    TemplateTitleBar bar;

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

    /**
     * Image picker widget; its list of attachments feeds the submit button, and it receives picker
     * results through onActivityResult.
     */
    @InjectView(R.id.upLoadImage)
    UploadImageViewOld upLoadImage;
    /**
     * Plate, driver name and driver phone are editable; getMachineInfo prefills them and the
     * submit button requires each to be non-empty.
     */
    @InjectView(R.id.carno)
    EditText carno;
    @InjectView(R.id.cardriver)
    EditText cardriver;
    @InjectView(R.id.cartel)
    EditText cartel;
    @InjectView(R.id.speedText)
    TextView speedText;
    @InjectView(R.id.temperatureText)
    TextView temperatureText;
    @InjectView(R.id.paText)
    TextView paText;
    @InjectView(R.id.hText)
    TextView hText;
    /**
     * Gauge needles for speed, water temperature, oil pressure and fuel rate; getMachineInfo
     * rotates each around its own centre in proportion to the reading.
     */
    @InjectView(R.id.zszz)
    ImageView zszz;
    @InjectView(R.id.tempzz)
    ImageView tempzz;
    @InjectView(R.id.yyzz)
    ImageView yyzz;
    @InjectView(R.id.sjyhzz)
    ImageView sjyhzz;
    @InjectView(R.id.repairLin)
    LinearLayout repairLin;
    @InjectView(R.id.moneyLin)
    LinearLayout moneyLin;
    @InjectView(R.id.shareLin)
    LinearLayout shareLin;
    @InjectView(R.id.subbtn)
    TextView subbtn;
    /**
     * Created in onCreate with this activity as its ImageUpLoadView, so upload results come back
     * to uploadImageFail and uploadImageSuccess.
     */
    UploadImagePresenter uploadImagePresenter;

    /**
     * Sends the chosen bitmap straight to the upload presenter with no target view, which is why
     * the view-based callbacks below receive whatever the presenter passes.
     */
    @Override
    public void getPhonePhoto(Bitmap mBitmap) {
        uploadImagePresenter.uploadImage(mBitmap, null);
    }

    @Override
    public void uploadImageFail(View view, String msg) {
        showMessage(msg);
    }

    @Override
    public void uploadImageSuccess(Bitmap mBitmap, View view, AttachmentModel attachment) {

    }

    /**
     * One handler for the four clickable views bound by the injector; the view id picks the
     * action.
     */
    @OnClick({R.id.repairLin, R.id.moneyLin, R.id.shareLin,R.id.subbtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.repairLin:
                Intent intent = new Intent(DeviceInfoActivity2.this, NoDataListActivity.class);
                intent.putExtra("title", "一键报修");
                startActivity(intent);
                break;
            // Passes the VIN currently shown on screen, which is the record's VIN once
            // getMachineInfo has run and the layout's initial text before that.
            case R.id.moneyLin:
                Intent intent2 = new Intent(DeviceInfoActivity2.this, ReturnMoneyListActivity.class);
                intent2.putExtra("vin", vin.getText().toString());
                startActivity(intent2);
                break;
            // Sharing needs the record's equipment id, so taps before getMachineInfo has stored a
            // record are ignored.
            case R.id.shareLin:
                if (entity != null) {
                    Intent intent4 = new Intent(DeviceInfoActivity2.this, ShareUserActivity.class);
                    intent4.putExtra("eqId", entity.getEqId() + "");
                    startActivity(intent4);
                }
                break;
            // Builds a comma-separated list of path plus file name for every attachment, with no
            // comma after the last; for example two images give "p1/a.jpg,p2/b.jpg". The string is
            // built before validation, but is only used when all checks pass.
            case R.id.subbtn:
                List<AttachmentModel> imgList = upLoadImage.getImageList();
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < imgList.size(); i++) {
                    if (i != imgList.size() - 1) {
                        stringBuffer.append(imgList.get(i).getPathName() + imgList.get(i).getFileName() + ",");
                    } else {
                        stringBuffer.append(imgList.get(i).getPathName() + imgList.get(i).getFileName());
                    }

                }
                // Checks run in a fixed order (image, driver name, driver phone, plate) and only
                // the first missing item is reported, so the user fixes one field per tap.
                if(imgList.size()==0){
                    showMessage( "请上传图片");
                }else if(cardriver.getText().toString().equals("")){
                    showMessage( "请填写司机姓名");
                }else if(cartel.getText().toString().equals("")){
                    showMessage( "请填写司机电话");
                }else if(carno.getText().toString().equals("")){
                    showMessage( "请填写车牌号");
                }else{
                    // Submits with eqId from the launching intent, not the record's own id; the
                    // reply arrives in subMachineSuc.
                    intelliPresenter.subMachine(stringBuffer.toString(), cardriver.getText().toString(),
                            cartel.getText().toString(), carno.getText().toString(),eqId);
                }

                break;
        }
    }

    /**
     * Created in onCreate before the first request; every IntelliView callback of this screen
     * comes from it.
     */
    IntelliPresenter intelliPresenter;
    /**
     * Read from the intent extra "deviceId" in onCreate and used only for the submit request.
     */
    String eqId;
    /**
     * Set each time unbindDevice opens a dialog; deleteShare dismisses it, so it must have been
     * assigned before an unbind can succeed.
     */
    AlertDialog alertDialog;

    /**
     * Order matters: the layout must be set before ButterKnife.inject can find views, and the
     * presenters must exist before getMachineInfo is requested and before the title bar action can
     * trigger an unbind.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info2);
        MyApplication.getInstance().activityList.add(this);
        ButterKnife.inject(this);
        StatService.onEvent(DeviceInfoActivity2.this, "deviceInfo", "设备详情");
        intelliPresenter = new IntelliPresenter(this);
        uploadImagePresenter = new UploadImagePresenter(this);

        // This local String shadows the vin TextView field; it carries the VIN from the intent and
        // is only used for the machine-info request.
        String vin = getIntent().getStringExtra("vin");
        eqId = getIntent().getStringExtra("deviceId");
        intelliPresenter.getMachineInfo(vin);
        // Sets the widget's image count to one, matching the single equipment image that
        // getMachineInfo can place in it.
        upLoadImage.setAddedPicNums(1);

        // The title bar's text action opens the unbind dialog; tapping it again opens a fresh
        // dialog and replaces alertDialog.
        bar.setMoreTextContextAction("解绑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unbindDevice();
            }
        });
    }

    /**
     * Inflates a custom layout into an AlertDialog with a transparent window background so the
     * layout's own background shows. The dialog is created and shown before the button listener is
     * attached, which is fine because the listener only runs on a later tap.
     */
    public void unbindDevice() {
        View myview = LayoutInflater.from(DeviceInfoActivity2.this).inflate(R.layout.unbinddevice_layout, null);
        final EditText pwdtext = myview.findViewById(R.id.pwdtext);
        Button subbtn = myview.findViewById(R.id.subbtn);
        AlertDialog.Builder builder = new AlertDialog.Builder(DeviceInfoActivity2.this);
        alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(myview);
        alertDialog.show();
        subbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty password is rejected locally; otherwise the unbind is sent with the
                // record's equipment id, and nothing happens if no record has loaded yet.
                if (pwdtext.getText().toString().equals("")) {
                    showMessage( "请输入密码");
                } else {
                    if (entity != null) {
                        intelliPresenter.unbindDevice(pwdtext.getText().toString(), entity.getEqId());
                    }
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Success path of the unbind request: dismisses the dialog opened by unbindDevice, reports
     * RESULT_OK to the caller and closes the screen.
     */
    @Override
    public void deleteShare() {
        showMessage("解绑成功");
        alertDialog.dismiss();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Fills the screen from the machine record; a null record leaves the screen unchanged and
     * entity unset. Inside the work info, "-1" marks a missing value: the three totals show a
     * placeholder text, while each gauge reading is overwritten with "0" in the record itself
     * before display. Non-numeric gauge strings make Double.parseDouble throw
     * NumberFormatException.
     */
    @Override
    public void getMachineInfo(IntelliKeeperEntity t) {
        if (t != null) {
            // Storing the record enables the share and unbind actions that check entity.
            entity = t;
            cartype.setText(t.getEqType());
            vin.setText(t.getEqVin());
            carmodel.setText(t.getEqNo());
            cartime.setText(JRDateUtils.stringFomat(t.getLocateDate(), "yyyy-MM-dd HH:mm:ss"));
            caraddr.setText(t.getLocateAddress());
            cardriver.setText(t.getDriverName());
            cartel.setText(t.getDriverMobile());
            carno.setText(t.getEqCarNo());
            // An equipment image is shown as one attachment holding only a URL, replacing whatever
            // list the widget had.
            if (t.getEqImg() != null) {
                AttachmentModel attachModel = new AttachmentModel();
                List<AttachmentModel> attachModelList = new ArrayList<AttachmentModel>();
                attachModel.setUrl(t.getEqImg());
                attachModelList.add(attachModel);
                upLoadImage.setImageList(attachModelList);
            }


            // Distance, running time and total oil are compared with equals without a null check,
            // so they must be non-null whenever work info is present.
            if(t.getWorkInfo()!=null) {
                if (t.getWorkInfo().getDistance().equals("-1")) {
                    totalmill.setText("暂无");
                } else {
                    totalmill.setText(t.getWorkInfo().getDistance());
                }
                if (t.getWorkInfo().getRunningTime().equals("-1")) {
                    totaltime.setText("暂无");
                } else {
                    totaltime.setText(t.getWorkInfo().getRunningTime());
                }
                if (t.getWorkInfo().getTotalOilConsumption().equals("-1")) {
                    totaloil.setText("暂无");
                } else {
                    totaloil.setText(t.getWorkInfo().getTotalOilConsumption());
                }
                // Colour bands for speed: up to 1500 green, up to 2250 blue, up to 2500 orange,
                // above that red. The needle angle is speed / 130 * 13.35 degrees, so 1300 gives
                // 133.5 degrees, and a "-1" reading becomes 0 with green text and no rotation.
                if (t.getWorkInfo().getRotateSpeed() != null) {
                    if (t.getWorkInfo().getRotateSpeed().equals("-1")) {
                        t.getWorkInfo().setRotateSpeed("0");
                    }

                    speedText.setText(t.getWorkInfo().getRotateSpeed() + "rpm");
                    if (Double.parseDouble(t.getWorkInfo().getRotateSpeed()) <= 1500) {
                        speedText.setTextColor(getResources().getColor(R.color.chatgreen));
                    } else if (Double.parseDouble(t.getWorkInfo().getRotateSpeed()) > 1500 && Double.parseDouble(t.getWorkInfo().getRotateSpeed()) <= 2250) {
                        speedText.setTextColor(getResources().getColor(R.color.chartblue));
                    } else if (Double.parseDouble(t.getWorkInfo().getRotateSpeed()) > 2250 && Double.parseDouble(t.getWorkInfo().getRotateSpeed()) <= 2500) {
                        speedText.setTextColor(getResources().getColor(R.color.chartoran));
                    } else if (Double.parseDouble(t.getWorkInfo().getRotateSpeed()) > 2500) {
                        speedText.setTextColor(getResources().getColor(R.color.chartred));
                    }
                    zszz.setPivotX(zszz.getWidth() / 2);
                    zszz.setPivotY(zszz.getHeight() / 2);
                    // The pivot is set to the view's centre just before rotating, so the needle
                    // turns about its middle rather than its top-left corner.
                    double value = Double.parseDouble(t.getWorkInfo().getRotateSpeed()) / 130 * 13.35;

                    zszz.setRotation((float) value);
                } else {
                    speedText.setText("0rpm");
                    speedText.setTextColor(getResources().getColor(R.color.chatgreen));
                }

                // Temperature bands: up to 1 red (including the 0 that replaces "-1"), up to 10
                // green, up to 52 blue, up to 76 orange, above red.
                if (t.getWorkInfo().getCurrentWaterTemp() != null) {
                    if (t.getWorkInfo().getCurrentWaterTemp().equals("-1")) {
                        t.getWorkInfo().setCurrentWaterTemp("0");
                    }
                    temperatureText.setText(t.getWorkInfo().getCurrentWaterTemp() + "℃");
                    if (Double.parseDouble(t.getWorkInfo().getCurrentWaterTemp()) <= 1) {
                        temperatureText.setTextColor(getResources().getColor(R.color.chartred));
                    } else if (Double.parseDouble(t.getWorkInfo().getCurrentWaterTemp()) > 1 && Double.parseDouble(t.getWorkInfo().getCurrentWaterTemp()) <= 10) {
                        temperatureText.setTextColor(getResources().getColor(R.color.chatgreen));
                    } else if (Double.parseDouble(t.getWorkInfo().getCurrentWaterTemp()) > 10 && Double.parseDouble(t.getWorkInfo().getCurrentWaterTemp()) <= 52) {
                        temperatureText.setTextColor(getResources().getColor(R.color.chartblue));
                    } else if (Double.parseDouble(t.getWorkInfo().getCurrentWaterTemp()) > 52 && Double.parseDouble(t.getWorkInfo().getCurrentWaterTemp()) <= 76) {
                        temperatureText.setTextColor(getResources().getColor(R.color.chartoran));
                    } else if (Double.parseDouble(t.getWorkInfo().getCurrentWaterTemp()) > 76) {
                        temperatureText.setTextColor(getResources().getColor(R.color.chartred));
                    }
                    tempzz.setPivotX(tempzz.getWidth() / 2);
                    tempzz.setPivotY(tempzz.getHeight() / 2);
                    // The angle is (temp / 4.44 + 2.5) * 9.88, plus 30 for any non-zero reading: 0
                    // gives 24.7 degrees, 44.4 gives 123.5 + 30 = 153.5 degrees.
                    double value;
                    if (Double.parseDouble(t.getWorkInfo().getCurrentWaterTemp()) == 0) {
                        value = (Double.parseDouble(t.getWorkInfo().getCurrentWaterTemp()) / 4.44 + 2.5) * 9.88;
                    } else {
                        value = (Double.parseDouble(t.getWorkInfo().getCurrentWaterTemp()) / 4.44 + 2.5) * 9.88 + 30;
                    }

                    tempzz.setRotation((float) value);
                } else {
                    // With no temperature the needle is set to 25 degrees, close to the 24.7 a
                    // zero reading would give, so both cases look alike.
                    temperatureText.setText("0℃");
                    temperatureText.setTextColor(getResources().getColor(R.color.chatgreen));
                    tempzz.setPivotX(tempzz.getWidth() / 2);
                    tempzz.setPivotY(tempzz.getHeight() / 2);
                    tempzz.setRotation(25);
                }

                // Pressure bands: up to 250 green, up to 500 blue, up to 750 orange, above red;
                // the angle is pressure / 50 * 13.35, so 500 gives 133.5 degrees.
                if (t.getWorkInfo().getOilPressure() != null) {
                    if (t.getWorkInfo().getOilPressure().equals("-1")) {
                        t.getWorkInfo().setOilPressure("0");
                    }
                    paText.setText(t.getWorkInfo().getOilPressure() + "Pa");
                    if (Double.parseDouble(t.getWorkInfo().getOilPressure()) <= 250) {
                        paText.setTextColor(getResources().getColor(R.color.chatgreen));
                    } else if (Double.parseDouble(t.getWorkInfo().getOilPressure()) > 250 && Double.parseDouble(t.getWorkInfo().getOilPressure()) <= 500) {
                        paText.setTextColor(getResources().getColor(R.color.chartblue));
                    } else if (Double.parseDouble(t.getWorkInfo().getOilPressure()) > 500 && Double.parseDouble(t.getWorkInfo().getOilPressure()) <= 750) {
                        paText.setTextColor(getResources().getColor(R.color.chartoran));
                    } else if (Double.parseDouble(t.getWorkInfo().getOilPressure()) > 750) {
                        paText.setTextColor(getResources().getColor(R.color.chartred));
                    }
                    yyzz.setPivotX(yyzz.getWidth() / 2);
                    yyzz.setPivotY(yyzz.getHeight() / 2);
                    double value;
                    value = Double.parseDouble(t.getWorkInfo().getOilPressure()) / 50 * 13.35;

                    yyzz.setRotation((float) value);
                } else {
                    paText.setText("0Pa");
                    paText.setTextColor(getResources().getColor(R.color.chatgreen));
                }

                // Fuel rate bands: up to 25 green, up to 40 blue, up to 45 orange, above red; the
                // angle is rate / 2.5 * 13.35, so 25 gives 133.5 degrees.
                if (t.getWorkInfo().getCurrentOilConsumption() != null) {
                    if (t.getWorkInfo().getCurrentOilConsumption().equals("-1")) {
                        t.getWorkInfo().setCurrentOilConsumption("0");
                    }
                    hText.setText(t.getWorkInfo().getCurrentOilConsumption() + "L/H");
                    if (Double.parseDouble(t.getWorkInfo().getCurrentOilConsumption()) <= 25) {
                        hText.setTextColor(getResources().getColor(R.color.chatgreen));
                    } else if (Double.parseDouble(t.getWorkInfo().getCurrentOilConsumption()) > 25 && Double.parseDouble(t.getWorkInfo().getCurrentOilConsumption()) <= 40) {
                        hText.setTextColor(getResources().getColor(R.color.chartblue));
                    } else if (Double.parseDouble(t.getWorkInfo().getCurrentOilConsumption()) > 40 && Double.parseDouble(t.getWorkInfo().getCurrentOilConsumption()) <= 45) {
                        hText.setTextColor(getResources().getColor(R.color.chartoran));
                    } else if (Double.parseDouble(t.getWorkInfo().getCurrentOilConsumption()) > 45) {
                        hText.setTextColor(getResources().getColor(R.color.chartred));
                    }
                    sjyhzz.setPivotX(sjyhzz.getWidth() / 2);
                    sjyhzz.setPivotY(sjyhzz.getHeight() / 2);
                    double value = Double.parseDouble(t.getWorkInfo().getCurrentOilConsumption()) / 2.5 * 13.35;
                    sjyhzz.setRotation((float) value);
                } else {
                    hText.setText("0L/H");
                    hText.setTextColor(getResources().getColor(R.color.chatgreen));
                }
            }else{
                // Without work info all readings show zero in green, the totals show "0", and only
                // the temperature needle is moved, to the same 25 degrees as a missing
                // temperature.
                speedText.setText("0rpm");
                speedText.setTextColor(getResources().getColor(R.color.chatgreen));
                temperatureText.setText("0℃");
                temperatureText.setTextColor(getResources().getColor(R.color.chatgreen));
                paText.setText("0Pa");
                paText.setTextColor(getResources().getColor(R.color.chatgreen));
                hText.setText("0L/H");
                hText.setTextColor(getResources().getColor(R.color.chatgreen));
                tempzz.setPivotX(tempzz.getWidth() / 2);
                tempzz.setPivotY(tempzz.getHeight() / 2);
                tempzz.setRotation(25);
                totalmill.setText("0");
                totaltime.setText("0");
                totaloil.setText("0");
            }

        }
    }

    /**
     * IntelliView callbacks for other screens' requests; this activity never triggers them and
     * leaves their bodies empty.
     */
    @Override
    public void getElectFence(List<ElectrictFenceEntity> t) {

    }

    @Override
    public void getFenceAlarm(List<FenceAlarmEntity> t) {

    }

    @Override
    public void getMachinesList(List<IntelliKeeperEntity> t) {

    }

    @Override
    public void getSelectMachinesList(List<IntelliKeeperEntity> t) {

    }

    @Override
    public void getWeightAlarm(List<WeightDeviceEntity> t) {

    }

    @Override
    public void getMachinesAlarm(List<AlarmDeviceEntity> t) {

    }

    @Override
    public void getReturnMoney(List<ReturnMoneyEntity> t) {

    }

    @Override
    public void setShare() {

    }
    /**
     * The loaded machine record, null until getMachineInfo receives a non-null result.
     */
    IntelliKeeperEntity entity;
    /**
     * A flag of 0 means the submit was accepted and the screen closes; any other flag shows the
     * server message and keeps the form open for correction. A null reply is ignored.
     */
    @Override
    public void subMachineSuc(ArticleGoodsEntity t) {
        if(t!=null){
            if(t.getFlag()==0){
                showMessage("保存成功");
                finish();
            }else{
                showMessage(t.getMsg());
            }
        }

    }

    @Override
    public void getMachinesHistoryWork(List<DeviceWorkEntity> t) {

    }

    @Override
    public void getLatLng(SearchAddr t) {

    }

    @Override
    public void getFenceAlarmDetail(FenceAlarmEntity t) {

    }

    @Override
    public void getElectFenceDetail(ElectrictFenceEntity t) {

    }

    //旋转图片
    public static Bitmap rotateBitmap(Bitmap origin, float alpha) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        // Creates a new bitmap of the original size region with the rotation applied through the
        // matrix; filtering is on, and the result may have different dimensions than the input
        // when the angle is not a multiple of 90.
        Matrix matrix = new Matrix();
        matrix.postRotate(alpha);
        // 围绕原地进行旋转
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }

    /**
     * Forwards every activity result to the image widget so camera or gallery picks started by it
     * reach its handler.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        upLoadImage.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Page start and page end are reported with the same label in onResume and onPause so the
     * statistics service can pair them into one visit.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(DeviceInfoActivity2.this, "设备详情");
    }

    //在每个页面的onPause()函数当中，调用此方法
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(DeviceInfoActivity2.this, "设备详情");
    }


}
