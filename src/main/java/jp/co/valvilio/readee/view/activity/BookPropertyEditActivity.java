/*
 * Provides one text-field editor for many book properties, passed in as a BookPropertyUpdater,
 * with boolean intent extras choosing how the field behaves. In onCreate the first true flag in a
 * fixed chain picks the footer, the input type or kana conversion, and makeViews then fills the
 * title, text and cursor from the updater. On completion the text may be converted from hiragana
 * to katakana, and author lists are de-duplicated before the updater runs on the IO scheduler. The
 * update subscription is added to an injected CompositeSubscription, which onDestroy unsubscribes.
 * For memo fields, inputDateAction records the selection before opening a date picker, and
 * onDateSelected later replaces that range with the formatted date.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.databinding.ActivityBookPropertyEditBinding;
import jp.co.valvilio.readee.events.UpdateSelectBookShelfEvent;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.BookPropertyUpdater;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.Strings;
import jp.co.valvilio.readee.view.fragment.DatePickerDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.format.DateTimeFormatter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BookPropertyEditActivity extends BaseActivity implements DatePickerDialogFragment.DatePickerListener {
    /**
     * These are the selection bounds captured by inputDateAction before the date picker opens.
     * They can be in either order, so onDateSelected takes their min and max.
     */
    private int selectionS;
    private int selectionE;
    /**
     * Filled by the members injector, and package-private so it can be assigned directly. It holds
     * the update subscription so onDestroy can cancel an update that is still running.
     */
    @Inject
    CompositeSubscription subscriptions;
    private ActivityBookPropertyEditBinding binding;

    /**
     * Set for the author-kana and title-kana cases. It makes buttonCompleteAction convert hiragana
     * to katakana before saving.
     */
    private boolean isConvertKana = false;
    private BookPropertyUpdater updater = null;
    private boolean isAuthorKanaUpdate = false;
    /**
     * Read again in makeViews to decide whether to normalise the displayed name, and in
     * buttonCompleteAction to send the value through getStrings.
     */
    boolean isAuthorUpdate = false;

    /**
     * The caller must have built the intent with this class as target and the "propertyUpdater"
     * extra. The screen is started with request code 130.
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
        binding.toolbar.buttonEdit.setOnClickListener(v -> buttonCompleteAction());
        binding.toolbar.buttonBack.setOnClickListener(v -> buttonBackAction());
        binding.toolbar.buttonEdit.setText(R.string.complete);
        Intent intent = getIntent();
        updater = (BookPropertyUpdater) intent.getSerializableExtra("propertyUpdater");

        // Only the first true flag in the chain below takes effect. For example, an intent with
        // both isPriceUpdate and isMemoUpdate gets a number-only field and no memo footer.
        isAuthorUpdate = intent.getBooleanExtra("isAuthorUpdate", false);
        isAuthorKanaUpdate = intent.getBooleanExtra("isAuthorKanaUpdate", false);
        boolean isPriceUpdate = intent.getBooleanExtra("isPriceUpdate", false);
        boolean isItemCaptionUpdate = intent.getBooleanExtra("isItemCaptionUpdate", false);
        boolean isTitleKanaUpdate = intent.getBooleanExtra("isTitleKanaUpdate", false);
        boolean isMemoUpdate = intent.getBooleanExtra("isMemoUpdate", false);
        boolean isMemoBookUpdate = intent.getBooleanExtra("isMemoBookUpdate", false);
        boolean isMemoBookShelfUpdate = intent.getBooleanExtra("isMemoBookShelfUpdate", false);
        boolean isMultiLine = intent.getBooleanExtra("propertyUpdaterMultiLine", false);
        // 著者
        if (isAuthorUpdate) {
            binding.footerLayout.setVisibility(View.VISIBLE);
            // 著者かな
        } else if (isAuthorKanaUpdate) {
            binding.footerLayout.setVisibility(View.VISIBLE);
            isConvertKana = true;
            // １行、数値入力
        } else if (isPriceUpdate) {
            binding.inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            // 複数行（可変）
        } else if (isMemoUpdate) { // メモ
            binding.memoFooterLayout.setVisibility(View.VISIBLE);
            binding.inputEdit.setSingleLine(false);
            binding.inputEdit.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        } else if (isMemoBookUpdate) { // 書籍情報編集 - メモ
            binding.memoFooterLayout.setVisibility(View.VISIBLE);
            binding.inputEdit.setSingleLine(false);
            binding.inputEdit.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        } else if (isItemCaptionUpdate) { // キャプション
            binding.inputEdit.setSingleLine(false);
            binding.inputEdit.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            // タイトルかな
        } else if (isTitleKanaUpdate) {
            isConvertKana = true;
        } else if (isMemoBookShelfUpdate) { // 本棚編集 - メモ
            binding.memoFooterLayout.setVisibility(View.VISIBLE);
            binding.inputEdit.setSingleLine(false);
            binding.inputEdit.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }

        binding.buttonDividerText.setOnClickListener(v -> buttonSeparatorAction());
        // Tapping the memo footer records the current selection and opens the date picker. The
        // memo branches above are the ones that make the footer visible.
        binding.memoFooterLayout.setOnClickListener(v -> inputDateAction());

        // This runs after the chain, so propertyUpdaterMultiLine replaces any input type chosen
        // there, including the numeric type used for price.
        if (isMultiLine) {
            binding.inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }

        makeViews();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        buttonBackAction();
    }


    @Override
    public void onDateSelected(Timestamp timestamp, String refKey, String sender) {
        int start = Math.min(selectionS, selectionE);
        int end = Math.max(selectionS, selectionE);

        String source = binding.inputEdit.getEditableText().toString();
        String selectedDate = DateTimeUtils.toLocalDateTime(timestamp).format(DateTimeFormatter.ofPattern(getString(R.string.date_format_uuuu_m_d)));

        String newValue = source.substring(0, start) + selectedDate;
        // The cursor position is measured before the tail is appended, so the cursor ends up just
        // after the inserted date rather than at the end of the text.
        int textLen = newValue.length();
        newValue += source.substring(end);

        binding.inputEdit.setText(newValue);
        binding.inputEdit.setSelection(textLen);
    }

    @Override
    protected void onDestroy() {
        // Cancels any update still in flight, so its callbacks cannot call finish or show a dialog
        // after the activity is destroyed.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * An explicit RESULT_CANCELED tells the caller that nothing was saved.
     */
    protected void buttonBackAction() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * The title, text and cursor are set only when an updater arrived. The hint and the done-key
     * handler are set in every case.
     */
    private void makeViews() {
        String format = getResources().getString(R.string.format_edit_title);
        if (updater != null) {
            binding.toolbar.toolbarTitle.setText(String.format(format, updater.getName()));

            if (isAuthorUpdate) {
                // 著者名を正規化して表示する
                if (!spHelper.getBoolean("needFormatAuthorName")) {
                    String formatAuthorName = Strings.trimSpaceWithNormalization(updater.getValue());
                    binding.inputEdit.setText(formatAuthorName);
                } else {
                    binding.inputEdit.setText(updater.getValue());
                }
            } else {
                binding.inputEdit.setText(updater.getValue());
            }
            // The cursor must go to the end of the text actually shown. If normalisation shortened
            // the string, the raw length could exceed the text, and setSelection would throw.
            int length;
            if (isAuthorUpdate) {
                // 著者名を正規化した長さ
                if (!spHelper.getBoolean("needFormatAuthorName")) {
                    if (!TextUtils.isEmpty(updater.getValue())) {
                        length = Strings.trimSpaceWithNormalization(updater.getValue()).length();
                    } else {
                        length = 0;
                    }
                } else {
                    length = TextUtils.isEmpty(updater.getValue()) ? 0 : updater.getValue().length();
                }
            } else {
                length = TextUtils.isEmpty(updater.getValue()) ? 0 : updater.getValue().length();
            }

            binding.inputEdit.setSelection(length);
        }
        binding.inputEdit.setHint(getHint());

        // The done key saves the same way as the toolbar button.
        binding.inputEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                buttonCompleteAction();
                return true;
            }
            return false;
        });
    }

    /**
     * Only an empty title is rejected here, so other properties can be saved empty. The katakana
     * result is written back to the field so the user sees what is stored. Author and author-kana
     * values pass through getStrings to drop repeated names.
     */
    protected void buttonCompleteAction() {
        String value = binding.inputEdit.getEditableText().toString();
        if (getString(R.string.title).equals(updater.getName()) && TextUtils.isEmpty(value)) {
            Toast.makeText(getBaseContext(), R.string.title_add, Toast.LENGTH_SHORT).show();
            return;
        }
        // カナ変換
        if (isConvertKana) {
            value = AppUtil.convertHiraganaToKatakana(value);
            binding.inputEdit.setText(value);
        }
        subscriptions.add(update(isAuthorUpdate || isAuthorKanaUpdate ? getStrings(value) : value));
    }

    /**
     * A successful update posts UpdateSelectBookShelfEvent(true) to the default EventBus before
     * finishing. RESULT_OK with the updater's value is set only when getEntity() is non-null.
     * Errors appear in a dialog and leave the screen open.
     */
    private Subscription update(String value) {
        return updater.execute(value)
                .subscribeOn(Schedulers.io()) // 更新処理はIOスレッドで
                .observeOn(AndroidSchedulers.mainThread()) // Subscriberの処理はメインスレッドで
                .subscribe(dummy -> {
                    EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                    if (updater.getEntity() != null) {
                        Intent intent = new Intent();
                        intent.putExtra("value", updater.getValue());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        finish();
                    }
                }, e -> {
                    new AlertDialog.Builder(BookPropertyEditActivity.this)
                            .setTitle(R.string.error)
                            .setMessage(e.getMessage())
                            .setPositiveButton(R.string.ok, null)
                            .create()
                            .show();
                });
    }

    protected void buttonSeparatorAction() {
        String value = binding.inputEdit.getEditableText().toString();
        // Appends "/", the same delimiter that getStrings splits on, at the end of the text
        // regardless of cursor position.
        value += "/";
        int textLen = value.length();
        binding.inputEdit.setText(value);
        binding.inputEdit.setSelection(textLen);
    }

    /**
     * 日付入力
     */
    protected void inputDateAction() {
        // The selection is saved before the dialog opens so that onDateSelected can later replace
        // exactly this range.
        selectionS = binding.inputEdit.getSelectionStart();
        selectionE = binding.inputEdit.getSelectionEnd();
        // The picker starts at the current time. The sender string is also used as the fragment
        // tag.
        showDatePicker(getString(R.string.book_memo_input_date), DateUtil.now(), "BookPropertyEditActivity");
    }

    /**
     * 日付選択
     */
    private void showDatePicker(String title, Timestamp value, String senderTag) {
        DatePickerDialogFragment fragment = DatePickerDialogFragment.newInstance(title, value, senderTag, false);
        fragment.show(getSupportFragmentManager(), senderTag);
    }

    /**
     * Hint 文字列.
     */
    public String getHint() {
        // Builds the placeholder by inserting the updater's display name into the
        // format_tap_and_input string.
        String labelColumn = updater.getName();
        String format = getString(R.string.format_tap_and_input);
        return String.format(format, labelColumn);
    }

    /**
     * Splits on "/", keeps the first occurrence of each piece in order, and rejoins them with "/".
     * For example, "A/B/A" becomes "A/B". Because split drops trailing empty pieces, "A/B/"
     * becomes "A/B", and "" stays "". For author kana each kept piece is trimmed, but the
     * duplicate check uses the untrimmed piece.
     */
    public String getStrings(String strValue) {
        String delim = "/";
        String[] arrayValue = strValue.split(delim);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < arrayValue.length; i++) {
            if (!list.contains(arrayValue[i])) {
                // 著者かなの場合
                if (isAuthorKanaUpdate) {
                    list.add(arrayValue[i].trim());
                } else {
                    list.add(arrayValue[i]);
                }
            }
        }
        String[] authorList = list.toArray(new String[]{});
        int index = 0;
        String formatList = "";
        for (String str : authorList) {
            // Only the last element is written without a trailing "/", so three names produce two
            // separators.
            if (index == authorList.length - 1) {
                formatList = formatList + str;
            } else {

                formatList = formatList + str + "/";
            }
            index++;
        }
        return formatList;
    }

}
