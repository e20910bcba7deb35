/*
 * Single-field text editor that saves one property through a BookShelfPropertyUpdater passed in
 * the intent. Boolean extras choose the input mode (author, kana, price, memo, caption, shelf
 * memo), and a shelf memo can prefill the field. Tapping the memo footer records the selection and
 * opens a date picker; onDateSelected then replaces that selection with the formatted date. The
 * divider button appends "/". On completion the text may be converted to katakana and has its
 * repeated "/" segments removed, then goes to the updater off the main thread. A successful save
 * posts an event and returns the field text with result code 130.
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
import jp.co.valvilio.readee.util.BookShelfPropertyUpdater;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.view.fragment.DatePickerDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BookShelfPropertyEditActivity extends BaseActivity implements DatePickerDialogFragment.DatePickerListener {
  private ActivityBookPropertyEditBinding binding;
  /**
   * Selection bounds saved by inputDateAction before the date picker opens; onDateSelected
   * replaces that range.
   */
  private int selectionS;
  private int selectionE;
  @Inject
  CompositeSubscription subscriptions;
  /**
   * Set for the author-kana and title-kana modes; buttonCompleteAction then converts hiragana to
   * katakana before saving.
   */
  private boolean isConvertKana = false;
  /**
   * Deserialized from the "propertyUpdater" extra; its name decides the empty-title check and its
   * execute does the save.
   */
  private BookShelfPropertyUpdater updater = null;
  private String bookshelfMemo = "";
  private String bookshelfMemoShelf = "";

  /**
   * Request code 130 matches the result code that update sets on a successful save.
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

    binding.toolbar.toolbarTitle.setText("棚の説明（公開用）");
    binding.toolbar.buttonEdit.setOnClickListener(view -> buttonCompleteAction());
    binding.toolbar.buttonBack.setOnClickListener(view -> buttonBackAction());
    binding.toolbar.buttonEdit.setText(R.string.complete);

    Intent intent = getIntent();
    updater = (BookShelfPropertyUpdater) intent.getSerializableExtra("propertyUpdater");
    boolean isAuthorUpdate = intent.getBooleanExtra("isAuthorUpdate", false);
    boolean isAuthorKanaUpdate = intent.getBooleanExtra("isAuthorKanaUpdate", false);
    boolean isPriceUpdate = intent.getBooleanExtra("isPriceUpdate", false);
    boolean isItemCaptionUpdate = intent.getBooleanExtra("isItemCaptionUpdate", false);
    boolean isTitleKanaUpdate = intent.getBooleanExtra("isTitleKanaUpdate", false);
    boolean isMemoUpdate = intent.getBooleanExtra("isMemoUpdate", false);
    boolean isMemoBookUpdate = intent.getBooleanExtra("isMemoBookUpdate", false);
    boolean isMemoBookShelfUpdate = intent.getBooleanExtra("isMemoBookShelfUpdate", false);
    boolean isPropertyUpdaterMultiLine = intent.getBooleanExtra("propertyUpdaterMultiLine", false);
    // getStringExtra returns null when an extra is absent, which replaces the "" defaults.
    bookshelfMemo = intent.getStringExtra("memo_bookshelf");
    bookshelfMemoShelf = intent.getStringExtra("memo_bookshelfshelf");
    // Only the first true flag in this chain applies, so a caller that sets several flags gets
    // just the earliest mode.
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
    } else if (isMemoBookUpdate) {
      binding.memoFooterLayout.setVisibility(View.VISIBLE);
      binding.inputEdit.setSingleLine(false);
      binding.inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
    } else if (isItemCaptionUpdate) {
      binding.inputEdit.setSingleLine(false);
      binding.inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
    } else if (isTitleKanaUpdate) {
      isConvertKana = true;
    } else if (isMemoBookShelfUpdate){
      // The bookshelf memo wins over the shelf memo; when both are null the field starts empty.
      if(bookshelfMemo != null){
        binding.inputEdit.setText(bookshelfMemo);
      }else if(bookshelfMemoShelf != null){
        binding.inputEdit.setText(bookshelfMemoShelf);
      }
      binding.memoFooterLayout.setVisibility(View.VISIBLE);
      binding.inputEdit.setSingleLine(false);
      binding.inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
    }

    binding.buttonDividerText.setOnClickListener(view -> buttonSeparatorAction());
    binding.memoFooterLayout.setOnClickListener(view -> inputDateAction());

    // Runs after the chain, so it forces multi-line text input even for a mode such as price that
    // set a number type.
    if (isPropertyUpdaterMultiLine) {
      this.binding.inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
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
  public void onDateSelected(Timestamp date, String year, String month) {
    // min/max handles a selection made right to left. For the text "abcdef" with selection 2 to 4,
    // the result is "ab", then the formatted date, then "ef", with the cursor right after the
    // date.
    int s = Math.min(selectionS, selectionE);
    int e = Math.max(selectionS, selectionE);

    String textString = binding.inputEdit.getEditableText().toString();
    LocalDateTime localDateTime = DateTimeUtils.toLocalDateTime(date);
    DateTimeFormatter format = DateTimeFormatter.ofPattern(getString(R.string.date_format_uuuu_m_d));
    textString = textString.substring(0, s) + localDateTime.format(format);
    int selectionStart = textString.length();
    textString = textString + binding.inputEdit.getEditableText().toString().substring(e);
    binding.inputEdit.setText(textString);
    binding.inputEdit.setSelection(selectionStart);
  }

  @Override
  protected void onDestroy() {
    subscriptions.unsubscribe();
    super.onDestroy();
  }

  protected void buttonBackAction() {
    finish();
  }

  private void makeViews() {
    String hint = getResources().getString(R.string.format_edit_title_bookshelf_memo);
    binding.inputEdit.setHint(getHint());
    // The keyboard's done action saves, just like the toolbar button. Returning true consumes the
    // event; any other action falls through.
    binding.inputEdit.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        buttonCompleteAction();
        return true;
      }
      return false;
    });
  }

  protected void buttonCompleteAction() {
    String text = binding.inputEdit.getEditableText().toString();
    // Only the property whose updater name equals the title string must be non-empty; every other
    // property may be saved blank.
    boolean isTitleProperty = getString(R.string.title).equals(updater.getName());
    boolean isTextEmpty = TextUtils.isEmpty(text);
    if (isTitleProperty && isTextEmpty) {
      Toast.makeText(getBaseContext(), R.string.title_add, Toast.LENGTH_SHORT).show();
    } else {
      // The converted text is written back to the field because update reads the returned "value"
      // extra from the field.
      if (isConvertKana) {
        text = AppUtil.convertHiraganaToKatakana(text);
        binding.inputEdit.setText(text);
      }
      // The updater gets the deduplicated string, while the "value" extra sent back in update is
      // the field text before deduplication.
      String str = getStrings(text);
      // Kept in subscriptions so that onDestroy cancels a save still in progress.
      subscriptions.add(update(str));
    }
  }

  private Subscription update(String str) {
    // execute runs on the io scheduler and its result is handled on the main thread. On success it
    // posts UpdateSelectBookShelfEvent, sends the field text back as "value" with result code 130
    // and closes the screen. On failure a dialog shows the error message and the screen stays open
    // for another try.
    return updater.execute(str)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(integer -> {
          EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
          Intent intent = new Intent();
          intent.putExtra("value", binding.inputEdit.getEditableText().toString());
          setResult(130, intent);
          finish();
        }, throwable -> new AlertDialog.Builder(this)
            .setTitle(R.string.error)
            .setMessage(throwable.getMessage())
            .setPositiveButton(R.string.ok, null)
            .create()
            .show()
        );
  }

  /**
   * Ignores the cursor and the selection, unlike onDateSelected.
   */
  protected void buttonSeparatorAction() {
    // 末尾に "/" を追加する
    String textString = binding.inputEdit.getEditableText().toString();
    textString += "/";

    // 挿入ポイントを再設定
    int selectionStart = textString.length();

    binding.inputEdit.setText(textString);
    binding.inputEdit.setSelection(selectionStart);
  }

  protected void inputDateAction() {
    // Saved now because the picker reports back later, through onDateSelected, which needs the
    // range selected when the footer was tapped.
    selectionS = binding.inputEdit.getSelectionStart();
    selectionE = binding.inputEdit.getSelectionEnd();
    Timestamp date = DateUtil.now();
    // The class name serves both as the dialog's action name and as its fragment tag.
    showDatePicker(getString(R.string.book_memo_input_date), date, "BookShelfPropertyEditActivity");
  }

  private void showDatePicker(String title, Timestamp date, String actionName) {
    DatePickerDialogFragment datePickerDialogFragment = DatePickerDialogFragment.newInstance(title, date, actionName, false);
    datePickerDialogFragment.show(getSupportFragmentManager(), actionName);
  }


  /**
   * Puts the literal label into the format_tap_and_input string resource.
   */
  public String getHint() {
    String str = "棚の説明";
    String format = getString(R.string.format_tap_and_input);
    return String.format(format, str);
  }

  /**
   * Splits on "/", keeps the first occurrence of each segment in order, and joins them again with
   * "/". For "a/b/a/c" the result is "a/b/c"; in "a//b//c" the empty segment counts once, giving
   * "a//b/c". String.split drops trailing empty segments, so "a/b/" becomes "a/b", and an empty
   * input returns an empty string.
   */
  public String getStrings(String tmpStr) {
    String str[] = tmpStr.split("/");
    String strings = "";
    List<String> cache = new ArrayList<>();
    for (int i = 0; i < str.length; i++) {
      if (!cache.contains(str[i])) {
        cache.add(str[i]);
      }
    }
    String string[] = cache.toArray(new String[0]);
    int count = 0;
    for (String s : string) {
      // count marks the last segment, so no "/" is added after it.
      if (count == string.length - 1) {
        strings += s;
      } else {
        strings += s + "/";
      }
      count++;
    }
    return strings;
  }
}
