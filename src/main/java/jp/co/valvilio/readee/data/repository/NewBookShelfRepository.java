/*
 * Repository for new-release bookshelves. It fetches new-book lists through the API client, turns
 * them into NewBook rows stored through NewBookDao, and reads filtered, sorted pages of those rows
 * back. It also copies shelf settings and their conditions between the local database and a server
 * backup. Restore and backup share the pending-deletion table: restore skips any server shelf
 * whose id is listed there, and only a successful backup post empties it, so shelves deleted
 * locally stay hidden from restore until a backup succeeds. In both directions, the
 * needFormatAuthorName preference decides whether a condition's normalizeValue is carried over.
 */
package jp.co.valvilio.readee.data.repository;

import android.text.TextUtils;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.dao.BookShelfDao;
import jp.co.valvilio.readee.data.dao.BookShelfsConditionDao;
import jp.co.valvilio.readee.data.dao.DeleteBookIdDao;
import jp.co.valvilio.readee.data.dao.DeleteBookShelfIdDao;
import jp.co.valvilio.readee.data.dao.DeleteNewBookshelIdDao;
import jp.co.valvilio.readee.data.dao.NewBookDao;
import jp.co.valvilio.readee.data.dao.NewBookSettingDao;
import jp.co.valvilio.readee.data.entity.Book;
import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.NewBookShelfCondition;
import jp.co.valvilio.readee.data.entity.request.NewBookShelfServerKeyCreate;
import jp.co.valvilio.readee.data.entity.request.NewShelfBackup;
import jp.co.valvilio.readee.data.entity.request.NewShelvesBackup;
import jp.co.valvilio.readee.data.entity.request.ShelfConditionBackup;
import jp.co.valvilio.readee.data.entity.response.NewBookResponse;
import jp.co.valvilio.readee.data.entity.response.PostShelfResponse;
import jp.co.valvilio.readee.data.entity.utils.SortColumn;
import jp.co.valvilio.readee.data.entity.utils.SortOrder;
import jp.co.valvilio.readee.data.model.BookShelfCondition;
import jp.co.valvilio.readee.data.model.DeleteNewBookshelfId;
import jp.co.valvilio.readee.data.model.Genre;
import jp.co.valvilio.readee.data.model.NewBook;
import jp.co.valvilio.readee.data.model.NewBookAuthor;
import jp.co.valvilio.readee.data.model.NewBookSetting;
import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.util.BookShelfUtil;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.DateUtil;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@Singleton
public class NewBookShelfRepository {
    private ReadeeClient api;
    private NewBookDao newBookDao;
    private NewBookSettingDao newBookSettingDao;
    private DeleteBookIdDao deleteBookIdDao;
    private DeleteBookShelfIdDao deleteBookShelfIdDao;
    private BookShelfsConditionDao bookShelfsConditionDao;
    /**
     * Holds the ids of shelves deleted locally. getRestoreNewBookShelvesBackup reads them to skip
     * those shelves, and postNewShelvesBackup runs its deleter once the server has answered.
     */
    private DeleteNewBookshelIdDao mDeleteNewBookshelIdDao;
    /**
     * Read for the needFormatAuthorName flag and handed to NewBookDao.insert.
     */
    private SpHelper spHelper;
    @Inject
    public NewBookShelfRepository(ReadeeClient api,
                                  NewBookDao newBookDao,
                                  NewBookSettingDao newBookSettingDao,
                                  BookShelfDao bookShelfDao,
                                  DeleteBookIdDao deleteBookIdDao,
                                  DeleteBookShelfIdDao deleteBookShelfIdDao,
                                  BookShelfsConditionDao bookShelfsConditionDao,
                                  DeleteNewBookshelIdDao mDeleteNewBookshelIdDao,
                                  SpHelper spHelper) {
        this.api = api;
        this.newBookDao = newBookDao;
        this.newBookSettingDao = newBookSettingDao;
        this.deleteBookIdDao = deleteBookIdDao;
        this.deleteBookShelfIdDao = deleteBookShelfIdDao;
        this.bookShelfsConditionDao = bookShelfsConditionDao;
        this.mDeleteNewBookshelIdDao = mDeleteNewBookshelIdDao;
        this.spHelper = spHelper;
    }

    public Observable<NewBookResponse> getNewBooksCheckIsMyAuthor(){
        // Passes the fixed arguments 1 and 500 straight to the client; callers cannot change them
        // through this method.
        return api.getNewBooksIsMyAuthor(1,500);
    }

    /**
     * rakutenIds is forwarded unchanged, with no splitting or checking here.
     */
    public Observable<NewBookResponse> getNewBooksCheckNotMyAuthor(String rakutenIds){
        return api.getNewBooksNotMyAuthor(rakutenIds);
    }

    //保存书籍信息到本地数据库
    public Single<NewBookSetting> insertIntoLocalDB(NewBookSetting newBookSetting,NewBookResponse response){
        //先获取result、result5书籍信息
        List<Book> books = new ArrayList<>();
        // result and result5 may each be null, and a null list is simply skipped. The two are
        // merged with result's books first. If both are null, the chain still runs on an empty
        // list and insert receives no books.
        if(response.result != null){
            books.addAll(response.result);
        }
        if(response.result5 != null){
            books.addAll(response.result5);
        }
        return Observable.from(books)
                .map(book -> {
                    NewBook tempBook = new NewBook();
                    tempBook.bookId = book.serverBookId;
                    tempBook.memo = book.memo;
                    tempBook.title = book.title;
                    tempBook.subTitle = book.subTitle;
                    tempBook.itemCaption = book.itemCaption;
                    tempBook.seriesName = book.seriesName;
                    tempBook.rakutenUrl = book.rakutenUrl;
                    tempBook.imageUrl = book.imageUrl;
                    tempBook.genreId = book.genreId;
                    tempBook.isbn = book.isbn;
                    tempBook.itemNumber = book.itemNumber;
                    tempBook.displaySalesDate = book.displySalesDate;
                    tempBook.authors = book.authorNameArray;
                    // A missing salesDate leaves releaseDate null instead of being handed to the
                    // parser.
                    tempBook.releaseDate = book.salesDate != null?DateUtil.stringToTimestamp(book.salesDate):null;
                    tempBook.seriesName = book.seriesName;
                    tempBook.publisherName = book.publisherName;
                    tempBook.price = book.itemPrice;
                    tempBook.reviewCount = book.reviewCount;
                    tempBook.reviewAverage = book.reviewAvg;
                    // Checking for null first stops a missing availability from throwing; only the
                    // exact string "5" sets isPreOrder.
                    tempBook.isPreOrder = book.availability != null && book.availability.equals("5");
                    tempBook.seller = book.seller;
                    tempBook.seriesNameNew = book.seriesNameNew;
                    tempBook.seriesNo = book.seriesNo;
                    tempBook.seriesId = book.seriesId;
                    return tempBook;
                })
                .toList()
                .toSingle()
                .flatMap(newBooks -> {
                    // TextUtils.isEmpty is true for both null and "", so a book whose serverBookId
                    // is either is dropped. For example, three fetched books with one lacking an
                    // id give two rows to insert.
                    ArrayList<NewBook> param = new ArrayList<>();
                    for(NewBook book:newBooks){
                        //没有ID,跳过
                        if(!TextUtils.isEmpty(book.bookId))
                            param.add(book);
                    }

                    // The DAO receives the setting, the filtered list and the preference helper,
                    // and its Single becomes this method's result.
                    return newBookDao.insert(newBookSetting,param,spHelper);
                });
    }

    public Single<List<NewBook>> getBookList(NewBookSetting newBookSetting, Genre genre,List<NewBookAuthor> filterAuthor, boolean readOnly, String query,
                                             SortColumn sortColumn, SortOrder sortOrder, int page, int perPage) {
        // Collects the DAO stream by blocking, so the work runs on whichever thread subscribes to
        // this Single, and subscribing on the main thread would block it. The page is emitted
        // once, as a single list, after the DAO stream completes.
        return Single.create((SingleSubscriber<? super List<NewBook>> subscriber) -> {
            List<NewBook> books = new ArrayList<>();
            newBookDao.getBookList(newBookSetting, genre,filterAuthor, readOnly, query,
                    sortColumn, sortOrder, page, perPage)
                    .toBlocking()
                    .forEach(books::add);

            subscriber.onSuccess(books);
        });
    }

    // 本棚復元
    public Observable<NewBookSetting> getRestoreNewBookShelvesBackup() {
        // The deletion list is read when this method is called, not when the Observable is
        // subscribed, so ids recorded in between are not filtered out.
        List<String> deleteList = new ArrayList<>();
        List<DeleteNewBookshelfId> deleteBookshelfIds = mDeleteNewBookshelIdDao.getRelation().selector().toList();
        for (DeleteNewBookshelfId data : deleteBookshelfIds) {
            deleteList.add(data.dataId);
        }
        return Observable.create(subscriber ->{
        try {
                // The try covers only exceptions thrown while the request chain is built and
                // subscribed. Errors inside the operators below reach subscriber.onError through
                // the chain itself.
                api.getRestoredNewShelves()
                        .flatMap(t -> Observable.from(t.shelves))
                        .filter(shelf -> !deleteList.contains(shelf.id))
                        .map(shelf -> {
                            // The server id carries both shelf numbers. parseInt throws
                            // NumberFormatException for a non-numeric part; map turns that into
                            // onError, which ends the whole restore and not just this shelf.
                            BookShelfUtil.SheldIdAndShelfId2 data = BookShelfUtil.parseDataId(shelf.id);
                            int shelfId = Integer.parseInt(data.getShelfId());

                            // Looks up the local setting by the pair shelfId and shelfId2; an
                            // empty result marks the shelf as new.
                            List<NewBookSetting> newBookSettingList = newBookSettingDao.findByShelfId(shelfId,Integer.parseInt(data.getShelfId2())).toList();

                            boolean isNew = newBookSettingList.size() == 0;
                            NewBookSetting newBookSetting = isNew ? new NewBookSetting() : newBookSettingList.get(0);
                            Timber.e("getRestoreNewBookShelvesBackup" + shelf.id + ":" + shelf.name);
                            // An existing setting is returned unchanged whether or not it is the
                            // default, so restore never overwrites a local name, key or condition.
                            if (!isNew && newBookSetting.isDefault != null && newBookSetting.isDefault) {
                                return newBookSetting;
                            } else if (!isNew) {
                                return newBookSetting;
                            }

                            newBookSetting.shelfId = shelfId;
                            newBookSetting.shelfId2 = Integer.parseInt(data.getShelfId2());
                            newBookSetting.name = shelf.name;
                            newBookSetting.isDefault = false;
                            newBookSetting.serverKey = shelf.key;
                            // Every newly restored shelf gets sortOrder 2 and isDefault false,
                            // whatever the server sent.
                            newBookSetting.sortOrder = 2;
                            newBookSetting.registerDate = DateUtil.stringToTimestamp(shelf.createDate);
                            newBookSetting.updateDate = DateUtil.stringToTimestamp(shelf.updateDate);
                            // The insert must come first because it yields the row id, and the
                            // conditions below link to the setting that carries it.
                            newBookSetting.id = newBookSettingDao.insert()
                                    .execute(newBookSetting);

                            // Removes any conditions already linked to this setting, so the shelf
                            // ends up with exactly the server's conditions.
                            bookShelfsConditionDao.deleteByNewBookShelf(newBookSetting)
                                    .sync();
                            // A null condition list throws inside map and ends the restore with
                            // onError. An empty list leaves the shelf with no conditions.
                            for (NewBookShelfCondition newBookShelfCondition : shelf.condition) {
                                BookShelfCondition newBookShelfCondition2 = new BookShelfCondition();
                                newBookShelfCondition2.newBookSetting = newBookSetting;
                                newBookShelfCondition2.value = newBookShelfCondition.value1;
                                newBookShelfCondition2.subValue = newBookShelfCondition.value2;
                                // type arrives as a string and is parsed here; a non-numeric type
                                // aborts the restore just as a bad id does.
                                newBookShelfCondition2.type = Integer.parseInt(newBookShelfCondition.type);
                                newBookShelfCondition2.registerDate = DateUtil.stringToTimestamp(newBookShelfCondition.createDate);
                                // normalizeValue is restored only while needFormatAuthorName is
                                // false, and a null server value leaves the field at its default.
                                if (!spHelper.getBoolean("needFormatAuthorName")) {
                                    if (newBookShelfCondition.normalizeValue != null)
                                        newBookShelfCondition2.normalizeValue = newBookShelfCondition.normalizeValue;
                                }

                                bookShelfsConditionDao.insert(newBookShelfCondition2).sync();
                            }

                            return newBookSetting;
                        })
                        .subscribe(subscriber::onNext, subscriber::onError, subscriber::onCompleted);
            } catch (Exception e) {
                subscriber.onError(e);
            }
        });
    }

    public Observable<PostShelfResponse> postShelf(NewBookShelfServerKeyCreate keyCreate){
        return api.postShelf(keyCreate);
    }

    public Observable<NewShelvesBackup> createParams() {
        return Observable.<NewShelvesBackup>create(subscriber ->{
            NewShelvesBackup params = new NewShelvesBackup();
            List<NewShelfBackup> newShelfBackupList = new ArrayList<>();

            // Each setting this DAO call returns becomes one backup shelf. An empty or null result
            // sends an empty shelves list, not a null one.
            List<NewBookSetting> newBookSettings = newBookSettingDao.getBookSettingsIgnoreDefault();
            // One timestamp is taken per backup and passed as the second argument to every
            // dateToApiDateString call, so all conversions in one request share it.
            Timestamp defaultTime = DateUtil.dateToApiDateSync();
            if (CollectionUtil.isNotEmpty(newBookSettings)) {
                for (NewBookSetting newBookSetting : newBookSettings) {
                    NewShelfBackup newShelfBackup = new NewShelfBackup();
                    // The data id must be numeric. Otherwise Integer.valueOf throws inside the
                    // create lambda, and no params are emitted.
                    newShelfBackup.id = Integer.valueOf(BookShelfUtil.getDataId(newBookSetting));
                    newShelfBackup.name = newBookSetting.name;
                    newShelfBackup.lastFetchDate = DateUtil.dateToApiDateString(newBookSetting.lastGetBookDate, defaultTime);
                    newShelfBackup.key = newBookSetting.serverKey;
                    newShelfBackup.createDate = DateUtil.dateToApiDateString(newBookSetting.registerDate, defaultTime);
                    newShelfBackup.updateDate = DateUtil.dateToApiDateString(newBookSetting.updateDate, defaultTime);

                    List<BookShelfCondition> newBookShelfConditions = newBookSettingDao.getBookShelfConditions(newBookSetting);
                    // conditions is assigned only when the setting has at least one condition;
                    // otherwise it keeps whatever value NewShelfBackup starts with.
                    if (CollectionUtil.isNotEmpty(newBookShelfConditions)) {
                        List<ShelfConditionBackup> list = new ArrayList<>();
                        for (BookShelfCondition newBookShelfCondition : newBookShelfConditions) {
                            ShelfConditionBackup shelfConditionBackup = new ShelfConditionBackup();
                            shelfConditionBackup.type = newBookShelfCondition.type;
                            shelfConditionBackup.value1 = newBookShelfCondition.value;
                            shelfConditionBackup.value2 = newBookShelfCondition.subValue;
                            shelfConditionBackup.createDate = DateUtil.dateToApiDateString(newBookShelfCondition.registerDate, defaultTime);
                            // Same preference check as in restore: normalizeValue is sent only
                            // while needFormatAuthorName is false, and only when it is non-null.
                            if (!spHelper.getBoolean("needFormatAuthorName")) {
                                if (newBookShelfCondition.normalizeValue != null)
                                    shelfConditionBackup.normalizeValue = newBookShelfCondition.normalizeValue;
                            }

                            list.add(shelfConditionBackup);
                        }
                        newShelfBackup.conditions = list;
                    }

                    newShelfBackupList.add(newShelfBackup);
                }
            }
            params.shelves = newShelfBackupList;
            // The pending deletion IDs are kept here. postNewShelvesBackup clears them only after
            // the body has been sent.
            subscriber.onNext(params);
            subscriber.onCompleted();
        })
                .subscribeOn(Schedulers.io());
    }

    public Observable<CommonEntity> postNewShelvesBackup(){
        return createParams()
                .flatMap(new Func1<NewShelvesBackup, Observable<CommonEntity>>() {
                    @Override
                    public Observable<CommonEntity> call(NewShelvesBackup newShelvesBackup) {
                        // The deletion table is cleared in doOnNext, that is, only after the
                        // server responds. A failed post keeps the ids, so restore goes on
                        // skipping those shelves.
                        return api.postNewShelvesBackup(newShelvesBackup)
                                .doOnNext(commonEntity -> mDeleteNewBookshelIdDao.getRelation().deleter().execute());
                    }
                });
    }

    /**
     * Waits inside the Result callback for the DAO delete to finish. A DAO error is rethrown by
     * the blocking subscribe, so true is not reached in that case.
     */
    public Result<Boolean> delete(String bookId) {

        return Result.create(() -> {
            newBookDao.delete(bookId)
                    .observeOn(Schedulers.io())
                    .toBlocking() // wait
                    .subscribe(); // execute
            return true;
        });
    }

    public void cheakSettingAll(NewBook newBook,NewBookSetting newBookSetting){
        // Delegates to deleteAllNewBooks with the given book and setting. Nothing is returned, so
        // callers get no count or status.
        newBookDao.deleteAllNewBooks(newBook,newBookSetting);
    }

    public void updateLastDate(NewBookSetting newBookSetting){
        newBookDao.updateLastDate(newBookSetting);
    }

    public void updateImageurl(Long LongId,String url){
        newBookDao.updateImageUrl(LongId,url);
    }

    public List<NewBook> findBooksByBookId(String bookId){
        // Returns the DAO's list directly, running on the calling thread.
        return newBookDao.findBooksByBookId(bookId);
    }
}
