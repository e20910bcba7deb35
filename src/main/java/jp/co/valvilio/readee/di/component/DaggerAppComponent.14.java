package jp.co.valvilio.readee.di.component;

import javax.inject.Provider;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.di.module.AppModule;
import jp.co.valvilio.readee.di.module.AppModule_ProvideCompositeSubscriptionFactory;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.util.ServerLogUtils;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookShelfEditActivity;
import jp.co.valvilio.readee.view.activity.BookShelfEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.PropertyEditActivity;
import jp.co.valvilio.readee.view.activity.PropertyEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.SecondActivity;
import jp.co.valvilio.readee.view.activity.TagEditActivity;
import jp.co.valvilio.readee.view.activity.TagEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.TreeShelfQuickSelectActivity;
import jp.co.valvilio.readee.view.activity.TreeShelfQuickSelectActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.TreeShelfSelect2Activity;
import jp.co.valvilio.readee.view.activity.TreeShelfSelect2Activity_MembersInjector;
import jp.co.valvilio.readee.view.activity.TreeShelfSelectActivity;
import jp.co.valvilio.readee.view.activity.TreeShelfSelectActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.ConditionString;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterBaseActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterSeller2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterSeller2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterSellerActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterSellerActivity_MembersInjector;

/**
 * Implements AppComponent by holding one Provider per dependency and copying their values into
 * activity fields through the MembersInjector helpers. The AppModule is kept because the
 * subscription object is built from it each time rather than through a Provider field.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * These Provider fields are not final and have no initializer here, so each must be assigned
     * before any inject method runs. A get() on an unassigned field throws NullPointerException
     * while the activity is half-injected.
     */
    private Provider<BookRepository> bookRepositoryProvider;
    private Provider<TwitterApiRepository> twitterApiRepositoryProvider;
    private Provider<TagRepository> tagRepositoryProvider;
    private Provider<ConditionString> conditionStringProvider;
    private Provider<BookShelvesRepository> bookShelvesRepositoryProvider;
    private Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;
    private Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;
    private Provider<BookFilterRepository> bookFilterRepositoryProvider;
    private Provider<GenreRepository> genreRepositoryProvider;
    private Provider<AuthorRepository> authorRepositoryProvider;
    private Provider<PublisherRepository> publisherRepositoryProvider;
    private Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;
    /**
     * The names of this field and provideGcmHelperProvider do not follow the repository pattern.
     * Each is referenced by its exact name in every inject method below, so a rename must touch
     * all of them.
     */
    private Provider<ServerLogUtils> mServerLogUtilsProvider;
    private Provider<GcmHelper> provideGcmHelperProvider;
    private Provider<AuthenticationRepository> authenticationRepositoryProvider;
    /**
     * Final and used directly by every inject method to obtain the subscription object. It
     * therefore has to be set before the inner component is used.
     */
    private final AppModule appModule;

    /**
     * A non-static inner class, so every instance is bound to one outer DaggerAppComponent and
     * reads that component's providers through DaggerAppComponent.this. An instance cannot exist
     * without its outer component.
     */
    private final class ActivityComponentImpl implements ActivityComponent {

        /**
         * Injects the BaseActivity members first and then the BookShelfEditActivity members, and
         * returns the same instance so the caller can chain it. If a later setter writes a field
         * an earlier one already set, the later value wins.
         */
        private BookShelfEditActivity injectBookShelfEditActivity(BookShelfEditActivity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance, DaggerAppComponent.this.authenticationRepositoryProvider.get());
            // This factory method is called again for every subscriptions setter, here and in the
            // subclass step below. Whether the base and subclass fields end up holding one object
            // or two depends on what provideCompositeSubscription returns.
            BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(DaggerAppComponent.this.appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, DaggerAppComponent.this.provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, DaggerAppComponent.this.deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance, DaggerAppComponent.this.twitterApiRepositoryProvider.get());
            // The BookShelvesRepository and BookRepository are fetched with fresh get() calls
            // rather than reusing the values passed to the base setters. Whether both fields hold
            // the same object therefore depends on how those providers are scoped.
            BookShelfEditActivity_MembersInjector.injectBookShelvesRepository(instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
            BookShelfEditActivity_MembersInjector.injectBookRepository(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
            // This is a second, separate call to the subscription factory for the subclass field.
            BookShelfEditActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(DaggerAppComponent.this.appModule));
            return instance;
        }

        /**
         * Injects the full BaseActivity set and then only the subscriptions field of
         * PropertyEditActivity.
         */
        private PropertyEditActivity injectPropertyEditActivity(PropertyEditActivity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance, DaggerAppComponent.this.authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(DaggerAppComponent.this.appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, DaggerAppComponent.this.provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, DaggerAppComponent.this.deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance, DaggerAppComponent.this.twitterApiRepositoryProvider.get());
            // This is a separate factory call from the base subscriptions step above.
            PropertyEditActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(DaggerAppComponent.this.appModule));
            return instance;
        }

        /**
         * Injects the BaseActivity members, then the tag-editing dependencies of TagEditActivity.
         * These include the auto-register manager, which no base setter receives.
         */
        private TagEditActivity injectTagEditActivity(TagEditActivity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance, DaggerAppComponent.this.authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(DaggerAppComponent.this.appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, DaggerAppComponent.this.provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, DaggerAppComponent.this.deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance, DaggerAppComponent.this.twitterApiRepositoryProvider.get());
            TagEditActivity_MembersInjector.injectBookRepository(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
            TagEditActivity_MembersInjector.injectTagRepository(instance, DaggerAppComponent.this.tagRepositoryProvider.get());
            TagEditActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(DaggerAppComponent.this.appModule));
            // This is the only dependency in this method that BaseActivity_MembersInjector does
            // not also receive in some form.
            TagEditActivity_MembersInjector.injectBookShelfAutoRegisterManager(instance, DaggerAppComponent.this.bookShelfAutoRegisterManagerProvider.get());
            return instance;
        }

        /**
         * Only the BaseActivity members are injected. Adding a SecondActivity-specific dependency
         * means adding its setter call after these, to keep the base-then-subclass order.
         */
        private SecondActivity injectSecondActivity(SecondActivity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance, DaggerAppComponent.this.authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(DaggerAppComponent.this.appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, DaggerAppComponent.this.provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, DaggerAppComponent.this.deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance, DaggerAppComponent.this.twitterApiRepositoryProvider.get());
            return instance;
        }

        /**
         * Uses the largest set of dependencies in this component. After the BaseActivity members
         * come the condition string, the shelf, book, filter, genre, tag, author and publisher
         * repositories, the auto-register manager and the server log helper.
         */
        private TreeShelfSelectActivity injectTreeShelfSelectActivity(TreeShelfSelectActivity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance, DaggerAppComponent.this.authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(DaggerAppComponent.this.appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, DaggerAppComponent.this.provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, DaggerAppComponent.this.deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance, DaggerAppComponent.this.twitterApiRepositoryProvider.get());
            // The ConditionString value comes from its own provider. Only the two TreeShelfSelect
            // activities receive it.
            TreeShelfSelectActivity_MembersInjector.injectConditionString(instance, DaggerAppComponent.this.conditionStringProvider.get());
            // This setter and injectBookShelvesRepository a few lines below are both fed from
            // bookShelvesRepositoryProvider. Changing the source of one without the other lets the
            // two fields diverge.
            TreeShelfSelectActivity_MembersInjector.injectBookShelfsRepository(instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
            TreeShelfSelectActivity_MembersInjector.injectBookRepository(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
            TreeShelfSelectActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(DaggerAppComponent.this.appModule));
            TreeShelfSelectActivity_MembersInjector.injectBookShelvesRepository(instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
            TreeShelfSelectActivity_MembersInjector.injectBookShelfAutoRegisterManager(instance, DaggerAppComponent.this.bookShelfAutoRegisterManagerProvider.get());
            TreeShelfSelectActivity_MembersInjector.injectBookshelfConditionRepository(instance, DaggerAppComponent.this.bookshelfConditionRepositoryProvider.get());
            // The server log helper is injected only into the two TreeShelfSelect activities.
            TreeShelfSelectActivity_MembersInjector.injectMServerLogUtils(instance, DaggerAppComponent.this.mServerLogUtilsProvider.get());
            TreeShelfSelectActivity_MembersInjector.injectBookFilterRepository(instance, DaggerAppComponent.this.bookFilterRepositoryProvider.get());
            TreeShelfSelectActivity_MembersInjector.injectGenreRepository(instance, DaggerAppComponent.this.genreRepositoryProvider.get());
            TreeShelfSelectActivity_MembersInjector.injectTagRepository(instance, DaggerAppComponent.this.tagRepositoryProvider.get());
            TreeShelfSelectActivity_MembersInjector.injectAuthorRepository(instance, DaggerAppComponent.this.authorRepositoryProvider.get());
            TreeShelfSelectActivity_MembersInjector.injectPublisherRepository(instance, DaggerAppComponent.this.publisherRepositoryProvider.get());
            return instance;
        }

        /**
         * Mirrors injectTreeShelfSelectActivity setter for setter, with the same providers in the
         * same order. A change to one usually needs the same change here.
         */
        private TreeShelfSelect2Activity injectTreeShelfSelect2Activity(TreeShelfSelect2Activity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance, DaggerAppComponent.this.authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(DaggerAppComponent.this.appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, DaggerAppComponent.this.provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, DaggerAppComponent.this.deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance, DaggerAppComponent.this.twitterApiRepositoryProvider.get());
            TreeShelfSelect2Activity_MembersInjector.injectConditionString(instance, DaggerAppComponent.this.conditionStringProvider.get());
            TreeShelfSelect2Activity_MembersInjector.injectBookShelfsRepository(instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
            TreeShelfSelect2Activity_MembersInjector.injectBookRepository(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
            TreeShelfSelect2Activity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(DaggerAppComponent.this.appModule));
            TreeShelfSelect2Activity_MembersInjector.injectBookShelvesRepository(instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
            TreeShelfSelect2Activity_MembersInjector.injectBookShelfAutoRegisterManager(instance, DaggerAppComponent.this.bookShelfAutoRegisterManagerProvider.get());
            TreeShelfSelect2Activity_MembersInjector.injectBookshelfConditionRepository(instance, DaggerAppComponent.this.bookshelfConditionRepositoryProvider.get());
            TreeShelfSelect2Activity_MembersInjector.injectMServerLogUtils(instance, DaggerAppComponent.this.mServerLogUtilsProvider.get());
            TreeShelfSelect2Activity_MembersInjector.injectBookFilterRepository(instance, DaggerAppComponent.this.bookFilterRepositoryProvider.get());
            TreeShelfSelect2Activity_MembersInjector.injectGenreRepository(instance, DaggerAppComponent.this.genreRepositoryProvider.get());
            TreeShelfSelect2Activity_MembersInjector.injectTagRepository(instance, DaggerAppComponent.this.tagRepositoryProvider.get());
            TreeShelfSelect2Activity_MembersInjector.injectAuthorRepository(instance, DaggerAppComponent.this.authorRepositoryProvider.get());
            TreeShelfSelect2Activity_MembersInjector.injectPublisherRepository(instance, DaggerAppComponent.this.publisherRepositoryProvider.get());
            return instance;
        }

        /**
         * Injects the BaseActivity members and then a smaller shelf-selection set: two shelf
         * repository setters, the book repository and subscriptions.
         */
        private TreeShelfQuickSelectActivity injectTreeShelfQuickSelectActivity(TreeShelfQuickSelectActivity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance, DaggerAppComponent.this.authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(DaggerAppComponent.this.appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, DaggerAppComponent.this.provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, DaggerAppComponent.this.deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance, DaggerAppComponent.this.twitterApiRepositoryProvider.get());
            // This setter and the next one both take bookShelvesRepositoryProvider, through
            // separate get() calls.
            TreeShelfQuickSelectActivity_MembersInjector.injectBookShelfsRepository(instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
            TreeShelfQuickSelectActivity_MembersInjector.injectBookShelvesRepository(instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
            TreeShelfQuickSelectActivity_MembersInjector.injectBookRepository(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
            TreeShelfQuickSelectActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(DaggerAppComponent.this.appModule));
            return instance;
        }

        /**
         * Runs three layers in order: BaseActivity, then BookFilterBaseActivity, then
         * BookFilterSellerActivity. A setter added at a given layer belongs after that layer's
         * existing calls and before the next layer's.
         */
        private BookFilterSellerActivity injectBookFilterSellerActivity(BookFilterSellerActivity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance, DaggerAppComponent.this.authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(DaggerAppComponent.this.appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, DaggerAppComponent.this.provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, DaggerAppComponent.this.deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance, DaggerAppComponent.this.twitterApiRepositoryProvider.get());
            // The intermediate layer sets only subscriptions, and does so with its own call to the
            // factory.
            BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(DaggerAppComponent.this.appModule));
            BookFilterSellerActivity_MembersInjector.injectBookRepository(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
            BookFilterSellerActivity_MembersInjector.injectBookShelfsRepository(instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
            return instance;
        }

        /**
         * Uses the same three-layer order and the same providers as
         * injectBookFilterSellerActivity.
         */
        private BookFilterSeller2Activity injectBookFilterSeller2Activity(BookFilterSeller2Activity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance, DaggerAppComponent.this.authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(DaggerAppComponent.this.appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, DaggerAppComponent.this.provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, DaggerAppComponent.this.deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance, DaggerAppComponent.this.twitterApiRepositoryProvider.get());
            // This is a separate factory call from the base subscriptions step above, just as in
            // the other seller activity.
            BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(DaggerAppComponent.this.appModule));
            BookFilterSeller2Activity_MembersInjector.injectBookRepository(instance, DaggerAppComponent.this.bookRepositoryProvider.get());
            BookFilterSeller2Activity_MembersInjector.injectBookShelfsRepository(instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
            return instance;
        }
    }

}
