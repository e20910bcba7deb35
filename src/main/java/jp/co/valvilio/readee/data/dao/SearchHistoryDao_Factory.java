/*
 * Supplies SearchHistoryDao to Dagger. get() takes the current database from ormaProvider and
 * passes it through newInstance to the constructor, giving a new dao object per call; create only
 * wraps the provider.
 */
package jp.co.valvilio.readee.data.dao;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.model.OrmaDatabase;

public final class SearchHistoryDao_Factory implements Factory<SearchHistoryDao> {
  private final Provider<OrmaDatabase> ormaProvider;

  public SearchHistoryDao_Factory(Provider<OrmaDatabase> ormaProvider) {
    this.ormaProvider = ormaProvider;
  }

  @Override
  public SearchHistoryDao get() {
    return newInstance(ormaProvider.get());
  }

  public static SearchHistoryDao_Factory create(Provider<OrmaDatabase> ormaProvider) {
    return new SearchHistoryDao_Factory(ormaProvider);
  }

  public static SearchHistoryDao newInstance(OrmaDatabase orma) {
    return new SearchHistoryDao(orma);
  }
}
