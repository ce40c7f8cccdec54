/*
 * Connects a device and machine screen to the network layer. Each public method shows a progress
 * message, starts one asynchronous request on the shared IntelliBiz instance, and passes an
 * anonymous RequestCall. That callback closes the indicator and routes the outcome to one method
 * on the held IntelliView. The presenter keeps no state besides that view, so calls may come in
 * any order, and overlapping requests each close the indicator when they finish. Most callbacks
 * receive Object and cast it to List or an entity type before delivery. Failures reach the user
 * through showMessage, except in getLatLng, and errorCode is never passed on.
 */
package com.fenlarix.qz.client.intellikeeper.presenter;

import com.fenlarix.qz.client.intellikeeper.biz.IntelliBiz;
import com.fenlarix.qz.client.intellikeeper.entity.DeviceWorkEntity;
import com.fenlarix.qz.client.intellikeeper.entity.ElectrictFenceEntity;
import com.fenlarix.qz.client.intellikeeper.entity.FenceAlarmEntity;
import com.fenlarix.qz.client.intellikeeper.entity.IntelliKeeperEntity;
import com.fenlarix.qz.client.intellikeeper.entity.SearchAddr;
import com.fenlarix.qz.client.intellikeeper.view.IntelliView;
import com.fenlarix.qz.client.me.entity.ArticleGoodsEntity;
import com.zaltemex.netowrk.listen.RequestCall;

import java.util.List;

public class IntelliPresenter {

    /**
     * The only state: it is set once in the constructor and used by every callback. Passing null
     * makes the first showProgress call throw a NullPointerException.
     */
    private IntelliView intelliView;

    public IntelliPresenter(IntelliView intelliView) {
        this.intelliView = intelliView;
    }

    /**
     * getMachines, getMachinesList and getSelectMachinesList differ only in which IntelliBiz
     * request they start. All three hand the raw List to the view's getMachinesList, so the view
     * cannot tell which query produced it.
     */
    public void getMachines() {
        intelliView.showProgress("正在查询");
        IntelliBiz.instance().getMachines(new RequestCall<Object>() {
            @Override
            public void success(Object object) {
                // Closing the indicator before delivering the result means it is already dismissed
                // even if the cast or the view callback throws.
                intelliView.closeProgress();
                // This is an unchecked raw cast: a payload that is not a List throws
                // ClassCastException here, while a null payload reaches the view as null.
                intelliView.getMachinesList((List) object);
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                // errorCode is dropped, and only the message reaches the user; every other failure
                // branch follows the same pattern except getLatLng.
                intelliView.closeProgress();
                intelliView.showMessage(errorMsg);
            }
        });
    }

    public void getMachinesList() {
        intelliView.showProgress("正在查询");
        IntelliBiz.instance().getMachinesList(new RequestCall<Object>() {
            @Override
            public void success(Object object) {
                intelliView.closeProgress();
                intelliView.getMachinesList((List) object);
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                intelliView.closeProgress();
                intelliView.showMessage(errorMsg);
            }
        });
    }

    public void getSelectMachinesList() {
        intelliView.showProgress("正在查询");
        IntelliBiz.instance().getSelectMachinesList(new RequestCall<Object>() {
            @Override
            public void success(Object object) {
                intelliView.closeProgress();
                intelliView.getMachinesList((List) object);
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                intelliView.closeProgress();
                intelliView.showMessage(errorMsg);
            }
        });
    }

    /**
     * Starts the same request as getSelectMachinesList but delivers the list to the view's
     * getSelectMachinesList instead of getMachinesList. One server query can therefore feed two
     * different view handlers.
     */
    public void getSelectDeviceList() {
        intelliView.showProgress("正在查询");
        IntelliBiz.instance().getSelectMachinesList(new RequestCall<Object>() {
            @Override
            public void success(Object object) {
                intelliView.closeProgress();
                intelliView.getSelectMachinesList((List) object);
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                intelliView.closeProgress();
                intelliView.showMessage(errorMsg);
            }
        });
    }

    /**
     * Looks up a single machine by vin. The payload is cast to IntelliKeeperEntity, so any other
     * result type fails the cast after the indicator has closed.
     */
    public void getMachineInfo(String vin) {
        intelliView.showProgress("正在查询");
        IntelliBiz.instance().getMachineInfo(vin, new RequestCall<Object>() {
            @Override
            public void success(Object object) {
                intelliView.closeProgress();
                intelliView.getMachineInfo((IntelliKeeperEntity) object);
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                intelliView.closeProgress();
                intelliView.showMessage(errorMsg);
            }
        });
    }

    /**
     * Saves driver details and an image URL for equipment eqId. The callback is typed to
     * ArticleGoodsEntity, so no cast is needed and the entity goes straight to subMachineSuc.
     */
    public void subMachine(String imgUrl, String driverName, String driverMobile, String eqCarNo, String eqId) {
        // Save operations use a different progress message from the lookups, which all share one
        // query message.
        intelliView.showProgress("正在保存");
        IntelliBiz.instance().subMachine(imgUrl, driverName, driverMobile, eqCarNo, eqId, new RequestCall<ArticleGoodsEntity>() {
            @Override
            public void success(ArticleGoodsEntity object) {
                intelliView.closeProgress();
                intelliView.subMachineSuc(object);
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                intelliView.closeProgress();
                intelliView.showMessage(errorMsg);
            }
        });

    }

    /**
     * Reuses the select-machines request but narrows its result to one machine for the view's
     * getMachineInfo handler.
     */
    public void getMachineList() {
        intelliView.showProgress("正在查询");
        IntelliBiz.instance().getSelectMachinesList(new RequestCall<Object>() {
            @Override
            public void success(Object object) {
                intelliView.closeProgress();
                List list = (List) object;
                // Example: a list of three entities delivers only element 0, while an empty or
                // null list delivers null, so getMachineInfo must accept null. The null check
                // comes first so size() is never called on a null list.
                if (list != null && list.size() > 0) {
                    intelliView.getMachineInfo((IntelliKeeperEntity) list.get(0));
                } else {
                    intelliView.getMachineInfo(null);
                }
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                intelliView.closeProgress();
                intelliView.showMessage(errorMsg);
            }
        });
    }

    /**
     * Delivers to the same getMachineInfo handler used by getMachineInfo and getMachineList, so
     * the view gets no signal of which of the three calls produced the entity. The callback is
     * typed, so no cast happens here.
     */
    public void locationControl(String id) {
        intelliView.showProgress("正在查询");
        IntelliBiz.instance().locationControl(id, new RequestCall<IntelliKeeperEntity>() {
            @Override
            public void success(IntelliKeeperEntity entity) {
                intelliView.closeProgress();
                intelliView.getMachineInfo(entity);
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                intelliView.closeProgress();
                intelliView.showMessage(errorMsg);
            }
        });
    }

    /**
     * start and end pass through as strings unchanged, with no parsing or ordering check at this
     * layer. The typed callback delivers the List<DeviceWorkEntity> without a cast.
     */
    public void getHistoryWork(String vin, String start, String end) {
        intelliView.showProgress("正在查询");
        IntelliBiz.instance().getHistoryWork(vin, start, end, new RequestCall<List<DeviceWorkEntity>>() {
            @Override
            public void success(List<DeviceWorkEntity> entityList) {
                intelliView.closeProgress();
                intelliView.getMachinesHistoryWork(entityList);
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                intelliView.closeProgress();
                intelliView.showMessage(errorMsg);
            }
        });
    }

    /**
     * The alarm queries differ in key and target: machine and weight alarms are keyed by vin,
     * fence alarms by deviceId. Each sends a raw List to its own view handler.
     */
    public void getMachineAlarm(String vin) {
        intelliView.showProgress("正在查询");
        IntelliBiz.instance().getMachineAlarm(vin, new RequestCall<Object>() {
            @Override
            public void success(Object object) {
                intelliView.closeProgress();
                intelliView.getMachinesAlarm((List) object);
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                intelliView.closeProgress();
                intelliView.showMessage(errorMsg);
            }
        });
    }

    public void getWeightAlarm(String vin) {
        intelliView.showProgress("正在查询");
        IntelliBiz.instance().getWeightAlarm(vin, new RequestCall<Object>() {
            @Override
            public void success(Object object) {
                intelliView.closeProgress();
                intelliView.getWeightAlarm((List) object);
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                intelliView.closeProgress();
                intelliView.showMessage(errorMsg);
            }
        });
    }

    /**
     * Fence alarms are keyed by deviceId rather than vin, so callers must pass the device
     * identifier here.
     */
    public void getFenceAlarm(String deviceId) {
        intelliView.showProgress("正在查询");
        IntelliBiz.instance().getFenceAlarm(deviceId, new RequestCall<Object>() {
            @Override
            public void success(Object object) {
                intelliView.closeProgress();
                intelliView.getFenceAlarm((List) object);
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                intelliView.closeProgress();
                intelliView.showMessage(errorMsg);
            }
        });
    }

    /**
     * Fetches one alarm by warnId and casts the payload to FenceAlarmEntity. A list or other type
     * would throw ClassCastException once the indicator is closed.
     */
    public void getFenceAlarmDetail(String warnId) {
        intelliView.showProgress("正在查询");
        IntelliBiz.instance().getFenceAlarmDetail(warnId, new RequestCall<Object>() {
            @Override
            public void success(Object object) {
                intelliView.closeProgress();
                intelliView.getFenceAlarmDetail((FenceAlarmEntity) object);
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                intelliView.closeProgress();
                intelliView.showMessage(errorMsg);
            }
        });
    }

    /**
     * Sends the raw List to the view's getReturnMoney; getMyDevice below feeds the same handler.
     */
    public void getReturnMoneyList(String vin) {
        intelliView.showProgress("正在查询");
        IntelliBiz.instance().getReturnMoneyList(vin, new RequestCall<Object>() {
            @Override
            public void success(Object object) {
                intelliView.closeProgress();
                intelliView.getReturnMoney((List) object);
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                intelliView.closeProgress();
                intelliView.showMessage(errorMsg);
            }
        });
    }

    /**
     * This makes the same request and uses the same view callback as getReturnMoneyList. Only the
     * vin passed in decides what is fetched.
     */
    public void getMyDevice(String vin) {
        intelliView.showProgress("正在查询");
        IntelliBiz.instance().getReturnMoneyList(vin, new RequestCall<Object>() {
            @Override
            public void success(Object object) {
                intelliView.closeProgress();
                intelliView.getReturnMoney((List) object);
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                intelliView.closeProgress();
                intelliView.showMessage(errorMsg);
            }
        });
    }

    /**
     * deleteShare, deleteFence and unbindDevice all signal success through the view's no-argument
     * deleteShare and ignore the success payload. The view has to track for itself which item it
     * asked to remove.
     */
    public void deleteShare(int id) {
        intelliView.showProgress("正在删除");
        IntelliBiz.instance().deleteShare(id, new RequestCall<Object>() {
            @Override
            public void success(Object object) {
                intelliView.closeProgress();
                intelliView.deleteShare();
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                intelliView.closeProgress();
                intelliView.showMessage(errorMsg);
            }
        });
    }

    /**
     * shareDevice, subElectFence and subRepair all report success through setShare with no data,
     * so the view gets no indication of which submission completed.
     */
    public void shareDevice(String deviceId, String phone) {
        // The progress text for adding differs from those for deleting and submitting, which is
        // the only visible cue to the user during the request.
        intelliView.showProgress("正在添加");
        IntelliBiz.instance().shareDevice(deviceId, phone, new RequestCall<Object>() {
            @Override
            public void success(Object object) {
                intelliView.closeProgress();
                intelliView.setShare();
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                intelliView.closeProgress();
                intelliView.showMessage(errorMsg);
            }
        });
    }

    /**
     * Fetches the electric fence list with no key argument, so scoping to a user or device is left
     * entirely to the request.
     */
    public void getEletrictFenceList() {
        intelliView.showProgress("正在查询");
        IntelliBiz.instance().getElectFence(new RequestCall<Object>() {
            @Override
            public void success(Object object) {
                intelliView.closeProgress();
                intelliView.getElectFence((List) object);
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                intelliView.closeProgress();
                intelliView.showMessage(errorMsg);
            }
        });
    }

    /**
     * Takes the fence id as an int, while getElectFenceDetail takes it as a String. Callers
     * converting between the two must keep them consistent.
     */
    public void deleteFence(int id) {
        intelliView.showProgress("正在删除");
        IntelliBiz.instance().deleteFence(id, new RequestCall<Object>() {
            @Override
            public void success(Object object) {
                intelliView.closeProgress();
                intelliView.deleteShare();
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                intelliView.closeProgress();
                intelliView.showMessage(errorMsg);
            }
        });
    }

    /**
     * The callback is typed to ElectrictFenceEntity, so the entity, or null if the request yields
     * none, goes to the view uncast.
     */
    public void getElectFenceDetail(String id) {
        intelliView.showProgress("正在查询");
        IntelliBiz.instance().getElectFenceDetail(id, new RequestCall<ElectrictFenceEntity>() {
            @Override
            public void success(ElectrictFenceEntity entity) {
                intelliView.closeProgress();
                intelliView.getElectFenceDetail(entity);
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                intelliView.closeProgress();
                intelliView.showMessage(errorMsg);
            }
        });
    }

    /**
     * The whole entity goes to the request, and this method reads none of its fields. Any required
     * fields must be filled in by the caller before submitting.
     */
    public void subElectFence(ElectrictFenceEntity fenceEntity) {
        intelliView.showProgress("正在提交");
        IntelliBiz.instance().subElectFence(fenceEntity, new RequestCall<Object>() {
            @Override
            public void success(Object object) {
                intelliView.closeProgress();
                intelliView.setShare();
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                intelliView.closeProgress();
                intelliView.showMessage(errorMsg);
            }
        });
    }

    /**
     * Resolves a free-text address to a SearchAddr; the callback is typed, so no cast is needed on
     * success.
     */
    public void getLatLng(String address) {
        intelliView.showProgress("正在查询");
        IntelliBiz.instance().getLatLng(address, new RequestCall<SearchAddr>() {
            @Override
            public void success(SearchAddr obj) {
                intelliView.closeProgress();
                intelliView.getLatLng(obj);
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                intelliView.closeProgress();
                // Failure is turned into a null result rather than a message. The view's getLatLng
                // must treat null as a failed lookup, and both errorMsg and errorCode are
                // discarded.
                intelliView.getLatLng(null);
            }
        });
    }

    /**
     * All arguments go to the request unchanged, and this layer does no validation or range checks
     * on provinceId, cityId or districtId.
     */
    public void subRepair(String eqId, String eqVin, String repairTitle, String repairContent, String repairImgs, String eqAddress, String fileUrl, int provinceId, int cityId, int districtId) {
        intelliView.showProgress("正在提交");
        IntelliBiz.instance().subRepair(eqId, eqVin, repairTitle, repairContent, repairImgs, eqAddress, fileUrl, provinceId, cityId, districtId, new RequestCall<Object>() {
            @Override
            public void success(Object entity) {
                intelliView.closeProgress();
                intelliView.setShare();
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                intelliView.closeProgress();
                intelliView.showMessage(errorMsg);
            }
        });
    }

    /**
     * 解除绑定
     *
     * @param pwd
     * @param deviceId
     */
    public void unbindDevice(String pwd, int deviceId) {
        // pwd goes to the request as given, with no empty or null check at this layer. A wrong
        // password is reported only through the failure message.
        intelliView.showProgress("正在提交");
        IntelliBiz.instance().unbindDevice(pwd, deviceId, new RequestCall<Object>() {
            @Override
            public void success(Object entity) {
                intelliView.closeProgress();
                intelliView.deleteShare();
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                intelliView.closeProgress();
                intelliView.showMessage(errorMsg);
            }
        });
    }
}
