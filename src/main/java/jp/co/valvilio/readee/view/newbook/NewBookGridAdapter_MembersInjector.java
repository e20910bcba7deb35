/*
 * Fills the dependency fields of an already-built NewBookGridAdapter for Dagger. The instance
 * holds eight providers, one per dependency. On each injectMembers call it asks every provider for
 * a value and stores that value in the adapter's matching field through a static helper. The
 * assignments are plain and independent, so their order carries no meaning.
 */
package jp.co.valvilio.readee.view.newbook;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.util.VibrationHelper;

import rx.subscriptions.CompositeSubscription;

/**
 * A component passes the adapter to injectMembers after the adapter exists, so the fields are not
 * set during construction and are only usable once injection has run.
 */
public final class NewBookGridAdapter_MembersInjector implements MembersInjector<NewBookGridAdapter> {
  /**
   * None of these providers is read until injectMembers runs, and they are read again on every
   * call. Whether two adapters get the same object therefore depends on how each provider is
   * bound, not on this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<NewBookShelfRepository> newBookShelfRepositoryProvider;

  private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  private final Provider<VibrationHelper> vibrationHelperProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  public NewBookGridAdapter_MembersInjector(Provider<Context> contextProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<NewBookShelfRepository> newBookShelfRepositoryProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<VibrationHelper> vibrationHelperProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.newBookShelfRepositoryProvider = newBookShelfRepositoryProvider;
    this.bookShelfAutoRegisterManagerProvider = bookShelfAutoRegisterManagerProvider;
    this.vibrationHelperProvider = vibrationHelperProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
  }

  /**
   * The static factory only forwards its arguments to the constructor, in the same order, with no
   * checks or caching.
   */
  public static MembersInjector<NewBookGridAdapter> create(
      Provider<Context> contextProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<NewBookShelfRepository> newBookShelfRepositoryProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<VibrationHelper> vibrationHelperProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider) {
    return new NewBookGridAdapter_MembersInjector(contextProvider, bookRepositoryProvider, bookShelvesRepositoryProvider, newBookShelfRepositoryProvider, bookShelfAutoRegisterManagerProvider, vibrationHelperProvider, subscriptionsProvider, bookImageRepositoryProvider);
  }

  @Override
  public void injectMembers(NewBookGridAdapter instance) {
    // Each get() call runs just before its own assignment. A provider that throws leaves the
    // fields set by earlier lines in place and the later fields unset.
    injectContext(instance, contextProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    injectNewBookShelfRepository(instance, newBookShelfRepositoryProvider.get());
    injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
    injectVibrationHelper(instance, vibrationHelperProvider.get());
    injectSubscriptions(instance, subscriptionsProvider.get());
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
  }

  /**
   * The qualifier selects the Context bound under the name fragmentContext, which matches the
   * qualifier on the adapter's context field, instead of any other Context binding.
   */
  @Named("fragmentContext")
  public static void injectContext(NewBookGridAdapter instance, Context context) {
    // The helpers write the adapter's fields directly, so those fields must stay visible to this
    // package. Making one of them private would break the matching helper.
    instance.context = context;
  }

  public static void injectBookRepository(NewBookGridAdapter instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectBookShelvesRepository(NewBookGridAdapter instance,
      BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }

  public static void injectNewBookShelfRepository(NewBookGridAdapter instance,
      NewBookShelfRepository newBookShelfRepository) {
    instance.newBookShelfRepository = newBookShelfRepository;
  }

  public static void injectBookShelfAutoRegisterManager(NewBookGridAdapter instance,
      BookShelfAutoRegisterManager bookShelfAutoRegisterManager) {
    instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
  }

  public static void injectVibrationHelper(NewBookGridAdapter instance,
      VibrationHelper vibrationHelper) {
    instance.vibrationHelper = vibrationHelper;
  }

  public static void injectSubscriptions(NewBookGridAdapter instance,
      CompositeSubscription subscriptions) {
    // The CompositeSubscription is stored exactly as the provider returned it. Sharing it with
    // other holders, or not, is decided by its binding.
    instance.subscriptions = subscriptions;
  }

  public static void injectBookImageRepository(NewBookGridAdapter instance,
      BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }
}
