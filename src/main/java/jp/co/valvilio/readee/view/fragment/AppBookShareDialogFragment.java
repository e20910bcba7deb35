/*
 * Shows a bottom sheet of share targets for inviting others to the app. setupDialog inflates the
 * layout and asks AppUtil.isServiceEnabled about five package names. It hides the row of any
 * package that reports false and wires each row to an AppUtil launcher that carries a fixed
 * invitation message. Finally it hands mBottomSheetBehaviorCallback to the sheet's
 * BottomSheetBehavior, so hiding the sheet by swipe closes the whole dialog.
 */
package jp.co.valvilio.readee.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.databinding.FragmentAppShareDialogBinding;
import jp.co.valvilio.readee.util.AppUtil;

/**
 * アプリを共有するダイアログ
 */
public class AppBookShareDialogFragment extends BaseBottomSheetDialogFragment {

    private Book book;
    private FragmentAppShareDialogBinding binding;

    /**
     * Takes no parameters; the empty Bundle only makes sure getArguments() returns a non-null
     * object, including after the system recreates the fragment.
     */
    public static AppBookShareDialogFragment newInstance() {
        Bundle args = new Bundle();
        AppBookShareDialogFragment fragment = new AppBookShareDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // The content is inflated with no parent and handed straight to setContentView; the
        // binding is then bound to that same view, so it does not inflate a second copy.
        View contentView = View.inflate(getContext(), R.layout.fragment_app_share_dialog, null);
        dialog.setContentView(contentView);
        binding = FragmentAppShareDialogBinding.bind(contentView);
        // Each flag drives one row below; a false result sets the row to GONE, so it takes no
        // space in the sheet instead of leaving a blank gap.
        boolean isTwitterEnabled = AppUtil.isServiceEnabled(getContext(), "com.twitter.android");
        boolean isFacebookEnabled = AppUtil.isServiceEnabled(getContext(), "com.facebook.katana");
        boolean isLineEnabled = AppUtil.isServiceEnabled(getContext(), "jp.naver.line.android");

        boolean isEmailEnabled = AppUtil.isServiceEnabled(getContext(), "com.android.email");
        boolean isGmailEnabled = AppUtil.isServiceEnabled(getContext(), "com.google.android.gm");
        binding.twitterLayout.setVisibility(isTwitterEnabled ? View.VISIBLE : View.GONE);
        binding.facebookLayout.setVisibility(isFacebookEnabled ? View.VISIBLE : View.GONE);
        binding.lineLayout.setVisibility(isLineEnabled ? View.VISIBLE : View.GONE);
        binding.emailLayout.setVisibility(isEmailEnabled ? View.VISIBLE : View.GONE);
        binding.gmailLayout.setVisibility(isGmailEnabled ? View.VISIBLE : View.GONE);


        // Handlers that call dismiss() close the sheet right after handing the message to the
        // other app, so the sheet is gone when the user comes back.
        binding.twitterLayout.setOnClickListener(v -> {
            AppUtil.startTwitter(getActivity(), "読書管理アプリ Readee ", "https://play.google.com/store/apps/details?id=jp.co.valvilio.readee&hl=ja");
            dismiss();

        });
        binding.facebookLayout.setOnClickListener(v -> {
            AppUtil.startFacebook(getActivity(), "読書管理アプリ Readee \n https://play.google.com/store/apps/details?id=jp.co.valvilio.readee&hl=ja");
        });
        binding.lineLayout.setOnClickListener(v -> {
            AppUtil.startLine(getActivity(), "読書管理アプリ Readee ", "https://play.google.com/store/apps/details?id=jp.co.valvilio.readee&hl=ja");
            dismiss();
        });
        binding.emailLayout.setOnClickListener(v -> {
            dismiss();
        });
        binding.gmailLayout.setOnClickListener(v -> {
            AppUtil.startGmail(getActivity(),"Readeeへの招待状","読書管理アプリ Readee \n https://play.google.com/store/apps/details?id=jp.co.valvilio.readee&hl=ja");
            dismiss();
        });
        // After setContentView the content's parent is the bottom-sheet container, whose
        // CoordinatorLayout params carry the BottomSheetBehavior; this cast relies on those params
        // and throws ClassCastException if the parent uses any other type.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();

        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
    }

    /**
     * ボトムシートが非表示になったらダイアログを閉じる
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Only STATE_HIDDEN leads to dismiss(); dragging, settling, collapsed and expanded
            // states all leave the dialog open.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        // Slide offsets are ignored, since only the final hidden state matters to this callback.
        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

}
