/*
 * Lets the user type a tag name and then either creates a new tag or renames an existing one,
 * depending on whether a Tag came in the launching intent. The two start methods put the optional
 * tag under the "editTag" extra. onCreate reads it back into tag and oldTagName, and
 * completeAction checks the text and sends an insert or an update to TagRepository. A successful
 * save leaves the screen through onBackPressed, while a failure keeps it open and shows a toast.
 */
package jp.co.valvilio.readee.view.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Tag;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.ActivitySettingTagEditBinding;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.view.widget.clicklistener.OnDoubleClickListener;

import rx.android.schedulers.AndroidSchedulers;

public class SettingTagEditActivity extends SettingBookShelfBaseActivity {

    private ActivitySettingTagEditBinding binding;

    @Inject
    TagRepository tagRepository;
    @Inject
    BookCountRepository bookCountRepository;

    /**
     * Null means create mode; it is set once in onCreate from the "editTag" extra.
     */
    private Tag tag = null;
    /**
     * Keeps the name the tag had on entry, because completeAction overwrites tag.name before
     * calling update.
     */
    private String oldTagName = "";

    // Opens the editor for creating a new tag
    public static void start(final SettingBookShelfBaseActivity activity) {
        final Intent intent = new Intent(activity, SettingTagEditActivity.class);
        activity.startActivity(intent);
        activity.addStartAnimation();
    }

    // Opens the editor for an existing tag
    public static void start(final SettingBookShelfBaseActivity activity, final Tag tag) {
        // The tag is read back with getSerializableExtra under the same key, so both places must
        // use the same "editTag" string.
        final Intent intent = new Intent(activity, SettingTagEditActivity.class);
        intent.putExtra("editTag", tag);
        activity.startActivity(intent);
        activity.addStartAnimation();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_tag_edit);
        // Injection runs after the layout is set and before any repository is used below.
        getComponent().inject(this);

        SetStatusBarBackgroundUtil.edgeToEdge(this.getWindow(), binding.statusBarView);
        binding.toolbar.toolbarTitle.setText(R.string.tag);
        binding.toolbar.buttonBack.setOnClickListener(view -> onBackPressed());

        // Both this button and the Enter key lead to completeAction, so the save rules live in one
        // place.
        binding.toolbar.buttonEdit.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(final View view) {
                completeAction();
            }
        });
        binding.toolbar.buttonEdit.setText(R.string.complete);

        // With no extra this yields null, which is how the start overload without a tag selects
        // create mode.
        this.tag = (Tag) this.getIntent().getSerializableExtra("editTag");
        if (this.tag != null) {
            this.binding.editTextTag.setText(this.tag.name);
            this.oldTagName = this.tag.name;
        }

        // Losing focus hides the keyboard; the field never shows it again itself.
        this.binding.editTextTag.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                hiddenKeyboard();
            }
        });
        // Reacts only to the key-down of Enter and returns true so the key is consumed; the key-up
        // and all other keys fall through to default handling.
        this.binding.editTextTag.setOnKeyListener((view, keyCode, event) -> {
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                completeAction();
                return true;
            }
            return false;
        });

        // Asks for the soft keyboard to be visible as the screen opens, so typing can start at
        // once.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // Called on every creation of this screen, before any save can happen.
        tagRepository.updateSortOrder();
    }

    /**
     * Results come back on the main thread, so onBackPressed and the toasts run on the UI thread.
     */
    protected void completeAction() {
        final String newName = this.binding.editTextTag.getText().toString();

        // The check runs before the keyboard is hidden, so after an empty-name toast the user can
        // keep typing.
        if (StringUtil.isEmpty(newName)) {
            Toast.makeText(this, R.string.tag_name_empty_error, Toast.LENGTH_SHORT).show();
            return;
        }

        hiddenKeyboard();

        if (this.tag == null) {
            // Any stored tag with this exact name blocks the insert; for example, typing a name
            // already in the list shows tag_error and nothing is saved.
            if (tagRepository.getTagCountByName(newName) > 0) {
                Toast.makeText(this, R.string.tag_error, Toast.LENGTH_SHORT).show();
            } else {
                subscriptions.add(tagRepository.insertTag(newName).asSingle()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(tag -> onBackPressed(),
                                e -> Toast.makeText(this, R.string.tag_save_error, Toast.LENGTH_SHORT).show())
                );
            }
        } else {
            // The same count check applies when renaming, using the name as typed.
            if (tagRepository.getTagCountByName(newName) > 0) {
                Toast.makeText(this, R.string.tag_error, Toast.LENGTH_SHORT).show();
            } else {
                // Mutates the Tag taken from the intent, so the old name survives only in
                // oldTagName.
                this.tag.name = newName;
                // The update gets the renamed tag together with its name from before this edit.
                subscriptions.add(tagRepository.update(this.tag, this.oldTagName)
                        .asSingle()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(tag -> onBackPressed(),
                                e -> Toast.makeText(this, R.string.tag_save_error, Toast.LENGTH_SHORT).show())
                );
            }
        }
    }
}
