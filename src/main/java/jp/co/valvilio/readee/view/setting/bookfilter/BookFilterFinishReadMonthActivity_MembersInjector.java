/*
 * Fills every injected field of a BookFilterFinishReadMonthActivity from ten Providers captured at
 * construction. injectMembers writes the seven BaseActivity fields through
 * BaseActivity_MembersInjector, then the subscriptions field through
 * BookFilterBaseActivity_MembersInjector, then the activity's bookFilterRepository and
 * bookCountRepository. The activity's onCreate requests injection before it subscribes to the
 * month list or reads any counts, so all of these fields must be set by then.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

public final class BookFilterFinishReadMonthActivity_MembersInjector implements MembersInjector<BookFilterFinishReadMonthActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * Feeds the subscriptions field as reached through BookFilterBaseActivity, separately from
   * subscriptionsProvider, which feeds the field set through BaseActivity_MembersInjector. The
   * activity adds its month-list subscription through that name.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  /**
   * Supplies the repository the activity queries for the list of months in the chosen year.
   */
  private final Provider<BookFilterRepository> bookFilterRepositoryProvider;

  /**
   * Supplies the repository the activity queries once per month for the count shown on each row.
   */
  private final Provider<BookCountRepository> bookCountRepositoryProvider;

  /**
   * Parameter order matches create. The two CompositeSubscription Providers share a type, so
   * swapping them would compile but send each value to the other field.
   */
  public BookFilterFinishReadMonthActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<BookFilterRepository> bookFilterRepositoryProvider,
      Provider<BookCountRepository> bookCountRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
    this.bookFilterRepositoryProvider = bookFilterRepositoryProvider;
    this.bookCountRepositoryProvider = bookCountRepositoryProvider;
  }

  /**
   * Forwards its ten Providers to the constructor unchanged.
   */
  public static MembersInjector<BookFilterFinishReadMonthActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<BookFilterRepository> bookFilterRepositoryProvider,
      Provider<BookCountRepository> bookCountRepositoryProvider) {
    return new BookFilterFinishReadMonthActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, subscriptionsProvider2, bookFilterRepositoryProvider, bookCountRepositoryProvider);
  }

  @Override
  public void injectMembers(BookFilterFinishReadMonthActivity instance) {
    // Inherited fields are set first, from the top of the hierarchy down, before the two fields
    // declared on the activity itself.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // Delegates to the parent injector's static helper, so this injector and the parent one set
    // that field the same way.
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider2.get());
    // The two repository fields do not depend on each other, so their order between themselves
    // does not change the result.
    injectBookFilterRepository(instance, bookFilterRepositoryProvider.get());
    injectBookCountRepository(instance, bookCountRepositoryProvider.get());
  }

  /**
   * The activity declares bookFilterRepository without private, which lets this static helper in
   * the same package assign it directly. The value is stored as given.
   */
  public static void injectBookFilterRepository(BookFilterFinishReadMonthActivity instance,
      BookFilterRepository bookFilterRepository) {
    instance.bookFilterRepository = bookFilterRepository;
  }

  /**
   * Same direct assignment for bookCountRepository, which the activity reads inside its month-list
   * callback to fill the row counts.
   */
  public static void injectBookCountRepository(BookFilterFinishReadMonthActivity instance,
      BookCountRepository bookCountRepository) {
    instance.bookCountRepository = bookCountRepository;
  }
}
