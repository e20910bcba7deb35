/*
 * Supplies ShopNameHistoryRepository objects for injection. get() takes a ShopNameHistoryDao from
 * the stored provider and builds a new repository on every call. create() wraps a provider, and
 * newInstance() builds from a DAO directly.
 */
package jp.co.valvilio.readee.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.dao.ShopNameHistoryDao;

public final class ShopNameHistoryRepository_Factory implements Factory<ShopNameHistoryRepository> {
  private final Provider<ShopNameHistoryDao> daoProvider;

  public ShopNameHistoryRepository_Factory(Provider<ShopNameHistoryDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public ShopNameHistoryRepository get() {
    return newInstance(daoProvider.get());
  }

  public static ShopNameHistoryRepository_Factory create(Provider<ShopNameHistoryDao> daoProvider) {
    return new ShopNameHistoryRepository_Factory(daoProvider);
  }

  public static ShopNameHistoryRepository newInstance(ShopNameHistoryDao dao) {
    return new ShopNameHistoryRepository(dao);
  }
}
