/*
 * Gives an EditBookPriceEditActivity its dependencies by holding eight providers and, on each
 * injectMembers call, taking one value from each and storing it in the activity. The first seven
 * values go through BaseActivity_MembersInjector's static setters in a fixed order, and the eighth
 * is written last by this class's own injectSubscriptions. There are two CompositeSubscription
 * providers, one per setter, so whether both fields end up holding the same object depends
 * entirely on the providers supplied.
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

public final class EditBookPriceEditActivity_MembersInjector implements MembersInjector<EditBookPriceEditActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Feeds BaseActivity_MembersInjector.injectSubscriptions; kept apart from
   * subscriptionsProvider2, which feeds the activity's own field.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * Second CompositeSubscription provider, used only for the assignment made by this class's
   * injectSubscriptions.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  /**
   * Only stores the provider references; nothing is fetched here, so get() runs on each provider
   * only when injectMembers is called.
   */
  public EditBookPriceEditActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
  }

  /**
   * Factory that passes its arguments straight to the constructor in the same order; swapping the
   * two CompositeSubscription arguments would swap which field receives which provider's value.
   */
  public static MembersInjector<EditBookPriceEditActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2) {
    return new EditBookPriceEditActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, subscriptionsProvider2);
  }

  /**
   * Calls get() on every provider once per injection, so a provider that hands out new objects
   * gives each injected activity fresh instances.
   */
  @Override
  public void injectMembers(EditBookPriceEditActivity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // Runs after the base-class setters, so the activity's own subscriptions field is always
    // filled last.
    injectSubscriptions(instance, subscriptionsProvider2.get());
  }

  /**
   * A plain field write with no checks, so the target field must be non-private and visible from
   * this package; a null argument is stored as is.
   */
  public static void injectSubscriptions(EditBookPriceEditActivity instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }
}
