/*
 * Callbacks through which a points screen receives the rank list, the current score and the rule
 * entity once loaded.
 */
package com.fenlarix.qz.client.me.view;

import com.fenlarix.qz.client.me.entity.PointRankEntity;
import com.fenlarix.qz.client.me.entity.PointRuleEntity;
import com.ixsaro.base.view.BaseView;

import java.util.List;

/*
 * 积分规则
 * */
public interface PointView extends BaseView {
    void getPoingRankList(List<PointRankEntity> list);
    void getScore(Integer score);
    void getPointRule(PointRuleEntity entity);
}
