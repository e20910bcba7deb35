/*
 * Shows the stored tags as a list, each with its book count, and lets the user reorder, delete,
 * open or add tags. loadTga rebuilds adapterItemList from TagRepository every time the screen
 * resumes. In edit mode, an ItemTouchHelper lets rows be dragged, and ending edit mode writes the
 * new row order back as sortOrder values. Row taps and delete confirmations come back from the
 * adapter as BookShelfListEvent through EventBus; the activity is registered for these only
 * between onResume and onPause. Selecting a row or the new-tag row opens SettingTagEditActivity.
 */
package jp.co.valvilio.readee.view.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Tag;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ActivitySettingTagListBinding;
import jp.co.valvilio.readee.events.UpdateCurrentPage;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.view.widget.listview.DragSortListItem;
import jp.co.valvilio.readee.widget.SettingBookshelfListAdapter;
import jp.co.valvilio.readee.widget.forfixbug.FixLinearLayoutManager;
import jp.co.valvilio.readee.widget.itemdecoration.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public class SettingTagListActivity extends SettingBookShelfBaseActivity {

    private ActivitySettingTagListBinding binding;

    @Inject
    TagRepository tagRepository;
    @Inject
    BookCountRepository bookCountRepository;

    /**
     * The adapter holds this same list object, so loadTga clears and refills it in place and then
     * notifies the adapter.
     */
    private List<DragSortListItem> adapterItemList = new ArrayList<>();
    protected RecyclerView listView;
    private SettingBookshelfListAdapter adapter;

    /**
     * Uses a slide-in transition without touching the calling screen, unlike the editor, which
     * uses addStartAnimation.
     */
    public static void start(final Activity activity) {
        final Intent intent = new Intent(activity, SettingTagListActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.do_nothing);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_tag_list);
        getComponent().inject(this);

        SetStatusBarBackgroundUtil.edgeToEdge(this.getWindow(), binding.statusBarView);
        this.listView = binding.tagListViews;

        initToolbar();
        initRecyclerView();
    }

    /**
     * Reloading here, and not only in onCreate, means that returning from SettingTagEditActivity
     * shows the added or renamed tag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Dropping earlier subscriptions first means a load from a previous resume cannot add rows
        // after this reload has cleared the list.
        subscriptions.clear();
        loadTga();
    }

    /**
     * Unregisters before super.onPause so that no event arrives while the activity is in the
     * background.
     */
    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * Cancels any delete the adapter still has pending before the screen goes away.
     */
    @Override
    protected void onDestroy() {
        this.adapter.cancelDelete();
        super.onDestroy();
    }

    private void initToolbar() {
        binding.toolbar.toolbarTitle.setText(R.string.tag);
        binding.toolbar.buttonBack.setOnClickListener(view -> onBackPressed());
        binding.toolbar.buttonEdit.setOnClickListener(view -> editAction());
        binding.toolbar.buttonEdit.setText(R.string.edit);
        binding.layoutNewTag.setOnClickListener((view) -> onNewTagPressed());
    }

    /**
     * The adapter type tells SettingBookshelfListAdapter to treat its rows as tags.
     */
    private void initRecyclerView() {
        binding.tagListViews.setHasFixedSize(true);

        this.adapter = new SettingBookshelfListAdapter(this, adapterItemList);
        this.adapter.setType(SettingBookshelfListAdapter.DragSortListAdapterType.DragSortListAdapterTag);
        binding.tagListViews.addItemDecoration(new DividerItemDecoration(this));
        binding.tagListViews.setLayoutManager(new FixLinearLayoutManager(this));
        binding.tagListViews.setAdapter(this.adapter);
    }

    /**
     * Clears the list right away, then fills it once getTagList delivers on the main thread.
     */
    private void loadTga() {
        String format = this.getResources().getString(R.string.format_name_with_count);
        this.adapterItemList.clear();

        subscriptions.add(tagRepository.getTagList()
                .asSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tagList -> {
                    for (Tag tag : tagList) {
                        // Fetches each tag's count one at a time inside the subscriber and waits
                        // for each result, so the whole list appears in a single
                        // notifyDataSetChanged.
                        int count = bookCountRepository.getCountForTag(tag)
                                .asSingle().toBlocking().value();
                        // format_name_with_count is given the tag name and then the count, in that
                        // order.
                        String displayName = String.format(format, tag.name, count);

                        DragSortListItem item = new DragSortListItem();
                        item.displayName = displayName;
                        item.object = tag;
                        // Tag rows never carry a condition.
                        item.hasCondition = false;

                        this.adapterItemList.add(item);
                    }

                    this.adapter.notifyDataSetChanged();
                }, e -> Toast.makeText(this, R.string.tag_load_error, Toast.LENGTH_SHORT).show())
        );
    }


    /**
     * Allows dragging up and down only; the swipe flags are 0, so onSwiped is never used for real
     * work.
     */
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {

        // beginIndex is the row where the drag started and currentIndex is the last position it
        // was moved over; both are set fresh on each drag.
        private int beginIndex;
        private int currentIndex;

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // Only animates the move and records the target; adapterItemList itself is reordered
            // once, when the drag ends.
            int fromIndex = viewHolder.getAdapterPosition();
            int toIndex = target.getAdapterPosition();
            adapter.notifyItemMoved(fromIndex, toIndex);
            currentIndex = toIndex;
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            switch (actionState) {
                case ItemTouchHelper.ACTION_STATE_DRAG:
                    // The start row is saved here because when the drag ends the callback may get
                    // no view holder to read a position from.
                    beginIndex = viewHolder.getAdapterPosition();
                    currentIndex = beginIndex;
                    // Clears any row waiting for delete confirmation so that it does not travel
                    // with the drag.
                    adapter.resetDeleteConfirmingRow();
                    break;
                // Example: dragging row 0 down to row 2 gives beginIndex 0 and currentIndex 2, so
                // the item at 0 is removed and inserted again at 2.
                case ItemTouchHelper.ACTION_STATE_IDLE:
                    DragSortListItem item = adapter.getItem(beginIndex);
                    adapter.remove(item);
                    adapter.insert(item, currentIndex);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }

    });

    /**
     * The same button enters and leaves edit mode; the label shows which action comes next.
     */
    protected void editAction() {
        final Resources res = this.getResources();
        if (!adapter.isEditMode()) {
            binding.toolbar.buttonEdit.setText(res.getString(R.string.complete));
            adapter.enbaleEditMode();

            // Dragging is possible only while edit mode is on; endEditAction detaches the helper
            // again.
            this.itemTouchHelper.attachToRecyclerView(this.listView);
            this.adapter.notifyDataSetChanged();
        } else {

            endEditAction();
        }
    }

    /**
     * Leaving edit mode drops any pending delete and turns dragging off before the row order is
     * saved.
     */
    private void endEditAction() {
        adapter.cancelDelete();
        final Resources res = this.getResources();
        binding.toolbar.buttonEdit.setText(res.getString(R.string.edit));
        adapter.disableEditMode();

        this.itemTouchHelper.attachToRecyclerView(null);
        final int length = this.adapter.getItemCount();
        if (length > 0) {
            List<Tag> tagList = new ArrayList<>();

            // Top row gets the highest sort order
            int j = 0;
            // Walks rows from the top while i counts down, so the top row gets the highest
            // sortOrder; with 3 rows, rows 0, 1 and 2 get sortOrder 2, 1 and 0.
            for (int i = length - 1; i >= 0; i--) {
                final DragSortListItem item = this.adapter.getItem(j);
                Tag tag = (Tag) item.object;
                if (tag != null) {
                    tag.sortOrder = i;
                    tagList.add(tag);
                    j++;
                }
            }

            // Sends all reordered tags in one update and refreshes the rows when it succeeds.
            if (CollectionUtil.isNotEmpty(tagList)) {
                subscriptions.add(tagRepository.update(tagList)
                        .asSingle()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(b -> this.adapter.notifyDataSetChanged(),
                                e -> Toast.makeText(this, R.string.tag_update_error, Toast.LENGTH_SHORT).show())
                );
            }
        }
    }

    /**
     * In edit mode, a tap while a row is waiting for delete confirmation only cancels that
     * confirmation and opens nothing.
     */
    public void onNewTagPressed() {
        if (adapter.isEditMode() && adapter.hasDeleteConfirmingRow()) {
            adapter.cancelDelete();
            return;
        }
        SettingTagEditActivity.start(this);
    }

    /**
     * Delivered on the main thread, so the adapter can be changed directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BookShelfListEvent event) {
        switch (event.type) {
            case SELECTED:
                // In edit mode a row tap cancels a pending delete instead of opening the editor.
                if (adapter.isEditMode()) {
                    adapter.cancelDelete();
                } else {
                    Tag tag = (Tag) event.obj;
                    SettingTagEditActivity.start(SettingTagListActivity.this, tag);
                }
                break;
            case DELETE:
                Tag tag = (Tag) event.obj;

                // The row is removed only after the repository reports success; on failure it
                // stays and a toast is shown.
                subscriptions.add(tagRepository.delete(tag).asSingle()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(b -> {
                            // Uses the position carried in the event, so the list must not have
                            // changed between the event and this callback.
                            final DragSortListItem item = adapter.getItem(event.position);
                            adapter.remove(item);
                            adapter.resetDeleteConfirmingRow();
                            adapter.notifyDataSetChanged();
                            // Tells other screens that a tag is gone so that they can refresh what
                            // they show.
                            EventBus.getDefault().post(new UpdateCurrentPage());
                        }, e -> Toast.makeText(this, R.string.tag_delete_error, Toast.LENGTH_SHORT).show())
                );
                break;
            default:
                break;
        }
    }
}
