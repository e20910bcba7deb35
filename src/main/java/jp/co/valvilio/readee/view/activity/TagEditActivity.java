package jp.co.valvilio.readee.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.model.Tag;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ActivityBookTagEditBinding;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * 複数の本のタグをまとめて編集する画面です (一括編集から)。
 * 受け取ったタグ一覧 "arrayTagsList" を編集して同じキーで返します。isRed のタグは選んだ全ての本に付き、
 * そうでないタグは既に付いている本にだけ残ります。ここで追加したタグは isRed です。保存は呼び出し元が行います。
 */
public class TagEditActivity extends BaseActivity {

    private static final String KEY_TAG_LIST = "arrayTagsList";

    @Inject
    BookRepository bookRepository;

    @Inject
    TagRepository tagRepository;

    @Inject
    CompositeSubscription subscriptions;

    @Inject
    BookShelfAutoRegisterManager bookShelfAutoRegisterManager;

    private ActivityBookTagEditBinding binding;

    /**
     * Tags by name, in the order of their buttons at the front of tagLayout.
     */
    private final LinkedHashMap<String, Tag> tagMap = new LinkedHashMap<>();
    private final Map<String, View> tagButtonMap = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_tag_edit);
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        binding.toolbar.toolbarTitle.setText(R.string.title_edit_tag);
        binding.toolbar.buttonEdit.setText(R.string.complete);
        binding.toolbar.buttonBack.setOnClickListener(view -> finish());
        binding.toolbar.buttonEdit.setOnClickListener(view -> buttonCompleteAction());

        List<Tag> tags = (List<Tag>) getIntent().getSerializableExtra(KEY_TAG_LIST);
        if (tags != null) {
            for (Tag tag : tags) {
                addTagButton(tag);
            }
        }

        binding.inputEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                buttonEnterAction();
                return true;
            }
            return false;
        });
        binding.deleteImage.setOnClickListener(view -> buttonDeleteAction());

        subscriptions.add(fetchTagHistoryList());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    private Subscription fetchTagHistoryList() {
        return tagRepository.fetchTagHistoryList().asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFetchTagHistoryListSuccess, (e) -> Timber.e(e));
    }

    private void onFetchTagHistoryListSuccess(final List<Tag> tagHistoryList) {
        if (CollectionUtil.isNotEmpty(tagHistoryList)) {
            binding.historyLayout.setVisibility(View.VISIBLE);
            BookTagEditActivity.TagHistoryAdapter adapter = new BookTagEditActivity.TagHistoryAdapter(this, tagHistoryList);
            binding.historyList.setAdapter(adapter);
            binding.historyList.setOnItemClickListener(
                    (parent, view, position, id) -> addNewTag(adapter.getItem(position).name));
        }
    }

    /**
     * Empty input is ignored; input that fails validateLimitName shows the message and stays.
     */
    private boolean buttonEnterAction() {
        String name = binding.inputEdit.getEditableText().toString();
        if (TextUtils.isEmpty(name)) {
            return true;
        }
        String message = AppUtil.validateLimitName(name);
        if (!TextUtils.isEmpty(message)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.error)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, null)
                    .show();
            return false;
        }
        addNewTag(name);
        return true;
    }

    /**
     * Tags added here go on all the books. A name already shown is not added twice.
     */
    private void addNewTag(String name) {
        if (tagMap.containsKey(name)) {
            return;
        }
        Tag tag = new Tag();
        tag.name = name;
        tag.isRed = true;
        addTagButton(tag);
        binding.inputEdit.setText(null);
    }

    /**
     * Tags on only some of the books are shown in grey.
     */
    private void addTagButton(Tag tag) {
        View tagView = getLayoutInflater().inflate(R.layout.layout_book_tab_button_edit, binding.tagLayout, false);
        TextView text = tagView.findViewById(R.id.text);
        text.setText(tag.name);
        if (!tag.isRed) {
            text.setTextColor(ContextCompat.getColor(this, R.color.grey600));
        }
        // Tapping a tag selects it for the delete button.
        tagView.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        tagMap.put(tag.name, tag);
        tagButtonMap.put(tag.name, tagView);
        binding.tagLayout.addView(tagView, tagMap.size() - 1);
    }

    /**
     * Clears pending input first; with empty input removes the selected tags, or the last one
     * when none is selected.
     */
    private void buttonDeleteAction() {
        if (!TextUtils.isEmpty(binding.inputEdit.getText())) {
            binding.inputEdit.setText(null);
            return;
        }
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, View> entry : tagButtonMap.entrySet()) {
            if (entry.getValue().isSelected()) {
                names.add(entry.getKey());
            }
        }
        if (names.isEmpty() && !tagMap.isEmpty()) {
            names.add(new ArrayList<>(tagMap.keySet()).get(tagMap.size() - 1));
        }
        for (String name : names) {
            binding.tagLayout.removeView(tagButtonMap.remove(name));
            tagMap.remove(name);
        }
    }

    /**
     * Adds the text still in the input, then returns the tags to the caller.
     */
    private void buttonCompleteAction() {
        if (!buttonEnterAction()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_TAG_LIST, new ArrayList<>(tagMap.values()));
        setResult(RESULT_OK, intent);
        finish();
    }
}
