/*
 * Supplies ActivityNavigator from AppModule as a Factory, calling the module each time and
 * rejecting null. Singleton behaviour comes only from how the component wraps this factory, since
 * the module method builds a new navigator on every call.
 */
package jp.co.valvilio.readee.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.valvilio.readee.view.activity.ActivityNavigator;

public final class AppModule_ProvideActivityNavigatorFactory
    implements Factory<ActivityNavigator> {
  private final AppModule module;

  public AppModule_ProvideActivityNavigatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ActivityNavigator get() {
    return provideActivityNavigator(module);
  }

  public static AppModule_ProvideActivityNavigatorFactory create(AppModule module) {
    return new AppModule_ProvideActivityNavigatorFactory(module);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null.
   */
  public static ActivityNavigator provideActivityNavigator(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActivityNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
