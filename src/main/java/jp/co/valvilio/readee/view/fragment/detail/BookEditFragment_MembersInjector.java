/*
 * Fills eleven dependency fields of a BookEditFragment from Dagger Providers supplied at
 * construction. The static create factory only forwards to the constructor. injectMembers calls
 * get() on each provider in a fixed order and passes each value to a static inject method that
 * assigns the matching field directly. Two of the providers yield BookShelvesRepository and feed
 * two separate fields, bookShelfsRepository and bookShelvesRepository. Whether those two fields
 * end up holding the same object depends entirely on what the two providers return.
 */
package jp.co.valvilio.readee.view.fragment.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;

import rx.subscriptions.CompositeSubscription;

public final class BookEditFragment_MembersInjector implements MembersInjector<BookEditFragment> {
  /**
   * Providers are kept rather than values so each dependency is looked up at injection time.
   * Re-injecting the same fragment therefore asks every provider again.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<AuthorRepository> authorRepositoryProvider;

  private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  /**
   * Same type as the field below it. The two are told apart only by position, in the constructor,
   * in create, and in injectMembers.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

  private final Provider<GenreRepository> genreRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<PublisherRepository> publisherRepositoryProvider;

  /**
   * The sixth and seventh arguments share the type Provider<BookShelvesRepository>. Swapping them
   * at a call site still compiles and silently routes each provider into the other field.
   */
  public BookEditFragment_MembersInjector(
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<PublisherRepository> publisherRepositoryProvider) {
    this.subscriptionsProvider = subscriptionsProvider;
    this.spHelperProvider = spHelperProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.authorRepositoryProvider = authorRepositoryProvider;
    this.bookShelfAutoRegisterManagerProvider = bookShelfAutoRegisterManagerProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.bookshelfConditionRepositoryProvider = bookshelfConditionRepositoryProvider;
    this.genreRepositoryProvider = genreRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.publisherRepositoryProvider = publisherRepositoryProvider;
  }

  /**
   * Forwards all eleven providers to the constructor in the same order. It adds no checks, so a
   * null provider only fails later, when injectMembers calls get() on it.
   */
  public static MembersInjector<BookEditFragment> create(
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<PublisherRepository> publisherRepositoryProvider) {
    return new BookEditFragment_MembersInjector(subscriptionsProvider, spHelperProvider, bookRepositoryProvider, authorRepositoryProvider, bookShelfAutoRegisterManagerProvider, bookShelfsRepositoryProvider, bookShelvesRepositoryProvider, bookshelfConditionRepositoryProvider, genreRepositoryProvider, tagRepositoryProvider, publisherRepositoryProvider);
  }

  /**
   * Runs the assignments top to bottom. If any get() throws, the earlier fields stay set and the
   * rest keep their previous values.
   */
  @Override
  public void injectMembers(BookEditFragment instance) {
    injectSubscriptions(instance, subscriptionsProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectAuthorRepository(instance, authorRepositoryProvider.get());
    injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
    // This provider and the one on the next line are each called separately. With an unscoped
    // binding this may produce two distinct repository instances; with a scoped one it may return
    // the same object twice.
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    injectBookshelfConditionRepository(instance, bookshelfConditionRepositoryProvider.get());
    injectGenreRepository(instance, genreRepositoryProvider.get());
    injectTagRepository(instance, tagRepositoryProvider.get());
    injectPublisherRepository(instance, publisherRepositoryProvider.get());
  }

  /**
   * Direct field write with no null check. The static inject methods let a single field be set
   * without running the full injection.
   */
  public static void injectSubscriptions(BookEditFragment instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectSpHelper(BookEditFragment instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }

  public static void injectBookRepository(BookEditFragment instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectAuthorRepository(BookEditFragment instance,
      AuthorRepository authorRepository) {
    instance.authorRepository = authorRepository;
  }

  public static void injectBookShelfAutoRegisterManager(BookEditFragment instance,
      BookShelfAutoRegisterManager bookShelfAutoRegisterManager) {
    instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
  }

  /**
   * Writes bookShelfsRepository only. Its counterpart below writes bookShelvesRepository, even
   * though both take the same type.
   */
  public static void injectBookShelfsRepository(BookEditFragment instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  public static void injectBookShelvesRepository(BookEditFragment instance,
      BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }

  public static void injectBookshelfConditionRepository(BookEditFragment instance,
      BookshelfConditionRepository bookshelfConditionRepository) {
    instance.bookshelfConditionRepository = bookshelfConditionRepository;
  }

  public static void injectGenreRepository(BookEditFragment instance,
      GenreRepository genreRepository) {
    instance.genreRepository = genreRepository;
  }

  public static void injectTagRepository(BookEditFragment instance,
      TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }

  public static void injectPublisherRepository(BookEditFragment instance,
      PublisherRepository publisherRepository) {
    instance.publisherRepository = publisherRepository;
  }
}
