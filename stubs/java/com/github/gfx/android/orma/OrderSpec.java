// Stand-in for the Orma runtime library (com.github.gfx.android.orma 3.2.x API, RxJava 1), written from this app's callers.
package com.github.gfx.android.orma;

/**
 * One term of an ORDER BY clause.
 */
public class OrderSpec<Model> {

    public static final String ASC = "ASC";

    public static final String DESC = "DESC";

    public final ColumnDef<Model, ?> column;

    public final String ordering;

    public OrderSpec(ColumnDef<Model, ?> column, String ordering) {
        this.column = column;
        this.ordering = ordering;
    }

    @Override
    public String toString() {
        return column.getQualifiedName() + " " + ordering;
    }
}
