/*
 * Shows drag-sort items as new-bookshelf setting rows in a RecyclerView and reports user actions
 * through the default EventBus as BookShelfListEvent objects. Each bind fills a plain or condition
 * layout from the item. Outside edit mode it builds an overflow menu whose choices post SELECTED
 * or DELETE. In edit mode it hides the menu and shows a drag handle for items that are not
 * default. A row tap posts TOSHELF. The item list is the caller's own, changed in place by the
 * mutators, and two methods switch edit mode and rebind all rows.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ItemSettingNewBookshelfListBinding;
import jp.co.valvilio.readee.util.Strings;
import jp.co.valvilio.readee.view.setting.BookShelfListEvent;
import jp.co.valvilio.readee.view.widget.listview.DragSortListItem;

import org.greenrobot.eventbus.EventBus;

public class SettingNewBookshelfListAdapter extends RecyclerView.Adapter<BindingHolder<ItemSettingNewBookshelfListBinding>> {
    private Context context;

    /**
     * The caller's own list is kept; remove, clear, addAll and insert change it without notifying,
     * so rows update only after a notify call.
     */
    private final List<DragSortListItem> items;
    private boolean isEdit;
    private int deleteLayoutWidth;
    private int deleteConfirmingRow;
    private HashMap<Integer, View> viewMap = new HashMap<>();
    /**
     * Read only while binding; null behaves like any type other than
     * DragSortListAdapterNewBookShelf.
     */
    private DragSortListAdapterType type;

    public enum DragSortListAdapterType {
        DragSortListAdapterBookShelf,
        DragSortListAdapterNewBookShelf,
        DragSortListAdapterTag
    }


    public SettingNewBookshelfListAdapter(Context context, List<DragSortListItem> items) {

        this.context = context;

        this.items = items;
        isEdit = false;
        deleteLayoutWidth = context.getResources().getDimensionPixelSize(R.dimen.list_view_delete_confirm_width);
        deleteConfirmingRow = -1;
    }

    @Override
    public BindingHolder<ItemSettingNewBookshelfListBinding> onCreateViewHolder(ViewGroup parent, int viewType) {

        return new BindingHolder<>(context, parent, R.layout.item_setting_new_bookshelf_list);
    }

    @Override
    public void onBindViewHolder(BindingHolder<ItemSettingNewBookshelfListBinding> holder, int position) {

        final DragSortListItem item = items.get(position);
        final ItemSettingNewBookshelfListBinding binding = holder.binding;
        binding.contentView.setTag(position);
        // A row tap posts TOSHELF carrying the bound position and the item's object.
        binding.contentView.setOnClickListener(view -> EventBus.getDefault().post(new BookShelfListEvent(BookShelfListEvent.Type.TOSHELF, position, item.object)));

        // Reset first because holders are recycled; only the conditioned branch for
        // non-new-bookshelf types shows it again, and only when a rating exists.
        binding.rating.setVisibility(View.GONE);

        if (item.hasCondition) {
            binding.layoutWithoutCondition.setVisibility(View.GONE);
            binding.layoutWithCondition.setVisibility(View.VISIBLE);
            binding.title1.setText(null);

            // New-bookshelf rows show the name in tagName3 and join the two condition texts
            // directly, so "A" and "B" become "AB".
            if (DragSortListAdapterType.DragSortListAdapterNewBookShelf.equals(type)) {
                binding.title2.setText(null);
                binding.tagName3.setText(item.displayName);
                String conditionStr = item.conditionTextBeforeRating + item.conditionTextAfterRating;
                binding.conditionTextNewBookShelf.setText(conditionStr);
            } else {
                binding.title2.setText(item.displayName);
                binding.tagName3.setText(null);
                binding.conditionTextNewBookShelf.setText(null);

                if (Strings.isNotEmpty(item.conditionTextBeforeRating)) {
                    binding.conditionTextBeforeRating.setVisibility(View.VISIBLE);
                    binding.conditionTextBeforeRating.setText(item.conditionTextBeforeRating);
                } else {
                    binding.conditionTextBeforeRating.setVisibility(View.GONE);
                }

                if (item.rating != null) {
                    binding.rating.setRating(item.rating);
                    binding.rating.setVisibility(View.VISIBLE);
                } else {
                    binding.rating.setVisibility(View.GONE);
                }

                if (Strings.isNotEmpty(item.conditionTextAfterRating)) {
                    binding.conditionTextAfterRating.setVisibility(View.VISIBLE);
                    binding.conditionTextAfterRating.setText(item.conditionTextAfterRating);
                } else {
                    binding.conditionTextAfterRating.setVisibility(View.GONE);
                }
            }
        } else {
            binding.layoutWithoutCondition.setVisibility(View.VISIBLE);
            binding.layoutWithCondition.setVisibility(View.GONE);
            binding.title1.setText(item.displayName);
            binding.title2.setText(null);
            binding.tagName3.setText(null);
        }


        if (!isEditMode()) {
            binding.buttonListDrag.setVisibility(View.GONE);
            // Cleared on each bind so a recycled row does not keep entries added by earlier binds.
            binding.menu.getMenu().clear();

            // Default items get only menu id 0, the settings/edit entry, which posts SELECTED;
            // they have no delete entry.
            if (item.isDefault) {
                binding.menu.setVisibility(View.VISIBLE);
                binding.menu.setPopupTheme(R.style.AppTheme);
                binding.menu.getMenu().add(Menu.NONE, 0, Menu.NONE, "設定・編集");
                binding.menu.setOverflowIcon(context.getResources().getDrawable(R.drawable.ic_more_vert_black_alpha_54_24dp));
                binding.menu.setOnMenuItemClickListener(new ActionMenuView.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case 0:
                                EventBus.getDefault().post(new BookShelfListEvent(BookShelfListEvent.Type.SELECTED, position, item.object));
                                break;

                        }

                        return true;
                    }
                });
            }

            // Other items also get id 1, the delete entry, which posts DELETE at once with no
            // confirm step.
            if (!item.isDefault) {
                binding.menu.setVisibility(View.VISIBLE);
                binding.menu.setPopupTheme(R.style.AppTheme);
                binding.menu.getMenu().add(Menu.NONE, 0, Menu.NONE, "設定・編集");
                binding.menu.getMenu().add(Menu.NONE, 1, Menu.NONE, "削除");

                binding.menu.setOverflowIcon(context.getResources().getDrawable(R.drawable.ic_more_vert_black_alpha_54_24dp));

                binding.menu.setOnMenuItemClickListener(new ActionMenuView.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case 0:
                                EventBus.getDefault().post(new BookShelfListEvent(BookShelfListEvent.Type.SELECTED, position, item.object));
                                break;
                            case 1:
                                EventBus.getDefault().post(new BookShelfListEvent(BookShelfListEvent.Type.DELETE, position, item.object));
                                break;
                        }

                        return true;
                    }
                });
            }
        } else if (isEditMode()) {
            // In edit mode the menu is hidden on every row, and only non-default items show the
            // drag handle.
            if (item.isDefault) {
                binding.menu.setVisibility(View.GONE);

            } else {
                binding.menu.setVisibility(View.GONE);
                binding.buttonListDrag.setVisibility(View.VISIBLE);

            }
        }


        // Records the content view for this position, replacing any earlier one.
        viewMap.put(position, binding.contentView);
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows.
        if (CollectionUtil.isNullOrEmpty(items)) {
            return 0;
        }
        return items.size();
    }

    public DragSortListItem getItem(int position) {
        return items.get(position);
    }

    public void remove(DragSortListItem dragSortListItem) {
        items.remove(dragSortListItem);
    }

    public void clear() {
        items.clear();
    }

    public void addAll(List<DragSortListItem> newItems) {
        items.addAll(newItems);
    }

    public void insert(DragSortListItem item, int posititon) {
        items.add(posititon, item);
    }

    public boolean isEditMode() {
        return isEdit;
    }

    /**
     * Rebinds every row so the menus give way to drag handles.
     */
    public void enbaleEditMode() {
        isEdit = true;
        notifyDataSetChanged();
    }

    /**
     * Clears edit mode and rebinds all rows so the menus come back.
     */
    public void disableEditMode() {
        isEdit = false;
        cancelDelete();
        notifyDataSetChanged();
    }


    public boolean hasDeleteConfirmingRow() {
        return deleteConfirmingRow >= 0;
    }

    public void resetDeleteConfirmingRow() {
    }

    public void cancelDelete() {
    }

    /**
     * Rows bound after the call use the new type.
     */
    public void setType(DragSortListAdapterType type) {
        this.type = type;
    }
}
