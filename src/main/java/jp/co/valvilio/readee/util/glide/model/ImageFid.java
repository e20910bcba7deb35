/*
 * Describes one book or bookshelf image for Glide and doubles as its cache key. The
 * BookAndBookShelf entry, the shelf image id and the position feed the disk cache key. equals
 * matches on position plus the book or shelf id, while hashCode comes from the entry alone. The
 * context, repository, emptyShelf, bookShelfId and isList values ride along with the model but
 * play no part in keys or equality.
 */
package jp.co.valvilio.readee.util.glide.model;

import android.content.Context;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import jp.co.valvilio.readee.data.repository.BookRepository;

/**
 * Glide model and cache key for a book or bookshelf image.
 */

public  class ImageFid implements Key {

    private int emptyShelf;
    private long bookShelfId;
    private int position;
    BookRepository repository;
    private Context context;
    public boolean isList = false;

    private int shelfImage;
    public BookAndBookShelf bookAndBookShelf;

    /**
     * Stores each argument as given; the setters below can replace any of them later, and changing
     * the entry, shelfImage or position also changes the disk cache key.
     */
    public ImageFid(BookAndBookShelf bookAndBookShelf, Context context, BookRepository repository, int shelfImage, int emptyShelf,int position, long bookShelfId) {
        this.bookAndBookShelf = bookAndBookShelf;
        this.context = context;
        this.repository = repository;
        this.shelfImage = shelfImage;
        this.emptyShelf = emptyShelf;
        this.position =  position;
        this.bookShelfId = bookShelfId;
    }

    public int getEmptyShelf() {
        return emptyShelf;
    }

    public void setEmptyShelf(int emptyShelf) {
        this.emptyShelf = emptyShelf;
    }

    public long getBookShelfId() {
        return bookShelfId;
    }

    public void setBookShelfId(long bookShelfId) {
        this.bookShelfId = bookShelfId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
    public int getShelfImage() {
        return shelfImage;
    }

    public void setShelfImage(int defaultTemplate) {
        this.shelfImage = defaultTemplate;
    }


    public BookRepository getRepository() {
        return repository;
    }

    public void setRepository(BookRepository repository) {
        this.repository = repository;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public BookAndBookShelf getBookAndBookShelf() {
        return bookAndBookShelf;
    }

    public void setBookAndBookShelf(BookAndBookShelf bookAndBookShelf) {
        this.bookAndBookShelf = bookAndBookShelf;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key text is the entry's toString followed by shelfImage and position in decimal, so
        // shelfImage 12 at position 5 appends the text 125; the bytes use the CHARSET that Key
        // declares.
        messageDigest.update((bookAndBookShelf.toString() + shelfImage + position).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) { return true;}
        // Only an object of exactly this class can be equal, because the getClass comparison
        // refuses subclasses.
        if (obj == null || getClass() != obj.getClass()) { return false;}
        if (!(obj instanceof ImageFid)) {return false;}
        ImageFid other = (ImageFid) obj;
        // Models at different positions are never equal.
        if(this.position != other.position) return false;
        // The branch follows other's isBook(): a matching book or shelf id counts as equal;
        // a missing id on this side gives false.
        if(other.getBookAndBookShelf().isBook()){
            // Only this side is checked for a missing entry, book or id; a null bookId here gives
            // false even when other's bookId is also null.
            if(this.getBookAndBookShelf() == null
                    || this.getBookAndBookShelf().getBook() == null) {return false;}
            if(this.getBookAndBookShelf().getBook().bookId == null) {return false;}
            // Two entries at the same position that both hold book id "A" are equal, whatever
            // their shelfImage, context or other fields.
            if(this.getBookAndBookShelf().getBook().bookId.equals(other.getBookAndBookShelf().getBook().bookId)) {
                return true;
            }
        } else {
            if(this.getBookAndBookShelf() == null
                    || this.getBookAndBookShelf().getBookShelf() == null) {return false;}
            if(this.getBookAndBookShelf().getBookShelf().shelfId == null) {return false;}
            if(this.getBookAndBookShelf().getBookShelf().shelfId.equals(other.getBookAndBookShelf().getBookShelf().shelfId)) {
                return true;
            }
        }
        // Reached when the book or shelf ids differ.
        return false;
    }

    @Override
    public int hashCode() {

        // Only the entry's own hashCode is used, so position, shelfImage and the remaining fields
        // leave the hash unchanged.
        return this.getBookAndBookShelf().hashCode();

    }
}
