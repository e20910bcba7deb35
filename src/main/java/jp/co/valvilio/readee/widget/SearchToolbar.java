package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.greenrobot.eventbus.EventBus;

import jp.co.valvilio.readee.databinding.ToolbarSearchBinding;

/**
 * Toolbar of the search screen: a keyword field with a clear button. The screen listens to the
 * field and uses the inner Toolbar as its action bar. Clearing the field posts ClearSearchText.
 */
public class SearchToolbar extends FrameLayout {

    /**
     * Posted when the search text has been cleared, so the screen can return to its start state.
     */
    public static class ClearSearchText {
    }

    private final ToolbarSearchBinding binding;

    public SearchToolbar(Context context) {
        this(context, null);
    }

    public SearchToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ToolbarSearchBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public Toolbar getToolbar() {
        return binding.toolbar;
    }

    public void setText(CharSequence text) {
        binding.searchEditText.setText(text);
        binding.searchEditText.setSelection(binding.searchEditText.getText().length());
    }

    public void addTextChangedListener(TextWatcher watcher) {
        binding.searchEditText.addTextChangedListener(watcher);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        binding.searchEditText.setOnEditorActionListener(listener);
    }

    public void setCloseButtonListener(View.OnClickListener listener) {
        binding.clearButton.setOnClickListener(listener);
    }

    public void clearText() {
        binding.searchEditText.setText("");
        EventBus.getDefault().post(new ClearSearchText());
    }
}
