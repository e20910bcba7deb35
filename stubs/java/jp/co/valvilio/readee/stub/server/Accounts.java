// Stand-in for the app's backend (the REST API behind ReadeeApi, its suggest host and genre files): see BackendServer.
package jp.co.valvilio.readee.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import jp.co.valvilio.readee.stub.server.BackendServer.ApiError;
import jp.co.valvilio.readee.stub.server.BackendServer.Req;

/**
 * Stand-in for the app backend's accounts: anonymous accounts and their tokens, ID and SNS logins,
 * logout and withdrawal, profiles and public settings, sync options, devices, push tokens,
 * inquiries, logs and the notices computed for a user.
 */
class Accounts {

    /**
     * One account with everything the app stored for it.
     */
    static class User {
        final int id;
        final String token = UUID.randomUUID().toString().replace("-", "");
        /** master (anonymous), rakuten, facebook or twitter: the type the account was made with. */
        String mainType;
        String rakutenId = "";
        String facebookId = "";
        String twitterId = "";
        /** The X user name sent with the X login. */
        String twitterName = "";
        final Map<String, String> profile = new HashMap<>();
        String shareFlag = "";
        String privacyFlag = "";
        JsonObject syncInfo;
        boolean osakaya;
        final Set<String> devices = new LinkedHashSet<>();
        String deviceToken = "";
        /** readee user id of a followed user and the time of the follow. */
        final Map<Integer, String> follows = new LinkedHashMap<>();
        final List<JsonObject> myAuthors = new ArrayList<>();
        /** Shelves by server id, as the app sent them, with deleted_at once deleted. */
        final Map<String, JsonObject> shelves = new LinkedHashMap<>();
        final Map<String, Library.UserBook> books = new LinkedHashMap<>();
        final List<Library.UserBook> deletions = new ArrayList<>();
        final Map<String, JsonObject> sortOrders = new HashMap<>();
        JsonArray newBookShelves = new JsonArray();

        User(int id, String mainType) {
            this.id = id;
            this.mainType = mainType;
            profile.put("profileName", "読書家" + id);
            // Private, as the app sets a new account's my page (LoginActivity.myPageDefaultSet).
            profile.put("isMypagePublic", "0");
            profile.put("isTimelinePublic", "0");
            profile.put("isFacebookPublic", "0");
            profile.put("isTwitterPublic", "0");
        }

        String mainUserType() {
            switch (mainType) {
                case "facebook":
                    return "1";
                case "twitter":
                    return "2";
                case "rakuten":
                    return "3";
                default:
                    return "";
            }
        }

        String name() {
            return profile.get("profileName");
        }

        String prof(String key) {
            String v = profile.get(key);
            return v == null ? "" : v;
        }
    }

    private final BackendServer server;
    final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    final List<Map<String, String>> inquiries = new ArrayList<>();
    final List<JsonObject> logs = new ArrayList<>();
    private final Map<String, String> noticeTitles = new HashMap<>();
    private int nextId = 1001;

    Accounts(BackendServer server) {
        this.server = server;
    }

    void routes() {
        server.on("POST", "login/rakuten/20240409", this::loginId);
        // The app's path ends in a space, which OkHttp trims when it builds the URL.
        server.on("POST", "login/sns/20210407", this::loginSns);
        server.on("POST", "logout/sns/20241111", this::logout);
        server.on("DELETE", "withdraw", this::withdraw);
        server.on("GET", "readeeplus/myProfile/sns", this::profile);
        server.on("POST", "myProfile/sns/20200826", r -> saveProfile(r, "profileName", "profileDesc", "headImg",
                "facebookLink", "twitterLink", "facebookEmail", "twitterEmail", "isMypagePublic", "isFacebookPublic",
                "isTwitterPublic", "isTimelinePublic", "staffAffiliateId", "isStaff"));
        server.on("POST", "authPublic/sns/20200826", r -> saveProfile(r, "isMypagePublic", "isFacebookPublic",
                "isTwitterPublic", "isTimelinePublic"));
        server.on("GET", "shareInfo/readeeUserShareInfo", this::shareSettings);
        server.on("POST", "shareInfo/readeeUserShareInfo", r -> {
            r.user().shareFlag = r.p("book_shelf_share_flag");
            r.user().privacyFlag = r.p("book_shelf_privacy_flag");
            return shareSettings(r);
        });
        server.on("GET", "userSyncInfo/readeeUserSyncInfo/20250425", this::syncInfo);
        server.on("POST", "userSyncInfo/readeeUserSyncInfo", r -> {
            JsonObject info = new JsonObject();
            for (String key : new String[]{"include_book_store_flag", "include_purchase_history_flag", "include_favorite_flag"}) {
                info.addProperty(key, r.pInt(key, 0));
            }
            r.user().syncInfo = info;
            return syncInfo(r);
        });
        server.on("POST", "setOsakayaFlag", r -> {
            r.user().osakaya = "true".equals(r.p("osakaya_status"));
            return new JsonObject();
        });
        server.on("GET", "deviceCount", this::deviceCount);
        server.on("GET", "deviceCount/20230423", this::deviceCount);
        server.on("POST", "resetLastUpdateDevice", r -> {
            r.user().devices.clear();
            device(r);
            return new JsonObject();
        });
        server.on("POST", "deviceToken", r -> {
            r.user().deviceToken = r.p("deviceToken");
            return new JsonObject();
        });
        server.on("POST", "inquiry", r -> {
            Map<String, String> inquiry = new HashMap<>();
            for (String key : r.body.keySet()) {
                inquiry.put(key, r.p(key));
            }
            inquiry.put("readeeUserId", String.valueOf(r.user().id));
            inquiries.add(inquiry);
            return new JsonObject();
        });
        server.on("POST", "appLog", r -> {
            logs.add(r.body);
            return new JsonObject();
        });
        server.on("GET", "notifications", this::notifications);
    }

    User create(String mainType) {
        User u = new User(nextId++, mainType);
        users.put(u.id, u);
        byToken.put(u.token, u);
        return u;
    }

    User byToken(String token) {
        return byToken.get(token);
    }

    /**
     * A user named by readee user id or by ID-login id; the caller when id is empty.
     */
    User find(Req r, String id) {
        if (id.isEmpty()) {
            return r.user();
        }
        for (User u : users.values()) {
            if (id.equals(String.valueOf(u.id)) || id.equals(u.rakutenId)) {
                return u;
            }
        }
        throw new ApiError("userIsEmpty", "ユーザーが見つかりません");
    }

    private void delete(User u) {
        users.remove(u.id);
        byToken.remove(u.token);
        for (User other : users.values()) {
            other.follows.remove(u.id);
        }
    }

    /**
     * Remembers the device (header mobileUniqueNo) that synced the account.
     */
    void device(Req r) {
        if (!r.device().isEmpty()) {
            r.user().devices.add(r.device());
        }
    }

    private JsonObject loginId(Req r) {
        String name = r.p("username");
        if (name.isEmpty()) {
            throw new ApiError("invalidLoginError", "ログインできませんでした");
        }
        User u = null;
        for (User each : users.values()) {
            if (name.equals(each.rakutenId)) {
                u = each;
            }
        }
        boolean first = u == null;
        if (first) {
            u = linkOrCreate(r, "rakuten");
            u.rakutenId = name;
        }
        r.user = u;
        JsonObject o = new JsonObject();
        o.addProperty("readeeUserId", String.valueOf(u.id));
        o.addProperty("rakutenId", u.rakutenId);
        o.addProperty("isFirstLogin", first);
        o.addProperty("mainUserType", u.mainUserType());
        return o;
    }

    private JsonObject loginSns(Req r) {
        String accountId = r.p("accountId");
        String type = "1".equals(r.p("loginType")) ? "facebook" : "2".equals(r.p("loginType")) ? "twitter" : "";
        if (accountId.isEmpty() || type.isEmpty()) {
            throw new ApiError("invalidUserError", "ログインできませんでした");
        }
        User u = null;
        for (User each : users.values()) {
            if (accountId.equals("facebook".equals(type) ? each.facebookId : each.twitterId)) {
                u = each;
            }
        }
        boolean first = u == null;
        if (first) {
            u = linkOrCreate(r, type);
            if ("facebook".equals(type)) {
                u.facebookId = accountId;
                u.profile.put("facebookLink", r.p("facebookLink"));
            } else {
                u.twitterId = accountId;
            }
        }
        if ("twitter".equals(type) && !r.p("twitterName").isEmpty()) {
            u.twitterName = r.p("twitterName");
        }
        r.user = u;
        JsonObject o = new JsonObject();
        o.addProperty("readeeUserId", String.valueOf(u.id));
        o.addProperty("facebookId", u.facebookId);
        o.addProperty("twitterId", u.twitterId);
        o.addProperty("rakutenId", u.rakutenId);
        o.addProperty("isFirstLogin", first);
        o.addProperty("mainUserType", u.mainUserType());
        return o;
    }

    /**
     * A first login joins the caller's account (an anonymous one becomes this login's account,
     * keeping its books), or makes a new account when the caller has none.
     */
    private User linkOrCreate(Req r, String type) {
        if (r.header("x-user-token").isEmpty()) {
            return create(type);
        }
        User u = r.user();
        if ("master".equals(u.mainType)) {
            u.mainType = type;
        }
        return u;
    }

    private JsonObject logout(Req r) {
        User u = r.user();
        String type = "1".equals(r.p("logoutType")) ? "facebook" : "2".equals(r.p("logoutType")) ? "twitter" : "rakuten";
        JsonObject o = new JsonObject();
        o.addProperty("nextPageFlg", false);
        o.add("copyShelfList", new JsonArray());
        if (type.equals(u.mainType)) {
            if ("1".equals(r.p("deleteFlg"))) {
                delete(u);
            }
            r.user = create("master");
            o.add("copyShelfList", server.library.copyShelves(u, r.user));
            o.addProperty("newUserId", r.user.token);
        } else {
            if ("1".equals(r.p("deleteFlg"))) {
                if ("facebook".equals(type)) {
                    u.facebookId = "";
                } else if ("twitter".equals(type)) {
                    u.twitterId = "";
                    u.twitterName = "";
                } else {
                    u.rakutenId = "";
                }
            }
            o.addProperty("newUserId", "");
        }
        return o;
    }

    private JsonObject withdraw(Req r) {
        delete(r.user());
        r.user = create("master");
        return new JsonObject();
    }

    private JsonObject profile(Req r) {
        User me = r.user();
        User u = find(r, r.p("id"));
        if (u != me && !"1".equals(u.prof("isMypagePublic"))) {
            throw new ApiError("mypageNotPublic", "マイページは公開されていません");
        }
        JsonObject d = new JsonObject();
        for (Map.Entry<String, String> e : u.profile.entrySet()) {
            d.addProperty(e.getKey(), e.getValue());
        }
        d.addProperty("followerCount", String.valueOf(server.social.followers(u).size()));
        d.addProperty("followUserCount", String.valueOf(u.follows.size()));
        d.addProperty("userBookCount", String.valueOf(u.books.size()));
        d.addProperty("isMine", u == me);
        d.addProperty("isUserFollow", me.follows.containsKey(u.id));
        d.addProperty("rakutenId", u.rakutenId);
        d.addProperty("facebookId", u.facebookId);
        d.addProperty("twitterId", u.twitterId);
        d.addProperty("twitterName", u.twitterName);
        JsonObject o = new JsonObject();
        o.add("data", d);
        return o;
    }

    private JsonObject saveProfile(Req r, String... keys) {
        for (String key : keys) {
            if (r.body.has(key)) {
                r.user().profile.put(key, r.p(key));
            }
        }
        return new JsonObject();
    }

    private JsonObject shareSettings(Req r) {
        User u = r.user();
        JsonObject info = new JsonObject();
        if (!u.shareFlag.isEmpty()) {
            info.addProperty("book_shelf_share_flag", u.shareFlag);
            info.addProperty("book_shelf_privacy_flag", u.privacyFlag);
        }
        JsonObject o = new JsonObject();
        o.addProperty("is_mypage_public", u.prof("isMypagePublic"));
        o.add("userShareInfo", info);
        return o;
    }

    /**
     * success false without a type until the app has stored its options: the app then posts them.
     */
    private JsonObject syncInfo(Req r) {
        User u = r.user();
        JsonObject o = u.syncInfo == null ? new JsonObject() : u.syncInfo.deepCopy();
        o.addProperty("success", u.syncInfo != null);
        o.addProperty("osakaya_pop_status", u.osakaya);
        return o;
    }

    private JsonObject deviceCount(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("deviceCount", Math.max(1, r.user().devices.size()));
        return o;
    }

    /**
     * A notice for each user who follows the caller and for each release of the caller's authors in
     * the last 30 days, newest first.
     */
    private JsonObject notifications(Req r) {
        User u = r.user();
        List<JsonObject> list = new ArrayList<>();
        for (User other : users.values()) {
            String at = other.follows.get(u.id);
            if (at != null) {
                list.add(notice("f" + other.id + "-" + u.id, other.name() + "さんにフォローされました", at));
            }
        }
        for (Catalogue.Item item : server.catalogue.byAuthors(server.catalogue.myAuthors(u))) {
            if (item.days <= 0 && item.days > -30) {
                list.add(notice("r" + item.key, item.author + "さんの新刊『" + item.title + "』が発売されました",
                        item.salesDate + " 00:00:00"));
            }
        }
        list.sort((a, b) -> Long.compare(b.get("createdAt").getAsLong(), a.get("createdAt").getAsLong()));
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        JsonObject o = new JsonObject();
        o.addProperty("total", array.size());
        o.add("notifications", array);
        return o;
    }

    private JsonObject notice(String key, String title, String at) {
        noticeTitles.put(key, title);
        JsonObject n = new JsonObject();
        n.addProperty("title", title);
        n.addProperty("filepath", server.baseUrl + "notices/" + key + ".html");
        n.addProperty("createdAt", LocalDateTime.parse(at, BackendServer.DATE_TIME).atZone(ZoneId.systemDefault()).toEpochSecond());
        return n;
    }

    byte[] noticePage(String file) {
        String title = noticeTitles.get(file.replace(".html", ""));
        String html = "<html><head><meta charset=\"utf-8\"></head><body><h1>"
                + (title == null ? "お知らせはありません" : title) + "</h1></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }
}
