/*
 * Fills the injectable fields of a LogoutDeleteActivity from ten providers it holds from
 * construction, implementing Dagger's MembersInjector. injectMembers first hands seven values to
 * the static setters of BaseActivity_MembersInjector, which cover the fields shared with
 * BaseActivity. It then sets spHelper, rHelper and twitterApiRepository through this class's own
 * static setters. The static create factory and the constructor take the providers in the same
 * positional order, and injectMembers asks each provider for one value per call.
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

import rx.subscriptions.CompositeSubscription;

public final class LogoutDeleteActivity_MembersInjector implements MembersInjector<LogoutDeleteActivity> {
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
   * A second provider of the same type as twitterApiRepositoryProvider. Its value goes to the
   * field set by this class's injectTwitterApiRepository, while the first one feeds the
   * BaseActivity setter. Both get() calls happen on every injection, so whether they yield one
   * object or two depends on how the binding is scoped.
   */
  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider2;

  public LogoutDeleteActivity_MembersInjector(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<SpHelper> spHelperProvider, Provider<RHelper> rHelperProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider2) {  
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.spHelperProvider = spHelperProvider;
    this.rHelperProvider = rHelperProvider;
    this.twitterApiRepositoryProvider2 = twitterApiRepositoryProvider2;
  }

  /**
   * Returns a new injector and passes the arguments straight through in the constructor's order.
   * Two parameters share the type Provider<TwitterApiRepository>, so swapping them still compiles
   * but would send the base-class provider's value into the activity's own field, and the other
   * way round.
   */
  public static MembersInjector<LogoutDeleteActivity> create(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<SpHelper> spHelperProvider, Provider<RHelper> rHelperProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider2) {  
      return new LogoutDeleteActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, spHelperProvider, rHelperProvider, twitterApiRepositoryProvider2);
  }

  @Override
  public void injectMembers(LogoutDeleteActivity instance) {
    // Each get() runs at injection time, not at construction. If a provider throws while building
    // its value, the exception leaves injectMembers and every field after that point stays unset.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
    injectRHelper(instance, rHelperProvider.get());
    injectTwitterApiRepository(instance, twitterApiRepositoryProvider2.get());
  }

  /**
   * Public and static, so other code can set the field without an injector instance. It assigns
   * the argument as given, so a null argument leaves spHelper null.
   */
  public static void injectSpHelper(LogoutDeleteActivity instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }

  public static void injectRHelper(LogoutDeleteActivity instance, RHelper rHelper) {
    instance.rHelper = rHelper;
  }

  public static void injectTwitterApiRepository(LogoutDeleteActivity instance, TwitterApiRepository twitterApiRepository) {
    instance.twitterApiRepository = twitterApiRepository;
  }
}
