/*
 * Shows one book's detail screen, from which the user can register, edit, delete, share or open
 * the book. The static start overloads pack the book id, cover URL or storage key, background
 * color and origin flags into Intent extras that onCreate reads back. onResume looks the book up
 * locally: a found book is shown and may be merged with server detail, while a missing one is
 * fetched into entity and can be registered by toInsertBook, which relaunches the screen. The
 * cover loads through Picasso with a repair path and bounded retries, and several color fields
 * decide the app bar gradient.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.palette.graphics.Palette;
import androidx.viewpager.widget.ViewPager;

import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;
import com.bumptech.glide.util.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.aws.AWSImageLoader;
import jp.co.valvilio.readee.data.entity.response.ImageInfoResponse;
import jp.co.valvilio.readee.data.entity.response.SearchBookImageResponse;
import jp.co.valvilio.readee.data.events.RefreshPitariEvent;
import jp.co.valvilio.readee.data.exception.ApiException;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.NewBook;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeletedBooksRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.Result;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.data.util.MagazineImageUtil;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.ActivityBookDetailBinding;
import jp.co.valvilio.readee.events.BookSyncEvent;
import jp.co.valvilio.readee.events.UpdateSelectBookShelfEvent;
import jp.co.valvilio.readee.model.ReadStatus;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.ImageLoadErrorLogUtil;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SnackBarUtils;
import jp.co.valvilio.readee.util.Strings;
import jp.co.valvilio.readee.util.VibrationHelper;
import jp.co.valvilio.readee.view.fragment.BookOpenDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookShareDialogFragment;
import jp.co.valvilio.readee.view.fragment.detail.BackgroundColorEvent;
import jp.co.valvilio.readee.view.fragment.detail.BookRefreshEvent;
import jp.co.valvilio.readee.view.fragment.detail.BookUpdateRequest;
import jp.co.valvilio.readee.view.fragment.detail.ImageCoverRefreshEvent;
import jp.co.valvilio.readee.view.fragment.detail.MyDataTabFragment;
import jp.co.valvilio.readee.view.fragment.detail.ReviewTabFragmentWeb;
import jp.co.valvilio.readee.view.fragment.detail.ToMyDataTabFragment;
import jp.co.valvilio.readee.view.fragment.detail.WebviewRefreshEvent;
import jp.co.valvilio.readee.view.setting.BookFilterLogic;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Listens to the app bar's collapse offset so the toolbar container can fade out and back in as
 * the header scrolls. State is kept in fields shared between the lifecycle callbacks, the Rx
 * callbacks and the EventBus subscribers, all of which run on the main thread except the blocks
 * inside the insert chains.
 */
public class BookDetailActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Read from the "clickLevel" extra in onCreate; only the first start overload writes it, so
     * for every other entry path Bundle.getInt falls back to 0.
     */
    public int clickLevel;

    /**
     * Launch path used when the user tapped a visible cover image: besides the book data it
     * records that view's screen position and size and sets the transition flag to true. It also
     * copies the shelf filter condition stored in "readee.pref" into the Intent, so that onResume
     * of the new screen can write it back into preferences.
     */
    public static void start(int clickLevel, Activity from, String bookId, boolean isForeignBook, String url, ImageView img, String imgUrl, String s3key, Integer bgColorStart, Boolean isUserImage) {
        Intent intent = new Intent(from, BookDetailActivity.class);

        // getLocationOnScreen fills the two-element array with the view's x and y in screen
        // pixels, for example a cover drawn 48 px from the left and 600 px from the top gives
        // location = {48, 600}, stored under KEY_LEFT and KEY_TOP.
        int[] location = new int[2];
        img.getLocationOnScreen(location);

        intent.putExtra(KEY_BOOK_ID, bookId);
        intent.putExtra(KEY_IS_FOREIGN_BOOK, isForeignBook);
        intent.putExtra(KEY_URL, url);
        setCrashImageUrlIsNUll(bookId, url, "MY本棚、BarcodeスキャンDialog、新刊棚書籍Dialog");
        intent.putExtra(KEY_LEFT, location[0]);
        intent.putExtra(KEY_TOP, location[1]);
        intent.putExtra(KEY_WIDTH, img.getWidth());
        intent.putExtra(KEY_HEIGHT, img.getHeight());
        intent.putExtra("clickLevel", clickLevel);
        intent.putExtra(KEY_NEED_TRANSITION_ANIMATION, true);
        intent.putExtra(IMAGE_URL, imgUrl);
        intent.putExtra(S3KEY, s3key);
        intent.putExtra(IS_USER_IMAGE, isUserImage);
        intent.putExtra(BG_COLOR_START, bgColorStart);

        // The holder is only attached when the preference file yields one; a null holder leaves
        // the extra absent, so conditionHolder in the new screen stays null and onResume skips
        // saving it.
        BookFilterLogic.ConditionHolder conditionHolder = BookFilterLogic.getBookShelfConditionHolder1(new SpHelper(from, "readee.pref"));
        if(conditionHolder != null){
            intent.putExtra("keyTagFilterConditionalHolder", conditionHolder);
        }

        // Every launcher ends with overridePendingTransition(0, 0) right after startActivity, and
        // finish() does the same, so the screen appears and disappears without the default window
        // animation.
        from.startActivity(intent);
        from.overridePendingTransition(0, 0);
    }

    /**
     * Same as the previous overload but without the clickLevel extra, so the opened screen sees
     * clickLevel as 0.
     */
    public static void start(Activity from, String bookId, boolean isForeignBook, String url, ImageView img, String imgUrl, String s3key, Integer bgColorStart, Boolean isUserImage) {
        Intent intent = new Intent(from, BookDetailActivity.class);

        int[] location = new int[2];
        img.getLocationOnScreen(location);

        intent.putExtra(KEY_BOOK_ID, bookId);
        intent.putExtra(KEY_IS_FOREIGN_BOOK, isForeignBook);
        intent.putExtra(KEY_URL, url);
        setCrashImageUrlIsNUll(bookId, url, "MY本棚、BarcodeスキャンDialog、新刊棚書籍Dialog");
        intent.putExtra(KEY_LEFT, location[0]);
        intent.putExtra(KEY_TOP, location[1]);
        intent.putExtra(KEY_WIDTH, img.getWidth());
        intent.putExtra(KEY_HEIGHT, img.getHeight());
        intent.putExtra(KEY_NEED_TRANSITION_ANIMATION, true);
        intent.putExtra(IMAGE_URL, imgUrl);
        intent.putExtra(S3KEY, s3key);
        intent.putExtra(IS_USER_IMAGE, isUserImage);
        intent.putExtra(BG_COLOR_START, bgColorStart);

        BookFilterLogic.ConditionHolder conditionHolder = BookFilterLogic.getBookShelfConditionHolder1(new SpHelper(from, "readee.pref"));
        if(conditionHolder != null){
            intent.putExtra("keyTagFilterConditionalHolder", conditionHolder);
        }

        from.startActivity(intent);
        from.overridePendingTransition(0, 0);
    }

    /**
     * Launch path from a user's page or review list: it carries the other user's id, which the
     * review tab receives, and FROM_MY_REVIEW; when that flag is true, onFindBookSuccess switches
     * to the review tab. Unlike the first two overloads it does not copy the shelf filter
     * condition.
     */
    public static void start(Activity from, String bookId, boolean isForeignBook, String url, ImageView img, String readeeUserId, boolean fromMyreview, String imgUrl, String s3key, Integer bgColorStart, Boolean isUserImage) {
        Intent intent = new Intent(from, BookDetailActivity.class);

        int[] location = new int[2];
        img.getLocationOnScreen(location);

        intent.putExtra(KEY_BOOK_ID, bookId);
        intent.putExtra(KEY_IS_FOREIGN_BOOK, isForeignBook);
        intent.putExtra(KEY_URL, url);
        setCrashImageUrlIsNUll(bookId, url, "Myページから、MyページレビューMore(ReviewsActivity) から");
        intent.putExtra(KEY_LEFT, location[0]);
        intent.putExtra(KEY_TOP, location[1]);
        intent.putExtra(KEY_WIDTH, img.getWidth());
        intent.putExtra(KEY_HEIGHT, img.getHeight());
        intent.putExtra(KEY_NEED_TRANSITION_ANIMATION, true);
        intent.putExtra(READEE_USER_ID, readeeUserId);
        intent.putExtra(FROM_MY_REVIEW, fromMyreview);
        intent.putExtra(IMAGE_URL, imgUrl);
        intent.putExtra(S3KEY, s3key);
        intent.putExtra(IS_USER_IMAGE, isUserImage);
        intent.putExtra(BG_COLOR_START, bgColorStart);

        from.startActivity(intent);
        from.overridePendingTransition(0, 0);
    }

    /**
     * Timeline launch without cover image extras: IMAGE_URL and S3KEY stay absent, so onCreate
     * loads the cover from KEY_URL, and BG_COLOR_START reads as 0, which selects the default
     * gradient. A pageType of "timeLine" makes onFindBookSuccess open the review tab once.
     */
    public static void start(Activity from, String bookId, boolean isForeignBook, String url, ImageView img, String extra, String pageType) {
        Intent intent = new Intent(from, BookDetailActivity.class);

        int[] location = new int[2];
        img.getLocationOnScreen(location);

        intent.putExtra(KEY_BOOK_ID, bookId);
        intent.putExtra(KEY_IS_FOREIGN_BOOK, isForeignBook);
        intent.putExtra(KEY_URL, url);
        setCrashImageUrlIsNUll(bookId, url, "タイムラインから");
        intent.putExtra(KEY_LEFT, location[0]);
        intent.putExtra(KEY_TOP, location[1]);
        intent.putExtra(KEY_WIDTH, img.getWidth());
        intent.putExtra(KEY_HEIGHT, img.getHeight());
        intent.putExtra(KEY_NEED_TRANSITION_ANIMATION, true);
        intent.putExtra(PAGE_TYPE, pageType);

        from.startActivity(intent);
        from.overridePendingTransition(0, 0);
    }

    /**
     * Timeline launch that also passes cover data and sets KEY_IS_FROM_TIMELINE, which onCreate
     * reads and hands to the review tab fragment in its argument bundle.
     */
    public static void startFromTimeLine(Activity from, String bookId, boolean isForeignBook, String url, ImageView img, String extra, String pageType, String imgUrl, String s3key, Integer bgColorStart, Boolean isUserImage) {
        Intent intent = new Intent(from, BookDetailActivity.class);

        int[] location = new int[2];
        img.getLocationOnScreen(location);

        intent.putExtra(KEY_BOOK_ID, bookId);
        intent.putExtra(KEY_IS_FOREIGN_BOOK, isForeignBook);
        intent.putExtra(KEY_URL, url);
        setCrashImageUrlIsNUll(bookId, url, "タイムラインから");
        intent.putExtra(KEY_LEFT, location[0]);
        intent.putExtra(KEY_TOP, location[1]);
        intent.putExtra(KEY_WIDTH, img.getWidth());
        intent.putExtra(KEY_HEIGHT, img.getHeight());
        intent.putExtra(KEY_NEED_TRANSITION_ANIMATION, true);
        intent.putExtra(PAGE_TYPE, pageType);
        intent.putExtra(KEY_IS_FROM_TIMELINE, true);
        intent.putExtra(IMAGE_URL, imgUrl);
        intent.putExtra(S3KEY, s3key);
        intent.putExtra(IS_USER_IMAGE, isUserImage);
        intent.putExtra(BG_COLOR_START, bgColorStart);

        from.startActivity(intent);
        from.overridePendingTransition(0, 0);
    }

    /**
     * Launch path without a source view: no position or size extras are written and the transition
     * flag is false. onInsertSuccess uses this overload to reopen the screen for a freshly stored
     * book when no other user id is in the Intent.
     */
    public static void start(Activity from, String bookId, boolean isForeignBook, String url, String imgUrl, String s3key, Integer bgColorStart, Boolean isUserImage) {
        Intent intent = new Intent(from, BookDetailActivity.class);

        intent.putExtra(KEY_BOOK_ID, bookId);
        intent.putExtra(KEY_IS_FOREIGN_BOOK, isForeignBook);
        intent.putExtra(KEY_URL, url);
        setCrashImageUrlIsNUll(bookId, url, "書籍詳細ページTab Click追加、書籍検索追加、新刊棚追加");
        intent.putExtra(KEY_NEED_TRANSITION_ANIMATION, false);
        intent.putExtra(IMAGE_URL, imgUrl);
        intent.putExtra(S3KEY, s3key);
        intent.putExtra(IS_USER_IMAGE, isUserImage);
        intent.putExtra(BG_COLOR_START, bgColorStart);

        from.startActivity(intent);
        from.overridePendingTransition(0, 0);
    }

    /**
     * Adds the other user's id; onInsertSuccess relaunches through this overload when the current
     * Intent carries such an id, so the review tab keeps the same user context.
     */
    public static void start(Activity from, String bookId, boolean isForeignBook, String url, String readeeUserId, String imgUrl, String s3key, Integer bgColorStart, Boolean isUserImage) {
        Intent intent = new Intent(from, BookDetailActivity.class);

        intent.putExtra(KEY_BOOK_ID, bookId);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_IS_FOREIGN_BOOK, isForeignBook);
        setCrashImageUrlIsNUll(bookId, url, "書籍詳細ページTab Click追加");
        intent.putExtra(KEY_NEED_TRANSITION_ANIMATION, false);
        intent.putExtra(READEE_USER_ID, readeeUserId);
        intent.putExtra(IMAGE_URL, imgUrl);
        intent.putExtra(S3KEY, s3key);
        intent.putExtra(IS_USER_IMAGE, isUserImage);
        intent.putExtra(BG_COLOR_START, bgColorStart);

        from.startActivity(intent);
        from.overridePendingTransition(0, 0);
    }

    /**
     * Same as the plain overload with an extra vibrate flag stored under KEY_VIBRATE.
     */
    public static void start(Activity from, String bookId, boolean isForeignBook, String url, boolean vibrate, String imgUrl, String s3key, Integer bgColorStart, Boolean isUserImage) {
        Intent intent = new Intent(from, BookDetailActivity.class);

        intent.putExtra(KEY_BOOK_ID, bookId);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_IS_FOREIGN_BOOK, isForeignBook);
        setCrashImageUrlIsNUll(bookId, url, "書籍検索追加したDialogから");
        intent.putExtra(KEY_NEED_TRANSITION_ANIMATION, false);
        intent.putExtra(KEY_VIBRATE, vibrate);
        intent.putExtra(IMAGE_URL, imgUrl);
        intent.putExtra(S3KEY, s3key);
        intent.putExtra(IS_USER_IMAGE, isUserImage);
        intent.putExtra(BG_COLOR_START, bgColorStart);

        from.startActivity(intent);
        from.overridePendingTransition(0, 0);
    }

    /**
     * Adds the isNewBookShelf value; onCreate keeps it in the field of the same name and the
     * insert chains copy it into add_book_from of the stored book.
     */
    public static void start(Activity from, String bookId, String url, boolean vibrate, boolean isForeignBook, int isNewBookShelf, String imgUrl, String s3key, Integer bgColorStart, Boolean isUserImage) {
        Intent intent = new Intent(from, BookDetailActivity.class);

        intent.putExtra(KEY_BOOK_ID, bookId);
        intent.putExtra(KEY_URL, url);
        setCrashImageUrlIsNUll(bookId, url, "書籍検索、新刊棚、タイムライン、MyページレビューMore(ReviewsActivity) から");
        intent.putExtra(KEY_NEED_TRANSITION_ANIMATION, false);
        intent.putExtra(KEY_VIBRATE, vibrate);
        intent.putExtra(KEY_IS_FOREIGN_BOOK, isForeignBook);
        intent.putExtra(KEY_IS_NEW_BOOKSHELF, isNewBookShelf);
        intent.putExtra(IMAGE_URL, imgUrl);
        intent.putExtra(S3KEY, s3key);
        intent.putExtra(IS_USER_IMAGE, isUserImage);
        intent.putExtra(BG_COLOR_START, bgColorStart);

        from.startActivity(intent);
        from.overridePendingTransition(0, 0);
    }

    /**
     * Timeline counterpart of the previous overload, additionally setting KEY_IS_FROM_TIMELINE to
     * true for the review tab.
     */
    public static void startFromTimeLine(Activity from, String bookId, String url, boolean vibrate, boolean isForeignBook, int isNewBookShelf, String imgUrl, String s3key, Integer bgColorStart, Boolean isUserImage) {
        Intent intent = new Intent(from, BookDetailActivity.class);

        intent.putExtra(KEY_BOOK_ID, bookId);
        intent.putExtra(KEY_URL, url);
        setCrashImageUrlIsNUll(bookId, url, "書籍検索、新刊棚、タイムライン、MyページレビューMore(ReviewsActivity) から");
        intent.putExtra(KEY_NEED_TRANSITION_ANIMATION, false);
        intent.putExtra(KEY_VIBRATE, vibrate);
        intent.putExtra(KEY_IS_FOREIGN_BOOK, isForeignBook);
        intent.putExtra(KEY_IS_NEW_BOOKSHELF, isNewBookShelf);
        intent.putExtra(KEY_IS_FROM_TIMELINE, true);
        intent.putExtra(IMAGE_URL, imgUrl);
        intent.putExtra(S3KEY, s3key);
        intent.putExtra(IS_USER_IMAGE, isUserImage);
        intent.putExtra(BG_COLOR_START, bgColorStart);

        from.startActivity(intent);
        from.overridePendingTransition(0, 0);
    }

    /**
     * Combines the isNewBookShelf value with another user's id for the review tab.
     */
    public static void start(Activity from, String bookId, String url, boolean vibrate, boolean isForeignBook, int isNewBookShelf, String readeeUserId, String imgUrl, String s3key, Integer bgColorStart, Boolean isUserImage) {
        Intent intent = new Intent(from, BookDetailActivity.class);

        intent.putExtra(KEY_BOOK_ID, bookId);
        intent.putExtra(KEY_URL, url);
        setCrashImageUrlIsNUll(bookId, url, "書籍検索、新刊棚、タイムライン、MyページレビューMore(ReviewsActivity) から");
        intent.putExtra(KEY_NEED_TRANSITION_ANIMATION, false);
        intent.putExtra(KEY_VIBRATE, vibrate);
        intent.putExtra(KEY_IS_FOREIGN_BOOK, isForeignBook);
        intent.putExtra(KEY_IS_NEW_BOOKSHELF, isNewBookShelf);
        intent.putExtra(READEE_USER_ID, readeeUserId);
        intent.putExtra(IMAGE_URL, imgUrl);
        intent.putExtra(S3KEY, s3key);
        intent.putExtra(IS_USER_IMAGE, isUserImage);
        intent.putExtra(BG_COLOR_START, bgColorStart);

        from.startActivity(intent);
        from.overridePendingTransition(0, 0);
    }

    /**
     * This overload writes NEED_FOREIGN_WITHOUT_BOOKSHELF as true regardless of its needForeign
     * argument, which routes detail fetches to getWithoutBookshelfDetail and registration to
     * insertOtherWithoutBookshelfBook.
     */
    public static void start(Activity from, String bookId, String url, boolean vibrate, boolean isForeignBook, int isNewBookShelf, String readeeUserId, boolean needForeign, String imgUrl, String s3key, Integer bgColorStart, Boolean isUserImage) {
        Intent intent = new Intent(from, BookDetailActivity.class);

        intent.putExtra(KEY_BOOK_ID, bookId);
        intent.putExtra(KEY_URL, url);
        setCrashImageUrlIsNUll(bookId, url, "書籍検索、新刊棚、タイムライン、MyページレビューMore(ReviewsActivity) から");
        intent.putExtra(KEY_NEED_TRANSITION_ANIMATION, false);
        intent.putExtra(KEY_VIBRATE, vibrate);
        intent.putExtra(KEY_IS_FOREIGN_BOOK, isForeignBook);
        intent.putExtra(KEY_IS_NEW_BOOKSHELF, isNewBookShelf);
        intent.putExtra(READEE_USER_ID, readeeUserId);
        intent.putExtra(NEED_FOREIGN_WITHOUT_BOOKSHELF, true);
        intent.putExtra(IMAGE_URL, imgUrl);
        intent.putExtra(S3KEY, s3key);
        intent.putExtra(IS_USER_IMAGE, isUserImage);
        intent.putExtra(BG_COLOR_START, bgColorStart);

        from.startActivity(intent);
        from.overridePendingTransition(0, 0);
    }

    /**
     * Launch path from a user page with vibrate and FROM_MY_REVIEW flags; with FROM_MY_REVIEW true
     * the review tab is selected whenever the local book is found.
     */
    public static void start(Activity from, String bookId, String url, boolean vibrate, boolean isForeignBook, String readeeUserId, boolean fromMyreview, String imgUrl, String s3key, Integer bgColorStart, Boolean isUserImage) {
        Intent intent = new Intent(from, BookDetailActivity.class);

        intent.putExtra(KEY_BOOK_ID, bookId);
        intent.putExtra(KEY_URL, url);
        setCrashImageUrlIsNUll(bookId, url, "Myページから");
        intent.putExtra(KEY_NEED_TRANSITION_ANIMATION, false);
        intent.putExtra(KEY_VIBRATE, vibrate);
        intent.putExtra(KEY_IS_FOREIGN_BOOK, isForeignBook);
        intent.putExtra(READEE_USER_ID, readeeUserId);
        intent.putExtra(FROM_MY_REVIEW, fromMyreview);
        intent.putExtra(IMAGE_URL, imgUrl);
        intent.putExtra(S3KEY, s3key);
        intent.putExtra(IS_USER_IMAGE, isUserImage);
        intent.putExtra(BG_COLOR_START, bgColorStart);

        from.startActivity(intent);
        from.overridePendingTransition(0, 0);
    }

    /**
     * Timeline launch without cover data, so the cover is taken from KEY_URL and the background
     * starts from the default gradient.
     */
    public static void start(Activity from, String bookId, String url, boolean vibrate, boolean isForeignBook, String extra, String pageType) {
        Intent intent = new Intent(from, BookDetailActivity.class);

        intent.putExtra(KEY_BOOK_ID, bookId);
        intent.putExtra(KEY_URL, url);
        setCrashImageUrlIsNUll(bookId, url, "タイムラインから");
        intent.putExtra(KEY_NEED_TRANSITION_ANIMATION, false);
        intent.putExtra(KEY_VIBRATE, vibrate);
        intent.putExtra(KEY_IS_FOREIGN_BOOK, isForeignBook);
        intent.putExtra(PAGE_TYPE, pageType);

        from.startActivity(intent);
        from.overridePendingTransition(0, 0);
    }

    /**
     * Timeline launch with cover data and KEY_IS_FROM_TIMELINE set to true.
     */
    public static void startFromTimeLine(Activity from, String bookId, String url, boolean vibrate, boolean isForeignBook, String extra, String pageType, String imgUrl, String s3key, Integer bgColorStart, Boolean isUserImage) {
        Intent intent = new Intent(from, BookDetailActivity.class);

        intent.putExtra(KEY_BOOK_ID, bookId);
        intent.putExtra(KEY_URL, url);
        setCrashImageUrlIsNUll(bookId, url, "タイムラインから");
        intent.putExtra(KEY_NEED_TRANSITION_ANIMATION, false);
        intent.putExtra(KEY_VIBRATE, vibrate);
        intent.putExtra(KEY_IS_FOREIGN_BOOK, isForeignBook);
        intent.putExtra(PAGE_TYPE, pageType);
        intent.putExtra(KEY_IS_FROM_TIMELINE, true);
        intent.putExtra(IMAGE_URL, imgUrl);
        intent.putExtra(S3KEY, s3key);
        intent.putExtra(IS_USER_IMAGE, isUserImage);
        intent.putExtra(BG_COLOR_START, bgColorStart);

        from.startActivity(intent);
        from.overridePendingTransition(0, 0);
    }

    /**
     * User-page launch with review flag, vibrate flag and cover data but no shelf id, so SHELFID
     * reads back as null in onCreate.
     */
    public static void start(Activity from, String bookId, boolean isForeignBook, String url, String readeeUserId, boolean fromMyreview, boolean vibrate, String imgUrl, String s3key, Integer bgColorStart, Boolean isUserImage) {
        Intent intent = new Intent(from, BookDetailActivity.class);

        intent.putExtra(KEY_BOOK_ID, bookId);
        intent.putExtra(KEY_IS_FOREIGN_BOOK, isForeignBook);
        intent.putExtra(KEY_URL, url);
        setCrashImageUrlIsNUll(bookId, url, "Myページから、MyページレビューMore(ReviewsActivity) から");
        intent.putExtra(KEY_NEED_TRANSITION_ANIMATION, false);
        intent.putExtra(KEY_VIBRATE, vibrate);
        intent.putExtra(READEE_USER_ID, readeeUserId);
        intent.putExtra(FROM_MY_REVIEW, fromMyreview);
        intent.putExtra(IMAGE_URL, imgUrl);
        intent.putExtra(S3KEY, s3key);
        intent.putExtra(IS_USER_IMAGE, isUserImage);
        intent.putExtra(BG_COLOR_START, bgColorStart);

        from.startActivity(intent);
        from.overridePendingTransition(0, 0);
    }

    /**
     * Adds a shelf id, which onCreate stores in shelfId for the review tab and which the
     * other-detail and without-bookshelf repository calls read from the Intent.
     */
    public static void start(Activity from, String bookId, boolean isForeignBook, String url, String readeeUserId, String shelfId, boolean fromMyreview, boolean vibrate, String imgUrl, String s3key, Integer bgColorStart, Boolean isUserImage) {
        Intent intent = new Intent(from, BookDetailActivity.class);

        intent.putExtra(KEY_BOOK_ID, bookId);
        intent.putExtra(KEY_IS_FOREIGN_BOOK, isForeignBook);
        intent.putExtra(KEY_URL, url);
        setCrashImageUrlIsNUll(bookId, url, "Myページから、MyページレビューMore(ReviewsActivity) から");
        intent.putExtra(KEY_NEED_TRANSITION_ANIMATION, false);
        intent.putExtra(KEY_VIBRATE, vibrate);
        intent.putExtra(SHELFID, shelfId);
        intent.putExtra(READEE_USER_ID, readeeUserId);
        intent.putExtra(FROM_MY_REVIEW, fromMyreview);
        intent.putExtra(IMAGE_URL, imgUrl);
        intent.putExtra(S3KEY, s3key);
        intent.putExtra(IS_USER_IMAGE, isUserImage);
        intent.putExtra(BG_COLOR_START, bgColorStart);

        from.startActivity(intent);
        from.overridePendingTransition(0, 0);
    }
    /**
     * Always writes NEED_FOREIGN as true, whatever the needForeign argument is, so this screen
     * fetches through getOtherDetail and registers through insertOtherBook.
     */
    public static void start(Activity from, String bookId, boolean isForeignBook, String url, String readeeUserId, String shelfId, boolean fromMyreview, boolean vibrate, boolean needForeign, String imgUrl, String s3key, Integer bgColorStart, Boolean isUserImage) {
        Intent intent = new Intent(from, BookDetailActivity.class);

        intent.putExtra(KEY_BOOK_ID, bookId);
        intent.putExtra(KEY_IS_FOREIGN_BOOK, isForeignBook);
        intent.putExtra(KEY_URL, url);
        setCrashImageUrlIsNUll(bookId, url, "Myページから、MyページレビューMore(ReviewsActivity) から");
        intent.putExtra(KEY_NEED_TRANSITION_ANIMATION, false);
        intent.putExtra(KEY_VIBRATE, vibrate);
        intent.putExtra(SHELFID, shelfId);
        intent.putExtra(READEE_USER_ID, readeeUserId);
        intent.putExtra(FROM_MY_REVIEW, fromMyreview);
        intent.putExtra(NEED_FOREIGN, true);
        intent.putExtra(IMAGE_URL, imgUrl);
        intent.putExtra(S3KEY, s3key);
        intent.putExtra(IS_USER_IMAGE, isUserImage);
        intent.putExtra(BG_COLOR_START, bgColorStart);

        from.startActivity(intent);
        from.overridePendingTransition(0, 0);
    }

    /**
     * These repositories and helpers are filled by getComponent().inject(this) in onCreate;
     * nothing in the class may touch them before that call.
     */
    @Inject
    BookRepository bookRepository;
    @Inject
    BookShelvesRepository bookShelvesRepository;
    @Inject
    AuthorRepository authorRepository;
    @Inject
    BookImageRepository bookImageRepository;
    @Inject
    PublisherRepository publisherRepository;
    @Inject
    TagRepository tagRepository;
    /**
     * Collects the Rx subscriptions started by this screen; onDestroy unsubscribes it, and an
     * unsubscribed CompositeSubscription immediately unsubscribes anything added later, so late
     * callbacks cannot touch the destroyed views.
     */
    @Inject
    CompositeSubscription subscriptions;
    @Inject
    SpHelper spHelper;
    @Inject
    AWSImageLoader awsImageLoader;
    @Inject
    VibrationHelper vibrationHelper;
    @Inject
    BookShelfAutoRegisterManager bookShelfAutoRegisterManager;
    @Inject
    DeletedBooksRepository mDeletedBooksRepository;
    @Inject
    NewBookShelfRepository newBookShelfRepository;
    /**
     * Data binding for activity_book_detail, set in onCreate before any view is touched.
     */
    private ActivityBookDetailBinding binding;
    /**
     * Set once in onCreate and sent with every BookRefreshEvent this screen posts.
     */
    public long currentActivityStartTime;

    /**
     * Guards toInsertBook against starting a second registration while one is running; the insert
     * chains reset it to false only on failure, because success finishes this screen.
     */
    private boolean isDoubleClick;
    /**
     * Copied from the KEY_IS_NEW_BOOKSHELF extra (0 when absent) into add_book_from of any book
     * this screen registers.
     */
    private int isNewBookShelf = 0;
    private boolean isFromTimeLine = false;
    /**
     * Becomes 1 when findBook returns no local book; toInsertBook does nothing unless it is 1.
     */
    private int isLocalHave = 0;

    /**
     * Shelf filter condition passed by the first two start overloads; onResume writes it back into
     * preferences each time the screen resumes.
     */
    private BookFilterLogic.ConditionHolder conditionHolder;

    /**
     * Local book shown by updateView(); after a server-only load updateView(entity) replaces it
     * with a stub holding only id, genre, release date, title, item number and ISBN, which the
     * share, open, store and edit actions then use.
     */
    private Book book;
    private String bookId;
    private boolean isForeignBook;
    /**
     * Two-page adapter built in onCreate; notified in onFindBookSuccess when the book is not
     * stored locally.
     */
    private FragmentPagerAdapter adapter;
    private ArrayList<Fragment> fragmentList;
    private ArrayList<String> fragmentTitleList;
    private boolean isHeaderTitleVisible = false;
    private boolean isCollapsingToolbarContainerVisible = false;

    /**
     * Number of cover retries made so far by errorFunction; reset to 0 when it gives up.
     */
    private int count = 0;

    /**
     * Overwritten in onCreate by the SHELFID extra, which is null for overloads that do not write
     * it, so the empty default does not survive onCreate.
     */
    private String shelfId = "";
    /**
     * Overwritten in onCreate by PAGE_TYPE; "timeLine" opens the review tab once and is then
     * cleared to "".
     */
    private String pageType = "";

    private static final String KEY_BOOK_ID = "book_id";
    private static final String KEY_IS_FOREIGN_BOOK = "isForeignBook";
    private static final String KEY_NEED_TRANSITION_ANIMATION = "need_transition_animation";
    private static final String KEY_URL = "url";
    private static final String KEY_LEFT = "left";
    private static final String KEY_TOP = "top";
    private static final String KEY_WIDTH = "width";
    private static final String KEY_HEIGHT = "height";
    private static final String KEY_VIBRATE = "vibrate";
    private static final String KEY_IS_NEW_BOOKSHELF = "isNewBookShelf";
    private static final String KEY_IS_FROM_TIMELINE = "isFromTimeLine";
    private static final String SHELFID = "shelfId";
    private static final String READEE_USER_ID = "readeeUserId";
    private static final String FROM_MY_REVIEW = "fromMyreview";
    private static final String NEED_FOREIGN = "needForeign";
    private static final String NEED_FOREIGN_WITHOUT_BOOKSHELF = "needForeignWithoutBookshelf";
    private static final String PAGE_TYPE = "pageType";
    private static final int ANIMATION_DURATION = 300;
    /**
     * Length in milliseconds of the fade used by onOffsetChanged for the toolbar container.
     */
    private static final int ALPHA_ANIMATIONS_DURATION = 200;
    private static final Interpolator decelerateInterpolator = new DecelerateInterpolator();

    private static final String IMAGE_URL = "imageUrl";
    private static final String S3KEY = "s3key";
    private static final String IS_USER_IMAGE = "isUserImage";
    private static final String BG_COLOR_START = "bgColorStart";
    private static final int FIRST_LOAD_KANA = 666;
    private float widthScale, heightScale;
    private float startLeft, startTop;
    private float destLeft, destTop;
    private float leftOffset, topOffset;
    /**
     * Color from the latest BackgroundColorEvent, used by succeccFunction only when shouldRefresh
     * is set and then reset to 0.
     */
    private int colorStart = 0;
    /**
     * "eBooks" or "books", chosen by isEBook when the series row is filled and sent to the series
     * search as seriesSearchType.
     */
    private String bookType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound before injection and before any extras are applied, since every
        // later step writes into binding views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_detail);
        // Fills the @Inject fields; spHelper is used a few lines below, so this call must stay
        // ahead of it.
        getComponent().inject(this);

        currentActivityStartTime = System.currentTimeMillis();

        // On a fresh instance both lists are null, so they are created here; the two titles added
        // below match the fixed count of 2 returned by the adapter.
        if( fragmentList == null || fragmentList.size() ==0){
            fragmentList = new ArrayList<>();
        }

        if( fragmentTitleList == null || fragmentTitleList.size() ==0){
            fragmentTitleList = new ArrayList<>();
        }

        fragmentTitleList.add("MYデータ");
        fragmentTitleList.add("みんなのレビュー");

        spHelper.putBoolean("readStatusModify", true);

        Bundle extras = getIntent().getExtras();

        extras.getBoolean(KEY_NEED_TRANSITION_ANIMATION);
        // getInt returns 0 when the overload did not write KEY_IS_NEW_BOOKSHELF.
        isNewBookShelf = extras.getInt(KEY_IS_NEW_BOOKSHELF);
        // Only overwrite the default false when the extra is present.
        if (extras.get(KEY_IS_FROM_TIMELINE) != null) {
            isFromTimeLine = extras.getBoolean(KEY_IS_FROM_TIMELINE);
        }
        // Null unless the first two start overloads found a stored filter condition.
        conditionHolder = (BookFilterLogic.ConditionHolder) extras.getSerializable("keyTagFilterConditionalHolder");
        bookId = extras.getString(KEY_BOOK_ID);
        isForeignBook = extras.getBoolean(KEY_IS_FOREIGN_BOOK);
        pageType = extras.getString(PAGE_TYPE);
        String url = extras.getString(KEY_URL);
        String s3key = extras.getString(S3KEY);
        String imageUrl = extras.getString(IMAGE_URL);
        // getBoolean yields false when the extra is absent or was written as a null Boolean.
        Boolean isUserImage = extras.getBoolean(IS_USER_IMAGE);
        // A missing or null BG_COLOR_START reads as 0, which means no precomputed color: the
        // default gradient is drawn now and the background is taken from the cover later, while
        // any non-zero value is painted at once.
        bgColorStart = extras.getInt(BG_COLOR_START);
        if (bgColorStart == 0) {
            setDefaultBackgroundGradation();
            // Passes the cover identifiers to the image repository for the local row of this book,
            // if one exists.
            updateColorStart(imageUrl, s3key, isUserImage);
        }else {
            setBackgroundColor(bgColorStart);
        }

        // && binds tighter than ||, so the dedicated cover fields are used when either the storage
        // key or the image URL is non-empty; only when both are missing or empty does the cover
        // come from KEY_URL with an empty key.
        if (s3key != null && !s3key.isEmpty() || imageUrl != null && !imageUrl.isEmpty()) {
            loadCoverImage(imageUrl, s3key, isUserImage, bookId);
        }else {
            loadCoverImage(url, "", isUserImage, bookId);
        }

        binding.backButton.setOnClickListener((view) -> onBackPressed());
        // Dispatches the edit and delete items; returning false leaves the click unconsumed by
        // this listener.
        binding.menuToolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.edit_book_detail:
                    onEditBookClicked();
                    break;
                case R.id.delete_book_item:
                    onDeleteBookClicked();
                    break;
                default:
                    break;
            }
            return false;
        });
        binding.shareImage.setOnClickListener((view) -> onShareClicked());
        binding.openImage.setOnClickListener((view) -> onOpenClicked());
        // Registers this activity as the collapse listener whose onOffsetChanged fades the toolbar
        // container.
        binding.appBarLayout.addOnOffsetChangedListener(this);

        clickLevel = extras.getInt("clickLevel");
        shelfId = extras.getString(SHELFID);
        // Exactly one of needForeign and needForeignWithoutBookshelf is set by the overloads that
        // write them; all other launches leave both false and use the plain getDetail path.
        needForeign = extras.getBoolean(NEED_FOREIGN);
        needForeignWithoutBookshelf = extras.getBoolean(NEED_FOREIGN_WITHOUT_BOOKSHELF);

        // FragmentPagerAdapter keeps each fragment it creates, so getItem decides each page's
        // content once per position for this fragment manager.
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Log.e("onPageSelected", "getItem 1" + " position : " + position);

                // Page 1 is the review page, built with the book id, the other user's id, foreign
                // flag, shelf id and timeline flag from the Intent.
                if (position == 1) {
                    ReviewTabFragmentWeb fragmentWeb = new ReviewTabFragmentWeb();
                    Bundle bundle = new Bundle();
                    bundle.putString("book_id", bookId);

                    bundle.putString("readeeUserId", extras.getString(READEE_USER_ID));
                    bundle.putBoolean("isForeignBook", isForeignBook);
                    bundle.putString("shelfId", shelfId);
                    bundle.putBoolean("isFromTimeLine", isFromTimeLine);
                    fragmentWeb.readeeUserId1 = extras.getString(READEE_USER_ID);
                    fragmentWeb.setArguments(bundle);
                    return fragmentWeb;
                }else {
                    // Page 0 shows the personal data tab only when at least one local row has this
                    // book id; otherwise it shows ToMyDataTabFragment.
                    if (bookRepository.findBooksByBookId(bookId) != null && !bookRepository.findBooksByBookId(bookId).isEmpty()) {
                        return MyDataTabFragment.newInstance(bookId, isForeignBook, true);
                    } else {
                        return new ToMyDataTabFragment();
                    }
                }

            }

            @Override
            public CharSequence getPageTitle(int position) {
                return fragmentTitleList.get(position);
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
        // setupWithViewPager builds the tabs from getPageTitle, so the two titles added earlier
        // must stay in page order.
        binding.pager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.pager);
        // Builds the toolbar menu now, from the book id alone; onFetchServerDetailSuccess rebuilds
        // it after a server load.
        menuEnabled();
        binding.coverImage.setOnClickListener((view) -> onUserImageClicked());
        binding.shareImage.setVisibility(View.VISIBLE);
        binding.menuLayout.setVisibility(View.VISIBLE);
        binding.openImage.setVisibility(View.VISIBLE);

        // Ignored until book is set, because the store link is fetched from the server using
        // book's id and genre.
        binding.storePageButton.setOnClickListener(v -> {
            if (book != null) {
                subscriptions.add(fetchDetailAndShowWebPage(book));
            }
        });
        // Opens a fixed web address in an external handler; the catch keeps the screen alive when
        // no activity can handle the VIEW intent.
        binding.finalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri;
                try {
                    if ("dev".equals("togoogle")) {
                        uri = Uri.parse("https://site-dev.example");
                    }else {
                        uri = Uri.parse("https://site.example");
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e("intent", "intent error: " + e);
                }
            }
        });
    }

    /**
     * Expects book to be loaded, since the image query is keyed on it. Every image flagged as
     * cover opens BookImageActivity; when the book has no stored images at all, the server image
     * screen opens from KEY_URL instead.
     */
    private void onUserImageClicked(){
        subscriptions.add(bookImageRepository.findBookImages(book).asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bookImages -> {
                    for (int i = 0; i < bookImages.size(); i++){
                        if(bookImages.get(i).isCover){
                            BookImageActivity.start(this, book, -1, bookImages.get(i).id);
                        }
                    }
                    if (bookImages.size() == 0) {
                        BookImageServerActivity.start(this, getIntent().getExtras().getString(KEY_URL), bookId, isForeignBook);
                    }
                }, this::onError)
        );
    }

    /**
     * Registering here and unregistering in onPause limits EventBus delivery to the time this
     * screen is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Writes the launch-time filter condition back into preferences each time the screen
        // resumes, restoring it if another screen changed it.
        if(conditionHolder != null){
            conditionHolder.save(spHelper);
        }
        // Pending deletions or unsynced books trigger a sync request and a shelf selection
        // refresh.
        if (isLocalHaveUnSync()) {
            EventBus.getDefault().post(new BookSyncEvent(false, this));
            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
        }
        // Reloads the book on every resume, so returning from the edit or image screens shows the
        // updated data.
        subscriptions.add(findBook(bookId));
    }

    /**
     * Sums pending deletions and unsynced books; for example 2 deleted and 0 unsynced gives 2, so
     * a sync is needed.
     */
    private boolean isLocalHaveUnSync(){
        int delbook = mDeletedBooksRepository.fetchDeletedCount();
        int reqsyncBook = bookRepository.fetchUnSyncBooksNumber();
        int count = delbook + reqsyncBook;
        return count > 0;
    }

    @Override
    protected void onPause() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onPause();
    }

    /**
     * Back always finishes this screen, which in turn suppresses the exit animation.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Suppresses the window animation on every exit path, matching the zero transition used by the
     * launchers.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Stops all pending Rx work before the views are torn down.
     */
    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * Fades the toolbar container out once the header is at least 30% collapsed and back in below
     * that; the visibility flag makes each fade run only on a change, not on every offset
     * callback.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        // For example a scroll range of 400 px and an offset of -150 px gives 0.375, which passes
        // the 0.3 threshold and fades the container out.
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;

        if (percentage >= 0.3F) {
            if (isCollapsingToolbarContainerVisible) {
                startAlphaAnimation(binding.toolbarContainer, ALPHA_ANIMATIONS_DURATION, View.GONE);
                isCollapsingToolbarContainerVisible = false;
            }
        } else {
            if (!isCollapsingToolbarContainerVisible) {
                startAlphaAnimation(binding.toolbarContainer, ALPHA_ANIMATIONS_DURATION, View.VISIBLE);
                isCollapsingToolbarContainerVisible = true;
            }
        }

        // Tracks whether the header has passed half its scroll range; the flag only flips on a
        // change.
        if (percentage >= 0.5F) {
            if (!isHeaderTitleVisible) {
                isHeaderTitleVisible = true;
            }
        } else {
            if (isHeaderTitleVisible) {
                isHeaderTitleVisible = false;
            }
        }
    }

    /**
     * Fragments post BookUpdateRequest to have the book saved; updateBook clears didSync, stores
     * the book and then reloads it through findBook.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRequestReceived(BookUpdateRequest request) {
        updateBook(request.book);
    }

    /**
     * Reloads the cover with the identifiers from the event; the retry counter is kept, not reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoverImageUpdated(ImageCoverRefreshEvent event) {
        loadCoverImage(event.imageUrl, event.s3key, event.isUserImage, event.bookId);
    }

    /**
     * Builds the app bar gradient from the cover: the vibrant swatch, or the default color when
     * the palette has none, becomes the bottom color at alpha 100 of 255, and the same hue with
     * its HSV value halved becomes the top color.
     */
    private void setBackgroundGradation(Bitmap bitmap) {
        Palette palette = Palette.from(bitmap).generate();
        Palette.Swatch swatch = palette.getVibrantSwatch();
        int mainColor = 0;

        if(swatch != null){
            mainColor = swatch.getRgb();
        }else {
            mainColor = ContextCompat.getColor(getApplicationContext(), R.color.book_detail_default_bg);
        }

        // For example a swatch of RGB(200, 100, 50) gives a bottom color ARGB(100, 200, 100, 50);
        // its HSV value 0.78 halves to 0.39, giving a top color near RGB(100, 50, 25).
        int bgColorEnd = Color.argb(100, Color.red(mainColor),
                Color.green(mainColor), Color.blue(mainColor));

        float[] hsv = new float[3];
        Color.colorToHSV(mainColor, hsv);
        float V = hsv[2]; // value
        V = V * 0.5f;
        hsv[2] = V;
        int bgColorStart = Color.HSVToColor(hsv);
        // The gradient needs the app bar's measured height, so it is applied in the next global
        // layout pass; the listener removes itself so it runs only once.
        binding.appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.appBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = binding.appBarLayout.getMeasuredHeight();
                ShapeDrawable shaper = new ShapeDrawable(new RectShape());
                shaper.getPaint().setShader(new LinearGradient(0, 0, 0, height, bgColorStart, bgColorEnd, Shader.TileMode.CLAMP));
                binding.appBarLayout.setBackground(shaper);
            }
        });
    }

    /**
     * Same gradient as setBackgroundGradation but always from the default color, used before any
     * cover is available and when cover loading fails.
     */
    private void setDefaultBackgroundGradation() {
        int mainColor = ContextCompat.getColor(getApplicationContext(), R.color.book_detail_default_bg);
        int bgColorEnd = Color.argb(100, Color.red(mainColor),
                Color.green(mainColor), Color.blue(mainColor));

        float[] hsv = new float[3];
        Color.colorToHSV(mainColor, hsv);
        float V = hsv[2]; // value
        V = V * 0.5f;
        hsv[2] = V;
        int bgColorStart = Color.HSVToColor(hsv);
        binding.appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.appBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = binding.appBarLayout.getMeasuredHeight();
                ShapeDrawable shaper = new ShapeDrawable(new RectShape());
                shaper.getPaint().setShader(new LinearGradient(0, 0, 0, height, bgColorStart, bgColorEnd, Shader.TileMode.CLAMP));
                binding.appBarLayout.setBackground(shaper);
            }
        });
    }

    /**
     * findByBookId yields a single result that may be null; onFindBookSuccess handles both the
     * stored and the not-stored case.
     */
    private Subscription findBook(String bookId) {
        Timber.e("findBook");
        return bookRepository
                .findByBookId(bookId)
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFindBookSuccess, this::onError);
    }

    /**
     * Progress dialog created on the first fetchDetail call and reused after that.
     */
    private Dialog dialog;

    /**
     * Shows a full-screen blocking progress dialog, fetches the server detail for the local book
     * and merges it through onFetchDetailSuccess; the dialog is dismissed on success and on error,
     * and a server error is otherwise ignored here.
     */
    private Subscription fetchDetail(Book book) {
        try {
            if (dialog == null) {
                dialog = new Dialog(this);
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                dialog.setContentView(R.layout.fragment_progress_dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                // Back and search key presses are consumed while loading, so the user cannot leave
                // mid-fetch.
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                        // swallow back and search keys while loading
                        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
            }
            // Any failure while showing the dialog is swallowed so that the fetch below still
            // starts.
            dialog.show();
        } catch (Exception ex) {
        }

        return getObservableBook()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<jp.co.valvilio.readee.data.entity.Book>() {
                    @Override
                    public void call(jp.co.valvilio.readee.data.entity.Book book) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        onFetchDetailSuccess(book);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Picks the detail endpoint from the launch flags: the other-user detail when needForeign is
     * set, the without-bookshelf detail when only needForeignWithoutBookshelf is set, else the
     * plain detail. The foreign flag comes from the book's genre rather than the Intent.
     */
    private Observable<jp.co.valvilio.readee.data.entity.Book> getObservableBook() {
        if (needForeign) {
            return bookRepository.getOtherDetail(book.bookId, getIntent().getExtras().getString(READEE_USER_ID), getIntent().getExtras().getString(SHELFID), AppUtil.isForeignBook(book.genreId));
        } else if (needForeignWithoutBookshelf) {
            return bookRepository.getWithoutBookshelfDetail(book.bookId, getIntent().getExtras().getString(READEE_USER_ID), getIntent().getExtras().getString(SHELFID), AppUtil.isForeignBook(book.genreId));
        } else {
            return bookRepository.getDetail(book.bookId, AppUtil.isForeignBook(book.genreId));
        }
    }

    /**
     * Fetches a book not stored locally; the success path stores it in entity via
     * onFetchServerDetailSuccess and failures are reported through onError with the book id.
     */
    private Subscription fetchServerDetail(String bookId, boolean isForeignBook) {
        return bookRepository
                .getDetail(bookId, isForeignBook)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    ProgressUtil.show(BookDetailActivity.this);
                })
                .doOnUnsubscribe(() -> {
                    ProgressUtil.dismiss(BookDetailActivity.this);
                })
                .subscribe(new Action1<jp.co.valvilio.readee.data.entity.Book>() {
                    @Override
                    public void call(jp.co.valvilio.readee.data.entity.Book book) {
                        onFetchServerDetailSuccess(book);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable, bookId);
                    }
                });
    }

    /**
     * Server fetch used when needForeign is set, passing the other user's id and shelf id from the
     * call.
     */
    private Subscription fetchServerOriginalDetail(String bookId, String readeeUserId, String shelfId, boolean isForeignBook) {
        return bookRepository
                .getOtherDetail(bookId, readeeUserId, shelfId, isForeignBook)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    ProgressUtil.show(BookDetailActivity.this);
                })
                .doOnUnsubscribe(() -> {
                    ProgressUtil.dismiss(BookDetailActivity.this);
                })
                .subscribe(new Action1<jp.co.valvilio.readee.data.entity.Book>() {
                    @Override
                    public void call(jp.co.valvilio.readee.data.entity.Book book) {
                        onFetchServerDetailSuccess(book);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable, bookId);
                    }
                });
    }

    /**
     * Server fetch used when only needForeignWithoutBookshelf is set.
     */
    private Subscription fetchServerOriginalWithoutBookshelfDetail(String bookId, String readeeUserId, String shelfId, boolean isForeignBook) {
        return bookRepository
                .getWithoutBookshelfDetail(bookId, readeeUserId, shelfId, isForeignBook)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    ProgressUtil.show(BookDetailActivity.this);
                })
                .doOnUnsubscribe(() -> {
                    ProgressUtil.dismiss(BookDetailActivity.this);
                })
                .subscribe(new Action1<jp.co.valvilio.readee.data.entity.Book>() {
                    @Override
                    public void call(jp.co.valvilio.readee.data.entity.Book book) {
                        onFetchServerDetailSuccess(book);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable, bookId);
                    }
                });
    }

    /**
     * Merges server detail into the local book without marking it for sync, then reloads the book
     * through onUpdateBookSuccess and findBook.
     */
    private Subscription updateBook(Book book, jp.co.valvilio.readee.data.entity.Book entity) {
        return bookRepository
                .updateFromSearchNoSYNC(book, entity)
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        onUpdateBookSuccess(FIRST_LOAD_KANA);
                    }
                }, this::onError);
    }

    /**
     * Handles the local lookup: a stored book is published to the tab fragments and shown, while a
     * missing one marks isLocalHave and loads server data instead.
     */
    private void onFindBookSuccess(Book book) {
        if (book != null) {
            this.book = book;
            Timber.e("findBookSuccess");

            // Posts the loaded book with this instance's start time so the tab fragments can
            // refresh.
            EventBus.getDefault().post(new BookRefreshEvent(book, true, currentActivityStartTime));

            // Server detail is fetched when the flag was never set, or when it is true and the
            // book id is not an original one; a false flag skips the fetch.
            if (book.shouldLoadDetailValue == null || (!AppUtil.isOriginal(bookId) && book.shouldLoadDetailValue)) {
                subscriptions.add(fetchDetail(book));
            }

            updateView();

            // FROM_MY_REVIEW stays in the Intent, so that case selects the review tab after every
            // reload, whereas the timeline case clears pageType and switches only once.
            if (getIntent().getExtras().getBoolean(FROM_MY_REVIEW) || "timeLine".equals(pageType)) {
                binding.pager.setCurrentItem(1);
                pageType = "";
            }
        }else {
            // Marks the book as not stored locally, which is what lets toInsertBook register it
            // later.
            isLocalHave = 1;
            adapter.notifyDataSetChanged();

            // Uses the same three-way flag choice as getObservableBook, but with the Intent's
            // foreign flag because no local book exists to derive it from.
            if (needForeign) {
                subscriptions.add(fetchServerOriginalDetail(bookId, getIntent().getExtras().getString(READEE_USER_ID), getIntent().getExtras().getString(SHELFID), isForeignBook));
            } else if (needForeignWithoutBookshelf) {
                subscriptions.add(fetchServerOriginalWithoutBookshelfDetail(bookId, getIntent().getExtras().getString(READEE_USER_ID), getIntent().getExtras().getString(SHELFID), isForeignBook));
            } else {
                subscriptions.add(fetchServerDetail(bookId, isForeignBook));
            }

            // This listener only logs page selections.
            binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    Log.e("onPageSelected", "position : " + position);
                    Log.e("onPageSelected", "isLocalHave : " + isLocalHave);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int status) {
                }
            });
        }
    }

    /**
     * Server copy of a book that is not stored locally, set by onFetchServerDetailSuccess; null
     * until that fetch succeeds.
     */
    private jp.co.valvilio.readee.data.entity.Book entity;

    /**
     * Registers the server-loaded book when it is not stored locally; does nothing unless
     * isLocalHave is 1. A duplicate already stored is reported, an existing match switches to the
     * review tab, and otherwise one insert chain is chosen from the id and launch flags.
     */
    public void toInsertBook() {
        if (isLocalHave == 1) {
            try {
                // When the server id already matches a stored book, a description of that stored
                // book is sent to Crashlytics; any failure here is only printed so registration
                // logic still runs.
                if (entity != null && entity.serverBookId != null
                        && bookRepository.getBookHasRepeat(entity.serverBookId)) {
                    // toBlocking() waits on the calling thread for the stored book before the
                    // report is built.
                    Book book = bookRepository.findByBookId(entity.serverBookId).asSingle().toBlocking().value();
                    Exception ex = new Exception("BookId:" + book.bookId
                            + ",読書開始日:" + book.readStartDate
                            + ",読書終了日:" + book.finishReadDate
                            + ",購入日:" + book.purchaseDate
                            + ",登録日:" + book.registerDate
                            + ",読書ステータス:" + book.readState
                            + ",登録ルート:書籍詳細ページから追加");
                    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                    crashlytics.recordException(ex);
                    crashlytics.setCustomKey("BOOK_REPEAT_CRASHLYTICS", "BookId:" + book.bookId
                            + ",読書開始日:" + book.readStartDate
                            + ",読書終了日:" + book.finishReadDate
                            + ",購入日:" + book.purchaseDate
                            + ",登録日:" + book.registerDate
                            + ",読書ステータス:" + book.readState
                            + ",登録ルート:書籍詳細ページから追加");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // If a local count check finds the book already stored, no insert happens and the
            // review tab is shown instead.
            if (entity != null && entity.serverBookId != null && bookRepository.getBookCount(entity.serverBookId)) {
                binding.pager.setCurrentItem(1);
            } else if (entity != null && !isDoubleClick) {
                isDoubleClick = true;

                // Ids without the original marker use the regular insert; original ids use the
                // other-user insert when needForeign is set or the without-bookshelf insert when
                // needForeignWithoutBookshelf is set, and with neither flag no insert starts.
                if (!entity.serverBookId.contains("null::original")) {
                    subscriptions.add(insertBook(entity, ReadStatus.UNSPECIFIED));
                } else if (needForeign) {
                    subscriptions.add(insertOtherBook(entity, isForeignBook, ReadStatus.UNSPECIFIED));
                } else if (needForeignWithoutBookshelf) {
                    subscriptions.add(insertOtherWithoutBookshelfBook(entity, isForeignBook, ReadStatus.UNSPECIFIED));
                }
            } else if (entity == null) {
                // A null entity means the server fetch has not succeeded yet, so the user gets a
                // network error dialog instead.
                new AlertDialog.Builder(this)
                        .setTitle("ネットワーク未接続")
                        .setMessage(R.string.network_error_message)
                        .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Cover image of the stored book; written on the IO thread inside the insert chains and read
     * on the main thread in onInsertSuccess after the chain emits.
     */
    private BookImage bookImage;
    /**
     * Registers a regular server book: fetches its images, then on the IO thread stores it on the
     * default shelf, merges search data, runs automatic shelf matching and looks up its cover.
     * Success relaunches the screen through onInsertSuccess; failure goes to ApiErrorHandler and
     * re-enables registration.
     */
    private Subscription insertBook(jp.co.valvilio.readee.data.entity.Book book, ReadStatus readStatus) {
        return bookRepository.fetchBookImages(book)
            .flatMap(new Func1<jp.co.valvilio.readee.data.entity.Book, Observable<Book>>() {
            @Override
            public Observable<Book> call(jp.co.valvilio.readee.data.entity.Book entityBook) {
                return Result.create(() -> {
                    // Any non-empty user id found in the image info list is saved under
                    // "readeeUserId"; with several, the last non-empty one wins.
                    if(entityBook.imageInfoList != null) {
                        for (ImageInfoResponse imageInfoResponse: entityBook.imageInfoList) {
                            if (!StringUtil.isEmpty(imageInfoResponse.readee_user_id)) {
                                spHelper.putString("readeeUserId", imageInfoResponse.readee_user_id);
                            }
                        }
                    }

                    // The book goes onto the default shelf when one exists, otherwise onto no
                    // shelf.
                    List<BookShelf> bookShelfList = new ArrayList<>();
                    BookShelf defaultBookShelf = bookShelvesRepository.findDefaultBookShelf().sync();
                    if (defaultBookShelf != null) {
                        bookShelfList.add(defaultBookShelf);
                    }

                    Log.e("onPageSelected", "isNewBookShelf : " + isNewBookShelf);
                    book.add_book_from = isNewBookShelf;
                    // share_flag becomes 1 only when the stored "all_no_public" preference equals
                    // "3"; any other or missing value gives 0.
                    if ("3".equals(spHelper.getString("all_no_public"))) {
                        book.share_flag = 1;
                    }else {
                        book.share_flag = 0;
                    }
                    // sync() runs the insert on this IO thread and waits for the stored book, so
                    // the search data merge below always works on the inserted row.
                    Book resultBook = bookRepository.insertBook(book, bookShelfList, readStatus.getReadState()).sync();
                    resultBook.add_book_from = isNewBookShelf;
                    bookRepository.updateFromSearchBookData(resultBook, entityBook).sync();

                    if(!TextUtils.isEmpty(book.imageUrl)){
                        // Automatic shelf matching only runs for books with an image URL; its
                        // result is discarded and errors are only logged, so it cannot fail the
                        // registration.
                        bookShelfAutoRegisterManager.factoryBookShelfConditionMatcher().exec(resultBook)
                                .subscribe(bookShelf -> {
                        }, e -> Timber.e(e), () -> {});
                    }

                    // The cover found here supplies the URL, storage key, color and user-image
                    // flag for the relaunch in onInsertSuccess.
                    bookImage = bookImageRepository.findCoverImage(resultBook).sync();
                    return resultBook;
                }).asSingle().toObservable();
            }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(() -> {
                ProgressUtil.show(BookDetailActivity.this);
            })
            .doOnUnsubscribe(() -> {
                ProgressUtil.dismiss(BookDetailActivity.this);
            })
            .subscribe(updatedBook -> {
                onInsertSuccess(book, readStatus, bookImage);
            }, e -> {
                // Resetting isDoubleClick after the error lets the user try registering again.
                ApiErrorHandler.handle(e);
                isDoubleClick = false;
            });
    }

    private Subscription insertOtherBook(jp.co.valvilio.readee.data.entity.Book book, boolean isForeignBook, ReadStatus readStatus) {
        return bookRepository.fetchBookImages(book)
            .flatMap(book1 -> bookRepository.getOtherDetail(book, getIntent().getExtras().getString(READEE_USER_ID), getIntent().getExtras().getString(SHELFID), isForeignBook))
            .flatMap(new Func1<jp.co.valvilio.readee.data.entity.Book, Observable<Book>>() {
            // Registers through insertOriginalBook after first fetching the other user's detail
            // for the book; entityBook here is that detail result, not the image fetch result.
            @Override
            public Observable<Book> call(jp.co.valvilio.readee.data.entity.Book entityBook) {
                return Result.create(() -> {
                    if(entityBook.imageInfoList != null) {
                        for (ImageInfoResponse imageInfoResponse: entityBook.imageInfoList) {
                            if (!StringUtil.isEmpty(imageInfoResponse.readee_user_id)) {
                                spHelper.putString("readeeUserId", imageInfoResponse.readee_user_id);
                            }
                        }
                    }

                    List<BookShelf> bookShelfList = new ArrayList<>();
                    BookShelf defaultBookShelf = bookShelvesRepository.findDefaultBookShelf().sync();
                    if (defaultBookShelf != null) {
                        bookShelfList.add(defaultBookShelf);
                    }

                    Log.e("onPageSelected", "isNewBookShelf : " + isNewBookShelf);
                    book.add_book_from = isNewBookShelf;
                    if ("3".equals(spHelper.getString("all_no_public"))) {
                        book.share_flag = 1;
                    }else {
                        book.share_flag = 0;
                    }

                    Book resultBook = bookRepository.insertOriginalBook(book, bookShelfList, readStatus.getReadState()).sync();
                    resultBook.add_book_from = isNewBookShelf;
                    bookRepository.updateFromSearchBookData(resultBook, entityBook).sync();

                    if(!TextUtils.isEmpty(book.imageUrl)){
                        bookShelfAutoRegisterManager.factoryBookShelfConditionMatcher().exec(resultBook)
                                .subscribe(bookShelf -> {
                        }, e -> Timber.e(e), () -> {});
                    }

                    bookImage = bookImageRepository.findCoverImage(resultBook).sync();
                    return resultBook;
                }).asSingle().toObservable();
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(() -> {
            ProgressUtil.show(BookDetailActivity.this);
        })
        .doOnUnsubscribe(() -> {
            ProgressUtil.dismiss(BookDetailActivity.this);
        })
        .subscribe(updatedBook -> {
            onInsertSuccess(book, readStatus, bookImage);
        }, e -> {
            // On failure the user sees a registration error toast, the review tab is selected and
            // registration is re-enabled.
            Toast.makeText(this, R.string.regist_book_error, Toast.LENGTH_SHORT).show();
            binding.pager.setCurrentItem(1);

            ApiErrorHandler.handle(e);
            isDoubleClick = false;
        });
    }

    /**
     * Same as insertOtherBook but fetches the without-bookshelf detail, and it does not save a
     * user id from the image info list.
     */
    private Subscription insertOtherWithoutBookshelfBook(jp.co.valvilio.readee.data.entity.Book book, boolean isForeignBook, ReadStatus readStatus) {
        return bookRepository.fetchBookImages(book)
            .flatMap(book1 -> bookRepository.getWithoutBookshelfDetail(book, getIntent().getExtras().getString(READEE_USER_ID), getIntent().getExtras().getString(SHELFID), isForeignBook))
            .flatMap(new Func1<jp.co.valvilio.readee.data.entity.Book, Observable<Book>>() {
            @Override
            public Observable<Book> call(jp.co.valvilio.readee.data.entity.Book entityBook) {
                return Result.create(() -> {
                    List<BookShelf> bookShelfList = new ArrayList<>();
                    BookShelf defaultBookShelf = bookShelvesRepository.findDefaultBookShelf().sync();
                    if (defaultBookShelf != null) {
                        bookShelfList.add(defaultBookShelf);
                    }

                    Log.e("onPageSelected", "isNewBookShelf : " + isNewBookShelf);
                    book.add_book_from = isNewBookShelf;
                    if ("3".equals(spHelper.getString("all_no_public"))) {
                        book.share_flag = 1;
                    }else {
                        book.share_flag = 0;
                    }

                    Book resultBook = bookRepository.insertOriginalBook(book, bookShelfList, readStatus.getReadState()).sync();
                    resultBook.add_book_from = isNewBookShelf;
                    bookRepository.updateFromSearchBookData(resultBook, entityBook).sync();

                    if(!TextUtils.isEmpty(book.imageUrl)){
                        bookShelfAutoRegisterManager.factoryBookShelfConditionMatcher().exec(resultBook)
                                .subscribe(bookShelf -> {
                        }, e -> Timber.e(e), () -> {});
                    }

                    bookImage = bookImageRepository.findCoverImage(resultBook).sync();
                    return resultBook;
                }).asSingle().toObservable();

            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(() -> {
            ProgressUtil.show(BookDetailActivity.this);
        })
        .doOnUnsubscribe(() -> {
            ProgressUtil.dismiss(BookDetailActivity.this);
        })
        .subscribe(updatedBook -> {
            onInsertSuccess(book, readStatus, bookImage);
        }, e -> {
            Toast.makeText(this, R.string.regist_book_error, Toast.LENGTH_SHORT).show();
            binding.pager.setCurrentItem(1);

            ApiErrorHandler.handle(e);
            isDoubleClick = false;
        });
    }

    /**
     * Posts a shelf refresh, opens a new detail screen keyed by the stored book's server id with
     * its cover data, then finishes this one, so the new screen finds the book locally and shows
     * its personal data tab.
     */
    public void onInsertSuccess(jp.co.valvilio.readee.data.entity.Book book, ReadStatus readStatus, BookImage bookImage) {
        EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
        // Keeps the other user's id only when the current Intent had a non-empty one, choosing the
        // launcher overload accordingly.
        if (StringUtils.isEmpty(getIntent().getExtras().getString(READEE_USER_ID))) {
            start(this, book.serverBookId, isForeignBook, book.imageUrl, bookImage.imageUrl, bookImage.awss3key, bookImage.colorStart, bookImage.isUserImage);
        } else {
            start(this, book.serverBookId, isForeignBook, book.imageUrl, getIntent().getExtras().getString(READEE_USER_ID), bookImage.imageUrl, bookImage.awss3key, bookImage.colorStart, bookImage.isUserImage);

        }
        finish();
    }

    /**
     * The status argument is not read; any successful update simply reloads the book.
     */
    private void onUpdateBookSuccess(Integer kanaStatus) {
        subscriptions.add(findBook(bookId));
    }

    /**
     * Merges the fetched server detail into the current local book.
     */
    private void onFetchDetailSuccess(jp.co.valvilio.readee.data.entity.Book book) {
        subscriptions.add(updateBook(this.book, book));
    }

    /**
     * A null server result is ignored, leaving entity and the views as they were.
     */
    private void onFetchServerDetailSuccess(jp.co.valvilio.readee.data.entity.Book book) {
        if (book == null) {
            return;
        }
        // Storing entity before rebuilding the menu and views is what lets toInsertBook register
        // this data later.
        entity = book;
        menuEnabled();
        updateView(entity);
    }

    /**
     * Logs every error, returns early for ApiException, and reports any other error to Crashlytics
     * unless its text contains one of the listed connection-related phrases.
     */
    private void onError(Throwable throwable) {
        Timber.e(throwable);
        String exceptionMessageWithStack = "";
        if(throwable instanceof ApiException){
            return;
        } else{
            if (!TextUtils.isEmpty(throwable.getLocalizedMessage())) {
                exceptionMessageWithStack += throwable.getLocalizedMessage();
            }
            // Appends only every second stack frame, indexes 0, 2, 4 and so on, so a five-frame
            // trace contributes frames 0, 2 and 4.
            for (int i = 0; i < throwable.getStackTrace().length; i = i + 2) {
                exceptionMessageWithStack += throwable.getStackTrace()[i];
            }
            if (!exceptionMessageWithStack.contains(" ネットワークに接続できません") && !exceptionMessageWithStack.contains("システムエラーが発生しました") && !exceptionMessageWithStack.contains("接続")){
                Exception crashReportException = new Exception("BookDetailActivity : The response from server throws exception " + exceptionMessageWithStack);
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.recordException(crashReportException);
                crashlytics.setCustomKey("BookDetailActivity", "The response from server throws exception " + exceptionMessageWithStack);
            }
        }
    }

    /**
     * Same reporting as onError(Throwable), with the local book id included in the Crashlytics
     * message.
     */
    private void onError(Throwable throwable, String bookId) {
        Timber.e(throwable);
        String exceptionMessageWithStack = "";
        if(throwable instanceof ApiException){
            return;
        } else{
            if (!TextUtils.isEmpty(throwable.getLocalizedMessage())) {
                exceptionMessageWithStack += throwable.getLocalizedMessage();
            }
            for (int i = 0; i < throwable.getStackTrace().length; i = i + 2) {
                exceptionMessageWithStack += throwable.getStackTrace()[i];
            }
            if (!exceptionMessageWithStack.contains(" ネットワークに接続できません") && !exceptionMessageWithStack.contains("システムエラーが発生しました") && !exceptionMessageWithStack.contains("接続")){
                Exception crashReportException = new Exception("BookDetailActivity : The response from server throws exception,local book id is : " + bookId + " stack message : " + exceptionMessageWithStack);
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.recordException(crashReportException);
                crashlytics.setCustomKey("BookDetailActivity", "The response from server throws exception,local book id is : " + bookId + " stack message : " + exceptionMessageWithStack);
            }
        }
    }

    /**
     * Fills the header from a server entity when no local book exists, then replaces book with a
     * stub built from the entity, posts it to the tab fragments and repaints the background.
     */
    private void updateView(jp.co.valvilio.readee.data.entity.Book book) {
        // Books with an item number get the [電子] prefix unless the title already contains it, so
        // repeated refreshes do not double it.
        if (isEBook(book) && !book.title.contains("[電子]")) {
            binding.titleText.setText("[電子]" + book.title);
        } else {
            binding.titleText.setText(book.title);
        }

        // This variant only hides the subtitle when empty; it never sets it back to visible.
        if (!TextUtils.isEmpty(book.subTitle)) {
            binding.subTitleText.setText(book.subTitle);
        } else {
            binding.subTitleText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(book.seller)) {
            binding.sellerText.setVisibility(View.VISIBLE);
            binding.sellerText.setText(book.seller);
        } else {
            binding.sellerText.setVisibility(View.GONE);
        }

        // set seriesIcon,seriesName and its click event
        if (!TextUtils.isEmpty(book.seriesNameNew)) {
            // Shows the series row with the [電子] prefix for item-numbered books; the link and its
            // click handler are added only when BookUtil.shouldShowLink allows it.
            binding.seriesIconImage.setVisibility(View.VISIBLE);
            binding.rlSeries.setVisibility(View.VISIBLE);

            if (isEBook(book)) {
                binding.seriesText.setText("[電子]" + book.seriesNameNew);
                bookType = "eBooks";
            } else {
                binding.seriesText.setText(book.seriesNameNew);
                bookType = "books";
            }

            if (BookUtil.shouldShowLink(book)) {
                binding.seriesText.setSingleLine();
                binding.seriesText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                binding.seriesText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the series search using the entity's publisher name, series id,
                        // genre and the bookType chosen above.
                        Intent intent = new Intent(BookDetailActivity.this, SeriesSearchActivity.class);
                        intent.putExtra("seriesSearch", true);
                        intent.putExtra("makers", book.publisherName);
                        intent.putExtra("seriesId", book.seriesId);
                        intent.putExtra("genreId", book.genreId);
                        intent.putExtra("seriesNameNew", book.seriesNameNew);
                        intent.putExtra("seriesSearchType", bookType);

                        startActivity(intent);
                    }
                });
            }
        } else {
            binding.rlSeries.setVisibility(View.GONE);
        }

        // set salesDate
        if (book.salesDate != null) {
            // Each "-" in the sales date string becomes "/" for display.
            binding.releaseDateText.setText(book.salesDate.replace("-", "/"));
        } else {
            binding.releaseDateText.setVisibility(View.GONE);
        }

        // set authorName
        binding.rlAuthor.removeAllViews();
        // Uses normalizeName when the "needFormatAuthorName" preference is false and a normalized
        // name exists; otherwise falls back to authorName. Names are split on "/" and each part
        // gets its own row.
        if (!spHelper.getBoolean("needFormatAuthorName") && book.normalizeName != null && !TextUtils.isEmpty(book.normalizeName)) {
            String[] authorNameList = book.normalizeName.split("/");
            if (authorNameList.length > 0) {
                for (int i = 0; i < authorNameList.length; i++) {
                    if (!spHelper.getBoolean("needFormatAuthorName")) {
                        displayAuthor(i, authorNameList[i]);
                    } else {
                        displayAuthor(i, authorNameList[i]);
                    }
                }
            }
        } else if (book.authorName != null && !TextUtils.isEmpty(book.authorName)) {
            String[] authorNameList = book.authorName.split("/");
            if (authorNameList.length > 0) {
                for (int i = 0; i < authorNameList.length; i++) {
                    // From the raw author name, parts are passed through
                    // Strings.trimSpaceWithNormalization only while the preference is false.
                    if (!spHelper.getBoolean("needFormatAuthorName")) {
                        displayAuthor(i, Strings.trimSpaceWithNormalization(authorNameList[i]));
                    } else {
                        displayAuthor(i, authorNameList[i]);
                    }
                }
            }
        }


        // set publisherName
        if (book.publisherName != null && !TextUtils.isEmpty(book.publisherName)) {
            binding.publisherText.setText(book.publisherName);
        } else {
            binding.publisherText.setVisibility(View.GONE);
        }

        // set price
        if (book.itemPrice != null) {
            binding.priceText.setText(getString(R.string.format_price_with_tax, String.valueOf(book.itemPrice)));
        } else {
            binding.priceText.setVisibility(View.GONE);
        }

        // set itemNumber
        if ("1".equals(BookUtil.getBookTypeForSyncFromEntity(book))) {
            // Item number line: type code "1" shows the item number, "2" the JAN code, "3" the
            // original code only when it is all digits, and any other code the ISBN, each after
            // the label from getBookTypeFromEntity.
            binding.isbnText.setText(getBookTypeFromEntity(book) + book.itemNumber);
        } else if ("2".equals(BookUtil.getBookTypeForSyncFromEntity(book))) {
            if (!TextUtils.isEmpty(book.jan)) {
                binding.isbnText.setText(getBookTypeFromEntity(book) + book.jan);
            } else {
                binding.isbnText.setText(getBookTypeFromEntity(book) + "");
            }
        } else if ("3".equals(BookUtil.getBookTypeForSyncFromEntity(book))) {
            if (!TextUtils.isEmpty(book.original)) {
                if (isNumber(book.original)) {
                    binding.isbnText.setText(getBookTypeFromEntity(book) + book.original);
                } else {
                    binding.isbnText.setText(getBookTypeFromEntity(book) + "");
                }
            } else {
                binding.isbnText.setText(getBookTypeFromEntity(book) + "");
            }
        } else {
            binding.isbnText.setText(getBookTypeFromEntity(book) + book.isbn);
        }

        // set genre name
        subscriptions.add(ReadeeApplication.getInstance()
                .getGenreNameForDisplay(book.genreId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(genreName -> {
                    // The genre name is resolved asynchronously and the row hidden when the name
                    // is empty.
                    if (!TextUtils.isEmpty(genreName)) {
                        binding.genreText.setVisibility(View.VISIBLE);
                        binding.genreText.setText(genreName);
                    } else {
                        binding.genreText.setVisibility(View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));

        // set itemCaption
        if (TextUtils.isEmpty(book.itemCaption)) {
            binding.captionLayout.setVisibility(View.GONE);
        } else {
            binding.captionLayout.setVisibility(View.VISIBLE);
            binding.itemCaptionText.setText(book.itemCaption);
        }
        // Tapping the caption opens the full caption screen with a fade-in.
        binding.captionLayout.setOnClickListener(view -> {
            startActivity(BookCaptionDetailActivity.createIntent(this, book.title, book.itemCaption));
            overridePendingTransition(R.anim.fade_in, 0);
        });

        // Only these fields of the server entity are copied into the stub, so any action reading
        // other fields of book sees defaults until a local book is loaded.
        this.book = new Book();
        this.book.bookId = book.serverBookId;
        this.book.genreId = book.genreId;
        this.book.releaseDate = DateUtil.stringToTimestamp(book.salesDate);
        this.book.title = book.title;
        this.book.itemNumber = book.itemNumber;
        this.book.genreId = book.genreId;
        if(book!=null && book.isbn!=null)
        {
            this.book.isbn = book.isbn;
        }
        // Lets the tab fragments refresh with the stub.
        EventBus.getDefault().post(new BookRefreshEvent(this.book, true, currentActivityStartTime));

        // The cover may already be loaded, so the background is repainted through the same
        // decision as for local books.
        updateBackground();
    }

    /**
     * Fills the header from the local book; unlike the entity variant it sets every row back to
     * visible when its data exists, because this runs again after each resume and update.
     */
    private void updateView() {
        if (isEBook(book) && !book.title.contains("[電子]")) {
            binding.titleText.setText("[電子]" + book.title);
        } else {
            binding.titleText.setText(book.title);
        }

        // Subtitle visibility is restored explicitly since an earlier refresh may have hidden it.
        if (!TextUtils.isEmpty(book.subTitle)) {
            binding.subTitleText.setVisibility(View.VISIBLE);
            binding.subTitleText.setText(book.subTitle);
        } else {
            binding.subTitleText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(book.seller)) {
            binding.sellerText.setVisibility(View.VISIBLE);
            binding.sellerText.setText(book.seller);
        } else {
            binding.sellerText.setVisibility(View.GONE);
        }

        // set seriesIcon,seriesName and its click event
        if (!TextUtils.isEmpty(book.seriesNameNew)) {
            binding.seriesIconImage.setVisibility(View.VISIBLE);
            binding.rlSeries.setVisibility(View.VISIBLE);

            if (isEBook(book)) {
                binding.seriesText.setText("[電子]" + book.seriesNameNew);
                bookType = "eBooks";
            } else {
                binding.seriesText.setText(book.seriesNameNew);
                bookType = "books";
            }

            if (BookUtil.shouldShowLink(book)) {
                binding.seriesText.setSingleLine();
                binding.seriesText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                binding.seriesText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String makers = null;
                        if (book.publisher != null) {
                            makers = book.publisher.name;
                        }
                        Intent intent = new Intent(BookDetailActivity.this, SeriesSearchActivity.class);
                        intent.putExtra("seriesSearch", true);
                        intent.putExtra("makers", makers);
                        intent.putExtra("seriesId", book.seriesId);
                        intent.putExtra("genreId", book.genreId);
                        intent.putExtra("seriesNameNew", book.seriesNameNew);
                        intent.putExtra("seriesSearchType", bookType);

                        startActivity(intent);
                    }
                });
            }
        } else {
            binding.rlSeries.setVisibility(View.GONE);
        }

        // set salesDate
        if (book.releaseDate != null) {
            binding.releaseDateText.setVisibility(View.VISIBLE);
            binding.releaseDateText.setText(DateUtil.dateToApiDateString(book.releaseDate).replace("-", "/"));
        } else {
            binding.releaseDateText.setVisibility(View.GONE);
        }

        // set authorName
        subscriptions.add(fetchAuthorName(book));

        // set publisherName
        if (book.publisher != null && !TextUtils.isEmpty(book.publisher.name)) {
            // Publisher comes from the related publisher object and is hidden when missing or
            // empty.
            binding.publisherText.setVisibility(View.VISIBLE);
            binding.publisherText.setText(book.publisher.name);
        } else {
            binding.publisherText.setVisibility(View.GONE);
        }

        // set price
        if (book.price != null) {
            binding.priceText.setVisibility(View.VISIBLE);
            binding.priceText.setText(getString(R.string.format_price_with_tax, String.valueOf(book.price)));
        } else {
            binding.priceText.setVisibility(View.GONE);
        }

        // set itemNumber
        if ("1".equals(BookUtil.getBookTypeForSync(book))) {
            // Same item number rules as the entity variant, with labels from getBookType.
            binding.isbnText.setText(getBookType(book) + book.itemNumber);
        } else if ("2".equals(BookUtil.getBookTypeForSync(book))) {
            if (!TextUtils.isEmpty(book.jan)) {
                binding.isbnText.setText(getBookType(book) + book.jan);
            } else {
                binding.isbnText.setText(getBookType(book) + "");
            }
        } else if ("3".equals(BookUtil.getBookTypeForSync(book))) {
            if (!TextUtils.isEmpty(book.original)) {
                if (isNumber(book.original)) {
                    binding.isbnText.setText(getBookType(book) + book.original);
                } else {
                    binding.isbnText.setText(getBookType(book) + "");
                }
            } else {
                binding.isbnText.setText(getBookType(book) + "");
            }
        } else {
            binding.isbnText.setText(getBookType(book) + book.isbn);
        }

        // set genre name
        subscriptions.add(ReadeeApplication.getInstance()
                .getGenreNameForDisplay(book.genreId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(genreName -> {
                    if (!TextUtils.isEmpty(genreName)) {
                        binding.genreText.setVisibility(View.VISIBLE);
                        binding.genreText.setText(genreName);
                    } else {
                        binding.genreText.setVisibility(View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        binding.genreText.setVisibility(View.GONE);
                    }
                }));

        // set itemCaption
        if (TextUtils.isEmpty(book.itemCaption)) {
            binding.captionLayout.setVisibility(View.GONE);
        } else {
            binding.captionLayout.setVisibility(View.VISIBLE);
            binding.itemCaptionText.setText(book.itemCaption);
        }

        // Caption click opens the caption screen using the local book's title and caption.
        binding.captionLayout.setOnClickListener(view -> {
            startActivity(BookCaptionDetailActivity.createIntent(this, book.title, book.itemCaption));
            overridePendingTransition(R.anim.fade_in, 0);
        });
        // Called here and again when the authors arrive, so the background follows the latest
        // color state.
        updateBackground();
    }

    private void onDeleteBookClicked() {
        showDeleteConfirmDialog();
    }

    /**
     * Editing needs a stored book id; without one the screen simply closes.
     */
    private void onEditBookClicked() {
        if (book != null && book.bookId != null) {
            BookEditActivity.start(this, book);
        } else {
            finish();
        }
    }

    private void onShareClicked() {
        showBookShareDialog();
    }

    private void onOpenClicked() {
        showBookOPenDialog();
    }

    /**
     * Only the fade direction comes from visibility: VISIBLE fades from 0 to 1, anything else from
     * 1 to 0. fillAfter keeps the final alpha, and the view's visibility property itself is not
     * changed.
     */
    private void startAlphaAnimation(View v, long duration, int visibility) {
        boolean isVisible = visibility == View.VISIBLE;

        AlphaAnimation alphaAnimation = isVisible ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);

        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);
    }

    /**
     * Loads the author names asynchronously and passes them to onFindAuthorSuccess.
     */
    private Subscription fetchAuthorName(Book book) {
        return authorRepository
                .getAuthorNameList(book)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFindAuthorSuccess, this::onError);
    }

    /**
     * Clears the author area, adds one row per distinct name, then repaints the background.
     */
    private void onFindAuthorSuccess(List<String> authorNameList) {
        binding.rlAuthor.removeAllViews();
        if (authorNameList != null && !authorNameList.isEmpty()) {
            // LinkedHashSet drops duplicates but keeps first-seen order, for example ["A", "B",
            // "A"] becomes ["A", "B"].
            LinkedHashSet<String> hashSet = new LinkedHashSet<>(authorNameList);
            ArrayList<String> listWithoutDuplicates = new ArrayList<>(hashSet);

            for (int i = 0; i < listWithoutDuplicates.size(); i++) {
                displayAuthor(i, listWithoutDuplicates.get(i));
            }
        }

        updateBackground();
    }

    /**
     * Adds one author row: a 10 by 13 dp icon and a single-line underlined name that opens
     * SearchActivity with "authortitle" set to that name.
     */
    private void displayAuthor(int i, String authorName) {
        ImageView authorIcon = new ImageView(BookDetailActivity.this);
        TextView tvAuthor = new TextView(BookDetailActivity.this);
        LinearLayout authorLinear = new LinearLayout(BookDetailActivity.this);
        authorIcon.setImageResource(R.drawable.book_list_author_white);
        // Icon size is given in dp and converted to pixels for this screen's density, while the
        // paddings below are raw pixels.
        int iconHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, getResources()
                .getDisplayMetrics());
        int iconWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources()
                .getDisplayMetrics());
        authorIcon.setLayoutParams(new LinearLayout.LayoutParams(iconWidth, iconHeight));
        authorIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        tvAuthor.setTextSize(12);
        tvAuthor.setText(authorName);
        tvAuthor.setSingleLine();
        tvAuthor.setPadding(10, 0, 0, 0);
        tvAuthor.setEllipsize(TextUtils.TruncateAt.END);
        tvAuthor.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvAuthor.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        authorLinear.setGravity(Gravity.CENTER_VERTICAL);
        authorLinear.addView(authorIcon);
        authorLinear.addView(tvAuthor);
        // Only the first row adds top padding to the container.
        if (i == 0) {
            binding.rlAuthor.setPadding(0, 20, 0, 0);
        }
        authorLinear.setPadding(0, 0, 60, 20);
        // Each row takes at least half the container's current width, which is 0 if the container
        // has not been laid out yet.
        authorLinear.setMinimumWidth(binding.rlAuthor.getWidth() / 2);
        binding.rlAuthor.addView(authorLinear);
        tvAuthor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BookDetailActivity.this, SearchActivity.class);
                intent.putExtra("authortitle", authorName);
                startActivity(intent);
            }
        });
    }

    /**
     * Confirms deletion; on confirm, a "books_move" preference that is set and not "0" deletes at
     * once, otherwise an explanation dialog is shown first and each of its buttons deletes the
     * book.
     */
    private void showDeleteConfirmDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.message_delete_book_confirm)
                .setPositiveButton(R.string.delete, (dialog, which) -> {
                    if (spHelper.getString("books_move") != null && !"".equals(spHelper.getString("books_move")) && !"0".equals(spHelper.getString("books_move"))) {
                        subscriptions.add(deleteBook());
                        return;
                    }
                    AlertDialog alertDialog = new AlertDialog.Builder(this)
                            .setTitle(R.string.move_and_delete_title)
                            .setMessage(R.string.move_and_delete_message)
                            .setNegativeButton(R.string.ok,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            subscriptions.add(deleteBook());
                                            // OK stores "0", so the explanation appears again on
                                            // the next delete; the other button stores "1" so
                                            // later deletes skip it.
                                            spHelper.putString("books_move", "0");
                                            dialog.dismiss();
                                        }
                                    })
                            .setPositiveButton(R.string.not_show,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            subscriptions.add(deleteBook());
                                            spHelper.putString("books_move", "1");
                                            dialog.dismiss();
                                        }
                                    }).show();
                    // The explanation dialog cannot be dismissed by back or outside taps, so the
                    // user must pick one of the two buttons, both of which delete.
                    alertDialog.setCancelable(false);

                    try {
                        // Reads the dialog's internal controller fields by reflection to restyle
                        // the message text as grey 16 sp; missing or inaccessible fields are only
                        // printed, leaving the default style.
                        Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
                        mAlert.setAccessible(true);
                        Object mAlertController = mAlert.get(alertDialog);
                        // TextView title
                        Field mTitle = mAlertController.getClass().getDeclaredField("mTitleView");
                        mTitle.setAccessible(true);
                        // TextView message
                        Field mMessage = mAlertController.getClass().getDeclaredField("mMessageView");
                        mMessage.setAccessible(true);
                        TextView messageView = (TextView) mMessage.get(mAlertController);
                        messageView.setTextColor(getResources().getColor(R.color.grey500));
                        messageView.setTextSize(16);
                    } catch (IllegalAccessException ex) {
                        ex.printStackTrace();
                    } catch (NoSuchFieldException ex) {
                        ex.printStackTrace();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();

    }

    /**
     * Deletes the book and queues the deletion for sync, then posts sync and shelf refresh events
     * and closes the screen.
     */
    private Subscription deleteBook() {
        return bookRepository
                .deleteBookAndNeedSync(this, book)
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDeleteBookSuccess, this::onError);
    }

    private void onDeleteBookSuccess(boolean isDeleted) {
        EventBus.getDefault().post(new BookSyncEvent(false, this));
        EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
        finish();
    }

    /**
     * Original books can only be shared when a user id is stored in preferences; without one an
     * error message is shown, as a snackbar on Android 12 and later and as a toast before that.
     */
    private void showBookShareDialog() {
        if (bookId != null) {
            if (bookId.contains("null::original")) {
                if (spHelper.getString("readeeUserId") != null && !"".equals(spHelper.getString("readeeUserId"))) {
                    BookShareDialogFragment bookShareDialog = BookShareDialogFragment.newInstance(book, bookId.contains("null::original"), spHelper.getString("readeeUserId"));
                    bookShareDialog.show(getSupportFragmentManager(), bookShareDialog.getTag());
                } else {
                   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        SnackBarUtils.showSnackBar(binding.rootLayout, "エラーが発生しました。ネットワーク接続を確認した上で、再度、お試しください。");
                    } else {
                        Toast.makeText(this, "エラーが発生しました。ネットワーク接続を確認した上で、再度、お試しください。", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Non-original books open the share dialog whether or not a user id is stored.
                BookShareDialogFragment bookShareDialog = BookShareDialogFragment.newInstance(book, bookId.contains("null::original"), spHelper.getString("readeeUserId"));
                bookShareDialog.show(getSupportFragmentManager(), bookShareDialog.getTag());
            }
        }
    }

    /**
     * Opens the dialog for opening the book, passing the current book, which is the stub when no
     * local book exists.
     */
    private void showBookOPenDialog() {
        BookOpenDialogFragment bookOpenDialog = BookOpenDialogFragment.newInstance(book);
        bookOpenDialog.show(getSupportFragmentManager(), bookOpenDialog.getTag());
    }

    /**
     * Clears didSync before saving, then reloads through onUpdateBookSuccess.
     */
    private Subscription updateBook(Book book) {
        book.didSync = 0;
        return bookRepository
                .update(book)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUpdateBookSuccess, this::onError);
    }

    /**
     * Shows the loading indicator and loads the cover at up to 400 by 400 pixels. A 404 from a
     * non-upload URL first tries a repaired storage URL for JAN magazines or a server image search
     * that also rewrites stored URLs; every other failure goes to errorFunction.
     */
    private void loadCoverImage(String imageUrl, String s3key, Boolean isUserImage, String bookId) {
        binding.loadingUnit.setVisibility(View.VISIBLE);
        bookImageRepository
                .fetchPicasso(this, imageUrl, s3key, isUserImage, bookId)
                .subscribe(new Action1<RequestCreator>() {
                    @Override
                    public void call(RequestCreator requestCreator) {
                        requestCreator
                                .resize(400,400)
                                .centerInside()
                                .into(binding.coverImage, new com.squareup.picasso.Callback() {
                                    @Override
                                    public void onSuccess() {
                                        succeccFunction(isUserImage);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        // Looks up both the personal shelf row and the new-release
                                        // shelf row for this id; the first match of each is used.
                                        Book bookMy = null;
                                        NewBook bookNew = null;
                                        String awss3keyRepair = null;
                                        List<Book> myBook = bookRepository.findBooksByBookId(bookId);
                                        List<NewBook> newBook = newBookShelfRepository.findBooksByBookId(bookId);
                                        if(newBook.size() > 0){
                                            bookNew = newBook.get(0);
                                        }
                                        if (myBook.size() > 0) {
                                            bookMy = myBook.get(0);
                                            // A repair key is only generated when a personal shelf
                                            // row exists, from the image URL, book id and release
                                            // date.
                                            awss3keyRepair = MagazineImageUtil.generateKey(imageUrl, bookMy.bookId, bookMy.releaseDate);
                                        }

                                        // Repair is attempted only for an HTTP 404 whose URL is
                                        // not under the uploaded-images host; other errors go
                                        // straight to the retry logic.
                                        if (e.getMessage() != null && e.getMessage().equals("HTTP 404") && !(imageUrl != null && imageUrl.startsWith("https://uploaded-images.example/"))) {
                                            // JAN books stored on the personal shelf try the
                                            // generated storage URL; if it loads, the local cover
                                            // is updated to it and the book marked for sync.
                                            if(bookMy!= null && bookId.startsWith("null::jan") && awss3keyRepair != null){
                                                String imageUrlTemp = MagazineImageUtil.generateAwsUrl(awss3keyRepair);
                                                String awss3keyTemp = awss3keyRepair;
                                                Book finalBook = bookMy;
                                                Picasso.get().load(imageUrlTemp).resize(400, 400).centerInside().into(binding.coverImage, new Callback() {
                                                    @Override
                                                    public void onSuccess() {
                                                        if(finalBook!= null){
                                                            // update the local cover and mark the book for sync
                                                            bookImageRepository.updateMagazineImage(finalBook.id, imageUrlTemp, awss3keyTemp);
                                                            bookRepository.setNeedSyncbook(finalBook.id);
                                                        }
                                                        succeccFunction(isUserImage);
                                                    }

                                                    @Override
                                                    public void onError(Exception e) {
                                                        errorFunction(imageUrl, s3key, isUserImage);
                                                    }
                                                });
                                            }else {
                                                Book finalMyBook = bookMy;
                                                NewBook finalNewBook = bookNew;
                                                // Otherwise asks the server for the book's image
                                                // URL, writes it into whichever local rows exist,
                                                // and then loads it; a failed search or load goes to
                                                // errorFunction.
                                                bookRepository.searchBookImage(bookId, isForeignBook)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(Schedulers.io())
                                                    .map(new Func1<SearchBookImageResponse, SearchBookImageResponse>() {
                                                        @Override
                                                        public SearchBookImageResponse call(SearchBookImageResponse searchBookImageResponse) {
                                                            // The rewrite runs in map on an IO thread, before
                                                            // the main-thread subscriber loads the new URL.
                                                            if(finalMyBook != null){
                                                                bookImageRepository.updateImageurl(finalMyBook.id, searchBookImageResponse.imageUrl);
                                                                bookRepository.setNeedSyncbook(finalMyBook.id);
                                                            }
                                                            if(finalNewBook != null){
                                                                newBookShelfRepository.updateImageurl(finalNewBook.id, searchBookImageResponse.imageUrl);
                                                            }
                                                            return searchBookImageResponse;
                                                        }
                                                    })
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(searchBookImageResponse -> {
                                                        Picasso.get().load(searchBookImageResponse.imageUrl).resize(400, 400).centerInside().into(binding.coverImage, new Callback() {
                                                            @Override
                                                            public void onSuccess() {
                                                                succeccFunction(isUserImage);
                                                            }

                                                            @Override
                                                            public void onError(Exception e) {
                                                                errorFunction(imageUrl, s3key, isUserImage);
                                                            }

                                                        });

                                                    }, throwable -> {
                                                        errorFunction(imageUrl, s3key, isUserImage);
                                                    });
                                            }
                                        } else {
                                            // Any non-404 failure, or a 404 from an uploaded
                                            // image, skips repair and counts as a retry.
                                            errorFunction(imageUrl, s3key, isUserImage);
                                        }
                                    }
                                });
                    }
                }, e -> Timber.e(e), new Action0() {
                    @Override
                    public void call() {
                    }
                });
    }

    /**
     * Hides the loader and paints the background. After a BackgroundColorEvent (shouldRefresh) a
     * user image with a non-zero color uses that color, else the palette. Otherwise the intent
     * color is used only if non-zero and no event has arrived, else the palette.
     */
    private void succeccFunction(boolean isUserImage) {
        binding.loadingUnit.setVisibility(View.GONE);
        // shouldRefresh and colorStart are cleared on both branches, so an event's color applies
        // to one load only.
        if (shouldRefresh) {
            if (isUserImage && colorStart != 0) {
                setBackgroundColor(colorStart);
            } else {
                setBackground();
            }
            shouldRefresh = false;
            colorStart = 0;
        } else {
            shouldRefresh = false;
            colorStart = 0;
            // For example a launch color of 0xFF336699 with no color event paints that color at
            // once; after any BackgroundColorEvent, hasChanged stays true and the cover palette is
            // used instead.
            if (bgColorStart != 0 && !hasChanged) {
                setBackgroundColor(bgColorStart);
            } else {
                setBackground();
            }
        }
    }

    /**
     * Waits for the next pre-draw so the image view holds the loaded bitmap, then derives the
     * gradient from its palette; the listener removes itself so it runs once.
     */
    private void setBackground() {
        ViewTreeObserver observer = binding.coverImage.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.coverImage.getViewTreeObserver().removeOnPreDrawListener(this);

                // The cast assumes the image view holds a BitmapDrawable; with no drawable, the
                // current background is left unchanged.
                BitmapDrawable drawable = (BitmapDrawable) binding.coverImage.getDrawable();
                if (drawable != null) {
                    Bitmap bitmap = ((BitmapDrawable) binding.coverImage.getDrawable()).getBitmap();
                    setBackgroundGradation(bitmap);
                }

                return true;
            }
        });
    }

    /**
     * Created on the main thread during construction, so posted retries run on the main thread.
     */
    private Handler handler = new Handler();
    /**
     * Launch color read from BG_COLOR_START; 0 means none was given, and 1 selects the default
     * color in setBackgroundColor.
     */
    private int bgColorStart;
    /**
     * Retries the cover load through a main-thread post, painting the default gradient on the
     * first failure. With count going 1, 2, 3, 4, the fifth failed attempt sees count 4, shows the
     * error image, resets count and uploads a load-error log.
     */
    private void errorFunction(String imageUrl, String s3key, Boolean isUserImage) {
        if (count == 0) {
            setDefaultBackgroundGradation();
        }
        if (count > 3) {
            binding.loadingUnit.setVisibility(View.GONE);
            binding.coverImage.setImageResource(R.drawable.noimage_error);
            count = 0;

            if (book != null && book.bookId != null) {
                // The log carries the book id when a book with an id is loaded, otherwise an empty
                // id, plus the failed URL or an empty string.
                ImageLoadErrorLogUtil.uploadLog("BookDetailActivity", book.bookId, imageUrl == null ? "" : imageUrl, spHelper.getString("readeeUserId"), null);
            }else {
                ImageLoadErrorLogUtil.uploadLog("BookDetailActivity", "", imageUrl == null ? "" : imageUrl, spHelper.getString("readeeUserId"), null);
            }
        } else {
            count++;
            // The retry is only posted when called on the main thread.
            if (Util.isOnMainThread()) {
                try {
                    handler.post(() -> loadCoverImage(imageUrl, s3key, isUserImage, bookId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    public static void setCrashImageUrlIsNUll(String bookId, String imageUrl, String text) {
    }


    /**
     * Gives callers access to the pager, for example to switch between the data and review tabs.
     */
    public ViewPager getPager() {
        return binding.pager;
    }

    private boolean needForeign;
    private boolean needForeignWithoutBookshelf;

    /**
     * An item number that is non-empty and not the literal text "null" marks the book as an e-book
     * for display.
     */
    private boolean isEBook(Book book) {
        return (book.itemNumber != null && !TextUtils.isEmpty(book.itemNumber) && !"null".equals(book.itemNumber));
    }


    private boolean isEBook(jp.co.valvilio.readee.data.entity.Book book) {
        return (book.itemNumber != null && !TextUtils.isEmpty(book.itemNumber) && !"null".equals(book.itemNumber));
    }

    /**
     * Returns the code label: the item-number label when an item number exists, "JAN:" for ids
     * starting with "null::jan", otherwise "ISBN:".
     */
    public String getBookType(Book book) {
        String bookType = "ISBN:";
        if (!StringUtil.isEmpty(book.itemNumber)) {
            bookType = "商品番号:";
        } else if (book.bookId.startsWith("null::jan")) {
            bookType = "JAN:";
        }
        return bookType;
    }

    /**
     * Digits-only pattern used by isNumber.
     */
    private String regex = "^[0-9]+$";

    /**
     * Compiles the pattern on each call; anchored with ^ and $, find() accepts only strings made
     * entirely of digits, so "9784" passes while "A12" and "" fail.
     */
    public boolean isNumber(String content) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);
        return matcher.find();
    }

    /**
     * Entity counterpart of getBookType, checking the server id instead of the local id.
     */
    public String getBookTypeFromEntity(jp.co.valvilio.readee.data.entity.Book book) {
        String bookType = "ISBN:";
        if (!StringUtil.isEmpty(book.itemNumber)) {
            bookType = "商品番号:";
        } else if (book.serverBookId.startsWith("null::jan")) {
            bookType = "JAN:";
        }
        return bookType;
    }


    /**
     * Posts WebviewRefreshEvent whenever page 1 is selected, so the review page can refresh
     * itself; a new listener is added on each start.
     */
    @Override
    protected void onStart() {
        super.onStart();
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    EventBus.getDefault().post(new WebviewRefreshEvent(position));
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int status) {
            }
        });
    }

    /**
     * Clearing first keeps repeated calls from stacking menu items.
     */
    private void menuEnabled() {
        binding.menuToolbar.getMenu().clear();
        // The full menu is shown when the repository reports this book id as null; otherwise the
        // alternate menu is shown with both items' titles tinted light grey.
        if (bookRepository.isBookIdNull(bookId)) {
            binding.menuToolbar.inflateMenu(R.menu.bookdetail_menu);
        } else {
            binding.menuToolbar.inflateMenu(R.menu.bookdetail_menu_gray);
            MenuItem item = binding.menuToolbar.getMenu().findItem(R.id.edit_book_detail1);
            SpannableString styledString = new SpannableString(item.getTitle());
            styledString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffc0c0c0")), 0, styledString.length(), 0);
            item.setTitle(styledString);

            item = binding.menuToolbar.getMenu().findItem(R.id.delete_book_item2);
            SpannableString styledString2 = new SpannableString(item.getTitle());
            styledString2.setSpan(new ForegroundColorSpan(Color.parseColor("#ffc0c0c0")), 0, styledString2.length(), 0);
            item.setTitle(styledString2);
        }
    }

    /**
     * Fetches the server detail and opens its store page in the in-app web view with a fixed
     * tracking query. A stored "affiliateUrl" preference replaces the book's own URL, a missing
     * store URL shows a toast, and errors are ignored.
     */
    private Subscription fetchDetailAndShowWebPage(Book book) {
        return bookRepository.getDetail(book.bookId, AppUtil.isForeignBook(book.genreId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<jp.co.valvilio.readee.data.entity.Book>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(jp.co.valvilio.readee.data.entity.Book book) {
                        if (StringUtil.isNotEmpty(book.rakutenUrl)) {
                            if (TextUtils.isEmpty(spHelper.getString("affiliateUrl"))) {
                                String title = "楽天ブックス:" + book.title;
                                String label = AppUtil.getUrlDomain(book.rakutenUrl);
                                WebViewActivity.start(BookDetailActivity.this, (book.rakutenUrl) + "?scid=wi_rea_item_bkslink_01", label, title, 1);
                            } else {
                                String title = "楽天ブックス:" + book.title;
                                String label = AppUtil.getUrlDomain(spHelper.getString("affiliateUrl"));
                                WebViewActivity.start(BookDetailActivity.this, spHelper.getString("affiliateUrl") + "?scid=wi_rea_item_bkslink_01", label, title, 1);
                            }
                        } else {
                            Toast.makeText(BookDetailActivity.this, R.string.book_rakutenurl_empty, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Set by BackgroundColorEvent and cleared by succeccFunction after one cover load.
     */
    private boolean shouldRefresh = false;

    /**
     * Paints the same halved-value gradient as setBackgroundGradation from a given color, where 1
     * stands for the default color; callers pass only non-zero values.
     */
    public void setBackgroundColor(int color) {
        int mainColor = color;
        if (mainColor == 1) {
            mainColor = ContextCompat.getColor(getApplicationContext(), R.color.book_detail_default_bg);
        }

        int bgColorEnd = Color.argb(100, Color.red(mainColor),
                Color.green(mainColor), Color.blue(mainColor));

        float[] hsv = new float[3];
        Color.colorToHSV(mainColor, hsv);
        float V = hsv[2]; // value
        V = V * 0.5f;
        hsv[2] = V;
        int bgColorStart = Color.HSVToColor(hsv);
        // Applied after the next layout pass so the app bar height is known, and only once.
        binding.appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.appBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = binding.appBarLayout.getMeasuredHeight();
                ShapeDrawable shaper = new ShapeDrawable(new RectShape());
                shaper.getPaint().setShader(new LinearGradient(0, 0, 0, height, bgColorStart, bgColorEnd, Shader.TileMode.CLAMP));
                binding.appBarLayout.setBackground(shaper);
            }
        });
    }

    /**
     * Looks up the local book asynchronously and, when found, passes its row id and the cover
     * identifiers to the repository.
     */
    public void updateColorStart(String imageUrl, String s3key, Boolean isUserImage) {
        bookRepository.findByBookId(bookId).asSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(book -> {
                if (book != null) {
                    bookImageRepository.updateColorStart(imageUrl, s3key, isUserImage, book.id);
                }
            });
    }

    /**
     * Color events only record state: the next cover success or view refresh applies it.
     * hasChanged stays true for the rest of this screen, so the launch color is never used again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBackgroundColor(BackgroundColorEvent event) {
        shouldRefresh = event.shouldRefresh;
        colorStart = event.backgroundColor;
        hasChanged = true;
        changedColorStart = event.backgroundColor;
    }

    /**
     * Once true, updateBackground and succeccFunction ignore bgColorStart.
     */
    private boolean hasChanged = false;
    private int changedColorStart = 0;
    /**
     * Same as setBackground, but paints the default gradient when the cover has no drawable yet.
     */
    private void setImageBackground() {
        ViewTreeObserver observer = binding.coverImage.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.coverImage.getViewTreeObserver().removeOnPreDrawListener(this);

                BitmapDrawable drawable = (BitmapDrawable) binding.coverImage.getDrawable();
                if (drawable != null) {
                    Bitmap bitmap = ((BitmapDrawable) binding.coverImage.getDrawable()).getBitmap();
                    setBackgroundGradation(bitmap);
                } else {
                    setDefaultBackgroundGradation();
                }

                return true;
            }
        });
    }

    /**
     * Background decision after a view refresh: an event color if one was received and non-zero,
     * else the cover palette; without events, the launch color if non-zero, else the cover palette
     * or the default gradient.
     */
    private void updateBackground() {
        if (hasChanged) {
            if (changedColorStart != 0) {
                setBackgroundColor(changedColorStart);
            }else {
                setBackground();
            }
        }else {
            if (bgColorStart != 0) {
                setBackgroundColor(bgColorStart);
            } else {
                setImageBackground();
            }
        }


    }

    /**
     * Gives callers the coordinator layout to anchor snackbars on this screen.
     */
    public CoordinatorLayout getSnackBarRootLayout() {
        return binding.rootLayout;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPitari(RefreshPitariEvent event) {
    }

}
