// Backend replacement for the app's server (used by the host and the tests): account, SMS code,
// common data, messages, points, coupons, articles, manuals and feedback paths.
package com.fenlarix.qz.server;

import com.fenlarix.qz.server.BackendServer.Fail;
import com.fenlarix.qz.server.BackendServer.Handler;
import com.fenlarix.qz.server.BackendServer.Req;
import com.fenlarix.qz.server.State.Article;
import com.fenlarix.qz.server.State.Link;
import com.fenlarix.qz.server.State.Message;
import com.fenlarix.qz.server.State.PointLog;
import com.fenlarix.qz.server.State.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.fenlarix.qz.server.BackendServer.obj;
import static com.fenlarix.qz.server.BackendServer.page;

final class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void register(Map<String, Handler> m) {
        m.put("/user/doLoginUser.do", AccountApi::login);
        m.put("/user/doSubmitRegister.do", AccountApi::signUp);
        m.put("/user/doSendRegisterCode.do", r -> {
            String mobile = mobile(r);
            if (r.st.userByMobile(mobile) != null) throw new Fail("该手机号已注册，请直接登录");
            return sms(r, mobile);
        });
        m.put("/user/doSendCodeNow.do", r -> {
            String mobile = mobile(r);
            if (r.st.userByMobile(mobile) == null) throw new Fail("该手机号未注册");
            return sms(r, mobile);
        });
        m.put("/user/doSendCodeByChangeMobile.do", r -> {
            String mobile = mobile(r);
            if (r.st.userByMobile(mobile) != null) throw new Fail("该手机号已被其他账号使用");
            return sms(r, mobile);
        });
        m.put("/user/checkVerifyCodeNEW.do", AccountApi::checkCode);
        m.put("/user/doSetNewPwd.do", AccountApi::setNewPwd);
        m.put("/comm/index/doFindAppVersion.do", r -> obj("versionData", r.st.version));
        m.put("/comm/index/doGetCodeDetailById.do", r -> obj("data", codes(r, r.s("typeNo"))));
        m.put("/basedata/baseCodeMap4P.action", r -> {
            r.top = obj("map", obj(r.s("codeType"), codes(r, r.s("codeType"))));
            return null;
        });
        m.put("/comm/index/doFindFuncIndexList.do", r -> obj("data", r.st.menu));
        m.put("/comm/index/doGetIndexData.do", AccountApi::indexData);
        m.put("/comm/widget/doSearchWidgetData.do", AccountApi::widget);
        m.put("/common/doGetEcSettingByKey.do", r -> {
            String value = r.st.settings.get(r.s("keyw"));
            if (value == null) throw new Fail("未找到该配置项");
            return obj("data", value);
        });
        m.put("/etc/doLoadRegistAgreement.do", r -> obj("userRegAgreement", r.st.agreement));
        m.put("/ec/article/doSearchArticleType.do", r -> r.st.articleTypes);

        m.put("/mbr/douploadUserInfo.do", r -> obj("userInfo", r.user));
        m.put("/mbr/doUpdateUserNew.do", AccountApi::updateUser);
        m.put("/mbr/doUpdatePwd.do", AccountApi::updatePwd);
        m.put("/mbr/doSetPhone.do", AccountApi::setPhone);
        m.put("/mbr/doBowOut.do", r -> {
            r.st.sessions.remove(r.session);
            r.setCookie = "JSESSIONID=; Path=/; Max-Age=0";
            r.message = "退出成功";
            return "退出成功";
        });
        m.put("/mbr/doSearchMemberAvailPoints.do", r -> obj("mbrPoints", obj("AVAIL_POINTS", r.user.availPoints)));
        m.put("/mbr/doGetPointsLog.do", r -> {
            List<PointLog> logs = new ArrayList<>();
            for (PointLog l : r.st.pointLogs) {
                if (l.mbrId == r.user.id) logs.add(0, l);
            }
            logs.sort(Comparator.comparing((PointLog l) -> l.logTime).reversed());
            return obj("pointList", page(r, logs));
        });
        m.put("/mbr/doGetPointsRules.do", r -> obj("data", r.st.pointRules));
        m.put("/mbr/doGetPointsRankList.do", AccountApi::rank);
        m.put("/mbr/doFindAllUnReadMessCount.do", r -> r.st.unreadCount(r.user.id));
        m.put("/mbr/doSearchMbrMsgList.do", r -> {
            List<Message> list = new ArrayList<>();
            for (Message msg : r.st.messages) {
                if (msg.mbrId == r.user.id) list.add(msg);
            }
            list.sort(Comparator.comparing((Message msg) -> msg.sendDate).thenComparing(msg -> msg.id).reversed());
            return page(r, list);
        });
        m.put("/mbr/doSearchMbrMsgDetail.do", r -> {
            for (Message msg : r.st.messages) {
                if (msg.id == r.i("messId") && msg.mbrId == r.user.id) {
                    msg.status = true;
                    return msg;
                }
            }
            throw new Fail("消息不存在");
        });
        m.put("/mbr/doMbrCouponList.do", AccountApi::coupons);
        m.put("/mbr/doGetManualType.do", r -> obj("messages", codes(r, r.s("code"))));
        m.put("/mbr/doGetManualByTypeId.do", r -> {
            for (JsonElement e : r.st.manuals) {
                if (e.getAsJsonObject().get("typeId").getAsInt() == r.i("typeId")) return obj("messages", e);
            }
            r.message = "暂无手册";
            return obj();
        });
        m.put("/mbr/doSearchFeedbackType.do", r -> obj("data", r.st.feedbackTypes));
        m.put("/mbr/doSaveFeedBack.do", AccountApi::feedback);
        m.put("/mbr/doGetMyArticle.do", AccountApi::myArticles);
        m.put("/mbr/doGetArticleDeatil.do", r -> {
            Article a = article(r);
            a.viewTimes++;
            a.clicktimes++;
            return obj("messages", articleTree(r, a));
        });
        m.put("/mbr/doMbrGiveThumbsUp.do", r -> {
            Article a = article(r);
            if (r.st.has(r.st.likes, r.user.id, a.articleId)) return goods(0, "您已经点过赞了");
            r.st.likes.add(new Link(r.user.id, a.articleId));
            a.upNum++;
            a.thumbsUp++;
            return goods(1, "点赞成功");
        });
        m.put("/mbr/saveFavArticle.do", r -> {
            Article a = article(r);
            if (r.st.has(r.st.favourites, r.user.id, a.articleId)) return goods(0, "您已收藏过该文章");
            r.st.favourites.add(new Link(r.user.id, a.articleId));
            return goods(1, "收藏成功");
        });
        m.put("/mbr/doCancelFavArticle.do", r -> {
            Article a = article(r);
            boolean removed = r.st.favourites.removeIf(l -> l.mbrId == r.user.id && l.articleId == a.articleId);
            return removed ? goods(1, "已取消收藏") : goods(0, "您未收藏该文章");
        });
    }

    // ---- account ----

    private static Object login(Req r) {
        String mobile = r.need("loginname", "手机号不能为空");
        String pwd = r.need("loginpwd", "密码不能为空");
        User u = r.st.userByMobile(mobile);
        if (u == null || !pwd.equals(u.password)) throw new Fail("手机号或密码错误");
        r.login(u);
        r.message = "登录成功";
        return u;
    }

    private static Object signUp(Req r) {
        String mobile = mobile(r);
        String name = r.need("merRealName", "请填写姓名");
        String pwd = r.need("pwd", "请填写密码");
        if (!pwd.equals(r.s("repwd"))) throw new Fail("两次输入密码不一致，请重新输入");
        if (r.st.userByMobile(mobile) != null) throw new Fail("该手机号已注册，请直接登录");
        if (!r.need("code", "请填写短信验证码").equals(r.st.smsCodes.get(mobile))) throw new Fail("短信验证码错误");
        String identifyName = r.st.codeText("CD105", r.i("identifyId"));
        if (identifyName == null) throw new Fail("请选择身份");
        User u = new User();
        u.id = r.st.nextId++;
        u.mobile = mobile;
        u.mbrRealName = name;
        u.realName = name;
        u.password = pwd;
        u.identifyId = r.i("identifyId");
        u.identifyName = identifyName;
        u.recommendPhone = r.s("recommendPhone");
        r.st.users.add(u);
        r.st.smsCodes.remove(mobile);
        r.st.award(u, r.st.rule("register"), "注册奖励");
        User inviter = r.st.userByMobile(u.recommendPhone);
        if (inviter != null) r.st.award(inviter, r.st.rule("inviteRegister"), "邀请注册奖励");
        r.login(u);
        r.message = "注册成功";
        return u;
    }

    private static String mobile(Req r) {
        String mobile = r.need("mobile", "请填写手机号");
        if (!mobile.matches("1[0-9]{10}")) throw new Fail("手机号格式错误");
        return mobile;
    }

    /** Sends a new random 6-digit code: printed on the log, kept for the check. */
    private static Object sms(Req r, String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        r.st.smsCodes.put(mobile, code);
        r.st.verified.remove(mobile);
        System.out.println("[sms] " + mobile + " -> " + code);
        r.message = "验证码已发送至" + mobile;
        return null;
    }

    private static Object checkCode(Req r) {
        String mobile = mobile(r);
        String code = r.need("code", "请填写验证码");
        if (!code.equals(r.st.smsCodes.get(mobile))) throw new Fail("验证码错误");
        r.st.smsCodes.remove(mobile);
        r.st.verified.add(mobile);
        r.message = "验证成功";
        return null;
    }

    private static Object setNewPwd(Req r) {
        String mobile = mobile(r);
        String pwd = r.need("newPwd", "新密码必填");
        User u = r.st.userByMobile(mobile);
        if (u == null) throw new Fail("该手机号未注册");
        if (!r.st.verified.remove(mobile)) throw new Fail("请先完成短信验证");
        u.password = pwd;
        r.message = "重置成功";
        return null;
    }

    private static Object updateUser(Req r) {
        String img = r.s("headImgUrl");
        if (!img.isEmpty() && !img.startsWith("null")) r.user.imgUrl = img;
        if (!r.s("nickName").isEmpty()) r.user.mbrRealName = r.s("nickName");
        int identify = r.i("identifyId");
        if (identify != 0) {
            String name = r.st.codeText("CD105", identify);
            if (name == null) throw new Fail("身份类型不存在");
            r.user.identifyId = identify;
            r.user.identifyName = name;
        }
        r.message = "修改成功";
        return r.user;
    }

    private static Object updatePwd(Req r) {
        if (!r.need("oldPwd", "旧密码必填").equals(r.user.password)) throw new Fail("旧密码错误");
        String pwd = r.need("newPwd", "新密码必填");
        if (!pwd.equals(r.s("repeatPwd"))) throw new Fail("两次输入密码不一致");
        r.user.password = pwd;
        r.message = "修改成功";
        return null;
    }

    private static Object setPhone(Req r) {
        String phone = r.need("phone", "请填写新手机号");
        User other = r.st.userByMobile(phone);
        if (other != null && other != r.user) throw new Fail("该手机号已被其他账号使用");
        if (!r.st.verified.remove(phone)) throw new Fail("请先验证新手机号");
        r.user.mobile = phone;
        r.message = "修改成功";
        return null;
    }

    // ---- common data ----

    private static JsonArray codes(Req r, String typeNo) {
        JsonElement list = r.st.codes.get(typeNo);
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    /** Home data; the news card is the seed's chosen article in NewsEntity keys. */
    private static Object indexData(Req r) {
        JsonObject data = r.st.home.deepCopy();
        JsonElement id = data.remove("articleId");
        for (Article a : r.st.articles) {
            if (id != null && a.articleId == id.getAsInt()) {
                data.add("article", obj("article_id", a.articleId, "article_title", a.articleTitle,
                        "page_description", a.pageDescription, "article_content", a.articleContent,
                        "img_url", a.imgUrl, "article_type_id", a.articleTypeId));
            }
        }
        // Work nearest to the asked position first (0, 0 is no position).
        double lat = coordinate(r, "latitude"), lng = coordinate(r, "longitude");
        if (lat != 0 || lng != 0) {
            List<JsonElement> work = new ArrayList<>();
            data.getAsJsonArray("work").forEach(work::add);
            work.sort(Comparator.comparingDouble(w -> Math.hypot(w.getAsJsonObject().get("latitude").getAsDouble() - lat,
                    w.getAsJsonObject().get("longitude").getAsDouble() - lng)));
            JsonArray sorted = new JsonArray();
            work.forEach(sorted::add);
            data.add("work", sorted);
        }
        return obj("data", data);
    }

    private static double coordinate(Req r, String name) {
        try {
            return Double.parseDouble(r.s(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A widget: its items as widgetData, and in instance.data as a JSON string, with its timeInterval. */
    private static Object widget(Req r) {
        JsonElement w = r.st.widgets.get(r.s("widgetName"));
        if (w == null) throw new Fail("组件不存在");
        JsonArray items = w.getAsJsonObject().getAsJsonArray("items");
        JsonElement interval = w.getAsJsonObject().get("timeInterval");
        return obj("widgetData", items, "instance", obj("timeInterval", interval == null ? 0 : interval.getAsInt(),
                "data", items.toString()));
    }

    // ---- points, coupons ----

    private static Object rank(Req r) {
        List<User> users = new ArrayList<>(r.st.users);
        users.sort(Comparator.comparingInt((User u) -> u.availPoints).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (User u : users.subList(0, Math.min(10, users.size()))) {
            rows.add(obj("mbrId", u.id, "mbrImgUrl", u.imgUrl, "mbrRealName", u.mbrRealName,
                    "availPoints", u.availPoints, "totalPoints", u.totalPoints));
        }
        return obj("data", rows);
    }

    /** Coupons of the member in state status: 1 used, -1 expired (overdueTime passed), 0 unused. */
    private static Object coupons(Req r) {
        String now = State.now();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : r.st.coupons) {
            if (c.get("mbrId").getAsInt() != r.user.id) continue;
            int status = c.get("isUse").getAsInt() == 1 ? 1 : c.get("overdueTime").getAsString().compareTo(now) < 0 ? -1 : 0;
            if (status == r.i("status")) list.add(c);
        }
        return obj("data", page(r, list));
    }

    // ---- feedback, articles ----

    private static JsonObject goods(int flag, String msg) {
        return obj("data", obj("flag", flag, "msg", msg));
    }

    private static Object feedback(Req r) {
        if (r.s("content").isEmpty()) return goods(0, "请输入建议描述");
        if (r.i("typeId") == 0) return goods(0, "请选择分类");
        if (r.s("title").isEmpty()) return goods(0, "请选择标题");
        r.st.feedbacks.add(DeviceApi.record(r));
        r.st.award(r.user, r.st.rule("feedBack"), "意见反馈奖励");
        return goods(1, "提交成功，感谢您的反馈");
    }

    private static Article article(Req r) {
        for (Article a : r.st.articles) {
            if (a.articleId == r.i("articleId")) return a;
        }
        throw new Fail("文章不存在");
    }

    private static JsonObject articleTree(Req r, Article a) {
        JsonObject t = State.OUT.toJsonTree(a).getAsJsonObject();
        t.addProperty("isUp", r.st.has(r.st.likes, r.user.id, a.articleId) ? 1 : 0);
        t.addProperty("isFav", r.st.has(r.st.favourites, r.user.id, a.articleId) ? 1 : 0);
        return t;
    }

    /** The member's favourites, of type typeId (0 = all) whose title contains title. */
    private static Object myArticles(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (Link l : r.st.favourites) {
            if (l.mbrId != r.user.id) continue;
            for (Article a : r.st.articles) {
                if (a.articleId == l.articleId && (r.i("typeId") == 0 || a.articleTypeId == r.i("typeId"))
                        && a.articleTitle.contains(r.s("title"))) {
                    list.add(articleTree(r, a));
                }
            }
        }
        Collections.reverse(list);
        return obj("messages", list);
    }
}
