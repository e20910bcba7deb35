/*
 * Injects four dependencies into a BookShelfAdapter: the shelf repository, ConditionString, the
 * shelf condition repository and SpHelper. The constructor or create keeps one Provider for each.
 * injectMembers fetches each value in that order and hands it to a static setter that assigns the
 * matching adapter field.
 */
package jp.co.valvilio.readee.widget.bookshelfshow;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.view.setting.ConditionString;

public final class BookShelfAdapter_MembersInjector implements MembersInjector<BookShelfAdapter> {
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  private final Provider<ConditionString> conditionStringProvider;

  private final Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

  private final Provider<SpHelper> spHelperProvider;

  /**
   * Only keeps the providers. Values are fetched later, once per injectMembers call.
   */
  public BookShelfAdapter_MembersInjector(
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<ConditionString> conditionStringProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<SpHelper> spHelperProvider) {
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    this.conditionStringProvider = conditionStringProvider;
    this.bookshelfConditionRepositoryProvider = bookshelfConditionRepositoryProvider;
    this.spHelperProvider = spHelperProvider;
  }

  public static MembersInjector<BookShelfAdapter> create(
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<ConditionString> conditionStringProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<SpHelper> spHelperProvider) {
    // The arguments are passed to the constructor in the same positional order as the parameters.
    return new BookShelfAdapter_MembersInjector(bookShelfsRepositoryProvider, conditionStringProvider, bookshelfConditionRepositoryProvider, spHelperProvider);
  }

  /**
   * Makes one get per provider per call. If a get throws, the fields before it are already
   * assigned and the later ones are left unchanged.
   */
  @Override
  public void injectMembers(BookShelfAdapter instance) {
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    injectConditionString(instance, conditionStringProvider.get());
    injectBookshelfConditionRepository(instance, bookshelfConditionRepositoryProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
  }

  public static void injectBookShelfsRepository(BookShelfAdapter instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  public static void injectConditionString(BookShelfAdapter instance,
      ConditionString conditionString) {
    instance.conditionString = conditionString;
  }

  public static void injectBookshelfConditionRepository(BookShelfAdapter instance,
      BookshelfConditionRepository bookshelfConditionRepository) {
    instance.bookshelfConditionRepository = bookshelfConditionRepository;
  }

  /**
   * Assigns spHelper directly, so the adapter field must be reachable from this package. A null
   * value is stored as is.
   */
  public static void injectSpHelper(BookShelfAdapter instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }
}
