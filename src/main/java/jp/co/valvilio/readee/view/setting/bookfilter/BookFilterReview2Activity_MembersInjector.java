/*
 * Fills the dependency fields of a BookFilterReview2Activity through Dagger's MembersInjector
 * interface. The constructor and the static create keep eleven Provider references, and
 * injectMembers later reads each one once with get() and passes the result to a setter. Seven
 * values go through BaseActivity_MembersInjector, one through
 * BookFilterBaseActivity_MembersInjector, and three go to the activity's own fields through the
 * static setters at the end. Those setters need no provider and can be called on their own.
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

public final class BookFilterReview2Activity_MembersInjector
        implements MembersInjector<BookFilterReview2Activity> {
    /**
     * All providers are final and fixed at construction. injectMembers changes no injector state,
     * so the same injector can be reused across activity instances.
     */
    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

    /**
     * Used only for the BaseActivity subscriptions setter. The BookFilterBaseActivity field takes
     * its value from subscriptionsProvider2 instead.
     */
    private final Provider<CompositeSubscription> subscriptionsProvider;

    private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

    private final Provider<GcmHelper> gcmHelperProvider;

    private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

    /**
     * Same BookRepository type as bookRepositoryProvider, but this one feeds the BaseActivity
     * setter injectMBookRepository, not the activity's own bookRepository field.
     */
    private final Provider<BookRepository> mBookRepositoryProvider;

    private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

    /**
     * Read only by the BookFilterBaseActivity_MembersInjector setter. If it were exchanged with
     * subscriptionsProvider, the two fields would receive each other's objects and the code would
     * still compile.
     */
    private final Provider<CompositeSubscription> subscriptionsProvider2;

    private final Provider<BookRepository> bookRepositoryProvider;

    private final Provider<BookCountRepository> bookCountRepositoryProvider;

    /**
     * Feeds the activity's own bookShelfsRepository field. bookShelvesRepositoryProvider, of the
     * same type, feeds the BaseActivity setter.
     */
    private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

    /**
     * Copies each provider into its field with no null checks. A missing provider shows up only
     * when injectMembers calls get() on it.
     */
    public BookFilterReview2Activity_MembersInjector(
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
     * Static factory giving the same result as the constructor, with the same parameter order.
     * Three pairs here share a type (CompositeSubscription, BookRepository,
     * BookShelvesRepository), so the compiler cannot catch a swapped argument.
     */
    public static MembersInjector<BookFilterReview2Activity> create(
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
        return new BookFilterReview2Activity_MembersInjector(
                authenticationRepositoryProvider,
                subscriptionsProvider,
                bookShelvesRepositoryProvider,
                gcmHelperProvider,
                deviceTokenRepositoryProvider,
                mBookRepositoryProvider,
                twitterApiRepositoryProvider,
                subscriptionsProvider2,
                bookRepositoryProvider,
                bookCountRepositoryProvider,
                bookShelfsRepositoryProvider);
    }

    /**
     * Each provider is read exactly once per call and its value is stored as returned, null
     * included, with no checks between steps.
     */
    @Override
    public void injectMembers(BookFilterReview2Activity instance) {
        // Setters reached through BaseActivity_MembersInjector run first, then the
        // BookFilterBaseActivity one, then this class's own.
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
        // subscriptionsProvider2 gives this field its own get() result, separate from the value
        // already given to the BaseActivity field.
        BookFilterBaseActivity_MembersInjector.injectSubscriptions(
                instance, subscriptionsProvider2.get());
        // bookRepositoryProvider, not mBookRepositoryProvider, supplies the activity's own
        // bookRepository field.
        injectBookRepository(instance, bookRepositoryProvider.get());
        injectBookCountRepository(instance, bookCountRepositoryProvider.get());
        injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    }

    /**
     * Writes the field directly, so it must be visible from this package. Calling it again
     * replaces the earlier value.
     */
    public static void injectBookRepository(
            BookFilterReview2Activity instance, BookRepository bookRepository) {
        instance.bookRepository = bookRepository;
    }

    public static void injectBookCountRepository(
            BookFilterReview2Activity instance, BookCountRepository bookCountRepository) {
        instance.bookCountRepository = bookCountRepository;
    }

    /**
     * Writes the activity's bookShelfsRepository field directly. This value comes from
     * bookShelfsRepositoryProvider, not from the provider used for the BaseActivity setter.
     */
    public static void injectBookShelfsRepository(
            BookFilterReview2Activity instance, BookShelvesRepository bookShelfsRepository) {
        instance.bookShelfsRepository = bookShelfsRepository;
    }
}
