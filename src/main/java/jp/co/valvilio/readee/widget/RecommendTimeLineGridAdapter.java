/*
 * Recycler adapter that shows recommended timeline reviews as grid items, one per entry in the
 * caller's list. The constructor first has the fragment component fill in the context and book
 * repository, which view creation and cover loading both need. Each bind wires the cover, user and
 * review areas to overridable hooks that do nothing here. It then loads the cover and avatar and
 * fills the reading status, rating and review block, setting each view on every path because
 * holders are recycled.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.response.RecommendTimeLineResultResponse;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.ItemTimeLineDetailGridBinding;
import jp.co.valvilio.readee.di.component.FragmentComponent;
import jp.co.valvilio.readee.util.ImageUtil;

public class RecommendTimeLineGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Inject
    @Named("fragmentContext")
    Context context;

    @Inject
    BookRepository bookRepository;

    /**
     * Replaced by the constructor's list. A null list shows zero items because getItemCount checks
     * for null.
     */
    private List<RecommendTimeLineResultResponse> timeLineList = new ArrayList<>();

    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    int seconds = 0;

    public RecommendTimeLineGridAdapter(FragmentComponent fragmentComponent, List<RecommendTimeLineResultResponse> items) {
        // Injection must happen before any view is created, because createContent inflates with
        // the injected context.
        fragmentComponent.inject(this);
        this.timeLineList = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createContent(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindContent((ItemViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return timeLineList != null ? timeLineList.size() : 0;
    }

    private RecyclerView.ViewHolder createContent(ViewGroup parent) {
        ItemTimeLineDetailGridBinding binding = ItemTimeLineDetailGridBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ItemViewHolder(binding);
    }

    private void bindContent(ItemViewHolder holder, int position) {

        final RecommendTimeLineResultResponse item = timeLineList.get(position);
        ItemTimeLineDetailGridBinding binding = holder.getBinding();

        // Listeners read getAdapterPosition at tap time instead of the bound position, so a holder
        // that has moved reports its current index, or NO_POSITION (-1) while it is being removed.
        binding.coverImage.setOnClickListener(v -> onItemCoverImageClicked(holder.getAdapterPosition()));
        binding.followImage.setOnClickListener(v -> onItemMypageAreaClicked(holder.getAdapterPosition()));
        binding.userArea.setOnClickListener(v -> onItemMypageAreaClicked(holder.getAdapterPosition()));
        binding.statusArea.setOnClickListener(v -> onItemMypageAreaClicked(holder.getAdapterPosition()));
        binding.reviewArea.setOnClickListener(v -> onItemReviewAreaClicked(binding.coverImage, holder.getAdapterPosition()));

        //!-- 表紙
        ImageUtil.loadImage(item.image_url,
                binding.coverImage, null, null,
                null, null, false, false,
                bookRepository,item.book_id, BookUtil.isForeignBook(item.genre_id),null, null, null, null, null, null);

        //!-- ユーザー画像
        if(!StringUtils.isEmpty(item.head_image)){
            // Values containing either host marker or a scheme are loaded as full URLs, and
            // anything else is appended to a fixed upload base URL.
            if (item.head_image.contains("facebook") || item.head_image.contains("twimg")) {
                Glide.with(context).load(item.head_image).into(binding.followImage);
            }else if (item.head_image.contains("http") || item.head_image.contains("https")) {
                Glide.with(context).load(item.head_image).into(binding.followImage);
            } else {
                Glide.with(context).load("https://uploaded-images.example/" + item.head_image).into(binding.followImage);
            }
        }else{
            // Clearing the pending request first stops an earlier load for this recycled view from
            // later replacing the default icon set next.
            Glide.with(context).clear(binding.followImage);
            binding.followImage.setImageResource(R.drawable.ic_user);
        }

        //ユーザー名
        binding.name.setText(item.profile_name);

        //読書状態
        if(StringUtil.isNullOrEmpty(item.read_state)){
            // With no read state, the icon is hidden and the label blanked. Each of the five known
            // states sets both the icon and the label text.
            binding.imageReadStatus.setVisibility(View.GONE);
            binding.textReadStatus.setText("");
        }else{
            binding.imageReadStatus.setVisibility(View.VISIBLE);
            if("UNSPECIFIED".equals(item.read_state)){
                binding.imageReadStatus.setImageResource(R.drawable.circle_silver);
                binding.textReadStatus.setText(R.string.book_shelf_type_unspecified);
            }else if("WANT_READ".equals(item.read_state)){
                binding.imageReadStatus.setImageResource(R.drawable.icon_read_status_read_want);
                binding.textReadStatus.setText(R.string.book_shelf_type_want);
            }else if("NO_READ".equals(item.read_state)){
                binding.imageReadStatus.setImageResource(R.drawable.circle_amber);
                binding.textReadStatus.setText(R.string.book_shelf_type_unread);
            }else if("READING".equals(item.read_state)){
                binding.imageReadStatus.setImageResource(R.drawable.circle_green);
                binding.textReadStatus.setText(R.string.book_shelf_type_reading);
            }else if("FINISH_READ".equals(item.read_state)){
                binding.imageReadStatus.setImageResource(R.drawable.circle_sky);
                binding.textReadStatus.setText(R.string.book_shelf_type_read);
            }
        }

        //日時
        binding.publishTime.setText(item.created_at_format);
        binding.reviewTitle.setText(item.review_title);
        binding.reviewContent.setText(item.review_comment);
        if(!StringUtil.isEmpty(item.review_rating)){
            binding.rating.setVisibility(View.VISIBLE);
            binding.ratingText.setVisibility(View.VISIBLE);
            // The bar is set to a single star as a marker, and the numeric rating string is shown
            // beside it. For example, "4.5" shows one star next to "4.5".
            binding.rating.setRating(1);
            binding.ratingText.setText(item.review_rating);
        }else{
            binding.rating.setVisibility(View.GONE);
            binding.ratingText.setVisibility(View.GONE);
        }

        // Without a title the whole review block is hidden whatever the spoiler flag says. With a
        // title, a spoiler value of "1" shows the spoiler notice in place of the comment text.
        if(StringUtil.isEmpty(item.review_title)){
            binding.reviewArea.setVisibility(View.GONE);
        }else {
            binding.reviewArea.setVisibility(View.VISIBLE);
            if ("1".equals(item.review_spoiler)) {
                binding.reviewNetabare.setVisibility(View.VISIBLE);
                binding.reviewContent.setVisibility(View.GONE);
            } else {
                binding.reviewNetabare.setVisibility(View.GONE);
                binding.reviewContent.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Drops a leading zero from a two-character value, so "05" gives "5" and "12" stays "12". The
     * value must be non-null and non-empty or substring throws.
     */
    public static String transDate(String value) {
        String newDate;
        if ("0".equals(value.substring(0, 1))) {
            newDate = value.substring(1, 2);
        } else {
            newDate = value;
        }
        return newDate;
    }

    /**
     * Click hooks for subclasses; each receives the adapter position read at tap time.
     */
    public void onItemCoverImageClicked(int index){
    }

    public void onItemMypageAreaClicked(int index){
    }

    /**
     * Also receives the cover image view of the tapped item.
     */
    public void onItemReviewAreaClicked(ImageView view, int index){

    }


    /**
     * Keeps the inflated binding so bindContent can reach the item views without looking them up.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ItemTimeLineDetailGridBinding binding;

        public ItemViewHolder(ItemTimeLineDetailGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemTimeLineDetailGridBinding getBinding() {
            return binding;
        }
    }
}
