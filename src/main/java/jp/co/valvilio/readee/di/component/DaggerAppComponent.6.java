package jp.co.valvilio.readee.di.component;

import javax.inject.Provider;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.di.module.AppModule;
import jp.co.valvilio.readee.di.module.AppModule_ProvideCompositeSubscriptionFactory;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterAuthor2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterAuthor2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterAuthorActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterAuthorActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterBaseActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterKeyword2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterKeyword2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterKeywordActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterKeywordActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterKeywordMemo2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterKeywordMemo2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMergeAuthorActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMergeAuthorActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterPublisher2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterPublisher2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterPublisherActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterPublisherActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterTag2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterTag2Activity_MembersInjector;

/**
 * Generated component class. The activity component implementation injects
 * dependencies into the book filter activities using the providers held by
 * the outer component.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * The inner activity component reads these providers through the outer instance when an
     * activity is injected. Each one must be assigned before any inject method runs, or the first
     * get() on it throws a NullPointerException. Every get() is a separate call. Whether two
     * fields end up holding one object depends on the binding behind the provider, not on this
     * class.
     */
    private Provider<AuthenticationRepository> authenticationRepositoryProvider;
    private Provider<BookShelvesRepository> bookShelvesRepositoryProvider;
    private Provider<GcmHelper> provideGcmHelperProvider;
    private Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;
    private Provider<BookRepository> bookRepositoryProvider;
    private Provider<TwitterApiRepository> twitterApiRepositoryProvider;
    private Provider<TagRepository> tagRepositoryProvider;
    private Provider<BookCountRepository> bookCountRepositoryProvider;
    private Provider<AuthorRepository> authorRepositoryProvider;
    private Provider<SpHelper> provideSpHelperProvider;
    private Provider<PublisherRepository> publisherRepositoryProvider;
    private Provider<NewBookShelfRepository> newBookShelfRepositoryProvider;
    /**
     * The module is kept itself, not wrapped in a provider, because the composite subscription is
     * obtained by calling the module method directly during each injection.
     */
    private final AppModule appModule;

    /**
     * As a non-static inner class, each instance reads the providers and module of the one
     * DaggerAppComponent that created it. Every inject method below shares the same seven
     * BaseActivity steps and one BookFilterBaseActivity step.
     */
    private final class ActivityComponentImpl implements ActivityComponent {

        /**
         * Members are written in a fixed order: the BaseActivity fields, then the
         * BookFilterBaseActivity field, then the activity's own fields. The instance is fully
         * populated only after the last call, so nothing should read it between steps.
         */
        private BookFilterTag2Activity injectBookFilterTag2Activity(BookFilterTag2Activity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
            // provideCompositeSubscription is called anew for every activity injected. No
            // subscription holder is shared between activities through this component unless the
            // module method itself returns a shared one.
            BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
            // This separate module call fills the BookFilterBaseActivity field. It and the
            // BaseActivity field above come from two calls, not from one returned value.
            BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            // bookRepositoryProvider.get() runs again here after the base injection. The activity
            // holds one repository in both fields only if that provider hands back a single
            // instance. The same applies to bookShelvesRepositoryProvider in the last step.
            BookFilterTag2Activity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
            BookFilterTag2Activity_MembersInjector.injectTagRepository(instance, tagRepositoryProvider.get());
            BookFilterTag2Activity_MembersInjector.injectBookCountRepository(instance, bookCountRepositoryProvider.get());
            BookFilterTag2Activity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
            // Returns the same instance it was given, with every listed member set.
            return instance;
        }

        /**
         * The author activity gets the shared base fields plus the shelves and author
         * repositories. It receives no SpHelper, unlike the merge variant.
         */
        private BookFilterAuthorActivity injectBookFilterAuthorActivity(BookFilterAuthorActivity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
            BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            BookFilterAuthorActivity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
            BookFilterAuthorActivity_MembersInjector.injectAuthorRepository(instance, authorRepositoryProvider.get());
            return instance;
        }

        /**
         * Same members as the author activity, plus SpHelper in the last step.
         */
        private BookFilterMergeAuthorActivity injectBookFilterMergeAuthorActivity(BookFilterMergeAuthorActivity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
            BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            BookFilterMergeAuthorActivity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
            BookFilterMergeAuthorActivity_MembersInjector.injectAuthorRepository(instance, authorRepositoryProvider.get());
            // Among the filter activities injected here, only the merge activity receives
            // SpHelper. Removing this line leaves that field unset for it alone.
            BookFilterMergeAuthorActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
            return instance;
        }

        private BookFilterAuthor2Activity injectBookFilterAuthor2Activity(BookFilterAuthor2Activity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
            BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            BookFilterAuthor2Activity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
            BookFilterAuthor2Activity_MembersInjector.injectAuthorRepository(instance, authorRepositoryProvider.get());
            return instance;
        }

        private BookFilterPublisherActivity injectBookFilterPublisherActivity(BookFilterPublisherActivity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
            BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            BookFilterPublisherActivity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
            BookFilterPublisherActivity_MembersInjector.injectPublisherRepository(instance, publisherRepositoryProvider.get());
            return instance;
        }

        /**
         * Publisher2 adds the book repository on top of what the publisher activity gets. That
         * repository comes from a second bookRepositoryProvider.get(), after the one used for the
         * base field.
         */
        private BookFilterPublisher2Activity injectBookFilterPublisher2Activity(BookFilterPublisher2Activity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
            BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            BookFilterPublisher2Activity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
            BookFilterPublisher2Activity_MembersInjector.injectPublisherRepository(instance, publisherRepositoryProvider.get());
            // This is a separate get() from the BaseActivity book repository step above, so the
            // same provider rule applies to these two fields.
            BookFilterPublisher2Activity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
            return instance;
        }

        /**
         * Beyond the shared base fields, the keyword activities take only the new shelf
         * repository. They get no author, tag, publisher or book-count repository.
         */
        private BookFilterKeywordActivity injectBookFilterKeywordActivity(BookFilterKeywordActivity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
            BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            // This activity is the only one of its kind that depends on
            // newBookShelfRepositoryProvider, together with the two keyword variants below.
            BookFilterKeywordActivity_MembersInjector.injectNewBookShelfRepository(instance, newBookShelfRepositoryProvider.get());
            return instance;
        }

        private BookFilterKeyword2Activity injectBookFilterKeyword2Activity(BookFilterKeyword2Activity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
            BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            BookFilterKeyword2Activity_MembersInjector.injectNewBookShelfRepository(instance, newBookShelfRepositoryProvider.get());
            return instance;
        }

        /**
         * Same member set as the two keyword activities. All three fail at injection if
         * newBookShelfRepositoryProvider has not been assigned.
         */
        private BookFilterKeywordMemo2Activity injectBookFilterKeywordMemo2Activity(BookFilterKeywordMemo2Activity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
            BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            BookFilterKeywordMemo2Activity_MembersInjector.injectNewBookShelfRepository(instance, newBookShelfRepositoryProvider.get());
            return instance;
        }
    }
}
