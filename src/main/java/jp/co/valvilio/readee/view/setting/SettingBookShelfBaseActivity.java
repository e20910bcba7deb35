package jp.co.valvilio.readee.view.setting;

import android.widget.Toast;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.view.activity.BaseActivity;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the shelf, tag and new-book setting screens: they slide in from the right when started
 * and slide out when closed.
 */
public abstract class SettingBookShelfBaseActivity extends BaseActivity {

    @Inject
    protected CompositeSubscription subscriptions;

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        addEndAnimation();
    }

    /**
     * 画面の開始アニメーション
     */
    public void addStartAnimation() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.do_nothing);
    }

    /**
     * 画面の終了アニメーション
     */
    public void addEndAnimation() {
        overridePendingTransition(R.anim.do_nothing, R.anim.slide_out_right);
    }

    /**
     * キーボードを隠す
     */
    protected void hiddenKeyboard() {
        AndroidUtil.hideKeyboard(this);
    }

    /**
     * エラーをUIに表示する
     */
    public void showError(final Throwable throwable) {
        runOnUiThread(() -> Toast.makeText(this, R.string.default_error_message, Toast.LENGTH_SHORT).show());
    }
}
