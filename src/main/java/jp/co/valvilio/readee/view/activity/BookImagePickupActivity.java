/*
 * Lets the user pick photos from the device gallery and either returns their file paths to the
 * caller or, when a Book is passed in, compresses and uploads them and records them against that
 * book. On creation it queries MediaStore off the main thread and fills a grid adapter whose items
 * carry their own selection flags. A choice goes through buttonCompleteAction or closeAction, and
 * both check the per-book image limit first. The upload path crosses threads: a worker thread
 * decodes and compresses the bitmaps and posts an UpdateImageEvent. The main-thread handler then
 * uploads them, saves the records, reruns shelf auto-registration and finishes with RESULT_OK.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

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
import jp.co.valvilio.readee.events.UpdateImageEvent;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.ImagePickupErrorLogUtil;
import jp.co.valvilio.readee.util.LogUtil;
import jp.co.valvilio.readee.view.widget.clicklistener.OnDoubleClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BookImagePickupActivity extends BaseActivity {

  /**
   * Both Book-based overloads start the upload flow. When the uploads are saved, the caller gets
   * request code 117 with RESULT_OK and no extras.
   */
  public static void start(Activity activity, Book book, boolean isMultipleImagePickup) {
    Intent intent = new Intent(activity, BookImagePickupActivity.class);
    intent.putExtra("isMultipleImagePickup", isMultipleImagePickup);
    intent.putExtra("book", book);
    activity.startActivityForResult(intent, 117);
  }

  public static void start(Fragment fragment, Book book, boolean isMultipleImagePickup) {
    Intent intent = new Intent(fragment.getContext(), BookImagePickupActivity.class);
    intent.putExtra("isMultipleImagePickup", isMultipleImagePickup);
    intent.putExtra("book", book);
    fragment.startActivityForResult(intent, 117);
  }

  /**
   * Passes no book, so the chosen paths are returned to the caller instead of uploaded.
   * registerdImgCount is added to the selection count for the limit check.
   */
  public static void start(Fragment fragment, int registerdImgCount, boolean isMultipleImagePickup) {
    Intent intent = new Intent(fragment.getContext(), BookImagePickupActivity.class);
    intent.putExtra("isMultipleImagePickup", isMultipleImagePickup);
    intent.putExtra("imageCount", registerdImgCount);
    fragment.startActivityForResult(intent, 117);
  }

  @Inject BookShelvesRepository bookShelfsRepository;
  @Inject BookRepository bookRepository;
  @Inject BookImageRepository bookImageRepository;
  @Inject BookShelfAutoRegisterManager bookShelfAutoRegisterManager;
  @Inject AWSImageLoader awsImageLoader;
  @Inject CompositeSubscription subscriptions;
  private ActivityBookImagePickupBinding binding;
  private ImagePickupAdapter adapter;
  private Book book;
  /**
   * Only used when book is null; it defaults to 0 if the extra is absent.
   */
  private int registeredImgCount;
  private boolean isMultiplePickup;
  /**
   * Created lazily by showDialog and reused for later uploads.
   */
  private Dialog dialog;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_book_image_pickup);
    // Injection has to come before init, which uses subscriptions and the adapter's collaborators.
    // EventBus registration has to be done before closeAction can post an UpdateImageEvent back to
    // this activity.
    this.getComponent().inject(this);
    EventBus.getDefault().register(this);
    Intent intent = this.getIntent();
    book = (Book)intent.getSerializableExtra("book");
    registeredImgCount = intent.getIntExtra("imageCount", 0);
    isMultiplePickup = intent.getBooleanExtra("isMultipleImagePickup", false);
    init();
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  /**
   * Unsubscribing cancels a pending gallery load or upload chain and, through doOnUnsubscribe,
   * dismisses the progress dialog. Unregistering stops a late UpdateImageEvent from reaching the
   * destroyed activity.
   */
  @Override protected void onDestroy() {
    subscriptions.unsubscribe();
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  private void init() {
    binding.backImage.setOnClickListener(view -> finish());
    binding.completeText.setOnClickListener(new OnDoubleClickListener() {
      @Override public void onSingleClick(View view) {
        buttonCompleteAction();
      }
    });
    binding.grid.setFastScrollEnabled(false);
    adapter = new ImagePickupAdapter(getApplicationContext());
    // In multiple mode a tap only toggles the item's flag; the complete button later collects
    // every flagged item.
    if (isMultiplePickup) {
      binding.grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          adapter.changeSelection(position);
        }
      });
      adapter.setMultiplePick(true);
    } else {
      binding.grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          GalleryImage item = adapter.getItem(position);
          ArrayList<String> selectedImagePathList = new ArrayList<>();
          selectedImagePathList.add(item.filePath);
          // With a book, the single tapped path goes straight to the limit check and upload.
          if (book != null) {
            closeAction(selectedImagePathList);
          } else {
            // buttonCompleteAction reads the selection from the flags, so the tapped item is
            // flagged only for that call and unflagged afterward. If the limit dialog appears, the
            // activity stays open with nothing selected.
            item.isSelected = true;
            buttonCompleteAction();
            item.isSelected = false;
          }
        }
      });
      adapter.setMultiplePick(false);
    }
    binding.grid.setAdapter(adapter);
    subscriptions.add(fetchGalleryImages(this)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            galleryImages -> {
              adapter.addAll(galleryImages);
              changeDisplay();
            },
            error -> {
              // Errors are only logged. changeDisplay is not called, so neither the grid nor the
              // not-found text is made visible.
              ImagePickupErrorLogUtil.uploadLog(error.getMessage(), "fetchGalleryImage.onError", spHelper.getString("readeeUserId"));
            }
        )
    );
  }

  /**
   * With no book, an empty selection still finishes with RESULT_OK, but the intent then lacks the
   * imagePath extra.
   */
  protected void buttonCompleteAction() {
    ArrayList<GalleryImage> selectedImageList = adapter.getSelected();
    ArrayList<String> selectedImagePathList = new ArrayList<>();
    for (GalleryImage item : selectedImageList) {
      selectedImagePathList.add(item.filePath);
    }
    if (book != null) {
      closeAction(selectedImagePathList);
    } else {
      int selectedCount = selectedImagePathList.size();
      // Example: with 8 images already registered and 3 selected, totalCount is 11. If the limit
      // resource were 10, the dialog would show and nothing would be returned. A total equal to
      // the limit is accepted.
      int totalCount = registeredImgCount + selectedCount;
      Resources rs = getResources();
      int maxCount = rs.getInteger(R.integer.book_image_count_limit);
      if (maxCount < totalCount) {
        String formatted = rs.getString(R.string.format_book_image_limit_error);
        new AlertDialog.Builder(this)
                .setMessage(String.format(formatted, maxCount))
                .setPositiveButton(R.string.ok, null)
                .create()
                .show();
      } else {
        Intent intent = new Intent();
        if (CollectionUtil.isNotEmpty(selectedImagePathList)) {
          intent.putExtra("imagePath", selectedImagePathList);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
      }
    }
  }

  /**
   * Does nothing for an empty list. The registered count comes from a synchronous repository call
   * on the calling thread, and then the same limit rule as in buttonCompleteAction applies.
   */
  private void closeAction(ArrayList<String> selectedImagePathList) {
    if(CollectionUtil.isNotEmpty(selectedImagePathList)) {
      int registeredCount = bookImageRepository.getUserImageCount(book).sync();
      int totalCount = registeredCount + selectedImagePathList.size();
      Resources rs = getResources();
      int maxCount = rs.getInteger(R.integer.book_image_count_limit);
      if (maxCount < totalCount) {
        String formatted = rs.getString(R.string.format_book_image_limit_error);
        new AlertDialog.Builder(this)
                .setMessage(String.format(formatted, maxCount))
                .setPositiveButton(R.string.ok, null)
                .create()
                .show();
      } else {
        // Decoding and compression run on a plain worker thread. Files that fail to decode are
        // skipped, so the posted list can be shorter than the selection, or even empty.
        new Thread(new Runnable() {
          @Override public void run() {
            ArrayList<Bitmap> bitmapList = new ArrayList<>();
            Matrix mtx = new Matrix();
            for (String selectedImagePath : selectedImagePathList) {
              Bitmap bitmap = BitmapFactory.decodeFile(selectedImagePath);
              if (bitmap != null) {
                int degree = ImageUtil.getRotateDegree(selectedImagePath);
                Bitmap compressedBitmap;
                // Only a positive degree triggers rotation. The single Matrix is reused across
                // files, and setRotate replaces any earlier rotation each time.
                if (degree > 0) {
                  mtx.setRotate(degree);
                  compressedBitmap = ImageUtil.compressBitmap(bitmap, mtx);
                } else {
                  compressedBitmap = ImageUtil.compressBitmap(bitmap);
                }
                bitmapList.add(compressedBitmap);
              }
            }
            // Because of ThreadMode.MAIN, the event reaches onUpdateImageEvent on the main thread.
            EventBus.getDefault().post(new UpdateImageEvent(bitmapList));
          }
        }).start();
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUpdateImageEvent(UpdateImageEvent event) {
    updateImages(event.bitmapList);
  }

  /**
   * Builds one upload Observable per bitmap and merges them, so uploaded images are collected in
   * the order they finish rather than the order they were selected. With an empty list the merge
   * completes at once, and the completion branch still runs with nothing to insert.
   */
  private void updateImages(ArrayList<Bitmap> bitmapList) {
    List<AWSImageLoader.UploadedImage> uploadedImageList = new ArrayList<>();
    List<Observable<AWSImageLoader.UploadedImage>> observableList = new ArrayList<>();
    for (Bitmap bitmap : bitmapList) {
      Observable<AWSImageLoader.UploadedImage> observable = awsImageLoader.upload(bitmap);
      observableList.add(observable);
    }
    // Clears the event's list once every bitmap has been handed to awsImageLoader.upload.
    bitmapList.clear();

    subscriptions.add(Observable.merge(observableList)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(() -> showDialog())
        .doOnUnsubscribe(() -> dismissDialog())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            image -> {
              uploadedImageList.add(image);
            },
            error -> {
              Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
              ApiErrorHandler.handle(error);
            },
            () -> {
              // Each insert is awaited with toBlocking before the next one starts, storing the
              // upload key with the image's width and height as doubles.
              for (AWSImageLoader.UploadedImage image : uploadedImageList) {
                bookRepository.insertUserImage(book, image.awsKey, (double) image.image.getWidth(),
                    (double) image.image.getHeight())
                    .asSingle().subscribeOn(Schedulers.io()).toBlocking().value();
              }
              // Runs only after all inserts. The book is marked for sync by bookId, while
              // conditionsCheck looks up its shelves by id.
              bookRepository.setNeedSyncbooks(book.bookId);
              conditionsCheck();
              setResult(Activity.RESULT_OK);
              finish();
            }
        )
    );
  }

  /**
   * Only one of the two views is made visible; the other keeps the visibility set in the layout.
   */
  private void changeDisplay() {
    if (adapter.isEmpty()) {
      binding.notFoundText.setVisibility(View.VISIBLE);
    } else {
      binding.grid.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Emits exactly one list and then completes; a null or empty cursor gives an empty list. Rows
   * are ordered newest first by DATE_TAKEN, and only the path from the DATA column is kept.
   */
  private Observable<List<GalleryImage>> fetchGalleryImages(final Context context) {
    return Observable
        .create(new Observable.OnSubscribe<List<GalleryImage>>() {
          @Override public void call(Subscriber<? super List<GalleryImage>> subscriber) {
            ArrayList<GalleryImage> imageList = new ArrayList<>();
            final String[] projection = { MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID };
            final String order = MediaStore.Images.Media.DATE_TAKEN + " DESC";
            final ContentResolver contentResolver = context.getContentResolver();
            Cursor mediaCursor = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                order
            );

            if (mediaCursor != null && mediaCursor.getCount() > 0) {
              while (mediaCursor.moveToNext()) {
                GalleryImage item = new GalleryImage();
                item.filePath = mediaCursor.getString(mediaCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                imageList.add(item);
              }
            }

            if (mediaCursor != null) {
              mediaCursor.close();
            }
            subscriber.onNext(imageList);
            subscriber.onCompleted();
          }
        });
  }

  /**
   * For each shelf linked to the book whose condition check returns 1, runs the
   * matcher-else-delete path and waits for it, ignoring every result and error. It then starts the
   * general matcher without waiting for it or keeping its subscription. Long.parseLong throws
   * NumberFormatException for a shelf id that is not numeric.
   */
  private void conditionsCheck(){
    List<String> bookShelfIdList = bookRepository.selectBookToBookShelfId(String.valueOf(book.id));

    int bookShelfIdListSize = bookShelfIdList.size();
    String bookShelfIdStr;

    for(int i = 0; i < bookShelfIdListSize; i++){
      bookShelfIdStr = bookShelfIdList.get(i);
      long bookShelfId = Long.parseLong(bookShelfIdStr);
      if(bookShelfsRepository.selectBookshelfConditionsCheck(bookShelfId) == 1){
        BookShelf bookShelf = bookShelfsRepository.selectBookShelfById(bookShelfId);

        bookShelfAutoRegisterManager.factoryBookShelfConditionMatcherElseDelete(bookShelf)
            .exec(book)
            .toBlocking()
            .subscribe(
                new Subscriber<Book>() {
                  @Override public void onCompleted() {}
                  @Override public void onError(final Throwable e) {}
                  @Override public void onNext(Book book) {}
                }
            );
      }
    }

    bookShelfAutoRegisterManager
        .factoryBookShelfConditionMatcher().exec(book)
        .subscribe(
            b -> { },
            e -> { },
            () -> { }
        );
  }

  private void showDialog() {
    // Any exception while building or showing the dialog is swallowed, and the upload continues
    // without it.
    try {
      // Built once and reused, so the window setup below runs only on the first call.
      if (dialog == null) {
        dialog = new Dialog(this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.setContentView(R.layout.fragment_progress_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Back and search keys are consumed and the dialog is not cancelable, so only
        // dismissDialog closes it.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
          @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH) {
              return true;
            }
            return false;
          }
        });
      }
      dialog.show();
    } catch (Exception e) {  }
  }

  private void dismissDialog() {
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  /**
   * The selection lives on the item rather than on the row view, so it survives view recycling in
   * the grid.
   */
  private static class GalleryImage {
    public boolean isSelected = false;
    public String filePath;
  }

  private class ImagePickupAdapter extends BaseAdapter {
    private List<GalleryImage> data = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private Matrix matrix = new Matrix();
    private boolean isMultiplePick;

    public ImagePickupAdapter(Context c) {
      context = c;
      this.inflater = (LayoutInflater)context.getSystemService
          (Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override public int getCount() {
      return data.size();
    }

    @Override public GalleryImage getItem(int position) {
      return data.get(position);
    }

    /**
     * Uses the position as the id, so ids change whenever addAll replaces the data.
     */
    @Override public long getItemId(int position) {
      return position;
    }

    public void setMultiplePick(boolean isMulti) {
      isMultiplePick = isMulti;
    }

    /**
     * Returns the flagged items in grid order, which is newest first.
     */
    public ArrayList<GalleryImage> getSelected() {
      ArrayList<GalleryImage> selectedImages = new ArrayList<>();
      int itemSize = data.size();
      for (int i=0; i< itemSize; i++) {
        if (data.get(i).isSelected) {
          selectedImages.add(data.get(i));
        }
      }
      return selectedImages;
    }

    /**
     * Replaces the contents instead of appending, then redraws the grid.
     */
    public void addAll(List<GalleryImage> files) {

      try {
        this.data.clear();
        this.data.addAll(files);
      } catch (Exception e) {
        LogUtil.printStackTrace(e);
      }

      notifyDataSetChanged();
    }


    /**
     * Changes the selected status for the image located at position.
     */
    public void changeSelection(int position) {
      // Flips the flag; notifyDataSetChanged redraws the checkmarks. An out-of-range position
      // throws from List.get.
      data.get(position).isSelected = !data.get(position).isSelected;
      notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      LayoutBookImagePickupItemBinding binding;
      View view = convertView;
      // A new row stores its binding as the view tag, so a recycled row reuses that binding
      // instead of inflating again.
      if (convertView == null) {
        binding = LayoutBookImagePickupItemBinding.inflate(inflater, parent, false);
        view = binding.getRoot();
        view.setTag(binding);
      } else {
        binding = (LayoutBookImagePickupItemBinding) view.getTag();
      }

      try {
        GalleryImage item = getItem(position);
        // The checkmark is only updated in multiple mode; in single mode its visibility is left as
        // the layout sets it.
        if (isMultiplePick) {
          binding.checkImage.setVisibility(item.isSelected ? View.VISIBLE : View.GONE );
        }
        if (item != null) {
          // Picasso loads the file as a 256 by 256 center-cropped thumbnail into the row's image
          // view. Any exception here is swallowed and the row is returned as it is.
          File imageFile = new File(item.filePath);
          Picasso.get()
              .load(imageFile)
              .resize(256, 256)
              .centerCrop()
              .into(binding.image);
        }
      } catch (Exception e) { }
      return view;
    }

    /**
     * Clear data.
     */
    public void clear() {
      // Empties the grid and redraws it.
      data.clear();
      notifyDataSetChanged();
    }

  }
}
