/*
 * Injects dependencies into BookFilterSeller2Activity from ten providers, filling the activity's
 * fields in three groups. Seven values go to BaseActivity members through
 * BaseActivity_MembersInjector, and one CompositeSubscription goes through
 * BookFilterBaseActivity_MembersInjector. The last two fill the activity's own bookRepository and
 * bookShelfsRepository fields. injectMembers calls get() once on every provider each time it runs,
 * so whether instances are shared depends on how each provider is scoped. The static inject
 * helpers set a single field from a value the caller already has.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

public final class BookFilterSeller2Activity_MembersInjector implements MembersInjector<BookFilterSeller2Activity> {
  /**
   * The providers themselves are stored, not their values, so nothing is fetched until
   * injectMembers runs.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * This is the first of two CompositeSubscription providers. It feeds the BaseActivity member,
   * while subscriptionsProvider2 feeds the BookFilterBaseActivity member, so the two layers can
   * receive separate composites.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  /**
   * The two BookRepository and two BookShelvesRepository providers have different targets.
   * mBookRepositoryProvider and bookShelvesRepositoryProvider go to BaseActivity members, and
   * bookRepositoryProvider and bookShelfsRepositoryProvider go to fields declared on the activity
   * itself.
   */
  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider2;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  /**
   * Parameter order must match create and these assignments. Swapping two providers of the same
   * type, such as the two CompositeSubscription ones, still compiles but sends each value to the
   * other field.
   */
  public BookFilterSeller2Activity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
  }

  /**
   * Forwards its ten providers, in the same order, to the constructor and adds no other logic.
   */
  public static MembersInjector<BookFilterSeller2Activity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
    return new BookFilterSeller2Activity_MembersInjector(
        authenticationRepositoryProvider,
        subscriptionsProvider,
        bookShelvesRepositoryProvider,
        gcmHelperProvider,
        deviceTokenRepositoryProvider,
        mBookRepositoryProvider,
        twitterApiRepositoryProvider,
        subscriptionsProvider2,
        bookRepositoryProvider,
        bookShelfsRepositoryProvider);
  }

  @Override
  public void injectMembers(BookFilterSeller2Activity instance) {
    // Base-class members are set first, then the BookFilterBaseActivity member, then the
    // activity's own fields. Each line takes a value from its provider at that moment.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider2.get());
    // Assigning directly from this class requires these fields to be visible within the package;
    // declaring them private would stop this from compiling.
    instance.bookRepository = bookRepositoryProvider.get();
    instance.bookShelfsRepository = bookShelfsRepositoryProvider.get();
  }

  /**
   * Sets only bookRepository, with no provider involved and no other member touched.
   */
  public static void injectBookRepository(BookFilterSeller2Activity instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  /**
   * Sets only bookShelfsRepository from the given value and leaves the rest of the instance
   * unchanged.
   */
  public static void injectBookShelfsRepository(BookFilterSeller2Activity instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }
}
