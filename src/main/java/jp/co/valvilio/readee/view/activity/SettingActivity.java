package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.databinding.ActivitySettingBinding;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.view.fragment.SettingFragment;

/**
 * 設定画面。SettingFragment を表示し、ID SDK ログインの結果 (onNewIntent) をフラグメントへ渡す。
 */
public class SettingActivity extends BaseActivity {

    private ActivitySettingBinding binding;
    private SettingFragment settingFragment;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        binding.toolbar.toolbarTitle.setText("設定");
        binding.toolbar.buttonBack.setOnClickListener(view -> onBackPressed());
        binding.toolbar.buttonEdit.setVisibility(View.GONE);

        if (savedInstanceState == null) {
            settingFragment = SettingFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_layout, settingFragment)
                    .commit();
        } else {
            settingFragment = (SettingFragment) getSupportFragmentManager().findFragmentById(R.id.content_layout);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (settingFragment != null) {
            settingFragment.onNewIntent(intent);
        }
    }

    /**
     * SettingFragment がスナックバーを出す親レイアウト。
     */
    public CoordinatorLayout getSnackBarRootLayout() {
        return binding.rootLayout;
    }
}
