/*
 * Bottom-sheet dialog for sharing a bookshelf to social apps. newInstance stores the shelf, user
 * id, book count and parent id in arguments, onCreate reads them into fields, and setupDialog
 * builds the view, the share URL and share text, then wires one click handler per app. Each app
 * row is shown only when its package is detected, and every handler appends an app flag and a
 * timestamp to the URL, launches the app through AppUtil and dismisses. Dragging the sheet to
 * hidden also dismisses, through the attached BottomSheetCallback.
 */
package jp.co.valvilio.readee.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import javax.inject.Inject;

import jp.co.valvilio.readee.BuildConfig;
import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.databinding.FragmentBookShareDialogBinding;
import jp.co.valvilio.readee.util.AppUtil;

import timber.log.Timber;

/**
 * 本棚シェア
 */
public class BookShareDialogBookShelfFragment extends BaseBottomSheetDialogFragment {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String PARENTID = "parentId";
    private static final String KEY_BOOKSHELF = "bookshelf";
    private static final String USER_ID = "userId";
    private static final String COUNT = "count";
    /**
     * Base share URLs; the build flavor picks one, and userId plus, for most shelves, parentId are
     * appended as path segments.
     */
    public static final String STG_SHARE_URL = "https://share-stg.example/commonpage/";
    public static final String PRODUCTION_SHARE_URL = "https://share.example/commonpage/";
    /**
     * Flavor name that selects the staging URL; any other flavor uses the production URL.
     */
    public static final String FLAVOR_STG = "dev";

    private String userId;
    private BookShelf bookShelf;
    @Inject
    SpHelper spHelper;

    /**
     * Built in setupDialog and ending in "?", so each click handler can append its query
     * parameters directly.
     */
    private String url = "";
    private String bookShelfName = "";
    private int count;
    private FragmentBookShareDialogBinding binding;

    /**
     * Dismisses the fragment when the sheet reaches STATE_HIDDEN; slide events are ignored.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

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
    private String parentId = "";

    public static BookShareDialogBookShelfFragment newInstance(final BookShelf bookShelf, final String userId, final int count, final String parentId) {
        final Bundle args = new Bundle();
        args.putSerializable(KEY_BOOKSHELF, bookShelf);
        args.putString(USER_ID, userId);
        args.putInt(COUNT, count);
        args.putString(PARENTID, parentId);
        final BookShareDialogBookShelfFragment fragment = new BookShareDialogBookShelfFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Arguments are read here, before setupDialog uses bookShelf, userId, count and parentId.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.bookShelf = (BookShelf) getArguments().getSerializable(KEY_BOOKSHELF);
        this.userId = getArguments().getString(USER_ID);
        this.count = getArguments().getInt(COUNT);
        this.parentId = getArguments().getString(PARENTID);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        final View contentView = View.inflate(getContext(), R.layout.fragment_book_share_dialog, null);
        dialog.setContentView(contentView);

        binding = FragmentBookShareDialogBinding.bind(contentView);

        // Package checks decide which share rows are visible; a row whose app is not detected is
        // hidden, so its handler cannot be reached.
        boolean isTwitterInstalled = AppUtil.isServiceEnabled(getContext(), "com.twitter.android");
        boolean isFacebookInstalled = AppUtil.isServiceEnabled(getContext(), "com.facebook.katana");
        boolean isLineInstalled = AppUtil.isServiceEnabled(getContext(), "jp.naver.line.android");

        // Captured once, so every share from this dialog carries the same time value, e.g. a Line
        // tap yields url + "lineShare=true&time=" + now.
        long now = System.currentTimeMillis();
        binding.twitterLayout.setVisibility(isTwitterInstalled ? View.VISIBLE : View.GONE);
        binding.facebookLayout.setVisibility(isFacebookInstalled ? View.VISIBLE : View.GONE);
        binding.lineLayout.setVisibility(isLineInstalled ? View.VISIBLE : View.GONE);

        if (FLAVOR_STG.equals(BuildConfig.FLAVOR)) {
            // A shelf whose serverId equals this literal gets the user-level URL without parentId;
            // any other shelf gets userId/parentId, e.g. userId u1 and parentId p9 give the base
            // URL + "u1/p9?".
            if ("111111".equals(bookShelf.serverId)) {
                url = STG_SHARE_URL + userId + "?";
            } else {
                url = STG_SHARE_URL + userId + "/" + parentId + "?";
            }
        } else {
            if ("111111".equals(bookShelf.serverId)) {
                url = PRODUCTION_SHARE_URL + userId + "?";
            } else {
                url = PRODUCTION_SHARE_URL + userId + "/" + parentId + "?";
            }
        }

        // Share text names the shelf and its book count followed by a newline, e.g. count 12 gives
        // "(12冊)"; a count of 0 yields the same text the first branch would.
        if (count != 0) {
            bookShelfName = "Readeeの本棚『" + bookShelf.name + "』(" + count + "冊)" + "\n" ;
        } else {
            bookShelfName = "Readeeの本棚『" + bookShelf.name + "』(0冊)" + "\n" ;
        }

        Timber.e(url);

        binding.twitterLayout.setOnClickListener(v -> {
            AppUtil.startTwitter(getActivity(), bookShelfName,
                    url +
                            "twitterShare=true" + "&time=" + now);
            dismiss();
        });

        binding.facebookLayout.setOnClickListener(v -> {
            AppUtil.startFacebook(getActivity(),
                    url +
                            "facebookShare=true" + "&time=" + now);
            dismiss();
        });

        binding.lineLayout.setOnClickListener(v -> {
            AppUtil.startLine(getActivity(), bookShelfName,
                    url +
                            "lineShare=true" + "&time=" + now);
            dismiss();
        });

        binding.cancelButton.setOnClickListener(view -> dismiss());

        // The content's parent is the sheet container, available only after setContentView; its
        // CoordinatorLayout params hold the behavior that receives the callback.
        final View view = (View) contentView.getParent();
        final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        final CoordinatorLayout.Behavior behavior = params.getBehavior();

        // Without a BottomSheetBehavior no callback is attached, and hiding the sheet does not
        // dismiss through it.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
    }
}
