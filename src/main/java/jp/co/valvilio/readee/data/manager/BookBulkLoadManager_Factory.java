/*
 * Dagger-style factory that builds a BookBulkLoadManager from eleven providers: SpHelper, nine
 * repositories and a provider of BookShelfAutoRegisterManager, so building this manager also
 * obtains that one. create and the constructor only store the providers, and nothing is resolved
 * until get is called. get pulls one value from every provider and hands them to newInstance, the
 * single place where the manager's constructor is called. The argument order in get, create and
 * newInstance has to follow that constructor's parameter order.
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
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;

/**
 * Holds no state beyond the providers, so one instance can hand out managers repeatedly, asking
 * the providers again on each get call.
 */
public final class BookBulkLoadManager_Factory implements Factory<BookBulkLoadManager> {
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

  /**
   * The provider, not this factory, decides whether get receives a shared manager or a new one
   * each time.
   */
  private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<PublisherRepository> publisherRepositoryProvider;

  private final Provider<BookReadNotesRepository> bookReadNotesRepositoryProvider;

  private final Provider<GenreRepository> genreRepositoryProvider;

  private final Provider<AuthorRepository> authorRepositoryProvider;

  /**
   * Providers are kept exactly as given and none is invoked here, so creating the factory does not
   * create any repository.
   */
  public BookBulkLoadManager_Factory(Provider<BookRepository> bookRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<PublisherRepository> publisherRepositoryProvider,
      Provider<BookReadNotesRepository> bookReadNotesRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.bookshelfConditionRepositoryProvider = bookshelfConditionRepositoryProvider;
    this.bookShelfAutoRegisterManagerProvider = bookShelfAutoRegisterManagerProvider;
    this.spHelperProvider = spHelperProvider;
    this.publisherRepositoryProvider = publisherRepositoryProvider;
    this.bookReadNotesRepositoryProvider = bookReadNotesRepositoryProvider;
    this.genreRepositoryProvider = genreRepositoryProvider;
    this.authorRepositoryProvider = authorRepositoryProvider;
  }

  @Override
  public BookBulkLoadManager get() {
    // Every provider is invoked once per call, in the constructor's parameter order; if any
    // provider throws, no manager is built and the exception reaches the caller.
    return newInstance(bookRepositoryProvider.get(), bookImageRepositoryProvider.get(), bookShelfsRepositoryProvider.get(), tagRepositoryProvider.get(), bookshelfConditionRepositoryProvider.get(), bookShelfAutoRegisterManagerProvider.get(), spHelperProvider.get(), publisherRepositoryProvider.get(), bookReadNotesRepositoryProvider.get(), genreRepositoryProvider.get(), authorRepositoryProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the same providers in the same order.
   */
  public static BookBulkLoadManager_Factory create(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<PublisherRepository> publisherRepositoryProvider,
      Provider<BookReadNotesRepository> bookReadNotesRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider) {
    return new BookBulkLoadManager_Factory(bookRepositoryProvider, bookImageRepositoryProvider, bookShelfsRepositoryProvider, tagRepositoryProvider, bookshelfConditionRepositoryProvider, bookShelfAutoRegisterManagerProvider, spHelperProvider, publisherRepositoryProvider, bookReadNotesRepositoryProvider, genreRepositoryProvider, authorRepositoryProvider);
  }

  /**
   * Takes ready instances instead of providers, so code that already holds the dependencies can
   * build a manager without wrapping them; every parameter type here is distinct, so a mixed-up
   * argument order fails to compile.
   */
  public static BookBulkLoadManager newInstance(BookRepository bookRepository,
      BookImageRepository bookImageRepository, BookShelvesRepository bookShelfsRepository,
      TagRepository tagRepository, BookshelfConditionRepository bookshelfConditionRepository,
      BookShelfAutoRegisterManager bookShelfAutoRegisterManager, SpHelper spHelper,
      PublisherRepository publisherRepository, BookReadNotesRepository bookReadNotesRepository,
      GenreRepository genreRepository, AuthorRepository authorRepository) {
    // Arguments pass through unchanged and no null checks are made, so a null dependency reaches
    // the manager's constructor as is.
    return new BookBulkLoadManager(bookRepository, bookImageRepository, bookShelfsRepository, tagRepository, bookshelfConditionRepository, bookShelfAutoRegisterManager, spHelper, publisherRepository, bookReadNotesRepository, genreRepository, authorRepository);
  }
}
