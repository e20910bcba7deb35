/*
 * Dagger members injector for BookImageFragment that sets its image repository, book repository
 * and CompositeSubscription fields from providers when the fragment calls
 * getComponent().inject(this) in onCreateView.
 */
package jp.co.valvilio.readee.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;

import rx.subscriptions.CompositeSubscription;

public final class BookImageFragment_MembersInjector implements MembersInjector<BookImageFragment> {
  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  /**
   * Keeps the three providers; nothing is requested from them until injectMembers runs.
   */
  public BookImageFragment_MembersInjector(Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider) {
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  public static MembersInjector<BookImageFragment> create(
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider) {
    return new BookImageFragment_MembersInjector(bookImageRepositoryProvider, bookRepositoryProvider, subscriptionsProvider);
  }

  /**
   * Gets one value from each provider and assigns it through the static setters, in the order
   * image repository, book repository, subscriptions.
   */
  @Override
  public void injectMembers(BookImageFragment instance) {
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectSubscriptions(instance, subscriptionsProvider.get());
  }

  public static void injectBookImageRepository(BookImageFragment instance,
      BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }

  public static void injectBookRepository(BookImageFragment instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  /**
   * Assigns the package-private field directly. The fragment adds reloads to this
   * CompositeSubscription and unsubscribes it in onDestroyView.
   */
  public static void injectSubscriptions(BookImageFragment instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }
}
