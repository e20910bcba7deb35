/*
 * Sets the injected fields of a BookFilterMemoActivity from Dagger providers, covering the fields
 * it inherits as well as its own. Providers arrive through the constructor or create in one fixed
 * order and each is kept in a field. injectMembers walks the class chain from the base activity
 * down: seven BaseActivity fields, then the BookFilterBaseActivity subscriptions field, then this
 * activity's three repositories, calling get on each provider once per call.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

/**
 * Implements Dagger's MembersInjector for one activity type; an instance holds no state beyond its
 * eleven providers.
 */
public final class BookFilterMemoActivity_MembersInjector
  implements MembersInjector<BookFilterMemoActivity>
{
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;
  private final Provider<BookCountRepository> bookCountRepositoryProvider;
  private final Provider<BookRepository> bookRepositoryProvider;
  /**
   * Two providers of BookShelvesRepository are kept apart: this one fills the activity's own
   * bookShelfsRepository, while bookShelvesRepositoryProvider fills the inherited field of the
   * similar name.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;
  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;
  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;
  private final Provider<GcmHelper> gcmHelperProvider;
  /**
   * mBookRepositoryProvider fills the inherited BaseActivity field and bookRepositoryProvider the
   * activity's own bookRepository; whether they return the same instance depends on how the
   * providers are bound.
   */
  private final Provider<BookRepository> mBookRepositoryProvider;
  private final Provider<CompositeSubscription> subscriptionsProvider;
  /**
   * subscriptionsProvider feeds the BaseActivity subscriptions field and subscriptionsProvider2
   * the one set through BookFilterBaseActivity, so the activity carries two separately injected
   * CompositeSubscription fields.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;
  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * Argument order has to match create and every caller; several parameters share a type, so
   * swapping, for example, the two CompositeSubscription providers would still compile but inject
   * them into the wrong fields.
   */
  public BookFilterMemoActivity_MembersInjector(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider2, Provider<BookRepository> bookRepositoryProvider, Provider<BookCountRepository> bookCountRepositoryProvider, Provider<BookShelvesRepository> bookShelfsRepositoryProvider)
  {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookCountRepositoryProvider = bookCountRepositoryProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor.
   */
  public static MembersInjector<BookFilterMemoActivity> create(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider2, Provider<BookRepository> bookRepositoryProvider, Provider<BookCountRepository> bookCountRepositoryProvider, Provider<BookShelvesRepository> bookShelfsRepositoryProvider)
  {
    return new BookFilterMemoActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, subscriptionsProvider2, bookRepositoryProvider, bookCountRepositoryProvider, bookShelfsRepositoryProvider);
  }

  /**
   * These static setters assign one field each and rely on the activity's fields being
   * package-visible, which is why this class sits in the activity's package.
   */
  public static void injectBookCountRepository(BookFilterMemoActivity activity, BookCountRepository bookCountRepository)
  {
    activity.bookCountRepository = bookCountRepository;
  }

  public static void injectBookRepository(BookFilterMemoActivity activity, BookRepository bookRepository)
  {
    activity.bookRepository = bookRepository;
  }

  public static void injectBookShelfsRepository(BookFilterMemoActivity activity, BookShelvesRepository bookShelfsRepository)
  {
    activity.bookShelfsRepository = bookShelfsRepository;
  }

  /**
   * Inherited fields are set first, so every base field is filled before the activity's own
   * repositories are assigned; a null returned by a provider is stored as is.
   */
  @Override
  public void injectMembers(BookFilterMemoActivity activity)
  {
    BaseActivity_MembersInjector.injectAuthenticationRepository(activity, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(activity, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(activity, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(activity, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(activity, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(activity, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(activity, twitterApiRepositoryProvider.get());
    // Uses BookFilterBaseActivity's own injector, so the middle class's field is filled separately
    // from BaseActivity's.
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(activity, subscriptionsProvider2.get());
    injectBookRepository(activity, bookRepositoryProvider.get());
    injectBookCountRepository(activity, bookCountRepositoryProvider.get());
    injectBookShelfsRepository(activity, bookShelfsRepositoryProvider.get());
  }
}
