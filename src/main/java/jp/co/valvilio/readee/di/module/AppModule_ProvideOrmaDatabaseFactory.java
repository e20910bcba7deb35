/*
 * Supplies an OrmaDatabase by taking a Context from its provider when get() runs and passing it to
 * AppModule.provideOrmaDatabase. The static helper rejects a null result.
 */
package jp.co.valvilio.readee.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.model.OrmaDatabase;

public final class AppModule_ProvideOrmaDatabaseFactory implements Factory<OrmaDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideOrmaDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrmaDatabase get() {
    // Nothing is cached here, so each get() asks the module for a database again. Any sharing of a
    // single database object is up to the module or to whoever wraps this factory.
    return provideOrmaDatabase(module, contextProvider.get());
  }

  public static AppModule_ProvideOrmaDatabaseFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideOrmaDatabaseFactory(module, contextProvider);
  }

  public static OrmaDatabase provideOrmaDatabase(AppModule module, Context context) {
    // A null OrmaDatabase from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideOrmaDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
