package jp.co.valvilio.readee.di.component;

import javax.inject.Provider;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookReadNotesRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.di.module.AppModule;
import jp.co.valvilio.readee.di.module.AppModule_ProvideCompositeSubscriptionFactory;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.util.ServerLogUtils;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookManualEditActivity;
import jp.co.valvilio.readee.view.activity.BookManualEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookReadNotesEditActivity;
import jp.co.valvilio.readee.view.activity.BookReadNotesEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.EditBookEditForResultActivity;
import jp.co.valvilio.readee.view.activity.EditBookEditForResultActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.EditBookPriceEditActivity;
import jp.co.valvilio.readee.view.activity.EditBookPriceEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.EditBookPriceForResultActivity;
import jp.co.valvilio.readee.view.activity.EditBookPriceForResultActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.EditBookPropertyEditActivity;
import jp.co.valvilio.readee.view.activity.EditBookPropertyEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.EditShelfSelectActivity;
import jp.co.valvilio.readee.view.activity.EditShelfSelectActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.RankActivity;
import jp.co.valvilio.readee.view.activity.RankListActivity;
import jp.co.valvilio.readee.view.activity.RankListActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.SettingActivity;
import jp.co.valvilio.readee.view.activity.WebViewActivity;
import jp.co.valvilio.readee.view.activity.WebViewActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.ConditionString;

/**
 * Root component that wires the app's activities. Every dependency except the subscription
 * container is taken through one of the Provider fields below, so whether two calls to get()
 * return the same object depends on how that provider was built, not on anything in the inject
 * methods.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Passed to provideCompositeSubscription on every injection. Being final, it is fixed for the
   * life of the component and shared by all activities it injects.
   */
  private final AppModule appModule;

  /**
   * These providers are not final and have no initializer here. Each must be assigned before any
   * inject method runs, or the matching get() call throws a NullPointerException.
   */
  private Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private Provider<BookImageRepository> bookImageRepositoryProvider;

  private Provider<RHelper> provideRHelperProvider;

  private Provider<ConditionString> conditionStringProvider;

  private Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  private Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

  private Provider<GenreRepository> genreRepositoryProvider;

  private Provider<TagRepository> tagRepositoryProvider;

  private Provider<AuthorRepository> authorRepositoryProvider;

  private Provider<PublisherRepository> publisherRepositoryProvider;

  private Provider<BookRepository> bookRepositoryProvider;

  private Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private Provider<ServerLogUtils> mServerLogUtilsProvider;

  private Provider<BookFilterRepository> bookFilterRepositoryProvider;

  private Provider<GcmHelper> provideGcmHelperProvider;

  private Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private Provider<BookReadNotesRepository> bookReadNotesRepositoryProvider;

  /**
   * Inner (non-static) class, so every activity it injects draws from the same outer providers and
   * the same appModule. Each inject method fills the fields declared by BaseActivity first, then
   * the fields declared by the concrete activity. Each returns the same instance it was given,
   * after mutating it in place.
   */
  private final class ActivityComponentImpl implements ActivityComponent {

    /**
     * SettingActivity gets only the BaseActivity members: seven calls, one get() per provider,
     * plus one subscription factory call.
     */
    private SettingActivity injectSettingActivity(SettingActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      // The subscription is not cached in a provider. The module method is called again for each
      // field that needs it, including the second call made for subclasses that declare their own
      // subscriptions field.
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
      return instance;
    }

    /**
     * Same BaseActivity sequence, then the subclass's own subscriptions field. The subclass value
     * comes from a second, separate factory call, so it is not taken from the base field.
     */
    private EditBookPriceEditActivity injectEditBookPriceEditActivity(
        EditBookPriceEditActivity instance) {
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
      // Runs after the BaseActivity subscriptions injection. Any code that relies on the two
      // fields relating to each other has to account for them being set by two independent calls
      // in this order.
      EditBookPriceEditActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return instance;
    }

    /**
     * Same shape as the price editor: BaseActivity members, then one extra factory call for the
     * subclass subscriptions field.
     */
    private EditBookEditForResultActivity injectEditBookEditForResultActivity(
        EditBookEditForResultActivity instance) {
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
      EditBookEditForResultActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return instance;
    }

    /**
     * BaseActivity members plus a separately obtained subscriptions value for this subclass.
     */
    private EditBookPriceForResultActivity injectEditBookPriceForResultActivity(
        EditBookPriceForResultActivity instance) {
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
      EditBookPriceForResultActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return instance;
    }

    /**
     * BaseActivity members plus a separately obtained subscriptions value for this subclass.
     */
    private BookManualEditActivity injectBookManualEditActivity(BookManualEditActivity instance) {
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
      BookManualEditActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return instance;
    }

    /**
     * RankActivity declares no extra injected members here, so only the BaseActivity set is
     * filled.
     */
    private RankActivity injectRankActivity(RankActivity instance) {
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
      return instance;
    }

    /**
     * Base members first, then the three RankListActivity members, in the order subscriptions,
     * authentication repository, RHelper.
     */
    private RankListActivity injectRankListActivity(RankListActivity instance) {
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
      RankListActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      // authenticationRepositoryProvider.get() is called a second time for the subclass field. The
      // base field and this one hold the same object only if that provider returns a single shared
      // instance.
      RankListActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      // provideRHelperProvider is read only for this activity among those shown.
      RankListActivity_MembersInjector.injectRHelper(instance, provideRHelperProvider.get());
      return instance;
    }

    /**
     * Largest injection set: the BaseActivity members, then thirteen subclass members. Reordering
     * these calls changes which value is visible at each point only if the activity's setters or
     * fields have side effects. The calls themselves do not depend on each other.
     */
    private EditShelfSelectActivity injectEditShelfSelectActivity(
        EditShelfSelectActivity instance) {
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
      // conditionStringProvider is used only here among the activities shown.
      EditShelfSelectActivity_MembersInjector.injectConditionString(
          instance, conditionStringProvider.get());
      // Three separate get() calls on bookShelvesRepositoryProvider feed this activity: the base
      // field, this one (injectBookShelfsRepository) and the later injectBookShelvesRepository.
      // They are one object only if that provider always returns the same instance.
      EditShelfSelectActivity_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      EditShelfSelectActivity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      // Subscriptions for this subclass are injected after the condition and repository fields,
      // not before, unlike the other activities where subscriptions come first among the subclass
      // members.
      EditShelfSelectActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      EditShelfSelectActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      // bookShelfAutoRegisterManagerProvider, bookshelfConditionRepositoryProvider,
      // mServerLogUtilsProvider, bookFilterRepositoryProvider and the genre, tag, author and
      // publisher providers are read only by this activity in this class.
      EditShelfSelectActivity_MembersInjector.injectBookShelfAutoRegisterManager(
          instance, bookShelfAutoRegisterManagerProvider.get());
      EditShelfSelectActivity_MembersInjector.injectBookshelfConditionRepository(
          instance, bookshelfConditionRepositoryProvider.get());
      EditShelfSelectActivity_MembersInjector.injectMServerLogUtils(
          instance, mServerLogUtilsProvider.get());
      EditShelfSelectActivity_MembersInjector.injectBookFilterRepository(
          instance, bookFilterRepositoryProvider.get());
      EditShelfSelectActivity_MembersInjector.injectGenreRepository(
          instance, genreRepositoryProvider.get());
      EditShelfSelectActivity_MembersInjector.injectTagRepository(
          instance, tagRepositoryProvider.get());
      EditShelfSelectActivity_MembersInjector.injectAuthorRepository(
          instance, authorRepositoryProvider.get());
      EditShelfSelectActivity_MembersInjector.injectPublisherRepository(
          instance, publisherRepositoryProvider.get());
      return instance;
    }

    /**
     * WebViewActivity gets no subclass subscriptions. It does get its own book repository field,
     * filled by a second get() separate from the base field's injectMBookRepository, plus the only
     * use of bookImageRepositoryProvider here.
     */
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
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
      WebViewActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      WebViewActivity_MembersInjector.injectBookImageRepository(
          instance, bookImageRepositoryProvider.get());
      return instance;
    }

    /**
     * BaseActivity members plus a separately obtained subscriptions value for this subclass.
     */
    private EditBookPropertyEditActivity injectEditBookPropertyEditActivity(
        EditBookPropertyEditActivity instance) {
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
      EditBookPropertyEditActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return instance;
    }

    /**
     * Base members, then subscriptions, the read-notes repository (read only here) and a subclass
     * book repository field. That field is filled by its own get() call, apart from the base
     * injectMBookRepository one.
     */
    private BookReadNotesEditActivity injectBookReadNotesEditActivity(
        BookReadNotesEditActivity instance) {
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
      BookReadNotesEditActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookReadNotesEditActivity_MembersInjector.injectBookReadNotesRepository(
          instance, bookReadNotesRepositoryProvider.get());
      BookReadNotesEditActivity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      return instance;
    }
  }
}
