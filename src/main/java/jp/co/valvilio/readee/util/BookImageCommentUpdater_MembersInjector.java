/*
 * Fills the two repository fields of a BookImageCommentUpdater from providers; the component's
 * inject(this) call depends on this. create() builds the injector from the two providers.
 * injectMembers() takes one instance from each provider when it is called and assigns it through
 * the static setters. Those setters can also be called directly to assign a given instance.
 */
package jp.co.valvilio.readee.util;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;

public final class BookImageCommentUpdater_MembersInjector implements MembersInjector<BookImageCommentUpdater> {
  private final Provider<BookImageRepository> bookImageRepositoryProvider;
  private final Provider<BookRepository> bookRepositoryProvider;

  public BookImageCommentUpdater_MembersInjector(Provider<BookImageRepository> bookImageRepositoryProvider, Provider<BookRepository> bookRepositoryProvider) {  
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  public static MembersInjector<BookImageCommentUpdater> create(Provider<BookImageRepository> bookImageRepositoryProvider, Provider<BookRepository> bookRepositoryProvider) {  
      return new BookImageCommentUpdater_MembersInjector(bookImageRepositoryProvider, bookRepositoryProvider);
  }

  @Override
  public void injectMembers(BookImageCommentUpdater instance) {  
    // get() is called on every injection, so whether updaters share a repository instance depends
    // on how each provider is scoped.
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
  }

  public static void injectBookImageRepository(BookImageCommentUpdater instance, BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }

  public static void injectBookRepository(BookImageCommentUpdater instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

}
