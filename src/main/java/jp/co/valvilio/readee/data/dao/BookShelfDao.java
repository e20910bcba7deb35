/*
 * Stores and queries bookshelves and their book links in the app's Orma-managed SQLite database,
 * using three styles of access. Some methods return Orma selectors or updaters that do nothing
 * until the caller runs them. Others wrap work in `Result.create` lambdas that run when `sync()`
 * is called. The rest issue raw SQL through `orma.getConnection()` and map cursor columns by
 * position. Shelves form a tree: a child's `shelfParent` holds its parent's server id and
 * `shelfLevel` gives its depth. Books attach to shelves through `BooksToBookshelfs` rows, and the
 * import and logout paths rewrite `serverId`, `shelfId` and `shelfId2` together, parsing the two
 * numbers out of the server id.
 */
package jp.co.valvilio.readee.data.dao;

import android.database.Cursor;
import android.support.annotation.NonNull;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.entity.AutoRegisterBooksAndShelf;
import jp.co.valvilio.readee.data.entity.BookShelfIdAndServerId;
import jp.co.valvilio.readee.data.entity.BookShelfRate;
import jp.co.valvilio.readee.data.entity.BookShelvesImport;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.BookShelfCondition;
import jp.co.valvilio.readee.data.model.BookShelfCondition_Relation;
import jp.co.valvilio.readee.data.model.BookShelf_Relation;
import jp.co.valvilio.readee.data.model.BookShelf_Selector;
import jp.co.valvilio.readee.data.model.BookShelf_Updater;
import jp.co.valvilio.readee.data.model.BooksToBookshelfs;
import jp.co.valvilio.readee.data.model.BooksToBookshelfs_Relation;
import jp.co.valvilio.readee.data.model.ExportInfoItem;
import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.data.model.Publisher;
import jp.co.valvilio.readee.data.repository.Result;
import jp.co.valvilio.readee.data.util.BookShelfUtil;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.DateUtil;

import rx.Observable;

import timber.log.Timber;

/**
 * One instance is shared by injection, so every caller works through the same `orma` database
 * handle stored by the constructor.
 */
@Singleton
public class BookShelfDao extends AbstractDao<BookShelf, BookShelf_Relation> {
    /**
     * Stores the injected database in the inherited `orma` field; every query, updater and raw
     * cursor in this class goes through it, so it must be set before any other method runs.
     */
    @Inject
    public BookShelfDao(@NonNull final OrmaDatabase orma) {
        this.orma = orma;
    }

    /**
     * Supplies the bookshelf relation that `find`, `findDefaultBookShelf`, the `update` builders
     * and the `findBy…` selectors start from.
     */
    @Override
    public BookShelf_Relation getRelation() {
        return orma.relationOfBookShelf();
    }

    /**
     * Base selector for all shelves ordered by ascending `shelfId`; `findAllBookShelfs`,
     * `findAllLevel1BookShelfs` and `makeNextSortOrder` build on it.
     */
    public BookShelf_Selector find() {
        return getRelation().selector().orderByShelfIdAsc();
    }

    /**
     * Returns an unexecuted selector matching rows where both `shelfId` and `shelfId2` are equal
     * to the arguments; the caller chooses whether to list, count or fetch one.
     */
    public BookShelf_Selector findByShelfIdShelfId2(final int shelfId, final int shelfId2) {
        return orma.selectFromBookShelf()
                .shelfIdEq(shelfId)
                .and().shelfId2Eq(shelfId2);
    }

    /**
     * Unexecuted selector for rows whose `serverId` equals the argument; a null argument is passed
     * straight to Orma's equality condition.
     */
    public BookShelf_Selector findByServerId(final String serverId) {
        return orma.selectFromBookShelf().serverIdEq(serverId);
    }

    /**
     * Matches a shelf by either of its two identifiers, so a row is found whether the value was
     * stored as its `serverId` or kept in `importOrgId` by the import paths.
     */
    public BookShelf_Selector findByImportId(final String importOrgId) {
            return orma.selectFromBookShelf()
                    .serverIdEq(importOrgId).or()
                    .importOrgIdEq(importOrgId);
    }

    /**
     * Unlike `findByImportId`, this matches only on `importOrgId`, which
     * `createBookShelfForImportByCode` fills with an import code instead of the server id.
     */
    public BookShelf_Selector findByImportCode(final String importOrgId) {
        return orma.selectFromBookShelf()
                .importOrgIdEq(importOrgId);
    }

    /**
     * Builds an updater keyed by the row `_id` that copies every listed field from `bookShelf`,
     * nulls included; `importOrgId`, `orderUpdateTime` and `isFolded` are not touched. Nothing is
     * written until the caller calls `execute()`.
     */
    public BookShelf_Updater update(@NonNull final BookShelf bookShelf) {
        return getRelation().updater()
                .idEq(bookShelf.id)
                .shelfId(bookShelf.shelfId)
                .shelfId2(bookShelf.shelfId2)
                .serverId(bookShelf.serverId)
                .isDefault(bookShelf.isDefault)
                .name(bookShelf.name)
                .registerDate(bookShelf.registerDate)
                .updateDate(bookShelf.updateDate)
                .sortOrder(bookShelf.sortOrder)
                .shelfLevel(bookShelf.shelfLevel)
                .shelfParent(bookShelf.shelfParent)
                .conditionsCheck(bookShelf.conditionsCheck)
                .shareFlag(bookShelf.shareFlag)
                .bookshelfMemo(bookShelf.bookshelfMemo);
    }

    /**
     * Finds rows whose current `serverId` equals `convertIdInfo` and gives them the new
     * `serverId`, `shelfId`, `shelfId2` and memo. The condition is on the old value and the setter
     * on the new one, so the two must not be swapped. The caller must run `execute()`.
     */
    public BookShelf_Updater logoutUpdate(@NonNull final String serverId, final int shelfId, final int shelfId2, final String convertIdInfo, final String memo) {
        return getRelation().updater()
                .serverIdEq(convertIdInfo)
                .shelfId(shelfId)
                .shelfId2(shelfId2)
                .bookshelfMemo(memo)
                .serverId(serverId);
    }

    /**
     * Same rewrite as the five-argument `logoutUpdate`, but it also stamps `updateDate`; the
     * caller must still run `execute()`.
     */
    public BookShelf_Updater logoutUpdate(@NonNull final String serverId, final int shelfId, final int shelfId2, final String convertIdInfo,
                                          @NonNull final Timestamp updateDate, final String memo) {
        return getRelation().updater()
                .serverIdEq(convertIdInfo)
                .shelfId(shelfId)
                .shelfId2(shelfId2)
                .updateDate(updateDate)
                .bookshelfMemo(memo)
                .serverId(serverId);
    }

    /**
     * Moves children along with a renamed parent: every row whose `shelfParent` equals the old id
     * `convertIdInfo` gets `serverId` as its new parent. Running it after `logoutUpdate` keeps the
     * tree links pointing at the renamed shelf.
     */
    public BookShelf_Updater logoutUpdate1(@NonNull final String serverId, final String convertIdInfo) {
        return getRelation().updater()
                .shelfParentEq(convertIdInfo)
                .shelfParent(serverId);
    }
    /**
     * 外部からBooksToBookShelfsRelationにアクセスするためのメソッド
     * @return BooksToBookShelfsRelation(自動生成)
     */
    public BooksToBookshelfs_Relation getRelationOfBooksToBookshelfs() {
        return orma.relationOfBooksToBookshelfs();
    }
    /**
     * The link relation is obtained from the shelf entity itself, so it is scoped to that shelf by
     * the model's own accessor.
     */
    public BooksToBookshelfs_Relation getBooksToBookShelfsRelation(@NonNull BookShelf bookShelf) {
        return bookShelf.getBooksToBookShelfsRelation(orma);
    }

    /**
     * Like `getBooksToBookShelfsRelation`, this delegates to the entity to get its condition
     * relation.
     */
    public BookShelfCondition_Relation getBookShelfConditionsRelation(@NonNull BookShelf bookShelf) {
        return bookShelf.getBookShelfConditionsRelation(orma);
    }

    /**
     * Emits every `BookShelfCondition` whose `bookShelf` reference matches the given shelf when
     * subscribed; no query runs before subscription.
     */
    public Observable<BookShelfCondition> getBookShelfConditions(@NonNull BookShelf bookShelf) {
        return orma.selectFromBookShelfCondition()
                .bookShelfEq(bookShelf)
                .executeAsObservable();
    }

    /**
     * Selector for the shelf flagged `isDefault`; `limit(1)` keeps it to one row even if several
     * rows carry the flag.
     */
    public BookShelf_Selector findDefaultBookShelf() {
        return getRelation().selector()
                .isDefaultEq(true)
                .limit(1);
    }

    /**
     * Loads every shelf when the `Result` is synced, adding an ascending `sortOrder` ordering to
     * the `shelfId` ordering from `find()`.
     */
    public Result<List<BookShelf>> findAllBookShelfs() {
        return Result.create(() -> find().orderBySortOrderAsc().toList());
    }

    /**
     * Top-level shelves are those with a null `shelfParent`; children store their parent's server
     * id there.
     */
    public Result<List<BookShelf>> findAllLevel1BookShelfs() {
        return Result.create(() -> find().shelfParentIsNull().orderBySortOrderAsc().toList());
    }

    /**
     * Raw-SQL version of the top-level shelf query. The cursor is read to the end and closed
     * before returning, so the `Result` only hands back a list that is already built.
     */
    public Result<List<BookShelf>> findAllLevel1BookShelfs1() {
        Cursor cur = orma.getConnection().rawQuery("select shelf_id, shelf_id2, server_id, is_default, name, register_date, update_date, sort_order, shelf_level, shelf_parent, _id  from bookshelf where shelf_parent is null order by sort_order asc");
        List<BookShelf> bookShelves = new LinkedList<BookShelf>();

        // Columns are read by their position in the SELECT list, so changing the column order in
        // the query shifts every index below.
        while (cur.moveToNext()) {
            BookShelf bookShelf = new BookShelf();
            bookShelf.shelfId		= cur.getInt(0);
            bookShelf.shelfId2		= cur.getInt(1);
            bookShelf.serverId		= cur.getString(2);
            // `isDefault` is always set to false instead of reading column 3, and the register and
            // update dates in columns 5 and 6 are not copied.
            bookShelf.isDefault		= false;
            bookShelf.name	= cur.getString(4);
            bookShelf.sortOrder		= cur.getInt(7);
            bookShelf.shelfLevel	= cur.getInt(8);
            bookShelf.shelfParent	= cur.getString(9);
            bookShelf.id	= cur.getInt(10);
            bookShelves.add(bookShelf);
        }
        // Closed before the return because the list is already filled and the lambda below does
        // not touch the cursor.
        cur.close();
        // The lambda only returns the ready list; no database work is deferred.
        return Result.create(() -> bookShelves);
    }

    /**
     * Returns the first top-level shelf by `sort_order`, mapped like `findAllLevel1BookShelfs1`.
     * When there is none it returns a blank `BookShelf` rather than null, so callers must check
     * fields such as `id` to tell the two apart.
     */
    public BookShelf findAllLevel1BookShelfss() {

        BookShelf bookShelf = new BookShelf();
        Cursor cur = orma.getConnection().rawQuery("select shelf_id, shelf_id2, server_id, is_default, name, register_date, update_date, sort_order, shelf_level, shelf_parent, _id  from bookshelf where shelf_parent is null order by sort_order asc");
        // Only the first row is read; the cursor is closed on both the found and not-found paths.
        if (cur.moveToNext()) {

            bookShelf.shelfId		= cur.getInt(0);
            bookShelf.shelfId2		= cur.getInt(1);
            bookShelf.serverId		= cur.getString(2);
            bookShelf.isDefault		= false;
            bookShelf.name	= cur.getString(4);
            bookShelf.sortOrder		= cur.getInt(7);
            bookShelf.shelfLevel	= cur.getInt(8);
            bookShelf.shelfParent	= cur.getString(9);
            bookShelf.id	= cur.getInt(10);

            cur.close();
            return bookShelf;
        }
        cur.close();
        // Not-found result: a fresh `BookShelf` with no fields set.
        return  bookShelf;

    }

    /**
     * Inserts the entity when synced and writes the generated row id back into the same object, so
     * the returned shelf and the argument are one instance.
     */
    public Result<BookShelf> insertBookShelf(@NonNull BookShelf bookShelf) {
        return Result.create(() -> {
            // The id returned by the inserter replaces whatever `id` the caller had set.
            bookShelf.id = insert().execute(bookShelf);
            return bookShelf;
        });
    }

    /**
     * Reads the next `shelfId` right away with `sync()`, when this method is called, rather than
     * when the returned `Result` runs.
     */
    public Result<BookShelf> createBookShelf(@NonNull String name) {
        return createBookShelf(getNextShelfId().sync(), name);
    }

    /**
     * Behaves exactly like `createBookShelf(String)`: a new `shelfId` and a random `shelfId2`,
     * with no server or import id.
     */
    public Result<BookShelf> createBookShelfForImport(@NonNull String name) {
        return createBookShelf(getNextShelfId().sync(), name);
    }

    /**
     * Builds and inserts a new non-default shelf when synced. Its sort order is computed from the
     * current shelf count just before the insert, so two creations made without syncing in between
     * still get consecutive positions.
     */
    public Result<BookShelf> createBookShelf(@NonNull Integer shelfId, @NonNull String name) {
        return Result.create(() -> {
            // The same timestamp is used for both register and update dates, so a new shelf starts
            // with the two equal.
            Timestamp now = DateUtil.dateToApiDateSync();
            BookShelf bookShelf = new BookShelf();
            bookShelf.name = name;
            bookShelf.shelfId = shelfId;
            // Random value from 1 to 9998, so two shelves can receive the same `shelfId2`.
            bookShelf.shelfId2 = generateShelfId2();
            bookShelf.isDefault = false;
            // Example: with 4 shelves stored, including the default one, the new shelf gets sort
            // order 5.
            bookShelf.sortOrder = makeNextSortOrder().sync();
            bookShelf.registerDate = now;
            bookShelf.updateDate = now;
            // Runs the insert inside this lambda so the returned shelf already carries its
            // database `_id`.
            return insertBookShelf(bookShelf).sync();
        });
    }

    /**
     * Creates an imported shelf that keeps the given server id and also stores it as
     * `importOrgId`. `shelfId` and `shelfId2` come from parsing the server id. Unlike the
     * overloads below there is no fallback, so any non-numeric part throws `NumberFormatException`
     * before anything is inserted.
     */
    public void createBookShelfForImport(@NonNull String name, String serverId, @NonNull int sortOrder, @NonNull int shelfLevel, @NonNull String shelfParent) {
        Timestamp now = DateUtil.dateToApiDateSync();
        BookShelf bookShelf = new BookShelf();
        bookShelf.name = name;
        bookShelf.serverId = serverId;
        // `parseDataId` splits the server id into its shelf-id parts; the parse below requires
        // both to be decimal integers.
        BookShelfUtil.SheldIdAndShelfId2 sids = BookShelfUtil.parseDataId(serverId);

        // No fallback here: null or empty parts make `Integer.parseInt` throw.
        int shelfId = Integer.parseInt(sids.getShelfId());
        int shelfId2 = Integer.parseInt(sids.getShelfId2());

        bookShelf.shelfId = shelfId;
        bookShelf.shelfId2 = shelfId2;
        bookShelf.isDefault = false;
        bookShelf.registerDate = now;
        bookShelf.updateDate = now;
        bookShelf.sortOrder = sortOrder;
        bookShelf.shelfLevel = shelfLevel;
        bookShelf.shelfParent = shelfParent;
        // The server id is stored in both `serverId` and `importOrgId`, so `findByImportId`
        // matches this row by either column.
        bookShelf.importOrgId = serverId;

        insertBookShelf(bookShelf).sync();


    }


    /**
     * Import variant that also stores the condition check, share flag and memo, and returns the
     * inserted shelf with its `_id`. A missing or empty id part falls back to 1 for `shelfId` and
     * 111111 for `shelfId2`. A non-numeric `share` throws `NumberFormatException`.
     */
    public BookShelf createBookShelfForImport(@NonNull String name, String serverId, @NonNull int sortOrder, @NonNull int shelfLevel, @NonNull String shelfParent, @NonNull int conditionsCheck, String share, String memo) {
        Timestamp now = DateUtil.dateToApiDateSync();
        BookShelf bookShelf = new BookShelf();
        bookShelf.name = name;
        bookShelf.serverId = serverId;
        BookShelfUtil.SheldIdAndShelfId2 sids = BookShelfUtil.parseDataId(serverId);
        // Defaults used when the parsed parts are absent; they are reassigned below in every
        // branch.
        int shelfid = 1;
        int shelfId2id = 111111;
        // Null is tested first so `length()` is never called on null.
        if (sids.getShelfId() == null || "".equals(sids.getShelfId()) || sids.getShelfId().length() == 0) {
            shelfid = 1;
        } else {
            shelfid = Integer.parseInt(sids.getShelfId());
        }
        if (sids.getShelfId2() == null || "".equals(sids.getShelfId2()) || sids.getShelfId2().length() == 0) {
            shelfId2id =  111111;
        } else {
            shelfId2id = Integer.parseInt(sids.getShelfId2());
        }


        int shelfId = shelfid;
        int shelfId2 = shelfId2id;

        bookShelf.shelfId = shelfId;
        bookShelf.shelfId2 = shelfId2;
        bookShelf.isDefault = false;
        bookShelf.registerDate = now;
        bookShelf.updateDate = now;
        bookShelf.sortOrder = sortOrder;
        bookShelf.shelfLevel = shelfLevel;
        bookShelf.shelfParent = shelfParent;
        bookShelf.importOrgId = serverId;
        bookShelf.conditionsCheck = conditionsCheck;
        // `Integer.valueOf` requires `share` to be a numeric string; a null or text value throws
        // before the insert.
        bookShelf.shareFlag = Integer.valueOf(share);
        bookShelf.bookshelfMemo = memo;

        return insertBookShelf(bookShelf).sync();

    }

    /**
     * Same as the eight-argument `createBookShelfForImport`, except that `importOrgId` receives
     * `importCode` rather than the server id. `findByImportCode` and
     * `findBookShelfForImportByCode` look rows up by that value.
     */
    public BookShelf createBookShelfForImportByCode(@NonNull String name, String serverId, @NonNull int sortOrder, @NonNull int shelfLevel, @NonNull String shelfParent, @NonNull int conditionsCheck, String importCode, String share, String memo) {
        Timestamp now = DateUtil.dateToApiDateSync();
        BookShelf bookShelf = new BookShelf();
        bookShelf.name = name;
        bookShelf.serverId = serverId;
        BookShelfUtil.SheldIdAndShelfId2 sids = BookShelfUtil.parseDataId(serverId);
        int shelfid = 1;
        int shelfId2id = 111111;
        if (sids.getShelfId() == null || "".equals(sids.getShelfId()) || sids.getShelfId().length() == 0) {
            shelfid = 1;
        } else {
            shelfid = Integer.parseInt(sids.getShelfId());
        }
        if (sids.getShelfId2() == null || "".equals(sids.getShelfId2()) || sids.getShelfId2().length() == 0) {
            shelfId2id =  111111;
        } else {
            shelfId2id = Integer.parseInt(sids.getShelfId2());
        }


        int shelfId = shelfid;
        int shelfId2 = shelfId2id;

        bookShelf.shelfId = shelfId;
        bookShelf.shelfId2 = shelfId2;
        bookShelf.isDefault = false;
        bookShelf.registerDate = now;
        bookShelf.updateDate = now;
        bookShelf.sortOrder = sortOrder;
        bookShelf.shelfLevel = shelfLevel;
        bookShelf.shelfParent = shelfParent;
        // This is the single line that differs from `createBookShelfForImport`: the import code,
        // not the server id, is the second identifier.
        bookShelf.importOrgId = importCode;
        bookShelf.conditionsCheck = conditionsCheck;
        bookShelf.shareFlag = Integer.valueOf(share);
        bookShelf.bookshelfMemo = memo;

        return insertBookShelf(bookShelf).sync();

    }

    /**
     * Same id parsing with fallbacks as the eight-argument import, but it stores no condition
     * check, share flag or memo, so those columns keep their entity defaults.
     */
    public BookShelf createBookShelfForImport1(@NonNull String name, String serverId, @NonNull int sortOrder, @NonNull int shelfLevel, @NonNull String shelfParent) {
        Timestamp now = DateUtil.dateToApiDateSync();
        BookShelf bookShelf = new BookShelf();
        bookShelf.name = name;
        bookShelf.serverId = serverId;
        BookShelfUtil.SheldIdAndShelfId2 sids = BookShelfUtil.parseDataId(serverId);
        int shelfid = 1;
        int shelfId2id = 111111;
        if (sids.getShelfId() == null || "".equals(sids.getShelfId()) || sids.getShelfId().length() == 0) {
            shelfid = 1;
        } else {
            shelfid = Integer.parseInt(sids.getShelfId());
        }
        if (sids.getShelfId2() == null || "".equals(sids.getShelfId2()) || sids.getShelfId2().length() == 0) {
            shelfId2id =  111111;
        } else {
            shelfId2id = Integer.parseInt(sids.getShelfId2());
        }


        int shelfId = shelfid;
        int shelfId2 = shelfId2id;

        bookShelf.shelfId = shelfId;
        bookShelf.shelfId2 = shelfId2;
        bookShelf.isDefault = false;
        bookShelf.registerDate = now;
        bookShelf.updateDate = now;
        bookShelf.sortOrder = sortOrder;
        bookShelf.shelfLevel = shelfLevel;
        bookShelf.shelfParent = shelfParent;
        bookShelf.importOrgId = serverId;

        return insertBookShelf(bookShelf).sync();

    }

    /**
     * Next `shelfId` is one more than the largest stored `shelfId`. Example: stored values 3 and 7
     * give 8. With no shelves, or when the top row's `shelfId` is null, it returns 1.
     */
    public Result<Integer> getNextShelfId() {
        return Result.create(() -> {
            List<BookShelf> bookShelfs = orma.selectFromBookShelf().orderByShelfIdDesc().limit(1).toList();
            // The null check and the emptiness check cover an empty table; in that case the method
            // falls through to 1.
            if (bookShelfs != null && CollectionUtil.isNotEmpty(bookShelfs)) {
                if(bookShelfs.get(0).shelfId!=null) {
                    return bookShelfs.get(0).shelfId + 1;
                }
            }
            return 1;
        });
    }

    /**
     * `nextInt(9998)` gives 0 to 9997, so adding 1 yields 1 to 9998. Uniqueness is not checked
     * against stored shelves.
     */
    public Integer generateShelfId2() {
        Random rand = new Random();
        return rand.nextInt(9998) + 1;
    }

    /**
     * Next sort position is the number of shelves plus one, so a new shelf goes to the end of the
     * list. Deleted shelves leave gaps that this count does not see.
     */
    public Result<Integer> makeNextSortOrder() {
        return Result.create(() -> {
            int count = find().count() + 1;
            return count;
        });
    }

    /**
     * Links a book to a shelf once when synced. It returns null without writing if the pair
     * already exists, and otherwise returns the new link row id. The new link has a null sort
     * order.
     */
    public Result<Long> insertBooksToBookShelf(long bookId, @NonNull BookShelf bookShelf) {
        return Result.create(() -> {
            // This existence check is what keeps a book from being linked twice to the same shelf
            // through this method.
            if (orma.selectFromBooksToBookshelfs()
                    .bookIdEq(bookId)
                    .and().bookShelfEq(bookShelf)
                    .count() > 0
                    ) {
                // A duplicate is only logged at debug level and is not treated as an error.
                Timber.d("ShelfADD " + bookId + " " + bookShelf.id);
                return null;
            }
            BooksToBookshelfs booksToBookshelfs = new BooksToBookshelfs();
            booksToBookshelfs.bookId = bookId;
            booksToBookshelfs.bookShelf = bookShelf;
            // A null sort order marks a link with no explicit position;
            // `insertOrUpdateBooksToBookShelf` treats a later non-null value as its first
            // position.
            booksToBookshelfs.sortOrder = null;
            booksToBookshelfs.id = orma.insertIntoBooksToBookshelfs(booksToBookshelfs);
            return booksToBookshelfs.id;
        });
    }

    /**
     * Bulk-links books to shelves in one SQLite transaction. For each entry it removes the book
     * ids that shelf already holds from the entry's `books` list, which changes the caller's list
     * in place, and then inserts a link for each remaining id. If any step throws, the transaction
     * is not marked successful, so `endTransaction` rolls it back.
     */
    public void insertBooksToBookShelfAutoRegister(List<AutoRegisterBooksAndShelf> autoRegisterBooksAndShelfList) {


        // The transaction is opened on the connection's database object, and the inserts inside
        // the try must be committed by `setTransactionSuccessful` below.
        orma.getConnection().getReadableDatabase().beginTransaction();
        try {
            for (int i = 0; i < autoRegisterBooksAndShelfList.size(); i++) {
                List<Long> bookIds = autoRegisterBooksAndShelfList.get(i).books;
                BookShelf bookShelf = autoRegisterBooksAndShelfList.get(i).bookShelf;
                // Reads every book already linked to this shelf so only new links are inserted.
                Cursor cursor = orma.getConnection().rawQuery("select BOOK_ID from BooksToBookshelfs where BOOKSHELF_ID = " + bookShelf.id);
                while (cursor.moveToNext()) {
                    // `cursor.getLong` returns a primitive `long`, which cannot narrow to `int`,
                    // so Java calls `remove(Object)` with a boxed `Long`. The id is removed by
                    // value, and only its first occurrence.
                    bookIds.remove(cursor.getLong(0));
                }
                cursor.close();

                // Ids that appear twice in one entry's list and are not yet linked are each
                // inserted, because only the stored links are filtered out.
                for (int j = 0; j < bookIds.size(); j++) {
                    Long bookId = bookIds.get(j);
                    BooksToBookshelfs booksToBookshelfs = new BooksToBookshelfs();
                    booksToBookshelfs.bookId = bookId;
                    booksToBookshelfs.bookShelf = bookShelf;
                    booksToBookshelfs.sortOrder = null;
                    booksToBookshelfs.id = orma.insertIntoBooksToBookshelfs(booksToBookshelfs);
                }
            }
            // Marks the transaction for commit only after every entry is processed; an exception
            // skips this line.
            orma.getConnection().getReadableDatabase().setTransactionSuccessful();
        } catch (Exception e) {
        }finally {
            // Always runs, committing when marked successful and rolling back otherwise.
            orma.getConnection().getReadableDatabase().endTransaction();
        }
        return;

    }

    /**
     * Same bulk linking as `insertBooksToBookShelfAutoRegister`, but it also marks each newly
     * linked book for sync and returns how many distinct books were linked. Example: shelf A with
     * books [1,2,3] where 2 is already linked inserts 1 and 3, and shelf B with [3,4] inserts 3
     * and 4. The set {1,3,4} then gives a result of 3.
     */
    public Integer insertBooksToBookShelfAutoRegisterDidsync(List<AutoRegisterBooksAndShelf> autoRegisterBooksAndShelfList) {

int counts = 0;
        orma.getConnection().getReadableDatabase().beginTransaction();
        try {
            // A set, so a book newly linked to several shelves is updated and counted once.
            Set<Long> booksGroup = new HashSet<>();
            for (int i = 0; i < autoRegisterBooksAndShelfList.size(); i++) {
                List<Long> bookIds = autoRegisterBooksAndShelfList.get(i).books;
                BookShelf bookShelf = autoRegisterBooksAndShelfList.get(i).bookShelf;
                Cursor cursor = orma.getConnection().rawQuery("select BOOK_ID from BooksToBookshelfs where BOOKSHELF_ID = " + bookShelf.id);
                while (cursor.moveToNext()) {
                    bookIds.remove(cursor.getLong(0));
                }
                cursor.close();

                for (int j = 0; j < bookIds.size(); j++) {
                    Long bookId = bookIds.get(j);
                    BooksToBookshelfs booksToBookshelfs = new BooksToBookshelfs();
                    booksToBookshelfs.bookId = bookId;
                    booksToBookshelfs.bookShelf = bookShelf;
                    booksToBookshelfs.sortOrder = null;
                    booksToBookshelfs.id = orma.insertIntoBooksToBookshelfs(booksToBookshelfs);
                    booksGroup.add(bookId);
                }
            }

            // For each newly linked book it sets `didSync` to 0 and refreshes `updateDate` in the
            // same transaction, so a rollback also undoes these flags.
            for (Long bookId:booksGroup) {
                orma.updateBook()
                        .idEq(bookId)
                        .didSync(0)
                        .updateDate(DateUtil.dateToApiDateSync())
                        .execute();
            }
            // Assigned only after all inserts and updates succeed; if an exception happens
            // earlier, the method returns 0.
            counts = booksGroup.size();

            orma.getConnection().getReadableDatabase().setTransactionSuccessful();
        } catch (Exception e) {
        }finally {
            // Commits or rolls back; `counts` is returned either way.
            orma.getConnection().getReadableDatabase().endTransaction();
        }
        return counts;

    }

    /**
     * Inserts a link, or updates the sort order of an existing one. The result tells the cases
     * apart: the new row id for an insert, null when an existing link with no sort order receives
     * its first non-null value, and -1 for any other update, including one that sets the value to
     * null.
     */
    public Result<Long> insertOrUpdateBooksToBookShelf(long bookId, @NonNull BookShelf bookShelf, Long sortOrder) {
        return Result.create(() -> {
            if (orma.selectFromBooksToBookshelfs()
                    .bookIdEq(bookId)
                    .and().bookShelfEq(bookShelf)
                    .count() > 0
                    ) {
                // Reads the first matching link to see whether it had a sort order before this
                // call; both branches then write the same update.
                if (orma.selectFromBooksToBookshelfs()
                        .bookIdEq(bookId)
                        .and().bookShelfEq(bookShelf)
                        .get(0).sortOrder == null && sortOrder != null) {
                    orma.updateBooksToBookshelfs()
                            .bookIdEq(bookId)
                            .and().bookShelfEq(bookShelf)
                            .sortOrder(sortOrder)
                            .execute();
                    // Null here tells the caller that the link had no position before.
                    return null;
                } else {
                    orma.updateBooksToBookshelfs()
                            .bookIdEq(bookId)
                            .and().bookShelfEq(bookShelf)
                            .sortOrder(sortOrder)
                            .execute();
                    // -1 means an existing link whose sort order was overwritten, whether it was
                    // set before or the new value is null.
                    return -1L;
                }
            } else {
                // New link, which keeps the given sort order, including null.
                BooksToBookshelfs booksToBookshelfs = new BooksToBookshelfs();
                booksToBookshelfs.bookId = bookId;
                booksToBookshelfs.bookShelf = bookShelf;
                booksToBookshelfs.sortOrder = sortOrder;
                booksToBookshelfs.id = orma.insertIntoBooksToBookshelfs(booksToBookshelfs);
                return booksToBookshelfs.id;
            }
        });
    }

    /**
     * Inserts a link without checking for an existing pair, so calling it twice for the same book
     * and shelf stores two rows. Counts that do not use DISTINCT, such as `findDistinctBookShelf`,
     * then see both.
     */
    public Result<Long> insertBooksToBookShelfForImport(long bookId, @NonNull BookShelf bookShelf, Long sortOrder) {
        return Result.create(() -> {
            BooksToBookshelfs booksToBookshelfs = new BooksToBookshelfs();
            booksToBookshelfs.bookId = bookId;
            booksToBookshelfs.bookShelf = bookShelf;
            booksToBookshelfs.sortOrder = sortOrder;
            booksToBookshelfs.id = orma.insertIntoBooksToBookshelfs(booksToBookshelfs);
            return booksToBookshelfs.id;
        });
    }

    /**
     * Looks the shelf up by name right away, at call time rather than when the `Result` is synced.
     * If no shelf has that name it yields 0 instead of a link id.
     */
    public Result<Long> insertBooksToBookShelf(@NonNull Book book, @NonNull String name) {
        // `findByName` takes the first shelf with that name, so shelves with the same name resolve
        // to one of them.
        final BookShelf shelf = findByName(name).sync();
        if (shelf != null) {
            return insertBooksToBookShelf(book.id, shelf);
        }
        // 0 marks the case where no shelf has that name; the other link results are a row id, null
        // or -1.
        return Result.create(() -> 0L);
    }

    public Result<Long> insertBooksToBookShelf(@NonNull Book book, @NonNull Integer bookShelfId, @NonNull String name) {
        return insertBooksToBookShelf(book, bookShelfId, name, true);
    }

    /**
     * Emits one result per shelf in list order, each from the existence-checked
     * `insertBooksToBookShelf`, so already-linked shelves produce null. Nothing is inserted until
     * the Observable is subscribed.
     */
    public Observable<Long> insertBooksToBookShelfsList(long bookId, @NonNull  List<BookShelf> bookShelfs) {
        Timber.e("bookShelfs size" + bookShelfs.size());
        return Observable.from(bookShelfs)
                .map(bookShelf -> insertBooksToBookShelf(bookId, bookShelf).sync());
    }
    /**
     * Resolves the shelf by row `_id`, and creates it first when `createIfMissing` is true, then
     * links the book. If the shelf cannot be found the sync throws `RuntimeException`.
     */
    public Result<Long> insertBooksToBookShelf(@NonNull Book book, @NonNull Integer bookShelfId, @NonNull String name, boolean createIfMissing) {
        return Result.create(() -> {
            // Both branches return a `Result` that is synced here, inside the outer lambda, so
            // lookup, creation and linking all run in one sync of the outer `Result`.
            final BookShelf shelf = (createIfMissing ? findOrCreate(bookShelfId, name) : find(bookShelfId)).sync();
            if (shelf == null) {
                // Only reachable when `createIfMissing` is false and no row has that `_id`.
                throw new RuntimeException("BookShelf not exists");
            }
            return insertBooksToBookShelf(book.id, shelf).sync();
        });
    }

    /**
     * Looks the shelf up by row `_id`. When none exists it creates one whose `shelfId` is
     * `bookShelfId`, while its `_id` comes from the insert and may differ. A second call with the
     * same number can then miss again and create another shelf.
     */
    public Result<BookShelf> findOrCreate(Integer bookShelfId, String name) {
        return Result.create(() -> {
            // `find(Integer)` returns null rather than throwing when the id is absent, because it
            // uses `getOrNull(0)`.
            final BookShelf shelfCreated = find(bookShelfId).sync();
            if (shelfCreated == null) {
                // The new shelf goes through `createBookShelf`, so it also gets a random
                // `shelfId2` and the next sort order.
                return createBookShelf(bookShelfId, name).sync();
            }
            return shelfCreated;
        });
    }

    /**
     * Yields the first shelf with exactly this name, or null; the name match is plain equality.
     */
    public Result<BookShelf> findByName(@NonNull String name) {
        return Result.create(() -> getRelation().selector()
                .nameEq(name)
                .getOrNull(0));
    }

    /**
     * Same match as `findByImportId`, resolved to the first row or null when synced.
     */
    public Result<BookShelf> findBookShelfForImport(@NonNull String importOrgId) {
        return Result.create(() -> getRelation().selector()
                .serverIdEq(importOrgId).or()
                .importOrgIdEq(importOrgId)
                .getOrNull(0));
    }

    /**
     * Resolves a shelf only by `importOrgId`, the value set from `importCode` in
     * `createBookShelfForImportByCode`.
     */
    public Result<BookShelf> findBookShelfForImportByCode(@NonNull String importCode) {
        return Result.create(() -> getRelation().selector()
                .importOrgIdEq(importCode)
                .getOrNull(0));
    }

    /**
     * Lookup by the row `_id`, not by `shelfId`; yields null when absent.
     */
    public Result<BookShelf> find(@NonNull Integer bookShelfId) {
        return Result.create(() -> getRelation().selector()
                .idEq(bookShelfId)
                .getOrNull(0));
    }

    /**
     * Creates the default shelf with `isDefault` true, `shelfId` 1, sort order 0 and the fixed
     * server id "111111". Sort order 0 puts it before shelves made through `makeNextSortOrder`,
     * which start at 1 or higher. Calling this twice stores two default rows.
     */
    public Result<BookShelf> createDefaultBookShelf(@NonNull final String name) {
        return Result.create(() -> {
            Timestamp now = DateUtil.dateToApiDateSync();
            BookShelf bookShelf = new BookShelf();
            bookShelf.name = name;
            bookShelf.shelfId = 1;
            // Uses `BookShelfUtil.generateShelfId2`, not this class's own `generateShelfId2`.
            bookShelf.shelfId2 = BookShelfUtil.generateShelfId2();
            // Fixed server id given to the default shelf; the import and logout paths compare
            // server ids as plain strings.
            bookShelf.serverId = "111111";
            bookShelf.isDefault = true;
            bookShelf.sortOrder = 0;
            bookShelf.registerDate = now;
            bookShelf.updateDate = now;

            return insertBookShelf(bookShelf).sync();
        });
    }

    /**
     * Gives every shelf with no level the value 1, which matches the top-level shelves the level-1
     * queries select by their null `shelfParent`.
     */
    public void setDefaultLevel() {
        orma.getConnection().execSQL("update BookShelf set SHELF_LEVEL = 1 where SHELF_LEVEL is null");
    }

    /**
     * Counts all books in the table; -1 is returned only if the cursor has no first row.
     */
    public int selectBookCount() {
        Cursor cur = orma.getConnection().rawQuery("select count(*) from Book");
        if (cur.moveToFirst()) {
            int result = cur.getInt(0);
            cur.close();
            return result;
        }
        cur.close();
        // -1 is the not-read marker shared by the count methods in this class.
        return -1;
    }

    /**
     * Counts link rows of shelves whose server id matches. A book linked twice to the same shelf
     * is counted twice; `selectBookCountByBookShelfId` counts distinct books instead.
     */
    public int selectBookCountByBookShelf(String serverId) {
        // The left join is filtered on `BookShelf.SERVER_ID`, so links whose shelf row is missing
        // are not counted.
        String sql = "select count(*) from BooksToBookshelfs left join BookShelf on BookShelf._id = BooksToBookshelfs.BOOKSHELF_ID where BookShelf.SERVER_ID=?";
        Cursor cur = orma.getConnection().rawQuery(sql, String.valueOf(serverId));
        if (cur.moveToFirst()) {
            int result = cur.getInt(0);
            cur.close();
            return result;
        }
        cur.close();
        return -1;
    }

    /**
     * Counts distinct books linked to one shelf `_id`. The id is bound as a string parameter and
     * compared with `BOOKSHELF_ID`.
     */
    public int selectBookCountByBookShelfId(String bookShelfId) {
        String sql = "select count(distinct(book_id)) from BooksToBookshelfs where BOOKSHELF_ID = ?";
        Cursor cur = orma.getConnection().rawQuery(sql, String.valueOf(bookShelfId));
        if (cur.moveToFirst()) {
            int result = cur.getInt(0);
            cur.close();
            return result;
        }
        cur.close();
        return -1;
    }

    /**
     * Returns the shelf with this server id followed by its direct children, with only `id` and
     * `serverId` filled. UNION ALL keeps duplicates, so a row whose `shelf_parent` equals its own
     * `server_id` appears twice.
     */
    public List<BookShelf> findBookShelfByServerId(String serverId) {
        // The same value is bound to both placeholders: the first half matches the shelf itself
        // and the second half its children.
        String sql = "select shelf_id, shelf_id2, server_id, is_default, name, register_date, update_date, sort_order, shelf_level, shelf_parent, _id, import_org_id from bookshelf where server_id = ?"
                    + " union all select shelf_id, shelf_id2, server_id, is_default, name, register_date, update_date, sort_order, shelf_level, shelf_parent, _id, import_org_id from bookshelf where shelf_parent = ?";
        Cursor cur = orma.getConnection().rawQuery(sql, String.valueOf(serverId), String.valueOf(serverId));

        List<BookShelf> shelfIdAndServerIds = new ArrayList<> ();
        while(cur.moveToNext()) {
            BookShelf bookShelf = new BookShelf();
            bookShelf.id = cur.getInt(10);
            bookShelf.serverId = cur.getString(2);

            shelfIdAndServerIds.add(bookShelf);
        }
        cur.close();
        return shelfIdAndServerIds;
    }
    /**
     * Lists the direct children of a shelf, with only `id` and `serverId` filled, and skips any
     * child whose server id equals the parent's.
     */
    public List<BookShelf> findBookShelfByServerIdExculdeCurrentServerId(String serverId) {
        String sql = "select bs._id,bs.server_id  from bookshelf as bs where bs.shelf_parent = ?";
        Cursor cur = orma.getConnection().rawQuery(sql, serverId);
        List<BookShelf> shelfIdAndServerIds = new ArrayList<> ();
        while(cur.moveToNext()) {
            // Skips a row whose own server id equals the parent id, so a shelf listed as its own
            // parent is left out.
            if(serverId.equals(cur.getString(1))) {
                continue;
            }
            BookShelf bookShelf = new BookShelf();
            bookShelf.id = cur.getInt(0);
            bookShelf.serverId = cur.getString(1);

            shelfIdAndServerIds.add(bookShelf);
        }
        cur.close();
        return shelfIdAndServerIds;
    }

    /**
     * Returns, when synced, every shelf whose `shelfParent` equals `shelfParent`; the filter uses
     * only that argument.
     */
    public Result<List<BookShelf>> findBookShelfsByServerId(String serverId, String shelfParent) {
        return Result.create(() -> getRelation().selector().shelfParentEq(shelfParent).toList());
  }

    /**
     * Deletes shelf rows by server id only; their `BooksToBookshelfs` links and child shelves are
     * not touched here.
     */
    public void deleteBookshelfByServerId(String serverId) {
        String sql = "delete from bookshelf where server_id = ?";
        orma.getConnection().execSQL(sql, String.valueOf(serverId));
    }

    /**
     * Stamps `orderUpdateTime` either on the default shelf or on the shelf with this server id.
     * `Timestamp.valueOf` needs `orderTime` in `yyyy-mm-dd hh:mm:ss[.f…]` form and throws
     * `IllegalArgumentException` otherwise.
     */
    public void updateOrderTimeByServerId(String serverId, String orderTime, boolean isDefault) {
        // For the default shelf the server id is ignored and the row is found by `isDefault`.
        if (isDefault) {
            getRelation().updater()
                    .isDefaultEq(true)
                    .orderUpdateTime(Timestamp.valueOf(orderTime))
                    .execute();
        } else {
            getRelation().updater()
                    .serverIdEq(serverId)
                    .orderUpdateTime(Timestamp.valueOf(orderTime))
                    .execute();
        }
    }

    /**
     * Deletes one shelf row by `_id`; its links and children stay.
     */
    public void deleteBookshelfById(long _id) {
        String sql = "delete from bookshelf where _id = '" + _id + "'";
        orma.getConnection().execSQL(sql);
    }

    /**
     * Synchronous version of `insertBooksToBookShelf(long, BookShelf)`: it links the book unless
     * the pair exists, and returns nothing, so the caller cannot tell whether a row was added.
     */
    public void insertEditBookToBookShelf(long bookId, @NonNull BookShelf bookShelf) {
        if (orma.selectFromBooksToBookshelfs()
                .bookIdEq(bookId)
                .and().bookShelfEq(bookShelf)
                .count() > 0) {
            Timber.d("ShelfADD " + bookId + " " + bookShelf.id);
        } else {
            BooksToBookshelfs booksToBookshelfs = new BooksToBookshelfs();
            booksToBookshelfs.bookId = bookId;
            booksToBookshelfs.bookShelf = bookShelf;
            booksToBookshelfs.sortOrder = null;
            booksToBookshelfs.id = orma.insertIntoBooksToBookshelfs(booksToBookshelfs);
        }
    }

    /**
     * Lists the direct children of a shelf ordered by `SORT_ORDER`. Each column read is guarded on
     * its own, so a failing read leaves that field at its default and the row is still added.
     */
    public ArrayList<BookShelf> findAllSonBookShelfByServerId(String serverId) {
        String sql = "select bs.shelf_id, bs.shelf_id2, bs.server_id, bs.is_default, bs.name, bs.register_date, bs.update_date," +
                " bs.sort_order, bs.shelf_level, bs.shelf_parent, bs._id" +
                " from Bookshelf as bs" +
                " where bs.SHELF_PARENT = ? order by bs.SORT_ORDER asc";
        Cursor cur = orma.getConnection().rawQuery(sql, String.valueOf(serverId));
        ArrayList<BookShelf> bookShelves = new ArrayList<BookShelf>();
        while (cur.moveToNext()) {
            BookShelf bookShelf = new BookShelf();
            // Each field has its own try so that one failing column does not stop the others from
            // being read.
            try {
                bookShelf.shelfId = cur.getInt(0);
            }catch (Exception e) {}
            try {
                bookShelf.shelfId2 = cur.getInt(1);
            }catch (Exception e) {}
            try {
                bookShelf.serverId = cur.getString(2);
            }catch (Exception e) {}
            try {
                bookShelf.isDefault = false;
                bookShelf.name = cur.getString(4);
            }catch (Exception e) {}
            try {
                bookShelf.sortOrder = cur.getInt(7);
            }catch (Exception e) {}
            try {
                bookShelf.shelfLevel = cur.getInt(8);
            }catch (Exception e) {}
            try {
                bookShelf.shelfParent = cur.getString(9);
            }catch (Exception e) {}
            try {
                bookShelf.id = cur.getInt(10);
            }catch (Exception e) {}

            bookShelves.add(bookShelf);
        }
        cur.close();
        return bookShelves;
    }

    /**
     * Counts books whose only link is to the shelf with `_id` 1. The subquery requires exactly one
     * link row per book, and the two joins both name shelf 1. The ORDER BY has no effect on a
     * single count. If the cursor has no row the result is 0.
     */
    public Integer findBookCountWithNoBookShelf() {
        // Example: book A linked only to shelf 1 counts once; book B linked to shelves 1 and 5 has
        // two link rows, fails the `1 ==` check and is excluded.
        String sql = "SELECT count(*) FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND btb.BOOKSHELF_ID = 1)" +
                " LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID)" +
                " inner join BooksToBookshelfs AS btbb ON b._id = btbb.BOOK_ID AND ( btbb.BOOKSHELF_ID = 1 )" +
                " and (1 == (select count(*) from bookstobookshelfs as cacubtb where cacubtb.book_id = b._id))" +
                " ORDER BY btb.SORT_ORDER ASC, b.REGISTER_DATE DESC";
        Cursor cur = orma.getConnection().rawQuery(sql);
        int count = 0;
        if (cur.moveToFirst()) {
            count = cur.getInt(0);
        }
        cur.close();
        return count;
    }


    /**
     * Returns every shelf one level deeper than the shelf with this server id, with only `id` and
     * `serverId` filled. It matches by level alone, so children of other parents at that level are
     * included.
     */
    public List<BookShelf> findAllBookShelfByServerId(String serverId) {
        // If no shelf has that server id the subquery is null, `null + 1` is null, and no row
        // matches, so the list is empty.
        String sql = "select shelf_id, shelf_id2, server_id, is_default, name, register_date, update_date, sort_order, shelf_level, shelf_parent, _id from Bookshelf where shelf_level = (select shelf_level from Bookshelf where server_Id = ? ) + 1;";
        Cursor cur = orma.getConnection().rawQuery(sql, String.valueOf(serverId));


        List<BookShelf> shelfIdAndServerIds = new ArrayList<> ();
        while(cur.moveToNext()) {
            BookShelf bookShelf = new BookShelf();
            bookShelf.id = cur.getInt(10);
            bookShelf.serverId = cur.getString(2);

            shelfIdAndServerIds.add(bookShelf);
        }
        cur.close();
        return shelfIdAndServerIds;
    }

    /**
     * Average book rating per child shelf of `serverId`. The rating filter sits in WHERE, so
     * children with no rated books produce no row. Example: ratings 4.0, 3.0 and 0.0 give 3.5,
     * because the zero rating is excluded.
     */
    public List<BookShelfRate> searchBookshelfRate(String serverId) {
        // `book.rating != '0.0'` compares with a text literal, and rows whose rating is NULL also
        // fail the test.
        String sql = "select bookshelf.server_id, avg(book.rating) from bookshelf left join BookstoBookshelfs on bookshelf._id = BookstoBookshelfs.bookshelf_id left join book on book._id = BookstoBookshelfs.book_id where book.rating != '0.0' and bookshelf.shelf_parent =? group by bookshelf.server_id";
        Cursor cur = orma.getConnection().rawQuery(sql, String.valueOf(serverId));
        List<BookShelfRate> bookShelfRates = new ArrayList<>();
        while (cur.moveToNext()) {
            BookShelfRate bookShelfRate = new BookShelfRate();
            bookShelfRate.serverId = cur.getString(0);
            bookShelfRate.rating = cur.getDouble(1);
            bookShelfRates.add(bookShelfRate);
        }
        cur.close();
        return bookShelfRates;
    }

    /**
     * Book count per child shelf of `serverId`, filling only `serverId` and `count`. Because of
     * the left joins an empty child still appears with count 0: `count(book._id)` skips the NULL
     * book id of the unmatched row.
     */
    public List<BookShelfRate> searchBookshelfCount(String serverId) {
        // Counts link rows, so the same book linked twice to one child counts twice.
        String sql = "select bookshelf.server_id, count(book._id) from bookshelf left join BookstoBookshelfs on bookshelf._id = BookstoBookshelfs.bookshelf_id left join book on book._id = BookstoBookshelfs.book_id where bookshelf.shelf_parent =? group by bookshelf.server_id";
        Cursor cur = orma.getConnection().rawQuery(sql, String.valueOf(serverId));
        List<BookShelfRate> bookShelfRates = new ArrayList<>();
        while (cur.moveToNext()) {
            BookShelfRate bookShelfRate = new BookShelfRate();
            bookShelfRate.serverId = cur.getString(0);
            bookShelfRate.count = cur.getInt(1);
            bookShelfRates.add(bookShelfRate);
        }
        cur.close();
        return bookShelfRates;
    }

    /**
     * One row per child shelf and author, with how many of that shelf's books the author wrote.
     * Rows are grouped by shelf and ordered by count descending, so the first row of each shelf is
     * its most frequent author.
     */
    public List<BookShelfRate> searchBookshelfAuthor(String serverId) {
        // Books with no author, and empty shelves, appear with a NULL author name grouped into one
        // row per shelf.
        String sql = "select bookshelf.server_id, author.name,count(book._id) " +
                "from bookshelf left join BookstoBookshelfs on bookshelf._id = BookstoBookshelfs.bookshelf_id left join book on book._id = BookstoBookshelfs.book_id " +
                "left join authorstobooks on authorstobooks.book_id = book._id " +
                "left join author on authorstobooks.author_id = author._id " +
                "where bookshelf.shelf_parent = ? " +
                "group by bookshelf.server_id, author.name order by bookshelf.server_id, count(book._id) desc;";

        Cursor cur = orma.getConnection().rawQuery(sql, String.valueOf(serverId));
        List<BookShelfRate> bookShelfRates = new ArrayList<>();
        while (cur.moveToNext()) {
            BookShelfRate bookShelfRate = new BookShelfRate();
            bookShelfRate.serverId = cur.getString(0);
            bookShelfRate.authorName = cur.getString(1);
            bookShelfRate.count = cur.getInt(2);
            bookShelfRates.add(bookShelfRate);
        }
        cur.close();
        return bookShelfRates;
    }

    /**
     * Counts non-default shelves that have a server id.
     */
    public int getBookshelfServerCount() {
        Cursor cur = orma.getConnection().rawQuery("select count(*) from bookshelf where server_id is not null and IS_DEFAULT = 0;");
        if (cur.moveToFirst()) {
            int result = cur.getInt(0);
            cur.close();
            return result;
        }
        cur.close();
        return -1;
    }

    /**
     * Removes every non-default shelf, leaving the default one; links are not removed here.
     */
    public void deleteBookshelf() {
        orma.getConnection().execSQL("delete from bookshelf where IS_DEFAULT = 0");
    }

    /**
     * Names of shelves with a NULL server id, in the order SQLite returns them.
     */
    public List<String> getBookShelfNames() {
        Cursor cur = orma.getConnection().rawQuery("select name from bookshelf where server_id is null");
        List<String> bookShelves =new ArrayList<>();
        while (cur.moveToNext()) {
            bookShelves.add(cur.getString(0));
        }
        cur.close();
        return bookShelves;
    }

    /**
     * Flattens each shelf into two entries, server id then import id, nulls included. Entry 2n is
     * the nth shelf's server id and entry 2n+1 its import id.
     */
    public List<String> getBookShelfIdsAndCodes() {
        Cursor cursor = orma.getConnection().rawQuery("select SERVER_ID , IMPORT_ORG_ID from bookshelf");
        List<String> bookShelves =new ArrayList<>();
        while (cursor.moveToNext()) {
            bookShelves.add(cursor.getString(0));
            bookShelves.add(cursor.getString(1));
        }
        cursor.close();
        return bookShelves;
    }

    /**
     * Maps shelves with no server id using `select *`, so the column indexes below depend on the
     * table's physical column order, not on a listed SELECT.
     */
    public List<BookShelf> getBookShelf() {
        // Index 11 is read as `importOrgId` and 12 as `conditionsCheck`, which assumes the table
        // stores those columns in those positions.
        Cursor cur = orma.getConnection().rawQuery("select * from bookshelf where server_id is null");
        List<BookShelf> bookShelves =new ArrayList<>();
        while (cur.moveToNext()) {
            BookShelf bookShelf = new BookShelf();
            bookShelf.shelfId		= cur.getInt(0);
            bookShelf.shelfId2		= cur.getInt(1);
            bookShelf.serverId		= cur.getString(2);
            bookShelf.isDefault		= false;
            bookShelf.name	= cur.getString(4);
            bookShelf.sortOrder		= cur.getInt(7);
            bookShelf.shelfLevel	= cur.getInt(8);
            bookShelf.shelfParent	= cur.getString(9);
            bookShelf.id	= cur.getInt(10);
            bookShelf.importOrgId	= cur.getString(11);
            bookShelf.conditionsCheck	= cur.getInt(12);
            bookShelves.add(bookShelf);
        }
        cur.close();
        return bookShelves;
    }

    /**
     * Finds a shelf by server id and takes the first row with `get(0)` instead of the
     * `getOrNull(0)` used elsewhere, so a missing shelf does not come back as null.
     */
    public BookShelf getBookShelfById(String id) {
        // Matches `serverId`, not the row `_id`.
        return getRelation().selector().serverIdEq(id).get(0);
    }

    /**
     * Sets the server id, shelf ids and condition check on every shelf with this name; shelves
     * sharing a name are all changed.
     */
    public void updateBookshelfServerId(String serverId, String name, String shelfId, String shelfId2, int conditionsCheck) {
        // The condition check is written into the SQL as a quoted literal while the other values
        // are bound, and the row is matched by name.
        String sql = "update BookShelf set Server_id = ?,shelf_Id = ?,shelf_Id2 = ?,CONDITIONS_CHECK = '" + conditionsCheck + "'" + " where name = ?";
        orma.getConnection().execSQL(sql, String.valueOf(serverId), String.valueOf(shelfId), String.valueOf(shelfId2), name);
    }

    /**
     * Same as the five-argument version but leaves `CONDITIONS_CHECK` unchanged.
     */
    public void updateBookshelfServerId(String serverId, String name, String shelfId, String shelfId2) {
        String sql = "update BookShelf set Server_id = ?,shelf_Id = ?,shelf_Id2 = ?" + " where name = ?";
        orma.getConnection().execSQL(sql, String.valueOf(serverId), String.valueOf(shelfId), String.valueOf(shelfId2), name);
    }

    /**
     * Returns the name of the shelf with this server id, or an empty string when none exists, so
     * callers never receive null for a missing shelf.
     */
    public String getParentName(String serverId) {
        String sql = "select name from bookshelf where server_id = ?";
        Cursor cur = orma.getConnection().rawQuery(sql, String.valueOf(serverId));
        if (cur.moveToFirst()) {
            String result = cur.getString(0);
            cur.close();
            return result;
        }
        cur.close();
        // Empty string is the not-found value for the string lookups in this class.
        return "";
    }

    /**
     * Raw-SQL list of the direct children of `shelfParent`, mapped like
     * `findAllLevel1BookShelfs1`. The query runs at call time and the `Result` only returns the
     * list.
     */
    public Result<List<BookShelf>> findBookShelfsByParentId(String shelfParent) {
        String sql = "select shelf_id, shelf_id2, server_id, is_default, name, register_date, update_date, sort_order, shelf_level, shelf_parent, _id  from bookshelf where shelf_parent = ?";
        Cursor cur = orma.getConnection().rawQuery(sql, String.valueOf(shelfParent));
        List<BookShelf> bookShelves = new LinkedList<BookShelf>();

        while (cur.moveToNext()) {
            BookShelf bookShelf = new BookShelf();
            bookShelf.shelfId		= cur.getInt(0);
            bookShelf.shelfId2		= cur.getInt(1);
            bookShelf.serverId		= cur.getString(2);
            bookShelf.isDefault		= false;
            bookShelf.name	= cur.getString(4);
            bookShelf.sortOrder		= cur.getInt(7);
            bookShelf.shelfLevel	= cur.getInt(8);
            bookShelf.shelfParent	= cur.getString(9);
            bookShelf.id	= cur.getInt(10);
            bookShelves.add(bookShelf);
        }
        cur.close();
        return Result.create(() -> bookShelves);
    }

    /**
     * Lists all non-default shelves ordered by level and then server id, so shallower shelves come
     * before deeper ones. It includes the import id, condition check, share flag and memo.
     */
    public List<BookShelf> findBookShelfsIngoreDefault() {
        String sql = "select shelf_id, shelf_id2, server_id, is_default, name, register_date, update_date, " +
        "sort_order, shelf_level, shelf_parent, _id, import_org_id, CONDITIONS_CHECK , SHARE_FLAG , BOOKSHELFMEMO " +
        "from bookshelf where is_default = 0 order by shelf_level, server_id";
        // Columns 11 to 14 here are import id, condition check, share flag and memo, in the order
        // of this SELECT.
        Cursor cur = orma.getConnection().rawQuery(sql);
        List<BookShelf> bookShelves = new LinkedList<BookShelf>();


        while (cur.moveToNext()) {
            BookShelf bookShelf = new BookShelf();
            bookShelf.shelfId		= cur.getInt(0);
            bookShelf.shelfId2		= cur.getInt(1);
            bookShelf.serverId		= cur.getString(2);
            bookShelf.isDefault		= false;
            bookShelf.name	= cur.getString(4);
            bookShelf.sortOrder		= cur.getInt(7);
            bookShelf.shelfLevel	= cur.getInt(8);
            bookShelf.shelfParent	= cur.getString(9);
            bookShelf.id	= cur.getInt(10);
            bookShelf.importOrgId	= cur.getString(11);
            bookShelf.conditionsCheck	= cur.getInt(12);
            bookShelf.shareFlag = cur.getInt(13);
            bookShelf.bookshelfMemo = cur.getString(14);

            bookShelves.add(bookShelf);
        }
        cur.close();
        return bookShelves;
    }

    /**
     * `serverIds` is placed after IN verbatim, so the caller must pass a ready SQL list such as a
     * parenthesized, quoted, comma-separated set. Only `id` and `serverId` are filled.
     */
    public List<BookShelf> findBookShelfByServerIds(String serverIds) {
        // An empty or unparenthesized argument makes the SQL invalid, and `rawQuery` throws.
        String sql = "select shelf_id, shelf_id2, server_id, is_default, name, register_date, update_date, sort_order, shelf_level, shelf_parent, _id from bookshelf where server_id in " + serverIds;
        Cursor cur = orma.getConnection().rawQuery(sql);

        List<BookShelf> shelfIdAndServerIds = new ArrayList<> ();
        while(cur.moveToNext()) {
            BookShelf bookShelf = new BookShelf();
            bookShelf.id = cur.getInt(10);
            bookShelf.serverId = cur.getString(2);
            shelfIdAndServerIds.add(bookShelf);
        }
        cur.close();
        return shelfIdAndServerIds;
    }

    /**
     * Returns a two-element list: distinct books and distinct authors linked across the listed
     * shelves. `bookshelfIds` is placed after IN verbatim and compared with `BOOKSHELF_ID`.
     */
    public List<Integer> getBooksNumberAndAuthors(String bookshelfIds) {
        // Books with no authors still count toward the first total, because of the left join;
        // their NULL author id is skipped by `count(distinct …)`.
        String sql = "select count(distinct(BooksToBookshelfs.book_id)), " +
                "count(distinct(AuthorsToBooks.AUTHOR_ID)) from BooksToBookshelfs " +
                "left join  AuthorsToBooks " +
                "on BooksToBookshelfs.book_id = AuthorsToBooks.book_id " +
                "where BooksToBookshelfs.BOOKSHELF_ID in " + bookshelfIds;
        Cursor cur = orma.getConnection().rawQuery(sql);
        List<Integer> booksNumberAndAuthors = new ArrayList<>();
        while (cur.moveToNext()) {
            booksNumberAndAuthors.add(cur.getInt(0));
            booksNumberAndAuthors.add(cur.getInt(1));
        }
        cur.close();
        return booksNumberAndAuthors;
    }

    /**
     * Loads the conditions of the shelf with this server id into import objects. It maps
     * `YEAR_ROUND`, and `findBookShelfConditionByServerIdsSync` maps `NORMALIZE_VALUE` instead.
     */
    public List<BookShelvesImport.Condition> findBookShelfConditionByServerIds(String serverId) {
        String sql = "select bookshelfCondition.type, bookshelfCondition.value, bookshelfCondition.sub_value, bookshelfCondition.IS_AND, bookshelfCondition.IS_NOT_INCLUDED, bookshelfCondition.YEAR_ROUND from bookshelfCondition left join bookshelf on bookshelfCondition.bookshelf_id = bookshelf._id where bookshelf.server_id = ?";
        Cursor cur = orma.getConnection().rawQuery(sql, String.valueOf(serverId));
        List<BookShelvesImport.Condition> conditions = new ArrayList<>();
        while (cur.moveToNext()) {
            BookShelvesImport.Condition condition = new BookShelvesImport.Condition();
            condition.type = cur.getInt(0);
            condition.value1 = cur.getString(1);
            condition.value2 = cur.getString(2);
            // The creation date is the current time when read, not a stored value, so two reads of
            // the same condition give different dates.
            condition.createDate = String.valueOf(DateUtil.now());
            // Non-zero column values become true.
            condition.isAnd = cur.getInt(3) > 0;
            condition.isNotIncluded = cur.getInt(4) > 0;
            condition.yearRound = cur.getString(5);
            conditions.add(condition);
        }
        cur.close();
        return conditions;
    }


    /**
     * Same mapping as `findBookShelfConditionByServerIds`, limited to one condition type, which is
     * appended to the SQL as a number.
     */
    public List<BookShelvesImport.Condition> findBookShelfConditionByType(String serverId,Integer type) {
        String sql = "select bookshelfCondition.type, bookshelfCondition.value, bookshelfCondition.sub_value, bookshelfCondition.IS_AND, bookshelfCondition.IS_NOT_INCLUDED, bookshelfCondition.YEAR_ROUND from bookshelfCondition left join bookshelf on bookshelfCondition.bookshelf_id = bookshelf._id where bookshelf.server_id = ? and bookshelfCondition.type = "+type;
        Cursor cur = orma.getConnection().rawQuery(sql, String.valueOf(serverId));
        List<BookShelvesImport.Condition> conditions = new ArrayList<>();
        while (cur.moveToNext()) {
            BookShelvesImport.Condition condition = new BookShelvesImport.Condition();
            condition.type = cur.getInt(0);
            condition.value1 = cur.getString(1);
            condition.value2 = cur.getString(2);
            condition.createDate = String.valueOf(DateUtil.now());
            condition.isAnd = cur.getInt(3) > 0;
            condition.isNotIncluded = cur.getInt(4) > 0;
            condition.yearRound = cur.getString(5);
            conditions.add(condition);
        }
        cur.close();
        return conditions;
    }

    /**
     * Same as `findBookShelfConditionByServerIds`, but the last column is `NORMALIZE_VALUE`,
     * stored in `normalizeValue`; `yearRound` is left unset.
     */
    public List<BookShelvesImport.Condition> findBookShelfConditionByServerIdsSync(String serverId) {

        String sql = "select bookshelfCondition.type, bookshelfCondition.value, bookshelfCondition.sub_value, bookshelfCondition.IS_AND, bookshelfCondition.IS_NOT_INCLUDED, bookshelfCondition.NORMALIZE_VALUE from bookshelfCondition left join bookshelf on bookshelfCondition.bookshelf_id = bookshelf._id where bookshelf.server_id = ?";
        Cursor cur = orma.getConnection().rawQuery(sql, String.valueOf(serverId));
        List<BookShelvesImport.Condition> conditions = new ArrayList<>();
        while (cur.moveToNext()) {
            BookShelvesImport.Condition condition = new BookShelvesImport.Condition();
            condition.type = cur.getInt(0);
            condition.value1 = cur.getString(1);
            condition.value2 = cur.getString(2);
            condition.createDate = String.valueOf(DateUtil.now());
            condition.isAnd = cur.getInt(3) > 0;
            condition.isNotIncluded = cur.getInt(4) > 0;

            // Column 5 here is the normalized value, not the year-round value the other two
            // condition reads use.
            condition.normalizeValue  = cur.getString(5);

            conditions.add(condition);
        }
        cur.close();
        return conditions;
    }

    /**
     * Shelves with no book links, mapped with their import id, condition check, update date, share
     * flag and memo. A shelf carrying one fixed name is skipped. The query runs at call time, not
     * when the `Result` is synced.
     */
    public Result<List<BookShelf>> findNoBooksBookShelfs() {
        String sql = "select shelf_id, shelf_id2, server_id, is_default, name, register_date, update_date, " +
                "sort_order, shelf_level, shelf_parent, _id, CONDITIONS_CHECK, IMPORT_ORG_ID, UPDATE_DATE" +
                ", SHARE_FLAG, BOOKSHELFMEMO from bookshelf where" +
                " _id not in(select distinct(bookshelf_id) from bookstobookshelfs)";
        // The NOT IN subquery lists every shelf id that has at least one link.
        Cursor cur = orma.getConnection().rawQuery(sql);
        List<BookShelf> bookShelves = new LinkedList<BookShelf>();

        while (cur.moveToNext()) {
            BookShelf bookShelf = new BookShelf();
            bookShelf.shelfId = cur.getInt(0);
            bookShelf.shelfId2 = cur.getInt(1);
            bookShelf.serverId = cur.getString(2);
            bookShelf.isDefault = false;
            bookShelf.name = cur.getString(4);
            bookShelf.sortOrder = cur.getInt(7);
            bookShelf.shelfLevel = cur.getInt(8);
            bookShelf.shelfParent = cur.getString(9);
            bookShelf.id = cur.getInt(10);
            bookShelf.conditionsCheck = cur.getInt(11);
            bookShelf.importOrgId = cur.getString(12);
            // `Timestamp.valueOf` requires the stored `UPDATE_DATE` text in `yyyy-mm-dd hh:mm:ss`
            // form, and throws for null or other formats.
            bookShelf.updateDate = Timestamp.valueOf(cur.getString(13));
            bookShelf.shareFlag = cur.getInt(14);
            bookShelf.bookshelfMemo = cur.getString(15);
            // The shelf whose name equals this literal is left out of the result even when it
            // holds no books.
            if (!"すべて".equals(bookShelf.name)) {
                bookShelves.add(bookShelf);
            }
        }
        cur.close();
        return Result.create(() -> bookShelves);
    }

    /**
     * Inserts a non-default shelf with an explicit `_id`, so the caller controls the primary key
     * and a clash with an existing `_id` makes the statement fail. Both dates use `DateUtil.now()`
     * at call time.
     */
    public void insertBookShelf(int id, int shelfId, int shelfId2, String serverId, String name, int sortOrder, int shelfLevel, String shelfParnet) {
        // Numeric values and dates are concatenated into the SQL, while server id, name and parent
        // are bound to the three placeholders in that order.
        String sql = "insert into bookshelf(_id, shelf_id, shelf_id2, server_id, is_default, name, register_date, update_date, sort_order, shelf_level, shelf_parent)" +
                " values(" + id + "," + shelfId + "," + shelfId2 +  ", ?, 0,?,'" + DateUtil.now() +"','" + DateUtil.now()+"'," + sortOrder +"," + shelfLevel + ",?)";
        orma.getConnection().execSQL(sql, String.valueOf(serverId), name, String.valueOf(shelfParnet));

    }

    /**
     * Unexecuted selector for one shelf matched by either its server id or its import id.
     */
    public BookShelf_Selector findBookShelfId(String serverId) {
        return getRelation().selector().serverIdEq(serverId).or().importOrgIdEq(serverId).limit(1);
    }

    /**
     * Unexecuted selector for one shelf matched by import id.
     */
    public BookShelf_Selector findBookShelfCode(String importCode) {
        return getRelation().selector().importOrgIdEq(importCode).limit(1);
    }

    /**
     * Builds the same query as `findBookShelfCode`: it matches on `importOrgId`, not on
     * `serverId`.
     */
    public BookShelf_Selector findBookShelfServerId(String importCode) {
        return getRelation().selector().importOrgIdEq(importCode).limit(1);
    }

    /**
     * Moves a shelf from `oldServerId` to the new `serverId`, setting its parsed shelf ids, parent
     * and update date. Both parts of `serverId` must be numeric or `parseInt` throws before the
     * updater is built. The caller must call `execute()`.
     */
    public BookShelf_Updater importUpdate(@NonNull String serverId , @NonNull String shelfParent, @NonNull String oldServerId, @NonNull Timestamp updateDate) {
        BookShelfUtil.SheldIdAndShelfId2 sids = BookShelfUtil.parseDataId(serverId);
        int shelfId = Integer.parseInt(sids.getShelfId());
        int shelfId2 = Integer.parseInt(sids.getShelfId2());
        // The WHERE condition comes last in the chain but still selects the rows by their old
        // server id.
        return getRelation().updater().
        serverId(serverId)
        .shelfId(shelfId)
        .shelfId2(shelfId2)
        .shelfParent(shelfParent)
        .updateDate(updateDate)
        .serverIdEq(oldServerId);
    }

    /**
     * Same as the four-argument `importUpdate` without changing `updateDate`.
     */
    public BookShelf_Updater importUpdate(@NonNull String serverId , @NonNull String shelfParent, @NonNull String oldServerId) {
        BookShelfUtil.SheldIdAndShelfId2 sids = BookShelfUtil.parseDataId(serverId);
        int shelfId = Integer.parseInt(sids.getShelfId());
        int shelfId2 = Integer.parseInt(sids.getShelfId2());
        return getRelation().updater().
                serverId(serverId)
                .shelfId(shelfId)
                .shelfId2(shelfId2)
                .shelfParent(shelfParent)
                .serverIdEq(oldServerId);
    }

    /**
     * Like `importUpdate` without a date, but it also overwrites the memo, null included.
     */
    public BookShelf_Updater importUpdates(@NonNull String serverId , @NonNull String shelfParent, @NonNull String oldServerId, String memo) {
        BookShelfUtil.SheldIdAndShelfId2 sids = BookShelfUtil.parseDataId(serverId);
        int shelfId = Integer.parseInt(sids.getShelfId());
        int shelfId2 = Integer.parseInt(sids.getShelfId2());
        return getRelation().updater().
                serverId(serverId)
                .shelfId(shelfId)
                .shelfId2(shelfId2)
                .shelfParent(shelfParent)
                .bookshelfMemo(memo)
                .serverIdEq(oldServerId);
    }

    /**
     * Like the four-argument `importUpdate`, but it also writes the memo.
     */
    public BookShelf_Updater importUpdates(@NonNull String serverId , @NonNull String shelfParent, @NonNull String oldServerId, @NonNull Timestamp updateDate, String memo) {
        BookShelfUtil.SheldIdAndShelfId2 sids = BookShelfUtil.parseDataId(serverId);
        int shelfId = Integer.parseInt(sids.getShelfId());
        int shelfId2 = Integer.parseInt(sids.getShelfId2());
        return getRelation().updater().
                serverId(serverId)
                .shelfId(shelfId)
                .shelfId2(shelfId2)
                .shelfParent(shelfParent)
                .updateDate(updateDate)
                .bookshelfMemo(memo)
                .serverIdEq(oldServerId);
    }

    /**
     * Assigns a server id to the row with this `_id`. It stores the value as both `serverId` and
     * `importOrgId` and sets the parsed shelf ids. `execute()` must follow.
     */
    public BookShelf_Updater updateServerIdById(@NonNull long _id , @NonNull String serverId) {
        BookShelfUtil.SheldIdAndShelfId2 sids = BookShelfUtil.parseDataId(serverId);
        int shelfId = Integer.parseInt(sids.getShelfId());
        int shelfId2 = Integer.parseInt(sids.getShelfId2());
        // Writing the same value to both columns lets `findByImportId` and
        // `getNewServerIdForImport` find the row by either one.
        return getRelation().updater().
                idEq(_id)
                .shelfId(shelfId)
                .shelfId2(shelfId2)
                .serverId(serverId)
                .importOrgId(serverId);
    }


    /**
     * Maps an imported id to the current server id of the first shelf matching it by server id or
     * import id, or returns an empty string when none matches.
     */
    public String getNewServerIdForImport(String serverId) {
        String sql = "select server_id from bookshelf where server_id = ? or import_org_id = ?";
        Cursor cur = orma.getConnection().rawQuery(sql, String.valueOf(serverId), String.valueOf(serverId));
        if (cur.moveToFirst()) {
            String result = cur.getString(0);
            cur.close();
            return result;
        }
        cur.close();
        return "";
    }

    /**
     * For the selected books, lists every shelf other than `_id` 1 holding at least one of them,
     * with `isRed` set when it holds all of them. `selectedBookIds` is a ready SQL list matched
     * against `book.book_id`, and `selectedBookList` supplies the total.
     */
    public ArrayList<BookShelf> findDistinctBookShelf(String selectedBookIds, ArrayList<String> selectedBookList) {
        // `countA` counts link rows per shelf, so a duplicate link raises it; the inner and outer
        // filters both leave out the shelf with `_id` 1.
        String sql = "select bookshelf._id, bookshelf.name, bookshelf.server_id, m.countA from " +
                "(select distinct(booksTobookshelfs.bookshelf_id),count(*) as countA from booksTobookshelfs left join book on book._id = booksTobookshelfs.book_id where booksTobookshelfs.bookshelf_id != 1 and book.book_id in " + selectedBookIds + " group by booksTobookshelfs.bookshelf_id) m " +
                "left join bookshelf on bookshelf._id = m.bookshelf_id where  bookshelf._id != 1";
        Cursor cur = orma.getConnection().rawQuery(sql);
        ArrayList<BookShelf> bookshelves = new ArrayList<>();
        while (cur.moveToNext()) {
            BookShelf bookShelf = new BookShelf();
            bookShelf.id = cur.getInt(0);
            bookShelf.name = cur.getString(1);
            bookShelf.serverId = cur.getString(2);
            int count = cur.getInt(3);

            // Example: 3 books selected and a shelf holding all 3 gives `isRed` true; a shelf
            // holding 2 gives false.
            if (selectedBookList.size() == count) {
                bookShelf.isRed = true;
            } else {
                bookShelf.isRed = false;
            }

            bookshelves.add(bookShelf);
        }
        cur.close();
        return bookshelves;
    }

    /**
     * Server id of the shelf with this `_id`, or an empty string if none exists. A shelf that
     * exists with a NULL server id returns null.
     */
    public String getServerId(String bookShelfId) {
        String sql = "select server_id from bookshelf where _id = ?";
        Cursor cur = orma.getConnection().rawQuery(sql, String.valueOf(bookShelfId));
        if (cur.moveToFirst()) {
            String result = cur.getString(0);
            cur.close();
            return result;
        }
        cur.close();
        return "";
    }

    /**
     * Sets the sort order of every shelf with this server id.
     */
    public void updateSortOrder(String serverId, Integer sortOrder) {
        orma.updateBookShelf()
                .sortOrder(sortOrder)
                .serverIdEq(serverId)
                .execute();
    }

    /**
     * Server ids of the direct children of a shelf, in the order SQLite returns them.
     */
    public List<String> getBookShelfChildren(String serverId) {
        List<String> result = new ArrayList<>();
        String sql = "select server_Id from BookShelf where shelf_parent = ?";
        Cursor cur = orma.getConnection().rawQuery(sql, String.valueOf(serverId));
        while (cur.moveToNext()) {
            result.add(cur.getString(0));
        }
        cur.close();
        return result;
    }

    /**
     * Direct children as `_id` and server id pairs; the `_id` is read as a string.
     */
    public List<BookShelfIdAndServerId> getBookShelfChildrenIdAndServerId(String serverId) {
        List<BookShelfIdAndServerId> result = new ArrayList<>();
        String sql = "select _id,server_Id from BookShelf where shelf_parent = ?";
        Cursor cur = orma.getConnection().rawQuery(sql, String.valueOf(serverId));
        while (cur.moveToNext()) {
            BookShelfIdAndServerId bookShelfIdAndServerId = new BookShelfIdAndServerId();
            // The numeric `_id` is converted to text by the cursor.
            bookShelfIdAndServerId.id = cur.getString(0);
            bookShelfIdAndServerId.serverId = cur.getString(1);
            result.add(bookShelfIdAndServerId);
        }
        cur.close();
        return result;
    }

    /**
     * Distinct ids of books linked to the shelves whose server ids are in the ready SQL list
     * `serverId`. The ids are returned as strings, and non-positive values are skipped.
     */
    public List<String> finddistinctBooks(String serverId) {
        String sql = "select distinct(BooksToBookshelfs.book_id) from BooksToBookshelfs left join BookShelf on BookShelf._id = BooksToBookshelfs.BOOKSHELF_ID where BookShelf.SERVER_ID in " + serverId;
        Cursor cur = orma.getConnection().rawQuery(sql);
        List<String> result = new ArrayList<>();
        while (cur.moveToNext()) {
            // `getInt` turns a NULL book id into 0 here, so the positive check also drops NULL
            // ids.
            if(cur.getInt(0) > 0) {
                result.add(String.valueOf(cur.getInt(0)));
            }
        }
        cur.close();
        return result;
    }

    /**
     * Distinct books across shelves whose `BOOKSHELF_ID` is in the given SQL list, placed after IN
     * verbatim; -1 only if no row is returned.
     */
    public int getAllBookShelfCount(String serverId) {
        String sql = "select count(distinct(book_id)) from BooksToBookshelfs where BOOKSHELF_ID in " + serverId;
        Cursor cur = orma.getConnection().rawQuery(sql);
        if (cur.moveToFirst()) {
            int result = cur.getInt(0);
            cur.close();
            return result;
        }
        cur.close();
        return -1;
    }

    /**
     * Partial `Book` objects, each with a `Publisher` holding only id and name, for every link
     * into the listed shelves. A book linked to two of those shelves appears twice.
     */
    public List<Book> getAllBookShelfCountForSeries(String serverId) {
        // The left join keeps books without a publisher, and their publisher name column is NULL.
        String sql = "select b._id, b.item_number, b.genre_id, b.PUBLISHER_ID, p.NAME AS P_NAME, b.SELLER,b.SERIES_NAME_NEW" +
                " from book as b inner join BooksToBookshelfs as btb on b._id = btb.book_id " +
                "LEFT JOIN Publisher AS p " +
                "ON p._id = b.PUBLISHER_ID " +
                "where BOOKSHELF_ID in " + serverId;
        Cursor cursor = orma.getConnection().rawQuery(sql);
        List<Book> result = new ArrayList<>();
        while (cursor.moveToNext()) {
            Book b = new Book();
            b.id = cursor.getLong(0);
            b.itemNumber = cursor.getString(1);
            b.genreId = cursor.getString(2);
            Publisher p = new Publisher();
            // A `Publisher` object is always attached, even when the book has no publisher row.
            p.id = cursor.getLong(3);
            p.name = cursor.getString(4);
            b.publisher = p;
            b.seller = cursor.getString(5);
            b.seriesNameNew = cursor.getString(6);
            result.add(b);
        }
        cursor.close();
        return result;
    }

    /**
     * Turns epoch milliseconds into a `Timestamp`, and null into null.
     */
    private Timestamp convertDate(Long d) {
        Timestamp t;
        if (d != null) {
            t = new Timestamp(d);
        } else {
            t = null;
        }
        return t;
    }

    /**
     * Counts non-default shelves, whether or not they have a server id.
     */
    public int getAllBookShelfCount() {
        Cursor cur = orma.getConnection().rawQuery("select count(*) from BookShelf where IS_DEFAULT = 0");
        if (cur.moveToFirst()) {
            int result = cur.getInt(0);
            cur.close();
            return result;
        }
        cur.close();
        return -1;
    }

    /**
     * Sets the condition check for one shelf `_id`; the value is written as a quoted literal.
     */
    public void updateBookshelfConditionsCheck(long _id, @NonNull int conditionsCheck) {
        String sql = "update BookShelf set CONDITIONS_CHECK = '" + conditionsCheck + "' where _id ='" + _id + "'";
        orma.getConnection().execSQL(sql);
    }

    /**
     * Same as `updateOrderTimeByServerId`, but it takes a ready `Timestamp`, so no string parsing
     * can fail; null is written as is.
     */
    public void updateBookshelfOrderTime(String serverId, Timestamp orderUpdateTime, boolean isDefault) {
        if (isDefault) {
            getRelation().updater()
                    .isDefaultEq(true)
                    .orderUpdateTime(orderUpdateTime)
                    .execute();
        } else {
            getRelation().updater()
                    .serverIdEq(serverId)
                    .orderUpdateTime(orderUpdateTime)
                    .execute();
        }
    }

    /**
     * Runs an UPDATE, not an INSERT, so a shelf with this `_id` must already exist or nothing
     * changes.
     */
    public void insertBookshelfConditionsCheck(String bookShelfId, @NonNull int conditionsCheck) {
        String sql = "update BookShelf set CONDITIONS_CHECK = '" + conditionsCheck + "' where _id =?";
        orma.getConnection().execSQL(sql, String.valueOf(bookShelfId));
    }

    /**
     * Condition check of one shelf, or -1 when no shelf has this `_id`.
     */
    public int selectBookshelfConditionsCheck(long bookShelfId) {
        String sql = "select CONDITIONS_CHECK from BookShelf where _id = '" + bookShelfId + "'";
        Cursor cur = orma.getConnection().rawQuery(sql);
        if (cur.moveToFirst()) {
            int result = cur.getInt(0);
            cur.close();
            return result;
        }
        cur.close();
        return -1;
    }

    /**
     * Condition check values, as strings, for every shelf with no server id.
     */
    public List<String> getBookShelfConditionsCheck() {
        Cursor cur = orma.getConnection().rawQuery("select CONDITIONS_CHECK from bookshelf where server_id is null");
        List<String> bookShelves =new ArrayList<>();
        while (cur.moveToNext()) {
            bookShelves.add(cur.getString(0));
        }
        cur.close();
        return bookShelves;
    }

    /**
     * Shelves that have at least one condition. The join makes one row per condition, so a shelf
     * with three conditions appears three times.
     */
    public List<BookShelf> findAllBookshelves() {
        // The join condition sits in WHERE rather than ON; for an inner join the resulting rows
        // are the same.
        Cursor cur = orma.getConnection().rawQuery("select bs.shelf_id, bs.shelf_id2, bs.server_id, bs.is_default, bs.name, bs.register_date, bs.update_date, bs.sort_order, bs.shelf_level, bs.shelf_parent, bs._id, bs.import_org_id, bs.conditions_check from bookshelf as bs inner join bookshelfcondition as bsc where bsc.bookshelf_id = bs._id");
        List<BookShelf> bookShelves = new LinkedList<BookShelf>();
        while (cur.moveToNext()) {
            BookShelf bookShelf = new BookShelf();
            bookShelf.shelfId		= cur.getInt(0);
            bookShelf.shelfId2		= cur.getInt(1);
            bookShelf.serverId		= cur.getString(2);
            bookShelf.isDefault		= false;
            bookShelf.name	= cur.getString(4);
            bookShelf.sortOrder		= cur.getInt(7);
            bookShelf.shelfLevel	= cur.getInt(8);
            bookShelf.shelfParent	= cur.getString(9);
            bookShelf.id	= cur.getInt(10);
            bookShelf.importOrgId	= cur.getString(11);
            bookShelf.conditionsCheck	= cur.getInt(12);
            bookShelves.add(bookShelf);
        }
        cur.close();
        return bookShelves;
    }

    /**
     * One export item per shelf the book is linked to, each carrying the book's position in that
     * shelf. DISTINCT applies to the whole selected row, so duplicate links with the same sort
     * order collapse into one.
     */
    public List<ExportInfoItem> findExpotInfoToExportBybook(Long bookId) {
        // `bookId` is concatenated into the SQL, and column 10 is the link's sort order, not the
        // shelf's.
        String sql = "select distinct(BookShelf._id),BookShelf.SERVER_ID,BookShelf.IS_DEFAULT,BookShelf.NAME," +
                "BookShelf.UPDATE_DATE,BookShelf.SORT_ORDER,BookShelf.SHELF_LEVEL,BookShelf.SHELF_PARENT," +
                "BookShelf.IMPORT_ORG_ID,BookShelf.CONDITIONS_CHECK,BooksToBookshelfs.SORT_ORDER," +
                "BookShelf.SHARE_FLAG,BookShelf.BOOKSHELFMEMO " +
                "from BooksToBookshelfs inner join BookShelf on BookShelf._id = BooksToBookshelfs.BOOKSHELF_ID " +
                "where BooksToBookshelfs.BOOK_ID = " + bookId;

        Cursor cur = orma.getConnection().rawQuery(sql);
        List<ExportInfoItem> items = new LinkedList<ExportInfoItem>();
        while (cur.moveToNext()) {
            ExportInfoItem item = new ExportInfoItem();
            item.serverId		= cur.getString(1);
            // Only a stored value of exactly 1 counts as the default shelf.
            item.isDefault		= cur.getInt(2) == 1;
            item.name	= cur.getString(3);
            item.updateDate	= Timestamp.valueOf(cur.getString(4));
            item.sortOrder		= cur.getInt(5);
            item.shelfLevel	= cur.getInt(6);
            item.shelfParent	= cur.getString(7);
            item.importOrgId	= cur.getString(8);
            item.conditionsCheck	= cur.getInt(9);
            // A NULL link sort order is exported as an empty string, to tell it apart from
            // position 0.
            if (cur.isNull(10)) {
                item.bookSortOrder = "";
            } else {
                item.bookSortOrder = Integer.toString(cur.getInt(10));
            }
            item.shareFlag = cur.getInt(11);
            item.bookshelfMemo = cur.getString(12);
            items.add(item);
        }
        cur.close();
        return items;
    }

    /**
     * Server id of the shelf with this `_id`, or an empty string when none exists.
     */
    public String selectServerIdById(long bookShelfId) {
        String sql = "select SERVER_ID from BookShelf where _id = '" + bookShelfId + "'";
        Cursor cur = orma.getConnection().rawQuery(sql);
        if (cur.moveToFirst()) {
            String result = cur.getString(0);
            cur.close();
            return result;
        }
        cur.close();
        return "";
    }

    /**
     * Sets the share flag on every shelf with this server id; the flag is bound as a string.
     */
    public void updataBookShelfShareInfo(String serverId, String shareFlag) {
        String sql = "update bookshelf set share_flag = ? where server_id = ?";
        orma.getConnection().execSQL(sql, String.valueOf(shareFlag), String.valueOf(serverId));
    }

    /**
     * Share flag of the shelf with this server id, or -1 if none exists.
     */
    public int findBookShlefShareFlag(String serverId) {
        String sql = "select share_flag from bookshelf where server_id = ?";
        Cursor cur = orma.getConnection().rawQuery(sql, String.valueOf(serverId));
        if (cur.moveToFirst()) {
            int result = cur.getInt(0);
            cur.close();
            return result;
        }
        cur.close();
        return -1;
    }

    /**
     * Sets the share flag on rows marked default, matched by comparing `IS_DEFAULT` with the text
     * '1'.
     */
    public void updataDefaultBookShelfShareInfo(String shareFlag) {
        String sql = "update bookshelf set share_flag = ? where IS_DEFAULT = '1'";
        orma.getConnection().execSQL(sql, String.valueOf(shareFlag));
    }

    /**
     * `Integer.parseInt` throws for a non-numeric flag before any update runs.
     */
    public void updatebookshelfShareFlag(String shareFlag, long id) {
        getRelation().updater()
                .idEq(id)
                .shareFlag(Integer.parseInt(shareFlag))
                .execute();
    }

    /**
     * Overwrites the memo of one shelf by `_id`, null included.
     */
    public void updatebookshelfMemo(String memo, long id) {
        getRelation().updater()
                .idEq(id)
                .bookshelfMemo(memo)
                .execute();
    }

    /**
     * Like `updatebookshelfShareFlag`, but it matches rows by server id.
     */
    public void updatebookshelfShareFlagByServerId(String shareFlag, String id) {
        getRelation().updater()
                .serverIdEq(id)
                .shareFlag(Integer.parseInt(shareFlag))
                .execute();
    }

    /**
     * Share flag looked up by `import_org_id` rather than by server id, or -1 when none matches.
     */
    public int findBookShlefShareFlagId(String bookshelfId) {
        String sql = "select share_flag from bookshelf where import_org_id = ?";
        Cursor cur = orma.getConnection().rawQuery(sql, String.valueOf(bookshelfId));
        if (cur.moveToFirst()) {
            int result = cur.getInt(0);
            cur.close();
            return result;
        }
        cur.close();
        return -1;
    }

    /**
     * Counts all shelves, the default one included, unlike `getAllBookShelfCount()`.
     */
    public int selectBookShelfCount() {
        Cursor cur = orma.getConnection().rawQuery("select count(*) from BookShelf");
        if (cur.moveToFirst()) {
            int result = cur.getInt(0);
            cur.close();
            return result;
        }
        cur.close();
        return -1;
    }

    /**
     * Returns how many shelves have this `_id`; callers treat a value above 0 as existing.
     */
    public int selectBookShelfExist(@NonNull Long bookShelfId) {
        String sql = "select count(*) from BookShelf where _id = '" + bookShelfId + "'";
        Cursor cur = orma.getConnection().rawQuery(sql);
        if (cur.moveToFirst()) {
            int result = cur.getInt(0);
            cur.close();
            return result;
        }
        cur.close();
        return -1;
    }

    /**
     * Stores whether one shelf is folded, looked up by `_id`.
     */
    public void updateFoldFlag(@NonNull Boolean isFold, @NonNull Long bookShelfId) {
        getRelation().updater()
                .idEq(bookShelfId)
                .isFolded(isFold)
                .execute();
    }

    /**
     * All shelves with this server id, loaded right away; an empty list means none.
     */
    public List<BookShelf> selectParentShelf(String serverId) {
        return getRelation().selector().serverIdEq(serverId).toList();
    }
}
