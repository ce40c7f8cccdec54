/*
 * Callbacks, on top of BaseView, through which a screen in the personal area receives loaded
 * results: help content, a phone number, article and message details, feedback types, collect
 * lists and types, codes, unread counts and the points score. Each method takes one value and
 * returns nothing.
 */
package com.fenlarix.qz.client.me.view;

import com.fenlarix.qz.client.me.entity.ArticleGoodsEntity;
import com.fenlarix.qz.client.me.entity.CodeEntity;
import com.fenlarix.qz.client.me.entity.CollectEntity;
import com.fenlarix.qz.client.me.entity.CollectTypeEntity;
import com.fenlarix.qz.client.me.entity.HelpBookEntity;
import com.fenlarix.qz.client.me.entity.MsgEntity;
import com.fenlarix.qz.client.me.entity.SugTypeEntity;
import com.ixsaro.base.view.BaseView;

import java.util.List;

public interface MeView extends BaseView {

    void getHelpList(HelpBookEntity list);
    void getTel(String mtel);
    void getArticleDetail(CollectEntity entity);
    // 意见反馈
    void getSugType(List<SugTypeEntity> list);
    void getMsgDetail(MsgEntity entity);
    /**
     * Takes a boxed Integer, so the count may arrive as null, while getIsReadCoupon takes a
     * primitive int.
     */
    void getMsgUnReadNum(Integer count);
    void getCollectList(List<CollectEntity> list);
    void SubSuggestSuccess(ArticleGoodsEntity entity);
    void getCollectType(List<CollectTypeEntity> list);
    void articleGood(ArticleGoodsEntity entity);
    void editUserSuccess();
    void getCodeList(List<CodeEntity> list);
    void getIsReadCoupon(int count);
    //获取积分
    void getScore(Integer score);
}
