package jp.co.valvilio.readee.di.component;

import javax.inject.Provider;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.di.module.AppModule;
import jp.co.valvilio.readee.di.module.AppModule_ProvideCompositeSubscriptionFactory;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.util.ServerLogUtils;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookImageEditActivity;
import jp.co.valvilio.readee.view.activity.BookImageEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookImageServerActivity;
import jp.co.valvilio.readee.view.activity.BookImageServerActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookRatingEditActivity;
import jp.co.valvilio.readee.view.activity.BookRatingEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookShelfActivity;
import jp.co.valvilio.readee.view.activity.BookShelfActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookShelfLongSelectActivity;
import jp.co.valvilio.readee.view.activity.BookShelfLongSelectActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookShelfPlaceActivity;
import jp.co.valvilio.readee.view.activity.BookShelfPlaceActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.EditActivity;
import jp.co.valvilio.readee.view.activity.EditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.FollowActivity;
import jp.co.valvilio.readee.view.activity.FollowActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.FollowMeActivity;
import jp.co.valvilio.readee.view.activity.FollowMeActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.ConditionString;

/**
 * Holds one provider per shared dependency and wires them into activities through the nested
 * activity component. Every inject method reads these provider fields directly, so each must be
 * assigned before the first injection runs; a provider that is still null fails with a
 * NullPointerException on get().
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Providers are read with get() at every injection point, so two fields filled from the same
     * provider make two separate get() calls. Whether they receive the same object is decided by
     * the provider, not by this class.
     */
    private Provider<AuthenticationRepository> authenticationRepositoryProvider;

    private Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

    private Provider<GcmHelper> provideGcmHelperProvider;

    private Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

    private Provider<BookRepository> bookRepositoryProvider;

    private Provider<TwitterApiRepository> twitterApiRepositoryProvider;

    private Provider<BookFilterRepository> bookFilterRepositoryProvider;

    private Provider<GenreRepository> genreRepositoryProvider;

    private Provider<TagRepository> tagRepositoryProvider;

    private Provider<AuthorRepository> authorRepositoryProvider;

    private Provider<PublisherRepository> publisherRepositoryProvider;

    private Provider<BookImageRepository> bookImageRepositoryProvider;

    private Provider<NewBookShelfRepository> newBookShelfRepositoryProvider;

    private Provider<SpHelper> provideSpHelperProvider;

    private Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

    private Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

    private Provider<ServerLogUtils> mServerLogUtilsProvider;

    private Provider<ConditionString> conditionStringProvider;

    /**
     * Passed straight to the subscription factory on every injection instead of going through a
     * provider, so each subscriptions field causes its own call into the module.
     */
    private final AppModule appModule;

    // Each method fills the base activity's fields first, then the activity's own fields.
    private final class ActivityComponentImpl implements ActivityComponent {

        /**
         * Fills the fields of the given activity and returns that same instance. The nested class
         * is an inner class, so it reads the outer component's providers and module and can only
         * exist alongside a DaggerAppComponent instance.
         */
        private BookImageServerActivity injectBookImageServerActivity(BookImageServerActivity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
            // This module call is repeated for every subclass subscriptions field below, so the
            // base class and the activity never share the result of a single call.
            BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
            // The base book repository field was filled just above; this is a second get() for the
            // activity's own field.
            BookImageServerActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
            BookImageServerActivity_MembersInjector.injectNewBookShelfRepository(instance, newBookShelfRepositoryProvider.get());
            return instance;
        }

        private FollowActivity injectFollowActivity(FollowActivity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
            // These go through FollowActivity's own injector, separately from the base
            // subscriptions and authentication fields set above. Each is a fresh module call or
            // get(), not a copy of the base value.
            FollowActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            FollowActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
            return instance;
        }

        private FollowMeActivity injectFollowMeActivity(FollowMeActivity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
            // The only field FollowMeActivity adds to the base set. It still makes its own module
            // call instead of reusing the base subscription.
            FollowMeActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            return instance;
        }

        /**
         * Sets seven base fields and ten of EditActivity's own. The bookshelves and book
         * repositories are each read once for the base fields and again for the activity's fields.
         */
        private EditActivity injectEditActivity(EditActivity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
            EditActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
            EditActivity_MembersInjector.injectAuthorRepository(instance, authorRepositoryProvider.get());
            EditActivity_MembersInjector.injectPublisherRepository(instance, publisherRepositoryProvider.get());
            EditActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
            EditActivity_MembersInjector.injectBookImageRepository(instance, bookImageRepositoryProvider.get());
            EditActivity_MembersInjector.injectTagRepository(instance, tagRepositoryProvider.get());
            EditActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            // The image loader comes from getAWSImageLoader() rather than a stored provider, so
            // each injected activity triggers its own call.
            EditActivity_MembersInjector.injectAwsImageLoader(instance, getAWSImageLoader());
            EditActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
            EditActivity_MembersInjector.injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
            return instance;
        }

        /**
         * The bookshelves repository provider is read three times here: once for the base field
         * and twice for this activity's fields through two differently spelled injector methods.
         * Dropping either of the later lines leaves one of those fields unset.
         */
        private BookShelfActivity injectBookShelfActivity(BookShelfActivity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
            // Fills a field distinct from the one set near the end of this method; both injector
            // methods are needed.
            BookShelfActivity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
            BookShelfActivity_MembersInjector.injectBookshelfConditionRepository(instance, bookshelfConditionRepositoryProvider.get());
            BookShelfActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
            BookShelfActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            // Unlike the repositories, the server log utility and condition string are injected
            // only into this activity among those wired here.
            BookShelfActivity_MembersInjector.injectMServerLogUtils(instance, mServerLogUtilsProvider.get());
            BookShelfActivity_MembersInjector.injectConditionString(instance, conditionStringProvider.get());
            BookShelfActivity_MembersInjector.injectBookFilterRepository(instance, bookFilterRepositoryProvider.get());
            BookShelfActivity_MembersInjector.injectGenreRepository(instance, genreRepositoryProvider.get());
            BookShelfActivity_MembersInjector.injectTagRepository(instance, tagRepositoryProvider.get());
            BookShelfActivity_MembersInjector.injectAuthorRepository(instance, authorRepositoryProvider.get());
            BookShelfActivity_MembersInjector.injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
            BookShelfActivity_MembersInjector.injectPublisherRepository(instance, publisherRepositoryProvider.get());
            // Second bookshelves injection for this activity; see the note on
            // injectBookShelfsRepository above.
            BookShelfActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
            return instance;
        }

        /**
         * Adds only a bookshelves repository and subscriptions to the base fields. The bookshelves
         * value is a separate get() from the base field of the same type.
         */
        private BookShelfPlaceActivity injectBookShelfPlaceActivity(BookShelfPlaceActivity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
            BookShelfPlaceActivity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
            BookShelfPlaceActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            return instance;
        }

        /**
         * Same shape as the bookshelf place injection: base fields, then this activity's own
         * bookshelves repository and subscriptions.
         */
        private BookShelfLongSelectActivity injectBookShelfLongSelectActivity(BookShelfLongSelectActivity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
            BookShelfLongSelectActivity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
            BookShelfLongSelectActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            return instance;
        }

        /**
         * Besides the base fields, needs the image and book repositories, an image loader, the
         * auto-register manager and its own bookshelves repository. The auto-register manager is
         * also injected into the edit, bookshelf and rating activities.
         */
        private BookImageEditActivity injectBookImageEditActivity(BookImageEditActivity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
            BookImageEditActivity_MembersInjector.injectBookImageRepository(instance, bookImageRepositoryProvider.get());
            BookImageEditActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
            // Same image loader source as in the edit activity; each call to getAWSImageLoader()
            // is made per injection.
            BookImageEditActivity_MembersInjector.injectAwsImageLoader(instance, getAWSImageLoader());
            BookImageEditActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            BookImageEditActivity_MembersInjector.injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
            BookImageEditActivity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
            return instance;
        }

        /**
         * Adds the book repository, subscriptions and the auto-register manager to the base
         * fields. The book repository is read twice: once for the base field and once for this
         * activity's own field.
         */
        private BookRatingEditActivity injectBookRatingEditActivity(BookRatingEditActivity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
            BookRatingEditActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
            BookRatingEditActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            BookRatingEditActivity_MembersInjector.injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
            return instance;
        }
    }
}
