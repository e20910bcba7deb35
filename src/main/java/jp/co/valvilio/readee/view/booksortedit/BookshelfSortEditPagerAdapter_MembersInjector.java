/*
 * Fills the four @Inject fields of BookshelfSortEditPagerAdapter from Dagger providers; the
 * adapter constructor triggers this through component.inject. It calls get on each provider once
 * per injection and assigns the results directly to the adapter's package-private fields.
 */
package jp.co.valvilio.readee.view.booksortedit;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookMySortRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;

/**
 * Holds one provider per injected field and keeps no other state.
 */
public final class BookshelfSortEditPagerAdapter_MembersInjector implements MembersInjector<BookshelfSortEditPagerAdapter> {
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<BookMySortRepository> bookMySortRepositoryProvider;

  private final Provider<SpHelper> spHelperProvider;

  public BookshelfSortEditPagerAdapter_MembersInjector(Provider<BookRepository> bookRepositoryProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<BookMySortRepository> bookMySortRepositoryProvider, Provider<SpHelper> spHelperProvider) {  
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.bookMySortRepositoryProvider = bookMySortRepositoryProvider;
    this.spHelperProvider = spHelperProvider;
  }

  /**
   * Static factory that passes the same four providers to the constructor.
   */
  public static MembersInjector<BookshelfSortEditPagerAdapter> create(Provider<BookRepository> bookRepositoryProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<BookMySortRepository> bookMySortRepositoryProvider, Provider<SpHelper> spHelperProvider) {  
      return new BookshelfSortEditPagerAdapter_MembersInjector(bookRepositoryProvider, bookShelvesRepositoryProvider, bookMySortRepositoryProvider, spHelperProvider);
  }

  @Override
  public void injectMembers(BookshelfSortEditPagerAdapter instance) {  
    // Fields are set in declaration order: book, shelves, my-sort repositories, then SpHelper.
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    injectBookMySortRepository(instance, bookMySortRepositoryProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
  }

  /**
   * Assigns the field directly, which only works because the field is package-private and this
   * class shares the package.
   */
  public static void injectBookRepository(BookshelfSortEditPagerAdapter instance, BookRepository bookRepository) {  
    instance.bookRepository = bookRepository;
  }

  public static void injectBookShelvesRepository(BookshelfSortEditPagerAdapter instance, BookShelvesRepository bookShelvesRepository) {  
    instance.bookShelvesRepository = bookShelvesRepository;
  }

  public static void injectBookMySortRepository(BookshelfSortEditPagerAdapter instance, BookMySortRepository bookMySortRepository) {  
    instance.bookMySortRepository = bookMySortRepository;
  }

  /**
   * SpHelper is injected like the repositories.
   */
  public static void injectSpHelper(BookshelfSortEditPagerAdapter instance, SpHelper spHelper) {  
    instance.spHelper = spHelper;
  }
}
