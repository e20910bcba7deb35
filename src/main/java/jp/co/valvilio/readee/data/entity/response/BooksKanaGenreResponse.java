/*
 * Response mapping string keys to BookKana entries, each holding author and title kana plus a
 * books genre id. The map is set by the one-argument constructor or the setter, and stays null
 * after the no-argument constructor.
 */
package jp.co.valvilio.readee.data.entity.response;

import java.io.Serializable;
import java.util.Map;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class BooksKanaGenreResponse extends CommonEntity {

    private Map<String, BookKana> bookKanaGenreMap;

    public BooksKanaGenreResponse() {
    }

    public BooksKanaGenreResponse(Map<String, BookKana> bookKanaGenreMap) {
        this.bookKanaGenreMap = bookKanaGenreMap;
    }

    public Map<String, BookKana> getBookKanaGenreMap() {
        return bookKanaGenreMap;
    }

    public void setBookKanaGenreMap(Map<String, BookKana> bookKanaGenreMap) {
        this.bookKanaGenreMap = bookKanaGenreMap;
    }

    public class BookKana implements Serializable {

        public String authorKana;
        public String titleKana;
        public String booksGenreId;
    }
}
