/*
 * Lists the user's new-book shelf settings, with a fixed first row for the user's own authors and
 * then one row per saved setting showing its condition text. Each onResume reloads the settings
 * from the repository and fetches the author list from the API once; both results feed the shared
 * adapterItemList through onCompleteSubscribeNewBookSetting and updateDefaultItem. Row taps,
 * delete requests and shelf jumps arrive as BookShelfListEvent on the main thread while the screen
 * is resumed. Edit mode attaches itemTouchHelper for drag reordering, and leaving edit mode saves
 * each setting's row index as its sortOrder. The "needFormatAuthorName" preference decides whether
 * the first row uses merged or raw author names.
 */
package jp.co.valvilio.readee.view.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.readee.BuildConfig;
import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.entity.MergeMyAuthor;
import jp.co.valvilio.readee.data.entity.MyAuthor;
import jp.co.valvilio.readee.data.model.BookShelfCondition;
import jp.co.valvilio.readee.data.model.NewBookSetting;
import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.NewBookSettingRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.ActivitySettingNewbookBinding;
import jp.co.valvilio.readee.event.NewBookUpdateEvent;
import jp.co.valvilio.readee.events.BookSyncEvent;
import jp.co.valvilio.readee.events.UpdateCurrentPage;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.DataHolder;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.Strings;
import jp.co.valvilio.readee.view.activity.MainActivity;
import jp.co.valvilio.readee.view.activity.WebViewActivity;
import jp.co.valvilio.readee.view.widget.listview.DragSortListItem;
import jp.co.valvilio.readee.widget.SettingNewBookshelfListAdapter;
import jp.co.valvilio.readee.widget.forfixbug.FixLinearLayoutManager;
import jp.co.valvilio.readee.widget.itemdecoration.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Row 0 is always the author row (defaultItem), so setting rows start at index 1; reordering, the
 * limit check and the empty-state test all rely on this offset.
 */
public class SettingNewBookActivity extends SettingBookShelfBaseActivity {
    /**
     * Intent extra key under which MainActivity receives the target shelf id, passed as a string.
     */
    private static final String NEWBOOKSHELF_ID = "newBookShelfId";
    private SettingNewBookshelfListAdapter adapter;
    /**
     * Handed to the adapter in initRecyclerView; this class clears and refills it and then
     * notifies the adapter instead of building a new list.
     */
    private List<DragSortListItem> adapterItemList = new ArrayList<>();
    private List<NewBookSetting> newBookSettingList;
    /**
     * Built once in onCreate and re-added at position 0 on every rebuild; updateDefaultItem
     * rewrites its text in place.
     */
    private DragSortListItem defaultItem;
    /**
     * Used when "needFormatAuthorName" is true; null means not fetched yet, which lets
     * loadMyAuthorSetting skip refetching on later resumes.
     */
    private List<MyAuthor> myAuthors;
    /**
     * Used when "needFormatAuthorName" is false: authors grouped by normalized name. Null means
     * not fetched yet.
     */
    private List<MergeMyAuthor> mergeMyAuthors;
    /**
     * Set after a successful delete so that onDestroy posts a BookSyncEvent.
     */
    private boolean isDelete;
    /**
     * True while a delete request is in flight, so a second confirmation cannot start another
     * delete; reset in the success handler.
     */
    private boolean didDelete;
    private ActivitySettingNewbookBinding binding;
    @Inject
    ReadeeClient api;

    @Inject
    AuthorRepository authorRepository;
    @Inject
    NewBookSettingRepository newBookSettingRepository;
    @Inject
    BookCountRepository bookCountRepository;
    @Inject
    BookshelfConditionRepository bookshelfConditionRepository;
    @Inject
    BookShelvesRepository bookShelfsRepository;
    @Inject
    NewBookShelfRepository newBookShelfRepository;
    @Inject
    ConditionString conditionString;

    @Inject
    SpHelper spHelper;

    @Inject
    GenreRepository genreRepository;

    @Inject
    TagRepository tagRepository;

    /**
     * Opens this screen, sliding it in from the right while the caller stays in place.
     */
    public static void start(final Activity activity) {
        Intent intent = new Intent(activity, SettingNewBookActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(
                R.anim.slide_in_right, R.anim.do_nothing);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens here so that every injected repository is ready before onResume starts
        // loading.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_newbook);
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        didDelete = false;
        // The author row carries no NewBookSetting in object; later code tells it apart through
        // isDefault.
        defaultItem = new DragSortListItem();
        defaultItem.isDefault = true;
        defaultItem.displayName = this.getResources().getString(R.string.my_author);
        binding.faqTextView.setOnClickListener(view -> {
            // The FAQ base address depends on the build flavor, and the anchor jumps to one
            // section of that page.
            String url = BuildConfig.FLAVOR.equals("togoogle") ?
                    "https://cdn.example/faq/index.html" : "https://app.example/faq/index.html";
            WebViewActivity.start(this, url + "#title-6", R.string.faq, 1);
        });
        initToolbar();
        initRecyclerView();
    }

    private void initToolbar() {
        // Both the sort button and the finish button call editAction, which toggles edit mode
        // either way.
        binding.toolbar.shelfSort.setOnClickListener(v -> editAction());
        binding.toolbar.tvFinish.setOnClickListener(v -> editAction());
        binding.toolbar.toolbarTitle.setText(R.string.tab_new_bookshelf);
        binding.toolbar.shelfEdit.setVisibility(View.VISIBLE);
        binding.toolbar.shelfEdit2.setVisibility(View.GONE);

        // Opens the editor for a new setting, subject to the row limit.
        binding.toolbar.shelfEdit.setOnClickListener(v ->
                onNewBookshelfPressed());
        binding.toolbar.buttonBack.setOnClickListener(v ->
                onBackPressed());
    }

    private void initRecyclerView() {
        // The adapter is bound to adapterItemList here, before any data arrives; loads later fill
        // the list and notify.
        binding.newbookListView.setHasFixedSize(true);
        adapter = new SettingNewBookshelfListAdapter(this, adapterItemList);
        adapter.setType(
                SettingNewBookshelfListAdapter.DragSortListAdapterType.DragSortListAdapterNewBookShelf);
        binding.newbookListView.addItemDecoration(new DividerItemDecoration(this));
        binding.newbookListView.setLayoutManager(new FixLinearLayoutManager(this));
        binding.newbookListView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Drops the subscriptions of earlier loads before starting new ones, so a load left over
        // from a previous resume cannot append to the new list.
        subscriptions.clear();
        // Settings reload on every resume, so edits made in the editor screen show up on return.
        // Authors are fetched only while their list is still null.
        loadNewBookSetting();
        loadMyAuthorSetting();
    }

    @Override
    protected void onPause() {
        // Pairs with the register in onResume, so events are handled only while the screen is in
        // the foreground.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Any row still waiting for delete confirmation is cancelled before the screen goes away.
        adapter.cancelDelete();
        if (isDelete)
            EventBus.getDefault().post(new BookSyncEvent(false, this));
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 0x81 with RESULT_OK, takes the edited author list that the editor left in
        // DataHolder, under the key that matches the preference, and rebuilds the author row. The
        // adapter is refreshed for this request whatever the result code.
        if (requestCode == 0x81) {
            if (resultCode == Activity.RESULT_OK) {
                if (!spHelper.getBoolean("needFormatAuthorName")) {
                    List<MergeMyAuthor> editedAuthors = (List<MergeMyAuthor>) DataHolder.getInstance()
                            .getData("mergeMyAuthorList");
                    if (editedAuthors != null) {
                        mergeMyAuthors = editedAuthors;
                        updateDefaultItem();
                    }
                } else {
                    List<MyAuthor> editedAuthors = (List<MyAuthor>) DataHolder.getInstance()
                            .getData("myAuthorList");
                    if (editedAuthors != null) {
                        myAuthors = editedAuthors;
                        updateDefaultItem();
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Counts the author row as one extra row. For example, with a limit resource of 10, the check
     * becomes true at 11 rows: 10 settings plus the author row.
     */
    private boolean isLimit() {
        int nLimit = ReadeeApplication.getInstance().getResources().getInteger(R.integer.new_book_setting_limit);
        // MyAuthorを除いた件数の+MyAuthor
        return adapter.getItemCount() >= nLimit + 1;
    }

    private void loadNewBookSetting() {
        // A fresh list on every call, so results are never appended to the previous load.
        newBookSettingList = new ArrayList<>();
        Subscription subscription = newBookSettingRepository.getNewBookSettingListIgnoreDefault().asSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newBookSettingListItem -> {
                    newBookSettingList.addAll(newBookSettingListItem);
                    if (newBookSettingList == null || newBookSettingList.size() == 0) {
                        binding.emptySettingParent.setVisibility(View.VISIBLE);
                    } else {
                        binding.emptySettingParent.setVisibility(View.GONE);
                    }
                    onCompleteSubscribeNewBookSetting();
                }, throwable -> Toast.makeText(this,
                        R.string.newbookshelf_load_error,
                        Toast.LENGTH_SHORT).show());
        subscriptions.add(subscription);
    }

    /**
     * Rebuilds the rows from scratch: the author row first, then one row per setting in repository
     * order.
     */
    private void onCompleteSubscribeNewBookSetting() {
        adapterItemList.clear();
        adapterItemList.add(this.defaultItem);
        for (NewBookSetting newBookSetting : newBookSettingList) {
            DragSortListItem listItem = new DragSortListItem();
            listItem.displayName = newBookSetting.name;

            // Blocks the calling thread on this query, once for each setting.
            List<BookShelfCondition> cons = bookshelfConditionRepository.getNewBookSettingConditionList(newBookSetting)
                    .asSingle().toBlocking().value();
            listItem.object = newBookSetting;
            // Rows without conditions keep their condition text and rating fields untouched.
            listItem.hasCondition = (cons.size() > 0);
            if (listItem.hasCondition) {
                String conditionStr = conditionString.getConditionStringBeforeRating(cons, spHelper);
                String conditionStrAfter = conditionString.getConditionStringAfterRating(cons);
                BookShelfCondition ratingCondition = bookshelfConditionRepository.getRatingCondition(newBookSetting).sync();
                // When a rating condition exists, the adapter draws it between the two texts, so
                // separators are added on the sides facing it. For example, "Genre A" and "Tag B"
                // become "Genre A ," and " ,Tag B". Either side stays unchanged when it is empty.
                if (ratingCondition != null) {
                    if (StringUtil.isNotEmpty(conditionStr)) {
                        conditionStr += " ,";
                    }
                    if (StringUtil.isNotEmpty(conditionStrAfter)) {
                        conditionStrAfter = " ," + conditionStrAfter;
                    }
                    // The rating condition's value must be an integer string, since
                    // Integer.parseInt throws otherwise.
                    listItem.rating = Integer.parseInt(ratingCondition.value);
                } else {
                    listItem.rating = null;
                }
                listItem.conditionTextBeforeRating = conditionStr;
                listItem.conditionTextAfterRating = conditionStrAfter;
            }

            adapterItemList.add(listItem);
        }
        adapter.notifyDataSetChanged();
        prepareCoverView();
    }

    /**
     * Joins the names of authors not marked deleted, using " ," as the separator. For example, A,
     * B (deleted) and C give "A ,C". With no such authors the text is empty and hasCondition
     * becomes false.
     */
    private void updateDefaultItem() {
        StringBuilder authorStringBuilder = new StringBuilder();
        if (!spHelper.getBoolean("needFormatAuthorName")) {
            if (CollectionUtil.isNotEmpty(mergeMyAuthors)) {
                for (MergeMyAuthor myAuthor : mergeMyAuthors) {
                    if (!myAuthor.deleted) {
                        if (authorStringBuilder.length() > 0) {
                            authorStringBuilder.append(" ,");
                        }
                        authorStringBuilder.append(myAuthor.mergeName);
                    }
                }
            }
        } else {
            if (CollectionUtil.isNotEmpty(myAuthors)) {
                for (MyAuthor myAuthor : myAuthors) {
                    if (!myAuthor.deleted) {
                        if (authorStringBuilder.length() > 0) {
                            authorStringBuilder.append(" ,");
                        }
                        authorStringBuilder.append(myAuthor.name);
                    }
                }
            }
        }

        defaultItem.conditionTextBeforeRating = authorStringBuilder.toString();
        defaultItem.hasCondition = (authorStringBuilder.length() > 0);
        // The author row never carries a rating, so nothing follows it.
        defaultItem.conditionTextAfterRating = "";
        adapter.notifyDataSetChanged();
        prepareCoverView();
    }

    /**
     * Both branches call the same API and differ only in how the response is stored. Each branch
     * returns early once its list has been loaded.
     */
    private void loadMyAuthorSetting() {
        if (!spHelper.getBoolean("needFormatAuthorName")) {
            if (mergeMyAuthors != null) {
                return;
            }
            Subscription subscription = api.getMyAuthors()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(myAuthorsResponse -> {
                                try {
                                    if (mergeMyAuthors == null) {
                                        mergeMyAuthors = new ArrayList<>();
                                    }
                                    // LinkedHashMap keeps the first-seen order of authors; the key
                                    // is the normalized name.
                                    Map<String, MergeMyAuthor> hashMap = new LinkedHashMap<>();
                                    for (MyAuthor author : myAuthorsResponse.authors) {
                                        // Authors with a null name are skipped entirely.
                                        if (author.name != null) {
                                            String key = Strings.trimSpaceWithNormalization(author.name);
                                            // A raw name that normalizes to an existing key joins
                                            // that entry's notMergeName list. The merged entry
                                            // counts as deleted only while every raw variant is
                                            // deleted: one non-deleted variant clears the flag.
                                            if (hashMap.get(key) != null) {
                                                MergeMyAuthor mergeMyAuthor = hashMap.get(key);
                                                mergeMyAuthor.notMergeName.add(author.name);
                                                if (!author.deleted)
                                                    mergeMyAuthor.deleted = false;
                                                continue;
                                            }
                                            List<String> notMergeName = new ArrayList<>();
                                            notMergeName.add(author.name);
                                            hashMap.put(key, new MergeMyAuthor(key, notMergeName, author.deleted));
                                        }
                                    }
                                    for (Map.Entry<String, MergeMyAuthor> mergeAuthorEntry : hashMap.entrySet()) {
                                        mergeMyAuthors.add(mergeAuthorEntry.getValue());
                                    }
                                } catch (Exception e) {

                                }
                                // Runs even when the grouping throws, so the author row is redrawn
                                // from whatever mergeMyAuthors holds.
                                updateDefaultItem();
                            },
                            this::showError);
            subscriptions.add(subscription);
        } else {
            if (myAuthors != null) {
                return;
            }
            Subscription subscription = api.getMyAuthors()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(myAuthorsResponse -> {
                            // Stores the response list as-is, with no grouping.
                            myAuthors = myAuthorsResponse.authors;
                            updateDefaultItem();
                            },
                            this::showError);
            subscriptions.add(subscription);
        }
    }

    protected void editAction() {
        // Entering edit mode hides the edit and sort buttons, shows finish and attaches the drag
        // helper.
        if (!adapter.isEditMode()) {
            binding.toolbar.shelfEdit.setVisibility(View.GONE);
            binding.toolbar.shelfSort.setVisibility(View.GONE);
            binding.toolbar.tvFinish.setVisibility(View.VISIBLE);
            adapter.enbaleEditMode();
            itemTouchHelper.attachToRecyclerView(binding.newbookListView);
            adapter.notifyDataSetChanged();
        } else {
            binding.toolbar.shelfEdit.setVisibility(View.VISIBLE);
            binding.toolbar.shelfSort.setVisibility(View.VISIBLE);
            binding.toolbar.tvFinish.setVisibility(View.GONE);
            // Leaving edit mode first cancels any pending delete confirmation and detaches the
            // drag helper.
            adapter.cancelDelete();
            adapter.disableEditMode();
            itemTouchHelper.attachToRecyclerView(null);
            int itemCount = adapter.getItemCount();
            if (itemCount > 0) {
                List<NewBookSetting> updateList = new ArrayList<>();
                // Writes each setting's current adapter index as its sortOrder. Because the author
                // row sits at 0, rows [author, A, B] give A=1 and B=2.
                for (int i = 0; i < itemCount; i++) {
                    DragSortListItem item = adapter.getItem(i);
                    if (!item.isDefault) {
                        NewBookSetting newBookSetting = (NewBookSetting) item.object;
                        if (newBookSetting != null) {
                            newBookSetting.sortOrder = i;
                            updateList.add(newBookSetting);
                        }
                    }
                }
                // Nothing is written when only the author row remains.
                if (CollectionUtil.isNotEmpty(updateList)) {
                    final List<NewBookSetting> finalUpdateList = updateList;
                    Subscription subscription = newBookSettingRepository.update(updateList).asSingle()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(success -> {
                                if (CollectionUtil.isNotEmpty(finalUpdateList)) {
                                    binding.emptySettingParent.setVisibility(View.GONE);
                                } else {
                                    binding.emptySettingParent.setVisibility(View.VISIBLE);
                                }
                                adapter.notifyDataSetChanged();
                            }, throwable -> Toast.makeText(this,
                                    R.string.bookshelf_update_error,
                                    Toast.LENGTH_SHORT).show());
                    subscriptions.add(subscription);
                }
            }
        }
    }

    public void onNewBookshelfPressed() {
        // The limit is checked before anything else, so at the limit a tap only shows the error.
        if (isLimit()) {
            Toast.makeText(this, R.string.bookshelf_limitsize_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // In edit mode with a row awaiting delete confirmation, the tap only cancels that
        // confirmation. Otherwise the editor opens with null, which starts a new setting.
        if (adapter.isEditMode() && adapter.hasDeleteConfirmingRow()) {
            adapter.cancelDelete();
        } else {
            SettingNewBookEditActivity.start(this, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BookShelfListEvent event) {
        switch (event.type) {
            case SELECTED:
                // In edit mode a tap only cancels a pending delete and never opens the editor.
                if (adapter.isEditMode()) {
                    adapter.cancelDelete();
                } else {
                    // Position 0 is the default row. Any other position maps to the setting held
                    // by the adapter row at that position, which follows reorders and deletes.
                    if (event.position == 0) {
                        SettingNewBookEditActivity.startMyAuthorEdit(this);
                    } else {
                        SettingNewBookEditActivity.start(this, (NewBookSetting) adapter.getItem(event.position).object);
                    }
                }
                break;
            case DELETE:
                // The confirmation title carries the setting's name. The position and object from
                // the event are captured for the positive button.
                NewBookSetting toDelete = (NewBookSetting) event.obj;
                String displayName = getString(R.string.delete_bookshelf, toDelete.name);
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setTitle(displayName)
                        .setPositiveButton(R.string.bakup_date_delete, (dialogInterface, i) -> deleteNewBookShelf(event.position, event.obj))
                        .setNegativeButton(R.string.cancel, null)
                        .create();
                dialog.show();
                break;
            case TOSHELF:
                NewBookSetting newBookSetting = (NewBookSetting) event.obj;
                // A null object means the author row, which is sent to MainActivity with a fixed
                // id of 1. Other rows send their setting id.
                if (newBookSetting == null) {
                    Toast.makeText(this, "MY著者の棚に遷移しています", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(SettingNewBookActivity.this, MainActivity.class);
                    intent.putExtra(NEWBOOKSHELF_ID, String.valueOf(1L));
                    // CLEAR_TOP returns to an existing MainActivity; this screen then finishes
                    // with the pop-out animation.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, newBookSetting.name + "の棚に遷移しています", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(SettingNewBookActivity.this, MainActivity.class);
                    intent.putExtra(NEWBOOKSHELF_ID, String.valueOf(newBookSetting.id));
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                finish();
                AndroidUtil.addPopOutAnimation(this);
                break;
        }
    }

    /**
     * The position is the one captured when the dialog was built, so the row at that index is
     * removed once the repository confirms the delete.
     */
    private void deleteNewBookShelf(int position, Object item) {
        if (didDelete) {
            return;
        }
        didDelete = true;
        Subscription subscription = newBookSettingRepository.delete((NewBookSetting) item).asSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    isDelete = true;
                    DragSortListItem dragSortListItem = adapter.getItem(position);
                    adapter.remove(dragSortListItem);
                    adapter.resetDeleteConfirmingRow();

                    // A count of 1 means only the author row is left, so the empty placeholder is
                    // shown.
                    if (adapter != null && adapter.getItemCount() == 1) {
                        binding.emptySettingParent.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                    prepareCoverView();
                    // Other screens are told to refresh their current page and their new-book
                    // data.
                    EventBus.getDefault().post(new UpdateCurrentPage());
                    EventBus.getDefault().post(new NewBookUpdateEvent(true));
                    didDelete = false;
                }, throwable -> Toast.makeText(this,
                        R.string.bookshelf_delete_error,
                        Toast.LENGTH_SHORT).show());
    }

    private void prepareCoverView() {
    }

    /**
     * Allows vertical drags only, with no swipe, and is attached only while in edit mode. onMove
     * only animates the move and records the target index; the backing list changes once, on drop.
     * For example, dragging from row 3 to row 1 records beginIndex 3 and then currentIndex 2 and
     * 1; on release the item at 3 is removed and inserted at 1.
     */
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(
            new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
                // Last target index reported by onMove during the current drag.
                private int currentIndex;
                // Adapter position where the current drag started, set when the drag begins.
                private int beginIndex;
                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                    int from = source.getAdapterPosition();
                    int to = target.getAdapterPosition();
                    // Blocks drops onto row 0, so the author row keeps its place.
                    if (to == 0) {
                        return false;
                    }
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
                        case ItemTouchHelper.ACTION_STATE_IDLE:
                            // currentIndex is 0 only when onMove never accepted a move, so in that
                            // case the list is left unchanged.
                            if(currentIndex != 0){
                                DragSortListItem item = adapter.getItem(beginIndex);
                                adapter.remove(item);
                                adapter.insert(item, currentIndex);
                                adapter.notifyDataSetChanged();
                            }
                            // 0 marks "no move yet" for the next drag
                            currentIndex = 0;
                            break;
                        case ItemTouchHelper.ACTION_STATE_DRAG:
                            // Records where the drag started and clears any delete confirmation,
                            // which would otherwise stay on a row that moves.
                            beginIndex=viewHolder.getAdapterPosition();
                            adapter.resetDeleteConfirmingRow();
                            break;
                    }
                }

                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    // The author row gets no movement flags, so it cannot be picked up for a drag.
                    if (viewHolder.getAdapterPosition() == 0) {
                        return makeMovementFlags(0, 0);
                    }
                    return super.getMovementFlags(recyclerView, viewHolder);
                }
            });
}
