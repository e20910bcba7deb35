// Stand-in for the Orma runtime library (com.github.gfx.android.orma 3.2.x API, RxJava 1), written from this app's callers.
package com.github.gfx.android.orma.internal;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Gives each table of one query (the root and each joined association) its own short alias.
 */
public class Aliases {

    private final Map<String, String> aliases = new HashMap<>();

    public ColumnPath createPath(String tableName) {
        return new ColumnPath(this, tableName, tableName);
    }

    synchronized String getAlias(String path, String tableName) {
        String alias = aliases.get(path);
        if (alias == null) {
            String initial = tableName.substring(0, 1).toLowerCase(Locale.ROOT);
            alias = initial;
            for (int i = 1; aliases.containsValue(alias); i++) {
                alias = initial + i;
            }
            aliases.put(path, alias);
        }
        return alias;
    }

    /**
     * The way from the root table to one joined table, e.g. "Book.PUBLISHER_ID".
     */
    public static class ColumnPath implements Comparable<ColumnPath> {

        private final Aliases aliases;

        private final String path;

        private final String tableName;

        ColumnPath(Aliases aliases, String path, String tableName) {
            this.aliases = aliases;
            this.path = path;
            this.tableName = tableName;
        }

        /**
         * The path to the table that the given column of this table refers to.
         */
        public ColumnPath add(String columnName, String tableName) {
            return new ColumnPath(aliases, path + "." + columnName, tableName);
        }

        public String getAlias() {
            return aliases.getAlias(path, tableName);
        }

        @Override
        public int compareTo(ColumnPath other) {
            return path.compareTo(other.path);
        }
    }
}
