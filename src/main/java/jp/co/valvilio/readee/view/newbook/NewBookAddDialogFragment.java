/*
 * Shows a bottom-sheet dialog that summarizes a Book taken from the fragment arguments: cover,
 * title, author, series, description, publisher and price. It lets the user pick a read status or
 * an outside lookup, and each choice is posted as a NewBookEvent on the default EventBus instead
 * of being handled here. READING and READ first open a DatePickerDialogFragment; its
 * DatePickerEvent comes back through onDateSelected, which writes the date onto the same Book and
 * then posts the event. The fragment is subscribed to the bus from onCreate until onDestroyView,
 * and swiping the sheet hidden dismisses it.
 */
package jp.co.valvilio.readee.view.newbook;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.sql.Timestamp;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.Book;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.databinding.FragmentBookAddDialogBinding;
import jp.co.valvilio.readee.event.DatePickerEvent;
import jp.co.valvilio.readee.event.NewBookEvent;
import jp.co.valvilio.readee.model.ReadStatus;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.ImageUtil;
import jp.co.valvilio.readee.util.Strings;
import jp.co.valvilio.readee.view.activity.SeriesSearchActivity;
import jp.co.valvilio.readee.view.fragment.BaseBottomSheetDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewBookAddDialogFragment extends BaseBottomSheetDialogFragment {
    private FragmentBookAddDialogBinding binding;
    private Book book;
    private static final String BOOK_FROM = "bookFrom";
    private static final String IS_NEED_FORMAT = "isNeedFormat";
    private static final String KEY_BOOK = "book";
    private int bookFrom;
    private static final String KEY_READ_START_DATE = "read_start_date";
    private static final String KEY_READ_END_DATE = "read_end_date";
    /**
     * Set only when a series is shown, to "eBooks" or "books", and sent to the series search as
     * seriesSearchType; otherwise it stays empty.
     */
    private String bookType = "";
    private boolean isNeedFormat;
    @Inject
    BookRepository bookRepository;

    /**
     * Attached to the sheet's behavior in setupDialog, so that dragging the sheet to STATE_HIDDEN
     * dismisses the fragment rather than leaving it attached with an invisible sheet.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback
            = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    /**
     * isNeedFormat is stored boxed and unboxed in onCreate, so callers must pass a non-null value
     * or onCreate throws NullPointerException; BOOK_FROM is always 7 from this factory.
     */
    public static NewBookAddDialogFragment newInstance(Book book, Boolean isNeedFormat) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_BOOK, book);
        args.putSerializable(IS_NEED_FORMAT, isNeedFormat);
        args.putInt(BOOK_FROM, 7);
        NewBookAddDialogFragment newBookAddDialogFragment = new NewBookAddDialogFragment();
        newBookAddDialogFragment.setArguments(args);
        return newBookAddDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before setupDialog, which hands bookRepository to ImageUtil.loadImage.
        getComponent().inject(this);
        Bundle args = getArguments();
        if (args != null) {
            book = (Book) args.getSerializable(KEY_BOOK);
            isNeedFormat = (Boolean) args.getSerializable(IS_NEED_FORMAT);
            bookFrom = args.getInt(BOOK_FROM, 0);
        }
        // Registration must exist before any date picker is shown, or onDateSelected would miss
        // the picker's result.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        View view = View.inflate(getContext(), R.layout.fragment_book_add_dialog, null);
        dialog.setContentView(view);

        binding = FragmentBookAddDialogBinding.bind(view);
        // With a null book every view keeps its layout defaults, yet the buttons below are still
        // wired and post events carrying a null book.
        if (book != null) {
            // The store row needs both the app check and a non-empty ISBN; when hidden, the spacer
            // is shown in its place.
            if (AppUtil.isInstalledRakutenBooks() && !TextUtils.isEmpty(book.isbn)) {
                binding.rakutenBooksLayout.setVisibility(View.VISIBLE);
                binding.dummySpacer.setVisibility(View.GONE);
            } else {
                binding.rakutenBooksLayout.setVisibility(View.GONE);
                binding.dummySpacer.setVisibility(View.VISIBLE);
            }
            ImageUtil.loadImage(book.imageUrl, binding.thumbnailImage, null, null, null,
                    null, true, false, bookRepository, book.serverBookId, BookUtil.isForeignBook(book.genreId), null, null, null, null, null, null);
            binding.titleText.setText(book.title);
            // false means the author name is trimmed and normalized by Strings; true shows it
            // exactly as stored.
            if (!isNeedFormat) {
                binding.authorText.setText(Strings.trimSpaceWithNormalization(book.authorName));
            } else {
                binding.authorText.setText(book.authorName);
            }
            // The series row appears only for a non-empty seriesNameNew; for an ebook the shown
            // name gets a fixed prefix and bookType becomes "eBooks".
            if (!TextUtils.isEmpty(book.seriesNameNew)) {
                binding.rlSeries.setVisibility(View.VISIBLE);
                binding.seriesIconImage.setVisibility(View.VISIBLE);

                if (AppUtil.isEbook(book)) {
                    binding.seriesText.setText("[\u96fb\u5b50]"
                            + book.seriesNameNew);
                    bookType = "eBooks";
                } else {
                    binding.seriesText.setText(book.seriesNameNew);
                    bookType = "books";
                }
                // Only then is the series text styled as an underlined single-line link and made
                // clickable; otherwise it is plain text.
                if (BookUtil.shouldShowLink(book)) {
                    binding.seriesText.setSingleLine();
                    binding.seriesText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    binding.seriesText.setTextColor(ContextCompat.getColor(getActivity(), R.color.sns_dialog_blue));
                    binding.seriesText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the book's series fields plus bookType to the search screen,
                            // then closes this dialog.
                            Intent intent = new Intent(getActivity(), SeriesSearchActivity.class);
                            intent.putExtra("seriesSearch", true);
                            intent.putExtra("makers", book.publisherName);
                            intent.putExtra("seriesId", book.seriesId);
                            intent.putExtra("genreId", book.genreId);
                            intent.putExtra("seriesNameNew", book.seriesNameNew);
                            intent.putExtra("seriesSearchType", bookType);
                            startActivity(intent);
                            dismiss();
                        }
                    });
                }
            } else {
                binding.rlSeries.setVisibility(View.GONE);
            }
            binding.descriptionText.setText(book.itemCaption);
            binding.publisherText.setText(book.publisherName);
            // itemPrice goes through String.valueOf into the price format resource.
            binding.priceText.setText(getString(R.string.format_price_with_tax, String.valueOf(book.itemPrice)));
        }

        binding.buttonRegisterBook.setOnClickListener(v -> onDetailSettingClicked());
        binding.readStatusWantLayout.setOnClickListener(v -> onReadStatusClicked(ReadStatus.WANT));
        binding.readStatusReadingLayout.setOnClickListener(v ->
                onReadStatusClicked(ReadStatus.READING));
        binding.readStatusUnreadLayout.setOnClickListener(v -> onReadStatusClicked(ReadStatus.UNREAD));
        binding.readStatusReadLayout.setOnClickListener(v -> onReadStatusClicked(ReadStatus.READ));
        binding.rakutenLayout.setOnClickListener(v -> onRakutenClicked());
        binding.rakutenBooksLayout.setOnClickListener(v -> onRakutenBooksClicked());
        binding.calilLayout.setOnClickListener(v -> onCalilClicked());
        binding.cancelButton.setOnClickListener(v -> {
            dismiss();
        });

        // Dismiss the dialog when the bottom sheet is swiped away
        View parent = (View) view.getParent();
        // The inflated view's parent is the sheet container; its layout params and behavior are
        // checked before casting, and the callback is attached only when the behavior is a
        // BottomSheetBehavior.
        if (parent.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();

            if (behavior != null && behavior instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
            }
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * READING and READ post nothing here: each opens a picker tagged with its key, and the event
     * is posted later from onDateSelected. WANT, UNREAD and any other status are posted at once.
     */
    public void onReadStatusClicked(ReadStatus type) {
        if (type == ReadStatus.READING) {
            showDatePicker(getString(R.string.read_start_date), null, KEY_READ_START_DATE);
            return;
        } else if (type == ReadStatus.READ) {
            showDatePicker(getString(R.string.finish_read_date), null, KEY_READ_END_DATE);
            return;
        }
        EventBus.getDefault().post(new NewBookEvent(type, book));
    }

    /**
     * The register button posts UNSPECIFIED, leaving the status choice to whoever handles the
     * event.
     */
    public void onDetailSettingClicked() {
        EventBus.getDefault().post(new NewBookEvent(ReadStatus.UNSPECIFIED, book));
    }

    public void onRakutenClicked() {
        EventBus.getDefault().post(new NewBookEvent(NewBookEvent.Type.RAKUTEN_CLICKED, book));
    }

    public void onRakutenBooksClicked() {
        EventBus.getDefault().post(new NewBookEvent(NewBookEvent.Type.RAKUTEN_BOOKS_CLICKED, book));
    }

    public void onCalilClicked() {
        EventBus.getDefault().post(new NewBookEvent(NewBookEvent.Type.CALIL_CLICKED, book));
    }

    /**
     * A null selection opens the picker with no preset date; key is both the fragment tag and the
     * result tag that onDateSelected compares.
     */
    private void showDatePicker(String title, Timestamp selection, String key) {
        DatePickerDialogFragment fragment = DatePickerDialogFragment.newInstance(title,
                selection, key, true);
        fragment.show(getActivity().getSupportFragmentManager(), key);
    }

    /**
     * Every DatePickerEvent on the bus arrives here, so the tag filters them and unmatched tags
     * are ignored. timestamp is converted before the flag is read, so it must be non-null even
     * when the flag is "noDate".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateSelected(DatePickerEvent event) {
        String dateString = event.timestamp.toString();
        if (event.tag.equals(KEY_READ_START_DATE)) {
            // A "noDate" flag clears readStartDate; any other flag stores the timestamp's string
            // form.
            book.readStartDate = "noDate".equals(event.flag) ? null : dateString;
            EventBus.getDefault().post(new NewBookEvent(ReadStatus.READING, book));
        } else if (event.tag.equals(KEY_READ_END_DATE)) {
            // E.g. tag read_end_date with flag "noDate": readedDate becomes null and
            // finishReadSetDate is taken from DateUtil.dateToApiDateSync(), then a READ event is
            // posted.
            if ("noDate".equals(event.flag)) {
                book.readedDate = null;
                book.finishReadSetDate = DateUtil.dateToApiDateSync().toString();
            } else {
                book.readedDate = dateString;
            }
            EventBus.getDefault().post(new NewBookEvent(ReadStatus.READ, book));
        }
    }
}
