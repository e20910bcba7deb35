/*
 * A single-field editor that saves one book property through a BookPropertyUpdater taken from the
 * intent, for every book the updater holds. onCreate reads the updater and a set of boolean flags
 * that pick the field's setup: a separator footer for author fields, a numeric keyboard for price,
 * multi-line text for memo and caption, a date footer for memo, and hiragana-to-katakana
 * conversion for the kana fields. Completing the entry checks for an empty title, converts kana if
 * needed and starts one update per book. A shared counter lets the screen finish only after the
 * last success, with RESULT_OK and the value when the updater has an entity. The date footer
 * records the current selection and opens a date picker; onDateSelected then replaces that range
 * with the formatted date.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import java.sql.Timestamp;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.databinding.ActivityBookPropertyEditBinding;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.BookPropertyUpdater;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.view.fragment.DatePickerDialogFragment;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.format.DateTimeFormatter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EditBookPropertyEditActivity extends BaseActivity implements DatePickerDialogFragment.DatePickerListener {

    private Book book;
    /**
     * Selection bounds captured in inputDateAction before the picker opens; they may be in either
     * order and are the range onDateSelected replaces.
     */
    private int selectionS;
    private int selectionE;
    @Inject
    CompositeSubscription subscriptions;
    private ActivityBookPropertyEditBinding binding;
    /**
     * Set only by the author-kana and title-kana flags; turns on hiragana-to-katakana conversion
     * in buttonCompleteAction.
     */
    private boolean isConvertKana = false;
    private BookPropertyUpdater updater = null;
    /**
     * Count of updates whose success has not yet arrived; it is changed only in callbacks
     * delivered on the main thread.
     */
    private int pendingUpdates;

    /**
     * The caller receives this screen's result under request code 130.
     */
    public static void start(Activity activity, Intent intent) {
        activity.startActivityForResult(intent, 130);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_property_edit);
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        binding.toolbar.toolbarTitle.setText(R.string.keyword);
        binding.toolbar.buttonBack.setOnClickListener(v -> buttonBackAction());
        binding.toolbar.buttonEdit.setOnClickListener(v -> buttonCompleteAction());
        binding.toolbar.buttonEdit.setText(R.string.complete);

        Intent intent = getIntent();
        updater = (BookPropertyUpdater) intent.getSerializableExtra("propertyUpdater");
        boolean isAuthorUpdate = intent.getBooleanExtra("isAuthorUpdate", false);
        boolean isAuthorKanaUpdate = intent.getBooleanExtra("isAuthorKanaUpdate", false);
        boolean isPriceUpdate = intent.getBooleanExtra("isPriceUpdate", false);
        boolean isItemCaptionUpdate = intent.getBooleanExtra("isItemCaptionUpdate", false);
        boolean isTitleKanaUpdate = intent.getBooleanExtra("isTitleKanaUpdate", false);
        boolean isMemoUpdate = intent.getBooleanExtra("isMemoUpdate", false);
        //複数行入力のフラグ
        boolean propertyUpdaterMultiLine = intent.getBooleanExtra("propertyUpdaterMultiLine", false);

        // The flags are checked in else-if order, so only the first true one applies: with
        // isAuthorUpdate and isPriceUpdate both set, the footer is shown but the keyboard stays
        // non-numeric.
        if (isAuthorUpdate) {
            binding.footerLayout.setVisibility(View.VISIBLE);
        } else if (isAuthorKanaUpdate) {
            binding.footerLayout.setVisibility(View.VISIBLE);
            isConvertKana = true;
        } else if (isPriceUpdate) {
            binding.inputEdit.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        } else if (isMemoUpdate) {
            binding.memoFooterLayout.setVisibility(View.VISIBLE);
            binding.inputEdit.setSingleLine(false);
            binding.inputEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE);
        } else if (isItemCaptionUpdate) {
            binding.inputEdit.setSingleLine(false);
            binding.inputEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE);
        } else if (isTitleKanaUpdate) {
            isConvertKana = true;
        }

        //『/』ボタン
        binding.buttonDividerText.setOnClickListener(v -> buttonSeparatorAction());
        //カレンダーボタン
        binding.memoFooterLayout.setOnClickListener(v -> inputDateAction());

        // 複数行入力フラグが立っている場合、MULTI_LINEを有効にする
        if (propertyUpdaterMultiLine) {
            // Runs after the per-flag branch, so it replaces any input type set there; a price
            // update with this flag becomes multi-line text rather than numeric.
            binding.inputEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE);
        }

        // makeViews needs updater already read, since it calls getName on it for the title and
        // hint.
        makeViews();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Routes the back key through buttonBackAction, the same path as the toolbar back button.
        buttonBackAction();
    }

    /**
     * On selecting each date
     *
     * @param timestamp        timestamp
     * @param date             date
     * @param callerIdentifier callerIdentifier
     */
    @Override
    public void onDateSelected(Timestamp timestamp, String date, String callerIdentifier) {
        // min and max give valid substring bounds even for a selection made backwards; selectionS
        // 8 and selectionE 3 replace characters 3 through 7.
        int startPos = Math.min(selectionS, selectionE);
        int endPos = Math.max(selectionS, selectionE);
        String text = binding.inputEdit.getEditableText().toString();
        // Converts the picked timestamp to a local date-time and formats it with the pattern in
        // the date_format_uuuu_m_d resource.
        String replaceText = DateTimeUtils.toLocalDateTime(timestamp).format(DateTimeFormatter.ofPattern(this.getString(R.string.date_format_uuuu_m_d)));
        String resultText = text.substring(0, startPos) + replaceText;
        // The cursor goes right after the inserted date: text "abcXYZdef" with range 3–6 and an
        // 8-character date becomes "abc" + date + "def", with the cursor at 11.
        int resultCursorPos = resultText.length();
        resultText += text.substring(endPos);

        binding.inputEdit.setText(resultText);
        binding.inputEdit.setSelection(resultCursorPos);

    }

    @Override
    protected void onDestroy() {
        // Cancels any updates still running before the activity is torn down, so their callbacks
        // do not call finish or show dialogs afterwards.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    protected void buttonBackAction() {
        // Reports an explicit cancel to the caller that started this screen for a result.
        setResult(RESULT_CANCELED);
        finish();
    }

    private void makeViews() {

        String formatTitle = this.getResources().getString(R.string.format_edit_title);

        // The title is format_edit_title filled in with the updater's name.
        binding.toolbar.toolbarTitle.setText(String.format(formatTitle, updater.getName()));
        String value = binding.inputEdit.getText().toString();
        int length = 0;
        if (!TextUtils.isEmpty(value)) {
            length = value.length();
        }
        // Puts the cursor at the end of whatever text the field already holds, or at 0 when it is
        // empty.
        binding.inputEdit.setSelection(length);
        binding.inputEdit.setHint(getHint());
        binding.inputEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                buttonCompleteAction();
                return true;
            } else {
                return false;
            }
        });

    }

    /**
     * Rejects an empty title; for kana fields converts hiragana input to katakana,
     * then updates every book held by the updater.
     */
    protected void buttonCompleteAction() {
        String inputText = binding.inputEdit.getEditableText().toString();

        // Only an updater named with the title string resource rejects empty input; every other
        // property can be saved empty.
        if (this.getString(R.string.title).equals(updater.getName()) &&
                TextUtils.isEmpty(inputText)) {
            Toast.makeText(getBaseContext(), R.string.title_add, Toast.LENGTH_SHORT).show();
        } else {

            if (this.isConvertKana) {
                inputText = AppUtil.convertHiraganaToKatakana(inputText);
                // Shows the converted text so the field matches what is saved.
                binding.inputEdit.setText(inputText);
            }

            // Starts one update per book. finish() is called once every update has succeeded, and
            // any update still pending when onDestroy runs is unsubscribed there.
            pendingUpdates = updater.datas.size();
            // If updater.datas is empty, no update starts and the screen stays open with
            // pendingUpdates at 0. Each iteration overwrites the book field, but every update
            // keeps the book it was given.
            for (int i = 0; i < updater.datas.size(); i++) {
                book = updater.datas.get(i);
                // Adding each subscription to subscriptions ties its lifetime to onDestroy.
                subscriptions.add(update(inputText, book));
            }
        }
    }

    private Subscription update(String value, Book book) {
        return updater.execute(value, book)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        id -> {
                            // Only the last success goes on; with three books the first two return
                            // here (counter 2, then 1) and the third reaches 0. A failed update
                            // never decrements, so after any error the screen stays open.
                            if (--pendingUpdates > 0) {
                                return;
                            }
                            // The value is returned only when the updater has an entity; otherwise
                            // the screen finishes without setting a result, so the caller gets the
                            // default RESULT_CANCELED.
                            if (updater.getEntity() != null) {
                                Intent intent = new Intent();
                                intent.putExtra("value", value);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                finish();
                            }
                        }, e -> new AlertDialog.Builder(this)
                                .setTitle(R.string.error)
                                .setMessage(e.getMessage())
                                .setPositiveButton(R.string.ok, null)
                                .create().show()
                );
    }

    /**
     * Appends a "/" separator and moves the cursor to the end.
     */
    protected void buttonSeparatorAction() {
        String value = binding.inputEdit.getEditableText().toString();
        // Uses a literal "/", while EditBookPriceForResultActivity uses the author_separator
        // resource.
        value += "/";
        int length = value.length();
        binding.inputEdit.setText(value);
        binding.inputEdit.setSelection(length);
    }

    /**
     * Opens the date picker to insert a date at the cursor.
     */
    protected void inputDateAction() {
        // 日付もカーソルに入れるので、Start、Endも変数に記録
        selectionS = binding.inputEdit.getSelectionStart();
        // Both selection ends are kept, so a selected range is replaced rather than just having
        // the date inserted at the cursor.
        selectionE = binding.inputEdit.getSelectionEnd();
        // The picker opens on the current time from DateUtil.now(); onDateSelected does not check
        // the caller identifier passed here.
        showDatePicker(getString(R.string.book_memo_input_date),
                DateUtil.now(), "EditBookPropertyEditActivity");
    }

    /**
     * The identifier serves as both the picker's caller identifier and its fragment tag.
     */
    private void showDatePicker(String key, Timestamp text, String identifier) {
        DatePickerDialogFragment
                .newInstance(key, text, identifier, false)
                .show(getSupportFragmentManager(), identifier);
    }

    /**
     * アップデーターに合わせて、表示用のヒントを返す
     *
     * @return ヒント用の文字列
     */
    public String getHint() {
        // Builds the hint by filling format_tap_and_input with the updater's name, as makeViews
        // does for the title.
        return String.format(this.getString(R.string.format_tap_and_input), updater.getName());
    }
}
