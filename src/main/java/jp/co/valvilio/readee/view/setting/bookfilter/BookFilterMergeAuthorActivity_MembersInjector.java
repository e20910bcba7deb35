/*
 * Fills the @Inject fields of BookFilterMergeAuthorActivity for Dagger. It keeps one Provider per
 * field, and injectMembers asks each one for a value and assigns it in a fixed order. The
 * BaseActivity fields are set first through BaseActivity_MembersInjector, then the
 * BookFilterBaseActivity subscriptions, then the activity's own repositories and SpHelper. The
 * static inject methods each set a single field by direct assignment. That requires the activity's
 * fields to be non-private and this class to share the activity's package.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

public final class BookFilterMergeAuthorActivity_MembersInjector
    implements MembersInjector<BookFilterMergeAuthorActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Supplies BaseActivity's subscriptions; bookFilterSubscriptionsProvider supplies the separate
   * field of the same name in BookFilterBaseActivity.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<CompositeSubscription> bookFilterSubscriptionsProvider;

  /**
   * A second BookShelvesRepository provider, for the activity's own bookShelfsRepository field;
   * bookShelvesRepositoryProvider fills the field in BaseActivity.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  private final Provider<AuthorRepository> authorRepositoryProvider;

  private final Provider<SpHelper> spHelperProvider;

  /**
   * Parameters follow the order injectMembers uses: BaseActivity fields, then
   * BookFilterBaseActivity, then this activity's own fields.
   */
  public BookFilterMergeAuthorActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> bookFilterSubscriptionsProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<SpHelper> spHelperProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookFilterSubscriptionsProvider = bookFilterSubscriptionsProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    this.authorRepositoryProvider = authorRepositoryProvider;
    this.spHelperProvider = spHelperProvider;
  }

  /**
   * Factory taking the same arguments in the same order as the constructor; it only wraps the
   * providers, and nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<BookFilterMergeAuthorActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> bookFilterSubscriptionsProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<SpHelper> spHelperProvider) {
    return new BookFilterMergeAuthorActivity_MembersInjector(
        authenticationRepositoryProvider,
        subscriptionsProvider,
        bookShelvesRepositoryProvider,
        gcmHelperProvider,
        deviceTokenRepositoryProvider,
        mBookRepositoryProvider,
        twitterApiRepositoryProvider,
        bookFilterSubscriptionsProvider,
        bookShelfsRepositoryProvider,
        authorRepositoryProvider,
        spHelperProvider);
  }

  @Override
  public void injectMembers(BookFilterMergeAuthorActivity instance) {
    // Superclass fields are set first, so they are in place before the subclass fields below are
    // assigned.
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
    // Fills the BookFilterBaseActivity field named subscriptions, which is separate from the
    // BaseActivity field set above.
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(
        instance, bookFilterSubscriptionsProvider.get());
    // Direct assignment works because these @Inject fields are package-private and this class sits
    // in the same package.
    instance.bookShelfsRepository = bookShelfsRepositoryProvider.get();
    instance.authorRepository = authorRepositoryProvider.get();
    instance.spHelper = spHelperProvider.get();
  }

  /**
   * Sets only bookShelfsRepository, for callers that inject fields one at a time rather than
   * through injectMembers.
   */
  public static void injectBookShelfsRepository(
      BookFilterMergeAuthorActivity instance, BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  public static void injectAuthorRepository(
      BookFilterMergeAuthorActivity instance, AuthorRepository authorRepository) {
    instance.authorRepository = authorRepository;
  }

  public static void injectSpHelper(BookFilterMergeAuthorActivity instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }
}
