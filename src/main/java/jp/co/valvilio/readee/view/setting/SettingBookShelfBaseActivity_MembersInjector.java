/*
 * Fills the dependency fields of SettingBookShelfBaseActivity from eight Dagger providers. Seven
 * feed members handled by BaseActivity_MembersInjector, whose static setters run first. The eighth
 * feeds the subscriptions field that this class sets through its own public static setter. The
 * edit-activity injector reuses that setter, so a subclass follows the same base-then-own order.
 */
package jp.co.valvilio.readee.view.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

public final class SettingBookShelfBaseActivity_MembersInjector
        implements MembersInjector<SettingBookShelfBaseActivity> {
    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

    private final Provider<CompositeSubscription> subscriptionsProvider;

    private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

    private final Provider<GcmHelper> gcmHelperProvider;

    private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

    private final Provider<BookRepository> mBookRepositoryProvider;

    private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

    /**
     * This is a second CompositeSubscription provider, separate from subscriptionsProvider. Each
     * is asked on its own, so the base-activity member and this class's subscriptions field
     * receive distinct objects unless the binding is scoped.
     */
    private final Provider<CompositeSubscription> subscriptionsProvider2;

    /**
     * Arguments are positional and must match create and the generating component.
     * subscriptionsProvider and subscriptionsProvider2 share a type, so swapping them still
     * compiles and only exchanges which field receives which object.
     */
    public SettingBookShelfBaseActivity_MembersInjector(
            Provider<AuthenticationRepository> authenticationRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider,
            Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
            Provider<GcmHelper> gcmHelperProvider,
            Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
            Provider<BookRepository> mBookRepositoryProvider,
            Provider<TwitterApiRepository> twitterApiRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider2) {
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
        this.subscriptionsProvider = subscriptionsProvider;
        this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
        this.gcmHelperProvider = gcmHelperProvider;
        this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
        this.mBookRepositoryProvider = mBookRepositoryProvider;
        this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
        this.subscriptionsProvider2 = subscriptionsProvider2;
    }

    public static MembersInjector<SettingBookShelfBaseActivity> create(
            Provider<AuthenticationRepository> authenticationRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider,
            Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
            Provider<GcmHelper> gcmHelperProvider,
            Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
            Provider<BookRepository> mBookRepositoryProvider,
            Provider<TwitterApiRepository> twitterApiRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider2) {
        return new SettingBookShelfBaseActivity_MembersInjector(
                authenticationRepositoryProvider,
                subscriptionsProvider,
                bookShelvesRepositoryProvider,
                gcmHelperProvider,
                deviceTokenRepositoryProvider,
                mBookRepositoryProvider,
                twitterApiRepositoryProvider,
                subscriptionsProvider2);
    }

    @Override
    public void injectMembers(SettingBookShelfBaseActivity instance) {
        // Inherited members are set before this class's own field, following the class hierarchy.
        // The BaseActivity setters are static, so no BaseActivity injector instance is built here.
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
        // Runs last, after every base-activity setter has been called, and uses the second
        // subscription provider.
        injectSubscriptions(instance, subscriptionsProvider2.get());
    }

    public static void injectSubscriptions(SettingBookShelfBaseActivity instance,
            CompositeSubscription subscriptions) {
        // Direct write with no null check. The activity's subscriptions field must be non-private
        // and visible in this package, and SettingBookShelfEditActivity_MembersInjector calls this
        // same method for its own instances.
        instance.subscriptions = subscriptions;
    }
}
