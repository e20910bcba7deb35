/*
 * Populates the five injectable fields of a BookFilterListFragment. Providers are kept by the
 * constructor or create and are not called until injectMembers. injectMembers fetches each value
 * once and hands it to the public static setter for that field. Each setter writes the fragment's
 * field directly, so those fields must be reachable from this package.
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
public final class BookFilterListFragment_MembersInjector implements MembersInjector<BookFilterListFragment> {
  /**
   * Named after the fragment's bookShelfsRepository field that it fills, although the type is
   * BookShelvesRepository.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookFilterRepository> bookFilterRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<SpHelper> spHelperProvider;

  /**
   * Keeps the providers only; no get() is called here, so a provider failure surfaces later,
   * inside injectMembers.
   */
  public BookFilterListFragment_MembersInjector(
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookFilterRepository> bookFilterRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<SpHelper> spHelperProvider) {
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookFilterRepositoryProvider = bookFilterRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.spHelperProvider = spHelperProvider;
  }

  /**
   * Same as calling the constructor; here bookRepositoryProvider precedes spHelperProvider, and
   * arguments must follow that order.
   */
  public static MembersInjector<BookFilterListFragment> create(
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookFilterRepository> bookFilterRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<SpHelper> spHelperProvider) {
    return new BookFilterListFragment_MembersInjector(bookShelfsRepositoryProvider, subscriptionsProvider, bookFilterRepositoryProvider, bookRepositoryProvider, spHelperProvider);
  }

  /**
   * Fetches and assigns in constructor order, one get() per provider; instance must be non-null,
   * since every setter writes a field on it.
   */
  @Override
  public void injectMembers(BookFilterListFragment instance) {
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    injectSubscriptions(instance, subscriptionsProvider.get());
    injectBookFilterRepository(instance, bookFilterRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
  }

  /**
   * Assigns the fragment's bookShelfsRepository field directly and replaces any earlier value.
   */
  public static void injectBookShelfsRepository(BookFilterListFragment instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  public static void injectSubscriptions(BookFilterListFragment instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectBookFilterRepository(BookFilterListFragment instance,
      BookFilterRepository bookFilterRepository) {
    instance.bookFilterRepository = bookFilterRepository;
  }

  public static void injectBookRepository(BookFilterListFragment instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  /**
   * The last step of injectMembers, so SpHelper is set only after the four other fields.
   */
  public static void injectSpHelper(BookFilterListFragment instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }
}
