/*
 * Fills the dependency fields of an EditActivity from Dagger Providers. The constructor, or
 * create, stores seventeen providers in a fixed parameter order. injectMembers then asks each
 * provider for an instance and writes it into the activity: the fields BaseActivity declares
 * first, through BaseActivity_MembersInjector, and then the fields EditActivity declares itself.
 * Both classes declare a BookShelvesRepository field and a CompositeSubscription field, so each of
 * those types has two providers, one for each field.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.aws.AWSImageLoader;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;

import rx.subscriptions.CompositeSubscription;

public final class EditActivity_MembersInjector implements MembersInjector<EditActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  /**
   * Feeds the base class's mBookRepository field; bookRepositoryProvider below feeds
   * EditActivity's bookRepository field, and the two providers may return the same or different
   * instances.
   */
  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<AuthorRepository> authorRepositoryProvider;

  private final Provider<PublisherRepository> publisherRepositoryProvider;

  /**
   * The second BookShelvesRepository provider, for the EditActivity field that hides the
   * same-named base field; bookShelvesRepositoryProvider serves the base field.
   */
  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider2;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  /**
   * The second CompositeSubscription provider, for the EditActivity field that hides the base
   * field of the same name; subscriptionsProvider serves the base field.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  private final Provider<AWSImageLoader> awsImageLoaderProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  /**
   * The parameter order must match the order create passes, since several parameters share a type
   * and a swap would still compile but inject the wrong field.
   */
  public EditActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<PublisherRepository> publisherRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider2,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<AWSImageLoader> awsImageLoaderProvider, Provider<SpHelper> spHelperProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.authorRepositoryProvider = authorRepositoryProvider;
    this.publisherRepositoryProvider = publisherRepositoryProvider;
    this.bookShelvesRepositoryProvider2 = bookShelvesRepositoryProvider2;
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
    this.awsImageLoaderProvider = awsImageLoaderProvider;
    this.spHelperProvider = spHelperProvider;
    this.bookShelfAutoRegisterManagerProvider = bookShelfAutoRegisterManagerProvider;
  }

  /**
   * Static factory that forwards every provider unchanged, in the constructor's order, and returns
   * the result as a MembersInjector.
   */
  public static MembersInjector<EditActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<PublisherRepository> publisherRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider2,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<AWSImageLoader> awsImageLoaderProvider, Provider<SpHelper> spHelperProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider) {
    return new EditActivity_MembersInjector(authenticationRepositoryProvider,
        subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider,
        deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider,
        bookRepositoryProvider, authorRepositoryProvider, publisherRepositoryProvider,
        bookShelvesRepositoryProvider2, bookImageRepositoryProvider, tagRepositoryProvider,
        subscriptionsProvider2, awsImageLoaderProvider, spHelperProvider,
        bookShelfAutoRegisterManagerProvider);
  }

  /**
   * Each get() call asks its provider for an instance at injection time; whether that instance is
   * new or shared depends on the provider's scope.
   */
  @Override
  public void injectMembers(EditActivity instance) {
    // Base class fields are set first, through BaseActivity_MembersInjector's static setters, so
    // they are already set when EditActivity's own fields are filled.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // From here the static setters in this class write EditActivity's own fields, each taking its
    // value from the matching provider.
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectAuthorRepository(instance, authorRepositoryProvider.get());
    injectPublisherRepository(instance, publisherRepositoryProvider.get());
    // Writes EditActivity.bookShelvesRepository from the second provider; the base field was
    // already set from bookShelvesRepositoryProvider.
    injectBookShelvesRepository(instance, bookShelvesRepositoryProvider2.get());
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
    injectTagRepository(instance, tagRepositoryProvider.get());
    // Writes EditActivity.subscriptions from subscriptionsProvider2; because the field hides the
    // base one, code in BaseActivity still reads the value injected above.
    injectSubscriptions(instance, subscriptionsProvider2.get());
    injectAwsImageLoader(instance, awsImageLoaderProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
    injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
  }

  /**
   * Each static setter assigns one field directly and does no null check, so a null from a
   * provider is stored as is.
   */
  public static void injectBookRepository(EditActivity instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectAuthorRepository(EditActivity instance,
      AuthorRepository authorRepository) {
    instance.authorRepository = authorRepository;
  }

  public static void injectPublisherRepository(EditActivity instance,
      PublisherRepository publisherRepository) {
    instance.publisherRepository = publisherRepository;
  }

  public static void injectBookShelvesRepository(EditActivity instance,
      BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }

  public static void injectBookImageRepository(EditActivity instance,
      BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }

  public static void injectTagRepository(EditActivity instance, TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }

  /**
   * Sets the subscriptions field declared on EditActivity, not the BaseActivity field of the same
   * name, which BaseActivity_MembersInjector.injectSubscriptions sets.
   */
  public static void injectSubscriptions(EditActivity instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectAwsImageLoader(EditActivity instance, AWSImageLoader awsImageLoader) {
    instance.awsImageLoader = awsImageLoader;
  }

  public static void injectSpHelper(EditActivity instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }

  public static void injectBookShelfAutoRegisterManager(EditActivity instance,
      BookShelfAutoRegisterManager bookShelfAutoRegisterManager) {
    instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
  }
}
