package jp.co.valvilio.readee.di.component;

import javax.inject.Provider;
import jp.co.valvilio.readee.data.manager.BookBulkLoadManager;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.DeletedBooksRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.NewBookSettingRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.di.module.AppModule;
import jp.co.valvilio.readee.di.module.AppModule_ProvideCompositeSubscriptionFactory;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.util.VibrationHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookDetailActivity;
import jp.co.valvilio.readee.view.activity.BookDetailActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.ConditionString;
import jp.co.valvilio.readee.view.setting.DropboxActivity;
import jp.co.valvilio.readee.view.setting.DropboxActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.SettingBookShelfBaseActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.SettingNewBookActivity;
import jp.co.valvilio.readee.view.setting.SettingNewBookActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.SettingNewBookEditActivity;
import jp.co.valvilio.readee.view.setting.SettingNewBookEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.SettingTagEditActivity;
import jp.co.valvilio.readee.view.setting.SettingTagEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterBaseActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMergeMyAuthorActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMergeMyAuthorActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMyAuthorActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMyAuthorActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterNgWordActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterNgWordActivity_MembersInjector;

/**
 * Component that holds one Provider per app-wide dependency. Every provider field must be assigned
 * before any inject method below runs, or the first get() on it throws a NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Passed to the subscription factory on every injection below, so it must stay non-null for the
   * whole life of the component.
   */
  private final AppModule appModule;

  private Provider<ConditionString> conditionStringProvider;

  private Provider<AuthorRepository> authorRepositoryProvider;

  private Provider<GcmHelper> provideGcmHelperProvider;

  private Provider<BookRepository> bookRepositoryProvider;

  private Provider<BookImageRepository> bookImageRepositoryProvider;

  private Provider<TagRepository> tagRepositoryProvider;

  private Provider<BookCountRepository> bookCountRepositoryProvider;

  private Provider<GenreRepository> genreRepositoryProvider;

  private Provider<PublisherRepository> publisherRepositoryProvider;

  private Provider<NewBookSettingRepository> newBookSettingRepositoryProvider;

  private Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private Provider<SpHelper> provideSpHelperProvider;

  private Provider<NewBookShelfRepository> newBookShelfRepositoryProvider;

  private Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

  private Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private Provider<VibrationHelper> vibrationHelperProvider;

  private Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  private Provider<DeletedBooksRepository> deletedBooksRepositoryProvider;

  private Provider<BookBulkLoadManager> bookBulkLoadManagerProvider;

  /**
   * Non-static inner class, so it reads the providers of the enclosing DaggerAppComponent. Every
   * activity injected through it draws from the same outer providers.
   */
  private final class ActivityComponentImpl implements ActivityComponent {

    /**
     * Injection order follows the class chain: BaseActivity members first, then the intermediate
     * base class, then the activity's own fields. When a field is added to BaseActivity, every
     * inject method here needs the matching BaseActivity_MembersInjector call.
     */
    private SettingTagEditActivity injectSettingTagEditActivity(
        SettingTagEditActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      // Each injector gets the result of its own provideCompositeSubscription call. The
      // BaseActivity field and the SettingBookShelfBaseActivity field are set by separate calls,
      // not through one shared local.
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      // Second subscriptions injection, for the SettingBookShelfBaseActivity field. It runs after
      // the BaseActivity calls to keep the superclass-first order.
      SettingBookShelfBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      SettingTagEditActivity_MembersInjector.injectTagRepository(
          instance, tagRepositoryProvider.get());
      SettingTagEditActivity_MembersInjector.injectBookCountRepository(
          instance, bookCountRepositoryProvider.get());
      // Returns the same object it was given, already filled, so callers can inject and use it in
      // one expression.
      return instance;
    }

    private SettingNewBookActivity injectSettingNewBookActivity(
        SettingNewBookActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      SettingBookShelfBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      // The API client comes from getReadeeClient() on the outer component rather than from a
      // provider field.
      SettingNewBookActivity_MembersInjector.injectApi(instance, getReadeeClient());
      // BookShelvesRepository is set here and again in the BaseActivity field above, through two
      // separate get() calls. Whether both fields hold one object depends on how that provider is
      // scoped.
      SettingNewBookActivity_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      SettingNewBookActivity_MembersInjector.injectNewBookShelfRepository(
          instance, newBookShelfRepositoryProvider.get());
      SettingNewBookActivity_MembersInjector.injectNewBookSettingRepository(
          instance, newBookSettingRepositoryProvider.get());
      SettingNewBookActivity_MembersInjector.injectBookCountRepository(
          instance, bookCountRepositoryProvider.get());
      SettingNewBookActivity_MembersInjector.injectTagRepository(
          instance, tagRepositoryProvider.get());
      SettingNewBookActivity_MembersInjector.injectGenreRepository(
          instance, genreRepositoryProvider.get());
      SettingNewBookActivity_MembersInjector.injectAuthorRepository(
          instance, authorRepositoryProvider.get());
      SettingNewBookActivity_MembersInjector.injectBookshelfConditionRepository(
          instance, bookshelfConditionRepositoryProvider.get());
      SettingNewBookActivity_MembersInjector.injectConditionString(
          instance, conditionStringProvider.get());
      SettingNewBookActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      return instance;
    }

    private SettingNewBookEditActivity injectSettingNewBookEditActivity(
        SettingNewBookEditActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      SettingBookShelfBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      // Uses the same getReadeeClient() source as SettingNewBookActivity, so both settings screens
      // reach the API the same way.
      SettingNewBookEditActivity_MembersInjector.injectApi(instance, getReadeeClient());
      SettingNewBookEditActivity_MembersInjector.injectNewBookSettingRepository(
          instance, newBookSettingRepositoryProvider.get());
      SettingNewBookEditActivity_MembersInjector.injectNewBookShelfRepository(
          instance, newBookShelfRepositoryProvider.get());
      SettingNewBookEditActivity_MembersInjector.injectSpHelper(
          instance, provideSpHelperProvider.get());
      return instance;
    }

    private BookFilterMyAuthorActivity injectBookFilterMyAuthorActivity(
        BookFilterMyAuthorActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      // BookFilterBaseActivity sits between BaseActivity and the concrete filter activities. Its
      // subscriptions field is set by a separate factory call after the BaseActivity one.
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookFilterMyAuthorActivity_MembersInjector.injectAuthorRepository(
          instance, authorRepositoryProvider.get());
      return instance;
    }

    private BookFilterMergeMyAuthorActivity injectBookFilterMergeMyAuthorActivity(
        BookFilterMergeMyAuthorActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookFilterMergeMyAuthorActivity_MembersInjector.injectAuthorRepository(
          instance, authorRepositoryProvider.get());
      return instance;
    }

    private BookFilterNgWordActivity injectBookFilterNgWordActivity(
        BookFilterNgWordActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      // Unlike the two author filter screens, this one gets NewBookShelfRepository and no
      // AuthorRepository.
      BookFilterNgWordActivity_MembersInjector.injectNewBookShelfRepository(
          instance, newBookShelfRepositoryProvider.get());
      return instance;
    }

    private BookDetailActivity injectBookDetailActivity(BookDetailActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      BookDetailActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      // BookRepository goes into both the BaseActivity field (injectMBookRepository) and this
      // activity's own field, each through its own get() call.
      BookDetailActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      BookDetailActivity_MembersInjector.injectNewBookShelfRepository(
          instance, newBookShelfRepositoryProvider.get());
      BookDetailActivity_MembersInjector.injectAuthorRepository(
          instance, authorRepositoryProvider.get());
      BookDetailActivity_MembersInjector.injectPublisherRepository(
          instance, publisherRepositoryProvider.get());
      BookDetailActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BookDetailActivity_MembersInjector.injectBookImageRepository(
          instance, bookImageRepositoryProvider.get());
      BookDetailActivity_MembersInjector.injectTagRepository(
          instance, tagRepositoryProvider.get());
      // BookDetailActivity has its own subscriptions field besides the BaseActivity one. Each is
      // filled by a separate factory call with the same appModule.
      BookDetailActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      // The image loader comes from getAWSImageLoader() on the outer component, not from a
      // provider field.
      BookDetailActivity_MembersInjector.injectAwsImageLoader(instance, getAWSImageLoader());
      BookDetailActivity_MembersInjector.injectVibrationHelper(
          instance, vibrationHelperProvider.get());
      BookDetailActivity_MembersInjector.injectBookShelfAutoRegisterManager(
          instance, bookShelfAutoRegisterManagerProvider.get());
      BookDetailActivity_MembersInjector.injectMDeletedBooksRepository(
          instance, deletedBooksRepositoryProvider.get());
      return instance;
    }

    /**
     * DropboxActivity gets only the BaseActivity members plus SpHelper and BookBulkLoadManager. It
     * has no subscriptions field of its own to inject.
     */
    private DropboxActivity injectDropboxActivity(DropboxActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      DropboxActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      DropboxActivity_MembersInjector.injectBookBulkLoadManager(
          instance, bookBulkLoadManagerProvider.get());
      return instance;
    }
  }
}
