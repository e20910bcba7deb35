package jp.co.valvilio.readee.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.net.ReadeeClient;

/**
 * Supplies DeviceTokenRepository instances through Dagger's Factory interface: get() takes a
 * ReadeeClient from the stored provider and passes it to newInstance, which calls the repository
 * constructor.
 */
public final class DeviceTokenRepository_Factory implements Factory<DeviceTokenRepository> {
  private final Provider<ReadeeClient> apiProvider;

  public DeviceTokenRepository_Factory(Provider<ReadeeClient> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DeviceTokenRepository get() {
    return newInstance(apiProvider.get());
  }

  public static DeviceTokenRepository_Factory create(Provider<ReadeeClient> apiProvider) {
    return new DeviceTokenRepository_Factory(apiProvider);
  }

  /**
   * Builds the repository from a ready client, with no provider involved.
   */
  public static DeviceTokenRepository newInstance(ReadeeClient api) {
    return new DeviceTokenRepository(api);
  }
}
