/*
 * Fills the injectable fields of a BookShelfActivity from twenty javax.inject providers. The
 * constructor, or create, stores one provider per field. injectMembers then calls get() on every
 * provider and hands each value to a setter: first seven BaseActivity setters, then the thirteen
 * static setters declared here, which assign fields through the BookShelfActivity type. Apart from
 * the stored providers the injector keeps no state, so one instance can fill any number of
 * activities. Each call asks every provider again. The static setters can also be called on their
 * own to assign a single field.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.util.ServerLogUtils;
import jp.co.valvilio.readee.view.setting.ConditionString;

import rx.subscriptions.CompositeSubscription;

public final class BookShelfActivity_MembersInjector implements MembersInjector<BookShelfActivity> {
  /**
   * Providers are held rather than values, so nothing is fetched until injectMembers runs. The
   * first seven fields feed BaseActivity's setters and the rest feed this class's own setters.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * One of two CompositeSubscription providers. This one fills the base-class subscriptions
   * member, while activitySubscriptionsProvider fills the activity's subscriptions field through
   * injectSubscriptions below.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  /**
   * BookRepository appears twice. This provider goes to BaseActivity's injectMBookRepository, and
   * bookRepositoryProvider goes to the activity's bookRepository field.
   */
  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * Three BookShelvesRepository providers are kept apart. bookShelvesRepositoryProvider goes to
   * the base class, this one goes to bookShelfsRepository, and
   * activityBookShelvesRepositoryProvider goes to bookShelvesRepository through this class's
   * setter.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  private final Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<CompositeSubscription> activitySubscriptionsProvider;

  private final Provider<ServerLogUtils> mServerLogUtilsProvider;

  private final Provider<ConditionString> conditionStringProvider;

  private final Provider<BookFilterRepository> bookFilterRepositoryProvider;

  private final Provider<GenreRepository> genreRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<AuthorRepository> authorRepositoryProvider;

  private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  private final Provider<PublisherRepository> publisherRepositoryProvider;

  private final Provider<BookShelvesRepository> activityBookShelvesRepositoryProvider;

  /**
   * Parameter order matters because several parameters share a type. Passing the two
   * CompositeSubscription providers, or any two of the three BookShelvesRepository providers, in
   * swapped order still compiles but puts each value into the other field. No argument is
   * null-checked, so a null provider only fails with a NullPointerException once injectMembers
   * calls get() on it.
   */
  public BookShelfActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<CompositeSubscription> activitySubscriptionsProvider,
      Provider<ServerLogUtils> mServerLogUtilsProvider,
      Provider<ConditionString> conditionStringProvider,
      Provider<BookFilterRepository> bookFilterRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<PublisherRepository> publisherRepositoryProvider,
      Provider<BookShelvesRepository> activityBookShelvesRepositoryProvider) {
    // Only stores the providers and calls no get() here, so building the injector asks for no
    // dependency yet.
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    this.bookshelfConditionRepositoryProvider = bookshelfConditionRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.activitySubscriptionsProvider = activitySubscriptionsProvider;
    this.mServerLogUtilsProvider = mServerLogUtilsProvider;
    this.conditionStringProvider = conditionStringProvider;
    this.bookFilterRepositoryProvider = bookFilterRepositoryProvider;
    this.genreRepositoryProvider = genreRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.authorRepositoryProvider = authorRepositoryProvider;
    this.bookShelfAutoRegisterManagerProvider = bookShelfAutoRegisterManagerProvider;
    this.publisherRepositoryProvider = publisherRepositoryProvider;
    this.activityBookShelvesRepositoryProvider = activityBookShelvesRepositoryProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and only forwards them, so the
   * same-type ordering rule above applies here as well.
   */
  public static MembersInjector<BookShelfActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<CompositeSubscription> activitySubscriptionsProvider,
      Provider<ServerLogUtils> mServerLogUtilsProvider,
      Provider<ConditionString> conditionStringProvider,
      Provider<BookFilterRepository> bookFilterRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<PublisherRepository> publisherRepositoryProvider,
      Provider<BookShelvesRepository> activityBookShelvesRepositoryProvider) {
    // Returns a new injector on each call, since nothing is cached.
    return new BookShelfActivity_MembersInjector(
        authenticationRepositoryProvider, 
        subscriptionsProvider, 
        bookShelvesRepositoryProvider, 
        gcmHelperProvider, 
        deviceTokenRepositoryProvider, 
        mBookRepositoryProvider, 
        twitterApiRepositoryProvider, 
        bookShelfsRepositoryProvider, 
        bookshelfConditionRepositoryProvider, 
        bookRepositoryProvider, 
        activitySubscriptionsProvider, 
        mServerLogUtilsProvider, 
        conditionStringProvider, 
        bookFilterRepositoryProvider, 
        genreRepositoryProvider, 
        tagRepositoryProvider, 
        authorRepositoryProvider, 
        bookShelfAutoRegisterManagerProvider, 
        publisherRepositoryProvider, 
        activityBookShelvesRepositoryProvider);
  }

  /**
   * Runs the setters in a fixed order and calls get() on each provider just before its setter. If
   * a provider throws, the fields set before it keep their values and the ones after it are left
   * untouched.
   */
  @Override
  public void injectMembers(BookShelfActivity instance) {
    // These seven calls go through BaseActivity_MembersInjector, so the members they set belong to
    // the base class, and they are assigned before any of this class's setters run.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // From here on the setters are this class's own static methods, writing fields reached through
    // the BookShelfActivity type rather than through BaseActivity's injector.
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    injectBookshelfConditionRepository(instance, bookshelfConditionRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    // Unqualified, this resolves to the injectSubscriptions declared in this class, not the
    // BaseActivity one called above. The two calls take their values from different providers.
    injectSubscriptions(instance, activitySubscriptionsProvider.get());
    injectMServerLogUtils(instance, mServerLogUtilsProvider.get());
    injectConditionString(instance, conditionStringProvider.get());
    injectBookFilterRepository(instance, bookFilterRepositoryProvider.get());
    injectGenreRepository(instance, genreRepositoryProvider.get());
    injectTagRepository(instance, tagRepositoryProvider.get());
    injectAuthorRepository(instance, authorRepositoryProvider.get());
    injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
    injectPublisherRepository(instance, publisherRepositoryProvider.get());
    // Unqualified, this resolves to this class's injectBookShelvesRepository, fed by
    // activityBookShelvesRepositoryProvider. The base-class member of the same name was set
    // earlier by the qualified call from bookShelvesRepositoryProvider.
    injectBookShelvesRepository(instance, activityBookShelvesRepositoryProvider.get());
  }

  /**
   * Each static setter writes straight to a field on BookShelfActivity, so that field must stay
   * reachable from this package and not be private. Renaming the field means changing its setter
   * too. The value is stored as given, null included.
   */
  public static void injectBookShelfsRepository(BookShelfActivity instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  /**
   * Receives the value from bookshelfConditionRepositoryProvider when injectMembers runs.
   */
  public static void injectBookshelfConditionRepository(BookShelfActivity instance,
      BookshelfConditionRepository bookshelfConditionRepository) {
    instance.bookshelfConditionRepository = bookshelfConditionRepository;
  }

  /**
   * Fed by bookRepositoryProvider, not mBookRepositoryProvider, which goes to the base class
   * instead.
   */
  public static void injectBookRepository(BookShelfActivity instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  /**
   * When called from injectMembers, the value comes from activitySubscriptionsProvider.
   */
  public static void injectSubscriptions(BookShelfActivity instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  /**
   * The field keeps its leading "m" name, so the setter name carries it as well.
   */
  public static void injectMServerLogUtils(BookShelfActivity instance,
      ServerLogUtils mServerLogUtils) {
    instance.mServerLogUtils = mServerLogUtils;
  }

  /**
   * Fed by conditionStringProvider when injectMembers runs.
   */
  public static void injectConditionString(BookShelfActivity instance,
      ConditionString conditionString) {
    instance.conditionString = conditionString;
  }

  /**
   * Fed by bookFilterRepositoryProvider when injectMembers runs.
   */
  public static void injectBookFilterRepository(BookShelfActivity instance,
      BookFilterRepository bookFilterRepository) {
    instance.bookFilterRepository = bookFilterRepository;
  }

  /**
   * Fed by genreRepositoryProvider when injectMembers runs.
   */
  public static void injectGenreRepository(BookShelfActivity instance,
      GenreRepository genreRepository) {
    instance.genreRepository = genreRepository;
  }

  /**
   * Fed by tagRepositoryProvider when injectMembers runs.
   */
  public static void injectTagRepository(BookShelfActivity instance,
      TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }

  /**
   * Fed by authorRepositoryProvider when injectMembers runs.
   */
  public static void injectAuthorRepository(BookShelfActivity instance,
      AuthorRepository authorRepository) {
    instance.authorRepository = authorRepository;
  }

  /**
   * Fed by bookShelfAutoRegisterManagerProvider, the only manager type among the twenty providers.
   */
  public static void injectBookShelfAutoRegisterManager(BookShelfActivity instance,
      BookShelfAutoRegisterManager bookShelfAutoRegisterManager) {
    instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
  }

  /**
   * Fed by publisherRepositoryProvider, the second-to-last setter in injectMembers.
   */
  public static void injectPublisherRepository(BookShelfActivity instance,
      PublisherRepository publisherRepository) {
    instance.publisherRepository = publisherRepository;
  }

  /**
   * Called last in injectMembers with the value from activityBookShelvesRepositoryProvider. Like
   * the other setters, it can also be called alone to replace just this one field.
   */
  public static void injectBookShelvesRepository(BookShelfActivity instance,
      BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }
}
