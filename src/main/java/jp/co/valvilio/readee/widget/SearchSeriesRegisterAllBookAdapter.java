/*
 * Renders a list of books in a RecyclerView with the search-result row layout, but every row uses
 * selection form whatever cbIsVisible holds. Books with isExist() true are dimmed without a
 * checkbox, and the rest show a checkbox mirroring isChecked(). cbIsVisible is stored, toggled and
 * reported, and each change triggers a full rebind, yet bind itself does not read it. Only a
 * whole-row tap is wired, to onItemClickDetail. The read-status icon is filled in from an
 * asynchronous BookRepository lookup that first checks the row still shows the same book.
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

public class SearchSeriesRegisterAllBookAdapter extends RecyclerView.Adapter<BindingHolder<ItemSearchResultListBinding>> {

    private Context context;
    private List<Book> items;
    private BookRepository bookRepository;
    /**
     * Changes rebind all rows through notifyDataSetChanged, though onBindViewHolder chooses its
     * layout from isExist() alone.
     */
    private boolean cbIsVisible;
    private SpHelper spHelper;

    public SearchSeriesRegisterAllBookAdapter(Context context, List<Book> items,
                                              BookRepository bookRepository, boolean cbIsVisible,
                                              SpHelper spHelper) {
        this.context = context;
        this.items = items;
        this.bookRepository = bookRepository;
        this.cbIsVisible = cbIsVisible;
        this.spHelper = spHelper;
    }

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

        // Kept final so the lookup callback can compare it with whatever the holder shows when the
        // result arrives.
        final Book item = items.get(holder.getAdapterPosition());

        // The checkbox is display-only; its state is copied from item.isChecked() below.
        binding.cb.setEnabled(false);

        // Both branches set the alpha, colour and visibility of every widget they touch, because
        // holders are recycled. Existing books are dimmed to 0.26 and get no checkbox.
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

            // A checked book gets a grey300 card background and others get white, so the selection
            // stays visible after rebinds.
            if (item.isChecked()) {
                binding.cardView.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.grey300));
            } else {
                binding.cardView.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.white));
            }
            // The more button and the author text stay off in this adapter, and no listeners are
            // attached to them.
            binding.more.setVisibility(View.GONE);
            binding.authorText.setEnabled(false);
        }

        // The position is read at tap time, so the hook receives the row's current index.
        holder.itemView.setOnClickListener(
                (v) ->
                        onItemClickDetail(v, holder.getAdapterPosition())
        );

        binding.titleText.setText(item.title);

        // With the flag false, normalizeName is used first, otherwise authorName trimmed via
        // Strings.trimSpaceWithNormalization. With the flag true, the raw authorName is shown.
        if (!spHelper.getBoolean("needFormatAuthorName")) {
            if (TextUtils.isEmpty(item.normalizeName)) {
                binding.authorText.setText(Strings.trimSpaceWithNormalization(item.authorName));
            } else {
                binding.authorText.setText(item.normalizeName);
            }
        } else {
            binding.authorText.setText(item.authorName);
        }


        // Same thumbnail call as for search results, except the last argument is null instead of
        // the sales date.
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
                null, null, null, null, null, null);

        // salesDate must be in ISO year-month-day form, or LocalDate.parse throws. An empty date
        // leaves the text as it was.
        if (!TextUtils.isEmpty(item.salesDate)) {
            LocalDate date = LocalDate.parse(item.salesDate);
            binding.salesDateText.setText(date.format(
                    DateTimeFormatter
                            .ofPattern(context.getString(R.string.date_format_uuuu_mm_dd))));
        }

        // Null or 0.0 averages show "ー" in grey. Example: 4.0 gives four stars and the text "4.0".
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

        // Hidden until the lookup finds a stored copy, so a recycled row does not show another
        // book's status meanwhile.
        binding.statusIconImage.setVisibility(View.INVISIBLE);
        binding.statusNameText.setVisibility(View.INVISIBLE);

        bookRepository.findByBookId(item.serverBookId)
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        book -> {
                            // The holder may have been recycled or detached before the io-thread
                            // query returns. The result is applied only if the holder still has a
                            // position and that position holds this same Book instance.
                            if (book != null
                                    && holder.getAdapterPosition() != RecyclerView.NO_POSITION
                                    && items.get(holder.getAdapterPosition()) == item) {
                                binding.statusIconImage.setVisibility(View.VISIBLE);
                                binding.statusNameText.setVisibility(View.VISIBLE);
                                ReadStatus readStatus = ReadStatus.UNSPECIFIED;
                                // A null readState falls back to UNSPECIFIED instead of being
                                // passed to forCode.
                                if (book.readState != null) {
                                    readStatus = ReadStatus.forCode(book.readState);
                                }
                                binding.statusIconImage.setImageResource(readStatus.getIconResid());
                                binding.statusNameText.setText(readStatus.getTitleResId());
                            }
                        },
                        this::onError
                );
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    /**
     * Empty hooks for a subclass; only onItemClickDetail is reached from this adapter's rows.
     */
    public void onItemClicked(View v, int position) {
    }

    public void onItemClickDetail(View v, int position) {
    }

    /**
     * Lookup errors are only logged, and the status stays hidden.
     */
    private void onError(Throwable e) {
        Timber.e(e);
    }
}
