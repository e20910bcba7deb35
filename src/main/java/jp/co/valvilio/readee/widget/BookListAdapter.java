/*
 * Feeds a RecyclerView with a header row showing book and author counts, one row per entry of
 * bookList, and an optional footer holding a create-shelf button. Each entry is a single book, a
 * series group (a book entry whose getSeriesDisplay is true) or a child shelf (isBook false), and
 * bindContent picks the branch that fills the shared item layout. imageResourceList is keyed by
 * the entry's index and supplies one cover URL or up to four grid images per row; adapter
 * positions are that index plus one because of the header. In checkbox mode a card click toggles a
 * book's checked flag and posts every checked book on EventBus, otherwise clicks go to
 * onItemClicked. Payload rebinds additionally reload cover images for entries that have an image
 * key.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.BookShelfRate;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.databinding.FooterBookShelfBinding;
import jp.co.valvilio.readee.databinding.HeaderListLayoutBinding;
import jp.co.valvilio.readee.databinding.ItemBookShelfListBinding;
import jp.co.valvilio.readee.di.component.FragmentComponent;
import jp.co.valvilio.readee.event.CreateShelfEvent;
import jp.co.valvilio.readee.event.MyBookEvent;
import jp.co.valvilio.readee.events.UpdateSelectBookShelfEvent;
import jp.co.valvilio.readee.model.ImageResourceForAdapter;
import jp.co.valvilio.readee.model.ReadStatus;
import jp.co.valvilio.readee.util.ImageUtil;
import jp.co.valvilio.readee.util.glide.GlideApp;
import jp.co.valvilio.readee.util.glide.model.BookAndBookShelf;
import jp.co.valvilio.readee.view.activity.MainActivity;
import jp.co.valvilio.readee.view.activity.SecondActivity;
import jp.co.valvilio.readee.view.setting.BookFilterLogic2;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Rows come from three layouts through BindingHolder, and all data arrives from the caller through
 * the constructor and setters. The list setters do not notify, so callers must trigger a refresh
 * after swapping data.
 */
public class BookListAdapter extends RecyclerView.Adapter<BindingHolder<ViewDataBinding>> {

    /**
     * Position 0 is the header, positions 1 to bookList.size() are content, and any later position
     * is the footer; getItemViewType maps positions to these codes.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_CONTENT = 1;
    private static final int VIEW_TYPE_FOOTER = 2;

    /**
     * Filled by component.inject in the constructor. The bind methods read preferences and pass
     * the repositories to ImageUtil.loadImage, so these must be set before any row is bound.
     */
    @Inject SpHelper spHelper;
    @Inject BookRepository bookRepository;
    @Inject BookImageRepository bookImageRepository;
    @Inject BookShelvesRepository bookShelvesRepository;

    Context mContext;

    /**
     * Entries shown as content rows; entry i sits at adapter position i + 1. setDatas replaces the
     * whole list, and its Book objects carry the checked flag that checkbox mode toggles.
     */
    private List<BookAndBookShelf> bookList = new ArrayList<>();
    private List<Integer> bookAndAuthorCount;
    /**
     * Mixed into the Glide signature of the empty-shelf placeholder so that each shelf and row
     * keeps its own cache entry.
     */
    private long bookShelf_id;
    /**
     * Checkbox selection mode. The card listeners read it when the click happens, so a toggle
     * takes effect even before rows are rebound.
     */
    private boolean cbIsVisible;
    private BookShelfRate bookShelfRate;
    private String serverId;
    /**
     * Footer presence. Change it only through setShowFooter so the insert or remove notification
     * matches getItemCount.
     */
    private boolean showFooter = false;
    /**
     * When false the header shows the dash placeholder instead of counts. Setting it does not
     * notify, so it applies on the next header bind.
     */
    private boolean showHeader = false;
    private BookFilterLogic2.ConditionHolder2 conditionHolder;
    private ArrayList<Integer> bookCountAndAuthorCount;
    /**
     * Rebuilt from scratch on every card click in checkbox mode and posted in MyBookEvent. It
     * holds one Book per checked plain row and every Book of a checked series row.
     */
    private List<Book> cbBookList = new ArrayList<>();
    /**
     * Cover data keyed by data index (adapter position minus one), so key i must describe bookList
     * entry i; a row without a key gets no new cover from this map.
     */
    private ConcurrentHashMap<Integer, ImageResourceForAdapter> imageResourceList;
    /**
     * Paging values that this adapter only stores and returns through its accessors; nothing here
     * reads them.
     */
    private int lastLimit = 1000;
    private int lastOffset = 0;
    /**
     * Taken from element 0 of the count list in the constructor, and updated again by the payload
     * branch that handles position 0.
     */
    private int bookCount = 0;
    private int count = 0;
    private Book bookBean;
    /**
     * Captured once in the constructor; its fontScale decides whether the finish-date unit is
     * shown in the rating line.
     */
    private Configuration configuration = null;
    private Handler handler = new Handler();
    /**
     * When true, the finish-date layout gets an extra 3dp top margin.
     */
    private boolean isBelowTiramisu = false;

    Context context;

    /**
     * Returns the book count taken from the count list, which is set independently of
     * bookList.size().
     */
    public int getBookCount() {
        return bookCount;
    }

    public int getLastLimit() {
        return lastLimit;
    }


    public void setLastLimit(int lastLimit) {
        this.lastLimit = lastLimit;
    }


    public int getLastOffset() {
        return lastOffset;
    }


    public void setLastOffset(int lastOffset) {
        this.lastOffset = lastOffset;
    }

    /**
     * Both contexts are kept. context inflates rows, resolves strings, colours and display metrics
     * and drives Glide, while the footer button checks either context for the hosting activity
     * type.
     */
    public BookListAdapter(FragmentComponent component, Context mContext, Context context, List<BookAndBookShelf> bookList, List<Integer> bookAndAuthorCount, boolean cbIsVisible, long bookShelf_id, String serverId, BookFilterLogic2.ConditionHolder2 conditionHolder, ArrayList<Integer> bookCountAndAuthorCount, ConcurrentHashMap<Integer, ImageResourceForAdapter> imageResourceList, boolean isBelowTiramisu) {
        super();
        // Injection comes first so spHelper and the repositories are set before any bind can run.
        component.inject(this);

        this.mContext = mContext;
        this.context = context;
        this.bookList = bookList;
        this.bookAndAuthorCount = bookAndAuthorCount;
        this.cbIsVisible = cbIsVisible;
        this.bookShelf_id = bookShelf_id;
        this.serverId = serverId;
        this.conditionHolder = conditionHolder;
        this.bookCountAndAuthorCount = bookCountAndAuthorCount;
        // Throws if the list is null or empty, so callers must pass at least the book count.
        // Element 1, the author count, is optional and defaults to 0 in bindHeader.
        this.bookCount = bookCountAndAuthorCount.get(0);
        this.imageResourceList = imageResourceList;
        this.configuration = context.getResources().getConfiguration();
        this.isBelowTiramisu = isBelowTiramisu;

    }

    /**
     * Swaps the backing list without notifying. The caller must call a notify method, and the
     * imageResourceList keys must be updated to match the new indices.
     */
    public void setDatas(List<BookAndBookShelf> data) {
        this.bookList = data;
    }

    /**
     * Also does not notify; pair it with setDatas so the index keys stay aligned with the rows.
     */
    public void setImageResourceList(ConcurrentHashMap<Integer, ImageResourceForAdapter> imageResourceList) {
        this.imageResourceList = imageResourceList;
    }

    @Override
    public BindingHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int type) {
        // Any unknown type code falls through to the header layout.
        switch (type) {
            case VIEW_TYPE_CONTENT:
                return createContent(parent);
            case VIEW_TYPE_FOOTER:
                return createFooter(parent);
            default:
                return createHeader(parent);
        }
    }

    @Override
    public void onBindViewHolder(BindingHolder<ViewDataBinding> holder, int position, List<Object> payloads) {
        // The base RecyclerView implementation performs the two-argument bind, so the payload
        // steps below run on top of a row that has already been fully bound.
        super.onBindViewHolder(holder, position, payloads);

        // No payload means a plain rebind.
        if (payloads == null || payloads.size() == 0) {
            onBindViewHolder(holder, position);
        } else {
            // Any exception thrown during the partial refresh is caught and dropped, so the row
            // keeps whatever the earlier bind produced.
            try {
                // Position 0 is handled only in this branch, which always returns, even when the
                // count condition below fails.
                if (holder.binding instanceof ItemBookShelfListBinding && position == 0) {
                    // Counts are refreshed only when the list has entries and showHeader is set,
                    // and the book count is cached into the field.
                    if (this.bookCountAndAuthorCount != null && this.bookCountAndAuthorCount.size() != 0 && showHeader) {
                        int bookCount = 0;
                        int authorCount = 0;
                        bookCount = bookCountAndAuthorCount.get(0);
                        this.bookCount = bookCount;
                        authorCount = bookCountAndAuthorCount.get(1);
                        HeaderListLayoutBinding binding = (HeaderListLayoutBinding) holder.binding;
                        String string = context.getString(R.string.bookshelf_header, bookCount, authorCount);
                        // If either count equals 999999999, the dash placeholder is shown instead
                        // of the formatted string.
                        if (999999999 != bookCount && 999999999 != authorCount) {
                            binding.textBookCount.setVisibility(View.VISIBLE);
                            binding.textBookCount.setText(string);
                        } else {
                            binding.textBookCount.setVisibility(View.VISIBLE);
                            binding.textBookCount.setText("- 冊 - 著者");
                        }
                    }
                    return;
                }
                // Content rows whose entry has a non-null key in imageResourceList are refreshed
                // here and then return. Every other row falls through to the full bind at the end.
                if (holder.binding instanceof ItemBookShelfListBinding) {
                    // 表紙
                    if (imageResourceList != null && imageResourceList.size() != 0 && position > 0 && position - 1 < imageResourceList.size()) {
                        int i = position - 1;
                        if (imageResourceList.get(i) != null) {
                            // bookFlag selects a single cover rather than a grid.
                            if (imageResourceList.get(i).bookFlag == true) {
                                ItemBookShelfListBinding binding = (ItemBookShelfListBinding) holder.binding;
                                //コンテントの表紙を作る
                                Book book = bookList.get(i).getBook();
                                if (book != null) {
                                    // For a book entry the repositories, book ids, the foreign
                                    // flag from BookUtil.isForeignBook and the release date go to
                                    // ImageUtil.loadImage along with the URL. Without a Book, all
                                    // of those arguments are null.
                                    ImageUtil.loadImage(imageResourceList.get(i).imageUrl, binding.coverImage, R.drawable.empty, R.drawable.noimage_error, null,null, false, false,bookRepository, book.bookId, BookUtil.isForeignBook(book.genreId),bookImageRepository, null, book.id, null, book.releaseDate, null);
                                } else {
                                    ImageUtil.loadImage(imageResourceList.get(i).imageUrl, binding.coverImage, R.drawable.empty, R.drawable.noimage_error, null,null, false, false,null, null,null, null, null, null, null, null, null);
                                }
                            } else {
                                // Otherwise the row shows a grid built from imageResource followed
                                // by bookImageList.
                                ItemBookShelfListBinding binding = (ItemBookShelfListBinding) holder.binding;
                                if (imageResourceList != null && imageResourceList.size() != 0 && position > 0 && position - 1 < imageResourceList.size() && position != 0 && position - 1 < imageResourceList.size()) {
                                    int imageCount = 0;
                                    // imageCount sums both lists, but stays 0 when the entry or
                                    // its imageResource is null. For example, 2 resources plus 3
                                    // book images give 5.
                                    if (imageResourceList.get(position - 1) != null && imageResourceList.get(position - 1).imageResource != null) {
                                        imageCount = imageResourceList.get(position - 1).imageResource.size() + imageResourceList.get(position - 1).bookImageList.size();
                                    }
                                    // With no images, the single cover view shows the empty-shelf
                                    // drawable and the grid is hidden.
                                    if (imageCount == 0) {
                                        binding.coverImage.setVisibility(View.VISIBLE);
                                        binding.llLvGridView.setVisibility(View.GONE);
                                        GlideApp.with(context)
                                                .load(R.drawable.my_bookshelf_empty_sub)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .placeholder(R.drawable.empty)
                                                .error(R.drawable.noimage_error)
                                                .error(R.drawable.noimage_error)
                                                .signature(new Key() {
                                                    @Override
                                                    public void updateDiskCacheKey(MessageDigest messageDigest) {
                                                        // The signature string joins the data index, the
                                                        // shelf id and a suffix: for position 3 and
                                                        // bookShelf_id 42 it is "242GRID". CHARSET is the
                                                        // constant inherited from Glide's Key interface.
                                                        messageDigest.update(("" + (position - 1) + bookShelf_id + "GRID").getBytes(CHARSET));
                                                    }
                                                })
                                                .into(binding.coverImage);
                                    } else {
                                        binding.coverImage.setVisibility(View.GONE);
                                        binding.llLvGridView.setVisibility(View.VISIBLE);
                                        binding.coverImageLvGv.setClickable(false);
                                        binding.coverImageLvGv.setPressed(false);
                                        binding.coverImageLvGv.setEnabled(false);

                                        // Copied into an effectively final local so the anonymous
                                        // adapter can capture it.
                                        int gridCount = imageCount;
                                        binding.coverImageLvGv.setAdapter(new BaseAdapter() {

                                            @Override
                                            public int getCount() {
                                                // Caps the grid at four cells: 6 images give 4
                                                // cells, 3 images give 3.
                                                return (gridCount == 0 ? 0 : (4 >= gridCount ? gridCount : 4));
                                            }

                                            @Override
                                            public Object getItem(int i) {
                                                return i;
                                            }

                                            @Override
                                            public long getItemId(int i) {
                                                return i;
                                            }

                                            // position1 is the grid cell index. position is the
                                            // outer adapter row captured from the enclosing
                                            // method, so position - 1 still addresses the shelf's
                                            // key.
                                            @Override
                                            public View getView(int position1, View view, ViewGroup viewGroup) {
                                                View rowView = view;
                                                class Holder {
                                                    ImageView imageView;
                                                }
                                                Holder holder;
                                                // Reuses convertView: a cell is inflated once and
                                                // its ImageView is kept in a tag holder.
                                                if (view == null) {
                                                    rowView = View.inflate(context, R.layout.grid_item_for_lv, null);
                                                    holder = new Holder();
                                                    holder.imageView = (ImageView) rowView.findViewById(R.id.gv_gv_item);
                                                    rowView.setTag(holder);
                                                } else {
                                                    holder = (Holder) view.getTag();
                                                    holder.imageView = (ImageView) rowView.findViewById(R.id.gv_gv_item);
                                                }

                                                // Cells are filled from imageResource first, then
                                                // continue into bookImageList, and fall back to the
                                                // empty drawable once both run out.
                                                if (imageResourceList != null && position - 1 >= 0 && position - 1 < imageResourceList.size()) {
                                                    if (imageResourceList.get(position - 1) != null && imageResourceList.get(position - 1).imageResource != null) {
                                                        if (imageResourceList.get(position - 1).imageResource.size() != 0) {
                                                            // Example with imageResource size 2 and
                                                            // bookImageList size 3: cells 0 and 1 load resources
                                                            // 0 and 1, and cells 2 and 3 load book images 0 and
                                                            // 1, because the index is shifted by the resource
                                                            // count.
                                                            if (imageResourceList.get(position - 1).imageResource.size() > position1) {
                                                                GlideApp.with(context).load(imageResourceList.get(position - 1).imageResource.get(position1)).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.empty).error(R.drawable.noimage_error).into(holder.imageView);
                                                            } else if (position1 - imageResourceList.get(position - 1).imageResource.size() < imageResourceList.get(position - 1).bookImageList.size()) {
                                                                //イメージにない物に対応
                                                                Book book = bookList.get(position - 1).getBook();
                                                                if (book != null) {
                                                                    ImageUtil.loadImage(imageResourceList.get(position - 1).bookImageList.get(position1 - imageResourceList.get(position - 1).imageResource.size()), holder.imageView, R.drawable.empty, R.drawable.noimage_error, null,null, false, false,bookRepository, book.bookId, BookUtil.isForeignBook(book.genreId),bookImageRepository, null, book.id, null, book.releaseDate, null);
                                                                } else {
                                                                    ImageUtil.loadImage(imageResourceList.get(position - 1).bookImageList.get(position1 - imageResourceList.get(position - 1).imageResource.size()), holder.imageView, R.drawable.empty, R.drawable.noimage_error, null,null, false, false,null, null,null, null, null, null, null, null, null);
                                                                }
                                                            } else {
                                                                GlideApp.with(context).load(R.drawable.empty).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.empty).error(R.drawable.noimage_error).into(holder.imageView);
                                                            }
                                                            // Returning here skips the second block, which only
                                                            // runs when imageResource is null or empty.
                                                            return rowView;
                                                        }
                                                    }
                                                }

                                                // Second source: bookImageList alone, indexed
                                                // directly by the cell number. Every missing piece
                                                // ends in the empty drawable.
                                                if (imageResourceList != null && position - 1 >= 0 && position - 1 < imageResourceList.size()) {
                                                    if (imageResourceList.get(position - 1) != null && imageResourceList.get(position - 1).bookImageList != null) {
                                                        if (imageResourceList.get(position - 1).bookImageList.size() != 0) {
                                                            if (position1 < imageResourceList.get(position - 1).bookImageList.size()) {
                                                                //イメージにない物に対応
                                                                Book book = bookList.get(position - 1).getBook();
                                                                if (book != null) {
                                                                    ImageUtil.loadImage(imageResourceList.get(position - 1).bookImageList.get(position1), holder.imageView, R.drawable.empty, R.drawable.noimage_error, null,null, false, false,bookRepository, book.bookId, BookUtil.isForeignBook(book.genreId),bookImageRepository, null, book.id, null, book.releaseDate, null);
                                                                } else {
                                                                    ImageUtil.loadImage(imageResourceList.get(position - 1).bookImageList.get(position1), holder.imageView, R.drawable.empty, R.drawable.noimage_error, null,null, false, false,null, null,null, null, null, null, null, null, null);
                                                                }
                                                            } else {
                                                                GlideApp.with(context).load(R.drawable.empty).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.empty).error(R.drawable.noimage_error).into(holder.imageView);
                                                            }
                                                        } else {
                                                            GlideApp.with(context).load(R.drawable.empty).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.empty).error(R.drawable.noimage_error).into(holder.imageView);
                                                        }
                                                    } else {
                                                        GlideApp.with(context).load(R.drawable.empty).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.empty).error(R.drawable.noimage_error).into(holder.imageView);
                                                    }
                                                } else {
                                                    GlideApp.with(context).load(R.drawable.empty).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.empty).error(R.drawable.noimage_error).into(holder.imageView);
                                                }
                                                return rowView;
                                            }
                                        });
                                    }
                                }
                            }
                            return;
                        }
                    }
                }
                // Reached for content positions the partial refresh did not handle, such as
                // entries without an image key.
                onBindViewHolder(holder, position);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onBindViewHolder(BindingHolder<ViewDataBinding> holder, int position) {
        // Each bind is wrapped so that a failing row logs its stack trace and binding continues
        // for the rest of the list.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_HEADER:
                try {
                    bindHeader(holder);
                } catch (Exception e) {
                    // エラー発生した場合はログ取って、何もしない
                    e.printStackTrace();
                }
                break;
            case VIEW_TYPE_FOOTER:
                try {
                    bindFooter(holder);
                } catch (Exception e) {
                    // エラー発生した場合はログ取って、何もしない
                    e.printStackTrace();
                }
                break;
            case VIEW_TYPE_CONTENT:
            default:
                try {
                    bindContent(holder, position);
                } catch (Exception e) {
                    // エラー発生した場合はログ取って、何もしない
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One header row, one row per entry, plus the footer when shown. 5 entries with the footer
        // give 7; a null or empty list still gives 1, or 2 with the footer.
        return 1 + (CollectionUtil.isNotEmpty(bookList) ? bookList.size() : 0)
                + (showFooter ? 1 : 0);
    }

    /**
     * get view type
     */
    @Override
    public int getItemViewType(int position) {
        // With 5 entries, position 0 is the header, 1 to 5 are content and 6 is the footer.
        // Positions past the content range are always reported as footer, so getItemCount must
        // count one only when showFooter is set.
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        } else if (position < (CollectionUtil.isNotEmpty(bookList) ? bookList.size() : 0) + 1) {
            return VIEW_TYPE_CONTENT;
        } else {
            return VIEW_TYPE_FOOTER;
        }
    }

    /**
     * Rows are inflated with the adapter's context rather than the parent's.
     */
    private BindingHolder<ViewDataBinding> createHeader(final ViewGroup parent) {
        return new BindingHolder<>(context, parent, R.layout.header_list_layout);
    }

    private BindingHolder<ViewDataBinding> createContent(final ViewGroup parent) {
        return new BindingHolder<>(context, parent, R.layout.item_book_shelf_list);
    }

    private BindingHolder<ViewDataBinding> createFooter(final ViewGroup parent) {
        return new BindingHolder<>(context, parent, R.layout.footer_book_shelf);
    }

    /**
     * 棚のBOOK削除して、棚のCB表示はtoggleメッソド
     */
    public void toggleCbVisible() {
        // Flips selection mode and rebinds every row, because book rows show or hide their
        // checkbox and shelf rows change their alpha and click behaviour.
        cbIsVisible = !cbIsVisible;
        notifyDataSetChanged();
    }

    /**
     * Sets selection mode explicitly and, like the toggle, rebinds all rows.
     */
    public void setCbIsVisible(boolean isVisible) {
        cbIsVisible = isVisible;
        notifyDataSetChanged();
    }

    /**
     * Public wrapper that rebinds all rows.
     */
    public void notifyDataSetChangeditem() {
        notifyDataSetChanged();
    }

    private void bindHeader(BindingHolder<ViewDataBinding> holder) {

        // A missing count list or a hidden header always shows the dash placeholder.
        if (bookCountAndAuthorCount == null || !showHeader) {
            HeaderListLayoutBinding binding = (HeaderListLayoutBinding) holder.binding;
            String string = context.getString(R.string.bookshelf_header, 0, 0);
            binding.textBookCount.setVisibility(View.VISIBLE);
            binding.textBookCount.setText("- 冊 - 著者");

        } else {

            // Each count is read separately and stays 0 when its index is missing, so a
            // one-element list shows its book count with 0 authors.
            int bookCount = 0;
            int authorCount = 0;
            try {
                bookCount = bookCountAndAuthorCount.get(0);
            } catch (Exception exception) {

            }
            try {
                authorCount = bookCountAndAuthorCount.get(1);
            } catch (Exception exception) {

            }

            // message
            HeaderListLayoutBinding binding = (HeaderListLayoutBinding) holder.binding;
            // header parse value
            String string = context.getString(R.string.bookshelf_header, bookCount, authorCount);

            // Only the book count is compared with 999999999 here; the author count is shown as
            // given.
            if (999999999 == bookCount) {
                binding.textBookCount.setVisibility(View.VISIBLE);
                binding.textBookCount.setText("- 冊 - 著者");
            } else {
                binding.textBookCount.setVisibility(View.VISIBLE);
                binding.textBookCount.setText(string);
            }
        }
    }

    private void bindContent(final BindingHolder<ViewDataBinding> holder, final int position) {
        // Position 0 has no entry, so it returns at once.
        if (position == 0) return;
        int dataPosition = position;
        // Data index: adapter position 3 maps to bookList entry 2.
        final int i = dataPosition - 1; // header insert 1
        if (holder.binding instanceof ItemBookShelfListBinding) {//book列
            if (i >= 0 && i < bookList.size()) {
                // Book rows need an entry that reports isBook and holds a non-null Book. This
                // block ends in a return, so the shelf handling below runs only for other entries.
                if (bookList != null && bookList.get(i) != null && i < bookList.size() && bookList.get(i).isBook() && bookList.get(i).getBook() != null) {
                    Book book = bookList.get(i).getBook();//book
                    ItemBookShelfListBinding binding = (ItemBookShelfListBinding) holder.binding;
                    BookAndBookShelf bookAndShelf = bookList.get(i);
                    // Series rows show the series name in place of author and publisher; isEBook
                    // adds the bracketed prefix.
                    if (bookAndShelf.getSeriesDisplay()) {
                        binding.authorText.setVisibility(View.GONE);
                        binding.seriesText.setVisibility(View.GONE);
                        binding.seriesTitle.setVisibility(View.VISIBLE);
                        if (isEBook(book)) {
                            binding.seriesTitle.setText("[電子]" + book.seriesNameNew);
                        } else {
                            binding.seriesTitle.setText(book.seriesNameNew);
                        }
                    } else {
                        binding.seriesTitle.setVisibility(View.GONE);
                        TextPaint paint = binding.authorText.getPaint();
                        float textWidth = 0;
                        float seriesTextWidth = 0;
                        String authorName = "";
                        // Author text source: the raw authorsName when the needFormatAuthorName
                        // preference is set or no normalized name exists, otherwise normalizeName.
                        if (spHelper.getBoolean("needFormatAuthorName") || null == book.normalizeName) {
                            authorName = book.authorsName;
                        } else {//デフォルトでnormal_nameを優先表示
                            authorName = book.normalizeName;
                        }
                        // Widths stay 0 for a missing name or seller, and that later decides which
                        // of the two labels is shown.
                        if (authorName != null && !authorName.isEmpty()) {
                            textWidth = paint.measureText(authorName);
                        }
                        // Pixel width needed on one line: the author text plus its start margin
                        // plus the seller text plus its start margin.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.authorText.getLayoutParams();
                        float marginStart = layoutParams.getMarginStart();

                        TextPaint seriesPaint = binding.seriesText.getPaint();
                        float seriesTextMarginStart = 0;
                        if (book.seller != null && !book.seller.isEmpty()) {
                            seriesTextWidth = seriesPaint.measureText(book.seller);
                            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) binding.seriesText.getLayoutParams();
                            seriesTextMarginStart = layoutParams2.getMarginStart();
                        }

                        float width = textWidth + marginStart + seriesTextWidth + seriesTextMarginStart;

                        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) binding.rl.getLayoutParams();
                        float allmarginStart = layoutParams1.getMarginStart();
                        float allmarginEnd = layoutParams1.getMarginEnd();

                        float mAllmarginStart = allmarginStart + allmarginEnd;
                        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                        // Available width starts from the screen width minus the card's start and
                        // end margins.
                        float screenWidth = metrics.widthPixels - mAllmarginStart;

                        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) binding.llAuthor.getLayoutParams();
                        float authorMarginEnd = relativeLayoutParams.getMarginEnd();
                        // A fixed 48dp for the read-status area and 10dp for each side margin,
                        // converted with dp2px.
                        float readstatusWidth = dp2px(48);//48dp
                        float margin = dp2px(10);//10dp

                        // Example at density 3 with zero layout margins on a 1080px screen: 1080 -
                        // 144.5 - 2 × 30.5 = 874.5px available.
                        screenWidth = screenWidth - authorMarginEnd - readstatusWidth - (margin * 2);

                        // With no seller only the author is shown; with no author only the seller
                        // is shown, and its text is set later from book.seller.
                        if (seriesTextWidth == 0) {//出版社なし
                            binding.authorText.setVisibility(View.VISIBLE);
                            binding.seriesText.setVisibility(View.GONE);
                            binding.authorText.setText(authorName);
                        } else if (textWidth == 0) {//作者名なし
                            binding.authorText.setVisibility(View.GONE);
                            binding.seriesText.setVisibility(View.VISIBLE);
                        } else {//作者名と出版社二つある
                            binding.seriesText.setVisibility(View.VISIBLE);
                            binding.authorText.setVisibility(View.VISIBLE);
                            // When both labels together exceed the available width, an author name
                            // longer than 12 characters is cut to its first 12 plus an ellipsis; a
                            // 15-character name becomes 12 characters and "...". Shorter names are
                            // kept and left to the layout.
                            if (width > screenWidth) {
                                if (authorName.length() > 12) {
                                    authorName = authorName.substring(0, 12) + "...";
                                    binding.authorText.setText(authorName);
                                } else {
                                    binding.authorText.setText(authorName);
                                }
                            } else {
                                binding.authorText.setText(authorName);
                            }
                        }
                    }

                    // Holders are recycled between book and shelf rows, so the grid is hidden and
                    // the alphas that the shelf branch dims to 0.26 are reset to 1.
                    binding.llLvGridView.setVisibility(View.GONE);
                    binding.coverImage.setVisibility(View.VISIBLE);
                    binding.coverImage.setAlpha((float) (1));
                    binding.authorText.setAlpha((float) (1));
                    binding.rating.setAlpha((float) (1));
                    binding.ratingText.setAlpha((float) (1));
                    binding.readStatusNameText.setAlpha((float) (1));
                    binding.readFinishUnit.setAlpha((float) (1));
                    //表紙
                    if (imageResourceList != null && imageResourceList.size() != 0 && position > 0) {
                        // The cover is loaded only when the entry has a non-null key in
                        // imageResourceList; otherwise nothing is loaded into the cover view.
                        if (i < imageResourceList.size()) {
                            if (imageResourceList.get(i) != null) {
                                if (book != null) {
                                    ImageUtil.loadImage(imageResourceList.get(i).imageUrl, binding.coverImage, R.drawable.empty, R.drawable.noimage_error, null, null, false, false, bookRepository, book.bookId, BookUtil.isForeignBook(book.genreId), bookImageRepository, null, book.id, null, book.releaseDate, null);
                                } else {
                                    ImageUtil.loadImage(imageResourceList.get(i).imageUrl, binding.coverImage, R.drawable.empty, R.drawable.noimage_error, null, null, false, false, null, null, null, null, null, null, null, null, null);
                                }
                            }
                        }
                    }

                    // The checkbox is display-only; its state changes through the card click
                    // below.
                    binding.cb.setEnabled(false);

                    // In selection mode a checked book gets the grey300 background on both the row
                    // and the card, and an unchecked one gets white.
                    if (cbIsVisible) {
                        binding.cb.setVisibility(View.VISIBLE);
                        binding.cb.setChecked(book.isChecked());
                        if (book.isChecked()) {
                            binding.rl.setBackgroundColor(ContextCompat.getColor(context, R.color.grey300));
                            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grey300));
                        } else {
                            binding.rl.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                        }
                    } else {
                        binding.cb.setVisibility(View.GONE);
                        binding.rl.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                        binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    }
                    // The lambda captures this row's Book and index i, so rebinding the holder
                    // replaces the listener for the new entry.
                    binding.cardView.setOnClickListener(view -> {
                        // cbIsVisible is read when the click happens, not when the row was bound.
                        if (cbIsVisible) {
                            book.setChecked(!book.isChecked());
                            binding.cb.setChecked(book.isChecked());
                            if (book.isChecked()) {
                                binding.rl.setBackgroundColor(ContextCompat.getColor(context, R.color.grey300));
                                binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grey300));
                            } else {
                                binding.rl.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                                binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                            }
                            StringBuffer stringBuffer = new StringBuffer();
                            // The whole list is rescanned on every click instead of adding or
                            // removing one book, so the posted list always reflects every checked
                            // entry.
                            cbBookList.clear();
                            for (int j = 0; j < bookList.size(); j++) {
                                BookAndBookShelf bookAndBookShelf = bookList.get(j);
                                if (bookAndBookShelf.isBook()) {
                                    Book currentBook = bookAndBookShelf.getBook();
                                    if (currentBook.isChecked()) {
                                        stringBuffer.append(j + ",");
                                        List<Book> bookList = bookAndBookShelf.getBookList();
                                        // A checked series row contributes all the books of its
                                        // series, each marked checked; a plain row contributes its
                                        // single Book.
                                        if (bookAndBookShelf.getSeriesDisplay() && bookList != null && !bookList.isEmpty()) {
                                            List<Book> checkedBookList = new ArrayList<>();
                                            for (Book b : bookList) {
                                                b.setChecked(true);
                                                checkedBookList.add(b);
                                            }
                                            cbBookList.addAll(checkedBookList);
                                        } else {
                                            bookBean = bookAndBookShelf.getBook();
                                            cbBookList.add(bookBean);
                                        }
                                    }
                                }
                            }
                            // Subscribers receive the full selection after each toggle.
                            EventBus.getDefault().post(new MyBookEvent(cbBookList));
                        } else if (!cbIsVisible) {
                            // Outside selection mode the row is reset to the unchecked look, and
                            // the click goes to onItemClicked with the data index.
                            binding.cb.setVisibility(View.GONE);
                            binding.rl.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                            onItemClicked(binding.coverImage, i);
                        }
                    });

                    // Long clicks return whatever onItemLongClicked reports, which decides whether
                    // the click is consumed.
                    binding.cardView.setOnLongClickListener(view -> {
                        return onItemLongClicked(binding.coverImage, i);
                    });
                    // The child-shelf views belong to shelf rows and are hidden for books.
                    binding.childShelfIcon.setVisibility(View.GONE);
                    binding.childShelfTitle.setVisibility(View.GONE);
                    // Series rows hide reading status and rating, and show the author and a count
                    // text built from getSeriesCount.
                    if (bookAndShelf.getSeriesDisplay()) {
                        binding.parentShelfTitle.setVisibility(View.GONE);
                        binding.seriesDisplayIcon.setVisibility(View.VISIBLE);
                        binding.seriesDisplayTitle.setVisibility(View.VISIBLE);
                        binding.readStatusIconImage.setVisibility(View.GONE);
                        binding.readStatusNameText.setVisibility(View.GONE);
                        binding.readFinishUnit.setVisibility(View.GONE);
                        binding.rating.setVisibility(View.GONE);
                        binding.ratingText.setVisibility(View.GONE);
                        binding.seriesTitle.setVisibility(View.VISIBLE);
                        binding.seriesDisplayAuthor.setVisibility(View.VISIBLE);
                        binding.seriesDisplayCount.setVisibility(View.VISIBLE);
                        //作者名のフォーマットなしのフラグをとる

                        if (spHelper.getBoolean("needFormatAuthorName") || null == book.normalizeName) {
                            binding.seriesDisplayAuthor.setText(book.authorsName);
                        } else {//デフォルトでnormal_nameを優先表示
                            binding.seriesDisplayAuthor.setText(book.normalizeName);
                        }
                        binding.seriesDisplayCount.setText(context.getString(R.string.series_display_count, bookAndShelf.getSeriesCount()));
                    } else {
                        binding.parentShelfTitle.setVisibility(View.VISIBLE);
                        if (isEBook(book)) {//[電子書籍]　のプレフィックス
                            // The prefix is added only if the title does not already contain it,
                            // so it never appears twice.
                            if (!book.title.contains("[電子]")) {
                                binding.parentShelfTitle.setText("[電子]" + book.title);
                            } else {
                                binding.parentShelfTitle.setText(book.title);
                            }
                        } else {
                            binding.parentShelfTitle.setText(book.title);
                        }
                        binding.seriesDisplayIcon.setVisibility(View.GONE);
                        binding.seriesDisplayTitle.setVisibility(View.GONE);
                        binding.seriesTitle.setVisibility(View.GONE);
                        binding.readStatusIconImage.setVisibility(View.VISIBLE);
                        ReadStatus readStatus = null;
                        // A null readState maps to UNSPECIFIED, so the icon and title lookups
                        // always have a value.
                        if (null != book.readState) {
                            readStatus = ReadStatus.forCode(book.readState);
                        } else {
                            readStatus = ReadStatus.UNSPECIFIED;
                        }
                        binding.readStatusIconImage.setImageResource(readStatus.getIconResid());

                        // The rating row's params are edited in place and then set back so the new
                        // height is applied.
                        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) binding.rlRating.getLayoutParams();

                        // The finish date replaces the status name only for READ books that have a
                        // date and a font scale of at most 1.1; at a scale of 1.3 the status name
                        // is shown instead.
                        if (readStatus.equals(ReadStatus.READ) && book.finishReadDate != null && configuration != null && configuration.fontScale <= 1.1F) {
                            // The extra 3dp top margin is applied only when isBelowTiramisu is
                            // true.
                            if(isBelowTiramisu) {
                                relativeParams.topMargin = (int) dp2px(3);
                            }
                            relativeParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                            binding.rlRating.setLayoutParams(relativeParams);
                            // INVISIBLE rather than GONE keeps the status name's space in the
                            // layout.
                            binding.readStatusNameText.setVisibility(View.INVISIBLE);
                            binding.readFinishUnit.setVisibility(View.VISIBLE);

                            //読了日を表示
                            String finishReadDateStr = DateUtil.dateToApiDateString2(book.finishReadDate);
                            binding.readFinishDate.setText(finishReadDateStr);

                        } else {
                            // Otherwise the rating row has a fixed 20dp height and shows the
                            // status title.
                            relativeParams.height = (int) dp2px(20);
                            binding.rlRating.setLayoutParams(relativeParams);
                            binding.readStatusNameText.setVisibility(View.VISIBLE);
                            binding.readFinishUnit.setVisibility(View.GONE);
                            binding.readStatusNameText.setText(readStatus.getTitleResId());
                        }
                        binding.rating.setVisibility(View.VISIBLE);
                        binding.ratingText.setVisibility(View.VISIBLE);
                        // A null rating counts as 0, which is shown as the long dash; 3.5 is shown
                        // as "3.5".
                        float rating = book.rating == null ? 0f
                                : book.rating.floatValue();
                        binding.rating.setRating(rating);
                        if (rating == 0f) {
                            binding.ratingText.setText("ー");
                        } else {
                            binding.ratingText.setText(String.valueOf(rating));
                        }
                        binding.seriesDisplayAuthor.setVisibility(View.GONE);
                        binding.seriesDisplayCount.setVisibility(View.GONE);
                    }

                    // The public icon is hidden on every row when the all_no_public preference is
                    // "1"; otherwise it appears for non-series books whose share_flag is 0.
                    if (!"1".equals(spHelper.getString("all_no_public"))) {//全部非共有フラグ
                        if (book.share_flag == 0 && !bookAndShelf.getSeriesDisplay()) {
                            binding.ivPublic.setVisibility(View.VISIBLE);
                        } else {
                            binding.ivPublic.setVisibility(View.GONE);
                        }
                    } else {
                        binding.ivPublic.setVisibility(View.GONE);
                    }

                    // Set for every book row, so the seller label has text even in the branch that
                    // only made it visible.
                    binding.seriesText.setText(book.seller);
                    binding.tvCount.setVisibility(View.GONE);
                    return;
                }
            }
            if (i >= 0 && i < bookList.size()) {
                // Shelf rows are the entries whose isBook is false; they use the image grid
                // instead of a single cover.
                if (bookList != null && bookList.get(i) != null && i < bookList.size() && !bookList.get(i).isBook()) {
                    ItemBookShelfListBinding binding = (ItemBookShelfListBinding) holder.binding;
                    //表紙
                    binding.coverImage.setVisibility(View.GONE);
                    // The grid is visible by default and is swapped back for the single cover when
                    // the shelf has no images.
                    binding.llLvGridView.setVisibility(View.VISIBLE);
                    binding.authorText.setVisibility(View.VISIBLE);
                    binding.rating.setVisibility(View.VISIBLE);
                    binding.ratingText.setVisibility(View.VISIBLE);
                    // Same grid logic as the payload refresh, keyed by data index i.
                    if (imageResourceList != null && imageResourceList.size() != 0 && position > 0 && position - 1 < imageResourceList.size()) {
                        if (position != 0 && i < imageResourceList.size()) {
                            int imageCount = 0;
                            if (imageResourceList.get(i) != null && imageResourceList.get(i).imageResource != null) {
                                imageCount = imageResourceList.get(i).imageResource.size() + imageResourceList.get(i).bookImageList.size();
                            }
                            if (imageCount == 0) {
                                binding.coverImage.setVisibility(View.VISIBLE);
                                binding.llLvGridView.setVisibility(View.GONE);
                                GlideApp.with(context)
                                        .load(R.drawable.my_bookshelf_empty_sub)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .placeholder(R.drawable.empty)
                                        .error(R.drawable.noimage_error)
                                        .error(R.drawable.noimage_error)
                                        .signature(new Key() {
                                            @Override
                                            public void updateDiskCacheKey(MessageDigest messageDigest) {
                                                messageDigest.update(("" + (position - 1) + bookShelf_id + "GRID").getBytes(CHARSET));
                                            }
                                        })
                                        .into(binding.coverImage);
                            } else {
                                binding.coverImage.setVisibility(View.GONE);
                                binding.llLvGridView.setVisibility(View.VISIBLE);
                                binding.coverImageLvGv.setClickable(false);
                                binding.coverImageLvGv.setPressed(false);
                                binding.coverImageLvGv.setEnabled(false);
                                // The grid shows at most four images; for example, 2 resources and
                                // 1 book image give 3 cells.
                                int gridCount = imageCount;
                                binding.coverImageLvGv.setAdapter(new BaseAdapter() {

                                    @Override
                                    public int getCount() {
                                        return (gridCount == 0 ? 0 : (4 >= gridCount ? gridCount : 4));
                                    }

                                    @Override
                                    public Object getItem(int i) {
                                        return i;
                                    }

                                    @Override
                                    public long getItemId(int i) {
                                        return i;
                                    }

                                    @Override
                                    public View getView(int position1, View view, ViewGroup viewGroup) {
                                        View rowView = view;
                                        class Holder {
                                            ImageView imageView;
                                        }
                                        Holder holder;
                                        if (view == null) {
                                            rowView = View.inflate(context, R.layout.grid_item_for_lv, null);
                                            holder = new Holder();
                                            holder.imageView = (ImageView) rowView.findViewById(R.id.gv_gv_item);
                                            rowView.setTag(holder);
                                        } else {
                                            holder = (Holder) view.getTag();
                                            holder.imageView = (ImageView) rowView.findViewById(R.id.gv_gv_item);
                                        }

                                        // Resources come first, then bookImageList with the index
                                        // shifted by the resource count, then the empty drawable.
                                        if (imageResourceList != null && position - 1 >= 0 && position - 1 < imageResourceList.size()) {
                                            if (imageResourceList.get(position - 1) != null && imageResourceList.get(position - 1).imageResource != null) {
                                                if (imageResourceList.get(position - 1).imageResource.size() != 0) {
                                                    if (imageResourceList.get(position - 1).imageResource.size() > position1) {//先端イメージからgridを表示する
                                                        GlideApp.with(context).load(imageResourceList.get(position - 1).imageResource.get(position1)).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.empty).error(R.drawable.noimage_error).into(holder.imageView);
                                                    } else if (position1 - imageResourceList.get(position - 1).imageResource.size() < imageResourceList.get(position - 1).bookImageList.size()) {//イメージにない物に対応
                                                        Book book = bookList.get(position - 1).getBook();
                                                        if (book != null) {
                                                            ImageUtil.loadImage(imageResourceList.get(position - 1).bookImageList.get(position1 - imageResourceList.get(position - 1).imageResource.size()), holder.imageView, R.drawable.empty, R.drawable.noimage_error, null, null, false, false, bookRepository, book.bookId, BookUtil.isForeignBook(book.genreId), bookImageRepository, null, book.id, null, book.releaseDate, null);
                                                        } else {
                                                            ImageUtil.loadImage(imageResourceList.get(position - 1).bookImageList.get(position1 - imageResourceList.get(position - 1).imageResource.size()), holder.imageView, R.drawable.empty, R.drawable.noimage_error, null, null, false, false, null, null, null, null, null, null, null, null, null);
                                                        }
                                                    } else {
                                                        GlideApp.with(context).load(R.drawable.empty).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.empty).error(R.drawable.noimage_error).into(holder.imageView);
                                                    }
                                                    return rowView;
                                                }
                                            }
                                        }

                                        // Reached only when imageResource is null or empty;
                                        // bookImageList is then indexed directly by cell.
                                        if (imageResourceList != null && position - 1 >= 0 && position - 1 < imageResourceList.size()) {
                                            if (imageResourceList.get(position - 1) != null && imageResourceList.get(position - 1).bookImageList != null) {
                                                if (imageResourceList.get(position - 1).bookImageList.size() != 0) {
                                                    if (position1 < imageResourceList.get(position - 1).bookImageList.size()) {//イメージにない物に対応
                                                        Book book = bookList.get(position - 1).getBook();
                                                        if (book != null) {
                                                            ImageUtil.loadImage(imageResourceList.get(position - 1).bookImageList.get(position1), holder.imageView, R.drawable.empty, R.drawable.noimage_error, null, null, false, false, bookRepository, book.bookId, BookUtil.isForeignBook(book.genreId), bookImageRepository, null, book.id, null, book.releaseDate, null);
                                                        } else {
                                                            ImageUtil.loadImage(imageResourceList.get(position - 1).bookImageList.get(position1), holder.imageView, R.drawable.empty, R.drawable.noimage_error, null, null, false, false, null, null, null, null, null, null, null, null, null);
                                                        }
                                                    } else {
                                                        GlideApp.with(context).load(R.drawable.empty).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.empty).error(R.drawable.noimage_error).into(holder.imageView);
                                                    }
                                                } else {
                                                    GlideApp.with(context).load(R.drawable.empty).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.empty).error(R.drawable.noimage_error).into(holder.imageView);
                                                }
                                            } else {
                                                GlideApp.with(context).load(R.drawable.empty).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.empty).error(R.drawable.noimage_error).into(holder.imageView);
                                            }
                                        } else {
                                            GlideApp.with(context).load(R.drawable.empty).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.empty).error(R.drawable.noimage_error).into(holder.imageView);
                                        }
                                        return rowView;
                                    }
                                });
                            }
                        }
                    }

                    // Shelf rows are never selectable, so the checkbox is always hidden and the
                    // background is white.
                    binding.cb.setEnabled(false);
                    binding.cb.setVisibility(View.GONE);
                    binding.rl.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    if (!"1".equals(spHelper.getString("all_no_public"))) {//全部非共有フラグ
                        // Shelves use their own shareFlag for the public icon.
                        if (bookList.get(i).getBookShelf().shareFlag == 0) {
                            binding.ivPublic.setVisibility(View.VISIBLE);
                        } else {
                            binding.ivPublic.setVisibility(View.GONE);
                        }
                    } else {
                        binding.ivPublic.setVisibility(View.GONE);
                    }
                    // Shelf rows show the child-shelf icon and title and hide every book and
                    // series title.
                    binding.childShelfIcon.setVisibility(View.VISIBLE);
                    binding.childShelfTitle.setVisibility(View.VISIBLE);
                    binding.parentShelfTitle.setVisibility(View.GONE);

                    binding.seriesDisplayIcon.setVisibility(View.GONE);
                    binding.seriesDisplayTitle.setVisibility(View.GONE);
                    binding.seriesTitle.setVisibility(View.GONE);

                    binding.seriesDisplayAuthor.setVisibility(View.GONE);
                    binding.seriesDisplayCount.setVisibility(View.GONE);

                    // In selection mode the shelf is dimmed to 0.26 alpha. Its click listener only
                    // keeps it dimmed and never calls onItemClicked, so shelves cannot be opened
                    // while books are being chosen.
                    if (cbIsVisible) {
                        binding.llLvGridView.setAlpha((float) (0.26));
                        binding.childShelfIcon.setAlpha((float) (0.26));
                        binding.childShelfTitle.setAlpha((float) (0.26));
                        binding.tvCount.setAlpha((float) (0.26));
                        binding.authorText.setAlpha((float) (0.26));
                        binding.rating.setAlpha((float) (0.26));
                        binding.ratingText.setAlpha((float) (0.26));
                        binding.readStatusNameText.setAlpha((float) (0.26));
                        binding.readFinishUnit.setAlpha((float) (0.26));
                        binding.cardView.setOnClickListener(v -> {
                            binding.coverImage.setAlpha((float) (0.26));
                            binding.childShelfIcon.setAlpha((float) (0.26));
                            binding.childShelfTitle.setAlpha((float) (0.26));
                            binding.tvCount.setAlpha((float) (0.26));
                            binding.authorText.setAlpha((float) (0.26));
                            binding.rating.setAlpha((float) (0.26));
                            binding.ratingText.setAlpha((float) (0.26));
                            binding.readStatusNameText.setAlpha((float) (0.26));
                            binding.readFinishUnit.setAlpha((float) (0.26));
                            binding.cb.setVisibility(View.GONE);
                            binding.rl.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                        });
                    } else {
                        binding.llLvGridView.setAlpha((float) (1));
                        binding.childShelfIcon.setAlpha((float) (1));
                        binding.childShelfTitle.setAlpha((float) (1));
                        binding.tvCount.setAlpha((float) (1));
                        binding.authorText.setAlpha((float) (1));
                        binding.rating.setAlpha((float) (1));
                        binding.ratingText.setAlpha((float) (1));
                        binding.readStatusNameText.setAlpha((float) (1));
                        binding.readFinishUnit.setAlpha((float) (1));
                        binding.cardView.setOnClickListener(v -> {
                            binding.llLvGridView.setAlpha((float) (1));
                            binding.childShelfIcon.setAlpha((float) (1));
                            binding.childShelfTitle.setAlpha((float) (1));
                            binding.tvCount.setAlpha((float) (1));
                            binding.authorText.setAlpha((float) (1));
                            binding.rating.setAlpha((float) (1));
                            binding.ratingText.setAlpha((float) (1));
                            binding.readStatusNameText.setAlpha((float) (1));
                            binding.readFinishUnit.setAlpha((float) (1));
                            binding.cb.setVisibility(View.GONE);
                            binding.rl.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                            // Outside selection mode the click restores full alpha before passing
                            // the data index to the click hook.
                            onItemClicked(binding.coverImage, i);
                        });
                    }
                    // Long clicks go to the same hook as book rows.
                    binding.cardView.setOnLongClickListener(v -> {
                        return onItemLongClicked(binding.coverImage, i);
                    });
                    binding.readStatusIconImage.setVisibility(View.GONE);
                    binding.readStatusNameText.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) binding.rlRating.getLayoutParams();
                    // Shelf rows always use the fixed 20dp rating height and hide reading status,
                    // because a recycled book row may have switched the height to wrap content.
                    relativeParams.height = (int) dp2px(20);
                    binding.rlRating.setLayoutParams(relativeParams);
                    binding.readFinishUnit.setVisibility(View.GONE);
                    // The shelf name is set only when the entry holds a BookShelf.
                    if (i >= 0 && i < bookList.size() && bookList.get(i) != null && bookList.get(i).getBookShelf() != null) {
                        binding.childShelfTitle.setText(bookList.get(i).getBookShelf().name);//棚名
                    }
                    binding.tvCount.setVisibility(View.VISIBLE);

                    if (i >= 0 && i < bookList.size() && bookList.get(i) != null && bookList.get(i).getBookShelf() != null) {
                        binding.ratingText.setText("ー");
                        // The shelf rating is a string on the entry. A null, empty or unparsable
                        // value shows the long dash and 0 stars; "4.2" shows as text and 4.2
                        // stars.
                        if (bookList.get(i).rating == null) {
                            binding.ratingText.setText("ー");
                            binding.rating.setRating(Float.parseFloat("0.0"));
                        } else {
                            BookAndBookShelf bookAndShelf = bookList.get(i);
                            if (TextUtils.isEmpty(bookAndShelf.rating)) {
                                binding.ratingText.setText("ー");
                                binding.rating.setRating(Float.parseFloat("0.0"));
                            } else {
                                try {
                                    binding.ratingText.setText(bookAndShelf.rating);
                                    binding.rating.setRating(Float.parseFloat(bookAndShelf.rating));
                                } catch (Exception e) {
                                    binding.ratingText.setText("ー");
                                    binding.rating.setRating(Float.parseFloat("0.0"));
                                }
                            }
                        }
                        // Authors are a slash-separated string; null or empty clears the label.
                        if (bookList.get(i).authors == null || "".equals(bookList.get(i).authors)) {
                            binding.authorText.setText("");
                        } else {
                            if (!spHelper.getBoolean("needFormatAuthorName")) {//フォマーしてるか
                                if (!TextUtils.isEmpty(bookList.get(i).authors)) {
                                    // Without the format preference, names are split on "/", empty
                                    // parts are dropped and duplicates are removed in first-seen
                                    // order: "A/B//A" gives A and B.
                                    String[] authors = bookList.get(i).authors.split("/");
                                    LinkedHashSet set = new LinkedHashSet();
                                    for (String str : authors) {
                                        if (null != str && !TextUtils.isEmpty(str)) {
                                            set.add(str);
                                        }
                                    }
                                    // Arrays.toString gives "[A, B]"; removing the brackets and
                                    // turning ", " into "/" yields "A/B".
                                    binding.authorText.setText(Arrays.toString(set.toArray()).replace("[", "").replace("]", "").replace(", ", "/"));
                                }
                            } else {//フォマーー済みを表示
                                // With the preference set, the string is shown unchanged.
                                binding.authorText.setText("" + bookList.get(i).authors);
                            }
                        }
                    } else {
                        // Entries without a BookShelf get empty author text and no rating.
                        binding.authorText.setText("");
                        binding.ratingText.setText("ー");
                        binding.rating.setRating(Float.parseFloat("0.0"));
                    }
                    return;
                }
            }
            // Fallback for entries that neither branch accepts, such as a null entry or a book
            // entry without a Book: only the checkbox is hidden, and the other views keep their
            // recycled state.
            ItemBookShelfListBinding binding = (ItemBookShelfListBinding) holder.binding;
            binding.cb.setEnabled(false);
            binding.cb.setVisibility(View.GONE);
        }
    }

    private List<BookShelf> findBookShlefLooper(String parentId, ArrayList<String> selfIdList, ArrayList<String> noFriendShelfIdList, boolean shareIsNull) {
        ArrayList<BookShelf> bookShelves = new ArrayList<>();
        if (null == parentId || parentId.length() == 0) {
            //私の棚
            BookShelf bookShelf = new BookShelf();
            bookShelf.id = 1L;
            bookShelf.serverId = "111111";
            bookShelf.sortOrder = 1;
            bookShelves.add(bookShelf);
            return bookShelves;
        } else {
            List<BookShelf> bookShelfList = bookRepository.findSonBookShelfsNotIncludParentBookShelf(parentId, null);
            for (BookShelf bookShelf : bookShelfList) {
                if (shareIsNull) {
                    if (selfIdList != null && noFriendShelfIdList != null && (!selfIdList.contains(bookShelf.serverId) && noFriendShelfIdList.contains(bookShelf.serverId))) {//非共有棚を排除
                        continue;
                    }
                    bookShelves.add(bookShelf);
                    List<BookShelf> selfList = findBookShlefLooper(bookShelf.serverId, selfIdList, noFriendShelfIdList, shareIsNull);
                    bookShelves.addAll(selfList);
                } else {
                    if (selfIdList.contains(bookShelf.serverId) && !noFriendShelfIdList.contains(bookShelf.serverId)) {
                        bookShelves.add(bookShelf);
                        List<BookShelf> selfList = findBookShlefLooper(bookShelf.serverId, selfIdList, noFriendShelfIdList, shareIsNull);
                        bookShelves.addAll(selfList);
                    } else {
                        continue;
                    }
                }
            }
            return bookShelves;
        }
    }

    private void bindFooter(BindingHolder<ViewDataBinding> holder) {
        // The footer only wires the create-shelf button; it has no data to bind.
        final FooterBookShelfBinding binding = (FooterBookShelfBinding) holder.binding;
        binding.shelfCreateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event code is 1 when either context is MainActivity and 2 when either is
                // SecondActivity; with any other host the click does nothing. Since && binds
                // tighter than ||, each side of || is its own null-and-type test.
                if (null != mContext && (mContext instanceof MainActivity) || (null != context && context instanceof MainActivity)) {
                    EventBus.getDefault().post(new CreateShelfEvent(1));
                } else if (null != mContext && (mContext instanceof SecondActivity) || (null != context && context instanceof SecondActivity)) {
                    EventBus.getDefault().post(new CreateShelfEvent(2));
                }
            }
        });
    }

    private void onDeleteBookSuccess(boolean isSuccess) {
        EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
    }

    private void onError(Throwable throwable) {
        Timber.e(throwable);
    }

    /**
     * Hook called with the cover view and data index when a row is tapped outside selection mode;
     * empty here.
     */
    public void onItemClicked(ImageView imageView, int index) {

    }

    /**
     * Hook for long clicks; returning false here leaves the event unconsumed.
     */
    public boolean onItemLongClicked(ImageView imageView, int index) {
        boolean handled = false;
        return handled;

    }

    /**
     * Makes no notify call; the header picks up the flag on its next bind.
     */
    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    /**
     * Set footer and call {@link #notifyItemInserted} or {@link #notifyItemRemoved} with the boolean param.
     *
     * @param showFooter must show footer or not
     */
    public void setShowFooter(boolean showFooter) {
        // Notifications are sent only on an actual change, so repeated calls with the same value
        // do nothing.
        if (this.showFooter != showFooter) {
            this.showFooter = showFooter;
            if (showFooter) {
                // After the flag is set, the count already includes the footer, so its position is
                // the new last index: 5 entries give a count of 7 and position 6.
                notifyItemInserted(getItemCount() - 1);
            } else {
                // After the flag is cleared, the count has shrunk by one, so the old footer
                // position equals the new count: 5 entries give a count of 6, and the removed
                // position is 6.
                notifyItemRemoved(getItemCount());
            }
        }
    }

    @Override
    public void onViewRecycled(BindingHolder<ViewDataBinding> holder) {
        try {
            if (null != holder) {
                if (holder.binding instanceof ItemBookShelfListBinding) {
                    ItemBookShelfListBinding binding = (ItemBookShelfListBinding) holder.binding;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onViewRecycled(holder);
    }

    private boolean isEBook(Book book) {
        // A book counts as electronic when itemNumber is non-empty and is not the literal text
        // "null".
        if (book.itemNumber != null && !TextUtils.isEmpty(book.itemNumber) && !"null".equals(book.itemNumber)) {//[電子書籍]　のプレフィックス
            return true;
        } else {
            return false;
        }
    }

    private float dp2px(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 makes the later int casts round to the nearest pixel: at density 2.625, 20dp
        // gives 53.0 and casts to 53.
        return (float) (dp * density + 0.5);
    }
}
