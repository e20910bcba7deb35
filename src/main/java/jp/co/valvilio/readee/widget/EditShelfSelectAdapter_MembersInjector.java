/*
 * Dagger MembersInjector for EditShelfSelectAdapter. It holds one Provider for each injected
 * field, and injectMembers fetches a value from each and assigns it directly to the adapter's
 * package-visible field. The static inject methods make the same single-field assignments without
 * needing an injector instance.
 */
package jp.co.valvilio.readee.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.view.setting.ConditionString;

public final class EditShelfSelectAdapter_MembersInjector implements MembersInjector<EditShelfSelectAdapter> {
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  private final Provider<ConditionString> conditionStringProvider;

  private final Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

  public EditShelfSelectAdapter_MembersInjector(
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<ConditionString> conditionStringProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider) {
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    this.conditionStringProvider = conditionStringProvider;
    this.bookshelfConditionRepositoryProvider = bookshelfConditionRepositoryProvider;
  }

  /**
   * Factory that builds the injector from the same three providers the constructor takes.
   */
  public static MembersInjector<EditShelfSelectAdapter> create(
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<ConditionString> conditionStringProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider) {
    return new EditShelfSelectAdapter_MembersInjector(
        bookShelfsRepositoryProvider, conditionStringProvider, bookshelfConditionRepositoryProvider);
  }

  /**
   * Sets the repository, the condition string and the condition repository, in that order. Each
   * call asks the provider again, so provider scoping decides whether adapters share these
   * instances.
   */
  @Override
  public void injectMembers(EditShelfSelectAdapter instance) {
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    injectConditionString(instance, conditionStringProvider.get());
    injectBookshelfConditionRepository(instance, bookshelfConditionRepositoryProvider.get());
  }

  public static void injectBookShelfsRepository(
      EditShelfSelectAdapter instance, BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  public static void injectConditionString(
      EditShelfSelectAdapter instance, ConditionString conditionString) {
    instance.conditionString = conditionString;
  }

  public static void injectBookshelfConditionRepository(
      EditShelfSelectAdapter instance,
      BookshelfConditionRepository bookshelfConditionRepository) {
    instance.bookshelfConditionRepository = bookshelfConditionRepository;
  }
}
