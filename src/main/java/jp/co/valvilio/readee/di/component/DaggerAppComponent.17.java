package jp.co.valvilio.readee.di.component;

import javax.inject.Provider;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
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
import jp.co.valvilio.readee.view.activity.FacebookFriendsActivity;
import jp.co.valvilio.readee.view.activity.FacebookFriendsActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.LoginActivity;
import jp.co.valvilio.readee.view.activity.LoginActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.MyBookReviewActivity;
import jp.co.valvilio.readee.view.activity.MyBookReviewActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.MyBookReviewWebActivity;
import jp.co.valvilio.readee.view.activity.MyBookReviewWebActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.ReviewsActivity;
import jp.co.valvilio.readee.view.activity.ReviewsActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.TwitterFriendsActivity;
import jp.co.valvilio.readee.view.activity.TwitterFriendsActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.ConditionString;
import jp.co.valvilio.readee.widget.BookShelfPlaceAdapter;
import jp.co.valvilio.readee.widget.BookShelfPlaceAdapter_MembersInjector;
import jp.co.valvilio.readee.widget.BookShelfSelect2Adapter;
import jp.co.valvilio.readee.widget.BookShelfSelect2Adapter_MembersInjector;
import jp.co.valvilio.readee.widget.BookShelfSelectAdapter;
import jp.co.valvilio.readee.widget.BookShelfSelectAdapter_MembersInjector;
import jp.co.valvilio.readee.widget.EditShelfSelectAdapter;
import jp.co.valvilio.readee.widget.EditShelfSelectAdapter_MembersInjector;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfAdapter;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfAdapter2;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfAdapter2_MembersInjector;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfAdapter_MembersInjector;

/**
 * Implements AppComponent by passing the outer class's providers and module to every injector
 * method below. An injector reads each provider when it is called, so a provider assigned later is
 * seen by any injection made after that.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These provider fields are not final. Each must be assigned before any inject method that reads
   * it runs; otherwise get() throws NullPointerException. Whether repeated get() calls return one
   * shared object depends on how each provider is bound.
   */
  private Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  private Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

  private Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private Provider<TagRepository> tagRepositoryProvider;

  private Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private Provider<BookRepository> bookRepositoryProvider;

  private Provider<AuthorRepository> authorRepositoryProvider;

  private Provider<PublisherRepository> publisherRepositoryProvider;

  private Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private Provider<BookImageRepository> bookImageRepositoryProvider;

  private Provider<BookFilterRepository> bookFilterRepositoryProvider;

  private Provider<ConditionString> conditionStringProvider;

  private Provider<GenreRepository> genreRepositoryProvider;

  private Provider<SpHelper> provideSpHelperProvider;

  private Provider<GcmHelper> provideGcmHelperProvider;

  private Provider<RHelper> provideRHelperProvider;

  /**
   * Only injectLoginActivity reads this provider, so it must be set before a LoginActivity is
   * injected.
   */
  private Provider<ServerLogUtils> mServerLogUtilsProvider;

  /**
   * Final and used directly by every subscriptions injection, so the module call runs again for
   * each field it fills.
   */
  private final AppModule appModule;

  /**
   * A non-static inner class, so every method can read the outer component's provider fields and
   * appModule without copying them. Any change to an outer provider field is seen by later
   * injections.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Fills the BaseActivity members first, then the LoginActivity members, following Dagger's
     * order of supertypes before subtypes. Reordering would let base-class values run after the
     * subclass ones. Returns the same instance it was given.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // This block of seven BaseActivity calls is repeated in every activity method. A new
      // BaseActivity dependency must be added to each of them.
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      // Calls the module directly instead of through a provider. If the module builds a new object
      // on each call, this field gets its own object, separate from the one LoginActivity receives
      // below.
      BaseActivity_MembersInjector.injectSubscriptions(
          instance,
          AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      // From here on, only members declared for LoginActivity. Several reuse the providers already
      // read for the base class, so each get() is called a second time.
      LoginActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      LoginActivity_MembersInjector.injectRHelper(instance, provideRHelperProvider.get());
      // This is a second module call, separate from the base-class call above. The two
      // subscriptions fields are filled independently.
      LoginActivity_MembersInjector.injectSubscriptions(
          instance,
          AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      LoginActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      LoginActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      LoginActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      LoginActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      // Only LoginActivity takes ServerLogUtils; no other method here reads
      // mServerLogUtilsProvider.
      LoginActivity_MembersInjector.injectMServerLogUtils(instance, mServerLogUtilsProvider.get());
      LoginActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      return instance;
    }

    /**
     * Base members first, then the book image, book and subscriptions members specific to
     * MyBookReviewActivity.
     */
    private MyBookReviewActivity injectMyBookReviewActivity(MyBookReviewActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance,
          AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      MyBookReviewActivity_MembersInjector.injectBookImageRepository(
          instance, bookImageRepositoryProvider.get());
      MyBookReviewActivity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      // Another direct module call, made after the base-class subscriptions were filled, so the
      // value is independent of that one.
      MyBookReviewActivity_MembersInjector.injectSubscriptions(
          instance,
          AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return instance;
    }

    /**
     * Same steps as injectMyBookReviewActivity, but subscriptions come before the book
     * repositories here. Each call uses its own provider, so this order does not change the values
     * each field receives.
     */
    private ReviewsActivity injectReviewsActivity(ReviewsActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance,
          AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      ReviewsActivity_MembersInjector.injectSubscriptions(
          instance,
          AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      ReviewsActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      ReviewsActivity_MembersInjector.injectBookImageRepository(
          instance, bookImageRepositoryProvider.get());
      return instance;
    }

    /**
     * Base members first. The subclass then takes AuthenticationRepository again through its own
     * injector, which calls authenticationRepositoryProvider.get() a second time.
     */
    private FacebookFriendsActivity injectFacebookFriendsActivity(FacebookFriendsActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance,
          AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      FacebookFriendsActivity_MembersInjector.injectSubscriptions(
          instance,
          AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      // Whether this is the same object as the one given to the base-class field depends on how
      // that provider is bound.
      FacebookFriendsActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      return instance;
    }

    /**
     * Mirrors injectFacebookFriendsActivity: base members first, then subscriptions and
     * AuthenticationRepository again through the TwitterFriendsActivity injector.
     */
    private TwitterFriendsActivity injectTwitterFriendsActivity(TwitterFriendsActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance,
          AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      TwitterFriendsActivity_MembersInjector.injectSubscriptions(
          instance,
          AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      TwitterFriendsActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      return instance;
    }

    /**
     * Adapters have no BaseActivity step; only their own injector runs. This one takes the shelves
     * repository, ConditionString, the condition repository and SpHelper.
     */
    private BookShelfAdapter injectBookShelfAdapter(BookShelfAdapter instance) {
      BookShelfAdapter_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      BookShelfAdapter_MembersInjector.injectConditionString(
          instance, conditionStringProvider.get());
      BookShelfAdapter_MembersInjector.injectBookshelfConditionRepository(
          instance, bookshelfConditionRepositoryProvider.get());
      BookShelfAdapter_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      return instance;
    }

    /**
     * The widest adapter injection: ten providers, including genre, tag, author, publisher, filter
     * and the auto-register manager. All of them must be set before a BookShelfAdapter2 is
     * injected.
     */
    private BookShelfAdapter2 injectBookShelfAdapter2(BookShelfAdapter2 instance) {
      BookShelfAdapter2_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      BookShelfAdapter2_MembersInjector.injectConditionString(
          instance, conditionStringProvider.get());
      BookShelfAdapter2_MembersInjector.injectBookshelfConditionRepository(
          instance, bookshelfConditionRepositoryProvider.get());
      BookShelfAdapter2_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      BookShelfAdapter2_MembersInjector.injectBookFilterRepository(
          instance, bookFilterRepositoryProvider.get());
      BookShelfAdapter2_MembersInjector.injectGenreRepository(
          instance, genreRepositoryProvider.get());
      BookShelfAdapter2_MembersInjector.injectTagRepository(instance, tagRepositoryProvider.get());
      BookShelfAdapter2_MembersInjector.injectAuthorRepository(
          instance, authorRepositoryProvider.get());
      // The only use of bookShelfAutoRegisterManagerProvider in this component.
      BookShelfAdapter2_MembersInjector.injectBookShelfAutoRegisterManager(
          instance, bookShelfAutoRegisterManagerProvider.get());
      BookShelfAdapter2_MembersInjector.injectPublisherRepository(
          instance, publisherRepositoryProvider.get());
      return instance;
    }

    /**
     * Takes only three members; no SpHelper, unlike BookShelfAdapter and BookShelfSelect2Adapter.
     */
    private BookShelfSelectAdapter injectBookShelfSelectAdapter(BookShelfSelectAdapter instance) {
      BookShelfSelectAdapter_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      BookShelfSelectAdapter_MembersInjector.injectConditionString(
          instance, conditionStringProvider.get());
      BookShelfSelectAdapter_MembersInjector.injectBookshelfConditionRepository(
          instance, bookshelfConditionRepositoryProvider.get());
      return instance;
    }

    /**
     * Adds BookRepository and SpHelper to the three members common to the shelf adapters.
     */
    private BookShelfSelect2Adapter injectBookShelfSelect2Adapter(BookShelfSelect2Adapter instance) {
      BookShelfSelect2Adapter_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      BookShelfSelect2Adapter_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      BookShelfSelect2Adapter_MembersInjector.injectConditionString(
          instance, conditionStringProvider.get());
      BookShelfSelect2Adapter_MembersInjector.injectBookshelfConditionRepository(
          instance, bookshelfConditionRepositoryProvider.get());
      BookShelfSelect2Adapter_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      return instance;
    }

    /**
     * Takes the same four members as injectBookShelfAdapter, in the same order.
     */
    private BookShelfPlaceAdapter injectBookShelfPlaceAdapter(BookShelfPlaceAdapter instance) {
      BookShelfPlaceAdapter_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      BookShelfPlaceAdapter_MembersInjector.injectConditionString(
          instance, conditionStringProvider.get());
      BookShelfPlaceAdapter_MembersInjector.injectBookshelfConditionRepository(
          instance, bookshelfConditionRepositoryProvider.get());
      BookShelfPlaceAdapter_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      return instance;
    }

    /**
     * Takes the same three members as injectBookShelfSelectAdapter.
     */
    private EditShelfSelectAdapter injectEditShelfSelectAdapter(EditShelfSelectAdapter instance) {
      EditShelfSelectAdapter_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      EditShelfSelectAdapter_MembersInjector.injectConditionString(
          instance, conditionStringProvider.get());
      EditShelfSelectAdapter_MembersInjector.injectBookshelfConditionRepository(
          instance, bookshelfConditionRepositoryProvider.get());
      return instance;
    }

    /**
     * Base members first, then the same steps as injectMyBookReviewActivity plus SpHelper.
     */
    private MyBookReviewWebActivity injectMyBookReviewWebActivity(MyBookReviewWebActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance,
          AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      MyBookReviewWebActivity_MembersInjector.injectBookImageRepository(
          instance, bookImageRepositoryProvider.get());
      MyBookReviewWebActivity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      MyBookReviewWebActivity_MembersInjector.injectSubscriptions(
          instance,
          AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      // SpHelper is the only member this activity takes beyond those of MyBookReviewActivity.
      MyBookReviewWebActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      return instance;
    }
  }
}
