/*
 * Dagger members injector that sets the spHelper field of an AuthorDao from its provider; the
 * static injectSpHelper is also called by AuthorDao_Factory right after construction.
 */
package jp.co.valvilio.readee.data.dao;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;

public final class AuthorDao_MembersInjector implements MembersInjector<AuthorDao> {
  private final Provider<SpHelper> spHelperProvider;

  public AuthorDao_MembersInjector(Provider<SpHelper> spHelperProvider) {  
    this.spHelperProvider = spHelperProvider;
  }

  public static MembersInjector<AuthorDao> create(Provider<SpHelper> spHelperProvider) {  
    return new AuthorDao_MembersInjector(spHelperProvider);
  }

  @Override
  public void injectMembers(AuthorDao instance) {  
    injectSpHelper(instance, spHelperProvider.get());
  }

  /**
   * Writes the field directly, which needs the same package as AuthorDao and a field that is not
   * private.
   */
  public static void injectSpHelper(AuthorDao instance, SpHelper spHelper) {  
    instance.spHelper = spHelper;
  }
}
