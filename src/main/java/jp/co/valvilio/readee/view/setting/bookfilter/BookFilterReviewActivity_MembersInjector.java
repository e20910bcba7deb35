/*
 * Fills a BookFilterReviewActivity's injected fields from eleven providers handed to create or to
 * the constructor. injectMembers first sets the base-activity fields through
 * BaseActivity_MembersInjector, then the subscriptions field through
 * BookFilterBaseActivity_MembersInjector, and finally this activity's three repository fields.
 * Each provider's get() is called once per injectMembers call. CompositeSubscription,
 * BookRepository and BookShelvesRepository each arrive through two separate providers, one for
 * each level that declares such a field.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

public final class BookFilterReviewActivity_MembersInjector implements MembersInjector<BookFilterReviewActivity> {
    /**
     * The first seven providers feed fields set through BaseActivity_MembersInjector. The last
     * four feed BookFilterBaseActivity's subscriptions and this activity's own fields.
     */
    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;
    private final Provider<CompositeSubscription> subscriptionsProvider;
    private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;
    private final Provider<GcmHelper> gcmHelperProvider;
    private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;
    private final Provider<BookRepository> mBookRepositoryProvider;
    private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;
    /**
     * Kept apart from subscriptionsProvider because it feeds the field set through
     * BookFilterBaseActivity_MembersInjector. Whether the two give the same instance depends on
     * the providers passed in.
     */
    private final Provider<CompositeSubscription> subscriptionsProvider2;
    private final Provider<BookRepository> bookRepositoryProvider;
    private final Provider<BookCountRepository> bookCountRepositoryProvider;
    private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

    /**
     * Parameter order must match create and the order in which callers pass providers, because
     * several parameters share a type and would not be caught if swapped.
     */
    public BookFilterReviewActivity_MembersInjector(
            Provider<AuthenticationRepository> authenticationRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider,
            Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
            Provider<GcmHelper> gcmHelperProvider,
            Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
            Provider<BookRepository> mBookRepositoryProvider,
            Provider<TwitterApiRepository> twitterApiRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider2,
            Provider<BookRepository> bookRepositoryProvider,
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
        this.bookCountRepositoryProvider = bookCountRepositoryProvider;
        this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    }

    /**
     * Static factory that passes its arguments to the constructor in the same order.
     */
    public static MembersInjector<BookFilterReviewActivity> create(
            Provider<AuthenticationRepository> authenticationRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider,
            Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
            Provider<GcmHelper> gcmHelperProvider,
            Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
            Provider<BookRepository> mBookRepositoryProvider,
            Provider<TwitterApiRepository> twitterApiRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider2,
            Provider<BookRepository> bookRepositoryProvider,
            Provider<BookCountRepository> bookCountRepositoryProvider,
            Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
        return new BookFilterReviewActivity_MembersInjector(authenticationRepositoryProvider,
                subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider,
                deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider,
                subscriptionsProvider2, bookRepositoryProvider, bookCountRepositoryProvider,
                bookShelfsRepositoryProvider);
    }

    @Override
    public void injectMembers(BookFilterReviewActivity instance) {
        BaseActivity_MembersInjector.injectAuthenticationRepository(instance,
                authenticationRepositoryProvider.get());
        BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
        BaseActivity_MembersInjector.injectBookShelvesRepository(instance,
                bookShelvesRepositoryProvider.get());
        BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
        BaseActivity_MembersInjector.injectDeviceTokenRepository(instance,
                deviceTokenRepositoryProvider.get());
        BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
        BaseActivity_MembersInjector.injectTwitterApiRepository(instance,
                twitterApiRepositoryProvider.get());
        // Sets BookFilterBaseActivity's subscriptions from the second CompositeSubscription
        // provider, not from the one used for the base activity.
        BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance,
                subscriptionsProvider2.get());
        injectBookRepository(instance, bookRepositoryProvider.get());
        injectBookCountRepository(instance, bookCountRepositoryProvider.get());
        injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    }

    /**
     * The activity's repository fields have no access modifier, so these static setters in the
     * same package can assign them directly. Each setter writes one field and does nothing else.
     */
    public static void injectBookRepository(BookFilterReviewActivity instance,
            BookRepository bookRepository) {
        instance.bookRepository = bookRepository;
    }

    public static void injectBookCountRepository(BookFilterReviewActivity instance,
            BookCountRepository bookCountRepository) {
        instance.bookCountRepository = bookCountRepository;
    }

    public static void injectBookShelfsRepository(BookFilterReviewActivity instance,
            BookShelvesRepository bookShelfsRepository) {
        instance.bookShelfsRepository = bookShelfsRepository;
    }
}
