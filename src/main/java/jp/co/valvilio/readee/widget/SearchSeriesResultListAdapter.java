/*
 * Backs a RecyclerView of book search results: one series banner row fixed at adapter position 0,
 * then one row per Book in items. getItemViewType sends position 0 to BannerViewHolder and every
 * other position to BookViewHolder, and onBindViewHolder fills them from seriesSearchBanner or
 * from items[position - 1]. Two flags shared by all rows, cbIsVisible (selection mode) and
 * isDisplaySeries (banner shown), change only through setters that call notifyDataSetChanged so
 * every row is rebound. Clicks go to three empty hook methods, so reacting to them needs a
 * subclass that overrides them. Each book row also starts an asynchronous BookRepository lookup to
 * show the book's read status.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.dao.SeriesSearchBanner;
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

public class SearchSeriesResultListAdapter extends RecyclerView.Adapter {
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_SERIES = 1;
    private Context context;
    private List<Book> items;
    private BookRepository bookRepository;
    private Object viewGroup;
    private SeriesSearchBanner seriesSearchBanner;
    /**
     * Selection mode: while true, rows that are not yet registered show a checkbox and registered
     * ones are dimmed.
     */
    private boolean cbIsVisible;
    /**
     * Whether the position-0 banner takes up space; when false, it is collapsed to zero size
     * rather than removed, so item positions stay offset by one.
     */
    private boolean isDisplaySeries;
    private SpHelper spHelper;

    /**
     * Called from the banner's register button. It does nothing in this class.
     */
    public void onRegisterAllBook() {

    }

    /**
     * Called from a book row's "more" icon and its author text, with the adapter position at click
     * time, which counts the banner row.
     */
    public void onItemClicked(View v, int position) {

    }

    /**
     * Called when a book row itself is tapped, with the adapter position read at click time (items
     * index + 1).
     */
    public void onItemClickDetail(View v, int position) {

    }

    public SearchSeriesResultListAdapter(Context context, SeriesSearchBanner seriesSearchBanner, List<Book> items, BookRepository bookRepository, boolean cbIsVisible, boolean isDisplaySeries, SpHelper spHelper) {
        this.context = context;
        this.items = items;
        this.seriesSearchBanner = seriesSearchBanner;
        this.bookRepository = bookRepository;
        this.cbIsVisible = cbIsVisible;
        this.isDisplaySeries = isDisplaySeries;
        this.spHelper = spHelper;
    }

    /**
     * Flips selection mode and rebinds every row so the checkboxes, alpha and card colours all
     * follow the new state.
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

    /**
     * Rebinding is enough to show or hide an existing banner, because onBindViewHolder applies the
     * sizing again through BannerViewHolder.setVisibility.
     */
    public void setDisplaySeries(boolean displaySeries) {
        this.isDisplaySeries = displaySeries;
        notifyDataSetChanged();
    }

    public boolean displaySeries() {
        return isDisplaySeries;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NORMAL: {
                return new BookViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result_list, parent, false));
            }
            case TYPE_SERIES: {
                // The banner is inflated with the adapter's context, not the parent's. It is sized
                // 0x0 here when hidden, so it reserves no space even before its first bind.
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_search_result_series, parent, false);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                if (isDisplaySeries) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    layoutParams.width = 0;
                    layoutParams.height = 0;
                }

                itemView.setLayoutParams(layoutParams);
                return new BannerViewHolder(itemView);
            }
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_SERIES:
                // Applied on every bind because isDisplaySeries can change after this holder was
                // created.
                if (isDisplaySeries) {
                    ((BannerViewHolder) holder).setVisibility(View.VISIBLE);
                } else {
                    ((BannerViewHolder) holder).setVisibility(View.GONE);
                }
                // The card and series block are made visible on each bind; when the flag is off,
                // the collapsed item view above keeps them from taking space.
                BannerViewHolder bookViewHolder = (BannerViewHolder) holder;
                bookViewHolder.cardView.setVisibility(View.VISIBLE);
                bookViewHolder.rlSeries.setVisibility(View.VISIBLE);
                bookViewHolder.seriesText.setText(seriesSearchBanner.seriesNameNew);
                // Builds "author/publisher" when both are present, otherwise uses whichever one
                // exists; when both are null, the previous text is left as it was.
                if (seriesSearchBanner.authorName != null) {
                    if (seriesSearchBanner.publisherName != null) {
                        bookViewHolder.authorName.setText(seriesSearchBanner.authorName + "/" + seriesSearchBanner.publisherName);
                    } else {
                        bookViewHolder.authorName.setText(seriesSearchBanner.authorName);
                    }
                } else {
                    if (seriesSearchBanner.publisherName != null) {
                        bookViewHolder.authorName.setText(seriesSearchBanner.publisherName);
                    }
                }
                // The series book count is put into a fixed label.
                bookViewHolder.seriesNum.setText("シリーズ作品　" + seriesSearchBanner.booksCount + "冊");

                // The genre id decides the foreign-book argument; the other settings are the same
                // as the book rows use.
                ImageUtil.loadImage(
                        seriesSearchBanner.imageUrl,
                        bookViewHolder.thumbnailImage,
                        null,
                        null,
                        null,
                        null,
                        true,
                        true,
                        bookRepository,
                        seriesSearchBanner.serverBookId,
                        BookUtil.isForeignBook(seriesSearchBanner.genreId),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null);

                // The listener is reset on each bind so it always routes to the current
                // onRegisterAllBook hook.
                bookViewHolder.buttonRegisterBook.setOnClickListener(v -> onRegisterAllBook());
                break;
            case TYPE_NORMAL:
                // Row positions are one past the item index because of the banner, e.g. position 1
                // binds items[0] and position 5 binds items[4].
                Book book = items.get(position - 1);
                BookViewHolder bookNormalViewHolder = (BookViewHolder) holder;
                // The checkbox never takes touches itself; it only shows book.isChecked(), so
                // checking state has to be changed through the row-click hook and a rebind.
                bookNormalViewHolder.cb.setEnabled(false);

                ImageUtil.loadImage(
                        book.imageUrl,
                        bookNormalViewHolder.thumbnailImage,
                        null,
                        null,
                        null,
                        null,
                        true,
                        true,
                        bookRepository,
                        book.serverBookId,
                        BookUtil.isForeignBook(book.genreId),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null);

                // Three display states: selection mode with a book that already exists (dimmed,
                // not selectable), selection mode with a new book (selectable), and normal mode.
                // Each branch sets every alpha, visibility and colour, because recycled holders
                // still carry whatever the previous bind set.
                if (cbIsVisible) {
                    // Books for which isExist() is true are drawn at 0.26 alpha with no checkbox
                    // and no menu, so they cannot be picked again.
                    if (book.isExist()) {
                        bookNormalViewHolder.titleText.setAlpha(0.26f);
                        bookNormalViewHolder.authorText.setAlpha(0.26f);
                        bookNormalViewHolder.seriesText.setAlpha(0.26f);
                        bookNormalViewHolder.salesDateText.setAlpha(0.26f);
                        bookNormalViewHolder.rating.setAlpha(0.26f);
                        bookNormalViewHolder.ratingText.setAlpha(0.26f);

                        // Red comment text and icon mark books that have a staff review; this same
                        // choice appears in all three branches.
                        if (book.staffReviewFlag) {
                            bookNormalViewHolder.commentCountText.setTextColor(context.getResources().getColor(R.color.text_red));
                            bookNormalViewHolder.commentIconImage.setImageResource(R.drawable.icon_comment_red);
                        } else {
                            bookNormalViewHolder.commentCountText.setTextColor(context.getResources().getColor(R.color.black_alpha_54));
                            bookNormalViewHolder.commentIconImage.setImageResource(R.drawable.icon_comment);
                        }
                        bookNormalViewHolder.commentCountText.setAlpha(0.26f);
                        bookNormalViewHolder.commentIconImage.setAlpha(0.26f);
                        bookNormalViewHolder.statusIconImage.setAlpha(0.26f);
                        bookNormalViewHolder.statusNameText.setAlpha(0.26f);
                        bookNormalViewHolder.thumbnailImage.setAlpha(0.26f);
                        bookNormalViewHolder.cb.setVisibility(View.GONE);
                        bookNormalViewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                        bookNormalViewHolder.more.setVisibility(View.GONE);
                        bookNormalViewHolder.authorText.setEnabled(false);
                    } else {
                        // A selectable book in selection mode is drawn at full opacity with its
                        // checkbox visible.
                        bookNormalViewHolder.titleText.setAlpha(1f);
                        bookNormalViewHolder.authorText.setAlpha(1f);
                        bookNormalViewHolder.seriesText.setAlpha(1f);
                        bookNormalViewHolder.salesDateText.setAlpha(1f);
                        bookNormalViewHolder.rating.setAlpha(1f);
                        bookNormalViewHolder.ratingText.setAlpha(1f);

                        if (book.staffReviewFlag) {
                            bookNormalViewHolder.commentCountText.setTextColor(context.getResources().getColor(R.color.text_red));
                            bookNormalViewHolder.commentIconImage.setImageResource(R.drawable.icon_comment_red);
                        } else {
                            bookNormalViewHolder.commentCountText.setTextColor(context.getResources().getColor(R.color.black_alpha_54));
                            bookNormalViewHolder.commentIconImage.setImageResource(R.drawable.icon_comment);
                        }
                        bookNormalViewHolder.commentCountText.setAlpha(1f);
                        bookNormalViewHolder.commentIconImage.setAlpha(1f);
                        bookNormalViewHolder.statusIconImage.setAlpha(1f);
                        bookNormalViewHolder.statusNameText.setAlpha(1f);
                        bookNormalViewHolder.thumbnailImage.setAlpha(1f);
                        bookNormalViewHolder.cb.setVisibility(View.VISIBLE);
                        bookNormalViewHolder.cb.setChecked(book.isChecked());
                        // A grey card background marks checked rows, e.g. a book with isChecked()
                        // true shows grey300 and an unchecked one shows white.
                        if (book.isChecked()) {
                            bookNormalViewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grey300));
                        } else {
                            bookNormalViewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                        }
                        // The overflow menu and the author link stay off throughout selection
                        // mode.
                        bookNormalViewHolder.more.setVisibility(View.GONE);
                        bookNormalViewHolder.authorText.setEnabled(false);
                    }
                } else {
                    // Normal mode: full opacity, no checkbox, and the "more" menu and author text
                    // become clickable.
                    bookNormalViewHolder.titleText.setAlpha(1f);
                    bookNormalViewHolder.authorText.setAlpha(1f);
                    bookNormalViewHolder.seriesText.setAlpha(1f);
                    bookNormalViewHolder.salesDateText.setAlpha(1f);
                    bookNormalViewHolder.rating.setAlpha(1f);
                    bookNormalViewHolder.ratingText.setAlpha(1f);

                    if (book.staffReviewFlag) {
                        bookNormalViewHolder.commentCountText.setTextColor(context.getResources().getColor(R.color.text_red));
                        bookNormalViewHolder.commentIconImage.setImageResource(R.drawable.icon_comment_red);
                    } else {
                        bookNormalViewHolder.commentCountText.setTextColor(context.getResources().getColor(R.color.black_alpha_54));
                        bookNormalViewHolder.commentIconImage.setImageResource(R.drawable.icon_comment);
                    }
                    bookNormalViewHolder.commentCountText.setAlpha(1f);
                    bookNormalViewHolder.commentIconImage.setAlpha(1f);
                    bookNormalViewHolder.statusIconImage.setAlpha(1f);
                    bookNormalViewHolder.statusNameText.setAlpha(1f);
                    bookNormalViewHolder.thumbnailImage.setAlpha(1f);
                    bookNormalViewHolder.cb.setVisibility(View.GONE);
                    bookNormalViewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    bookNormalViewHolder.more.setVisibility(View.VISIBLE);
                    bookNormalViewHolder.authorText.setEnabled(true);
                }

                // Positions are read when the click happens, not captured at bind, so they stay
                // correct after items are inserted or moved.
                bookNormalViewHolder.more.setOnClickListener(view -> {
                    onItemClicked(view, holder.getAdapterPosition());
                });

                bookNormalViewHolder.authorText.setOnClickListener(view -> {
                    onItemClicked(view, holder.getAdapterPosition());
                });

                holder.itemView.setOnClickListener(v -> onItemClickDetail(v, holder.getAdapterPosition()));
                bookNormalViewHolder.titleText.setText(book.title);
                // When the "needFormatAuthorName" preference is false, the stored normalized name
                // is preferred, and if it is empty the raw author name is trimmed and normalized
                // instead. When the preference is true, the raw author name is shown unchanged.
                if (!spHelper.getBoolean("needFormatAuthorName")) {
                    if (TextUtils.isEmpty(book.normalizeName))
                        bookNormalViewHolder.authorText.setText(Strings.trimSpaceWithNormalization(book.authorName));
                    else {
                        bookNormalViewHolder.authorText.setText(book.normalizeName);
                    }
                } else {
                    bookNormalViewHolder.authorText.setText(book.authorName);
                }


                // An empty or null sales date leaves the text as it is. Otherwise LocalDate.parse
                // expects ISO form such as "2020-04-01" and throws DateTimeParseException for
                // anything else.
                if (!TextUtils.isEmpty(book.salesDate)) {
                    LocalDate localDate = LocalDate.parse(book.salesDate);
                    bookNormalViewHolder.salesDateText.setText(localDate.format(DateTimeFormatter.ofPattern(context.getString(R.string.date_format_uuuu_mm_dd))));
                }

                // A missing average shows as zero stars.
                float totalStars = book.reviewAvg != null ? book.reviewAvg.floatValue() : 0;
                bookNormalViewHolder.rating.setRating(totalStars);
                // Both null and exactly 0.0 count as "no rating": the bar shows 0 and the text
                // becomes a grey dash. For example, 3.5 shows "3.5" in the normal colour.
                if (book.reviewAvg != null && book.reviewAvg.doubleValue() != 0.0) {
                    bookNormalViewHolder.ratingText.setTextColor(context.getResources().getColor(R.color.black_alpha_54));
                    bookNormalViewHolder.ratingText.setText(String.valueOf(totalStars));
                } else {
                    bookNormalViewHolder.ratingText.setText("ー");
                    bookNormalViewHolder.ratingText.setTextColor(context.getResources().getColor(R.color.grey400));
                }

                // The review count is shown as a plain number.
                bookNormalViewHolder.commentCountText.setText(String.valueOf(book.reviewCount));

                // The status is hidden with INVISIBLE, which keeps its space, so the row layout
                // does not shift when the asynchronous lookup fills it in.
                bookNormalViewHolder.statusIconImage.setVisibility(View.INVISIBLE);
                bookNormalViewHolder.statusNameText.setVisibility(View.INVISIBLE);
                // The repository is queried on the io scheduler and the result is delivered on the
                // main thread, because the views can only be touched there. Failures only go to
                // onError, which logs them.
                bookRepository
                        .findByBookId(book.serverBookId)
                        .asSingle()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(readBook -> {
                            // A null result means there is no local record for this server id, so
                            // the status views stay invisible.
                            if (readBook != null) {
                                BookViewHolder bookViewHolder1 = (BookViewHolder) holder;
                                bookViewHolder1.statusIconImage.setVisibility(View.VISIBLE);
                                bookViewHolder1.statusNameText.setVisibility(View.VISIBLE);
                                // A missing readState is shown as UNSPECIFIED instead of being
                                // passed to forCode.
                                ReadStatus status = readBook.readState != null ? ReadStatus.forCode(readBook.readState) : ReadStatus.UNSPECIFIED;
                                bookViewHolder1.statusIconImage.setImageResource(status.getIconResid());
                                bookViewHolder1.statusNameText.setText(status.getTitleResId());
                            }
                        }, this::onError);

                break;
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the banner. A null list gives zero rows, so the banner is not shown
        // either.
        return items != null ? items.size() + 1 : 0;
    }

    /**
     * Logs subscription errors from the read-status lookup without changing any view.
     */
    private void onError(Throwable throwable) {
        Timber.e(throwable);
    }

    /**
     * Holds the banner's child views, looked up once in the constructor.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        ImageView thumbnailImage;
        ImageView underImage;
        ConstraintLayout contentLayout;
        LinearLayout rlSeries;
        ImageView seriesIconImage;
        TextView seriesTitle;
        TextView seriesText;
        TextView authorName;
        TextView seriesNum;
        Button buttonRegisterBook;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            cardView = view.findViewById(R.id.cardView);
            thumbnailImage = view.findViewById(R.id.thumbnail_image);
            underImage = view.findViewById(R.id.under_image);
            contentLayout = view.findViewById(R.id.content_layout);
            rlSeries = view.findViewById(R.id.rl_series);
            seriesIconImage = view.findViewById(R.id.series_icon_image);
            seriesTitle = view.findViewById(R.id.series_title);
            seriesText = view.findViewById(R.id.series_text);
            authorName = view.findViewById(R.id.author_name);
            seriesNum = view.findViewById(R.id.series_num);
            buttonRegisterBook = view.findViewById(R.id.button_register_book);
        }

        /**
         * Changing visibility alone does not free the row's space in the list, so the layout
         * params are also set to 0x0 when hidden and back to match_parent by wrap_content when
         * visible.
         */
        public void setVisibility(int visibility) {
            itemView.setVisibility(visibility);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (visibility == View.VISIBLE) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                layoutParams.width = 0;
                layoutParams.height = 0;
            }

            itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Caches each book row's child views by id so that binding does not search the view tree
     * again.
     */
    public static class BookViewHolder extends BindingHolder<ItemSearchResultListBinding> {
        TextView titleText;
        TextView authorText;
        TextView seriesText;
        TextView salesDateText;
        ReadeeRatingBar rating;
        TextView ratingText;
        TextView commentCountText;
        ImageView commentIconImage;
        ImageView statusIconImage;
        TextView statusNameText;
        CardView cardView;
        ImageView thumbnailImage;
        RelativeLayout menuLayout;
        ImageView more;
        CheckBox cb;

        public BookViewHolder(View v) {
            super(v.getContext(), (ViewGroup) v.getParent(), v);
            titleText = v.findViewById(R.id.title_text);
            authorText = v.findViewById(R.id.author_text);
            seriesText = v.findViewById(R.id.series_text);
            salesDateText = v.findViewById(R.id.sales_date_text);
            rating = v.findViewById(R.id.rating);
            ratingText = v.findViewById(R.id.rating_text);
            commentCountText = v.findViewById(R.id.comment_count_text);
            commentIconImage = v.findViewById(R.id.comment_icon_image);
            statusIconImage = v.findViewById(R.id.status_icon_image);
            statusNameText = v.findViewById(R.id.status_name_text);
            cardView = v.findViewById(R.id.cardView);
            thumbnailImage = v.findViewById(R.id.thumbnail_image);
            menuLayout = v.findViewById(R.id.menu_layout);
            more = v.findViewById(R.id.more);
            cb = v.findViewById(R.id.cb);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the banner, so every other position maps to items[position - 1] in
        // onBindViewHolder.
        if (position == 0) {
            return TYPE_SERIES;
        }
        return TYPE_NORMAL;
    }
}
