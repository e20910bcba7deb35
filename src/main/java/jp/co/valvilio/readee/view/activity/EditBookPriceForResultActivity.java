/*
 * A numeric entry screen that sends the typed text back to its caller through setResult instead of
 * saving it. onCreate reads the updater, a flag and a starting string from the intent and prefills
 * the field. makeViews wires the toolbar buttons, the separator button, the keyboard Done key and
 * a size switch between hint and typed text. Completing the entry validates it by flag: a price
 * must be non-empty and at most 9,999,999 and comes back with result code 37; an ISBN must be
 * non-empty and comes back with code 39. In both cases the text is in the "inputString" extra. The
 * update method runs the updater's save off the main thread and reports back with RESULT_OK.
 */
package jp.co.valvilio.readee.view.activity;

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

import java.math.BigInteger;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.databinding.ActivityBookPropertyEditBinding;
import jp.co.valvilio.readee.util.BookPropertyUpdater;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class EditBookPriceForResultActivity extends BaseActivity {

    private Book book;
    /**
     * Filled by EditBookPriceForResultActivity_MembersInjector.injectSubscriptions and
     * unsubscribed in onDestroy.
     */
    @Inject
    CompositeSubscription subscriptions;
    private ActivityBookPropertyEditBinding binding;
    private BookPropertyUpdater updater;
    /**
     * Only "price_layout" and "isbn_layout" are handled in buttonCompleteAction; any other value,
     * or no extra at all, makes the complete button do nothing.
     */
    private String flag;
    /**
     * Initial field text from the caller; the result is returned under the same extra key.
     */
    private String inputString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_property_edit);
        // Injection runs after the content view is set, so subscriptions is ready before any
        // handler that makeViews wires up can fire.
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        Intent intent = getIntent();
        // The caller must supply this extra, since makeViews calls getName and getHint on it.
        updater = (BookPropertyUpdater) intent.getSerializableExtra("propertyUpdater");
        flag = intent.getStringExtra("flag");
        inputString = intent.getStringExtra("inputString");
        binding.inputEdit.setText(inputString);

        //入力モードを数字のみに設定する
        binding.inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        // makeViews runs after the prefill and input type are set, so it reads the starting text
        // when placing the cursor.
        makeViews();
        // Asks for the soft keyboard to be shown as soon as the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * No result is set on this path, so the caller gets the activity's default result,
     * RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Ends the screen without setting a result, the same as the toolbar back button.
     */
    protected void buttonBackAction() {
        finish();
    }

    private void makeViews() {
        binding.toolbar.buttonBack.setOnClickListener(v -> finish());
        binding.toolbar.buttonEdit.setOnClickListener(v -> buttonCompleteAction());
        binding.toolbar.buttonEdit.setText(R.string.complete);
        binding.buttonDividerText.setOnClickListener(v -> buttonSeparatorAction());
        Resources resources = getResources();
        Object[] formatArgs = {updater.getName()};
        String formatTitle = resources.getString(R.string.format_edit_title);
        binding.toolbar.toolbarTitle.setText(String.format(formatTitle, formatArgs));
        // Puts the cursor after any prefilled text: "1200" gives a selection at 4, and an empty
        // field leaves it at 0.
        String value = binding.inputEdit.getText().toString();
        binding.inputEdit.setText(value);
        int length = 0;
        if (!TextUtils.isEmpty(value)) {
            length = value.length();
        }
        binding.inputEdit.setSelection(length);
        binding.inputEdit.setHint(updater.getHint());
        binding.inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Done key goes through the same validation as the toolbar button; returning
                // false for other actions leaves them to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    buttonCompleteAction();
                    return true;
                } else {
                    return false;
                }
            }
        });

        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {
                Resources resources = getResources();
                // Uses the hint text size while the field is empty and the normal edit size once
                // it has text, switching back when it is cleared.
                if (s == null || s.length() == 0) {
                    binding.inputEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.book_price_hint_text_size));
                } else {
                    binding.inputEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.book_property_edit_text_size));
                }
            }
        });
    }


    /**
     * Reads the current text and checks it against the rule for the flag; only input that passes
     * sets a result and closes the screen, while a failure shows a toast and keeps it open.
     */
    private void buttonCompleteAction() {
        String value = binding.inputEdit.getEditableText().toString();

        if ("price_layout".equals(flag)) {
            if(StringUtils.isEmpty(value)) {
                Toast.makeText(this, R.string.price_add, Toast.LENGTH_SHORT).show();
            } else if(new BigInteger(value).compareTo(new BigInteger("9999999")) == 1) {
                Toast.makeText(this, "金額は9,999,999円を超えてはいはません", Toast.LENGTH_SHORT).show();
            } else {
                // The intent only carries the result data back; setResult does not use its target
                // class.
                Intent intent = new Intent(this, EditActivity.class);
                String string = binding.inputEdit.getText().toString();
                intent.putExtra("inputString", string);
                // Code 37 tells the caller the returned text is a price.
                setResult(37, intent);
                finish();
            }
        }else if ("isbn_layout".equals(flag)){
            if(StringUtils.isEmpty(value)) {
                Toast.makeText(this, R.string.isbn_error_add, Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(this, EditActivity.class);
                String string = binding.inputEdit.getText().toString();
                intent.putExtra("inputString", string);
                // Code 39 tells the caller the returned text is an ISBN.
                setResult(39, intent);
                finish();
            }
        }
    }

    /**
     * Runs updater.execute on the io scheduler and delivers the result on the main thread. On
     * success it returns the value with RESULT_OK if the updater has an entity, and otherwise just
     * finishes. On error it logs and shows the exception message in a dialog while the screen
     * stays open. The caller has to add the returned Subscription to subscriptions for onDestroy
     * to cancel it.
     */
    private Subscription update(String value, Book book) {
        return updater.execute(value, book)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        id -> {
                            if (updater.getEntity() != null) {
                                Intent intent = new Intent();
                                intent.putExtra("value", value);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                finish();
                            }
                        }, e -> {
                            Timber.e(e);
                            new AlertDialog.Builder(this)
                                    .setTitle(R.string.error)
                                    .setMessage(e.getMessage())
                                    .setPositiveButton(R.string.ok, null)
                                    .create().show();
                        }
                );
    }


    /**
     * Appends the author_separator string resource and moves the cursor to the new end of the
     * text.
     */
    private void buttonSeparatorAction() {
        String value = binding.inputEdit.getEditableText().toString();
        value += getResources().getString(R.string.author_separator);
        int length = value.length();
        binding.inputEdit.setText(value);
        binding.inputEdit.setSelection(length);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing a CompositeSubscription cancels everything it holds, and any subscription
        // added to it afterwards is unsubscribed at once.
        subscriptions.unsubscribe();
    }
}
