/*
 * Adapter for a list of FollowUserResultResponse entries followed by one footer row that holds a
 * rank button. getItemViewType marks the last position as the footer, and onCreateViewHolder and
 * onBindViewHolder dispatch on that type to the content or footer helpers. Nothing is shown until
 * the list is non-empty and setFooterView has been given a non-null view. The footer button posts
 * a RankButtonClickEvent on the default EventBus, while row taps go by adapter position to the
 * empty onItemClicked and onDetailClicked.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;
import com.bumptech.glide.Glide;

import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.response.FollowUserResultResponse;
import jp.co.valvilio.readee.databinding.FollowFootviewBinding;
import jp.co.valvilio.readee.databinding.ItemFollowPeopleListBinding;
import jp.co.valvilio.readee.event.RankButtonClickEvent;

import org.greenrobot.eventbus.EventBus;

public class FollowAdapter extends RecyclerView.Adapter<BindingHolder<ViewDataBinding>> {

  public static final int VIEW_TYPE_CONTENT = 0;
  private static final int VIEW_TYPE_FOOTER = 1;
  private static final String MEDIA_RESOURCE_URL = "https://uploaded-images.example/";
  private Context context;
  /**
   * When true, the follow button is hidden on every content row.
   */
  private boolean isOther;
  private List<FollowUserResultResponse> items;
  /**
   * Only tested for null in getItemCount; the footer row itself is inflated from follow_footview,
   * not taken from this view.
   */
  private View footView;

  public FollowAdapter(Context context, List<FollowUserResultResponse> resultList, boolean isOther) {
    this.context = context;
    this.items = resultList;
    this.isOther = isOther;
  }

  @Override
  public BindingHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case VIEW_TYPE_FOOTER:
        return createFooter(parent);
      default:
        return createContent(parent);
    }
  }

  @Override
  public void onBindViewHolder(BindingHolder<ViewDataBinding> holder, int position) {
    switch (getItemViewType(position)) {
      case VIEW_TYPE_FOOTER:
        bindFooter(holder);
        break;
      default:
        bindContent(holder);
        break;
    }
  }

  @Override public int getItemViewType(int position) {
    // The position 0 check never returns the footer: when the footer is present the count is at
    // least 2, so the last position is at least 1. With 3 items the count is 4, positions 0 to 2
    // are content and 3 is the footer.
    if (position == 0) {
      return VIEW_TYPE_CONTENT;
    } else if (position == getItemCount() - 1) {
      return VIEW_TYPE_FOOTER;
    }
    return VIEW_TYPE_CONTENT;
  }

  private BindingHolder<ViewDataBinding> createContent(ViewGroup parent) {
    return new BindingHolder<>(context, parent, R.layout.item_follow_people_list);
  }

  private BindingHolder<ViewDataBinding> createFooter(ViewGroup parent) {
    return new BindingHolder<>(context, parent, R.layout.follow_footview);
  }

  private void bindFooter(BindingHolder<ViewDataBinding> holder) {
    // The cast holds because this runs only for the footer type, whose holders come from
    // createFooter.
    FollowFootviewBinding binding = (FollowFootviewBinding) holder.binding;
    binding.rankButton.setOnClickListener(view -> {
      EventBus.getDefault().post(new RankButtonClickEvent());
    });
  }

  private void bindContent(BindingHolder<ViewDataBinding> holder) {
    ItemFollowPeopleListBinding binding = (ItemFollowPeopleListBinding) holder.binding;
    binding.followStatus.setOnClickListener(view -> onItemClicked(holder.getAdapterPosition()));
    binding.followImage.setOnClickListener(view -> onDetailClicked(holder.getAdapterPosition()));
    binding.rightArea.setOnClickListener(view -> onDetailClicked(holder.getAdapterPosition()));
    // Content positions run from 0 to items.size() minus 1, so this get stays in range; the footer
    // position never reaches this method.
    FollowUserResultResponse item = items.get(holder.getAdapterPosition());
    if (!StringUtils.isEmpty(item.head_image)) {
      if (item.head_image.contains("facebook") || item.head_image.contains("twimg")) {
        Glide.with(context).load(item.head_image).into(binding.followImage);
      } else if (item.head_image.contains("http") || item.head_image.contains("https")) {
        Glide.with(context).load(item.head_image).into(binding.followImage);
      }else {
        Glide.with(context).load(MEDIA_RESOURCE_URL + item.head_image).into(binding.followImage);
      }
    } else {
      // Clearing cancels a pending Glide request on the recycled view before the default avatar is
      // set.
      Glide.with(context).clear(binding.followImage);
      binding.followImage.setImageResource(R.drawable.menu_avatar_default_square);
    }
    binding.name.setText(item.profile_name);
    binding.itemFollowValue.setText(item.follow_user_count);
    binding.itemFollowMeValue.setText(item.follower_count);
    binding.hasLoginedBookValue.setText(item.user_book_count);
    if (this.isOther) {
      binding.followStatus.setVisibility(View.GONE);
    } else {
      binding.followStatus.setVisibility(View.VISIBLE);
    }
  }

  public void onDetailClicked(int position) {
  }

  public void onItemClicked(int position) {
  }

  @Override public int getItemCount() {
    // items must not be null, since size() is called on it directly.
    if (items.size() == 0) {
      return 0;
    } else if (footView != null) {
      return items.size() + 1;
    } else {
      // nothing is shown until the footer view has been set
      return 0;
    }
  }

  public void setFooterView(View footView) {
    int oldCount = getItemCount();
    this.footView = footView;
    // Reports every row the footer makes appear. With 5 items the count goes from 0 to 6, so
    // positions 0 to 5 are notified; an empty list, or a footer set again, notifies nothing.
    notifyItemRangeInserted(oldCount, getItemCount() - oldCount);
  }
}
