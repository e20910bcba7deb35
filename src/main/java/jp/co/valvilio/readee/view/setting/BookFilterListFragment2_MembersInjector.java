/*
 * Fills the five injectable fields of a BookFilterListFragment2 from matching providers. The
 * constructor and create only keep the providers. injectMembers calls get() on each provider once
 * and passes the result to the static setter for that field, which assigns it directly. The
 * setters are public and static, so a caller that already holds a value can set a single field
 * without a provider.
 */
package jp.co.valvilio.readee.view.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;

import rx.subscriptions.CompositeSubscription;

@SuppressWarnings("WeakerAccess")
public final class BookFilterListFragment2_MembersInjector implements MembersInjector<BookFilterListFragment2> {
  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookFilterRepository> bookFilterRepositoryProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved before injectMembers.
   */
  public BookFilterListFragment2_MembersInjector(
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookFilterRepository> bookFilterRepositoryProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<BookRepository> bookRepositoryProvider) {
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookFilterRepositoryProvider = bookFilterRepositoryProvider;
    this.spHelperProvider = spHelperProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  /**
   * Static factory equivalent to the constructor; parameters must be given in the same order,
   * since each provider type appears once and the position decides which field it fills.
   */
  public static MembersInjector<BookFilterListFragment2> create(
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookFilterRepository> bookFilterRepositoryProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<BookRepository> bookRepositoryProvider) {
    return new BookFilterListFragment2_MembersInjector(bookShelvesRepositoryProvider, subscriptionsProvider, bookFilterRepositoryProvider, spHelperProvider, bookRepositoryProvider);
  }

  /**
   * Runs in the order shelves, subscriptions, filters, preferences, books; instance must be
   * non-null, since each setter dereferences it.
   */
  @Override
  public void injectMembers(BookFilterListFragment2 instance) {
    injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    injectSubscriptions(instance, subscriptionsProvider.get());
    injectBookFilterRepository(instance, bookFilterRepositoryProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
  }

  /**
   * Direct field assignment requires the fragment's field to be visible within this package.
   */
  public static void injectBookShelvesRepository(BookFilterListFragment2 instance,
      BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }

  public static void injectSubscriptions(BookFilterListFragment2 instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectBookFilterRepository(BookFilterListFragment2 instance,
      BookFilterRepository bookFilterRepository) {
    instance.bookFilterRepository = bookFilterRepository;
  }

  /**
   * Overwrites any value already in the field, so calling it again replaces the earlier instance.
   */
  public static void injectSpHelper(BookFilterListFragment2 instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }

  public static void injectBookRepository(BookFilterListFragment2 instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }
}
