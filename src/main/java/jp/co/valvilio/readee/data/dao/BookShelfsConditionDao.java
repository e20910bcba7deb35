/*
 * Reads and writes the shelf filter conditions kept in the BookShelfCondition table, where each
 * row ties a type code, a value and a sub-value to either a shelf or a new-book setting. Inserts,
 * deletes and simple selects go through the relation from getRelation() and are wrapped with
 * Result.create. The export, count and per-shelf lookups instead run raw SQL on orma's connection
 * and map cursor columns by position. The orma field, set once by the injected constructor, is the
 * only shared state, so the methods can be called in any order.
 */
package jp.co.valvilio.readee.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.entity.BookShelfExportCondition;
import jp.co.valvilio.readee.data.entity.request.BookShelvesNew;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.BookShelfCondition;
import jp.co.valvilio.readee.data.model.BookShelfCondition_Relation;
import jp.co.valvilio.readee.data.model.NewBookSetting;
import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.data.repository.Result;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.DateUtil;

import rx.Observable;

@Singleton
public class BookShelfsConditionDao extends AbstractDao<BookShelfCondition, BookShelfCondition_Relation> {

    /**
     * Stores the database in the orma field that this class inherits. Both getRelation and every
     * raw query read from that field.
     */
    @Inject
    public BookShelfsConditionDao(OrmaDatabase orma) {
        this.orma = orma;
    }

    @Override
    public BookShelfCondition_Relation getRelation() {
        return orma.relationOfBookShelfCondition();
    }

    /**
     * These are the codes kept in the type column of each condition row. TYPE_TAG is the code that
     * deleteRelationTagCondition filters on, and findBookShelfConditionById copies the stored code
     * unchanged into Condition.type. Renumbering a constant would therefore change the meaning of
     * rows already saved.
     */
    public static final int TYPE_GENRE = 0;
    public static final int TYPE_TAG = 1;
    public static final int TYPE_AUTHOR = 2;
    public static final int TYPE_WITHOUT_AUTHOR = 3;
    public static final int TYPE_KEYWORD = 4;
    public static final int TYPE_REGISTER_YEAR = 5;
    public static final int TYPE_FINISH_READ = 6;
    public static final int TYPE_RATING = 7;
    public static final int TYPE_MEMO = 8;
    public static final int TYPE_REVIEW = 9;
    public static final int TYPE_IMAGE = 10;
    public static final int TYPE_NG_WORD = 11;
    public static final int TYPE_GENRE2 = 12;
    public static final int TYPE_GENRE3 = 13;
    public static final int TYPE_PUBLISHER = 14;
    public static final int TYPE_RELEASE_YEAR = 15;
    public static final int TYPE_READ_STATUS = 16;
    public static final int TYPE_BOOK_SHELF = 17;
    public static final int TYPE_KEYWORD_MEMO = 18;
    public static final int TYPE_SERIES_NAME = 19;
    public static final int TYPE_WITHOUT_TAG = 20;
    public static final int TYPE_SELLER = 21;
    public static final int TYPE_SERIES_NAME_NEW = 22;


    /**
     * Emits one list holding every condition row, whether it belongs to a shelf or to a setting,
     * by collecting the selector's stream with toList.
     */
    public Observable<List<BookShelfCondition>> findAllBookShelfConditions() {
        return getRelation().selector().executeAsObservable().toList();
    }

    /**
     * Deletes every tag-type condition whose value equals tagName. Each matching row is removed by
     * its own id, and the per-row counts are summed, so when nothing matches the result is 0.
     */
    public Result<Integer> deleteRelationTagCondition(String tagName) {
        return Result.create(() -> {
            List<BookShelfCondition> list = getRelation().selector()
                    .valueEq(tagName)
                    .and()
                    .typeEq(TYPE_TAG)
                    .toList();

            int result = 0;
            if (CollectionUtil.isNotEmpty(list)) {
                for (BookShelfCondition bookShelfCondition : list) {
                    result += getRelation().deleter()
                            .idEq(bookShelfCondition.id)
                            .execute();
                }
            }

            return result;
        });

    }

    /**
     * Returns the conditions attached to the given new-book setting in a fresh ArrayList, so a
     * setting with no conditions yields an empty list.
     */
    public Result<List<BookShelfCondition>> getNewBookSettingConditionList(NewBookSetting newBookSetting) {
        return Result.create(() -> {
            List<BookShelfCondition> result = new ArrayList<>();
            List<BookShelfCondition> list = getRelation().selector()
                    .newBookSettingEq(newBookSetting.id)
                    .toList();

            if (list.size() > 0) {
                result.addAll(list);
            }

            return result;
        });
    }

    public Result<Long> insert(BookShelfCondition bookShelfCondition) {
        return Result.create(() -> getRelation().inserter()
                .execute(bookShelfCondition));
    }

    /**
     * Returns true when a row with this condition's id was deleted, and false when that id no
     * longer exists in the table.
     */
    public Result<Boolean> delete(BookShelfCondition bookShelfCondition) {
        return Result.create(() -> getRelation().deleter()
                .idEq(bookShelfCondition.id)
                .execute() > 0);
    }

    /**
     * Removes every condition owned by the setting. The Boolean only reports whether any rows were
     * removed.
     */
    public Result<Boolean> deleteByNewBookShelf(NewBookSetting newBookSetting) {
        return Result.create(() -> getRelation().deleter()
                .newBookSettingEq(newBookSetting)
                .execute() > 0);
    }

    /**
     * Removes every condition owned by the shelf. The Boolean only reports whether any rows were
     * removed.
     */
    public Result<Boolean> deleteByBookShelf(BookShelf bookShelf) {
        return Result.create(() -> getRelation().deleter()
                .bookShelfEq(bookShelf)
                .execute() > 0);
    }

    // Deletes the conditions of the given shelf; the default shelf (id 1) is never touched
    public void deleteConditionByBookshelfId(final int bookShelfId) {
        // bookShelfId is an int, so the statement always ends in a bare number; for example, 5
        // yields "where BOOKSHELF_ID !='1' and BOOKSHELF_ID = 5".
        String sql = "delete from BookShelfCondition"
                + " where BOOKSHELF_ID !='1' and BOOKSHELF_ID = " + bookShelfId;

        orma.getConnection().execSQL(sql);

    }

    /**
     * Builds the export list from every condition that belongs to a shelf, joined with that
     * shelf's server_Id and IMPORT_ORG_ID. The not-null filter keeps only shelves that have at
     * least one condition.
     */
    public Result<List<BookShelfExportCondition>> findBookShelfCondition() {
        String sql = "select BookShelfCondition.type, BookShelfCondition.value, BookShelfCondition.sub_value, BookShelfCondition.bookshelf_id, BookShelfCondition.new_book_setting_id, BookShelfCondition._id, bookshelf.server_Id, bookshelf.IMPORT_ORG_ID, BookShelfCondition.IS_AND, BookShelfCondition.IS_NOT_INCLUDED, BookShelfCondition.year_round from bookshelf left join BookShelfCondition on bookshelf._id = BookShelfCondition.bookshelf_id where BookShelfCondition.bookshelf_id is not null";
        Cursor cursor = orma.getConnection().rawQuery(sql);
        List<BookShelfExportCondition> libList = new LinkedList<>();
        // The indices follow the select list: 6 and 7 are the shelf's server_Id and IMPORT_ORG_ID,
        // and 8 to 10 are IS_AND, IS_NOT_INCLUDED and year_round. The SQL and these numbers must
        // change together.
        while (cursor.moveToNext()) {
            BookShelfExportCondition bsShelfCondition = new BookShelfExportCondition();
            bsShelfCondition.type = cursor.getInt(0);
            bsShelfCondition.value = cursor.getString(1);
            bsShelfCondition.subValue = cursor.getString(2);
            bsShelfCondition.serverId = cursor.getString(6);
            bsShelfCondition.serverCode = cursor.getString(7);
            bsShelfCondition.isAnd = cursor.getString(8);
            bsShelfCondition.isNotIncluded = cursor.getString(9);
            bsShelfCondition.yearRoound = cursor.getString(10);
            libList.add(bsShelfCondition);
        }
        cursor.close();
        // The cursor has already been read and closed at this point, so the Result only wraps the
        // finished list.
        return Result.create(() -> libList);
    }

    /**
     * Counts the conditions that match all five columns exactly. Because each column is compared
     * with =, a row whose sub_value or year_round is NULL never matches. The method returns -1
     * only when the cursor has no row.
     */
    public int getBookshelfConditionCount(int type, String key, String subvalue, String yearRound, int bookShelfId) {
        String sql = "select count(*) from bookshelfCondition where type = ? and value = ? and sub_value = ? and year_round = ? and bookshelf_id = ?";
        Cursor cursor = orma.getConnection().rawQuery(sql, String.valueOf(type), key, subvalue, yearRound, String.valueOf(bookShelfId));
        if (cursor.moveToFirst()) {
            int hasData = cursor.getInt(0);
            cursor.close();
            return hasData;
        }
        cursor.close();
        return -1;
    }

    /**
     * Counts the conditions on one shelf. Since count(*) always produces one row, the -1 branch is
     * reached only if the query returns nothing.
     */
    public int getBookshelfConditionCount(int bookShelfId) {
        String sql = "select count(*) from bookshelfCondition where bookshelf_id = ?";
        Cursor cursor = orma.getConnection().rawQuery(sql, String.valueOf(bookShelfId));
        if (cursor.moveToFirst()) {
            int hasData = cursor.getInt(0);
            cursor.close();
            return hasData;
        }
        cursor.close();
        return -1;
    }

    /**
     * Builds request conditions for one shelf. For a non-default shelf the query also selects
     * NORMALIZE_VALUE, which moves YEAR_ROUND from index 5 to index 6.
     */
    public List<BookShelvesNew.Condition> findBookShelfConditionById(String bookShelfId, boolean isDefaultShelf) {
        List<BookShelvesNew.Condition> conditionList = new ArrayList<>();
        String sql = "select TYPE, VALUE, SUB_VALUE, IS_AND, IS_NOT_INCLUDED, YEAR_ROUND from BookShelfCondition where BOOKSHELF_ID = ?";
        if (!isDefaultShelf) {
            sql = "select TYPE, VALUE, SUB_VALUE, IS_AND, IS_NOT_INCLUDED, NORMALIZE_VALUE, YEAR_ROUND from BookShelfCondition where BOOKSHELF_ID = ?";
        }

        Cursor cursor = orma.getConnection().rawQuery(sql, bookShelfId);

        while (cursor.moveToNext()) {
            BookShelvesNew.Condition conditionItem = new BookShelvesNew.Condition();
            conditionItem.type = cursor.getInt(0);
            conditionItem.value1 = cursor.getString(1);
            conditionItem.value2 = cursor.getString(2);
            // createDate comes from DateUtil.now() at read time for each item, not from any stored
            // column.
            conditionItem.createDate = String.valueOf(DateUtil.now());
            // Both flags are read as ints, and any value above 0 counts as true.
            conditionItem.isAnd = cursor.getInt(3) > 0;
            conditionItem.isNotIncluded = cursor.getInt(4) > 0;
            // Without NORMALIZE_VALUE in the query, YEAR_ROUND is the sixth column
            if (!isDefaultShelf) {
                conditionItem.normalizeValue = cursor.getString(5);
                conditionItem.yearRound = cursor.getString(6);
            } else {
                conditionItem.yearRound = cursor.getString(5);
            }
            conditionList.add(conditionItem);
        }
        cursor.close();
        return conditionList;
    }
}
