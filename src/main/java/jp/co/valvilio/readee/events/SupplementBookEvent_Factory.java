/*
 * Builds SupplementBookEvent instances for dependency injection. get pulls a BookRepository from
 * the provider on each call and passes it to newInstance, which calls the constructor. Each call
 * to get therefore constructs a new SupplementBookEvent.
 */
package jp.co.valvilio.readee.events;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.BookRepository;

public final class SupplementBookEvent_Factory implements Factory<SupplementBookEvent> {
    private final Provider<BookRepository> bookRepositoryProvider;

    public SupplementBookEvent_Factory(Provider<BookRepository> bookRepositoryProvider) {
        this.bookRepositoryProvider = bookRepositoryProvider;
    }

    @Override
    public SupplementBookEvent get() {
        return newInstance(bookRepositoryProvider.get());
    }

    public static SupplementBookEvent_Factory create(Provider<BookRepository> bookRepositoryProvider) {
        return new SupplementBookEvent_Factory(bookRepositoryProvider);
    }

    /** Proxies {@link SupplementBookEvent#SupplementBookEvent(BookRepository)}. */
    public static SupplementBookEvent newInstance(BookRepository bookRepository) {
        return new SupplementBookEvent(bookRepository);
    }
}
