package jp.co.valvilio.readee.view.setting.bookfilter;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

public final class BookFilterReleaseYear2Activity_MembersInjector
        implements MembersInjector<BookFilterReleaseYear2Activity> {
    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

    private final Provider<CompositeSubscription> subscriptionsProvider;

    private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

    private final Provider<GcmHelper> gcmHelperProvider;

    private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

    private final Provider<BookRepository> mBookRepositoryProvider;

    private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

    /**
     * Feeds the subscriptions field of BookFilterBaseActivity; subscriptionsProvider feeds the one
     * of BaseActivity.
     */
    private final Provider<CompositeSubscription> subscriptionsProvider2;

    /**
     * Feeds this activity's own bookRepository field; mBookRepositoryProvider feeds BaseActivity's.
     */
    private final Provider<BookRepository> bookRepositoryProvider;

    private final Provider<BookFilterRepository> bookFilterRepositoryProvider;

    private final Provider<BookCountRepository> bookCountRepositoryProvider;

    private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

    public BookFilterReleaseYear2Activity_MembersInjector(
            Provider<AuthenticationRepository> authenticationRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider,
            Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
            Provider<GcmHelper> gcmHelperProvider,
            Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
            Provider<BookRepository> mBookRepositoryProvider,
            Provider<TwitterApiRepository> twitterApiRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider2,
            Provider<BookRepository> bookRepositoryProvider,
            Provider<BookFilterRepository> bookFilterRepositoryProvider,
            Provider<BookCountRepository> bookCountRepositoryProvider,
            Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
        this.subscriptionsProvider = subscriptionsProvider;
        this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
        this.gcmHelperProvider = gcmHelperProvider;
        this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
        this.mBookRepositoryProvider = mBookRepositoryProvider;
        this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
        this.subscriptionsProvider2 = subscriptionsProvider2;
        this.bookRepositoryProvider = bookRepositoryProvider;
        this.bookFilterRepositoryProvider = bookFilterRepositoryProvider;
        this.bookCountRepositoryProvider = bookCountRepositoryProvider;
        this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    }

    public static MembersInjector<BookFilterReleaseYear2Activity> create(
            Provider<AuthenticationRepository> authenticationRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider,
            Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
            Provider<GcmHelper> gcmHelperProvider,
            Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
            Provider<BookRepository> mBookRepositoryProvider,
            Provider<TwitterApiRepository> twitterApiRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider2,
            Provider<BookRepository> bookRepositoryProvider,
            Provider<BookFilterRepository> bookFilterRepositoryProvider,
            Provider<BookCountRepository> bookCountRepositoryProvider,
            Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
        return new BookFilterReleaseYear2Activity_MembersInjector(
                authenticationRepositoryProvider,
                subscriptionsProvider,
                bookShelvesRepositoryProvider,
                gcmHelperProvider,
                deviceTokenRepositoryProvider,
                mBookRepositoryProvider,
                twitterApiRepositoryProvider,
                subscriptionsProvider2,
                bookRepositoryProvider,
                bookFilterRepositoryProvider,
                bookCountRepositoryProvider,
                bookShelfsRepositoryProvider);
    }

    /**
     * Fields are filled from the base class downward: BaseActivity first, then
     * BookFilterBaseActivity, then this class.
     */
    @Override
    public void injectMembers(BookFilterReleaseYear2Activity instance) {
        BaseActivity_MembersInjector.injectAuthenticationRepository(
                instance, authenticationRepositoryProvider.get());
        BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
        BaseActivity_MembersInjector.injectBookShelvesRepository(
                instance, bookShelvesRepositoryProvider.get());
        BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
        BaseActivity_MembersInjector.injectDeviceTokenRepository(
                instance, deviceTokenRepositoryProvider.get());
        BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
        BaseActivity_MembersInjector.injectTwitterApiRepository(
                instance, twitterApiRepositoryProvider.get());
        BookFilterBaseActivity_MembersInjector.injectSubscriptions(
                instance, subscriptionsProvider2.get());
        injectBookRepository(instance, bookRepositoryProvider.get());
        injectBookFilterRepository(instance, bookFilterRepositoryProvider.get());
        injectBookCountRepository(instance, bookCountRepositoryProvider.get());
        injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    }

    public static void injectBookRepository(
            BookFilterReleaseYear2Activity instance, BookRepository bookRepository) {
        instance.bookRepository = bookRepository;
    }

    public static void injectBookFilterRepository(
            BookFilterReleaseYear2Activity instance, BookFilterRepository bookFilterRepository) {
        instance.bookFilterRepository = bookFilterRepository;
    }

    public static void injectBookCountRepository(
            BookFilterReleaseYear2Activity instance, BookCountRepository bookCountRepository) {
        instance.bookCountRepository = bookCountRepository;
    }

    public static void injectBookShelfsRepository(
            BookFilterReleaseYear2Activity instance, BookShelvesRepository bookShelfsRepository) {
        instance.bookShelfsRepository = bookShelfsRepository;
    }
}
