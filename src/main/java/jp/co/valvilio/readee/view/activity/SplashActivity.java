package jp.co.valvilio.readee.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import jp.co.valvilio.readee.R;

/**
 * The launcher. Opened from the launcher it starts MainActivity as a cold start
 * (pageType=splashPage) and closes. Opened by MainActivity after the end of service it stays on
 * its own screen and starts nothing, so the two never loop.
 */
public class SplashActivity extends AppCompatActivity {

    private static final String KEY_PAGE_TYPE = "pageType";
    private static final String PAGE_TYPE_SPLASH = "splashPage";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Intent.ACTION_MAIN.equals(getIntent().getAction())) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(KEY_PAGE_TYPE, PAGE_TYPE_SPLASH);
            startActivity(intent);
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
    }
}
