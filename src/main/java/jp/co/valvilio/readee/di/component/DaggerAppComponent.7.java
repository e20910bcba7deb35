package jp.co.valvilio.readee.di.component;

import javax.inject.Provider;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.di.module.AppModule;
import jp.co.valvilio.readee.di.module.AppModule_ProvideCompositeSubscriptionFactory;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterBaseActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterFinishReadMonth2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterFinishReadMonth2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterFinishReadMonthActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterFinishReadMonthActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterFinishReadYear2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterFinishReadYear2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterFinishReadYearActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterFinishReadYearActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRatingActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRatingActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRegisterYear2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRegisterYear2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRegisterYearActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRegisterYearActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReleaseYear2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReleaseYear2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReleaseYearActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReleaseYearActivity_MembersInjector;

/**
 * Holds one Provider per shared dependency, plus the AppModule. The activity subcomponent below
 * reads these through the outer instance and keeps no copies of its own.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * The provider fields are not final, so each must be assigned before any inject method below
     * runs. A null provider throws a NullPointerException at its get() call, and the fields
     * injected before that call stay set.
     */
    private Provider<GcmHelper> provideGcmHelperProvider;

    private Provider<AuthenticationRepository> authenticationRepositoryProvider;

    private Provider<BookRepository> bookRepositoryProvider;

    private Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

    private Provider<TwitterApiRepository> twitterApiRepositoryProvider;

    private Provider<BookCountRepository> bookCountRepositoryProvider;

    private Provider<BookFilterRepository> bookFilterRepositoryProvider;

    private Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

    /**
     * Passed to the composite subscription factory on every injection; nothing here caches the
     * result of that call.
     */
    private final AppModule appModule;

    /**
     * A non-static inner class, so each instance is bound to one DaggerAppComponent and injects
     * from that component's providers. Every inject method sets the BaseActivity members first,
     * then the BookFilterBaseActivity members, then those of the concrete class, and returns the
     * same instance it was given.
     */
    private final class ActivityComponentImpl implements ActivityComponent {

        /**
         * Fills the fields of a BookFilterRegisterYearActivity. The book repository and the book
         * shelves repository are each requested twice, once for the base-class field and once for
         * the subclass field. Whether both fields hold the same object depends on how those
         * providers are scoped.
         */
        private BookFilterRegisterYearActivity injectBookFilterRegisterYearActivity(
                BookFilterRegisterYearActivity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance,
                    authenticationRepositoryProvider.get());
            // The module method is called again for the BookFilterBaseActivity field instead of
            // reusing this value. The two subscription fields therefore get the results of two
            // separate calls.
            BaseActivity_MembersInjector.injectSubscriptions(instance,
                    AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(
                            appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance,
                    bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance,
                    deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance,
                    bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance,
                    twitterApiRepositoryProvider.get());
            // Runs after all BaseActivity members, so superclass fields are set before any
            // subclass field; keep this order when adding members.
            BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance,
                    AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(
                            appModule));
            BookFilterRegisterYearActivity_MembersInjector.injectBookFilterRepository(instance,
                    bookFilterRepositoryProvider.get());
            BookFilterRegisterYearActivity_MembersInjector.injectBookCountRepository(instance,
                    bookCountRepositoryProvider.get());
            BookFilterRegisterYearActivity_MembersInjector.injectBookRepository(instance,
                    bookRepositoryProvider.get());
            BookFilterRegisterYearActivity_MembersInjector.injectBookShelfsRepository(instance,
                    bookShelvesRepositoryProvider.get());
            return instance;
        }

        /**
         * Sets the same members as the RegisterYear method. Here the subclass shelves repository
         * goes through injectBookShelvesRepository rather than injectBookShelfsRepository.
         */
        private BookFilterRegisterYear2Activity injectBookFilterRegisterYear2Activity(
                BookFilterRegisterYear2Activity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance,
                    authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance,
                    AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(
                            appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance,
                    bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance,
                    deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance,
                    bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance,
                    twitterApiRepositoryProvider.get());
            BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance,
                    AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(
                            appModule));
            BookFilterRegisterYear2Activity_MembersInjector.injectBookFilterRepository(instance,
                    bookFilterRepositoryProvider.get());
            BookFilterRegisterYear2Activity_MembersInjector.injectBookCountRepository(instance,
                    bookCountRepositoryProvider.get());
            BookFilterRegisterYear2Activity_MembersInjector.injectBookRepository(instance,
                    bookRepositoryProvider.get());
            BookFilterRegisterYear2Activity_MembersInjector.injectBookShelvesRepository(instance,
                    bookShelvesRepositoryProvider.get());
            return instance;
        }

        /**
         * Unlike the RegisterYear variants, this subclass gets no book repository of its own. It
         * only has the base-class one set through injectMBookRepository.
         */
        private BookFilterReleaseYearActivity injectBookFilterReleaseYearActivity(
                BookFilterReleaseYearActivity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance,
                    authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance,
                    AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(
                            appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance,
                    bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance,
                    deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance,
                    bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance,
                    twitterApiRepositoryProvider.get());
            BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance,
                    AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(
                            appModule));
            BookFilterReleaseYearActivity_MembersInjector.injectBookFilterRepository(instance,
                    bookFilterRepositoryProvider.get());
            BookFilterReleaseYearActivity_MembersInjector.injectBookCountRepository(instance,
                    bookCountRepositoryProvider.get());
            BookFilterReleaseYearActivity_MembersInjector.injectBookShelfsRepository(instance,
                    bookShelvesRepositoryProvider.get());
            return instance;
        }

        /**
         * Sets the same four subclass members as the RegisterYear method, with the book repository
         * first instead of third.
         */
        private BookFilterReleaseYear2Activity injectBookFilterReleaseYear2Activity(
                BookFilterReleaseYear2Activity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance,
                    authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance,
                    AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(
                            appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance,
                    bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance,
                    deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance,
                    bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance,
                    twitterApiRepositoryProvider.get());
            BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance,
                    AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(
                            appModule));
            BookFilterReleaseYear2Activity_MembersInjector.injectBookRepository(instance,
                    bookRepositoryProvider.get());
            BookFilterReleaseYear2Activity_MembersInjector.injectBookFilterRepository(instance,
                    bookFilterRepositoryProvider.get());
            BookFilterReleaseYear2Activity_MembersInjector.injectBookCountRepository(instance,
                    bookCountRepositoryProvider.get());
            BookFilterReleaseYear2Activity_MembersInjector.injectBookShelfsRepository(instance,
                    bookShelvesRepositoryProvider.get());
            return instance;
        }

        /**
         * Sets the same subclass members as ReleaseYear: filter, count and shelves repositories,
         * with no subclass book repository.
         */
        private BookFilterFinishReadYearActivity injectBookFilterFinishReadYearActivity(
                BookFilterFinishReadYearActivity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance,
                    authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance,
                    AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(
                            appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance,
                    bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance,
                    deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance,
                    bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance,
                    twitterApiRepositoryProvider.get());
            BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance,
                    AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(
                            appModule));
            BookFilterFinishReadYearActivity_MembersInjector.injectBookFilterRepository(instance,
                    bookFilterRepositoryProvider.get());
            BookFilterFinishReadYearActivity_MembersInjector.injectBookCountRepository(instance,
                    bookCountRepositoryProvider.get());
            BookFilterFinishReadYearActivity_MembersInjector.injectBookShelfsRepository(instance,
                    bookShelvesRepositoryProvider.get());
            return instance;
        }

        /**
         * The only FinishRead variant that also sets a subclass book repository, and it does so
         * after the shelves repository.
         */
        private BookFilterFinishReadYear2Activity injectBookFilterFinishReadYear2Activity(
                BookFilterFinishReadYear2Activity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance,
                    authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance,
                    AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(
                            appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance,
                    bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance,
                    deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance,
                    bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance,
                    twitterApiRepositoryProvider.get());
            BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance,
                    AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(
                            appModule));
            BookFilterFinishReadYear2Activity_MembersInjector.injectBookFilterRepository(instance,
                    bookFilterRepositoryProvider.get());
            BookFilterFinishReadYear2Activity_MembersInjector.injectBookCountRepository(instance,
                    bookCountRepositoryProvider.get());
            BookFilterFinishReadYear2Activity_MembersInjector.injectBookShelfsRepository(instance,
                    bookShelvesRepositoryProvider.get());
            BookFilterFinishReadYear2Activity_MembersInjector.injectBookRepository(instance,
                    bookRepositoryProvider.get());
            return instance;
        }

        /**
         * Sets only the filter and count repositories at subclass level. The shelves and book
         * repositories reach this activity only through the BaseActivity fields.
         */
        private BookFilterFinishReadMonthActivity injectBookFilterFinishReadMonthActivity(
                BookFilterFinishReadMonthActivity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance,
                    authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance,
                    AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(
                            appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance,
                    bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance,
                    deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance,
                    bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance,
                    twitterApiRepositoryProvider.get());
            BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance,
                    AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(
                            appModule));
            BookFilterFinishReadMonthActivity_MembersInjector.injectBookFilterRepository(instance,
                    bookFilterRepositoryProvider.get());
            BookFilterFinishReadMonthActivity_MembersInjector.injectBookCountRepository(instance,
                    bookCountRepositoryProvider.get());
            return instance;
        }

        /**
         * Sets the same members as FinishReadMonth, plus the subclass shelves repository.
         */
        private BookFilterFinishReadMonth2Activity injectBookFilterFinishReadMonth2Activity(
                BookFilterFinishReadMonth2Activity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance,
                    authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance,
                    AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(
                            appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance,
                    bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance,
                    deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance,
                    bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance,
                    twitterApiRepositoryProvider.get());
            BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance,
                    AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(
                            appModule));
            BookFilterFinishReadMonth2Activity_MembersInjector.injectBookFilterRepository(instance,
                    bookFilterRepositoryProvider.get());
            BookFilterFinishReadMonth2Activity_MembersInjector.injectBookCountRepository(instance,
                    bookCountRepositoryProvider.get());
            BookFilterFinishReadMonth2Activity_MembersInjector.injectBookShelfsRepository(instance,
                    bookShelvesRepositoryProvider.get());
            return instance;
        }

        /**
         * Sets the shelves, count and filter repositories at subclass level, in that order. These
         * are the same three subclass members as the ReleaseYear and FinishReadYear variants.
         */
        private BookFilterRatingActivity injectBookFilterRatingActivity(
                BookFilterRatingActivity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance,
                    authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance,
                    AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(
                            appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance,
                    bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance,
                    deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance,
                    bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance,
                    twitterApiRepositoryProvider.get());
            BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance,
                    AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(
                            appModule));
            BookFilterRatingActivity_MembersInjector.injectBookShelfsRepository(instance,
                    bookShelvesRepositoryProvider.get());
            BookFilterRatingActivity_MembersInjector.injectBookCountRepository(instance,
                    bookCountRepositoryProvider.get());
            BookFilterRatingActivity_MembersInjector.injectBookFilterRepository(instance,
                    bookFilterRepositoryProvider.get());
            return instance;
        }
    }
}
