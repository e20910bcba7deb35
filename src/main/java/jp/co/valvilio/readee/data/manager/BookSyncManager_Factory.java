/*
 * Dagger-style factory that builds a BookSyncManager from thirteen providers: SpHelper, eleven
 * repositories (two of them TagRepository) and a BookShelfAutoRegisterManager. create and the
 * constructor only store the providers. get resolves all of them in one call and passes the
 * results to newInstance, which calls the manager's constructor. Because two parameters share the
 * TagRepository type, their position in get, create and newInstance is the only thing that tells
 * them apart.
 */
package jp.co.valvilio.readee.data.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookReadNotesRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.DeletedBooksRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;

/**
 * Carries no state but its providers, so the same factory can build any number of managers, one
 * per get call.
 */
public final class BookSyncManager_Factory implements Factory<BookSyncManager> {
  private final Provider<SpHelper> spHelperProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  /**
   * This dependency and the second TagRepository are what set this factory's inputs apart from
   * those of BookBulkLoadManager_Factory.
   */
  private final Provider<DeletedBooksRepository> deletedBookRepositoryProvider;

  private final Provider<PublisherRepository> publisherRepositoryProvider;

  /**
   * Same type as tagRepositoryProvider below; the two are separate providers and may or may not
   * yield the same object, depending on how each was bound.
   */
  private final Provider<TagRepository> bookTagRepositoryProvider;

  private final Provider<GenreRepository> genreRepositoryProvider;

  /**
   * As in BookBulkLoadManager_Factory, this supplies another manager rather than a repository, so
   * building a BookSyncManager also obtains a BookShelfAutoRegisterManager.
   */
  private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  private final Provider<BookReadNotesRepository> bookReadNotesRepositoryProvider;

  private final Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

  /**
   * Passed twelfth, after bookshelfConditionRepositoryProvider, while bookTagRepositoryProvider
   * goes seventh; swapping them still compiles and silently feeds each constructor slot the
   * other's value.
   */
  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<AuthorRepository> authorRepositoryProvider;

  /**
   * The constructor stores the providers without calling any, so no repository is created when the
   * factory is.
   */
  public BookSyncManager_Factory(Provider<SpHelper> spHelperProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<DeletedBooksRepository> deletedBookRepositoryProvider,
      Provider<PublisherRepository> publisherRepositoryProvider,
      Provider<TagRepository> bookTagRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<BookReadNotesRepository> bookReadNotesRepositoryProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider) {
    this.spHelperProvider = spHelperProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.deletedBookRepositoryProvider = deletedBookRepositoryProvider;
    this.publisherRepositoryProvider = publisherRepositoryProvider;
    this.bookTagRepositoryProvider = bookTagRepositoryProvider;
    this.genreRepositoryProvider = genreRepositoryProvider;
    this.bookShelfAutoRegisterManagerProvider = bookShelfAutoRegisterManagerProvider;
    this.bookReadNotesRepositoryProvider = bookReadNotesRepositoryProvider;
    this.bookshelfConditionRepositoryProvider = bookshelfConditionRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.authorRepositoryProvider = authorRepositoryProvider;
  }

  @Override
  public BookSyncManager get() {
    // Each call invokes all thirteen providers once, SpHelper first and authorRepositoryProvider
    // last; an exception from any of them stops the build and reaches the caller.
    return newInstance(spHelperProvider.get(), bookRepositoryProvider.get(), bookImageRepositoryProvider.get(), bookShelvesRepositoryProvider.get(), deletedBookRepositoryProvider.get(), publisherRepositoryProvider.get(), bookTagRepositoryProvider.get(), genreRepositoryProvider.get(), bookShelfAutoRegisterManagerProvider.get(), bookReadNotesRepositoryProvider.get(), bookshelfConditionRepositoryProvider.get(), tagRepositoryProvider.get(), authorRepositoryProvider.get());
  }

  /**
   * Static counterpart to the constructor with the same parameter order.
   */
  public static BookSyncManager_Factory create(Provider<SpHelper> spHelperProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<DeletedBooksRepository> deletedBookRepositoryProvider,
      Provider<PublisherRepository> publisherRepositoryProvider,
      Provider<TagRepository> bookTagRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<BookReadNotesRepository> bookReadNotesRepositoryProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider) {
    return new BookSyncManager_Factory(spHelperProvider, bookRepositoryProvider, bookImageRepositoryProvider, bookShelvesRepositoryProvider, deletedBookRepositoryProvider, publisherRepositoryProvider, bookTagRepositoryProvider, genreRepositoryProvider, bookShelfAutoRegisterManagerProvider, bookReadNotesRepositoryProvider, bookshelfConditionRepositoryProvider, tagRepositoryProvider, authorRepositoryProvider);
  }

  /**
   * Accepts ready instances for code that already holds every dependency; bookTagRepository is the
   * seventh argument and tagRepository the twelfth, matching the order used in get.
   */
  public static BookSyncManager newInstance(SpHelper spHelper, BookRepository bookRepository,
      BookImageRepository bookImageRepository, BookShelvesRepository bookShelvesRepository,
      DeletedBooksRepository deletedBookRepository, PublisherRepository publisherRepository,
      TagRepository bookTagRepository, GenreRepository genreRepository,
      BookShelfAutoRegisterManager bookShelfAutoRegisterManager,
      BookReadNotesRepository bookReadNotesRepository,
      BookshelfConditionRepository bookshelfConditionRepository, TagRepository tagRepository,
      AuthorRepository authorRepository) {
    // No null checks are done; each argument goes straight to the same position in
    // BookSyncManager's constructor.
    return new BookSyncManager(spHelper, bookRepository, bookImageRepository, bookShelvesRepository, deletedBookRepository, publisherRepository, bookTagRepository, genreRepository, bookShelfAutoRegisterManager, bookReadNotesRepository, bookshelfConditionRepository, tagRepository, authorRepository);
  }
}
