/*
 * Dagger factory for GenreRepository. It holds one provider per constructor dependency, and each
 * get() pulls a value from each provider and builds a new repository through newInstance. Whether
 * that instance is reused is decided by the component that uses this factory, not here.
 */
package jp.co.valvilio.readee.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.dao.GenreDao;
import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.prefs.SpHelper;

public final class GenreRepository_Factory implements Factory<GenreRepository> {
  private final Provider<ReadeeClient> apiProvider;

  private final Provider<GenreDao> daoProvider;

  private final Provider<SpHelper> spHelperProvider;

  public GenreRepository_Factory(
      Provider<ReadeeClient> apiProvider,
      Provider<GenreDao> daoProvider,
      Provider<SpHelper> spHelperProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.spHelperProvider = spHelperProvider;
  }

  @Override
  public GenreRepository get() {
    // Arguments follow the constructor's order: API client, DAO, then preferences helper.
    return newInstance(apiProvider.get(), daoProvider.get(), spHelperProvider.get());
  }

  public static GenreRepository_Factory create(
      Provider<ReadeeClient> apiProvider,
      Provider<GenreDao> daoProvider,
      Provider<SpHelper> spHelperProvider) {
    return new GenreRepository_Factory(apiProvider, daoProvider, spHelperProvider);
  }

  /** Proxies {@link GenreRepository#GenreRepository(ReadeeClient, GenreDao, SpHelper)}. */
  public static GenreRepository newInstance(ReadeeClient api, GenreDao dao, SpHelper spHelper) {
    return new GenreRepository(api, dao, spHelper);
  }
}
