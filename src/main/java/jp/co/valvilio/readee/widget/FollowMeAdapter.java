/*
 * Adapter that binds FollowerResultResponse entries to item_follow_me_list rows. For each row it
 * loads the avatar with Glide, fills the name and counts, and then sets up the follow button from
 * two constructor flags and the item. isOther hides the button; otherwise the icon shows the
 * follow state, and a row that cannot be followed is dimmed to 0.26 with its button unclickable.
 * Taps go by adapter position to onItemClicked and onDetailClicked, which are empty here.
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
import jp.co.valvilio.readee.data.entity.response.FollowerResultResponse;
import jp.co.valvilio.readee.databinding.ItemFollowMeListBinding;

public class FollowMeAdapter extends RecyclerView.Adapter<BindingHolder<ItemFollowMeListBinding>> {

  private static final String MEDIA_RESOURCE_URL = "https://uploaded-images.example/";

  /**
   * Overwritten by each onCreateViewHolder call, so it refers only to the latest created row;
   * binding uses the holder's own binding.
   */
  ItemFollowMeListBinding binding;
  private Context context;
  private List<FollowerResultResponse> resultList;
  private boolean isMypagePublic;
  /**
   * When true, the follow button is hidden and every row keeps full alpha.
   */
  private boolean isOther;

  public FollowMeAdapter(Context context, List<FollowerResultResponse> resultList, boolean isHide,
      boolean isOther) {
    this.context = context;
    this.resultList = resultList;
    this.isMypagePublic = isHide;
    this.isOther = isOther;
  }

  @Override
  public BindingHolder<ItemFollowMeListBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
    BindingHolder<ItemFollowMeListBinding> holder = new BindingHolder<>(context, parent,
        R.layout.item_follow_me_list);
    binding = holder.binding;
    return holder;
  }

  @Override
  public void onBindViewHolder(BindingHolder<ItemFollowMeListBinding> holder, int position) {
    ItemFollowMeListBinding binding = holder.binding;
    binding.followStatus.setOnClickListener(view -> onItemClicked(holder.getAdapterPosition()));
    binding.followImage.setOnClickListener(view -> onDetailClicked(holder.getAdapterPosition()));
    binding.rightArea.setOnClickListener(view -> onDetailClicked(holder.getAdapterPosition()));
    FollowerResultResponse item = resultList.get(holder.getAdapterPosition());
    // Values containing facebook, twimg or http are full addresses and load directly; anything
    // else is appended to MEDIA_RESOURCE_URL.
    if (!StringUtils.isEmpty(item.head_image)) {
      if (item.head_image.contains("facebook") || item.head_image.contains("twimg")) {
        Glide.with(context).load(item.head_image).into(binding.followImage);
      } else if (item.head_image.contains("http")) {
        Glide.with(context).load(item.head_image).into(binding.followImage);
      } else {
        Glide.with(context).load(MEDIA_RESOURCE_URL + item.head_image).into(binding.followImage);
      }
    } else {
      Glide.with(context).clear(binding.followImage);
      binding.followImage.setImageResource(R.drawable.menu_avatar_default_square);
    }
    binding.name.setText(item.profile_name);
    binding.itemFollowValue.setText(item.follow_user_count);
    binding.itemFollowMeValue.setText(item.follower_count);
    binding.hasLoginedBookValue.setText(item.user_book_count);
    // Alpha is reset to 1 first because holders are recycled: a row dimmed earlier would otherwise
    // stay dimmed when rebound to a user who can be followed or is already followed.
    setRowAlpha(binding, 1f);
    if (isOther) {
      binding.followStatus.setVisibility(View.GONE);
    } else {
      binding.followStatus.setVisibility(View.VISIBLE);
      if (item.is_my_follow) {
        binding.followStatus.setImageResource(R.drawable.ic_list_follow_on);
      } else {
        binding.followStatus.setImageResource(R.drawable.ic_list_follow);
        // Followable only when isMypagePublic (set from the constructor's isHide) is false and
        // is_mypage_public is the string 1; a user already followed keeps full alpha whatever
        // these are.
        if (!isMypagePublic && "1".equals(item.is_mypage_public)) {
          binding.followStatus.setClickable(true);
        } else {
          setRowAlpha(binding, 0.26f);
          binding.followStatus.setClickable(false);
        }
      }
    }
  }

  public void onDetailClicked(int position) {
  }

  public void onItemClicked(int position) {
  }

  @Override public int getItemCount() {
    // A null list gives an empty adapter instead of an exception.
    if (resultList != null) {
      return resultList.size();
    } else {
      return 0;
    }
  }

  /**
   * Sets one alpha on every view of the row: 1 for a row that can be followed, 0.26 when dimmed.
   */
  private static void setRowAlpha(ItemFollowMeListBinding binding, float alpha) {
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
