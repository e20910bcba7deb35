/*
 * Lets the user type in a book by hand and save it to their library. onCreate builds a blank Book
 * (entityBook) and wires each field row to its own edit screen, started for a result.
 * onActivityResult copies each returned "value" extra into entityBook by request code, and
 * onResume redraws every field from it through makeViews. Cover images come from the camera, from
 * the system photo picker on Android 13 and up, or from a document picker on older versions; they
 * are decoded, compressed and rotated into userImages, which also drives the cover preview and the
 * camera button's visibility. The complete button uploads the images, inserts the book with the
 * returned keys, runs shelf auto-register rules on it and posts sync events before finishing.
 */
package jp.co.valvilio.readee.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.aws.AWSImageLoader;
import jp.co.valvilio.readee.data.entity.Book;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.data.util.ImageUtil;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.ActivityBookManualRegisterBinding;
import jp.co.valvilio.readee.databinding.LayoutBookImageSelectTargetBinding;
import jp.co.valvilio.readee.events.BookSyncEvent;
import jp.co.valvilio.readee.events.UpdateSelectBookShelfEvent;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.BitmapUtils;
import jp.co.valvilio.readee.util.BookAuthorKanaUpdater;
import jp.co.valvilio.readee.util.BookAuthorUpdater;
import jp.co.valvilio.readee.util.BookItemCaptionUpdater;
import jp.co.valvilio.readee.util.BookManualIsbnUpdater;
import jp.co.valvilio.readee.util.BookNewSeriesUpdater;
import jp.co.valvilio.readee.util.BookPriceUpdater;
import jp.co.valvilio.readee.util.BookPublisherUpdater;
import jp.co.valvilio.readee.util.BookSellerUpdater;
import jp.co.valvilio.readee.util.BookSubTitleUpdater;
import jp.co.valvilio.readee.util.BookTitleKanaUpdater;
import jp.co.valvilio.readee.util.BookTitleUpdater;
import jp.co.valvilio.readee.util.FileUtil;
import jp.co.valvilio.readee.util.ImageUriUtils;
import jp.co.valvilio.readee.util.IntentPermissionSettingUtil;
import jp.co.valvilio.readee.util.OomLogUtil;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.SnackBarUtils;
import jp.co.valvilio.readee.util.Strings;
import jp.co.valvilio.readee.util.ToastUtils;
import jp.co.valvilio.readee.util.VibrationHelper;
import jp.co.valvilio.readee.view.fragment.DatePickerDialogFragment;
import jp.co.valvilio.readee.view.widget.clicklistener.OnDoubleClickListener;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Implements DatePickerListener so that onDateSelected receives the release date chosen in the
 * dialog opened by showDatePicker.
 */
public class BookManualRegisterActivity extends BaseActivity implements DatePickerDialogFragment.DatePickerListener {
    @Inject
    AWSImageLoader awsImageLoader;
    @Inject
    BookRepository bookRepository;
    @Inject
    BookShelvesRepository bookShelvesRepository;
    @Inject
    BookImageRepository bookImageRepository;
    @Inject
    BookShelfAutoRegisterManager bookShelfAutoRegisterManager;
    @Inject
    VibrationHelper vibrationHelper;
    /**
     * Holds the book-insert subscription from finishedUpload so that onDestroy can cancel it. The
     * image-upload chain in buttonCompleteAction is subscribed directly and is not added here.
     */
    @Inject
    CompositeSubscription subscriptions;


    /**
     * Created on the main thread while the activity is constructed. The background decoding thread
     * for request 117 posts each finished bitmap through it, so onImageReceived(Bitmap) changes
     * userImages and the views only on the UI thread.
     */
    private Handler handler = new Handler();
    private ActivityBookManualRegisterBinding binding;

    /**
     * The working copy of every form value. Edit screens receive an updater wrapping it, their
     * results are written back into it, and makeViews reads from it on each resume.
     */
    private Book entityBook;

    /**
     * Request code 123 lets the caller receive this screen's result. The pop-in transition is
     * applied right after the launch so that it affects this switch.
     */
    public static void start(final Activity context) {
        final Intent intent = new Intent(context, BookManualRegisterActivity.class);
        context.startActivityForResult(intent, 123);
        AndroidUtil.addPopInAnimation(context);
    }

    /**
     * Starts out as the capture directory; openCamera then repoints it at temp.jpg inside that
     * directory. The camera intent's EXTRA_OUTPUT Uri is built from it.
     */
    private File photo_file;
    /**
     * Full path of temp.jpg. onImageReceived(Intent) reads the captured photo from here when the
     * camera returns no data Uri.
     */
    private String photoPath;
    /**
     * The capture directory chosen in onCreate; it stays empty until then.
     */
    private String path = "";
    /**
     * Set by onImageReceivedSAF when decoding throws OutOfMemoryError. The picker result handlers
     * check it after a whole batch, reset it and discard every collected image.
     */
    private Boolean isOOM = false;
    /**
     * True when the app-specific external directory was used. It is passed with photo_file to
     * ImageUriUtils.getImageUri when the capture Uri is built.
     */
    private boolean isPublicPath = true;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_manual_register);
        // Injection must come before any @Inject field is read. The listeners and launchers set up
        // below use those fields only later, when they fire.
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        // decide the directory for captured photos
        File dir;
        // getExternalFilesDir returns null when shared storage is unavailable. The getAbsolutePath
        // call then throws, and the catch falls back to internal storage with isPublicPath false.
        try {
            dir = this.getExternalFilesDir("");
            path = dir.getAbsolutePath() + File.separator + "readeePhoto";
            isPublicPath = true;
        } catch (Exception e) {
            dir = this.getFilesDir();
            path = dir.getAbsolutePath() + File.separator + "readeePhoto";
            isPublicPath = false;
        }
        // Only the directory path at this point; it is not created here. openCamera creates it
        // before the first capture.
        photo_file = new File(path);

        // action bar
        binding.toolbar.toolbarTitle.setText(R.string.book_search_entry_manual);

        // back button
        binding.toolbar.buttonBack.setOnClickListener(v -> finish());


        // complete button
        binding.toolbar.buttonEdit.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                buttonCompleteAction();
            }

        });
        // The toolbar's edit button is reused as the complete button by relabelling it.
        binding.toolbar.buttonEdit.setText(R.string.complete);

        //entry book data
        entityBook = new Book();
        entityBook.title = "";
        entityBook.titleKana = "";
        entityBook.subTitle = "";
        entityBook.seriesName = "";
        entityBook.authorName = "";
        entityBook.normalizeName = "";
        entityBook.detailAuthorNameKana = "";
        entityBook.itemCaption = "";
        entityBook.publisherName = "";
        entityBook.itemPrice = 0;
        entityBook.add_book_from = 5;
        entityBook.original = "";
        entityBook.seller = "";
        entityBook.seriesNameNew = "";

        // A stored "all_no_public" value of "3" gives share_flag 1, and any other value gives 0.
        // Putting the constant first keeps a null preference value from throwing.
        String allNoPublic = spHelper.getString("all_no_public");
        if ("3".equals(allNoPublic)) {
            entityBook.share_flag = 1;
        } else {
            entityBook.share_flag = 0;
        }
        // The author lists start empty, not null, so whatever reads them later gets a list.
        entityBook.authorNameArray = new ArrayList<>();
        entityBook.authorNameKanaArray = new ArrayList<>();


        // select image
        userImages = new ArrayList<>();
        binding.cameraImage.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                buttonCameraAction();
            }
        });

        //title for Popup input
        binding.titleLayout.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                buttonTitleAction();
            }

        });

        //title kana for Popup input
        binding.titleKanaLayout.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                buttonTitleKanaAction();
            }

        });

        binding.subtitleLayout.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                buttonSubtitleAction();
            }

        });


        binding.sellerLayout.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                buttonSellerAction();
            }

        });

        binding.seriesNameNewLayout.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                buttonSeriesNameNewAction();
            }

        });

        //author kana for Popup input
        binding.authorKanaLayout.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                buttonAuthorKanaAction();
            }
        });

        //author for Popup input
        binding.authorLayout.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                buttonAuthorAction();
            }
        });

        binding.publisherLayout.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                buttonPublisherAction();
            }
        });

        //released date
        binding.releaseDateLayout.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                buttonReleaseDateAction();
            }
        });

        binding.priceLayout.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                buttonPriceAction();
            }
        });

        //item caption
        binding.itemCaptionLayout.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                buttonItemCaptionAction();
            }
        });

        binding.isbnLayout.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                buttonIsbnAction();
            }

        });

        // The photo picker launcher is registered only on API 33 and up; registerForActivityResult
        // has to be called before the activity is started, which is why it happens in onCreate. On
        // older versions pickMedia stays null and the gallery option asks for storage permission
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // from Android 13 ver33
            // The picker itself caps a selection at 20 items, and the app's own
            // book_image_count_limit is checked afterwards. For example, with a limit of 5, 3
            // images already held and 3 picked, 6 > 5, so the dialog appears and none of the
            // picked images are added.
            pickMedia = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(20), uris -> {
                try {
                    Resources res = getResources();
                    int bookImageLimit = res.getInteger(R.integer.book_image_count_limit);
                    if (!uris.isEmpty()) {
                        // The button state is refreshed before anything is added, and each
                        // onImageReceivedSAF call refreshes it again as images arrive.
                        updateCameraButtonDisplay();
                        if (bookImageLimit < (uris.size() + userImages.size())) {
                            String format = res.getString(R.string.format_book_image_limit_error);
                            new AlertDialog.Builder(BookManualRegisterActivity.this)
                                    .setMessage(String.format(format, bookImageLimit))
                                    .setPositiveButton(R.string.ok, null)
                                    .create()
                                    .show();
                            return;
                        }
                        for (Uri uri : uris) {
                            onImageReceivedSAF(uri);
                        }
                        // If any image in the batch ran out of memory, every collected image is
                        // discarded, including ones from earlier picks. The placeholder cover is
                        // then restored and the error is shown.
                        if (isOOM) { // Outofmemory
                            isOOM = false;
                            userImages.clear();
                            binding.coverImage.setVisibility(View.VISIBLE);
                            binding.coverImage2.setVisibility(View.INVISIBLE);
                            binding.coverImage2.setImageBitmap(null);
                            SnackBarUtils.showSnackBar(binding.rootLayout, R.string.oom_error_message);
                        }
                    }

                } catch (Exception e) {
                    Log.d("photoPicker", "e: " + e);
                }
            });
        }
        // Runs when a permission is granted. For storage it opens the multi-select document picker
        // and returns under request 42. For any other permission it starts a camera capture that
        // writes to photo_file and returns under request 116. The capture starts only while
        // photo_file is set.
        cameraOrStoragePermissionSettingUtil = new IntentPermissionSettingUtil() {
            @Override
            public void grantedListener(String granted_permission) {
                if (granted_permission != null && granted_permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    BookManualRegisterActivity.this.startActivityForResult(intent, 42);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (photo_file != null) {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUriUtils.getImageUri(BookManualRegisterActivity.this, isPublicPath, photo_file));
                        BookManualRegisterActivity.this.startActivityForResult(intent, 116);
                    }
                }
            }
        };
        // The helper is registered with this activity while onCreate runs, before either image
        // option can call openPermissionSetting.
        cameraOrStoragePermissionSettingUtil.registerPermission(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android delivers onActivityResult before onResume when an edit screen returns. Redrawing
        // every field from entityBook here is therefore how returned values reach the screen.
        makeViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending book insert. Its progress dialog is dismissed through the
        // doOnUnsubscribe step.
        subscriptions.unsubscribe();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every edit screen sends its text back under the "value" extra. A result other than
        // RESULT_OK leaves the field unchanged.
        switch (requestCode) {
            case 116: // camera capture
                if (resultCode == Activity.RESULT_OK) {
                    onImageReceived(data);
                }
                break;

            case 132:
                if (resultCode == Activity.RESULT_OK) {
                    entityBook.title = data.getStringExtra("value");
                }
                break;

            case 133:
                if (resultCode == Activity.RESULT_OK) {
                    entityBook.titleKana = data.getStringExtra("value");
                }
                break;

            case 134:
                if (resultCode == Activity.RESULT_OK) {
                    entityBook.subTitle = data.getStringExtra("value");
                }
                break;

            case 136: {
                if (resultCode == Activity.RESULT_OK) {
                    // When needFormatAuthorName is false and the name is non-empty, normalizeName
                    // gets the normalized form. An empty name leaves normalizeName at its old
                    // value, and makeViews then normalizes authorName itself for display.
                    entityBook.authorName = data.getStringExtra("value");
                    if (!spHelper.getBoolean("needFormatAuthorName")) {
                        if (!TextUtils.isEmpty(entityBook.authorName)) {
                            entityBook.normalizeName = Strings.trimSpaceWithNormalization(entityBook.authorName);
                        }
                    }
                }
            }
                break;

            case 137: {
                if (resultCode == Activity.RESULT_OK) {
                    entityBook.detailAuthorNameKana = data.getStringExtra("value");
                }
            }
                break;

            case 138: {
                if (resultCode == Activity.RESULT_OK) {
                    entityBook.itemCaption = data.getStringExtra("value");
                }
            }
            break;

            // Request 39 comes from the ISBN screen opened by buttonIsbnAction. Its value is
            // stored in entityBook.original, which makeViews shows in isbnText.
            case 39: {
                if (resultCode == Activity.RESULT_OK) {
                    entityBook.original = data.getStringExtra("value");
                }
            }
            break;

            case 139: {
                if (resultCode == Activity.RESULT_OK) {
                    entityBook.publisherName = data.getStringExtra("value");
                }
            }
            break;

            case 135: {
                if (resultCode == Activity.RESULT_OK) {
                    entityBook.seller = data.getStringExtra("value");
                    entityBook.seriesName = data.getStringExtra("value");
                }
            }
            break;

            case 140: {
                if (resultCode == Activity.RESULT_OK) {
                    // The price screen has to return a decimal integer string. Anything else,
                    // including a missing value, makes parseInt throw NumberFormatException.
                    entityBook.itemPrice = Integer.parseInt(data.getStringExtra("value"));
                }
            }
            break;

            case 148: {
                if (resultCode == Activity.RESULT_OK) {
                    entityBook.seriesNameNew = data.getStringExtra("value");
                }
            }
            break;

            // The document picker returns a multi-selection as ClipData with getData() null. A
            // single selection comes back as the Intent's data Uri, which the else branch handles.
            case 42: // gallery (multiple selection)
                if (resultCode == Activity.RESULT_OK) {

                    Resources res = getResources();
                    int bookImageLimit = res.getInteger(R.integer.book_image_count_limit);
                    if (data.getData() == null) {
                        ClipData clipData = data.getClipData();
                        updateCameraButtonDisplay();
                        // Here the limit counts both the current images and the whole selection.
                        // For example, with a limit of 5, 4 images held and 2 selected, 6 > 5, so
                        // a dialog is shown and the method returns without adding any.
                        if (bookImageLimit < (clipData.getItemCount() + userImages.size())) {
                            String format = res.getString(R.string.format_book_image_limit_error);
                            new AlertDialog.Builder(BookManualRegisterActivity.this)
                                    .setMessage(String.format(format, bookImageLimit))
                                    .setPositiveButton(R.string.ok, null)
                                    .create()
                                    .show();
                            return;
                        }
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            Uri uri = item.getUri();
                            onImageReceivedSAF(uri);
                        }
                        if (isOOM) { // Outofmemory
                            isOOM = false;
                            userImages.clear();
                            binding.coverImage.setVisibility(View.VISIBLE);
                            binding.coverImage2.setVisibility(View.INVISIBLE);
                            binding.coverImage2.setImageBitmap(null);
                            // On API 31 and up the out-of-memory message is a Snackbar on the root
                            // layout; on older versions it is a Toast.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                SnackBarUtils.showSnackBar(binding.rootLayout, R.string.oom_error_message);
                            } else {
                                ToastUtils.showToast(this, R.string.oom_error_message);
                            }
                        }
                    } else {
                        updateCameraButtonDisplay();
                        if (bookImageLimit < userImages.size()) {
                            String format = res.getString(R.string.format_book_image_limit_error);
                            new AlertDialog.Builder(BookManualRegisterActivity.this)
                                    .setMessage(String.format(format, bookImageLimit))
                                    .setPositiveButton(R.string.ok, null)
                                    .create()
                                    .show();
                            return;
                        }
                        onImageReceivedSAF(data);
                        if (isOOM) { // Outofmemory
                            isOOM = false;
                            userImages.clear();
                            binding.coverImage.setVisibility(View.VISIBLE);
                            binding.coverImage2.setVisibility(View.INVISIBLE);
                            binding.coverImage2.setImageBitmap(null);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                SnackBarUtils.showSnackBar(binding.rootLayout, R.string.oom_error_message);
                            } else {
                                ToastUtils.showToast(this, R.string.oom_error_message);
                            }
                        }
                    }

                }
                break;
            // BookImagePickupActivity returns plain file paths under "imagePath". Decoding runs on
            // a new background thread: each file is decoded, rotated when its EXIF degree is
            // positive, compressed, and then handed to the main thread through the handler.
            case 117: // images picked in BookImagePickupActivity
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> imagePath = data.getStringArrayListExtra("imagePath");
                    new Thread(() -> {
                        // A Toast needs a Looper on the thread that shows it. The empty-selection
                        // message therefore runs on a further thread that prepares its own Looper,
                        // and Looper.loop() then blocks that thread to process the toast.
                        if (imagePath == null || imagePath.size() == 0) {
                            new Thread(new Runnable() {
                                public void run() {
                                    Looper.prepare();
                                    Toast.makeText(getBaseContext(), R.string.no_image_select, Toast.LENGTH_SHORT).show();
                                    Looper.loop();
                                }
                            }).start();
                        } else {
                            // The loop variable path shadows the path field inside this lambda, so
                            // the field is not used here.
                            for (String path : imagePath) {
                                Matrix matrix = new Matrix();
                                Bitmap bmp = BitmapFactory.decodeFile(path);
                                Bitmap compress_bitmap = null;
                                int degree = ImageUtil.getRotateDegree(path);
                                if (degree > 0) {
                                    matrix.setRotate(degree);
                                    compress_bitmap = ImageUtil.compressBitmap(bmp, matrix);

                                } else {
                                    compress_bitmap = ImageUtil.compressBitmap(bmp);
                                }
                                // compress_bitmap is reassigned above, so it is copied into an
                                // effectively final local that the posted lambda can capture.
                                Bitmap finalCompress_bitmap = compress_bitmap;
                                handler.post(() -> onImageReceived(finalCompress_bitmap));
                            }
                        }
                    }).start();
                }
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Upload bookkeeping shared by buttonCompleteAction and finishedUpload. uploadCount is the
     * next index, uploadedImages maps each index to an uploaded key, and uploadError is set by the
     * upload chain's error handler.
     */
    protected int uploadCount;
    protected Map<Integer, String> uploadedImages;
    protected boolean uploadError;

    /**
     * 登録ボタン押下時実行処理（書籍登録処理呼出し）
     */
    public void buttonCompleteAction() {
        // タイトルの入力は必須入力項目です
        if (StringUtil.isEmpty(entityBook.title)) {
            Toast.makeText(this, R.string.regist_book_name_empty_error, Toast.LENGTH_SHORT).show();
            return;
        }

        // When the user chose no image, the placeholder bitmap is added and uploaded like a user
        // image. removeNoImagePlaceholder takes it back out after a failure, so a retry adds it
        // again instead of holding two copies.
        if (userImages.isEmpty()) {
            // add default image when no user image is selected
            userImages.add(getNoImageBitmap());
        }

        // upload images
        uploadedImages = new HashMap<>();
        uploadCount = 0;
        if (userImages.size() > 0){
            List<Observable<AWSImageLoader.UploadedImage>> list = new ArrayList<>();
            for (Bitmap bitmap : userImages) {
                list.add(awsImageLoader.upload(bitmap));
            }

            uploadError = false;
            // merge subscribes to every upload at once and emits keys in the order the uploads
            // finish, so indices follow completion order, not userImages order. For example, if
            // the second bitmap finishes first, its key is stored under 0.
            Observable.merge(list).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(new Func1<AWSImageLoader.UploadedImage, Object>() {
                        @Override
                        public Object call(AWSImageLoader.UploadedImage uploadedImage) {
                            // store each uploaded key under a running index
                            uploadedImages.put(uploadCount++, uploadedImage.awsKey);
                            return null;
                        }
                    })
                    .doOnSubscribe(() -> ProgressUtil.show(this))
                    .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                            },
                            throwable -> {
                                // The first upload error ends the merged stream and no message is
                                // shown here. Dropping the placeholder leaves userImages with only
                                // the user's own images.
                                uploadError = true;
                                removeNoImagePlaceholder();
                            },
                            () -> {
                                if (!uploadError) {
                                    finishedUpload();
                                }
                            }
                    );
        } else {
            finishedUpload();
        }
    }

    /**
     * Called after all uploads succeed. The book is inserted on the io scheduler, and flatMap
     * passes the inserted book to the shelf auto-register matcher, whose matches are collected
     * into a single list. Success shows a toast, vibrates for 500 ms, posts BookSyncEvent and
     * UpdateSelectBookShelfEvent, and finishes. Failure logs the error, removes the placeholder
     * and shows a save error, leaving the user on the form so they can try again.
     */
    private void finishedUpload() {
        Bitmap noImage = null;
        List<Bitmap> uploadImages = null;
        // This local shadows the field. It receives the field's map only when userImages is
        // non-empty; otherwise the placeholder goes in as noImage.
        Map<Integer, String> uploadedImages = null;
        if (userImages.isEmpty()) {
            noImage = getNoImageBitmap();
        } else {
            uploadImages = userImages;
            uploadedImages = this.uploadedImages;
        }
        // Set again just before the insert, to the same value that onCreate stored.
        entityBook.add_book_from = 5;
        subscriptions.add(bookRepository.insertOriginalBook(entityBook, noImage, uploadImages, uploadedImages)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .flatMap(insertedBook ->
                        bookShelfAutoRegisterManager
                                .factoryBookShelfConditionMatcher()
                                .exec(insertedBook)
                                .asObservable()
                                .toList().toSingle()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        matchedBookConditions -> {
                            Toast.makeText(this, R.string.success_to_add, Toast.LENGTH_SHORT).show();
                            vibrationHelper.vibrate(500L);
                            // Update list book
                            EventBus.getDefault().post(new BookSyncEvent(false, this));
                            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                            finish();
                        },
                        throwable -> {
                            Timber.e(throwable);
                            removeNoImagePlaceholder();
                            Toast.makeText(this, R.string.save_to_error, Toast.LENGTH_SHORT).show();
                        }
                ));
    }

    /**
     * Cached placeholder bitmap. It is built at most once per activity, and
     * removeNoImagePlaceholder uses it to find and remove the placeholder in userImages.
     */
    private Bitmap noImageBitmap;

    private void removeNoImagePlaceholder() {
        if (noImageBitmap != null) {
            userImages.remove(noImageBitmap);
        }
    }

    /**
     * Returns the cached bitmap if one exists. Otherwise it loads a remote placeholder image
     * synchronously with Glide's submit().get(), which blocks the calling thread until the load
     * finishes. Any exception, or a null result, falls back to the bundled noimage_error drawable,
     * so the method never returns null.
     */
    private Bitmap getNoImageBitmap() {
        if (noImageBitmap != null) { // bitmap cache
            return noImageBitmap;
        }

        try {
            noImageBitmap = Glide.with(this)
                    .asBitmap()
                    .
                            load("https://thumbnail.image.example/@0_mall/book/cabinet/noimage_01.gif")
                    .submit().get();
        } catch (Exception e) {
            e.printStackTrace();
            noImageBitmap = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.noimage_error);
        }

        if (noImageBitmap == null) {
            noImageBitmap = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.noimage_error);
        }

        return noImageBitmap;
    }

    /**
     * Set up views for data.
     */
    private void makeViews() {
        // thumbnail image
        Picasso.get().load("https://thumbnail.image.example/@0_mall/book/cabinet/noimage_01.gif")
                .into(binding.coverImage);
        binding.titleText.setText(entityBook.title);
        binding.titleKanaText.setText(entityBook.titleKana);
        binding.subtitleText.setText(entityBook.subTitle);
        binding.sellerText.setText(entityBook.seller);
        binding.seriesNameNewText.setText(entityBook.seriesNameNew);
        // With needFormatAuthorName false, the stored normalizeName is shown, or authorName is
        // normalized on the fly when normalizeName is empty. With it true, the raw authorName is
        // shown.
        if (!spHelper.getBoolean("needFormatAuthorName")) {
            if (TextUtils.isEmpty(entityBook.normalizeName)) {
                binding.authorText.setText(Strings.trimSpaceWithNormalization(entityBook.authorName));
            } else {
                binding.authorText.setText(entityBook.normalizeName);
            }
        } else {
            binding.authorText.setText(entityBook.authorName);
        }
        binding.authorKanaText.setText(entityBook.detailAuthorNameKana);
        binding.itemCaptionText.setText(entityBook.itemCaption);
        binding.publisherText.setText(entityBook.publisherName);
        binding.releaseDateText.setText(entityBook.releaseDate);
        // A null or zero price both show the book_detail_set_date text. Any other value goes
        // through AppUtil.addCommaForMoney into the format_price_with_tax string.
        int price = entityBook.itemPrice != null ? entityBook.itemPrice : 0;

        if (price == 0) {
            binding.priceText.setText(getResources().getString(R.string.book_detail_set_date));
        } else {
            String format = getResources().getString(R.string.format_price_with_tax);
            binding.priceText.setText(String.format(format, AppUtil.addCommaForMoney(price)));
        }
        binding.isbnText.setText(entityBook.original);
        updateCameraButtonDisplay();
    }

    /**
     * Hides the add-image button once the count reaches the limit. For example, with a limit of 5
     * the button is visible at 4 images and gone at 5.
     */
    private void updateCameraButtonDisplay() {
        int size = userImages.size();
        Resources res = this.getResources();
        int bookImageLimit = res.getInteger(R.integer.book_image_count_limit);
        if (bookImageLimit <= size) {
            binding.cameraImage.setVisibility(View.GONE);
        } else {
            binding.cameraImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passed to the date picker as both its fragment tag and its tag argument; onDateSelected does
     * not check it.
     */
    private static final String KEY_UPDATE_RELEASE_DATE = "update_release_date";

    private IntentPermissionSettingUtil cameraOrStoragePermissionSettingUtil;

    /**
     * 画像選択ボタン押下時実行処理
     */
    private void buttonCameraAction() {

        // A bottom sheet offers camera, gallery and cancel, and each choice dismisses the sheet.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        final LayoutBookImageSelectTargetBinding selectTargetBinding = LayoutBookImageSelectTargetBinding.inflate(getLayoutInflater(), null);
        bottomSheetDialog.setContentView(selectTargetBinding.getRoot());
        bottomSheetDialog.show();

        selectTargetBinding.cameraLayout.setOnClickListener(v -> {
            openCamera();
            bottomSheetDialog.dismiss();
        });

        selectTargetBinding.galleryLayout.setOnClickListener(v -> {
            // from android 13 ver33
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                try {
                    if (pickMedia != null) {
                        // ImageOnly limits the picker to images; the result arrives in the
                        // callback registered in onCreate.
                        pickMedia.launch(new PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                .build());
                    }

                } catch (Exception e) {
                    Log.d("photoPicker", "e: " + e);
                }
            } else {

                cameraOrStoragePermissionSettingUtil.openPermissionSetting(Manifest.permission.READ_EXTERNAL_STORAGE, "この機能を利用するにはReadeeに写真へのアクセスを許可してください。");
            }
            bottomSheetDialog.dismiss();
        });
        selectTargetBinding.cancelAction.setOnClickListener(v -> bottomSheetDialog.dismiss());
    }

    /**
     * Makes sure the capture directory exists, then points photo_file at temp.jpg inside it, so
     * every capture overwrites the same file. A directory with that name is deleted first;
     * File.delete succeeds only on an empty directory. The capture itself starts from the helper's
     * granted callback.
     */
    private void openCamera() { // カメラ選択
        // キャプチャした画像を保存するためのディレクトリ
        if (!photo_file.exists()) {
            photo_file.mkdirs();
        }

        photo_file = new File(path, "/temp.jpg");

        if (photo_file.isDirectory()) {
            photo_file.delete();
        }

        photoPath = path + "/temp.jpg";
        cameraOrStoragePermissionSettingUtil.openPermissionSetting(android.Manifest.permission.CAMERA, "この機能を利用するにはReadeeにカメラへのアクセスを許可してください。");
    }

    /**
     * BookImagePickupActivity returns the chosen file paths under request 117, which
     * onActivityResult decodes off the main thread.
     */
    private void openGallery() {
        BookImagePickupActivity.start(this, null, true);
    }


    /**
     * Handles a camera result in one of two ways. If the result carries a data Uri, its "data"
     * extra bitmap is rotated by the EXIF degree of the Uri's file. If it carries no Uri, the full
     * photo is read from photoPath, where EXTRA_OUTPUT made the camera write it.
     */
    private void onImageReceived(final Intent data) {
        Uri uri = (data != null ? data.getData() : null);
        if (uri != null) {
            // A Uri without any extras returns without adding an image.
            if (data.getExtras() == null) return;
            Bitmap bmp = (Bitmap) data.getExtras().get("data");
            if (bmp != null) {
                int degree = jp.co.valvilio.readee.util.ImageUtil.getRotateDegree(FileUtil.getFilePath(BookManualRegisterActivity.this, uri));
                if (degree > 0) {
                    Matrix matrix = new Matrix();
                    matrix.setRotate(degree);

                    // The rotated copy is made before the original is recycled, and bmp then
                    // refers to the copy, which is the bitmap stored.
                    Bitmap rotatedBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, false);
                    if (!bmp.isRecycled()) {
                        bmp.recycle();
                    }
                    bmp = rotatedBitmap;
                }

                userImages.add(bmp);
                updateCameraButtonDisplay();
                if (userImages.size() == 1) { // Is first image
                    binding.coverImage.setVisibility(View.INVISIBLE);
                    binding.coverImage2.setVisibility(View.VISIBLE);
                    binding.coverImage2.setImageBitmap(bmp);
                }
            }
        } else {
            // If photoPath was never set, both it and photo_file are rebuilt from the capture
            // directory, so they point at the same temp.jpg that openCamera would have used.
            if (photoPath == null) {
                photo_file = new File(path, "/temp.jpg");
                photoPath = path + "/temp.jpg";
            }
            Bitmap bmp = BitmapUtils.createBitmap(photoPath);
            int degree = jp.co.valvilio.readee.util.ImageUtil.getRotateDegree(photo_file.getAbsolutePath());
            // Only the exact values 90, 180, 270 and 360 cause a rotation; any other degree leaves
            // the bitmap as decoded.
            if (degree == 90) {
                bmp = rotaingImageView(90, bmp);
            } else if (degree == 180) {
                bmp = rotaingImageView(180, bmp);
            } else if (degree == 270) {
                bmp = rotaingImageView(270, bmp);
            } else if (degree == 360) {
                bmp = rotaingImageView(360, bmp);
            }
            if (bmp != null) {
                userImages.add(bmp);
                updateCameraButtonDisplay();
                if (userImages.size() == 1) { // Is first image
                    binding.coverImage.setVisibility(View.INVISIBLE);
                    binding.coverImage2.setVisibility(View.VISIBLE);
                    binding.coverImage2.setImageBitmap(bmp);
                }
            }
        }
    }

    private void onImageReceivedSAF(Uri uri) {
        if (uri != null) {
            Bitmap bmp = null;
            try {
                bmp = jp.co.valvilio.readee.util.ImageUtil.getBitmapFromUri(this, uri);
                bmp = ImageUtil.compressBitmap(bmp);
            } catch (OutOfMemoryError oom) {
                try {
                    OomLogUtil.uploadLog(oom, spHelper.getString("readeeUserId"));
                } catch (Exception ignored) {
                }
                isOOM = true;
            }

            try {
                int degree;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // from version 33
                    degree = jp.co.valvilio.readee.util.ImageUtil.getRotateDegree(FileUtil.getFilePath(BookManualRegisterActivity.this, uri));
                } else {
                    if (uri.toString().startsWith("content://")) {
                        degree = jp.co.valvilio.readee.util.ImageUtil.getRotateDegree(FileUtil.getPathWhenContent(BookManualRegisterActivity.this, uri));
                    } else {
                        degree = jp.co.valvilio.readee.util.ImageUtil.getRotateDegree(FileUtil.getFilePath(BookManualRegisterActivity.this, uri));
                    }
                }

                if (degree > 0) {
                    Matrix matrix = new Matrix();
                    matrix.setRotate(degree);

                    // Matrix rotation with filtering off; the source is recycled only after the
                    // rotated copy exists.
                    Bitmap rotatedBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, false);
                    try {
                        if (!bmp.isRecycled()) {
                            bmp.recycle();
                        }
                    } catch (Throwable t) {
                        // do nothing
                    }
                    bmp = rotatedBitmap;
                }
            } catch (Throwable t) {
                // do nothing
            }

            userImages.add(bmp);
            updateCameraButtonDisplay();
            if (userImages.size() == 1) { // Is first image
                binding.coverImage.setVisibility(View.INVISIBLE);
                binding.coverImage2.setVisibility(View.VISIBLE);
                binding.coverImage2.setImageBitmap(bmp);
            }
        }
    }

    /**
     * The same steps as the Uri version, for the single-selection result of request 42, except
     * that the path lookup is chosen by the Uri scheme alone, whatever the API level.
     */
    private void onImageReceivedSAF(final Intent data) {
        Bitmap bmp = null;
        Uri uri = (data != null ? data.getData() : null);
        if (uri != null) {
            try {
                bmp = jp.co.valvilio.readee.util.ImageUtil.getBitmapFromUri(this, uri);
                bmp = ImageUtil.compressBitmap(bmp);
            } catch (OutOfMemoryError oom) {
                try {
                    OomLogUtil.uploadLog(oom, spHelper.getString("readeeUserId"));
                } catch (Exception ignored) {
                }
                isOOM = true;
            }

            try {
                int degree;
                if (uri.toString().startsWith("content://")) {
                    degree = jp.co.valvilio.readee.util.ImageUtil.getRotateDegree(FileUtil.getPathWhenContent(BookManualRegisterActivity.this, uri));
                } else {
                    degree = jp.co.valvilio.readee.util.ImageUtil.getRotateDegree(FileUtil.getFilePath(BookManualRegisterActivity.this, uri));
                }

                if (degree > 0) {
                    Matrix matrix = new Matrix();
                    matrix.setRotate(degree);

                    Bitmap rotatedBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, false);
                    try {
                        if (!bmp.isRecycled()) {
                            bmp.recycle();
                        }
                    } catch (Throwable t) {
                        // do nothing
                    }
                    bmp = rotatedBitmap;
                }
            } catch (Throwable t) {
                // do nothing
            }

            userImages.add(bmp);
            updateCameraButtonDisplay();
            if (userImages.size() == 1) { // Is first image
                binding.coverImage.setVisibility(View.INVISIBLE);
                binding.coverImage2.setVisibility(View.VISIBLE);
                binding.coverImage2.setImageBitmap(bmp);
            }
        }
    }

    /**
     * Rotates a bitmap into a new one, with filtering on; unlike the other rotation paths, the
     * source is not recycled here. For example, turning a 300x400 bitmap by 90 degrees gives a
     * 400x300 bitmap.
     */
    public static Bitmap rotaingImageView(int degree, Bitmap imgBitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(imgBitmap, 0, 0, imgBitmap.getWidth(), imgBitmap.getHeight(), matrix, true);
    }

    /**
     * Appends a bitmap already decoded on the background thread for request 117; a null bitmap is
     * ignored. The first image also becomes the cover preview.
     */
    private void onImageReceived(final Bitmap bmp) {
        if (bmp != null) {
            userImages.add(bmp);
            updateCameraButtonDisplay();
            if (userImages.size() == 1) { // Is first image
                binding.coverImage.setVisibility(View.INVISIBLE);
                binding.coverImage2.setVisibility(View.VISIBLE);
                binding.coverImage2.setImageBitmap(bmp);
            }
        }
    }


    /**
     * タイトルボタン押下時実行処理
     */
    private void buttonTitleAction() {
        // The updater wraps entityBook and travels as the "propertyUpdater" extra, so it has to be
        // Parcelable or Serializable for putExtra to accept it. The edited title comes back under
        // request 132.
        BookTitleUpdater formPropertyUpdater = new BookTitleUpdater(entityBook);
        Intent intent = new Intent(BookManualRegisterActivity.this, BookPropertyEditActivity.class);
        intent.putExtra("propertyUpdater", formPropertyUpdater);
        startActivityForResult(intent, 132);
    }

    /**
     * タイトルかなボタン押下時実行処理
     */
    private void buttonTitleKanaAction() {
        // Same pattern as the title row, with the isTitleKanaUpdate flag set; the result returns
        // under request 133 into titleKana.
        BookTitleKanaUpdater formPropertyUpdater = new BookTitleKanaUpdater(entityBook);
        Intent intent = new Intent(BookManualRegisterActivity.this, BookPropertyEditActivity.class);
        intent.putExtra("propertyUpdater", formPropertyUpdater);
        intent.putExtra("isTitleKanaUpdate", true);
        startActivityForResult(intent, 133);
    }

    /**
     * サブタイトルボタン押下時実行処理
     */
    private void buttonSubtitleAction() {
        // Same updater pattern for the subtitle, returning under request 134.
        BookSubTitleUpdater formPropertyUpdater = new BookSubTitleUpdater(entityBook);
        Intent intent = new Intent(BookManualRegisterActivity.this, BookPropertyEditActivity.class);
        intent.putExtra("propertyUpdater", formPropertyUpdater);
        startActivityForResult(intent, 134);
    }

    private void buttonSellerAction() {
        // The seller value comes back under request 135.
        BookSellerUpdater formPropertyUpdater = new BookSellerUpdater(entityBook);
        Intent intent = new Intent(BookManualRegisterActivity.this, BookPropertyEditActivity.class);
        intent.putExtra("propertyUpdater", formPropertyUpdater);
        startActivityForResult(intent, 135);
    }

    private void buttonSeriesNameNewAction() {
        // The new series name comes back under request 148 into seriesNameNew.
        BookNewSeriesUpdater formPropertyUpdater = new BookNewSeriesUpdater(entityBook);
        Intent intent = new Intent(BookManualRegisterActivity.this, BookPropertyEditActivity.class);
        intent.putExtra("propertyUpdater", formPropertyUpdater);
        startActivityForResult(intent, 148);
    }

    /**
     * 著者ボタン押下時実行処理
     */
    private void buttonAuthorAction() {
        // The author row sets isAuthorUpdate, and its result under request 136 also updates
        // normalizeName when formatting is off.
        BookAuthorUpdater formPropertyUpdater = new BookAuthorUpdater(entityBook);
        Intent intent = new Intent(BookManualRegisterActivity.this, BookPropertyEditActivity.class);
        intent.putExtra("propertyUpdater", formPropertyUpdater);
        intent.putExtra("isAuthorUpdate", true);
        startActivityForResult(intent, 136);
    }

    /**
     * 著者フリガナボタン押下時実行処理
     */
    private void buttonAuthorKanaAction() {
        // The author reading returns under request 137 into detailAuthorNameKana.
        BookAuthorKanaUpdater formPropertyUpdater = new BookAuthorKanaUpdater(entityBook);
        Intent intent = new Intent(BookManualRegisterActivity.this, BookPropertyEditActivity.class);
        intent.putExtra("propertyUpdater", formPropertyUpdater);
        intent.putExtra("isAuthorKanaUpdate", true);
        startActivityForResult(intent, 137);
    }

    /**
     * 商品の説明ボタン押下時実行処理
     */
    private void buttonItemCaptionAction() {
        // The description returns under request 138 into itemCaption.
        BookItemCaptionUpdater formPropertyUpdater = new BookItemCaptionUpdater(entityBook);
        Intent intent = new Intent(BookManualRegisterActivity.this, BookPropertyEditActivity.class);
        intent.putExtra("propertyUpdater", formPropertyUpdater);
        intent.putExtra("isItemCaptionUpdate", true);
        startActivityForResult(intent, 138);
    }

    private void buttonIsbnAction() {
        // Unlike the other rows, the ISBN row opens BookManualEditActivity with the flag extra
        // "isbn_layout", and its value returns under request 39 into original.
        BookManualIsbnUpdater formPropertyUpdater = new BookManualIsbnUpdater(entityBook);
        Intent intent = new Intent(BookManualRegisterActivity.this, BookManualEditActivity.class);
        intent.putExtra("propertyUpdater", formPropertyUpdater);
        intent.putExtra("isIsbnUpdate", true);
        intent.putExtra("flag", "isbn_layout");
        startActivityForResult(intent, 39);
    }

    /**
     * 出版社ボタン押下時実行処理
     */
    private void buttonPublisherAction() {
        // The publisher returns under request 139 into publisherName.
        BookPublisherUpdater formPropertyUpdater = new BookPublisherUpdater(entityBook);
        Intent intent = new Intent(BookManualRegisterActivity.this, BookPropertyEditActivity.class);
        intent.putExtra("propertyUpdater", formPropertyUpdater);
        startActivityForResult(intent, 139);
    }

    /**
     * 発売日ボタン押下時実行処理
     */
    private void buttonReleaseDateAction() {
        // A stored release date is parsed back to a Timestamp so that the picker opens on it; with
        // none stored, the picker gets null.
        Timestamp setDate = (!StringUtil.isNullOrEmpty(entityBook.releaseDate) ? DateUtil.stringToTimestamp(entityBook.releaseDate) : null);
        showDatePicker(getString(R.string.release_date), setDate, KEY_UPDATE_RELEASE_DATE);
    }


    private void showDatePicker(String title, Timestamp date, String tag) {
        // The fragment manager keeps the dialog under the same tag that is passed into
        // newInstance.
        DatePickerDialogFragment.newInstance(title, date, tag, false).show(getSupportFragmentManager(), tag);
    }

    @Override
    public void onDateSelected(Timestamp date, String tag, String referenceDataId) {
            // Stores Timestamp.toString(), whose form is yyyy-mm-dd hh:mm:ss.f. The label shows
            // that string with its dashes replaced by slashes. The tag and referenceDataId are not
            // used, since only one date picker exists.
            entityBook.releaseDate = date.toString();
            binding.releaseDateText.setText(entityBook.releaseDate.replace("-", "/"));
    }


    /**
     * 定価ボタン押下時実行処理
     */
    private void buttonPriceAction() {

        // The price goes to its own BookPriceEditActivity and returns under request 140, where it
        // is parsed as an int.
        BookPriceUpdater formPropertyUpdater = new BookPriceUpdater(entityBook);
        Intent intent = new Intent(BookManualRegisterActivity.this, BookPriceEditActivity.class);
        intent.putExtra("propertyUpdater", formPropertyUpdater);
        startActivityForResult(intent, 140);
    }

    /**
     * Bitmaps in the order they were added; the first one is the cover preview. The picker paths
     * check book_image_count_limit before adding, and the camera button is hidden once the limit
     * is reached.
     */
    private List<Bitmap> userImages;
    /**
     * Registered only on API 33 and up, so it stays null on older versions; the gallery handler
     * checks both the version and null.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> pickMedia;

}
