/*
 * Loads every book on a bookshelf together with the books on all shelves nested under it.
 * findBooksForBookShelf asks findBookShlefLooper for the descendant shelves, which it walks
 * depth-first through BookRepository. It then lists each descendant plus the starting shelf as
 * INCLUDE conditions in a BookShelfSelect2FilterConditionalBean. That bean, the shelf list and a
 * shelf built from the given id go to BookRepository.findBooksForFilter, whose emitted books are
 * gathered into one list and returned as a Single. Elapsed times are written to the error log
 * under the tag testTimer.
 */
package jp.co.valvilio.readee.util.filter;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.BookShelfSelect2FilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.repository.BookRepository;

import rx.Single;

public class FilterUtil {
    /**
     * The id and serverId name the starting shelf; its descendants are looked up by serverId only,
     * while id is used only on the shelf object appended to the list.
     */
    public static Single<List<Book>> findBooksForBookShelf(long id, String serverId, BookRepository bookRepository) {

        long startTime = System.currentTimeMillis();
        Log.e("testTimer","startTime : " + startTime);
        ArrayList<BookShelf> bookShelfList = new ArrayList<BookShelf>();
        // String concatenation turns a null serverId into the text "null", so the helper's
        // empty-id fallback is reached here only when serverId is an empty string.
        bookShelfList.addAll(findBookShlefLooper("" + serverId, null, null, true, bookRepository));

        BookShelfSelect2FilterConditionalBean bookShelfSelect2FilterConditionBean = new BookShelfSelect2FilterConditionalBean();
        for (int i = 0; i < bookShelfList.size(); i++) {
            bookShelfSelect2FilterConditionBean.addSelectedBookShelf(i, bookShelfList.get(i).serverId, ItemCondition.INCLUDE);
        }
        // The descendants are added first and the starting shelf last, so bean indices match list
        // positions: for a shelf R whose children are A (holding A1) and B, the bean gets 0=A,
        // 1=A1, 2=B, 3=R.
        bookShelfSelect2FilterConditionBean.addSelectedBookShelf(bookShelfList.size(), serverId, ItemCondition.INCLUDE);
        bookShelfSelect2FilterConditionBean.setAndOr(true);

        BookShelf bookShelfTemp = new BookShelf();
        bookShelfTemp.id = Long.parseLong("" + id);
        bookShelfTemp.serverId = "" + serverId;
        // Appended after the conditions are built, so in the list this shelf takes the same index
        // it holds in the bean, bookShelfList.size() before the add.
        bookShelfList.add(bookShelfTemp);

        Long endTime = System.currentTimeMillis();
        Log.e("testTimer","endTime : " + endTime);
        Log.e("testTimer","findAllSonBookShelf : " + ((double)(endTime - startTime)));


        startTime = System.currentTimeMillis();
        // Only the filter bean, the shelf list, the starting shelf and a few scalar values are
        // set, and every other filter argument is null; toList gathers all emitted books into one
        // list, and toSingle turns that one-item stream into the returned Single.
        Single<List<Book>> books = bookRepository.findBooksForFilter(null, null, bookShelfSelect2FilterConditionBean,
                bookShelfList, null, bookShelfTemp, 0, null, null, false, null,
                null, null, null, null, null, null, null, null, null, null, 10000,
                0, null, null, null)
                .toList().toSingle();
        endTime = System.currentTimeMillis();
        Log.e("testTimer", "runSql : " + ((double)(endTime - startTime)));
        return books;
    }

    /**
     * Returns the shelves below the shelf with the given serverId in depth-first order, with each
     * child followed at once by its own descendants. With isSet true, a child and its subtree are
     * dropped only when both lists are non-null, the child is absent from expectBookShelfList and
     * it is present in bookShelfList; null lists keep every child. With isSet false, a child is
     * kept only when it is in expectBookShelfList and not in bookShelfList, so both lists must be
     * non-null. The walk keeps no record of visited shelves, so the parent links must form a tree.
     */
    private static List<BookShelf> findBookShlefLooper(String serverId,
                                                       ArrayList<String> expectBookShelfList,
                                                       ArrayList<String> bookShelfList,
                                                       boolean isSet,
                                                       BookRepository bookRepository) {

        List<BookShelf> bookShelfList2Return = new ArrayList<>();
        // A null or empty serverId skips the repository and yields a one-element list holding a
        // BookShelf built here with id 1 and sortOrder 1.
        if (serverId == null || serverId.length() == 0) {
            BookShelf bookShelf = new BookShelf();
            bookShelf.id = 1L;
            bookShelf.serverId = "111111";
            bookShelf.sortOrder = 1;
            bookShelfList2Return.add(bookShelf);
            return bookShelfList2Return;
        } else {
            // Each visited shelf costs one repository query; a shelf whose query returns nothing
            // ends its branch of the recursion.
            List<BookShelf> sonBookShelfList = bookRepository.findSonBookShelfsNotIncludParentBookShelf(serverId,null);
            for (BookShelf bookShelf : sonBookShelfList) {
                if (isSet) {
                    if (expectBookShelfList != null && bookShelfList != null
                            && !expectBookShelfList.contains(bookShelf.serverId)
                            && bookShelfList.contains(bookShelf.serverId)) {
                        continue;
                    } else {
                        bookShelfList2Return.add(bookShelf);
                        bookShelfList2Return.addAll(findBookShlefLooper(bookShelf.serverId,
                                expectBookShelfList,
                                bookShelfList,
                                isSet,
                                bookRepository));
                    }
                } else {
                    if (expectBookShelfList.contains(bookShelf.serverId)
                            && !bookShelfList.contains(bookShelf.serverId)) {
                        bookShelfList2Return.add(bookShelf);
                        bookShelfList2Return.addAll(findBookShlefLooper(bookShelf.serverId,
                                expectBookShelfList,
                                bookShelfList,
                                isSet,
                                bookRepository));
                    } else {
                        continue;
                    }
                }
            }
            return bookShelfList2Return;
        }
    }
}
