/*
 * Tests the Me tab by logging in as seed user A, or opening a screen directly, and driving the app
 * through the Driver with taps, typing, list rows and gallery picks. Each test checks three
 * things: the screen descriptions and toasts that each Driver command returns, the page URLs the
 * app loads, and the records in BackendServer's state. The helpers meTab, lastPage and count
 * shorten the setup and make those descriptions easier to compare.
 */
package com.fenlarix.qz.client.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.fenlarix.qz.client.Steps.loggedIn;
import static com.fenlarix.qz.client.Steps.on;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.me.ui.MyCouponActivity;
import com.fenlarix.qz.host.Driver;
import com.fenlarix.qz.server.BackendServer;
import com.fenlarix.qz.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

/**
 * Me-tab jobs (J35 to J42), driven through the screens with the host's driver against the
 * backend replacement; user A (13800000001) of the seed.
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    /**
     * The same file is both chosen in the gallery and decoded below, giving the colour that each
     * feedback cell is expected to show.
     */
    private static final String PHOTO = "stubs/server/upload/seed/avatar1.png";

    /**
     * Logs in as user A and ends on the Me tab; couponsListedByState skips the tab and opens its
     * screen by intent instead.
     */
    private static Driver meTab() {
        Driver d = loggedIn("13800000001", "123456");
        d.click("个人中心");
        return d;
    }

    /**
     * Strips the backend's root from the last URL the app sent to a page, so assertions compare
     * only the path, e.g. root + "/a/user/contract_list.html" becomes
     * "/a/user/contract_list.html".
     */
    private static String lastPage(Driver d) {
        return d.lastPage().replace(BackendServer.root(), "");
    }

    /**
     * Counts whole lines of a description, each written by the Driver as two spaces, the text and
     * a newline; the limit -1 keeps trailing pieces, so "x\n  idImg\n  headImg\n" splits into 2
     * pieces and counts 1.
     */
    private static int count(String screen, String line) {
        return screen.split("\n  " + line + "\n", -1).length - 1;
    }

    /** J35: name, avatar, points, 7 unread messages and the coupon dot. */
    @Test
    public void meTabShowsNameAvatarPointsAndBadges() {
        Driver d = meTab();
        assertEquals("张伟", d.text("name"));
        assertEquals("360积分", d.text("myscore"));
        assertEquals("7", d.text("bageView1"));
        assertTrue(d.find("noreadIcon").isShown());
        // A GlideDrawable in headimg shows that the avatar was set by Glide's load.
        assertTrue(((ImageView) d.find("headimg")).getDrawable() instanceof GlideDrawable);
    }

    /** J36: the contract link (home data loaded at login) and the coupon link open their pages. */
    @Test
    public void contractAndCouponLinksOpenTheirPages() {
        Driver d = meTab();
        d.click("agreementLin");
        assertEquals("WebActivity", on(d));
        assertEquals("/a/user/contract_list.html", lastPage(d));
        d.back();
        d.click("meCouponLin");
        assertEquals("/a/user/user_cash_coupon.html", lastPage(d));
    }

    /** J37: total, the log's two pages, the ranking with three medals, the rules, the exchange page. */
    @Test
    public void pointsShowTotalPagedLogRankingRulesAndExchange() {
        Driver d = meTab();
        String points = d.click("myscore");
        assertEquals("360", d.text("availPointsTv"));
        assertTrue(points.contains("remark: 邀请注册奖...\n  logTime: 2026-01-25 12:00:00\n  points: +100"));
        // Tapping row 9 scrolls the list there if it isn't shown, so that "加载更多" can be found; row
        // 12 exists only once the second page has loaded.
        d.item("lv1", 9);
        d.click("加载更多");
        assertTrue(d.item("lv1", 12).contains("remark: 注册奖励\n  logTime: 2026-01-05 10:00:00\n  points: +100"));
        String rank = d.click("btn2");
        assertTrue(rank.contains("idImg\n  headImg\n  mbrName: 王强\n  points: 800"));
        assertTrue(rank.contains("idTv: 4\n  headImg\n  mbrName: 李娜\n  points: 120"));
        // The top ranks show an idImg medal where later ranks show an idTv number (李娜 has idTv:
        // 4), so exactly three idImg lines are expected.
        assertEquals(3, count(rank, "idImg"));
        d.click("btn3");
        assertEquals("+100积分", d.text("txt31"));
        assertEquals("7天", d.text("txt35"));
        assertEquals("+20积分", d.text("txt38"));
        d.click("pointTV");
        assertEquals("/a/user/points_exchange_list.html", lastPage(d));
    }

    /** J38: favourites of the first type, of another type, found by title, and an item's page. */
    @Test
    public void favouritesByTypeAndTitleOpenTheArticlePage() {
        Driver d = meTab();
        String list = d.click("collectLin");
        // "selectedView" directly after the first type's name shows that type selected when the
        // list opens.
        assertTrue(list.contains("typename: 行业资讯\n  selectedView"));
        assertTrue(list.contains("title: 吊装作业安全新规发布") && list.contains("title: 起重机行业春季展会开幕"));
        assertTrue(d.item("typeListview", 1).contains("title: 汽车起重机日常保养要点"));
        // The search runs on the first type again, whose list holds both titles checked above, so
        // the filter removes exactly one of them.
        d.item("typeListview", 0);
        d.type("searchContent", "展会");
        list = d.click("search");
        assertTrue(list.contains("title: 起重机行业春季展会开幕") && !list.contains("吊装作业安全新规发布"));
        d.item("collectListView", 0);
        // Row 0 of the filtered list is the exhibition article, so its page URL carries
        // articleId=1 and typeId=7.
        assertEquals("/a/ec/service/serve_msg_detail.html?articleId=1&typeId=7", lastPage(d));
    }

    /** J39: the detail of article 4, liked, favourited and unfavourited. */
    @Test
    public void articleDetailTakesALikeAFavouriteAndItsRemoval() {
        Driver d = meTab();
        // The Driver turns the digits-only value "4" into an int extra.
        d.startActivity(".me.ui.InfomationDetailActivity", "id=4");
        assertEquals("如何选择合适的吊装设备", d.text("msgtitle"));
        assertEquals("4", d.text("islook"));
        d.click("goodLin");
        assertTrue(ShadowToast.showedToast("点赞成功"));
        int yellow = d.activity().getResources().getColor(R.color.bg_yellow);
        assertEquals(yellow, ((TextView) d.find("looktext")).getCurrentTextColor());
        State st = BackendServer.state();
        // The likes record is keyed by user 1 and article 4.
        assertTrue(st.has(st.likes, 1, 4));
        d.click("collectLin");
        assertTrue(st.has(st.favourites, 1, 4));
        // islook goes from 4 to 5 only after the favourite; the like before it left the count
        // unchanged.
        assertEquals("5", d.text("islook"));
        // Robolectric's shadow records the resource the drawable came from, so the icon swap is
        // checked by id rather than by pixels.
        assertEquals(R.drawable.collecticon, shadowOf(((ImageView) d.find("collect")).getDrawable()).getCreatedFromResId());
        d.click("collectLin");
        assertFalse(st.has(st.favourites, 1, 4));
        assertEquals(R.drawable.uncollecticon, shadowOf(((ImageView) d.find("collect")).getDrawable()).getCreatedFromResId());
    }

    /** J40: the topics, then the first topic's manual. */
    @Test
    public void helpTopicsOpenTheirManual() {
        Driver d = meTab();
        String topics = d.click("helpLin");
        assertTrue(topics.contains("codename: 设备使用\n  codename: 保养维护\n  codename: 故障处理"));
        d.item("helplistview", 0);
        assertEquals("HelpBookDetailActivity", on(d));
        assertEquals("起重机操作手册", d.text("titles"));
        // The manual arrives as an HTML string through loadDataWithBaseURL, so its text is read
        // from the shadow's last data, not from a URL.
        assertTrue(shadowOf(d.webView()).getLastLoadDataWithBaseURL().data.contains("作业前检查支腿"));
    }

    /** J41: a type from the dialog, title, text and three photos (the most), sent and stored. */
    @Test
    public void feedbackWithTypeTitleTextAndPhotosIsStored() throws IOException {
        Driver d = meTab();
        d.click("feedbackLin");
        d.click("type");
        d.item("comlistview", 1);
        assertEquals("设备问题", d.text("type"));
        d.type("suggestTitle", "定位问题");
        d.type("content", "地图定位偶尔不准");
        // Holds the description returned by the last pick, which shows the form with all three
        // photos.
        String form = null;
        for (int i = 0; i < 3; i++) {
            // Each pass taps the grid cell at position i, picks the photo in the gallery and
            // returns its result to the form.
            d.item("upLoadImage", i);
            d.click("从相册选择");
            form = d.pick(PHOTO);
        }
        // One "删除" line and one add_image_push line for each of the three photos.
        assertEquals(3, count(form, "delete: 删除"));
        assertEquals(3, count(form, "add_image_push"));
        byte[] picked = Files.readAllBytes(Paths.get(PHOTO));
        // The file's top-left pixel is the reference; the loop compares each shown bitmap's centre
        // pixel with it.
        int photoColour = BitmapFactory.decodeByteArray(picked, 0, picked.length).getPixel(0, 0);
        for (int i = 0; i < 3; i++) { // after layout each cell shows its uploaded picture, not a resource
            Bitmap shown = ((BitmapDrawable) ((ImageView) d.find("add_image_push", i)).getDrawable()).getBitmap();
            assertEquals("cell " + i, photoColour, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        }
        d.click("sub");
        assertTrue(ShadowToast.showedToast("提交成功，感谢您的反馈"));
        assertEquals("HomeMianActivity", on(d));
        // Points rise from 360 to 380: submitting the feedback is worth 20.
        assertEquals("380积分", d.text("myscore"));
        State st = BackendServer.state();
        // The newest entry in feedbacks is the one just submitted.
        Map<String, String> sent = st.feedbacks.get(st.feedbacks.size() - 1);
        assertEquals("2", sent.get("typeId"));
        assertEquals("定位问题", sent.get("title"));
        assertEquals("地图定位偶尔不准", sent.get("content"));
        // imgUrls is comma-joined, and each part must be a key in uploads, meaning each photo was
        // uploaded before the form was sent.
        String[] photos = sent.get("imgUrls").split(",");
        assertEquals(3, photos.length);
        for (String photo : photos) {
            assertTrue(st.uploads.containsKey(photo));
        }
    }

    /** J42: unused, used and expired coupons, two of each. */
    @Test
    public void couponsListedByState() {
        Driver d = loggedIn("13800000001", "123456");
        // Opens the coupon screen straight from its class, with no tap.
        String unused = d.open(new Intent(d.activity(), MyCouponActivity.class));
        assertTrue(unused.contains("name_tv: 配件100元代金券\n  type_tv: 满减代金券\n  no_tv: 代金券编码:QZC20260001"));
        assertTrue(unused.contains("name_tv: 保养50元代金券"));
        String used = d.click("btn2");
        assertTrue(used.contains("name_tv: 配件200元代金券") && used.contains("name_tv: 维修80元代金券"));
        // Used rows each carry an sy_img stamp; expired rows below carry sx_img.
        assertEquals(2, count(used, "sy_img"));
        String expired = d.click("btn3");
        assertTrue(expired.contains("name_tv: 配件30元代金券") && expired.contains("overduetime_tv: 有效期:2021-06-30 23:59:59前使用有效"));
        assertEquals(2, count(expired, "sx_img"));
    }

    /** J41's checks: text, then type, then title; nothing is sent until all are given. */
    @Test
    public void feedbackIsRefusedUntilTextTypeAndTitleAreGiven() {
        Driver d = meTab();
        d.click("feedbackLin");
        // A command's output lists its events before the screen, so a refused submit begins with
        // its toast line.
        assertTrue(d.click("sub").startsWith("toast: 请输入建议描述"));
        d.type("content", "地图定位偶尔不准");
        assertTrue(d.click("sub").startsWith("toast: 请选择分类"));
        d.click("type");
        d.item("comlistview", 0);
        assertTrue(d.click("sub").startsWith("toast: 请选择标题"));
        assertEquals("SuggestActivity", on(d));
        // All three refusals happened before any request, so no feedback was recorded.
        assertTrue(BackendServer.state().feedbacks.isEmpty());
    }

    /** J39, J40, J38: a second like is refused; a topic without a manual and a search without a match show nothing. */
    @Test
    public void secondLikeIsRefusedAndEmptyFindsShowNothing() {
        Driver d = meTab();
        d.startActivity(".me.ui.InfomationDetailActivity", "id=1");
        assertTrue(d.click("goodLin").startsWith("toast: 您已经点过赞了"));
        // Article 1 keeps its single like after the refused second one.
        assertEquals(1, BackendServer.state().articles.get(0).upNum);
        d.back();
        d.click("helpLin");
        // The third topic has no manual, so its screen shows "暂无数据".
        assertTrue(d.item("helplistview", 2).contains("暂无数据"));
        d.back();
        d.back();
        d.click("collectLin");
        d.type("searchContent", "不存在的标题");
        // No row's title line appears once the search matches nothing.
        assertFalse(d.click("search").contains("\n  title: "));
    }
}
