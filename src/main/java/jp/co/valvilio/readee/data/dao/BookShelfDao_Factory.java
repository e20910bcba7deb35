/*
 * Supplies BookShelfDao instances by constructing a new one with the database from the provider on
 * each get call.
 */
package jp.co.valvilio.readee.data.dao;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.model.OrmaDatabase;

public final class BookShelfDao_Factory implements Factory<BookShelfDao> {
    private final Provider<OrmaDatabase> ormaProvider;

    public BookShelfDao_Factory(Provider<OrmaDatabase> ormaProvider) {
        this.ormaProvider = ormaProvider;
    }

    @Override
    public BookShelfDao get() {
        return newInstance(ormaProvider.get());
    }

    public static BookShelfDao_Factory create(Provider<OrmaDatabase> ormaProvider) {
        return new BookShelfDao_Factory(ormaProvider);
    }

    public static BookShelfDao newInstance(OrmaDatabase orma) {
        return new BookShelfDao(orma);
    }
}
