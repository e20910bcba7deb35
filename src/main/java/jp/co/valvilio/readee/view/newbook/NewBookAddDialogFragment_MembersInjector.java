/*
 * Dagger members injector that fills NewBookAddDialogFragment's bookRepository field;
 * injectMembers asks the Provider for a value on each call and hands it to the static
 * injectBookRepository.
 */
package jp.co.valvilio.readee.view.newbook;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.BookRepository;

public final class NewBookAddDialogFragment_MembersInjector implements MembersInjector<NewBookAddDialogFragment> {
  private final Provider<BookRepository> bookRepositoryProvider;

  public NewBookAddDialogFragment_MembersInjector(Provider<BookRepository> bookRepositoryProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  public static MembersInjector<NewBookAddDialogFragment> create(
      Provider<BookRepository> bookRepositoryProvider) {
    return new NewBookAddDialogFragment_MembersInjector(bookRepositoryProvider);
  }

  @Override
  public void injectMembers(NewBookAddDialogFragment instance) {
    injectBookRepository(instance, bookRepositoryProvider.get());
  }

  public static void injectBookRepository(NewBookAddDialogFragment instance,
      BookRepository bookRepository) {
    // A direct field write, which works only because the field is package-private and this class
    // shares its package.
    instance.bookRepository = bookRepository;
  }
}
