package jp.co.valvilio.readee.model;

import java.io.Serializable;

import jp.co.valvilio.readee.data.model.BookShelf;

/**
 * 本棚ページャー用オブジェクト
 */

public class BookShelfPagerItem implements Serializable {

    public BookShelf bookShelf;
    /**
     * Boxed, so position may be null and must be checked before unboxing.
     */
    public Integer position;
    public boolean onlyDefaultShelf;

    /**
     * Constructor
     *
     * @param bookShelf 本棚
     * @param position  ポジション
     */
    public BookShelfPagerItem(BookShelf bookShelf, Integer position) {
        this.bookShelf = bookShelf;
        this.position = position;
    }

    /**
     * Constructor
     *
     * @param bookShelf       本棚
     * @param position        ポジション
     * @param onlyDefaultShelf 全て本棚のみ存在か否かのフラグ
     */
    public BookShelfPagerItem(BookShelf bookShelf, Integer position, boolean onlyDefaultShelf) {
        this.bookShelf = bookShelf;
        this.position = position;
        this.onlyDefaultShelf = onlyDefaultShelf;
    }
}
