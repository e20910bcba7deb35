/*
 * Lets the user edit one text property and hands the new text to a BookImageCommentUpdater taken
 * from the launching intent. onCreate injects, binds the layout and reads the updater, then
 * makeViews fills the title, text and hint from it. The back arrow finishes, while the Done key
 * and the complete button both call buttonCompleteAction. That method runs the update off the main
 * thread and then either returns RESULT_OK and closes, or shows the error and keeps the screen
 * open.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.databinding.ActivityBookImagePropertyEditBinding;
import jp.co.valvilio.readee.util.BookImageCommentUpdater;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookImagePropertyEditActivity extends BaseActivity {

    private ActivityBookImagePropertyEditBinding binding;
    private BookImageCommentUpdater updater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_image_property_edit);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        Intent intent = getIntent();
        // The caller must put a BookImageCommentUpdater under "propertyUpdater"; makeViews
        // dereferences it right away.
        updater = (BookImageCommentUpdater)intent.getSerializableExtra("propertyUpdater");

        makeViews();

        // Opens the keyboard together with the screen so the user can type at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        binding.backImage.setOnClickListener(v -> finish());
        binding.completeLayout.setOnClickListener(v -> buttonCompleteAction());
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing drops a pending update's callbacks, so none runs on the finished screen.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    private void makeViews() {
        Resources resources = getResources();
        String title = String.format(resources.getString(R.string.format_edit_title), updater.getName());
        binding.headerTitleText.setText(title);

        String currentValue = updater.getValue();
        binding.inputEdit.setText(currentValue);
        // Puts the cursor after the existing text: "abc" gives 3, while null or "" keeps 0.
        int cursorPos = 0;
        if(!TextUtils.isEmpty(currentValue)) {
            cursorPos = currentValue.length();
        }
        binding.inputEdit.setSelection(cursorPos);
        binding.inputEdit.setHint(updater.getHint());
        binding.inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is consumed; other IME actions return false and keep their
                // default handling.
                if(actionId==EditorInfo.IME_ACTION_DONE) {
                    buttonCompleteAction();
                    return true;
                }
                return false;
            }
        });
    }

    protected void buttonCompleteAction() {
        String text = binding.inputEdit.getEditableText().toString();
        // The subscription goes into subscriptions so onDestroy can cancel it. The work runs on
        // the io scheduler and the result arrives on the main thread, where setResult and dialogs
        // must run.
        subscriptions.add(updater.execute(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    setResult(Activity.RESULT_OK);
                    finish();
                }, e -> {
                    // On failure the screen stays open with the typed text, so the user can try
                    // again; the dialog shows the exception's message.
                    new AlertDialog.Builder(BookImagePropertyEditActivity.this)
                            .setTitle(R.string.error)
                            .setMessage(e.getMessage())
                            .setPositiveButton(R.string.ok, null)
                            .create()
                            .show();
                }));
    }

}
