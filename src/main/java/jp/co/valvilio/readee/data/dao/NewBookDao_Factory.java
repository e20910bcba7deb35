/*
 * Supplies NewBookDao instances to Dagger. Each get() builds a new dao from the current
 * OrmaDatabase, then fills its spHelper field from the second provider using the static injector
 * in NewBookDao_MembersInjector.
 */
package jp.co.valvilio.readee.data.dao;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.data.prefs.SpHelper;

public final class NewBookDao_Factory implements Factory<NewBookDao> {
  private final Provider<OrmaDatabase> ormaProvider;

  private final Provider<SpHelper> spHelperProvider;

  public NewBookDao_Factory(Provider<OrmaDatabase> ormaProvider,
      Provider<SpHelper> spHelperProvider) {
    this.ormaProvider = ormaProvider;
    this.spHelperProvider = spHelperProvider;
  }

  @Override
  public NewBookDao get() {
    // The field can only be set after the object exists, so code in the NewBookDao constructor
    // cannot rely on spHelper.
    NewBookDao instance = newInstance(ormaProvider.get());
    NewBookDao_MembersInjector.injectSpHelper(instance, spHelperProvider.get());
    return instance;
  }

  public static NewBookDao_Factory create(Provider<OrmaDatabase> ormaProvider,
      Provider<SpHelper> spHelperProvider) {
    return new NewBookDao_Factory(ormaProvider, spHelperProvider);
  }

  public static NewBookDao newInstance(OrmaDatabase orma) {
    return new NewBookDao(orma);
  }
}
