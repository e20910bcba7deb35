/*
 * Fills the injectable fields of SettingTagListActivity under the Dagger MembersInjector contract.
 * One Provider per dependency is taken through the constructor or the static create factory and
 * kept in a final field. injectMembers then asks each provider for a value: first for the fields
 * of BaseActivity, then for the field of SettingBookShelfBaseActivity, and last for the list
 * screen's own tag and book-count repositories.
 */
package jp.co.valvilio.readee.view.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds providers, not values, so repeated injectMembers calls may hand out new instances,
 * depending on how each provider is bound.
 */
public final class SettingTagListActivity_MembersInjector implements MembersInjector<SettingTagListActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Supplies only the subscriptions field declared on BaseActivity.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  /**
   * Fills the repository field that BaseActivity exposes through injectMBookRepository.
   */
  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * Second CompositeSubscription provider, used only for the subscriptions field of
   * SettingBookShelfBaseActivity, which the list screen clears in onResume and fills in loadTga.
   */
  private final Provider<CompositeSubscription> baseSubscriptionsProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  /**
   * Provides the repository that loadTga calls once per tag to get the count shown in each row.
   */
  private final Provider<BookCountRepository> bookCountRepositoryProvider;

  /**
   * Both CompositeSubscription parameters have the same type, so swapping them would still
   * compile; the order here must match create and its callers.
   */
  public SettingTagListActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> baseSubscriptionsProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<BookCountRepository> bookCountRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.baseSubscriptionsProvider = baseSubscriptionsProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.bookCountRepositoryProvider = bookCountRepositoryProvider;
  }

  /**
   * Static factory that only forwards its arguments unchanged and in order to the constructor.
   */
  public static MembersInjector<SettingTagListActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> baseSubscriptionsProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<BookCountRepository> bookCountRepositoryProvider) {
    return new SettingTagListActivity_MembersInjector(
        authenticationRepositoryProvider,
        subscriptionsProvider,
        bookShelvesRepositoryProvider,
        gcmHelperProvider,
        deviceTokenRepositoryProvider,
        mBookRepositoryProvider,
        twitterApiRepositoryProvider,
        baseSubscriptionsProvider,
        tagRepositoryProvider,
        bookCountRepositoryProvider);
  }

  /**
   * Superclass fields are filled before subclass fields, and all are set before injectMembers
   * returns; SettingTagListActivity calls getComponent().inject(this) in onCreate before it starts
   * loading.
   */
  @Override
  public void injectMembers(SettingTagListActivity instance) {
    // BaseActivity fields go through that type's static injector helpers instead of being assigned
    // here.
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
    // Sets the subscriptions field of SettingBookShelfBaseActivity from its own provider, apart
    // from the BaseActivity field set above.
    SettingBookShelfBaseActivity_MembersInjector.injectSubscriptions(
        instance, baseSubscriptionsProvider.get());
    // The activity's own repositories are set last, after every inherited field.
    injectTagRepository(instance, tagRepositoryProvider.get());
    injectBookCountRepository(instance, bookCountRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, which needs tagRepository to stay non-private in
   * SettingTagListActivity.
   */
  public static void injectTagRepository(
      SettingTagListActivity instance, TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }

  /**
   * Same direct assignment for bookCountRepository, which also relies on package-private access.
   */
  public static void injectBookCountRepository(
      SettingTagListActivity instance, BookCountRepository bookCountRepository) {
    instance.bookCountRepository = bookCountRepository;
  }
}
