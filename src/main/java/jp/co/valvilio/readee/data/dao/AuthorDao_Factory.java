/*
 * Dagger factory that builds an AuthorDao in two steps: constructor injection of the OrmaDatabase,
 * then field injection of SpHelper through AuthorDao_MembersInjector. Each get() asks both
 * providers again and constructs a new instance.
 */
package jp.co.valvilio.readee.data.dao;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.data.prefs.SpHelper;

public final class AuthorDao_Factory implements Factory<AuthorDao> {
  private final Provider<OrmaDatabase> ormaProvider;

  private final Provider<SpHelper> spHelperProvider;

  public AuthorDao_Factory(
      Provider<OrmaDatabase> ormaProvider,
      Provider<SpHelper> spHelperProvider) {  
    this.ormaProvider = ormaProvider;
    this.spHelperProvider = spHelperProvider;
  }

  @Override
  public AuthorDao get() {  
    // The order matters: spHelper is set only after construction, so the constructor cannot use
    // it.
    AuthorDao instance = newInstance(ormaProvider.get());
    AuthorDao_MembersInjector.injectSpHelper(instance, spHelperProvider.get());
    return instance;
  }

  public static AuthorDao_Factory create(
      Provider<OrmaDatabase> ormaProvider,
      Provider<SpHelper> spHelperProvider) {  
    return new AuthorDao_Factory(ormaProvider, spHelperProvider);
  }

  /** Proxies {@link AuthorDao#AuthorDao(OrmaDatabase) } */
  public static AuthorDao newInstance(OrmaDatabase orma) {
    return new AuthorDao(orma);
  }
}
