/*
 * Base for editors of a bookshelf property; each validates a text value and hands it to a subclass
 * update. A null constructor entityShelf selects the shelf-model path, which passes the bookShelf
 * field; otherwise the single-argument update runs. After a successful update each execute variant
 * emits 1 and completes; otherwise it emits an error carrying the validation message. execute
 * makes no repository write itself, so any persistence is up to the subclass update. Dependencies
 * are injected on every execute call.
 */
package jp.co.valvilio.readee.util;

import android.text.TextUtils;

import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;

import rx.Observable;
import rx.Subscriber;

public abstract class BookShelfPropertyUpdater extends PropertyUpdater {

    @Inject
    BookRepository bookRepository;

    @Inject
    BookShelfAutoRegisterManager bookShelfAutoRegisterManager;

    @Inject
    BookShelvesRepository bookShelfsRepository;

    public String memo;
    private jp.co.valvilio.readee.data.entity.Book entity;
    /**
     * Null routes execute to update(value, bookShelf); non-null routes it to update(value).
     */
    private jp.co.valvilio.readee.data.entity.BookShelf entityShelf;

    public Book book;
    /**
     * Handed to the subclass in the shelf-model path; it must be set before subscribing if the
     * subclass reads it.
     */
    public BookShelf bookShelf;
    public List<Book> datas;

    public BookShelfPropertyUpdater(jp.co.valvilio.readee.data.entity.BookShelf entityShelf) {
        this.entityShelf = entityShelf;
    }

    @Override
    public String getHint() {
        return "";
    }

    @Override
    public abstract String getName();

    @Override
    public abstract String getValue();

    @Override
    public abstract String validate(String string);

    /**
     * Lazy: validation and update run per subscription, so subscribing twice applies the update
     * twice.
     */
    public Observable<Integer> execute(final String value){


        // Injection precedes creating the Observable, so injected fields are ready inside the
        // subscriber lambda.
        ReadeeApplication.getInstance().getComponent().inject(this);

        if(isBookShelfUpdate()){
            return Observable.create(subscriber -> {
                String str = validate(value);
                if (TextUtils.isEmpty(str)) {

                    // The subclass receives the bookShelf field here; the entity branch below
                    // calls the single-argument update instead.
                    update(value, bookShelf);
                    subscriber.onNext(1);
                    subscriber.onCompleted();

                } else {
                    subscriber.onError(new Exception(str));
                }
            });

        }else{
            return Observable.create(subscriber -> {
                String str = validate(value);
                if (TextUtils.isEmpty(str)) {
                    update(value);
                    subscriber.onNext(1);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new Exception(str));
                }
            });
        }
    }

    public Observable<Integer> execute(final String value, final Book book){

        ReadeeApplication.getInstance().getComponent().inject(this);

        if(isBookShelfUpdate()){
            return Observable.create(subscriber -> {
                String str = validate(value);
                if (TextUtils.isEmpty(str)) {

                    update(value, bookShelf);
                    subscriber.onNext(1);
                    subscriber.onCompleted();

                } else {
                    subscriber.onError(new Exception(str));
                }
            });

        }else{
            return Observable.create(subscriber -> {
                String str = validate(value);
                if (TextUtils.isEmpty(str)) {
                    update(value, bookShelf);
                    subscriber.onNext(1);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new Exception(str));
                }
            });
        }
    }

    public abstract void update(final String value);

    public abstract void update(final String value, final BookShelf bookShelf);

    public boolean isBookUpdate() {

        if (entity == null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True for a null entityShelf, which sends execute to the shelf-model path.
     */
    public boolean isBookShelfUpdate() {

        if (entityShelf == null) {
            return true;
        } else {
            return false;
        }
    }

    public jp.co.valvilio.readee.data.entity.Book getEntity() {
        return entity;
    }

    public jp.co.valvilio.readee.data.entity.BookShelf getEntityBookshelf() {
        return entityShelf;
    }

    /**
     * Re-evaluates shelf membership for the book field, so book must be non-null. Each linked
     * shelf whose condition check returns 1 has its match-or-delete matcher run synchronously. The
     * general matcher then runs once, and its results are ignored.
     */
    private void conditionsCheck() {

        List<String> shelfIdresult = bookRepository.selectBookToBookShelfId(String.valueOf(book.id));

        for (int i = 0; i < shelfIdresult.size(); i++) {

            String shelfId = shelfIdresult.get(i);

            // Ids are strings; Long.parseLong throws NumberFormatException on a non-numeric id.
            if (bookShelfsRepository.selectBookshelfConditionsCheck(Long.parseLong(shelfId)) == 1) {

                BookShelf bs = bookShelfsRepository.selectBookShelfById(Long.parseLong(shelfId));

                bookShelfAutoRegisterManager.factoryBookShelfConditionMatcherElseDelete(bs)
                        .exec(book)
                        .toBlocking()
                        .subscribe(
                                new Subscriber<Book>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Book book) {

                                    }
                                });
            }
        }

        // Not blocked on, unlike the per-shelf matchers, and its errors are discarded.
        bookShelfAutoRegisterManager.factoryBookShelfConditionMatcher().exec(book)
                .subscribe(
                        bookShelf -> {},
                        error -> {},
                        () -> {}
                );
    }
}
