/*
 * Feedback screen where the user picks a suggestion category, enters a title and description,
 * attaches images and submits them through MePresenter. Tapping the type view asks the presenter
 * for categories. These come back through getSugType and open a dialog whose confirmation stores
 * typeId and shows the name. Tapping sub validates the three text fields and sends typeId, title,
 * content and a comma-joined image path string; the outcome arrives in SubSuggestSuccess. The
 * other MeView callbacks are empty.
 */
package com.fenlarix.qz.client.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.me.dialog.OnSourceConfirmDialogListener;
import com.fenlarix.qz.client.me.dialog.SuggestTypeDialog;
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

public class SuggestActivity extends BaseActivity implements MeView{

    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    @InjectView(R.id.type)
    TextView type;
    @InjectView(R.id.suggestTitle)
    EditText suggestTitle;
    @InjectView(R.id.content)
    EditText content;
    @InjectView(R.id.upLoadImage)
    UploadImageViewOld upLoadImage;
    @InjectView(R.id.sub)
    TextView sub;
    MePresenter mePresenter;
    /**
     * Category id sent with the suggestion; it stays 0 until the type dialog confirms a choice.
     */
    int typeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        // Registered in the application's shared activity list; onDestroy removes it again.
        MyApplication.getInstance().activityList.add(this);

        // Must run before the lines below, because injected fields such as upLoadImage are null
        // until then.
        ButterKnife.inject(this );
        // 屏蔽键盘
        commHiddenKeyboard();
        upLoadImage.setAddedPicNums(3);
        mePresenter = new MePresenter(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to the upload widget, which does not receive results any
        // other way.
        upLoadImage.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.sub, R.id.type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.type:
                mePresenter.getSugType();
                break;
            case R.id.sub:
                // The checks run in the order description, category, title, so only the first
                // empty field is reported and nothing is sent until all three are filled.
                if (content.getText().toString().equals("")) {
                    showMessage("请输入建议描述");
                } else if (type.getText().toString().equals("")) {
                    showMessage("请选择分类");
                } else if (suggestTitle.getText().toString().equals("")) {
                    showMessage("请选择标题");
                } else {
                    String contentStr = content.getText().toString();
                    List<AttachmentModel> imageList = upLoadImage.getImageList();
                    StringBuffer imgUrl = new StringBuffer();
                    // Joins pathName plus fileName of each image with commas and no trailing
                    // comma: images a/x.jpg and a/y.jpg give "a/x.jpg,a/y.jpg", and no images give
                    // an empty string.
                    for (int i = 0; i < imageList.size(); i++) {
                        if (i == (imageList.size() - 1)) {
                            imgUrl.append(imageList.get(i).getPathName() + imageList.get(i).getFileName());
                        } else {
                            imgUrl.append(imageList.get(i).getPathName() + imageList.get(i).getFileName() + ",");
                        }
                    }
                    mePresenter.subSuggest(typeId ,suggestTitle.getText().toString(), contentStr, imgUrl.toString());
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        MyApplication.getInstance().activityList.remove(this);
        super.onDestroy();

    }

    @Override
    public void SubSuggestSuccess(ArticleGoodsEntity result) {
        // Flag 1 shows the server message and closes the screen. Any other flag shows the message
        // and keeps the form for another try. A null result does nothing.
        if (result != null && result.getFlag() == 1) {
            showMessage(result.getMsg());
            finish();
        } else if (result != null) {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getSugType(List<SugTypeEntity> sugTypeEntities) {
        // The confirm listener fills typeId and the label from the chosen entry; a null choice
        // leaves both unchanged.
        SuggestTypeDialog dialog = new SuggestTypeDialog(SuggestActivity.this , sugTypeEntities , this);
        dialog.show();
        dialog.setOnConfirmDialogListener(new OnSourceConfirmDialogListener() {
            @Override
            public void confirmDialog(SugTypeEntity typeEntity) {
                if(typeEntity != null){
                    typeId = typeEntity.getType_id();
                    type.setText(typeEntity.getType_name());
                }
            }
        });
    }

    /**
     * EditText失焦
     */
    public void commHiddenKeyboard() {
        // Gives the form container focus so that none of the EditTexts holds it when the screen
        // opens; the layout must contain theForm.
        findViewById(R.id.theForm).setFocusable(true);
        findViewById(R.id.theForm).setFocusableInTouchMode(true);
        findViewById(R.id.theForm).requestFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end calls are paired in onResume and onPause under the same page name, so
        // tracking covers only the period the screen is visible.
        StatService.onPageStart(this,"意见反馈");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"意见反馈");
    }

    /**
     * These MeView callbacks carry data this screen never requests, so they do nothing.
     */
    @Override
    public void getTel(String tel) {

    }

    @Override
    public void getScore(Integer score) {

    }

    @Override
    public void getMsgUnReadNum(Integer unReadNum) {

    }

    @Override
    public void getCollectList(List<CollectEntity> collectEntities) {

    }

    @Override
    public void getCollectType(List<CollectTypeEntity> collectEntity) {

    }

    @Override
    public void getArticleDetail(CollectEntity collectEntity) {

    }

    @Override
    public void articleGood(ArticleGoodsEntity good) {

    }

    @Override
    public void getHelpList(HelpBookEntity helpBookEntity) {

    }

    @Override
    public void getMsgDetail(MsgEntity msgEntity) {

    }

    @Override
    public void getCodeList(List<CodeEntity> codeEntities) {

    }

    @Override
    public void getIsReadCoupon(int code) {

    }

    @Override
    public void editUserSuccess() {

    }
}
