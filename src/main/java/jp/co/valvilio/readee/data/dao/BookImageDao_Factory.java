/*
 * Builds a BookImageDao from three providers: it constructs the DAO with the database and context,
 * then sets awsImageLoader through BookImageDao_MembersInjector. Each get call fetches from the
 * providers and creates a new instance.
 */
package jp.co.valvilio.readee.data.dao;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.aws.AWSImageLoader;
import jp.co.valvilio.readee.data.model.OrmaDatabase;

public final class BookImageDao_Factory implements Factory<BookImageDao> {
    private final Provider<OrmaDatabase> ormaProvider;

    private final Provider<Context> contextProvider;

    private final Provider<AWSImageLoader> awsImageLoaderProvider;

    public BookImageDao_Factory(
            Provider<OrmaDatabase> ormaProvider,
            Provider<Context> contextProvider,
            Provider<AWSImageLoader> awsImageLoaderProvider) {
        this.ormaProvider = ormaProvider;
        this.contextProvider = contextProvider;
        this.awsImageLoaderProvider = awsImageLoaderProvider;
    }

    @Override
    public BookImageDao get() {
        // Construction comes first because the field injection needs an existing instance. The DAO
        // is complete only after both steps.
        BookImageDao instance = newInstance(ormaProvider.get(), contextProvider.get());
        BookImageDao_MembersInjector.injectAwsImageLoader(instance, awsImageLoaderProvider.get());
        return instance;
    }

    public static BookImageDao_Factory create(
            Provider<OrmaDatabase> ormaProvider,
            Provider<Context> contextProvider,
            Provider<AWSImageLoader> awsImageLoaderProvider) {
        return new BookImageDao_Factory(ormaProvider, contextProvider, awsImageLoaderProvider);
    }

    /**
     * Calls only the constructor, so an instance made this way has a null awsImageLoader until it
     * is injected.
     */
    public static BookImageDao newInstance(OrmaDatabase orma, Context context) {
        return new BookImageDao(orma, context);
    }
}
