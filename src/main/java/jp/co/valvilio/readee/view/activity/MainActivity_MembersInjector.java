/*
 * Fills the injectable fields of a MainActivity from twenty-seven providers, implementing Dagger's
 * MembersInjector. injectMembers runs in two phases: seven values go through the static setters of
 * BaseActivity_MembersInjector for the fields shared with BaseActivity, then twenty values go
 * through this class's own static setters, one per MainActivity field. Six provider types appear
 * twice, once for each phase, and are told apart only by position and a trailing 2 or an m prefix.
 * Each provider's get() is called once per injection, in the order the providers are listed.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.aws.AWSImageLoader;
import jp.co.valvilio.readee.data.dao.BookDao;
import jp.co.valvilio.readee.data.dao.BookImageDao;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeletedBooksRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.NewBookAuthorRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.data.repository.UploadedMagazineCoversRepository;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.util.ServerLogUtils;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds only providers and never the values they produce, so one injector can fill many
 * MainActivity instances, and each injection asks every provider afresh.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers up to twitterApiRepositoryProvider serve the BaseActivity setters; from
   * subscriptionsProvider2 on, they serve MainActivity's own fields.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * Second CompositeSubscription provider: the first feeds
   * BaseActivity_MembersInjector.injectSubscriptions, and this one feeds injectSubscriptions
   * below. Because get() is called separately for each, both fields hold the same object only if
   * the binding returns a single instance.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  /**
   * Paired with gcmHelperProvider the same way: the base setter takes the first provider's value,
   * and injectGcmHelper here takes this one's.
   */
  private final Provider<GcmHelper> gcmHelperProvider2;

  /**
   * Supplies injectBookRepository. mBookRepositoryProvider, of the same type, supplies the
   * base-class setter injectMBookRepository instead.
   */
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<AuthorRepository> authorRepositoryProvider;

  private final Provider<NewBookAuthorRepository> newBookAuthorRepositoryProvider;

  private final Provider<GenreRepository> genreRepositoryProvider;

  /**
   * Supplies the activity's own deviceTokenRepository field; deviceTokenRepositoryProvider feeds
   * the base-class setter.
   */
  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider2;

  /**
   * Supplies the activity's own authenticationRepository field; authenticationRepositoryProvider
   * feeds the base-class setter.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider2;

  private final Provider<UploadedMagazineCoversRepository> uploadedMagazineCoversRepositoryProvider;

  private final Provider<AWSImageLoader> awsImageLoaderProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<RHelper> rHelperProvider;

  private final Provider<ActivityNavigator> navigatorProvider;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<DeletedBooksRepository> mDeletedBooksRepositoryProvider;

  private final Provider<BookDao> mBookDaoProvider;

  private final Provider<BookImageDao> bookImageDaoProvider;

  private final Provider<ServerLogUtils> mServerLogUtilsProvider;

  /**
   * Last parameter and last setter call. Its value goes to this class's
   * injectTwitterApiRepository, while twitterApiRepositoryProvider's value goes to the
   * BaseActivity setter.
   */
  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider2;

  /**
   * Stores the providers without calling them, so nothing is built until injectMembers runs. The
   * parameter list repeats six provider types, so the compiler cannot catch two same-typed
   * arguments passed in swapped order. The position of each argument decides which field its value
   * lands in.
   */
  public MainActivity_MembersInjector(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider2, Provider<GcmHelper> gcmHelperProvider2, Provider<BookRepository> bookRepositoryProvider, Provider<AuthorRepository> authorRepositoryProvider, Provider<NewBookAuthorRepository> newBookAuthorRepositoryProvider, Provider<GenreRepository> genreRepositoryProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider2, Provider<AuthenticationRepository> authenticationRepositoryProvider2, Provider<UploadedMagazineCoversRepository> uploadedMagazineCoversRepositoryProvider, Provider<AWSImageLoader> awsImageLoaderProvider, Provider<SpHelper> spHelperProvider, Provider<RHelper> rHelperProvider, Provider<ActivityNavigator> navigatorProvider, Provider<BookImageRepository> bookImageRepositoryProvider, Provider<TagRepository> tagRepositoryProvider, Provider<DeletedBooksRepository> mDeletedBooksRepositoryProvider, Provider<BookDao> mBookDaoProvider, Provider<BookImageDao> bookImageDaoProvider, Provider<ServerLogUtils> mServerLogUtilsProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider2) {  
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
    this.gcmHelperProvider2 = gcmHelperProvider2;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.authorRepositoryProvider = authorRepositoryProvider;
    this.newBookAuthorRepositoryProvider = newBookAuthorRepositoryProvider;
    this.genreRepositoryProvider = genreRepositoryProvider;
    this.deviceTokenRepositoryProvider2 = deviceTokenRepositoryProvider2;
    this.authenticationRepositoryProvider2 = authenticationRepositoryProvider2;
    this.uploadedMagazineCoversRepositoryProvider = uploadedMagazineCoversRepositoryProvider;
    this.awsImageLoaderProvider = awsImageLoaderProvider;
    this.spHelperProvider = spHelperProvider;
    this.rHelperProvider = rHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.mDeletedBooksRepositoryProvider = mDeletedBooksRepositoryProvider;
    this.mBookDaoProvider = mBookDaoProvider;
    this.bookImageDaoProvider = bookImageDaoProvider;
    this.mServerLogUtilsProvider = mServerLogUtilsProvider;
    this.twitterApiRepositoryProvider2 = twitterApiRepositoryProvider2;
  }

  /**
   * Static factory that passes its twenty-seven arguments to the constructor in the same order.
   * Any change to the parameter list has to be made here, in the constructor and at every caller,
   * keeping the same positions.
   */
  public static MembersInjector<MainActivity> create(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider2, Provider<GcmHelper> gcmHelperProvider2, Provider<BookRepository> bookRepositoryProvider, Provider<AuthorRepository> authorRepositoryProvider, Provider<NewBookAuthorRepository> newBookAuthorRepositoryProvider, Provider<GenreRepository> genreRepositoryProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider2, Provider<AuthenticationRepository> authenticationRepositoryProvider2, Provider<UploadedMagazineCoversRepository> uploadedMagazineCoversRepositoryProvider, Provider<AWSImageLoader> awsImageLoaderProvider, Provider<SpHelper> spHelperProvider, Provider<RHelper> rHelperProvider, Provider<ActivityNavigator> navigatorProvider, Provider<BookImageRepository> bookImageRepositoryProvider, Provider<TagRepository> tagRepositoryProvider, Provider<DeletedBooksRepository> mDeletedBooksRepositoryProvider, Provider<BookDao> mBookDaoProvider, Provider<BookImageDao> bookImageDaoProvider, Provider<ServerLogUtils> mServerLogUtilsProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider2) {  
      return new MainActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, subscriptionsProvider2, gcmHelperProvider2, bookRepositoryProvider, authorRepositoryProvider, newBookAuthorRepositoryProvider, genreRepositoryProvider, deviceTokenRepositoryProvider2, authenticationRepositoryProvider2, uploadedMagazineCoversRepositoryProvider, awsImageLoaderProvider, spHelperProvider, rHelperProvider, navigatorProvider, bookImageRepositoryProvider, tagRepositoryProvider, mDeletedBooksRepositoryProvider, mBookDaoProvider, bookImageDaoProvider, mServerLogUtilsProvider, twitterApiRepositoryProvider2);
  }

  /**
   * Must run on an already constructed instance before any code reads these fields. Calling it
   * again replaces every field with fresh values from the providers.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // The seven base-class setters run first. If any get() throws, the exception leaves
    // injectMembers, and every field after that point, including all of MainActivity's own fields,
    // stays as it was.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // From here each value comes from the second provider of its type where there is one; for
    // example, subscriptionsProvider2 rather than subscriptionsProvider fills this field.
    injectSubscriptions(instance, subscriptionsProvider2.get());
    injectGcmHelper(instance, gcmHelperProvider2.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectAuthorRepository(instance, authorRepositoryProvider.get());
    injectNewBookAuthorRepository(instance, newBookAuthorRepositoryProvider.get());
    injectGenreRepository(instance, genreRepositoryProvider.get());
    injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider2.get());
    injectAuthenticationRepository(instance, authenticationRepositoryProvider2.get());
    injectUploadedMagazineCoversRepository(instance, uploadedMagazineCoversRepositoryProvider.get());
    injectAwsImageLoader(instance, awsImageLoaderProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
    injectRHelper(instance, rHelperProvider.get());
    // ActivityNavigator is used without an import, so it resolves within
    // jp.co.valvilio.readee.view.activity.
    injectNavigator(instance, navigatorProvider.get());
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
    injectTagRepository(instance, tagRepositoryProvider.get());
    injectMDeletedBooksRepository(instance, mDeletedBooksRepositoryProvider.get());
    injectMBookDao(instance, mBookDaoProvider.get());
    injectBookImageDao(instance, bookImageDaoProvider.get());
    injectMServerLogUtils(instance, mServerLogUtilsProvider.get());
    // The calls follow the order of the provider parameters, so reading the constructor's list
    // from subscriptionsProvider2 onward gives the order in which MainActivity's fields are
    // written.
    injectTwitterApiRepository(instance, twitterApiRepositoryProvider2.get());
  }

  /**
   * Each static setter below assigns its argument straight to the matching MainActivity field with
   * no check, so a null argument stores null. Because they are public and static, they can be
   * called without an injector, the same way injectMembers calls BaseActivity_MembersInjector's
   * setters.
   */
  public static void injectSubscriptions(MainActivity instance, CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectGcmHelper(MainActivity instance, GcmHelper gcmHelper) {
    instance.gcmHelper = gcmHelper;
  }

  public static void injectBookRepository(MainActivity instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectAuthorRepository(MainActivity instance, AuthorRepository authorRepository) {
    instance.authorRepository = authorRepository;
  }

  public static void injectNewBookAuthorRepository(MainActivity instance, NewBookAuthorRepository newBookAuthorRepository) {
    instance.newBookAuthorRepository = newBookAuthorRepository;
  }

  public static void injectGenreRepository(MainActivity instance, GenreRepository genreRepository) {
    instance.genreRepository = genreRepository;
  }

  public static void injectDeviceTokenRepository(MainActivity instance, DeviceTokenRepository deviceTokenRepository) {
    instance.deviceTokenRepository = deviceTokenRepository;
  }

  public static void injectAuthenticationRepository(MainActivity instance, AuthenticationRepository authenticationRepository) {
    instance.authenticationRepository = authenticationRepository;
  }

  public static void injectUploadedMagazineCoversRepository(MainActivity instance, UploadedMagazineCoversRepository uploadedMagazineCoversRepository) {
    instance.uploadedMagazineCoversRepository = uploadedMagazineCoversRepository;
  }

  public static void injectAwsImageLoader(MainActivity instance, AWSImageLoader awsImageLoader) {
    instance.awsImageLoader = awsImageLoader;
  }

  public static void injectSpHelper(MainActivity instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }

  public static void injectRHelper(MainActivity instance, RHelper rHelper) {
    instance.rHelper = rHelper;
  }

  public static void injectNavigator(MainActivity instance, ActivityNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectBookImageRepository(MainActivity instance, BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }

  public static void injectTagRepository(MainActivity instance, TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }

  /**
   * The m-prefixed setters keep the field's prefix in their own names, so
   * injectMDeletedBooksRepository writes mDeletedBooksRepository. Renaming a MainActivity field
   * therefore means renaming its setter here as well.
   */
  public static void injectMDeletedBooksRepository(MainActivity instance, DeletedBooksRepository mDeletedBooksRepository) {
    instance.mDeletedBooksRepository = mDeletedBooksRepository;
  }

  public static void injectMBookDao(MainActivity instance, BookDao mBookDao) {
    instance.mBookDao = mBookDao;
  }

  public static void injectBookImageDao(MainActivity instance, BookImageDao bookImageDao) {
    instance.bookImageDao = bookImageDao;
  }

  public static void injectMServerLogUtils(MainActivity instance, ServerLogUtils mServerLogUtils) {
    instance.mServerLogUtils = mServerLogUtils;
  }

  /**
   * Runs last in injectMembers, after BaseActivity_MembersInjector.injectTwitterApiRepository has
   * already received the first TwitterApiRepository provider's value.
   */
  public static void injectTwitterApiRepository(MainActivity instance, TwitterApiRepository twitterApiRepository) {
    instance.twitterApiRepository = twitterApiRepository;
  }
}
