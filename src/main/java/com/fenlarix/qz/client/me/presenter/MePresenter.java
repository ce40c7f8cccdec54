/*
 * Sends the "me" screen's server requests and routes each outcome back to one MeView. Each public
 * method follows the same order: show a progress label, call the MeBiz singleton (or CommBiz for
 * user info) with a RequestCall, then in both callbacks close the progress before passing the
 * result or error on. Results that arrive as a raw Object are cast here to String, List, Integer
 * or an entity type before they reach the view. The only shared state is the view field, which is
 * set once in the constructor.
 */
package com.fenlarix.qz.client.me.presenter;

import com.fenlarix.qz.client.login.biz.CommBiz;
import com.fenlarix.qz.client.login.model.UserModel;
import com.fenlarix.qz.client.me.biz.MeBiz;
import com.fenlarix.qz.client.me.entity.ArticleGoodsEntity;
import com.fenlarix.qz.client.me.entity.CollectEntity;
import com.fenlarix.qz.client.me.entity.HelpBookEntity;
import com.fenlarix.qz.client.me.entity.MsgEntity;
import com.fenlarix.qz.client.me.view.MeView;
import com.zaltemex.netowrk.listen.RequestCall;

import java.util.List;

public class MePresenter {

    /**
     * Every callback reports to this view. Closing the progress always comes before the view call,
     * so the view never gets a result while the indicator is still showing.
     */
    private MeView meView;

    public  MePresenter(MeView meView){
        this.meView = meView;
    }

    //修改我的用户信息
    public void modifyUserInfo(String headImgUrl,String nickName,int identifyId){
        meView.showProgress("正在提交");
        // The success payload is ignored. The view only hears editUserSuccess, so any updated
        // profile values must come from somewhere else.
        MeBiz.instance().edituserInfo(headImgUrl, nickName, identifyId, new RequestCall() {
            @Override
            public void success(Object o) {
                meView.closeProgress();
                meView.editUserSuccess();
            }

            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();
                meView.showMessage(msg);
            }
        });
    }

  //获取消息详情
    public void getMsgDetail(int msgId){
        meView.showProgress("正在查询");
        // The callback is typed to MsgEntity, so the result needs no cast here, unlike the raw
        // RequestCall uses in most other methods.
        MeBiz.instance().getMsgDetail(msgId, new RequestCall<MsgEntity>() {
            @Override
            public void success(MsgEntity msgEntity) {
                meView.closeProgress();
                meView.getMsgDetail(msgEntity);
            }

            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();
                meView.showMessage(msg);
            }
        });
    }

    ///获取汽站拨打电话
    public void getTel(){
                meView.showProgress("正在查询");
        MeBiz.instance().getTel(new RequestCall() {
            @Override
            public void success(Object o) {
                // A null result passes this cast and reaches the view as null. Any non-String
                // value throws here, before closeProgress is reached.
                String tel= (String) o;

                meView.closeProgress();

                    meView.getTel(tel);

            }

            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();

                meView.showMessage(msg);
            }
        });
    }

    //退出登录
    public void exitLogin(){
        meView.showProgress("正在退出");
        MeBiz.instance().exitLogin(new RequestCall() {
            @Override
            public void success(Object o) {
                meView.closeProgress();
                // Logout success reuses editUserSuccess, the same callback as a profile edit and
                // as adding a car. That one view handler covers all three outcomes.
                meView.editUserSuccess();
            }

            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();
                meView.showMessage(msg);
            }
        });
    }

    ///获取收藏类型
    public void getCollectType() {
        meView.showProgress("正在查询");
        MeBiz.instance().getColloectType(new RequestCall() {
            @Override
            public void success(Object o) {
                meView.closeProgress();
                // This is a raw List cast, so the element type is whatever MeBiz delivers. A null
                // result reaches the view as null.
                meView.getCollectType((List) o);
            }

            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();
                meView.showMessage(msg);
            }
        });
    }

    //获取收藏列表
    public void getCollectList(int type,String keyword){
        meView.showProgress("正在查询");
        // The type and keyword go to MeBiz unchanged. An empty keyword is not checked here.
        MeBiz.instance().getCollectList(type, keyword, new RequestCall() {
            @Override
            public void success(Object o) {
                meView.closeProgress();
                meView.getCollectList((List) o);
            }
            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();
                meView.showMessage(msg);
            }
        });
    }

    //获取文章详情
    public void getArticleDetail(int articleId){
        meView.showProgress("正在查询");
        MeBiz.instance().getArticleDetail(articleId, new RequestCall<CollectEntity>() {
            @Override
            public void success(CollectEntity collectEntity) {
                meView.closeProgress();
                meView.getArticleDetail(collectEntity);
            }

            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();
                meView.showMessage(msg);
            }
        });
    }

    //文章点赞
    public void goodArticle(int articleId){
        meView.showProgress("正在提交");
        MeBiz.instance().goodArticle(articleId, new RequestCall() {
            @Override
            public void success(Object o) {
                meView.closeProgress();
                // Liking an article returns an ArticleGoodsEntity, the same type that subSuggest
                // casts its success result to.
                meView.articleGood((ArticleGoodsEntity) o);
            }
            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();
                meView.showMessage(msg);
            }
        });
    }

    //文章收藏
    public void collectArticle(int articleId){
        meView.showProgress("正在提交");
        MeBiz.instance().collectArticle(articleId, new RequestCall() {
            @Override
            public void success(Object o) {
                meView.closeProgress();
                // Success is reported through getTel with an empty string, the callback getTel()
                // uses for the phone number. So the view's getTel handler also receives collect
                // results.
                meView.getTel("");
            }
            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();
                meView.showMessage(msg);
            }
        });
    }

    //取消文章收藏
    public void cancelcollectArticle(int articleId){
        meView.showProgress("正在提交");
        MeBiz.instance().canclecollectArticle(articleId, new RequestCall() {
            @Override
            public void success(Object o) {
                meView.closeProgress();
                // Cancelling a collect also succeeds through getTel with an empty string, so by
                // callback alone the view cannot tell it apart from collecting.
                meView.getTel("");
            }
            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();
                meView.showMessage(msg);
            }
        });
    }

    //获取帮助类型
    public void getHelpBookType(){
        meView.showProgress("正在查询");
        MeBiz.instance().getHelpBookType(new RequestCall() {
            @Override
            public void success(Object o) {
                meView.closeProgress();
                // Help types are handed over through getCodeList rather than a help-specific
                // callback.
                meView.getCodeList((List) o);
            }
            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();
                meView.showMessage(msg);
            }
        });
    }

    //获取帮助
    public void getHelpDetail(int typeId){
        meView.showProgress("正在查询");
        MeBiz.instance().getHelpDetail(typeId, new RequestCall<HelpBookEntity>() {
            @Override
            public void success(HelpBookEntity helpBookEntity) {
                meView.closeProgress();
                meView.getHelpList(helpBookEntity);
            }
            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();
                meView.showMessage(msg);
            }
        });
    }

    //获取建议类型
    public void getSugType(){
        meView.showProgress("正在查询");
        MeBiz.instance().getSugType(new RequestCall() {
            @Override
            public void success(Object o) {
                meView.closeProgress();
                meView.getSugType((List) o);
            }
            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();
                meView.showMessage(msg);
            }
        });
    }

    //提交建议
    public void  subSuggest(int type,String title,String content,String imgUrls){
        meView.showProgress("正在提交");
        MeBiz.instance().subSug(type, title, content, imgUrls, new RequestCall() {
            @Override
            public void success(Object o) {
                meView.closeProgress();
                // A success result of any type other than ArticleGoodsEntity throws on this cast
                // before the view is told.
                meView.SubSuggestSuccess((ArticleGoodsEntity) o);
            }
            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();
                meView.showMessage(msg);
            }
        });
    }

    //获取消息未读数量
    public void getMsgNoReadNum(){
        meView.showProgress("正在查询");
        MeBiz.instance().getMsgUnReadNum(new RequestCall() {
            @Override
            public void success(Object o) {
                meView.closeProgress();
                // A null count is passed on as null, not as zero.
                meView.getMsgUnReadNum((Integer) o);
            }
            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();
                meView.showMessage(msg);
            }
        });
    }

    //添加车牌
    public void subCar(String vin,String img){
        meView.showProgress("正在提交");
        MeBiz.instance().subCar(vin, img, new RequestCall() {
            @Override
            public void success(Object o) {
                meView.closeProgress();
                meView.editUserSuccess();
            }
            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();
                // On failure this sends the error text to getTel instead of showMessage. The
                // view's getTel handler therefore also sees server error messages for this
                // request.
                meView.getTel(msg);
            }
        });
    }

    public void getScore(){
        meView.showProgress("正在查询");
        MeBiz.instance().getScore(new RequestCall() {
            @Override
            public void success(Object o) {
                meView.closeProgress();
                // This is the same score request and cast as PointPresenter.getScore, but it
                // reports to MeView.
                meView.getScore((Integer) o);
            }
            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();
                meView.showMessage(msg);
            }
        });
    }

    ///获取用户信息(判定红点)优惠券
    public void getUserInfo() {
        meView.showProgress("正在查询");
        // User info comes through CommBiz, not MeBiz. Only the coupon-read flag from the returned
        // UserModel is passed on.
        CommBiz.instance().getUserIndo(new RequestCall<UserModel>() {
            @Override
            public void success(UserModel user) {
                meView.closeProgress();
                // user is dereferenced without a null check, so a null success result throws here.
                meView.getIsReadCoupon(user.getCouponIsRead());
            }

            @Override
            public void failed(String msg, int errorCode) {
                meView.closeProgress();
                meView.showMessage(msg);
            }
        });
    }
}
