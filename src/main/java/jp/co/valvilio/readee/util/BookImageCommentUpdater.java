/*
 * Edits the comment of one BookImage, checks its length against the book_image_comment_limit
 * resource and saves it through BookImageRepository. execute() injects the two repositories, marks
 * the owning book for syncing, and returns an Observable. On subscription that Observable
 * validates the value, updates the in-memory image and emits the repository's update result; on a
 * validation error it fails with the message instead. The repository fields are set only by the
 * inject call in execute(), so saving has to start there.
 */
package jp.co.valvilio.readee.util;

import android.content.res.Resources;
import android.text.TextUtils;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;

import rx.Observable;
import rx.Subscriber;

public class BookImageCommentUpdater extends PropertyUpdater {

    BookImage bookImage;
    @Inject
    BookImageRepository bookImageRepository;
    
    @Inject
    BookRepository bookRepository;

    public BookImageCommentUpdater(BookImage bookImage) {
        this.bookImage = bookImage;
    }

    @Override
    public String getValue() {
        return this.bookImage.comment;
    }

    @Override
    public String getName() {
        Resources res = ReadeeApplication.getInstance().getResources();
        return res.getString(R.string.comment);
    }

    @Override
    public String validate(String value) {
        Resources res = ReadeeApplication.getInstance().getResources();
        int length = 0;
        if (!TextUtils.isEmpty(value)) {
            length = value.length();
        }

        int limit = res.getInteger(R.integer.book_image_comment_limit);

        // validate value
        if (limit < length) {
            // The message reports the comment label and the numeric limit; the value is rejected
            // only when its length is strictly greater than the limit.
            return String.format(res.getString(R.string.format_limit_error), getName(), limit);
        }

        return null;
    }

    public void update(String value) {
        this.bookImage.comment = value;
    }

    public Observable<Integer> execute(String value){

        ReadeeApplication.getInstance().getComponent().inject(this);
        ReadeeApplication.getInstance().getComponent().inject(this);
        // The book is marked for sync as soon as execute() is called, before any subscription and
        // whatever the validation outcome.
        bookRepository.setNeedSyncbooks(bookImage.book.bookId);
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                // This runs once per subscription, so subscribing twice validates, updates and
                // writes twice.
                String validateString = validate(value);
                if(TextUtils.isEmpty(validateString)){
                    update(value);
                    // sync() waits for the repository update, and the int it returns becomes the
                    // single emitted item.
                    int result = bookImageRepository.update(bookImage).sync();
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                }else{
                    subscriber.onError(new Exception(validateString));
                }
            }
        });

    }

}
