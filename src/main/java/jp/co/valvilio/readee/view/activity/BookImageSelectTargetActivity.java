/*
 * Asks where a book image should come from and returns the choice to the caller as an int extra
 * "target": 1 for the camera, 2 for the camera roll. Cancel, a tap on the content view and the
 * back key all end in buttonCancelAction, which sets no result, so the caller sees RESULT_CANCELED
 * with no data. Every exit plays the pop-out animation after finish.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.databinding.ActivityBookImageSelectTargetBinding;
import jp.co.valvilio.readee.util.AndroidUtil;

public class BookImageSelectTargetActivity extends BaseActivity {

    ActivityBookImageSelectTargetBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_image_select_target);

        binding.buttonCancel.setOnClickListener(v -> buttonCancelAction());
        binding.contentView.setOnClickListener(v -> touchContentViewAction());
        binding.buttonCameraRoll.setOnClickListener(v -> buttonCameraRollAction());
        binding.buttonCamera.setOnClickListener(v -> buttonCameraAction());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through buttonCancelAction so it gets the same pop-out animation instead of
        // the default transition.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            buttonCancelAction();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    protected void buttonCancelAction() {
        finish();
        AndroidUtil.addPopOutAnimation(this);
    }

    protected void touchContentViewAction() {
        buttonCancelAction();
    }

    protected void buttonCameraRollAction() {
        Intent intent = new Intent();
        // 2: pick from the camera roll
        intent.putExtra("target", 2);
        // setResult has to come before finish for the result to reach the caller.
        setResult(Activity.RESULT_OK, intent);
        finish();
        AndroidUtil.addPopOutAnimation(this);
    }

    protected void buttonCameraAction() {
        Intent intent = new Intent();
        // 1: take a photo with the camera
        intent.putExtra("target", 1);
        setResult(Activity.RESULT_OK, intent);
        finish();
        AndroidUtil.addPopOutAnimation(this);
    }
}
