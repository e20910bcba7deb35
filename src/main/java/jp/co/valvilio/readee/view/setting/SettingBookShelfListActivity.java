/*
 * Shows the user's bookshelves, other than the one the repository query leaves out, as a list in
 * which they can reorder, open, add and delete shelves. Each time the screen resumes outside edit
 * mode, loadAllBookshelfs fetches the shelves. onCompleteSubscribeBookShelfList then builds one
 * row per shelf, with its book count and condition text, into adapterItemList, which the adapter
 * was given. In edit mode an ItemTouchHelper lets rows be dragged, and leaving edit mode writes
 * each row's index back as sortOrder and posts a backup. Taps and deletes arrive as
 * BookShelfListEvent through EventBus, which is registered only while the activity is resumed.
 */
package jp.co.valvilio.readee.view.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.response.BookShelvesBackupResponse;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.BookShelfCondition;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ActivitySettingBookshelfListBinding;
import jp.co.valvilio.readee.events.BookSyncEvent;
import jp.co.valvilio.readee.events.UpdateCurrentPage;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.Strings;
import jp.co.valvilio.readee.view.widget.listview.DragSortListItem;
import jp.co.valvilio.readee.viewmodel.SettingBookShelfListViewModel;
import jp.co.valvilio.readee.widget.SettingBookshelfListAdapter;
import jp.co.valvilio.readee.widget.forfixbug.FixLinearLayoutManager;
import jp.co.valvilio.readee.widget.itemdecoration.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The subscriptions container used here is not declared in this class; its injector fills it from
 * the base classes.
 */
public class SettingBookShelfListActivity extends SettingBookShelfBaseActivity {
    @Inject SpHelper spHelper;

    @Inject BookShelvesRepository bookShelfsRepository;
    @Inject BookCountRepository bookCountRepository;
    @Inject TagRepository tagRepository;
    @Inject GenreRepository genreRepository;
    @Inject AuthorRepository authorRepository;
    @Inject BookshelfConditionRepository bookshelfConditionRepository;
    @Inject ConditionString conditionString;
    
    private ActivitySettingBookshelfListBinding binding;
    /**
     * Shelves in the order the repository returned them; each row's position in this list is the
     * key used to sort the rows once they arrive.
     */
    private List<BookShelf> tmpBookshelfList;
    /**
     * The list handed to the adapter. Rows are added to and cleared from it here, followed by an
     * adapter notify.
     */
    private List<DragSortListItem> adapterItemList = new ArrayList<>();
    private SettingBookshelfListAdapter adapter;
    private SettingBookShelfListViewModel viewModel;

    /**
     * Opens this screen, sliding it in from the right while the caller's screen stays still.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SettingBookShelfListActivity.class);

        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.do_nothing);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_bookshelf_list);
        getComponent().inject(this);

        SetStatusBarBackgroundUtil.edgeToEdge(this.getWindow(), binding.statusBarView);
        viewModel = new SettingBookShelfListViewModel();
        viewModel.showBookList.set(true);
        initToolbar();
        initRecyclerView();
    }

    /**
     * Outside edit mode the rows are rebuilt from the repository. In edit mode they are kept, so a
     * drag order that has not been saved survives a pause. Clearing subscriptions first stops
     * earlier loads from adding rows to the freshly cleared list. EventBus is registered on both
     * paths to pair with the unregister in onPause.
     */
    @Override
    protected void onResume() {
        if (!adapter.isEditMode()) {
            super.onResume();
            EventBus.getDefault().register(this);
            subscriptions.clear();
            loadAllBookshelfs();
        } else {
            super.onResume();
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * Clears any row left waiting for delete confirmation before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        adapter.cancelDelete();
        super.onDestroy();
    }

    private void initToolbar() {
        binding.toolbar.toolbarTitle.setText(R.string.shelf);
        binding.toolbar.buttonBack.setOnClickListener(view -> onBackPressed());
        binding.toolbar.buttonEdit.setOnClickListener(view -> onEditPressed());
        binding.layoutAddBookshelf.setOnClickListener(view -> onAddBookshelfPressed());
    }

    private void initRecyclerView() {
        binding.bookshelfRecycler.setHasFixedSize(true);
        adapter = new SettingBookshelfListAdapter(
                this,
                adapterItemList);
        adapter.setType(SettingBookshelfListAdapter.DragSortListAdapterType.DragSortListAdapterBookShelf);

        binding.bookshelfRecycler.addItemDecoration(new DividerItemDecoration(this));
        binding.bookshelfRecycler.setLayoutManager(new FixLinearLayoutManager(this));
        binding.bookshelfRecycler.setAdapter(adapter);
    }

    /**
     * The header's cover view is shown once the shelf limit is reached and hidden otherwise.
     * INVISIBLE keeps its layout space.
     */
    private void prepareCoverView() {
        if (bookShelfMaxCount()) {
            binding.bookshelfListHeader.findViewById(R.id.coverView).setVisibility(View.VISIBLE);
        } else {
            binding.bookshelfListHeader.findViewById(R.id.coverView).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * With a limit resource of N, N or more rows return true. The count is the adapter's current
     * rows, so while a load is still filling rows it can read lower.
     */
    private boolean bookShelfMaxCount() {
        int bookshelfLimit = getApplication().getResources().getInteger(R.integer.bookshelf_limit);
        return adapter.getItemCount() >= bookshelfLimit;
    }

    /**
     * Empties the rows and refreshes the list before querying, so stale rows are not shown while
     * loading. The per-shelf rows are built only after the whole shelf list arrives.
     */
    private void loadAllBookshelfs() {
        tmpBookshelfList = new ArrayList<>();
        adapterItemList.clear();
        adapter.notifyDataSetChanged();
        prepareCoverView();

        subscriptions.add(bookShelfsRepository
                .findBookshelfListIgnoreDefault()
                .asSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(localBookShelves -> {
                    // Logs each shelf's id and name at error level.
                    for (BookShelf s : localBookShelves) {
                        Timber.e(s.id + ":" + s.name);
                    }

                    tmpBookshelfList.addAll(localBookShelves);

                    onCompleteSubscribeBookShelfList();
                }, error -> {
                    Toast.makeText(this, R.string.bookshelf_load_error, Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Builds one row per shelf. Each shelf has its own subscription, rows are appended in the
     * order these emit and then sorted into the stored order, and the list refreshes once per
     * completed shelf. With no shelves nothing
     * is subscribed, so the list and the cover view are not refreshed here.
     */
    private void onCompleteSubscribeBookShelfList() {
        String template = getResources().getString(R.string.format_name_with_count);
        for (BookShelf s : tmpBookshelfList) {
            subscriptions.add(bookShelfsRepository.findBookShelfConditions(s)
                    .asObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bookShelfConditions -> {
                        // The count is taken with sync() inside the callback, which runs on the
                        // main thread because of the observeOn above.
                        long count = bookCountRepository.getCountForBookshelf(s).sync();
                        // The shelf name and the count fill the format resource's first and second
                        // arguments.
                        String title = String.format(template, s.name, count);

                        DragSortListItem cell = new DragSortListItem();
                        cell.displayName = title;
                        cell.object = s;

                        // Any non-empty condition list marks the row as conditional, whether or
                        // not text is built from it.
                        cell.hasCondition = bookShelfConditions.size() > 0;
                        String conditionStringBeforeRating = conditionString.getConditionStringBeforeRating(s, spHelper);
                        String conditionStringAfterRating = conditionString.getConditionStringAfterRating(s);

                        // The separators place the rating between the two texts. With before "A",
                        // after "B" and a rating, the texts become "A ," and " ,B". Without a
                        // rating they become "A" and " ,B". When only one side is non-empty and
                        // there is no rating, no separator is added.
                        BookShelfCondition condition = bookshelfConditionRepository.getRatingCondition(s).sync();
                        if (condition != null) {
                            if (Strings.isNotEmpty(conditionStringBeforeRating)) {
                                conditionStringBeforeRating = conditionStringBeforeRating + " ,"; // Show where rating should come.
                            }
                            // The rating condition's value must be a decimal integer string for
                            // the row to be built.
                            cell.rating = Integer.parseInt(condition.value);
                            if (Strings.isNotEmpty(conditionStringAfterRating)) {
                                conditionStringAfterRating = " ," + conditionStringAfterRating; // Show where rating should come.
                            }
                        } else {
                            if (Strings.isNotEmpty(conditionStringBeforeRating) && Strings.isNotEmpty(conditionStringAfterRating)) {
                                conditionStringAfterRating = " ," + conditionStringAfterRating; // Show where rating should come.
                            }
                            cell.rating = null;
                        }

                        cell.conditionTextBeforeRating = conditionStringBeforeRating;
                        cell.conditionTextAfterRating = conditionStringAfterRating;

                        adapterItemList.add(cell);
                    }, error -> {
                        Toast.makeText(this, R.string.bookshelf_load_error, Toast.LENGTH_SHORT).show();
                    }, () -> {
                        // Rows are appended as each shelf's query completes, so they are put back
                        // in repository order here. With tmpBookshelfList [A, B] and rows arriving
                        // B then A, the indices 1 and 0 sort them to A, B. A row whose shelf is
                        // not found gets -1 and moves to the front.
                        Collections.sort(adapterItemList, (a, b) -> Integer.compare(tmpBookshelfList.indexOf(a.object), tmpBookshelfList.indexOf(b.object)));
                        viewModel.showBookList.set(true);
                        adapter.notifyDataSetChanged();
                        prepareCoverView();
                    }));
        }
    }

    /**
     * Allows vertical drags only; a swipe direction of 0 disables swiping. It is attached only
     * while edit mode is on.
     */
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
        // Adapter position where the current drag began.
        private int beginIndex;
        // Last target position reported by onMove; equals beginIndex until the row moves.
        private int currentIndex;

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            int from = source.getAdapterPosition();
            int to = target.getAdapterPosition();

            // Only the views move here; the adapter's data is left as it is until the drag ends.
            adapter.notifyItemMoved(from, to);

            currentIndex = to;
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);

            switch (actionState) {
                // The data move happens once, on drop. Dragging row 0 to position 2 removes row 0
                // and inserts it at 2. When nothing moved, both indices are equal and the row goes
                // back to its own spot. The stored index is used, not the view holder passed in.
                case ItemTouchHelper.ACTION_STATE_IDLE: {
                    // dragging finished
                    DragSortListItem cell = adapter.getItem(beginIndex);

                    adapter.remove(cell);
                    adapter.insert(cell, currentIndex);
                    adapter.notifyDataSetChanged();

                } break;

                case ItemTouchHelper.ACTION_STATE_DRAG: {
                    // dragging started
                    beginIndex = viewHolder.getAdapterPosition();
                    currentIndex = beginIndex;
                    adapter.resetDeleteConfirmingRow();
                } break;
            }
        }
    });

    /**
     * Toggles edit mode. Entering it attaches dragging. Leaving it detaches dragging and saves the
     * order shown: three rows get sortOrder 0, 1 and 2. After a successful update the backup is
     * posted and a BookSyncEvent follows its response. The preference flag is set on every exit,
     * even with no rows.
     */
    public void onEditPressed() {
        if (!adapter.isEditMode()) {

            // switch to edit mode
            binding.toolbar.buttonEdit.setText(getResources().getString(R.string.complete));
            adapter.enbaleEditMode();

            // To drag and sort adapter
            itemTouchHelper.attachToRecyclerView(binding.bookshelfRecycler);
        } else {

            // leave edit mode and update sort order
            binding.toolbar.buttonEdit.setText(getResources().getString(R.string.edit));
            adapter.disableEditMode();

            // stop to drag
            itemTouchHelper.attachToRecyclerView(null);

            int sectionCount = adapter.getItemCount();

            if (sectionCount > 0) {
                List<BookShelf> recreatedBookShelfPositions = new ArrayList<>();
                for (int i = 0; i < sectionCount; i++) {
                    BookShelf bookShelf = (BookShelf) adapter.getItem(i).object;
                    // Rows without a shelf object are skipped, but their index is still used, so
                    // the saved sortOrder values can have gaps.
                    if (bookShelf != null) {
                        bookShelf.sortOrder = i;
                        recreatedBookShelfPositions.add(bookShelf);
                    }
                }

                if (CollectionUtil.isNotEmpty(recreatedBookShelfPositions)) {
                    subscriptions.add(bookShelfsRepository.update(recreatedBookShelfPositions).asSingle()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(count -> {
                                bookShelfsRepository.postBookShelvesBackup()
                                        .asObservable()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(response -> {
                                            EventBus.getDefault().post(new BookSyncEvent(false, SettingBookShelfListActivity.this));
                                        }, ApiErrorHandler::handle);
                                // Runs as soon as the backup request starts, not when its response
                                // arrives.
                                adapter.notifyDataSetChanged();
                            }, error -> {
                                Toast.makeText(this, R.string.bookshelf_update_error, Toast.LENGTH_SHORT).show();
                            }));
                }
            }
            spHelper.putInt("isMyShelfSort", 1);
        }
    }

    /**
     * The limit check comes first, so at the limit a pending delete is not cancelled. In edit mode
     * with a row awaiting delete confirmation, a tap cancels that delete instead of opening the
     * editor.
     */
    public void onAddBookshelfPressed() {
        if (bookShelfMaxCount()) {
            Toast.makeText(this, R.string.bookshelf_limitsize_error, Toast.LENGTH_SHORT).show();
            return;
        }
        if (adapter.isEditMode() && adapter.hasDeleteConfirmingRow()) {
            adapter.cancelDelete();
        } else {
            SettingBookShelfEditActivity.start(this);
        }
    }

    /**
     * Delivered on the main thread, and only between onResume and onPause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BookShelfListEvent event) {
        switch (event.type) {
            case SELECTED:
                // In edit mode a tap only cancels a pending delete; outside it, the shelf's editor
                // opens.
                if (adapter.isEditMode()) {
                    adapter.cancelDelete();
                } else {
                    SettingBookShelfEditActivity.start(this, (BookShelf) event.obj);
                }
                break;
            case DELETE:
                // The progress indicator is shown on subscribe and dismissed on unsubscribe. On
                // success, the row at the position carried by the event is removed from the list.
                subscriptions.add(bookShelfsRepository.deleteBookShelf((BookShelf)event.obj).asSingle()
                        .doOnSubscribe(() -> ProgressUtil.show(this))
                        .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(integer -> {
                            DragSortListItem row = adapter.getItem(event.position);
                            adapter.remove(row);

                            adapter.resetDeleteConfirmingRow();
                            adapter.notifyDataSetChanged();
                            prepareCoverView();
                            Timber.e("postBookShelvesBackup");

                            // Once the backup response arrives, the current page is asked to
                            // update and a BookSyncEvent is posted.
                            bookShelfsRepository.postBookShelvesBackup()
                                    .asObservable()
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BookShelvesBackupResponse>() {
                                        @Override
                                        public void call(BookShelvesBackupResponse response) {
                                            EventBus.getDefault().post(new UpdateCurrentPage());
                                            EventBus.getDefault().post(new BookSyncEvent(false, SettingBookShelfListActivity.this));
                                        }
                                    },
                                            ApiErrorHandler::handle
                                    );
                        }, error -> {
                            Toast.makeText(this, R.string.bookshelf_delete_error, Toast.LENGTH_SHORT).show();
                        }));
                break;
        }
    }
}
