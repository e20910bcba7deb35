/*
 * A single place that screens go through to open other activities: each method forwards its
 * arguments to a static start method of the target activity and returns at once. Web pages open in
 * WebViewActivity with a page address, a title string resource and 1 as the last argument.
 * Notification details differ: they pass the notice id and the caller's request code instead. The
 * class is annotated @Singleton, so an injector that honours that scope hands out one shared
 * instance.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import javax.inject.Singleton;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.BookShelf;

@Singleton
public class ActivityNavigator {

    /**
     * The Fragment starts the login-complete screen with requestCode.
     */
    public void showRakutenLoginComplete(Fragment fragment, int requestCode) {
        RakutenLoginCompleteActivity.startForResult(fragment, requestCode);
    }

    public void showFaq(Activity activity) {

        // The two literals compared here differ, so the condition is false and the second address
        // is the one opened; showExternal follows the same pattern.
        if("dev".equals("togoogle")) {
            WebViewActivity.start(activity, "https://cdn.shelfapp.example/faq/index.html", R.string.faq, 1);
        } else {
            WebViewActivity.start(activity, "https://www.shelfapp.example/faq/index.html", R.string.faq, 1);
        }
    }
    public void showFaqForMulitiDevices(Activity activity) {
        // Opens the same FAQ page as showFaq, at an anchor within it.
        WebViewActivity.start(activity, "https://www.shelfapp.example/faq/index.html#heading8-3", R.string.faq, 1);
    }
    public void showExternal(Activity activity) {
        if ("dev".equals("togoogle")) {
            WebViewActivity.start(activity, "https://cdn.shelfapp.example/sdk/index.html", R.string.external, 1);
        } else {
            WebViewActivity.start(activity, "https://www.shelfapp.example/sdk/index.html", R.string.external, 1);
        }
    }
    public void showPrivacy(Activity activity) {
        WebViewActivity.start(activity, "https://privacy.shelfapp.example", R.string.privacy, 1);
    }
    public void showTerms(Activity activity) {WebViewActivity.start(activity, "https://www.shelfapp.example/terms/index.html", R.string.terms, 1);}

    public void showNotificationDetail(Activity activity,String secureUrl, String noticeId, int requestCode){
        WebViewActivity.start(activity, secureUrl, noticeId, requestCode);
    }

    public void showNotification(Activity activity) {
        NotificationActivity.start(activity);
    }

    public void showSearch(Activity activity) {
        SearchActivity.start(activity);
    }

    /**
     * canUseS is handed to SearchActivity unchanged.
     */
    public void showSearch(Activity activity,boolean canUseS) {
        SearchActivity.start(activity,canUseS);
    }
    public void showBookDetail(int requestCode, Activity activity, String bookId, boolean isEbook, String title, ImageView thumbnail, String vendor, String product, Integer itemIndex, boolean isFavorite ) {
        // A null activity opens nothing, and any exception thrown while starting the detail screen
        // is caught and dropped, so the caller gets no sign that the screen did not open.
        if(activity!=null){
            try{
                BookDetailActivity.start(requestCode,activity, bookId, isEbook,title, thumbnail, vendor, product, itemIndex, isFavorite);
            }catch (Exception e){
            }

        }
    }
    public void showSetting(Activity activity) {
        SettingActivity.start(activity);
    }


    public void showInquiry(Activity activity) {
        InquiryActivity.start(activity);
    }

    public void showRank(Activity activity) {
            RankActivity.start(activity);
        }

    public void showInquiry(Activity activity,Integer errorType) {
        InquiryActivity.start(activity,errorType);
    }

    /**
     * Both shelves go to GraphActivity in this order.
     */
    public void showGraph(Activity activity, BookShelf shelf, BookShelf otherShelf) {
        GraphActivity.start(activity, shelf, otherShelf);
    }

    public void showLicense(Activity activity) {
        ReadeeLicenseListActivity.start(activity);
    }

    public void showLogoutDel(Activity activity) {
        LogoutDeleteActivity.start(activity);
    }
}
