/*
 * Same pairing as MergeAuthor plus a count, but it stands alone instead of extending CommonEntity,
 * so it carries none of the shared reply fields.
 */
package jp.co.valvilio.readee.data.entity;

import java.io.Serializable;
import java.util.ArrayList;

import jp.co.valvilio.readee.data.model.Author;

public class MergeAuthorAndCount implements Serializable {

    public Author         mergeAuthor;
    public ArrayList<Author> notMergeAuthor;
    public int count;

    public MergeAuthorAndCount(Author mergeAuthor, ArrayList<Author> notMergeAuthor, int count){
        this.mergeAuthor = mergeAuthor;
        this.notMergeAuthor = notMergeAuthor;
        this.count = count;
    }

}
