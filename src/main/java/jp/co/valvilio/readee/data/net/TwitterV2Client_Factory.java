/*
 * Dagger provider for TwitterV2Client: get() and newInstance() build a fresh client on every call,
 * while create() always returns the single factory held in a lazily initialized holder class.
 */
package jp.co.valvilio.readee.data.net;

import dagger.internal.Factory;

public final class TwitterV2Client_Factory implements Factory<TwitterV2Client> {
  @Override
  public TwitterV2Client get() {
    return newInstance();
  }

  public static TwitterV2Client_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TwitterV2Client newInstance() {
    return new TwitterV2Client();
  }

  private static final class InstanceHolder {
    private static final TwitterV2Client_Factory INSTANCE = new TwitterV2Client_Factory();
  }
}
