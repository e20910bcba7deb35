/*
 * Fills the dependency fields of a BookShelfAdapter2 from ten Dagger providers. The constructor,
 * or the static create factory, stores one Provider per dependency. injectMembers then asks each
 * provider for a value in a fixed order and passes it to a matching static setter that writes the
 * adapter's field. Each injectMembers call makes exactly one get call per provider, so a provider
 * that hands out new objects supplies fresh instances on every injection. The static setters can
 * also be called one at a time to set a single field.
 */
package jp.co.valvilio.readee.widget.bookshelfshow;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.view.setting.ConditionString;

/**
 * Holds no state besides the ten providers, so one injector can serve any number of adapter
 * instances.
 */
public final class BookShelfAdapter2_MembersInjector implements MembersInjector<BookShelfAdapter2> {
  /**
   * Supplies the value written to the adapter's bookShelfsRepository field. The field name is kept
   * as the adapter spells it.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  private final Provider<ConditionString> conditionStringProvider;

  private final Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<BookFilterRepository> bookFilterRepositoryProvider;

  private final Provider<GenreRepository> genreRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<AuthorRepository> authorRepositoryProvider;

  private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  private final Provider<PublisherRepository> publisherRepositoryProvider;

  /**
   * Only stores the providers. No provider is asked for a value until injectMembers runs, so
   * building the injector creates no repositories.
   */
  public BookShelfAdapter2_MembersInjector(
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<ConditionString> conditionStringProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookFilterRepository> bookFilterRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<PublisherRepository> publisherRepositoryProvider) {
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    this.conditionStringProvider = conditionStringProvider;
    this.bookshelfConditionRepositoryProvider = bookshelfConditionRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookFilterRepositoryProvider = bookFilterRepositoryProvider;
    this.genreRepositoryProvider = genreRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.authorRepositoryProvider = authorRepositoryProvider;
    this.bookShelfAutoRegisterManagerProvider = bookShelfAutoRegisterManagerProvider;
    this.publisherRepositoryProvider = publisherRepositoryProvider;
  }

  /**
   * Forwards the ten providers to the constructor by position. Each parameter has a different
   * Provider type, so passing them in the wrong order fails to compile rather than filling the
   * wrong field.
   */
  public static MembersInjector<BookShelfAdapter2> create(
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<ConditionString> conditionStringProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookFilterRepository> bookFilterRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<PublisherRepository> publisherRepositoryProvider) {
    return new BookShelfAdapter2_MembersInjector(
        bookShelfsRepositoryProvider,
        conditionStringProvider,
        bookshelfConditionRepositoryProvider,
        bookRepositoryProvider,
        bookFilterRepositoryProvider,
        genreRepositoryProvider,
        tagRepositoryProvider,
        authorRepositoryProvider,
        bookShelfAutoRegisterManagerProvider,
        publisherRepositoryProvider);
  }

  /**
   * Every value is fetched right before its setter runs. If a provider's get throws, the fields
   * earlier in the sequence are already set and the later ones keep their previous values. A null
   * instance makes the first setter throw a NullPointerException.
   */
  @Override
  public void injectMembers(BookShelfAdapter2 instance) {
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    injectConditionString(instance, conditionStringProvider.get());
    injectBookshelfConditionRepository(instance, bookshelfConditionRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectBookFilterRepository(instance, bookFilterRepositoryProvider.get());
    injectGenreRepository(instance, genreRepositoryProvider.get());
    injectTagRepository(instance, tagRepositoryProvider.get());
    injectAuthorRepository(instance, authorRepositoryProvider.get());
    injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
    injectPublisherRepository(instance, publisherRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field in BookShelfAdapter2 must be visible from this
   * package. The value is stored as given, including null.
   */
  public static void injectBookShelfsRepository(BookShelfAdapter2 instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  /**
   * Same direct assignment for the condition text helper. The adapter gets whichever instance the
   * provider returns, shared or new.
   */
  public static void injectConditionString(BookShelfAdapter2 instance,
      ConditionString conditionString) {
    instance.conditionString = conditionString;
  }

  public static void injectBookshelfConditionRepository(BookShelfAdapter2 instance,
      BookshelfConditionRepository bookshelfConditionRepository) {
    instance.bookshelfConditionRepository = bookshelfConditionRepository;
  }

  public static void injectBookRepository(BookShelfAdapter2 instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectBookFilterRepository(BookShelfAdapter2 instance,
      BookFilterRepository bookFilterRepository) {
    instance.bookFilterRepository = bookFilterRepository;
  }

  /**
   * The genre, tag, author and publisher setters follow the same pattern: one field per setter,
   * with no checks or copying.
   */
  public static void injectGenreRepository(BookShelfAdapter2 instance,
      GenreRepository genreRepository) {
    instance.genreRepository = genreRepository;
  }

  public static void injectTagRepository(BookShelfAdapter2 instance,
      TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }

  public static void injectAuthorRepository(BookShelfAdapter2 instance,
      AuthorRepository authorRepository) {
    instance.authorRepository = authorRepository;
  }

  /**
   * The auto-register manager is injected like the repositories, after the author repository and
   * before the publisher repository in injectMembers.
   */
  public static void injectBookShelfAutoRegisterManager(BookShelfAdapter2 instance,
      BookShelfAutoRegisterManager bookShelfAutoRegisterManager) {
    instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
  }

  /**
   * This is the last setter injectMembers calls. Once it returns, all ten fields hold provider
   * values.
   */
  public static void injectPublisherRepository(BookShelfAdapter2 instance,
      PublisherRepository publisherRepository) {
    instance.publisherRepository = publisherRepository;
  }
}
