/*
 * Shows a book's review page in a WebView and connects that page to native screens. onCreateView
 * reads the book and user ids from the fragment arguments and builds currentUrl from a base
 * address, the book id and an encoded appCommonInfo parameter. It then attaches a WebViewClient, a
 * WebChromeClient and the NativeBridge JavaScript object. The page loads at once only when opened
 * from the timeline with the pager already on item 1; otherwise it loads on the first
 * WebviewRefreshEvent, and later events just reload it. The client callbacks share the loadError
 * flag to switch between the page and a retry panel, and JSON messages from the page are
 * dispatched by type to activities, share dialogs, EventBus events or a reload.
 */
package jp.co.valvilio.readee.view.fragment.detail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeActivityManager;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.databinding.FragmentReviewTabWebBinding;
import jp.co.valvilio.readee.events.BookSyncEventListener;
import jp.co.valvilio.readee.events.IDSDKRepository;
import jp.co.valvilio.readee.events.UpdateSelectBookShelfEvent;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.NetworkUtil;
import jp.co.valvilio.readee.util.SSLSocketCert;
import jp.co.valvilio.readee.util.SslErrorLogUtil;
import jp.co.valvilio.readee.util.WebAppCommonInfoUtils;
import jp.co.valvilio.readee.util.WebViewClientUtil;
import jp.co.valvilio.readee.util.WebViewWhitepageLogUtil;
import jp.co.valvilio.readee.view.activity.BookDetailActivity;
import jp.co.valvilio.readee.view.activity.InquiryActivity;
import jp.co.valvilio.readee.view.activity.MyBookReviewWebActivity;
import jp.co.valvilio.readee.view.activity.ReviewsActivity;
import jp.co.valvilio.readee.view.activity.WebViewActivity;
import jp.co.valvilio.readee.view.fragment.BaseFragment;
import jp.co.valvilio.readee.view.fragment.BookShareDialogWebFragment;
import jp.co.valvilio.readee.widget.IgnoreTouchViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import r10.one.auth.Session;
import r10.one.auth.idtoken.IDToken;
import r10.one.auth.idtoken.StandardClaim;

import timber.log.Timber;

public class ReviewTabFragmentWeb  extends BaseFragment
{
    /**
     * Base addresses for the page. onCreateView and refresh_webview pick one and append "?", the
     * bare book id, "&" and the appCommonInfo pair, giving base?123&appCommonInfo=%7B... for book
     * id 123.
     */
    private static final String webUrl = "https://staging-cdn.example/bookdetailApp";
    private static final String webUrlPro = "https://books.example/bookdetailApp";
    private FragmentReviewTabWebBinding binding;
    /**
     * Set to true by either onReceivedError overload on a network failure, and read by
     * onPageFinished to choose the retry panel. onPageStarted and onPageFinished clear it, so each
     * load starts without an error.
     */
    private boolean loadError = false;
    /**
     * True until the first WebviewRefreshEvent after onCreateView. That first event does a full
     * loadUrl of currentUrl; later events only reload.
     */
    private boolean isFist = true;
    /**
     * Read from the readeeUserId argument and written into the page's sessionStorage by writeData
     * on every page start.
     */
    public String readeeUserId1 = "";
    public String bookId = "";
    private boolean isForeignBook;
    /**
     * Static, so the 500 ms window in isFastDoubleClick is shared by every instance of this
     * fragment rather than kept per page.
     */
    private static long lastClickTime;
    private boolean isFromTimeLine;
    private static final String DEVICE_TYPE = "deviceType";
    private static final String APP_COMMON_INFO = "appCommonInfo";
    private static final String APP_PAGE_INFO = "appPageInfo";
    private static final String APP_VERSION = "version";
    private static final String READEE_USER_ID = "readeeUserId";
    private static final String USER_AUTH = "x-ruser-auth";
    private static final String USER_TOKEN = "x-user-token";
    /**
     * Fixed version string sent inside appCommonInfo. It is separate from the package versionName
     * that onCreateView appends to the user agent.
     */
    private static final String APP_VERSION_VALUE = "5.0.1";
    private final static String  AllBOOK = "ジャンル";
    private final static String  KOBO_BOOK = "電子ジャンル";
    private final static String  FOREIGN_BOOK = "洋書ジャンル";
    private final static String  MAGAZINE_BOOK = "雑誌ジャンル";
    private static final String DEVICE_TYPE_VALUE = "android";
    private static final String ENCODE_FORMAT = "UTF-8";
    private static final String PAGE = "page";
    private static final String SORT = "sort";
    private static final String PAGE_POSITION = "1";
    private static final String KEYWORD = "keyword";
    private static final String LATITUDE = "latitude";
    private static final String LONGTIUDE = "longitude";
    private static final String KEY_IS_FOREIGN_BOOK = "isForeignBook";
    private static final String KEY_IS_FROM_TIMELINE = "isFromTimeLine";
    private WebViewClientUtil searchResult;
    /**
     * Address used for the first full load. refresh_webview replaces it with the variant whose
     * x-user-token is empty, and the SSL error log reports it as the page being shown.
     */
    private String currentUrl;
    private static final String SHELFID = "shelfId";
    /**
     * Holds the last non-empty url received in an affiliate_url message. An empty or missing url
     * leaves the previous value in place.
     */
    private String bottomUrl;
    private String shelfId = "";
    private static SlidingConflictWebView webView;
    /**
     * Optional callbacks that the page can trigger through show_notice_list and open_window. While
     * they are null, those messages are ignored.
     */
    protected OpenNotificationListener openNotificationListener;
    private WebviewOpenNewWindow webviewOpenNewWindow;
    private String mBookSyncedEvent;
    private String mBookRefreshEvent;
    private Map<String, Boolean> isNeedHide;
    private static final String KEY_BOOK_ID = "book_id";
    /**
     * Filled by getComponent().inject in onCreateView. Every read of it, including the token
     * lookups that build currentUrl, depends on that call running first.
     */
    @Inject
    SpHelper spHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Injection must come before anything else because the URL parameters built below read
        // spHelper.
        getComponent().inject(this);
        binding = FragmentReviewTabWebBinding.inflate(inflater, container, false);
        // Paired with the unregister in onDestroy. Between the two calls the @Subscribe handlers
        // below receive events on the main thread.
        EventBus.getDefault().register(this);
        // Reset for each new view, so the first WebviewRefreshEvent after it performs a full load
        // of currentUrl.
        isFist = true;
        if (getActivity() != null && !getActivity().isFinishing())
        {
            String packageName = getActivity().getPackageName();
            if (packageName != null && !packageName.isEmpty())
            {
                PackageManager packageManager = getActivity().getPackageManager();
                try
                {
                    PackageInfo pkg = packageManager.getPackageInfo(packageName, 0);
                    String webViewDefaultUserAgent = binding.webviewContentFl.getSettings().getUserAgentString();
                    // Appends the package and its versionName to the WebView's default user agent.
                    // For package p at version 5.0 the result is the default string followed by "
                    // ReadeeApp-p/5.0".
                    String modifiedUserAgent = webViewDefaultUserAgent + " ReadeeApp-" + packageName + "/" + pkg.versionName;
                    binding.webviewContentFl.getSettings().setUserAgentString(modifiedUserAgent);
                } catch (PackageManager.NameNotFoundException e)
                {
                    e.printStackTrace();
                } catch (Exception e)
                {
                }
            }
        }
        binding.webviewContentFl.removeAllViews();
        // JavaScript is required for the NativeBridge calls and for the evaluateJavascript call in
        // writeData. DOM storage is required for the sessionStorage write that writeData makes.
        binding.webviewContentFl.getSettings().setJavaScriptEnabled(true);
        binding.webviewContentFl.getSettings().setLoadWithOverviewMode(true);
        binding.webviewContentFl.getSettings().setUseWideViewPort(true);
        binding.webviewContentFl.getSettings().setDomStorageEnabled(true); // 开启local storage;
        // A text zoom of 100 percent keeps the page's font size fixed whatever the system font
        // scale is.
        binding.webviewContentFl.getSettings().setTextZoom(100);
        // getArguments() must be non-null here. Missing string keys give null and missing boolean
        // keys give false, so a null bookId ends up as the text "null" inside currentUrl.
        readeeUserId1 = getArguments().getString(READEE_USER_ID);
        bookId = getArguments().getString(KEY_BOOK_ID);
        shelfId = getArguments().getString(SHELFID);
        isForeignBook = getArguments().getBoolean(KEY_IS_FOREIGN_BOOK);
        isFromTimeLine = getArguments().getBoolean(KEY_IS_FROM_TIMELINE);
        binding.btnNetwork.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The retry panel is hidden only when a network is reported, but the reload always
                // runs. If the reload fails again, the error callbacks show the panel once more.
                if (NetworkUtil.isNetworkAvailable(ReadeeApplication.getInstance()))
                {
                    binding.btnNetwork.setVisibility(View.GONE);
                    binding.tvTitleWeb.setVisibility(View.GONE);
                }
                binding.webviewContentFl.reload();
            }
        });
        if ("dev".equals("togoogle"))
        {
            if (isForeignBook)
            {
                // With book id 123 this yields base?123&foreignBook=true&appCommonInfo=..., with
                // the id standing bare before the first ampersand. The non-foreign form simply
                // omits foreignBook=true.
                currentUrl = webUrl + "?" + bookId + "&foreignBook=true&" + getDefaultParameter();
            } else
            {
                currentUrl = webUrl + "?" + bookId + "&" + getDefaultParameter();
            }
        } else
        {
            if (isForeignBook)
            {
                currentUrl = webUrlPro + "?" + bookId + "&foreignBook=true&" + getDefaultParameter();
            } else
            {
                currentUrl = webUrlPro + "?" + bookId + "&" + getDefaultParameter();
            }
        }
        // Exposes a JSInterface instance to page scripts as the window object NativeBridge. Its
        // callNativeFunction is the only entry point from the page into native code.
        binding.webviewContentFl.addJavascriptInterface(new JSInterface(), "NativeBridge");
        binding.webviewContentFl.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        binding.webviewContentFl.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.webviewContentFl.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                Timber.e("url = " + url);
                // Any URL with the show_barcode prefix is replaced by a fixed external page opened
                // through ACTION_VIEW. Returning true stops the WebView from loading the original
                // URL.
                if (url.startsWith("readeeplus://show_barcode"))
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://pointcard.example/link/app/pay/readee/"));
                    view.getContext().startActivity(intent);
                    return true;
                } else if (url.startsWith("https://corp-faq.example/search"))
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    view.getContext().startActivity(intent);
                    return true;
                } else if ((url.startsWith("https://help.example") || url.startsWith("https://www.shop.example/mypage/rule") || url.startsWith("http://market-faq.example") || url.startsWith("readee://host") || url.startsWith("https://applink.example") || url.startsWith("readeeplus://") || url.startsWith("http://") ? url : null) != null)
                {
                    // The in-progress load is stopped before the URL goes to another app, started
                    // in a new task. If no app can take it, the exception is swallowed and true is
                    // still returned, so nothing loads.
                    binding.webviewContentFl.stopLoading();
                    try
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        view.getContext().startActivity(intent);
                    } catch (Exception e)
                    {
                        e.getMessage();
                    }
                    return true;
                } else
                {
                    // The default returns false, which lets the WebView load the remaining URLs
                    // itself.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
                // Clears the error flag for the new load. writeData runs on every page start, so
                // each page this WebView navigates to gets clickUserId set again.
                loadError = false;
                writeData();
                Timber.e("onPageStarted");
                // A WebView with zero height shows nothing. The event is uploaded together with
                // the stored user id so such blank screens can be traced.
                if (binding.webviewContentFl.getHeight() == 0)
                {
                    WebViewWhitepageLogUtil.uploadLog("WebView WhitePage onPageStarted", "webview height is 0", spHelper.getString(READEE_USER_ID));
                }
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                Timber.e("onPageFinished");
                // loadError was set by an onReceivedError call during this load. It decides
                // whether the page or the retry panel is shown.
                if (!loadError)
                {
                    binding.noNetwork.setVisibility(View.GONE);
                    binding.webviewContentFl.setVisibility(View.VISIBLE);
                } else
                {
                    binding.btnNetwork.setVisibility(View.VISIBLE);
                    binding.tvTitleWeb.setVisibility(View.VISIBLE);
                    binding.noNetwork.setVisibility(View.VISIBLE);
                    binding.webviewContentFl.setVisibility(View.GONE);
                }
                // The bar is forced to full and loadError is cleared, so a later load without
                // errors shows the page again.
                binding.webviewProgress.setProgress(100);
                loadError = false;
                if (binding.webviewContentFl.getHeight() == 0)
                {
                    WebViewWhitepageLogUtil.uploadLog("WebView WhitePage onPageFinished", "webview height is 0", spHelper.getString(READEE_USER_ID));
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.d("WebViewClientUtil", "onReceivedError :" + errorCode);
                // Only host lookup, connect, proxy authentication and timeout codes count as
                // network failures and switch to the retry panel. Any other code leaves the page
                // visible.
                if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_CONNECT || errorCode == ERROR_PROXY_AUTHENTICATION || errorCode == ERROR_TIMEOUT)
                {
                    Timber.e("onReceivedErrorisnetWork : " + errorCode);
                    binding.noNetwork.setVisibility(View.VISIBLE);
                    binding.webviewContentFl.setVisibility(View.GONE);
                    binding.tvTitleWeb.setVisibility(View.VISIBLE);
                    binding.btnNetwork.setVisibility(View.VISIBLE);
                    binding.webviewProgress.setProgress(100);
                    loadError = true;
                } else
                {
                    Timber.e("onReceivedErrornotnetWork : " + errorCode);
                    binding.noNetwork.setVisibility(View.GONE);
                    binding.webviewContentFl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, final SslError error)
            {
                try
                {
                    // Logs the page URL, the failing URL, the stored user id and the error. An
                    // exception from logging is swallowed so it cannot stop the dialog below.
                    SslErrorLogUtil.uploadLog(currentUrl, error.getUrl(), spHelper.getString(READEE_USER_ID), error);
                } catch (Exception e)
                {
                }
                // The handler is answered on both paths. With a live activity, the dialog buttons
                // call proceed or cancel; otherwise the load is cancelled at once.
                if (getActivity() != null && !getActivity().isFinishing())
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    // The dialog cannot be cancelled, so the user has to pick one of the buttons;
                    // a back press cannot leave the handler unanswered.
                    builder.setCancelable(false);
                    builder.setTitle("\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3\u8b66\u544a");
                    builder.setMessage("\u3053\u306e\u30b5\u30a4\u30c8\u306e\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3\u8a3c\u660e\u66f8\u306b\u306f\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
                    builder.setNegativeButton("\u7d9a\u884c", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // proceed continues this load despite the certificate error. The
                            // cancel call after it closes the dialog.
                            handler.proceed();
                            dialog.cancel();
                            try
                            {
                                Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                                field.setAccessible(true);
                                field.set(dialog, true);
                            } catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    });
                    builder.setPositiveButton("\u623b\u308b", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // cancel aborts the load that met the certificate error.
                            handler.cancel();
                            dialog.cancel();
                            try
                            {
                                Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                                field.setAccessible(true);
                                field.set(dialog, true);
                            } catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    });
                    builder.setNeutralButton("\u8a3c\u660e\u66f8\u3092\u8868\u793a", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int id)
                        {
                            try
                            {
                                // Mark the dialog as not showing so the button click does not dismiss it
                                Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                                field.setAccessible(true);
                                field.set(dialog, false);
                            } catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            // Opens a second dialog with the certificate details, while this one
                            // stays up for the final choice.
                            showSsl(error);
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else
                {
                    handler.cancel();
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse)
            {
                super.onReceivedHttpError(view, request, errorResponse);
                // HTTP error statuses are only logged. They never switch to the retry panel or set
                // loadError.
                Log.d("WebViewClientUtil", "onReceivedHttpError :" + errorResponse.getStatusCode());
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
            {
                super.onReceivedError(view, request, error);
                // The platform calls this overload on newer versions and the one above on older
                // ones. Both use the same network-code test and set the same panel state and
                // loadError; this one does not log.
                if (error.getErrorCode() == ERROR_HOST_LOOKUP || error.getErrorCode() == ERROR_CONNECT || error.getErrorCode() == ERROR_PROXY_AUTHENTICATION || error.getErrorCode() == ERROR_TIMEOUT)
                {
                    binding.webviewProgress.setProgress(100);
                    binding.tvTitleWeb.setVisibility(View.VISIBLE);
                    binding.btnNetwork.setVisibility(View.VISIBLE);
                    binding.noNetwork.setVisibility(View.VISIBLE);
                    binding.webviewContentFl.setVisibility(View.GONE);
                    loadError = true;
                } else
                {
                    binding.noNetwork.setVisibility(View.GONE);
                    binding.webviewContentFl.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.webviewContentFl.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int progress)
            {
                // At 100 the bar is hidden. Any lower value shows the bar and sets that value, so
                // it reappears when a new load starts.
                if (progress == 100)
                {
                    binding.webviewProgress.setVisibility(View.GONE);
                } else
                {
                    binding.webviewProgress.setVisibility(View.VISIBLE);
                    binding.webviewProgress.setProgress(progress);
                }
                super.onProgressChanged(view, progress);
            }
        });
        // From the timeline, the page loads right away only if the pager already shows item 1;
        // otherwise loading waits for the first WebviewRefreshEvent. A host that is not a
        // BookDetailActivity, or a missing pager, throws into the empty catch, and nothing loads.
        if (isFromTimeLine)
        {
            Timber.e("getItem 1 position isFromTimeLine:" + isFromTimeLine);
            try
            {
                IgnoreTouchViewPager mViewPager = (IgnoreTouchViewPager) ((BookDetailActivity) getActivity()).findViewById(R.id.pager);
                Timber.e("getItem 1 position CurrentItem:" + mViewPager.getCurrentItem());
                if (mViewPager.getCurrentItem() == 1)
                {
                    binding.webviewContentFl.loadUrl(currentUrl);
                }
            } catch (Exception e)
            {
            }
        }
        return binding.getRoot();
    }
    private class JSInterface
    {
        @JavascriptInterface
        public void callNativeFunction(String message)
        {
            try
            {
                // Text that is not a JSON object throws JSONException. The catch at the bottom
                // prints it, and the message has no effect.
                JSONObject json = new JSONObject(message);
                String type = json.optString("type");
                // The header events are posted over EventBus for other subscribers; this fragment
                // does not handle them itself.
                if ("hide_header".equals(type))
                {
                    HideHeader hideHeader = new HideHeader();
                    EventBus.getDefault().post(hideHeader);
                } else if ("show_header".equals(type))
                {
                    ShowHeader showHeader = new ShowHeader();
                    EventBus.getDefault().post(showHeader);
                } else if ("share_link".equals(type))
                {
                    // data must be present, because optJSONObject returns null when the key is
                    // missing. All four share keys are required: a missing one throws
                    // JSONException, caught at the bottom, and no dialog opens.
                    JSONObject jsonData = json.optJSONObject("data");
                    String shareTitle = jsonData.getString("share_title");
                    String shareDescription = jsonData.getString("share_description");
                    String shareImageUrl = jsonData.getString("share_img_url");
                    String shareShareUrl = jsonData.getString("share_url");
                    // This placeholder is used only when share_isbn is missing.
                    String shareIsbn = "12345678980";
                    try
                    {
                        shareIsbn = jsonData.getString("share_isbn");
                    } catch (Exception e)
                    {
                    }
                    // Title and URL are also saved in preferences under share_title and share_url
                    // before the share dialog opens on the host's fragment manager.
                    spHelper.putString("share_title", shareTitle);
                    spHelper.putString("share_url", shareShareUrl);
                    BookShareDialogWebFragment shareDialog = BookShareDialogWebFragment.newInstance(shareTitle, shareShareUrl, shareDescription, shareImageUrl, shareIsbn);
                    shareDialog.show(getActivity().getSupportFragmentManager(), shareDialog.getTag());
                } else if ("share_deep_link".equals(type))
                {
                    JSONObject jsonData = json.optJSONObject("data");
                    String shareBookid = jsonData.getString("bookid");
                    String shareTitle = jsonData.getString("share_title");
                    String shareIsbn = jsonData.getString("isbn");
                    String shareShareUrl = jsonData.getString("share_url");
                    String itemNumber = jsonData.getString("itemNumber");
                }
                else if ("open_gps_setting".equals(type))
                {
                }
                else if ("open_readee".equals(type))
                {
                    try
                    {
                        // When AppUtil reports the package as enabled, its launch intent is
                        // started. Otherwise the store's details page for the package opens. Any
                        // failure, such as a null launch intent, is swallowed.
                        if (AppUtil.isServiceEnabled(getContext(), "jp.co.valvilio.readee"))
                        {
                            Intent i = new Intent();
                            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("jp.co.valvilio.readee");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getActivity().startActivity(intent);
                        } else
                        {
                            final Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=jp.co.valvilio.readee"));
                            startActivity(intent);
                        }
                    } catch (Exception e)
                    {
                    }
                }
                else if ("show_barcode".equals(type))
                {
                }
                else if ("open_check".equals(type))
                {
                    try
                    {
                        JSONObject jsonData = json.optJSONObject("data");
                        String barcodeUrl = jsonData.optString("page_url");
                        // checkUrl gates the external open. A missing page_url becomes "" through
                        // optString, fails the check, and is ignored.
                        if (checkUrl(barcodeUrl))
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setData(Uri.parse(barcodeUrl));
                            startActivity(intent);
                        }
                    } catch (Exception e)
                    {
                    }
                }
                else if ("close_web".equals(type))
                {
                    // Finishes the whole host activity, not just this fragment.
                    getActivity().finish();
                }  else if ("popup_search_author".equals(type))
                {
                }
                else if ("search_author".equals(type))
                {
                }
                else if ("open_browser".equals(type))
                {
                    try
                    {
                        JSONObject jsonData = json.optJSONObject("data");
                        // Unlike open_check, webUrl is required here. getString throws when it is
                        // missing, and the inner catch drops the message.
                        String barcodeUrl = jsonData.getString("webUrl");
                        if (checkUrl(barcodeUrl))
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setData(Uri.parse(barcodeUrl));
                            getActivity().startActivity(intent);
                        }
                    } catch (Exception e)
                    {
                    }
                }
                else if ("open_new_webview".equals(type) || "open_new_webview_force".equals(type))
                {
                    try
                    {
                        JSONObject jsonData = json.optJSONObject("data");
                        String catchWebviewUrl = jsonData.optString("webview_url");
                        String catchWebviewTitle = jsonData.optString("webview_title");
                        String catchWebviewType = jsonData.optString("webview_type");
                        // optString never returns null, so in practice only an empty or missing
                        // title is replaced by the fixed fallback title.
                        if (catchWebviewTitle == null || catchWebviewTitle.length() == 0)
                        {
                            catchWebviewTitle = "999999999";
                        }
                        // Only URLs accepted by checkUrl open a new WebViewActivity. Anything else
                        // shows a short toast.
                        if (checkUrl(catchWebviewUrl))
                        {
                            boolean append_default_parameter = false;
                            try
                            {
                                // optBoolean gives false when the key is missing or not a boolean,
                                // so the nested branch below is the default path.
                                append_default_parameter = jsonData.optBoolean("append_default_parameter");

                            } catch (Exception e)
                            {

                            }
                            if (!append_default_parameter)
                            {
                                // Every branch below, whatever the intent extras, the URL prefix,
                                // webview_type or the presence of "?", makes the same
                                // WebViewActivity.start call with 1. The choices only select a
                                // path; the result is the same.
                                if (getActivity().getIntent() != null && !getActivity().getIntent().getBooleanExtra("NAVIGATION_MENU_TO_OPEN_MYSTORE", false))
                                {
                                    if (getActivity().getIntent() != null && getActivity().getIntent().getBooleanExtra("CHANGE_ICON", false))
                                    {
                                        if (catchWebviewUrl.contains("?"))
                                        {
                                            WebViewActivity.start(getActivity(), catchWebviewUrl, catchWebviewTitle, 1);
                                        } else
                                        {
                                            WebViewActivity.start(getActivity(), catchWebviewUrl, catchWebviewTitle, 1);
                                        }
                                    } else if (catchWebviewUrl.startsWith("https://staging-cdn.example/bookstoredetail") || catchWebviewUrl.startsWith("https://staging-cdn.example/bookstoredetailInfo"))
                                    {
                                        if (catchWebviewUrl.contains("?"))
                                        {
                                            WebViewActivity.start(getActivity(), catchWebviewUrl, catchWebviewTitle, 1);
                                        } else
                                        {
                                            WebViewActivity.start(getActivity(), catchWebviewUrl, catchWebviewTitle, 1);
                                        }
                                    } else
                                    {
                                        if (catchWebviewUrl.contains("?"))
                                        {
                                            WebViewActivity.start(getActivity(), catchWebviewUrl, catchWebviewTitle, 1);
                                        } else
                                        {
                                            WebViewActivity.start(getActivity(), catchWebviewUrl, catchWebviewTitle, 1);
                                        }
                                    }
                                } else
                                {
                                    if ("book".equals(catchWebviewType))
                                    {
                                        if (catchWebviewUrl.contains("?"))
                                        {
                                            WebViewActivity.start(getActivity(), catchWebviewUrl, catchWebviewTitle, 1);
                                        } else
                                        {
                                            WebViewActivity.start(getActivity(), catchWebviewUrl, catchWebviewTitle, 1);
                                        }
                                    } else
                                    {
                                        if (catchWebviewUrl.contains("?"))
                                        {
                                            WebViewActivity.start(getActivity(), catchWebviewUrl, catchWebviewTitle, 1);
                                        } else
                                        {
                                            WebViewActivity.start(getActivity(), catchWebviewUrl, catchWebviewTitle, 1);
                                        }
                                    }
                                }
                            } else
                            {
                                WebViewActivity.start(getActivity(), catchWebviewUrl, catchWebviewTitle, 1);
                            }
                        } else
                        {
                            Toast.makeText(getActivity(), "\u7121\u52b9\u306aURL\u3067\u3059", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e)
                    {

                    }
                }
                else if ("show_notice_list".equals(type))
                {
                    // Delegates to the host-supplied listener when one has been set. With none
                    // set, the message is ignored.
                    if (openNotificationListener != null)
                    {
                        openNotificationListener.openNotification();
                    }
                }
                else if ("open_window".equals(type))
                {
                    try
                    {
                        JSONObject jsonData = json.optJSONObject("data");
                        String isOpen = jsonData.optString("isOpen");
                        // Only the exact string "true" counts as open. Any other or missing value
                        // calls isClose when a listener is set.
                        if ("true".equals(isOpen))
                        {
                            if (webviewOpenNewWindow != null)
                            {
                                webviewOpenNewWindow.isOpen();
                            }

                        } else
                        {
                            if (webviewOpenNewWindow != null)
                            {
                                webviewOpenNewWindow.isClose();
                            }
                        }
                    } catch (Exception e)
                    {
                    }
                }
                else if ("close_webview".equals(type))
                {
                    try
                    {
                        getActivity().finish();
                    } catch (Exception e)
                    {
                    }
                }
                else if ("affiliate_url".equals(type))
                {
                    try
                    {
                        JSONObject jsonData = json.optJSONObject("data");
                        String url = jsonData.optString("url");
                        // optString returns "" for a missing url, so only a real value overwrites
                        // bottomUrl.
                        if (!url.isEmpty())
                        {
                            bottomUrl = url;
                        }
                    } catch (Exception e)
                    {

                    }
                }
                else if ("share_facebook".equals(type))
                {
                    // Of the parsed fields only the share URL is passed on. All four share keys
                    // must still exist, or JSONException aborts the share.
                    JSONObject jsonData = json.optJSONObject("data");
                    String shareTitle = jsonData.getString("share_title");
                    String shareDescription = jsonData.getString("share_description");
                    String shareImageUrl = jsonData.getString("share_img_url");
                    String shareShareUrl = jsonData.getString("share_url");
                    String shareIsbn = "12345678980";
                    try
                    {
                        shareIsbn = jsonData.getString("share_isbn");
                    } catch (Exception e)
                    {
                    }
                    AppUtil.startFacebook(ReviewTabFragmentWeb.this.getActivity(), shareShareUrl);
                }
                else if ("share_twitter".equals(type))
                {
                    // Title and share URL are passed on. All four share keys must exist, or
                    // JSONException aborts before the share starts.
                    JSONObject jsonData = json.optJSONObject("data");
                    String shareTitle = jsonData.getString("share_title");
                    String shareDescription = jsonData.getString("share_description");
                    String shareImageUrl = jsonData.getString("share_img_url");
                    String shareShareUrl = jsonData.getString("share_url");
                    String shareIsbn = "12345678980";
                    try
                    {
                        shareIsbn = jsonData.getString("share_isbn");
                    } catch (Exception e)
                    {
                    }
                    AppUtil.startTwitter(ReviewTabFragmentWeb.this.getActivity(), shareTitle, shareShareUrl);
                }
                else if ("share_line".equals(type))
                {
                    // As with share_twitter, title and URL go to the share helper, and a missing
                    // share key aborts through JSONException.
                    JSONObject jsonData = json.optJSONObject("data");
                    String shareTitle = jsonData.getString("share_title");
                    String shareDescription = jsonData.getString("share_description");
                    String shareImageUrl = jsonData.getString("share_img_url");
                    String shareShareUrl = jsonData.getString("share_url");
                    String shareIsbn = "12345678980";
                    try
                    {
                        shareIsbn = jsonData.getString("share_isbn");
                    } catch (Exception e)
                    {
                    }
                    AppUtil.startLine(ReviewTabFragmentWeb.this.getActivity(), shareTitle, shareShareUrl);
                }
                else if ("close_androidWeb".equals(type))
                {
                }
                else if ("open_profile_page".equals(type))
                {
                    JSONObject jsonData = json.optJSONObject("data");
                    String facebookLink = jsonData.getString("facebookLink");
                    String twitterName = jsonData.getString("twitterName");
                    String UserId = jsonData.getString("userId");
                    // isFastDoubleClick debounces the call, so two taps within 500 ms open the
                    // profile once. facebookLink and twitterName must still be present, or
                    // JSONException aborts before this check.
                    if (!isFastDoubleClick())
                    {
                        // The two calls below differ only in their boolean, which is the host
                        // intent's pageType extra. getExtras() must be non-null here.
                        boolean pageType = getActivity().getIntent().getExtras().getBoolean("pageType");
                        if (pageType)
                        {
                            MyBookReviewWebActivity.start(getActivity(), true, UserId, "TimeLine");
                        } else
                        {
                            MyBookReviewWebActivity.start(getActivity(), false, UserId, "TimeLine");
                        }
                    }
                }
                else if ("open_review_report".equals(type))
                {
                    JSONObject jsonData = json.optJSONObject("data");
                    // reviewId must be an int, or a string parseable as one; otherwise getInt
                    // throws and the report screen does not open.
                    Integer reviewId = jsonData.getInt("reviewId");
                    InquiryActivity.start(getActivity(), reviewId);
                }
                else if ("open_profile_reviews".equals(type))
                {

                    JSONObject jsonData = json.optJSONObject("data");
                    String userId = jsonData.getString("userId");
                    ReviewsActivity.start(getActivity(), userId);
                }
                else if ("refresh_webview".equals(type))
                {
                    // Rebuilds currentUrl as onCreateView does but with getNoTokenParameter.
                    // x-user-token is sent empty, while x-ruser-auth is still filled when a token
                    // or session exists.
                    if ("dev".equals("togoogle"))
                    {
                        if (isForeignBook)
                        {
                            currentUrl = webUrl + "?" + bookId + "&foreignBook=true&" + getNoTokenParameter();
                        } else
                        {
                            currentUrl = webUrl + "?" + bookId + "&" + getNoTokenParameter();
                        }
                    } else
                    {
                        if (isForeignBook)
                        {
                            currentUrl = webUrlPro + "?" + bookId + "&foreignBook=true&" + getNoTokenParameter();
                        } else
                        {
                            currentUrl = webUrlPro + "?" + bookId + "&" + getNoTokenParameter();
                        }
                    }
                    if (getActivity() != null)
                    {
                        // loadUrl must run on the UI thread, while this bridge method runs on a
                        // WebView background thread. With no activity attached, the new URL is
                        // kept but not loaded.
                        getActivity().runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                binding.webviewContentFl.loadUrl(currentUrl);
                            }
                        });
                    }
                }

            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }
    /**
     * Builds the appCommonInfo query pair. The JSON object holds the stored token, an auth value,
     * the fixed version, device type, zero bar heights, the OS release and the device model,
     * URL-encoded as UTF-8. For example, {"version":"5.0.1"} alone would become
     * appCommonInfo=%7B%22version%22%3A%225.0.1%22%7D. auth is the stored token when non-empty;
     * otherwise it is the session ID token's preferred_username claim.
     */
    public String getDefaultParameter()
    {
        JSONObject jsonXstyle = new JSONObject();
        try
        {
            jsonXstyle.put(USER_TOKEN, spHelper.getString("userToken"));
            String auth = null;
            if (!TextUtils.isEmpty(spHelper.getString("userToken")))
            {
                auth = spHelper.getString("userToken");
            } else
            {
                try
                {
                    Session session = IDSDKRepository.Companion.getInstance(ReadeeActivityManager.getInstance().getCurrentActivity()).getSession();
                    if (session != null)
                    {
                        IDToken token = session.getIdToken();
                        if (token != null)
                        {
                            // String.valueOf turns a missing claim into the text "null" instead of
                            // leaving auth null.
                            auth = String.valueOf(token.getClaims().get(StandardClaim.PREFERRED_USERNAME.toString()));
                        }
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            // When neither source gave a value, auth is null, and JSONObject.put with a null value
            // removes the key. x-ruser-auth is then absent from the JSON.
            jsonXstyle.put(USER_AUTH, auth);
            jsonXstyle.put(APP_VERSION, APP_VERSION_VALUE);
            jsonXstyle.put(DEVICE_TYPE, DEVICE_TYPE_VALUE);
            jsonXstyle.put("tabbar_height", "0");
            jsonXstyle.put("statusbar_height", "0");
            jsonXstyle.put("os_version", "" + android.os.Build.VERSION.RELEASE);
            jsonXstyle.put("device_model", "" + android.os.Build.MODEL);
            Log.e("device_model", "device_model : " + android.os.Build.MODEL);

            String xStyle = APP_COMMON_INFO + "=" + URLEncoder.encode(jsonXstyle.toString(), ENCODE_FORMAT);
            return xStyle;
        } catch (Exception e)
        {
            // The failure is reported with the base address and the stored token, and the method
            // returns "". The caller's URL then ends in a bare "&".
            WebAppCommonInfoUtils.setHeadLog(webUrl, e, spHelper.getString("userToken"));
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Same as getDefaultParameter, except that x-user-token is always the empty string. The stored
     * token can still appear as x-ruser-auth.
     */
    public String getNoTokenParameter()
    {
        JSONObject mResult = new JSONObject();
        try
        {
            mResult.put(USER_TOKEN, "");
            String auth = null;
            if (!TextUtils.isEmpty(spHelper.getString("userToken")))
            {
                auth = spHelper.getString("userToken");
            } else
            {
                try
                {
                    Session session = IDSDKRepository.Companion.getInstance(ReadeeActivityManager.getInstance().getCurrentActivity()).getSession();
                    if (session != null)
                    {
                        IDToken token = session.getIdToken();
                        if (token != null)
                        {
                            auth = String.valueOf(token.getClaims().get(StandardClaim.PREFERRED_USERNAME.toString()));
                        }
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            mResult.put(USER_AUTH, auth);
            mResult.put(APP_VERSION, APP_VERSION_VALUE);
            mResult.put(DEVICE_TYPE, DEVICE_TYPE_VALUE);
            mResult.put("tabbar_height", "0");
            mResult.put("statusbar_height", "0");
            mResult.put("os_version", "" + android.os.Build.VERSION.RELEASE);
            mResult.put("device_model", "" + android.os.Build.MODEL);
            Log.e("device_model", "device_model : " + android.os.Build.MODEL);

            String xStyle = APP_COMMON_INFO + "=" + URLEncoder.encode(mResult.toString(), ENCODE_FORMAT);
            return xStyle;
        } catch (Exception e)
        {
            WebAppCommonInfoUtils.setHeadLog(webUrl, e, spHelper.getString("userToken"));
            e.printStackTrace();
        }
        return "";
    }
    public static boolean checkUrl(String url)
    {
        if (url == null)
        {
            return false;
        }
        return !(!url.startsWith("http://")
                && !url.startsWith("https://")
                && !url.startsWith("rtsp://")) && Patterns.WEB_URL.matcher(url).matches();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        getUserVisibleHint();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSelectBookShelfEvent(UpdateSelectBookShelfEvent updateSelectBookShelfEvent)
    {

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(BookRefreshEvent bookRefreshEvent)
    {

    }
    /**
     * Delivered on the main thread. The first event after a view is created loads currentUrl.
     * Every later event reloads whatever page the WebView shows, which may differ from currentUrl
     * after navigation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(WebviewRefreshEvent webviewRefreshEvent)
    {
        if (!isFist)
        {
            binding.webviewContentFl.reload();
        } else
        {
            binding.webviewContentFl.loadUrl(currentUrl);
        }
        isFist = false;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(BookSyncEventListener.BookSyncedEvent bookSyncedEvent)
    {

    }
    /**
     * Stores readeeUserId1 in the page's sessionStorage under clickUserId. For id 42 the script is
     * window.sessionStorage.setItem('clickUserId',"42"); and a null or empty id stores "". The
     * script runs asynchronously, and its result is ignored.
     */
    public void writeData()
    {
        String readeeUserId = readeeUserId1;
        if (readeeUserId == null || readeeUserId.isEmpty()) readeeUserId = "";
        // Quote the id as a JS string literal so it cannot break out of the script
        String script = "window.sessionStorage.setItem('clickUserId'," + JSONObject.quote(readeeUserId) + ");";
        binding.webviewContentFl.evaluateJavascript(script, null);
    }
    /**
     * Fills a details dialog from the error's certificate: subject and issuer common, organisation
     * and unit names, the validity range, and a digest string from SSLSocketCert. The close button
     * cancels only this details dialog, not the warning beneath it.
     */
    public void showSsl(final SslError error)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final AlertDialog dialog = builder.create();
        View view = View.inflate(getActivity(), R.layout.dialog_ssl, null);
        TextView tv_to_cname = (TextView) view.findViewById(R.id.tv_to_cname);
        TextView tv_to_oname = (TextView) view.findViewById(R.id.tv_to_oname);
        TextView tv_to_uname = (TextView) view.findViewById(R.id.tv_to_uname);
        TextView tv_by_cname = (TextView) view.findViewById(R.id.tv_by_cname);
        TextView tv_by_oname = (TextView) view.findViewById(R.id.tv_by_oname);
        TextView tv_by_uname = (TextView) view.findViewById(R.id.tv_by_uname);
        TextView tv_time_begin = (TextView) view.findViewById(R.id.tv_time_begin);
        TextView tv_time_end = (TextView) view.findViewById(R.id.tv_time_end);
        TextView tv_to_sha = (TextView) view.findViewById(R.id.tv_to_sha);
        Button btn_confirm = (Button) view.findViewById(R.id.btn_close);
        btn_confirm.setOnClickListener(v -> dialog.cancel());
        tv_to_cname.setText(error.getCertificate().getIssuedTo().getCName());
        tv_to_oname.setText(error.getCertificate().getIssuedTo().getOName());
        tv_to_uname.setText(error.getCertificate().getIssuedTo().getUName());
        tv_by_cname.setText(error.getCertificate().getIssuedBy().getCName());
        tv_by_oname.setText(error.getCertificate().getIssuedBy().getOName());
        tv_by_uname.setText(error.getCertificate().getIssuedBy().getUName());
        // A missing validity date shows as empty text through formatCertificateDate.
        tv_time_end.setText(formatCertificateDate(getActivity(), error.getCertificate().getValidNotAfterDate()));
        tv_time_begin.setText(formatCertificateDate(getActivity(), error.getCertificate().getValidNotBeforeDate()));
        tv_to_sha.setText(SSLSocketCert.getSSLCertFromServer(error.getCertificate()));
        dialog.setView(view);
        builder.setCancelable(false);
        dialog.show();
    }
    /**
     * Uses the locale's long date style, so the date appears in the device's language and field
     * order. A null date gives "".
     */
    private String formatCertificateDate(Context context, Date certificateDate)
    {
        if (certificateDate == null)
        {
            return "";
        }
        return DateFormat.getLongDateFormat(context).format(certificateDate);
    }
    /**
     * Removes the EventBus subscription made in onCreateView. Events posted after this point are
     * not delivered to this fragment.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns true when 0 to 500 ms, exclusive, have passed since the last accepted call. A
     * rejected call keeps lastClickTime, so the window is measured from the accepted one. For
     * example, accepted at t=1000, t=1300 gives 300 and true; t=1600 gives 600, false, and
     * lastClickTime becomes 1600. A zero or negative difference counts as accepted.
     */
    public static boolean isFastDoubleClick()
    {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 500)
        {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
