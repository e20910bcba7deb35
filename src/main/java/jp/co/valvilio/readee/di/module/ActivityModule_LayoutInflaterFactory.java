/*
 * Provides the LayoutInflater from ActivityModule as a Factory, rejecting a null result rather
 * than handing it to the object being injected.
 */
package jp.co.valvilio.readee.di.module;

import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_LayoutInflaterFactory implements Factory<LayoutInflater> {
  private final ActivityModule module;

  public ActivityModule_LayoutInflaterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public LayoutInflater get() {
    // Asks the module again on each call; this factory keeps no cached instance.
    return layoutInflater(module);
  }

  public static ActivityModule_LayoutInflaterFactory create(ActivityModule module) {
    return new ActivityModule_LayoutInflaterFactory(module);
  }

  public static LayoutInflater layoutInflater(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.layoutInflater(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
