/*
 * Holds a paged list of books from an API reply, with its page counters and a check for an empty
 * list.
 */
package jp.co.valvilio.readee.data.entity;

import java.util.List;

public class Books extends CommonEntity {

    public int page;
    public int hits;
    public int pageCount;
    public int count;
    public List<Book> result;

    /**
     * Returns true when result is null or has no items, so callers need no separate null check.
     */
    public boolean isEmpty(){
        if (this.result == null) {
            return true;
        }
        if(this.result.isEmpty()){
            return true;
        }
        return false;
    }

}
