/*
 * Lets the user edit one value held by a BookPropertyUpdater and then save it. start() packs the
 * updater and a flag into an Intent, and onCreate reads them back. makeViews then fills a
 * digit-only input with the updater's current value and hint, under a title built from its name.
 * The complete button or the keyboard's Done key leads to buttonCompleteAction, which, when the
 * flag is "isbn_layout", runs the updater's Observable on an IO thread. The result comes back on
 * the main thread, where the value is handed to the caller with RESULT_OK. The injected
 * CompositeSubscription holds that running work until onDestroy.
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

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.ActivityBookPropertyEditBinding;
import jp.co.valvilio.readee.util.BookPropertyUpdater;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * 任意フィールドを編集するためのActivity.
 */
public class BookManualEditActivity extends BaseActivity {

    /**
     * Package-private so the members injector can assign it directly; update() adds each running
     * save here.
     */
    @Inject
    CompositeSubscription subscriptions;
    /**
     * Assigned first in onCreate; edgeToEdge, makeViews and every listener read views through it.
     */
    private ActivityBookPropertyEditBinding binding;
    /**
     * Read from the "propertyUpdater" extra; makeViews needs it non-null for the title, value and
     * hint.
     */
    private BookPropertyUpdater updater;
    /**
     * Read from the intent. start() and BookManualRegisterActivity both put "isbn_layout".
     */
    private String flag;

    /**
     * Request code 130 comes back to the caller's onActivityResult. The updater travels as a
     * Serializable extra, with the "isbn_layout" flag that lets complete save.
     */
    public static void start(Activity activity, BookPropertyUpdater updater) {
        final Intent intent = new Intent(activity, BookManualEditActivity.class);
        intent.putExtra("propertyUpdater", updater);
        intent.putExtra("flag", "isbn_layout");
        activity.startActivityForResult(intent, 130);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding must exist before edgeToEdge and makeViews, which both read from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_property_edit);
        // Fills subscriptions, which must be set before any update() adds to it.
        getComponent().inject(this);

        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        final Intent intent = getIntent();
        // If the extra is missing, updater is null and makeViews throws at updater.getName().
        updater = (BookPropertyUpdater) intent.getSerializableExtra("propertyUpdater");
        flag = intent.getStringExtra("flag");
        // Gives the soft keyboard a digits-only layout.
        binding.inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        makeViews();

        // ALWAYS_VISIBLE opens the keyboard as soon as the screen appears.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // No setResult happens on this path, so the caller receives RESULT_CANCELED.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing drops a pending update's callbacks, so none runs on the finished screen.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * Closes without a result, the same as the back key.
     */
    protected void buttonBackAction() {
        finish();
    }

    private void makeViews() {
        binding.toolbar.buttonBack.setOnClickListener(view -> finish());

        binding.toolbar.buttonEdit.setOnClickListener(view -> buttonCompleteAction());

        binding.toolbar.buttonEdit.setText(R.string.complete);

        binding.buttonDividerText.setOnClickListener(view -> buttonSeparatorAction());

        // タイトルのセット.
        Resources res = getResources();
        // format_edit_title takes one argument, the updater's name.
        final String title = String.format(res.getString(R.string.format_edit_title),
            updater.getName());
        binding.toolbar.toolbarTitle.setText(title);

        // 入力欄のセット.
        final String assignedText = updater.getValue();
        binding.inputEdit.setText(assignedText);

        // Puts the cursor after the prefilled text, for example at 3 for "123". A null or empty
        // value gives 0, so setSelection gets a valid index.
        final int len = TextUtils.isEmpty(assignedText) ? 0 : assignedText.length();

        binding.inputEdit.setSelection(len);

        binding.inputEdit.setHint(updater.getHint());

        // The Done key takes the same save path as the complete button. Returning true consumes
        // the action, so the keyboard's default Done handling does not run.
        binding.inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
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
                final Resources res = getResources();
                // While the field is empty the hint is showing, so it uses the hint size; the
                // first typed character switches to the edit size. getDimension returns pixels,
                // hence COMPLEX_UNIT_PX.
                if (s == null || s.length() == 0) {
                    binding.inputEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        res.getDimension(R.dimen.book_price_hint_text_size));
                } else {
                    binding.inputEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        res.getDimension(R.dimen.book_property_edit_text_size));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void buttonCompleteAction() {
        String text = binding.inputEdit.getEditableText().toString();
        // Only the "isbn_layout" flag leads to a save; with any other flag or a null flag, the
        // button does nothing.
        if ("isbn_layout".equals(flag)) {
            // Empty input shows a toast and keeps the screen open without calling the updater.
            if (StringUtils.isEmpty(text)) {
                Toast.makeText(this, R.string.isbn_error_add, Toast.LENGTH_SHORT).show();
                return;
            }
            subscriptions.add(update(text));
        }
    }

    /**
     * Builds and starts the save. execute runs on Schedulers.io, and the callbacks run on the main
     * thread, so views, setResult and finish are touched on the UI thread.
     */
    private Subscription update(String data) {
        return updater.execute(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A non-null entity returns the updater's value under "value" with RESULT_OK.
                    // A null entity closes with no result, so the caller sees RESULT_CANCELED.
                    if (updater.getEntity() != null) {
                        final Intent intent = new Intent();
                        intent.putExtra("value", updater.getValue());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        finish();
                    }
                }, error -> {
                    // On failure the error is logged and its message shown in a dialog; the screen
                    // stays open so the user can try again.
                    Timber.e(error);
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.error)
                            .setMessage(error.getMessage())
                            .setPositiveButton(R.string.ok, null)
                            .create().show();
                });
    }

    private void buttonSeparatorAction() {
        // Appends the separator string and moves the cursor to the end; for example "ab" plus a
        // one-character separator gives length 3 and a cursor at 3.
        String s = binding.inputEdit.getEditableText().toString()
            + getResources().getString(R.string.author_separator);
        int len = s.length();
        binding.inputEdit.setText(s);
        binding.inputEdit.setSelection(len);
    }

    /**
     * Checks run in order and the first match wins: a non-empty itemNumber gives "1", a bookId
     * starting "null::jan" gives "2", one starting "null::original" gives "3", and anything else
     * gives "4". So a book with an itemNumber is "1" whatever its bookId. bookId must be non-null
     * whenever itemNumber is empty.
     */
    public String getBookTypeForSync(Book book) {
        if (!StringUtil.isEmpty(book.itemNumber)) {
            return "1";
        }

        if (book.bookId.startsWith("null::jan")) {
            return "2";
        }

        if (book.bookId.startsWith("null::original")) {
            return "3";
        }

        // その他.
        return "4";
    }

}
