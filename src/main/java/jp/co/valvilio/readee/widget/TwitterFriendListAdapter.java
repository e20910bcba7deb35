/*
 * Binds a list of friend records to RecyclerView rows: avatar, name, three counts and a follow
 * button. The button's look and clickability depend on the follow status and on both pages' public
 * flags. Clicks go through the onItemClicked and onDetailClicked hooks with the holder's position
 * at click time. Avatars load through Glide, either from full URLs or from a base URL joined to a
 * relative path.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;
import com.bumptech.glide.Glide;

import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.response.TwitterFriendResultResponse;
import jp.co.valvilio.readee.databinding.ItemTwitterFriendListBinding;

public class TwitterFriendListAdapter extends RecyclerView.Adapter<BindingHolder<ItemTwitterFriendListBinding>> {

    private List<TwitterFriendResultResponse> items;
    /**
     * Holds the binding of the most recently created holder; binding a row uses that holder's own
     * binding instead.
     */
    ItemTwitterFriendListBinding binding;
    private boolean isMypagePublic;
    private Context context;

    /**
     * Empty hook for the follow button; a subclass overrides it to act on the clicked row.
     */
    public void onItemClicked(int position) {
    };

    /**
     * Empty hook shared by the avatar and right-area clicks, overridden the same way.
     */
    public void onDetailClicked(int position) {
    };

    public TwitterFriendListAdapter(Context context,List<TwitterFriendResultResponse> items, boolean isMypagePublic) {
        this.context = context;
        this.items = items;
        this.isMypagePublic = isMypagePublic;
    }

    @Override
    public BindingHolder<ItemTwitterFriendListBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingHolder<ItemTwitterFriendListBinding> holder = new BindingHolder<>(context, parent, R.layout.item_twitter_friend_list);
        this.binding = holder.binding;
        return holder;
    }

    @Override
    public void onBindViewHolder(BindingHolder<ItemTwitterFriendListBinding> holder, int position) {
        final ItemTwitterFriendListBinding binding = holder.binding;

        // Reads the position when the click happens, not when the row is bound, so a row that has
        // moved reports its current index.
        binding.followStatus.setOnClickListener(v -> {
            onItemClicked(holder.getAdapterPosition());
        });

        binding.followImage.setOnClickListener(v -> {
            onDetailClicked(holder.getAdapterPosition());
        });

        binding.rightArea.setOnClickListener(v -> {
            onDetailClicked(holder.getAdapterPosition());
        });

        TwitterFriendResultResponse friend = items.get(holder.getAdapterPosition());
        if (!StringUtils.isEmpty(friend.head_image)) {
            // Values containing these hosts or "http" are loaded unchanged; any other value is
            // treated as a relative path.
            if(friend.head_image.contains("facebook") || friend.head_image.contains("twimg")){
                Glide.with(context).load(friend.head_image)
                        .into(binding.followImage);
            }else if(friend.head_image.contains("http")){
                Glide.with(context).load(friend.head_image)
                        .into(binding.followImage);
            }else{
                // relative image paths are resolved against the upload storage base URL
                Glide.with(context).load("https://media-store.example/"+friend.head_image)
                        .into(binding.followImage);
            }

        } else {
            // Cancels any load still pending for this recycled view, so it cannot later replace
            // the default avatar.
            Glide.with(context).clear(binding.followImage);
            binding.followImage.setImageResource(R.drawable.menu_avatar_default_square);
        }

        binding.name.setText(friend.profile_name);
        binding.itemFollowValue.setText(friend.follow_user_count);
        binding.itemFollowMeValue.setText(friend.follower_count);
        binding.hasLoginedBookValue.setText(friend.user_book_count);

        // Followed rows show at full opacity. Unfollowed rows stay at full opacity and clickable
        // only when this page is not public and the friend's flag is the string "1". Otherwise
        // they dim to 0.26 and ignore taps.
        if (friend.is_my_follow) {
            binding.followStatus.setImageResource(R.drawable.ic_list_follow_on);
            setRowAlpha(binding, 1.0f);
        } else {
            binding.followStatus.setImageResource(R.drawable.ic_list_follow);
            if(!isMypagePublic && "1".equals(friend.is_mypage_public)) {
                setRowAlpha(binding, 1.0f);

                binding.followStatus.setClickable(true);
            } else {
                setRowAlpha(binding, 0.26f);

                binding.followStatus.setClickable(false);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    /**
     * Sets one alpha on every view of the row: 1 for a row that can be followed, 0.26 when dimmed.
     */
    private static void setRowAlpha(ItemTwitterFriendListBinding binding, float alpha) {
        binding.followImage.setAlpha(alpha);
        binding.name.setAlpha(alpha);
        binding.followStatus.setAlpha(alpha);
        binding.itemFollowText.setAlpha(alpha);
        binding.itemFollowValue.setAlpha(alpha);
        binding.itemFollowMeText.setAlpha(alpha);
        binding.itemFollowMeValue.setAlpha(alpha);
        binding.hasLoginedBook.setAlpha(alpha);
        binding.hasLoginedBookValue.setAlpha(alpha);
    }
}
