/*
 * Lets the user edit bookshelf filter conditions in an embedded BookFilterListFragment2, then
 * either hands them back to the caller or forwards them to another screen. Callers open it through
 * start with request code 104, passing a condition holder, a shelf, flags and a click level.
 * onCreate reads these into fields and builds the fragment from them. The decision button reads
 * the fragment's condition holder and branches on four things: how many shelves are selected,
 * whether the single selected shelf has a parent, isMainActivity, and whether a selected shelf is
 * marked NOT_INCLUDE. It then either sets RESULT_OK or stores the condition in preferences and
 * starts MainActivity or SecondActivity. Closing returns the edited condition only after a
 * confirmed clear has finished.
 */
package jp.co.valvilio.readee.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.BookShelfSelect2FilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.databinding.ActivityFilterTopForMyBookShelfBinding;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.MessageUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.view.fragment.ConfirmDialogFragment;
import jp.co.valvilio.readee.view.setting.BookFilterListFragment2;
import jp.co.valvilio.readee.view.setting.BookFilterLogic2;
import jp.co.valvilio.readee.view.widget.clicklistener.OnDoubleClickListener;

/**
 * 本棚のしぼり込み条件画面
 */

public class FilterTopForMyBookShelf extends BaseActivity {

    /**
     * Nesting level supplied by the caller. It is the suffix of the preference key
     * "KEY_BookFilterLogic2_BOOK_" + level, and screens opened from here get clickLevel + 1.
     */
    private int clickLevel = 0;
    /**
     * Read with a default of true. In most decision branches it chooses between returning a result
     * and starting a new screen.
     */
    private boolean isMainActivity;
    /**
     * Becomes true only when the delayed step after a confirmed clear runs. Until then, closing
     * reports RESULT_CANCELED.
     */
    private boolean isBookFilterConditionCleared;
    /**
     * Series values default to false, null and 0 when the caller used the shorter start overload.
     * They go to the fragment and, in the null-list decision branch, back to the caller.
     */
    private boolean isSeriesDisplay = false;
    private Book seriesCoverBook = null;
    private int pagerPosition = 0;

    /**
     * Stays null when no "bookshelf" extra was sent, yet the isSecondActivity result branches read
     * its fields.
     */
    private BookShelf bookShelf;

    /**
     * Filled by getComponent().inject in onCreate, so it is unusable before that call.
     */
    @Inject
    SpHelper spHelper;

    /**
     * Used only to look up a parent shelf's display name from the shelfParent value.
     */
    @Inject
    BookShelvesRepository bookShelfsRepository;

    /**
     * Set in initFragment. Every exit path reads the current condition holder from it.
     */
    private BookFilterListFragment2 conditionFragment;
    private ActivityFilterTopForMyBookShelfBinding binding;

    /**
     * Opens the screen without series extras, so onCreate falls back to false, null and 0 for
     * them. The caller's fragment receives the result under request code 104.
     */
    public static void start(Fragment fragment, BookFilterLogic2.ConditionHolder2 condition , BookShelf bookShelf, Boolean isSecondActivity, int clickLevel, Boolean isMainActivity) {
        Intent intent = new Intent(fragment.getContext(), FilterTopForMyBookShelf.class);
        intent.putExtra("bookFilterCondition", condition);
        intent.putExtra("bookshelf", bookShelf);
        intent.putExtra("isSecondActivity", isSecondActivity);
        intent.putExtra("clickLevel", clickLevel);
        intent.putExtra("isMainActivity", isMainActivity);
        fragment.startActivityForResult(intent, 104);
        // The pop-in transition is applied right after the launch, on the host activity.
        AndroidUtil.addPopInAnimation(fragment.getActivity());
    }

    /**
     * Same as the shorter overload, but also sends the series flag, the cover book and the pager
     * position. In the null-list decision branch these can come back in the result.
     */
    public static void start(Fragment fragment, BookFilterLogic2.ConditionHolder2 condition , BookShelf bookShelf, Boolean isSecondActivity, int clickLevel, Boolean isMainActivity, Boolean isSeriesDisplay, Book seriesCoverBook, int pagerPosition) {
        Intent intent = new Intent(fragment.getContext(), FilterTopForMyBookShelf.class);
        intent.putExtra("bookFilterCondition", condition);
        intent.putExtra("bookshelf", bookShelf);
        intent.putExtra("isSecondActivity", isSecondActivity);
        intent.putExtra("clickLevel", clickLevel);
        intent.putExtra("isMainActivity", isMainActivity);
        intent.putExtra("isSeriesDisplay", isSeriesDisplay);
        intent.putExtra("seriesCoverBook", seriesCoverBook);
        intent.putExtra("pagerPosition", pagerPosition);
        fragment.startActivityForResult(intent, 104);
        AndroidUtil.addPopInAnimation(fragment.getActivity());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any binding view is touched. Injection must happen
        // before spHelper or the repository is used.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter_top_for_my_book_shelf);
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        binding.buttonClose.setOnClickListener(v -> buttonCloseAction());
        // The decision action runs from onSingleClick of OnDoubleClickListener, not from a plain
        // click lambda like the other buttons.
        binding.buttonDecision.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                buttonDecisionAction();
            }
        });
        // The footer acts as the clear button. It only opens a confirmation dialog; nothing is
        // cleared until the user confirms.
        binding.footer.setOnClickListener(v -> buttonClearAction());

        Intent intent = getIntent();
        // May be null if the caller sent no condition. It is passed to the fragment unchanged.
        BookFilterLogic2.ConditionHolder2 condition = (BookFilterLogic2.ConditionHolder2) intent.getSerializableExtra("bookFilterCondition");
        clickLevel = intent.getIntExtra("clickLevel",0);
        isMainActivity = intent.getBooleanExtra("isMainActivity", true);

        isSeriesDisplay = intent.getBooleanExtra("isSeriesDisplay", false);
        seriesCoverBook = (Book) intent.getSerializableExtra("seriesCoverBook");
        pagerPosition = intent.getIntExtra("pagerPosition",0);

        // bookShelf is assigned only when the extra exists and is otherwise left null.
        final Serializable serializable = intent.getSerializableExtra("bookshelf");

        if (serializable != null){
            bookShelf = (BookShelf) serializable;
        }

        // Called after every extra is read, because the fragment is built from bookShelf,
        // isSeriesDisplay and seriesCoverBook.
        initFragment(condition);
        // Each new creation starts uncleared, so a bare close cancels.
        isBookFilterConditionCleared = false;
    }

    /**
     * 絞り込み条件用の画面を表示。
     * @param condition 絞り込み条件
     */
    private void initFragment(BookFilterLogic2.ConditionHolder2 condition) {

        // Because onCreate calls this on every creation, a fragment already in the container is
        // replaced with a fresh one built from the launch extras.
        conditionFragment = BookFilterListFragment2.newInstance(condition, bookShelf, isSeriesDisplay, seriesCoverBook);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The fragment is tagged with its simple class name. The transaction is committed
        // asynchronously.
        transaction.replace(R.id.conditionFragment, conditionFragment, conditionFragment.getClass().getSimpleName()).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the same close logic, so the result depends on
        // isBookFilterConditionCleared rather than the default back behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            buttonCloseAction();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 閉じるボタンタップ時処理。画面を閉じる
     */
    protected void buttonCloseAction() {
        // After a completed clear, the emptied condition is returned so the caller can drop its
        // filter. Otherwise the caller's condition stays as it was.
        if (isBookFilterConditionCleared) {
                Intent intent = new Intent();
                intent.putExtra("bookFilterCondition", conditionFragment.getConditionHolder());
                setResult(RESULT_OK, intent);
        } else {  
                setResult(RESULT_CANCELED);
        }
        finish();
        AndroidUtil.addPopOutAnimation(this);
    }

    /**
     * 絞り込み設定タップ時処理。
     * 設定値を元画面に返す。
     */
    protected void buttonDecisionAction() {
        // Every branch below ends in finish. Branches that continue to another screen first set
        // saveKey and persist the condition under clickLevel + 1. Branches that return set
        // RESULT_OK on the launching intent.
        BookFilterLogic2.ConditionHolder2 conditionHolder = conditionFragment.getConditionHolder();
        ArrayList<BookShelf> arrayList = conditionHolder.selectedBookshelfList;

        // A null selectedBookshelfList is handled by the final else branch, which always returns a
        // result.
        if(null != arrayList){
            Log.e("buttonDecisionAction","null != arrayList");
            // Inside this block the list is non-null, so this branch runs only for an empty
            // selection.
            if( arrayList == null || 0 == arrayList.size()){
                Log.e("buttonDecisionAction"," arraylist > 1  isMainActivity2222");

                boolean isSecondActivity = getIntent().getBooleanExtra("isSecondActivity", false);
                Intent intent = getIntent();
                BookFilterLogic2.ConditionHolder2 condition = conditionFragment.getConditionHolder();
                // saveKey is set to the same key used for storage. For example, clickLevel 2 gives
                // "KEY_BookFilterLogic2_BOOK_2".
                condition.saveKey = "KEY_BookFilterLogic2_BOOK_" + clickLevel;
                spHelper.putObject("KEY_BookFilterLogic2_BOOK_" + clickLevel, condition);
                intent.putExtra("bookFilterCondition", condition);

                // Adds the current shelf's identifiers and parent name to the result. This
                // requires bookShelf to be non-null.
                if (isSecondActivity) {
                    String shelfName = bookShelfsRepository.getParentName(String.valueOf(bookShelf.shelfParent));
                    intent.putExtra("bookShelfId", bookShelf.id);
                    intent.putExtra("currentServerId", bookShelf.shelfParent);
                    intent.putExtra("clickServerId", bookShelf.getServerId());
                    intent.putExtra("shelfName", shelfName);
                    intent.putExtra("clickLevel",clickLevel);
                }
                setResult(RESULT_OK, intent);
                finish();
                AndroidUtil.addPopOutAnimation(this);
            }else{
                Log.e("buttonDecisionAction"," && 0 != ar");
                // Exactly one shelf is selected. Two or more go to the final else at the same
                // depth.
                if (1 == arrayList.size()) {
                    Log.e("buttonDecisionAction"," 1 == arrayList.size() ");
                    // The shelf counts as having a parent only when shelfParent is a non-null,
                    // non-empty string.
                    if (arrayList.get(0).shelfParent != null && 0 != arrayList.get(0).shelfParent.length()) {
                        Log.e("buttonDecisionAction"," arrayList.get(0).shelfParent || 0 == arrayList.get(0).  else ");
                        if(isMainActivity){
                            // Each entry that has a condition name overwrites isNotInclude. The
                            // flag therefore reflects the last such entry in the HashMap's
                            // iteration order, and stays false if none has a name.
                            HashMap<Integer, BookShelfSelect2FilterConditionalBean.ItemDataAndBookShelfItemCondition> arrayListHashMap = conditionHolder.bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList();
                            boolean isNotInclude = false;
                            for (Integer key : arrayListHashMap.keySet()) {
                                if (arrayListHashMap.get(key) != null && arrayListHashMap.get(key).getBookShelfItemCondition() != null && arrayListHashMap.get(key).getBookShelfItemCondition().getName()!= null) {
                                    isNotInclude = ItemCondition.NOT_INCLUDE.getName().equals(arrayListHashMap.get(key).getBookShelfItemCondition().getName());
                                }
                            }
                            if(isNotInclude){
                                if(isMainActivity){
                                    Log.e("buttonDecisionAction"," arraylist > 1  isMainActivity");
                                    // Returns the edited condition on the launching intent, which
                                    // still carries its original extras.
                                    Intent intent = getIntent();
                                    intent.putExtra("bookFilterCondition", conditionFragment.getConditionHolder());
                                    setResult(RESULT_OK, intent);
                                    finish();
                                    AndroidUtil.addPopOutAnimation(this);


                                }else{
                                    Log.e("buttonDecisionAction"," arraylist > 1  isMainActivity2222");
                                    Intent intent = new Intent(this, MainActivity.class);
                                    intent.putExtra("clickLevel",clickLevel + 1);
                                    BookFilterLogic2.ConditionHolder2 condition =conditionFragment.getConditionHolder();
                                    condition.saveKey = "KEY_BookFilterLogic2_BOOK_" + (clickLevel + 1);
                                    spHelper.putObject("KEY_BookFilterLogic2_BOOK_" + (clickLevel + 1), condition);

                                    startActivity(intent);
                                    finish();
                                    AndroidUtil.addPopOutAnimation(this);
                                }
                            }else{
                                Log.e("buttonDecisionAction"," isMainActivity22   ");
                                // Opens the selected shelf in SecondActivity one level deeper. The
                                // id and server id are converted to strings, and the parent name
                                // is looked up from shelfParent.
                                String shelfName = bookShelfsRepository.getParentName(String.valueOf(arrayList.get(0).shelfParent));
                                Intent intent = new Intent(this, SecondActivity.class);
                                intent.putExtra("bookSelectShelf", true);
                                intent.putExtra("bookShelfId", String.valueOf(arrayList.get(0).id));
                                intent.putExtra("currentServerId", arrayList.get(0).shelfParent);
                                intent.putExtra("clickServerId", String.valueOf(arrayList.get(0).getServerId()));
                                intent.putExtra("shelfName", shelfName);
                                intent.putExtra("clickLevel",clickLevel + 1);
                                intent.putExtra("bookFilterCondition", conditionFragment.getConditionHolder());

                                BookFilterLogic2.ConditionHolder2 condition = conditionFragment.getConditionHolder();
                                condition.saveKey = "KEY_BookFilterLogic2_BOOK_" + (clickLevel + 1);
                                // Unlike the MainActivity paths, this persists through
                                // condition.save, after saveKey is set to the next level's key.
                                // For example, clickLevel 0 stores under
                                // "KEY_BookFilterLogic2_BOOK_1".
                                condition.save(spHelper);
                                startActivity(intent);
                                finish();
                                AndroidUtil.addPopOutAnimation(this);
                            }

                        }else{
                            Log.e("buttonDecisionAction"," isMainActivity22  else ");
                            if(isMainActivity){
                                Log.e("buttonDecisionAction", " isMainActivity333  ");
                                // When returning to the main screen, the unchanged clickLevel is
                                // sent back with the condition.
                                Intent intent = getIntent();
                                intent.putExtra("bookFilterCondition", conditionFragment.getConditionHolder());
                                intent.putExtra("clickLevel",clickLevel);

                                setResult(RESULT_OK, intent);
                                finish();
                                AndroidUtil.addPopOutAnimation(this);
                            }else{

                                // Same NOT_INCLUDE scan as above, for the case where this screen
                                // was not opened from the main screen.
                                HashMap<Integer, BookShelfSelect2FilterConditionalBean.ItemDataAndBookShelfItemCondition> arrayListHashMap = conditionHolder.bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList();
                                boolean isNotInclude = false;
                                for (Integer key : arrayListHashMap.keySet()) {
                                    if (arrayListHashMap.get(key) != null && arrayListHashMap.get(key).getBookShelfItemCondition() != null && arrayListHashMap.get(key).getBookShelfItemCondition().getName() != null) {
                                        isNotInclude = ItemCondition.NOT_INCLUDE.getName().equals(arrayListHashMap.get(key).getBookShelfItemCondition().getName());
                                    }

                                }
                                if(isNotInclude){
                                    if(isMainActivity){
                                        Log.e("buttonDecisionAction"," arraylist > 1  isMainActivity");
                                        Intent intent = getIntent();
                                        intent.putExtra("bookFilterCondition", conditionFragment.getConditionHolder());
                                        setResult(RESULT_OK, intent);
                                        finish();
                                        AndroidUtil.addPopOutAnimation(this);
                                    }else{
                                        Log.e("buttonDecisionAction"," arraylist > 1  isMainActivity2222");
                                        // The MainActivity intent carries only clickLevel + 1. The
                                        // condition reaches it only through the preference stored
                                        // under that level's key.
                                        Intent intent = new Intent(this, MainActivity.class);
                                        intent.putExtra("clickLevel",clickLevel + 1);
                                        BookFilterLogic2.ConditionHolder2 condition =conditionFragment.getConditionHolder();
                                        condition.saveKey = "KEY_BookFilterLogic2_BOOK_" + (clickLevel + 1);
                                        spHelper.putObject("KEY_BookFilterLogic2_BOOK_" + (clickLevel + 1), condition);
                                        startActivity(intent);
                                        finish();
                                        AndroidUtil.addPopOutAnimation(this);
                                    }
                                }else{

                                    Log.e("buttonDecisionAction"," isMainActivity333  else");
                                    // The selected shelf is not excluded, so it is opened in
                                    // SecondActivity as a child level, and the condition is put
                                    // both in the intent and in preferences.
                                    String shelfName = bookShelfsRepository.getParentName(String.valueOf(arrayList.get(0).shelfParent));
                                    Intent intent = new Intent(this, SecondActivity.class);
                                    intent.putExtra("bookSelectShelf", true);
                                    intent.putExtra("bookShelfId", String.valueOf(arrayList.get(0).id));
                                    intent.putExtra("currentServerId", arrayList.get(0).shelfParent);
                                    intent.putExtra("clickServerId", String.valueOf(arrayList.get(0).getServerId()));
                                    intent.putExtra("shelfName", shelfName);
                                    intent.putExtra("clickLevel",clickLevel + 1);
                                    intent.putExtra("bookFilterCondition", conditionFragment.getConditionHolder());

                                    BookFilterLogic2.ConditionHolder2 condition = conditionFragment.getConditionHolder();
                                    condition.saveKey = "KEY_BookFilterLogic2_BOOK_" + (clickLevel + 1);
                                    condition.save(spHelper);
                                    startActivity(intent);
                                    finish();
                                    AndroidUtil.addPopOutAnimation(this);
                                }

                            }
                        }
                    } else {
                        // Reached when the single selected shelf has a null or empty shelfParent.
                        Log.e("buttonDecisionAction"," arrayList.get(0).shelfParent || 0 == arrayList.get(0). ");
                        if(isMainActivity) {
                            Log.e("buttonDecisionAction"," isMainActivity1 ");
                            Intent intent = getIntent();
                            intent.putExtra("bookFilterCondition", conditionFragment.getConditionHolder());
                            // Returned clickLevel stays the same, because no deeper screen is
                            // opened.
                            intent.putExtra("clickLevel",clickLevel);
                            setResult(RESULT_OK, intent);
                            finish();
                            AndroidUtil.addPopOutAnimation(this);
                        }else {
                            Log.e("buttonDecisionAction"," isMainActivity1 else ");

                            // Not from the main screen: a new MainActivity is started one level
                            // deeper, and the condition is saved under that level's key.
                            Intent intent = new Intent(this, MainActivity.class);
                            intent.putExtra("clickLevel",clickLevel + 1);
                            BookFilterLogic2.ConditionHolder2 condition =conditionFragment.getConditionHolder();
                            condition.saveKey = "KEY_BookFilterLogic2_BOOK_" + (clickLevel + 1);
                            spHelper.putObject("KEY_BookFilterLogic2_BOOK_" + (clickLevel + 1), condition);
                            startActivity(intent);
                            finish();
                            AndroidUtil.addPopOutAnimation(this);


                        }
                    }
                } else {
                    // Two or more shelves are selected. No single shelf can be opened, so the
                    // result goes back or to MainActivity.
                    Log.e("buttonDecisionAction"," arraylist > 1");
                    if(isMainActivity) {
                        Log.e("buttonDecisionAction"," arraylist > 1  isMainActivity");
                        Intent intent = getIntent();
                        intent.putExtra("bookFilterCondition", conditionFragment.getConditionHolder());
                        setResult(RESULT_OK, intent);
                        finish();
                        AndroidUtil.addPopOutAnimation(this);
                    }else {
                        Log.e("buttonDecisionAction"," arraylist > 1  isMainActivity2222");
                        Intent intent = new Intent(this, MainActivity.class);
                        // As in the other MainActivity paths, only the level travels in the
                        // intent. The condition is handed over through spHelper.
                        intent.putExtra("clickLevel",clickLevel + 1);
                        BookFilterLogic2.ConditionHolder2 condition =conditionFragment.getConditionHolder();
                        condition.saveKey = "KEY_BookFilterLogic2_BOOK_" + (clickLevel + 1);
                        spHelper.putObject("KEY_BookFilterLogic2_BOOK_" + (clickLevel + 1), condition);
                        startActivity(intent);
                        finish();
                        AndroidUtil.addPopOutAnimation(this);
                    }

                }
            }
        }else{
            // No shelf list exists at all. The condition is always returned to the caller instead
            // of starting a new screen.
            Log.e("buttonDecisionAction", "null ==== arrayList");
            boolean isSecondActivity = getIntent().getBooleanExtra("isSecondActivity", false);
            Intent intent = getIntent();
            intent.putExtra("bookFilterCondition", conditionFragment.getConditionHolder());
            if (isSecondActivity) {
                // Without a series cover, shelf identifiers and the parent name are returned. With
                // one, the shelf object, the cover book and the pager position are returned
                // instead.
                if(seriesCoverBook == null) {
                    String shelfName = bookShelfsRepository.getParentName(String.valueOf(bookShelf.shelfParent));
                    intent.putExtra("bookShelfId", bookShelf.id);
                    intent.putExtra("currentServerId", bookShelf.shelfParent);
                    intent.putExtra("clickServerId", bookShelf.getServerId());
                    intent.putExtra("shelfName", shelfName);
                    intent.putExtra("clickLevel",clickLevel);
                }else{

                    intent.putExtra("currentServerId", bookShelf);
                    intent.putExtra("clickLevel",clickLevel);
                    intent.putExtra("seriesCoverBook",seriesCoverBook);
                    intent.putExtra("pagerPosition",pagerPosition);

                }
            }
            // getIntent() is reused, so the result carries the original launch extras alongside
            // the ones added here.
            setResult(RESULT_OK, intent);
            finish();
            AndroidUtil.addPopOutAnimation(this);
        }
    }

    /**
     * クリアボタンタップ時処理。全項目クリア
     */
    protected void buttonClearAction() {
        // Shows a cancel/clear confirmation dialog. The fragment's conditions change only on the
        // positive button.
        Resources r = getResources();
        ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(
                null,
                r.getString(R.string.message_book_filter_clear_confirm)
        );
        String cancelTitle = r.getString(R.string.cancel);
        String clearTitle = r.getString(R.string.clear);
        dialogFragment.setNegativeButtonTitle(cancelTitle);
        dialogFragment.setPositiveButtonTitle(clearTitle);
        dialogFragment.setDialogListener(new ConfirmDialogFragment.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                dialog.dismiss();
                // Conditions are cleared at once, but the cleared flag is set only in the delayed
                // step. Closing within those 2000 ms still cancels.
                conditionFragment.allConditionClear();

                MessageUtil.show(FilterTopForMyBookShelf.this,
                        getString(R.string.message_book_filter_cleared));
                // The no-argument Handler uses the calling thread's looper, here the main thread.
                // After 2000 ms it hides the message and marks the clear as done.
                new Handler().postDelayed(() -> {
                    MessageUtil.dismiss(FilterTopForMyBookShelf.this);
                    isBookFilterConditionCleared = true;
                }, 2000L);
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                // Cancelling only closes the dialog. Neither the conditions nor the cleared flag
                // change.
                dialog.dismiss();
            }
        });


        // Shown against this activity.
        dialogFragment.showDialog(FilterTopForMyBookShelf.this);
    }
}
