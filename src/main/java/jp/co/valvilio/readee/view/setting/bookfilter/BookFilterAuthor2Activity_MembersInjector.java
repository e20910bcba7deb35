/*
 * Fills the injectable fields of a BookFilterAuthor2Activity from ten providers captured when the
 * injector is built. injectMembers works down the class hierarchy: first seven fields set through
 * BaseActivity_MembersInjector, then the subscriptions field through
 * BookFilterBaseActivity_MembersInjector, and last the activity's own two repository fields,
 * assigned directly. Each provider's get() runs once per injectMembers call and nothing is cached
 * here, so whether two injections share objects depends only on the providers. The static helpers
 * at the end set the activity's own fields one at a time.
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

public final class BookFilterAuthor2Activity_MembersInjector
    implements MembersInjector<BookFilterAuthor2Activity> {
  /**
   * Constructor and create take the providers by position in this same order; several share a
   * type, so swapping two of them still compiles but puts the wrong object in a field.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * A second CompositeSubscription provider, kept apart from subscriptionsProvider. It feeds the
   * field set through BookFilterBaseActivity's injector, while the first feeds the one set through
   * BaseActivity's. The two fields hold one shared object only if the providers return the same
   * instance.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  /**
   * Feeds the activity's own bookShelfsRepository field. It is separate from
   * bookShelvesRepositoryProvider, which feeds the field set through BaseActivity's injector.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  private final Provider<AuthorRepository> authorRepositoryProvider;

  public BookFilterAuthor2Activity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    this.authorRepositoryProvider = authorRepositoryProvider;
  }

  /**
   * Passes every argument straight to the constructor in the same order and returns the result
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<BookFilterAuthor2Activity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider) {
    return new BookFilterAuthor2Activity_MembersInjector(
        authenticationRepositoryProvider,
        subscriptionsProvider,
        bookShelvesRepositoryProvider,
        gcmHelperProvider,
        deviceTokenRepositoryProvider,
        mBookRepositoryProvider,
        twitterApiRepositoryProvider,
        subscriptionsProvider2,
        bookShelfsRepositoryProvider,
        authorRepositoryProvider);
  }

  @Override
  public void injectMembers(BookFilterAuthor2Activity instance) {
    // Each get() is called just as its field is set, so a provider that throws here leaves every
    // later field in this method unset.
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
    // Sets the subscriptions field declared on BookFilterBaseActivity through that class's
    // injector helper, using the second provider.
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(
        instance, subscriptionsProvider2.get());
    // The activity's own fields come last and are assigned directly on the instance.
    instance.bookShelfsRepository = bookShelfsRepositoryProvider.get();
    instance.authorRepository = authorRepositoryProvider.get();
  }

  /**
   * Sets only bookShelfsRepository and leaves every other field as it was; injectMembers does the
   * same assignment inline.
   */
  public static void injectBookShelfsRepository(
      BookFilterAuthor2Activity instance, BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  /**
   * Sets only authorRepository, with the same effect as the last line of injectMembers.
   */
  public static void injectAuthorRepository(
      BookFilterAuthor2Activity instance, AuthorRepository authorRepository) {
    instance.authorRepository = authorRepository;
  }
}
