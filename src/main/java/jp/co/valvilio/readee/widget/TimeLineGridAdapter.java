/*
 * Binds a list of timeline entries to grid cells. Each cell shows a book cover, the poster's
 * avatar and name, a read-status tag, the post time and an optional review with a rating and
 * spoiler handling. The context and book repository are injected in the constructor before
 * anything is bound, since creating cells and loading images both use them. Every cell uses the
 * single ItemViewHolder type. Taps on the cover, the user areas and the review area go to public
 * handler methods, with the position looked up at tap time.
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
import jp.co.valvilio.readee.data.entity.response.TimeLineResultResponse;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.ItemTimeLineDetailGridBinding;
import jp.co.valvilio.readee.di.component.FragmentComponent;
import jp.co.valvilio.readee.util.ImageUtil;

/**
 * Adapter to bind a time line list to a grid
 */
public class TimeLineGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    int seconds = 0;

    /**
     * Passed to ImageUtil.loadImage when cover images are bound.
     */
    @Inject
    BookRepository bookRepository;

    @Inject
    @Named("fragmentContext")
    Context context;

    private List<TimeLineResultResponse> timeLineList = new ArrayList<>();

    /**
     * Injection runs first so that context and bookRepository are set before any bind; the given
     * list is kept by reference, not copied.
     */
    public TimeLineGridAdapter(FragmentComponent injector, List<TimeLineResultResponse> timeLineList) {
        injector.inject(this);
        this.timeLineList = timeLineList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createContent(viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because createContent creates only ItemViewHolder instances.
        bindContent((ItemViewHolder) viewHolder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return timeLineList != null ? timeLineList.size() : 0;
    }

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

    private RecyclerView.ViewHolder createContent(ViewGroup parent) {
        // Inflates with the injected fragment context; attachToRoot is false because RecyclerView
        // attaches the row itself.
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemTimeLineDetailGridBinding binding = ItemTimeLineDetailGridBinding.inflate(inflater, parent, false);
        return new ItemViewHolder(binding);
    }

    /**
     * Bind the data to the Card view
     *
     * @param viewHolder
     * @param position
     */
    private void bindContent(ItemViewHolder viewHolder, int position) {
        TimeLineResultResponse bean = timeLineList.get(position);
        final ItemTimeLineDetailGridBinding binding = viewHolder.getBinding();
        // Listeners call getAdapterPosition when tapped rather than capturing position, so they
        // stay correct after items move.
        binding.coverImage.setOnClickListener(view -> onItemCoverImageClicked(viewHolder.getAdapterPosition()));
        binding.followImage.setOnClickListener(view -> onItemMypageAreaClicked(viewHolder.getAdapterPosition()));
        binding.userArea.setOnClickListener(view -> onItemMypageAreaClicked(viewHolder.getAdapterPosition()));
        binding.statusArea.setOnClickListener(view -> onItemMypageAreaClicked(viewHolder.getAdapterPosition()));
        binding.reviewArea.setOnClickListener(view -> onItemReviewAreaClicked(binding.coverImage, viewHolder.getAdapterPosition()));
        ImageUtil.loadImage(bean.image_url, binding.coverImage,
                null, null, null, null, false, false, bookRepository, bean.book_id,
                BookUtil.isForeignBook(bean.genre_id), null, null, null, null, null, null);
        // Avatar source: a value containing facebook, twimg or http is loaded as a full URL; any
        // other value is treated as a path under a fixed base address.
        if (!StringUtils.isEmpty(bean.head_image)) {
            if (bean.head_image.contains("facebook") || bean.head_image.contains("twimg")) {
                Glide.with(context).load(bean.head_image).into(binding.followImage);
            } else if(bean.head_image.contains("http")) {
                Glide.with(context).load(bean.head_image).into(binding.followImage);
            }else {
                Glide.with(context).load("https://avatars.example/" + bean.head_image).into(binding.followImage);
            }
        } else {
            // Clearing the Glide request stops an earlier load into this recycled view from
            // overwriting the placeholder.
            Glide.with(context).clear(binding.followImage);
            binding.followImage.setImageResource(R.drawable.ic_user);
        }
        binding.name.setText(bean.profile_name);
        // An empty state hides the icon and blanks the text; each known state string selects its
        // own icon and label.
        if (StringUtil.isNullOrEmpty(bean.read_state)) {
            // 为空 隐藏标签
            binding.imageReadStatus.setVisibility(View.GONE);
            binding.textReadStatus.setText("");
        } else {
            binding.imageReadStatus.setVisibility(View.VISIBLE);
            if ("UNSPECIFIED".equals(bean.read_state)) {
                binding.imageReadStatus.setImageResource(R.drawable.circle_silver);
                binding.textReadStatus.setText(R.string.book_shelf_type_unspecified);
            } else if ("WANT_READ".equals(bean.read_state)) {
                binding.imageReadStatus.setImageResource(R.drawable.icon_read_status_read_want);
                binding.textReadStatus.setText(R.string.book_shelf_type_want);
            } else if ("NO_READ".equals(bean.read_state)) {
                binding.imageReadStatus.setImageResource(R.drawable.circle_amber);
                binding.textReadStatus.setText(R.string.book_shelf_type_unread);
            } else if ("READING".equals(bean.read_state)) {
                binding.imageReadStatus.setImageResource(R.drawable.circle_green);
                binding.textReadStatus.setText(R.string.book_shelf_type_reading);
            } else if ("FINISH_READ".equals(bean.read_state)) {
                binding.imageReadStatus.setImageResource(R.drawable.circle_sky);
                binding.textReadStatus.setText(R.string.book_shelf_type_read);
            }
        }

        binding.publishTime.setText(bean.created_at_format);

        binding.reviewTitle.setText(bean.review_title);
        binding.reviewContent.setText(bean.review_comment);
        if (!StringUtil.isEmpty(bean.review_rating)) {
            binding.rating.setVisibility(View.VISIBLE);
            binding.ratingText.setVisibility(View.VISIBLE);
            // The bar always shows a single star as a marker; the numeric rating appears as text
            // beside it.
            binding.rating.setRating(1);
            binding.ratingText.setText(bean.review_rating);
        } else {
            binding.rating.setVisibility(View.GONE);
            binding.ratingText.setVisibility(View.GONE);
        }


        // With no title the whole review area is hidden, whatever the comment or spoiler flag
        // holds.
        if (StringUtil.isEmpty(bean.review_title)) {
            binding.reviewArea.setVisibility(View.GONE);
        } else {
            binding.reviewArea.setVisibility(View.VISIBLE);
            // A spoiler flag of "1" shows the reviewNetabare view in place of the comment.
            if ("1".equals(bean.review_spoiler)) {
                binding.reviewNetabare.setVisibility(View.VISIBLE);
                binding.reviewContent.setVisibility(View.GONE);
            } else {
                binding.reviewNetabare.setVisibility(View.GONE);
                binding.reviewContent.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 先頭の0を表示しない
     *
     * @param str 01
     * @return 1
     */
    public static String transDate(String str) {
        // Drops one leading zero, so "05" gives "5" and "12" stays "12"; str must be non-null and
        // non-empty.
        if ("0".equals(str.substring(0, 1))) {
            return str.substring(1, 2);
        } else {
            return str;
        }
    }


    /**
     * 点击书的图片响应
     *
     * @param position
     */
    public void onItemCoverImageClicked(int position) {

    }

    /**
     * 点击用户响应
     *
     * @param position
     */
    public void onItemMypageAreaClicked(int position) {


    }

    /**
     * 点击评论区域响应
     *
     * @param position
     */
    public void onItemReviewAreaClicked(ImageView coverImage, int position) {


    }
}
