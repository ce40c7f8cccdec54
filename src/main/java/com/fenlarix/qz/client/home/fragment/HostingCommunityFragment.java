/*
 * Hosts the hosting-community pages of the app's server in a BridgeWebView and answers the page's
 * bridge calls. onCreateView binds the views, registers this fragment under each bridge name,
 * syncs cookies and loads the index page. handler matches the called name by substring, then opens
 * a WebActivity on another hosting page, goes back, or sends JSON data to the page through
 * callHandler. urlHandler keeps same-server URLs in the WebView and hands other http or https URLs
 * to the system. Picked or captured images are compressed and uploaded, and the stored path is
 * returned to the page.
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

import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.intellikeeper.ui.NoDataListActivity;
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

public class HostingCommunityFragment extends BaseFragment implements BridgeHandler, ImageUpLoadView {

    @InjectView(R.id.bar)
    TemplateTitleBar bar;

    @InjectView(R.id.weebView)
    BridgeWebView weebView;

    /**
     * Index page address, built once in onCreateView and reused by onResume to sync cookies again.
     */
    String url;

    /**
     * Built with this fragment as its ImageUpLoadView, so upload results come back to
     * uploadImageSuccess and uploadImageFail below.
     */
    UploadImagePresenter uploadImagePresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so the container argument is not used here.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_hosticommu, null);
        // Must run before any use of bar or weebView, because it fills both fields through the
        // ViewInjector.
        ButterKnife.inject(this, view);
        uploadImagePresenter = new UploadImagePresenter(this);

        url = SystemConfig.getFullUrl() + "/a/ec/hosting/index.html";

        // Each name is registered with this fragment as its handler; the names line up with the
        // contains checks in the three-argument handler.
        weebView.registerHandler("appToBack", this);
        weebView.registerHandler("toHasWork", this);
        weebView.registerHandler("toHasCar", this);
        weebView.registerHandler("toHasJob", this);
        weebView.registerHandler("toHasDriver", this);
        weebView.registerHandler("toHasFlow", this);
        weebView.registerHandler("toPublishCarList", this);
        weebView.registerHandler("toPublishWorkList", this);
        weebView.registerHandler("toPublishJobList", this);
        weebView.registerHandler("toPublishResumeList", this);
        weebView.registerHandler("toPublishFlowList", this);
        weebView.registerHandler("toskillList", this);

        weebView.registerHandler("askMemberInfo", this);
        weebView.registerHandler("askNowLocationInfo", this);
        weebView.registerHandler("towingMania", this);
        weebView.registerHandler("toHasPart", this);
        weebView.registerHandler("toPublishPartList", this);


        // Calls that match no registered name fall to this fragment as the default handler.
        weebView.setDefaultHandler(this);

        // Runs before loadUrl, so whatever syncCookie sets is in place for the first page request;
        // onResume repeats it when the fragment returns to the front.
        JrApp.getContext().syncCookie(weebView, url);

        weebView.loadUrl(url);


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        JrApp.getContext().syncCookie(weebView, url);
    }

    @Override
    public void handler(String s, CallBackFunction callBackFunction) {


    }

    /**
     * Each check is a separate if that uses contains, not else-if. Every branch whose name is a
     * substring of functionName runs. For example, toHasCar matches only the toHasCar branch and
     * opens has_car_list.html.
     */
    @Override
    public void handler(String functionName, String param, CallBackFunction callBackFunction) {
        if (functionName != null && functionName.contains("appToBack")) {
            // appToBack walks back through the WebView's own history first. It closes the screen
            // only when there is no earlier page.
            if (weebView.canGoBack()) {
                weebView.goBack();
            } else {
                finish();
            }
        }

        // The toHas and toPublish branches each open WebActivity with a url extra built from
        // SystemConfig.getFullUrl plus a fixed hosting page path.
        if (functionName.contains("toHasWork")) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", SystemConfig.getFullUrl() + "/a/ec/hosting/has_work_list.html");
            startActivity(intent);
        }
        if (functionName.contains("towingMania")) {
            // Opens the native NoDataListActivity instead of a web page, with a fixed title extra.
            Intent intent = new Intent(getActivity(), NoDataListActivity.class);
            intent.putExtra("title", "吊车达人");
            startActivity(intent);
        }

        if (functionName.contains("toHasCar")) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", SystemConfig.getFullUrl() + "/a/ec/hosting/has_car_list.html");
            startActivity(intent);
        }

        if (functionName.contains("toHasJob")) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", SystemConfig.getFullUrl() + "/a/ec/hosting/has_job_list.html");
            startActivity(intent);
        }

        if (functionName.contains("toHasDriver")) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", SystemConfig.getFullUrl() + "/a/ec/hosting/has_driver_list.html");
            startActivity(intent);
        }

        if (functionName.contains("toHasFlow")) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", SystemConfig.getFullUrl() + "/a/ec/hosting/has_logistics.html");
            startActivity(intent);
        }

        if (functionName.contains("toHasPart")) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", SystemConfig.getFullUrl() + "/a/ec/hosting/has_part_list.html");
            startActivity(intent);
        }

        if (functionName.contains("toPublishCarList")) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", SystemConfig.getFullUrl() + "/a/ec/hosting/publish_car_list.html");
            startActivity(intent);
        }

        if (functionName.contains("toPublishWorkList")) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", SystemConfig.getFullUrl() + "/a/ec/hosting/publish_work_list.html");
            startActivity(intent);
        }

        if (functionName.contains("toPublishJobList")) {

            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", SystemConfig.getFullUrl() + "/a/ec/hosting/publish_job_list.html");
            startActivity(intent);
        }

        if (functionName.contains("toPublishResumeList")) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", SystemConfig.getFullUrl() + "/a/ec/hosting/publish_resume_list.html");
            startActivity(intent);
        }

        if (functionName.contains("toPublishFlowList")) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", SystemConfig.getFullUrl() + "/a/ec/hosting/publish_logistics_list.html");
            startActivity(intent);
        }

        if (functionName.contains("toPublishPartList")) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", SystemConfig.getFullUrl() + "/a/ec/hosting/publish_part_list.html");
            startActivity(intent);
        }

        if (functionName.contains("toskillList")) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", SystemConfig.getFullUrl() + "/a/ec/hosting/skills_competition.html");
            startActivity(intent);
        }

        if (functionName.contains("askNowLocationInfo")) {

            Map<Object, Object> map = new HashMap<>();

            // If either province or city is missing, a fixed fallback location is sent instead of
            // partial data (the position of the address it names). Otherwise all five keys come
            // from the listener.
            if (MyLocationListenner.newInstance().province == null || MyLocationListenner.newInstance().city == null) {
                map.put("latitude", 39.9087);
                map.put("longitude", 116.3975);
                map.put("province", "北京市");
                map.put("city", "北京市");
                map.put("address", "北京市东城区天安门");
            } else {

                map.put("latitude", MyLocationListenner.newInstance().latitude);
                map.put("longitude", MyLocationListenner.newInstance().longitude);
                map.put("province", MyLocationListenner.newInstance().province);
                map.put("city", MyLocationListenner.newInstance().city);
                map.put("address", MyLocationListenner.newInstance().addr);
            }

            // JSONObject turns the map into a JSON object with the five keys. The page receives it
            // through returnNowLocationInfo, and the page's reply is ignored.
            JSONObject jsonObject = new JSONObject(map);

            weebView.callHandler("returnNowLocationInfo", jsonObject.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
        }

        // askUploadPic, closeWindow, takePhoto and returnMemberMobile are not in the
        // registerHandler list in onCreateView. askUploadPic and takePhoto lead to the same
        // addPictrues(false, null) call.
        if (functionName.contains("askUploadPic")) {
            addPictrues(false, null);
        }

        if (functionName.contains("closeWindow")) {
            finish();
        }

        if (functionName.contains("takePhoto")) {
            addPictrues(false, null);
        }

        if (functionName.contains("askMemberInfo")) {

            // MyApplication.user must be set here. Each user value is joined with an empty string,
            // so it is sent as text, and a null field reaches the page as the word null. Latitude
            // and longitude go in unconverted.
            Map<Object, Object> map = new HashMap<>();
            map.put("memberId", MyApplication.user.getId() + "");
            map.put("mobile", MyApplication.user.getMobile() + "");
            map.put("nickName", MyApplication.user.getMbrRealName() + "");
            map.put("imgUrl", MyApplication.user.getImgUrl() + "");

            map.put("latitude", MyLocationListenner.newInstance().latitude);
            map.put("longitude", MyLocationListenner.newInstance().longitude);

            JSONObject jsonObject = new JSONObject(map);
            weebView.callHandler("returnMemberInfo", jsonObject.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });

        }

        if (functionName.contains("askNowLocationInfo")) {

            Map<Object, Object> map = new HashMap<>();

            if (MyLocationListenner.newInstance().province == null || MyLocationListenner.newInstance().city == null) {
                map.put("latitude", 39.9087);
                map.put("longitude", 116.3975);
                map.put("province", "北京市");
                map.put("city", "北京市");
                map.put("address", "北京市东城区天安门");
            } else {

                map.put("latitude", MyLocationListenner.newInstance().latitude);
                map.put("longitude", MyLocationListenner.newInstance().longitude);
                map.put("province", MyLocationListenner.newInstance().province);
                map.put("city", MyLocationListenner.newInstance().city);
                map.put("address", MyLocationListenner.newInstance().addr);
            }

            JSONObject jsonObject = new JSONObject(map);

            weebView.callHandler("returnNowLocationInfo", jsonObject.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
        }

        if (functionName.contains("returnMemberMobile")) {
            // The page passes a JSON object with a mobile key. Its value is read and stored on the
            // shared user through setUsern.
            JSONUtil jsonUtil = new JSONUtil(param);
            String mobile = jsonUtil.getObject(String.class, "mobile");
            MyApplication.user.setUsern(mobile);
        }
    }

    /**
     * Null URLs are dropped. URLs on the app's own server load in this WebView. Other http or
     * https URLs open through an ACTION_VIEW intent, and any other scheme is ignored.
     */
    @Override
    public void urlHandler(String url, CallBackFunction callBackFunction) {
        if (url == null) {
            return;
        }
        Uri target = Uri.parse(url);
        if (isAppUrl(target)) {
            weebView.loadUrl(url);
            return;
        }
        String scheme = target.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, target);
            startActivity(intent);
        }
    }

    /** A page of the app's own server; the product tab and WebActivity ask it too. */
    public static boolean isAppUrl(Uri target) {
        // Scheme and host compare without regard to case, and port compares exactly. Uri.getPort
        // gives -1 when no port is written, so a base without a port matches only targets without
        // one, and a target written with :443 fails against a portless https base. A base without
        // a scheme or host makes every target count as foreign, so all http and https URLs then
        // open outside.
        Uri base = Uri.parse(SystemConfig.getFullUrl());
        return base.getScheme() != null && base.getHost() != null
                && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pick results read the image URI from the returned intent and stop when it is absent.
        // Camera results ignore data and read iamgeUri. Both paths compress the bitmap with
        // compressByBitmapSize before uploading it.
        if (requestCode == REQUESTCODE_PICK) {
            if (data == null || data.getData() == null) return;
            Bitmap bitmap = null;
            try {
                bitmap = JRBitmapUtils.compressByBitmapSize(MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData()));
                getPhonePhoto(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUESTCODE_CAMERA) {
            Bitmap bitmap = null;
            try {
                bitmap = JRBitmapUtils.compressByBitmapSize(MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), iamgeUri));
                getPhonePhoto(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getPhonePhoto(Bitmap photo) {
        // Sends the compressed bitmap to the presenter with no target view.
        uploadImagePresenter.uploadImage(photo, null);
    }

    @Override
    public void uploadImageSuccess(Bitmap bitmap, View tragetView, AttachmentModel uploadHead) {

        // The uploaded attachment's real path goes to the page as plain text, not JSON, through
        // returnUploadPic, and the page's reply is ignored.
        String path = uploadHead.getRealPath();
        weebView.callHandler("returnUploadPic", path, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    /**
     * Upload failures are not passed on to the page.
     */
    @Override
    public void uploadImageFail(View tragetView, String errorMessage) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and clears bar and weebView through the ViewInjector's
        // reset.
        ButterKnife.reset(this);
    }
}
