/*
 * Fills every injectable field of a NewBookShelfQuickSelectionActivity from eleven providers. The
 * constructor and create only store the providers, and nothing is fetched until injectMembers
 * runs. injectMembers first hands seven values to the base-class injector, then assigns the
 * activity's own four fields through the static inject methods. Two providers each supply
 * BookRepository and CompositeSubscription: mBookRepositoryProvider and subscriptionsProvider feed
 * the base-class injection, while bookRepositoryProvider and subscriptionsProvider2 feed the
 * fields declared on this activity.
 */
package jp.co.valvilio.readee.view.newbook;

import dagger.MembersInjector;

import javax.inject.Provider;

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

@SuppressWarnings("WeakerAccess")
public final class NewBookShelfQuickSelectionActivity_MembersInjector implements MembersInjector<NewBookShelfQuickSelectionActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Feeds the base-class subscriptions injection; the activity's own subscriptions field is filled
   * from subscriptionsProvider2.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  /**
   * Goes to the base-class injector; the activity's bookRepository field is filled from
   * bookRepositoryProvider instead.
   */
  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<NewBookShelfRepository> newBookShelfRepositoryProvider;

  private final Provider<NewBookSettingRepository> newBookSettingRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  /**
   * Second CompositeSubscription source, used only for the field declared on the activity itself.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  /**
   * Only stores the providers and calls no get(), so no dependency is resolved until injectMembers
   * runs.
   */
  public NewBookShelfQuickSelectionActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<NewBookShelfRepository> newBookShelfRepositoryProvider,
      Provider<NewBookSettingRepository> newBookSettingRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.newBookShelfRepositoryProvider = newBookShelfRepositoryProvider;
    this.newBookSettingRepositoryProvider = newBookSettingRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
  }

  /**
   * Arguments must follow the constructor's order exactly. Two pairs of parameters share a type,
   * so swapping one pair would still compile but would wire the wrong provider to the wrong field.
   */
  public static MembersInjector<NewBookShelfQuickSelectionActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<NewBookShelfRepository> newBookShelfRepositoryProvider,
      Provider<NewBookSettingRepository> newBookSettingRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2) {
    return new NewBookShelfQuickSelectionActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, newBookShelfRepositoryProvider, newBookSettingRepositoryProvider, bookRepositoryProvider, subscriptionsProvider2);
  }

  /**
   * Each call fetches one value per provider with get(); whether that value is a new or shared
   * object depends on the provider's binding, not on this class. Base-class values are set before
   * the activity's own fields, and instance must be non-null.
   */
  @Override
  public void injectMembers(NewBookShelfQuickSelectionActivity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    injectNewBookShelfRepository(instance, newBookShelfRepositoryProvider.get());
    injectNewBookSettingRepository(instance, newBookSettingRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectSubscriptions(instance, subscriptionsProvider2.get());
  }

  /**
   * Assigns the field directly, which works because the activity declares it without an access
   * modifier in this same package.
   */
  public static void injectNewBookShelfRepository(NewBookShelfQuickSelectionActivity instance,
      NewBookShelfRepository newBookShelfRepository) {
    instance.newBookShelfRepository = newBookShelfRepository;
  }

  public static void injectNewBookSettingRepository(NewBookShelfQuickSelectionActivity instance,
      NewBookSettingRepository newBookSettingRepository) {
    // Gives the activity the repository that onResume reads to build its shelf list.
    instance.newBookSettingRepository = newBookSettingRepository;
  }

  public static void injectBookRepository(NewBookShelfQuickSelectionActivity instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  /**
   * Targets the subscriptions field declared on the activity and is set from
   * subscriptionsProvider2, so any later subscriptions.add in the activity uses this value.
   */
  public static void injectSubscriptions(NewBookShelfQuickSelectionActivity instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }
}
