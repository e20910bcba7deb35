// Stand-in for the Orma runtime library (com.github.gfx.android.orma 3.2.x API, RxJava 1), written from this app's callers.
package com.github.gfx.android.orma.internal;

import com.github.gfx.android.orma.Schema;

public class Schemas {

    /**
     * Called once per generated schema for its shared INSTANCE; hands the schema back.
     */
    public static <M, T extends Schema<M>> T register(T schema) {
        return schema;
    }
}
