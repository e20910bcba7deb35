// Stand-in for the app's backend (the REST API behind ReadeeApi, its suggest host and genre files): see BackendServer.
package jp.co.valvilio.readee.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import jp.co.valvilio.readee.stub.server.Accounts.User;
import jp.co.valvilio.readee.stub.server.BackendServer.ApiError;
import jp.co.valvilio.readee.stub.server.BackendServer.Req;
import jp.co.valvilio.readee.stub.server.Library.UserBook;
import jp.co.valvilio.readee.stub.services.StandIns;

/**
 * Stand-in for the app backend's social side, computed from what the users did: follows, friends
 * (the users linked to the caller's friends at the Facebook stand-in or follows at the X
 * stand-in), the timeline of followed users, the recommended timeline, user and review rankings
 * and a user's reviews (a review is the rating and impression of a synced book).
 */
class Social {

    private static final String[] READ_STATES = {"UNSPECIFIED", "WANT_READ", "NO_READ", "READING", "FINISH_READ", "UNSPECIFIED"};

    private final BackendServer server;

    Social(BackendServer server) {
        this.server = server;
    }

    void routes() {
        server.on("POST", "userFollow", this::follow);
        server.on("GET", "followUserList", r -> {
            List<User> list = new ArrayList<>();
            for (int id : server.accounts.find(r, r.p("id")).follows.keySet()) {
                list.add(server.accounts.users.get(id));
            }
            return cards(r, list);
        });
        server.on("GET", "followerList", r -> cards(r, followers(server.accounts.find(r, r.p("id")))));
        server.on("GET", "twitterFollowCount", r -> count(friends(r, false)));
        server.on("GET", "facebookFriendCount", r -> count(friends(r, true)));
        server.on("GET", "twitterFollowList", r -> cards(r, friends(r, false)));
        server.on("GET", "facebookFriendList", r -> cards(r, friends(r, true)));
        server.on("POST", "followTwitterFollowList", r -> followAll(r, friends(r, false)));
        server.on("POST", "followFacebookFriendList", r -> followAll(r, friends(r, true)));
        server.on("GET", "timelineList/20211203", this::timeline);
        server.on("GET", "recommendedTimelineList/20211203", this::recommended);
        server.on("GET", "userRankingList/20200730", r -> ranking(r, Comparator.comparingInt((User u) -> -followers(u).size())
                .thenComparingInt(u -> -u.books.size())));
        server.on("GET", "userReviewRankingList", r -> ranking(r, Comparator.comparingInt((User u) -> -reviews(u).size())));
        server.on("GET", "readeeplus/myProfileReviews/20211203", this::userReviews);
    }

    List<User> followers(User u) {
        List<User> list = new ArrayList<>();
        for (User other : server.accounts.users.values()) {
            if (other.follows.containsKey(u.id)) {
                list.add(other);
            }
        }
        return list;
    }

    private JsonObject follow(Req r) {
        User me = r.user();
        for (JsonElement e : r.body.getAsJsonArray("ids")) {
            User u = null;
            try {
                u = server.accounts.users.get(Integer.parseInt(e.getAsString()));
            } catch (NumberFormatException ignored) {
                // not an id
            }
            if (u == null) {
                throw new ApiError("invalidFollowId", "ユーザーが見つかりません");
            }
            if (u == me) {
                throw new ApiError("followError", "自分はフォローできません");
            }
            if ("delete".equals(r.p("flag"))) {
                me.follows.remove(u.id);
            } else {
                me.follows.putIfAbsent(u.id, BackendServer.now());
            }
        }
        return new JsonObject();
    }

    /**
     * The users linked to the caller's friends at the Facebook stand-in (or the accounts the
     * caller follows at the X stand-in), the caller having linked that service.
     */
    private List<User> friends(Req r, boolean facebook) {
        User me = r.user();
        String account = facebook ? me.facebookId : me.twitterId;
        List<String> ids = new ArrayList<>();
        if (!account.isEmpty() && facebook && StandIns.facebook() != null) {
            ids = StandIns.facebook().friends(account);
        } else if (!account.isEmpty() && !facebook && StandIns.twitter() != null) {
            ids = StandIns.twitter().following(account);
        }
        List<User> list = new ArrayList<>();
        for (User u : server.accounts.users.values()) {
            if (u != me && ids.contains(facebook ? u.facebookId : u.twitterId)) {
                list.add(u);
            }
        }
        return list;
    }

    private static JsonObject count(List<User> list) {
        JsonObject o = new JsonObject();
        o.addProperty("totalCount", String.valueOf(list.size()));
        return o;
    }

    private JsonObject followAll(Req r, List<User> list) {
        for (User u : list) {
            r.user().follows.putIfAbsent(u.id, BackendServer.now());
        }
        return new JsonObject();
    }

    /**
     * A user as the follow, friend and ranking lists show one (each list reads its own fields).
     */
    private JsonObject card(User u, User me) {
        JsonObject c = new JsonObject();
        c.addProperty("readee_user_id", String.valueOf(u.id));
        c.addProperty("follow_readee_user_id", String.valueOf(u.id));
        c.addProperty("profile_name", u.name());
        c.addProperty("profile_description", u.prof("profileDesc"));
        c.addProperty("head_image", u.prof("headImg"));
        c.addProperty("facebook_link", u.prof("facebookLink"));
        c.addProperty("twitter_link", u.prof("twitterLink"));
        c.addProperty("is_mypage_public", u.prof("isMypagePublic"));
        c.addProperty("is_timeline_public", u.prof("isTimelinePublic"));
        c.addProperty("is_facebook_public", u.prof("isFacebookPublic"));
        c.addProperty("is_twitter_public", u.prof("isTwitterPublic"));
        c.addProperty("user_book_count", String.valueOf(u.books.size()));
        c.addProperty("user_book_review_count", String.valueOf(reviews(u).size()));
        c.addProperty("review_count", String.valueOf(reviews(u).size()));
        c.addProperty("follow_user_count", String.valueOf(u.follows.size()));
        c.addProperty("follower_count", String.valueOf(followers(u).size()));
        c.addProperty("rakuten_id", u.rakutenId);
        c.addProperty("facebook_id", u.facebookId);
        c.addProperty("twitter_id", u.twitterId);
        c.addProperty("is_my_follow", me.follows.containsKey(u.id));
        c.addProperty("is_me", u == me);
        return c;
    }

    private JsonObject cards(Req r, List<User> users) {
        JsonArray list = new JsonArray();
        for (User u : users) {
            list.add(card(u, r.user()));
        }
        return page(r, list);
    }

    /**
     * One page (hits, page) of a list as resultList with totalCount, pageCount and nextPageFlg.
     */
    private static JsonObject page(Req r, JsonArray all) {
        int hits = Math.max(1, r.pInt("hits", 20));
        int page = Math.max(1, r.pInt("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * hits; i < Math.min(all.size(), page * hits); i++) {
            list.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalCount", String.valueOf(all.size()));
        o.addProperty("pageCount", String.valueOf((all.size() + hits - 1) / hits));
        o.addProperty("nextPageFlg", page * hits < all.size());
        o.add("resultList", list);
        return o;
    }

    private static List<UserBook> reviews(User u) {
        List<UserBook> list = new ArrayList<>();
        for (UserBook ub : u.books.values()) {
            if (Library.rating(ub) > 0 || !str(ub.data, "impression").isEmpty()) {
                list.add(ub);
            }
        }
        list.sort(Comparator.comparing((UserBook b) -> b.updatedAt).reversed());
        return list;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private String cover(UserBook ub) {
        Catalogue.Item item = server.catalogue.find(ub.bookId);
        return item != null ? server.baseUrl + "covers/" + item.key + ".png" : str(ub.data, "imageUrl");
    }

    /**
     * A timeline entry for one book of one user: a review when it has one, else the registration.
     */
    private JsonObject activity(User u, UserBook ub, User me) {
        JsonObject a = new JsonObject();
        boolean review = Library.rating(ub) > 0 || !str(ub.data, "impression").isEmpty();
        a.addProperty("readee_user_id", String.valueOf(u.id));
        a.addProperty("profile_name", u.name());
        a.addProperty("head_image", u.prof("headImg"));
        a.addProperty("book_id", ub.bookId);
        a.addProperty("title", str(ub.data, "title"));
        a.addProperty("item_number", str(ub.data, "itemNumber"));
        a.addProperty("item_url", str(ub.data, "itemUrl"));
        a.addProperty("genre_id", str(ub.data, "genreId"));
        a.addProperty("image_url", cover(ub));
        a.addProperty("image_width", "96");
        a.addProperty("image_height", "136");
        a.addProperty("activity_type", review ? "review" : "register");
        a.addProperty("review_title", str(ub.data, "impressionTitle"));
        a.addProperty("review_comment", str(ub.data, "impression"));
        a.addProperty("review_rating", review && Library.rating(ub) > 0 ? String.valueOf(Library.rating(ub)) : "");
        a.addProperty("review_spoiler", "1".equals(str(ub.data, "spoiler")) ? "1" : "0");
        int status = 0;
        try {
            status = Integer.parseInt(str(ub.data, "status"));
        } catch (NumberFormatException ignored) {
            // no read status
        }
        a.addProperty("read_state", status >= 0 && status < READ_STATES.length ? READ_STATES[status] : "");
        a.addProperty("created_at", ub.updatedAt);
        a.addProperty("created_at_format", LocalDateTime.parse(ub.updatedAt, BackendServer.DATE_TIME)
                .format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")));
        a.addProperty("is_me", u == me);
        return a;
    }

    private JsonArray activities(List<User> users, User me, boolean reviewsOnly) {
        List<JsonObject> list = new ArrayList<>();
        for (User u : users) {
            if ("1".equals(u.prof("isTimelinePublic")) || u == me) {
                for (UserBook ub : reviewsOnly ? reviews(u) : u.books.values()) {
                    list.add(activity(u, ub, me));
                }
            }
        }
        list.sort(Comparator.comparing((JsonObject a) -> a.get("created_at").getAsString()).reversed());
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    private JsonObject timeline(Req r) {
        User me = r.user();
        List<User> users = new ArrayList<>();
        for (int id : me.follows.keySet()) {
            users.add(server.accounts.users.get(id));
        }
        return page(r, activities(users, me, false));
    }

    private JsonObject recommended(Req r) {
        List<User> users = new ArrayList<>(server.accounts.users.values());
        users.remove(r.user());
        JsonArray all = activities(users, r.user(), true);
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.min(30, all.size()); i++) {
            list.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("pageCount", "1");
        o.add("resultList", list);
        return o;
    }

    private JsonObject ranking(Req r, Comparator<User> order) {
        User me = r.user();
        List<User> users = new ArrayList<>();
        for (User u : server.accounts.users.values()) {
            if (!u.books.isEmpty() || !"master".equals(u.mainType)) {
                users.add(u);
            }
        }
        users.sort(order);
        JsonArray list = new JsonArray();
        JsonObject mine = null;
        for (int i = 0; i < users.size(); i++) {
            JsonObject c = card(users.get(i), me);
            c.addProperty("index", i + 1);
            list.add(c);
            if (users.get(i) == me) {
                mine = c;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("pageCount", "1");
        o.addProperty("updateTime", BackendServer.now());
        o.add("resultList", list);
        if (mine != null) {
            o.add("myRankingInfo", mine);
        }
        return o;
    }

    private JsonObject userReviews(Req r) {
        User u = server.accounts.find(r, r.p("id"));
        if (u != r.user() && !"1".equals(u.prof("isMypagePublic"))) {
            throw new ApiError("mypageNotPublic", "マイページは公開されていません");
        }
        JsonArray all = new JsonArray();
        for (UserBook ub : reviews(u)) {
            JsonObject v = new JsonObject();
            v.addProperty("id", ub.seq);
            v.addProperty("book_id", ub.bookId);
            v.addProperty("title", str(ub.data, "title"));
            v.addProperty("author", str(ub.data, "author"));
            v.addProperty("imageUrl", cover(ub));
            v.addProperty("genreId", str(ub.data, "genreId"));
            v.addProperty("item_number", str(ub.data, "itemNumber"));
            v.addProperty("item_url", str(ub.data, "itemUrl"));
            v.addProperty("review_rating", Library.rating(ub));
            v.addProperty("review_title", str(ub.data, "impressionTitle"));
            v.addProperty("review_comment", str(ub.data, "impression"));
            v.addProperty("review_spoiler", "1".equals(str(ub.data, "spoiler")) ? "1" : "0");
            v.addProperty("readStatus", str(ub.data, "status"));
            v.addProperty("updated_at", ub.updatedAt);
            v.addProperty("updatedAt", ub.updatedAt);
            v.addProperty("likes", "0");
            v.addProperty("liked", false);
            all.add(v);
        }
        JsonObject p = page(r, all);
        JsonObject o = new JsonObject();
        o.addProperty("totalCount", all.size());
        o.addProperty("pageCount", Integer.parseInt(p.get("pageCount").getAsString()));
        o.add("nextPageFlg", p.get("nextPageFlg"));
        o.add("reviews", p.get("resultList"));
        return o;
    }
}
