/*
 * Wraps a database action so that callers choose how it runs. sync() calls it on the current
 * thread. asSingle() calls it on the RxJava io scheduler once per subscription and passes any
 * thrown exception to onError.
 */
package jp.co.valvilio.readee.data.repository;

import rx.Single;
import rx.SingleSubscriber;
import rx.schedulers.Schedulers;

public class Result<ResultT> {

    private Action<ResultT> mAction;

    private Result(Action<ResultT> action) {
        mAction = action;
    }

    public interface Action<T> {
        T call();
    }

    public static <T> Result<T> create(Action<T> action) {
        return new Result<>(action);
    }

    /**
     * Nothing is cached, so every call runs the action again.
     */
    public ResultT sync() {
        return mAction.call();
    }

    public Single<ResultT> asSingle() {
        return Single.create((SingleSubscriber<? super ResultT> subscriber) -> {
            try {
                subscriber.onSuccess(mAction.call());
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }
}
