/*
 * Exposes the FragmentManager returned by FragmentModule.provideFragmentManager(). It needs no
 * other dependencies, so the module is the only state held.
 */
package jp.co.valvilio.readee.di.module;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final FragmentModule module;

  public FragmentModule_ProvideFragmentManagerFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    // Nothing is cached here, so each get() returns whatever the module hands back on that call.
    return provideFragmentManager(module);
  }

  public static FragmentModule_ProvideFragmentManagerFactory create(FragmentModule module) {
    return new FragmentModule_ProvideFragmentManagerFactory(module);
  }

  public static FragmentManager provideFragmentManager(FragmentModule module) {
    // If the module returns a null FragmentManager, checkNotNull throws a NullPointerException
    // with this message rather than passing the null on.
    return Preconditions.checkNotNull(module.provideFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
