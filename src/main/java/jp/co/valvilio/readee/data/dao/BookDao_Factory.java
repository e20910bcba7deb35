/*
 * Dagger factory for BookDao: each get() constructs one with the OrmaDatabase from its provider
 * and then sets spHelper through BookDao_MembersInjector, the same two-step pattern as
 * AuthorDao_Factory.
 */
package jp.co.valvilio.readee.data.dao;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.data.prefs.SpHelper;

public final class BookDao_Factory implements Factory<BookDao> {
  private final Provider<OrmaDatabase> ormaProvider;

  private final Provider<SpHelper> spHelperProvider;

  public BookDao_Factory(
      Provider<OrmaDatabase> ormaProvider,
      Provider<SpHelper> spHelperProvider) {  
    this.ormaProvider = ormaProvider;
    this.spHelperProvider = spHelperProvider;
  }

  @Override
  public BookDao get() {  
    // spHelper is set only after this constructor call returns, so BookDao's constructor cannot
    // rely on it.
    BookDao instance = newInstance(ormaProvider.get());
    BookDao_MembersInjector.injectSpHelper(instance, spHelperProvider.get());
    return instance;
  }

  public static BookDao_Factory create(
      Provider<OrmaDatabase> ormaProvider,
      Provider<SpHelper> spHelperProvider) {  
    return new BookDao_Factory(ormaProvider, spHelperProvider);
  }

  /** Proxies {@link BookDao#BookDao(OrmaDatabase) } */
  public static BookDao newInstance(OrmaDatabase orma) {
    return new BookDao(orma);
  }
}
