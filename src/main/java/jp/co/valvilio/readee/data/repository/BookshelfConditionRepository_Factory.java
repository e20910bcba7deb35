/*
 * Supplies BookshelfConditionRepository instances through Dagger's Factory interface. Eight
 * providers are stored, and each get() reads them in constructor order and passes the values to
 * newInstance, which calls the BookshelfConditionRepository constructor. Besides the providers no
 * state is kept, so every get() constructs a new repository object, whatever scope its
 * dependencies have.
 */
package jp.co.valvilio.readee.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.dao.BookShelfDao;
import jp.co.valvilio.readee.data.dao.BookShelfsConditionDao;
import jp.co.valvilio.readee.data.dao.DeleteBookIdDao;
import jp.co.valvilio.readee.data.dao.DeleteBookShelfIdDao;
import jp.co.valvilio.readee.data.dao.NewBookDao;
import jp.co.valvilio.readee.data.dao.NewBookSettingDao;
import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.prefs.SpHelper;

public final class BookshelfConditionRepository_Factory implements Factory<BookshelfConditionRepository> {
  private final Provider<ReadeeClient> apiProvider;

  /**
   * Despite its name, this supplies the NewBookDao, which is passed as the constructor's
   * newBookDao argument in second position.
   */
  private final Provider<NewBookDao> daoProvider;

  private final Provider<NewBookSettingDao> newBookSettingDaoProvider;

  private final Provider<BookShelfDao> bookShelfDaoProvider;

  private final Provider<DeleteBookIdDao> deleteBookIdDaoProvider;

  private final Provider<DeleteBookShelfIdDao> deleteBookShelfIdDaoProvider;

  private final Provider<BookShelfsConditionDao> bookShelfsConditionDaoProvider;

  private final Provider<SpHelper> spHelperProvider;

  public BookshelfConditionRepository_Factory(
      Provider<ReadeeClient> apiProvider,
      Provider<NewBookDao> daoProvider,
      Provider<NewBookSettingDao> newBookSettingDaoProvider,
      Provider<BookShelfDao> bookShelfDaoProvider,
      Provider<DeleteBookIdDao> deleteBookIdDaoProvider,
      Provider<DeleteBookShelfIdDao> deleteBookShelfIdDaoProvider,
      Provider<BookShelfsConditionDao> bookShelfsConditionDaoProvider,
      Provider<SpHelper> spHelperProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.newBookSettingDaoProvider = newBookSettingDaoProvider;
    this.bookShelfDaoProvider = bookShelfDaoProvider;
    this.deleteBookIdDaoProvider = deleteBookIdDaoProvider;
    this.deleteBookShelfIdDaoProvider = deleteBookShelfIdDaoProvider;
    this.bookShelfsConditionDaoProvider = bookShelfsConditionDaoProvider;
    this.spHelperProvider = spHelperProvider;
  }

  @Override
  public BookshelfConditionRepository get() {
    // Each provider is read once per call in the order api, new-book dao, new-book-setting dao,
    // shelf dao, deleted-book-id dao, deleted-shelf-id dao, condition dao and SpHelper. All eight
    // types differ, so the compiler rejects any misplaced argument.
    return newInstance(apiProvider.get(), daoProvider.get(), newBookSettingDaoProvider.get(), bookShelfDaoProvider.get(), deleteBookIdDaoProvider.get(), deleteBookShelfIdDaoProvider.get(), bookShelfsConditionDaoProvider.get(), spHelperProvider.get());
  }

  /**
   * Static form of the constructor taking the same eight providers in the same order.
   */
  public static BookshelfConditionRepository_Factory create(
      Provider<ReadeeClient> apiProvider,
      Provider<NewBookDao> daoProvider,
      Provider<NewBookSettingDao> newBookSettingDaoProvider,
      Provider<BookShelfDao> bookShelfDaoProvider,
      Provider<DeleteBookIdDao> deleteBookIdDaoProvider,
      Provider<DeleteBookShelfIdDao> deleteBookShelfIdDaoProvider,
      Provider<BookShelfsConditionDao> bookShelfsConditionDaoProvider,
      Provider<SpHelper> spHelperProvider) {
    return new BookshelfConditionRepository_Factory(apiProvider, daoProvider, newBookSettingDaoProvider, bookShelfDaoProvider, deleteBookIdDaoProvider, deleteBookShelfIdDaoProvider, bookShelfsConditionDaoProvider, spHelperProvider);
  }

  /**
   * Constructs the repository directly from ready values. get() funnels through here, and code
   * holding the dependencies can call it itself.
   */
  public static BookshelfConditionRepository newInstance(ReadeeClient api, NewBookDao newBookDao,
      NewBookSettingDao newBookSettingDao, BookShelfDao bookShelfDao,
      DeleteBookIdDao deleteBookIdDao, DeleteBookShelfIdDao deleteBookShelfIdDao,
      BookShelfsConditionDao bookShelfsConditionDao, SpHelper spHelper) {
    return new BookshelfConditionRepository(api, newBookDao, newBookSettingDao, bookShelfDao, deleteBookIdDao, deleteBookShelfIdDao, bookShelfsConditionDao, spHelper);
  }
}
