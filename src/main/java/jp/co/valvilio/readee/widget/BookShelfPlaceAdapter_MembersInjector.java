/*
 * Fills the four @Inject fields of BookShelfPlaceAdapter for Dagger. Each field is backed by a
 * Provider, and injectMembers asks each provider for a value and writes it straight into the
 * adapter's field. The adapter reads three of these fields in its constructor right after calling
 * inject on its component, so they must be set by then.
 */
package jp.co.valvilio.readee.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.view.setting.ConditionString;

public final class BookShelfPlaceAdapter_MembersInjector
    implements MembersInjector<BookShelfPlaceAdapter> {
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  private final Provider<ConditionString> conditionStringProvider;

  private final Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

  private final Provider<SpHelper> spHelperProvider;

  /**
   * Only stores the providers; no value is fetched until injectMembers runs.
   */
  public BookShelfPlaceAdapter_MembersInjector(
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<ConditionString> conditionStringProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<SpHelper> spHelperProvider) {
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    this.conditionStringProvider = conditionStringProvider;
    this.bookshelfConditionRepositoryProvider = bookshelfConditionRepositoryProvider;
    this.spHelperProvider = spHelperProvider;
  }

  /**
   * Static factory that builds the injector from the same four providers, in the same order as the
   * constructor.
   */
  public static MembersInjector<BookShelfPlaceAdapter> create(
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<ConditionString> conditionStringProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<SpHelper> spHelperProvider) {
    return new BookShelfPlaceAdapter_MembersInjector(
        bookShelfsRepositoryProvider,
        conditionStringProvider,
        bookshelfConditionRepositoryProvider,
        spHelperProvider);
  }

  /**
   * Calls get on every provider once per injected adapter, so whether adapters share an instance
   * depends on each provider's scope.
   */
  @Override
  public void injectMembers(BookShelfPlaceAdapter instance) {
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    injectConditionString(instance, conditionStringProvider.get());
    injectBookshelfConditionRepository(instance, bookshelfConditionRepositoryProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
  }

  /**
   * Each static setter writes one field directly, which works only because the adapter's fields
   * are package-visible and this class sits in the same package.
   */
  public static void injectBookShelfsRepository(
      BookShelfPlaceAdapter instance, BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  public static void injectConditionString(
      BookShelfPlaceAdapter instance, ConditionString conditionString) {
    instance.conditionString = conditionString;
  }

  public static void injectBookshelfConditionRepository(
      BookShelfPlaceAdapter instance,
      BookshelfConditionRepository bookshelfConditionRepository) {
    instance.bookshelfConditionRepository = bookshelfConditionRepository;
  }

  public static void injectSpHelper(BookShelfPlaceAdapter instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }
}
