/*
 * Shows all images of one book in a swipeable pager and lets the user save the shown image to the
 * gallery, delete it, edit its comment, reload it from a remote source, or make it the cover.
 * onCreate reads the book, a start index and a cover image id from the intent, then loads the
 * book's images on an io thread into the shared pagerItems list that the adapter reads. Reload and
 * delete paths rebuild or shrink that list and then rerun conditionsCheck. Changes are written
 * through the repositories, the book is flagged with setNeedSyncbooks, and RESULT_OK is set so the
 * caller can refresh. Subscriptions from the load, cover, reload and delete paths go into the
 * injected CompositeSubscription, which onDestroy unsubscribes.
 */
package jp.co.valvilio.readee.view.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.aws.AWSImageLoader;
import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.MagazineUpload;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.UploadedMagazineCovers;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.Result;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.data.util.MagazineImageUtil;
import jp.co.valvilio.readee.databinding.ActivityBookImageBinding;
import jp.co.valvilio.readee.databinding.LayoutBookImageMenuBinding;
import jp.co.valvilio.readee.events.UpdateSelectBookShelfEvent;
import jp.co.valvilio.readee.model.BookImagePagerItem;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.BookImageCommentUpdater;
import jp.co.valvilio.readee.util.BookImageComparator;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.view.fragment.detail.RefreshBackgroundEvent;
import jp.co.valvilio.readee.view.widget.clicklistener.OnDoubleClickListener;
import jp.co.valvilio.readee.widget.BookImagePagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.format.DateTimeFormatter;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Screen state lives in the fields below and is shared by many callbacks; io-thread tasks also
 * read the shown image through getCurrentBookImage and write the bookImage field, so changing
 * these fields affects the reload paths as well as the UI.
 */
public class BookImageActivity extends BaseActivity {
    @Inject
    BookImageRepository bookImageRepository;
    @Inject
    BookRepository bookRepository;
    @Inject
    BookShelvesRepository bookShelfsRepository;
    @Inject
    BookShelfAutoRegisterManager bookShelfAutoRegisterManager;
    /**
     * Holds the subscriptions started by this screen; onDestroy unsubscribes it once, which
     * cancels any of that work still running when the screen goes away.
     */
    @Inject
    CompositeSubscription subscriptions;
    /**
     * Used by the new-issue magazine path, both to ask what state an S3 key is in and to upload a
     * downloaded cover bitmap.
     */
    @Inject
    AWSImageLoader awsImageLoader;

    private ActivityBookImageBinding binding;
    private LayoutBookImageMenuBinding menuBinding;

    /**
     * Deserialized from the intent; every reload, sync and shelf check reads its bookId, genreId,
     * isbn, jan or releaseDate.
     */
    private Book book;
    /**
     * Pager position the user is looking at, or -1 when the caller gave none; onPageSelected keeps
     * it current, and deletion removes the item at this position.
     */
    private int index;
    /**
     * Id of the image to open on when index is not usable; after a page change it holds that
     * page's id if it is the cover, otherwise -1.
     */
    private long coverImageId;
    /**
     * The image being reloaded or commented on; uploadMagazineOfServer writes its new S3 key and
     * size into whatever object this holds when the server replies.
     */
    private BookImage bookImage;

    /**
     * The same list object is handed to every BookImagePagerAdapter, so clearing or adding items
     * here changes what the pager shows once the adapter is notified or replaced.
     */
    private List<BookImagePagerItem> pagerItems = new ArrayList<>();
    private BookImagePagerAdapter pagerAdapter;
    /**
     * True while the header and footer are shown; changeMenuAnimation picks its slide direction
     * from it and then flips it.
     */
    private boolean isShowingMenu;

    /**
     * Registered only below Android 13 (TIRAMISU); it stays null otherwise, and the download
     * button checks that before launching it.
     */
    private ActivityResultLauncher<String[]> requestMultiplePermissionsLauncher;
    /**
     * The blocking progress dialog of the new-issue magazine reload; kept here so
     * dismissProgressDialog can close it from any thread.
     */
    private AlertDialog mAlertDialog;

    /**
     * Passing index -1 or bookImageID -1 lets onCreate fall back to the other value; the caller
     * receives this screen's result under request code 124 in its onActivityResult.
     */
    public static void start(Activity activity, Book book, int index, long bookImageID) {
        Intent intent = new Intent(activity, BookImageActivity.class);
        intent.putExtra("book", book);
        intent.putExtra("index", index);
        intent.putExtra("bookImageID", bookImageID);

        activity.startActivityForResult(intent, 124);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_image);

        // Injection has to come before findBookImageList below, which uses the injected
        // repositories and subscription holder.
        getComponent().inject(this);

        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        // Header and footer start visible, so the first single tap hides them.
        isShowingMenu = true;

        Intent intent = getIntent();
        book = (Book) intent.getSerializableExtra("book");
        // Both extras default to -1 when missing; updateBookImageList treats an index outside the
        // loaded list as unset and then looks for coverImageId instead.
        index = intent.getIntExtra("index", -1);
        coverImageId = intent.getLongExtra("bookImageID", -1);

        // The list is still empty here; findBookImageList fills it asynchronously and then
        // notifies this adapter.
        pagerAdapter = new BookImagePagerAdapter(getSupportFragmentManager(), pagerItems, book);
        binding.pager.setAdapter(pagerAdapter);

        subscriptions.add(findBookImageList(book));
        //check permission on onCreate
        permissionCheckAndRequest();

        binding.backImage.setOnClickListener(v -> finish());

        binding.menuImage.setOnClickListener(v ->
                {
                    // Menu and delete read the current item, so taps are ignored until the first
                    // load has put at least one image in the list.
                    if (null == pagerItems || pagerItems.size() == 0) return;
                    buttonMenuAction();
                }
        );

        binding.deleteImage.setOnClickListener(v ->
                {
                    if (null == pagerItems || pagerItems.size() == 0) return;
                    buttonDeleteAction();
                }
        );

        binding.downloadImage.setOnClickListener(v -> {
            // Below Android 13 the write permission is requested first and the launcher's callback
            // calls downloadImage when it is granted; on newer versions, or if registration
            // failed, the download starts directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && requestMultiplePermissionsLauncher != null) {
                List<String> requiredPermissions = new ArrayList<>();
                requiredPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                requestMultiplePermissionsLauncher
                        .launch(requiredPermissions.toArray(new String[]{}));
            } else {
                downloadImage();
            }
        });
    }

    /**
     * Fetches the shown image on an io thread and writes it to the gallery: images with an S3 key
     * are downloaded from the upload bucket, all others from their imageUrl. A progress indicator
     * is shown when the work is subscribed and dismissed when the subscription ends; completion
     * shows save_success and any error shows save_fail.
     */
    private void downloadImage() {
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                // Runs on the io thread, so the adapter's current item is read off the main
                // thread.
                BookImage bookImage = getCurrentBookImage();
                if (bookImage != null) {
                    if (!TextUtils.isEmpty(bookImage.awss3key)) {
                        saveBookImageFromLocal(bookImage, subscriber);
                    } else {
                        saveBookImageFromNetwork(bookImage, subscriber);
                    }
                } else {
                    // With no current image the chain ends in an error, which the user sees as the
                    // save_fail toast.
                    subscriber.onError(new Exception());
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(BookImageActivity.this))
                .doOnUnsubscribe(()->ProgressUtil.dismiss(BookImageActivity.this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Timber.e(throwable))
                .subscribe(
                        o -> {},
                        throwable -> Toast.makeText(
                                BookImageActivity.this,
                                getString(R.string.save_fail),
                                Toast.LENGTH_SHORT).show(),
                        new Action0() {
                            // saveImageToGallery signals completion after the media scan
                            // broadcast, which lands here as the success toast.
                            @Override
                            public void call() {
                                Toast.makeText(
                                        BookImageActivity.this,
                                        getString(R.string.save_success),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                );
    }

    @Override
    protected void onDestroy() {
        // The shared list is emptied and all tracked subscriptions are cancelled before the
        // activity is torn down, so queued results of those subscriptions stop arriving.
        pagerItems.clear();
        subscriptions.unsubscribe();

        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 125 is the request code buttonCommentAction uses; only a confirmed edit makes the
        // adapter refresh the shown comment.
        if (requestCode == 125 && resultCode == Activity.RESULT_OK) {
            pagerAdapter.updateCurrentItemComment();
        }
    }

    /**
     * Slides the header up by its own height and the footer down by its own height over 300 ms,
     * then hides them; the reverse case shows them first and slides them back to 0. Example: a 120
     * px header moves from translationY 0 to -120 when hiding and from -120 to 0 when showing.
     */
    private void changeMenuAnimation() {
        // Heights are read at call time; for views that have not been laid out they are 0 and the
        // slide moves nothing.
        int headerHeight = binding.headerLayout.getHeight();
        int footerHeight = binding.footerLayout.getHeight();

        List<Animator> slideAnimatorList = new ArrayList<>();

        if (isShowingMenu) {
            ObjectAnimator headAnimator;
            headAnimator = ObjectAnimator.ofFloat(binding.headerLayout, "translationY", 0f, -headerHeight);
            headAnimator.setDuration(300L);
            headAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Hiding waits for the end of the slide, so the motion stays visible before
                    // the view is removed from layout.
                    binding.headerLayout.setVisibility(View.GONE);
                }
            });
            slideAnimatorList.add(headAnimator);

            ObjectAnimator footAnimator;
            footAnimator = ObjectAnimator.ofFloat(binding.footerLayout, "translationY", 0f, footerHeight);
            footAnimator.setDuration(300L);
            footAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.footerLayout.setVisibility(View.GONE);
                }
            });
            slideAnimatorList.add(footAnimator);
        } else {
            ObjectAnimator headAnimator;
            headAnimator = ObjectAnimator.ofFloat(binding.headerLayout, "translationY", -headerHeight, 0f);
            headAnimator.setDuration(300L);
            headAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Showing happens at the start, so the view is visible while it slides in.
                    binding.headerLayout.setVisibility(View.VISIBLE);
                }
            });
            slideAnimatorList.add(headAnimator);

            ObjectAnimator footAnimator;
            footAnimator = ObjectAnimator.ofFloat(binding.footerLayout, "translationY", footerHeight, 0f);
            footAnimator.setDuration(300L);
            footAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    binding.footerLayout.setVisibility(View.VISIBLE);
                }
            });
            slideAnimatorList.add(footAnimator);
        }

        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(slideAnimatorList);
        animSet.start();

        // The flag flips as soon as the animation starts, so each tap alternates direction even if
        // the previous slide has not finished.
        isShowingMenu = !isShowingMenu;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

    /**
     * Reads whatever page the current adapter reports as current, so after a reload replaces
     * pagerAdapter this follows the new adapter.
     */
    private BookImage getCurrentBookImage() {
        return pagerAdapter.getCurrentItem().bookImage;
    }

    /**
     * Opens a bottom sheet with reload, cover-setting and cancel options; the menu binding is
     * inflated again on every call.
     */
    protected void buttonMenuAction() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);

        menuBinding = LayoutBookImageMenuBinding.inflate(getLayoutInflater(), null);
        dialog.setContentView(menuBinding.getRoot());
        dialog.show();

        // This first choice is overwritten by the isCover check below, which sets both options in
        // each branch: a cover image gets reload and no cover setting, any other image gets cover
        // setting and no reload.
        if (coverImageId >= 0) {
            menuBinding.coverSettingLayout.setVisibility(View.GONE);
        } else {
            menuBinding.coverSettingLayout.setVisibility(View.VISIBLE);
        }

        if (!getCurrentBookImage().isCover) {
            menuBinding.reloadLayout.setVisibility(View.GONE);
            menuBinding.coverSettingLayout.setVisibility(View.VISIBLE);
        } else {
            menuBinding.reloadLayout.setVisibility(View.VISIBLE);
            menuBinding.coverSettingLayout.setVisibility(View.GONE);
        }

        // Each option closes the sheet before its action runs.
        menuBinding.reloadLayout.setOnClickListener(v -> {
            dialog.dismiss();
            onReloadClicked();
        });
        menuBinding.coverSettingButton.setOnClickListener(v -> {
            dialog.dismiss();
            onCoverSettingClicked();
        });
        menuBinding.cancelButton.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Asks for confirmation before making the shown image the cover; the register action sits on
     * the negative button and cancel on the positive one.
     */
    private void onCoverSettingClicked() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.message_register_cover)
                .setPositiveButton(R.string.cancel, (dialog, which) -> {
                })
                .setNegativeButton(R.string.register_for_cover, (dialog, which) -> {
                    // Only the in-memory flags are cleared here so exactly one loaded image is
                    // marked as cover; the stored change is made by updateCoverImage.
                    for (int i = 0; i < pagerItems.size(); i++) {
                        pagerItems.get(i).bookImage.isCover = false;
                    }
                    getCurrentBookImage().isCover = true;

                    subscriptions.add(updateCoverImage(getCurrentBookImage()));
                    // The result is set as soon as the user confirms, before the database update
                    // has finished.
                    setResult(RESULT_OK);
                })
                .create()
                .show();
    }

    /**
     * Flags the book for sync first, then stores the new cover on an io thread. On success the
     * delete button is disabled, as updateButtons does for any cover, a background refresh event
     * is posted, and a finished dialog is shown whose OK posts UpdateSelectBookShelfEvent; errors
     * are only logged.
     */
    private Subscription updateCoverImage(BookImage bookImage) {
        bookRepository.setNeedSyncbooks(bookImage.book.bookId);
        return bookImageRepository.updateCoverImage(bookImage)
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    inactiveView(binding.deleteImage);
                    EventBus.getDefault().post(new RefreshBackgroundEvent(true));
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.message_register_cover_finished)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                                }
                            })
                            .create()
                            .show();
                }, throwable -> Timber.e(throwable));
    }

    /**
     * Chooses where a fresh image comes from by book kind: ebooks use the detail lookup, uploaded
     * magazines use their S3 copy, and other books use an ISBN search whose foreign flag follows
     * the genre.
     */
    private void onReloadClicked() {
        if (AppUtil.isEbook(book)) {
            subscriptions.add(searchForeignBook(book.bookId, book.genreId));
        } else if (BookUtil.isUploadMagazineBook(book.bookId)) {
            bookImage = getCurrentBookImage();
            // A magazine image with no imageUrl reloads nothing, but the event and result below
            // are still sent.
            if (bookImage.imageUrl != null) {
                // Example: an imageUrl ending in ".gif" with a release date inside the last ten
                // years takes the new-issue path with the blocking dialog; a ".jpg" URL, or a
                // release date older than that, takes the old-issue path.
                if (bookImage.imageUrl.endsWith(".gif")
                        && book.releaseDate != null
                        && dateCheck(book.releaseDate)) {
                    showProgressDialog();  // New issue uploaded magazine
                    subscriptions.add(searchMagazineReloadNewImage(bookImage));
                } else {
                    subscriptions.add(searchMagazineReloadImage(bookImage)); // Old issue uploaded magazine image
                }
            }
        } else {
            if (BookUtil.isForeignBook(book.genreId)) {
                subscriptions.add(searchBookReloadImage(book.isbn, false, true));
            } else {
                subscriptions.add(searchBookReloadImage(book.isbn, false, false));
            }
        }

        // Posted right away, before the asynchronous reload finishes, and only when the shown
        // image is not user-supplied.
        if (!getCurrentBookImage().isUserImage) {
            EventBus.getDefault().post(new RefreshBackgroundEvent(true));
        }

        // RESULT_OK is set whatever the reload later does, so the caller refreshes on any reload
        // tap.
        setResult(RESULT_OK);
    }

    /**
     * Searches by ISBN and hands the first result's imageUrl, when non-empty, to updateImage,
     * which downloads and stores it; a progress indicator covers the search only. onReloadClicked
     * always passes searchFlag false.
     */
    private Subscription searchBookReloadImage(String isbn, boolean searchFlag, boolean foreignFlag) {
        return bookRepository.searchReloadImage(isbn, searchFlag, foreignFlag)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchResult -> {
                    // Only the first search result is considered.
                    jp.co.valvilio.readee.data.entity.Book newBook = searchResult.books.get(0);
                    if (newBook != null) {
                        String imageUrl = newBook.imageUrl;
                        if (!TextUtils.isEmpty(imageUrl)) {
                            subscriptions.add(updateImage(imageUrl));
                        }
                    }
                }, throwable -> Timber.e(throwable));
    }

    /**
     * Runs when the S3 key state is "upload": searches by JAN, and only a result whose imageUrl
     * ends in ".jpg" is downloaded. The state is then checked again: "upload" uploads the bitmap
     * and then saves the cover on the server, "updateDB" only saves it, anything else stops. There
     * is no observeOn, so these callbacks run off the main thread, and each stopping branch closes
     * the blocking dialog through dismissProgressDialog.
     */
    private Subscription searchMagazineNewReloadImage(String isbn, boolean searchFlag, boolean foreignFlag, String awss3key, String imageUrl) {
        return bookRepository.searchReloadImage(isbn, searchFlag, foreignFlag)
                .subscribeOn(Schedulers.io())
                .subscribe(searchResult -> {
                    // A one-element array lets the inner upload subscriber read the bitmap
                    // assigned inside this lambda.
                    final Bitmap[] bitmap = new Bitmap[1];
                    jp.co.valvilio.readee.data.entity.Book newBook = searchResult.books.get(0);
                    if (newBook != null) {
                        String s3ImageUrl = newBook.imageUrl;
                        if (s3ImageUrl != null && s3ImageUrl.endsWith(".jpg")) {
                            try {
                                // Picasso's get() downloads synchronously, which is allowed here
                                // because the callback runs on an io thread; a failed download
                                // leaves the slot null.
                                bitmap[0] = Picasso.get().load(s3ImageUrl).get();
                            } catch (Exception e) {
                            }
                            if (bitmap[0] != null) {
                                String result = awsImageLoader.getS3Resource(awss3key);
                                if (result.equals("upload")) {
                                    UploadedMagazineCovers uploadedMagazineCovers = new UploadedMagazineCovers();
                                    uploadedMagazineCovers.imageUrl = imageUrl;
                                    uploadedMagazineCovers.awss3key = awss3key;
                                    uploadedMagazineCovers.bookId = book.bookId;
                                    uploadedMagazineCovers.releaseDate = book.releaseDate;
                                    uploadedMagazineCovers.hasCache = true;
                                    // The uploaded record carries the original image URL, the S3
                                    // key, the book id and release date, with hasCache set; once
                                    // the upload emits, the cover is registered on the server.
                                    awsImageLoader.uploadMagazineForGetImageAgain(bitmap[0], uploadedMagazineCovers).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Subscriber<AWSImageLoader.UploadedImage>() {
                                                @Override
                                                public void onCompleted() {

                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    dismissProgressDialog();
                                                }

                                                @Override
                                                public void onNext(AWSImageLoader.UploadedImage uploadedImage) {
                                                    // Sequence 1 is passed because a single cover is
                                                    // registered for this book.
                                                    subscriptions.add(uploadMagazineOfServer(awss3key, imageUrl, book.bookId, book.releaseDate, 1, bitmap[0]));
                                                }
                                            });
                                } else if (result.equals("updateDB")) {
                                    subscriptions.add(uploadMagazineOfServer(awss3key, imageUrl, book.bookId, book.releaseDate, 1, bitmap[0]));
                                } else {
                                    dismissProgressDialog();
                                }
                            } else {
                                dismissProgressDialog();
                            }
                        } else {
                            dismissProgressDialog();
                        }
                    } else {
                        dismissProgressDialog();
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    dismissProgressDialog();
                });
    }

    /**
     * Registers one magazine cover on the server and, when the server reports success, repoints
     * the current bookImage at the S3 key. releaseDate is formatted as a four-digit year followed
     * by two-digit month and day with no separators; it has to be non-null, which onReloadClicked
     * checks before the new-issue path.
     */
    private Subscription uploadMagazineOfServer(String awss3key, String imageUrl, String bookId, Timestamp releaseDate, int sequence, Bitmap bitmap) {
        MagazineUpload magazineUpload = new MagazineUpload();
        List<MagazineUpload.MagazineCover> covers = new ArrayList<>();
        String oneStringdate = DateTimeUtils.toLocalDateTime(releaseDate).format(DateTimeFormatter.ofPattern("uuuuMMdd"));
        MagazineUpload.MagazineCover cover = new MagazineUpload.MagazineCover(awss3key, imageUrl, bookId, oneStringdate, sequence);
        covers.add(cover);
        magazineUpload.magazineCovers = covers;
        return bookRepository.postSaveMagazineCover(magazineUpload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onNext(CommonEntity commonEntity) {
                        // The image becomes a user image stored under the S3 key, and imageUrl is
                        // cleared so later downloads take the S3 branch; size comes from the
                        // downloaded bitmap. refreshImage then reloads the pager and, when it
                        // ends, closes the blocking dialog.
                        if (commonEntity.success) {
                            bookImage.width = (double) bitmap.getWidth();
                            bookImage.height = (double) bitmap.getHeight();
                            bookImage.isUserImage = true;
                            bookImage.awss3key = awss3key;
                            bookImage.imageUrl = null;
                            bookImage.updateDate = DateUtil.now();
                            // sync() runs the database update on the calling thread, which is the
                            // main thread because of observeOn above.
                            bookImageRepository.update(bookImage).sync();
                            bookRepository.setNeedSyncbooks(book.bookId);
                            subscriptions.add(refreshImage());
                        } else {
                            // When the server declines, nothing is changed locally and only the
                            // dialog is closed.
                            dismissProgressDialog();
                        }
                    }
                });
    }

    /**
     * Old-issue magazine reload: updateMagazineImage tries the S3 copy, then all images of the
     * book are read again, sorted and shown through a new adapter, and bookshelf conditions are
     * rechecked.
     */
    private Subscription searchMagazineReloadImage(BookImage bookImage) {
        return updateMagazineImage(bookImage)
                .asSingle()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> bookImageRepository.findBookImages(book)
                        .asSingle()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bookImages -> {
                            // Positions follow the BookImageComparator order: three images sorted
                            // as c, a, b become items 0, 1, 2 in that order.
                            pagerItems.clear();

                            Collections.sort(bookImages, new BookImageComparator());

                            for (int i = 0; i < bookImages.size(); i++) {
                                pagerItems.add(new BookImagePagerItem(bookImages.get(i), i));
                            }

                            pagerAdapter = new BookImagePagerAdapter(getSupportFragmentManager(), pagerItems, book);
                            binding.pager.setAdapter(pagerAdapter);
                            conditionsCheck();
                        }, throwable -> Timber.e(throwable))
                , throwable -> Timber.e(throwable));
    }

    /**
     * Only starts updateMagazineNewImage; refreshing the pager and closing the dialog are handled
     * inside it, so the success handler has nothing to do.
     */
    private Subscription searchMagazineReloadNewImage(BookImage bookImage) {
        return updateMagazineNewImage(bookImage)
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        integer -> {
                        },
                        throwable -> Timber.e(throwable));
    }

    /**
     * Reloads and re-sorts the book's images into a new adapter, reruns the shelf checks, and
     * closes the blocking dialog when the subscription ends, which finishes both new-issue
     * outcomes.
     */
    private Subscription refreshImage() {
        return bookImageRepository.findBookImages(book)
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(() -> dismissProgressDialog())
                .subscribe(bookImages -> {
                    pagerItems.clear();

                    Collections.sort(bookImages, new BookImageComparator());

                    for (int i = 0; i < bookImages.size(); i++) {
                        pagerItems.add(new BookImagePagerItem(bookImages.get(i), i));
                    }

                    pagerAdapter = new BookImagePagerAdapter(getSupportFragmentManager(), pagerItems, book);
                    binding.pager.setAdapter(pagerAdapter);
                    conditionsCheck();
                }, throwable -> Timber.e(throwable));
    }

    /**
     * Ebook reload: the foreign flag comes from the genre, and the detail's non-empty imageUrl is
     * handed to updateImage.
     */
    private Subscription searchForeignBook(String bookId, String genreId) {
        boolean foreign = AppUtil.isForeignBook(genreId);
        return bookRepository.getDetail(bookId, foreign)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(detailBook -> {
                    if (detailBook != null) {
                        String imageUrl = detailBook.imageUrl;
                        if (!TextUtils.isEmpty(imageUrl)) {
                            subscriptions.add(updateImage(imageUrl));
                        }
                    }
                }, throwable -> Timber.e(throwable));
    }

    /**
     * Returns work that, when subscribed, downloads imageUrl synchronously and, if a bitmap was
     * obtained, stores the working URL, the bitmap size and a new update date, then flags the book
     * for sync. It emits 0 in every case that finishes, so updateImage reloads the pager whether
     * or not the image changed.
     */
    private Result<Integer> updateBookImage(String imageUrl) {
        return Result.create(() -> {
            // The shown image is read when the work runs on the io thread, not when the Result is
            // created.
            bookImage = getCurrentBookImage();
            Bitmap[] bitmap = new Bitmap[1];
            // Arrays let the nested lookup callback hand back the URL and bitmap it obtained.
            String[] lookedUpImageUrl = new String[1];
            try {
                bitmap[0] = Picasso.get().load(imageUrl).get();
            } catch (Exception e) {
                // On a missing image outside the upload bucket, look up a fresh image URL and retry
                if (e.getMessage() != null
                        && e.getMessage().equals("HTTP 404")
                        && !imageUrl.startsWith("https://uploaded-images-prod.example/")) {
                    // toBlocking makes this thread wait for the lookup; errors in the lookup or in
                    // the second download are swallowed and leave the bitmap null, so nothing is
                    // saved.
                    bookRepository.searchBookImage(bookImage.book.bookId, BookUtil.isForeignBook(bookImage.book.genreId)).toBlocking().subscribe(response -> {
                        try {
                            lookedUpImageUrl[0] = response.imageUrl;
                            bitmap[0] = Picasso.get().load(response.imageUrl).get();
                        } catch (Exception e1) {
                        }
                    }, throwable -> {
                    });
                }
            }
            if (bitmap[0] != null) {
                Timber.e("Reloaded");
                bookImage = getCurrentBookImage();
                // Example: the first URL gives 404 and the lookup returns a URL that loads, so the
                // record stores the looked-up URL; if the first URL loads directly, it is stored
                // as given.
                if (null != lookedUpImageUrl[0])
                    bookImage.imageUrl = lookedUpImageUrl[0];
                else
                    bookImage.imageUrl = imageUrl;
                bookImage.width = (double) bitmap[0].getWidth();
                bookImage.height = (double) bitmap[0].getHeight();
                bookImage.updateDate = DateUtil.now();

                bookImageRepository.update(bookImage).sync();
                bookRepository.setNeedSyncbooks(book.bookId);
            }

            return 0;
        });
    }

    /**
     * Old-issue magazine work: derives the S3 key from the current imageUrl with generateKey, or
     * reuses the stored key when imageUrl is already null, and tries to download that S3 object.
     * Only when it loads is the record switched to a user image under that key with imageUrl
     * cleared; it emits 0 either way.
     */
    private Result<Integer> updateMagazineImage(BookImage bookImage) {
        return Result.create(() -> {
            Bitmap bitmap = null;
            String awss3key;
            if (bookImage.imageUrl != null) {
                awss3key = MagazineImageUtil.generateKey(bookImage.imageUrl, book.bookId, book.releaseDate);
            } else {
                awss3key = bookImage.awss3key;
            }
            String imageUrl = MagazineImageUtil.generateAwsUrl(awss3key);

            try {
                bitmap = Picasso.get().load(imageUrl).get();
            } catch (Exception e) {
            }

            if (bitmap != null) {
                bookImage.width = (double) bitmap.getWidth();
                bookImage.height = (double) bitmap.getHeight();
                bookImage.isUserImage = true;
                bookImage.awss3key = awss3key;
                bookImage.imageUrl = null;
                bookImage.updateDate = DateUtil.now();

                bookImageRepository.update(bookImage).sync();
                bookRepository.setNeedSyncbooks(book.bookId);
            }

            return 0;
        });
    }

    /**
     * New-issue magazine work, run on an io thread: the key comes from generateNewKey, and
     * awsImageLoader's state for it decides the branch. "upload" hands over to
     * searchMagazineNewReloadImage, "updateDB" downloads the existing S3 object, stores it on the
     * record and refreshes the pager, and any other state or a failed download only closes the
     * blocking dialog.
     */
    private Result<Integer> updateMagazineNewImage(BookImage bookImage) {
        return Result.create(() -> {
            Bitmap bitmap = null;
            String awss3key;
            if (bookImage.imageUrl != null) {
                awss3key = MagazineImageUtil.generateNewKey(bookImage.imageUrl, book.bookId, book.releaseDate);
            } else {
                awss3key = bookImage.awss3key;
            }
            String imageUrl = MagazineImageUtil.generateAwsUrl(awss3key);
            String result = awsImageLoader.getS3Resource(awss3key);

            if (result.equals("upload")) {
                // The search uses the book's JAN with searchFlag true and foreign false, unlike
                // the ISBN path used for other books.
                subscriptions.add(searchMagazineNewReloadImage(book.jan, true, false, awss3key, imageUrl));
            } else if (result.equals("updateDB")) {
                try {
                    bitmap = Picasso.get().load(imageUrl).get();
                } catch (Exception e) {
                }
                if (bitmap != null) {
                    bookImage.width = (double) bitmap.getWidth();
                    bookImage.height = (double) bitmap.getHeight();
                    bookImage.isUserImage = true;
                    bookImage.awss3key = awss3key;
                    bookImage.imageUrl = null;
                    bookImage.updateDate = DateUtil.now();

                    bookImageRepository.update(bookImage).sync();
                    bookRepository.setNeedSyncbooks(book.bookId);
                    // refreshImage closes the blocking dialog when it ends, so no dismiss call is
                    // needed in this branch.
                    subscriptions.add(refreshImage());
                } else {
                    dismissProgressDialog();
                }
            } else {
                dismissProgressDialog();
            }
            return 0;
        });
    }

    /**
     * Runs updateBookImage on an io thread, then rebuilds the pager from the database the same way
     * as the old-issue magazine reload and rechecks bookshelf conditions.
     */
    private Subscription updateImage(String imageUrl) {
        return updateBookImage(imageUrl)
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> bookImageRepository.findBookImages(book)
                        .asSingle()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bookImages -> {
                            pagerItems.clear();

                            Collections.sort(bookImages, new BookImageComparator());

                            for (int i = 0; i < bookImages.size(); i++) {
                                pagerItems.add(new BookImagePagerItem(bookImages.get(i), i));
                            }

                            pagerAdapter = new BookImagePagerAdapter(getSupportFragmentManager(), pagerItems, book);
                            binding.pager.setAdapter(pagerAdapter);
                            conditionsCheck();
                        }, throwable -> Timber.e(throwable)), throwable -> Timber.e(throwable));
    }

    /**
     * Opens the comment editor for the shown image with request code 125; onActivityResult
     * refreshes the displayed comment when the editor returns OK.
     */
    private void buttonCommentAction() {
        bookImage = getCurrentBookImage();

        BookImageCommentUpdater updater = new BookImageCommentUpdater(bookImage);
        Intent intent = new Intent(this, BookImagePropertyEditActivity.class);
        intent.putExtra("propertyUpdater", updater);
        startActivityForResult(intent, 125);
    }

    /**
     * The delete action sits on the negative button; it deletes the item at index, which
     * onPageSelected keeps in step with the pager, rather than asking the adapter.
     */
    protected void buttonDeleteAction() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.message_delete_book_image_confirm)
                .setNegativeButton(R.string.delete, (dialog, which) -> {
                    subscriptions.add(deleteBookImage(pagerItems.get(index).bookImage));
                    // The result is set on confirmation, before the deletion completes.
                    setResult(RESULT_OK);
                })
                .setPositiveButton(R.string.cancel, null)
                .create()
                .show();
    }

    /**
     * Flags the book for sync, deletes the image, then removes it from the shared list at the same
     * index, notifies the adapter, updates the buttons for the page now shown and rechecks
     * bookshelf conditions.
     */
    private Subscription deleteBookImage(BookImage bookImage) {
        bookRepository.setNeedSyncbooks(bookImage.book.bookId);
        return bookImageRepository.delete(this, bookImage)
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    pagerItems.remove(index);
                    pagerAdapter.notifyDataSetChanged();

                    // Example: with three images and index 2 deleted, two remain and index equals
                    // the size, so the buttons follow the last item at 1; deleting index 0 of
                    // three makes the former second image item 0.
                    if (index > 0 && index == pagerItems.size()) {
                        updateButtons(pagerItems.get(pagerItems.size() - 1).bookImage);
                    } else {
                        updateButtons(pagerItems.get(index).bookImage);
                    }

                    conditionsCheck();
                }, throwable -> Timber.e(throwable));
    }

    /**
     * First load: sorts the images, fills the shared list, chooses the start page and only then
     * installs the tap, page-change and comment listeners, so none of these react before the
     * images arrive.
     */
    private void updateBookImageList(List<BookImage> bookImages) {
        Collections.sort(bookImages, new BookImageComparator());
        int selectedIndex = -1;

        for (int i = 0; i < bookImages.size(); i++) {
            pagerItems.add(new BookImagePagerItem(bookImages.get(i), i));
        }

        pagerAdapter.notifyDataSetChanged();

        // A usable index wins; otherwise the image whose id equals coverImageId is chosen; if
        // neither applies, no page is set and the buttons are left as they are. Example: index -1,
        // coverImageId 42 and sorted ids [7, 42] select page 1.
        if (index >= 0 && index < bookImages.size()) {
            selectedIndex = index;
            binding.pager.setCurrentItem(selectedIndex);
            updateButtons(bookImages.get(index));
        } else {
            if (coverImageId >= 0) {
                for (int i = 0; i < bookImages.size(); i++) {
                    BookImage bookImage = bookImages.get(i);
                    if (bookImage.id == coverImageId) {
                        // The bookImage field is set only when the page comes from the cover id.
                        this.bookImage = bookImage;
                        selectedIndex = i;
                        binding.pager.setCurrentItem(selectedIndex);
                        break;
                    }
                }
            }
            if (selectedIndex >= 0) {
                updateButtons(bookImages.get(selectedIndex));
            }
        }

        // Only a confirmed single tap toggles the header and footer, so a double tap does not
        // toggle them twice.
        final GestureDetector tapGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                changeMenuAnimation();
                return super.onSingleTapConfirmed(e);
            }
        });

        binding.pager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tapGestureDetector.onTouchEvent(event);
                // Returning false lets the ViewPager still receive the event and handle swipes.
                return false;
            }
        });

        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both fields follow the page the user swiped to, since deletion and the menu read
                // them.
                index = position;
                coverImageId = (pagerItems.get(index).bookImage.isCover) ? pagerItems.get(index).bookImage.id : -1;
                updateButtons(pagerItems.get(index).bookImage);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The comment button gets its listener only here, after the first load.
        binding.commentImage.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View view) {
                buttonCommentAction();
            }
        });
    }

    /**
     * Queries the book's images on an io thread with a progress indicator and passes the list to
     * updateBookImageList on the main thread; errors are only logged.
     */
    private Subscription findBookImageList(Book book) {
        return bookImageRepository.findBookImages(book)
                .asSingle()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateBookImageList, throwable -> Timber.e(throwable));
    }

    /**
     * Delete and comment are enabled only for a user image that is not the cover and whose S3 key
     * does not start with "magazine_cover_". The second branch reads awss3key, so a user image is
     * expected to carry a non-null key.
     */
    private void updateButtons(BookImage bookImage) {
        if (!bookImage.isUserImage || bookImage.isCover) {
            inactiveView(binding.deleteImage);
            inactiveView(binding.commentImage);
        } else if (bookImage.awss3key.startsWith("magazine_cover_")) {
            inactiveView(binding.deleteImage);
            inactiveView(binding.commentImage);
        } else {
            activeView(binding.deleteImage);
            activeView(binding.commentImage);
        }
    }

    /**
     * A disabled button also gets a fixed color filter so it looks inactive.
     */
    private void inactiveView(ImageView view) {
        view.setEnabled(false);
        view.setColorFilter(0xFF606060);
    }

    /**
     * Removing the filter restores the icon's own colors.
     */
    private void activeView(ImageView view) {
        view.setEnabled(true);
        view.setColorFilter(null);
    }

    /**
     * From Android 11 (R) the JPEG, quality 100, goes through MediaStore into a Readee folder
     * under Pictures; on older versions it is written as a file in a Readee folder at the external
     * storage root. Both paths then broadcast a media scan and signal completion; failures are
     * reported as a plain Exception through onError.
     */
    private void saveImageToGallery(Bitmap bitmap, Subscriber<? super Boolean> subscriber) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (bitmap == null) {
                subscriber.onError(new Exception());
            }
            // MediaStore date columns are in seconds, hence the division: 5,000,500 ms gives 5,000
            // s, and the expiry of that value plus 86,400,000 ms gives 91,400 s.
            Long collection = System.currentTimeMillis();
            String uniqueName = String.format("%s.jpg", ""+System.currentTimeMillis());
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + File.separator + "Readee");
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, uniqueName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.MediaColumns.DATE_ADDED, collection / 1000);
            values.put(MediaStore.MediaColumns.DATE_MODIFIED, collection / 1000);
            values.put(MediaStore.MediaColumns.DATE_EXPIRES, (collection + 86400000L) / 1000);
            // While IS_PENDING is 1 the new item is hidden from other apps, so a half-written file
            // is not shown in galleries.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            ContentResolver resolver = this.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try {
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                        throw new IOException("Failed to compress");
                    }
                }
                // After writing, the pending flag is cleared and the expiry removed, so the item
                // becomes visible and keeps no expiry.
                values.clear();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                values.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
                resolver.update(uri, values, null, null);
            } catch (FileNotFoundException fnf) {
                subscriber.onError(new Exception());
            } catch (IOException io) {
                subscriber.onError(new Exception());
            }  catch (Exception e) {
                subscriber.onError(new Exception());
            }
            // The scan broadcast is followed by onCompleted, which downloadImage turns into the
            // success toast.
            try {
                Intent scanIntent = new Intent();
                scanIntent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                scanIntent.setData(uri);
                sendBroadcast(scanIntent);
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(new Exception());
            }
        } else {
            if (bitmap == null) {
                subscriber.onError(new Exception());
            }
            // mkdir creates just this one folder under the storage root.
            File extDir = new File(Environment.getExternalStorageDirectory(), "Readee");
            if (!extDir.exists()) extDir.mkdir();
            // The file name is the current time in milliseconds with a ".jpg" suffix, as in the
            // MediaStore branch.
            String fileName = System.currentTimeMillis() + ".jpg";
            File outFile = new File(extDir, fileName);
            if (!outFile.exists()) {
                try {
                    outFile.createNewFile();
                } catch (Exception e) {
                    subscriber.onError(new Exception());
                }
            }
            try {
                FileOutputStream out = new FileOutputStream(outFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (FileNotFoundException fnf) {
                subscriber.onError(new Exception());
            } catch (IOException io) {
                subscriber.onError(new Exception());
            } catch (Exception e) {
                subscriber.onError(new Exception());
            }
            try {
                Intent scanIntent = new Intent();
                scanIntent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                scanIntent.setData(Uri.fromFile(outFile));
                sendBroadcast(scanIntent);
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(new Exception());
            }
        }
    }

    /**
     * Opens the URL through Firebase Performance's URL wrapper, so the request is recorded as a
     * network trace, and decodes the stream into a Drawable. It blocks, so it is called from the
     * io thread of downloadImage, and returns null on any failure, which both callers report as an
     * error.
     */
    private Drawable loadImageFromNetwork(String urlString) {
        Drawable drawable = null;
        try {
            InputStream is = FirebasePerfUrlConnection.openStream(new URL(urlString));
            drawable = Drawable.createFromStream(is, "image.jpg");
        } catch (Exception e) {
        }
        return drawable;
    }

    private void saveBookImageFromLocal(BookImage bookImage, Subscriber<? super Boolean> subscriber) {
        if (!TextUtils.isEmpty(bookImage.awss3key)) {
            String imageUrl = null;
            // Builds the download URL from a bucket prefix plus the image's S3 key.
            if ("dev".equals("togoogle")) {
                imageUrl = "https://uploaded-images-stage.example/" + bookImage.awss3key;
            } else {
                imageUrl = "https://uploaded-images-prod.example/" + bookImage.awss3key;
            }
            BitmapDrawable drawable = (BitmapDrawable) loadImageFromNetwork(imageUrl);
            if (drawable != null) {
                saveImageToGallery(drawable.getBitmap(), subscriber);
            } else {
                subscriber.onError(new Exception());
            }
        } else {
            subscriber.onError(new Exception());
        }
    }

    /**
     * Images without an S3 key are downloaded from their stored imageUrl instead.
     */
    private void saveBookImageFromNetwork(BookImage bookImage, Subscriber<? super Boolean> subscriber) {
        BitmapDrawable drawable = (BitmapDrawable) loadImageFromNetwork(bookImage.imageUrl);
        if (drawable != null) {
            saveImageToGallery(drawable.getBitmap(), subscriber);
        } else {
            subscriber.onError(new Exception());
        }
    }

    /**
     * For each bookshelf that contains this book, and whose conditions check returns 1, that
     * shelf's matcher-else-delete runs synchronously on this thread through toBlocking; then the
     * general matcher runs for the book. All outcomes are ignored. Shelf ids come back as strings
     * and are parsed with Long.parseLong.
     */
    private void conditionsCheck() {
        List<String> list = bookRepository.selectBookToBookShelfId(String.valueOf(book.id));
        for (int i = 0; i < list.size(); i++) {
            String searchId = list.get(i);
            if (bookShelfsRepository.selectBookshelfConditionsCheck(Long.parseLong(searchId)) == 1) {
                BookShelf bookShelf = bookShelfsRepository.selectBookShelfById(Long.parseLong(searchId));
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
        // The general matcher's results, errors and completion are all ignored.
        bookShelfAutoRegisterManager.factoryBookShelfConditionMatcher()
                .exec(book)
                .subscribe(bookShelf -> {
                }, throwable -> {
                }, () -> {
                });
    }

    /**
     * Registers the permission launcher below Android 13; AndroidX requires
     * registerForActivityResult to be called before the activity is started, which is why onCreate
     * calls this. The callback runs once per entry in the result map, and only one permission is
     * requested, so a grant starts one download and a denial shows save_fail once.
     */
    private void permissionCheckAndRequest() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            try {
                requestMultiplePermissionsLauncher = registerForActivityResult(
                        new ActivityResultContracts.RequestMultiplePermissions(),
                        isGranted -> {
                            isGranted.forEach((permission, granted) -> {
                                if (granted) {
                                    downloadImage();
                                } else {
                                    Toast.makeText(BookImageActivity.this,
                                            getString(R.string.save_fail),
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                );
            } catch (Exception e) {
                Toast.makeText(BookImageActivity.this,
                        getString(R.string.save_fail),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The dialog cannot be cancelled and keeps the screen on; it stays until dismissProgressDialog
     * closes it at the end of the new-issue reload.
     */
    private void showProgressDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_image_book_dialog_progress, null);
        view.setKeepScreenOn(true);
        mAlertDialog = new AlertDialog.Builder(BookImageActivity.this).setView(view).setCancelable(false).show();
    }
    /**
     * The new-issue reload calls this from io threads as well, so off the main thread the
     * dismissal is posted to the main looper, since dialogs may only be touched there.
     */
    private void dismissProgressDialog() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                if (mAlertDialog != null && mAlertDialog.isShowing()) {
                    mAlertDialog.dismiss();
                }
            });
        }
    }

    // True when the release date lies within the last ten years
    private boolean dateCheck(Timestamp timestamp) {
        // The check uses !before, so a release date exactly at the ten-year cutoff still counts as
        // recent.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -10);
        return !timestamp.before(calendar.getTime());
    }
}
