/*
 * Lets the user edit a new-book filter made of a genre, authors and a title keyword, and hands the
 * edited filter back to the fragment that opened the screen. The ConditionHolder arrives in the
 * "bookFilterCondition" extra and is the only shared state: each child screen's result writes into
 * it and then redraws the three summaries. Decision returns the holder with RESULT_OK. Close and
 * the back key return RESULT_CANCELED, except after a confirmed clear, when they return the
 * cleared holder.
 */
package jp.co.valvilio.readee.view.newbook;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Genre;
import jp.co.valvilio.readee.data.model.NewBookAuthor;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.ActivityNewBookFilterTopBinding;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.MessageUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.view.activity.BaseActivity;
import jp.co.valvilio.readee.view.fragment.ConfirmDialogFragment;
import jp.co.valvilio.readee.view.setting.BookFilterLogic;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterGenreTopActivity;
import jp.co.valvilio.readee.view.widget.clicklistener.OnDoubleClickListener;

/**
 * Filter top screen for new books.
 */
public class NewBookFilterTopActivity extends BaseActivity {

    /**
     * Set in onCreate before any view field is read; the view fields below are copied from it.
     */
    private ActivityNewBookFilterTopBinding binding;

    /**
     * Null until onCreate assigns them from the binding.
     */
    protected TextView conditionGenre;
    protected TextView conditionAuthor;
    protected TextView conditionTitle;
    protected RelativeLayout layoutGenre;
    protected RelativeLayout layoutAuthor;
    protected RelativeLayout layoutTitle;
    /**
     * Filled by getComponent().inject(this) in onCreate. The author summary needs it, so injection
     * has to run before the first refreshConditionDisplay call.
     */
    @Inject
    SpHelper spHelper;

    /**
     * Read once from the launching intent. Every child result and the clear action change this
     * same object in place, and it is what gets returned.
     */
    private BookFilterLogic.ConditionHolder conditionHolder;

    /**
     * Becomes true only after the user confirms clearing. buttonCloseAction reads it to choose
     * between returning the holder and cancelling.
     */
    private boolean isBookFilterConditionCleared;

    /**
     * Uses request code 104 so the result goes to the fragment's onActivityResult. The holder
     * travels under "bookFilterCondition", the same key the result uses.
     */
    public static void start(Fragment fragment, BookFilterLogic.ConditionHolder conditionHolder) {
        Intent intent = new Intent(fragment.getContext(), NewBookFilterTopActivity.class);
        intent.putExtra("bookFilterCondition", conditionHolder);
        fragment.startActivityForResult(intent, 104);
        AndroidUtil.addPopInAnimation(fragment.getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound first, because the view fields and listeners below all come
        // from binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_book_filter_top);
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        conditionGenre = binding.conditionGenre;
        conditionAuthor = binding.conditionAuthor;
        conditionTitle = binding.conditionTitle;

        layoutGenre = binding.layoutGenre;
        layoutAuthor = binding.layoutAuthor;
        layoutTitle = binding.layoutTitle;

        binding.buttonClose.setOnClickListener(view -> {
            buttonCloseAction();
        });
        binding.buttonDecision.setOnClickListener(view -> {
            buttonDecisionAction();
        });
        binding.footer.setOnClickListener(view -> {
            buttonClearAction();
        });

        // Callers must supply this extra, since refreshConditionDisplay dereferences the holder
        // right away and on every child result.
        this.conditionHolder = (BookFilterLogic.ConditionHolder) getIntent().getSerializableExtra("bookFilterCondition");

        refreshConditionDisplay();

        // Starts false on each creation, so a clear from an earlier instance does not carry over.
        isBookFilterConditionCleared = false;

        layoutGenre.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                genreSelectAction();
            }
        });

        layoutAuthor.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                authorSelectAction();
            }
        });

        layoutTitle.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                titleSelectAction();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through buttonCloseAction, so it uses the same result rule and pop-out
        // animation as the close button instead of the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            buttonCloseAction();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(reqCode, resultCode, returnIntent);
        // The cases match the request codes sent by genreSelectAction (2), authorSelectAction (6)
        // and titleSelectAction (7). Any other code, or a result other than RESULT_OK, leaves the
        // holder unchanged.
        switch (reqCode) {
            case 2:
                if (resultCode == RESULT_OK) {
                    conditionHolder.genre = (Genre) returnIntent.getSerializableExtra("nextSelectGenre");
                    refreshConditionDisplay();
                }
                break;
            case 6:
                if (resultCode == RESULT_OK) {
                    // Unchecked cast of the child's list. If the child leaves out "authorList",
                    // the field becomes null.
                    conditionHolder.newBookAuthorList = (ArrayList<NewBookAuthor>) returnIntent.getSerializableExtra("authorList");
                    // Defaults to false when the child does not send the flag.
                    conditionHolder.withNoNameAuthor = returnIntent.getBooleanExtra("withNoNameAuthor", false);
                    refreshConditionDisplay();
                }
                break;
            case 7:
                if (resultCode == RESULT_OK) {
                    conditionHolder.keyword = returnIntent.getStringExtra("title");
                    refreshConditionDisplay();
                }
                break;
        }
    }

    // 画面上部の条件表示を更新する
    private void refreshConditionDisplay() {
        // Each text is built by the holder from its current fields, so calling this after any
        // change keeps the screen in sync.
        this.conditionGenre.setText(conditionHolder.getGenreConditionString(this));
        this.conditionAuthor.setText(conditionHolder.getNewBookAuthorConditionString(this, spHelper));
        this.conditionTitle.setText(conditionHolder.getKeywordConditionString(this));
    }

    /**
     * Example: the user clears and then closes, so the caller gets RESULT_OK with the empty
     * holder. If the user only picks a new genre and closes, the caller gets RESULT_CANCELED and
     * no holder.
     */
    protected void buttonCloseAction() {
        if (isBookFilterConditionCleared) {
            Intent intent = new Intent();
            intent.putExtra("bookFilterCondition", conditionHolder);
            setResult(Activity.RESULT_OK, intent);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
        AndroidUtil.addPopOutAnimation(this);
    }

    protected void buttonDecisionAction() {
        // Reuses the launching intent as the result data and replaces its "bookFilterCondition"
        // extra with the current holder.
        Intent intent = getIntent();
        intent.putExtra("bookFilterCondition", conditionHolder);
        setResult(Activity.RESULT_OK, intent);
        finish();
        AndroidUtil.addPopOutAnimation(this);
    }

    private void genreSelectAction() {
        Intent intent = new Intent(this, BookFilterGenreTopActivity.class);
        // The current genre is sent only when one is set; otherwise the extra is left out.
        if (conditionHolder.genre != null) {
            intent.putExtra("currentSelectedGenre", conditionHolder.genre);
        }
        // ONLY Book GENRE
        intent.putExtra("onlyBookGenre", true);
        startActivityForResult(intent, 2);
        AndroidUtil.addStartAnimation(this);
    }

    private void authorSelectAction() {
        Intent intent = new Intent(this, NewBookFilterAuthorActivity.class);
        ArrayList<NewBookAuthor> authorList = conditionHolder.newBookAuthorList;
        // The author list is sent only when it is non-null and non-empty.
        if (CollectionUtil.isNotEmpty(authorList)) {
            intent.putExtra("authorList", authorList);
        }
        // The flag is sent every time, unlike the list.
        intent.putExtra("withNoNameAuthor", conditionHolder.withNoNameAuthor);
        startActivityForResult(intent, 6);
        AndroidUtil.addStartAnimation(this);
    }

    private void titleSelectAction() {
        Intent intent = new Intent(this, BookFilterTitleActivity.class);
        String title = conditionHolder.keyword;
        // The keyword is sent only when it is non-empty.
        if (StringUtil.isNotEmpty(title)) {
            intent.putExtra("title", title);
        }
        startActivityForResult(intent, 7);
        AndroidUtil.addStartAnimation(this);
    }

    protected void buttonClearAction() {
        Resources resources = getResources();
        // The labels are swapped: the negative button says clear and the positive one says cancel.
        // That is why the clearing work is in onNegativeClick.
        ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(null, resources.getString(R.string.message_book_filter_clear_confirm));
        String cancelStr = resources.getString(R.string.cancel);
        dialogFragment.setNegativeButtonTitle(resources.getString(R.string.clear));
        dialogFragment.setPositiveButtonTitle(cancelStr);
        dialogFragment.setDialogListener(new ConfirmDialogFragment.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                dialog.dismiss();
                // Empties the shared holder and redraws the summaries before the confirmation
                // message appears.
                conditionHolder.clear();
                refreshConditionDisplay();
                MessageUtil.show(NewBookFilterTopActivity.this, getString(R.string.message_book_filter_cleared));
                // Handler() is bound to the calling thread's looper. After 2000 ms it hides the
                // message and sets the flag again.
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    MessageUtil.dismiss(NewBookFilterTopActivity.this);
                    isBookFilterConditionCleared = true;
                }, 2000);

                // Set right away as well, so closing within the two seconds still returns the
                // cleared holder.
                isBookFilterConditionCleared = true;
            }
        });
        dialogFragment.showDialog(this);
    }
}
