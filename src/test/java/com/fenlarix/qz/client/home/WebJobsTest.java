/*
 * Drives the logged-in app through its two web tabs and WebActivity with the host's driver. It
 * sends page messages by handler name and follows links, then checks where each one ends: the URL
 * loaded in the web view together with the member's session cookie, an intent handed to another
 * app, a toast, or a change of screen. The HOSTING, SERVICE and GIVEN tables map handler names to
 * the pages they must open. The helpers open a page, check it and step back, so one test can run
 * many handlers in turn. The server's state is read directly for session ids, upload counts and
 * device data.
 */
package com.fenlarix.qz.client.home;

import static com.fenlarix.qz.client.Steps.loggedIn;
import static com.fenlarix.qz.client.Steps.on;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.CookieManager;

import com.fenlarix.qz.host.Driver;
import com.fenlarix.qz.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Web tabs, WebActivity and the JS bridge (J43 to J45): the pages belong to the server, so these
 * check that each page loads with the session cookie and that each bridge message and link does
 * its work, driven with the host's driver against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {
    /**
     * Every expected URL is built from this server root.
     */
    private static final String ROOT = BackendServer.root();
    /**
     * Path of the image handed to the album picker in each upload check.
     */
    private static final String PHOTO = "stubs/server/upload/seed/avatar2.png";
    /**
     * Pairs of handler name and page stem: each handler must open ROOT/a/ec/hosting/<stem>.html,
     * so toHasCar, for example, opens ROOT/a/ec/hosting/has_car_list.html.
     */
    private static final String[][] HOSTING = {{"toHasWork", "has_work_list"}, {"toHasCar", "has_car_list"},
            {"toHasJob", "has_job_list"}, {"toHasDriver", "has_driver_list"}, {"toHasFlow", "has_logistics"},
            {"toHasPart", "has_part_list"}, {"toPublishCarList", "publish_car_list"},
            {"toPublishWorkList", "publish_work_list"}, {"toPublishJobList", "publish_job_list"},
            {"toPublishResumeList", "publish_resume_list"}, {"toPublishFlowList", "publish_logistics_list"},
            {"toskillList", "skills_competition"}};
    /**
     * Same scheme for pages under ROOT/a/ec/service/; askNewsActivity, for example, must open
     * activity_zone.html.
     */
    private static final String[][] SERVICE = {{"toSecondCarList", "roobo_my_device"}, {"toQuestionList", "questions_list"},
            {"toFourPage", "product_service_four"}, {"toRepairList", "center_repairs_list"}, {"askNewsActivity", "activity_zone"}};
    /** A page's own links: the relative ones get the root in front, the absolute ones are taken as they are. */
    private static final String[][] GIVEN = {{"toMsgList", "/a/ec/service/msg_detail.html?id=5", ROOT + "/a/ec/service/msg_detail.html?id=5"},
            {"toTrainList", "/a/ec/service/train_list.html", ROOT + "/a/ec/service/train_list.html"},
            {"askMsgBtn", ROOT + "/a/ec/service/msg_list.html", ROOT + "/a/ec/service/msg_list.html"},
            {"wantCarBtnOne", ROOT + "/a/ec/service/want_car.html?type=1", ROOT + "/a/ec/service/want_car.html?type=1"},
            {"wantCarBtnTwo", ROOT + "/a/ec/service/want_car.html?type=2", ROOT + "/a/ec/service/want_car.html?type=2"},
            {"wantCarBtnThree", ROOT + "/a/ec/service/want_car.html?type=3", ROOT + "/a/ec/service/want_car.html?type=3"}};

    /** The page shown, and that it carries the session cookie of the member. */
    private static String pageWithCookie(Driver d, int mbrId) {
        String url = shadowOf(d.webView()).getLastLoadedUrl();
        // Finds the session id the server holds for mbrId by scanning its session map by value.
        // With no match, session stays null and the cookie check fails. The Integer value is
        // unboxed for ==, so numbers are compared, not object identity.
        String session = null;
        for (Map.Entry<String, Integer> e : BackendServer.state().sessions.entrySet()) {
            session = e.getValue() == mbrId ? e.getKey() : session;
        }
        // The web view's cookie for the page must be exactly that one session, as in
        // JSESSIONID=<id>, so any extra cookie for the URL fails the check.
        assertEquals("JSESSIONID=" + session, CookieManager.getInstance().getCookie(url));
        return url;
    }

    /** The page of the WebActivity that a message opened; then back to the page that sent it. */
    private static String opened(Driver d, String handler, String data) throws Exception {
        // Expects a new WebActivity that carries member 1's cookie, then backs out so the next
        // handler is sent from the same page.
        d.page(handler, data);
        assertEquals("WebActivity", on(d));
        String url = pageWithCookie(d, 1);
        d.back();
        return url;
    }

    /** What the app last sent to the shown page. */
    /** The member and location answers that every page gets (tabs and WebActivity alike). */
    private static void answersMemberAndLocation(Driver d) throws Exception {
        // The answers are checked only for their handler names and a few member and location
        // values, not for their whole text.
        d.page("askMemberInfo", null);
        assertTrue(d.lastPage().contains("returnMemberInfo") && d.lastPage().contains("13800000001") && d.lastPage().contains("张伟"));
        d.page("askNowLocationInfo", null);
        assertTrue(d.lastPage().contains("returnNowLocationInfo") && d.lastPage().contains("上海市徐汇区徐家汇"));
    }

    /** A photo picked from the album and uploaded; the page gets it under that answer's name. */
    private static void uploads(Driver d, String handler, String data, String answer) throws Exception {
        // The upload count is taken before the pick, so the check below holds however many uploads
        // earlier steps made.
        int before = BackendServer.state().uploads.size();
        d.page(handler, data);
        d.click("从相册选择");
        d.pick(PHOTO);
        // Exactly one new upload must reach the server for each pick.
        assertEquals(before + 1, BackendServer.state().uploads.size());
        // The literal matches the text "handlerName\":\"returnUploadPic\", which means the quotes
        // after the first one arrive backslash-escaped, as in JSON carried inside a string,
        // followed by a files entry.
        assertTrue(d.lastPage().contains("\"handlerName\\\":\\\"" + answer + "\\\"") && d.lastPage().contains("files"));
    }

    /** J43: the community tab's page, its handlers, and its links. */
    @Test
    public void communityTabAnswersItsPage() throws Exception {
        Driver d = loggedIn("13800000001", "123456");
        // Tab 2 is the community tab, whose page must carry member 1's cookie.
        d.item("tabRadio", 2);
        assertEquals(ROOT + "/a/ec/hosting/index.html", pageWithCookie(d, 1));
        for (String[] h : HOSTING) {
            assertEquals(ROOT + "/a/ec/hosting/" + h[1] + ".html", opened(d, h[0], null));
        }
        // Here toPublishPartList opens the list page; from WebActivity the same handler must open
        // publish_part.html.
        assertEquals(ROOT + "/a/ec/hosting/publish_part_list.html", opened(d, "toPublishPartList", null));
        // The native screen's title bar shows the expected title, and back returns to the tab.
        d.page("towingMania", null);
        assertEquals("吊车达人", d.text("title_bar_title"));
        d.back();
        answersMemberAndLocation(d);
        uploads(d, "askUploadPic", null, "returnUploadPic");
        // Both the album upload and takePhoto answer under returnUploadPic.
        uploads(d, "takePhoto", null, "returnUploadPic");
        assertTrue(d.lastPage().contains(ROOT.replace("/", "\\\\\\/") + "\\\\\\/upload\\\\\\/files"));
        // After the mobile number is handed back, the app must still show the home activity.
        d.page("returnMemberMobile", "{\"mobile\":\"13911112222\"}");
        assertEquals("HomeMianActivity", on(d));

        // A link under ROOT loads in the tab's own web view.
        d.link(ROOT + "/a/ec/hosting/has_car_list.html");
        assertEquals(ROOT + "/a/ec/hosting/has_car_list.html", shadowOf(d.webView()).getLastLoadedUrl());
        // A foreign https link goes to another app as ACTION_VIEW with the URL unchanged.
        d.link("https://www.example.com/crane.html");
        assertEquals(Intent.ACTION_VIEW, d.lastExternal().getAction());
        assertEquals("https://www.example.com/crane.html", d.lastExternal().getDataString());
        // appToBack steps the web view back exactly once.
        d.page("appToBack", null);
        assertEquals(1, shadowOf(d.webView()).getGoBackInvocations());
        // closeWindow must end the app, as the driver's screen dump shows.
        d.page("closeWindow", null);
        assertEquals("== (the app is closed)\n", d.screen());
    }

    /** J44: the product-service tab's page, its handlers, and its links. */
    @Test
    public void productServiceTabAnswersItsPage() throws Exception {
        Driver d = loggedIn("13800000001", "123456");
        // Tab 3 is the product-service tab.
        d.item("tabRadio", 3);
        assertEquals(ROOT + "/a/ec/service/service_index.html", pageWithCookie(d, 1));
        for (String[] h : SERVICE) {
            assertEquals(ROOT + "/a/ec/service/" + h[1] + ".html", opened(d, h[0], null));
        }
        // Each GIVEN row passes its own link as data, and h[2] is where it must land: /a/... links
        // gain ROOT in front, while absolute ones stay as they are.
        for (String[] h : GIVEN) {
            assertEquals(h[2], opened(d, h[0], h[1]));
        }
        answersMemberAndLocation(d);
        uploads(d, "askUploadPic", null, "returnUploadPic");
        uploads(d, "takePhoto", null, "returnUploadPic");
        d.page("returnMemberMobile", "{\"mobile\":\"13922223333\"}");
        assertEquals("HomeMianActivity", on(d));

        // In this tab the foreign link goes out first, and a link under ROOT still loads in place
        // afterwards.
        d.link("https://www.example.com/parts.html");
        assertEquals("https://www.example.com/parts.html", d.lastExternal().getDataString());
        d.link(ROOT + "/a/ec/service/parts.html");
        assertEquals(ROOT + "/a/ec/service/parts.html", shadowOf(d.webView()).getLastLoadedUrl());
        d.page("appToBack", null);
        assertEquals(1, shadowOf(d.webView()).getGoBackInvocations());
        d.page("closeWindow", null);
        assertEquals("== (the app is closed)\n", d.screen());
    }

    /** J45: WebActivity: its page handlers, member and location, photos, call, map, download, video, links. */
    @Test
    public void webActivityAnswersItsPage() throws Exception {
        // Registers the map app's package so the toMap directions intent has an app to go to. The
        // refusal test below runs without it and expects a toast instead.
        PackageInfo baiduMap = new PackageInfo();
        baiduMap.packageName = "com.baidu.BaiduMap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baiduMap);
        Driver d = loggedIn("13800000001", "123456");
        d.item("tabRadio", 2);
        // toskillList opens a WebActivity on the skills page, and the rest of this test sends its
        // handlers from there.
        d.page("toskillList", null);
        assertEquals(ROOT + "/a/ec/hosting/skills_competition.html", pageWithCookie(d, 1));
        for (String[] h : HOSTING) {
            assertEquals(ROOT + "/a/ec/hosting/" + h[1] + ".html", opened(d, h[0], null));
        }
        // From WebActivity, toPublishPartList opens the publishing page, not the list page the tab
        // opens.
        assertEquals(ROOT + "/a/ec/hosting/publish_part.html", opened(d, "toPublishPartList", null));
        for (String[] h : SERVICE) {
            assertEquals(ROOT + "/a/ec/service/" + h[1] + ".html", opened(d, h[0], null));
        }
        for (String[] h : GIVEN) {
            assertEquals(h[2], opened(d, h[0], h[1]));
        }
        d.page("towingMania", null);
        assertEquals("吊车达人", d.text("title_bar_title"));
        d.back();
        answersMemberAndLocation(d);
        for (String name : new String[]{"askUploadPic1", "askUploadPic2", "askUploadPic3", "askUploadPic4", "askResumePic1",
                "askResumePic2", "askFlowPic1", "askPartPic1", "askPartPic2", "askPartBuyPic"}) {
            // The handler is "-" and the name goes as data. The answer's name drops the first
            // letter and prefixes returnA, so askUploadPic1 gives returnAskUploadPic1.
            uploads(d, "-", name, "returnA" + name.substring(1));
        }
        // The number from the JSON data becomes a tel: URI in an ACTION_CALL intent.
        d.page("askToTel", "{\"tel\":\"4008201234\"}");
        assertEquals(Intent.ACTION_CALL, d.lastExternal().getAction());
        assertEquals("tel:4008201234", d.lastExternal().getDataString());
        // lat 31.1885 and lng 121.4365 become latlng:31.1885,121.4365, latitude first, with the
        // address URI-encoded as the name and driving as the mode.
        d.page("toMap", "{\"lat\":31.1885,\"lng\":121.4365,\"address\":\"徐家汇\"}");
        assertEquals("baidumap://map/direction?destination=latlng:31.1885,121.4365|name:" + Uri.encode("徐家汇") + "&mode=driving",
                d.lastExternal().getDataString());
        // A path under ROOT is downloaded into a Download folder, announced with a toast, and
        // handed to another app as image/png.
        d.page("downLoadFile", "/upload/seed/article1.png");
        assertTrue(ShadowToast.showedToast("下载成功"));
        assertEquals("image/png", d.lastExternal().getType());
        assertTrue(d.lastExternal().getDataString().endsWith("/Download/article1.png"));
        // A 404 must give a failure toast that names the status and leave no dialog on top.
        d.page("downLoadFile", "/upload/seed/missing.png");
        assertTrue(ShadowToast.showedToast("下载失败：HTTP 404"));
        assertNull(d.topDialog());
        // A relative video path gets ROOT in front, while an absolute one is passed on unchanged.
        d.page("toVideo", "/upload/seed/work1.mp4");
        assertEquals(ROOT + "/upload/seed/work1.mp4", d.lastExternal().getDataString());
        d.page("toVideo", "https://video.example.com/lift.mp4");
        assertEquals("https://video.example.com/lift.mp4", d.lastExternal().getDataString());

        d.link("tel:4008201234");
        assertEquals("tel://4008201234", d.lastExternal().getDataString());
        // This payment link under ROOT is opened by another app, not by the web view.
        d.link(ROOT + "/core/control/thirdparty/unionpay/wap/control_app.jsp?orderNo=7");
        assertEquals(ROOT + "/core/control/thirdparty/unionpay/wap/control_app.jsp?orderNo=7", d.lastExternal().getDataString());
        d.link(ROOT + "/a/ec/service/product_service_enquiry.html?id=2");
        assertEquals(ROOT + "/a/ec/service/product_service_enquiry.html?id=2", shadowOf(d.webView()).getLastLoadedUrl());
        // A foreign link goes out and leaves the web view's page where it was.
        d.link("https://www.example.com/crane.html");
        assertEquals("https://www.example.com/crane.html", d.lastExternal().getDataString());
        assertEquals(ROOT + "/a/ec/service/product_service_enquiry.html?id=2", shadowOf(d.webView()).getLastLoadedUrl());
        // askMsgBtn loads a foreign URL inside the web view, but no cookie may be set for that
        // host, so the session stays with ROOT.
        d.page("askMsgBtn", "https://www.example.com/news.html");
        assertEquals("https://www.example.com/news.html", shadowOf(d.webView()).getLastLoadedUrl());
        assertNull(CookieManager.getInstance().getCookie("https://www.example.com/news.html"));
        d.back();
        // Back in the page's history, the first appToBack steps the web view back once, and a
        // second one leaves WebActivity for home.
        d.page("appToBack", null);
        assertEquals(1, shadowOf(d.webView()).getGoBackInvocations());
        d.page("appToBack", null);
        assertEquals("HomeMianActivity", on(d));
    }

    /** What pages cannot have: another scheme in the community tab, a call without number, directions without the map app. */
    @Test
    public void pagesAreRefusedWhatTheAppCannotDo() throws Exception {
        Driver d = loggedIn("13800000001", "123456");
        d.item("tabRadio", 2);
        // In the community tab a mailto link is refused: the page stays loaded and no intent goes
        // out.
        d.link("mailto:service@example.com");
        assertEquals(ROOT + "/a/ec/hosting/index.html", shadowOf(d.webView()).getLastLoadedUrl());
        assertEquals(0, d.externalIntents.size());
        d.page("toHasWork", null);
        // In WebActivity a tel: link without a number only shows a toast.
        d.link("tel:");
        assertTrue(ShadowToast.showedToast("没有电话号码"));
        // Without the map app installed, toMap only shows a toast; no intent goes out, and the app
        // stays on WebActivity.
        d.page("toMap", "{\"lat\":31.1885,\"lng\":121.4365,\"address\":\"徐家汇\"}");
        assertTrue(ShadowToast.showedToast("请先安装百度地图"));
        assertEquals(0, d.externalIntents.size());
        assertEquals("WebActivity", on(d));
    }
}
