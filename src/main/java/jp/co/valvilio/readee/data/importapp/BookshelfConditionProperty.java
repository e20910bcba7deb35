/*
 * Reads typed filter values out of a BookShelfCondition: its int type says which kind of filter it
 * is, from TYPE_GENRE=0 to TYPE_SERIES_NAME_NEW=22, and its string value holds the code, id or
 * text. Each getter returns null when the condition is null or its type is not the one that getter
 * handles, so a caller can try every getter on the same condition. Genre codes are resolved
 * through GenreRepository, author ids through AuthorRepository with lookup errors turned into
 * null, and read-status codes through BookReadStatus.
 */
package jp.co.valvilio.readee.data.importapp;

import jp.co.valvilio.readee.data.model.Author;
import jp.co.valvilio.readee.data.model.BookShelfCondition;
import jp.co.valvilio.readee.data.model.Genre;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;

public class BookshelfConditionProperty {
    /** ジャンル */
    public static final int TYPE_GENRE = 0;
    /** タグ */
    public static final int TYPE_TAG = 1;
    /** 著者 */
    public static final int TYPE_AUTHOR = 2;
    /** 著者なし */
    public static final int TYPE_WITHOUT_AUTHOR = 3;
    /** キーワード */
    public static final int TYPE_KEYWORD = 4;
    /** 登録年 */
    public static final int TYPE_REGISTER_YEAR = 5;
    /** 読了日 */
    public static final int TYPE_FINISH_READ = 6;
    /** 評価 */
    public static final int TYPE_RATING = 7;
    /** メモ */
    public static final int TYPE_MEMO = 8;
    /** レビュー */
    public static final int TYPE_REVIEW = 9;
    /** イメージ */
    public static final int TYPE_IMAGE = 10;
    /** 不許可ワード */
    public static final int TYPE_NG_WORD = 11;
    /** ジャンル2 */
    public static final int TYPE_GENRE2 = 12;
    /** ジャンル3 */
    public static final int TYPE_GENRE3 = 13;
    /** 出版社 */
    public static final int TYPE_PUBLISHER = 14;
    /** 刊行年月 */
    public static final int TYPE_RELEASE_YEAR = 15;
    /** 読書状態 1:読みたい/2:未読/3:読書中/4:既読/5:未指定 */
    public static final int TYPE_READ_STATUS = 16;
    /** 本棚名 */
    public static final int TYPE_BOOK_SHELF = 17;
    /** キーワード-メモ */
    public static final int TYPE_KEYWORD_MEMO = 18;
    /** シリーズ名 */
    public static final int TYPE_SERIES_NAME = 19;
    /** タグなし */
    public static final int TYPE_WITHOUT_TAG = 20;
    /** 出品者 */
    public static final int TYPE_SELLER = 21;
    /** シリーズ名 */
    public static final int TYPE_SERIES_NAME_NEW = 22;

    /**
     * Only type 0 qualifies, and value is treated as a genre code; there is no try block, so
     * anything thrown by the synchronous lookup reaches the caller.
     */
    public static Genre getGenre(BookShelfCondition bookshelfCondition, GenreRepository genreRepository) {
        if (bookshelfCondition == null) {
            return null;
        }
        // ジャンルではない場合
        if (!(bookshelfCondition.type == TYPE_GENRE)) {
            return null;
        }
        // ジャンルデータ取得
        String genreCode = bookshelfCondition.value;
        Genre genre = genreRepository.getGenre(genreCode).sync();
        return genre;
    }

    /**
     * Same lookup as getGenre but only for type 12, so a type-0 or type-13 condition returns null
     * here.
     */
    public static Genre getGenre2(BookShelfCondition bookshelfCondition,
                                  GenreRepository genreRepository) {
        if (bookshelfCondition == null) {
            return null;
        }
        // ジャンル2ではない場合
        if (!(bookshelfCondition.type == TYPE_GENRE2)) {
            return null;
        }
        // ジャンル2データ取得
        String genre2Code = bookshelfCondition.value;
        Genre genre2 = genreRepository.getGenre(genre2Code).sync();
        return genre2;
    }

    /**
     * Same lookup as getGenre but only for type 13.
     */
    public static Genre getGenre3(BookShelfCondition bookshelfCondition,
                                  GenreRepository genreRepository) {
        if (bookshelfCondition == null) {
            return null;
        }
        // ジャンル3ではない場合
        if (!(bookshelfCondition.type == TYPE_GENRE3)) {
            return null;
        }
        // ジャンル3データ取得
        String genre3Code = bookshelfCondition.value;
        Genre genre3 = genreRepository.getGenre(genre3Code).sync();
        return genre3;
    }

    /**
     * Returns the raw value only for type 4; a type-18 keyword-memo condition returns null here.
     */
    public static String getKeyword(BookShelfCondition bookshelfCondition) {
        if (bookshelfCondition == null) {
            return null;
        }
        // キーワード以外の場合
        if (!(bookshelfCondition.type == TYPE_KEYWORD)) {
            return null;
        }
        String keyword = bookshelfCondition.value;
        return keyword;
    }

    /**
     * Only type 2 qualifies; value is passed to the repository as the author id.
     */
    public static Author getAuthor(BookShelfCondition bookshelfCondition,
                                   AuthorRepository authorRepository) {
        if (bookshelfCondition == null) {
            return null;
        }
        // 著者ではない場合
        if (!(bookshelfCondition.type == TYPE_AUTHOR)) {
            return null;
        }
        String authorId = bookshelfCondition.value;
        Author author = null;
        try {
            // Blocks until the lookup emits; any exception, for example when no such author
            // exists, is swallowed and null is returned.
            author = authorRepository.getAuthor(authorId).toBlocking().value();
        } catch (Exception e) {
            // 対象の作者がいない場合はNull
        }
        return author;
    }

    /**
     * Returns the raw value only for type 11, with no trimming or splitting.
     */
    public static String getNgWord(BookShelfCondition bookshelfCondition) {
        if (bookshelfCondition == null) {
            return null;
        }
        // 不許可ワードではない場合
        if (!(bookshelfCondition.type == TYPE_NG_WORD)) {
            return null;
        }
        String ngWord = bookshelfCondition.value;
        return ngWord;
    }

    /**
     * Only type 16 qualifies; value "4" gives FINISH_READ, "0" gives ALL, "9" gives null, and
     * non-numeric text throws NumberFormatException.
     */
    public static BookReadStatus.Status getReadStatus(BookShelfCondition bookshelfCondition) {
        if (bookshelfCondition == null) {
            return null;
        }
        // 読書状態ではない場合
        if (!(bookshelfCondition.type == TYPE_READ_STATUS)) {
            return null;
        }
        // Keeps Integer.valueOf from failing on null or "" by returning null first.
        if(Strings.isEmpty(bookshelfCondition.value)){
            return null;
        }
        return BookReadStatus.getReadStatus(Integer.valueOf(bookshelfCondition.value));
    }

}
