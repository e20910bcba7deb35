/*
 * Fills the injected fields of BookFilterMergeMyAuthorActivity from Dagger providers. It keeps one
 * Provider for each of nine fields. injectMembers asks each provider for a value and passes it to
 * static setters: first BaseActivity's, then BookFilterBaseActivity's, then this class's own. Two
 * separate providers both supply CompositeSubscription: one feeds BaseActivity's subscriptions
 * field and the other feeds BookFilterBaseActivity's. Whether they hand out the same object
 * depends on how each is bound.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds providers rather than values, so every injectMembers call asks each provider anew; whether
 * that yields a fresh object depends on the provider's binding.
 */
public final class BookFilterMergeMyAuthorActivity_MembersInjector implements MembersInjector<BookFilterMergeMyAuthorActivity> {
    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

    /**
     * CompositeSubscription for the subscriptions field that BaseActivity_MembersInjector sets.
     */
    private final Provider<CompositeSubscription> subscriptionsProvider;

    private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

    private final Provider<GcmHelper> gcmHelperProvider;

    private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

    private final Provider<BookRepository> mBookRepositoryProvider;

    private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

    /**
     * A second CompositeSubscription provider, for the field that
     * BookFilterBaseActivity_MembersInjector sets; it is kept apart from subscriptionsProvider.
     */
    private final Provider<CompositeSubscription> bookFilterSubscriptionsProvider;

    /**
     * Provider for the one field this activity declares itself.
     */
    private final Provider<AuthorRepository> authorRepositoryProvider;

    /**
     * The parameter order matches create, which passes all nine providers by position; both must
     * change together, or same-typed CompositeSubscription providers could be swapped without a
     * compile error.
     */
    public BookFilterMergeMyAuthorActivity_MembersInjector(Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> bookFilterSubscriptionsProvider,
      Provider<AuthorRepository> authorRepositoryProvider) {  
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookFilterSubscriptionsProvider = bookFilterSubscriptionsProvider;
    this.authorRepositoryProvider = authorRepositoryProvider;
  }

  /**
   * Static factory that takes the same nine providers in the same order and returns a new
   * injector.
   */
  public static MembersInjector<BookFilterMergeMyAuthorActivity> create(Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> bookFilterSubscriptionsProvider,
      Provider<AuthorRepository> authorRepositoryProvider) {  
      return new BookFilterMergeMyAuthorActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, bookFilterSubscriptionsProvider, authorRepositoryProvider);
  }

  @Override
  public void injectMembers(BookFilterMergeMyAuthorActivity instance) {
    // Superclass fields are set first, seven through BaseActivity's static setters.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // Goes through BookFilterBaseActivity's injector with the second CompositeSubscription
    // provider.
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, bookFilterSubscriptionsProvider.get());
    // Last comes the field declared in BookFilterMergeMyAuthorActivity itself.
    injectAuthorRepository(instance, authorRepositoryProvider.get());
  }

  /**
   * Writes the package-private field directly, which works because this class shares the
   * activity's package.
   */
  public static void injectAuthorRepository(BookFilterMergeMyAuthorActivity instance, AuthorRepository authorRepository) {
    instance.authorRepository = authorRepository;
  }
}
