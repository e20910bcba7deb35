/*
 * Dagger factory for BooksToBookShelfDao. get() takes an OrmaDatabase from the provider on each
 * call and builds the DAO through newInstance, and create wraps a provider for use by the
 * component.
 */
package jp.co.valvilio.readee.data.dao;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.model.OrmaDatabase;

public final class BooksToBookShelfDao_Factory implements Factory<BooksToBookShelfDao> {
  private final Provider<OrmaDatabase> ormaProvider;

  public BooksToBookShelfDao_Factory(Provider<OrmaDatabase> ormaProvider) {
    this.ormaProvider = ormaProvider;
  }

  @Override
  public BooksToBookShelfDao get() {
    return newInstance(ormaProvider.get());
  }

  public static BooksToBookShelfDao_Factory create(Provider<OrmaDatabase> ormaProvider) {
    return new BooksToBookShelfDao_Factory(ormaProvider);
  }

  public static BooksToBookShelfDao newInstance(OrmaDatabase orma) {
    return new BooksToBookShelfDao(orma);
  }
}
