/*
 * Controls one progress dialog fragment from static methods, finding it by a fixed tag. show adds
 * it, setProgressMax and setProgressNow push values into its LiveData, and dismiss removes it
 * after a 500 ms delay. The shared isShowing flag is the gate: show claims it atomically, and the
 * dismiss paths clear it. A six-second CountDownTimer is also defined; when it finishes it posts a
 * MainProgressEvent on the EventBus.
 */
package jp.co.valvilio.readee.util;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.valvilio.readee.events.MainProgressEvent;
import jp.co.valvilio.readee.view.fragment.NeedFormatProgressDialogFragment;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

//NeedFormat専用進捗ダイアログ
public class NeedFormatProgressUtil {

    private static String TAG_DIALOG_PROGRESS = "NeedFormatDialogProgress";
    /**
     * Public and static, so it is shared by every caller and can be reset from outside this class.
     */
    public static AtomicBoolean isShowing = new AtomicBoolean(false);

    /**
     * Read by the timer's onFinish; while it is null, the timer finishes without posting an event.
     */
    private static FragmentActivity mActivity;

    /**
     * Runs for 6000 ms with a tick about every 1000 ms. Each tick logs the remaining milliseconds
     * at error level.
     */
    private static CountDownTimer countDownTimer = new CountDownTimer(6000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {

            Timber.e(millisUntilFinished + "");

        }

        @Override
        public void onFinish() {
            // The event is posted only when an activity reference is held.
            if (mActivity != null) {
                EventBus.getDefault().post(new MainProgressEvent());
            }
        }

    };

    public static void show(FragmentActivity activity) {
        show(activity, false);
    }

    /**
     * The dialog is added without dimming by default; the other overload passes false.
     */
    public static void show(final FragmentActivity activity, boolean dimBehind) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // This sets the flag and the dismiss paths clear it. Returning early here keeps a second dialog from
        // being added.
        if (!isShowing.compareAndSet(false, true)) {
            return;
        }

        final NeedFormatProgressDialogFragment fragment = new NeedFormatProgressDialogFragment();
        Bundle bundle = new Bundle();
        // The dim choice reaches the fragment only through its arguments, under the key
        // "DimBehind".
        bundle.putBoolean("DimBehind", dimBehind);
        fragment.setArguments(bundle);

        // Adding the fragment is asynchronous, so it cannot be found by tag until this transaction
        // has run.
        activity.runOnUiThread(() -> activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG_DIALOG_PROGRESS)
                .commitAllowingStateLoss());
    }

    public static void dismiss(final FragmentActivity activity) {
        Timber.d("NeedFormatProgressUtil.dismiss");
        //500ms後にダイアログを閉じる
        final Handler handler = new Handler();
        // new Handler() binds to the calling thread's Looper, so dismiss must be called from a
        // thread that has one, normally the main thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                // getAndSet reads and clears the flag in one step, so this path does nothing when
                // no dialog was marked as showing.
                if (!isShowing.getAndSet(false)) {
                    return;
                }

                final NeedFormatProgressDialogFragment fragment = (NeedFormatProgressDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG_DIALOG_PROGRESS);
                if (fragment != null) {
                    activity.runOnUiThread(() -> activity.getSupportFragmentManager().beginTransaction()
                            .remove(fragment)
                            .commitAllowingStateLoss());
                    // The flag is already false after getAndSet; this keeps it false once the
                    // removal is posted.
                    isShowing.set(false);
                }
            }
        }, 500);

        // A second path with the same 500 ms delay, observed on the main thread. Unlike the
        // Handler path, it does not check the flag and removes the tagged fragment whenever one is
        // found.
        Observable.just(0)
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted runs on the main thread because of observeOn, so
                        // runOnUiThread below runs its action immediately.
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }

                        // Clearing the flag only when the fragment is found means a dialog that is
                        // missing at this point leaves the flag unchanged on this path.
                        final NeedFormatProgressDialogFragment fragment = (NeedFormatProgressDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG_DIALOG_PROGRESS);
                        if (fragment != null) {
                            activity.runOnUiThread(() -> activity.getSupportFragmentManager().beginTransaction()
                                    .remove(fragment)
                                    .commitAllowingStateLoss());
                            isShowing.set(false);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                    }
                });

    }

    public static void setProgressMax(final FragmentActivity activity, final int maxProgress) {
        Timber.d("NeedFormatProgressUtil.setProgressMax");
        if (activity == null || activity.isFinishing()) {
            return;
        }


        // If no fragment with the tag is found yet, for example before show's transaction has run,
        // the value is dropped.
        final NeedFormatProgressDialogFragment fragment = (NeedFormatProgressDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG_DIALOG_PROGRESS);
        if (fragment != null) {
            // postValue can be called from any thread, and the observer receives the latest value
            // on the main thread.
            fragment.progressMax.postValue(maxProgress);
        }
    }

    public static void setProgressNow(final FragmentActivity activity, final int nowProgress) {
        Timber.d("NeedFormatProgressUtil.setProgressNow" + nowProgress);
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Values sent while no tagged fragment exists are lost, so the current progress has to be
        // sent again after the dialog appears.
        final NeedFormatProgressDialogFragment fragment = (NeedFormatProgressDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG_DIALOG_PROGRESS);
        if (fragment != null) {
            fragment.progressNow.postValue(nowProgress);
        }
    }
}
