/*
 * Fills the injectable fields of a TreeShelfQuickSelectActivity from eleven Dagger providers. The
 * constructor, or create(), stores the providers, and injectMembers calls get() on each exactly
 * once. The first seven values go to BaseActivity_MembersInjector for the inherited members, and
 * the last four go to the static setters below, which assign the activity's package-visible fields
 * directly. Three providers share the type BookShelvesRepository and two share
 * CompositeSubscription, so only argument position decides which field each value reaches.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;

import rx.subscriptions.CompositeSubscription;

public final class TreeShelfQuickSelectActivity_MembersInjector implements MembersInjector<TreeShelfQuickSelectActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  /**
   * Feeds the BookShelvesRepository member inherited from BaseActivity, not either of the
   * activity's own shelf repository fields.
   */
  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * Feeds the activity's bookShelfsRepository, which initData uses for book counts and the shelf
   * list.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  /**
   * Feeds the activity's bookShelvesRepository, which the list click handler uses for
   * findByServerId.
   */
  private final Provider<BookShelvesRepository> activityBookShelvesRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  /**
   * Feeds the activity's own subscriptions field, which initData adds its load subscription to;
   * subscriptionsProvider above feeds the inherited member.
   */
  private final Provider<CompositeSubscription> activitySubscriptionsProvider;

  /**
   * Arguments are positional; swapping any two of the three BookShelvesRepository or two
   * CompositeSubscription parameters still compiles but sends values to the wrong fields. Keep the
   * order identical to create().
   */
  public TreeShelfQuickSelectActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<BookShelvesRepository> activityBookShelvesRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<CompositeSubscription> activitySubscriptionsProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    this.activityBookShelvesRepositoryProvider = activityBookShelvesRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.activitySubscriptionsProvider = activitySubscriptionsProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged, in the same order, to the constructor.
   */
  public static MembersInjector<TreeShelfQuickSelectActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<BookShelvesRepository> activityBookShelvesRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<CompositeSubscription> activitySubscriptionsProvider) {
    return new TreeShelfQuickSelectActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, bookShelfsRepositoryProvider, activityBookShelvesRepositoryProvider, bookRepositoryProvider, activitySubscriptionsProvider);
  }

  @Override
  public void injectMembers(TreeShelfQuickSelectActivity instance) {
    // Inherited members are set before the activity's own fields, and each provider is asked for a
    // value once per call.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // Both shelf repository fields of the activity are set from distinct providers, so they hold
    // whatever each provider returns, whether the same object or not.
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    injectBookShelvesRepository(instance, activityBookShelvesRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    // Calls this class's injectSubscriptions, which targets
    // TreeShelfQuickSelectActivity.subscriptions rather than the member set at the start.
    injectSubscriptions(instance, activitySubscriptionsProvider.get());
  }

  /**
   * Plain assignment with no null check; a null from the provider is stored as is.
   */
  public static void injectBookShelfsRepository(TreeShelfQuickSelectActivity instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  /**
   * Same direct assignment, to the field read by the activity's click handler.
   */
  public static void injectBookShelvesRepository(TreeShelfQuickSelectActivity instance,
      BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }

  public static void injectBookRepository(TreeShelfQuickSelectActivity instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  /**
   * Same direct assignment for the subscription container that initData adds to.
   */
  public static void injectSubscriptions(TreeShelfQuickSelectActivity instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }
}
