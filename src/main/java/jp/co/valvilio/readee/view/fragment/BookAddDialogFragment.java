/*
 * Presents a bottom sheet with one book's details and buttons that register the book under a
 * reading status or open it elsewhere. Every choice goes to a BookAddDialogListener: the target
 * fragment if one is set, otherwise the host activity. onCreate injects the repository, reads the
 * book and flags from the arguments and registers with EventBus. Choosing reading or read first
 * opens a DatePickerDialogFragment. The picked date comes back through onDateSelected, which
 * stores it on the book before calling the listener. Every other choice goes to the listener at
 * once.
 */
package jp.co.valvilio.readee.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.sql.Timestamp;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.Book;
import jp.co.valvilio.readee.data.manager.book.conditions.GenreMatcher;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.databinding.FragmentBookAddDialogBinding;
import jp.co.valvilio.readee.event.DatePickerEvent;
import jp.co.valvilio.readee.model.ReadStatus;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.ImageUtil;
import jp.co.valvilio.readee.util.Strings;
import jp.co.valvilio.readee.view.newbook.DatePickerDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本の登録ダイアログ
 */
public class BookAddDialogFragment extends BaseBottomSheetDialogFragment {

    private static final String KEY_BOOK = "book";
    /**
     * These two keys also serve as date-picker tags, and onDateSelected uses them to tell a
     * start-date request from a finish-date request.
     */
    private static final String KEY_READ_START_DATE = "read_start_date";
    private static final String KEY_READ_END_DATE = "read_end_date";
    private static final String BOOK_FROM = "bookFrom";
    private static final String IS_NEED_FORMAT = "isNeedFormat";
    private String bookType = "";
    private Book book;
    private FragmentBookAddDialogBinding binding;
    private BookAddDialogListener callback;
    private int bookFrom;
    private boolean isNeedFormat;
    /**
     * Kept in a field so the listener can remove itself from the ViewTreeObserver after its first
     * successful run.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    @Inject
    BookRepository bookRepository;


    /**
     * 本の登録ダイアログを生成する
     */
    public static BookAddDialogFragment newInstance(Book book, int bookFrom, Boolean isNeedFormat) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_BOOK, book);
        args.putInt(BOOK_FROM, bookFrom);
        // Stored as a Serializable, so onCreate casts it back to Boolean; it must be non-null
        // because onCreate unboxes it into a primitive field.
        args.putSerializable(IS_NEED_FORMAT, isNeedFormat);
        BookAddDialogFragment fragment = new BookAddDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before setupDialog passes bookRepository to ImageUtil.loadImage;
        // getComponent() needs the host activity, which is attached by the time onCreate runs.
        getComponent().inject(this);
        Bundle args = getArguments();
        // With no arguments, book stays null and setupDialog skips every book-specific view,
        // wiring only the buttons.
        if (args != null) {
            this.book = (Book) args.getSerializable(KEY_BOOK);
            this.bookFrom = args.getInt(BOOK_FROM, 0);
            this.isNeedFormat = (Boolean) args.getSerializable(IS_NEED_FORMAT);
        }
        // Registered so onDateSelected receives the picker's DatePickerEvent; the matching
        // unregister is in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Fragment targetFragment = getTargetFragment();
        // A target fragment takes priority over the activity. Whichever one is chosen must
        // implement BookAddDialogListener, or attach fails with a ClassCastException that names
        // the interface.
        try {
            callback = targetFragment != null ?
                    (BookAddDialogListener) targetFragment :
                    (BookAddDialogListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Please implement BookAddDialogListener.");
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        View contentView = View.inflate(getContext(), R.layout.fragment_book_add_dialog, null);
        dialog.setContentView(contentView);
        binding = FragmentBookAddDialogBinding.bind(contentView);
        GenreMatcher ebookChecker = new GenreMatcher();


        if (book != null) {
            boolean isEbook = ebookChecker.isMatch(book);
            boolean isRakutenBook = AppUtil.isEbook(book);
            AppUtil.showRakutenBooks(book.serverBookId, book.isbn);
            // rakutenBooksLayout is shown only when the package check passes and AppUtil.isEbook
            // is false. In each other case dummySpacer takes its place, so exactly one of the two
            // is visible.
            if (AppUtil.isBooksEnabled(getContext(), "jp.co.valvilio.books")) {
                if (!isRakutenBook) {
                    binding.rakutenBooksLayout.setVisibility(View.VISIBLE);
                    binding.dummySpacer.setVisibility(View.GONE);
                } else {
                    binding.rakutenBooksLayout.setVisibility(View.GONE);
                    binding.dummySpacer.setVisibility(View.VISIBLE);
                }
            } else {
                binding.rakutenBooksLayout.setVisibility(View.GONE);
                binding.dummySpacer.setVisibility(View.VISIBLE);
            }

            // calilLayout is shown only when both BookUtil.isEBook and the GenreMatcher match are
            // false; either one being true hides it.
            binding.calilLayout.setVisibility(BookUtil.isEBook(book) || isEbook ? View.GONE : View.VISIBLE);
            ImageUtil.loadImage(book.imageUrl, binding.thumbnailImage,
                    null, null, null, null,
                    true, false, bookRepository, book.serverBookId, BookUtil.isForeignBook(book.genreId), null, null, null, null, null, book.salesDate);
            binding.titleText.setText(book.title);

            // When isNeedFormat is false the author name is trimmed and normalized; when it is
            // true the name is shown exactly as stored.
            if (!isNeedFormat) {

                binding.authorText.setText(Strings.trimSpaceWithNormalization(book.authorName));

            } else {
                binding.authorText.setText(book.authorName);

            }

            binding.descriptionText.setText(book.itemCaption);
            binding.publisherText.setText(book.publisherName);
            // itemPrice is converted with String.valueOf and then placed into the
            // format_price_with_tax resource string.
            binding.priceText.setText(getString(R.string.format_price_with_tax, String.valueOf(book.itemPrice)));

            // The series row appears only for a non-empty seriesNameNew; a null or empty name
            // hides the whole row.
            if (!TextUtils.isEmpty(book.seriesNameNew)) {
                binding.rlSeries.setVisibility(View.VISIBLE);
                binding.seriesIconImage.setVisibility(View.VISIBLE);
                // The prefix marks series text for books that AppUtil.isEbook reports true for;
                // bookType records the same split.
                if (AppUtil.isEbook(book)) {
                    binding.seriesText.setText("[電子]" + book.seriesNameNew);
                    bookType = "eBooks";
                } else {
                    binding.seriesText.setText(book.seriesNameNew);
                    bookType = "books";
                }
                // Only linkable series are styled as a single underlined blue line and made
                // clickable. The click hands the book to the listener's onSearchSeries.
                if (BookUtil.shouldShowLink(book)) {
                    binding.seriesText.setSingleLine();
                    binding.seriesText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //Underline
                    binding.seriesText.setTextColor(ContextCompat.getColor(getActivity(), R.color.sns_dialog_blue));
                    binding.seriesText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callback.onSearchSeries(book);
                        }
                    });
                }
            } else {
                binding.rlSeries.setVisibility(View.GONE);
            }

            try {
                View firstChild = binding.getRoot();
                // Runs after layout, once the content has a measured height and a parent; it
                // cannot run earlier because neither exists yet in setupDialog.
                onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Until the parent carries CoordinatorLayout params, nothing changes, the
                        // listener stays registered and it tries again on the next layout pass.
                        if (((View) firstChild.getParent()).getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
                            // A peek height equal to the content's measured height lets the
                            // collapsed sheet show all of it; for example, content measured at
                            // 600px peeks at 600px.
                            BottomSheetBehavior.from((View) (firstChild.getParent())).setPeekHeight(firstChild.getMeasuredHeight());
                            ((CoordinatorLayout.LayoutParams) (((View) firstChild.getParent())).getLayoutParams()).gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
                            ViewTreeObserver viewTreeObserver = firstChild.getViewTreeObserver();
                            // Removing itself here makes the adjustment run only once.
                            viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
                        }
                    }
                };
                ViewTreeObserver vto = firstChild.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(onGlobalLayoutListener);
            }catch(Exception e){
                e.printStackTrace();
            }
        }


        // Registering without choosing a status sends ReadStatus.UNSPECIFIED to the listener.
        binding.buttonRegisterBook.setOnClickListener(v -> onDetailSettingClicked());
        binding.readStatusWantLayout.setOnClickListener(v -> onReadStatusClicked(ReadStatus.WANT));
        binding.readStatusReadingLayout.setOnClickListener(v -> onReadStatusClicked(ReadStatus.READING));
        binding.readStatusUnreadLayout.setOnClickListener(v -> onReadStatusClicked(ReadStatus.UNREAD));
        binding.readStatusReadLayout.setOnClickListener(v -> onReadStatusClicked(ReadStatus.READ));
        binding.rakutenLayout.setOnClickListener(v -> onRakutenClicked());
        binding.rakutenBooksLayout.setOnClickListener(v -> onRakutenBooksClicked());
        binding.calilLayout.setOnClickListener(v -> onCalilClicked());
        binding.cancelButton.setOnClickListener(v -> dismiss());
        try {
            // The type of the params is checked before the cast, and any exception is swallowed. A
            // missing behavior therefore leaves the sheet without the hide-to-dismiss callback
            // instead of failing.
            if (((View) contentView.getParent()).getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();

                if (behavior != null && behavior instanceof BottomSheetBehavior) {
                    ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in onCreate, so date events stop arriving once the view is
        // destroyed.
        EventBus.getDefault().unregister(this);

        super.onDestroyView();
    }

    /**
     * ボトムシートが非表示になったらダイアログを閉じる
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Only STATE_HIDDEN closes the dialog; every other state leaves it open.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    /**
     * READING and READ do not reach the listener here; they wait for the picker's DatePickerEvent
     * in onDateSelected. WANT, UNREAD and any other status go to the listener directly.
     */
    public void onReadStatusClicked(ReadStatus readStatus) {
        // 読んでいる/読み終えたの時に日付を付けるか
        if (readStatus == ReadStatus.READING) {
            // 読むの時
            showDatePicker(getString(R.string.read_start_date), null, KEY_READ_START_DATE);
        } else if (readStatus == ReadStatus.READ) {
            // 読み終えたの時に
            showDatePicker(getString(R.string.finish_read_date), null, KEY_READ_END_DATE);
        } else {

            callback.onReadStatusClicked(book, readStatus);
        }
    }


    /**
     * Each of these handlers forwards only when a listener is attached; with a null callback the
     * click does nothing.
     */
    public void onDetailSettingClicked() {
        if (callback != null) {
            callback.onReadStatusClicked(book, ReadStatus.UNSPECIFIED);
        }
    }

    public void onRakutenClicked() {
        if (callback != null) {
            callback.onRakutenClicked(book);
        }
    }

    public void onRakutenBooksClicked() {
        if (callback != null) {
            callback.onRakutenBooksClicked(book);
        }
    }

    public void onCalilClicked() {
        if (callback != null) {
            callback.onCalilClicked(book);
        }
    }


    private void showDatePicker(String title, Timestamp date, String tag) {
        // The picker goes on the activity's fragment manager and gets the same tag it is shown
        // under, and that tag comes back in the DatePickerEvent; a null date leaves the starting
        // date up to the picker.
        DatePickerDialogFragment datePickerDialogFragment = DatePickerDialogFragment.newInstance(title, date, tag, true);
        datePickerDialogFragment.show(getActivity().getSupportFragmentManager(), tag);
    }


    /**
     * Delivered on the main thread, so the listener is called on the UI thread just as it is from
     * the click handlers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateSelected(DatePickerEvent event) {
        // Timestamp.toString gives the yyyy-mm-dd hh:mm:ss.fffffffff form, and that text is what
        // gets stored on the book.
        String selectedDate = event.timestamp.toString();

        String selectedFlag = event.flag;
        // Every registered subscriber receives each DatePickerEvent, so events with any other tag
        // are ignored. Flags other than mustHaveDate and noDate change nothing and do not call the
        // listener.
        if (event.tag.equals(KEY_READ_START_DATE)) {

            if ("mustHaveDate".equals(selectedFlag)) {
                book.readStartDate = selectedDate;
                callback.onReadStatusClicked(book, ReadStatus.READING);

            } else if ("noDate".equals(selectedFlag)) {
                // Unlike the finish-date branch, clearing the start date sets no fallback field.
                book.readStartDate = null;
                callback.onReadStatusClicked(book, ReadStatus.READING);
            }

        } else if (event.tag.equals(KEY_READ_END_DATE)) {
            // 読み終えた
            if ("mustHaveDate".equals(selectedFlag)) {
                book.readedDate = selectedDate;
                callback.onReadStatusClicked(book, ReadStatus.READ);
            } else if ("noDate".equals(selectedFlag)) {
                book.readedDate = null;//設定しない場合記録用設定日をセットする。
                book.finishReadSetDate = DateUtil.dateToApiDateSync().toString();
                callback.onReadStatusClicked(book, ReadStatus.READ);
            }
        }


    }

    /**
     * Implemented by the target fragment or the host activity. Each method receives the Book
     * instance held by this dialog, already carrying any date chosen in the picker.
     */
    public interface BookAddDialogListener {

        /**
         * Also receives ReadStatus.UNSPECIFIED when the book is registered without choosing a
         * status.
         */
        void onReadStatusClicked(Book book, ReadStatus readStatus);

        void onRakutenClicked(Book book);

        void onRakutenBooksClicked(Book book);

        void onCalilClicked(Book book);

        void onSearchSeries(Book book);
    }

}
