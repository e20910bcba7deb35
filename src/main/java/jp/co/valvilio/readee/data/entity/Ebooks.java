/*
 * Paged ebook result with the same counters as Books, but no emptiness check.
 */
package jp.co.valvilio.readee.data.entity;

import java.util.List;

public class Ebooks extends CommonEntity {

    public int page;
    public int hits;
    public int pageCount;
    public int count;
    public List<Book> result;

}
