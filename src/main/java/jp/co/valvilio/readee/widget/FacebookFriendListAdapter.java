/*
 * Adapter that binds a list of FacebookFriendResultResponse entries to a RecyclerView, one
 * item_facebook_friend_list row each. onBindViewHolder loads the avatar with Glide and fills the
 * name and three counts. It then picks the follow icon, the row alpha and whether the follow
 * button is clickable from the item's follow state and the constructor's flag. Taps are passed by
 * adapter position to onItemClicked and onDetailClicked, which are empty here, so a subclass has
 * to override them to react.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;
import com.bumptech.glide.Glide;

import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.response.FacebookFriendResultResponse;
import jp.co.valvilio.readee.databinding.ItemFacebookFriendListBinding;

public class FacebookFriendListAdapter extends RecyclerView.Adapter<BindingHolder<ItemFacebookFriendListBinding>> {

  private static final String MEDIA_RESOURCE_URL = "https://uploaded-images.example/";

  /**
   * Holds the binding of the most recently created holder; onBindViewHolder uses each holder's own
   * binding instead.
   */
  ItemFacebookFriendListBinding binding;
  private Context context;
  private List<FacebookFriendResultResponse> items;
  /**
   * Set from the constructor's isHide argument; when true, every row of a user not yet followed is
   * dimmed and its follow button made unclickable.
   */
  private boolean isMypagePublic;

  public FacebookFriendListAdapter(Context context, List<FacebookFriendResultResponse> items,
      boolean isHide) {
    this.context = context;
    this.items = items;
    this.isMypagePublic = isHide;
  }

  @Override public BindingHolder<ItemFacebookFriendListBinding> onCreateViewHolder(
      ViewGroup parent, int viewType) {
    BindingHolder<ItemFacebookFriendListBinding> holder = new BindingHolder<>(context, parent,
        R.layout.item_facebook_friend_list);
    binding = holder.binding;
    return holder;
  }

  @Override
  public void onBindViewHolder(BindingHolder<ItemFacebookFriendListBinding> holder, int position) {
    ItemFacebookFriendListBinding binding = holder.binding;
    // The listeners read getAdapterPosition at tap time instead of using the bound position, so
    // they stay correct after rows move.
    binding.followStatus.setOnClickListener(view -> onItemClicked(holder.getAdapterPosition()));
    binding.followImage.setOnClickListener(view -> onDetailClicked(holder.getAdapterPosition()));
    binding.rightArea.setOnClickListener(view -> onDetailClicked(holder.getAdapterPosition()));
    FacebookFriendResultResponse item = items.get(holder.getAdapterPosition());
    // Values containing facebook, twimg or http are loaded as they are; any other non-empty value
    // is treated as a path under MEDIA_RESOURCE_URL, so avatar/12.png loads MEDIA_RESOURCE_URL
    // followed by avatar/12.png.
    if (!StringUtils.isEmpty(item.head_image)) {
      if (item.head_image.contains("facebook") || item.head_image.contains("twimg")) {
        Glide.with(context).load(item.head_image).into(binding.followImage);
      } else if (item.head_image.contains("http")) {
        Glide.with(context).load(item.head_image).into(binding.followImage);
      } else {
        Glide.with(context).load(MEDIA_RESOURCE_URL + item.head_image).into(binding.followImage);
      }
    } else {
      // Clearing cancels any Glide load still pending on a recycled view, so an older avatar
      // cannot later replace the default image.
      Glide.with(context).clear(binding.followImage);
      binding.followImage.setImageResource(R.drawable.menu_avatar_default_square);
    }
    binding.name.setText(item.profile_name);
    binding.itemFollowValue.setText(item.follow_user_count);
    binding.itemFollowMeValue.setText(item.follower_count);
    binding.hasLoginedBookValue.setText(item.user_book_count);
    if (item.is_my_follow) {
      binding.followStatus.setImageResource(R.drawable.ic_list_follow_on);
      setRowAlpha(binding, 1f);
    } else {
      binding.followStatus.setImageResource(R.drawable.ic_list_follow);
      // A user not yet followed can be followed only when isMypagePublic is false and
      // is_mypage_public is the string 1; any other value, null included, dims the row to 0.26.
      if (!isMypagePublic && "1".equals(item.is_mypage_public)) {
        setRowAlpha(binding, 1f);
        binding.followStatus.setClickable(true);
      } else {
        setRowAlpha(binding, 0.26f);
        binding.followStatus.setClickable(false);
      }
    }
  }

  public void onDetailClicked(int position) {}
  public void onItemClicked(int position) {}

  @Override public int getItemCount() {
    if (items != null) {
      return items.size();
    } else {
      return 0;
    }
  }

  /**
   * Sets one alpha on every view of the row: 1 for a row that can be followed, 0.26 when dimmed.
   */
  private static void setRowAlpha(ItemFacebookFriendListBinding binding, float alpha) {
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
