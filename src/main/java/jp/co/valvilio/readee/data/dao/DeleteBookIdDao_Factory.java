/*
 * Dagger factory that builds a DeleteBookIdDao from the database handed out by ormaProvider.
 */
package jp.co.valvilio.readee.data.dao;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.model.OrmaDatabase;

public final class DeleteBookIdDao_Factory implements Factory<DeleteBookIdDao> {
  private final Provider<OrmaDatabase> ormaProvider;

  public DeleteBookIdDao_Factory(Provider<OrmaDatabase> ormaProvider) {
    this.ormaProvider = ormaProvider;
  }

  @Override
  public DeleteBookIdDao get() {
    // Asks the provider for the database on each call and builds a new DAO; nothing is cached
    // here.
    return newInstance(ormaProvider.get());
  }

  public static DeleteBookIdDao_Factory create(Provider<OrmaDatabase> ormaProvider) {
    return new DeleteBookIdDao_Factory(ormaProvider);
  }

  /**
   * Builds the DAO straight from a database; get uses it, and it also works without a factory.
   */
  public static DeleteBookIdDao newInstance(OrmaDatabase orma) {
    return new DeleteBookIdDao(orma);
  }
}
