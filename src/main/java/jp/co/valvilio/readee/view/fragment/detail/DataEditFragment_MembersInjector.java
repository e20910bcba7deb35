/*
 * Fills the dependency fields of a DataEditFragment from eleven Dagger providers. A caller builds
 * the injector with create or the constructor, which only store the providers, and then calls
 * injectMembers on each fragment. That method calls get on every provider and hands each result to
 * a static inject method that assigns one field. Values are requested at injection time, not at
 * construction, so each injectMembers call receives whatever its provider returns at that moment.
 * The fragment's fields are assigned directly, so they must stay non-private and visible to this
 * package.
 */
package jp.co.valvilio.readee.view.fragment.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.aws.AWSImageLoader;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;

import rx.subscriptions.CompositeSubscription;

public final class DataEditFragment_MembersInjector implements MembersInjector<DataEditFragment> {
  /**
   * Each provider field is read only by injectMembers. None is checked for null, so a null
   * provider fails with a NullPointerException during injection rather than when the injector is
   * built.
   */
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<AuthorRepository> authorRepositoryProvider;

  private final Provider<PublisherRepository> publisherRepositoryProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<AWSImageLoader> awsImageLoaderProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  /**
   * This is a second provider of BookShelvesRepository, separate from
   * bookShelvesRepositoryProvider. It fills the fragment's bookShelfsRepository field, and the two
   * fields hold one object only if both providers return the same one.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  /**
   * Parameters bind by position. bookShelvesRepositoryProvider and bookShelfsRepositoryProvider
   * have the same type, so swapping them at a call site still compiles but sends each value to the
   * other field.
   */
  public DataEditFragment_MembersInjector(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<PublisherRepository> publisherRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<AWSImageLoader> awsImageLoaderProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider
  ) {
    // The constructor only stores the providers and calls get on none of them, so no binding is
    // resolved until injectMembers runs.
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.authorRepositoryProvider = authorRepositoryProvider;
    this.publisherRepositoryProvider = publisherRepositoryProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.awsImageLoaderProvider = awsImageLoaderProvider;
    this.spHelperProvider = spHelperProvider;
    this.bookShelfAutoRegisterManagerProvider = bookShelfAutoRegisterManagerProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
  }

  /**
   * Passes its arguments straight to the constructor in the same order and returns the injector
   * typed only as the MembersInjector interface.
   */
  public static MembersInjector<DataEditFragment> create(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<PublisherRepository> publisherRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<AWSImageLoader> awsImageLoaderProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider 
  ) {
    return new DataEditFragment_MembersInjector(
        bookRepositoryProvider,
        authorRepositoryProvider,
        publisherRepositoryProvider,
        bookShelvesRepositoryProvider,
        bookImageRepositoryProvider,
        tagRepositoryProvider,
        subscriptionsProvider,
        awsImageLoaderProvider,
        spHelperProvider,
        bookShelfAutoRegisterManagerProvider,
        bookShelfsRepositoryProvider
    );
  }

  /**
   * Assigns the fields in constructor order, calling get once on each provider, so one injection
   * pulls eleven values. If a provider throws, the sequence stops: earlier fields are already set
   * and later ones keep their previous values.
   */
  @Override
  public void injectMembers(DataEditFragment instance) {
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectAuthorRepository(instance, authorRepositoryProvider.get());
    injectPublisherRepository(instance, publisherRepositoryProvider.get());
    injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
    injectTagRepository(instance, tagRepositoryProvider.get());
    injectSubscriptions(instance, subscriptionsProvider.get());
    injectAwsImageLoader(instance, awsImageLoaderProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
    injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
  }

  /**
   * Each static inject method overwrites one field with the given value, null included, and can be
   * called alone to set that field without the other providers. A null instance throws a
   * NullPointerException.
   */
  public static void injectBookRepository(DataEditFragment instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectAuthorRepository(DataEditFragment instance,
      AuthorRepository authorRepository) {
    instance.authorRepository = authorRepository;
  }

  public static void injectPublisherRepository(DataEditFragment instance,
      PublisherRepository publisherRepository) {
    instance.publisherRepository = publisherRepository;
  }

  public static void injectBookShelvesRepository(DataEditFragment instance,
      BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }

  public static void injectBookImageRepository(DataEditFragment instance,
      BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }

  public static void injectTagRepository(DataEditFragment instance,
      TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }

  /**
   * The CompositeSubscription comes from its provider rather than from the fragment, so whether
   * fragments share one depends on that binding.
   */
  public static void injectSubscriptions(DataEditFragment instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectAwsImageLoader(DataEditFragment instance,
      AWSImageLoader awsImageLoader) {
    instance.awsImageLoader = awsImageLoader;
  }

  public static void injectSpHelper(DataEditFragment instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }

  public static void injectBookShelfAutoRegisterManager(DataEditFragment instance,
      BookShelfAutoRegisterManager bookShelfAutoRegisterManager) {
    instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
  }

  /**
   * Writes bookShelfsRepository, not bookShelvesRepository. Callers who want the other field must
   * use injectBookShelvesRepository.
   */
  public static void injectBookShelfsRepository(DataEditFragment instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }
}
