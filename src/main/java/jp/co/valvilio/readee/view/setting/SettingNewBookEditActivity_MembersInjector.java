/*
 * Fills the activity's dependencies through Dagger's MembersInjector, with one Provider per field
 * held from construction. injectMembers takes a value from each provider in a fixed order: first
 * the BaseActivity fields through BaseActivity_MembersInjector, then the
 * SettingBookShelfBaseActivity subscriptions, then the four fields this activity declares. The
 * static inject methods write the package-visible fields directly, so those fields cannot be made
 * private without changing this class. onCreate's getComponent().inject(this) is what leads here.
 */
package jp.co.valvilio.readee.view.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.NewBookSettingRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

public final class SettingNewBookEditActivity_MembersInjector implements MembersInjector<SettingNewBookEditActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Feeds the subscriptions field on BaseActivity; subscriptionsProvider2 feeds the separate field
   * of the same name on SettingBookShelfBaseActivity.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider2;

  private final Provider<ReadeeClient> apiProvider;

  private final Provider<NewBookSettingRepository> newBookSettingRepositoryProvider;

  private final Provider<NewBookShelfRepository> newBookShelfRepositoryProvider;

  private final Provider<SpHelper> spHelperProvider;

  /**
   * The constructor and create take the same twelve providers in the same order, so adding a
   * dependency means changing both signatures and the argument list in create together.
   */
  public SettingNewBookEditActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<ReadeeClient> apiProvider,
      Provider<NewBookSettingRepository> newBookSettingRepositoryProvider,
      Provider<NewBookShelfRepository> newBookShelfRepositoryProvider,
      Provider<SpHelper> spHelperProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
    this.apiProvider = apiProvider;
    this.newBookSettingRepositoryProvider = newBookSettingRepositoryProvider;
    this.newBookShelfRepositoryProvider = newBookShelfRepositoryProvider;
    this.spHelperProvider = spHelperProvider;
  }

  /**
   * Static factory that passes its arguments unchanged to the constructor, in the same order.
   */
  public static MembersInjector<SettingNewBookEditActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2, Provider<ReadeeClient> apiProvider,
      Provider<NewBookSettingRepository> newBookSettingRepositoryProvider,
      Provider<NewBookShelfRepository> newBookShelfRepositoryProvider,
      Provider<SpHelper> spHelperProvider) {
    return new SettingNewBookEditActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, subscriptionsProvider2, apiProvider, newBookSettingRepositoryProvider, newBookShelfRepositoryProvider, spHelperProvider);
  }

  @Override
  public void injectMembers(SettingNewBookEditActivity instance) {
    // Superclass fields are filled first, so every base field is set before any subclass field.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // Uses the second subscriptions provider, so the subclass's subscriptions value is taken
    // separately from the one given to BaseActivity.
    SettingBookShelfBaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider2.get());
    injectApi(instance, apiProvider.get());
    injectNewBookSettingRepository(instance, newBookSettingRepositoryProvider.get());
    injectNewBookShelfRepository(instance, newBookShelfRepositoryProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
  }

  /**
   * Each helper below assigns a single field and can be called on its own to set that one
   * dependency, for example in a test.
   */
  public static void injectApi(SettingNewBookEditActivity instance, ReadeeClient api) {
    instance.api = api;
  }

  public static void injectNewBookSettingRepository(SettingNewBookEditActivity instance,
      NewBookSettingRepository newBookSettingRepository) {
    instance.newBookSettingRepository = newBookSettingRepository;
  }

  public static void injectNewBookShelfRepository(SettingNewBookEditActivity instance,
      NewBookShelfRepository newBookShelfRepository) {
    instance.newBookShelfRepository = newBookShelfRepository;
  }

  public static void injectSpHelper(SettingNewBookEditActivity instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }
}
