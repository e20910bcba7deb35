/*
 * Exposes the Context returned by FragmentModule.mContext(). It calls mContext() rather than
 * context(), so its result can differ from the other Context factory's.
 */
package jp.co.valvilio.readee.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_MContextFactory implements Factory<Context> {
  private final FragmentModule module;

  public FragmentModule_MContextFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Each get() asks the module again, with no caching.
    return mContext(module);
  }

  public static FragmentModule_MContextFactory create(FragmentModule module) {
    return new FragmentModule_MContextFactory(module);
  }

  public static Context mContext(FragmentModule module) {
    // A null from mContext() becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.mContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
