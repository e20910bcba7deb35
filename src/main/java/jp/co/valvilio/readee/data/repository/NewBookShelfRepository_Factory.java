/*
 * Builds NewBookShelfRepository instances as a Dagger Factory. The factory keeps one Provider for
 * each of the repository's nine constructor dependencies, among them the API client, the DAOs and
 * SpHelper. Each get() call resolves all nine providers and hands the values, in constructor
 * order, to newInstance, which calls the constructor directly. create() only wraps the providers,
 * so nothing is resolved before get(). get() itself builds a new repository each time; the
 * repository's @Singleton scope is applied outside this class.
 */
package jp.co.valvilio.readee.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.dao.BookShelfDao;
import jp.co.valvilio.readee.data.dao.BookShelfsConditionDao;
import jp.co.valvilio.readee.data.dao.DeleteBookIdDao;
import jp.co.valvilio.readee.data.dao.DeleteBookShelfIdDao;
import jp.co.valvilio.readee.data.dao.DeleteNewBookshelIdDao;
import jp.co.valvilio.readee.data.dao.NewBookDao;
import jp.co.valvilio.readee.data.dao.NewBookSettingDao;
import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.prefs.SpHelper;

public final class NewBookShelfRepository_Factory implements Factory<NewBookShelfRepository> {
  /**
   * Providers are kept unresolved so that each dependency is looked up only when get() runs. Their
   * order matches the repository constructor.
   */
  private final Provider<ReadeeClient> apiProvider;

  private final Provider<NewBookDao> daoProvider;

  private final Provider<NewBookSettingDao> newBookSettingDaoProvider;

  private final Provider<BookShelfDao> bookShelfDaoProvider;

  private final Provider<DeleteBookIdDao> deleteBookIdDaoProvider;

  private final Provider<DeleteBookShelfIdDao> deleteBookShelfIdDaoProvider;

  private final Provider<BookShelfsConditionDao> bookShelfsConditionDaoProvider;

  private final Provider<DeleteNewBookshelIdDao> mDeleteNewBookshelIdDaoProvider;

  private final Provider<SpHelper> spHelperProvider;

  /**
   * Stores the providers without calling any of them, so constructing the factory opens no
   * database or client.
   */
  public NewBookShelfRepository_Factory(
      Provider<ReadeeClient> apiProvider,
      Provider<NewBookDao> daoProvider,
      Provider<NewBookSettingDao> newBookSettingDaoProvider,
      Provider<BookShelfDao> bookShelfDaoProvider,
      Provider<DeleteBookIdDao> deleteBookIdDaoProvider,
      Provider<DeleteBookShelfIdDao> deleteBookShelfIdDaoProvider,
      Provider<BookShelfsConditionDao> bookShelfsConditionDaoProvider,
      Provider<DeleteNewBookshelIdDao> mDeleteNewBookshelIdDaoProvider,
      Provider<SpHelper> spHelperProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.newBookSettingDaoProvider = newBookSettingDaoProvider;
    this.bookShelfDaoProvider = bookShelfDaoProvider;
    this.deleteBookIdDaoProvider = deleteBookIdDaoProvider;
    this.deleteBookShelfIdDaoProvider = deleteBookShelfIdDaoProvider;
    this.bookShelfsConditionDaoProvider = bookShelfsConditionDaoProvider;
    this.mDeleteNewBookshelIdDaoProvider = mDeleteNewBookshelIdDaoProvider;
    this.spHelperProvider = spHelperProvider;
  }

  @Override
  public NewBookShelfRepository get() {
    // Resolves all nine providers left to right and passes them on; an exception from any provider
    // means no repository is built.
    return newInstance(apiProvider.get(), daoProvider.get(), newBookSettingDaoProvider.get(), bookShelfDaoProvider.get(), deleteBookIdDaoProvider.get(), deleteBookShelfIdDaoProvider.get(), bookShelfsConditionDaoProvider.get(), mDeleteNewBookshelIdDaoProvider.get(), spHelperProvider.get());
  }

  public static NewBookShelfRepository_Factory create(
      Provider<ReadeeClient> apiProvider,
      Provider<NewBookDao> daoProvider,
      Provider<NewBookSettingDao> newBookSettingDaoProvider,
      Provider<BookShelfDao> bookShelfDaoProvider,
      Provider<DeleteBookIdDao> deleteBookIdDaoProvider,
      Provider<DeleteBookShelfIdDao> deleteBookShelfIdDaoProvider,
      Provider<BookShelfsConditionDao> bookShelfsConditionDaoProvider,
      Provider<DeleteNewBookshelIdDao> mDeleteNewBookshelIdDaoProvider,
      Provider<SpHelper> spHelperProvider) {
    // Static equivalent of the constructor; it also resolves nothing.
    return new NewBookShelfRepository_Factory(apiProvider, daoProvider, newBookSettingDaoProvider, bookShelfDaoProvider, deleteBookIdDaoProvider, deleteBookShelfIdDaoProvider, bookShelfsConditionDaoProvider, mDeleteNewBookshelIdDaoProvider, spHelperProvider);
  }

  public static NewBookShelfRepository newInstance(ReadeeClient api, NewBookDao newBookDao, NewBookSettingDao newBookSettingDao, BookShelfDao bookShelfDao, DeleteBookIdDao deleteBookIdDao, DeleteBookShelfIdDao deleteBookShelfIdDao, BookShelfsConditionDao bookShelfsConditionDao, DeleteNewBookshelIdDao mDeleteNewBookshelIdDao, SpHelper spHelper) {
    // Constructs the repository from values the caller already holds, passing them through in the
    // same order.
    return new NewBookShelfRepository(api, newBookDao, newBookSettingDao, bookShelfDao, deleteBookIdDao, deleteBookShelfIdDao, bookShelfsConditionDao, mDeleteNewBookshelIdDao, spHelper);
  }
}
