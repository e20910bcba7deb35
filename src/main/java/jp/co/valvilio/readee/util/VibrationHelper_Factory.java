package jp.co.valvilio.readee.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;

/**
 * Dagger factory. Each get() builds a new VibrationHelper from the providers' current values;
 * nothing is cached here.
 */
public final class VibrationHelper_Factory implements Factory<VibrationHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<SpHelper> spHelperProvider;

  public VibrationHelper_Factory(Provider<Context> contextProvider,
      Provider<SpHelper> spHelperProvider) {
    this.contextProvider = contextProvider;
    this.spHelperProvider = spHelperProvider;
  }

  @Override
  public VibrationHelper get() {
    return newInstance(contextProvider.get(), spHelperProvider.get());
  }

  public static VibrationHelper_Factory create(Provider<Context> contextProvider,
      Provider<SpHelper> spHelperProvider) {
    return new VibrationHelper_Factory(contextProvider, spHelperProvider);
  }

  public static VibrationHelper newInstance(Context context, SpHelper spHelper) {
    return new VibrationHelper(context, spHelper);
  }
}
