package jp.co.valvilio.readee.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.dao.DeleteBookIdDao;

/**
 * Supplies DeletedBooksRepository instances through Dagger's Factory interface: get() asks the
 * single stored provider for a DeleteBookIdDao and passes it to newInstance, which runs the
 * constructor.
 */
public final class DeletedBooksRepository_Factory implements Factory<DeletedBooksRepository> {
  private final Provider<DeleteBookIdDao> deleteBookIdDaoProvider;

  public DeletedBooksRepository_Factory(Provider<DeleteBookIdDao> deleteBookIdDaoProvider) {
    this.deleteBookIdDaoProvider = deleteBookIdDaoProvider;
  }

  @Override
  public DeletedBooksRepository get() {
    // The provider is asked afresh on each call, and a new repository is constructed every time.
    return newInstance(deleteBookIdDaoProvider.get());
  }

  public static DeletedBooksRepository_Factory create(
      Provider<DeleteBookIdDao> deleteBookIdDaoProvider) {
    return new DeletedBooksRepository_Factory(deleteBookIdDaoProvider);
  }

  public static DeletedBooksRepository newInstance(DeleteBookIdDao deleteBookIdDao) {
    return new DeletedBooksRepository(deleteBookIdDao);
  }
}
