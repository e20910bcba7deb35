/*
 * Supplies ShopNameHistoryDao to Dagger by reading the database from ormaProvider on each get()
 * and building a new dao with it. create wraps the provider, and newInstance builds a dao directly
 * from a given database.
 */
package jp.co.valvilio.readee.data.dao;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.model.OrmaDatabase;

public final class ShopNameHistoryDao_Factory implements Factory<ShopNameHistoryDao> {
  private final Provider<OrmaDatabase> ormaProvider;

  public ShopNameHistoryDao_Factory(Provider<OrmaDatabase> ormaProvider) {
    this.ormaProvider = ormaProvider;
  }

  @Override
  public ShopNameHistoryDao get() {
    return newInstance(ormaProvider.get());
  }

  public static ShopNameHistoryDao_Factory create(Provider<OrmaDatabase> ormaProvider) {
    return new ShopNameHistoryDao_Factory(ormaProvider);
  }

  public static ShopNameHistoryDao newInstance(OrmaDatabase orma) {
    return new ShopNameHistoryDao(orma);
  }
}
