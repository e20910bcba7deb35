package jp.co.valvilio.readee.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;

/**
 * Progress of the one-time author and series name formatting after an update. NeedFormatProgressUtil
 * adds and removes it and posts the total and the count done so far to progressMax and
 * progressNow. The user cannot cancel it.
 */
public class NeedFormatProgressDialogFragment extends DialogFragment {

    public MutableLiveData<Integer> progressMax = new MutableLiveData<>();
    public MutableLiveData<Integer> progressNow = new MutableLiveData<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(requireActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView text = new TextView(requireActivity());
        text.setText("データを更新しています");
        layout.addView(text);

        ProgressBar bar = new ProgressBar(requireActivity(), null, android.R.attr.progressBarStyleHorizontal);
        layout.addView(bar);

        TextView count = new TextView(requireActivity());
        layout.addView(count);

        progressMax.observe(this, max -> {
            bar.setMax(max);
            count.setText(bar.getProgress() + " / " + max);
        });
        progressNow.observe(this, now -> {
            bar.setProgress(now);
            count.setText(now + " / " + bar.getMax());
        });

        return new AlertDialog.Builder(requireActivity())
                .setView(layout)
                .create();
    }
}
