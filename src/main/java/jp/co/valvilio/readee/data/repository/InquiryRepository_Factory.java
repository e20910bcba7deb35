/*
 * Dagger factory for InquiryRepository; each get() builds a new instance from the provider's
 * current API client, and newInstance does the same construction for a client supplied directly.
 */
package jp.co.valvilio.readee.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.net.ReadeeClient;

public final class InquiryRepository_Factory implements Factory<InquiryRepository> {
  private final Provider<ReadeeClient> apiProvider;

  public InquiryRepository_Factory(Provider<ReadeeClient> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public InquiryRepository get() {
    return newInstance(apiProvider.get());
  }

  public static InquiryRepository_Factory create(Provider<ReadeeClient> apiProvider) {
    return new InquiryRepository_Factory(apiProvider);
  }

  /** Proxies {@link InquiryRepository#InquiryRepository(ReadeeClient)}. */
  public static InquiryRepository newInstance(ReadeeClient api) {
    return new InquiryRepository(api);
  }
}
