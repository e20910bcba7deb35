/*
 * Base for editors of a book property; each validates a text value and either persists it for a
 * stored book or writes it into an in-memory entity, depending on whether the constructor's entity
 * is null. In book mode execute runs the subclass update on the book field, clears didSync, saves
 * the book with a blocking repository call, then re-checks shelf membership through
 * conditionsCheck. It has only the single-argument update and execute, and its book field is
 * package-private.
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

public abstract class BookReadNotesUpdater extends PropertyUpdater {

    @Inject
    BookRepository bookRepository;

    @Inject
    BookShelvesRepository bookShelvesRepository;

    @Inject
    BookShelfAutoRegisterManager bookShelfAutoRegisterManager;

    @Inject
    BookShelvesRepository bookShelfsRepository;

    /**
     * Null selects the repository path in execute.
     */
    private jp.co.valvilio.readee.data.entity.Book entity;

    /**
     * Package-private; the repository path dereferences it, so it must be assigned before
     * subscribing in that mode.
     */
    Book book;

    public BookReadNotesUpdater(jp.co.valvilio.readee.data.entity.Book entity) {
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
     * Deferred until subscription. A non-empty validation message becomes onError; otherwise
     * onNext carries BookRepository.update's result in book mode, or 1 in entity mode, followed by
     * onCompleted.
     */
    public Observable<Integer> execute(final String value){


        // Fills the @Inject fields on every execute call, before the Observable exists.
        ReadeeApplication.getInstance().getComponent().inject(this);

        if(isBookUpdate()){
            return Observable.create(subscriber -> {
                String str = validate(value);
                if (TextUtils.isEmpty(str)) {

                    update(value);
                    // Cleared before saving so the stored book carries didSync 0.
                    book.didSync = 0;
                    // Blocks until the save returns, so conditionsCheck runs after the book is
                    // stored.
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

    public abstract void update(final String value);

    public boolean isBookUpdate() {

        if (entity == null) {
            return true;
        } else {
            return false;
        }
    }

    public jp.co.valvilio.readee.data.entity.Book getEntity() {
        return entity;
    }

    /**
     * Walks the shelf ids linked to the book and reruns the match-or-delete matcher on each shelf
     * whose condition check is 1, blocking on each in turn. It then fires the general matcher
     * without waiting and drops its results and errors.
     */
    private void conditionsCheck() {

        List<String> shelfIdresult = bookRepository.selectBookToBookShelfId(String.valueOf(book.id));

        for (int i = 0; i < shelfIdresult.size(); i++) {

            String shelfId = shelfIdresult.get(i);

            // Long.parseLong throws NumberFormatException if a stored id is not numeric.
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

        bookShelfAutoRegisterManager.factoryBookShelfConditionMatcher().exec(book)
                .subscribe(
                        bookShelf -> {},
                        error -> {},
                        () -> {}
                );
    }
}
