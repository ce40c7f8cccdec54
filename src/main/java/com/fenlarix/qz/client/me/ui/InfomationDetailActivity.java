/*
 * Shows one article and lets the user like it or toggle it as a favourite. onCreate reads the
 * article id from the launching intent and asks the presenter for the detail. The presenter
 * answers through getArticleDetail, which keeps the entity in article and fills the title, date,
 * HTML body, counters and icons. Taps on the like and favourite rows send requests keyed by
 * articleid, and articleGood reports the like result. The favourite tap reads article, so nothing
 * is sent for it until the detail has arrived.
 */
package com.fenlarix.qz.client.me.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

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

/**
 * 文章详情页面
 */
public class InfomationDetailActivity extends BaseActivity implements MeView {

    /**
     * Stays null until getArticleDetail receives a non-null entity, and onClick relies on that to
     * skip the favourite request.
     */
    CollectEntity article;
    int articleid;//文章id
    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    @InjectView(R.id.msgtitle)
    TextView title;
    @InjectView(R.id.date)
    TextView date;
    @InjectView(R.id.content)
    WebView content;
    @InjectView(R.id.rednum)
    TextView rednum;
    @InjectView(R.id.islook)
    TextView islook;
    @InjectView(R.id.collect)
    ImageView collect;
    @InjectView(R.id.goodLin)
    LinearLayout goodLin;
    @InjectView(R.id.collectLin)
    LinearLayout collectLin;
    @InjectView(R.id.looktext)
    TextView looktext;
    MePresenter mePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infomation_detail);
        MyApplication.getInstance().activityList.add(this);
        // Injection comes after setContentView so the ids can be found, and before the presenter
        // exists, so any callback it makes already has its views.
        ButterKnife.inject(this);
        mePresenter = new MePresenter(this);
        // A missing "id" extra yields 0, and that value is still sent to the presenter.
        articleid = getIntent().getIntExtra("id", 0);
        mePresenter.getArticleDetail(articleid);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.goodLin, R.id.collectLin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goodLin://点赞
                mePresenter.goodArticle(articleid);
                break;
            case R.id.collectLin://收藏
                if (article == null) {
                    // 详情尚未加载
                    break;
                }
                // The stored favourite flag picks the request: 0 adds the favourite, and any other
                // value removes it.
                if (article.getIsFav() == 0) {
                    mePresenter.collectArticle(articleid);
                } else {
                    mePresenter.cancelcollectArticle(articleid);
                }
                break;
        }
    }


    @Override
    public void getCodeList(List<CodeEntity> list) {

    }

    @Override
    public void getArticleDetail(CollectEntity entity) {
        if (entity != null) {
            article = entity;
            title.setText(entity.getArticleTitle());
            date.setText(entity.getPubEndTime());
            // The article HTML is rendered straight from the string with no base URL, so relative
            // links inside it have nothing to resolve against.
            content.loadDataWithBaseURL(null, entity.getArticleContent(), "text/html", "utf-8", null);

            // Appending "" turns the count into text, because setText with a bare int would be
            // read as a string resource id.
            rednum.setText(entity.getViewTimes() + "");
            islook.setText(entity.getUpNum() + "");
            // Only a value of 1 recolours the counters, and nothing here turns them back, so they
            // keep whatever colour they already had otherwise.
            if (article.getIsUp() == 1) {
                islook.setTextColor(getResources().getColor(R.color.bg_yellow));
                looktext.setTextColor(getResources().getColor(R.color.bg_yellow));
            }
            // The icon is chosen on every load, so a reload after a favourite change shows the new
            // state.
            if (article.getIsFav() == 1) {
                collect.setImageResource(R.drawable.collecticon);
            } else {
                collect.setImageResource(R.drawable.uncollecticon);
            }
        }

    }

    @Override
    public void getMsgUnReadNum(Integer unreadNum) {

    }

    @Override
    public void getMsgDetail(MsgEntity msgEntity) {

    }

    @Override
    public void getHelpList(HelpBookEntity entity) {

    }

    @Override
    public void getCollectList(List<CollectEntity> entity) {

    }

    @Override
    public void getCollectType(List<CollectTypeEntity> entity) {

    }

    @Override
    public void getScore(Integer score) {

    }

    @Override
    public void editUserSuccess() {

    }

    @Override
    public void getTel(String tel) {
        // Answering this callback reloads the article, which replaces article and redraws the
        // counters and favourite icon.
        mePresenter.getArticleDetail(articleid);
    }

    @Override
    public void getIsReadCoupon(int isRead) {

    }

    @Override
    public void getSugType(List<SugTypeEntity> list) {

    }

    @Override
    public void SubSuggestSuccess(ArticleGoodsEntity entity) {

    }

    @Override
    public void articleGood(ArticleGoodsEntity entity) {
        // A flag of 1 marks a successful like and turns the counters yellow. Either way, the
        // server's message is shown.
        if (entity.getFlag() == 1) {
            showMessage(entity.getMsg());
            islook.setTextColor(getResources().getColor(R.color.bg_yellow));
            looktext.setTextColor(getResources().getColor(R.color.bg_yellow));
        } else {
            showMessage(entity.getMsg());
        }
    }
}
