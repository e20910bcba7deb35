/*
 * Shows a loading screen while IDSDKRepository upgrades the sign-in and logs in, then reports the
 * outcome on the default EventBus and closes. onCreate fetches the repository and starts the
 * upgrade at once. Every path of the callback, whether session, null session or error, ends in
 * finish(). Touches outside the window and the back key are ignored, so the callback is what
 * closes the screen.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valvilio.tech.mobile.analytics.AnalyticsManager;

import jp.co.valvilio.readee.Continuation;
import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.events.IDSDKRepository;
import jp.co.valvilio.readee.events.UpgradeLoginEvent;
import jp.co.valvilio.readee.events.UpgradeLoginFailEvent;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.greenrobot.eventbus.EventBus;

import r10.one.auth.Session;

public class TempActivity extends AppCompatActivity {

    private IDSDKRepository idsdkRepository;

    /**
     * Starts without extras or a request code; the result comes back only as an UpgradeLoginEvent
     * or UpgradeLoginFailEvent on the EventBus.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, TempActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.fragment_need_upgrade_loading);
        // Together with the empty onBackPressed, this keeps the user from closing the screen
        // before the upgrade finishes.
        setFinishOnTouchOutside(false);
        setTitle(null);
        idsdkRepository = IDSDKRepository.Companion.getInstance(this);
        upgradeIdSdk();
    }

    private void upgradeIdSdk() {
        idsdkRepository.upgradeAndLogin(this, new Continuation<Session>() {
            @Override
            public void resume(Session session) {
                // A null session counts as a failure and is posted as UpgradeLoginFailEvent
                // carrying a new Exception, not as UpgradeLoginEvent.
                if (session != null) {
                    EventBus.getDefault().post(new UpgradeLoginEvent());
                } else {
                    EventBus.getDefault().post(new UpgradeLoginFailEvent(new Exception("Session is null")));
                }
                finish();
            }

            @Override
            public void resumeWithException(Throwable exception) {
                AnalyticsManager manager = AnalyticsManager.instance();
                // AnalyticsManager.instance() can return null here, in which case the error is
                // only posted on the EventBus.
                if (manager != null) {
                    manager.setMemberError((Exception) exception);
                }
                EventBus.getDefault().post(new UpgradeLoginFailEvent(exception));
                finish();
            }

            @Override
            public CoroutineContext getContext() {
                // The callback supplies an empty coroutine context, adding no dispatcher or other
                // elements of its own.
                return EmptyCoroutineContext.INSTANCE;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // prevent back press
    }
}
