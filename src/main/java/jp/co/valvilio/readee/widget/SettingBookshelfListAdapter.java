/*
 * Shows drag-sort items as bookshelf setting rows in a RecyclerView and reports taps through the
 * default EventBus as BookShelfListEvent objects. Each bind fills either a plain layout or a
 * condition layout from the item. It then shows a navigation arrow, or, in edit mode, drag and
 * delete controls. Deleting takes two taps: the delete button slides the row left to reveal a
 * confirm view, and only a tap on that view posts DELETE. The index of the open row and a
 * position-to-view map are shared between binding and the cancel and reset methods, which slide
 * the row back.
 */
package jp.co.valvilio.readee.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ItemSettingBookshelfListBinding;
import jp.co.valvilio.readee.util.Strings;
import jp.co.valvilio.readee.view.setting.BookShelfListEvent;
import jp.co.valvilio.readee.view.widget.listview.DragSortListItem;

import org.greenrobot.eventbus.EventBus;

public class SettingBookshelfListAdapter extends RecyclerView.Adapter<BindingHolder<ItemSettingBookshelfListBinding>> {
    private Context context;

    /**
     * The caller's own list is kept, not a copy, so the mutators below change the caller's list as
     * well.
     */
    private final List<DragSortListItem> items;
    private boolean isEdit;
    /**
     * Slide distance in pixels, read once from a dimension resource: the row moves to minus this
     * value and the confirm view starts this far to the right.
     */
    private int deleteLayoutWidth;
    /**
     * Adapter position whose confirm view is open, or -1 when none is open; the delete button sets
     * it, and cancelDelete and resetDeleteConfirmingRow clear it.
     */
    private int deleteConfirmingRow;
    /**
     * Last content view bound at each position; cancelDelete and resetDeleteConfirmingRow search
     * it for the row and deleteConfirm children to slide back.
     */
    private HashMap<Integer, View> viewMap = new HashMap<>();
    /**
     * Null until setType is called; null takes the same branch as any type other than
     * DragSortListAdapterNewBookShelf.
     */
    private DragSortListAdapterType type;

    public enum DragSortListAdapterType {
        DragSortListAdapterBookShelf,
        DragSortListAdapterNewBookShelf,
        DragSortListAdapterTag
    }


    public SettingBookshelfListAdapter(Context context, List<DragSortListItem> items) {

        this.context = context;

        this.items = items;
        isEdit = false;
        deleteLayoutWidth = context.getResources().getDimensionPixelSize(R.dimen.list_view_delete_confirm_width);
        deleteConfirmingRow = -1;
    }

    @Override
    public BindingHolder<ItemSettingBookshelfListBinding> onCreateViewHolder(ViewGroup parent, int viewType) {

        return new BindingHolder<>(context, parent, R.layout.item_setting_bookshelf_list);
    }

    @Override
    public void onBindViewHolder(BindingHolder<ItemSettingBookshelfListBinding> holder, int position) {

        final DragSortListItem item = items.get(position);
        final ItemSettingBookshelfListBinding binding = holder.binding;
        // The position is stored as a tag and read back by the click listener below to fill the
        // SELECTED event.
        binding.contentView.setTag(position);
        binding.contentView.setOnClickListener(view -> {
            int position1 = (int) view.getTag();
            EventBus.getDefault().post(new BookShelfListEvent(BookShelfListEvent.Type.SELECTED, position1, item.object));
        });

        // Hidden first because holders are recycled; only the conditioned branch for
        // non-new-bookshelf types shows it again, and only when a rating exists.
        binding.rating.setVisibility(View.GONE);

        if (item.hasCondition) {
            binding.layoutWithoutCondition.setVisibility(View.GONE);
            binding.layoutWithCondition.setVisibility(View.VISIBLE);
            binding.title1.setText(null);

            // New-bookshelf rows put the name in tagName3 and join the two condition texts with no
            // separator, so "A" and "B" show as "AB"; other types lay the texts out around the
            // rating bar.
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
            // Each branch clears the text fields it does not use, so a recycled row shows no
            // leftover title.
            binding.layoutWithoutCondition.setVisibility(View.VISIBLE);
            binding.layoutWithCondition.setVisibility(View.GONE);
            binding.title1.setText(item.displayName);
            binding.title2.setText(null);
            binding.tagName3.setText(null);
        }


        // Default items never get edit controls; they, and all rows outside edit mode, show the
        // arrow with the row back at offset 0.
        if (!isEditMode() || item.isDefault) {

            binding.imageArrow.setVisibility(View.VISIBLE);
            binding.buttonListDrag.setVisibility(View.GONE);
            binding.buttonListDelete.setVisibility(View.GONE);
            binding.deleteConfirm.setVisibility(View.GONE);
            binding.row.setTranslationX(0);
        } else if (isEditMode()) {

            binding.imageArrow.setVisibility(View.GONE);
            binding.buttonListDrag.setVisibility(View.VISIBLE);
            binding.buttonListDelete.setVisibility(View.VISIBLE);
            // Rebinding restores the slid state: with a width of 120 px, the open row sits at -120
            // with its confirm view at 0, while other rows sit at 0 with the confirm view hidden
            // at +120.
            boolean confirming = position == deleteConfirmingRow;
            binding.row.setTranslationX(confirming ? -deleteLayoutWidth : 0);
            binding.deleteConfirm.setTranslationX(confirming ? 0 : deleteLayoutWidth);
            binding.deleteConfirm.setVisibility(confirming ? View.VISIBLE : View.GONE);

            binding.buttonListDelete.setOnClickListener(view -> {
                // Closes whichever row is open before this one slides, so this path leaves at most
                // one confirm view showing.
                cancelDelete();

                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator o1 = ObjectAnimator.ofFloat(binding.row, "translationX", 0, -deleteLayoutWidth);
                ObjectAnimator o2 = ObjectAnimator.ofFloat(binding.deleteConfirm, "translationX", deleteLayoutWidth, 0);
                // The confirm view becomes visible when its slide starts, so it is seen moving in.
                o2.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        binding.deleteConfirm.setVisibility(View.VISIBLE);
                    }
                });
                animatorSet.setDuration(300);
                animatorSet.playTogether(o1, o2);
                animatorSet.start();

                // Lets a later rebind, cancelDelete or resetDeleteConfirmingRow find this row
                // through viewMap.
                deleteConfirmingRow = position;
            });

            // Only this second tap posts DELETE; the adapter itself does not remove the item here.
            binding.deleteConfirm.setOnClickListener(view -> EventBus.getDefault().post(new BookShelfListEvent(BookShelfListEvent.Type.DELETE, position, item.object)));
        }

        // Replaces any view recorded earlier for this position, so the map follows the latest
        // bind.
        viewMap.put(position, binding.contentView);
    }

    @Override
    public int getItemCount() {
        if (CollectionUtil.isNullOrEmpty(items)) {
            return 0;
        }
        return items.size();
    }

    public DragSortListItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Like clear, addAll and insert, this changes the list without notifying the adapter, so rows
     * update only after a notify call.
     */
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
     * Rebinds all rows so each one switches to drag and delete controls, except default items.
     */
    public void enbaleEditMode() {
        isEdit = true;
        notifyDataSetChanged();
    }

    public void disableEditMode() {
        isEdit = false;
        // Slides any open row back and clears its index before the rebind lays out rows in normal
        // mode.
        cancelDelete();
        notifyDataSetChanged();
    }


    public boolean hasDeleteConfirmingRow() {
        return deleteConfirmingRow >= 0;
    }

    /**
     * Does the same reverse slide as cancelDelete but with a duration of 0, so the row snaps back
     * at once. If no view is mapped, it returns with the index still set.
     */
    public void resetDeleteConfirmingRow() {
        if (deleteConfirmingRow < 0) {
            return;
        }

        View view = viewMap.get(deleteConfirmingRow);
        if (view == null) {
            return;
        }

        final View row = view.findViewById(R.id.row);
        final View deleteConfirmView = view.findViewById(R.id.deleteConfirm);

        final AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator o1 = ObjectAnimator.ofFloat(row, "translationX", -deleteLayoutWidth, 0);
        ObjectAnimator o2 = ObjectAnimator.ofFloat(deleteConfirmView, "translationX", 0, deleteLayoutWidth);
        o2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides the confirm view once it sits at +deleteLayoutWidth, the same state a
                // normal-mode bind leaves.
                deleteConfirmView.setVisibility(View.GONE);
            }
        });
        animatorSet.setDuration(0);
        animatorSet.playTogether(o1, o2);
        animatorSet.start();

        deleteConfirmingRow = -1;
    }

    /**
     * Animates the open row back over 300 ms and clears the index. With nothing open it does
     * nothing; with no mapped view it only clears the index.
     */
    public void cancelDelete() {
        if (deleteConfirmingRow < 0) {
            return;
        }

        View view = viewMap.get(deleteConfirmingRow);
        if (view == null) {
            deleteConfirmingRow = -1;
            return;
        }

        final View row = view.findViewById(R.id.row);
        final View deleteConfirmView = view.findViewById(R.id.deleteConfirm);

        final AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator o1 = ObjectAnimator.ofFloat(row, "translationX", -deleteLayoutWidth, 0);
        ObjectAnimator o2 = ObjectAnimator.ofFloat(deleteConfirmView, "translationX", 0, deleteLayoutWidth);
        o2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                deleteConfirmView.setVisibility(View.GONE);
            }
        });
        animatorSet.setDuration(300);
        animatorSet.playTogether(o1, o2);
        animatorSet.start();

        deleteConfirmingRow = -1;
    }

    /**
     * Rows bound before this call keep their layout until they are rebound.
     */
    public void setType(DragSortListAdapterType type) {
        this.type = type;
    }
}
