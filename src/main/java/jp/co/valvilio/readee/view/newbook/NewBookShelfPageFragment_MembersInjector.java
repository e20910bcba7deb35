/*
 * Supplies NewBookShelfPageFragment with six dependencies through direct field writes: a book
 * repository, a new-book shelf repository, a shelf-condition repository, a new-book setting
 * repository, a CompositeSubscription and an SpHelper. The constructor or create stores one
 * Provider for each. injectMembers calls get() on each Provider in turn and passes the value to a
 * static setter. The setters can also be used alone.
 */
package jp.co.valvilio.readee.view.newbook;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.NewBookSettingRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;

import rx.subscriptions.CompositeSubscription;

public final class NewBookShelfPageFragment_MembersInjector implements MembersInjector<NewBookShelfPageFragment> {
  /**
   * Each Provider is used only in injectMembers, with one get() call per injected page fragment.
   */
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<NewBookShelfRepository> newBookShelfRepositoryProvider;

  private final Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

  private final Provider<NewBookSettingRepository> newBookSettingRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<SpHelper> spHelperProvider;

  /**
   * All six parameter types differ, so passing the arguments in the wrong order fails to compile
   * rather than crossing fields.
   */
  public NewBookShelfPageFragment_MembersInjector(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<NewBookShelfRepository> newBookShelfRepositoryProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<NewBookSettingRepository> newBookSettingRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SpHelper> spHelperProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.newBookShelfRepositoryProvider = newBookShelfRepositoryProvider;
    this.bookshelfConditionRepositoryProvider = bookshelfConditionRepositoryProvider;
    this.newBookSettingRepositoryProvider = newBookSettingRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.spHelperProvider = spHelperProvider;
  }

  /**
   * Returns the same injector as the constructor, typed to the MembersInjector interface.
   */
  public static MembersInjector<NewBookShelfPageFragment> create(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<NewBookShelfRepository> newBookShelfRepositoryProvider,
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<NewBookSettingRepository> newBookSettingRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SpHelper> spHelperProvider) {
    return new NewBookShelfPageFragment_MembersInjector(bookRepositoryProvider, newBookShelfRepositoryProvider, bookshelfConditionRepositoryProvider, newBookSettingRepositoryProvider, subscriptionsProvider, spHelperProvider);
  }

  /**
   * Overwrites all six fields on every call, even if they are already set. Re-injecting a page
   * replaces its subscription container with the Provider's current result.
   */
  @Override
  public void injectMembers(NewBookShelfPageFragment instance) {
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectNewBookShelfRepository(instance, newBookShelfRepositoryProvider.get());
    injectBookshelfConditionRepository(instance, bookshelfConditionRepositoryProvider.get());
    injectNewBookSettingRepository(instance, newBookSettingRepositoryProvider.get());
    // Whether pages share one container or get separate ones depends entirely on what this
    // Provider returns.
    injectSubscriptions(instance, subscriptionsProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
  }

  /**
   * Each setter is a single unchecked field write: null is stored as is, and the field must be
   * reachable from this package.
   */
  public static void injectBookRepository(NewBookShelfPageFragment instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectNewBookShelfRepository(NewBookShelfPageFragment instance,
      NewBookShelfRepository newBookShelfRepository) {
    instance.newBookShelfRepository = newBookShelfRepository;
  }

  public static void injectBookshelfConditionRepository(NewBookShelfPageFragment instance,
      BookshelfConditionRepository bookshelfConditionRepository) {
    instance.bookshelfConditionRepository = bookshelfConditionRepository;
  }

  public static void injectNewBookSettingRepository(NewBookShelfPageFragment instance,
      NewBookSettingRepository newBookSettingRepository) {
    instance.newBookSettingRepository = newBookSettingRepository;
  }

  public static void injectSubscriptions(NewBookShelfPageFragment instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  /**
   * This is the last of the six writes. After it runs, every injected field on the page has been
   * assigned.
   */
  public static void injectSpHelper(NewBookShelfPageFragment instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }
}
