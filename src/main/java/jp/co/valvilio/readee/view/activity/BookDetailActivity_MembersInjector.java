/*
 * Fills the dependency fields of an existing BookDetailActivity from twenty javax.inject providers
 * stored when the injector is built. injectMembers first passes seven values to the static setters
 * of BaseActivity_MembersInjector, then passes thirteen more to this class's own static setters,
 * each of which is a single field assignment. Nothing is resolved until injectMembers runs, and
 * each provider is asked once per call. BookRepository, BookShelvesRepository and
 * CompositeSubscription each arrive through two separate providers. One of each pair feeds the
 * base-class setter and the other feeds the matching setter here.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.aws.AWSImageLoader;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeletedBooksRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.util.VibrationHelper;

import rx.subscriptions.CompositeSubscription;

/**
 * Every provider is a final field set only in the constructor, so one injector can fill any number
 * of activities. Each fill calls get() on every provider again, so the bindings' scoping decides
 * whether two activities share an instance.
 */
public final class BookDetailActivity_MembersInjector implements MembersInjector<BookDetailActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  /**
   * This first BookRepository provider feeds the base-class setter. bookRepositoryProvider below
   * feeds this class's setter, and the two may or may not be bound to the same source.
   */
  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<NewBookShelfRepository> newBookShelfRepositoryProvider;

  private final Provider<AuthorRepository> authorRepositoryProvider;

  private final Provider<PublisherRepository> publisherRepositoryProvider;

  /**
   * This is the second BookShelvesRepository provider, used only by this class's
   * injectBookShelvesRepository. bookShelvesRepositoryProvider goes to the base-class setter of
   * the same name.
   */
  private final Provider<BookShelvesRepository> bookShelvesRepositorySecondProvider;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  /**
   * This is the second CompositeSubscription provider, used only by this class's
   * injectSubscriptions. Its value is separate from the one subscriptionsProvider gives the
   * base-class setter.
   */
  private final Provider<CompositeSubscription> subscriptionsSecondProvider;

  private final Provider<AWSImageLoader> awsImageLoaderProvider;

  private final Provider<VibrationHelper> vibrationHelperProvider;

  private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  private final Provider<DeletedBooksRepository> mDeletedBooksRepositoryProvider;

  /**
   * Arguments are matched by position, and create forwards them in the same order. Swapping two
   * providers of the same type, such as the two BookRepository ones, still compiles but puts
   * values into the wrong fields.
   */
  public BookDetailActivity_MembersInjector(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<SpHelper> spHelperProvider, Provider<BookRepository> bookRepositoryProvider, Provider<NewBookShelfRepository> newBookShelfRepositoryProvider, Provider<AuthorRepository> authorRepositoryProvider, Provider<PublisherRepository> publisherRepositoryProvider, Provider<BookShelvesRepository> bookShelvesRepositorySecondProvider, Provider<BookImageRepository> bookImageRepositoryProvider, Provider<TagRepository> tagRepositoryProvider, Provider<CompositeSubscription> subscriptionsSecondProvider, Provider<AWSImageLoader> awsImageLoaderProvider, Provider<VibrationHelper> vibrationHelperProvider, Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider, Provider<DeletedBooksRepository> mDeletedBooksRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.spHelperProvider = spHelperProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.newBookShelfRepositoryProvider = newBookShelfRepositoryProvider;
    this.authorRepositoryProvider = authorRepositoryProvider;
    this.publisherRepositoryProvider = publisherRepositoryProvider;
    this.bookShelvesRepositorySecondProvider = bookShelvesRepositorySecondProvider;
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.subscriptionsSecondProvider = subscriptionsSecondProvider;
    this.awsImageLoaderProvider = awsImageLoaderProvider;
    this.vibrationHelperProvider = vibrationHelperProvider;
    this.bookShelfAutoRegisterManagerProvider = bookShelfAutoRegisterManagerProvider;
    this.mDeletedBooksRepositoryProvider = mDeletedBooksRepositoryProvider;
  }

  /**
   * This static factory only forwards its twenty arguments to the constructor in the same order.
   * Any change to the parameter list must be made here too.
   */
  public static MembersInjector<BookDetailActivity> create(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<SpHelper> spHelperProvider, Provider<BookRepository> bookRepositoryProvider, Provider<NewBookShelfRepository> newBookShelfRepositoryProvider, Provider<AuthorRepository> authorRepositoryProvider, Provider<PublisherRepository> publisherRepositoryProvider, Provider<BookShelvesRepository> bookShelvesRepositorySecondProvider, Provider<BookImageRepository> bookImageRepositoryProvider, Provider<TagRepository> tagRepositoryProvider, Provider<CompositeSubscription> subscriptionsSecondProvider, Provider<AWSImageLoader> awsImageLoaderProvider, Provider<VibrationHelper> vibrationHelperProvider, Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider, Provider<DeletedBooksRepository> mDeletedBooksRepositoryProvider) {
    return new BookDetailActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, spHelperProvider, bookRepositoryProvider, newBookShelfRepositoryProvider, authorRepositoryProvider, publisherRepositoryProvider, bookShelvesRepositorySecondProvider, bookImageRepositoryProvider, tagRepositoryProvider, subscriptionsSecondProvider, awsImageLoaderProvider, vibrationHelperProvider, bookShelfAutoRegisterManagerProvider, mDeletedBooksRepositoryProvider);
  }

  /**
   * Base-class setters run first and this class's setters run after them, in the order the
   * providers are declared. If a base-class setter and one here write the same field, the later
   * call leaves the final value. A null from any provider is stored as is.
   */
  @Override
  public void injectMembers(BookDetailActivity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // From here on, unqualified calls resolve to this class's static setters, which take a
    // BookDetailActivity. Same-named methods in BaseActivity_MembersInjector are not called from
    // this point.
    injectSpHelper(instance, spHelperProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectNewBookShelfRepository(instance, newBookShelfRepositoryProvider.get());
    injectAuthorRepository(instance, authorRepositoryProvider.get());
    injectPublisherRepository(instance, publisherRepositoryProvider.get());
    // This shares its name with the base-class call on the injectBookShelvesRepository line above
    // but resolves to this class's version. It uses the second provider, so the activity can
    // receive a different BookShelvesRepository than the one passed to the base class.
    injectBookShelvesRepository(instance, bookShelvesRepositorySecondProvider.get());
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
    injectTagRepository(instance, tagRepositoryProvider.get());
    // Like the shelves case, this subscriptions write comes after the base-class
    // injectSubscriptions and draws from its own provider. Any field both setters reach ends up
    // holding this value.
    injectSubscriptions(instance, subscriptionsSecondProvider.get());
    injectAwsImageLoader(instance, awsImageLoaderProvider.get());
    injectVibrationHelper(instance, vibrationHelperProvider.get());
    injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
    injectMDeletedBooksRepository(instance, mDeletedBooksRepositoryProvider.get());
  }

  /**
   * Each static setter is one direct field write with no check. Being public and static, these let
   * other code set a single member without building the whole injector. The direct write works
   * because this class and BookDetailActivity share a package, so the fields need at least package
   * access.
   */
  public static void injectSpHelper(BookDetailActivity instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }

  public static void injectBookRepository(BookDetailActivity instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectNewBookShelfRepository(BookDetailActivity instance, NewBookShelfRepository newBookShelfRepository) {
    instance.newBookShelfRepository = newBookShelfRepository;
  }

  public static void injectAuthorRepository(BookDetailActivity instance, AuthorRepository authorRepository) {
    instance.authorRepository = authorRepository;
  }

  public static void injectPublisherRepository(BookDetailActivity instance, PublisherRepository publisherRepository) {
    instance.publisherRepository = publisherRepository;
  }

  /**
   * instance is typed BookDetailActivity, so Java resolves instance.bookShelvesRepository against
   * that class. The write reaches whichever field that name denotes as seen from
   * BookDetailActivity.
   */
  public static void injectBookShelvesRepository(BookDetailActivity instance, BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }

  public static void injectBookImageRepository(BookDetailActivity instance, BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }

  public static void injectTagRepository(BookDetailActivity instance, TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }

  /**
   * Field access is resolved by the static type BookDetailActivity, the same as in
   * injectBookShelvesRepository. This is why it is kept apart from the base-class setter with the
   * same name.
   */
  public static void injectSubscriptions(BookDetailActivity instance, CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectAwsImageLoader(BookDetailActivity instance, AWSImageLoader awsImageLoader) {
    instance.awsImageLoader = awsImageLoader;
  }

  public static void injectVibrationHelper(BookDetailActivity instance, VibrationHelper vibrationHelper) {
    instance.vibrationHelper = vibrationHelper;
  }

  public static void injectBookShelfAutoRegisterManager(BookDetailActivity instance,
      BookShelfAutoRegisterManager bookShelfAutoRegisterManager) {
    instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
  }

  /**
   * The setter name carries the field's m prefix, as in injectMDeletedBooksRepository. Renaming
   * the field therefore means renaming this method and its call in injectMembers together.
   */
  public static void injectMDeletedBooksRepository(BookDetailActivity instance,
      DeletedBooksRepository mDeletedBooksRepository) {
    instance.mDeletedBooksRepository = mDeletedBooksRepository;
  }
}
