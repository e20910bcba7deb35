/*
 * Lets the user edit several books at once and writes the chosen values to every book in datas
 * when a DataEditClickFinishEvent arrives. Rows on the screen open editor activities by request
 * code or open date and status dialogs, and onActivityResult, onDateSelected and onReadStatusSet
 * store each answer in a field and update the views. initView first loads the tags and shelves
 * found for the books' ids and counts how many images the books already hold. Saving runs an
 * RxJava chain on an io thread: it derives the status code from the status text, uploads new
 * images once, and then updates, links and unlinks each book in turn.
 */
package jp.co.valvilio.readee.view.fragment.detail;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.aws.AWSImageLoader;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.Tag;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.data.util.ImageUtil;
import jp.co.valvilio.readee.databinding.FragmentDataEditBinding;
import jp.co.valvilio.readee.databinding.LayoutBookDetailUserImageBinding;
import jp.co.valvilio.readee.databinding.LayoutBookImageSelectTargetBinding;
import jp.co.valvilio.readee.databinding.LayoutButtonCameraBinding;
import jp.co.valvilio.readee.databinding.LayoutTagButtonBinding;
import jp.co.valvilio.readee.events.BookEditClickFinishEvent;
import jp.co.valvilio.readee.events.ChangeToolBarVisibleEvent;
import jp.co.valvilio.readee.events.DataEditClickFinishEvent;
import jp.co.valvilio.readee.events.MyBookRefreshAdapterEvent;
import jp.co.valvilio.readee.events.PagerCanScrollEvent;
import jp.co.valvilio.readee.events.RefreshEvent;
import jp.co.valvilio.readee.events.RefreshToolGoneEvent;
import jp.co.valvilio.readee.model.ReadStatus;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.FileUtil;
import jp.co.valvilio.readee.util.IntentPermissionSettingUtil;
import jp.co.valvilio.readee.util.OomLogUtil;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SnackBarUtils;
import jp.co.valvilio.readee.util.ToastUtils;
import jp.co.valvilio.readee.view.activity.BookRatingEditActivity;
import jp.co.valvilio.readee.view.activity.BookShopNameAllEditActivity;
import jp.co.valvilio.readee.view.activity.EditActivity;
import jp.co.valvilio.readee.view.activity.EditShelfSelectActivity;
import jp.co.valvilio.readee.view.activity.PropertyBookMemoEditActivity;
import jp.co.valvilio.readee.view.activity.PropertyEditActivity;
import jp.co.valvilio.readee.view.activity.TagEditActivity;
import jp.co.valvilio.readee.view.fragment.BaseFragment;
import jp.co.valvilio.readee.view.fragment.DatePickerDialogFragment;
import jp.co.valvilio.readee.view.fragment.ReadStatusEditDialogFragment;
import jp.co.valvilio.readee.view.fragment.ReadStatusSettingDialogFragment;
import jp.co.valvilio.readee.view.widget.clicklistener.OnDoubleClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/*
 * 複数冊をまとめて編集する画面
 * */
public class DataEditFragment extends BaseFragment
        implements View.OnClickListener, DatePickerDialogFragment.DatePickerListener,
            ReadStatusEditDialogFragment.ReadStatusEditListener,
        ReadStatusSettingDialogFragment.ReadStatusSettingListener {

    /**
     * Request code set as the target on date picker dialogs. The picked value comes back through
     * onDateSelected, not through onActivityResult, so it never clashes with the shelf editor's
     * code 101.
     */
    private static final int KEY_DATE_PICKER = 101;

    /**
     * Request code set as the target on the read status dialog, which answers through
     * onReadStatusSet.
     */
    private static final int KEY_READ_STATUS_PICKER = 102;

    /**
     * Photo picker launcher. It is registered in onCreate only on Android 13 and above and stays
     * null otherwise, which is why the gallery click checks it before launching.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> pickMedia;

    /**
     * Keys given to the date picker and handed back in onDateSelected, telling which field a
     * picked date belongs to.
     */
    private static final String KEY_REGISTER_DATE = "register_date";

    private static final String KEY_READ_START_DATE = "read_start_date";

    private static final String KEY_READ_END_DATE = "read_end_date";

    /**
     * Key used when "read" was chosen in the status dialog: the picked date becomes the end date,
     * and only then is the stashed status applied.
     */
    private static final String KEY_READ_STATE = "read_state";

    @Inject
    TagRepository tagRepository;

    @Inject
    BookRepository bookRepository;

    /**
     * Same type as the next field. This one is read only by conditionsCheck, while
     * bookShelvesRepository is used by initView.
     */
    @Inject
    BookShelvesRepository bookShelfsRepository;

    @Inject
    BookShelvesRepository bookShelvesRepository;

    @Inject
    BookImageRepository bookImageRepository;

    @Inject
    AuthorRepository authorRepository;

    @Inject
    PublisherRepository publisherRepository;

    @Inject
    BookShelfAutoRegisterManager bookShelfAutoRegisterManager;

    @Inject
    SpHelper spHelper;

    @Inject
    AWSImageLoader awsImageLoader;

    private FragmentDataEditBinding binding;

    /**
     * Resource id of the status icon last applied through onReadStatusSet or the KEY_READ_STATE
     * date. It is saved in onSaveInstanceState and restored only when non-zero.
     */
    private int IconResid;

    /**
     * Title resource id paired with IconResid, saved and restored the same way. Zero means nothing
     * to restore.
     */
    private int TitleResId;

    /**
     * Inflater taken in initView and reused for the tag chips and image thumbnails added later,
     * including from onActivityResult.
     */
    private LayoutInflater inflater;

    /**
     * "Add image" button. It is added only when the books have room for more images, and it is
     * removed once the image count reaches imageLimit. It stays null when it was never added.
     */
    private View cameraButtonView;

    /**
     * Shelves shown as selected: first those returned for the books' ids, then the shelf editor's
     * result. On save, any shelf link a book has outside this list is deleted.
     */
    private ArrayList<BookShelf> selectedBookshelfList = new ArrayList<>();

    /**
     * Shelves the shelf editor reports as newly added. On save each is linked to every book when
     * selectBooksToBookshelfExist returns true.
     */
    private ArrayList<BookShelf> newBookshelfList = new ArrayList<>();

    /**
     * Bitmaps picked in this session, not yet uploaded. Together with currentImageSize they count
     * against imageLimit, and they are uploaded only on save.
     */
    private ArrayList<Bitmap> userImages = new ArrayList<>();

    /**
     * Highest number of non-cover images any single book in datas already has, from getMaxImage.
     * The limit checks add it to the new images, so the fullest book sets the room left.
     */
    private int currentImageSize;

    /**
     * Per-book image limit read from the book_image_count_limit integer resource.
     */
    private int imageLimit;

    /**
     * Time initView ran. Date pickers open at this time when their field still shows the "set
     * date" prompt.
     */
    private Timestamp timestamp;

    /**
     * Tags shown on screen. They start as the tags returned for the books' ids and are replaced by
     * the tag editor's result. On save, isRed decides whether a tag is linked to every book or
     * only kept where it already is.
     */
    private List<Tag> arrayTagsList;

    /**
     * Book ids of datas, rebuilt in initView and used to query common tags and shelves.
     */
    private ArrayList<String> arrayList = new ArrayList<String>();

    /**
     * Books being edited, taken from EditActivity when attaching. The host must be an EditActivity
     * or the cast throws.
     */
    public List<Book> datas;

    private Activity activity;

    /**
     * Scratch id. initView leaves the last book's id in it, and the save overwrites it for each
     * book in turn.
     */
    private String bookId;

    /**
     * String ids of selectedBookshelfList, built at save and compared with each book's shelf links
     * to find links to delete.
     */
    private List<String> mLocalBookShelfIds;

    /**
     * Local ids of the non-red tags, built at save. A book's non-red tag link outside this list is
     * deleted.
     */
    private List<String> mLocalTagsIds;

    /**
     * Uploaded results of userImages, filled once per save and linked to every book.
     */
    private List<AWSImageLoader.UploadedImage> mUploadedImage;


    /**
     * Rating as a string from the rating editor. Both "" and "0.0" are shown as "ー", and it is
     * passed as-is to updateBookDetail.
     */
    public String score = "";

    /**
     * Register date chosen in the picker. It is null until one is picked and is then sent to every
     * book.
     */
    private Timestamp registerDate;

    /**
     * Status code derived from the status text at save: 5 unspecified, 4 read, 3 reading, 2
     * unread, 1 want, 9 for "ー". If the text matches none, the previous value stays.
     */
    private int readStatusCode;

    /**
     * Per-book memo returned by PropertyEditActivity under request code 144.
     */
    private String content = "";

    /**
     * End date. It is set by the date picker, or parsed from the rating editor's "date" extra, and
     * set to null when "no date" is picked.
     */
    private Timestamp endReadDate;

    /**
     * Shop name, null until the shop editor returns. It is stored as "" when the returned name is
     * blank after trimming.
     */
    private String shopName = null;

    /**
     * Memo returned by PropertyBookMemoEditActivity under request code 146.
     */
    private String contentBook = "";

    private Timestamp startReadDate;

    /**
     * Date taken from DateUtil.dateToApiDateSync when the status is read but the end date is "no
     * date". It is passed to updateBookDetail with the other values.
     */
    private Timestamp finishReadSetDate;

    /**
     * Handler bound to the looper of the thread that constructs the fragment. Worker threads post
     * decoded bitmaps here so onImageReceived can touch views.
     */
    private Handler handler = new Handler();

    /**
     * Second handler on the same looper, used to remove the add button from worker threads. Posts
     * run in order, so a removal posted before a batch's bitmaps runs before they are added.
     */
    private Handler mHandler = new Handler();

    /**
     * Date string returned by the rating editor. "" means no end date was given.
     */
    private String tempDate = "";

    /**
     * Counts books processed by the save and is passed to insertUserImage as the position.
     */
    private int bookPosition =0;

    /**
     * Set during save: true only when the shelf editor's result is the only data-carrying result
     * and no status or date was set. It is sent in BookEditClickFinishEvent.
     */
    private boolean checkBookShelf;


    /**
     * Permission helper. Once a permission is granted it opens the document picker for storage, or
     * the camera for anything else.
     */
    private IntentPermissionSettingUtil cameraOrStoragePermissionSettingUtil;
    /**
     * Subscriptions dropped in onDestroy.
     */
    @Inject
    CompositeSubscription subscriptions;
    /**
     * super.onAttach(context) also calls the onAttach(Activity) overload below, so datas is
     * already set when injection and event registration run. Repositories must be injected here,
     * before initView queries them.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent().inject(this);
        EventBus.getDefault().register(this);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only Android 13 and above get the system photo picker. Older versions reach images
        // through the storage permission and ACTION_OPEN_DOCUMENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Registers a photo picker activity launcher that allows selecting up to 20 items.
            pickMedia =
                    registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(20),
                            list -> {
                                // The try only covers starting the thread. Exceptions thrown
                                // inside the thread are not caught here.
                                try {
                                    new Thread(() -> {
                                        // Callback is invoked after the user selects media items or closes the
                                        // photo picker.
                                        if (!list.isEmpty()) {
                                            // Local imageLimit shadows the field but reads the
                                            // same resource.
                                            Resources resources = getResources();
                                            final int imageLimit = resources.getInteger(R.integer.book_image_count_limit);
                                            boolean isExceedLimit = false;
                                            // Rejects the whole batch if it would pass the limit.
                                            // For example, with limit 10, a fullest book at 4 and
                                            // 3 already picked: picking 4 gives 11 > 10 and shows
                                            // the dialog, while picking 3 gives exactly 10 and is
                                            // accepted.
                                            if (imageLimit < userImages.size() + currentImageSize + list.size()) {
                                                isExceedLimit = true;
                                            }
                                            if (isExceedLimit) {
                                                final String format = resources.getString(R.string.format_book_image_limit_error);
                                                Activity activity = getActivity();
                                                if (activity != null) {
                                                    // AlertDialog must be built on the UI thread, so the
                                                    // worker thread hands it over with runOnUiThread.
                                                    // Nothing is shown if the fragment has lost its
                                                    // activity.
                                                    activity.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            new AlertDialog.Builder(getActivity())
                                                                    .setMessage(String.format(format, imageLimit))
                                                                    .setPositiveButton(R.string.ok, null)
                                                                    .create()
                                                                    .show();
                                                        }
                                                    });
                                                }
                                            } else {
                                                // Posted ahead of the bitmaps, so the button can go
                                                // before the images appear. onImageReceived repeats
                                                // the check per image with currentImageSize
                                                // included.
                                                mHandler.post(() -> {
                                                    if (cameraButtonView != null) {
                                                        if (list.size() + userImages.size() >= imageLimit) {
                                                            binding.imageLayout.removeView(cameraButtonView);
                                                        }
                                                    }
                                                });
                                                // Each Uri is decoded, compressed and rotated on
                                                // this worker thread. A null result from a failed
                                                // decode is later ignored by onImageReceived.
                                                for (Uri uri : list) {
                                                    Bitmap bitmap = onImageReceivedSAF(getActivity(), uri);
                                                    handler.post(() -> {
                                                        onImageReceived(bitmap);
                                                    });
                                                }
                                            }
                                        }
                                    }).start();
                                } catch (Exception e) {
                                    Log.e("photoPicker", "e: " + e);
                                }
                            }
                    );
        }
        cameraOrStoragePermissionSettingUtil = new IntentPermissionSettingUtil() {
            @Override
            public void grantedListener(String permission) {

                // The permission string decides the action, so any other granted permission, such
                // as the camera, falls through to capture.
                if (permission != null && permission.equals("android.permission.READ_EXTERNAL_STORAGE")) {
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    // Code 42 is handled in onActivityResult. With EXTRA_ALLOW_MULTIPLE, several
                    // picks arrive in ClipData and getData is null.
                    startActivityForResult(intent, 42);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Without EXTRA_OUTPUT the camera returns a small thumbnail in the "data"
                    // extra, which onImageReceived(Intent) reads under code 116.
                    startActivityForResult(intent, 116);
                }
            }
        };
        // Registered in onCreate, before the image sheet can call openPermissionSetting.
        cameraOrStoragePermissionSettingUtil.registerPermission(this, getActivity());
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding is kept for the fragment's lifetime and used by every handler and result
        // callback below.
        binding = FragmentDataEditBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run first: it reads datas from onAttach and creates the add button and tag
        // chips that later results change.
        initView();

        // Binds each row to onClick(View).
        onClick();

        Log.e("ClickFinishEvent", "onViewCreated");
        if (savedInstanceState != null) {
            Log.e("ClickFinishEvent", "onViewCreated != null");
            // Restoring after initView overwrites the rating it drew. The "0.0" default shows "ー"
            // with an empty bar.
            score = savedInstanceState.getString("score", "0.0");
            IconResid = savedInstanceState.getInt("IconResid", 0);
            TitleResId = savedInstanceState.getInt("TitleResId", 0);

            // A saved "" is skipped here, leaving initView's "ー".
            if (!TextUtils.isEmpty(score)){
                if ("0.0".equals(score)) {
                    binding.ratingText.setText("ー");
                    binding.rating.setRating(Float.parseFloat("0.0"));
                } else {
                    binding.ratingText.setText(score);
                    binding.rating.setRating(Float.parseFloat(score));
                }
            }

            if (IconResid != 0) {
                binding.statusIconImage.setImageResource(IconResid);
            }

            if (TitleResId != 0) {
                binding.statusNameText.setText(TitleResId);
            }

            // The activity field is set by onAttach(Activity), so this branch is the usual one.
            // datas is fetched again only if it was lost.
            if (activity!=null){
                if (null != datas) {
                    Log.e("ClickFinishEvent", "null != datas");

                } else {
                    Log.e("ClickFinishEvent", "null != datas else ");
                    datas =  ((EditActivity)activity).getDatas();
                }
            } else {
                if (null != this.getActivity()) {
                    if (null != datas) {
                        Log.e("ClickFinishEvent", "null != getActivity()");

                    } else {
                        Log.e("ClickFinishEvent", "null != getActivity() else");
                        datas = ((EditActivity) this.getActivity()).getDatas();
                    }
                }
            }

        }
    }

    /**
     * Deprecated callback reached through super.onAttach(context). It keeps the host and copies
     * its book list into datas before anything else reads it.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        datas =  ((EditActivity)activity).getDatas();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Unsubscribes pending Rx work, stops receiving events, and clears the recorded result codes.
     */
    @Override
    public void onDestroy() {
        subscriptions.unsubscribe();
        EventBus.getDefault().unregister(this);
        list.clear();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Draws the initial screen from the fields and the books: rating, memos, add-image button, and
     * the tags and shelves found for the books' ids. Status and dates are not loaded from the
     * books; status always starts as "ー".
     */
    private void initView() {
        // On first creation score is "", so only "ー" is shown and the rating bar is left at its
        // default.
        if (score != null){
            if ("".equals(score)) {
                binding.ratingText.setText("ー");
            } else {
                if ("0.0".equals(score)) {

                    binding.ratingText.setText("ー");
                } else {
                    binding.ratingText.setText(score);
                }
                binding.rating.setRating(Float.parseFloat(score));
            }
        }
        else {
            score = "";
        }


        // Always starts as "ー", which the save maps to status code 9 unless the user picks another
        // status.
        binding.statusNameText.setText("ー");

        timestamp = new Timestamp(System.currentTimeMillis());

        if (content != null) {
            if ("".equals(content)) {

                binding.memoTapText.setText(R.string.tapOnEdit);
            } else {
                binding.memoTapText.setText(content);
            }
        }
        else {
            content = "";
        }

        if (contentBook != null) {
            if ("".equals(contentBook)) {
                binding.memoBookTapText.setText(R.string.tapOnEdit);
            } else {
                binding.memoBookTapText.setText(contentBook);
            }
        }
        else {
            content = "";
        }

        // Must be computed before the limit check so the button appears only if the fullest book
        // has room.
        currentImageSize = getMaxImage();
        inflater = getLayoutInflater();

        imageLimit = getResources().getInteger(R.integer.book_image_count_limit);
        // With limit 10, a book already holding 10 images means no add button, so no image can be
        // added for the whole batch.
        if (currentImageSize < imageLimit) {
            cameraButtonView = LayoutButtonCameraBinding.inflate(inflater, binding.imageLayout, false)
                    .getRoot();
            binding.imageLayout.addView(cameraButtonView);
            cameraButtonView.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    onAddUserImageClicked();
                }
            });
        }
        // Shows the start of the image strip, where the add button sits.
        binding.imageScrollView.smoothScrollTo(0, 0);
        arrayList.clear();
        //有可能只有一项
        if (datas != null && datas.size() != 0) {
            for (int i = 0; i < datas.size(); i++) {
                bookId = datas.get(i).bookId;
                arrayList.add(bookId);
            }

            if (arrayList != null && arrayList.size() != 0) {
                // Builds a parenthesized quoted list for the repository. Ids a and b first give
                // "('a','b'," and the substring drops the trailing comma to give "('a','b')".
                String ids = "(";
                for (String value : arrayList) {
                    ids += "'" + value + "',";
                }
                ids = ids.substring(0, ids.length() - 1) + ")";

                //设置标签(根据本社所有标签)
                arrayTagsList = tagRepository.findDistinctTags(ids,arrayList);
                binding.tagTapText.setText("");
                binding.tagCloudView.removeAllViews();
                if (arrayTagsList != null && arrayTagsList.size() != 0) {
                    for (int i = 0; i < arrayTagsList.size(); i++) {
                        // Each tag becomes a chip. Red tags are white on a black background,
                        // others grey on a grey background.
                        View root = LayoutTagButtonBinding.inflate(inflater, binding.tagCloudView, false).getRoot();
                        binding.tagCloudView.addView(root);
                        TextView tagText = root.findViewById(R.id.tag_text);
                        View tagBg = root.findViewById(R.id.tag_bg);
                        tagText.setText(arrayTagsList.get(i).name);

                        if (arrayTagsList.get(i).isRed) {
                            tagText.setTextColor(getResources().getColor(R.color.white));
                            tagBg.setBackgroundResource(R.drawable.tag_button_bg_black);
                        } else {
                            tagText.setTextColor(getResources().getColor(R.color.grey600));
                            tagBg.setBackgroundResource(R.drawable.tag_button_bg_gray);
                        }
                    }
                }
                else {
                    binding.tagTapText.setText(R.string.tapOnEdit);
                }

                //bookshelf
                selectedBookshelfList = bookShelvesRepository.findDistinctBookShelf(ids,arrayList);

                StringBuffer stringBuffer = new StringBuffer();
                if (selectedBookshelfList != null && selectedBookshelfList.size() != 0) {

                    for (int i = 0; i < selectedBookshelfList.size(); i++) {

                        // Both branches append the plain name. Shelves A and B become "A,B", and
                        // the text is set after each step, so the last pass leaves the full list.
                        // An empty result leaves the label untouched.
                        if (selectedBookshelfList.get(i).isRed) {
                            stringBuffer.append(selectedBookshelfList.get(i).name);
                        } else {
                            stringBuffer.append(selectedBookshelfList.get(i).name);
                        }
                        if (i < selectedBookshelfList.size() - 1) {
                            stringBuffer.append(",");
                        }
                        binding.bookShelfOnTapText.setText(Html.fromHtml(stringBuffer.toString()));

                    }
                }
            }
        }

    }

    /**
     * Every row goes to the single onClick(View) handler, which switches on view id.
     */
    private void onClick() {
        binding.ratingLayout.setOnClickListener(this);
        binding.readStatusLayout.setOnClickListener(this);
        binding.imageLayout.setOnClickListener(this);
        binding.registerDateLayout.setOnClickListener(this);
        binding.bookstoreLayout.setOnClickListener(this);
        binding.readStartLayout.setOnClickListener(this);
        binding.readEndDateLayout.setOnClickListener(this);
        binding.tagLayout.setOnClickListener(this);
        binding.memoLayout.setOnClickListener(this);
        binding.memoBookLayout.setOnClickListener(this);
        binding.bookShelfLayout.setOnClickListener(this);
    }

    /**
     * Routes a row tap to an editor activity, a date picker or the status dialog. Activity request
     * codes match onActivityResult: 101 shelves, 147 shop, 146 book memo, 144 memo, 142 rating,
     * 143 tags.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
        // 本棚について
            case R.id.book_shelf_layout: {
                // Copies the shelves into fresh objects with serverId looked up by local id, so
                // the editor does not share this fragment's objects. New-shelf copies carry only
                // id, name and serverId.
                ArrayList<BookShelf> bookShelfs = new ArrayList<BookShelf>();
                ArrayList<BookShelf> newBookShelfs = new ArrayList<BookShelf>();
                BookShelf bookShelf = new BookShelf();
                for (BookShelf eachbookShelf : selectedBookshelfList) {
                    bookShelf = new BookShelf();
                    bookShelf.id = eachbookShelf.id;
                    bookShelf.name = eachbookShelf.name;
                    bookShelf.serverId= bookRepository.getServerId(String.valueOf(eachbookShelf.id));
                    bookShelf.isRed = eachbookShelf.isRed;
                    bookShelfs.add(bookShelf);
                }
                for (BookShelf eachnewBookShelf : newBookshelfList) {
                    bookShelf = new BookShelf();
                    bookShelf.id = eachnewBookShelf.id;
                    bookShelf.name = eachnewBookShelf.name;
                    bookShelf.serverId= bookRepository.getServerId(String.valueOf(eachnewBookShelf.id));
                    newBookShelfs.add(bookShelf);
                }

                intent = new Intent(getActivity(), EditShelfSelectActivity.class);
                // Lists go through the application singleton, not intent extras, and case 101
                // reads them back and clears them.
                ReadeeApplication.getInstance().setKEY_SELECT_BOOK_SHELF_LIST(bookShelfs);
                ReadeeApplication.getInstance().setKEY_NEW_BOOK_SHELF_LIST(newBookShelfs);
                startActivityForResult(intent, 101);

                break;
            }
            // 書店名を設定
            case R.id.bookstore_layout: {
                intent = new Intent(getActivity(), BookShopNameAllEditActivity.class);
                // The shop editor always gets a string, with "" when no name is set yet.
                if (shopName != null) {
                    intent.putExtra("nowShopName", shopName);
                } else {
                    intent.putExtra("nowShopName", "");
                }
                startActivityForResult(intent, 147);

                break;
            }

            // 冊のメモ
            case R.id.memo_book_layout: {
                intent = new Intent(getActivity(), PropertyBookMemoEditActivity.class);
                intent.putExtra("content", contentBook);
                startActivityForResult(intent, 146);
                break;
            }
            // 書籍別のメモ
            case R.id.memo_layout: {
                intent = new Intent(getActivity(), PropertyEditActivity.class);
                intent.putExtra("content", content);
                startActivityForResult(intent, 144);
                break;
            }

            // 評価を設定
            case R.id.rating_layout: {
                intent = new Intent(getActivity(), BookRatingEditActivity.class);

                // The editor gets the score and, unless the end date text still shows the "set
                // date" prompt, the end date as Timestamp.toString. Case 142 parses that back with
                // Timestamp.valueOf.
                intent.putExtra("score", score);

                if (getString(R.string.book_detail_set_date).equals(binding.readEndDateText.getText().toString())) {
                    intent.putExtra("date", "");
                } else {
                    intent.putExtra("date", endReadDate + "");
                }

                // readStatus 4 is sent only when the status text currently reads "read". Otherwise
                // the extra is absent.
                if (getString(R.string.book_shelf_type_read).equals(binding.statusNameText.getText().toString())) {
                    intent.putExtra("readStatus", 4);
                }

                startActivityForResult(intent, 142);

                break;
            }




            // 読了日を設定
            case R.id.read_end_date_layout:

                // End date picker offers "no date". It opens at the current time when no end date
                // is shown yet.
                if (getString(R.string.book_detail_set_date).equals(binding.readEndDateText.getText().toString())) {
                    showDatePickerShowNoData(binding.readEndTitleText.getText().toString(), timestamp, KEY_READ_END_DATE);
                } else {
                    showDatePickerShowNoData(binding.readEndTitleText.getText().toString(), endReadDate, KEY_READ_END_DATE);
                }

                break;

                
                // 読書を開始
            case R.id.read_start_layout:

                // Start and register date pickers do not offer "no date".
                if (getString(R.string.book_detail_set_date).equals(binding.readStartDateText.getText().toString())) {
                    showDatePickerNotShowNoData(binding.readStartTitleText.getText().toString(), timestamp, KEY_READ_START_DATE);
                } else {
                    showDatePickerNotShowNoData(binding.readStartTitleText.getText().toString(), startReadDate, KEY_READ_START_DATE);
                }

                break;


                //ステータス点击事件
            case R.id.read_status_layout: {

                // Maps the shown title back to a status for the dialog: 5 unspecified, 4 read, 3
                // reading, 2 unread, 1 want, and "ー" to 0. The save maps "ー" to 9 instead.
                if (getString(R.string.book_shelf_type_unspecified).equals(binding.statusNameText.getText().toString())) {

                    showReadStatusSetting(ReadStatus.forCode(5));

                } else if (getString(R.string.book_shelf_type_read).equals(binding.statusNameText.getText().toString())) {

                    showReadStatusSetting(ReadStatus.forCode(4));

                } else if (getString(R.string.book_shelf_type_reading).equals(binding.statusNameText.getText().toString())) {

                    showReadStatusSetting(ReadStatus.forCode(3));

                } else if (getString(R.string.book_shelf_type_unread).equals(binding.statusNameText.getText().toString())) {

                    showReadStatusSetting(ReadStatus.forCode(2));

                } else if (getString(R.string.book_shelf_type_want).equals(binding.statusNameText.getText().toString())) {

                    showReadStatusSetting(ReadStatus.forCode(1));

                } else if ("ー".equals(binding.statusNameText.getText().toString())) {

                    showReadStatusSetting(ReadStatus.forCode(0));

                }


                break;
            }
            // 登録日
            case R.id.register_date_layout: {
                if (getString(R.string.book_detail_set_date).equals(binding.registerDateText.getText().toString())) {
                    showDatePickerNotShowNoData(binding.registerDateTitleText.getText().toString(), timestamp, KEY_REGISTER_DATE);
                } else {
                    showDatePickerNotShowNoData(binding.registerDateTitleText.getText().toString(), registerDate, KEY_REGISTER_DATE);
                }
                break;
            }

            //TAG
            case R.id.tag_layout: {
                intent = new Intent(getActivity(), TagEditActivity.class);
                // The cast needs a Serializable list at runtime. The editor returns its result
                // under the same extra name in case 143.
                intent.putExtra("arrayTagsList", (Serializable) arrayTagsList);
                startActivityForResult(intent, 143);
                break;
            }
        }
    }

    //ステータス選択
    private void showReadStatusSetting(ReadStatus readStatus) {
        // The target fragment lets the dialog call onReadStatusSet on this fragment.
        ReadStatusEditDialogFragment readStatusEditDialogFragment = ReadStatusEditDialogFragment.newInstance(readStatus);
        readStatusEditDialogFragment.setTargetFragment(DataEditFragment.this, KEY_READ_STATUS_PICKER);
        readStatusEditDialogFragment.show(getFragmentManager(), readStatusEditDialogFragment.getTag());
    }

    // 「日付なし」を選べない日付選択（登録日・読書開始日）
    private void showDatePickerNotShowNoData(String title, Timestamp date, String key) {
        // The key is both the dialog tag and the value handed back in onDateSelected to route the
        // picked date.
        DatePickerDialogFragment datePickerDialogFragment = DatePickerDialogFragment.newInstance(title, date, key, false);
        datePickerDialogFragment.setTargetFragment(DataEditFragment.this, KEY_DATE_PICKER);
        datePickerDialogFragment.show(getFragmentManager(), key);
    }

    // 「日付なし」を選べる日付選択（読了日）
    private void showDatePickerShowNoData(String title, Timestamp date, String key) {
        DatePickerDialogFragment datePickerDialogFragment = DatePickerDialogFragment.newInstance(title, date, key, true);
        datePickerDialogFragment.setTargetFragment(DataEditFragment.this, KEY_DATE_PICKER);
        datePickerDialogFragment.show(getFragmentManager(), key);
    }

    /**
     * Thin wrapper over getLayoutInflater used by the image source sheet.
     */
    private LayoutInflater getLayoutInflatert() {
        return getLayoutInflater();
    }

    /**
     * Bottom sheet offering camera, gallery or cancel. Each choice dismisses the sheet after
     * starting its action.
     */
    private void onAddUserImageClicked() {
        BottomSheetDialog bottomSheetDailog = new BottomSheetDialog(getActivity());

        LayoutBookImageSelectTargetBinding bookImageSelectTargetBinding =
                LayoutBookImageSelectTargetBinding.inflate(getLayoutInflatert(), null);
        bottomSheetDailog.setContentView(bookImageSelectTargetBinding.getRoot());
        bottomSheetDailog.show();

        bookImageSelectTargetBinding.cameraLayout.setOnClickListener(view -> {
            openCamera();
            bottomSheetDailog.dismiss();
        });
        bookImageSelectTargetBinding.galleryLayout.setOnClickListener(view -> {
            // On Android 13 and above the photo picker is limited to images and at most 20 per
            // pick. Older versions first ask for the storage permission, and the grant opens the
            // document picker.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Launch the photo picker and let the user choose only images.
                try {
                    if (pickMedia != null) {
                        pickMedia.launch(new PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                .build());
                    }


                } catch (Exception e) {
                    Log.d("photoPicker", "e: " + e);
                }

            } else {
                cameraOrStoragePermissionSettingUtil.openPermissionSetting(
                        "android.permission.READ_EXTERNAL_STORAGE", "この機能を利用するにはReadeeに写真へのアクセスを許可してください。");
            }
            bottomSheetDailog.dismiss();
        });
        bookImageSelectTargetBinding.cancelAction.setOnClickListener(view -> {
            bottomSheetDailog.dismiss();
        });



    }
    /**
     * Asks for the camera permission. The grant handler then launches image capture with code 116,
     * because the permission is not the storage one.
     */
    private void openCamera() {
        cameraOrStoragePermissionSettingUtil.openPermissionSetting(
                "android.permission.CAMERA", "この機能を利用するにはReadeeにカメラへのアクセスを許可してください。");
    }
    /**
     * Returns the largest non-cover image count over the books, so books holding 2, 5 and 3 images
     * give 5. Null or empty datas gives 0.
     */
    private int getMaxImage() {
        int max = 0;
        if (datas != null) {
            for (Book book : datas) {
                int length = bookImageRepository.findBookImageNoCover(String.valueOf(book.id));
                if (length > max) {
                    max = length;
                }
            }
        }
        return max;
    }

    /**
     * Choosing "read" is not applied at once: it is stashed and an end date picker opens with
     * KEY_READ_STATE, and onDateSelected applies it. Other statuses are shown at once and their
     * ids kept for state restore.
     */
    @Override
    public void onReadStatusSet(ReadStatus readStatus) {
        if (readStatus == ReadStatus.READ) {
            stashReadStatus = readStatus;
            showDatePickerShowNoData(binding.readEndTitleText.getText().toString(), endReadDate, KEY_READ_STATE);
        } else {
            IconResid = readStatus.getIconResid();
            binding.statusIconImage.setImageResource(readStatus.getIconResid());
            TitleResId = readStatus.getTitleResId();
            binding.statusNameText.setText(readStatus.getTitleResId());
        }
    }


    /**
     * value is "mustHaveDate" when a date was picked or "noDate" when the "no date" choice was
     * used. key picks which field receives it.
     */
    @Override
    public void onDateSelected(Timestamp timestamp, String key, String value) {

        // Register dates come from a picker without "no date", so only the date is taken.
        if (KEY_REGISTER_DATE.equals(key)) {
            binding.registerDateText.setText(format(timestamp));
            registerDate = timestamp;

        } else if (KEY_READ_STATE.equals(key)) {
            // Completes a "read" choice from onReadStatusSet. With "no date", the end date is
            // cleared and today's date from DateUtil is kept in finishReadSetDate.
            if ("mustHaveDate".equals(value)) {
                binding.readEndDateText.setText(format(timestamp));
                endReadDate = timestamp;
            } else if ("noDate".equals(value)) {
                binding.readEndDateText.setText("設定する");
                endReadDate = null;
                finishReadSetDate = DateUtil.dateToApiDateSync();
            }
            // The stashed status is applied after either branch, so cancelling is the only way to
            // keep the old status.
            if(stashReadStatus!=null) {
                IconResid = stashReadStatus.getIconResid();
                binding.statusIconImage.setImageResource(stashReadStatus.getIconResid());
                TitleResId = stashReadStatus.getTitleResId();
                binding.statusNameText.setText(stashReadStatus.getTitleResId());
            }
        } else if (KEY_READ_START_DATE.equals(key)) {
            
            // Start date supports clearing to null with "noDate", restoring the "set date" label.
            if ("mustHaveDate".equals(value)) {
                binding.readStartDateText.setText(format(timestamp));
                startReadDate = timestamp;
            } else if ("noDate".equals(value)) {
                binding.readStartDateText.setText("設定する");
                startReadDate = null;
            }
        }else if (KEY_READ_END_DATE.equals(key)) {

            // Picking an end date also shows status read (code 4). Only the views change here, not
            // IconResid or TitleResId.
            if ("mustHaveDate".equals(value)) {
                binding.readEndDateText.setText(format(timestamp));
                endReadDate = timestamp;

                ReadStatus readStatus =ReadStatus.forCode(4);

                binding.statusIconImage.setImageResource(readStatus.getIconResid());
                binding.statusNameText.setText(readStatus.getTitleResId());
            } else if ("noDate".equals(value)) {
                binding.readEndDateText.setText("設定する");
                endReadDate = null;

                // Clearing the end date records finishReadSetDate only if the status already reads
                // "read".
                if (getString(R.string.book_shelf_type_read).equals(binding.statusNameText.getText().toString())) {

                    finishReadSetDate = DateUtil.dateToApiDateSync();

                }

            }

        }
    }

    /**
     * Formats a date for display with the slash date pattern from resources.
     */
    private String format(Timestamp timestamp) {
        return AppUtil.formatApiDate(
                timestamp,
                getString(R.string.date_format_uuuu_mm_dd_slash));
    }

    /**
     * Status held between the status dialog and the end date picker. It is set only for "read" and
     * stays set afterwards.
     */
    ReadStatus stashReadStatus =null;

    /**
     * Request codes of every result that came with a data Intent, in arrival order with duplicates
     * kept. The save reads it to set checkBookShelf.
     */
    private ArrayList<Integer> list = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any result with data is recorded, even a cancelled one, so the save sees which editors
        // returned something.
        if (null!= data){
            list.add(requestCode);
        }

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 棚編集
            case 101: {

                 // The shelf editor's answer is signalled by non-null data. Both lists are taken
                 // from the singleton and then cleared there, and the label shows the names joined
                 // by commas.
                 if (data != null) {
                    selectedBookshelfList.clear();
                    newBookshelfList.clear();
                    selectedBookshelfList = ReadeeApplication.getInstance().getKEY_SELECT_BOOK_SHELF_LIST();
                    ReadeeApplication.getInstance().clearKEY_SELECT_BOOK_SHELF_LIST();
                    newBookshelfList = ReadeeApplication.getInstance().getKEY_NEW_BOOK_SHELF_LIST();
                    ReadeeApplication.getInstance().clearKEY_NEW_BOOK_SHELF_LIST();
                    binding.bookShelfOnTapText.setText(Html.fromHtml(getBookShelNames()));
                }

                break;

            }


            //評価を選択
            case 142:
                if (data != null) {
                    // The rating editor returns score and date together. A non-empty date is
                    // parsed as a Timestamp string. An empty one resets only the label and leaves
                    // endReadDate unchanged.
                    score = data.getStringExtra("score");
                    tempDate = data.getStringExtra("date");
                    if (!"".equals(tempDate)){
                        endReadDate = Timestamp.valueOf(tempDate);
                        binding.readEndDateText.setText(format(endReadDate));
                    }else {
                        binding.readEndDateText.setText("設定する");
                    }


                    // An empty score draws a zero bar. "0.0" shows "ー" but still sets the bar to
                    // 0.
                    if ("".equals(score)) {

                        binding.ratingText.setText("ー");
                        binding.rating.setRating(Float.parseFloat("0.0"));

                    } else {
                        if ("0.0".equals(score)) {
                            binding.ratingText.setText("ー");
                        } else {
                            binding.ratingText.setText(score);
                        }
                        binding.rating.setRating(Float.parseFloat(score));

                        // A non-empty score together with a date shows status read (code 4). An
                        // empty score skips this even with a date.
                        if (!"".equals(tempDate)) {

                            ReadStatus readStatus =ReadStatus.forCode(4);

                            binding.statusIconImage.setImageResource(readStatus.getIconResid());
                            binding.statusNameText.setText(readStatus.getTitleResId());
                        }
                    }
                }
                break;


            //タグを選択
            case 143:
                if (data != null) {
                    arrayTagsList.clear();
                    // The editor's list replaces the tags outright. Every chip is rebuilt, and the
                    // "tap to edit" prompt is cleared even if the new list is empty.
                    arrayTagsList = (List<Tag>) data.getSerializableExtra("arrayTagsList");
                    binding.tagTapText.setText("");
                    binding.tagCloudView.removeAllViews();
                    for (int i = 0; i < arrayTagsList.size(); i++) {
                        View root = LayoutTagButtonBinding.inflate(inflater, binding.tagCloudView, false).getRoot();
                        binding.tagCloudView.addView(root);
                        TextView tagText = root.findViewById(R.id.tag_text);
                        View tagBg = root.findViewById(R.id.tag_bg);

                        tagText.setText(arrayTagsList.get(i).name);

                        if (arrayTagsList.get(i).isRed) {
                            tagText.setTextColor(getResources().getColor(R.color.white));
                            tagBg.setBackgroundResource(R.drawable.tag_button_bg_black);
                        } else {
                            tagText.setTextColor(getResources().getColor(R.color.grey600));
                            tagBg.setBackgroundResource(R.drawable.tag_button_bg_gray);
                        }
                    }
                }
                break;

            case 116:
                // Only RESULT_OK is handled. The camera's thumbnail extra is read by
                // onImageReceived(Intent).
                if (resultCode == Activity.RESULT_OK) {
                    // takePictureのみ
                    onImageReceived(data);

                }
                break;
            case 117:
                if (resultCode == Activity.RESULT_OK) {
                    // Paths are decoded on a worker thread. Each bitmap is rotated by the angle
                    // from ImageUtil.getRotateDegree when that is above 0, compressed, and posted
                    // to the main thread.
                    ArrayList<String> imagePaths = data.getStringArrayListExtra("imagePath");
                    new Thread(() -> {
                        if (imagePaths != null && imagePaths.size() != 0) {
                            mHandler.post(() -> {
                                if (cameraButtonView != null) {
                                    if (currentImageSize + userImages.size() >= imageLimit) {
                                        binding.imageLayout.removeView(cameraButtonView);
                                    }
                                }
                            });
                            for (String path : imagePaths) {
                                Matrix matrix = new Matrix();
                                Bitmap bitmap = BitmapFactory.decodeFile(path);
                                int rotateDegree = ImageUtil.getRotateDegree(path);
                                Bitmap compressedBitmap;
                                if (rotateDegree > 0) {
                                    matrix.setRotate(rotateDegree);
                                    compressedBitmap = ImageUtil.compressBitmap(bitmap, matrix);
                                } else {
                                    compressedBitmap = ImageUtil.compressBitmap(bitmap);
                                }
                                handler.post(() -> {
                                    onImageReceived(compressedBitmap);
                                });
                            }
                        } else {
                            // Toast.makeText needs a Looper on the calling thread, so a separate
                            // thread prepares one before showing the "no image" message.
                            new Thread(() -> {
                                Looper.prepare();
                                Toast.makeText(getActivity(), R.string.no_image_select, Toast.LENGTH_SHORT).show();
                                Looper.loop();
                            }).start();
                        }
                    }).start();
                }
                break;
            case 42:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        new Thread(() -> {
                            // With multiple selection the document picker puts the items in
                            // ClipData and leaves getData null. A single pick uses getData.
                            if (data.getData() == null) {
                                //MultipleSelect
                                ClipData clipData = data.getClipData();

                                Resources resources = getResources();
                                final int imageLimit = resources.getInteger(R.integer.book_image_count_limit);
                                boolean isExceedLimit = false;
                                // Same whole-batch rule as the photo picker. With limit 10, a
                                // fullest book at 5 and 2 picked, choosing 4 items gives 11 > 10
                                // and nothing is added.
                                if (imageLimit < clipData.getItemCount() + userImages.size() + currentImageSize) {
                                    isExceedLimit = true;
                                }
                                if (isExceedLimit) {
                                    final String format = resources.getString(R.string.format_book_image_limit_error);
                                    Activity activity = getActivity();
                                    if (activity != null) {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                new AlertDialog.Builder(getActivity())
                                                        .setMessage(String.format(format, imageLimit))
                                                        .setPositiveButton(R.string.ok, null)
                                                        .create()
                                                        .show();
                                            }
                                        });
                                    }
                                } else {
                                    mHandler.post(() -> {
                                        if (cameraButtonView != null) {
                                            if (clipData.getItemCount() + userImages.size() >= imageLimit) {
                                                binding.imageLayout.removeView(cameraButtonView);
                                            }
                                        }
                                    });

                                    for (int i = 0; i < clipData.getItemCount(); i++) {
                                        ClipData.Item item = clipData.getItemAt(i);
                                        // Each item is decoded on this worker thread, and the
                                        // bitmap is posted to the main thread for display.
                                        Bitmap b = onImageReceivedSAF(getActivity(), item.getUri());
                                        handler.post(() -> {
                                            onImageReceived(b);
                                        });
                                    }
                                }
                            } else {
                                Resources resources = getResources();
                                final int imageLimit = resources.getInteger(R.integer.book_image_count_limit);
                                boolean isExceedLimit = false;
                                // For a single pick only the images already counted are compared
                                // with the limit, so this passes whenever userImages plus
                                // currentImageSize is at most imageLimit.
                                if (imageLimit < userImages.size() + currentImageSize) {
                                    isExceedLimit = true;
                                }
                                if (isExceedLimit) {
                                    final String format = resources.getString(R.string.format_book_image_limit_error);
                                    Activity activity = getActivity();
                                    if (activity != null) {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                new AlertDialog.Builder(getActivity())
                                                        .setMessage(String.format(format, imageLimit))
                                                        .setPositiveButton(R.string.ok, null)
                                                        .create()
                                                        .show();
                                            }
                                        });
                                    }
                                } else {
                                    mHandler.post(() -> {
                                        if (cameraButtonView != null) {
                                            if ((userImages.size() + currentImageSize) >= imageLimit) {
                                                binding.imageLayout.removeView(cameraButtonView);
                                            }
                                        }
                                    });

                                    if (getActivity() != null) {
                                        // Uses the Intent overload, which reads the Uri from
                                        // getData.
                                        Bitmap b = onImageReceivedSAF(getActivity(), data);
                                        handler.post(() -> {
                                            onImageReceived(b);
                                        });
                                    }
                                }
                            }
                        }).start();

                    } catch (Exception e) {
                    }
                }
                break;

            //冊メモを選択
            case 146:
                if (data != null) {
                    // The edit button is shown only when the returned book memo has non-blank
                    // text.
                    contentBook = data.getStringExtra("content");
                    binding.memoBookTapText.setText(contentBook);
                    if (TextUtils.isEmpty(binding.memoBookTapText.getText().toString().trim())) {
                        binding.buttonEditBook.setVisibility(View.GONE);
                    } else {
                        binding.buttonEditBook.setVisibility(View.VISIBLE);
                    }
                }
                break;



            // 本メモを選択
            case 144:
                if (data != null) {
                    // Same handling as the book memo, for the per-book memo and its button.
                    content = data.getStringExtra("content");
                    binding.memoTapText.setText(content);
                    if (TextUtils.isEmpty(binding.memoTapText.getText().toString().trim())) {
                        binding.buttonEdit.setVisibility(View.GONE);
                    } else {
                        binding.buttonEdit.setVisibility(View.VISIBLE);
                    }
                }
                break;


            //書店名を選択
            case 147:
                // Requires RESULT_OK. A null name is ignored, and blank names are normalised in
                // setShopname.
                if (resultCode == Activity.RESULT_OK) {
                    String name = data.getStringExtra("shopName");
                    if (name != null) {
                        setShopname(name);
                    }
                }
                break;

        }
    }


        private Bitmap onImageReceivedSAF(FragmentActivity activity, Intent data) {
            Bitmap bitmap = null;
            Uri uri = null;

            if (data != null) {
                uri = data.getData();
            }

            if (uri != null) {
                try {
                    bitmap = jp.co.valvilio.readee.util.ImageUtil.getBitmapFromUri(activity, uri);
                    bitmap = ImageUtil.compressBitmap(bitmap);
                } catch (OutOfMemoryError e) {
                    // Notify the error
                    try {
                        OomLogUtil.uploadLog(e, spHelper.getString("readeeUserId"));
                    } catch (Exception ex) {
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        EditActivity editActivity = (EditActivity) DataEditFragment.this.getActivity();
                        if (editActivity != null) {
                            SnackBarUtils.showSnackBar(editActivity.getSnackBarRootLayout(), R.string.oom_error_message);
                        }
                    } else {
                        ToastUtils.showToast(activity, R.string.oom_error_message);
                    }
                }
                try {
                    int rotateDegree = jp.co.valvilio.readee.util.ImageUtil.getRotateDegree((uri.toString().startsWith("content://")) ?
                            FileUtil.getPathWhenContent(activity, uri) : FileUtil.getFilePath(activity, uri));
                    // An angle of 0 or below returns the bitmap unrotated, including a null one.
                    if (rotateDegree <= 0) {
                        return bitmap;
                    }
                    Matrix matrix = new Matrix();
                    matrix.setRotate(rotateDegree);
                    // Rotation makes a new bitmap. The original is recycled afterwards to free its
                    // pixels before the rotated one replaces it.
                    Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    try {
                        if (!bitmap.isRecycled()) {
                            // 可能避免OOM异常
                            bitmap.recycle();
                        }
                    } catch (Throwable e) {
                    }
                    bitmap = rotateBitmap;
                } catch (Throwable e) {
                }
            }
            return bitmap;
        }
    /**
     * Uri overload with the same decode, compress, rotate and OOM handling. The path lookup
     * differs: on Android 13 and above, or for non-content Uris, getFilePath is used, otherwise
     * getPathWhenContent.
     */
    private Bitmap onImageReceivedSAF(FragmentActivity activity, Uri uri) {
        Bitmap bitmap = null;

        if (uri != null) {
            try {
                bitmap = jp.co.valvilio.readee.util.ImageUtil.getBitmapFromUri(activity, uri);
                bitmap = ImageUtil.compressBitmap(bitmap);
            } catch (OutOfMemoryError e) {
                // Notify the error
                try {
                    OomLogUtil.uploadLog(e, spHelper.getString("readeeUserId"));
                } catch (Exception ex) {
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    EditActivity editActivity = (EditActivity) DataEditFragment.this.getActivity();
                    if (editActivity != null) {
                        SnackBarUtils.showSnackBar(editActivity.getSnackBarRootLayout(), R.string.oom_error_message);
                    }
                } else {
                    ToastUtils.showToast(activity, R.string.oom_error_message);
                }
            }
            try {
                int rotateDegree = jp.co.valvilio.readee.util.ImageUtil.getRotateDegree((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || !uri.toString().startsWith("content://")) ?
                        FileUtil.getFilePath(activity, uri) : FileUtil.getPathWhenContent(activity, uri));
                if (rotateDegree <= 0) {
                    return bitmap;
                }
                Matrix matrix = new Matrix();
                matrix.setRotate(rotateDegree);
                Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                try {
                    if (!bitmap.isRecycled()) {
                        // 可能避免OOM异常
                        bitmap.recycle();
                    }
                } catch (Throwable e) {
                }
                bitmap = rotateBitmap;
            } catch (Throwable e) {
            }
        }
        return bitmap;
    }

    /**
     * Collects the local ids of the given shelves in list order.
     */
    private List<Long> newBookshelfIdList(ArrayList<BookShelf> bookshelf) {
        List<Long> idList = new ArrayList<Long>();

        for (BookShelf shelf : bookshelf) {
            idList.add(shelf.id);
        }
        return idList;
    }

    /**
     * Joins the selected shelf names with commas, so A, B and C give "A,B,C". An empty selection
     * gives "".
     */
    private String getBookShelNames() {
        StringBuilder nameBuilder = new StringBuilder();
        List<Long> newBookshelf = newBookshelfIdList(newBookshelfList);
        for (BookShelf shelf : selectedBookshelfList) {
            if (nameBuilder.length() > 0) {
                nameBuilder.append(",");
            }
            if (newBookshelf.contains(shelf.id)) {
                nameBuilder.append(shelf.name);
            } else {
                nameBuilder.append(shelf.name);
            }
        }
        return nameBuilder.toString();
    }

    /**
     * Runs on the main thread. It records the bitmap, drops the add button once the fullest book
     * plus new images reaches the limit, and adds a thumbnail. With limit 10 and currentImageSize
     * 7, the third image gives 10 and removes it. Null bitmaps are ignored.
     */
    private void onImageReceived(Bitmap bitmap) {

        if (bitmap != null) {
            userImages.add(bitmap);

            if (cameraButtonView != null) {
                if (currentImageSize + userImages.size() >= imageLimit) {
                    binding.imageLayout.removeView(cameraButtonView);
                }
            }

            View root = LayoutBookDetailUserImageBinding.inflate(inflater, binding.imageLayout, false).getRoot();
            binding.imageLayout.addView(root);
            ImageView userImage = (ImageView) root.findViewById(R.id.user_image);
            userImage.setImageBitmap(bitmap);

        }
    }

    /**
     * Like onImageReceived but the button check is posted, so it runs after the bitmap has been
     * counted.
     */
    private void onImageReceivedSAF(Bitmap bitmap) {
        if (bitmap != null) {
            mHandler.post(() -> {
                if (cameraButtonView != null) {
                    if ((currentImageSize + userImages.size()) >= imageLimit) {
                        binding.imageLayout.removeView(cameraButtonView);
                    }
                }
            });
            userImages.add(bitmap);
            View root = LayoutBookDetailUserImageBinding.inflate(inflater, binding.imageLayout, false).getRoot();
            binding.imageLayout.addView(root);
            ImageView userImage = (ImageView) root.findViewById(R.id.user_image);
            userImage.setImageBitmap(bitmap);
        }
    }

    /**
     * Reads the camera thumbnail from the "data" extra. Missing extras or a missing bitmap add
     * nothing.
     */
    private void onImageReceived(Intent data) {

        if (data.getExtras() != null) {
            Bitmap bm = (Bitmap) data.getExtras().get("data");
            if (bm != null) {
                userImages.add(bm);
                if (cameraButtonView != null) {
                    if (currentImageSize + userImages.size() >= imageLimit) {
                        binding.imageLayout.removeView(cameraButtonView);
                    }
                }
                View root = LayoutBookDetailUserImageBinding.inflate(inflater, binding.imageLayout, false).getRoot();
                binding.imageLayout.addView(root);
                ImageView userImage = (ImageView) root.findViewById(R.id.user_image);
                userImage.setImageBitmap(bm);
            }
        }
    }




    /**
     * Stores an image record for the book with the upload key and the bitmap's size, on io,
     * observed on the main thread. When isLast is set, success closes the activity, posts the
     * refresh events and shows a toast prefixed with the book count, for example "3" followed by
     * the message. Failures are only logged.
     */
    private Subscription insertUserImage(Book myBookModel, String awsKey, Bitmap bitmap, boolean isLast, int position) {
        return bookRepository.insertUserImage(myBookModel, awsKey, (double) bitmap.getWidth(), (double) bitmap.getHeight())
                .asSingle().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (isLast) {
                        getActivity().finish();

                        EventBus.getDefault().post(new RefreshToolGoneEvent());
                        EventBus.getDefault().post(new ChangeToolBarVisibleEvent());
                        EventBus.getDefault().post(new MyBookRefreshAdapterEvent());
                        EventBus.getDefault().post(new RefreshEvent());
                        EventBus.getDefault().post(new PagerCanScrollEvent());
                        Toast.makeText(getActivity(), datas.size() + getString(R.string.success_to_edit_for_decided), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Timber.e(throwable);
                });
    }
    /**
     * Returns the items of list1 missing from list2, in list1 order. For example [1,2,3] against
     * [2] gives [1,3].
     */
    private static List<String> getDifferent(List<String> list1, List<String> list2) {
        List<String> diff = new ArrayList<>();
        for (String str : list1) {
            if (!list2.contains(str)) {
                diff.add(str);
            }
        }
        return diff;
    }
    /**
     * Removes later duplicates in place, keeping each first occurrence. The inner loop runs from
     * the end, so a removal never shifts an index still to be checked. For example [a,b,a,c,b]
     * becomes [a,b,c]. The same list is returned.
     */
    public static List removeDuplicate(List list) {
        for ( int i = 0 ; i < list.size() - 1 ; i ++ )
        {
            for ( int j = list.size() - 1 ; j > i; j -- )
            {
                if (list.get(j).equals(list.get(i)))
                {
                    list.remove(j);
                }
            }
        }
        return list;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DataEditClickFinishEvent event) {
        // Save pipeline, with subscribeOn(io) placed so every step runs off the main thread. The
        // first map derives shared values and uploads images once, flatMap emits each book, and
        // the second map writes that book.
        Observable.just(datas)
                //本の取得
                .map(new Func1<List<Book>, List<Book>>() {
                    @Override
                    public List<Book> call(List<Book> books) {
                        // The status code comes from the shown title, since no separate status
                        // value is kept.
                        if (getString(R.string.book_shelf_type_unspecified).equals(binding.statusNameText.getText().toString())) {
                            readStatusCode = 5;
                        } else if (getString(R.string.book_shelf_type_read).equals(binding.statusNameText.getText().toString())) {
                            readStatusCode = 4;
                        } else if (getString(R.string.book_shelf_type_reading).equals(binding.statusNameText.getText().toString())) {
                            readStatusCode = 3;
                        } else if (getString(R.string.book_shelf_type_unread).equals(binding.statusNameText.getText().toString())) {
                            readStatusCode = 2;
                        } else if (getString(R.string.book_shelf_type_want).equals(binding.statusNameText.getText().toString())) {
                            readStatusCode = 1;
                        } else if ("ー".equals(binding.statusNameText.getText().toString())) {
                            readStatusCode = 9;
                        }

                        // 赤でないタグのみを対象にする
                        List<Tag> filterlist = new ArrayList<>();
                        // Needs arrayTagsList non-null. Any exception in these steps ends the
                        // chain in onError and shows the save-failed toast.
                        for (Tag data : arrayTagsList) {
                            if (!data.isRed) {
                                filterlist.add(data);
                            }
                        }

                        mLocalTagsIds = new ArrayList<>();

                        if (filterlist.size() > 0) {
                            for (int j = 0; j < filterlist.size(); j++) {
                                // Looks up local ids by tag name and expects each non-red tag to
                                // exist in the tag table already.
                                long localTagId = tagRepository.selectTag(filterlist.get(j).name).id;
                                mLocalTagsIds.add(String.valueOf(localTagId));
                            }
                        }

                        mLocalBookShelfIds = new ArrayList<>();

                        checkBookShelf=false;
                        // For example, list [101] with status "ー" and all three dates null gives
                        // true, while [101,143] or any set date gives false.
                        if (list.size()!=0){
                            if (readStatusCode==9 && null==registerDate &&null ==startReadDate &&null ==endReadDate ){
                                if (list.size()==1){
                                    for (int i : list) {
                                        if (i==101){
                                            checkBookShelf=true;
                                        }
                                    }
                                }
                            }
                        }

                        // Selected shelf ids as strings, to match the ids returned by
                        // findBookShelfIds.
                        for (BookShelf bookShelf : selectedBookshelfList) {
                            mLocalBookShelfIds.add(String.valueOf(bookShelf.id));
                        }

                        //画像
                        if (userImages != null) {

                            mUploadedImage = new ArrayList<>();
                            for (int i = 0; i < userImages.size(); i++) {
                                Bitmap bitmap = userImages.get(i);
                                // Each picked image is uploaded once, blocking this io thread. The
                                // same uploads are then linked to every selected book. An upload
                                // that fails ends the save with that error before any book is
                                // written, so the picked images stay on the screen.
                                awsImageLoader.upload(bitmap).toBlocking().subscribe(new Subscriber<AWSImageLoader.UploadedImage>() {
                                    @Override
                                    public void onNext(AWSImageLoader.UploadedImage uploadedImage) {
                                        mUploadedImage.add(uploadedImage);
                                    }

                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        throw new RuntimeException(e);
                                    }
                                });
                            }
                        }
                        return books;
                    }
                })
                //本の取得2
                .flatMap(new Func1<List<Book>, Observable<Book>>() {
                    @Override
                    public Observable<Book> call(List<Book> books) {
                        return Observable.from(books);
                    }
                })
                .map(new Func1<Book, Object>() {
                    @Override
                    public Object call(Book myBookModel) {

                        // Resolves the book's local row id from its bookId. A non-numeric result
                        // throws and fails the save.
                        bookId=myBookModel.bookId;

                        long localId = Long.parseLong(bookRepository.selectId(bookId));

                       //bookテーブルのデータを更新
                        bookRepository.updateBookDetail(bookId,score,readStatusCode,registerDate,startReadDate,endReadDate,content,contentBook,shopName,finishReadSetDate);

                        //ここにnewしたbookshelfの保存先
                        if(newBookshelfList!=null) {
                            for (int i = 0; i < newBookshelfList.size(); i++) {
                                BookShelf eachbookShelf = newBookshelfList.get(i);
                                if(bookRepository.selectBooksToBookshelfExist(String.valueOf(localId),String.valueOf(eachbookShelf.id))){
                                    bookRepository.insertEditBookToBookShelf(localId, eachbookShelf);
                                    }
                            }
                        }

                            //tags
                            if (arrayTagsList != null && arrayTagsList.size() > 0) {
                                for (int k = 0; k < arrayTagsList.size(); k++) {
                                    if (tagRepository.selectTag(arrayTagsList.get(k).name) == null) {
                                        tagRepository.insertTags(arrayTagsList.get(k).name);
                                    }
                                }
                            }

                        if (userImages != null) {
                            if (mUploadedImage!=null) {
                                if (!mUploadedImage.isEmpty()) {
                                    // Each upload from the first map is linked to this book, so
                                    // all books share the same stored keys. isLast is false, so no
                                    // finish or toast happens here.
                                    for (AWSImageLoader.UploadedImage uploadedImage : mUploadedImage) {
                                        insertUserImage(myBookModel, uploadedImage.awsKey, uploadedImage.image, false, bookPosition);
                                    }
                                }
                            }
                        }
                                // Marks the book as needing sync after its fields and links
                                // change.
                                bookRepository.setNeedSyncbooks(bookId);

                                if (arrayTagsList != null && arrayTagsList.size() > 0) {
                                    for (int k = 0; k < arrayTagsList.size(); k++) {

                                        // Red tags are linked to every book that lacks the link.
                                        // Non-red tags are never added, only kept where present.
                                        if (arrayTagsList.get(k).isRed) {

                                            //BooksToTags
                                            if (false == tagRepository.selectTagIsExist(String.valueOf(localId), String.valueOf(tagRepository.selectTag(arrayTagsList.get(k).name).id))) {
                                                tagRepository.insertBooksToTags(localId, arrayTagsList.get(k).name);
                                            }

                                        }

                                    }
                                }

                        // For example, a book linked to tags 1, 2 and 3, with 2 red and non-red
                        // list [3]: removing the red ids leaves [1,3], the difference is [1], and
                        // tag 1 is unlinked.
                        List<String> afterTagIds = tagRepository.findTagsIds(String.valueOf(localId));

                        for (int i = 0; i < arrayTagsList.size(); i++) {
                            if(arrayTagsList.get(i).isRed){
                                afterTagIds.remove(String.valueOf(tagRepository.selectTag(arrayTagsList.get(i).name).id));
                            }
                        }

                        List<String> results = getDifferent(afterTagIds,mLocalTagsIds);

                        //不要になったタグの紐付けを削除
                        if (results.size()>0){
                            for (String idTag : results) {
                                tagRepository.deleteBooksToTags2(String.valueOf(localId),idTag);
                            }
                        }


                        // Shelf links outside the selected list are deleted. A book on shelves 4,
                        // 5 and 6 with selection [5] loses 4 and 6.
                        List<String> afterBookShelfIds = bookRepository.findBookShelfIds(String.valueOf(localId));

                        List<String> results2 =getDifferent(afterBookShelfIds,mLocalBookShelfIds);
                        if(results2.size()>0) {
                            // booksToBookshelf
                            for (String idshelf : results2) {
                                bookRepository.deleteBooksToBookshelf(String.valueOf(localId),idshelf);
                            }
                        }
                        bookPosition++;
                        // The emitted value is ignored; onNext does nothing.
                        return 0;
                                }
                        })
        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                // doOnSubscribe sits after subscribeOn, so the progress dialog is
                                // shown on the subscribing thread, and only while the activity is
                                // alive.
                                if(getActivity() != null && !getActivity().isFinishing()) {
                                    ProgressUtil.show(getActivity());
                                }
                            }
                        })
                        .doOnUnsubscribe(new Action0() {
                            @Override
                            public void call() {
                                if(getActivity() != null && !getActivity().isFinishing()) {
                                    ProgressUtil.dismiss(getActivity());
                                }
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Object>() {
                            @Override
                            public void onCompleted() {
                                // Only a finished save hands on to BookEditFragment, which closes
                                // the screen. An error, even one thrown part way, is shown and
                                // the screen stays open.
                                EventBus.getDefault().post(new BookEditClickFinishEvent(checkBookShelf));

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Shows the failure toast only while attached. No completion event
                                // is posted, so the screen stays open.
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), getString(R.string.edit_save_fail), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onNext(Object o) {
                            }
                        });

    }
    /**
     * For each book, it reads its local rows and their shelf ids. For every shelf where
     * selectBookshelfConditionsCheck returns 1, it runs factoryBookShelfConditionMatcherElseDelete
     * on the row, blocking and ignoring the result. It then starts
     * factoryBookShelfConditionMatcher for the row without waiting. The local list shadows the
     * result-code field.
     */
    private void conditionsCheck() {
        if (datas == null) {
            return;
        }

        for(int index=0; index<datas.size(); ++index) {
            long localId = datas.get(index).id;
            List<Book> list = bookRepository.selectBookModel(String.valueOf(localId));

            for (int i = 0; i < list.size(); i++) {
                Book book = list.get(i);

                List<String> ids = bookRepository.selectBookToBookShelfId(String.valueOf(book.id));
                for (int j = 0; j < ids.size(); j++) {
                    String thisId = ids.get(j);
                    int check = bookShelfsRepository.selectBookshelfConditionsCheck(Long.parseLong(thisId));
                    if (check == 1) {
                        final BookShelf bookShelf = bookShelfsRepository.selectBookShelfById(Long.parseLong(thisId));

                        bookShelfAutoRegisterManager
                                .factoryBookShelfConditionMatcherElseDelete(bookShelf)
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
                                        /** we do not concern about if MyBookModel exist or not so just abort here. **/
                                    }
                                });
                    }
                }

                bookShelfAutoRegisterManager.factoryBookShelfConditionMatcher()
                        .exec(book)
                        .subscribe(au -> {/** pass **/}, e -> {/** pass **/}, () -> {/** finished **/});
            }
        }
    }

        /**
         * Only the rating and the status resource ids go into the bundle. Dates, memos, tags,
         * shelves and picked images are not saved here.
         */
        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putString("score", score);
            outState.putInt("IconResid", IconResid);
            outState.putInt("TitleResId", TitleResId);
        }


    private void setShopname(String name) {

        if (TextUtils.isEmpty(name.replaceAll("^[\\s　]*|[\\s　]*$",""))) {
            shopName = "";
            binding.bookStoreTapText.setText(R.string.shop_name_set_hint);
        } else {
            shopName = name;
            binding.bookStoreTapText.setText(name);
        }
    }

}
