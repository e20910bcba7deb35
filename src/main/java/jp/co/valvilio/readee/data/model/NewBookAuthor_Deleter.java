/*
 * Builds a delete on author rows by stacking WHERE conditions on the name, normalized name and id
 * columns, each added through the inherited where, in or whereBetween helper. Every criterion
 * returns this, so conditions can be chained before the delete is run. The schema field holds the
 * typed columns the criteria refer to, and the constructors take it either directly or from a
 * relation. Varargs In and NotIn overloads wrap their arrays with Arrays.asList and reuse the
 * collection forms.
 */
package jp.co.valvilio.readee.data.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class NewBookAuthor_Deleter extends Deleter<NewBookAuthor, NewBookAuthor_Deleter> {

    /**
     * Read by getSchema and by every criterion; it is set once in a constructor and never changed.
     */
    final NewBookAuthor_Schema schema;

    /**
     * For a delete started from a connection; the caller supplies the author schema.
     */
    public NewBookAuthor_Deleter(OrmaConnection conn, NewBookAuthor_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * For a delete started from a relation; the schema comes from that relation, so both refer to
     * the same column objects.
     */
    public NewBookAuthor_Deleter(NewBookAuthor_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }


    @NonNull
    @Override
    public NewBookAuthor_Schema getSchema() {
        return schema;
    }


    /**
     * These are the forms that match rows whose name is NULL or not; the operator text carries its
     * own leading space and no value.
     */
    public NewBookAuthor_Deleter nameIsNull() {
        return where(schema.name, " IS NULL");
    }

    public NewBookAuthor_Deleter nameIsNotNull() {
        return where(schema.name, " IS NOT NULL");
    }

    /**
     * Comparison criteria pass the operator and the value as separate arguments to where.
     */
    public NewBookAuthor_Deleter nameEq(String name) {
        return where(schema.name, "=", name);
    }

    public NewBookAuthor_Deleter nameNotEq(String name) {
        return where(schema.name, "<>", name);
    }

    /**
     * A negate flag of false gives IN and true gives NOT IN; nameIn(List.of("A", "B")) limits the
     * delete to rows named A or B.
     */
    public NewBookAuthor_Deleter nameIn(Collection<String> nameList) {
        return in(false, schema.name, nameList);
    }

    public NewBookAuthor_Deleter nameNotIn(Collection<String> nameList) {
        return in(true, schema.name, nameList);
    }

    public final NewBookAuthor_Deleter nameIn(String... nameList) {
        return nameIn(Arrays.asList(nameList));
    }

    public final NewBookAuthor_Deleter nameNotIn(String... nameList) {
        return nameNotIn(Arrays.asList(nameList));
    }

    /**
     * Ordered comparisons use the database's ordering of the stored text, not Java's compareTo.
     */
    public NewBookAuthor_Deleter nameLt(String name) {
        return where(schema.name, "<", name);
    }

    public NewBookAuthor_Deleter nameLe(String name) {
        return where(schema.name, "<=", name);
    }

    public NewBookAuthor_Deleter nameGt(String name) {
        return where(schema.name, ">", name);
    }

    public NewBookAuthor_Deleter nameGe(String name) {
        return where(schema.name, ">=", name);
    }

    /**
     * The normalizeName criteria mirror the name criteria one for one but read the normalizeName
     * column, which an author may leave null.
     */
    public NewBookAuthor_Deleter normalizeNameIsNull() {
        return where(schema.normalizeName, " IS NULL");
    }

    public NewBookAuthor_Deleter normalizeNameIsNotNull() {
        return where(schema.normalizeName, " IS NOT NULL");
    }

    public NewBookAuthor_Deleter normalizeNameEq(String normalizeName) {
        return where(schema.normalizeName, "=", normalizeName);
    }

    public NewBookAuthor_Deleter normalizeNameNotEq(String normalizeName) {
        return where(schema.normalizeName, "<>", normalizeName);
    }

    public NewBookAuthor_Deleter normalizeNameIn(Collection<String> normalizeNameList) {
        return in(false, schema.normalizeName, normalizeNameList);
    }

    public NewBookAuthor_Deleter normalizeNameNotIn(Collection<String> normalizeNameList) {
        return in(true, schema.normalizeName, normalizeNameList);
    }

    public final NewBookAuthor_Deleter normalizeNameIn(String... normalizeNameList) {
        return normalizeNameIn(Arrays.asList(normalizeNameList));
    }

    public final NewBookAuthor_Deleter normalizeNameNotIn(String... normalizeNameList) {
        return normalizeNameNotIn(Arrays.asList(normalizeNameList));
    }

    public NewBookAuthor_Deleter normalizeNameLt(String normalizeName) {
        return where(schema.normalizeName, "<", normalizeName);
    }

    public NewBookAuthor_Deleter normalizeNameLe(String normalizeName) {
        return where(schema.normalizeName, "<=", normalizeName);
    }

    public NewBookAuthor_Deleter normalizeNameGt(String normalizeName) {
        return where(schema.normalizeName, ">", normalizeName);
    }

    public NewBookAuthor_Deleter normalizeNameGe(String normalizeName) {
        return where(schema.normalizeName, ">=", normalizeName);
    }


    /**
     * Id criteria take primitive longs, so a null id cannot be passed; only the In/NotIn lists are
     * boxed.
     */
    public NewBookAuthor_Deleter idEq(long id) {
        return where(schema.id, "=", id);
    }

    public NewBookAuthor_Deleter idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public NewBookAuthor_Deleter idIn(Collection<Long> idList) {
        return in(false, schema.id, idList);
    }

    public NewBookAuthor_Deleter idNotIn(Collection<Long> idList) {
        return in(true, schema.id, idList);
    }

    public final NewBookAuthor_Deleter idIn(Long... idList) {
        return idIn(Arrays.asList(idList));
    }

    public final NewBookAuthor_Deleter idNotIn(Long... idList) {
        return idNotIn(Arrays.asList(idList));
    }

    public NewBookAuthor_Deleter idLt(long id) {
        return where(schema.id, "<", id);
    }

    public NewBookAuthor_Deleter idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public NewBookAuthor_Deleter idGt(long id) {
        return where(schema.id, ">", id);
    }

    public NewBookAuthor_Deleter idGe(long id) {
        return where(schema.id, ">=", id);
    }


    public NewBookAuthor_Deleter idBetween(long lower, long upper) {
        return whereBetween(schema.id, lower, upper);
    }



}
