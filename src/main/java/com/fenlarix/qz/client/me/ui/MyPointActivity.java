/*
 * Shows the user's points on three tabs chosen by radio buttons: a points list, a ranking list and
 * the earning rules, plus a link to the points exchange web page. onCreate marks the first tab,
 * starts the points list refresh and asks PointPresenter for the current score. Selecting a tab
 * shows its underline and panel, hides the other two, and triggers that tab's load: a refresh of
 * lv1, a rank request or a rule request. The presenter reports back through the PointView
 * callbacks getScore, getPoingRankList and getPointRule, which fill the available-points text, the
 * ranking list and the rule texts. The pointTV view opens WebActivity on the exchange list page.
 */
package com.fenlarix.qz.client.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.intellikeeper.ui.WebActivity;
import com.fenlarix.qz.client.me.adapter.PointRankListAdapter;
import com.fenlarix.qz.client.me.entity.PointRankEntity;
import com.fenlarix.qz.client.me.entity.PointRuleEntity;
import com.fenlarix.qz.client.me.presenter.PointPresenter;
import com.fenlarix.qz.client.me.view.PointView;
import com.fenlarix.qz.client.me.view.listview.MyPointListView;
import com.zaltemex.constant.SystemConfig;
import com.ixsaro.base.activity.BaseActivity;

import java.util.List;

public class MyPointActivity extends BaseActivity implements PointView {

    @InjectView(R.id.btn1)
    RadioButton btn1;
    @InjectView(R.id.line1)
    View line1;
    @InjectView(R.id.llayout1)
    LinearLayout llayout1;
    @InjectView(R.id.lv1)
    MyPointListView lv1;
    @InjectView(R.id.availPointsTv)
    TextView availPointsTv;
    @InjectView(R.id.btn2)
    RadioButton btn2;
    @InjectView(R.id.line2)
    View line2;
    @InjectView(R.id.llayout2)
    LinearLayout llayout2;
    @InjectView(R.id.lv2)
    ListView lv2;
    @InjectView(R.id.txt31)
    TextView txt31;
    @InjectView(R.id.txt32)
    TextView txt32;
    @InjectView(R.id.txt33)
    TextView txt33;
    @InjectView(R.id.txt34)
    TextView txt34;
    @InjectView(R.id.txt35)
    TextView txt35;
    @InjectView(R.id.txt36)
    TextView txt36;
    @InjectView(R.id.txt37)
    TextView txt37;
    @InjectView(R.id.txt38)
    TextView txt38;
    @InjectView(R.id.line3)
    View line3;
    @InjectView(R.id.btn3)
    RadioButton btn3;
    @InjectView(R.id.llayout3)
    LinearLayout llayout3;

    PointPresenter pointPresenter;
    /**
     * Null until the first ranking result arrives. Each later result replaces it with a new
     * adapter.
     */
    PointRankListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypoint);
        MyApplication.getInstance().activityList.add(this);
        ButterKnife.inject(this);
        // This only sets the radio state and does not call onClick, so lv1 is loaded here; line and
        // layout visibility stay as the layout file set them.
        btn1.setChecked(true);
        // Starts loading the points list for the first tab, since no onClick runs at startup.
        lv1.setRefreshing(true);
        pointPresenter = new PointPresenter(this);
        // Its result arrives in getScore and fills availPointsTv; no other code path requests the
        // score again.
        pointPresenter.getScore();
    }

    /**
     * ButterKnife attaches this method to all four ids, so the switch on view.getId() picks the
     * action. Any other id falls through to default and does nothing.
     */
    @OnClick({R.id.btn1, R.id.btn2, R.id.btn3, R.id.pointTV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                btn1.setChecked(true);
                // Each tab case follows the same pattern: exactly one underline and one panel are
                // made VISIBLE, and the other two of each are set to GONE.
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                //积分列表
                lv1.setRefreshing(true);
                //切换控制
                llayout1.setVisibility(View.VISIBLE);
                llayout2.setVisibility(View.GONE);
                llayout3.setVisibility(View.GONE);
                break;
            case R.id.btn2:
                btn2.setChecked(true);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.GONE);
                //打开排名
                pointPresenter.getPoingRankList();
                //切换控制
                llayout2.setVisibility(View.VISIBLE);
                llayout1.setVisibility(View.GONE);
                llayout3.setVisibility(View.GONE);
                break;
            case R.id.btn3:
                btn3.setChecked(true);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.VISIBLE);
                //规则列表
                pointPresenter.getPointRule();
                //切换控制
                llayout3.setVisibility(View.VISIBLE);
                llayout1.setVisibility(View.GONE);
                llayout2.setVisibility(View.GONE);
                break;
            case R.id.pointTV:
                Intent intent = new Intent(this, WebActivity.class);
                // The page path is appended straight onto SystemConfig.getFullUrl(), and
                // WebActivity receives the result as its "url" extra.
                intent.putExtra("url", SystemConfig.getFullUrl() + "/a/user/points_exchange_list.html");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void getScore(Integer score) {
        // String concatenation formats the score, so 120 shows as "120" and a null Integer shows
        // as the text "null".
        availPointsTv.setText(score + "");
    }

    @Override
    public void getPoingRankList(List<PointRankEntity> entityList) {
        // A new adapter is built over the received list on every result, and setting it on lv2
        // replaces the previous ranking.
        listAdapter = new PointRankListAdapter(this, entityList);
        lv2.setAdapter(listAdapter);
    }

    @Override
    public void getPointRule(PointRuleEntity entity) {
        // Each earning rule shows as a plus sign, the value and the points suffix; for example, a
        // register value of 10 gives "+10积分". txt35 instead shows a day count with the day suffix
        // and no plus sign, so 7 gives "7天".
        txt31.setText("+" + entity.getRegister() + "积分");
        txt32.setText("+" + entity.getInviteRegister() + "积分");
        txt33.setText("+" + entity.getLogin() + "积分");
        txt34.setText("+" + entity.getSignDayAdd() + "积分");
        txt35.setText(entity.getLimitDays() + "天");
        txt36.setText("+" + entity.getBindVin() + "积分");
        txt37.setText("+" + entity.getPost() + "积分");
        txt38.setText("+" + entity.getFeedBack() + "积分");
    }
}
