/*
 * Shows a bottom sheet about a book the user has already saved, with its title, authors, read
 * status, register and purchase dates, and a thumbnail. The Book arrives serialized in the
 * fragment arguments and is restored in onCreate after the repositories are injected. setupDialog
 * then builds the view and starts two background lookups whose results arrive on the main thread.
 * The first image found is kept in a field, so a later tap on the book area can pass its details
 * to BookDetailActivity before the sheet closes.
 */
package jp.co.valvilio.readee.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.FragmentBookAlreadyAddedDialogBinding;
import jp.co.valvilio.readee.model.ReadStatus;
import jp.co.valvilio.readee.util.ImageUtil;
import jp.co.valvilio.readee.view.activity.BookDetailActivity;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class BookAlreadyAddedDialogFragment extends BaseBottomSheetDialogFragment {

    /**
     * Argument key for the serialized Book; newInstance writes it and onCreate reads it back.
     */
    private static final String KEY_BOOK = "book";

    /**
     * Set by the members injector from onCreate; setupDialog and the detail tap expect all three
     * to be non-null by then.
     */
    @Inject
    BookImageRepository bookImageRepository;
    @Inject
    AuthorRepository authorRepository;
    @Inject
    BookRepository bookRepository;

    /**
     * Stays null if the fragment was created without arguments, and setupDialog then fails on its
     * first field access, so create the fragment through newInstance.
     */
    private Book book;

    private FragmentBookAlreadyAddedDialogBinding binding;
    /**
     * Null until the image lookup returns a non-empty list; the detail tap reads it to decide
     * which image details to forward.
     */
    private BookImage bookImage;

    public static BookAlreadyAddedDialogFragment newInstance(Book book) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BOOK, book);
        BookAlreadyAddedDialogFragment bookAlreadyAddedDialogFragment = new BookAlreadyAddedDialogFragment();
        bookAlreadyAddedDialogFragment.setArguments(bundle);
        return bookAlreadyAddedDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before setupDialog, which uses all three repositories.
        getComponent().inject(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            book = (Book) bundle.getSerializable(KEY_BOOK);
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        View view = View.inflate(getContext(), R.layout.fragment_book_already_added_dialog, null);
        dialog.setContentView(view);
        binding = FragmentBookAlreadyAddedDialogBinding.bind(view);
        // Images and authors are fetched independently on the IO scheduler, so either callback can
        // arrive first; each one writes only its own views, and errors from either are only
        // logged.
        bookImageRepository.findBookImages(book).asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFindBookImagesSuccess, this::onError);
        binding.titleText.setText(book.title);
        authorRepository.getAuthorNameList(book)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGetAuthorsStringSuccess, this::onError);

        // A missing read state falls back to the title of ReadStatus.UNSPECIFIED.
        String statusTitle = getContext().getString(
                (book.readState != null ? ReadStatus.forCode(book.readState) : ReadStatus.UNSPECIFIED)
                        .getTitleResId());
        binding.readStatusText.setText(prependColon(statusTitle));
        try {
            // Formats with a year-month-day pattern that uses Japanese unit markers; a missing
            // date shows the unspecified-status title. Unlike the other rows, this text is not
            // passed through prependColon.
            String registerDate = book.registerDate != null
                    ? DateFormat.format("yyyy年MM月dd日", book.registerDate).toString()
                    : getContext().getString(ReadStatus.UNSPECIFIED.getTitleResId());

            binding.registerDateText.setText(registerDate);

            String purchaseDate = book.purchaseDate != null
                    ? book.purchaseDate.toString()
                    : getContext().getString(ReadStatus.UNSPECIFIED.getTitleResId());
            binding.purchaseDateText.setText(prependColon(purchaseDate));
        } catch (Exception e) {
            // do nothing
        }

        binding.closeButton.setOnClickListener(view1 -> dismiss());

        // Expects the content view's parent to carry CoordinatorLayout layout params, as it does
        // inside a bottom sheet dialog; any other parent makes this cast throw ClassCastException.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }

        binding.layoutBookDetail.setOnClickListener(v -> {
            // Cover image is looked up synchronously
            BookImage coverImage = bookImageRepository.findCoverImage(book).asSingle().toBlocking().value();
            // The first image's URL, storage key, start color and user-image flag are forwarded
            // only when both lookups found an image; otherwise empty strings, 0 and false take
            // their place.
            if (coverImage != null && bookImage != null) {
                BookDetailActivity.start(getActivity(), book.bookId, BookUtil.isForeignBook(book.genreId),
                        bookImage != null ? bookImage.imageUrl : "", false,
                        bookImage.imageUrl, bookImage.awss3key, bookImage.colorStart, bookImage.isUserImage);
            } else {
                BookDetailActivity.start(getActivity(), book.bookId, BookUtil.isForeignBook(book.genreId),
                        bookImage != null ? bookImage.imageUrl : "", false,
                        "", "", 0 , false);
            }
            // The sheet is dismissed after the activity is started, whichever branch ran.
            dismiss();
        });
    }

    /**
     * Formats the value through the prepend_colon string resource, which takes it as its single
     * argument.
     */
    private String prependColon(String prefix) {
        return getContext().getString(R.string.prepend_colon, prefix);
    }

    /**
     * Only the first image is used; an empty result loads nothing and leaves bookImage null.
     */
    private void onFindBookImagesSuccess(List<BookImage> bookImages) {
        if (CollectionUtil.isNotEmpty(bookImages)) {
            bookImage = bookImages.get(0);
            // When a storage key is present, the image URL is rebuilt as a fixed host prefix
            // followed by that key. This overwrites the URL the repository returned.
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
     * Joins names with slashes and skips the separator while the result is still empty: ["A", "B",
     * "C"] gives "A/B/C", ["", "B"] gives "B", and an empty list sets empty text.
     */
    private void onGetAuthorsStringSuccess(List<String> authors) {
        String result = "";
        for (String author : authors) {
            result = TextUtils.isEmpty(result) ? author : result + "/" + author;
        }
        binding.authorText.setText(result);
    }

    private void onError(Throwable throwable) {
        Timber.e(throwable);
    }

    /**
     * Dismisses the fragment once the sheet is dragged to the hidden state, so hiding the sheet by
     * swipe ends the fragment just as the close button does.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                BookAlreadyAddedDialogFragment.this.dismiss();
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };
}
