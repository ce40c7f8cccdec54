// Backend replacement for the app's server (used by the host and the tests): device paths, binding,
// sharing, work data, alarms, electric fences, repayment plans and repairs.
package com.fenlarix.qz.server;

import com.fenlarix.qz.server.BackendServer.Fail;
import com.fenlarix.qz.server.BackendServer.Handler;
import com.fenlarix.qz.server.BackendServer.Req;
import com.fenlarix.qz.server.State.Device;
import com.fenlarix.qz.server.State.Fence;
import com.fenlarix.qz.server.State.FenceWarn;
import com.fenlarix.qz.server.State.Share;
import com.fenlarix.qz.server.State.User;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.fenlarix.qz.server.BackendServer.obj;
import static com.fenlarix.qz.server.BackendServer.page;

final class DeviceApi {
    private DeviceApi() {
    }

    static void register(Map<String, Handler> m) {
        m.put("/mbr/doDeviceBinding.do", DeviceApi::bind);
        m.put("/mbr/doSaveBindingFailed.do", r -> {
            r.need("vin", "请输入车辆vin码");
            r.need("img", "请上传行驶证照片");
            r.st.bindingRequests.add(record(r));
            r.message = "用户已提交审核，请耐心等待";
            return null;
        });
        m.put("/mbr/doSearchMemberEquitmentIndex.do", r -> {
            List<Device> own = r.st.devicesOf(r.user.id);
            return obj("mbrEquitment", obj("rows", own, "total", own.size()));
        });
        m.put("/mbr/doSearchMemberEquitment.do", r -> obj("mbrEquitment", page(r, filter(r, r.st.devicesOf(r.user.id)))));
        m.put("/mbr/doSearchMemberEquitmentPop.do", r -> obj("data", r.st.devicesOf(r.user.id)));
        m.put("/mbr/doSearchDeviceSharingbyOhters.do", r -> {
            List<Device> shared = new ArrayList<>();
            for (Device d : r.st.devices) {
                if (d.mbrId != 0 && r.st.sharedWith(d, r.user.id)) shared.add(d);
            }
            return page(r, filter(r, shared));
        });
        m.put("/mbr/doFindWorkInfoByVin.do", r -> {
            Device d = visible(r, r.st.deviceByVin(r.s("vin")));
            return obj("info", d, "workInfo", d.workInfo);
        });
        m.put("/mbr/doFindEquitmentDetail.do", r -> obj("info", visible(r, r.st.device(r.i("eqId")))));
        m.put("/mbr/doSaveEquitmentInfo.do", DeviceApi::saveInfo);
        m.put("/userEquipment/doDeleteEquipment.do", DeviceApi::unbind);
        m.put("/mbr/doSearchMbrByDeviceSharing.do", r -> {
            Device d = own(r, r.st.device(r.i("eqId")));
            List<JsonObject> rows = new ArrayList<>();
            for (Share s : r.st.shares) {
                User u = r.st.user(s.mbrId);
                if (s.eqId == d.eqId && u != null) rows.add(obj("id", s.id, "mbrRealName", u.mbrRealName, "mbrMobile", u.mobile));
            }
            return page(r, rows);
        });
        m.put("/mbr/doUpdateDeviceSharing.do", DeviceApi::share);
        m.put("/mbr/doCancelDeviceSharingbyMbr.do", r -> {
            for (Share s : r.st.shares) {
                Device d = r.st.device(s.eqId);
                if (s.id == r.i("id") && (s.mbrId == r.user.id || d != null && d.mbrId == r.user.id)) {
                    r.st.shares.remove(s);
                    r.message = "删除成功";
                    return null;
                }
            }
            throw new Fail("分享记录不存在");
        });
        m.put("/mbr/doHistoryWorkInfo.do", r -> {
            Device d = visible(r, r.st.deviceByVin(r.s("vin")));
            String from = r.s("startTime"), to = r.s("endTime");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject h : d.history) {
                String t = h.get("gpsTime").getAsString();
                if ((from.isEmpty() || t.compareTo(from) >= 0) && (to.isEmpty() || t.compareTo(to) <= 0)) list.add(h);
            }
            list.sort(Comparator.comparing(h -> h.get("gpsTime").getAsString()));
            return obj("info", list);
        });
        m.put("/mbr/doFindVehicleFaultInfo.do", r -> obj("info", visible(r, r.st.deviceByVin(r.s("vin"))).faults));
        m.put("/mbr/doFindOverloadAlarmInfo.do", r -> obj("info", visible(r, r.st.deviceByVin(r.s("vin"))).overloads));
        m.put("/mbr/doEquitmentFenceWarnList.do", r -> {
            Device d = visible(r, r.st.device(r.i("eqId")));
            List<FenceWarn> list = new ArrayList<>();
            for (FenceWarn w : r.st.fenceWarns) {
                Fence f = r.st.fence(w.fence_id);
                if (w.mbr_id == r.user.id && f != null && f.eq_id == d.eqId) list.add(w);
            }
            list.sort(Comparator.comparing((FenceWarn w) -> w.warn_date).reversed());
            return obj("warnList", list);
        });
        m.put("/mbr/doEquitmentFenceWarnDetail.do", r -> {
            for (FenceWarn w : r.st.fenceWarns) {
                if (w.warn_id == r.i("warnId") && w.mbr_id == r.user.id) {
                    w.is_read = 1;
                    return obj("warn", w);
                }
            }
            throw new Fail("报警信息不存在");
        });
        m.put("/mbr/doEquitmentFenceList.do", r -> {
            List<Fence> list = new ArrayList<>();
            for (Fence f : r.st.fences) {
                if (f.mbrId == r.user.id) list.add(f);
            }
            return obj("fenceList", list);
        });
        m.put("/mbr/doEquitmentFenceDetail.do", r -> obj("fenceData", ownFence(r, r.i("fenceId"))));
        m.put("/mbr/doSaveOrUpdateEquitmentFence.do", DeviceApi::saveFence);
        m.put("/mbr/doDeleteEquitmentFence.do", r -> {
            Fence f = ownFence(r, r.i("fenceId"));
            r.st.fences.remove(f);
            r.st.fenceWarns.removeIf(w -> w.fence_id == f.fence_id);
            r.message = "删除成功";
            return null;
        });
        m.put("/mbr/doFindCrmRepaymentPlan.do", r -> obj("data", own(r, r.st.deviceByVin(r.s("vin"))).repayments));
        m.put("/mbr/doSaveEquitmentRepair.do", r -> {
            own(r, r.st.device(r.i("eqId")));
            r.need("repairTitle", "请选择标题");
            r.need("repairContent", "请输入故障内容");
            r.st.repairs.add(record(r));
            r.message = "报修成功";
            return null;
        });
    }

    /** The request's parameters as a stored record, with the member and the time. */
    static Map<String, String> record(Req r) {
        Map<String, String> rec = new LinkedHashMap<>(r.p);
        rec.remove("source");
        rec.put("mbrId", String.valueOf(r.user.id));
        rec.put("createDate", State.now());
        return rec;
    }

    private static Device own(Req r, Device d) {
        if (d == null || d.mbrId == 0 || d.mbrId != r.user.id) throw new Fail("未找到该设备");
        return d;
    }

    /** A device the member owns or that was shared with them. */
    private static Device visible(Req r, Device d) {
        if (d == null || d.mbrId == 0 || d.mbrId != r.user.id && !r.st.sharedWith(d, r.user.id)) throw new Fail("未找到该设备");
        return d;
    }

    private static Fence ownFence(Req r, int fenceId) {
        Fence f = r.st.fence(fenceId);
        if (f == null || f.mbrId != r.user.id) throw new Fail("围栏不存在");
        return f;
    }

    /** Devices whose VIN and model contain eqVin and eqNo (empty filters match all). */
    private static List<Device> filter(Req r, List<Device> list) {
        String vin = r.s("eqVin").toUpperCase(), no = r.s("eqNo").toUpperCase();
        List<Device> out = new ArrayList<>();
        for (Device d : list) {
            if (String.valueOf(d.eqVin).toUpperCase().contains(vin) && String.valueOf(d.eqNo).toUpperCase().contains(no)) {
                out.add(d);
            }
        }
        return out;
    }

    /** Attaches the unbound devices whose owner has this ID number; status 1 if any, else 0. */
    private static Object bind(Req r) {
        String idCard = r.need("idCard", "请先输入身份证号或者统一社会信用代码");
        int bound = 0;
        for (Device d : r.st.devices) {
            if (d.mbrId == 0 && idCard.equalsIgnoreCase(d.ownerIdCard)) {
                d.mbrId = r.user.id;
                bound++;
                r.st.award(r.user, r.st.rule("bindVin"), "绑定设备" + d.eqVin);
            }
        }
        if (bound > 0) r.user.idCard = idCard;
        r.message = bound > 0 ? "绑定成功" : "未找到与该证件号关联的设备";
        return obj("status", bound > 0 ? 1 : 0);
    }

    private static Object saveInfo(Req r) {
        Device d = own(r, r.st.device(r.i("eqId")));
        String img = r.s("imgUrl");
        if (!img.isEmpty() && !img.startsWith("null")) d.eqImg = img; // "nullnull": the photo was kept
        d.driverName = r.s("driverName");
        d.driverMobile = r.s("driverMobile");
        d.eqCarNo = r.s("eqCarNo");
        return obj("data", obj("flag", 0, "msg", "保存成功"));
    }

    private static Object unbind(Req r) {
        Device d = own(r, r.st.device(r.i("eqId")));
        if (!r.need("pwd", "请输入密码").equals(r.user.password)) throw new Fail("密码错误");
        d.mbrId = 0;
        r.st.shares.removeIf(s -> s.eqId == d.eqId);
        for (Fence f : new ArrayList<>(r.st.fences)) {
            if (f.eq_id == d.eqId) {
                r.st.fences.remove(f);
                r.st.fenceWarns.removeIf(w -> w.fence_id == f.fence_id);
            }
        }
        r.message = "解绑成功";
        return null;
    }

    private static Object share(Req r) {
        Device d = own(r, r.st.device(r.i("eqId")));
        User target = r.st.userByMobile(r.need("phone", "请先输入手机号"));
        if (target == null) throw new Fail("该手机号未注册");
        if (target == r.user) throw new Fail("不能分享给自己");
        if (r.st.sharedWith(d, target.id)) throw new Fail("已经分享给该用户");
        Share s = new Share();
        s.id = r.st.nextId++;
        s.eqId = d.eqId;
        s.mbrId = target.id;
        r.st.shares.add(s);
        r.message = "添加成功";
        return null;
    }

    private static Object saveFence(Req r) {
        String name = r.need("fenceName", "围栏名称必填");
        if (r.i("eqId") == 0) throw new Fail("围栏内设备必填");
        Device d = own(r, r.st.device(r.i("eqId")));
        String address = r.need("address", "中心点必填");
        try {
            Double.parseDouble(r.s("latitude"));
            Double.parseDouble(r.s("longitude"));
        } catch (NumberFormatException e) {
            throw new Fail("解析不到地址，请重新输入中心点位置");
        }
        if (r.i("fenceLength") <= 0) throw new Fail("范围必填");
        Fence f = r.i("fenceId") == 0 ? new Fence() : ownFence(r, r.i("fenceId"));
        if (f.fence_id == 0) {
            f.fence_id = r.st.nextId++;
            f.mbrId = r.user.id;
            r.st.fences.add(f);
        }
        f.fence_name = name;
        f.eq_id = d.eqId;
        f.eq_vin = d.eqVin;
        f.address = address;
        f.latitude = r.s("latitude");
        f.longitude = r.s("longitude");
        f.fence_length = String.valueOf(r.i("fenceLength"));
        r.message = "保存成功";
        return null;
    }
}
