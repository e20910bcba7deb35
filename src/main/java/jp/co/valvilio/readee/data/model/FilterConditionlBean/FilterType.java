/*
 * Lists the filter kinds, each with a string returned by getName. GENRE, MEMO, REVIEW and IMAGE
 * hold lowercase strings, and the rest match their identifiers.
 */
package jp.co.valvilio.readee.data.model.FilterConditionlBean;

import java.io.Serializable;

public enum FilterType implements Serializable {
    GENRE("genre"),MEMO("memo"),REVIEW("review"),IMAGE("image"),Tag("Tag"),Author("Author"),Seller("Seller"),
    SeriesNameNew("SeriesNameNew"), ReleaseYear ("ReleaseYear"),Publisher ("Publisher"),ReadStatus("ReadStatus"),
    FinishReadYearAndMonth("FinishReadYearAndMonth"),Rating("Rating"),RegisterYear("RegisterYear"),BookShelf("BookShelf"),
    KeyWord("KeyWord"),KeyWordMemo("KeyWordMemo");

    private String name;
    private FilterType(String name) { this.name = name; }

    public String getName() {
        return name;
    }
    /**
     * Changes the shared constant for the whole process. Serialization keeps only the constant
     * itself, not this string.
     */
    public void setName(String name) {
        this.name = name;
    }

}
