/*
 * Runs a chain of book sync steps, started by BookSyncEvent posts on EventBus, where each RxJava
 * callback starts the next step. The steps are: session check, shelf deletion and paging download,
 * shelf backup restore and upload, sync-setting exchange, share-flag reconciliation, the optional
 * purchase-history exchange, the book sync itself, sort-order upload or download, kana lookup and
 * condition-based auto shelf registration. Entry is gated by isSyncing: a request that arrives
 * mid-run is kept in mBookSyncedEvent and replayed by syncDone or syncError. Progress goes out
 * through the syncDoing preference and events such as SyncBeginEvent, SyncFailedEvent and
 * BookSyncedEvent. Several per-run flags decide whether the finished run refreshes the shelf UI or
 * shows a toast.
 */
package jp.co.valvilio.readee.events;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.facebook.login.LoginManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.valvilio.tech.mobile.analytics.AnalyticsManager;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import javax.inject.Inject;

import jp.co.valvilio.readee.Continuation;
import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeActivityManager;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.entity.AutoRegisterBooksAndShelf;
import jp.co.valvilio.readee.data.entity.BookSortOrder;
import jp.co.valvilio.readee.data.entity.BooksImportShare;
import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.NeedSyncBook;
import jp.co.valvilio.readee.data.entity.PurchaseHistoryTemp;
import jp.co.valvilio.readee.data.entity.UUIDBookShelfException;
import jp.co.valvilio.readee.data.entity.response.BookImportPublicResponse;
import jp.co.valvilio.readee.data.entity.response.BooksKanaGenreResponse;
import jp.co.valvilio.readee.data.entity.response.GetIsRunJobResponse;
import jp.co.valvilio.readee.data.entity.response.PagingShelvesResponse;
import jp.co.valvilio.readee.data.entity.response.ReadeeUserSyncInfoResponse;
import jp.co.valvilio.readee.data.entity.response.SnsLogoutResponse;
import jp.co.valvilio.readee.data.entity.response.SortPostResponse;
import jp.co.valvilio.readee.data.entity.response.SortSyncResponse;
import jp.co.valvilio.readee.data.events.SyncBeginEvent;
import jp.co.valvilio.readee.data.events.SyncCountEvent;
import jp.co.valvilio.readee.data.events.SyncStateEnum;
import jp.co.valvilio.readee.data.events.SyncStopHalfWayEvent;
import jp.co.valvilio.readee.data.events.SyncTypeEnum;
import jp.co.valvilio.readee.data.exception.ApiException;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.manager.BookSyncManager;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.BookShelfCondition;
import jp.co.valvilio.readee.data.model.NewBookSetting;
import jp.co.valvilio.readee.data.net.GetUserBookShareInfoResponse;
import jp.co.valvilio.readee.data.net.RetryWithDelay;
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
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.event.BookSyncStatus;
import jp.co.valvilio.readee.event.NewBookShelfUpdateEvent;
import jp.co.valvilio.readee.model.ReadStatus;
import jp.co.valvilio.readee.model.SortOrderTestBean;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.Base64Utils;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.util.IdSdkLogUtil;
import jp.co.valvilio.readee.util.RSAUtil;
import jp.co.valvilio.readee.util.ReloginDialogUtil;
import jp.co.valvilio.readee.util.SyncErrorLogUtil;
import jp.co.valvilio.readee.util.SyncErrorNetworkLogUtil;
import jp.co.valvilio.readee.util.SyncTimeoutOver10Times;
import jp.co.valvilio.readee.util.TwitterTokenUtil;
import jp.co.valvilio.readee.view.activity.ActivityNavigator;
import jp.co.valvilio.readee.view.setting.BookFilterLogic2;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import r10.one.auth.InvalidSessionError;
import r10.one.auth.MediationRequiredError;
import r10.one.auth.NetworkError;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * The state of one run lives in these fields. isSyncing and the queued event govern entry.
 * syncBookCount, needChangeShare, shelfChange, isMySortChange, isGetKana and mustShowToast are
 * collected during a run, then read and reset by syncDone or reset by syncError.
 */
public class BookSyncEventListener {
    protected ReadStatus status;
    /**
     * A fresh random id for each run, also written to the syncingUUID preference.
     * updateLocalShelves compares the ids it receives with that preference, so results and errors
     * left over from an earlier run are ignored.
     */
    private String syncUUID;
    /**
     * The request held back while a run is busy. Each new request during a run overwrites it, so
     * only the latest one is kept. It is replayed when the run ends through syncDone or syncError.
     */
    private BookSyncEvent mBookSyncedEvent;
    private Context mDialogContext;
    private Toast mToast;
    /**
     * Set when a request arrives during a run; syncDone and syncError read it to decide whether to
     * replay mBookSyncedEvent.
     */
    private boolean needSyncAgain;
    /**
     * Book ids reloaded from the syncedBookIdList preference in changeDoneState. It is a field so
     * conditionsCheck can read it, and it is cleared after use so the next run starts empty.
     */
    private List<Long> syncedBookIdList;
    /**
     * Books still missing kana, loaded by insertBookToBook. Its onNext handler matches every batch
     * response against this whole list, not only against the batch that produced the response.
     */
    private List<Book> resultList = new ArrayList<>();
    /**
     * Replaced by BookSyncStatus events. When its boolean is true after the book sync,
     * kanaAndBookToBookshelves downloads sort orders once and sets it back to false. It starts
     * false, so no download happens until a true status arrives.
     */
    private BookSyncStatus mBookSyncStatus = new BookSyncStatus(false);
    private long beginTime,actTime;
    /**
     * Posted with no payload when shelf contents changed and the run is not waiting to show a
     * toast, so subscribers can redraw shelves.
     */
    public static class BookShelfSyncedEvent {
    }

    public static class BookAllSyncedEvent {
    }

    /**
     * Posted by changeDoneState when a run finishes normally; it carries that run's sync type
     * string.
     */
    public static class BookSyncedEvent {
        public final String type;

        public BookSyncedEvent(String type) {
            this.type = type;
        }
    }
    //Dialog表かフラグ
    private boolean needShowToast = false;
    /**
     * The application context, not an activity. It is used for follow-up BookSyncEvent instances
     * and passed to syncBooks.
     */
    Context mContext = ReadeeApplication.getInstance();
    /**
     * True from doSyncOrWait until syncDone, syncError, endCurrentSync or one of the direct error
     * paths clears it. While it is true, new requests are queued instead of started.
     */
    private boolean isSyncing;
    /**
     * Holds the book sync subscription started by incOrAllSyncBooks; each run replaces it.
     */
    private Subscription mSubscription;
    /**
     * Sum of the server, purchase and delete counts from the last SyncCountEvent. A non-zero value
     * makes syncDone post the shelf refresh events.
     */
    private int syncBookCount = 0;

    /**
     * Set by getUserBookShareInfo when local share state differs from the server; it is one
     * trigger for the end-of-run refresh.
     */
    private boolean needChangeShare = false;
    private boolean shelfChange = false;
    /**
     * isGetKana and mustShowToast carry a toast across two runs. A toast run that filled in kana
     * sets isGetKana, the first syncDone turns that into mustShowToast, and the next syncDone
     * posts the toast refresh.
     */
    private boolean isGetKana = false;
    private boolean mustShowToast = false;
    /**
     * Set when a downloaded sort order contains sort info; it is another trigger for the
     * end-of-run refresh.
     */
    private boolean isMySortChange = false;

    /**
     * Runs on the main thread. It adds the three counts read from the event map by key and expects
     * all three keys to be present. Example: 5 server, 2 purchase and 0 delete give 7.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synvCount(SyncCountEvent event) {
        syncBookCount = event.getStatusCount().get("serverCount") + event.getStatusCount().get("purchaseCount")
                + event.getStatusCount().get("deleteCount");
    }

    private SpHelper spHelper;
    private BookRepository bookRepository;
    private BookSyncManager bookSyncManager;
    private BookShelvesRepository bookShelvesRepository;
    private BookShelfAutoRegisterManager bookShelfAutoRegisterManager;
    private NewBookShelfRepository newBookShelfRepository;

    private NewBookSettingRepository newBookSettingRepository;
    private AuthenticationRepository authenticationRepository;

    /**
     * Collects the logout subscriptions. The constructor also assigns this field, so it holds the
     * same object the caller passes in.
     */
    @Inject
    CompositeSubscription subscriptions;

    @Inject
    RHelper rHelper;

    DeletedBooksRepository mDeletedBooksRepository;

    private BookshelfConditionRepository mBookshelfConditionRepository;

    private ActivityNavigator activityNavigator;
    private GcmHelper gcmHelper;
    private DeviceTokenRepository deviceTokenRepository;
    private BookMySortRepository bookMySortRepository;

    private GenreRepository genreRepository;
    private TagRepository tagRepository;
    private PublisherRepository publisherRepository;
    private AuthorRepository authorRepository;

    /**
     * Receives every collaborator, including the fields marked for injection, so an instance built
     * here works without field injection. Nothing is registered with EventBus here;
     * initBookSyncReceiver does that.
     */
    public BookSyncEventListener(SpHelper spHelper, BookRepository bookRepository, BookSyncManager bookSyncManager, BookShelvesRepository bookShelvesRepository, BookShelfAutoRegisterManager bookShelfAutoRegisterManager, NewBookShelfRepository newBookShelfRepository, NewBookSettingRepository newBookSettingRepository, AuthenticationRepository authenticationRepository, CompositeSubscription subscriptions, RHelper rHelper, DeletedBooksRepository deletedBooksRepository, BookshelfConditionRepository bookshelfConditionRepository, ActivityNavigator activityNavigator, GcmHelper gcmHelper, DeviceTokenRepository deviceTokenRepository, BookMySortRepository bookMySortRepository, GenreRepository mGenreRepository, TagRepository mTagRepository, PublisherRepository mPublisherRepository, AuthorRepository mAuthorRepository, TwitterApiRepository twitterApiRepository, SupplementBookEvent supplementBookEvent) {
        this.spHelper = spHelper;
        this.bookRepository = bookRepository;
        this.bookSyncManager = bookSyncManager;
        this.bookShelvesRepository = bookShelvesRepository;
        this.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
        this.newBookShelfRepository = newBookShelfRepository;
        this.newBookSettingRepository = newBookSettingRepository;
        this.authenticationRepository = authenticationRepository;

        this.subscriptions = subscriptions;
        this.rHelper = rHelper;

        this.mDeletedBooksRepository = deletedBooksRepository;
        this.mBookshelfConditionRepository = bookshelfConditionRepository;

        this.activityNavigator = activityNavigator;
        this.gcmHelper = gcmHelper;
        this.deviceTokenRepository = deviceTokenRepository;
        this.bookMySortRepository = bookMySortRepository;

        this.genreRepository = mGenreRepository;
        this.tagRepository = mTagRepository;
        this.publisherRepository = mPublisherRepository;
        this.authorRepository = mAuthorRepository;

        this.twitterApiRepository = twitterApiRepository;
        this.supplementBookEvent = supplementBookEvent;
    }

    //Is Sync Context
    Context context = ReadeeApplication.getInstance();

    /**
     * Optional. changeDoneState checks it for null before calling it at the end of an all-type
     * run.
     */
    private SupplementBookEvent supplementBookEvent;

    /**
     * Must run once before any event can reach this listener. Without registration none of the
     * Subscribe methods fire, and EventBus throws if the same subscriber is registered twice.
     */
    public void initBookSyncReceiver() {
        EventBus.getDefault().register(this);
    }

    /**
     * Uses the default thread mode, so it runs on the posting thread. Follow-up requests posted
     * from inside the chain therefore arrive while isSyncing is still true and get queued. The
     * is_all_sync preference is written before the request is started or queued.
     */
    @Subscribe
    public void onEvent(BookSyncEvent bookSyncEvent) {
        if (SyncTypeEnum.ALL.getType().equals(bookSyncEvent.getType())) {
            spHelper.putBoolean("is_all_sync", true);
        } else {
            spHelper.putBoolean("is_all_sync", false);
        }
        doSyncOrWait(bookSyncEvent);
    }

    /**
     * Reached when the session check fails. Both branches log out with code 3 and backup flag 0.
     * They differ only in whether the account counts as the main one, which decides in logoutSns
     * whether every linked login and the profile preferences are cleared too.
     */
    private void requestServerLogOut(Context context) {
        // Checkpoint shared by many steps. halfEnd sets endThisSync while a run is active. The
        // next step to start consumes the flag, clears it so it affects only this run, and ends
        // the run instead of calling the server.
        if (spHelper.getBoolean("endThisSync")){
            spHelper.putBoolean("endThisSync",false);
            endCurrentSync();
            return;
        }
        if ("rakuten".equals(spHelper.getString("mainAccount"))) {
            bakupSave("楽天", true);
        } else {
            subscriptions.add(logoutSns("3", "0", false));
        }
    }

    /**
     * Collects each emitted page of shelves into deleteShelves. When the stream completes, it
     * passes that list, together with the deleted shelves gathered by getSync, to
     * updateLocalShelves. Any error ends the run through syncError.
     */
    private void getPagingShelves(BookSyncEvent bookSyncEvent, List<PagingShelvesResponse.Shelves> deletePagingShelves) {
        if (spHelper.getBoolean("endThisSync")){
            spHelper.putBoolean("endThisSync",false);
            endCurrentSync();
            return;
        }
        // Filled from the io thread and read only after onCompleted, so the list is complete when
        // passed on.
        List<PagingShelvesResponse.Shelves> deleteShelves = new ArrayList<>();
        bookShelvesRepository.getPagingShelves().subscribeOn(Schedulers.io()).subscribe(new Subscriber<PagingShelvesResponse>() {
            @Override
            public void onCompleted() {
                updateLocalShelves(deleteShelves, bookSyncEvent, deletePagingShelves);
            }

            @Override
            public void onError(Throwable e) {
                syncError();
                spHelper.putInt("syncDoing", SyncStateEnum.ERROR.getState());
                EventBus.getDefault().post(new SyncFailedEvent(e));
            }

            @Override
            public void onNext(PagingShelvesResponse pagingShelvesResponse) {
                deleteShelves.addAll(pagingShelvesResponse.shelves);
            }
        });
    }

    /**
     * Applies both shelf lists to the local database under the current syncUUID. Emissions and
     * errors carry a uuid. Only those matching the syncingUUID preference, which a newer run
     * overwrites, continue the chain or end it.
     */
    private void updateLocalShelves(List<PagingShelvesResponse.Shelves> deleteShelves, BookSyncEvent bookSyncEvent, List<PagingShelvesResponse.Shelves> deletePagingShelves) {
        if (spHelper.getBoolean("endThisSync")){
            spHelper.putBoolean("endThisSync",false);
            endCurrentSync();
            return;
        }
        bookShelvesRepository.getBookShelves20200806(bookRepository, mBookshelfConditionRepository, syncUUID,deleteShelves, deletePagingShelves, spHelper).subscribeOn(Schedulers.io()).subscribe(
                doOnNext -> {
                    // A shelf change is remembered for syncDone, and shown at once unless this run
                    // is waiting to show a toast.
                    if (doOnNext.isNeedRefresh()) {
                        shelfChange = true;
                        if (!needShowToast) {
                            EventBus.getDefault().post(new BookShelfSyncedEvent());//等待刷新 UI
                        }
                    }
                    // Only the current run moves on to doBookShelfSync. The value 200 here, or 404
                    // on error, reports the shelf outcome in isbookShelfFinishInteger; toast runs
                    // skip both writes.
                    if (doOnNext.getUuid() != null && doOnNext.getUuid().equals(spHelper.getString("syncingUUID"))) {
                        if (!needShowToast) {
                            spHelper.putInt("isbookShelfFinishInteger", 200);
                        }
                        doBookShelfSync(bookSyncEvent);
                    }
                },
                doOnError -> {
                    // The cast expects the repository to wrap every failure in
                    // UUIDBookShelfException, so the run id can be checked.
                    UUIDBookShelfException throwable = (UUIDBookShelfException) doOnError;
                    if (throwable.getUuid() != null && throwable.getUuid().equals(spHelper.getString("syncingUUID"))) {
                        // Error logging is best effort. Errors whose text marks a network failure
                        // go to the network log. Others go to the general log only when a message
                        // is found on the error or its cause. Exceptions from the uploads are
                        // swallowed so the failure handling below still runs.
                        try {
                            if (doOnError.getMessage() !=null && doOnError.getMessage().contains("ネットワークに接続できません")){
                                SyncErrorNetworkLogUtil.uploadLog(doOnError,"getBookshelfError" + doOnError.getMessage(),spHelper.getString("readeeUserId"));
                            } else if (doOnError.getCause()!= null && doOnError.getCause().getMessage()!= null && doOnError.getCause().getMessage().contains("ネットワークに接続できません")) {
                                SyncErrorNetworkLogUtil.uploadLog(doOnError,"getBookshelfError" + doOnError.getCause().getMessage(),spHelper.getString("readeeUserId"));
                            } else {
                                String uploadLog = "";
                                if (doOnError.getMessage() != null){
                                    uploadLog+=doOnError.getMessage();
                                } else if (doOnError.getCause() != null &&  doOnError.getCause().getMessage() != null) {
                                    uploadLog+=doOnError.getCause().getMessage();
                                }
                                if (!uploadLog.isEmpty()){
                                    SyncErrorLogUtil.uploadLog(doOnError,"getBookshelfError" + uploadLog,spHelper.getString("readeeUserId"));
                                }
                            }
                        } catch (Exception e){
                        }
                        if (!needShowToast) {
                            spHelper.putInt("isbookShelfFinishInteger", 404);
                        }
                        // Ends the run directly by clearing isSyncing and marking ERROR, without
                        // going through syncError.
                        ApiErrorHandler.handle(doOnError);
                        EventBus.getDefault().post(new SyncFailedEvent(doOnError));
                        isSyncing = false;
                        spHelper.putInt("syncDoing", SyncStateEnum.ERROR.getState());
                    }
                }, () -> {
                }
        );
    }

    /**
     * First data step. With no stored user token the shelf steps are skipped and syncBooks runs at
     * once. Otherwise shelves deleted since the pagingDeleteTime preference are paged in, and
     * getPagingShelves follows.
     */
    private void getSync(BookSyncEvent bookSyncEvent) {
        if (spHelper.getString("userToken").isEmpty()) {
            syncBooks(mContext,bookSyncEvent);
        } else {
            if (spHelper.getBoolean("endThisSync")){
                spHelper.putBoolean("endThisSync",false);
                endCurrentSync();
                return;
            }
            List<PagingShelvesResponse.Shelves> deletePagingShelves = new ArrayList<>();
            bookShelvesRepository.getDeletePagingShelves(spHelper.getString("pagingDeleteTime")
            ).subscribeOn(Schedulers.io()).subscribe(new Subscriber<PagingShelvesResponse>() {
                @Override
                public void onCompleted() {
                    getPagingShelves(bookSyncEvent,deletePagingShelves);
                }

                @Override
                public void onError(Throwable e) {
                    syncError();
                    spHelper.putInt("syncDoing", SyncStateEnum.ERROR.getState());
                    EventBus.getDefault().post(new SyncFailedEvent(e));
                }

                @Override
                public void onNext(PagingShelvesResponse pagingShelvesResponse) {
                    deletePagingShelves.addAll(pagingShelvesResponse.shelves);
                }
            });
        }
    }

    /**
     * Reconciles share settings with the server, then chooses the next step. The sync-setting
     * steps call it with isNeedSync true; the import upload calls it with false, which skips the
     * book sync and goes straight to kanaAndBookToBookshelves. Callbacks are observed on the main
     * thread, so the database work in onNext runs there.
     */
    private void getUserBookShareInfo(Context context,BookSyncEvent bookSyncEvent, boolean isNeedSync) {
        if (spHelper.getBoolean("endThisSync")){
            spHelper.putBoolean("endThisSync",false);
            endCurrentSync();
            return;
        }
        bookRepository.getUserBookShareInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GetUserBookShareInfoResponse>() {
            @Override
            public void onCompleted() {
                Log.e("onNext: ", " ");
            }

            @Override
            public void onError(Throwable e) {
                syncError();
                spHelper.putInt("syncDoing", SyncStateEnum.ERROR.getState());
                EventBus.getDefault().post(new SyncFailedEvent(e));
                Timber.e("getUserBookShareInfo"+e.toString());
            }

            @Override
            public void onNext(GetUserBookShareInfoResponse getUserBookShareInfo) {
                // needChangeShare is set when the stored global flag and the server flag are both
                // non-empty and differ. Otherwise the union of the server's shared and not-shared
                // ids is compared in both directions with a local id list. Example: server ids {A,
                // B} and local {B, C} leave A on one side and C on the other, so the flag is set.
                needChangeShare=false;
                if (spHelper.getString("all_no_public")!=null&&!spHelper.getString("all_no_public").equals("")&&getUserBookShareInfo.user_share_flag!=null&&!getUserBookShareInfo.user_share_flag.equals("")
                        && !spHelper.getString("all_no_public").equals(getUserBookShareInfo.user_share_flag)) {
                    needChangeShare = true;
                }else if(spHelper.getString("all_no_public").equals("3")){
                    List<String> totleList=new ArrayList<>(getUserBookShareInfo.not_shared_book_list);
                    totleList.addAll(getUserBookShareInfo.shared_book_list);
                    List<String> slist=new ArrayList<>(totleList);
                    List<String> dbList = bookRepository.findNoPublicBook();
                    totleList.removeAll(dbList);
                    dbList.removeAll(slist);
                    if (totleList.size()>0||dbList.size()>0){
                        needChangeShare = true;
                    }

                } else  {
                    List<String> totleList=new ArrayList<>(getUserBookShareInfo.not_shared_book_list);
                    totleList.addAll(getUserBookShareInfo.shared_book_list);
                    List<String> slist=new ArrayList<>(totleList);
                    List<String> dbList = bookRepository.findPublicBook();
                    totleList.removeAll(dbList);
                    dbList.removeAll(slist);
                    if (totleList.size()>0||dbList.size()>0){
                        needChangeShare = true;
                    }
                }
                //如果取消导入了  不再走导入流程
                if (spHelper.getLong("importBookStartTime") == 0) {
                    // isEqualShareInfo is taken before the stored flag is overwritten, so it tells
                    // whether the server changed it. Mapping: null, empty or 1 stores 1 and clears
                    // book and default-shelf sharing; 3 stores 3 and sets both; any other value
                    // stores 2 and clears both.
                    boolean isEqualShareInfo = spHelper.getString("all_no_public").equals(getUserBookShareInfo.user_share_flag);
                    if (getUserBookShareInfo.user_share_flag == null || "".equals(getUserBookShareInfo.user_share_flag)||"1".equals(getUserBookShareInfo.user_share_flag)) {
                        spHelper.putString("all_no_public", "1");
                        bookRepository.updateBookShareFlag0();
                        bookShelvesRepository.updataDefaultBookShelfShareInfo("0");
                    } else {
                        // The raw server value is written first, then replaced by 3 or 2 in the
                        // branches below, so after this block the stored flag is 1, 2 or 3.
                        spHelper.putString("all_no_public", getUserBookShareInfo.user_share_flag);
                        if (getUserBookShareInfo.user_share_flag.equals("3")){
                            spHelper.putString("all_no_public","3");
                            bookRepository.updateBookShareFlag1();
                            bookShelvesRepository.updataDefaultBookShelfShareInfo("1");
                        }else {
                            spHelper.putString("all_no_public","2");
                            bookRepository.updateBookShareFlag0();
                            bookShelvesRepository.updataDefaultBookShelfShareInfo("0");
                        }

                    }
                    // Per-book values are written after the global flag, so they override it for
                    // the listed books. Nothing is applied unless both lists are present.
                    if (getUserBookShareInfo.shared_book_list != null && getUserBookShareInfo.not_shared_book_list != null) {
                        for (String bookId : getUserBookShareInfo.shared_book_list) {
                            bookRepository.updateShareBookInfo(bookId, 1);
                        }
                        for (String bookId : getUserBookShareInfo.not_shared_book_list) {
                            bookRepository.updateShareBookInfo(bookId, 0);
                        }
                        //控制刷新，
                        if  ((!getUserBookShareInfo.shared_book_list.isEmpty() || !getUserBookShareInfo.not_shared_book_list.isEmpty()||bookSyncEvent.needRefresh||!isEqualShareInfo)&&!needShowToast)  {
                            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));//refresh BookList
                        }
                    }
                }
                // A full sync goes through the purchase-history exchange only when the user is
                // logged in, server purchase sync is on, selectBookIsDID_SYNC is false and no
                // deletions are pending. Otherwise it goes to supplementSeriesInfo, which also
                // ends in incOrAllSyncBooks. Non-full syncs skip both and start the book sync
                // directly.
                if (isNeedSync) {
                    if (SyncTypeEnum.ALL.getType().equals(bookSyncEvent.getType())) {
                        if (rHelper.isLoggedIn()
                                && spHelper.getBoolean("shouldSyncServer")
                                && !bookRepository.selectBookIsDID_SYNC()
                                && mDeletedBooksRepository.fetchDeletedCount() == 0) {
                            getExchangeToken(0,bookSyncEvent,getUserBookShareInfo);
                        } else {
                            supplementSeriesInfo(bookSyncEvent,getUserBookShareInfo);
                        }
                    } else {
                        incOrAllSyncBooks(bookSyncEvent,getUserBookShareInfo);
                    }
                } else {
                    kanaAndBookToBookshelves(bookSyncEvent.getType());
                }
            }
        });
    }

    /**
     * Runs the book sync with the three sync-setting preferences, the event's purchase date and
     * type, and this run's syncUUID. Each successful emission resets the timeout counter.
     * Completion either uploads the share flags of freshly imported books or moves on to the sort
     * and kana steps.
     */
    private void incOrAllSyncBooks(BookSyncEvent bookSyncEvent,GetUserBookShareInfoResponse getUserBookShareInfo) {
        mSubscription = bookSyncManager.incOrAllSyncBooks(
                context,
                spHelper.getBoolean("shouldSyncFavoriteServer"),
                spHelper.getBoolean("shouldSyncServer"),
                spHelper.getBoolean("bookStoreShow"),
                bookSyncEvent.purchaseDate,
                bookSyncEvent.getType(),
                syncUUID)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        (hasChanges) -> {
                            //如果取消导入了  不再走导入流程
                            if (spHelper.getLong("importBookStartTime") == 0) {
                                // Share flags are applied again after the sync, so books it wrote
                                // follow the server settings. Unlike getUserBookShareInfo, this
                                // leaves the stored global flag and the default shelf alone.
                                if (getUserBookShareInfo.user_share_flag == null || "".equals(getUserBookShareInfo.user_share_flag)||"1".equals(getUserBookShareInfo.user_share_flag)) {
                                    bookRepository.updateBookShareFlag0();
                                } else {
                                    if (getUserBookShareInfo.user_share_flag.equals("3")){
                                        bookRepository.updateBookShareFlag1();
                                    }else {
                                        bookRepository.updateBookShareFlag0();
                                    }

                                }
                                if (getUserBookShareInfo.shared_book_list != null && getUserBookShareInfo.not_shared_book_list != null) {
                                    for (String bookId : getUserBookShareInfo.shared_book_list) {
                                        bookRepository.updateShareBookInfo(bookId, 1);
                                    }
                                    for (String bookId : getUserBookShareInfo.not_shared_book_list) {
                                        bookRepository.updateShareBookInfo(bookId, 0);
                                    }
                                }
                                // The sync's hasChanges decides the list refresh here; toast runs
                                // leave the refresh to syncDone.
                                if (hasChanges && !needShowToast) {
                                    EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));//refresh BookList
                                }
                            }
                            spHelper.putInt("syncTimeoutOver",0);
                        },
                        (e) -> {
                            syncError();
                            spHelper.putInt("syncDoing", SyncStateEnum.ERROR.getState());
                            EventBus.getDefault().post(new SyncFailedEvent(e));
                            try {
                                if (e.getMessage() != null && e.getMessage().contains("ネットワークに接続できません")){
                                    SyncErrorNetworkLogUtil.uploadLog(e,"syncBookError" + e.getMessage(),spHelper.getString("readeeUserId"));
                                } else if (e.getCause()!= null && e.getCause().getMessage() != null && e.getCause().getMessage().contains("ネットワークに接続できません")) {
                                    SyncErrorNetworkLogUtil.uploadLog(e,"syncBookError" + e.getCause().toString(),spHelper.getString("readeeUserId"));
                                } else {
                                    String uploadLog = "";
                                    if (e.getMessage() != null){
                                        uploadLog+=e.getMessage();
                                    } else if (e.getCause() != null && e.getCause().getMessage() != null) {
                                        uploadLog+=e.getCause().getMessage();
                                    }
                                    if (!uploadLog.isEmpty()){
                                        SyncErrorLogUtil.uploadLog(e,"syncBookError" + uploadLog,spHelper.getString("readeeUserId"));
                                        // Gateway timeouts are counted in syncTimeoutOver, which a
                                        // successful emission resets to 0. Every tenth count (10,
                                        // 20, 30 and so on) also sends a separate log.
                                        if (uploadLog.contains("504GatWay")) {
                                            spHelper.putInt("syncTimeoutOver",spHelper.getInt("syncTimeoutOver")+1);
                                            if (spHelper.getInt("syncTimeoutOver")%10 == 0){
                                                SyncTimeoutOver10Times.uploadLog(e,"syncTimeoutOver10Times" + uploadLog,spHelper.getString("readeeUserId"));
                                            }
                                        }
                                    }
                                }
                            } catch (Exception ex){
                            }
                        },
                        () -> {
                            // A non-zero importBookStartTime means an import's share flags still
                            // have to be uploaded.
                            if (spHelper.getLong("importBookStartTime") > 0) {
                                postImportBooksShare(spHelper.getLong("importBookStartTime"), context,bookSyncEvent);
                            } else {
                                kanaAndBookToBookshelves(bookSyncEvent.getType());
                            }
                        });
    }

    /**
     * Gets an exchange token and an id from the ID SDK repository, each RSA-encrypted and
     * Base64-encoded, and calls the purchase-history endpoint with them. The repository needs a
     * FragmentActivity, so the current activity is tried first and then the second one on the
     * stack. If either value is missing, the method calls itself synchronously with times + 1 and
     * gives up at times 3, so at most four attempts (times 0 to 3) run before
     * supplementSeriesInfo.
     */
    private void getExchangeToken(int times,BookSyncEvent bookSyncEvent,GetUserBookShareInfoResponse getUserBookShareInfo) {
        String phsExchangeToken = null;
        String easyId = null;
        try {
            Activity currentActivity = ReadeeActivityManager.getInstance().getCurrentActivity();
            if (!(currentActivity instanceof FragmentActivity)){
                currentActivity = ReadeeActivityManager.getInstance().getStackSecondActivity();
            }
            if (currentActivity instanceof FragmentActivity) {
                IDSDKRepository repository = IDSDKRepository.Companion.getInstance(currentActivity);
                String token  = repository.getExchangeTokenForPHS();
                if (token != null){
                    byte[] phsExchangeTokenTemp = RSAUtil.encryptByData(token.getBytes());
                    if (phsExchangeTokenTemp != null) {
                        phsExchangeToken = Base64Utils.encode(phsExchangeTokenTemp);
                    }
                }
                easyId = getEasyId(repository);
            }
        } catch (Exception e){
            e.printStackTrace();
            IdSdkLogUtil.sendIdSdkLog(IdSdkLogUtil.IdSdkLogType.GET_EXCHANGE_TOKEN_FOR_PHS,e.toString(),false,"","");
        }
        if (TextUtils.isEmpty(phsExchangeToken) || TextUtils.isEmpty(easyId)){
            if (times >= 3) {
                supplementSeriesInfo(bookSyncEvent, getUserBookShareInfo);
            } else {
                getExchangeToken(times+1,bookSyncEvent,getUserBookShareInfo);
            }
        } else {
            fetchUserPurchaseHistoryTemp(phsExchangeToken,times,bookSyncEvent,getUserBookShareInfo,easyId);
        }
    }

    /**
     * Shares its retry budget with getExchangeToken through times. A failure retries with times +
     * 1 until that exceeds 3: failures at times 0, 1 and 2 retry, and a fourth at times 3 logs and
     * moves on. PHSIsRunning and paramError move on to supplementSeriesInfo at once without
     * logging. A successful but unfinished response restarts at times 0, so the exchange repeats
     * until the server reports isFinished.
     */
    private void fetchUserPurchaseHistoryTemp(String phsExchangeToken, int times, BookSyncEvent bookSyncEvent, GetUserBookShareInfoResponse getUserBookShareInfo, String easyId) {
        beginTime = System.currentTimeMillis();
        // subscribeOn targets the main thread and observeOn targets io, so these callbacks,
        // including the next getExchangeToken attempt, run on an io thread.
        bookRepository.fetchUserPurchaseHistoryTemp(phsExchangeToken,easyId).observeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<PurchaseHistoryTemp>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ApiException apiException = null;
                if (e instanceof ApiException) {
                    apiException = (ApiException) e;
                    if ("PHSIsRunning".equals(apiException.type)) {
                        supplementSeriesInfo(bookSyncEvent, getUserBookShareInfo);
                        return;
                    } else if ("paramError".equals(apiException.type)) {
                        supplementSeriesInfo(bookSyncEvent, getUserBookShareInfo);
                        return;
                    }
                }
                int nextTimes = times + 1;
                if (nextTimes > 3) {
                    if (apiException != null) {
                        IdSdkLogUtil.sendIdSdkLog(IdSdkLogUtil.IdSdkLogType.CALL_FETCH_PHS_TEMP_API, apiException.getMessage(), false, apiException.type, apiException.title);
                    } else {
                        IdSdkLogUtil.sendIdSdkLog(IdSdkLogUtil.IdSdkLogType.CALL_FETCH_PHS_TEMP_API, e.toString(), false, "", "");
                    }
                    supplementSeriesInfo(bookSyncEvent, getUserBookShareInfo);
                } else {
                    getExchangeToken(nextTimes,bookSyncEvent,getUserBookShareInfo);
                }
            }

            @Override
            public void onNext(PurchaseHistoryTemp purchaseHistoryTemp) {
                if (purchaseHistoryTemp.success) {
                    if (!purchaseHistoryTemp.isFinished) {
                        getExchangeToken(0,bookSyncEvent,getUserBookShareInfo);
                    } else {
                        supplementSeriesInfo(bookSyncEvent, getUserBookShareInfo);
                    }
                } else {
                    if ("PHSIsRunning".equals(purchaseHistoryTemp.type)) {
                        supplementSeriesInfo(bookSyncEvent, getUserBookShareInfo);
                        return;
                    } else if ("paramError".equals(purchaseHistoryTemp.type)) {
                        supplementSeriesInfo(bookSyncEvent, getUserBookShareInfo);
                        return;
                    }
                    int nextTimes = times + 1;
                    if (nextTimes > 3) {
                        IdSdkLogUtil.sendIdSdkLog(IdSdkLogUtil.IdSdkLogType.CALL_FETCH_PHS_TEMP_API,purchaseHistoryTemp.errmsg,false,purchaseHistoryTemp.type,purchaseHistoryTemp.title);
                        supplementSeriesInfo(bookSyncEvent, getUserBookShareInfo);
                    } else {
                        getExchangeToken(nextTimes,bookSyncEvent,getUserBookShareInfo);
                    }
                }
            }
        });
    }

    /**
     * Starts the series supplement request and, without waiting for it, starts the book sync. The
     * request's result and errors are only logged.
     */
    private void supplementSeriesInfo(BookSyncEvent bookSyncEvent,GetUserBookShareInfoResponse getUserBookShareInfo) {
        bookRepository.supplementSeriesInfo().subscribeOn(Schedulers.io()).subscribe(new Subscriber<GetIsRunJobResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The book sync below is still running, so its own handlers decide the result.
                Timber.e("supplementSeriesInfo"+e.toString());
            }

            @Override
            public void onNext(GetIsRunJobResponse getIsRunJobResponse) {
                Timber.e("supplementSeriesInfo"+getIsRunJobResponse.isRunJob);
            }
        });

        incOrAllSyncBooks(bookSyncEvent, getUserBookShareInfo);
    }

    /**
     * Uploads the share flags of books imported since importBookStartTime in batches of 50, with
     * at most 3 requests in flight; 120 books become requests of 50, 50 and 20. retryWhen
     * resubscribes the whole chain up to 3 times with a 300 delay, so batches already sent can be
     * sent again. On success the start time is cleared before getUserBookShareInfo runs with
     * isNeedSync false, so that call applies the server flags and then reaches
     * kanaAndBookToBookshelves. On failure the start time stays set and the chain goes straight to
     * the kana step.
     */
    private void postImportBooksShare(long importBookStartTime, Context context,BookSyncEvent bookSyncEvent) {
        Observable.from(bookRepository.findBooksAfterImport(importBookStartTime))
                .buffer(50)
                .flatMap(new Func1<List<Book>, Observable<BookImportPublicResponse>>() {
                    @Override
                    public Observable<BookImportPublicResponse> call(List<Book> books) {
                        BooksImportShare booksImportShare = new BooksImportShare();
                        List<BooksImportShare.Book> booksList = new ArrayList<>();
                        for (Book book : books) {
                            // share_flag must be non-null for every imported book; it is sent in
                            // its string form.
                            booksList.add(new BooksImportShare.Book(book.bookId, book.share_flag.toString()));
                        }
                        booksImportShare.books = booksList;
                        return bookRepository.postImportUserBookPublicStatus(booksImportShare);
                    }
                }, 3)
                .retryWhen(new RetryWithDelay(3, 300))
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BookImportPublicResponse>() {
                    @Override
                    public void onCompleted() {
                        spHelper.putLong("importBookStartTime", 0L);
                        getUserBookShareInfo(context,bookSyncEvent,false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        kanaAndBookToBookshelves(bookSyncEvent.getType());
                    }

                    @Override
                    public void onNext(BookImportPublicResponse getUserBookShareInfo) {
                        updateLocalBookPublicStatus(getUserBookShareInfo);
                    }
                });
    }

    private void updateLocalBookPublicStatus(BookImportPublicResponse getUserBookShareInfo) {
        getUserBookShareInfo.getUserBookShareInfoList();
    }

    /**
     * Picks the step after the book sync. A pending local sort change (beginUploadSortOrder) is
     * uploaded first. Otherwise, if a BookSyncStatus with true has arrived, sort orders are
     * downloaded once. Both paths continue to insertBookToBook on success. With neither, the run
     * finishes in changeDoneState without the kana step.
     */
    public void kanaAndBookToBookshelves(String type) {
        //my sort upload
        if (spHelper.getBoolean("beginUploadSortOrder")) {
            Log.e("mySortLog", "uploadSortOrderAndGetKana");
            uploadSortOrderAndGetKana(type);
        } else if (mBookSyncStatus.isBoolean()) {
            mBookSyncStatus.setBoolean(false);
            //my sort download
            Log.e("mySortLog", "downloadSortOrderAndGetKana");
            downloadSortOrderAndGetKana(type);
        } else {
            changeDoneState(type);
        }
    }

    /**
     * Uploads the new-shelf backup and continues with syncBooks whether the upload succeeds or
     * fails; errors only go through ApiErrorHandler. toBlocking makes the calling thread wait for
     * the upload, so syncBooks then starts on that same thread.
     */
    private void postNewShelvesBackup(BookSyncEvent bookSyncEvent) {
        if (spHelper.getBoolean("endThisSync")){
            spHelper.putBoolean("endThisSync",false);
            endCurrentSync();
            return;
        }
        newBookShelfRepository.postNewShelvesBackup().asObservable().subscribeOn(Schedulers.io()).toBlocking().subscribe(new Subscriber<CommonEntity>() {
            @Override
            public void onCompleted() {
                EventBus.getDefault().post(new NewBookShelfUpdateEvent());
                syncBooks(mContext,bookSyncEvent);
            }

            @Override
            public void onError(Throwable e) {
                ApiErrorHandler.handle(e);
                syncBooks(mContext,bookSyncEvent);
            }

            @Override
            public void onNext(CommonEntity commonEntity) {

            }
        });
    }

    /**
     * Restores the new-shelf backup from the server, ignoring the items it emits. Completion and
     * error both move on to postNewShelvesBackup, so a failed restore does not stop the run.
     */
    private void doBookShelfSync(BookSyncEvent bookSyncEvent) {
        if (spHelper.getBoolean("endThisSync")){
            spHelper.putBoolean("endThisSync",false);
            endCurrentSync();
            return;
        }
        newBookShelfRepository.getRestoreNewBookShelvesBackup().subscribeOn(Schedulers.io()).subscribe(new Subscriber<NewBookSetting>() {
            @Override
            public void onCompleted() {
                postNewShelvesBackup(bookSyncEvent);
            }

            @Override
            public void onError(Throwable e) {
                postNewShelvesBackup(bookSyncEvent);
            }

            @Override
            public void onNext(NewBookSetting newBookSetting) {

            }
        });
    }

    /**
     * Entry gate for a run. If a run is busy, the request is only queued. Otherwise needShowToast
     * is taken from the request, a new syncUUID is stored, syncDoing becomes DOING, SyncBeginEvent
     * is posted and checkSession starts the chain. needShowToast keeps the starting request's
     * value until a queued request is replayed.
     */
    private void doSyncOrWait(BookSyncEvent bookSyncedEvent) {
        if (isSyncing) {
            needSyncAgain = true;
            mBookSyncedEvent = bookSyncedEvent;
            return;
        } else {
            needShowToast = bookSyncedEvent.needShowToast;
        }
        if (needSyncAgain) {
            needSyncAgain = false;
        }

        syncUUID = UUID.randomUUID().toString();
        spHelper.putString("syncingUUID",syncUUID);
        isSyncing = true;
        spHelper.putInt("syncDoing", SyncStateEnum.DOING.getState());
        EventBus.getDefault().post(new SyncBeginEvent());
        checkSession(bookSyncedEvent);
    }

    /**
     * When an account id is stored, it checks the ID SDK session on the current activity before
     * syncing, calling sessionCheck synchronously on this thread. Invalid or mediation-required
     * sessions end the run at once and request logout. NetworkError is retried for up to three
     * calls and then handled the same way. With no activity or no stored id, the check is skipped.
     */
    private void checkSession(BookSyncEvent bookSyncedEvent) {
        if (!"".equals(spHelper.getString("rakutenId"))) {
            try {
                Exception error = null;
                boolean isSessionChecked = false;
                Activity currentActivity = ReadeeActivityManager.getInstance().getCurrentActivity();
                if (currentActivity != null) {
                    IDSDKRepository repository = IDSDKRepository.Companion.getInstance(currentActivity);
                    int retryCount = 0;
                    while (retryCount < 3 && !isSessionChecked) {
                        try {
                            repository.sessionCheck();
                        } catch (Exception e) {
                            error = e;
                            if (error instanceof MediationRequiredError || error instanceof InvalidSessionError) {
                                isSyncing = false;
                                spHelper.putInt("syncDoing", SyncStateEnum.ERROR.getState());
                                requestServerLogOut(bookSyncedEvent.context);
                                break;
                            } else if (error instanceof NetworkError) {
                                if (++retryCount == 3) {
                                    isSyncing = false;
                                    spHelper.putInt("syncDoing", SyncStateEnum.ERROR.getState());
                                    requestServerLogOut(bookSyncedEvent.context);
                                    break;
                                }
                                continue;
                            }
                        }
                        // only network errors are retried; any other failure lets the sync go on
                        isSessionChecked = true;
                    }
                    // After a failure, the run has already ended and logout has been requested;
                    // this branch only sends a session log chosen by the error type.
                    if (isSessionChecked) {
                        getSync(bookSyncedEvent);
                    } else {
                        if (error instanceof InvalidSessionError) {
                            IdSdkLogUtil.sendSessionError(IdSdkLogUtil.SessionErrorLogType.INVALID_SESSION, error.toString(), false, "", "");
                        } else if (!TextUtils.isEmpty(error.getMessage())
                                && error instanceof MediationRequiredError
                                && error.getMessage().equals("Session object could not be constructed")){
                            IdSdkLogUtil.sendSessionError(IdSdkLogUtil.SessionErrorLogType.MEDIATION_REQUIRED, error.toString(), false, "", "");
                        } else {
                            IdSdkLogUtil.sendIdSdkLog(IdSdkLogUtil.IdSdkLogType.ID_SDK_GET_SESSION, error.toString(), false, "", "");
                        }
                    }
                } else {
                    getSync(bookSyncedEvent);
                }
            } catch (Exception e) {
                // Anything thrown outside the retry loop ends the run with ERROR; no event is
                // posted here.
                e.printStackTrace();
                isSyncing = false;
                spHelper.putInt("syncDoing", SyncStateEnum.ERROR.getState());
            }
        } else {
            getSync(bookSyncedEvent);
        }
    }

    /**
     * Normal end of a run, and the toast logic spans two runs. If this run owes a toast from the
     * previous one, the toast refresh is posted. If this run fetched kana for a toast request, the
     * toast is deferred to the follow-up run it queued. Otherwise any recorded change posts the
     * refresh events. Example: a toast run that fills kana sets isGetKana, ends here by setting
     * mustShowToast, and the follow-up run's syncDone posts the toast refresh. Flags are reset
     * before the queued request is replayed so the replay starts clean.
     */
    private void syncDone() {
        isSyncing = false;
        if (mustShowToast) {
            mustShowToast = false;
            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true, false, true));//需要 cancel toast
        } else if (isGetKana) {
            mustShowToast = true;
        } else {
            if (syncBookCount != 0 || needChangeShare || shelfChange || isMySortChange) {
                if (!needShowToast) {
                    EventBus.getDefault().post(new BookShelfSyncedEvent());//等待刷新 UI
                }
                EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true, false, needShowToast));//refresh BookList
            }
        }
        isGetKana = false;
        syncBookCount = 0;
        needChangeShare = false;
        shelfChange = false;
        isMySortChange = false;
        if (needSyncAgain) {
            doSyncOrWait(mBookSyncedEvent);
        }
    }

    /**
     * Failure end of a run. It clears isSyncing and the per-run flags, including a pending
     * deferred toast, posts no refresh, and then replays a queued request.
     */
    private void syncError() {
        isSyncing = false;
        mustShowToast = false;
        isGetKana = false;
        syncBookCount = 0;
        needChangeShare = false;
        shelfChange = false;
        isMySortChange = false;
        if (needSyncAgain) {
            doSyncOrWait(mBookSyncedEvent);
        }
    }
    /**
     * Starts the account-settings part of the chain. The device-count check runs alongside and
     * does not hold up getReadeeUserSyncInfo. It is sent when the event asks for it, some login is
     * active, and the multi-device dialog is not muted or the sort-order notice is still owed.
     * With more than one device, the multi-device dialog shows unless muted; if muted, only the
     * notice shows.
     */
    public void syncBooks(Context context, BookSyncEvent bookSyncEvent) {
        Log.e("syncBooks", "syncBooks");
        spHelper.putBoolean("get_page_info", false);
        if (bookSyncEvent.isShowDevicesDialog() && (rHelper.isLoggedIn() || rHelper.isFacebookLoggedIn() || rHelper.isTwitterLoggedIn())) {
            if (!spHelper.getBoolean("forbid_multi_devices_dialog") || spHelper.getBoolean("showOrderMultiDialog")) {
                bookRepository.getDeviceCount().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(getComponentCountResponse -> {
                            if (getComponentCountResponse.getDeviceCount() > 1) {
                                if(!spHelper.getBoolean("forbid_multi_devices_dialog")) {
                                    showDeviceCountDialog(getComponentCountResponse.getDeviceCount() + "");
                                } else {
                                    showOrderDeviceCountDialog();
                                }
                            }
                        }, ApiErrorHandler::handle);
            }
        }
        getReadeeUserSyncInfo(context,bookSyncEvent);
    }

    /**
     * Loads the three server-side sync switches into preferences, each true when its flag is above
     * 0. A response with success false is answered by posting the local values through
     * postReadeeUserSyncInfo. A request error skips the settings and continues with the
     * preferences already stored.
     */
    private void getReadeeUserSyncInfo(Context context,BookSyncEvent bookSyncEvent) {
        if (spHelper.getBoolean("endThisSync")){
            spHelper.putBoolean("endThisSync",false);
            endCurrentSync();
            return;
        }
        bookRepository.getReadeeUserSyncInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ReadeeUserSyncInfoResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getUserBookShareInfo(context,bookSyncEvent,true);
            }

            @Override
            public void onNext(ReadeeUserSyncInfoResponse getReadeeUserSyncInfo) {
                if (getReadeeUserSyncInfo.success) {
                    if (getReadeeUserSyncInfo.include_purchase_history_flag > 0) {
                        spHelper.putBoolean("shouldSyncServer", true);
                    } else {
                        spHelper.putBoolean("shouldSyncServer", false);
                    }
                    if (getReadeeUserSyncInfo.include_favorite_flag > 0) {
                        spHelper.putBoolean("shouldSyncFavoriteServer", true);
                    } else {
                        spHelper.putBoolean("shouldSyncFavoriteServer", false);
                    }
                    if (getReadeeUserSyncInfo.include_book_store_flag > 0) {
                        spHelper.putBoolean("bookStoreShow", true);
                    } else {
                        spHelper.putBoolean("bookStoreShow", false);
                    }
                    // The bookstore-history dialog is optional UI; any exception from it is
                    // swallowed so the sync goes on.
                    if (getReadeeUserSyncInfo.osakaya_pop_status) {
                        try {
                            showBookStoreHistoryDialog();
                        } catch (Exception e) {
                        }
                    }
                    getUserBookShareInfo(context,bookSyncEvent,true);
                } else {
                    postReadeeUserSyncInfo(context,bookSyncEvent);
                }
            }
        });
    }

    /**
     * Sends the locally stored switches as 1 or 0 and stores what the server returns on success.
     * Errors, success false and success all continue with getUserBookShareInfo.
     */
    private void postReadeeUserSyncInfo(Context context,BookSyncEvent bookSyncEvent) {
        if (spHelper.getBoolean("endThisSync")){
            spHelper.putBoolean("endThisSync",false);
            endCurrentSync();
            return;
        }
        bookRepository.postReadeeUserSyncInfo(
                spHelper.getBoolean("shouldSyncServer") ? 1 : 0,
                spHelper.getBoolean("shouldSyncFavoriteServer") ? 1 : 0,
                spHelper.getBoolean("bookStoreShow") ? 1 : 0
        ).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ReadeeUserSyncInfoResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getUserBookShareInfo(context,bookSyncEvent,true);
            }

            @Override
            public void onNext(ReadeeUserSyncInfoResponse postReadeeUserSyncInfo) {
                if (postReadeeUserSyncInfo.success) {
                    if (postReadeeUserSyncInfo.include_purchase_history_flag > 0) {
                        spHelper.putBoolean("shouldSyncServer", true);
                    } else {
                        spHelper.putBoolean("shouldSyncServer", false);
                    }
                    if (postReadeeUserSyncInfo.include_favorite_flag > 0) {
                        spHelper.putBoolean("shouldSyncFavoriteServer", true);
                    } else {
                        spHelper.putBoolean("shouldSyncFavoriteServer", false);
                    }
                    if (postReadeeUserSyncInfo.include_book_store_flag > 0) {
                        spHelper.putBoolean("bookStoreShow", true);
                    } else {
                        spHelper.putBoolean("bookStoreShow", false);
                    }
                }
                getUserBookShareInfo(context,bookSyncEvent,true);
            }
        });
    }

    /**
     * Requests each local shelf's sort order with at most 5 requests in flight. It sends 0 as the
     * id of the default shelf and the shelf's last order update time, or an empty string when that
     * is unset. onErrorReturn turns the first failed request into one empty response and ends the
     * stream there, so later shelves are not fetched in that run. Each response with a shelf id
     * rewrites the stored order for that shelf and its books, then stores the server's update
     * time.
     */
    private void downloadSortOrderAndGetKana(String type) {
        //load order
        Observable.from(bookShelvesRepository.selectAllBookshelves())
                .flatMap(new Func1<BookShelf, Observable<SortSyncResponse>>() {
                    @Override
                    public Observable<SortSyncResponse> call(BookShelf bookShelf) {
                        //API
                        String updatedTime = "";
                        if (bookShelf.orderUpdateTime != null) {
                            updatedTime = DateUtil.dateToApiDateSync(bookShelf.orderUpdateTime);
                        }
                        String shelfID;
                        if (bookShelf.isDefault != null && bookShelf.isDefault) {
                            shelfID = "0";
                        } else {
                            shelfID = bookShelf.serverId;
                        }
                        return bookRepository.getSortOrder(shelfID, updatedTime);
                    }
                }, 5)
                .onErrorReturn(new Func1<Throwable, SortSyncResponse>() {
                    @Override
                    public SortSyncResponse call(Throwable throwable) {
                        return new SortSyncResponse();
                    }
                })
                .flatMap(new Func1<SortSyncResponse, Observable<SortSyncResponse>>() {
                    @Override
                    public Observable<SortSyncResponse> call(SortSyncResponse sortSyncResponse) {
                        // getResult can be null; the exception is swallowed and the change flag
                        // stays unset.
                        try {
                            if (sortSyncResponse.getResult().getUser_book_sort_info() != null) {
                                isMySortChange = true;
                            }
                        } catch (Exception e) {
                        }
                        if (sortSyncResponse.getResult() != null && sortSyncResponse.getResult().getUser_bookshelf_id() != null) {
                            bookRepository.updateSortOrderSql(sortSyncResponse.getResult().getUser_bookshelf_id(), "0".equals(sortSyncResponse.getResult().getUser_bookshelf_id()));
                            // user_book_sort_info is a JSON string parsed into SortOrderTestBean;
                            // entries without a book id are skipped.
                            SortOrderTestBean sortOrderSearchBean = new Gson().fromJson(sortSyncResponse.getResult().getUser_book_sort_info(), SortOrderTestBean.class);
                            if (sortOrderSearchBean != null && sortOrderSearchBean.getBeans() != null && !sortOrderSearchBean.getBeans().isEmpty()) {
                                for (BookSortOrder bookSortOrder : sortOrderSearchBean.getBeans()) {
                                    if (bookSortOrder != null && bookSortOrder.bookId != null) {
                                        bookMySortRepository.updateSortOrderSql(sortSyncResponse.getResult().getUser_bookshelf_id(), bookSortOrder.bookId, Long.valueOf(bookSortOrder.order), "0".equals(sortSyncResponse.getResult().getUser_bookshelf_id()));
                                    }
                                }
                            }
                            // Timestamp.valueOf needs the JDBC escape format yyyy-[m]m-[d]d
                            // hh:mm:ss[.f...]. Any other text throws, which ends the stream in
                            // onError and finishes the run without the kana step.
                            bookShelvesRepository.updateBookshelfOrderTime(sortSyncResponse.getResult().getUser_bookshelf_id(), Timestamp.valueOf(sortSyncResponse.getResult().getClient_updated_at()), "0".equals(sortSyncResponse.getResult().getUser_bookshelf_id()));
                        }
                        return Observable.just(sortSyncResponse);
                    }
                }).subscribeOn(Schedulers.io()).subscribe(new Subscriber<SortSyncResponse>() {
            @Override
            public void onCompleted() {
                if (!needShowToast) {
                    EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                }
                // The kana lookup follows only a complete download; an error goes straight to
                // changeDoneState.
                insertBookToBook(type);
                Log.e("onNext", "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                changeDoneState(type);
                Log.e("onNext", "onError");
            }

            @Override
            public void onNext(SortSyncResponse sortSyncResponse) {
                Log.e("onNext", "onNext");
            }
        });
    }

    /**
     * Posts each shelf's local sort order as JSON with the current time, at most 5 at once, using
     * 0 as the default shelf's id. Each response stores the server's update time for its shelf.
     * beginUploadSortOrder is cleared only after the stream completes. On error it stays set, so
     * the next run that reaches kanaAndBookToBookshelves tries the upload again.
     */
    private void uploadSortOrderAndGetKana(String type) {
        //upload order
        Observable.from(bookShelvesRepository.selectAllBookshelves())
                .flatMap(new Func1<BookShelf, Observable<SortPostResponse>>() {
                    @Override
                    public Observable<SortPostResponse> call(BookShelf bookShelf) {
                        //API
                        List<BookSortOrder> bookSorts = new ArrayList<>(bookMySortRepository.selectBookSortOrderByShelf(bookShelf));
                        // bookshelf id
                        String shelfId = bookShelf.serverId;
                        if (bookShelf.isDefault != null && bookShelf.isDefault) {
                            shelfId = "0";
                        }

                        SortOrderTestBean sortSearchBean = new SortOrderTestBean(bookSorts);
                        String sortOrder = new Gson().toJson(sortSearchBean);
                        return bookRepository.postSortOrder(shelfId, DateUtil.dateToApiDateSyncDelete(), sortOrder);
                    }
                }, 5).subscribeOn(Schedulers.io()).subscribe(new Subscriber<SortPostResponse>() {
            @Override
            public void onCompleted() {
                Log.e("onNext", "onCompleted");
                spHelper.putBoolean("beginUploadSortOrder", false);
                insertBookToBook(type);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("onNext", "onError");
                changeDoneState(type);
            }

            @Override
            public void onNext(SortPostResponse sortSyncResponse) {
                Log.e("onNext", "onNext");
                bookShelvesRepository.updateOrderTimeByServerId(sortSyncResponse.bookshelf_id, sortSyncResponse.client_updated_at, "0".equals(sortSyncResponse.bookshelf_id));
            }
        });
    }

    /**
     * Main-thread subscriber that keeps the latest status object; kanaAndBookToBookshelves reads
     * it and resets it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BookSyncStatus(BookSyncStatus bookSyncStatus) {
        this.mBookSyncStatus = bookSyncStatus;
    }

    // Sends the books still missing kana to the server and stores the kana and genre it returns.
    private void insertBookToBook(String type) {
        boolean[] needUpdate = new boolean[]{false};
        resultList = bookRepository.getBookKana();
        // Books are sent in batches of 10, and concatMap posts the batches one after another.
        // toBlocking makes the calling thread wait until every batch is done. Each batch maps a
        // book id to whether its genre marks a foreign book, or to false when the genre is
        // unknown. Null ids and ids containing null::original are left out.
        Observable.from(resultList)
                .buffer(10)
                .flatMap(
                        books -> {
                            Map<String, Boolean> publicMap = new HashMap<>();
                            for (Book book : books) {
                                if (book.bookId != null && !book.bookId.contains("null::original")) {
                                    if (book.bookId != null) {
                                        if (book.genreId != null) {
                                            publicMap.put(book.bookId, BookUtil.isForeignBook(book.genreId));
                                            Log.e("TAG", "bookID" + book.bookId);
                                        } else {
                                            publicMap.put(book.bookId, false);
                                        }
                                    }
                                }
                            }
                            return Observable.just(publicMap);
                        }
                ).concatMap(map -> bookRepository.postBooksKanaGenre(map))
                .subscribeOn(Schedulers.io())
                .toBlocking()
                .subscribe(new Subscriber<BooksKanaGenreResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.e("onComleted", "isonComleted");
                        // Runs after every batch is processed; a follow-up sync, if any, was
                        // already queued by onNext.
                        changeDoneState(type);
                        if (needUpdate[0]) {
                            if(needShowToast) {
                                isGetKana = true;
                            }
                            BookSyncEvent syncEvent = new BookSyncEvent(false, mContext, SyncTypeEnum.ALL.getType(), false);
                            syncEvent.needShowToast = needShowToast;
                            EventBus.getDefault().post(syncEvent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHandler.handle(e);
                        changeDoneState(type);
                    }

                    @Override
                    public void onNext(BooksKanaGenreResponse booksKanaGenreResponse) {
                        // Each batch response is matched against the full resultList. A field is
                        // filled only when the local value is empty and the server value is not.
                        // Author kana is written only when a fresh database read of the book has
                        // non-null author kana. Books that gained a field are saved and marked
                        // unsynced, and every book the server answered for is marked as
                        // kana-added.
                        List<Book> kanaResultList = new ArrayList<>();
                        // A local flag, separate from the field with the same name.
                        boolean needSyncAgain = false;
                        if (resultList != null && booksKanaGenreResponse != null) {
                            for (Book book : resultList) {
                                if (booksKanaGenreResponse.getBookKanaGenreMap().get(book.bookId) != null) {
                                    kanaResultList.add(book);
                                }
                                if (booksKanaGenreResponse.getBookKanaGenreMap().get(book.bookId) != null) {
                                    boolean needUpdate = false;
                                    if ((book.titleKana == null || book.titleKana.isEmpty()) && booksKanaGenreResponse.getBookKanaGenreMap().get(book.bookId).titleKana != null && !booksKanaGenreResponse.getBookKanaGenreMap().get(book.bookId).titleKana.isEmpty()) {
                                        book.titleKana = booksKanaGenreResponse.getBookKanaGenreMap().get(book.bookId).titleKana;
                                        needUpdate = true;
                                    }
                                    if ((book.authorsNameKana == null || book.authorsNameKana.isEmpty()) && booksKanaGenreResponse.getBookKanaGenreMap().get(book.bookId).authorKana != null && !booksKanaGenreResponse.getBookKanaGenreMap().get(book.bookId).authorKana.isEmpty()) {
                                        Book bookNew = bookRepository.findByBookId(book.bookId).asSingle().toBlocking().value();
                                        if (bookNew != null && bookNew.authorsNameKana != null) {
                                            book.authorsNameKana = booksKanaGenreResponse.getBookKanaGenreMap().get(book.bookId).authorKana;
                                            needUpdate = true;
                                        }
                                    }

                                    if ((book.genreId == null || book.genreId.isEmpty()) && booksKanaGenreResponse.getBookKanaGenreMap().get(book.bookId).booksGenreId != null && !booksKanaGenreResponse.getBookKanaGenreMap().get(book.bookId).booksGenreId.isEmpty()) {
                                        book.genreId = booksKanaGenreResponse.getBookKanaGenreMap().get(book.bookId).booksGenreId;
                                        needUpdate = true;
                                    }
                                    if (needUpdate) {
                                        needSyncAgain = true;
                                        bookRepository.updateKana(book);
                                        bookRepository.updateSyncStateToUnsync(book.bookId);
                                    }
                                }
                            }
                            if (kanaResultList.size() > 0) {
                                bookRepository.setBookKanaAdded(kanaResultList);
                            }
                            // The follow-up full sync posted here reaches onEvent on this thread
                            // while isSyncing is still true. doSyncOrWait therefore queues it, and
                            // syncDone replays it once this run ends. BookSyncStatus(false) resets
                            // mBookSyncStatus through its main-thread subscriber.
                            if (needSyncAgain) {
                                if(needShowToast) {
                                    isGetKana = true;
                                }
                                EventBus.getDefault().post(new BookSyncStatus(false));
                                BookSyncEvent syncEvent = new BookSyncEvent(false, mContext, SyncTypeEnum.ALL.getType(), false);
                                syncEvent.needShowToast = needShowToast;
                                EventBus.getDefault().post(syncEvent);
                            }
                        }
                    }
                });
    }

    /**
     * Finishing step for the normal path and the fallback paths. Book ids that the sync saved in
     * the syncedBookIdList preference go through conditionsCheck. They are then cleared from
     * memory and the preference, and a follow-up full sync is posted, which gets queued because
     * isSyncing is still true. The state then becomes DONE, syncDone closes the run and may start
     * the queued sync, and BookSyncedEvent is posted. For the all type, the finish-read date
     * supplement runs last, with its exceptions only logged.
     */
    private void changeDoneState(String type) {
        NeedSyncBook needSyncBook = spHelper.getObject("syncedBookIdList", NeedSyncBook.class);
        if (needSyncBook != null && needSyncBook.getList() !=null) {
            syncedBookIdList = needSyncBook.getList();
        }
        if (syncedBookIdList!=null && syncedBookIdList.size()>0){
            conditionsCheck();
            syncedBookIdList.clear();
            spHelper.putObject("syncedBookIdList", "");
            BookSyncEvent syncEvent = new BookSyncEvent(false, mContext, SyncTypeEnum.ALL.getType(), false);
            syncEvent.needShowToast = needShowToast;
            EventBus.getDefault().post(syncEvent);
        }
        spHelper.putInt("syncDoing", SyncStateEnum.DONE.getState());
        syncDone();
        EventBus.getDefault().post(new BookSyncedEvent(type));
        if ("all".equals(type )&& supplementBookEvent != null) {
            try {
                supplementBookEvent.supplementFinishReadSetDate();
            } catch (Exception e) {
                Log.d("supplementFinishReadSetDate", "exception: " + e);
            }
        }
    }

    // 同期済みの本を条件付き本棚へ自動登録し、条件を満たさない本は自動登録から削除する
    private void conditionsCheck(){
        // Runs blocking database reads on the calling thread. For each non-default shelf that has
        // conditions, the shelf's filter is rebuilt and run against the synced ids only. Ids that
        // match are queued for auto-registration. Ids that do not match are queued for removal
        // only when selectBookshelfConditionsCheck returns 1 for that shelf.
        if (syncedBookIdList != null) {

            List<AutoRegisterBooksAndShelf> registerList = new ArrayList<>();
            List<AutoRegisterBooksAndShelf> delList = new ArrayList<>();
            List<Long> autoRegisterList = new ArrayList<>(syncedBookIdList);

            BookShelf defaultBookShelf = this.bookShelvesRepository.findDefaultBookShelf().asSingle().toBlocking().value();
            List<BookShelf> userBookshelves =  this.bookShelvesRepository.findAllBookShelfs().asSingle().toBlocking().value();

            for (BookShelf bookShelf : userBookshelves){
                if (bookShelf.isDefault != null && bookShelf.isDefault) {
                    // the default shelf has no conditions to check
                } else {
                    BookFilterLogic2.ConditionHolder2 bd2 = new BookFilterLogic2.ConditionHolder2();
                    List<BookShelfCondition> condition = this.mBookshelfConditionRepository.getBookshelfConditionList(bookShelf).sync();
                    if (condition.size() > 0) {
                        bd2.prepareConditionHolder(condition, this.genreRepository, this.tagRepository, this.authorRepository, this.bookRepository, this.publisherRepository, this.spHelper).sync();

                        List<String> genreCon = new ArrayList<>();
                        if (bd2.getGenreConditionId() != null) {
                            genreCon.add(bd2.getGenreConditionId());
                        }
                        if (bd2.getGenreConditionId2() != null) {
                            genreCon.add(bd2.getGenreConditionId2());
                        }
                        if (bd2.getGenreConditionId3() != null) {
                            genreCon.add(bd2.getGenreConditionId3());
                        }
                        // Year and month stay 0 when the holder throws. The string is the year
                        // alone, the year and zero-padded month joined by a dash, or 1 when the
                        // year value is 1; otherwise it stays empty.
                        int year = 0;
                        int month = 0;
                        String finishReadCondition = "";
                        try {
                            year = bd2.getFinishReadYearCondition();
                        } catch (Exception e) {
                        }
                        try {
                            month = bd2.getFinishReadMonthCondition();
                        } catch (Exception e) {
                        }

                        if (year > 1 && month == 0) {
                            finishReadCondition = String.format("%d", year);
                        } else if (year > 1 && month > 1) {
                            finishReadCondition = String.format("%d-%02d", year, month);
                        } else if (year == 1) {
                            finishReadCondition = "1";
                        }
                        // 同期が完了した本の内、条件を満たした本のリスト
                        List<Long> conformed = bookRepository.findAutoRegisterByBookShelfPlusIn(bd2.hasCondition(context), bd2.finishReadYearAndMonthBean, bd2.keywordMemo, bd2.bookShelfSelect2FilterConditionalBean, bd2.selectedBookshelfList, bd2.readStatusFilterConditionalBean, defaultBookShelf, bd2.readStatus.getDbValue(), genreCon, bd2.getTagCondition(), bd2.withNoNameAuthor, bd2.getAuthorCondition(), bd2.getKeywordCondition(), bd2.getRegisterYearAndMonthCondition(), bd2.getReleaseYearCondition(), finishReadCondition, bd2.rating, bd2.conditionMemo, bd2.conditionReview, bd2.conditionImage, bd2.sortOrder, bd2.getSortColumn(), 0, 0, bd2.publisherList, bd2.sellerList, bd2.seriesNameNewList,autoRegisterList).toList().toSingle().toBlocking().value();

                        int autoshelfCheck = this.bookShelvesRepository.selectBookshelfConditionsCheck(bookShelf.id);
                        // Example: synced ids {1, 2, 3} and matches {2, 3, 9} give {2, 3} to
                        // register and {1} to remove. retainAll keeps the register list limited to
                        // ids from this sync.
                        List<Long> intersection1 = new ArrayList(autoRegisterList);
                        intersection1.retainAll(conformed);
                        if (intersection1.size() > 0) {
                            registerList.add(new AutoRegisterBooksAndShelf(intersection1, bookShelf));
                        }
                        List<Long> difference = new ArrayList(autoRegisterList);
                        difference.removeAll(conformed);

                        if(autoshelfCheck == 1 && difference.size() > 0){
                            delList.add(new AutoRegisterBooksAndShelf(difference, bookShelf));
                        }
                    }
                }
            }
            // Both lists are written with one call each, after every shelf has been checked.
            bookShelvesRepository.insertBooksToBookShelfAutoRegisterDidsync(registerList);
            bookRepository.deleteBooksToBookshelAutoRegisterDidsync(delList);
            registerList.clear();
            delList.clear();
        }
    }

    /**
     * Builds a non-cancelable dialog. Both buttons chain to the sort-order notice while
     * showOrderMultiDialog is set, and the positive one also mutes this dialog for later runs. The
     * dialog is shown only when the activity is the top of the running task and isFinishing
     * reports it usable.
     */
    private void showDeviceCountDialog(String deviceCount) {
        Activity activity = ReadeeActivityManager.getInstance().getCurrentActivity();
        if (activity != null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            View dialogView = inflater.inflate(R.layout.multi_counts_dialog, null);
            final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                    .setTitle("複数端末をご利用の方へ")
                    .setView(dialogView)
                    .setNegativeButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                        if (spHelper.getBoolean("showOrderMultiDialog")) {
                            showOrderDeviceCountDialog();
                        }
                    })
                    .setPositiveButton("もうこの表示はしない", (dialog, which) -> {
                        spHelper.putBoolean("forbid_multi_devices_dialog", true);
                        dialog.dismiss();
                        if (spHelper.getBoolean("showOrderMultiDialog")) {
                            showOrderDeviceCountDialog();
                        }
                    })
                    .setCancelable(false)
                    .create();
            TextView tvMultiBookTitle = (TextView) dialogView.findViewById(R.id.tv_muliti_book_title);
            tvMultiBookTitle.setText(setClickableSpan(alertDialog, activity));
            tvMultiBookTitle.setMovementMethod(LinkMovementMethod.getInstance());
            if (activity != null && isForeground(activity) && isFinishing(activity)){
                alertDialog.show();
            }
        }
    }

    /**
     * The notice comes back on later runs until its OK button clears showOrderMultiDialog.
     */
    private void showOrderDeviceCountDialog() {
        Activity activity = ReadeeActivityManager.getInstance().getCurrentActivity();
        if (activity != null) {
            final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                    .setTitle("MY順番同期対応について")
                    .setMessage("MY順番も他の端末に同期できるようになりました。\nなお複数端末をご利用している場合、旧バージョンではデータの同期ができませんので、全ての端末をMY順番同期に対応した最新バージョンにアップデートしてください。")
                    .setPositiveButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                        spHelper.putBoolean("showOrderMultiDialog", false);
                    })
                    .setCancelable(false)
                    .create();
            if (activity != null && isForeground(activity) && isFinishing(activity)) {
                alertDialog.show();
            }
        }
    }

    /**
     * Shown at most once: the shown preference is written right after show, and once set it skips
     * the whole builder. Either button sends the answer to the server through the flag setter at
     * the end of this class.
     */
    private void showBookStoreHistoryDialog() {
        Activity activity = ReadeeActivityManager.getInstance().getCurrentActivity();
        if (activity instanceof FragmentActivity
                //shown一回だけ
                && !spHelper.getBoolean("osakayaAlertDialogShown")
        ) {
            final AlertDialog osakayaAlertDialog = new AlertDialog.Builder(activity)
                    .setTitle(R.string.osakaya_dialog_title)
                    .setMessage(setOsakayaTextSpan())
                    .setPositiveButton(R.string.osakaya_dialog_positiveButton, (dialog, which) -> {
                        setOsakayaFlag(true);
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.osakaya_dialog_negativeButton, (dialog, which) -> {
                        setOsakayaFlag(false);
                        dialog.dismiss();
                    })
                    .setCancelable(false)
                    .create();
            if (osakayaAlertDialog != null && !osakayaAlertDialog.isShowing() && isForeground(activity) && isFinishing(activity)) {
                osakayaAlertDialog.show();
                spHelper.putBoolean("osakayaAlertDialogShown",true);
            }
        }
    }

    /**
     * The underline, the click handling and the red color all cover the same character range, 42
     * to 48, so all three must change together if the text changes. A tap opens the multi-device
     * FAQ and dismisses the dialog.
     */
    private SpannableString setClickableSpan(AlertDialog dialog, Activity activity) {
        String multidivecesStr = "複数端末を同時にご利用になる場合に、データの同期等に関して注意点があります。詳しくはよくある質問をご覧ください。";
        SpannableString sp = new SpannableString(multidivecesStr);
        sp.setSpan(new UnderlineSpan(), 42, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                activityNavigator.showFaqForMulitiDevices(activity);
                dialog.dismiss();
            }
        }, 42, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(Color.RED), 42, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * Only characters 40 to 146 are colored red; the range must be updated together with the text.
     */
    private SpannableString setOsakayaTextSpan() {
        String osakayaMessage = "端末に未同期の書店購入履歴データがある場合は、このデータを端末に同期しますか？\n"
                + "※書店購入履歴連携サービス終了に伴い、「同期しない」を選択した場合、今後、このデータは同期が不可になりますので、ご注意ください。\n"
                + "※「同期する」を選択した場合、未同期データは次回アプリ起動時に端末に同期されます。";
        SpannableString sp = new SpannableString(osakayaMessage);
        sp.setSpan(new ForegroundColorSpan(Color.RED), 40, 146, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * Maps a login-type name to the logout code used by logoutSns: 3, 1 or 2 for the three known
     * names. Any other name sends nothing. The resulting subscription is kept in subscriptions.
     */
    private void bakupSave(String loginType, boolean isMainAccount) {
        if ("楽天".equals(loginType)) {
            subscriptions.add(logoutSns("3", "0", isMainAccount));
        } else if ("Facebook".equals(loginType)) {
            subscriptions.add(logoutSns("1", "0", isMainAccount));
        } else if ("Twitter".equals(loginType)) {
            subscriptions.add(logoutSns("2", "0", isMainAccount));
        }
    }

    @Inject
    TwitterApiRepository twitterApiRepository;

    /**
     * Asks the server to log out one login type, retrying up to 3 times 100 apart. On error or
     * response the stored user token is cleared and the relogin dialog is shown. On success the
     * matching SDK login is cleared: code 1 the Facebook session, code 2 the Twitter token and
     * cookies, code 3 the ID SDK session and analytics member id. A main-account logout also stops
     * a running sync, takes the server's new user id as token, marks every book for resync and
     * clears all linked logins and profile preferences.
     */
    private Subscription logoutSns(String logoutType, String backupSave, boolean isMainAccount) {
        return authenticationRepository.logoutSns(logoutType, backupSave)
                .retryWhen(new RetryWithDelay(3, 100))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SnsLogoutResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        spHelper.putString("userToken", null);
                        Activity activity = ReadeeActivityManager.getInstance().getCurrentActivity();
                        if (activity != null)
                            ReloginDialogUtil.showDialog(activity, logoutType, isMainAccount);
                    }

                    @Override
                    public void onNext(SnsLogoutResponse snsLogoutResponse) {
                        spHelper.putString("userToken", null);

                        if (snsLogoutResponse.success) {
                            IDSDKRepository repository = null;
                            try {
                                Activity currentActivity = ReadeeActivityManager.getInstance().getCurrentActivity();
                                repository = IDSDKRepository.Companion.getInstance(currentActivity);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if ("1".equals(logoutType)) {
                                LoginManager.getInstance().logOut();
                                rHelper.facebookLogout();
                                spHelper.putString("facebookLoginTime","");
                                spHelper.putString("hasFacebook","");
                            } else if ("2".equals(logoutType)) {
                                TwitterTokenUtil.revokeToken(spHelper, twitterApiRepository);
                                TwitterTokenUtil.clearCookie(context);
                                rHelper.twitterLogout();
                                spHelper.putString("twitterLoginTime","");
                                spHelper.putString("hasTwitter","");
                            } else if ("3".equals(logoutType)) {
                                rHelper.logout();
                                try {
                                    Objects.requireNonNull(AnalyticsManager.instance()).removeMemberIdentifier();
                                    if (repository != null){
                                        // The Continuation callbacks are empty, so the
                                        // invalidation's result and errors are ignored.
                                        repository.isInvalidate(new Continuation<Unit>() {
                                            @Override
                                            public CoroutineContext getContext() {
                                                return EmptyCoroutineContext.INSTANCE;
                                            }

                                            @Override
                                            public void resume(Unit unit) {

                                            }

                                            @Override
                                            public void resumeWithException(Throwable throwable) {

                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                spHelper.putString("rakutenLoginTime","");
                            }

                            if (isMainAccount) {
                                // halfEnd runs on the main thread like this handler; if a sync is
                                // still running, it ends the sync and sets endThisSync, which the
                                // check below consumes.
                                EventBus.getDefault().post(new SyncStopHalfWayEvent());
                                // The server's new user id replaces the token that was cleared
                                // above.
                                spHelper.putString("userToken", snsLogoutResponse.newUserId);
                                bookRepository.setNeedSyncAllBooks();
                                spHelper.putString("userLogout", "1");
                                LoginManager.getInstance().logOut();
                                rHelper.facebookLogout();
                                spHelper.putString("facebookLoginTime","");
                                TwitterTokenUtil.revokeToken(spHelper, twitterApiRepository);
                                TwitterTokenUtil.clearCookie(context);
                                rHelper.twitterLogout();
                                spHelper.putString("twitterLoginTime","");
                                rHelper.logout();

                                try {
                                    Objects.requireNonNull(AnalyticsManager.instance()).removeMemberIdentifier();
                                    if (repository !=null){
                                        repository.isInvalidate(new Continuation<Unit>() {
                                            @Override
                                            public CoroutineContext getContext() {
                                                return EmptyCoroutineContext.INSTANCE;
                                            }

                                            @Override
                                            public void resume(Unit unit) {

                                            }

                                            @Override
                                            public void resumeWithException(Throwable throwable) {

                                            }
                                        });
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                spHelper.putString("rakutenLoginTime","");
                                spHelper.putString("mainAccount", "");
                                spHelper.putBoolean("isMyPageSetted", false);
                                spHelper.putString("myPageHeadImage", "");

                                spHelper.putString("hasFacebook", null);
                                spHelper.putString("hasTwitter", null);
                                spHelper.putString("rakutenName", "");
                                spHelper.putString("rakutenId", null);
                                spHelper.putString("hasStaff", "0");

                            } else if ("3".equals(logoutType)) {
                                // A code-3 logout that is not for the main account re-sends the
                                // device token instead of clearing the other logins.
                                isSendingDeviceToken = false;
                                sendDeviceToken();
                            }
                            if (spHelper.getBoolean("endThisSync")){
                                spHelper.putBoolean("endThisSync",false);
                                endCurrentSync();
                            }
                        }
                        Activity activity = ReadeeActivityManager.getInstance().getCurrentActivity();
                        if (activity != null)
                            ReloginDialogUtil.showDialog(activity, logoutType, isMainAccount);

                    }
                });
    }

    private boolean isSendingDeviceToken = false;

    /**
     * Fetches the push token, treating an error as no token, and posts it unless
     * isSendingDeviceToken is set. On completion, Crashlytics receives the current userToken as
     * its user id.
     */
    Subscription sendDeviceToken() {
        return gcmHelper.getToken().onErrorReturn(throwable -> null).flatMap(token -> {
            if (token == null) {
                return Observable.empty();
            } else if (!isSendingDeviceToken) {
                return deviceTokenRepository.post(token);
            } else {
                return Observable.empty();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonEntity -> {
                }, ApiErrorHandler::handle, () -> {
                    FirebaseCrashlytics.getInstance().setUserId(spHelper.getString("userToken"));
                });
    }

    /**
     * Compares the class name of the top activity in the first running task with this activity's
     * own class; getRunningTasks(1) asks for at most one task.
     */
    private boolean isForeground(Activity activity) {
        return isForeground(activity, activity.getClass().getName());
    }

    private boolean isForeground(Activity activity, String className) {
        if (activity == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }
        return false;
    }
    //判断是否需要执行动作
    public static boolean isFinishing(Activity activity) {
        // Returns true when the activity is neither finishing nor destroyed; the dialog helpers
        // use a true result as the condition for showing.
        boolean mActivityFinished = activity.isFinishing();//判断该activity是否正在finish
        boolean mActivityDestroyed = activity.isDestroyed();//判断该activity是否已经被销毁
        return !mActivityFinished && !mActivityDestroyed;
    }

    /**
     * Main-thread handler for a stop request. It ends the running sync at once and leaves
     * endThisSync set, so the next step of the old chain that checks the flag stops instead of
     * calling the server, and clears the flag. With no running sync the request is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void halfEnd(SyncStopHalfWayEvent event){
        if (isSyncing){
            endCurrentSync();
            spHelper.putBoolean("endThisSync",true);
        }
    }

    /**
     * Ends a run as failed, with a Throwable carrying the same text that the error logging treats
     * as a network failure. It neither resets the per-run flags nor replays a queued request.
     */
    private void endCurrentSync() {
        isSyncing = false;
        spHelper.putInt("syncDoing", SyncStateEnum.ERROR.getState());
        EventBus.getDefault().post(new SyncFailedEvent(new Throwable("ネットワークに接続できません")));
    }
    /**
     * Sends the user's dialog answer and copies it into the bookStoreShow preference only when the
     * server reports success; errors are ignored.
     */
    private void setOsakayaFlag(boolean isShow) {
        bookRepository.setOsakayaFlag(isShow).subscribeOn(Schedulers.io()).subscribe(new Subscriber<CommonEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(CommonEntity commonEntity) {
                if (commonEntity.success) {
                    spHelper.putBoolean("bookStoreShow", isShow);
                }
            }
        });
    }

    /**
     * Returns the repository's id RSA-encrypted and Base64-encoded, or null when the id is empty
     * or encryption returns null; getExchangeToken treats null as a failed attempt.
     */
    private String getEasyId(IDSDKRepository repository){
        String easyId = repository.getEasyId();
        if (!TextUtils.isEmpty(easyId)){
            byte[] encryptDataBytes = RSAUtil.encryptData(easyId.getBytes(), false);
            if (encryptDataBytes != null){
                return Base64Utils.encode(encryptDataBytes);
            }
        }
        return null;
    }
}
