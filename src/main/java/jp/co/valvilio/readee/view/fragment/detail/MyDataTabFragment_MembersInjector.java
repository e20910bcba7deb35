/*
 * Fills the fourteen dependency fields of a MyDataTabFragment, following the same pattern as the
 * other injectors in this package. The constructor and create only store providers; injectMembers
 * later pulls one value from each provider and passes it to a static method that assigns a single
 * field. Values are fetched per injection, so whether each fragment gets a fresh or a shared
 * object depends on each provider's binding. Because the fields are written directly, the fragment
 * must keep them non-private and reachable from this package. Besides the repositories, this
 * injector also supplies VibrationHelper, RHelper and BookReadNotesRepository.
 */
package jp.co.valvilio.readee.view.fragment.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.aws.AWSImageLoader;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookReadNotesRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.util.VibrationHelper;

import rx.subscriptions.CompositeSubscription;

public final class MyDataTabFragment_MembersInjector implements MembersInjector<MyDataTabFragment> {
  /**
   * This provider comes first here, unlike in the DataEditFragment injector. It is one of two
   * BookShelvesRepository providers, the other being bookShelvesRepositoryProvider, and each feeds
   * its own field.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<AuthorRepository> authorRepositoryProvider;

  private final Provider<PublisherRepository> publisherRepositoryProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  /**
   * Providers are stored without null checks. A null one shows up as a NullPointerException on the
   * first injectMembers call.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<AWSImageLoader> awsImageLoaderProvider;

  private final Provider<VibrationHelper> vibrationHelperProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<RHelper> rHelperProvider;

  private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  private final Provider<BookReadNotesRepository> bookReadNotesRepositoryProvider;

  /**
   * Arguments bind by position. The first and fifth parameters have the same type, so exchanging
   * them compiles and silently swaps the fragment's bookShelfsRepository and bookShelvesRepository
   * values.
   */
  public MyDataTabFragment_MembersInjector(
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<PublisherRepository> publisherRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<AWSImageLoader> awsImageLoaderProvider,
      Provider<VibrationHelper> vibrationHelperProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<RHelper> rHelperProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<BookReadNotesRepository> bookReadNotesRepositoryProvider) {
    // The constructor only stores the providers and calls get on none of them, so bindings are
    // resolved later, once per injectMembers call.
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.authorRepositoryProvider = authorRepositoryProvider;
    this.publisherRepositoryProvider = publisherRepositoryProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.awsImageLoaderProvider = awsImageLoaderProvider;
    this.vibrationHelperProvider = vibrationHelperProvider;
    this.spHelperProvider = spHelperProvider;
    this.rHelperProvider = rHelperProvider;
    this.bookShelfAutoRegisterManagerProvider = bookShelfAutoRegisterManagerProvider;
    this.bookReadNotesRepositoryProvider = bookReadNotesRepositoryProvider;
  }

  /**
   * Delegates to the constructor with the same argument order and exposes the result only as a
   * MembersInjector.
   */
  public static MembersInjector<MyDataTabFragment> create(
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<PublisherRepository> publisherRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<AWSImageLoader> awsImageLoaderProvider,
      Provider<VibrationHelper> vibrationHelperProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<RHelper> rHelperProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<BookReadNotesRepository> bookReadNotesRepositoryProvider) {
    return new MyDataTabFragment_MembersInjector(bookShelfsRepositoryProvider, bookRepositoryProvider, authorRepositoryProvider, publisherRepositoryProvider, bookShelvesRepositoryProvider, bookImageRepositoryProvider, tagRepositoryProvider, subscriptionsProvider, awsImageLoaderProvider, vibrationHelperProvider, spHelperProvider, rHelperProvider, bookShelfAutoRegisterManagerProvider, bookReadNotesRepositoryProvider);
  }

  /**
   * Runs the fourteen assignments in constructor order, calling get on each provider exactly once
   * per call. If a provider throws, the fields before it are already set and the fields after it
   * keep their previous values.
   */
  @Override
  public void injectMembers(MyDataTabFragment instance) {
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectAuthorRepository(instance, authorRepositoryProvider.get());
    injectPublisherRepository(instance, publisherRepositoryProvider.get());
    injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
    injectTagRepository(instance, tagRepositoryProvider.get());
    injectSubscriptions(instance, subscriptionsProvider.get());
    injectAwsImageLoader(instance, awsImageLoaderProvider.get());
    injectVibrationHelper(instance, vibrationHelperProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
    injectRHelper(instance, rHelperProvider.get());
    injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
    injectBookReadNotesRepository(instance, bookReadNotesRepositoryProvider.get());
  }

  /**
   * Each static inject method assigns one field without checks, so it accepts null and replaces
   * any earlier value. Other code can use these methods to set a single field without a full
   * injection.
   */
  public static void injectBookShelfsRepository(MyDataTabFragment instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  public static void injectBookRepository(MyDataTabFragment instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectAuthorRepository(MyDataTabFragment instance,
      AuthorRepository authorRepository) {
    instance.authorRepository = authorRepository;
  }

  public static void injectPublisherRepository(MyDataTabFragment instance,
      PublisherRepository publisherRepository) {
    instance.publisherRepository = publisherRepository;
  }

  /**
   * Targets bookShelvesRepository. bookShelfsRepository is set separately by
   * injectBookShelfsRepository, and the two may hold different objects.
   */
  public static void injectBookShelvesRepository(MyDataTabFragment instance,
      BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }

  public static void injectBookImageRepository(MyDataTabFragment instance,
      BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }

  public static void injectTagRepository(MyDataTabFragment instance, TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }

  /**
   * Receives the CompositeSubscription from its provider, so whether fragments share one depends
   * on that binding, not on this method.
   */
  public static void injectSubscriptions(MyDataTabFragment instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectAwsImageLoader(MyDataTabFragment instance,
      AWSImageLoader awsImageLoader) {
    instance.awsImageLoader = awsImageLoader;
  }

  public static void injectVibrationHelper(MyDataTabFragment instance,
      VibrationHelper vibrationHelper) {
    instance.vibrationHelper = vibrationHelper;
  }

  public static void injectSpHelper(MyDataTabFragment instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }

  public static void injectRHelper(MyDataTabFragment instance, RHelper rHelper) {
    instance.rHelper = rHelper;
  }

  public static void injectBookShelfAutoRegisterManager(MyDataTabFragment instance,
      BookShelfAutoRegisterManager bookShelfAutoRegisterManager) {
    instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
  }

  /**
   * This is the last field set by injectMembers, so a provider failure anywhere earlier in the
   * sequence leaves it unset.
   */
  public static void injectBookReadNotesRepository(MyDataTabFragment instance,
      BookReadNotesRepository bookReadNotesRepository) {
    instance.bookReadNotesRepository = bookReadNotesRepository;
  }
}
