/*
 * Shows one message, picked by the int "id" extra. onCreate builds a MePresenter with this
 * activity as its MeView and asks it for that message's detail. The result comes back through
 * getMsgDetail, which writes title, send date and content into the injected text views. Of the
 * MeView callbacks, only getMsgDetail has a body; the rest are empty. Page statistics start in
 * onResume and end in onPause under the same label.
 */
package com.fenlarix.qz.client.me.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.mobstat.StatService;
import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.me.entity.ArticleGoodsEntity;
import com.fenlarix.qz.client.me.entity.CodeEntity;
import com.fenlarix.qz.client.me.entity.CollectEntity;
import com.fenlarix.qz.client.me.entity.CollectTypeEntity;
import com.fenlarix.qz.client.me.entity.HelpBookEntity;
import com.fenlarix.qz.client.me.entity.MsgEntity;
import com.fenlarix.qz.client.me.entity.SugTypeEntity;
import com.fenlarix.qz.client.me.presenter.MePresenter;
import com.fenlarix.qz.client.me.view.MeView;
import com.ixsaro.base.activity.BaseActivity;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.List;

public class MyMessageDetailActivity extends BaseActivity implements MeView {

    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    @InjectView(R.id.msgtitle)
    TextView title;
    @InjectView(R.id.date)
    TextView date;
    @InjectView(R.id.content)
    TextView content;
    /**
     * Created in onCreate and not replaced afterwards; it delivers results to this activity
     * through the MeView callbacks.
     */
    MePresenter mePresenter;//个人业务


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymsg_detail);
        MyApplication.getInstance().activityList.add(this);
        ButterKnife.inject(this);
        // Built only after ButterKnife.inject, because its getMsgDetail callback writes into the
        // injected text views.
        mePresenter = new MePresenter(this);
        // Falls back to 0 when the intent has no "id" extra, and that 0 is still sent to the
        // presenter.
        int id = getIntent().getIntExtra("id", 0);
        mePresenter.getMsgDetail(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "消息详情");

    }


    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "消息详情");
    }


    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Empty body, so any collect or article detail delivered to this screen is ignored.
     */
    @Override
    public void getArticleDetail(CollectEntity entity) {

    }


    @Override
    public void getMsgDetail(MsgEntity entity) {
        // On a null entity the three text views keep whatever text the layout gave them.
        if (entity != null) {
            title.setText(entity.getTitle());
            date.setText(entity.getSendDate());
            content.setText(entity.getContent());
        }
    }

    /**
     * The callbacks from here down also have empty bodies, so their results have no effect on this
     * screen.
     */
    @Override
    public void getCollectList(List<CollectEntity> entities) {

    }

    @Override
    public void getSugType(List<SugTypeEntity> entities) {

    }

    @Override
    public void SubSuggestSuccess(ArticleGoodsEntity entity) {

    }

    @Override
    public void getHelpList(HelpBookEntity helpBookEntity) {

    }

    @Override
    public void getCollectType(List<CollectTypeEntity> list) {

    }

    @Override
    public void getMsgUnReadNum(Integer num) {

    }

    @Override
    public void articleGood(ArticleGoodsEntity entity) {

    }

    @Override
    public void getCodeList(List<CodeEntity> list) {

    }

    @Override
    public void editUserSuccess() {

    }

    @Override
    public void getIsReadCoupon(int unReadNum) {

    }

    @Override
    public void getTel(String tel) {

    }

    @Override
    public void getScore(Integer points) {

    }
}
