/*
 * Fills a SearchActivity's dependencies through Dagger's MembersInjector contract. create passes
 * twenty-three providers to the constructor, which only stores them, and injectMembers later draws
 * one value from each. The first seven values go to BaseActivity_MembersInjector's static setters
 * for inherited fields. The other sixteen are assigned directly to the activity: search history
 * and suggestions, shelf conditions, genres, tags, authors, publishers, images, the navigator and
 * helpers. The public static setters each assign one activity field from a value the caller
 * supplies, for code that sets fields one at a time instead of through providers.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.SearchHistoryRepository;
import jp.co.valvilio.readee.data.repository.SearchSuggestsRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.util.VibrationHelper;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds one provider per injected field. The seven base-class providers come first, in the same
 * order as the setter calls in injectMembers.
 */
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Goes to the inherited subscriptions setter. screenSubscriptionsProvider fills the activity's
   * own subscriptions field.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * Feeds the activity's own bookRepository. mBookRepositoryProvider feeds the inherited setter
   * instead.
   */
  private final Provider<BookRepository> bookRepositoryProvider;

  /**
   * One of three BookShelvesRepository providers. This one fills the activity's
   * bookShelvesRepository, bookShelvesRepositoryProvider fills the inherited setter, and
   * bookShelfsRepositoryProvider fills bookShelfsRepository. Each is a separate get() call, so
   * whether they share one object depends on their bindings.
   */
  private final Provider<BookShelvesRepository> searchBookShelvesRepositoryProvider;

  private final Provider<SearchHistoryRepository> searchHistoryRepositoryProvider;

  private final Provider<SearchSuggestsRepository> searchSuggestsRepositoryProvider;

  private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<VibrationHelper> vibrationHelperProvider;

  /**
   * Source for the activity's own subscriptions field, distinct from subscriptionsProvider, which
   * goes to the base setter.
   */
  private final Provider<CompositeSubscription> screenSubscriptionsProvider;

  private final Provider<ActivityNavigator> navigatorProvider;

  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  private final Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

  private final Provider<GenreRepository> genreRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<AuthorRepository> authorRepositoryProvider;

  private final Provider<PublisherRepository> publisherRepositoryProvider;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  /**
   * Parameters are matched by position. With three BookShelvesRepository, two BookRepository and
   * two CompositeSubscription parameters, reordering arguments still compiles but can, for
   * example, put the search shelf repository into the inherited field. Keep this order identical
   * to create's.
   */
  public SearchActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookShelvesRepository> searchBookShelvesRepositoryProvider,
      Provider<SearchHistoryRepository> searchHistoryRepositoryProvider,
      Provider<SearchSuggestsRepository> searchSuggestsRepositoryProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<VibrationHelper> vibrationHelperProvider,
      Provider<CompositeSubscription> screenSubscriptionsProvider,
      Provider<ActivityNavigator> navigatorProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<PublisherRepository> publisherRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider) {
    // Only stores references and calls no provider. A null provider is not detected until
    // injectMembers calls get() on it.
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.searchBookShelvesRepositoryProvider = searchBookShelvesRepositoryProvider;
    this.searchHistoryRepositoryProvider = searchHistoryRepositoryProvider;
    this.searchSuggestsRepositoryProvider = searchSuggestsRepositoryProvider;
    this.bookShelfAutoRegisterManagerProvider = bookShelfAutoRegisterManagerProvider;
    this.spHelperProvider = spHelperProvider;
    this.vibrationHelperProvider = vibrationHelperProvider;
    this.screenSubscriptionsProvider = screenSubscriptionsProvider;
    this.navigatorProvider = navigatorProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    this.bookshelfConditionRepositoryProvider = bookshelfConditionRepositoryProvider;
    this.genreRepositoryProvider = genreRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.authorRepositoryProvider = authorRepositoryProvider;
    this.publisherRepositoryProvider = publisherRepositoryProvider;
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
  }

  /**
   * Static factory with the constructor's exact parameter order. It forwards every argument
   * unchanged and adds no checks.
   */
  public static MembersInjector<SearchActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookShelvesRepository> searchBookShelvesRepositoryProvider,
      Provider<SearchHistoryRepository> searchHistoryRepositoryProvider,
      Provider<SearchSuggestsRepository> searchSuggestsRepositoryProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<VibrationHelper> vibrationHelperProvider,
      Provider<CompositeSubscription> screenSubscriptionsProvider,
      Provider<ActivityNavigator> navigatorProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<PublisherRepository> publisherRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider) {
    return new SearchActivity_MembersInjector(
        authenticationRepositoryProvider,
        subscriptionsProvider,
        bookShelvesRepositoryProvider,
        gcmHelperProvider,
        deviceTokenRepositoryProvider,
        mBookRepositoryProvider,
        twitterApiRepositoryProvider,
        bookRepositoryProvider,
        searchBookShelvesRepositoryProvider,
        searchHistoryRepositoryProvider,
        searchSuggestsRepositoryProvider,
        bookShelfAutoRegisterManagerProvider,
        spHelperProvider,
        vibrationHelperProvider,
        screenSubscriptionsProvider,
        navigatorProvider,
        bookShelfsRepositoryProvider,
        bookshelfConditionRepositoryProvider,
        genreRepositoryProvider,
        tagRepositoryProvider,
        authorRepositoryProvider,
        publisherRepositoryProvider,
        bookImageRepositoryProvider);
  }

  /**
   * One injection call resolves twenty-three values, one get() per provider. Each later call
   * fetches again, and whether it returns new objects depends on each provider's binding.
   */
  @Override
  public void injectMembers(SearchActivity instance) {
    // Inherited fields are filled first, through BaseActivity_MembersInjector. The activity's own
    // fields are assigned after all seven base setters have run.
    BaseActivity_MembersInjector.injectAuthenticationRepository(
        instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(
        instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(
        instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(
        instance, twitterApiRepositoryProvider.get());
    // Activity-specific fields. From bookRepositoryProvider onward, the assignment order follows
    // the constructor's parameter order.
    instance.bookRepository = bookRepositoryProvider.get();
    // This screen's shelf repository comes from searchBookShelvesRepositoryProvider, not from the
    // provider passed to the inherited setter above.
    instance.bookShelvesRepository = searchBookShelvesRepositoryProvider.get();
    instance.searchHistoryRepository = searchHistoryRepositoryProvider.get();
    instance.searchSuggestsRepository = searchSuggestsRepositoryProvider.get();
    instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManagerProvider.get();
    instance.spHelper = spHelperProvider.get();
    instance.vibrationHelper = vibrationHelperProvider.get();
    // Takes the screen-level CompositeSubscription, which is drawn separately from the base
    // subscriptions set earlier.
    instance.subscriptions = screenSubscriptionsProvider.get();
    instance.navigator = navigatorProvider.get();
    // A third BookShelvesRepository field, filled from its own provider and its own get() call.
    instance.bookShelfsRepository = bookShelfsRepositoryProvider.get();
    instance.bookshelfConditionRepository = bookshelfConditionRepositoryProvider.get();
    instance.genreRepository = genreRepositoryProvider.get();
    instance.tagRepository = tagRepositoryProvider.get();
    instance.authorRepository = authorRepositoryProvider.get();
    instance.publisherRepository = publisherRepositoryProvider.get();
    instance.bookImageRepository = bookImageRepositoryProvider.get();
  }

  /**
   * Like the other static setters, it mirrors one direct assignment in injectMembers. It stores
   * the argument as given, with no null check, so calling it after injectMembers replaces the
   * value drawn from the provider.
   */
  public static void injectBookRepository(
      SearchActivity instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  /**
   * Sets the activity's own bookShelvesRepository, the field fed by
   * searchBookShelvesRepositoryProvider. The inherited field is set through
   * BaseActivity_MembersInjector.
   */
  public static void injectBookShelvesRepository(
      SearchActivity instance, BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }

  public static void injectSearchHistoryRepository(
      SearchActivity instance, SearchHistoryRepository searchHistoryRepository) {
    instance.searchHistoryRepository = searchHistoryRepository;
  }

  public static void injectSearchSuggestsRepository(
      SearchActivity instance, SearchSuggestsRepository searchSuggestsRepository) {
    instance.searchSuggestsRepository = searchSuggestsRepository;
  }

  public static void injectBookShelfAutoRegisterManager(
      SearchActivity instance, BookShelfAutoRegisterManager bookShelfAutoRegisterManager) {
    instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
  }

  public static void injectSpHelper(SearchActivity instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }

  public static void injectVibrationHelper(
      SearchActivity instance, VibrationHelper vibrationHelper) {
    instance.vibrationHelper = vibrationHelper;
  }

  /**
   * Targets the field that injectMembers fills from screenSubscriptionsProvider, not the inherited
   * one.
   */
  public static void injectSubscriptions(
      SearchActivity instance, CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectNavigator(
      SearchActivity instance, ActivityNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Targets bookShelfsRepository. It is distinct from the bookShelvesRepository set by
   * injectBookShelvesRepository, although both hold the same type.
   */
  public static void injectBookShelfsRepository(
      SearchActivity instance, BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  public static void injectBookshelfConditionRepository(
      SearchActivity instance, BookshelfConditionRepository bookshelfConditionRepository) {
    instance.bookshelfConditionRepository = bookshelfConditionRepository;
  }

  public static void injectGenreRepository(
      SearchActivity instance, GenreRepository genreRepository) {
    instance.genreRepository = genreRepository;
  }

  public static void injectTagRepository(
      SearchActivity instance, TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }

  public static void injectAuthorRepository(
      SearchActivity instance, AuthorRepository authorRepository) {
    instance.authorRepository = authorRepository;
  }

  public static void injectPublisherRepository(
      SearchActivity instance, PublisherRepository publisherRepository) {
    instance.publisherRepository = publisherRepository;
  }

  /**
   * Sets the field that injectMembers fills last. No other field depends on it during injection.
   */
  public static void injectBookImageRepository(
      SearchActivity instance, BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }
}
