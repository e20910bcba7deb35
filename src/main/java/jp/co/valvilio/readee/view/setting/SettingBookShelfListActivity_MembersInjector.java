/*
 * Fills every @Inject field of SettingBookShelfListActivity, including the fields its two base
 * classes declare, from sixteen Dagger providers. Providers are only stored when the injector is
 * built; each one's get() is called once per injectMembers call. The fields of BaseActivity are
 * set first, then the subscriptions field of SettingBookShelfBaseActivity, then this activity's
 * own fields. Both CompositeSubscription and BookShelvesRepository appear twice, once for a
 * base-class field and once for a field further down. Whether each pair is the same instance
 * depends on how the providers are bound.
 */
package jp.co.valvilio.readee.view.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

/**
 * A Dagger MembersInjector. injectMembers is the entry point; the static inject methods set single
 * fields directly.
 */
public final class SettingBookShelfListActivity_MembersInjector implements MembersInjector<SettingBookShelfListActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Feeds BaseActivity's subscriptions field.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * A second CompositeSubscription provider, for SettingBookShelfBaseActivity's subscriptions
   * field.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  /**
   * Feeds the activity's own bookShelfsRepository field, separate from BaseActivity's
   * bookShelvesRepository fed by the earlier provider.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  private final Provider<BookCountRepository> bookCountRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<GenreRepository> genreRepositoryProvider;

  private final Provider<AuthorRepository> authorRepositoryProvider;

  private final Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

  private final Provider<ConditionString> conditionStringProvider;

  private final Provider<SpHelper> spHelperProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public SettingBookShelfListActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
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
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    this.bookCountRepositoryProvider = bookCountRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.genreRepositoryProvider = genreRepositoryProvider;
    this.authorRepositoryProvider = authorRepositoryProvider;
    this.bookshelfConditionRepositoryProvider = bookshelfConditionRepositoryProvider;
    this.conditionStringProvider = conditionStringProvider;
    this.spHelperProvider = spHelperProvider;
  }

  /**
   * The arguments are positional and in the constructor's order. Two pairs share a type, so
   * swapping either pair still compiles but wires the wrong provider to the field.
   */
  public static MembersInjector<SettingBookShelfListActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<BookCountRepository> bookCountRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<ConditionString> conditionStringProvider,
      Provider<SpHelper> spHelperProvider) {  
    return new SettingBookShelfListActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, subscriptionsProvider2, bookShelfsRepositoryProvider, bookCountRepositoryProvider, tagRepositoryProvider, genreRepositoryProvider, authorRepositoryProvider, bookshelfConditionRepositoryProvider, conditionStringProvider, spHelperProvider);
  }

  /**
   * Base-class fields are filled before the subclass's. Each provider's get() is called once here,
   * so a provider that makes new objects gives a fresh one per injected activity.
   */
  @Override
  public void injectMembers(SettingBookShelfListActivity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // Sets the subscriptions field of the middle base class from the second CompositeSubscription
    // provider.
    SettingBookShelfBaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider2.get());
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    injectBookCountRepository(instance, bookCountRepositoryProvider.get());
    injectTagRepository(instance, tagRepositoryProvider.get());
    injectGenreRepository(instance, genreRepositoryProvider.get());
    injectAuthorRepository(instance, authorRepositoryProvider.get());
    injectBookshelfConditionRepository(instance, bookshelfConditionRepositoryProvider.get());
    injectConditionString(instance, conditionStringProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this injector sits in the activity's
   * package.
   */
  public static void injectBookShelfsRepository(SettingBookShelfListActivity instance, BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  public static void injectBookCountRepository(SettingBookShelfListActivity instance, BookCountRepository bookCountRepository) {
    instance.bookCountRepository = bookCountRepository;
  }

  public static void injectTagRepository(SettingBookShelfListActivity instance, TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }

  public static void injectGenreRepository(SettingBookShelfListActivity instance, GenreRepository genreRepository) {
    instance.genreRepository = genreRepository;
  }

  public static void injectAuthorRepository(SettingBookShelfListActivity instance, AuthorRepository authorRepository) {
    instance.authorRepository = authorRepository;
  }

  public static void injectBookshelfConditionRepository(SettingBookShelfListActivity instance, BookshelfConditionRepository bookshelfConditionRepository) {
    instance.bookshelfConditionRepository = bookshelfConditionRepository;
  }

  public static void injectConditionString(SettingBookShelfListActivity instance, ConditionString conditionString) {
    instance.conditionString = conditionString;
  }

  /**
   * Sets the preferences helper the activity uses to build condition text and store the shelf sort
   * flag.
   */
  public static void injectSpHelper(SettingBookShelfListActivity instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }
}
