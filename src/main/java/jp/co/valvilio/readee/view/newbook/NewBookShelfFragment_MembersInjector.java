/*
 * Supplies NewBookShelfFragment with sixteen dependencies by assigning them directly into its
 * fields: data repositories, helpers and an RxJava CompositeSubscription. The constructor, or the
 * create factory, stores one Provider per dependency. injectMembers then calls get() on each
 * Provider in a fixed order and hands the result to a matching static setter. The static setters
 * take a ready value and also work alone. Two of the sixteen dependencies share the type
 * BookShelvesRepository but come from separate Providers, so the argument order decides which
 * fragment field gets which binding.
 */
package jp.co.valvilio.readee.view.newbook;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.NewBookSettingRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.util.VibrationHelper;

import rx.subscriptions.CompositeSubscription;

public final class NewBookShelfFragment_MembersInjector implements MembersInjector<NewBookShelfFragment> {
  /**
   * Each Provider field is read only in injectMembers, with one get() call per injection. If a
   * Provider returns new objects, each injected fragment gets its own value; if it returns a
   * shared object, they share it.
   */
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  private final Provider<RHelper> rHelperProvider;

  private final Provider<NewBookSettingRepository> newBookSettingRepositoryProvider;

  private final Provider<NewBookShelfRepository> newBookShelfRepositoryProvider;

  private final Provider<VibrationHelper> vibrationHelperProvider;

  private final Provider<SpHelper> spHelperProvider;

  /**
   * The subscription container comes from a Provider rather than being built here. How that
   * binding is scoped decides whether fragments share one container.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  /**
   * This field has the same type as bookShelvesRepositoryProvider but is kept separately. It feeds
   * the fragment's bookShelfsRepository field, not bookShelvesRepository.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  private final Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

  private final Provider<GenreRepository> genreRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<AuthorRepository> authorRepositoryProvider;

  private final Provider<PublisherRepository> publisherRepositoryProvider;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  /**
   * Arguments are positional, and the second and tenth have the same type. Swapping them still
   * compiles, but it crosses the two BookShelvesRepository fields of the fragment.
   */
  public NewBookShelfFragment_MembersInjector(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<RHelper> rHelperProvider,
      Provider<NewBookSettingRepository> newBookSettingRepositoryProvider,
      Provider<NewBookShelfRepository> newBookShelfRepositoryProvider,
      Provider<VibrationHelper> vibrationHelperProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<PublisherRepository> publisherRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.bookShelfAutoRegisterManagerProvider = bookShelfAutoRegisterManagerProvider;
    this.rHelperProvider = rHelperProvider;
    this.newBookSettingRepositoryProvider = newBookSettingRepositoryProvider;
    this.newBookShelfRepositoryProvider = newBookShelfRepositoryProvider;
    this.vibrationHelperProvider = vibrationHelperProvider;
    this.spHelperProvider = spHelperProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    this.bookshelfConditionRepositoryProvider = bookshelfConditionRepositoryProvider;
    this.genreRepositoryProvider = genreRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.authorRepositoryProvider = authorRepositoryProvider;
    this.publisherRepositoryProvider = publisherRepositoryProvider;
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
  }

  /**
   * Static factory typed to the MembersInjector interface. It forwards all sixteen Providers in
   * constructor order, so the same positional rule applies.
   */
  public static MembersInjector<NewBookShelfFragment> create(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<RHelper> rHelperProvider,
      Provider<NewBookSettingRepository> newBookSettingRepositoryProvider,
      Provider<NewBookShelfRepository> newBookShelfRepositoryProvider,
      Provider<VibrationHelper> vibrationHelperProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<PublisherRepository> publisherRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider) {
    return new NewBookShelfFragment_MembersInjector(bookRepositoryProvider, bookShelvesRepositoryProvider, bookShelfAutoRegisterManagerProvider, rHelperProvider, newBookSettingRepositoryProvider, newBookShelfRepositoryProvider, vibrationHelperProvider, spHelperProvider, subscriptionsProvider, bookShelfsRepositoryProvider, bookshelfConditionRepositoryProvider, genreRepositoryProvider, tagRepositoryProvider, authorRepositoryProvider, publisherRepositoryProvider, bookImageRepositoryProvider);
  }

  /**
   * Overwrites every one of the sixteen fields each time it is called, even fields that are
   * already set. A second call replaces all dependencies, including the subscription container,
   * with whatever the Providers return then. A null instance throws NullPointerException at the
   * first field write.
   */
  @Override
  public void injectMembers(NewBookShelfFragment instance) {
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
    injectRHelper(instance, rHelperProvider.get());
    injectNewBookSettingRepository(instance, newBookSettingRepositoryProvider.get());
    injectNewBookShelfRepository(instance, newBookShelfRepositoryProvider.get());
    injectVibrationHelper(instance, vibrationHelperProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
    // Every setter is a plain field write. The order of these calls matters only for any side
    // effects inside the Providers' get() methods.
    injectSubscriptions(instance, subscriptionsProvider.get());
    // This is a second, separate BookShelvesRepository lookup. The fragment's two fields hold the
    // same object only if the binding hands out one shared instance.
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    injectBookshelfConditionRepository(instance, bookshelfConditionRepositoryProvider.get());
    injectGenreRepository(instance, genreRepositoryProvider.get());
    injectTagRepository(instance, tagRepositoryProvider.get());
    injectAuthorRepository(instance, authorRepositoryProvider.get());
    injectPublisherRepository(instance, publisherRepositoryProvider.get());
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
  }

  /**
   * Each static setter writes exactly one field and does no checks, so a null value is stored as
   * null. The target field must be visible from this package.
   */
  public static void injectBookRepository(NewBookShelfFragment instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectBookShelvesRepository(NewBookShelfFragment instance,
      BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }

  public static void injectBookShelfAutoRegisterManager(NewBookShelfFragment instance,
      BookShelfAutoRegisterManager bookShelfAutoRegisterManager) {
    instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
  }

  /**
   * Same plain assignment as the other setters; the value is not checked or wrapped.
   */
  public static void injectRHelper(NewBookShelfFragment instance, RHelper rHelper) {
    instance.rHelper = rHelper;
  }

  public static void injectNewBookSettingRepository(NewBookShelfFragment instance,
      NewBookSettingRepository newBookSettingRepository) {
    instance.newBookSettingRepository = newBookSettingRepository;
  }

  public static void injectNewBookShelfRepository(NewBookShelfFragment instance,
      NewBookShelfRepository newBookShelfRepository) {
    instance.newBookShelfRepository = newBookShelfRepository;
  }

  public static void injectVibrationHelper(NewBookShelfFragment instance,
      VibrationHelper vibrationHelper) {
    instance.vibrationHelper = vibrationHelper;
  }

  public static void injectSpHelper(NewBookShelfFragment instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }

  /**
   * Only swaps the reference. Subscriptions already added to the previous container are neither
   * unsubscribed nor moved here.
   */
  public static void injectSubscriptions(NewBookShelfFragment instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  /**
   * Writes bookShelfsRepository, which is a different field from the bookShelvesRepository set by
   * injectBookShelvesRepository.
   */
  public static void injectBookShelfsRepository(NewBookShelfFragment instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  public static void injectBookshelfConditionRepository(NewBookShelfFragment instance,
      BookshelfConditionRepository bookshelfConditionRepository) {
    instance.bookshelfConditionRepository = bookshelfConditionRepository;
  }

  public static void injectGenreRepository(NewBookShelfFragment instance,
      GenreRepository genreRepository) {
    instance.genreRepository = genreRepository;
  }

  public static void injectTagRepository(NewBookShelfFragment instance,
      TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }

  public static void injectAuthorRepository(NewBookShelfFragment instance,
      AuthorRepository authorRepository) {
    instance.authorRepository = authorRepository;
  }

  public static void injectPublisherRepository(NewBookShelfFragment instance,
      PublisherRepository publisherRepository) {
    instance.publisherRepository = publisherRepository;
  }

  /**
   * This is the last setter that injectMembers calls. Once it returns, all sixteen fields have
   * been assigned in this pass.
   */
  public static void injectBookImageRepository(NewBookShelfFragment instance,
      BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }
}
