/*
 * Sets the awsImageLoader field of an existing BookImageDao from a provider. The static helper
 * lets BookImageDao_Factory perform the same assignment right after construction.
 */
package jp.co.valvilio.readee.data.dao;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.aws.AWSImageLoader;

public final class BookImageDao_MembersInjector implements MembersInjector<BookImageDao> {
    private final Provider<AWSImageLoader> awsImageLoaderProvider;

    public BookImageDao_MembersInjector(Provider<AWSImageLoader> awsImageLoaderProvider) {
        this.awsImageLoaderProvider = awsImageLoaderProvider;
    }

    public static MembersInjector<BookImageDao> create(
            Provider<AWSImageLoader> awsImageLoaderProvider) {
        return new BookImageDao_MembersInjector(awsImageLoaderProvider);
    }

    @Override
    public void injectMembers(BookImageDao instance) {
        injectAwsImageLoader(instance, awsImageLoaderProvider.get());
    }

    public static void injectAwsImageLoader(BookImageDao instance, AWSImageLoader awsImageLoader) {
        // A direct field write works because awsImageLoader has package access and this class is
        // in the same package.
        instance.awsImageLoader = awsImageLoader;
    }
}
