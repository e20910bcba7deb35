/*
 * Shows a dialog that cannot be cancelled after a book is added or found. It reports the result
 * message, title, authors, cover, read state and shelves. onCreateDialog injects the dependencies,
 * reads the arguments, builds the dialog and calls makeViews, which starts two asynchronous loads.
 * The image load sets bookImage, and the detail action needs that field. In continuity scan mode
 * the buttons are hidden, back is ignored and the dialog removes itself after 1.5 s. Otherwise
 * back or close finishes the hosting activity. Removal notifies a BarcodeReaderActivity host
 * before dismissing.
 */
package jp.co.valvilio.readee.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.utils.BookSearchResult;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.FragmentSearchAddBookResultBinding;
import jp.co.valvilio.readee.model.ReadStatus;
import jp.co.valvilio.readee.util.VibrationHelper;
import jp.co.valvilio.readee.view.activity.BarcodeReaderActivity;
import jp.co.valvilio.readee.view.activity.BookDetailActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class BookSearchAddBookResultDialogFragment extends BaseDialogFragment {

    public static final String TAG = "jp.co.valvilio.readee.view.fragment.BookSearchAddBookResultDialogFragment";

    public static final String KEY_BOOK = "book";
    public static final String KEY_RESULT_STATUS = "resultStatus";
    public static final String KEY_CONTINUITY_SCAN_MODE = "continuityScanMode";

    @Inject BookRepository bookRepository;
    @Inject BookImageRepository bookImageRepository;
    @Inject AuthorRepository authorRepository;
    @Inject VibrationHelper vibrationHelper;

    private Book book;
    private BookImage bookImage;
    private BookSearchResult searchResult;
    private FragmentSearchAddBookResultBinding binding;
    private boolean continuityScanMode;

    /**
     * All three values go into the arguments, so both Book and BookSearchResult must be
     * Serializable.
     */
    public static DialogFragment newInstance(Book book, BookSearchResult result, boolean continuityScanMode) {
        DialogFragment newInstance = new BookSearchAddBookResultDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BOOK, book);
        bundle.putSerializable(KEY_RESULT_STATUS, result);
        bundle.putBoolean(KEY_CONTINUITY_SCAN_MODE, continuityScanMode);
        newInstance.setArguments(bundle);
        return newInstance;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection must run before makeViews, because that method calls all four injected
        // objects.
        getComponent().inject(this);
        View view = View.inflate(getContext(), R.layout.fragment_search_add_book_result, null);
        Bundle bundle = getArguments();
        this.book = (Book) bundle.getSerializable(KEY_BOOK);
        this.searchResult = (BookSearchResult) bundle.getSerializable(KEY_RESULT_STATUS);
        this.continuityScanMode = bundle.getBoolean(KEY_CONTINUITY_SCAN_MODE);
        // Both the fragment and the dialog are made non-cancelable, so neither back nor an outside
        // touch can dismiss them implicitly. Back is routed through the key listener instead.
        setCancelable(false);
        Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        // Only the release of the back key (ACTION_UP) is handled, so the action fires once rather
        // than on both down and up. In scan mode false is returned, and because the dialog is
        // non-cancelable, back then does nothing.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if( (!continuityScanMode) &&
                    (event.getAction() == KeyEvent.ACTION_UP)
                    && (keyCode ==  KeyEvent.KEYCODE_BACK)) {
                buttonCloseAction();
                return true;
            }

            return false;
        });

        binding = FragmentSearchAddBookResultBinding.bind(view);
        // Touches that reach the content view itself are consumed, so they go no further.
        binding.contentView.setOnTouchListener((v, event) -> true);
        binding.buttonClose.setOnClickListener(v -> buttonCloseAction());
        binding.barcodeScan.setOnClickListener(v -> barcodeScanAction());
        binding.backBookShelf.setOnClickListener(v -> backBookShelfAction());
        binding.layoutBookDetail.setOnClickListener(v -> bookshelfDetailAction());
        binding.detailSetting.setOnClickListener(v -> bookshelfDetailAction());

        makeViews();
        return dialog;
    }

    private void makeViews() {
        binding.editTextBookshelf.setText(this.searchResult.resultStatusMessage);
        // On success the first image is stored in bookImage and loaded into the thumbnail. Errors
        // are only logged.
        this.bookImageRepository.findBookImages(this.book).asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFindBookImagesSuccess, this::onError);

        binding.title.setText(book.title);
        this.authorRepository.getAuthorNameList(this.book)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGetAuthorsStringSuccess, this::onError);

        // The stored readState code is mapped through ReadStatus.forCode to a string resource,
        // then formatted with the prepend_colon resource.
        String readState = getContext().getString(ReadStatus.forCode(this.book.readState).getTitleResId());
        binding.status.setText(prependColon(readState));
        // Unlike status, the shelf line uses a literal ": " prefix, and it is read synchronously
        // from the repository.
        binding.shelf.setText(": " + this.getBookShelNames());

        if(continuityScanMode) {
            binding.backBookShelf.setVisibility(View.GONE);
            binding.barcodeScan.setVisibility(View.GONE);
            binding.buttonClose.setVisibility(View.GONE);
            // makeViews runs on the main thread, so the no-argument Handler posts to the main
            // looper. After 1500 ms barcodeScanAction removes the dialog and scanning resumes.
            new Handler().postDelayed(() -> barcodeScanAction(), 1500);
        } else {
            binding.backBookShelf.setVisibility(View.VISIBLE);
            binding.barcodeScan.setVisibility(View.VISIBLE);
            binding.buttonClose.setVisibility(View.VISIBLE);
        }

        // Only the two "added" statuses, BARCODE_ADD and SEARCH_ADD, trigger the 500 ms vibration.
        if(BookSearchResult.ResultStatus.BARCODE_ADD.equals(this.searchResult.resultStatus) || BookSearchResult.ResultStatus.SEARCH_ADD.equals(this.searchResult.resultStatus)) {
            this.vibrationHelper.vibrate(500);
        }
    }

    /**
     * Joins the names of non-default shelves with commas. For example, shelves [default, "A", "B"]
     * give "A,B", and a book on only the default shelf gives "".
     */
    public String getBookShelNames() {
        StringBuilder sb = new StringBuilder();
        List<BookShelf> bookShelfs = this.bookRepository.getBookShelfs(this.book);
        for (BookShelf shelf: bookShelfs) {
            if(shelf.isDefault) continue;

            if(sb.length() > 0) sb.append(",");
            sb.append(shelf.name);
        }
        return sb.toString();
    }


    /**
     * When the fragment is detached, getActivity() is null and nothing is done, not even the
     * dismiss.
     */
    private void remove() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            if(fragmentActivity instanceof BarcodeReaderActivity)
                ((BarcodeReaderActivity) fragmentActivity).dismissBookSearchAddBookResultDialogFragment();

            // dismissAllowingStateLoss lets the delayed scan-mode callback dismiss even after the
            // activity has saved its state.
            dismissAllowingStateLoss();
        }
    }

    protected void barcodeScanAction() {
        remove();
    }

    /**
     * This only does something when the host is a BarcodeReaderActivity. Any other host leaves the
     * dialog open.
     */
    protected void backBookShelfAction() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null && (fragmentActivity instanceof BarcodeReaderActivity)) {
                ((BarcodeReaderActivity) fragmentActivity).backBookShelf();
                remove();
        }
    }

    protected void bookshelfDetailAction() {
        // The tap is ignored until onFindBookImagesSuccess has stored an image with a URL, so a
        // tap before the image load finishes does nothing.
        if(this.book == null || this.bookImage == null || this.bookImage.imageUrl == null) return;

        // toBlocking() waits on the calling thread, here the UI thread, until the cover lookup
        // emits.
        BookImage image = this.bookImageRepository.findCoverImage(this.book).asSingle()
                .toBlocking()
                .value();

        // Without a cover image, empty strings, 0 and false are passed in place of the cover's
        // fields.
        if(image != null) {
            BookDetailActivity.start(getActivity(),
                    this.book.bookId,
                    BookUtil.isForeignBook(this.book.genreId),
                    this.bookImage.imageUrl,
                    this.binding.thumbnailImage,
                    image.imageUrl,
                    image.awss3key,
                    image.colorStart,
                    image.isUserImage
            );
        } else {
            BookDetailActivity.start(getActivity(),
                    this.book.bookId,
                    BookUtil.isForeignBook(this.book.genreId),
                    this.bookImage.imageUrl,
                    this.binding.thumbnailImage,
                    "",
                    "",
                    0,
                    false
            );
        }
    }

    protected void buttonCloseAction() {
        dismissAllowingStateLoss();
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private String prependColon(String value) {
        return getContext().getString(R.string.prepend_colon, value);
    }

    /**
     * Only the first image is used. fetchPicasso emits a request that is fitted into the
     * thumbnail, and its errors go to Timber.
     */
    private void onFindBookImagesSuccess(List<BookImage> bookImages) {
        if(CollectionUtil.isNotEmpty(bookImages)) {
            this.bookImage = bookImages.get(0);
            this.bookImageRepository.fetchPicasso(
                    getContext(),
                    bookImage.imageUrl,
                    bookImage.awss3key,
                    bookImage.isUserImage,
                    book.bookId
            ).subscribe(r -> {
                r.fit().into(binding.thumbnailImage);
                    },
                    Timber::e);
        }
    }

    /**
     * Joins author names with "/". For example, ["A", "B"] gives "A/B", and an empty list leaves
     * the field as "".
     */
    private void onGetAuthorsStringSuccess(List<String> authers) {
        String autherText = "";
        for (String strauther : authers) {
            if (TextUtils.isEmpty(autherText)) {
                autherText = strauther;
            } else {
                autherText = autherText + "/" + strauther;
            }
        }
        this.binding.author.setText(autherText);
    }

    private void onError(Throwable e) {
        Timber.e(e);
    }
}
