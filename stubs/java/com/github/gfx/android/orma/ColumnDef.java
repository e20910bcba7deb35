// Stand-in for the Orma runtime library (com.github.gfx.android.orma 3.2.x API, RxJava 1), written from this app's callers.
package com.github.gfx.android.orma;

import android.database.Cursor;

import java.lang.reflect.Type;

/**
 * One column of a table. The generated schemas subclass it for each column and say how a value
 * is read from the model and from a cursor.
 */
public abstract class ColumnDef<Model, T> {

    public static final int PRIMARY_KEY = 0x01;

    public static final int AUTO_VALUE = 0x04;

    public static final int NULLABLE = 0x08;

    public static final int INDEXED = 0x10;

    public final Schema<Model> schema;

    public final String name;

    public final String storageType;

    public ColumnDef(Schema<Model> schema, String name, Type type, String storageType, int flags) {
        this.schema = schema;
        this.name = name;
        this.storageType = storageType;
    }

    public abstract T get(Model model);

    public abstract Object getSerialized(Model model);

    public abstract T getFromCursor(OrmaConnection conn, Cursor cursor, int index);

    public String getEscapedName() {
        return "`" + name + "`";
    }

    /**
     * The column qualified by the table alias, or by the table name when the schema has no alias.
     */
    public String getQualifiedName() {
        String table = schema.getEscapedTableAlias();
        return (table != null ? table : schema.getEscapedTableName()) + "." + getEscapedName();
    }

    /**
     * An SQL function call over this column, e.g. MIN(`b`.`_id`).
     */
    public String buildCallExpr(String function) {
        return function + "(" + getQualifiedName() + ")";
    }

    public OrderSpec<Model> orderInAscending() {
        return new OrderSpec<>(this, OrderSpec.ASC);
    }

    public OrderSpec<Model> orderInDescending() {
        return new OrderSpec<>(this, OrderSpec.DESC);
    }
}
