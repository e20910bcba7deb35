/*
 * Shows a user's common page in an embedded WebView and links that page to native screens.
 * onCreateView reads isMy and userId from the arguments and registers with EventBus. It then
 * configures the WebView, installs clients that send some links to external apps and swap in an
 * offline panel on connection errors, and loads webUrlPro plus userId as currentUrl. Page scripts
 * call back through the NativeBridge JSInterface with a JSON message whose type field picks an
 * action. The foreignPage flag, recomputed at every page start, gates that bridge, and loadError
 * carries an error from the error callbacks to onPageFinished.
 */
package jp.co.valvilio.readee.view.fragment.detail;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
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
import java.util.Date;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.databinding.FragmentReviewTabWebBinding;
import jp.co.valvilio.readee.events.BookSyncEventListener;
import jp.co.valvilio.readee.events.UpdateSelectBookShelfEvent;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.NetworkUtil;
import jp.co.valvilio.readee.util.SSLSocketCert;
import jp.co.valvilio.readee.util.WebViewClientUtil;
import jp.co.valvilio.readee.view.activity.BookDetailActivity;
import jp.co.valvilio.readee.view.activity.FollowActivity;
import jp.co.valvilio.readee.view.activity.FollowMeActivity;
import jp.co.valvilio.readee.view.activity.InquiryActivity;
import jp.co.valvilio.readee.view.activity.MyBookReviewWebActivity;
import jp.co.valvilio.readee.view.activity.MyPageSettingActivity;
import jp.co.valvilio.readee.view.activity.ReviewsActivity;
import jp.co.valvilio.readee.view.activity.WebViewActivity;
import jp.co.valvilio.readee.view.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MyPageWebFragment extends BaseFragment {

    private String mBookRefreshEvent;
    private String mBookSyncedEvent;
    private Map<String, Boolean> isNeedHide;
    private WebViewClientUtil searchResult;
    /**
     * onCreateView builds currentUrl by appending userId to webUrlPro, so a userId of "42" gives
     * the commonpage path ending in /42.
     */
    static private final String webUrl = "https://staging-app.example/commonpage/";
    static private final String webUrlPro = "https://app.example/commonpage/";

    private final static String ENCODE_FORMAT = "UTF-8";
    /**
     * ISMY and USER_ID are the argument keys written by the two-argument constructor and read back
     * in onCreateView.
     */
    private final static String ISMY = "isMy";
    private final static String LONGTIUDE = "longitude";
    private final static String LATITUDE = "latitude";
    private final static String PAGE_POSITION = "1";
    private final static String PAGE = "page";
    private final static String SORT = "sort";
    private final static String READEE_USER_ID = "readeeUserId";
    private final static String APP_COMMON_INFO = "appCommonInfo";
    private final static String APP_PAGE_INFO = "appPageInfo";
    private final static String USER_ID = "userId";
    private final static String KEY_IS_FOREIGN_BOOK = "isForeignBook";
    private final static String KEY_BOOK_ID = "book_id";
    private final static String USER_TOKEN = "x-user-token";
    private final static String USER_AUTH = "x-ruser-auth";
    private final static String APP_VERSION = "version";
    private final static String APP_VERSION_VALUE = "5.0.1";
    private final static String DEVICE_TYPE = "deviceType";
    private final static String DEVICE_TYPE_VALUE = "android";
    private final static String KEYWORD = "keyword";
    private final static String AllBOOK = "ジャンル";
    private final static String FOREIGN_BOOK = "洋書ジャンル";
    private final static String MAGAZINE_BOOK = "雑誌ジャンル";
    private final static String KOBO_BOOK = "電子ジャンル";
    private final static String TYPE = "type";
    /**
     * Invoked by the show_notice_list bridge message; when it is null that message does nothing.
     */
    protected OpenNotificationListener openNotificationListener;
    /**
     * The open_window message calls isOpen or isClose on it; when it is null both calls are
     * skipped.
     */
    private WebviewOpenNewWindow webviewOpenNewWindow;
    /**
     * writeData copies this into the page's sessionStorage as clickUserId at every page start,
     * turning null or empty into an empty string.
     */
    public String readeeUserId1 = "";
    /**
     * Holds the url from the most recent affiliate_url message; an empty url leaves the previous
     * value in place.
     */
    private String bottomUrl;
    /**
     * Set once in onCreateView; refresh_webview reloads it, and onPageStarted compares each new
     * page's host against its host.
     */
    private String currentUrl;
    // 表示中のページが自ページ（currentUrl と同じホストの https）でないとき、NativeBridge は応えない
    private volatile boolean foreignPage;
    private boolean isForeignBook;

    @Inject
    BookRepository bookRepository;
    @Inject
    BookImageRepository bookImageRepository;
    @Inject
    SpHelper spHelper;
    private FragmentReviewTabWebBinding binding;
    /**
     * Set by the error callbacks and read once by onPageFinished, which then clears it;
     * onPageStarted also clears it so an error from an earlier load cannot decide how a new load
     * is shown.
     */
    private boolean loadError = false;

    /**
     * isMy and userId are reread from the arguments in onCreateView, so the arguments bundle
     * decides their values after the fragment is recreated.
     */
    public boolean isMy;
    public String userId;


    private static SlidingConflictWebView webView;

    /**
     * The platform recreates fragments through the no-argument constructor; the fields then come
     * only from the saved arguments.
     */
    public MyPageWebFragment() {
    }

    /**
     * Stores the values both in fields and in the arguments bundle so they survive recreation
     * through the empty constructor.
     */
    public MyPageWebFragment(boolean isMy, String userId) {
        this.isMy = isMy;
        this.userId = userId;
        Bundle args = new Bundle();
        args.putBoolean(ISMY, isMy);
        args.putString(USER_ID, userId);
        setArguments(args);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Injection must come first because the bridge later uses bookRepository,
        // bookImageRepository and spHelper.
        getComponent().inject(this);
        if (getArguments() != null) {
            isMy = getArguments().getBoolean(ISMY);
            userId = getArguments().getString(USER_ID);
        }
        binding = FragmentReviewTabWebBinding.inflate(inflater, container, false);
        // Paired with the unregister in onDestroyView, so each view lifetime registers once and
        // the subscribers only touch a live binding.
        EventBus.getDefault().register(this);
        binding.webviewContentFl.removeAllViews();
        // JavaScript is required both for the NativeBridge calls and for the evaluateJavascript
        // call in writeData.
        binding.webviewContentFl.getSettings().setJavaScriptEnabled(true);
        binding.webviewContentFl.getSettings().setLoadWithOverviewMode(true);
        binding.webviewContentFl.getSettings().setUseWideViewPort(true);
        // DOM storage must be on for the sessionStorage write done by writeData.
        binding.webviewContentFl.getSettings().setDomStorageEnabled(true);
        // The offline panel is hidden only when a network is reported, but the reload runs either
        // way; if it fails again the error callbacks show the panel again.
        binding.btnNetwork.setOnClickListener(v -> {// リロード
            if (NetworkUtil.isNetworkAvailable(ReadeeApplication.getInstance())) {
                binding.btnNetwork.setVisibility(View.GONE);
                binding.tvTitleWeb.setVisibility(View.GONE);
            }
            binding.webviewContentFl.reload();
        });
        // Exposes JSInterface to page scripts as NativeBridge; its methods are called on a WebView
        // background thread, not the UI thread.
        binding.webviewContentFl.addJavascriptInterface(new JSInterface(), "NativeBridge");
        // Compatibility mode lets an https page load some http subresources, as the platform
        // decides for that mode.
        binding.webviewContentFl.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // The back key is consumed only when the WebView has history to go back to; otherwise
        // false is returned and the host activity handles back.
        binding.webviewContentFl.setOnKeyListener((v, keyCode, event) -> {
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                if (binding.webviewContentFl.canGoBack()) {
                    //直接使用WebView的返回键逻辑
                    binding.webviewContentFl.goBack();
                    return true;
                }
            }
            return false;
        });
        binding.webviewContentFl.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        {
            binding.webviewContentFl.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Timber.e("url = " + url);
                    Intent intent;
                    // Tested before the generic readeeplus prefix below, so show_barcode gets its
                    // fixed target instead of being opened as-is.
                    if(url.startsWith("readeeplus://show_barcode")){
                        intent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://pointcard.example/link/app/pay/"));
                        view.getContext().startActivity(intent);
                        return true;
                    }else if(url.startsWith("https://corp-faq.example/search")){
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        view.getContext().startActivity(intent);
                        return true;
                    }else {
                        String matchResult = null;
                        if (url.startsWith("https://help.example") ||
                                url.startsWith("https://www.portal.example/mypage/rule") ||
                                url.startsWith("http://market-faq.example") ||
                                url.startsWith("readee://host") ||
                                url.startsWith("https://links.example")||
                                url.startsWith("readeeplus://")||
                                url.startsWith("http://")) {
                            matchResult = url;
                        }
                        if (matchResult != null) {
                            // Stops the pending load so the WebView keeps the current page while
                            // another app opens the link.
                            binding.webviewContentFl.stopLoading();
                            try {
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                view.getContext().startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.getMessage();
                            }
                            return true;
                        }
                    }
                    // Loads the URL explicitly, and returning false also lets the WebView go on
                    // with the same navigation.
                    binding.webviewContentFl.loadUrl(url);
                    return false;

                }


                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    foreignPage = currentUrl == null || !url.startsWith("https://")
                            || !Uri.parse(currentUrl).getHost().equals(Uri.parse(url).getHost());
                    // Resets the flag so onPageFinished judges only errors raised during this
                    // load.
                    loadError = false;
                    // Rewrites clickUserId into sessionStorage on every navigation, because
                    // session storage belongs to the page that is now loading.
                    writeData();
                    Timber.e("onPageStarted");
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    Timber.e("onPageFinished");
                    // loadError picks the final view: the WebView when clear, or the offline panel
                    // with its title and retry button when an error callback set it.
                    if (!loadError) {
                        binding.noNetwork.setVisibility(View.GONE);
                        binding.webviewContentFl.setVisibility(View.VISIBLE);
                    } else {
                        binding.btnNetwork.setVisibility(View.VISIBLE);
                        binding.tvTitleWeb.setVisibility(View.VISIBLE);
                        binding.noNetwork.setVisibility(View.VISIBLE);
                        binding.webviewContentFl.setVisibility(View.GONE);
                    }
                    // Progress is forced to 100 and loadError is cleared so a stale error cannot
                    // affect the next load.
                    binding.webviewProgress.setProgress(100);
                    loadError = false;
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    Log.d("WebViewClientUtil", "onReceivedError :" + errorCode);
                    // 接続出来ないとき;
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
                public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    // Not cancelable, so back presses and outside taps cannot close the warning
                    // without a button choice.
                    builder.setCancelable(false);
                    builder.setTitle("セキュリティ警告");
                    builder.setMessage("このサイトのセキュリティ証明書には問題があります。");
                    builder.setNegativeButton("続行", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Both 続行 and 戻る call handler.cancel(), so the page with the
                            // certificate error is not loaded from either button.
                            handler.cancel();
                            dialog.cancel();
                            try {
                                Field field_mShowing = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                                field_mShowing.setAccessible(true);
                                field_mShowing.set(dialog, true);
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
                                Field field_mShowing = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                                field_mShowing.setAccessible(true);
                                field_mShowing.set(dialog, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    builder.setNeutralButton("証明書を表示", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // This button does not call the handler, so the decision stays pending
                            // while showSsl opens a separate details dialog; the private mShowing
                            // field is set through reflection and any failure is only printed.
                            try {
                                Field field_mShowing = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                                field_mShowing.setAccessible(true);
                                field_mShowing.set(dialog, false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            showSsl(error);
                        }
                    });
                    builder.create().show();
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                    // HTTP status errors are only logged; they never switch to the offline panel
                    // or set loadError.
                    Log.d("WebViewClientUtil", "onReceivedHttpError :" + errorResponse.getStatusCode());
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // The base implementation passes main-frame errors on to the older overload
                    // above, so for one failure both handlers may run and set the same views.
                    super.onReceivedError(view, request, error);
                    // 接続出来ないとき;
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
            binding.webviewContentFl.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The bar hides at exactly 100 and otherwise shows the current value;
                    // onPageFinished and the error paths also force it to 100.
                    if (newProgress == 100) {
                        binding.webviewProgress.setVisibility(View.GONE);
                    } else {
                        binding.webviewProgress.setVisibility(View.VISIBLE);
                        binding.webviewProgress.setProgress(newProgress);
                    }
                    super.onProgressChanged(view, newProgress);
                }
            });
        }
        // currentUrl has to be set before the first load because onPageStarted compares hosts
        // against it; a null userId turns into the text "null" at the end of the path.
        currentUrl = webUrlPro + userId;
        binding.webviewContentFl.loadUrl(currentUrl);
        return binding.getRoot();
    }

    public static boolean  checkUrl(String url){
        if(url == null){
            return false;
        }
        if(!url.startsWith("http://")
                &&!url.startsWith("https://")
                &&!url.startsWith("rtsp://")){
            return false;
        }
        if(Patterns.WEB_URL.matcher(url).matches()){
            return true;
        }
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getUserVisibleHint();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(WebviewRefreshEvent event) {
        binding.webviewContentFl.reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(BookRefreshEvent event) {
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSelectBookShelfEvent(UpdateSelectBookShelfEvent event) {
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(BookSyncEventListener.BookSyncedEvent event) {
        binding.webviewContentFl.reload();
    }

    /**
     * Called from onPageStarted for every navigation, so each page that loads gets the current
     * clickUserId in its session storage.
     */
    public void writeData() {
        String clickUserId;
        if (readeeUserId1 == null || readeeUserId1.isEmpty()) {
            clickUserId = "";
        } else {
            clickUserId = readeeUserId1;
        }
        // JSの文字列リテラルとして安全に埋め込む
        binding.webviewContentFl.evaluateJavascript("window.sessionStorage.setItem('clickUserId'," + JSONObject.quote(clickUserId) + ");", null);
    }
    /**
     * Builds a second dialog that lists the certificate's subject and issuer names, its validity
     * dates and a value from SSLSocketCert, and closes only through its own button.
     */
    public void showSsl(SslError error) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        AlertDialog dialog = builder1.create();
        View viewDialog = View.inflate(getActivity(), R.layout.dialog_ssl, null);
        TextView tv_to_cname = (TextView) viewDialog.findViewById(R.id.tv_to_cname);
        TextView tv_to_oname = (TextView) viewDialog.findViewById(R.id.tv_to_oname);
        TextView tv_to_uname = (TextView) viewDialog.findViewById(R.id.tv_to_uname);
        TextView tv_by_cname = (TextView) viewDialog.findViewById(R.id.tv_by_cname);
        TextView tv_by_oname = (TextView) viewDialog.findViewById(R.id.tv_by_oname);
        TextView tv_by_uname = (TextView) viewDialog.findViewById(R.id.tv_by_uname);
        TextView tv_time_begin = (TextView) viewDialog.findViewById(R.id.tv_time_begin);
        TextView tv_time_end = (TextView) viewDialog.findViewById(R.id.tv_time_end);
        TextView tv_to_sha = (TextView) viewDialog.findViewById(R.id.tv_to_sha);
        Button btn_close = (Button) viewDialog.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(v -> dialog.cancel());
        tv_to_cname.setText(error.getCertificate().getIssuedTo().getCName());
        tv_to_oname.setText(error.getCertificate().getIssuedTo().getOName());
        tv_to_uname.setText(error.getCertificate().getIssuedTo().getUName());
        tv_by_cname.setText(error.getCertificate().getIssuedBy().getCName());
        tv_by_oname.setText(error.getCertificate().getIssuedBy().getOName());
        tv_by_uname.setText(error.getCertificate().getIssuedBy().getUName());
        // Both dates go through formatCertificateDate, which turns a missing date into an empty
        // string.
        tv_time_end.setText(formatCertificateDate(getActivity(), error.getCertificate().getValidNotAfterDate()));
        tv_time_begin.setText(formatCertificateDate(getActivity(), error.getCertificate().getValidNotBeforeDate()));
        tv_to_sha.setText(SSLSocketCert.getSSLCertFromServer(error.getCertificate()));
        dialog.setView(viewDialog);
        builder1.setCancelable(false);
        dialog.show();
    }

    /**
     * Formats the date with the long date format from the device settings of the given Context; a
     * null date gives an empty string.
     */
    private String formatCertificateDate(Context context, Date certificateDate) {
        if (certificateDate == null) {
            return "";
        }
        return DateFormat.getLongDateFormat(context).format(certificateDate);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView, so no event reaches this binding once the view is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * callNativeFunction parses the message JSON and branches on its type field; unknown types
     * match no branch and do nothing. Branches that read data without their own try depend on the
     * outer catch, which handles JSONException only.
     */
    private class JSInterface {
        @JavascriptInterface
        public void callNativeFunction(String args) {
            // Checked first so that no message from a page outside currentUrl's https host reaches
            // any branch; the field is volatile because this runs on the bridge thread while
            // onPageStarted writes it on the UI thread.
            if (foreignPage) {
                return;
            }
            try {
                JSONObject object = new JSONObject(args);
                // optString gives an empty string when type is missing, and that value matches no
                // branch.
                String type = object.optString(TYPE);
                if ("hide_header".equals(type)) {
                    // Header visibility is sent as EventBus events to whatever screen subscribes
                    // to them.
                    EventBus.getDefault().post(new HideHeader());
                } else if ("show_header".equals(type)) {
                    EventBus.getDefault().post(new ShowHeader());
                } else if ("share_link".equals(type)) {
                    JSONObject data = object.optJSONObject("data");
                    // getString throws JSONException if any of the four share keys is missing,
                    // which ends the message in the outer catch; share_isbn alone is optional.
                    String share_title = data.getString("share_title");//シェアタイトル
                    String share_description = data.getString("share_description");//シェア説明
                    String share_img_url = data.getString("share_img_url");//シェア画像URL
                    String share_url = data.getString("share_url");//シェアURL
                    try {
                        String share_isbn = data.getString("share_isbn");//シェアISBN
                    } catch (Exception e) {
                    }

                    // Only the title and URL are saved through spHelper, under the keys
                    // share_title and share_url.
                    spHelper.putString("share_title", share_title);
                    spHelper.putString("share_url", share_url);

                } else if ("share_deep_link".equals(type)) {
                    JSONObject data = object.optJSONObject("data");
                    String bookid = data.getString("bookid");//書籍のid
                    String share_title = data.getString("share_title");//シェアタイトル
                    String isbn = data.getString("isbn");//ISBN
                    String share_url = data.getString("share_url");//シェアURL
                    String itemNumber = data.getString("itemNumber");//商品ナンバー
                } else if ("open_gps_setting".equals(type)) {
                } else if ("open_readee".equals(type)) {
                    try {
                        // Starts the installed app by package name in a new task, or else opens
                        // its store page through a market URI; any failure, such as a null launch
                        // intent, is swallowed.
                        if (AppUtil.isServiceEnabled(getContext(), "jp.co.valvilio.readee")) {
                            Intent intent = new Intent();
                            intent = getActivity().getPackageManager().getLaunchIntentForPackage("jp.co.valvilio.readee");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getActivity().startActivity(intent);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Uri uri = Uri.parse("market://details?id=" + "jp.co.valvilio.readee");
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                    }

                } else if ("show_barcode".equals(type)) {

                } else if ("open_check".equals(type)) {

                    try {
                        JSONObject data = object.optJSONObject("data");
                        // The page_url value is passed to whichever app handles ACTION_VIEW; a
                        // missing data object throws and is swallowed here.
                        final String checkUrl = data.optString("page_url");
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(checkUrl));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                } else if ("close_web".equals(type)) {
                    // Finishes the host activity straight from the bridge thread.
                    getActivity().finish();
                } else if ("popup_search_author".equals(type) || "search_author".equals(type)) {

                } else if ("open_browser".equals(type)) {
                    try {
                        JSONObject data = object.optJSONObject("data");
                        String webUrl = data.getString("webUrl");
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(webUrl));
                        getActivity().startActivity(intent);

                    } catch (Exception e) {

                    }
                } else if ("open_new_webview".equals(type) || "open_new_webview_force".equals(type)) {
                    try {
                        JSONObject data = object.optJSONObject("data");
                        String webviewUrl = data.optString("webview_url");
                        String webviewTitle = data.optString("webview_title");
                        String webviewType = data.optString("webview_type");

                        // A target that fails checkUrl gets a toast, and the return leaves
                        // callNativeFunction entirely.
                        if (checkUrl(webviewUrl) == false) {
                            Toast.makeText(getActivity(), "無効なURLです", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        try {
                            data.optBoolean("append_default_parameter");
                        } catch (Exception e) {

                        }
                        // "book"タイプは新しい画面を開かない
                        if (!"book".equals(webviewType)) {
                            WebViewActivity.start(getActivity(), webviewUrl, webviewTitle, 1);
                        }

                    } catch (Exception e) {

                    }
                } else if ("show_notice_list".equals(type)) {
                    if (openNotificationListener != null) {
                        openNotificationListener.openNotification();
                    }
                } else if ("open_window".equals(type)) {
                    try {
                        JSONObject data = object.optJSONObject("data");
                        // optString converts a JSON boolean true to "true", so either form calls
                        // isOpen; any other value or a missing key calls isClose.
                        String isOpen = data.optString("isOpen");

                        if ("true".equals(isOpen)) {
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
                        getActivity().finish();
                    } catch (Exception e) {

                    }
                } else if ("affiliate_url".equals(type)) {

                    try {
                        JSONObject data = object.optJSONObject("data");
                        final String affiliateUrl = data.optString("url");
                        if (!affiliateUrl.isEmpty()) {
                            bottomUrl = affiliateUrl;
                        }

                    } catch (Exception e) {

                    }
                } else if ("share_facebook".equals(type)) {
                    JSONObject data = object.optJSONObject("data");
                    String share_title = data.getString("share_title");//シェアタイトル
                    String share_description = data.getString("share_description");//シェア説明
                    String share_img_url = data.getString("share_img_url");//シェア画像URL
                    String share_url = data.getString("share_url");//シェアURL
                    try {
                        String share_isbn = data.getString("share_isbn");//シェアISBN
                    } catch (Exception e) {
                    }

                    // Only share_url is passed to the Facebook share, yet all four share keys must
                    // still be present for getString to succeed.
                    AppUtil.startFacebook(getActivity(), share_url);
                } else if ("share_twitter".equals(type)) {
                    JSONObject data = object.optJSONObject("data");
                    String share_title = data.getString("share_title");//シェアタイトル
                    String share_description = data.getString("share_description");//シェア説明
                    String share_img_url = data.getString("share_img_url");//シェア画像URL
                    String share_url = data.getString("share_url");//シェアURL
                    try {
                        String share_isbn = data.getString("share_isbn");//シェアISBN
                    } catch (Exception e) {
                    }

                    // The Twitter and LINE branches both pass the share title and URL.
                    AppUtil.startTwitter(getActivity(), share_title, share_url);
                } else if ("share_line".equals(type)) {
                    JSONObject data = object.optJSONObject("data");
                    String share_title = data.getString("share_title");//シェアタイトル
                    String share_description = data.getString("share_description");//シェア説明
                    String share_img_url = data.getString("share_img_url");//シェア画像URL
                    String share_url = data.getString("share_url");//シェアURL
                    try {
                        String share_isbn = data.getString("share_isbn");//シェアISBN
                    } catch (Exception e) {
                    }

                    AppUtil.startLine(getActivity(), share_title, share_url);
                } else if ("close_androidWeb".equals(type)) {

                } else if ("open_profile_page".equals(type)) {
                    JSONObject data = object.optJSONObject("data");
                    String facebookLink = data.getString("facebookLink");//facebookのリンク
                    String twitterName = data.getString("twitterName");//twitterの名前
                    String userId = data.getString("userId");//ユーザID
                    // Passes the host activity's pageType extra and the userId from the page,
                    // which hides the fragment's userId field here, along with the TimeLine tag.
                    MyBookReviewWebActivity.start(getActivity(),getActivity().getIntent().getExtras().getBoolean("pageType"),userId,"TimeLine");

                } else if ("open_review_report".equals(type)) {
                    JSONObject data = object.optJSONObject("data");
                    // getInt also accepts a numeric string, and the id is handed to
                    // InquiryActivity.
                    Integer reviewId = data.getInt("reviewId");//レビューid
                    InquiryActivity.start(getActivity(),reviewId);

                } else if ("open_profile_reviews".equals(type)) {
                    JSONObject data = object.optJSONObject("data");
                    String userId = data.getString("userId");//ユーザid
                    ReviewsActivity.start(getActivity(), userId);

                } else if ("open_followList".equals(type)) {
                    JSONObject data = object.optJSONObject("data");
                    // open_followList and open_followerList ignore their data and choose by isMy:
                    // the user's own list when true, otherwise the list for this fragment's
                    // userId.
                    if (isMy) {
                        FollowActivity.start(getActivity());
                    } else {
                        FollowActivity.start(getActivity(), true, userId, "");
                    }

                } else if ("open_followerList".equals(type)) {
                    JSONObject data = object.optJSONObject("data");
                    if (isMy) {
                        FollowMeActivity.start(getActivity());
                    } else {
                        FollowMeActivity.start(getActivity(), true, userId, "");
                    }

                } else if ("open_book_detail".equals(type)) {
                    JSONObject data = object.optJSONObject("data");
                    String bookId = data.getString("bookid"); // 本のid
                    // This local isForeignBook hides the field of the same name; only the page's
                    // value is passed on.
                    boolean isForeignBook = data.getBoolean("isForeignBook");
                    String imageUrl = data.getString("imageUrl"); // 本の写真
                    String shelfId = data.getString("shelfId");
                    // Blocks the bridge thread until the local book lookup finishes; the cover
                    // lookup runs only when a book is found, and a missing book or cover falls
                    // back to empty image fields, 0 and false.
                    Book book = bookRepository.findByBookId(bookId).asSingle().toBlocking().value();
                    if (book != null) {
                        BookImage bookImage = bookImageRepository.findCoverImage(book).asSingle().toBlocking().value();
                        if (bookImage != null) {
                            BookDetailActivity.start(getActivity(), bookId, isForeignBook, imageUrl, userId, shelfId, false, false,
                                    bookImage.imageUrl, bookImage.awss3key, bookImage.colorStart, bookImage.isUserImage);
                        } else {
                            BookDetailActivity.start(getActivity(), bookId, isForeignBook, imageUrl, userId, shelfId, false, false,
                                    "", "", 0, false);
                        }
                    } else {
                       BookDetailActivity.start(getActivity(), bookId, isForeignBook, imageUrl, userId, shelfId, false, false,
                                "", "", 0, false);
                    }

                } else if ("open_reviewList".equals(type)) {
                    JSONObject data = object.optJSONObject("data");
                    // The user's own page passes an empty user id; another user's page passes this
                    // fragment's userId.
                    if (isMy) {
                        ReviewsActivity.start(getActivity(), "");
                    } else {
                        ReviewsActivity.start(getActivity(), userId);
                    }

                } else if ("open_mypage_setting".equals(type)) {
                    MyPageSettingActivity.start(getActivity());
                } else if ("refresh_webview".equals(type)) {
                    // Posted to the UI thread because WebView calls must run there; it loads
                    // currentUrl rather than reloading whatever page is shown.
                    if(getActivity() != null){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.webviewContentFl.loadUrl(currentUrl);
                            }
                        });
                    }
                }

            } catch (JSONException e) {
                // Malformed JSON or a missing required key is only printed, and the page gets no
                // reply.
                e.printStackTrace();
            }
        }
    }
}
