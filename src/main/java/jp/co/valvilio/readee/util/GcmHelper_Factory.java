/*
 * Dagger factory that builds GcmHelper from an injected Context provider.
 */
package jp.co.valvilio.readee.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GcmHelper_Factory implements Factory<GcmHelper> {
  private final Provider<Context> contextProvider;

  public GcmHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GcmHelper get() {
    // Resolves a Context and builds a new GcmHelper on every call, so instances are not shared.
    return newInstance(contextProvider.get());
  }

  public static GcmHelper_Factory create(Provider<Context> contextProvider) {
    return new GcmHelper_Factory(contextProvider);
  }

  /**
   * Static form of construction, usable by code that has a Context but no provider.
   */
  public static GcmHelper newInstance(Context context) {
    return new GcmHelper(context);
  }
}
