/*
 * Hosts a bridged web page for the service screen and turns the page's bridge messages into app
 * actions. onCreateView inflates the layout and injects the views. It then registers this fragment
 * as the handler for a set of message names and as the default handler, syncs the cookie and loads
 * the index page. The three-argument handler opens WebActivity pages, sends member or location
 * data back through callHandler, or starts a picture pick. Pictures come back through
 * onActivityResult and are compressed and passed to the upload presenter, whose success callback
 * hands the stored path back to the page.
 */
package com.fenlarix.qz.client.home.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.mobstat.StatService;
import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.intellikeeper.ui.WebActivity;
import com.zaltemex.application.JrApp;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.image.JRBitmapUtils;
import com.zaltemex.tools.JSONUtil;
import com.ixsaro.base.fragment.BaseFragment;
import com.ixsaro.fileupload.presenter.UploadImagePresenter;
import com.ixsaro.fileupload.view.ImageUpLoadView;
import com.ixsaro.model.AttachmentModel;
import com.jruilibrary.widget.TemplateTitleBar;
import com.jruilibrary.widget.jsbridje.BridgeHandler;
import com.jruilibrary.widget.jsbridje.BridgeWebView;
import com.jruilibrary.widget.jsbridje.CallBackFunction;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ProductServFragment extends BaseFragment implements BridgeHandler, ImageUpLoadView {
    /**
     * Filled by the generated injector from the view with id bar, as weebView is below;
     * onDestroyView sets both back to null.
     */
    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    @InjectView(R.id.weebView)
    BridgeWebView weebView;
    /**
     * Index page address, built once in onCreateView and reused by onResume for the cookie sync.
     */
    String url;
    /**
     * Created in onCreateView with this fragment as its view, so upload results come back to
     * uploadImageSuccess and uploadImageFail.
     */
    UploadImagePresenter uploadImagePresenter;
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the view is returned unattached and the container's
        // layout params are not applied to its root.
        View view= LayoutInflater.from(getActivity()).inflate(R.layout.activity_hosticommu,null);
        // Must run before any use of bar or weebView, which stay null until injected.
        ButterKnife.inject(this,view);
        uploadImagePresenter = new UploadImagePresenter(this);
        url = SystemConfig.getFullUrl()+"/a/ec/service/service_index.html";
        // Each name registered here is answered by this fragment, and setDefaultHandler below
        // makes it the fallback handler as well.
        weebView.registerHandler("appToBack",this);
        weebView.registerHandler("toMsgList",this);
        weebView.registerHandler("toSecondCarList",this);
        weebView.registerHandler("toQuestionList",this);
        weebView.registerHandler("toFourPage",this);
        weebView.registerHandler("toRepairList",this);
        weebView.registerHandler("toTrainList",this);
        weebView.registerHandler("askMsgBtn",this);
        weebView.registerHandler("wantCarBtnOne",this);
        weebView.registerHandler("wantCarBtnTwo",this);
        weebView.registerHandler("wantCarBtnThree",this);
        weebView.registerHandler("askMemberInfo",this);
        weebView.registerHandler("askNowLocationInfo",this);
        weebView.registerHandler("askNewsActivity",this);
        weebView.setDefaultHandler(this);
        // The cookie is synced before loadUrl so that the first request of the page already
        // carries it.
        JrApp.getContext().syncCookie(weebView,url);
        weebView.loadUrl(url);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        JrApp.getContext().syncCookie(weebView,url);
    }

    /**
     * This two-argument overload has no body; every message acted on here goes through the
     * three-argument overload below.
     */
    @Override
    public void handler(String action, CallBackFunction function) {

    }

    @Override
    public void handler(String action, String data, CallBackFunction function) {
        // Every test below uses contains, a substring match, and the ifs are not exclusive: an
        // action text holding two names runs both branches. Back steps through the web view's
        // history first and closes the screen only when there is no history left.
        if (action != null && action.contains("appToBack")) {
            if (weebView.canGoBack()){
                weebView.goBack();
            }else {
                finish();
            }
        }
        // Here data is a path appended to the base URL, so data "/p.html" opens
        // getFullUrl()+"/p.html"; toTrainList does the same.
        if (action.contains("toMsgList")) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", SystemConfig.getFullUrl()+data);
            startActivity(intent);
        }
        // Here data is passed on as a complete URL with no base prefix; the three wantCarBtn
        // branches below do the same.
        if (action.contains("askMsgBtn")) {
            Intent intent=new Intent(getActivity(),WebActivity.class);
            intent.putExtra("url",data);
            startActivity(intent);
        }
        if (action.contains("wantCarBtnOne")) {
            Intent intent=new Intent(getActivity(),WebActivity.class);
            intent.putExtra("url",data);
            startActivity(intent);
        }
        if (action.contains("wantCarBtnTwo")) {
            Intent intent=new Intent(getActivity(),WebActivity.class);
            intent.putExtra("url",data);
            startActivity(intent);
        }
        if (action.contains("wantCarBtnThree")) {
            Intent intent=new Intent(getActivity(),WebActivity.class);
            intent.putExtra("url",data);
            startActivity(intent);
        }
        if (action.contains("toTrainList")) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", SystemConfig.getFullUrl()+data);
            startActivity(intent);
        }
        // Records a Baidu Mobile Stats event before opening a fixed page; this branch and the
        // other fixed-page branches ignore data.
        if (action.contains("toSecondCarList")) {
            StatService.onEvent(getActivity(), "toSecondCarList", "我要二手车点击");
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", SystemConfig.getFullUrl()+"/a/ec/service/roobo_my_device.html");
            startActivity(intent);
        }
        if (action.contains("toQuestionList")) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", SystemConfig.getFullUrl()+"/a/ec/service/questions_list.html");
            startActivity(intent);
        }
        if (action.contains("toFourPage")) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", SystemConfig.getFullUrl()+"/a/ec/service/product_service_four.html");
            startActivity(intent);
        }
        if (action.contains("toRepairList")) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", SystemConfig.getFullUrl()+"/a/ec/service/center_repairs_list.html");
            startActivity(intent);
        }
        if (action.contains("askNewsActivity")) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", SystemConfig.getFullUrl()+"/a/ec/service/activity_zone.html");
            startActivity(intent);
        }
        // Uses the listener's last position only when both province and city are set; otherwise it
        // sends a fixed default location with its coordinates and place names. The map becomes a
        // JSON string for the page's returnNowLocationInfo handler, whose reply is ignored.
        if (action.contains("askNowLocationInfo")) {
            Map map =new HashMap();
            if(MyLocationListenner.newInstance().province!=null&&MyLocationListenner.newInstance().city!=null) {
                map.put("latitude", MyLocationListenner.newInstance().latitude);
                map.put("longitude", MyLocationListenner.newInstance().longitude);
                map.put("province", MyLocationListenner.newInstance().province);
                map.put("city", MyLocationListenner.newInstance().city);
                map.put("address", MyLocationListenner.newInstance().addr);
            }else {
                map.put("latitude", 39.908700);
                map.put("longitude", 116.397500);
                map.put("province", "北京市");
                map.put("city", "北京市");
                map.put("address", "北京市东城区天安门");
            }
            JSONObject obj=new JSONObject(map);
            weebView.callHandler("returnNowLocationInfo", obj.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
        }
        // askUploadPic and takePhoto both start the same picture flow, and its result arrives in
        // onActivityResult.
        if(action.contains("askUploadPic")){
            addPictrues(false,null);
        }
        if(action.contains("closeWindow")){
            finish();
        }
        if (action.contains("takePhoto")) {
            addPictrues(false, null);
        }
        // The ""+ prefix turns each user value into text, so a null mobile is sent as the string
        // "null", while latitude and longitude stay numbers in the JSON.
        if (action.contains("askMemberInfo")) {
            Map map =new HashMap();
            map.put("memberId",""+ MyApplication.user.getId());
            map.put("mobile",""+MyApplication.user.getMobile());
            map.put("nickName",""+MyApplication.user.getMbrRealName());
            map.put("imgUrl",""+MyApplication.user.getImgUrl());
            map.put("latitude",MyLocationListenner.newInstance().latitude);
            map.put("longitude",MyLocationListenner.newInstance().longitude);
            JSONObject obj=new JSONObject(map);
            weebView.callHandler("returnMemberInfo", obj.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
        }
        if (action.contains("askNowLocationInfo")) {
            Map map =new HashMap();
            if(MyLocationListenner.newInstance().province!=null&&MyLocationListenner.newInstance().city!=null) {
                map.put("latitude", MyLocationListenner.newInstance().latitude);
                map.put("longitude", MyLocationListenner.newInstance().longitude);
                map.put("province", MyLocationListenner.newInstance().province);
                map.put("city", MyLocationListenner.newInstance().city);
                map.put("address", MyLocationListenner.newInstance().addr);
            }else {
                map.put("latitude", 39.908700);
                map.put("longitude", 116.397500);
                map.put("province", "北京市");
                map.put("city", "北京市");
                map.put("address", "北京市东城区天安门");
            }
            JSONObject obj=new JSONObject(map);
            weebView.callHandler("returnNowLocationInfo", obj.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
        }
        // Reads the mobile field from the page's JSON data and stores it on the current user
        // through setUsern.
        if(action.contains("returnMemberMobile")){
            JSONUtil util =new JSONUtil(data);
            String mobile=util.getObject(String.class,"mobile");
            MyApplication.user.setUsern(mobile);
        }
    }

    @Override
    public void urlHandler(String url, CallBackFunction function) {
         // Other sites' pages open in the browser: this view answers bridge messages.
         if (url.startsWith("http") && !HostingCommunityFragment.isAppUrl(Uri.parse(url))) {
             startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
             return;
         }
         // Non-http URLs, and http URLs that isAppUrl accepts, are loaded in this web view.
         weebView.loadUrl(url);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches load the bitmap through the content resolver, shrink it with
        // compressByBitmapSize and hand it to getPhonePhoto. On an exception the stack trace is
        // printed and nothing is uploaded.
        switch (requestCode) {
            // picture chosen from the gallery
            case REQUESTCODE_PICK:
                // A pick can return no intent or no URI, and in that case the upload is skipped.
                if (data != null && data.getData() != null) {
                    try {
                        Bitmap photo = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());
                        photo = JRBitmapUtils.compressByBitmapSize(photo);
                        getPhonePhoto(photo);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // picture taken with the camera
            case REQUESTCODE_CAMERA:
                try {
                    // The camera branch reads the picture from iamgeUri rather than from the
                    // returned intent.
                    Bitmap photo = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), iamgeUri);
                    photo = JRBitmapUtils.compressByBitmapSize(photo);
                    getPhonePhoto(photo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void getPhonePhoto(Bitmap photo) {
        // Uploads with no view argument; the outcome comes back in uploadImageSuccess or
        // uploadImageFail.
        uploadImagePresenter.uploadImage(photo,null);
    }

    @Override
    public void uploadImageSuccess(Bitmap photo,View view, AttachmentModel attachment) {
        // The attachment's real path is what the page receives through returnUploadPic, and its
        // reply is ignored.
        String url =attachment.getRealPath();
        weebView.callHandler("returnUploadPic", url, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    @Override
    public void uploadImageFail(View view, String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets bar and weebView to null through the injector's reset, so the fragment holds no
        // view of the destroyed layout.
        ButterKnife.reset(this);
    }
}
