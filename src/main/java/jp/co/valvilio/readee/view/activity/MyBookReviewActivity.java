/*
 * Shows a user profile page with a header image, name, introduction, follow counts, staff badge,
 * social links and the user's top reviews. It serves either the signed-in user, whose data comes
 * mostly from spHelper preferences, or another user, whose data comes from a profile request.
 * onCreate inflates the binding, injects repositories and runs initView at once; initView picks
 * own-page or other-user mode and starts the review chain initReviewList3 → myProfileReviewsSize3
 * → myProfileReviews. Profile and follow requests run on Schedulers.io, deliver on the main thread
 * and write shared fields (isStaff, rankIndex, userName, facebookLink, twitterLink) that click
 * listeners read later. onResume reloads the own profile and recomputes social-link visibility
 * each time the screen returns.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.request.FollowList;
import jp.co.valvilio.readee.data.entity.response.MyProfileResponse;
import jp.co.valvilio.readee.data.entity.response.SnsBookReviewResponse;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.ActivityBookMyReviewBinding;
import jp.co.valvilio.readee.databinding.LayoutUserSearchTargetBinding;
import jp.co.valvilio.readee.events.RankEvent;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.glide.GlideApp;
import jp.co.valvilio.readee.view.fragment.AppBookShareDialogFragment;
import jp.co.valvilio.readee.view.widget.ColorBlackTransformation;
import jp.co.valvilio.readee.widget.MyReviewListAdapter;
import jp.co.valvilio.readee.widget.forfixbug.FixLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Also receives AppBarLayout offset callbacks in onOffsetChanged, which fade the toolbar container
 * as the header collapses.
 */
public class MyBookReviewActivity extends BaseActivity
        implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Tracks whether the app bar has collapsed past 50%; it changes only when that threshold is
     * crossed.
     */
    private boolean isHeaderTitleVisible = false;
    /**
     * Starts false, so the first offset callback below 30% runs a fade-in. The flag keeps later
     * callbacks from restarting the same animation.
     */
    private boolean isCollapsingToolbarContainerVisible = false;
    /**
     * Fade length in milliseconds for startAlphaAnimation.
     */
    private static final int ALPHA_ANIMATIONS_DURATION = 200;
    private ActivityBookMyReviewBinding binding;
    /**
     * Full link opened by both facebook buttons. It comes from the extras, the preferences or the
     * profile response, whichever set it last.
     */
    private String facebookLink;
    /**
     * Twitter profile URL built by appending a handle to the Twitter base address.
     */
    private String twitterLink;
    /**
     * Set only from the launch extras in onCreate; userFollow passes it on when it reopens the
     * profile.
     */
    private String twitterName;
    /**
     * 1 when the loaded profile's isStaff string is exactly "1", otherwise 0. It stays 0 until a
     * profile response arrives, so earlier clicks take the non-staff paths.
     */
    private int isStaff;
    /**
     * Replaced with a new adapter on every display fetch.
     */
    private MyReviewListAdapter myReviewListAdapter;
    /**
     * Extra keys written by the start methods and read back from getIntent().getExtras().
     */
    private static final String TYPE = "type";
    private static final String USER_ID = "userId";
    private static final String FACEBOOK_LINK = "facebookLink";
    private static final String TWITTER_NAME = "twitterName";
    @Inject
    BookRepository bookRepository;
    @Inject
    BookImageRepository bookImageRepository;
    /**
     * Count returned by the probe fetch in myProfileReviewsSize3; it is compared with 3 to decide
     * whether the more button is enabled.
     */
    private int reviewSize = 0;
    @Inject
    CompositeSubscription subscriptions;
    /**
     * Rank from the own profile response, set only for non-staff users. 0 means unset and is not
     * forwarded to RankActivity.
     */
    private int rankIndex;
    private static final String SORT = "sort";
    private static final String PAGE = "page";
    private static final String KEYWORD = "keyword";
    private static final String PAGE_TYPE = "pageType";
    private static final String IS_STAFF = "isStaff";
    private static final String AllBOOK = "ジャンル";
    private static final String MAGAZINE_BOOK = "雑誌ジャンル";
    private static final String FOREIGN_BOOK = "洋書ジャンル";
    private static final String PAGE_POSITION = "1";
    private static final String ENCODE_FORMAT = "UTF-8";
    private static final String LATITUDE = "latitude";
    private static final String LONGTIUDE = "longitude";
    private static final String KOBO_BOOK = "電子ジャンル";
    private static final String APP_PAGE_INFO = "appPageInfo";
    private static final String APP_COMMON_INFO = "appCommonInfo";
    private static final String APP_VERSION = "version";
    private static final String APP_VERSION_VALUE = "5.0.1";
    private static final String DEVICE_TYPE = "deviceType";
    private static final String DEVICE_TYPE_VALUE = "android";
    private static final String USER_TOKEN = "x-user-token";
    private static final String USER_AUTH = "x-ruser-auth";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_my_review);
        // Must run before initView below, which reaches bookRepository and subscriptions through
        // initReviewList3.
        getComponent().inject(this);
        //ツールバーテキスト
        binding.toolbar.setTitle(getString(R.string.mypage_title));
        //戻りボタン
        binding.backButton.setOnClickListener(v -> {
            // Posts RankEvent before leaving. The overridden onBackPressed only finishes, so the
            // system back key does not post it.
            EventBus.getDefault().post(new RankEvent());
            onBackPressed();
        });
        //メニュー読み込み
        binding.setToolbar.inflateMenu(R.menu.my_review_detail_menu);
        // onCreate is on the main thread, so runOnUiThread runs this Runnable immediately rather
        // than queuing it. initView therefore finishes before the extras below are read, which is
        // why it reads them itself. The progress shown here is dismissed by the display fetch's
        // onNext.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProgressUtil.show(MyBookReviewActivity.this);
                initView();
            }
        });
        // Both start methods put extras, so getExtras is expected to be non-null. These reads feed
        // the click listeners, not the first render.
        Bundle bundle = getIntent().getExtras();
        boolean isMy = bundle.getBoolean(TYPE);
        userId = bundle.getString(USER_ID);
        // A non-empty extra replaces the link initView derived from preferences; an empty one
        // leaves that link in place.
        if (!StringUtil.isEmpty(bundle.getString(FACEBOOK_LINK))) {
            facebookLink = bundle.getString(FACEBOOK_LINK);
        }
        if (!StringUtil.isEmpty(bundle.getString(TWITTER_NAME))) {
            twitterName = bundle.getString(TWITTER_NAME);
            twitterLink = "https://twitter.com/" + bundle.getString(TWITTER_NAME);
        }
        // The own page passes an empty user id to ReviewsActivity; another user's page passes that
        // user's id. isStaff is read at click time, so it reflects whichever profile response has
        // arrived.
        binding.reviewMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //我的感言
                if (isMy) {
                    ReviewsActivity.start(MyBookReviewActivity.this, isStaff, "");
                } else {
                    ReviewsActivity.start(MyBookReviewActivity.this, isStaff, userId);
                }
            }
        });
        //FacebookLink
        binding.facebookLink.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // An implicit VIEW intent lets the system choose the app or browser that handles
                // the URL.
                Intent implicit = new Intent(Intent.ACTION_VIEW);
                implicit.setData(Uri.parse(facebookLink));
                startActivity(implicit);
            }
        });
        binding.facebookLink2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent implicit = new Intent(Intent.ACTION_VIEW);
                implicit.setData(Uri.parse(facebookLink));
                startActivity(implicit);
            }
        });
        //twitterLink
        binding.twitterLink.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent implicit = new Intent(Intent.ACTION_VIEW);
                implicit.setData(Uri.parse(twitterLink));
                startActivity(implicit);
            }
        });
        // rankIndex is forwarded only when it lies in 1..100. For example, 57 is passed, while 0
        // (not loaded, or staff) and 150 are not.
        binding.rankLink.setOnClickListener(view -> {
            Intent intent = new Intent(MyBookReviewActivity.this, RankActivity.class);
            if (rankIndex > 0 && rankIndex <= 100) {
                intent.putExtra("rankIndex", rankIndex);
            }
            startActivity(intent);
        });
    }

    /**
     * Renders the first state of the page. It uses own-page mode when the extra user id equals the
     * stored readeeUserId preference or the TYPE extra is true.
     */
    private void initView() {

        // Reads the extras itself because it runs before the same reads in onCreate.
        Bundle bundle = getIntent().getExtras();
        boolean isMy = bundle.getBoolean(TYPE);
        userId = bundle.getString(USER_ID);
        if (!StringUtil.isEmpty(bundle.getString(FACEBOOK_LINK))) {
            facebookLink = bundle.getString(FACEBOOK_LINK);
        }
        if (!StringUtil.isEmpty(bundle.getString(TWITTER_NAME))) {
            twitterLink = "https://twitter.com/" + bundle.getString(TWITTER_NAME);
        }
        if (userId.equals(spHelper.getString("readeeUserId")) || isMy) {

            //マイページ状況
            if (!StringUtils.isEmpty(spHelper.getString("myPageHeadImage"))) {
                if (spHelper.getString("myPageHeadImage").contains("facebook")
                        || spHelper.getString("myPageHeadImage").contains("twimg")) {
                    loadHeaderImage(spHelper.getString("myPageHeadImage"), "");
                } else {
                    if (spHelper.getString("myPageHeadImage").contains("http")) {
                        loadHeaderImage(spHelper.getString("myPageHeadImage"), "");
                    } else {
                        loadHeaderImage("https://images.example/" + spHelper.getString("myPageHeadImage"), "");
                    }
                }
            }
            // On first creation no profile response has arrived yet, so isStaff is still 0 and the
            // badge is hidden. getMyProfile, called from onResume, sets it later.
            if (isStaff == 1) {
                binding.imgStaff.setVisibility(View.VISIBLE);
                Glide.with(MyBookReviewActivity.this).load(R.drawable.ic_dianyuan_mypage).into(binding.imgStaff);
            } else {
                binding.imgStaff.setVisibility(View.GONE);
            }
            // For the own page, preference values override the links taken from the extras.
            if (!StringUtil.isEmpty(spHelper.getString("facebookLink"))) {
                facebookLink = spHelper.getString("facebookLink");
            }
            if (!StringUtil.isEmpty(spHelper.getString("twitterName"))) {
                twitterLink = "https://twitter.com/" + spHelper.getString("twitterName");
            }
            // The outer test requires at least one network that is both linked and enabled in
            // preferences; otherwise all three buttons are hidden. The inner tests also require
            // hasTwitter or hasFacebook. Example: if both networks pass every check, twitterLink
            // and facebookLink show side by side. If Twitter fails any check, Facebook moves to
            // facebookLink2.
            if ((!StringUtil.isEmpty(facebookLink) && spHelper.getBoolean("myPageFacebookLink"))
                    || (!StringUtil.isEmpty(twitterLink) && spHelper.getBoolean("myPageTwitterLink"))) {
                if (!StringUtil.isEmpty(twitterLink) && spHelper.getBoolean("myPageTwitterLink")
                        && !StringUtils.isEmpty(spHelper.getString("hasTwitter"))) {
                    binding.twitterLink.setVisibility(View.VISIBLE);
                } else {
                    binding.twitterLink.setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(facebookLink) && spHelper.getBoolean("myPageFacebookLink")
                        && !StringUtils.isEmpty(spHelper.getString("hasFacebook"))) {
                    // Reads the twitter button's visibility set just above, so the twitter block
                    // must run first.
                    if (binding.twitterLink.getVisibility() == View.VISIBLE) {
                        binding.facebookLink.setVisibility(View.VISIBLE);
                        binding.facebookLink2.setVisibility(View.GONE);
                    } else if (binding.twitterLink.getVisibility() == View.GONE) {
                        binding.facebookLink.setVisibility(View.GONE);
                        binding.facebookLink2.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.facebookLink.setVisibility(View.GONE);
                    binding.facebookLink2.setVisibility(View.GONE);
                }
            } else {
                binding.facebookLink.setVisibility(View.GONE);
                binding.facebookLink2.setVisibility(View.GONE);
                binding.twitterLink.setVisibility(View.GONE);
            }
            binding.userName.setText(spHelper.getString("myPageUserName"));
            binding.userIntroduction.setText(spHelper.getString("myPageIntroduction"));
            // This overflow toolbar is made visible only in the own-page branch.
            binding.setToolbar.setVisibility(View.VISIBLE);
            // Every action runs here; returning false only reports the click as unhandled.
            binding.setToolbar.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.user_search:
                        userSearchDialog();
                        break;
                    case R.id.user_share:
                        // Passes a fixed share text and title to AppUtil.startAll.
                        AppUtil.startAll(MyBookReviewActivity.this, "読書管理アプリ Readee \nhttps://play.google.com/store/apps/details?id=jp.co.valvilio.readee&hl=ja", "読書管理アプリ Readee");
                        break;
                    case R.id.user_rank:
                        // Opens rankings without rankIndex, unlike the rankLink button.
                        RankActivity.start(this);
                        break;
                }
                return false;
            });
            //注目書評
            initReviewList3("3", "1", "");
            // On the own page the follow button becomes a settings entry. It passes the name
            // currently shown to MyPageSettingActivity.
            binding.btnFollow.setImageResource(R.drawable.ic_mypage_setting);
            binding.btnFollow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyPageSettingActivity.start(MyBookReviewActivity.this, binding.userName.getText().toString(), "MybookReview");
                }
            });
            binding.followArea.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    FollowActivity.start(MyBookReviewActivity.this);
                }
            });
            binding.followedArea.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    FollowMeActivity.start(MyBookReviewActivity.this);
                }
            });
        } else {
            // The response fills the header, the counts and the follow button, and sets userName.
            // The follow-area listeners below read userName at click time, so a click before the
            // response passes null.
            getOtherProfile(userId);
            initReviewList3("3", "1", userId);
            // For another user, tapping the book count only shows a toast.
            binding.bookAmount.setOnClickListener(v -> {
                Toast.makeText(this, R.string.logined_book_msg, Toast.LENGTH_SHORT).show();
            });
            binding.followArea.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes true, the user id and the userName current at click time.
                    FollowActivity.start(MyBookReviewActivity.this, true, userId, userName);
                }
            });
            binding.followedArea.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    FollowMeActivity.start(MyBookReviewActivity.this, true, userId, userName);
                }
            });
        }
    }

    /**
     * Shows AppBookShareDialogFragment, using the fragment's own tag.
     */
    private void showAppShareDialog() {
        final AppBookShareDialogFragment dialogFragment = AppBookShareDialogFragment.newInstance();
        dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());
    }

    /**
     * Sends a follow (flag "insert") or unfollow (flag "delete") request for the ids in params.
     * Progress is shown on subscribe and dismissed on unsubscribe. Server error types map to
     * specific toasts. On success the screen finishes, reopens as MyBookReviewWebActivity for the
     * same user with the stored links, and posts RankEvent.
     */
    private Subscription userFollow(final FollowList params) {
        return authenticationRepository.userFollow(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CommonEntity commonEntity) {
                        // The type checks come before the success check, so these two types show
                        // their messages whatever success holds.
                        if ("invalidFollowId".equals(commonEntity.type)) {
                            Toast.makeText(MyBookReviewActivity.this, R.string.other_no_public, Toast.LENGTH_LONG).show();
                        } else if ("invalidMypagePublic".equals(commonEntity.type)) {
                            Toast.makeText(MyBookReviewActivity.this, R.string.myself_no_public_follow, Toast.LENGTH_LONG).show();
                        } else {
                            if (!commonEntity.success) {
                                Toast.makeText(MyBookReviewActivity.this, R.string.follow_error, Toast.LENGTH_LONG).show();
                            } else if (commonEntity.success) {
                                // The flag set in getOtherProfile's click handler chooses the
                                // message.
                                if ("delete".equals(params.flag)) {
                                    Toast.makeText(getBaseContext(), R.string.follow_cancel_msg, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getBaseContext(), R.string.follow_success_msg, Toast.LENGTH_SHORT).show();
                                }
                                // finish runs before the next screen starts; the overridden finish
                                // below suppresses the transition animation.
                                finish();
                                MyBookReviewWebActivity.start(MyBookReviewActivity.this, false, userId, facebookLink, twitterName);
                                //EventBusを追加（ランキング更新）。
                                EventBus.getDefault().post(new RankEvent());
                            }
                        }
                    }
                });
    }

    /**
     * Loads counts and staff state for the own page; onResume calls it with an empty id. Unlike
     * getOtherProfile, it leaves the name, introduction, header image and links alone, because
     * initView takes those from preferences.
     */
    private Subscription getMyProfile(final String id) {
        return authenticationRepository.getMyProfile(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(MyBookReviewActivity.this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(MyBookReviewActivity.this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyProfileResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(MyProfileResponse profileResponse) {
                        // Only "1" marks staff; an empty or non-numeric isStaff counts as not
                        // staff.
                        isStaff = "1".equals(profileResponse.data.isStaff) ? 1 : 0;
                        // The response's count values go straight to setText.
                        binding.followPeople.setText(profileResponse.data.followUserCount);
                        binding.followMe.setText(profileResponse.data.followerCount);
                        binding.bookAmount.setText(profileResponse.data.userBookCount);
                        // If isStaff is empty or null, the badge and rankLink keep their previous
                        // visibility; the isStaff field has already been set to 0 above.
                        if (!TextUtils.isEmpty(profileResponse.data.isStaff)) {
                            // Staff profiles show the badge image and text and hide rankLink.
                            if ("1".equals(profileResponse.data.isStaff)) {
                                binding.imgStaff.setVisibility(View.VISIBLE);
                                binding.imgText.setVisibility(View.VISIBLE);
                                binding.rankLink.setVisibility(View.GONE);
                                Glide.with(MyBookReviewActivity.this).load(R.drawable.ic_dianyuan_mypage).into(binding.imgStaff);
                            } else {
                                binding.imgStaff.setVisibility(View.GONE);
                                binding.imgText.setVisibility(View.GONE);
                                // rankIndex is recorded only for non-staff users. The rankLink
                                // click handler in onCreate then filters it to 1..100.
                                rankIndex = profileResponse.data.index;
                                if (profileResponse.data.index <= 100) {
                                    binding.rankLink.setVisibility(View.GONE);
                                } else {
                                    binding.rankLink.setVisibility(View.GONE);
                                }
                            }
                        }
                        // Tapping the badge shows a fixed explanatory toast.
                        binding.imgStaff.setOnClickListener(v -> {
                            Toast.makeText(MyBookReviewActivity.this, "このユーザーはReadee公認の書店員です", Toast.LENGTH_SHORT).show();
                        });
                    }
                });
    }

    /**
     * Uses the same endpoint as getMyProfile, but with another user's id. It renders that user's
     * whole header and wires the follow button to userFollow.
     */
    private Subscription getOtherProfile(final String id) {
        return authenticationRepository.getMyProfile(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(MyBookReviewActivity.this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(MyBookReviewActivity.this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyProfileResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(MyProfileResponse myProfileResponse) {
                        // Null data gives isStaff 0.
                        isStaff = myProfileResponse.data != null && "1".equals(myProfileResponse.data.isStaff) ? 1 : 0;
                        //外部からfacebookとtwitter情報を取得。
                        if (getIntent().getExtras() != null && "TimeLine".equals(getIntent().getExtras().getString(PAGE_TYPE))) {
                            if (myProfileResponse.data != null) {
                                if (!StringUtil.isEmpty(myProfileResponse.data.facebookLink)) {
                                    facebookLink = myProfileResponse.data.facebookLink;
                                }
                                if (!StringUtil.isEmpty(myProfileResponse.data.twitterName)) {
                                    twitterLink = "https://twitter.com/" + myProfileResponse.data.twitterName;
                                }
                            }
                        }
                        // Unlike the own page, no per-network enable preference is checked here. A
                        // non-empty link plus the viewer's hasTwitter or hasFacebook preference is
                        // enough.
                        if (!StringUtil.isEmpty(twitterLink) && !StringUtils.isEmpty(spHelper.getString("hasTwitter"))) {
                            binding.twitterLink.setVisibility(View.VISIBLE);
                        } else {
                            binding.twitterLink.setVisibility(View.GONE);
                        }
                        if (!StringUtil.isEmpty(facebookLink) && !StringUtils.isEmpty(spHelper.getString("hasFacebook"))) {
                            if (binding.twitterLink.getVisibility() == View.VISIBLE) {
                                binding.facebookLink.setVisibility(View.VISIBLE);
                                binding.facebookLink2.setVisibility(View.GONE);
                            } else if (binding.twitterLink.getVisibility() == View.GONE) {
                                binding.facebookLink.setVisibility(View.GONE);
                                binding.facebookLink2.setVisibility(View.VISIBLE);
                            }
                        } else {
                            binding.facebookLink.setVisibility(View.GONE);
                            binding.facebookLink2.setVisibility(View.GONE);
                        }
                        // twimg avatars are switched from the _normal to the _bigger size suffix,
                        // so "a_normal.jpg" becomes "a_bigger.jpg". facebook and http values are
                        // used unchanged, and other values get the fixed image host prefix.
                        if (!StringUtils.isEmpty(myProfileResponse.data.headImg)) {
                            if (myProfileResponse.data.headImg.contains("facebook")) {
                                loadHeaderImage(myProfileResponse.data.headImg, "");
                            } else if (myProfileResponse.data.headImg.contains("twimg")) {
                                loadHeaderImage(myProfileResponse.data.headImg.replace("_normal", "_bigger"), "");
                            } else {
                                if (myProfileResponse.data.headImg.contains("http")) {
                                    loadHeaderImage(myProfileResponse.data.headImg, "");
                                } else {
                                    loadHeaderImage("https://images.example/" + myProfileResponse.data.headImg, "");
                                }
                            }
                        }
                        userName = myProfileResponse.data.profileName;
                        binding.userName.setText(myProfileResponse.data.profileName);
                        binding.userIntroduction.setText(myProfileResponse.data.profileDesc);
                        binding.followPeople.setText(myProfileResponse.data.followUserCount);
                        binding.followMe.setText(myProfileResponse.data.followerCount);
                        binding.bookAmount.setText(myProfileResponse.data.userBookCount);
                        // The follow icon reflects isUserFollow from this response.
                        if (myProfileResponse.data.isUserFollow) {
                            binding.btnFollow.setImageResource(R.drawable.ic_mypage_follow_on);
                        } else {
                            binding.btnFollow.setImageResource(R.drawable.ic_mypage_follow);
                        }
                        // The response captured here decides between insert and delete, so the
                        // choice uses the follow state at load time. After a success, userFollow
                        // replaces this screen.
                        binding.btnFollow.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (myProfileResponse.data.isUserFollow) {
                                    FollowList params = new FollowList();
                                    params.flag = "delete";
                                    params.ids.add(id);
                                    userFollow(params);
                                } else {
                                    FollowList params = new FollowList();
                                    params.flag = "insert";
                                    params.ids.add(id);
                                    userFollow(params);
                                }
                            }
                        });
                        if (!TextUtils.isEmpty(myProfileResponse.data.isStaff)) {
                            if ("1".equals(myProfileResponse.data.isStaff)) {
                                binding.imgStaff.setVisibility(View.VISIBLE);
                                binding.imgText.setVisibility(View.VISIBLE);
                                Glide.with(MyBookReviewActivity.this).load(R.drawable.ic_dianyuan_mypage).into(binding.imgStaff);
                            } else {
                                binding.imgStaff.setVisibility(View.GONE);
                                binding.imgText.setVisibility(View.GONE);
                            }
                        }
                        binding.imgStaff.setOnClickListener(v -> {
                            Toast.makeText(MyBookReviewActivity.this, "このユーザーはReadee公認の書店員です", Toast.LENGTH_SHORT).show();
                        });
                    }
                });
    }

    /**
     * Loads url into headerImage and, through loadBackgroundGlide, into backImage. When the stored
     * mainAccount is facebook or twitter and url is empty, headerImage and the app bar background
     * show the default avatar instead. The isStaff argument is only passed on.
     */
    private void loadHeaderImage(final String url, String isStaff) {
        //SNSアカウントで画像がない場合はデフォルト画像を表示する
        if ("facebook".equals(spHelper.getString("mainAccount")) || "twitter".equals(spHelper.getString("mainAccount"))) {
            if (StringUtil.isEmpty(url)) {
                binding.headerImage.setImageResource(R.drawable.menu_avatar_default_square);
                binding.appBarLayout.setBackgroundResource(R.drawable.menu_avatar_default_square);
            } else {
                Glide.with(this).load(url).into(binding.headerImage);
                //背景画像を読み込む
                loadBackgroundGlide(url, isStaff);
            }
        } else {
            Glide.with(this).load(url).into(binding.headerImage);
            //背景画像を読み込む
            loadBackgroundGlide(url, isStaff);
        }
    }

    /**
     * Loads the same URL into backImage, applying CenterCrop and then ColorBlackTransformation
     * with the black colour resource, in that order.
     */
    private void loadBackgroundGlide(final String url, String isStaff) {
        GlideApp.with(this).load(url).transforms(new CenterCrop(),
                new ColorBlackTransformation(this, R.color.black)).into(binding.backImage);
    }

    /**
     * Starts the review chain with a probe through myProfileReviewsSize3 using hits "4" and page
     * "1". Its response then triggers the display fetch with the hits and p given here ("3" and
     * "1" from initView), for the same user id.
     */
    private void initReviewList3(String hits, String p, String userId) {
        subscriptions.add(myProfileReviewsSize3("4", "1", userId, hits, p, userId));
    }

    /**
     * Display fetch. It builds a new adapter and layout manager from the response, switches
     * between the list and the empty view, styles the more button and wires the introduction tap.
     * Finally it dismisses the progress shown in onCreate. moreFlg turns on the reviewSize check;
     * clicked forces the more button grey at the end.
     */
    private Subscription myProfileReviews(String hits, String p, String userId, boolean moreFlg, boolean clicked) {
        return bookRepository.myProfileReviews(hits, p, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SnsBookReviewResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(SnsBookReviewResponse snsBookReviewResponse) {
                        // For an empty list it hides the list, shows the empty view, and greys out
                        // and disables the more button.
                        if (snsBookReviewResponse.reviews.size() > 0) {
                            binding.resultRecycler.setVisibility(View.VISIBLE);
                            binding.resultNoRecycler.setVisibility(View.GONE);
                            // reviewSize comes from the four-item probe, so a value above 3 means
                            // there is at least one review beyond the three shown. Example: a
                            // probe returning 4 makes the button blue and clickable; one returning
                            // 2 makes it grey and disabled.
                            if (moreFlg) {
                                if (reviewSize <= 3) {
                                    //グレー
                                    binding.reviewMore.setTextColor(getResources().getColor(R.color.dark_grey));
                                    binding.reviewMore.setClickable(false);
                                } else {
                                    //blueManyReview
                                    binding.reviewMore.setTextColor(getResources().getColor(R.color.sky500));
                                    binding.reviewMore.setClickable(true);
                                }
                            }
                            // The needFormatAuthorName preference is read when the adapter is
                            // built, so a change takes effect only on the next fetch.
                            myReviewListAdapter = new MyReviewListAdapter(MyBookReviewActivity.this, snsBookReviewResponse.reviews, bookRepository, spHelper.getBoolean("needFormatAuthorName")) {
                                @Override
                                public void onItemClicked(ImageView imageView, int index) {
                                    // toBlocking waits for the local book lookup on the click
                                    // thread. The result decides which BookDetailActivity overload
                                    // and which cover data are used.
                                    Book book = bookRepository.findByBookId(snsBookReviewResponse.reviews.get(index).book_id).asSingle().toBlocking().value();
                                    String bookImg = "";
                                    String newImgWinCustomerId = "";
                                    Integer colorStart = 0;
                                    Boolean isUserImage = false;
                                    if (book != null) {
                                        // A staff review opens a web page built from the review id
                                        // instead of book detail, whether or not the book is
                                        // stored locally.
                                        if (isStaff == 1) {
                                            if ("dev".equals("togoogle")) {
                                                WebViewActivity.start(MyBookReviewActivity.this, "https://reviews-dev.example/bookstore-clerk-review/" + snsBookReviewResponse.reviews.get(index).id, "書店員レビュー", 1);
                                            } else {
                                                WebViewActivity.start(MyBookReviewActivity.this, "https://reviews.example/bookstore-clerk-review/" + snsBookReviewResponse.reviews.get(index).id, "書店員レビュー", 1);
                                            }
                                        } else {
                                            // Cover data from the local image repository is passed
                                            // when found; otherwise empty strings, 0 and false are
                                            // sent.
                                            BookImage bookImage = bookImageRepository.findCoverImage(book).asSingle().toBlocking().value();
                                            if (bookImage != null){
                                                BookDetailActivity.start(MyBookReviewActivity.this, snsBookReviewResponse.reviews.get(index).book_id, BookUtil.isForeignBook(snsBookReviewResponse.reviews.get(index).genreId), snsBookReviewResponse.reviews.get(index).imageUrl, imageView, MyBookReviewActivity.this.userId, false, bookImage.imageUrl, bookImage.awss3key, bookImage.colorStart, bookImage.isUserImage);
                                            } else {
                                                BookDetailActivity.start(MyBookReviewActivity.this, snsBookReviewResponse.reviews.get(index).book_id, BookUtil.isForeignBook(snsBookReviewResponse.reviews.get(index).genreId), snsBookReviewResponse.reviews.get(index).imageUrl, imageView, MyBookReviewActivity.this.userId, false, bookImg, newImgWinCustomerId, colorStart, isUserImage);
                                            }
                                        }
                                    } else {
                                        if (isStaff == 1) {
                                            if ("dev".equals("togoogle")) {
                                                WebViewActivity.start(MyBookReviewActivity.this, "https://reviews-dev.example/bookstore-clerk-review/" + snsBookReviewResponse.reviews.get(index).id, "書店員レビュー", 1);
                                            } else {
                                                WebViewActivity.start(MyBookReviewActivity.this, "https://reviews.example/bookstore-clerk-review/" + snsBookReviewResponse.reviews.get(index).id, "書店員レビュー", 1);
                                            }
                                        } else {
                                            // When the book is not stored locally, a different
                                            // start overload is used. It takes the image URL
                                            // before the foreign-book flag and passes true where
                                            // the other call passes false.
                                            BookDetailActivity.start(MyBookReviewActivity.this, snsBookReviewResponse.reviews.get(index).book_id, snsBookReviewResponse.reviews.get(index).imageUrl, false, BookUtil.isForeignBook(snsBookReviewResponse.reviews.get(index).genreId), MyBookReviewActivity.this.userId, true, bookImg, newImgWinCustomerId, colorStart, isUserImage);
                                        }
                                    }

                                }
                            };
                            // A new layout manager is created with each response, together with
                            // the adapter.
                            FixLinearLayoutManager layoutManager = new FixLinearLayoutManager(MyBookReviewActivity.this);
                            binding.resultRecycler.setLayoutManager(layoutManager);
                            binding.resultRecycler.setAdapter(myReviewListAdapter);
                        } else {
                            binding.resultRecycler.setVisibility(View.GONE);
                            binding.resultNoRecycler.setVisibility(View.VISIBLE);
                            binding.reviewMore.setTextColor(getResources().getColor(R.color.dark_grey));
                            binding.reviewMore.setClickable(false);
                        }
                        // The listener is wired only if introduction text is already set when this
                        // response arrives.
                        if (!StringUtils.isEmpty(binding.userIntroduction.getText().toString())) {
                            binding.userIntroduction.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    MyPageIntroductionActivity.start(MyBookReviewActivity.this, binding.userIntroduction.getText().toString());
                                }
                            });
                        }
                        // clicked overrides the more-button styling set above.
                        if (clicked) {
                            binding.reviewMore.setTextColor(getResources().getColor(R.color.dark_grey));
                            binding.reviewMore.setClickable(false);
                        }
                        // Also runs for an empty-list response, so the progress from onCreate is
                        // dismissed either way.
                        ProgressUtil.dismiss(MyBookReviewActivity.this);
                    }
                });
    }

    /**
     * Probe fetch. It requests with hits, p and userId (4 and 1 from initReviewList3), stores the
     * count in reviewSize, then adds the display fetch with hits3, p3, userId3 and moreFlg true.
     * Because the display fetch starts only from the probe's onNext, reviewSize is set before it
     * is compared. If the probe errors, the display fetch does not start.
     */
    private Subscription myProfileReviewsSize3(String hits, String p, String userId, String hits3, String p3, String userId3) {
        return bookRepository.myProfileReviews(hits, p, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SnsBookReviewResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(SnsBookReviewResponse bookReviewResponse) {
                        reviewSize = bookReviewResponse.reviews.size();
                        subscriptions.add(myProfileReviews(hits3, p3, userId3, true, false));
                    }
                });
    }

    /**
     * Runs the request once and ignores its response. It then starts the five-argument display
     * fetch with the same arguments, moreFlg false (so the more-button colour is left as it is)
     * and the given clicked.
     */
    private Subscription myProfileReviews(String hits, String p, String userId, boolean clicked) {
        return bookRepository.myProfileReviews(hits, p, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SnsBookReviewResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(SnsBookReviewResponse bookReviewResponse) {
                        subscriptions.add(myProfileReviews(hits, p, userId, false, clicked));
                    }
                });
    }

    /**
     * Fades toolbarContainer out once the app bar is collapsed 30% or more, and back in below
     * that; the flags make each fade run only on crossing. Example: with a range of 300, an offset
     * of -120 gives 0.4 and fades out, while -60 gives 0.2 and fades in. With a zero range, 0/0 is
     * NaN, every comparison is false, and the container counts as visible.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
        if (percentage >= .30F) {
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
        // isHeaderTitleVisible follows the 50% threshold in the same way.
        if (percentage >= .50F) {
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
     * Only alpha is animated. The visibility argument picks the fade direction and does not change
     * the view's visibility property. setFillAfter keeps the final alpha after the animation ends.
     */
    private void startAlphaAnimation(View v, long duration, int visibility) {
        AlphaAnimation alphaAnimation = (visibility == View.VISIBLE)
                ? new AlphaAnimation(0f, 1f)
                : new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);
    }


    /**
     * Refreshes the own page on every resume, for example after returning from settings. It
     * reloads counts and staff state, then recomputes the social buttons from preferences with the
     * same rules as initView. Nothing is refreshed for another user's page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Bundle bundle = getIntent().getExtras();
        boolean isMy = bundle.getBoolean(TYPE);
        userId = bundle.getString(USER_ID);
        // && binds tighter than ||, so this means (a non-null id equal to readeeUserId) or isMy.
        if (userId != null && userId.equals(spHelper.getString("readeeUserId")) || isMy) {
            getMyProfile("");
            //マイページ状況
            if (!StringUtil.isEmpty(spHelper.getString("facebookLink"))) {
                facebookLink = spHelper.getString("facebookLink");
            }
            if (!StringUtil.isEmpty(spHelper.getString("twitterName"))) {
                twitterLink = "https://twitter.com/" + spHelper.getString("twitterName");
            }
            if ((!StringUtil.isEmpty(facebookLink) && spHelper.getBoolean("myPageFacebookLink"))
                    || (!StringUtil.isEmpty(twitterLink) && spHelper.getBoolean("myPageTwitterLink"))) {
                if (!StringUtil.isEmpty(twitterLink) && spHelper.getBoolean("myPageTwitterLink") && !StringUtils.isEmpty(spHelper.getString("hasTwitter"))) {
                    binding.twitterLink.setVisibility(View.VISIBLE);
                } else {
                    binding.twitterLink.setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(facebookLink) && spHelper.getBoolean("myPageFacebookLink") && !StringUtils.isEmpty(spHelper.getString("hasFacebook"))) {
                    if (binding.twitterLink.getVisibility() == View.VISIBLE) {
                        binding.facebookLink.setVisibility(View.VISIBLE);
                        binding.facebookLink2.setVisibility(View.GONE);
                    } else if (binding.twitterLink.getVisibility() == View.GONE) {
                        binding.facebookLink.setVisibility(View.GONE);
                        binding.facebookLink2.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.facebookLink.setVisibility(View.GONE);
                    binding.facebookLink2.setVisibility(View.GONE);
                }
            } else {
                binding.facebookLink.setVisibility(View.GONE);
                binding.facebookLink2.setVisibility(View.GONE);
                binding.twitterLink.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Skips the default back handling and finishes directly, without the RankEvent that the
     * toolbar back button posts.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero enter and exit animations make every finish instant, including the one from
        // userFollow.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * userName is filled by getOtherProfile for the follow screens. userId comes from the extras
     * and is re-read in initView, onCreate and onResume.
     */
    String userName;
    String userId;

    /**
     * Launch used when the caller knows the links: facebook is a full link, while twitter is a
     * handle that becomes a Twitter URL.
     */
    public static void start(Activity activity, boolean isMyPage, String userId, String facebook, String twitter) {
        Intent intent = new Intent(activity, MyBookReviewActivity.class);
        intent.putExtra(TYPE, isMyPage);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(FACEBOOK_LINK, facebook);
        intent.putExtra(TWITTER_NAME, twitter);
        activity.startActivity(intent);
    }

    /**
     * Launch with a pageType; "TimeLine" makes getOtherProfile take the links from the profile
     * response.
     */
    public static void start(Activity activity, boolean isMyPage, String userId, String pageType) {
        Intent intent = new Intent(activity, MyBookReviewActivity.class);
        intent.putExtra(TYPE, isMyPage);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(PAGE_TYPE, pageType);
        activity.startActivity(intent);
    }

    /**
     * Bottom sheet for finding friends through facebook or twitter. The local binding shadows the
     * activity's binding field. Each choice starts its screen with the tag "myBookReview" and then
     * dismisses the sheet.
     */
    private void userSearchDialog() {

        BottomSheetDialog dialog = new BottomSheetDialog(this);
        LayoutUserSearchTargetBinding binding = LayoutUserSearchTargetBinding.inflate(getLayoutInflater(), null);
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
}
