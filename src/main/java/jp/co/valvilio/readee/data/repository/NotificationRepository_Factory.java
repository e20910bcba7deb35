package jp.co.valvilio.readee.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.net.ReadeeClient;

/**
 * Dagger factory. Every get() reads the provider and builds a new NotificationRepository.
 */
public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  private final Provider<ReadeeClient> apiProvider;

  public NotificationRepository_Factory(Provider<ReadeeClient> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationRepository get() {
    return newInstance(apiProvider.get());
  }

  public static NotificationRepository_Factory create(Provider<ReadeeClient> apiProvider) {
    return new NotificationRepository_Factory(apiProvider);
  }

  public static NotificationRepository newInstance(ReadeeClient api) {
    return new NotificationRepository(api);
  }
}
