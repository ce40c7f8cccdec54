/*
 * Callback contract for a view that receives loaded data. Each method hands over one result. Most
 * pass a list: machines, work history, several kinds of alarm, return-money records or electric
 * fences. Others pass a single entity: a looked-up address, a fence-alarm or fence detail, machine
 * info, or submitted goods. The two share methods are bare notifications. Despite the get prefix,
 * every method returns void and receives its data as a parameter, so an implementer shows or
 * stores the argument rather than fetching it.
 */
package com.fenlarix.qz.client.intellikeeper.view;

import com.fenlarix.qz.client.intellikeeper.entity.AlarmDeviceEntity;
import com.fenlarix.qz.client.intellikeeper.entity.DeviceWorkEntity;
import com.fenlarix.qz.client.intellikeeper.entity.ElectrictFenceEntity;
import com.fenlarix.qz.client.intellikeeper.entity.FenceAlarmEntity;
import com.fenlarix.qz.client.intellikeeper.entity.IntelliKeeperEntity;
import com.fenlarix.qz.client.intellikeeper.entity.ReturnMoneyEntity;
import com.fenlarix.qz.client.intellikeeper.entity.SearchAddr;
import com.fenlarix.qz.client.intellikeeper.entity.WeightDeviceEntity;
import com.fenlarix.qz.client.me.entity.ArticleGoodsEntity;
import com.ixsaro.base.view.BaseView;

import java.util.List;

public interface IntelliView extends BaseView {
    public void getMachinesList(List<IntelliKeeperEntity> list);

    public void getLatLng(SearchAddr searchAddr);

    public void getMachinesHistoryWork(List<DeviceWorkEntity> list);
    public void getMachinesAlarm(List<AlarmDeviceEntity> list);
    public void getFenceAlarm(List<FenceAlarmEntity> list);
    public void getReturnMoney(List<ReturnMoneyEntity> list);
    public void getFenceAlarmDetail(FenceAlarmEntity alarmEntity);
    public void subMachineSuc(ArticleGoodsEntity entity);
    public void getMachineInfo(IntelliKeeperEntity intelliKeeperEntity);
    public void getWeightAlarm(List<WeightDeviceEntity> list);
    public void getElectFence(List<ElectrictFenceEntity> list);
    public void getElectFenceDetail(ElectrictFenceEntity entity);
    /**
     * Takes the same entity type as getMachinesList through a separate callback, so an implementer
     * can tell the two lists apart.
     */
    public void getSelectMachinesList(List<IntelliKeeperEntity> list);
    public void setShare();
    public void deleteShare();
}
