/*
 * Renders book search results in a RecyclerView and supports a selection mode controlled by
 * cbIsVisible. Each bind picks one of three looks. In selection mode, books for which isExist() is
 * true are dimmed with no checkbox, and other books show a checkbox mirroring isChecked(). Outside
 * selection mode, rows are fully opaque with the more button and a clickable author. Text,
 * thumbnail, date and rating come straight from the Book, while the read-status icon is filled in
 * later from an asynchronous BookRepository lookup by server book id. Clicks go to the empty hooks
 * onItemClicked and onItemClickDetail for a subclass to override.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.Book;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.databinding.ItemSearchResultListBinding;
import jp.co.valvilio.readee.model.ReadStatus;
import jp.co.valvilio.readee.util.ImageUtil;
import jp.co.valvilio.readee.util.Strings;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SearchResultListAdapter extends RecyclerView.Adapter<BindingHolder<ItemSearchResultListBinding>> {

    private Context context;
    private List<Book> items;
    private BookRepository bookRepository;
    /**
     * True while the list is in selection mode; every change goes through a full
     * notifyDataSetChanged so all bound rows switch layout at once.
     */
    private boolean cbIsVisible;
    /**
     * Read only for the "needFormatAuthorName" flag that picks how author names are shown.
     */
    private SpHelper spHelper;

    public SearchResultListAdapter(Context context, List<Book> items,
                                   BookRepository bookRepository, boolean cbIsVisible, SpHelper spHelper) {
        this.context = context;
        this.items = items;
        this.bookRepository = bookRepository;
        this.cbIsVisible = cbIsVisible;
        this.spHelper = spHelper;
    }

    /**
     * Flipping the flag rebinds every row, since each bind reads cbIsVisible to choose between the
     * selection layout and the normal layout.
     */
    public void toggleCbVisible() {
        cbIsVisible = !cbIsVisible;
        notifyDataSetChanged();
    }

    public void setCbIsVisible(boolean cbIsVisible) {
        this.cbIsVisible = cbIsVisible;
        notifyDataSetChanged();
    }

    public boolean isCbIsVisible() {
        return cbIsVisible;
    }

    @Override
    public BindingHolder<ItemSearchResultListBinding> onCreateViewHolder(ViewGroup parent,
                                                                         int viewType) {
        return new BindingHolder<>(context, parent, R.layout.item_search_result_list);
    }

    @Override
    public void onBindViewHolder(final BindingHolder<ItemSearchResultListBinding> holder,
                                 int position) {

        final ItemSearchResultListBinding binding = holder.binding;

        Book item = items.get(holder.getAdapterPosition());

        // The checkbox never takes input itself; its checked state is only set from
        // item.isChecked() during bind.
        binding.cb.setEnabled(false);

        // Each branch sets alpha, colours, visibility and enabled state for every widget it
        // touches, because holders are recycled and would otherwise keep the previous row's look.
        if (cbIsVisible) {
            // An alpha of 0.26 dims rows whose book reports isExist(); these rows get no checkbox
            // and no more button.
            if (item.isExist()) {
                binding.titleText.setAlpha(0.26f);
                binding.authorText.setAlpha(0.26f);
                binding.seriesText.setAlpha(0.26f);
                binding.salesDateText.setAlpha(0.26f);
                binding.rating.setAlpha(0.26f);
                binding.ratingText.setAlpha(0.26f);
                if (item.staffReviewFlag) {
                    binding.commentCountText
                            .setTextColor(context.getResources().getColor(R.color.text_red));
                    binding.commentIconImage.setImageResource(R.drawable.icon_comment_red);
                } else {
                    binding.commentCountText
                            .setTextColor(context.getResources().getColor(R.color.black_alpha_54));
                    binding.commentIconImage.setImageResource(R.drawable.icon_comment);
                }
                binding.commentCountText.setAlpha(0.26f);
                binding.commentIconImage.setAlpha(0.26f);
                binding.statusIconImage.setAlpha(0.26f);
                binding.statusNameText.setAlpha(0.26f);
                binding.thumbnailImage.setAlpha(0.26f);


                binding.cb.setVisibility(View.GONE);
                binding.cardView.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.white));
                binding.more.setVisibility(View.GONE);
                binding.authorText.setEnabled(false);
            } else {
                binding.titleText.setAlpha(1f);
                binding.authorText.setAlpha(1f);
                binding.seriesText.setAlpha(1f);
                binding.salesDateText.setAlpha(1f);
                binding.rating.setAlpha(1f);
                binding.ratingText.setAlpha(1f);
                if (item.staffReviewFlag) {
                    binding.commentCountText
                            .setTextColor(context.getResources().getColor(R.color.text_red));
                    binding.commentIconImage.setImageResource(R.drawable.icon_comment_red);
                } else {
                    binding.commentCountText
                            .setTextColor(context.getResources().getColor(R.color.black_alpha_54));
                    binding.commentIconImage.setImageResource(R.drawable.icon_comment);
                }
                binding.commentCountText.setAlpha(1f);
                binding.commentIconImage.setAlpha(1f);
                binding.statusIconImage.setAlpha(1f);
                binding.statusNameText.setAlpha(1f);
                binding.thumbnailImage.setAlpha(1f);

                binding.cb.setVisibility(View.VISIBLE);
                binding.cb.setChecked(item.isChecked());

                if (item.isChecked()) {
                    binding.cardView.setCardBackgroundColor(
                            ContextCompat.getColor(context, R.color.grey300));
                } else {
                    binding.cardView.setCardBackgroundColor(
                            ContextCompat.getColor(context, R.color.white));
                }
                binding.more.setVisibility(View.GONE);
                binding.authorText.setEnabled(false);
            }
        } else {
            binding.titleText.setAlpha(1f);
            binding.authorText.setAlpha(1f);
            binding.seriesText.setAlpha(1f);
            binding.salesDateText.setAlpha(1f);
            binding.rating.setAlpha(1f);
            binding.ratingText.setAlpha(1f);
            if (item.staffReviewFlag) {
                binding.commentCountText
                        .setTextColor(context.getResources().getColor(R.color.text_red));
                binding.commentIconImage.setImageResource(R.drawable.icon_comment_red);
            } else {
                binding.commentCountText
                        .setTextColor(context.getResources().getColor(R.color.black_alpha_54));
                binding.commentIconImage.setImageResource(R.drawable.icon_comment);
            }
            binding.commentCountText.setAlpha(1f);
            binding.commentIconImage.setAlpha(1f);
            binding.statusIconImage.setAlpha(1f);
            binding.statusNameText.setAlpha(1f);
            binding.thumbnailImage.setAlpha(1f);

            binding.cb.setVisibility(View.GONE);
            binding.cardView.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.white));
            binding.more.setVisibility(View.VISIBLE);
            // The author text is enabled only outside selection mode, so only then can its click
            // listener below fire.
            binding.authorText.setEnabled(true);
        }

        // The listeners read the holder's position at click time, so they stay correct after items
        // move. The more button and the author text share onItemClicked, and the view argument
        // tells them apart.
        binding.more.setOnClickListener(v -> onItemClicked(v, holder.getAdapterPosition()));
        binding.authorText.setOnClickListener(v -> onItemClicked(v, holder.getAdapterPosition()));
        holder.itemView.setOnClickListener(v -> onItemClickDetail(v, holder.getAdapterPosition()));
        binding.titleText.setText(item.title);

        // With the "needFormatAuthorName" flag false, normalizeName is preferred, and a missing
        // one falls back to authorName trimmed by Strings.trimSpaceWithNormalization. With the
        // flag true, the raw authorName is shown.
        if (!spHelper.getBoolean("needFormatAuthorName")) {
            if (TextUtils.isEmpty(item.normalizeName)) {
                binding.authorText.setText(Strings.trimSpaceWithNormalization(item.authorName));
            } else {
                binding.authorText.setText(item.normalizeName);
            }
        } else {
            binding.authorText.setText(item.authorName);
        }


        // Thumbnail loading is delegated to ImageUtil with the server book id, a foreign-genre
        // flag from BookUtil and, as the last argument, the sales date.
        ImageUtil.loadImage(
                item.imageUrl,
                binding.thumbnailImage,
                null,
                null,
                null,
                null,
                true,
                true,
                bookRepository,
                item.serverBookId,
                BookUtil.isForeignBook(item.genreId),
                null, null, null, null, null, item.salesDate);

        // salesDate must parse as an ISO year-month-day local date, or LocalDate.parse throws. An
        // empty date leaves the text view untouched.
        if (!TextUtils.isEmpty(item.salesDate)) {
            LocalDate date = LocalDate.parse(item.salesDate);
            binding.salesDateText.setText(date.format(
                    DateTimeFormatter
                            .ofPattern(context.getString(R.string.date_format_uuuu_mm_dd))));
        }

        // A null average gives zero stars, and the text shows "ー" in grey for null or exactly 0.0.
        // Example: 3.5 gives three and a half stars and the text "3.5".
        float rating = 0;
        if (item.reviewAvg != null) {
            rating = item.reviewAvg.floatValue();
        }
        binding.rating.setRating(rating);

        if (item.reviewAvg != null && item.reviewAvg.doubleValue() != 0.0) {
            binding.ratingText.setTextColor(
                    context.getResources().getColor(R.color.black_alpha_54));
            binding.ratingText.setText(String.valueOf(rating));
        } else {
            binding.ratingText.setText("ー");
            binding.ratingText.setTextColor(
                    context.getResources().getColor(R.color.grey400));
        }

        binding.commentCountText.setText(String.valueOf(item.reviewCount));

        // The status widgets are hidden first, so a recycled row does not show the previous book's
        // status while the lookup runs.
        binding.statusIconImage.setVisibility(View.INVISIBLE);
        binding.statusNameText.setVisibility(View.INVISIBLE);

        // The query runs on the io scheduler and its result is delivered on the main thread, where
        // views may be touched. A null book keeps the status hidden, and a null readState maps to
        // UNSPECIFIED.
        bookRepository.findByBookId(item.serverBookId)
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(book -> {
                            if (book != null) {
                                binding.statusIconImage.setVisibility(View.VISIBLE);
                                binding.statusNameText.setVisibility(View.VISIBLE);
                                ReadStatus readStatus = ReadStatus.UNSPECIFIED;
                                if (book.readState != null) {
                                    readStatus = ReadStatus.forCode(book.readState);
                                }
                                binding.statusIconImage.setImageResource(readStatus.getIconResid());
                                binding.statusNameText.setText(readStatus.getTitleResId());
                            }
                        },
                        this::onError);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Empty hooks for a subclass to override: onItemClicked handles taps on the more button or the
     * author, and onItemClickDetail handles taps on the whole row.
     */
    public void onItemClicked(View v, int position) {
    }

    public void onItemClickDetail(View v, int position) {
    }

    /**
     * Lookup failures are only logged, and the status widgets stay hidden.
     */
    private void onError(Throwable e) {
        Timber.e(e);
    }
}
