/*
 * Manual vehicle binding screen: the user types a VIN, attaches a driving licence photo through
 * the upload widget, and taps submit. onClick checks both inputs, joins the image locations into
 * one comma-separated string and hands it with the VIN to MePresenter.subCar. The presenter
 * answers through the MeView callbacks, of which only editUserSuccess and getTel do anything here.
 * While alive, the activity sits in the shared MyApplication.activityList, and each resume/pause
 * pair is reported as a page start/end to the analytics service.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.me.entity.ArticleGoodsEntity;
import com.fenlarix.qz.client.me.entity.CodeEntity;
import com.fenlarix.qz.client.me.entity.CollectEntity;
import com.fenlarix.qz.client.me.entity.CollectTypeEntity;
import com.fenlarix.qz.client.me.entity.HelpBookEntity;
import com.fenlarix.qz.client.me.entity.MsgEntity;
import com.fenlarix.qz.client.me.entity.SugTypeEntity;
import com.fenlarix.qz.client.me.presenter.MePresenter;
import com.fenlarix.qz.client.me.view.MeView;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.fileupload.uploadimage.UploadImageViewOld;
import com.ixsaro.model.AttachmentModel;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.List;

public class DeviceVerifyActivity extends BaseActivity implements MeView {
    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    @InjectView(R.id.vinText)
    EditText vinText;
    @InjectView(R.id.upLoadImage)
    UploadImageViewOld upLoadImage;
    @InjectView(R.id.sub)
    TextView sub;
    @InjectView(R.id.theForm)
    LinearLayout theForm;
    int typeId;
    /**
     * Created in onCreate with this activity as its view, so presenter results arrive through the
     * MeView methods below.
     */
    MePresenter mePresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        // Paired with the removal in onDestroy, so the shared list holds this screen only between
        // creation and destruction.
        MyApplication.activityList.add(this);
        // Must run before any injected field is used; upLoadImage is dereferenced two lines later.
        ButterKnife.inject(this);
        // Moving focus to the form container keeps the VIN field from taking focus when the screen
        // opens.
        commHiddenKeyboard();
        upLoadImage.setAddedPicNums(1);
        mePresenter = new MePresenter(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the upload widget without checking requestCode.
        upLoadImage.onActivityResult(requestCode,resultCode,data);
    }



    @OnClick({R.id.sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sub:
                // Only an exactly empty string is rejected; a VIN of spaces passes this check and
                // is submitted as typed.
                if(vinText.getText().toString().equals("")){
                    showMessage("请输入车辆vin码");
                    return;
                }
                String vin = vinText.getText().toString();
                    List<AttachmentModel> imageList = upLoadImage.getImageList();
                    // Each entry contributes pathName followed directly by fileName, and entries
                    // are joined with commas but no trailing comma. For example, with entries
                    // ("a/", "x.jpg") and ("b/", "y.jpg") the result is "a/x.jpg,b/y.jpg". Any
                    // separator between path and name must already end pathName.
                    if (imageList.size() > 0) {
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < imageList.size(); i++) {
                            if (i != imageList.size() - 1) {
                                sb.append(imageList.get(i).getPathName() + imageList.get(i).getFileName() + ",");
                            } else {
                                sb.append(imageList.get(i).getPathName() + imageList.get(i).getFileName());
                            }
                        }
                        // The analytics event is recorded before the request is sent, so it counts
                        // submit attempts rather than successful bindings.
                        StatService.onEvent(this, "handBind", "手动绑定");
                        mePresenter.subCar(vin, sb.toString());
                    } else {
                        // With no image, nothing is sent to the presenter.
                        showMessage("请上传行驶证照片");
                    }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        MyApplication.activityList.remove(this);
        super.onDestroy();
    }

    @Override
    public void editUserSuccess() {
        // Success dialog whose confirm button finishes the activity, returning the user to the
        // previous screen.
        showAlertDialog("温馨提示", "用户已提交审核，请耐心等待", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, null,
                null);

    }

    @Override
    public void getTel(String tel) {
        // The received text is shown as the dialog message, with a confirm button that has no
        // handler.
        showAlertDialog("温馨提示", tel, "确定", null, null,
                null);
    }

    /**
     * This and the following MeView callbacks are left empty; this screen ignores those results.
     */
    @Override
    public void SubSuggestSuccess(ArticleGoodsEntity entity) {

    }

    @Override
    public void getIsReadCoupon(int type) {

    }

    @Override
    public void getMsgDetail(MsgEntity entity) {

    }

    @Override
    public void getMsgUnReadNum(Integer entity) {

    }


    @Override
    public void getScore(Integer entity) {

    }

    @Override
    public void getCodeList(List<CodeEntity> list) {

    }

    @Override
    public void getCollectList(List<CollectEntity> list) {

    }


    @Override
    public void getCollectType(List<CollectTypeEntity> list) {

    }

    @Override
    public void getArticleDetail(CollectEntity entity) {

    }

    @Override
    public void getSugType(List<SugTypeEntity> list) {

    }

    @Override
    public void getHelpList(HelpBookEntity entity) {

    }
    @Override
    public void articleGood(ArticleGoodsEntity entity) {

    }


    /**
     * 隐藏键盘
     */
    public void commHiddenKeyboard() {
        // The view is looked up by id three times instead of using the injected theForm field;
        // both refer to the same view.
        findViewById(R.id.theForm).setFocusable(true);
        findViewById(R.id.theForm).setFocusableInTouchMode(true);
        findViewById(R.id.theForm).requestFocus();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Page name matches the one in onPause, so the analytics service can pair start and end
        // into one visit.
        StatService.onPageStart(this,"手动绑定设备");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"手动绑定设备");
    }
}
