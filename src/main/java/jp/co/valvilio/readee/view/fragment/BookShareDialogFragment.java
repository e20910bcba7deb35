/*
 * Shows a bottom sheet for sharing one book through Twitter, Facebook or LINE. The creator passes
 * the book, an original flag and a user id through the argument bundle, and onCreate copies them
 * into fields. setupDialog then builds the base share URL once, shows a button only for each
 * service that AppUtil.isServiceEnabled reports, and wires each button. On click, the button
 * appends its own channel marker to the URL, starts the share through AppUtil and closes the
 * sheet. Swiping the sheet to hidden also closes the fragment.
 */
package jp.co.valvilio.readee.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.databinding.FragmentBookShareDialogBinding;
import jp.co.valvilio.readee.util.AppUtil;

public class BookShareDialogFragment extends BaseBottomSheetDialogFragment {
    private static final String KEY_BOOK = "book";
    /**
     * The prefix ends in "?", so the book id is concatenated straight after it. For example, book
     * id 123 with user "u1" in original mode gives the prefix + "123&userId=u1".
     */
    public static final String PRODUCTION_SHARE_URL = "https://books.example/bookdetail?";
    private static final String USERID = "userId";
    private static final String ORIGINAL = "original";
    public static final String FLAVOR_STG = "dev";
    public static final String STG_SHARE_URL = "https://staging.example/bookdetail?";
    /**
     * Channel suffixes begin with "&" because the base URL already carries a query. They are added
     * only at click time, so the stored url stays channel-neutral.
     */
    public static final String ISLINE = "&lineShare=true";
    public static final String ISFACEBOOK = "&facebookShare=true";
    public static final String ISTWITTERSHARE = "&twitterShare=true";

    private FragmentBookShareDialogBinding binding;
    /**
     * Dismisses the fragment once the sheet is swiped fully to hidden, so the fragment does not
     * stay alive behind an invisible sheet.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onSlide(View view, float v) {
        }

        @Override
        public void onStateChanged(View view, int i) {
            if (i == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }
    };
    private Book book;
    /**
     * Starts empty. setupDialog fills it, and the click listeners read it later.
     */
    private String url = "";
    private boolean isGenre;
    private boolean original;
    private String userId = "";


    public BookShareDialogFragment() {
    }

    /**
     * Arguments go into the bundle, not into fields, so they survive the fragment being recreated.
     * onCreate reads them back under the same keys.
     */
    public static BookShareDialogFragment newInstance(Book book, boolean original, String userId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BOOK, book);
        bundle.putBoolean(ORIGINAL, original);
        bundle.putString(USERID, userId);
        BookShareDialogFragment fragment = new BookShareDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These fields must be set before setupDialog runs, because it reads book, original and
        // userId to build the URL.
        book = (Book) getArguments().getSerializable(KEY_BOOK);
        original = getArguments().getBoolean(ORIGINAL);
        userId = getArguments().getString(USERID);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        View contentView = View.inflate(getContext(), R.layout.fragment_book_share_dialog, null);
        dialog.setContentView(contentView);
        binding = FragmentBookShareDialogBinding.bind(contentView);

        AppUtil.isEbook(book);
        final boolean isTwitter = AppUtil.isServiceEnabled(getContext(), "com.twitter.android");
        final boolean isFacebook = AppUtil.isServiceEnabled(getContext(), "com.facebook.katana");
        final boolean isLine = AppUtil.isServiceEnabled(getContext(), "jp.naver.line.android");

        // compares against the flavor this build was made with
        if (FLAVOR_STG.equals("togoogle")) {
            // The original flag wins over the foreign-book check. An original share always carries
            // the user id and never the foreignBook marker.
            if (original) {
                url = STG_SHARE_URL + book.bookId + "&userId=" + userId;

            } else if (AppUtil.isForeignBook(book.genreId)) {
                url = STG_SHARE_URL + book.bookId + "&foreignBook=true";
            } else {
                url = STG_SHARE_URL + book.bookId;
            }
        } else {
            if (original) {
                url = PRODUCTION_SHARE_URL + book.bookId + "&userId=" + userId;

            } else if (AppUtil.isForeignBook(book.genreId)) {
                url = PRODUCTION_SHARE_URL + book.bookId + "&foreignBook=true";

            } else {
                url = PRODUCTION_SHARE_URL + book.bookId;
            }
        }
        // GONE rather than INVISIBLE, so a hidden service leaves no gap in the sheet.
        binding.twitterLayout.setVisibility(isTwitter ? View.VISIBLE : View.GONE);
        binding.facebookLayout.setVisibility(isFacebook ? View.VISIBLE : View.GONE);
        binding.lineLayout.setVisibility(isLine ? View.VISIBLE : View.GONE);
        // Each listener starts the share first and then dismisses. The URL it sends is the one
        // built above plus its own suffix, for example url + "&twitterShare=true".
        binding.twitterLayout.setOnClickListener(view -> {
            AppUtil.startTwitter(getActivity(), book.title, url + ISTWITTERSHARE);
            dismiss();
        });
        binding.facebookLayout.setOnClickListener(view -> {
            AppUtil.startFacebook(getActivity(), url + ISFACEBOOK);
            dismiss();
        });
        binding.lineLayout.setOnClickListener(view -> {
            AppUtil.startLine(getActivity(), book.title, url + ISLINE);
            dismiss();
        });
        binding.cancelButton.setOnClickListener(view -> dismiss());

        // The content view's parent exists only after setContentView, so this lookup must come
        // after it. The cast expects the sheet container's layout params to be CoordinatorLayout
        // params. The hide callback is attached only when the behavior there is a
        // BottomSheetBehavior.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
    }
}
