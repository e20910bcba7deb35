/*
 * Assigns the three injected dependencies of BookShelfSelectAdapter from providers. injectMembers
 * fetches one instance from each provider per call and writes it straight into the adapter's
 * package-private fields through the static helpers. Each helper can also be called on its own to
 * set a single field on an existing adapter.
 */
package jp.co.valvilio.readee.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.view.setting.ConditionString;

public final class BookShelfSelectAdapter_MembersInjector implements MembersInjector<BookShelfSelectAdapter> {
  /**
   * Providers are held instead of instances, so each injectMembers call receives whatever the
   * provider hands out at that moment, whether a new or a shared object.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  private final Provider<ConditionString> conditionStringProvider;

  private final Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

  public BookShelfSelectAdapter_MembersInjector(Provider<BookShelvesRepository> bookShelfsRepositoryProvider, Provider<ConditionString> conditionStringProvider, Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider) {
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    this.conditionStringProvider = conditionStringProvider;
    this.bookshelfConditionRepositoryProvider = bookshelfConditionRepositoryProvider;
  }

  /**
   * Static factory that is equivalent to calling the constructor with the same three providers.
   */
  public static MembersInjector<BookShelfSelectAdapter> create(Provider<BookShelvesRepository> bookShelfsRepositoryProvider, Provider<ConditionString> conditionStringProvider, Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider) {
    return new BookShelfSelectAdapter_MembersInjector(bookShelfsRepositoryProvider, conditionStringProvider, bookshelfConditionRepositoryProvider);
  }

  @Override
  public void injectMembers(BookShelfSelectAdapter instance) {
    // Fields are assigned in a fixed order, and each provider is asked exactly once per injection.
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    injectConditionString(instance, conditionStringProvider.get());
    injectBookshelfConditionRepository(instance, bookshelfConditionRepositoryProvider.get());
  }

  public static void injectBookShelfsRepository(BookShelfSelectAdapter instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  public static void injectConditionString(BookShelfSelectAdapter instance,
      ConditionString conditionString) {
    instance.conditionString = conditionString;
  }

  public static void injectBookshelfConditionRepository(BookShelfSelectAdapter instance,
      BookshelfConditionRepository bookshelfConditionRepository) {
    instance.bookshelfConditionRepository = bookshelfConditionRepository;
  }
}
