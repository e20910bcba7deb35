package jp.co.valvilio.readee.di.component;

import android.content.Context;

import javax.inject.Provider;
import jp.co.valvilio.readee.data.aws.AWSImageLoader;
import jp.co.valvilio.readee.data.dao.AuthorDao;
import jp.co.valvilio.readee.data.dao.AuthorsToBooksDao;
import jp.co.valvilio.readee.data.dao.BookDao;
import jp.co.valvilio.readee.data.dao.BookImageDao;
import jp.co.valvilio.readee.data.dao.BookReadNotesDao;
import jp.co.valvilio.readee.data.dao.BookShelfDao;
import jp.co.valvilio.readee.data.dao.BookShelfsConditionDao;
import jp.co.valvilio.readee.data.dao.BooksToBookShelfDao;
import jp.co.valvilio.readee.data.dao.BooksToTagsDao;
import jp.co.valvilio.readee.data.dao.DeleteBookIdDao;
import jp.co.valvilio.readee.data.dao.DeleteBookShelfIdDao;
import jp.co.valvilio.readee.data.dao.DeleteNewBookshelIdDao;
import jp.co.valvilio.readee.data.dao.GenreDao;
import jp.co.valvilio.readee.data.dao.NewBookDao;
import jp.co.valvilio.readee.data.dao.NewBookSettingDao;
import jp.co.valvilio.readee.data.dao.PublisherDao;
import jp.co.valvilio.readee.data.dao.SearchHistoryDao;
import jp.co.valvilio.readee.data.dao.ShopNameHistoryDao;
import jp.co.valvilio.readee.data.dao.TagDao;
import jp.co.valvilio.readee.data.dao.UploadedMagazineCoversDao;
import jp.co.valvilio.readee.data.manager.BookBulkLoadManager;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.manager.BookSyncManager;
import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookMySortRepository;
import jp.co.valvilio.readee.data.repository.BookReadNotesRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.DeletedBooksRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.InquiryRepository;
import jp.co.valvilio.readee.data.repository.NewBookAuthorRepository;
import jp.co.valvilio.readee.data.repository.NewBookSettingRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.repository.NotificationRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.SearchHistoryRepository;
import jp.co.valvilio.readee.data.repository.SearchSuggestsRepository;
import jp.co.valvilio.readee.data.repository.ShopNameHistoryRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.data.repository.UploadedMagazineCoversRepository;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.di.module.AppModule;
import jp.co.valvilio.readee.di.module.AppModule_ProvideAwsImageLoaderFactory;
import jp.co.valvilio.readee.di.module.AppModule_ProvideContextFactory;
import jp.co.valvilio.readee.events.BookSyncEventListener;
import jp.co.valvilio.readee.events.PitariEventListener;
import jp.co.valvilio.readee.events.SupplementBookEvent;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.util.ServerLogUtils;
import jp.co.valvilio.readee.util.VibrationHelper;
import jp.co.valvilio.readee.view.activity.ActivityNavigator;
import jp.co.valvilio.readee.view.setting.ConditionString;

import okhttp3.OkHttpClient;

import rx.subscriptions.CompositeSubscription;

/**
 * Generated dependency-injection component of the application.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * These provider fields are not final and start out null. Only appModule is fixed at
   * construction. A getter that reads a provider before initialize has assigned it would throw
   * NullPointerException.
   */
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
  private Provider<Context> provideContextProvider;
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
  private final AppModule appModule;

  /**
   * The constructor is private, so components are obtained through builder(). The module is stored
   * before initialize runs so that the getters, which read this.appModule, see the same module
   * that initialize was given.
   */
  private DaggerAppComponent(AppModule appModule) {
    this.appModule = appModule;
    initialize(appModule);
  }

  /**
   * Returns a new builder for this component.
   *
   * @return The newly constructed {@link Builder Builder}
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call goes through the module's provide method again rather than through
   * provideAwsImageLoaderProvider. Whether callers share one loader therefore depends on what
   * AppModule returns, not on this component.
   */
  private AWSImageLoader getAWSImageLoader() {
    AppModule appModule = this.appModule;
    // The context comes from the static factory method applied to the same module instance, not
    // from provideContextProvider.
    final Context applicationContext = AppModule_ProvideContextFactory.provideContext(appModule);
    // SpHelper is resolved before the module call because provideAwsImageLoader takes it as an
    // argument. Its reuse across calls follows whatever provideSpHelperProvider returns.
    SpHelper spHelper = provideSpHelperProvider.get();
    return AppModule_ProvideAwsImageLoaderFactory.provideAwsImageLoader(appModule, applicationContext, spHelper);
  }

  /**
   * Every call constructs a new ReadeeClient, so two callers never receive the same client object
   * from this method. Only its constructor arguments can be shared, depending on their providers.
   */
  private ReadeeClient getReadeeClient() {
    // The argument order must match the ReadeeClient constructor: context, SpHelper, OkHttpClient,
    // RHelper. Context is taken directly from the module, while the other three come from provider
    // fields that must already be assigned.
    ReadeeClient readeeClient = new ReadeeClient(AppModule_ProvideContextFactory.provideContext(appModule),
        provideSpHelperProvider.get(), provideOkHttpClientProvider.get(),
        provideRHelperProvider.get());
    return readeeClient;
  }

}
