/*
 * Loads the points screen's data: the current score, the ranking list and the rules. Each method
 * shows a progress label, asks the MeBiz singleton, then closes the progress and passes the result
 * to the PointView, or shows the error message.
 */
package com.fenlarix.qz.client.me.presenter;

import com.fenlarix.qz.client.me.biz.MeBiz;
import com.fenlarix.qz.client.me.entity.PointRuleEntity;
import com.fenlarix.qz.client.me.view.PointView;
import com.zaltemex.netowrk.listen.RequestCall;

import java.util.List;

public class PointPresenter {

    /**
     * The single callback target for all three requests. It is set once in the constructor.
     */
    private PointView  pointView;

    public PointPresenter(PointView view){
        this.pointView = view;
    }

    public void getScore(){
        pointView.showProgress("正在查询");
        MeBiz.instance().getScore(new RequestCall() {
            @Override
            public void success(Object o) {
                pointView.closeProgress();
                // A null score is passed on as null.
                pointView.getScore((Integer) o);
            }

            @Override
            public void failed(String msg, int errorCode) {
                pointView.closeProgress();
                pointView.showMessage(msg);
            }
        });
    }


    public void getPoingRankList(){
        pointView.showProgress("正在查询");
        MeBiz.instance().getPoingRankList(new RequestCall() {
            @Override
            public void success(Object o) {
                pointView.closeProgress();
                // This is an unchecked raw List cast. A null result reaches the view as null.
                pointView.getPoingRankList((List) o);
            }

            @Override
            public void failed(String msg, int errorCode) {
                pointView.closeProgress();
                pointView.showMessage(msg);
            }
        });
    }

    public void getPointRule(){
        pointView.showProgress("正在查询");
        // The callback is typed to PointRuleEntity, so the rules arrive without a cast.
        MeBiz.instance().getPointRule(new RequestCall<PointRuleEntity>() {
            @Override
            public void success(PointRuleEntity pointRuleEntity) {
                pointView.closeProgress();
                pointView.getPointRule(pointRuleEntity);
            }

            @Override
            public void failed(String msg, int errorCode) {
                pointView.closeProgress();
                pointView.showMessage(msg);
            }
        });
    }
}
