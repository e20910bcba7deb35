package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.SnsBookReview;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.databinding.ItemMyReviewResultListBinding;
import jp.co.valvilio.readee.util.Strings;
import jp.co.valvilio.readee.util.glide.GlideApp;

/**
 * A user's reviews: cover, title, author, rating, date, review title and text per row. A tap on a
 * row calls onItemClicked with the row's cover view, which callers override to open the book. The
 * list is used as given; callers change it and call notifyDataSetChanged.
 */
public class MyReviewListAdapter extends RecyclerView.Adapter<BindingHolder<ItemMyReviewResultListBinding>> {

    private final Context context;
    private final List<SnsBookReview> reviews;
    private final boolean needFormatAuthorName;

    /**
     * The repository is the caller's; drawing a row needs only the review itself.
     */
    public MyReviewListAdapter(Context context, List<SnsBookReview> reviews, BookRepository bookRepository,
                               boolean needFormatAuthorName) {
        this.context = context;
        this.reviews = reviews;
        this.needFormatAuthorName = needFormatAuthorName;
    }

    @Override
    public BindingHolder<ItemMyReviewResultListBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder<>(context, parent, R.layout.item_my_review_result_list);
    }

    @Override
    public void onBindViewHolder(BindingHolder<ItemMyReviewResultListBinding> holder, int position) {
        ItemMyReviewResultListBinding binding = holder.binding;
        SnsBookReview review = reviews.get(position);

        GlideApp.with(context).load(review.imageUrl)
                .placeholder(R.drawable.empty)
                .error(R.drawable.noimage_error)
                .into(binding.covcerImage);
        binding.bookTitle.setText(review.title);
        // Like the other lists, the author is shown normalized unless formatting is switched on.
        binding.bookAuthor.setText(needFormatAuthorName ? review.author : Strings.trimSpaceWithNormalization(review.author));
        // A missing or 0 rating shows "- -" and empty stars.
        if (review.review_rating == null || review.review_rating == 0f) {
            binding.bookRating.setRating(0f);
            binding.bookRatingText.setText("- -");
        } else {
            binding.bookRating.setRating(review.review_rating);
            binding.bookRatingText.setText(review.review_rating.toString());
        }
        binding.reviewDate.setText(review.updated_at != null ? review.updated_at : review.updatedAt);
        binding.bookReviewTitle.setText(review.review_title);
        binding.bookReviewContent.setText(review.review_comment);

        final int index = position;
        binding.getRoot().setOnClickListener(v -> onItemClicked(binding.covcerImage, index));
    }

    @Override
    public int getItemCount() {
        return reviews == null ? 0 : reviews.size();
    }

    /**
     * Empty hook for a tap on the row at index.
     */
    public void onItemClicked(ImageView imageView, int index) {
    }
}
