/*
 * Central table of server endpoint addresses for the client: one base address read from
 * configuration plus string paths, grouped by the surrounding comments into login and
 * registration, home page, account and devices, articles and messages. Most paths start with a
 * slash and end in .do, so they read as relative to rootUrl. SEARCHADDR_URL is instead a complete
 * https address of the public AMap geocoding service, and BASE_ADDRESS_SERVLET is a bare folder
 * name with no leading slash or suffix. The class keeps no state beyond these constants and needs
 * no call order.
 */
package com.fenlarix.qz.client.common;

import com.zaltemex.constant.SystemConfig;

/**
 * Every field is public static final, so the class is used only through its static members. The
 * path fields are String constants with literal values, so the compiler inlines them into each
 * class that reads them; a changed path takes effect only in classes recompiled afterwards.
 */
public class UrlConstant {
    /**
     * Unlike the paths below, this is not a compile-time constant. Its value is fetched from
     * SystemConfig under the key sys.url.root once, when UrlConstant is initialized, and reading
     * this field is what triggers that initialization. A later change to the configuration is
     * therefore not seen for the rest of the run.
     */
    public static final String rootUrl = SystemConfig.get("sys.url.root");
    //   用户相关 (登录\注册等)
    //  APP启动界面
    public static final String BANNER_IMG = "/comm/widget/doSearchWidgetData.do";
    //  版本信息
    public static final String VERSION_URL = "/comm/index/doFindAppVersion.do";
    //  登录接口
    public static final String LOGIN_URL = "/user/doLoginUser.do";
    //  注册信息提交接口
    public static final String REGISTER_URL = "/user/doSubmitRegister.do";
    //  获取注册验证码
    public static final String MESSAGE_CODE = "/user/doSendRegisterCode.do";
    //换绑发验证码
    public static final String MESSAGE_CODECHANGEPHOME = "/user/doSendCodeByChangeMobile.do";
    //发手机找回验证
    public static final String MESSAGE_CODEPHOME = "/user/doSendCodeNow.do";
    //  查询本地地址
    public static final String SEARCHADDR_URL = "https://restapi.amap.com/v3/geocode/geo";
    //  校验手机验证码
    public static final String VERIFYPHONE = "/user/checkVerifyCodeNEW.do";
    //  重置密码
    public static final String RESETPWD = "/user/doSetNewPwd.do";


    //   首页相关
    //  上传用户信息
    public static final String USERINFO = "/mbr/douploadUserInfo.do";
    //  首页智能设备个数请求
    public static final String INTELLIMACHINESLIST_URL = "/mbr/doSearchMemberEquitmentIndex.do";

    //   我的相关
    //    首页的功能表
    public static final String HOMEMENU = "/comm/index/doFindFuncIndexList.do";
    /**
     * Its path starts with /common/, not the /comm/ prefix of the index paths next to it, so the
     * two prefixes name separate server routes as written.
     */
    public static final String GETTEL = "/common/doGetEcSettingByKey.do";
    /**
     * Shares the /comm/index/ prefix with HOMEMENU, VERSION_URL and COMMCODE.
     */
    public static final String HOMEDATA = "/comm/index/doGetIndexData.do";
    /**
     * This is the only path under /userEquipment/; every other device endpoint here, such as
     * MYMACHINESLIST_URL or DELETEHARE_URL, sits under /mbr/.
     */
    public static final String UNBINDDEVICE_URL = "/userEquipment/doDeleteEquipment.do";
    //    退出登录
    public static final String EXITLOGIN = "/mbr/doBowOut.do";
    //    修改绑定手机号
    public static final String CHANGEPHONE = "/mbr/doSetPhone.do";
    //    修改登录密码
    public static final String CHANGEPWD = "/mbr/doUpdatePwd.do";
    //    查询用户积分
    public static final String GETSCORE = "/mbr/doSearchMemberAvailPoints.do";

    //    积分记录
    public static final String MYPOINTLIST = "/mbr/doGetPointsLog.do";
    //    积分规则
    public static final String POINT_RULE = "/mbr/doGetPointsRules.do";
    //    积分排行
    public static final String POINT_RANK_List = "/mbr/doGetPointsRankList.do";
    //我的设备列表
    public static final String MYMACHINESLIST_URL = "/mbr/doSearchMemberEquitment.do";
    //绑定设备
    public static final String bindcard = "/mbr/doDeviceBinding.do";
    //选择设备
    public static final String SELCTMACHINESLIST_URL = "/mbr/doSearchMemberEquitmentPop.do";
    //    设备详情--> 地理位置、远程控制
    public static final String LOCCONTROL_URL = "/mbr/doFindEquitmentDetail.do";
    //    设备详情-->历史工况
    public static final String HISTORYGK_URL = "/mbr/doHistoryWorkInfo.do";
    //    设备详情-->超重报警
    public static final String WEIGHTALARM_URL = "/mbr/doFindOverloadAlarmInfo.do";
    //    设备详情-->还款计划
    public static final String RETURNMONEY_URL = "/mbr/doFindCrmRepaymentPlan.do";
    //    设备详情-->报修
    public static final String SUBREPAIR_URL = "/mbr/doSaveEquitmentRepair.do";
    //    设备详情-->工况
    public static final String MACHINEINFO_URL = "/mbr/doFindWorkInfoByVin.do";
    //    设备详情-->故障报警
    public static final String MACHINALARM_URL = "/mbr/doFindVehicleFaultInfo.do";
    //    取消设备分享
    public static final String DELETEHARE_URL = "/mbr/doCancelDeviceSharingbyMbr.do";
    //    他人的设备列表
    public static final String OTHERMACHINESLIST_URL = "/mbr/doSearchDeviceSharingbyOhters.do";
    //    建议类型
    public static final String SUGTYPE = "/mbr/doSearchFeedbackType.do";
    //    建议提交
    public static final String SUBSUGGEST = "/mbr/doSaveFeedBack.do";
    //    设置分享
    public static final String SETSHARE_URL = "/mbr/doUpdateDeviceSharing.do";
    //    修改个人信息
    public static final String MODIFYUSER_URL = "/mbr/doUpdateUserNew.do";
    //    获取被分享人的列表
    public static final String SHAREUSERLIST = "/mbr/doSearchMbrByDeviceSharing.do";
    //    提交设备信息
    public static final String SUBMACHINE_URL = "/mbr/doSaveEquitmentInfo.do";
    //    上传文件目录
    public static final String BASE_ADDRESS_SERVLET = "upload/";
    //    电子围栏列表
    public static final String ELECTFENCE_URL = "/mbr/doEquitmentFenceList.do";
    //    添加或修改电子围栏
    public static final String ELECTFENCESUB_URL = "/mbr/doSaveOrUpdateEquitmentFence.do";
    //电子围栏详情
    public static final String ELECTFENCEDETAIL_URL = "/mbr/doEquitmentFenceDetail.do";
    //删除电子围栏
    public static final String DELETEFENCE_URL = "/mbr/doDeleteEquitmentFence.do";
    //获取围栏报警列表
    public static final String FENCEALARM_URL = "/mbr/doEquitmentFenceWarnList.do";
    //围栏报警详情
    public static final String FENCEALARMDETAIL_URL = "/mbr/doEquitmentFenceWarnDetail.do";


    //    资讯信息
    //    帮助分类
    public static final String HELPBOOKTYPE = "/mbr/doGetManualType.do";
    //    资讯分类
    public static final String GETCOLLECTTYPE = "/ec/article/doSearchArticleType.do";
    //    帮助列表
    public static final String HELPBOOKDETAIL = "/mbr/doGetManualByTypeId.do";
    // 收藏
    public static final String COLLECTARTICLE = "/mbr/saveFavArticle.do";
    // 取消收藏
    public static final String CANCELCOLLECTARTICLE = "/mbr/doCancelFavArticle.do";
    // 收藏列表
    public static final String GETCOLLECTLIST = "/mbr/doGetMyArticle.do";
    //资讯列表详情
    public static final String ARTICLEDETAIL = "/mbr/doGetArticleDeatil.do";
    //点赞
    public static final String GOODARTICLE = "/mbr/doMbrGiveThumbsUp.do";
//  注册协议
    public static final String GETAGREE = "/etc/doLoadRegistAgreement.do";
//消息中心
//我的消息详情
  public static final  String MYMSGDETAIL ="/mbr/doSearchMbrMsgDetail.do";
    //我的消息列表
    public static final  String MYMSGLIST ="/mbr/doSearchMbrMsgList.do";

    //通用配置
    public static final  String COMMCODE ="/comm/index/doGetCodeDetailById.do";

    //获取用户优惠券列表
    public static final  String MBR_COUPON_LIST ="/mbr/doMbrCouponList.do";
    //获取未读消息数量
    public static final  String GETMSGUNREADNUM ="/mbr/doFindAllUnReadMessCount.do";
    //提交车辆租赁绑定
    public static final  String SUBCAR ="/mbr/doSaveBindingFailed.do";



}
