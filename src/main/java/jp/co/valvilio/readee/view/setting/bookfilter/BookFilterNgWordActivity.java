/*
 * Lets the user edit one NG keyword. The screen opens prefilled with any "ngKeyword" extra from
 * the launching intent, and the decision button returns the edited text to the caller as an OK
 * result. Text whose weighted length is over 60 is refused with a toast, and the screen stays open
 * so the user can shorten it.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.ActivityBookFilterNgWordBinding;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;

/**
 * NG Keyword setting on the screen
 */

public class BookFilterNgWordActivity extends BookFilterBaseActivity {

    @Inject
    NewBookShelfRepository newBookShelfRepository;

    private ActivityBookFilterNgWordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before the toolbar and text view below are touched, since every
        // one of them is reached through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_ng_word);
        getComponent().inject(this);

        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        binding.toolbar.toolbarTitle.setText(R.string.ngKeyword);
        binding.toolbar.buttonBack.setOnClickListener(view -> buttonBackAction());
        binding.toolbar.buttonEdit.setOnClickListener(view -> buttonDecisionAction());
        binding.toolbar.buttonEdit.setText(R.string.decision);
        Intent intent = getIntent();
        String ngKeyword = intent.getStringExtra("ngKeyword");
        if (StringUtil.isNotEmpty(ngKeyword)) {
            binding.text.setText(ngKeyword);
            // Moves the cursor to the end of the prefilled text, so typing adds to it instead of
            // starting at the front.
            binding.text.setSelection(ngKeyword.length());
        }
        // Asks for the soft keyboard to be visible when the screen opens.
        this. getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        
    }

    protected void buttonDecisionAction() {
        Intent intent = new Intent();
        String ngKeyword = binding.text.getText().toString();
        int count = getWordCount(ngKeyword);
        // Exactly 60 is accepted. For example, 30 characters above 255 weigh 60 and pass, while 31
        // such characters weigh 62 and are refused.
        if(count > 60) {
            Toast.makeText(this, getString(R.string.search_ngkeyword_too_long_short), Toast.LENGTH_SHORT).show();
            return;
        }
        // Empty text adds no extra, so the caller still gets an OK result, but with no ngKeyword
        // in it.
        if (StringUtil.isNotEmpty(ngKeyword)) {
            intent.putExtra("ngKeyword", ngKeyword);
        }
        finishResultOK(intent);
    }

    /**
     * Counts characters in the range 0-255 as one and all others as two.
     */
    public static int getWordCount(String s) {
        int length = 0;
        for(int i = 0; i < s.length(); i++) {
            // Each char index is weighed on its own. For "ab" followed by two kana, the weights
            // are 1+1+2+2, giving 6.
            int ascii = Character.codePointAt(s, i);
            if(ascii >= 0 && ascii <=255)
                length++;
            else
                length += 2;
        }
        return length;
    }

    private void Error(Throwable throwable) {
    }
}
