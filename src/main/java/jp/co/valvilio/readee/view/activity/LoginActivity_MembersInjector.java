/*
 * Fills the injected fields of a LoginActivity from sixteen javax.inject providers. The
 * constructor, reached through create, only stores the providers. injectMembers then takes one
 * value from each provider and passes it to a static setter. The first seven values go to
 * BaseActivity_MembersInjector's setters and the other nine go to this class's own setters. Each
 * setter is a plain field assignment, so the target fields must be reachable from this package.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.util.ServerLogUtils;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds providers, not values. Nothing is fetched until injectMembers runs, so one injector can
 * fill more than one activity instance, and each fill asks the providers again.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * The first seven providers feed the base-class setters, in the same order that injectMembers
   * calls them.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<RHelper> rHelperProvider;

  /**
   * This provider and the ones after it feed this class's own setters, as do the SpHelper and
   * RHelper providers. Six types have two providers each: CompositeSubscription, GcmHelper,
   * DeviceTokenRepository, BookShelvesRepository, BookRepository and TwitterApiRepository. A value
   * of each of those types is fetched twice per injection, once for each setter.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  private final Provider<GcmHelper> gcmHelperProvider2;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider2;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider2;

  private final Provider<BookRepository> mBookRepositoryProvider2;

  private final Provider<ServerLogUtils> mServerLogUtilsProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider2;

  /**
   * The argument order must match the field list and the order in create. Both the constructor and
   * create are purely positional.
   */
  public LoginActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<RHelper> rHelperProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<GcmHelper> gcmHelperProvider2,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider2,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider2,
      Provider<BookRepository> mBookRepositoryProvider2,
      Provider<ServerLogUtils> mServerLogUtilsProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider2) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.spHelperProvider = spHelperProvider;
    this.rHelperProvider = rHelperProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
    this.gcmHelperProvider2 = gcmHelperProvider2;
    this.deviceTokenRepositoryProvider2 = deviceTokenRepositoryProvider2;
    this.bookShelvesRepositoryProvider2 = bookShelvesRepositoryProvider2;
    this.mBookRepositoryProvider2 = mBookRepositoryProvider2;
    this.mServerLogUtilsProvider = mServerLogUtilsProvider;
    this.twitterApiRepositoryProvider2 = twitterApiRepositoryProvider2;
  }

  /**
   * Only forwards its arguments. Several pairs share a type, such as subscriptionsProvider and
   * subscriptionsProvider2, so swapping two of them still compiles but routes values to the wrong
   * setters.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<RHelper> rHelperProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<GcmHelper> gcmHelperProvider2,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider2,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider2,
      Provider<BookRepository> mBookRepositoryProvider2,
      Provider<ServerLogUtils> mServerLogUtilsProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider2) {
    return new LoginActivity_MembersInjector(
        authenticationRepositoryProvider, 
        subscriptionsProvider, 
        bookShelvesRepositoryProvider, 
        gcmHelperProvider, 
        deviceTokenRepositoryProvider, 
        mBookRepositoryProvider, 
        twitterApiRepositoryProvider, 
        spHelperProvider, 
        rHelperProvider, 
        subscriptionsProvider2, 
        gcmHelperProvider2, 
        deviceTokenRepositoryProvider2, 
        bookShelvesRepositoryProvider2, 
        mBookRepositoryProvider2, 
        mServerLogUtilsProvider, 
        twitterApiRepositoryProvider2);
  }

  /**
   * Injects the base-class members first and this class's members second. If one of this class's
   * setters writes a field that a base setter already wrote, the value from the later provider is
   * what remains.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    // Each get() runs at injection time. Whether it returns a new object or a shared one depends
    // on how the provider is bound, not on this class.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // The spHelper and rHelper fields are set only here; they have no base-class setter.
    injectSpHelper(instance, spHelperProvider.get());
    injectRHelper(instance, rHelperProvider.get());
    // From here on each value comes from the second provider of its type.
    injectSubscriptions(instance, subscriptionsProvider2.get());
    injectGcmHelper(instance, gcmHelperProvider2.get());
    injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider2.get());
    injectBookShelvesRepository(instance, bookShelvesRepositoryProvider2.get());
    injectMBookRepository(instance, mBookRepositoryProvider2.get());
    injectMServerLogUtils(instance, mServerLogUtilsProvider.get());
    injectTwitterApiRepository(instance, twitterApiRepositoryProvider2.get());
  }

  /**
   * Static setters assign directly without checks. A null from a provider is stored as is, and
   * calling a setter again overwrites the earlier value.
   */
  public static void injectSpHelper(LoginActivity instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }

  public static void injectRHelper(LoginActivity instance, RHelper rHelper) {
    instance.rHelper = rHelper;
  }

  /**
   * Writes the field that instance.subscriptions resolves to when accessed through a LoginActivity
   * reference.
   */
  public static void injectSubscriptions(LoginActivity instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectGcmHelper(LoginActivity instance, GcmHelper gcmHelper) {
    instance.gcmHelper = gcmHelper;
  }

  public static void injectDeviceTokenRepository(LoginActivity instance,
      DeviceTokenRepository deviceTokenRepository) {
    instance.deviceTokenRepository = deviceTokenRepository;
  }

  public static void injectBookShelvesRepository(LoginActivity instance,
      BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }

  public static void injectMBookRepository(LoginActivity instance, BookRepository mBookRepository) {
    instance.mBookRepository = mBookRepository;
  }

  /**
   * mServerLogUtils has a setter only here, with no base-class counterpart, and is filled from its
   * single provider.
   */
  public static void injectMServerLogUtils(LoginActivity instance, ServerLogUtils mServerLogUtils) {
    instance.mServerLogUtils = mServerLogUtils;
  }

  public static void injectTwitterApiRepository(LoginActivity instance,
      TwitterApiRepository twitterApiRepository) {
    instance.twitterApiRepository = twitterApiRepository;
  }
}
