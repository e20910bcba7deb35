/*
 * Lets the user pick photos from the device's image library in a grid, then either hands the
 * chosen file paths back to the caller or uploads them as images of a book. onCreate reads the
 * book, the count of already registered images and the pick mode from the intent. init then fills
 * the adapter from a background MediaStore query. Picks flow into buttonCompleteAction: with no
 * book the paths are returned under result code 145. Otherwise closeAction decodes and compresses
 * them on a worker thread, and updateImages uploads them, records them in BookRepository, reruns
 * bookshelf condition matching and finishes with RESULT_OK. Rx work goes into one
 * CompositeSubscription that onDestroy unsubscribes.
 */
package jp.co.valvilio.readee.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.aws.AWSImageLoader;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.ImageUtil;
import jp.co.valvilio.readee.databinding.ActivityBookImagePickupBinding;
import jp.co.valvilio.readee.databinding.LayoutBookImagePickupItemBinding;
import jp.co.valvilio.readee.util.LogUtil;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class BookImageEditActivity extends BaseActivity {

    private ActivityBookImagePickupBinding binding;
    private Book book;
    /**
     * Number of images the caller already has, defaulting to 0 when the extra is missing. Only the
     * no-book limit check uses it, adding it to the size of the new selection.
     */
    private int registeredImgCount;

    private ImagePickupAdapter adapter;

    @Inject CompositeSubscription subscriptions;
    @Inject BookImageRepository bookImageRepository;
    @Inject BookRepository bookRepository;
    @Inject BookShelfAutoRegisterManager bookShelfAutoRegisterManager;
    @Inject BookShelvesRepository bookShelfsRepository;
    @Inject AWSImageLoader awsImageLoader;

    /**
     * Read from the intent in onCreate and then fixed; it decides which grid click listener init
     * installs.
     */
    private boolean isMultiplePickup;
    private ArrayList<String> selectedImagePathList = new ArrayList<>();

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_image_pickup);
        // Injection runs after setContentView but before init, because init uses subscriptions and
        // the adapter callbacks reach the injected repositories.
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        Intent intent = getIntent();
        // A missing extra leaves book null, which buttonCompleteAction treats as the
        // return-paths-only case.
        book = (Book) intent.getSerializableExtra("book");
        registeredImgCount = intent.getIntExtra("imageCount", 0);
        isMultiplePickup = intent.getBooleanExtra(
            "isMultipleImagePickup", false);
        init();
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override protected void onDestroy() {
        // Stops the gallery fetch and any upload still in progress. RxJava's CompositeSubscription
        // also unsubscribes anything added after this point right away.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * 初期化処理.
     */
    private void init() {
        binding.backImage.setOnClickListener(v -> finish());
        binding.completeText.setOnClickListener(v -> {
            selectedImagePathList.clear();
            buttonCompleteAction(selectedImagePathList);
        });

        binding.grid.setFastScrollEnabled(false);

        adapter = new ImagePickupAdapter(getApplicationContext());
        if (isMultiplePickup) {
            // In multiple mode a tap only toggles selection. Nothing is returned until the
            // complete button is pressed.
            binding.grid.setOnItemClickListener((parent, view, position, id) -> adapter.changeSelection(position));

            adapter.setMultiplePick(true);
        } else {
            // In single mode a tap returns just the tapped path at once. getSelected adds nothing
            // here because changeSelection is only wired up in multiple mode, so the list stays at
            // one entry.
            binding.grid.setOnItemClickListener((parent, view, position, id) -> {
                GalleryImage image = adapter.getItem(position);
                ArrayList<String> list = new ArrayList<>();
                list.add(image.filePath);
                buttonCompleteAction(list);
            });

            // Multiple set false
            adapter.setMultiplePick(false);
        }
        binding.grid.setAdapter(adapter);

        // The MediaStore query runs on an io thread, and the adapter is filled on the main thread,
        // where notifyDataSetChanged must run. A fetch error is only logged, and changeDisplay is
        // then not called.
        subscriptions.add((fetchGalleryImages(this)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()))
            .subscribe(images -> {
                Timber.e("fetch completed");
                adapter.addAll(images);
                changeDisplay();
            }, e -> Timber.e(e)));
    }

    protected void buttonCompleteAction(ArrayList<String> selectedImagePathList) {
        // Selected paths are appended to the list passed in. For the complete button that is the
        // activity field, which is cleared before each call.
        for (GalleryImage image : adapter.getSelected()) {
            selectedImagePathList.add(image.filePath);
        }
        // 書籍未所持の場合
        if (book == null) {
            // Example: limit 10, imageCount extra 8 and three paths selected give totalCount 11.
            // That exceeds 10, so the dialog shows and nothing is returned. With two paths
            // selected the total of 10 passes.
            int count = selectedImagePathList.size();
            int totalCount = registeredImgCount + count;
            int limit = getResources().getInteger(R.integer.book_image_count_limit);
            if (limit < totalCount) {
                String message = getResources().getString(R.string.format_book_image_limit_error);
                new AlertDialog.Builder(this)
                    .setMessage(String.format(message, limit))
                    .setPositiveButton(R.string.ok, null)
                    .create()
                    .show();
                return;
            }
            // An empty selection passes the limit check but returns nothing, so the activity stays
            // open.
            if (CollectionUtil.isNotEmpty(selectedImagePathList)) {

                // The intent only carries the path list back through setResult; EditActivity is
                // not started here.
                Intent intent = new Intent(this, EditActivity.class);

                intent.putExtra("selectedImagePathList", selectedImagePathList);

                // The caller has to check for result code 145 to read selectedImagePathList.
                setResult(145, intent);
                finish();
            }
        } else {
            closeAction(selectedImagePathList);
        }
    }

    private void closeAction(ArrayList<String> selectedImagePathList) {
        // An empty selection does nothing. The stored image count is read with sync(), so it is
        // fetched on the calling click-listener thread before stored plus new images are compared
        // with the limit.
        if (CollectionUtil.isNotEmpty(selectedImagePathList)) {
            // 上限チェック
            int size = bookImageRepository.getUserImageCount(book)
                .sync() + selectedImagePathList.size();
            int limit = getResources().getInteger(R.integer.book_image_count_limit);
            if (limit < size) {
                String message = getResources().getString(R.string.format_book_image_limit_error);
                new AlertDialog.Builder(this)
                    .setMessage(String.format(message, limit))
                    .setPositiveButton(R.string.ok, null)
                    .create()
                    .show();
                return;
            }

            // Decoding and compressing the full-size files runs on a new plain thread, not an Rx
            // scheduler. That same thread then calls updateImages.
            new Thread(new Runnable() {
                @Override public void run() {
                    ArrayList<Bitmap> bitmaps = new ArrayList<>();
                    Matrix matrix = new Matrix();
                    for (String filePath : selectedImagePathList) {
                        Bitmap originalBitmap = BitmapFactory.decodeFile(filePath);
                        int degree = ImageUtil.getRotateDegree(filePath);
                        Bitmap resizedBitmap;
                        if (degree > 0) {
                            // setRotate replaces the previous rotation, so one Matrix can be
                            // reused for every file. Files with degree 0 or less skip the matrix
                            // entirely.
                            matrix.setRotate(degree);
                            resizedBitmap = ImageUtil.compressBitmap(originalBitmap, matrix);
                        } else {
                            resizedBitmap = ImageUtil.compressBitmap(originalBitmap);
                        }
                        bitmaps.add(resizedBitmap);
                    }

                    updateImages(bitmaps);
                    // Clearing only drops the list's references; each upload observable was
                    // already handed its bitmap inside updateImages.
                    bitmaps.clear();
                }
            }).start();
        }
    }

    private void updateImages(ArrayList<Bitmap> bitmaps) {
        List<AWSImageLoader.UploadedImage> uploadedImages = new ArrayList<>();
        List<Observable<AWSImageLoader.UploadedImage>> list = new ArrayList<>();
        for (Bitmap bitmap : bitmaps) {
            list.add(awsImageLoader.upload(bitmap));
        }
        // merge runs all uploads together and emits each result as it finishes, so uploadedImages
        // need not follow the selection order.
        Observable<AWSImageLoader.UploadedImage> merge = Observable.merge(list);
        // If any upload fails, merge ends with an error: only a toast appears, no image is
        // inserted and the activity stays open. uploadedImages is only changed on the main thread,
        // after observeOn.
        subscriptions.add(merge.subscribeOn(Schedulers.io())
            .doOnSubscribe(() -> ProgressUtil.show(this))
            .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(uploadedImages::add,
                throwable ->  Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show(),
                () -> {
                    // upload completed
                    for (AWSImageLoader.UploadedImage uploadedImage : uploadedImages) {
                        // Each insert is forced to finish with toBlocking before the next one
                        // starts, so all rows exist before the sync flag is set and shelf
                        // conditions are checked.
                        bookRepository.insertUserImage(book, uploadedImage.awsKey,
                            (double) uploadedImage.image.getWidth(),
                            (double) uploadedImage.image.getHeight()).asSingle().subscribeOn(Schedulers.io()).toBlocking().value();
                    }
                    bookRepository.setNeedSyncbooks(book.bookId);
                    // Runs before finish so that shelf membership is re-evaluated with the new
                    // images already stored.
                    conditionsCheck();
                    setResult(RESULT_OK);
                    finish();
                }));
    }

    /**
     * 表示切り替え.
     */
    private void changeDisplay() {
        // Only one view is made visible and neither is hidden here, so the other keeps the
        // visibility the layout gave it.
        if (adapter.isEmpty()) {
            binding.notFoundText.setVisibility(View.VISIBLE);
        } else {
            binding.grid.setVisibility(View.VISIBLE);
        }
    }

    private Observable<List<GalleryImage>> fetchGalleryImages(final Context context) {
        return Observable.create(new Observable.OnSubscribe<List<GalleryImage>>() {
            @Override public void call(Subscriber<? super List<GalleryImage>> subscriber) {
                List<GalleryImage> galleryImages = new ArrayList<>();

                final String[] projection = {
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID
                };
                // Newest photos come first, ordered by DATE_TAKEN. Each row's path is read from
                // the DATA column.
                Cursor cursor =
                    context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");

                // A null or empty cursor yields an empty list, which is still emitted once before
                // completion. changeDisplay then shows the not-found text.
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        final GalleryImage galleryImage = new GalleryImage();
                        galleryImage.filePath = cursor.getString(cursor
                            .getColumnIndex(MediaStore.Images.Media.DATA));
                        galleryImages.add(galleryImage);
                    }
                }

                if (cursor != null) {
                    cursor.close();
                }

                subscriber.onNext(galleryImages);
                subscriber.onCompleted();
            }
        });
    }

    private void conditionsCheck() {
        // Finds the shelves linked to the book by book.id, whereas updateImages flags sync by
        // book.bookId. The shelf ids come back as strings and are parsed to long below.
        List<String> bookShelfIds = bookRepository.selectBookToBookShelfId(String.valueOf(book.id));

        for (int i = 0; i < bookShelfIds.size(); i++) {
            String bookShelfId = bookShelfIds.get(i);
            int conditionsCheck = bookShelfsRepository.selectBookshelfConditionsCheck(Long.parseLong(
                bookShelfId));
            // Only shelves whose condition flag equals 1 are re-evaluated, synchronously through
            // toBlocking. Their results and any error are ignored.
            if (conditionsCheck == 1) {
                BookShelf bookshelf = bookShelfsRepository.selectBookShelfById(Long.parseLong(bookShelfId));
                bookShelfAutoRegisterManager.factoryBookShelfConditionMatcherElseDelete(bookshelf)
                    .exec(book)
                    .toBlocking()
                    .subscribe(new Subscriber<Book>() {
                        @Override public void onCompleted() {
                        }

                        @Override public void onError(Throwable e) {
                        }

                        @Override public void onNext(Book book) {
                        }
                    });
            }
        }
        // The final matcher pass is subscribed without blocking and without being added to
        // subscriptions, and every callback is empty.
        bookShelfAutoRegisterManager.factoryBookShelfConditionMatcher()
            .exec(book)
            .subscribe(result -> {
            }, e -> {
            }, () -> {
            });
    }

    /**
     * Every image from a fetch starts unselected; isSelected changes only through changeSelection.
     */
    private static class GalleryImage {
        public String filePath;
        public boolean isSelected = false;
    }

    private class ImagePickupAdapter extends BaseAdapter {
        private List<GalleryImage> data = new ArrayList<>();
        private Matrix matrix = new Matrix();

        private Context context;
        private LayoutInflater inflater;

        private boolean isMultiplePick;

        public ImagePickupAdapter(Context context) {
            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override public GalleryImage getItem(int i) {
            return data.get(i);
        }

        /**
         * The position doubles as the id, so ids are not stable across addAll.
         */
        @Override public long getItemId(int i) {
            return i;
        }

        public void setMultiplePick(boolean multiplePick) {
            isMultiplePick = multiplePick;
        }

        /**
         * Returns selected images in grid order, not in the order they were tapped.
         */
        public ArrayList<GalleryImage> getSelected() {
            ArrayList<GalleryImage> results = new ArrayList<>();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                if (data.get(i).isSelected) {
                    results.add(data.get(i));
                }
            }
            return results;
        }

        @Override public int getCount() {
            return data.size();
        }

        /**
         * Replaces the current list instead of appending to it, then redraws even if the copy
         * failed.
         */
        public void addAll(List<GalleryImage> collection) {
            try {
                data.clear();
                data.addAll(collection);
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            }
            notifyDataSetChanged();
        }

        public void changeSelection(int i) {
            // Toggles, so a second tap deselects. The redraw makes the check mark follow the new
            // state.
            data.get(i).isSelected = !data.get(i).isSelected;
            notifyDataSetChanged();
        }

        @Override public View getView(int i, View view, ViewGroup viewGroup) {
            LayoutBookImagePickupItemBinding binding;
            // Recycled rows keep their binding in the view tag, so only new rows are inflated.
            if (view == null) {
                binding = LayoutBookImagePickupItemBinding.inflate(inflater, viewGroup, false);
                view = binding.getRoot();
                view.setTag(binding);
            } else {
                binding = (LayoutBookImagePickupItemBinding) view.getTag();
            }

            GalleryImage image = getItem(i);

            // In single mode the check mark is never touched and keeps its layout visibility.
            if (isMultiplePick) {
                binding.checkImage.setVisibility(image.isSelected? View.VISIBLE: View.GONE);
            }

            File file = new File(image.filePath);

            // Picasso decodes each file into a 256 by 256 center-cropped thumbnail, so the grid
            // never shows full-size bitmaps.
            Picasso.get()
                .load(file)
                .resize(256, 256)
                .centerCrop()
                .into(binding.image);

            return view;
        }

        public void clear() {
            data.clear();
            notifyDataSetChanged();
        }
    }
}
