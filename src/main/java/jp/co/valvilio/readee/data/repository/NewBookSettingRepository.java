/*
 * Manages new-book shelf settings stored through NewBookSettingDao: it creates fresh or default
 * settings, ensures a default exists, lists, updates and deletes settings, and saves a setting
 * together with its filter conditions. Most operations pass their database work as a lambda to
 * Result.create, and several methods read another method's Result with sync(), as
 * createNewInstance does with getMaxSortOrder. Each setting carries two shelf ids: shelfId,
 * allocated as the highest existing value plus one, and a random shelfId2. getDataId joins the two
 * into a string key, which is written to the deleted-shelf table when a setting is removed.
 */
package jp.co.valvilio.readee.data.repository;

import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.dao.AuthorDao;
import jp.co.valvilio.readee.data.dao.AuthorsToBooksDao;
import jp.co.valvilio.readee.data.dao.BookDao;
import jp.co.valvilio.readee.data.dao.BookImageDao;
import jp.co.valvilio.readee.data.dao.BookShelfDao;
import jp.co.valvilio.readee.data.dao.BookShelfsConditionDao;
import jp.co.valvilio.readee.data.dao.DeleteNewBookshelIdDao;
import jp.co.valvilio.readee.data.dao.NewBookSettingDao;
import jp.co.valvilio.readee.data.dao.PublisherDao;
import jp.co.valvilio.readee.data.dao.TagDao;
import jp.co.valvilio.readee.data.model.Author;
import jp.co.valvilio.readee.data.model.BookShelfCondition;
import jp.co.valvilio.readee.data.model.DeleteNewBookshelfId;
import jp.co.valvilio.readee.data.model.Genre;
import jp.co.valvilio.readee.data.model.NewBookSetting;
import jp.co.valvilio.readee.data.model.NewBookSetting_Selector;
import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.util.BookShelfUtil;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.data.util.StringUtil;

import timber.log.Timber;

@Singleton
public class NewBookSettingRepository {

    private ReadeeClient api;
    private BookDao dao;
    private BookImageDao bookImageDao;
    private NewBookSettingDao newBookSettingDao;
    private PublisherDao publisherDao;
    private AuthorDao authorDao;
    private AuthorsToBooksDao authorsToBooksDao;
    private TagDao tagDao;
    private BookShelfDao bookShelfDao;
    private BookShelfsConditionDao bookShelfsConditionDao;
    private DeleteNewBookshelIdDao deleteNewBookshelIdDao;

    @Inject
    public NewBookSettingRepository(
            ReadeeClient api,
            BookDao dao,
            BookImageDao bookImageDao,
            BookShelfDao bookShelfDao,
            AuthorDao authorDao,
            AuthorsToBooksDao authorsToBooksDao,
            PublisherDao publisherDao,
            TagDao tagDao,
            NewBookSettingDao newBookSettingDao,
            BookShelfsConditionDao bookShelfsConditionDao,
            DeleteNewBookshelIdDao deleteNewBookshelIdDao) {
        this.api = api;
        this.dao = dao;
        this.bookImageDao = bookImageDao;
        this.newBookSettingDao = newBookSettingDao;
        this.publisherDao = publisherDao;
        this.authorDao = authorDao;
        this.authorsToBooksDao = authorsToBooksDao;
        this.tagDao = tagDao;
        this.bookShelfDao = bookShelfDao;
        this.bookShelfsConditionDao = bookShelfsConditionDao;
        this.deleteNewBookshelIdDao = deleteNewBookshelIdDao;
    }

    public NewBookSetting createNewInstance() {
        return createNewInstance(false);
    }

    /**
     * Sort order is one above the current maximum, so the first setting ever created gets 0
     * because getMaxSortOrder reports -1 on an empty table; registerDate and updateDate share one
     * timestamp.
     */
    public NewBookSetting createNewInstance(boolean isDefault) {
        NewBookSetting newBookSetting = new NewBookSetting();
        newBookSetting.updateDate = newBookSetting.registerDate = DateUtil.now();
        newBookSetting.isDefault = isDefault;
        newBookSetting.sortOrder = getMaxSortOrder().sync() + 1;
        return newBookSetting;
    }

    /**
     * Default shelf: shelfId 1, a random shelfId2 in 1..9998, sortOrder 0, and the same fixed
     * serverId that the repair path of insertDefaultNewBookSettingIfNeeded writes.
     */
    public NewBookSetting createDefault() {
        NewBookSetting newBookSetting = new NewBookSetting();
        Timestamp bookTimestamp = DateUtil.dateToApiDateSync();
        newBookSetting.shelfId = 1;
        newBookSetting.shelfId2 = BookShelfUtil.generateShelfId2();
        newBookSetting.serverId = "1111";
        newBookSetting.registerDate = bookTimestamp;
        newBookSetting.updateDate = bookTimestamp;
        newBookSetting.isDefault = true;
        newBookSetting.sortOrder = 0;
        return newBookSetting;
    }

    /**
     * Ensures a default setting exists and returns it. With none, it inserts createDefault named
     * after the given user id. With one or more, it takes the first and fills a missing shelfId
     * (with 1) or shelfId2, stamping updateDate and the fixed serverId only when something was
     * filled. Extra default rows are left untouched.
     */
    public Result<NewBookSetting> insertDefaultNewBookSettingIfNeeded(String mUserId) {
        return Result.create(() -> {
            NewBookSetting_Selector newBookSettingSelector = newBookSettingDao.find();
            List<NewBookSetting> newBookSetting = newBookSettingSelector.isDefaultEq(true).toList();
            boolean isExecuteUpdate = false;
            NewBookSetting bookSetting;
            if (CollectionUtil.isNullOrEmpty(newBookSetting)) {
                Timber.e("null");
                bookSetting = createDefault();
                bookSetting.name = mUserId;
                newBookSettingDao.insert().execute(bookSetting);
            } else {
                Timber.e("newBookSettingCount = " + newBookSetting.size());
                bookSetting = newBookSetting.get(0);
                if (bookSetting.shelfId == null) {
                    isExecuteUpdate = true;
                    bookSetting.shelfId = 1;
                }
                if (bookSetting.getShelfId2() == null) {
                    isExecuteUpdate = true;
                    bookSetting.shelfId2 = generateShelfId2();
                }
                if (isExecuteUpdate) {
                    bookSetting.updateDate = DateUtil.now();
                    bookSetting.serverId = "1111";
                    newBookSettingDao.update(bookSetting).execute();
                }
            }

            return bookSetting;
        });
    }

    public Result<List<NewBookSetting>> getNewBookSettingListIgnoreDefault() {
        return Result.create(() -> newBookSettingDao.getBookSettingsIgnoreDefault());
    }

    public Result<List<NewBookSetting>> getNewBookSettingList() {
        return Result.create(() -> newBookSettingDao.getBookSetting());
    }

    /**
     * Records the setting's data id in the deleted-shelf table before deleting the row. The record
     * is inserted even when no row is deleted, and the result is true when at least one row was
     * removed.
     */
    public Result<Boolean> delete(NewBookSetting newBookSetting) {
        return Result.create(() -> {
            DeleteNewBookshelfId deleteNewBookshelfId = new DeleteNewBookshelfId();
            deleteNewBookshelfId.dataId = getDataId(newBookSetting);
            deleteNewBookshelIdDao.getRelation().inserter().execute(deleteNewBookshelfId);
            return newBookSettingDao.delete(newBookSetting).execute() > 0;
        });
    }

    /**
     * Builds the key as shelfId followed by shelfId2 zero-padded to four digits. For example,
     * shelfId 3 and shelfId2 42 give "30042", a null setting gives "00000", a null shelfId gives a
     * leading "0", and a null shelfId2 gives "0000". A shelfId2 above 9999 prints wider than four
     * digits.
     */
    public static String getDataId(NewBookSetting newBookSetting){
        if(newBookSetting == null){
            return "00000";
        }

        Integer shelfId = newBookSetting.getShelfId();
        Integer shelfId2 = newBookSetting.getShelfId2();
        String shelfString = shelfId != null ? String.valueOf(shelfId): "0";
        String shelfString2 = shelfId2 != null ? new DecimalFormat("0000").format(shelfId2): "0000";
        shelfString += shelfString2;
        return shelfString;
    }

    /**
     * Updates each setting one at a time and returns the total rows changed; an empty list returns
     * 0.
     */
    public Result<Integer> update(List<NewBookSetting> newBookSettings) {
        return Result.create(() -> {
            int rowEffect = 0;
            for(NewBookSetting setting : newBookSettings) {
                rowEffect += newBookSettingDao.update(setting).execute();
            }
            return rowEffect;
        });
    }

    public Result<Boolean> update(NewBookSetting newBookSetting) {
        return Result.create(() -> newBookSettingDao.update(newBookSetting).execute() > 0);
    }

    /**
     * Reads the single row with the highest sortOrder and returns -1 when the table is empty, so
     * callers that add one start at 0.
     */
    public Result<Integer> getMaxSortOrder() {
        return Result.create(() -> {
            NewBookSetting_Selector query = newBookSettingDao.getRelation().selector()
                    .orderBySortOrderDesc().limit(1);
            if (0 == query.count()) {
                return -1;
            } else {
                return query.toList().get(0).sortOrder;
            }
        });
    }

    /**
     * Returns the highest shelfId plus one, or 1 when the table is empty or the top row's shelfId
     * is null. For example, shelfIds 1, 2 and 5 give 6, and gaps are not reused.
     */
    public Result<Integer> getNextShelfId() {
        return Result.create(() -> {
            NewBookSetting_Selector query = newBookSettingDao.getRelation().selector()
                    .orderByShelfIdDesc().limit(1);
            if (0 == query.count()) {
                return 1;
            } else {
                NewBookSetting shelf = query.toList().get(0);
                return shelf.getShelfId() != null ? shelf.getShelfId() + 1 : 1;
            }
        });
    }

    /**
     * Saves a setting and rebuilds its conditions. A null setting becomes a new instance, and an
     * existing one gets a new updateDate. Missing shelf ids are filled, name and serverKey are
     * overwritten, lastGetBookDate is cleared and precisionFlag is set before the save.
     */
    public Result<Boolean> insertOrUpdate(NewBookSetting setting,
                                          String bookShelfName,
                                          String serverKey,
                                          boolean isNeedBookShelfConditionInsert,
                                          Genre mGenre0,
                                          Genre mGenre1,
                                          Genre mGenre2,
                                          String condition,
                                          String excludeCondition,
                                          List<Author> authors,
                                          SpHelper spHelper) {
        return Result.create(() -> {
            NewBookSetting newBookSetting = setting;
            long bookShelfId;
            List<BookShelfCondition> bookShelfConditions = null;
            if (newBookSetting == null) {
                newBookSetting = createNewInstance();
            } else {
                newBookSetting.updateDate = DateUtil.now();
                // Conditions are read before insertOrReplace so the old set can be removed after
                // the save.
                bookShelfConditions = bookShelfsConditionDao.getNewBookSettingConditionList
                        (newBookSetting).sync();
            }
            if (newBookSetting.getShelfId() == null) {
                newBookSetting.shelfId = getNextShelfId().sync();
            }
            if (newBookSetting.getShelfId2() == null) {
                newBookSetting.shelfId2 = generateShelfId2();
            }
            newBookSetting.name = bookShelfName;
            newBookSetting.serverKey = serverKey;
            newBookSetting.lastGetBookDate = null;
            newBookSetting.precisionFlag = true;
            // The row id returned here is used below to link the new conditions to this setting.
            bookShelfId = newBookSettingDao.insertOrReplace(newBookSetting).sync();
            // Old conditions are removed even when isNeedBookShelfConditionInsert is false, which
            // leaves the setting with none.
            if (CollectionUtil.isNotEmpty(bookShelfConditions)) {
                for (BookShelfCondition bookShelfCondition2 :
                        bookShelfConditions) {
                    bookShelfsConditionDao.delete(bookShelfCondition2);
                }
            }
            if (isNeedBookShelfConditionInsert) {
                // Setting id before building conditions makes each condition point at the saved
                // row, which matters for a new setting whose id was unset until now.
                newBookSetting.id = bookShelfId;
                // Each non-null genre slot becomes one condition row storing the genre id, with
                // type 0, 12 and 13 for slots 0, 1 and 2.
                if (mGenre0 != null) {
                    BookShelfCondition bookShelfCondition2 = new BookShelfCondition();
                    bookShelfCondition2.type = 0;
                    bookShelfCondition2.value = mGenre0.getGenreId();
                    bookShelfCondition2.newBookSetting = newBookSetting;
                    bookShelfCondition2.registerDate = DateUtil.now();
                    bookShelfsConditionDao.insert(bookShelfCondition2).sync();
                }

                if (mGenre1 != null) {
                    BookShelfCondition bookShelfCondition2 = new BookShelfCondition();
                    bookShelfCondition2.type = 12;
                    bookShelfCondition2.value = mGenre1.getGenreId();
                    bookShelfCondition2.newBookSetting = newBookSetting;
                    bookShelfCondition2.registerDate = DateUtil.now();
                    bookShelfsConditionDao.insert(bookShelfCondition2).sync();
                }

                if (mGenre2 != null) {
                    BookShelfCondition bookShelfCondition2 = new BookShelfCondition();
                    bookShelfCondition2.type = 13;
                    bookShelfCondition2.value = mGenre2.getGenreId();
                    bookShelfCondition2.newBookSetting = newBookSetting;
                    bookShelfCondition2.registerDate = DateUtil.now();
                    bookShelfsConditionDao.insert(bookShelfCondition2).sync();
                }

                // Include and exclude text become type 4 and type 11 rows, and only when
                // non-empty.
                if (StringUtil.isNotEmpty(condition)) {
                    BookShelfCondition bookShelfCondition2 = new BookShelfCondition();
                    bookShelfCondition2.type = 4;
                    bookShelfCondition2.value = condition;
                    bookShelfCondition2.newBookSetting = newBookSetting;
                    bookShelfCondition2.registerDate = DateUtil.now();
                    bookShelfsConditionDao.insert(bookShelfCondition2).sync();
                }

                if (StringUtil.isNotEmpty(excludeCondition)) {
                    BookShelfCondition bookShelfCondition2 = new BookShelfCondition();
                    bookShelfCondition2.type = 11;
                    bookShelfCondition2.value = excludeCondition;
                    bookShelfCondition2.newBookSetting = newBookSetting;
                    bookShelfCondition2.registerDate = DateUtil.now();
                    bookShelfsConditionDao.insert(bookShelfCondition2).sync();
                }

                // One type 2 row per author holds the plain name; normalizeValue is copied only
                // when needFormatAuthorName is false and the author has a normalized name.
                if (CollectionUtil.isNotEmpty(authors)) {
                    for (Author author : authors) {
                        BookShelfCondition condition2 = new BookShelfCondition();
                        condition2.type = 2;
                        condition2.value = author.name;
                        condition2.newBookSetting = newBookSetting;
                        condition2.registerDate = DateUtil.now();
                        if (!spHelper.getBoolean("needFormatAuthorName")) {
                            if (author.normalizeName != null) {
                                condition2.normalizeValue = author.normalizeName;
                            }

                        }
                        bookShelfsConditionDao.insert(condition2).sync();
                    }
                }
            }
            // The lambda itself only ever returns true once every step has run.
            return true;
        });
    }

    /**
     * nextInt(9998) yields 0..9997, so the result is 1..9998, which always fits the four-digit
     * padding in getDataId.
     */
    public static int generateShelfId2() {
        return new Random().nextInt(9998) + 1;
    }

    /**
     * Executes the DAO update directly instead of wrapping it in Result.
     */
    public void updateServerKeyAndPrecisionFlag(Long id, String key) {
        newBookSettingDao.updateServerKeyAndPrecisionFlag(id, key).execute();
    }
}
