/*
 * Lets a user choose how their bookshelf is shared: a share mode (1 not public, 2 and 3 public)
 * and, for modes 2 and 3, which audience sees it (1 all users, 2 followers, 3 mutual followers).
 * On create it fetches the server's settings and stores them in the prefs "all_no_public",
 * "private_flag" and "myPagePublic"; only when that fetch ends does initView build the rows from
 * those prefs and attach their listeners. Mode rows confirm the change in dialogs before posting,
 * audience rows post at once. Each post's response is written back to the prefs and redrawn, and
 * allPublic holds the current mode between clicks.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.aws.AWSImageLoader;
import jp.co.valvilio.readee.data.entity.response.ReadeeUserShareInfoResponse;
import jp.co.valvilio.readee.data.events.SyncTypeEnum;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.databinding.ActivityBookSettingPublicBinding;
import jp.co.valvilio.readee.events.AdapterRefreshEvent;
import jp.co.valvilio.readee.events.BookSyncEvent;
import jp.co.valvilio.readee.events.MyDataTabRefreshEvent;
import jp.co.valvilio.readee.events.UpdateSelectBookShelfEvent;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.ToastUtils;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterBaseActivity;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * All six setting rows share this class as their click listener and are told apart by view id in
 * onClick; the two overlay views view2 and view3 get their own listeners in initView.
 */
public class PublicSettingActivity extends BookFilterBaseActivity implements View.OnClickListener {
    /**
     * Intent extra key under which the second start overload stores its pageName argument.
     */
    private static final String PAGE_TYPE = "pageType";
    private static final String NAME = "name";

    @Inject
    SpHelper spHelper;
    @Inject
    RHelper rHelper;
    @Inject
    CompositeSubscription subscriptions;
    @Inject
    BookRepository bookRepository;
    @Inject
    ActivityNavigator navigator;

    private ActivityBookSettingPublicBinding binding;
    private Handler handler = new Handler();

    @Inject
    BookImageRepository bookImageRepository;
    @Inject
    AWSImageLoader awsImageLoader;

    private String photoPath;
    private String bookShelfShareFlag;
    private String bookShelfPrivacyFlag;
    protected boolean uploadError;
    private List<Bitmap> userImages;
    String uploadedImageAwsKey = "";
    private String path = Environment.getExternalStorageDirectory().getAbsolutePath() +
            File.separator + "readeePhoto";
    private File photo_file = new File((path));
    /**
     * Current share mode as this screen knows it: "1", "2" or "3". initView seeds it from the
     * prefs; after a mode post it is set again from the server's answer, either directly for "1"
     * or through Specifypublic and AllPublic. The confirmation dialogs in onClick read it to
     * decide which change is being made.
     */
    private String allPublic = "";
    private String publicstart = "";

    /**
     * 直接调用公开本屋的页面
     *
     * @param activity
     */
    public static void start(Activity activity) {
        // Opens the screen with no PAGE_TYPE extra.
        Intent starter = new Intent(activity, PublicSettingActivity.class);
        activity.startActivity(starter);
    }

    /**
     * 携带参数跳转公开页面
     *
     * @param activity
     * @param
     */
    public static void start(Activity activity, String pageName) {
        // Same as the no-argument start, but adds pageName to the intent under PAGE_TYPE.
        Intent starter = new Intent(activity, PublicSettingActivity.class);
        starter.putExtra(PAGE_TYPE, pageName);
        activity.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before anything touches spHelper, rHelper, bookRepository or
        // subscriptions, since all of them are filled in here.
        getComponent().inject(this);
        // Inflates the layout through data binding; every view used later is reached through this
        // binding object.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_setting_public);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        initToolbar();
        //用户分享信息取得
        subscriptions.add(getReadeeUserShareInfo());
        // The fetch started above ends in initView on both success and error, so until the request
        // finishes none of the setting rows have click listeners and taps on them do nothing.
        binding.toolbar.buttonBack.setOnClickListener(view -> {
            buttonBackAction();
        });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops pending requests, so their callbacks cannot touch the binding or
        // prefs after the activity is gone. A CompositeSubscription that has been unsubscribed
        // also unsubscribes anything added to it later.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * Builds the rows from the prefs, so it must run after getReadeeUserShareInfo() has stored the
     * server values. allPublic is seeded here ("" as "1", as the rows below show it), and onClick
     * only acts on a change away from this stored mode.
     */
    private void initView() {
        allPublic = "".equals(spHelper.getString("all_no_public")) ? "1" : spHelper.getString("all_no_public");
        //点击对应的分类的方法
        binding.publicAllNoPublicLayout.setOnClickListener(this);
        binding.publicSpecifyLayout.setOnClickListener(this);
        binding.publicAllLayout.setOnClickListener(this);
        binding.publicOpenAllLayout.setOnClickListener(this);
        binding.publicPublishFollowersLayout.setOnClickListener(this);
        binding.publishedLayout.setOnClickListener(this);
        //是否登录
        if (rHelper.isLoggedIn() || rHelper.isTwitterLoggedIn() || rHelper.isFacebookLoggedIn()) {
            //是否公开我的好书页面
            if (spHelper.getBoolean("myPagePublic")) {
                // Logged in with MY page public: the overlays are hidden and the audience rows
                // accept taps. The share-mode block further down can still turn those rows off
                // again for mode 1.
                binding.view2.setVisibility(View.GONE);
                binding.view3.setVisibility(View.GONE);

                binding.publicOpenAllLayout.setClickable(true);
                binding.publicPublishFollowersLayout.setClickable(true);
                binding.publishedLayout.setClickable(true);

                binding.view.setClickable(true);
            } else {//没选中就可以跳转到mypage设置页面
                // Logged in but MY page not public: the overlays view2 and view3 are shown and the
                // audience rows stop taking taps, so a tap lands on an overlay and prompts the
                // user to open MY page settings.
                binding.view2.setVisibility(View.VISIBLE);
                binding.view3.setVisibility(View.VISIBLE);

                binding.publicOpenAllLayout.setClickable(false);
                binding.publicPublishFollowersLayout.setClickable(false);
                binding.publishedLayout.setClickable(false);

                binding.view.setClickable(false);
            }
        } else {//没有登录不能点击
            // Not logged in: the same locked state, so the overlays show the login prompt instead.
            binding.view2.setVisibility(View.VISIBLE);
            binding.view3.setVisibility(View.VISIBLE);

            binding.publicOpenAllLayout.setClickable(false);
            binding.publicPublishFollowersLayout.setClickable(false);
            binding.publishedLayout.setClickable(false);

            binding.view.setClickable(false);
        }
        // Runs only while view2 is visible. It checks login again at tap time and shows one of two
        // dialogs; if the user is logged in and MY page is already public, the tap does nothing.
        binding.view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rHelper.isLoggedIn() || rHelper.isTwitterLoggedIn() || rHelper.isFacebookLoggedIn()) {
                    if (!spHelper.getBoolean("myPagePublic")) {
                        // Opens MY page settings with "MybookReview" as its second string argument
                        // and closes this screen, so it is rebuilt with fresh values when the user
                        // returns.
                        new AlertDialog.Builder(PublicSettingActivity.this).setMessage("MYページを公開してください").setNegativeButton("MYページ設定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 跳转到MY页面设置
                                MyPageSettingActivity.start(PublicSettingActivity.this, "", "MybookReview");
                                finish();
                            }
                        }).setPositiveButton(jp.co.valvilio.readee.R.string.close, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show().setCancelable(false);
                    }
                } else {
                    // Login prompt; going to login passes "publicSetting" and finishes this
                    // screen.
                    new AlertDialog.Builder(PublicSettingActivity.this).setMessage(jp.co.valvilio.readee.R.string.islogin).setNegativeButton(jp.co.valvilio.readee.R.string.close, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton(jp.co.valvilio.readee.R.string.to_login_page, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LoginActivity.start(PublicSettingActivity.this, "publicSetting");
                            finish();
                        }
                    }).show().setCancelable(false);
                }
            }
        });

        // Same checks as the view2 listener, but its dialog opens MY page settings with
        // "publicSettingAc" and leaves this activity running underneath.
        binding.view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rHelper.isLoggedIn() || rHelper.isTwitterLoggedIn() || rHelper.isFacebookLoggedIn()) {
                    if (!spHelper.getBoolean("myPagePublic")) {
                        new AlertDialog.Builder(PublicSettingActivity.this).setMessage("MYページを公開してください").setNegativeButton("MYページ設定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 跳转到MY页面设置
                                MyPageSettingActivity.start(PublicSettingActivity.this, "", "publicSettingAc");
                            }
                        }).setPositiveButton(jp.co.valvilio.readee.R.string.close, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show().setCancelable(false);
                    }
                } else {
                    new AlertDialog.Builder(PublicSettingActivity.this).setMessage(jp.co.valvilio.readee.R.string.islogin).setNegativeButton(jp.co.valvilio.readee.R.string.close, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton(jp.co.valvilio.readee.R.string.to_login_page, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LoginActivity.start(PublicSettingActivity.this, "publicSetting");
                            finish();
                        }
                    }).show().setCancelable(false);
                }

            }
        });

//      恢复publicServerReturn
        if (spHelper.getString("all_no_public").equals("1") || spHelper.getString("all_no_public").equals("")) {
            // Restores the radio buttons from the stored share mode. An empty value counts as mode
            // 1, so nothing is public and every audience button is unchecked and locked. This
            // block runs after the login block and therefore overrides the clickability set there.
            binding.publicAllBookNoPublicBtn.setChecked(true);// 选中全不公开
            binding.view.setVisibility(View.VISIBLE);
//              公开だけは選択不可にするRadioButtonの部分は変化する
            binding.publicPublisToAllUsersBtn.setChecked(false);// 全てのユーザーに公開
            binding.publicPublishOnlyToUsersWhoFollowYouBtn.setChecked(false);// あなたをフォローしているユーザーにのみ公開
            binding.publicOnlyOpenToUsersWhoFollowEachOtherBtn.setChecked(false);// お互いにフォローしているユーザーにのみ公開
            binding.publicOpenAllLayout.setClickable(false);
            binding.publicPublishFollowersLayout.setClickable(false);
            binding.publishedLayout.setClickable(false);

        } else {
            // Mode "2" checks publicBookshelvesBtn and mode "3" checks
            // publicOnlyTheSpecifiedBooksBtn, the same pairing Specifypublic and AllPublic use.
            // Any other non-empty value leaves both unchecked. Neither branch changes
            // clickability, which comes from the login block.
            if (spHelper.getString("all_no_public").equals("2")) {
                binding.publicBookshelvesBtn.setChecked(true);
                binding.view.setVisibility(View.GONE);
//              公开だけは選択不可にするRadioButtonの部分は変化する
                binding.publicAllBookNoPublicBtn.setChecked(false);// 全不公开
            } else if (spHelper.getString("all_no_public").equals("3")) {
                binding.view.setVisibility(View.GONE);
//              公开だけは選択不可にするRadioButtonの部分は変化する
                binding.publicOnlyTheSpecifiedBooksBtn.setChecked(true);
                binding.publicAllBookNoPublicBtn.setChecked(false);// 全不公开
            }

            // The audience choice is restored only for modes 2 and 3. A private_flag other than
            // "1", "2" or "3" leaves all three audience buttons unchecked.
            if (spHelper.getString("private_flag").equals("1")) {
                binding.publicPublisToAllUsersBtn.setChecked(true);
            } else if (spHelper.getString("private_flag").equals("2")) {
                binding.publicPublishOnlyToUsersWhoFollowYouBtn.setChecked(true);
            } else if (spHelper.getString("private_flag").equals("3")) {
                binding.publicOnlyOpenToUsersWhoFollowEachOtherBtn.setChecked(true);
            }
        }
    }

    /**
     * allPublic decides both whether a mode row shows a dialog and which message it uses. The new
     * mode is only posted after the user presses OK.
     */
    @Override
    public void onClick(View v) {
        // Each mode row only prompts for a move away from the mode in allPublic. Tapping the
        // current mode does nothing.
        switch (v.getId()) {
//             全ての本を非公開
            case R.id.public_all_no_public_layout://        公開==》非公開
                // Mode 2 or 3 to mode 1. The assignments in both buttons keep allPublic unchanged;
                // the real new mode arrives in postReadeeUserShareInfo's onNext.
                if (allPublic.equals("2")) {
                    new AlertDialog.Builder(this).setMessage(R.string.to_public_completely).setNegativeButton(jp.co.valvilio.readee.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            allPublic = "2";
                            // Mode 1 is sent with an empty audience flag.
                            subscriptions.add(postReadeeUserShareInfo("1", ""));
                        }
                    }).setPositiveButton(jp.co.valvilio.readee.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            allPublic = "2";
                        }
                    }).show().setCancelable(false);
                } else if (allPublic.equals("3")) {
                    new AlertDialog.Builder(this).setMessage(R.string.to_public_completely).setNegativeButton(jp.co.valvilio.readee.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            allPublic = "3";
                            subscriptions.add(postReadeeUserShareInfo("1", ""));
                        }
                    }).setPositiveButton(jp.co.valvilio.readee.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            allPublic = "3";
                        }
                    }).show().setCancelable(false);
                }
                // When allPublic is already "1", this row shows nothing.
                break;
            case R.id.public_open_all_layout: // 全てのユーザーに公開
                // The audience rows post the stored share mode unchanged together with the new
                // audience value. For example, with all_no_public "3", a tap here sends ("3",
                // "1"), and postprivateReadeeUserShareInfo then updates only the audience buttons.
                subscriptions.add(postprivateReadeeUserShareInfo(spHelper.getString("all_no_public"), "1"));
                break;
            case R.id.public_publish_followers_layout: // あなたをフォローし
                subscriptions.add(postprivateReadeeUserShareInfo(spHelper.getString("all_no_public"), "2"));
                break;
            case R.id.published_layout: // お互いにフォローしている
                subscriptions.add(postprivateReadeeUserShareInfo(spHelper.getString("all_no_public"), "3"));
                break;
            //        公開！=====》選択した本だけを公開
            case R.id.public_specify_layout:
                // Login is checked at tap time even though the row is always clickable. If the
                // user is logged out, a login prompt is shown and nothing is posted.
                if (rHelper.isLoggedIn() || rHelper.isTwitterLoggedIn() || rHelper.isFacebookLoggedIn()) {
                    // From mode 1 there are two dialogs: a confirmation, then an information
                    // message whose OK posts the change.
                    if (allPublic.equals("1")) {
                        new AlertDialog.Builder(PublicSettingActivity.this).setMessage(R.string.public_completely_to_designated_public).setNegativeButton(jp.co.valvilio.readee.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                allPublic = "1";
                                new AlertDialog.Builder(PublicSettingActivity.this).setMessage(R.string.public_setting_Activity_Message).setNegativeButton(jp.co.valvilio.readee.R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The post is sent and the SNS dialog is opened at
                                                // the same moment, without waiting for the server;
                                                // the SNS dialog opens even if the post later fails.
                                                subscriptions.add(postReadeeUserShareInfo("2", "1"));
                                                showSnsDialog();
                                                dialog.dismiss();
                                            }
                                        }).show().setCancelable(false);
                            }
                        }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                allPublic = "1";
                            }
                        }).show().setCancelable(false);
                    } else if (allPublic.equals("3")) {
                        // Mode 3 to mode 2 needs only one confirmation and shows no SNS dialog.
                        // With allPublic at "2", this row shows nothing.
                        new AlertDialog.Builder(PublicSettingActivity.this).setMessage(R.string.all_public_to_public_designated_public).setNegativeButton(jp.co.valvilio.readee.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                allPublic = "3";
                                subscriptions.add(postReadeeUserShareInfo("2", "1"));
                            }
                        }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                allPublic = "3";
                            }
                        }).show().setCancelable(false);
                    }
                } else {
                    // Logged-out branch: the same close or go-to-login choice used by the
                    // overlays.
                    new AlertDialog.Builder(this).setMessage(R.string.islogin).setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton(R.string.to_login_page, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LoginActivity.start(PublicSettingActivity.this, "publicSetting");
                            finish();
                        }
                    }).show().setCancelable(false);
                }
                break;
            case R.id.public_all_layout://           非公開==》公開
                // Mirror of the specify row: the target mode is "3" and it is always sent with
                // audience "1".
                if (rHelper.isLoggedIn() || rHelper.isTwitterLoggedIn() || rHelper.isFacebookLoggedIn()) {
                    // From mode 1 there are again two dialogs, and the inner OK both posts ("3",
                    // "1") and opens the SNS dialog.
                    if (allPublic.equals("1")) {
                        new AlertDialog.Builder(this).setMessage(R.string.public_completely_to_public_full_disclosure).setNegativeButton(jp.co.valvilio.readee.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                allPublic = "1";
                                new AlertDialog.Builder(PublicSettingActivity.this).setMessage(R.string.public_setting_Activity_Message).setNegativeButton(jp.co.valvilio.readee.R.string.ok,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                subscriptions.add(postReadeeUserShareInfo("3", "1"));
                                                showSnsDialog();
                                                dialog.dismiss();
                                            }
                                        }).show();
                            }
                        }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                allPublic = "1";
                            }
                        }).show().setCancelable(false);
                    } else if (allPublic.equals("2")) {
                        // Mode 2 to mode 3, one confirmation, no SNS dialog. With allPublic at
                        // "3", this row shows nothing.
                        new AlertDialog.Builder(this).setMessage(R.string.public_designated_public_to_public_completely).setNegativeButton(jp.co.valvilio.readee.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                allPublic = "2";
                                subscriptions.add(postReadeeUserShareInfo("3", "1"));
                            }
                        }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                allPublic = "2";
                            }
                        }).show().setCancelable(false);
                    }
                } else {
                    // Login prompt for a logged-out user; going to login finishes this screen.
                    new AlertDialog.Builder(PublicSettingActivity.this).setMessage(jp.co.valvilio.readee.R.string.islogin).setNegativeButton(jp.co.valvilio.readee.R.string.close, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton(jp.co.valvilio.readee.R.string.to_login_page, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LoginActivity.start(PublicSettingActivity.this, "publicSetting");
                            finish();
                        }
                    }).show().setCancelable(false);
                }
                break;
            default:
                // Only reached if a view without a matching case is given this listener, because
                // every id registered in initView has a case above.
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }

    private void showSnsDialog() {
        // When the stored mainAccount equals this one value, no SNS prompt is shown at all.
        if ("rakuten".equals(spHelper.getString("mainAccount"))) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.sns_prompt_dialog, null);
        // The dialog cannot be cancelled, so it closes only through the OK text or the FAQ link
        // inside it.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        TextView tv_sns_dialog = view.findViewById(R.id.tv_sns_dialog);
        TextView tv_sns_dialog_ok = view.findViewById(R.id.tv_sns_dialog_ok);
        tv_sns_dialog.setText(setClickableSpan(dialog, this));
        // LinkMovementMethod is what passes taps on the text through to the ClickableSpan; without
        // it the FAQ link would look underlined but would not react.
        tv_sns_dialog.setMovementMethod(LinkMovementMethod.getInstance());
        tv_sns_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds the dialog's message with one tappable range. All three spans use the same start and
     * end, so they always cover exactly the same characters.
     */
    private SpannableString setClickableSpan(AlertDialog dialog, Activity activity) {
        SpannableString ss = new SpannableString("詳しくは「FAQ（使い方・よくある質問」の「本棚の公開」の項をご覧ください。");
        // FAQ部分的范围
        int start = 5;
        int end = 19;

        UnderlineSpan underSpan = new UnderlineSpan();
        ss.setSpan(underSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A tap opens the FAQ through the navigator and then closes the dialog that holds this
        // text.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                navigator.showFaq(activity);
                dialog.dismiss();
            }
        };
        ss.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Colors the link range so it stands out from the rest of the text.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.rgb(51, 181, 229));
        ss.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    /**
     * 用于用户把自己的本屋改为非公开,公开选中的本,公开全部本
     * 当第一个参数是 1 不公开 2 公开选中的本 3 公开全部本; 1 的方式最后一个参数为空
     */
    private Subscription postReadeeUserShareInfo(String bookShelfShareFlag, String bookShelfPrivacyFlag) {

        // Posts the share mode and audience. The request runs on the io scheduler and its result
        // is handled on the main thread, because onNext changes views. The loading dialog is shown
        // on subscribe and hidden on unsubscribe, which RxJava does after either onCompleted or
        // onError.
        return bookRepository.postReadeeUserShareInfo(bookShelfShareFlag, bookShelfPrivacyFlag)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingDialog)
                .doOnUnsubscribe(this::dismissLoadingDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReadeeUserShareInfoResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast is shown; the prefs, allPublic and the buttons
                        // keep their earlier values.
                        ToastUtils.i(PublicSettingActivity.this, "プライバシー設定が失敗しました。");
                    }

                    @Override
                    public void onNext(ReadeeUserShareInfoResponse readeeUserShareInfoResponse) {
                        Map<String, String> user_share_info;
                        String book_shelf_share_flag;
                        user_share_info = readeeUserShareInfoResponse.userShareInfo;
                        Timber.e("PostUserShareInfo" + user_share_info.get("book_shelf_share_flag") + user_share_info.get("book_shelf_privacy_flag"));
//                        获取和判断这个返回值然后调用相对应的方法
                        book_shelf_share_flag = user_share_info.get("book_shelf_share_flag");
                        String book_shelf_privacy_flag = user_share_info.get("book_shelf_privacy_flag");
                        // The prefs take the values the server sends back, not the arguments that
                        // were posted, so the screen shows what the server actually saved.
                        spHelper.putString("all_no_public", book_shelf_share_flag);
                        spHelper.putString("private_flag", book_shelf_privacy_flag);
                        // Mode 1 turns every mode and audience button off, locks the audience rows
                        // and marks all local books not public. A returned mode other than "1",
                        // "2" or "3" is still stored but changes no view and leaves allPublic as
                        // it was.
                        if ("1".equals(book_shelf_share_flag)) {
                            binding.publicAllBookNoPublicBtn.setChecked(true);// 选中全不公开
                            binding.publicOnlyTheSpecifiedBooksBtn.setChecked(false);
                            binding.publicBookshelvesBtn.setChecked(false);
                            binding.view.setVisibility(View.VISIBLE);
//                      公开だけは選択不可にするRadioButtonの部分は変化する
                            binding.publicPublisToAllUsersBtn.setChecked(false);
//                          修改数据库的参数让里面的数据都非公开
                            bookRepository.updateNotPublicAll();
                            binding.publicPublishOnlyToUsersWhoFollowYouBtn.setChecked(false);
                            binding.publicOnlyOpenToUsersWhoFollowEachOtherBtn.setChecked(false);
                            binding.publicOpenAllLayout.setClickable(false);
                            binding.publicPublishFollowersLayout.setClickable(false);
                            binding.publishedLayout.setClickable(false);
                            publicstart = "1";
                            // This is where allPublic moves to "1"; for "2" and "3" the helper
                            // methods called below set it.
                            allPublic = "1";
                        } else if ("2".equals(book_shelf_share_flag)) {
                            Specifypublic();
                            publicstart = "2";
                        } else if ("3".equals(book_shelf_share_flag)) {
                            AllPublic();
                            publicstart = "3";
                        }
                        // Both refresh events are posted whatever mode came back, including an
                        // unknown one.
                        EventBus.getDefault().post(new AdapterRefreshEvent());
                        EventBus.getDefault().post(new MyDataTabRefreshEvent());
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    //    修改private_flag
    private Subscription postprivateReadeeUserShareInfo(String bookShelfShareFlag, String bookShelfPrivacyFlag) {
        // Changes only the audience. It uses the same threading and loading dialog as
        // postReadeeUserShareInfo but stores only private_flag, leaves all_no_public and allPublic
        // as they were, posts no events and touches no local book data.
        return bookRepository.postReadeeUserShareInfo(bookShelfShareFlag, bookShelfPrivacyFlag)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingDialog)
                .doOnUnsubscribe(this::dismissLoadingDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReadeeUserShareInfoResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.i(PublicSettingActivity.this, "プライバシー設定が失敗しました。");
                    }

                    @Override
                    public void onNext(ReadeeUserShareInfoResponse readeeUserShareInfoResponse) {
                        Map<String, String> user_share_info;
                        String book_shelf_share_flag;
                        user_share_info = readeeUserShareInfoResponse.userShareInfo;
                        Timber.e("PostUserShareInfo" + user_share_info.get("book_shelf_share_flag") + user_share_info.get("book_shelf_privacy_flag"));
//                        获取和判断这个返回值然后调用相对应的方法
                        book_shelf_share_flag = user_share_info.get("book_shelf_share_flag");
                        String book_shelf_privacy_flag = user_share_info.get("book_shelf_privacy_flag");
                        spHelper.putString("private_flag", book_shelf_privacy_flag);
                        // Only one audience button stays checked; a returned value outside "1" to
                        // "3" leaves the buttons as they were, although private_flag has already
                        // been overwritten.
                        if ("1".equals(book_shelf_privacy_flag)) {
                            binding.publicPublisToAllUsersBtn.setChecked(true);
                            binding.publicPublishOnlyToUsersWhoFollowYouBtn.setChecked(false);
                            binding.publicOnlyOpenToUsersWhoFollowEachOtherBtn.setChecked(false);

                        } else if ("2".equals(book_shelf_privacy_flag)) {
                            binding.publicPublishOnlyToUsersWhoFollowYouBtn.setChecked(true);
                            binding.publicPublisToAllUsersBtn.setChecked(false);
                            binding.publicOnlyOpenToUsersWhoFollowEachOtherBtn.setChecked(false);

                        } else if ("3".equals(book_shelf_privacy_flag)) {
                            binding.publicOnlyOpenToUsersWhoFollowEachOtherBtn.setChecked(true);
                            binding.publicPublisToAllUsersBtn.setChecked(false);
                            binding.publicPublishOnlyToUsersWhoFollowYouBtn.setChecked(false);

                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    /**
     * 初始化Toolbar
     */
    private void initToolbar() {
        // If there is no support action bar, nothing is changed.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);//这个可以显示返回键
            getSupportActionBar().setHomeAsUpIndicator(jp.co.valvilio.readee.R.drawable.ic_arrow_back_black_alpha_54_18dp);
        }
    }

//  用于指定本对其他人可见
    private void Specifypublic() {
//      选项选择部分的改变,只有部分改不改字段
        binding.publicBookshelvesBtn.setChecked(true);// 公开本
        // Applies mode 2 to the screen: only publicBookshelvesBtn stays checked among the mode
        // buttons.
        binding.publicAllBookNoPublicBtn.setChecked(false);// 全不公开
        binding.publicOnlyTheSpecifiedBooksBtn.setChecked(false);

//        公开だけは選択不可にするRadioButtonの部分は変化する
        binding.publicPublishOnlyToUsersWhoFollowYouBtn.setChecked(false);// あなたをフォローしているユーザーにのみ公開
        binding.publicOnlyOpenToUsersWhoFollowEachOtherBtn.setChecked(false);// お互いにフォローしているユーザーにのみ公開
        // The audience shows "all users" whatever privacy flag the server returned, which matches
        // the "1" that both mode posts send.
        binding.publicPublisToAllUsersBtn.setChecked(true);// 全てのユーザーに公開

        // Like mode 1, mode 2 marks all local books not public through updateNotPublicAll; only
        // mode 3 calls updatePublicAll.
        binding.view.setVisibility(View.GONE);
    //    修改数据库的参数让里面的数据都非公开
        bookRepository.updateNotPublicAll();
        // The audience rows become clickable here, even though initView may have locked them for a
        // logged-out user or a private MY page.
        binding.publicOpenAllLayout.setClickable(true);
        binding.publicPublishFollowersLayout.setClickable(true);
        binding.publishedLayout.setClickable(true);
        // Records the mode so that the next row tap in onClick offers the changes away from mode
        // 2.
        allPublic = "2";
    }

//    用于全部本对任何人可见
    private void AllPublic() {
//      选项选择部分的改变,只有部分改不改字段
        binding.publicOnlyTheSpecifiedBooksBtn.setChecked(true);
        // Applies mode 3 to the screen; publicOnlyTheSpecifiedBooksBtn is the one mode button left
        // checked.
        binding.publicPublishOnlyToUsersWhoFollowYouBtn.setChecked(false);
        binding.publicOnlyOpenToUsersWhoFollowEachOtherBtn.setChecked(false);
        binding.publicAllBookNoPublicBtn.setChecked(false);
        // As in Specifypublic, the audience is shown as "all users" whatever flag came back.
        binding.publicPublisToAllUsersBtn.setChecked(true);
        binding.publicBookshelvesBtn.setChecked(false);
        // Unlocks the audience rows in the same way Specifypublic does.
        binding.publicOpenAllLayout.setClickable(true);
        binding.publicPublishFollowersLayout.setClickable(true);
        binding.publishedLayout.setClickable(true);
//        修改数据库的参数让里面的数据都公开
        bookRepository.updatePublicAll();
        // Mode 3 marks every local book public, then hides binding.view, as mode 2 does.
        binding.view.setVisibility(View.GONE);
        // Records mode 3 for the next row tap in onClick.
        allPublic = "3";
    }

    /**
     * Fetches the saved settings and brings the local state in line with them before initView
     * draws the screen. No subscribeOn is set here, so where the request runs depends on the
     * repository's observable; only the callbacks are moved to the main thread.
     */
    private Subscription getReadeeUserShareInfo() {
        return bookRepository.getReadeeUserShareInfo()
                .doOnSubscribe(this::showLoadingDialog)
                .doOnUnsubscribe(this::dismissLoadingDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReadeeUserShareInfoResponse>() {
                    @Override
                    public void onCompleted() {
                        // The screen is built only after onNext has stored the server's values, so
                        // initView reads fresh prefs.
                        initView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the screen is still built, but from whatever prefs were
                        // stored earlier, and a toast reports the failure.
                        initView();
                        ToastUtils.i(PublicSettingActivity.this, "プライバシー設定の取得が失敗しました。");
                    }

                    @Override
                    public void onNext(ReadeeUserShareInfoResponse readeeUserShareInfoResponse) {
                        Map<String, String> user_share_info = readeeUserShareInfoResponse.userShareInfo;
                        // An empty map means the server sent back no share settings. If the stored
                        // mode is 2 or 3, local books are made not public, a shelf refresh is
                        // posted and both flags are cleared. An empty or "1" mode is left as it
                        // is, and myPagePublic is still updated before returning.
                        if (user_share_info.isEmpty()) {
                            if (!"".equals(spHelper.getString("all_no_public"))) {
                                if (!"1".equals(spHelper.getString("all_no_public"))) {
                                    bookRepository.updateNotPublicAll();
                                    EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                                    spHelper.putString("all_no_public", "");
                                    spHelper.putString("private_flag", "");
                                }
                            }
                            spHelper.putBoolean("myPagePublic", "1".equals(readeeUserShareInfoResponse.is_mypage_public));
                            return;
                        }
                        // Server mode 1 or empty: local books are marked not public, but only when
                        // the stored mode differs from the server's. For example, stored "3" and
                        // server "1" makes that call; stored "1" and server "1" skips it.
                        if ("1".equals(user_share_info.get("book_shelf_share_flag"))
                                || "".equals(user_share_info.get("book_shelf_share_flag"))) {
                            if (!spHelper.getString("all_no_public").equals(user_share_info.get("book_shelf_share_flag"))) {
                                bookRepository.updateNotPublicAll();
                                EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                            }
                        } else {
                            // Server mode 2, 3 or any other value that differs from the stored one
                            // starts a full book sync through BookSyncEvent instead of a local
                            // update. For example, stored "1" and server "2" posts the sync event.
                            if (!spHelper.getString("all_no_public").equals(user_share_info.get("book_shelf_share_flag"))) {
                                EventBus.getDefault().post(new BookSyncEvent(false, PublicSettingActivity.this, SyncTypeEnum.ALL.getType(), "", true));
                            }
                        }
                        // The comparisons above must happen before this overwrite, because they
                        // compare against the old stored mode.
                        spHelper.putString("all_no_public", user_share_info.get("book_shelf_share_flag"));
                        spHelper.putString("private_flag", user_share_info.get("book_shelf_privacy_flag"));
                        // myPagePublic is stored as true only when is_mypage_public is "1";
                        // initView uses it to decide whether the audience rows are unlocked.
                        spHelper.putBoolean("myPagePublic", "1".equals(readeeUserShareInfoResponse.is_mypage_public));
                        // Unlike the empty-map path, a normal response always posts the data-tab
                        // refresh, even when nothing changed.
                        EventBus.getDefault().post(new MyDataTabRefreshEvent());
                    }
                });
    }
}
