// Stand-in for the Orma runtime library (com.github.gfx.android.orma 3.2.x API, RxJava 1), written from this app's callers.
package com.github.gfx.android.orma;

import java.util.List;

public interface DatabaseHandle {

    List<Schema<?>> getSchemas();

    OrmaConnection getConnection();
}
