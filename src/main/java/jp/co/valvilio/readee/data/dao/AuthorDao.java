/*
 * Reads and writes authors and their links to books in the Orma database. Most methods return
 * unexecuted selectors, updaters or deleters, or Result values built from lambdas that callers
 * read with sync(), so the caller decides when the query runs. The stored flag
 * needFormatAuthorName, read through spHelper, chooses between raw and normalized names: when it
 * is false, new authors get a normalized name and readers prefer it. Raw SQL serves the
 * name-and-kana lookups and the author counts, and large book lists are split into chunks per
 * query.
 */
package jp.co.valvilio.readee.data.dao;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.importapp.Strings;
import jp.co.valvilio.readee.data.model.Author;
import jp.co.valvilio.readee.data.model.Author_Deleter;
import jp.co.valvilio.readee.data.model.Author_Relation;
import jp.co.valvilio.readee.data.model.Author_Selector;
import jp.co.valvilio.readee.data.model.Author_Updater;
import jp.co.valvilio.readee.data.model.AuthorsToBooks;
import jp.co.valvilio.readee.data.model.AuthorsToBooks_Relation;
import jp.co.valvilio.readee.data.model.AuthorsToBooks_Selector;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.Result;
import jp.co.valvilio.readee.data.util.DateUtil;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;

@Singleton
public class AuthorDao extends AbstractDao<Author, Author_Relation> {

    /**
     * Set by field injection after the constructor runs, so it is still null inside the
     * constructor; it is read only for the needFormatAuthorName flag.
     */
    @Inject
    SpHelper spHelper;

    @Inject
    public AuthorDao(OrmaDatabase orma) {
        this.orma = orma;
    }

    @Override
    public Author_Relation getRelation() {
        return orma.relationOfAuthor();
    }

    public AuthorsToBooks_Relation getAuthorsToBooksRelation() {
        return orma.relationOfAuthorsToBooks();
    }

    /**
     * Rewrites every listed column from the given author, matched by id; nothing is written until
     * the caller executes the updater.
     */
    public Author_Updater update(Author author) {
        return getRelation().updater()
                .idEq(author.id)
                .name(author.name)
                .nameKana(author.nameKana)
                .normalizeName(author.normalizeName)
                .registerDate(author.registerDate)
                .updateDate(author.updateDate);
    }
    /**
     * Touches only normalizeName, leaving the names and dates as stored.
     */
    public Author_Updater updateNormalizeName(Author author) {
        return getRelation().updater()
                .idEq(author.id)
                .normalizeName(author.normalizeName);
    }

    /**
     * Stamps registerDate and updateDate with the same current value, overwriting any dates
     * already on the author; the Result yields the new row id.
     */
    public Result<Long> insert(Author author) {
        return Result.create(() -> {
            author.updateDate = author.registerDate = DateUtil.dateToApiDateSync();
            return getRelation().inserter().execute(author);
        });
    }

    public Author_Deleter delete(Author author) {
        return getOrma().deleteFromAuthor().idEq(author.id);
    }

    public AuthorsToBooks_Selector findAuthorsToBooks(Book book) {
        return getOrma().relationOfAuthorsToBooks().selector().bookIdEq(book.id);
    }

    public Author_Selector find(Long authorId) {
        return orma.relationOfAuthor().selector().idEq(authorId);
    }

    public Author_Selector findNormalizeAuthorByName(String name){
        return orma.relationOfAuthor().selector().normalizeNameEq(name);
    }

    public Author_Selector findAuthorByName(String name) {
        return orma.relationOfAuthor().selector().nameEq(name);
    }

    public Author_Selector getAuthors() {
        return orma.relationOfAuthor().selector();
    }

    public int findAuthorByNameAndKanaCount(String name, String nameKana) {
        // -1 is returned only when the cursor has no first row.
        int authorCount = -1;
        // Single quotes are doubled so a name such as O'Neil stays inside the SQL string literal;
        // String.valueOf turns a null argument into the text "null".
        String sql = "select count(*) from Author where NAME = '" + String.valueOf(name).replace("'", "''")
                + "' and NAME_KANA = '" + String.valueOf(nameKana).replace("'", "''") + "'";
        Cursor cursor = orma.getConnection().rawQuery(sql);
        if (cursor.moveToFirst()) {
            authorCount =  cursor.getInt(0);
        }
        cursor.close();
        return authorCount;
    }

    public Single<List<String>> findAuthorNames(Book book) {
        // Each link row for the book is resolved to its author by id; the shown name is
        // normalizeName when the flag is false and that name exists, otherwise name. A book with
        // no links gives an empty list.
        return findAuthorsToBooks(book).executeAsObservable()
                .flatMap(authorsToBooks -> find(authorsToBooks.author.id).executeAsObservable())
                .map(it -> !spHelper.getBoolean("needFormatAuthorName")
                        && it.normalizeName != null ? it.normalizeName : it.name)
                .toList()
                .toSingle();
    }
    public List<Author> findAuthorByBook(Book book) {

        List<Author> authors = new ArrayList<>();

        AuthorsToBooks_Selector authorsToBooks = findAuthorsToBooks(book);
        for (AuthorsToBooks authorsToBook : authorsToBooks.toList()) {
            authors.add(authorsToBook.author);
        }
        return authors;
    }

    /**
     * The book's own author name is added only when it is non-empty and not already among the API
     * names. Each name is found or created; no link row is made here (the result of
     * insertAuthorsToBooks is not run), as the callers link the authors through replaceAuthor.
     */
    public Result<Void> insertAuthors(long bookId, List<String> authorsFromApi, String authorFromBook) {
        return Result.create(() -> {
            List<String> authorNames = new ArrayList<>();
            // A null API list counts as empty. Example: API names [A, B] with book name B give [A,
            // B]; with book name C they give [A, B, C].
            if(authorsFromApi != null) authorNames.addAll(authorsFromApi);
            if(!TextUtils.isEmpty(authorFromBook) && !authorNames.contains(authorFromBook)) authorNames.add(authorFromBook);
            for (String authorName : authorNames) {
                Author author = findOrCreate(authorName).sync();
                insertAuthorsToBooks(author, bookId);
            }
            return null;
        });
    }

    public Result<Author> findOrCreate(String name) {
        return Result.create(() -> {
            // Matches on the exact raw name, not the normalized one; when several rows match, the
            // first one returned is used.
            Author_Selector selector = findAuthorByName(name);
            if (selector.count() > 0) {
                return selector.get(0L);
            } else {
                Author author = new Author();
                DateUtil.dateToApiDateSync();
                author.name = name;
                // The normalized name is filled only when the flag is false and the name is
                // non-empty, the same condition under which findAuthorNames prefers it.
                if(!spHelper.getBoolean("needFormatAuthorName") && !TextUtils.isEmpty(author.name)) author.normalizeName = Strings.trimSpaceWithNormalization(author.name);
                // insert stamps both dates, and the returned row id is copied back so the caller
                // gets an author that carries its stored id.
                author.id = insert(author).sync();
                return author;
            }
        });
    }

    public String getAuthorByNameAndKana(String name, String nameKana) {
        // The empty string means no match; otherwise the id column is read as text.
        String authorId = "";
        String sql = "select _id from Author where NAME = '" + String.valueOf(name).replace("'", "''")
                + "' and NAME_KANA = '" + String.valueOf(nameKana).replace("'", "''") + "'";

        Cursor cursor = orma.getConnection().rawQuery(sql);
        // Take the first one if you get multiple candidates
        if (cursor.moveToFirst()) {
            authorId =  cursor.getString(0);
        }
        cursor.close();
        return authorId;
    }

    /**
     * The Result yields the row id of the inserted link.
     */
    public Result<Long> insertAuthorsToBooks(Author author, long bookId) {
        return Result.create(() -> {
            AuthorsToBooks authorsToBooks = new AuthorsToBooks();
            authorsToBooks.author = author;
            authorsToBooks.bookId = bookId;
            return orma.relationOfAuthorsToBooks().inserter().execute(authorsToBooks);
        });
    }

    public Result<List<Author>> findAuthors(Book book) {
        return Result.create(() -> {
            List<Author> authors = new ArrayList<>();
            // Ordered ascending by the link's author column.
            for (AuthorsToBooks authorsToBook : findAuthorsToBooks(book).orderByAuthorAsc().toList()) {
                authors.add(authorsToBook.author);
            }
            return authors;
        });
    }

    public Author_Deleter delete() {
        return getRelation().deleter();
    }

    public Author createNewInstance() {
        Author author = new Author();
        // Dates are set at creation as well; insert(Author) stamps them again when the author is
        // saved.
        author.updateDate = author.registerDate = DateUtil.dateToApiDateSync();
        return author;
    }

    // Queries book ids in chunks of 999
    public List<AuthorsToBooks> findAuthorsToBooks(List<Book> books) {
        List<Long> ids = Observable.from(books).map(new Func1<Book, Long>() {
            @Override
            public Long call(Book book) {
                return book.id;
            }
        }).toList().toBlocking().single();
        List<AuthorsToBooks> rc = null;
        // Example: 2500 ids give pageCount 2, so two queries of 999 run and then one for the
        // remaining 502; at most 999 ids take the single query in the else branch.
        if (999 < ids.size()) {
            rc = new ArrayList<>();
            int pageCount = ids.size() / 999;
            for (int ii = 0; ii < pageCount; ii++) {
                List<Long> junks = ids.subList(0, 999);
                rc.addAll(orma.selectFromAuthorsToBooks().bookIdIn(junks).toList());
                // Dropping the used front slice makes the next subList(0, 999) start at the first
                // id not yet queried and leaves only the remainder after the loop; with exactly
                // 1998 ids nothing remains.
                ids.subList(0, 999).clear();
            }
            if (!ids.isEmpty()) {
                rc.addAll(orma.selectFromAuthorsToBooks().bookIdIn(ids).toList());
            }
        } else {
            rc = orma.selectFromAuthorsToBooks().bookIdIn(ids).toList();
        }
        return rc;
    }
    public Observable<Author> findAll() {
        // Walks link rows, not the Author table, so an author is emitted once per linked book and
        // authors with no links are left out.
        return orma.selectFromAuthorsToBooks()
                .executeAsObservable()
                .map(it -> it.author);
    }
    public int findAuthorCount() {
        int authorCount = 0;
        String sql = "select count(*) from author";
        Cursor cursor = orma.getConnection().rawQuery(sql);
        // The loop keeps the last value read; 0 stays if the cursor has no rows.
        while (cursor.moveToNext()) {
            authorCount = cursor.getInt(0);
        }
        cursor.close();
        return authorCount;
    }

    /**
     * 書籍のinBooksに応じてunion idして著者数を求める
     */
    public int findAuthorCount(List<Book> inBooks){
        // Chunk example: 1801 books give chunks of 900, 900 and 1. An index that is a non-zero
        // multiple of 900 closes the running chunk and starts the next one, and the last index
        // closes whatever chunk is open. An empty list makes no chunks and the count is 0.
        ArrayList<ArrayList<Book>> authorsAllBooks = new ArrayList<>();
        // Split the books into chunks of 900
        ArrayList<Book> smallBooks = new ArrayList<>();
        for (int ii = 0; ii < inBooks.size(); ii++) {
            if(ii == 0 || ii % 900 != 0){
                smallBooks.add(inBooks.get(ii));
                if(ii == inBooks.size()-1) authorsAllBooks.add(smallBooks);
            }else{
                authorsAllBooks.add(smallBooks);
                smallBooks = new ArrayList<>();
                smallBooks.add(inBooks.get(ii));
                if(ii == inBooks.size()-1) authorsAllBooks.add(smallBooks);
            }
        }

        ArrayList<Long> idList = new ArrayList<>();
        ArrayList<String> normalizedNames = new ArrayList<>();
        for (int ii = 0; ii < authorsAllBooks.size(); ii++) {
            // Each chunk becomes one subquery of OR-ed book_id tests, which the outer query joins
            // to author rows with a non-null name.
            StringBuilder sb = new StringBuilder("select atb.author_id ,atb.book_id from authorstobooks as atb where ");
            for (int jj = 0; jj < authorsAllBooks.get(ii).size(); jj++) {
                if(authorsAllBooks.get(ii).get(jj) != null){
                    if(jj == 0){
                        sb.append(" atb.book_id = "+authorsAllBooks.get(ii).get(jj).id);
                    }else{
                        sb.append(" or atb.book_id = "+authorsAllBooks.get(ii).get(jj).id);
                    }
                }
            }
            Log.e("TestAuthorCount","sb :　"+ sb.toString());

            String sql = "select distinct a._id, a.NORMALIZE_NAME from author as a left join ( "
                    + sb.toString() + " ) as atb where a._id = atb.author_id and a.name is not null";
            Cursor cursor = orma.getConnection().rawQuery(sql);
            // idList carries over across chunks, so an author linked to books in several chunks is
            // counted once. With the flag true each distinct id counts; otherwise an author counts
            // only if its normalized name was not seen before, so authors sharing a normalized
            // name count once.
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                // 著者名整形を実施した場合は正規化著者名の有無に関わらず、authorIdで役割
                if (spHelper.getBoolean("needFormatAuthorName")) {
                    if (!idList.contains(id)) {
                        idList.add(id);
                    }
                } else {
                    if (!idList.contains(id)) {
                        String normalizeName = cursor.getString(1);
                        if (!normalizedNames.contains(normalizeName)) {
                            normalizedNames.add(normalizeName);
                            idList.add(id);
                        }
                    }
                }
            }
            cursor.close();
        }
        normalizedNames.clear();
        authorsAllBooks.clear();
        smallBooks.clear();
        return idList.size();
    }
}
