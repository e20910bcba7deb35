/*
 * Supplies SearchSuggestsRepository objects for injection. get() asks the ReadeeClient provider
 * for a client and builds a new repository each time. create() wraps a provider, and newInstance()
 * builds from a client already in hand.
 */
package jp.co.valvilio.readee.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.net.ReadeeClient;

public final class SearchSuggestsRepository_Factory implements Factory<SearchSuggestsRepository> {
  private final Provider<ReadeeClient> apiProvider;

  public SearchSuggestsRepository_Factory(Provider<ReadeeClient> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SearchSuggestsRepository get() {
    return newInstance(apiProvider.get());
  }

  public static SearchSuggestsRepository_Factory create(Provider<ReadeeClient> apiProvider) {
    return new SearchSuggestsRepository_Factory(apiProvider);
  }

  public static SearchSuggestsRepository newInstance(ReadeeClient api) {
    return new SearchSuggestsRepository(api);
  }
}
