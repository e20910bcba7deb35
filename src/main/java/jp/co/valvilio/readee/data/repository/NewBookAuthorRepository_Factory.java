/*
 * Builds NewBookAuthorRepository for Dagger by holding one Provider for each constructor
 * dependency. Each get() call asks every provider for a value and passes the values, in
 * constructor order, to newInstance, which calls the constructor directly. create is a static way
 * to build the factory from the same five providers.
 */
package jp.co.valvilio.readee.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.dao.AuthorDao;
import jp.co.valvilio.readee.data.dao.NewBookDao;
import jp.co.valvilio.readee.data.dao.NewBookSettingDao;
import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.data.prefs.SpHelper;

public final class NewBookAuthorRepository_Factory implements Factory<NewBookAuthorRepository> {
  private final Provider<OrmaDatabase> ormaProvider;

  private final Provider<AuthorDao> daoProvider;

  private final Provider<NewBookSettingDao> newBookSettingDaoProvider;

  private final Provider<NewBookDao> newBookDaoProvider;

  private final Provider<SpHelper> spHelperProvider;

  public NewBookAuthorRepository_Factory(
      Provider<OrmaDatabase> ormaProvider,
      Provider<AuthorDao> daoProvider,
      Provider<NewBookSettingDao> newBookSettingDaoProvider,
      Provider<NewBookDao> newBookDaoProvider,
      Provider<SpHelper> spHelperProvider) {
    this.ormaProvider = ormaProvider;
    this.daoProvider = daoProvider;
    this.newBookSettingDaoProvider = newBookSettingDaoProvider;
    this.newBookDaoProvider = newBookDaoProvider;
    this.spHelperProvider = spHelperProvider;
  }

  /**
   * Providers are read on every call, so whether repeated calls return the same repository depends
   * on the providers passed in.
   */
  @Override
  public NewBookAuthorRepository get() {
    return newInstance(
        ormaProvider.get(),
        daoProvider.get(),
        newBookSettingDaoProvider.get(),
        newBookDaoProvider.get(),
        spHelperProvider.get());
  }

  public static NewBookAuthorRepository_Factory create(
      Provider<OrmaDatabase> ormaProvider,
      Provider<AuthorDao> daoProvider,
      Provider<NewBookSettingDao> newBookSettingDaoProvider,
      Provider<NewBookDao> newBookDaoProvider,
      Provider<SpHelper> spHelperProvider) {
    return new NewBookAuthorRepository_Factory(
        ormaProvider,
        daoProvider,
        newBookSettingDaoProvider,
        newBookDaoProvider,
        spHelperProvider);
  }

  /**
   * Lets callers build the repository without providers, with the arguments in the constructor's
   * order.
   */
  public static NewBookAuthorRepository newInstance(
      OrmaDatabase orma,
      AuthorDao dao,
      NewBookSettingDao newBookSettingDao,
      NewBookDao newBookDao,
      SpHelper spHelper) {
    return new NewBookAuthorRepository(orma, dao, newBookSettingDao, newBookDao, spHelper);
  }
}
