/*
 * Extracts typed values from a bookshelf filter condition, which holds an int type taken from the
 * TYPE_ codes and a string value. Each getter first returns null when the condition is null or its
 * type is not the one the getter handles, so a caller can try any getter on any condition. The
 * genre and author getters look the value up in a repository and block until the result arrives.
 * The other getters return the raw value or parse it.
 */
package jp.co.valvilio.readee.view.setting;

import jp.co.valvilio.readee.data.model.Author;
import jp.co.valvilio.readee.data.model.BookShelfCondition;
import jp.co.valvilio.readee.data.model.Genre;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.util.Strings;

public class BookshelfConditionProperty {
    /**
     * Codes compared against BookShelfCondition.type; only TYPE_GENRE, TYPE_GENRE2, TYPE_GENRE3,
     * TYPE_KEYWORD, TYPE_AUTHOR, TYPE_NG_WORD and TYPE_READ_STATUS have getters here.
     */
    public static final int TYPE_GENRE = 0;
    public static final int TYPE_TAG = 1;
    public static final int TYPE_AUTHOR = 2;
    public static final int TYPE_WITHOUT_AUTHOR = 3;
    public static final int TYPE_KEYWORD = 4;
    public static final int TYPE_REGISTER_YEAR = 5;
    public static final int TYPE_FINISH_READ = 6;
    public static final int TYPE_RATING = 7;
    public static final int TYPE_MEMO = 8;
    public static final int TYPE_REVIEW = 9;
    public static final int TYPE_IMAGE = 10;
    public static final int TYPE_NG_WORD = 11;
    public static final int TYPE_GENRE2 = 12;
    public static final int TYPE_GENRE3 = 13;
    public static final int TYPE_PUBLISHER = 14;
    public static final int TYPE_RELEASE_YEAR = 15;
    public static final int TYPE_READ_STATUS = 16;
    public static final int TYPE_BOOK_SHELF = 17;
    public static final int TYPE_KEYWORD_MEMO = 18;
    public static final int TYPE_SERIES_NAME = 19;
    public static final int TYPE_WITHOUT_TAG = 20;
    public static final int TYPE_SELLER = 21;
    public static final int TYPE_SERIES_NAME_NEW = 22;

    /**
     * The condition value is passed to getGenre as the key, and sync() waits for the lookup on the
     * calling thread.
     */
    public static Genre getGenre(BookShelfCondition condition, GenreRepository genreRepository){
        if(condition == null) {
            return null;
        }
        if(condition.type != TYPE_GENRE) {
            return null;
        }

        return genreRepository.getGenre(condition.value).sync();
    }

    /**
     * Same lookup as getGenre, but only for conditions of type TYPE_GENRE2.
     */
    public static Genre getGenre2(BookShelfCondition condition, GenreRepository genreRepository){
        if(condition == null) {
            return null;
        }
        if(condition.type != TYPE_GENRE2) {
            return null;
        }

        return genreRepository.getGenre(condition.value).sync();
    }

    /**
     * Same lookup as getGenre, but only for conditions of type TYPE_GENRE3.
     */
    public static Genre getGenre3(BookShelfCondition condition, GenreRepository genreRepository){
        if(condition == null) {
            return null;
        }
        if(condition.type != TYPE_GENRE3) {
            return null;
        }

        return genreRepository.getGenre(condition.value).sync();
    }

    /**
     * Returns the value exactly as stored, without trimming or splitting.
     */
    public static String getKeyword(BookShelfCondition condition){
        if(condition == null) {
            return null;
        }
        if(condition.type != TYPE_KEYWORD) {
            return null;
        }

        return condition.value;
    }

    /**
     * Treats the value as an author name and blocks on the repository call until it completes; any
     * exception it throws is caught, and the method returns null.
     */
    public static Author getAuthor(BookShelfCondition condition, AuthorRepository authorRepository, SpHelper spHelper) {
        if (condition == null) {
            return null;
        }
        if (condition.type != TYPE_AUTHOR) {
            return null;
        }

        final String authorName = condition.value;
        Author author = null;
        try {
            author = authorRepository.getAuthor(authorName).toBlocking().value();
        } catch (Exception e) {
        }
        return author;
    }

    /**
     * Returns the raw value for TYPE_NG_WORD conditions, unchanged.
     */
    public static String getNgWord(BookShelfCondition condition){
        if(condition == null) {
            return null;
        }
        if(condition.type != TYPE_NG_WORD) {
            return null;
        }

        return condition.value;
    }

    /**
     * Parses the value as an int code and maps it through BookReadStatus, so "2" gives NO_READ. An
     * empty value returns null. An unknown code such as "8" is logged and returns null.
     * Non-numeric text throws NumberFormatException.
     */
    public static BookReadStatus.Status getReadStatus(BookShelfCondition condition){
        if(condition == null) {
            return null;
        }
        if(condition.type != TYPE_READ_STATUS) {
            return null;
        }

        if(Strings.isEmpty(condition.value)) return null;

        return BookReadStatus.getReadStatus(Integer.valueOf(condition.value));
    }
}
