/*
 * Binds a list of BookReview entries to review rows in a RecyclerView, filling each row's avatar,
 * reviewer name, title, rating, store link, date, like count and comment from one entry. Each bind
 * rebuilds the row's three-item popup menu from the entry's follow and ownership flags. Taps go
 * either to the listener interfaces the caller sets or to hook methods that do nothing unless
 * overridden. The login and page-visibility flags given to the constructor gate the follow action,
 * which shows a toast instead of calling the listener when a check fails. ResizeAnimation changes
 * a view's height over an animation.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;
import com.bumptech.glide.Glide;

import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.BookReview;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.ItemReviewListBinding;

import timber.log.Timber;

public class ReviewListAdapter extends RecyclerView.Adapter<BindingHolder<ItemReviewListBinding>> {
    /**
     * Kept by reference exactly as passed to the constructor, so getItemCount and onBindViewHolder
     * see whatever the caller later puts in this list; RecyclerView must be notified after such
     * changes.
     */
    public List<BookReview> items;
    /**
     * Holds the binding of the row bound most recently; every onBindViewHolder call overwrites it,
     * so it only describes the current bind.
     */
    private ItemReviewListBinding binding;
    private Context context;
    /**
     * When true, rows get the alternate style set in onBindViewHolder: separator hidden, the
     * ic_more overflow icon and a grey background.
     */
    private boolean myflag;
    /**
     * If any one of the three login flags is true, the follow menu action may go on; if all three
     * are false, it shows the login-required toast.
     */
    private boolean isLogin;
    private boolean isFaceBookLogin;
    private boolean isTwitterlogin;
    /**
     * The viewing user's own page visibility; while it is false, following (not unfollowing) is
     * refused with a toast.
     */
    private boolean isMyPublic;
    private String readeeUserId;
    /**
     * Filled in by ReviewListAdapter_MembersInjector, which is why the field is package-visible;
     * it is null until that injection runs.
     */
    @Inject
    SpHelper spHelper;

    private OnItemClickLitener mOnItemClickLitener;
    private OnItemMenuClickLitener mOnItemMenuClickLitener;
    private OnItemFollowClickLitener mOnItemFollowClickLitener;

    /**
     * Receives plain taps on a staff review's store link, with the row view and the row's adapter
     * position at tap time.
     */
    public interface OnItemClickLitener {
        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Receives taps on popup menu item 1 with the row view and its current adapter position.
     */
    public interface OnItemMenuClickLitener {
        void onItemMenuLongClick(View view, int position);
    }

    public void setOnItemMenuClickLitener(OnItemMenuClickLitener mOnItemMenuClickLitener) {
        this.mOnItemMenuClickLitener = mOnItemMenuClickLitener;
    }

    /**
     * Receives follow taps on menu item 2 once the checks pass; isFollowed is the entry's state
     * before the tap, so true means the tap was the unfollow option.
     */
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
     * Stores every argument as given; the flags are read at bind and tap time, and this class has
     * no setters to change them later.
     */
    public ReviewListAdapter(Context context, List<BookReview> items, boolean myflag, String readeeUserId, boolean isLogin, boolean isFaceBookLogin, boolean isTwitterlogin, boolean isMyPublic) {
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
    public BindingHolder<ItemReviewListBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        Timber.e("onCreateViewHolder");
        BindingHolder<ItemReviewListBinding> holder =
                new BindingHolder<ItemReviewListBinding>(context, parent, R.layout.item_review_list);
        holder.binding.menu.setPopupTheme(R.style.AppTheme);
        return holder;
    }

    @Override
    public void onBindViewHolder(final BindingHolder<ItemReviewListBinding> holder, final int position) {
        Timber.e("onBindViewHolder");
        binding = holder.binding;
        final BookReview item = items.get(holder.getAdapterPosition());

        binding.reviewUser.setOnClickListener(view -> {
            onItemClicked(holder.getAdapterPosition());

        });
        // An empty headImage shows the default icon; a value containing either social host marker
        // or "http" is loaded as a full URL; anything else is treated as a relative path and
        // appended to the fixed image host base.
        if (!StringUtils.isEmpty(item.headImage)){
            if (item.headImage.contains("facebook") || item.headImage.contains("twimg")){
                Glide.with(context).load(item.headImage).into(binding.imagePersonIcon);
            } else {
                if (item.headImage.contains("http")) {
                    Glide.with(context).load(item.headImage).into(binding.imagePersonIcon);
                } else {
                    Glide.with(context).load("https://uploaded-images.example/" + item.headImage).into(binding.imagePersonIcon);
                }

            }
        }else {
            binding.imagePersonIcon.setImageResource(R.drawable.ic_user);
        }

        // The menu is cleared and rebuilt on every bind because recycled rows reuse the same menu
        // view; without clear() items from earlier binds would pile up. Ids are fixed as 0 report
        // review, 1 see all reviews and 2 follow toggle, and the listener below switches on them.
        if (item.isMyFollow) {
            binding.imgFollowed.setVisibility(View.VISIBLE);
            binding.menu.getMenu().clear();
            binding.menu.getMenu().add(0, 0, 0, "不適切なレビューを報告");
            binding.menu.getMenu().add(0, 1, 0, "全てのレビューを見る");
            // On the user's own review, item 2 keeps id 2 but is greyed and disabled, so the
            // follow branch cannot be reached from it.
            if (item.isMine) {
                binding.menu.getMenu().add(0, 2, 0, Html.fromHtml("<font color=\"#bdbdbd\"><b>フォローする</b></font>")).setEnabled(false);
            } else {
                // For an entry already followed, item 2 offers to unfollow.
                binding.menu.getMenu().add(0, 2, 0, "フォロー解除");
            }

        } else {
            // For an entry not followed, the badge is hidden and item 2 offers to follow; items 0
            // and 1 match the followed case.
            binding.imgFollowed.setVisibility(View.GONE);
            binding.menu.getMenu().clear();
            binding.menu.getMenu().add(0, 0, 0, "不適切なレビューを報告");
            binding.menu.getMenu().add(0, 1, 0, "全てのレビューを見る");
            if (item.isMine) {
                binding.menu.getMenu().add(0, 2, 0, Html.fromHtml("<font color=\"#bdbdbd\"><b>フォローする</b></font>")).setEnabled(false);
            } else {
                binding.menu.getMenu().add(0, 2, 0, "フォローする");
            }

        }

        binding.menu.setOnMenuItemClickListener(new ActionMenuView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Id 0 is handled by default, so any id other than 1 or 2 reports the entry by
                // passing its review id to onReportClicked. Returning false leaves the click
                // unconsumed.
                switch (menuItem.getItemId()) {
                    default:
                        onReportClicked(item.id);
                        break;
                    case 1:
                        // mOnItemMenuClickLitener must be set before any menu tap reaches this
                        // case.
                        mOnItemMenuClickLitener.onItemMenuLongClick(holder.itemView, holder.getAdapterPosition());
                        break;
                    case 2:
                        // The checks run in this order. First, at least one login flag must be
                        // true. Then, only when following, the viewer's page must be public and
                        // the target's isMypagePublic must be non-zero. Unfollowing skips both
                        // visibility checks. For example, a logged-in user with isMyPublic true
                        // tapping an entry with isMypagePublic 0 gets the other_no_public toast
                        // and no callback.
                        if (!isLogin && !isFaceBookLogin && !isTwitterlogin){
                            Toast.makeText(context, "フォローにはログインが必要です。", Toast.LENGTH_SHORT).show();
                        }else {
                            if (!item.isMyFollow) {
                                if (!isMyPublic) {
                                    Toast.makeText(context, R.string.myself_no_public_follow, Toast.LENGTH_SHORT).show();
                                } else {
                                    if (item.isMypagePublic == 0) {
                                        // レビューリストのフォローリンクを非公開の場合はtoasする
                                        Toast.makeText(context, R.string.other_no_public, Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The entry's readeeUserIdForAllReview, not the adapter's
                                        // readeeUserId, is passed as the user to follow.
                                        mOnItemFollowClickLitener.onItemFollowLongClick(holder.itemView, item.readeeUserIdForAllReview, holder.getAdapterPosition(), item.isMyFollow);
                                    }
                                }
                            } else {
                                mOnItemFollowClickLitener.onItemFollowLongClick(holder.itemView, item.readeeUserIdForAllReview, holder.getAdapterPosition(), item.isMyFollow);
                            }
                        }
                        break;
                }
                return false;
            }
        });

        // Shows profileName, or nickname when profileName is null or empty.
        if (!StringUtils.isEmpty(item.profileName)) {
            binding.reviewerNameText.setText(item.profileName);
        } else {
            binding.reviewerNameText.setText(item.nickname);
        }

        if (myflag) {
            binding.separateLine.setVisibility(View.GONE);
            binding.menu.setOverflowIcon(context.getResources().getDrawable(R.drawable.ic_more));
            binding.itemBackground.setBackgroundColor((context.getResources().getColor(R.color.grey200)));
        } else {
            binding.menu.setOverflowIcon(context.getResources().getDrawable(R.drawable.ic_readeelist_more));

        }

        binding.reviewTitleText.setText(item.title);

        binding.rating.setRating(item.rating);

        // A null or zero rating shows "- -" in grey instead of a number; any other value shows its
        // toString in the darker text color.
        if (item.rating == null || item.rating.floatValue() == 0f) {
            binding.textRating.setTextColor(context.getResources().getColor(R.color.grey400));
            binding.textRating.setText("- -");
        } else {
            binding.textRating.setTextColor(context.getResources().getColor(R.color.black_alpha_54));
            binding.textRating.setText(item.rating.toString());
        }

        // The store text is " @" followed by the store name, or just " @" when the name is null.
        if (item.storeName != null) {
            binding.webShoperUrl.setText(" @" + items.get(holder.getAdapterPosition()).storeName);
        } else {
            binding.webShoperUrl.setText(" @");
        }

        // A tap on the store link reaches the listener only when both storeUrl and storeName are
        // non-null; otherwise an empty listener replaces any listener that a recycled row kept
        // from its previous entry.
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


        // A tap on the like icon passes the review id to onLikeButtonClicked.
        binding.likeNumBackground.setOnClickListener(view -> {
            onLikeButtonClicked(item.id);
        });
        // The count gets a people-counter suffix, so 12 likes shows "12人"; the icon below shows
        // whether the viewer liked the review.
        binding.textLikeNum.setText(String.format("%d人", item.likes));

        if (item.liked) {
            binding.likeNumBackground.setImageResource(R.drawable.ic_like_on);
        } else {
            binding.likeNumBackground.setImageResource(R.drawable.ic_like_24dp);
        }

        binding.reviewBodyNetbalaiText.setVisibility(item.spoiler ? View.VISIBLE : View.GONE);

        // A spoiler review puts the comment in the spoiler view and hides the plain one, and other
        // reviews do the reverse; the bind position is passed to setText along with the text. A
        // null or empty comment hides both views, overriding the visibility set just above.
        if (!StringUtil.isNullOrEmpty(item.comment)) {
            if (item.spoiler) {
                binding.reviewBodyNetbalaiText.setText(item.comment, position);
                binding.reviewBodyNetbalaiText.setVisibility(View.VISIBLE);
                binding.reviewBodyText.setVisibility(View.GONE);
            } else {
                binding.reviewBodyText.setVisibility(View.VISIBLE);
                binding.reviewBodyText.setText(item.comment, position);
                binding.reviewBodyNetbalaiText.setVisibility(View.GONE);
            }
        } else {
            binding.reviewBodyText.setVisibility(View.GONE);
            binding.reviewBodyNetbalaiText.setVisibility(View.GONE);
        }

        // Only isStaff equal to 1 shows the shop label, the store link and its container; any
        // other value hides all three.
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
     * Hook for taps on the reviewer area that gets the adapter position at tap time; it does
     * nothing unless a subclass overrides it.
     */
    public void onItemClicked(int index) {

    }

    /**
     * Hook that gets the review id when the like icon is tapped; it does nothing unless
     * overridden.
     */
    public void onLikeButtonClicked(Integer reviewId) {

    }

    /**
     * Hook that gets the review id from menu item 0 or any unhandled id; it does nothing unless
     * overridden.
     */
    public void onReportClicked(Integer id) {

    }

    /**
     * Moves a view's height linearly from startHeight to startHeight + addHeight; a negative
     * addHeight shrinks the view.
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

            // The cast truncates toward zero, so startHeight 100, addHeight 60 and
            // interpolatedTime 0.5 give 130; requestLayout applies the new height on each frame.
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
