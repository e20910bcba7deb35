/*
 * Dagger members injector that fills BookAddDialogFragment's bookRepository field from a Provider.
 * It assigns the field directly, so the field must stay non-private and in this package.
 */
package jp.co.valvilio.readee.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.BookRepository;

public final class BookAddDialogFragment_MembersInjector implements MembersInjector<BookAddDialogFragment> {
  private final Provider<BookRepository> bookRepositoryProvider;

  public BookAddDialogFragment_MembersInjector(Provider<BookRepository> bookRepositoryProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  public static MembersInjector<BookAddDialogFragment> create(
      Provider<BookRepository> bookRepositoryProvider) {
    return new BookAddDialogFragment_MembersInjector(bookRepositoryProvider);
  }

  @Override
  public void injectMembers(BookAddDialogFragment instance) {
    // Calls get() once per injection; whether each call returns a shared instance depends on how
    // the provider's binding is scoped.
    injectBookRepository(instance, bookRepositoryProvider.get());
  }

  public static void injectBookRepository(BookAddDialogFragment instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }
}
