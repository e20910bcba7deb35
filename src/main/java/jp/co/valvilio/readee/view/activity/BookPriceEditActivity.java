/*
 * Edits one numeric book property, either a price or an ISBN-style code, that is passed in the
 * launching intent as a BookPropertyUpdater. onCreate reads the updater and an optional "flag"
 * extra and forces number input. makeViews then fills the field, and in "isbn_layout" mode a
 * stored value that is not all digits is shown as an empty field with a fixed hint. The complete
 * button or the keyboard's done key rejects empty input with a toast. Otherwise the updater's
 * observable runs on the IO scheduler, and the screen finishes on success or shows an error dialog
 * on failure.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;

import java.util.regex.Pattern;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.ActivityBookPropertyEditBinding;
import jp.co.valvilio.readee.util.BookPropertyUpdater;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class BookPriceEditActivity extends BaseActivity {
    private ActivityBookPropertyEditBinding binding;
    private BookPropertyUpdater updater;
    /**
     * Holds the optional "flag" extra, and only the value "isbn_layout" changes behaviour. It is
     * null when the screen is opened through start, because start puts only the updater.
     */
    private String flag;
    /**
     * Anchored at both ends, so the whole string must be one or more ASCII digits: "9784" matches,
     * but "" and "12a" do not.
     */
    private String regex = "^[0-9]+$";

    /**
     * Stores the updater under "propertyUpdater" and starts the screen for a result with request
     * code 130, which the caller's onActivityResult has to match.
     */
    public static void start(Activity activity, BookPropertyUpdater updater) {
        Intent intent = new Intent(activity, BookPriceEditActivity.class);
        intent.putExtra("propertyUpdater", updater);
        activity.startActivityForResult(intent, 130);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_property_edit);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        Intent intent = getIntent();
        updater = (BookPropertyUpdater) intent.getSerializableExtra("propertyUpdater");
        flag = intent.getStringExtra("flag");

        // Set before makeViews so that both the prefilled text and later typing use the numeric
        // keyboard.
        binding.inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        makeViews();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    protected void buttonBackAction() {
        finish();
    }

    /**
     * In ISBN mode a value that is null or contains a non-digit leaves the field empty, and
     * initEditText is skipped. In that case neither the done-key handler nor the text-size watcher
     * is attached, and the complete button is the only way to save.
     */
    private void makeViews() {
        binding.toolbar.buttonBack.setOnClickListener(v -> finish());
        binding.toolbar.buttonEdit.setOnClickListener(v -> buttonCompleteAction());
        binding.toolbar.buttonEdit.setText(R.string.complete);
        // The divider button appends the author separator string through buttonSeparatorAction.
        binding.buttonDividerText.setOnClickListener(v -> buttonSeparatorAction());

        String format = getResources().getString(R.string.format_edit_title);
        String keyColumn = updater.getName();
        binding.toolbar.toolbarTitle.setText(String.format(format, keyColumn));
        String value = updater.getValue();
        if ("isbn_layout".equals(flag)) {
            if (isNumber(value)) {
                binding.inputEdit.setText(value);
                initEditText(value);
            } else {
                binding.inputEdit.setHint("タップしてISBNコードを入力");
                binding.inputEdit.setText("");
            }

        } else {
            binding.inputEdit.setText(value);
            initEditText(value);
        }
    }

    /**
     * Puts the cursor after the prefilled text. The length falls back to 0 for null or empty, so
     * setSelection never runs past the end of the text. It then attaches the done-key and
     * text-size listeners.
     */
    private void initEditText(String value) {
        int length;
        length = TextUtils.isEmpty(value) ? 0 : value.length();
        binding.inputEdit.setSelection(length);
        binding.inputEdit.setHint(updater.getHint());

        binding.inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The done key triggers the same validation and save as the toolbar button, and
                // returning true consumes the event.
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    buttonCompleteAction();
                    return true;
                }
                return false;
            }
        });

        binding.inputEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Resources resources = getResources();
                // The text size switches with content: the hint size is used while the field is
                // empty, and the edit size once any character is typed.
                if (s == null || s.length() == 0) {
                    binding.inputEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.book_price_hint_text_size));
                } else {
                    binding.inputEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.book_property_edit_text_size));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Empty input never reaches update. In ISBN mode the toast depends on the book-type code from
     * BookUtil: "1", "2" and "3" each get their own message, and any other code gets the same
     * message as "3". Outside ISBN mode a price prompt is shown.
     */
    private void buttonCompleteAction() {
        String value = binding.inputEdit.getEditableText().toString();
        if( "isbn_layout".equals(flag)) {
            if (StringUtils.isEmpty(value)) {
                if ("1".equals(BookUtil.getBookTypeForSync(updater.book))) {
                    Toast.makeText(BookPriceEditActivity.this, R.string.others_error_add, Toast.LENGTH_SHORT).show();
                } else if ("2".equals(BookUtil.getBookTypeForSync(updater.book))) {
                    Toast.makeText(BookPriceEditActivity.this, R.string.jan_error_add, Toast.LENGTH_SHORT).show();
                } else if ("3".equals(BookUtil.getBookTypeForSync(updater.book))) {
                    Toast.makeText(BookPriceEditActivity.this, R.string.isbn_error_add, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(BookPriceEditActivity.this, R.string.isbn_error_add, Toast.LENGTH_SHORT).show();
                }
            }else {
                update(value);
            }
        } else {
            if (StringUtils.isEmpty(value)) {
                Toast.makeText(BookPriceEditActivity.this, R.string.price_add, Toast.LENGTH_SHORT).show();
            } else {
                update(value);
            }

        }

    }

    /**
     * On success the screen always finishes, but RESULT_OK with the updater's current value is set
     * only when getEntity() is non-null, so otherwise the caller gets the default result. On
     * failure the error is logged and shown in a dialog, and the screen stays open so the user can
     * retry.
     */
    private Subscription update(String value) {
        return updater.execute(value)
                .subscribeOn(Schedulers.io()) // 更新処理はIOスレッドで
                .observeOn(AndroidSchedulers.mainThread()) // Subscriberの処理はメインスレッドで
                .subscribe(dummy -> {
                    if (updater.getEntity() != null) {
                        Intent intent = new Intent();
                        intent.putExtra("value", updater.getValue());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        finish();
                    }
                }, e -> {
                    Timber.e(e);
                    new AlertDialog.Builder(BookPriceEditActivity.this)
                            .setTitle(R.string.error)
                            .setMessage(e.getMessage())
                            .setPositiveButton(R.string.ok, null)
                            .create()
                            .show();
                });
    }

    /**
     * Appends the separator resource at the end of the text regardless of where the cursor is,
     * then moves the cursor to the new end.
     */
    private void buttonSeparatorAction() {
        String value = binding.inputEdit.getEditableText().toString();
        value += getResources().getString(R.string.author_separator);
        int textLen = value.length();
        binding.inputEdit.setText(value);
        binding.inputEdit.setSelection(textLen);
    }

    /**
     * Checks are made in order: a non-empty itemNumber gives "1"; otherwise a bookId starting with
     * "null::jan" gives "2", one starting with "null::original" gives "3", and anything else gives
     * "4". bookId must be non-null whenever itemNumber is empty.
     */
    public String getBookTypeForSync(Book book) {
        if (!StringUtil.isEmpty(book.itemNumber)) {
            // 商品管理番号
            return "1";
        } else if (book.bookId.startsWith("null::jan")) {
            // JANコード
            return "2";
        } else if (book.bookId.startsWith("null::original")) {
            // 独自登録番号
            return "3";
        } else {
            // ISBN
            return "4";
        }
    }

    /**
     * Returns false for null. Because the pattern is anchored, find() acts as a full match: "978"
     * gives true, while "" and " 978" give false.
     */
    public boolean isNumber(String value){
        if(value == null){
            return false;
        }
        return Pattern.compile(regex).matcher(value).find();
    }


}
