/*
 * Dagger factory that creates a new AuthorsToBooksDao from the OrmaDatabase provider on each
 * get(); it has no field-injection step, because that DAO takes only the database through its
 * constructor.
 */
package jp.co.valvilio.readee.data.dao;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.model.OrmaDatabase;

public final class AuthorsToBooksDao_Factory implements Factory<AuthorsToBooksDao> {
  private final Provider<OrmaDatabase> ormaProvider;

  public AuthorsToBooksDao_Factory(Provider<OrmaDatabase> ormaProvider) {  
    this.ormaProvider = ormaProvider;
  }

  @Override
  public AuthorsToBooksDao get() {  
    return newInstance(ormaProvider.get());
  }

  public static AuthorsToBooksDao_Factory create(Provider<OrmaDatabase> ormaProvider) {  
    return new AuthorsToBooksDao_Factory(ormaProvider);
  }

  /** Proxies {@link AuthorsToBooksDao#AuthorsToBooksDao(OrmaDatabase) } */
  public static AuthorsToBooksDao newInstance(OrmaDatabase orma) {
    return new AuthorsToBooksDao(orma);
  }
}
