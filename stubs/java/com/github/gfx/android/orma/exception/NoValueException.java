// Stand-in for the Orma runtime library (com.github.gfx.android.orma 3.2.x API, RxJava 1), written from this app's callers.
package com.github.gfx.android.orma.exception;

/**
 * Thrown when a query that must give a row gives none.
 */
public class NoValueException extends OrmaException {

    public NoValueException(String message) {
        super(message);
    }
}
