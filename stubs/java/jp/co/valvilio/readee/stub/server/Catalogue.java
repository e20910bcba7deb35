// Stand-in for the app's backend (the REST API behind ReadeeApi, its suggest host and genre files): see BackendServer.
package jp.co.valvilio.readee.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import jp.co.valvilio.readee.stub.server.BackendServer.ApiError;
import jp.co.valvilio.readee.stub.server.BackendServer.Handler;
import jp.co.valvilio.readee.stub.server.BackendServer.Req;

/**
 * Stand-in for the app backend's book catalogue: keyword, ISBN and series search, book detail,
 * covers, suggestions, kana and genre lookup, favourite authors and new releases (by favourite
 * authors and by saved searches), all answered from catalogue.json. Release dates are the file's
 * day offsets from the server's start; reviews, sales order and review counts come from what the
 * users synced. The favourite authors (My Authors) are the authors of the books the user synced,
 * each with the deleted flag the app stored; new releases follow those not deleted.
 */
class Catalogue {

    /**
     * One catalogue book. kind is the search result section: books, eBooks, magazine or
     * foreignBooks.
     */
    static class Item {
        String isbn = "";
        String jan = "";
        String itemNumber = "";
        String title;
        String titleKana;
        String author;
        String authorKana;
        String publisher;
        String label;
        String seriesId = "";
        String series = "";
        int seriesNo;
        String genre;
        String caption;
        int price;
        int days;
        transient String key;
        transient String id;
        transient String kind;
        transient String salesDate;
    }

    private static final int NEW_DAYS = 30;

    private final BackendServer server;
    final List<Item> items = new ArrayList<>();
    private final Map<String, JsonObject> savedSearches = new HashMap<>();
    private final Map<String, String> magazineCovers = new HashMap<>();

    Catalogue(BackendServer server) {
        this.server = server;
        JsonObject file = JsonParser.parseString(new String(BackendServer.read("catalogue.json"), StandardCharsets.UTF_8))
                .getAsJsonObject();
        LocalDate today = LocalDate.now();
        for (JsonElement e : file.getAsJsonArray("books")) {
            Item item = BackendServer.GSON.fromJson(e, Item.class);
            if (!item.itemNumber.isEmpty()) {
                item.key = item.itemNumber;
                item.id = "null::" + item.itemNumber;
                item.kind = "eBooks";
            } else if (!item.jan.isEmpty()) {
                item.key = item.jan;
                item.id = "null::jan" + item.jan;
                item.kind = "magazine";
            } else {
                item.key = item.isbn;
                item.id = item.isbn + "::null";
                item.kind = item.genre.startsWith("005") ? "foreignBooks" : "books";
            }
            item.salesDate = today.plusDays(item.days).toString();
            items.add(item);
        }
    }

    void routes() {
        server.on("GET", "search/20230310", this::search);
        server.on("GET", "searchIsbn/20230310", this::searchIsbn);
        server.on("GET", "searchSeries", this::searchSeries);
        server.on("POST", "bookKanaGenreList", this::kanaGenre);
        server.on("POST", "getSeriesNameType", this::seriesNameType);
        server.on("POST", "saveMagazineCover", r -> {
            for (JsonElement e : r.body.getAsJsonArray("magazineCovers")) {
                JsonObject cover = e.getAsJsonObject();
                magazineCovers.put(cover.get("bookId").getAsString(), cover.get("imageUrl").getAsString());
            }
            return new JsonObject();
        });
        server.on("GET", "myauthors", this::myAuthors);
        server.on("PUT", "myauthors", r -> {
            // Only the deleted flags are kept: the list itself is the authors of the user's books.
            List<JsonObject> flags = r.user().myAuthors;
            for (JsonElement e : r.body.getAsJsonArray("authors")) {
                JsonObject a = e.getAsJsonObject();
                String name = a.get("name").getAsString();
                flags.removeIf(old -> old.get("name").getAsString().equals(name));
                JsonObject kept = new JsonObject();
                kept.addProperty("name", name);
                kept.addProperty("deleted", a.has("deleted") && a.get("deleted").getAsBoolean());
                flags.add(kept);
            }
            return new JsonObject();
        });
        server.on("GET", "shelves/authors/20230310", r -> newBooks(byAuthors(myAuthors(r.user())),
                r.pInt("page", 1), r.pInt("hits", 500)));
        server.on("POST", "shelves/searchable/20220816", r -> {
            String key = "s" + (savedSearches.size() + 1);
            savedSearches.put(key, r.body);
            JsonObject o = new JsonObject();
            o.addProperty("key", key);
            return o;
        });
        server.on("GET", "shelves/searchable/20230310", r -> {
            List<Item> found = new ArrayList<>();
            for (Item item : items) {
                if (matches(item, savedSearch(r.p("key")))) {
                    found.add(item);
                }
            }
            return newBooks(found, 1, found.size());
        });
    }

    /**
     * Handlers for the book paths that carry an id.
     */
    Handler bookRoute(Req r) {
        String p = r.path;
        if (!"GET".equals(r.method) || !p.startsWith("books/")) {
            return null;
        }
        if (p.startsWith("books/20230316/")) {
            String id = p.substring("books/20230316/".length());
            return req -> detail(req, id);
        }
        if (p.startsWith("books/original/20230316/")) {
            String id = p.substring("books/original/20230316/".length());
            return req -> server.library.otherCopy(req, id);
        }
        if (p.startsWith("books/originalWithoutBookshelf/")) {
            String id = p.substring("books/originalWithoutBookshelf/".length());
            return req -> server.library.otherCopy(req, id);
        }
        if (p.endsWith("/image")) {
            String id = p.substring("books/".length(), p.length() - "/image".length());
            return req -> image(id);
        }
        return null;
    }

    Item find(String idOrCode) {
        for (Item item : items) {
            if (item.id.equals(idOrCode) || item.key.equals(idOrCode)) {
                return item;
            }
        }
        return null;
    }

    /**
     * The catalogue book as the app's Book JSON.
     */
    JsonObject book(Item item) {
        JsonObject b = new JsonObject();
        b.addProperty("id", item.id);
        b.addProperty("title", item.title);
        b.addProperty("subTitle", "");
        b.addProperty("titleKana", item.titleKana);
        b.addProperty("displayAuthor", item.author);
        b.addProperty("author", item.author);
        b.addProperty("authorKana", item.authorKana);
        JsonArray authors = new JsonArray();
        authors.add(item.author);
        b.add("authors", authors);
        JsonArray kana = new JsonArray();
        kana.add(item.authorKana);
        b.add("authorsKana", kana);
        b.addProperty("publisherName", item.publisher);
        b.addProperty("seller", item.label);
        b.addProperty("isbn", item.isbn);
        b.addProperty("jan", item.jan);
        b.addProperty("itemNumber", item.itemNumber);
        b.addProperty("itemCaption", item.caption);
        b.addProperty("itemPrice", item.price);
        b.addProperty("salesDate", item.salesDate);
        b.addProperty("displySalesDate", LocalDate.parse(item.salesDate).format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")));
        b.addProperty("availability", item.days > 0 ? "5" : "1");
        b.addProperty("genreId", item.genre);
        b.addProperty("itemUrl", server.baseUrl + "item/" + item.key + "/");
        String cover = server.baseUrl + "covers/" + item.key + ".png";
        for (String size : new String[]{"imageUrl", "smallImageUrl", "mediumImageUrl", "largeImageUrl"}) {
            b.addProperty(size, cover);
        }
        double[] reviews = server.library.reviews(item.id);
        b.addProperty("reviewCount", (int) reviews[0]);
        b.addProperty("reviewAverage", reviews[1]);
        if (!item.series.isEmpty()) {
            b.addProperty("series_id", item.seriesId);
            b.addProperty("series_no", String.valueOf(item.seriesNo));
            b.addProperty("series_name_new", item.series);
            b.addProperty("seriesName", item.series);
        }
        return b;
    }

    private JsonObject search(Req r) {
        JsonObject criteria = r.p("key").isEmpty() ? new JsonObject() : savedSearch(r.p("key")).deepCopy();
        if (!r.p("keyword").isEmpty()) {
            criteria.addProperty("keyword", r.p("keyword"));
        }
        Map<String, String> genres = new HashMap<>();
        genres.put("books", r.p("booksGenreId"));
        genres.put("eBooks", r.p("koboGenreId"));
        genres.put("magazine", r.p("magazineGenreId"));
        genres.put("foreignBooks", r.p("foreignBookId"));
        boolean anyGenre = !String.join("", genres.values()).isEmpty();
        Map<String, Boolean> wanted = new HashMap<>();
        wanted.put("books", true);
        wanted.put("eBooks", "true".equals(r.p("withKobo")));
        wanted.put("magazine", "true".equals(r.p("withMagazine")));
        wanted.put("foreignBooks", "true".equals(r.p("withForeignBook")));
        JsonObject o = new JsonObject();
        for (String kind : new String[]{"books", "eBooks", "magazine", "foreignBooks"}) {
            if (!wanted.get(kind) || anyGenre && genres.get(kind).isEmpty()) {
                continue;
            }
            String genre = genres.get(kind);
            o.add(kind, section(r, item -> item.kind.equals(kind) && item.genre.startsWith(genre)
                    && matches(item, criteria) && available(item, r.p("availability"))));
        }
        return o;
    }

    private JsonObject searchIsbn(Req r) {
        String code = r.p("isbnjan").replace("-", "");
        if (code.length() == 10) {
            code = isbn13(code);
        }
        JsonObject o = new JsonObject();
        Item item = find(code);
        o.add(item == null ? "books" : item.kind, section(r, each -> each == item));
        return o;
    }

    static String isbn13(String isbn10) {
        String body = "978" + isbn10.substring(0, 9);
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            sum += (body.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        }
        return body + (10 - sum % 10) % 10;
    }

    private JsonObject searchSeries(Req r) {
        boolean eBooks = "eBooks".equals(r.p("bookType"));
        String kind = eBooks ? "eBooks" : "books";
        String seriesName = eBooks ? r.p("series") : r.p("mediamixSeriesName");
        String seriesId = eBooks ? "" : r.p("mediamixSeriesIds");
        String genres = eBooks ? r.p("genresNoSub") : r.p("genres");
        Predicate<Item> filter = item -> {
            if (!item.kind.equals(kind) || item.series.isEmpty()) {
                return false;
            }
            if (!seriesId.isEmpty() ? !seriesId.equals(item.seriesId) : !item.series.equals(seriesName)) {
                return false;
            }
            for (String genre : genres.split(",")) {
                if (!item.genre.startsWith(genre.trim())) {
                    return false;
                }
            }
            String maker = r.p("makers");
            return (maker.isEmpty() || item.publisher.equals(maker) || item.label.equals(maker))
                    && available(item, r.p("availability"));
        };
        JsonObject o = new JsonObject();
        o.add(kind, section(r, filter));
        return o;
    }

    private static boolean available(Item item, String availability) {
        return availability.isEmpty() || availability.equals(item.days > 0 ? "5" : "1");
    }

    /**
     * A result section: the page asked for (page, hits) of the matching books in the asked order.
     */
    private JsonObject section(Req r, Predicate<Item> filter) {
        List<Item> found = new ArrayList<>();
        for (Item item : items) {
            if (filter.test(item)) {
                found.add(item);
            }
        }
        Comparator<Item> order = order(r.p("sort"));
        if (order != null) {
            found.sort(order);
        }
        int hits = Math.max(1, r.pInt("hits", 20));
        int page = Math.max(1, r.pInt("page", 1));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * hits; i < Math.min(found.size(), page * hits); i++) {
            result.add(book(found.get(i)));
        }
        JsonObject s = new JsonObject();
        s.addProperty("page", page);
        s.addProperty("hits", hits);
        s.addProperty("count", found.size());
        s.addProperty("pageCount", (found.size() + hits - 1) / hits);
        s.add("result", result);
        return s;
    }

    private Comparator<Item> order(String sort) {
        switch (sort) {
            case "+releaseDate":
                return Comparator.comparingInt(i -> i.days);
            case "-releaseDate":
                return Comparator.comparingInt(i -> -i.days);
            case "+itemPrice":
                return Comparator.comparingInt(i -> i.price);
            case "-itemPrice":
                return Comparator.comparingInt(i -> -i.price);
            case "sales":
                return Comparator.comparingInt(i -> -server.library.owners(i.id));
            case "reviewCount":
                return Comparator.comparingDouble(i -> -server.library.reviews(i.id)[0]);
            case "reviewAverage":
                return Comparator.comparingDouble(i -> -server.library.reviews(i.id)[1]);
            case "-seriesNo":
                return Comparator.comparingInt(i -> -i.seriesNo);
            default:
                return Comparator.comparing((Item i) -> i.series.isEmpty() ? i.title : i.series).thenComparingInt(i -> i.seriesNo);
        }
    }

    private JsonObject savedSearch(String key) {
        JsonObject criteria = savedSearches.get(key);
        if (criteria == null) {
            throw new ApiError("invalidSearchError", "検索条件が見つかりません");
        }
        return criteria;
    }

    /**
     * Saved-search and keyword rules: every keyword word in title, kana, author, publisher, series
     * or code; no NG word; one of the authors; the most specific genre given.
     */
    private static boolean matches(Item item, JsonObject criteria) {
        String text = normalize(item.title + item.titleKana + item.author + item.authorKana + item.publisher
                + item.label + item.series + item.isbn + item.jan);
        for (String word : string(criteria, "keyword").split("[\\s\u3000]+")) {
            if (!text.contains(normalize(word))) {
                return false;
            }
        }
        for (String word : string(criteria, "ngKeyword").split("[\\s\u3000]+")) {
            if (!word.isEmpty() && text.contains(normalize(word))) {
                return false;
            }
        }
        JsonArray authors = criteria.has("author") ? criteria.getAsJsonArray("author") : new JsonArray();
        boolean author = authors.size() == 0;
        for (JsonElement a : authors) {
            author |= normalize(a.getAsString()).equals(normalize(item.author));
        }
        String genre = string(criteria, "booksGenreId3");
        genre = genre.isEmpty() ? string(criteria, "booksGenreId2") : genre;
        genre = genre.isEmpty() ? string(criteria, "booksGenreId") : genre;
        return author && item.genre.startsWith(genre);
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /**
     * Lower case, no spaces, hiragana as katakana.
     */
    static String normalize(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toLowerCase().toCharArray()) {
            if (c >= '\u3041' && c <= '\u3096') {
                b.append((char) (c + 0x60));
            } else if (!Character.isWhitespace(c) && c != '\u3000') {
                b.append(c);
            }
        }
        return b.toString();
    }

    private JsonObject detail(Req r, String id) {
        Item item = find(id);
        if (item != null) {
            return book(item);
        }
        Library.UserBook copy = r.user().books.get(id);
        if (copy == null) {
            throw new ApiError("invalidSearchError", "本が見つかりません");
        }
        return server.library.json(copy, r.user());
    }

    private JsonObject image(String id) {
        Item item = find(id);
        String url = item != null ? server.baseUrl + "covers/" + item.key + ".png" : magazineCovers.get(id);
        if (url == null) {
            throw new ApiError("invalidSearchError", "画像が見つかりません");
        }
        JsonObject o = new JsonObject();
        o.addProperty("book_id", id);
        for (String size : new String[]{"imageUrl", "smallImageUrl", "mediumImageUrl", "largeImageUrl"}) {
            o.addProperty(size, url);
        }
        return o;
    }

    /**
     * Search suggestions: series names, titles and authors that contain the typed text.
     */
    JsonObject suggest(Map<String, String> query) {
        String q = normalize(query.getOrDefault("q", ""));
        Set<String> terms = new LinkedHashSet<>();
        for (Item item : items) {
            String name = item.series.isEmpty() ? item.title : item.series;
            if (!q.isEmpty() && normalize(name + item.titleKana).contains(q)) {
                terms.add(name);
            }
            if (!q.isEmpty() && normalize(item.author + item.authorKana).contains(q)) {
                terms.add(item.author);
            }
        }
        JsonArray list = new JsonArray();
        for (String term : new ArrayList<>(terms).subList(0, Math.min(10, terms.size()))) {
            JsonObject s = new JsonObject();
            s.addProperty("terms", term);
            list.add(s);
        }
        JsonObject o = new JsonObject();
        o.add("suggestions", list);
        return o;
    }

    private JsonObject kanaGenre(Req r) {
        JsonObject map = new JsonObject();
        for (String id : r.body.getAsJsonObject("bookInfoList").keySet()) {
            Item item = find(id);
            if (item != null) {
                JsonObject k = new JsonObject();
                k.addProperty("authorKana", item.authorKana);
                k.addProperty("titleKana", item.titleKana);
                k.addProperty("booksGenreId", item.genre);
                map.add(id, k);
            }
        }
        JsonObject o = new JsonObject();
        o.add("bookKanaGenreMap", map);
        return o;
    }

    /**
     * For each name of a shelf's series condition: 0 when it is a label (seller), 1 a series,
     * 2 both.
     */
    private JsonObject seriesNameType(Req r) {
        JsonObject info = new JsonObject();
        JsonObject asked = r.body.getAsJsonObject("shelfInfo");
        for (String shelfId : asked.keySet()) {
            JsonObject names = new JsonObject();
            for (JsonElement e : asked.getAsJsonArray(shelfId)) {
                String name = e.getAsString();
                boolean label = false;
                boolean series = false;
                for (Item item : items) {
                    label |= item.label.equals(name);
                    series |= item.series.equals(name);
                }
                names.addProperty(name, label && series ? 2 : label ? 0 : 1);
            }
            info.add(shelfId, names);
        }
        JsonObject o = new JsonObject();
        o.add("shelfInfo", info);
        return o;
    }

    private JsonObject myAuthors(Req r) {
        JsonArray authors = new JsonArray();
        myAuthors(r.user()).forEach(authors::add);
        JsonObject o = new JsonObject();
        o.addProperty("total", authors.size());
        o.add("authors", authors);
        return o;
    }

    /**
     * My Authors: the authors of the books the user has on the server (the sync sends a book's
     * authors joined by ","), in the order the books came, each with the deleted flag PUT myauthors
     * stored for that name (false when none).
     */
    List<JsonObject> myAuthors(Accounts.User u) {
        Map<String, JsonObject> authors = new LinkedHashMap<>();
        for (Library.UserBook ub : u.books.values()) {
            for (String name : string(ub.data, "author").split(",")) {
                if (!name.trim().isEmpty() && !authors.containsKey(name.trim())) {
                    JsonObject a = new JsonObject();
                    a.addProperty("name", name.trim());
                    a.addProperty("deleted", false);
                    authors.put(name.trim(), a);
                }
            }
        }
        for (JsonObject flag : u.myAuthors) {
            JsonObject a = authors.get(flag.get("name").getAsString());
            if (a != null) {
                a.add("deleted", flag.get("deleted"));
            }
        }
        return new ArrayList<>(authors.values());
    }

    /**
     * The catalogue books of the authors not marked deleted.
     */
    List<Item> byAuthors(List<JsonObject> authors) {
        List<Item> found = new ArrayList<>();
        for (Item item : items) {
            for (JsonObject a : authors) {
                if (!(a.has("deleted") && a.get("deleted").getAsBoolean())
                        && normalize(a.get("name").getAsString()).equals(normalize(item.author))) {
                    found.add(item);
                    break;
                }
            }
        }
        return found;
    }

    /**
     * New releases among the books: released in the last 30 days (result) and coming (result5).
     */
    private JsonObject newBooks(List<Item> books, int page, int hits) {
        List<Item> recent = new ArrayList<>();
        for (Item item : books) {
            if (item.days > -NEW_DAYS) {
                recent.add(item);
            }
        }
        recent.sort(Comparator.comparingInt(i -> i.days));
        JsonArray result = new JsonArray();
        JsonArray result5 = new JsonArray();
        for (int i = (page - 1) * hits; i < Math.min(recent.size(), page * hits); i++) {
            Item item = recent.get(i);
            (item.days > 0 ? result5 : result).add(book(item));
        }
        JsonObject o = new JsonObject();
        o.add("result", result);
        o.add("result5", result5);
        o.add("error", new JsonArray());
        return o;
    }

    /**
     * A plain cover: a PNG of one colour per kind of book, a shade per book.
     */
    byte[] cover(String key) {
        Item item = find(key);
        int[] base = item == null ? new int[]{150, 150, 150}
                : "eBooks".equals(item.kind) ? new int[]{40, 140, 80}
                : "magazine".equals(item.kind) ? new int[]{220, 120, 30}
                : "foreignBooks".equals(item.kind) ? new int[]{120, 60, 170} : new int[]{40, 90, 180};
        int shade = Math.abs(key.hashCode() % 5) * 12;
        int w = 96;
        int h = 136;
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        z.write(base[0] + shade);
                        z.write(base[1] + shade);
                        z.write(base[2] + shade / 2);
                    }
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0});
            chunk(png, "IHDR", ihdr.toByteArray());
            chunk(png, "IDAT", pixels.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(png);
        d.writeInt(data.length);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        d.write(name);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
