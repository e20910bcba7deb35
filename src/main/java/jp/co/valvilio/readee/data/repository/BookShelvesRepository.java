/*
 * Keeps the local bookshelf tables in step with the server and answers the rest of the app's shelf
 * queries. Server lists come through ReadeeClient, either in one response
 * (getRestoreBookShelvesBackup) or in pages of 50 (getPagingShelves, getDeletePagingShelves).
 * getBookShelves20200806 merges a live list and a deleted list into the local rows in fixed
 * phases: update matched shelves, push or drop device-only shelves, insert unknown ones, remove
 * server-deleted ones, split series conditions, then post a full backup when needed. Import
 * methods create shelves from exported data, resolve parents through getNewServerIdForImport and
 * defer shelves whose parent is still missing into caller-owned lists. Shelf rows, condition rows
 * and book links are shared through the injected DAOs, and SpHelper flags, chiefly
 * needFormatAuthorName, change how conditions are stored and compared.
 */
package jp.co.valvilio.readee.data.repository;

import android.util.Log;

import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.dao.BookDao;
import jp.co.valvilio.readee.data.dao.BookShelfDao;
import jp.co.valvilio.readee.data.dao.BookShelfsConditionDao;
import jp.co.valvilio.readee.data.dao.BooksToBookShelfDao;
import jp.co.valvilio.readee.data.entity.AutoRegisterBooksAndShelf;
import jp.co.valvilio.readee.data.entity.BookShelfIdAndServerId;
import jp.co.valvilio.readee.data.entity.BookShelfIsNew;
import jp.co.valvilio.readee.data.entity.BookShelfRate;
import jp.co.valvilio.readee.data.entity.BookShelfSeriesType;
import jp.co.valvilio.readee.data.entity.BookShelvesImport;
import jp.co.valvilio.readee.data.entity.BookShelvesImportShare;
import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.Condition;
import jp.co.valvilio.readee.data.entity.CsvImportBean;
import jp.co.valvilio.readee.data.entity.ShelfAdd;
import jp.co.valvilio.readee.data.entity.ShelfAddInner;
import jp.co.valvilio.readee.data.entity.ShelfEdit;
import jp.co.valvilio.readee.data.entity.SortIdAndOrder;
import jp.co.valvilio.readee.data.entity.UUIDBookShelfException;
import jp.co.valvilio.readee.data.entity.UUIDBookShelfResponse;
import jp.co.valvilio.readee.data.entity.request.BookShelvesBackup;
import jp.co.valvilio.readee.data.entity.request.BookShelvesDelete;
import jp.co.valvilio.readee.data.entity.request.BookShelvesNew;
import jp.co.valvilio.readee.data.entity.request.BookShelvesSetting;
import jp.co.valvilio.readee.data.entity.request.BookShelvesSort;
import jp.co.valvilio.readee.data.entity.response.BookShelfImportPublicResponse;
import jp.co.valvilio.readee.data.entity.response.BookShelvesBackupResponse;
import jp.co.valvilio.readee.data.entity.response.BookShelvesChildren;
import jp.co.valvilio.readee.data.entity.response.BookShelvesImportResponse;
import jp.co.valvilio.readee.data.entity.response.PagingShelvesResponse;
import jp.co.valvilio.readee.data.entity.response.ShelfInfoResponse;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.BookShelfCondition;
import jp.co.valvilio.readee.data.model.BookShelf_Selector;
import jp.co.valvilio.readee.data.model.BooksToBookshelfs;
import jp.co.valvilio.readee.data.model.BooksToBookshelfs_Relation;
import jp.co.valvilio.readee.data.model.ExportInfoItem;
import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.net.RetryWithDelay;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.util.APILogic;
import jp.co.valvilio.readee.data.util.BookShelfUtil;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.data.util.StringUtil;

import rx.Observable;
import rx.Single;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@Singleton
public class BookShelvesRepository {

    /**
     * Server client used by the paging, restore, create, edit, sort, delete, backup and import
     * methods.
     */
    private ReadeeClient api;
    /**
     * Main shelf DAO. A second BookShelfDao is stored in bookShelfDao from its own constructor
     * parameter; the sync writes rows through dao and rereads them through bookShelfDao, so it
     * relies on both reaching the same tables.
     */
    private BookShelfDao dao;
    /**
     * Preference store. Keys used here: needFormatAuthorName (whether normalizeValue is kept and
     * compared), isBookShelfFinish (set after a shelf's conditions are rewritten), endThisSync
     * (suppresses the post-sync backup), pagingDeleteTime (deleted_at of the last deleted shelf
     * handled) and all_no_public (default public flag for imported shelves).
     */
    private SpHelper spHelper;

    private BookDao bookDao;
    private BookShelfDao bookShelfDao;
    /**
     * Condition rows belong to a shelf; the methods here that write them through this DAO clear
     * the shelf's rows with deleteByBookShelf first, so a shelf's conditions are replaced rather
     * than merged.
     */
    private BookShelfsConditionDao bookShelfsConditionDao;
    /**
     * Book-to-shelf link DAO; used only by the import insert to renumber a shelf's existing links.
     */
    private BooksToBookShelfDao booksToBookShelfDao;


    @Inject
    public BookShelvesRepository(ReadeeClient api,
                                 BookShelfDao dao,
                                 BookDao bookDao,
                                 BookShelfDao bookShelfDao,
                                 BookShelfsConditionDao bookShelfsConditionDao,
                                 BooksToBookShelfDao booksToBookShelfDao,
                                 SpHelper spHelper) {
        this.api = api;
        this.dao = dao;
        this.bookDao = bookDao;
        this.bookShelfDao = bookShelfDao;
        this.bookShelfsConditionDao = bookShelfsConditionDao;
        this.booksToBookShelfDao = booksToBookShelfDao;
        this.spHelper = spHelper;

    }

    /**
     * Restores shelves from the list returned by api.getBookShelves: default shelves are filtered
     * out, each remaining one is upserted into the local table by its (shelfId, shelfId2) pair,
     * and its conditions are rewritten. Each BookShelf is emitted as soon as it is processed; the
     * first exception from parsing or from the database ends the stream through onError.
     */
    public Observable<BookShelf> getRestoreBookShelvesBackup() {
        return Observable.create(subscriber -> {
            try {
                api.getBookShelves()
                        .flatMap(response -> Observable.from(response.shelves))
                        .filter(bookShelf -> !bookShelf.isDefault)
                        .map(bookShelf -> {
                            // The server id is split by parseDataId into the two halves of the
                            // local key; both are parsed as ints, so a non-numeric half throws
                            // inside map and ends the stream.
                            BookShelfUtil.SheldIdAndShelfId2 data = BookShelfUtil.parseDataId(bookShelf.id);
                            int shelfId = Integer.parseInt(data.getShelfId());
                            int shelfId2 = Integer.parseInt(data.getShelfId2());

                            List<BookShelf> shelves = dao.findByShelfIdShelfId2(shelfId, shelfId2).toList();
                            // An empty lookup means the shelf is unknown locally and will be
                            // inserted; otherwise the first match is overwritten in place.
                            boolean isNew = shelves.size() == 0;

                            BookShelf bookShelf2 = isNew ? new BookShelf() : shelves.get(0);
                            Timber.e("getRestoreBookShelvesBackup" + bookShelf.id + ":name=" + bookShelf.name + ":shelfId=" + shelfId + ":shelfId2=" + shelfId2);

                            if (!isNew && bookShelf.isDefault) {
                                return bookShelf2;
                            }
                            // skip the default shelf
                            if (shelfId == 0 && shelfId2 == 1) {
                                return bookShelf2;
                            }
                            // Shelves carrying this name literal are skipped like the (0, 1) pair;
                            // in these skip branches, when the shelf was not found locally the
                            // emitted value is a fresh BookShelf that was never inserted.
                            if (Objects.equals(bookShelf.name, "すべて")) {
                                return bookShelf2;
                            }

                            bookShelf2.shelfId = shelfId;
                            bookShelf2.shelfId2 = shelfId2;
                            bookShelf2.name = bookShelf.name;
                            bookShelf2.sortOrder = bookShelf.order;
                            bookShelf2.isDefault = bookShelf.isDefault;
                            // Shelf dates arrive as text and go through
                            // DateUtil.stringToTimestamp, while the condition dates below go
                            // through APILogic.dateFormat.
                            bookShelf2.registerDate = DateUtil.stringToTimestamp(bookShelf.createDate);
                            bookShelf2.updateDate = DateUtil.stringToTimestamp(bookShelf.updateDate);


                            if (isNew) {
                                // insert returns the new row id, which is copied onto the object
                                // so the condition rows below reference the stored shelf.
                                bookShelf2.id = dao.insert().execute(bookShelf2);
                            } else {
                                dao.update(bookShelf2).execute();
                            }

                            // Existing conditions are cleared first, so restoring the same shelf
                            // twice leaves one copy of each condition rather than two.
                            bookShelfsConditionDao.deleteByBookShelf(bookShelf2).sync();

                            if (bookShelf.condition != null) {
                                for (Condition condition : bookShelf.condition) {
                                    BookShelfCondition conditionModel = new BookShelfCondition();
                                    conditionModel.bookShelf = bookShelf2;
                                    // The condition type comes as text here and is parsed to int;
                                    // a non-numeric type throws inside map and ends the stream.
                                    conditionModel.type = Integer.parseInt(condition.type);
                                    conditionModel.value = condition.value;
                                    conditionModel.subValue = condition.subValue;
                                    conditionModel.registerDate = new java.sql.Timestamp(APILogic.dateFormat(condition.createDate).getTime());
                                    bookShelfsConditionDao.getRelation().inserter().execute(conditionModel);
                                }
                            }
                            return bookShelf2;

                        })
                        .subscribe((book) -> {
                            subscriber.onNext(book);
                        }, (throwable) -> {
                            subscriber.onError(throwable);
                        }, subscriber::onCompleted);
            } catch (Exception e) {
                // Catches only what is thrown while the inner chain is built and subscribed;
                // errors raised inside the chain travel through the error callback above.
                subscriber.onError(e);
            }
        });
    }

    /**
     * Requests shelf pages one after another, 50 shelves per page, starting at page 1. concatMap
     * waits for each page before asking for the next, and takeUntil passes through the first
     * response whose nextPageFlg is false and then stops. Example: if page 3 reports nextPageFlg
     * false, pages 1, 2 and 3 are emitted and page 4 is never requested.
     */
    public Observable<PagingShelvesResponse> getPagingShelves() {
        // The range bound only serves as an open-ended page counter; paging ends through
        // takeUntil, or on the first request error, which ends the stream.
        return Observable.range(1, Integer.MAX_VALUE - 1)
                .concatMap(new Func1<Integer, Observable<PagingShelvesResponse>>() {
                    @Override
                    public Observable<PagingShelvesResponse> call(Integer current) {
                        return api.getPagingShelves(current, 50);
                    }
                })
                .takeUntil(new Func1<PagingShelvesResponse, Boolean>() {
                    @Override
                    public Boolean call(PagingShelvesResponse responses) {
                        return !responses.nextPageFlg;
                    }
                });
    }

    /**
     * Same paging as getPagingShelves, but over shelves deleted on the server; deleteTime is
     * passed unchanged with every page request.
     */
    public Observable<PagingShelvesResponse> getDeletePagingShelves(String deleteTime) {
        return Observable.range(1, Integer.MAX_VALUE - 1)
                .concatMap(new Func1<Integer, Observable<PagingShelvesResponse>>() {
                    @Override
                    public Observable<PagingShelvesResponse> call(Integer current) {
                        return api.getDeletePagingShelves(current, 50, deleteTime);
                    }
                })
                .takeUntil(new Func1<PagingShelvesResponse, Boolean>() {
                    @Override
                    public Boolean call(PagingShelvesResponse responses) {
                        return !responses.nextPageFlg;
                    }
                });
    }

    /**
     * Merges the server's live and deleted shelves into the local tables and emits one
     * UUIDBookShelfResponse with the shelves whose conditions or auto-delete state changed,
     * whether anything visible changed, and UUIDString. Several server calls inside run through
     * toBlocking, so the subscribing thread waits for them. Any failure reaches the subscriber as
     * a UUIDBookShelfException holding UUIDString. Inside the lambda the spHelper parameter
     * shadows the field, while helpers such as updateLocalBookShelf read the field.
     */
    public Observable<UUIDBookShelfResponse> getBookShelves20200806(BookRepository bookRepository, BookshelfConditionRepository bookshelfConditionRepository, String UUIDString, List<PagingShelvesResponse.Shelves> listShelves, List<PagingShelvesResponse.Shelves> listshelvesDeleted, SpHelper spHelper) {
        return Observable.create(subscriber -> {
            try {
                // The caller's listShelves is mutated: the deleted entries are appended, so every
                // later loop over listShelves or newShelves1 sees live and deleted entries
                // together and tells them apart by deleted_at.
                listShelves.addAll(listshelvesDeleted);
                Observable.just(listShelves)
                        .map(newShelves1 -> {
                            // autoUpdateFlagBookShelf gathers shelves whose conditions changed or
                            // that were newly inserted; updatedFlagBookShelf gathers shelves whose
                            // auto-delete flag was just switched on. Both are returned, after a
                            // merge at the end.
                            ArrayList<BookShelf> autoUpdateFlagBookShelf = new ArrayList<>();
                            ArrayList<BookShelf> updatedFlagBookShelf = new ArrayList<>();

                            List<BookShelf> allLocalShelves = bookShelfDao.findAllBookShelfs().sync();

                            // Set when a change the caller should show happens, such as a local
                            // delete, a new insert or a server-side delete.
                            boolean isBookShelfUpdate = false;
                            for (BookShelf localShelf : allLocalShelves) {
                                // Default shelves are never matched against the server list;
                                // instead each one's serverId is pinned to 111111, and the row is
                                // written only when it holds another value or none.
                                if (localShelf.isDefault) {
                                    if (localShelf.serverId != null && "111111".equals(localShelf.serverId)) {
                                    } else {
                                        localShelf.serverId = "111111";
                                        dao.update(localShelf).execute();
                                    }
                                } else {
                                    // First phase: each live, non-default server shelf is matched
                                    // to a local shelf by any of three keys: shelfId and shelfId2
                                    // joined as text (shelfId 12 and shelfId2 345 give 12345),
                                    // serverId, or importOrgId against the server code. A match
                                    // overwrites the local row through updateLocalBookShelf.
                                    for (PagingShelvesResponse.Shelves newShelf : newShelves1) {
                                        //増加のみ
                                        if (!newShelf.defaultX && newShelf.deleted_at == null) {
                                            //服务器上的发生了变化
                                            if ((localShelf.shelfId != null && localShelf.shelfId2 != null && (localShelf.shelfId + "" + localShelf.shelfId2).equals(newShelf.id)
                                                    || (localShelf.serverId != null && localShelf.serverId.equals(newShelf.id))
                                                    || (localShelf.importOrgId != null && localShelf.importOrgId.equals(newShelf.code)))
                                            ) {
                                                try {
                                                    // An exception while updating one shelf is caught
                                                    // and dropped, so the remaining shelves are still
                                                    // processed; the failed shelf is not added to
                                                    // autoUpdateFlagBookShelf.
                                                    boolean conditionsChanged = updateLocalBookShelf(updatedFlagBookShelf, localShelf, newShelf, bookshelfConditionRepository);
                                                    if (conditionsChanged) {
                                                        autoUpdateFlagBookShelf.add(localShelf);
                                                    }
                                                } catch (Exception e) {

                                                }
                                                if (localShelf.name != null && newShelf.name != null && !localShelf.name.equals(newShelf.name)) {
                                                    isBookShelfUpdate = true;
                                                }

                                            }
                                        }
                                    }
                                }
                            }

                            // Rows are reread so the second phase sees the serverIds written by
                            // the first; a shelf updated above now has one and is passed over.
                            allLocalShelves = bookShelfDao.findAllBookShelfs().sync();
                            for (BookShelf localShelf : allLocalShelves) {
                                // Second phase: a row without serverId exists only on this device.
                                // If it holds at least one book it is created on the server and
                                // given the returned id; if it is empty it is deleted here
                                // together with its conditions.
                                if (localShelf.serverId == null) {
                                    //有更新
                                    boolean isShelfNeedInsert = hasBookInBookshelf(localShelf);//need add
                                    if (isShelfNeedInsert) {
                                        List<BookShelvesNew.Condition> conditionList = bookshelfConditionRepository.findBookShelfConditionById(String.valueOf(localShelf.id), spHelper.getBoolean("needFormatAuthorName"));
                                        // The create call is awaited with toBlocking, so the loop
                                        // waits for each shelf before the next; parent,
                                        // conditions, auto-delete flag, share flag and memo are
                                        // sent from the local row.
                                        postBookShelvesNew(localShelf.name, localShelf.shelfParent, conditionList, localShelf.conditionsCheck, localShelf.shareFlag, localShelf.bookshelfMemo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                                .toBlocking()
                                                .subscribe(new Subscriber<ShelfAdd>() {
                                                    @Override
                                                    public void onCompleted() {
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        // A failed create is only printed; the row keeps a
                                                        // null serverId, so it matches this branch again on
                                                        // the next call.
                                                        e.printStackTrace();
                                                    }

                                                    @Override
                                                    public void onNext(ShelfAdd shelfAdd) {

                                                        // The server's new shelf id becomes the local
                                                        // serverId, and each book in the shelf is then
                                                        // marked through setNeedSyncbooks.
                                                        updateServerIdById(localShelf.id, shelfAdd.shelf.id);
                                                        updateBooksInShelf(bookRepository, localShelf);
                                                    }
                                                });
                                    } else {
                                        // Empty device-only shelves are not sent to the server;
                                        // the shelf row and then its conditions are deleted by
                                        // local id.
                                        dao.deleteBookshelfById(localShelf.id);
                                        bookshelfConditionRepository.deleteConditionByBookshelfId(Integer.parseInt(String.valueOf(localShelf.id)));
                                        isBookShelfUpdate = true;
                                    }

                                }
                            }

                            // Third phase: server shelves that are live, not default and have no
                            // local row for their (shelfId, shelfId2) pair are inserted together
                            // with their conditions.
                            for (PagingShelvesResponse.Shelves shelve : listShelves) {//only add
                                if (!shelve.defaultX && shelve.deleted_at == null) {
                                    // The id is zero-padded to five digits before parseDataId
                                    // splits it, e.g. 123 becomes 00123. This outer
                                    // Integer.parseInt sits outside the try, so a non-numeric id
                                    // throws and ends the whole merge through onError.
                                    BookShelfUtil.SheldIdAndShelfId2 data = BookShelfUtil.parseDataId(String.format("%05d", Integer.parseInt(shelve.id)));
                                    int shelfId = 0;
                                    int shelfId2 = 1;
                                    List<BookShelf> shelves;
                                    // If either half fails to parse the lookup is treated as
                                    // empty; when the first half fails, shelfId stays 0 and
                                    // shelfId2 stays 1, which the check below skips, so nothing is
                                    // inserted.
                                    try {
                                        shelfId = Integer.parseInt(data.getShelfId());
                                        shelfId2 = Integer.parseInt(data.getShelfId2());
                                        shelves = dao.findByShelfIdShelfId2(shelfId, shelfId2).toList();
                                    } catch (Exception e) {
                                        shelves = new ArrayList<BookShelf>();
                                    }
                                    // Pairs already present locally were handled by the first
                                    // phase, so only unseen pairs reach the insert.
                                    boolean isNew = shelves.size() == 0;
                                    if (isNew) {//新数据插入
                                        BookShelf bookShelf2 = new BookShelf();
                                        // The (0, 1) pair and the name literal are never inserted,
                                        // matching the skip rules that updateLocalBookShelf
                                        // applies in the first phase.
                                        if ((!isNew && shelve.defaultX) || (shelfId == 0 && shelfId2 == 1) || Objects.equals(shelve.name, "すべて")) {
                                        } else {
                                            bookShelf2.shelfId = shelfId;
                                            bookShelf2.shelfId2 = shelfId2;
                                            bookShelf2.serverId = String.valueOf(shelve.id);
                                            bookShelf2.shelfLevel = shelve.shelfLevel;
                                            bookShelf2.shelfParent = shelve.pid;
                                            bookShelf2.name = shelve.name;
                                            bookShelf2.sortOrder = shelve.order;
                                            bookShelf2.isDefault = shelve.defaultX;
                                            bookShelf2.bookshelfMemo = shelve.bookshelfMemo;
                                            bookShelf2.registerDate = DateUtil.stringToTimestamp(shelve.createDate);
                                            // updateDatetime is preferred over updateDate when the
                                            // server sends it.
                                            if (shelve.updateDatetime != null) {
                                                bookShelf2.updateDate = DateUtil.stringToTimestamp(shelve.updateDatetime);
                                            } else {
                                                bookShelf2.updateDate = DateUtil.stringToTimestamp(shelve.updateDate);
                                            }
                                            bookShelf2.importOrgId = shelve.code;
                                            bookShelf2.conditionsCheck = 0;
                                            // Server booleans become 0/1 ints: auto_delete_flag
                                            // goes to conditionsCheck and is_share to shareFlag.
                                            if (shelve.auto_delete_flag) {
                                                bookShelf2.conditionsCheck = 1;
                                            }
                                            if (shelve.is_share) {
                                                bookShelf2.shareFlag = 1;
                                            } else {
                                                bookShelf2.shareFlag = 0;
                                            }
                                            // The row id must be set before the conditions below
                                            // are inserted, because each condition points at this
                                            // object.
                                            bookShelf2.id = dao.insert().execute(bookShelf2);
                                            //parent's foldFlag update
                                            updateParentFoldFlag(shelve.pid, bookShelf2.serverId);

                                            bookShelfsConditionDao.deleteByBookShelf(bookShelf2).sync();

                                            if (shelve.condition != null) {
                                                for (PagingShelvesResponse.Shelves.Condition condition : shelve.condition) {
                                                    BookShelfCondition conditionModel = new BookShelfCondition();
                                                    conditionModel.bookShelf = bookShelf2;
                                                    conditionModel.type = condition.typeX;
                                                    conditionModel.value = condition.value1;
                                                    conditionModel.subValue = condition.value2;
                                                    conditionModel.yearRound = condition.yearRound;
                                                    // isNotIncluded and isAnd may arrive as booleans or
                                                    // numbers; checkBooleanOrInteger turns true or any
                                                    // positive number into true and null, false or zero
                                                    // into false.
                                                    conditionModel.isNotIncluded = checkBooleanOrInteger(condition.isNotIncluded);
                                                    conditionModel.isAnd = checkBooleanOrInteger(condition.isAnd);
                                                    if (condition.createDate != null) {
                                                        conditionModel.registerDate = new java.sql.Timestamp(APILogic.dateFormat(condition.createDate).getTime());
                                                    } else {
                                                        // A condition without createDate gets the current
                                                        // time, formatted with dateFormatDate and parsed
                                                        // back with dateFormat.
                                                        conditionModel.registerDate = new java.sql.Timestamp(APILogic.dateFormat(APILogic.dateFormatDate(new Date())).getTime());
                                                    }
                                                    // normalizeValue is stored only when value1 is
                                                    // present and needFormatAuthorName is false;
                                                    // otherwise the column stays unset.
                                                    if (condition.value1 != null && !spHelper.getBoolean("needFormatAuthorName")) {
                                                        conditionModel.normalizeValue = condition.normalizeValue;
                                                    }
                                                    bookShelfsConditionDao.getRelation().inserter().execute(conditionModel);
                                                }
                                            }
                                            // isBookShelfFinish is set once a shelf and its
                                            // conditions are written; updateLocalBookShelf sets it
                                            // the same way in the first phase.
                                            spHelper.putBoolean("isBookShelfFinish", true);
                                            // The new row is read back by serverId and queued in
                                            // autoUpdateFlagBookShelf, so newly inserted shelves
                                            // are reported like shelves whose conditions changed.
                                            BookShelf bookShelf_n = findByServerId(shelve.id).sync();//one insert
                                            autoUpdateFlagBookShelf.add(bookShelf_n);
                                            isBookShelfUpdate = true;
                                        }
                                    }
                                }
                            }

                            //サーバーで削除された本棚をローカルから削除
                            boolean isDeleted = false;
                            // Fourth phase: a non-default local shelf whose serverId appears in
                            // the server lists with deleted_at set is removed with its
                            // descendants. A shelf whose serverId appears nowhere is kept, but
                            // sets isDeleted, which triggers the backup below.
                            List<BookShelf> alllocalShelves = bookShelfDao.findAllBookShelfs().sync();
                            for (BookShelf localShelf : alllocalShelves) {
                                //本棚連携違い
                                if (localShelf.isDefault != null && localShelf.isDefault) {
                                } else {
                                    boolean isExist = false;
                                    boolean deleted = false;
                                    // Example: a local serverId 42 with a server entry 42 that has
                                    // deleted_at gives isExist and deleted, so the shelf is
                                    // removed; with no entry 42 at all, isExist stays false and
                                    // only isDeleted is set.
                                    for (PagingShelvesResponse.Shelves newShelf : listShelves) {
                                        if (!localShelf.isDefault && localShelf.serverId != null && localShelf.serverId.equals(newShelf.id)) {
                                            isExist = true;
                                            if (newShelf.deleted_at == null) {

                                            } else {
                                                deleted = true;
                                            }
                                        }
                                    }
                                    if (!isExist) {
                                        isDeleted = true;
                                    }
                                    if (!localShelf.isDefault && isExist && deleted && localShelf.serverId != null) {
                                        deleteLocalBookShelf(bookRepository, bookshelfConditionRepository, localShelf.serverId);
                                        isBookShelfUpdate = true;
                                    }

                                }

                            }
                            // Fifth phase, on freshly read rows: shelves whose condition types
                            // include 19 but neither 21 nor 22 have each type-19 value classified
                            // by the server, and type-21 or type-22 conditions are added from the
                            // answer.
                            alllocalShelves = bookShelfDao.findAllBookShelfs().sync();
                            //BookShelf変化対応
                            boolean isDeleteAddOrAdd = false;
                            for (BookShelf localShelf : alllocalShelves) {
                                if (!localShelf.isDefault) {
                                    BookShelfSeriesType bookShelf = new BookShelfSeriesType();
                                    List<String> localSeriesNewStringList = new ArrayList<>();
                                    List<Integer> localSeriesTypeList = new ArrayList<>();
                                    List<BookShelvesImport.Condition> conditions = findBookShelfConditionByServerIds(localShelf.serverId);
                                    List<BookShelvesImport.Condition> localSeriesList = findBookShelfConditionByType(localShelf.serverId, 19);
                                    boolean isFormatSeries = false;
                                    if (conditions != null) {

                                        for (BookShelvesImport.Condition cdtion : conditions) {
                                            localSeriesTypeList.add(cdtion.type);
                                        }
                                        // isFormatSeries is set only when the condition types
                                        // include 19 and contain neither 21 nor 22, so shelves
                                        // already split are left alone; the type-19 values are
                                        // gathered for the request.
                                        if (localSeriesTypeList.contains(19) && !localSeriesTypeList.contains(21) && !localSeriesTypeList.contains(22)) { //only localseries type,others not
                                            isFormatSeries = true;
                                            for (BookShelvesImport.Condition localSeriesString : localSeriesList) {
                                                localSeriesNewStringList.add(localSeriesString.value1);
                                            }
                                        }
                                    }
                                    if (localSeriesList != null && localSeriesList.size() > 0) { //with locallist
                                        if (isFormatSeries) {
                                            Map<String, List<String>> seriesNameList = new HashMap<>();
                                            // One request per shelf, carrying only that shelf's
                                            // type-19 values.
                                            seriesNameList.put(String.valueOf(localShelf.id), localSeriesNewStringList);
                                            bookShelf.shelfInfo = seriesNameList;
                                            // The call is wrapped in RetryWithDelay(3, 100) and
                                            // awaited with toBlocking, so shelves are classified
                                            // one at a time.
                                            bookRepository.getSeriesNameType(bookShelf).subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .retryWhen(new RetryWithDelay(3, 100))
                                                    .toBlocking()
                                                    .subscribe(new Subscriber<ShelfInfoResponse>() {
                                                        @Override
                                                        public void onCompleted() {

                                                        }

                                                        // A failed classification is ignored: the shelf
                                                        // keeps only its type-19 conditions, yet
                                                        // isDeleteAddOrAdd is still set below, so the backup
                                                        // still runs.
                                                        @Override
                                                        public void onError(Throwable e) {
                                                        }


                                                        @Override
                                                        public void onNext(ShelfInfoResponse repo) {
                                                            // For each type-19 value the answer selects what is
                                                            // added: 0 adds a type-21 condition, 1 a type-22
                                                            // condition, 2 both, and any other answer nothing.
                                                            // The type-19 rows stay in place. Example: an answer
                                                            // of 2 for one value inserts two rows with the same
                                                            // value1, value2, yearRound and createDate.
                                                            for (BookShelvesImport.Condition localSeriesStringRepo : localSeriesList) {
                                                                if (localSeriesStringRepo.type == 19) {
                                                                    // Answers are keyed first by the local shelf id as
                                                                    // text, matching the key put into seriesNameList above, and then by
                                                                    // the condition's value1.
                                                                    if (repo.shelfInfo.get(String.valueOf(localShelf.id)).get(localSeriesStringRepo.value1) == 0) {
                                                                        bookshelfConditionRepository.insertBookShelfCondition(localShelf.id, 21, localSeriesStringRepo.value1, localSeriesStringRepo.value2, localSeriesStringRepo.yearRound, localSeriesStringRepo.createDate, checkBooleanOrInteger(localSeriesStringRepo.isAnd), checkBooleanOrInteger(localSeriesStringRepo.isNotIncluded));

                                                                    } else if (repo.shelfInfo.get(String.valueOf(localShelf.id)).get(localSeriesStringRepo.value1) == 1) {
                                                                        bookshelfConditionRepository.insertBookShelfCondition(localShelf.id, 22, localSeriesStringRepo.value1, localSeriesStringRepo.value2, localSeriesStringRepo.yearRound, localSeriesStringRepo.createDate, checkBooleanOrInteger(localSeriesStringRepo.isAnd), checkBooleanOrInteger(localSeriesStringRepo.isNotIncluded));

                                                                    } else if (repo.shelfInfo.get(String.valueOf(localShelf.id)).get(localSeriesStringRepo.value1) == 2) {
                                                                        // The loop with i 0 and 1 inserts the type-21 row
                                                                        // first and then the type-22 row.
                                                                        for (int i = 0; i < 2; i++) {
                                                                            if (i == 0) {
                                                                                bookshelfConditionRepository.insertBookShelfCondition(localShelf.id, 21, localSeriesStringRepo.value1, localSeriesStringRepo.value2, localSeriesStringRepo.yearRound, localSeriesStringRepo.createDate, checkBooleanOrInteger(localSeriesStringRepo.isAnd), checkBooleanOrInteger(localSeriesStringRepo.isNotIncluded));

                                                                            } else if (i == 1) {
                                                                                bookshelfConditionRepository.insertBookShelfCondition(localShelf.id, 22, localSeriesStringRepo.value1, localSeriesStringRepo.value2, localSeriesStringRepo.yearRound, localSeriesStringRepo.createDate, checkBooleanOrInteger(localSeriesStringRepo.isAnd), checkBooleanOrInteger(localSeriesStringRepo.isNotIncluded));

                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                        }
                                                    });
                                            isDeleteAddOrAdd = true;
                                        }
                                        if (localShelf.updateDate != null) {
                                            localShelf.updateDate = new java.sql.Timestamp(APILogic.dateFormat(APILogic.dateFormatDate(new Date())).getTime());
                                        } else {
                                            localShelf.updateDate = new java.sql.Timestamp(APILogic.dateFormat(APILogic.dateFormatDate(new Date())).getTime());
                                        }

                                    }
                                }
                            }

                            //バックアップ
                            if ((isDeleted || isDeleteAddOrAdd) && !spHelper.getBoolean("endThisSync")) {
                                // Backup: when a local shelf was missing from the server lists or
                                // a series split ran, and endThisSync is not set, the whole
                                // non-default shelf list is posted with postBookShelvesImport and
                                // the ids the server returns are written back.
                                BookShelvesImport bsi = new BookShelvesImport();
                                for (BookShelf bShelf : findBookShelfsIngoreDefault()) {
                                    BookShelvesImport.Shelves shelves = new BookShelvesImport.Shelves();
                                    shelves.id = bShelf.serverId;
                                    // A shelf without importOrgId is sent with its serverId as
                                    // code.
                                    if (StringUtil.isEmpty(bShelf.importOrgId)) {
                                        shelves.code = bShelf.serverId;
                                    } else {
                                        shelves.code = bShelf.importOrgId;
                                    }
                                    shelves.name = bShelf.name;
                                    shelves.order = String.valueOf(bShelf.sortOrder);
                                    shelves.is_default = "0";
                                    shelves.shelf_level = String.valueOf(bShelf.shelfLevel);
                                    // A null parent is sent as an empty string; conditionsCheck 0
                                    // is sent as auto_delete_flag false and any other value as
                                    // true.
                                    if (bShelf.shelfParent == null) {
                                        shelves.pid = "";
                                    } else {
                                        shelves.pid = bShelf.shelfParent;
                                    }
                                    if (bShelf.conditionsCheck == 0) {
                                        shelves.auto_delete_flag = false;
                                    } else {
                                        shelves.auto_delete_flag = true;
                                    }
                                    List<BookShelvesImport.Condition> listConditions = new ArrayList<>();
                                    // The condition query depends on needFormatAuthorName: the
                                    // plain query when false, the Sync variant when true. An empty
                                    // result leaves shelves.condition unset instead of sending an
                                    // empty list.
                                    if (!spHelper.getBoolean("needFormatAuthorName")) {
                                        listConditions = findBookShelfConditionByServerIds(bShelf.serverId);
                                    } else {
                                        listConditions = findBookShelfConditionByServerIdsSync(bShelf.serverId);
                                    }
                                    if (listConditions.size() != 0) {
                                        shelves.condition = listConditions;
                                    }
                                    bsi.shelves.add(shelves);
                                }
                                // Posted with RetryWithDelay(3, 100) and awaited with toBlocking;
                                // a final failure is only printed, and the merge result is still
                                // built afterwards.
                                postBookShelvesImport(bsi).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                        .retryWhen(new RetryWithDelay(3, 100))
                                        .toBlocking()
                                        .subscribe(new Subscriber<BookShelvesImportResponse>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                e.printStackTrace();
                                            }

                                            @Override
                                            public void onNext(BookShelvesImportResponse bookShelvesImportResponse) {
                                                // A response whose type is importBookshelfError is
                                                // ignored, leaving local ids unchanged.
                                                if ("importBookshelfError".equals(bookShelvesImportResponse.type)) {
                                                    return;
                                                }
                                                for (BookShelvesImportResponse.Shelves responseShelf : bookShelvesImportResponse.shelves) {
                                                    // The arguments fill importUpdate's parameters
                                                    // oldId, newId and oldserverId in order: the
                                                    // returned id, pid and old_id.
                                                    importUpdate(responseShelf.id, responseShelf.pid, responseShelf.old_id, responseShelf.updateDatetime);
                                                }
                                            }
                                        });
                            }
                            // Shelves with conditionsCheck 1 among the changed or new ones are
                            // also put in updatedFlagBookShelf unless already listed, so both
                            // sources of auto-delete shelves end up in one list.
                            for (BookShelf localShelf : autoUpdateFlagBookShelf) {
                                if (localShelf.conditionsCheck != null) {
                                    if (localShelf.conditionsCheck == 1 && !updatedFlagBookShelf.contains(localShelf)) {
                                        //将两表合并
                                        updatedFlagBookShelf.add(localShelf);
                                    }
                                }
                            }
                            // isBookShelfUpdate and UUIDString are handed back as they are so the
                            // caller can pair this result with its request.
                            return new UUIDBookShelfResponse(autoUpdateFlagBookShelf, updatedFlagBookShelf, isBookShelfUpdate, UUIDString);
                        }).subscribe(new Subscriber<UUIDBookShelfResponse>() {
                    @Override
                    public void onCompleted() {
                        // pagingDeleteTime is written only after the result was delivered without
                        // error; it takes deleted_at of the last entry of listshelvesDeleted, e.g.
                        // the third of three.
                        if (listshelvesDeleted.size() > 0) {
                            spHelper.putString("pagingDeleteTime", listshelvesDeleted.get(listshelvesDeleted.size() - 1).deleted_at);
                        }
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures from inside the merge are wrapped with UUIDString so the caller
                        // can tell which merge failed.
                        subscriber.onError(new UUIDBookShelfException(e, UUIDString));
                    }

                    @Override
                    public void onNext(UUIDBookShelfResponse uuidBookShelfResponse) {
                        subscriber.onNext(uuidBookShelfResponse);
                    }
                });
            } catch (Exception e) {
                subscriber.onError(new UUIDBookShelfException(e, UUIDString));
            }
        });


    }

    /**
     * Looks up every book currently on the shelf and marks each one through setNeedSyncbooks by
     * bookId; called right after a device-only shelf has received its serverId.
     */
    private void updateBooksInShelf(BookRepository bookRepository, BookShelf localShelf) {
        List<Book> allBooks = bookRepository.findByBookShelf(localShelf).sync();
        for (Book allBook : allBooks) {
            bookRepository.setNeedSyncbooks(allBook.bookId);
        }
    }

    /**
     * Overwrites one local shelf with its matched server shelf and replaces its conditions.
     * Returns true when the condition sets differ, and adds the shelf to autoDeleteBookShelf when
     * its auto-delete flag goes from 0 to on. Default shelves, the (0, 1) pair and the name
     * literal are left untouched and return false.
     */
    private boolean updateLocalBookShelf(List<BookShelf> autoDeleteBookShelf, BookShelf localSingleBookShelf, PagingShelvesResponse.Shelves newBookShelf, BookshelfConditionRepository bookshelfConditionRepository) {

        boolean conditionsChanged = false;
        boolean isAutoDeleteFlag = false;

        // Same padding and split as the insert phase; if the first half fails to parse, both
        // defaults 0 and 1 remain and the check below skips the shelf.
        BookShelfUtil.SheldIdAndShelfId2 data = BookShelfUtil.parseDataId(String.format("%05d", Integer.parseInt(newBookShelf.id)));
        int shelfId = 0;
        int shelfId2 = 1;
        try {
            shelfId = Integer.parseInt(data.getShelfId());
            shelfId2 = Integer.parseInt(data.getShelfId2());
        } catch (Exception e) {
        }
        if (newBookShelf.defaultX || (shelfId == 0 && shelfId2 == 1) || Objects.equals(newBookShelf.name, "すべて")) {
            return false;
        }

        // Local conditions are read before the delete below so the two sets can be compared.
        List<BookShelvesNew.Condition> listConditions = bookshelfConditionRepository.findBookShelfConditionById(String.valueOf(localSingleBookShelf.id), spHelper.getBoolean("needFormatAuthorName"));
        // Change detection: different counts mean changed. With equal counts each condition
        // becomes a signature string of type, value1, value2, isAnd and isNotIncluded, then
        // normalizeValue when present and needFormatAuthorName is false, then yearRound when
        // present; a change is flagged when a local signature is missing from the server's.
        // Example: type 3, value1 A, value2 null, isAnd true, isNotIncluded false and no extras
        // give 3Anulltruefalse.
        if (newBookShelf.condition != null) {
            if (newBookShelf.condition.size() == listConditions.size()) {
                List<String> localConditionList = new ArrayList<>();
                List<String> newConditionList = new ArrayList<>();
                for (BookShelvesNew.Condition cond : listConditions) {
                    //本棚情報を取得する
                    String localCond = cond.type + cond.value1 + cond.value2 + cond.isAnd + cond.isNotIncluded;
                    if (cond.normalizeValue != null && !spHelper.getBoolean("needFormatAuthorName")) {
                        localCond = localCond + cond.normalizeValue;
                        if (cond.yearRound != null) {
                            localCond = localCond + cond.yearRound;
                        }
                    } else {
                        if (cond.yearRound != null) {
                            localCond = localCond + cond.yearRound;
                        }
                    }
                    localConditionList.add(localCond);
                }
                for (PagingShelvesResponse.Shelves.Condition newConditionBean : newBookShelf.condition) {
                    // Server flags pass through checkBooleanOrInteger, so a numeric 1 and a
                    // boolean true both print as true in the signature.
                    String newCond = newConditionBean.typeX + newConditionBean.value1 + newConditionBean.value2 + checkBooleanOrInteger(newConditionBean.isAnd) + checkBooleanOrInteger(newConditionBean.isNotIncluded);//new shelf's
                    if (newConditionBean.normalizeValue != null && !spHelper.getBoolean("needFormatAuthorName")) {
                        newCond = newCond + newConditionBean.normalizeValue;
                        if (newConditionBean.yearRound != null) {
                            newCond = newCond + newConditionBean.yearRound;
                        }
                    } else {
                        if (newConditionBean.yearRound != null) {
                            newCond = newCond + newConditionBean.yearRound;
                        }
                    }
                    newConditionList.add(newCond);
                }
                for (String condition : localConditionList) {
                    if (!newConditionList.contains(condition)) {
                        conditionsChanged = true;
                    }
                }
            } else {
                conditionsChanged = true;
            }
        } else {
            // Without server conditions the shelf counts as changed only when it has local ones.
            if (listConditions.size() == 0) {
                conditionsChanged = false;
            } else {
                if (listConditions.size() > 0) {
                    conditionsChanged = true;
                }
            }
        }

        // Only the step from a stored 0 to a server flag that is on queues the shelf; a null
        // conditionsCheck or one already at 1 does not.
        if (localSingleBookShelf.conditionsCheck != null && localSingleBookShelf.conditionsCheck == 0 && newBookShelf.auto_delete_flag) {
            isAutoDeleteFlag = true;
        }

        // The old parent is kept so a move can be noticed after the fields are overwritten.
        String tempParentId = localSingleBookShelf.shelfParent;

        // Every column is replaced from the server, including registerDate, importOrgId and the
        // derived conditionsCheck and shareFlag.
        localSingleBookShelf.shelfId = shelfId;
        localSingleBookShelf.shelfId2 = shelfId2;
        localSingleBookShelf.serverId = String.valueOf(newBookShelf.id);
        localSingleBookShelf.shelfLevel = newBookShelf.shelfLevel;
        localSingleBookShelf.shelfParent = newBookShelf.pid;
        localSingleBookShelf.name = newBookShelf.name;
        localSingleBookShelf.sortOrder = newBookShelf.order;
        localSingleBookShelf.isDefault = newBookShelf.defaultX;
        localSingleBookShelf.registerDate = DateUtil.stringToTimestamp(newBookShelf.createDate);
        if (newBookShelf.updateDatetime != null) {
            localSingleBookShelf.updateDate = DateUtil.stringToTimestamp(newBookShelf.updateDatetime);
        } else {
            localSingleBookShelf.updateDate = DateUtil.stringToTimestamp(newBookShelf.updateDate);
        }
        localSingleBookShelf.importOrgId = newBookShelf.code;
        localSingleBookShelf.conditionsCheck = 0;
        if (newBookShelf.auto_delete_flag) {
            localSingleBookShelf.conditionsCheck = 1;
        }
        if (newBookShelf.is_share) {
            localSingleBookShelf.shareFlag = 1;
        } else {
            localSingleBookShelf.shareFlag = 0;
        }
        localSingleBookShelf.bookshelfMemo = newBookShelf.bookshelfMemo;

        dao.update(localSingleBookShelf).execute();
        // Ancestors are unfolded only when the parent changed, starting from the new parent.
        if (!Objects.equals(tempParentId, newBookShelf.pid)) {
            updateParentFoldFlag(newBookShelf.pid, localSingleBookShelf.serverId);
        }


        // Conditions are cleared only now, after the comparison above has read the old set.
        bookShelfsConditionDao.deleteByBookShelf(localSingleBookShelf).sync();

        if (newBookShelf.condition != null) {
            for (PagingShelvesResponse.Shelves.Condition condition : newBookShelf.condition) {
                BookShelfCondition conditionModel = new BookShelfCondition();
                conditionModel.bookShelf = localSingleBookShelf;
                conditionModel.type = condition.typeX;
                conditionModel.value = condition.value1;
                conditionModel.subValue = condition.value2;
                conditionModel.yearRound = condition.yearRound;
                conditionModel.isAnd = checkBooleanOrInteger(condition.isAnd);
                conditionModel.isNotIncluded = checkBooleanOrInteger(condition.isNotIncluded);
                if (condition.normalizeValue != null && !spHelper.getBoolean("needFormatAuthorName")) {
                    conditionModel.normalizeValue = condition.normalizeValue;
                }
                if (condition.createDate != null) {
                    conditionModel.registerDate = new java.sql.Timestamp(APILogic.dateFormat(condition.createDate).getTime());
                } else {
                    conditionModel.registerDate = new java.sql.Timestamp(APILogic.dateFormat(APILogic.dateFormatDate(new Date())).getTime());
                }
                bookShelfsConditionDao.getRelation().inserter().execute(conditionModel);
            }
        }
        spHelper.putBoolean("isBookShelfFinish", true);
        if (isAutoDeleteFlag) {
            autoDeleteBookShelf.add(localSingleBookShelf);
        }
        return conditionsChanged;
    }

    /**
     * Replaces a shelf's conditions with those of a ShelfAddInner: existing rows are cleared
     * first, normalizeValue is kept only when needFormatAuthorName is false, and a missing
     * createDate becomes the current time. A null conditions list leaves the shelf with none.
     */
    public void saveConditions(ShelfAddInner shelfAdd, BookShelf shelf) {
        bookShelfsConditionDao.deleteByBookShelf(shelf).sync();
        if (shelfAdd.conditions != null) {
            for (ShelfAddInner.Condition condition : shelfAdd.conditions) {
                BookShelfCondition conditionModel = new BookShelfCondition();
                conditionModel.bookShelf = shelf;
                conditionModel.type = condition.type;
                conditionModel.value = condition.value1;
                conditionModel.subValue = condition.value2;
                conditionModel.yearRound = condition.yearRound;
                conditionModel.isAnd = condition.isAnd;
                conditionModel.isNotIncluded = condition.isNotIncluded;
                if (!spHelper.getBoolean("needFormatAuthorName")) {
                    if (condition.normalizeValue != null) {
                        conditionModel.normalizeValue = condition.normalizeValue;
                    }
                }
                if (condition.createDate != null) {
                    conditionModel.registerDate = new java.sql.Timestamp(APILogic.dateFormat(condition.createDate).getTime());
                } else {
                    conditionModel.registerDate = new java.sql.Timestamp(APILogic.dateFormat(APILogic.dateFormatDate(new Date())).getTime());
                }
                bookShelfsConditionDao.getRelation().inserter().execute(conditionModel);
            }
        }
    }

    /**
     * Same replacement as saveConditions but from BookShelvesNew conditions; a null or empty list
     * just clears the shelf's conditions.
     */
    public void saveLocalConditions(List<BookShelvesNew.Condition> bscList, BookShelf shelf) {
        bookShelfsConditionDao.deleteByBookShelf(shelf).sync();
        if (bscList != null && !bscList.isEmpty()) {
            for (BookShelvesNew.Condition bsc : bscList) {
                BookShelfCondition conditionModel = new BookShelfCondition();
                conditionModel.bookShelf = shelf;
                conditionModel.type = bsc.type;
                conditionModel.value = bsc.value1;
                conditionModel.subValue = bsc.value2;
                conditionModel.yearRound = bsc.yearRound;
                conditionModel.isAnd = bsc.isAnd;
                conditionModel.isNotIncluded = bsc.isNotIncluded;
                if (!spHelper.getBoolean("needFormatAuthorName")) {
                    if (bsc.normalizeValue != null) {
                        conditionModel.normalizeValue = bsc.normalizeValue;
                    }
                }
                if (bsc.createDate != null) {
                    conditionModel.registerDate = new java.sql.Timestamp(APILogic.dateFormat(bsc.createDate).getTime());
                } else {
                    conditionModel.registerDate = new java.sql.Timestamp(APILogic.dateFormat(APILogic.dateFormatDate(new Date())).getTime());
                }
                bookShelfsConditionDao.getRelation().inserter().execute(conditionModel);
            }
        }
    }

    /**
     * Removes a shelf and the shelves getBookShelfChildren returns for it. The server ids are
     * joined into a parenthesised list: serverId 10 with children 11 and 12 gives (10,11,12), and
     * with no children (10). Each matched shelf then loses its book links, its row and its
     * conditions, in that order.
     */
    public void deleteLocalBookShelf(BookRepository bookRepository, BookshelfConditionRepository bookshelfConditionRepository, String serverId) {
        String deleteSql = "(" + serverId + ",";
        List<String> deleteShelfId = getBookShelfChildren(serverId);
        for (String id : deleteShelfId) {
            deleteSql += id + ",";
        }
        // Any exception stops the loop without a trace, so shelves after the failing one stay in
        // place.
        try {
            List<BookShelf> shelves = findBookShelfByServerIds(deleteSql.substring(0, deleteSql.length() - 1) + ")");
            for (BookShelf bs : shelves) {
                bookRepository.deleteShelfBook(Integer.parseInt(String.valueOf(bs.id)));
                deleteBookshelfByServerId(bs.serverId);
                bookshelfConditionRepository.deleteConditionByBookshelfId(Integer.parseInt(String.valueOf(bs.id)));
            }
        } catch (Exception e) {
        }

    }


    /**
     * A null or empty updateDatetime selects the DAO overload without a timestamp; otherwise the
     * text is converted and passed along.
     */
    public void logoutUpdate(String time, int deleteBlock, int needSyncBooks, String resoleveDate, String updateDatetime, String password) {

        //時間がぬるの問題発生
        if (updateDatetime == null || updateDatetime.isEmpty()) {
            dao.logoutUpdate(time, deleteBlock, needSyncBooks, resoleveDate, password).execute();
        } else {
            Timestamp time2 = DateUtil.stringToTimestamp(updateDatetime);
            dao.logoutUpdate(time, deleteBlock, needSyncBooks, resoleveDate, time2, password).execute();
        }
    }

    public void logoutUpdate1(String username, String username1) {
        dao.logoutUpdate1(username, username1).execute();
    }

    /**
     * Builds the create request only when subscribed, then posts it. A parent equal to 111111 is
     * not sent, and each condition's yearRound that is null, empty or 0 is replaced by an empty
     * string on the caller's own objects before they are added.
     */
    public Observable<ShelfAdd> postBookShelvesNew(String name, String parent_bookshelf_id, List<BookShelvesNew.Condition> conditions, int auto_delete_flag, int is_share, String bookshelf_memo) {
        return Observable.<BookShelvesNew>create(subscriber -> {
            BookShelvesNew bookShelvesNew = new BookShelvesNew();
            bookShelvesNew.name = name;

            bookShelvesNew.is_default = false;
            // The fixed id given to the default shelf in the shelf sync is never sent as a parent, so the
            // field stays unset.
            if (!"111111".equals(parent_bookshelf_id)) {
                bookShelvesNew.parent_bookshelf_id = parent_bookshelf_id;
            }
            for (BookShelvesNew.Condition condition : conditions) {
                // Read as (not empty and equal to 0) or empty, so null, empty and 0 all become
                // empty while a value such as 2 passes unchanged.
                if (StringUtil.isNotEmpty(condition.yearRound) && condition.yearRound.equals("0") || StringUtil.isEmpty(condition.yearRound)) {
                    condition.yearRound = "";
                }
                bookShelvesNew.conditions.add(condition);
            }
            // Only 1 becomes true; 0 and any other int send false.
            if (auto_delete_flag == 1) {
                bookShelvesNew.auto_delete_flag = true;
            } else {
                bookShelvesNew.auto_delete_flag = false;
            }
            bookShelvesNew.share_flag = is_share;
            bookShelvesNew.bookshelf_memo = bookshelf_memo;
            subscriber.onNext(bookShelvesNew);
            subscriber.onCompleted();
        }).flatMap(bookShelvesNew -> {
            return api.postBookShelvesNew(bookShelvesNew);
        });
    }

    /**
     * Builds and posts an edit request when subscribed. Unlike postBookShelvesNew, the parent is
     * sent as given, yearRound is not normalised, and is_include_child_bookshelves carries
     * isIncludeChild.
     */
    public Observable<ShelfEdit> postBookShelvesSetting(String id, String name, String parent_bookshelf_id, List<BookShelvesSetting.Condition> conditions, int auto_delete_flag, int is_share, String bookshelf_memo, boolean isIncludeChild) {
        return Observable.<BookShelvesSetting>create(subscriber -> {
            BookShelvesSetting bookShelvesSetting = new BookShelvesSetting();
            bookShelvesSetting.id = id;
            bookShelvesSetting.name = name;
            bookShelvesSetting.is_default = false;
            bookShelvesSetting.parent_bookshelf_id = parent_bookshelf_id;

            for (BookShelvesSetting.Condition condition : conditions) {
                bookShelvesSetting.conditions.add(condition);
            }
            if (auto_delete_flag == 1) {
                bookShelvesSetting.auto_delete_flag = true;
            } else {
                bookShelvesSetting.auto_delete_flag = false;
            }
            bookShelvesSetting.share_flag = is_share;
            bookShelvesSetting.bookshelf_memo = bookshelf_memo;
            bookShelvesSetting.is_include_child_bookshelves = isIncludeChild;
            subscriber.onNext(bookShelvesSetting);
            subscriber.onCompleted();
        }).flatMap(bookShelvesSetting -> {
            return api.postBookShelvesSetting(bookShelvesSetting);
        });
    }

    public Observable<CommonEntity> deleteBookShelves(BookShelvesDelete bookShelvesDelete) {
        return api.deleteBookShelves(bookShelvesDelete);
    }

    /**
     * Wraps the given shelves in a BookShelvesSort request at subscribe time and posts it; an
     * empty list still posts a request with no shelves.
     */
    public Observable<CommonEntity> postBookShelvesSort(List<BookShelvesSort.Shelves> shelves) {
        return Observable.<BookShelvesSort>create(subscriber -> {
            BookShelvesSort bookShelvesSort = new BookShelvesSort();
            for (BookShelvesSort.Shelves shelf : shelves) {
                bookShelvesSort.shelves.add(shelf);
            }
            subscriber.onNext(bookShelvesSort);
            subscriber.onCompleted();
        }).flatMap(bookShelvesSort -> {
            return api.postBookShelvesSort(bookShelvesSort);
        });
    }

    /**
     * Builds the backup request from every local shelf whose isDefault is not true, with its
     * conditions, when subscribed, and posts it. Shelves with isDefault null are included. With no
     * shelves the request still goes out with an empty list.
     */
    public Observable<BookShelvesBackupResponse> postBookShelvesBackup() {
        return Observable.<BookShelvesBackup>create(subscriber -> {
            BookShelvesBackup request = new BookShelvesBackup();
            List<BookShelvesBackup.BookShelf> bookShelves = new ArrayList<>();

            List<BookShelf> data = dao.find().toList();
            if (CollectionUtil.isNotEmpty(data)) {
                for (BookShelf bookShelf : data) {
                    if (bookShelf.isDefault != null && bookShelf.isDefault) {
                        Timber.e("BookShelfUtil:isDefault" + bookShelf.name);
                        continue;
                    }
                    Timber.e("postBookShelvesBackup" + bookShelf.id + ":name=" + bookShelf.name + ":shelfId=" + bookShelf.shelfId + ":shelfId2=" + bookShelf.shelfId2);
                    BookShelvesBackup.BookShelf addBook = new BookShelvesBackup.BookShelf();
                    // The id sent is built by BookShelfUtil.getDataId from the local row; only
                    // type, value1, value2 and createDate of each condition are included below.
                    addBook.id = BookShelfUtil.getDataId(bookShelf);
                    Timber.e("BookShelfUtil:" + addBook.id);
                    addBook.name = bookShelf.name;
                    addBook.order = bookShelf.sortOrder;
                    addBook.isDefault = false;
                    addBook.createDate = DateUtil.dateToApiDateString(bookShelf.registerDate);
                    addBook.updateDate = DateUtil.dateToApiDateString(bookShelf.updateDate);

                    // Conditions are read by blocking on the DAO query; a shelf without conditions
                    // leaves addBook.conditions unset.
                    List<BookShelfCondition> bookShelfConditions = dao.getBookShelfConditions(bookShelf).toList().toSingle().toBlocking().value();
                    if (CollectionUtil.isNotEmpty(bookShelfConditions)) {
                        List<BookShelvesBackup.Condition> conditions = new ArrayList<>();
                        for (BookShelfCondition condition : bookShelfConditions) {
                            BookShelvesBackup.Condition addCondition = new BookShelvesBackup.Condition();
                            addCondition.type = condition.type;
                            addCondition.value1 = condition.value;
                            addCondition.value2 = condition.subValue;
                            addCondition.createDate = DateUtil.dateToApiDateString(condition.registerDate);
                            conditions.add(addCondition);
                        }
                        addBook.conditions = conditions;
                    }
                    bookShelves.add(addBook);
                }
            }
            request.shelves = bookShelves;

            subscriber.onNext(request);
            subscriber.onCompleted();

        }).flatMap(bookShelvesBackup -> {
            return api.postBookShelvesBackup(bookShelvesBackup);
        });
    }

    public Result<BookShelf> createBookShelf(String name) {
        return dao.createBookShelf(name);
    }

    public Result<BookShelf> findOrCreate(Integer shelfId, String name) {
        return dao.findOrCreate(shelfId, name);
    }

    public Result<BookShelf> insertBookShelf(BookShelf bookShelf) {
        return dao.insertBookShelf(bookShelf);
    }

    /**
     * Inserts the row and writes the new id back onto the same object before returning it.
     */
    public BookShelf insertBookShelftoLocal(BookShelf bookShelf) {
        long id = dao.insert().execute(bookShelf);
        bookShelf.id = id;
        return bookShelf;
    }

    public Result<Integer> makeNextSortOrder() {
        return dao.makeNextSortOrder();
    }

    public Result<List<BookShelf>> findAllBookShelfs() {
        return dao.findAllBookShelfs();
    }

    /**
     * Counts by loading every row findAllBookShelfs returns and taking the list size.
     */
    public int findAllBookShelfsCounts() {
        List<BookShelf> bookShelfList = dao.findAllBookShelfs().sync();
        return bookShelfList.size();
    }

    public Result<List<BookShelf>> findAllLevel1BookShelfs() {
        return dao.findAllLevel1BookShelfs1();
    }

    public BookShelf findAllLevel1BookShelfss() {
        return dao.findAllLevel1BookShelfss();
    }

    public Result<BookShelf> findByName(String name) {
        return dao.findByName(name);
    }


    /**
     * The lookup is wrapped in Result.create; with no row for the pair the lambda yields null.
     */
    public Result<BookShelf> findByShelfId(Integer shelfId, Integer shelfId2) {
        return Result.create(() -> dao.findByShelfIdShelfId2(shelfId, shelfId2).getOrNull(0));
    }

    public Result<BookShelf> findByServerId(String serverId) {
        return Result.create(() -> dao.findByServerId(serverId).getOrNull(0));
    }

    /**
     * Expects a shelf with this serverId to exist: with none, getOrNull(0) gives null and reading
     * name throws.
     */
    public String findBookShelfNameByServerId(String serverId) {
        return dao.findByServerId(serverId).getOrNull(0).name;

    }

    public Result<BookShelf> findByImportId(String importId) {
        return Result.create(() -> dao.findByImportId(importId).getOrNull(0));
    }
    public Result<BookShelf> findByImportCode(String importCode) {
        return Result.create(() -> dao.findByImportCode(importCode).getOrNull(0));
    }

    public Result<BookShelf> find(Integer id) {
        return dao.find(id);
    }

    /**
     * Wrapped in Result.create; yields null when there is no default shelf.
     */
    public Result<BookShelf> findDefaultBookShelf() {
        return Result.create(() -> dao.findDefaultBookShelf().getOrNull(0));
    }

    /**
     * Creates the default shelf when none exists. An existing default shelf with shelfId or
     * shelfId2 unset gets shelfId 1 and a generated shelfId2, and in that case its serverId is set
     * to 0000 and updateDate to now before the row is written.
     */
    public Result<BookShelf> insertDefaultBookShelfIfNeeded(final String name) {
        return Result.create(() -> {
            BookShelf bookShelf = findDefaultBookShelf().sync();
            if (bookShelf == null) {
                dao.createDefaultBookShelf(name).sync();
            } else {
                boolean needUpdate = false;
                if (bookShelf.getShelfId() == null) {
                    bookShelf.shelfId = 1;
                    needUpdate = true;
                }
                if (bookShelf.getShelfId2() == null) {
                    bookShelf.shelfId2 = BookShelfUtil.generateShelfId2();
                    needUpdate = true;
                }
                if (needUpdate) {
                    bookShelf.serverId = "0000";
                    bookShelf.updateDate = new Timestamp(Calendar.getInstance().getTimeInMillis());
                    dao.update(bookShelf).execute();
                }
            }
            return bookShelf;
        });
    }

    public Single<Long> insertBooksToBookShelf(long bookId, BookShelf bookShelf) {
        return bookShelfDao.insertBooksToBookShelf(bookId, bookShelf).asSingle();
    }

    public void insertBooksToBookShelfAutoRegister(List<AutoRegisterBooksAndShelf> booksAndShelf) {
        bookShelfDao.insertBooksToBookShelfAutoRegister(booksAndShelf);
    }

    public Integer insertBooksToBookShelfAutoRegisterDidsync(final List<AutoRegisterBooksAndShelf> booksAndShelf) {
        return bookShelfDao.insertBooksToBookShelfAutoRegisterDidsync(booksAndShelf);
    }

    public Single<Long> insertOrUpdateBooksToBookShelf(long bookId, BookShelf bookShelf, Long sortOrder) {
        return bookShelfDao.insertOrUpdateBooksToBookShelf(bookId, bookShelf, sortOrder).asSingle();
    }


    public Single<Long> insertBooksToBookShelf(Book book, BookShelf bookShelf) {
        return bookShelfDao.insertBooksToBookShelf(book.id, bookShelf).asSingle();
    }

    /**
     * Links a book to the shelf with this name, creating the shelf first when no shelf has that
     * name.
     */
    public Single<Long> insertBooksToBookShelf(Book book, String bookShelfName) {
        BookShelf bookShelf = dao.findByName(bookShelfName).sync();
        if (bookShelf == null) {
            bookShelf = bookShelfDao.createBookShelf(bookShelfName).sync();
        }
        return bookShelfDao.insertBooksToBookShelf(book.id, bookShelf).asSingle();
    }

    /**
     * Links or relinks the book in the first default shelf. A non-empty sortOrder is shifted down
     * by shelfMaxSize, e.g. 120 with 100 gives 20; an empty or null one passes null. Returns true
     * once the DAO call has returned.
     */
    public boolean insertIntoDefaultShelf(final Book book, String sortOrder, int shelfMaxSize){
        BookShelf defaultShelf = bookShelfDao.findDefaultBookShelf().get(0);
        Long sortOrder1 = null;
        if(sortOrder != null && !sortOrder.isEmpty()) {
            sortOrder1 = Long.parseLong(sortOrder) - shelfMaxSize;
        }
        Long aLong = bookShelfDao.insertOrUpdateBooksToBookShelf(book.id, defaultShelf, sortOrder1).sync();
        return true;
    }

    /**
     * Inserts a book into a shelf during import, creating the shelf when it does not exist yet.
     */
    public BookShelfIsNew insertBooksToBookShelf(Book book, String name, String serverId, String shelfLevel, String shelfId2, String parentId, String conditionsCheck, String importCode, String sortOrder, List<String> needNotSortBookshelf, int shelfMaxSize, BookShelfAutoRegisterManager manager, List<String> needSortBookshelf, String parentIdDbNull, List<CsvImportBean> csvImportBeans, List<String> recordImportCode, String publicFlag, String publicStatus, String bookshelfMemo) {
        BookShelf bookShelf = null;

        // The import lookup uses importCode when present, otherwise serverId.
        if (importCode != null && !importCode.isEmpty()) {
            bookShelf = dao.findBookShelfForImportByCode(importCode).sync();
        } else {
            bookShelf = dao.findBookShelfForImport(serverId).sync();
        }
        // Listing either importCode or serverId in needNotSortBookshelf turns resorting off for
        // this shelf.
        boolean isResort = true;
        if (needNotSortBookshelf.contains(importCode)) {
            isResort = false;
        }
        if (needNotSortBookshelf.contains(serverId)) {
            isResort = false;
        }

        String status = "0";

        // publicStatus 1 forces publicFlag to 0, which also makes an existing shelf's share flag
        // and memo be rewritten below.
        if ("1".equals(publicStatus)) {
            publicFlag = status;
        }

        boolean isNew = false;
        if (bookShelf == null) {
            isNew = true;
            // A new shelf without publicFlag gets 1 when all_no_public is 3 and 0 otherwise.
            if (publicFlag == null) {
                publicFlag = "3".equals(spHelper.getString("all_no_public")) ? "1" : "0";
            }
            if (StringUtils.isEmpty(parentId)) {
                if (StringUtil.isNullOrEmpty(importCode)) {
                    bookShelf = bookShelfDao.createBookShelfForImport(name, serverId, Integer.parseInt(shelfLevel, 10), Integer.parseInt(shelfId2), null, Integer.parseInt(conditionsCheck, 10), publicFlag, bookshelfMemo);
                } else {
                    bookShelf = bookShelfDao.createBookShelfForImportByCode(name, serverId, Integer.parseInt(shelfLevel, 10), Integer.parseInt(shelfId2), null, Integer.parseInt(conditionsCheck, 10), importCode, publicFlag, bookshelfMemo);
                }
            } else {
                // The parent is resolved from parentId, then from parentIdDbNull. When neither
                // resolves, or the parent is itself already deferred in recordImportCode, this
                // shelf is deferred too: its serverId joins recordImportCode and a CsvImportBean
                // is added, so children of a deferred shelf are deferred as well.
                String createShelfShelfParentId = getNewServerIdForImport(parentId);
                if (StringUtil.isNullOrEmpty(createShelfShelfParentId)) {
                    createShelfShelfParentId = getNewServerIdForImport(parentIdDbNull);
                }

                if (StringUtil.isNullOrEmpty(createShelfShelfParentId) || recordImportCode.contains(parentId)) {
                    recordImportCode.add(serverId);
                    csvImportBeans.add(new CsvImportBean(serverId, importCode, parentIdDbNull, parentId, shelfId2));
                }
                // The shelf is still created now, under the resolved parent when there is one and
                // under the raw parentId otherwise; the by-code creator is used when importCode is
                // set.
                if (StringUtil.isNullOrEmpty(importCode)) {
                    if (StringUtil.isEmpty(createShelfShelfParentId)) {
                        bookShelf = bookShelfDao.createBookShelfForImport(name, serverId, Integer.parseInt(shelfLevel, 10), Integer.parseInt(shelfId2), parentId, Integer.parseInt(conditionsCheck, 10), publicFlag, bookshelfMemo);
                    } else {
                        bookShelf = bookShelfDao.createBookShelfForImport(name, serverId, Integer.parseInt(shelfLevel, 10), Integer.parseInt(shelfId2), createShelfShelfParentId, Integer.parseInt(conditionsCheck, 10), publicFlag, bookshelfMemo);
                    }
                } else {
                    if (StringUtil.isEmpty(createShelfShelfParentId)) {
                        bookShelf = bookShelfDao.createBookShelfForImportByCode(name, serverId, Integer.parseInt(shelfLevel, 10), Integer.parseInt(shelfId2), parentId, Integer.parseInt(conditionsCheck, 10), importCode, publicFlag, bookshelfMemo);
                    } else {
                        bookShelf = bookShelfDao.createBookShelfForImportByCode(name, serverId, Integer.parseInt(shelfLevel, 10), Integer.parseInt(shelfId2), createShelfShelfParentId, Integer.parseInt(conditionsCheck, 10), importCode, publicFlag, bookshelfMemo);
                    }
                }
                // Ancestors are unfolded starting from whichever parent id the row was created
                // with.
                if (StringUtil.isEmpty(createShelfShelfParentId)) {
                    updateParentFoldFlag(parentId, serverId);
                } else {
                    updateParentFoldFlag(createShelfShelfParentId, serverId);
                }
            }
        } else {
            // An existing shelf only has its share flag and memo rewritten, and only when
            // publicFlag is non-null; name, parent and conditions stay as they are.
            if (publicFlag != null) {
                updatebookshelfShareFlag(publicFlag, bookShelf.id);
                updatebookshelfMemo(bookshelfMemo, bookShelf.id);
            }
        }

        // With resorting off, a shelf not yet listed in needSortBookshelf has its existing links
        // renumbered 0, 1, 2 and so on in the order selectAndResortBookSortOrderByShelfHasNull
        // returns. This method does not add the shelf to that list, so the caller decides when
        // renumbering stops.
        if (!isResort && !needSortBookshelf.contains(String.valueOf(bookShelf.id))) {
            List<SortIdAndOrder> allBooksInOneShelf = booksToBookShelfDao.selectAndResortBookSortOrderByShelfHasNull(String.valueOf(bookShelf.id));
            for (int i = 0; i < allBooksInOneShelf.size(); i++) {
                booksToBookShelfDao.updateSortOrderById(allBooksInOneShelf.get(i).id, (long) i);
            }
        }

        Long sortOrder1 = null;
        // An existing book in a shelf that is not resorted is inserted or updated with sortOrder
        // minus shelfMaxSize, e.g. 250 with 100 gives 150.
        if (!isResort && !book.isNew) {
            if (sortOrder != null && !sortOrder.isEmpty()) {
                sortOrder1 = Long.parseLong(sortOrder) - shelfMaxSize;
            }
            Long aLong = bookShelfDao.insertOrUpdateBooksToBookShelf(book.id, bookShelf, sortOrder1).sync();
        } else {
            // Otherwise the raw sortOrder is used when resorting and the shifted one when not; an
            // empty sortOrder leaves null.
            if (sortOrder != null && !sortOrder.isEmpty()) {
                if (isResort) {
                    sortOrder1 = Long.parseLong(sortOrder);
                } else {
                    sortOrder1 = Long.parseLong(sortOrder) - shelfMaxSize;
                }
            }
            // conditionsCheck 0, null or empty links the book directly; any other value hands it
            // to the matcher from factoryBookShelfConditionMatcherCatchNull, run blocking, whose
            // emissions and errors are ignored here.
            if ("0".equals(conditionsCheck) || conditionsCheck == null || conditionsCheck.isEmpty()) {
                Long aLong = bookShelfDao.insertBooksToBookShelfForImport(book.id, bookShelf, sortOrder1).sync();
            } else {
                BookShelf finalBookShelf = bookShelf;
                Long finalSortOrder = sortOrder1;
                manager.factoryBookShelfConditionMatcherCatchNull(finalBookShelf, finalSortOrder).exec(book).toBlocking().subscribe(new Subscriber<Book>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Book book1) {

                    }
                });
            }
        }
        // isNew is true only when the shelf was created in this call; the resort decision is
        // returned alongside.
        return new BookShelfIsNew(bookShelf, isNew, isResort);
    }

    public void updatebookshelfShareFlag(String sharedFlag, long bookShelfId) {
        bookShelfDao.updatebookshelfShareFlag(sharedFlag, bookShelfId);
    }
    public void updatebookshelfMemo(String bookshelfMemo, long bookShelfId) {
        bookShelfDao.updatebookshelfMemo(bookshelfMemo, bookShelfId);
    }
    public void updatebookshelfShareFlagByServerId(String sharedFlag, String bookShelfServerId) {
        bookShelfDao.updatebookshelfShareFlagByServerId(sharedFlag, bookShelfServerId);
    }

    /**
     * Older import insert: looks up by serverId only, creates a missing shelf through
     * createBookShelfForImport1 under the resolved or raw parent, unfolds ancestors when a parent
     * is given, and links the book; it keeps no deferral lists.
     */
    public Single<Long> insertBooksToBookShelf(Book book, String name, String serverId, String shelfLevel, String shelfId2, String parentId) {

        BookShelf bookShelf = dao.findBookShelfForImport(serverId).sync();
        if (bookShelf == null) {

            if (StringUtils.isEmpty(parentId)) {

                bookShelf = bookShelfDao.createBookShelfForImport1(name, serverId, Integer.parseInt(shelfLevel, 10), Integer.parseInt(shelfId2), null);
            } else {

                String createShelfShelfParentId = getNewServerIdForImport(parentId);
                if (StringUtil.isEmpty(createShelfShelfParentId)) {

                    bookShelf = bookShelfDao.createBookShelfForImport1(name, serverId, Integer.parseInt(shelfLevel, 10), Integer.parseInt(shelfId2), parentId);
                    updateParentFoldFlag(parentId, serverId);
                } else {

                    bookShelf = bookShelfDao.createBookShelfForImport1(name, serverId, Integer.parseInt(shelfLevel, 10), Integer.parseInt(shelfId2), createShelfShelfParentId);
                    updateParentFoldFlag(createShelfShelfParentId, serverId);
                }

            }

        }

        return bookShelfDao.insertBooksToBookShelf(book.id, bookShelf).asSingle();
    }

    /**
     * Picks the shelf by shelfId, creating it through findOrCreate when autoCreateShelf is true;
     * otherwise a missing shelf throws RuntimeException. The link is inserted by blocking on the
     * returned Single.
     */
    public Result<Long> insertBooksToBookShelf(final Book book, final Integer shelfId, final String name, final boolean autoCreateShelf) {
        return Result.create(() -> {
            BookShelf bookShelf = (autoCreateShelf ? findOrCreate(shelfId, name) : find(shelfId)).sync();
            if (bookShelf == null) {
                throw new RuntimeException("BookShelf not exists");
            }
            return insertBooksToBookShelf(book.id, bookShelf).toBlocking().value();
        });
    }


    /**
     * Delegates with autoCreateShelf true, so a missing shelf is created.
     */
    public Result<Long> insertBooksToBookShelf(Book book, Integer shelfId, String name) {
        return insertBooksToBookShelf(book, shelfId, name, true);
    }

    /**
     * True only when exactly one link row joins this book and shelf; zero rows or duplicates give
     * false.
     */
    public Boolean hasBookBookShelf(Book book, BookShelf bookshelfs) {
        return dao.getOrma().selectFromBooksToBookshelfs().bookIdEq(book.id).bookShelfEq(bookshelfs).count() == 1;

    }

    /**
     * True when the shelf has at least one book link; the merge uses this to decide whether a
     * device-only shelf is posted or deleted.
     */
    public boolean hasBookInBookshelf(BookShelf bookshelfs) {
        return dao.getOrma().selectFromBooksToBookshelfs().bookShelfEq(bookshelfs).count() > 0;

    }

    public Observable<List<BookShelfCondition>> findBookShelfConditions(BookShelf bookShelf) {
        return dao.getBookShelfConditions(bookShelf).toList();
    }

    /**
     * Deletes the shelf's conditions one row at a time and returns true when at least one row
     * went; a shelf with none returns false.
     */
    public Result<Boolean> deleteBookshelfCondition(BookShelf bookShelf) {
        return Result.create(() -> {
            int count = 0;
            List<BookShelfCondition> listBookShelfCondition = dao.getBookShelfConditionsRelation(bookShelf).selector().toList();
            for (BookShelfCondition bookShelfCondition : listBookShelfCondition) {
                count += bookShelfsConditionDao.getRelation().deleter().idEq(bookShelfCondition.id).execute();
            }
            return count > 0 ? true : false;
        });
    }

    /**
     * The next shelfId is the highest existing shelfId plus 1, e.g. 8 when the largest is 7; an
     * empty table gives 1.
     */
    public Result<Integer> getNextShelfId() {
        return Result.create(() -> {
            BookShelf_Selector selector = dao.getRelation().selector().orderByShelfIdDesc().limit(1);

            int count = selector.toList().size();
            if (count == 1) {
                return selector.toList().get(0).shelfId + 1;
            }
            return 1;
        });
    }

    /**
     * Returns the shelf itself, looked up by id, followed by its direct children, those whose
     * shelfParent equals its serverId; each part is ordered by sortOrder and every name is logged.
     * No isDefault filter is applied here.
     */
    public List<BookShelf> findBookshelfListIgnoreDefault(BookShelf bookShelf) {
        //DB操作

        BookShelf_Selector bookShelf_selector = dao.getRelation().selector();
        //本棚からAll条件検索：自分の本棚
        ArrayList<BookShelf> bookShelfs = (ArrayList<BookShelf>) bookShelf_selector.idEq(bookShelf.id).orderBySortOrderAsc().toList();

        ArrayList<BookShelf> bookShelfs1 = new ArrayList<>();

        bookShelfs1.addAll(bookShelfs);
        ArrayList<BookShelf> bookShelfs2 = (ArrayList<BookShelf>) dao.getRelation().selector().shelfParentEq(bookShelf.serverId).orderBySortOrderAsc().toList();
        bookShelfs1.addAll(bookShelfs2);
        for (BookShelf bookShelf1 : bookShelfs1) {
            Log.e("indBookshelfLi", "bookShelf1 :" + bookShelf1.name);
        }
        return bookShelfs1;
    }

    /**
     * Children come from findAllSonBookShelfByServerId with this shelf's serverId; names are
     * logged before returning.
     */
    public List<BookShelf> findSonBookshelfList(BookShelf bookShelf) {
        //DB操作
        ArrayList<BookShelf> bookShelfs1 = new ArrayList<>();
        bookShelfs1.addAll(dao.findAllSonBookShelfByServerId(bookShelf.serverId));
        for (BookShelf bookShelf1 : bookShelfs1) {
            Log.e("indBookshelfLi", "bookShelf1 :" + bookShelf1.name);
        }
        return bookShelfs1;
    }

    /**
     * Rereads the shelf by id; returns null when the row is gone.
     */
    public BookShelf findBookshelfById(BookShelf bookShelf) {
        //DB操作
        BookShelf_Selector bookShelf_selector = dao.getRelation().selector();
        //本棚からAll条件検索：自分の本棚
        ArrayList<BookShelf> bookShelfs = (ArrayList<BookShelf>) bookShelf_selector.idEq(bookShelf.id).orderBySortOrderAsc().toList();
        if (bookShelfs == null || bookShelfs.size() == 0) {
            return null;
        } else {
            return bookShelfs.get(0);
        }
    }

    public Result<List<BookShelf>> findBookshelfListIgnoreDefault() {
        return Result.create(() -> {
            //DB操作
            BookShelf_Selector bookShelf_selector = dao.getRelation().selector();
            //本棚からAll条件検索：自分の本棚
            List<BookShelf> bookShelf = bookShelf_selector.isDefaultEq(false).orderBySortOrderAsc().toList();
            return bookShelf;
        });
    }

    /**
     * The query runs when this method is called, not at subscription; Observable.just only wraps
     * the finished list.
     */
    public Observable<List<BookShelf>> findBookshelfListIgnoreDefaultObservable() {
        //DB操作
        BookShelf_Selector bookShelf_selector = dao.getRelation().selector();
        //本棚からAll条件検索：自分の本棚
        return Observable.just(bookShelf_selector.isDefaultEq(false).orderBySortOrderAsc().toList());
    }

    public Integer findBookCountWithNoBookShelf() {
        return dao.findBookCountWithNoBookShelf();
    }

    /**
     * Follows the book's links to their shelves, fetching each by id, and drops default shelves;
     * get(0) expects each linked shelf to exist.
     */
    public Result<List<BookShelf>> findBookShelfListIgnoreDefault(Book book) {
        return Result.create(() -> {
            //この本を管理している本棚から読み込み
            List<BooksToBookshelfs> getBooksToBookShelfs = book.getBooksToBookshelfs(dao.getOrma()).selector().toList();
            Timber.e("getBooksToBookShelfs.size() = " + getBooksToBookShelfs.size());
            List<BookShelf> bookShelfs = Observable.from(getBooksToBookShelfs).map(bookshelfs -> {
                BookShelf_Selector bookShelfSelector = dao.getRelation().selector();
                BookShelf bookShelf = bookShelfSelector.idEq(bookshelfs.bookShelf.id).get(0);
                return bookShelf;
            }).filter(bookShelf -> !bookShelf.isDefault).toList().toBlocking().single();
            return bookShelfs;
        });
    }

    public List<ExportInfoItem> findExpotInfoToExportBybook(Long bookId) {
        return dao.findExpotInfoToExportBybook(bookId);
    }

    /**
     * Returns the import code of the shelf with this serverId, or an empty string when there is no
     * such shelf or it has no code.
     */
    public String findBookShelfCode(String bookShelfId) {
        BookShelf_Selector bookShelfSelector = dao.getRelation().selector();
        BookShelf code = bookShelfSelector.serverIdEq(bookShelfId).getOrNull(0);
        if (code == null || code.importOrgId == null) {
            return "";
        }
        return code.importOrgId;

    }

    /**
     * Reverse of findBookShelfCode: the serverId of the shelf whose importOrgId equals code, or an
     * empty string when none matches.
     */
    public String findBookShelfByCode(String code) {
        BookShelf_Selector bookShelfSelector = dao.getRelation().selector();
        BookShelf importCode = bookShelfSelector.importOrgIdEq(code).getOrNull(0);
        if (importCode == null) {
            return "";
        }
        return importCode.serverId;

    }

    /**
     * Returns the given serverId when some shelf has it and an empty string otherwise, so callers
     * can use it as an existence check.
     */
    public String findBookShelfByServerId(String serverId) {
        BookShelf_Selector bookShelfSelector = dao.getRelation().selector();
        BookShelf serverIdss = bookShelfSelector.serverIdEq(serverId).getOrNull(0);
        if (serverIdss == null) {
            return "";
        }
        return serverIdss.serverId;

    }

    /**
     * Sets shelfParent on the rows with this serverId; unlike the merge and import paths it does
     * not unfold ancestors.
     */
    public void updateParentId(String serverId, String parentId) {
        dao.getRelation().updater().serverIdEq(serverId).shelfParent(parentId).execute();
    }

    /**
     * Collects the sort order of each of the book's links as text, with the default shelf's value
     * moved to index 0; a null order becomes an empty string. The default shelf is matched by
     * local id. Example: links to the default shelf with 5, shelf A with 2 and shelf B with null
     * give 5, 2, empty; with no default shelf an empty string is put first.
     */
    public List<String> findBookShelfListContainDefault(Book book) {
        //この本を管理している本棚から読み込み
        List<BooksToBookshelfs> getBooksToBookShelfs = book.getBooksToBookshelfs(dao.getOrma()).selector().toList();
        BookShelf_Selector bookShelfSelector1 = dao.getRelation().selector();
        BookShelf defaultBookShelf = bookShelfSelector1.isDefaultEq(true).getOrNull(0);
        String defaultBookShelfServerId = "";
        if (defaultBookShelf != null) {
            defaultBookShelfServerId = String.valueOf(defaultBookShelf.id);
        }

        List<String> sortOrderList = new ArrayList<>();
        Integer defaultBookShelfIndex = 0;
        String defaulBSsortOrder = "";
        for (BooksToBookshelfs getBooksToBookShelf : getBooksToBookShelfs) {
            if (defaultBookShelfServerId.equals(String.valueOf(getBooksToBookShelf.bookShelf.id))) {
                if (getBooksToBookShelf.sortOrder != null) {
                    defaulBSsortOrder = String.valueOf(getBooksToBookShelf.sortOrder);
                } else {
                    defaulBSsortOrder = "";
                }
            } else {
                if (getBooksToBookShelf.sortOrder == null) {
                    sortOrderList.add("");
                } else {
                    sortOrderList.add(String.valueOf(getBooksToBookShelf.sortOrder));
                }
            }
        }
        sortOrderList.add(defaultBookShelfIndex, defaulBSsortOrder);
        return sortOrderList;
    }

    /**
     * Names of the non-default shelves the book is linked to, in link order.
     */
    public Result<List<String>> fetchBookShelfNames(final Book book) {
        return Result.create(() -> {
            List<String> names = Observable.from(book.getBooksToBookshelfs(dao.getOrma()).selector().toList())
                    .map(bookshelfs -> {
                        BookShelf_Selector bookShelfSelector = dao.getRelation().selector();
                        BookShelf bookShelf = bookShelfSelector.idEq(bookshelfs.bookShelf.id).getOrNull(0);
                        return bookShelf;
                    }).filter(bookShelf -> !bookShelf.isDefault).map(bookShelf -> bookShelf.name).toList().toBlocking().single();
            return names;
        });
    }


    /**
     * True when the DAO update changed at least one row.
     */
    public Result<Boolean> update(final BookShelf bookShelf) {
        return Result.create(() -> dao.update(bookShelf).execute() > 0);
    }

    /**
     * Returns a one-entry map from the shelf's name to its number of book links.
     */
    public Result<HashMap<String, Integer>> findBookCounts(final BookShelf bookShelf) {
        return Result.create(() -> {
            List<BooksToBookshelfs> toList = dao.getRelationOfBooksToBookshelfs().selector().bookShelfEq(bookShelf).toList();
            HashMap<String, Integer> result = new HashMap<>();
            result.put(bookShelf.name, toList.size());
            return result;
        });
    }

    /**
     * Removes the shelf's book links one by one, then the shelf row; returns whether the row
     * itself was deleted.
     */
    public Result<Boolean> deleteBookShelf(final BookShelf bookShelf) {
        return Result.create(() -> {
            BooksToBookshelfs_Relation booksToBookshelfs_relation = dao.getRelationOfBooksToBookshelfs();
            //本に紐づく本棚の関連を削除
            List<BooksToBookshelfs> list = booksToBookshelfs_relation.selector().bookShelfEq(bookShelf).toList();
            if (!CollectionUtil.isNullOrEmpty(list)) {
                for (BooksToBookshelfs booksToBookshelfs : list) {
                    booksToBookshelfs_relation.deleter().idEq(booksToBookshelfs.id).execute();
                }
            }
            //本棚を削除
            return dao.getRelation().deleter().idEq(bookShelf.id).execute() > 0;
        });
    }

    /**
     * Updates each shelf in turn and returns the total rows changed, e.g. 3 for three existing
     * shelves.
     */
    public Result<Integer> update(final List<BookShelf> bookshelfs) {
        return Result.create(() -> {
            int count = 0;
            for (BookShelf bookShelf : bookshelfs) {
                count += dao.update(bookShelf).execute();
            }
            return count;
        });
    }

    public int selectBookCount() {
        return dao.selectBookCount();
    }

    public int selectBookCountByBookShelf(String shelfId) {
        return dao.selectBookCountByBookShelf(shelfId);
    }

    public int selectBookCountByBookShelfId(String shelfId) {
        return dao.selectBookCountByBookShelfId(shelfId);
    }

    /**
     * Server ids of the shelf's children as the DAO returns them; deleteLocalBookShelf joins them
     * into its delete list.
     */
    public List<String> getBookShelfChildren(String serverId) {
        return dao.getBookShelfChildren(serverId);
    }

    public List<BookShelfIdAndServerId> getBookShelfChildrenIdAndServerId(String serverId) {
        return dao.getBookShelfChildrenIdAndServerId(serverId);
    }

    public List<Integer> getBooksNumberAndAuthors(String bookIds) {
        return dao.getBooksNumberAndAuthors(bookIds);
    }

    public BookShelf findBookShelfById(long id) {
        return dao.getOrma().selectFromBookShelf().idEq(id).value();
    }

    public List<BookShelf> findBookShelfByServerIdExculdeCurrentServerId(String currentId) {
        return dao.findBookShelfByServerIdExculdeCurrentServerId(currentId);
    }

    public List<BookShelf> findBookShelfByServerIds(String list) {
        return dao.findBookShelfByServerIds(list);
    }

    public void deleteBookshelfByServerId(String serverId) {
        dao.deleteBookshelfByServerId(serverId);
    }

    /**
     * Passes the given text to the same DAO call that deleteBookshelfByServerId uses.
     */
    public void deleteBookshelfAndChildByServerId(String list) {
        dao.deleteBookshelfByServerId(list);
    }

    public void updateOrderTimeByServerId(String serverId, String orderTime,boolean isDataImport) {
        dao.updateOrderTimeByServerId(serverId, orderTime, isDataImport);
    }

    public List<BookShelf> findAllBookShelfByServerId(String serverId) {
        return dao.findBookShelfByServerId(serverId);
    }

    public Result<List<BookShelf>> findAllBooksShelfByServerId(String serverId, String importId) {
        return dao.findBookShelfsByServerId(serverId, importId);
    }

    public List<BookShelfRate> searchBookshelfRate(String type) {
        return dao.searchBookshelfRate(type);
    }

    public List<BookShelfRate> searchBookshelfCount(String type) {
        return dao.searchBookshelfCount(type);
    }

    public List<BookShelfRate> searchBookshelfAuthor(String type) {
        return dao.searchBookshelfAuthor(type);
    }

    public boolean getBookshelfServerCount() {
        return dao.getBookshelfServerCount() > 0;
    }

    public List<String> getBookShelfNames() {
        return dao.getBookShelfNames();
    }

    public List<String> getBookShelfIdsAndCodes() {
        return dao.getBookShelfIdsAndCodes();
    }

    public List<BookShelf> getBookShelf() {
        return dao.getBookShelf();
    }

    public BookShelf getBookShelfById(String bookShelfId){ return dao.getBookShelfById(bookShelfId); }

    public void updateBookshelfServerId(String id, String createServerId, String importOrgID, String shelfParentId, int conditionsCheck) {
        dao.updateBookshelfServerId(id, createServerId, importOrgID, shelfParentId, conditionsCheck);
    }

    public String getParentName(String createServerId) {
        return dao.getParentName(createServerId);
    }

    public Result<List<BookShelf>> findBookShelfsByParentId(String shelfParent) {
        return dao.findBookShelfsByParentId(shelfParent);
    }

    public List<BookShelf> findBookShelfsIngoreDefault() {
        return dao.findBookShelfsIngoreDefault();
    }

    /**
     * The merge uses this for series detection and, when needFormatAuthorName is false, for the
     * backup's condition list.
     */
    public List<BookShelvesImport.Condition> findBookShelfConditionByServerIds(String serverIds) {
        return dao.findBookShelfConditionByServerIds(serverIds);
    }

    /**
     * Conditions of one type for the shelf with this serverId; the merge asks for type 19.
     */
    public List<BookShelvesImport.Condition> findBookShelfConditionByType(String serverIds,Integer type) {
        return dao.findBookShelfConditionByType(serverIds,type);
    }

    public List<BookShelvesImport.Condition> findBookShelfConditionByServerIdsSync(String serverIds) {
        return dao.findBookShelfConditionByServerIdsSync(serverIds);
    }

    public Observable<BookShelvesChildren> getBookShelvesChildren(String id) {
        return api.getBookShelvesChildren(id);
    }

    public void insertBookShelf(int shelfId2, int shelfLevel2, int Id2, String name, String serverId, int sortOrder, int shareFlag, String bookshelfMemo) {
        dao.insertBookShelf(shelfId2, shelfLevel2, Id2, name, serverId, sortOrder, shareFlag, bookshelfMemo);
    }

    /**
     * Parent resolution and deferral follow the same rules as the import insert in insertBooksToBookShelf. Ancestors
     * are unfolded before the row is created.
     */
    public BookShelf createBookShelfForImport(String name, String serverId, String shelfLevel, String shelfId, String serverIdForImport, String importId, String importCode, String importOrgId, List<CsvImportBean> csvImportBeans, List<String> recordImportId, String publicFlag, String publicStatus, String bookshelfMemo) {
        // A blank serverIdForImport means a top-level shelf: no parent lookup and no deferral.
        String createShelfShelfParentId = "";
        if (!StringUtil.isEmpty(serverIdForImport)) {
            createShelfShelfParentId = getNewServerIdForImport(serverIdForImport);
            if (StringUtil.isNullOrEmpty(createShelfShelfParentId)) {
                createShelfShelfParentId = getNewServerIdForImport(importOrgId);
            }

            if (StringUtil.isNullOrEmpty(createShelfShelfParentId) || recordImportId.contains(serverIdForImport)) {
                recordImportId.add(serverId);
                csvImportBeans.add(new CsvImportBean(serverId, importCode, importOrgId, serverIdForImport, shelfId));
            }
        }

        String status = "0";

        // publicStatus 1 forces publicFlag 0; a publicFlag still null then defaults from
        // all_no_public, 1 when it is 3 and 0 otherwise.
        if ("1".equals(publicStatus)) {
            publicFlag = status;
        }

        if (publicFlag == null) {
            publicFlag = "3".equals(spHelper.getString("all_no_public")) ? "1" : "0";
        }

        // Unfolding starts at the resolved parent if there is one, otherwise at serverIdForImport;
        // for a top-level shelf the blank id makes updateParentFoldFlag return at once.
        if (StringUtil.isEmpty(createShelfShelfParentId)) {
            updateParentFoldFlag(serverIdForImport, serverId);
        } else {
            updateParentFoldFlag(createShelfShelfParentId, serverId);
        }
        // importId is parsed as a base-10 int and passed in the position where the other import
        // path passes conditionsCheck; importCode selects the by-code creator.
        if (StringUtil.isNullOrEmpty(importCode)) {
            if (StringUtil.isEmpty(createShelfShelfParentId)) {
                return dao.createBookShelfForImport(name, serverId, Integer.parseInt(shelfLevel, 10), Integer.parseInt(shelfId), serverIdForImport, Integer.parseInt(importId, 10), publicFlag, bookshelfMemo);
            } else {
                return dao.createBookShelfForImport(name, serverId, Integer.parseInt(shelfLevel, 10), Integer.parseInt(shelfId), createShelfShelfParentId, Integer.parseInt(importId, 10), publicFlag, bookshelfMemo);
            }
        } else {
            if (StringUtil.isEmpty(createShelfShelfParentId)) {
                return dao.createBookShelfForImportByCode(name, serverId, Integer.parseInt(shelfLevel, 10), Integer.parseInt(shelfId), serverIdForImport, Integer.parseInt(importId, 10), importCode, publicFlag, bookshelfMemo);
            } else {
                return dao.createBookShelfForImportByCode(name, serverId, Integer.parseInt(shelfLevel, 10), Integer.parseInt(shelfId), createShelfShelfParentId, Integer.parseInt(importId, 10), importCode, publicFlag, bookshelfMemo);
            }
        }
    }

    public Observable<BookShelvesImportResponse> postBookShelvesImport(BookShelvesImport bsi) {
        return api.postBookShelvesImport(bsi);
    }

    public Observable<BookShelfImportPublicResponse> postImportPublicStatus(BookShelvesImportShare bsi) {
        return api.postImportPublicStatus(bsi);
    }

    /**
     * Applies the server's answer to one shelf: each row with serverId oldserverId whose parent
     * differs from newId starts unfolding from newId, then the DAO rewrites the row with or
     * without the converted update time. From the merge backup, newId receives the returned pid.
     */
    public void importUpdate(String oldId, String newId, String oldserverId, String update_datetime) {
        List<BookShelf> bookShelves = dao.findAllBookShelfByServerId(oldserverId);
        for (BookShelf bookShelf : bookShelves) {
            if (!Objects.equals(bookShelf.shelfParent, newId)) {
                updateParentFoldFlag(newId, oldserverId);
            }
        }
        if (update_datetime == null || update_datetime.isEmpty()) {
            dao.importUpdate(oldId, newId, oldserverId).execute();
        } else {
            Timestamp update_Datetime = DateUtil.stringToTimestamp(update_datetime);
            dao.importUpdate(oldId, newId, oldserverId, update_Datetime).execute();
        }
    }

    /**
     * Same as importUpdate, with code passed on to the DAO as well.
     */
    public void importUpdates(String oldId, String newId, String oldserverId, String update_datetime, String code) {
        List<BookShelf> bookShelves = dao.findAllBookShelfByServerId(oldserverId);
        for (BookShelf bookShelf : bookShelves) {
            if (!Objects.equals(bookShelf.shelfParent, newId)) {
                updateParentFoldFlag(newId, oldserverId);
            }
        }
        if (update_datetime == null || update_datetime.isEmpty()) {
            dao.importUpdates(oldId, newId, oldserverId, code).execute();
        } else {
            Timestamp update_Datetime = DateUtil.stringToTimestamp(update_datetime);
            dao.importUpdates(oldId, newId, oldserverId, update_Datetime, code).execute();
        }
    }

    /**
     * Stores the server id on a row created on this device; the merge calls it once
     * postBookShelvesNew returns.
     */
    public void updateServerIdById(long id, String serverId) {
        dao.updateServerIdById(id, serverId).execute();
    }

    /**
     * Resolves an exported parent id to a local parent id for import; a null or empty answer makes
     * the import paths fall back to the other id or defer the shelf.
     */
    public String getNewServerIdForImport(String id) {
        return dao.getNewServerIdForImport(id);
    }

    public ArrayList<BookShelf> findDistinctBookShelf(String servberId, ArrayList<String> bookShelfsServerIds) {
        return dao.findDistinctBookShelf(servberId, bookShelfsServerIds);
    }

    /**
     * Writes back the orders of shelves the server accepted; entries missing id or order are
     * skipped and order is parsed as an int, so a non-numeric order throws.
     */
    public void updateSortOrder(List<BookShelvesSort.Shelves> successList) {
        if (successList != null && successList.size() > 0) {
            for (BookShelvesSort.Shelves shelf : successList) {
                if (shelf.id != null && shelf.order != null) {
                    dao.updateSortOrder(shelf.id, Integer.parseInt(shelf.order));
                }
            }

        }
    }

    public List<String> finddistinctBooks(String bookShelfId) {
        return dao.finddistinctBooks(bookShelfId);
    }

    public int finddistinctBooksCount(String bookShelfId) {
        return dao.getAllBookShelfCount(bookShelfId);
    }

    public List<Book> findDistinctBooksCountForSeries(String bookShelfId) {
        return dao.getAllBookShelfCountForSeries(bookShelfId);
    }

    public int getAllBookShelfCount() {
        return dao.getAllBookShelfCount();
    }

    public void updateBookshelfConditionsCheck(long id, int conditionsCheck) {
        dao.updateBookshelfConditionsCheck(id, conditionsCheck);
    }

    public void updateBookshelfOrderTime(String serverId, Timestamp timeStamp,boolean isDataImport) {
        dao.updateBookshelfOrderTime(serverId, timeStamp, isDataImport);
    }

    public void insertBookshelfConditionsCheck(String id, int conditionsCheck) {
        dao.insertBookshelfConditionsCheck(id, conditionsCheck);
    }

    public int selectBookshelfConditionsCheck(long id) {
        return dao.selectBookshelfConditionsCheck(id);
    }

    public List<String> getBookShelfConditionsCheck() {
        return dao.getBookShelfConditionsCheck();
    }

    public List<BookShelf> findAllBookshelves() {
        return dao.findAllBookshelves();
    }

    public List<BookShelf> selectAllBookshelves() {
        BookShelf_Selector bookShelfSelector = bookShelfDao.getRelation().selector();
        return bookShelfSelector.toList();
    }

    /**
     * The updater has no condition, so orderUpdateTime is cleared on every shelf row.
     */
    public void deleteAllOrderTime() {
        bookShelfDao.getRelation().updater().orderUpdateTime(null).execute();
    }

    public String selectServerIdById(long id) {
        return dao.selectServerIdById(id);
    }

    /**
     * Expects the row to exist; get(0) is used rather than getOrNull.
     */
    public BookShelf selectBookShelfById(long id) {
        BookShelf_Selector bookShelfSelector = dao.getRelation().selector();
        return bookShelfSelector.idEq(id).get(0);
    }

    public void updataBookShelfShareInfo(String bookShelfId, String shareInfo) {
        dao.updataBookShelfShareInfo(bookShelfId, shareInfo);
    }

    public void updataDefaultBookShelfShareInfo(String shareInfo) {
        dao.updataDefaultBookShelfShareInfo(shareInfo);
    }

    /**
     * Share flag of the shelf with this serverId, or 0 when the shelf is missing or its flag is
     * null.
     */
    public int findShareFlagByShelfId(String id) {
        BookShelf_Selector bookShelfSelector = dao.getRelation().selector();
        BookShelf bookshelf = bookShelfSelector.serverIdEq(id).getOrNull(0);
        if (bookshelf != null && bookshelf.shareFlag != null) {
            return bookshelf.shareFlag;
        } else {
            return 0;
        }
    }

    public int findBookshelfPublicFlag(String id) {
        return dao.findBookShlefShareFlagId(id);
    }

    /**
     * Reads a flag that may be a Boolean or a number: a Boolean is used as is, and Double, Float
     * or Integer are true only above zero. null and any other type, such as a Long or the text 1,
     * give false. Example: 2 gives true, 0 and -1 give false.
     */
    public boolean checkBooleanOrInteger(Object value) {
        boolean isTrue = false;
        if (value == null) {
            return isTrue;
        }
        if (value instanceof Boolean) {
            isTrue = (boolean) value;
        }
        else if (value instanceof Double) {
            double numberValue = (double) value;
            isTrue = numberValue > 0;
        }
        else if (value instanceof Float) {
            float numberValue = (float) value;
            isTrue = numberValue > 0;
        }
        else if (value instanceof Integer) {
            int numberValue = (int) value;
            isTrue = numberValue > 0;
        }
        return isTrue;
    }

    public int selectBookShelfCount() {
        return dao.selectBookShelfCount();
    }

    public int selectBookShelfExist(Long id) {
        return dao.selectBookShelfExist(id);
    }

    /**
     * Sets isFolded for one shelf by local id; updateParentFoldFlag calls it with false.
     */
    public void updateFoldFlag(Boolean isfold, Long id) {
        dao.updateFoldFlag(isfold, id);
    }

    public List<BookShelf> selectParentShelf(String parentId) {
        return dao.selectParentShelf(parentId);
    }

    /**
     * Unfolds the shelves selectParentShelf returns for parentId, then repeats for each one's own
     * parent. Returns at once when parentId is empty or equals origiinId, the serverId of the
     * shelf the walk came from. Example: with C under B under A and both A and B folded, a call
     * for B from C unfolds B, then A, and stops at A, which has no parent. Exceptions are printed
     * and end the walk.
     */
    public void updateParentFoldFlag(String parentId, String origiinId) {
        try {
            // Stopping when parentId equals the origin keeps a shelf whose parent is its own
            // serverId from recursing forever.
            if(StringUtil.isEmpty(parentId) || parentId.equals(origiinId)) return;
            List<BookShelf> pshelfList = selectParentShelf(parentId);
            if (pshelfList != null) {
                for (BookShelf bookShelf : pshelfList) {
                    if (bookShelf != null) {
                        if (bookShelf.isFolded != null && bookShelf.isFolded) {
                            updateFoldFlag(false, bookShelf.id);
                        }
                        if (!StringUtil.isEmpty(bookShelf.shelfParent)) {
                            updateParentFoldFlag(bookShelf.shelfParent, bookShelf.serverId);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
