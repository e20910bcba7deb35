// Stand-in for the Orma runtime library (com.github.gfx.android.orma 3.2.x API, RxJava 1), written from this app's callers.
package com.github.gfx.android.orma;

/**
 * What OrmaConnection does when the database is used on the main thread.
 */
public enum AccessThreadConstraint {
    NONE,
    WARNING,
    FATAL
}
