/*
 * Application object that sets up the process and holds shared session state. It stores itself in
 * a static instance field and installs MultiDex before onCreate. In onCreate it configures Baidu
 * statistics, registers the login screen, starts JPush and Baidu location, and installs the
 * exception handler. Static fields hold per-process values that any code can read or replace
 * through static accessors: order number, counts, payment and page URLs, the current user, the
 * token and an activity list. Instance fields hold location values, a picture count, a web view
 * and a permission string, reached through getInstance().
 */
package com.fenlarix.qz.client;

import android.app.Activity;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.fenlarix.qz.client.common.ExceptionHandler;
import com.fenlarix.qz.client.login.model.UserModel;
import com.fenlarix.qz.client.login.ui.Login2Activity;
import com.zaltemex.application.JrApp;
import com.jruilibrary.widget.jsbridje.BridgeWebView;
import com.sh.zsh.code.baidumap_sdk.BaiduMapHelper;
import com.sh.zsh.code.jpush_sdk.JpushHelper;

import java.util.LinkedList;
import java.util.List;

public class MyApplication extends JrApp {
    private static MyApplication instance;
    /**
     * Process-wide token that starts as an empty string rather than null, so callers can read it
     * before any login has set it.
     */
    public static String token = new String();
    String province = new String();
    String city = new String();
    String district = new String();
    String address = new String();
    double latitude;
    double longitude;
    private int picnum;
    private BridgeWebView webview;
    //订单号
    private static String orderNo;
    //车主车辆
    private static int ownercarnum;
    private static int shownum;
    private static int isperfect;
    private static String wxpay;
    private static String shopUrl;
    private static String contractUrl;
    private static String serviceUrl;

    public static String getShopUrl() {
        return shopUrl;
    }

    public static void setShopUrl(String shopUrl) {
        MyApplication.shopUrl = shopUrl;
    }

    public static String getContractUrl() {
        return contractUrl;
    }

    public static void setContractUrl(String contractUrl) {
        MyApplication.contractUrl = contractUrl;
    }

    public static String getServiceUrl() {
        return serviceUrl;
    }

    public static void setServiceUrl(String serviceUrl) {
        MyApplication.serviceUrl = serviceUrl;
    }

    public static int getIsperfect() {
        return isperfect;
    }

    public static void setIsperfect(int isperfect) {
        MyApplication.isperfect = isperfect;
    }

    public static int getShownum() {
        return shownum;
    }

    public static void setShownum(int shownum) {
        MyApplication.shownum = shownum;
    }

    public static int getOwnercarnum() {
        return ownercarnum;
    }

    public static void setOwnercarnum(int ownercarnum) {
        MyApplication.ownercarnum = ownercarnum;
    }

    public static String getOrderNo() {
        return orderNo;
    }

    public static void setOrderNo(String orderNo) {
        MyApplication.orderNo = orderNo;
    }

    /**
     * Delegates to the static user field, which is created as a new UserModel at class load, so
     * the call has a target unless null is assigned to user.
     */
    public static String getUserName() {
        return user.getRealName();
    }

    /**
     * Raw permission text searched by matchPermission; it stays null until setPermissions is
     * called.
     */
    private String permissions;
    public void setPermissions(String permissions)
    {
        this.permissions=permissions;
    }
    /**
     * Returns false for a null or empty module or when no permissions were set; otherwise it is a
     * plain substring test, so with permissions "orderList" the module "order" also matches.
     */
    public boolean matchPermission(String module)
    {
        if(module==null||"".equals(module)) return false;
        if(permissions!=null)return permissions.contains(module);
        return false;
    }



    @Override
    //防止65535方法数限制
    protected void attachBaseContext(Context base) {
        // MultiDex.install runs here, before onCreate, because the secondary dex files must be
        // loaded before any class inside them is used.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        address="";
        return address;
    }

    public String getAddr() {
        return "";
    }

    public String getDetailAddr() {
        return "";
    }

    public String getLongLat() {
        return "";
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getPicnum() {
        return picnum;
    }

    public void setPicnum(int picnum) {
        this.picnum = picnum;
    }

    /**
     * Returns null until onCreate has run and assigned instance.
     */
    public static  MyApplication getInstance() {
        return instance;
    }

    public BridgeWebView getWebview() {
        return webview;
    }

    public void setWebview(BridgeWebView webview) {
        this.webview = webview;
    }

    @Override
    public void onCreate() {
        // Baidu statistics options are set before autoTrace starts tracking activities.
        StatService.setDebugOn(false);
        StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");
        StatService.setStartType(true);
        StatService.autoTrace(this);
        // instance is set before super.onCreate(), so getInstance() already returns this object to
        // code reached from the parent's onCreate.
        instance = this;
        super.onCreate();
        // Registers Login2Activity as the login page through the parent class.
        setLoginPage(Login2Activity.class);
        JpushHelper.initJpush(this);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // The map helper is initialized before a location request is started.
        BaiduMapHelper.init(this);
        BaiduMapHelper.startLocation();
        StatService.autoTrace(this);
        // The exception handler is installed last, after all the SDKs above have been set up.
        ExceptionHandler.getInstance().init(this);

    }

    public static String getWxpay() {
        return wxpay;
    }

    public static void setWxpay(String wxpay) {
        MyApplication.wxpay = wxpay;
    }


    /**
     * Shared session user, created empty at class load; getUserName reads its real name from here.
     */
    public static UserModel user = new UserModel();



    /**
     * Process-wide list of activities; nothing in this class adds to it or clears it.
     */
    public static List<Activity> activityList = new LinkedList<Activity>();



}
