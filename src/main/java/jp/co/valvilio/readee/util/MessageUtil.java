/*
 * Shows at most one message dialog at a time through the support FragmentManager, finding it again
 * by a fixed tag. A static flag shared across all callers tracks whether a dialog is up: show sets
 * it, and dismiss clears it once it finds the fragment.
 */
package jp.co.valvilio.readee.util;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.valvilio.readee.view.fragment.MessageDialogFragment;

public class MessageUtil {

    private static String TAG = "MessageUtil";
    /**
     * Public and static, so any code can read or reset it, and a reset lets show add a new dialog.
     */
    public static AtomicBoolean isShowing = new AtomicBoolean(false);

    public static void show(final FragmentActivity activity, final String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // While the flag is set, further messages are dropped rather than queued.
        if (isShowing.get()) {
            return;
        }

        // The flag is set before the transaction is posted, so a second show called in the
        // meantime returns at the check above.
        isShowing.set(true);


        final MessageDialogFragment fragment = MessageDialogFragment.newInstance(message);
        // runOnUiThread lets callers on background threads use this. commitAllowingStateLoss
        // avoids the exception a normal commit throws after the activity has saved its state.
        activity.runOnUiThread(() -> activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG)
                .commitAllowingStateLoss());
    }

    public static void dismiss(final FragmentActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (!isShowing.get()) {
            return;
        }

        // If no fragment with the tag exists, nothing is removed and the flag stays set, so later
        // show calls keep returning early.
        final MessageDialogFragment fragment = (MessageDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment != null) {
            activity.runOnUiThread(() -> activity.getSupportFragmentManager().beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss());
            // The flag is cleared right after the removal is posted, before the transaction has
            // actually run.
            isShowing.set(false);
        }
    }
}
