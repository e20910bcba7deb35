/*
 * Fills the dependency fields of a SettingNewBookActivity from nineteen Dagger providers, held in
 * the order they were passed in. injectMembers pulls one value from each provider with get() and
 * hands it to a static setter. The fields declared higher in the activity's class chain are filled
 * first, through BaseActivity_MembersInjector and then
 * SettingBookShelfBaseActivity_MembersInjector. Only then are this class's own eleven fields
 * assigned, through the static inject methods below. Those static methods can also be called on
 * their own, and each writes exactly one field of the activity.
 */
package jp.co.valvilio.readee.view.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.NewBookSettingRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

/**
 * Implements Dagger's MembersInjector, so a component can call injectMembers on an activity that
 * it did not construct. The activity must already exist when injectMembers runs. Its fields must
 * be writable from this package.
 */
public final class SettingNewBookActivity_MembersInjector implements MembersInjector<SettingNewBookActivity> {
  /**
   * The first seven providers feed fields that BaseActivity_MembersInjector sets. They are passed
   * there, not assigned here.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * This is one of two CompositeSubscription providers. This one goes to the BaseActivity setter,
   * and subscriptionsProvider2 goes to the SettingBookShelfBaseActivity setter.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  /**
   * The same type appears again as bookShelfsRepositoryProvider. This one fills the BaseActivity
   * field, and the other fills this activity's bookShelfsRepository field.
   */
  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * This provider is kept apart from subscriptionsProvider so that each class level receives
   * whatever value its own provider yields.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  private final Provider<ReadeeClient> apiProvider;

  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  private final Provider<NewBookShelfRepository> newBookShelfRepositoryProvider;

  private final Provider<NewBookSettingRepository> newBookSettingRepositoryProvider;

  private final Provider<BookCountRepository> bookCountRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<GenreRepository> genreRepositoryProvider;

  private final Provider<AuthorRepository> authorRepositoryProvider;

  private final Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

  private final Provider<ConditionString> conditionStringProvider;

  private final Provider<SpHelper> spHelperProvider;

  /**
   * The constructor only stores references; no provider is called until injectMembers runs.
   * Several parameters share a type, such as the two CompositeSubscription providers and the two
   * BookShelvesRepository providers. Swapping them in a call would still compile but would wire
   * the wrong values, so the argument order matters.
   */
  public SettingNewBookActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<ReadeeClient> apiProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<NewBookShelfRepository> newBookShelfRepositoryProvider,
      Provider<NewBookSettingRepository> newBookSettingRepositoryProvider,
      Provider<BookCountRepository> bookCountRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<ConditionString> conditionStringProvider,
      Provider<SpHelper> spHelperProvider) {  
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
    this.apiProvider = apiProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    this.newBookShelfRepositoryProvider = newBookShelfRepositoryProvider;
    this.newBookSettingRepositoryProvider = newBookSettingRepositoryProvider;
    this.bookCountRepositoryProvider = bookCountRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.genreRepositoryProvider = genreRepositoryProvider;
    this.authorRepositoryProvider = authorRepositoryProvider;
    this.bookshelfConditionRepositoryProvider = bookshelfConditionRepositoryProvider;
    this.conditionStringProvider = conditionStringProvider;
    this.spHelperProvider = spHelperProvider;
  }

  /**
   * This factory takes the same parameters as the constructor, in the same order, and forwards
   * them unchanged. Callers can build the injector through the MembersInjector interface type.
   */
  public static MembersInjector<SettingNewBookActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<ReadeeClient> apiProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<NewBookShelfRepository> newBookShelfRepositoryProvider,
      Provider<NewBookSettingRepository> newBookSettingRepositoryProvider,
      Provider<BookCountRepository> bookCountRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<ConditionString> conditionStringProvider, 
      Provider<SpHelper> spHelperProvider) {  
    return new SettingNewBookActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, subscriptionsProvider2, apiProvider, bookShelfsRepositoryProvider, newBookShelfRepositoryProvider, newBookSettingRepositoryProvider, bookCountRepositoryProvider, tagRepositoryProvider, genreRepositoryProvider, authorRepositoryProvider, bookshelfConditionRepositoryProvider, conditionStringProvider, spHelperProvider);
  }

  /**
   * Every call asks each of the nineteen providers for a value once. Two activities injected with
   * the same injector share an object only if the provider returns the same instance each time.
   */
  @Override
  public void injectMembers(SettingNewBookActivity instance) {
    // The BaseActivity fields go in first. Fields of the most general class are set before fields
    // of the subclasses.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // The intermediate SettingBookShelfBaseActivity level gets its own subscriptions value from
    // the second CompositeSubscription provider.
    SettingBookShelfBaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider2.get());
    // From here on, each line fills a field declared for SettingNewBookActivity itself, using the
    // static setters of this class.
    injectApi(instance, apiProvider.get());
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    injectNewBookShelfRepository(instance, newBookShelfRepositoryProvider.get());
    injectNewBookSettingRepository(instance, newBookSettingRepositoryProvider.get());
    injectBookCountRepository(instance, bookCountRepositoryProvider.get());
    injectTagRepository(instance, tagRepositoryProvider.get());
    injectGenreRepository(instance, genreRepositoryProvider.get());
    injectAuthorRepository(instance, authorRepositoryProvider.get());
    injectBookshelfConditionRepository(instance, bookshelfConditionRepositoryProvider.get());
    injectConditionString(instance, conditionStringProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null api is stored as given. A null
   * instance throws NullPointerException on the assignment.
   */
  public static void injectApi(SettingNewBookActivity instance, ReadeeClient api) {
    instance.api = api;
  }

  /**
   * The field is spelled bookShelfsRepository, unlike the BaseActivity field that is filled from
   * bookShelvesRepositoryProvider. The two are separate fields even though they have the same
   * type.
   */
  public static void injectBookShelfsRepository(SettingNewBookActivity instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  /**
   * Like every setter here, this one overwrites any value already in the field. Calling
   * injectMembers twice replaces all nineteen references.
   */
  public static void injectNewBookShelfRepository(SettingNewBookActivity instance,
      NewBookShelfRepository newBookShelfRepository) {
    instance.newBookShelfRepository = newBookShelfRepository;
  }

  public static void injectNewBookSettingRepository(SettingNewBookActivity instance,
      NewBookSettingRepository newBookSettingRepository) {
    instance.newBookSettingRepository = newBookSettingRepository;
  }

  public static void injectBookCountRepository(SettingNewBookActivity instance,
      BookCountRepository bookCountRepository) {
    instance.bookCountRepository = bookCountRepository;
  }

  public static void injectTagRepository(SettingNewBookActivity instance,
      TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }

  public static void injectGenreRepository(SettingNewBookActivity instance,
      GenreRepository genreRepository) {
    instance.genreRepository = genreRepository;
  }

  public static void injectAuthorRepository(SettingNewBookActivity instance,
      AuthorRepository authorRepository) {
    instance.authorRepository = authorRepository;
  }

  public static void injectBookshelfConditionRepository(SettingNewBookActivity instance,
      BookshelfConditionRepository bookshelfConditionRepository) {
    instance.bookshelfConditionRepository = bookshelfConditionRepository;
  }

  /**
   * ConditionString is a type from this package. Its value comes from conditionStringProvider like
   * the repositories do.
   */
  public static void injectConditionString(SettingNewBookActivity instance,
      ConditionString conditionString) {
    instance.conditionString = conditionString;
  }

  /**
   * This is the last field assigned in injectMembers. Code that reads spHelper during injection,
   * before this line runs, would still see its previous value.
   */
  public static void injectSpHelper(SettingNewBookActivity instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }
}
