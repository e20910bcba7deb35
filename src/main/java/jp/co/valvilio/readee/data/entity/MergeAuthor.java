/*
 * Pairs one author chosen as the merge target with the authors not merged into it; both are stored
 * exactly as the constructor receives them.
 */
package jp.co.valvilio.readee.data.entity;

import java.io.Serializable;
import java.util.ArrayList;

import jp.co.valvilio.readee.data.model.Author;

public class MergeAuthor extends CommonEntity implements Serializable {

    public Author         mergeAuthor;
    public ArrayList<Author> notMergeAuthor;

    public MergeAuthor(Author mergeAuthor, ArrayList<Author> notMergeAuthor){
        this.mergeAuthor = mergeAuthor;
        this.notMergeAuthor = notMergeAuthor;
    }

}
