/*
 * Builds AuthorRepository instances for the dependency-injection graph. AuthorDao,
 * NewBookSettingDao and BookDao come from providers and go to the constructor, and spHelper is
 * then set as a field from a fourth provider. Each get() call asks every provider again, so
 * sharing of instances is decided by the providers and the enclosing scope.
 */
package jp.co.valvilio.readee.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.dao.AuthorDao;
import jp.co.valvilio.readee.data.dao.BookDao;
import jp.co.valvilio.readee.data.dao.NewBookSettingDao;
import jp.co.valvilio.readee.data.prefs.SpHelper;

public final class AuthorRepository_Factory implements Factory<AuthorRepository> {
  private final Provider<AuthorDao> daoProvider;

  private final Provider<NewBookSettingDao> newBookSettingDaoProvider;

  private final Provider<BookDao> bookDaoProvider;

  private final Provider<SpHelper> spHelperProvider;

  public AuthorRepository_Factory(
      Provider<AuthorDao> daoProvider,
      Provider<NewBookSettingDao> newBookSettingDaoProvider,
      Provider<BookDao> bookDaoProvider,
      Provider<SpHelper> spHelperProvider) {
    this.daoProvider = daoProvider;
    this.newBookSettingDaoProvider = newBookSettingDaoProvider;
    this.bookDaoProvider = bookDaoProvider;
    this.spHelperProvider = spHelperProvider;
  }

  @Override
  public AuthorRepository get() {
    AuthorRepository instance =
        newInstance(daoProvider.get(), newBookSettingDaoProvider.get(), bookDaoProvider.get());
    AuthorRepository_MembersInjector.injectSpHelper(instance, spHelperProvider.get());
    return instance;
  }

  public static AuthorRepository_Factory create(
      Provider<AuthorDao> daoProvider,
      Provider<NewBookSettingDao> newBookSettingDaoProvider,
      Provider<BookDao> bookDaoProvider,
      Provider<SpHelper> spHelperProvider) {
    return new AuthorRepository_Factory(
        daoProvider, newBookSettingDaoProvider, bookDaoProvider, spHelperProvider);
  }

  public static AuthorRepository newInstance(
      AuthorDao dao, NewBookSettingDao newBookSettingDao, BookDao bookDao) {
    // Builds without field injection, so spHelper stays null until injectSpHelper runs on the
    // result.
    return new AuthorRepository(dao, newBookSettingDao, bookDao);
  }
}
