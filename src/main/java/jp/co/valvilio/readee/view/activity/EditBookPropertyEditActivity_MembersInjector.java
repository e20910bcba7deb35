/*
 * Fills the dependency fields of an EditBookPropertyEditActivity from eight Dagger providers. The
 * providers are passed in once, through create or the constructor, and kept. Each injectMembers
 * call then takes one value from every provider and writes it into the activity. The seven fields
 * set through the static helpers of BaseActivity_MembersInjector come first. The activity's own
 * subscriptions field is set last, through injectSubscriptions here.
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

/**
 * Holds nothing but final provider references and no per-activity state, so one instance can
 * inject any number of activities.
 */
public final class EditBookPropertyEditActivity_MembersInjector implements MembersInjector<EditBookPropertyEditActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;
  private final Provider<CompositeSubscription> subscriptionsProvider;
  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;
  private final Provider<GcmHelper> gcmHelperProvider;
  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;
  private final Provider<BookRepository> mBookRepositoryProvider;
  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;
  /**
   * A second CompositeSubscription provider, separate from subscriptionsProvider. That one feeds
   * the base-class helper, and this one feeds the field written in injectSubscriptions below. Each
   * is asked on its own, so whether both get the same object depends on how the providers are
   * bound.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  /**
   * Only parameter order ties each provider to its field. Both CompositeSubscription providers
   * share a type, so swapping them still compiles but wires each value to the other field.
   */
  public EditBookPropertyEditActivity_MembersInjector(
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
   * Static factory that passes its arguments to the constructor unchanged and in the same order.
   */
  public static MembersInjector<EditBookPropertyEditActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2) {
    return new EditBookPropertyEditActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, subscriptionsProvider2);
  }

  /**
   * Calls get() on every provider exactly once per call. If a provider throws, the fields after it
   * stay unset while the earlier ones are already written.
   */
  @Override
  public void injectMembers(EditBookPropertyEditActivity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // Runs after all base-class assignments, and its value comes from subscriptionsProvider2
    // rather than subscriptionsProvider.
    injectSubscriptions(instance, subscriptionsProvider2.get());
  }

  /**
   * A direct field write with no setter and no null check, so a null argument is stored as is. The
   * field must stay reachable from this package, or this line stops compiling.
   */
  public static void injectSubscriptions(EditBookPropertyEditActivity instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }
}
