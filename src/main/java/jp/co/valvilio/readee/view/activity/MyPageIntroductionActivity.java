/*
 * Screen that shows a single introduction text taken from the launching Intent. Its toolbar up
 * arrow and the back key both close it with a fade transition. The text travels under the
 * INTRODUCTION key: start(Activity, String) writes it and initText reads it back.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.databinding.ActivityMyPageIntroductionBinding;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;

public class MyPageIntroductionActivity extends BaseActivity {
    /**
     * Intent extra key; the writer in start and the reader in initText must use this same
     * constant.
     */
    private static final String INTRODUCTION = "introduction";
    private ActivityMyPageIntroductionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate and before the layout is set, so injected
        // fields are ready before any of the view setup below.
        getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_page_introduction);
        // Needs the binding from the previous line, which is why the layout is set first.
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(),binding.statusBarView);
        initToolbar();
        initText();
    }

    private void initText(){
        // Launching through start(Context) puts no extra, so this is null and the TextView shows
        // empty text.
        String introduction = getIntent().getStringExtra(INTRODUCTION);
        binding.myPageIntroduction.setText(introduction);
    }
    private void initToolbar() {
        setSupportActionBar(binding.myPageIntroductionToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.my_page_Introduction);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_alpha_54_18dp);
        }
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Up goes through onBackPressed and so through finish, giving the same fade as the back
        // key.
        onBackPressed();
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the fade replaces the default exit transition.
        overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit);
    }
    @Override
    public void onBackPressed() {
        finish();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyPageIntroductionActivity.class);
        context.startActivity(intent);
    }
    public static void start(Activity activity, String introduction) {
        Intent intent = new Intent(activity, MyPageIntroductionActivity.class);
        intent.putExtra(INTRODUCTION, introduction);
        activity.startActivity(intent);
    }
}
