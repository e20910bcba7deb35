/*
 * Declares the application-wide Dagger bindings: the Application context and, built on it, the
 * preferences helper, database, HTTP client, navigation and event listeners. Methods marked
 * @Singleton give one shared instance per component; the rest build a fresh object on every
 * request. Several bindings depend on others here, so SpHelper feeds RHelper, ServerLogUtils, the
 * image loader and both listeners, and the Context reaches them through provideContext.
 */
package jp.co.valvilio.readee.di.module;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.github.gfx.android.orma.AccessThreadConstraint;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import jp.co.valvilio.readee.data.DBMigrationStep;
import jp.co.valvilio.readee.data.aws.AWSImageLoader;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.manager.BookSyncManager;
import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookMySortRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.DeletedBooksRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.NewBookSettingRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.events.BookSyncEventListener;
import jp.co.valvilio.readee.events.PitariEventListener;
import jp.co.valvilio.readee.events.SupplementBookEvent;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.util.ServerLogUtils;
import jp.co.valvilio.readee.view.activity.ActivityNavigator;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import rx.subscriptions.CompositeSubscription;

@Module
public class AppModule {
    /**
     * Both timeouts are in seconds; provideOkHttpClient passes TimeUnit.SECONDS with them.
     */
    public static final int READ_TIMEOUT = 30; // second
    public static final int CONNECTION_TIMEOUT = 30; // second

    /**
     * Used as the name of a directory under the app cache dir, where OkHttp stores its responses.
     */
    private static final String CACHE_FILE_NAME = "okhttp.cache";
    /**
     * 4 * 1024 * 1024 = 4,194,304 bytes is the maximum size of the response cache.
     */
    private static final long MAX_CACHE_SIZE = 4 * 1024 * 1024; // 4MB

    /**
     * Holds the Application passed in, so every Context binding resolves to the application
     * context and not to an activity.
     */
    private Context context;

    public AppModule(Application application) {
        this.context = application;
    }

    @Provides
    Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    GcmHelper provideGcmHelper(Context context) {
        return new GcmHelper(context);
    }

    @Provides
    public ConnectivityManager provideConnectivityManager(Context context) {
        // The cast fits because CONNECTIVITY_SERVICE returns a ConnectivityManager; not scoped, so
        // the system lookup runs on each request.
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Provides
    public CompositeSubscription provideCompositeSubscription() {
        return new CompositeSubscription();
    }

    @Provides
    public AWSImageLoader provideAwsImageLoader(Context context, SpHelper spHelper) {
        return new AWSImageLoader(context, spHelper);
    }

    @Provides
    @Singleton
    SpHelper provideSpHelper(Context context) {
        // All preferences go through this one file name; changing it starts from an empty
        // preference store.
        return new SpHelper(context, "readee.pref");
    }

    @Provides
    @Singleton
    OrmaDatabase provideOrmaDatabase(Context context) {
        // The name given to the builder and to DBMigrationStep must match, so change both
        // together; main-thread reads and writes only log warnings instead of failing.
        return new OrmaDatabase.Builder(context)
                .trace(false)
                .name("readee.db")
                .migrationEngine(new DBMigrationStep(context, "readee.db"))
                .readOnMainThread(AccessThreadConstraint.WARNING)
                .writeOnMainThread(AccessThreadConstraint.WARNING)
                .build();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        final File cacheDir = new File(context.getCacheDir(), CACHE_FILE_NAME);
        Cache cache = new Cache(cacheDir, MAX_CACHE_SIZE);
        // The cache is attached to the builder, so every request made through this singleton
        // client shares the 4 MB limit.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .cache(cache);
        // Added as a network interceptor, so Stetho sees the requests that go to the network, not
        // answers served from the cache.
        builder.addNetworkInterceptor(new StethoInterceptor());
        return builder.build();
    }

    @Provides
    @Singleton
    RHelper provideRHelper(SpHelper spHelper) {
        return new RHelper(spHelper);
    }

    @Provides
    @Singleton
    ServerLogUtils mServerLogUtils(SpHelper spHelper, AuthenticationRepository authenticationRepository) {
        return new ServerLogUtils(spHelper, authenticationRepository);
    }
    @Provides
    @Singleton
    public ActivityNavigator provideActivityNavigator() {
        return new ActivityNavigator();
    }

    /**
     * The singleton listener receives most repositories and managers here. The constructor takes
     * bookRepository before bookSyncManager, the reverse of this parameter list, so match the
     * constructor signature when adding or reordering dependencies.
     */
    @Provides
    @Singleton
    public BookSyncEventListener provideBookSyncEventListener(SpHelper spHelper,
            BookSyncManager bookSyncManager,
            BookRepository bookRepository, BookShelvesRepository bookShelvesRepository,
            BookShelfAutoRegisterManager mBookShelfAutoRegisterManager,
            NewBookShelfRepository newBookShelfRepository,
            NewBookSettingRepository newBookSettingRepository,
            AuthenticationRepository authenticationRepository,
            CompositeSubscription compositeSubscription,
            RHelper rHelper,
            DeletedBooksRepository deletedBooksRepository,
            BookshelfConditionRepository bookshelfConditionRepository,
            ActivityNavigator activityNavigator,
            GcmHelper gcmHelper,
            DeviceTokenRepository deviceTokenRepository,
            BookMySortRepository mBookMySortRepository,
            GenreRepository genreRepository,
            TagRepository tagRepository,
            PublisherRepository publisherRepository,
            AuthorRepository authorRepository,
            TwitterApiRepository twitterApiRepository,
            SupplementBookEvent supplementBookEvent) {
        return new BookSyncEventListener(spHelper,bookRepository, bookSyncManager, bookShelvesRepository, mBookShelfAutoRegisterManager,
                newBookShelfRepository, newBookSettingRepository, authenticationRepository, compositeSubscription,
                rHelper, deletedBooksRepository, bookshelfConditionRepository, activityNavigator, gcmHelper, deviceTokenRepository, mBookMySortRepository,
                genreRepository, tagRepository, publisherRepository, authorRepository,twitterApiRepository,
                supplementBookEvent);
    }

    @Provides
    @Singleton
    public PitariEventListener providePitariEventListener(SpHelper spHelper, RHelper rHelper, AuthenticationRepository authenticationRepository) {
        return new PitariEventListener(spHelper, rHelper, authenticationRepository);
    }
}
