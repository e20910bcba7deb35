/*
 * Fills the injectable fields of a TagEditActivity from eleven Dagger providers. The constructor,
 * or create(), only stores the providers. injectMembers then calls get() on each one. It passes
 * the first seven values to BaseActivity_MembersInjector for the inherited members, and the last
 * four to this class's static setters for the fields TagEditActivity declares itself. The static
 * setters assign package-visible fields directly, so any one of them can also be called on its
 * own.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;

import rx.subscriptions.CompositeSubscription;

public final class TagEditActivity_MembersInjector implements MembersInjector<TagEditActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Feeds the subscriptions member set through BaseActivity_MembersInjector;
   * activitySubscriptionsProvider below feeds TagEditActivity's own subscriptions field.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  /**
   * Feeds BaseActivity's mBookRepository; bookRepositoryProvider below is a separate provider for
   * TagEditActivity's bookRepository, so the two fields can be bound independently.
   */
  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<CompositeSubscription> activitySubscriptionsProvider;

  private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  /**
   * Parameters are positional and two pairs share a type (BookRepository, CompositeSubscription),
   * so swapping either pair still compiles but injects into the wrong field; keep this order
   * identical to create() and to the field list.
   */
  public TagEditActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<CompositeSubscription> activitySubscriptionsProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.activitySubscriptionsProvider = activitySubscriptionsProvider;
    this.bookShelfAutoRegisterManagerProvider = bookShelfAutoRegisterManagerProvider;
  }

  /**
   * Static factory that only forwards its arguments, in the same order, to the constructor.
   */
  public static MembersInjector<TagEditActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<CompositeSubscription> activitySubscriptionsProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider) {
    return new TagEditActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, bookRepositoryProvider, tagRepositoryProvider, activitySubscriptionsProvider, bookShelfAutoRegisterManagerProvider);
  }

  @Override
  public void injectMembers(TagEditActivity instance) {
    // Inherited members are set first, in the order BaseActivity expects; each provider's get() is
    // called exactly once per injectMembers call.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // From here on the values go to fields declared in TagEditActivity, through this class's own
    // static setters.
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectTagRepository(instance, tagRepositoryProvider.get());
    // This is this class's injectSubscriptions, not BaseActivity_MembersInjector's, so it writes
    // TagEditActivity.subscriptions with the value from activitySubscriptionsProvider.
    injectSubscriptions(instance, activitySubscriptionsProvider.get());
    injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check: whatever the provider returned, null included, is
   * stored as is.
   */
  public static void injectBookRepository(TagEditActivity instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectTagRepository(TagEditActivity instance, TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }

  public static void injectSubscriptions(TagEditActivity instance, CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectBookShelfAutoRegisterManager(TagEditActivity instance,
      BookShelfAutoRegisterManager bookShelfAutoRegisterManager) {
    instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
  }
}
