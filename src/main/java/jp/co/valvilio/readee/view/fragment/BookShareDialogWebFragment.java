/*
 * Shows a bottom sheet that shares text already prepared by the caller to Facebook or LINE.
 * newInstance packs the title, content, description, image URL and ISBN into the argument bundle,
 * and onCreate copies the arguments into fields. setupDialog shows a button only for each service
 * AppUtil.isServiceEnabled reports, and each button hands the stored strings to AppUtil and closes
 * the sheet. Unlike the book-id variant, it builds no URL; whatever link the content holds is
 * passed through as is.
 */
package jp.co.valvilio.readee.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.facebook.CallbackManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.databinding.FragmentBookShareDialogReviewBinding;
import jp.co.valvilio.readee.util.AppUtil;

public class BookShareDialogWebFragment extends BaseBottomSheetDialogFragment {
    private static final String KEY_BOOK = "book";
    public static final String PRODUCTION_SHARE_URL = "https://books.example/bookdetail?";
    public static final String FLAVOR_STG = "dev";
    public static final String STG_SHARE_URL = "https://staging.example/bookdetail?";
    private static final String KEY_TITLE = "title";
    private static final String KEY_CONTENT = "content";
    private static final String DESCRIPTION = "description";
    private static final String IMAGE_URL = "imageUrl";
    private static final String SHARE_ISBN = "share_isbn";
    private static final String SHARE_URL = "share_url";

    private FragmentBookShareDialogReviewBinding binding;
    private CallbackManager callbackManager;
    /**
     * Closes the fragment when the sheet is swiped fully to hidden, so it does not outlive the
     * visible sheet.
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
    private String content;
    private String title;
    private String share_isbn;
    private String description;
    private String imageUrl;
    private Book book;
    private String share_url;


    public BookShareDialogWebFragment() {
    }

    /**
     * The five strings go into the bundle under their keys, so they survive fragment recreation.
     * Null values are stored as null, and onCreate then reads them back as null.
     */
    public static BookShareDialogWebFragment newInstance(String title, String content, String description, String imageUrl, String share_isbn) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_CONTENT, content);
        bundle.putString(DESCRIPTION, description);
        bundle.putString(IMAGE_URL, imageUrl);
        bundle.putString(SHARE_ISBN, share_isbn);

        BookShareDialogWebFragment fragment = new BookShareDialogWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every argument is read here, before setupDialog, because the click listeners use these
        // fields.
        super.onCreate(savedInstanceState);
        book = (Book) getArguments().getSerializable(KEY_BOOK);
        title = getArguments().getString(KEY_TITLE);
        content = getArguments().getString(KEY_CONTENT);
        description = getArguments().getString(DESCRIPTION);
        imageUrl = getArguments().getString(IMAGE_URL);
        share_isbn = getArguments().getString(SHARE_ISBN);
        share_url = getArguments().getString(SHARE_URL);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        View contentView = View.inflate(getContext(), R.layout.fragment_book_share_dialog_review, null);
        dialog.setContentView(contentView);
        binding = FragmentBookShareDialogReviewBinding.bind(contentView);

        AppUtil.isEbook(book);
        final boolean isFacebook = AppUtil.isServiceEnabled(getContext(), "com.facebook.katana");
        final boolean isLine = AppUtil.isServiceEnabled(getContext(), "jp.naver.line.android");

        // Only Facebook and LINE are offered here. A service that is not reported enabled has its
        // button removed from layout (GONE).
        binding.facebookLayout.setVisibility(isFacebook ? View.VISIBLE : View.GONE);
        binding.lineLayout.setVisibility(isLine ? View.VISIBLE : View.GONE);
        // Facebook receives the content alone. LINE receives the title and the content, so the
        // title only reaches LINE.
        binding.facebookLayout.setOnClickListener(view -> {
            AppUtil.startFacebook(getActivity(), content);
            dismiss();
        });
        binding.lineLayout.setOnClickListener(view -> {
            AppUtil.startLine(getActivity(), title, content);
            dismiss();
        });
        // Cancel just dismisses, without calling AppUtil.
        binding.cancelButton.setOnClickListener(view -> dismiss());

        // Runs after setContentView so the parent exists. The cast expects CoordinatorLayout
        // params on the sheet container, and the callback is attached only to a
        // BottomSheetBehavior.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
    }
}
