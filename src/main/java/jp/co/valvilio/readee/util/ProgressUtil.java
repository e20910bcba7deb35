/*
 * Shows and removes a progress dialog fragment added under the tag "DialogProgress", with all
 * state kept in statics shared by every caller. show builds the fragment, passes the dim flag in
 * its arguments and commits the add on the UI thread. It skips when the activity is null or
 * finishing or isShowing is already true. dismiss schedules removal twice after about 500 ms, once
 * through a Handler and once through an Rx delayed stream observed on the main thread. A separate
 * six-second CountDownTimer posts MainProgressEvent on the EventBus when it finishes while
 * mActivity is set.
 */
package jp.co.valvilio.readee.util;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.valvilio.readee.events.MainProgressEvent;
import jp.co.valvilio.readee.view.fragment.ProgressDialogFragment;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ProgressUtil {

    /**
     * Shared guard: show returns early while it is true, and dismiss's Handler path clears it with
     * getAndSet, so only a caller that sees true removes the fragment through that path.
     */
    public static AtomicBoolean isShowing = new AtomicBoolean(false);
    @SuppressLint("StaticFieldLeak")
    private static FragmentActivity mActivity;
    private static String TAG_DIALOG_PROGRESS = "DialogProgress";

    /**
     * Counts 6000 ms in 1000 ms steps, so onTick gets roughly 6000, 5000 and so on down to 1000
     * remaining ms, each logged at error level, before onFinish runs.
     */
    private static CountDownTimer countDownTimer =  new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long l) {
            Timber.e(l + "");
        }

        @Override
        public void onFinish() {
            if (mActivity != null) {
                EventBus.getDefault().post(new MainProgressEvent());
            }
        }
    };

    public static void show(FragmentActivity activity, boolean dimBehind) {
        if (activity == null || activity.isFinishing() || isShowing.get()) {
            return;
        }

        // Create dialog
        ProgressDialogFragment progressFragment = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("DimBehind", dimBehind);
        // commitAllowingStateLoss in the transaction below lets the add go through even after the
        // activity has saved its state, where a plain commit would throw; the add may then be lost
        // on restore.
        progressFragment.setArguments(args);
        // Show
        activity.runOnUiThread(() -> activity.getSupportFragmentManager().beginTransaction()
                .add(progressFragment, TAG_DIALOG_PROGRESS)
                .commitAllowingStateLoss());
    }

    /**
     * Same as show(activity, false), so the content behind the dialog is not dimmed.
     */
    public static void show(FragmentActivity activity) {
        show(activity, false);
    }

    public static void dismiss(final FragmentActivity activity) {
        Timber.d("ProgressUtil.dismiss");

        // new Handler() binds to the calling thread's Looper, so dismiss must be called from a
        // thread that has one, normally the main thread; otherwise this constructor throws.
        Handler handler = new Handler();
        handler.postDelayed(
                new Runnable() {

                    @Override
                    public void run() {
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }

                        // getAndSet tests and clears the flag in one step; when it was already
                        // false this path does nothing and leaves removal to the Rx path below.
                        if (!isShowing.getAndSet(false)) {
                            return;
                        }
                        ProgressDialogFragment progressFragment =
                                (ProgressDialogFragment) activity.getSupportFragmentManager()
                                        .findFragmentByTag(TAG_DIALOG_PROGRESS);
                        if (progressFragment != null) {
                            activity.runOnUiThread(
                                    () ->
                                            activity.getSupportFragmentManager()
                                                    .beginTransaction()
                                                    .remove(progressFragment)
                                                    .commitAllowingStateLoss());
                            isShowing.set(false);
                        }
                    }
                },
                500);

        // Second removal path: onCompleted looks the fragment up by tag and removes it whether or
        // not isShowing was set, then clears the flag; onNext and onError do nothing.
        Subscriber subscriber =
                new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }

                        ProgressDialogFragment progressFragment =
                                (ProgressDialogFragment) activity.getSupportFragmentManager()
                                        .findFragmentByTag(TAG_DIALOG_PROGRESS);
                        if (progressFragment != null) {
                            activity.runOnUiThread(
                                    () ->
                                            activity.getSupportFragmentManager()
                                                    .beginTransaction()
                                                    .remove(progressFragment)
                                                    .commitAllowingStateLoss());
                            isShowing.set(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onNext(Integer aInteger) {}
                };

        // Remove the fragment again after a short delay
        Observable.just(0)
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
