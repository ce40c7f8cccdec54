/*
 * Profile screen that shows the user's name, phone, id card number, identity, points and avatar,
 * and lets the user change the avatar, nickname and identity. onCreate starts two requests whose
 * answers arrive through getScore and getUserInfo. Three presenters each report back to this
 * activity through ImageUpLoadView, MeView or LoginView. A picked photo goes through getPhonePhoto
 * to the upload presenter, and its stored path lands in imgUrl. sub_btn sends imgUrl, the nickname
 * and identifyId; editUserSuccess then updates the in-memory user and closes with RESULT_OK.
 */
package com.fenlarix.qz.client.me.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.login.model.ArticleData;
import com.fenlarix.qz.client.login.model.CommCode;
import com.fenlarix.qz.client.login.model.UserModel;
import com.fenlarix.qz.client.login.model.VersionEntity;
import com.fenlarix.qz.client.login.presenter.LoginPresenter;
import com.fenlarix.qz.client.login.view.LoginView;
import com.fenlarix.qz.client.me.dialog.IdentifyDialog;
import com.fenlarix.qz.client.me.dialog.OnIdentifyDialogListener;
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
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.fileupload.presenter.UploadImagePresenter;
import com.ixsaro.fileupload.view.ImageUpLoadView;
import com.ixsaro.model.AttachmentModel;
import com.jruilibrary.widget.CircleImageView;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.List;

public class UserInfoActivity extends BaseActivity implements ImageUpLoadView, MeView, LoginView {
    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    @InjectView(R.id.userHead)
    CircleImageView userHead;
    @InjectView(R.id.userHeadLayout)
    LinearLayout userHeadLayout;
    @InjectView(R.id.nickName)
    EditText nickName;
    @InjectView(R.id.phone)
    TextView phone;
    @InjectView(R.id.availPoints)
    TextView availPointsTv;
    @InjectView(R.id.idcardno)
    TextView idcardno;
    @InjectView(R.id.sub_btn)
    Button subBtn;
    UserModel user;
    UploadImagePresenter uploadImagePresenter;
    MePresenter editPresenter;
    @InjectView(R.id.identify)
    TextView identify;
    LoginPresenter loginPresenter;
    @InjectView(R.id.userPointLin)
    LinearLayout userPointLin;
    /**
     * Avatar reference sent on submit: either the full http URL from the profile or the relative
     * path from an upload. It is empty until one of them arrives.
     */
    String imgUrl = "";
    /**
     * Identity code value sent on submit; it stays 0 unless the identity dialog confirms an item,
     * since getUserInfo only sets the label.
     */
    private int identifyId = 0;
    int sexid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        MyApplication.getInstance().activityList.add(this);
        ButterKnife.inject(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        editPresenter = new MePresenter(this);
        // Both requests start here without waiting; their results fill the points label and the
        // profile fields in whichever order they return.
        editPresenter.getScore(); //获取积分
        loginPresenter = new LoginPresenter(this);
        uploadImagePresenter = new UploadImagePresenter(this);

        loginPresenter.getUserInfo();//获取用户信息

    }

    @OnClick({R.id.userHead, R.id.sub_btn, R.id.identify, R.id.userPointLin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.userHead:         //用户头像
                addPictrues(false, null);
                break;
            case R.id.sub_btn:          //确认修改
                // Sends whatever imgUrl holds at tap time, so tapping before getUserInfo or an
                // upload returns sends an empty avatar reference.
                editPresenter.modifyUserInfo(imgUrl, nickName.getText().toString(), identifyId);
                break;
            case R.id.identify:         //点击修改身份
                // The code string is passed unchanged; the list comes back through getIdentify.
                loginPresenter.getIdentify("CD105");
                break;
            case R.id.userPointLin:     //积分详情
                Intent intent = new Intent(UserInfoActivity.this, MyPointActivity.class);
                String sums = availPointsTv.getText().toString();
                // Strips the suffix that getScore writes: the label "120积分" gives the extra "120".
                // The label must already hold that suffix, because otherwise indexOf returns -1
                // and substring throws.
                intent.putExtra("availPoints", sums.substring(0, sums.indexOf("积分")));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void uploadImageSuccess(Bitmap bitmap, View view, AttachmentModel attachmentModel) {
        // Keeps the relative path for submission but loads the preview from the server: pathName
        // "head/" and fileName "a.png" give imgUrl "head/a.png" and the URL fullUrl +
        // "/upload/head/a.png".
        imgUrl = attachmentModel.getPathName() + attachmentModel.getFileName();
        String url = SystemConfig.getFullUrl() + "/upload/" + imgUrl;
        Glide.with(this).load(url).error(R.drawable.head_moren).into(userHead);
    }

    @Override
    public void uploadImageFail(View view, String message) {
        showMessage(message);
    }

    @Override
    public void getPhonePhoto(final Bitmap bitmap) {
        // The upload outcome comes back through uploadImageSuccess or uploadImageFail.
        uploadImagePresenter.uploadImage(bitmap, null);
    }


    /**
     * LoginView callbacks this screen does not use are left empty.
     */
    @Override
    public void RegisterSucc(UserModel user) {
    }

    @Override
    public void loginSucc(UserModel user) {
    }

    @Override
    public void updatePassSuccess(String msg) {
    }

    /**
     * Every close through finish, editUserSuccess included, reports RESULT_OK to the caller,
     * whether or not anything was saved.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public void getStatus(int status) {
    }

    @Override
    public void bindSuccess(Integer bindSucess) {
    }

    @Override
    public void WxloginFail(String msg) {
    }

    @Override
    public void loginFail(String fail) {
    }

    @Override
    public void startTime() {
    }

    @Override
    public void getCollectList(List<CollectEntity> collectEntities) {

    }

    @Override
    public void getCollectType(List<CollectTypeEntity> collectEntity) {

    }

    @Override
    public void getArticleDetail(CollectEntity personalCollection) {

    }

    @Override
    public void articleGood(ArticleGoodsEntity good) {

    }

    @Override
    public void getHelpList(HelpBookEntity helpBookList) {

    }

    @Override
    public void getMsgDetail(MsgEntity personalMsg) {

    }

    @Override
    public void getSugType(List<SugTypeEntity> sugTypeEntities) {

    }

    @Override
    public void SubSuggestSuccess(ArticleGoodsEntity result) {

    }

    @Override
    public void getMsgUnReadNum(Integer unReadNum) {

    }

    @Override
    public void editUserSuccess() {
        showMessage("修改成功");
        // Copies the submitted avatar and nickname into the cached user so it matches what was
        // sent without another fetch; this is skipped when no user is cached.
        if (MyApplication.user != null) {
            MyApplication.user.setImgUrl(imgUrl);
            MyApplication.user.setMbrRealName(nickName.getText().toString());
        }
        finish();
    }

    @Override
    public void getScore(Integer score) {
        // Writes the label as the count followed by 积分, the form that the userPointLin click
        // parses back.
        availPointsTv.setText(score + "积分");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "个人资料");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "个人资料");
    }

    @Override
    public void getTel(String tel) {

    }

    @Override
    public void getCodeList(List<CodeEntity> codeEntities) {

    }

    @Override
    public void getXieyi(ArticleData xieyi) {
    }

    @Override
    public void getUserInfo(UserModel user) {
        // Fills the visible fields from the profile; the identity label keeps its layout text when
        // the name is null or empty.
        nickName.setText(user.getMbrRealName());
        phone.setText(user.getMobile());
        idcardno.setText(user.getIdCard());
        imgUrl = user.getImgUrl();
        if (user.getIdentifyName() != null && !"".equals(user.getIdentifyName())) {
            identify.setText(user.getIdentifyName());
        }
        // Absolute http URLs load as they are. Anything else, null included, is treated as a path
        // under /upload/ on the configured server, and a failed load shows head_moren.
        if (imgUrl != null && imgUrl.startsWith("http")) {
            Glide.with(this).load(imgUrl).error(R.drawable.head_moren).into(userHead);
        } else {
            String url = SystemConfig.getFullUrl() + "/upload/" + user.getImgUrl();
            Glide.with(this).load(url).error(R.drawable.head_moren).into(userHead);
        }
    }

    @Override
    public void getIdentify(List<CommCode> codeEntities) {
        // The chosen item's value becomes identifyId and its text becomes the label; a null item
        // changes nothing.
        IdentifyDialog identifyDialog = new IdentifyDialog(this, codeEntities, this);
        identifyDialog.show();
        identifyDialog.setOnConfirmDialogListener(new OnIdentifyDialogListener() {
            @Override
            public void confirmDialog(CommCode item) {
                if (item != null) {
                    identifyId = item.getValue();
                    identify.setText(item.getText());
                }
            }
        });
    }

    @Override
    public void findFail(String err) {
    }

    @Override
    public void getIsReadCoupon(int code) {

    }

    @Override
    public void getVersion(VersionEntity versionEntity) {
    }
}
