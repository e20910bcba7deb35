package jp.co.valvilio.readee.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import jp.co.valvilio.readee.R;

/**
 * Confirmation shown when the purchase history sync switch is turned on. The buttons only report
 * to the listener; the listener closes the dialog.
 */
public class PurchaseHistoryDialog extends Dialog {

    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void toCancel();

        void toOk();
    }

    public PurchaseHistoryDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_purchase_history);
        findViewById(R.id.purchase_history_cancel).setOnClickListener(v -> {
            if (clickListenerInterface != null) {
                clickListenerInterface.toCancel();
            }
        });
        findViewById(R.id.purchase_history_ok).setOnClickListener(v -> {
            if (clickListenerInterface != null) {
                clickListenerInterface.toOk();
            }
        });
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
