/*
 * Supplies a MyPageWebFragment with three dependencies from Dagger providers. The constructor or
 * create stores the providers, and injectMembers calls get on each one and assigns the SpHelper,
 * BookRepository and BookImageRepository fields through static per-field methods.
 */
package jp.co.valvilio.readee.view.fragment.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;

public final class MyPageWebFragment_MembersInjector implements MembersInjector<MyPageWebFragment> {
  private final Provider<SpHelper> spHelperProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  public MyPageWebFragment_MembersInjector(Provider<SpHelper> spHelperProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider) {
    this.spHelperProvider = spHelperProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
  }

  /**
   * Same as the constructor, with the same argument order. The three providers have different
   * types, so mixing up their order fails to compile.
   */
  public static MembersInjector<MyPageWebFragment> create(Provider<SpHelper> spHelperProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider) {
    return new MyPageWebFragment_MembersInjector(spHelperProvider, bookRepositoryProvider, bookImageRepositoryProvider);
  }

  /**
   * Calls get once per provider on every call. A null provider throws here, after the earlier
   * fields are set and before the later ones are.
   */
  @Override
  public void injectMembers(MyPageWebFragment instance) {
    injectSpHelper(instance, spHelperProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
  }

  /**
   * These static setters assign the field directly, accept null, and overwrite any earlier value.
   */
  public static void injectSpHelper(MyPageWebFragment instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }

  public static void injectBookRepository(MyPageWebFragment instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectBookImageRepository(MyPageWebFragment instance,
      BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }
}
