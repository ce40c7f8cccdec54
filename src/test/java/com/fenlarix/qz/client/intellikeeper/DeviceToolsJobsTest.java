/*
 * Robolectric tests that drive the smart-keeper tool screens through the host's Driver and then
 * check three things: the screen text it returns, the latest toast, and the records in
 * BackendServer.state(). Every test starts with its own login through loggedIn, either directly or
 * through keeper and myDevices, which chain the tab and list navigation onto it. Driver.click
 * takes either a view id or a visible label, and it returns a text dump of the screen that most
 * assertions search. The form-check tests submit again and again and fill one field after each
 * message, so the expected messages must stay in the order the screens validate. video makes clips
 * of a chosen size for the upload-limit checks.
 */
package com.fenlarix.qz.client.intellikeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.fenlarix.qz.client.Steps.loggedIn;
import static com.fenlarix.qz.client.Steps.on;

import android.view.View;
import android.widget.ListView;

import com.fenlarix.qz.host.Driver;
import com.fenlarix.qz.server.BackendServer;
import com.fenlarix.qz.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Map;

/**
 * Smart-keeper tools (J27 to J34): alarms, track pages, fences, the portal, the lift scheme,
 * repair requests, repayment plans and the placeholder pages, driven through the screens with the
 * host's driver against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceToolsJobsTest {
    /**
     * Gallery file handed to d.pick whenever a photo slot asks for one.
     */
    private static final String PHOTO = "stubs/server/upload/seed/device3.png";

    /** Logged in as mobile, on the smart-keeper tab. */
    private static Driver keeper(String mobile) {
        // Every login in these tests uses the same password; only the mobile number changes the
        // member.
        Driver d = loggedIn(mobile, "123456");
        d.click("智能管家");
        return d;
    }

    /** The user's own devices listed (the first row is device 101). */
    private static Driver myDevices() {
        // The first test member, who owns devices 101 to 103.
        Driver d = keeper("13800000001");
        d.click("mydeviceLin");
        return d;
    }

    /**
     * Only the clip's length matters: 2000 bytes gives an accepted clip and 51 MiB gives one over
     * the limit.
     */
    private static File video(long size) throws IOException {
        File f = File.createTempFile("clip", ".mp4");
        try (RandomAccessFile out = new RandomAccessFile(f, "rw")) {
            // setLength grows the file without writing content, so large sizes cost no real I/O.
            out.setLength(size);
        }
        return f;
    }

    /** J27: fault, overload and fence alarms of device 101; an unread fence alarm read. */
    @Test
    public void alarmListsAndAFenceAlarmThatIsThenRead() {
        Driver d = myDevices();
        assertTrue(d.click("warnLin").contains("name: 机油压力过低"));
        assertTrue(d.click("alarm2").contains("超过额定起重量25吨"));
        // alarm3 lists the fence alarms, and the dump marks the first, unread one with an isread
        // entry just before its name.
        String fences = d.click("alarm3");
        assertTrue(fences.contains("isread\n  name: 设备LFQZ2020000000101驶出围栏【徐汇工地】\n  name: 设备LFQZ2020000000101驶入围栏"));

        // Opening row 0 shows the alarm's detail and marks it read on the backend, so is_read
        // becomes 1.
        d.item("alarmListView", 0);
        assertEquals("FenceAlarmDetailActivity", on(d));
        assertTrue(d.screen().contains("content: 　　设备LFQZ2020000000101驶出围栏【徐汇工地】"));
        assertEquals(1, BackendServer.state().fenceWarns.get(0).is_read);
        // back returns the reloaded list, which no longer carries the isread marker.
        assertFalse(d.back().contains("isread"));
    }

    /** J28: the track, mileage and work-time pages of a device, and the monthly report. */
    @Test
    public void trackMileageWorkTimeAndReportPagesOpen() {
        Driver d = myDevices();
        // The root is the backend's base address, so each expected page URL is root plus path plus
        // VIN.
        String root = BackendServer.root();
        // Each row pairs a button id with its page path; gjhfLin, for example, must open root +
        // "/a/ec/roobo/roobo_device_track.html?vin=LFQZ2020000000101".
        String[][] pages = {{"gjhfLin", "/a/ec/roobo/roobo_device_track.html?vin="},
                {"distanceLin", "/a/ec/roobo/roobo_device_mileage.html?type=1&hdtype=2&vin="},
                {"ckpgLin", "/a/ec/roobo/roobo_device_mileage.html?type=1&hdtype=1&vin="}};
        for (String[] page : pages) {
            d.click(page[0]);
            assertEquals("WebActivity", on(d));
            assertEquals(root + page[1] + "LFQZ2020000000101", d.lastPage());
            d.back();
        }
        // Leaves the device list for the keeper tab; the monthly report URL carries no VIN.
        d.back();
        d.click("chartLin");
        assertEquals(root + "/a/ec/roobo/roobo_device_mileage.html?type=2&hdtype=1", d.lastPage());
    }

    /** J29: a fence's radius changed, another deleted, one added at a geocoded address. */
    @Test
    public void fencesAreEditedDeletedAndAdded() {
        Driver d = keeper("13800000001");
        assertTrue(d.click("dzwlLin").contains("fenceName: 徐汇工地"));
        // Row 1 is the second fence, stored as fence 2, which is why state().fence(2) is read
        // after the save.
        d.item("fenceListView", 1);
        assertEquals("浦东仓库", d.text("fencenameText"));
        d.type("lengthText", "1200");
        d.click("subBtn");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1200", BackendServer.state().fence(2).fence_length);

        // The delete confirmed here removes fence 1, so its name drops out of the list dump and
        // the state lookup gives null.
        assertTrue(d.click("deleteIcon").contains("确认删除此围栏？"));
        assertFalse(d.click("确定").contains("徐汇工地"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.state().fence(1));

        d.click("addbtn");
        d.type("fencenameText", "黄浦堆场");
        // vinText opens the device picker: radioButton selects the first device (101) and subbtn
        // confirms it.
        d.click("vinText");
        d.click("radioButton");
        d.click("subbtn");
        d.type("centeraddrText", "上海市黄浦区中山东一路");
        d.type("lengthText", "300");
        // The stored latitude and longitude come from geocoding the typed centre address, not from
        // any field on the form.
        assertTrue(d.click("subBtn").contains("fenceName: 黄浦堆场"));
        // The new fence is appended, so it is the last entry in the state list.
        State.Fence added = BackendServer.state().fences.get(BackendServer.state().fences.size() - 1);
        assertEquals("黄浦堆场 101 31.2317,121.4846 300", added.fence_name + " " + added.eq_id + " "
                + added.latitude + "," + added.longitude + " " + added.fence_length);
    }

    /** J30: a device picked after the notice opens on the external portal. */
    @Test
    public void aDeviceIsLookedUpOnThePortal() {
        Driver d = keeper("13800000001");
        // A notice dialog comes first; confirming it opens the device picker.
        assertTrue(d.click("xgssLin").contains("仅支持2020年3月15日之后的设备查看"));
        assertTrue(d.click("确定").contains("vin: LFQZ2020000000103"));
        d.click("radioButton");
        d.click("subbtn");
        assertEquals("WebActivity", on(d));
        // The first device picked puts VIN ...101 into the portal URL.
        assertEquals("http://portal.example/mobile/#/pin/LFQZ2020000000101/wj_app_r", d.lastPage());
    }

    /** J31: the lift scheme picture. */
    @Test
    public void theLiftSchemePictureIsShown() {
        Driver d = keeper("13800000001");
        d.click("dzfaLin");
        assertEquals("吊装方案", d.text("title_bar_title"));
        View picture = d.find("bgimg");
        // The picture's height is set to half the display width.
        assertEquals(d.activity().getResources().getDisplayMetrics().widthPixels / 2, picture.getHeight());
    }

    /** J32: a repair request with two photos and a video, by the screen's own intent. */
    @Test
    public void aRepairRequestIsSubmittedWithPhotosAndAVideo() throws IOException {
        Driver d = loggedIn("13800000001", "123456");
        // Opens the repair form directly by class name, relative to the app package, skipping the
        // menus.
        d.startActivity(".intellikeeper.ui.RepairSubmitActivity");
        d.type("repairtitle", "液压故障");
        d.type("repaircontent", "液压泵异响");
        d.click("selectAddr");
        // Accepts the address picker's default choice.
        d.click("options_picker_ok");
        d.type("repairaddr", "漕溪北路88号");
        d.click("devicevin");
        d.click("radioButton");
        d.click("subbtn");
        // Fills photo slots 0 and 1, and each slot goes through the gallery option.
        for (int i = 0; i < 2; i++) {
            d.item("upLoadImage", i);
            d.click("从相册选择");
            d.pick(PHOTO);
        }
        d.click("addVideoBtn");
        // The delete button appears in the dump only once the clip has been accepted.
        assertTrue(d.pick(video(2000).getPath()).contains("deletebtn: 删除"));
        d.click("sub");
        assertEquals("报修成功", ShadowToast.getTextOfLatestToast());
        assertEquals("HomeMianActivity", on(d));

        // The repair is stored as a map of the submitted form fields.
        Map<String, String> repair = BackendServer.state().repairs.get(0);
        assertEquals("101 LFQZ2020000000101 液压故障 漕溪北路88号", repair.get("eqId") + " " + repair.get("eqVin") + " "
                + repair.get("repairTitle") + " " + repair.get("eqAddress"));
        // repairImgs joins the uploaded photo URLs with commas, so two photos split into two
        // parts.
        assertEquals(2, repair.get("repairImgs").split(",").length);
        assertTrue(repair.get("fileUrl").endsWith(".mp4"));
        // fileUrl is the upload key under which the clip was stored.
        assertNotNull(BackendServer.state().uploads.get(repair.get("fileUrl")));
    }

    /**
     * J33: the repayment plan of a picked machine (menu; confirming no choice only closes the
     * picker), and of a device without one.
     */
    @Test
    public void repaymentPlansFromTheMenuAndFromADevice() {
        Driver d = loggedIn("13800000001", "123456");
        // The menu opens a machine picker first.
        assertTrue(d.click("回款计划").contains("vin: LFQZ2020000000102"));
        // Confirming with nothing selected only closes the picker: no plan page (no 客户姓名) and no
        // dialog left.
        assertFalse(d.click("subbtn").contains("客户姓名"));
        assertNull(d.topDialog());
        // searchLin reopens the picker; the first radio button picks device 101, whose plan has
        // three instalments.
        d.click("searchLin");
        d.click("radioButton");
        assertTrue(d.click("subbtn").contains("returndate: 计划还款日期：2026-01-15"));
        assertEquals("LFQZ2020000000101", d.text("vinText"));
        assertEquals(3, ((ListView) d.find("moneyListView")).getCount());

        d.back();
        d.click("智能管家");
        d.click("mydeviceLin");
        // Row 2, the third device, has no repayment plan, so the plan page shows its 暂无数据 state.
        d.item("myListView", 2);
        assertTrue(d.click("moneyLin").contains("暂无数据"));
        d.find("nodataLin");
    }

    /** J34: 一键报修 from the home menu and 吊车达人 from a page are empty pages with that title. */
    @Test
    public void placeholderPagesShowTheirTitle() throws Exception {
        Driver d = loggedIn("13800000001", "123456");
        d.click("一键报修");
        assertEquals("NoDataListActivity", on(d));
        assertEquals("一键报修", d.text("title_bar_title"));
        d.back();
        d.click("吊装社区");
        // Opens the named page from the community tab.
        d.page("towingMania", null);
        assertEquals("吊车达人", d.text("title_bar_title"));
        d.find("暂无数据");
    }

    /** The fence form's checks, in order, and an address that cannot be geocoded. */
    @Test
    public void fenceFormChecksItsFieldsAndTheAddress() {
        Driver d = keeper("13800000001");
        d.click("dzwlLin");
        d.click("addbtn");
        // Each row is a field to fill and the message that submitting must give first; null marks
        // the last submit, which passes every field check.
        String[][] steps = {{"fencenameText", "围栏名称必填"}, {"vinText", "围栏内设备必填"},
                {"centeraddrText", "中心点必填"}, {"lengthText", "范围必填"}, {null, "解析不到地址，请重新输入中心点位置"}};
        for (String[] step : steps) {
            // Trace: name required, then name set to "火星基地"; device required, then a device
            // picked; centre required, then "火星基地" again; range required, then "200"; finally
            // geocoding of "火星基地" fails.
            d.click("subBtn");
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
            if ("vinText".equals(step[0])) {
                d.click("vinText");
                d.click("radioButton");
                d.click("subbtn");
            } else if (step[0] != null) {
                d.type(step[0], step[0].equals("lengthText") ? "200" : "火星基地");
            }
        }
        // After the geocoding failure the form stays open and no fence is added, leaving the three
        // already stored.
        assertEquals("ElectricFenceDetailActivity", on(d));
        assertEquals(3, BackendServer.state().fences.size());
    }

    /** The repair form's checks, in order; a video over 50 MB; a deleted video is not sent. */
    @Test
    public void repairFormChecksItsFieldsAndTheVideo() throws IOException {
        Driver d = loggedIn("13800000001", "123456");
        d.startActivity(".intellikeeper.ui.RepairSubmitActivity");
        // Expected order of the repair form's checks; cases 0 to 4 fill the field just reported,
        // and the photo check is satisfied after the loop.
        String[] messages = {"请输入故障内容", "请选择车辆位置", "请选择车辆详细地址", "请选择标题", "请选择设备", "请上传故障图片"};
        for (int i = 0; i < messages.length; i++) {
            d.click("sub");
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            switch (i) {
                case 0: d.type("repaircontent", "异响"); break;
                case 1: d.click("selectAddr"); d.click("options_picker_ok"); break;
                case 2: d.type("repairaddr", "1号"); break;
                case 3: d.type("repairtitle", "故障"); break;
                case 4: d.click("devicevin"); d.click("radioButton"); d.click("subbtn"); break;
                default: break;
            }
        }
        d.click("addVideoBtn");
        // 51 × 1024 × 1024 = 53,477,376 bytes, which is over the 50 MB limit.
        d.pick(video(51L * 1024 * 1024).getPath());
        assertEquals("文件超过50M,请重新上传", ShadowToast.getTextOfLatestToast());
        d.click("addVideoBtn");
        d.pick(video(2000).getPath());
        // Deleting the accepted clip brings back the add-video button.
        assertTrue(d.click("deletebtn").contains("addVideoBtn: 添加视频"));
        d.item("upLoadImage", 0);
        d.click("从相册选择");
        d.pick(PHOTO);
        d.click("sub");
        // With the clip deleted, fileUrl is sent as an empty string.
        assertEquals("", BackendServer.state().repairs.get(0).get("fileUrl"));
    }

    /** A member without machines gets 暂无设备 from each device picker, and no picker. */
    @Test
    public void devicePickersOfAMemberWithoutMachines() {
        // The second test member owns no machines.
        Driver d = keeper("13800000002");
        d.click("xgssLin");
        d.click("确定");
        assertEquals("暂无设备", ShadowToast.getTextOfLatestToast());
        d.click("dzwlLin");
        d.click("addbtn");
        d.click("vinText");
        assertEquals("暂无设备", ShadowToast.getTextOfLatestToast());
        assertNull(d.topDialog());
        // Two backs return to the keeper tab, before switching to the home tab.
        d.back();
        d.back();
        d.click("首页");
        d.click("回款计划");
        // One 暂无设备 toast each from the portal picker, the fence device picker and the repayment
        // menu.
        assertEquals(3, ShadowToast.shownToastCount());
        assertNull(d.topDialog());
    }
}
