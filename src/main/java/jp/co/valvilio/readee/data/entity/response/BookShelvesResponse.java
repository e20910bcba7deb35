/*
 * Response holding entity BookShelf records; sort() orders them in place by ascending numeric
 * order and returns this so calls can be chained.
 */
package jp.co.valvilio.readee.data.entity.response;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.valvilio.readee.data.entity.BookShelf;
import jp.co.valvilio.readee.data.entity.CommonEntity;

public class BookShelvesResponse extends CommonEntity {
    public List<BookShelf> shelves;

    public BookShelvesResponse sort() {
        // shelves must not be null; the sort is stable, so shelves with equal order keep the order
        // they came in.
        Collections.sort(shelves, new ShelveComparator());
        return this;
    }

    public static class ShelveComparator implements Comparator<BookShelf> {
        public int compare(BookShelf left, BookShelf right) {

            return Integer.valueOf(left.order).compareTo(Integer.valueOf(right.order));
        }
    }
}
