/*
 * Lists shop-name history entries in a RecyclerView, showing each keyword with a delete button.
 * Taps on the row and on the button both call onItemClicked with the tapped view and the holder's
 * current adapter position. Removal by id updates the list and notifies the adapter.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.ShopNameHistory;
import jp.co.valvilio.readee.databinding.ItemShopNameHistoryListBinding;

public class ShopNameHistoryListAdapter extends RecyclerView.Adapter<BindingHolder<ItemShopNameHistoryListBinding>> {
    private Context context;

    private final List<ShopNameHistory> items;

    public ShopNameHistoryListAdapter(Context context, List<ShopNameHistory> items) {

        this.context = context;

        this.items = items;
    }

    @Override
    public BindingHolder<ItemShopNameHistoryListBinding> onCreateViewHolder(ViewGroup parent, int viewType) {

        return new BindingHolder<>(context, parent, R.layout.item_shop_name_history_list);
    }

    @Override
    public void onBindViewHolder(BindingHolder<ItemShopNameHistoryListBinding> holder, int position) {
        final ItemShopNameHistoryListBinding binding = holder.binding;
        // Reads the bind parameter, which stays valid even while adapter updates are pending.
        binding.keywordText.setText(items.get(position).keyword);
        binding.getRoot().setOnClickListener(view -> {
            // The position is read at click time, so it reflects moves and removals made since
            // binding, and it can be RecyclerView.NO_POSITION (-1).
            onItemClicked(view, holder.getAdapterPosition());
        });
        binding.deleteButton.setOnClickListener(view -> {
            onItemClicked(view, holder.getAdapterPosition());
        });

    }

    /**
     * Empty here; both click listeners pass the tapped view, so an override can tell the row from
     * the delete button.
     */
    public void onItemClicked(View view, int position) {

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return items != null ? items.size() : 0;
    }

    /**
     * Matches entries by id rather than by object, and notifies each removal at its index so
     * RecyclerView animates it out.
     */
    public void remove(ShopNameHistory shopNameHistory) {
        for (int index = 0; index < items.size(); index++) {
            if (items.get(index).id == shopNameHistory.id) {
                items.remove(index);
                notifyItemRemoved(index);
            }
        }
    }
}
