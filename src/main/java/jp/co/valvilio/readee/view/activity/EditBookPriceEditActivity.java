/*
 * Edits the price of one or more books. On completion the typed number goes through the property
 * updater once for each book in updater.datas. Each update runs on the io scheduler and reports
 * back on the main thread. A shared counter closes the activity only after as many onNext calls as
 * there are books, returning the value with RESULT_OK when the updater has an entity. Empty input
 * is refused with a toast, and a failed update shows its error in a dialog and leaves the screen
 * open.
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

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.databinding.ActivityBookPropertyEditBinding;
import jp.co.valvilio.readee.util.BookPropertyUpdater;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Activity for editing book property.
 */
public class EditBookPriceEditActivity extends BaseActivity {
    private ActivityBookPropertyEditBinding binding;
    private BookPropertyUpdater updater;
    private Book book;
    /**
     * Updates still awaited: set to the book count before subscribing and decremented in each
     * onNext, so zero means the last one has reported.
     */
    private int pendingUpdates;

    @Inject
    CompositeSubscription subscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_property_edit);
        getComponent().inject(this);

        // The updater must be in the intent, since makeViews uses it for the title, the hint and
        // the book list.
        updater = (BookPropertyUpdater) getIntent().getSerializableExtra("propertyUpdater");
        binding.inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        makeViews();

        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        buttonBackAction();
    }

    protected void buttonBackAction() {
        finish();
    }

    /**
     * make views.
     */
    private void makeViews() {
        binding.toolbar.buttonBack.setOnClickListener(view -> {finish();});
        binding.toolbar.buttonEdit.setOnClickListener(view ->buttonCompleteAction());
        binding.toolbar.buttonEdit.setText(R.string.complete);
        binding.buttonDividerText.setOnClickListener(view -> buttonSeparatorAction());
        binding.toolbar.toolbarTitle.setText(
                String.format(this.getResources().getString(R.string.format_edit_title), updater.getName()));
        String currentValue = binding.inputEdit.getText().toString();
        binding.inputEdit.setText(currentValue);
        int position = !TextUtils.isEmpty(currentValue) ? currentValue.length() : 0;
        binding.inputEdit.setSelection(position);
        binding.inputEdit.setHint(updater.getHint());

        binding.inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    buttonCompleteAction();
                    return true;
                }
                return false;
            }
        });

        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int
                    count) {
                Resources resources = EditBookPriceEditActivity.this.getResources();

                // Empty text shows the hint, which uses its own hint text size; any typed text
                // switches to the normal edit size.
                if (charSequence == null || charSequence.length() == 0) {
                    binding.inputEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimension(R.dimen.book_price_hint_text_size));
                } else {
                    binding.inputEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimension(R.dimen.book_property_edit_text_size));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    private void buttonCompleteAction() {
        // 入力文字列をbook propertyにセットして、book editに戻る
        String text = binding.inputEdit.getEditableText().toString();

        // priceに空を設定できないようにする
        if (StringUtils.isEmpty(text) == true) {
            Toast toast = Toast.makeText(this, R.string.price_add, Toast.LENGTH_SHORT);
            toast.show();
            return;
        }

        // 対象の本ごとに価格を更新する
        pendingUpdates = updater.datas.size();
        for(int i = 0; i < updater.datas.size(); ++i) {
            book = updater.datas.get(i);
            subscriptions.add(
                    update(text, book)
            );
        }
    }

    private Subscription update(String value, Book targetBook) {
        return updater.execute(value, targetBook)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        next -> {
                            // Counts onNext calls, so an update that emits more than once also
                            // lowers the count. Example: with three books the count starts at 3;
                            // the first two emissions bring it to 2 and 1 and return, and the
                            // third reaches 0 and finishes.
                            if (--pendingUpdates > 0) {
                                return;
                            }
                            // Without an entity the activity closes with no result set; otherwise
                            // the caller receives the typed text under "value" with RESULT_OK.
                            if (updater.getEntity() == null) {
                                finish();
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("value", value);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        },
                        error -> {
                            // An error does not decrement the counter, so the activity stays open
                            // after the dialog is dismissed.
                            Timber.e(error);
                            new AlertDialog.Builder(this)
                                    .setTitle(R.string.error)
                                    .setMessage(error.getMessage())
                                    .setPositiveButton(R.string.ok, null)
                                    .create()
                                    .show();
                        }
                );
    }

    /**
     * Appends the author_separator string resource at the end of the text and moves the cursor
     * after it.
     */
    private void buttonSeparatorAction() {
        String beforeText = binding.inputEdit.getEditableText().toString();
        String separator = getResources().getString(R.string.author_separator);
        String afterText = beforeText + separator;
        int position = afterText.length();
        binding.inputEdit.setText(afterText);
        binding.inputEdit.setSelection(position);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing cancels any update still running when the screen is destroyed.
        subscriptions.unsubscribe();
    }
}
