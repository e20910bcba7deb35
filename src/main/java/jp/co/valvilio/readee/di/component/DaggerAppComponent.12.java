package jp.co.valvilio.readee.di.component;

import javax.inject.Provider;
import jp.co.valvilio.readee.data.manager.BookBulkLoadManager;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookMySortRepository;
import jp.co.valvilio.readee.data.repository.BookReadNotesRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.NewBookAuthorRepository;
import jp.co.valvilio.readee.data.repository.NewBookSettingRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.di.module.AppModule;
import jp.co.valvilio.readee.di.module.AppModule_ProvideCompositeSubscriptionFactory;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.util.ServerLogUtils;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookShelfQuickSelectionActivity;
import jp.co.valvilio.readee.view.activity.BookShelfQuickSelectionActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.GraphActivity;
import jp.co.valvilio.readee.view.activity.GraphActivity_MembersInjector;
import jp.co.valvilio.readee.view.booksortedit.BookMySortEditActivity;
import jp.co.valvilio.readee.view.booksortedit.BookMySortEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.booksortedit.BookshelfSortEditPagerAdapter;
import jp.co.valvilio.readee.view.booksortedit.BookshelfSortEditPagerAdapter_MembersInjector;
import jp.co.valvilio.readee.view.newbook.BookFilterTitleActivity;
import jp.co.valvilio.readee.view.newbook.NewBookAuthorSelectActivity;
import jp.co.valvilio.readee.view.newbook.NewBookAuthorSelectActivity_MembersInjector;
import jp.co.valvilio.readee.view.newbook.NewBookFilterAuthorActivity;
import jp.co.valvilio.readee.view.newbook.NewBookFilterAuthorActivity_MembersInjector;
import jp.co.valvilio.readee.view.newbook.NewBookFilterTopActivity;
import jp.co.valvilio.readee.view.newbook.NewBookFilterTopActivity_MembersInjector;
import jp.co.valvilio.readee.view.newbook.NewBookShelfQuickSelectionActivity;
import jp.co.valvilio.readee.view.newbook.NewBookShelfQuickSelectionActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.DropboxActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.DropboxImportActivity;
import jp.co.valvilio.readee.view.setting.DropboxImportActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterBaseActivity_MembersInjector;

/*
 * Injects dependencies into a set of activities and adapters, one private helper
 * per target, each copying the repositories, helpers and subscriptions it needs from
 * the component's provider fields into the target's members.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field must be assigned before any inject helper runs. A field left null throws
   * NullPointerException at its first get() call, partway through filling a target, so the target
   * ends up with only some of its members set.
   */
  private Provider<ServerLogUtils> mServerLogUtilsProvider;

  private Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private Provider<GcmHelper> provideGcmHelperProvider;

  private Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private Provider<BookRepository> bookRepositoryProvider;

  private Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private Provider<SpHelper> provideSpHelperProvider;

  private Provider<NewBookAuthorRepository> newBookAuthorRepositoryProvider;

  private Provider<BookReadNotesRepository> bookReadNotesRepositoryProvider;

  private Provider<BookMySortRepository> bookMySortRepositoryProvider;

  private Provider<NewBookShelfRepository> newBookShelfRepositoryProvider;

  private Provider<NewBookSettingRepository> newBookSettingRepositoryProvider;

  private Provider<BookBulkLoadManager> bookBulkLoadManagerProvider;

  private Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

  /**
   * This module is passed to the subscription factory on every call. Unlike the provider fields,
   * it is final, so it cannot change once the component is built.
   */
  private final AppModule appModule;

  /**
   * Every helper takes the target, fills its members and returns the same instance so the caller
   * can use it in one expression. The returned object is always the argument, never a new one.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Members are filled from the base activity's injector first, then from the subclass's
     * injector. Keep this order when adding a target so that the base members are set before the
     * subclass members.
     */
    private NewBookFilterTopActivity injectNewBookFilterTopActivity(NewBookFilterTopActivity activity) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(activity, authenticationRepositoryProvider.get());
      // The subscriptions come from a fresh call to the module method rather than a provider
      // field, so nothing here caches them. Whether two calls give the same object is up to the
      // module.
      BaseActivity_MembersInjector.injectSubscriptions(activity, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(activity, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(activity, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(activity, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(activity, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(activity, twitterApiRepositoryProvider.get());
      NewBookFilterTopActivity_MembersInjector.injectSpHelper(activity, provideSpHelperProvider.get());
      return activity;
    }

    /**
     * This target receives the base activity members, the filter base activity members, then its
     * own members, in that order down its type hierarchy.
     */
    private NewBookFilterAuthorActivity injectNewBookFilterAuthorActivity(NewBookFilterAuthorActivity activity) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(activity, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(activity, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(activity, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(activity, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(activity, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(activity, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(activity, twitterApiRepositoryProvider.get());
      // This is a second, separate call to the subscription factory for a different member than
      // the one set a few lines above. Whether the two members share one object is up to the
      // module, not this helper.
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(activity, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      NewBookFilterAuthorActivity_MembersInjector.injectNewBookAuthorRepository(activity, newBookAuthorRepositoryProvider.get());
      NewBookFilterAuthorActivity_MembersInjector.injectSpHelper(activity, provideSpHelperProvider.get());
      return activity;
    }

    /**
     * This target gets only the base activity members. It has no injector of its own to call.
     */
    private BookFilterTitleActivity injectBookFilterTitleActivity(BookFilterTitleActivity activity) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(activity, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(activity, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(activity, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(activity, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(activity, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(activity, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(activity, twitterApiRepositoryProvider.get());
      return activity;
    }

    private NewBookAuthorSelectActivity injectNewBookAuthorSelectActivity(NewBookAuthorSelectActivity activity) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(activity, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(activity, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(activity, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(activity, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(activity, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(activity, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(activity, twitterApiRepositoryProvider.get());
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(activity, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      NewBookAuthorSelectActivity_MembersInjector.injectNewBookAuthorRepository(activity, newBookAuthorRepositoryProvider.get());
      NewBookAuthorSelectActivity_MembersInjector.injectNewBookShelfRepository(activity, newBookShelfRepositoryProvider.get());
      NewBookAuthorSelectActivity_MembersInjector.injectSpHelper(activity, provideSpHelperProvider.get());
      return activity;
    }

    /**
     * The book repository and the shelves repository are each fetched twice, once for the base
     * member and once for this activity's member. Whether both members hold one instance depends
     * on how the provider is scoped, not on this code.
     */
    private GraphActivity injectGraphActivity(GraphActivity activity) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(activity, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(activity, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(activity, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(activity, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(activity, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(activity, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(activity, twitterApiRepositoryProvider.get());
      GraphActivity_MembersInjector.injectBookReadNotesRepository(activity, bookReadNotesRepositoryProvider.get());
      GraphActivity_MembersInjector.injectBookRepository(activity, bookRepositoryProvider.get());
      // This is the third subscription member on this target to get its own factory call.
      GraphActivity_MembersInjector.injectSubscriptions(activity, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      GraphActivity_MembersInjector.injectRepository(activity, bookShelvesRepositoryProvider.get());
      return activity;
    }

    /**
     * The shelves and book repositories are requested again for this activity's own members after
     * the base ones. Each member costs its own get() call.
     */
    private BookMySortEditActivity injectBookMySortEditActivity(BookMySortEditActivity activity) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(activity, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(activity, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(activity, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(activity, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(activity, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(activity, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(activity, twitterApiRepositoryProvider.get());
      BookMySortEditActivity_MembersInjector.injectBookShelvesRepository(activity, bookShelvesRepositoryProvider.get());
      BookMySortEditActivity_MembersInjector.injectBookRepository(activity, bookRepositoryProvider.get());
      BookMySortEditActivity_MembersInjector.injectSpHelper(activity, provideSpHelperProvider.get());
      return activity;
    }

    /**
     * The adapter is not an activity, so it gets none of the base activity members. Only its four
     * own members are set.
     */
    private BookshelfSortEditPagerAdapter injectBookshelfSortEditPagerAdapter(BookshelfSortEditPagerAdapter adapter) {
      BookshelfSortEditPagerAdapter_MembersInjector.injectBookRepository(adapter, bookRepositoryProvider.get());
      BookshelfSortEditPagerAdapter_MembersInjector.injectBookShelvesRepository(adapter, bookShelvesRepositoryProvider.get());
      BookshelfSortEditPagerAdapter_MembersInjector.injectBookMySortRepository(adapter, bookMySortRepositoryProvider.get());
      BookshelfSortEditPagerAdapter_MembersInjector.injectSpHelper(adapter, provideSpHelperProvider.get());
      return adapter;
    }

    /**
     * This activity sets subscriptions twice, once in the base members and once in its own. Each
     * comes from a separate call to the factory.
     */
    private BookShelfQuickSelectionActivity injectBookShelfQuickSelectionActivity(BookShelfQuickSelectionActivity activity) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(activity, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(activity, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(activity, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(activity, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(activity, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(activity, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(activity, twitterApiRepositoryProvider.get());
      BookShelfQuickSelectionActivity_MembersInjector.injectBookShelvesRepository(activity, bookShelvesRepositoryProvider.get());
      BookShelfQuickSelectionActivity_MembersInjector.injectBookRepository(activity, bookRepositoryProvider.get());
      BookShelfQuickSelectionActivity_MembersInjector.injectSubscriptions(activity, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return activity;
    }

    /**
     * As with the other quick selection activity, base members come first, then its own members,
     * each from its own provider call.
     */
    private NewBookShelfQuickSelectionActivity injectNewBookShelfQuickSelectionActivity(NewBookShelfQuickSelectionActivity activity) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(activity, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(activity, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(activity, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(activity, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(activity, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(activity, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(activity, twitterApiRepositoryProvider.get());
      NewBookShelfQuickSelectionActivity_MembersInjector.injectNewBookShelfRepository(activity, newBookShelfRepositoryProvider.get());
      NewBookShelfQuickSelectionActivity_MembersInjector.injectNewBookSettingRepository(activity, newBookSettingRepositoryProvider.get());
      NewBookShelfQuickSelectionActivity_MembersInjector.injectBookRepository(activity, bookRepositoryProvider.get());
      NewBookShelfQuickSelectionActivity_MembersInjector.injectSubscriptions(activity, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return activity;
    }

    /**
     * This target has the longest chain: base activity, then the Dropbox activity, then its own
     * members. Seven providers are read here, so every one of them must already be assigned.
     */
    private DropboxImportActivity injectDropboxImportActivity(DropboxImportActivity activity) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(activity, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(activity, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(activity, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(activity, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(activity, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(activity, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(activity, twitterApiRepositoryProvider.get());
      // The shared preferences helper is requested here for the Dropbox activity member and again
      // two lines below for this activity's member. The two calls are independent get() calls on
      // the same provider.
      DropboxActivity_MembersInjector.injectSpHelper(activity, provideSpHelperProvider.get());
      DropboxActivity_MembersInjector.injectBookBulkLoadManager(activity, bookBulkLoadManagerProvider.get());
      DropboxImportActivity_MembersInjector.injectSpHelper(activity, provideSpHelperProvider.get());
      DropboxImportActivity_MembersInjector.injectBookRepository(activity, bookRepositoryProvider.get());
      DropboxImportActivity_MembersInjector.injectBookShelvesRepository(activity, bookShelvesRepositoryProvider.get());
      // This is the only place the server log provider is read, so it is the only target that
      // needs it assigned.
      DropboxImportActivity_MembersInjector.injectMServerLogUtils(activity, mServerLogUtilsProvider.get());
      DropboxImportActivity_MembersInjector.injectBookMySortRepository(activity, bookMySortRepositoryProvider.get());
      // This is the only place the shelf condition provider is read.
      DropboxImportActivity_MembersInjector.injectBookshelfConditionRepository(activity, bookshelfConditionRepositoryProvider.get());
      return activity;
    }
  }
}
