/*
 * Shows a screen where a signed-in user deletes their account, then clears local sign-in state and
 * asks the user to exit the app. The delete button opens a confirmation dialog; on yes, the stored
 * mainAccount value picks a logout type, and deleteAccount sends it through logoutSns with a
 * delete flag of "1". logoutSns runs the request on an io thread behind a progress indicator and
 * handles the reply on the main thread. A successful reply signs out Facebook, Twitter and the
 * Readee account, rewrites many SpHelper preferences and shelf rows, and shows a dialog whose only
 * button exits the app. Both dialogs are built lazily and kept in fields, so each is created at
 * most once per activity instance.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.facebook.login.LoginManager;
import com.valvilio.tech.mobile.analytics.AnalyticsManager;

import javax.inject.Inject;

import jp.co.valvilio.readee.Continuation;
import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.entity.SnsLogout;
import jp.co.valvilio.readee.data.entity.response.SnsLogoutResponse;
import jp.co.valvilio.readee.data.events.SyncStopHalfWayEvent;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.data.util.BookShelfUtil;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.databinding.ActivityDeleteLogoutBinding;
import jp.co.valvilio.readee.events.RakutenLogoutEvent;
import jp.co.valvilio.readee.util.ErrorDialogUtil;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.TwitterTokenUtil;
import jp.co.valvilio.readee.widget.NoDoubleClickListener;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Uses authenticationRepository, bookShelvesRepository, mBookRepository, idsdkRepository and
 * subscriptions, which it does not declare itself and reaches through BaseActivity.
 */
public class LogoutDeleteActivity extends BaseActivity {
    /**
     * Confirmation dialog, created on the first tap of the delete button and reused on later taps.
     */
    private AlertDialog dialog;
    @Inject
    TwitterApiRepository twitterApiRepository;
    @Inject
    SpHelper spHelper;
    @Inject
    RHelper rHelper;
    private ActivityDeleteLogoutBinding binding;
    /**
     * Exit dialog, created the first time a reply succeeds.
     */
    private AlertDialog exitDialog;
    private boolean isSendingDeviceToken = false;

    public static void start(Activity activity) {
        final Intent intent = new Intent(activity, LogoutDeleteActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound before anything else because edgeToEdge and initToolbar both read
        // views from binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_delete_logout);
        // Injection happens before the click listeners are set, so spHelper and rHelper are ready
        // by the time a tap can reach them.
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        initToolbar();

        // NoDoubleClickListener is used so that rapid repeated taps on the button are filtered out
        // rather than each one reaching onNoDoubleClick.
        binding.logoutDelBtnDel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The dialog is built only once; its button handlers read the dialog field, which
                // is already assigned by the time a button can be pressed.
                if (dialog == null) {
                    dialog = new AlertDialog.Builder(LogoutDeleteActivity.this)
                            .setTitle(R.string.logout_del)
                            .setMessage(R.string.logout_del_message)
                            .setPositiveButton(R.string.yes, (dialogInterface, i) -> {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                // No request is sent unless one of the three logged-in checks
                                // passes and mainAccount is exactly "rakuten", "facebook" or
                                // "twitter". For example, mainAccount "twitter" leads to
                                // deleteAccount("Twitter"), then logoutSns("2", "1", true). Any
                                // other value, including null or empty, just closes the dialog.
                                if (rHelper.isLoggedIn() || rHelper.isFacebookLoggedIn() || rHelper.isTwitterLoggedIn()) {
                                    /*  1：Facebookログアウト、2：Twitterログアウト、3：ReadeeiDログアウト
                                     *
                                     *  "1"：Facebookアカウントを退会
                                     *  "2"：Twitterアカウントを退会
                                     *  "3"：ReadeeiDを退会
                                     * */
                                    if("rakuten".equals(spHelper.getString("mainAccount"))){
                                        deleteAccount("楽天");
                                    }else if("facebook".equals(spHelper.getString("mainAccount"))){
                                        deleteAccount("Facebook");
                                    }else if("twitter".equals(spHelper.getString("mainAccount"))){
                                        deleteAccount("Twitter");
                                    }
                                }
                            })
                            .setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            })
                            .setCancelable(false)
                            .create();
                }
                // Shown on every tap. It is not cancelable, so only its two buttons close it.
                dialog.show();
            }
        });
        // The second button leaves the screen without deleting anything.
        binding.logoutDelBtnBlack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void finish() {
        // Sets no enter animation and a fade for the closing screen.
        overridePendingTransition(0, R.anim.activity_fade_exit);
        super.finish();
    }

    @Override
    public Resources getResources() {
        // Runs on every resource lookup and updates the shared Resources object in place with a
        // default configuration, so the system font size setting does not enlarge text on this
        // screen.
        final Resources res = super.getResources();
        final Configuration configuration = new Configuration();
        configuration.setToDefaults();
        //return a resources without font scale
        res.updateConfiguration(configuration, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the default configuration only when the new configuration carries a font scale
        // other than 1.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // Back only finishes the activity, which goes through the fade in finish().
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like back.
        onBackPressed();
        return false;
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setDisplayShowHomeEnabled(true);
            mActionBar.setDisplayShowTitleEnabled(true);
            mActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_alpha_54_18dp);
            mActionBar.setHomeButtonEnabled(true);
            mActionBar.setTitle(getString(R.string.logout_del));
        }
    }

    /**
     * Maps the tag to a logout type: "楽天" to "3", "Facebook" to "1" and "Twitter" to "2". Every
     * case passes true for mainAccount, and an unknown tag sends nothing.
     */
    private void deleteAccount(String tag) {
        switch (tag) {
            case "楽天":
                /* 退会処理 */
                spHelper.putString("delete_flg", "1");
                // Stores "1" under delete_flg and then reads it back, so the request carries
                // whatever SpHelper returns for that key.
                subscriptions.add(logoutSns("3", spHelper.getString("delete_flg"),true));
                break;
            case "Facebook":
                /* 退会処理 */
                subscriptions.add(logoutSns("1", "1",true));
                break;
            case "Twitter":
                /* 退会処理 */
                subscriptions.add(logoutSns("2", "1",true));
                break;
            default:
                break;
        }
    }

    private Subscription logoutSns(String logoutType, String deleteFlg,boolean mainAccount){
        // The request runs on the io scheduler. The progress indicator appears at subscribe time
        // and is removed on unsubscribe, which RxJava 1's subscribe triggers after onCompleted or
        // onError, so it closes on both success and failure. The caller adds the returned
        // Subscription to subscriptions.
        return authenticationRepository.logoutSns(logoutType, deleteFlg)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(LogoutDeleteActivity.this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(LogoutDeleteActivity.this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SnsLogoutResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failure shows its message in an error dialog. The exit dialog does not
                    // appear and the screen stays open.
                    @Override
                    public void onError(Throwable e) {
                        ErrorDialogUtil.show(LogoutDeleteActivity.this, e);
                    }

                    @Override
                    public void onNext(final SnsLogoutResponse response) {
                        // An unsuccessful reply reaches onError instead, as the client's error
                        // operator turns it into an ApiException.
                        if ((response).success) {
                            spHelper.putString("myPageUserName", "");
                            // The type-specific sign-out runs first. When mainAccount is true, the
                            // block below repeats the Facebook, Twitter and Readee sign-outs, so
                            // every provider is cleared whichever type was deleted.
                            if ("1".equals(logoutType)) {
                                /* ログアウト処理 */
                                LoginManager.getInstance().logOut();
                                /* Facebookログインユーザ更新 */
                                rHelper.facebookLogout();
                                spHelper.putString("facebookLoginTime", "");
                                spHelper.putString("hasFacebook", "");
                            }else if ("2".equals(logoutType)) {
                                /* ログアウト処理 */
                                TwitterTokenUtil.revokeToken(spHelper, twitterApiRepository);
                                TwitterTokenUtil.clearCookie(LogoutDeleteActivity.this);
                                /* Twitterログインユーザ更新 */
                                rHelper.twitterLogout();
                                spHelper.putString("twitterLoginTime", "");
                                spHelper.putString("hasTwitter", "");
                            }else if ("3".equals(logoutType)) {
                                /* Readeeログアウト */
                                rHelper.logout();
                                // Any exception from analytics or idsdkRepository is printed and
                                // skipped, so the preference resets after this block still run.
                                try {
                                    AnalyticsManager.instance().removeMemberIdentifier();
                                    if (idsdkRepository != null) {
                                        // The continuation ignores both the result and any failure
                                        // of isInvalidate; it only supplies an empty coroutine
                                        // context.
                                        idsdkRepository.isInvalidate(new Continuation<Unit>() {
                                            @Override
                                            public CoroutineContext getContext() {
                                                return EmptyCoroutineContext.INSTANCE;
                                            }

                                            @Override
                                            public void resume(Unit o) {
                                            }

                                            @Override
                                            public void resumeWithException(Throwable throwable) {
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                spHelper.putString("rakutenLoginTime", "");
                                spHelper.putString("hasStaff", "0");
                                EventBus.getDefault().post(new RakutenLogoutEvent());
                                spHelper.putBoolean("shouldSyncServer", false);
                                spHelper.putBoolean("shouldSyncFavoriteServer", false);
                                spHelper.putBoolean("bookStoreShow", false);
                            }
                            // deleteAccount always passes true, so deletion always takes this
                            // branch.
                            if (mainAccount) {
                                /* アカウント退会 OR ログアウト(楽天/FB/Twitter共通) */
                                EventBus.getDefault().post(new SyncStopHalfWayEvent());
                                // From here on the device uses the user id that the server
                                // returned.
                                spHelper.putString("userToken", response.newUserId);
                                // A null copyShelfList, or a shelf id that does not parse, throws
                                // here. That ends onNext before the logout steps and the exit
                                // dialog, and onError then shows the error dialog.
                                for (SnsLogout snsLogout : response.copyShelfList) {
                                    String serverId = snsLogout.id;
                                    BookShelfUtil.SheldIdAndShelfId2 dataId = BookShelfUtil.parseDataId(serverId);
                                    String shelfIdText = dataId.getShelfId();
                                    String shelfId2Text = dataId.getShelfId2();
                                    int shelfId = Integer.parseInt(shelfIdText);
                                    int shelfId2 = Integer.parseInt(shelfId2Text);
                                    String oldId = snsLogout.old_id;
                                    String bookshelf_memo = snsLogout.bookshelfMemo;
                                    bookShelvesRepository.logoutUpdate(
                                            serverId,
                                            shelfId,
                                            shelfId2,
                                            oldId,
                                            snsLogout.updateDatetime,
                                            bookshelf_memo
                                    );
                                    bookShelvesRepository.logoutUpdate1(
                                            serverId,
                                            snsLogout.old_id
                                    );
                                }
                                // Marks the local user as logged out before the per-provider
                                // sign-outs below.
                                spHelper.putString("userLogout", "1");
                                /* ログアウト処理 */
                                LoginManager.getInstance().logOut();
                                /*  Facebookログインユーザ更新 */
                                rHelper.facebookLogout();
                                spHelper.putString("facebookLoginTime", "");
                                /* ログアウト処理 */
                                TwitterTokenUtil.revokeToken(spHelper, twitterApiRepository);
                                TwitterTokenUtil.clearCookie(LogoutDeleteActivity.this);
                                /* Twitterログインユーザ更新 */
                                rHelper.twitterLogout();
                                spHelper.putString("twitterLoginTime", "");
                                /* Readeeログアウト */
                                rHelper.logout();
                                // Guarded like the earlier block, so a failure here does not stop
                                // the remaining resets.
                                try {
                                    AnalyticsManager.instance().removeMemberIdentifier();
                                    if (idsdkRepository != null) {
                                        idsdkRepository.isInvalidate(new Continuation<Unit>() {
                                            @Override
                                            public CoroutineContext getContext() {
                                                return EmptyCoroutineContext.INSTANCE;
                                            }

                                            @Override
                                            public void resume(Unit o) {
                                            }

                                            @Override
                                            public void resumeWithException(Throwable throwable) {
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                spHelper.putString("rakutenLoginTime", "");
                                // 我的页面内容清空
                                spHelper.putString("myPageIntroduction", "");
                                spHelper.putString("mainAccount", "");
                                spHelper.putString("readeeUserId", "");
                                spHelper.putString("all_no_public", "1");
                                spHelper.putString("share_flag", "0");
                                spHelper.putString("private_flag", "");
                                spHelper.putString("book_share_flag", "0");
                                spHelper.putString("my_page_flag", "");
                                spHelper.putString("books_move", "");
                                spHelper.putString("books_delete", "");
                                spHelper.putString("book_move", "");
                                spHelper.putString("books_delete", "");
                                // 把mybook和wishbook全部更新成非公开
                                mBookRepository.updateNotPublicAll();
                                spHelper.putBoolean("isMyPageSetted", false);
                                spHelper.putString("myPageHeadImage", "");
                                spHelper.putString("hasFacebook", null);
                                spHelper.putString("hasTwitter", null);
                                spHelper.putString("hasStaff", "0");
                                // Flags every local book for a full sync.
                                mBookRepository.setNeedSyncAllBooks();
                            } else if ("3".equals(logoutType)) {
                                isSendingDeviceToken = false;
                                sendDeviceToken();
                            }
                            // Reached only after a successful reply, once all local state has been
                            // reset.
                            showExitDialog();
                        }
                    }
                });
    }

    private void showExitDialog() {
        // Built once and reused. It is not cancelable, so its button is the only way to close it.
        if (exitDialog == null) {
            exitDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.exit_app_message)
                    .setPositiveButton(R.string.exit_app_btn, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int which) {
                            // The exit button ends the app through ReadeeApplication instead of
                            // returning to earlier screens.
                            ReadeeApplication.getInstance().exit(LogoutDeleteActivity.this);
                        }
                    }).setCancelable(false).create();
        }

        // Prevents a second show if the dialog is already on screen.
        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }
}
