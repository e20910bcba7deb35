/*
 * Screen that edits one keyword, or one memo keyword, and returns it to the calling activity as a
 * result. onCreate reads intent extras to choose the title, the mode (isKeywordMemo), the starting
 * text and the slot index keywordPosition, then asks for the keyboard to be shown. The back and
 * decision buttons both hide the keyboard and then act 500 ms later on the main thread.
 * buttonDecisionAction checks the text and, if it passes, returns RESULT_OK with the text and the
 * position under a key chosen by the mode. getWordCount and removeFullWidthSpace are static
 * helpers on plain strings.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.databinding.ActivityBookFilterKeywordBinding;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.Strings;

public class BookFilterKeywordActivity extends BookFilterBaseActivity {
    // DataBinding
    private ActivityBookFilterKeywordBinding binding;

    /**
     * Set by getComponent().inject(this) in onCreate; it is null before that call.
     */
    @Inject
    NewBookShelfRepository newBookShelfRepository;

    //結果と一緒に返すキーワードの位置
    private int keywordPosition = 0;
    //キーワードのメモ：用部分
    private boolean isKeywordMemo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBinding onCreate
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_keyword);
        // Injection runs after setContentView, so binding already exists here, and injected fields
        // are usable only from this line on.
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        // Title precedence: the keywordTitleName extra if present, else the R.string.keyword text.
        // A non-empty "title" extra read further down overrides either one.
        if (getIntent() != null && getIntent().getStringExtra("keywordTitleName") != null) {
            binding.toolbar.toolbarTitle.setText(getIntent().getStringExtra("keywordTitleName"));
        } else {
            binding.toolbar.toolbarTitle.setText(R.string.keyword);
        }

        binding.toolbar.buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.text.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                // The no-argument Handler binds to the looper of the thread running onClick (the
                // UI thread), so buttonBackAction runs there 500 ms after the keyboard hide is
                // requested.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        buttonBackAction();
                    }
                }, 500L);
            }
        });

        binding.toolbar.buttonEdit.setOnClickListener(v -> {
            buttonDecisionAction();
        });
        binding.toolbar.buttonEdit.setText(R.string.decision);
        // Defaults to 0 when the caller sent no position. It goes back unchanged in the result, so
        // the caller can tell which slot was edited.
        keywordPosition = getIntent().getIntExtra("keywordPosition", 0);
        isKeywordMemo = getIntent().getBooleanExtra("isKeywordMemo", false);

        String titleName = getIntent().getStringExtra("title");
        if (Strings.isNotEmpty(titleName)) {
            binding.toolbar.toolbarTitle.setText(titleName);
        }

        //メモ：用
        if (isKeywordMemo) {
            String keywordMemo = getIntent().getStringExtra("keywordMemo");
            if (Strings.isNotEmpty(keywordMemo)) {
                binding.text.setText(keywordMemo);
                binding.text.setSelection(keywordMemo.length());
            } else {
                binding.text.setHint(getResources().getString(R.string.hint_keyword_memo));
            }
            binding.text.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    // Puts the hint back whenever the trimmed text is empty. The watcher only ever
                    // sets the hint and never clears it.
                    if(binding.text.getText().toString().trim().length()==0){
                        // there is no text!
                        binding.text.setHint(getResources().getString(R.string.hint_keyword_memo));
                    }
                }
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
            //メモキーワード：用部分のここまで
        } else {
            //キーワード用部分
            String keyword = getIntent().getStringExtra("keyword");
            if (Strings.isNotEmpty(keyword)) {
                binding.text.setText(keyword);
                binding.text.setSelection(keyword.length());
            } else {
                binding.text.setHint(getResources().getString(R.string.hint_keyword));
            }
            binding.text.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    if(binding.text.getText().toString().trim().length()==0){
                        // there is no text!
                        binding.text.setHint(getResources().getString(R.string.hint_keyword));
                    }
                }
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
            //キーワード用のここまで
        }
        //キーボードを表示する
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


    /**
     * Checks the typed text and returns it to the caller. The work runs in a Runnable posted 500
     * ms after the keyboard hide. Each rejection shows a Toast and returns without finishing, so
     * the screen stays open for correction.
     */
    protected void buttonDecisionAction() {
        ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.text.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                String text = binding.text.getText().toString();
                String actionExtra ;
                // keyFrom decides only how the token loop below checks the text. In this first
                // check all three branches do the same blank test.
                actionExtra = getIntent().getStringExtra("keyFrom");

                if(actionExtra != null){
                    if(actionExtra.equals("newBookShelf")){
                        if (text.trim().length() < 1) {
                            Toast.makeText(BookFilterKeywordActivity.this, getString(R.string.search_every_keyword_too_short), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }else{
                        if (text.trim().length() < 1) {
                            Toast.makeText(BookFilterKeywordActivity.this, getString(R.string.search_every_keyword_too_short), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }else{
                    if (text.trim().length() < 1) {
                        Toast.makeText(BookFilterKeywordActivity.this, getString(R.string.search_every_keyword_too_short), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // 60文字を超える場合はエラーにする
                if (text.trim().length() > 60) {
                    // The 60 limit counts chars of the trimmed text, not getWordCount units, so 60
                    // full-width characters still pass.
                    Toast.makeText(BookFilterKeywordActivity.this, getString(R.string.search_keyword_too_long_short), Toast.LENGTH_SHORT).show();
                    return;
                }

                String processedText =removeFullWidthSpace(text);
                String[] keywordsArray = processedText.split("\\s+");

                // Only for keyFrom "newBookShelf" is each token tested. split keeps a leading
                // empty token, so text that starts with a space, such as " 猫", gives ["", "猫"] and
                // is rejected. Other callers repeat the whole-text blank check instead.
                for (int i = 0; i < keywordsArray.length; i++) {
                    if(actionExtra != null){
                        if(actionExtra.equals("newBookShelf")){
                            if (keywordsArray[i].length() < 1) {
                                Toast.makeText(BookFilterKeywordActivity.this, getString(R.string.search_every_keyword_too_short), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }else{
                            if (text.trim().length() < 1) {
                                Toast.makeText(BookFilterKeywordActivity.this, getString(R.string.search_every_keyword_too_short), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }else{
                        if (text.trim().length() < 1) {
                            Toast.makeText(BookFilterKeywordActivity.this, getString(R.string.search_every_keyword_too_short), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                // The value returned is text as typed, not processedText, so surrounding
                // whitespace and full-width spaces reach the caller unchanged.
                Intent intent = new Intent();
                // The result key depends on the mode: "keywordMemo" when editing a memo, "keyword"
                // otherwise. keywordPosition is sent with either.
                if(isKeywordMemo){
                    //メモ：用
                    if (Strings.isNotEmpty(text)) {
                        intent.putExtra("keywordMemo", text);
                        intent.putExtra("keywordPosition", keywordPosition);
                    }
                }else{
                    //キーワード用
                    if (Strings.isNotEmpty(text)) {
                        intent.putExtra("keyword", text);
                        intent.putExtra("keywordPosition", keywordPosition);
                    }
                }

                setResult(Activity.RESULT_OK, intent);
                finish();
                addEndAnimation();
            }
        }, 500L);
    }

    /**
     * 単語の文字数を計算
     * @param word 対象の文字列
     * @return 文字数
     */
    public static int getWordCount(String word) {
        // Counts per char position: code points 0 to 0xFF add 1, anything higher adds 2, so "ab本"
        // gives 1+1+2 = 4. A character outside the BMP is visited at both of its char positions,
        // adding 2 each time, 4 in all. A null word throws NullPointerException at length().
        int count = 0;
        for (int i = 0; i < word.length(); i++) {
            int codepoint = Character.codePointAt(word, i);
            if (codepoint >= 0 && codepoint <= 0xff) {
                count += 1;
            } else {
                count += 2;
            }
        }
        return count;
    }

    /**
     * Works on the chars of the string. Each full-width space (U+3000) becomes a half-width space
     * (32); no other char changes and the length stays the same.
     */
    public static final String removeFullWidthSpace(String str) {
        try {
            char[] b = str.toCharArray();
            for (int i = 0; i < b.length; i++) {
                if (b[i] == '\u3000') {
                    b[i] = 32;
                }
            }
            return new String(b);
        } catch (Exception e) {
            // Any exception returns a copy of the input. A null str fails in toCharArray and again
            // here.
            return new String(str);
        }
    }

}
