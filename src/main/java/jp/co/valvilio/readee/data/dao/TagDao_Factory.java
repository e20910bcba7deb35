/*
 * Dagger factory that builds TagDao from the OrmaDatabase its provider supplies. get() asks the
 * provider and constructs a new TagDao on every call, while newInstance constructs one directly
 * from a given database.
 */
package jp.co.valvilio.readee.data.dao;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.model.OrmaDatabase;

public final class TagDao_Factory implements Factory<TagDao> {
  private final Provider<OrmaDatabase> ormaProvider;

  public TagDao_Factory(Provider<OrmaDatabase> ormaProvider) {
    this.ormaProvider = ormaProvider;
  }

  @Override
  public TagDao get() {
    return newInstance(ormaProvider.get());
  }

  public static TagDao_Factory create(Provider<OrmaDatabase> ormaProvider) {
    return new TagDao_Factory(ormaProvider);
  }

  public static TagDao newInstance(OrmaDatabase orma) {
    return new TagDao(orma);
  }
}
