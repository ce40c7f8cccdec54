/*
 * Lists the user's saved articles, filtered by category and by the text in the search box.
 * onCreate asks the presenter for the categories. getCollectType marks the first one as selected,
 * records its id in typeId and requests that category's list. Tapping a category, or the search
 * view, requests the list again with typeId and the current search text. getCollectList installs
 * the result, and tapping a row opens the article page in WebActivity. onResume and onPause report
 * page start and end to the statistics service.
 */
package com.fenlarix.qz.client.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.intellikeeper.ui.WebActivity;
import com.fenlarix.qz.client.me.adapter.CollectListAdapter;
import com.fenlarix.qz.client.me.adapter.CollectTypeListAdapter;
import com.fenlarix.qz.client.me.entity.ArticleGoodsEntity;
import com.fenlarix.qz.client.me.entity.CodeEntity;
import com.fenlarix.qz.client.me.entity.CollectEntity;
import com.fenlarix.qz.client.me.entity.CollectTypeEntity;
import com.fenlarix.qz.client.me.entity.HelpBookEntity;
import com.fenlarix.qz.client.me.entity.MsgEntity;
import com.fenlarix.qz.client.me.entity.SugTypeEntity;
import com.fenlarix.qz.client.me.presenter.MePresenter;
import com.fenlarix.qz.client.me.view.MeView;
import com.fenlarix.qz.client.me.view.listview.HorizontalListView;
import com.zaltemex.constant.SystemConfig;
import com.ixsaro.base.activity.BaseActivity;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.List;

/**
 * 我的收藏页面
 */
public class MyCollectActivity extends BaseActivity implements MeView {

    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    @InjectView(R.id.typeListview)
    HorizontalListView typeListview;
    @InjectView(R.id.collectListView)
    ListView collectListView;
    @InjectView(R.id.searchContent)
    EditText searchContent;
    MePresenter mePresenter;
    /**
     * Holds the selected category's id. It is 0 until the categories arrive, and it is sent with
     * every list request and added to the article URL.
     */
    int typeId;
    List<CollectTypeEntity> typeList;
    List<CollectEntity> collectList;
    CollectTypeListAdapter typeadapter;
    CollectListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycollect);
        MyApplication.getInstance().activityList.add(this);
        ButterKnife.inject(this);
        mePresenter = new MePresenter(this);
        mePresenter.getCollectType();

        typeListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks only the tapped position as selected and clears every other one, so
                // exactly one category is highlighted.
                for (int i = 0; i < typeList.size(); i++) {
                    if (i == position) {
                        typeList.get(i).setSelect(true);
                    } else {
                        typeList.get(i).setSelect(false);
                    }
                }
                typeId = typeList.get(position).getArticleTypeId();
                // The adapter gets the updated list and is told to redraw, so the highlight moves
                // at once.
                typeadapter.setList(typeList);
                typeadapter.notifyDataSetChanged();
                // The current search text goes with the new category, so a typed filter carries
                // over when switching.
                mePresenter.getCollectList(typeId,searchContent.getText().toString());
            }
        });
        collectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row taps are ignored while no list has arrived or it is empty.
                if (collectList != null && collectList.size() > 0) {
                    Intent intent = new Intent(MyCollectActivity.this, WebActivity.class);
                    // With articleId 42 and typeId 3, the path ends in
                    // "/a/ec/service/serve_msg_detail.html?articleId=42&typeId=3", appended to the
                    // configured base URL.
                    intent.putExtra("url", SystemConfig.getFullUrl() + "/a/ec/service/serve_msg_detail.html?articleId=" + collectList.get(position).getArticleId() + "&typeId=" + typeId);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void getCodeList(List<CodeEntity> list) {

    }

    @Override
    public void getArticleDetail(CollectEntity entity) {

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
    public void getCollectList(List<CollectEntity> list) {
        // Each result builds a fresh adapter, replacing the previous list wholesale instead of
        // merging.
        collectList = list;
        listAdapter = new CollectListAdapter(this, collectList);
        collectListView.setAdapter(listAdapter);
    }

    @Override
    public void getCollectType(List<CollectTypeEntity> list) {
        // A null or empty category list leaves the screen untouched, and no result list is
        // requested.
        if (list != null && list.size() > 0) {
            typeList = list;
            // The first category starts selected, and its id becomes typeId before the first list
            // request.
            typeList.get(0).setSelect(true);
            typeId = typeList.get(0).getArticleTypeId();
            typeadapter = new CollectTypeListAdapter(this, typeList);
            typeListview.setAdapter(typeadapter);
            mePresenter.getCollectList(typeList.get(0).getArticleTypeId(), searchContent.getText().toString());
        }
    }

    @Override
    public void getScore(Integer score) {

    }

    @Override
    public void editUserSuccess() {

    }

    @Override
    public void getTel(String tel) {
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

    }

    @OnClick({R.id.search})
    public void onClick() {
        // Searches within the currently selected category, or with typeId 0 if the categories have
        // not arrived yet.
        mePresenter.getCollectList(typeId, searchContent.getText().toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same label is passed to onPageEnd in onPause, so the statistics service can pair the
        // start and end.
        StatService.onPageStart(MyCollectActivity.this, "我的收藏");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(MyCollectActivity.this, "我的收藏");
    }
}
