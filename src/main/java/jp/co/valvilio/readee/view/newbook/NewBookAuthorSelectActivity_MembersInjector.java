/*
 * Dagger members injector that fills every injected field of the activity, including those
 * declared in BaseActivity and BookFilterBaseActivity. It keeps one Provider per field, and
 * injectMembers takes a value from each in turn. BaseActivity's fields are assigned first, then
 * BookFilterBaseActivity's subscriptions field, then this activity's three fields. Two separate
 * CompositeSubscription providers serve the two same-named subscriptions fields in the two
 * superclasses. The static inject methods assign the activity's package-visible fields directly,
 * so those fields cannot be made private without breaking them.
 */
package jp.co.valvilio.readee.view.newbook;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.NewBookAuthorRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterBaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

public final class NewBookAuthorSelectActivity_MembersInjector implements MembersInjector<NewBookAuthorSelectActivity> {

    /**
     * Providers for the BaseActivity fields, one per field, in the order injectMembers uses them.
     */
    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;
    private final Provider<CompositeSubscription> subscriptionsProvider;
    private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;
    private final Provider<GcmHelper> gcmHelperProvider;
    private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;
    private final Provider<BookRepository> mBookRepositoryProvider;
    private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;
    /**
     * Second CompositeSubscription provider, used only for BookFilterBaseActivity's own
     * subscriptions field and kept apart from the BaseActivity one above.
     */
    private final Provider<CompositeSubscription> subscriptionsProvider2;
    /**
     * Providers for the three fields this activity declares itself.
     */
    private final Provider<NewBookAuthorRepository> newBookAuthorRepositoryProvider;
    private final Provider<NewBookShelfRepository> newBookShelfRepositoryProvider;
    private final Provider<SpHelper> spHelperProvider;

    /**
     * Only stores the providers; no provider is called until injectMembers runs.
     */
    public NewBookAuthorSelectActivity_MembersInjector(
            Provider<AuthenticationRepository> authenticationRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider,
            Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
            Provider<GcmHelper> gcmHelperProvider,
            Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
            Provider<BookRepository> mBookRepositoryProvider,
            Provider<TwitterApiRepository> twitterApiRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider2,
            Provider<NewBookAuthorRepository> newBookAuthorRepositoryProvider,
            Provider<NewBookShelfRepository> newBookShelfRepositoryProvider,
            Provider<SpHelper> spHelperProvider) {
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
        this.subscriptionsProvider = subscriptionsProvider;
        this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
        this.gcmHelperProvider = gcmHelperProvider;
        this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
        this.mBookRepositoryProvider = mBookRepositoryProvider;
        this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
        this.subscriptionsProvider2 = subscriptionsProvider2;
        this.newBookAuthorRepositoryProvider = newBookAuthorRepositoryProvider;
        this.newBookShelfRepositoryProvider = newBookShelfRepositoryProvider;
        this.spHelperProvider = spHelperProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<NewBookAuthorSelectActivity> create(
            Provider<AuthenticationRepository> authenticationRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider,
            Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
            Provider<GcmHelper> gcmHelperProvider,
            Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
            Provider<BookRepository> mBookRepositoryProvider,
            Provider<TwitterApiRepository> twitterApiRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider2,
            Provider<NewBookAuthorRepository> newBookAuthorRepositoryProvider,
            Provider<NewBookShelfRepository> newBookShelfRepositoryProvider,
            Provider<SpHelper> spHelperProvider) {
        return new NewBookAuthorSelectActivity_MembersInjector(
                authenticationRepositoryProvider,
                subscriptionsProvider,
                bookShelvesRepositoryProvider,
                gcmHelperProvider,
                deviceTokenRepositoryProvider,
                mBookRepositoryProvider,
                twitterApiRepositoryProvider,
                subscriptionsProvider2,
                newBookAuthorRepositoryProvider,
                newBookShelfRepositoryProvider,
                spHelperProvider);
    }

    @Override
    public void injectMembers(NewBookAuthorSelectActivity instance) {
        BaseActivity_MembersInjector.injectAuthenticationRepository(
                instance, authenticationRepositoryProvider.get());
        // The first CompositeSubscription provider fills BaseActivity's subscriptions field.
        BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
        BaseActivity_MembersInjector.injectBookShelvesRepository(
                instance, bookShelvesRepositoryProvider.get());
        BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
        BaseActivity_MembersInjector.injectDeviceTokenRepository(
                instance, deviceTokenRepositoryProvider.get());
        BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
        BaseActivity_MembersInjector.injectTwitterApiRepository(
                instance, twitterApiRepositoryProvider.get());
        // The second provider fills BookFilterBaseActivity's subscriptions field after the
        // BaseActivity fields are set.
        BookFilterBaseActivity_MembersInjector.injectSubscriptions(
                instance, subscriptionsProvider2.get());
        // The activity's own fields are set last, through the static helpers below.
        injectNewBookAuthorRepository(instance, newBookAuthorRepositoryProvider.get());
        injectNewBookShelfRepository(instance, newBookShelfRepositoryProvider.get());
        injectSpHelper(instance, spHelperProvider.get());
    }

    /**
     * Writes the field directly, which is why the field is package-visible.
     */
    public static void injectNewBookAuthorRepository(
            NewBookAuthorSelectActivity instance,
            NewBookAuthorRepository newBookAuthorRepository) {
        instance.newBookAuthorRepository = newBookAuthorRepository;
    }

    public static void injectNewBookShelfRepository(
            NewBookAuthorSelectActivity instance,
            NewBookShelfRepository newBookShelfRepository) {
        instance.newBookShelfRepository = newBookShelfRepository;
    }

    /**
     * Writes spHelper directly; the activity reads it in onCreate and on every row draw.
     */
    public static void injectSpHelper(NewBookAuthorSelectActivity instance, SpHelper spHelper) {
        instance.spHelper = spHelper;
    }
}
