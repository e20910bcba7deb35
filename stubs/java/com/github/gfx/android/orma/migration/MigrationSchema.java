// Stand-in for the Orma runtime library (com.github.gfx.android.orma 3.2.x API, RxJava 1), written from this app's callers.
package com.github.gfx.android.orma.migration;

import java.util.List;

/**
 * The DDL of one table, as a migration engine needs it.
 */
public interface MigrationSchema {

    String getTableName();

    String getCreateTableStatement();

    List<String> getCreateIndexStatements();
}
