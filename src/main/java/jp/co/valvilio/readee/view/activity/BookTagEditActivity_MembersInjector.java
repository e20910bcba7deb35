/*
 * Fills a BookTagEditActivity's injected fields from twelve providers that are held until
 * injection. injectMembers first sets seven fields through BaseActivity_MembersInjector's static
 * setters and then sets five fields of BookTagEditActivity through this class's own static
 * setters. Values are taken from the providers at injection time, not at construction.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds one Provider per injected field: the first seven serve fields set through
 * BaseActivity_MembersInjector, and the last five serve the fields declared in
 * BookTagEditActivity.
 */
public final class BookTagEditActivity_MembersInjector implements MembersInjector<BookTagEditActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Feeds the base class's subscriptions setter, while subscriptionsProvider2 feeds
   * BookTagEditActivity's own subscriptions field; whether both supply the same instance depends
   * on the providers passed in.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  /**
   * Both mBookRepositoryProvider and bookRepositoryProvider supply a BookRepository: one goes to
   * the base-class setter and the other to this activity's bookRepository.
   */
  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider2;

  private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  /**
   * Supplies the activity's bookShelfsRepository, which is separate from the BookShelvesRepository
   * passed to the base-class setter.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  /**
   * Only stores the providers; nothing is requested from them until injectMembers.
   */
  public BookTagEditActivity_MembersInjector(Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider, Provider<TagRepository> tagRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
    this.bookShelfAutoRegisterManagerProvider = bookShelfAutoRegisterManagerProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
  }

  /**
   * Uses the same parameter order as the constructor. Several parameters share a type, so
   * swapping, for example, the two CompositeSubscription providers would still compile but would
   * fill the wrong fields.
   */
  public static MembersInjector<BookTagEditActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider, Provider<TagRepository> tagRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
    return new BookTagEditActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, bookRepositoryProvider, tagRepositoryProvider, subscriptionsProvider2, bookShelfAutoRegisterManagerProvider, bookShelfsRepositoryProvider);
  }

  /**
   * Base-class fields are set before the subclass fields, and each provider's get() is called once
   * per injected instance.
   */
  @Override
  public void injectMembers(BookTagEditActivity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectTagRepository(instance, tagRepositoryProvider.get());
    // This writes BookTagEditActivity.subscriptions, the field that onCreate's fetches and
    // onDestroy's unsubscribe use.
    injectSubscriptions(instance, subscriptionsProvider2.get());
    injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
  }

  public static void injectBookRepository(BookTagEditActivity instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectTagRepository(BookTagEditActivity instance, TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }

  public static void injectSubscriptions(BookTagEditActivity instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectBookShelfAutoRegisterManager(BookTagEditActivity instance,
      BookShelfAutoRegisterManager bookShelfAutoRegisterManager) {
    instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
  }

  public static void injectBookShelfsRepository(BookTagEditActivity instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }
}
