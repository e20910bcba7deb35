package jp.co.valvilio.readee.di.component;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.ReadeeApplication_MembersInjector;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.NewBookSettingRepository;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.di.module.ActivityModule;
import jp.co.valvilio.readee.di.module.AppModule;
import jp.co.valvilio.readee.events.BookSyncEventListener;
import jp.co.valvilio.readee.events.PitariEventListener;
import jp.co.valvilio.readee.util.BookImageCommentUpdater;
import jp.co.valvilio.readee.util.BookImageCommentUpdater_MembersInjector;
import jp.co.valvilio.readee.util.BookPropertyUpdater;
import jp.co.valvilio.readee.util.BookPropertyUpdater_MembersInjector;
import jp.co.valvilio.readee.util.BookReadNotesUpdater;
import jp.co.valvilio.readee.util.BookReadNotesUpdater_MembersInjector;
import jp.co.valvilio.readee.util.BookShelfPropertyUpdater;
import jp.co.valvilio.readee.util.BookShelfPropertyUpdater_MembersInjector;
import jp.co.valvilio.readee.view.activity.AuthorSelect2Activity;
import jp.co.valvilio.readee.view.activity.AuthorSelectActivity;
import jp.co.valvilio.readee.view.activity.BarcodeReaderActivity;
import jp.co.valvilio.readee.view.activity.BarcodeReaderBookShelfSelectActivity;
import jp.co.valvilio.readee.view.activity.BookDetailActivity;
import jp.co.valvilio.readee.view.activity.BookEditActivity;
import jp.co.valvilio.readee.view.activity.BookImageActivity;
import jp.co.valvilio.readee.view.activity.BookImagePickupActivity;
import jp.co.valvilio.readee.view.activity.BookImageSelectTargetActivity;
import jp.co.valvilio.readee.view.activity.BookImageServerActivity;
import jp.co.valvilio.readee.view.activity.BookManualRegisterActivity;
import jp.co.valvilio.readee.view.activity.BookPropertyEditActivity;
import jp.co.valvilio.readee.view.activity.BookReviewEditActivity;
import jp.co.valvilio.readee.view.activity.BookSearchSelectStatusActivity;
import jp.co.valvilio.readee.view.activity.BookShelfQuickSelectionActivity;
import jp.co.valvilio.readee.view.activity.BookShelfSelectActivity;
import jp.co.valvilio.readee.view.activity.BookTagEditActivity;
import jp.co.valvilio.readee.view.activity.FilterTopActivity;
import jp.co.valvilio.readee.view.activity.FilterTopForMyBookShelf;
import jp.co.valvilio.readee.view.activity.FollowActivity;
import jp.co.valvilio.readee.view.activity.GraphActivity;
import jp.co.valvilio.readee.view.activity.InquiryActivity;
import jp.co.valvilio.readee.view.activity.InquiryConfirmActivity;
import jp.co.valvilio.readee.view.activity.InquiryStatusSelectActivity;
import jp.co.valvilio.readee.view.activity.MainActivity;
import jp.co.valvilio.readee.view.activity.NotificationActivity;
import jp.co.valvilio.readee.view.activity.SearchActivity;
import jp.co.valvilio.readee.view.booksortedit.BookMySortEditActivity;
import jp.co.valvilio.readee.view.booksortedit.BookshelfSortEditPagerAdapter;
import jp.co.valvilio.readee.view.newbook.BookFilterTitleActivity;
import jp.co.valvilio.readee.view.newbook.NewBookAuthorSelectActivity;
import jp.co.valvilio.readee.view.newbook.NewBookFilterAuthorActivity;
import jp.co.valvilio.readee.view.newbook.NewBookFilterTopActivity;
import jp.co.valvilio.readee.view.newbook.NewBookShelfQuickSelectionActivity;
import jp.co.valvilio.readee.view.setting.DropboxActivity;
import jp.co.valvilio.readee.view.setting.DropboxImportActivity;
import jp.co.valvilio.readee.view.setting.SettingBookShelfEditActivity;
import jp.co.valvilio.readee.view.setting.SettingBookShelfListActivity;
import jp.co.valvilio.readee.view.setting.SettingNewBookActivity;
import jp.co.valvilio.readee.view.setting.SettingNewBookEditActivity;
import jp.co.valvilio.readee.view.setting.SettingTagEditActivity;
import jp.co.valvilio.readee.view.setting.SettingTagListActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterAuthor2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterAuthorActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterFinishReadMonth2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterFinishReadMonthActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterFinishReadYear2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterFinishReadYearActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterGenreSubActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterGenreTopActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterKeyword2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterKeywordActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterKeywordMemo2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMemo2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMemoActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMergeAuthorActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMergeMyAuthorActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMyAuthorActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterNgWordActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterPublisher2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterPublisherActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRating2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRatingActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReadStatus2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReadStatusActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRegisterImage2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRegisterImageActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRegisterYear2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRegisterYearActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReleaseYear2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReleaseYearActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReview2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReviewActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterTag2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterTagActivity;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Holds the module the Builder required. build() will not produce a component unless one was
     * supplied.
     */
    private final AppModule appModule;

    /**
     * Each get() on these providers returns either a fresh object or a shared one, depending on
     * how the binding is scoped. Two injected targets hold the same dependency instance only when
     * its binding is scoped.
     */
    private Provider<BookSyncEventListener> provideBookSyncEventListenerProvider;
    private Provider<PitariEventListener> providePitariEventListenerProvider;
    private Provider<RHelper> provideRHelperProvider;
    private Provider<SpHelper> provideSpHelperProvider;
    private Provider<BookShelvesRepository> bookShelvesRepositoryProvider;
    private Provider<BookRepository> bookRepositoryProvider;
    private Provider<GenreRepository> genreRepositoryProvider;
    private Provider<NewBookSettingRepository> newBookSettingRepositoryProvider;
    private Provider<BookImageRepository> bookImageRepositoryProvider;
    private Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

    /**
     * Call this before the application touches any of its injected fields. Until then this
     * component has set none of them.
     */
    @Override
    public void inject(ReadeeApplication application) {
        injectReadeeApplication(application);
    }

    /**
     * The updaters are field-injected on demand. Each must pass through its inject overload before
     * it uses its repositories or the auto-register manager.
     */
    @Override
    public void inject(BookPropertyUpdater bookPropertyUpdater) {
        injectBookPropertyUpdater(bookPropertyUpdater);
    }

    @Override
    public void inject(BookImageCommentUpdater bookImageCommentUpdater) {
        injectBookImageCommentUpdater(bookImageCommentUpdater);
    }

    @Override
    public void inject(BookReadNotesUpdater bookReadNotesUpdater) {
        injectBookReadNotesUpdater(bookReadNotesUpdater);
    }

    @Override
    public void inject(BookShelfPropertyUpdater bookShelfPropertyUpdater) {
        injectBookShelfPropertyUpdater(bookShelfPropertyUpdater);
    }

    /**
     * Every call builds a separate activity subcomponent. A null module fails here with a
     * NullPointerException rather than later during an activity's injection.
     */
    @Override
    public ActivityComponent plus(ActivityModule activityModule) {
        Preconditions.checkNotNull(activityModule);
        return new ActivityComponentImpl(activityModule);
    }

    /**
     * Sets the eight application fields in this fixed order. Each get() runs at call time, so a
     * provider that throws ends injection partway and leaves the later fields unset.
     */
    private ReadeeApplication injectReadeeApplication(ReadeeApplication instance) {
        ReadeeApplication_MembersInjector.injectBookSyncEventListener(instance, provideBookSyncEventListenerProvider.get());
        ReadeeApplication_MembersInjector.injectPitariEventListener(instance, providePitariEventListenerProvider.get());
        ReadeeApplication_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
        ReadeeApplication_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
        ReadeeApplication_MembersInjector.injectGenreRepository(instance, genreRepositoryProvider.get());
        ReadeeApplication_MembersInjector.injectNewBookSettingRepository(instance, newBookSettingRepositoryProvider.get());
        ReadeeApplication_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
        ReadeeApplication_MembersInjector.injectRHelper(instance, provideRHelperProvider.get());
        return instance;
    }

    /**
     * The setter spelled injectBookShelfsRepository receives the BookShelvesRepository binding.
     * Renaming either side has to keep the member injector and the field in step.
     */
    private BookPropertyUpdater injectBookPropertyUpdater(BookPropertyUpdater instance) {
        BookPropertyUpdater_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
        BookPropertyUpdater_MembersInjector.injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
        BookPropertyUpdater_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
        return instance;
    }

    private BookImageCommentUpdater injectBookImageCommentUpdater(BookImageCommentUpdater instance) {
        BookImageCommentUpdater_MembersInjector.injectBookImageRepository(instance, bookImageRepositoryProvider.get());
        BookImageCommentUpdater_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
        return instance;
    }

    /**
     * Four fields are set here. Two of them, via injectBookShelfsRepository and
     * injectBookShelvesRepository, both draw from bookShelvesRepositoryProvider with separate
     * get() calls.
     */
    private BookReadNotesUpdater injectBookReadNotesUpdater(BookReadNotesUpdater instance) {
        BookReadNotesUpdater_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
        BookReadNotesUpdater_MembersInjector.injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
        BookReadNotesUpdater_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
        BookReadNotesUpdater_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
        return instance;
    }

    /**
     * Takes the same three dependencies as BookPropertyUpdater, and in the same order.
     */
    private BookShelfPropertyUpdater injectBookShelfPropertyUpdater(BookShelfPropertyUpdater instance) {
        BookShelfPropertyUpdater_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
        BookShelfPropertyUpdater_MembersInjector.injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
        BookShelfPropertyUpdater_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
        return instance;
    }

    /**
     * Collects the one module the component needs. build() throws IllegalStateException when
     * appModule was never set.
     */
    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            // A null is rejected at once with a NullPointerException, so a module already set
            // can't be cleared. Calling this twice keeps the last module passed.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppComponent build() {
            // Runs before construction, so a component never exists without its AppModule.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new DaggerAppComponent(appModule);
        }
    }

    /**
     * Per-activity subcomponent. As an inner class it reads the enclosing component's providers,
     * so screens share whatever app-wide bindings are scoped there. The constructor keeps no
     * reference to the ActivityModule it receives.
     */
    private final class ActivityComponentImpl implements ActivityComponent {
        private ActivityComponentImpl(ActivityModule activityModule) {

        }

        /**
         * Each overload forwards to a helper of the matching name. The overload is chosen by the
         * argument's compile-time type. A subclass that has no overload of its own binds to its
         * parent's overload, and then only the parent's fields are filled.
         */
        @Override
        public void inject(MainActivity mainActivity) {
            injectMainActivity(mainActivity);
        }

        @Override
        public void inject(NotificationActivity notificationActivity) {
            injectNotificationActivity(notificationActivity);
        }

        @Override
        public void inject(SearchActivity searchActivity) {
            injectSearchActivity(searchActivity);
        }

        @Override
        public void inject(SettingBookShelfListActivity settingBookShelfListActivity) {
            injectSettingBookShelfListActivity(settingBookShelfListActivity);
        }

        @Override
        public void inject(SettingBookShelfEditActivity settingBookShelfEditActivity) {
            injectSettingBookShelfEditActivity(settingBookShelfEditActivity);
        }

        @Override
        public void inject(BookFilterReadStatusActivity bookFilterReadStatusActivity) {
            injectBookFilterReadStatusActivity(bookFilterReadStatusActivity);
        }

        /**
         * The numbered "2" screens have their own overloads, separate from the unnumbered ones.
         * Each needs its own inject call, and each is filled by its own helper.
         */
        @Override
        public void inject(BookFilterReadStatus2Activity bookFilterReadStatus2Activity) {
            injectBookFilterReadStatus2Activity(bookFilterReadStatus2Activity);
        }

        @Override
        public void inject(BookFilterGenreTopActivity bookFilterGenreTopActivity) {
            injectBookFilterGenreTopActivity(bookFilterGenreTopActivity);
        }

        @Override
        public void inject(BookFilterTagActivity bookFilterTagActivity) {
            injectBookFilterTagActivity(bookFilterTagActivity);
        }

        @Override
        public void inject(BookFilterTag2Activity bookFilterTag2Activity) {
            injectBookFilterTag2Activity(bookFilterTag2Activity);
        }

        @Override
        public void inject(BookFilterAuthorActivity bookFilterAuthorActivity) {
            injectBookFilterAuthorActivity(bookFilterAuthorActivity);
        }

        @Override
        public void inject(BookFilterMergeAuthorActivity bookFilterMergeAuthorActivity) {
            injectBookFilterMergeAuthorActivity(bookFilterMergeAuthorActivity);
        }

        @Override
        public void inject(BookFilterAuthor2Activity bookFilterAuthor2Activity) {
            injectBookFilterAuthor2Activity(bookFilterAuthor2Activity);
        }

        @Override
        public void inject(BookFilterPublisherActivity bookFilterPublisherActivity) {
            injectBookFilterPublisherActivity(bookFilterPublisherActivity);
        }

        @Override
        public void inject(BookFilterPublisher2Activity bookFilterPublisher2Activity) {
            injectBookFilterPublisher2Activity(bookFilterPublisher2Activity);
        }

        @Override
        public void inject(BookFilterKeywordActivity bookFilterKeywordActivity) {
            injectBookFilterKeywordActivity(bookFilterKeywordActivity);
        }

        @Override
        public void inject(BookFilterKeyword2Activity bookFilterKeyword2Activity) {
            injectBookFilterKeyword2Activity(bookFilterKeyword2Activity);
        }

        /**
         * Only a numbered variant of this keyword-memo screen appears here. An unnumbered
         * counterpart would need its own overload added to ActivityComponent first.
         */
        @Override
        public void inject(BookFilterKeywordMemo2Activity bookFilterKeywordMemo2Activity) {
            injectBookFilterKeywordMemo2Activity(bookFilterKeywordMemo2Activity);
        }

        @Override
        public void inject(BookFilterRegisterYearActivity bookFilterRegisterYearActivity) {
            injectBookFilterRegisterYearActivity(bookFilterRegisterYearActivity);
        }

        @Override
        public void inject(BookFilterRegisterYear2Activity bookFilterRegisterYear2Activity) {
            injectBookFilterRegisterYear2Activity(bookFilterRegisterYear2Activity);
        }

        @Override
        public void inject(BookFilterReleaseYearActivity bookFilterReleaseYearActivity) {
            injectBookFilterReleaseYearActivity(bookFilterReleaseYearActivity);
        }

        @Override
        public void inject(BookFilterReleaseYear2Activity bookFilterReleaseYear2Activity) {
            injectBookFilterReleaseYear2Activity(bookFilterReleaseYear2Activity);
        }

        @Override
        public void inject(BookFilterFinishReadYearActivity bookFilterFinishReadYearActivity) {
            injectBookFilterFinishReadYearActivity(bookFilterFinishReadYearActivity);
        }

        @Override
        public void inject(BookFilterFinishReadYear2Activity bookFilterFinishReadYear2Activity) {
            injectBookFilterFinishReadYear2Activity(bookFilterFinishReadYear2Activity);
        }

        @Override
        public void inject(BookFilterFinishReadMonthActivity bookFilterFinishReadMonthActivity) {
            injectBookFilterFinishReadMonthActivity(bookFilterFinishReadMonthActivity);
        }

        @Override
        public void inject(BookFilterFinishReadMonth2Activity bookFilterFinishReadMonth2Activity) {
            injectBookFilterFinishReadMonth2Activity(bookFilterFinishReadMonth2Activity);
        }

        @Override
        public void inject(BookFilterRatingActivity bookFilterRatingActivity) {
            injectBookFilterRatingActivity(bookFilterRatingActivity);
        }

        @Override
        public void inject(BookFilterRating2Activity bookFilterRating2Activity) {
            injectBookFilterRating2Activity(bookFilterRating2Activity);
        }

        @Override
        public void inject(BookFilterMemoActivity bookFilterMemoActivity) {
            injectBookFilterMemoActivity(bookFilterMemoActivity);
        }

        @Override
        public void inject(BookFilterMemo2Activity bookFilterMemo2Activity) {
            injectBookFilterMemo2Activity(bookFilterMemo2Activity);
        }

        @Override
        public void inject(BookFilterReviewActivity bookFilterReviewActivity) {
            injectBookFilterReviewActivity(bookFilterReviewActivity);
        }

        @Override
        public void inject(BookFilterReview2Activity bookFilterReview2Activity) {
            injectBookFilterReview2Activity(bookFilterReview2Activity);
        }

        @Override
        public void inject(BookFilterRegisterImageActivity bookFilterRegisterImageActivity) {
            injectBookFilterRegisterImageActivity(bookFilterRegisterImageActivity);
        }

        @Override
        public void inject(BookFilterRegisterImage2Activity bookFilterRegisterImage2Activity) {
            injectBookFilterRegisterImage2Activity(bookFilterRegisterImage2Activity);
        }

        @Override
        public void inject(BookFilterGenreSubActivity bookFilterGenreSubActivity) {
            injectBookFilterGenreSubActivity(bookFilterGenreSubActivity);
        }

        @Override
        public void inject(SettingTagListActivity settingTagListActivity) {
            injectSettingTagListActivity(settingTagListActivity);
        }

        @Override
        public void inject(SettingTagEditActivity settingTagEditActivity) {
            injectSettingTagEditActivity(settingTagEditActivity);
        }

        @Override
        public void inject(SettingNewBookActivity settingNewBookActivity) {
            injectSettingNewBookActivity(settingNewBookActivity);
        }

        @Override
        public void inject(SettingNewBookEditActivity settingNewBookEditActivity) {
            injectSettingNewBookEditActivity(settingNewBookEditActivity);
        }

        /**
         * The "My" author screens are separate types from the plain author screens above, so each
         * set is injected only through its own overload.
         */
        @Override
        public void inject(BookFilterMyAuthorActivity bookFilterMyAuthorActivity) {
            injectBookFilterMyAuthorActivity(bookFilterMyAuthorActivity);
        }

        @Override
        public void inject(BookFilterMergeMyAuthorActivity bookFilterMergeMyAuthorActivity) {
            injectBookFilterMergeMyAuthorActivity(bookFilterMergeMyAuthorActivity);
        }

        @Override
        public void inject(BookFilterNgWordActivity bookFilterNgWordActivity) {
            injectBookFilterNgWordActivity(bookFilterNgWordActivity);
        }

        @Override
        public void inject(BookDetailActivity bookDetailActivity) {
            injectBookDetailActivity(bookDetailActivity);
        }

        /**
         * Screens under the setting package are injected through this same activity subcomponent
         * as the main views. No separate component exists for them.
         */
        @Override
        public void inject(DropboxActivity dropboxActivity) {
            injectDropboxActivity(dropboxActivity);
        }

        @Override
        public void inject(BookPropertyEditActivity bookPropertyEditActivity) {
            injectBookPropertyEditActivity(bookPropertyEditActivity);
        }

        @Override
        public void inject(BookTagEditActivity bookTagEditActivity) {
            injectBookTagEditActivity(bookTagEditActivity);
        }

        @Override
        public void inject(BookReviewEditActivity bookReviewEditActivity) {
            injectBookReviewEditActivity(bookReviewEditActivity);
        }

        @Override
        public void inject(BookShelfSelectActivity bookShelfSelectActivity) {
            injectBookShelfSelectActivity(bookShelfSelectActivity);
        }

        @Override
        public void inject(BookImagePickupActivity bookImagePickupActivity) {
            injectBookImagePickupActivity(bookImagePickupActivity);
        }

        @Override
        public void inject(BarcodeReaderActivity barcodeReaderActivity) {
            injectBarcodeReaderActivity(barcodeReaderActivity);
        }

        @Override
        public void inject(BarcodeReaderBookShelfSelectActivity barcodeReaderBookShelfSelectActivity) {
            injectBarcodeReaderBookShelfSelectActivity(barcodeReaderBookShelfSelectActivity);
        }

        @Override
        public void inject(BookSearchSelectStatusActivity bookSearchSelectStatusActivity) {
            injectBookSearchSelectStatusActivity(bookSearchSelectStatusActivity);
        }

        @Override
        public void inject(BookEditActivity bookEditActivity) {
            injectBookEditActivity(bookEditActivity);
        }

        @Override
        public void inject(BookImageActivity bookImageActivity) {
            injectBookImageActivity(bookImageActivity);
        }

        @Override
        public void inject(BookManualRegisterActivity bookManualRegisterActivity) {
            injectBookManualRegisterActivity(bookManualRegisterActivity);
        }

        @Override
        public void inject(BookImageSelectTargetActivity bookImageSelectTargetActivity) {
            injectBookImageSelectTargetActivity(bookImageSelectTargetActivity);
        }

        @Override
        public void inject(InquiryActivity inquiryActivity) {
            injectInquiryActivity(inquiryActivity);
        }

        @Override
        public void inject(InquiryConfirmActivity inquiryConfirmActivity) {
            injectInquiryConfirmActivity(inquiryConfirmActivity);
        }

        @Override
        public void inject(InquiryStatusSelectActivity inquiryStatusSelectActivity) {
            injectInquiryStatusSelectActivity(inquiryStatusSelectActivity);
        }

        @Override
        public void inject(FilterTopActivity filterTopActivity) {
            injectFilterTopActivity(filterTopActivity);
        }

        /**
         * This type is injected through the activity subcomponent like the Activity-named screens.
         */
        @Override
        public void inject(FilterTopForMyBookShelf filterTopForMyBookShelf) {
            injectFilterTopForMyBookShelf(filterTopForMyBookShelf);
        }

        @Override
        public void inject(AuthorSelectActivity authorSelectActivity) {
            injectAuthorSelectActivity(authorSelectActivity);
        }

        @Override
        public void inject(AuthorSelect2Activity authorSelect2Activity) {
            injectAuthorSelect2Activity(authorSelect2Activity);
        }

        /**
         * The newbook screens share this subcomponent with the bookshelf filter screens.
         * NewBookSettingRepository stays app-wide, and it reaches the application through its own
         * injection method.
         */
        @Override
        public void inject(NewBookFilterTopActivity newBookFilterTopActivity) {
            injectNewBookFilterTopActivity(newBookFilterTopActivity);
        }

        @Override
        public void inject(NewBookFilterAuthorActivity newBookFilterAuthorActivity) {
            injectNewBookFilterAuthorActivity(newBookFilterAuthorActivity);
        }

        @Override
        public void inject(BookFilterTitleActivity bookFilterTitleActivity) {
            injectBookFilterTitleActivity(bookFilterTitleActivity);
        }

        @Override
        public void inject(NewBookAuthorSelectActivity newBookAuthorSelectActivity) {
            injectNewBookAuthorSelectActivity(newBookAuthorSelectActivity);
        }

        @Override
        public void inject(GraphActivity graphActivity) {
            injectGraphActivity(graphActivity);
        }

        @Override
        public void inject(BookMySortEditActivity bookMySortEditActivity) {
            injectBookMySortEditActivity(bookMySortEditActivity);
        }

        /**
         * An adapter is injected through the activity subcomponent too, not only activities. The
         * caller has to pass it here before the adapter uses its injected members.
         */
        @Override
        public void inject(BookshelfSortEditPagerAdapter bookshelfSortEditPagerAdapter) {
            injectBookshelfSortEditPagerAdapter(bookshelfSortEditPagerAdapter);
        }

        /**
         * The quick-selection screens for the shelf and for new books are distinct types. Each one
         * is injected only when its own overload is called.
         */
        @Override
        public void inject(BookShelfQuickSelectionActivity bookShelfQuickSelectionActivity) {
            injectBookShelfQuickSelectionActivity(bookShelfQuickSelectionActivity);
        }

        @Override
        public void inject(NewBookShelfQuickSelectionActivity newBookShelfQuickSelectionActivity) {
            injectNewBookShelfQuickSelectionActivity(newBookShelfQuickSelectionActivity);
        }

        @Override
        public void inject(DropboxImportActivity dropboxImportActivity) {
            injectDropboxImportActivity(dropboxImportActivity);
        }

        /**
         * Image server screen. It receives its fields from the same activity subcomponent as
         * BookImageActivity and the other image screens.
         */
        @Override
        public void inject(BookImageServerActivity bookImageServerActivity) {
            injectBookImageServerActivity(bookImageServerActivity);
        }

        @Override
        public void inject(FollowActivity followActivity) {
            injectFollowActivity(followActivity);
        }
    }
}
