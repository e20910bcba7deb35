/*
 * Shows the screen that follows a completed account link and reports back to the caller with a
 * result code. Both startForResult helpers put 1 under the rakutenLoginBack extra. onCreate reads
 * that value to choose which text and button stay visible. The back key, the up button and both
 * buttons all finish with RESULT_OK and an Intent carrying rakutenLoginBack: 2 only from the
 * bookshelf button, 1 otherwise.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.databinding.ActivityRakutenLoginCompleteBinding;

public class RakutenLoginCompleteActivity extends BaseActivity {

    ActivityRakutenLoginCompleteBinding binding;
    /**
     * Read from the launching Intent. A value of 1, which is also the default when the extra is
     * absent, selects the sync layout; any other value selects the backup layout.
     */
    private int backPage;

    /**
     * Starting from a Fragment makes the result arrive in that fragment's onActivityResult under
     * requestId.
     */
    public static void startForResult(Fragment fragment, int requestId) {
        Context context = fragment.getContext();

        Intent intent = new Intent(context, RakutenLoginCompleteActivity.class);
        intent.putExtra("rakutenLoginBack", 1);
        fragment.startActivityForResult(intent, requestId);
    }

    public static void startForResult(Activity activity, int requestId) {

        Intent intent = new Intent(activity, RakutenLoginCompleteActivity.class);
        intent.putExtra("rakutenLoginBack", 1);
        activity.startActivityForResult(intent, requestId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rakuten_login_complete);
        backPage = getIntent().getIntExtra("rakutenLoginBack", 1);

        setSupportActionBar(binding.toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rakuten_account_sync_complete);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.button_close);

        // 画面表示
        if (backPage == 1) {
            // With backPage 1, the backup text and bookshelf button are hidden, leaving the sync
            // text and back-to-settings button. Any other value hides the opposite pair.
            binding.backupStartedText.setVisibility(View.GONE);
            binding.showMyBookShelfButton.setVisibility(View.GONE);
        } else {
            binding.syncStartedText.setVisibility(View.GONE);
            binding.backToSettingButton.setVisibility(View.GONE);
        }

        binding.showMyBookShelfButton.setOnClickListener(v -> onShowMyBookShelfButtonClicked());
        binding.backToSettingButton.setOnClickListener(v -> onBackToSettingButtonClicked());
    }

    /**
     * Sends the up arrow, whose icon is set to a close button above, through onBackPressed so it
     * returns the same result.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }

    /**
     * Does not call super. It sets RESULT_OK with rakutenLoginBack 1 and finishes the activity
     * itself.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        intent.putExtra("rakutenLoginBack", 1);
        finish();
    }

    /**
     * Returns true for the back key so the default back handling does not also run after
     * onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The only exit that returns rakutenLoginBack 2, letting the caller tell it apart from back,
     * up or back-to-settings, which all return 1.
     */
    protected void onShowMyBookShelfButtonClicked() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        intent.putExtra("rakutenLoginBack", 2);
        finish();
    }

    protected void onBackToSettingButtonClicked() {

        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        intent.putExtra("rakutenLoginBack", 1);
        finish();
    }
}
