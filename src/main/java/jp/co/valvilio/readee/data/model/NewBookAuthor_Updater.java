package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;

/**
 * Builds an UPDATE on NewBookAuthor rows. The column setters fill contents with new values, and
 * the condition methods narrow which rows change. Each method returns this so calls can be
 * chained.
 */
public class NewBookAuthor_Updater extends Updater<NewBookAuthor, NewBookAuthor_Updater> {

	final NewBookAuthor_Schema schema;

	public NewBookAuthor_Updater(OrmaConnection conn, NewBookAuthor_Schema schema) {
		super(conn);
		this.schema = schema;
	}

	/**
	 * The schema comes from the relation, so the updater and the relation it was built from always
	 * describe the same table.
	 */
	public NewBookAuthor_Updater(NewBookAuthor_Relation relation) {
		super(relation);
		this.schema = relation.getSchema();
	}

	@Override
	public NewBookAuthor_Schema getSchema() {
		return schema;
	}

	/**
	 * Adds a value to update the column `NAME`
	 *
	 * @param value the new value; {@code null} sets the column to NULL
	 */
	public NewBookAuthor_Updater name(String value) {
		// A null value is written as an explicit SQL NULL, so the column is still updated rather
		// than left out.
		if (value == null) {
			contents.putNull("`NAME`");
		} else {
			contents.put("`NAME`", value);
		}
		return this;
	}

	/**
	 * Adds a value to update the column `REGISTER_DATE`
	 *
	 * @param value the new value; {@code null} sets the column to NULL
	 */
	public NewBookAuthor_Updater registerDate(Timestamp value) {
		// Null is handled here, so NTimestampAdapter.serialize is never called with null from this
		// method. Non-null values are stored in serialized form, not as a Timestamp.
		if (value == null) {
			contents.putNull("`REGISTER_DATE`");
		} else {
			contents.put("`REGISTER_DATE`", NTimestampAdapter.serialize(value));
		}
		return this;
	}

	/**
	 * Adds a value to update the column `UPDATE_DATE`
	 *
	 * @param value the new value; {@code null} sets the column to NULL
	 */
	public NewBookAuthor_Updater updateDate(Timestamp value) {
		// Follows the same null rule as registerDate: NULL is stored, and only non-null values are
		// serialized.
		if (value == null) {
			contents.putNull("`UPDATE_DATE`");
		} else {
			contents.put("`UPDATE_DATE`", NTimestampAdapter.serialize(value));
		}
		return this;
	}

	/**
	 * Adds a value to update the column `NORMALIZE_NAME`
	 *
	 * @param value the new value; {@code null} sets the column to NULL
	 */
	public NewBookAuthor_Updater normalizeName(String value) {
		if (value == null) {
			contents.putNull("`NORMALIZE_NAME`");
		} else {
			contents.put("`NORMALIZE_NAME`", value);
		}
		return this;
	}

	/**
	 * Adds a condition `` IS NULL''
	 *
	 */
	public NewBookAuthor_Updater nameIsNull() {
		return where(schema.name, " IS NULL");
	}

	/**
	 * Adds a condition `` IS NOT NULL''
	 *
	 */
	public NewBookAuthor_Updater nameIsNotNull() {
		return where(schema.name, " IS NOT NULL");
	}

	/**
	 * Adds a condition `` = 'value''
	 *
	 * @param value the other operand of `=`
	 */
	public NewBookAuthor_Updater nameEq(String value) {
		// Passing null here does not match NULL rows, because SQL `=` is never true against NULL.
		// Use nameIsNull() for those rows.
		return where(schema.name, "=", value);
	}

	/**
	 * Adds a condition `` <> 'value''
	 *
	 * @param value the other operand of `<>`
	 */
	public NewBookAuthor_Updater nameNotEq(String value) {
		return where(schema.name, "<>", value);
	}

	/**
	 * Adds a condition `` IN ('values..')''
	 *
	 * @param values the right operand of `IN`
	 */
	public NewBookAuthor_Updater nameIn(Collection<String> values) {
		return in(false, schema.name, values);
	}

	/**
	 * Adds a condition `` NOT IN ('values..')''
	 *
	 * @param values the right operand of `NOT IN`
	 */
	public NewBookAuthor_Updater nameNotIn(Collection<String> values) {
		return in(true, schema.name, values);
	}

	/**
	 * Adds a condition `` IN ('values..')''
	 *
	 * @param values the right operand of `IN`
	 */
	public final NewBookAuthor_Updater nameIn(String... values) {
		// Arrays.asList wraps the array, so the varargs form builds the same condition as the
		// Collection overload.
		return nameIn(Arrays.asList(values));
	}

	/**
	 * Adds a condition `` NOT IN ('values..')''
	 *
	 * @param values the right operand of `NOT IN`
	 */
	public final NewBookAuthor_Updater nameNotIn(String... values) {
		return nameNotIn(Arrays.asList(values));
	}
  
	/**
	 * The comparison is between strings, so the order is the database's text order, not numeric
	 * order. For example, "10" sorts before "9".
	 */
	public NewBookAuthor_Updater nameLt(String value) {
		return where(schema.name, "<", value);
	}

	public NewBookAuthor_Updater nameLe(String value) {
		return where(schema.name, "<=", value);
	}

	public NewBookAuthor_Updater nameGt(String value) {
		return where(schema.name, ">", value);
	}

	public NewBookAuthor_Updater nameGe(String value) {
		return where(schema.name, ">=", value);
	}

	/**
	 * Adds a condition `` IS NULL''
	 *
	 */
	public NewBookAuthor_Updater normalizeNameIsNull() {
		return where(schema.normalizeName, " IS NULL");
	}

	/**
	 * Adds a condition `` IS NOT NULL''
	 *
	 */
	public NewBookAuthor_Updater normalizeNameIsNotNull() {
		return where(schema.normalizeName, " IS NOT NULL");
	}

	/**
	 * Adds a condition `` = 'value''
	 *
	 * @param value the other operand of `=`
	 */
	public NewBookAuthor_Updater normalizeNameEq(String value) {
		return where(schema.normalizeName, "=", value);
	}

	/**
	 * Adds a condition `` <> 'value''
	 *
	 * @param value the other operand of `<>`
	 */
	public NewBookAuthor_Updater normalizeNameNotEq(String value) {
		return where(schema.normalizeName, "<>", value);
	}

	/**
	 * Adds a condition `` IN ('values..')''
	 *
	 * @param values the right operand of `IN`
	 */
	public NewBookAuthor_Updater normalizeNameIn(Collection<String> values) {
		return in(false, schema.normalizeName, values);
	}

	/**
	 * Adds a condition `` NOT IN ('values..')''
	 *
	 * @param values the right operand of `NOT IN`
	 */
	public NewBookAuthor_Updater normalizeNameNotIn(Collection<String> values) {
		return in(true, schema.normalizeName, values);
	}

	/**
	 * Adds a condition `` IN ('values..')''
	 *
	 * @param values the right operand of `IN`
	 */
	public final NewBookAuthor_Updater normalizeNameIn(String... values) {
		return normalizeNameIn(Arrays.asList(values));
	}

	/**
	 * Adds a condition `` NOT IN ('values..')''
	 *
	 * @param values the right operand of `NOT IN`
	 */
	public final NewBookAuthor_Updater normalizeNameNotIn(String... values) {
		return normalizeNameNotIn(Arrays.asList(values));
	}
  
	public NewBookAuthor_Updater normalizeNameLt(String value) {
		return where(schema.normalizeName, "<", value);
	}

	public NewBookAuthor_Updater normalizeNameLe(String value) {
		return where(schema.normalizeName, "<=", value);
	}

	public NewBookAuthor_Updater normalizeNameGt(String value) {
		return where(schema.normalizeName, ">", value);
	}

	public NewBookAuthor_Updater normalizeNameGe(String value) {
		return where(schema.normalizeName, ">=", value);
	}

	/**
	 * Adds a condition `` = 'value''
	 *
	 * @param value the other operand of `=`
	 */
	public NewBookAuthor_Updater idEq(long value) {
		return where(schema.id, "=", value);
	}

	/**
	 * Adds a condition `` <> 'value''
	 *
	 * @param value the other operand of `<>`
	 */
	public NewBookAuthor_Updater idNotEq(long value) {
		return where(schema.id, "<>", value);
	}

	/**
	 * Adds a condition `` IN ('values..')''
	 *
	 * @param values the right operand of `IN`
	 */
	public NewBookAuthor_Updater idIn(Collection<Long> values) {
		return in(false, schema.id, values);
	}

	/**
	 * Adds a condition `` NOT IN ('values..')''
	 *
	 * @param values the right operand of `NOT IN`
	 */
	public NewBookAuthor_Updater idNotIn(Collection<Long> values) {
		return in(true, schema.id, values);
	}

	/**
	 * Adds a condition `` IN ('values..')''
	 *
	 * @param values the right operand of `IN`
	 */
	public final NewBookAuthor_Updater idIn(Long... values) {
		return idIn(Arrays.asList(values));
	}

	/**
	 * Adds a condition `` NOT IN ('values..')''
	 *
	 * @param values the right operand of `NOT IN`
	 */
	public final NewBookAuthor_Updater idNotIn(Long... values) {
		return idNotIn(Arrays.asList(values));
	}
  
	public NewBookAuthor_Updater idLt(long value) {
		return where(schema.id, "<", value);
	}

	public NewBookAuthor_Updater idLe(long value) {
		return where(schema.id, "<=", value);
	}

	public NewBookAuthor_Updater idGt(long value) {
		return where(schema.id, ">", value);
	}

	public NewBookAuthor_Updater idGe(long value) {
		return where(schema.id, ">=", value);
	}

	/**
	 * Sets the left and right operands of BETWEEN operator on the {@link NewBookAuthor#id} column.
	 *
	 * They generate `BETWEEN 'left' AND 'right'`.
	 *
	 * @param left the left column value
	 * @param right the right column value
	 */
	public NewBookAuthor_Updater idBetween(long left, long right) {
		// BETWEEN includes both ends: idBetween(3, 5) matches ids 3, 4 and 5, and idBetween(5, 3)
		// matches none.
		return whereBetween(schema.id, left, right);
	}


}
