/*
 * Robolectric tests covering the smart-keeper map, hotline, device lists, binding, device detail,
 * unbinding, sharing, location and work-history replay, each driven through the screens by the
 * host's Driver. Results are read from three places: the views, the latest toast,
 * BackendServer.state(), and the outside intents the Driver records (lastExternal,
 * externalIntents). The location test changes a device's coordinates in state mid-test and
 * registers a map package through the Robolectric package-manager shadow to reach both branches of
 * the directions button. The replay tests rely on real waiting: each Thread.sleep is followed by
 * d.settle before any view is read. rows counts the items of a paged list without its footer rows,
 * and pickLastYear moves a time field back one year through its date and time dialogs.
 */
package com.fenlarix.qz.client.intellikeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.fenlarix.qz.client.Steps.loggedIn;
import static com.fenlarix.qz.client.Steps.on;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.host.Driver;
import com.fenlarix.qz.server.BackendServer;
import com.fenlarix.qz.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Smart-keeper and device jobs (J18 to J26), driven through the screens with the host's driver
 * against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class KeeperJobsTest {
    /**
     * Gallery file picked for licence and device photos.
     */
    private static final String PHOTO = "stubs/server/upload/seed/device5.png";

    /** J18: my machines are markers; a marker's info window opens that device. */
    @Test
    public void mapShowsMyMachinesAndTheInfoWindowOpensTheDevice() {
        Driver d = loggedIn("13800000001", "123456");
        d.click("智能管家");
        // One overlay per machine of this member: three.
        BaiduMap map = ((MapView) d.find("bmapView")).getMap();
        assertEquals(3, map.getOverlays().size());
        // Markers are looked up by their "latitude,longitude" text.
        d.find("31.1885,121.4365");
        d.find("39.9215,116.4436");

        // Tapping this marker opens the info window of device 102.
        d.click("31.2215,121.5447");
        assertEquals("型号：QY50K", d.text("tv_entname"));
        assertEquals("VIN码：LFQZ2020000000102", d.text("tv_checkdept"));
        assertEquals("车牌号：沪B67890", d.text("tv_checkuser"));
        assertEquals("司机姓名：周立新", d.text("tv_checktime"));
        // Tapping the info window opens the full detail screen of that device.
        d.click("tv_entname");
        assertEquals("DeviceInfoActivity2", on(d));
        assertEquals("LFQZ2020000000102", d.text("vin"));
    }

    /** J19: the hotline from the keeper tab and from the Me tab. */
    @Test
    public void hotlineCallsTheServiceNumber() {
        Driver d = loggedIn("13800000001", "123456");
        d.click("智能管家");
        assertEquals("400-820-1234", d.text("telPhone"));
        d.click("telLin");
        // The call intent is recorded by the Driver as an outside intent.
        assertEquals(Intent.ACTION_CALL, d.lastExternal().getAction());
        assertEquals("tel:400-820-1234", d.lastExternal().getDataString());

        d.click("个人中心");
        d.click("telLin");
        // The Me tab's hotline adds a second recorded intent to the same number.
        assertEquals(2, d.externalIntents.size());
        assertEquals("tel:400-820-1234", d.lastExternal().getDataString());
    }

    /** J20: both lists, filtered by model and VIN; clearing a filter reloads without it. */
    @Test
    public void myDevicesAndSharedDevicesFilterByModelAndVin() {
        Driver d = loggedIn("13800000001", "123456");
        d.click("智能管家");
        d.click("mydeviceLin");
        assertEquals(3, rows(d, "myListView"));
        assertEquals("LFQZ2020000000101", d.text("title"));
        assertEquals("车牌：沪A12345  司机：陈建国", d.text("carno"));

        // Filtering by model "qy" keeps two of the three rows.
        d.type("modelText", "qy");
        d.click("search");
        assertEquals(2, rows(d, "myListView"));
        // Clearing the model field reloads the full list without pressing search.
        d.type("modelText", "");
        assertEquals(3, rows(d, "myListView"));

        d.click("othersharedevice");
        assertEquals(2, rows(d, "otherListView"));
        assertEquals("LFQZ2020000000104", d.text("title"));
        // A partial VIN, "105", matches exactly one shared device.
        d.type("vinText", "105");
        d.click("search");
        assertEquals(1, rows(d, "otherListView"));
        assertEquals("型号：XCT80", d.text("cartype"));
    }

    /** J21: a number without devices offers the contact call; one with six binds them all. */
    @Test
    public void bindingByIdNumberOpensMyDevicesPagedByFive() {
        Driver d = loggedIn("13800000002", "123456");
        d.click("智能管家");
        d.click("bindDeviceLin");
        // An ID number with no devices brings up a dialog whose 联系 button dials the contact line.
        d.type("cardno", "110101199912120000");
        d.click("sub");
        d.find("系统没发现你的设备信息，请与系统专员热线010-55501234联系！");
        d.click("联系");
        assertEquals("tel:010-55501234", d.lastExternal().getDataString());

        d.type("cardno", "91320100MA1QZ00001");
        d.click("sub");
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("MyDeviceActivity", on(d));
        // The first page holds five devices, and scrolling loads the sixth.
        assertEquals(5, rows(d, "myListView"));
        d.scroll("myListView");
        assertEquals(6, rows(d, "myListView"));
        State.User b = BackendServer.state().user(2);
        assertEquals(6, BackendServer.state().devicesOf(2).size());
        assertEquals("91320100MA1QZ00001", b.idCard);
        // Points after binding: the existing balance of 120 plus 50 per bound device, 120 + 6 × 50
        // = 420.
        assertEquals(120 + 6 * 50, b.availPoints);
    }

    /** J21b: manual binding sends the VIN and the uploaded licence photo. */
    @Test
    public void manualBindingSendsVinAndLicencePhoto() throws Exception {
        Driver d = loggedIn("13800000002", "123456");
        d.click("智能管家");
        d.click("bindDeviceLin");
        d.click("手动绑定");
        d.type("vinText", "LFQZ2020000000199");
        d.item("upLoadImage", 0);
        d.click("从相册选择");
        d.pick(PHOTO);
        d.click("sub");
        d.find("用户已提交审核，请耐心等待");
        d.click("确定");
        assertEquals("HomeMianActivity", on(d));

        // Manual binding only files a request with the VIN and the uploaded image's key; no device
        // is bound until it is reviewed.
        assertEquals(1, BackendServer.state().bindingRequests.size());
        String img = BackendServer.state().bindingRequests.get(0).get("img");
        assertEquals("LFQZ2020000000199", BackendServer.state().bindingRequests.get(0).get("vin"));
        assertTrue(BackendServer.state().uploads.containsKey(img));
        assertTrue(BackendServer.state().devicesOf(2).isEmpty());
    }

    /** J21b: the manual binding screen, once closed, is no longer held in the application's list. */
    @Test
    public void closedManualBindingScreenLeavesTheActivityList() {
        Driver d = loggedIn("13800000002", "123456");
        d.click("智能管家");
        d.click("bindDeviceLin");
        d.click("手动绑定");
        // The screen is kept before back so that it can be looked up in the static activityList
        // afterwards.
        Activity verify = d.activity();
        d.back();
        assertFalse(MyApplication.activityList.contains(verify));
    }

    /** J22: fields, gauges and totals ("-1" as 暂无); driver, phone, plate and photo saved. */
    @Test
    public void deviceDetailShowsGaugesAndSavesDriverPlateAndPhoto() throws Exception {
        Driver d = loggedIn("13800000001", "123456");
        d.click("智能管家");
        d.click("mydeviceLin");
        // Row 2 is a device whose totals come back as "-1", shown as 暂无, with a speed of zero.
        d.item("myListView", 2);
        assertEquals("XCA60", d.text("carmodel"));
        assertEquals("暂无", d.text("totalmill"));
        assertEquals("暂无", d.text("totaloil"));
        assertEquals("0rpm", d.text("speedText"));
        d.back();

        d.item("myListView", 0);
        assertEquals("LFQZ2020000000101", d.text("vin"));
        assertEquals("上海市徐汇区漕溪北路88号", d.text("caraddr"));
        assertEquals("18150", d.text("totalmill"));
        assertEquals("1420rpm", d.text("speedText"));
        assertEquals("81℃", d.text("temperatureText"));
        assertEquals("405Pa", d.text("paText"));
        assertEquals("10.5L/H", d.text("hText"));
        // Removes the existing photo so that slot 0 accepts a new one.
        d.click("delete");
        d.item("upLoadImage", 0);
        d.click("从相册选择");
        d.pick(PHOTO);
        d.type("cardriver", "王师傅");
        d.type("cartel", "13911112222");
        d.type("carno", "沪C24680");
        d.click("subbtn");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("MyDeviceActivity", on(d));

        State.Device eq = BackendServer.state().device(101);
        assertEquals("王师傅", eq.driverName);
        assertEquals("13911112222", eq.driverMobile);
        assertEquals("沪C24680", eq.eqCarNo);
        // The device's image key must exist among the stored uploads.
        assertTrue(BackendServer.state().uploads.containsKey(eq.eqImg));
    }

    /** J22b: unbinding with the login password; the list reloads without the device. */
    @Test
    public void unbindWithLoginPasswordReloadsMyDevices() {
        Driver d = loggedIn("13800000001", "123456");
        d.click("智能管家");
        d.click("mydeviceLin");
        // Row 1 is device 102.
        d.item("myListView", 1);
        d.click("解绑");
        d.type("pwdtext", "123456");
        d.click("subbtn");
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("MyDeviceActivity", on(d));
        assertEquals(2, rows(d, "myListView"));

        // Unbinding clears the owner id to 0 and also removes fence 2.
        assertEquals(0, BackendServer.state().device(102).mbrId);
        assertNull(BackendServer.state().fence(2));
    }

    /** J23: share a device with a phone, then stop one share. */
    @Test
    public void shareDeviceWithAPhoneAndStopOneShare() {
        Driver d = loggedIn("13800000001", "123456");
        d.click("智能管家");
        d.click("mydeviceLin");
        d.item("myListView", 0);
        d.click("shareLin");
        assertEquals("ShareUserActivity", on(d));
        // Device 101 starts with two sharers.
        assertEquals(2, rows(d, "userListView"));
        assertEquals("王强", d.text("name"));

        d.click("addbtn");
        d.type("phoneText", "13800000002");
        d.click("subbtn");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, rows(d, "userListView"));
        d.find("李娜");
        // Member 2 is now in device 101's share list.
        assertTrue(BackendServer.state().sharedWith(BackendServer.state().device(101), 2));

        // The first row's close button removes the share of member 3, after the confirmation
        // dialog.
        d.click("closeBtn");
        d.find("确认删除对此人的共享？");
        d.click("确定");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows(d, "userListView"));
        assertEquals("赵敏", d.text("name"));
        assertFalse(BackendServer.state().sharedWith(BackendServer.state().device(101), 3));
    }

    /** J24: a device shared with me opens read-only with its gauges. */
    @Test
    public void sharedDeviceOpensReadOnly() {
        Driver d = loggedIn("13800000001", "123456");
        d.click("智能管家");
        d.click("mydeviceLin");
        d.click("othersharedevice");
        // Row 1 of the shared list is VIN ...105.
        d.item("otherListView", 1);
        assertEquals("OtherDeviceInfoActivity", on(d));
        assertEquals("LFQZ2020000000105", d.text("vin"));
        assertEquals("江苏省苏州市姑苏区人民路100号", d.text("caraddr"));
        assertEquals("18750", d.text("totalmill"));
        assertEquals("1500rpm", d.text("speedText"));
        assertEquals("12.5L/H", d.text("hText"));
    }

    /** J25: the device's place and status, marker and circle; directions need Baidu Map. */
    @Test
    public void locateDeviceAndAskForDirections() {
        Driver d = loggedIn("13800000001", "123456");
        d.click("智能管家");
        d.click("mydeviceLin");
        d.click("locationLin");
        assertEquals("LocationControlActivity", on(d));
        assertEquals("LFQZ2020000000101", d.text("vpnText"));
        assertEquals("上海市徐汇区漕溪北路88号", d.text("addrText"));
        assertEquals("工作中", d.text("statusText"));
        d.find("31.1885,121.4365");
        // Two overlays: the marker and the circle around it.
        assertEquals(2, ((MapView) d.find("bmapView")).getMap().getOverlays().size());

        d.click("guideBtn");
        // Without the map package installed, directions only give a toast and no outside intent.
        assertEquals("请先安装百度地图", ShadowToast.getTextOfLatestToast());
        assertNull(d.lastExternal());
        PackageInfo baiduMap = new PackageInfo();
        baiduMap.packageName = "com.baidu.BaiduMap";
        // Registers the package with the shadow package manager, so the second click takes the
        // installed branch.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baiduMap);
        d.click("guideBtn");
        // The URI carries the latitude and longitude, the URI-encoded address as the name, and
        // driving mode.
        assertEquals("baidumap://map/direction?destination=latlng:31.1885,121.4365|name:" + Uri.encode("上海市徐汇区漕溪北路88号")
                + "&mode=driving", d.lastExternal().getDataString());

        // A machine that has reported no position yet: its screen and the keeper's map show it without a marker.
        BackendServer.state().device(101).latitude = null;
        // A null latitude and an empty longitude both count as no position.
        BackendServer.state().device(101).longitude = "";
        d.back();
        d.click("locationLin");
        assertEquals("上海市徐汇区漕溪北路88号", d.text("addrText"));
        // The address is still shown, but neither marker nor circle is drawn.
        assertEquals(0, ((MapView) d.find("bmapView")).getMap().getOverlays().size());
        d.back();
        d.back();
        // The keeper map drops device 101, leaving two of the three overlays.
        assertEquals(2, ((MapView) d.find("bmapView")).getMap().getOverlays().size());
    }

    /** J26: today's records play to the last one, pause holds, a wider range finds more. */
    @Test
    public void replayWorkHistoryWithPlayerControls() throws Exception {
        Driver d = loggedIn("13800000001", "123456");
        d.click("智能管家");
        d.click("mydeviceLin");
        d.click("zygkLin");
        // Today's date in the same format as the record time, for building the expected values.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Today's range holds four records, and the first one, at 08:00, is shown on opening.
        assertEquals("共查出4条记录", ShadowToast.getTextOfLatestToast());
        assertEquals(today + " 08:00:00", d.text("recordTimeText"));
        assertEquals("410kPa", d.text("oilPressureText"));

        // timeoutBtn pauses the player; three fastBtn clicks raise the speed to ×3.
        d.click("timeoutBtn");
        for (int i = 0; i < 3; i++) {
            d.click("fastBtn");
        }
        assertEquals("速度×3", ShadowToast.getTextOfLatestToast());
        Thread.sleep(800);
        d.settle();
        // While paused, 800 ms pass without the record changing.
        assertEquals(today + " 08:00:00", d.text("recordTimeText"));
        d.click("timeoutBtn");
        Thread.sleep(1200);
        d.settle();
        // After resuming and 1200 ms at ×3, playback has reached the last record, at 14:00.
        assertEquals(today + " 14:00:00", d.text("recordTimeText"));
        assertEquals("吊重：12.5(T)", d.text("dzText"));

        d.click("stopBtn");
        // Moving the start back a year widens the range from four records to six.
        pickLastYear(d, "startTime");
        d.click("searchBtn");
        assertEquals("共查出6条记录", ShadowToast.getTextOfLatestToast());
        d.click("stopBtn");
    }

    /** J21, J21b: the ID number and the manual request's VIN and photo are checked. */
    @Test
    public void bindingChecksItsInput() {
        Driver d = loggedIn("13800000002", "123456");
        d.click("智能管家");
        d.click("bindDeviceLin");
        d.click("sub");
        assertEquals("请先输入身份证号或者统一社会信用代码", ShadowToast.getTextOfLatestToast());
        // A single space also fails the check, but as a dialog; confirming that dialog opens the
        // manual binding screen.
        d.type("cardno", " ");
        d.click("sub");
        d.find("请先输入身份证号或者统一社会信用代码");
        d.click("确定");
        assertEquals("DeviceVerifyActivity", on(d));

        d.click("sub");
        assertEquals("请输入车辆vin码", ShadowToast.getTextOfLatestToast());
        d.type("vinText", "LFQZ2020000000199");
        d.click("sub");
        assertEquals("请上传行驶证照片", ShadowToast.getTextOfLatestToast());
        // Neither failed check sends a request or binds a device.
        assertTrue(BackendServer.state().bindingRequests.isEmpty());
        assertTrue(BackendServer.state().devicesOf(2).isEmpty());
    }

    /** J22, J22b, J23: the device form's fields, the unbind password and the share phone. */
    @Test
    public void deviceFormsCheckTheirFields() {
        Driver d = loggedIn("13800000001", "123456");
        d.click("智能管家");
        d.click("mydeviceLin");
        d.item("myListView", 0);
        // Blanking each field in turn gives its message, in this order.
        String[][] blanks = {{"carno", "请填写车牌号"}, {"cartel", "请填写司机电话"}, {"cardriver", "请填写司机姓名"}};
        for (String[] blank : blanks) {
            d.type(blank[0], "");
            d.click("subbtn");
            assertEquals(blank[1], ShadowToast.getTextOfLatestToast());
        }
        d.click("delete");
        d.click("subbtn");
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        // None of the failed saves changed device 101.
        assertEquals("陈建国", BackendServer.state().device(101).driverName);

        d.click("解绑");
        d.click("subbtn");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        d.type("pwdtext", "654321");
        d.click("subbtn");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password leaves device 101 bound to member 1.
        assertEquals(1, BackendServer.state().device(101).mbrId);
        d.back();

        d.click("shareLin");
        d.click("addbtn");
        d.click("subbtn");
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());
        d.type("phoneText", "13899999999");
        d.click("subbtn");
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        // An unregistered number adds no sharer.
        assertEquals(2, rows(d, "userListView"));
    }

    /** J26: leaving the replay stops its player; the closed screen shows no later record. */
    @Test
    public void leavingTheReplayStopsItsPlayer() throws Exception {
        Driver d = loggedIn("13800000001", "123456");
        d.click("智能管家");
        d.click("mydeviceLin");
        d.click("zygkLin");
        // The view is kept before leaving, so its text can be read after the screen closes.
        TextView record = (TextView) d.find("recordTimeText");
        String first = record.getText().toString();
        d.back();
        Thread.sleep(2500);
        d.settle();
        // After 2.5 s the text is unchanged, so no record was played after back.
        assertEquals(first, record.getText().toString());
    }

    /** J26: a range without records says so. */
    @Test
    public void replayOfARangeWithoutRecordsSaysSo() {
        Driver d = loggedIn("13800000001", "123456");
        d.click("智能管家");
        d.click("mydeviceLin");
        d.click("zygkLin");
        d.click("stopBtn");
        // Moving the end back a year gives a range that holds no records.
        pickLastYear(d, "endTime");
        d.click("searchBtn");
        d.find("该期间内未查询到信息，请重新选择");
    }

    /** The number of rows a paged list holds. */
    private static int rows(Driver d, String id) {
        // The list is the second child of the container with this id.
        ListView list = (ListView) ((ViewGroup) d.find(id)).getChildAt(1);
        // Footers, such as a loading row, are not counted: 6 adapter items with one footer give 5.
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    /** Sets a time field to the same day and time a year back, through its date and time dialogs. */
    private static void pickLastYear(Driver d, String field) {
        d.click(field);
        // Opens the year list in the date dialog header, picks last year, then confirms the date
        // dialog and then the time dialog.
        d.click("date_picker_header_year");
        d.click(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
        d.click("OK");
        d.click("OK");
    }
}
