package jp.co.valvilio.readee;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.squareup.picasso.LruCache;

import java.util.ArrayList;

import javax.inject.Inject;

import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.BookShelfSelect2FilterConditionalBean;
import jp.co.valvilio.readee.data.model.Genre;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.NewBookSettingRepository;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.di.component.AppComponent;
import jp.co.valvilio.readee.di.component.DaggerAppComponent;
import jp.co.valvilio.readee.di.module.AppModule;
import jp.co.valvilio.readee.events.BookSyncEventListener;
import jp.co.valvilio.readee.events.PitariEventListener;
import jp.co.valvilio.readee.util.FirebaseForceUpdateUtil;

import rx.Observable;

import timber.log.Timber;

/**
 * The application: builds the app-wide component, tracks the activities, prepares the default
 * shelves and hands shelf selections from one screen to the next.
 */
public class ReadeeApplication extends Application {

    /**
     * Name of the default shelf; the shelf code compares shelf names with this literal.
     */
    private static final String DEFAULT_BOOK_SHELF_NAME = "すべて";

    private static ReadeeApplication instance;

    private AppComponent component;

    /**
     * Bitmap cache shared by the screens; callers synchronize on it.
     */
    public LruCache lruCache;

    @Inject
    BookSyncEventListener bookSyncEventListener;
    @Inject
    PitariEventListener pitariEventListener;
    @Inject
    BookShelvesRepository bookShelvesRepository;
    @Inject
    BookRepository bookRepository;
    @Inject
    GenreRepository genreRepository;
    @Inject
    NewBookSettingRepository newBookSettingRepository;
    @Inject
    SpHelper spHelper;
    @Inject
    RHelper rHelper;

    // Hand-offs between screens: set by one screen, read and then cleared (set to null) by the next.
    private ArrayList<BookShelf> selectBookShelfList;
    private ArrayList<BookShelf> newBookShelfList;
    private ArrayList<BookShelf> selectBookShelf;
    private BookShelfSelect2FilterConditionalBean selectBookShelfFilterBean;

    public static ReadeeApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Timber.plant(new Timber.DebugTree());
        registerActivityLifecycleCallbacks(ReadeeActivityManager.getInstance());
        lruCache = new LruCache(this);

        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        component.inject(this);

        // Must be registered before any BookSyncEvent is posted.
        bookSyncEventListener.initBookSyncReceiver();

        bookShelvesRepository.insertDefaultBookShelfIfNeeded(DEFAULT_BOOK_SHELF_NAME).sync();
        newBookSettingRepository.insertDefaultNewBookSettingIfNeeded(getString(R.string.my_author)).sync();
        // Runs after the default shelf exists, so that shelf gets level 1 as well.
        bookRepository.setDefaultLevel();

        // visitRemoteConfig (MainActivity) needs the config set up here.
        FirebaseForceUpdateUtil.firebaseRemoteConfig();
    }

    public AppComponent getComponent() {
        return component;
    }

    /**
     * Closes every open screen of the app.
     */
    public void exit(Context context) {
        ReadeeActivityManager.getInstance().finishAll();
    }

    /**
     * Name of the book's genre, or "" when the id is empty or no genre is known for it. A list of
     * ids separated by commas gives the name of the first known one.
     */
    public Observable<String> getGenreNameForDisplay(String genreId) {
        return Observable.fromCallable(() -> {
            if (TextUtils.isEmpty(genreId)) {
                return "";
            }
            for (String id : genreId.split(",")) {
                Genre genre = genreRepository.getGenre(id.trim()).sync();
                if (genre != null) {
                    return genre.getName();
                }
            }
            return "";
        });
    }

    public void setKEY_SELECT_BOOK_SHELF_LIST(ArrayList<BookShelf> list) {
        selectBookShelfList = list;
    }

    public ArrayList<BookShelf> getKEY_SELECT_BOOK_SHELF_LIST() {
        return selectBookShelfList;
    }

    public void clearKEY_SELECT_BOOK_SHELF_LIST() {
        selectBookShelfList = null;
    }

    public void setKEY_NEW_BOOK_SHELF_LIST(ArrayList<BookShelf> list) {
        newBookShelfList = list;
    }

    public ArrayList<BookShelf> getKEY_NEW_BOOK_SHELF_LIST() {
        return newBookShelfList;
    }

    public void clearKEY_NEW_BOOK_SHELF_LIST() {
        newBookShelfList = null;
    }

    public void setKEY_SELECT_BOOK_SHELF(ArrayList<BookShelf> list) {
        selectBookShelf = list;
    }

    public ArrayList<BookShelf> getKEY_SELECT_BOOK_SHELF() {
        return selectBookShelf;
    }

    public void clearKEY_SELECT_BOOK_SHELF() {
        selectBookShelf = null;
    }

    public void setKEY_SELECT_BOOK_SHELF_FILTER_BEAN(BookShelfSelect2FilterConditionalBean bean) {
        selectBookShelfFilterBean = bean;
    }

    public BookShelfSelect2FilterConditionalBean getKEY_SELECT_BOOK_SHELF_FILTER_BEAN() {
        return selectBookShelfFilterBean;
    }

    public void clearKEY_SELECT_BOOK_SHELF_FILTER_BEAN() {
        selectBookShelfFilterBean = null;
    }
}
