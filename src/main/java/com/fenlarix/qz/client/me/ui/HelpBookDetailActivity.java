/*
 * Shows one help-manual entry, chosen by the "id" extra that HelpBookActivity sends. onCreate
 * requests the entry through MePresenter, which holds this activity as its MeView. getHelpList
 * then fills in the title and renders the body as HTML in a WebView, or shows the no-data panel
 * when the entry is null. The other MeView callbacks do nothing here.
 */
package com.fenlarix.qz.client.me.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.zaltemex.constant.SystemConfig;
import com.ixsaro.base.activity.BaseActivity;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.List;

public class HelpBookDetailActivity extends BaseActivity implements MeView {

    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    @InjectView(R.id.titles)
    TextView title;
    @InjectView(R.id.content)
    WebView content;
    @InjectView(R.id.helpLin)
    LinearLayout helpLin;
    @InjectView(R.id.help)
    ScrollView help;
    @InjectView(R.id.nodataLin)
    LinearLayout nodataLin;
    MePresenter mePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helpbook_detail);
        MyApplication.getInstance().activityList.add(this);
        ButterKnife.inject(this);
        mePresenter = new MePresenter(this);
        // A missing extra yields 0, which is still passed on to getHelpDetail.
        int codeId = getIntent().getIntExtra("id", 0);
        mePresenter.getHelpDetail(codeId);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void getCollectList(List<CollectEntity> data) {

    }

    @Override
    public void getScore(Integer data) {

    }

    @Override
    public void SubSuggestSuccess(ArticleGoodsEntity data) {

    }

    @Override
    public void getMsgUnReadNum(Integer data) {

    }

    @Override
    public void editUserSuccess() {

    }

    @Override
    public void articleGood(ArticleGoodsEntity data) {

    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void getHelpList(HelpBookEntity data) {
        if (data != null) {
            title.setText(data.getManualTitle());
            StringBuilder header = new StringBuilder();
            // The style block is put in front of the manual's HTML so images scale to the
            // WebView's width and paragraphs get a fixed font size, colour and line height.
            header.append("<style>img{width: 100%}");
            header.append("p{font-size: 14px;color: #333;line-height:26px;}</style>");
            String detail=data.getManualContent();
            // With SystemConfig.getFullUrl() as the base URL, relative image and link paths in the
            // manual resolve against it. The null last argument leaves the history URL unset.
            content.loadDataWithBaseURL(SystemConfig.getFullUrl(), header.toString() + detail, "text/html", "utf-8", null);
            help.setVisibility(View.VISIBLE);
            nodataLin.setVisibility(View.GONE);
        } else {
            // On null data the scroll view holding the title and body is hidden, and the title and
            // WebView keep whatever they showed before.
            help.setVisibility(View.GONE);
            nodataLin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getMsgDetail(MsgEntity data) {

    }

    @Override
    public void getIsReadCoupon(int data) {

    }

    @Override
    public void getCollectType(List<CollectTypeEntity> data) {

    }

    @Override
    public void getSugType(List<SugTypeEntity> data) {

    }

    @Override
    public void getArticleDetail(CollectEntity data) {

    }

    @Override
    public void getCodeList(List<CodeEntity> data) {

    }

    @Override
    public void getTel(String data) {

    }

}
