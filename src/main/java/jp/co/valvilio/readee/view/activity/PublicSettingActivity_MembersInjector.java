/*
 * Copies fifteen injected dependencies into a PublicSettingActivity. The component creates the
 * injector through create, which keeps one Provider per target field. injectMembers then asks each
 * provider for a value and writes it in a fixed order. Seven fields go through
 * BaseActivity_MembersInjector, one goes through BookFilterBaseActivity_MembersInjector, and the
 * remaining seven go through this class's own static setters. Only the providers are kept between
 * calls, so injecting two activities performs two full rounds of get() calls.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.aws.AWSImageLoader;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterBaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

public final class PublicSettingActivity_MembersInjector implements MembersInjector<PublicSettingActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Feeds the subscriptions field set through BaseActivity_MembersInjector. Two other providers
   * have the same CompositeSubscription type: bookFilterSubscriptionsProvider and
   * ownSubscriptionsProvider. The three are told apart only by their position in the constructor.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  /**
   * Feeds mBookRepository through BaseActivity_MembersInjector, while bookRepositoryProvider feeds
   * the activity's own bookRepository. Both have the same type.
   */
  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<CompositeSubscription> bookFilterSubscriptionsProvider;

  private final Provider<AWSImageLoader> awsImageLoaderProvider;

  /**
   * Feeds the subscriptions field assigned directly on PublicSettingActivity by the setter below.
   * It is written after the two same-named fields handled by the other injectors.
   */
  private final Provider<CompositeSubscription> ownSubscriptionsProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<RHelper> rHelperProvider;

  private final Provider<ActivityNavigator> navigatorProvider;

  /**
   * Stores the providers without calling get(), so no dependency is created until injectMembers
   * runs. Swapping two parameters of the same type would still compile, whether two of the three
   * CompositeSubscription providers or the two BookRepository ones. Each object would then land in
   * the other's field.
   */
  public PublicSettingActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> bookFilterSubscriptionsProvider,
      Provider<AWSImageLoader> awsImageLoaderProvider,
      Provider<CompositeSubscription> ownSubscriptionsProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<RHelper> rHelperProvider,
      Provider<ActivityNavigator> navigatorProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookFilterSubscriptionsProvider = bookFilterSubscriptionsProvider;
    this.awsImageLoaderProvider = awsImageLoaderProvider;
    this.ownSubscriptionsProvider = ownSubscriptionsProvider;
    this.spHelperProvider = spHelperProvider;
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.rHelperProvider = rHelperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Used in place of the constructor; it takes the providers in the same order and forwards them
   * untouched.
   */
  public static MembersInjector<PublicSettingActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> bookFilterSubscriptionsProvider,
      Provider<AWSImageLoader> awsImageLoaderProvider,
      Provider<CompositeSubscription> ownSubscriptionsProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<RHelper> rHelperProvider,
      Provider<ActivityNavigator> navigatorProvider) {
    return new PublicSettingActivity_MembersInjector(
        authenticationRepositoryProvider,
        subscriptionsProvider,
        bookShelvesRepositoryProvider,
        gcmHelperProvider,
        deviceTokenRepositoryProvider,
        mBookRepositoryProvider,
        twitterApiRepositoryProvider,
        bookFilterSubscriptionsProvider,
        awsImageLoaderProvider,
        ownSubscriptionsProvider,
        spHelperProvider,
        bookImageRepositoryProvider,
        bookRepositoryProvider,
        rHelperProvider,
        navigatorProvider);
  }

  /**
   * Writes the fields handled by the BaseActivity and BookFilterBaseActivity injectors before the
   * activity's own ones. Each provider's get() runs once per call. Whether that yields a fresh
   * object or a shared one depends on how the provider is bound.
   */
  @Override
  public void injectMembers(PublicSettingActivity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // This subscriptions value is separate from the one passed to BaseActivity_MembersInjector
    // above and from the activity's own one set next. Each comes from its own provider.
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, bookFilterSubscriptionsProvider.get());
    injectAwsImageLoader(instance, awsImageLoaderProvider.get());
    // Calls the static setter of this class for PublicSettingActivity's own field, not the
    // same-named method of the BaseActivity or BookFilterBaseActivity injector.
    injectSubscriptions(instance, ownSubscriptionsProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectRHelper(instance, rHelperProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Each static setter assigns one field directly, so that field must be non-private and visible
   * from this package. A setter can also be called alone to set a single field without any
   * provider.
   */
  public static void injectAwsImageLoader(PublicSettingActivity instance,
      AWSImageLoader awsImageLoader) {
    instance.awsImageLoader = awsImageLoader;
  }

  public static void injectSubscriptions(PublicSettingActivity instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectSpHelper(PublicSettingActivity instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }

  public static void injectBookImageRepository(PublicSettingActivity instance,
      BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }

  public static void injectBookRepository(PublicSettingActivity instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectRHelper(PublicSettingActivity instance, RHelper rHelper) {
    instance.rHelper = rHelper;
  }

  public static void injectNavigator(PublicSettingActivity instance, ActivityNavigator navigator) {
    instance.navigator = navigator;
  }
}
