/*
 * Fills the injected fields of NewBookFilterAuthorActivity from providers, as Dagger's
 * MembersInjector. The constructor and create() store ten providers. injectMembers calls get() on
 * each one and assigns the results in a fixed order: the BaseActivity fields first, then the
 * subscriptions field set through BookFilterBaseActivity_MembersInjector, then this activity's own
 * newBookAuthorRepository and spHelper. Two CompositeSubscription providers are kept because the
 * two base-class injectors each set a subscriptions field.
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
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterBaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

public final class NewBookFilterAuthorActivity_MembersInjector implements MembersInjector<NewBookFilterAuthorActivity> {
    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

    private final Provider<CompositeSubscription> subscriptionsProvider;

    private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

    private final Provider<GcmHelper> gcmHelperProvider;

    private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

    private final Provider<BookRepository> mBookRepositoryProvider;

    private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

    /**
     * Feeds only the subscriptions field set through BookFilterBaseActivity_MembersInjector. Its
     * get() is called apart from subscriptionsProvider, so whether both fields share one instance
     * depends on how each provider is scoped.
     */
    private final Provider<CompositeSubscription> subscriptionsProvider2;

    private final Provider<NewBookAuthorRepository> newBookAuthorRepositoryProvider;

    private final Provider<SpHelper> spHelperProvider;

    public NewBookFilterAuthorActivity_MembersInjector(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider2, Provider<NewBookAuthorRepository> newBookAuthorRepositoryProvider, Provider<SpHelper> spHelperProvider) {
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
        this.subscriptionsProvider = subscriptionsProvider;
        this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
        this.gcmHelperProvider = gcmHelperProvider;
        this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
        this.mBookRepositoryProvider = mBookRepositoryProvider;
        this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
        this.subscriptionsProvider2 = subscriptionsProvider2;
        this.newBookAuthorRepositoryProvider = newBookAuthorRepositoryProvider;
        this.spHelperProvider = spHelperProvider;
    }

    /**
     * Same as calling the constructor; arguments must follow the constructor's parameter order,
     * because the two CompositeSubscription providers have the same type and a swap would still
     * compile.
     */
    public static MembersInjector<NewBookFilterAuthorActivity> create(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider2, Provider<NewBookAuthorRepository> newBookAuthorRepositoryProvider, Provider<SpHelper> spHelperProvider) {
        return new NewBookFilterAuthorActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, subscriptionsProvider2, newBookAuthorRepositoryProvider, spHelperProvider);
    }

    @Override
    public void injectMembers(NewBookFilterAuthorActivity instance) {
        BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
        BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
        BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
        BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
        BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
        BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
        BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
        // Runs after the BaseActivity assignments, so the subclass-level subscriptions field is
        // set last among the inherited fields.
        BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider2.get());
        injectNewBookAuthorRepository(instance, newBookAuthorRepositoryProvider.get());
        injectSpHelper(instance, spHelperProvider.get());
    }

    /**
     * Assigns the field directly; this works because newBookAuthorRepository is package-private
     * and this class shares the activity's package.
     */
    public static void injectNewBookAuthorRepository(NewBookFilterAuthorActivity instance, NewBookAuthorRepository newBookAuthorRepository) {
        instance.newBookAuthorRepository = newBookAuthorRepository;
    }

    /**
     * Same direct assignment for spHelper, which onCreate and the adapter read to choose between
     * name and id matching.
     */
    public static void injectSpHelper(NewBookFilterAuthorActivity instance, SpHelper spHelper) {
        instance.spHelper = spHelper;
    }
}
