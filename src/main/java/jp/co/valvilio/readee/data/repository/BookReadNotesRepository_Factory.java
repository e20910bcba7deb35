/*
 * Supplies BookReadNotesRepository instances through Dagger's Factory interface: get() asks the
 * stored provider for a BookReadNotesDao and hands it to newInstance, which runs the repository
 * constructor.
 */
package jp.co.valvilio.readee.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.dao.BookReadNotesDao;

public final class BookReadNotesRepository_Factory implements Factory<BookReadNotesRepository> {
  private final Provider<BookReadNotesDao> daoProvider;

  public BookReadNotesRepository_Factory(Provider<BookReadNotesDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public BookReadNotesRepository get() {
    // The provider is asked again on every call, so whether the dao is shared depends on how it is
    // bound.
    return newInstance(daoProvider.get());
  }

  public static BookReadNotesRepository_Factory create(Provider<BookReadNotesDao> daoProvider) {
    return new BookReadNotesRepository_Factory(daoProvider);
  }

  public static BookReadNotesRepository newInstance(BookReadNotesDao dao) {
    return new BookReadNotesRepository(dao);
  }
}
