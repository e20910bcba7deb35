/*
 * Shared base for the book filter screens. It holds a subscription group that subclasses add their
 * loads to and unsubscribes it in onDestroy, and it sends the hardware back key down the same
 * cancel path as the toolbar back button. It also offers helpers to finish with or without a
 * result, set slide transitions and show a generic error toast.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.view.activity.BaseActivity;

import rx.subscriptions.CompositeSubscription;

public class BookFilterBaseActivity extends BaseActivity {

    @Inject
    protected CompositeSubscription subscriptions;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops pending loads from delivering results to the
        // destroyed screen.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so only buttonBackAction finishes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            buttonBackAction();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 戻る押下時の動作
     */
    protected void buttonBackAction() {
        setResult(RESULT_CANCELED);
        finish();

        // Called right after finish() so the exit slide applies to that finish.
        addEndAnimation();
    }

    protected void finishResultOK(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();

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
     * エラーをUIに表示する
     */
    public void showError(final Throwable throwable) {
        // Posts the toast to the UI thread so this can be called from any thread; an exception
        // thrown while posting is ignored.
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BookFilterBaseActivity.this, R.string.default_error_message,
                            Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // ignore
        }
    }
}
