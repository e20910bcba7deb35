/*
 * Detail screen that shows a header title and caption text passed in through Intent extras, and
 * closes with a fade-out when the close button or Back is pressed. createIntent stores the two
 * extras under the keys that onCreate reads back.
 */
package jp.co.valvilio.readee.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.databinding.ActivityBookCaptionDetailBinding;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;

public class BookCaptionDetailActivity extends AppCompatActivity {
    /**
     * Keys shared by createIntent and onCreate; a missing extra reads back as null.
     */
    public static String KEY_HEADER_TITLE = "headerTitle";
    public static String KEY_CAPTION = "captionText";

    ActivityBookCaptionDetailBinding binding;

    public static Intent createIntent(Context context, String headerTitle, String captionText) {
        Intent intent = new Intent(context, BookCaptionDetailActivity.class);
        intent.putExtra(KEY_HEADER_TITLE, headerTitle);
        intent.putExtra(KEY_CAPTION, captionText);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_caption_detail);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        Intent intent = getIntent();
        binding.headerTitleText.setText(intent.getStringExtra(KEY_HEADER_TITLE));
        binding.captionText.setText(intent.getStringExtra(KEY_CAPTION));

        binding.closeButton.setOnClickListener(view -> {
            back();
        });
    }

    /**
     * super.onBackPressed already finishes the activity; back() then sets the fade-out exit
     * animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        back();
    }

    /**
     * Calling overridePendingTransition right after finish sets no enter animation (0) and
     * fade_out as this screen's exit animation.
     */
    private void back() {
        finish();
        overridePendingTransition(0, R.anim.fade_out);
    }
}
