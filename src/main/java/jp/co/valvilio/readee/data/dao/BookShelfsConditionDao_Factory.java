/*
 * Dagger factory for BookShelfsConditionDao. get() takes an OrmaDatabase from the provider on each
 * call and passes it to the constructor through newInstance, and create wraps a provider for use
 * by the component.
 */
package jp.co.valvilio.readee.data.dao;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.model.OrmaDatabase;

public final class BookShelfsConditionDao_Factory implements Factory<BookShelfsConditionDao> {
  private final Provider<OrmaDatabase> ormaProvider;

  public BookShelfsConditionDao_Factory(Provider<OrmaDatabase> ormaProvider) {
    this.ormaProvider = ormaProvider;
  }

  @Override
  public BookShelfsConditionDao get() {
    return newInstance(ormaProvider.get());
  }

  public static BookShelfsConditionDao_Factory create(Provider<OrmaDatabase> ormaProvider) {
    return new BookShelfsConditionDao_Factory(ormaProvider);
  }

  public static BookShelfsConditionDao newInstance(OrmaDatabase orma) {
    return new BookShelfsConditionDao(orma);
  }
}
