package jp.co.valvilio.readee.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.util.MessageUtil;
import jp.co.valvilio.readee.util.NeedFormatProgressUtil;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.widget.PurchaseHistoryDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The progress, message and purchase-history dialogs, shown through the helpers the screens call.
 * A plain activity hosts them.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private AppCompatActivity activity;
    private FragmentManager fragments;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragments = activity.getSupportFragmentManager();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static ProgressBar findProgressBar(View view) {
        if (view instanceof ProgressBar) {
            return (ProgressBar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ProgressBar bar = findProgressBar(((ViewGroup) view).getChildAt(i));
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }

    @Test
    public void purchaseHistoryDialogReportsItsButtons() {
        List<String> clicks = new ArrayList<>();
        PurchaseHistoryDialog dialog = new PurchaseHistoryDialog(activity);
        dialog.show();
        dialog.setClicklistener(new PurchaseHistoryDialog.ClickListenerInterface() {
            @Override
            public void toCancel() {
                clicks.add("cancel");
            }

            @Override
            public void toOk() {
                clicks.add("ok");
            }
        });
        dialog.findViewById(R.id.purchase_history_ok).performClick();
        dialog.findViewById(R.id.purchase_history_cancel).performClick();
        assertEquals(Arrays.asList("ok", "cancel"), clicks);
    }

    @Test
    public void messageStaysUntilDismissed() {
        MessageUtil.show(activity, "絞り込みを解除しました");
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment message = (DialogFragment) fragments.findFragmentByTag("MessageUtil");
        assertTrue(message.getDialog().isShowing());
        assertFalse(message.isCancelable());
        TextView text = message.getDialog().findViewById(android.R.id.message);
        assertEquals("絞り込みを解除しました", text.getText().toString());

        MessageUtil.dismiss(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragments.findFragmentByTag("MessageUtil"));
        assertFalse(MessageUtil.isShowing.get());
    }

    @Test
    public void progressShowsUntilDismissed() throws Exception {
        ProgressUtil.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        ProgressDialogFragment progress = (ProgressDialogFragment) fragments.findFragmentByTag("DialogProgress");
        assertNotNull(progress);
        assertTrue(progress.getDialog().isShowing());
        assertFalse(progress.isCancelable());

        ProgressUtil.dismiss(activity);
        idleUntil(() -> fragments.findFragmentByTag("DialogProgress") == null);
    }

    @Test
    public void formatProgressShowsTheCountsItIsGiven() throws Exception {
        NeedFormatProgressUtil.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        NeedFormatProgressUtil.setProgressMax(activity, 10);
        NeedFormatProgressUtil.setProgressNow(activity, 4);
        shadowOf(Looper.getMainLooper()).idle();

        NeedFormatProgressDialogFragment progress =
                (NeedFormatProgressDialogFragment) fragments.findFragmentByTag("NeedFormatDialogProgress");
        ProgressBar bar = findProgressBar(progress.getDialog().getWindow().getDecorView());
        assertEquals(10, bar.getMax());
        assertEquals(4, bar.getProgress());

        NeedFormatProgressUtil.dismiss(activity);
        idleUntil(() -> fragments.findFragmentByTag("NeedFormatDialogProgress") == null);
    }
}
