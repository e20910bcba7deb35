/*
 * Shows and edits one user's data for a single book inside the detail screen's pager: rating, read
 * status, dates, review, two memos, bookshelves, tags, reread notes, store name, user images and
 * the per-book public switch. The Book arrives through a BookRefreshEvent whose time matches the
 * host activity's start time. updateView then binds each section and starts Rx subscriptions that
 * read shelves, images and tags on io threads and deliver on the main thread. Edits come back
 * through dialog callbacks and activity results, are written onto the shared book field and posted
 * as BookUpdateRequest and related EventBus events, usually followed by conditionsCheck for
 * auto-registered shelves. Picked or captured images are decoded, rotated, uploaded, inserted, and
 * then the image row is rebuilt.
 */
package jp.co.valvilio.readee.view.fragment.detail;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.facebook.FacebookSdk;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.aws.AWSImageLoader;
import jp.co.valvilio.readee.data.entity.response.BookShareInfo;
import jp.co.valvilio.readee.data.entity.response.ImageInfoResponse;
import jp.co.valvilio.readee.data.entity.response.PostUserBookShareInfoResponse;
import jp.co.valvilio.readee.data.events.SyncBeginEvent;
import jp.co.valvilio.readee.data.events.SyncStateEnum;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.model.BookReadNotes;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.TagFilterConditionlBean;
import jp.co.valvilio.readee.data.model.Tag;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookReadNotesRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.data.util.MagazineImageUtil;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.FragmentMyDataTabBinding;
import jp.co.valvilio.readee.databinding.LayoutBookDetailUserImageBinding;
import jp.co.valvilio.readee.databinding.LayoutBookImageSelectTargetBinding;
import jp.co.valvilio.readee.databinding.LayoutButtonCameraBinding;
import jp.co.valvilio.readee.databinding.LayoutTagButtonBinding;
import jp.co.valvilio.readee.events.AdapterRefreshEvent;
import jp.co.valvilio.readee.events.BookSyncEvent;
import jp.co.valvilio.readee.events.BookSyncEventListener;
import jp.co.valvilio.readee.events.MyDataTabRefreshEvent;
import jp.co.valvilio.readee.events.UpdateSelectBookShelfEvent;
import jp.co.valvilio.readee.model.ReadStatus;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.BitmapUtils;
import jp.co.valvilio.readee.util.BookImageComparator;
import jp.co.valvilio.readee.util.FileUtil;
import jp.co.valvilio.readee.util.ImageUriUtils;
import jp.co.valvilio.readee.util.ImageUtil;
import jp.co.valvilio.readee.util.IntentPermissionSettingUtil;
import jp.co.valvilio.readee.util.MemoUpdater;
import jp.co.valvilio.readee.util.Memo_Book_Updater;
import jp.co.valvilio.readee.util.OomLogUtil;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SnackBarUtils;
import jp.co.valvilio.readee.util.ToastUtils;
import jp.co.valvilio.readee.util.VibrationHelper;
import jp.co.valvilio.readee.view.activity.BookDetailActivity;
import jp.co.valvilio.readee.view.activity.BookImageActivity;
import jp.co.valvilio.readee.view.activity.BookPropertyEditActivity;
import jp.co.valvilio.readee.view.activity.BookReadNotesEditActivity;
import jp.co.valvilio.readee.view.activity.BookReviewEditActivity;
import jp.co.valvilio.readee.view.activity.BookShelfSelectActivity;
import jp.co.valvilio.readee.view.activity.BookShopNameEditActivity;
import jp.co.valvilio.readee.view.activity.BookTagEditActivity;
import jp.co.valvilio.readee.view.activity.MainActivity;
import jp.co.valvilio.readee.view.activity.PublicSettingActivity;
import jp.co.valvilio.readee.view.fragment.BaseFragment;
import jp.co.valvilio.readee.view.fragment.DatePickerDialogFragment;
import jp.co.valvilio.readee.view.fragment.ReadStatusSettingDialogFragment;
import jp.co.valvilio.readee.view.setting.BookFilterLogic2;
import jp.co.valvilio.readee.view.widget.clicklistener.OnDoubleClickListener;
import jp.co.valvilio.readee.widget.BookReadNotesEditAdapter;
import jp.co.valvilio.readee.widget.BookReadNotesGridViewAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Serves as the target of both picker dialogs: showDatePicker* and showReadStatusSetting call
 * setTargetFragment(this, ...), and the chosen values come back through onDateSelected and
 * onReadStatusSet.
 */
public class MyDataTabFragment extends BaseFragment implements DatePickerDialogFragment.DatePickerListener,
        ReadStatusSettingDialogFragment.ReadStatusSettingListener {
    /**
     * Argument keys written by newInstance and read back in onViewCreated and the EventBus
     * handlers; KEY_BOOK_ID is also the id sent to the share-info API and matched against the
     * "null::original" prefix.
     */
    private static final String KEY_BOOK_ID = "book_id";
    private static final String IS_FOREIGNBOOK = "isForeignBook";
    private static final String STATUS = "status";
    /**
     * Line limit for the review, memo and book memo texts; longer texts are clamped to this many
     * lines and a "show all" control is revealed.
     */
    private static final int MAX_LINE = 4;
    /**
     * Request codes passed to setTargetFragment for the date picker and read status dialogs;
     * results come back through the listener interfaces, not onActivityResult.
     */
    private static final int KEY_DATE_PICKER = 101;
    private static final int KEY_READ_STATUS_PICKER = 102;
    /**
     * Keys handed to the date picker as both its key and its fragment tag; onDateSelected receives
     * the same key back and uses it to decide which field the date belongs to.
     */
    private static final String KEY_REGISTER_DATE = "register_date";
    private static final String KEY_PURCHASE_DATE = "purchase_date";
    private static final String KEY_READ_START_DATE = "read_start_date";
    private static final String KEY_READ_END_DATE = "read_end_date";
    private static final String KEY_READ_NOTE_DATE = "read_note_date";
    /**
     * Used when READ is picked in the status dialog, so the following end-date choice also applies
     * the stashed status.
     */
    private static final String KEY_READ_STATE = "read_state";
    /**
     * Extras read from the host activity's launch intent in initToast; a missing vibrate extra
     * counts as true.
     */
    private static final String KEY_NEED_TRANSITION_ANIMATION = "need_transition_animation";
    private static final String KEY_VIBRATE = "vibrate";

    /**
     * Kept from onAttach so getLayoutInflatert still has an activity when getActivity() is null or
     * finishing.
     */
    Activity mActivity;
    private FragmentMyDataTabBinding binding;
    /**
     * Null until the first accepted BookRefreshEvent; click handlers, dialog callbacks and most
     * helpers read its fields directly, so they depend on that event having arrived.
     */
    private Book book;
    private BookReadNotesGridViewAdapter bookReadNotesGridViewAdapter;
    /**
     * Holds READ while the end-date picker opened by onReadStatusSet is showing; the
     * KEY_READ_STATE branch of onDateSelected applies it to the label and book.readState.
     */
    ReadStatus stashReadStatus = null;


    @Inject
    AWSImageLoader awsImageLoader;

    @Inject
    AuthorRepository authorRepository;

    @Inject
    BookRepository bookRepository;

    @Inject
    PublisherRepository publisherRepository;

    @Inject
    TagRepository tagRepository;

    @Inject
    BookImageRepository bookImageRepository;

    @Inject
    BookShelvesRepository bookShelvesRepository;

    @Inject
    BookReadNotesRepository bookReadNotesRepository;

    /**
     * Collects the Rx subscriptions started by this fragment, such as detail fetches, image loads,
     * uploads and shelf and tag queries.
     */
    @Inject
    CompositeSubscription subscriptions;


    @Inject
    SpHelper spHelper;

    @Inject
    RHelper rHelper;

    /**
     * Used by conditionsCheck to run the shelf condition matchers against the current book.
     */
    @Inject
    BookShelfAutoRegisterManager bookShelfAutoRegisterManager;

    /**
     * A second injected shelves repository; conditionsCheck reads shelf conditions and shelf rows
     * through this field while the list display goes through bookShelvesRepository.
     */
    @Inject
    BookShelvesRepository bookShelfsRepository;

    @Inject
    VibrationHelper vibrationHelper;

    /**
     * Switch state captured at the end of onViewCreated; the share-info error handler resets the
     * switch to this value.
     */
    private boolean isSwitchStatus;

    /**
     * Set before leaving for an editor screen so the next updateView skips reloading the image
     * row; updateView resets it to false after checking it, so only one refresh is skipped.
     */
    private boolean skipUserImageUpdate = false;

    /**
     * Directory for the camera's temporary photo, chosen in onViewCreated; isPublicPath records
     * whether the external app directory was used and is passed to ImageUriUtils when building the
     * capture Uri.
     */
    private String path = "";
    /**
     * Points at the photo directory after onViewCreated and at temp.jpg after openCamera; the
     * capture intent is only launched when it is non-null.
     */
    private File photo_file;
    private BottomSheetDialog bottomSheetDialog;
    private Dialog dialog;
    private IntentPermissionSettingUtil cameraOrStoragePermissionSettingUtil;
    /**
     * Path of the camera output file; onImageReceived rebuilds it from path when it is null, for
     * example after the fragment was recreated while the camera was open.
     */
    private String photoPath;
    /**
     * Id of the reread note whose date is being edited, set by a grid tap and consumed by the
     * KEY_READ_NOTE_DATE branch of onDateSelected.
     */
    private long readNotesId;


    /**
     * One list instance shared by the edit list adapter and the grid adapter; it is cleared and
     * refilled in place so both adapters see the new rows after notifyDataSetChanged.
     */
    private List<BookReadNotes> resultList = new ArrayList<>();
    /**
     * Sync flag of this book from the repository; isDidSync shows binding.view when it is 0 and
     * hides it otherwise.
     */
    private int didsync = 0;
    private BookReadNotesEditAdapter bookReadNotesEditAdapter;

    private boolean isForeignBook;

    /**
     * From the arguments; when true, the first image-row build shows the "added" toast and
     * vibration through initToast and then clears it, so this happens once.
     */
    private boolean status;
    /**
     * "0" when the switch is turned on and "1" when it is turned off; it is sent with the book
     * memo to the share-info API.
     */
    private String bookShelfFlag;
    /**
     * Current store name; it is handed to the store name editor as "nowShopName" so the editor
     * opens with it.
     */
    private String shopNameInputText = "";

    private boolean isPublicPath = true;
    /**
     * Set by RefreshBackgroundEvent and passed along with each cover's BackgroundColorEvent, then
     * reset to false after each cover.
     */
    private boolean shouldRefresh = false;
    /**
     * Registered only on API 33 and above; on older devices it stays null and the gallery button
     * goes through the storage permission and the document picker instead.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> pickMedia;

    /**
     * Puts the three values into the arguments bundle so they survive recreation; the fragment
     * reads them back in onViewCreated and the event handlers.
     */
    public static MyDataTabFragment newInstance(String bookId, boolean isForeignBook,boolean status) {
        MyDataTabFragment fragment = new MyDataTabFragment();
        Bundle args = new Bundle();
        args.putString(KEY_BOOK_ID, bookId);
        args.putBoolean(IS_FOREIGNBOOK, isForeignBook);
        args.putBoolean(STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection happens here, before any injected field is read in onViewCreated; the
        // callbacks registered in onCreate only run later, once the view exists.
        getComponent().inject(this);
        binding = FragmentMyDataTabBinding.inflate(inflater, container, false);
        Timber.e("onCreateView");
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // registerForActivityResult has to be called while the fragment is being created, so the
        // picker is registered here; the contract allows up to 20 items per pick.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pickMedia = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(20), uris -> {
                try {
                    // Counts the book's stored images, which is compared against the limit
                    // resource; with a limit of 10, 8 stored and 3 picked, 10 < 11 shows the error
                    // dialog and nothing is uploaded.
                    int originalImageCount = bookImageRepository.findBookImageNoCover(String.valueOf(book.id));
                    skipUserImageUpdate = false;
                    Resources resources = getResources();
                    int limit = resources.getInteger(R.integer.book_image_count_limit);
                    if (!uris.isEmpty()) {
                        if (limit < originalImageCount + uris.size()) {
                            String fmt = resources.getString(R.string.format_book_image_limit_error);
                            new AlertDialog.Builder(getActivity())
                                    .setMessage(String.format(fmt, limit))
                                    .setPositiveButton(R.string.ok, null)
                                    .create()
                                    .show();
                            return;
                        } else {
                            // Each picked Uri is decoded and passed to updateImage on its own, so
                            // each starts its own upload and insert; a Uri that fails to decode is
                            // skipped.
                            for (Uri uri : uris) {
                                Bitmap bitmap = null;
                                if (getActivity() != null) {
                                    bitmap = onImageReceivedSAF(getActivity(), uri);
                                }
                                if (bitmap != null) {
                                    updateImage(bitmap);
                                }
                            }
                        }
                    }
                }catch (Exception e ){
                    Log.d("photoPicker","e: "+e);
                }
            });
        }
        // grantedListener runs once the requested permission is granted: storage opens the
        // document picker with multiple selection under request code 42, and any other permission
        // (the camera) starts a capture under 116.
        cameraOrStoragePermissionSettingUtil = new IntentPermissionSettingUtil() {
            @Override
            public void grantedListener(String permission) {
                if (permission != null && permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    startActivityForResult(intent, 42);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (photo_file != null) {
                        // EXTRA_OUTPUT makes the camera write the full image into photo_file, so
                        // the result intent may carry no data; onImageReceived handles that case
                        // by reading photoPath.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUriUtils.getImageUri(getActivity(), isPublicPath, photo_file));
                        startActivityForResult(intent, 116);
                        if (bottomSheetDialog != null) {
                            if(bottomSheetDialog.isShowing()) {
                                bottomSheetDialog.dismiss();
                            }
                        }
                    }
                }
            }
        };
        // Hooks the permission helper to this fragment while it is being created, before
        // openCamera or the gallery button can ask for a permission.
        cameraOrStoragePermissionSettingUtil.registerPermission(this, getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Guards against a second registration when the view is created again; onDestroyView
        // unregisters, so events are only delivered while a view exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Timber.e("onViewCreated");
        // Assumes the host is BookDetailActivity; the horizontal image scroll view is given the
        // activity's pager.
        BookDetailActivity bookDetailActivity = (BookDetailActivity) getActivity();
        ViewPager pager = bookDetailActivity.getPager();
        binding.imageScrollView.setParentPager(pager);
        didsync  = bookRepository.findDidSync(getArguments().getString(KEY_BOOK_ID));
        if (getActivity() != null) {
            // getExternalFilesDir can return null, which throws here; the catch then falls back to
            // internal storage and records isPublicPath = false for the Uri helper.
            try {
                path = getActivity().getExternalFilesDir("").getAbsolutePath() + File.separator + "readeePhoto";
                isPublicPath = true;
            } catch (Exception e) {
                path = getActivity().getFilesDir().getAbsolutePath() + File.separator + "readeePhoto";
                isPublicPath = false;
            }
        }
        photo_file = new File(path);
        isForeignBook = getArguments().getBoolean(IS_FOREIGNBOOK);
        status  = getArguments().getBoolean(STATUS);

        // The "all_no_public" preference picks the start state: empty or "1" checks the switch and
        // shows binding.view; "2" and "3" hide binding.view, let isDidSync show it again for an
        // unsynced book, and then set the switch from the book's share flag, checked when the flag
        // is 0.
        if(spHelper.getString("all_no_public") .isEmpty() || "1".equals(spHelper.getString("all_no_public"))){
            binding.switchIndividualPrivateSettings.setChecked(true);
            binding.view.setVisibility(View.VISIBLE);
        } else if ("2".equals(spHelper.getString("all_no_public"))){
            binding.switchIndividualPrivateSettings.setChecked(true);
            binding.view.setVisibility(View.GONE);
            if(bookRepository.findBookShareFlag(getArguments().getString(KEY_BOOK_ID))==0){
                isDidSync();
                binding.switchIndividualPrivateSettings.setChecked(true);
            }else{
                isDidSync();
                binding.switchIndividualPrivateSettings.setChecked(false);
            }
        }else if("3".equals(spHelper.getString("all_no_public"))){
            binding.switchIndividualPrivateSettings.setChecked(false);
            binding.view.setVisibility(View.GONE);
            if(bookRepository.findBookShareFlag(getArguments().getString(KEY_BOOK_ID))==0){
                isDidSync();
                binding.switchIndividualPrivateSettings.setChecked(true);
            }else{
                isDidSync();
                binding.switchIndividualPrivateSettings.setChecked(false);
            }
        }
        // Only for book ids beginning with "null::original": the title hint is shown while the
        // switch is off and hidden while it is on.
        if(getArguments().getString(KEY_BOOK_ID).indexOf("null::original") == 0){
            if(!binding.switchIndividualPrivateSettings.isChecked()){
                binding.tvIndividualPrivateSettingsTitle.setVisibility(View.VISIBLE);
            }else{
                binding.tvIndividualPrivateSettingsTitle.setVisibility(View.GONE);
            }
        }

        isSwitchStatus = binding.switchIndividualPrivateSettings.isChecked();

        binding.switchIndividualPrivateSettings.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // setChecked calls from switchstatus and from the share-info error handler also
                // fire this listener; the isPressed check lets only a real tap post to the server.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    // 公開設定
                    bookShelfFlag = "0";

                } else {
                    //非公開設定
                    bookShelfFlag = "1";
                }
                // Before the first BookRefreshEvent the book is null, so a tap only moves the
                // switch locally and nothing is posted.
                if (book!=null){
                    postUserBookShareInfo(getArguments().getString(KEY_BOOK_ID),bookShelfFlag,book.bookMemo);
                }
            }
        });
        // While the "syncDoing" preference equals the DOING state, binding.view is shown
        // regardless of the branches above.
        if(spHelper.getInt("syncDoing") == SyncStateEnum.DOING.getState()&&getArguments().getString(KEY_BOOK_ID)!=null) {
            binding.view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the host activity's launch extras; a missing bundle throws and is only logged. The
     * toast and a 500 ms vibration happen only when no transition animation was requested and
     * vibration was not turned off.
     */
    private void initToast() {
        try{
            Activity activity = getActivity();
            if (activity != null) {
                Bundle bundle = activity.getIntent().getExtras();
                boolean needAnim = bundle.getBoolean(KEY_NEED_TRANSITION_ANIMATION);
                boolean needVibrate = bundle.getBoolean(KEY_VIBRATE, true);
                if (needAnim == false && needVibrate == true) {
                    Toast.makeText(getActivity(), R.string.success_to_add, Toast.LENGTH_SHORT).show();
                    vibrationHelper.vibrate(500L);
                }
            }
        }catch (Exception e){
            Log.e("initToast","error: " +e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
    private Long time=0L;
    /**
     * Accepts only events whose time equals the host's currentActivityStartTime, so events meant
     * for other detail screens are ignored. The book is bound at once by updateView; after 1.5
     * seconds the read status label is refreshed and the remote detail is fetched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(BookRefreshEvent event) {
        Timber.e("BookRefreshEvent activityTime : " + ((BookDetailActivity) getActivity()).currentActivityStartTime);
        Timber.e("BookRefreshEvent eventTime : " + event.time);
        if (((BookDetailActivity) getActivity()).currentActivityStartTime == event.time) {
            Timber.e("onRefresh2");
            book = event.book;

            Handler handler = new Handler();
            handler.postDelayed(() -> {
                if(book!=null) {
                    if (!StringUtil.isEmpty(book.itemNumber)) {
                        // The label is only rewritten while "readStatusModify" is true; a
                        // readState of null or 0 shows the silver circle and the unspecified text.
                        if (spHelper.getBoolean("readStatusModify")) {
                            if (book.readState != null && book.readState != 0) {
                                ReadStatus readStatus = ReadStatus.forCode(book.readState);
                                binding.statusIconImage.setImageResource(readStatus.getIconResid());
                                binding.statusNameText.setText(readStatus.getTitleResId());
                            } else {
                                binding.statusIconImage.setImageResource(R.drawable.circle_silver);
                                binding.statusNameText.setText("未指定");
                            }
                        }
                    }
                }
                subscriptions.add(fetchDetail(book));
            }, 1500);
            updateView();
        }
    }
    /**
     * Loads the remote detail for the book on an io thread and updates the UI on the main thread;
     * errors are dropped. onNext stores the user id, picks the store name, fills the purchase date
     * and redraws the read status.
     */
    private Subscription fetchDetail(Book book) {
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
                    public void onNext(jp.co.valvilio.readee.data.entity.Book book1) {
                        Timber.e("book1 : " + book1.toString());
                        if(book1.imageInfoList!=null){
                            // Each image entry with a non-empty user id overwrites the stored
                            // "readeeUserId", so the last such entry in the list wins.
                            for (ImageInfoResponse bookImage :book1.imageInfoList) {
                                if(!StringUtil.isEmpty(bookImage.readee_user_id)){
                                    spHelper.putString("readeeUserId",bookImage.readee_user_id);
                                }
                            }
                        }
                        // Passing true lets the store name come from the remote data, but only
                        // when no store name is stored locally for the book.
                        setBookShopNameDefaultValue(true, book1);
                        if (spHelper.getBoolean("readStatusModify")) {
                            // The purchase date is only taken from the server while
                            // "readStatusModify" is true; choosing a date locally clears that flag
                            // in onDateSelected.
                            if("1".equals(book1.book_from)) {
                                if (book1.purchaseDate != null){
                                    // Keeps the first ten characters and swaps dashes for slashes,
                                    // so a value starting "YYYY-MM-DD" is shown as "YYYY/MM/DD"; a
                                    // shorter string would throw.
                                    String purc = book1.purchaseDate.substring(0, 10);
                                    purc = purc.replace("-","/");
                                    binding.purchaseDateText.setText(purc);
                                }else {
                                    binding.purchaseDateText.setText(book.purchaseDate == null ? setting() : format(book.purchaseDate));
                                }
                            } else if(spHelper.getBoolean("bookStoreShow")){
                                if(book1.purchaseHistoryInfo !=null){
                                    String purc = book1.purchaseHistoryInfo.purchase_at.substring(0,10);
                                    purc = purc.replace("-","/");
                                    binding.purchaseDateText.setText(purc);
                                    // With purchase history present and "bookStoreShow" on, the
                                    // purchase time is written to the local book and a
                                    // BookSyncEvent is posted.
                                    bookRepository.updateBookPurchaseDate(book1.serverBookId,book1.purchaseHistoryInfo.purchase_at);
                                    EventBus.getDefault().post(new BookSyncEvent(false,getActivity()));
                                }else{
                                    binding.purchaseDateText.setText(book.purchaseDate == null ? setting() : format(book.purchaseDate));
                                }
                            }else {
                                if (book1.purchaseDate != null){
                                    String purc = book1.purchaseDate.substring(0,10);
                                    purc = purc.replace("-","/");
                                    binding.purchaseDateText.setText(purc);
                                }else {
                                    binding.purchaseDateText.setText(book.purchaseDate == null ? setting() : format(book.purchaseDate));
                                }
                            }
                        }
                        // The status shown comes from the local book.readState in both branches; 0
                        // shows the silver circle with the unspecified text.
                        if(spHelper.getBoolean("readStatusModify")) {
                            if(book1.read_state_index!=null){
                                if(book.readState!=0) {
                                    ReadStatus readStatus = ReadStatus.forCode(book.readState);
                                    binding.statusIconImage.setImageResource(readStatus.getIconResid());
                                    binding.statusNameText.setText(readStatus.getTitleResId());
                                }else{
                                    binding.statusIconImage.setImageResource(R.drawable.circle_silver);
                                    binding.statusNameText.setText("未指定");
                                }
                            }else{
                                if(book.readState!=0) {
                                    ReadStatus readStatus = ReadStatus.forCode(book.readState);
                                    binding.statusIconImage.setImageResource(readStatus.getIconResid());
                                    binding.statusNameText.setText(readStatus.getTitleResId());
                                }else{
                                    binding.statusIconImage.setImageResource(R.drawable.circle_silver);
                                    binding.statusNameText.setText("未指定");
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Timber.e("requestCode : " + requestCode);
        Timber.e("resultCode : " + resultCode);
        // Request codes: 117 and 124 only adjust the image refresh flag (117 also refetches on
        // success); 43 is the store name editor, 1001 the reread note editor, 101 the shelf
        // selector, 42 the document picker and 116 the camera.
        switch (requestCode) {
            case 117:
                if (resultCode == Activity.RESULT_OK) {
                    subscriptions.add(fetchUserImages(book));
                    skipUserImageUpdate = false;
                } else {
                    skipUserImageUpdate = true;
                }
                break;
            case 124:
                if (resultCode == Activity.RESULT_OK) {
                    skipUserImageUpdate = false;
                } else {
                    skipUserImageUpdate = true;
                }
                break;
            case 43:
                if (resultCode == Activity.RESULT_OK) {
                    // The store editor returns its text as "shopName"; a null value leaves the
                    // current name unchanged.
                    String inputText = intent.getStringExtra("shopName");
                    if (inputText != null) {
                        setShopname(inputText);
                    }
                }
                break;
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    skipUserImageUpdate = true;
                }
                break;
            // A successful shelf selection reloads the shelf names and tells other screens the
            // shelf contents changed; the image row refresh is skipped whatever the result.
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    updateBookShelf();
                    EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                }
                skipUserImageUpdate = true;
                break;
            case 42:
                Bitmap bitmap = null;
                if (resultCode == Activity.RESULT_OK) {
                    // 1--写真を取得(运用)
                    try {
                        // A single pick comes back in getData(); several picks come back only in
                        // ClipData, which the else branch reads.
                        ClipData mClipData = intent.getClipData();
                        int originalImageCount = bookImageRepository.findBookImageNoCover(String.valueOf(book.id));
                        skipUserImageUpdate = false;
                        Resources resources = getResources();
                        int limit = resources.getInteger(R.integer.book_image_count_limit);
                        if (intent.getData() != null) {
                            // 1.1--若只上传了一张图片
                            if (limit < originalImageCount) {
                                String fmt = resources.getString(R.string.format_book_image_limit_error);
                                new AlertDialog.Builder(getActivity())
                                        .setMessage(String.format(fmt, limit))
                                        .setPositiveButton(R.string.ok, null)
                                        .create()
                                        .show();
                                return;
                            }
                            if (getActivity() != null) {
                                bitmap = onImageReceivedSAF(getActivity(), intent);
                            }
                            if (bitmap != null) {
                                updateImage(bitmap);
                            }
                        } else {
                            // 1.2--若上传达到上限张图片且没有封面，提示最大上传张数
                            if (limit < mClipData.getItemCount() + originalImageCount) {
                                String fmt = resources.getString(R.string.format_book_image_limit_error);
                                new AlertDialog.Builder(getActivity())
                                        .setMessage(String.format(fmt, limit))
                                        .setPositiveButton(R.string.ok, null)
                                        .create()
                                        .show();
                                return;
                            }
                            // 1.3--若上传多张图片
                            for (int i = 0; i < mClipData.getItemCount(); i++) {
                                ClipData.Item item = mClipData.getItemAt(i);
                                isImageFile(item.toString());
                                ImageUtil.getRotateDegree(item.toString());
                                if (getActivity() != null) {
                                    bitmap = onImageReceivedSAF(getActivity(), item.getUri());
                                } else {
                                    bitmap = null;
                                }
                                if (bitmap != null) {
                                    updateImage(bitmap);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // ignored
                    }
                }
                break;

            case 116:
                // 1--カメラ(运用)
                if (resultCode == Activity.RESULT_OK) {
                    // The camera wrote to photo_file through EXTRA_OUTPUT, so onImageReceived
                    // usually finds no Uri and reads photoPath.
                    skipUserImageUpdate = false;
                    // 2--写真を取得
                    onImageReceived(intent);
                } else {
                    skipUserImageUpdate = true;
                }
                break;
        }
    }

    /**
     * SAF経由で画像を受け取る
     *
     * @param activity アクティビティ
     * @param uri      写真のUri
     * @return 写真のBitmap
     */
    private Bitmap onImageReceivedSAF(FragmentActivity activity, Uri uri) {
        Bitmap bitmap = null;
        if (uri != null) {
            try {
                // 1 -- Bitmap获取(运用)
                bitmap = ImageUtil.getBitmapFromUri(activity, uri);
                bitmap = jp.co.valvilio.readee.data.util.ImageUtil.compressBitmap(bitmap);
            } catch (OutOfMemoryError e) {
                try {
                    OomLogUtil.uploadLog(e, spHelper.getString("readeeUserId"));
                } catch (Exception e1) {}
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    BookDetailActivity activity1 = (BookDetailActivity) getActivity();
                    if (activity1 != null) {
                        SnackBarUtils.showSnackBar(activity1.getSnackBarRootLayout(), R.string.oom_error_message);
                    }
                } else {
                    ToastUtils.showToast(activity, R.string.oom_error_message);
                }
            }
            // 2--图片旋转(运用)
            try {
                int degree;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    degree = ImageUtil.getRotateDegree(FileUtil.getFilePath(activity, uri));
                } else {
                    degree = uri.toString().startsWith("content://") ? ImageUtil.getRotateDegree(FileUtil.getPathWhenContent(activity, uri))
                        : ImageUtil.getRotateDegree(FileUtil.getFilePath(activity, uri));
                }
                if (degree > 0) {
                    Matrix m = new Matrix();
                    m.setRotate(degree);
                    Bitmap tempBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
                    try {
                        // The rotated copy replaces the decoded bitmap, so the source is recycled
                        // to free its pixels; a failure while recycling is ignored and the rotated
                        // copy is still returned.
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    } catch (Throwable s) {
                        // ignore.
                    }
                    bitmap = tempBitmap;
                }
            } catch (Throwable e) {
                // 图片旋转失败，返回原图
            }
        }
        return bitmap;
    }
    /**
     * SAF経由で画像を受け取る
     *
     * @param activity アクティビティ
     * @param intent   写真のIntent
     * @return 写真のBitmap
     */
    private Bitmap onImageReceivedSAF(FragmentActivity activity, Intent intent) {
        Uri uri = null;
        if (intent != null) {
            uri = intent.getData();
        }
        Bitmap bitmap = null;
        if (uri != null) {
            try {
                // 1 -- Bitmap获取(运用)
                bitmap = ImageUtil.getBitmapFromUri(activity, uri);
                bitmap = jp.co.valvilio.readee.data.util.ImageUtil.compressBitmap(bitmap);
            } catch (OutOfMemoryError e) {
                try {
                    OomLogUtil.uploadLog(e, spHelper.getString("readeeUserId"));
                } catch (Exception e1) {}
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    BookDetailActivity activity1 = (BookDetailActivity) getActivity();
                    if (activity1 != null) {
                        SnackBarUtils.showSnackBar(activity1.getSnackBarRootLayout(), R.string.oom_error_message);
                    }
                } else {
                    ToastUtils.showToast(activity, R.string.oom_error_message);
                }
            }
            // 2--图片旋转(运用)
            try {
                int degree = uri.toString().startsWith("content://") ?
                            ImageUtil.getRotateDegree(FileUtil.getPathWhenContent(activity, uri))
                        : ImageUtil.getRotateDegree(FileUtil.getFilePath(activity, uri));
                if (degree > 0) {
                    Matrix m = new Matrix();
                    m.setRotate(degree);
                    Bitmap tempBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
                    try {
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    } catch (Throwable s) {
                        // ignore.
                    }
                    bitmap = tempBitmap;
                }
            } catch (Throwable e) {
                // 图片旋转失败，返回原图
            }
        }
        return bitmap;
    }
    /**
     * 文件是否为图片判断
     */
    public static String isImageFile(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        return options.outMimeType;
    }
    /**
     * ActivityResultで画像を受け取る
     *
     * @param intent 写真のIntent
     */
    private void onImageReceived(Intent intent) {
        Uri uri = null;
        if (intent != null) {
            uri = intent.getData();
        }
        Bitmap bitmap = null;
        if (uri != null) {
            bitmap = ImageUtil.getBitmapFromUri(getContext(), uri);
            String path = FileUtil.getFilePath(getContext(), uri);
            // 2--図片旋回(运用) - パス名指定の場合Exif情報より角度は取れる
            if (path != null) {
                int degree = ImageUtil.getRotateDegree(path);
                if (degree > 0) {
                    Matrix m1 = new Matrix();
                    m1.setRotate(degree);
                    Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m1, false);
                    if (! bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    bitmap = bmp;
                }
                if (bitmap != null) {
                    updateImage(bitmap);
                }
            }
        } else {
            // 不通过Uri取得, 2--写真に回転を入れる(运用)
            if (photoPath == null) {
                // Rebuilds the temp file and its path from path when photoPath was lost, so the
                // image the camera just wrote can still be read.
                photo_file = new File(path, "/temp.jpg");
                photoPath = path + "/temp.jpg";
            }
            bitmap = BitmapUtils.createBitmap(photoPath);
            int dgree = ImageUtil.getRotateDegree(photo_file.getAbsolutePath());
            if (dgree == 90) {
                bitmap = rotaingImageView(90, bitmap);
            } else if (dgree == 180) {
                bitmap = rotaingImageView(180, bitmap);
            } else if (dgree == 270) {
                bitmap = rotaingImageView(270, bitmap);
            } else if (dgree == 360) {
                bitmap = rotaingImageView(360, bitmap);
            }
            if (bitmap != null) {
                updateImage(bitmap);
            }
        }
    }

    /**
     * Rotates around the origin with filtering on and returns a new bitmap sized to fit the
     * rotated image; the input bitmap is not recycled here.
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Shows the shared progress dialog, uploads the bitmap on an io thread, and on success inserts
     * the image record with the returned key. The dialog is dismissed on an upload or insert
     * error, or later when the image row loads an image from the network.
     */
    private void updateImage(Bitmap bitmap) {
        try {
            // The dialog is built once and reused for every upload; it cannot be cancelled and its
            // key listener consumes back and search, so the user waits for the upload.
            if (dialog == null && getActivity() != null) {
                this.dialog = new Dialog(getActivity());
                this.dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

                this.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);

                this.dialog.setContentView(R.layout.fragment_progress_dialog);

                this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                // Clears FLAG_DIM_BEHIND so the screen behind the transparent progress dialog is
                // not dimmed.
                dialog.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                this.dialog.setCancelable(false);
                this.dialog.setCanceledOnTouchOutside(false);

                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH)
                            return true;
                        return false;
                    }
                });
            }
            dialog.show();
        } catch (Exception e) {
            // ignored
        }

        subscriptions.add(awsImageLoader.upload(bitmap)
                .subscribeOn(Schedulers.io())
                .subscribe(s -> {
                    subscriptions.add(insertUserImage(book, s.awsKey, s.image));
                }, throwable -> {
                    // The error callback runs on the io thread, so dismissing and the alert are
                    // moved to the UI thread; the activity is checked before posting and again
                    // inside, as it may finish in between.
                    if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                                    new AlertDialog.Builder(getActivity())
                                        .setMessage(R.string.upload_image_error)
                                        .setPositiveButton(R.string.ok, null)
                                        .create()
                                        .show();
                                }
                            }
                        });
                    }
                }));
    }

    /**
     * Stores the uploaded key with the bitmap's width and height as doubles. On success it marks
     * the book for sync, posts a shelf update, runs the shelf condition checks and reloads the
     * image row; on failure it logs and dismisses the progress dialog.
     */
    private Subscription insertUserImage(Book book, String awsKey, Bitmap bitmap) {
        return bookRepository.insertUserImage(book, awsKey, (double) bitmap.getWidth(), (double) bitmap.getHeight())
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bookImage -> {
                    bookRepository.setNeedSyncbooks(book.bookId);
                    EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                    conditionsCheck();
                    onInsertUserImageSuccess(bookImage);
                }, e -> {
                    Timber.e(e);
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                });
    }

    private void onInsertUserImageSuccess(BookImage bookImage) {
        subscriptions.add(fetchUserImages(book));
    }

    /**
     * Routes the picked date by key: register, purchase, start and end dates update both the label
     * and the book, and "noDate" clears the field. The note date goes straight to the repository.
     * Each path ends with BookUpdateRequest, a shelf update event and conditionsCheck.
     */
    @Override
    public void onDateSelected(Timestamp date, String key, String option) {
        if (KEY_REGISTER_DATE.equals(key)) {
            binding.registerDateText.setText(format(date));
            book.registerDate = date;
        } else if (KEY_PURCHASE_DATE.equals(key)) {
            if ("mustHaveDate".equals(option)) {
                binding.purchaseDateText.setText(format(date));
                book.purchaseDate = date;
                // Choosing a purchase date clears "readStatusModify", so fetchDetail no longer
                // overwrites the purchase date or status label with server values.
                spHelper.putBoolean("readStatusModify",false);
            } else if ("noDate".equals(option)) {
                binding.purchaseDateText.setText("設定する");
                book.purchaseDate = null;
            }
        } else if (KEY_READ_START_DATE.equals(key)) {
            if ("mustHaveDate".equals(option)) {
                binding.readStartDateText.setText(format(date));
                book.readStartDate = date;
            } else if ("noDate".equals(option)) {
                binding.readStartDateText.setText("設定する");
                book.readStartDate = null;
            }
        } else if (KEY_READ_END_DATE.equals(key)) {
            if ("mustHaveDate".equals(option)) {
                binding.readEndDateText.setText(format(date));
                book.finishReadDate = date;
                // Setting an end date also marks the book READ; the label is switched to status
                // code 4 only while "readStatusModify" is false.
                book.readState = ReadStatus.READ.ordinal();
                if (spHelper.getBoolean("readStatusModify") == false) {
                    ReadStatus readStatus = ReadStatus.forCode(4);
                    binding.statusIconImage.setImageResource(readStatus.getIconResid());
                    binding.statusNameText.setText(readStatus.getTitleResId());
                }
            } else if ("noDate".equals(option)) {
                binding.readEndDateText.setText("設定する");
                book.finishReadDate = null;
                // Clearing the end date of a READ book records finishReadSetDate and leaves
                // readState unchanged.
                if (book.readState!=null) {
                    if (book.readState == ReadStatus.READ.ordinal()) {
                        book.finishReadSetDate = DateUtil.dateToApiDateSync();
                    }
                }
            }
        } else if (KEY_READ_NOTE_DATE.equals(key)) {
            // Only the note's date changes here; the book is marked for sync, and the
            // BookUpdateRequest posted afterwards still carries the current book.
            bookReadNotesRepository.updateDate(readNotesId, date);
            bookRepository.setNeedSyncbook(book.id);
        } else if (KEY_READ_STATE.equals(key)) {
            if ("mustHaveDate".equals(option)) {
                binding.readEndDateText.setText(format(date));
                book.finishReadDate = date;
                book.readState = ReadStatus.READ.ordinal();
            } else if ("noDate".equals(option)) {
                binding.readEndDateText.setText("設定する");
                book.finishReadDate = null;
                book.finishReadSetDate = DateUtil.dateToApiDateSync();
            }
            spHelper.putBoolean("readStatusModify", false);
            if (stashReadStatus != null) {
                binding.statusIconImage.setImageResource(stashReadStatus.getIconResid());
                binding.statusNameText.setText(stashReadStatus.getTitleResId());
                book.readState = stashReadStatus.getCode();
            }
        }
        EventBus.getDefault().post(new BookUpdateRequest(book));
        EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
        conditionsCheck();
    }

    /**
     * READ is not applied at once: it is stashed and the end-date picker, which offers "no date",
     * is opened, and onDateSelected finishes the change. Any other status is applied, saved and
     * checked against shelf conditions immediately.
     */
    @Override
    public void onReadStatusSet(ReadStatus readStatus) {
        if (readStatus == ReadStatus.READ) {
            stashReadStatus = readStatus;
            showDatePickerShowNoData(binding.readEndTitleText.getText().toString(), book.finishReadDate, KEY_READ_STATE);
        } else {
            spHelper.putBoolean("readStatusModify", false);
            binding.statusIconImage.setImageResource(readStatus.getIconResid());
            binding.statusNameText.setText(readStatus.getTitleResId());
            book.readState = readStatus.getCode();
            EventBus.getDefault().post(new BookUpdateRequest(book));
            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
            conditionsCheck();
        }
    }

    /**
     * Binds every section from the current book and wires its editors, then starts the shelf,
     * image and tag loads and rebuilds both reread note adapters. It runs on every accepted
     * BookRefreshEvent, so listeners are replaced each time.
     */
    private void updateView() {

        float rating = 0;
        if (book.rating != null) {
            // Rounds half up to one decimal; a rating of 4.25 is stored exactly as a double and
            // shows 4.3, while 0 shows the dash and an empty bar.
            BigDecimal bigDecimal = new BigDecimal(book.rating.doubleValue());
            BigDecimal bigDecimal1 = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
            rating = bigDecimal1.floatValue();
        }
        binding.rating.setRating(rating);
        if (rating == 0) {
            binding.ratingText.setText("ー");
        } else {
            binding.ratingText.setText(String.valueOf(rating));
        }
        binding.ratingLayout.setOnClickListener(v -> {
            skipUserImageUpdate = true;
            BookReviewEditActivity.start(getActivity(), book, isForeignBook);
        });

        // The status dialog only opens when readState is non-null; it starts with the current
        // status selected.
        binding.readStatusLayout.setOnClickListener(v -> {
            if (book.readState != null) {
                showReadStatusSetting(ReadStatus.forCode(book.readState));
            }
        });

        binding.registerDateText.setText(book.registerDate == null ? setting() : format(book.registerDate));
        binding.registerDateLayout.setOnClickListener(v ->
                showDatePickerNotShowNoData(binding.registerDateTitleText.getText().toString(), book.registerDate, KEY_REGISTER_DATE));

        binding.purchaseDateText.setText(book.purchaseDate == null ? setting() : format(book.purchaseDate));
        binding.purchaseDateLayout.setOnClickListener(v ->
                showDatePickerNotShowNoData(binding.purchaseDateTitleText.getText().toString(), book.purchaseDate, KEY_PURCHASE_DATE));

        binding.readStartDateText.setText(book.readStartDate == null ? setting() : format(book.readStartDate));
        binding.readStartLayout.setOnClickListener(v ->
                showDatePickerNotShowNoData(binding.readStartTitleText.getText().toString(), book.readStartDate, KEY_READ_START_DATE));

        binding.readEndDateText.setText(book.finishReadDate == null ? setting() : format(book.finishReadDate));
        binding.readEndDateLayout.setOnClickListener(v ->
                showDatePickerShowNoData(binding.readEndTitleText.getText().toString(),book.finishReadDate, KEY_READ_END_DATE));

        if (TextUtils.isEmpty(book.reviewTitle) && TextUtils.isEmpty(book.review)) {
            binding.reviewTitleText.setVisibility(View.GONE);
            binding.reviewDescriptionText.setVisibility(View.GONE);
            binding.reviewOnTapText.setVisibility(View.VISIBLE);
        } else {
            binding.reviewTitleText.setVisibility(View.VISIBLE);
            binding.reviewDescriptionText.setVisibility(View.VISIBLE);
            binding.reviewOnTapText.setVisibility(View.GONE);
            binding.reviewTitleText.setText(book.reviewTitle);
            binding.reviewDescriptionText.setText(book.review);
            // The line count is only known after layout, so the listener removes itself on the
            // first callback and measures once; a six-line review is cut to four and the "show
            // all" link restores Integer.MAX_VALUE lines.
            binding.reviewDescriptionText.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            binding.reviewDescriptionText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int lineCount = binding.reviewDescriptionText.getLineCount();
                            if (MAX_LINE < lineCount) {
                                binding.reviewDescriptionText.setMaxLines(MAX_LINE);
                                binding.reviewDescriptionText.invalidate();

                                binding.showAllReviewText.setVisibility(View.VISIBLE);
                                binding.showAllReviewText.setOnClickListener(view -> {
                                    binding.reviewDescriptionText.setMaxLines(Integer.MAX_VALUE);
                                    binding.showAllReviewText.setVisibility(View.GONE);
                                });
                            }
                        }
                    });
        }
        binding.reviewLayout.setOnClickListener(view -> {
            skipUserImageUpdate = true;
            BookReviewEditActivity.start(getActivity(), book, isForeignBook);
        });

        // The tap shows the dialog that leads to the public settings screen only when
        // "all_no_public" is empty or "1"; for other values the tap does nothing.
        binding.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(spHelper.getString("all_no_public") .isEmpty() || spHelper.getString("all_no_public").equals("1")){
                    AlertDialog retryDialog = new AlertDialog.Builder(getActivity())
                            .setMessage(R.string.public_setting_button_title)
                            .setPositiveButton(R.string.public_setting_btn, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    PublicSettingActivity.start(getActivity());
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            }).show();
                    retryDialog.setCancelable(false);
                }
            }});

        if (!TextUtils.isEmpty(book.memo)) {
            binding.memoText.setText(book.memo);
            // Measured once after layout, as for the review: more than four lines clamps the memo
            // and reveals its own "show all" link.
            binding.memoText.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            binding.memoText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int lineCount = binding.memoText.getLineCount();
                            if (MAX_LINE < lineCount) {
                                binding.memoText.setMaxLines(MAX_LINE);

                                binding.showAllMemoText.setVisibility(View.VISIBLE);
                                binding.showAllMemoText.setOnClickListener(view -> {
                                    binding.memoText.setMaxLines(Integer.MAX_VALUE);
                                    binding.showAllMemoText.setVisibility(View.GONE);
                                });
                            }
                        }
                    });
            binding.memoText.setVisibility(View.VISIBLE);
            binding.memoTapText.setVisibility(View.GONE);
            binding.buttonEdit.setVisibility(View.VISIBLE);
        } else {
            binding.memoText.setVisibility(View.GONE);
            binding.memoTapText.setVisibility(View.VISIBLE);
            binding.buttonEdit.setVisibility(View.GONE);
        }
        // The personal memo and the book memo open the same property editor with different updater
        // objects and flags; the refresh flag is set so the image row is not reloaded on return.
        binding.memoLayout.setOnClickListener(view -> {
            skipUserImageUpdate = true;
            Intent intent = new Intent(getActivity(), BookPropertyEditActivity.class);
            intent.putExtra("propertyUpdater", new MemoUpdater(book, "メモ"));
            intent.putExtra("isMemoUpdate", true);
            BookPropertyEditActivity.start(getActivity(), intent);
        });
        // 書籍メモ
        if (!TextUtils.isEmpty(book.bookMemo)) {
            binding.memoTextBook.setText(book.bookMemo);
            binding.memoTextBook.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            binding.memoTextBook.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int lineCount = binding.memoTextBook.getLineCount();
                            if (MAX_LINE < lineCount) {
                                binding.memoTextBook.setMaxLines(MAX_LINE);

                                binding.showAllMemoTextBook.setVisibility(View.VISIBLE);
                                binding.showAllMemoTextBook.setOnClickListener(view -> {
                                    binding.memoTextBook.setMaxLines(Integer.MAX_VALUE);
                                    binding.showAllMemoTextBook.setVisibility(View.GONE);
                                });
                            }
                        }
                    });
            binding.memoTextBook.setVisibility(View.VISIBLE);
            binding.memoBookTapText.setVisibility(View.GONE);
            binding.buttonEditBook.setVisibility(View.VISIBLE);
        } else {
            binding.memoTextBook.setVisibility(View.GONE);
            binding.memoBookTapText.setVisibility(View.VISIBLE);
            binding.buttonEditBook.setVisibility(View.GONE);
        }
        binding.memoBookLayout.setOnClickListener(view -> {
            skipUserImageUpdate = true;
            Intent intent = new Intent(getActivity(), BookPropertyEditActivity.class);
            intent.putExtra("propertyUpdater", new Memo_Book_Updater(book, "メモ"));
            intent.putExtra("isMemoBookUpdate", true);
            BookPropertyEditActivity.start(getActivity(), intent);
        });
        // The selector returns with request code 101, which onActivityResult turns into a shelf
        // list reload.
        binding.bookShelfLayout.setOnClickListener(v -> BookShelfSelectActivity.start(this, book, 101));
        subscriptions.add(findBookShelfList());

        // The flag is read and then reset in the same call, so one editor round trip skips exactly
        // one image reload.
        if (skipUserImageUpdate == false) {
            subscriptions.add(fetchUserImages(book));
        }
        skipUserImageUpdate = false;

        binding.syncStatusText.setText(book.didSync == 0 ? "未同期" : "同期済");

        subscriptions.add(findTags(book));

        binding.readNotesLayout.setOnClickListener(view -> {
            // Allows at most 99 reread notes: with 99 in the list a tap only shows the toast, with
            // 98 the editor opens with number "99".
            if (resultList.size() > 98) {
                Toast.makeText(getActivity(), "99件の再読記録を入力してください。", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getActivity(), BookReadNotesEditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("BookEntity", book);
                intent.putExtras(bundle);
                intent.putExtra("insertOrUpdateFlag", "1");
                intent.putExtra("number", String.valueOf(resultList.size() + 1));
                startActivityForResult(intent, 1001);
            }
        });
        // Opens the editor in update mode "2" with the note's date, text, number and id; it
        // returns through request code 1001.
        binding.notesListText.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getActivity(), BookReadNotesEditActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("BookEntity", book);
            intent.putExtras(bundle);
            intent.putExtra("chooseDate", DateUtil.dateToApiDateString2(resultList.get(position).readNoteDate));
            intent.putExtra("editContent", resultList.get(position).readNoteText);
            intent.putExtra("insertOrUpdateFlag", "2");
            intent.putExtra("number", String.valueOf(resultList.get(position).num));
            intent.putExtra("id", String.valueOf(resultList.get(position).id));
            startActivityForResult(intent, 1001);
        });
        // Refilled in place rather than replaced, so the adapters created below and the handlers
        // that index resultList by position all use the same list.
        resultList.clear();
        resultList.addAll(bookReadNotesRepository.findReadNotes(book.id));
        if (resultList.size() != 0) {
            binding.notesListText.setVisibility(View.VISIBLE);
            // The anonymous subclass hooks a row's delete action to the confirmation dialog, which
            // does the actual delete.
            bookReadNotesEditAdapter = new BookReadNotesEditAdapter(getActivity(), resultList) {
                @Override
                public void readNotesDelete(int position) {
                    super.readNotesDelete(position);
                    onShowDialog(position);
                }
            };
            binding.notesListText.setAdapter(bookReadNotesEditAdapter);
        } else {
            binding.notesListText.setVisibility(View.GONE);
        }

        if (resultList.size() != 0) {
            binding.readBookNotesLayout.setVisibility(View.VISIBLE);
            binding.notesGridText.setVisibility(View.VISIBLE);
            bookReadNotesGridViewAdapter = new BookReadNotesGridViewAdapter(getActivity(), resultList);
            binding.notesGridText.setAdapter(bookReadNotesGridViewAdapter);
        } else {
            binding.readBookNotesLayout.setVisibility(View.GONE);
            binding.notesGridText.setVisibility(View.GONE);
        }
        // The note date is formatted with slashes for display, so the slashes are turned into
        // dashes before it is parsed back into a Timestamp for the picker.
        binding.notesGridText.setOnItemClickListener((parent, view, position, id) -> {
            String dateStr = DateUtil.dateToApiDateString2(resultList.get(position).readNoteDate);
            readNotesId = resultList.get(position).id;
            showDatePickerNotShowNoData(getString(R.string.book_memo_input_date), DateUtil.stringToTimestamp(dateStr.replaceAll("/", "-")), KEY_READ_NOTE_DATE);
        });
        // Passing false uses the stored name first and then the book's registration source; the
        // remote branch only runs from fetchDetail.
        setBookShopNameDefaultValue(false, null);
        binding.bookstoreLayout.setOnClickListener(view -> {
            skipUserImageUpdate = true;
            Intent intent = new Intent(getActivity(), BookShopNameEditActivity.class);
            intent.putExtra("bookId", book.bookId);
            intent.putExtra("nowShopName", shopNameInputText);
            startActivityForResult(intent, 43);
        });
    }

    /**
     * On confirmation deletes the note at the tapped position, reloads the list into the same
     * instance, marks the book for sync, posts sync and shelf events and refreshes both adapters;
     * the toast numbers the record as position plus one.
     */
    public void onShowDialog(int position) {
        new AlertDialog.Builder(getActivity())
                .setMessage("この再読記録を削除します。")
                .setPositiveButton(R.string.delete_edit, (dialog, which) -> {
                    bookReadNotesRepository.delete(resultList.get(position).id);
                    Toast.makeText(getActivity(), "再読記録" + (position + 1) + "が削除されました。", Toast.LENGTH_SHORT).show();
                    resultList.clear();
                    resultList.addAll(bookReadNotesRepository.findReadNotes(book.id));
                    skipUserImageUpdate = true;
                    bookRepository.setNeedSyncbook(book.id);
                    EventBus.getDefault().post(new BookSyncEvent(false,getActivity()));
                    EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                    bookReadNotesEditAdapter.notifyDataSetChanged();
                    bookReadNotesGridViewAdapter.notifyDataSetChanged();
                })
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }

    /**
     * Sets the personal memo and posts the whole book as a BookUpdateRequest.
     */
    private void updateMemo(String memo) {
        book.memo = memo;
        EventBus.getDefault().post(new BookUpdateRequest(book));
    }

    private void updateBookShelf() {
        subscriptions.add(findBookShelfList());
    }
    /**
     * Loads the shelves holding the book, excluding the default shelf, on an io thread and shows
     * their names on the main thread; errors are only logged.
     */
    private Subscription findBookShelfList() {
        return bookShelvesRepository.findBookShelfListIgnoreDefault(book)
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFindBookShelfListSuccess, e -> {
                    Timber.e(e);
                });
    }

    private void onFindBookShelfListSuccess(List<BookShelf> bookShelfList) {
        Timber.e("onFindBookShelfListSuccess: bookShelfList.size() = " + bookShelfList.size());
        // Removes duplicate shelves by id while keeping first-seen order, so ids 3, 5, 3 show
        // shelves 3 and 5 once each; toBlocking is synchronous here because the source is an
        // in-memory list.
        if (bookShelfList.size() > 0) {
            List<BookShelf> distinct = new ArrayList<>();
            Set<Long> set = new LinkedHashSet<>();
            for (BookShelf shelf : bookShelfList) {
                long id = shelf.id;
                if (set.contains(id) == false) {
                    set.add(id);
                    distinct.add(shelf); // 仅添加不重复的对象
                }
            }
            List<String> bookShelfNames = Observable.from(distinct)
                    .map(bookShelf -> bookShelf.name)
                    .toList()
                    .toBlocking()
                    .single();
            binding.bookShelfText.setText(StringUtil.join(bookShelfNames, ","));
            binding.bookShelfText.setVisibility(View.VISIBLE);
            binding.bookShelfOnTapText.setVisibility(View.GONE);
        } else {
            binding.bookShelfText.setVisibility(View.GONE);
            binding.bookShelfOnTapText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the cover's background colour and image events from a worker thread, then hands the
     * whole list to the main-thread handler, which rebuilds the image row.
     */
    private void onFetchUserImagesSuccess(List<BookImage> bookImageList) {

        new Thread(){
            @Override
            public void run() {
                super.run();
                for (BookImage bookImage : bookImageList) {
                    if (bookImage.isCover != null && bookImage.isCover){
                        int colorStart = 0;
                        // User cover images report their stored colorStart, with null turned into
                        // 0; other covers always report 0.
                        if(bookImage.isUserImage){
                            if(bookImage.colorStart == null){
                                colorStart = 0;
                            }else{
                                colorStart = bookImage.colorStart;
                            }
                            EventBus.getDefault().post(new BackgroundColorEvent(shouldRefresh,colorStart));
                        }else{
                            EventBus.getDefault().post(new BackgroundColorEvent(shouldRefresh,0));
                        }
                        EventBus.getDefault().post(new ImageCoverRefreshEvent(bookImage.imageUrl,bookImage.awss3key,bookImage.isUserImage,bookImage.book.bookId));
                        shouldRefresh = false;
                    }
                }
                Message message = Message.obtain();
                message.what = 200;
                message.obj = bookImageList;
                handler.sendMessage(message);
            };
        }.start();
    }

    /**
     * Handler() attaches to the looper of the thread that constructs the fragment; only what ==
     * 200 is handled, which rebuilds the image row and, when status is set, shows the added toast
     * once.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 200) {
                List<BookImage> bookImageList = (List<BookImage>) msg.obj;
                updateUserImageLayout(bookImageList);
                if(status){
                    initToast();
                    status= false;
                }
            }
        }
    };

    /**
     * Rebuilds the horizontal image row: clears it, sorts the images, adds a tile for each
     * non-cover image from the memory cache or the network, then appends the camera tile while the
     * count is under the limit.
     */
    private void updateUserImageLayout(List<BookImage> bookImageList) {
        binding.imageLayout.removeAllViews();
        LayoutInflater inflater = getLayoutInflatert();
        int originalImageCount = 0;
        if (CollectionUtil.isNotEmpty(bookImageList)) {
            originalImageCount = bookImageRepository.findBookImageNoCover(String.valueOf(bookImageList.get(0).book.id));
            Collections.sort(bookImageList, new BookImageComparator());
            for (int i = 0; i < bookImageList.size(); i++) {
                BookImage bookImage = bookImageList.get(i);
                Timber.e("updateUserImageLayout:[" + i + "].isCover = " + bookImage.isCover);
                if(bookImage.isCover == null || !bookImage.isCover) {
                    LayoutBookDetailUserImageBinding layoutBinding = LayoutBookDetailUserImageBinding.inflate(inflater, binding.imageLayout, false);
                    binding.imageLayout.addView(layoutBinding.getRoot());

                    ImageView userImageView = layoutBinding.userImage;
                    String tag;
                    if (bookImage.isUserImage != null && bookImage.isUserImage) {
                        // The cache key and view tag are the upload key for user images and the
                        // image URL for others; the Picasso callbacks read the key back from the
                        // tag.
                        tag = bookImage.awss3key;
                    } else {
                        tag = bookImage.imageUrl;
                    }
                    userImageView.setTag(tag);

                    Bitmap bitmap = null;
                    // The application-wide LRU cache is shared, so reads and writes lock on it.
                    synchronized (ReadeeApplication.getInstance().lruCache) {
                        if (tag != null) {
                            bitmap = ReadeeApplication.getInstance().lruCache.get(tag);
                        }
                    }
                    if (bitmap != null) {
                        userImageView.setImageBitmap(bitmap);
                    } else {
                        // A cache miss means a network load, so the upload progress dialog is
                        // dismissed here and not after the image arrives.
                        try {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        } catch (Exception e) {
                        }
                        bookImageRepository.fetchPicasso(getContext(), bookImage.imageUrl, bookImage.awss3key, bookImage.isUserImage, book.bookId)
                                .subscribe(requestCreator -> {
                                    // Picasso resizes to the view's current size; before layout
                                    // this can be zero.
                                    requestCreator.resize(userImageView.getWidth(), userImageView.getHeight())
                                            .centerCrop()
                                            .into(userImageView, new Callback() {
                                                @Override
                                                public void onSuccess() {
                                                    Timber.i("lruCache : %s", (String)userImageView.getTag());
                                                    synchronized (ReadeeApplication.getInstance().lruCache) {
                                                        ReadeeApplication.getInstance().lruCache.set((String)userImageView.getTag(), ((BitmapDrawable)userImageView.getDrawable()).getBitmap());
                                                    }
                                                }

                                                @Override
                                                public void onError(Exception e) {
                                                    if (e.getMessage()!=null) {
                                                        // Only an HTTP 404 for a URL outside the
                                                        // uploaded-images prefix triggers a retry; other
                                                        // errors leave the tile empty.
                                                        if (e.getMessage().equals("HTTP 404")) {
                                                            // 画像のダウンロードに失敗したときに画像urlから再検索実施
                                                            if (bookImage.imageUrl != null && !bookImage.imageUrl.startsWith("https://uploaded-images.example/")) {
                                                                // 雑誌画像バケットに画像がある場合を考慮
                                                                String awss3key = MagazineImageUtil.generateKey(bookImage.imageUrl, book.bookId, book.releaseDate);
                                                                // For ids starting with "null::jan" with a generated
                                                                // key, the magazine bucket URL is tried, and on
                                                                // success the stored image and key are replaced and
                                                                // the book is marked for sync.
                                                                if (book.bookId.startsWith("null::jan") && awss3key != null) {
                                                                    final String magazineUrl = MagazineImageUtil.generateAwsUrl(awss3key);
                                                                    Picasso.get()
                                                                            .load(magazineUrl)
                                                                            .resize(userImageView.getWidth(), userImageView.getHeight())
                                                                            .centerCrop()
                                                                            .into(userImageView, new Callback() {
                                                                                @Override
                                                                                public void onSuccess() {
                                                                                    bookImageRepository.updateMagazineImage(book.id, magazineUrl, awss3key);
                                                                                    bookRepository.setNeedSyncbook(book.id);
                                                                                    Timber.i("lruCache : %s", (String)userImageView.getTag());
                                                                                    synchronized (ReadeeApplication.getInstance().lruCache) {
                                                                                        ReadeeApplication.getInstance().lruCache.set((String)userImageView.getTag(), ((BitmapDrawable)userImageView.getDrawable()).getBitmap());
                                                                                    }
                                                                                }

                                                                                @Override
                                                                                public void onError(Exception e) {
                                                                                }
                                                                            });
                                                                } else {
                                                                    // Otherwise searches the image URL again, stores it
                                                                    // and marks the book for sync on an io thread, then
                                                                    // loads the new URL into the same view on the main
                                                                    // thread.
                                                                    bookRepository.searchBookImage(book.bookId, BookUtil.isForeignBook(book.genreId))
                                                                            .subscribeOn(Schedulers.io())
                                                                            .observeOn(Schedulers.io())
                                                                            .map(searchBookImageResponse -> {
                                                                                bookImageRepository.updateImageurl(book.id, searchBookImageResponse.imageUrl);
                                                                                bookRepository.setNeedSyncbook(book.id);
                                                                                return searchBookImageResponse;
                                                                            })
                                                                            .subscribeOn(Schedulers.io())
                                                                            .observeOn(AndroidSchedulers.mainThread())
                                                                            .subscribe(searchBookImageResponse -> {
                                                                                Picasso.get().load(searchBookImageResponse.imageUrl)
                                                                                        .resize(userImageView.getWidth(), userImageView.getHeight())
                                                                                        .centerCrop()
                                                                                        .into(userImageView, new Callback() {
                                                                                            @Override
                                                                                            public void onSuccess() {
                                                                                                Timber.i("lruCache : %s", (String)userImageView.getTag());
                                                                                                synchronized (ReadeeApplication.getInstance().lruCache) {
                                                                                                    ReadeeApplication.getInstance().lruCache.set((String)userImageView.getTag(), ((BitmapDrawable)userImageView.getDrawable()).getBitmap());
                                                                                                }
                                                                                            }

                                                                                            @Override
                                                                                            public void onError(Exception e) {
                                                                                            }
                                                                                        });
                                                                            }, (th) -> {
                                                                            });
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            });
                                }, (th) -> {
                                    Timber.e(th);
                                });
                    }

                    // The index is taken from the sorted list that still contains covers, so the
                    // image viewer gets the position counted over all images.
                    int position = i;
                    layoutBinding.getRoot().setOnClickListener(view -> onUserImageClicked(position));
                }
            }
        }

        // The camera tile is added only while the fragment is attached and the stored count is
        // below the limit; with a limit of 10 and 10 stored images no tile appears. Exceptions
        // here are swallowed.
        try {
            if (!isDetached() && getContext() != null && !getActivity().isFinishing()) {
                if (originalImageCount < getResources().getInteger(R.integer.book_image_count_limit)) {
                    LayoutButtonCameraBinding cameraBinding = LayoutButtonCameraBinding.inflate(inflater, binding.imageLayout, false);
                    binding.imageLayout.addView(cameraBinding.getRoot());
                    cameraBinding.getRoot().setOnClickListener(new OnDoubleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            onAddUserImageClicked();
                        }
                    });
                }
            }
        } catch (Exception e) {
            // ignored
        }
        // Scrolls back to the start after each rebuild so the first image is visible.
        binding.imageScrollView.smoothScrollTo(0, 0);

    }

    private void onUserImageClicked(int position) {
        BookImageActivity.start(getActivity(), book, position, -1L);
    }

    /**
     * Shows the source sheet: the camera item goes through openCamera and the camera permission;
     * the gallery uses the system photo picker on API 33+ and otherwise asks for storage
     * permission and opens the document picker with code 42.
     */
    private void onAddUserImageClicked() {
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        LayoutBookImageSelectTargetBinding layoutBinding = LayoutBookImageSelectTargetBinding.inflate(getLayoutInflatert(), null);
        bottomSheetDialog.setContentView(layoutBinding.getRoot());
        bottomSheetDialog.show();
        layoutBinding.cameraLayout.setOnClickListener(view -> {
            openCamera();
        });
        layoutBinding.galleryLayout.setOnClickListener(view -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                try {
                    if (pickMedia!=null) {
                        pickMedia.launch(new PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                .build());
                    }
                }catch (Exception e){
                    Log.d("photoPicker","e: "+e);
                }
            } else {
                cameraOrStoragePermissionSettingUtil.openPermissionSetting(Manifest.permission.READ_EXTERNAL_STORAGE, "この機能を利用するにはReadeeに写真へのアクセスを許可してください。");
            }
            // The gallery choice closes the sheet at once; the camera path closes it only after
            // the capture intent has been started.
            bottomSheetDialog.dismiss();
        });
        layoutBinding.cancelAction.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
        });
    }

    /**
     * Makes the photo directory when needed, points photo_file at temp.jpg, deletes it if it
     * exists as a directory, records photoPath, and asks for the camera permission, whose grant
     * starts the capture.
     */
    private void openCamera(){

        photo_file = new File(path);
        if (!photo_file.exists()) {
            photo_file.mkdirs();
        }

        photo_file = new File(path, "/temp.jpg");

        if (photo_file.isDirectory()) {
            photo_file.delete();
        }

        photoPath = path + "/temp.jpg";
        cameraOrStoragePermissionSettingUtil.openPermissionSetting(Manifest.permission.CAMERA, "この機能を利用するにはReadeeにカメラへのアクセスを許可してください。");
    }

    /**
     * Loads the book's tags on an io thread and rebuilds the tag chips on the main thread; errors
     * go to onError.
     */
    private Subscription findTags(Book book) {
        return tagRepository.findTagsByBook(book)
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFindTagsSuccess, this::onError);
    }

    private void onFindTagsSuccess(List<Tag> tagList) {
        updateTagLayout(tagList);
    }
    /**
     * Rebuilds the chips for the given tags and hides the cloud when there are none; the tag edit
     * click is rebound on each call.
     */
    private void updateTagLayout(List<Tag> tagList) {
        LayoutInflater inflater = getLayoutInflatert();
        binding.tagCloudView.removeAllViews();
        if (CollectionUtil.isNotEmpty(tagList)) {
            binding.tagCloudView.setVisibility(View.VISIBLE);
            for (Tag tag : tagList) {
                LayoutTagButtonBinding layoutBinding = LayoutTagButtonBinding.inflate(inflater, binding.tagCloudView, false);
                binding.tagCloudView.addView(layoutBinding.getRoot());

                layoutBinding.tagText.setText(tag.name);
                layoutBinding.tagText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("setConditionString","BookDetail setConditionString : " + ((BookDetailActivity) getActivity()).clickLevel);
                        // Starts from the filter holder for the host's clickLevel, clears it and
                        // keeps only this tag, then saves it one level deeper; with clickLevel 2
                        // it is saved under the key ending in 3 and MainActivity gets clickLevel
                        // 3.
                        BookFilterLogic2.ConditionHolder2 conditionHolder = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, ((BookDetailActivity) getActivity()).clickLevel + "");
                        conditionHolder.clearCondition();
                        conditionHolder.tagList = new TagFilterConditionlBean();
                        conditionHolder.tagList.addSelectedTag(0, tag, ItemCondition.INCLUDE);
                        conditionHolder.saveKey = "KEY_BookFilterLogic2_BOOK_" + (((BookDetailActivity) getActivity()).clickLevel + 1);
                        conditionHolder.save(spHelper);
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        intent.putExtra("bookFilterCondition", conditionHolder);
                        intent.putExtra("clickLevel", ((BookDetailActivity) getActivity()).clickLevel + 1);
                        intent.putExtra("isSetFilter", true);
                        startActivity(intent);
                    }
                });
            }
        } else {
            binding.tagCloudView.setVisibility(View.GONE);
        }

        binding.rlTagLayout.setOnClickListener(layout -> {
            skipUserImageUpdate = true;
            BookTagEditActivity.start(getActivity(), book);
        });
    }
    private String format(Timestamp date) {
        return AppUtil.formatApiDate(date, getString(R.string.date_format_uuuu_mm_dd_slash));
    }

    private String setting() {
        return getString(R.string.book_detail_set_date);
    }

    /**
     * Loads shelf names on an io thread; an empty list shows the tap-to-edit text in the shelf
     * field.
     */
    Subscription fetchBookShelfNames(Book book) {
        return bookShelvesRepository.fetchBookShelfNames(book)
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFetchBookShelfNamesSuccess, this::onError);
    }

    private void onFetchBookShelfNamesSuccess(List<String> bookShelfNames) {
        if (bookShelfNames.size() > 0) {
            binding.bookShelfText.setText(AppUtil.getJoinedString(bookShelfNames, ","));
        } else {
            binding.bookShelfText.setText(R.string.tapOnEdit);
        }
    }

    private Subscription fetchUserImages(Book book) {
        return bookImageRepository.findBookImages(book)
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFetchUserImagesSuccess, this::onError);
    }

    /**
     * Both date picker helpers differ only in the last newInstance flag; the key doubles as the
     * fragment tag and is returned to onDateSelected.
     */
    private void showDatePickerShowNoData(String title, Timestamp date, String key) {
        DatePickerDialogFragment dialog = DatePickerDialogFragment.newInstance(title, date, key, true);
        dialog.setTargetFragment(this, KEY_DATE_PICKER);
        dialog.show(getFragmentManager(), key);
    }

    private void showDatePickerNotShowNoData(String title, Timestamp date, String key) {
        DatePickerDialogFragment dialog = DatePickerDialogFragment.newInstance(title, date, key, false);
        dialog.setTargetFragment(this, KEY_DATE_PICKER);
        dialog.show(getFragmentManager(), key);
    }

    private void showReadStatusSetting(ReadStatus readStatus) {
        ReadStatusSettingDialogFragment dialog = ReadStatusSettingDialogFragment.newInstance(readStatus);
        dialog.setTargetFragment(this, KEY_READ_STATUS_PICKER);
        dialog.show(getFragmentManager(), dialog.getTag());
    }

    /**
     * Shared error handler for the tag, image and shelf name loads: logs and shows the default
     * error toast.
     */
    private void onError(Throwable throwable) {
        Timber.e(throwable);
        Toast.makeText(getContext(), R.string.default_error_message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the current activity while it is attached and not finishing, and otherwise the activity
     * kept in onAttach.
     */
    private LayoutInflater getLayoutInflatert(){
        if(getActivity() != null&&!getActivity().isFinishing()&& isAdded()){
            return getActivity().getLayoutInflater();
        }else{
            return mActivity.getLayoutInflater();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    /**
     * For each shelf holding the book whose condition check returns 1, runs the matcher that can
     * remove the book, blocking on the calling thread. Then runs the general matcher and, on
     * completion, posts sync and shelf update events.
     */
    private void conditionsCheck() {
        List<String> bookShelfIds = bookRepository.selectBookToBookShelfId(String.valueOf(book.id));
        for (int i = 0; i < bookShelfIds.size(); i++) {
            String bookShelfId = bookShelfIds.get(i);
            int check = bookShelfsRepository.selectBookshelfConditionsCheck(Long.parseLong(bookShelfId));
            if (check == 1) {
                BookShelf bookShelf = bookShelfsRepository.selectBookShelfById(Long.parseLong(bookShelfId));
                bookShelfAutoRegisterManager.factoryBookShelfConditionMatcherElseDelete(bookShelf)
                        .exec(book)
                        .toBlocking()
                        .subscribe(new Subscriber<Book>() {
                            @Override
                            public void onCompleted() {
                            }
                            @Override
                            public void onError(Throwable e) {
                            }
                            @Override
                            public void onNext(Book book) {
                            }
                        });
            }
        }

        bookShelfAutoRegisterManager.factoryBookShelfConditionMatcher()
                .exec(book)
                .subscribe(bookShelf -> {
                        },
                        error -> {
                        },
                        () -> {
                            EventBus.getDefault().post(new BookSyncEvent(false,getActivity()));
                            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                        });
    }

    /**
     * Sends the share flag and book memo, showing a progress indicator for the life of the
     * request. On failure the switch is put back to isSwitchStatus and binding.view is shown by
     * preference. On success the flag and memo from the response are stored locally and the list
     * adapters are told to refresh.
     */
    private Subscription postUserBookShareInfo(String bookId,String bookShareFlag,String bookMemo) {
        return bookRepository.postUserBookShareInfo(bookId,bookShareFlag,bookMemo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(getActivity()))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(getActivity()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PostUserBookShareInfoResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("pickupReviewInfo"+e.toString());
                        //スイッチ状態を元に戻す
                        if(isSwitchStatus != binding.switchIndividualPrivateSettings.isChecked())
                            binding.switchIndividualPrivateSettings.setChecked(isSwitchStatus);
                        if(spHelper.getString("all_no_public") .isEmpty() || "1".equals(spHelper.getString("all_no_public"))){
                            binding.view.setVisibility(View.VISIBLE);
                        } else {
                            binding.view.setVisibility(View.GONE);
                        }
                        ToastUtils.i(FacebookSdk.getApplicationContext(), "本の公開設定が失敗しました。");
                    }
                    @Override
                    public void onNext(PostUserBookShareInfoResponse response) {
                        BookShareInfo bookShareInfo = response.bookShareInfo;
                        Timber.e("bookShareInfo"+bookShareInfo.share_flag+"|"+bookShareInfo.user_book_id);
                        //同期成功後、ローカルに設定情報を反映
                        bookRepository.updateShareBookInfo(bookId, bookShareInfo.share_flag);
                        bookRepository.updateBookMemoInfo(bookId, bookShareInfo.bookMemo);
                        if(getArguments().getString(KEY_BOOK_ID).indexOf("null::original") == 0){
                            if(!binding.switchIndividualPrivateSettings.isChecked()){
                                binding.tvIndividualPrivateSettingsTitle.setVisibility(View.VISIBLE);
                            }else{
                                binding.tvIndividualPrivateSettingsTitle.setVisibility(View.GONE);
                            }
                        }
                        EventBus.getDefault().post(new AdapterRefreshEvent());
                    };
                });
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

    }

    /**
     * Shows binding.view when a sync begins, for any book id passed in the arguments.
     */
    @Subscribe(threadMode=ThreadMode.MAIN)
    public void BookSyncEventBegin( SyncBeginEvent event){
        if(getArguments().getString(KEY_BOOK_ID)!=null) {
            binding.view.setVisibility(View.VISIBLE);
        }
    }
    /**
     * After a sync, re-reads the sync flag: an unsynced book keeps binding.view visible, a synced
     * one gets its switch set from the stored share flag.
     */
    @Subscribe(threadMode=ThreadMode.MAIN)
    public void BookSyncEventListener(BookSyncEventListener.BookSyncedEvent event){
        if(getArguments().getString(KEY_BOOK_ID)!=null) {
            didsync  = bookRepository.findDidSync(getArguments().getString(KEY_BOOK_ID));
            if (didsync==0) {
                binding.view.setVisibility(View.VISIBLE);
            } else {
                switchstatus();
            }
        }
    }
    /**
     * Re-applies binding.view from the "all_no_public" preference, then sets the switch from the
     * stored share flag.
     */
    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onMyDataTabRefreshEvent(MyDataTabRefreshEvent event) {
        if(spHelper.getString("all_no_public") .isEmpty() || "1".equals(spHelper.getString("all_no_public"))){
            binding.view.setVisibility(View.VISIBLE);
        } else {
            binding.view.setVisibility(View.GONE);
        }
        switchstatus();
    }

    public void isDidSync(){
        if(didsync==0){
            binding.view.setVisibility(View.VISIBLE);
        }else{
            binding.view.setVisibility(View.GONE);
        }
    }

    /**
     * Share flag 0 means checked; any other value unchecks the switch, and setChecked here does
     * not post because the switch is not pressed.
     */
    public void switchstatus(){
        if(bookRepository.findBookShareFlag(getArguments().getString(KEY_BOOK_ID))==0){
            binding.switchIndividualPrivateSettings.setChecked(true);
        }else{
            binding.switchIndividualPrivateSettings.setChecked(false);
        }
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread; the handler shows
     * binding.view.
     */
    @Subscribe
    public void onEvent(BookSyncEvent event) {
        if(getArguments().getString(KEY_BOOK_ID)!=null){
            binding.view.setVisibility(View.VISIBLE);
        }
    }

    private void setShopname(String inputText) {
        // Trims leading and trailing whitespace, including the full-width space, only to test for
        // blank input; a non-blank name is stored and shown untrimmed.
        String result = inputText.replaceAll("^[\\s　]*", "").replaceAll("[\\s　]*$", "");
        if (TextUtils.isEmpty(result)) {
            shopNameInputText = "";
            binding.bookStoreTapText.setText(R.string.shop_name_set_hint);
        } else {
            shopNameInputText = inputText;
            binding.bookStoreTapText.setText(inputText);
        }
    }

    /**
     * Chooses the store name in priority order: a name stored for the book, then the remote detail
     * when isFetchRemoteData is true, then the book's add_book_from value. Each path ends by
     * setting both shopNameInputText and the label, or the hint with an empty name.
     */
    private void setBookShopNameDefaultValue(Boolean isFetchRemoteData, jp.co.valvilio.readee.data.entity.Book book1) {
        // 1.前回、ユーザーが入力した書店名を使う
        String latestBookStore = bookRepository.findBookShopNameByBookId(this.book.bookId);
        if (latestBookStore != null) {
            setShopname(latestBookStore);
            return;
        }
        // 2.サーバーから取得した書籍情報から書店名を決める
        if (isFetchRemoteData) {
            // With "shouldSyncServer" on, book_from values 1, 11 and 12 map to fixed store-name
            // strings (1 splits by e-book), 13 uses the purchase history store name, and other
            // values fall back to purchase history when "bookStoreShow" is on.
            if (spHelper.getBoolean("shouldSyncServer")) {
                if ("1".equals(book1.book_from)) {
                    if (BookUtil.isEBook(book1)) {
                        shopNameInputText = getString(R.string.rakuten_kobo);
                        binding.bookStoreTapText.setText(getString(R.string.rakuten_kobo));
                    } else {
                        shopNameInputText = getString(R.string.rakuten_books);
                        binding.bookStoreTapText.setText(getString(R.string.rakuten_books));
                    }
                } else if ("11".equals(book1.book_from)) {
                    shopNameInputText = getString(R.string.rakuten_books);
                    binding.bookStoreTapText.setText(getString(R.string.rakuten_books));
                } else if ("12".equals(book1.book_from)) {
                    shopNameInputText = getString(R.string.rakuten_kobo);
                    binding.bookStoreTapText.setText(getString(R.string.rakuten_kobo));
                } else if ("13".equals(book1.book_from)) {
                    shopNameInputText = book1.purchaseHistoryInfo.store_name;
                    binding.bookStoreTapText.setText(book1.purchaseHistoryInfo.store_name);
                } else if (book1.purchaseHistoryInfo != null) {
                    if (spHelper.getBoolean("bookStoreShow")) {
                        shopNameInputText = book1.purchaseHistoryInfo.store_name;
                        binding.bookStoreTapText.setText(book1.purchaseHistoryInfo.store_name);
                    } else {
                        shopNameInputText = "";
                        binding.bookStoreTapText.setText(R.string.shop_name_set_hint);
                    }
                } else {
                    shopNameInputText = "";
                    binding.bookStoreTapText.setText(R.string.shop_name_set_hint);
                }
            } else {
                // With "shouldSyncServer" off, the name comes only from purchase history while
                // "bookStoreShow" is on; otherwise the hint is shown.
                if (book1.purchaseHistoryInfo != null) {
                    if (spHelper.getBoolean("bookStoreShow")) {
                        shopNameInputText = book1.purchaseHistoryInfo.store_name;
                        binding.bookStoreTapText.setText(book1.purchaseHistoryInfo.store_name);
                    } else {
                        shopNameInputText = "";
                        binding.bookStoreTapText.setText(R.string.shop_name_set_hint);
                    }
                } else {
                    shopNameInputText = "";
                    binding.bookStoreTapText.setText(R.string.shop_name_set_hint);
                }
            }
            return;
        }
        // 3.登録元から書店名を決める
        int add_book_from;
        // Local fallback: add_book_from 1 picks one of two store strings depending on whether the
        // book is an e-book, 11 and 12 map to fixed strings, and any other value or null shows the
        // hint.
        if (book.add_book_from != null) {
            add_book_from = book.add_book_from;
            if (add_book_from == 1) {
                if (AppUtil.isEbook(book)) {
                    shopNameInputText = getString(R.string.rakuten_kobo);
                    binding.bookStoreTapText.setText(getString(R.string.rakuten_kobo));
                } else {
                    shopNameInputText = getString(R.string.rakuten_books);
                    binding.bookStoreTapText.setText(getString(R.string.rakuten_books));
                }
            } else if (add_book_from == 11) {
                shopNameInputText = getString(R.string.rakuten_books);
                binding.bookStoreTapText.setText(getString(R.string.rakuten_books));
            } else if (add_book_from == 12) {
                shopNameInputText = getString(R.string.rakuten_kobo);
                binding.bookStoreTapText.setText(getString(R.string.rakuten_kobo));
            } else {
                shopNameInputText = "";
                binding.bookStoreTapText.setText(R.string.shop_name_set_hint);
            }
        } else {
            shopNameInputText = "";
            binding.bookStoreTapText.setText(R.string.shop_name_set_hint);
        }
    }

    /**
     * Delivered on the posting thread; the stored value is sent with the next cover colour event
     * and then reset.
     */
    @Subscribe
    public void getRefreshEvent(RefreshBackgroundEvent event) {
        shouldRefresh = event.shouldRefresh;
    }
}
