/*
 * Dagger MembersInjector for MyBookReviewWebActivity: it holds one Provider per injectable field,
 * and injectMembers takes a value from each one and writes it into the activity. Base-class fields
 * are filled first through BaseActivity_MembersInjector. The four fields the activity reaches
 * directly are filled next, through the static inject methods below. The providers are passed in
 * once through create or the constructor and then kept, so every injectMembers call asks each
 * provider again for a value.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;

import rx.subscriptions.CompositeSubscription;

public final class MyBookReviewWebActivity_MembersInjector
    implements MembersInjector<MyBookReviewWebActivity> {
  /**
   * The first seven providers feed the base-class fields, in the same order injectMembers uses
   * them.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  /**
   * A second CompositeSubscription provider, used for the subscriptions field written through this
   * class rather than the base-class one; the two providers are separate, so whether they return
   * the same object depends on how each is bound.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  private final Provider<SpHelper> spHelperProvider;

  /**
   * Parameters are positional and two pairs share a type (CompositeSubscription and
   * BookRepository), so swapping either pair still compiles but sends each value to the wrong
   * field; callers must keep this exact order.
   */
  public MyBookReviewWebActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<SpHelper> spHelperProvider) {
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
    this.spHelperProvider = spHelperProvider;
  }

  public static MembersInjector<MyBookReviewWebActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<SpHelper> spHelperProvider) {
    // Forwards every argument unchanged, in constructor order.
    return new MyBookReviewWebActivity_MembersInjector(
        authenticationRepositoryProvider,
        subscriptionsProvider,
        bookShelvesRepositoryProvider,
        gcmHelperProvider,
        deviceTokenRepositoryProvider,
        mBookRepositoryProvider,
        twitterApiRepositoryProvider,
        bookImageRepositoryProvider,
        bookRepositoryProvider,
        subscriptionsProvider2,
        spHelperProvider);
  }

  @Override
  public void injectMembers(MyBookReviewWebActivity instance) {
    // Base-class injection runs before the activity's own fields, so where both write a field of
    // the same name, the later write below sets the final value.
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
    // These four writes use the static helpers below, which can also be called on their own to set
    // a single field without a full injectMembers pass.
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectSubscriptions(instance, subscriptionsProvider2.get());
    injectSpHelper(instance, spHelperProvider.get());
  }

  /**
   * Plain assignment to a field the activity must expose at package level or wider; there is no
   * null check, so a null argument leaves the field null.
   */
  public static void injectBookImageRepository(
      MyBookReviewWebActivity instance, BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }

  public static void injectBookRepository(
      MyBookReviewWebActivity instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  /**
   * Assigns the subscriptions field as seen from MyBookReviewWebActivity; injectMembers feeds it
   * from subscriptionsProvider2, not from the base-class provider.
   */
  public static void injectSubscriptions(
      MyBookReviewWebActivity instance, CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  /**
   * Same direct assignment as the helpers above; the SpHelper comes from spHelperProvider, once
   * per injectMembers call.
   */
  public static void injectSpHelper(MyBookReviewWebActivity instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }
}
