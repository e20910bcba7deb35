/*
 * Runs a profile settings screen. On create it fills the name, introduction, header image, staff
 * message and four switches from the server profile, falls back to values kept in SpHelper, and
 * adjusts two social-link rows by login state. Switch changes write their preferences and send
 * only the flags they affect through authPublicSns. The save button checks the text fields,
 * uploads the newest picked header bitmap through AWSImageLoader if there is one, and then sends
 * the whole profile through myProfileSns. Pictures come from the camera into a temp file, the
 * document picker, the system photo picker on Android 13 and later, or an "imagePath" result list,
 * and all of them end in onImageReceived. After a successful save, and on Back, the PAGE_TYPE
 * extra picks the next screen and this one finishes.
 */
package jp.co.valvilio.readee.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.aws.AWSImageLoader;
import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.response.MyProfileDataResponse;
import jp.co.valvilio.readee.data.entity.response.MyProfileResponse;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.util.ImageUtil;
import jp.co.valvilio.readee.databinding.ActivityMyPageSettingBinding;
import jp.co.valvilio.readee.databinding.LayoutBookImageSelectTargetBinding;
import jp.co.valvilio.readee.events.UpdateSelectBookShelfEvent;
import jp.co.valvilio.readee.util.BitmapUtils;
import jp.co.valvilio.readee.util.ErrorDialogUtil;
import jp.co.valvilio.readee.util.FileUtil;
import jp.co.valvilio.readee.util.ImageUriUtils;
import jp.co.valvilio.readee.util.IntentPermissionSettingUtil;
import jp.co.valvilio.readee.util.OomLogUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.SnackBarUtils;
import jp.co.valvilio.readee.util.ToastUtils;
import jp.co.valvilio.readee.view.widget.clicklistener.OnDoubleClickListener;
import jp.co.valvilio.readee.widget.SettingSwitchRowView;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * The injected fields below are set by getComponent().inject(this) in onCreate, so none of them
 * may be used before that call.
 */
public class MyPageSettingActivity extends BaseActivity {


    /**
     * Intent extra keys. NAME is written by two start overloads. PAGE_TYPE is read after a
     * successful save and in onBackPressed, where "MybookReview" and "MyBookReviewWebActivity" are
     * the two values with their own target screens.
     */
    private static final String NAME = "name";
    private static final String PAGE_TYPE = "pageType";

    @Inject
    AuthenticationRepository authenticationRepository;

    /**
     * Each switch request from authPublicSns, the upload chain and each profile save are added to
     * this composite. The request from getPageInfo is not.
     */
    @Inject
    CompositeSubscription subscriptions;

    @Inject
    AWSImageLoader awsImageLoader;

    /**
     * Preferences hold the local copy of every profile value. Keys such as "myPagePublic",
     * "timeLinePublicSet", "myPageHeadImage", "myPageUserName" and "staffMessage" are the fallback
     * when the server sends nothing, and failed switch requests write their old values back into
     * them.
     */
    @Inject
    SpHelper spHelper;
    @Inject
    BookImageRepository bookImageRepository;

    @Inject
    BookRepository bookRepository;

    private ActivityMyPageSettingBinding binding;

    /**
     * Its grantedListener gets the name of the granted permission. READ_EXTERNAL_STORAGE opens the
     * document picker, and any other name opens the camera. It is built and registered in
     * onCreate, before the bottom sheet can call openPermissionSetting on it.
     */
    private IntentPermissionSettingUtil cameraOrStoragePermissionSettingUtil;

    /**
     * Holds the bitmaps accepted in this session, in the order they arrived. The header preview
     * shows the newest one, and buttonCompleteAction uploads only that one. An empty list means
     * the header key already stored in preferences is sent again.
     */
    private List<Bitmap> userImages;


    protected boolean uploadError;

    /**
     * Directory for the camera's temp.jpg, set once in onCreate. It sits under the app's external
     * files dir or, if that lookup throws, under internal files. isPublicPath records which of the
     * two it is, for ImageUriUtils.
     */
    private String path = "";
    /**
     * Starts as the directory itself. openCamera replaces it with the temp.jpg file inside that
     * directory, which the camera writes and onImageReceived(Intent) reads.
     */
    private File photo_file;
    private String photoPath;
    private boolean isSwitchStatus;
    private boolean isPublicPath = true;

    /**
     * Built with the no-argument constructor while the activity object is created on the main
     * thread, so it is bound to the main looper. Decode threads post their bitmaps through it so
     * that views are touched only on the main thread.
     */
    private Handler handler = new Handler();
    /**
     * Key returned by the last upload. When it is empty, the save sends "" as the head image
     * instead of the stored key.
     */
    String uploadedImageAwsKey = "";

    /**
     * Set only on Android 13 (TIRAMISU) and later. Below that it stays null, and the gallery
     * option goes through the storage permission and the document picker instead.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> pickMedia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before anything else so that spHelper, the repositories and subscriptions
        // are ready for initData and the listeners registered below.
        getComponent().inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_page_setting);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        initToolbar();

        // getExternalFilesDir can return null when shared storage is not available. The
        // NullPointerException from getAbsolutePath then lands in the catch, which falls back to
        // internal storage and marks the path as not public.
        try {
            path = getExternalFilesDir("").getAbsolutePath() + File.separator + "readeePhoto";
            isPublicPath = true;
        } catch (Exception e) {
            path = getFilesDir().getAbsolutePath() + File.separator + "readeePhoto";
            isPublicPath = false;
        }

        photo_file = new File(path);

        setTextFocusStatus();

        userImages = new ArrayList<>();
        isSwitchStatus = binding.myPagePublic.getChecked();
        // initData sets the social rows at once but loads the profile asynchronously, so the
        // profile values are applied on the main thread later, after the listeners below have been
        // attached.
        initData();
        cameraOrStoragePermissionSettingUtil = new IntentPermissionSettingUtil() {
            @Override
            public void grantedListener(@Nullable String name) {
                // The document picker allows several items. The handler for request 42, however,
                // uses only a single URI from getData and answers a multi-item ClipData with a
                // toast.
                if (name != null && name.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Intent openDocIt;
                    openDocIt = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    openDocIt.addCategory(Intent.CATEGORY_OPENABLE);
                    openDocIt.setType("image/*");
                    openDocIt.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    startActivityForResult(openDocIt, 42);
                } else {
                    // In the shown code the other granted name is CAMERA, requested by openCamera.
                    // EXTRA_OUTPUT makes the camera write the full picture to photo_file, which is
                    // why the request 116 result reads the file and not the returned Intent.
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (photo_file != null) {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUriUtils.getImageUri(MyPageSettingActivity.this, isPublicPath, photo_file));
                        startActivityForResult(intent, 116);
                    }
                }
            }
        };
        cameraOrStoragePermissionSettingUtil.registerPermission(this);

        // OnDoubleClickListener routes the tap to onSingleClick, which opens the picture source
        // sheet.
        binding.cameraImage.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View view) {
                buttonCameraAction();

            }
        });

        binding.myPageSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // runOnUiThread runs the block at once when it is called on the main thread, as a
                // click listener is, so the checks happen in step with the tap.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A blank name stops the save with a toast. The staff text must match
                        // [A-Za-z0-9.]* in full. For example "abc.12" passes, an empty field
                        // passes because * allows zero characters, and "ab-c" or any text with a
                        // space shows staff_message_error.
                        if (!StringUtils.isEmpty(binding.myPageName.getText().toString())) {
                            String text = binding.staffInfo.getText().toString();
                            Pattern p = Pattern.compile("[A-Za-z0-9\\.]*");
                            Matcher m = p.matcher(text);
                            if (m.matches()) {
                                // The staff message is stored here before buttonCompleteAction,
                                // which stores it again from the same field.
                                spHelper.putString("staffMessage", binding.staffInfo.getText().toString());
                                buttonCompleteAction();
                            } else {
                                Toast.makeText(getBaseContext(), getString(R.string.staff_message_error), Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            Toast.makeText(getBaseContext(), R.string.user_name_empty_error, Toast.LENGTH_SHORT).show();
                        }

                    }
                });

            }
        });

        binding.myPagePublic.setOnCheckedChangeListener((view, isChecked) -> {
            // getChecked already returns the new state here, so this branch runs when the page is
            // switched to private. The user must confirm. Cancel turns the switch back on. The
            // dialog cannot be dismissed by tapping outside or pressing Back.
            if (!binding.myPagePublic.getChecked()) {
                AlertDialog.Builder alert_dialog = new AlertDialog.Builder(MyPageSettingActivity.this);
                alert_dialog.setMessage(R.string.my_page_set)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // OK applies the private state through publicSetting(false). It
                                // stores false, sends the page flag "0", then switches the
                                // timeline off and sends the timeline flag "0" as a second
                                // request.
                                publicSetting(isChecked);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (!binding.myPagePublic.getChecked()) {
                                    binding.myPagePublic.setChecked(true);
                                }
                                dialog.dismiss();
                            }
                        })
                        .show().setCancelable(false);
            } else {
                // In this branch the switch is on, so isChecked is true and each ternary below
                // takes its true value.
                publicSetting(isChecked);
                spHelper.putBoolean("myPagePublic", isChecked);
                spHelper.putBoolean("isMyPageSetted", true);
                subscriptions.add(authPublicSns(isChecked ? "1" : "0", "", "", isChecked ? "" : "0"));
                if (!isChecked) {
                    binding.timeLinePublicSet.setChecked(false);
                    spHelper.putBoolean("timeLinePublicSet", false);
                }


            }

        });
        // The timeline can be made public only while the page switch is on. Otherwise the change
        // is undone at once with a toast, the preference is forced to false, and no request is
        // sent.
        binding.timeLinePublicSet.setOnCheckedChangeListener((view, isChecked) -> {
            if (binding.myPagePublic.getChecked()) {
                // For example, turning the timeline on sends ("", "", "", "1"). A failure then
                // turns this switch and "timeLinePublicSet" back off through turnBack.
                subscriptions.add(authPublicSns("", "", "", isChecked ? "1" : "0"));
                spHelper.putBoolean("timeLinePublicSet", isChecked);
                binding.timeLinePublicSet.setChecked(isChecked);
            } else {
                Toast.makeText(getBaseContext(), R.string.timeline_open_error, Toast.LENGTH_SHORT).show();
                binding.timeLinePublicSet.setChecked(false);
                spHelper.putBoolean("timeLinePublicSet", false);
            }


        });

        binding.myPageFacebook.setOnCheckedChangeListener((view, isChecked) -> {
            // The preference writes and the request run only when view.isPressed() is false at the
            // moment the state changes. A change that arrives while the row is pressed does
            // nothing here.
            if (!view.isPressed()) {
                spHelper.putBoolean("myPageFacebookLink", isChecked);
                spHelper.putBoolean("isMyPageSetted", true);
                // Only the second argument, the myPageFacebook flag, is filled in. A failure turns
                // this switch and "myPageFacebookLink" back through turnBack.
                subscriptions.add(authPublicSns("", isChecked ? "1" : "0", "", ""));
            }
        });
        binding.myPageTwitter.setOnCheckedChangeListener((view, isChecked) -> {
            if (!view.isPressed()) {
                spHelper.putBoolean("myPageTwitterLink", isChecked);
                spHelper.putBoolean("isMyPageSetted", true);
                // Same as the row above, but it uses the third argument and the
                // "myPageTwitterLink" key.
                subscriptions.add(authPublicSns("", "", isChecked ? "1" : "0", ""));
            }
        });

        // registerForActivityResult must be called before the activity is started, so the photo
        // picker launcher is created here in onCreate and not when the gallery row is tapped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                try {
                    // Decoding and rotating can be slow and can run out of memory, so this work
                    // runs on a plain thread. The bitmap is posted back because onImageReceived
                    // sets the ImageView. A null uri, returned when the picker is closed without a
                    // choice, does nothing.
                    new Thread(() -> {
                        if (uri != null) {
                            Bitmap bitmap = onImageReceivedSAF(this, uri);
                            handler.post(() -> {
                                onImageReceived(bitmap);
                            });
                        }
                    }).start();
                } catch (Exception e) {
                    Log.e("photoPicker", "e: " + e);
                }
            });
        }

    }

    /**
     * Stores the page flag, marks the page as set up and sends the page flag alone. Making the
     * page private also turns the timeline off locally and sends the timeline "0" as a separate
     * request, so the timeline is not left public under a private page. For example, isChecked
     * false sends ("0", "", "", "") and then ("", "", "", "0").
     */
    private void publicSetting(boolean isChecked) {
        spHelper.putBoolean("myPagePublic", isChecked);
        spHelper.putBoolean("isMyPageSetted", true);
        subscriptions.add(authPublicSns(isChecked ? "1" : "0", "", "", ""));
        if (!isChecked) {
            binding.timeLinePublicSet.setChecked(false);
            spHelper.putBoolean("timeLinePublicSet", false);
            subscriptions.add(authPublicSns("", "", "", "0"));
        }
    }

    /**
     * The social rows are first set from the cached "hasTwitter" and "hasFacebook" values.
     * getPageInfo("") then fetches the profile, stores any ids it receives and runs both init
     * methods again. The empty id is passed to getMyProfile as it is.
     */
    private void initData() {
        initTwitter();
        initFaceBook();
        getPageInfo("");
    }

    /**
     * The switch and its divider are always shown. The viewTwitter overlay is hidden and made
     * unclickable only when rHelper reports a login and "hasTwitter" holds a non-empty id;
     * otherwise it stays visible and clickable. Without a login the switch is also turned off.
     */
    private void initTwitter() {
        if (rHelper.isTwitterLoggedIn()) {
            if (!StringUtils.isEmpty(spHelper.getString("hasTwitter"))) {
                binding.myPageTwitter.setVisibility(View.VISIBLE);
                binding.myPageTwitterLine.setVisibility(View.VISIBLE);
                binding.viewTwitter.setClickable(false);
                binding.viewTwitter.setVisibility(View.GONE);
            } else {
                binding.myPageTwitter.setVisibility(View.VISIBLE);
                binding.myPageTwitterLine.setVisibility(View.VISIBLE);
                binding.viewTwitter.setClickable(true);
                binding.viewTwitter.setVisibility(View.VISIBLE);
            }
        } else {
            binding.myPageTwitter.setVisibility(View.VISIBLE);
            binding.myPageTwitterLine.setVisibility(View.VISIBLE);
            binding.viewTwitter.setClickable(true);
            binding.viewTwitter.setVisibility(View.VISIBLE);
            binding.myPageTwitter.setChecked(false);
        }

    }

    /**
     * Same as initTwitter for the myPageFacebook row, using isFacebookLoggedIn, the "hasFacebook"
     * key and the viewFacebook overlay.
     */
    private void initFaceBook() {
        if (rHelper.isFacebookLoggedIn()) {
            if (!StringUtils.isEmpty(spHelper.getString("hasFacebook"))) {
                binding.myPageFacebook.setVisibility(View.VISIBLE);
                binding.myPageFacebookLine.setVisibility(View.VISIBLE);
                binding.viewFacebook.setClickable(false);
                binding.viewFacebook.setVisibility(View.GONE);
            } else {
                binding.myPageFacebook.setVisibility(View.VISIBLE);
                binding.myPageFacebookLine.setVisibility(View.VISIBLE);
                binding.viewFacebook.setClickable(true);
                binding.viewFacebook.setVisibility(View.VISIBLE);
            }
        } else {
            binding.myPageFacebook.setVisibility(View.VISIBLE);
            binding.myPageFacebookLine.setVisibility(View.VISIBLE);
            binding.viewFacebook.setClickable(true);
            binding.viewFacebook.setVisibility(View.VISIBLE);
            binding.myPageFacebook.setChecked(false);
        }


    }

    /**
     * Loads the profile on an io thread and applies it on the main thread. Most fields follow one
     * rule: a non-empty server value is stored in preferences and shown, and otherwise the stored
     * value is shown. A null response or null data shows only stored values. Errors are only
     * printed, which leaves the rows as initData set them.
     */
    private Subscription getPageInfo(String readeeUserId) {
        return authenticationRepository.getMyProfile(readeeUserId)
                .subscribeOn(Schedulers.io()) // サブスクライブするスレッドを設定
                .observeOn(AndroidSchedulers.mainThread()) // Subscriberのスレッドを設定
                .subscribe(new Subscriber<MyProfileResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(MyProfileResponse response) {
                        if (response != null && response.data != null) {
                            MyProfileDataResponse data = response.data;
                            // Any non-null id, even an empty one, is stored and the row is
                            // refreshed. initTwitter and initFaceBook treat an empty stored id as
                            // not linked.
                            if (data.facebookId != null) {
                                spHelper.putString("hasFacebook", data.facebookId);
                                initFaceBook();
                            }
                            if (data.twitterId != null) {
                                spHelper.putString("hasTwitter", data.twitterId);
                                initTwitter();
                            }
                            // Only the exact value "1" shows the staff row and its divider. Null,
                            // empty or any other value hides them.
                            if (!TextUtils.isEmpty(data.isStaff)) {
                                if ("1".equals(response.data.isStaff)) {
                                    binding.myPageStaff.setVisibility(View.VISIBLE);
                                    binding.view.setVisibility(View.VISIBLE);
                                } else {
                                    binding.myPageStaff.setVisibility(View.GONE);
                                    binding.view.setVisibility(View.GONE);
                                }
                            } else {
                                binding.myPageStaff.setVisibility(View.GONE);
                                binding.view.setVisibility(View.GONE);
                            }
                            // The server value replaces the stored one, and the display URL is
                            // built from the stored copy. A value containing "facebook" or "twimg"
                            // is used as it is, another value containing "http" is used as it is,
                            // and anything else is treated as a bucket key and appended to the
                            // image base URL. For example, "user/1.jpg" gets the base prefix.
                            if (data.headImg != null && !TextUtils.isEmpty(data.headImg)) {
                                spHelper.putString("myPageHeadImage", data.headImg);
                                String headImage = "";
                                if (!spHelper.getString("myPageHeadImage").contains("facebook") && !spHelper.getString("myPageHeadImage").contains("twimg")) {
                                    if (spHelper.getString("myPageHeadImage").contains("http")) {
                                        headImage = spHelper.getString("myPageHeadImage");
                                    } else {
                                        headImage = "https://image-bucket.example/" + spHelper.getString("myPageHeadImage");
                                    }

                                } else {
                                    headImage = spHelper.getString("myPageHeadImage");
                                }
                                loadHeaderImage(headImage, "");
                            } else {
                                // With no server image, the cached value, if there is one, goes
                                // through the same three-way URL rule. When nothing is cached, the
                                // ImageView keeps whatever it showed before.
                                if (!StringUtils.isEmpty(spHelper.getString("myPageHeadImage"))) {
                                    String headImage = "";
                                    if (!spHelper.getString("myPageHeadImage").contains("facebook") && !spHelper.getString("myPageHeadImage").contains("twimg")) {
                                        if (spHelper.getString("myPageHeadImage").contains("http")) {
                                            headImage = spHelper.getString("myPageHeadImage");
                                        } else {
                                            headImage = "https://image-bucket.example/" + spHelper.getString("myPageHeadImage");
                                        }

                                    } else {
                                        headImage = spHelper.getString("myPageHeadImage");
                                    }
                                    loadHeaderImage(headImage, "");
                                }
                            }
                            // Name and introduction follow the same rule: a non-empty server value
                            // is cached and shown, and otherwise the cached text is shown, which
                            // may be empty.
                            if (data.profileName != null && !TextUtils.isEmpty(data.profileName)) {
                                spHelper.putString("myPageUserName", data.profileName);
                                binding.myPageName.setText(data.profileName);
                            } else {
                                binding.myPageName.setText(spHelper.getString("myPageUserName"));
                            }

                            if (data.profileDesc != null && !TextUtils.isEmpty(data.profileDesc)) {
                                spHelper.putString("myPageIntroduction", data.profileDesc);
                                binding.myPageIntroduction.setText(data.profileDesc);
                            } else {
                                binding.myPageIntroduction.setText(spHelper.getString("myPageIntroduction"));
                            }

                            // Only "1" or "0" is accepted here. Any other non-empty value leaves
                            // both the preference and the switch as they were, and a null or empty
                            // value shows the cached setting.
                            if (data.isMypagePublic != null && !TextUtils.isEmpty(data.isMypagePublic)) {
                                if ("1".equals(data.isMypagePublic) || "0".equals(data.isMypagePublic)) {
                                    spHelper.putBoolean("myPagePublic", "0".equals(data.isMypagePublic) ? false : true);
                                    binding.myPagePublic.setChecked(spHelper.getBoolean("myPagePublic"));
                                }
                            } else {
                                binding.myPagePublic.setChecked(spHelper.getBoolean("myPagePublic"));
                            }


                            // Unlike the page flag, any non-empty value other than "0" counts as
                            // public here. For example, "1" and "2" both store true, and only "0"
                            // stores false.
                            if (data.isTimelinePublic != null && !TextUtils.isEmpty(data.isTimelinePublic)) {
                                spHelper.putBoolean("timeLinePublicSet", "0".equals(data.isTimelinePublic) ? false : true);
                                binding.timeLinePublicSet.setChecked(spHelper.getBoolean("timeLinePublicSet"));
                            } else {
                                binding.timeLinePublicSet.setChecked(spHelper.getBoolean("timeLinePublicSet"));
                            }
                            if (spHelper.getBoolean("myPagePublic")) {
                                if (!spHelper.getBoolean("timeLinePublicSet")) {
                                    binding.timeLinePublicSet.setChecked(false);
                                    spHelper.putBoolean("timeLinePublicSet", false);
                                }

                            }

                            // A server flag counts only while rHelper reports a login. Without a
                            // login the switch is turned off and the stored preference is left as
                            // it was.
                            if (!rHelper.isFacebookLoggedIn()) {
                                binding.myPageFacebook.setChecked(false);
                            } else {
                                if (data.isFacebookPublic != null && !TextUtils.isEmpty(data.isFacebookPublic)) {
                                    spHelper.putBoolean("myPageFacebookLink", "0".equals(data.isFacebookPublic) ? false : true);
                                    binding.myPageFacebook.setChecked(spHelper.getBoolean("myPageFacebookLink"));
                                } else {
                                    binding.myPageFacebook.setChecked(spHelper.getBoolean("myPageFacebookLink"));
                                }
                            }

                            if (!rHelper.isTwitterLoggedIn()) {
                                binding.myPageTwitter.setChecked(false);
                            } else {
                                if (data.isTwitterPublic != null && !TextUtils.isEmpty(data.isTwitterPublic)) {
                                    spHelper.putBoolean("myPageTwitterLink", "0".equals(data.isTwitterPublic) ? false : true);
                                    binding.myPageTwitter.setChecked(spHelper.getBoolean("myPageTwitterLink"));
                                } else {
                                    binding.myPageTwitter.setChecked(spHelper.getBoolean("myPageTwitterLink"));
                                }
                            }

                            // staffAffiliateId fills the staff message. The same "staffMessage"
                            // key is written by the save button and by buttonCompleteAction.
                            if (data.staffAffiliateId != null && !TextUtils.isEmpty(data.staffAffiliateId)) {
                                spHelper.putString("staffMessage", data.staffAffiliateId);
                                binding.staffInfo.setText(spHelper.getString("staffMessage"));
                            } else {
                                binding.staffInfo.setText(spHelper.getString("staffMessage"));
                            }

                        }else{
                            // With no profile data, the staff row is hidden and every other row
                            // comes from preferences. The social switches stay off unless rHelper
                            // reports a login.
                            binding.myPageStaff.setVisibility(View.GONE);
                            binding.view.setVisibility(View.GONE);
                            if (!StringUtils.isEmpty(spHelper.getString("myPageHeadImage"))) {
                                String headImage = "";
                                if (!spHelper.getString("myPageHeadImage").contains("facebook") && !spHelper.getString("myPageHeadImage").contains("twimg")) {
                                    if (spHelper.getString("myPageHeadImage").contains("http")) {
                                        headImage = spHelper.getString("myPageHeadImage");
                                    } else {
                                        headImage = "https://image-bucket.example/" + spHelper.getString("myPageHeadImage");
                                    }

                                } else {
                                    headImage = spHelper.getString("myPageHeadImage");
                                }
                                loadHeaderImage(headImage, "");
                            }

                            binding.myPageName.setText(spHelper.getString("myPageUserName"));
                            binding.myPageIntroduction.setText(spHelper.getString("myPageIntroduction"));

                            binding.myPagePublic.setChecked(spHelper.getBoolean("myPagePublic"));
                            binding.timeLinePublicSet.setChecked(spHelper.getBoolean("timeLinePublicSet"));
                            if (spHelper.getBoolean("myPagePublic")) {
                                if (!spHelper.getBoolean("timeLinePublicSet")) {
                                    binding.timeLinePublicSet.setChecked(false);
                                    spHelper.putBoolean("timeLinePublicSet", false);
                                }

                            }

                            if (!rHelper.isFacebookLoggedIn()) {
                                binding.myPageFacebook.setChecked(false);
                            } else {
                                binding.myPageFacebook.setChecked(spHelper.getBoolean("myPageFacebookLink"));
                            }

                            if (!rHelper.isTwitterLoggedIn()) {
                                binding.myPageTwitter.setChecked(false);
                            } else {
                                binding.myPageTwitter.setChecked(spHelper.getBoolean("myPageTwitterLink"));
                            }
                            binding.staffInfo.setText(spHelper.getString("staffMessage"));
                        }

                    }
                });
    }

    /**
     * With pictures selected, only the bitmap added last to userImages is uploaded, and the
     * profile is saved once with that image's key. Without pictures, the stored header key is
     * sent again.
     */
    private void buttonCompleteAction() {
        if (userImages.size() > 0) {
            List<Observable<AWSImageLoader.UploadedImage>> singles = new ArrayList<>();
            // subList(size - 1, size) keeps only the newest bitmap. With three picks it is
            // subList(2, 3), so one upload runs, and merge emits once for it.
            for (Bitmap bitmap : userImages.subList(userImages.size() - 1, userImages.size())) {
                Observable<AWSImageLoader.UploadedImage> awsImageObservable = awsImageLoader.upload(bitmap);
                singles.add(awsImageObservable);
            }
            uploadError = false;
            // The loading dialog shows on subscribe and is dismissed on unsubscribe, which happens
            // after the upload completes or fails. An upload error is only logged: no preference
            // is written and no profile request is sent.
            subscriptions.add(Observable.merge(singles)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(this::showLoadingDialog)
                    .doOnUnsubscribe(this::dismissLoadingDialog)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(image -> {
                        try {
                            // Every preference is written from the current form before the profile
                            // request, so the local copy matches the form even if that request
                            // later fails.
                            uploadedImageAwsKey = image.awsKey;
                            spHelper.putString("myPageHeadImage", uploadedImageAwsKey);
                            spHelper.putString("myPageUserName", binding.myPageName.getText().toString());
                            spHelper.putString("myPageIntroduction", binding.myPageIntroduction.getText().toString());
                            spHelper.putBoolean("myPagePublic", binding.myPagePublic.getChecked());
                            spHelper.putBoolean("timeLinePublicSet", binding.timeLinePublicSet.getChecked());
                            spHelper.putBoolean("myPageFacebookLink", binding.myPageFacebook.getChecked());
                            spHelper.putBoolean("myPageTwitterLink", binding.myPageTwitter.getChecked());
                            spHelper.putBoolean("isMyPageSetted", true);
                            spHelper.putString("staffMessage", binding.staffInfo.getText().toString());
                            // A non-empty upload key becomes the head image. An empty key sends ""
                            // and not the previously stored header, although "myPageHeadImage" was
                            // just set to that empty key.
                            if (!StringUtils.isEmpty(uploadedImageAwsKey)) {
                                subscriptions.add(myProfileSns(binding.myPageName.getText().toString(), binding.myPageIntroduction.getText().toString(), uploadedImageAwsKey,
                                        binding.myPagePublic.getChecked() ? "1" : "0", binding.myPageFacebook.getChecked() ? "1" : "0", binding.myPageTwitter.getChecked() ? "1" : "0",
                                        userImages, spHelper.getString("facebookLink"), binding.timeLinePublicSet.getChecked() ? "1" : "0", binding.staffInfo.getText().toString(), spHelper.getString("hasStaff")));
                            } else {
                                subscriptions.add(myProfileSns(binding.myPageName.getText().toString(), binding.myPageIntroduction.getText().toString(), "",
                                        binding.myPagePublic.getChecked() ? "1" : "0", binding.myPageFacebook.getChecked() ? "1" : "0", binding.myPageTwitter.getChecked() ? "1" : "0",
                                        userImages, spHelper.getString("facebookLink"), binding.timeLinePublicSet.getChecked() ? "1" : "0", binding.staffInfo.getText().toString(), spHelper.getString("hasStaff")));
                            }
                        } catch (Exception e) {
                            Timber.e(e.toString());

                        }

                    }, e -> Timber.e(e.toString())));
        } else {
            // With no new picture, the form is stored and the previously stored "myPageHeadImage"
            // value is sent back, so the header stays as it was.
            spHelper.putString("myPageUserName", binding.myPageName.getText().toString());
            spHelper.putString("myPageIntroduction", binding.myPageIntroduction.getText().toString());
            spHelper.putBoolean("myPagePublic", binding.myPagePublic.getChecked());
            spHelper.putBoolean("timeLinePublicSet", binding.timeLinePublicSet.getChecked());

            spHelper.putBoolean("myPageFacebookLink", binding.myPageFacebook.getChecked());
            spHelper.putBoolean("myPageTwitterLink", binding.myPageTwitter.getChecked());
            spHelper.putBoolean("isMyPageSetted", true);
            spHelper.putString("staffMessage", binding.staffInfo.getText().toString());
            subscriptions.add(myProfileSns(binding.myPageName.getText().toString(), binding.myPageIntroduction.getText().toString(), spHelper.getString("myPageHeadImage"),
                    binding.myPagePublic.getChecked() ? "1" : "0", binding.myPageFacebook.getChecked() ? "1" : "0", binding.myPageTwitter.getChecked() ? "1" : "0",
                    userImages, spHelper.getString("facebookLink"), binding.timeLinePublicSet.getChecked() ? "1" : "0", binding.staffInfo.getText().toString(), spHelper.getString("hasStaff")));
        }

    }

    /**
     * Sends the complete profile. The three empty strings between facebookLink and isPublic are
     * passed empty on each call from here, and the flags are "1" or "0" strings built from the
     * switches.
     */
    private Subscription myProfileSns(String name, String description, String headImage, String isPublic, String facebookPublic, String twitterPublic,
                                      List<Bitmap> list, String facebookLink, String timeLinePublic, String staffMessage, String hasStaff) {
        return authenticationRepository.myProfileSns(name, description, headImage, facebookLink, "", "", "", isPublic, facebookPublic, twitterPublic, timeLinePublic, staffMessage, hasStaff)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingDialog)
                .doOnUnsubscribe(this::dismissLoadingDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CommonEntity entity) {
                        // After a successful save, the PAGE_TYPE extra picks the next screen in
                        // the same way as onBackPressed, and this activity finishes. With no
                        // extras the main screen opens.
                        if (getIntent().getExtras() != null) {
                            if ("MybookReview".equals(getIntent().getExtras().getString(PAGE_TYPE))) {
                                PublicSettingActivity.start(MyPageSettingActivity.this);
                                finish();
                            } else if ("MyBookReviewWebActivity".equals(getIntent().getExtras().getString(PAGE_TYPE))) {
                                MyBookReviewWebActivity.start(MyPageSettingActivity.this, true, spHelper.getString("readeeUserId"), "", "");
                                finish();
                            } else {
                                MainActivity.start(MyPageSettingActivity.this);
                                finish();
                            }
                        } else {
                            MainActivity.start(MyPageSettingActivity.this);
                            finish();
                        }

                    }
                });

    }

    /**
     * Sends only the flags given. Callers pass "" for the ones they leave alone and "1" or "0"
     * otherwise. After a successful request with the page flag "0", all books are marked not
     * public locally, "all_no_public" is set to "1", "private_flag" is cleared, and
     * UpdateSelectBookShelfEvent(true) is posted. A failed request shows the error dialog and
     * turns each flag sent back to its other value.
     */
    private Subscription authPublicSns(String isMypagePublic, String isFacebookPublic, String isTwitterPublic, String isTimelinePublic) {
        return authenticationRepository.authPublicSns(isMypagePublic, isFacebookPublic, isTwitterPublic, isTimelinePublic)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingDialog)
                .doOnUnsubscribe(this::dismissLoadingDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonEntity>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The server keeps the flags it had, so each flag sent is turned back in
                        // its switch and its preference.
                        ErrorDialogUtil.show(MyPageSettingActivity.this, e);
                        turnBack(isMypagePublic, "myPagePublic", binding.myPagePublic);
                        turnBack(isFacebookPublic, "myPageFacebookLink", binding.myPageFacebook);
                        turnBack(isTwitterPublic, "myPageTwitterLink", binding.myPageTwitter);
                        turnBack(isTimelinePublic, "timeLinePublicSet", binding.timeLinePublicSet);
                    }

                    @Override
                    public void onNext(CommonEntity entity) {
                        // Only an explicit page flag of "0" triggers the book update. A request
                        // that sends "" for the page, such as a timeline-only change, leaves the
                        // books as they are.
                        if ("0".equals(isMypagePublic)) {
                            bookRepository.updateNotPublicAll();
                            spHelper.putString("all_no_public", "1");
                            spHelper.putString("private_flag", "");
                            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                        }

                    }
                });

    }

    /**
     * A flag sent ("1" or "0") is set back to its other value in its preference and its switch. A
     * flag not sent ("") is left alone. setChecked does not call the row's listener.
     */
    private void turnBack(String flagSent, String prefKey, SettingSwitchRowView row) {
        // Example: after a failed request with flagSent "1", false is stored and the row is
        // unchecked; with "0", true is stored and the row is checked.
        if (!TextUtils.isEmpty(flagSent)) {
            spHelper.putBoolean(prefKey, "0".equals(flagSent));
            row.setChecked("0".equals(flagSent));
        }
    }

    /**
     * The toolbar becomes the action bar with an up arrow, and tapping that arrow reaches
     * onSupportNavigateUp.
     */
    private void initToolbar() {
        setSupportActionBar(binding.myPageToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.my_page_setting);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_alpha_54_18dp);
        }
    }

    /**
     * While focused, each text field tints its label and underline accent400. When focus leaves,
     * the label goes back to black and the line to black_alpha_12.
     */
    private void setTextFocusStatus() {
        binding.myPageName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.myPageNameText.setTextColor(getResources().getColor(R.color.accent400));
                    binding.myPageNameLine.setBackgroundColor(getResources().getColor(R.color.accent400));
                } else {
                    binding.myPageNameText.setTextColor(getResources().getColor(R.color.black));
                    binding.myPageNameLine.setBackgroundColor(getResources().getColor(R.color.black_alpha_12));
                }
            }
        });
        binding.myPageIntroduction.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.myPageIntroductionText.setTextColor(getResources().getColor(R.color.accent400));
                    binding.myPageIntroductionLine.setBackgroundColor(getResources().getColor(R.color.accent400));
                } else {
                    binding.myPageIntroductionText.setTextColor(getResources().getColor(R.color.black));
                    binding.myPageIntroductionLine.setBackgroundColor(getResources().getColor(R.color.black_alpha_12));
                }
            }
        });
    }

    /**
     * Up goes through onBackPressed, so it follows the same PAGE_TYPE routing, and then returns
     * false.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Back does not return to the previous screen: each branch starts a new activity and finishes
     * this one. "MybookReview" opens PublicSettingActivity, "MyBookReviewWebActivity" opens
     * MyBookReviewWebActivity with the stored "readeeUserId", and any other value or no extras
     * opens MainActivity.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().getExtras() != null) {
            if ("MybookReview".equals(getIntent().getExtras().getString(PAGE_TYPE))) {
                PublicSettingActivity.start(this);
                finish();
            } else if ("MyBookReviewWebActivity".equals(getIntent().getExtras().getString(PAGE_TYPE))) {
                MyBookReviewWebActivity.start(this, true, spHelper.getString("readeeUserId"), "", "");
                finish();
            } else {
                MainActivity.start(this);
                finish();
            }
        } else {
            MainActivity.start(this);
            finish();
        }


    }

    /**
     * Starts the screen with no extras, so Back and a successful save both lead to MainActivity.
     */
    public static void start(Activity activity) {
        Intent starter = new Intent(activity, MyPageSettingActivity.class);
        activity.startActivity(starter);
    }

    public static void start(Context context, String name) {
        Intent starter = new Intent(context, MyPageSettingActivity.class);
        starter.putExtra(NAME, name);
        context.startActivity(starter);
    }

    /**
     * pageType becomes the PAGE_TYPE extra that decides which screen opens after a save or on
     * Back.
     */
    public static void start(Context context, String name, String pageType) {
        Intent starter = new Intent(context, MyPageSettingActivity.class);
        starter.putExtra(NAME, name);
        starter.putExtra(PAGE_TYPE, pageType);
        context.startActivity(starter);
    }

    /**
     * Three request codes are handled: 116 for the capture started in grantedListener, 42 for the
     * document picker, and 117, whose result carries an "imagePath" string list. Results other
     * than RESULT_OK are ignored, and any other code does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 116:// カメラ

                if (resultCode == Activity.RESULT_OK) {
                    // The Intent is not read. Because of EXTRA_OUTPUT the picture is in photoPath,
                    // which onImageReceived(Intent) decodes on the main thread.
                    onImageReceived(data);
                }
                break;
            case 42:

                if (resultCode == Activity.RESULT_OK) {
                    try {


                        // getData is null when the picker returned several items in ClipData
                        // instead of one URI. That case only shows a toast: only_one_image_select
                        // for two or more items, no_image_select otherwise. A toast needs a thread
                        // with a Looper, hence Looper.prepare and Looper.loop on its own thread.
                        new Thread(() -> {
                            if (data.getData() == null) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Looper.prepare();
                                        int count = data.getClipData().getItemCount();
                                        if (count > 1) {
                                            Toast.makeText(getBaseContext(), R.string.only_one_image_select, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getBaseContext(), R.string.no_image_select, Toast.LENGTH_SHORT).show();
                                        }
                                        Looper.loop();
                                    }
                                }).start();
                            } else {
                                // A single URI is decoded and turned upright off the main thread,
                                // then posted to onImageReceived, which skips a null bitmap from a
                                // failed decode.
                                Bitmap bitmap = onImageReceivedSAF(this, data);
                                handler.post(() -> {
                                    onImageReceived(bitmap);
                                });
                            }
                        }).start();
                    } catch (Exception ignored) {
                    }
                }
                break;
            case 117:// 写真

                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> paths = data.getStringArrayListExtra("imagePath");
                    new Thread(() -> {

                        // A null or empty list shows no_image_select, and two or more paths show
                        // only_one_image_select. Only exactly one path is decoded, so the loop
                        // below runs once.
                        if (paths == null || paths.size() == 0) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Looper.prepare();
                                    Toast.makeText(getBaseContext(), R.string.no_image_select, Toast.LENGTH_SHORT).show();
                                    Looper.loop();
                                }
                            }).start();
                        } else {
                            int size = paths.size();
                            if (size > 1) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Looper.prepare();
                                        Toast.makeText(getBaseContext(), R.string.only_one_image_select, Toast.LENGTH_SHORT).show();
                                        Looper.loop();
                                    }
                                }).start();
                            } else {
                                for (String path : paths) {
                                    Matrix matrix = new Matrix();
                                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                                    // A positive degree from getRotateDegree is applied through
                                    // the matrix passed to compressBitmap. Zero or less only
                                    // compresses the bitmap.
                                    int degree = ImageUtil.getRotateDegree(path);
                                    if (degree > 0) {
                                        matrix.setRotate(degree);
                                        bitmap = ImageUtil.compressBitmap(bitmap, matrix);
                                    } else {
                                        bitmap = ImageUtil.compressBitmap(bitmap);
                                    }
                                    // The copy is needed because the lambda can capture only an
                                    // effectively final local, and bitmap is reassigned above.
                                    Bitmap finalBitmap = bitmap;
                                    handler.post(() -> {
                                        onImageReceived(finalBitmap);
                                    });
                                }
                            }
                        }
                    }).start();

                }
                break;
            default:

                break;
        }
    }

    /**
     * Decodes the Intent's single URI, compresses it and turns it upright, and returns null when
     * there is no URI. On OutOfMemoryError the error is logged through OomLogUtil and shown as a
     * snackbar on Android 12 (S) and later, or as a toast before that. bm then stays null, so the
     * rotation step throws, the catch swallows it, and null is returned, which onImageReceived
     * skips.
     */
    private Bitmap onImageReceivedSAF(FragmentActivity activity, Intent data) {
        Bitmap bm = null;
        Uri fileUri = data != null ? data.getData() : null;
        if (fileUri != null) {
            try {
                bm = jp.co.valvilio.readee.util.ImageUtil.getBitmapFromUri(activity, fileUri);
                bm = ImageUtil.compressBitmap(bm);
            } catch (OutOfMemoryError oe) {

                try {
                    OomLogUtil.uploadLog(oe, spHelper.getString("readeeUserId"));
                } catch (Exception ignore) {
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    SnackBarUtils.showSnackBar(binding.rootLayout, R.string.oom_error_message);
                } else {
                    ToastUtils.showToast(activity, R.string.oom_error_message);
                }
            }
            try {
                int degrees = jp.co.valvilio.readee.util.ImageUtil.getRotateDegree(
                        fileUri.toString().startsWith("content://") ?
                                FileUtil.getPathWhenContent(activity, fileUri) :
                                FileUtil.getFilePath(activity, fileUri)
                );
                if (degrees > 0) {
                    Matrix m = new Matrix();
                    m.setRotate(degrees);
                    // The rotated copy replaces bm, and the original is recycled to free its
                    // pixels at once. If createBitmap throws, the unrotated bitmap is returned.
                    Bitmap rt = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, false);
                    try {
                        if (!bm.isRecycled()) {
                            bm.recycle();
                        }
                    } catch (Throwable ignored) {
                    }
                    bm = rt;
                }
            } catch (Throwable ignored) {
            }
        }
        return bm;
    }

    /**
     * Same as the Intent overload above, for the photo picker URI. The differences: the memory
     * error is always shown as a snackbar, and the path used for rotation always comes from
     * getFilePath.
     */
    private Bitmap onImageReceivedSAF(FragmentActivity activity, Uri fileUri) {
        Bitmap bm = null;
        if (fileUri != null) {
            try {
                bm = jp.co.valvilio.readee.util.ImageUtil.getBitmapFromUri(activity, fileUri);
                bm = ImageUtil.compressBitmap(bm);
            } catch (OutOfMemoryError oe) {

                try {
                    OomLogUtil.uploadLog(oe, spHelper.getString("readeeUserId"));
                } catch (Exception ignore) {
                }
                SnackBarUtils.showSnackBar(binding.rootLayout, R.string.oom_error_message);
            }
            try {
                int degrees = jp.co.valvilio.readee.util.ImageUtil.getRotateDegree(FileUtil.getFilePath(activity, fileUri));
                if (degrees > 0) {
                    Matrix m = new Matrix();
                    m.setRotate(degrees);
                    Bitmap rt = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, false);
                    try {
                        if (!bm.isRecycled()) {
                            bm.recycle();
                        }
                    } catch (Throwable ignored) {
                    }
                    bm = rt;
                }
            } catch (Throwable ignored) {
            }
        }
        return bm;
    }


    /**
     * Opens a bottom sheet with camera, gallery and cancel rows. The camera and gallery rows
     * dismiss the sheet after starting their action, and cancel only dismisses it.
     */
    private void buttonCameraAction() {

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        LayoutBookImageSelectTargetBinding layoutBinding = LayoutBookImageSelectTargetBinding.inflate(getLayoutInflater(), null);
        bottomSheetDialog.setContentView(layoutBinding.getRoot());
        bottomSheetDialog.show();
        layoutBinding.cameraLayout.setOnClickListener(view1 -> {
            openCamera();
            bottomSheetDialog.dismiss();
        });
        layoutBinding.galleryLayout.setOnClickListener(view1 -> {
            // On Android 13 and later the system photo picker is used, limited to images.
            // pickMedia is null-checked because it is registered only on those versions. Older
            // versions ask for READ_EXTERNAL_STORAGE, and the grant opens the document picker.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                try {
                    if (pickMedia != null) {
                        pickMedia.launch(new PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                .build());
                    }
                }catch (Exception e){
                    Log.d("photoPicker", "e: " + e);
                }
            } else {
                cameraOrStoragePermissionSettingUtil.openPermissionSetting(Manifest.permission.READ_EXTERNAL_STORAGE,
                        "この機能を利用するにはReadeeに写真へのアクセスを許可してください。");
            }
            bottomSheetDialog.dismiss();
        });
        layoutBinding.cancelAction.setOnClickListener(view1 -> bottomSheetDialog.dismiss());
    }

    /**
     * Prepares the capture target and then asks for CAMERA. The capture itself starts only from
     * grantedListener. The directory must be created while photo_file still names the directory,
     * before it is reassigned below.
     */
    private void openCamera() {
        if (!photo_file.exists()) {
            photo_file.mkdirs();// 创建照片的存储目录
        }
        // On a later call photo_file already names temp.jpg, so mkdirs above can create a
        // directory with that name when no temp file exists. The isDirectory check deletes it so
        // the camera can write a file there.
        photo_file = new File(path, "/temp.jpg");
        if (photo_file.isDirectory()) {
            photo_file.delete();
        }
        photoPath = path + "/temp.jpg";
        cameraOrStoragePermissionSettingUtil.openPermissionSetting(Manifest.permission.CAMERA,
                "この機能を利用するにはReadeeにカメラへのアクセスを許可してください。");
    }

    /**
     * Reads the camera's output file. If photoPath is unset, it and photo_file are rebuilt to the
     * same temp.jpg location openCamera uses. Only degrees of exactly 90, 180, 270 or 360 rotate
     * the bitmap. A null decode adds nothing to userImages and leaves the preview unchanged.
     */
    private void onImageReceived(Intent data) {
        if (photoPath == null) {
            photo_file = new File(path, "/temp.jpg");
            photoPath = path + "/temp.jpg";
        }
        Bitmap bitmap = BitmapUtils.createBitmap(photoPath);
        int degree = jp.co.valvilio.readee.util.ImageUtil.getRotateDegree(photo_file.getAbsolutePath());
        if (degree == 90) {
            bitmap = rotaingImageView(90, bitmap);
        } else if (degree == 180) {
            bitmap = rotaingImageView(180, bitmap);
        } else if (degree == 270) {
            bitmap = rotaingImageView(270, bitmap);
        } else if (degree == 360) {
            bitmap = rotaingImageView(360, bitmap);
        }
        if (bitmap != null) {
            userImages.add(bitmap);
            binding.myPageImg.setImageBitmap(bitmap);
        }
    }

    /**
     * Shared end point of the picker paths. A non-null bitmap becomes the newest entry in
     * userImages, which makes it the one a save uploads, and is shown as the header preview. It
     * touches a view, so the decode threads post here through handler.
     */
    private void onImageReceived(Bitmap bp) {
        if (bp != null) {
            userImages.add(bp);
            binding.myPageImg.setImageBitmap(bp);
        }
    }

    /**
     * Returns a new bitmap rotated by angle degrees with filtering on, and leaves the input as it
     * is. For 90 or 270 the sides swap, so 4000x3000 becomes 3000x4000.
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        //旋转图片 动作
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // 创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizedBitmap;
    }

    /**
     * Glide loads the URL into the header ImageView and ties the request to this activity's
     * lifecycle.
     */
    private void loadHeaderImage(String imageUrl, String placeholderImageUrl) {
        Glide.with(this)
                .load(imageUrl)
                .into(binding.myPageImg);
    }

}
