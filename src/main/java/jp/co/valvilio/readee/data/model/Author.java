package jp.co.valvilio.readee.data.model;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Objects;

/**
 * 作者
 */
public class Author implements Serializable {
    public long id;

    /**
     * 名前
     */
    public String name;

    /**
     * 名前 カナ
     */
    public String nameKana;

    /**
     * 登録日
     */
    public Timestamp registerDate;

    /**
     * 更新日
     */
    public Timestamp updateDate;

    /**
     * 正規化された名前
     */
    public String normalizeName;

    /**
     * Relation over the AuthorsToBooks rows whose author is this instance, so its queries only
     * cover this author's links.
     */
    public AuthorsToBooks_Relation getAuthorsToBooks(OrmaDatabase db) {
        return db.relationOfAuthorsToBooks().authorEq(this);
    }


    @Override
    public boolean equals(Object o) {
        // Two Authors are equal when their ids match, or when both names are non-null and equal
        // even if the ids differ.
        if(o instanceof Author) {
            Author author = (Author)o;
            return (id == author.id ||
                    (name != null &&
                            author.name != null &&
                            name.equals(author.name)));
        }
        else {
            // Object identity, so this is false for null and for any non-Author.
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        // Equality matches on id or on name, so no field can feed the hash consistently.
        return 0;
    }

}
