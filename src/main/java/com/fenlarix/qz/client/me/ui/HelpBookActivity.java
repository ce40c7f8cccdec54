/*
 * Lists help-manual topics and opens the detail screen for the one tapped. onCreate injects the
 * views, creates MePresenter with this activity as its MeView and asks for the topic types. The
 * list is filled only in getCodeList, which shows either the list or the no-data panel. A tap
 * passes the chosen topic's code id to HelpBookDetailActivity under the "id" extra. Of the many
 * MeView callbacks, only getCodeList uses its data here.
 */
package com.fenlarix.qz.client.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.mobstat.StatService;
import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.me.adapter.HelpBookListAdapter;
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

public class HelpBookActivity extends BaseActivity implements MeView {

    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    @InjectView(R.id.helplistview)
    ListView helplistview;
    @InjectView(R.id.nodataLin)
    LinearLayout nodataLin;
    MePresenter mePresenter;

    /**
     * Stays null until getCodeList receives a non-empty list.
     */
    List<CodeEntity> typeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helpbook);
        MyApplication.getInstance().activityList.add(this);
        ButterKnife.inject(this);
        mePresenter = new MePresenter(this);
        mePresenter.getHelpBookType();
        helplistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(HelpBookActivity.this, HelpBookDetailActivity.class);
                // typeList and the adapter are set together from the same list, so position
                // indexes the tapped topic. Before any data arrives there is no adapter, so no
                // item can be tapped.
                intent.putExtra("id", typeList.get(position).getCodeId());
                startActivity(intent);
            }
        });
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
    public void getHelpList(HelpBookEntity data) {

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
        // A null or empty result shows the no-data panel and leaves typeList and any earlier
        // adapter unchanged. A two-item result instead sets typeList and a new HelpBookListAdapter
        // from the same list, so positions 0 and 1 map to those two items.
        if (data != null && data.size() > 0) {
            typeList = data;
            HelpBookListAdapter adapter = new HelpBookListAdapter(this, data);
            helplistview.setAdapter(adapter);
            helplistview.setVisibility(View.VISIBLE);
            nodataLin.setVisibility(View.GONE);
        } else {
            helplistview.setVisibility(View.GONE);
            nodataLin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getTel(String data) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one ended in onPause.
        StatService.onPageStart(this, "帮助手册");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "帮助手册");
    }
}
