// Stand-in for the Orma runtime library (com.github.gfx.android.orma 3.2.x API, RxJava 1), written from this app's callers.
package com.github.gfx.android.orma;

import java.util.concurrent.Callable;

/**
 * Makes a new model to insert (OrmaConnection.createModel).
 */
public interface ModelFactory<T> extends Callable<T> {

    @Override
    T call();
}
