/*
 * Injects InquiryConfirmActivity by first filling the fields declared on BaseActivity through
 * BaseActivity_MembersInjector, then the activity's own five fields, each from its own Provider.
 * injectMembers calls get() on every provider each time it runs, so whether an instance is shared
 * is decided by the providers rather than here. AuthenticationRepository, BookRepository and
 * BookShelvesRepository each appear twice because the base class and the subclass each declare a
 * field of that type. Each pair is held as two separate providers. The constructor and create take
 * the twelve providers in one fixed order that must match the field assignments.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.InquiryRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.util.ServerLogUtils;

import rx.subscriptions.CompositeSubscription;

public final class InquiryConfirmActivity_MembersInjector implements MembersInjector<InquiryConfirmActivity> {
  /**
   * Feeds the AuthenticationRepository field on BaseActivity; authenticationRepositoryProvider2
   * feeds the field declared on InquiryConfirmActivity.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  /**
   * Feeds BaseActivity's bookShelvesRepository, which onCreate uses for the shelf count;
   * bookShelfsRepositoryProvider feeds the subclass field used by sendAction.
   */
  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  /**
   * Feeds BaseActivity's mBookRepository; bookRepositoryProvider feeds the bookRepository field
   * declared on the activity.
   */
  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<InquiryRepository> inquiryRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider2;

  private final Provider<ServerLogUtils> serverLogUtilsProvider;

  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  /**
   * Stores the providers as given, with no null checks; a null provider only fails later, when
   * injectMembers calls get() on it.
   */
  public InquiryConfirmActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<InquiryRepository> inquiryRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider2,
      Provider<ServerLogUtils> serverLogUtilsProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.inquiryRepositoryProvider = inquiryRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.authenticationRepositoryProvider2 = authenticationRepositoryProvider2;
    this.serverLogUtilsProvider = serverLogUtilsProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
  }

  /**
   * Arguments are forwarded by position, so swapping two providers of the same type, such as the
   * two BookRepository ones, still compiles but wires each instance into the other field.
   */
  public static MembersInjector<InquiryConfirmActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<InquiryRepository> inquiryRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider2,
      Provider<ServerLogUtils> serverLogUtilsProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
    return new InquiryConfirmActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, inquiryRepositoryProvider, bookRepositoryProvider, authenticationRepositoryProvider2, serverLogUtilsProvider, bookShelfsRepositoryProvider);
  }

  /**
   * Base-class fields are set before the subclass fields, and every provider is asked for a value
   * once per call.
   */
  @Override
  public void injectMembers(InquiryConfirmActivity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // From here on only the fields declared on InquiryConfirmActivity are written, through the
    // static helpers below.
    injectInquiryRepository(instance, inquiryRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectAuthenticationRepository(instance, authenticationRepositoryProvider2.get());
    injectServerLogUtils(instance, serverLogUtilsProvider.get());
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is package-private and this class
   * sits in the same package; renaming or hiding the field breaks these helpers.
   */
  public static void injectInquiryRepository(InquiryConfirmActivity instance,
      InquiryRepository inquiryRepository) {
    instance.inquiryRepository = inquiryRepository;
  }

  public static void injectBookRepository(InquiryConfirmActivity instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectAuthenticationRepository(InquiryConfirmActivity instance,
      AuthenticationRepository authenticationRepository) {
    // Sets only the subclass field; BaseActivity's AuthenticationRepository field is written
    // separately through BaseActivity_MembersInjector.
    instance.authenticationRepository = authenticationRepository;
  }

  public static void injectServerLogUtils(InquiryConfirmActivity instance,
      ServerLogUtils serverLogUtils) {
    instance.serverLogUtils = serverLogUtils;
  }

  public static void injectBookShelfsRepository(InquiryConfirmActivity instance,
      BookShelvesRepository bookShelfsRepository) {
    // Sets the field that sendAction reads for shelf lists and per-shelf counts.
    instance.bookShelfsRepository = bookShelfsRepository;
  }
}
