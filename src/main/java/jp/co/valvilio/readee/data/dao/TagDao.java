/*
 * Reads and writes tags and the BooksToTags links between books and tags through the Orma database
 * that injection hands in. Methods returning a Selector, Updater, Deleter or Inserter only build
 * the query, and nothing reaches the database until the caller runs it with toList, value or
 * execute. Methods returning Result wrap their work in Result.create, and some of them call
 * another method's Result through sync(). The remaining methods run raw SQL or cursors on the
 * connection and close the cursor before they return.
 */
package jp.co.valvilio.readee.data.dao;

import android.database.Cursor;

import com.github.gfx.android.orma.Inserter;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BooksToTags;
import jp.co.valvilio.readee.data.model.BooksToTags_Deleter;
import jp.co.valvilio.readee.data.model.BooksToTags_Relation;
import jp.co.valvilio.readee.data.model.BooksToTags_Selector;
import jp.co.valvilio.readee.data.model.BooksToTags_Updater;
import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.data.model.Tag;
import jp.co.valvilio.readee.data.model.Tag_Relation;
import jp.co.valvilio.readee.data.model.Tag_Selector;
import jp.co.valvilio.readee.data.model.Tag_Updater;
import jp.co.valvilio.readee.data.repository.Result;
import jp.co.valvilio.readee.data.util.DateUtil;

import rx.Observable;

import timber.log.Timber;

/**
 * One shared instance; every query goes through orma, a field inherited from AbstractDao and set
 * in the constructor.
 */
@Singleton
public class TagDao extends AbstractDao<Tag, Tag_Relation> {

    @Inject
    public TagDao(OrmaDatabase orma) {
        this.orma = orma;
    }

    @Override
    public Tag_Relation getRelation() {
        return orma.relationOfTag();
    }

    /**
     * Lazy selector for tags whose name matches exactly; findTag runs it with toList.
     */
    public Tag_Selector findTagByName(String name) {
        return getRelation().selector()
                .nameEq(name);
    }

    public Tag_Selector find() {
        return getRelation().selector();
    }

    /**
     * Prepares, but does not run, an update of every tag row named tag.name: both dates become
     * DateUtil.now() and sortOrder is copied from tag. The caller must call execute(), as
     * upsertTag does.
     */
    public Tag_Updater update(Tag tag) {
        Timber.e("update: " + tag.name);
        return orma.updateTag()
                .nameEq(tag.name)
                .registerDate(DateUtil.now())
                .updateDate(DateUtil.now())
                .sortOrder(tag.sortOrder);
    }

    /**
     * Renames the tag whose name is oldTagName to tag.name and stamps both dates with
     * DateUtil.now(); the stored sortOrder is left as it is. String.valueOf turns a null name into
     * the text null instead of throwing.
     */
    public void update(Tag tag, String oldTagName) {
        // Quotes are doubled so names containing ' stay inside the SQL literal
        String sql = "update Tag set register_date = '" + DateUtil.now() + "', update_date='"
                + DateUtil.now() + "', name='" + String.valueOf(tag.name).replace("'", "''")
                + "'  where name ='" + String.valueOf(oldTagName).replace("'", "''") + "'";
        orma.getConnection().execSQL(sql);
    }

    /**
     * Prepares an update that only refreshes registerDate on the link with relation.id, using a
     * fresh timestamp rather than relation.registerDate.
     */
    public BooksToTags_Updater updateBooksToTags(BooksToTags relation) {
        Timestamp timestamp = DateUtil.dateToApiDateSync();
        return orma.updateBooksToTags()
                .idEq(relation.id)
                .registerDate(timestamp);
    }

    public Inserter<BooksToTags> insertBooksToTags() {
        return orma.relationOfBooksToTags().inserter();
    }

    /**
     * Deleter for every link of the book; nothing is removed until execute().
     */
    public BooksToTags_Deleter deleteBooksToTags(Book book) {
        return orma.relationOfBooksToTags().deleter().bookIdEq(book.id);
    }

    /**
     * Narrows the delete to the single link that pairs this book with this tag.
     */
    public BooksToTags_Deleter deleteBooksToTags(Book book, Tag tag) {
        return orma.relationOfBooksToTags().deleter().bookIdEq(book.id).and().tagEq(tag.id);
    }

    public BooksToTags_Selector findBooksToTags(Book book) {
        return orma.relationOfBooksToTags().selector().bookIdEq(book.id);
    }

    /**
     * Loads the book's link rows and maps each one to its tag, blocking until the list is built; a
     * book with no links yields an empty list.
     */
    public Result<List<Tag>> findTagsByBook(Book book) {
        return Result.create(() -> {
            List<BooksToTags> list = findBooksToTags(book).toList();
            return Observable.from(list)
                    .map(entity -> entity.tag)
                    .toList()
                    .toBlocking()
                    .single();
        });
    }

    /**
     * Returns the first tag with this exact name, or null when there is none; any further
     * duplicates are ignored.
     */
    public Result<Tag> findTag(String tagName) {
        return Result.create(() -> {
            List<Tag> tagList = findTagByName(tagName).toList();
            if (tagList.size() > 0) {
                return tagList.get(0);
            }
            return null;
        });
    }

    /**
     * Creates a tag placed after all existing ones: with sort orders 0, 1 and 4 stored, it gets 5.
     * Both dates share one timestamp, and the row id returned by the insert is written back to the
     * returned tag.
     */
    public Result<Tag> insertTag(String tagName) {
        return Result.create(() -> {
            Tag tag = new Tag();
            tag.name = tagName;
            tag.sortOrder = getNextSortOrder().sync();
            tag.registerDate = DateUtil.dateToApiDateSync();
            tag.updateDate = tag.registerDate;
            tag.id = insert().execute(tag);
            return tag;
        });
    }

    public Result<Integer> getNextSortOrder() {
        return Result.create(() -> {
            Tag_Selector selector = getRelation().selector()
                    .orderBySortOrderDesc()
                    .limit(1L);
            // Sorting descending with limit 1 leaves only the highest sortOrder; an empty table
            // starts numbering at 0.
            return selector.isEmpty() ? 0 : selector.value().sortOrder + 1;
        });
    }

    public void upsertTagSortOrder() {
        // Gives every tag that has no sort order the value 0; rows that already have one are
        // untouched.
        orma.getConnection().execSQL("update Tag set SORT_ORDER = " + 0 + " where SORT_ORDER is null");
    }

    /**
     * Rows missing either date get both dates overwritten with the same timestamp, written in
     * Timestamp.toString form.
     */
    public void upsertTagDate(Timestamp timestamp) {
        String sql = "update Tag set register_date = '"
                + timestamp + "', update_date='" + timestamp
                + "'  where register_date is null or update_date is null";
        orma.getConnection().execSQL(sql);
    }

    /**
     * Updates the row when a tag with the same name exists and inserts it otherwise. The update
     * path writes DateUtil.now() to the row, while the returned tag carries the dateToApiDateSync
     * value set here; on the insert path the new row id is not copied into tag.
     */
    public Result<Tag> upsertTag(Tag tag) {
        return Result.create(() -> {
            int count = orma.selectFromTag().nameEq(tag.name).count();
            tag.registerDate = DateUtil.dateToApiDateSync();
            tag.updateDate = tag.registerDate;
            if (count > 0) {
                update(tag).execute();
            } else {
                insert().execute(tag);
            }
            return tag;
        });
    }

    public Result<Tag> upsertTag(Tag tag, String oldTagName) {
        return Result.create(() -> {
            // An empty oldTagName returns the tag without touching the database; null is not equal
            // to "" and still reaches update.
            if (!("").equals(oldTagName)) {
                tag.registerDate = DateUtil.dateToApiDateSync();
                tag.updateDate = tag.registerDate;
                update(tag, oldTagName);
            }
            return tag;
        });
    }

    /**
     * Refreshes the link between book and tag if one exists and inserts it otherwise. The existing
     * row is queried a second time to read its id, which is then set on the returned relation; a
     * newly inserted relation keeps its id unset.
     */
    public Result<BooksToTags> upsertBooksToTags(Book book, Tag tag) {
        return Result.create(() -> {
            int count = orma.selectFromBooksToTags().bookIdEq(book.id).tagEq(tag.id).count();
            Timestamp timestamp = DateUtil.dateToApiDateSync();
            BooksToTags relation = new BooksToTags();
            relation.registerDate = timestamp;
            relation.bookId = book.id;
            relation.tag = tag;
            if (count > 0) {
                relation.id = orma.selectFromBooksToTags().bookIdEq(book.id).tagEq(tag.id).value().id;
                updateBooksToTags(relation).execute();
            } else {
                insertBooksToTags().execute(relation);
            }
            return relation;
        });
    }

    /**
     * Relation of the links that point at this tag, open to further selection or deletion.
     */
    public BooksToTags_Relation getBooksToTags(Tag tag) {
        return orma.relationOfBooksToTags().tagEq(tag);
    }

    /**
     * Counts links between the given book and tag ids using bound arguments; returns -1 only if
     * the cursor yields no row.
     */
    public int selectTagIsExist(String bookId, String tagId) {
        Cursor c = orma.getConnection().rawQuery("select count(*) from BooksToTags where Book_id = ? and Tag_id = ?",
                bookId, tagId);
        if (c.moveToFirst()) {
            int count = c.getInt(0);
            c.close();
            return count;
        }
        c.close();
        return -1;
    }

    /**
     * Counts the links of the tag with this name; a name with no tag makes the subquery NULL, so
     * the count is 0.
     */
    public int selectTagIsExist2(String tagName) {
        String sql = "select count(*) from BooksToTags where tag_id = (select _id from tag where name = '"
                + String.valueOf(tagName).replace("'", "''") + "')";
        Cursor c = orma.getConnection().rawQuery(sql);
        if (c.moveToFirst()) {
            int count = c.getInt(0);
            c.close();
            return count;
        }
        c.close();
        return -1;
    }

    /**
     * Same steps as insertTag but run at once instead of through Result; the created tag is not
     * returned.
     */
    public void insertTags(String tagName) {
        Tag tag = new Tag();
        tag.name = tagName;
        tag.sortOrder = getNextSortOrder().sync();
        tag.registerDate = DateUtil.dateToApiDateSync();
        tag.updateDate = tag.registerDate;
        tag.id = insert().execute(tag);
    }

    /**
     * Returns each tag_id linked to the book as a decimal string; a book with no links gives an
     * empty list.
     */
    public List<String> findTagsIds(String bookId) {
        String sql = "select tag_id from booksToTags where book_id ='"
                + String.valueOf(bookId).replace("'", "''") + "'";
        Cursor c = orma.getConnection().rawQuery(sql);
        List<String> list = new ArrayList<>();
        while (c.moveToNext()) {
            list.add(String.valueOf(c.getInt(0)));
        }
        c.close();
        return list;
    }

    /**
     * When searching multiple books and using tags
     */
    public List<Tag> findDistinctTags(String bookIds_query, ArrayList<String> bookIds) {
        // bookIds_query is pasted in as it is, so it must already be a parenthesised SQL list such
        // as ('a','b') that names the same books as bookIds. Grouping leaves one row per tag, and
        // countA holds how many joined link rows of the selected books point to that tag.
        String sql = "select tag._id, tag.name, count(*) as countA from tag "
                + "left join BooksToTags on tag._id = BooksToTags.tag_id "
                + "left join book on book._id = BooksToTags.book_id "
                + "where book.book_id in " + bookIds_query
                + " group by tag._id, tag.name";
        Cursor c = orma.getConnection().rawQuery(sql);
        List<Tag> list = new ArrayList<>();
        while (c.moveToNext()) {
            Tag tag = new Tag();
            tag.id = c.getInt(0);
            tag.name = c.getString(1);
            int count = c.getInt(2);
            // Same colored tags when selecting multiple books
            if (bookIds.size() == count) {
                tag.isRed = true;
            } else {
                tag.isRed = false;
            }
            list.add(tag);
        }
        c.close();
        return list;
    }

    /**
     * Counts the books that have no tag attached.
     */
    public int findAllBookCountByNoTag() {
        // count(*) yields a single row, so the loop reads it once; the default of 0 stays if no
        // row comes back.
        String sql = "select count(*) from book as b where b._id not in " +
                "(select btt.book_id from bookstotags as btt )";
        Cursor c = orma.getConnection().rawQuery(sql);
        int count = 0;
        while (c.moveToNext()) {
            count = c.getInt(0);
        }
        c.close();
        return count;
    }

    public int getTagCountByName(String name) {
        return orma.selectFromTag().nameEq(name).count();
    }

    /**
     * Tags with no link row at all; only id and name are filled in on each returned Tag.
     */
    public List<Tag> findNotUseTags() {
        String sql = "select tag._id, tag.name from tag where tag._id not in "
                + "(select btt.tag_id from bookstotags as btt)";
        Cursor c = orma.getConnection().rawQuery(sql);
        List<Tag> list = new ArrayList<>();
        while (c.moveToNext()) {
            Tag tag = new Tag();
            tag.id = c.getInt(0);
            tag.name = c.getString(1);
            list.add(tag);
        }
        c.close();
        return list;
    }
}
