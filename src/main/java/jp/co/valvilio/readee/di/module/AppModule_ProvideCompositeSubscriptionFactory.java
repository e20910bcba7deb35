/*
 * Supplies a CompositeSubscription by calling AppModule.provideCompositeSubscription, which takes
 * no dependencies, so the module is the only state this factory holds.
 */
package jp.co.valvilio.readee.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subscriptions.CompositeSubscription;

public final class AppModule_ProvideCompositeSubscriptionFactory implements Factory<CompositeSubscription> {
  private final AppModule module;

  public AppModule_ProvideCompositeSubscriptionFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CompositeSubscription get() {
    // Calls the module method again on every get(). Nothing is cached here.
    return provideCompositeSubscription(module);
  }

  public static AppModule_ProvideCompositeSubscriptionFactory create(AppModule module) {
    return new AppModule_ProvideCompositeSubscriptionFactory(module);
  }

  public static CompositeSubscription provideCompositeSubscription(AppModule module) {
    // A null from the module becomes a NullPointerException that carries this message.
    return Preconditions.checkNotNull(module.provideCompositeSubscription(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
