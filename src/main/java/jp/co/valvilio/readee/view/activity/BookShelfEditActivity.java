/*
 * Lets the user tick any number of bookshelves in a multiple-choice list and returns the ticked
 * set to the caller as an activity result. The starting selection comes in the
 * "selectedBookshelfList" extra. Every onResume reloads all shelves from BookShelvesRepository
 * into allBookShelfList, which backs the adapter. updateList then marks each loaded shelf as
 * checked in the ListView when its id is in the selection, and the adapter reads those checked
 * positions to show or hide each row's check image. Taps update selectedBookshelfList. The
 * complete button returns that list with result code 101, and back returns RESULT_CANCELED.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ActivityBookshelfSelectBinding;
import jp.co.valvilio.readee.databinding.LayoutBookshelfSelectRowBinding;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.view.setting.SettingBookShelfEditActivity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class BookShelfEditActivity extends BaseActivity {

    /**
     * Backing list shared with the adapter, which receives this same list object at construction.
     * Clearing and refilling it changes what the ListView shows once notifyDataSetChanged runs.
     */
    private List<BookShelf> allBookShelfList = new ArrayList<>();

    protected BooksShelfListAdapter adapter;
    /**
     * Shelves currently chosen. They are matched to loaded shelves only by id, so objects from the
     * intent extra need not be the same instances the repository returns.
     */
    private ArrayList<BookShelf> selectedBookshelfList = new ArrayList<>();

    @Inject
    BookShelvesRepository bookShelvesRepository;
    @Inject
    BookRepository bookRepository;

    @Inject
    CompositeSubscription subscriptions;

    private ActivityBookshelfSelectBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bookshelf_select);
        // Injection runs after setContentView and before onResume, which is the first place
        // bookShelvesRepository and subscriptions are used.
        getComponent().inject(this);

        binding.toolbar.toolbarTitle.setText(R.string.title_bookshelf_select);
        binding.toolbar.buttonEdit.setText(R.string.complete);
        binding.toolbar.buttonBack.setOnClickListener((v -> buttonBackAction()));
        binding.toolbar.buttonEdit.setOnClickListener((v -> completeAction()));
        // Unchecked cast of the serializable extra. A missing extra gives null, which the next
        // check replaces with an empty list so later loops never see null.
        selectedBookshelfList = (ArrayList<BookShelf>) getIntent().getSerializableExtra("selectedBookshelfList");
        if (null == selectedBookshelfList) {
            selectedBookshelfList = new ArrayList<>();
        }
        // In multiple-choice mode the ListView flips a row's checked state itself before the item
        // click listener runs, so the listener reads the new state rather than setting it.
        binding.list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        adapter = new BooksShelfListAdapter(this, allBookShelfList);
        binding.list.setAdapter(adapter);
        binding.list.setOnItemClickListener(((parent, view, position, id) -> {
            BookShelf bookShelf = adapter.getItem(position);
            // Example: tapping an unticked row 2 makes get(2) true, so that shelf is appended.
            // Tapping it again makes get(2) false and removes the first entry with the same id.
            SparseBooleanArray isCheckedList = binding.list.getCheckedItemPositions();
            if (isCheckedList.get(position, false)) {
                addSelectedBookshelf(bookShelf);
            } else {
                removeSelectedBookshelf(bookShelf);
            }
            // Redraws the rows so getView re-reads the checked positions and toggles each check
            // image.
            adapter.notifyDataSetChanged();
        }));
        binding.shelfNewCreateButton.setOnClickListener((v -> {
            SettingBookShelfEditActivity.start(this);
        }));

        // The HTML places a red link inside the message. Its href is a placeholder, because the
        // touch handler below opens the settings screen itself.
        Spanned spannedBar = Html.fromHtml("「<font color=\"Red\"><a href=\"#\">設定</a></font>」から<br>棚の追加・編集が可能です。");
        binding.textMessage.setText(spannedBar);
        binding.textMessage.setMovementMethod(new LinkMovementMethod() {
            @Override
            public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    SettingActivity.start(BookShelfEditActivity.this);
                    return true;
                }

                return super.onTouchEvent(widget, buffer, event);
            }
        });

        binding.layoutAddBookshelf.setOnClickListener(v -> onAddBookshelfPressed());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so shelf changes made while another screen was in front appear
        // when this one returns.
        subscriptions.add(findBookShelfList());
    }

    //是不是上次选中的
    private boolean isSelectedBookshelf(BookShelf bookShelf) {
        // Linear search by id. With an empty selection it returns false, so every row starts
        // unticked.
        for (BookShelf bs : selectedBookshelfList) {
            if (bookShelf.id == bs.id) {
                return true;
            }
        }
        return false;
    }

    private void addSelectedBookshelf(BookShelf bookShelf) {
        selectedBookshelfList.add(bookShelf);
    }

    private void removeSelectedBookshelf(BookShelf bookShelf) {
        // Removes only the first entry with a matching id and stops there. Removal by index avoids
        // relying on BookShelf equality.
        for (int i = 0; i < selectedBookshelfList.size(); i++) {
            if (selectedBookshelfList.get(i).id == bookShelf.id) {
                selectedBookshelfList.remove(i);
                return;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the superclass handling, buttonBackAction sets RESULT_CANCELED and finishes.
        buttonBackAction();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing the shared CompositeSubscription stops a pending shelf load, so its
        // callback cannot touch views after destruction.
        subscriptions.unsubscribe();
    }

    protected void buttonBackAction() {
        setResult(Activity.RESULT_CANCELED);
        finish();

    }

    protected void completeAction() {
        // EditActivity is named only as the intent's component. The intent is used as result data
        // and does not start that activity.
        Intent intent = new Intent(this, EditActivity.class);
        intent.putExtra("selectedBookshelfList", selectedBookshelfList);
        // Callers must check for result code 101, not RESULT_OK, to read the list. The extra key
        // is the same one read in onCreate.
        setResult(101, intent);
        finish();
        AndroidUtil.addEndAnimation(this);
    }

    private Subscription findBookShelfList() {
        return bookShelvesRepository.findBookshelfListIgnoreDefault()
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bookShelves -> {
                            // Only a result that CollectionUtil.isNotEmpty accepts replaces the
                            // list, so otherwise the earlier shelves stay. updateList still runs
                            // to refresh visibility and ticks.
                            if (CollectionUtil.isNotEmpty(bookShelves)) {
                                allBookShelfList.clear();
                                allBookShelfList.addAll(bookShelves);
                            }
                            updateList();
                        },
                        Timber::e
                );
    }

    public void updateList() {
        // With no shelves, the empty layout shows and both list containers are gone. With any
        // shelves it is the reverse.
        binding.bookShelfEmptyLayout.setVisibility(allBookShelfList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.layoutList.setVisibility(!allBookShelfList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.list.setVisibility(!allBookShelfList.isEmpty() ? View.VISIBLE : View.GONE);
        // Example: selected ids {7} and loaded shelves [id 3, id 7] give put(0,false) and
        // put(1,true), so only row 1 shows the check. Positions are rebuilt by index on each load,
        // so a reordered result is matched again by id.
        SparseBooleanArray isCheckedList = binding.list.getCheckedItemPositions();
        for (int i = 0; i < allBookShelfList.size(); i++) {
            isCheckedList.put(i, isSelectedBookshelf(allBookShelfList.get(i)));
        }

        adapter.notifyDataSetChanged();
    }

    private boolean bookShelfMaxCount() {
        // True only above 500 rows. With 500 shelves adding is still allowed, and with 501 the
        // limit toast shows.
        return adapter.getCount() > 500;
    }

    public void onAddBookshelfPressed() {

        if (bookShelfMaxCount()) {
            Toast.makeText(this, R.string.bookshelf_limitsize_error, Toast.LENGTH_SHORT).show();
            return;
        }
        SettingBookShelfEditActivity.start(this);
    }

    /**
     * Reuses row views through a binding kept in the view's tag. Each row's check mark comes from
     * the owning ListView's checked positions, not from the selection list.
     */
    private class BooksShelfListAdapter extends ArrayAdapter<BookShelf> {


        private LayoutInflater inflater;

        public BooksShelfListAdapter(Context context, List<BookShelf> bookshelfList) {
            // Resource id 0 is passed because getView inflates its own rows and never uses
            // ArrayAdapter's default layout.
            super(context, 0, bookshelfList);
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }


        @Override
        public View getView(int position, View convertView,
                            ViewGroup parent) {
            LayoutBookshelfSelectRowBinding rowBinding;
            View v;
            if (convertView == null) {
                rowBinding = LayoutBookshelfSelectRowBinding.inflate(inflater, parent, false);
                v = rowBinding.getRoot();
                v.setTag(rowBinding);
            } else {
                v = convertView;
                rowBinding = (LayoutBookshelfSelectRowBinding) v.getTag();
            }

            BookShelf item = getItem(position);
            rowBinding.nameText.setText(item.name);

            // parent is cast to ListView, so this adapter must be attached to a ListView.
            SparseBooleanArray isCheckedList = ((ListView) parent).getCheckedItemPositions();
            if (isCheckedList.get(position, false)) {
                rowBinding.checkImage.setVisibility(View.VISIBLE);

            } else {
                // INVISIBLE rather than GONE keeps the check image's space, so the row layout does
                // not shift when toggled.
                rowBinding.checkImage.setVisibility(View.INVISIBLE);
            }

            return v;
        }
    }
}
