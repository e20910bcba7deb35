/*
 * Fills the dependency fields of a SettingFragment from eleven providers. The constructor, or the
 * static create factory, stores one Provider per field, and injectMembers later calls get() on
 * each provider in a fixed order and passes the result to a static inject method that assigns
 * exactly one field. The static methods can also be called one at a time to set a single field
 * without building the whole injector. Two providers share the BookRepository type but feed two
 * separate fields, so whether those fields end up holding the same object depends only on what
 * each provider returns.
 */
package jp.co.valvilio.readee.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeletedBooksRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.ActivityNavigator;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds no state besides the providers, so one injector can inject any number of fragments; each
 * call to injectMembers asks every provider again.
 */
public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<DeletedBooksRepository> mDeletedBooksRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<RHelper> rHelperProvider;

  private final Provider<ActivityNavigator> navigaterProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  /**
   * Second provider of BookRepository; it fills mBookRepository, while bookRepositoryProvider
   * fills bookRepository, and the two are never swapped or merged here.
   */
  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  /**
   * Parameter order must match the order used by create, because both take eleven providers and
   * two of them have the same BookRepository type, so a swap would compile silently.
   */
  public SettingFragment_MembersInjector(
      Provider<GcmHelper> gcmHelperProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<DeletedBooksRepository> mDeletedBooksRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<RHelper> rHelperProvider,
      Provider<ActivityNavigator> navigaterProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider) {
    this.gcmHelperProvider = gcmHelperProvider;
    this.spHelperProvider = spHelperProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mDeletedBooksRepositoryProvider = mDeletedBooksRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.rHelperProvider = rHelperProvider;
    this.navigaterProvider = navigaterProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
  }

  /**
   * Static factory that forwards all eleven providers unchanged to the constructor and returns the
   * result typed as the MembersInjector interface.
   */
  public static MembersInjector<SettingFragment> create(
      Provider<GcmHelper> gcmHelperProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<DeletedBooksRepository> mDeletedBooksRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<RHelper> rHelperProvider,
      Provider<ActivityNavigator> navigaterProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider) {
    return new SettingFragment_MembersInjector(
        gcmHelperProvider,
        spHelperProvider,
        authenticationRepositoryProvider,
        deviceTokenRepositoryProvider,
        mDeletedBooksRepositoryProvider,
        subscriptionsProvider,
        rHelperProvider,
        navigaterProvider,
        bookRepositoryProvider,
        mBookRepositoryProvider,
        bookShelvesRepositoryProvider);
  }

  /**
   * Fetches a value from each provider in turn and assigns it. If a provider throws, the fields
   * before it are already set and the ones after it are left untouched.
   */
  @Override
  public void injectMembers(SettingFragment instance) {
    injectGcmHelper(instance, gcmHelperProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
    injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    injectMDeletedBooksRepository(instance, mDeletedBooksRepositoryProvider.get());
    injectSubscriptions(instance, subscriptionsProvider.get());
    injectRHelper(instance, rHelperProvider.get());
    injectNavigater(instance, navigaterProvider.get());
    // bookRepository and mBookRepository are filled by two separate get() calls on two providers,
    // so each field receives whatever its own provider hands out at this moment.
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectMBookRepository(instance, mBookRepositoryProvider.get());
    injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
  }

  /**
   * Each static inject method writes straight to a fragment field, so those fields must stay
   * non-private and visible from this package; renaming or hiding one breaks this class.
   */
  public static void injectGcmHelper(SettingFragment instance, GcmHelper gcmHelper) {
    instance.gcmHelper = gcmHelper;
  }

  public static void injectSpHelper(SettingFragment instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }

  public static void injectAuthenticationRepository(SettingFragment instance,
      AuthenticationRepository authenticationRepository) {
    instance.authenticationRepository = authenticationRepository;
  }

  public static void injectDeviceTokenRepository(SettingFragment instance,
      DeviceTokenRepository deviceTokenRepository) {
    instance.deviceTokenRepository = deviceTokenRepository;
  }

  public static void injectMDeletedBooksRepository(SettingFragment instance,
      DeletedBooksRepository mDeletedBooksRepository) {
    instance.mDeletedBooksRepository = mDeletedBooksRepository;
  }

  public static void injectSubscriptions(SettingFragment instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectRHelper(SettingFragment instance, RHelper rHelper) {
    instance.rHelper = rHelper;
  }

  public static void injectNavigater(SettingFragment instance, ActivityNavigator navigater) {
    instance.navigater = navigater;
  }

  public static void injectBookRepository(SettingFragment instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  /**
   * Assigns the value as given, including null, with no check; callers that use these methods
   * directly must pass a usable repository.
   */
  public static void injectMBookRepository(SettingFragment instance,
      BookRepository mBookRepository) {
    instance.mBookRepository = mBookRepository;
  }

  public static void injectBookShelvesRepository(SettingFragment instance,
      BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }
}
