/*
 * Wraps the member-area server calls (profile, messages, favourites, help manual, feedback,
 * points) behind one shared instance. Every public method follows the same sequence: build an
 * HttpAsynTask for a fixed server path, add form parameters, attach the caller's RequestCall,
 * attach a HandleResponse that picks a typed value out of the reply, then call execute. Results
 * reach the caller through the RequestCall rather than a return value, which is why every method
 * returns void. The class holds no state besides the shared instance itself.
 */
package com.fenlarix.qz.client.me.biz;

import com.fenlarix.qz.client.login.model.UserModel;
import com.fenlarix.qz.client.me.entity.ArticleGoodsEntity;
import com.fenlarix.qz.client.me.entity.CodeEntity;
import com.fenlarix.qz.client.me.entity.CollectEntity;
import com.fenlarix.qz.client.me.entity.CollectTypeEntity;
import com.fenlarix.qz.client.me.entity.HelpBookEntity;
import com.fenlarix.qz.client.me.entity.MsgEntity;
import com.fenlarix.qz.client.me.entity.PointRankEntity;
import com.fenlarix.qz.client.me.entity.PointRuleEntity;
import com.fenlarix.qz.client.me.entity.SugTypeEntity;
import com.zaltemex.netowrk.HttpAsynTask;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.netowrk.listen.HandleResponse;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRDataResult;

public class MeBiz {

    /**
     * Set on the first instance() call and kept from then on; the class has no other fields, so
     * sharing one object carries no per-call data between requests.
     */
    private static MeBiz mInstance;

    /**
     * The first call finds the field null and creates the object; every later call returns that
     * same object.
     */
    public static MeBiz instance() {
        if (mInstance == null) {
            mInstance = new MeBiz();
        }
        return mInstance;
    }

    /**
     * Sends the edited avatar URL, nickname and identifyId, and parses the "data" node of the
     * reply into a UserModel that becomes the result object.
     */
    public void edituserInfo(String headImgUrl, String nickName, int identifyId, RequestCall requestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doUpdateUserNew.do");
        httpAsynTask.putParam("headImgUrl", headImgUrl);
        httpAsynTask.putParam("nickName", nickName);
        httpAsynTask.putParam("identifyId", identifyId);
        // Most methods here send "source" with the value "android"; getMsgUnReadNum, getScore and
        // subCar do not.
        httpAsynTask.putParam("source", "android");
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {


            @Override
            public JRDataResult putResponse(JRDataResult resultModel, HttpUtils htpUtils) {
                // putResponse receives the reply already wrapped in resultModel; storing the
                // parsed object on it and returning that same instance is how the typed value
                // reaches the RequestCall.
                resultModel.setResultObject(htpUtils.getObject(UserModel.class, "data"));
                return resultModel;
            }
        });
        // execute comes last, so the request goes out with every parameter, the callback and the
        // response handler already attached.
        httpAsynTask.execute();
    }

    /**
     * Fetches one message; the int argument is sent under the key "messId", and the "data" node is
     * parsed as a MsgEntity.
     */
    public void getMsgDetail(int id, RequestCall requestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doSearchMbrMsgDetail.do");
        httpAsynTask.putParam("messId", id);
        httpAsynTask.putParam("source", "android");
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {


            @Override
            public JRDataResult putResponse(JRDataResult resultModel, HttpUtils htpUtils) {
                resultModel.setResultObject(htpUtils.getObject(MsgEntity.class, "data"));
                return resultModel;
            }
        });
        httpAsynTask.execute();
    }

    /**
     * Reads one site setting by the fixed key sent in "keyw"; the value sits one level deeper, at
     * "data.data", and is returned as a String.
     */
    public void getTel(RequestCall requestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask("/common/doGetEcSettingByKey.do");
        httpAsynTask.putParam("keyw", "site.main.400");
        httpAsynTask.putParam("source", "android");
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {


            @Override
            public JRDataResult putResponse(JRDataResult resultModel, HttpUtils htpUtils) {
                resultModel.setResultObject(htpUtils.getObject(String.class, "data.data"));
                return resultModel;
            }
        });
        httpAsynTask.execute();
    }


    /**
     * Sends no parameters at all, not even "source"; the unread count is read from "data" as an
     * Integer.
     */
    public void getMsgUnReadNum(RequestCall requestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doFindAllUnReadMessCount.do");
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {


            @Override
            public JRDataResult putResponse(JRDataResult resultModel, HttpUtils htpUtils) {
                resultModel.setResultObject(htpUtils.getObject(Integer.class, "data"));
                return resultModel;
            }
        });
        httpAsynTask.execute();
    }

    /**
     * Only the available-points figure is kept, found by following the dotted path data, then
     * mbrPoints, then AVAIL_POINTS; nothing else from the reply goes into the result.
     */
    public void getScore(RequestCall requestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doSearchMemberAvailPoints.do");
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {


            @Override
            public JRDataResult putResponse(JRDataResult resultModel, HttpUtils htpUtils) {
                resultModel.setResultObject(htpUtils.getObject(Integer.class, "data.mbrPoints.AVAIL_POINTS"));
                return resultModel;
            }
        });
        httpAsynTask.execute();
}

    /**
     * Sends the logout request; whatever the server returns under "data" is kept as a String.
     */
    public void exitLogin(RequestCall requestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doBowOut.do");
        httpAsynTask.putParam("source", "android");
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {


            @Override
            public JRDataResult putResponse(JRDataResult resultModel, HttpUtils htpUtils) {
                resultModel.setResultObject(htpUtils.getObject(String.class, "data"));
                return resultModel;
            }
        });
        httpAsynTask.execute();
}

    /**
     * Requests the article categories; getList turns the "data" array into CollectTypeEntity items
     * instead of a single object.
     */
    public void getColloectType(RequestCall requestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask("/ec/article/doSearchArticleType.do");
        httpAsynTask.putParam("source", "android");
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {


            @Override
            public JRDataResult putResponse(JRDataResult resultModel, HttpUtils htpUtils) {
                resultModel.setResultObject(htpUtils.getList(CollectTypeEntity.class, "data"));
                return resultModel;
            }
        });
        httpAsynTask.execute();
}

    /**
     * Filters the member's saved articles by category typeId and a title string, both sent exactly
     * as passed; the list is read from "data.messages".
     */
    public void getCollectList(int typeId, String title, RequestCall requestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doGetMyArticle.do");
        httpAsynTask.putParam("source", "android");
        httpAsynTask.putParam("typeId", typeId);
        httpAsynTask.putParam("title", title);
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {


            @Override
            public JRDataResult putResponse(JRDataResult resultModel, HttpUtils htpUtils) {
                resultModel.setResultObject(htpUtils.getList(CollectEntity.class, "data.messages"));
                return resultModel;
            }
        });
        httpAsynTask.execute();
}

    /**
     * Reads the same "data.messages" path as getCollectList but through getObject, so the reply is
     * parsed as one CollectEntity rather than a list.
     */
    public void getArticleDetail(int articleId, RequestCall requestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doGetArticleDeatil.do");
        httpAsynTask.putParam("articleId", articleId);
        httpAsynTask.putParam("source", "android");
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {


            @Override
            public JRDataResult putResponse(JRDataResult resultModel, HttpUtils htpUtils) {
                resultModel.setResultObject(htpUtils.getObject(CollectEntity.class, "data.messages"));
                return resultModel;
            }
        });
        httpAsynTask.execute();
}

    /**
     * Likes an article; goodArticle, collectArticle and canclecollectArticle share one shape,
     * differing only in server path, and each parses "data.data" into an ArticleGoodsEntity.
     */
    public void goodArticle(int articleId, RequestCall requestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doMbrGiveThumbsUp.do");
        httpAsynTask.putParam("source", "android");
        httpAsynTask.putParam("articleId", articleId);
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {


            @Override
            public JRDataResult putResponse(JRDataResult resultModel, HttpUtils htpUtils) {
                resultModel.setResultObject(htpUtils.getObject(ArticleGoodsEntity.class, "data.data"));
                return resultModel;
            }
        });
        httpAsynTask.execute();
}
    /**
     * Adds the article to the member's favourites, sending the same two parameters as the like
     * call.
     */
    public void collectArticle(int articleId, RequestCall requestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/saveFavArticle.do");
        httpAsynTask.putParam("source", "android");
        httpAsynTask.putParam("articleId", articleId);
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {


            @Override
            public JRDataResult putResponse(JRDataResult resultModel, HttpUtils htpUtils) {
                resultModel.setResultObject(htpUtils.getObject(ArticleGoodsEntity.class, "data.data"));
                return resultModel;
            }
        });
        httpAsynTask.execute();
}

    /**
     * Removes the article from favourites and parses the reply exactly as collectArticle does, so
     * one result handler can serve both directions.
     */
    public void canclecollectArticle(int articleId, RequestCall requestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doCancelFavArticle.do");
        httpAsynTask.putParam("source", "android");
        httpAsynTask.putParam("articleId", articleId);
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {


            @Override
            public JRDataResult putResponse(JRDataResult resultModel, HttpUtils htpUtils) {
                resultModel.setResultObject(htpUtils.getObject(ArticleGoodsEntity.class, "data.data"));
                return resultModel;
            }
        });
        httpAsynTask.execute();
}

    /**
     * Asks for the help-manual categories; the fixed "code" value is sent unchanged, and the
     * categories come back as a CodeEntity list under "data.messages".
     */
    public void getHelpBookType(RequestCall requestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doGetManualType.do");
        httpAsynTask.putParam("source", "android");
        httpAsynTask.putParam("code", "CD040034");
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {


            @Override
            public JRDataResult putResponse(JRDataResult resultModel, HttpUtils htpUtils) {
                resultModel.setResultObject(htpUtils.getList(CodeEntity.class, "data.messages"));
                return resultModel;
            }
        });
        httpAsynTask.execute();
}

    /**
     * Loads the manual for one category; the typeid argument is sent under the key "typeId", and
     * the reply under "data.messages" is read as a single HelpBookEntity.
     */
    public void getHelpDetail(int typeid, RequestCall requestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doGetManualByTypeId.do");
        httpAsynTask.putParam("typeId", typeid);
        httpAsynTask.putParam("source", "android");
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {


            @Override
            public JRDataResult putResponse(JRDataResult resultModel, HttpUtils htpUtils) {
                resultModel.setResultObject(htpUtils.getObject(HelpBookEntity.class, "data.messages"));
                return resultModel;
            }
        });
        httpAsynTask.execute();
}

    /**
     * Uses the same path, parameters and parsing as getHelpDetail, so for a given typeId both
     * methods produce the same HelpBookEntity result.
     */
    public void subsuggest(int typeId, RequestCall requestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doGetManualByTypeId.do");
        httpAsynTask.putParam("typeId", typeId);
        httpAsynTask.putParam("source", "android");
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {


            @Override
            public JRDataResult putResponse(JRDataResult resultModel, HttpUtils htpUtils) {
                resultModel.setResultObject(htpUtils.getObject(HelpBookEntity.class, "data.messages"));
                return resultModel;
            }
        });
        httpAsynTask.execute();
}

    /**
     * Loads the feedback categories as a SugTypeEntity list taken from "data.data".
     */
    public void getSugType(RequestCall requestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doSearchFeedbackType.do");
        httpAsynTask.putParam("source", "android");
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {


            @Override
            public JRDataResult putResponse(JRDataResult resultModel, HttpUtils htpUtils) {
                resultModel.setResultObject(htpUtils.getList(SugTypeEntity.class, "data.data"));
                return resultModel;
            }
        });
        httpAsynTask.execute();
}

    /**
     * Submits feedback with category, title, content and image URLs; imgUrls is sent as one String
     * parameter exactly as passed, with no joining or encoding done here.
     */
    public void subSug(int typeId, String title, String content, String imgUrls, RequestCall requestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doSaveFeedBack.do");
        httpAsynTask.putParam("source", "android");
        httpAsynTask.putParam("title", title);
        httpAsynTask.putParam("content", content);
        httpAsynTask.putParam("imgUrls", imgUrls);
        httpAsynTask.putParam("typeId", typeId);
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {


            @Override
            public JRDataResult putResponse(JRDataResult resultModel, HttpUtils htpUtils) {
                // The reply is parsed into an ArticleGoodsEntity from "data.data", the same result
                // type the like and favourite calls use.
                resultModel.setResultObject(htpUtils.getObject(ArticleGoodsEntity.class, "data.data"));
                return resultModel;
            }
        });
        httpAsynTask.execute();
}

    /**
     * Reports a failed vehicle binding with the VIN and an image value; unlike most calls here, no
     * "source" parameter is added.
     */
    public void subCar(String vin, String img, RequestCall requestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doSaveBindingFailed.do");
        httpAsynTask.putParam("vin", vin);
        httpAsynTask.putParam("img", img);
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {


            @Override
            public JRDataResult putResponse(JRDataResult resultModel, HttpUtils htpUtils) {
                // No result object is set, so the caller receives resultModel exactly as
                // HttpAsynTask built it, with nothing parsed from the reply.
                return resultModel;
            }
        });
        httpAsynTask.execute();
}

    /**
     * Fetches the points ranking; entries come from "data.data" as a PointRankEntity list.
     */
    public void getPoingRankList( RequestCall requestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doGetPointsRankList.do");
        httpAsynTask.putParam("source", "android");
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {


            @Override
            public JRDataResult putResponse(JRDataResult resultModel, HttpUtils htpUtils) {
                resultModel.setResultObject(htpUtils.getList(PointRankEntity.class, "data.data"));
                return resultModel;
            }
        });
        httpAsynTask.execute();
    }

    /**
     * The only method whose RequestCall carries a type parameter; the handler still stores the
     * value untyped, and the PointRuleEntity it parses from "data.data" matches that parameter.
     */
    public void getPointRule(RequestCall<PointRuleEntity> requestCall) {

        HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doGetPointsRules.do");
        httpAsynTask.putParam("source", "android");
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {


            @Override
            public JRDataResult putResponse(JRDataResult resultModel, HttpUtils htpUtils) {
                resultModel.setResultObject(htpUtils.getObject(PointRuleEntity.class, "data.data"));
                return resultModel;
            }
        });
        httpAsynTask.execute();
}


}
