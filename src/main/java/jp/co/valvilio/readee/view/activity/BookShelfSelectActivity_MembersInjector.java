/*
 * Sets every @Inject field of a BookShelfSelectActivity through Dagger's MembersInjector, using
 * twenty Providers kept from construction. injectMembers passes the first seven values to
 * BaseActivity_MembersInjector and then writes thirteen of the activity's own fields through the
 * static methods that follow. Each of those methods is a single field assignment. Values are
 * requested from the providers only when injectMembers runs, with one get() per target.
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

public final class BookShelfSelectActivity_MembersInjector
  implements MembersInjector<BookShelfSelectActivity> {

  /**
   * The first seven providers back the BaseActivity_MembersInjector calls; from
   * bookShelfsRepositoryProvider on, each provider backs exactly one field of
   * BookShelfSelectActivity.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;
  private final Provider<CompositeSubscription> subscriptionsProvider;
  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;
  private final Provider<GcmHelper> gcmHelperProvider;
  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;
  private final Provider<BookRepository> mBookRepositoryProvider;
  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;
  /**
   * Three providers here yield BookShelvesRepository: bookShelvesRepositoryProvider,
   * bookShelfsRepositoryProvider and bookShelvesRepositoryProvider2. Each goes to a different
   * target, and their values are one object only when the binding supplies a shared instance.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;
  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider2;
  /**
   * Like mBookRepositoryProvider, this one yields a BookRepository; like subscriptionsProvider,
   * the next one yields a CompositeSubscription. Both pairs are fetched separately.
   */
  private final Provider<BookRepository> bookRepositoryProvider;
  private final Provider<CompositeSubscription> subscriptionsProvider2;
  /**
   * From here on each provider type appears only once in this class.
   */
  private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;
  private final Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;
  private final Provider<ServerLogUtils> mServerLogUtilsProvider;
  private final Provider<ConditionString> conditionStringProvider;
  private final Provider<BookFilterRepository> bookFilterRepositoryProvider;
  private final Provider<GenreRepository> genreRepositoryProvider;
  private final Provider<TagRepository> tagRepositoryProvider;
  private final Provider<AuthorRepository> authorRepositoryProvider;
  private final Provider<PublisherRepository> publisherRepositoryProvider;

  /**
   * Parameter order carries the meaning. Three BookShelvesRepository, two BookRepository and two
   * CompositeSubscription parameters share types, so a call that swaps two of them still compiles
   * yet fills the wrong fields.
   */
  public BookShelfSelectActivity_MembersInjector(
    Provider<AuthenticationRepository> authenticationRepositoryProvider,
    Provider<CompositeSubscription> subscriptionsProvider,
    Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
    Provider<GcmHelper> gcmHelperProvider,
    Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
    Provider<BookRepository> mBookRepositoryProvider,
    Provider<TwitterApiRepository> twitterApiRepositoryProvider,
    Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
    Provider<BookShelvesRepository> bookShelvesRepositoryProvider2,
    Provider<BookRepository> bookRepositoryProvider,
    Provider<CompositeSubscription> subscriptionsProvider2,
    Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
    Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
    Provider<ServerLogUtils> mServerLogUtilsProvider,
    Provider<ConditionString> conditionStringProvider,
    Provider<BookFilterRepository> bookFilterRepositoryProvider,
    Provider<GenreRepository> genreRepositoryProvider,
    Provider<TagRepository> tagRepositoryProvider,
    Provider<AuthorRepository> authorRepositoryProvider,
    Provider<PublisherRepository> publisherRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    this.bookShelvesRepositoryProvider2 = bookShelvesRepositoryProvider2;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
    this.bookShelfAutoRegisterManagerProvider = bookShelfAutoRegisterManagerProvider;
    this.bookshelfConditionRepositoryProvider = bookshelfConditionRepositoryProvider;
    this.mServerLogUtilsProvider = mServerLogUtilsProvider;
    this.conditionStringProvider = conditionStringProvider;
    this.bookFilterRepositoryProvider = bookFilterRepositoryProvider;
    this.genreRepositoryProvider = genreRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.authorRepositoryProvider = authorRepositoryProvider;
    this.publisherRepositoryProvider = publisherRepositoryProvider;
  }

  /**
   * Passes all twenty arguments unchanged and in order to the constructor, so it carries the same
   * ordering rule.
   */
  public static MembersInjector<BookShelfSelectActivity> create(
    Provider<AuthenticationRepository> authenticationRepositoryProvider,
    Provider<CompositeSubscription> subscriptionsProvider,
    Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
    Provider<GcmHelper> gcmHelperProvider,
    Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
    Provider<BookRepository> mBookRepositoryProvider,
    Provider<TwitterApiRepository> twitterApiRepositoryProvider,
    Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
    Provider<BookShelvesRepository> bookShelvesRepositoryProvider2,
    Provider<BookRepository> bookRepositoryProvider,
    Provider<CompositeSubscription> subscriptionsProvider2,
    Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
    Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
    Provider<ServerLogUtils> mServerLogUtilsProvider,
    Provider<ConditionString> conditionStringProvider,
    Provider<BookFilterRepository> bookFilterRepositoryProvider,
    Provider<GenreRepository> genreRepositoryProvider,
    Provider<TagRepository> tagRepositoryProvider,
    Provider<AuthorRepository> authorRepositoryProvider,
    Provider<PublisherRepository> publisherRepositoryProvider) {
    return new BookShelfSelectActivity_MembersInjector(
      authenticationRepositoryProvider,
      subscriptionsProvider,
      bookShelvesRepositoryProvider,
      gcmHelperProvider,
      deviceTokenRepositoryProvider,
      mBookRepositoryProvider,
      twitterApiRepositoryProvider,
      bookShelfsRepositoryProvider,
      bookShelvesRepositoryProvider2,
      bookRepositoryProvider,
      subscriptionsProvider2,
      bookShelfAutoRegisterManagerProvider,
      bookshelfConditionRepositoryProvider,
      mServerLogUtilsProvider,
      conditionStringProvider,
      bookFilterRepositoryProvider,
      genreRepositoryProvider,
      tagRepositoryProvider,
      authorRepositoryProvider,
      publisherRepositoryProvider);
  }

  /**
   * Targets are filled in provider order, base-class values first. Each line calls get() again, so
   * an unscoped binding gives this activity its own new instance for that field.
   */
  @Override
  public void injectMembers(BookShelfSelectActivity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance,
      authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance,
      bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance,
      deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance,
      twitterApiRepositoryProvider.get());
    // bookShelfsRepository and bookShelvesRepository are two distinct fields of the activity,
    // filled from two different providers of the same type.
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    injectBookShelvesRepository(instance, bookShelvesRepositoryProvider2.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectSubscriptions(instance, subscriptionsProvider2.get());
    // The remaining nine calls each fill one field from the provider with the matching name, and
    // no two of them share a type.
    injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
    injectBookshelfConditionRepository(instance, bookshelfConditionRepositoryProvider.get());
    injectMServerLogUtils(instance, mServerLogUtilsProvider.get());
    injectConditionString(instance, conditionStringProvider.get());
    injectBookFilterRepository(instance, bookFilterRepositoryProvider.get());
    injectGenreRepository(instance, genreRepositoryProvider.get());
    injectTagRepository(instance, tagRepositoryProvider.get());
    injectAuthorRepository(instance, authorRepositoryProvider.get());
    injectPublisherRepository(instance, publisherRepositoryProvider.get());
  }

  /**
   * Writes the package-visible field directly, so the activity must keep it non-private and stay
   * in this package; a null value is stored unchanged.
   */
  public static void injectBookShelfsRepository(BookShelfSelectActivity instance,
    BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  /**
   * Fills the second BookShelvesRepository field from bookShelvesRepositoryProvider2;
   * bookShelvesRepositoryProvider's value goes to BaseActivity_MembersInjector instead.
   */
  public static void injectBookShelvesRepository(BookShelfSelectActivity instance,
    BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }

  /**
   * Receives bookRepositoryProvider's value; mBookRepositoryProvider's value goes to
   * BaseActivity_MembersInjector instead.
   */
  public static void injectBookRepository(BookShelfSelectActivity instance,
    BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  /**
   * Receives subscriptionsProvider2's value, fetched apart from the CompositeSubscription passed
   * to BaseActivity_MembersInjector.
   */
  public static void injectSubscriptions(BookShelfSelectActivity instance,
    CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  /**
   * A single assignment with no stored state, so it can be called without an injector instance, as
   * every inject method here can.
   */
  public static void injectBookShelfAutoRegisterManager(BookShelfSelectActivity instance,
    BookShelfAutoRegisterManager bookShelfAutoRegisterManager) {
    instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
  }

  /**
   * The type name BookshelfConditionRepository differs from BookShelvesRepository by more than
   * case, so the two bindings cannot be confused.
   */
  public static void injectBookshelfConditionRepository(BookShelfSelectActivity instance,
    BookshelfConditionRepository bookshelfConditionRepository) {
    instance.bookshelfConditionRepository = bookshelfConditionRepository;
  }

  /**
   * The method name keeps the field's m prefix, so the field is named mServerLogUtils in the
   * activity as well.
   */
  public static void injectMServerLogUtils(BookShelfSelectActivity instance,
    ServerLogUtils mServerLogUtils) {
    instance.mServerLogUtils = mServerLogUtils;
  }

  /**
   * ConditionString arrives through member injection like the repositories, so it is set only
   * after the activity object already exists.
   */
  public static void injectConditionString(BookShelfSelectActivity instance,
    ConditionString conditionString) {
    instance.conditionString = conditionString;
  }

  /**
   * Each filter-related repository from here down comes from its own provider and overwrites any
   * value the field held before.
   */
  public static void injectBookFilterRepository(BookShelfSelectActivity instance,
    BookFilterRepository bookFilterRepository) {
    instance.bookFilterRepository = bookFilterRepository;
  }

  public static void injectGenreRepository(BookShelfSelectActivity instance,
    GenreRepository genreRepository) {
    instance.genreRepository = genreRepository;
  }

  public static void injectTagRepository(BookShelfSelectActivity instance,
    TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }

  public static void injectAuthorRepository(BookShelfSelectActivity instance,
    AuthorRepository authorRepository) {
    instance.authorRepository = authorRepository;
  }

  /**
   * This is the last field that injectMembers writes; once it returns, all thirteen own fields are
   * set and all seven base-class values have been handed over.
   */
  public static void injectPublisherRepository(BookShelfSelectActivity instance,
    PublisherRepository publisherRepository) {
    instance.publisherRepository = publisherRepository;
  }
}
