/*
 * Fills every injectable field of an AuthorSelectActivity from the providers it holds. Base-class
 * fields are set first through BaseActivity_MembersInjector, then the subscriptions field of
 * BookFilterBaseActivity, and last this class's authorRepository. The constructor and create take
 * the same providers in the same order.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterBaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

public final class AuthorSelectActivity_MembersInjector implements MembersInjector<AuthorSelectActivity> {
  /**
   * Each provider matches one injected field; get() is called once per injectMembers call, so it
   * decides whether instances are shared.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * A second CompositeSubscription provider, kept apart from the first because it fills the field
   * declared in BookFilterBaseActivity rather than the one in BaseActivity.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  private final Provider<AuthorRepository> authorRepositoryProvider;

  public AuthorSelectActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<AuthorRepository> authorRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
    this.authorRepositoryProvider = authorRepositoryProvider;
  }

  /**
   * Takes the same nine providers in the same order as the constructor; swapping the two
   * CompositeSubscription providers would fill the wrong fields.
   */
  public static MembersInjector<AuthorSelectActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<AuthorRepository> authorRepositoryProvider) {
    return new AuthorSelectActivity_MembersInjector(
        authenticationRepositoryProvider,
        subscriptionsProvider,
        bookShelvesRepositoryProvider,
        gcmHelperProvider,
        deviceTokenRepositoryProvider,
        mBookRepositoryProvider,
        twitterApiRepositoryProvider,
        subscriptionsProvider2,
        authorRepositoryProvider);
  }

  @Override
  public void injectMembers(AuthorSelectActivity instance) {
    // Fills the superclass fields before the subclass fields.
    BaseActivity_MembersInjector.injectAuthenticationRepository(
        instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(
        instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(
        instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // Fills the field declared in BookFilterBaseActivity, using the second CompositeSubscription
    // provider.
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(
            instance, subscriptionsProvider2.get());
    // Runs last, so authorRepository is set only after all inherited fields are filled.
    injectAuthorRepository(instance, authorRepositoryProvider.get());
  }

  /**
   * A plain field assignment, which works because authorRepository is package-private and this
   * class is in the same package.
   */
  public static void injectAuthorRepository(
      AuthorSelectActivity instance, AuthorRepository authorRepository) {
    instance.authorRepository = authorRepository;
  }
}
