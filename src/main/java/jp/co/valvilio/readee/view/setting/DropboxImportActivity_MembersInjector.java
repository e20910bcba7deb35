/*
 * Fills the dependency fields of a DropboxImportActivity through Dagger's MembersInjector
 * contract. Fifteen providers are captured once at construction, and each call to injectMembers
 * asks every provider for a value and stores it on the given activity. Values for BaseActivity
 * fields are set first, then those for DropboxActivity, then the activity's own fields, each
 * through a static inject method. The static methods can also be called on their own to set a
 * single field, for example in a test.
 */
package jp.co.valvilio.readee.view.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.manager.BookBulkLoadManager;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookMySortRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.util.ServerLogUtils;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

/**
 * One injector can serve many activity instances, because it keeps only providers and no
 * per-activity state.
 */
public final class DropboxImportActivity_MembersInjector implements MembersInjector<DropboxImportActivity> {
  /**
   * The first seven providers feed fields that BaseActivity_MembersInjector sets.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * This provider and the next feed the two fields that DropboxActivity_MembersInjector sets.
   */
  private final Provider<SpHelper> spHelperProvider;

  private final Provider<BookBulkLoadManager> bookBulkLoadManagerProvider;

  /**
   * This second SpHelper provider feeds this class's own injectSpHelper, separate from
   * spHelperProvider, which goes to the DropboxActivity setter; the two may be bound to the same
   * or different values.
   */
  private final Provider<SpHelper> spHelperProvider2;

  /**
   * Kept apart from mBookRepositoryProvider because it fills a different field, which this class
   * sets directly.
   */
  private final Provider<BookRepository> bookRepositoryProvider;

  /**
   * Also a second provider of the same type, feeding this class's own bookShelvesRepository field
   * rather than the one set through BaseActivity_MembersInjector.
   */
  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider2;

  private final Provider<ServerLogUtils> mServerLogUtilsProvider;

  private final Provider<BookMySortRepository> bookMySortRepositoryProvider;

  private final Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

  /**
   * Parameters are positional, and several share a type (two SpHelper, two BookRepository, two
   * BookShelvesRepository), so swapping two of them still compiles but fills the wrong fields.
   */
  public DropboxImportActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<BookBulkLoadManager> bookBulkLoadManagerProvider,
      Provider<SpHelper> spHelperProvider2,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider2,
      Provider<ServerLogUtils> mServerLogUtilsProvider,
      Provider<BookMySortRepository> bookMySortRepositoryProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.spHelperProvider = spHelperProvider;
    this.bookBulkLoadManagerProvider = bookBulkLoadManagerProvider;
    this.spHelperProvider2 = spHelperProvider2;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookShelvesRepositoryProvider2 = bookShelvesRepositoryProvider2;
    this.mServerLogUtilsProvider = mServerLogUtilsProvider;
    this.bookMySortRepositoryProvider = bookMySortRepositoryProvider;
    this.bookshelfConditionRepositoryProvider = bookshelfConditionRepositoryProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it lets callers hold only the
   * MembersInjector interface type.
   */
  public static MembersInjector<DropboxImportActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<BookBulkLoadManager> bookBulkLoadManagerProvider,
      Provider<SpHelper> spHelperProvider2,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider2,
      Provider<ServerLogUtils> mServerLogUtilsProvider,
      Provider<BookMySortRepository> bookMySortRepositoryProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider) {
    return new DropboxImportActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, spHelperProvider, bookBulkLoadManagerProvider, spHelperProvider2, bookRepositoryProvider, bookShelvesRepositoryProvider2, mServerLogUtilsProvider, bookMySortRepositoryProvider, bookshelfConditionRepositoryProvider);
  }

  /**
   * Every get() runs here, on each injection, not at construction, so a provider bound without a
   * shared scope may hand back a new object each time this runs.
   */
  @Override
  public void injectMembers(DropboxImportActivity instance) {
    // Inherited fields come first, so that by the time the later setters run, the base-class
    // dependencies are already in place on the instance.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // The instance is handed to DropboxActivity's setters, so it must be usable wherever a
    // DropboxActivity is expected for this call to compile.
    DropboxActivity_MembersInjector.injectSpHelper(instance, spHelperProvider.get());
    DropboxActivity_MembersInjector.injectBookBulkLoadManager(instance, bookBulkLoadManagerProvider.get());
    // Unqualified calls resolve to this class's static setters, which write the activity's own
    // fields and not the ones written by the lines above.
    injectSpHelper(instance, spHelperProvider2.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectBookShelvesRepository(instance, bookShelvesRepositoryProvider2.get());
    injectMServerLogUtils(instance, mServerLogUtilsProvider.get());
    injectBookMySortRepository(instance, bookMySortRepositoryProvider.get());
    injectBookshelfConditionRepository(instance, bookshelfConditionRepositoryProvider.get());
  }

  /**
   * Each setter writes the field directly, so the target field must be visible from this package;
   * a null value is stored as is.
   */
  public static void injectSpHelper(DropboxImportActivity instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }

  public static void injectBookRepository(DropboxImportActivity instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectBookShelvesRepository(DropboxImportActivity instance,
      BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }

  /**
   * The field name keeps its m prefix, so the setter name follows it as injectMServerLogUtils.
   */
  public static void injectMServerLogUtils(DropboxImportActivity instance,
      ServerLogUtils mServerLogUtils) {
    instance.mServerLogUtils = mServerLogUtils;
  }

  public static void injectBookMySortRepository(DropboxImportActivity instance,
      BookMySortRepository bookMySortRepository) {
    instance.bookMySortRepository = bookMySortRepository;
  }

  /**
   * Last in the injection order; nothing runs after this in injectMembers, so the activity has all
   * fifteen values once it returns, unless a provider threw first.
   */
  public static void injectBookshelfConditionRepository(DropboxImportActivity instance,
      BookshelfConditionRepository bookshelfConditionRepository) {
    instance.bookshelfConditionRepository = bookshelfConditionRepository;
  }
}
