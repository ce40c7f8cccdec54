/*
 * Holds the parts of the home data response that HomeBiz.getDatas fills: notices, one article, the
 * work list and three URL strings. The list and article fields are public and also have getters
 * and setters. The URL strings are reached only through their accessors.
 */
package com.fenlarix.qz.client.home.entity;

import com.zaltemex.db.litepal.crud.DataSupport;

import java.io.Serializable;
import java.util.List;

//这个类没得东西只是个解析首页任务列表的容器
public class HomedataEntity extends DataSupport implements  Serializable {
    /**
     * Set as a whole by setNoticeList, so each new response replaces the list rather than adding
     * to it.
     */
    public List<NoticeEntity> noticeList;
    public NewsEntity newsEn;
    public List<WorkEntity> workList;
    private  String shopUrl;
    private String contractUrl ;
    private String serviceUrl ;

    public List<NoticeEntity> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<NoticeEntity> noticeList) {
        this.noticeList = noticeList;
    }

    public NewsEntity getNewsEn() {
        return newsEn;
    }

    public void setNewsEn(NewsEntity newsEn) {
        this.newsEn = newsEn;
    }

    public List<WorkEntity> getWorkList() {
        return workList;
    }

    public void setWorkList(List<WorkEntity> workList) {
        this.workList = workList;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }
}
