package jp.co.valvilio.readee.data.manager;

import android.content.Context;

import com.github.gfx.android.orma.AccessThreadConstraint;

import jp.co.valvilio.readee.data.DBMigrationStep;
import jp.co.valvilio.readee.data.dao.AuthorDao;
import jp.co.valvilio.readee.data.dao.AuthorDao_MembersInjector;
import jp.co.valvilio.readee.data.dao.AuthorsToBooksDao;
import jp.co.valvilio.readee.data.dao.BookDao;
import jp.co.valvilio.readee.data.dao.BookDao_MembersInjector;
import jp.co.valvilio.readee.data.dao.BookImageDao;
import jp.co.valvilio.readee.data.dao.BookReadNotesDao;
import jp.co.valvilio.readee.data.dao.BookShelfDao;
import jp.co.valvilio.readee.data.dao.BookShelfsConditionDao;
import jp.co.valvilio.readee.data.dao.BooksToBookShelfDao;
import jp.co.valvilio.readee.data.dao.BooksToTagsDao;
import jp.co.valvilio.readee.data.dao.DeleteBookIdDao;
import jp.co.valvilio.readee.data.dao.DeleteBookShelfIdDao;
import jp.co.valvilio.readee.data.dao.GenreDao;
import jp.co.valvilio.readee.data.dao.NewBookDao;
import jp.co.valvilio.readee.data.dao.NewBookDao_MembersInjector;
import jp.co.valvilio.readee.data.dao.NewBookSettingDao;
import jp.co.valvilio.readee.data.dao.PublisherDao;
import jp.co.valvilio.readee.data.dao.TagDao;
import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository_MembersInjector;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository_MembersInjector;
import jp.co.valvilio.readee.data.repository.BookReadNotesRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.DeletedBooksRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.RHelper;

import okhttp3.OkHttpClient;

/**
 * The data layer over one database and one preferences file (one device), wired as the app's
 * Dagger graph wires it. Without a server the API client is left out.
 */
class DataLayer {
    final OrmaDatabase orma;
    final SpHelper spHelper;
    final BookRepository bookRepository;
    final BookImageRepository bookImageRepository;
    final BookShelvesRepository bookShelvesRepository;
    final BookshelfConditionRepository bookshelfConditionRepository;
    final TagRepository tagRepository;
    final AuthorRepository authorRepository;
    final PublisherRepository publisherRepository;
    final BookShelfAutoRegisterManager autoRegisterManager;
    final BookBulkLoadManager bulkLoadManager;
    final BookSyncManager syncManager;

    DataLayer(Context context, String dbName) {
        this(context, dbName, "readee.pref", false);
    }

    DataLayer(Context context, String dbName, String prefName, boolean withServer) {
        orma = new OrmaDatabase.Builder(context)
                .trace(false)
                .name(dbName)
                .migrationEngine(new DBMigrationStep(context, dbName))
                .readOnMainThread(AccessThreadConstraint.NONE)
                .writeOnMainThread(AccessThreadConstraint.NONE)
                .build();
        spHelper = new SpHelper(context, prefName);
        ReadeeClient api = withServer
                ? new ReadeeClient(context, spHelper, new OkHttpClient(), new RHelper(spHelper)) : null;

        BookDao bookDao = new BookDao(orma);
        BookDao_MembersInjector.injectSpHelper(bookDao, spHelper);
        AuthorDao authorDao = new AuthorDao(orma);
        AuthorDao_MembersInjector.injectSpHelper(authorDao, spHelper);
        NewBookDao newBookDao = new NewBookDao(orma);
        NewBookDao_MembersInjector.injectSpHelper(newBookDao, spHelper);
        BookImageDao bookImageDao = new BookImageDao(orma, context);
        BookShelfDao bookShelfDao = new BookShelfDao(orma);
        BookShelfsConditionDao conditionDao = new BookShelfsConditionDao(orma);
        BooksToBookShelfDao booksToBookShelfDao = new BooksToBookShelfDao(orma);
        NewBookSettingDao newBookSettingDao = new NewBookSettingDao(orma);
        TagDao tagDao = new TagDao(orma);

        bookRepository = new BookRepository(api, bookDao, bookImageDao, bookShelfDao, authorDao,
                new AuthorsToBooksDao(orma), new PublisherDao(orma), tagDao, newBookSettingDao,
                booksToBookShelfDao, spHelper);
        bookImageRepository = new BookImageRepository(bookImageDao, null);
        BookImageRepository_MembersInjector.injectBookRepository(bookImageRepository, bookRepository);
        bookShelvesRepository = new BookShelvesRepository(api, bookShelfDao, bookDao, bookShelfDao, conditionDao,
                booksToBookShelfDao, spHelper);
        bookshelfConditionRepository = new BookshelfConditionRepository(null, newBookDao, newBookSettingDao,
                bookShelfDao, new DeleteBookIdDao(orma), new DeleteBookShelfIdDao(orma), conditionDao, spHelper);
        tagRepository = new TagRepository(tagDao, new BooksToTagsDao(orma), conditionDao);
        authorRepository = new AuthorRepository(authorDao, newBookSettingDao, bookDao);
        AuthorRepository_MembersInjector.injectSpHelper(authorRepository, spHelper);
        publisherRepository = new PublisherRepository(new PublisherDao(orma), bookDao);

        autoRegisterManager = new BookShelfAutoRegisterManager(spHelper, bookRepository, bookImageRepository,
                bookShelvesRepository);
        BookReadNotesRepository readNotesRepository = new BookReadNotesRepository(new BookReadNotesDao(orma));
        GenreRepository genreRepository = new GenreRepository(api, new GenreDao(orma), spHelper);
        bulkLoadManager = new BookBulkLoadManager(bookRepository, bookImageRepository, bookShelvesRepository,
                tagRepository, bookshelfConditionRepository, autoRegisterManager, spHelper, publisherRepository,
                readNotesRepository, genreRepository, authorRepository);
        syncManager = new BookSyncManager(spHelper, bookRepository, bookImageRepository, bookShelvesRepository,
                new DeletedBooksRepository(new DeleteBookIdDao(orma)), publisherRepository, tagRepository,
                genreRepository, autoRegisterManager, readNotesRepository, bookshelfConditionRepository,
                tagRepository, authorRepository);
        bookShelvesRepository.insertDefaultBookShelfIfNeeded("すべての本").sync();
    }

    void close() {
        orma.getConnection().getWritableDatabase().close();
    }
}
