/*
 * Supplies PublisherDao to Dagger, handing the database from ormaProvider to the constructor on
 * each get(). create builds the factory from a provider, and newInstance builds a dao straight
 * from a database.
 */
package jp.co.valvilio.readee.data.dao;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.model.OrmaDatabase;

public final class PublisherDao_Factory implements Factory<PublisherDao> {
  private final Provider<OrmaDatabase> ormaProvider;

  public PublisherDao_Factory(Provider<OrmaDatabase> ormaProvider) {
    this.ormaProvider = ormaProvider;
  }

  @Override
  public PublisherDao get() {
    return newInstance(ormaProvider.get());
  }

  public static PublisherDao_Factory create(Provider<OrmaDatabase> ormaProvider) {
    return new PublisherDao_Factory(ormaProvider);
  }

  public static PublisherDao newInstance(OrmaDatabase orma) {
    return new PublisherDao(orma);
  }
}
