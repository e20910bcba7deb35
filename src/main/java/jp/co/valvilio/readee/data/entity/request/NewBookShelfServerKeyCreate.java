/*
 * Request holding a keyword, an ngKeyword, a list of authors and up to three genre ids, each in
 * its own field.
 */
package jp.co.valvilio.readee.data.entity.request;

import java.util.ArrayList;
import java.util.List;

public class NewBookShelfServerKeyCreate extends CommonRequestEntity {
    public String keyword;
    public String ngKeyword;
    public List<String> author = new ArrayList<>();
    public String booksGenreId;
    public String booksGenreId2;
    public String booksGenreId3;
}
