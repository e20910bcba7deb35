/*
 * Shows one user's profile page in a WebView and lets that page drive native screens through a
 * JavaScript bridge. onCreate works out the profile owner (userId) from intent extras or a deep
 * link, builds currentUrl from a base URL, that id and a single URL-encoded appCommonInfo JSON
 * query carrying the user's token, and loads it. On every page start the WebViewClient sets
 * foreignPage by comparing hosts. callNativeFunction reads foreignPage before it acts on a JSON
 * message, which can open activities, share, refresh the page or resolve a book before opening its
 * detail screen. onCreate must run getComponent().inject(this) before spHelper or the repositories
 * are used, and the EventBus registration made there is undone in onDestroy.
 */
package jp.co.valvilio.readee.view.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeActivityManager;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.exception.ApiException;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.ActivityBookMyReviewWebBinding;
import jp.co.valvilio.readee.databinding.LayoutUserSearchTargetBinding;
import jp.co.valvilio.readee.events.BookSyncEventListener;
import jp.co.valvilio.readee.events.IDSDKRepository;
import jp.co.valvilio.readee.events.RankEvent;
import jp.co.valvilio.readee.events.UpdateSelectBookShelfEvent;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.DoubleRegistrationProblemLogUtil;
import jp.co.valvilio.readee.util.NetworkUtil;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SSLSocketCert;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.SslErrorLogUtil;
import jp.co.valvilio.readee.util.ToastUtils;
import jp.co.valvilio.readee.view.fragment.detail.BookRefreshEvent;
import jp.co.valvilio.readee.view.fragment.detail.OpenNotificationListener;
import jp.co.valvilio.readee.view.fragment.detail.WebviewOpenNewWindow;
import jp.co.valvilio.readee.view.fragment.detail.WebviewRefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import r10.one.auth.Session;
import r10.one.auth.idtoken.IDToken;
import r10.one.auth.idtoken.StandardClaim;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * The activity exposes itself to page scripts under the name NativeBridge. Its state is shared
 * between the UI thread, where WebView callbacks run, and the WebView's JavaScript bridge thread,
 * where callNativeFunction runs.
 */
public class MyBookReviewWebActivity extends BaseActivity {



    /**
     * Set to true only by the network-class branches of the two onReceivedError overloads.
     * onPageFinished reads it to choose between the web view and the error panel. onPageStarted
     * and onPageFinished both reset it, so one failed load does not affect the next.
     */
    private boolean loadError = false;
    /**
     * Written only by the affiliate_url bridge message, and only when the message's url is
     * non-empty, so an empty url keeps the earlier value.
     */
    private String bottomUrl;
    private boolean isForeignBook;
    private static final String AllBOOK = "ジャンル";
    private static final String MAGAZINE_BOOK = "雑誌ジャンル";
    private static final String KOBO_BOOK = "電子ジャンル";
    private static final String FOREIGN_BOOK = "洋書ジャンル";

    /**
     * URL of this activity's own page. Its host is the reference onPageStarted uses to decide
     * foreignPage. It is rebuilt without the token by refresh_webview and is sent along with SSL
     * error logs.
     */
    private String currentUrl;
    // 表示中のページが自ページ（currentUrl と同じホストの https）でないとき、NativeBridge は応えない
    private volatile boolean foreignPage;
    /**
     * Base URLs for the profile page. The user id is appended directly after the trailing slash,
     * followed by "?" and the appCommonInfo query.
     */
    private static final String webUrl = "https://web-dev.example/commonpage/";
    private static final String webUrlPro = "https://web.example/commonpage/";

    // クエリストリング　キー
    private static final String PAGE = "page";
    private static final String KEYWORD = "keyword";
    private static final String SORT = "sort";
    private static final String LATITUDE = "latitude";
    private static final String LONGTIUDE = "longitude";


    /* 共通用 query */
    private static final String APP_COMMON_INFO = "appCommonInfo";
    private static final String APP_PAGE_INFO = "appPageInfo";
    private static final String USER_ID = "userId";
    private static final String APP_VERSION = "version";
    private static final String DEVICE_TYPE = "deviceType";
    /**
     * Keys inside the appCommonInfo JSON. x-user-token carries the stored userToken as is.
     * x-ruser-auth carries the stored userToken or, if that is empty, a claim from the ID SDK
     * session.
     */
    private static final String USER_TOKEN = "x-user-token";
    private static final String USER_AUTH = "x-ruser-auth";
    private static final String FACEBOOK_LINK = "facebookLink";
    private static final String TWITTER_NAME = "twitterName";
    private static final String PAGE_TYPE = "pageType";
    /**
     * Key under which spHelper keeps the signed-in user's id. onCreate compares it with userId to
     * force isMy, and it is sent with SSL error logs.
     */
    private static final String READEE_USER_ID = "readeeUserId";




    /* 共通用 params */
    private static final String APP_VERSION_VALUE = "5.0.1";
    private static final String PAGE_POSITION = "1";
    private static final String DEVICE_TYPE_VALUE = "android";
    /**
     * Charset passed to URLEncoder when encoding the appCommonInfo JSON.
     */
    private static final String ENCODE_FORMAT = "UTF-8";

    private ActivityBookMyReviewWebBinding binding;
    /**
     * Protected and checked for null before use, so a show_notice_list message does nothing unless
     * the listener has been assigned.
     */
    protected OpenNotificationListener openNotificationListener;

    /**
     * Id of the profile being shown. The deep-link path overrides the extra. It must be non-null
     * by the time onCreate compares it with the stored id, and the follow, follower and
     * review-list messages use it for another user's lists.
     */
    String userId;

    /**
     * True when the page belongs to the signed-in user. It selects which toolbar is shown and
     * which overload of the follow, follower and review-list screens is opened.
     */
    public boolean isMy;
    /**
     * Value that writeData stores into the page's sessionStorage as clickUserId on each page
     * start. A null or empty value is written as an empty string.
     */
    public String readeeUserId1 = "";

    /**
     * Puts the flags and ids into extras under the keys "type", "userId", "facebookLink" and
     * "twitterName". onCreate reads back only "type" and "userId".
     */
    public static void start(Activity activity, boolean isMy, String userId, String facebookLink, String twitterName) {
        Intent intent = new Intent(activity, MyBookReviewWebActivity.class);

        intent.putExtra("type", isMy);
        intent.putExtra("userId", userId);
        intent.putExtra("facebookLink", facebookLink);
        intent.putExtra("twitterName", twitterName);
        activity.startActivity(intent);
    }

    /**
     * Variant used when a profile is opened from a timeline. The pageType extra is stored as a
     * String.
     */
    public static void start(Activity activity, boolean isMy, String userId, String pageType) {
        Intent intent = new Intent(activity, MyBookReviewWebActivity.class);

        intent.putExtra("type", isMy);
        intent.putExtra("userId", userId);
        intent.putExtra("pageType", pageType);
        activity.startActivity(intent);
    }

    private String mBookSyncedEvent;
    private String mBookRefreshEvent;
    /**
     * Null-checked before each use in the open_window message, so that message has no effect while
     * it is unset.
     */
    private WebviewOpenNewWindow webviewOpenNewWindow;

    /**
     * The four injected fields stay null until getComponent().inject(this) runs in onCreate. Any
     * use before that point would fail.
     */
    @Inject
    BookRepository bookRepository;
    @Inject
    BookImageRepository bookImageRepository;
    @Inject
    SpHelper spHelper;
    @Inject
    CompositeSubscription subscriptions;
    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be created before edge-to-edge setup and before any binding.* access
        // below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_my_review_web);
        // Injection has to happen before spHelper is read at the isMy check and before the bridge
        // can reach the repositories.
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(),binding.statusBarView);
        // Non-null only when the activity was started from a link whose data URI carries the user
        // id.
        Uri data = getIntent().getData();

        // String.valueOf turns a null Uri into the text "null", but that text is used only when
        // data is non-null.
        String uri = String.valueOf(data);


        Bundle args = getIntent().getExtras();

        // Extras set isMy and userId first. A deep link found below can still replace userId.
        if (args != null) {
            isMy = args.getBoolean("type");
            userId = args.getString("userId");
        }

        if(data != null) {
            // Keeps every character after the first 20 of the link's string form. For example, a
            // 28-character link leaves its last 8 characters as the id. A link shorter than 20
            // characters throws StringIndexOutOfBoundsException.
            userId = uri.substring(20);
        }



        binding.toolbar.setTitle(getString(R.string.mypage_title));
        // Posts RankEvent before navigating back, so subscribers can react even when onBackPressed
        // only steps back through WebView history.
        binding.backButton.setOnClickListener(v -> {
            EventBus.getDefault().post(new RankEvent());
            onBackPressed();
        });

        // userId must be non-null here. A match with the stored id makes the page "mine" even when
        // the "type" extra was false.
        if (userId.equals(spHelper.getString(READEE_USER_ID))) {
            isMy = true;
        }

        // The menu is always inflated into setToolbar. isMy only decides whether that toolbar or
        // the plain delToolbar is visible.
        binding.setToolbar.inflateMenu(R.menu.my_review_detail_menu);
        if(isMy) {
            binding.setToolbar.setVisibility(View.VISIBLE);
            binding.delToolbar.setVisibility(View.GONE);
        } else {
            binding.setToolbar.setVisibility(View.GONE);
            binding.delToolbar.setVisibility(View.VISIBLE);
        }

        // Unlike the back button, tapping delToolbar finishes at once, without posting RankEvent
        // or stepping back through WebView history.
        binding.delToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Returns false for every item, including the three it handles.
        binding.setToolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.user_rank:
                    RankActivity.start(this);
                    break;
                case R.id.user_search:
                    userSearchDialog();
                    break;
                case R.id.user_share:
                    String mShareText = "読書管理アプリ Readee \n"
                            + "https://play.google.com/store/apps/details?id=jp.co.valvilio.readee&hl=ja";
                    // Hands the fixed share text and subject to AppUtil.startAll.
                    AppUtil.startAll(this, mShareText, "読書管理アプリ Readee");
                    break;
                default:
                    break;
            }
            return false;
        });
        // Registration is needed for the @Subscribe methods below to receive events. It must stay
        // paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        String packageName = getPackageName();
        if (packageName != null && !packageName.isEmpty()) {
            PackageManager packageManager = getPackageManager();

            PackageInfo packInfo;
            try {
                packInfo = packageManager.getPackageInfo(packageName, 0);
                String customReadeeString = " ReadeeApp-";
                // Appends " ReadeeApp-<package>/<versionName>" to the WebView's default user agent
                // so the server can recognise the in-app browser.
                String newUserAgent = binding.webviewContentFl.getSettings().getUserAgentString() + customReadeeString + packageName + "/" + packInfo.versionName;
                binding.webviewContentFl.getSettings().setUserAgentString(newUserAgent);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
            }
        }
        // Caps text zoom at 130. A system setting of 150 becomes 130, and 100 is left as it is.
        if (binding.webviewContentFl.getSettings().getTextZoom() > 130) {
            binding.webviewContentFl.getSettings().setTextZoom(130);
        }
        binding.webviewContentFl.removeAllViews();
        // JavaScript must be enabled both for the NativeBridge calls and for writeData's
        // evaluateJavascript. DOM storage must be enabled for the sessionStorage write.
        binding.webviewContentFl.getSettings().setJavaScriptEnabled(true);
        binding.webviewContentFl.getSettings().setLoadWithOverviewMode(true);
        binding.webviewContentFl.getSettings().setUseWideViewPort(true);
        binding.webviewContentFl.getSettings().setDomStorageEnabled(true);
        // The retry button hides the error texts only when a network is available, but it reloads
        // in either case. onPageFinished or onReceivedError then decides what is shown.
        binding.btnNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtil.isNetworkAvailable(ReadeeApplication.getInstance())) {
                    binding.btnNetwork.setVisibility(View.GONE);
                    binding.tvTitleWeb.setVisibility(View.GONE);
                }
                binding.webviewContentFl.reload();

            }
        });
        // The two literals compared here differ, so the production base webUrlPro is the one used.
        // For example, userId "abc" gives webUrlPro + "abc?appCommonInfo=%7B...%7D".
        if ("dev".equals("togoogle")) {
            currentUrl = webUrl + userId + "?" + getDefaultParameter();
        } else {
            currentUrl = webUrlPro + userId + "?" + getDefaultParameter();
        }

        // Every public @JavascriptInterface method of this activity (callNativeFunction) becomes
        // callable from any page the WebView loads. callNativeFunction therefore checks
        // foreignPage first.
        binding.webviewContentFl.addJavascriptInterface(this, "NativeBridge");
        binding.webviewContentFl.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Handles only the BACK key. It acts on ACTION_DOWN by stepping back in history or
        // finishing, and it returns true for both down and up so the activity's own back handling
        // is not triggered as well.
        binding.webviewContentFl.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (binding.webviewContentFl.canGoBack()) {
                        binding.webviewContentFl.goBack();
                    } else {
                        finish();
                    }
                }
                return true;
            }
        });

        binding.webviewContentFl.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        );

        // Routes URLs between external apps and this WebView, tracks whether the current page is
        // this activity's own, and swaps between content and the error panel.
        binding.webviewContentFl.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Timber.e("url = " + url);

                // The barcode scheme is never loaded. A fixed external page is opened instead, and
                // returning true stops the WebView from handling it.
                if (url.startsWith("readeeplus://show_barcode")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://pointcard.example/link/app/pay/readee/"));
                    view.getContext().startActivity(intent);
                    return true;
                }

                if (url.startsWith("https://corp-faq.example/search")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    view.getContext().startActivity(intent);
                    return true;
                }

                // 外部で開くURL
                String urlflg = null;

                if (url.startsWith("https://help.example")
                        || url.startsWith("https://portal.example/myaccount/rule")
                        || url.startsWith("http://market-faq.example")
                        || url.startsWith("readee://host") || url.startsWith("https://applinks.example")
                        || url.startsWith("readeeplus://") || url.startsWith("http://")) {
                    urlflg = url;
                }

                if (urlflg != null) {
                    // WebView遷移を停止
                    binding.webviewContentFl.stopLoading();

                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException anfe) {
                        anfe.getMessage();
                    }
                    return true;
                }
                // Loads the URL in this WebView explicitly and returns false.
                binding.webviewContentFl.loadUrl(url);
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                foreignPage = !url.startsWith("https://")
                        || !Uri.parse(currentUrl).getHost().equals(Uri.parse(url).getHost());
                // Clears the error flag for the new load and then pushes clickUserId into the
                // page's sessionStorage.
                loadError = false;
                writeData();
                Timber.e("onPageStarted");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Timber.e("onPageFinished");
                // Shows the page only if no network-class error was seen during this load.
                // Otherwise it shows the retry panel. The progress bar is forced to 100 either
                // way.
                if (!loadError) {
                    binding.noNetwork.setVisibility(View.GONE);
                    binding.webviewContentFl.setVisibility(View.VISIBLE);
                } else {
                    binding.btnNetwork.setVisibility(View.VISIBLE);
                    binding.tvTitleWeb.setVisibility(View.VISIBLE);
                    binding.noNetwork.setVisibility(View.VISIBLE);
                    binding.webviewContentFl.setVisibility(View.GONE);
                }
                binding.webviewProgress.setProgress(100);
                loadError = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.d("WebViewClientUtil", "onReceivedError :" + errorCode);
                // Only these four codes are treated as connectivity failures. They show the retry
                // panel and set loadError so that onPageFinished keeps the panel visible. Any
                // other code leaves the web view showing.
                if (errorCode == -2 || errorCode == -8 || errorCode == -6 || errorCode == -5) {
                    Timber.e("onReceivedErrorisnetWork : " + errorCode);
                    binding.noNetwork.setVisibility(View.VISIBLE);
                    binding.webviewContentFl.setVisibility(View.GONE);
                    binding.tvTitleWeb.setVisibility(View.VISIBLE);
                    binding.btnNetwork.setVisibility(View.VISIBLE);
                    binding.webviewProgress.setProgress(100);
                    loadError = true;
                } else {
                    Timber.e("onReceivedErrornotnetWork : " + errorCode);
                    binding.noNetwork.setVisibility(View.GONE);
                    binding.webviewContentFl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, final SslError error) {
                // Uploads the page URL, the failing URL, the stored user id and the error. Any
                // exception from the upload is ignored so the dialog still appears.
                try {
                    SslErrorLogUtil.uploadLog(currentUrl, error.getUrl(), spHelper.getString(READEE_USER_ID), error);
                } catch (Exception e) {
                }
                // If the activity is finishing, the handler is cancelled without showing a dialog,
                // which would need a live window.
                if (MyBookReviewWebActivity.this.isFinishing()) {
                    handler.cancel();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MyBookReviewWebActivity.this);
                    // The dialog cannot be dismissed by back or by tapping outside, so one of its
                    // three buttons decides what happens.
                    builder.setCancelable(false);
                    builder.setTitle("セキュリティ警告");
                    builder.setMessage("このサイトのセキュリティ証明書には問題があります。");
                    // Both "続行" and "戻る" call handler.cancel(), so in either case the request with
                    // the certificate error is not loaded.
                    builder.setNegativeButton("続行",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                    dialog.cancel();
                                    try {
                                        // After cancel, the superclass's private mShowing field is
                                        // set to true through reflection. If the field lookup or
                                        // the access fails, the exception is only printed.
                                        Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                                        field.setAccessible(true);
                                        // 设置mShowing值，欺骗android系统
                                        field.set(dialog, true);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                    );
                    builder.setPositiveButton("戻る",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                    dialog.cancel();
                                    try {
                                        Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                                        field.setAccessible(true);
                                        // 设置mShowing值，欺骗android系统
                                        field.set(dialog, true);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                    );
                    // This button does not cancel the handler. It sets mShowing to false through
                    // reflection and then opens the certificate details with showSsl.
                    builder.setNeutralButton("証明書を表示",
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int which) {
                                    try {
                                        Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                                        field.setAccessible(true);
                                        // 设置mShowing值，欺骗android系统
                                        field.set(dialog, false);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    showSsl(error);
                                }
                            }
                    );
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }


            @Override
            public void onReceivedHttpError(WebView view,
                                            WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                Log.d("WebViewClientUtil", "onReceivedHttpError :" + errorResponse.getStatusCode());
            }

            // Newer error callback, annotated for API level M. It uses the same four connectivity
            // codes and the same effects as the older overload.
            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (error.getErrorCode() == -2 || error.getErrorCode() == -8 || error.getErrorCode() == -6 || error.getErrorCode() == -5) {
                    binding.webviewProgress.setProgress(100);
                    binding.tvTitleWeb.setVisibility(View.VISIBLE);
                    binding.btnNetwork.setVisibility(View.VISIBLE);
                    binding.noNetwork.setVisibility(View.VISIBLE);
                    binding.webviewContentFl.setVisibility(View.GONE);
                    loadError = true;
                } else {
                    binding.noNetwork.setVisibility(View.GONE);
                    binding.webviewContentFl.setVisibility(View.VISIBLE);
                }

            }
        });

        // Hides the progress bar at 100 percent and otherwise shows it with the current value.
        binding.webviewContentFl.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    binding.webviewProgress.setVisibility(View.GONE);
                } else {
                    binding.webviewProgress.setVisibility(View.VISIBLE);
                    binding.webviewProgress.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // The first load uses the token-bearing currentUrl built above. A refresh_webview message
        // later replaces it with a version without the token.
        binding.webviewContentFl.loadUrl(currentUrl);

    }

    @Override
    public void onBackPressed() {
        if (binding.webviewContentFl.canGoBack()) {
            binding.webviewContentFl.goBack();
        } else {
            finish();
        }
    }


    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * The local binding hides the activity's binding field. Each option starts its friends screen
     * with the "myBookReview" tag and then closes the sheet.
     */
    private void userSearchDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        final LayoutUserSearchTargetBinding binding = LayoutUserSearchTargetBinding.inflate(getLayoutInflater(), null);
        dialog.setContentView(binding.getRoot());
        dialog.show();
        binding.facebookFriendLayout.setOnClickListener(v -> {
            FacebookFriendsActivity.start(this, "myBookReview");
            dialog.dismiss();
        });
        binding.twitterFriendLayout.setOnClickListener(v -> {
            TwitterFriendsActivity.start(this, "myBookReview");
            dialog.dismiss();
        });
    }

    @JavascriptInterface
    public void callNativeFunction(final String json) {
        // Messages from a page other than this activity's https host are dropped before any
        // parsing.
        if (foreignPage) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            String type = jsonObject.optString("type");
            JSONObject data;

            // Header show and hide requests need no native action here.
            if ("hide_header".equals(type) || "show_header".equals(type)) {
                return;
            } else if ("share_link".equals(type)) {

                // Of the shared fields, only share_title and share_url are stored in spHelper.
                // share_isbn is optional, and all the other keys are required.
                JSONObject objData = jsonObject.optJSONObject("data");

                String share_title = objData.getString("share_title");
                String share_description = objData.getString("share_description");
                String share_img_url = objData.getString("share_img_url");
                String share_url = objData.getString("share_url");
                String share_isbn = "";
                try {
                    share_isbn = objData.getString("share_isbn");
                } catch (Exception e) {

                }
                spHelper.putString("share_title",share_title);
                spHelper.putString("share_url",share_url);

            } else if ("share_deep_link".equals(type)) {

                data = jsonObject.optJSONObject("data");

                String bookid = data.getString("bookid");
                String share_title = data.getString("share_title");
                String isbn = data.getString("isbn");
                String share_url = data.getString("share_url");
                String item_number = data.getString("itemNumber");



            } else if ("open_gps_setting".equals(type)) {
            } else if ("open_readee".equals(type)) {
                try {
                    String stringApp = "jp.co.valvilio.readee";
                    // If AppUtil.isServiceEnabled reports the app package, it is launched in a new
                    // task. Otherwise its market page is opened. Any exception is ignored.
                    if (AppUtil.isServiceEnabled(MyBookReviewWebActivity.this, stringApp)) {
                        Intent intent = new Intent();
                        PackageManager manager = getPackageManager();
                        intent = manager.getLaunchIntentForPackage(stringApp);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse("market://details?id=jp.co.valvilio.readee"));
                            startActivity(intent);
                        } catch (Exception e2) {

                        }

                    }
                } catch (Exception e) {

                }

            } else if ("show_barcode".equals(type)) {

            } else if ("open_check".equals(type)) {
                try {
                    // Opens data.page_url in an external viewer. Any exception, including a
                    // missing handler, is ignored.
                    data = jsonObject.optJSONObject("data");
                    String page_url = data.optString("page_url");

                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(page_url));
                    startActivity(intent);
                } catch (Exception e) {

                }

            } else if ("close_web".equals(type)) {
                finish();
            } else if ("popup_search_author".equals(type)) {

            } else if ("search_author".equals(type)) {

            } else if ("open_browser".equals(type)) {
                try {
                    // Requires data.webUrl and opens it in an external app. Failures are ignored.
                    data = jsonObject.optJSONObject("data");
                    String webUrl = data.getString("webUrl");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(webUrl));
                    startActivity(intent);
                } catch (Exception e) {

                }

            } else if ("open_new_webview".equals(type) || "open_new_webview_force".equals(type)) {
                try {
                    data = jsonObject.optJSONObject("data");
                    String webview_url = data.optString("webview_url");
                    String webview_title = data.optString("webview_title");
                    String webview_type = data.optString("webview_type");
                    boolean append_default_parameter = true;

                    if (!checkUrl(webview_url)) {
                        Toast.makeText(this, "無効なURLです", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    try {
                        append_default_parameter = data.optBoolean("append_default_parameter");
                    } catch (Exception e) {
                    }

                    if ("book".equals(webview_type)) {
                        if (webview_url.contains("?")) {
                            WebViewActivity.start(MyBookReviewWebActivity.this, webview_url + "&" + getDefaultParameter(), webview_title, 1);
                        } else {
                            WebViewActivity.start(MyBookReviewWebActivity.this, webview_url + "?" + getDefaultParameter(), webview_title, 1);
                        }

                    } else {
                        if (webview_url.contains("?")) {
                            WebViewActivity.start(this, webview_url, webview_title, 1);

                        } else {
                            WebViewActivity.start(this, webview_url, webview_title, 1);

                        }
                    }

                } catch (Exception e) {

                }

            } else if ("show_notice_list".equals(type)) {

                if (openNotificationListener != null) {
                    openNotificationListener.openNotification();
                }

            } else if ("open_window".equals(type)) {
                try {
                    data = jsonObject.optJSONObject("data");
                    String is_open = data.optString("isOpen");

                    // Only the exact string "true" counts as open. Any other value, including a
                    // missing one, calls isClose.
                    if ("true".equals(is_open)) {
                        if (webviewOpenNewWindow != null) {
                            webviewOpenNewWindow.isOpen();
                        }
                    } else {
                        if (webviewOpenNewWindow != null) {
                            webviewOpenNewWindow.isClose();
                        }

                    }

                } catch (Exception e) {

                }
            } else if ("close_webview".equals(type)) {
                try {
                    finish();
                } catch (Exception e) {

                }

            } else if ("affiliate_url".equals(type)) {
                // An empty url leaves bottomUrl unchanged. Parse failures are ignored.
                try {
                    data = jsonObject.optJSONObject("data");
                    String url = data.optString("url");
                    if (!url.isEmpty()) {
                        bottomUrl = url;
                    }
                } catch (Exception e) {

                }

            } else if ("share_facebook".equals(type)) {
                // All four share fields are required, although only share_url is passed to the
                // share helper. share_isbn is optional.
                data = jsonObject.optJSONObject("data");
                String share_title = data.getString("share_title");
                String share_description = data.getString("share_description");
                String share_img_url = data.getString("share_img_url");
                String share_url = data.getString("share_url");
                String share_isbn = "";
                try {
                    share_isbn = data.getString("share_isbn");
                } catch (Exception e) {

                }
                AppUtil.startFacebook(this, share_url);

            } else if ("share_twitter".equals(type)) {
                // Same required fields as share_facebook. The title and URL are passed to the
                // share helper.
                data = jsonObject.optJSONObject("data");
                String share_title = data.getString("share_title");
                String share_description = data.getString("share_description");
                String share_img_url = data.getString("share_img_url");
                String share_url = data.getString("share_url");
                String share_isbn = "";
                try {
                    share_isbn = data.getString("share_isbn");
                } catch (Exception e) {

                }
                AppUtil.startTwitter(this, share_title, share_url);

            } else if ("share_line".equals(type)) {
                // Same required fields as share_facebook. The title and URL are passed to the
                // share helper.
                data = jsonObject.optJSONObject("data");
                String share_title = data.getString("share_title");
                String share_description = data.getString("share_description");
                String share_img_url = data.getString("share_img_url");
                String share_url = data.getString("share_url");
                String share_isbn = "";
                try {
                    share_isbn = data.getString("share_isbn");
                } catch (Exception e) {

                }
                AppUtil.startLine(this, share_title, share_url);

            } else if ("close_androidWeb".equals(type)) {

            } else if ("open_profile_page".equals(type)) {
                // Opens a new instance of this activity for the id in data, with the "TimeLine"
                // page type. The local userId hides the field. The isMy argument comes from the
                // current intent's boolean "pageType" extra and defaults to false. The new
                // instance still forces isMy if the id matches the stored user.
                data = jsonObject.optJSONObject("data");
                String facebookLink = data.getString("facebookLink");
                String twitterName = data.getString("twitterName");
                String userId = data.getString("userId");

                boolean status = getIntent().getBooleanExtra("pageType", false);
                if (status) {
                    MyBookReviewWebActivity.start(this, true, userId, "TimeLine");
                } else {
                    MyBookReviewWebActivity.start(this, false, userId, "TimeLine");
                }


            } else if ("open_review_report".equals(type)) {
                data = jsonObject.optJSONObject("data");
                // reviewId must be present as an int, or JSONException ends handling.
                int reviewId = data.getInt("reviewId");
                InquiryActivity.start(this, reviewId);
            } else if ("open_profile_reviews".equals(type)) {
                data = jsonObject.optJSONObject("data");
                String userId = data.getString("userId");
                ReviewsActivity.start(this, userId);
            } else if ("open_followList".equals(type)) {
                // The follow and follower lists use this activity's userId field, not a value from
                // data. isMy selects the overload for one's own list.
                data = jsonObject.optJSONObject("data");
                if (isMy) {
                    FollowActivity.start(this);
                } else {
                    FollowActivity.start(MyBookReviewWebActivity.this, true, userId, "");
                }
            } else if ("open_followerList".equals(type)) {
                data = jsonObject.optJSONObject("data");
                if (isMy) {
                    FollowMeActivity.start(this);
                } else {
                    FollowMeActivity.start(MyBookReviewWebActivity.this, true, userId, "");
                }
            } else if ("open_book_detail".equals(type)) {
                data = jsonObject.optJSONObject("data");
                String bookId = data.getString("bookid");
                boolean isForeignBook = data.getBoolean("isForeignBook");
                String bookImg = data.getString("imageUrl");
                Book exitBook = null;
                String itemUrl = data.getString("item_url");
                if (!StringUtil.isEmpty(data.getString("item_number")) && !StringUtil.isEmpty(itemUrl)) {
                    if (!bookRepository.selectBookIsExist(bookId)) {
                        List<String> idList = null;
                        if (itemUrl.contains("https://books.example/rk/")) {
                            itemUrl = itemUrl.replace("https://books.example/rk/", "").replace("/", "");
                            idList = bookRepository.findByBookItemUrl(itemUrl);
                        } else {
                            idList = null;
                            DoubleRegistrationProblemLogUtil.uploadLog(bookId, itemUrl);
                        }
                        if (idList != null && idList.size() > 0) {
                            bookId = idList.get(idList.size() - 1);
                        }
                    }
                }
                // Ids containing "null::original" are loaded from the server with the shelf and
                // owner from data. All other ids are looked up locally.
                if (bookId != null && bookId.contains("null::original")) {
                    String shelfId = data.getString("shelfId");

                    fetchServerOriginalDetail(bookId, data.getString("userId"), bookImg, shelfId, false);


                } else {
                    // Blocking reads run on the bridge thread. Without a stored book or cover
                    // image, BookDetailActivity gets empty image fields, 0 and false.
                    exitBook = bookRepository.findByBookId(bookId).asSingle().toBlocking().value();

                    if (exitBook != null) {
                        BookImage bookImage = bookImageRepository.findCoverImage(exitBook).asSingle().toBlocking().value();
                        if (bookImage != null) {
                            BookDetailActivity.start(this, bookId, isForeignBook, bookImg, userId, false, false, bookImage.imageUrl, bookImage.awss3key, bookImage.colorStart, bookImage.isUserImage);
                        } else {
                            BookDetailActivity.start(this, bookId, isForeignBook, bookImg, userId, false, false, "", "", 0, false);
                        }
                    } else {
                        BookDetailActivity.start(this, bookId, isForeignBook, bookImg, userId, false, false, "", "", 0, false);
                    }
                }
            } else if ("open_reviewList".equals(type)) {

                // isStaff is read from the top level of the message, not from data, and defaults
                // to 0. The user id is empty for one's own list.
                int isStaff = jsonObject.optInt("isStaff");
                if (isMy) {
                    ReviewsActivity.start(this, isStaff, "");
                } else {
                    ReviewsActivity.start(this, isStaff, userId);
                }

            } else if ("open_mypage_setting".equals(type)) {
                // Opens settings and closes this page, so returning from settings does not come
                // back here.
                MyPageSettingActivity.start(this, "", "MyBookReviewWebActivity");
                finish();
            } else if ("click_follow".equals(type)) {
                // Only posts WebviewRefreshEvent(1) for subscribers. This page is not reloaded
                // here.
                EventBus.getDefault().post(new WebviewRefreshEvent(1));
            } else if ("refresh_webview".equals(type)) {
                // Rebuilds currentUrl with getNoTokenParameter. The load is posted to the UI
                // thread because this method runs on the bridge thread.
                if ("dev".equals("togoogle")) {
                    currentUrl = webUrl + userId + "?" + getNoTokenParameter();
                } else {
                    currentUrl = webUrlPro + userId + "?" + getNoTokenParameter();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.webviewContentFl.loadUrl(currentUrl);
                    }
                });
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the appCommonInfo query string. The stored userToken is used as x-user-token. For
     * x-ruser-auth, a non-empty userToken is used, otherwise the session's preferred-username
     * claim. The JSON also holds fixed fields plus the OS and device model. Returns
     * "appCommonInfo=<encoded JSON>", or "" if any step throws.
     */
    public String getDefaultParameter() {
        JSONObject json;

        String token = null;
        try {
            json = new JSONObject();
            json.put(USER_TOKEN, spHelper.getString("userToken"));
            if(!TextUtils.isEmpty(spHelper.getString("userToken"))){
            token = spHelper.getString("userToken");
        }else{

                try {
                    // The session comes from the activity that ReadeeActivityManager reports as
                    // current. Any failure leaves token null. With org.json, putting a null value
                    // removes the key, so x-ruser-auth is then left out.
                    Session session = IDSDKRepository.Companion.getInstance(ReadeeActivityManager.getInstance().getCurrentActivity()).getSession();
                    if (session != null) {
                        IDToken idToken = session.getIdToken();
                        if (idToken != null) {
                            // String.valueOf turns a missing claim into the text "null", which is
                            // then sent as the value.
                            token = String.valueOf(idToken.getClaims().get(StandardClaim.PREFERRED_USERNAME.toString()));
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }


        }

            json.put(USER_AUTH, token);

            json.put(APP_VERSION, APP_VERSION_VALUE);
            json.put(DEVICE_TYPE, DEVICE_TYPE_VALUE);



            json.put("tabbar_height", "0");
            json.put("statusbar_height", "0");



            json.put("os_version", Build.VERSION.RELEASE + "");

            json.put("device_model", Build.MODEL + "");
            json.put("appName", "Readee");

            Log.e("device_model", "device_model : " + Build.MODEL);


            // URLEncoder applies form encoding, so {"a":"b c"} becomes %7B%22a%22%3A%22b+c%22%7D.
            String value = URLEncoder.encode(json.toString(), ENCODE_FORMAT);


            return APP_COMMON_INFO + "=" + value;


        } catch (Exception e) {

            e.printStackTrace();
        }
        return "";

    }

    // getDefaultParameter と同じ内容で、x-user-token だけ空にする
    public String getNoTokenParameter() {
        JSONObject json;

        String token = null;
        try {
            json = new JSONObject();
            // The key is present with an empty string instead of being left out. x-ruser-auth is
            // still filled from the stored token or the session claim.
            json.put(USER_TOKEN, "");
            if(!TextUtils.isEmpty(spHelper.getString("userToken"))){
                token = spHelper.getString("userToken");
            }else{

                try {
                    Session session = IDSDKRepository.Companion.getInstance(ReadeeActivityManager.getInstance().getCurrentActivity()).getSession();
                    if (session != null) {
                        IDToken idToken = session.getIdToken();
                        if (idToken != null) {
                            token = String.valueOf(idToken.getClaims().get(StandardClaim.PREFERRED_USERNAME.toString()));
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }


            }

            json.put(USER_AUTH, token);


            json.put(APP_VERSION, APP_VERSION_VALUE);
            json.put(DEVICE_TYPE, DEVICE_TYPE_VALUE);

            json.put("tabbar_height", "0");
            json.put("statusbar_height", "0");



            json.put("os_version", Build.VERSION.RELEASE + "");

            json.put("device_model", Build.MODEL + "");

            json.put("appName", "Readee");
            Log.e("device_model", "device_model : " + Build.MODEL);

            String value = URLEncoder.encode(json.toString(), ENCODE_FORMAT);

            return APP_COMMON_INFO + "=" + value;

        } catch (Exception e) {

            e.printStackTrace();
        }
        return "";

    }

    // check if the URL is valid URL
    public static boolean checkUrl(String url) {
        if (url == null) {
            return false;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("rtsp://")) {
            return false;
        }
        if (Patterns.WEB_URL.matcher(url).matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A finished book sync reloads the page on the main thread so it shows the synced data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(BookSyncEventListener.BookSyncedEvent event) {
        binding.webviewContentFl.reload();
    }

    /**
     * JSONObject.quote escapes the id into a JavaScript string literal, so "u1" produces
     * window.sessionStorage.setItem('clickUserId',"u1");.
     */
    public void writeData() {

        String clickUserId = readeeUserId1;
        if (clickUserId == null || clickUserId.isEmpty()) {
            clickUserId = "";
        }
        binding.webviewContentFl.evaluateJavascript("window.sessionStorage.setItem('clickUserId'," + JSONObject.quote(clickUserId) + ");", null);
    }

    /**
     * Fills a custom dialog with the subject and issuer names, the validity dates and the text
     * from SSLSocketCert. The dialog is created from the builder before setCancelable is called on
     * the builder.
     */
    public void showSsl(SslError error) {
        AlertDialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(MyBookReviewWebActivity.this);
        dialog = builder.create();
        View view = View.inflate(MyBookReviewWebActivity.this, R.layout.dialog_ssl, null);
        TextView txt_toCname = view.findViewById(R.id.tv_to_cname);
        TextView txt_toOname = view.findViewById(R.id.tv_to_oname);
        TextView txt_toUname = view.findViewById(R.id.tv_to_uname);
        TextView txt_byCname = view.findViewById(R.id.tv_by_cname);
        TextView txt_byOname = view.findViewById(R.id.tv_by_oname);
        TextView txt_byUname = view.findViewById(R.id.tv_by_uname);
        TextView txt_timeBegin = view.findViewById(R.id.tv_time_begin);
        TextView txt_timeEnd = view.findViewById(R.id.tv_time_end);
        TextView tv_Sha256 = view.findViewById(R.id.tv_to_sha);
        Button btn_close = view.findViewById(R.id.btn_close);
        // The close button is the way to dismiss this dialog. It cancels only this dialog and does
        // not affect the SSL handler.
        btn_close.setOnClickListener(v -> {
            dialog.cancel();

        });
        txt_toCname.setText(error.getCertificate().getIssuedTo().getCName());
        txt_toOname.setText(error.getCertificate().getIssuedTo().getOName());
        txt_toUname.setText(error.getCertificate().getIssuedTo().getUName());
        txt_byCname.setText(error.getCertificate().getIssuedBy().getCName());
        txt_byOname.setText(error.getCertificate().getIssuedBy().getOName());
        txt_byUname.setText(error.getCertificate().getIssuedBy().getUName());
        txt_timeEnd.setText(formatCertificateDate(this, error.getCertificate().getValidNotAfterDate()));

        txt_timeBegin.setText(formatCertificateDate(this, error.getCertificate().getValidNotBeforeDate()));
        tv_Sha256.setText(SSLSocketCert.getSSLCertFromServer(error.getCertificate()));
        dialog.setView(view);
        builder.setCancelable(false);
        dialog.show();



    }

    /**
     * A null date becomes an empty string. Any other date is formatted with the device's long date
     * format.
     */
    private String formatCertificateDate(Context context, Date certificateDate) {
        if (certificateDate == null) {
            return "";
        }
        final java.text.DateFormat dateFormat = DateFormat.getLongDateFormat(context);
        return dateFormat.format(certificateDate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the registration made in onCreate, so the bus no longer delivers events to
        // this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(BookRefreshEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSelectBookShelfEvent(UpdateSelectBookShelfEvent event) {

    }

    // サーバーからオリジナル本の詳細を取得して詳細画面を開く
    private Subscription fetchServerOriginalDetail(String bookId, String userId, String coverImg, String shelfId, boolean isForeignBook) {
        // The request runs on the io scheduler and its result is delivered on the main thread. The
        // progress indicator is shown on subscribe and dismissed on unsubscribe, which covers both
        // success and error.
        return bookRepository.getOtherDetail(bookId, userId, shelfId, isForeignBook)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    ProgressUtil.show(MyBookReviewWebActivity.this);
                })
                .doOnUnsubscribe(() -> {
                    ProgressUtil.dismiss(MyBookReviewWebActivity.this);
                })
                .subscribe(book -> {
                    // On success, the local book and cover are looked up with blocking calls. The
                    // detail screen opens with the server's imageUrl and the shelf id, falling
                    // back to empty image fields when nothing is stored locally.
                    Book exitBook = bookRepository.findByBookId(bookId).asSingle().toBlocking().value();

                    if (exitBook != null) {
                        BookImage bookImage = bookImageRepository.findCoverImage(exitBook).asSingle().toBlocking().value();
                        if (bookImage != null) {
                            BookDetailActivity.start(MyBookReviewWebActivity.this, bookId, isForeignBook, book.imageUrl, userId, shelfId, false, false, true, bookImage.imageUrl, bookImage.awss3key, bookImage.colorStart, bookImage.isUserImage);
                        } else {

                            BookDetailActivity.start(MyBookReviewWebActivity.this, bookId, isForeignBook, book.imageUrl, userId, shelfId, false, false, true, "", "", 0, false);
                        }
                    } else {
                        BookDetailActivity.start(MyBookReviewWebActivity.this, bookId, isForeignBook, book.imageUrl, userId, shelfId, false, false, true, "", "", 0, false);
                    }


                }, e -> {
                    // Only ApiException types named here produce a toast. Several types share the
                    // same message, and any other error or type is ignored without a message.
                    if (e instanceof ApiException) {
                        if (((ApiException) e).type.equals("bookshelfIsNotPublic")) {
                            ToastUtils.e(getApplicationContext(), "この棚は非公開です。");
                        } else if (((ApiException) e).type.equals("bookIsNotPublic")) {
                            ToastUtils.e(getApplicationContext(), "この本は非公開です。");
                        } else if (((ApiException) e).type.equals("mypageNotPublic")) {
                            ToastUtils.e(getApplicationContext(), "このユーザーのMYページは非公開です。");
                        } else if (((ApiException) e).type.equals("notAccessAuth")) {
                            ToastUtils.e(getApplicationContext(), "この棚は非公開です。");
                        } else if (((ApiException) e).type.equals("followError")) {
                            ToastUtils.e(getApplicationContext(), "この本を閲覧する権限がありません。");
                        } else if (((ApiException) e).type.equals("userIsEmpty")) {
                            ToastUtils.e(getApplicationContext(), "大変申し訳ございません、そのページが存在していません。");
                        } else if (((ApiException) e).type.equals("userBookIdIsNotExit")) {
                            ToastUtils.e(getApplicationContext(), "大変申し訳ございません、そのページが存在していません。");
                        } else if (((ApiException) e).type.equals("bookAndBookShelfNotMatch")) {
                            ToastUtils.e(getApplicationContext(), "大変申し訳ございません、そのページが存在していません。");
                        } else if (((ApiException) e).type.equals("shelfIsNotExist")) {
                            ToastUtils.e(getApplicationContext(), "大変申し訳ございません、そのページが存在していません。");
                        }
                    }
                });
    }


}
