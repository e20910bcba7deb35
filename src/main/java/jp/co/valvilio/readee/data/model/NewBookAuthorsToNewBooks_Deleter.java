package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

/**
 * Builds a DELETE on NewBookAuthorsToNewBooks link rows. The condition methods only narrow which
 * rows are removed and return this for chaining.
 */
public class NewBookAuthorsToNewBooks_Deleter extends Deleter<NewBookAuthorsToNewBooks, NewBookAuthorsToNewBooks_Deleter> {

	final NewBookAuthorsToNewBooks_Schema schema;

	public NewBookAuthorsToNewBooks_Deleter(OrmaConnection conn, NewBookAuthorsToNewBooks_Schema schema) {
		super(conn);
		this.schema = schema;
	}

	/**
	 * The schema comes from the relation, so the deleter targets the same table as the relation it
	 * was built from.
	 */
	public NewBookAuthorsToNewBooks_Deleter(NewBookAuthorsToNewBooks_Relation relation) {
		super(relation);
		this.schema = relation.getSchema();
	}

	@Override
	public NewBookAuthorsToNewBooks_Schema getSchema() {
		return schema;
	}

	/**
	 * Only the author's id is read, so the author object needs no other fields set. A null author
	 * throws NullPointerException here.
	 */
	public NewBookAuthorsToNewBooks_Deleter newBookAuthorEq(NewBookAuthor value) {
		return newBookAuthorEq(value.id);
	}

	/**
	 * Adds a condition `` = 'value''
	 *
	 * @param value the other operand of `=`
	 */
	public NewBookAuthorsToNewBooks_Deleter newBookAuthorEq(long value) {
		// The newBookAuthor column is compared against a plain id, so it holds the referenced
		// author's id.
		return where(schema.newBookAuthor, "=", value);
	}

	/**
	 * Adds a condition `` = 'value''
	 *
	 * @param value the other operand of `=`
	 */
	public NewBookAuthorsToNewBooks_Deleter newBookIdEq(Long value) {
		// newBookId is a Long, matching the nullable model field. A null argument does not match
		// NULL rows, since SQL `=` is never true against NULL.
		return where(schema.newBookId, "=", value);
	}

	/**
	 * Adds a condition `` <> 'value''
	 *
	 * @param value the other operand of `<>`
	 */
	public NewBookAuthorsToNewBooks_Deleter newBookIdNotEq(Long value) {
		return where(schema.newBookId, "<>", value);
	}

	/**
	 * Adds a condition `` IN ('values..')''
	 *
	 * @param values the right operand of `IN`
	 */
	public NewBookAuthorsToNewBooks_Deleter newBookIdIn(Collection<Long> values) {
		return in(false, schema.newBookId, values);
	}

	/**
	 * Adds a condition `` NOT IN ('values..')''
	 *
	 * @param values the right operand of `NOT IN`
	 */
	public NewBookAuthorsToNewBooks_Deleter newBookIdNotIn(Collection<Long> values) {
		return in(true, schema.newBookId, values);
	}

	/**
	 * Adds a condition `` IN ('values..')''
	 *
	 * @param values the right operand of `IN`
	 */
	public final NewBookAuthorsToNewBooks_Deleter newBookIdIn(Long... values) {
		return newBookIdIn(Arrays.asList(values));
	}

	/**
	 * Adds a condition `` NOT IN ('values..')''
	 *
	 * @param values the right operand of `NOT IN`
	 */
	public final NewBookAuthorsToNewBooks_Deleter newBookIdNotIn(Long... values) {
		return newBookIdNotIn(Arrays.asList(values));
	}
  
	public NewBookAuthorsToNewBooks_Deleter newBookIdLt(Long value) {
		return where(schema.newBookId, "<", value);
	}

	public NewBookAuthorsToNewBooks_Deleter newBookIdLe(Long value) {
		return where(schema.newBookId, "<=", value);
	}

	public NewBookAuthorsToNewBooks_Deleter newBookIdGt(Long value) {
		return where(schema.newBookId, ">", value);
	}

	public NewBookAuthorsToNewBooks_Deleter newBookIdGe(Long value) {
		return where(schema.newBookId, ">=", value);
	}

	/**
	 * Sets the left and right operands of BETWEEN operator on the {@link NewBookAuthorsToNewBooks#newBookId} column.
	 *
	 * They generate `BETWEEN 'left' AND 'right'`.
	 *
	 * @param left the left column value
	 * @param right the right column value
	 */
	public NewBookAuthorsToNewBooks_Deleter newBookIdBetween(Long left, Long right) {
		// The range is inclusive on both ends: newBookIdBetween(10L, 12L) deletes the rows with
		// book ids 10, 11 and 12.
		return whereBetween(schema.newBookId, left, right);
	}

	/**
	 * Adds a condition `` = 'value''
	 *
	 * @param value the other operand of `=`
	 */
	public NewBookAuthorsToNewBooks_Deleter idEq(long value) {
		return where(schema.id, "=", value);
	}

	/**
	 * Adds a condition `` <> 'value''
	 *
	 * @param value the other operand of `<>`
	 */
	public NewBookAuthorsToNewBooks_Deleter idNotEq(long value) {
		return where(schema.id, "<>", value);
	}

	/**
	 * Adds a condition `` IN ('values..')''
	 *
	 * @param values the right operand of `IN`
	 */
	public NewBookAuthorsToNewBooks_Deleter idIn(Collection<Long> values) {
		return in(false, schema.id, values);
	}

	/**
	 * Adds a condition `` NOT IN ('values..')''
	 *
	 * @param values the right operand of `NOT IN`
	 */
	public NewBookAuthorsToNewBooks_Deleter idNotIn(Collection<Long> values) {
		return in(true, schema.id, values);
	}

	/**
	 * Adds a condition `` IN ('values..')''
	 *
	 * @param values the right operand of `IN`
	 */
	public final NewBookAuthorsToNewBooks_Deleter idIn(Long... values) {
		return idIn(Arrays.asList(values));
	}

	/**
	 * Adds a condition `` NOT IN ('values..')''
	 *
	 * @param values the right operand of `NOT IN`
	 */
	public final NewBookAuthorsToNewBooks_Deleter idNotIn(Long... values) {
		return idNotIn(Arrays.asList(values));
	}
  
	public NewBookAuthorsToNewBooks_Deleter idLt(long value) {
		return where(schema.id, "<", value);
	}

	public NewBookAuthorsToNewBooks_Deleter idLe(long value) {
		return where(schema.id, "<=", value);
	}

	public NewBookAuthorsToNewBooks_Deleter idGt(long value) {
		return where(schema.id, ">", value);
	}

	public NewBookAuthorsToNewBooks_Deleter idGe(long value) {
		return where(schema.id, ">=", value);
	}

	/**
	 * Sets the left and right operands of BETWEEN operator on the {@link NewBookAuthorsToNewBooks#id} column.
	 *
	 * They generate `BETWEEN 'left' AND 'right'`.
	 *
	 * @param left the left column value
	 * @param right the right column value
	 */
	public NewBookAuthorsToNewBooks_Deleter idBetween(long left, long right) {
		return whereBetween(schema.id, left, right);
	}


}
