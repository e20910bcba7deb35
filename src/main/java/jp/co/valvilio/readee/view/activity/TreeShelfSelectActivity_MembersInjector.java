/*
 * Fills the dependency fields of a TreeShelfSelectActivity from twenty javax.inject Providers kept
 * in one MembersInjector. Construction, directly or through create, only records the providers.
 * injectMembers then calls each provider's get once and hands the values out in a fixed order:
 * seven to BaseActivity_MembersInjector's static setters, then thirteen to the static setters
 * declared here. Each of these setters is public and makes a single assignment, so it can also be
 * used on its own.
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
 * Apart from the provider fields, which never change after construction, it holds nothing, so a
 * single injector can be reused for many activities.
 */
public final class TreeShelfSelectActivity_MembersInjector implements MembersInjector<TreeShelfSelectActivity> {
  /**
   * These seven providers serve the base-class setters and line up with the first seven statements
   * of injectMembers.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;
  private final Provider<CompositeSubscription> subscriptionsProvider;
  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;
  private final Provider<GcmHelper> gcmHelperProvider;
  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;
  /**
   * This BookRepository provider feeds BaseActivity_MembersInjector.injectMBookRepository. The
   * other one, bookRepositoryProvider, feeds this class's bookRepository field.
   */
  private final Provider<BookRepository> mBookRepositoryProvider;
  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;
  /**
   * The remaining providers each serve one setter of this class, listed in the same order
   * injectMembers calls them.
   */
  private final Provider<ConditionString> conditionStringProvider;
  /**
   * This is the second of three BookShelvesRepository providers. The first goes to the base
   * setter, this one to bookShelfsRepository, and bookShelvesRepositoryProvider2 to this class's
   * bookShelvesRepository.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;
  private final Provider<BookRepository> bookRepositoryProvider;
  /**
   * This is a different provider from subscriptionsProvider. Whether both calls yield the same
   * CompositeSubscription is decided by the providers' bindings, not by this class.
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
   * Keeps each provider as given and calls none of them. Same-typed parameters, such as the three
   * BookShelvesRepository, two BookRepository and two CompositeSubscription, are told apart only
   * by position, so a swap compiles yet wires the wrong value.
   */
  public TreeShelfSelectActivity_MembersInjector(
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
   * Returns a new injector built from the arguments in the order received, exposed only as
   * MembersInjector.
   */
  public static MembersInjector<TreeShelfSelectActivity> create(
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
    return new TreeShelfSelectActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, conditionStringProvider, bookShelfsRepositoryProvider, bookRepositoryProvider, subscriptionsProvider2, bookShelvesRepositoryProvider2, bookShelfAutoRegisterManagerProvider, bookshelfConditionRepositoryProvider, mServerLogUtilsProvider, bookFilterRepositoryProvider, genreRepositoryProvider, tagRepositoryProvider, authorRepositoryProvider, publisherRepositoryProvider);
  }

  /**
   * Assigns every member of the activity. Provider results are stored without a null check. If one
   * get throws, later members stay unset while earlier ones keep their new values.
   */
  @Override
  public void injectMembers(TreeShelfSelectActivity instance) {
    // The base setters run before the local ones. Should both reach one field, the later local
    // write is what remains.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // These setters write the activity's fields directly, which requires the fields to be
    // accessible from this package.
    injectConditionString(instance, conditionStringProvider.get());
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    // The unqualified name resolves to this class's injectSubscriptions, which takes a
    // TreeShelfSelectActivity, not the BaseActivity_MembersInjector method called above.
    injectSubscriptions(instance, subscriptionsProvider2.get());
    // This is also the local setter, fed from bookShelvesRepositoryProvider2 rather than the
    // provider used for the base member.
    injectBookShelvesRepository(instance, bookShelvesRepositoryProvider2.get());
    injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
    injectBookshelfConditionRepository(instance, bookshelfConditionRepositoryProvider.get());
    injectMServerLogUtils(instance, mServerLogUtilsProvider.get());
    injectBookFilterRepository(instance, bookFilterRepositoryProvider.get());
    injectGenreRepository(instance, genreRepositoryProvider.get());
    injectTagRepository(instance, tagRepositoryProvider.get());
    injectAuthorRepository(instance, authorRepositoryProvider.get());
    injectPublisherRepository(instance, publisherRepositoryProvider.get());
  }

  /**
   * Every setter from here on stores its argument as passed, with no check or copy of its own.
   */
  public static void injectConditionString(TreeShelfSelectActivity instance,
      ConditionString conditionString) {
    instance.conditionString = conditionString;
  }

  /**
   * Targets bookShelfsRepository, which is a different field name from the bookShelvesRepository
   * set two setters later, though both hold a BookShelvesRepository.
   */
  public static void injectBookShelfsRepository(TreeShelfSelectActivity instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  public static void injectBookRepository(TreeShelfSelectActivity instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  /**
   * Has the same name as the base setter. Declared in this class, it is the method chosen by the
   * unqualified call in injectMembers.
   */
  public static void injectSubscriptions(TreeShelfSelectActivity instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  /**
   * Writes bookShelvesRepository as resolved through the TreeShelfSelectActivity type, with the
   * value from the second provider of this type.
   */
  public static void injectBookShelvesRepository(TreeShelfSelectActivity instance,
      BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }

  public static void injectBookShelfAutoRegisterManager(TreeShelfSelectActivity instance,
      BookShelfAutoRegisterManager bookShelfAutoRegisterManager) {
    instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
  }

  public static void injectBookshelfConditionRepository(TreeShelfSelectActivity instance,
      BookshelfConditionRepository bookshelfConditionRepository) {
    instance.bookshelfConditionRepository = bookshelfConditionRepository;
  }

  /**
   * Stores the ServerLogUtils from mServerLogUtilsProvider into the field of the same name.
   */
  public static void injectMServerLogUtils(TreeShelfSelectActivity instance,
      ServerLogUtils mServerLogUtils) {
    instance.mServerLogUtils = mServerLogUtils;
  }

  public static void injectBookFilterRepository(TreeShelfSelectActivity instance,
      BookFilterRepository bookFilterRepository) {
    instance.bookFilterRepository = bookFilterRepository;
  }

  public static void injectGenreRepository(TreeShelfSelectActivity instance,
      GenreRepository genreRepository) {
    instance.genreRepository = genreRepository;
  }

  public static void injectTagRepository(TreeShelfSelectActivity instance,
      TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }

  public static void injectAuthorRepository(TreeShelfSelectActivity instance,
      AuthorRepository authorRepository) {
    instance.authorRepository = authorRepository;
  }

  /**
   * Pairs with the last provider field, the last constructor and create parameter, and the last
   * statement of injectMembers. A new member must be added in all of these places in matching
   * order.
   */
  public static void injectPublisherRepository(TreeShelfSelectActivity instance,
      PublisherRepository publisherRepository) {
    instance.publisherRepository = publisherRepository;
  }
}
