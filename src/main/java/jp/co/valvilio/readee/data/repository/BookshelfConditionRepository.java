/*
 * Stores, reads and deletes BookShelfCondition rows, and deletes whole shelves, through relation
 * queries on BookShelfsConditionDao and BookShelfDao. Methods that return Result hand their work
 * as a lambda to Result.create. The void and int methods run their query inside the call itself. A
 * condition row points at its shelf through a BookShelf object, which may be a stub holding only
 * an id. Several methods just pass their arguments through to BookShelfsConditionDao.
 */
package jp.co.valvilio.readee.data.repository;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.dao.BookShelfDao;
import jp.co.valvilio.readee.data.dao.BookShelfsConditionDao;
import jp.co.valvilio.readee.data.dao.DeleteBookIdDao;
import jp.co.valvilio.readee.data.dao.DeleteBookShelfIdDao;
import jp.co.valvilio.readee.data.dao.NewBookDao;
import jp.co.valvilio.readee.data.dao.NewBookSettingDao;
import jp.co.valvilio.readee.data.entity.BookShelfExportCondition;
import jp.co.valvilio.readee.data.entity.request.BookShelvesNew;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.BookShelfCondition;
import jp.co.valvilio.readee.data.model.BookShelfCondition_Selector;
import jp.co.valvilio.readee.data.model.NewBookSetting;
import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.util.APILogic;
import jp.co.valvilio.readee.data.util.DateUtil;

import timber.log.Timber;

@Singleton
public class BookshelfConditionRepository {

    private ReadeeClient api;
    private NewBookDao newBookDao;
    private NewBookSettingDao newBookSettingDao;
    private BookShelfDao bookShelfDao;
    private DeleteBookIdDao deleteBookIdDao;
    private DeleteBookShelfIdDao deleteBookShelfIdDao;
    private BookShelfsConditionDao bookShelfsConditionDao;
    private SpHelper spHelper;

    @Inject
    public BookshelfConditionRepository(ReadeeClient api, NewBookDao newBookDao,
                                        NewBookSettingDao newBookSettingDao,
                                        BookShelfDao bookShelfDao,
                                        DeleteBookIdDao deleteBookIdDao, DeleteBookShelfIdDao deleteBookShelfIdDao,
                                        BookShelfsConditionDao bookShelfsConditionDao,
                                        SpHelper spHelper) {
        this.api = api;
        this.newBookDao = newBookDao;
        this.newBookSettingDao = newBookSettingDao;
        this.bookShelfDao = bookShelfDao;
        this.deleteBookIdDao = deleteBookIdDao;
        this.deleteBookShelfIdDao = deleteBookShelfIdDao;
        this.bookShelfsConditionDao = bookShelfsConditionDao;
        this.spHelper = spHelper;
    }

    /**
     * Returns false at once for a null shelf. Otherwise it first removes every book-to-shelf link
     * of this shelf, so that no links are left pointing at the removed row, and then deletes the
     * shelf by id. The result is true when at least one shelf row was deleted.
     */
    public Result<Boolean> deleteBookShelf(BookShelf bookShelf) {

        return Result.create(() -> {

            if (bookShelf == null) return false;
            // 関連書籍をすべて解除
            bookShelfDao.getBooksToBookShelfsRelation(bookShelf).deleter().execute();
            // 本棚削除
            return bookShelfDao.getRelation().deleter().idEq(bookShelf.id).execute() > 0;
        });
    }


    /**
     * Builds one condition tied to the given shelf and inserts it, returning the value that the
     * inserter gives back. registerDate is a string that APILogic.dateFormat parses, and the
     * parsed time becomes the stored Timestamp.
     */
    public Result<Long> insertBookshelfCondition(BookShelf bookShelf, int type, String value, String subValue,
                                                 String yearRound, String registerDate,
                                                 boolean isAnd, boolean isNotIncluded) {

        return Result.create(() -> {
            BookShelfCondition bookShelfCondition = new BookShelfCondition();
            bookShelfCondition.bookShelf = bookShelf;
            bookShelfCondition.type = type;
            bookShelfCondition.value = value;
            bookShelfCondition.subValue = subValue;
            bookShelfCondition.yearRound = yearRound;
            bookShelfCondition.registerDate = new Timestamp(APILogic.dateFormat(registerDate).getTime());
            bookShelfCondition.isAnd = isAnd;
            bookShelfCondition.isNotIncluded = isNotIncluded;

            return bookShelfsConditionDao.getRelation().inserter().execute(bookShelfCondition);
        });
    }

    /**
     * Same insert as above, keyed by a shelf id alone: a new BookShelf carrying only that id
     * stands in for the shelf reference. Nothing is wrapped in Result, so any exception from date
     * parsing or the insert reaches the caller.
     */
    public void insertBookShelfCondition(Long bookShelfId, int type, String value, String subValue,
                                           String yearRound, String registerDate,
                                           boolean isAnd, boolean isNotIncluded) {


        BookShelfCondition bookShelfCondition = new BookShelfCondition();
        BookShelf bookShelf = new BookShelf();
        bookShelf.id = bookShelfId;
        bookShelfCondition.bookShelf = bookShelf;
        bookShelfCondition.type = type;
        bookShelfCondition.value = value;
        bookShelfCondition.subValue = subValue;
        bookShelfCondition.registerDate = new Timestamp(APILogic.dateFormat(registerDate).getTime());

        bookShelfCondition.isAnd = isAnd;
        bookShelfCondition.isNotIncluded = isNotIncluded;
        bookShelfCondition.yearRound = yearRound;

        bookShelfsConditionDao.getRelation().inserter().execute(bookShelfCondition);

    }


    /**
     * Import variant: the register date is set to DateUtil.now() rather than parsed from input,
     * and both flags arrive as strings.
     */
    public void insertBookshelfConditionForImport(Long bookShelfId, int type, String value, String subValue,
                                                  String notIncludedFlag, String andFlag, String yearRound) {


        BookShelfCondition bookShelfCondition = new BookShelfCondition();
        BookShelf bookShelf = new BookShelf();
        bookShelf.id = bookShelfId;
        bookShelfCondition.bookShelf = bookShelf;
        bookShelfCondition.type = type;
        bookShelfCondition.value = value;
        bookShelfCondition.subValue = subValue;
        bookShelfCondition.registerDate = DateUtil.now();

        // A flag is true only when its string sorts after "0". For example, "1".compareTo("0") is
        // 1, which gives true, while "0" gives 0 and "" gives a negative value, both false. A null
        // flag throws.
        bookShelfCondition.isAnd = ( andFlag.compareTo("0") >0 ) ;
        bookShelfCondition.isNotIncluded = ( notIncludedFlag.compareTo("0") >0 );
        bookShelfCondition.yearRound = yearRound;

        bookShelfsConditionDao.getRelation().inserter().execute(bookShelfCondition);

    }


    /**
     * Deletes by the condition's id alone, so only the id field of the argument matters.
     */
    public void delete(BookShelfCondition bookShelfCondition) {
        bookShelfsConditionDao.getRelation().deleter().idEq(bookShelfCondition.id).execute();


    }

    public void deleteConditionByBookshelfId(int  id) {
        bookShelfsConditionDao.deleteConditionByBookshelfId(id);

    }


    /**
     * Finds this shelf's rating-type condition, limited to one row, and returns null when none
     * exists. count() is checked first so that toList().get(0) is reached only when a row exists.
     */
    public Result<BookShelfCondition> getRatingCondition(BookShelf shelf) {

        return Result.create(() -> {
            BookShelfCondition_Selector selector = bookShelfsConditionDao
                    .getRelation().selector()
                    .bookShelfEq(shelf)
                    .and()
                    .typeEq(BookShelfsConditionDao.TYPE_RATING)
                    .limit(1);
            int count = selector.count();
            if(count ==0){
                return null;
            }else{
                List<BookShelfCondition> results = selector.toList();
                return results.get(0);
            }
        });
    }

    /**
     * Same lookup as the shelf version, but matched on a NewBookSetting instead of a shelf.
     */
    public Result<BookShelfCondition> getRatingCondition(NewBookSetting newBookSetting) {

        return Result.create(() -> {
            BookShelfCondition_Selector selector = bookShelfsConditionDao
                    .getRelation().selector()
                    .newBookSettingEq(newBookSetting)
                    .and()
                    .typeEq(BookShelfsConditionDao.TYPE_RATING)
                    .limit(1);
            int count = selector.count();
            if(count ==0){
                return null;
            }else{
                List<BookShelfCondition> results = selector.toList();
                return results.get(0);
            }
        });
    }

    /**
     * Copies every condition of the shelf into a new list, so the caller gets an empty list rather
     * than null when there are none. The shelf's name and the row count are logged at error level,
     * so the shelf must not be null.
     */
    public Result<List<BookShelfCondition>> getBookshelfConditionList(BookShelf mTempShelf) {
        return Result.create(() -> {

            List<BookShelfCondition> conditionList = new ArrayList<>();
            List<BookShelfCondition> results  = bookShelfsConditionDao.getOrma().selectFromBookShelfCondition()
                    .bookShelfEq(mTempShelf).toList();

            Timber.e(mTempShelf.name);
            Timber.e("List<BookShelfCondition> " +  results.size());

            if(results.size() > 0) {
                conditionList.addAll(results);
            }
            return conditionList ;
        });

    }

    /**
     * Delegates entirely to BookShelfsConditionDao and returns its Result unchanged.
     */
    public Result<List<BookShelfCondition>> getNewBookSettingConditionList(NewBookSetting newBookSetting) {

        return  bookShelfsConditionDao.getNewBookSettingConditionList(newBookSetting);

    }

    public Result<Integer> deleteRelationTagCondition(String tag){

        return bookShelfsConditionDao.deleteRelationTagCondition(tag);
    }

    public Result<List<BookShelfExportCondition>> findBookShelfCondition(){
        return bookShelfsConditionDao.findBookShelfCondition();
    }


    /**
     * The long flag becomes an int through its decimal text. For example, 1L becomes "1", which
     * becomes 1. A value outside the int range makes Integer.parseInt throw NumberFormatException.
     */
    public int getBookshelfConditionCount(int  type, String value, String subValue,String yearRound, long notIncludedFlag  ){
        return bookShelfsConditionDao.getBookshelfConditionCount(type,value,subValue,yearRound,  Integer.parseInt(String.valueOf(notIncludedFlag) ));

    }

    public List<BookShelvesNew.Condition> findBookShelfConditionById(String id, boolean notIncludedFlag ){
        return bookShelfsConditionDao.findBookShelfConditionById( id, notIncludedFlag  );
    }

    /**
     * The shelf id is narrowed the same way, so an id larger than Integer.MAX_VALUE throws instead
     * of being counted.
     */
    public int getBookshelfConditionCount(long bookShelfId ){
        return bookShelfsConditionDao.getBookshelfConditionCount(  Integer.parseInt(String.valueOf(bookShelfId ))  );
    }
}
