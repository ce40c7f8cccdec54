/*
 * Holds one image entry: image URL, web and app link URLs, a switch interval and an app-show flag,
 * reachable only through plain getters and setters that do no checks.
 */
package com.fenlarix.qz.client.login.model;

public class ImgEntity {

	/**
	 * 图片地址 imgUrl, 跳转地址 linkUrl, 跳转地址(APP) linkUrlApp, 切换时间 timeInterval
	 */
	private String imgUrl;
	private String linkUrl;
	private String linkUrlApp;
	/**
	 * A plain int; no unit or range is enforced here.
	 */
	private int timeInterval;

	private boolean isAppShow;
	/**
	 * Starts with a capital letter, unlike the other fields; its accessors are getAppLinkUrl and
	 * setAppLinkUrl.
	 */
	private String AppLinkUrl;

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public String getLinkUrlApp() {
		return linkUrlApp;
	}

	public void setLinkUrlApp(String linkUrlApp) {
		this.linkUrlApp = linkUrlApp;
	}

	public int getTimeInterval() {
		return timeInterval;
	}

	public void setTimeInterval(int timeInterval) {
		this.timeInterval = timeInterval;
	}

	public boolean isAppShow() {
		return isAppShow;
	}

	public void setAppShow(boolean isAppShow) {
		this.isAppShow = isAppShow;
	}

	public String getAppLinkUrl() {
		return AppLinkUrl;
	}

	public void setAppLinkUrl(String appLinkUrl) {
		AppLinkUrl = appLinkUrl;
	}

}
