/*
 * Screen for filing a repair report on a device. The user enters a title, content and detailed
 * address, picks a region through an address picker, picks a device unless vin and eqId arrive in
 * the launching Intent, attaches images and optionally one video, then submits. Every click goes
 * through onClick(View), which validates the form and passes all values to
 * IntelliPresenter.subRepair. The video goes through UploadVideoPresenter, whose success callback
 * stores the returned url in fileUrl for the next submit. vin, eqId, fileUrl and the three region
 * ids are shared state: the dialog, the picker and the upload callbacks write them, and submit
 * reads them.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.common.AddressPicker;
import com.fenlarix.qz.client.home.entity.CityBean;
import com.fenlarix.qz.client.home.entity.ProvinceBean;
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
import com.ixsaro.fileupload.presenter.UploadVideoPresenter;
import com.ixsaro.fileupload.uploadimage.UploadImageViewOld;
import com.ixsaro.fileupload.view.VideoUpLoadView;
import com.ixsaro.model.AttachmentModel;
import com.jruilibrary.widget.TemplateTitleBar;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

public class RepairSubmitActivity extends BaseActivity implements IntelliView, VideoUpLoadView {
    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    @InjectView(R.id.repairtitle)
    EditText repairtitle;
    @InjectView(R.id.repaircontent)
    EditText repaircontent;
    @InjectView(R.id.upLoadImage)
    UploadImageViewOld upLoadImage;
    @InjectView(R.id.repairaddr)
    EditText repairaddr;
    @InjectView(R.id.sub)
    TextView sub;
    @InjectView(R.id.theForm)
    LinearLayout theForm;
    @InjectView(R.id.devicevin)
    TextView devicevin;
    @InjectView(R.id.selectDeviceLin)
    LinearLayout selectDeviceLin;
    @InjectView(R.id.addVideoBtn)
    TextView addVideoBtn;
    @InjectView(R.id.filename)
    TextView filename;
    @InjectView(R.id.deletebtn)
    TextView deletebtn;
    @InjectView(R.id.videoLin)
    LinearLayout videoLin;
    @InjectView(R.id.addVideoLin)
    LinearLayout addVideoLin;
    @InjectView(R.id.selectAddr)
    TextView selectAddr;
    IntelliPresenter presenter;
    /**
     * vin and eqId start empty, but onCreate overwrites them with the Intent extras, which may be
     * null. Every check treats null and empty the same way.
     */
    String vin="";
    String eqId="";
    UploadVideoPresenter uploadpresenter;
    /**
     * fileUrl stays empty until a video upload succeeds, and the delete button sets it back to
     * empty. An empty string is what subRepair receives when no video is attached.
     */
    String fileUrl="";
    String videoName;
    /**
     * The region ids are set only in the address picker callback and stay 0 until it runs.
     */
    int provinceid;
    int cityid;
    int districtId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repairsubmit);
        MyApplication.getInstance().activityList.add(this);
        // Injection must follow setContentView because the injector looks each view up in the
        // inflated layout and fails on a missing id. Everything below depends on the bound fields.
        ButterKnife.inject(this);
        commHiddenKeyboard();
        upLoadImage.setAddedPicNums(3);
        vin=getIntent().getStringExtra("vin");
        eqId=getIntent().getStringExtra("eqId");
        // When the Intent supplies both a non-empty vin and a non-empty eqId, the device is fixed
        // and the selection row is hidden. If either is missing, the row is shown so the user can
        // pick a device from the dialog.
        if(vin!=null&&!vin.equals("")&&eqId!=null&&!eqId.equals("")){
            selectDeviceLin.setVisibility(View.GONE);
        }else{
            selectDeviceLin.setVisibility(View.VISIBLE);
        }
        presenter=new IntelliPresenter(this);
        uploadpresenter=new UploadVideoPresenter(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the image upload view, so images chosen in another activity
        // reach the list that submit reads later.
        upLoadImage.onActivityResult(requestCode,resultCode,data);
    }

    @OnClick({R.id.devicevin,R.id.selectAddr,R.id.addVideoBtn,R.id.sub,R.id.deletebtn})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.sub:
                // The checks run in a fixed order and only the first failing one shows its
                // message. For example, with empty content and no device selected, only the
                // content message appears. At least one image is required.
                if(repaircontent.getText().toString().equals("")){
                    showMessage("请输入故障内容");
                }else if(selectAddr.getText().toString().equals("")){
                    showMessage("请选择车辆位置");
                }else if(repairaddr.getText().toString().equals("")){
                    showMessage("请选择车辆详细地址");
                }else if(repairtitle.getText().toString().equals("")){
                    showMessage("请选择标题");
                }else if(vin==null||vin.equals("")||eqId==null||eqId.equals("")){
                    showMessage("请选择设备");
                }else if(upLoadImage.getImageList().size()==0){
                    showMessage("请上传故障图片");
                }else{
                    String repairContent=repaircontent.getText().toString();
                    List<AttachmentModel> lists=upLoadImage.getImageList();
                    // Joins pathName plus fileName of each attachment with commas and no trailing
                    // comma. Two attachments with path "up/" and names "a.jpg" and "b.jpg" give
                    // "up/a.jpg,up/b.jpg". The list cannot be empty here because of the size check
                    // above.
                    StringBuffer imageUrl=new StringBuffer();
                    for(int i=0;i<lists.size();i++){
                        if(i!=lists.size()-1){
                            imageUrl.append(lists.get(i).getPathName() + lists.get(i).getFileName() + ",");
                        }else{
                            imageUrl.append(lists.get(i).getPathName() + lists.get(i).getFileName());
                        }
                    }
                    // The arguments go in this order: device id, vin, title, content, joined image
                    // paths, detailed address, video url, then the province, city and district
                    // ids.
                    presenter.subRepair(eqId,vin,repairtitle.getText().toString(),repairContent,imageUrl.toString(),repairaddr.getText().toString(),fileUrl,provinceid,cityid,districtId);
                }
                break;
            case R.id.devicevin:
                presenter.getSelectMachinesList();
                break;
            case R.id.addVideoBtn:
                addVideo();
                break;
            case R.id.deletebtn:
                // Removing the video only changes local state: fileUrl becomes empty so the next
                // submit sends no video, and the add-video row is shown again.
                filename.setText("");
                fileUrl="";
                videoLin.setVisibility(View.GONE);
                addVideoLin.setVisibility(View.VISIBLE);
                break;
            case R.id.selectAddr:
                AddressPicker picker=new AddressPicker(RepairSubmitActivity.this);
                picker.init();
                // The region text joins the province, city and district names with no separator.
                // The three ids are stored for subRepair.
                picker.setOnOptionsSelectListener(new AddressPicker.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(ProvinceBean provinceBean, CityBean cityBean, CityBean districtBean) {
                        String address=provinceBean.getText()+cityBean.getText()+districtBean.getText();
                        selectAddr.setText(address);
                        provinceid=provinceBean.getValue();
                        districtId=districtBean.getValue();
                        cityid=cityBean.getValue();
                    }
                });
                break;
        }
    }

    @Override
    public void getPhoneVideo(File f, String filename) {
        long size=0;
        // Read before getFileSizes, which creates a missing file empty.
        boolean exists=f.exists();
        try {
             size=getFileSizes(f);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The limit is 50 × 1024 × 1024 bytes. If reading the size throws, size stays 0 and the
        // file passes this check, leaving the exists test to reject a missing file.
        if(size>52428800 ) {
            showMessage("文件超过50M,请重新上传");
        }else{
            if(exists){
                // videoName is recorded before the upload so that uploadVideoSuccess can show the
                // local file name instead of the server's.
                videoName=f.getName();
                // A null or empty filename argument falls back to ".mp4" as the second argument to
                // uploadVideo.
                if(filename!=null&&!filename.equals("")){
                    uploadpresenter.uploadVideo(f,filename);
                }else{
                    uploadpresenter.uploadVideo(f,".mp4");
                }
            }else{
                showMessage("文件不存在，请重新选择");
            }
        }
    }


    /**
     * For an existing file, returns the byte count that FileInputStream.available reports. For a
     * missing file, it creates an empty file at that path and returns 0. A failure to open or
     * create the file is thrown to the caller.
     */
    public static long getFileSizes(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = new FileInputStream(f);
            size = fis.available();
            fis.close();
        } else {
            f.createNewFile();
            System.out.println("文件夹不存在");
        }
        return size;
    } //获取指定文件大小

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Gives focus to the form container so that none of the EditText fields takes focus when the
     * screen opens.
     */
    public void commHiddenKeyboard(){
        theForm.setFocusable(true);
        theForm.setFocusableInTouchMode(true);
        theForm.requestFocus();
    }

    @Override
    public void getMachinesList(List<IntelliKeeperEntity> lists) {
        // A null or empty list shows a message instead of opening the selection dialog.
        if(lists!=null&&lists.size()>0){
            initDevice(lists);
        }else{
            showMessage("暂无设备");
        }
    }

    public void initDevice(List<IntelliKeeperEntity> lists){
        View view=LayoutInflater.from(RepairSubmitActivity.this).inflate(R.layout.mydevice_layout,null);
        ConstraintHeightListView devicelistview= view.findViewById(R.id.devicelistview);
        Button subbtn=view.findViewById(R.id.subbtn);
        final SelectDeviceAdapter adapter=new SelectDeviceAdapter(RepairSubmitActivity.this,lists);
        devicelistview.setAdapter(adapter);
        // The transparent window background lets the inflated layout supply the dialog's
        // appearance.
        final AlertDialog alertDialog=new AlertDialog.Builder(this).create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(view);
        alertDialog.show();
        subbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If nothing is selected, the dialog just closes and the earlier vin and eqId
                // remain. Otherwise the chosen device's vin is displayed, and its vin and eqId,
                // converted to text, replace the values that submit uses.
                IntelliKeeperEntity entity=adapter.getSelect();
                if(entity!=null){
                    devicevin.setText(entity.getEqVin());
                    vin=entity.getEqVin();
                    eqId=entity.getEqId()+"";
                }
                alertDialog.dismiss();
            }
        });
    }

    /**
     * The callbacks overridden here with empty bodies ignore whatever they receive. Among the
     * IntelliView methods in this class, only getMachinesList and setShare act.
     */
    @Override
    public void subMachineSuc(ArticleGoodsEntity entity) {

    }

    @Override
    public void getMachinesHistoryWork(List<DeviceWorkEntity> deviceWorkEntities) {

    }

    @Override
    public void getMachineInfo(IntelliKeeperEntity intelliKeeperEntity) {

    }

    @Override
    public void getSelectMachinesList(List<IntelliKeeperEntity> lists) {
        
    }

    /**
     * Records a statistics event, shows a confirmation and finishes the activity, closing the
     * form.
     */
    @Override
    public void setShare() {
        StatService.onEvent(this, "repairSubSuccess", "一键报修提交成功");
        showMessage("报修成功");
        this.finish();
    }

    @Override
    public void getElectFence(List<ElectrictFenceEntity> electrictFenceEntities) {

    }

    @Override
    public void getElectFenceDetail(ElectrictFenceEntity electrictFenceEntity) {

    }

    @Override
    public void deleteShare() {

    }

    @Override
    public void getReturnMoney(List<ReturnMoneyEntity> returnMoneyEntities) {

    }

    @Override
    public void getWeightAlarm(List<WeightDeviceEntity> weightDeviceEntities) {

    }

    @Override
    public void getMachinesAlarm(List<AlarmDeviceEntity> alarmDeviceEntitys) {

    }

    @Override
    public void uploadVideoSuccess(AttachmentModel attachmentModel) {
        // Prefers the local file name recorded in getPhoneVideo and falls back to the attachment's
        // file name. It then stores the url for submit and replaces the add-video row with the
        // video row.
        if(videoName!=null){
            filename.setText(videoName);
        }else{
            filename.setText(attachmentModel.getFileName());
        }

        fileUrl=attachmentModel.getUrl();
        videoLin.setVisibility(View.VISIBLE);
        addVideoLin.setVisibility(View.GONE);
    }

    @Override
    public void uploadVideoFail(String msg) {
        // Shows the failure message as received. fileUrl and the video rows are left unchanged, so
        // an earlier successful video stays attached.
        showMessage(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same page name, so the statistics
        // service can pair each visit.
        StatService.onPageStart(this, "一键报修");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "一键报修");

    }

    @Override
    public void getLatLng(SearchAddr searchAddr) {

    }

    /**
     * The injector calls this method together with onClick(View) for selectAddr. Because its body
     * is empty, only the View overload opens the picker.
     */
    @OnClick(R.id.selectAddr)
    public void onClick() {
    }

    @Override
    public void getFenceAlarm(List<FenceAlarmEntity> fenceAlarmEntities) {

    }

    @Override
    public void getFenceAlarmDetail(FenceAlarmEntity fenceAlarmEntity) {

    }
}
