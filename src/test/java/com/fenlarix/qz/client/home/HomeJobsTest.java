package com.fenlarix.qz.client.home;

import static com.fenlarix.qz.client.Steps.loggedIn;
import static com.fenlarix.qz.client.Steps.on;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.fenlarix.qz.client.R;
import com.fenlarix.qz.host.Driver;
import com.fenlarix.qz.server.BackendServer;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Home tab and messages (J13 to J17), driven through the screens with the host's driver against
 * the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private static final String ROOT = BackendServer.root();
    private static final List<String> NOTICES = Arrays.asList("平台公告 · 春节期间客服热线正常服务",
            "积分活动 · 绑定设备即送50积分", "安全提示 · 大风天气请停止吊装作业");

    /** The page of the WebActivity on top; then back to the screen before it. */
    private static String pageThenBack(Driver d) {
        assertEquals("WebActivity", on(d));
        String url = shadowOf(d.webView()).getLastLoadedUrl();
        d.back();
        return url;
    }

    /** J13: banners for the app at the server's interval, notices in turn, news, work, menu, unread dot. */
    @Test
    public void homeShowsBannersNoticesNewsWorkMenuAndTheUnreadDot() {
        Driver d = loggedIn("13800000001", "123456");
        Banner banner = (Banner) d.find("mainBanner");
        assertEquals(2, banner.getChildCount());
        assertEquals(3000, banner.getDelayTime());
        String notice = d.text("noticeView");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(NOTICES.contains(notice) && NOTICES.contains(d.text("noticeView")));
        assertNotEquals(notice, d.text("noticeView"));
        assertEquals("起重机行业春季展会开幕", d.text("newstitle"));
        assertEquals("展会汇聚多家企业最新产品", d.text("newscontent"));
        assertEquals(3, ((RecyclerView) d.find("cusom_swipe_view")).getAdapter().getItemCount());
        assertTrue(Arrays.asList("徐汇钢结构吊装", "浦东25吨吊车求租", "苏州设备转运").contains(d.text("work_title")));
        assertEquals(6, ((AdapterView<?>) d.find("menuGrid")).getCount());
        d.find("吊装社区");
        d.find("noreadIcon");
    }

    /** J14: a banner, the five native menu names and a web one, the news card, a work item, more work, more news. */
    @Test
    public void homeItemsOpenTheirScreensAndPages() {
        Driver d = loggedIn("13800000001", "123456");
        d.click("mainBanner");
        assertEquals(ROOT + "/a/ec/service/service_index.html", pageThenBack(d));
        String[] screens = {"ReturnMoneyListActivity", "NoDataListActivity", "MyDeviceActivity", "MyPointActivity", "SuggestActivity"};
        for (int i = 0; i < screens.length; i++) {
            d.item("menuGrid", i);
            assertEquals(screens[i], on(d));
            while (!on(d).equals("HomeMianActivity")) {
                d.back();
            }
        }
        d.item("menuGrid", 5);
        assertEquals(ROOT + "/a/ec/hosting/index.html", pageThenBack(d));
        d.click("infoitem");
        assertEquals(ROOT + "/a/ec/service/serve_msg_detail.html?typeId=7&articleId=1", pageThenBack(d));
        d.item("cusom_swipe_view", 1);
        assertEquals(ROOT + "/a/ec/hosting/has_work_detail.html?id=1", pageThenBack(d));
        d.click("workmore");
        assertEquals(ROOT + "/a/ec/hosting/has_work_list.html", pageThenBack(d));
        d.click("morenews");
        assertEquals(ROOT + "/a/ec/service/service_index.html", pageThenBack(d));
        assertEquals("HomeMianActivity", on(d));
    }

    /** Banner rule: with a banner hidden from the app before a shown one, a click opens the shown one's link. */
    @Test
    public void bannerClickOpensTheShownBannersLink() {
        Driver d = Driver.start();
        BackendServer.state().widgets.getAsJsonObject("wx-indexTopWheelPlant").getAsJsonArray("items").get(0)
                .getAsJsonObject().addProperty("isAppShow", false);
        d.type("account", "13800000001");
        d.type("passWord", "123456");
        d.click("login");
        d.click("mainBanner");
        assertEquals(ROOT + "/a/ec/hosting/index.html", pageThenBack(d));
    }

    /** J15: another area picked: its name shows and the work nearest to it comes first. */
    @Test
    public void pickingAnAreaReloadsHomeForItsPosition() {
        Driver d = loggedIn("13800000001", "123456");
        d.click("areaname");
        d.item("options_picker1", 2);
        d.item("options_picker2", 1);
        d.item("options_picker3", 0);
        d.click("确定");
        assertEquals("姑苏区", d.text("areaname"));
        d.item("cusom_swipe_view", 0);
        assertEquals(ROOT + "/a/ec/hosting/has_work_detail.html?id=3", pageThenBack(d));
    }

    /** Carousel rule: the work carousel's timer goes with home's view, after a reload for a picked area too. */
    @Test
    public void homeWorkTimersEndWithTheirView() throws InterruptedException {
        Driver d = loggedIn("13800000001", "123456");
        int timers = timerThreads();
        d.click("areaname");
        d.click("确定");
        d.item("tabRadio", 4);
        d.item("tabRadio", 0);
        for (int i = 0; i < 100 && timerThreads() != timers; i++) {
            Thread.sleep(50); // a cancelled timer's thread ends on its own
        }
        assertEquals(timers, timerThreads());
    }

    /** The live threads of java.util.Timer ("Timer-N"). */
    private static int timerThreads() {
        int n = 0;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            n += t.getName().matches("Timer-\\d+") ? 1 : 0;
        }
        return n;
    }

    /** J16: the floating buttons: the machine picker (confirmed once without a choice) and the two links. */
    @Test
    public void customerServiceOpensThePickedMachineAndTheServerLinks() {
        Driver d = loggedIn("13800000001", "123456");
        d.click("客服");
        d.click("cust2");
        assertEquals(ROOT + "/a/service/customer_service.html?channel=online", pageThenBack(d));
        d.click("cust3");
        assertEquals(ROOT + "/a/service/customer_service.html?channel=phone", pageThenBack(d));
        d.click("在线客服");
        assertEquals(3, ((AdapterView<?>) d.find("devicelistview")).getCount());
        d.click("subbtn");
        assertEquals(null, d.topDialog());
        assertEquals("HomeMianActivity", on(d));
        d.click("在线客服");
        d.click("radioButton");
        d.click("subbtn");
        assertEquals(ROOT + "/a/service/customer_service.html?vin=LFQZ2020000000101&model=QY25K5&addr="
                + Uri.encode(BackendServer.state().device(101).locateAddress), pageThenBack(d));
    }

    /** J17: the message list in pages, a detail, and one unread fewer after it. */
    @Test
    public void readingAMessageMarksItRead() {
        Driver d = loggedIn("13800000001", "123456");
        d.click("msgBtn");
        ListView list = (ListView) ((ViewGroup) d.find("msgListView")).getChildAt(1);
        assertEquals(10, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.isread).getVisibility());
        d.item("msgListView", 9);
        d.back();
        d.click("加载更多");
        assertEquals(12, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
        d.item("msgListView", 0);
        assertEquals("MyMessageDetailActivity", on(d));
        assertEquals("账户安全提醒", d.text("msgtitle"));
        d.find("尊敬的用户，账户安全提醒：请登录查看详情（第12条）。");
        d.back();
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.isread).getVisibility());
        assertEquals(6, BackendServer.state().unreadCount(1));
    }

    /** Customer service rules: a link that is not http is refused; no machine opens the plain page. */
    @Test
    public void customerServiceRefusesABadLinkAndNeedsNoMachine() {
        Driver d = Driver.start();
        BackendServer.state().widgets.getAsJsonObject("wx-400icon").getAsJsonArray("items").get(0)
                .getAsJsonObject().addProperty("AppLinkUrl", "a/service/customer_service.html");
        d.type("account", "13800000002");
        d.type("passWord", "123456");
        d.click("login");
        d.click("客服");
        d.click("cust2");
        assertTrue(ShadowToast.showedToast("地址错误"));
        assertEquals("HomeMianActivity", on(d));
        d.click("在线客服");
        assertEquals(ROOT + "/a/service/customer_service.html", pageThenBack(d));
    }
}
