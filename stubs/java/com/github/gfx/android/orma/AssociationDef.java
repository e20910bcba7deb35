// Stand-in for the Orma runtime library (com.github.gfx.android.orma 3.2.x API, RxJava 1), written from this app's callers.
package com.github.gfx.android.orma;

import java.lang.reflect.Type;

/**
 * A column that holds the id of a row in another table; associationSchema is that table, under
 * the alias it is joined with.
 */
public abstract class AssociationDef<Model, T, S extends Schema<T>> extends ColumnDef<Model, T> {

    public final S associationSchema;

    public AssociationDef(Schema<Model> schema, String name, Type type, String storageType, int flags,
            S associationSchema) {
        super(schema, name, type, storageType, flags);
        this.associationSchema = associationSchema;
    }
}
