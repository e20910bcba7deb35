package jp.co.valvilio.readee.di.component;

import javax.inject.Provider;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.SearchHistoryRepository;
import jp.co.valvilio.readee.data.repository.SearchSuggestsRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.di.module.AppModule;
import jp.co.valvilio.readee.di.module.AppModule_ProvideCompositeSubscriptionFactory;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.util.ServerLogUtils;
import jp.co.valvilio.readee.util.VibrationHelper;
import jp.co.valvilio.readee.view.activity.ActivityNavigator;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.SearchActivity;
import jp.co.valvilio.readee.view.activity.SearchActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.ConditionString;
import jp.co.valvilio.readee.view.setting.SettingBookShelfBaseActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.SettingBookShelfEditActivity;
import jp.co.valvilio.readee.view.setting.SettingBookShelfEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.SettingBookShelfListActivity;
import jp.co.valvilio.readee.view.setting.SettingBookShelfListActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterBaseActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterGenreTopActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterGenreTopActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReadStatus2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReadStatus2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReadStatusActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReadStatusActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterTagActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterTagActivity_MembersInjector;

/**
 * App-wide component that holds one Provider per dependency. The nested activity component is an
 * inner class, so it reads these same provider fields and the same module rather than keeping
 * copies of its own.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read on every subscriptions injection below, so it must be non-null whenever an activity is
   * injected. Being final, it stays the same module for the component's lifetime.
   */
  private final AppModule appModule;

  /**
   * These provider fields are not final. They must be assigned before any inject method of the
   * activity component runs, or the first get() on an unset one throws NullPointerException.
   */
  private Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private Provider<ActivityNavigator> provideActivityNavigatorProvider;

  private Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private Provider<GcmHelper> provideGcmHelperProvider;

  private Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private Provider<BookRepository> bookRepositoryProvider;

  private Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private Provider<SearchHistoryRepository> searchHistoryRepositoryProvider;

  private Provider<SearchSuggestsRepository> searchSuggestsRepositoryProvider;

  private Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  private Provider<SpHelper> provideSpHelperProvider;

  private Provider<VibrationHelper> vibrationHelperProvider;

  private Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

  private Provider<GenreRepository> genreRepositoryProvider;

  private Provider<TagRepository> tagRepositoryProvider;

  private Provider<AuthorRepository> authorRepositoryProvider;

  private Provider<PublisherRepository> publisherRepositoryProvider;

  private Provider<BookImageRepository> bookImageRepositoryProvider;

  private Provider<BookCountRepository> bookCountRepositoryProvider;

  private Provider<ConditionString> conditionStringProvider;

  private Provider<BookFilterRepository> bookFilterRepositoryProvider;

  private Provider<ServerLogUtils> mServerLogUtilsProvider;

  private Provider<RHelper> provideRHelperProvider;

  // Field-injection helpers that fill in activities from the shared providers.
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Fills every injectable field of a SearchActivity and returns the same instance it was given.
     * Every provider read here must already be assigned. A null provider throws
     * NullPointerException partway through and leaves the activity half injected.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      // In every method here, BaseActivity fields are filled first and subclass fields after,
      // following the hierarchy from the top down. Keep new supertype injectors ahead of the
      // subclass ones.
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      // The subscription holder comes from a direct call to the module method, not from a stored
      // provider. Each later subscriptions injector makes its own call. This class keeps no copy,
      // so whether BaseActivity and SearchActivity share one holder depends only on what that
      // method returns per call.
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      // Same provider as the BaseActivity injectMBookRepository call above, but a separate get(),
      // so the two fields match only if the provider returns one shared instance.
      SearchActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      SearchActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      SearchActivity_MembersInjector.injectSearchHistoryRepository(instance, searchHistoryRepositoryProvider.get());
      SearchActivity_MembersInjector.injectSearchSuggestsRepository(instance, searchSuggestsRepositoryProvider.get());
      SearchActivity_MembersInjector.injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
      SearchActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      SearchActivity_MembersInjector.injectVibrationHelper(instance, vibrationHelperProvider.get());
      // A second direct call to the module method for SearchActivity's own subscriptions field. It
      // does not reuse the value given to the BaseActivity injector.
      SearchActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      SearchActivity_MembersInjector.injectNavigator(instance, provideActivityNavigatorProvider.get());
      // The book-shelves repository reaches this activity through three injectors: BaseActivity,
      // injectBookShelvesRepository and injectBookShelfsRepository. Each does its own get(). The
      // three fields refer to one object only if that provider hands out a shared instance, so
      // code relying on shared state between them must not assume it.
      SearchActivity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
      SearchActivity_MembersInjector.injectBookshelfConditionRepository(instance, bookshelfConditionRepositoryProvider.get());
      SearchActivity_MembersInjector.injectGenreRepository(instance, genreRepositoryProvider.get());
      SearchActivity_MembersInjector.injectTagRepository(instance, tagRepositoryProvider.get());
      SearchActivity_MembersInjector.injectAuthorRepository(instance, authorRepositoryProvider.get());
      SearchActivity_MembersInjector.injectPublisherRepository(instance, publisherRepositoryProvider.get());
      SearchActivity_MembersInjector.injectBookImageRepository(instance, bookImageRepositoryProvider.get());
      return instance;
    }

    /**
     * Bookshelf list screen: the BaseActivity block, then the settings base, then its own
     * repositories plus ConditionString and SpHelper. Returns the given instance.
     */
    private SettingBookShelfListActivity injectSettingBookShelfListActivity(SettingBookShelfListActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      // The settings base class has its own subscriptions field. It receives a separate call to
      // the module method, distinct from the BaseActivity call above.
      SettingBookShelfBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      SettingBookShelfListActivity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
      SettingBookShelfListActivity_MembersInjector.injectBookCountRepository(instance, bookCountRepositoryProvider.get());
      SettingBookShelfListActivity_MembersInjector.injectTagRepository(instance, tagRepositoryProvider.get());
      SettingBookShelfListActivity_MembersInjector.injectGenreRepository(instance, genreRepositoryProvider.get());
      SettingBookShelfListActivity_MembersInjector.injectAuthorRepository(instance, authorRepositoryProvider.get());
      SettingBookShelfListActivity_MembersInjector.injectBookshelfConditionRepository(instance, bookshelfConditionRepositoryProvider.get());
      SettingBookShelfListActivity_MembersInjector.injectConditionString(instance, conditionStringProvider.get());
      SettingBookShelfListActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      return instance;
    }

    /**
     * Edit screen: the BaseActivity block and settings base first, then the largest set of its own
     * fields, including the filter repository, the auto-register manager, ServerLogUtils and
     * RHelper. Returns the given instance.
     */
    private SettingBookShelfEditActivity injectSettingBookShelfEditActivity(SettingBookShelfEditActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      SettingBookShelfBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      SettingBookShelfEditActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      SettingBookShelfEditActivity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
      SettingBookShelfEditActivity_MembersInjector.injectBookFilterRepository(instance, bookFilterRepositoryProvider.get());
      SettingBookShelfEditActivity_MembersInjector.injectBookshelfConditionRepository(instance, bookshelfConditionRepositoryProvider.get());
      SettingBookShelfEditActivity_MembersInjector.injectGenreRepository(instance, genreRepositoryProvider.get());
      SettingBookShelfEditActivity_MembersInjector.injectTagRepository(instance, tagRepositoryProvider.get());
      SettingBookShelfEditActivity_MembersInjector.injectAuthorRepository(instance, authorRepositoryProvider.get());
      SettingBookShelfEditActivity_MembersInjector.injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
      SettingBookShelfEditActivity_MembersInjector.injectPublisherRepository(instance, publisherRepositoryProvider.get());
      SettingBookShelfEditActivity_MembersInjector.injectMServerLogUtils(instance, mServerLogUtilsProvider.get());
      SettingBookShelfEditActivity_MembersInjector.injectRHelper(instance, provideRHelperProvider.get());
      SettingBookShelfEditActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      return instance;
    }

    /**
     * BookFilterReadStatusActivity and BookFilterReadStatus2Activity receive identical field sets
     * in the same order. A dependency added to one method is not added to the other, so keep both
     * in step when either changes.
     */
    private BookFilterReadStatusActivity injectBookFilterReadStatusActivity(BookFilterReadStatusActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      // The book-filter base class gets its own subscriptions value from a separate module call,
      // independent of the one passed to BaseActivity.
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookFilterReadStatusActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      BookFilterReadStatusActivity_MembersInjector.injectBookCountRepository(instance, bookCountRepositoryProvider.get());
      BookFilterReadStatusActivity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

    private BookFilterReadStatus2Activity injectBookFilterReadStatus2Activity(BookFilterReadStatus2Activity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookFilterReadStatus2Activity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      BookFilterReadStatus2Activity_MembersInjector.injectBookCountRepository(instance, bookCountRepositoryProvider.get());
      BookFilterReadStatus2Activity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

    /**
     * Genre top screen: beyond the two base classes it takes only SpHelper and the genre
     * repository, with no book or count repository of its own. Returns the given instance.
     */
    private BookFilterGenreTopActivity injectBookFilterGenreTopActivity(BookFilterGenreTopActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookFilterGenreTopActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      BookFilterGenreTopActivity_MembersInjector.injectGenreRepository(instance, genreRepositoryProvider.get());
      return instance;
    }

    /**
     * Tag filter screen: after the two base classes it gets the book, tag, count and shelves
     * repositories. The shelves repository is again fetched separately from the BaseActivity one.
     */
    private BookFilterTagActivity injectBookFilterTagActivity(BookFilterTagActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookFilterTagActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      BookFilterTagActivity_MembersInjector.injectTagRepository(instance, tagRepositoryProvider.get());
      BookFilterTagActivity_MembersInjector.injectBookCountRepository(instance, bookCountRepositoryProvider.get());
      BookFilterTagActivity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
      return instance;
    }
  }
}
