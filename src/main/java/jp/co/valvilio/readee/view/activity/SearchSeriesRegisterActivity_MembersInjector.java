/*
 * Copies dependencies from Dagger providers into the fields of a SearchSeriesRegisterActivity.
 * create builds an injector that holds twenty-three providers. injectMembers then calls get() on
 * each provider and passes the result to a static setter: first the seven setters of
 * BaseActivity_MembersInjector for inherited members, then this class's own sixteen. Each static
 * setter assigns one field directly, so those fields must stay visible from this package. Several
 * providers share a type (three for BookShelvesRepository, two each for BookRepository and
 * CompositeSubscription), so they are told apart only by their position in the constructor and
 * create parameter lists.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.SearchHistoryRepository;
import jp.co.valvilio.readee.data.repository.SearchSuggestsRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.util.VibrationHelper;

import rx.subscriptions.CompositeSubscription;

/**
 * Implements Dagger's MembersInjector and holds nothing but final provider references, so one
 * injector can fill any number of activity instances.
 */
public final class SearchSeriesRegisterActivity_MembersInjector implements MembersInjector<SearchSeriesRegisterActivity> {
    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

    private final Provider<BookImageRepository> bookImageRepositoryProvider;

    private final Provider<BookRepository> bookRepositoryProvider;

    private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

    /**
     * There are three BookShelvesRepository providers. This one feeds injectBookShelfsRepository.
     * bookShelvesRepositoryProvider feeds the base-class setter, and
     * bookShelvesRepositoryProvider2 feeds this class's injectBookShelvesRepository.
     */
    private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

    private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

    private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider2;

    private final Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

    private final Provider<AuthorRepository> authorRepositoryProvider;

    private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

    private final Provider<GcmHelper> gcmHelperProvider;

    /**
     * Goes to BaseActivity_MembersInjector.injectMBookRepository, while bookRepositoryProvider
     * fills this activity's own bookRepository field.
     */
    private final Provider<BookRepository> mBookRepositoryProvider;

    private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

    private final Provider<ActivityNavigator> navigatorProvider;

    private final Provider<PublisherRepository> publisherRepositoryProvider;

    private final Provider<SearchHistoryRepository> searchHistoryRepositoryProvider;

    private final Provider<SearchSuggestsRepository> searchSuggestsRepositoryProvider;

    private final Provider<SpHelper> spHelperProvider;

    private final Provider<TagRepository> tagRepositoryProvider;

    /**
     * Used for the base-class injectSubscriptions. subscriptionsProvider2 is used for this class's
     * setter of the same name.
     */
    private final Provider<CompositeSubscription> subscriptionsProvider;

    private final Provider<VibrationHelper> vibrationHelperProvider;

    private final Provider<CompositeSubscription> subscriptionsProvider2;

    private final Provider<GenreRepository> genreRepositoryProvider;

    /**
     * Parameters come in the order injectMembers consumes them, with base-class dependencies
     * first. Because several parameters share a type, swapping two of the same type still compiles
     * but wires the wrong provider to a field.
     */
    public SearchSeriesRegisterActivity_MembersInjector(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<BookRepository> bookRepositoryProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider2, Provider<SearchHistoryRepository> searchHistoryRepositoryProvider, Provider<SearchSuggestsRepository> searchSuggestsRepositoryProvider, Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider, Provider<SpHelper> spHelperProvider, Provider<VibrationHelper> vibrationHelperProvider, Provider<CompositeSubscription> subscriptionsProvider2, Provider<ActivityNavigator> navigatorProvider, Provider<BookShelvesRepository> bookShelfsRepositoryProvider, Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider, Provider<GenreRepository> genreRepositoryProvider, Provider<TagRepository> tagRepositoryProvider, Provider<AuthorRepository> authorRepositoryProvider, Provider<PublisherRepository> publisherRepositoryProvider, Provider<BookImageRepository> bookImageRepositoryProvider) {
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
        this.subscriptionsProvider = subscriptionsProvider;
        this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
        this.gcmHelperProvider = gcmHelperProvider;
        this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
        this.mBookRepositoryProvider = mBookRepositoryProvider;
        this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
        this.bookRepositoryProvider = bookRepositoryProvider;
        this.bookShelvesRepositoryProvider2 = bookShelvesRepositoryProvider2;
        this.searchHistoryRepositoryProvider = searchHistoryRepositoryProvider;
        this.searchSuggestsRepositoryProvider = searchSuggestsRepositoryProvider;
        this.bookShelfAutoRegisterManagerProvider = bookShelfAutoRegisterManagerProvider;
        this.spHelperProvider = spHelperProvider;
        this.vibrationHelperProvider = vibrationHelperProvider;
        this.subscriptionsProvider2 = subscriptionsProvider2;
        this.navigatorProvider = navigatorProvider;
        this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
        this.bookshelfConditionRepositoryProvider = bookshelfConditionRepositoryProvider;
        this.genreRepositoryProvider = genreRepositoryProvider;
        this.tagRepositoryProvider = tagRepositoryProvider;
        this.authorRepositoryProvider = authorRepositoryProvider;
        this.publisherRepositoryProvider = publisherRepositoryProvider;
        this.bookImageRepositoryProvider = bookImageRepositoryProvider;
    }

    /**
     * Forwards every argument unchanged and in the same order to the constructor, so the two
     * parameter lists must stay aligned.
     */
    public static MembersInjector<SearchSeriesRegisterActivity> create(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<BookRepository> bookRepositoryProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider2, Provider<SearchHistoryRepository> searchHistoryRepositoryProvider, Provider<SearchSuggestsRepository> searchSuggestsRepositoryProvider, Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider, Provider<SpHelper> spHelperProvider, Provider<VibrationHelper> vibrationHelperProvider, Provider<CompositeSubscription> subscriptionsProvider2, Provider<ActivityNavigator> navigatorProvider, Provider<BookShelvesRepository> bookShelfsRepositoryProvider, Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider, Provider<GenreRepository> genreRepositoryProvider, Provider<TagRepository> tagRepositoryProvider, Provider<AuthorRepository> authorRepositoryProvider, Provider<PublisherRepository> publisherRepositoryProvider, Provider<BookImageRepository> bookImageRepositoryProvider) {
        return new SearchSeriesRegisterActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, bookRepositoryProvider, bookShelvesRepositoryProvider2, searchHistoryRepositoryProvider, searchSuggestsRepositoryProvider, bookShelfAutoRegisterManagerProvider, spHelperProvider, vibrationHelperProvider, subscriptionsProvider2, navigatorProvider, bookShelfsRepositoryProvider, bookshelfConditionRepositoryProvider, genreRepositoryProvider, tagRepositoryProvider, authorRepositoryProvider, publisherRepositoryProvider, bookImageRepositoryProvider);
    }

    @Override
    public void injectMembers(SearchSeriesRegisterActivity instance) {
        // The base class's own injector sets the inherited members, so their injection logic lives
        // in one place.
        BaseActivity_MembersInjector.injectAuthenticationRepository(instance, this.authenticationRepositoryProvider.get());
        BaseActivity_MembersInjector.injectSubscriptions(instance, this.subscriptionsProvider.get());
        BaseActivity_MembersInjector.injectBookShelvesRepository(instance, this.bookShelvesRepositoryProvider.get());
        BaseActivity_MembersInjector.injectGcmHelper(instance, this.gcmHelperProvider.get());
        BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, this.deviceTokenRepositoryProvider.get());
        BaseActivity_MembersInjector.injectMBookRepository(instance, this.mBookRepositoryProvider.get());
        BaseActivity_MembersInjector.injectTwitterApiRepository(instance, this.twitterApiRepositoryProvider.get());
        injectBookRepository(instance, this.bookRepositoryProvider.get());
        injectBookShelvesRepository(instance, this.bookShelvesRepositoryProvider2.get());
        injectSearchHistoryRepository(instance, this.searchHistoryRepositoryProvider.get());
        injectSearchSuggestsRepository(instance, this.searchSuggestsRepositoryProvider.get());
        injectBookShelfAutoRegisterManager(instance, this.bookShelfAutoRegisterManagerProvider.get());
        injectSpHelper(instance, this.spHelperProvider.get());
        injectVibrationHelper(instance, this.vibrationHelperProvider.get());
        // Runs after the base-class subscriptions setter at the top of this method. If both
        // setters write the same field, the value from subscriptionsProvider2 is the one that
        // remains.
        injectSubscriptions(instance, this.subscriptionsProvider2.get());
        injectNavigator(instance, this.navigatorProvider.get());
        injectBookShelfsRepository(instance, this.bookShelfsRepositoryProvider.get());
        injectBookshelfConditionRepository(instance, this.bookshelfConditionRepositoryProvider.get());
        injectGenreRepository(instance, this.genreRepositoryProvider.get());
        injectTagRepository(instance, this.tagRepositoryProvider.get());
        injectAuthorRepository(instance, this.authorRepositoryProvider.get());
        injectPublisherRepository(instance, this.publisherRepositoryProvider.get());
        injectBookImageRepository(instance, this.bookImageRepositoryProvider.get());
    }

    /**
     * The setters are static and take the target as a parameter, so they can be called without an
     * injector instance.
     */
    public static void injectBookRepository(SearchSeriesRegisterActivity instance, BookRepository bookRepository) {
        instance.bookRepository = bookRepository;
    }

    /**
     * Shares its name with a setter in BaseActivity_MembersInjector but is a separate method
     * taking SearchSeriesRegisterActivity. injectMembers calls both, each with a value from a
     * different provider.
     */
    public static void injectBookShelvesRepository(SearchSeriesRegisterActivity instance, BookShelvesRepository bookShelvesRepository) {
        instance.bookShelvesRepository = bookShelvesRepository;
    }

    public static void injectSearchHistoryRepository(SearchSeriesRegisterActivity instance, SearchHistoryRepository searchHistoryRepository) {
        instance.searchHistoryRepository = searchHistoryRepository;
    }

    public static void injectSearchSuggestsRepository(SearchSeriesRegisterActivity instance, SearchSuggestsRepository searchSuggestsRepository) {
        instance.searchSuggestsRepository = searchSuggestsRepository;
    }

    public static void injectBookShelfAutoRegisterManager(SearchSeriesRegisterActivity instance, BookShelfAutoRegisterManager bookShelfAutoRegisterManager) {
        instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
    }

    public static void injectSpHelper(SearchSeriesRegisterActivity instance, SpHelper spHelper) {
        instance.spHelper = spHelper;
    }

    public static void injectVibrationHelper(SearchSeriesRegisterActivity instance, VibrationHelper vibrationHelper) {
        instance.vibrationHelper = vibrationHelper;
    }

    /**
     * Same name as the base-class setter. The qualifier on each call in injectMembers decides
     * which one runs.
     */
    public static void injectSubscriptions(SearchSeriesRegisterActivity instance, CompositeSubscription subscriptions) {
        instance.subscriptions = subscriptions;
    }

    public static void injectNavigator(SearchSeriesRegisterActivity instance, ActivityNavigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Writes bookShelfsRepository, a field separate from bookShelvesRepository even though both
     * hold a BookShelvesRepository.
     */
    public static void injectBookShelfsRepository(SearchSeriesRegisterActivity instance, BookShelvesRepository bookShelfsRepository) {
        instance.bookShelfsRepository = bookShelfsRepository;
    }

    public static void injectBookshelfConditionRepository(SearchSeriesRegisterActivity instance, BookshelfConditionRepository bookshelfConditionRepository) {
        instance.bookshelfConditionRepository = bookshelfConditionRepository;
    }

    public static void injectGenreRepository(SearchSeriesRegisterActivity instance, GenreRepository genreRepository) {
        instance.genreRepository = genreRepository;
    }

    public static void injectTagRepository(SearchSeriesRegisterActivity instance, TagRepository tagRepository) {
        instance.tagRepository = tagRepository;
    }

    public static void injectAuthorRepository(SearchSeriesRegisterActivity instance, AuthorRepository authorRepository) {
        instance.authorRepository = authorRepository;
    }

    public static void injectPublisherRepository(SearchSeriesRegisterActivity instance, PublisherRepository publisherRepository) {
        instance.publisherRepository = publisherRepository;
    }

    public static void injectBookImageRepository(SearchSeriesRegisterActivity instance, BookImageRepository bookImageRepository) {
        instance.bookImageRepository = bookImageRepository;
    }
}
