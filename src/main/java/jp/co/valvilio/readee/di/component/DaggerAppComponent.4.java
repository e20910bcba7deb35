package jp.co.valvilio.readee.di.component;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import jp.co.valvilio.readee.data.dao.BookDao;
import jp.co.valvilio.readee.data.dao.BookImageDao;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeletedBooksRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.NewBookAuthorRepository;
import jp.co.valvilio.readee.data.repository.NotificationRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.data.repository.UploadedMagazineCoversRepository;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.di.module.AppModule;
import jp.co.valvilio.readee.di.module.AppModule_ProvideCompositeSubscriptionFactory;
import jp.co.valvilio.readee.di.module.FragmentModule;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.util.ServerLogUtils;
import jp.co.valvilio.readee.view.activity.ActivityNavigator;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookImageEditActivity;
import jp.co.valvilio.readee.view.activity.BookImagePropertyEditActivity;
import jp.co.valvilio.readee.view.activity.BookManualEditActivity;
import jp.co.valvilio.readee.view.activity.BookPriceEditActivity;
import jp.co.valvilio.readee.view.activity.BookRatingEditActivity;
import jp.co.valvilio.readee.view.activity.BookReadNotesEditActivity;
import jp.co.valvilio.readee.view.activity.BookShelfActivity;
import jp.co.valvilio.readee.view.activity.BookShelfEditActivity;
import jp.co.valvilio.readee.view.activity.BookShelfLongSelectActivity;
import jp.co.valvilio.readee.view.activity.BookShelfPlaceActivity;
import jp.co.valvilio.readee.view.activity.BookShelfPropertyEditActivity;
import jp.co.valvilio.readee.view.activity.BookShopNameAllEditActivity;
import jp.co.valvilio.readee.view.activity.BookShopNameEditActivity;
import jp.co.valvilio.readee.view.activity.EditActivity;
import jp.co.valvilio.readee.view.activity.EditBookEditForResultActivity;
import jp.co.valvilio.readee.view.activity.EditBookPriceEditActivity;
import jp.co.valvilio.readee.view.activity.EditBookPriceForResultActivity;
import jp.co.valvilio.readee.view.activity.EditBookPropertyEditActivity;
import jp.co.valvilio.readee.view.activity.EditShelfSelectActivity;
import jp.co.valvilio.readee.view.activity.FacebookFriendsActivity;
import jp.co.valvilio.readee.view.activity.FollowMeActivity;
import jp.co.valvilio.readee.view.activity.LoginActivity;
import jp.co.valvilio.readee.view.activity.LogoutDeleteActivity;
import jp.co.valvilio.readee.view.activity.MainActivity;
import jp.co.valvilio.readee.view.activity.MainActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.MyBookReviewActivity;
import jp.co.valvilio.readee.view.activity.MyBookReviewWebActivity;
import jp.co.valvilio.readee.view.activity.MyPageIntroductionActivity;
import jp.co.valvilio.readee.view.activity.MyPageSettingActivity;
import jp.co.valvilio.readee.view.activity.NotificationActivity;
import jp.co.valvilio.readee.view.activity.NotificationActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.PropertyBookMemoEditActivity;
import jp.co.valvilio.readee.view.activity.PropertyEditActivity;
import jp.co.valvilio.readee.view.activity.PublicSettingActivity;
import jp.co.valvilio.readee.view.activity.RakutenLoginCompleteActivity;
import jp.co.valvilio.readee.view.activity.RankActivity;
import jp.co.valvilio.readee.view.activity.RankListActivity;
import jp.co.valvilio.readee.view.activity.ReadeeLicenseListActivity;
import jp.co.valvilio.readee.view.activity.ReviewsActivity;
import jp.co.valvilio.readee.view.activity.SearchSeriesRegisterActivity;
import jp.co.valvilio.readee.view.activity.SecondActivity;
import jp.co.valvilio.readee.view.activity.SeriesDisplayActivity;
import jp.co.valvilio.readee.view.activity.SeriesSearchActivity;
import jp.co.valvilio.readee.view.activity.SettingActivity;
import jp.co.valvilio.readee.view.activity.TagEditActivity;
import jp.co.valvilio.readee.view.activity.TreeShelfQuickSelectActivity;
import jp.co.valvilio.readee.view.activity.TreeShelfSelect2Activity;
import jp.co.valvilio.readee.view.activity.TreeShelfSelectActivity;
import jp.co.valvilio.readee.view.activity.TwitterFriendsActivity;
import jp.co.valvilio.readee.view.activity.WebViewActivity;
import jp.co.valvilio.readee.view.setting.DropboxExportActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRegisterMonth2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterSeller2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterSellerActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterSeriesNameNew2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterSeriesNameNewActivity;
import jp.co.valvilio.readee.widget.BookShelfPlaceAdapter;
import jp.co.valvilio.readee.widget.BookShelfSelect2Adapter;
import jp.co.valvilio.readee.widget.BookShelfSelectAdapter;
import jp.co.valvilio.readee.widget.EditShelfSelectAdapter;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfAdapter;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfAdapter2;

/**
 * Root component. It holds one Provider per app-wide dependency and creates the activity and
 * fragment components, which read these same provider fields.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Every provider field must be set before the first inject call. The injection helpers call
     * get() on them directly, so a null field throws a NullPointerException at that point.
     */
    private Provider<GenreRepository> genreRepositoryProvider;
    private Provider<BookImageRepository> bookImageRepositoryProvider;
    private Provider<NotificationRepository> notificationRepositoryProvider;
    private Provider<BookImageDao> bookImageDaoProvider;
    private Provider<GcmHelper> provideGcmHelperProvider;
    private Provider<ActivityNavigator> provideActivityNavigatorProvider;
    private Provider<AuthenticationRepository> authenticationRepositoryProvider;
    private Provider<AuthorRepository> authorRepositoryProvider;
    private Provider<BookDao> bookDaoProvider;
    private Provider<BookRepository> bookRepositoryProvider;
    private Provider<BookShelvesRepository> bookShelvesRepositoryProvider;
    private Provider<DeletedBooksRepository> deletedBooksRepositoryProvider;
    private Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;
    private Provider<ServerLogUtils> mServerLogUtilsProvider;
    private Provider<NewBookAuthorRepository> newBookAuthorRepositoryProvider;
    private Provider<RHelper> provideRHelperProvider;
    private Provider<SpHelper> provideSpHelperProvider;
    private Provider<TagRepository> tagRepositoryProvider;
    private Provider<TwitterApiRepository> twitterApiRepositoryProvider;
    private Provider<UploadedMagazineCoversRepository> uploadedMagazineCoversRepositoryProvider;
    /**
     * Passed to the composite subscription factory each time a subscriptions field is filled. It
     * is not wrapped in a provider, so every such fill calls the module method again.
     */
    private final AppModule appModule;

    /**
     * Non-static inner class, so injection here reads the outer component's provider fields
     * directly. An activity component therefore always uses the same bindings as the app component
     * that created it.
     */
    private final class ActivityComponentImpl implements ActivityComponent {

        /**
         * Each inject overload only forwards to its matching private helper. Java picks the
         * overload from the argument's static type, so a subclass passed as its parent type gets
         * only the parent's fields.
         */
        @Override
        public void inject(FollowMeActivity activity) {
            injectFollowMeActivity(activity);
        }

        @Override
        public void inject(EditActivity activity) {
            injectEditActivity(activity);
        }

        @Override
        public void inject(BookShelfActivity activity) {
            injectBookShelfActivity(activity);
        }

        @Override
        public void inject(BookShelfPlaceActivity activity) {
            injectBookShelfPlaceActivity(activity);
        }

        @Override
        public void inject(BookShelfLongSelectActivity activity) {
            injectBookShelfLongSelectActivity(activity);
        }

        @Override
        public void inject(BookImageEditActivity activity) {
            injectBookImageEditActivity(activity);
        }

        @Override
        public void inject(BookRatingEditActivity activity) {
            injectBookRatingEditActivity(activity);
        }

        @Override
        public void inject(BookShelfEditActivity activity) {
            injectBookShelfEditActivity(activity);
        }

        @Override
        public void inject(PropertyEditActivity activity) {
            injectPropertyEditActivity(activity);
        }

        @Override
        public void inject(TagEditActivity activity) {
            injectTagEditActivity(activity);
        }

        @Override
        public void inject(SecondActivity activity) {
            injectSecondActivity(activity);
        }

        @Override
        public void inject(TreeShelfSelectActivity activity) {
            injectTreeShelfSelectActivity(activity);
        }

        @Override
        public void inject(TreeShelfSelect2Activity activity) {
            injectTreeShelfSelect2Activity(activity);
        }

        @Override
        public void inject(TreeShelfQuickSelectActivity activity) {
            injectTreeShelfQuickSelectActivity(activity);
        }

        @Override
        public void inject(BookFilterSellerActivity activity) {
            injectBookFilterSellerActivity(activity);
        }

        @Override
        public void inject(BookFilterSeller2Activity activity) {
            injectBookFilterSeller2Activity(activity);
        }

        @Override
        public void inject(RankActivity activity) {
            injectRankActivity(activity);
        }

        @Override
        public void inject(RankListActivity activity) {
            injectRankListActivity(activity);
        }

        @Override
        public void inject(BookReadNotesEditActivity activity) {
            injectBookReadNotesEditActivity(activity);
        }

        @Override
        public void inject(EditShelfSelectActivity activity) {
            injectEditShelfSelectActivity(activity);
        }

        @Override
        public void inject(EditBookPropertyEditActivity activity) {
            injectEditBookPropertyEditActivity(activity);
        }

        @Override
        public void inject(EditBookPriceEditActivity activity) {
            injectEditBookPriceEditActivity(activity);
        }

        @Override
        public void inject(EditBookEditForResultActivity activity) {
            injectEditBookEditForResultActivity(activity);
        }

        @Override
        public void inject(EditBookPriceForResultActivity activity) {
            injectEditBookPriceForResultActivity(activity);
        }

        @Override
        public void inject(BookManualEditActivity activity) {
            injectBookManualEditActivity(activity);
        }

        @Override
        public void inject(SettingActivity activity) {
            injectSettingActivity(activity);
        }

        @Override
        public void inject(WebViewActivity activity) {
            injectWebViewActivity(activity);
        }

        @Override
        public void inject(RakutenLoginCompleteActivity activity) {
            injectRakutenLoginCompleteActivity(activity);
        }

        @Override
        public void inject(BookPriceEditActivity activity) {
            injectBookPriceEditActivity(activity);
        }

        @Override
        public void inject(BookImagePropertyEditActivity activity) {
            injectBookImagePropertyEditActivity(activity);
        }

        @Override
        public void inject(ReadeeLicenseListActivity activity) {
            injectReadeeLicenseListActivity(activity);
        }

        @Override
        public void inject(PublicSettingActivity activity) {
            injectPublicSettingActivity(activity);
        }

        @Override
        public void inject(BookShelfPropertyEditActivity activity) {
            injectBookShelfPropertyEditActivity(activity);
        }

        @Override
        public void inject(PropertyBookMemoEditActivity activity) {
            injectPropertyBookMemoEditActivity(activity);
        }

        @Override
        public void inject(LogoutDeleteActivity activity) {
            injectLogoutDeleteActivity(activity);
        }

        @Override
        public void inject(BookShopNameEditActivity activity) {
            injectBookShopNameEditActivity(activity);
        }

        @Override
        public void inject(BookShopNameAllEditActivity activity) {
            injectBookShopNameAllEditActivity(activity);
        }

        @Override
        public void inject(MyPageSettingActivity activity) {
            injectMyPageSettingActivity(activity);
        }

        @Override
        public void inject(MyPageIntroductionActivity activity) {
            injectMyPageIntroductionActivity(activity);
        }

        @Override
        public void inject(LoginActivity activity) {
            injectLoginActivity(activity);
        }

        @Override
        public void inject(MyBookReviewActivity activity) {
            injectMyBookReviewActivity(activity);
        }

        @Override
        public void inject(ReviewsActivity activity) {
            injectReviewsActivity(activity);
        }

        @Override
        public void inject(FacebookFriendsActivity activity) {
            injectFacebookFriendsActivity(activity);
        }

        @Override
        public void inject(TwitterFriendsActivity activity) {
            injectTwitterFriendsActivity(activity);
        }

        /**
         * Adapters go through the same component as activities and draw on the same outer
         * providers.
         */
        @Override
        public void inject(BookShelfAdapter adapter) {
            injectBookShelfAdapter(adapter);
        }

        @Override
        public void inject(BookShelfAdapter2 adapter) {
            injectBookShelfAdapter2(adapter);
        }

        @Override
        public void inject(BookShelfSelectAdapter adapter) {
            injectBookShelfSelectAdapter(adapter);
        }

        @Override
        public void inject(BookShelfSelect2Adapter adapter) {
            injectBookShelfSelect2Adapter(adapter);
        }

        @Override
        public void inject(BookShelfPlaceAdapter adapter) {
            injectBookShelfPlaceAdapter(adapter);
        }

        @Override
        public void inject(EditShelfSelectAdapter adapter) {
            injectEditShelfSelectAdapter(adapter);
        }

        @Override
        public void inject(MyBookReviewWebActivity activity) {
            injectMyBookReviewWebActivity(activity);
        }

        @Override
        public void inject(BookFilterSeriesNameNewActivity activity) {
            injectBookFilterSeriesNameNewActivity(activity);
        }

        @Override
        public void inject(BookFilterSeriesNameNew2Activity activity) {
            injectBookFilterSeriesNameNew2Activity(activity);
        }

        @Override
        public void inject(SearchSeriesRegisterActivity activity) {
            injectSearchSeriesRegisterActivity(activity);
        }

        @Override
        public void inject(SeriesDisplayActivity activity) {
            injectSeriesDisplayActivity(activity);
        }

        @Override
        public void inject(SeriesSearchActivity activity) {
            injectSeriesSearchActivity(activity);
        }

        @Override
        public void inject(BookFilterRegisterMonth2Activity activity) {
            injectBookFilterRegisterMonth2Activity(activity);
        }

        @Override
        public void inject(DropboxExportActivity activity) {
            injectDropboxExportActivity(activity);
        }

        /**
         * Builds a new fragment component on every call and caches nothing. Two callers of plus
         * get two separate components, each built around the module it passed in.
         */
        @Override
        public FragmentComponent plus(FragmentModule fragmentModule) {
            // A null module fails here with a NullPointerException rather than later inside the
            // fragment component.
            Preconditions.checkNotNull(fragmentModule);
            return new FragmentComponentImpl(fragmentModule);
        }

        /**
         * Fills the BaseActivity fields first, then MainActivity's own. Several types are injected
         * through both injectors: subscriptions, GCM helper, book repository, device token
         * repository, authentication repository and Twitter API repository. So a BaseActivity
         * field and a MainActivity field of the same type each get a value. get() is called
         * separately for each, so whether the two share one object depends on that provider's
         * binding.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
            // Calls the module's factory method directly rather than through a provider. The
            // MainActivity subscriptions field further down is filled by a second, independent
            // call.
            BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
            // Second call to the same factory method, this time for MainActivity's own
            // subscriptions field.
            MainActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            MainActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            MainActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
            MainActivity_MembersInjector.injectAuthorRepository(instance, authorRepositoryProvider.get());
            MainActivity_MembersInjector.injectNewBookAuthorRepository(instance, newBookAuthorRepositoryProvider.get());
            MainActivity_MembersInjector.injectGenreRepository(instance, genreRepositoryProvider.get());
            MainActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
            MainActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
            MainActivity_MembersInjector.injectUploadedMagazineCoversRepository(instance, uploadedMagazineCoversRepositoryProvider.get());
            // The only dependency here taken from a component method instead of a provider field.
            MainActivity_MembersInjector.injectAwsImageLoader(instance, getAWSImageLoader());
            MainActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
            MainActivity_MembersInjector.injectRHelper(instance, provideRHelperProvider.get());
            MainActivity_MembersInjector.injectNavigator(instance, provideActivityNavigatorProvider.get());
            MainActivity_MembersInjector.injectBookImageRepository(instance, bookImageRepositoryProvider.get());
            MainActivity_MembersInjector.injectTagRepository(instance, tagRepositoryProvider.get());
            MainActivity_MembersInjector.injectMDeletedBooksRepository(instance, deletedBooksRepositoryProvider.get());
            MainActivity_MembersInjector.injectMBookDao(instance, bookDaoProvider.get());
            MainActivity_MembersInjector.injectBookImageDao(instance, bookImageDaoProvider.get());
            MainActivity_MembersInjector.injectMServerLogUtils(instance, mServerLogUtilsProvider.get());
            MainActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
            // Returns the same object that was passed in, with every listed field now set, so a
            // caller can use the result directly.
            return instance;
        }

        /**
         * Runs the same BaseActivity sequence as MainActivity, then sets only the navigator and
         * the notification repository that NotificationActivity declares itself.
         */
        private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
            BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
            BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
            BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
            BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
            BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
            BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
            // Uses the same navigator provider as MainActivity, so both activities get the
            // navigator from one binding.
            NotificationActivity_MembersInjector.injectNavigater(instance, provideActivityNavigatorProvider.get());
            NotificationActivity_MembersInjector.injectNotificationRepository(instance, notificationRepositoryProvider.get());
            return instance;
        }

    }

}
