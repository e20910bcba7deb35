/*
 * Binds BookReview entries to the bookstore review row layout, filling avatar, reviewer name,
 * title, rating, store link, date and like count much as ReviewListAdapter does, but with no popup
 * menu, like-icon handler or comment text. Taps on the reviewer area and on the avatar go to hooks
 * that do nothing unless overridden, each receiving the row's adapter position at tap time. Taps
 * on a staff review's store link go to the caller's OnItemClickLitener. ResizeAnimation works the
 * same as the one in ReviewListAdapter.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;
import com.bumptech.glide.Glide;

import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.BookReview;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.databinding.ItemReviewListBookstoreBinding;

import timber.log.Timber;

public class ReviewListStoreAdapter extends RecyclerView.Adapter<BindingHolder<ItemReviewListBookstoreBinding>> {
    /**
     * Kept by reference as passed in, so getItemCount and binding always read the caller's current
     * list.
     */
    public List<BookReview> items;
    private ItemReviewListBookstoreBinding binding;
    private Context context;
    private boolean myflag;
    private boolean isLogin;
    private boolean isFaceBookLogin;
    private boolean isTwitterlogin;
    private boolean isMyPublic;
    private String readeeUserId;
    /**
     * Set by ReviewListStoreAdapter_MembersInjector and null until that runs, which is why the
     * field is package-visible.
     */
    @Inject
    SpHelper spHelper;

    private OnItemClickLitener mOnItemClickLitener;
    private OnItemMenuClickLitener mOnItemMenuClickLitener;
    private OnItemFollowClickLitener mOnItemFollowClickLitener;

    /**
     * Receives plain taps on the store link when the entry has both a store URL and a store name.
     */
    public interface OnItemClickLitener {
        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemMenuClickLitener {
        void onItemMenuLongClick(View view, int position);
    }

    public void setOnItemMenuClickLitener(OnItemMenuClickLitener mOnItemMenuClickLitener) {
        this.mOnItemMenuClickLitener = mOnItemMenuClickLitener;
    }

    public interface OnItemFollowClickLitener {
        void onItemFollowLongClick(View view, String readeeUserId, int position, boolean isFollowed);
    }

    public void setOnItemFollowClickLitener(OnItemFollowClickLitener mOnItemFollowClickLitener) {
        this.mOnItemFollowClickLitener = mOnItemFollowClickLitener;
    }

    public interface OnClickListener {
        void setSelectedNum(int i);
    }

    /**
     * Stores every argument as given, with no copying or checks.
     */
    public ReviewListStoreAdapter(Context context, List<BookReview> items, boolean myflag, String readeeUserId, boolean isLogin, boolean isFaceBookLogin, boolean isTwitterlogin, boolean isMyPublic) {
        this.context = context;
        this.items = items;
        this.myflag = myflag;
        this.readeeUserId = readeeUserId;
        this.isLogin = isLogin;
        this.isMyPublic = isMyPublic;
        this.isFaceBookLogin = isFaceBookLogin;
        this.isTwitterlogin = isTwitterlogin;
    }

    @Override
    public BindingHolder<ItemReviewListBookstoreBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        Timber.e("onCreateViewHolder");
        BindingHolder<ItemReviewListBookstoreBinding> holder =
                new BindingHolder<ItemReviewListBookstoreBinding>(context, parent, R.layout.item_review_list_bookstore);
        return holder;
    }

    @Override
    public void onBindViewHolder(final BindingHolder<ItemReviewListBookstoreBinding> holder, int position) {
        Timber.e("onBindViewHolder");
        binding = holder.binding;
        final BookReview item = items.get(holder.getAdapterPosition());

        binding.reviewUser.setOnClickListener(view -> {
            onItemClicked(holder.getAdapterPosition());
        });

        // Avatar rules match ReviewListAdapter: empty gives the default icon, a full URL is loaded
        // as is, and anything else is appended to the fixed image host base.
        if (!StringUtils.isEmpty(item.headImage)) {
            if (item.headImage.contains("facebook") || item.headImage.contains("twimg")) {
                Glide.with(context).load(item.headImage).into(binding.imagePersonIcon);
            } else {
                if (item.headImage.contains("http")) {
                    Glide.with(context).load(item.headImage).into(binding.imagePersonIcon);
                } else {
                    Glide.with(context).load("https://uploaded-images.example/" + item.headImage).into(binding.imagePersonIcon);
                }

            }
        } else {
            binding.imagePersonIcon.setImageResource(R.drawable.ic_user);
        }

        // Shows the followed badge only for entries the viewer follows.
        if (item.isMyFollow) {
            binding.imgFollowed.setVisibility(View.VISIBLE);
        } else {
            binding.imgFollowed.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(item.profileName)) {
            binding.reviewerNameText.setText(item.profileName);
        } else {
            binding.reviewerNameText.setText(item.nickname);
        }
        // The avatar has its own tap hook, separate from the reviewer-area hook, and both read the
        // adapter position when tapped.
        binding.imagePersonIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemImageClicked(holder.getAdapterPosition());
            }
        });
        binding.reviewTitleText.setText(item.title);

        binding.rating.setRating(item.rating);

        // A null or zero rating shows a grey "- -"; otherwise its toString is shown.
        if (item.rating == null || item.rating.floatValue() == 0f) {
            binding.textRating.setTextColor(context.getResources().getColor(R.color.grey400));
            binding.textRating.setText("- -");
        } else {
            binding.textRating.setText(item.rating.toString());
            binding.textRating.setTextColor(context.getResources().getColor(R.color.black_alpha_54));
        }

        if (item.storeName != null) {
            // Uses two leading spaces before "@", unlike the single space in ReviewListAdapter.
            binding.webShoperUrl.setText("  @" + items.get(holder.getAdapterPosition()).storeName);
        } else {
            binding.webShoperUrl.setText("  @");
        }

        // Without both store fields, an empty listener replaces any listener a recycled row kept
        // from an earlier entry.
        if (item.storeUrl != null && item.storeName != null) {
            binding.webShoperUrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickLitener.onItemLongClick(holder.itemView, holder.getAdapterPosition());
                }
            });
        } else {
            binding.webShoperUrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        binding.dateText.setText(item.updateAt);


        // Shows the bare count, so 12 likes displays "12" with no suffix.
        binding.textLikeNum.setText(String.format("%d", item.likes));

        // Only isStaff equal to 1 shows the shop label, the store link and their container.
        if (item.isStaff == 1) {
            binding.tvShoper.setVisibility(View.VISIBLE);
            binding.webShoperUrl.setVisibility(View.VISIBLE);
            binding.relativeLayout.setVisibility(View.VISIBLE);
        } else {
            binding.tvShoper.setVisibility(View.GONE);
            binding.webShoperUrl.setVisibility(View.GONE);
            binding.relativeLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Hook for taps on the reviewer area; it does nothing unless overridden.
     */
    public void onItemClicked(int index) {

    }

    /**
     * Hook for taps on the avatar; it does nothing unless overridden.
     */
    public void onItemImageClicked(int index) {

    }

    public void onLikeButtonClicked(Integer reviewId) {

    }

    public void onReportClicked(Integer id) {

    }

    /**
     * Moves a view's height linearly from startHeight to startHeight + addHeight over the
     * animation.
     */
    public class ResizeAnimation extends Animation {
        final int addHeight;
        View view;
        int startHeight;

        public ResizeAnimation(View view, int addHeight, int startHeight) {
            this.view = view;
            this.addHeight = addHeight;
            this.startHeight = startHeight;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {

            // For example, startHeight 200, addHeight -80 and interpolatedTime 0.25 give 180.
            int newHeight = (int) (startHeight + addHeight * interpolatedTime);
            view.getLayoutParams().height = newHeight;
            view.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }
}
