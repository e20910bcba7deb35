/*
 * Builds a BookSyncEventListener by handing the AppModule instance's provideBookSyncEventListener
 * method one value from each of twenty-two dependency providers. The constructor and the static
 * create method only store the module and the providers, and nothing is resolved at that point. On
 * each get() call, every provider is asked for its value in a fixed parameter order, and the work
 * is then passed to the static provideBookSyncEventListener, which rejects a null result. The
 * factory keeps no built listener, so each get() returns whatever a new call to the module method
 * produces.
 */
package jp.co.valvilio.readee.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.manager.BookSyncManager;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookMySortRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.DeletedBooksRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.NewBookSettingRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.events.BookSyncEventListener;
import jp.co.valvilio.readee.events.SupplementBookEvent;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.ActivityNavigator;

import rx.subscriptions.CompositeSubscription;

/**
 * Factory extends javax.inject.Provider, so this object can be passed anywhere a
 * Provider<BookSyncEventListener> is expected, including as an input to other factories.
 */
public final class AppModule_ProvideBookSyncEventListenerFactory implements Factory<BookSyncEventListener> {
  /**
   * The module whose provideBookSyncEventListener does the real construction. A null module is not
   * rejected when stored; it shows up as a NullPointerException during the first get().
   */
  private final AppModule module;

  /**
   * Each dependency is kept as a Provider rather than as a value, so the lookup is put off until
   * get() and repeated on every get() call.
   */
  private final Provider<SpHelper> spHelperProvider;

  private final Provider<BookSyncManager> bookSyncManagerProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  private final Provider<NewBookShelfRepository> newBookShelfRepositoryProvider;

  private final Provider<NewBookSettingRepository> newBookSettingRepositoryProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * This provider is asked for a CompositeSubscription on every get(), like the others. Whether
   * listeners end up sharing one subscription depends on how this provider behaves, not on this
   * class.
   */
  private final Provider<CompositeSubscription> subscriptionProvider;

  private final Provider<RHelper> rHelperProvider;

  private final Provider<DeletedBooksRepository> deletedBooksRepositoryProvider;

  private final Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

  /**
   * Its value becomes the navigator argument of provideBookSyncEventListener. The names differ,
   * and only the argument position links the two.
   */
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookMySortRepository> bookMySortRepositoryProvider;

  private final Provider<GenreRepository> genreRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<PublisherRepository> publisherRepositoryProvider;

  private final Provider<AuthorRepository> authorRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * The last provider, so its value is the final argument in both get() and the module call.
   */
  private final Provider<SupplementBookEvent> supplementBookEventProvider;

  /**
   * Stores all twenty-three arguments as given, without checks. A null provider is only noticed
   * when get() dereferences it, and then as a NullPointerException.
   */
  public AppModule_ProvideBookSyncEventListenerFactory(
      AppModule module,
      Provider<SpHelper> spHelperProvider,
      Provider<BookSyncManager> bookSyncManagerProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<NewBookShelfRepository> newBookShelfRepositoryProvider,
      Provider<NewBookSettingRepository> newBookSettingRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionProvider,
      Provider<RHelper> rHelperProvider,
      Provider<DeletedBooksRepository> deletedBooksRepositoryProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookMySortRepository> bookMySortRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<PublisherRepository> publisherRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<SupplementBookEvent> supplementBookEventProvider) {
    // Every field is final and assigned exactly once here, so the set of providers cannot change
    // after construction.
    this.module = module;
    this.spHelperProvider = spHelperProvider;
    this.bookSyncManagerProvider = bookSyncManagerProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.bookShelfAutoRegisterManagerProvider = bookShelfAutoRegisterManagerProvider;
    this.newBookShelfRepositoryProvider = newBookShelfRepositoryProvider;
    this.newBookSettingRepositoryProvider = newBookSettingRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.rHelperProvider = rHelperProvider;
    this.deletedBooksRepositoryProvider = deletedBooksRepositoryProvider;
    this.bookshelfConditionRepositoryProvider = bookshelfConditionRepositoryProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.bookMySortRepositoryProvider = bookMySortRepositoryProvider;
    this.genreRepositoryProvider = genreRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.publisherRepositoryProvider = publisherRepositoryProvider;
    this.authorRepositoryProvider = authorRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.supplementBookEventProvider = supplementBookEventProvider;
  }

  /**
   * Resolves all dependencies and builds one listener per call. Because a listener comes back from
   * every call, callers that want a single shared instance must cache it themselves or receive
   * this factory wrapped by something that does.
   */
  @Override
  public BookSyncEventListener get() {
    // Java evaluates arguments from left to right, so spHelperProvider is asked first and
    // supplementBookEventProvider last. If any provider throws, the later ones are never asked and
    // the module method is never called.
    return provideBookSyncEventListener(module, spHelperProvider.get(), bookSyncManagerProvider.get(), bookRepositoryProvider.get(), bookShelvesRepositoryProvider.get(), bookShelfAutoRegisterManagerProvider.get(), newBookShelfRepositoryProvider.get(), newBookSettingRepositoryProvider.get(), authenticationRepositoryProvider.get(), subscriptionProvider.get(), rHelperProvider.get(), deletedBooksRepositoryProvider.get(), bookshelfConditionRepositoryProvider.get(), activityNavigatorProvider.get(), gcmHelperProvider.get(), deviceTokenRepositoryProvider.get(), bookMySortRepositoryProvider.get(), genreRepositoryProvider.get(), tagRepositoryProvider.get(), publisherRepositoryProvider.get(), authorRepositoryProvider.get(), twitterApiRepositoryProvider.get(), supplementBookEventProvider.get());
  }

  /**
   * Does the same as the constructor, with the same parameters in the same order, and returns a
   * new factory on every call.
   */
  public static AppModule_ProvideBookSyncEventListenerFactory create(AppModule module,
      Provider<SpHelper> spHelperProvider,
      Provider<BookSyncManager> bookSyncManagerProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<NewBookShelfRepository> newBookShelfRepositoryProvider,
      Provider<NewBookSettingRepository> newBookSettingRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionProvider,
      Provider<RHelper> rHelperProvider,
      Provider<DeletedBooksRepository> deletedBooksRepositoryProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookMySortRepository> bookMySortRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<PublisherRepository> publisherRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<SupplementBookEvent> supplementBookEventProvider) {
    // Each provider has a different type argument, so passing the providers in the wrong order
    // here would fail to compile rather than wire the wrong dependency.
    return new AppModule_ProvideBookSyncEventListenerFactory(module, spHelperProvider, bookSyncManagerProvider, bookRepositoryProvider, bookShelvesRepositoryProvider, bookShelfAutoRegisterManagerProvider, newBookShelfRepositoryProvider, newBookSettingRepositoryProvider, authenticationRepositoryProvider, subscriptionProvider, rHelperProvider, deletedBooksRepositoryProvider, bookshelfConditionRepositoryProvider, activityNavigatorProvider, gcmHelperProvider, deviceTokenRepositoryProvider, bookMySortRepositoryProvider, genreRepositoryProvider, tagRepositoryProvider, publisherRepositoryProvider, authorRepositoryProvider, twitterApiRepositoryProvider, supplementBookEventProvider);
  }

  /**
   * Can be called directly with values that are already resolved, skipping the providers; get()
   * also goes through this method. The module is not checked for null, so a null module raises
   * NullPointerException before the null-result check.
   */
  public static BookSyncEventListener provideBookSyncEventListener(AppModule module,
      SpHelper spHelper, BookSyncManager bookSyncManager, BookRepository bookRepository,
      BookShelvesRepository bookShelvesRepository,
      BookShelfAutoRegisterManager bookShelfAutoRegisterManager,
      NewBookShelfRepository newBookShelfRepository,
      NewBookSettingRepository newBookSettingRepository,
      AuthenticationRepository authenticationRepository, CompositeSubscription subscription,
      RHelper rHelper, DeletedBooksRepository deletedBooksRepository,
      BookshelfConditionRepository bookshelfConditionRepository, ActivityNavigator navigator,
      GcmHelper gcmHelper, DeviceTokenRepository deviceTokenRepository,
      BookMySortRepository bookMySortRepository, GenreRepository genreRepository,
      TagRepository tagRepository, PublisherRepository publisherRepository,
      AuthorRepository authorRepository, TwitterApiRepository twitterApiRepository,
      SupplementBookEvent supplementBookEvent) {
    // checkNotNull returns the module's result unchanged when it is non-null. When it is null, it
    // throws a NullPointerException with this message, so a null listener never reaches a caller.
    return Preconditions.checkNotNull(module.provideBookSyncEventListener(spHelper, bookSyncManager, bookRepository, bookShelvesRepository, bookShelfAutoRegisterManager, newBookShelfRepository, newBookSettingRepository, authenticationRepository, subscription, rHelper, deletedBooksRepository, bookshelfConditionRepository, navigator, gcmHelper, deviceTokenRepository, bookMySortRepository, genreRepository, tagRepository, publisherRepository, authorRepository, twitterApiRepository, supplementBookEvent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
