/*
 * Dagger members injector for MyBookShelfFragment that fills its five @Inject fields: the shelves
 * and book repositories, the subscription container, the preference helper and navigater.
 * injectMembers resolves each provider once per call and hands the value to a matching static
 * setter. Each setter writes the package-private field directly, so this class must stay in the
 * fragment's package.
 */
package jp.co.valvilio.readee.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.view.activity.ActivityNavigator;

import rx.subscriptions.CompositeSubscription;

public final class MyBookShelfFragment_MembersInjector implements MembersInjector<MyBookShelfFragment> {
  private final Provider<BookShelvesRepository> repositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<ActivityNavigator> navigaterProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  /**
   * Stores the five providers without resolving them; resolution waits for injectMembers.
   */
  public MyBookShelfFragment_MembersInjector(Provider<BookShelvesRepository> repositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider, Provider<SpHelper> spHelperProvider,
      Provider<ActivityNavigator> navigaterProvider,
      Provider<BookRepository> bookRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.spHelperProvider = spHelperProvider;
    this.navigaterProvider = navigaterProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  /**
   * Static factory whose parameter order matches the constructor; the returned injector holds
   * these providers.
   */
  public static MembersInjector<MyBookShelfFragment> create(
      Provider<BookShelvesRepository> repositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider, Provider<SpHelper> spHelperProvider,
      Provider<ActivityNavigator> navigaterProvider,
      Provider<BookRepository> bookRepositoryProvider) {
    return new MyBookShelfFragment_MembersInjector(
        repositoryProvider,
        subscriptionsProvider,
        spHelperProvider,
        navigaterProvider,
        bookRepositoryProvider);
  }

  @Override
  public void injectMembers(MyBookShelfFragment instance) {
    injectRepository(instance, repositoryProvider.get());
    injectSubscriptions(instance, subscriptionsProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
    injectNavigater(instance, navigaterProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
  }

  /**
   * Static, so the field can be set directly to a given instance, bypassing the providers.
   */
  public static void injectRepository(MyBookShelfFragment instance,
      BookShelvesRepository repository) {
    instance.repository = repository;
  }

  /**
   * Assigns the subscription container the fragment uses; every injectMembers call replaces it
   * with whatever the provider returns.
   */
  public static void injectSubscriptions(MyBookShelfFragment instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectSpHelper(MyBookShelfFragment instance,
      SpHelper spHelper) {
    instance.spHelper = spHelper;
  }

  public static void injectNavigater(MyBookShelfFragment instance,
      ActivityNavigator navigater) {
    instance.navigater = navigater;
  }

  public static void injectBookRepository(MyBookShelfFragment instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }
}
