/*
 * Merge record keyed by name, holding one kept name, the names folded into it and a deleted flag.
 */
package jp.co.valvilio.readee.data.entity;

import java.io.Serializable;
import java.util.List;

public class MergeMyAuthor extends CommonEntity implements Serializable {

    public boolean deleted;
    public String mergeName;
    public List<String> notMergeName;

    /**
     * name becomes mergeName and name2 becomes notMergeName; the list reference is stored as
     * passed.
     */
    public MergeMyAuthor(String name ,List<String> name2, boolean deleted){
        this.mergeName = name;
        this.notMergeName = name2;
        this.deleted = deleted;
    }

}
