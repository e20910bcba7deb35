/*
 * Fills the twenty injected fields of SettingBookShelfEditActivity from Dagger providers, walking
 * up the class chain. injectMembers first calls BaseActivity_MembersInjector's static setters for
 * seven base members. It then calls
 * SettingBookShelfBaseActivity_MembersInjector.injectSubscriptions for the intermediate class.
 * Finally it calls the twelve setters declared here for the activity's own fields. Each provider
 * is asked once per injectMembers call, and every setter is a bare field write.
 */
package jp.co.valvilio.readee.view.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.prefs.SpHelper;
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
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.util.ServerLogUtils;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

public final class SettingBookShelfEditActivity_MembersInjector
        implements MembersInjector<SettingBookShelfEditActivity> {
    /**
     * The first eight providers mirror SettingBookShelfBaseActivity_MembersInjector's fields in
     * the same order. The base-class dependencies therefore come ahead of the edit activity's own
     * in every argument list.
     */
    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

    private final Provider<CompositeSubscription> subscriptionsProvider;

    private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

    private final Provider<GcmHelper> gcmHelperProvider;

    private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

    private final Provider<BookRepository> mBookRepositoryProvider;

    private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

    private final Provider<CompositeSubscription> subscriptionsProvider2;

    /**
     * BookRepository is requested twice, here and through mBookRepositoryProvider. The two get
     * calls are independent, so the base-activity member and this field hold the same object only
     * if the binding is scoped.
     */
    private final Provider<BookRepository> bookRepositoryProvider;

    /**
     * BookShelvesRepository is also requested twice, here and through
     * bookShelvesRepositoryProvider. As with BookRepository, the two fields share one instance
     * only under a scoped binding.
     */
    private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

    private final Provider<BookFilterRepository> bookFilterRepositoryProvider;

    private final Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

    private final Provider<GenreRepository> genreRepositoryProvider;

    private final Provider<TagRepository> tagRepositoryProvider;

    private final Provider<AuthorRepository> authorRepositoryProvider;

    private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

    private final Provider<PublisherRepository> publisherRepositoryProvider;

    private final Provider<ServerLogUtils> mServerLogUtilsProvider;

    private final Provider<RHelper> rHelperProvider;

    private final Provider<SpHelper> spHelperProvider;

    /**
     * Takes twenty providers positionally. Several share a type: two CompositeSubscription, two
     * BookRepository and two BookShelvesRepository. A swapped pair still compiles and only routes
     * an object to the other field, so the order must track create and the component exactly.
     */
    public SettingBookShelfEditActivity_MembersInjector(
            Provider<AuthenticationRepository> authenticationRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider,
            Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
            Provider<GcmHelper> gcmHelperProvider,
            Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
            Provider<BookRepository> mBookRepositoryProvider,
            Provider<TwitterApiRepository> twitterApiRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider2,
            Provider<BookRepository> bookRepositoryProvider,
            Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
            Provider<BookFilterRepository> bookFilterRepositoryProvider,
            Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
            Provider<GenreRepository> genreRepositoryProvider,
            Provider<TagRepository> tagRepositoryProvider,
            Provider<AuthorRepository> authorRepositoryProvider,
            Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
            Provider<PublisherRepository> publisherRepositoryProvider,
            Provider<ServerLogUtils> mServerLogUtilsProvider,
            Provider<RHelper> rHelperProvider,
            Provider<SpHelper> spHelperProvider) {
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
        this.subscriptionsProvider = subscriptionsProvider;
        this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
        this.gcmHelperProvider = gcmHelperProvider;
        this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
        this.mBookRepositoryProvider = mBookRepositoryProvider;
        this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
        this.subscriptionsProvider2 = subscriptionsProvider2;
        this.bookRepositoryProvider = bookRepositoryProvider;
        this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
        this.bookFilterRepositoryProvider = bookFilterRepositoryProvider;
        this.bookshelfConditionRepositoryProvider = bookshelfConditionRepositoryProvider;
        this.genreRepositoryProvider = genreRepositoryProvider;
        this.tagRepositoryProvider = tagRepositoryProvider;
        this.authorRepositoryProvider = authorRepositoryProvider;
        this.bookShelfAutoRegisterManagerProvider = bookShelfAutoRegisterManagerProvider;
        this.publisherRepositoryProvider = publisherRepositoryProvider;
        this.mServerLogUtilsProvider = mServerLogUtilsProvider;
        this.rHelperProvider = rHelperProvider;
        this.spHelperProvider = spHelperProvider;
    }

    /**
     * Static factory that forwards all twenty providers unchanged, in constructor order. Any
     * reordering here would shift same-typed providers onto the wrong fields without a compile
     * error.
     */
    public static MembersInjector<SettingBookShelfEditActivity> create(
            Provider<AuthenticationRepository> authenticationRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider,
            Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
            Provider<GcmHelper> gcmHelperProvider,
            Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
            Provider<BookRepository> mBookRepositoryProvider,
            Provider<TwitterApiRepository> twitterApiRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider2,
            Provider<BookRepository> bookRepositoryProvider,
            Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
            Provider<BookFilterRepository> bookFilterRepositoryProvider,
            Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
            Provider<GenreRepository> genreRepositoryProvider,
            Provider<TagRepository> tagRepositoryProvider,
            Provider<AuthorRepository> authorRepositoryProvider,
            Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
            Provider<PublisherRepository> publisherRepositoryProvider,
            Provider<ServerLogUtils> mServerLogUtilsProvider,
            Provider<RHelper> rHelperProvider,
            Provider<SpHelper> spHelperProvider) {
        return new SettingBookShelfEditActivity_MembersInjector(
                authenticationRepositoryProvider,
                subscriptionsProvider,
                bookShelvesRepositoryProvider,
                gcmHelperProvider,
                deviceTokenRepositoryProvider,
                mBookRepositoryProvider,
                twitterApiRepositoryProvider,
                subscriptionsProvider2,
                bookRepositoryProvider,
                bookShelfsRepositoryProvider,
                bookFilterRepositoryProvider,
                bookshelfConditionRepositoryProvider,
                genreRepositoryProvider,
                tagRepositoryProvider,
                authorRepositoryProvider,
                bookShelfAutoRegisterManagerProvider,
                publisherRepositoryProvider,
                mServerLogUtilsProvider,
                rHelperProvider,
                spHelperProvider);
    }

    @Override
    public void injectMembers(SettingBookShelfEditActivity instance) {
        // Order is base class first: BaseActivity members, then the intermediate class's
        // subscriptions field, then fields declared on the edit activity. If a provider throws,
        // the sequence stops, with earlier fields set and later ones untouched.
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
        // Reuses the intermediate class's public static setter rather than writing the field here,
        // so both injectors set that field the same way.
        SettingBookShelfBaseActivity_MembersInjector.injectSubscriptions(instance,
                subscriptionsProvider2.get());
        // From here on, only fields declared on SettingBookShelfEditActivity are written. Each
        // must be a non-private field visible from this package.
        injectBookRepository(instance, bookRepositoryProvider.get());
        injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
        injectBookFilterRepository(instance, bookFilterRepositoryProvider.get());
        injectBookshelfConditionRepository(instance, bookshelfConditionRepositoryProvider.get());
        injectGenreRepository(instance, genreRepositoryProvider.get());
        injectTagRepository(instance, tagRepositoryProvider.get());
        injectAuthorRepository(instance, authorRepositoryProvider.get());
        injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
        injectPublisherRepository(instance, publisherRepositoryProvider.get());
        injectMServerLogUtils(instance, mServerLogUtilsProvider.get());
        injectRHelper(instance, rHelperProvider.get());
        injectSpHelper(instance, spHelperProvider.get());
    }

    public static void injectBookRepository(SettingBookShelfEditActivity instance,
            BookRepository bookRepository) {
        // Sets the edit activity's own BookRepository field. This is separate from the member
        // filled earlier through injectMBookRepository, and its value comes from a different
        // provider call.
        instance.bookRepository = bookRepository;
    }

    public static void injectBookShelfsRepository(SettingBookShelfEditActivity instance,
            BookShelvesRepository bookShelfsRepository) {
        // Sets the edit activity's own BookShelvesRepository field, which is distinct from the
        // base-activity member filled through injectBookShelvesRepository.
        instance.bookShelfsRepository = bookShelfsRepository;
    }

    public static void injectBookFilterRepository(SettingBookShelfEditActivity instance,
            BookFilterRepository bookFilterRepository) {
        instance.bookFilterRepository = bookFilterRepository;
    }

    public static void injectBookshelfConditionRepository(SettingBookShelfEditActivity instance,
            BookshelfConditionRepository bookshelfConditionRepository) {
        // Same assignment pattern as the fragment injector's setter of the same name, but it
        // targets this activity's field.
        instance.bookshelfConditionRepository = bookshelfConditionRepository;
    }

    public static void injectGenreRepository(SettingBookShelfEditActivity instance,
            GenreRepository genreRepository) {
        instance.genreRepository = genreRepository;
    }

    public static void injectTagRepository(SettingBookShelfEditActivity instance,
            TagRepository tagRepository) {
        instance.tagRepository = tagRepository;
    }

    public static void injectAuthorRepository(SettingBookShelfEditActivity instance,
            AuthorRepository authorRepository) {
        instance.authorRepository = authorRepository;
    }

    public static void injectBookShelfAutoRegisterManager(SettingBookShelfEditActivity instance,
            BookShelfAutoRegisterManager bookShelfAutoRegisterManager) {
        instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
    }

    public static void injectPublisherRepository(SettingBookShelfEditActivity instance,
            PublisherRepository publisherRepository) {
        instance.publisherRepository = publisherRepository;
    }

    public static void injectMServerLogUtils(SettingBookShelfEditActivity instance,
            ServerLogUtils mServerLogUtils) {
        // Plain assignment with no null check. A null from the provider is stored as is.
        instance.mServerLogUtils = mServerLogUtils;
    }

    public static void injectRHelper(SettingBookShelfEditActivity instance, RHelper rHelper) {
        instance.rHelper = rHelper;
    }

    public static void injectSpHelper(SettingBookShelfEditActivity instance, SpHelper spHelper) {
        // This is the last field written in injectMembers. When it is set, every other injected
        // field of the activity has already been assigned.
        instance.spHelper = spHelper;
    }
}
