/*
 * Carries a map from Author to Long, which stays null until setHashMap runs, and a no-name author
 * count that starts at zero; getHashMap returns the stored map itself, not a copy.
 */
package jp.co.valvilio.readee.util.filter;

import java.util.HashMap;

import jp.co.valvilio.readee.data.model.Author;

public class AuthorFilterBeanUtil {
    private HashMap<Author,Long> hashMap;
    private int noNameAuthorCount = 0;

    public int getNoNameAuthorCount() {
        return noNameAuthorCount;
    }

    public void setNoNameAuthorCount(int noNameAuthorCount) {
        this.noNameAuthorCount = noNameAuthorCount;
    }

    public HashMap<Author, Long> getHashMap() {
        return hashMap;
    }

    public void setHashMap(HashMap<Author, Long> hashMap) {
        this.hashMap = hashMap;
    }
}
