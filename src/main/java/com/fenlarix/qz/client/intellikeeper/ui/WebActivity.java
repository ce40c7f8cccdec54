/*
 * Hosts a bridged web view that loads a page from the app server or an outside address and lets
 * the page's JavaScript call native features by name. onCreate resolves the address, binds every
 * bridge name to this activity, copies the app's cookies into the web view and then loads the
 * page. Bridge messages arrive in the two handler methods, which test the message text by
 * substring. Depending on the match, they start calls, maps, downloads, videos or new instances of
 * this activity on other server pages, or answer the page through callHandler. Photo requests
 * record a reply handler name in phoneName, and the resulting image is uploaded and its URL sent
 * back to that name. Link clicks go through urlHandler, which chooses between loading in place and
 * handing the link to another app.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.mobstat.StatService;
import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.common.AndroidDownloadManager;
import com.fenlarix.qz.client.common.AndroidDownloadManagerListener;
import com.fenlarix.qz.client.home.fragment.HostingCommunityFragment;
import com.zaltemex.application.JrApp;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.image.JRBitmapUtils;
import com.zaltemex.tools.JRFileUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.fileupload.presenter.UploadImagePresenter;
import com.ixsaro.fileupload.view.ImageUpLoadView;
import com.ixsaro.model.AttachmentModel;
import com.jruilibrary.widget.TemplateTitleBar;
import com.jruilibrary.widget.jsbridje.BridgeHandler;
import com.jruilibrary.widget.jsbridje.BridgeWebView;
import com.jruilibrary.widget.jsbridje.CallBackFunction;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//打开网页
public class WebActivity extends BaseActivity implements BridgeHandler, ImageUpLoadView {
    /**
     * Filled in by the generated injector during ButterKnife.inject, so it is null until onCreate
     * has run that call.
     */
    @InjectView(R.id.weebView)
    BridgeWebView weebView;
    @InjectView(R.id.theForm)
    LinearLayout theForm;
    /**
     * Page address as resolved by onCreate, with relative values already prefixed by the server
     * base; onResume uses it again for cookie sync.
     */
    String url;
    /**
     * Title bar whose visibility onCreate picks from the resolved address.
     */
    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    /**
     * Name of the JavaScript handler that receives the next uploaded photo URL. It is set by the
     * photo requests in the two-argument handler and read in uploadImageSuccess, so a newer
     * request replaces the name of one still uploading.
     */
    String phoneName;

    /**
     * Created with this activity as its ImageUpLoadView; getPhonePhoto hands it each photo to
     * upload.
     */
    UploadImagePresenter uploadImagePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Must come after setContentView so the injector can find weebView, theForm and bar in the
        // inflated layout.
        ButterKnife.inject(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        uploadImagePresenter = new UploadImagePresenter(this);
        url = getIntent().getStringExtra("url");
        // A relative address gets the server base prefixed, e.g. "/a/x.html" becomes getFullUrl()
        // + "/a/x.html"; in this branch the title bar keeps its layout visibility.
        if(url!=null&&!url.startsWith("http")){
            url = SystemConfig.getFullUrl()+url;
        }else{
            // Absolute addresses on the app server hide the title bar, except the customer service
            // page; addresses on other hosts show it.
            if (url.contains(SystemConfig.getFullUrl())) {
                if (url.contains("a/service/customer_service.html")) {
                    bar.setVisibility(View.VISIBLE);
                } else {
                    bar.setVisibility(View.GONE);
                }
            }else{
                bar.setVisibility(View.VISIBLE);
            }
        }
        StatService.trackWebView(this,weebView,null);
        // Each name is bound to this activity, and the handler methods below tell messages apart
        // by substring. A new name therefore needs both a registration here and a matching branch
        // there.
        weebView.registerHandler("appToBack",this);//返回按钮
        weebView.registerHandler("askMemberInfo",this);//获取用户信息
        weebView.registerHandler("askNowLocationInfo",this);//获取当前位置
        weebView.registerHandler("askUploadPic1",this); //上传照片方法
        weebView.registerHandler("askUploadPic2",this); //上传照片方法
        weebView.registerHandler("askUploadPic3",this); //上传照片方法
        weebView.registerHandler("askUploadPic4",this); //上传照片方法
        weebView.registerHandler("askResumePic1",this); //上传照片方法
        weebView.registerHandler("askResumePic2",this); //上传照片方法
        weebView.registerHandler("askFlowPic1",this); //上传照片方法
        weebView.registerHandler("askPartPic1",this); //上传照片方法
        weebView.registerHandler("askPartPic2",this); //上传照片方法
        weebView.registerHandler("askPartBuyPic",this); //上传照片方法

        weebView.registerHandler("toMap",this);//百度地图
        weebView.registerHandler("downLoadFile",this);//下载文件
        weebView.registerHandler("toVideo",this);//打开视频
        weebView.registerHandler("toHasWork",this);//找工作
        weebView.registerHandler("toHasCar",this);//找车辆
        weebView.registerHandler("toHasJob",this);//找职位
        weebView.registerHandler("toHasDriver",this);//找代驾
        weebView.registerHandler("toHasFlow",this);//找物流
        weebView.registerHandler("toPublishCarList",this); //发布的车辆列表
        weebView.registerHandler("toPublishWorkList",this);//发布工作
        weebView.registerHandler("toPublishJobList",this);//我的职位
        weebView.registerHandler("toPublishResumeList",this);//我的简历
        weebView.registerHandler("toPublishFlowList",this);//物流订单
        weebView.registerHandler("toskillList",this);//技能比赛
        weebView.registerHandler("askToTel",this);//拨打电话
        weebView.registerHandler("appToBack",this);//返回按钮
        weebView.registerHandler("toMsgList",this);//进入信息详情
        weebView.registerHandler("toSecondCarList",this);
        weebView.registerHandler("toQuestionList",this);
        weebView.registerHandler("toFourPage",this);//4S店

        weebView.registerHandler("toRepairList",this);//维修列表
        weebView.registerHandler("toTrainList",this);
        weebView.registerHandler("askMsgBtn",this);
        weebView.registerHandler("wantCarBtnOne",this);
        weebView.registerHandler("wantCarBtnTwo",this);
        weebView.registerHandler("wantCarBtnThree",this);

        weebView.registerHandler("askMemberInfo",this);//个人信息
        weebView.registerHandler("askNowLocationInfo",this);//地址
        weebView.registerHandler("towingMania",this);//吊车达人
        weebView.registerHandler("toHasPart",this);//配件列表
        weebView.registerHandler("toPublishPartList",this);//发布的配件列表
        weebView.registerHandler("askNewsActivity",this);//资讯界面跳转

        // Messages without a registered name are also delivered to this activity.
        weebView.setDefaultHandler(this);
        // Cookies are copied into the web view before loadUrl so the first request already carries
        // the app's session.
        JrApp.getContext().syncCookie(weebView,url);
        syncCookie(url);
        weebView.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Copies the cookies again each time the activity returns to the foreground, so cookie
        // changes made while it was hidden reach the web view.
        JrApp.getContext().syncCookie(weebView,url);
    }

    /**
     * Photo requests record a reply name and then start picking a picture. For example, data
     * "askUploadPic2" stores "returnAskUploadPic2", and the later uploadImageSuccess sends the
     * uploaded URL to that JavaScript handler. The checks are separate ifs, so every name
     * contained in data runs.
     */
    @Override
    public void handler(String data, CallBackFunction function) {
        if(data.contains("askUploadPic1")){
            phoneName = "returnAskUploadPic1";
            addPictrues(false,null);
        }
        if(data.contains("askUploadPic2")){
            phoneName = "returnAskUploadPic2";
            addPictrues(false,null);
        }
        if(data.contains("askUploadPic3")){
            phoneName = "returnAskUploadPic3";
            addPictrues(false,null);
        }
        if(data.contains("askUploadPic4")){
            phoneName = "returnAskUploadPic4";
            addPictrues(false,null);
        }
        if(data.contains("askResumePic1")){
            phoneName = "returnAskResumePic1";
            addPictrues(false,null);
        }
        if(data.contains("askResumePic2")){
            phoneName = "returnAskResumePic2";
            addPictrues(false,null);
        }
        if(data.contains("askFlowPic1")){
            phoneName = "returnAskFlowPic1";
            addPictrues(false,null);
        }
            //配件上传图片
        if(data.contains("askPartPic1")){
            phoneName = "returnAskPartPic1";
            addPictrues(false,null);
        }
        if(data.contains("askPartPic2")){
            phoneName = "returnAskPartPic2";
            addPictrues(false,null);
        }
        if(data.contains("askPartBuyPic")){
            phoneName = "returnAskPartBuyPic";
            addPictrues(false,null);
        }
    }

    /**
     * Here url is the message payload and shadows the field: JSON for askToTel and toMap, a server
     * path for downLoadFile, and a page address for the navigation names. Each check is an
     * independent substring test, so one message can run more than one branch.
     */
    @Override
    public void handler(String data,String url, CallBackFunction function) throws JSONException {
        if (data != null) {
            if (data.contains("appToBack")){
                // Back walks the web history first and closes the activity only when there is no
                // earlier page.
                if (weebView.canGoBack()) {
                    weebView.goBack();
                } else {
                    finish();
                }
            }
        }

        if(data.contains("towingMania")){
            Intent intent = new Intent(this,NoDataListActivity.class);
            intent.putExtra("title","吊车达人");
            startActivity(intent);
        }

        if(data.contains("askToTel")){
            // A payload like {"tel":"123"} dials tel:123 at once, but only when CALL_PHONE is
            // already granted. Otherwise nothing happens, and no permission is requested here.
            JSONObject jsonObject = new JSONObject(url);
            String tel = jsonObject.getString("tel");
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + tel));
                startActivityForResult(intent, 20);
            }
        }

        if(data.contains("toMap")){
            JSONObject jsonObject = new JSONObject(url);
            double lat= jsonObject.getDouble("lat");
            double lng= jsonObject.getDouble("lng");
            String address = jsonObject.getString("address");
            if(isAvilible(this,"com.baidu.BaiduMap")){//传入指定应用包名
                Uri mUri = Uri.parse("baidumap://map/direction?destination=latlng:"+lat+","+lng+"|name:"+Uri.encode(address)+"&mode=driving");
                Intent intent = new Intent(Intent.ACTION_VIEW,mUri);
                startActivity(intent);
            }else{
                Toast.makeText(this,"请先安装百度地图",Toast.LENGTH_SHORT).show();
            }
        }
        if(data.contains("downLoadFile")){
            // The file name is the text after the last slash, e.g. "/files/doc/a.pdf" gives
            // "a.pdf"; the whole payload path is appended to the server base to form the download
            // address.
            String fileName = url.substring(url.lastIndexOf("/")+1);
            new AndroidDownloadManager(this,SystemConfig.getFullUrl()+url,fileName).setListener(new AndroidDownloadManagerListener() {
                // onPrepare opens the progress dialog and both outcomes close it; a successful
                // download is opened straight away from its saved path.
                @Override
                public void onPrepare() {
                    showProgress("正在下载...");
                }
                @Override
                public void onSuccess(String filePath) {
                    closeProgress();
                    showMessage("下载成功");
                    JRFileUtils.openFile(WebActivity.this,filePath);
                }
                @Override
                public void onFailed(Throwable error) {
                    closeProgress();
                    showMessage("下载失败：" + error.getMessage());
                }
            }).download();
        }
        if(data.contains("toVideo")){
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // An address containing "http" anywhere is used as is, and anything else gets the
            // sys.url.root setting prefixed. The reassignment changes only this parameter, not the
            // activity's url field.
            if (url.indexOf("http")!=-1) {
                intent.setData(Uri.parse(url));
            }else{
                String httpUrl = SystemConfig.get("sys.url.root");
                url=httpUrl+url;
                intent.setData(Uri.parse(url));
            }
            startActivity(intent);
        }
        if(data.contains("askNowLocationInfo")){
            Map<String,Object> mapInfo = new HashMap<>();
            // Sends the last known location to the page's returnNowLocationInfo handler. If
            // province or city is still null, fixed Beijing values go instead, so both branches
            // send the same five keys. The page's reply is ignored.
            if(MyLocationListenner.newInstance().province!=null&&MyLocationListenner.newInstance().city!=null){
                mapInfo.put("latitude",MyLocationListenner.newInstance().latitude);
                mapInfo.put("longitude",MyLocationListenner.newInstance().longitude);
                mapInfo.put("province",MyLocationListenner.newInstance().province);
                mapInfo.put("city",MyLocationListenner.newInstance().city);
                mapInfo.put("address",MyLocationListenner.newInstance().addr);
            }else{
                mapInfo.put("latitude",39.908700000);
                mapInfo.put("longitude",116.397500000);
                mapInfo.put("province","北京市");
                mapInfo.put("city","北京市");
                mapInfo.put("address","北京市东城区天安门");
            }

            JSONObject jsonObject = new JSONObject(mapInfo);
            weebView.callHandler("returnNowLocationInfo", jsonObject.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }

            });
        }
        if(data.contains("askMemberInfo")){
            Map<String,Object> mapInfo = new HashMap<>();
            // Values are made into strings with "" +, so a null field arrives as the text "null".
            // Latitude and longitude are sent as numbers whatever the location state.
            mapInfo.put("memberId",""+MyApplication.user.getId());
            mapInfo.put("mobile",""+MyApplication.user.getMobile());
            mapInfo.put("nickName",""+MyApplication.user.getMbrRealName());
            mapInfo.put("imgUrl",""+MyApplication.user.getImgUrl());
            mapInfo.put("latitude",MyLocationListenner.newInstance().latitude);
            mapInfo.put("longitude",MyLocationListenner.newInstance().longitude);

            JSONObject jsonObject = new JSONObject(mapInfo);
            weebView.callHandler("returnMemberInfo", jsonObject.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }

            });
        }
        // Navigation names open a new instance of this activity on a fixed server page. The new
        // instance resolves the address and title bar in its own onCreate.
        if(data.contains("toHasWork")){
            Intent intent = new Intent(this,WebActivity.class);
            intent.putExtra("url",SystemConfig.getFullUrl()+"/a/ec/hosting/has_work_list.html");
            startActivity(intent);
        }
        if(data.contains("toHasCar")){
            Intent intent = new Intent(this,WebActivity.class);
            intent.putExtra("url",SystemConfig.getFullUrl()+"/a/ec/hosting/has_car_list.html");
            startActivity(intent);
        }
        if(data.contains("toHasJob")){
            Intent intent = new Intent(this,WebActivity.class);
            intent.putExtra("url",SystemConfig.getFullUrl()+"/a/ec/hosting/has_job_list.html");
            startActivity(intent);
        }
        if(data.contains("toHasDriver")){
            Intent intent = new Intent(this,WebActivity.class);
            intent.putExtra("url",SystemConfig.getFullUrl()+"/a/ec/hosting/has_driver_list.html");
            startActivity(intent);
        }
        if(data.contains("toHasFlow")){
            Intent intent = new Intent(this,WebActivity.class);
            intent.putExtra("url",SystemConfig.getFullUrl()+"/a/ec/hosting/has_logistics.html");
            startActivity(intent);
        }
        if(data.contains("toHasPart")){
            Intent intent = new Intent(this,WebActivity.class);
            intent.putExtra("url",SystemConfig.getFullUrl()+"/a/ec/hosting/has_part_list.html");
            startActivity(intent);
        }
        if(data.contains("toPublishCarList")){
            Intent intent = new Intent(this,WebActivity.class);
            intent.putExtra("url",SystemConfig.getFullUrl()+"/a/ec/hosting/publish_car_list.html");
            startActivity(intent);
        }
        if(data.contains("toPublishWorkList")){
            Intent intent = new Intent(this,WebActivity.class);
            intent.putExtra("url",SystemConfig.getFullUrl()+"/a/ec/hosting/publish_work_list.html");
            startActivity(intent);
        }
        if(data.contains("toPublishJobList")){
            Intent intent = new Intent(this,WebActivity.class);
            intent.putExtra("url",SystemConfig.getFullUrl()+"/a/ec/hosting/publish_job_list.html");
            startActivity(intent);
        }
        if(data.contains("toPublishResumeList")){
            Intent intent = new Intent(this,WebActivity.class);
            intent.putExtra("url",SystemConfig.getFullUrl()+"/a/ec/hosting/publish_resume_list.html");
            startActivity(intent);
        }
        if(data.contains("toPublishFlowList")){
            Intent intent = new Intent(this,WebActivity.class);
            intent.putExtra("url",SystemConfig.getFullUrl()+"/a/ec/hosting/publish_logistics_list.html");
            startActivity(intent);
        }
        if(data.contains("toPublishPartList")){
            Intent intent = new Intent(this,WebActivity.class);
            intent.putExtra("url",SystemConfig.getFullUrl()+"/a/ec/hosting/publish_part.html");
            startActivity(intent);
        }
        if(data.contains("toskillList")){
            Intent intent = new Intent(this,WebActivity.class);
            intent.putExtra("url",SystemConfig.getFullUrl()+"/a/ec/hosting/skills_competition.html");
            startActivity(intent);
        }
        if(data.contains("askNewsActivity")){
            Intent intent = new Intent(this,WebActivity.class);
            intent.putExtra("url",SystemConfig.getFullUrl()+"/a/ec/service/activity_zone.html");
            startActivity(intent);
        }
        // toMsgList and toTrainList take a server path from the payload and prefix the base here.
        if(data.contains("toMsgList")){
            Intent intent = new Intent(this,WebActivity.class);
            intent.putExtra("url",SystemConfig.getFullUrl()+url);
            startActivity(intent);
        }
        // askMsgBtn and the wantCarBtn names pass the payload on unchanged. The new onCreate
        // prefixes it only when it does not start with http.
        if(data.contains("askMsgBtn")){
            Intent intent = new Intent(this,WebActivity.class);
            intent.putExtra("url",url);
            startActivity(intent);
        }
        if(data.contains("wantCarBtnOne")){
            Intent intent = new Intent(this,WebActivity.class);
            intent.putExtra("url",url);
            startActivity(intent);
        }
        if(data.contains("wantCarBtnTwo")){
            Intent intent = new Intent(this,WebActivity.class);
            intent.putExtra("url",url);
            startActivity(intent);
        }
        if(data.contains("wantCarBtnThree")){
            Intent intent = new Intent(this,WebActivity.class);
            intent.putExtra("url",url);
            startActivity(intent);
        }
        if(data.contains("toTrainList")){
            Intent intent = new Intent(this,WebActivity.class);
            intent.putExtra("url",SystemConfig.getFullUrl()+url);
            startActivity(intent);
        }
        if(data.contains("toSecondCarList")){
            Intent intent = new Intent(this,WebActivity.class);
            intent.putExtra("url",SystemConfig.getFullUrl()+"/a/ec/service/roobo_my_device.html");
            startActivity(intent);
        }
        if(data.contains("toQuestionList")){
            Intent intent = new Intent(this,WebActivity.class);
            intent.putExtra("url",SystemConfig.getFullUrl()+"/a/ec/service/questions_list.html");
            startActivity(intent);
        }
        if(data.contains("toFourPage")){
            Intent intent = new Intent(this,WebActivity.class);
            intent.putExtra("url",SystemConfig.getFullUrl()+"/a/ec/service/product_service_four.html");
            startActivity(intent);
        }
        if(data.contains("toRepairList")){
            Intent intent = new Intent(this,WebActivity.class);
            intent.putExtra("url",SystemConfig.getFullUrl()+"/a/ec/service/center_repairs_list.html");
            startActivity(intent);
        }

    }

    /**
     * Asks another app to show the given path via ACTION_GET_CONTENT. It returns silently if the
     * path does not exist, and a missing handler app is only logged.
     */
    private void openAssignFolder(String path){
        File file = new File(path);
        if(null == file || !file.exists()){return;}

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), "file/*");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the package names of all installed apps and checks for an exact match; a null list
     * from the package manager counts as not installed.
     */
    private boolean isAvilible(Context context, String packageName){
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        if (pinfo != null){
            for (int i = 0; i < pinfo.size(); i++){
                pName.add(pinfo.get(i).packageName);
            }
        }
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    @Override
    public void urlHandler(String url, CallBackFunction callBackFunction) {
        if (url.startsWith("tel")) {
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, 0);
            }
            String[] tel = url.split(":");
            if (tel.length > 1) {
                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel://" + tel[1]));
                    startActivityForResult(intent, 20);

                }
            } else {
                showMessage("没有电话号码");
            }
            return;
        } else if (url.contains("core/control/thirdparty/unionpay/wap/control_app.jsp")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            return;
        } else if(url.contains("/ec/service/product_service_enquiry.html")){
            // The enquiry page only logs a statistics event and then goes on to the loading rules
            // below.
            StatService.onEvent(this,"secondCarEnquiry","二手车详细页面点击询价");
        }

        // Only the app's own pages load in this view, which answers bridge messages; other pages
        // open in the browser.
        if (HostingCommunityFragment.isAppUrl(Uri.parse(url))) {
            weebView.loadUrl(url);
        } else if (url.startsWith("http")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        Log.v("", "");
    }

    /**
     * Both photo cases compress the image and pass it to getPhonePhoto for upload. Other request
     * codes fall through the switch without action.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            // The camera case reads the image from iamgeUri. Any exception is only logged, and
            // nothing is uploaded.
            case REQUESTCODE_CAMERA://拍照
                try {
                    getPhonePhoto(JRBitmapUtils.compressByBitmapSize(
                            MediaStore.Images.Media.getBitmap(this.getContentResolver(),
                                    iamgeUri)));
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case REQUESTCODE_PICK://相册
                // A cancelled pick returns no Intent or no content URI, so it is skipped.
                if (data != null && data.getData() != null) {
                    try{
                        getPhonePhoto(JRBitmapUtils.compressByBitmapSize(
                                MediaStore.Images.Media.getBitmap(this.getContentResolver(),
                                        data.getData())));
                    }catch (IOException e){
                        e.printStackTrace();
                    }

                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors appToBack: it goes back in web history and consumes the key, or else finishes
        // and still passes the key to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (weebView.canGoBack()) {
                weebView.goBack();

                return true;
            }else{
                this.finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Works like syncCookie, but sets the cookies for the given address and also allows
     * third-party cookies for the web view. That setting needs API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void syncCookie5(String url) {
        try {
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            Map<String, String> cookieStore = JrApp.cookieStore;
            // Existing cookies are cleared before the app's stored ones are written.
            cookieManager.removeAllCookie();
            for (Map.Entry<String, String> entry : cookieStore.entrySet()) {
                cookieManager.setCookie(url, entry.getKey() + "=" + entry.getValue());
            }
            cookieManager.setAcceptThirdPartyCookies(weebView, true);
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Clears the web view's cookies, writes each entry of the app's cookie store as key=value
     * (e.g. JSESSIONID=abc) and syncs. Any failure is logged, and the page then loads without
     * them.
     */
    private void syncCookie(String url) {
        try {
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            Map<String, String> cookieStore = JrApp.cookieStore;
            cookieManager.removeAllCookie();
            // The session belongs to the app's server, whatever page is shown.
            for (Map.Entry<String, String> entry : cookieStore.entrySet()) {
                cookieManager.setCookie(SystemConfig.getFullUrl(), entry.getKey() + "=" + entry.getValue());
            }
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uploads with a null tag view; uploadImageSuccess does not use the tag.
     */
    @Override
    public void getPhonePhoto(Bitmap photo) {
        uploadImagePresenter.uploadImage(photo,null);
    }

    /**
     * Sends the uploaded file's URL to the JavaScript handler named in phoneName, as set by the
     * last photo request; the page's reply is ignored.
     */
    @Override
    public void uploadImageSuccess(Bitmap thumbPhoto, View tag, AttachmentModel attachment) {
        String url = attachment.getUrl();
        weebView.callHandler(phoneName, url, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });

    }

    @Override
    public void uploadImageFail(View tag, String exceptionStr) {

    }
}
