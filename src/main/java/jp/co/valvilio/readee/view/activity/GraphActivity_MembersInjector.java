/*
 * Fills the dependency fields of a GraphActivity from eleven Provider objects that are held from
 * construction onward. create() builds the injector and passes the providers through in the same
 * order as the constructor. injectMembers() first hands seven values to
 * BaseActivity_MembersInjector's static setters for the superclass fields, then uses this class's
 * four static setters for GraphActivity's own fields. Providers are only read inside
 * injectMembers, so each injection asks every provider for a value again.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookReadNotesRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;

import rx.subscriptions.CompositeSubscription;

public final class GraphActivity_MembersInjector implements MembersInjector<GraphActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  /**
   * Feeds the BaseActivity setter at injection time, while bookRepositoryProvider below feeds
   * GraphActivity's own bookRepository field, so two BookRepository values are requested per
   * injection.
   */
  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<BookReadNotesRepository> bookReadNotesRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  /**
   * Separate from subscriptionsProvider: that one goes to the BaseActivity setter, this one to
   * GraphActivity's own setter.
   */
  private final Provider<CompositeSubscription> activitySubscriptionsProvider;

  /**
   * Pairs with bookShelvesRepositoryProvider the same way: that one feeds the superclass, this one
   * the field named repository.
   */
  private final Provider<BookShelvesRepository> shelvesRepositoryProvider;

  /**
   * Arguments are matched by position only, so swapping two providers of the same type (the two
   * BookRepository, CompositeSubscription or BookShelvesRepository pairs) still compiles but sends
   * each value to the other field.
   */
  public GraphActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookReadNotesRepository> bookReadNotesRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<CompositeSubscription> activitySubscriptionsProvider,
      Provider<BookShelvesRepository> shelvesRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookReadNotesRepositoryProvider = bookReadNotesRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.activitySubscriptionsProvider = activitySubscriptionsProvider;
    this.shelvesRepositoryProvider = shelvesRepositoryProvider;
  }

  /**
   * Takes the providers in exactly the constructor's order and forwards them unchanged.
   */
  public static MembersInjector<GraphActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookReadNotesRepository> bookReadNotesRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<CompositeSubscription> activitySubscriptionsProvider,
      Provider<BookShelvesRepository> shelvesRepositoryProvider) {
    return new GraphActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, bookReadNotesRepositoryProvider, bookRepositoryProvider, activitySubscriptionsProvider, shelvesRepositoryProvider);
  }

  @Override
  public void injectMembers(GraphActivity instance) {
    // Superclass fields are set before the subclass ones, and each get() runs in the order written
    // here.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    // This get() and the one for bookRepositoryProvider are separate calls, so whether both fields
    // hold the same object depends on how the providers are scoped.
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    injectBookReadNotesRepository(instance, bookReadNotesRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    // This calls this class's own injectSubscriptions, not the BaseActivity_MembersInjector one
    // used above.
    injectSubscriptions(instance, activitySubscriptionsProvider.get());
    injectRepository(instance, shelvesRepositoryProvider.get());
  }

  /**
   * Each static setter assigns the field directly, so the field must be visible from this package.
   * Being public static, the setters need no injector instance, the same way this class calls
   * BaseActivity_MembersInjector's setters.
   */
  public static void injectBookReadNotesRepository(GraphActivity instance,
      BookReadNotesRepository bookReadNotesRepository) {
    instance.bookReadNotesRepository = bookReadNotesRepository;
  }

  public static void injectBookRepository(GraphActivity instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectSubscriptions(GraphActivity instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  /**
   * Stores the BookShelvesRepository in GraphActivity's field named repository.
   */
  public static void injectRepository(GraphActivity instance,
      BookShelvesRepository repository) {
    instance.repository = repository;
  }
}
