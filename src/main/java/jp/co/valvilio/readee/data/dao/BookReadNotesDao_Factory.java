/*
 * Supplies BookReadNotesDao instances by constructing a new one with the database from the
 * provider on each get call.
 */
package jp.co.valvilio.readee.data.dao;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.model.OrmaDatabase;

public final class BookReadNotesDao_Factory implements Factory<BookReadNotesDao> {
    private final Provider<OrmaDatabase> ormaProvider;

    public BookReadNotesDao_Factory(Provider<OrmaDatabase> ormaProvider) {
        this.ormaProvider = ormaProvider;
    }

    @Override
    public BookReadNotesDao get() {
        return newInstance(ormaProvider.get());
    }

    public static BookReadNotesDao_Factory create(Provider<OrmaDatabase> ormaProvider) {
        return new BookReadNotesDao_Factory(ormaProvider);
    }

    public static BookReadNotesDao newInstance(OrmaDatabase orma) {
        return new BookReadNotesDao(orma);
    }
}
