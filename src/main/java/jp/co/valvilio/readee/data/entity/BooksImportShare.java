/*
 * Request body listing books, each with a share flag; Gson writes the list under the "books" key,
 * and it starts empty so callers can add to it directly.
 */
package jp.co.valvilio.readee.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.readee.data.entity.request.CommonRequestEntity;

public class BooksImportShare extends CommonRequestEntity {
    @SerializedName("books")
    public List<Book> books = new ArrayList<>();

    /**
     * One entry per book; the no-argument constructor lets Gson create instances when it reads
     * JSON.
     */
    public static class Book {

        public String book_id;
        public String share_flag;

        public Book(String book_id, String share_flag){
            this.book_id    = book_id;
            this.share_flag = share_flag;
        }

        public Book(){}
    }
}
