// Stand-in for the app's backend (the REST API behind ReadeeApi, its suggest host and genre files): see BackendServer.
package jp.co.valvilio.readee.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jp.co.valvilio.readee.stub.server.Accounts.User;
import jp.co.valvilio.readee.stub.server.BackendServer.ApiError;
import jp.co.valvilio.readee.stub.server.BackendServer.Req;

/**
 * Stand-in for the app backend's per-user library: the books the app syncs (with their tags,
 * shelves, read notes, reviews and images), deletions, unsynced counts, shelves, manual sort
 * orders, share flags and saved new-release shelves.
 *
 * Book sync (PUT newsync/sync/20241112): the books sent are stored (deleted: true removes one);
 * every stored change gets updated_at (server time, "yyyy-MM-dd HH:mm:ss") and a
 * server_user_book_id that never changes. The answer lists, in (updated_at, server_user_book_id)
 * order, the books just stored (push_update_book_list) and the account's other books changed after
 * the cursor last_sync_datetime / synced_book_id (un_sync_update_book_list; all of them when the
 * cursor is empty or sync_mode is "all"), and the deletions after last_delete_datetime /
 * deleted_book_id (un_sync_delete_book_list: bookId, deleted_at, server_user_book_id). The next
 * cursor is the pair of the last book of both book lists taken together, and of the last deletion.
 *
 * Purchase history: an ID-SDK account (rakutenId) has bought the catalogue books a test set with
 * BackendServer.setPurchases, and nothing else. The sync lists those not in the user's library
 * after the cursor bsn_purchase_last_sync_datetime / bsn_purchase_synced_book_id
 * (un_sync_plus_purchase_update_book_list: the catalogue book, with the time they were set as
 * updated_at and purchaseDate and their place in the list as server_user_book_id).
 */
class Library {

    /**
     * The server's copy of one book of one user.
     */
    static class UserBook {
        final String bookId;
        final long seq;
        JsonObject data = new JsonObject();
        String updatedAt;
        String createdAt;
        Integer shareFlag;

        UserBook(String bookId, long seq) {
            this.bookId = bookId;
            this.seq = seq;
        }
    }

    private static final Comparator<UserBook> CHANGE_ORDER =
            Comparator.comparing((UserBook b) -> b.updatedAt).thenComparingLong(b -> b.seq);

    private final BackendServer server;
    private long nextSeq = 1;
    private int nextShelf = 200001;
    /** The purchases of each ID-SDK account, by rakutenId. */
    private final Map<String, List<UserBook>> purchases = new ConcurrentHashMap<>();

    Library(BackendServer server) {
        this.server = server;
    }

    void routes() {
        server.on("PUT", "newsync/sync/20241112", this::sync);
        server.on("PUT", "sync/20180521", this::legacySync);
        server.on("GET", "newsync/newUnSyncCount/20201020", this::unSyncCount);
        server.on("POST", "finishReadSetDateList", this::finishReadDates);
        server.on("POST", "supplementSeriesInfo", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("isRunJob", false);
            return o;
        });
        server.on("POST", "fetchUserPurchaseHistoryTemp/20250529", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("isFinished", true);
            return o;
        });
        server.on("GET", "shelves/paging/20210407", r -> shelfPage(r, false));
        server.on("GET", "shelves/deleted/paging", r -> shelfPage(r, true));
        server.on("POST", "shelves/new/20210407", this::newShelf);
        server.on("POST", "shelves/setting/20210407", this::editShelf);
        server.on("POST", "shelves/delete/20180521", r -> {
            for (JsonElement id : r.body.getAsJsonArray("ids")) {
                JsonObject top = r.user().shelves.get(id.getAsString());
                if (top != null && !top.has("deleted_at")) {
                    for (JsonObject s : family(r.user(), top)) {
                        s.addProperty("deleted_at", BackendServer.now());
                    }
                }
            }
            return new JsonObject();
        });
        server.on("POST", "shelves/sort/20180521", r -> {
            for (JsonElement e : r.body.getAsJsonArray("shelves")) {
                JsonObject s = e.getAsJsonObject();
                JsonObject stored = r.user().shelves.get(s.get("id").getAsString());
                if (stored != null) {
                    stored.addProperty("order", Integer.parseInt(s.get("order").getAsString()));
                    stored.addProperty("updateDatetime", BackendServer.now());
                }
            }
            return new JsonObject();
        });
        server.on("GET", "shelves/children/20180521", r -> {
            JsonArray ids = new JsonArray();
            List<JsonObject> family = family(r.user(), shelf(r.user(), r.p("id")));
            // The shelf itself and all below it: the app removes exactly these rows locally.
            for (JsonObject s : family) {
                ids.add(s.get("id").getAsString());
            }
            JsonObject o = new JsonObject();
            o.add("childShelves", ids);
            return o;
        });
        server.on("POST", "shelves/import/20210407", this::importShelves);
        server.on("POST", "shelves/importPublicStatus", r -> {
            JsonArray done = new JsonArray();
            JsonArray missing = new JsonArray();
            JsonArray failed = new JsonArray();
            for (JsonElement e : r.body.getAsJsonArray("shelves")) {
                JsonObject s = e.getAsJsonObject();
                JsonObject stored = r.user().shelves.get(str(s, "id"));
                if (str(s, "id").isEmpty()) {
                    // A shelf the import made that the server has no id for yet: not updated.
                    failed.add(s);
                } else if (stored == null) {
                    missing.add(s);
                } else {
                    stored.addProperty("is_share", "1".equals(s.get("share_flag").getAsString()));
                    done.add(s);
                }
            }
            JsonObject o = new JsonObject();
            o.add("resultBookshelfList", done);
            o.add("errorBookshelfIdList", missing);
            o.add("failBookshelfIdList", failed);
            return o;
        });
        server.on("POST", "shareInfo/bookShelfShareInfo", r -> {
            JsonObject flags = new JsonObject();
            JsonObject stored = shelf(r.user(), r.p("user_bookshelf_id"));
            stored.addProperty("is_share", "1".equals(r.p("share_flag")));
            flags.addProperty(stored.get("id").getAsString(), r.p("share_flag"));
            JsonObject o = new JsonObject();
            o.add("resultBookShelfShareInfoList", flags);
            return o;
        });
        server.on("GET", "shareInfo/userBookShareInfo", this::bookShareInfo);
        server.on("POST", "shareInfo/userBookShareInfo/20210407", this::shareBook);
        server.on("POST", "shareInfo/importUserBookPublicStatus", r -> {
            JsonArray done = new JsonArray();
            JsonArray missing = new JsonArray();
            for (JsonElement e : r.body.getAsJsonArray("books")) {
                JsonObject b = e.getAsJsonObject();
                UserBook ub = r.user().books.get(b.get("book_id").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("book_id", b.get("book_id").getAsString());
                row.addProperty("share_flag", Integer.parseInt(b.get("share_flag").getAsString()));
                if (ub == null) {
                    missing.add(row);
                } else {
                    ub.shareFlag = row.get("share_flag").getAsInt();
                    done.add(row);
                }
            }
            JsonObject o = new JsonObject();
            o.add("userBookShareInfoList", done);
            o.add("errorUserBookIdList", missing);
            o.add("failedBookIdList", new JsonArray());
            return o;
        });
        server.on("GET", "myBookSort", r -> {
            JsonObject stored = r.user().sortOrders.get(r.p("bookshelf_id"));
            JsonObject o = new JsonObject();
            if (stored != null && stored.get("client_updated_at").getAsString().compareTo(r.p("update_date")) > 0) {
                o.add("result", stored);
            }
            return o;
        });
        server.on("POST", "myBookSort", r -> {
            String now = BackendServer.now();
            JsonObject sort = new JsonObject();
            sort.addProperty("id", r.p("bookshelf_id"));
            sort.addProperty("readee_user_id", String.valueOf(r.user().id));
            sort.addProperty("user_bookshelf_id", r.p("bookshelf_id"));
            sort.addProperty("user_book_sort_info", r.p("book_sort_info"));
            sort.addProperty("last_update_device", r.device());
            sort.addProperty("client_updated_at", r.p("update_date"));
            sort.addProperty("created_at", now);
            sort.addProperty("updated_at", now);
            r.user().sortOrders.put(r.p("bookshelf_id"), sort);
            JsonObject o = new JsonObject();
            o.addProperty("bookshelf_id", r.p("bookshelf_id"));
            o.addProperty("client_updated_at", r.p("update_date"));
            return o;
        });
        server.on("POST", "shelves/searchable/backup", r -> {
            r.user().newBookShelves = r.body.getAsJsonArray("shelves");
            return new JsonObject();
        });
        server.on("GET", "shelves/searchable/restore", r -> {
            JsonObject o = new JsonObject();
            o.add("shelves", r.user().newBookShelves);
            return o;
        });
    }

    /**
     * Sets the catalogue books (ids or codes) the ID-SDK account has bought.
     */
    void setPurchases(String account, String... books) {
        String now = BackendServer.now();
        List<UserBook> bought = new ArrayList<>();
        for (String book : books) {
            UserBook p = new UserBook(server.catalogue.find(book).id, bought.size() + 1);
            p.updatedAt = now;
            bought.add(p);
        }
        purchases.put(account, bought);
    }

    private JsonArray purchased(Req r) {
        User u = r.user();
        JsonArray a = new JsonArray();
        for (UserBook p : purchases.getOrDefault(u.rakutenId, new ArrayList<>())) {
            if (!u.books.containsKey(p.bookId) && after(p.updatedAt, p.seq,
                    r.p("bsn_purchase_last_sync_datetime"), r.p("bsn_purchase_synced_book_id"))) {
                JsonObject b = server.catalogue.book(server.catalogue.find(p.bookId));
                b.addProperty("purchaseDate", p.updatedAt);
                b.addProperty("updated_at", p.updatedAt);
                b.addProperty("server_user_book_id", String.valueOf(p.seq));
                a.add(b);
            }
        }
        return a;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean after(String at, long seq, String cursorAt, String cursorId) {
        if (cursorAt.isEmpty()) {
            return true;
        }
        int c = at.compareTo(cursorAt);
        long id;
        try {
            id = Long.parseLong(cursorId);
        } catch (NumberFormatException e) {
            id = -1;
        }
        return c > 0 || c == 0 && seq > id;
    }

    /**
     * Stores the books of a sync request; returns the stored and the deleted ones in change order.
     */
    private List<UserBook> store(Req r) {
        User u = r.user();
        server.accounts.device(r);
        String now = BackendServer.now();
        List<UserBook> pushed = new ArrayList<>();
        JsonArray books = r.body.has("books") ? r.body.getAsJsonArray("books") : new JsonArray();
        for (JsonElement e : books) {
            JsonObject b = e.getAsJsonObject();
            String id = str(b, "id");
            if (id.isEmpty()) {
                continue;
            }
            UserBook ub = u.books.get(id);
            u.deletions.removeIf(d -> d.bookId.equals(id));
            if (ub == null) {
                ub = new UserBook(id, nextSeq++);
                ub.createdAt = now;
            }
            ub.updatedAt = now;
            ub.data = b;
            if ("true".equals(str(b, "deleted"))) {
                u.books.remove(id);
                u.deletions.add(ub);
            } else {
                u.books.put(id, ub);
            }
            pushed.add(ub);
        }
        pushed.sort(CHANGE_ORDER);
        return pushed;
    }

    private List<UserBook> changes(Req r, List<UserBook> pushed) {
        boolean all = "all".equalsIgnoreCase(r.p("sync_mode"));
        List<UserBook> changed = new ArrayList<>();
        for (UserBook ub : r.user().books.values()) {
            if (!pushed.contains(ub) && (all || after(ub.updatedAt, ub.seq, r.p("last_sync_datetime"), r.p("synced_book_id")))) {
                changed.add(ub);
            }
        }
        changed.sort(CHANGE_ORDER);
        return changed;
    }

    private List<UserBook> deletions(Req r) {
        List<UserBook> deleted = new ArrayList<>();
        for (UserBook ub : r.user().deletions) {
            if (after(ub.updatedAt, ub.seq, r.p("last_delete_datetime"), r.p("deleted_book_id"))) {
                deleted.add(ub);
            }
        }
        deleted.sort(CHANGE_ORDER);
        return deleted;
    }

    private JsonObject sync(Req r) {
        List<UserBook> touched = store(r);
        List<UserBook> pushed = new ArrayList<>(touched);
        pushed.removeIf(ub -> r.user().books.get(ub.bookId) != ub);
        JsonObject o = new JsonObject();
        o.add("push_update_book_list", json(pushed, r.user()));
        o.add("un_sync_update_book_list", json(changes(r, touched), r.user()));
        JsonArray deleted = new JsonArray();
        for (UserBook ub : deletions(r)) {
            if (!touched.contains(ub)) {
                JsonObject d = new JsonObject();
                d.addProperty("bookId", ub.bookId);
                d.addProperty("deleted_at", ub.updatedAt);
                d.addProperty("server_user_book_id", String.valueOf(ub.seq));
                deleted.add(d);
            }
        }
        o.add("un_sync_delete_book_list", deleted);
        o.add("un_sync_plus_purchase_update_book_list", purchased(r));
        return o;
    }

    /**
     * The older sync: the same storing, all changes in one list and the new cursor.
     */
    private JsonObject legacySync(Req r) {
        List<UserBook> books = store(r);
        books.addAll(changes(r, books));
        books.removeIf(ub -> r.user().books.get(ub.bookId) != ub);
        books.sort(CHANGE_ORDER);
        JsonObject cursor = new JsonObject();
        UserBook last = books.isEmpty() ? null : books.get(books.size() - 1);
        cursor.addProperty("last_sync_datetime", last == null ? r.p("last_sync_datetime") : last.updatedAt);
        cursor.addProperty("synced_book_id", last == null ? r.p("synced_book_id") : String.valueOf(last.seq));
        JsonObject o = new JsonObject();
        o.add("result", json(books, r.user()));
        o.add("lastUnSyncInfo", cursor);
        return o;
    }

    private JsonObject unSyncCount(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("unSyncCount", changes(r, new ArrayList<>()).size());
        o.addProperty("unSyncDeletedCount", deletions(r).size());
        return o;
    }

    private JsonArray json(List<UserBook> books, User owner) {
        JsonArray a = new JsonArray();
        for (UserBook ub : books) {
            a.add(json(ub, owner));
        }
        return a;
    }

    /**
     * The stored copy as the app's Book JSON (the sync body's names mapped to the answer's).
     */
    JsonObject json(UserBook ub, User owner) {
        JsonObject b = ub.data.deepCopy();
        rename(b, "seriesId", "series_id");
        rename(b, "seriesNo", "series_no");
        rename(b, "seriesNameNew", "series_name_new");
        rename(b, "book_memo", "bookMemo");
        b.remove("deleted");
        if (!str(b, "author").isEmpty()) {
            b.addProperty("displayAuthor", str(b, "author"));
            // The names as the catalogue lists them; the app sends them joined by ",".
            JsonArray authors = new JsonArray();
            for (String name : str(b, "author").split(",")) {
                authors.add(name);
            }
            b.add("authors", authors);
        }
        if (b.has("spoiler")) {
            b.addProperty("spoiler", "1".equals(str(b, "spoiler")) || "true".equals(str(b, "spoiler")));
        }
        if (b.has("timestamp") && !b.get("timestamp").isJsonNull() && b.get("timestamp").getAsLong() > Integer.MAX_VALUE) {
            b.remove("timestamp");
        }
        if (b.has("userImages") && b.get("userImages").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("userImages")) {
                JsonObject image = e.getAsJsonObject();
                image.addProperty("coverFlag", "1".equals(str(image, "coverFlag")) || "true".equals(str(image, "coverFlag")));
                if (image.get("coverFlag").getAsBoolean() && str(b, "imageUrl").isEmpty()) {
                    // A book of the reader's own has the image they made its cover as its cover.
                    b.addProperty("imageUrl", str(image, "imageUrl"));
                }
            }
        }
        if (b.has("memos") && b.get("memos").isJsonArray()) {
            JsonArray memos = new JsonArray();
            for (JsonElement e : b.getAsJsonArray("memos")) {
                JsonObject m = e.getAsJsonObject();
                if (!"1".equals(str(m, "isDelete"))) {
                    JsonObject memo = new JsonObject();
                    memo.addProperty("id", str(m, "id"));
                    memo.addProperty("code", str(m, "code"));
                    memo.addProperty("memo", str(m, "memo"));
                    memo.addProperty("memo_date", str(m, "memoDate"));
                    memo.addProperty("book_id", ub.bookId);
                    memo.addProperty("user_book_id", String.valueOf(ub.seq));
                    memo.addProperty("readee_user_id", String.valueOf(owner.id));
                    memo.addProperty("created_at", ub.createdAt);
                    memo.addProperty("updated_at", ub.updatedAt);
                    memos.add(memo);
                }
            }
            b.add("memos", memos);
        }
        b.addProperty("server_user_book_id", String.valueOf(ub.seq));
        b.addProperty("updated_at", ub.updatedAt);
        b.addProperty("client_updated_at", str(b, "updateDate"));
        b.addProperty("share_flag", shared(ub, owner) ? 1 : 0);
        return b;
    }

    private static void rename(JsonObject o, String from, String to) {
        if (o.has(from)) {
            o.add(to, o.remove(from));
        }
    }

    /**
     * A book is public when its own flag says so, or, without one, when its owner shares all books
     * (share flag "3").
     */
    private static boolean shared(UserBook ub, User owner) {
        return ub.shareFlag != null ? ub.shareFlag == 1 : "3".equals(owner.shareFlag);
    }

    /**
     * Another user's copy of a book (book detail of a followed user's book).
     */
    JsonObject otherCopy(Req r, String bookId) {
        User owner = server.accounts.find(r, r.p("readee_user_id"));
        UserBook ub = owner.books.get(bookId);
        if (ub == null) {
            throw new ApiError("userBookIdIsNotExit", "本が見つかりません");
        }
        if (owner != r.user() && !shared(ub, owner)) {
            throw new ApiError("bookIsNotPublic", "この本は公開されていません");
        }
        String shelfId = r.p("bookshelf_id");
        if (!shelfId.isEmpty() && !str(ub.data, "shelves").contains("\"" + shelfId + "\"")) {
            throw new ApiError("bookAndBookShelfNotMatch", "本棚にこの本はありません");
        }
        Catalogue.Item item = server.catalogue.find(bookId);
        JsonObject b = item == null ? new JsonObject() : server.catalogue.book(item);
        JsonObject copy = json(ub, owner);
        for (String key : copy.keySet()) {
            b.add(key, copy.get(key));
        }
        return b;
    }

    /**
     * [count, average] of the users' ratings of a book.
     */
    double[] reviews(String bookId) {
        double count = 0;
        double sum = 0;
        for (User u : server.accounts.users.values()) {
            UserBook ub = u.books.get(bookId);
            if (ub != null && rating(ub) > 0) {
                count++;
                sum += rating(ub);
            }
        }
        return new double[]{count, count == 0 ? 0 : Math.round(sum / count * 100) / 100.0};
    }

    static double rating(UserBook ub) {
        try {
            return Double.parseDouble(str(ub.data, "readeeReview"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    int owners(String bookId) {
        int n = 0;
        for (User u : server.accounts.users.values()) {
            n += u.books.containsKey(bookId) ? 1 : 0;
        }
        return n;
    }

    private JsonObject finishReadDates(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement id : r.body.getAsJsonArray("bookIdList")) {
            UserBook ub = r.user().books.get(id.getAsString());
            if (ub != null) {
                String date = str(ub.data, "readFinishTime");
                date = date.isEmpty() ? str(ub.data, "readDate") : date;
                if (!date.isEmpty()) {
                    JsonObject d = new JsonObject();
                    d.addProperty("book_id", ub.bookId);
                    d.addProperty("read_finish_time", date);
                    list.add(d);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("finishReadSetDateList", list);
        return o;
    }

    private JsonObject bookShareInfo(Req r) {
        JsonArray shared = new JsonArray();
        JsonArray notShared = new JsonArray();
        for (UserBook ub : r.user().books.values()) {
            if (ub.shareFlag != null) {
                (ub.shareFlag == 1 ? shared : notShared).add(ub.bookId);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("user_share_flag", r.user().shareFlag);
        o.add("shared_book_list", shared);
        o.add("not_shared_book_list", notShared);
        return o;
    }

    private JsonObject shareBook(Req r) {
        UserBook ub = r.user().books.get(r.p("book_id"));
        if (ub == null) {
            throw new ApiError("userBookIdIsNotExit", "本が同期されていません");
        }
        ub.shareFlag = r.pInt("share_flag", 0);
        ub.data.addProperty("book_memo", r.p("book_memo"));
        ub.updatedAt = BackendServer.now();
        JsonObject info = new JsonObject();
        info.addProperty("user_book_id", ub.seq);
        info.addProperty("readee_user_id", r.user().id);
        info.addProperty("share_flag", ub.shareFlag);
        info.addProperty("bookMemo", r.p("book_memo"));
        info.addProperty("created_at", ub.createdAt);
        info.addProperty("updated_at", ub.updatedAt);
        JsonObject o = new JsonObject();
        o.add("bookShareInfo", info);
        return o;
    }

    // --- shelves -------------------------------------------------------------------------------

    private JsonObject shelf(User u, String id) {
        JsonObject s = u.shelves.get(id);
        if (s == null || s.has("deleted_at")) {
            throw new ApiError("invalidBookshelfNotExist", "本棚が見つかりません");
        }
        return s;
    }

    /**
     * The shelf and all shelves under it.
     */
    private static List<JsonObject> family(User u, JsonObject top) {
        List<JsonObject> family = new ArrayList<>();
        family.add(top);
        for (int i = 0; i < family.size(); i++) {
            String id = family.get(i).get("id").getAsString();
            for (JsonObject s : u.shelves.values()) {
                if (id.equals(str(s, "pid")) && !s.has("deleted_at")) {
                    family.add(s);
                }
            }
        }
        return family;
    }

    /**
     * "" for a top shelf (the app sends nothing, "" or the all-books shelf 111111).
     */
    private static String parent(String pid) {
        return "111111".equals(pid) || "0".equals(pid) ? "" : pid;
    }

    private int level(User u, String pid) {
        int level = pid.isEmpty() ? 1 : shelfOrParentError(u, pid).get("shelfLevel").getAsInt() + 1;
        if (level > 5) {
            throw new ApiError("invalidBookshelfLevelMoreThan5", "本棚は5階層までです");
        }
        return level;
    }

    private JsonObject shelfOrParentError(User u, String pid) {
        JsonObject parent = u.shelves.get(pid);
        if (parent == null || parent.has("deleted_at")) {
            throw new ApiError("invalidParentBookshelfNotExist", "親本棚が見つかりません");
        }
        return parent;
    }

    /**
     * Writes a shelf in the paging answer's shape from a new, setting or import request.
     */
    private static void fill(JsonObject s, JsonObject req, String pid, int level, String now) {
        s.addProperty("name", str(req, "name"));
        s.addProperty("pid", pid.isEmpty() ? null : pid);
        s.addProperty("shelfLevel", level);
        s.addProperty("default", false);
        s.addProperty("bookshelfMemo", req.has("bookshelf_memo") ? str(req, "bookshelf_memo") : str(s, "bookshelfMemo"));
        s.addProperty("auto_delete_flag", "true".equals(str(req, "auto_delete_flag")));
        if (req.has("share_flag")) {
            s.addProperty("is_share", "1".equals(str(req, "share_flag")));
        }
        s.add("condition", req.has("condition") ? req.get("condition") : new JsonArray());
        s.addProperty("createDate", req.has("createDate") ? str(req, "createDate") : str(s, "createDate"));
        s.addProperty("updateDate", req.has("updateDate") ? str(req, "updateDate") : now);
        s.addProperty("updateDatetime", now);
        s.addProperty("lastSyncedTime", 0);
    }

    private JsonObject newShelf(Req r) {
        User u = r.user();
        String pid = parent(r.p("parent_bookshelf_id"));
        int level = level(u, pid);
        String now = BackendServer.now();
        String id = String.valueOf(nextShelf++);
        JsonObject s = new JsonObject();
        s.addProperty("id", id);
        s.addProperty("code", id);
        s.addProperty("order", u.shelves.size() + 1);
        s.addProperty("is_share", false);
        fill(s, r.body, pid, level, now);
        u.shelves.put(id, s);
        JsonObject shelf = new JsonObject();
        shelf.addProperty("id", id);
        shelf.addProperty("name", str(s, "name"));
        shelf.addProperty("readee_user_id", String.valueOf(u.id));
        shelf.addProperty("code", id);
        shelf.addProperty("shelf_level", String.valueOf(level));
        shelf.addProperty("sort_order", str(s, "order"));
        shelf.addProperty("created_at", now);
        shelf.addProperty("updated_at", now);
        shelf.addProperty("is_default", false);
        shelf.addProperty("auto_delete_flag", s.get("auto_delete_flag").getAsBoolean());
        shelf.addProperty("parent_bookshelf_id", pid.isEmpty() ? null : pid);
        shelf.addProperty("bookshelfMemo", str(s, "bookshelfMemo"));
        shelf.add("condition", s.get("condition"));
        JsonObject o = new JsonObject();
        o.add("shelf", shelf);
        return o;
    }

    private JsonObject editShelf(Req r) {
        User u = r.user();
        JsonObject s = shelf(u, r.p("id"));
        String pid = parent(r.p("parent_bookshelf_id"));
        if (pid.equals(r.p("id"))) {
            throw new ApiError("invalidBookshelfParentIsMine", "自分自身を親本棚にできません");
        }
        List<JsonObject> family = family(u, s);
        if (!pid.isEmpty() && family.contains(u.shelves.get(pid))) {
            throw new ApiError("invalidBookshelfParentIsChild", "子本棚を親本棚にできません");
        }
        int level = level(u, pid);
        fill(s, r.body, pid, level, BackendServer.now());
        JsonObject flags = new JsonObject();
        if ("true".equals(r.p("is_include_child_bookshelves"))) {
            for (JsonObject child : family) {
                child.add("is_share", s.get("is_share"));
                flags.addProperty(child.get("id").getAsString(), s.get("is_share").getAsBoolean() ? "1" : "0");
            }
        }
        JsonObject edited = new JsonObject();
        edited.addProperty("id", str(s, "id"));
        edited.addProperty("name", str(s, "name"));
        edited.addProperty("code", str(s, "code"));
        edited.addProperty("pid", pid);
        edited.addProperty("order", str(s, "order"));
        edited.addProperty("shelfLevel", String.valueOf(level));
        edited.addProperty("createdDate", str(s, "createDate"));
        edited.addProperty("updatedDate", str(s, "updateDate"));
        edited.addProperty("updateDatetime", str(s, "updateDatetime"));
        edited.add("condition", s.get("condition"));
        JsonArray shelves = new JsonArray();
        shelves.add(edited);
        JsonObject o = new JsonObject();
        o.addProperty("resultPublicFlag", s.get("is_share").getAsBoolean() ? 1 : 0);
        o.add("resultBookShelfShareInfoList", flags);
        o.addProperty("bookshelfMemo", str(s, "bookshelfMemo"));
        o.add("shelves", shelves);
        return o;
    }

    /**
     * The app's whole shelf list: shelves it sends are kept (a new id for one the server does not
     * know), shelves it leaves out are deleted. Parents are mapped to the new ids.
     */
    private JsonObject importShelves(Req r) {
        User u = r.user();
        String now = BackendServer.now();
        JsonArray sent = r.body.getAsJsonArray("shelves");
        Map<String, String> ids = new HashMap<>();
        for (JsonElement e : sent) {
            String id = str(e.getAsJsonObject(), "id");
            JsonObject known = u.shelves.get(id);
            ids.put(id, known != null && !known.has("deleted_at") ? id : String.valueOf(nextShelf++));
        }
        for (JsonObject s : u.shelves.values()) {
            if (!ids.containsValue(str(s, "id")) && !s.has("deleted_at")) {
                s.addProperty("deleted_at", now);
            }
        }
        JsonArray answer = new JsonArray();
        List<JsonElement> pending = new ArrayList<>();
        sent.forEach(pending::add);
        while (!pending.isEmpty()) {
            int before = pending.size();
            for (JsonElement e : new ArrayList<>(pending)) {
                JsonObject req = e.getAsJsonObject();
                String pid = parent(str(req, "pid"));
                String newPid = pid.isEmpty() ? "" : ids.getOrDefault(pid, pid);
                if (!newPid.isEmpty() && !u.shelves.containsKey(newPid) && ids.containsKey(pid)) {
                    continue;
                }
                pending.remove(e);
                String id = ids.get(str(req, "id"));
                JsonObject s = u.shelves.computeIfAbsent(id, k -> new JsonObject());
                s.addProperty("id", id);
                s.addProperty("code", str(req, "code").isEmpty() ? id : str(req, "code"));
                s.addProperty("order", Integer.parseInt(str(req, "order").isEmpty() ? "0" : str(req, "order")));
                if (!s.has("is_share")) {
                    s.addProperty("is_share", false);
                }
                fill(s, req, newPid, level(u, newPid), now);
                JsonObject row = shelfRow(s, str(req, "id"), newPid, now);
                row.addProperty("is_share", s.get("is_share").getAsBoolean());
                row.add("condition", s.get("condition"));
                answer.add(row);
            }
            if (pending.size() == before) {
                throw new ApiError("importBookshelfError", "本棚を保存できませんでした");
            }
        }
        JsonObject o = new JsonObject();
        o.add("shelves", answer);
        return o;
    }

    private JsonObject shelfPage(Req r, boolean deleted) {
        String since = r.p("deleted_at");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : r.user().shelves.values()) {
            if (deleted ? s.has("deleted_at") && str(s, "deleted_at").compareTo(since) > 0 : !s.has("deleted_at")) {
                list.add(s);
            }
        }
        list.sort(Comparator.comparingInt(s -> s.get("order").getAsInt()));
        int hits = Math.max(1, r.pInt("hits", 50));
        int page = Math.max(1, r.pInt("page", 1));
        JsonArray shelves = new JsonArray();
        for (int i = (page - 1) * hits; i < Math.min(list.size(), page * hits); i++) {
            shelves.add(list.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalCount", list.size());
        o.addProperty("nextPageFlg", page * hits < list.size());
        o.add("shelves", shelves);
        return o;
    }

    /**
     * Copies the shelves of one account to another under new ids (parents mapped to them), as a
     * main-account logout keeps them for the new account; the copies as logout/sns answers them.
     */
    JsonArray copyShelves(User from, User to) {
        String now = BackendServer.now();
        Map<String, String> ids = new HashMap<>();
        for (JsonObject s : from.shelves.values()) {
            if (!s.has("deleted_at")) {
                ids.put(str(s, "id"), String.valueOf(nextShelf++));
            }
        }
        JsonArray answer = new JsonArray();
        for (JsonObject s : from.shelves.values()) {
            if (s.has("deleted_at")) {
                continue;
            }
            String id = ids.get(str(s, "id"));
            String pid = ids.getOrDefault(str(s, "pid"), "");
            JsonObject copy = s.deepCopy();
            copy.addProperty("id", id);
            copy.addProperty("pid", pid.isEmpty() ? null : pid);
            copy.addProperty("updateDatetime", now);
            to.shelves.put(id, copy);
            JsonObject row = shelfRow(copy, str(s, "id"), pid, now);
            row.addProperty("createDate", str(copy, "createDate"));
            row.addProperty("updateDate", str(copy, "updateDate"));
            row.addProperty("autoDeleteFlag", "true".equals(str(copy, "auto_delete_flag")));
            row.add("condition", copy.has("condition") ? copy.get("condition") : new JsonArray());
            answer.add(row);
        }
        return answer;
    }

    /**
     * A stored shelf as the answers that map a request's shelf to it list it (old_id the id the
     * app sent).
     */
    private static JsonObject shelfRow(JsonObject s, String oldId, String pid, String now) {
        JsonObject row = new JsonObject();
        row.addProperty("id", str(s, "id"));
        row.addProperty("old_id", oldId);
        row.addProperty("pid", pid);
        row.addProperty("code", str(s, "code"));
        row.addProperty("name", str(s, "name"));
        row.addProperty("order", str(s, "order"));
        row.addProperty("shelfLevel", str(s, "shelfLevel"));
        row.addProperty("updateDatetime", now);
        row.addProperty("bookshelfMemo", str(s, "bookshelfMemo"));
        return row;
    }
}
