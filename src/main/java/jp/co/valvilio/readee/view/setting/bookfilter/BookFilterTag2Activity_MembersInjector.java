/*
 * Fills the @Inject fields of a BookFilterTag2Activity from twelve providers held since
 * construction. injectMembers asks each provider once, in a fixed order. The first seven values go
 * through BaseActivity_MembersInjector's static helpers. The eighth, a second
 * CompositeSubscription, goes through BookFilterBaseActivity_MembersInjector. The last four are
 * written straight into the activity's own fields by this class's static inject methods.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

/**
 * Only providers are kept, not values, so one injector can serve any number of activity instances,
 * and each injectMembers call asks every provider again.
 */
public final class BookFilterTag2Activity_MembersInjector implements MembersInjector<BookFilterTag2Activity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * A second CompositeSubscription provider, kept apart from subscriptionsProvider because it
   * feeds BookFilterBaseActivity's subscriptions field rather than BaseActivity's; whether both
   * give the same object depends on the providers passed in.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  /**
   * Separate from mBookRepositoryProvider: this one sets the activity's own bookRepository field,
   * the other goes through BaseActivity_MembersInjector.
   */
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<BookCountRepository> bookCountRepositoryProvider;

  /**
   * Separate from bookShelvesRepositoryProvider: this one sets the activity's bookShelfsRepository
   * field, the other goes through the base-class helper.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  /**
   * Arguments are matched by position only. Swapping two of the same type, for example the two
   * CompositeSubscription or the two BookRepository providers, still compiles but wires each value
   * to the other field.
   */
  public BookFilterTag2Activity_MembersInjector(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider2, Provider<BookRepository> bookRepositoryProvider, Provider<TagRepository> tagRepositoryProvider, Provider<BookCountRepository> bookCountRepositoryProvider, Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.bookCountRepositoryProvider = bookCountRepositoryProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
  }

  /**
   * Static factory that forwards all twelve providers unchanged and in the same order as the
   * constructor, so the two parameter lists must stay in step.
   */
  public static MembersInjector<BookFilterTag2Activity> create(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider2, Provider<BookRepository> bookRepositoryProvider, Provider<TagRepository> tagRepositoryProvider, Provider<BookCountRepository> bookCountRepositoryProvider, Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
    return new BookFilterTag2Activity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, subscriptionsProvider2, bookRepositoryProvider, tagRepositoryProvider, bookCountRepositoryProvider, bookShelfsRepositoryProvider);
  }

  /**
   * Writes the base-class fields first and the activity's own fields last. Each helper sets one
   * field, so no later step overwrites an earlier one, and every provider's get() runs exactly
   * once per call.
   */
  @Override
  public void injectMembers(BookFilterTag2Activity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // BookFilterBaseActivity_MembersInjector needs no import because it sits in this same package.
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider2.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectTagRepository(instance, tagRepositoryProvider.get());
    injectBookCountRepository(instance, bookCountRepositoryProvider.get());
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
  }

  /**
   * Each static helper assigns one field directly, with no null check, so the target field must
   * stay visible from this package; the helpers can also be called on their own with a value that
   * did not come from a provider.
   */
  public static void injectBookRepository(BookFilterTag2Activity instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectTagRepository(BookFilterTag2Activity instance,
      TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }

  public static void injectBookCountRepository(BookFilterTag2Activity instance,
      BookCountRepository bookCountRepository) {
    instance.bookCountRepository = bookCountRepository;
  }

  public static void injectBookShelfsRepository(BookFilterTag2Activity instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }
}
