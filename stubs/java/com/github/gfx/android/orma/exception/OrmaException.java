// Stand-in for the Orma runtime library (com.github.gfx.android.orma 3.2.x API, RxJava 1), written from this app's callers.
package com.github.gfx.android.orma.exception;

public class OrmaException extends RuntimeException {

    public OrmaException(String message) {
        super(message);
    }
}
