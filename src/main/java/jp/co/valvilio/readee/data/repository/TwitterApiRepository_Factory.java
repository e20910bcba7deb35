/*
 * Supplies TwitterApiRepository objects for injection. get() takes a TwitterV2Client from the
 * stored provider and builds a new repository on every call. create() wraps a provider, and
 * newInstance() builds from a client directly.
 */
package jp.co.valvilio.readee.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.net.TwitterV2Client;

public final class TwitterApiRepository_Factory implements Factory<TwitterApiRepository> {
  private final Provider<TwitterV2Client> clientProvider;

  public TwitterApiRepository_Factory(Provider<TwitterV2Client> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public TwitterApiRepository get() {
    return newInstance(clientProvider.get());
  }

  public static TwitterApiRepository_Factory create(Provider<TwitterV2Client> clientProvider) {
    return new TwitterApiRepository_Factory(clientProvider);
  }

  public static TwitterApiRepository newInstance(TwitterV2Client client) {
    return new TwitterApiRepository(client);
  }
}
