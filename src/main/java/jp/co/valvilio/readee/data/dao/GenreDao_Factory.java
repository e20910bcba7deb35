/*
 * Dagger factory that builds a GenreDao from the database handed out by ormaProvider.
 */
package jp.co.valvilio.readee.data.dao;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.model.OrmaDatabase;

public final class GenreDao_Factory implements Factory<GenreDao> {
  private final Provider<OrmaDatabase> ormaProvider;

  public GenreDao_Factory(Provider<OrmaDatabase> ormaProvider) {
    this.ormaProvider = ormaProvider;
  }

  @Override
  public GenreDao get() {
    // Builds a new GenreDao on each call; the @Singleton scope is not kept by this class.
    return newInstance(ormaProvider.get());
  }

  public static GenreDao_Factory create(Provider<OrmaDatabase> ormaProvider) {
    return new GenreDao_Factory(ormaProvider);
  }

  /**
   * Static builder used by get that creates the DAO from a database directly.
   */
  public static GenreDao newInstance(OrmaDatabase orma) {
    return new GenreDao(orma);
  }
}
