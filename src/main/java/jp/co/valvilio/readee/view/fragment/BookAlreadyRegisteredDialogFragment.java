/*
 * Shows a modal dialog telling the user that a book they looked up is already registered. It
 * displays the search result's message along with the book's title, authors, read status, register
 * date, purchase date and thumbnail. The Book and the search result come from the fragment
 * arguments, and the injected repositories fetch images and author names in the background. The
 * first image found is kept for the detail action. Back key and close button both run remove(),
 * while tapping the bookshelf area opens BookDetailActivity or, when neither book nor image is
 * known, finishes the host activity.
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
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.databinding.FragmentBookAlreadyRegisteredBinding;
import jp.co.valvilio.readee.model.ReadStatus;
import jp.co.valvilio.readee.util.ImageUtil;
import jp.co.valvilio.readee.view.activity.BarcodeReaderActivity;
import jp.co.valvilio.readee.view.activity.BookDetailActivity;

import org.threeten.bp.format.DateTimeFormatter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class BookAlreadyRegisteredDialogFragment extends BaseDialogFragment {

    /**
     * Class name, available to callers as a fragment tag.
     */
    public static final String TAG = BookAlreadyRegisteredDialogFragment.class.getName();
    public static final String KEY_BOOK = "book";
    /**
     * Argument key for the BookSearchResult whose resultStatusMessage becomes the dialog's message
     * text.
     */
    public static final String KEY_RESULT_STATUS = "resultStatus";

    @Inject
    BookImageRepository bookImageRepository;

    @Inject
    AuthorRepository authorRepository;

    @Inject
    BookRepository bookRepository;

    private FragmentBookAlreadyRegisteredBinding binding;

    private Book book;

    /**
     * Must be non-null when makeViews runs, since its message is read without a check.
     */
    private BookSearchResult searchResult;
    /**
     * Null until the image lookup returns a non-empty list; bookshelfDetailAction branches on it.
     */
    private BookImage bookImage;


    /**
     * Both values are stored in the fragment arguments, so they are still available when the
     * system recreates the fragment.
     */
    public static DialogFragment newInstance(Book book, BookSearchResult resultStatus) {
        BookAlreadyRegisteredDialogFragment bookAlreadyRegisteredDialogFragment = new BookAlreadyRegisteredDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BOOK, book);
        bundle.putSerializable(KEY_RESULT_STATUS, resultStatus);
        bookAlreadyRegisteredDialogFragment.setArguments(bundle);
        return bookAlreadyRegisteredDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection and argument reading both happen here, before makeViews uses the repositories
        // and fields. A missing arguments bundle throws NullPointerException on the first
        // getSerializable call.
        getComponent().inject(this);
        View view = View.inflate(getContext(), R.layout.fragment_book_already_registered, null);

        Bundle bundle = getArguments();
        book = (Book) bundle.getSerializable(KEY_BOOK);
        searchResult = (BookSearchResult) bundle.getSerializable(KEY_RESULT_STATUS);

        // Cancellation is turned off on both the fragment and the dialog, so outside touches never
        // close it and back presses close it only through the key listener below.
        setCancelable(false);
        Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        // Reacts only to the release of the back key, consuming it and running the close action;
        // every other event returns false and gets default handling.
        dialog.setOnKeyListener((DialogInterface arg0, int keyCode, KeyEvent event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    buttonCloseAction();
                    return true;
                }
            }

            return false;
        });
        binding = FragmentBookAlreadyRegisteredBinding.bind(view);
        binding.contentView.setOnTouchListener((v, event) -> {
            return true;    // Consume touches on the content
        });
        binding.buttonClose.setOnClickListener(v -> buttonCloseAction());
        binding.layoutBookshelfDetail.setOnClickListener(v -> bookshelfDetailAction());

        makeViews();
        return dialog;
    }

    private void makeViews() {
        binding.textMessage.setText(searchResult.resultStatusMessage);

        bookImageRepository.findBookImages(book).asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFindBookImagesSuccess, this::onError);

        binding.titleText.setText(book.title);
        authorRepository.getAuthorNameList(book)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGetAuthorsStringSuccess, this::onError);

        // A null read state shows the book_shelf_type_unspecified string rather than a ReadStatus
        // title.
        String readState = null;
        if (book.readState != null) {
            int code = book.readState;
            readState = getContext().getString(ReadStatus.forCode(code).getTitleResId());
        } else {
            readState = getContext().getString(R.string.book_shelf_type_unspecified);
        }
        binding.status.setText(prependColon(readState));

        // Turns the stored date into text, then into a timestamp and then a LocalDate, which is
        // printed as a four-digit year, month and day separated by slashes. A missing date shows
        // the unspecified-status title.
        String registerDate = book.registerDate != null
                ? DateUtil.timestampToLocalDate(DateUtil.stringToTimestamp(book.registerDate.toString()))
                        .format(DateTimeFormatter.ofPattern("uuuu/MM/dd"))
                : getContext().getString(ReadStatus.UNSPECIFIED.getTitleResId());

        binding.registerDate.setText(prependColon(registerDate));

        String purchaseDate = book.purchaseDate != null
                ? book.purchaseDate.toString()
                : getContext().getString(ReadStatus.UNSPECIFIED.getTitleResId());
        binding.purchaseDate.setText(prependColon(purchaseDate));
    }

    /**
     * If the host is a BarcodeReaderActivity, its dismiss() is called first.
     * dismissAllowingStateLoss then avoids the IllegalStateException a plain dismiss throws once
     * the host has saved its state.
     */
    private void remove() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BarcodeReaderActivity) {
            ((BarcodeReaderActivity) activity).dismiss();
        }

        dismissAllowingStateLoss();
    }
    /**
     * Shared by the back key and the close button; it is protected so subclasses can change what
     * closing does.
     */
    protected void buttonCloseAction() {
        remove();
    }

    /**
     * Closes the dialog first, then chooses the detail-screen arguments by which of book and
     * bookImage are known.
     */
    protected void bookshelfDetailAction() {
        remove();

        if (bookImage != null && book != null) {
            // Cover image is looked up synchronously
            BookImage coverImage = bookImageRepository.findCoverImage(book).asSingle().toBlocking().value();
            // With a cover image, the first image's URL and the cover's URL, storage key, start
            // color and user flag are passed on. Without one, empty strings, 0 and false replace
            // them.
            if (coverImage != null) {
                BookDetailActivity.start(
                        getActivity(),
                        book.bookId,
                        BookUtil.isForeignBook(book.genreId),
                        bookImage.imageUrl,
                        binding.thumbnailImage,
                        coverImage.imageUrl,
                        coverImage.awss3key,
                        coverImage.colorStart,
                        coverImage.isUserImage);
            } else {
                BookDetailActivity.start(
                        getActivity(),
                        book.bookId,
                        BookUtil.isForeignBook(book.genreId),
                        "",
                        binding.thumbnailImage,
                        "",
                        "" ,
                        0 ,
                        false);
            }
        } else if (bookImage == null && book != null) {
            // No image was found, so only the book id and foreign-book flag carry real values.
            BookDetailActivity.start(
                    getActivity(),
                    book.bookId,
                    BookUtil.isForeignBook(book.genreId),
                    "",
                    binding.thumbnailImage,
                    "",
                    "" ,
                    0 ,
                    false);
        } else if (bookImage != null && book == null) {
            // Without a book, the id is empty, the foreign flag is false, and the first image
            // supplies every image argument.
            BookDetailActivity.start(
                    getActivity(),
                    "",
                    false,
                    bookImage.imageUrl,
                    binding.thumbnailImage,
                    bookImage.imageUrl,
                    bookImage.awss3key ,
                    bookImage.colorStart ,
                    bookImage.isUserImage);
        } else {
            // With neither book nor image there is nothing to open, so the host activity is
            // finished.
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

    private String prependColon(String prefix) {
        return getContext().getString(R.string.prepend_colon, prefix);
    }

    /**
     * Only the first image is used; an empty result leaves bookImage null and loads nothing.
     */
    private void onFindBookImagesSuccess(List<BookImage> bookImages) {
        if (CollectionUtil.isNotEmpty(bookImages)) {
            bookImage = bookImages.get(0);
            // A non-empty storage key replaces the repository's URL with a fixed host prefix
            // followed by the key.
            if (!(null == bookImage.awss3key) && !bookImage.awss3key.isEmpty()) {
                if ("dev".equals("togoogle")) {
                    //For togoogle
                    bookImage.imageUrl = "https://pictures-test.example/" + bookImage.awss3key;
                } else {
                    bookImage.imageUrl = "https://pictures-live.example/" + bookImage.awss3key;
                }
            }
            ImageUtil.loadImage(bookImage.imageUrl, binding.thumbnailImage, null, null, null, null
                    , true, false,
                    bookRepository, book.bookId, BookUtil.isForeignBook(book.genreId), bookImageRepository, null, book.id, null, book.releaseDate, null);
        }
    }

    /**
     * Joins with slashes and adds none while the result is empty: ["A", "B"] gives "A/B", ["",
     * "B"] gives "B", and an empty list sets empty text.
     */
    private void onGetAuthorsStringSuccess(List<String> authors) {
        String result = "";
        for (String author : authors) {
            result = TextUtils.isEmpty(result) ? author : result + "/" + author;
        }
        binding.authorText.setText(result);
    }

    /**
     * Failures of either background lookup are only logged, and the affected view keeps whatever
     * the layout gave it.
     */
    private void onError(Throwable throwable) {
        Timber.e(throwable);
    }
}
