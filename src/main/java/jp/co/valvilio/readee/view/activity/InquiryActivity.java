/*
 * Shows a contact form where the user picks an inquiry type and writes a message, then passes both
 * to InquiryConfirmActivity. When started with a review ID, it opens as a report of that review
 * instead: the type is fixed to REVIEW, the type picker is not wired up, the body is prefilled
 * with the ID and the toolbar gets a report title. The chosen type lives in status, which is set
 * by onCreate, the bottom-sheet handlers or an activity result, and is read by
 * buttonConfirmAction. A layout listener hides the explanatory message while the soft keyboard
 * takes space, and a confirmed result from the confirmation screen closes this form too.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.utils.InquiryStatus;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.ActivitySettingInquiryBinding;
import jp.co.valvilio.readee.databinding.LayoutInquiryStatusSelectTargetBinding;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.InquiryStatusString;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;

import timber.log.Timber;

public class InquiryActivity extends BaseActivity {

    /**
     * Puts no KEY_REPORT extra, so onCreate reads -1 and opens the general form.
     */
    public static void start(final Activity activity) {
        Intent intent = new Intent(activity, InquiryActivity.class);
        activity.startActivity(intent);
    }

    // レポートID
    private static final String KEY_REPORT = "report";
    /**
     * Any ID of zero or more switches onCreate into report mode.
     */
    public static void start(final Activity activity, Integer reviewId) {
        Intent intent = new Intent(activity, InquiryActivity.class);
        intent.putExtra(KEY_REPORT, reviewId);
        activity.startActivity(intent);
    }

    protected RelativeLayout inquiryContent;
    protected TextView typeText;
    protected EditText bodyEditText;
    protected TextView inquiryMessageText;
    private InquiryStatus status;
    private ActivitySettingInquiryBinding binding;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Negative means general mode. onCreate overwrites it from the intent before anything reads
     * it.
     */
    private int reviewId = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_inquiry);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        reviewId = getIntent().getIntExtra(KEY_REPORT, -1); // -1 不適切ボタンから来ていない 0 or MAX 不適切ボタンから来ている
        Timber.e("reviewId = " + reviewId);
        inquiryContent = binding.inquiryContent;
        typeText = binding.type;
        bodyEditText = binding.body;
        binding.buttonConfirm.setOnClickListener(view -> buttonConfirmAction());
        // The picker is only attached in general mode, so a report cannot change its type away
        // from REVIEW.
        if (reviewId < 0) {
            binding.inquiryContent.setOnClickListener(view -> contentSelectAction());
        }
        // NONE stays until the user picks a type, and buttonConfirmAction refuses to continue
        // while it is NONE.
        this.status = InquiryStatus.NONE;

        binding.inquiryMessageTextTitle.setText(R.string.setting_inquiry_message_title);
        binding.inquiryMessageTextContent.setText(R.string.setting_inquiry_message_content);
        binding.inquiryMessageTextContentTwo.setText(R.string.setting_inquiry_message_content_two);
        initToolbar();

        if (reviewId >= 0) {
            this.status = InquiryStatus.REVIEW;
            // Report mode takes the label from status.getStatusName(), while the picker handlers
            // go through InquiryStatusString.
            typeText.setText(status.getStatusName());
            // The prefilled text is never empty, so an unedited report still passes the empty-body
            // check.
            bodyEditText.setText("レビューID : "+ reviewId +"\n 不適切な理由 : ");
        }
        binding.copyUrl.setOnClickListener(v -> {
            ClipboardManager cm =
                    (ClipboardManager)getSystemService(InquiryActivity.this.CLIPBOARD_SERVICE);
            cm.setText("support@inquiry.example");

            int sdk = Build.VERSION.SDK_INT;
            // S_V2 is API 32. Android 13 and later show their own clipboard confirmation, so the
            // toast appears only on older versions.
            if (sdk <= Build.VERSION_CODES.S_V2) {
                //Android12まで
                Toast.makeText(this, "メールアドレスがクリップボードに追加されました。", Toast.LENGTH_SHORT).show();
            }
        });
        // Registered once per creation. The listener then runs on every layout pass.
        getBodyEditListener();
    }
    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // 戻る
            actionBar.setDisplayHomeAsUpEnabled(true);
            // ホームアイコンを表示させない (戻るボタンをだす)
            actionBar.setDisplayShowHomeEnabled(false);
            // タイトルの表示非表示
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_alpha_54_18dp);
            actionBar.setHomeButtonEnabled(true);
        }

        if (reviewId >= 0) {
            actionBar.setTitle("不適切なレビューを報告");
        }

    }
    @Override
    public void finish() {
        // Set before super.finish() so the fade-out exit animation applies. Back presses, the up
        // button and a confirmed result all close the screen through this method.
        overridePendingTransition(0, R.anim.activity_fade_exit);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Returns false because the activity has already been finished by onBackPressed.
        return false;
    }


    protected void buttonConfirmAction() {
        bodyEditText.requestFocus();

        // The type is checked before the body, so when both are missing only the type error is
        // shown.
        if (this.status.equals(InquiryStatus.NONE)) {
            Toast.makeText(this, R.string.content_type_error, Toast.LENGTH_SHORT).show();
            return;
        }

        String body = bodyEditText.getText().toString();
        if (StringUtil.isEmpty(body)) {
            Toast.makeText(this, R.string.inquiry_message_error, Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(this, InquiryConfirmActivity.class);
        intent.putExtra("inquiryType", status);
        intent.putExtra("inquiryBody", body);
        // Request code 121 is matched in onActivityResult to close this form after a confirmed
        // send.
        startActivityForResult(intent, 121);
        AndroidUtil.addStartAnimation(this);
    }

    protected void contentSelectAction() {
        // A new dialog is built on every tap. The field keeps the latest one so the option
        // handlers dismiss the dialog actually shown.
        bottomSheetDialog = new BottomSheetDialog(this);
        LayoutInquiryStatusSelectTargetBinding view = LayoutInquiryStatusSelectTargetBinding
                .inflate(getLayoutInflater(), null);
        bottomSheetDialog.setContentView(view.getRoot());
        bottomSheetDialog.show();

        view.layoutBug.setOnClickListener(layoutBug -> layoutBugAction());
        view.layoutWish.setOnClickListener(layoutWish -> layoutWishAction());
        view.layoutOther.setOnClickListener(layoutOther -> layoutOtherAction());
        view.cancelAction.setOnClickListener(cancel -> bottomSheetDialog.dismiss());
    }

    /**
     * This handler and the two below each set status, refresh the label through
     * InquiryStatusString and close the sheet.
     */
    protected void layoutBugAction() {
        status = InquiryStatus.BUG;
        typeText.setText(InquiryStatusString.getStatusName(this, status));
        bottomSheetDialog.dismiss();
    }

    protected void layoutWishAction() {
        status = InquiryStatus.WISH;
        typeText.setText(InquiryStatusString.getStatusName(this, status));
        bottomSheetDialog.dismiss();
    }

    protected void layoutOtherAction() {
        status = InquiryStatus.OTHER;
        typeText.setText(InquiryStatusString.getStatusName(this, status));
        bottomSheetDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 103: {
                if (resultCode == Activity.RESULT_OK) {
                    // Result 103 carries an InquiryStatus under "inquiryStatus", which replaces
                    // the current type and its label.
                    status = (InquiryStatus) data.getSerializableExtra("inquiryStatus");
                    typeText.setText(InquiryStatusString.getStatusName(this, status));
                }
                break;
            }
            // Only RESULT_OK closes the form. Any other result leaves the type and text in place
            // for editing.
            case 121: { // finish all
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
            }
        }
    }
    private void getBodyEditListener() {
        binding.body.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        final Rect r = new Rect();
                        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                        final int screenHeight = getWindow().getDecorView().getRootView().getHeight();

                        // The gap between the root view's height and the bottom of the visible
                        // frame is taken as the keyboard height. Example: a root height of 2000
                        // with a visible bottom of 1200 gives 800.
                        final int keyboardHeight = screenHeight - r.bottom;

                        // A gap of 100 pixels or less counts as no keyboard and shows the message.
                        // The 800 from the example hides it.
                        if (keyboardHeight <= 100) {
                            binding.inquiryMessage.setVisibility(View.VISIBLE);
                        } else {
                            binding.inquiryMessage.setVisibility(View.GONE);
                        }

                    }
                }
        );
    }
}
