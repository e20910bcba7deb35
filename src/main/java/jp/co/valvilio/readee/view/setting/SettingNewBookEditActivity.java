/*
 * Edits either one saved new-book filter setting or the user's followed-author list, on one screen
 * that hosts a NewBookFilterListFragment. The static starters choose the mode through intent
 * extras, and onCreate reads those extras to decide what the fragment is filled with. Tapping
 * complete runs buttonCompleteAction, which routes to updateMyAuthors or updateNewBookSettings.
 * Each of these reads the edited state back from the fragment, saves it through the API or the
 * repositories, and then closes with RESULT_OK. The SpHelper flag "needFormatAuthorName" chooses
 * between two author shapes: when it is false, the screen works with merged author entries; when
 * it is true, it works with raw author lists.
 */
package jp.co.valvilio.readee.view.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.MergeAuthor;
import jp.co.valvilio.readee.data.entity.MergeMyAuthor;
import jp.co.valvilio.readee.data.entity.MyAuthor;
import jp.co.valvilio.readee.data.entity.request.NewBookShelfServerKeyCreate;
import jp.co.valvilio.readee.data.model.Author;
import jp.co.valvilio.readee.data.model.NewBookSetting;
import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.NewBookSettingRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.ActivitySettingNewbookEditBinding;
import jp.co.valvilio.readee.event.NewBookUpdateEvent;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.DataHolder;
import jp.co.valvilio.readee.util.MessageUtil;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.Strings;
import jp.co.valvilio.readee.view.fragment.ConfirmDialogFragment;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingNewBookEditActivity extends SettingBookShelfBaseActivity {
    private NewBookFilterListFragment conditionFragment;
    private ActivitySettingNewbookEditBinding binding;
    private NewBookSetting newBookSetting;
    private BookFilterLogic.ConditionHolder conditionHolder;
    /**
     * Guards against double taps on complete; every validation failure and every request callback
     * sets it back to false so the user can try again.
     */
    private boolean hasClick = false;
    /**
     * True only when started through startMyAuthorEdit; in that mode the screen edits followed
     * authors instead of a filter setting.
     */
    private boolean isMyAuthor;

    /**
     * Set just before a save request is sent; once true, buttonCompleteAction returns early for
     * the rest of this activity instance.
     */
    private boolean didComplete;

    private List<MyAuthor> myAuthors;
    private List<MergeMyAuthor> mergeMyAuthors;

    /**
     * These injected fields are package-visible because SettingNewBookEditActivity_MembersInjector
     * assigns them directly.
     */
    @Inject
    ReadeeClient api;
    @Inject
    NewBookSettingRepository newBookSettingRepository;
    @Inject
    NewBookShelfRepository newBookShelfRepository;
    @Inject
    SpHelper spHelper;

    /**
     * Opens the editor for an existing setting, or for a new one when newBookSetting is null,
     * because the extra is then left out and onCreate reads null.
     */
    public static void start(SettingBookShelfBaseActivity context, NewBookSetting newBookSetting) {
        Intent intent = new Intent(context, SettingNewBookEditActivity.class);
        if (newBookSetting != null) {
            intent.putExtra("newBookSetting", newBookSetting);
        }
        context.startActivity(intent);
        context.addStartAnimation();
    }

    /**
     * Opens in condition-only mode with request code 128: onCreate hands the holder to the
     * fragment and returns before any name or stored setting is loaded.
     */
    public static void start(Fragment fragment, BookFilterLogic.ConditionHolder conditionHolder) {
        Activity context = fragment.getActivity();
        Intent intent = new Intent(fragment.getContext(), SettingNewBookEditActivity.class);
        intent.putExtra("conditionHolder", conditionHolder);
        fragment.startActivityForResult(intent, 128);
        AndroidUtil.addStartAnimation(context);
    }

    /**
     * Opens in followed-author mode with request code 129; the edited list is returned through
     * DataHolder in didUpdateMyAuthor, not through the result intent.
     */
    public static void startMyAuthorEdit(SettingBookShelfBaseActivity context) {
        Intent intent = new Intent(context, SettingNewBookEditActivity.class);
        intent.putExtra("myAuthorEdit", true);
        context.startActivityForResult(intent, 129);
        context.addStartAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivitySettingNewbookEditBinding) DataBindingUtil.setContentView(SettingNewBookEditActivity.this, R.layout.activity_setting_newbook_edit);
        // Injection must happen before the mode branches below, because they use spHelper, api and
        // the repositories.
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        // Variable initializing
        this.didComplete = false;
        // Action bar setting
        binding.toolbar.toolbarTitle.setText(R.string.setting_edit_newbook);
        binding.toolbar.buttonBack.setOnClickListener(v -> onBackPressed());
        binding.toolbar.buttonEdit.setOnClickListener(v -> buttonCompleteAction());
        binding.toolbar.buttonEdit.setText(R.string.complete);

        // Footer Buttons
        binding.footer.setOnClickListener(v -> buttonClearAction());

        // Filter setting
        this.conditionHolder = (BookFilterLogic.ConditionHolder) getIntent().getSerializableExtra("conditionHolder");
        // A holder passed in from a fragment skips the rest of setup, so isMyAuthor stays false
        // and newBookSetting stays null in this mode.
        if (conditionHolder != null) {
            // initializing filter
            initFragment(this.conditionHolder);
            // Initialize but do not set values
            return;
        }

        // Filter initialize
        initFragment(null);

        // The author request is started here, before the posted block runs, so its response can
        // come later and replace the empty list set below.
        isMyAuthor = getIntent().getBooleanExtra("myAuthorEdit", false);
        if (isMyAuthor) {
            // load my authors
            loadMyAuthorSetting();
        }

        // Set values
        new Handler().post(() -> {
            // This runs in a posted message, so the fragment transaction committed in initFragment
            // has already executed when the fragment is filled. In author mode the fragment first
            // gets null and is filled again when loadMyAuthorSetting's response arrives.
            if (isMyAuthor) {
                binding.edit.setText(getResources().getString(R.string.my_author));
                binding.edit.setFocusable(false);

                // A false flag selects the merged-author shape; the same test is used in
                // loadMyAuthorSetting, didUpdateMyAuthor, updateMyAuthors and the clear dialog, so
                // these must stay in step.
                if (!spHelper.getBoolean("needFormatAuthorName")) {
                    conditionFragment.initMergeMyAuthors(null);
                } else {
                    conditionFragment.initMyAuthors(null);
                }

            } else {
                // With no extra this stays null, and initConditions receives null.
                newBookSetting = (NewBookSetting) getIntent().getSerializableExtra("newBookSetting");
                if (newBookSetting != null) {
                    binding.edit.setText(newBookSetting.name);
                }

                conditionFragment.initConditions(newBookSetting);
            }
        });
    }

    /**
     * Replaces any fragment in the container, so conditionFragment always refers to the newest
     * instance, which every later read relies on.
     */
    private void initFragment(BookFilterLogic.ConditionHolder conditionHolder) {
        conditionFragment = NewBookFilterListFragment.newInstance(conditionHolder);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.conditionFragment, conditionFragment, conditionFragment.getClass().getSimpleName())
                .commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Hands the edited list back through DataHolder as an ArrayList copy, under a key that depends
     * on the merge flag, so the caller must read the key that matches the current flag.
     */
    private void didUpdateMyAuthor() {
        hasClick = false;
        Intent intent = new Intent();
        if (!spHelper.getBoolean("needFormatAuthorName")) {
            DataHolder.getInstance().setData("mergeMyAuthorList", new ArrayList<>(conditionFragment.getMergeMyAuthors()));
        } else {
            DataHolder.getInstance().setData("myAuthorList", new ArrayList<>(conditionFragment.getMyAuthors()));
        }
        setResult(RESULT_OK, intent);
        finish();
        addEndAnimation();
    }

    /**
     * In merge mode, authors whose names give the same key after
     * Strings.trimSpaceWithNormalization are folded into one MergeMyAuthor that keeps every
     * original spelling in notMergeName.
     */
    private void loadMyAuthorSetting() {
        if (!spHelper.getBoolean("needFormatAuthorName")) {
            api.getMyAuthors()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        try {
                            if (mergeMyAuthors == null) {
                                mergeMyAuthors = new ArrayList<>();
                            }

                            // LinkedHashMap keeps merged entries in first-seen order, so the list
                            // order follows the server response.
                            Map<String, MergeMyAuthor> mergeMap = new LinkedHashMap<>();

                            for (MyAuthor myAuthor : response.authors) {
                                if (myAuthor.name != null) {
                                    String name = Strings.trimSpaceWithNormalization(myAuthor.name);
                                    // Example: "A B" with deleted=true, then a second spelling
                                    // with the same normalized key and deleted=false, gives one
                                    // entry whose notMergeName holds both spellings and whose
                                    // deleted is false.
                                    if (mergeMap.get(name) != null) {
                                        mergeMap.get(name).notMergeName.add(myAuthor.name);
                                        // A merged entry counts as deleted only if every spelling
                                        // in it is deleted, because any one that is not deleted
                                        // clears the flag.
                                        if (!myAuthor.deleted) {
                                            mergeMap.get(name).deleted = false;
                                        }
                                    } else {
                                        List<String> list = new ArrayList<>();
                                        list.add(myAuthor.name);
                                        mergeMap.put(name, new MergeMyAuthor(name, list, myAuthor.deleted));
                                    }
                                }
                            }

                            for (Map.Entry<String, MergeMyAuthor> entry : mergeMap.entrySet()) {
                                mergeMyAuthors.add(entry.getValue());
                            }
                        } catch (Exception e) {

                        }

                        // Runs even if the loop above threw, so the fragment gets whatever part of
                        // the list was built; entries with a null name are skipped.
                        conditionFragment.initMergeMyAuthors(mergeMyAuthors);
                    }, this::showError);
        } else {
            // Only this branch adds its subscription to the shared subscriptions.
            subscriptions.add(api.getMyAuthors()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        myAuthors = response.authors;
                        conditionFragment.initMyAuthors(myAuthors);
                    }, this::showError));
        }

    }

    private void buttonCompleteAction() {
        // Prevent duplicate requests
        if (hasClick) {
            return;
        }
        hasClick = true;

        // In order to avoid duplicate setup
        if (didComplete) {
            // The hasClick check above runs first, so a tap that returns here leaves hasClick
            // true.
            return;
        }

        // Carry out respective actions for new book settings and my authors
        if (isMyAuthor) {
            updateMyAuthors();
        } else {
            updateNewBookSettings();
        }
    }

    /**
     * In merge mode, each merged entry is expanded back into one MyAuthor per original spelling,
     * all carrying the merged deleted flag; for example, an entry with two spellings and
     * deleted=false sends two authors that are both not deleted.
     */
    private void updateMyAuthors() {
        if (!spHelper.getBoolean("needFormatAuthorName")) {
            List<MergeMyAuthor> list = conditionFragment.getMergeMyAuthors();

            List<MyAuthor> myAuthors = new ArrayList<>();
            if (list != null) {
                for (MergeMyAuthor mergeMyAuthors : list) {
                    for (String s : mergeMyAuthors.notMergeName) {
                        myAuthors.add(new MyAuthor(s, mergeMyAuthors.deleted));
                    }
                }
            }
            // An empty result sends no request and makes the tap a no-op, leaving didComplete
            // false.
            if (myAuthors.isEmpty()) {
                hasClick = false;
                return;
            }
            this.didComplete = true;
            // The progress dialog is shown on subscribe and hidden on unsubscribe, so it covers
            // both success and error.
            api.putMyAuthors(myAuthors)
                    .doOnSubscribe(() -> ProgressUtil.show(this))
                    .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> didUpdateMyAuthor(),
                            error -> hasClick = false);
        } else {
            List<MyAuthor> myAuthors = conditionFragment.getMyAuthors();

            // Only a null list stops the raw path; an empty list is still sent.
            if (myAuthors == null) {
                hasClick = false;
                return;
            }
            this.didComplete = true;
            api.putMyAuthors(myAuthors)
                    .doOnSubscribe(() -> ProgressUtil.show(this))
                    .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> didUpdateMyAuthor(),
                            error -> hasClick = false);
        }
    }

    /**
     * Checks run in order: name, then whether any condition is set, then the NG-word check against
     * the keyword; each failure shows a toast and resets hasClick. Changed conditions need a new
     * server key; otherwise only the name is saved locally.
     */
    private void updateNewBookSettings() {
        String name = binding.edit.getEditableText().toString();
        String errorMessage = NewBookSettingProperty.validateName(name);
        if (StringUtil.isNotEmpty(errorMessage)) {
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
            hasClick = false;
            return;
        }

        BookFilterLogic.ConditionHolder conditionHolder = conditionFragment.getConditionHolder();

        if (!spHelper.getBoolean("needFormatAuthorName")) {
            ArrayList<MergeAuthor> mergeAuthorList = conditionFragment.getMergeAuthorList();
            if (mergeAuthorList == null) {
                mergeAuthorList = new ArrayList<>();
            }

            // In merge mode, authorList is rebuilt from the fragment's merged authors, expanding
            // each into its original Author entries, so hasCondition and the request below see the
            // expanded list.
            conditionHolder.authorList = new ArrayList<>();
            for (MergeAuthor mergeAuthor : mergeAuthorList) {
                conditionHolder.authorList.addAll(mergeAuthor.notMergeAuthor);
            }
        }

        if (!conditionHolder.hasCondition()) {
            Toast.makeText(this, R.string.newbook_save_error, Toast.LENGTH_SHORT).show();
            hasClick = false;
            return;
        }
        String validate = NewBookSettingProperty.validateNgWord(conditionHolder.keyword, conditionHolder.ngWord);

        if (StringUtil.isNotEmpty(validate)) {
            Toast.makeText(this, validate, Toast.LENGTH_SHORT).show();
            hasClick = false;
            return;
        }

        hiddenKeyboard();

        // Changed conditions are sent to the server to get a shelf key, and that key is then
        // stored locally with the setting through insertOrUpdate.
        if (conditionFragment.isConditionChanged) {
            List<String> authorNameList = new ArrayList<>();

            String ngWord = "";
            if (conditionHolder.ngWord != null) {
                ngWord = conditionHolder.ngWord;
            }

            List<String> keywords = new ArrayList<>();
            // keywords holds at most the one keyword, so mergeKeyword is "" when the keyword is
            // null and is the keyword itself otherwise, for example "cat" gives "cat".
            String keywordSearch = conditionHolder.keyword;

            if (conditionHolder.keyword != null) {
                keywords.add(keywordSearch);
            }

            if (conditionHolder.authorList != null) {
                for (Author a : conditionHolder.authorList) {
                    authorNameList.add(a.name);
                }
            }

            String mergeKeyword = TextUtils.join(" ", keywords);
            this.didComplete = true;
            // Copies for the lambdas below: ngWord is reassigned above, so it cannot be captured
            // directly.
            String finalNgWord = ngWord;
            ArrayList<Author> finalAuthorList = conditionHolder.authorList;
            String finalKeywordSearch = keywordSearch;

            NewBookShelfServerKeyCreate model = new NewBookShelfServerKeyCreate();
            model.booksGenreId = conditionHolder.getGenreConditionId();
            model.booksGenreId2 = conditionHolder.getGenreConditionId2();
            model.booksGenreId3 = conditionHolder.getGenreConditionId3();
            model.keyword = mergeKeyword;
            model.ngKeyword = ngWord;
            model.author = authorNameList;

            newBookShelfRepository.postShelf(model)
                    .asObservable()
                    .doOnSubscribe(() -> ProgressUtil.show(this))
                    .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        String newBookShelfKey = response.key;
                        // The local save is waited for inside onNext, so it has finished before
                        // the completion callback posts the refresh event and closes the screen.
                        newBookSettingRepository.insertOrUpdate(newBookSetting,
                                name,
                                newBookShelfKey,
                                true,
                                conditionHolder.genre,
                                conditionHolder.genre2,
                                conditionHolder.genre3,
                                finalKeywordSearch,
                                finalNgWord,
                                finalAuthorList,
                                spHelper).asSingle().toBlocking().value();
                        hasClick = false;
                    }, error -> {
                        hasClick = false;
                        Toast.makeText(SettingNewBookEditActivity.this, R.string.bookshelf_save_error, Toast.LENGTH_SHORT).show();
                    }, () -> {
                        // Result, refresh event and close happen only on completion, after every
                        // onNext has stored its key.
                        hasClick = false;
                        // for refresh newbooksetting list.
                        EventBus.getDefault().post(new NewBookUpdateEvent());
                        setResult(RESULT_OK);
                        onBackPressed();
                    });

        } else {
            // Unchanged conditions skip the server and only rename the stored setting, so this
            // branch needs newBookSetting to be set.
            this.newBookSetting.name = name;
            subscriptions.add(newBookSettingRepository.update(this.newBookSetting)
                    .asSingle()
                    .doOnSubscribe(() -> ProgressUtil.show(this))
                    .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(updated -> {
                        // The backup post runs in the background, and its errors go to
                        // ApiErrorHandler only. The refresh event, result and close below do not
                        // wait for it.
                        newBookShelfRepository.postNewShelvesBackup().asObservable()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        newShelvesBackup -> {

                                        }, ApiErrorHandler::handle
                                );
                        // for refresh newbooksetting list.
                        EventBus.getDefault().post(new NewBookUpdateEvent());
                        hasClick = false;
                        setResult(Activity.RESULT_OK);
                        onBackPressed();
                    }, error -> {
                        hasClick = false;
                        Toast.makeText(SettingNewBookEditActivity.this, R.string.bookshelf_save_error, Toast.LENGTH_SHORT).show();
                    }));
        }
    }

    /**
     * After confirmation, author mode marks every author as not deleted and redraws, while filter
     * mode clears all conditions; nothing is saved until complete is tapped.
     */
    protected void buttonClearAction() {
        Resources resources = getResources();
        ConfirmDialogFragment confirm = ConfirmDialogFragment.newInstance(
                null,
                resources.getString(R.string.message_book_filter_clear_confirm)
        );
        String negativeButtonTitle = resources.getString(R.string.cancel);
        // The "clear" label goes on the negative button and "cancel" on the positive one, so the
        // clearing work sits in onNegativeClick.
        confirm.setNegativeButtonTitle(resources.getString(R.string.clear));
        confirm.setPositiveButtonTitle(negativeButtonTitle);
        confirm.setDialogListener(new ConfirmDialogFragment.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                dialog.dismiss();
                if (isMyAuthor) {
                    if (!spHelper.getBoolean("needFormatAuthorName")) {
                        List<MergeMyAuthor> mergeMyAuthorList = conditionFragment.getMergeMyAuthors();
                        if (CollectionUtil.isNotEmpty(mergeMyAuthorList)) {
                            for (MergeMyAuthor mergeMyAuthor : mergeMyAuthorList) {
                                mergeMyAuthor.deleted = false;
                            }
                        }
                    } else {
                        List<MyAuthor> authorList = conditionFragment.getMyAuthors();
                        if (CollectionUtil.isNotEmpty(authorList)) {
                            for (MyAuthor author : authorList) {
                                author.deleted = false;
                            }
                        }
                    }

                    conditionFragment.refreshConditionDisplay();
                } else {
                    conditionFragment.allConditionClear();
                }

                MessageUtil.show(SettingNewBookEditActivity.this, getString(R.string.message_book_filter_cleared));
                // The cleared message is dismissed after 2000 ms.
                new Handler().postDelayed(() -> MessageUtil.dismiss(SettingNewBookEditActivity.this), 2000);
            }
        });
        confirm.showDialog(this);
    }


    /**
     * Weights each char index by its code point: 0 to 255 count 1, anything above counts 2. For
     * example, "ab" followed by one CJK character gives 1 + 1 + 2 = 4.
     */
    public static int getWordCount(String s) {
        int length = 0;
        for (int i = 0; i < s.length(); i++) {
            int ascii = Character.codePointAt(s, i);
            if (ascii >= 0 && ascii <= 255) {
                length += 1;
            } else {
                length += 2;
            }
        }
        return length;
    }
}
