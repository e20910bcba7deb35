/*
 * Shows a non-cancelable result dialog after a book is added or looked up from the barcode
 * scanner, with the search status message, title, authors, read status, shelves and a thumbnail.
 * The factory packs the book, search result and scan-mode flag into arguments; onCreateDialog
 * unpacks them, injects the repositories and calls makeViews, which loads images and authors on
 * the io scheduler and delivers them to the main thread. The image callback stores the first
 * BookImage in a field that the detail tap later needs, and on a 404 it tries to rebuild or
 * re-search the image URL and persist it. In continuous scan mode the dialog hides its buttons and
 * closes itself after a delay; otherwise the buttons and the back key drive the host activity.
 */
package jp.co.valvilio.readee.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.response.SearchBookImageResponse;
import jp.co.valvilio.readee.data.entity.utils.BookSearchResult;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.MagazineImageUtil;
import jp.co.valvilio.readee.databinding.FragmentSearchAddBookResultSearchBinding;
import jp.co.valvilio.readee.model.ReadStatus;
import jp.co.valvilio.readee.util.VibrationHelper;
import jp.co.valvilio.readee.view.activity.BarcodeReaderActivity;
import jp.co.valvilio.readee.view.activity.BookDetailActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class BookSearchAddBookResultSearchDialogFragment extends BaseDialogFragment {
    public static final String TAG = BookSearchAddBookResultSearchDialogFragment.class.getName();
    public static final String KEY_BOOK = "book";
    public static final String KEY_RESULT_STATUS = "resultStatus";
    public static final String KEY_CONTINUITY_SCAN_MODE = "continuityScanMode";

    /**
     * Set from the arguments in onCreateDialog and read by every loader and click handler below.
     */
    private Book book;
    private BookSearchResult searchResult;
    /**
     * Stays null until the image query returns a non-empty list; bookshelfDetailAction does
     * nothing while it is null.
     */
    private BookImage bookImage;
    /**
     * When true, the scan and shelf buttons are hidden, the back key is not intercepted, and the
     * dialog returns to scanning on its own after 1500 ms.
     */
    private boolean continuityScanMode;

    private FragmentSearchAddBookResultSearchBinding binding;

    @Inject
    BookRepository bookRepository;

    @Inject
    BookImageRepository bookImageRepository;

    @Inject
    AuthorRepository authorRepository;

    @Inject
    VibrationHelper vibrationHelper;

    /**
     * Stores the three values under the KEY_ constants so onCreateDialog can read them back;
     * getArguments() is dereferenced there directly, so the dialog must be built through this
     * factory.
     */
    public static DialogFragment newInstance(Book book, BookSearchResult bookSearchResult, boolean continuityScanMode) {
        BookSearchAddBookResultSearchDialogFragment fragment = new BookSearchAddBookResultSearchDialogFragment();
        final Bundle args = new Bundle();
        args.putSerializable(KEY_BOOK, book);
        args.putSerializable(KEY_RESULT_STATUS, bookSearchResult);
        args.putBoolean(KEY_CONTINUITY_SCAN_MODE, continuityScanMode);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection comes first because makeViews, called at the end of this method, uses every
        // injected field.
        getComponent().inject(this);
        final View contentView = View.inflate(getContext(), R.layout.fragment_search_add_book_result_search, null);

        final Bundle args = getArguments();
        this.book = (Book) args.getSerializable(KEY_BOOK);
        this.searchResult = (BookSearchResult) args.getSerializable(KEY_RESULT_STATUS);
        this.continuityScanMode = args.getBoolean(KEY_CONTINUITY_SCAN_MODE);

        // Both the fragment and the dialog are non-cancelable, so outside taps and the default
        // back handling never close it; the key listener below is the only back-key path.
        setCancelable(false);

        final Dialog dialog = new Dialog(getActivity());

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentView);
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            // Acts on key release only, so one back press runs buttonCloseAction once; in
            // continuous scan mode it returns false, and with the dialog non-cancelable the press
            // has no effect.
            if (!continuityScanMode && event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                buttonCloseAction();
                return true;
            }
            return false;
        });

        binding = FragmentSearchAddBookResultSearchBinding.bind(contentView);

        // Returning true consumes touches that reach the content container itself; child views
        // with their own click listeners still receive their clicks.
        binding.contentView.setOnTouchListener((v, event) -> true);
        binding.barcodeScan.setOnClickListener(v -> barcodeScanAction());
        binding.backBookShelf.setOnClickListener(v -> backBookShelfAction());
        binding.layoutBookDetail.setOnClickListener(v -> bookshelfDetailAction());

        // Runs after binding is set, because makeViews and its async callbacks write into the
        // bound views.
        makeViews();

        return dialog;
    }

    private void makeViews() {

        binding.editTextBookshelf.setText(searchResult.resultStatusMessage);

        // The image result arrives on the main thread in onFindBookImagesSuccess; errors are only
        // logged by onError.
        bookImageRepository.findBookImages(book)
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFindBookImagesSuccess, this::onError);

        binding.title.setText(book.title);

        // Authors load the same way and are joined for display by onGetAuthorsStringSuccess.
        authorRepository.getAuthorNameList(book)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGetAuthorsStringSuccess, this::onError);

        // The stored readState code is mapped to a ReadStatus, whose title resource is then
        // formatted through the prepend_colon string.
        String statusTitle = getContext().getString(ReadStatus.forCode(book.readState).getTitleResId());
        binding.status.setText(prependColon(statusTitle));
        binding.shelf.setText(": " + getBookShelNames());

        if (continuityScanMode) {
            binding.backBookShelf.setVisibility(View.GONE);
            binding.barcodeScan.setVisibility(View.GONE);
            // The Handler binds to the main looper here, so after 1500 ms barcodeScanAction runs
            // on the UI thread and removes the dialog, returning the user to the scanner without a
            // tap.
            new Handler().postDelayed(() -> barcodeScanAction(), 1500);
        } else {
            binding.backBookShelf.setVisibility(View.VISIBLE);
            binding.barcodeScan.setVisibility(View.VISIBLE);
        }
        // Only the two add outcomes vibrate; any other result status shows its message silently.
        if (BookSearchResult.ResultStatus.BARCODE_ADD.equals(searchResult.resultStatus) || BookSearchResult.ResultStatus.SEARCH_ADD.equals(searchResult.resultStatus)) {
            vibrationHelper.vibrate(500);
        }
    }

    /**
     * Joins the names of the book's non-default shelves with commas, e.g. shelves [default,
     * Novels, Manga] give "Novels,Manga"; when only the default shelf or no shelf is found, result
     * stays empty and the fixed fallback label is returned.
     */
    public String getBookShelNames() {
        StringBuilder sb = new StringBuilder();
        String result = "";
        for (BookShelf bookShelf : bookRepository.getBookShelfs(book)) {
            if (bookShelf.isDefault) {
                continue;
            }
            // A comma goes before every name except the first.
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(bookShelf.name);
            result = sb.toString();
        }
        return result.isEmpty() ? "すべて" : result;
    }

    /**
     * Tells a BarcodeReaderActivity host first, then dismisses with state loss allowed so the call
     * does not fail after state is saved; with no activity attached nothing happens, not even the
     * dismiss.
     */
    private void remove() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (activity instanceof BarcodeReaderActivity) {
                ((BarcodeReaderActivity) activity).dismissBookSearchAddBookResultDialogFragment();
            }
            dismissAllowingStateLoss();
        }
    }

    /**
     * バーコードスキャンへ戻るボタンを押された際の動作
     */
    protected void barcodeScanAction() {
        remove();
    }

    /**
     * 本棚へ戻るボタンを押された際の動作
     */
    protected void backBookShelfAction() {
        // Only a BarcodeReaderActivity host is handled; under any other host, or with none, the
        // tap does nothing.
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof BarcodeReaderActivity) {
            ((BarcodeReaderActivity) activity).backBookShelf();
            remove();
        }
    }

    /**
     * Opens BookDetailActivity with the thumbnail view only after the first image has loaded, so a
     * tap before the image query returns, or with a null imageUrl, is ignored.
     */
    protected void bookshelfDetailAction() {
        //詳細ページ表示
        if (book != null && bookImage != null && bookImage.imageUrl != null) {
            // The cover lookup blocks the calling thread until the Single emits; a null value
            // selects the second call below.
            BookImage coverImage = bookImageRepository.findCoverImage(book).asSingle().toBlocking().value();
            if (coverImage != null) {
                BookDetailActivity.start(getActivity(), book.bookId, BookUtil.isForeignBook(book.genreId),
                        bookImage.imageUrl, binding.thumbnailImage,
                        coverImage.imageUrl, coverImage.awss3key, coverImage.colorStart, coverImage.isUserImage);
            } else {
                // Without a cover, empty strings, 0 and false are passed for the cover URL, key,
                // start color and user-image flag.
                BookDetailActivity.start(getActivity(), book.bookId, BookUtil.isForeignBook(book.genreId),
                        bookImage.imageUrl, binding.thumbnailImage,
                        "", "", 0, false);
            }
        }
    }

    /**
     * 閉じるボタンを押された際の動作
     */
    protected void buttonCloseAction() {
        // Dismisses and then finishes the host, so closing the dialog leaves the whole screen;
        // getActivity() is expected to be attached here.
        dismissAllowingStateLoss();
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private String prependColon(String status) {
        return getContext().getString(R.string.prepend_colon, status);
    }

    /**
     * Only the first image of the list is used; an empty list leaves bookImage null and the
     * thumbnail unset.
     */
    private void onFindBookImagesSuccess(final List<BookImage> list) {
        if (CollectionUtil.isNotEmpty(list)) {
            bookImage = list.get(0);
            // fetchPicasso yields a RequestCreator that is fitted into the thumbnail; errors from
            // fetchPicasso itself are only logged, while load failures reach the Callback below.
            bookImageRepository.fetchPicasso(getContext(), bookImage.imageUrl, bookImage.awss3key, bookImage.isUserImage, book.bookId)
                    .subscribe(
                            requestCreator -> {
                                requestCreator.fit().into(binding.thumbnailImage, new Callback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        // Only an error whose message is exactly "HTTP 404" starts
                                        // recovery; any other failure leaves the thumbnail empty.
                                        if (e.getMessage() != null && e.getMessage().equals("HTTP 404")) {
                                            // Images already uploaded by users are not regenerated
                                            if (bookImage.imageUrl != null && !bookImage.imageUrl.startsWith("https://uploaded-images.example/")) {
                                                // The key is derived from the image URL, bookId and
                                                // release date; a null key sends the flow to the
                                                // search request instead.
                                                final String key = MagazineImageUtil.generateKey(bookImage.imageUrl, book.bookId, book.releaseDate);
                                                // The rebuilt-URL path applies only to ids with the
                                                // "null::jan" prefix and a non-null key; every other
                                                // case falls through to the search request.
                                                if (book.bookId.startsWith("null::jan") && key != null) {
                                                    final String imageUrl = MagazineImageUtil.generateAwsUrl(key);
                                                    Picasso.get().load(imageUrl).fit().into(binding.thumbnailImage, new Callback() {
                                                        @Override
                                                        public void onSuccess() {
                                                            // The rebuilt URL and key are persisted and the book
                                                            // is flagged for sync only after Picasso has
                                                            // actually loaded the image.
                                                            bookImageRepository.updateMagazineImage(book.id, imageUrl, key);
                                                            bookRepository.setNeedSyncbook(book.id);
                                                        }

                                                        @Override
                                                        public void onError(Exception e) {
                                                        }
                                                    });
                                                } else {
                                                    // Asks for a fresh image URL; the map step writes it
                                                    // to storage on an io thread before the result is
                                                    // handed to the main thread for display, and errors
                                                    // are dropped.
                                                    bookRepository.searchBookImage(book.bookId, BookUtil.isForeignBook(book.genreId))
                                                            .subscribeOn(Schedulers.io())
                                                            .observeOn(Schedulers.io())
                                                            .map(new Func1<SearchBookImageResponse, SearchBookImageResponse>() {
                                                                @Override
                                                                public SearchBookImageResponse call(SearchBookImageResponse result) {
                                                                    // Runs on an io thread, so the stored URL and sync
                                                                    // flag are updated before any UI work happens.
                                                                    bookImageRepository.updateImageurl(book.id, result.imageUrl);
                                                                    bookRepository.setNeedSyncbook(book.id);
                                                                    return result;
                                                                }
                                                            })
                                                            .subscribeOn(Schedulers.io())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribe(response -> {
                                                                // Display is attempted only after the new URL is
                                                                // stored; a failure here is ignored.
                                                                Picasso.get().load(response.imageUrl).fit().into(binding.thumbnailImage, new Callback() {
                                                                    @Override
                                                                    public void onSuccess() {

                                                                    }

                                                                    @Override
                                                                    public void onError(Exception e) {

                                                                    }
                                                                });
                                                            }, error -> {
                                                            });
                                                }
                                            }
                                        }
                                    }
                                });
                            },
                            e -> {
                                Timber.e(e);
                            }
                    );
        }
    }


    /**
     * Joins author names with "/", e.g. ["A", "B", "C"] gives "A/B/C"; since the check is on the
     * running result, an empty first name adds no leading slash, and an empty list clears the
     * field.
     */
    private void onGetAuthorsStringSuccess(final List<String> list) {
        String result = "";
        for (String author : list) {
            if (TextUtils.isEmpty(result)) {
                result = author;
            } else {
                result = result + "/" + author;
            }
        }
        binding.author.setText(result);
    }

    /**
     * Shared error handler for the image and author loads; failures are logged and the affected
     * view keeps its previous content.
     */
    private void onError(Throwable e) {
        Timber.e(e);
    }
}
