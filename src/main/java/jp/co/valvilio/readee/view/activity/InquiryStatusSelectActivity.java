/*
 * Shows a picker for the inquiry category and returns the chosen InquiryStatus to the caller under
 * the "inquiryStatus" extra with RESULT_OK, or RESULT_CANCELED from the cancel button. Each choice
 * sets the result first and then closes with a pop-out animation. The back key closes the same way
 * without setting any result.
 */
package jp.co.valvilio.readee.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.utils.InquiryStatus;
import jp.co.valvilio.readee.databinding.ActivityInquiryStatusSelectBinding;
import jp.co.valvilio.readee.util.AndroidUtil;

public class InquiryStatusSelectActivity extends BaseActivity {

    private ActivityInquiryStatusSelectBinding binding;

    private RelativeLayout buttonAll;
    private RelativeLayout buttonWantRead;
    private RelativeLayout buttonReading;
    private RelativeLayout buttonCancel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getComponent().inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry_status_select);
        buttonAll = binding.buttonAll;
        buttonWantRead = binding.buttonWantRead;
        buttonReading = binding.buttonReading;
        buttonCancel = binding.buttonCancel;

        // buttonAll selects BUG, buttonWantRead selects WISH and buttonReading selects OTHER,
        // through the action methods below.
        buttonAll.setOnClickListener(v -> statusEvaluationAction());
        buttonWantRead.setOnClickListener(v -> statusBugAction());
        buttonReading.setOnClickListener(v -> statusOtherAction());
        buttonCancel.setOnClickListener(v -> buttonCancelAction());

        makeViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the pop-out animation replaces the default exit; with no choice
        // made, the caller gets the default RESULT_CANCELED.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeAction();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The listener returns true, so every touch on contentView is consumed there and goes no
     * further.
     */
    private void makeViews() {
        View view = findViewById(R.id.contentView);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    protected void statusEvaluationAction() {
        prepareSendStatus(InquiryStatus.BUG);
        closeAction();
    }

    protected void statusBugAction() {
        prepareSendStatus(InquiryStatus.WISH);
        closeAction();
    }

    protected void statusOtherAction() {
        prepareSendStatus(InquiryStatus.OTHER);
        closeAction();
    }

    protected void buttonCancelAction() {
        setResult(RESULT_CANCELED);
        closeAction();
    }

    /**
     * The result must be set before finish so that it reaches the caller; the enum travels in the
     * Intent as a Serializable.
     */
    private void prepareSendStatus(InquiryStatus status) {

        Intent intent = new Intent();
        intent.putExtra("inquiryStatus", status);
        setResult(RESULT_OK, intent);
    }

    /**
     * The pop-out animation is applied right after finish so it replaces the default exit
     * transition.
     */
    private void closeAction() {
        finish();
        AndroidUtil.addPopOutAnimation(this);
    }
}
