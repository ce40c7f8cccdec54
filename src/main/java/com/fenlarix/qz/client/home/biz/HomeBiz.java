/*
 * Builds the home screen's network requests and turns each response into a typed result. Each
 * public method creates an HttpAsynTask for one server path and adds its parameters. It then
 * attaches the caller's RequestCall and installs a HandleResponse that reads values from the
 * parsed response by dotted path and stores them with setResultObject. execute sends the request.
 * Callers share one instance obtained from instance().
 */
package com.fenlarix.qz.client.home.biz;

import com.fenlarix.qz.client.home.entity.HomedataEntity;
import com.fenlarix.qz.client.home.entity.NewsEntity;
import com.fenlarix.qz.client.home.entity.NoticeEntity;
import com.fenlarix.qz.client.home.entity.WorkEntity;
import com.fenlarix.qz.client.login.model.HomeMenu;
import com.fenlarix.qz.client.login.model.ImgEntity;
import com.zaltemex.netowrk.HttpAsynTask;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.netowrk.listen.HandleResponse;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JSONUtil;

import java.util.List;

public class HomeBiz {
    /**
     * Created on the first instance() call and reused after that; HomeBiz keeps no other state, so
     * the methods share nothing beyond this reference.
     */
    private static HomeBiz mInstance ;

    public static HomeBiz instance (){
        if (mInstance == null){
            mInstance = new HomeBiz();
        }
        return mInstance;
    }


    /*首页轮播图*/
    public  void mainBanner(RequestCall httpRequestCall) {
        // Banner and customer-service data come from the same widget endpoint; the two requests
        // differ only in the widgetName parameter.
        HttpAsynTask httpAsynTask = new HttpAsynTask("/comm/widget/doSearchWidgetData.do", HttpAsynTask.POST);
        httpAsynTask.putParam("widgetName", "wx-indexTopWheelPlant");
        httpAsynTask.setHttpRequestCall(httpRequestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult jrDataResult, HttpUtils httpUtils) {
                List<ImgEntity> list = httpUtils.getList(ImgEntity.class, "data.widgetData");
                // The interval is stored only on the first image, so readers must take it from
                // element 0. An empty or null list skips this step and is still set as the result.
                int timeNumber = httpUtils.getObject(Integer.class, "data.instance.timeInterval");
                if (list != null && list.size() > 0) {
                    list.get(0).setTimeInterval(timeNumber);
                }
                jrDataResult.setResultObject(list);
                return jrDataResult;
            }
        });
        httpAsynTask.execute();
    }
    /*客服*/
    public  void mainCustomer(RequestCall httpRequestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask("/comm/widget/doSearchWidgetData.do", HttpAsynTask.POST);
        httpAsynTask.putParam("widgetName", "wx-400icon");
        httpAsynTask.setHttpRequestCall(httpRequestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult jrDataResult, HttpUtils httpUtils) {
                // data.instance.data holds a JSON string rather than an array. It is parsed a
                // second time, and the list is read from the root of that string with the empty
                // path.
                String phones  = httpUtils.getObject(String.class , "data.instance.data");
                JSONUtil jsonUtil = new JSONUtil(phones);
                jrDataResult.setResultObject(jsonUtil.getList(ImgEntity.class , ""));

                return jrDataResult;
            }
        });
        httpAsynTask.execute();

    }

    /*首页数据*/
    public void getDatas(double latitude,double longitude , RequestCall httpRequestCall) {
        // Unlike the other three requests, no method argument is given here, so the task's default
        // method is used.
        HttpAsynTask httpAsynTask = new HttpAsynTask("/comm/index/doGetIndexData.do");
        httpAsynTask.putParam("latitude",latitude);
        httpAsynTask.putParam("longitude",longitude);
        // The client type is sent as a fixed value, next to the caller's coordinates.
        httpAsynTask.putParam("source","android");
        httpAsynTask.setHttpRequestCall(httpRequestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult jrDataResult, HttpUtils httpUtils) {
                HomedataEntity dataEntity = new HomedataEntity();//构造data初始类

                dataEntity.setWorkList(httpUtils.getList(WorkEntity.class,"data.data.work"));
                dataEntity.setNoticeList(httpUtils.getList(NoticeEntity.class, "data.data.noticeList"));
                // The result holds a reference to dataEntity, so the article and URL setters that
                // run after this line still reach the caller.
                jrDataResult.setResultObject(dataEntity);

                //文章
                dataEntity.setNewsEn(httpUtils.getObject(NewsEntity.class, "data.data.article"));
                dataEntity.setShopUrl(httpUtils.getObject(String.class,"data.data.shopUrl"));
                dataEntity.setContractUrl(httpUtils.getObject(String.class,"data.data.contractUrl"));
                dataEntity.setServiceUrl(httpUtils.getObject(String.class,"data.data.serviceUrl"));
                return jrDataResult;
            }
        });
        httpAsynTask.execute();
    }
    /*获取首页菜单*/
    public void getHomeMenu(RequestCall httpRequestCall){
        // Sends no parameters; the menu list is read straight from data.data.
        HttpAsynTask httpAsynTask = new HttpAsynTask("/comm/index/doFindFuncIndexList.do", HttpAsynTask.POST);
        httpAsynTask.setHttpRequestCall(httpRequestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult jrDataResult, HttpUtils httpUtils) {
                jrDataResult.setResultObject(httpUtils.getList(HomeMenu.class, "data.data"));
                return jrDataResult;
            }
        });
        httpAsynTask.execute();
    }

}
