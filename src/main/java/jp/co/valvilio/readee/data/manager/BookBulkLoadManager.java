package jp.co.valvilio.readee.data.manager;

import android.content.Context;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.readee.data.csv.CSVFileParser;
import jp.co.valvilio.readee.data.csv.CSVRow;
import jp.co.valvilio.readee.data.entity.BookShelfIsNew;
import jp.co.valvilio.readee.data.entity.CsvImportBean;
import jp.co.valvilio.readee.data.events.EditShelvesOrderEvent;
import jp.co.valvilio.readee.data.events.ImportBookShareTimeEvent;
import jp.co.valvilio.readee.data.events.ImportOnNextEvent;
import jp.co.valvilio.readee.data.exception.CSVParseException;
import jp.co.valvilio.readee.data.exception.ImportException;
import jp.co.valvilio.readee.data.importapp.BookReadStatus;
import jp.co.valvilio.readee.data.model.Author;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.BookShelfCondition;
import jp.co.valvilio.readee.data.model.Tag;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookReadNotesRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.BookShelfUtil;
import jp.co.valvilio.readee.data.util.DateUtil;

import rx.Observable;

/**
 * CSV export and import of the bookshelf (Dropbox backup).
 *
 * Every file starts with the row "readee",version. Version 2 (exportReadeeBook) holds the whole
 * shelf tree: SHELF rows, then CONDITION rows, then BOOK rows whose shelf cell lists shelf keys.
 * Version 1 (exportBook) holds only BOOK rows, whose shelf cell lists shelf names. Rows starting
 * with "#" are column headings for people and are skipped. A cell holding a list (authors, tags,
 * shelves) is itself one CSV line, read back with CSVRow.arrayForIndex. Dates are written as
 * yyyy-MM-dd HH:mm:ss.
 */
public class BookBulkLoadManager {

    private static final String MARK = "readee";
    private static final String VERSION_SHELF_TREE = "2";
    private static final String VERSION_SHELF_NAME = "1";

    private static final String KIND_SHELF = "SHELF";
    private static final String KIND_CONDITION = "CONDITION";
    private static final String KIND_BOOK = "BOOK";

    /** BOOK行の列 */
    private static final String[] BOOK_COLUMNS = {"#BOOK", "書籍ID", "タイトル", "サブタイトル", "タイトルカナ",
            "著者", "著者名", "著者名カナ", "出版社", "ISBN", "JAN", "商品番号", "価格", "発売日", "ジャンルID", "サイズ",
            "シリーズID", "シリーズ名", "シリーズ名(新)", "巻数", "販売元", "購入店", "原題", "内容紹介", "URL", "表紙画像",
            "読書状態", "評価", "登録日", "読了日", "読書開始日", "メモ", "本のメモ", "感想", "感想タイトル", "ネタバレ",
            "公開", "登録元", "タグ", "本棚"};
    private static final int B_BOOK_ID = 1;
    private static final int B_TITLE = 2;
    private static final int B_SUB_TITLE = 3;
    private static final int B_TITLE_KANA = 4;
    private static final int B_AUTHORS = 5;
    private static final int B_AUTHORS_NAME = 6;
    private static final int B_AUTHORS_NAME_KANA = 7;
    private static final int B_PUBLISHER = 8;
    private static final int B_ISBN = 9;
    private static final int B_JAN = 10;
    private static final int B_ITEM_NUMBER = 11;
    private static final int B_PRICE = 12;
    private static final int B_RELEASE_DATE = 13;
    private static final int B_GENRE_ID = 14;
    private static final int B_SIZE = 15;
    private static final int B_SERIES_ID = 16;
    private static final int B_SERIES_NAME = 17;
    private static final int B_SERIES_NAME_NEW = 18;
    private static final int B_SERIES_NO = 19;
    private static final int B_SELLER = 20;
    private static final int B_SHOP_NAME = 21;
    private static final int B_ORIGINAL = 22;
    private static final int B_ITEM_CAPTION = 23;
    private static final int B_URL = 24;
    private static final int B_IMAGE_URL = 25;
    private static final int B_READ_STATE = 26;
    private static final int B_RATING = 27;
    private static final int B_REGISTER_DATE = 28;
    private static final int B_FINISH_READ_DATE = 29;
    private static final int B_READ_START_DATE = 30;
    private static final int B_MEMO = 31;
    private static final int B_BOOK_MEMO = 32;
    private static final int B_REVIEW = 33;
    private static final int B_REVIEW_TITLE = 34;
    private static final int B_SPOILER = 35;
    private static final int B_SHARE_FLAG = 36;
    private static final int B_ADD_BOOK_FROM = 37;
    private static final int B_TAGS = 38;
    private static final int B_SHELVES = 39;

    /** SHELF行の列 */
    private static final String[] SHELF_COLUMNS = {"#SHELF", "本棚キー", "本棚名", "並び順", "階層", "親本棚キー",
            "コード", "自動削除", "公開", "本棚メモ", "デフォルト", "親本棚コード"};
    private static final int S_KEY = 1;
    private static final int S_NAME = 2;
    private static final int S_SORT_ORDER = 3;
    private static final int S_LEVEL = 4;
    private static final int S_PARENT = 5;
    private static final int S_CODE = 6;
    private static final int S_CONDITIONS_CHECK = 7;
    private static final int S_SHARE_FLAG = 8;
    private static final int S_MEMO = 9;
    private static final int S_DEFAULT = 10;
    private static final int S_PARENT_CODE = 11;

    /** CONDITION行の列 */
    private static final String[] CONDITION_COLUMNS = {"#CONDITION", "本棚キー", "種類", "値", "副値", "期間",
            "かつ", "以外", "正規化値"};
    private static final int C_KEY = 1;
    private static final int C_TYPE = 2;
    private static final int C_VALUE = 3;
    private static final int C_SUB_VALUE = 4;
    private static final int C_YEAR_ROUND = 5;
    private static final int C_IS_AND = 6;
    private static final int C_IS_NOT_INCLUDED = 7;

    /** ブクログ用の列 */
    private static final String[] BOOK_LOG_COLUMNS = {"ISBN", "タイトル", "著者", "出版社", "発売日", "読書状態", "評価",
            "感想", "タグ", "登録日", "読了日", "メモ"};

    private final BookRepository bookRepository;
    private final BookImageRepository bookImageRepository;
    private final BookShelvesRepository bookShelfsRepository;
    private final TagRepository tagRepository;
    private final BookshelfConditionRepository bookshelfConditionRepository;
    private final BookShelfAutoRegisterManager bookShelfAutoRegisterManager;
    private final SpHelper spHelper;
    private final PublisherRepository publisherRepository;
    private final AuthorRepository authorRepository;

    @Inject
    public BookBulkLoadManager(BookRepository bookRepository, BookImageRepository bookImageRepository,
                               BookShelvesRepository bookShelfsRepository, TagRepository tagRepository,
                               BookshelfConditionRepository bookshelfConditionRepository,
                               BookShelfAutoRegisterManager bookShelfAutoRegisterManager, SpHelper spHelper,
                               PublisherRepository publisherRepository, BookReadNotesRepository bookReadNotesRepository,
                               GenreRepository genreRepository, AuthorRepository authorRepository) {
        this.bookRepository = bookRepository;
        this.bookImageRepository = bookImageRepository;
        this.bookShelfsRepository = bookShelfsRepository;
        this.tagRepository = tagRepository;
        this.bookshelfConditionRepository = bookshelfConditionRepository;
        this.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
        this.spHelper = spHelper;
        this.publisherRepository = publisherRepository;
        this.authorRepository = authorRepository;
    }

    // ------------------------------------------------------------------ export

    /**
     * Version 2: every shelf with its conditions, and every book with the keys of its shelves.
     */
    public InputStream exportReadeeBook() {
        StringBuilder csv = new StringBuilder();
        appendRow(csv, MARK, VERSION_SHELF_TREE);

        List<BookShelf> shelves = bookShelfsRepository.findAllBookShelfs().sync();
        appendRow(csv, SHELF_COLUMNS);
        for (BookShelf shelf : shelves) {
            String parentCode = null;
            for (BookShelf parent : shelves) {
                if (shelf.shelfParent != null && shelf.shelfParent.equals(shelfKey(parent))) {
                    parentCode = shelfCode(parent);
                }
            }
            appendRow(csv, KIND_SHELF, shelfKey(shelf), shelf.name, toText(shelf.sortOrder), toText(shelf.shelfLevel),
                    shelf.shelfParent, shelfCode(shelf), toText(shelf.conditionsCheck), toText(shelf.shareFlag),
                    shelf.bookshelfMemo, Boolean.TRUE.equals(shelf.isDefault) ? "1" : "0", parentCode);
        }

        appendRow(csv, CONDITION_COLUMNS);
        for (BookShelf shelf : shelves) {
            for (BookShelfCondition condition : bookShelfsRepository.findBookShelfConditions(shelf).toBlocking().first()) {
                appendRow(csv, KIND_CONDITION, shelfKey(shelf), toText(condition.type), condition.value,
                        condition.subValue, condition.yearRound, Boolean.TRUE.equals(condition.isAnd) ? "1" : "0",
                        Boolean.TRUE.equals(condition.isNotIncluded) ? "1" : "0", condition.normalizeValue);
            }
        }

        appendRow(csv, BOOK_COLUMNS);
        for (Book book : bookRepository.findAllBooks().sync()) {
            List<String> shelfKeys = new ArrayList<>();
            for (BookShelf shelf : bookRepository.getBookShelfs(book)) {
                shelfKeys.add(shelfKey(shelf));
            }
            appendBookRow(csv, book, shelfKeys);
        }
        return toStream(csv);
    }

    /**
     * Version 1: every book with the names of the shelves it is on, other than the default shelf.
     */
    public InputStream exportBook() {
        StringBuilder csv = new StringBuilder();
        appendRow(csv, MARK, VERSION_SHELF_NAME);
        appendRow(csv, BOOK_COLUMNS);
        for (Book book : bookRepository.findAllBooks().sync()) {
            List<String> shelfNames = new ArrayList<>();
            for (BookShelf shelf : bookRepository.getBookShelfs(book)) {
                if (!Boolean.TRUE.equals(shelf.isDefault)) {
                    shelfNames.add(shelf.name);
                }
            }
            appendBookRow(csv, book, shelfNames);
        }
        return toStream(csv);
    }

    /**
     * A plain list of the given books for other reading services (ブクログ). It is not read back.
     */
    public InputStream exportBookLog(List<Book> books) {
        StringBuilder csv = new StringBuilder();
        appendRow(csv, BOOK_LOG_COLUMNS);
        for (Book book : books) {
            appendRow(csv, TextUtils.isEmpty(book.isbn) ? book.jan : book.isbn, book.title, authorsOf(book),
                    book.publisher != null ? book.publisher.name : null, DateUtil.dateToExportDateString(book.releaseDate),
                    book.readState != null ? BookReadStatus.getStatusName(null, book.readState) : null,
                    book.rating != null ? String.valueOf(book.rating.intValue()) : null, book.review, tagsOf(book),
                    DateUtil.dateToExportDateString(book.registerDate), DateUtil.dateToExportDateString(book.finishReadDate),
                    book.memo);
        }
        return toStream(csv);
    }

    private void appendBookRow(StringBuilder csv, Book book, List<String> shelves) {
        List<String> authorNames = new ArrayList<>();
        for (Author author : bookRepository.getAuthors(book)) {
            authorNames.add(author.name);
        }
        List<String> tagNames = new ArrayList<>();
        for (Tag tag : bookRepository.getBookTags(book)) {
            tagNames.add(tag.name);
        }
        String imageUrl = null;
        for (BookImage image : bookImageRepository.findBookImages(book).sync()) {
            if (Boolean.TRUE.equals(image.isCover) && !Boolean.TRUE.equals(image.isUserImage)) {
                imageUrl = image.imageUrl;
            }
        }
        appendRow(csv, KIND_BOOK, book.bookId, book.title, book.subTitle, book.titleKana, listCell(authorNames),
                book.authorsName, book.authorsNameKana, book.publisher != null ? book.publisher.name : null,
                book.isbn, book.jan, book.itemNumber, toText(book.price), DateUtil.dateToExportDateString(book.releaseDate),
                book.genreId, book.size, book.seriesId, book.seriesName, book.seriesNameNew, book.seriesNo, book.seller,
                book.shopName, book.original, book.itemCaption, book.rakutenUrl, imageUrl, toText(book.readState),
                toText(book.rating), DateUtil.dateToExportDateString(book.registerDate),
                DateUtil.dateToExportDateString(book.finishReadDate), DateUtil.dateToExportDateString(book.readStartDate),
                book.memo, book.bookMemo, book.review, book.reviewTitle,
                book.spoiler == null ? null : (book.spoiler ? "1" : "0"), toText(book.share_flag),
                toText(book.add_book_from), listCell(tagNames), listCell(shelves));
    }

    private String authorsOf(Book book) {
        List<String> names = new ArrayList<>();
        for (Author author : bookRepository.getAuthors(book)) {
            names.add(author.name);
        }
        return TextUtils.join(" ", names);
    }

    private String tagsOf(Book book) {
        List<String> names = new ArrayList<>();
        for (Tag tag : bookRepository.getBookTags(book)) {
            names.add(tag.name);
        }
        return TextUtils.join(" ", names);
    }

    /**
     * The key a shelf is known by in the file: its server id, or for a shelf never sent to the
     * server, the id made from its local shelf ids.
     */
    private static String shelfKey(BookShelf shelf) {
        return TextUtils.isEmpty(shelf.serverId) ? BookShelfUtil.getDataId(shelf) : shelf.serverId;
    }

    /**
     * A shelf without an import code uses its key as its code.
     */
    private static String shelfCode(BookShelf shelf) {
        return TextUtils.isEmpty(shelf.importOrgId) ? shelfKey(shelf) : shelf.importOrgId;
    }

    private static String toText(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    /**
     * A list written as one CSV line, to be stored in a single cell.
     */
    private static String listCell(List<String> items) {
        StringBuilder line = new StringBuilder();
        for (String item : items) {
            if (line.length() > 0) {
                line.append(',');
            }
            line.append(quote(item == null ? "" : item));
        }
        return line.toString();
    }

    /**
     * Every value is quoted, with quotes doubled; null is written as an empty cell.
     */
    private static void appendRow(StringBuilder csv, String... values) {
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                csv.append(',');
            }
            if (values[i] != null) {
                csv.append(quote(values[i]));
            }
        }
        csv.append('\n');
    }

    private static String quote(String value) {
        return "\"" + value.replace("\"", "\"\"") + "\"";
    }

    private static InputStream toStream(StringBuilder csv) {
        return new ByteArrayInputStream(csv.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ import

    /**
     * Reads a file written by exportReadeeBook or exportBook and adds its shelves and books. Books
     * already present (same book id) are updated. Emits one ImportOnNextEvent with the number of
     * books read and the seconds it took. Before the first book it posts ImportBookShareTimeEvent
     * with the start time, so the sync can send the imported books' public flags afterwards; at the
     * end it posts EditShelvesOrderEvent with the shelves that got books and sets exportVersion
     * and seriesFlag for the screen that follows up.
     */
    public Observable<ImportOnNextEvent> importBook(Context context, Reader reader) {
        return Observable.fromCallable(() -> {
            long start = System.currentTimeMillis();
            List<CSVRow> rows = readRows(reader);
            if (rows.isEmpty() || !MARK.equals(rows.get(0).stringForIndex(0))) {
                throw new ImportException("not a readee export file");
            }
            String version = rows.get(0).stringForIndex(1);
            EventBus.getDefault().post(new ImportBookShareTimeEvent(DateUtil.dateToApiDateSync().getTime()));

            Map<String, CSVRow> shelfRows = new LinkedHashMap<>();
            Map<String, BookShelf> createdShelves = new HashMap<>();
            List<String> existingShelfKeys = new ArrayList<>();
            List<CsvImportBean> csvImportBeans = new ArrayList<>();
            List<String> recordImportCode = new ArrayList<>();
            List<String> needSortBookshelf = new ArrayList<>();
            Map<Long, BookShelf> shelvesWithBooks = new LinkedHashMap<>();
            BookShelf defaultShelf = bookShelfsRepository.findDefaultBookShelf().sync();
            int count = 0;

            for (CSVRow row : rows.subList(1, rows.size())) {
                String kind = row.stringForIndex(0);
                if (KIND_SHELF.equals(kind)) {
                    String key = row.stringForIndex(S_KEY);
                    shelfRows.put(key, row);
                    if ("1".equals(row.stringForIndex(S_DEFAULT))
                            || !TextUtils.isEmpty(bookShelfsRepository.getNewServerIdForImport(key))) {
                        existingShelfKeys.add(key);
                        continue;
                    }
                    BookShelf shelf = bookShelfsRepository.createBookShelfForImport(row.stringForIndex(S_NAME), key,
                            textOr(row.stringForIndex(S_SORT_ORDER), "0"), textOr(row.stringForIndex(S_LEVEL), "1"),
                            row.stringForIndex(S_PARENT), textOr(row.stringForIndex(S_CONDITIONS_CHECK), "0"),
                            row.stringForIndex(S_CODE), row.stringForIndex(S_PARENT_CODE), csvImportBeans,
                            recordImportCode, row.stringForIndex(S_SHARE_FLAG), null, row.stringForIndex(S_MEMO));
                    createdShelves.put(key, shelf);
                } else if (KIND_CONDITION.equals(kind)) {
                    // Conditions are added only to shelves this import created.
                    BookShelf shelf = createdShelves.get(row.stringForIndex(C_KEY));
                    if (shelf != null) {
                        bookshelfConditionRepository.insertBookshelfConditionForImport(shelf.id,
                                Integer.parseInt(row.stringForIndex(C_TYPE)), row.stringForIndex(C_VALUE),
                                row.stringForIndex(C_SUB_VALUE), textOr(row.stringForIndex(C_IS_NOT_INCLUDED), "0"),
                                textOr(row.stringForIndex(C_IS_AND), "0"), row.stringForIndex(C_YEAR_ROUND));
                    }
                } else if (KIND_BOOK.equals(kind)) {
                    if (count == 0) {
                        resolveDeferredParents(csvImportBeans);
                    }
                    Book book = importBookRow(row);
                    if (book == null) {
                        continue;
                    }
                    count++;
                    if (defaultShelf != null) {
                        bookShelfsRepository.insertIntoDefaultShelf(book, null, 0);
                        shelvesWithBooks.put(defaultShelf.id, defaultShelf);
                    }
                    for (String shelfValue : row.arrayForIndex(B_SHELVES, true)) {
                        BookShelf shelf;
                        if (VERSION_SHELF_TREE.equals(version)) {
                            shelf = addToShelf(book, shelfRows.get(shelfValue), existingShelfKeys, needSortBookshelf,
                                    csvImportBeans, recordImportCode);
                        } else {
                            bookShelfsRepository.insertBooksToBookShelf(book, shelfValue).toBlocking().value();
                            shelf = bookShelfsRepository.findByName(shelfValue).sync();
                        }
                        if (shelf != null) {
                            shelvesWithBooks.put(shelf.id, shelf);
                        }
                    }
                }
            }
            resolveDeferredParents(csvImportBeans);

            spHelper.putString("exportVersion", VERSION_SHELF_TREE.equals(version) ? VERSION_SHELF_TREE : VERSION_SHELF_NAME);
            spHelper.putString("seriesFlag", "1");
            EventBus.getDefault().post(new EditShelvesOrderEvent(new ArrayList<>(shelvesWithBooks.values())));
            int seconds = (int) ((System.currentTimeMillis() - start) / 1000);
            return new ImportOnNextEvent(count, seconds);
        });
    }

    private List<CSVRow> readRows(Reader reader) throws IOException, CSVParseException {
        List<String> lines = new ArrayList<>();
        BufferedReader bufferedReader = new BufferedReader(reader);
        String line;
        while ((line = bufferedReader.readLine()) != null) {
            // A byte order mark left at the start of the text is not part of the first cell.
            if (lines.isEmpty() && line.startsWith("\uFEFF")) {
                line = line.substring(1);
            }
            lines.add(line);
        }
        List<CSVRow> rows = new ArrayList<>();
        new CSVFileParser().processCsv(lines, row -> {
            // The parser reuses its row list, so each row keeps a copy.
            String first = row.stringForIndex(0);
            if (first != null && !first.startsWith("#")) {
                rows.add(new CSVRow(row.getLinePos(), new ArrayList<>(row.getValueArray())));
            }
            return true;
        });
        return rows;
    }

    /**
     * Creates the book, or updates the one with the same book id, from a BOOK row. Returns null for
     * a row without a book id.
     */
    private Book importBookRow(CSVRow row) throws CSVParseException {
        String bookId = row.stringForIndex(B_BOOK_ID);
        if (TextUtils.isEmpty(bookId)) {
            return null;
        }
        int shareFlag = Integer.parseInt(textOr(row.stringForIndex(B_SHARE_FLAG), "0"));
        Book book = bookRepository.fetchByBookIdOrNewBook(bookId, shareFlag).toBlocking().value();
        book.title = row.stringForIndex(B_TITLE);
        book.subTitle = row.stringForIndex(B_SUB_TITLE);
        book.titleKana = row.stringForIndex(B_TITLE_KANA);
        book.authorsName = row.stringForIndex(B_AUTHORS_NAME);
        book.authorsNameKana = row.stringForIndex(B_AUTHORS_NAME_KANA);
        book.isbn = row.stringForIndex(B_ISBN);
        book.jan = row.stringForIndex(B_JAN);
        book.itemNumber = row.stringForIndex(B_ITEM_NUMBER);
        book.price = toInteger(row.stringForIndex(B_PRICE));
        book.releaseDate = toTimestamp(row.stringForIndex(B_RELEASE_DATE));
        book.genreId = row.stringForIndex(B_GENRE_ID);
        book.size = row.stringForIndex(B_SIZE);
        book.seriesId = row.stringForIndex(B_SERIES_ID);
        book.seriesName = row.stringForIndex(B_SERIES_NAME);
        book.seriesNameNew = row.stringForIndex(B_SERIES_NAME_NEW);
        book.seriesNo = row.stringForIndex(B_SERIES_NO);
        book.seller = row.stringForIndex(B_SELLER);
        book.shopName = row.stringForIndex(B_SHOP_NAME);
        book.original = row.stringForIndex(B_ORIGINAL);
        book.itemCaption = row.stringForIndex(B_ITEM_CAPTION);
        book.rakutenUrl = row.stringForIndex(B_URL);
        book.readState = toInteger(row.stringForIndex(B_READ_STATE));
        book.rating = row.stringForIndex(B_RATING) == null ? null : row.doubleForIndex(B_RATING);
        Timestamp registerDate = toTimestamp(row.stringForIndex(B_REGISTER_DATE));
        if (registerDate != null) {
            book.registerDate = registerDate;
        }
        book.finishReadDate = toTimestamp(row.stringForIndex(B_FINISH_READ_DATE));
        book.readStartDate = toTimestamp(row.stringForIndex(B_READ_START_DATE));
        book.memo = row.stringForIndex(B_MEMO);
        book.bookMemo = row.stringForIndex(B_BOOK_MEMO);
        book.review = row.stringForIndex(B_REVIEW);
        book.reviewTitle = row.stringForIndex(B_REVIEW_TITLE);
        String spoiler = row.stringForIndex(B_SPOILER);
        book.spoiler = spoiler == null ? null : "1".equals(spoiler);
        book.share_flag = shareFlag;
        book.add_book_from = toInteger(row.stringForIndex(B_ADD_BOOK_FROM));
        // The imported book still has to be sent to the server.
        book.didSync = 0;
        String publisherName = row.stringForIndex(B_PUBLISHER);
        if (publisherName != null) {
            book.publisher = publisherRepository.findOrCreate(publisherName, true).sync();
        }
        bookRepository.update(book).toBlocking().value();

        List<String> authorNames = new ArrayList<>();
        for (Author author : bookRepository.getAuthors(book)) {
            authorNames.add(author.name);
        }
        for (String name : row.arrayForIndex(B_AUTHORS, true)) {
            if (!authorNames.contains(name)) {
                Author author = authorRepository.findOrCreate(name).sync();
                authorRepository.insertAuthorsToBooks(author, book.id).sync();
                authorNames.add(name);
            }
        }
        for (String tag : row.arrayForIndex(B_TAGS, true)) {
            tagRepository.insertBooksToTags(book, tag).sync();
        }
        String imageUrl = row.stringForIndex(B_IMAGE_URL);
        if (imageUrl != null && bookImageRepository.findBookImages(book).sync().isEmpty()) {
            BookImage image = new BookImage();
            image.book = book;
            image.imageUrl = imageUrl;
            image.isCover = true;
            image.isUserImage = false;
            image.registerDate = book.registerDate;
            image.updateDate = book.registerDate;
            bookImageRepository.addImageToBook(image).sync();
        }
        return book;
    }

    /**
     * Puts the book on the shelf described by a SHELF row (version 2). Shelves that were there
     * before the import keep their books' order; the book is added in place.
     */
    private BookShelf addToShelf(Book book, CSVRow shelfRow, List<String> existingShelfKeys,
                                 List<String> needSortBookshelf, List<CsvImportBean> csvImportBeans,
                                 List<String> recordImportCode) {
        if (shelfRow == null || "1".equals(shelfRow.stringForIndex(S_DEFAULT))) {
            return null;
        }
        BookShelfIsNew result = bookShelfsRepository.insertBooksToBookShelf(book, shelfRow.stringForIndex(S_NAME),
                shelfRow.stringForIndex(S_KEY), textOr(shelfRow.stringForIndex(S_SORT_ORDER), "0"),
                textOr(shelfRow.stringForIndex(S_LEVEL), "1"), shelfRow.stringForIndex(S_PARENT),
                textOr(shelfRow.stringForIndex(S_CONDITIONS_CHECK), "0"), shelfRow.stringForIndex(S_CODE), null,
                existingShelfKeys, 0, bookShelfAutoRegisterManager, needSortBookshelf,
                shelfRow.stringForIndex(S_PARENT_CODE), csvImportBeans, recordImportCode,
                shelfRow.stringForIndex(S_SHARE_FLAG), null, shelfRow.stringForIndex(S_MEMO));
        BookShelf shelf = result.getBookShelf();
        // An existing shelf's links are renumbered once, before its first imported book.
        if (shelf != null && !needSortBookshelf.contains(String.valueOf(shelf.id))) {
            needSortBookshelf.add(String.valueOf(shelf.id));
        }
        return shelf;
    }

    /**
     * Shelves created before their parent are linked to it once the parent exists.
     */
    private void resolveDeferredParents(List<CsvImportBean> csvImportBeans) {
        List<CsvImportBean> resolved = new ArrayList<>();
        for (CsvImportBean bean : csvImportBeans) {
            String parentId = bookShelfsRepository.getNewServerIdForImport(bean.parentServerId);
            if (TextUtils.isEmpty(parentId)) {
                parentId = bookShelfsRepository.getNewServerIdForImport(bean.parentCode);
            }
            if (!TextUtils.isEmpty(parentId)) {
                bookShelfsRepository.updateParentId(bean.serverId, parentId);
                resolved.add(bean);
            }
        }
        csvImportBeans.removeAll(resolved);
    }

    private static String textOr(String value, String fallback) {
        return value == null ? fallback : value;
    }

    private static Integer toInteger(String value) {
        return value == null ? null : Integer.valueOf(value);
    }

    private static Timestamp toTimestamp(String value) {
        return value == null ? null : DateUtil.stringToTimestampToImport(value);
    }
}
