/*
 * Fills a BookManualEditActivity's injected fields from eight Providers. injectMembers first
 * passes seven values to BaseActivity_MembersInjector for the inherited members. It then sets the
 * activity's own subscriptions field from the second CompositeSubscription provider. Each
 * provider's get() is called once per injection, so whether the two subscriptions slots share an
 * instance depends on what those providers return.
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

public final class BookManualEditActivity_MembersInjector implements MembersInjector<BookManualEditActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * This provider serves BaseActivity's subscriptions injection point; subscriptionsProvider2
   * serves the field declared on BookManualEditActivity itself.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider2;

  /**
   * Only stores the providers; no get() is called until injectMembers runs.
   */
  public BookManualEditActivity_MembersInjector(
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
   * Takes the same arguments in the same order as the constructor. Two of them are
   * CompositeSubscription providers, so swapping them still compiles but sends each value to the
   * other field.
   */
  public static MembersInjector<BookManualEditActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider, 
      Provider<CompositeSubscription> subscriptionsProvider, 
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider, 
      Provider<GcmHelper> gcmHelperProvider, 
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, 
      Provider<BookRepository> mBookRepositoryProvider, 
      Provider<TwitterApiRepository> twitterApiRepositoryProvider, 
      Provider<CompositeSubscription> subscriptionsProvider2) {  
    return new BookManualEditActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, subscriptionsProvider2);
  }

  @Override
  public void injectMembers(BookManualEditActivity instance) {
    // Inherited members are filled first and the activity's own field last, matching the order of
    // the providers.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // A direct assignment works because the field is package-private and this class is in the same
    // package.
    instance.subscriptions = subscriptionsProvider2.get();
  }

  /**
   * Sets only the activity's subscriptions field, without going through any provider.
   */
  public static void injectSubscriptions(BookManualEditActivity instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }
}
