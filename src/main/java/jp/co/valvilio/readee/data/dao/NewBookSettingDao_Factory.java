/*
 * Supplies NewBookSettingDao to Dagger by passing the database from ormaProvider to the
 * constructor, so each get() returns a new dao object. create wraps a provider into a factory, and
 * newInstance builds a dao from a database without using a provider.
 */
package jp.co.valvilio.readee.data.dao;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.model.OrmaDatabase;

public final class NewBookSettingDao_Factory implements Factory<NewBookSettingDao> {
  private final Provider<OrmaDatabase> ormaProvider;

  public NewBookSettingDao_Factory(Provider<OrmaDatabase> ormaProvider) {
    this.ormaProvider = ormaProvider;
  }

  @Override
  public NewBookSettingDao get() {
    return newInstance(ormaProvider.get());
  }

  public static NewBookSettingDao_Factory create(Provider<OrmaDatabase> ormaProvider) {
    return new NewBookSettingDao_Factory(ormaProvider);
  }

  public static NewBookSettingDao newInstance(OrmaDatabase orma) {
    return new NewBookSettingDao(orma);
  }
}
