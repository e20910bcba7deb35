package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

/**
 * Query entry point for NewBookAuthorsToNewBooks. The selector, updater and deleter are all built
 * from this relation and take its schema.
 */
public class NewBookAuthorsToNewBooks_Relation extends Relation<NewBookAuthorsToNewBooks, NewBookAuthorsToNewBooks_Relation> {

	final NewBookAuthorsToNewBooks_Schema schema;

	public NewBookAuthorsToNewBooks_Relation(OrmaConnection conn, NewBookAuthorsToNewBooks_Schema schema) {
		super(conn);
		this.schema = schema;
	}

	/**
	 * Copy constructor. The schema is taken from other, so the copy points at the same table
	 * description.
	 */
	public NewBookAuthorsToNewBooks_Relation(NewBookAuthorsToNewBooks_Relation other) {
		super(other);
		this.schema = other.getSchema();
	}

	/**
	 * clone goes through the copy constructor, so it returns this relation type rather than a
	 * plain Object.
	 */
	@Override
	public NewBookAuthorsToNewBooks_Relation clone() {
		return new NewBookAuthorsToNewBooks_Relation(this);
	}

	@Override
	public NewBookAuthorsToNewBooks_Schema getSchema() {
		return schema;
	}

	/**
	 * Looks the row up again by id only. The other fields of model are ignored, and model must not
	 * be null.
	 */
	public NewBookAuthorsToNewBooks reload(NewBookAuthorsToNewBooks model) {
		return selector().idEq(model.id).value();
	}

	@Override
	public NewBookAuthorsToNewBooks_Selector selector() {
		return new NewBookAuthorsToNewBooks_Selector(this);
	}

	@Override
	public NewBookAuthorsToNewBooks_Updater updater() {
		return new NewBookAuthorsToNewBooks_Updater(this);
	}

	@Override
	public NewBookAuthorsToNewBooks_Deleter deleter() {
		return new NewBookAuthorsToNewBooks_Deleter(this);
	}

	/**
	 * Dereferences value.id, so a null author throws NullPointerException. Only the id takes part
	 * in the condition.
	 */
	public NewBookAuthorsToNewBooks_Relation newBookAuthorEq(NewBookAuthor value) {
		return newBookAuthorEq(value.id);
	}

	/**
	 * Adds a condition `` = 'value''
	 *
	 * @param value the other operand of `=`
	 */
	public NewBookAuthorsToNewBooks_Relation newBookAuthorEq(long value) {
		return where(schema.newBookAuthor, "=", value);
	}

	/**
	 * Adds a condition `` = 'value''
	 *
	 * @param value the other operand of `=`
	 */
	public NewBookAuthorsToNewBooks_Relation newBookIdEq(Long value) {
		return where(schema.newBookId, "=", value);
	}

	/**
	 * Adds a condition `` <> 'value''
	 *
	 * @param value the other operand of `<>`
	 */
	public NewBookAuthorsToNewBooks_Relation newBookIdNotEq(Long value) {
		return where(schema.newBookId, "<>", value);
	}

	/**
	 * Adds a condition `` IN ('values..')''
	 *
	 * @param values the right operand of `IN`
	 */
	public NewBookAuthorsToNewBooks_Relation newBookIdIn(Collection<Long> values) {
		return in(false, schema.newBookId, values);
	}

	/**
	 * Adds a condition `` NOT IN ('values..')''
	 *
	 * @param values the right operand of `NOT IN`
	 */
	public NewBookAuthorsToNewBooks_Relation newBookIdNotIn(Collection<Long> values) {
		return in(true, schema.newBookId, values);
	}

	/**
	 * Adds a condition `` IN ('values..')''
	 *
	 * @param values the right operand of `IN`
	 */
	public final NewBookAuthorsToNewBooks_Relation newBookIdIn(Long... values) {
		return newBookIdIn(Arrays.asList(values));
	}

	/**
	 * Adds a condition `` NOT IN ('values..')''
	 *
	 * @param values the right operand of `NOT IN`
	 */
	public final NewBookAuthorsToNewBooks_Relation newBookIdNotIn(Long... values) {
		return newBookIdNotIn(Arrays.asList(values));
	}
  
	public NewBookAuthorsToNewBooks_Relation newBookIdLt(Long value) {
		return where(schema.newBookId, "<", value);
	}

	public NewBookAuthorsToNewBooks_Relation newBookIdLe(Long value) {
		return where(schema.newBookId, "<=", value);
	}

	public NewBookAuthorsToNewBooks_Relation newBookIdGt(Long value) {
		return where(schema.newBookId, ">", value);
	}

	public NewBookAuthorsToNewBooks_Relation newBookIdGe(Long value) {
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
	public NewBookAuthorsToNewBooks_Relation newBookIdBetween(Long left, Long right) {
		return whereBetween(schema.newBookId, left, right);
	}

	/**
	 * Adds a condition `` = 'value''
	 *
	 * @param value the other operand of `=`
	 */
	public NewBookAuthorsToNewBooks_Relation idEq(long value) {
		return where(schema.id, "=", value);
	}

	/**
	 * Adds a condition `` <> 'value''
	 *
	 * @param value the other operand of `<>`
	 */
	public NewBookAuthorsToNewBooks_Relation idNotEq(long value) {
		return where(schema.id, "<>", value);
	}

	/**
	 * Adds a condition `` IN ('values..')''
	 *
	 * @param values the right operand of `IN`
	 */
	public NewBookAuthorsToNewBooks_Relation idIn(Collection<Long> values) {
		return in(false, schema.id, values);
	}

	/**
	 * Adds a condition `` NOT IN ('values..')''
	 *
	 * @param values the right operand of `NOT IN`
	 */
	public NewBookAuthorsToNewBooks_Relation idNotIn(Collection<Long> values) {
		return in(true, schema.id, values);
	}

	/**
	 * Adds a condition `` IN ('values..')''
	 *
	 * @param values the right operand of `IN`
	 */
	public final NewBookAuthorsToNewBooks_Relation idIn(Long... values) {
		return idIn(Arrays.asList(values));
	}

	/**
	 * Adds a condition `` NOT IN ('values..')''
	 *
	 * @param values the right operand of `NOT IN`
	 */
	public final NewBookAuthorsToNewBooks_Relation idNotIn(Long... values) {
		return idNotIn(Arrays.asList(values));
	}
  
	public NewBookAuthorsToNewBooks_Relation idLt(long value) {
		return where(schema.id, "<", value);
	}

	public NewBookAuthorsToNewBooks_Relation idLe(long value) {
		return where(schema.id, "<=", value);
	}

	public NewBookAuthorsToNewBooks_Relation idGt(long value) {
		return where(schema.id, ">", value);
	}

	public NewBookAuthorsToNewBooks_Relation idGe(long value) {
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
	public NewBookAuthorsToNewBooks_Relation idBetween(long left, long right) {
		// The range is inclusive: idBetween(1, 3) keeps ids 1, 2 and 3.
		return whereBetween(schema.id, left, right);
	}

	/**
	 * Adds `ORDER BY 'newBookAuthor' ASC' statement to the SQL.
	 */
	public NewBookAuthorsToNewBooks_Relation orderByNewBookAuthorAsc() {
		// The column stores author ids, as newBookAuthorEq(long) shows, so this orders by author
		// id and not by any author field such as the name.
		return orderBy(schema.newBookAuthor.orderInAscending());
	}

	/**
	 * Adds `ORDER BY 'newBookAuthor' DESC' statement to the SQL.
	 */
	public NewBookAuthorsToNewBooks_Relation orderByNewBookAuthorDesc() {
		return orderBy(schema.newBookAuthor.orderInDescending());
	}

	/**
	 * Adds `ORDER BY 'newBookId' ASC' statement to the SQL.
	 */
	public NewBookAuthorsToNewBooks_Relation orderByNewBookIdAsc() {
		return orderBy(schema.newBookId.orderInAscending());
	}

	/**
	 * Adds `ORDER BY 'newBookId' DESC' statement to the SQL.
	 */
	public NewBookAuthorsToNewBooks_Relation orderByNewBookIdDesc() {
		return orderBy(schema.newBookId.orderInDescending());
	}


}
