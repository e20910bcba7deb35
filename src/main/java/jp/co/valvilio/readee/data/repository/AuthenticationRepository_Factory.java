/*
 * Builds AuthenticationRepository instances for the dependency-injection graph. Constructor
 * arguments come from three providers, and the spHelper field is then filled from a fourth. Each
 * get() call asks every provider again, so whether instances or dependencies are shared is decided
 * by those providers and the enclosing scope, not here.
 */
package jp.co.valvilio.readee.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.dao.BookDao;
import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.util.RHelper;

public final class AuthenticationRepository_Factory implements Factory<AuthenticationRepository> {
  private final Provider<ReadeeClient> apiProvider;

  private final Provider<RHelper> rHelperProvider;

  private final Provider<BookDao> bookDaoProvider;

  private final Provider<SpHelper> spHelperProvider;

  public AuthenticationRepository_Factory(
      Provider<ReadeeClient> apiProvider,
      Provider<RHelper> rHelperProvider,
      Provider<BookDao> bookDaoProvider,
      Provider<SpHelper> spHelperProvider) {
    this.apiProvider = apiProvider;
    this.rHelperProvider = rHelperProvider;
    this.bookDaoProvider = bookDaoProvider;
    this.spHelperProvider = spHelperProvider;
  }

  @Override
  public AuthenticationRepository get() {
    // The instance must exist before spHelper can be set, because spHelper is a field rather than
    // a constructor parameter.
    AuthenticationRepository instance =
        newInstance(apiProvider.get(), rHelperProvider.get(), bookDaoProvider.get());
    AuthenticationRepository_MembersInjector.injectSpHelper(instance, spHelperProvider.get());
    return instance;
  }

  public static AuthenticationRepository_Factory create(
      Provider<ReadeeClient> apiProvider,
      Provider<RHelper> rHelperProvider,
      Provider<BookDao> bookDaoProvider,
      Provider<SpHelper> spHelperProvider) {
    return new AuthenticationRepository_Factory(
        apiProvider, rHelperProvider, bookDaoProvider, spHelperProvider);
  }

  /**
   * Builds without field injection, so spHelper stays null until injectSpHelper is called on the
   * result.
   */
  public static AuthenticationRepository newInstance(
      ReadeeClient api, RHelper rHelper, BookDao bookDao) {
    return new AuthenticationRepository(api, rHelper, bookDao);
  }
}
