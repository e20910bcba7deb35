/*
 * Fills every injected field of BookFilterNgWordActivity. It reads each provider given at
 * construction once per injectMembers call and passes the value to a static setter. The order is
 * fixed: first the seven fields set through BaseActivity_MembersInjector, then the subscription
 * holder set through BookFilterBaseActivity_MembersInjector, and last newBookShelfRepository
 * through this class's own setter. Each call asks the providers again, so whether two activities
 * share an object depends on how each provider is scoped.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

/**
 * Keeps only providers and reads none of them until injectMembers runs, so a single injector can
 * serve many activity instances.
 */
public final class BookFilterNgWordActivity_MembersInjector implements MembersInjector<BookFilterNgWordActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * This is a second provider of the same type as subscriptionsProvider. It feeds the subscription
   * field set through BookFilterBaseActivity_MembersInjector, while the first one feeds the field
   * set through BaseActivity_MembersInjector.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  private final Provider<NewBookShelfRepository> newBookShelfRepositoryProvider;

  /**
   * Parameters are matched by position, not by type. Swapping the two CompositeSubscription
   * providers would still compile, but each holder would land in the other field.
   */
  public BookFilterNgWordActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<NewBookShelfRepository> newBookShelfRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
    this.newBookShelfRepositoryProvider = newBookShelfRepositoryProvider;
  }

  /**
   * Takes the same parameter order as the constructor and only forwards the arguments to it.
   */
  public static MembersInjector<BookFilterNgWordActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<NewBookShelfRepository> newBookShelfRepositoryProvider) {
    return new BookFilterNgWordActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, subscriptionsProvider2, newBookShelfRepositoryProvider);
  }

  @Override
  public void injectMembers(BookFilterNgWordActivity instance) {
    // Each line calls get() on its own provider, so a provider that hands out new objects gives
    // this instance its own copy.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // The value comes from subscriptionsProvider2 and not subscriptionsProvider, so this field and
    // the one set earlier can hold different objects.
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider2.get());
    injectNewBookShelfRepository(instance, newBookShelfRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so newBookShelfRepository in the activity must stay visible within
   * this package. A null argument is stored as it is.
   */
  public static void injectNewBookShelfRepository(BookFilterNgWordActivity instance,
      NewBookShelfRepository newBookShelfRepository) {
    instance.newBookShelfRepository = newBookShelfRepository;
  }
}
