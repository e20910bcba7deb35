package jp.co.valvilio.readee.di.component;

import android.content.Context;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import jp.co.valvilio.readee.data.aws.AWSImageLoader;
import jp.co.valvilio.readee.data.dao.AuthorDao;
import jp.co.valvilio.readee.data.dao.AuthorDao_Factory;
import jp.co.valvilio.readee.data.dao.AuthorsToBooksDao;
import jp.co.valvilio.readee.data.dao.AuthorsToBooksDao_Factory;
import jp.co.valvilio.readee.data.dao.BookDao;
import jp.co.valvilio.readee.data.dao.BookDao_Factory;
import jp.co.valvilio.readee.data.dao.BookImageDao;
import jp.co.valvilio.readee.data.dao.BookImageDao_Factory;
import jp.co.valvilio.readee.data.dao.BookReadNotesDao;
import jp.co.valvilio.readee.data.dao.BookReadNotesDao_Factory;
import jp.co.valvilio.readee.data.dao.BookShelfDao;
import jp.co.valvilio.readee.data.dao.BookShelfDao_Factory;
import jp.co.valvilio.readee.data.dao.BookShelfsConditionDao;
import jp.co.valvilio.readee.data.dao.BookShelfsConditionDao_Factory;
import jp.co.valvilio.readee.data.dao.BooksToBookShelfDao;
import jp.co.valvilio.readee.data.dao.BooksToBookShelfDao_Factory;
import jp.co.valvilio.readee.data.dao.BooksToTagsDao;
import jp.co.valvilio.readee.data.dao.BooksToTagsDao_Factory;
import jp.co.valvilio.readee.data.dao.DeleteBookIdDao;
import jp.co.valvilio.readee.data.dao.DeleteBookIdDao_Factory;
import jp.co.valvilio.readee.data.dao.DeleteBookShelfIdDao;
import jp.co.valvilio.readee.data.dao.DeleteBookShelfIdDao_Factory;
import jp.co.valvilio.readee.data.dao.DeleteNewBookshelIdDao;
import jp.co.valvilio.readee.data.dao.DeleteNewBookshelIdDao_Factory;
import jp.co.valvilio.readee.data.dao.GenreDao;
import jp.co.valvilio.readee.data.dao.GenreDao_Factory;
import jp.co.valvilio.readee.data.dao.NewBookDao;
import jp.co.valvilio.readee.data.dao.NewBookDao_Factory;
import jp.co.valvilio.readee.data.dao.NewBookSettingDao;
import jp.co.valvilio.readee.data.dao.NewBookSettingDao_Factory;
import jp.co.valvilio.readee.data.dao.PublisherDao;
import jp.co.valvilio.readee.data.dao.PublisherDao_Factory;
import jp.co.valvilio.readee.data.dao.SearchHistoryDao;
import jp.co.valvilio.readee.data.dao.SearchHistoryDao_Factory;
import jp.co.valvilio.readee.data.dao.ShopNameHistoryDao;
import jp.co.valvilio.readee.data.dao.ShopNameHistoryDao_Factory;
import jp.co.valvilio.readee.data.dao.TagDao;
import jp.co.valvilio.readee.data.dao.TagDao_Factory;
import jp.co.valvilio.readee.data.dao.UploadedMagazineCoversDao;
import jp.co.valvilio.readee.data.dao.UploadedMagazineCoversDao_Factory;
import jp.co.valvilio.readee.data.manager.BookBulkLoadManager;
import jp.co.valvilio.readee.data.manager.BookBulkLoadManager_Factory;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager_Factory;
import jp.co.valvilio.readee.data.manager.BookSyncManager;
import jp.co.valvilio.readee.data.manager.BookSyncManager_Factory;
import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.net.ReadeeClient_Factory;
import jp.co.valvilio.readee.data.net.TwitterV2Client_Factory;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository_Factory;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository_Factory;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookCountRepository_Factory;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository_Factory;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository_Factory;
import jp.co.valvilio.readee.data.repository.BookMySortRepository;
import jp.co.valvilio.readee.data.repository.BookMySortRepository_Factory;
import jp.co.valvilio.readee.data.repository.BookReadNotesRepository;
import jp.co.valvilio.readee.data.repository.BookReadNotesRepository_Factory;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookRepository_Factory;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository_Factory;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository_Factory;
import jp.co.valvilio.readee.data.repository.DeletedBooksRepository;
import jp.co.valvilio.readee.data.repository.DeletedBooksRepository_Factory;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository_Factory;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository_Factory;
import jp.co.valvilio.readee.data.repository.InquiryRepository;
import jp.co.valvilio.readee.data.repository.InquiryRepository_Factory;
import jp.co.valvilio.readee.data.repository.NewBookAuthorRepository;
import jp.co.valvilio.readee.data.repository.NewBookAuthorRepository_Factory;
import jp.co.valvilio.readee.data.repository.NewBookSettingRepository;
import jp.co.valvilio.readee.data.repository.NewBookSettingRepository_Factory;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository_Factory;
import jp.co.valvilio.readee.data.repository.NotificationRepository;
import jp.co.valvilio.readee.data.repository.NotificationRepository_Factory;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository_Factory;
import jp.co.valvilio.readee.data.repository.SearchHistoryRepository;
import jp.co.valvilio.readee.data.repository.SearchHistoryRepository_Factory;
import jp.co.valvilio.readee.data.repository.SearchSuggestsRepository;
import jp.co.valvilio.readee.data.repository.SearchSuggestsRepository_Factory;
import jp.co.valvilio.readee.data.repository.ShopNameHistoryRepository;
import jp.co.valvilio.readee.data.repository.ShopNameHistoryRepository_Factory;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.repository.TagRepository_Factory;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository_Factory;
import jp.co.valvilio.readee.data.repository.UploadedMagazineCoversRepository;
import jp.co.valvilio.readee.data.repository.UploadedMagazineCoversRepository_Factory;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.di.module.AppModule;
import jp.co.valvilio.readee.di.module.AppModule_MServerLogUtilsFactory;
import jp.co.valvilio.readee.di.module.AppModule_ProvideActivityNavigatorFactory;
import jp.co.valvilio.readee.di.module.AppModule_ProvideAwsImageLoaderFactory;
import jp.co.valvilio.readee.di.module.AppModule_ProvideBookSyncEventListenerFactory;
import jp.co.valvilio.readee.di.module.AppModule_ProvideCompositeSubscriptionFactory;
import jp.co.valvilio.readee.di.module.AppModule_ProvideContextFactory;
import jp.co.valvilio.readee.di.module.AppModule_ProvideGcmHelperFactory;
import jp.co.valvilio.readee.di.module.AppModule_ProvideOkHttpClientFactory;
import jp.co.valvilio.readee.di.module.AppModule_ProvideOrmaDatabaseFactory;
import jp.co.valvilio.readee.di.module.AppModule_ProvidePitariEventListenerFactory;
import jp.co.valvilio.readee.di.module.AppModule_ProvideRHelperFactory;
import jp.co.valvilio.readee.di.module.AppModule_ProvideSpHelperFactory;
import jp.co.valvilio.readee.events.BookSyncEventListener;
import jp.co.valvilio.readee.events.PitariEventListener;
import jp.co.valvilio.readee.events.SupplementBookEvent;
import jp.co.valvilio.readee.events.SupplementBookEvent_Factory;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.util.ServerLogUtils;
import jp.co.valvilio.readee.util.VibrationHelper;
import jp.co.valvilio.readee.util.VibrationHelper_Factory;
import jp.co.valvilio.readee.view.activity.ActivityNavigator;
import jp.co.valvilio.readee.view.setting.ConditionString;
import jp.co.valvilio.readee.view.setting.ConditionString_Factory;

import okhttp3.OkHttpClient;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds the provider fields for the app's repositories, daos and helpers, and the
 * initialize method that wires them together from an AppModule.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field holds a provider, not an instance. Fields wrapped in DoubleCheck hand out one
   * cached object per component; the rest build a new object on every get().
   */
  private Provider<Context> provideContextProvider;

  private Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private Provider<AuthorDao> authorDaoProvider;

  private Provider<AuthorRepository> authorRepositoryProvider;

  private Provider<AuthorsToBooksDao> authorsToBooksDaoProvider;

  private Provider<BookBulkLoadManager> bookBulkLoadManagerProvider;

  private Provider<BookCountRepository> bookCountRepositoryProvider;

  private Provider<BookDao> bookDaoProvider;

  private Provider<BookFilterRepository> bookFilterRepositoryProvider;

  private Provider<BookImageDao> bookImageDaoProvider;

  private Provider<BookImageRepository> bookImageRepositoryProvider;

  private Provider<BookMySortRepository> bookMySortRepositoryProvider;

  private Provider<BookReadNotesDao> bookReadNotesDaoProvider;

  private Provider<BookReadNotesRepository> bookReadNotesRepositoryProvider;

  private Provider<BookRepository> bookRepositoryProvider;

  private Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  private Provider<BookShelfDao> bookShelfDaoProvider;

  private Provider<BookShelfsConditionDao> bookShelfsConditionDaoProvider;

  private Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private Provider<BookSyncManager> bookSyncManagerProvider;

  private Provider<BooksToBookShelfDao> booksToBookShelfDaoProvider;

  private Provider<BooksToTagsDao> booksToTagsDaoProvider;

  private Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

  private Provider<ConditionString> conditionStringProvider;

  private Provider<DeleteBookIdDao> deleteBookIdDaoProvider;

  private Provider<DeleteBookShelfIdDao> deleteBookShelfIdDaoProvider;

  private Provider<DeleteNewBookshelIdDao> deleteNewBookshelIdDaoProvider;

  private Provider<DeletedBooksRepository> deletedBooksRepositoryProvider;

  private Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private Provider<GenreDao> genreDaoProvider;

  private Provider<GenreRepository> genreRepositoryProvider;

  private Provider<InquiryRepository> inquiryRepositoryProvider;

  private Provider<ServerLogUtils> mServerLogUtilsProvider;

  private Provider<NewBookAuthorRepository> newBookAuthorRepositoryProvider;

  private Provider<NewBookDao> newBookDaoProvider;

  private Provider<NewBookSettingDao> newBookSettingDaoProvider;

  private Provider<NewBookSettingRepository> newBookSettingRepositoryProvider;

  private Provider<NewBookShelfRepository> newBookShelfRepositoryProvider;

  private Provider<NotificationRepository> notificationRepositoryProvider;

  private Provider<ActivityNavigator> provideActivityNavigatorProvider;

  private Provider<AWSImageLoader> provideAwsImageLoaderProvider;

  private Provider<BookSyncEventListener> provideBookSyncEventListenerProvider;

  private Provider<CompositeSubscription> provideCompositeSubscriptionProvider;

  private Provider<GcmHelper> provideGcmHelperProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<OrmaDatabase> provideOrmaDatabaseProvider;

  private Provider<PitariEventListener> providePitariEventListenerProvider;

  private Provider<RHelper> provideRHelperProvider;

  private Provider<SpHelper> provideSpHelperProvider;

  private Provider<PublisherDao> publisherDaoProvider;

  private Provider<PublisherRepository> publisherRepositoryProvider;

  private Provider<ReadeeClient> readeeClientProvider;

  private Provider<SearchHistoryDao> searchHistoryDaoProvider;

  private Provider<SearchHistoryRepository> searchHistoryRepositoryProvider;

  private Provider<SearchSuggestsRepository> searchSuggestsRepositoryProvider;

  private Provider<ShopNameHistoryDao> shopNameHistoryDaoProvider;

  private Provider<ShopNameHistoryRepository> shopNameHistoryRepositoryProvider;

  private Provider<SupplementBookEvent> supplementBookEventProvider;

  private Provider<TagDao> tagDaoProvider;

  private Provider<TagRepository> tagRepositoryProvider;

  private Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private Provider<UploadedMagazineCoversDao> uploadedMagazineCoversDaoProvider;

  private Provider<UploadedMagazineCoversRepository> uploadedMagazineCoversRepositoryProvider;

  private Provider<VibrationHelper> vibrationHelperProvider;

  /**
   * Assigns every provider field. Order matters: a factory keeps whatever provider reference it is
   * given at create time, so each field must be assigned before any later statement passes it on.
   * A field read earlier is still null, and the factory would keep that null. Nothing is built
   * here; objects are created only when get() is first called.
   */
  private void initialize(final AppModule appModuleParam) {
    // provideContextProvider is assigned inline inside this call, so this statement must stay
    // first. Almost every later factory takes the context or SpHelper provider. The context
    // provider itself is not wrapped in DoubleCheck, so each get() goes back to the module.
    this.provideSpHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideSpHelperFactory.create(
                appModuleParam, provideContextProvider = AppModule_ProvideContextFactory.create(appModuleParam)));
    // Wrapped in DoubleCheck, so ReadeeClient and anything else taking this provider share one
    // OkHttpClient.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    // Takes provideSpHelperProvider, so it must follow the SpHelper assignment above.
    this.provideRHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideRHelperFactory.create(appModuleParam, provideSpHelperProvider));
    // Not wrapped in DoubleCheck, so every get() builds a new ReadeeClient. Each repository below
    // that takes this provider therefore gets its own client. They still share the cached
    // OkHttpClient, SpHelper and RHelper underneath. This must be assigned before the first
    // repository that uses it.
    this.readeeClientProvider =
        ReadeeClient_Factory.create(
            provideContextProvider, provideSpHelperProvider, provideOkHttpClientProvider, provideRHelperProvider);
    // provideOrmaDatabaseProvider is assigned inline here, wrapped in DoubleCheck. All DAOs below
    // then share one OrmaDatabase. Every later DAO factory reads that field, so this statement has
    // to stay ahead of them.
    this.bookDaoProvider =
        DoubleCheck.provider(
            BookDao_Factory.create(
                provideOrmaDatabaseProvider =
                    DoubleCheck.provider(
                        AppModule_ProvideOrmaDatabaseFactory.create(appModuleParam, provideContextProvider)),
                provideSpHelperProvider));
    // Not cached: the image DAO and the image repository each receive a separate AWSImageLoader
    // when they are built.
    this.provideAwsImageLoaderProvider =
        AppModule_ProvideAwsImageLoaderFactory.create(appModuleParam, provideContextProvider, provideSpHelperProvider);
    this.bookImageDaoProvider =
        DoubleCheck.provider(
            BookImageDao_Factory.create(
                provideOrmaDatabaseProvider, provideContextProvider, provideAwsImageLoaderProvider));
    this.bookShelfDaoProvider =
        DoubleCheck.provider(BookShelfDao_Factory.create(provideOrmaDatabaseProvider));
    this.authorDaoProvider =
        DoubleCheck.provider(
            AuthorDao_Factory.create(provideOrmaDatabaseProvider, provideSpHelperProvider));
    this.authorsToBooksDaoProvider =
        DoubleCheck.provider(AuthorsToBooksDao_Factory.create(provideOrmaDatabaseProvider));
    this.publisherDaoProvider =
        DoubleCheck.provider(PublisherDao_Factory.create(provideOrmaDatabaseProvider));
    this.tagDaoProvider = DoubleCheck.provider(TagDao_Factory.create(provideOrmaDatabaseProvider));
    this.newBookSettingDaoProvider =
        DoubleCheck.provider(NewBookSettingDao_Factory.create(provideOrmaDatabaseProvider));
    this.booksToBookShelfDaoProvider =
        DoubleCheck.provider(BooksToBookShelfDao_Factory.create(provideOrmaDatabaseProvider));
    // Wrapped in DoubleCheck and built only on first get(). Every DAO and the client listed here
    // must already be assigned above.
    this.bookRepositoryProvider =
        DoubleCheck.provider(
            BookRepository_Factory.create(
                readeeClientProvider,
                bookDaoProvider,
                bookImageDaoProvider,
                bookShelfDaoProvider,
                authorDaoProvider,
                authorsToBooksDaoProvider,
                publisherDaoProvider,
                tagDaoProvider,
                newBookSettingDaoProvider,
                booksToBookShelfDaoProvider,
                provideSpHelperProvider));
    // Depends on bookRepositoryProvider, so it has to come after it.
    this.bookImageRepositoryProvider =
        DoubleCheck.provider(
            BookImageRepository_Factory.create(
                bookImageDaoProvider, provideAwsImageLoaderProvider, bookRepositoryProvider));
    // Assigned before the shelves, tag and condition repositories, which all take it.
    this.bookShelfsConditionDaoProvider =
        DoubleCheck.provider(
            BookShelfsConditionDao_Factory.create(provideOrmaDatabaseProvider));
    this.bookShelvesRepositoryProvider =
        DoubleCheck.provider(
            BookShelvesRepository_Factory.create(
                readeeClientProvider,
                bookShelfDaoProvider,
                bookDaoProvider,
                bookShelfDaoProvider,
                bookShelfsConditionDaoProvider,
                booksToBookShelfDaoProvider,
                provideSpHelperProvider));
    // Not wrapped: each consumer gets its own DeleteBookIdDao over the shared database. It is used
    // by the deleted-books, bookshelf-condition and new-bookshelf repositories.
    this.deleteBookIdDaoProvider =
        DeleteBookIdDao_Factory.create(provideOrmaDatabaseProvider);
    this.deletedBooksRepositoryProvider =
        DoubleCheck.provider(DeletedBooksRepository_Factory.create(deleteBookIdDaoProvider));
    this.publisherRepositoryProvider =
        DoubleCheck.provider(
            PublisherRepository_Factory.create(publisherDaoProvider, bookDaoProvider));
    this.booksToTagsDaoProvider =
        DoubleCheck.provider(BooksToTagsDao_Factory.create(provideOrmaDatabaseProvider));
    this.tagRepositoryProvider =
        DoubleCheck.provider(
            TagRepository_Factory.create(tagDaoProvider, booksToTagsDaoProvider, bookShelfsConditionDaoProvider));
    this.genreDaoProvider =
        DoubleCheck.provider(GenreDao_Factory.create(provideOrmaDatabaseProvider));
    this.genreRepositoryProvider =
        DoubleCheck.provider(
            GenreRepository_Factory.create(readeeClientProvider, genreDaoProvider, provideSpHelperProvider));
    // Takes the book, image and shelves repositories, so it has to follow all three. The sync
    // manager, the bulk loader and the sync event listener take this provider in turn.
    this.bookShelfAutoRegisterManagerProvider =
        DoubleCheck.provider(BookShelfAutoRegisterManager_Factory.create(provideSpHelperProvider, bookRepositoryProvider, bookImageRepositoryProvider, bookShelvesRepositoryProvider));
    // Not wrapped, but its only consumer here is a cached repository. In practice only one
    // instance is created through this component.
    this.bookReadNotesDaoProvider =
        BookReadNotesDao_Factory.create(provideOrmaDatabaseProvider);
    this.bookReadNotesRepositoryProvider =
        DoubleCheck.provider(BookReadNotesRepository_Factory.create(bookReadNotesDaoProvider));
    this.newBookDaoProvider =
        DoubleCheck.provider(NewBookDao_Factory.create(provideOrmaDatabaseProvider, provideSpHelperProvider));
    // Not wrapped; used by both the bookshelf-condition and new-bookshelf repositories, each of
    // which gets its own instance.
    this.deleteBookShelfIdDaoProvider =
        DeleteBookShelfIdDao_Factory.create(provideOrmaDatabaseProvider);
    this.bookshelfConditionRepositoryProvider =
        DoubleCheck.provider(BookshelfConditionRepository_Factory.create(readeeClientProvider, newBookDaoProvider, newBookSettingDaoProvider, bookShelfDaoProvider, deleteBookIdDaoProvider, deleteBookShelfIdDaoProvider, bookShelfsConditionDaoProvider, provideSpHelperProvider));
    this.authorRepositoryProvider =
        DoubleCheck.provider(AuthorRepository_Factory.create(authorDaoProvider, newBookSettingDaoProvider, bookDaoProvider, provideSpHelperProvider));
    // Needs most repositories and the auto-register manager. Every provider in this list must be
    // assigned by this point.
    this.bookSyncManagerProvider =
        DoubleCheck.provider(BookSyncManager_Factory.create(provideSpHelperProvider, bookRepositoryProvider, bookImageRepositoryProvider, bookShelvesRepositoryProvider, deletedBooksRepositoryProvider, publisherRepositoryProvider, tagRepositoryProvider, genreRepositoryProvider, bookShelfAutoRegisterManagerProvider, bookReadNotesRepositoryProvider, bookshelfConditionRepositoryProvider, tagRepositoryProvider, authorRepositoryProvider));
    // Not wrapped; taken by both the new-bookshelf and new-book-setting repositories.
    this.deleteNewBookshelIdDaoProvider =
        DeleteNewBookshelIdDao_Factory.create(provideOrmaDatabaseProvider);
    this.newBookShelfRepositoryProvider =
        DoubleCheck.provider(NewBookShelfRepository_Factory.create(readeeClientProvider, newBookDaoProvider, newBookSettingDaoProvider, bookShelfDaoProvider, deleteBookIdDaoProvider, deleteBookShelfIdDaoProvider, bookShelfsConditionDaoProvider, deleteNewBookshelIdDaoProvider, provideSpHelperProvider));
    this.newBookSettingRepositoryProvider =
        DoubleCheck.provider(NewBookSettingRepository_Factory.create(readeeClientProvider, bookDaoProvider, bookImageDaoProvider, bookShelfDaoProvider, authorDaoProvider, authorsToBooksDaoProvider, publisherDaoProvider, tagDaoProvider, newBookSettingDaoProvider, bookShelfsConditionDaoProvider, deleteNewBookshelIdDaoProvider));
    // Assigned before the event listeners and the server-log provider, which all take it.
    this.authenticationRepositoryProvider =
        DoubleCheck.provider(AuthenticationRepository_Factory.create(readeeClientProvider, provideRHelperProvider, bookDaoProvider, provideSpHelperProvider));
    // Not wrapped, so each get() returns a new CompositeSubscription. Its one consumer here is the
    // cached sync event listener, so only one is created through this component.
    this.provideCompositeSubscriptionProvider =
        AppModule_ProvideCompositeSubscriptionFactory.create(appModuleParam);
    this.provideActivityNavigatorProvider =
        DoubleCheck.provider(AppModule_ProvideActivityNavigatorFactory.create(appModuleParam));
    this.provideGcmHelperProvider =
        DoubleCheck.provider(AppModule_ProvideGcmHelperFactory.create(appModuleParam, provideContextProvider));
    this.deviceTokenRepositoryProvider =
        DoubleCheck.provider(DeviceTokenRepository_Factory.create(readeeClientProvider));
    this.bookMySortRepositoryProvider =
        DoubleCheck.provider(BookMySortRepository_Factory.create(readeeClientProvider, bookDaoProvider, booksToBookShelfDaoProvider, bookShelfDaoProvider, bookDaoProvider));
    // The TwitterV2Client factory is not stored in a field. It is reached only through this cached
    // repository, so one client is built.
    this.twitterApiRepositoryProvider =
        DoubleCheck.provider(TwitterApiRepository_Factory.create(TwitterV2Client_Factory.create()));
    this.supplementBookEventProvider =
        DoubleCheck.provider(SupplementBookEvent_Factory.create(bookRepositoryProvider));
    // The largest dependency list. Every provider passed here must already be assigned, which is
    // why this comes after nearly all repositories.
    this.provideBookSyncEventListenerProvider =
        DoubleCheck.provider(AppModule_ProvideBookSyncEventListenerFactory.create(appModuleParam, provideSpHelperProvider, bookSyncManagerProvider, bookRepositoryProvider, bookShelvesRepositoryProvider, bookShelfAutoRegisterManagerProvider, newBookShelfRepositoryProvider, newBookSettingRepositoryProvider, authenticationRepositoryProvider, provideCompositeSubscriptionProvider, provideRHelperProvider, deletedBooksRepositoryProvider, bookshelfConditionRepositoryProvider, provideActivityNavigatorProvider, provideGcmHelperProvider, deviceTokenRepositoryProvider, bookMySortRepositoryProvider, genreRepositoryProvider, tagRepositoryProvider, publisherRepositoryProvider, authorRepositoryProvider, twitterApiRepositoryProvider, supplementBookEventProvider));
    // Needs authenticationRepositoryProvider from above.
    this.providePitariEventListenerProvider =
        DoubleCheck.provider(AppModule_ProvidePitariEventListenerFactory.create(appModuleParam, provideSpHelperProvider, provideRHelperProvider, authenticationRepositoryProvider));
    this.newBookAuthorRepositoryProvider =
        DoubleCheck.provider(NewBookAuthorRepository_Factory.create(provideOrmaDatabaseProvider, authorDaoProvider, newBookSettingDaoProvider, newBookDaoProvider, provideSpHelperProvider));
    this.uploadedMagazineCoversDaoProvider =
        DoubleCheck.provider(UploadedMagazineCoversDao_Factory.create(provideOrmaDatabaseProvider, provideContextProvider));
    this.uploadedMagazineCoversRepositoryProvider =
        DoubleCheck.provider(UploadedMagazineCoversRepository_Factory.create(uploadedMagazineCoversDaoProvider));
    // Needs authenticationRepositoryProvider, assigned above.
    this.mServerLogUtilsProvider =
        DoubleCheck.provider(AppModule_MServerLogUtilsFactory.create(appModuleParam, provideSpHelperProvider, authenticationRepositoryProvider));
    this.notificationRepositoryProvider =
        DoubleCheck.provider(NotificationRepository_Factory.create(readeeClientProvider));
    this.searchHistoryDaoProvider =
        DoubleCheck.provider(SearchHistoryDao_Factory.create(provideOrmaDatabaseProvider));
    this.searchHistoryRepositoryProvider =
        DoubleCheck.provider(SearchHistoryRepository_Factory.create(searchHistoryDaoProvider));
    this.searchSuggestsRepositoryProvider =
        DoubleCheck.provider(SearchSuggestsRepository_Factory.create(readeeClientProvider));
    this.vibrationHelperProvider =
        DoubleCheck.provider(VibrationHelper_Factory.create(provideContextProvider, provideSpHelperProvider));
    this.bookCountRepositoryProvider =
        DoubleCheck.provider(BookCountRepository_Factory.create(readeeClientProvider, bookDaoProvider, bookImageDaoProvider, bookShelfDaoProvider, authorDaoProvider, authorsToBooksDaoProvider, publisherDaoProvider, tagDaoProvider, newBookSettingDaoProvider));
    // Must follow the condition, genre, tag and author repositories it takes.
    this.conditionStringProvider =
        DoubleCheck.provider(ConditionString_Factory.create(bookshelfConditionRepositoryProvider, genreRepositoryProvider, tagRepositoryProvider, authorRepositoryProvider));
    this.bookFilterRepositoryProvider =
        DoubleCheck.provider(BookFilterRepository_Factory.create(readeeClientProvider, bookDaoProvider, bookImageDaoProvider, bookShelfDaoProvider, authorDaoProvider, authorsToBooksDaoProvider, publisherDaoProvider, tagDaoProvider, newBookSettingDaoProvider));
    // Must follow every repository and manager it takes, including the auto-register manager and
    // the read-notes repository.
    this.bookBulkLoadManagerProvider =
        DoubleCheck.provider(BookBulkLoadManager_Factory.create(bookRepositoryProvider, bookImageRepositoryProvider, bookShelvesRepositoryProvider, tagRepositoryProvider, bookshelfConditionRepositoryProvider, bookShelfAutoRegisterManagerProvider, provideSpHelperProvider, publisherRepositoryProvider, bookReadNotesRepositoryProvider, genreRepositoryProvider, authorRepositoryProvider));
    this.inquiryRepositoryProvider =
        DoubleCheck.provider(InquiryRepository_Factory.create(readeeClientProvider));
    this.shopNameHistoryDaoProvider =
        DoubleCheck.provider(ShopNameHistoryDao_Factory.create(provideOrmaDatabaseProvider));
    this.shopNameHistoryRepositoryProvider =
        DoubleCheck.provider(ShopNameHistoryRepository_Factory.create(shopNameHistoryDaoProvider));
  }
}
