/*
 * Base for editors of a single book property: each validates a text value, then applies it either
 * to a stored book through the injected repositories or to an in-memory book entity. A null
 * constructor entity makes isBookUpdate true; in that mode execute runs the subclass update,
 * clears didSync, saves the book and re-evaluates its shelf membership. Otherwise only the
 * subclass update runs, against the entity. Dependencies are injected at the start of each execute
 * call, before its Observable is built. Subclasses supply the name, the current value, the
 * validation message and the actual update.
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

public abstract class BookPropertyUpdater extends PropertyUpdater {

    @Inject
    BookRepository bookRepository;

    @Inject
    BookShelfAutoRegisterManager bookShelfAutoRegisterManager;

    @Inject
    BookShelvesRepository bookShelfsRepository;

    /**
     * Null selects the repository path; when set, execute and subclass updates work on this entity
     * instead.
     */
    private jp.co.valvilio.readee.data.entity.Book entity;

    private jp.co.valvilio.readee.data.entity.BookShelf entityShelf;

    /**
     * Book saved by execute in repository mode; conditionsCheck reads its id, so it must be set
     * before subscribing in that mode.
     */
    public Book book;

    public BookShelf bookShelf;

    public List<Book> datas;

    public BookPropertyUpdater(jp.co.valvilio.readee.data.entity.Book entity) {
        this.entity = entity;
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
     * Returns a lazy Observable, so validation and writes run once per subscription; subscribing
     * twice applies the update twice. A non-empty validate result becomes onError with that
     * message, and null or empty means valid. In book mode onNext carries BookRepository.update's
     * result; in entity mode it is 1.
     */
    public Observable<Integer> execute(final String value){


        // Injecting here rather than in the constructor means the repositories stay null until
        // execute has been called.
        ReadeeApplication.getInstance().getComponent().inject(this);

        if(isBookUpdate()){
            return Observable.create(subscriber -> {
                String str = validate(value);
                if (TextUtils.isEmpty(str)) {

                    update(value);
                    // Reset before the save so the stored book carries didSync 0.
                    book.didSync = 0;
                    // toBlocking().value() waits on the subscribing thread, so the shelf checks
                    // below start only after the book is stored.
                    int result = bookRepository.update(book).toBlocking().value();

                    //本棚条件が満たせるかチェックして、満たせなかった本棚からBookを削除して、満たす本棚にBookを追加する
                    conditionsCheck();
                    subscriber.onNext(result);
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

    /**
     * Same flow as execute(String), but it applies the value to the given book instead of the
     * field. After saving it runs only the auto-register matcher, without the per-shelf pass of
     * conditionsCheck.
     */
    public Observable<Integer> execute(final String value, final Book book){

        ReadeeApplication.getInstance().getComponent().inject(this);

        if(isBookUpdate()){
            return Observable.create(subscriber -> {
                String str = validate(value);
                if (TextUtils.isEmpty(str)) {

                    update(value, book);
                    book.didSync = 0;
                    int result = bookRepository.update(book).toBlocking().value();
                    // The handlers are empty, so matcher results and errors are dropped and do not
                    // affect the value emitted below.
                    bookShelfAutoRegisterManager.factoryBookShelfConditionMatcher().exec(book)
                            .subscribe(
                                    bookShelf -> {},
                                    error -> {},
                                    () -> {}
                            );
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new Exception(str));
                }
            });

        }else{
            return Observable.create(subscriber -> {
                String str = validate(value);
                if (TextUtils.isEmpty(str)) {
                    update(value, book);
                    subscriber.onNext(1);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new Exception(str));
                }
            });
        }
    }

    public abstract void update(final String value);

    public abstract void update(final String value, final Book book);

    /**
     * True when the constructor received a null entity; execute and subclass updates use this to
     * choose the repository path.
     */
    public boolean isBookUpdate() {

        if (entity == null) {
            return true;
        } else {
            return false;
        }
    }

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
     * Runs over the shelf ids linked to the book. Each shelf whose condition check returns 1 gets
     * its match-or-delete matcher run on the book, blocking until that matcher ends. After the
     * loop, the general matcher runs once without waiting.
     */
    private void conditionsCheck() {

        List<String> shelfIdresult = bookRepository.selectBookToBookShelfId(String.valueOf(book.id));

        for (int i = 0; i < shelfIdresult.size(); i++) {

            String shelfId = shelfIdresult.get(i);

            // Ids arrive as strings; Long.parseLong throws NumberFormatException on a non-numeric
            // id. Only a check result of exactly 1 triggers the re-evaluation.
            if (bookShelfsRepository.selectBookshelfConditionsCheck(Long.parseLong(shelfId)) == 1) {

                BookShelf bs = bookShelfsRepository.selectBookShelfById(Long.parseLong(shelfId));

                // toBlocking finishes each shelf before the next one and before the final matcher;
                // the empty Subscriber discards emissions and errors.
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

        bookShelfAutoRegisterManager.factoryBookShelfConditionMatcher().exec(book)
                .subscribe(
                        bookShelf -> {},
                        error -> {},
                        () -> {}
                );
    }
}
