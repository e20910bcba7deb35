/*
 * Shows one text field for editing a single book property and returns the typed text to the caller
 * as an activity result. onCreate reads the property updater, the mode flags, a layout flag and
 * the starting text from the launching intent, and adjusts the field for the chosen mode;
 * makeViews then finishes the setup. On completion the text may be converted from hiragana to
 * katakana. It is then length-checked after duplicate slash-separated parts are collapsed, and
 * sent back with a result code picked by the layout flag; back returns RESULT_CANCELED. In memo
 * mode a date picker writes a formatted date over the selection saved when the footer was tapped.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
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
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.databinding.ActivityBookPropertyEditBinding;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.BookPropertyUpdater;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.Strings;
import jp.co.valvilio.readee.view.fragment.DatePickerDialogFragment;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.format.DateTimeFormatter;

import rx.subscriptions.CompositeSubscription;

/**
 * Activity for editing book property.
 */
public class EditBookEditForResultActivity extends BaseActivity implements
        DatePickerDialogFragment.DatePickerListener {
    private Book book;
    private ActivityBookPropertyEditBinding binding;
    /**
     * Set in author-kana and title-kana modes; makes completion convert hiragana to katakana
     * before the check and the returned result.
     */
    private boolean isConvertKana = false;
    /**
     * Layout flag from the intent that completion compares against fixed names to choose the
     * result code; any other value leaves the activity open after a passing check.
     */
    private String flag;
    private String inputString;
    @Inject
    CompositeSubscription subscriptions;
    /**
     * Selection bounds saved by inputDateAction before the date picker opens; onDateSelected uses
     * them to know which text to replace.
     */
    private int selectionS;
    private int selectionE;
    /**
     * Supplies the property name for the title, hint, title-empty check and limit message, so it
     * must be set before makeViews runs.
     */
    private BookPropertyUpdater updater = null;
    /**
     * Taken from intent extras; isAuthorUpdate enables author-name normalization in makeViews, and
     * isAuthorKanaUpdate makes getStrings trim each part it keeps.
     */
    boolean isAuthorUpdate = false;
    boolean isAuthorKanaUpdate = false;

    /**
     * Launches with request code 130, so the caller matches on that code and then on the per-field
     * result codes set in buttonCompleteAction.
     */
    public static void start(Activity fromActivity, Intent intent) {
        fromActivity.startActivityForResult(intent, 130);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_property_edit);
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        // Set Title
        binding.toolbar.toolbarTitle.setText(R.string.keyword);

        binding.toolbar.buttonBack.setOnClickListener(v -> buttonBackAction());
        binding.toolbar.buttonEdit.setOnClickListener(v -> buttonCompleteAction());
        binding.toolbar.buttonEdit.setText(R.string.complete);

        Intent intent = getIntent();
        updater = (BookPropertyUpdater) intent.getSerializableExtra("propertyUpdater");
        isAuthorUpdate = intent.getBooleanExtra("isAuthorUpdate", false);
        isAuthorKanaUpdate = intent.getBooleanExtra("isAuthorKanaUpdate", false);
        boolean isPriceUpdate = intent.getBooleanExtra("isPriceUpdate", false);
        boolean isItemCaptionUpdate = intent.getBooleanExtra("isItemCaptionUpdate", false);
        boolean isTitleKanaUpdate = intent.getBooleanExtra("isTitleKanaUpdate", false);
        boolean isMemoUpdate = intent.getBooleanExtra("isMemoUpdate", false);
        boolean isPropertyUpdaterMultiLine = intent.getBooleanExtra("propertyUpdaterMultiLine", false);
        flag = intent.getStringExtra("flag");
        inputString = intent.getStringExtra("inputString");
        // The starting text is put into the field here, before makeViews reads it back to
        // normalize it and place the cursor.
        binding.inputEdit.setText(inputString);

        // Only the first true flag in this chain takes effect. Author and author-kana modes show
        // the separator footer, memo mode shows the date footer, and both kana modes turn on
        // conversion.
        if (isAuthorUpdate) {
            binding.footerLayout.setVisibility(View.VISIBLE);
        } else if (isAuthorKanaUpdate) {
            binding.footerLayout.setVisibility(View.VISIBLE);
            isConvertKana = true;
        } else if (isPriceUpdate) {
            binding.inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (isMemoUpdate) {
            binding.memoFooterLayout.setVisibility(View.VISIBLE);
            binding.inputEdit.setSingleLine(false);
            binding.inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        } else if (isItemCaptionUpdate) {
            binding.inputEdit.setSingleLine(false);
            binding.inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        } else if (isTitleKanaUpdate) {
            isConvertKana = true;
        }

        binding.buttonDividerText.setOnClickListener(v -> buttonSeparatorAction());
        binding.memoFooterLayout.setOnClickListener(v -> inputDateAction());

        // Applied after the chain, so this multi-line type replaces any input type chosen above,
        // including the numeric price type.
        if (isPropertyUpdaterMultiLine) {
            binding.inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }

        // Must run after updater is read from the intent, since makeViews calls updater.getName().
        makeViews();

        // Keeps the soft keyboard shown whenever this window has focus.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        buttonBackAction();
    }

    @Override
    public void onDateSelected(Timestamp timestamp, String requestCode, String dateFormat) {
        // Sorting the bounds handles a selection made right-to-left, where start comes after end.
        // With no selection both bounds are the cursor position, so the date is simply inserted
        // there.
        int start = Math.min(selectionS, selectionE);
        int end = Math.max(selectionS, selectionE);
        String beforeText = binding.inputEdit.getEditableText().toString();
        String date = DateTimeUtils.toLocalDateTime(timestamp).format(DateTimeFormatter.ofPattern(getString(R.string.date_format_uuuu_m_d)));
        // Example: text "abcd" with saved selection 1 to 3 becomes "a" + date + "d", and the
        // cursor lands right after the date, at 1 plus the date's length.
        String afterText = beforeText.substring(0, start) + date;
        int position = afterText.length();
        afterText += beforeText.substring(end);
        binding.inputEdit.setText(afterText);
        binding.inputEdit.setSelection(position);
    }

    @Override
    protected void onDestroy() {
        // Releases every subscription added to the injected composite while the activity was
        // alive.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    protected void buttonBackAction() {
        // A cancel result carries no data, so the caller keeps its old value.
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * make views.
     */
    private void makeViews() {
        // Replaces the title set in onCreate with the formatted edit title that holds the property
        // name.
        binding.toolbar.toolbarTitle.setText(String.format(getResources().getString(R.string.format_edit_title), updater.getName()));

        String currentValue = binding.inputEdit.getText().toString();
        int position = 0;
        // For author edits with the needFormatAuthorName preference false, the text is trimmed and
        // normalized. Otherwise it is written back unchanged.
        if (isAuthorUpdate) {
            if (!spHelper.getBoolean("needFormatAuthorName")) {
                binding.inputEdit.setText(Strings.trimSpaceWithNormalization(currentValue));
            } else {
                binding.inputEdit.setText(currentValue);
            }
        } else {
            binding.inputEdit.setText(currentValue);
        }

        // The cursor position follows the same rule as the text above, so it is the length of the
        // text actually shown and never past its end; empty text puts it at 0.
        if (isAuthorUpdate) {
            if (!spHelper.getBoolean("needFormatAuthorName")) {
                position = !TextUtils.isEmpty(currentValue) ? Strings.trimSpaceWithNormalization(currentValue).length() : 0;
            } else {
                position = !TextUtils.isEmpty(currentValue) ? currentValue.length() : 0;
            }
        } else {
            position = !TextUtils.isEmpty(currentValue) ? currentValue.length() : 0;
        }
        binding.inputEdit.setSelection(position);

        binding.inputEdit.setHint(getHint());

        // The IME done action runs the same completion as the toolbar button and consumes the
        // event; other actions fall through to default handling.
        binding.inputEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                buttonCompleteAction();
                return true;
            }

            return false;
        });

    }

    /**
     * 保存を押された時の動作を定義する．
     */
    protected void buttonCompleteAction() {
        String filledText = binding.inputEdit.getEditableText().toString();

        // An empty value is refused only when the property being edited is the title, with a toast
        // and no result; other properties may be emptied.
        if (getString(R.string.title).equals(updater.getName())) {
            if (TextUtils.isEmpty(filledText)) {
                Toast toast = Toast.makeText(getBaseContext(), R.string.title_add, Toast.LENGTH_SHORT);
                toast.show();
                return;
            }
        }

        // The converted text is written back into the field, because the result below is read from
        // the field and not from filledText.
        if (isConvertKana) {
            filledText = AppUtil.convertHiraganaToKatakana(filledText);
            binding.inputEdit.setText(filledText);
        }
        // 重複チェック
        String checkFilledText = getStrings(filledText);
        String message = check(checkFilledText);
        // 問題なければ、入力文字列をbook propertyにセットして、book editに戻る
        if (message == null) {
            // Each layout flag maps to its own result code so the caller can tell which field to
            // update: title 30, title kana 31, subtitle 32, author kana 34, author 35, publisher
            // 36, item caption 38, isbn 39, new series 44, seller 45. Every branch sends the text
            // under "inputString".
            if ("title_layout".equals(flag)) {
                Intent intent = new Intent(EditBookEditForResultActivity.this, EditActivity.class);
                intent.putExtra("inputString", binding.inputEdit.getText().toString());
                setResult(30, intent);
                finish();
            } else if ("author_kana_layout".equals(flag)) {
                Intent intent = new Intent(EditBookEditForResultActivity.this, EditActivity.class);
                intent.putExtra("inputString", binding.inputEdit.getText().toString());
                setResult(34, intent);
                finish();
            } else if ("subtitle_layout".equals(flag)) {
                Intent intent = new Intent(EditBookEditForResultActivity.this, EditActivity.class);
                intent.putExtra("inputString", binding.inputEdit.getText().toString());
                setResult(32, intent);
                finish();
            } else if ("title_kana_layout".equals(flag)) {
                Intent intent = new Intent(EditBookEditForResultActivity.this, EditActivity.class);
                intent.putExtra("inputString", binding.inputEdit.getText().toString());
                setResult(31, intent);
                finish();
            } else if ("seller_layout".equals(flag)) {
                Intent intent = new Intent(EditBookEditForResultActivity.this, EditActivity.class);
                intent.putExtra("inputString", binding.inputEdit.getText().toString());
                setResult(45, intent);
                finish();
            } else if ("new_series_layout".equals(flag)) {
                Intent intent = new Intent(EditBookEditForResultActivity.this, EditActivity.class);
                intent.putExtra("inputString", binding.inputEdit.getText().toString());
                setResult(44, intent);
                finish();
            } else if ("author_layout".equals(flag)) {
                Intent intent = new Intent(EditBookEditForResultActivity.this, EditActivity.class);
                intent.putExtra("inputString", binding.inputEdit.getText().toString());
                setResult(35, intent);
                finish();
            } else if ("publisher_layout".equals(flag)) {
                Intent intent = new Intent(EditBookEditForResultActivity.this, EditActivity.class);
                intent.putExtra("inputString", binding.inputEdit.getText().toString());
                setResult(36, intent);
                finish();
            } else if ("item_caption_layout".equals(flag)) {
                Intent intent = new Intent(EditBookEditForResultActivity.this, EditActivity.class);
                intent.putExtra("inputString", binding.inputEdit.getText().toString());
                setResult(38, intent);
                finish();
            } else if ("isbn_layout".equals(flag)) {
                Intent intent = new Intent(EditBookEditForResultActivity.this, EditActivity.class);
                intent.putExtra("inputString", binding.inputEdit.getText().toString());
                setResult(39, intent);
                finish();
            }
        } else {
            // A failed length check keeps the activity open and shows the limit message in a
            // dialog.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.error)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, null)
                    .create()
                    .show();
        }
    }

    /**
     * Returns null when the text fits, or else the formatted limit message naming the property;
     * null or empty text counts as length 0. Every property is measured against the
     * book_series_name_limit integer resource. Example: with a limit of 10, an 11-character text
     * gets the message and a 10-character one passes.
     */
    private String check(String text) {
        int length = !TextUtils.isEmpty(text) ? text.length() : 0;
        Resources resources = ReadeeApplication.getInstance().getResources();
        int limit = resources.getInteger(R.integer.book_series_name_limit);

        String message = null;
        if (limit < length) {
            message = String.format(resources.getString(R.string.format_limit_error), updater.getName(), limit);
            return message;
        }

        return null;
    }

    /**
     * Splits on "/", keeps the first occurrence of each part in its original order, and joins the
     * parts back with "/". Example: "A/B/A" becomes "A/B". Trailing empty parts are dropped by
     * split, so "A/" becomes "A".
     */
    public String getStrings(String name) {
        String[] names = name.split("/");
        List<String> authors = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            if (!authors.contains(names[i])) {
                if (isAuthorKanaUpdate) {
                    authors.add(names[i].trim());
                } else {
                    authors.add(names[i]);
                }
            }
        }
        String[] str = authors.toArray(new String[0]);
        name = "";
        int counter = 0;
        for (String string : str) {
            // The separator goes only between parts, never after the last one.
            if (counter == str.length - 1) {
                name = name + string;
            } else {
                name = name + string + "/";
            }
            counter++;
        }

        return name;
    }

    /**
     * Appends "/" at the end of the text rather than at the cursor, then moves the cursor to the
     * end.
     */
    protected void buttonSeparatorAction() {
        String beforeText = binding.inputEdit.getEditableText().toString();
        String separator = "/";
        String afterText = beforeText + separator;
        int position = afterText.length();
        binding.inputEdit.setText(afterText);
        binding.inputEdit.setSelection(position);
    }

    /**
     * The selection is captured now because onDateSelected needs it after the picker closes; the
     * picker opens on the current time.
     */
    protected void inputDateAction() {
        selectionS = binding.inputEdit.getSelectionStart();
        selectionE = binding.inputEdit.getSelectionEnd();
        showDatePicker(getString(R.string.book_memo_input_date), DateUtil.now(), "EditBookEditForResultActivity");
    }

    /**
     * The request code is also used as the fragment tag.
     */
    private void showDatePicker(String title, Timestamp date, String requestCode) {
        DatePickerDialogFragment
                .newInstance(title, date, requestCode, false)
                .show(getSupportFragmentManager(), requestCode);
    }

    /**
     * Utility method to get hint for property.
     *
     * @return Hint for property.
     */
    public String getHint() {
        return String.format(getString(R.string.format_tap_and_input), updater.getName());
    }
}
