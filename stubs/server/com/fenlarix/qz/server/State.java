// Backend replacement for the app's server (used by the host and the tests): the in-memory state,
// seeded from /seed.json. Field names of the records are the JSON keys the app reads; fields marked
// @Hidden are server-side only and never sent.
package com.fenlarix.qz.server;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class State {

    /** Marks a field that is kept by the server but left out of replies. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Hidden {
    }

    /** Gson for replies: skips @Hidden fields. */
    public static final Gson OUT = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getAnnotation(Hidden.class) != null;
        }

        public boolean shouldSkipClass(Class<?> c) {
            return false;
        }
    }).create();

    public static class User {
        public int id;
        public String mobile, mbrRealName, realName, imgUrl, idCard, identifyName;
        public int availPoints, couponIsRead;
        @Hidden public String password, recommendPhone;
        @Hidden public int identifyId, totalPoints;
    }

    public static class Device {
        public int eqId;
        public String eqVin, eqNo, eqType, eqCarNo, eqImg, driverName, driverMobile;
        public String locateAddress, locateDate, latitude, longitude, status;
        public boolean red;
        /** ID number or credit code of the owner; binding by that number attaches the device. */
        @Hidden public String ownerIdCard;
        /** Bound member, 0 when unbound. */
        @Hidden public int mbrId;
        @Hidden public JsonObject workInfo;
        @Hidden public List<JsonObject> history = new ArrayList<>(), faults = new ArrayList<>(),
                overloads = new ArrayList<>(), repayments = new ArrayList<>();
    }

    /** Device eqId shared by its owner with member mbrId. */
    public static class Share {
        public int id, eqId, mbrId;
    }

    public static class Fence {
        public int fence_id;
        public String fence_name;
        public int eq_id;
        public String eq_vin, address, latitude, longitude, fence_length;
        @Hidden public int mbrId;
    }

    public static class FenceWarn {
        public int warn_id, fence_id;
        public String warn_date, warn_msg;
        public int mbr_id, is_read;
    }

    public static class Message {
        public int id;
        public String title, content, sendDate;
        /** true once read. */
        public boolean status;
        @Hidden public int mbrId;
    }

    public static class PointLog {
        public String logTime, remark;
        public int points;
        @Hidden public int mbrId;
    }

    public static class Article {
        public int articleId, articleTypeId;
        public String articleTitle, pageKeywords, pageDescription;
        public int clicktimes, viewTimes, upNum, thumbsUp;
        public String imgUrl, articleContent, pubStartTime, pubEndTime;
    }

    /** A favourite or a like: member mbrId and article articleId. */
    public static class Link {
        public int mbrId, articleId;

        public Link() {
        }

        Link(int mbrId, int articleId) {
            this.mbrId = mbrId;
            this.articleId = articleId;
        }
    }

    public List<User> users = new ArrayList<>();
    public List<Device> devices = new ArrayList<>();
    public List<Share> shares = new ArrayList<>();
    public List<Fence> fences = new ArrayList<>();
    public List<FenceWarn> fenceWarns = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<PointLog> pointLogs = new ArrayList<>();
    /** CouponEntity objects; mbrId is the holder, isUse 1 = used, overdueTime before now = expired. */
    public List<JsonObject> coupons = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<Link> favourites = new ArrayList<>(), likes = new ArrayList<>();
    /** Stored requests: the request parameters plus mbrId and createDate. */
    public List<Map<String, String>> feedbacks = new ArrayList<>(), repairs = new ArrayList<>(),
            bindingRequests = new ArrayList<>();

    /** Settings and read-only data, in the shapes the app reads. */
    public Map<String, String> settings = new HashMap<>();
    public String agreement;
    public JsonObject version, pointRules, home, widgets, codes = new JsonObject();
    public JsonArray menu, articleTypes, feedbackTypes, manuals;

    /** Last SMS code sent to each mobile, and mobiles whose code was checked. */
    public Map<String, String> smsCodes = new HashMap<>();
    public Set<String> verified = new HashSet<>();
    /** JSESSIONID value to member id. */
    public Map<String, Integer> sessions = new HashMap<>();
    /** Uploaded files by path under /upload/. */
    public Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** Next id for records created at run time. */
    public int nextId = 1000;

    /** Reads /seed.json (class path, else stubs/server/seed.json); ${today} and ${yesterday} become dates, ${root} the server's root. */
    static State load() {
        try {
            InputStream in = State.class.getResourceAsStream("/seed.json");
            byte[] bytes = in != null ? readAll(in) : Files.readAllBytes(Paths.get("stubs/server/seed.json"));
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            String text = new String(bytes, StandardCharsets.UTF_8)
                    .replace("${today}", day.format(new Date()))
                    .replace("${yesterday}", day.format(new Date(System.currentTimeMillis() - 86400000L)))
                    .replace("${root}", BackendServer.root());
            return new Gson().fromJson(text, State.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- look-ups used by the handlers and handy for tests ----

    public User user(int id) {
        for (User u : users) {
            if (u.id == id) return u;
        }
        return null;
    }

    public User userByMobile(String mobile) {
        for (User u : users) {
            if (u.mobile != null && u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    public Device device(int eqId) {
        for (Device d : devices) {
            if (d.eqId == eqId) return d;
        }
        return null;
    }

    public Device deviceByVin(String vin) {
        for (Device d : devices) {
            if (d.eqVin != null && d.eqVin.equals(vin)) return d;
        }
        return null;
    }

    public Fence fence(int fenceId) {
        for (Fence f : fences) {
            if (f.fence_id == fenceId) return f;
        }
        return null;
    }

    public List<Device> devicesOf(int mbrId) {
        List<Device> list = new ArrayList<>();
        for (Device d : devices) {
            if (d.mbrId == mbrId && mbrId != 0) list.add(d);
        }
        return list;
    }

    public boolean sharedWith(Device d, int mbrId) {
        for (Share s : shares) {
            if (s.eqId == d.eqId && s.mbrId == mbrId) return true;
        }
        return false;
    }

    public int unreadCount(int mbrId) {
        int n = 0;
        for (Message m : messages) {
            if (m.mbrId == mbrId && !m.status) n++;
        }
        return n;
    }

    public boolean has(List<Link> links, int mbrId, int articleId) {
        for (Link l : links) {
            if (l.mbrId == mbrId && l.articleId == articleId) return true;
        }
        return false;
    }

    /** Text of the code with that value in the code list typeNo (e.g. CD105), or null. */
    public String codeText(String typeNo, int value) {
        JsonElement list = codes.get(typeNo);
        if (list == null) return null;
        for (JsonElement e : list.getAsJsonArray()) {
            if (e.getAsJsonObject().get("value").getAsInt() == value) return e.getAsJsonObject().get("text").getAsString();
        }
        return null;
    }

    /** Adds points to a member with a log line. */
    public void award(User u, int points, String remark) {
        if (u == null || points == 0) return;
        u.availPoints += points;
        if (points > 0) u.totalPoints += points;
        PointLog log = new PointLog();
        log.mbrId = u.id;
        log.logTime = now();
        log.remark = remark;
        log.points = points;
        pointLogs.add(log);
    }

    int rule(String name) {
        return pointRules != null && pointRules.has(name) ? pointRules.get(name).getAsInt() : 0;
    }
}
