/*
 * Supplies SearchHistoryRepository objects for injection. get() takes a SearchHistoryDao from the
 * provider and builds a new repository on every call. create() wraps a provider, and newInstance()
 * builds from a DAO already in hand.
 */
package jp.co.valvilio.readee.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.dao.SearchHistoryDao;

public final class SearchHistoryRepository_Factory implements Factory<SearchHistoryRepository> {
  private final Provider<SearchHistoryDao> daoProvider;

  public SearchHistoryRepository_Factory(Provider<SearchHistoryDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public SearchHistoryRepository get() {
    return newInstance(daoProvider.get());
  }

  public static SearchHistoryRepository_Factory create(Provider<SearchHistoryDao> daoProvider) {
    return new SearchHistoryRepository_Factory(daoProvider);
  }

  public static SearchHistoryRepository newInstance(SearchHistoryDao dao) {
    return new SearchHistoryRepository(dao);
  }
}
