/*
 * Dagger members injector that writes SpHelper from its provider straight into the spHelper field
 * of a BookDao; injectMembers takes a fresh provider value on each call, and the static
 * injectSpHelper is shared with BookDao_Factory.
 */
package jp.co.valvilio.readee.data.dao;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;

public final class BookDao_MembersInjector implements MembersInjector<BookDao> {
  private final Provider<SpHelper> spHelperProvider;

  public BookDao_MembersInjector(Provider<SpHelper> spHelperProvider) {  
    this.spHelperProvider = spHelperProvider;
  }

  public static MembersInjector<BookDao> create(Provider<SpHelper> spHelperProvider) {  
    return new BookDao_MembersInjector(spHelperProvider);
  }

  @Override
  public void injectMembers(BookDao instance) {  
    injectSpHelper(instance, spHelperProvider.get());
  }

  public static void injectSpHelper(BookDao instance, SpHelper spHelper) {  
    instance.spHelper = spHelper;
  }
}
