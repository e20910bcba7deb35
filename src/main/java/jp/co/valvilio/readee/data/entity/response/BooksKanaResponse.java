/*
 * Like BooksKanaGenreResponse, but here BookKana holds only author and title kana; bookKanaInfoMap
 * stays null unless passed to the constructor or set.
 */
package jp.co.valvilio.readee.data.entity.response;

import java.io.Serializable;
import java.util.Map;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class BooksKanaResponse extends CommonEntity {

    private Map<String, BookKana> bookKanaInfoMap;

    public BooksKanaResponse() {
    }

    public BooksKanaResponse(Map<String, BookKana> bookKanaInfoMap) {
        this.bookKanaInfoMap = bookKanaInfoMap;
    }

    public Map<String, BookKana> getBookKanaInfoMap() {
        return bookKanaInfoMap;
    }

    public void setBookKanaInfoMap(Map<String, BookKana> bookKanaInfoMap) {
        this.bookKanaInfoMap = bookKanaInfoMap;
    }

    /**
     * An inner class, not a static one, so Java code that creates one needs an enclosing
     * BooksKanaResponse instance.
     */
    public class BookKana implements Serializable {

        public String authorKana;
        public String titleKana;
    }
}
