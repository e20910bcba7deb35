/*
 * Fills the dependency fields of an EditShelfSelectActivity from twenty Dagger providers. The
 * providers are kept from create or the constructor. Each injectMembers call takes one value from
 * every provider and writes it into the activity in a fixed order. The first seven go through the
 * static helpers of BaseActivity_MembersInjector, and the other thirteen go into fields declared
 * on the activity, through the static inject methods below. Each of those methods is a single
 * assignment. Several dependency types appear more than once, so each field is matched to its
 * provider by position, not by type.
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

/**
 * Keeps only final provider references and no per-activity state, so one instance may inject many
 * activities in turn.
 */
public final class EditShelfSelectActivity_MembersInjector implements MembersInjector<EditShelfSelectActivity> {
  /**
   * The first seven providers are consumed through BaseActivity_MembersInjector rather than
   * through methods of this class.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;
  private final Provider<CompositeSubscription> subscriptionsProvider;
  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;
  private final Provider<GcmHelper> gcmHelperProvider;
  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;
  private final Provider<BookRepository> mBookRepositoryProvider;
  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;
  /**
   * From here on, each provider feeds a field of EditShelfSelectActivity through the static method
   * of this class with the matching name.
   */
  private final Provider<ConditionString> conditionStringProvider;
  /**
   * One of three BookShelvesRepository providers, together with bookShelvesRepositoryProvider and
   * bookShelvesRepositoryProvider2. Each is asked separately, so whether the three fields share
   * one repository depends on how the providers are bound.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;
  /**
   * Separate from mBookRepositoryProvider, which goes to the base-class helper. This one feeds the
   * activity's bookRepository field.
   */
  private final Provider<BookRepository> bookRepositoryProvider;
  /**
   * Second CompositeSubscription provider: subscriptionsProvider goes to the base-class helper,
   * and this one goes to the field written by injectSubscriptions in this class.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;
  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider2;
  private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;
  private final Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;
  private final Provider<ServerLogUtils> mServerLogUtilsProvider;
  private final Provider<BookFilterRepository> bookFilterRepositoryProvider;
  private final Provider<GenreRepository> genreRepositoryProvider;
  private final Provider<TagRepository> tagRepositoryProvider;
  private final Provider<AuthorRepository> authorRepositoryProvider;
  private final Provider<PublisherRepository> publisherRepositoryProvider;

  /**
   * Position is the only link between a provider and its field. The three BookShelvesRepository,
   * two BookRepository and two CompositeSubscription parameters share types, so a swap among them
   * still compiles and quietly writes values into the wrong fields.
   */
  public EditShelfSelectActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<ConditionString> conditionStringProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider2,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<ServerLogUtils> mServerLogUtilsProvider,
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
    this.conditionStringProvider = conditionStringProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
    this.bookShelvesRepositoryProvider2 = bookShelvesRepositoryProvider2;
    this.bookShelfAutoRegisterManagerProvider = bookShelfAutoRegisterManagerProvider;
    this.bookshelfConditionRepositoryProvider = bookshelfConditionRepositoryProvider;
    this.mServerLogUtilsProvider = mServerLogUtilsProvider;
    this.bookFilterRepositoryProvider = bookFilterRepositoryProvider;
    this.genreRepositoryProvider = genreRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.authorRepositoryProvider = authorRepositoryProvider;
    this.publisherRepositoryProvider = publisherRepositoryProvider;
  }

  /**
   * Forwards all twenty arguments to the constructor in the same order. When a dependency is added
   * or removed, both parameter lists and this call must change together.
   */
  public static MembersInjector<EditShelfSelectActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<ConditionString> conditionStringProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider2,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<ServerLogUtils> mServerLogUtilsProvider,
      Provider<BookFilterRepository> bookFilterRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<PublisherRepository> publisherRepositoryProvider) {
    // The argument order here must match the constructor's parameter order exactly, for the
    // same-typed providers above all.
    return new EditShelfSelectActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, conditionStringProvider, bookShelfsRepositoryProvider, bookRepositoryProvider, subscriptionsProvider2, bookShelvesRepositoryProvider2, bookShelfAutoRegisterManagerProvider, bookshelfConditionRepositoryProvider, mServerLogUtilsProvider, bookFilterRepositoryProvider, genreRepositoryProvider, tagRepositoryProvider, authorRepositoryProvider, publisherRepositoryProvider);
  }

  /**
   * Each provider's get() runs exactly once per call. If one throws, every field after it stays
   * unset while the earlier ones are already written.
   */
  @Override
  public void injectMembers(EditShelfSelectActivity instance) {
    // Base-class dependencies are written first, each through a BaseActivity_MembersInjector
    // helper.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // The activity's own fields follow, in the order their providers are declared in this class.
    injectConditionString(instance, conditionStringProvider.get());
    // Takes its value from bookShelfsRepositoryProvider, not from either of the other two
    // BookShelvesRepository providers.
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    // Written after the base-class subscriptions step, and from a different provider,
    // subscriptionsProvider2.
    injectSubscriptions(instance, subscriptionsProvider2.get());
    // A second BookShelvesRepository field of this activity, distinct from bookShelfsRepository
    // written earlier, and filled from bookShelvesRepositoryProvider2.
    injectBookShelvesRepository(instance, bookShelvesRepositoryProvider2.get());
    injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
    injectBookshelfConditionRepository(instance, bookshelfConditionRepositoryProvider.get());
    injectMServerLogUtils(instance, mServerLogUtilsProvider.get());
    injectBookFilterRepository(instance, bookFilterRepositoryProvider.get());
    injectGenreRepository(instance, genreRepositoryProvider.get());
    injectTagRepository(instance, tagRepositoryProvider.get());
    injectAuthorRepository(instance, authorRepositoryProvider.get());
    // Last assignment; once it returns, all twenty writes for this activity have been made.
    injectPublisherRepository(instance, publisherRepositoryProvider.get());
  }

  /**
   * Like every static injector below, this is one direct field write with no null check, so a null
   * argument is stored as is. Because they are public static, each can set one field without
   * building this injector. The named field must stay reachable from this package.
   */
  public static void injectConditionString(EditShelfSelectActivity instance,
      ConditionString conditionString) {
    instance.conditionString = conditionString;
  }

  /**
   * Fills the field spelled bookShelfsRepository, which is a different field from
   * bookShelvesRepository set by injectBookShelvesRepository.
   */
  public static void injectBookShelfsRepository(EditShelfSelectActivity instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  public static void injectBookRepository(EditShelfSelectActivity instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  /**
   * Has the same name as the base-class helper but takes an EditShelfSelectActivity, so it writes
   * the field named subscriptions as seen from this type.
   */
  public static void injectSubscriptions(EditShelfSelectActivity instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  /**
   * Shares its name with a BaseActivity_MembersInjector helper, yet it takes an
   * EditShelfSelectActivity and receives the value from bookShelvesRepositoryProvider2.
   */
  public static void injectBookShelvesRepository(EditShelfSelectActivity instance,
      BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }

  public static void injectBookShelfAutoRegisterManager(EditShelfSelectActivity instance,
      BookShelfAutoRegisterManager bookShelfAutoRegisterManager) {
    instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
  }

  public static void injectBookshelfConditionRepository(EditShelfSelectActivity instance,
      BookshelfConditionRepository bookshelfConditionRepository) {
    instance.bookshelfConditionRepository = bookshelfConditionRepository;
  }

  /**
   * Keeps the field's name, mServerLogUtils, as the method suffix, the same way the other
   * injectors here do.
   */
  public static void injectMServerLogUtils(EditShelfSelectActivity instance,
      ServerLogUtils mServerLogUtils) {
    instance.mServerLogUtils = mServerLogUtils;
  }

  public static void injectBookFilterRepository(EditShelfSelectActivity instance,
      BookFilterRepository bookFilterRepository) {
    instance.bookFilterRepository = bookFilterRepository;
  }

  public static void injectGenreRepository(EditShelfSelectActivity instance,
      GenreRepository genreRepository) {
    instance.genreRepository = genreRepository;
  }

  public static void injectTagRepository(EditShelfSelectActivity instance,
      TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }

  public static void injectAuthorRepository(EditShelfSelectActivity instance,
      AuthorRepository authorRepository) {
    instance.authorRepository = authorRepository;
  }

  /**
   * Writes the last of the thirteen activity fields that injectMembers sets through this class.
   */
  public static void injectPublisherRepository(EditShelfSelectActivity instance,
      PublisherRepository publisherRepository) {
    instance.publisherRepository = publisherRepository;
  }
}
