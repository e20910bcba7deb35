/*
 * Dagger MembersInjector for MyPageSettingActivity: it keeps one Provider per injectable field,
 * and injectMembers fills them from those providers. Seven values go to the base-class fields
 * through BaseActivity_MembersInjector. Six more go to fields the activity reaches directly,
 * written by the static inject methods below. Two field names, subscriptions and
 * authenticationRepository, are written by both stages, and each stage uses its own provider. Each
 * injectMembers call asks every provider for a fresh value.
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
import jp.co.valvilio.readee.util.GcmHelper;

import rx.subscriptions.CompositeSubscription;

public final class MyPageSettingActivity_MembersInjector
    implements MembersInjector<MyPageSettingActivity> {
  /**
   * The first seven providers serve the base-class fields, in the order injectMembers uses them.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * Source for the activity's image loader field; it is used only in injectAwsImageLoader's call
   * from injectMembers.
   */
  private final Provider<AWSImageLoader> awsImageLoaderProvider;

  /**
   * Separate from subscriptionsProvider: this one feeds the subscriptions field written through
   * this class.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  /**
   * Second AuthenticationRepository provider, used for the authenticationRepository field written
   * through this class after the base-class one is set.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider2;

  private final Provider<BookRepository> bookRepositoryProvider;

  /**
   * Thirteen positional parameters, with three repeated types (AuthenticationRepository,
   * CompositeSubscription, BookRepository); swapping two of the same type still compiles but wires
   * each value into the wrong field, so callers must keep this order.
   */
  public MyPageSettingActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<AWSImageLoader> awsImageLoaderProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<SpHelper> spHelperProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider2,
      Provider<BookRepository> bookRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.awsImageLoaderProvider = awsImageLoaderProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
    this.spHelperProvider = spHelperProvider;
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
    this.authenticationRepositoryProvider2 = authenticationRepositoryProvider2;
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  public static MembersInjector<MyPageSettingActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<AWSImageLoader> awsImageLoaderProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<SpHelper> spHelperProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider2,
      Provider<BookRepository> bookRepositoryProvider) {
    // Forwards every argument unchanged, in constructor order.
    return new MyPageSettingActivity_MembersInjector(
        authenticationRepositoryProvider,
        subscriptionsProvider,
        bookShelvesRepositoryProvider,
        gcmHelperProvider,
        deviceTokenRepositoryProvider,
        mBookRepositoryProvider,
        twitterApiRepositoryProvider,
        awsImageLoaderProvider,
        subscriptionsProvider2,
        spHelperProvider,
        bookImageRepositoryProvider,
        authenticationRepositoryProvider2,
        bookRepositoryProvider);
  }

  @Override
  public void injectMembers(MyPageSettingActivity instance) {
    // Base-class fields come first; the activity-level writes below follow, so for a field name
    // written by both stages, the later write sets the final value.
    BaseActivity_MembersInjector.injectAuthenticationRepository(
        instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(
        instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(
        instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(
        instance, twitterApiRepositoryProvider.get());
    // From here on, values go through the static helpers, which can also be called singly to set
    // one field without a full injection.
    injectAwsImageLoader(instance, awsImageLoaderProvider.get());
    injectSubscriptions(instance, subscriptionsProvider2.get());
    injectSpHelper(instance, spHelperProvider.get());
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
    // Draws from authenticationRepositoryProvider2, not the provider used above for the base
    // class; whether both return the same repository depends on their bindings.
    injectAuthenticationRepository(instance, authenticationRepositoryProvider2.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
  }

  /**
   * Plain assignment with no null check; the activity field must be visible at package level or
   * wider for this class to write it.
   */
  public static void injectAwsImageLoader(
      MyPageSettingActivity instance, AWSImageLoader awsImageLoader) {
    instance.awsImageLoader = awsImageLoader;
  }

  /**
   * Writes subscriptions as seen from MyPageSettingActivity, fed by subscriptionsProvider2 during
   * injectMembers.
   */
  public static void injectSubscriptions(
      MyPageSettingActivity instance, CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectSpHelper(MyPageSettingActivity instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }

  public static void injectBookImageRepository(
      MyPageSettingActivity instance, BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }

  /**
   * Writes authenticationRepository as seen from MyPageSettingActivity, fed by
   * authenticationRepositoryProvider2 during injectMembers.
   */
  public static void injectAuthenticationRepository(
      MyPageSettingActivity instance, AuthenticationRepository authenticationRepository) {
    instance.authenticationRepository = authenticationRepository;
  }

  /**
   * The last write in injectMembers; like the others, it stores whatever the provider returned,
   * including null.
   */
  public static void injectBookRepository(
      MyPageSettingActivity instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }
}
