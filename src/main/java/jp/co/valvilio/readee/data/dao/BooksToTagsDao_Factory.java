/*
 * Dagger factory for BooksToTagsDao. get() takes an OrmaDatabase from the provider on each call
 * and passes it to the constructor through newInstance, and create wraps a provider for use by the
 * component.
 */
package jp.co.valvilio.readee.data.dao;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.model.OrmaDatabase;

public final class BooksToTagsDao_Factory implements Factory<BooksToTagsDao> {
  private final Provider<OrmaDatabase> ormaProvider;

  public BooksToTagsDao_Factory(Provider<OrmaDatabase> ormaProvider) {
    this.ormaProvider = ormaProvider;
  }

  @Override
  public BooksToTagsDao get() {
    return newInstance(ormaProvider.get());
  }

  public static BooksToTagsDao_Factory create(Provider<OrmaDatabase> ormaProvider) {
    return new BooksToTagsDao_Factory(ormaProvider);
  }

  public static BooksToTagsDao newInstance(OrmaDatabase orma) {
    return new BooksToTagsDao(orma);
  }
}
