package jp.co.valvilio.readee.di.component;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.ReadeeApplication_MembersInjector;
import jp.co.valvilio.readee.data.aws.AWSImageLoader;
import jp.co.valvilio.readee.data.dao.AuthorDao;
import jp.co.valvilio.readee.data.dao.AuthorDao_Factory;
import jp.co.valvilio.readee.data.dao.AuthorsToBooksDao;
import jp.co.valvilio.readee.data.dao.AuthorsToBooksDao_Factory;
import jp.co.valvilio.readee.data.dao.BookDao;
import jp.co.valvilio.readee.data.dao.BookDao_Factory;
import jp.co.valvilio.readee.data.dao.BookImageDao;
import jp.co.valvilio.readee.data.dao.BookImageDao_Factory;
import jp.co.valvilio.readee.data.dao.BookReadNotesDao;
import jp.co.valvilio.readee.data.dao.BookReadNotesDao_Factory;
import jp.co.valvilio.readee.data.dao.BookShelfDao;
import jp.co.valvilio.readee.data.dao.BookShelfDao_Factory;
import jp.co.valvilio.readee.data.dao.BookShelfsConditionDao;
import jp.co.valvilio.readee.data.dao.BookShelfsConditionDao_Factory;
import jp.co.valvilio.readee.data.dao.BooksToBookShelfDao;
import jp.co.valvilio.readee.data.dao.BooksToBookShelfDao_Factory;
import jp.co.valvilio.readee.data.dao.BooksToTagsDao;
import jp.co.valvilio.readee.data.dao.BooksToTagsDao_Factory;
import jp.co.valvilio.readee.data.dao.DeleteBookIdDao;
import jp.co.valvilio.readee.data.dao.DeleteBookIdDao_Factory;
import jp.co.valvilio.readee.data.dao.DeleteBookShelfIdDao;
import jp.co.valvilio.readee.data.dao.DeleteBookShelfIdDao_Factory;
import jp.co.valvilio.readee.data.dao.DeleteNewBookshelIdDao;
import jp.co.valvilio.readee.data.dao.DeleteNewBookshelIdDao_Factory;
import jp.co.valvilio.readee.data.dao.GenreDao;
import jp.co.valvilio.readee.data.dao.GenreDao_Factory;
import jp.co.valvilio.readee.data.dao.NewBookDao;
import jp.co.valvilio.readee.data.dao.NewBookDao_Factory;
import jp.co.valvilio.readee.data.dao.NewBookSettingDao;
import jp.co.valvilio.readee.data.dao.NewBookSettingDao_Factory;
import jp.co.valvilio.readee.data.dao.PublisherDao;
import jp.co.valvilio.readee.data.dao.PublisherDao_Factory;
import jp.co.valvilio.readee.data.dao.SearchHistoryDao;
import jp.co.valvilio.readee.data.dao.SearchHistoryDao_Factory;
import jp.co.valvilio.readee.data.dao.ShopNameHistoryDao;
import jp.co.valvilio.readee.data.dao.ShopNameHistoryDao_Factory;
import jp.co.valvilio.readee.data.dao.TagDao;
import jp.co.valvilio.readee.data.dao.TagDao_Factory;
import jp.co.valvilio.readee.data.dao.UploadedMagazineCoversDao;
import jp.co.valvilio.readee.data.dao.UploadedMagazineCoversDao_Factory;
import jp.co.valvilio.readee.data.manager.BookBulkLoadManager;
import jp.co.valvilio.readee.data.manager.BookBulkLoadManager_Factory;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager_Factory;
import jp.co.valvilio.readee.data.manager.BookSyncManager;
import jp.co.valvilio.readee.data.manager.BookSyncManager_Factory;
import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.net.ReadeeClient_Factory;
import jp.co.valvilio.readee.data.net.TwitterV2Client_Factory;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository_Factory;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository_Factory;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookCountRepository_Factory;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository_Factory;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository_Factory;
import jp.co.valvilio.readee.data.repository.BookMySortRepository;
import jp.co.valvilio.readee.data.repository.BookMySortRepository_Factory;
import jp.co.valvilio.readee.data.repository.BookReadNotesRepository;
import jp.co.valvilio.readee.data.repository.BookReadNotesRepository_Factory;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookRepository_Factory;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository_Factory;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository_Factory;
import jp.co.valvilio.readee.data.repository.DeletedBooksRepository;
import jp.co.valvilio.readee.data.repository.DeletedBooksRepository_Factory;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository_Factory;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository_Factory;
import jp.co.valvilio.readee.data.repository.InquiryRepository;
import jp.co.valvilio.readee.data.repository.InquiryRepository_Factory;
import jp.co.valvilio.readee.data.repository.NewBookAuthorRepository;
import jp.co.valvilio.readee.data.repository.NewBookAuthorRepository_Factory;
import jp.co.valvilio.readee.data.repository.NewBookSettingRepository;
import jp.co.valvilio.readee.data.repository.NewBookSettingRepository_Factory;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository_Factory;
import jp.co.valvilio.readee.data.repository.NotificationRepository;
import jp.co.valvilio.readee.data.repository.NotificationRepository_Factory;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository_Factory;
import jp.co.valvilio.readee.data.repository.SearchHistoryRepository;
import jp.co.valvilio.readee.data.repository.SearchHistoryRepository_Factory;
import jp.co.valvilio.readee.data.repository.SearchSuggestsRepository;
import jp.co.valvilio.readee.data.repository.SearchSuggestsRepository_Factory;
import jp.co.valvilio.readee.data.repository.ShopNameHistoryRepository;
import jp.co.valvilio.readee.data.repository.ShopNameHistoryRepository_Factory;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.repository.TagRepository_Factory;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository_Factory;
import jp.co.valvilio.readee.data.repository.UploadedMagazineCoversRepository;
import jp.co.valvilio.readee.data.repository.UploadedMagazineCoversRepository_Factory;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.di.module.ActivityModule;
import jp.co.valvilio.readee.di.module.AppModule;
import jp.co.valvilio.readee.di.module.AppModule_MServerLogUtilsFactory;
import jp.co.valvilio.readee.di.module.AppModule_ProvideActivityNavigatorFactory;
import jp.co.valvilio.readee.di.module.AppModule_ProvideAwsImageLoaderFactory;
import jp.co.valvilio.readee.di.module.AppModule_ProvideBookSyncEventListenerFactory;
import jp.co.valvilio.readee.di.module.AppModule_ProvideCompositeSubscriptionFactory;
import jp.co.valvilio.readee.di.module.AppModule_ProvideContextFactory;
import jp.co.valvilio.readee.di.module.AppModule_ProvideGcmHelperFactory;
import jp.co.valvilio.readee.di.module.AppModule_ProvideOkHttpClientFactory;
import jp.co.valvilio.readee.di.module.AppModule_ProvideOrmaDatabaseFactory;
import jp.co.valvilio.readee.di.module.AppModule_ProvidePitariEventListenerFactory;
import jp.co.valvilio.readee.di.module.AppModule_ProvideRHelperFactory;
import jp.co.valvilio.readee.di.module.AppModule_ProvideSpHelperFactory;
import jp.co.valvilio.readee.di.module.FragmentModule;
import jp.co.valvilio.readee.di.module.FragmentModule_ContextFactory;
import jp.co.valvilio.readee.events.BookSyncEventListener;
import jp.co.valvilio.readee.events.PitariEventListener;
import jp.co.valvilio.readee.events.SupplementBookEvent;
import jp.co.valvilio.readee.events.SupplementBookEvent_Factory;
import jp.co.valvilio.readee.util.BookImageCommentUpdater;
import jp.co.valvilio.readee.util.BookImageCommentUpdater_MembersInjector;
import jp.co.valvilio.readee.util.BookPropertyUpdater;
import jp.co.valvilio.readee.util.BookPropertyUpdater_MembersInjector;
import jp.co.valvilio.readee.util.BookReadNotesUpdater;
import jp.co.valvilio.readee.util.BookReadNotesUpdater_MembersInjector;
import jp.co.valvilio.readee.util.BookShelfPropertyUpdater;
import jp.co.valvilio.readee.util.BookShelfPropertyUpdater_MembersInjector;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.util.ServerLogUtils;
import jp.co.valvilio.readee.util.VibrationHelper;
import jp.co.valvilio.readee.util.VibrationHelper_Factory;
import jp.co.valvilio.readee.view.activity.ActivityNavigator;
import jp.co.valvilio.readee.view.activity.AuthorSelect2Activity;
import jp.co.valvilio.readee.view.activity.AuthorSelect2Activity_MembersInjector;
import jp.co.valvilio.readee.view.activity.AuthorSelectActivity;
import jp.co.valvilio.readee.view.activity.AuthorSelectActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BarcodeReaderActivity;
import jp.co.valvilio.readee.view.activity.BarcodeReaderActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BarcodeReaderBookShelfSelectActivity;
import jp.co.valvilio.readee.view.activity.BarcodeReaderBookShelfSelectActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookDetailActivity;
import jp.co.valvilio.readee.view.activity.BookDetailActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookEditActivity;
import jp.co.valvilio.readee.view.activity.BookEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookImageActivity;
import jp.co.valvilio.readee.view.activity.BookImageActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookImageEditActivity;
import jp.co.valvilio.readee.view.activity.BookImageEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookImagePickupActivity;
import jp.co.valvilio.readee.view.activity.BookImagePickupActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookImagePropertyEditActivity;
import jp.co.valvilio.readee.view.activity.BookImageSelectTargetActivity;
import jp.co.valvilio.readee.view.activity.BookImageServerActivity;
import jp.co.valvilio.readee.view.activity.BookImageServerActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookManualEditActivity;
import jp.co.valvilio.readee.view.activity.BookManualEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookManualRegisterActivity;
import jp.co.valvilio.readee.view.activity.BookManualRegisterActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookPriceEditActivity;
import jp.co.valvilio.readee.view.activity.BookPropertyEditActivity;
import jp.co.valvilio.readee.view.activity.BookPropertyEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookRatingEditActivity;
import jp.co.valvilio.readee.view.activity.BookRatingEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookReadNotesEditActivity;
import jp.co.valvilio.readee.view.activity.BookReadNotesEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookReviewEditActivity;
import jp.co.valvilio.readee.view.activity.BookReviewEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookSearchSelectStatusActivity;
import jp.co.valvilio.readee.view.activity.BookShelfActivity;
import jp.co.valvilio.readee.view.activity.BookShelfActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookShelfEditActivity;
import jp.co.valvilio.readee.view.activity.BookShelfEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookShelfLongSelectActivity;
import jp.co.valvilio.readee.view.activity.BookShelfLongSelectActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookShelfPlaceActivity;
import jp.co.valvilio.readee.view.activity.BookShelfPlaceActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookShelfPropertyEditActivity;
import jp.co.valvilio.readee.view.activity.BookShelfPropertyEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookShelfQuickSelectionActivity;
import jp.co.valvilio.readee.view.activity.BookShelfQuickSelectionActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookShelfSelectActivity;
import jp.co.valvilio.readee.view.activity.BookShelfSelectActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookShopNameAllEditActivity;
import jp.co.valvilio.readee.view.activity.BookShopNameAllEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookShopNameEditActivity;
import jp.co.valvilio.readee.view.activity.BookShopNameEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookTagEditActivity;
import jp.co.valvilio.readee.view.activity.BookTagEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.EditActivity;
import jp.co.valvilio.readee.view.activity.EditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.EditBookEditForResultActivity;
import jp.co.valvilio.readee.view.activity.EditBookEditForResultActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.EditBookPriceEditActivity;
import jp.co.valvilio.readee.view.activity.EditBookPriceEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.EditBookPriceForResultActivity;
import jp.co.valvilio.readee.view.activity.EditBookPriceForResultActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.EditBookPropertyEditActivity;
import jp.co.valvilio.readee.view.activity.EditBookPropertyEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.EditShelfSelectActivity;
import jp.co.valvilio.readee.view.activity.EditShelfSelectActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.FacebookFriendsActivity;
import jp.co.valvilio.readee.view.activity.FacebookFriendsActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.FilterTopActivity;
import jp.co.valvilio.readee.view.activity.FilterTopActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.FilterTopForMyBookShelf;
import jp.co.valvilio.readee.view.activity.FilterTopForMyBookShelf_MembersInjector;
import jp.co.valvilio.readee.view.activity.FollowActivity;
import jp.co.valvilio.readee.view.activity.FollowActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.FollowMeActivity;
import jp.co.valvilio.readee.view.activity.FollowMeActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.GraphActivity;
import jp.co.valvilio.readee.view.activity.GraphActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.InquiryActivity;
import jp.co.valvilio.readee.view.activity.InquiryConfirmActivity;
import jp.co.valvilio.readee.view.activity.InquiryConfirmActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.InquiryStatusSelectActivity;
import jp.co.valvilio.readee.view.activity.LoginActivity;
import jp.co.valvilio.readee.view.activity.LoginActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.LogoutDeleteActivity;
import jp.co.valvilio.readee.view.activity.LogoutDeleteActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.MainActivity;
import jp.co.valvilio.readee.view.activity.MainActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.MyBookReviewActivity;
import jp.co.valvilio.readee.view.activity.MyBookReviewActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.MyBookReviewWebActivity;
import jp.co.valvilio.readee.view.activity.MyBookReviewWebActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.MyPageIntroductionActivity;
import jp.co.valvilio.readee.view.activity.MyPageSettingActivity;
import jp.co.valvilio.readee.view.activity.MyPageSettingActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.NotificationActivity;
import jp.co.valvilio.readee.view.activity.NotificationActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.PropertyBookMemoEditActivity;
import jp.co.valvilio.readee.view.activity.PropertyBookMemoEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.PropertyEditActivity;
import jp.co.valvilio.readee.view.activity.PropertyEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.PublicSettingActivity;
import jp.co.valvilio.readee.view.activity.PublicSettingActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.RakutenLoginCompleteActivity;
import jp.co.valvilio.readee.view.activity.RankActivity;
import jp.co.valvilio.readee.view.activity.RankListActivity;
import jp.co.valvilio.readee.view.activity.RankListActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.ReadeeLicenseListActivity;
import jp.co.valvilio.readee.view.activity.ReviewsActivity;
import jp.co.valvilio.readee.view.activity.ReviewsActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.SearchActivity;
import jp.co.valvilio.readee.view.activity.SearchActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.SearchSeriesRegisterActivity;
import jp.co.valvilio.readee.view.activity.SearchSeriesRegisterActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.SecondActivity;
import jp.co.valvilio.readee.view.activity.SeriesDisplayActivity;
import jp.co.valvilio.readee.view.activity.SeriesSearchActivity;
import jp.co.valvilio.readee.view.activity.SettingActivity;
import jp.co.valvilio.readee.view.activity.TagEditActivity;
import jp.co.valvilio.readee.view.activity.TagEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.TreeShelfQuickSelectActivity;
import jp.co.valvilio.readee.view.activity.TreeShelfQuickSelectActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.TreeShelfSelect2Activity;
import jp.co.valvilio.readee.view.activity.TreeShelfSelect2Activity_MembersInjector;
import jp.co.valvilio.readee.view.activity.TreeShelfSelectActivity;
import jp.co.valvilio.readee.view.activity.TreeShelfSelectActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.TwitterFriendsActivity;
import jp.co.valvilio.readee.view.activity.TwitterFriendsActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.WebViewActivity;
import jp.co.valvilio.readee.view.activity.WebViewActivity_MembersInjector;
import jp.co.valvilio.readee.view.booksortedit.BookMySortEditActivity;
import jp.co.valvilio.readee.view.booksortedit.BookMySortEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.booksortedit.BookSortEditItemAdapter;
import jp.co.valvilio.readee.view.booksortedit.BookSortEditItemAdapter_MembersInjector;
import jp.co.valvilio.readee.view.booksortedit.BookSortEditPageFragment;
import jp.co.valvilio.readee.view.booksortedit.BookSortEditPageFragment_MembersInjector;
import jp.co.valvilio.readee.view.booksortedit.BookshelfSortEditPagerAdapter;
import jp.co.valvilio.readee.view.booksortedit.BookshelfSortEditPagerAdapter_MembersInjector;
import jp.co.valvilio.readee.view.fragment.BookAddDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookAddDialogFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.BookAlreadyAddedDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookAlreadyAddedDialogFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.BookAlreadyRegisteredDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookAlreadyRegisteredDialogFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.BookAlreadyRegisteredSearchDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookAlreadyRegisteredSearchDialogFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.BookImageFragment;
import jp.co.valvilio.readee.view.fragment.BookImageFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.BookOpenDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookOpenDialogFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.BookSearchAddBookResultDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookSearchAddBookResultDialogFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.BookSearchAddBookResultSearchDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookSearchAddBookResultSearchDialogFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.FansRankFragment;
import jp.co.valvilio.readee.view.fragment.FansRankFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.MyBookShelfFragment;
import jp.co.valvilio.readee.view.fragment.MyBookShelfFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.MyBookShelfPageFragment;
import jp.co.valvilio.readee.view.fragment.MyBookShelfPageFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.ReadStatusEditDialogFragment;
import jp.co.valvilio.readee.view.fragment.ReviewRankFragment;
import jp.co.valvilio.readee.view.fragment.ReviewRankFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.SecondFragment;
import jp.co.valvilio.readee.view.fragment.SecondFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.SeriesDisplayFragment;
import jp.co.valvilio.readee.view.fragment.SeriesDisplayFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.SettingFragment;
import jp.co.valvilio.readee.view.fragment.SettingFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.TimeLineFragment;
import jp.co.valvilio.readee.view.fragment.TimeLinePageFragment;
import jp.co.valvilio.readee.view.fragment.TimeLinePageFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.TwoPageFragment;
import jp.co.valvilio.readee.view.fragment.TwoPageFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.detail.BookEditFragment;
import jp.co.valvilio.readee.view.fragment.detail.BookEditFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.detail.DataEditFragment;
import jp.co.valvilio.readee.view.fragment.detail.DataEditFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.detail.MyDataTabFragment;
import jp.co.valvilio.readee.view.fragment.detail.MyDataTabFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.detail.MyPageWebFragment;
import jp.co.valvilio.readee.view.fragment.detail.MyPageWebFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.detail.ReviewTabFragment;
import jp.co.valvilio.readee.view.fragment.detail.ReviewTabFragmentWeb;
import jp.co.valvilio.readee.view.fragment.detail.ReviewTabFragmentWeb_MembersInjector;
import jp.co.valvilio.readee.view.fragment.detail.ReviewTabFragment_MembersInjector;
import jp.co.valvilio.readee.view.newbook.BookFilterTitleActivity;
import jp.co.valvilio.readee.view.newbook.NewBookAddDialogFragment;
import jp.co.valvilio.readee.view.newbook.NewBookAddDialogFragment_MembersInjector;
import jp.co.valvilio.readee.view.newbook.NewBookAuthorSelectActivity;
import jp.co.valvilio.readee.view.newbook.NewBookAuthorSelectActivity_MembersInjector;
import jp.co.valvilio.readee.view.newbook.NewBookFilterAuthorActivity;
import jp.co.valvilio.readee.view.newbook.NewBookFilterAuthorActivity_MembersInjector;
import jp.co.valvilio.readee.view.newbook.NewBookFilterTopActivity;
import jp.co.valvilio.readee.view.newbook.NewBookFilterTopActivity_MembersInjector;
import jp.co.valvilio.readee.view.newbook.NewBookGridAdapter;
import jp.co.valvilio.readee.view.newbook.NewBookGridAdapter_MembersInjector;
import jp.co.valvilio.readee.view.newbook.NewBookListAdapter;
import jp.co.valvilio.readee.view.newbook.NewBookListAdapter_MembersInjector;
import jp.co.valvilio.readee.view.newbook.NewBookShelfFragment;
import jp.co.valvilio.readee.view.newbook.NewBookShelfFragment_MembersInjector;
import jp.co.valvilio.readee.view.newbook.NewBookShelfPageFragment;
import jp.co.valvilio.readee.view.newbook.NewBookShelfPageFragment_MembersInjector;
import jp.co.valvilio.readee.view.newbook.NewBookShelfQuickSelectionActivity;
import jp.co.valvilio.readee.view.newbook.NewBookShelfQuickSelectionActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.BookFilterListFragment2;
import jp.co.valvilio.readee.view.setting.BookFilterListFragment2_MembersInjector;
import jp.co.valvilio.readee.view.setting.BookFilterListFragment;
import jp.co.valvilio.readee.view.setting.BookFilterListFragment_MembersInjector;
import jp.co.valvilio.readee.view.setting.ConditionString;
import jp.co.valvilio.readee.view.setting.ConditionString_Factory;
import jp.co.valvilio.readee.view.setting.DropboxActivity;
import jp.co.valvilio.readee.view.setting.DropboxActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.DropboxExportActivity;
import jp.co.valvilio.readee.view.setting.DropboxExportActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.DropboxImportActivity;
import jp.co.valvilio.readee.view.setting.DropboxImportActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.NewBookFilterListFragment;
import jp.co.valvilio.readee.view.setting.NewBookFilterListFragment_MembersInjector;
import jp.co.valvilio.readee.view.setting.SettingBookShelfBaseActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.SettingBookShelfEditActivity;
import jp.co.valvilio.readee.view.setting.SettingBookShelfEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.SettingBookShelfListActivity;
import jp.co.valvilio.readee.view.setting.SettingBookShelfListActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.SettingNewBookActivity;
import jp.co.valvilio.readee.view.setting.SettingNewBookActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.SettingNewBookEditActivity;
import jp.co.valvilio.readee.view.setting.SettingNewBookEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.SettingTagEditActivity;
import jp.co.valvilio.readee.view.setting.SettingTagEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.SettingTagListActivity;
import jp.co.valvilio.readee.view.setting.SettingTagListActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterAuthor2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterAuthor2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterAuthorActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterAuthorActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterBaseActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterFinishReadMonth2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterFinishReadMonth2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterFinishReadMonthActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterFinishReadMonthActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterFinishReadYear2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterFinishReadYear2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterFinishReadYearActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterFinishReadYearActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterGenreSubActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterGenreSubActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterGenreTopActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterGenreTopActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterKeyword2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterKeyword2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterKeywordActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterKeywordActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterKeywordMemo2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterKeywordMemo2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMemo2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMemo2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMemoActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMemoActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMergeAuthorActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMergeAuthorActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMergeMyAuthorActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMergeMyAuthorActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMyAuthorActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMyAuthorActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterNgWordActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterNgWordActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterPublisher2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterPublisher2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterPublisherActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterPublisherActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRating2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRating2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRatingActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRatingActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReadStatus2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReadStatus2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReadStatusActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReadStatusActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRegisterImage2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRegisterImage2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRegisterImageActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRegisterImageActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRegisterMonth2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRegisterMonth2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRegisterYear2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRegisterYear2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRegisterYearActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRegisterYearActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReleaseYear2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReleaseYear2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReleaseYearActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReleaseYearActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReview2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReview2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReviewActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReviewActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterSeller2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterSeller2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterSellerActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterSellerActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterSeriesNameNew2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterSeriesNameNew2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterSeriesNameNewActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterSeriesNameNewActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterTag2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterTag2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterTagActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterTagActivity_MembersInjector;
import jp.co.valvilio.readee.widget.BookGridAdapter;
import jp.co.valvilio.readee.widget.BookGridAdapter_MembersInjector;
import jp.co.valvilio.readee.widget.BookListAdapter;
import jp.co.valvilio.readee.widget.BookListAdapter_MembersInjector;
import jp.co.valvilio.readee.widget.BookShelfPlaceAdapter;
import jp.co.valvilio.readee.widget.BookShelfPlaceAdapter_MembersInjector;
import jp.co.valvilio.readee.widget.BookShelfSelect2Adapter;
import jp.co.valvilio.readee.widget.BookShelfSelect2Adapter_MembersInjector;
import jp.co.valvilio.readee.widget.BookShelfSelectAdapter;
import jp.co.valvilio.readee.widget.BookShelfSelectAdapter_MembersInjector;
import jp.co.valvilio.readee.widget.EditShelfSelectAdapter;
import jp.co.valvilio.readee.widget.EditShelfSelectAdapter_MembersInjector;
import jp.co.valvilio.readee.widget.RecommendTimeLineGridAdapter;
import jp.co.valvilio.readee.widget.RecommendTimeLineGridAdapter_MembersInjector;
import jp.co.valvilio.readee.widget.TimeLineGridAdapter;
import jp.co.valvilio.readee.widget.TimeLineGridAdapter_MembersInjector;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfAdapter2;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfAdapter2_MembersInjector;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfAdapter;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfAdapter_MembersInjector;

import okhttp3.OkHttpClient;

import rx.subscriptions.CompositeSubscription;

/**
 * Generated dependency-injection component of the application.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * These provider fields are not final and start out null. Only appModule is fixed at
   * construction. A getter that reads a provider before initialize has assigned it would throw
   * NullPointerException.
   */
  private Provider<AuthenticationRepository> authenticationRepositoryProvider;
  private Provider<AuthorDao> authorDaoProvider;
  private Provider<AuthorRepository> authorRepositoryProvider;
  private Provider<AuthorsToBooksDao> authorsToBooksDaoProvider;
  private Provider<BookBulkLoadManager> bookBulkLoadManagerProvider;
  private Provider<BookCountRepository> bookCountRepositoryProvider;
  private Provider<BookDao> bookDaoProvider;
  private Provider<BookFilterRepository> bookFilterRepositoryProvider;
  private Provider<BookImageDao> bookImageDaoProvider;
  private Provider<BookImageRepository> bookImageRepositoryProvider;
  private Provider<BookMySortRepository> bookMySortRepositoryProvider;
  private Provider<BookReadNotesDao> bookReadNotesDaoProvider;
  private Provider<BookReadNotesRepository> bookReadNotesRepositoryProvider;

    /**
     * Almost every inject method below calls get() on this provider, once per injection. Whether
     * those calls return one shared repository or a new one each time is decided by the provider,
     * not by this class.
     */
    private Provider<BookRepository> bookRepositoryProvider;
  private Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;
  private Provider<BookShelfDao> bookShelfDaoProvider;
  private Provider<BookShelfsConditionDao> bookShelfsConditionDaoProvider;
  private Provider<BookShelvesRepository> bookShelvesRepositoryProvider;
  private Provider<BookSyncManager> bookSyncManagerProvider;
  private Provider<BooksToBookShelfDao> booksToBookShelfDaoProvider;
  private Provider<BooksToTagsDao> booksToTagsDaoProvider;
  private Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;
  private Provider<ConditionString> conditionStringProvider;
  private Provider<DeleteBookIdDao> deleteBookIdDaoProvider;
  private Provider<DeleteBookShelfIdDao> deleteBookShelfIdDaoProvider;
  private Provider<DeleteNewBookshelIdDao> deleteNewBookshelIdDaoProvider;
  private Provider<DeletedBooksRepository> deletedBooksRepositoryProvider;
  private Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;
  private Provider<GenreDao> genreDaoProvider;
  private Provider<GenreRepository> genreRepositoryProvider;
  private Provider<InquiryRepository> inquiryRepositoryProvider;
    /**
     * The names of this field and provideGcmHelperProvider do not follow the repository pattern.
     * Each is referenced by its exact name in every inject method below, so a rename must touch
     * all of them.
     */
    private Provider<ServerLogUtils> mServerLogUtilsProvider;
  private Provider<NewBookAuthorRepository> newBookAuthorRepositoryProvider;
  private Provider<NewBookDao> newBookDaoProvider;
  private Provider<NewBookSettingDao> newBookSettingDaoProvider;
  private Provider<NewBookSettingRepository> newBookSettingRepositoryProvider;
  private Provider<NewBookShelfRepository> newBookShelfRepositoryProvider;
  private Provider<NotificationRepository> notificationRepositoryProvider;
  private Provider<ActivityNavigator> provideActivityNavigatorProvider;
  private Provider<AWSImageLoader> provideAwsImageLoaderProvider;
  private Provider<BookSyncEventListener> provideBookSyncEventListenerProvider;
  private Provider<CompositeSubscription> provideCompositeSubscriptionProvider;
  private Provider<Context> provideContextProvider;
  private Provider<GcmHelper> provideGcmHelperProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<OrmaDatabase> provideOrmaDatabaseProvider;
  private Provider<PitariEventListener> providePitariEventListenerProvider;
  private Provider<RHelper> provideRHelperProvider;
  private Provider<SpHelper> provideSpHelperProvider;
  private Provider<PublisherDao> publisherDaoProvider;
  private Provider<PublisherRepository> publisherRepositoryProvider;
  private Provider<ReadeeClient> readeeClientProvider;
  private Provider<SearchHistoryDao> searchHistoryDaoProvider;
  private Provider<SearchHistoryRepository> searchHistoryRepositoryProvider;
  private Provider<SearchSuggestsRepository> searchSuggestsRepositoryProvider;
  private Provider<ShopNameHistoryDao> shopNameHistoryDaoProvider;
  private Provider<ShopNameHistoryRepository> shopNameHistoryRepositoryProvider;
  private Provider<SupplementBookEvent> supplementBookEventProvider;
  private Provider<TagDao> tagDaoProvider;
  private Provider<TagRepository> tagRepositoryProvider;
  private Provider<TwitterApiRepository> twitterApiRepositoryProvider;
  private Provider<UploadedMagazineCoversDao> uploadedMagazineCoversDaoProvider;
  private Provider<UploadedMagazineCoversRepository> uploadedMagazineCoversRepositoryProvider;
  private Provider<VibrationHelper> vibrationHelperProvider;

    /**
     * Kept as a plain module reference, not wrapped in a Provider, because the subscription
     * container is obtained by calling the factory with this module on every injection. Nothing
     * here caches that result, so each injected fragment or adapter gets whatever its own call
     * returns.
     */
    private final AppModule appModule;

  /**
   * The constructor is private, so components are obtained through builder(). The module is stored
   * before initialize runs so that the getters, which read this.appModule, see the same module
   * that initialize was given.
   */
  private DaggerAppComponent(AppModule appModule) {
    this.appModule = appModule;
    initialize(appModule);
  }

  /**
   * Returns a new builder for this component.
   *
   * @return The newly constructed {@link Builder Builder}
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call goes through the module's provide method again rather than through
   * provideAwsImageLoaderProvider. Whether callers share one loader therefore depends on what
   * AppModule returns, not on this component.
   */
  private AWSImageLoader getAWSImageLoader() {
    AppModule appModule = this.appModule;
    // The context comes from the static factory method applied to the same module instance, not
    // from provideContextProvider.
    final Context applicationContext = AppModule_ProvideContextFactory.provideContext(appModule);
    // SpHelper is resolved before the module call because provideAwsImageLoader takes it as an
    // argument. Its reuse across calls follows whatever provideSpHelperProvider returns.
    SpHelper spHelper = provideSpHelperProvider.get();
    return AppModule_ProvideAwsImageLoaderFactory.provideAwsImageLoader(appModule, applicationContext, spHelper);
  }

  /**
   * Every call constructs a new ReadeeClient, so two callers never receive the same client object
   * from this method. Only its constructor arguments can be shared, depending on their providers.
   */
  private ReadeeClient getReadeeClient() {
    // The argument order must match the ReadeeClient constructor: context, SpHelper, OkHttpClient,
    // RHelper. Context is taken directly from the module, while the other three come from provider
    // fields that must already be assigned.
    ReadeeClient readeeClient = new ReadeeClient(AppModule_ProvideContextFactory.provideContext(appModule),
        provideSpHelperProvider.get(), provideOkHttpClientProvider.get(),
        provideRHelperProvider.get());
    return readeeClient;
  }

  /**
   * Assigns every provider field. Order matters: a factory keeps whatever provider reference it is
   * given at create time, so each field must be assigned before any later statement passes it on.
   * A field read earlier is still null, and the factory would keep that null. Nothing is built
   * here; objects are created only when get() is first called.
   */
  private void initialize(final AppModule appModuleParam) {
    // provideContextProvider is assigned inline inside this call, so this statement must stay
    // first. Almost every later factory takes the context or SpHelper provider. The context
    // provider itself is not wrapped in DoubleCheck, so each get() goes back to the module.
    this.provideSpHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideSpHelperFactory.create(
                appModuleParam, provideContextProvider = AppModule_ProvideContextFactory.create(appModuleParam)));
    // Wrapped in DoubleCheck, so ReadeeClient and anything else taking this provider share one
    // OkHttpClient.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    // Takes provideSpHelperProvider, so it must follow the SpHelper assignment above.
    this.provideRHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideRHelperFactory.create(appModuleParam, provideSpHelperProvider));
    // Not wrapped in DoubleCheck, so every get() builds a new ReadeeClient. Each repository below
    // that takes this provider therefore gets its own client. They still share the cached
    // OkHttpClient, SpHelper and RHelper underneath. This must be assigned before the first
    // repository that uses it.
    this.readeeClientProvider =
        ReadeeClient_Factory.create(
            provideContextProvider, provideSpHelperProvider, provideOkHttpClientProvider, provideRHelperProvider);
    // provideOrmaDatabaseProvider is assigned inline here, wrapped in DoubleCheck. All DAOs below
    // then share one OrmaDatabase. Every later DAO factory reads that field, so this statement has
    // to stay ahead of them.
    this.bookDaoProvider =
        DoubleCheck.provider(
            BookDao_Factory.create(
                provideOrmaDatabaseProvider =
                    DoubleCheck.provider(
                        AppModule_ProvideOrmaDatabaseFactory.create(appModuleParam, provideContextProvider)),
                provideSpHelperProvider));
    // Not cached: the image DAO and the image repository each receive a separate AWSImageLoader
    // when they are built.
    this.provideAwsImageLoaderProvider =
        AppModule_ProvideAwsImageLoaderFactory.create(appModuleParam, provideContextProvider, provideSpHelperProvider);
    this.bookImageDaoProvider =
        DoubleCheck.provider(
            BookImageDao_Factory.create(
                provideOrmaDatabaseProvider, provideContextProvider, provideAwsImageLoaderProvider));
    this.bookShelfDaoProvider =
        DoubleCheck.provider(BookShelfDao_Factory.create(provideOrmaDatabaseProvider));
    this.authorDaoProvider =
        DoubleCheck.provider(
            AuthorDao_Factory.create(provideOrmaDatabaseProvider, provideSpHelperProvider));
    this.authorsToBooksDaoProvider =
        DoubleCheck.provider(AuthorsToBooksDao_Factory.create(provideOrmaDatabaseProvider));
    this.publisherDaoProvider =
        DoubleCheck.provider(PublisherDao_Factory.create(provideOrmaDatabaseProvider));
    this.tagDaoProvider = DoubleCheck.provider(TagDao_Factory.create(provideOrmaDatabaseProvider));
    this.newBookSettingDaoProvider =
        DoubleCheck.provider(NewBookSettingDao_Factory.create(provideOrmaDatabaseProvider));
    this.booksToBookShelfDaoProvider =
        DoubleCheck.provider(BooksToBookShelfDao_Factory.create(provideOrmaDatabaseProvider));
    // Wrapped in DoubleCheck and built only on first get(). Every DAO and the client listed here
    // must already be assigned above.
    this.bookRepositoryProvider =
        DoubleCheck.provider(
            BookRepository_Factory.create(
                readeeClientProvider,
                bookDaoProvider,
                bookImageDaoProvider,
                bookShelfDaoProvider,
                authorDaoProvider,
                authorsToBooksDaoProvider,
                publisherDaoProvider,
                tagDaoProvider,
                newBookSettingDaoProvider,
                booksToBookShelfDaoProvider,
                provideSpHelperProvider));
    // Depends on bookRepositoryProvider, so it has to come after it.
    this.bookImageRepositoryProvider =
        DoubleCheck.provider(
            BookImageRepository_Factory.create(
                bookImageDaoProvider, provideAwsImageLoaderProvider, bookRepositoryProvider));
    // Assigned before the shelves, tag and condition repositories, which all take it.
    this.bookShelfsConditionDaoProvider =
        DoubleCheck.provider(
            BookShelfsConditionDao_Factory.create(provideOrmaDatabaseProvider));
    this.bookShelvesRepositoryProvider =
        DoubleCheck.provider(
            BookShelvesRepository_Factory.create(
                readeeClientProvider,
                bookShelfDaoProvider,
                bookDaoProvider,
                bookShelfDaoProvider,
                bookShelfsConditionDaoProvider,
                booksToBookShelfDaoProvider,
                provideSpHelperProvider));
    // Not wrapped: each consumer gets its own DeleteBookIdDao over the shared database. It is used
    // by the deleted-books, bookshelf-condition and new-bookshelf repositories.
    this.deleteBookIdDaoProvider =
        DeleteBookIdDao_Factory.create(provideOrmaDatabaseProvider);
    this.deletedBooksRepositoryProvider =
        DoubleCheck.provider(DeletedBooksRepository_Factory.create(deleteBookIdDaoProvider));
    this.publisherRepositoryProvider =
        DoubleCheck.provider(
            PublisherRepository_Factory.create(publisherDaoProvider, bookDaoProvider));
    this.booksToTagsDaoProvider =
        DoubleCheck.provider(BooksToTagsDao_Factory.create(provideOrmaDatabaseProvider));
    this.tagRepositoryProvider =
        DoubleCheck.provider(
            TagRepository_Factory.create(tagDaoProvider, booksToTagsDaoProvider, bookShelfsConditionDaoProvider));
    this.genreDaoProvider =
        DoubleCheck.provider(GenreDao_Factory.create(provideOrmaDatabaseProvider));
    this.genreRepositoryProvider =
        DoubleCheck.provider(
            GenreRepository_Factory.create(readeeClientProvider, genreDaoProvider, provideSpHelperProvider));
    // Takes the book, image and shelves repositories, so it has to follow all three. The sync
    // manager, the bulk loader and the sync event listener take this provider in turn.
    this.bookShelfAutoRegisterManagerProvider =
        DoubleCheck.provider(BookShelfAutoRegisterManager_Factory.create(provideSpHelperProvider, bookRepositoryProvider, bookImageRepositoryProvider, bookShelvesRepositoryProvider));
    // Not wrapped, but its only consumer here is a cached repository. In practice only one
    // instance is created through this component.
    this.bookReadNotesDaoProvider =
        BookReadNotesDao_Factory.create(provideOrmaDatabaseProvider);
    this.bookReadNotesRepositoryProvider =
        DoubleCheck.provider(BookReadNotesRepository_Factory.create(bookReadNotesDaoProvider));
    this.newBookDaoProvider =
        DoubleCheck.provider(NewBookDao_Factory.create(provideOrmaDatabaseProvider, provideSpHelperProvider));
    // Not wrapped; used by both the bookshelf-condition and new-bookshelf repositories, each of
    // which gets its own instance.
    this.deleteBookShelfIdDaoProvider =
        DeleteBookShelfIdDao_Factory.create(provideOrmaDatabaseProvider);
    this.bookshelfConditionRepositoryProvider =
        DoubleCheck.provider(BookshelfConditionRepository_Factory.create(readeeClientProvider, newBookDaoProvider, newBookSettingDaoProvider, bookShelfDaoProvider, deleteBookIdDaoProvider, deleteBookShelfIdDaoProvider, bookShelfsConditionDaoProvider, provideSpHelperProvider));
    this.authorRepositoryProvider =
        DoubleCheck.provider(AuthorRepository_Factory.create(authorDaoProvider, newBookSettingDaoProvider, bookDaoProvider, provideSpHelperProvider));
    // Needs most repositories and the auto-register manager. Every provider in this list must be
    // assigned by this point.
    this.bookSyncManagerProvider =
        DoubleCheck.provider(BookSyncManager_Factory.create(provideSpHelperProvider, bookRepositoryProvider, bookImageRepositoryProvider, bookShelvesRepositoryProvider, deletedBooksRepositoryProvider, publisherRepositoryProvider, tagRepositoryProvider, genreRepositoryProvider, bookShelfAutoRegisterManagerProvider, bookReadNotesRepositoryProvider, bookshelfConditionRepositoryProvider, tagRepositoryProvider, authorRepositoryProvider));
    // Not wrapped; taken by both the new-bookshelf and new-book-setting repositories.
    this.deleteNewBookshelIdDaoProvider =
        DeleteNewBookshelIdDao_Factory.create(provideOrmaDatabaseProvider);
    this.newBookShelfRepositoryProvider =
        DoubleCheck.provider(NewBookShelfRepository_Factory.create(readeeClientProvider, newBookDaoProvider, newBookSettingDaoProvider, bookShelfDaoProvider, deleteBookIdDaoProvider, deleteBookShelfIdDaoProvider, bookShelfsConditionDaoProvider, deleteNewBookshelIdDaoProvider, provideSpHelperProvider));
    this.newBookSettingRepositoryProvider =
        DoubleCheck.provider(NewBookSettingRepository_Factory.create(readeeClientProvider, bookDaoProvider, bookImageDaoProvider, bookShelfDaoProvider, authorDaoProvider, authorsToBooksDaoProvider, publisherDaoProvider, tagDaoProvider, newBookSettingDaoProvider, bookShelfsConditionDaoProvider, deleteNewBookshelIdDaoProvider));
    // Assigned before the event listeners and the server-log provider, which all take it.
    this.authenticationRepositoryProvider =
        DoubleCheck.provider(AuthenticationRepository_Factory.create(readeeClientProvider, provideRHelperProvider, bookDaoProvider, provideSpHelperProvider));
    // Not wrapped, so each get() returns a new CompositeSubscription. Its one consumer here is the
    // cached sync event listener, so only one is created through this component.
    this.provideCompositeSubscriptionProvider =
        AppModule_ProvideCompositeSubscriptionFactory.create(appModuleParam);
    this.provideActivityNavigatorProvider =
        DoubleCheck.provider(AppModule_ProvideActivityNavigatorFactory.create(appModuleParam));
    this.provideGcmHelperProvider =
        DoubleCheck.provider(AppModule_ProvideGcmHelperFactory.create(appModuleParam, provideContextProvider));
    this.deviceTokenRepositoryProvider =
        DoubleCheck.provider(DeviceTokenRepository_Factory.create(readeeClientProvider));
    this.bookMySortRepositoryProvider =
        DoubleCheck.provider(BookMySortRepository_Factory.create(readeeClientProvider, bookDaoProvider, booksToBookShelfDaoProvider, bookShelfDaoProvider, bookDaoProvider));
    // The TwitterV2Client factory is not stored in a field. It is reached only through this cached
    // repository, so one client is built.
    this.twitterApiRepositoryProvider =
        DoubleCheck.provider(TwitterApiRepository_Factory.create(TwitterV2Client_Factory.create()));
    this.supplementBookEventProvider =
        DoubleCheck.provider(SupplementBookEvent_Factory.create(bookRepositoryProvider));
    // The largest dependency list. Every provider passed here must already be assigned, which is
    // why this comes after nearly all repositories.
    this.provideBookSyncEventListenerProvider =
        DoubleCheck.provider(AppModule_ProvideBookSyncEventListenerFactory.create(appModuleParam, provideSpHelperProvider, bookSyncManagerProvider, bookRepositoryProvider, bookShelvesRepositoryProvider, bookShelfAutoRegisterManagerProvider, newBookShelfRepositoryProvider, newBookSettingRepositoryProvider, authenticationRepositoryProvider, provideCompositeSubscriptionProvider, provideRHelperProvider, deletedBooksRepositoryProvider, bookshelfConditionRepositoryProvider, provideActivityNavigatorProvider, provideGcmHelperProvider, deviceTokenRepositoryProvider, bookMySortRepositoryProvider, genreRepositoryProvider, tagRepositoryProvider, publisherRepositoryProvider, authorRepositoryProvider, twitterApiRepositoryProvider, supplementBookEventProvider));
    // Needs authenticationRepositoryProvider from above.
    this.providePitariEventListenerProvider =
        DoubleCheck.provider(AppModule_ProvidePitariEventListenerFactory.create(appModuleParam, provideSpHelperProvider, provideRHelperProvider, authenticationRepositoryProvider));
    this.newBookAuthorRepositoryProvider =
        DoubleCheck.provider(NewBookAuthorRepository_Factory.create(provideOrmaDatabaseProvider, authorDaoProvider, newBookSettingDaoProvider, newBookDaoProvider, provideSpHelperProvider));
    this.uploadedMagazineCoversDaoProvider =
        DoubleCheck.provider(UploadedMagazineCoversDao_Factory.create(provideOrmaDatabaseProvider, provideContextProvider));
    this.uploadedMagazineCoversRepositoryProvider =
        DoubleCheck.provider(UploadedMagazineCoversRepository_Factory.create(uploadedMagazineCoversDaoProvider));
    // Needs authenticationRepositoryProvider, assigned above.
    this.mServerLogUtilsProvider =
        DoubleCheck.provider(AppModule_MServerLogUtilsFactory.create(appModuleParam, provideSpHelperProvider, authenticationRepositoryProvider));
    this.notificationRepositoryProvider =
        DoubleCheck.provider(NotificationRepository_Factory.create(readeeClientProvider));
    this.searchHistoryDaoProvider =
        DoubleCheck.provider(SearchHistoryDao_Factory.create(provideOrmaDatabaseProvider));
    this.searchHistoryRepositoryProvider =
        DoubleCheck.provider(SearchHistoryRepository_Factory.create(searchHistoryDaoProvider));
    this.searchSuggestsRepositoryProvider =
        DoubleCheck.provider(SearchSuggestsRepository_Factory.create(readeeClientProvider));
    this.vibrationHelperProvider =
        DoubleCheck.provider(VibrationHelper_Factory.create(provideContextProvider, provideSpHelperProvider));
    this.bookCountRepositoryProvider =
        DoubleCheck.provider(BookCountRepository_Factory.create(readeeClientProvider, bookDaoProvider, bookImageDaoProvider, bookShelfDaoProvider, authorDaoProvider, authorsToBooksDaoProvider, publisherDaoProvider, tagDaoProvider, newBookSettingDaoProvider));
    // Must follow the condition, genre, tag and author repositories it takes.
    this.conditionStringProvider =
        DoubleCheck.provider(ConditionString_Factory.create(bookshelfConditionRepositoryProvider, genreRepositoryProvider, tagRepositoryProvider, authorRepositoryProvider));
    this.bookFilterRepositoryProvider =
        DoubleCheck.provider(BookFilterRepository_Factory.create(readeeClientProvider, bookDaoProvider, bookImageDaoProvider, bookShelfDaoProvider, authorDaoProvider, authorsToBooksDaoProvider, publisherDaoProvider, tagDaoProvider, newBookSettingDaoProvider));
    // Must follow every repository and manager it takes, including the auto-register manager and
    // the read-notes repository.
    this.bookBulkLoadManagerProvider =
        DoubleCheck.provider(BookBulkLoadManager_Factory.create(bookRepositoryProvider, bookImageRepositoryProvider, bookShelvesRepositoryProvider, tagRepositoryProvider, bookshelfConditionRepositoryProvider, bookShelfAutoRegisterManagerProvider, provideSpHelperProvider, publisherRepositoryProvider, bookReadNotesRepositoryProvider, genreRepositoryProvider, authorRepositoryProvider));
    this.inquiryRepositoryProvider =
        DoubleCheck.provider(InquiryRepository_Factory.create(readeeClientProvider));
    this.shopNameHistoryDaoProvider =
        DoubleCheck.provider(ShopNameHistoryDao_Factory.create(provideOrmaDatabaseProvider));
    this.shopNameHistoryRepositoryProvider =
        DoubleCheck.provider(ShopNameHistoryRepository_Factory.create(shopNameHistoryDaoProvider));
  }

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

    /**
     * Fills every injectable field of a SearchActivity and returns the same instance it was given.
     * Every provider read here must already be assigned. A null provider throws
     * NullPointerException partway through and leaves the activity half injected.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      // In every method here, BaseActivity fields are filled first and subclass fields after,
      // following the hierarchy from the top down. Keep new supertype injectors ahead of the
      // subclass ones.
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      // The subscription holder comes from a direct call to the module method, not from a stored
      // provider. Each later subscriptions injector makes its own call. This class keeps no copy,
      // so whether BaseActivity and SearchActivity share one holder depends only on what that
      // method returns per call.
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      // Same provider as the BaseActivity injectMBookRepository call above, but a separate get(),
      // so the two fields match only if the provider returns one shared instance.
      SearchActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      SearchActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      SearchActivity_MembersInjector.injectSearchHistoryRepository(instance, searchHistoryRepositoryProvider.get());
      SearchActivity_MembersInjector.injectSearchSuggestsRepository(instance, searchSuggestsRepositoryProvider.get());
      SearchActivity_MembersInjector.injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
      SearchActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      SearchActivity_MembersInjector.injectVibrationHelper(instance, vibrationHelperProvider.get());
      // A second direct call to the module method for SearchActivity's own subscriptions field. It
      // does not reuse the value given to the BaseActivity injector.
      SearchActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      SearchActivity_MembersInjector.injectNavigator(instance, provideActivityNavigatorProvider.get());
      // The book-shelves repository reaches this activity through three injectors: BaseActivity,
      // injectBookShelvesRepository and injectBookShelfsRepository. Each does its own get(). The
      // three fields refer to one object only if that provider hands out a shared instance, so
      // code relying on shared state between them must not assume it.
      SearchActivity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
      SearchActivity_MembersInjector.injectBookshelfConditionRepository(instance, bookshelfConditionRepositoryProvider.get());
      SearchActivity_MembersInjector.injectGenreRepository(instance, genreRepositoryProvider.get());
      SearchActivity_MembersInjector.injectTagRepository(instance, tagRepositoryProvider.get());
      SearchActivity_MembersInjector.injectAuthorRepository(instance, authorRepositoryProvider.get());
      SearchActivity_MembersInjector.injectPublisherRepository(instance, publisherRepositoryProvider.get());
      SearchActivity_MembersInjector.injectBookImageRepository(instance, bookImageRepositoryProvider.get());
      return instance;
    }

    /**
     * Bookshelf list screen: the BaseActivity block, then the settings base, then its own
     * repositories plus ConditionString and SpHelper. Returns the given instance.
     */
    private SettingBookShelfListActivity injectSettingBookShelfListActivity(SettingBookShelfListActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      // The settings base class has its own subscriptions field. It receives a separate call to
      // the module method, distinct from the BaseActivity call above.
      SettingBookShelfBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      SettingBookShelfListActivity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
      SettingBookShelfListActivity_MembersInjector.injectBookCountRepository(instance, bookCountRepositoryProvider.get());
      SettingBookShelfListActivity_MembersInjector.injectTagRepository(instance, tagRepositoryProvider.get());
      SettingBookShelfListActivity_MembersInjector.injectGenreRepository(instance, genreRepositoryProvider.get());
      SettingBookShelfListActivity_MembersInjector.injectAuthorRepository(instance, authorRepositoryProvider.get());
      SettingBookShelfListActivity_MembersInjector.injectBookshelfConditionRepository(instance, bookshelfConditionRepositoryProvider.get());
      SettingBookShelfListActivity_MembersInjector.injectConditionString(instance, conditionStringProvider.get());
      SettingBookShelfListActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      return instance;
    }

    /**
     * Edit screen: the BaseActivity block and settings base first, then the largest set of its own
     * fields, including the filter repository, the auto-register manager, ServerLogUtils and
     * RHelper. Returns the given instance.
     */
    private SettingBookShelfEditActivity injectSettingBookShelfEditActivity(SettingBookShelfEditActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      SettingBookShelfBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      SettingBookShelfEditActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      SettingBookShelfEditActivity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
      SettingBookShelfEditActivity_MembersInjector.injectBookFilterRepository(instance, bookFilterRepositoryProvider.get());
      SettingBookShelfEditActivity_MembersInjector.injectBookshelfConditionRepository(instance, bookshelfConditionRepositoryProvider.get());
      SettingBookShelfEditActivity_MembersInjector.injectGenreRepository(instance, genreRepositoryProvider.get());
      SettingBookShelfEditActivity_MembersInjector.injectTagRepository(instance, tagRepositoryProvider.get());
      SettingBookShelfEditActivity_MembersInjector.injectAuthorRepository(instance, authorRepositoryProvider.get());
      SettingBookShelfEditActivity_MembersInjector.injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
      SettingBookShelfEditActivity_MembersInjector.injectPublisherRepository(instance, publisherRepositoryProvider.get());
      SettingBookShelfEditActivity_MembersInjector.injectMServerLogUtils(instance, mServerLogUtilsProvider.get());
      SettingBookShelfEditActivity_MembersInjector.injectRHelper(instance, provideRHelperProvider.get());
      SettingBookShelfEditActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      return instance;
    }

    /**
     * BookFilterReadStatusActivity and BookFilterReadStatus2Activity receive identical field sets
     * in the same order. A dependency added to one method is not added to the other, so keep both
     * in step when either changes.
     */
    private BookFilterReadStatusActivity injectBookFilterReadStatusActivity(BookFilterReadStatusActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      // The book-filter base class gets its own subscriptions value from a separate module call,
      // independent of the one passed to BaseActivity.
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookFilterReadStatusActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      BookFilterReadStatusActivity_MembersInjector.injectBookCountRepository(instance, bookCountRepositoryProvider.get());
      BookFilterReadStatusActivity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

    private BookFilterReadStatus2Activity injectBookFilterReadStatus2Activity(BookFilterReadStatus2Activity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookFilterReadStatus2Activity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      BookFilterReadStatus2Activity_MembersInjector.injectBookCountRepository(instance, bookCountRepositoryProvider.get());
      BookFilterReadStatus2Activity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

    /**
     * Genre top screen: beyond the two base classes it takes only SpHelper and the genre
     * repository, with no book or count repository of its own. Returns the given instance.
     */
    private BookFilterGenreTopActivity injectBookFilterGenreTopActivity(BookFilterGenreTopActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookFilterGenreTopActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      BookFilterGenreTopActivity_MembersInjector.injectGenreRepository(instance, genreRepositoryProvider.get());
      return instance;
    }

    /**
     * Tag filter screen: after the two base classes it gets the book, tag, count and shelves
     * repositories. The shelves repository is again fetched separately from the BaseActivity one.
     */
    private BookFilterTagActivity injectBookFilterTagActivity(BookFilterTagActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookFilterTagActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      BookFilterTagActivity_MembersInjector.injectTagRepository(instance, tagRepositoryProvider.get());
      BookFilterTagActivity_MembersInjector.injectBookCountRepository(instance, bookCountRepositoryProvider.get());
      BookFilterTagActivity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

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

    /**
     * Adds BookFilterRepository on top of the repositories the other BookFilter screens get. The
     * Shelfs/Count order here differs from its siblings, but each call sets an independent field,
     * so the order carries no dependency.
     */
    private BookFilterRating2Activity injectBookFilterRating2Activity(
        BookFilterRating2Activity instance) {
      // Every provider get() is a separate call. Whether two calls return one shared object
      // depends on the binding's scope, not on anything in this class.
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      // This subscription is for BaseActivity. A second, separate provideCompositeSubscription
      // call follows for the intermediate base class. The two fields are filled by different
      // calls, so code must not assume they hold the same object.
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      // BookRepository is injected here into the base field and again below into the activity's
      // own field. The same holds for BookShelvesRepository. Replacing one binding affects both
      // fields.
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      // This is the second subscription field, declared on BookFilterBaseActivity. It is set after
      // the BaseActivity one, from its own factory call.
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      // Activity-specific members start here. They depend only on the providers above and not on
      // any field set earlier in this method.
      BookFilterRating2Activity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      BookFilterRating2Activity_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      BookFilterRating2Activity_MembersInjector.injectBookCountRepository(
          instance, bookCountRepositoryProvider.get());
      BookFilterRating2Activity_MembersInjector.injectBookFilterRepository(
          instance, bookFilterRepositoryProvider.get());
      // Returning the argument lets a caller inject and use the activity in one expression. No
      // copy is made.
      return instance;
    }

    /**
     * Memo, Memo2, Review and Review2 share one dependency set: the BaseActivity members, the
     * BookFilterBaseActivity subscription, then Book, BookCount and BookShelfs repositories in
     * that order.
     */
    private BookFilterMemoActivity injectBookFilterMemoActivity(
        BookFilterMemoActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookFilterMemoActivity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      BookFilterMemoActivity_MembersInjector.injectBookCountRepository(
          instance, bookCountRepositoryProvider.get());
      BookFilterMemoActivity_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

    /**
     * Same dependency set and order as the Memo screen. Keep the two in step if a repository is
     * added to one of them.
     */
    private BookFilterMemo2Activity injectBookFilterMemo2Activity(
        BookFilterMemo2Activity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookFilterMemo2Activity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      BookFilterMemo2Activity_MembersInjector.injectBookCountRepository(
          instance, bookCountRepositoryProvider.get());
      BookFilterMemo2Activity_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

    /**
     * Same dependency set as the Memo screens. The Review variant gets no extra repository.
     */
    private BookFilterReviewActivity injectBookFilterReviewActivity(
        BookFilterReviewActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookFilterReviewActivity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      BookFilterReviewActivity_MembersInjector.injectBookCountRepository(
          instance, bookCountRepositoryProvider.get());
      BookFilterReviewActivity_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

    private BookFilterReview2Activity injectBookFilterReview2Activity(
        BookFilterReview2Activity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookFilterReview2Activity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      BookFilterReview2Activity_MembersInjector.injectBookCountRepository(
          instance, bookCountRepositoryProvider.get());
      BookFilterReview2Activity_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

    /**
     * The RegisterImage screens are the only ones that also receive BookImageRepository.
     */
    private BookFilterRegisterImageActivity injectBookFilterRegisterImageActivity(
        BookFilterRegisterImageActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookFilterRegisterImageActivity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      BookFilterRegisterImageActivity_MembersInjector.injectBookCountRepository(
          instance, bookCountRepositoryProvider.get());
      // BookImageRepository is injected between BookCount and BookShelfs. Each call sets its own
      // field, so the position has no effect beyond readability.
      BookFilterRegisterImageActivity_MembersInjector.injectBookImageRepository(
          instance, bookImageRepositoryProvider.get());
      BookFilterRegisterImageActivity_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

    /**
     * Mirrors the RegisterImage screen exactly, including BookImageRepository.
     */
    private BookFilterRegisterImage2Activity injectBookFilterRegisterImage2Activity(
        BookFilterRegisterImage2Activity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookFilterRegisterImage2Activity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      BookFilterRegisterImage2Activity_MembersInjector.injectBookCountRepository(
          instance, bookCountRepositoryProvider.get());
      BookFilterRegisterImage2Activity_MembersInjector.injectBookImageRepository(
          instance, bookImageRepositoryProvider.get());
      BookFilterRegisterImage2Activity_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

    /**
     * The genre screen gets only GenreRepository after the shared base members. It has no
     * activity-level Book, BookCount or BookShelfs field, unlike the other BookFilter screens.
     */
    private BookFilterGenreSubActivity injectBookFilterGenreSubActivity(
        BookFilterGenreSubActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookFilterGenreSubActivity_MembersInjector.injectGenreRepository(
          instance, genreRepositoryProvider.get());
      return instance;
    }

    /**
     * This activity's intermediate base is SettingBookShelfBaseActivity, not
     * BookFilterBaseActivity. Its second subscription therefore goes through a different injector
     * class.
     */
    private SettingTagListActivity injectSettingTagListActivity(SettingTagListActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      // This subscription comes from its own provideCompositeSubscription call, separate from the
      // one given to BaseActivity above.
      SettingBookShelfBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      // TagRepository is used only by this screen among those shown. BookCountRepository is
      // injected here without the BookShelfs field the BookFilter screens receive.
      SettingTagListActivity_MembersInjector.injectTagRepository(
          instance, tagRepositoryProvider.get());
      SettingTagListActivity_MembersInjector.injectBookCountRepository(
          instance, bookCountRepositoryProvider.get());
      return instance;
    }

    /**
     * Injection order follows the class chain: BaseActivity members first, then the intermediate
     * base class, then the activity's own fields. When a field is added to BaseActivity, every
     * inject method here needs the matching BaseActivity_MembersInjector call.
     */
    private SettingTagEditActivity injectSettingTagEditActivity(
        SettingTagEditActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      // Each injector gets the result of its own provideCompositeSubscription call. The
      // BaseActivity field and the SettingBookShelfBaseActivity field are set by separate calls,
      // not through one shared local.
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      // Second subscriptions injection, for the SettingBookShelfBaseActivity field. It runs after
      // the BaseActivity calls to keep the superclass-first order.
      SettingBookShelfBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      SettingTagEditActivity_MembersInjector.injectTagRepository(
          instance, tagRepositoryProvider.get());
      SettingTagEditActivity_MembersInjector.injectBookCountRepository(
          instance, bookCountRepositoryProvider.get());
      // Returns the same object it was given, already filled, so callers can inject and use it in
      // one expression.
      return instance;
    }

    private SettingNewBookActivity injectSettingNewBookActivity(
        SettingNewBookActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      SettingBookShelfBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      // The API client comes from getReadeeClient() on the outer component rather than from a
      // provider field.
      SettingNewBookActivity_MembersInjector.injectApi(instance, getReadeeClient());
      // BookShelvesRepository is set here and again in the BaseActivity field above, through two
      // separate get() calls. Whether both fields hold one object depends on how that provider is
      // scoped.
      SettingNewBookActivity_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      SettingNewBookActivity_MembersInjector.injectNewBookShelfRepository(
          instance, newBookShelfRepositoryProvider.get());
      SettingNewBookActivity_MembersInjector.injectNewBookSettingRepository(
          instance, newBookSettingRepositoryProvider.get());
      SettingNewBookActivity_MembersInjector.injectBookCountRepository(
          instance, bookCountRepositoryProvider.get());
      SettingNewBookActivity_MembersInjector.injectTagRepository(
          instance, tagRepositoryProvider.get());
      SettingNewBookActivity_MembersInjector.injectGenreRepository(
          instance, genreRepositoryProvider.get());
      SettingNewBookActivity_MembersInjector.injectAuthorRepository(
          instance, authorRepositoryProvider.get());
      SettingNewBookActivity_MembersInjector.injectBookshelfConditionRepository(
          instance, bookshelfConditionRepositoryProvider.get());
      SettingNewBookActivity_MembersInjector.injectConditionString(
          instance, conditionStringProvider.get());
      SettingNewBookActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      return instance;
    }

    private SettingNewBookEditActivity injectSettingNewBookEditActivity(
        SettingNewBookEditActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      SettingBookShelfBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      // Uses the same getReadeeClient() source as SettingNewBookActivity, so both settings screens
      // reach the API the same way.
      SettingNewBookEditActivity_MembersInjector.injectApi(instance, getReadeeClient());
      SettingNewBookEditActivity_MembersInjector.injectNewBookSettingRepository(
          instance, newBookSettingRepositoryProvider.get());
      SettingNewBookEditActivity_MembersInjector.injectNewBookShelfRepository(
          instance, newBookShelfRepositoryProvider.get());
      SettingNewBookEditActivity_MembersInjector.injectSpHelper(
          instance, provideSpHelperProvider.get());
      return instance;
    }

    private BookFilterMyAuthorActivity injectBookFilterMyAuthorActivity(
        BookFilterMyAuthorActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      // BookFilterBaseActivity sits between BaseActivity and the concrete filter activities. Its
      // subscriptions field is set by a separate factory call after the BaseActivity one.
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookFilterMyAuthorActivity_MembersInjector.injectAuthorRepository(
          instance, authorRepositoryProvider.get());
      return instance;
    }

    private BookFilterMergeMyAuthorActivity injectBookFilterMergeMyAuthorActivity(
        BookFilterMergeMyAuthorActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookFilterMergeMyAuthorActivity_MembersInjector.injectAuthorRepository(
          instance, authorRepositoryProvider.get());
      return instance;
    }

    private BookFilterNgWordActivity injectBookFilterNgWordActivity(
        BookFilterNgWordActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      // Unlike the two author filter screens, this one gets NewBookShelfRepository and no
      // AuthorRepository.
      BookFilterNgWordActivity_MembersInjector.injectNewBookShelfRepository(
          instance, newBookShelfRepositoryProvider.get());
      return instance;
    }

    private BookDetailActivity injectBookDetailActivity(BookDetailActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      BookDetailActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      // BookRepository goes into both the BaseActivity field (injectMBookRepository) and this
      // activity's own field, each through its own get() call.
      BookDetailActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      BookDetailActivity_MembersInjector.injectNewBookShelfRepository(
          instance, newBookShelfRepositoryProvider.get());
      BookDetailActivity_MembersInjector.injectAuthorRepository(
          instance, authorRepositoryProvider.get());
      BookDetailActivity_MembersInjector.injectPublisherRepository(
          instance, publisherRepositoryProvider.get());
      BookDetailActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BookDetailActivity_MembersInjector.injectBookImageRepository(
          instance, bookImageRepositoryProvider.get());
      BookDetailActivity_MembersInjector.injectTagRepository(
          instance, tagRepositoryProvider.get());
      // BookDetailActivity has its own subscriptions field besides the BaseActivity one. Each is
      // filled by a separate factory call with the same appModule.
      BookDetailActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      // The image loader comes from getAWSImageLoader() on the outer component, not from a
      // provider field.
      BookDetailActivity_MembersInjector.injectAwsImageLoader(instance, getAWSImageLoader());
      BookDetailActivity_MembersInjector.injectVibrationHelper(
          instance, vibrationHelperProvider.get());
      BookDetailActivity_MembersInjector.injectBookShelfAutoRegisterManager(
          instance, bookShelfAutoRegisterManagerProvider.get());
      BookDetailActivity_MembersInjector.injectMDeletedBooksRepository(
          instance, deletedBooksRepositoryProvider.get());
      return instance;
    }

    /**
     * DropboxActivity gets only the BaseActivity members plus SpHelper and BookBulkLoadManager. It
     * has no subscriptions field of its own to inject.
     */
    private DropboxActivity injectDropboxActivity(DropboxActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      DropboxActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      DropboxActivity_MembersInjector.injectBookBulkLoadManager(
          instance, bookBulkLoadManagerProvider.get());
      return instance;
    }

    /**
     * Fills the seven BaseActivity fields, then the review screen's own fields. The book and shelf
     * repositories are each fetched again for the subclass, so whether base and subclass share one
     * object depends on how the provider is scoped.
     */
    private BookReviewEditActivity injectBookReviewEditActivity(
        BookReviewEditActivity instance) {
      // Every inject method starts with this same sequence of seven BaseActivity calls. A
      // dependency added to BaseActivity has to be added to each method, or that activity is left
      // with the field unset.
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      // The factory is called separately here and again for the subclass field below. The two
      // subscriptions fields are the same object only if the factory always returns the same one.
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      BookReviewEditActivity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      BookReviewEditActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookReviewEditActivity_MembersInjector.injectBookShelfAutoRegisterManager(
          instance, bookShelfAutoRegisterManagerProvider.get());
      BookReviewEditActivity_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      BookReviewEditActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      BookReviewEditActivity_MembersInjector.injectRHelper(instance, provideRHelperProvider.get());
      return instance;
    }

    /**
     * Takes the most dependencies of any method here: the seven base fields plus fourteen of its
     * own.
     */
    private BookShelfSelectActivity injectBookShelfSelectActivity(BookShelfSelectActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      // bookShelvesRepositoryProvider.get() is used three times on this instance: once for the
      // base field and once each for injectBookShelfsRepository and injectBookShelvesRepository.
      // Removing either subclass call leaves that field unset.
      BookShelfSelectActivity_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      BookShelfSelectActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BookShelfSelectActivity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      BookShelfSelectActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookShelfSelectActivity_MembersInjector.injectBookShelfAutoRegisterManager(
          instance, bookShelfAutoRegisterManagerProvider.get());
      BookShelfSelectActivity_MembersInjector.injectBookshelfConditionRepository(
          instance, bookshelfConditionRepositoryProvider.get());
      // Fed from a provider named like a field (mServerLogUtilsProvider). BookShelfSelectActivity
      // is the only activity here that receives it.
      BookShelfSelectActivity_MembersInjector.injectMServerLogUtils(
          instance, mServerLogUtilsProvider.get());
      BookShelfSelectActivity_MembersInjector.injectConditionString(
          instance, conditionStringProvider.get());
      BookShelfSelectActivity_MembersInjector.injectBookFilterRepository(
          instance, bookFilterRepositoryProvider.get());
      BookShelfSelectActivity_MembersInjector.injectGenreRepository(
          instance, genreRepositoryProvider.get());
      BookShelfSelectActivity_MembersInjector.injectTagRepository(
          instance, tagRepositoryProvider.get());
      BookShelfSelectActivity_MembersInjector.injectAuthorRepository(
          instance, authorRepositoryProvider.get());
      BookShelfSelectActivity_MembersInjector.injectPublisherRepository(
          instance, publisherRepositoryProvider.get());
      return instance;
    }

    /**
     * Base fields first, then tag editing needs the tag repository alongside the book, shelf and
     * auto-register dependencies.
     */
    private BookTagEditActivity injectBookTagEditActivity(BookTagEditActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      BookTagEditActivity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      BookTagEditActivity_MembersInjector.injectTagRepository(instance, tagRepositoryProvider.get());
      BookTagEditActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookTagEditActivity_MembersInjector.injectBookShelfAutoRegisterManager(
          instance, bookShelfAutoRegisterManagerProvider.get());
      BookTagEditActivity_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

    /**
     * Besides the seven base fields, the only dependency set on this activity is a second
     * subscriptions field.
     */
    private BookPropertyEditActivity injectBookPropertyEditActivity(
        BookPropertyEditActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      // A separate factory call from the base subscriptions above. Dropping it leaves the subclass
      // field unset even though the base one is filled.
      BookPropertyEditActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return instance;
    }

    /**
     * The only method that takes the image repository and an image loader. The loader comes from
     * getAWSImageLoader() on the enclosing component rather than from a Provider field.
     */
    private BookImagePickupActivity injectBookImagePickupActivity(
        BookImagePickupActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      BookImagePickupActivity_MembersInjector.injectBookImageRepository(
          instance, bookImageRepositoryProvider.get());
      BookImagePickupActivity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      // Called once per injection. Whether repeated injections share a loader depends on what
      // getAWSImageLoader() returns.
      BookImagePickupActivity_MembersInjector.injectAwsImageLoader(
          instance, getAWSImageLoader());
      BookImagePickupActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookImagePickupActivity_MembersInjector.injectBookShelfAutoRegisterManager(
          instance, bookShelfAutoRegisterManagerProvider.get());
      BookImagePickupActivity_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

    /**
     * The only activity here given a VibrationHelper. Along with BookReviewEditActivity, it is
     * also given the SpHelper.
     */
    private BarcodeReaderActivity injectBarcodeReaderActivity(
        BarcodeReaderActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      BarcodeReaderActivity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      // The shelf repository is set twice on this class, through injectBookShelvesRepository and
      // again through injectBookShelfsRepository below, plus once for the base field. Each call
      // does its own get().
      BarcodeReaderActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BarcodeReaderActivity_MembersInjector.injectGenreRepository(
          instance, genreRepositoryProvider.get());
      BarcodeReaderActivity_MembersInjector.injectBookShelfAutoRegisterManager(
          instance, bookShelfAutoRegisterManagerProvider.get());
      BarcodeReaderActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BarcodeReaderActivity_MembersInjector.injectVibrationHelper(
          instance, vibrationHelperProvider.get());
      BarcodeReaderActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      BarcodeReaderActivity_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

    /**
     * Apart from the base fields, this activity receives only the shelf repository, the book
     * repository and its own subscriptions.
     */
    private BarcodeReaderBookShelfSelectActivity injectBarcodeReaderBookShelfSelectActivity(
        BarcodeReaderBookShelfSelectActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      BarcodeReaderBookShelfSelectActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BarcodeReaderBookShelfSelectActivity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      BarcodeReaderBookShelfSelectActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return instance;
    }

    /**
     * No activity-specific injector is called: only the seven BaseActivity fields are filled. A
     * field added later to BookSearchSelectStatusActivity stays unset until a matching call is
     * added here.
     */
    private BookSearchSelectStatusActivity injectBookSearchSelectStatusActivity(
        BookSearchSelectStatusActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      return instance;
    }

    /**
     * Base activity fields are set first, then the fields this class declares. The same repository
     * is fetched again for each field that needs it, so two fields share one object only if that
     * provider returns the same instance every time.
     */
    private BookEditActivity injectBookEditActivity(BookEditActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      // The factory is called once for each subscription field rather than through a stored
      // provider. The base field and a subclass field share one subscription only if the module
      // method returns the same object on each call.
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      // The base class already received a book repository through get() above. This field gets its
      // own get() result.
      BookEditActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      BookEditActivity_MembersInjector.injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
      BookEditActivity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
      BookEditActivity_MembersInjector.injectBookImageRepository(instance, bookImageRepositoryProvider.get());
      BookEditActivity_MembersInjector.injectAwsImageLoader(instance, getAWSImageLoader());
      // This is a separate field from the base subscription set above and gets its own factory
      // call. Dropping either call leaves that class's field unset.
      BookEditActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return instance;
    }

    /**
     * Same base-first order as the edit screen, but this class declares its fields in a different
     * order. Changing the call order does not change which object a field receives, only when each
     * get() runs.
     */
    private BookImageActivity injectBookImageActivity(BookImageActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      BookImageActivity_MembersInjector.injectBookImageRepository(instance, bookImageRepositoryProvider.get());
      BookImageActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      BookImageActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookImageActivity_MembersInjector.injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
      BookImageActivity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
      BookImageActivity_MembersInjector.injectAwsImageLoader(instance, getAWSImageLoader());
      return instance;
    }

    /**
     * The edit screen's fields plus a vibration helper. Keep this in step with the fields the
     * class declares, or the extra fields stay unset.
     */
    private BookManualRegisterActivity injectBookManualRegisterActivity(
        BookManualRegisterActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      BookManualRegisterActivity_MembersInjector.injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
      BookManualRegisterActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      BookManualRegisterActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BookManualRegisterActivity_MembersInjector.injectBookImageRepository(instance, bookImageRepositoryProvider.get());
      BookManualRegisterActivity_MembersInjector.injectAwsImageLoader(instance, getAWSImageLoader());
      // Only this screen takes the vibration helper.
      BookManualRegisterActivity_MembersInjector.injectVibrationHelper(instance, vibrationHelperProvider.get());
      BookManualRegisterActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return instance;
    }

    /**
     * Gets only the base activity fields. If this class ever declares injected fields of its own,
     * calls for them must be added after the base block.
     */
    private BookImageSelectTargetActivity injectBookImageSelectTargetActivity(
        BookImageSelectTargetActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      return instance;
    }

    /**
     * Base fields only, like the target-selection screen.
     */
    private InquiryActivity injectInquiryActivity(InquiryActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      return instance;
    }

    /**
     * Besides the base fields, this class declares its own repository fields, including a second
     * authentication repository. Both the base and the class field must be filled.
     */
    private InquiryConfirmActivity injectInquiryConfirmActivity(InquiryConfirmActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      InquiryConfirmActivity_MembersInjector.injectInquiryRepository(instance, inquiryRepositoryProvider.get());
      InquiryConfirmActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      // The base block above already set an authentication repository on the base class. This one
      // fills the field this class declares, from a separate get().
      InquiryConfirmActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      // Only this screen receives the server log utility.
      InquiryConfirmActivity_MembersInjector.injectServerLogUtils(instance, mServerLogUtilsProvider.get());
      InquiryConfirmActivity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

    /**
     * Base fields only.
     */
    private InquiryStatusSelectActivity injectInquiryStatusSelectActivity(
        InquiryStatusSelectActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      return instance;
    }

    /**
     * Adds just the bookshelf repository on top of the base fields.
     */
    private FilterTopActivity injectFilterTopActivity(FilterTopActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      FilterTopActivity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

    /**
     * Like the filter top screen, plus the SpHelper needed for the bookshelf variant.
     */
    private FilterTopForMyBookShelf injectFilterTopForMyBookShelf(FilterTopForMyBookShelf instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      FilterTopForMyBookShelf_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
      FilterTopForMyBookShelf_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      return instance;
    }

    /**
     * Injection follows the class chain: the base activity, then the book filter base, then this
     * class. Each level's subscription field gets its own factory call.
     */
    private AuthorSelectActivity injectAuthorSelectActivity(AuthorSelectActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      // The filter base level sits between the base activity and this class. Leaving this call out
      // leaves that level's subscription field unset even though the base one is filled.
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      AuthorSelectActivity_MembersInjector.injectAuthorRepository(instance, authorRepositoryProvider.get());
      return instance;
    }

    /**
     * Same chain as the first author screen, plus a book repository and SpHelper at the leaf
     * level.
     */
    private AuthorSelect2Activity injectAuthorSelect2Activity(AuthorSelect2Activity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      // Filter base subscription, set before this class's own fields, as in the first author
      // screen.
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      AuthorSelect2Activity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      AuthorSelect2Activity_MembersInjector.injectAuthorRepository(instance, authorRepositoryProvider.get());
      AuthorSelect2Activity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      return instance;
    }

    /**
     * Members are filled from the base activity's injector first, then from the subclass's
     * injector. Keep this order when adding a target so that the base members are set before the
     * subclass members.
     */
    private NewBookFilterTopActivity injectNewBookFilterTopActivity(NewBookFilterTopActivity activity) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(activity, authenticationRepositoryProvider.get());
      // The subscriptions come from a fresh call to the module method rather than a provider
      // field, so nothing here caches them. Whether two calls give the same object is up to the
      // module.
      BaseActivity_MembersInjector.injectSubscriptions(activity, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(activity, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(activity, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(activity, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(activity, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(activity, twitterApiRepositoryProvider.get());
      NewBookFilterTopActivity_MembersInjector.injectSpHelper(activity, provideSpHelperProvider.get());
      return activity;
    }

    /**
     * This target receives the base activity members, the filter base activity members, then its
     * own members, in that order down its type hierarchy.
     */
    private NewBookFilterAuthorActivity injectNewBookFilterAuthorActivity(NewBookFilterAuthorActivity activity) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(activity, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(activity, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(activity, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(activity, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(activity, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(activity, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(activity, twitterApiRepositoryProvider.get());
      // This is a second, separate call to the subscription factory for a different member than
      // the one set a few lines above. Whether the two members share one object is up to the
      // module, not this helper.
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(activity, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      NewBookFilterAuthorActivity_MembersInjector.injectNewBookAuthorRepository(activity, newBookAuthorRepositoryProvider.get());
      NewBookFilterAuthorActivity_MembersInjector.injectSpHelper(activity, provideSpHelperProvider.get());
      return activity;
    }

    /**
     * This target gets only the base activity members. It has no injector of its own to call.
     */
    private BookFilterTitleActivity injectBookFilterTitleActivity(BookFilterTitleActivity activity) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(activity, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(activity, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(activity, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(activity, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(activity, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(activity, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(activity, twitterApiRepositoryProvider.get());
      return activity;
    }

    private NewBookAuthorSelectActivity injectNewBookAuthorSelectActivity(NewBookAuthorSelectActivity activity) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(activity, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(activity, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(activity, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(activity, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(activity, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(activity, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(activity, twitterApiRepositoryProvider.get());
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(activity, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      NewBookAuthorSelectActivity_MembersInjector.injectNewBookAuthorRepository(activity, newBookAuthorRepositoryProvider.get());
      NewBookAuthorSelectActivity_MembersInjector.injectNewBookShelfRepository(activity, newBookShelfRepositoryProvider.get());
      NewBookAuthorSelectActivity_MembersInjector.injectSpHelper(activity, provideSpHelperProvider.get());
      return activity;
    }

    /**
     * The book repository and the shelves repository are each fetched twice, once for the base
     * member and once for this activity's member. Whether both members hold one instance depends
     * on how the provider is scoped, not on this code.
     */
    private GraphActivity injectGraphActivity(GraphActivity activity) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(activity, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(activity, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(activity, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(activity, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(activity, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(activity, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(activity, twitterApiRepositoryProvider.get());
      GraphActivity_MembersInjector.injectBookReadNotesRepository(activity, bookReadNotesRepositoryProvider.get());
      GraphActivity_MembersInjector.injectBookRepository(activity, bookRepositoryProvider.get());
      // This is the third subscription member on this target to get its own factory call.
      GraphActivity_MembersInjector.injectSubscriptions(activity, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      GraphActivity_MembersInjector.injectRepository(activity, bookShelvesRepositoryProvider.get());
      return activity;
    }

    /**
     * The shelves and book repositories are requested again for this activity's own members after
     * the base ones. Each member costs its own get() call.
     */
    private BookMySortEditActivity injectBookMySortEditActivity(BookMySortEditActivity activity) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(activity, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(activity, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(activity, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(activity, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(activity, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(activity, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(activity, twitterApiRepositoryProvider.get());
      BookMySortEditActivity_MembersInjector.injectBookShelvesRepository(activity, bookShelvesRepositoryProvider.get());
      BookMySortEditActivity_MembersInjector.injectBookRepository(activity, bookRepositoryProvider.get());
      BookMySortEditActivity_MembersInjector.injectSpHelper(activity, provideSpHelperProvider.get());
      return activity;
    }

    /**
     * The adapter is not an activity, so it gets none of the base activity members. Only its four
     * own members are set.
     */
    private BookshelfSortEditPagerAdapter injectBookshelfSortEditPagerAdapter(BookshelfSortEditPagerAdapter adapter) {
      BookshelfSortEditPagerAdapter_MembersInjector.injectBookRepository(adapter, bookRepositoryProvider.get());
      BookshelfSortEditPagerAdapter_MembersInjector.injectBookShelvesRepository(adapter, bookShelvesRepositoryProvider.get());
      BookshelfSortEditPagerAdapter_MembersInjector.injectBookMySortRepository(adapter, bookMySortRepositoryProvider.get());
      BookshelfSortEditPagerAdapter_MembersInjector.injectSpHelper(adapter, provideSpHelperProvider.get());
      return adapter;
    }

    /**
     * This activity sets subscriptions twice, once in the base members and once in its own. Each
     * comes from a separate call to the factory.
     */
    private BookShelfQuickSelectionActivity injectBookShelfQuickSelectionActivity(BookShelfQuickSelectionActivity activity) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(activity, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(activity, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(activity, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(activity, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(activity, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(activity, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(activity, twitterApiRepositoryProvider.get());
      BookShelfQuickSelectionActivity_MembersInjector.injectBookShelvesRepository(activity, bookShelvesRepositoryProvider.get());
      BookShelfQuickSelectionActivity_MembersInjector.injectBookRepository(activity, bookRepositoryProvider.get());
      BookShelfQuickSelectionActivity_MembersInjector.injectSubscriptions(activity, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return activity;
    }

    /**
     * As with the other quick selection activity, base members come first, then its own members,
     * each from its own provider call.
     */
    private NewBookShelfQuickSelectionActivity injectNewBookShelfQuickSelectionActivity(NewBookShelfQuickSelectionActivity activity) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(activity, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(activity, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(activity, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(activity, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(activity, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(activity, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(activity, twitterApiRepositoryProvider.get());
      NewBookShelfQuickSelectionActivity_MembersInjector.injectNewBookShelfRepository(activity, newBookShelfRepositoryProvider.get());
      NewBookShelfQuickSelectionActivity_MembersInjector.injectNewBookSettingRepository(activity, newBookSettingRepositoryProvider.get());
      NewBookShelfQuickSelectionActivity_MembersInjector.injectBookRepository(activity, bookRepositoryProvider.get());
      NewBookShelfQuickSelectionActivity_MembersInjector.injectSubscriptions(activity, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return activity;
    }

    /**
     * This target has the longest chain: base activity, then the Dropbox activity, then its own
     * members. Seven providers are read here, so every one of them must already be assigned.
     */
    private DropboxImportActivity injectDropboxImportActivity(DropboxImportActivity activity) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(activity, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(activity, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(activity, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(activity, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(activity, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(activity, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(activity, twitterApiRepositoryProvider.get());
      // The shared preferences helper is requested here for the Dropbox activity member and again
      // two lines below for this activity's member. The two calls are independent get() calls on
      // the same provider.
      DropboxActivity_MembersInjector.injectSpHelper(activity, provideSpHelperProvider.get());
      DropboxActivity_MembersInjector.injectBookBulkLoadManager(activity, bookBulkLoadManagerProvider.get());
      DropboxImportActivity_MembersInjector.injectSpHelper(activity, provideSpHelperProvider.get());
      DropboxImportActivity_MembersInjector.injectBookRepository(activity, bookRepositoryProvider.get());
      DropboxImportActivity_MembersInjector.injectBookShelvesRepository(activity, bookShelvesRepositoryProvider.get());
      // This is the only place the server log provider is read, so it is the only target that
      // needs it assigned.
      DropboxImportActivity_MembersInjector.injectMServerLogUtils(activity, mServerLogUtilsProvider.get());
      DropboxImportActivity_MembersInjector.injectBookMySortRepository(activity, bookMySortRepositoryProvider.get());
      // This is the only place the shelf condition provider is read.
      DropboxImportActivity_MembersInjector.injectBookshelfConditionRepository(activity, bookshelfConditionRepositoryProvider.get());
      return activity;
    }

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

    /**
     * SettingActivity gets only the BaseActivity members: seven calls, one get() per provider,
     * plus one subscription factory call.
     */
    private SettingActivity injectSettingActivity(SettingActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      // The subscription is not cached in a provider. The module method is called again for each
      // field that needs it, including the second call made for subclasses that declare their own
      // subscriptions field.
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      return instance;
    }

    /**
     * Same BaseActivity sequence, then the subclass's own subscriptions field. The subclass value
     * comes from a second, separate factory call, so it is not taken from the base field.
     */
    private EditBookPriceEditActivity injectEditBookPriceEditActivity(
        EditBookPriceEditActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      // Runs after the BaseActivity subscriptions injection. Any code that relies on the two
      // fields relating to each other has to account for them being set by two independent calls
      // in this order.
      EditBookPriceEditActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return instance;
    }

    /**
     * Same shape as the price editor: BaseActivity members, then one extra factory call for the
     * subclass subscriptions field.
     */
    private EditBookEditForResultActivity injectEditBookEditForResultActivity(
        EditBookEditForResultActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      EditBookEditForResultActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return instance;
    }

    /**
     * BaseActivity members plus a separately obtained subscriptions value for this subclass.
     */
    private EditBookPriceForResultActivity injectEditBookPriceForResultActivity(
        EditBookPriceForResultActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      EditBookPriceForResultActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return instance;
    }

    /**
     * BaseActivity members plus a separately obtained subscriptions value for this subclass.
     */
    private BookManualEditActivity injectBookManualEditActivity(BookManualEditActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      BookManualEditActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return instance;
    }

    /**
     * RankActivity declares no extra injected members here, so only the BaseActivity set is
     * filled.
     */
    private RankActivity injectRankActivity(RankActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      return instance;
    }

    /**
     * Base members first, then the three RankListActivity members, in the order subscriptions,
     * authentication repository, RHelper.
     */
    private RankListActivity injectRankListActivity(RankListActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      RankListActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      // authenticationRepositoryProvider.get() is called a second time for the subclass field. The
      // base field and this one hold the same object only if that provider returns a single shared
      // instance.
      RankListActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      // provideRHelperProvider is read only for this activity among those shown.
      RankListActivity_MembersInjector.injectRHelper(instance, provideRHelperProvider.get());
      return instance;
    }

    /**
     * Largest injection set: the BaseActivity members, then thirteen subclass members. Reordering
     * these calls changes which value is visible at each point only if the activity's setters or
     * fields have side effects. The calls themselves do not depend on each other.
     */
    private EditShelfSelectActivity injectEditShelfSelectActivity(
        EditShelfSelectActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      // conditionStringProvider is used only here among the activities shown.
      EditShelfSelectActivity_MembersInjector.injectConditionString(
          instance, conditionStringProvider.get());
      // Three separate get() calls on bookShelvesRepositoryProvider feed this activity: the base
      // field, this one (injectBookShelfsRepository) and the later injectBookShelvesRepository.
      // They are one object only if that provider always returns the same instance.
      EditShelfSelectActivity_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      EditShelfSelectActivity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      // Subscriptions for this subclass are injected after the condition and repository fields,
      // not before, unlike the other activities where subscriptions come first among the subclass
      // members.
      EditShelfSelectActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      EditShelfSelectActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      // bookShelfAutoRegisterManagerProvider, bookshelfConditionRepositoryProvider,
      // mServerLogUtilsProvider, bookFilterRepositoryProvider and the genre, tag, author and
      // publisher providers are read only by this activity in this class.
      EditShelfSelectActivity_MembersInjector.injectBookShelfAutoRegisterManager(
          instance, bookShelfAutoRegisterManagerProvider.get());
      EditShelfSelectActivity_MembersInjector.injectBookshelfConditionRepository(
          instance, bookshelfConditionRepositoryProvider.get());
      EditShelfSelectActivity_MembersInjector.injectMServerLogUtils(
          instance, mServerLogUtilsProvider.get());
      EditShelfSelectActivity_MembersInjector.injectBookFilterRepository(
          instance, bookFilterRepositoryProvider.get());
      EditShelfSelectActivity_MembersInjector.injectGenreRepository(
          instance, genreRepositoryProvider.get());
      EditShelfSelectActivity_MembersInjector.injectTagRepository(
          instance, tagRepositoryProvider.get());
      EditShelfSelectActivity_MembersInjector.injectAuthorRepository(
          instance, authorRepositoryProvider.get());
      EditShelfSelectActivity_MembersInjector.injectPublisherRepository(
          instance, publisherRepositoryProvider.get());
      return instance;
    }

    /**
     * WebViewActivity gets no subclass subscriptions. It does get its own book repository field,
     * filled by a second get() separate from the base field's injectMBookRepository, plus the only
     * use of bookImageRepositoryProvider here.
     */
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      WebViewActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      WebViewActivity_MembersInjector.injectBookImageRepository(
          instance, bookImageRepositoryProvider.get());
      return instance;
    }

    /**
     * BaseActivity members plus a separately obtained subscriptions value for this subclass.
     */
    private EditBookPropertyEditActivity injectEditBookPropertyEditActivity(
        EditBookPropertyEditActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      EditBookPropertyEditActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return instance;
    }

    /**
     * Base members, then subscriptions, the read-notes repository (read only here) and a subclass
     * book repository field. That field is filled by its own get() call, apart from the base
     * injectMBookRepository one.
     */
    private BookReadNotesEditActivity injectBookReadNotesEditActivity(
        BookReadNotesEditActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      BookReadNotesEditActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookReadNotesEditActivity_MembersInjector.injectBookReadNotesRepository(
          instance, bookReadNotesRepositoryProvider.get());
      BookReadNotesEditActivity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      return instance;
    }

    /**
     * This activity receives only the BaseActivity fields; nothing of its own is injected.
     */
    private RakutenLoginCompleteActivity injectRakutenLoginCompleteActivity(RakutenLoginCompleteActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      // Subscriptions come from a direct factory call, not from a Provider, so each injection
      // point gets the result of its own call. Whether those results are distinct objects is up to
      // AppModule, not this class.
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      return instance;
    }

    /**
     * This activity receives only the BaseActivity fields.
     */
    private BookPriceEditActivity injectBookPriceEditActivity(BookPriceEditActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      return instance;
    }

    private BookImagePropertyEditActivity injectBookImagePropertyEditActivity(BookImagePropertyEditActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      return instance;
    }

    /**
     * This activity receives only the BaseActivity fields.
     */
    private ReadeeLicenseListActivity injectReadeeLicenseListActivity(ReadeeLicenseListActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      return instance;
    }

    /**
     * This activity is filled at three levels: BaseActivity, then BookFilterBaseActivity, then
     * PublicSettingActivity. Each level gets a subscriptions value from a separate factory call.
     * Clearing one level's subscriptions reaches the others only if AppModule returns one shared
     * object.
     */
    private PublicSettingActivity injectPublicSettingActivity(PublicSettingActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      // The intermediate level is set after BaseActivity and before the activity's own fields.
      // Keep it in this position when editing.
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      // The image loader comes from a method of the enclosing component, not from a Provider
      // field. It is fetched again for each injection.
      PublicSettingActivity_MembersInjector.injectAwsImageLoader(instance, getAWSImageLoader());
      PublicSettingActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      PublicSettingActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      PublicSettingActivity_MembersInjector.injectBookImageRepository(instance, bookImageRepositoryProvider.get());
      PublicSettingActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      PublicSettingActivity_MembersInjector.injectRHelper(instance, provideRHelperProvider.get());
      // The navigator is injected here and in no other method shown.
      PublicSettingActivity_MembersInjector.injectNavigator(instance, provideActivityNavigatorProvider.get());
      return instance;
    }

    /**
     * The activity has its own subscriptions field in addition to BaseActivity's. The two are
     * filled by separate factory calls.
     */
    private BookShelfPropertyEditActivity injectBookShelfPropertyEditActivity(BookShelfPropertyEditActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      BookShelfPropertyEditActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return instance;
    }

    /**
     * Same shape as the shelf edit method: the BaseActivity fields plus one subscriptions field of
     * the activity's own.
     */
    private PropertyBookMemoEditActivity injectPropertyBookMemoEditActivity(PropertyBookMemoEditActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      PropertyBookMemoEditActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return instance;
    }

    /**
     * LogoutDeleteActivity asks for TwitterApiRepository twice. One value goes to BaseActivity's
     * field and one to its own. The two get() calls return the same object only if that provider
     * is scoped.
     */
    private LogoutDeleteActivity injectLogoutDeleteActivity(LogoutDeleteActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      // SpHelper and RHelper go to this activity's own fields and are set after all BaseActivity
      // fields.
      LogoutDeleteActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      LogoutDeleteActivity_MembersInjector.injectRHelper(instance, provideRHelperProvider.get());
      LogoutDeleteActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      return instance;
    }

    /**
     * The shop name history repository is used only by the two shop name edit activities. This one
     * and the all-edit variant take the same two extra fields.
     */
    private BookShopNameEditActivity injectBookShopNameEditActivity(BookShopNameEditActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      BookShopNameEditActivity_MembersInjector.injectShopNameHistoryRepository(instance, shopNameHistoryRepositoryProvider.get());
      BookShopNameEditActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return instance;
    }

    /**
     * Same extra fields as the single shop name edit: the history repository and a separate
     * subscriptions value.
     */
    private BookShopNameAllEditActivity injectBookShopNameAllEditActivity(BookShopNameAllEditActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      BookShopNameAllEditActivity_MembersInjector.injectShopNameHistoryRepository(instance, shopNameHistoryRepositoryProvider.get());
      BookShopNameAllEditActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return instance;
    }

    /**
     * MyPageSettingActivity gets AuthenticationRepository and BookRepository both through
     * BaseActivity and again through its own injector. Each is a separate get() call. Sharing an
     * instance depends on how the provider is scoped, not on this method.
     */
    private MyPageSettingActivity injectMyPageSettingActivity(MyPageSettingActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      // This uses the same image loader source as PublicSettingActivity. The rest of its own
      // fields follow in a fixed order after it.
      MyPageSettingActivity_MembersInjector.injectAwsImageLoader(instance, getAWSImageLoader());
      MyPageSettingActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      MyPageSettingActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      MyPageSettingActivity_MembersInjector.injectBookImageRepository(instance, bookImageRepositoryProvider.get());
      MyPageSettingActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      MyPageSettingActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      return instance;
    }

    /**
     * This activity receives only the BaseActivity fields.
     */
    private MyPageIntroductionActivity injectMyPageIntroductionActivity(MyPageIntroductionActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      return instance;
    }

    /**
     * Fills the BaseActivity members first, then the LoginActivity members, following Dagger's
     * order of supertypes before subtypes. Reordering would let base-class values run after the
     * subclass ones. Returns the same instance it was given.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // This block of seven BaseActivity calls is repeated in every activity method. A new
      // BaseActivity dependency must be added to each of them.
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      // Calls the module directly instead of through a provider. If the module builds a new object
      // on each call, this field gets its own object, separate from the one LoginActivity receives
      // below.
      BaseActivity_MembersInjector.injectSubscriptions(
          instance,
          AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      // From here on, only members declared for LoginActivity. Several reuse the providers already
      // read for the base class, so each get() is called a second time.
      LoginActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      LoginActivity_MembersInjector.injectRHelper(instance, provideRHelperProvider.get());
      // This is a second module call, separate from the base-class call above. The two
      // subscriptions fields are filled independently.
      LoginActivity_MembersInjector.injectSubscriptions(
          instance,
          AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      LoginActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      LoginActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      LoginActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      LoginActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      // Only LoginActivity takes ServerLogUtils; no other method here reads
      // mServerLogUtilsProvider.
      LoginActivity_MembersInjector.injectMServerLogUtils(instance, mServerLogUtilsProvider.get());
      LoginActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      return instance;
    }

    /**
     * Base members first, then the book image, book and subscriptions members specific to
     * MyBookReviewActivity.
     */
    private MyBookReviewActivity injectMyBookReviewActivity(MyBookReviewActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance,
          AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      MyBookReviewActivity_MembersInjector.injectBookImageRepository(
          instance, bookImageRepositoryProvider.get());
      MyBookReviewActivity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      // Another direct module call, made after the base-class subscriptions were filled, so the
      // value is independent of that one.
      MyBookReviewActivity_MembersInjector.injectSubscriptions(
          instance,
          AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return instance;
    }

    /**
     * Same steps as injectMyBookReviewActivity, but subscriptions come before the book
     * repositories here. Each call uses its own provider, so this order does not change the values
     * each field receives.
     */
    private ReviewsActivity injectReviewsActivity(ReviewsActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance,
          AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      ReviewsActivity_MembersInjector.injectSubscriptions(
          instance,
          AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      ReviewsActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      ReviewsActivity_MembersInjector.injectBookImageRepository(
          instance, bookImageRepositoryProvider.get());
      return instance;
    }

    /**
     * Base members first. The subclass then takes AuthenticationRepository again through its own
     * injector, which calls authenticationRepositoryProvider.get() a second time.
     */
    private FacebookFriendsActivity injectFacebookFriendsActivity(FacebookFriendsActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance,
          AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      FacebookFriendsActivity_MembersInjector.injectSubscriptions(
          instance,
          AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      // Whether this is the same object as the one given to the base-class field depends on how
      // that provider is bound.
      FacebookFriendsActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      return instance;
    }

    /**
     * Mirrors injectFacebookFriendsActivity: base members first, then subscriptions and
     * AuthenticationRepository again through the TwitterFriendsActivity injector.
     */
    private TwitterFriendsActivity injectTwitterFriendsActivity(TwitterFriendsActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance,
          AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      TwitterFriendsActivity_MembersInjector.injectSubscriptions(
          instance,
          AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      TwitterFriendsActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      return instance;
    }

    /**
     * Adapters have no BaseActivity step; only their own injector runs. This one takes the shelves
     * repository, ConditionString, the condition repository and SpHelper.
     */
    private BookShelfAdapter injectBookShelfAdapter(BookShelfAdapter instance) {
      BookShelfAdapter_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      BookShelfAdapter_MembersInjector.injectConditionString(
          instance, conditionStringProvider.get());
      BookShelfAdapter_MembersInjector.injectBookshelfConditionRepository(
          instance, bookshelfConditionRepositoryProvider.get());
      BookShelfAdapter_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      return instance;
    }

    /**
     * The widest adapter injection: ten providers, including genre, tag, author, publisher, filter
     * and the auto-register manager. All of them must be set before a BookShelfAdapter2 is
     * injected.
     */
    private BookShelfAdapter2 injectBookShelfAdapter2(BookShelfAdapter2 instance) {
      BookShelfAdapter2_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      BookShelfAdapter2_MembersInjector.injectConditionString(
          instance, conditionStringProvider.get());
      BookShelfAdapter2_MembersInjector.injectBookshelfConditionRepository(
          instance, bookshelfConditionRepositoryProvider.get());
      BookShelfAdapter2_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      BookShelfAdapter2_MembersInjector.injectBookFilterRepository(
          instance, bookFilterRepositoryProvider.get());
      BookShelfAdapter2_MembersInjector.injectGenreRepository(
          instance, genreRepositoryProvider.get());
      BookShelfAdapter2_MembersInjector.injectTagRepository(instance, tagRepositoryProvider.get());
      BookShelfAdapter2_MembersInjector.injectAuthorRepository(
          instance, authorRepositoryProvider.get());
      // The only use of bookShelfAutoRegisterManagerProvider in this component.
      BookShelfAdapter2_MembersInjector.injectBookShelfAutoRegisterManager(
          instance, bookShelfAutoRegisterManagerProvider.get());
      BookShelfAdapter2_MembersInjector.injectPublisherRepository(
          instance, publisherRepositoryProvider.get());
      return instance;
    }

    /**
     * Takes only three members; no SpHelper, unlike BookShelfAdapter and BookShelfSelect2Adapter.
     */
    private BookShelfSelectAdapter injectBookShelfSelectAdapter(BookShelfSelectAdapter instance) {
      BookShelfSelectAdapter_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      BookShelfSelectAdapter_MembersInjector.injectConditionString(
          instance, conditionStringProvider.get());
      BookShelfSelectAdapter_MembersInjector.injectBookshelfConditionRepository(
          instance, bookshelfConditionRepositoryProvider.get());
      return instance;
    }

    /**
     * Adds BookRepository and SpHelper to the three members common to the shelf adapters.
     */
    private BookShelfSelect2Adapter injectBookShelfSelect2Adapter(BookShelfSelect2Adapter instance) {
      BookShelfSelect2Adapter_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      BookShelfSelect2Adapter_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      BookShelfSelect2Adapter_MembersInjector.injectConditionString(
          instance, conditionStringProvider.get());
      BookShelfSelect2Adapter_MembersInjector.injectBookshelfConditionRepository(
          instance, bookshelfConditionRepositoryProvider.get());
      BookShelfSelect2Adapter_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      return instance;
    }

    /**
     * Takes the same four members as injectBookShelfAdapter, in the same order.
     */
    private BookShelfPlaceAdapter injectBookShelfPlaceAdapter(BookShelfPlaceAdapter instance) {
      BookShelfPlaceAdapter_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      BookShelfPlaceAdapter_MembersInjector.injectConditionString(
          instance, conditionStringProvider.get());
      BookShelfPlaceAdapter_MembersInjector.injectBookshelfConditionRepository(
          instance, bookshelfConditionRepositoryProvider.get());
      BookShelfPlaceAdapter_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      return instance;
    }

    /**
     * Takes the same three members as injectBookShelfSelectAdapter.
     */
    private EditShelfSelectAdapter injectEditShelfSelectAdapter(EditShelfSelectAdapter instance) {
      EditShelfSelectAdapter_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      EditShelfSelectAdapter_MembersInjector.injectConditionString(
          instance, conditionStringProvider.get());
      EditShelfSelectAdapter_MembersInjector.injectBookshelfConditionRepository(
          instance, bookshelfConditionRepositoryProvider.get());
      return instance;
    }

    /**
     * Base members first, then the same steps as injectMyBookReviewActivity plus SpHelper.
     */
    private MyBookReviewWebActivity injectMyBookReviewWebActivity(MyBookReviewWebActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance,
          AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      MyBookReviewWebActivity_MembersInjector.injectBookImageRepository(
          instance, bookImageRepositoryProvider.get());
      MyBookReviewWebActivity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      MyBookReviewWebActivity_MembersInjector.injectSubscriptions(
          instance,
          AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      // SpHelper is the only member this activity takes beyond those of MyBookReviewActivity.
      MyBookReviewWebActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      return instance;
    }

    /**
     * Injects fragments and adapters by setting their members after they are constructed. Until
     * inject(...) has been called on an object, its injected fields remain unset, so callers must
     * inject before touching those dependencies.
     */
    private final class FragmentComponentImpl implements FragmentComponent {

            /**
             * Final, and read only by the three adapter inject methods for their Context. Adapters
             * injected through the same fragment component therefore receive the Context this
             * module supplies.
             */
            private final FragmentModule fragmentModule;

      private FragmentComponentImpl(FragmentModule fragmentModule) {
        this.fragmentModule = fragmentModule;
      }

      /**
       * Sets five members on an already-created fragment and hands back the same object. The
       * public inject(BookFilterListFragment) ignores the return value.
       */
      private BookFilterListFragment injectBookFilterListFragment(BookFilterListFragment instance) {
        BookFilterListFragment_MembersInjector.injectBookShelfsRepository(
            instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
        // The module method is called directly here rather than through a stored Provider. Its
        // result is handed straight to this fragment and nothing in this component keeps a
        // reference to it.
        BookFilterListFragment_MembersInjector.injectSubscriptions(
            instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(DaggerAppComponent.this.appModule));
        BookFilterListFragment_MembersInjector.injectBookFilterRepository(
            instance, DaggerAppComponent.this.bookFilterRepositoryProvider.get());
        BookFilterListFragment_MembersInjector.injectBookRepository(
            instance, DaggerAppComponent.this.bookRepositoryProvider.get());
        BookFilterListFragment_MembersInjector.injectSpHelper(
            instance, DaggerAppComponent.this.provideSpHelperProvider.get());
        return instance;
      }

      /**
       * Takes the same set of dependencies as injectBookFilterListFragment, but in a different
       * order and through its own injector class. Changes to one list do not carry over to the
       * other.
       */
      private BookFilterListFragment2 injectBookFilterListFragment2(
          BookFilterListFragment2 instance) {
        BookFilterListFragment2_MembersInjector.injectBookShelvesRepository(
            instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
        BookFilterListFragment2_MembersInjector.injectSubscriptions(
            instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(DaggerAppComponent.this.appModule));
        BookFilterListFragment2_MembersInjector.injectBookFilterRepository(
            instance, DaggerAppComponent.this.bookFilterRepositoryProvider.get());
        BookFilterListFragment2_MembersInjector.injectSpHelper(
            instance, DaggerAppComponent.this.provideSpHelperProvider.get());
        BookFilterListFragment2_MembersInjector.injectBookRepository(
            instance, DaggerAppComponent.this.bookRepositoryProvider.get());
        return instance;
      }

      /**
       * This fragment gets no composite subscription, unlike the other filter-list fragments.
       */
      private NewBookFilterListFragment injectNewBookFilterListFragment(
          NewBookFilterListFragment instance) {
        NewBookFilterListFragment_MembersInjector.injectBookshelfConditionRepository(
            instance, DaggerAppComponent.this.bookshelfConditionRepositoryProvider.get());
        NewBookFilterListFragment_MembersInjector.injectGenreRepository(
            instance, DaggerAppComponent.this.genreRepositoryProvider.get());
        NewBookFilterListFragment_MembersInjector.injectAuthorRepository(
            instance, DaggerAppComponent.this.authorRepositoryProvider.get());
        NewBookFilterListFragment_MembersInjector.injectSpHelper(
            instance, DaggerAppComponent.this.provideSpHelperProvider.get());
        return instance;
      }

      /**
       * Sets eleven members. Several of them share a type with another member on the same
       * fragment.
       */
      private SettingFragment injectSettingFragment(SettingFragment instance) {
        SettingFragment_MembersInjector.injectGcmHelper(
            instance, DaggerAppComponent.this.provideGcmHelperProvider.get());
        SettingFragment_MembersInjector.injectSpHelper(
            instance, DaggerAppComponent.this.provideSpHelperProvider.get());
        SettingFragment_MembersInjector.injectAuthenticationRepository(
            instance, DaggerAppComponent.this.authenticationRepositoryProvider.get());
        SettingFragment_MembersInjector.injectDeviceTokenRepository(
            instance, DaggerAppComponent.this.deviceTokenRepositoryProvider.get());
        SettingFragment_MembersInjector.injectMDeletedBooksRepository(
            instance, DaggerAppComponent.this.deletedBooksRepositoryProvider.get());
        // Each call to this method builds a separate composite subscription. A SettingFragment
        // injected twice therefore ends up with the second one, and the first is no longer
        // referenced by the fragment.
        SettingFragment_MembersInjector.injectSubscriptions(
            instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(DaggerAppComponent.this.appModule));
        SettingFragment_MembersInjector.injectRHelper(
            instance, DaggerAppComponent.this.provideRHelperProvider.get());
        SettingFragment_MembersInjector.injectNavigater(
            instance, DaggerAppComponent.this.provideActivityNavigatorProvider.get());
        // Two separate members take a BookRepository, and each one makes its own get() call. They
        // hold the same object only if bookRepositoryProvider returns the same instance on every
        // call.
        SettingFragment_MembersInjector.injectBookRepository(
            instance, DaggerAppComponent.this.bookRepositoryProvider.get());
        SettingFragment_MembersInjector.injectMBookRepository(
            instance, DaggerAppComponent.this.bookRepositoryProvider.get());
        SettingFragment_MembersInjector.injectBookShelvesRepository(
            instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
        return instance;
      }

      /**
       * Injects the shelf repository under the member named "repository" and the book repository
       * separately. The member names alone do not say which repository type each one holds.
       */
      private MyBookShelfFragment injectMyBookShelfFragment(MyBookShelfFragment instance) {
        MyBookShelfFragment_MembersInjector.injectRepository(
            instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
        MyBookShelfFragment_MembersInjector.injectSubscriptions(
            instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(DaggerAppComponent.this.appModule));
        MyBookShelfFragment_MembersInjector.injectSpHelper(
            instance, DaggerAppComponent.this.provideSpHelperProvider.get());
        MyBookShelfFragment_MembersInjector.injectNavigater(
            instance, DaggerAppComponent.this.provideActivityNavigatorProvider.get());
        MyBookShelfFragment_MembersInjector.injectBookRepository(
            instance, DaggerAppComponent.this.bookRepositoryProvider.get());
        return instance;
      }

      /**
       * This is the widest injection in this component, with fifteen members. Adding or removing a
       * dependency here needs a matching provider field on DaggerAppComponent.
       */
      private NewBookShelfFragment injectNewBookShelfFragment(NewBookShelfFragment instance) {
        NewBookShelfFragment_MembersInjector.injectBookRepository(
            instance, DaggerAppComponent.this.bookRepositoryProvider.get());
        // BookShelvesRepository is injected here and again further down under a second member
        // name. That makes two get() calls, and they share an instance only if the provider
        // returns the same one each time.
        NewBookShelfFragment_MembersInjector.injectBookShelvesRepository(
            instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
        NewBookShelfFragment_MembersInjector.injectBookShelfAutoRegisterManager(
            instance, DaggerAppComponent.this.bookShelfAutoRegisterManagerProvider.get());
        NewBookShelfFragment_MembersInjector.injectRHelper(
            instance, DaggerAppComponent.this.provideRHelperProvider.get());
        NewBookShelfFragment_MembersInjector.injectNewBookSettingRepository(
            instance, DaggerAppComponent.this.newBookSettingRepositoryProvider.get());
        NewBookShelfFragment_MembersInjector.injectNewBookShelfRepository(
            instance, DaggerAppComponent.this.newBookShelfRepositoryProvider.get());
        NewBookShelfFragment_MembersInjector.injectVibrationHelper(
            instance, DaggerAppComponent.this.vibrationHelperProvider.get());
        NewBookShelfFragment_MembersInjector.injectSpHelper(
            instance, DaggerAppComponent.this.provideSpHelperProvider.get());
        NewBookShelfFragment_MembersInjector.injectSubscriptions(
            instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(DaggerAppComponent.this.appModule));
        NewBookShelfFragment_MembersInjector.injectBookShelfsRepository(
            instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
        NewBookShelfFragment_MembersInjector.injectBookshelfConditionRepository(
            instance, DaggerAppComponent.this.bookshelfConditionRepositoryProvider.get());
        NewBookShelfFragment_MembersInjector.injectGenreRepository(
            instance, DaggerAppComponent.this.genreRepositoryProvider.get());
        NewBookShelfFragment_MembersInjector.injectTagRepository(
            instance, DaggerAppComponent.this.tagRepositoryProvider.get());
        NewBookShelfFragment_MembersInjector.injectAuthorRepository(
            instance, DaggerAppComponent.this.authorRepositoryProvider.get());
        NewBookShelfFragment_MembersInjector.injectPublisherRepository(
            instance, DaggerAppComponent.this.publisherRepositoryProvider.get());
        NewBookShelfFragment_MembersInjector.injectBookImageRepository(
            instance, DaggerAppComponent.this.bookImageRepositoryProvider.get());
        return instance;
      }

      /**
       * Here "repository" receives the BookRepository, while in injectMyBookShelfFragment the same
       * member name receives the BookShelvesRepository.
       */
      private MyBookShelfPageFragment injectMyBookShelfPageFragment(
          MyBookShelfPageFragment instance) {
        MyBookShelfPageFragment_MembersInjector.injectBookShelvesRepository(
            instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
        MyBookShelfPageFragment_MembersInjector.injectRepository(
            instance, DaggerAppComponent.this.bookRepositoryProvider.get());
        MyBookShelfPageFragment_MembersInjector.injectBookImageRepository(
            instance, DaggerAppComponent.this.bookImageRepositoryProvider.get());
        MyBookShelfPageFragment_MembersInjector.injectSubscriptions(
            instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(DaggerAppComponent.this.appModule));
        MyBookShelfPageFragment_MembersInjector.injectNavigater(
            instance, DaggerAppComponent.this.provideActivityNavigatorProvider.get());
        MyBookShelfPageFragment_MembersInjector.injectSpHelper(
            instance, DaggerAppComponent.this.provideSpHelperProvider.get());
        return instance;
      }

      /**
       * Adapters are injected through the fragment component as well, so they can only be injected
       * where a FragmentComponentImpl is available.
       */
      private BookGridAdapter injectBookGridAdapter(BookGridAdapter instance) {
        BookGridAdapter_MembersInjector.injectBookRepository(
            instance, DaggerAppComponent.this.bookRepositoryProvider.get());
        BookGridAdapter_MembersInjector.injectBookImageRepository(
            instance, DaggerAppComponent.this.bookImageRepositoryProvider.get());
        BookGridAdapter_MembersInjector.injectSpHelper(
            instance, DaggerAppComponent.this.provideSpHelperProvider.get());
        return instance;
      }

      /**
       * Matches the grid adapter's dependencies plus the shelf repository.
       */
      private BookListAdapter injectBookListAdapter(BookListAdapter instance) {
        BookListAdapter_MembersInjector.injectBookImageRepository(
            instance, DaggerAppComponent.this.bookImageRepositoryProvider.get());
        BookListAdapter_MembersInjector.injectBookRepository(
            instance, DaggerAppComponent.this.bookRepositoryProvider.get());
        BookListAdapter_MembersInjector.injectBookShelvesRepository(
            instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
        BookListAdapter_MembersInjector.injectSpHelper(
            instance, DaggerAppComponent.this.provideSpHelperProvider.get());
        return instance;
      }

      /**
       * Sets only three members, and the book repository goes into the member named
       * "MBookRepository".
       */
      private BookAlreadyRegisteredSearchDialogFragment injectBookAlreadyRegisteredSearchDialogFragment(
          BookAlreadyRegisteredSearchDialogFragment instance) {
        BookAlreadyRegisteredSearchDialogFragment_MembersInjector.injectBookImageRepository(
            instance, DaggerAppComponent.this.bookImageRepositoryProvider.get());
        BookAlreadyRegisteredSearchDialogFragment_MembersInjector.injectAuthorRepository(
            instance, DaggerAppComponent.this.authorRepositoryProvider.get());
        BookAlreadyRegisteredSearchDialogFragment_MembersInjector.injectMBookRepository(
            instance, DaggerAppComponent.this.bookRepositoryProvider.get());
        return instance;
      }

      /**
       * The public inject methods only delegate to the private helpers and drop the returned
       * instance. Each overload is chosen by the static type of its argument, so a subclass passed
       * as its parent type is injected as the parent.
       */
      @Override
      public void inject(BookFilterListFragment fragment) {
        injectBookFilterListFragment(fragment);
      }

      @Override
      public void inject(BookFilterListFragment2 fragment) {
        injectBookFilterListFragment2(fragment);
      }

      @Override
      public void inject(NewBookFilterListFragment fragment) {
        injectNewBookFilterListFragment(fragment);
      }

      @Override
      public void inject(BookAlreadyRegisteredSearchDialogFragment fragment) {
        injectBookAlreadyRegisteredSearchDialogFragment(fragment);
      }

      @Override
      public void inject(BookAlreadyRegisteredDialogFragment fragment) {
        injectBookAlreadyRegisteredDialogFragment(fragment);
      }

      @Override
      public void inject(BookAlreadyAddedDialogFragment fragment) {
        injectBookAlreadyAddedDialogFragment(fragment);
      }

      @Override
      public void inject(BookSearchAddBookResultDialogFragment fragment) {
        injectBookSearchAddBookResultDialogFragment(fragment);
      }

      @Override
      public void inject(BookSearchAddBookResultSearchDialogFragment fragment) {
        injectBookSearchAddBookResultSearchDialogFragment(fragment);
      }

      @Override
      public void inject(BookImageFragment fragment) {
        injectBookImageFragment(fragment);
      }

      @Override
      public void inject(NewBookShelfPageFragment fragment) {
        injectNewBookShelfPageFragment(fragment);
      }

      @Override
      public void inject(MyDataTabFragment fragment) {
        injectMyDataTabFragment(fragment);
      }

      @Override
      public void inject(ReviewTabFragment fragment) {
        injectReviewTabFragment(fragment);
      }

      /**
       * The parameter is named web, but it is handled the same way as the fragment overloads.
       */
      @Override
      public void inject(ReviewTabFragmentWeb web) {
        injectReviewTabFragmentWeb(web);
      }

      /**
       * The adapter overloads follow the same delegation pattern as the fragment ones.
       */
      @Override
      public void inject(NewBookGridAdapter adapter) {
        injectNewBookGridAdapter(adapter);
      }

      @Override
      public void inject(NewBookListAdapter adapter) {
        injectNewBookListAdapter(adapter);
      }

      @Override
      public void inject(BookSortEditPageFragment fragment) {
        injectBookSortEditPageFragment(fragment);
      }

      @Override
      public void inject(TimeLinePageFragment fragment) {
        injectTimeLinePageFragment(fragment);
      }

      @Override
      public void inject(TwoPageFragment fragment) {
        injectTwoPageFragment(fragment);
      }

      @Override
      public void inject(TimeLineGridAdapter adapter) {
        injectTimeLineGridAdapter(adapter);
      }

      @Override
      public void inject(BookSortEditItemAdapter adapter) {
        injectBookSortEditItemAdapter(adapter);
      }

      @Override
      public void inject(BookOpenDialogFragment fragment) {
        injectBookOpenDialogFragment(fragment);
      }

      @Override
      public void inject(SecondFragment fragment) {
        injectSecondFragment(fragment);
      }

      @Override
      public void inject(ReviewRankFragment fragment) {
        injectReviewRankFragment(fragment);
      }

      @Override
      public void inject(FansRankFragment fragment) {
        injectFansRankFragment(fragment);
      }

      @Override
      public void inject(DataEditFragment fragment) {
        injectDataEditFragment(fragment);
      }

      @Override
      public void inject(BookEditFragment fragment) {
        injectBookEditFragment(fragment);
      }

      @Override
      public void inject(RecommendTimeLineGridAdapter adapter) {
        injectRecommendTimeLineGridAdapter(adapter);
      }

      @Override
      public void inject(MyPageWebFragment fragment) {
        injectMyPageWebFragment(fragment);
      }

      @Override
      public void inject(BookAddDialogFragment fragment) {
        injectBookAddDialogFragment(fragment);
      }

      @Override
      public void inject(NewBookAddDialogFragment fragment) {
        injectNewBookAddDialogFragment(fragment);
      }

      @Override
      public void inject(SeriesDisplayFragment fragment) {
        injectSeriesDisplayFragment(fragment);
      }

      @Override
      public void inject(SettingFragment fragment) {
        injectSettingFragment(fragment);
      }

      @Override
      public void inject(MyBookShelfFragment fragment) {
        injectMyBookShelfFragment(fragment);
      }

      @Override
      public void inject(MyBookShelfPageFragment fragment) {
        injectMyBookShelfPageFragment(fragment);
      }

      @Override
      public void inject(NewBookShelfFragment fragment) {
        injectNewBookShelfFragment(fragment);
      }

      @Override
      public void inject(BookGridAdapter adapter) {
        injectBookGridAdapter(adapter);
      }

      @Override
      public void inject(BookListAdapter adapter) {
        injectBookListAdapter(adapter);
      }

            /**
             * Sets the image, author and book repositories on the dialog. The same instance is
             * returned so the call can be used inline.
             */
            private BookAlreadyRegisteredDialogFragment injectBookAlreadyRegisteredDialogFragment(
                    BookAlreadyRegisteredDialogFragment instance) {
                BookAlreadyRegisteredDialogFragment_MembersInjector.injectBookImageRepository(
                        instance, DaggerAppComponent.this.bookImageRepositoryProvider.get());
                BookAlreadyRegisteredDialogFragment_MembersInjector.injectAuthorRepository(
                        instance, DaggerAppComponent.this.authorRepositoryProvider.get());
                BookAlreadyRegisteredDialogFragment_MembersInjector.injectBookRepository(
                        instance, DaggerAppComponent.this.bookRepositoryProvider.get());
                return instance;
            }

            /**
             * Takes exactly the same three repositories as the already-registered dialog above,
             * each from its own get() call.
             */
            private BookAlreadyAddedDialogFragment injectBookAlreadyAddedDialogFragment(
                    BookAlreadyAddedDialogFragment instance) {
                BookAlreadyAddedDialogFragment_MembersInjector.injectBookImageRepository(
                        instance, DaggerAppComponent.this.bookImageRepositoryProvider.get());
                BookAlreadyAddedDialogFragment_MembersInjector.injectAuthorRepository(instance,
                        DaggerAppComponent.this.authorRepositoryProvider.get());
                BookAlreadyAddedDialogFragment_MembersInjector.injectBookRepository(instance,
                        DaggerAppComponent.this.bookRepositoryProvider.get());
                return instance;
            }

            /**
             * Same three repositories as the dialogs above, plus VibrationHelper.
             */
            private BookSearchAddBookResultDialogFragment injectBookSearchAddBookResultDialogFragment(
                    BookSearchAddBookResultDialogFragment instance) {
                BookSearchAddBookResultDialogFragment_MembersInjector.injectBookRepository(
                        instance, DaggerAppComponent.this.bookRepositoryProvider.get());
                BookSearchAddBookResultDialogFragment_MembersInjector.injectBookImageRepository(
                        instance, DaggerAppComponent.this.bookImageRepositoryProvider.get());
                BookSearchAddBookResultDialogFragment_MembersInjector.injectAuthorRepository(
                        instance, DaggerAppComponent.this.authorRepositoryProvider.get());
                BookSearchAddBookResultDialogFragment_MembersInjector.injectVibrationHelper(
                        instance, DaggerAppComponent.this.vibrationHelperProvider.get());
                return instance;
            }

            /**
             * Mirrors the result dialog above: the same four members from the same providers.
             */
            private BookSearchAddBookResultSearchDialogFragment injectBookSearchAddBookResultSearchDialogFragment(
                    BookSearchAddBookResultSearchDialogFragment instance) {
                BookSearchAddBookResultSearchDialogFragment_MembersInjector.injectBookRepository(
                        instance, DaggerAppComponent.this.bookRepositoryProvider.get());
                BookSearchAddBookResultSearchDialogFragment_MembersInjector
                        .injectBookImageRepository(instance,
                                DaggerAppComponent.this.bookImageRepositoryProvider.get());
                BookSearchAddBookResultSearchDialogFragment_MembersInjector.injectAuthorRepository(
                        instance, DaggerAppComponent.this.authorRepositoryProvider.get());
                BookSearchAddBookResultSearchDialogFragment_MembersInjector.injectVibrationHelper(
                        instance, DaggerAppComponent.this.vibrationHelperProvider.get());
                return instance;
            }

            /**
             * The subscription container is not taken from a Provider field. This dialog gets the
             * result of its own factory call on the app module, alongside the book repository and
             * SpHelper.
             */
            private BookOpenDialogFragment injectBookOpenDialogFragment(
                    BookOpenDialogFragment instance) {
                BookOpenDialogFragment_MembersInjector.injectBookRepository(instance,
                        DaggerAppComponent.this.bookRepositoryProvider.get());
                BookOpenDialogFragment_MembersInjector.injectSubscriptions(instance,
                        AppModule_ProvideCompositeSubscriptionFactory
                                .provideCompositeSubscription(DaggerAppComponent.this.appModule));
                BookOpenDialogFragment_MembersInjector.injectSpHelper(instance,
                        DaggerAppComponent.this.provideSpHelperProvider.get());
                return instance;
            }

            /**
             * Besides two repositories, this fragment gets its own subscription container from a
             * fresh factory call.
             */
            private BookImageFragment injectBookImageFragment(BookImageFragment instance) {
                BookImageFragment_MembersInjector.injectBookImageRepository(instance,
                        DaggerAppComponent.this.bookImageRepositoryProvider.get());
                BookImageFragment_MembersInjector.injectBookRepository(instance,
                        DaggerAppComponent.this.bookRepositoryProvider.get());
                BookImageFragment_MembersInjector.injectSubscriptions(instance,
                        AppModule_ProvideCompositeSubscriptionFactory
                                .provideCompositeSubscription(DaggerAppComponent.this.appModule));
                return instance;
            }

            /**
             * The four repositories come from app-level providers. The subscription container
             * comes from a direct factory call, so it is not drawn from any provider field here.
             */
            private NewBookShelfPageFragment injectNewBookShelfPageFragment(
                    NewBookShelfPageFragment instance) {
                NewBookShelfPageFragment_MembersInjector.injectBookRepository(instance,
                        DaggerAppComponent.this.bookRepositoryProvider.get());
                NewBookShelfPageFragment_MembersInjector.injectNewBookShelfRepository(instance,
                        DaggerAppComponent.this.newBookShelfRepositoryProvider.get());
                NewBookShelfPageFragment_MembersInjector.injectBookshelfConditionRepository(
                        instance, DaggerAppComponent.this.bookshelfConditionRepositoryProvider.get());
                NewBookShelfPageFragment_MembersInjector.injectNewBookSettingRepository(instance,
                        DaggerAppComponent.this.newBookSettingRepositoryProvider.get());
                NewBookShelfPageFragment_MembersInjector
                        .injectSubscriptions(instance,
                                AppModule_ProvideCompositeSubscriptionFactory
                                        .provideCompositeSubscription(
                                                DaggerAppComponent.this.appModule));
                NewBookShelfPageFragment_MembersInjector.injectSpHelper(instance,
                        DaggerAppComponent.this.provideSpHelperProvider.get());
                return instance;
            }

            /**
             * Widest injection in this component: fourteen members, including two that the same
             * provider fills and one image loader taken from a method rather than a field.
             */
            private MyDataTabFragment injectMyDataTabFragment(MyDataTabFragment instance) {
                // injectBookShelfsRepository and injectBookShelvesRepository set two different
                // members from the same provider with separate get() calls. The two members hold
                // the same object only if that provider returns the same one each time.
                MyDataTabFragment_MembersInjector.injectBookShelfsRepository(instance,
                        DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
                MyDataTabFragment_MembersInjector.injectBookRepository(instance,
                        DaggerAppComponent.this.bookRepositoryProvider.get());
                MyDataTabFragment_MembersInjector.injectAuthorRepository(instance,
                        DaggerAppComponent.this.authorRepositoryProvider.get());
                MyDataTabFragment_MembersInjector.injectPublisherRepository(instance,
                        DaggerAppComponent.this.publisherRepositoryProvider.get());
                MyDataTabFragment_MembersInjector.injectBookShelvesRepository(instance,
                        DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
                MyDataTabFragment_MembersInjector.injectBookImageRepository(instance,
                        DaggerAppComponent.this.bookImageRepositoryProvider.get());
                MyDataTabFragment_MembersInjector.injectTagRepository(instance,
                        DaggerAppComponent.this.tagRepositoryProvider.get());
                MyDataTabFragment_MembersInjector.injectSubscriptions(instance,
                        AppModule_ProvideCompositeSubscriptionFactory
                                .provideCompositeSubscription(DaggerAppComponent.this.appModule));
                // The image loader comes from calling a method on the app component, not from a
                // Provider field, so that method runs once for every injection of this fragment.
                MyDataTabFragment_MembersInjector.injectAwsImageLoader(instance,
                        DaggerAppComponent.this.getAWSImageLoader());
                MyDataTabFragment_MembersInjector.injectVibrationHelper(instance,
                        DaggerAppComponent.this.vibrationHelperProvider.get());
                MyDataTabFragment_MembersInjector.injectSpHelper(instance,
                        DaggerAppComponent.this.provideSpHelperProvider.get());
                MyDataTabFragment_MembersInjector.injectRHelper(instance,
                        DaggerAppComponent.this.provideRHelperProvider.get());
                MyDataTabFragment_MembersInjector.injectBookShelfAutoRegisterManager(instance,
                        DaggerAppComponent.this.bookShelfAutoRegisterManagerProvider.get());
                MyDataTabFragment_MembersInjector.injectBookReadNotesRepository(instance,
                        DaggerAppComponent.this.bookReadNotesRepositoryProvider.get());
                return instance;
            }

            private ReviewTabFragment injectReviewTabFragment(ReviewTabFragment instance) {
                ReviewTabFragment_MembersInjector.injectRHelper(instance,
                        DaggerAppComponent.this.provideRHelperProvider.get());
                ReviewTabFragment_MembersInjector.injectSpHelper(instance,
                        DaggerAppComponent.this.provideSpHelperProvider.get());
                ReviewTabFragment_MembersInjector.injectAuthenticationRepository(instance,
                        DaggerAppComponent.this.authenticationRepositoryProvider.get());
                ReviewTabFragment_MembersInjector.injectBookRepository(instance,
                        DaggerAppComponent.this.bookRepositoryProvider.get());
                ReviewTabFragment_MembersInjector.injectSubscriptions(instance,
                        AppModule_ProvideCompositeSubscriptionFactory
                                .provideCompositeSubscription(DaggerAppComponent.this.appModule));
                // injectNavigater is the member name as it stands. The ActivityNavigator still
                // comes from the app-level provider, not from the activity component.
                ReviewTabFragment_MembersInjector.injectNavigater(instance,
                        DaggerAppComponent.this.provideActivityNavigatorProvider.get());
                return instance;
            }

            /**
             * Only SpHelper is set. Unlike ReviewTabFragment, this fragment gets no repositories,
             * navigator or subscription container from here.
             */
            private ReviewTabFragmentWeb injectReviewTabFragmentWeb(
                    ReviewTabFragmentWeb instance) {
                ReviewTabFragmentWeb_MembersInjector.injectSpHelper(instance,
                        DaggerAppComponent.this.provideSpHelperProvider.get());
                return instance;
            }

            /**
             * The Context comes from the fragment module, which ties this adapter to the fragment
             * component that injected it. Every other member, including a fresh subscription
             * container, comes from the app level.
             */
            private NewBookGridAdapter injectNewBookGridAdapter(NewBookGridAdapter instance) {
                // Context is set first, but each member-injector call sets a separate member, and
                // none reads another's result here.
                NewBookGridAdapter_MembersInjector.injectContext(instance,
                        FragmentModule_ContextFactory.context(this.fragmentModule));
                NewBookGridAdapter_MembersInjector.injectBookRepository(instance,
                        DaggerAppComponent.this.bookRepositoryProvider.get());
                NewBookGridAdapter_MembersInjector.injectBookShelvesRepository(instance,
                        DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
                NewBookGridAdapter_MembersInjector.injectNewBookShelfRepository(instance,
                        DaggerAppComponent.this.newBookShelfRepositoryProvider.get());
                NewBookGridAdapter_MembersInjector.injectBookShelfAutoRegisterManager(instance,
                        DaggerAppComponent.this.bookShelfAutoRegisterManagerProvider.get());
                NewBookGridAdapter_MembersInjector.injectVibrationHelper(instance,
                        DaggerAppComponent.this.vibrationHelperProvider.get());
                NewBookGridAdapter_MembersInjector.injectSubscriptions(instance,
                        AppModule_ProvideCompositeSubscriptionFactory
                                .provideCompositeSubscription(DaggerAppComponent.this.appModule));
                NewBookGridAdapter_MembersInjector.injectBookImageRepository(instance,
                        DaggerAppComponent.this.bookImageRepositoryProvider.get());
                return instance;
            }

            /**
             * Narrowest adapter injection: Context and image repository only, with no book
             * repository or subscription container.
             */
            private NewBookListAdapter injectNewBookListAdapter(NewBookListAdapter instance) {
                NewBookListAdapter_MembersInjector.injectContext(instance,
                        FragmentModule_ContextFactory.context(this.fragmentModule));
                NewBookListAdapter_MembersInjector.injectBookImageRepository(instance,
                        DaggerAppComponent.this.bookImageRepositoryProvider.get());
                return instance;
            }

            private BookSortEditPageFragment injectBookSortEditPageFragment(
                    BookSortEditPageFragment instance) {
                BookSortEditPageFragment_MembersInjector.injectBookRepository(instance,
                        DaggerAppComponent.this.bookRepositoryProvider.get());
                BookSortEditPageFragment_MembersInjector.injectBookImageRepository(instance,
                        DaggerAppComponent.this.bookImageRepositoryProvider.get());
                BookSortEditPageFragment_MembersInjector.injectAuthorRepository(instance,
                        DaggerAppComponent.this.authorRepositoryProvider.get());
                BookSortEditPageFragment_MembersInjector.injectBookMySortRepository(instance,
                        DaggerAppComponent.this.bookMySortRepositoryProvider.get());
                BookSortEditPageFragment_MembersInjector.injectBookShelvesRepository(instance,
                        DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
                BookSortEditPageFragment_MembersInjector.injectSpHelper(instance,
                        DaggerAppComponent.this.provideSpHelperProvider.get());
                return instance;
            }

            /**
             * Same six members as TwoPageFragment, in the same order and from the same sources. A
             * change to one list probably belongs in the other.
             */
            private TimeLinePageFragment injectTimeLinePageFragment(TimeLinePageFragment instance) {
                TimeLinePageFragment_MembersInjector.injectSubscriptions(instance,
                        AppModule_ProvideCompositeSubscriptionFactory
                                .provideCompositeSubscription(DaggerAppComponent.this.appModule));
                TimeLinePageFragment_MembersInjector.injectAuthenticationRepository(instance,
                        DaggerAppComponent.this.authenticationRepositoryProvider.get());
                TimeLinePageFragment_MembersInjector.injectBookRepository(instance,
                        DaggerAppComponent.this.bookRepositoryProvider.get());
                TimeLinePageFragment_MembersInjector.injectRHelper(instance,
                        DaggerAppComponent.this.provideRHelperProvider.get());
                TimeLinePageFragment_MembersInjector.injectSpHelper(instance,
                        DaggerAppComponent.this.provideSpHelperProvider.get());
                TimeLinePageFragment_MembersInjector.injectBookImageRepository(instance,
                        DaggerAppComponent.this.bookImageRepositoryProvider.get());
                return instance;
            }

            /**
             * Matches TimeLinePageFragment member for member. The subscription container is set
             * first, from a direct factory call.
             */
            private TwoPageFragment injectTwoPageFragment(TwoPageFragment instance) {
                TwoPageFragment_MembersInjector.injectSubscriptions(instance,
                        AppModule_ProvideCompositeSubscriptionFactory
                                .provideCompositeSubscription(DaggerAppComponent.this.appModule));
                TwoPageFragment_MembersInjector.injectAuthenticationRepository(instance,
                        DaggerAppComponent.this.authenticationRepositoryProvider.get());
                TwoPageFragment_MembersInjector.injectBookRepository(instance,
                        DaggerAppComponent.this.bookRepositoryProvider.get());
                TwoPageFragment_MembersInjector.injectRHelper(instance,
                        DaggerAppComponent.this.provideRHelperProvider.get());
                TwoPageFragment_MembersInjector.injectSpHelper(instance,
                        DaggerAppComponent.this.provideSpHelperProvider.get());
                TwoPageFragment_MembersInjector.injectBookImageRepository(instance,
                        DaggerAppComponent.this.bookImageRepositoryProvider.get());
                return instance;
            }

            /**
             * Gets the fragment-module Context and the book repository only.
             */
            private TimeLineGridAdapter injectTimeLineGridAdapter(TimeLineGridAdapter instance) {
                TimeLineGridAdapter_MembersInjector.injectContext(instance,
                        FragmentModule_ContextFactory.context(this.fragmentModule));
                TimeLineGridAdapter_MembersInjector.injectBookRepository(instance,
                        DaggerAppComponent.this.bookRepositoryProvider.get());
                return instance;
            }

            /**
             * The subscription member is set through injectCompositeSubscription, not
             * injectSubscriptions as on the fragments, but it is fed by the same factory call on
             * the app module.
             */
            private BookSortEditItemAdapter injectBookSortEditItemAdapter(
                    BookSortEditItemAdapter instance) {
                BookSortEditItemAdapter_MembersInjector.injectBookImageRepository(instance,
                        DaggerAppComponent.this.bookImageRepositoryProvider.get());
                BookSortEditItemAdapter_MembersInjector.injectBookRepository(instance,
                        DaggerAppComponent.this.bookRepositoryProvider.get());
                BookSortEditItemAdapter_MembersInjector.injectCompositeSubscription(instance,
                        AppModule_ProvideCompositeSubscriptionFactory
                                .provideCompositeSubscription(DaggerAppComponent.this.appModule));
                BookSortEditItemAdapter_MembersInjector.injectSpHelper(instance,
                        DaggerAppComponent.this.provideSpHelperProvider.get());
                return instance;
            }

      /**
       * Leaves the fragment's fields as they were. A caller may still invoke this safely, but
       * nothing is assigned.
       */
      @Override
      public void inject(TimeLineFragment fragment) {
        // Do nothing.
      }

      @Override
      public void inject(ReadStatusEditDialogFragment fragment) {
        // Do nothing.
      }

      /**
       * Each setter writes a separate member, and get() runs at injection time. The same instance
       * is returned so the caller can use it directly.
       */
      private SecondFragment injectSecondFragment(SecondFragment instance) {
        SecondFragment_MembersInjector.injectRepository(
            instance, bookShelvesRepositoryProvider.get());
        // The module method is called on every injection instead of going through a stored
        // provider. Each fragment therefore gets whatever the module returns per call, and nothing
        // is cached here.
        SecondFragment_MembersInjector.injectSubscriptions(
            instance, AppModule_ProvideCompositeSubscriptionFactory
                .provideCompositeSubscription(appModule));
        SecondFragment_MembersInjector.injectSpHelper(
            instance, provideSpHelperProvider.get());
        SecondFragment_MembersInjector.injectNavigater(
            instance, provideActivityNavigatorProvider.get());
        SecondFragment_MembersInjector.injectBookRepository(
            instance, bookRepositoryProvider.get());
        return instance;
      }

      /**
       * Receives the same four dependencies as FansRankFragment. Keep both in step if one gains a
       * member.
       */
      private ReviewRankFragment injectReviewRankFragment(ReviewRankFragment instance) {
        ReviewRankFragment_MembersInjector.injectSubscriptions(
            instance, AppModule_ProvideCompositeSubscriptionFactory
                .provideCompositeSubscription(appModule));
        ReviewRankFragment_MembersInjector.injectAuthenticationRepository(
            instance, authenticationRepositoryProvider.get());
        ReviewRankFragment_MembersInjector.injectRHelper(
            instance, provideRHelperProvider.get());
        ReviewRankFragment_MembersInjector.injectSpHelper(
            instance, provideSpHelperProvider.get());
        return instance;
      }

      private FansRankFragment injectFansRankFragment(FansRankFragment instance) {
        FansRankFragment_MembersInjector.injectSubscriptions(
            instance, AppModule_ProvideCompositeSubscriptionFactory
                .provideCompositeSubscription(appModule));
        FansRankFragment_MembersInjector.injectAuthenticationRepository(
            instance, authenticationRepositoryProvider.get());
        FansRankFragment_MembersInjector.injectRHelper(
            instance, provideRHelperProvider.get());
        FansRankFragment_MembersInjector.injectSpHelper(
            instance, provideSpHelperProvider.get());
        return instance;
      }

      /**
       * get() is called once per setter, so a provider that creates new objects hands each field
       * its own instance.
       */
      private DataEditFragment injectDataEditFragment(DataEditFragment instance) {
        DataEditFragment_MembersInjector.injectBookRepository(
            instance, bookRepositoryProvider.get());
        DataEditFragment_MembersInjector.injectAuthorRepository(
            instance, authorRepositoryProvider.get());
        DataEditFragment_MembersInjector.injectPublisherRepository(
            instance, publisherRepositoryProvider.get());
        DataEditFragment_MembersInjector.injectBookShelvesRepository(
            instance, bookShelvesRepositoryProvider.get());
        DataEditFragment_MembersInjector.injectBookImageRepository(
            instance, bookImageRepositoryProvider.get());
        DataEditFragment_MembersInjector.injectTagRepository(
            instance, tagRepositoryProvider.get());
        DataEditFragment_MembersInjector.injectSubscriptions(
            instance, AppModule_ProvideCompositeSubscriptionFactory
                .provideCompositeSubscription(appModule));
        // The image loader comes from a method call on each injection, not from one of the stored
        // providers.
        DataEditFragment_MembersInjector.injectAwsImageLoader(
            instance, getAWSImageLoader());
        DataEditFragment_MembersInjector.injectSpHelper(
            instance, provideSpHelperProvider.get());
        DataEditFragment_MembersInjector.injectBookShelfAutoRegisterManager(
            instance, bookShelfAutoRegisterManagerProvider.get());
        // Both bookshelf setters draw from the same provider. Whether they receive one shared
        // object or two depends on how that provider is scoped, so code that compares the two
        // fields relies on that scoping.
        DataEditFragment_MembersInjector.injectBookShelfsRepository(
            instance, bookShelvesRepositoryProvider.get());
        return instance;
      }

      private BookEditFragment injectBookEditFragment(BookEditFragment instance) {
        BookEditFragment_MembersInjector.injectSubscriptions(
            instance, AppModule_ProvideCompositeSubscriptionFactory
                .provideCompositeSubscription(appModule));
        BookEditFragment_MembersInjector.injectSpHelper(
            instance, provideSpHelperProvider.get());
        BookEditFragment_MembersInjector.injectBookRepository(
            instance, bookRepositoryProvider.get());
        BookEditFragment_MembersInjector.injectAuthorRepository(
            instance, authorRepositoryProvider.get());
        BookEditFragment_MembersInjector.injectBookShelfAutoRegisterManager(
            instance, bookShelfAutoRegisterManagerProvider.get());
        // Same pairing as in DataEditFragment: two setters, one provider, and object identity
        // depends on the provider's scope.
        BookEditFragment_MembersInjector.injectBookShelfsRepository(
            instance, bookShelvesRepositoryProvider.get());
        BookEditFragment_MembersInjector.injectBookShelvesRepository(
            instance, bookShelvesRepositoryProvider.get());
        BookEditFragment_MembersInjector.injectBookshelfConditionRepository(
            instance, bookshelfConditionRepositoryProvider.get());
        BookEditFragment_MembersInjector.injectGenreRepository(
            instance, genreRepositoryProvider.get());
        BookEditFragment_MembersInjector.injectTagRepository(
            instance, tagRepositoryProvider.get());
        BookEditFragment_MembersInjector.injectPublisherRepository(
            instance, publisherRepositoryProvider.get());
        return instance;
      }

      private RecommendTimeLineGridAdapter injectRecommendTimeLineGridAdapter(
          RecommendTimeLineGridAdapter instance) {
        // The context comes from the fragment module, so this adapter can only be injected through
        // a fragment component, never from the activity or app level.
        RecommendTimeLineGridAdapter_MembersInjector.injectContext(
            instance, FragmentModule_ContextFactory.context(fragmentModule));
        RecommendTimeLineGridAdapter_MembersInjector.injectBookRepository(
            instance, bookRepositoryProvider.get());
        return instance;
      }

      /**
       * No subscription holder is injected here, unlike the other detail fragments.
       */
      private MyPageWebFragment injectMyPageWebFragment(MyPageWebFragment instance) {
        MyPageWebFragment_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
        MyPageWebFragment_MembersInjector.injectBookRepository(
            instance, bookRepositoryProvider.get());
        MyPageWebFragment_MembersInjector.injectBookImageRepository(
            instance, bookImageRepositoryProvider.get());
        return instance;
      }

      private BookAddDialogFragment injectBookAddDialogFragment(BookAddDialogFragment instance) {
        BookAddDialogFragment_MembersInjector.injectBookRepository(
            instance, bookRepositoryProvider.get());
        return instance;
      }

      private NewBookAddDialogFragment injectNewBookAddDialogFragment(
          NewBookAddDialogFragment instance) {
        NewBookAddDialogFragment_MembersInjector.injectBookRepository(
            instance, bookRepositoryProvider.get());
        return instance;
      }

      /**
       * Uses the bookshelf provider under the plain repository setter and the book provider
       * separately, so the two repository fields hold different types.
       */
      private SeriesDisplayFragment injectSeriesDisplayFragment(SeriesDisplayFragment instance) {
        SeriesDisplayFragment_MembersInjector.injectSpHelper(
            instance, provideSpHelperProvider.get());
        SeriesDisplayFragment_MembersInjector.injectRepository(
            instance, bookShelvesRepositoryProvider.get());
        SeriesDisplayFragment_MembersInjector.injectSubscriptions(
            instance, AppModule_ProvideCompositeSubscriptionFactory
                .provideCompositeSubscription(appModule));
        SeriesDisplayFragment_MembersInjector.injectBookRepository(
            instance, bookRepositoryProvider.get());
        return instance;
      }

    }

    private BookFilterRegisterMonth2Activity injectBookFilterRegisterMonth2Activity(BookFilterRegisterMonth2Activity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookFilterRegisterMonth2Activity_MembersInjector.injectBookFilterRepository(instance, bookFilterRepositoryProvider.get());
      BookFilterRegisterMonth2Activity_MembersInjector.injectBookCountRepository(instance, bookCountRepositoryProvider.get());
      BookFilterRegisterMonth2Activity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

    private BookFilterSeriesNameNewActivity injectBookFilterSeriesNameNewActivity(BookFilterSeriesNameNewActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookFilterSeriesNameNewActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      BookFilterSeriesNameNewActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

    private BookFilterSeriesNameNew2Activity injectBookFilterSeriesNameNew2Activity(BookFilterSeriesNameNew2Activity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookFilterSeriesNameNew2Activity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      BookFilterSeriesNameNew2Activity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

    private DropboxExportActivity injectDropboxExportActivity(DropboxExportActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      DropboxActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      DropboxActivity_MembersInjector.injectBookBulkLoadManager(instance, bookBulkLoadManagerProvider.get());
      DropboxExportActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      return instance;
    }

    private SearchSeriesRegisterActivity injectSearchSeriesRegisterActivity(SearchSeriesRegisterActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      SearchSeriesRegisterActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      SearchSeriesRegisterActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      SearchSeriesRegisterActivity_MembersInjector.injectSearchHistoryRepository(instance, searchHistoryRepositoryProvider.get());
      SearchSeriesRegisterActivity_MembersInjector.injectSearchSuggestsRepository(instance, searchSuggestsRepositoryProvider.get());
      SearchSeriesRegisterActivity_MembersInjector.injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
      SearchSeriesRegisterActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      SearchSeriesRegisterActivity_MembersInjector.injectVibrationHelper(instance, vibrationHelperProvider.get());
      SearchSeriesRegisterActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      SearchSeriesRegisterActivity_MembersInjector.injectNavigator(instance, provideActivityNavigatorProvider.get());
      SearchSeriesRegisterActivity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
      SearchSeriesRegisterActivity_MembersInjector.injectBookshelfConditionRepository(instance, bookshelfConditionRepositoryProvider.get());
      SearchSeriesRegisterActivity_MembersInjector.injectGenreRepository(instance, genreRepositoryProvider.get());
      SearchSeriesRegisterActivity_MembersInjector.injectTagRepository(instance, tagRepositoryProvider.get());
      SearchSeriesRegisterActivity_MembersInjector.injectAuthorRepository(instance, authorRepositoryProvider.get());
      SearchSeriesRegisterActivity_MembersInjector.injectPublisherRepository(instance, publisherRepositoryProvider.get());
      SearchSeriesRegisterActivity_MembersInjector.injectBookImageRepository(instance, bookImageRepositoryProvider.get());
      return instance;
    }

    private SeriesDisplayActivity injectSeriesDisplayActivity(SeriesDisplayActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      return instance;
    }

    private SeriesSearchActivity injectSeriesSearchActivity(SeriesSearchActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      SearchActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      SearchActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      SearchActivity_MembersInjector.injectSearchHistoryRepository(instance, searchHistoryRepositoryProvider.get());
      SearchActivity_MembersInjector.injectSearchSuggestsRepository(instance, searchSuggestsRepositoryProvider.get());
      SearchActivity_MembersInjector.injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
      SearchActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      SearchActivity_MembersInjector.injectVibrationHelper(instance, vibrationHelperProvider.get());
      SearchActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      SearchActivity_MembersInjector.injectNavigator(instance, provideActivityNavigatorProvider.get());
      SearchActivity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
      SearchActivity_MembersInjector.injectBookshelfConditionRepository(instance, bookshelfConditionRepositoryProvider.get());
      SearchActivity_MembersInjector.injectGenreRepository(instance, genreRepositoryProvider.get());
      SearchActivity_MembersInjector.injectTagRepository(instance, tagRepositoryProvider.get());
      SearchActivity_MembersInjector.injectAuthorRepository(instance, authorRepositoryProvider.get());
      SearchActivity_MembersInjector.injectPublisherRepository(instance, publisherRepositoryProvider.get());
      SearchActivity_MembersInjector.injectBookImageRepository(instance, bookImageRepositoryProvider.get());
      return instance;
    }
    }

}
