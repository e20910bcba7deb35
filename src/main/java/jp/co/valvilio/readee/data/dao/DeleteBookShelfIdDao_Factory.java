/*
 * Dagger factory that builds a DeleteBookShelfIdDao from the database handed out by ormaProvider.
 */
package jp.co.valvilio.readee.data.dao;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.model.OrmaDatabase;

public final class DeleteBookShelfIdDao_Factory implements Factory<DeleteBookShelfIdDao> {
  private final Provider<OrmaDatabase> ormaProvider;

  public DeleteBookShelfIdDao_Factory(Provider<OrmaDatabase> ormaProvider) {
    this.ormaProvider = ormaProvider;
  }

  @Override
  public DeleteBookShelfIdDao get() {
    // Fetches the database from the provider on every call and returns a new DAO, so two calls
    // give two separate instances.
    return newInstance(ormaProvider.get());
  }

  public static DeleteBookShelfIdDao_Factory create(Provider<OrmaDatabase> ormaProvider) {
    return new DeleteBookShelfIdDao_Factory(ormaProvider);
  }

  /**
   * Static builder used by get; it can also create the DAO from a database without a factory.
   */
  public static DeleteBookShelfIdDao newInstance(OrmaDatabase orma) {
    return new DeleteBookShelfIdDao(orma);
  }
}
