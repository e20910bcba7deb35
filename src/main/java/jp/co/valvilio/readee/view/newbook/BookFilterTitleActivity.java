/*
 * Activity for editing a title filter. It prefills a text field from the incoming "title" extra,
 * shows the soft keyboard, and returns the edited text to the caller. The back button and the
 * hardware back key both cancel with RESULT_CANCELED, while the decision button returns RESULT_OK.
 * Each exit finishes the activity and then plays the closing animation.
 */
package jp.co.valvilio.readee.view.newbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.ActivityBookFilterTitleBinding;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.view.activity.BaseActivity;

public class BookFilterTitleActivity extends BaseActivity {
	
	private ActivityBookFilterTitleBinding binding;
	
	/**
	 * Looks the text field up by id each time it runs instead of using the text field declared
	 * below, then asks the input method to show the keyboard for it.
	 */
	private final Runnable showKeyboardDelay = new Runnable() {
		
		@Override
		public void run() {
			final EditText text = findViewById(R.id.text);
			final InputMethodManager imm =
				(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(text, 0);
		}
	};
	
	protected EditText text;
	protected TextView footerMessage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding the layout first creates the views that the following lines read from binding.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_title);
		getComponent().inject(this);
		SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
		text = binding.text;
		footerMessage = binding.footerMessage;

		binding.buttonBack.setOnClickListener(v -> buttonBackAction());
		binding.buttonDecision.setOnClickListener(v -> buttonDecisionAction());
		
		String title = getIntent().getStringExtra("title");
		if (StringUtil.isNotEmpty(title)) {
			text.setText(title);
			// Puts the cursor after the last character; for example, a 5-character title places it
			// at index 5.
			text.setSelection(title.length());
		}
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		TextView footer = findViewById(R.id.footerMessage);
		if (hasFocus && footer == getCurrentFocus()) {
			// Show the keyboard for the text field shortly after the window regains focus
			new Handler().postDelayed(showKeyboardDelay, 10);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			buttonBackAction();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	protected void buttonBackAction() {
		setResult(Activity.RESULT_CANCELED);
		finish();
		AndroidUtil.addEndAnimation(this);
	}
	
	protected void buttonDecisionAction() {
		String _text = text.getText().toString();
		
		Intent intent = new Intent();
		// An empty field adds no "title" extra, yet the result is still RESULT_OK, so the caller
		// gets an OK result that carries no title.
		if (StringUtil.isNotEmpty(_text)) {
			intent.putExtra("title", _text);
		}
		setResult(Activity.RESULT_OK, intent);
		finish();
		AndroidUtil.addEndAnimation(this);
	}
	
}
