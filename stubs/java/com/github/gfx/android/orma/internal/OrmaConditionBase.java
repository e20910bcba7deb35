// Stand-in for the Orma runtime library (com.github.gfx.android.orma 3.2.x API, RxJava 1), written from this app's callers.
package com.github.gfx.android.orma.internal;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import rx.functions.Func1;

/**
 * The WHERE part shared by relations, selectors, updaters and deleters. Each condition is kept
 * with its column, so a SELECT names the column by its table alias and an UPDATE or DELETE by
 * its bare name. Conditions are joined with AND, or with OR right after or().
 */
@SuppressWarnings("unchecked")
public abstract class OrmaConditionBase<Model, C extends OrmaConditionBase<Model, ?>> {

    protected final OrmaConnection conn;

    private final List<Condition> conditions;

    private final List<Object> bindArgs;

    private String connector = " AND ";

    public OrmaConditionBase(OrmaConnection conn) {
        this.conn = conn;
        conditions = new ArrayList<>();
        bindArgs = new ArrayList<>();
    }

    public OrmaConditionBase(OrmaConditionBase<Model, ?> condition) {
        conn = condition.conn;
        conditions = new ArrayList<>(condition.conditions);
        bindArgs = new ArrayList<>(condition.bindArgs);
    }

    public abstract Schema<Model> getSchema();

    /**
     * op follows the column as it is, e.g. " IS NULL".
     */
    public C where(ColumnDef<Model, ?> column, String op) {
        return addCondition(column, op);
    }

    public C where(ColumnDef<Model, ?> column, String op, Object value) {
        return addCondition(column, " " + op + " ?", value);
    }

    /**
     * A clause of SQL with a "?" for each arg.
     */
    public C where(CharSequence clause, Object... args) {
        return addCondition(null, clause.toString(), args);
    }

    protected C in(boolean not, ColumnDef<Model, ?> column, Collection<?> values) {
        StringBuilder sb = new StringBuilder(not ? " NOT IN (" : " IN (");
        for (int i = 0; i < values.size(); i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return addCondition(column, sb.append(")").toString(), values.toArray());
    }

    protected <ColumnType, SerializedType> C in(boolean not, ColumnDef<Model, ?> column,
            Collection<ColumnType> values, Func1<ColumnType, SerializedType> serializer) {
        List<SerializedType> serialized = new ArrayList<>();
        for (ColumnType value : values) {
            serialized.add(serializer.call(value));
        }
        return in(not, column, serialized);
    }

    protected C whereBetween(ColumnDef<Model, ?> column, Object min, Object max) {
        return addCondition(column, " BETWEEN ? AND ?", min, max);
    }

    public C and() {
        connector = " AND ";
        return (C) this;
    }

    public C or() {
        connector = " OR ";
        return (C) this;
    }

    private C addCondition(ColumnDef<Model, ?> column, String clause, Object... args) {
        conditions.add(new Condition(conditions.isEmpty() ? "" : connector, column, clause));
        bindArgs.addAll(Arrays.asList(args));
        connector = " AND ";
        return (C) this;
    }

    /**
     * The WHERE clause without "WHERE", or null when there is no condition.
     *
     * @param qualified true to name columns by table alias (SELECT), false by bare name
     */
    protected String getWhereClause(boolean qualified) {
        if (conditions.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Condition condition : conditions) {
            sb.append(condition.connector).append('(');
            if (condition.column != null) {
                sb.append(qualified ? condition.column.getQualifiedName() : condition.column.getEscapedName());
            }
            sb.append(condition.clause).append(')');
        }
        return sb.toString();
    }

    protected Object[] getBindArgs() {
        return bindArgs.toArray();
    }

    private static class Condition {

        final String connector;

        final ColumnDef<?, ?> column;

        final String clause;

        Condition(String connector, ColumnDef<?, ?> column, String clause) {
            this.connector = connector;
            this.column = column;
            this.clause = clause;
        }
    }
}
