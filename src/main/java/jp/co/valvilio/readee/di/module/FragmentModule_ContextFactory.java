/*
 * Exposes the Context returned by FragmentModule.context(). There are no other dependencies, so
 * the module is the only state held.
 */
package jp.co.valvilio.readee.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ContextFactory implements Factory<Context> {
  private final FragmentModule module;

  public FragmentModule_ContextFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // The module is asked again on each get(). Nothing is cached here.
    return context(module);
  }

  public static FragmentModule_ContextFactory create(FragmentModule module) {
    return new FragmentModule_ContextFactory(module);
  }

  public static Context context(FragmentModule module) {
    // A null Context from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.context(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
