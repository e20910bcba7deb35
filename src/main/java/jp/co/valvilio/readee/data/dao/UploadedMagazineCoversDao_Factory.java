/*
 * Dagger factory for UploadedMagazineCoversDao that holds one provider for the database and one
 * for the Context. get() takes a value from both providers and passes them to newInstance, which
 * calls the constructor, so each call builds a new DAO. create only wraps the two providers in a
 * factory.
 */
package jp.co.valvilio.readee.data.dao;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.model.OrmaDatabase;

public final class UploadedMagazineCoversDao_Factory implements Factory<UploadedMagazineCoversDao> {
  private final Provider<OrmaDatabase> ormaProvider;

  private final Provider<Context> contextProvider;

  public UploadedMagazineCoversDao_Factory(Provider<OrmaDatabase> ormaProvider,
      Provider<Context> contextProvider) {
    this.ormaProvider = ormaProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UploadedMagazineCoversDao get() {
    return newInstance(ormaProvider.get(), contextProvider.get());
  }

  public static UploadedMagazineCoversDao_Factory create(Provider<OrmaDatabase> ormaProvider,
      Provider<Context> contextProvider) {
    return new UploadedMagazineCoversDao_Factory(ormaProvider, contextProvider);
  }

  public static UploadedMagazineCoversDao newInstance(OrmaDatabase orma, Context context) {
    return new UploadedMagazineCoversDao(orma, context);
  }
}
