/*
 * Dagger members injector for MyBookShelfPageFragment that fills six @Inject fields from
 * providers: three repositories (shelves, books, book images), the subscription container,
 * navigater and the preference helper. The constructor stores the providers, and they are resolved
 * only inside injectMembers, one get() per provider per call. Each result goes to a static setter
 * that assigns the package-private field, so this class relies on sharing the fragment's package.
 */
package jp.co.valvilio.readee.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.view.activity.ActivityNavigator;

import rx.subscriptions.CompositeSubscription;

public final class MyBookShelfPageFragment_MembersInjector implements MembersInjector<MyBookShelfPageFragment> {
  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<BookRepository> repositoryProvider;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<ActivityNavigator> navigaterProvider;

  private final Provider<SpHelper> spHelperProvider;

  /**
   * Stores all six providers unresolved; nothing is created until injectMembers.
   */
  public MyBookShelfPageFragment_MembersInjector(
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<BookRepository> repositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<ActivityNavigator> navigaterProvider, Provider<SpHelper> spHelperProvider) {
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.navigaterProvider = navigaterProvider;
    this.spHelperProvider = spHelperProvider;
  }

  /**
   * Static factory that forwards to the constructor in the same argument order.
   */
  public static MembersInjector<MyBookShelfPageFragment> create(
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<BookRepository> repositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<ActivityNavigator> navigaterProvider, Provider<SpHelper> spHelperProvider) {
    return new MyBookShelfPageFragment_MembersInjector(
        bookShelvesRepositoryProvider,
        repositoryProvider,
        bookImageRepositoryProvider,
        subscriptionsProvider,
        navigaterProvider,
        spHelperProvider);
  }

  @Override
  public void injectMembers(MyBookShelfPageFragment instance) {
    injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
    injectSubscriptions(instance, subscriptionsProvider.get());
    injectNavigater(instance, navigaterProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
  }

  /**
   * Static setters like this one assign a single field to a given value, without any provider.
   */
  public static void injectBookShelvesRepository(MyBookShelfPageFragment instance,
      BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }

  public static void injectRepository(MyBookShelfPageFragment instance,
      BookRepository repository) {
    instance.repository = repository;
  }

  public static void injectBookImageRepository(MyBookShelfPageFragment instance,
      BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }

  /**
   * Replaces the fragment's subscription container with the value given, whatever it held before.
   */
  public static void injectSubscriptions(MyBookShelfPageFragment instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectNavigater(MyBookShelfPageFragment instance,
      ActivityNavigator navigater) {
    instance.navigater = navigater;
  }

  public static void injectSpHelper(MyBookShelfPageFragment instance,
      SpHelper spHelper) {
    instance.spHelper = spHelper;
  }
}
