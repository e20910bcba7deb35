/*
 * An in-app browser screen that opens one starting URL in a WebView and wires the page to the rest
 * of the app. The start overloads pack that URL and display options into intent extras. onCreate
 * reads them back, sets up the toolbar, the user agent, the JavaScript bridge and the two WebView
 * client callbacks, then loads the page. Link taps are either kept in the WebView or sent to other
 * activities and external handlers. Load failures swap the page for an error panel with a retry
 * button. Geolocation prompts and certificate errors are answered through permission requests and
 * dialogs.
 */
package jp.co.valvilio.readee.view.activity;

import android.Manifest;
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
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import java.lang.reflect.Field;
import java.util.Date;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.ActivitySettingWebViewBinding;
import jp.co.valvilio.readee.event.TwitterUrlEvent;
import jp.co.valvilio.readee.util.NetworkUtil;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SSLSocketCert;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.SslErrorLogUtil;
import jp.co.valvilio.readee.util.WebErrorLogUtil;
import jp.co.valvilio.readee.util.WebViewHttpLogUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class WebViewActivity extends BaseActivity {
    ActivitySettingWebViewBinding binding;
    /**
     * Starting URL taken from the intent in onCreate. The WebViewClient callbacks declare
     * parameters also named url that shadow this field, so navigation never changes it;
     * booksUrlCheck and the log uploads always see the first URL.
     */
    private String url;
    /**
     * Set by either onReceivedError overload, read and cleared by onPageFinished, and cleared
     * again by onPageStarted, so it only carries an error from one page load to the end of that
     * same load.
     */
    private boolean loadError = false;
    /**
     * Only filled by the start overload that also forces isTwitterWeb to true; when non-null,
     * every way of leaving the screen posts an empty TwitterUrlEvent first.
     */
    private Book book;
    private boolean isTwitterWeb;
    private int type;
    /**
     * Geolocation callback and origin from a prompt that is waiting on the runtime permission
     * request; both are consumed and nulled together in onRequestPermissionsResult.
     */
    private GeolocationPermissions.Callback geolocationCallback;
    private String geolocationOrigin;
    private final static int REQUEST_PERMISSION_LOCATION = 1;
    /**
     * Set after the location permission is refused; the next prompt from the page is then answered
     * without a new permission request, and the flag is cleared.
     */
    private boolean isFromDeny = false;
    /**
     * Limits the web error log upload to one per activity instance, even when both onReceivedError
     * overloads see the same failure.
     */
    private boolean shouldUploadLog = true;

    @Inject
    BookRepository bookRepository;

    @Inject
    BookImageRepository bookImageRepository;

    /**
     * Resolves the title from a string resource id before putting it in the intent, so the extra
     * is always present.
     */
    public static void start(Activity activity, String url, int title, int type) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", activity.getString(title));
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * An empty or null title is left out of the intent; onCreate then falls back to an empty
     * title.
     */
    public static void start(Activity activity, String url, String title, int type) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        if (!StringUtil.isNullOrEmpty(title)) {
            intent.putExtra("title", title);
        }
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Sends a book title and domain in place of a title; a non-empty book_title makes onCreate
     * show the two text rows under the toolbar and blank the action bar title.
     */
    public static void start(Activity activity, String url, String bookDomain, String bookTitle, int type) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("book_domain", bookDomain);
        intent.putExtra("book_title", bookTitle);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Always marks the page as isTwitterWeb and attaches the Book, which must be Serializable for
     * putExtra to accept it.
     */
    public static void start(Activity activity, String url, String title, int type, Book book) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        if (!StringUtil.isNullOrEmpty(title)) {
            intent.putExtra("title", title);
        }
        intent.putExtra("isTwitterWeb", true);
        intent.putExtra("type", type);
        intent.putExtra("webKeyBook", book);
        activity.startActivity(intent);
    }

    /**
     * Same as the title overload, with the isTwitterWeb flag passed in by the caller.
     */
    public static void start(Activity activity, String url, String title, int type, boolean isTwitterUrl) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isTwitterWeb", isTwitterUrl);
        if (!StringUtil.isNullOrEmpty(title)) {
            intent.putExtra("title", title);
        }
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_web_view);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        url = getIntent().getStringExtra("url");

        String title = getIntent().getStringExtra("title");
        if (title == null) {
            title = "";
        }
        // A missing type extra reads as 1.
        type = getIntent().getIntExtra("type", 1);
        book = (Book) getIntent().getSerializableExtra("webKeyBook");
        String bookDomain = getIntent().getStringExtra("book_domain");
        String bookTitle = getIntent().getStringExtra("book_title");
        isTwitterWeb = getIntent().getBooleanExtra("isTwitterWeb", false);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Two toolbar layouts: with no book title, the action bar shows the title and the book
        // rows are hidden; otherwise the action bar title is blanked and the rows show bookTitle
        // and bookDomain. Both branches install the same menu listener.
        if (StringUtil.isNullOrEmpty(bookTitle)) {
            if (actionBar != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle(title);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_alpha_54_18dp);
            }
            // Any item of the finish menu closes the screen, posting an empty TwitterUrlEvent
            // first when a Book was passed in.
            binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    if (book != null) {
                        EventBus.getDefault().post(new TwitterUrlEvent(""));
                    }
                    finish();
                    return true;
                }
            });
            binding.textBookTitle.setVisibility(View.GONE);
            binding.textBookUrl.setVisibility(View.GONE);
        } else {
            if (actionBar != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle("");
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_alpha_54_18dp);
            }
            binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    if (book != null) {
                        EventBus.getDefault().post(new TwitterUrlEvent(""));
                    }
                    finish();
                    return true;
                }
            });
            binding.textBookTitle.setVisibility(View.VISIBLE);
            binding.textBookUrl.setVisibility(View.VISIBLE);
            binding.textBookTitle.setText(bookTitle);
            binding.textBookUrl.setText(bookDomain);
        }
        // Append the app identifier and version to the user agent
        final String packageName = getPackageName();

        // Appends the app tag to the WebView's default user agent. For example, with package
        // jp.co.valvilio.readee the suffix is " ReadeeApp-jp.co.valvilio.readee/" followed by the
        // installed versionName. If the package lookup fails, the default agent is kept.
        if (packageName != null && !packageName.isEmpty()) {
            final PackageManager pm = getPackageManager();

            try {
                final PackageInfo pi = pm.getPackageInfo(packageName, 0);
                String customUserAgent = binding.webView.getSettings().getUserAgentString();
                customUserAgent += " ReadeeApp-" + packageName + "/" + pi.versionName;
                binding.webView.getSettings().setUserAgentString(customUserAgent);
            } catch (PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
            } catch (Exception ex) {

            }
        }

        // WebView settings
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setGeolocationEnabled(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        getApplicationContext().getCacheDir().getAbsolutePath();
        binding.webView.getSettings().setAllowFileAccess(true);

        // Pages can call window.NativeBridge.callNativeFunction(json); see JSInterface for the
        // message format.
        binding.webView.addJavascriptInterface(new JSInterface(), "NativeBridge");
        // Retry button on the error panel. The error views are hidden only when a network is
        // reported available, but the WebView reloads either way; a failed reload shows the panel
        // again through onReceivedError.
        binding.btnNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtil.isNetworkAvailable(WebViewActivity.this)) {
                    binding.btnNetwork.setVisibility(View.GONE);
                    binding.tvTitleWeb.setVisibility(View.GONE);
                    binding.errorCode.setVisibility(View.GONE);
                }
                binding.webView.reload();//重新加载
            }
        });

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The progress bar is shown for every value below 100 and hidden only when
                // progress reaches 100.
                if (newProgress == 100) {
                    binding.webviewProgress.setVisibility(View.GONE);
                } else {
                    binding.webviewProgress.setVisibility(View.VISIBLE);
                    binding.webviewProgress.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Both location permissions granted (0 is PackageManager.PERMISSION_GRANTED) lets
                // the origin through at once. Otherwise the callback is parked in fields so
                // onRequestPermissionsResult can answer it after the system dialog.
                if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == 0
                        && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == 0) {
                    callback.invoke(origin, true, false);
                } else {
                    geolocationCallback = callback;
                    geolocationOrigin = origin;
                    // After a refusal, the next prompt is answered without asking again, and the
                    // flag is reset so the prompt after that will ask.
                    if (isFromDeny) {
                        isFromDeny = false;
                        callback.invoke(origin, false, false);
                    } else {
                        requestPermissions(
                                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                                REQUEST_PERMISSION_LOCATION);
                    }
                }
            }
        });

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Timber.e("url = " + url);
                if (url.startsWith("readeeplus://show_barcode")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://pointcard.shop.example/link/app/pay/readee/"));
                    view.getContext().startActivity(intent);
                    return true;
                }
                if (url.startsWith("https://corp.faq.shop.example/search")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    view.getContext().startActivity(intent);
                    return true;
                }
                if (url.startsWith("https://help.shop.example")
                        || url.startsWith("https://www.shop.example/mypage/rule")
                        || url.startsWith("http://market.faq.shop.example")
                        || url.startsWith("readee://host")
                        || url.startsWith("https://vre89.app.goo.gl")
                        || url.startsWith("readeeplus://")
                        || url.equals("https://readee.shop.example/")
                        || url.equals("https://www.dropbox.com/ja/")
                        || url.startsWith("readee://commonpage/")
                        || url.startsWith("readee://userInfo/")
                        || url.startsWith("http://")) {
                    // handled outside the WebView below
                } else if (url.startsWith("twittersdk://") && book != null) {
                    // With a Book attached, the twittersdk link is returned to listeners as an
                    // event and the screen closes. Nulling url keeps the hand-off block from
                    // running, so the link is consumed by super instead.
                    EventBus.getDefault().post(new TwitterUrlEvent(url));
                    WebViewActivity.this.finish();
                    url = null;
                } else if (url.startsWith("twittersdk://")) {
                    // Without a Book, the link is saved under twitterIntent for the login screen
                    // to pick up, and LoginActivity is opened before this screen closes.
                    spHelper.putString("twitterIntent", url);
                    LoginActivity.start(WebViewActivity.this, "mainPage");
                    WebViewActivity.this.finish();
                    url = null;
                } else {
                    // Any other URL loads inside the WebView.
                    url = null;
                }

                // Hand-off path: progress is dismissed and the current load is stopped before
                // leaving the WebView. A missing handler for ACTION_VIEW raises
                // ActivityNotFoundException, which is swallowed, and the link is still consumed.
                if (url != null) {
                    ProgressUtil.dismiss(WebViewActivity.this);
                    binding.webView.stopLoading();
                    try {
                        if (url.startsWith("readee://commonpage/")) {
                            url = url.substring("readee://commonpage/".length());
                            MyBookReviewWebActivity.start(WebViewActivity.this, true, url, "", "");
                        } else if (url.startsWith("readee://userInfo/")) {
                            MyPageSettingActivity.start(WebViewActivity.this, "");
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            view.getContext().startActivity(intent);
                        }
                    } catch (ActivityNotFoundException exception) {
                        exception.getMessage();
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Cleared at the start of each load so an error from an earlier page cannot leave
                // the panel showing.
                loadError = false;
                super.onPageStarted(view, url, favicon);
                Timber.e("onPageStarted");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Timber.e("onPageFinished");
                // Applies the outcome recorded by onReceivedError, which arrives before this
                // callback for a failing load, then clears it for the next load.
                if (!loadError) {
                    binding.noNetwork.setVisibility(View.GONE);
                    binding.webView.setVisibility(View.VISIBLE);
                } else {
                    binding.btnNetwork.setVisibility(View.VISIBLE);
                    binding.tvTitleWeb.setVisibility(View.VISIBLE);
                    binding.noNetwork.setVisibility(View.VISIBLE);
                    binding.webView.setVisibility(View.GONE);
                }
                loadError = false;
            }

            // Four-argument error callback. Only codes -2, -8, -6 and -5 switch to the error
            // panel; any other code makes sure the page stays visible. The panel text depends on
            // isTwitterWeb and on booksUrlCheck.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.d("WebViewClientUtil", "onReceivedError :" + errorCode);
                if (errorCode == -2 ||
                        errorCode == -8 ||
                        errorCode == -6 ||
                        errorCode == -5
                ) {
                    binding.noNetwork.setVisibility(View.VISIBLE);
                    if (isTwitterWeb) {
                        binding.tvTitleWeb.setText(R.string.x_error_message);
                        binding.errorCode.setText(getString(R.string.error_code, errorCode));
                        binding.errorCode.setVisibility(View.VISIBLE);
                    } else {
                        // For the tracked books links, the numeric code is shown and one log is
                        // uploaded with the starting URL and the failing URL. Other pages get the
                        // generic message with no code.
                        if (booksUrlCheck()) {
                            binding.tvTitleWeb.setText(R.string.other_error_message);
                            binding.errorCode.setText(getString(R.string.error_code, errorCode));
                            binding.errorCode.setVisibility(View.VISIBLE);
                            if (shouldUploadLog) {
                                shouldUploadLog = false;
                                WebErrorLogUtil.sendWebErrorLog(errorCode, description, url, failingUrl);
                            }
                        } else {
                            binding.tvTitleWeb.setText(R.string.other_error_message);
                            binding.errorCode.setVisibility(View.GONE);
                        }
                    }
                    binding.tvTitleWeb.setVisibility(View.VISIBLE);
                    binding.btnNetwork.setVisibility(View.VISIBLE);
                    binding.webView.setVisibility(View.GONE);
                    // Read by onPageFinished, which otherwise would switch the WebView back to
                    // visible.
                    loadError = true;
                } else {
                    binding.noNetwork.setVisibility(View.GONE);
                    binding.webView.setVisibility(View.VISIBLE);
                }
            }

            // Resource error callback. Sub-resource failures such as images are ignored. The super
            // call forwards main-frame errors to the four-argument overload, so both versions can
            // run for one failure; shouldUploadLog keeps the upload to one.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Timber.e("onReceivedError");
                if (!request.isForMainFrame()) {
                    return;
                }
                if (error.getErrorCode() == -2 ||
                        error.getErrorCode() == -8 ||
                        error.getErrorCode() == -6 ||
                        error.getErrorCode() == -5
                ) {
                    binding.noNetwork.setVisibility(View.VISIBLE);
                    if (isTwitterWeb) {
                        binding.tvTitleWeb.setText(R.string.x_error_message);
                        binding.errorCode.setText(getString(R.string.error_code, error.getErrorCode()));
                        binding.errorCode.setVisibility(View.VISIBLE);
                    } else {
                        if (booksUrlCheck()) {
                            binding.tvTitleWeb.setText(R.string.other_error_message);
                            binding.errorCode.setText(getString(R.string.error_code, error.getErrorCode()));
                            binding.errorCode.setVisibility(View.VISIBLE);
                            // The failing address comes from the request, while the first argument
                            // group still uses the activity's starting URL.
                            if (shouldUploadLog) {
                                shouldUploadLog = false;
                                if (request != null) {
                                    WebErrorLogUtil.sendWebErrorLog(error.getErrorCode(), String.valueOf(error.getDescription()), url, request.getUrl().toString());
                                } else {
                                    WebErrorLogUtil.sendWebErrorLog(error.getErrorCode(), String.valueOf(error.getDescription()), url, "");
                                }
                            }
                        } else {
                            binding.tvTitleWeb.setText(R.string.other_error_message);
                            binding.errorCode.setVisibility(View.GONE);
                        }
                    }
                    binding.tvTitleWeb.setVisibility(View.VISIBLE);
                    binding.btnNetwork.setVisibility(View.VISIBLE);
                    binding.webView.setVisibility(View.GONE);
                    loadError = true;
                } else {
                    binding.noNetwork.setVisibility(View.GONE);
                    binding.webView.setVisibility(View.VISIBLE);
                }
            }

            // Every certificate error is logged first, with failures ignored. While the activity
            // is finishing, the load is cancelled with no dialog. Otherwise a dialog that cannot
            // be dismissed by tapping outside it offers continue, back, or show certificate.
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, final SslError error) {

                try {
                    // Logs the starting URL, the address with the certificate error, the stored
                    // user id and the error itself.
                    SslErrorLogUtil.uploadLog(url, error.getUrl(), spHelper.getString("readeeUserId"), error);
                } catch (Exception e) {
                }

                if (WebViewActivity.this.isFinishing()) {
                    handler.cancel();
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
                builder.setCancelable(false);
                builder.setTitle("セキュリティ警告");
                builder.setMessage("このサイトのセキュリティ証明書には問題があります。");
                builder.setNegativeButton("続行", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.proceed();
                        dialog.cancel();
                        try {
                            // Writes the private mShowing field declared on the dialog's
                            // superclass, after the handler has been answered. If the field is
                            // missing or not writable, the exception is only printed and the click
                            // still proceeds.
                            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                            field.setAccessible(true);
                            field.set(dialog, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                builder.setPositiveButton("戻る", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                        dialog.cancel();
                        try {
                            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                            field.setAccessible(true);
                            field.set(dialog, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                builder.setNeutralButton("証明書を表示", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Writes false into mShowing before opening the certificate details.
                            // The SslErrorHandler is not answered here, so the continue and back
                            // buttons still decide the load.
                            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                            field.setAccessible(true);
                            field.set(dialog, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        showSsl(error);
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                // The buttons exist only after show(), so their colors are set after it.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccents));
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorAccents));
                dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.colorAccents));
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (request.getUrl().toString().startsWith("http://")) {
                    WebViewHttpLogUtil.uploadLog(url, request.getUrl().toString(), spHelper.getString("readeeUserId"));
                }
                return super.shouldInterceptRequest(view, request);
            }
        });
        binding.webView.loadUrl(url);
    }

    /**
     * Object exposed to page JavaScript as NativeBridge.
     */
    private class JSInterface {
        /**
         * Expects JSON such as
         * {"type":"open_book_detail","data":{"bookid":"…","isForeignBook":true,"imageUrl":"…"}} or
         * {"type":"search_author","data":"name"}. A missing bookid, isForeignBook or imageUrl
         * throws JSONException, which is printed and drops the call. Unknown types and a missing
         * data object are ignored.
         */
        @JavascriptInterface
        public void callNativeFunction(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String action = jsonObject.optString("type");
                if ("open_book_detail".equals(action)) {
                    JSONObject json_data = jsonObject.optJSONObject("data");
                    if (json_data != null) {
                        String bookId = json_data.getString("bookid");
                        boolean isForeignbook = json_data.getBoolean("isForeignBook");
                        String imageUrl = json_data.getString("imageUrl");
                        // Blocking reads on the bridge thread. If the book is stored locally and
                        // has a cover image, that cover's url, key, start color and user-image
                        // flag are forwarded. Otherwise blanks, 0 and false are passed, and the
                        // page's imageUrl is the only image.
                        Book book = bookRepository.findByBookId(bookId).asSingle().toBlocking().value();
                        if (book != null) {
                            BookImage bookImage = bookImageRepository.findCoverImage(book).asSingle().toBlocking().value();
                            if (bookImage != null) {
                                BookDetailActivity.start(WebViewActivity.this, bookId,
                                        isForeignbook, imageUrl, "",
                                        false, false, bookImage.imageUrl, bookImage.awss3key, bookImage.colorStart, bookImage.isUserImage);
                            } else {
                                BookDetailActivity.start(WebViewActivity.this, bookId,
                                        isForeignbook, imageUrl, "",
                                        false, false, "", "", 0, false);
                            }
                        } else {
                            BookDetailActivity.start(WebViewActivity.this, bookId,
                                    isForeignbook, imageUrl, "",
                                    false, false, "", "", 0, false);
                        }
                    }
                } else if ("search_author".equals(action)) {
                    // data is read as a plain string here, not an object; a missing value becomes
                    // an empty search term.
                    String authortitle = jsonObject.optString("data");
                    Intent intent = new Intent(WebViewActivity.this, SearchActivity.class);
                    intent.putExtra("authortitle", authortitle);
                    startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Answers the geolocation callback parked by onGeolocationPermissionsShowPrompt, then nulls
     * the callback and origin so each is used once. Only the first grant result is checked. An
     * empty result array leaves the callback pending.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {
            if (requestCode == REQUEST_PERMISSION_LOCATION) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (geolocationCallback != null && geolocationOrigin != null) {
                        // Marks the refusal so the next page prompt skips the permission request.
                        isFromDeny = true;
                        geolocationCallback.invoke(geolocationOrigin, true, false);
                        geolocationCallback = null;
                        geolocationOrigin = null;
                    }
                } else {
                    if (geolocationCallback != null && geolocationOrigin != null) {
                        geolocationCallback.invoke(geolocationOrigin, true, false);
                        geolocationCallback = null;
                        geolocationOrigin = null;
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity pause and resume to the WebView so its timers and media follow the
        // screen.
        binding.webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.webView.onPause();
    }

    @Override
    public void onBackPressed() {
        // Steps back through WebView history first. The screen closes only when no history is
        // left, posting an empty TwitterUrlEvent when a Book was passed in.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            if (book != null) {
                EventBus.getDefault().post(new TwitterUrlEvent(""));
            }
            finish();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Navigation is done by onBackPressed, so false is returned.
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Every close, from back, the menu or the twittersdk routes, uses the fade animation.
        overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit);
    }

    /**
     * Shows the failing certificate's subject and issuer common, organization and unit names, its
     * validity dates and the text from SSLSocketCert. The close button cancels the dialog.
     */
    public void showSsl(SslError error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dialog = builder.create();
        View view = View.inflate(this, R.layout.dialog_ssl, null);
        TextView tv_to_cname = view.findViewById(R.id.tv_to_cname);
        TextView tv_to_oname = view.findViewById(R.id.tv_to_oname);
        TextView tv_to_uname = view.findViewById(R.id.tv_to_uname);

        TextView tv_by_cname = view.findViewById(R.id.tv_by_cname);
        TextView tv_by_oname = view.findViewById(R.id.tv_by_oname);
        TextView tv_by_uname = view.findViewById(R.id.tv_by_uname);

        TextView tv_time_begin = view.findViewById(R.id.tv_time_begin);
        TextView tv_time_end = view.findViewById(R.id.tv_time_end);
        TextView tv_to_sha = view.findViewById(R.id.tv_to_sha);
        Button btn_close = view.findViewById(R.id.btn_close);

        btn_close.setOnClickListener(v -> dialog.cancel());

        tv_to_cname.setText(error.getCertificate().getIssuedTo().getCName());
        tv_to_oname.setText(error.getCertificate().getIssuedTo().getOName());
        tv_to_uname.setText(error.getCertificate().getIssuedTo().getUName());

        tv_by_cname.setText(error.getCertificate().getIssuedBy().getCName());
        tv_by_oname.setText(error.getCertificate().getIssuedBy().getOName());
        tv_by_uname.setText(error.getCertificate().getIssuedBy().getUName());

        // Dates go through formatCertificateDate, so a missing date shows as empty text.
        tv_time_end.setText(formatCertificateDate(WebViewActivity.this, error.getCertificate().getValidNotAfterDate()));
        tv_time_begin.setText(formatCertificateDate(WebViewActivity.this, error.getCertificate().getValidNotBeforeDate()));
        tv_to_sha.setText(SSLSocketCert.getSSLCertFromServer(error.getCertificate()));
        dialog.setView(view);
        builder.setCancelable(false);
        dialog.show();
    }


    /**
     * Formats with the device's long date format for the given context; null becomes an empty
     * string.
     */
    private String formatCertificateDate(Context context, Date certificateDate) {
        if (certificateDate == null) {
            return "";
        }
        return DateFormat.getLongDateFormat(context).format(certificateDate);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.finish_menu,menu);
        return true;
    }

    /**
     * True only when the starting URL is under the books site path and contains one of four exact
     * scid query strings. For example, a starting URL on that site ending in
     * ?scid=wi_rea_search_bkslink_01 matches, while one using &scid=… does not, because the check
     * includes the leading '?'.
     */
    public boolean booksUrlCheck() {
        if (url == null) {
            return false;
        }
        return url.startsWith("https://books.shop.example/") && (
                url.contains("?scid=wi_rea_item_bkslink_02") ||
                        url.contains("?scid=wi_rea_item_bkslink_01") ||
                        url.contains("?scid=wi_rea_search_bkslink_01") ||
                        url.contains("?scid=wi_rea_newb_bkslink_01")
        );
    }
}
