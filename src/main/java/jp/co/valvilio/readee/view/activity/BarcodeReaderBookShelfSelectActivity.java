/*
 * Lets the user tick any number of bookshelves and hands the chosen set back to the screen that
 * opened it. The preselected list travels both ways through ReadeeApplication's
 * KEY_SELECT_BOOK_SHELF_LIST slot rather than the Intent. start stores it, onCreate takes it and
 * clears the slot, and completeAction stores the final selection before returning RESULT_OK. Each
 * onResume reloads the shelves from BookShelvesRepository off the main thread, and updateList then
 * re-ticks the rows whose id appears in selectedBookshelfList. Row taps add shelves to that list
 * or remove them, and BooksShelfListAdapter draws each check mark from the ListView's own checked
 * positions.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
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
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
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

public class BarcodeReaderBookShelfSelectActivity extends BaseActivity {
    /**
     * Backing list that the adapter wraps by reference. It is changed in place, never replaced,
     * and each change is followed by notifyDataSetChanged so the adapter keeps seeing it.
     */
    private List<BookShelf> allBookShelfList = new ArrayList<>();
    protected BooksShelfListAdapter adapter;

    @Inject
    BookShelvesRepository bookShelvesRepository;

    @Inject
    BookRepository bookRepository;

    @Inject
    CompositeSubscription subscriptions;



    /**
     * 選択している本棚のリスト
     */
    private ArrayList<BookShelf> selectedBookshelfList = new ArrayList<>();

    private ActivityBookshelfSelectBinding binding;

    /**
     * Opens the screen with request code 101. The caller's onActivityResult must match 101 and
     * read the selection back from ReadeeApplication, since the result Intent carries no extras.
     */
    public static void start(Activity dest, ArrayList<BookShelf> bookshelfs) {
        Intent intent = new Intent(dest, BarcodeReaderBookShelfSelectActivity.class);

        ReadeeApplication.getInstance().setKEY_SELECT_BOOK_SHELF_LIST(bookshelfs);

        dest.startActivityForResult(intent, 101);
        AndroidUtil.addStartAnimation(dest);
    }


    /**
     * Fragment variant; starting through the fragment routes the result to the fragment's
     * onActivityResult rather than to the host activity's.
     */
    public static void start(Fragment fragment, ArrayList<BookShelf> bookshelfs) {
        Intent intent = new Intent(fragment.getContext(), BarcodeReaderBookShelfSelectActivity.class);
        ReadeeApplication.getInstance().setKEY_SELECT_BOOK_SHELF_LIST(bookshelfs);
        fragment.startActivityForResult(intent, 101);
        AndroidUtil.addStartAnimation(fragment.getActivity());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bookshelf_select);
        // Injection has to finish before onResume, which uses subscriptions and
        // bookShelvesRepository.
        getComponent().inject(this);
        binding.toolbar.toolbarTitle.setText(R.string.title_bookshelf_select);
        binding.toolbar.buttonBack.setOnClickListener(view -> buttonBackAction());
        binding.toolbar.buttonEdit.setOnClickListener(view -> completeAction());
        binding.toolbar.buttonEdit.setText(R.string.complete);


        //初回起動時に本棚選択状態にするようにするために設定
        selectedBookshelfList = ReadeeApplication.getInstance().getKEY_SELECT_BOOK_SHELF_LIST();
        // Clearing the slot right after reading it stops a later screen from picking up a stale
        // selection; the list object read here is the one edited from now on.
        ReadeeApplication.getInstance().clearKEY_SELECT_BOOK_SHELF_LIST();

        //NULLの場合、選択状態なしの場合
        if (selectedBookshelfList == null) {
            selectedBookshelfList = new ArrayList<>();
        }
        binding.list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        adapter = new BooksShelfListAdapter(this, allBookShelfList);
        binding.list.setAdapter(adapter);

        // In CHOICE_MODE_MULTIPLE the ListView flips the row's checked state before this listener
        // runs. A true entry therefore means the tap just ticked the row, and false means it just
        // unticked it.
        binding.list.setOnItemClickListener((parent, view, position, id) -> {
            BookShelf item = adapter.getItem(position);
            SparseBooleanArray array = binding.list.getCheckedItemPositions();
            if (array.get(position, false)) {
                addSelectedBookshelf(item);
            } else {
                removeSelectedBookshelf(item);
            }
            // Redraws the rows so getView shows or hides the check image to match the new state.
            adapter.notifyDataSetChanged();
        });

        binding.shelfNewCreateButton.setOnClickListener(v -> {
            SettingBookShelfEditActivity.start(this);
        });

        // Any ACTION_UP on this text view opens SettingActivity and consumes the event, wherever
        // the touch lands; other actions fall through to the normal link handling.
        CharSequence html = Html.fromHtml("「<font color=\"Red\"><a href=\"#\">設定</a></font>」から<br>棚の追加・編集が可能です。");
        binding.textMessage.setText(html);
        binding.textMessage.setMovementMethod(new LinkMovementMethod() {
            public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        SettingActivity.start(BarcodeReaderBookShelfSelectActivity.this);
                        return true;
                }
                return super.onTouchEvent(widget, buffer, event);
            }
        });
        binding.layoutAddBookshelf.setOnClickListener(view -> onAddBookshelfPressed());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the shelf edit or settings screens reloads the
        // list; each subscription is held until onDestroy.
        subscriptions.add(findBookShelfList());
    }

    /**
     * 選択中の本棚か否か判定する。
     */
    private boolean isSelectedBookshelf(BookShelf bookshelf) {
        // Matches on the id fields rather than on the objects, so a shelf that is a different
        // object from its selectedBookshelfList entry can still count as selected; an empty
        // selection gives false.
        boolean result = false;
        for (BookShelf selected : selectedBookshelfList) {
            if (bookshelf.id == selected.id) {
                result = true;
                break;
            }
        }
        return result;
    }


    /**
     * There is no duplicate check; the click listener only calls this right after the row becomes
     * checked.
     */
    private void addSelectedBookshelf(BookShelf bookshelf) {
        selectedBookshelfList.add(bookshelf);
    }

    private void removeSelectedBookshelf(BookShelf bookshelf) {
        // Removes only the first entry with a matching id and returns at once, so the loop never
        // continues over indices shifted by the removal.
        for (int i = 0; i < selectedBookshelfList.size(); i++) {
            if (selectedBookshelfList.get(i).id == bookshelf.id) {
                selectedBookshelfList.remove(i);
                return;
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        buttonBackAction();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing the composite cancels a pending load, so updateShelfList is not called
        // after the activity is destroyed.
        subscriptions.unsubscribe();
    }


    protected void buttonBackAction() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    protected void completeAction() {

        Intent intent = new Intent();
        // The result Intent stays empty; the caller reads the selection from this application
        // slot.
        ReadeeApplication.getInstance().setKEY_SELECT_BOOK_SHELF_LIST(selectedBookshelfList);
        setResult(Activity.RESULT_OK, intent);

        finish();
        AndroidUtil.addEndAnimation(this);
    }


    private Subscription findBookShelfList() {
        // Loads on the io scheduler and delivers on the main thread because updateShelfList
        // touches views. Errors are only logged, so the list already on screen stays as it was.
        return bookShelvesRepository.findBookshelfListIgnoreDefault()
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateShelfList, Timber::e);
    }

    private void updateShelfList(List<BookShelf> bookshelfList) {
        // A null or empty result keeps the previous shelves, but updateList still runs so
        // visibility and check states are refreshed.
        if (CollectionUtil.isNotEmpty(bookshelfList)) {
            allBookShelfList.clear();
            allBookShelfList.addAll(bookshelfList);
        }
        updateList();
    }

    public void updateList() {
        binding.bookShelfEmptyLayout.setVisibility(allBookShelfList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.layoutList.setVisibility(!allBookShelfList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.list.setVisibility(!allBookShelfList.isEmpty() ? View.VISIBLE : View.GONE);
        // Writes into the ListView's own checked-position array so its state matches
        // selectedBookshelfList after each reload. For example, if the shelves with ids 3 and 7
        // are selected, only the rows holding those ids are ticked.
        SparseBooleanArray array = binding.list.getCheckedItemPositions();
        for (int i = 0; i < allBookShelfList.size(); i++) {
            array.put(i, (isSelectedBookshelf(allBookShelfList.get(i))));
        }
        adapter.notifyDataSetChanged();
    }

    private boolean bookShelfMaxCount() {
        // The test is strictly greater than 500: with 500 shelves adding is still allowed, and
        // with 501 the toast appears instead.
        return adapter.getCount() > 500;
    }

    public void onAddBookshelfPressed() {
        if (bookShelfMaxCount()) {
            Toast.makeText(this, R.string.bookshelf_limitsize_error, Toast.LENGTH_SHORT).show();
        } else {
            SettingBookShelfEditActivity.start(this);
        }

    }

    // region ListAdapter

    private class BooksShelfListAdapter extends ArrayAdapter<BookShelf> {

        private LayoutInflater inflater;

        public BooksShelfListAdapter(Context context, List<BookShelf> list) {
            // Resource id 0 is never inflated, because getView builds every row itself; the given
            // list is wrapped by reference.
            super(context, 0, list);
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutBookshelfSelectRowBinding binding;
            View root;

            // A new row inflates its binding and stores it as the view tag, and a recycled row
            // casts that tag back. Any convertView passed here must therefore come from this
            // adapter.
            if (convertView == null) {
                binding = LayoutBookshelfSelectRowBinding.inflate(inflater, parent, false);
                root = binding.getRoot();
                root.setTag(binding);
            } else {
                root = convertView;
                binding = (LayoutBookshelfSelectRowBinding) root.getTag();
            }

            BookShelf item = getItem(position);
            binding.nameText.setText(item.name);

            // The check state is read from the parent ListView rather than the item. INVISIBLE,
            // unlike GONE, keeps the image's space, so the row layout is the same whether ticked
            // or not.
            SparseBooleanArray array = ((ListView) parent).getCheckedItemPositions();
            if (array.get(position, false)) {
                binding.checkImage.setVisibility(View.VISIBLE);
            } else {
                binding.checkImage.setVisibility(View.INVISIBLE);
            }

            return root;
        }
    }

    // endregion
}
