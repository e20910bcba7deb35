/*
 * Dagger members injector that fills the adapter's context and book repository fields from
 * providers. injectMembers asks each provider for a value on every call, setting the context first
 * and the repository second. The static inject methods write the package-private fields directly,
 * so they work only from the adapter's package.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.BookRepository;

public final class RecommendTimeLineGridAdapter_MembersInjector implements MembersInjector<RecommendTimeLineGridAdapter> {

    private final Provider<Context> contextProvider;
    private final Provider<BookRepository> bookRepositoryProvider;

    public RecommendTimeLineGridAdapter_MembersInjector(Provider<Context> contextProvider,
                                                        Provider<BookRepository> bookRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.bookRepositoryProvider = bookRepositoryProvider;
    }

    /**
     * Factory that returns a new injector holding the given providers.
     */
    public static MembersInjector<RecommendTimeLineGridAdapter> create(Provider<Context> contextProvider,
                                                                       Provider<BookRepository> bookRepositoryProvider) {
        return new RecommendTimeLineGridAdapter_MembersInjector(contextProvider, bookRepositoryProvider);
    }

    @Override
    public void injectMembers(RecommendTimeLineGridAdapter adapter) {
        injectContext(adapter, contextProvider.get());
        injectBookRepository(adapter, bookRepositoryProvider.get());
    }

    @Named("fragmentContext")
    public static void injectContext(RecommendTimeLineGridAdapter adapter, Context context) {
        adapter.context = context;
    }

    public static void injectBookRepository(RecommendTimeLineGridAdapter adapter, BookRepository bookRepository) {
        adapter.bookRepository = bookRepository;
    }

}
