/*
 * Edits a text passed under the "content" extra and returns it to the caller under the same key.
 * onCreate injects dependencies, wires the toolbar, divider and date-footer buttons, and then
 * makeViews loads the text with the caret at its end. The toolbar back button, the system back key
 * and the complete button all use result code 144, so only the returned content tells a cancelled
 * edit from a completed one. The IME done action finishes through buttonCompleteAction with
 * RESULT_OK. Date insertion saves the selection in inputDateAction and fills it in onDateSelected.
 */
package jp.co.valvilio.readee.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import java.lang.reflect.Field;
import java.sql.Timestamp;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.databinding.ActivityPropertyEditBinding;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.view.fragment.DatePickerDialogFragment;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import rx.subscriptions.CompositeSubscription;

/**
 * プロパティ編集画面
 */
public class PropertyEditActivity extends BaseActivity implements DatePickerDialogFragment.DatePickerListener {

	@Inject
	CompositeSubscription subscriptions;
	private ActivityPropertyEditBinding binding;

  /**
   * The original text, kept unchanged so both back paths can return it after edits.
   */
  private String content;
  /**
   * Selection bounds captured before the date picker opens; onDateSelected sorts them because they
   * may be reversed.
   */
  private int selectionS;
	private int selectionE;
	/**
	 * Gates the kana conversion in buttonCompleteAction; starts false.
	 */
	private boolean isConvertKana = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_property_edit);
		// Injected fields such as subscriptions stay null until this call.
		getComponent().inject(this);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
		content = getIntent().getStringExtra("content");

		binding.memoFooterLayout.setVisibility(View.VISIBLE);
    binding.inputEdit.setSingleLine(false);
    binding.inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
    binding.toolbar.toolbarTitle.setText(R.string.book_detail_memo_edit);
    binding.toolbar.buttonEdit.setText(R.string.complete);

		// スラッシュを挿入処理
    binding.buttonDividerText.setOnClickListener(v -> buttonSeparatorAction());
		// 日付挿入処理
    binding.memoFooterLayout.setOnClickListener(v -> inputDateAction());

		// 戻るボタン
    binding.toolbar.buttonBack.setOnClickListener(v -> {
			Intent intent = new Intent(PropertyEditActivity.this, EditActivity.class);
			intent.putExtra("content", content);
			// Back returns the unchanged original, yet with the same 144 used for a completed
			// edit.
			setResult(144, intent);
			finish();
		});

		// 完了ボタン
    binding.toolbar.buttonEdit.setOnClickListener(v -> {
			Intent intent = new Intent(PropertyEditActivity.this, EditActivity.class);
			Resources resources = ReadeeApplication.getInstance().getResources();
      String mInputText = binding.inputEdit.getEditableText().toString();
			// Blocks only when the length exceeds the integer resource: with limit L, a text of L
			// chars is accepted and L+1 opens the error dialog without finishing.
			if (resources.getInteger(R.integer.book_memo_limit) < mInputText.length()) {
				String errorMsg = resources.getString(R.string.book_memo_limit_error);
				AlertDialog alertDialog =
						new AlertDialog.Builder(PropertyEditActivity.this)
								.setTitle(R.string.error_title)
								.setMessage(errorMsg)
								.setNegativeButton("ok", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}).show();

				// Uses reflection on the dialog's private controller to pad its title view by 20
				// px above and below; a missing field or denied access is just printed, and the
				// dialog remains.
				Field filed = null;
				try {
					filed = AlertDialog.class.getDeclaredField("mAlert");
					filed.setAccessible(true);
					Object mAlertController = filed.get(alertDialog);

					filed = mAlertController.getClass().getDeclaredField("mTitleView");
					filed.setAccessible(true);
					TextView mTitleView = (TextView) filed.get(mAlertController);
					mTitleView.setPadding(0,20,0,20);

				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				}
			} else {
        // Within the limit, the edited text is returned with 144 and the activity closes.
        intent.putExtra(
            "content", binding.inputEdit.getText().toString());
				setResult(144, intent);
				finish();
			}


		});
		makeViews();
	}

	@Override
	public void onDateSelected(Timestamp calendar, String tag, String releaseDate) {
		// Ordering the bounds makes a backwards selection work the same as a forward one.
		int start = Math.min(selectionS, selectionE);
		int end = Math.max(selectionS, selectionE);
    String inputContent = binding.inputEdit.getEditableText().toString();
		LocalDateTime localDateTime = DateTimeUtils.toLocalDateTime(calendar);
		String selected = localDateTime.format(DateTimeFormatter.ofPattern(
				getString(R.string.date_format_uuuu_m_d)));
		// Example: "hello" with saved bounds 1 and 3 becomes "h", the date, then "lo", and the
		// caret sits at 1 plus the date's length.
		String inputS = inputContent.substring(0, start);
		inputS += selected;
		int selectPos = inputS.length();
		inputS += inputContent.substring(end);

    binding.inputEdit.setText(inputS);
    binding.inputEdit.setSelection(selectPos);
	}

	@Override
	protected void onDestroy() {
		// Unsubscribes this screen's subscriptions before the base class finishes destroying.
		subscriptions.unsubscribe();
		super.onDestroy();
	}

	/**
	 * UI生成。
	 */
	private void makeViews() {
		// 今回入力文字列を表示
    binding.inputEdit.setText(content);
		// The caret stays at 0 for null or empty content, otherwise it goes to the end of the
		// text.
		int point = 0;
		if (!TextUtils.isEmpty(content)) {
      point = content.length();
		}
    binding.inputEdit.setSelection(point);

		//  hint
    binding.inputEdit.setHint(
        "タップしてメモを入力");

		// IMEの完了アクションで入力を確定する
    binding.inputEdit.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          // Keyboard done returns through RESULT_OK, unlike the toolbar paths that use 144.
          buttonCompleteAction();
          handled = true;
        }
        return handled;
    });

	}

	/**
	 * 完了ボタンアクション。
	 */
	protected void buttonCompleteAction() {
    String mInputText = binding.inputEdit.getEditableText().toString();

		// The empty-text toast only fires when the title string resource is itself empty; in every
		// other case empty input is returned.
		if ("".equals(getString(R.string.title))) {
			if (TextUtils.isEmpty(mInputText)) {
				Toast.makeText(getBaseContext(), R.string.title_add, Toast.LENGTH_SHORT).show();
				return;
			}
		}

    if (isConvertKana) {
      // The field is overwritten only if the converted text fits the limit; otherwise a toast
      // appears and the original input is still returned.
      String text = AppUtil.convertHiraganaToKatakana(mInputText);
      Resources resources = ReadeeApplication.getInstance().getResources();
      if (resources.getInteger(R.integer.book_memo_limit) < text.length()) {
        String errorMsg = resources.getString(R.string.book_memo_limit_error);
        Toast toast = Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT);
        toast.show();
      } else {
        binding.inputEdit.setText(text);
      }
    }

		// The caller reads the text under "content", as from the toolbar buttons; the result code
		// is RESULT_OK here.
		Intent intent = new Intent();
		// Reads the field after any kana replacement, so converted text is what returns when it
		// fit.
		intent.putExtra("content", binding.inputEdit.getEditableText().toString());
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * スラッシュ挿入アクション。
	 */
	protected void buttonSeparatorAction() {
		// Always appends at the end rather than at the caret, then moves the caret past the slash:
		// "x" becomes "x/" with the caret at 2.
		String input = binding.inputEdit.getEditableText().toString() + "/";
		int selectPos = input.length();
		binding.inputEdit.setText(input);
		binding.inputEdit.setSelection(selectPos);
	}

	/**
	 * 日付挿入アクション。
	 */
	protected void inputDateAction() {
		// Stored for onDateSelected, which runs later, once a date is chosen.
		selectionS = binding.inputEdit.getSelectionStart();
		selectionE = binding.inputEdit.getSelectionEnd();

    showDatePicker(getString(R.string.book_memo_input_date),
						DateUtil.now(), "PropertyEditActivity");
	}

	/**
	 * DatePickerDialogFragmentを表示する。
	 *
	 * @param title   title
	 * @param current current date
   * @param tag     tag
	 */
	private void showDatePicker(String title, Timestamp current, String tag) {
		DatePickerDialogFragment.newInstance(title, current, tag, false)
				.show(getSupportFragmentManager(), tag);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(PropertyEditActivity.this, EditActivity.class);
		// Hands back the original text with 144, matching the toolbar back button.
		intent.putExtra("content", this.content);
    setResult(144, intent);
    finish();
	}
}
