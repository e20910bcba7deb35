/*
 * Lets the user write or edit one re-read note for a book and pick its date, then saves it through
 * the note repository and flags the book for sync. onCreate reads the note number, id, preset
 * date, text, mode flag and serialized book from the launching intent. Tapping the header opens a
 * date picker, and its callback onDateSelected stores both the chosen Timestamp and a formatted
 * string. The complete button inserts or updates a BookReadNotes according to insertOrUpdateFlag
 * and returns RESULT_OK; back returns RESULT_CANCELED.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import java.sql.Timestamp;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookReadNotes;
import jp.co.valvilio.readee.data.repository.BookReadNotesRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.databinding.ActivityBookReadNotesEditBinding;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.view.fragment.DatePickerDialogFragment;
import jp.co.valvilio.readee.view.widget.clicklistener.OnDoubleClickListener;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.format.DateTimeFormatter;

import rx.subscriptions.CompositeSubscription;

/**
 * 再読編集
 */

public class BookReadNotesEditActivity extends BaseActivity implements DatePickerDialogFragment.DatePickerListener {

    private ActivityBookReadNotesEditBinding binding;

    @Inject
    BookReadNotesRepository bookReadNotesRepository;
    @Inject
    BookRepository bookRepository;
    @Inject
    CompositeSubscription subscriptions;

    /**
     * Rebuilt from scratch on each save in buttonCompleteAction, so this initial empty instance is
     * never written to the repository.
     */
    BookReadNotes bookReadNotes = new BookReadNotes();

    private String id;
    private String number;
    private String chooseDate;
    private String editContent;
    /**
     * Last date chosen in the picker, formatted with the slash date pattern; null until
     * onDateSelected runs.
     */
    private String dateString;
    /**
     * Date saved with the note: parsed from chooseDate in onCreate and replaced by each picker
     * selection. It stays null in new-note mode until a date is picked.
     */
    private Timestamp readNoteDate;
    private Book book;
    /**
     * Set to "again" only when the intent supplies chooseDate; it decides which counter
     * onDateSelected bumps and which default date inputDateAction shows.
     */
    private String flags;
    private String insertOrUpdateFlag;// 1:追加 2:修正
    /**
     * Either counter becomes non-zero only after onDateSelected has set dateString, so
     * inputDateAction can parse dateString safely once its counter is above zero.
     */
    private int count = 0;// dateを選んだ回数
    private int againCount = 0;// againのdateを選んだ回数

    /**
     * Launches the screen for a result with request code 130; the caller gets RESULT_OK after a
     * save or RESULT_CANCELED after back. The intent must carry the extras read in onCreate,
     * including the serializable "BookEntity".
     */
    public static void start(Activity context, Intent intent) {
        context.startActivityForResult(intent, 130);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_read_notes_edit);
        // Fills the @Inject fields; the save action and onDestroy use them, so this runs before
        // any listener is attached.
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // 属性	Sigle Line
        binding.inputEdit.setSingleLine(false);
        // 属性	Inputtype
        binding.inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        id = getIntent().getStringExtra("id");
        number = getIntent().getStringExtra("number");
        chooseDate = getIntent().getStringExtra("chooseDate");
        editContent = getIntent().getStringExtra("editContent");
        insertOrUpdateFlag = getIntent().getStringExtra("insertOrUpdateFlag");
        // The intent must carry extras, since getExtras() is dereferenced here; both save paths
        // later read book.id.
        book = (Book) getIntent().getExtras().getSerializable("BookEntity");
        binding.toolbar.toolbarTitle.setText("再読記録" + number + "を編集");
        binding.toolbar.buttonEdit.setText(R.string.complete);
        // A supplied chooseDate marks an existing re-read date. The label shows it, and the
        // slash-separated string is rewritten with hyphens before DateUtil.stringToTimestamp
        // parses it.
        if (chooseDate != null) {
            binding.tvDate.setText("再読日:" + chooseDate);
            readNoteDate = DateUtil.stringToTimestamp(chooseDate.replaceAll("/", "-"));
            flags = "again";
        }
        if (editContent != null) {
            binding.inputEdit.setText(editContent);
            String text = binding.inputEdit.getEditableText().toString();
            int length = text.length();
            binding.inputEdit.setText(text);
            // Puts the cursor after the last character of the preloaded note; for a 12-character
            // note the selection index is 12.
            binding.inputEdit.setSelection(length);
        }
        binding.toolbar.buttonBack.setOnClickListener(view -> buttonBackAction());
        binding.toolbar.buttonEdit.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                buttonCompleteAction();
            }
        });
        binding.notesHeaderLayout.setOnClickListener(view -> inputDateAction());
        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                System.out.println("edittt" + editable.length());
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        buttonBackAction();
    }

    /**
     * Shared by the toolbar back button and onBackPressed; nothing is written.
     */
    protected void buttonBackAction() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * The date label must no longer equal the prompt string. onCreate and onDateSelected both
     * overwrite it with a "再読日:" prefix, so a date from either source lets the save go ahead. Mode
     * "1" inserts and mode "2" updates; any other value, including null, leaves the screen open
     * with nothing saved.
     */
    protected void buttonCompleteAction() {//INSERT
        String editStr = binding.inputEdit.getEditableText().toString();
        if ("再読日付を入力".equals(binding.tvDate.getText().toString())) {
            Toast.makeText(this, "再読日付を入力してください。", Toast.LENGTH_SHORT).show();
        } else if ("1".equals(insertOrUpdateFlag)) {
            bookReadNotes = new BookReadNotes();
            bookReadNotes.book = book;
            bookReadNotes.readNoteDate = readNoteDate;
            bookReadNotes.readNoteText = editStr;
            bookReadNotesRepository.insertBookReadNotes(bookReadNotes);
            // Marks the parent book as needing sync after the insert; the update branch does the
            // same.
            bookRepository.setNeedSyncbook(book.id);

            Toast.makeText(this, "再読記録" + number + "が保存されました。", Toast.LENGTH_SHORT).show();
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        } else if ("2".equals(insertOrUpdateFlag)) {//UPDATE
            bookReadNotes = new BookReadNotes();
            // An update needs the existing record id; Long.parseLong throws NumberFormatException
            // if the id extra is null or not numeric.
            bookReadNotes.id = Long.parseLong(id);
            bookReadNotes.book = book;
            bookReadNotes.readNoteDate = readNoteDate;
            bookReadNotes.readNoteText = editStr;
            bookReadNotesRepository.updateBookReadNotes(bookReadNotes);
            bookRepository.setNeedSyncbook(book.id);


            Toast.makeText(this, "再読記録" + number + "が保存されました。", Toast.LENGTH_SHORT).show();
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }

    }

    /*
     * 日付入力ダイアログを表示
     */
    protected void inputDateAction() {
        // Chooses the picker's starting date. In again mode the first opening uses chooseDate and
        // later openings use the last picked dateString; in new mode the first opening uses the
        // current time. For example, after one pick in new mode count is 1, so the picker reopens
        // on that picked date rather than today.
        if ("again".equals(flags)) {//入力された再読日を取得
            if (againCount == 0) {
                showDatePicker(getString(R.string.book_memo_input_date), DateUtil.stringToTimestamp(chooseDate.replaceAll("/", "-")), "BookReadNotesEditActivity");
            } else {
                showDatePicker(getString(R.string.book_memo_input_date), DateUtil.stringToTimestamp(dateString.replaceAll("/", "-")), "BookReadNotesEditActivity");
            }
        } else {
            if (count == 0) {
                showDatePicker(getString(R.string.book_memo_input_date), DateUtil.now(), "BookReadNotesEditActivity");
            } else {
                showDatePicker(getString(R.string.book_memo_input_date), DateUtil.stringToTimestamp(dateString.replaceAll("/", "-")), "BookReadNotesEditActivity");
            }
        }
    }

    /**
     * 日付ダイアログを表示
     *
     * @param label    ラベル
     * @param time     初期値の時刻
     * @param fragment 呼び出し元Fragmentのid
     */
    private void showDatePicker(String label, Timestamp time, String fragment) {
        // The same string is passed to the dialog as the caller id and used as the FragmentManager
        // tag.
        DatePickerDialogFragment datePickerDialogFragment = DatePickerDialogFragment.newInstance(label, time, fragment, false);
        datePickerDialogFragment.show(getSupportFragmentManager(), fragment);
    }

    /**
     * The chosen Timestamp becomes readNoteDate unchanged. dateString is formatted with the slash
     * pattern from resources, shown in the label, and later parsed back by inputDateAction once
     * its slashes become hyphens. Only the counter for the current mode is increased.
     */
    @Override
    public void onDateSelected(Timestamp time, String label, String fragment) {
        // 修正内容を保持する
        dateString = DateTimeUtils.toLocalDateTime(time).format(DateTimeFormatter.ofPattern(getString(R.string.date_format_uuuu_mm_dd_slash)));
        binding.tvDate.setText("再読日:" + dateString);
        readNoteDate = time;
        if ("again".equals(flags)) {
            againCount++;
        } else {
            count++;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases this activity's injected subscriptions before the base class tears down.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

}
