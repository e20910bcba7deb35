/*
 * Hosts a book filter screen that its static start methods launch for a result with request code
 * 104, passing a serializable condition holder and optionally a bookshelf and a second-activity
 * flag. onCreate reads those extras, reuses or creates the BookFilterListFragment that edits the
 * conditions, and wires the close, decide and clear buttons. Decide returns the fragment's current
 * holder with a clickLevel, or, when exactly one nested shelf is picked, opens SecondActivity
 * instead. Close and the back key return the holder only after a confirmed clear has finished its
 * delayed message; otherwise they cancel. The cleared flag survives recreation through the saved
 * instance state.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;
import java.util.ArrayList;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.databinding.ActivityFilterTopBinding;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.MessageUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.view.fragment.ConfirmDialogFragment;
import jp.co.valvilio.readee.view.setting.BookFilterListFragment;
import jp.co.valvilio.readee.view.setting.BookFilterLogic;

public class FilterTopActivity extends BaseActivity {

    private ActivityFilterTopBinding binding;
    /**
     * Every result path reads the current holder from this fragment, so onCreate must have set it
     * before any button can fire.
     */
    private BookFilterListFragment conditionFragment;

    /**
     * Becomes true only 2000 ms after a confirmed clear, and decides whether closing returns the
     * edited holder with RESULT_OK or cancels.
     */
    private boolean isBookFilterConditionCleared;
    /**
     * Stays null unless the launching intent carries a "bookshelf" extra, which only the
     * four-argument start puts in.
     */
    private BookShelf bookShelf;

    @Inject
    BookShelvesRepository bookShelfsRepository;

    /**
     * Callers must handle request code 104 in onActivityResult, the same code every start overload
     * uses; the pop-in animation is applied right after launching.
     */
    public static void start(Activity activity, BookFilterLogic.ConditionHolder holder) {
        Intent intent = new Intent(activity, FilterTopActivity.class);
        intent.putExtra("bookFilterCondition", holder);
        activity.startActivityForResult(intent, 104);
        AndroidUtil.addPopInAnimation(activity);
    }

    public static void start(Fragment fragment, BookFilterLogic.ConditionHolder holder) {
        Intent intent = new Intent(fragment.getContext(), FilterTopActivity.class);
        intent.putExtra("bookFilterCondition", holder);
        fragment.startActivityForResult(intent, 104);
        AndroidUtil.addPopInAnimation(fragment.getActivity());
    }

    /**
     * With isSecondActivity true, the decide handler copies this shelf's id, parent and server id
     * into the result.
     */
    public static void start(Fragment fragment, BookFilterLogic.ConditionHolder holder, BookShelf bookShelf, Boolean isSecondActivity) {
        Intent intent = new Intent(fragment.getContext(), FilterTopActivity.class);
        intent.putExtra("bookFilterCondition", holder);
        intent.putExtra("bookshelf", bookShelf);
        intent.putExtra("isSecondActivity", isSecondActivity);
        fragment.startActivityForResult(intent, 104);
        AndroidUtil.addPopInAnimation(fragment.getActivity());
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter_top);
        // Injection runs after the layout is bound and before any click can reach
        // bookShelfsRepository.
        getComponent().inject(this);

        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        binding.buttonClose.setOnClickListener(view -> buttonCloseAction());
        binding.buttonDecision.setOnClickListener(buttonDecision -> buttonDecisionAction());
        binding.footer.setOnClickListener(view -> buttonClearAction());

        Intent intent = getIntent();
        BookFilterLogic.ConditionHolder holder = (BookFilterLogic.ConditionHolder)intent.getSerializableExtra("bookFilterCondition");

        // A missing extra leaves bookShelf null.
        Serializable bookShelfsObject = intent.getSerializableExtra("bookshelf");
        if (bookShelfsObject != null) {
            bookShelf = (BookShelf) bookShelfsObject;
        }

        // After recreation the fragment manager has already restored the fragment under its
        // class-name tag; reusing it avoids adding a second copy built from the intent's original
        // holder.
        if (savedInstanceState != null) {
            conditionFragment = (BookFilterListFragment) getSupportFragmentManager().findFragmentByTag(BookFilterListFragment.class.getSimpleName());
        }
        if (conditionFragment == null) {
            initFragment(holder);
        }

        // A fresh launch with a null bundle starts uncleared; after recreation the saved value is
        // restored.
        isBookFilterConditionCleared = savedInstanceState != null && savedInstanceState.getBoolean("isBookFilterConditionCleared", false);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps a clear confirmed before recreation, so closing afterwards still returns
        // RESULT_OK.
        outState.putBoolean("isBookFilterConditionCleared", isBookFilterConditionCleared);
    }

    /**
     * The fragment is tagged with its class simple name, the same tag onCreate looks up after
     * recreation.
     */
    private void initFragment(BookFilterLogic.ConditionHolder holder) {
        conditionFragment = BookFilterListFragment.newInstance(holder, bookShelf);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Called only when no restored fragment exists; swaps in a new fragment built from the
        // launching intent's holder.
        fragmentTransaction.replace(R.id.conditionFragment, conditionFragment, conditionFragment.getClass().getSimpleName());
        // The transaction is committed asynchronously, so later handlers use the conditionFragment
        // field directly instead of looking the fragment up.
        fragmentTransaction.commit();
    }

    /**
     * Back is consumed by returning true and routed through buttonCloseAction, so it gets the same
     * result logic and pop-out animation as the close button; other keys get the default handling.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            buttonCloseAction();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Example: the user confirms a clear, waits 2 s and closes, giving RESULT_OK with the cleared
     * holder; a user who only edits and closes gets RESULT_CANCELED, and the caller keeps its old
     * conditions.
     */
    protected void buttonCloseAction() {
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
     * The outcome depends on selectedBookshelfList: null or empty returns clickLevel 2 when
     * launched with isSecondActivity, else 1; one shelf with no parent returns level 1; one shelf
     * with a parent opens SecondActivity; two or more return level 1.
     */
    protected void buttonDecisionAction() {

        ArrayList<BookShelf> selectedOfficialBookshelfList = conditionFragment.getConditionHolder().selectedBookshelfList;

        if (selectedOfficialBookshelfList != null) {
            if (selectedOfficialBookshelfList == null || selectedOfficialBookshelfList.size() == 0) {

                // Defaults to false when the extra is absent, which is the case for both
                // two-argument start overloads.
                boolean isSecondActivity = getIntent().getBooleanExtra("isSecondActivity", false);

                // The launching intent is reused as the result, so putExtra replaces its original
                // bookFilterCondition with the edited holder.
                Intent intent = getIntent();
                intent.putExtra("bookFilterCondition", conditionFragment.getConditionHolder());
                if (isSecondActivity) {
                    String shelfName = bookShelfsRepository.getParentName(String.valueOf(bookShelf.shelfParent));
                    intent.putExtra("bookShelfId", bookShelf.id);
                    intent.putExtra("currentServerId", bookShelf.shelfParent);
                    intent.putExtra("clickServerId", bookShelf.getServerId());
                    intent.putExtra("shelfName", shelfName);
                    // Level 2 carries the ids of the bookshelf passed at launch, not those of any
                    // selection.
                    intent.putExtra("clickLevel", 2);
                } else {
                    intent.putExtra("clickLevel", 1);
                }
                setResult(RESULT_OK, intent);
                finish();
                AndroidUtil.addPopOutAnimation(this);

            } else if (1 == selectedOfficialBookshelfList.size()) {

                // The null test comes before length(), so a shelf with no parent takes this branch
                // without throwing.
                if (selectedOfficialBookshelfList.get(0).shelfParent == null || selectedOfficialBookshelfList.get(0).shelfParent.length() == 0) {
                    // First layer
                    Intent intent = getIntent();
                    intent.putExtra("bookFilterCondition", conditionFragment.getConditionHolder());
                    intent.putExtra("clickLevel", 1);
                    setResult(RESULT_OK, intent);
                    finish();
                    AndroidUtil.addPopOutAnimation(this);
                    return;
                }

                // The parent shelf's name is looked up by the selected shelf's parent id for the
                // shelfName extra.
                String shelfName = bookShelfsRepository.getParentName(String.valueOf(selectedOfficialBookshelfList.get(0).shelfParent));

                // No result is set on this path before finish, so the caller's onActivityResult
                // receives RESULT_CANCELED with no data while SecondActivity opens directly.
                Intent intent = new Intent(FilterTopActivity.this, SecondActivity.class);
                intent.putExtra("bookSelectShelf", true);
                intent.putExtra("bookShelfId", String.valueOf(selectedOfficialBookshelfList.get(0).id));
                intent.putExtra("currentServerId", selectedOfficialBookshelfList.get(0).shelfParent);
                intent.putExtra("clickServerId", String.valueOf(selectedOfficialBookshelfList.get(0).getServerId()));
                intent.putExtra("shelfName", shelfName);
                // clickLevel here is the shelf's own level rather than a fixed 1 or 2.
                intent.putExtra("clickLevel", selectedOfficialBookshelfList.get(0).shelfLevel);
                intent.putExtra("bookFilterCondition", conditionFragment.getConditionHolder());
                // FLAG_ACTIVITY_CLEAR_TOP reuses a SecondActivity already in the task and finishes
                // the activities above it instead of stacking another instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                AndroidUtil.addPopOutAnimation(this);
            } else {
                // 複数の本棚が選択された場合は第一階層として結果を返す
                Intent intent = getIntent();
                intent.putExtra("bookFilterCondition", conditionFragment.getConditionHolder());
                intent.putExtra("clickLevel", 1);
                setResult(RESULT_OK, intent);
                finish();
                AndroidUtil.addPopOutAnimation(this);
            }
        } else {

            // A null list gets the same result as an empty one.
            boolean isSecondActivity = getIntent().getBooleanExtra("isSecondActivity", false);

            Intent intent = getIntent();
            intent.putExtra("bookFilterCondition", conditionFragment.getConditionHolder());
            if (isSecondActivity) {
                String shelfName = bookShelfsRepository.getParentName(String.valueOf(bookShelf.shelfParent));
                intent.putExtra("bookShelfId", bookShelf.id);
                intent.putExtra("currentServerId", bookShelf.shelfParent);
                intent.putExtra("clickServerId", bookShelf.getServerId());
                intent.putExtra("shelfName", shelfName);
                intent.putExtra("clickLevel", 2);
            } else {
                intent.putExtra("clickLevel", 1);
            }
            setResult(RESULT_OK, intent);
            finish();
            AndroidUtil.addPopOutAnimation(this);
        }
    }

    /**
     * The clear happens only on the positive button; the negative one just dismisses, leaving both
     * the conditions and the cleared flag unchanged.
     */
    protected void buttonClearAction() {
        final Resources res  = getResources();
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(
            null, res.getString(R.string.message_book_filter_clear_confirm)
        );
        final String title_negative = res.getString(R.string.cancel);
        final String title_positive = res.getString(R.string.clear);
        dialog.setNegativeButtonTitle(title_negative);
        dialog.setPositiveButtonTitle(title_positive);
        dialog.setDialogListener(new ConfirmDialogFragment.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
                // The conditions are wiped at once, but the cleared flag is set only when the
                // delayed task runs.
                conditionFragment.allConditionClear();
                MessageUtil.show(FilterTopActivity.this, getString(R.string.message_book_filter_cleared));
                // Example: pressing close 1 s after confirming still cancels, because the flag
                // turns true only after 2000 ms; the Handler posts to the looper of the thread
                // running this click callback.
                new Handler().postDelayed(
                    () -> {
                        MessageUtil.dismiss(FilterTopActivity.this);
                        isBookFilterConditionCleared = true;
                    }, 2000);
            }

            @Override
            public void onNegativeClick(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });
        dialog.showDialog(this);
    }
}
