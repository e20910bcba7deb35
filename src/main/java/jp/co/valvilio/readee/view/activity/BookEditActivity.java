/*
 * Shows one book's editable fields and lets the user change them: onResume reloads the book from
 * BookRepository and makeViews fills the layout, each field row opens a separate editor screen
 * with an updater wrapping the book, and the release date is edited here through a date picker and
 * saved by updateBook. Adding an image goes through a bottom sheet to the camera or a picker (the
 * system photo picker from API 33, otherwise a document picker behind a storage permission). Each
 * returned image is decoded, rotated, uploaded by updateImage, recorded by insertUserImage and
 * then checked against bookshelf conditions. The `book` field is shared by all these paths and
 * replaced on every resume, and each RxJava subscription is kept in `subscriptions`, which
 * onDestroy cancels.
 */
package jp.co.valvilio.readee.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.aws.AWSImageLoader;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.MagazineImageUtil;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.ActivityBookEditBinding;
import jp.co.valvilio.readee.databinding.LayoutBookImageSelectTargetBinding;
import jp.co.valvilio.readee.events.UpdateSelectBookShelfEvent;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.BitmapUtils;
import jp.co.valvilio.readee.util.BookAuthorKanaUpdater;
import jp.co.valvilio.readee.util.BookAuthorUpdater;
import jp.co.valvilio.readee.util.BookIsbnUpdater;
import jp.co.valvilio.readee.util.BookItemCaptionUpdater;
import jp.co.valvilio.readee.util.BookNewSeriesUpdater;
import jp.co.valvilio.readee.util.BookPriceUpdater;
import jp.co.valvilio.readee.util.BookPublisherUpdater;
import jp.co.valvilio.readee.util.BookSellerUpdater;
import jp.co.valvilio.readee.util.BookSubTitleUpdater;
import jp.co.valvilio.readee.util.BookTitleKanaUpdater;
import jp.co.valvilio.readee.util.BookTitleUpdater;
import jp.co.valvilio.readee.util.FileUtil;
import jp.co.valvilio.readee.util.ImageUriUtils;
import jp.co.valvilio.readee.util.ImageUtil;
import jp.co.valvilio.readee.util.IntentPermissionSettingUtil;
import jp.co.valvilio.readee.util.OomLogUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.SnackBarUtils;
import jp.co.valvilio.readee.util.ToastUtils;
import jp.co.valvilio.readee.view.fragment.DatePickerDialogFragment;
import jp.co.valvilio.readee.view.widget.clicklistener.OnDoubleClickListener;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class BookEditActivity extends BaseActivity implements DatePickerDialogFragment.DatePickerListener {
    /**
     * Tag passed to the date picker as both its key and its fragment tag; onDateSelected does not
     * check it, because the release date is the only field edited with this picker.
     */
    private static final String KEY_UPDATE_RELEASE_DATE = "update_release_date";
    /**
     * Directory for camera photos, chosen in onCreate: app-specific external storage when it is
     * available, otherwise internal storage. openCamera and onImageReceived build the file path
     * "temp.jpg" under it.
     */
    private String path = "";
    /**
     * Passed to ImageUriUtils.getImageUri so that the capture URI matches the storage area picked
     * for `path`; false only when the internal-storage fallback in onCreate was taken.
     */
    private boolean isPublicPath = true;
    /**
     * Starts out pointing at the `path` directory itself; openCamera repoints it at the temp.jpg
     * file inside that directory before the camera is launched.
     */
    private File photo_file;
    /**
     * Full path of the file the camera writes to. It stays null until openCamera runs in this
     * activity instance, and onImageReceived rebuilds it from `path` in that case.
     */
    private String photoPath;
    private BottomSheetDialog bottomSheetDialog;
    private IntentPermissionSettingUtil cameraOrStoragePermissionSettingUtil;
    /**
     * Whole-string digits pattern used by isNumber; "123" matches, while "12a" and "" do not.
     */
    private String regex = "^[0-9]+$";
    /**
     * Book being edited. The copy from the launching Intent is used only for its bookId, since
     * onResume replaces it with a fresh copy from the repository before any view is filled.
     */
    private Book book;
    private ActivityBookEditBinding binding;

    @Inject
    AWSImageLoader awsImageLoader;
    @Inject
    BookRepository bookRepository;
    @Inject
    BookImageRepository bookImageRepository;
    @Inject
    BookShelvesRepository bookShelfsRepository;
    @Inject
    BookShelfAutoRegisterManager bookShelfAutoRegisterManager;
    @Inject
    CompositeSubscription subscriptions;

    /**
     * Launches this screen with the book as a Serializable extra under "book", which is the key
     * onCreate reads back.
     */
    public static void start(Activity activity, Book book) {
        Intent intent = new Intent(activity, BookEditActivity.class);
        intent.putExtra("book", book);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_edit);
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        // getExternalFilesDir can return null when shared storage is unavailable; the resulting
        // NullPointerException is caught here and the photo directory falls back to internal
        // storage.
        try {
            path = getExternalFilesDir("").getAbsolutePath() + File.separator + "readeePhoto";
            isPublicPath = true;
        } catch (Exception e) {
            path = getFilesDir().getAbsolutePath() + File.separator + "readeePhoto";
            isPublicPath = false;
        }
        // At this point the File names the directory only; openCamera creates it on first use.
        photo_file = new File(path);
        binding.toolbar.toolbarTitle.setText(R.string.book_detail_book_edit);
        binding.toolbar.buttonBack.setOnClickListener(v -> finish());
        binding.toolbar.buttonEdit.setVisibility(View.GONE);
        book = (Book) getIntent().getSerializableExtra("book");

        // Every row uses OnDoubleClickListener and only overrides onSingleClick, so each action is
        // triggered through that class's single-click path.
        binding.cameraImage.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                buttonCameraAction();
            }
        });

        binding.titleLayout.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                buttonTitleAction();
            }
        });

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

        binding.newSeriesLayout.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                buttonNewSeriesAction();
            }
        });

        binding.authorKanaLayout.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                buttonAuthorKanaAction();
            }
        });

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
        // The photo picker launcher has to be registered while the activity is being created, so
        // it is set up here; on older devices pickMedia stays null and the gallery button takes
        // the permission and document-picker route instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The contract itself caps one selection at 20 items. Two limits are checked before
            // anything is uploaded: a fixed 20 for images already stored, then the resource limit
            // against stored plus picked; for example, with a limit of 20, 18 stored and 3 picked,
            // 20 < 21 rejects the whole batch.
            pickMedia = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(20), uris -> {
                try {
                    // findBookImageNoCover returns the number of non-cover images stored for this
                    // book, keyed by the book's local id.
                    int count = bookImageRepository.findBookImageNoCover(String.valueOf(book.id));
                    if (count >= 20) {
                        String format = getResources().getString(R.string.format_book_image_limit_error);
                        AlertDialog alertDialog = new AlertDialog.Builder(this)
                                .setMessage(String.format(format, 20)).setPositiveButton(R.string.ok, null)
                                .create();
                        alertDialog.show();
                        return;
                    }
                    // A cancelled picker delivers an empty list, which skips straight to
                    // refreshing the camera button.
                    if (!uris.isEmpty()) {
                        Resources resources = getResources();
                        updateCameraButtonDisplay();
                        int max = resources.getInteger(R.integer.book_image_count_limit);
                        if (max < count + uris.size()) {
                            String format = resources.getString(R.string.format_book_image_limit_error);
                            AlertDialog alertDialog = new AlertDialog.Builder(this)
                                    .setMessage(String.format(format, max))
                                    .setPositiveButton(R.string.ok, null)
                                    .create();
                            alertDialog.show();
                            return;
                        }
                        // Images are decoded and uploaded one at a time; a URI that fails to
                        // decode yields null and is skipped without stopping the rest of the
                        // batch.
                        for (Uri uri : uris) {
                            Bitmap image = onImageReceivedSAF(uri);
                            if (image != null) updateImage(image);
                        }
                    }
                    updateCameraButtonDisplay();
                } catch (Exception e) {
                    Log.d("photoPicker", "e: " + e);
                }
            });
        }
        // Runs the pending action once a permission is granted: the storage permission opens the
        // document picker with request code 42, and any other permission (the camera one requested
        // by openCamera) opens the camera with request code 116.
        cameraOrStoragePermissionSettingUtil = new IntentPermissionSettingUtil() {
            @Override
            public void grantedListener(String permission) {
                if (permission != null && permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Intent openGalleryIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    openGalleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    openGalleryIntent.setType("image/*");
                    openGalleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    startActivityForResult(openGalleryIntent, 42);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes its full-size photo to the URI built from photo_file,
                    // which is where onImageReceived later reads it from photoPath.
                    if (photo_file != null) {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUriUtils.getImageUri(BookEditActivity.this, isPublicPath, photo_file));
                        startActivityForResult(intent, 116);
                        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                            bottomSheetDialog.dismiss();
                        }
                    }
                }

            }
        };
        // Registration is done in onCreate, before the activity starts, because
        // openPermissionSetting depends on it later.
        cameraOrStoragePermissionSettingUtil.registerPermission(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads synchronously on the main thread on every return to this screen, so values saved
        // while an editor started from here was in front are shown as soon as makeViews runs.
        book = bookRepository.findByBookId(book.bookId).sync();
        makeViews();
    }

    @Override
    protected void onDestroy() {
        // Cancels pending uploads, inserts and cover loads so their callbacks do not touch views
        // after destruction.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result of the document picker opened in grantedListener. The image counts are
            // checked as in the photo picker callback before any image is decoded.
            case 42:
                if (resultCode != RESULT_OK) break;
                int count = bookImageRepository.findBookImageNoCover(String.valueOf(book.id));
                if (count >= 20) {
                    String format = getResources().getString(R.string.format_book_image_limit_error);
                    AlertDialog alertDialog = new AlertDialog.Builder(this)
                            .setMessage(String.format(format, 20)).setPositiveButton(R.string.ok, null)
                            .create();
                    alertDialog.show();
                    return;
                }

                // With EXTRA_ALLOW_MULTIPLE, a multi-selection arrives as ClipData and leaves
                // getData() null; a single pick arrives in getData().
                if (data.getData() == null) {
                    ClipData clipData = data.getClipData();
                    Resources resources = getResources();
                    updateCameraButtonDisplay();
                    int max = resources.getInteger(R.integer.book_image_count_limit);
                    if (max < count + clipData.getItemCount()) {
                        String format = resources.getString(R.string.format_book_image_limit_error);
                        AlertDialog alertDialog = new AlertDialog.Builder(this)
                                .setMessage(String.format(format, max)).setPositiveButton(R.string.ok, null)
                                .create();
                        alertDialog.show();
                        return;
                    }
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        Bitmap image = onImageReceivedSAF(item.getUri());
                        if (image != null) updateImage(image);
                    }
                } else {
                    // A single pick is dropped without a message when 20 or more non-cover images
                    // are already stored.
                    int max = 20;
                    if (max <= count){
                        return;
                    }
                    Bitmap image = onImageReceivedSAF(data);
                    if (image != null) updateImage(image);
                }
                updateCameraButtonDisplay();
                break;
            // Camera result; onImageReceived handles both a returned thumbnail and the full photo
            // written to photoPath.
            case 116:
                if (resultCode == RESULT_OK) {
                    onImageReceived(data);
                }
                break;
            // Only refreshes the camera button's visibility, since the image count may have
            // changed.
            case 117:
                if (resultCode == RESULT_OK) {
                    updateCameraButtonDisplay();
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
     * Decodes one picked image, shrinks it with compressBitmap, and turns it upright using the
     * rotation degree that ImageUtil.getRotateDegree reports for the image's file path. On
     * OutOfMemoryError the log is uploaded and a message is shown, and the rotation step still
     * runs on whatever bitmap it has. A null URI returns null.
     */
    private Bitmap onImageReceivedSAF(Uri data) {
        if (data != null) {
            Bitmap bitmap = null;
            try {
                bitmap = ImageUtil.getBitmapFromUri(this, data);
                bitmap = jp.co.valvilio.readee.data.util.ImageUtil.compressBitmap(bitmap);
            } catch (OutOfMemoryError e) {
                try {
                    // Log upload failures are ignored so that they cannot hide the out-of-memory
                    // message shown below.
                    OomLogUtil.uploadLog(e, spHelper.getString("readeeUserId"));
                } catch (Exception ee) {
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    SnackBarUtils.showSnackBar(binding.rootLayout, R.string.oom_error_message);
                } else {
                    ToastUtils.showToast(this, R.string.oom_error_message);
                }
            }
            try {
                final int rotate = ImageUtil.getRotateDegree(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && data.toString().startsWith("content://") ? FileUtil.getPathWhenContent(this, data) : FileUtil.getFilePath(this, data));
                if (rotate > 0) {
                    Matrix matrix = new Matrix();
                    matrix.setRotate(rotate);
                    // The pre-rotation bitmap is recycled only after createBitmap has produced the
                    // rotated copy, so pixels are never read from a recycled bitmap.
                    final Bitmap tempBitmap = bitmap;
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    try {
                        if (tempBitmap != null && !tempBitmap.isRecycled()) {
                            tempBitmap.recycle();
                        }
                    } catch (Throwable throwable) {
                    }
                }
            } catch (Throwable throwable) {
            }
            return bitmap;
        }
        return null;
    }

    private Bitmap onImageReceivedSAF(Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        if (data != null) {
            Bitmap bitmap = null;
            try {
                bitmap = ImageUtil.getBitmapFromUri(this, data);
                bitmap = jp.co.valvilio.readee.data.util.ImageUtil.compressBitmap(bitmap);
            } catch (OutOfMemoryError e) {
                try {
                    OomLogUtil.uploadLog(e, spHelper.getString("readeeUserId"));
                } catch (Exception ee) {
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    SnackBarUtils.showSnackBar(binding.rootLayout, R.string.oom_error_message);
                } else {
                    ToastUtils.showToast(this, R.string.oom_error_message);
                }
            }
            try {
                final int rotate = ImageUtil.getRotateDegree(data.toString().startsWith("content://") ? FileUtil.getPathWhenContent(this, data) : FileUtil.getFilePath(this, data));
                if (rotate > 0) {
                    Matrix matrix = new Matrix();
                    matrix.setRotate(rotate);
                    final Bitmap tempBitmap = bitmap;
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    try {
                        if (tempBitmap != null && !tempBitmap.isRecycled()) {
                            tempBitmap.recycle();
                        }
                    } catch (Throwable throwable) {
                    }
                }
            } catch (Throwable throwable) {
            }
            return bitmap;
        }
        return null;
    }

    /**
     * Loads the stored cover image on an I/O thread and shows it through the Picasso request from
     * fetchPicasso. A load that fails with "HTTP 404", whose URL is not one of the app's stored
     * photos, triggers a one-time repair. For a bookId starting with "null::jan" the URL is
     * rebuilt from the magazine key; otherwise a fresh image URL is searched. Each successful
     * repair is saved and the book is marked for sync.
     */
    private Subscription fetchCoverImage(Book book) {
        return bookImageRepository.findCoverImage(book).asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bookImage ->
                        bookImageRepository.fetchPicasso(this, bookImage.imageUrl, bookImage.awss3key, bookImage.isUserImage,  book.bookId)
                                .subscribe(requestCreator -> requestCreator.into(binding.coverImage, new Callback() {
                                    @Override
                                    public void onError(Exception throwable) {
                                        // stored image is gone: rebuild the magazine image url or look the cover up again
                                        if (throwable.getMessage() != null && throwable.getMessage().equals("HTTP 404") && bookImage.imageUrl != null && !bookImage.imageUrl.startsWith("https://photo-store.example/")) {
                                            // Books with this bookId prefix get their cover URL
                                            // regenerated from the old URL, bookId and release
                                            // date instead of by a search; the new URL and key are
                                            // saved only after Picasso loads the image
                                            // successfully.
                                            if (book.bookId.startsWith("null::jan")) {
                                                String key = MagazineImageUtil.generateKey(bookImage.imageUrl, book.bookId, book.releaseDate);
                                                String url = MagazineImageUtil.generateAwsUrl(key);
                                                Picasso.get().load(url).into(binding.coverImage, new Callback() {
                                                    @Override
                                                    public void onSuccess() {
                                                        bookImageRepository.updateMagazineImage(book.id, url, key);
                                                        bookRepository.setNeedSyncbook(book.id);
                                                    }

                                                    @Override
                                                    public void onError(Exception e) {
                                                    }
                                                });
                                            } else {
                                                // The search result is written to the database
                                                // inside map on an I/O thread, before the switch to
                                                // the main thread that hands the new URL to Picasso;
                                                // search errors are ignored and the old image stays
                                                // missing.
                                                bookRepository.searchBookImage(book.bookId,
                                                        BookUtil.isForeignBook(book.genreId))
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(Schedulers.io())
                                                        .map(searchBookImageResponse -> {
                                                            bookImageRepository.updateImageurl(book.id, searchBookImageResponse.imageUrl);
                                                            bookRepository.setNeedSyncbook(book.id);
                                                            return searchBookImageResponse;
                                                        })
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(searchBookImageResponse ->
                                                                Picasso.get().load(searchBookImageResponse.imageUrl)
                                                                        .into(binding.coverImage, new Callback() {
                                                                            @Override
                                                                            public void onError(Exception e) {
                                                                            }

                                                                            @Override
                                                                            public void onSuccess() {
                                                                            }
                                                                        }), e -> {
                                                        });
                                            }

                                        }
                                    }

                                    @Override
                                    public void onSuccess() {
                                    }
                                }), e -> Timber.e(e)),
                        e -> Timber.e(e));
    }

    /**
     * Fills every field from `book`; it runs on each resume, so it must leave the views correct
     * even when `book` changed elsewhere. It also starts the cover load and refreshes the camera
     * button.
     */
    private void makeViews() {
        subscriptions.add(fetchCoverImage(book));
        // E-books get the "[電子]" prefix for display only, and only when the stored title does not
        // already contain it, so the prefix is never shown twice.
        if (isEBook(book) && !book.title.contains("[電子]")) {
            binding.titleText.setText("[電子]" + book.title);
        } else {
            binding.titleText.setText(book.title);
        }
        // The label is chosen by getBookType, while the value below is chosen by
        // BookUtil.getBookTypeForSync: "1" shows itemNumber, "2" shows jan, and "3" shows
        // `original` only when it is all digits, otherwise blank.
        binding.isbnTitle.setText(getBookType(book));
        if("1".equals(BookUtil.getBookTypeForSync(book))){
            binding.isbnText.setText(book.itemNumber);
        }else if ("2".equals(BookUtil.getBookTypeForSync(book))){
            binding.isbnText.setText(book.jan);
        }else if ("3".equals(BookUtil.getBookTypeForSync(book))){
            if (!TextUtils.isEmpty(book.original)){
                if(isNumber(book.original)){
                    binding.isbnText.setText(book.original);
                }else{
                    binding.isbnText.setText("");
                }
            }else{
                binding.isbnText.setText("");
            }

        }else{
            binding.isbnText.setText(book.isbn);
        }

        binding.titleKanaText.setText(book.titleKana);
        binding.subtitleText.setText(book.subTitle);
        binding.seriesText.setText(book.seller);
        binding.newSeriesText.setText(book.seriesNameNew);
        // The preference selects which author field is shown: normalizeName when it is false or
        // missing, authorsName when it is true.
        if (!spHelper.getBoolean("needFormatAuthorName")) {
            if (book.normalizeName != null && book.normalizeName.contains("/")) {
                // Removes repeated names while keeping their order: "A/B/A" splits into A, B, A,
                // the set keeps A, B, Arrays.toString gives "[A, B]", and stripping the brackets
                // and turning ", " into "/" gives "A/B". Only the in-memory book is changed here.
                String[] itemArray = book.normalizeName.split("/");
                Set s = new LinkedHashSet(); // 重复元素被忽略，始终反映插入元素的顺序
                for (String a : itemArray) {
                    if (a != null) {
                        s.add(a);
                    }
                }
                book.normalizeName = Arrays.toString(s.toArray())
                        .replace("[", "")
                        .replace("]", "")
                        .replace(", ", "/");
            }
            binding.authorText.setText(book.normalizeName);
        } else {
            if (book.authorsName != null && book.authorsName.contains("/")) {
                String[] itemArray = book.authorsName.split("/");
                Set s = new LinkedHashSet(); // 重复元素被忽略，始终反映插入元素的顺序
                for (String a : itemArray) {
                    if (a != null) {
                        s.add(a);
                    }
                }
                book.authorsName = Arrays.toString(s.toArray())
                        .replace("[", "")
                        .replace("]", "")
                        .replace(", ", "/");
            }
            binding.authorText.setText(book.authorsName);
        }
        // Same de-duplication as for the author names, applied to the kana reading; for example
        // "X/Y/X" becomes "X/Y".
        if (book.authorsNameKana != null && book.authorsNameKana.contains("/")) {
            String[] itemArray = book.authorsNameKana.split("/");
            Set s = new LinkedHashSet(); // 重复元素被忽略，始终反映插入元素的顺序
            for (String a : itemArray) {
                if (a != null) {
                    s.add(a);
                }
            }
            book.authorsNameKana = Arrays.toString(s.toArray())
                    .replace("[", "")
                    .replace("]", "")
                    .replace(", ", "/");
        }
        binding.authorKanaText.setText(book.authorsNameKana);
        binding.itemCaptionText.setText(book.itemCaption);
        if (book.publisher != null) {
            binding.publisherText.setText(book.publisher.name);
        } else {
            binding.publisherText.setText(null);
        }

        // The release date view is left as laid out when the book has no date.
        if (book.releaseDate != null) {
            binding.releaseDateText.setText(format(book.releaseDate));
        }

        // A null price is treated as 0, and 0 shows the placeholder string instead of an amount;
        // any other value goes into the tax-inclusive price format after AppUtil.addCommaForMoney.
        Integer bookPrice = book.price == null ? 0 : book.price;
        if (bookPrice == 0) {
            binding.priceText.setText(getResources().getString(R.string.book_detail_set_date));
        } else {
            String format = getResources().getString(R.string.format_price_with_tax);
            binding.priceText.setText(String.format(format, AppUtil.addCommaForMoney(bookPrice)));
        }
        updateCameraButtonDisplay();
    }

    //リミットの時表示コントロール
    private void updateCameraButtonDisplay() {
        // Hides the add-image button once the number of non-cover images reaches the resource
        // limit, and shows it again when images fall below it; it is called after each add, since
        // uploads change the count.
        int max = getResources().getInteger(R.integer.book_image_count_limit);
        int count = bookImageRepository.findBookImageNoCover(String.valueOf(book.id));
        if (max <= count) {
            binding.cameraImage.setVisibility(View.GONE);
        } else {
            binding.cameraImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new bottom sheet on each tap and keeps it in the field so grantedListener can close
     * it after starting the camera. The local binding here is the sheet's layout and shadows the
     * activity's binding field.
     */
    private void buttonCameraAction() {
        bottomSheetDialog = new BottomSheetDialog(BookEditActivity.this);
        LayoutBookImageSelectTargetBinding binding = LayoutBookImageSelectTargetBinding.inflate(getLayoutInflater(),null);
        bottomSheetDialog.setContentView(binding.getRoot());
        bottomSheetDialog.show();
        binding.cameraLayout.setOnClickListener(v -> {
            openCamera();
            bottomSheetDialog.dismiss();
        });
        binding.galleryLayout.setOnClickListener(v -> {
            // From API 33 the registered photo picker is launched directly, with no storage
            // permission; on older versions the storage permission is requested and
            // grantedListener opens the document picker once it is granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                try {
                    if (pickMedia != null)
                        pickMedia.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                } catch (Exception e) {
                    Log.d("photoPicker", "e: " + e);
                }
            } else {
                cameraOrStoragePermissionSettingUtil.openPermissionSetting(Manifest.permission.READ_EXTERNAL_STORAGE,
                        "この機能を利用するにはReadeeに写真へのアクセスを許可してください。");
            }
            bottomSheetDialog.dismiss();
        });
        binding.cancelAction.setOnClickListener(v -> bottomSheetDialog.dismiss());
    }

    /**
     * Prepares the camera's output file and then requests the camera permission; the camera itself
     * is started by grantedListener.
     */
    private void openCamera() {
        // On a repeat call photo_file already points at temp.jpg, so this mkdirs can create a
        // directory with that name; the isDirectory check below removes it so the camera can write
        // the file.
        if (!photo_file.exists()) {
            photo_file.mkdirs();
        }
        photo_file = new File(path, "/temp.jpg");
        if (photo_file.isDirectory()) {
            photo_file.delete();
        }
        photoPath = path + "/temp.jpg";
        cameraOrStoragePermissionSettingUtil.openPermissionSetting(Manifest.permission.CAMERA,
                "この機能を利用するにはReadeeにカメラへのアクセスを許可してください。");
    }

    /**
     * Photo picker launcher; assigned in onCreate only on API 33 and above, so it is null on older
     * devices.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> pickMedia;

    /**
     * Takes a camera result in one of two forms. If the Intent carries a URI and a "data"
     * thumbnail bitmap, the thumbnail is rotated by the degree read for that URI's file path and
     * uploaded. Otherwise the full photo is read from photoPath, rotated, and uploaded. A URI
     * without the thumbnail extra ends here and uploads nothing.
     */
    private void onImageReceived(Intent data) {
        if (data != null && data.getData() != null) {
            if (data.getExtras() == null) {
                return;
            }
            Bitmap extra = (Bitmap) data.getExtras().get("data");
            if (extra == null) {
                return;
            }
            Bitmap imageBitmap = null;
            final int rotate = ImageUtil.getRotateDegree(FileUtil.getFilePath(this, data.getData()));
            if (rotate > 0) {
                Matrix matrix = new Matrix();
                matrix.setRotate(rotate);
                // The original thumbnail is recycled only when a rotated copy was made; with no
                // rotation the thumbnail is passed on as is.
                imageBitmap = Bitmap.createBitmap(extra, 0, 0, extra.getWidth(), extra.getHeight(), matrix,
                        false);
                if (!extra.isRecycled()) {
                    extra.recycle();
                }
            }
            if (imageBitmap == null) {
                imageBitmap = extra;
            }

            updateImage(imageBitmap);
        } else {
            // take picture.
            if (photoPath == null) {
                // The temp path is rebuilt when photoPath is null; it matches what openCamera
                // sets, so the camera's output is still found.
                photo_file = new File(path, "/temp.jpg");
                photoPath = path + "/temp.jpg";
            }
            Bitmap mBitmap = BitmapUtils.createBitmap(photoPath);
            int rotate = ImageUtil.getRotateDegree(photo_file.getAbsolutePath());
            // Only these four exact degrees lead to a rotation; any other value, including 0,
            // leaves the bitmap as decoded.
            if (rotate == 90) {
                mBitmap = rotaingImageView(90, mBitmap);
            } else if (rotate == 180) {
                mBitmap = rotaingImageView(180, mBitmap);
            } else if (rotate == 270) {
                mBitmap = rotaingImageView(270, mBitmap);
            } else if (rotate == 360) {
                mBitmap = rotaingImageView(360, mBitmap);
            }

            // BitmapUtils.createBitmap may give null here, in which case nothing is uploaded.
            if (mBitmap != null) {
                updateImage(mBitmap);
            }
        }
    }

    /**
     * Returns a rotated copy of the bitmap with filtering on; the input bitmap is neither changed
     * nor recycled.
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix,
                true);
    }

    /**
     * Uploads on an I/O thread with the loading dialog shown from subscribe until unsubscribe, so
     * it closes on both success and failure. The database record is written only after the upload
     * succeeds, and a failed upload shows an alert and writes nothing.
     */
    private void updateImage(Bitmap imageBitmap) {
        subscriptions.add(awsImageLoader.upload(imageBitmap)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingDialog)
                .doOnUnsubscribe(this::dismissLoadingDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(image -> {
                    // The insert's subscription is added to the same composite, so onDestroy
                    // cancels it as well.
                    subscriptions.add(insertUserImage(book, image.awsKey, image.image));
                }, e -> {
                    new AlertDialog.Builder(this).setMessage(R.string.upload_image_error).setPositiveButton(R.string.ok, null).create().show();
                })
        );
    }

    /**
     * Stores the uploaded image's key together with its width and height, converted to doubles for
     * the repository call. On success it marks the book for sync by bookId and then runs
     * onInsertUserImageSuccess on the main thread; insert errors are only logged.
     */
    private Subscription insertUserImage(Book book, String awsKey, Bitmap image) {
        return bookRepository.insertUserImage(book, awsKey, (double) image.getWidth(), (double) image.getHeight())
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bookImage -> {
                    bookRepository.setNeedSyncbooks(book.bookId);
                    onInsertUserImageSuccess(bookImage);
                }, e -> Timber.e(e));
    }

    /**
     * Shelf conditions are checked again only when a record was returned. The shelf-update event
     * and the camera button refresh happen in both cases.
     */
    private void onInsertUserImageSuccess(BookImage bookImage) {
        if (bookImage != null) {
            conditionsCheck();
        }
        EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
        updateCameraButtonDisplay();
    }

    /**
     * Each field row wraps the current book in its field's updater and passes it as the
     * "propertyUpdater" extra; the boolean extras tell the editor which field it is and whether it
     * needs multi-line input.
     */
    private void buttonTitleAction() {
        BookTitleUpdater propertyUpdater = new BookTitleUpdater(book);
        Intent intent = new Intent(this, BookPropertyEditActivity.class);
        intent.putExtra("propertyUpdater", propertyUpdater);
        intent.putExtra("propertyUpdaterMultiLine", true);
        startActivity(intent);
    }

    private void buttonTitleKanaAction() {
        BookTitleKanaUpdater propertyUpdater = new BookTitleKanaUpdater(book);
        Intent intent = new Intent(this, BookPropertyEditActivity.class);
        intent.putExtra("propertyUpdater", propertyUpdater);
        intent.putExtra("isTitleKanaUpdate", true);
        intent.putExtra("propertyUpdaterMultiLine", true);
        startActivity(intent);
    }

    private void buttonSubtitleAction() {
        BookSubTitleUpdater propertyUpdater = new BookSubTitleUpdater(book);
        Intent intent = new Intent(this, BookPropertyEditActivity.class);
        intent.putExtra("propertyUpdater", propertyUpdater);
        startActivity(intent);
    }

    private void buttonSellerAction() {
        BookSellerUpdater propertyUpdater = new BookSellerUpdater(book);
        Intent intent = new Intent(this, BookPropertyEditActivity.class);
        intent.putExtra("propertyUpdater", propertyUpdater);
        startActivity(intent);
    }

    private void buttonNewSeriesAction() {
        BookNewSeriesUpdater propertyUpdater = new BookNewSeriesUpdater(book);
        Intent intent = new Intent(this, BookPropertyEditActivity.class);
        intent.putExtra("propertyUpdater", propertyUpdater);
        startActivity(intent);
    }

    private void buttonAuthorAction() {
        BookAuthorUpdater propertyUpdater = new BookAuthorUpdater(book);
        Intent intent = new Intent(this, BookPropertyEditActivity.class);
        intent.putExtra("propertyUpdater", propertyUpdater);
        intent.putExtra("isAuthorUpdate", true);
        startActivity(intent);
    }

    private void buttonAuthorKanaAction() {
        BookAuthorKanaUpdater propertyUpdater = new BookAuthorKanaUpdater(book);
        Intent intent = new Intent(this, BookPropertyEditActivity.class);
        intent.putExtra("propertyUpdater", propertyUpdater);
        intent.putExtra("isAuthorKanaUpdate", true);
        startActivity(intent);
    }

    private void buttonItemCaptionAction() {
        BookItemCaptionUpdater propertyUpdater = new BookItemCaptionUpdater(book);
        Intent intent = new Intent(this, BookPropertyEditActivity.class);
        intent.putExtra("propertyUpdater", propertyUpdater);
        intent.putExtra("isItemCaptionUpdate", true);
        startActivity(intent);
    }

    private void buttonPublisherAction() {
        BookPublisherUpdater propertyUpdater = new BookPublisherUpdater(book);
        Intent intent = new Intent(this, BookPropertyEditActivity.class);
        intent.putExtra("propertyUpdater", propertyUpdater);
        startActivity(intent);
    }

    /**
     * Unlike the other text fields, the ISBN is edited in BookPriceEditActivity, told by the
     * "isIsbnUpdate" and "flag" extras that it is editing the ISBN rather than the price.
     */
    private void buttonIsbnAction() {
        BookIsbnUpdater propertyUpdater = new BookIsbnUpdater(book);
        Intent intent = new Intent(this, BookPriceEditActivity.class);
        intent.putExtra("propertyUpdater", propertyUpdater);
        intent.putExtra("isIsbnUpdate", true);
        intent.putExtra("flag", "isbn_layout");
        startActivity(intent);
    }

    private void buttonReleaseDateAction() {
        // The current release date, which may be null, is passed as the picker's starting value.
        showDatePicker(getString(R.string.release_date), book.releaseDate, KEY_UPDATE_RELEASE_DATE);
    }

    private void showDatePicker(String title, Timestamp value, String key) {
        DatePickerDialogFragment dialog = DatePickerDialogFragment.newInstance(title, value, key, false);
        dialog.show(getSupportFragmentManager(), key);
    }

    /**
     * Called by the date picker. It updates the in-memory book at once, saves it in the
     * background, and shows the new date without waiting for the save; the title and key arguments
     * are not used.
     */
    @Override
    public void onDateSelected(Timestamp newValue, String title, String key) {
        book.releaseDate = newValue;
        subscriptions.add(updateBook(book));
        EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
        binding.releaseDateText.setText(format(book.releaseDate));
    }

    private Subscription updateBook(Book book) {
        // Clearing didSync before the update marks the saved book as not yet synced; once the save
        // succeeds the shelf conditions are checked again.
        book.didSync = 0;
        return bookRepository.update(book)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    conditionsCheck();
                }, e -> {
                    Timber.e(e);
                });
    }

    /**
     * Re-evaluates bookshelf membership after a change. For each shelf the book is on whose
     * conditions check returns 1, the else-delete matcher runs and blocks the calling thread until
     * it finishes, and its results and errors are ignored. Then the general matcher is started for
     * the book, with all of its callbacks left empty.
     */
    private void conditionsCheck() {
        List<String> bookBookshelfList = bookRepository.selectBookToBookShelfId(String.valueOf(book.id));
        for (int i = 0; i < bookBookshelfList.size(); i++) {
            String bookshelfId = bookBookshelfList.get(i);
            if (bookShelfsRepository.selectBookshelfConditionsCheck(Long.parseLong(bookshelfId)) == 1) {
                BookShelf bookShelf = bookShelfsRepository.selectBookShelfById(Long.parseLong(bookshelfId));
                bookShelfAutoRegisterManager.factoryBookShelfConditionMatcherElseDelete(bookShelf).exec(book).toBlocking().subscribe(new Subscriber<Book>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onNext(Book updatedBook) {
                    }
                });
            }
        }
        bookShelfAutoRegisterManager.factoryBookShelfConditionMatcher().exec(book).subscribe(bookShelfId -> {

        }, e -> {
        }, () -> {

        });
    }

    /**
     * Price editing has its own screen, started through its static start helper with a
     * BookPriceUpdater.
     */
    private void buttonPriceAction() {
        BookPriceEditActivity.start(this, new BookPriceUpdater(book));
    }

    /**
     * Formats the date with AppUtil.formatApiDate, using the slash-separated year/month/day
     * pattern from resources.
     */
    private String format(Timestamp timestamp) {
        return AppUtil.formatApiDate(timestamp, getString(R.string.date_format_uuuu_mm_dd_slash));
    }

    /**
     * Treats a book as an e-book only when itemNumber is non-null, non-empty and not the literal
     * text "null".
     */
    private boolean isEBook(Book book) {
        return (book.itemNumber != null && !TextUtils.isEmpty(book.itemNumber) && !"null".equals(book.itemNumber));
    }

    /**
     * True only for a 13-character string that starts with 978 or 979 and has nothing but digits
     * after that, for example 978 followed by ten digits; null or any other length gives false.
     */
    private boolean isISBN(String isbn) {
        boolean isIsbn = false;
        if (isbn != null && isbn.length() == 13) {
            String pattern = "^(978|979)[0-9]+$";
            Pattern r = Pattern.compile(pattern);
            Matcher m = r.matcher(isbn);
            return m.find();
        }
        return isIsbn;
    }
    /**
     * The label goes by the first rule that matches: a non-empty itemNumber gives the item-number
     * label, a bookId starting with "null::jan" gives "JAN", and anything else gives "ISBN".
     */
    public  String getBookType(Book book) {
        if (!StringUtil.isEmpty(book.itemNumber)) {
            return "商品番号";
        }else {
            if(book.bookId.startsWith("null::jan")) {
                return "JAN";
            }
        }
        return "ISBN";
    }

    /**
     * Compiles `regex` on each call; because the pattern is anchored at both ends, find() succeeds
     * only when the whole string is digits, and an empty string returns false.
     */
    public boolean isNumber(String str){
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(str).find();
    }
}
