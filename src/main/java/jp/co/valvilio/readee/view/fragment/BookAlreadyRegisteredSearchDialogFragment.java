/*
 * Shows a non-cancelable dialog for a book that a search found already registered: the search
 * message, title, authors, read status, shelf names, purchase date and cover. onCreateDialog
 * injects the repositories, reads the Book and BookSearchResult from the arguments, wires the
 * listeners and then calls makeViews. The cover and author lookups run on the IO scheduler and
 * deliver to the main thread. onFindBookImagesSuccess keeps the first image in bookImage, and
 * bookshelfDetailAction later uses it to choose how to open the detail screen. Closing, by button
 * or back key, goes through remove, which calls dismiss on a hosting BarcodeReaderActivity before
 * dismissing the dialog.
 */
package jp.co.valvilio.readee.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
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
import jp.co.valvilio.readee.databinding.FragmentBookAlreadySearchRegisteredBinding;
import jp.co.valvilio.readee.model.ReadStatus;
import jp.co.valvilio.readee.util.ImageUtil;
import jp.co.valvilio.readee.view.activity.BarcodeReaderActivity;
import jp.co.valvilio.readee.view.activity.BookDetailActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class BookAlreadyRegisteredSearchDialogFragment extends BaseDialogFragment {
    public static final String TAG = BookAlreadyRegisteredSearchDialogFragment.class.getName();
    /**
     * Argument keys; onCreateDialog reads the values back under the same keys and casts them to
     * Book and BookSearchResult.
     */
    public static final String KEY_BOOK = "book";
    public static final String KEY_RESULT_STATUS = "resultStatus";

    @Inject
    BookImageRepository bookImageRepository;
    @Inject
    AuthorRepository authorRepository;
    @Inject
    BookRepository mBookRepository;

    private FragmentBookAlreadySearchRegisteredBinding binding;

    private Book book;
    private BookSearchResult searchResult;

    /**
     * Stays null until the image lookup returns a list with entries; bookshelfDetailAction
     * branches on whether it is set.
     */
    private BookImage bookImage;

    /**
     * Book and BookSearchResult go into the arguments as Serializable values, so the fragment can
     * rebuild them from its arguments when it is recreated.
     */
    public static DialogFragment newInstance(Book book, BookSearchResult resultStatus) {
        BookAlreadyRegisteredSearchDialogFragment fragment = new BookAlreadyRegisteredSearchDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_BOOK, book);
        args.putSerializable(KEY_RESULT_STATUS, resultStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection must come before makeViews, which uses all three repositories.
        getComponent().inject(this);
        View view = View.inflate(getContext(), R.layout.fragment_book_already_search_registered, null);
        Bundle args = getArguments();
        book = (Book) args.getSerializable(KEY_BOOK);
        searchResult = (BookSearchResult) args.getSerializable(KEY_RESULT_STATUS);
        // Both the fragment and the dialog are non-cancelable, so back presses and outside touches
        // never dismiss it on their own; the key listener below routes back to buttonCloseAction.
        setCancelable(false);

        Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(view);
        dialog.setOnKeyListener((di, keyCode, event) -> {
            // Acts only on key-up, so one press runs buttonCloseAction once; the key-down event
            // returns false, and because the dialog is not cancelable it has no effect.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                buttonCloseAction();
                return true;
            }

            return false;
        });
        binding = FragmentBookAlreadySearchRegisteredBinding.bind(view);

        // Returning true consumes every touch event that reaches the content view.
        binding.contentView.setOnTouchListener((v, event) -> true);
        binding.buttonClose.setOnClickListener(v -> {
            buttonCloseAction();
        });

        binding.layoutBookshelfDetail.setOnClickListener(v -> {
            bookshelfDetailAction();
        });
        // Runs last because it needs both the binding and the fields read from the arguments.
        makeViews();
        return dialog;
    }

    /**
     * Sets title, status, shelves and purchase date synchronously; the cover and the author line
     * are filled in later by the subscriber callbacks, and any failure there is only logged.
     */
    private void makeViews() {
        binding.textMessage.setText(searchResult.resultStatusMessage);
        binding.iconSetting.setText(jp.co.valvilio.readee.R.string.search_success_added);
        bookImageRepository.findBookImages(book)
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFindBookImagesSuccess, this::onError);
        binding.titleText.setText(book.title);
        authorRepository.getAuthorNameList(book)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGetAuthorsStringSuccess, this::onError);
        String statusTitleRaw;
        // A null readState shows the unspecified label; otherwise ReadStatus.forCode maps the
        // stored code to its title resource.
        if (book.readState != null) {
            statusTitleRaw = getContext().getString(ReadStatus.forCode(book.readState).getTitleResId());
        } else {
            statusTitleRaw = getContext().getString(R.string.book_shelf_type_unspecified);
        }
        String statusTitle = prependColon(statusTitleRaw);
        binding.status.setText(statusTitle);

        // Uses a literal ": " prefix here instead of the prepend_colon resource used for the other
        // rows.
        binding.registerDate.setText(": " + getBookShelNames());

        // A missing purchase date falls back to the title of ReadStatus.UNSPECIFIED.
        String purchaseDateTitle = prependColon(book.purchaseDate != null ? book.purchaseDate.toString() : getContext().getString(ReadStatus.UNSPECIFIED.getTitleResId()));
        binding.purchaseDate.setText(purchaseDateTitle);
    }

    /**
     * Queries the book's shelves synchronously on the calling thread and joins the names of
     * non-default shelves with commas. For example, shelves [default, "Novels", "Loaned"] give
     * "Novels,Loaned". With no shelves, or only default ones, the result is the fixed fallback
     * label.
     */
    public String getBookShelNames() {
        StringBuilder shelfNames = new StringBuilder();
        String names = "";
        List<BookShelf> bookShelfs = mBookRepository.getBookShelfs(book);
        for (BookShelf bookShelf : bookShelfs) {
            if (bookShelf.isDefault) {
                continue;
            }
            if (shelfNames.length() > 0) {
                shelfNames.append(",");
            }
            // names is only assigned after a shelf is appended, so it stays empty when every shelf
            // is skipped, which triggers the fallback below.
            names = shelfNames.append(bookShelf.name).toString();
        }
        if (names.isEmpty()) {
            names = "すべて";
        }
        return names;
    }

    private void remove() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BarcodeReaderActivity) {
            ((BarcodeReaderActivity) activity).dismiss();
        }
        // The state-loss variant lets the dismissal go through even if the host has already saved
        // its instance state.
        dismissAllowingStateLoss();
    }

    protected void buttonCloseAction() {
        remove();
    }

    /**
     * Dismisses first, then chooses a start call from which of book and bookImage are set. When
     * both are set, it blocks the calling thread on findCoverImage and passes the cover's URL, S3
     * key, colour and user-image flag, or empty strings with 0 and false if there is no cover. A
     * book without an image opens with empty image fields. An image without a book opens with an
     * empty id. With neither, the host activity is finished.
     */
    protected void bookshelfDetailAction() {
        remove();
        if (bookImage != null && book != null) {
            BookImage resizedBookImage = bookImageRepository.findCoverImage(book).asSingle().toBlocking().value();
            if (resizedBookImage != null) {
                BookDetailActivity.start(getActivity(), book.bookId, BookUtil.isForeignBook(book.genreId), bookImage.imageUrl, binding.thumbnailImage, resizedBookImage.imageUrl, resizedBookImage.awss3key, resizedBookImage.colorStart, resizedBookImage.isUserImage);
            } else {
                BookDetailActivity.start(getActivity(), book.bookId, BookUtil.isForeignBook(book.genreId), "", binding.thumbnailImage, "", "", 0, false);
            }
        } else if (bookImage == null && book != null) {
            BookDetailActivity.start(getActivity(), book.bookId, BookUtil.isForeignBook(book.genreId), "", binding.thumbnailImage, "", "", 0, false);
        } else if (bookImage != null && book == null) {
            BookDetailActivity.start(getActivity(), "", false, bookImage.imageUrl, binding.thumbnailImage, bookImage.imageUrl, bookImage.awss3key, bookImage.colorStart, bookImage.isUserImage);
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Formats str through the prepend_colon string resource.
     */
    private String prependColon(String str) {
        return getContext().getString(R.string.prepend_colon, str);
    }

    /**
     * Uses only the first image. If the fragment has lost its context by the time the result
     * arrives, the image is still stored but not loaded into the view.
     */
    private void onFindBookImagesSuccess(List<BookImage> bookImageList) {
        if (CollectionUtil.isNotEmpty(bookImageList)) {
            bookImage = bookImageList.get(0);

            if (getContext() != null) {
                // A non-empty S3 key overrides imageUrl on this object with a URL built from a
                // fixed prefix and the key, before the image is loaded.
                if (bookImage.awss3key != null && !bookImage.awss3key.isEmpty()) {
                    if ("dev".equals("togoogle")) {
                        bookImage.imageUrl = "https://uploaded-images-stage.example/" + bookImage.awss3key;
                    } else {
                        bookImage.imageUrl = "https://uploaded-images-prod.example/" + bookImage.awss3key;
                    }
                }
                ImageUtil.loadImage(bookImage.imageUrl, binding.thumbnailImage, null, null, null, null, true, false, mBookRepository, book.bookId, BookUtil.isForeignBook(book.genreId), bookImageRepository, null, book.id, null, book.releaseDate, null);
            }
        }
    }

    /**
     * Shared error handler for both lookups; it only logs, so the view keeps whatever fields were
     * already set.
     */
    private void onError(Throwable throwable) {
        Timber.e(throwable);
    }


    /**
     * Joins author names with "/", for example ["A", "B", "C"] gives "A/B/C". An empty list clears
     * the text. Leading empty names are replaced rather than joined, so ["", "B"] gives "B".
     */
    private void onGetAuthorsStringSuccess(List<String> list) {
        String str = "";
        for (String s : list) {
            if (TextUtils.isEmpty(str)) str = s;
            else str += "/" + s;
        }
        binding.authorText.setText(str);
    }

}
