/*
 * Fills the injectable fields of a MyBookReviewActivity from ten providers, implementing Dagger's
 * MembersInjector. injectMembers first passes seven values to BaseActivity_MembersInjector's
 * static setters for the fields shared with BaseActivity. It then sets bookImageRepository,
 * bookRepository and subscriptions through this class's own setters. Two types recur:
 * BookRepository feeds both the base-class mBookRepository setter and the activity's
 * bookRepository, and CompositeSubscription feeds both subscriptions setters.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;

import rx.subscriptions.CompositeSubscription;

/**
 * Keeps only providers, so each injectMembers call pulls new values from them.
 */
public final class MyBookReviewActivity_MembersInjector implements MembersInjector<MyBookReviewActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  /**
   * Feeds the base-class setter injectMBookRepository, while bookRepositoryProvider, of the same
   * type, feeds this activity's bookRepository field. Each provider is asked separately, so the
   * two fields share one object only if the binding returns a single instance.
   */
  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  /**
   * Second CompositeSubscription provider, used by this class's injectSubscriptions after
   * BaseActivity_MembersInjector.injectSubscriptions has already taken a value from
   * subscriptionsProvider.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  public MyBookReviewActivity_MembersInjector(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<BookImageRepository> bookImageRepositoryProvider, Provider<BookRepository> bookRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider2) {  
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
  }

  /**
   * Arguments reach the constructor in the same order. The two Provider<BookRepository>
   * parameters, and likewise the two Provider<CompositeSubscription> ones, can be swapped without
   * a compile error, which would silently exchange which field receives which provider's value.
   */
  public static MembersInjector<MyBookReviewActivity> create(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<BookImageRepository> bookImageRepositoryProvider, Provider<BookRepository> bookRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider2) {  
      return new MyBookReviewActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, bookImageRepositoryProvider, bookRepositoryProvider, subscriptionsProvider2);
  }

  @Override
  public void injectMembers(MyBookReviewActivity instance) {
    // Base-class fields are written first. A get() that throws stops the method, which leaves the
    // activity's own three fields unset.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectSubscriptions(instance, subscriptionsProvider2.get());
  }

  public static void injectBookImageRepository(MyBookReviewActivity instance, BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }

  public static void injectBookRepository(MyBookReviewActivity instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  /**
   * Assigns without checking for null. Like the other static setters it is public, so the field
   * can be set directly without building an injector.
   */
  public static void injectSubscriptions(MyBookReviewActivity instance, CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }
}
