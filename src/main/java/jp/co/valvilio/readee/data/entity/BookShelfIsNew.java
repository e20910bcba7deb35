/*
 * Wraps a model BookShelf with two flags, isNew and isLocalHas. The constructor sets all three,
 * and setters can change them afterwards.
 */
package jp.co.valvilio.readee.data.entity;

public class BookShelfIsNew {
    private jp.co.valvilio.readee.data.model.BookShelf mBookShelf;
    private boolean isNew;
    private boolean isLocalHas;

    public BookShelfIsNew(jp.co.valvilio.readee.data.model.BookShelf bookshelf, boolean isNew, boolean isLocalHas) {
        this.mBookShelf = bookshelf;
        this.isNew = isNew;
        this.isLocalHas = isLocalHas;
    }

    public jp.co.valvilio.readee.data.model.BookShelf getBookShelf() {
        return mBookShelf;
    }

    public void setBookShelf(jp.co.valvilio.readee.data.model.BookShelf mBookShelf) {
        this.mBookShelf = mBookShelf;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    /**
     * getBookShelf/setBookShelf and getmBookShelf/setmBookShelf read and write the same field, so
     * each pair sees changes made through the other.
     */
    public jp.co.valvilio.readee.data.model.BookShelf getmBookShelf() {
        return mBookShelf;
    }

    public void setmBookShelf(jp.co.valvilio.readee.data.model.BookShelf mBookShelf) {
        this.mBookShelf = mBookShelf;
    }

    public boolean isLocalHas() {
        return isLocalHas;
    }

    public void setLocalHas(boolean localHas) {
        isLocalHas = localHas;
    }
}
