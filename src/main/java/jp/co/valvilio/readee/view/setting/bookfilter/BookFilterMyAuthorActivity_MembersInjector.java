/*
 * Fills the injected fields of BookFilterMyAuthorActivity from Dagger providers. Nine providers
 * are kept, one per field. injectMembers takes a value from each and hands it to the static
 * setters of BaseActivity, then BookFilterBaseActivity, then this class. Two separate providers
 * supply CompositeSubscription, one for BaseActivity's subscriptions and one for
 * BookFilterBaseActivity's, and whether they give the same object depends on their bindings.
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
 * Providers are held rather than values, so each injectMembers call asks every provider again;
 * whether that yields a fresh object depends on the binding.
 */
public final class BookFilterMyAuthorActivity_MembersInjector implements MembersInjector<BookFilterMyAuthorActivity> {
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
     * BookFilterBaseActivity_MembersInjector sets, separate from subscriptionsProvider.
     */
    private final Provider<CompositeSubscription> bookFilterSubscriptionsProvider;

    /**
     * Provider for the one field this activity declares itself.
     */
    private final Provider<AuthorRepository> authorRepositoryProvider;

    /**
     * create passes all nine providers in this order by position; since two share the
     * CompositeSubscription type, reordering them would compile yet swap the two fields.
     */
    public BookFilterMyAuthorActivity_MembersInjector(Provider<AuthenticationRepository> authenticationRepositoryProvider,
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
   * Static factory taking the same nine providers in the same order and returning a new injector.
   */
  public static MembersInjector<BookFilterMyAuthorActivity> create(Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> bookFilterSubscriptionsProvider,
      Provider<AuthorRepository> authorRepositoryProvider) {  
      return new BookFilterMyAuthorActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, bookFilterSubscriptionsProvider, authorRepositoryProvider);
  }

  @Override
  public void injectMembers(BookFilterMyAuthorActivity instance) {
    // BaseActivity's seven fields are set first, through its injector's static setters.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // Uses the second CompositeSubscription provider for BookFilterBaseActivity's field.
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, bookFilterSubscriptionsProvider.get());
    // The field declared in BookFilterMyAuthorActivity itself is set last.
    injectAuthorRepository(instance, authorRepositoryProvider.get());
  }

  /**
   * Writes the package-private field directly, which works because this class is in the activity's
   * package.
   */
  public static void injectAuthorRepository(BookFilterMyAuthorActivity instance, AuthorRepository authorRepository) {
    instance.authorRepository = authorRepository;
  }
}
