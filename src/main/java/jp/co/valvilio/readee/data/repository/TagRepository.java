/*
 * Manages tags and their links to books. TagDao covers tag rows and most queries, BooksToTagsDao
 * removes link rows, and BookShelfsConditionDao clears shelf search conditions that name a tag.
 * Many methods return a lazy Result, and several call other Result methods here through sync()
 * inside their own action, so the whole chain runs on whichever thread starts the outer one.
 * Methods that return plain values or void run on the caller's thread.
 */
package jp.co.valvilio.readee.data.repository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.dao.BookShelfsConditionDao;
import jp.co.valvilio.readee.data.dao.BooksToTagsDao;
import jp.co.valvilio.readee.data.dao.TagDao;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BooksToTags;
import jp.co.valvilio.readee.data.model.BooksToTags_Selector;
import jp.co.valvilio.readee.data.model.Tag;
import jp.co.valvilio.readee.data.model.Tag_Selector;
import jp.co.valvilio.readee.data.util.DateUtil;

@Singleton
public class TagRepository {
    private TagDao dao;
    private BooksToTagsDao booksToTagsDao;
    private BookShelfsConditionDao bookShelfsConditionDao;

    @Inject
    public TagRepository(TagDao dao, BooksToTagsDao booksToTagsDao, BookShelfsConditionDao bookShelfsConditionDao) {
        this.dao = dao;
        this.booksToTagsDao = booksToTagsDao;
        this.bookShelfsConditionDao = bookShelfsConditionDao;
    }

    //　タグの取得
    public Result<List<Tag>> getTagList() {
        return Result.create(() -> {
            List<Tag> list = new ArrayList<>();
            Tag_Selector selector = dao.getRelation().selector().orderBySortOrderDesc();
            // The count check costs an extra query. An empty table gives an empty list; otherwise
            // tags come highest sortOrder first.
            if (selector.count() > 0) {
                list.addAll(selector.toList());
            }
            return list;
        });
    }

    public List<BooksToTags> getBookToTagLists() {
        List<BooksToTags> list = new ArrayList<>();
        BooksToTags_Selector bookToTagSelects = booksToTagsDao.getRelation().selector();
        // Runs at once instead of inside a Result, and returns every link row in the selector's
        // default order.
        if (bookToTagSelects.count() > 0) {
            list.addAll(bookToTagSelects.toList());
        }
        return list;
    }

    private static Tag createNewInstance() {
        Tag tag = new Tag();
        // Both dates share one value from a single DateUtil.now() call.
        tag.updateDate = tag.registerDate = DateUtil.now();
        return tag;
    }

    //　タグの作成
    public Result<Tag> insertTag(String name) {
        return Result.create(() -> {
            Tag tag = createNewInstance();
            tag.name = name;
            // The next sort position is fetched synchronously inside this action, before the
            // insert.
            tag.sortOrder = dao.getNextSortOrder().sync();
            dao.insert().execute(tag);
            return tag;
        });
    }

    public int getTagCountByName(String name) {
        return dao.getTagCountByName(name);
    }

    public Result<List<Tag>> findTagsByBook(Book book) {
        return dao.findTagsByBook(book);
    }

    //　タグの取得
    public Result<Tag> findTagByName(String name) {
        return Result.create(() -> {
            Tag_Selector tagSelector = dao.findTagByName(name);
            // Yields null inside the Result when no tag has this name; otherwise it yields the
            // first match.
            if (tagSelector.count() == 0) {
                return null;
            } else {
                return tagSelector.toList().get(0);
            }
        });
    }

    //　タグの取得、または作成
    public Result<Tag> findOrCreate(String name) {
        return Result.create(() -> {
            // The nested sync() keeps the lookup on the same thread as this action. Only a missing
            // name causes an insert, and the new tag takes the inserter's return value as its id.
            Tag tag = findTagByName(name).sync();
            if (tag == null) {
                tag = new Tag();
                tag.name = name;
                tag.registerDate = DateUtil.now();
                tag.updateDate = DateUtil.now();
                tag.id = dao.insert().execute(tag);
            }
            return tag;
        });
    }

    //　本の登録時に同じタグが登録されていなかったら本とタグの関連付けテーブルにタグ名の追加
    public Result<Long> insertBooksToTags(Book book, String tagText) {
        return Result.create(() -> {
            Tag tag = findOrCreate(tagText).sync();

            BooksToTags bookToTag = new BooksToTags();
            bookToTag.tag = tag;
            bookToTag.bookId = book.id;
            bookToTag.registerDate = DateUtil.now();
            // 同じ本に同じタグが登録されていたら関連付けテーブルから行を削除してから登録しなおす
            dao.deleteBooksToTags(book, tag).execute();

            // The old link was deleted first, so calling this twice for the same book and tag
            // still leaves one row, carrying the latest registerDate.
            return dao.insertBooksToTags().execute(bookToTag);
        });
    }

    /**
     * 本棚に登録されているタグの順番を一括で更新する
     */
    public void updateSortOrder() {
        dao.upsertTagSortOrder();
    }

    /**
     * 本棚に登録されているタグの更新日時を最新の時点に変更する
     */
    public void upsertTagDate() {
        dao.upsertTagDate(DateUtil.now());
    }

    // 本に関連づいたbookToTagsの削除
    public Result<Integer> deleteBooksToTags(Book book) {
        return Result.create(() -> dao.deleteBooksToTags(book).execute());
    }

    //　タグの取得
    public Result<Tag> getTagWithName(String name) {
        return Result.create(() -> {
            // Unlike findTagByName, this queries the tag table directly and limits it to one row;
            // it yields null when the tag is absent.
            Tag_Selector tagSelector = dao.getRelation().selector().nameEq(name).limit(1L);
            if (tagSelector.count() == 0) {
                return null;
            } else {
                return tagSelector.toList().get(0);
            }
        });
    }

    // タグの削除
    public Result<Boolean> delete(Tag tag) {

        return Result.create(() -> {
            int deleteItemCount;
            // タグの削除
            deleteItemCount = dao.getRelation().deleter().idEq(tag.id).execute();
            // タグと本の関連づけテーブルの行を削除
            for (BooksToTags bookToTag : dao.getBooksToTags(tag).selector().toList()) {
                // Link rows are removed one id at a time, and each deleted count is added to the
                // total.
                deleteItemCount += booksToTagsDao.getRelation().deleter().idEq(bookToTag.id).execute();
            }
            // 検索条件：タグに対応する設定の削除
            deleteItemCount += bookShelfsConditionDao.deleteRelationTagCondition(tag.name).sync();
            // True when anything was removed. For example, one tag row, two links and no
            // conditions give 3, so the result is true. A tag that is already gone and has no
            // links or conditions gives false.
            return deleteItemCount > 0;
        });
    }

    /**
     * タグの更新（名前を指定）
     */
    public Result<Tag> update(Tag tag, String newTagName) {
        return dao.upsertTag(tag, newTagName);
    }

    /**
     * タグの更新（単独）
     */
    public Result<Tag> update(Tag tag) {
        return dao.upsertTag(tag);
    }

    /**
     * タグの更新（一括）
     */
    public Result<Boolean> update(List<Tag> tagList) {
        return Result.create(() -> {
            for (Tag tag : tagList) {
                // Upserts run one by one on this thread. An exception stops the loop, and the tags
                // upserted before it stay updated.
                dao.upsertTag(tag).sync();
            }
            return true;
        });
    }

    // タグ一覧取得
    public Result<List<Tag>> fetchTagHistoryList() {
        // The newest registered tags come first.
        return Result.create(() -> dao.find().orderByRegisterDateDesc().toList());
    }

    /**
     * タグの取得
     */
    public Tag selectTag(String tagName) {
        return findTagByName(tagName).sync();
    }

    /**
     * タグが存在するかのチェック
     */
    public boolean selectTagIsExist(String tag, String id) {
        // True only when the DAO returns a positive count.
        if (dao.selectTagIsExist(tag, id) > 0){
            return true;
        }
        return false;
    }

    /**
     * タグが存在しないかのチェック
     */
    public boolean selectTagIsExist2(String tag) {
        // The reverse test: true when the DAO count is zero or below.
        if (dao.selectTagIsExist2(tag) <= 0){
            return true;
        }
        return false;
    }

    /**
     * 本とタグの紐づけとタグを登録する
     */
    public void insertBooksToTags(long id, String tag) {
        Tag _tag = findOrCreate(tag).sync();
        // Unlike insertBooksToTags(Book, String), this leaves an existing link as it is, keeping
        // its registerDate, and inserts only a missing link. The check receives the book id first
        // and the tag id second.
        if (!selectTagIsExist(String.valueOf(id), String.valueOf(_tag.id))) {
            BooksToTags bookToTag = new BooksToTags();
            bookToTag.tag = _tag;
            bookToTag.bookId = id;
            bookToTag.registerDate = DateUtil.now();
            dao.insertBooksToTags().execute(bookToTag);
        }
    }

    /**
     * タグ一括登録
     */
    public void insertTags(String tags) {
        dao.insertTags(tags);
    }

    /**
     * 重複を除いたタグを取得
     */
    public List<Tag> findDistinctTags(String condition, ArrayList<String> args) {
        return dao.findDistinctTags(condition, args);
    }

    /**
     * どの本にも登録されていないタグを取得
     */
    public List<Tag> findNotUseTags() {
        return dao.findNotUseTags();
    }

    /**
     * 本IDに紐ずくBookToTagsの削除
     */
    public void deleteBooksToTags(String bookId) {
        booksToTagsDao.deleteBooksToTags(bookId);
    }

    /**
     * 本IDとタグIDに紐ずくBookToTagsの削除
     */
    public void deleteBooksToTags2(String bookId, String tagId) {
        booksToTagsDao.deleteBooksToTags2(bookId, tagId);
    }

    /**
     * タグ紐づく本IDを取得
     */
    public List<String> findTagsIds(String searchKey) {
        return dao.findTagsIds(searchKey);
    }

    /**
     * タグ未登録の本数
     */
    public Integer findAllBookCountByNoTag() {
        return dao.findAllBookCountByNoTag();
    }
}
