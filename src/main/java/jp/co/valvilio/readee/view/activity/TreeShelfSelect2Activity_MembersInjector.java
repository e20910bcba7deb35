/*
 * Fills the dependency fields of a TreeShelfSelect2Activity from twenty javax.inject Providers
 * held by one MembersInjector. The constructor and create only store the providers, and nothing is
 * fetched from them until injectMembers runs. That method takes one value from each provider and
 * writes them in a fixed order: seven through the static setters of BaseActivity_MembersInjector,
 * then thirteen through this class's own static setters. Those setters are public, so other code
 * can set a single member without running the whole injector.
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
 * Its only state is the final provider fields, so one instance can serve any number of activities,
 * and each injectMembers call asks every provider again.
 */
public final class TreeShelfSelect2Activity_MembersInjector implements MembersInjector<TreeShelfSelect2Activity> {
  /**
   * The first seven providers feed the BaseActivity_MembersInjector setters, in the same order as
   * the first seven statements of injectMembers.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;
  private final Provider<CompositeSubscription> subscriptionsProvider;
  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;
  private final Provider<GcmHelper> gcmHelperProvider;
  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;
  /**
   * One of two BookRepository providers: this one goes to the base setter injectMBookRepository,
   * while bookRepositoryProvider below goes to this class's injectBookRepository.
   */
  private final Provider<BookRepository> mBookRepositoryProvider;
  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;
  /**
   * From here to the end of the list, each provider feeds one of this class's own setters, in the
   * order injectMembers uses them.
   */
  private final Provider<ConditionString> conditionStringProvider;
  /**
   * There are three BookShelvesRepository providers. bookShelvesRepositoryProvider goes to the
   * base setter, this one to the bookShelfsRepository field, and bookShelvesRepositoryProvider2 to
   * this class's bookShelvesRepository field.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;
  private final Provider<BookRepository> bookRepositoryProvider;
  /**
   * This provider is separate from subscriptionsProvider. Whether the base member and this class's
   * subscriptions field get the same CompositeSubscription depends only on how the two providers
   * are bound.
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
   * Stores each provider without calling it. Parameters are matched by position, and several share
   * a type: three BookShelvesRepository, two BookRepository and two CompositeSubscription.
   * Swapping two of these still compiles but sends a value to the wrong field.
   */
  public TreeShelfSelect2Activity_MembersInjector(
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
   * Passes its arguments unchanged and in the same order to the constructor, and returns the
   * result typed as the MembersInjector interface.
   */
  public static MembersInjector<TreeShelfSelect2Activity> create(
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
    return new TreeShelfSelect2Activity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, conditionStringProvider, bookShelfsRepositoryProvider, bookRepositoryProvider, subscriptionsProvider2, bookShelvesRepositoryProvider2, bookShelfAutoRegisterManagerProvider, bookshelfConditionRepositoryProvider, mServerLogUtilsProvider, bookFilterRepositoryProvider, genreRepositoryProvider, tagRepositoryProvider, authorRepositoryProvider, publisherRepositoryProvider);
  }

  /**
   * Sets every member of the given activity. No value is null-checked, so a provider that returns
   * null leaves that field null. If any get throws, the remaining assignments are skipped and the
   * earlier ones stay in place.
   */
  @Override
  public void injectMembers(TreeShelfSelect2Activity instance) {
    // Base members are written first. If a base setter and a later local setter reach the same
    // field, the value written later in this method is the one that stays.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // The local setters assign the activity's fields directly, so those fields must be visible
    // from this package.
    injectConditionString(instance, conditionStringProvider.get());
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    // This unqualified call resolves to this class's injectSubscriptions, which takes a
    // TreeShelfSelect2Activity. It is not the base setter of the same name called at the start.
    injectSubscriptions(instance, subscriptionsProvider2.get());
    // This is also this class's own setter. It is fed from the second provider of that type, not
    // from bookShelvesRepositoryProvider.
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
   * Each setter below makes one field assignment with no check, and the value passed is stored as
   * given.
   */
  public static void injectConditionString(TreeShelfSelect2Activity instance,
      ConditionString conditionString) {
    instance.conditionString = conditionString;
  }

  /**
   * This writes bookShelfsRepository, a field name distinct from the bookShelvesRepository written
   * further down, although both hold a BookShelvesRepository.
   */
  public static void injectBookShelfsRepository(TreeShelfSelect2Activity instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  public static void injectBookRepository(TreeShelfSelect2Activity instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  /**
   * Shares its name with the base setter. Because it is declared here, it is the one picked by the
   * unqualified call in injectMembers.
   */
  public static void injectSubscriptions(TreeShelfSelect2Activity instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  /**
   * Writes the bookShelvesRepository field as seen through the TreeShelfSelect2Activity type, with
   * the value from bookShelvesRepositoryProvider2.
   */
  public static void injectBookShelvesRepository(TreeShelfSelect2Activity instance,
      BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }

  public static void injectBookShelfAutoRegisterManager(TreeShelfSelect2Activity instance,
      BookShelfAutoRegisterManager bookShelfAutoRegisterManager) {
    instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
  }

  public static void injectBookshelfConditionRepository(TreeShelfSelect2Activity instance,
      BookshelfConditionRepository bookshelfConditionRepository) {
    instance.bookshelfConditionRepository = bookshelfConditionRepository;
  }

  public static void injectMServerLogUtils(TreeShelfSelect2Activity instance,
      ServerLogUtils mServerLogUtils) {
    instance.mServerLogUtils = mServerLogUtils;
  }

  public static void injectBookFilterRepository(TreeShelfSelect2Activity instance,
      BookFilterRepository bookFilterRepository) {
    instance.bookFilterRepository = bookFilterRepository;
  }

  public static void injectGenreRepository(TreeShelfSelect2Activity instance,
      GenreRepository genreRepository) {
    instance.genreRepository = genreRepository;
  }

  public static void injectTagRepository(TreeShelfSelect2Activity instance,
      TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }

  public static void injectAuthorRepository(TreeShelfSelect2Activity instance,
      AuthorRepository authorRepository) {
    instance.authorRepository = authorRepository;
  }

  /**
   * Matches the last provider in the constructor and the last statement of injectMembers. A new
   * member needs a field, constructor and create parameters, a setter and a call, all kept in the
   * same order.
   */
  public static void injectPublisherRepository(TreeShelfSelect2Activity instance,
      PublisherRepository publisherRepository) {
    instance.publisherRepository = publisherRepository;
  }
}
