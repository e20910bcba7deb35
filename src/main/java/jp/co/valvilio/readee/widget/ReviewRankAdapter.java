/*
 * Binds review-ranking entries to list rows, one row per user with avatar, name, three counters, a
 * follow icon and a rank badge. getView reuses recycled row views by keeping their data binding in
 * the view tag, then fills every widget from the entry at that position. The avatar is loaded with
 * Glide, and the default square avatar is shown while loading, on error, or when no image is set.
 * Taps on the follow icon go to onItemClicked, which a subclass can override.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.response.ReviewRankResultListResponse;
import jp.co.valvilio.readee.databinding.ItemReviewRankPeopleListBinding;
import jp.co.valvilio.readee.util.glide.GlideApp;

public class ReviewRankAdapter extends BaseAdapter {
    private List<ReviewRankResultListResponse> items;
    private Context context;
    private LayoutInflater inflater;
    ItemReviewRankPeopleListBinding binding;

    /**
     * The inflater is fetched once from the context and reused for every new row.
     */
    public ReviewRankAdapter(Context context, List<ReviewRankResultListResponse> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public Object getItem(int i) {
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ItemReviewRankPeopleListBinding binding;
        View contentView;

        // A new row stores its binding as the view tag, so later calls with the same recycled view
        // fetch it back instead of inflating again.
        if (convertView == null) {
            binding = ItemReviewRankPeopleListBinding.inflate(inflater, parent, false);
            contentView = binding.getRoot();
            contentView.setTag(binding);
        } else {
            binding = (ItemReviewRankPeopleListBinding) convertView.getTag();
            contentView = convertView;
        }

        ReviewRankResultListResponse item = items.get(position);

        // Any non-empty head_image containing "facebook", "twimg" or "http" is loaded as given,
        // and other values are treated as relative paths. An empty value loads the default avatar
        // drawable itself.
        if (!TextUtils.isEmpty(item.head_image)) {
            if (item.head_image.contains("facebook") || item.head_image.contains("twimg")) {
                GlideApp.with(context).load(item.head_image)
                        .placeholder(R.drawable.menu_avatar_default_square)
                        .error(R.drawable.menu_avatar_default_square)
                        .into(binding.rankImage);
            } else {

                if (item.head_image.contains("http")) {
                    GlideApp.with(context).load(item.head_image)
                            .placeholder(R.drawable.menu_avatar_default_square)
                            .error(R.drawable.menu_avatar_default_square)
                            .into(binding.rankImage);

                } else {
                    // Relative image paths are resolved against the upload storage host
                    GlideApp.with(context).load("https://media-store.example/" + item.head_image)
                            .placeholder(R.drawable.menu_avatar_default_square)
                            .error(R.drawable.menu_avatar_default_square)
                            .into(binding.rankImage);

                }
            }
        } else {
            GlideApp.with(context).load(R.drawable.menu_avatar_default_square)
                    .placeholder(R.drawable.menu_avatar_default_square)
                    .error(R.drawable.menu_avatar_default_square)
                    .into(binding.rankImage);
        }

        binding.name.setText(item.profile_name);
        binding.itemRankValue.setText(item.review_count);
        binding.itemRankMeValue.setText(item.follower_count);
        binding.hasLoginedBookValue.setText(item.user_book_count);

        // The follow icon is hidden on the viewer's own row, but its image is still set below on
        // every bind, so a recycled view always carries the icon matching is_my_follow.
        if (item.is_me) {
            binding.rankStatus.setVisibility(View.GONE);
        } else {
            binding.rankStatus.setVisibility(View.VISIBLE);
        }
        if (item.is_my_follow) {
            binding.rankStatus.setImageResource(R.drawable.ic_list_follow_on);
        } else {
            binding.rankStatus.setImageResource(R.drawable.ic_list_follow);
        }

        // The listener captures this call's position, so it is replaced on every bind of a
        // recycled row.
        binding.rankStatus.setOnClickListener(v -> onItemClicked(position));
        // Example: index 7 shows "7位" with the shared badge used for ranks 4 to 100. Indexes
        // outside 1 to 100 leave ivNo as it was.
        binding.tvNo.setText(item.index + "位");

        if (item.index == 1) {
            Glide.with(context)
                    .load(R.drawable.ic_ranking_no1)
                    .into(binding.ivNo);
        } else if (item.index == 2) {
            Glide.with(context)
                    .load(R.drawable.ic_ranking_no2)
                    .into(binding.ivNo);
        } else if (item.index == 3) {
            Glide.with(context)
                    .load(R.drawable.ic_ranking_no3)
                    .into(binding.ivNo);
        } else if (item.index >= 4 && item.index <= 100) {
            Glide.with(context)
                    .load(R.drawable.ic_ranking_no4)
                    .into(binding.ivNo);
        }

        return contentView;

    }

    /**
     * Does nothing here; override it to react to a tap on the follow icon of the row at position.
     */
    public void onItemClicked(int position) {

    }


}
