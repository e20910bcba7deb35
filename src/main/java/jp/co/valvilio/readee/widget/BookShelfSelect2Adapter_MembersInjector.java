/*
 * Fills the five @Inject fields of BookShelfSelect2Adapter for Dagger, following the same pattern
 * as the BookShelfPlaceAdapter injector with a BookRepository added. Each field has its own
 * Provider, and injectMembers fetches one value from each and assigns it directly to the adapter's
 * field. Because of that direct assignment, those fields must stay non-private and the adapter
 * must remain in this package.
 */
package jp.co.valvilio.readee.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.view.setting.ConditionString;

public final class BookShelfSelect2Adapter_MembersInjector
    implements MembersInjector<BookShelfSelect2Adapter> {
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<ConditionString> conditionStringProvider;

  private final Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

  private final Provider<SpHelper> spHelperProvider;

  /**
   * Keeps the five providers without calling them; values are fetched only when injectMembers
   * runs.
   */
  public BookShelfSelect2Adapter_MembersInjector(
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<ConditionString> conditionStringProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<SpHelper> spHelperProvider) {
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.conditionStringProvider = conditionStringProvider;
    this.bookshelfConditionRepositoryProvider = bookshelfConditionRepositoryProvider;
    this.spHelperProvider = spHelperProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<BookShelfSelect2Adapter> create(
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<ConditionString> conditionStringProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<SpHelper> spHelperProvider) {
    return new BookShelfSelect2Adapter_MembersInjector(
        bookShelfsRepositoryProvider,
        bookRepositoryProvider,
        conditionStringProvider,
        bookshelfConditionRepositoryProvider,
        spHelperProvider);
  }

  /**
   * Sets the fields in a fixed order: shelves repository, book repository, condition string,
   * condition repository, then SpHelper. Each get call may return a new or a shared object,
   * depending on the provider's scope.
   */
  @Override
  public void injectMembers(BookShelfSelect2Adapter instance) {
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectConditionString(instance, conditionStringProvider.get());
    injectBookshelfConditionRepository(instance, bookshelfConditionRepositoryProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
  }

  /**
   * Each static helper sets one field and leaves the others alone, so a single dependency can be
   * assigned on its own.
   */
  public static void injectBookShelfsRepository(
      BookShelfSelect2Adapter instance, BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  /**
   * The book repository is the one dependency this adapter has beyond those of
   * BookShelfPlaceAdapter.
   */
  public static void injectBookRepository(
      BookShelfSelect2Adapter instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectConditionString(
      BookShelfSelect2Adapter instance, ConditionString conditionString) {
    instance.conditionString = conditionString;
  }

  public static void injectBookshelfConditionRepository(
      BookShelfSelect2Adapter instance,
      BookshelfConditionRepository bookshelfConditionRepository) {
    instance.bookshelfConditionRepository = bookshelfConditionRepository;
  }

  /**
   * SpHelper is the last field that injectMembers fills.
   */
  public static void injectSpHelper(BookShelfSelect2Adapter instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }
}
