/*
 * Binds a list of ranking entries to list rows, reusing each row's view binding through the view
 * tag. getView picks the avatar source from head_image, fills the name and counters, shows the
 * follow toggle only for entries other than the current user, and picks a rank badge from index.
 * Taps on the follow toggle go to onItemClicked with the row's position. The list is held by
 * reference and read on every call, so the caller owns it and must call notifyDataSetChanged after
 * changing it.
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
import jp.co.valvilio.readee.data.entity.response.RankResultListResponse;
import jp.co.valvilio.readee.databinding.ItemReviewRankPeopleListBinding;
import jp.co.valvilio.readee.util.glide.GlideApp;

public class RankAdapter extends BaseAdapter {
    private Context context;

    private List<RankResultListResponse> items;
    private LayoutInflater inflater;

    ItemReviewRankPeopleListBinding binding;

    /**
     * The caller's list is kept by reference, not copied, and must not be null because getCount
     * reads its size directly.
     */
    public RankAdapter(Context context, List<RankResultListResponse> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an id follows the slot rather than the entry when the
        // list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemReviewRankPeopleListBinding binding;
        // A new row is inflated and its binding stored in the tag, while a recycled row gets its
        // binding back from the tag; every view below is set on each call so values from the
        // previously shown entry are replaced.
        if (convertView == null) {
            binding = ItemReviewRankPeopleListBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();

            convertView.setTag(binding);
        }
        else{
            binding= (ItemReviewRankPeopleListBinding)convertView.getTag();
        }
        RankResultListResponse item = items.get(position);

        // A null or empty head_image loads the default square avatar. Values containing either
        // host marker or "http" are loaded as full URLs. Anything else is treated as a relative
        // path appended to a fixed upload base URL, so "a/b.png" loads the base URL followed by
        // "a/b.png".
        if(!TextUtils.isEmpty(item.head_image)) {
            if (item.head_image.contains("facebook") || item.head_image.contains("twimg")) {
                GlideApp.with(context)
                        .load(item.head_image)
                        .placeholder(R.drawable.menu_avatar_default_square)
                        .error(R.drawable.menu_avatar_default_square)
                        .into(binding.rankImage);
            }else if (item.head_image.contains("http")) {
                GlideApp.with(context)
                        .load(item.head_image)
                        .placeholder(R.drawable.menu_avatar_default_square)
                        .error(R.drawable.menu_avatar_default_square)
                        .into(binding.rankImage);
            } else {
                GlideApp.with(context)
                        .load("https://uploaded-images.example/" + item.head_image)
                        .placeholder(R.drawable.menu_avatar_default_square)
                        .error(R.drawable.menu_avatar_default_square)
                        .into(binding.rankImage);
            }
        }
        else {
            GlideApp.with(context)
                    .load(R.drawable.menu_avatar_default_square)
                    .placeholder(R.drawable.menu_avatar_default_square)
                    .error(R.drawable.menu_avatar_default_square)
                    .into(binding.rankImage);
        }

        binding.name.setText(item.profile_name);
        binding.itemRankValue.setText(item.user_book_review_count);
        binding.itemRankMeValue.setText(item.follower_count);
        binding.hasLoginedBookValue.setText(item.user_book_count);

        // The current user's own row hides the follow toggle; the icon below is still set from
        // is_my_follow on every row.
        if (item.is_me){
            binding.rankStatus.setVisibility(View.GONE);
        }else {
            binding.rankStatus.setVisibility(View.VISIBLE);
        }

        if (item.is_my_follow) {
            binding.rankStatus.setImageResource(R.drawable.ic_list_follow_on);
        } else {
            binding.rankStatus.setImageResource(R.drawable.ic_list_follow);
        }

        // The listener captures this call's position and is replaced on each bind, so a recycled
        // row reports the entry it now shows.
        binding.rankStatus.setOnClickListener(v -> onItemClicked(position));

        // The rank text is always set. Ranks 1, 2 and 3 each get their own badge, ranks 4 through
        // 100 share one badge, and any other index loads no badge.
        binding.tvNo.setText(item.index + "位");
        if (item.index == 1) {
            Glide.with(context).load(R.drawable.ic_ranking_no1)
                    .into(binding.ivNo);
        } else if (item.index == 2) {
            Glide.with(context).load(R.drawable.ic_ranking_no2)
                    .into(binding.ivNo);
        } else if (item.index == 3) {
            Glide.with(context).load(R.drawable.ic_ranking_no3)
                    .into(binding.ivNo);
        } else if (item.index >= 4 && item.index <= 100 ) {
            Glide.with(context).load(R.drawable.ic_ranking_no4)
                    .into(binding.ivNo);
        }
        return convertView;
    }

    /**
     * フォローボタン押下時の処理（サブクラスで実装）
     */
    public void onItemClicked(int position){
    }

}
