/*
 * An Orma table row for one author, holding a name, an optional normalized name and register and
 * update times, plus a helper that finds the book links pointing at this author.
 */
package jp.co.valvilio.readee.data.model;

import androidx.annotation.Nullable;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Objects;

@Table
public class NewBookAuthor implements Serializable {

    @PrimaryKey
    public long id;

    public String name;

    @Nullable
    public String normalizeName;

    @Column(value = "register_date")
    public Timestamp registerDate;

    public Timestamp updateDate;

    public NewBookAuthorsToNewBooks_Relation getNewBookAuthorsToNewBooks(OrmaDatabase orma) {
        return orma.relationOfNewBookAuthorsToNewBooks().newBookAuthorEq(this);
    }

    /**
     * Two authors are equal when their ids match, or, with different ids, when both names are
     * non-null and equal; for example id 1 "A" equals id 2 "A". Any other object type falls back
     * to Object equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof NewBookAuthor) {
            NewBookAuthor tmp = (NewBookAuthor)obj;
            if (id != tmp.id) {
                if (name != null && tmp.name != null && name.equals(tmp.name))
                    return true;
                return false;
            }
            return true;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // equals matches on id or on name, so no field-based hash can stay consistent with it.
        return 0;
    }
}
