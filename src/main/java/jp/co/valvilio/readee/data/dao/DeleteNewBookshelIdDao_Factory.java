/*
 * Dagger factory that builds a DeleteNewBookshelIdDao from the database handed out by
 * ormaProvider.
 */
package jp.co.valvilio.readee.data.dao;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.model.OrmaDatabase;

public final class DeleteNewBookshelIdDao_Factory implements Factory<DeleteNewBookshelIdDao> {
  private final Provider<OrmaDatabase> ormaProvider;

  public DeleteNewBookshelIdDao_Factory(Provider<OrmaDatabase> ormaProvider) {
    this.ormaProvider = ormaProvider;
  }

  @Override
  public DeleteNewBookshelIdDao get() {
    // Takes a fresh database reference from the provider and builds a new DAO each time; this
    // class keeps no instance.
    return newInstance(ormaProvider.get());
  }

  public static DeleteNewBookshelIdDao_Factory create(Provider<OrmaDatabase> ormaProvider) {
    return new DeleteNewBookshelIdDao_Factory(ormaProvider);
  }

  /**
   * Static builder shared by get; callers holding a database can use it without a factory.
   */
  public static DeleteNewBookshelIdDao newInstance(OrmaDatabase orma) {
    return new DeleteNewBookshelIdDao(orma);
  }
}
