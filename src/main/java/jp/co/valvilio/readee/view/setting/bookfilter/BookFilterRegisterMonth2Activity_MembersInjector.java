/*
 * Fills the dependency fields of a BookFilterRegisterMonth2Activity for Dagger from eleven
 * providers handed in through the constructor or create. When injectMembers runs, it asks each
 * provider for one value and passes it to a setter. The first seven values go through
 * BaseActivity_MembersInjector, one goes through BookFilterBaseActivity_MembersInjector, and the
 * last three go through this class's own static setters. The only state is the final provider
 * fields, so one injector can serve many activities. The static setters can also be called
 * directly to assign a single field.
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

public final class BookFilterRegisterMonth2Activity_MembersInjector implements MembersInjector<BookFilterRegisterMonth2Activity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * A second CompositeSubscription provider, kept apart from subscriptionsProvider; its value goes
   * to the BookFilterBaseActivity setter instead of the base-activity one.
   */
  private final Provider<CompositeSubscription> bookFilterSubscriptionsProvider;

  private final Provider<BookFilterRepository> bookFilterRepositoryProvider;

  private final Provider<BookCountRepository> bookCountRepositoryProvider;

  /**
   * Kept apart from bookShelvesRepositoryProvider: that one feeds the base-activity setter, and
   * this one feeds the setter declared below.
   */
  private final Provider<BookShelvesRepository> bookFilterBookShelvesRepositoryProvider;

  /**
   * Only stores the providers and requests nothing from them, so a null provider shows up as a
   * NullPointerException during injectMembers, not here.
   */
  public BookFilterRegisterMonth2Activity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> bookFilterSubscriptionsProvider,
      Provider<BookFilterRepository> bookFilterRepositoryProvider,
      Provider<BookCountRepository> bookCountRepositoryProvider,
      Provider<BookShelvesRepository> bookFilterBookShelvesRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookFilterSubscriptionsProvider = bookFilterSubscriptionsProvider;
    this.bookFilterRepositoryProvider = bookFilterRepositoryProvider;
    this.bookCountRepositoryProvider = bookCountRepositoryProvider;
    this.bookFilterBookShelvesRepositoryProvider = bookFilterBookShelvesRepositoryProvider;
  }

  /**
   * Argument order must match the constructor exactly. Two pairs share a type
   * (CompositeSubscription and BookShelvesRepository), so swapping either pair still compiles but
   * wires the wrong object.
   */
  public static MembersInjector<BookFilterRegisterMonth2Activity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> bookFilterSubscriptionsProvider,
      Provider<BookFilterRepository> bookFilterRepositoryProvider,
      Provider<BookCountRepository> bookCountRepositoryProvider,
      Provider<BookShelvesRepository> bookFilterBookShelvesRepositoryProvider) {
    return new BookFilterRegisterMonth2Activity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, bookFilterSubscriptionsProvider, bookFilterRepositoryProvider, bookCountRepositoryProvider, bookFilterBookShelvesRepositoryProvider);
  }

  @Override
  public void injectMembers(BookFilterRegisterMonth2Activity instance) {
    // Base-activity members are set first, then the BookFilterBaseActivity member, then this
    // class's own; each provider's get is called once per injectMembers call.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, bookFilterSubscriptionsProvider.get());
    injectBookFilterRepository(instance, bookFilterRepositoryProvider.get());
    injectBookCountRepository(instance, bookCountRepositoryProvider.get());
    injectBookShelvesRepository(instance, bookFilterBookShelvesRepositoryProvider.get());
  }

  public static void injectBookFilterRepository(BookFilterRegisterMonth2Activity instance,
      BookFilterRepository bookFilterRepository) {
    // Direct field assignment, so bookFilterRepository must stay non-private and visible from this
    // package; a null instance throws NullPointerException here.
    instance.bookFilterRepository = bookFilterRepository;
  }

  public static void injectBookCountRepository(BookFilterRegisterMonth2Activity instance,
      BookCountRepository bookCountRepository) {
    instance.bookCountRepository = bookCountRepository;
  }

  /**
   * Writes through a BookFilterRegisterMonth2Activity reference, so the field reached is the one
   * that name resolves to for this type, which need not be the one BaseActivity_MembersInjector
   * sets.
   */
  public static void injectBookShelvesRepository(BookFilterRegisterMonth2Activity instance,
      BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }
}
