/*
 * Feeds a RecyclerView grid whose tiles are either single books or bookshelves, with an optional
 * footer after them that holds a create-shelf button. A tile's data comes from bookList. Its
 * pictures come from imageResourceList, a map keyed by the same adapter positions, so the two have
 * to stay aligned by position whenever either is replaced. A book tile shows one cover loaded from
 * a URL. A shelf tile shows a nested grid of up to nine thumbnails, built by an inline
 * BaseAdapter, or a single empty-shelf picture when it has none. The cbIsVisible flag switches on
 * selection mode: tapping a book then toggles its checked state and posts every chosen book on the
 * default EventBus, while outside that mode taps go to the overridable onItemClicked and
 * onItemLongClicked hooks.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.FooterBookShelfBinding;
import jp.co.valvilio.readee.databinding.ItemBookShelfGridBinding;
import jp.co.valvilio.readee.di.component.FragmentComponent;
import jp.co.valvilio.readee.event.CreateShelfEvent;
import jp.co.valvilio.readee.event.MyBookEvent;
import jp.co.valvilio.readee.model.ImageResourceForAdapter;
import jp.co.valvilio.readee.util.ImageUtil;
import jp.co.valvilio.readee.util.glide.GlideApp;
import jp.co.valvilio.readee.util.glide.model.BookAndBookShelf;
import jp.co.valvilio.readee.view.activity.MainActivity;
import jp.co.valvilio.readee.view.activity.SecondActivity;
import jp.co.valvilio.readee.view.setting.BookFilterLogic2;

import org.greenrobot.eventbus.EventBus;

/**
 * The holder's binding is an ItemBookShelfGridBinding for tiles or a FooterBookShelfBinding for
 * the footer, and the bind code uses instanceof checks or casts to tell them apart.
 */
public class BookGridAdapter extends RecyclerView.Adapter<BindingHolder<ViewDataBinding>> {
    /**
     * Content covers every position below bookList.size(). The footer is the single position after
     * the content and exists only while showFooter is set.
     */
    public static final int VIEW_TYPE_CONTENT = 1;
    public static final int VIEW_TYPE_FOOTER = 2;
    /**
     * Two contexts are kept. context inflates views, resolves resources and drives Glide, while
     * bindFooter checks both contexts to find which activity hosts the list.
     */
    Context context;
    Context mContext;
    /**
     * Each entry is either a book or a shelf, told apart by isBook. Both the constructor and
     * setDatas store the given list reference itself.
     */
    private List<BookAndBookShelf> bookList = new ArrayList<>();
    /**
     * Mixed into the Glide signature of the empty-shelf picture, so the tiles of different shelves
     * get separate cache keys.
     */
    private long bookShelf_id;
    /**
     * Selection mode flag. While it is true, book taps toggle checks instead of reaching
     * onItemClicked, and shelf tiles are dimmed.
     */
    private boolean cbIsVisible;
    /**
     * True when bookList holds at least one book entry. It is computed only in the constructor, so
     * setDatas leaves it as it was. When it is false, shelf tiles and empty tiles get a fixed card
     * height.
     */
    private boolean isHaveBook;
    /**
     * Has to be a GridLayoutManager: createContent and the bind paths cast it to read the span
     * count, which picks between the 4-column sizes and the others.
     */
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Starts false, so there is no footer until setShowFooter(true) is called.
     */
    private boolean showFooter = false;
    /**
     * Posted inside MyBookEvent. The same list instance is cleared and refilled on every selection
     * tap.
     */
    private List<Book> cbBookList = new ArrayList<>();
    private BookFilterLogic2.ConditionHolder2 conditionHolder;
    /**
     * Picture data per adapter position. Lookups check position < size(), which assumes the keys
     * run from 0 to size()-1 without gaps. The fields bookFlag, imageUrl, imageResource and
     * bookImageList of an entry decide which picture path runs.
     */
    private ConcurrentHashMap<Integer, ImageResourceForAdapter> imageResourceList;
    /**
     * Holds the last single book added to cbBookList during a selection rebuild.
     */
    private Book bookBean;
    /**
     * Paging values exposed through the getters and setters below. They start at a limit of 1000
     * and an offset of 0.
     */
    private int lastLimit = 1000;
    private int lastOffset = 0;
    private int count = 0;
    private Handler handler = new Handler();

    /**
     * These three fields are filled by the inject call at the start of the constructor. The two
     * repositories are handed to ImageUtil.loadImage together with a book's ids.
     */
    @Inject
    SpHelper spHelper;
    @Inject
    BookRepository bookRepository;
    @Inject
    BookImageRepository bookImageRepository;

    /**
     * Injection runs first, so the repositories are set before any bind can reach
     * ImageUtil.loadImage.
     */
    public BookGridAdapter(FragmentComponent activityComponent, Context mContext, Context context, List<BookAndBookShelf> bookList, boolean cbIsVisible, long bookShelf_id, RecyclerView.LayoutManager layoutManager, BookFilterLogic2.ConditionHolder2 conditionHolder, ConcurrentHashMap<Integer, ImageResourceForAdapter> imageResourceList) {
        activityComponent.inject(this);
        this.mContext = mContext;
        this.context = context;
        this.bookList = bookList;
        this.cbIsVisible = cbIsVisible;
        this.bookShelf_id = bookShelf_id;
        this.layoutManager = layoutManager;
        this.conditionHolder = conditionHolder;
        // Derived from the initial list only. A list swapped in later through setDatas does not
        // change this value.
        this.isHaveBook = this.isHaveBook(bookList);
        this.imageResourceList = imageResourceList;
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
     * Only replaces the list reference. It sends no notify call to RecyclerView and leaves
     * isHaveBook alone, so the caller has to notify for the change to show.
     */
    public void setDatas(final List<BookAndBookShelf> bookList) {
        this.bookList = bookList;
    }

    /**
     * Replaces the position-keyed picture map without notifying. A notify call that carries a
     * payload reaches the picture-refresh path of the three-argument bind.
     */
    public void setImageResourceList(ConcurrentHashMap<Integer, ImageResourceForAdapter> imageResourceList) {
        this.imageResourceList = imageResourceList;
    }

    /**
     * The footer type gets the footer layout. Every other type, including VIEW_TYPE_CONTENT, gets
     * a tile.
     */
    @Override
    public BindingHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_FOOTER:
                return createFooter(parent);
            default:
                return createContent(parent);
        }
    }

    /**
     * Full bind. Exceptions from either bind method are printed and swallowed, so a bad entry
     * leaves its tile as it was and the rest of the list still binds.
     */
    @Override
    public void onBindViewHolder(final BindingHolder<ViewDataBinding> holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_FOOTER:
                try {
                    bindFooter(holder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    bindContent(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * Bind used when a notify call carries payloads. It reloads the tile's pictures from
     * imageResourceList and does not touch selection or text state.
     */
    @Override
    public void onBindViewHolder(final BindingHolder<ViewDataBinding> holder, final int position, final List<Object> payloads) {
        // The base implementation calls the two-argument onBindViewHolder, so a full bind has
        // already run before the picture refresh below.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads != null && payloads.size() != 0) {
            try {
                if (holder.binding instanceof ItemBookShelfGridBinding) {
                    if (imageResourceList != null && imageResourceList.size() != 0) {
                        // Positions with no entry in the picture map are left as the full bind
                        // drew them.
                        if (position >= 0 && position < imageResourceList.size() && imageResourceList.get(position) != null) {
                            int gridCount = 0;
                            ItemBookShelfGridBinding binding = (ItemBookShelfGridBinding) holder.binding;
                            // bookFlag marks a single-book tile, which reloads one cover from
                            // imageUrl. Any other entry is treated as a shelf, and its thumbnail
                            // grid is rebuilt.
                            if (imageResourceList.get(position).bookFlag) {
                                if (imageResourceList.get(position).imageUrl != null) {
                                    String imageUrl = imageResourceList.get(position).imageUrl;
                                    // When the entry has a Book, its ids, its genre-based foreign
                                    // flag and its release date go to loadImage together with both
                                    // repositories. Without a Book, all those arguments are null.
                                    final Book book = bookList.get(position).getBook();
                                    if (book != null) {
                                        ImageUtil.loadImage(imageUrl, binding.coverImage, R.drawable.empty, R.drawable.noimage_error, null, null, false, false, bookRepository, book.bookId, BookUtil.isForeignBook(book.genreId), bookImageRepository, null, book.id, null, book.releaseDate, null);
                                    } else {
                                        ImageUtil.loadImage(imageUrl, binding.coverImage, R.drawable.empty, R.drawable.noimage_error, null, null, false, false, null, null, null, null, null, null, null, null, null);
                                    }
                                }
                            } else {
                                if (imageResourceList.get(position) != null) {
                                    if (imageResourceList.get(position).bookImageList != null || imageResourceList.get(position).imageResource != null) {
                                        if (imageResourceList.get(position).bookImageList != null && imageResourceList.get(position).imageResource != null) {
                                            // gridCount is the total of both lists' sizes,
                                            // counting a null list as 0. For example, 2 resource
                                            // pictures and 5 book images give 7.
                                            gridCount = imageResourceList.get(position).imageResource.size() + imageResourceList.get(position).bookImageList.size();
                                        } else if (imageResourceList.get(position).bookImageList != null) {
                                            gridCount = imageResourceList.get(position).bookImageList.size();
                                        } else {
                                            if (imageResourceList.get(position).imageResource != null) {
                                                gridCount = imageResourceList.get(position).imageResource.size();
                                            }
                                        }
                                    }
                                }
                                // With no pictures at all, the single cover view shows the
                                // empty-shelf drawable in place of the nested grid.
                                if (gridCount == 0) {
                                    binding.coverImage.setVisibility(View.VISIBLE);
                                    binding.llGridView.setVisibility(View.GONE);
                                    // Glide loads the drawable with full disk caching, the empty
                                    // drawable as placeholder and the error drawable when loading
                                    // fails.
                                    GlideApp.with(context).load(R.drawable.my_bookshelf_empty_sub).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder((R.drawable.empty)).error(R.drawable.noimage_error).error(R.drawable.noimage_error).signature(new Key() {
                                        @Override
                                        public void updateDiskCacheKey(MessageDigest messageDigest) {
                                            // Glide adds this signature to its cache key. The
                                            // string joins position, shelf id and GRID as text, so
                                            // position 3 on shelf 12 writes 312GRID, encoded with
                                            // the Key interface's CHARSET.
                                            messageDigest.update(("" + position + bookShelf_id + "GRID").getBytes(CHARSET));
                                        }
                                    }).into(binding.coverImage);
                                } else {
                                    Log.e("bindContent", "imageResourceList.size() gridCount : else ");
                                    binding.coverImage.setVisibility(View.GONE);
                                    binding.llGridView.setVisibility(View.VISIBLE);
                                    binding.coverImageGv.setVisibility(View.VISIBLE);
                                    if (layoutManager instanceof GridLayoutManager) {
                                        Log.e("shelfShowMode", "shelfShowMode.isGrid() : " + ((GridLayoutManager) layoutManager).getSpanCount());
                                        ((GridLayoutManager) layoutManager).getSpanCount();
                                    }
                                    // The nested grid is disabled and not clickable, so it does
                                    // not react to taps itself.
                                    binding.coverImageGv.setClickable(false);
                                    binding.coverImageGv.setPressed(false);
                                    binding.coverImageGv.setEnabled(false);
                                    // Copied into a final local so the anonymous adapter below can
                                    // capture it.
                                    final int finalGridCount = gridCount;
                                    binding.coverImageGv.setAdapter(new BaseAdapter() {

                                        @Override
                                        public int getCount() {
                                            // Shows at most nine cells. For example, 12 pictures
                                            // give 9 cells and 5 pictures give 5.
                                            int count = finalGridCount == 0 ? 0 : (9 < finalGridCount) ? 9 : finalGridCount;
                                            return count;
                                        }

                                        @Override
                                        public Object getItem(int position) {
                                            // Cells are identified by their index alone.
                                            return position;
                                        }

                                        @Override
                                        public long getItemId(int position) {
                                            return position;
                                        }

                                        @Override
                                        public View getView(final int position_TMP, View view, ViewGroup viewGroup) {
                                            Holder holder;
                                            // Convert-view reuse: a cell is inflated once and its
                                            // image view is stored in the tag, so recycled cells
                                            // skip findViewById.
                                            if (null == view) {
                                                Log.e("bindContent", "imageResourceList.size() gridCount : null == view ");
                                                view = View.inflate(context, R.layout.grid_item, null);
                                                holder = new Holder();
                                                holder.imageView = view.findViewById(R.id.gv_gv_item);
                                                view.setTag(holder);
                                            } else {
                                                Log.e("bindContent", "imageResourceList.size() gridCount : null == view  else ");
                                                holder = (Holder) view.getTag();
                                            }

                                            Log.e("getHeight", "getHeight : " + binding.coverImageGv.getHeight());
                                            // Each cell gets a third of the card's current height,
                                            // so a 300 px card gives 100 px cells. The cast needs
                                            // gv_gv_item to sit inside a LinearLayout in
                                            // grid_item.
                                            if (4 == ((GridLayoutManager) layoutManager).getSpanCount()) {
                                                LinearLayout.LayoutParams params_gv = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
                                                params_gv.height = binding.cardView.getHeight() / 3;
                                                holder.imageView.setLayoutParams(params_gv);
                                            } else {
                                                LinearLayout.LayoutParams params_gv = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
                                                params_gv.height = binding.cardView.getHeight() / 3;
                                                holder.imageView.setLayoutParams(params_gv);
                                            }

                                            if (0 == finalGridCount) {
                                                Log.e("bindContent", "imageResourceList.size() gridCount : > gridviewPosition");
                                                final Book book = bookList.get(position).getBook();
                                                if (book != null) {
                                                    ImageUtil.loadImage(imageResourceList.get(position).bookImageList.get(position_TMP), holder.imageView, R.drawable.empty, R.drawable.noimage_error, null, null, false, false, bookRepository, book.bookId, BookUtil.isForeignBook(book.genreId), bookImageRepository, null, book.id, null, book.releaseDate, null);
                                                } else {
                                                    ImageUtil.loadImage(imageResourceList.get(position).bookImageList.get(position_TMP), holder.imageView, R.drawable.empty, R.drawable.noimage_error, null, null, false, false, null, null, null, null, null, null, null, null, null);
                                                }
                                            } else {
                                                // Resource pictures fill the first cells and book
                                                // images follow them. A cell index below
                                                // imageResource.size() takes that index from
                                                // imageResource.
                                                if (imageResourceList != null && position >= 0 && position < imageResourceList.size() && imageResourceList.get(position) != null && imageResourceList.get(position).imageResource != null && imageResourceList.get(position).imageResource.size() != 0) {
                                                    if (position_TMP < imageResourceList.get(position).imageResource.size()) {
                                                        // Resource pictures go straight through Glide, with
                                                        // disk caching and the same placeholder and error
                                                        // drawables.
                                                        GlideApp.with(context).load(imageResourceList.get(position).imageResource.get(position_TMP)).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.empty).error(R.drawable.noimage_error).into(holder.imageView);
                                                    } else {
                                                        if (imageResourceList != null && position >= 0 && position < imageResourceList.size() && imageResourceList.get(position) != null && imageResourceList.get(position).bookImageList != null && imageResourceList.get(position).bookImageList.size() != 0) {
                                                            // Past the resource pictures the index is shifted:
                                                            // with 2 resources, cell 4 takes bookImageList index
                                                            // 2. A cell past both lists shows the empty-shelf
                                                            // drawable.
                                                            if (position_TMP - imageResourceList.get(position).imageResource.size() < imageResourceList.get(position).bookImageList.size()) {
                                                                final Book book = bookList.get(position).getBook();
                                                                if (book != null) {
                                                                    ImageUtil.loadImage(imageResourceList.get(position).bookImageList.get(position_TMP - imageResourceList.get(position).imageResource.size()), holder.imageView, R.drawable.empty, R.drawable.noimage_error, null, null, false, false, bookRepository, book.bookId, BookUtil.isForeignBook(book.genreId), bookImageRepository, null, book.id, null, book.releaseDate, null);
                                                                } else {
                                                                    ImageUtil.loadImage(imageResourceList.get(position).bookImageList.get(position_TMP - imageResourceList.get(position).imageResource.size()), holder.imageView, R.drawable.empty, R.drawable.noimage_error, null, null, false, false, null, null, null, null, null, null, null, null, null);
                                                                }
                                                            } else {
                                                                GlideApp.with(context).load(R.drawable.my_bookshelf_empty_sub).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.empty).error(R.drawable.noimage_error).into(holder.imageView);
                                                            }
                                                        } else {
                                                            GlideApp.with(context).load(R.drawable.my_bookshelf_empty_sub).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.empty).error(R.drawable.noimage_error).into(holder.imageView);
                                                        }
                                                    }
                                                } else {
                                                    // With no resource pictures, cells map straight onto
                                                    // bookImageList and fall back to the empty-shelf
                                                    // drawable when that list runs out.
                                                    if (imageResourceList != null && position >= 0 && position < imageResourceList.size() && imageResourceList != null && imageResourceList.get(position) != null && imageResourceList.get(position).bookImageList != null && imageResourceList.get(position).bookImageList.size() != 0) {
                                                        if (position_TMP < imageResourceList.get(position).bookImageList.size()) {
                                                            final Book book = bookList.get(position).getBook();
                                                            if (book != null) {
                                                                ImageUtil.loadImage(imageResourceList.get(position).bookImageList.get(position_TMP), holder.imageView, R.drawable.empty, R.drawable.noimage_error, null, null, false, false, bookRepository, book.bookId, BookUtil.isForeignBook(book.genreId), bookImageRepository, null, book.id, null, book.releaseDate, null);
                                                            } else {
                                                                ImageUtil.loadImage(imageResourceList.get(position).bookImageList.get(position_TMP), holder.imageView, R.drawable.empty, R.drawable.noimage_error, null, null, false, false, null, null, null, null, null, null, null, null, null);
                                                            }
                                                        } else {
                                                            GlideApp.with(context).load(R.drawable.my_bookshelf_empty_sub).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.empty).error(R.drawable.noimage_error).into(holder.imageView);
                                                        }
                                                    } else {
                                                        GlideApp.with(context).load(R.drawable.my_bookshelf_empty_sub).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.empty).error(R.drawable.noimage_error).into(holder.imageView);
                                                    }
                                                }
                                            }
                                            return view;
                                        }

                                        // Stored in each cell view through setTag, so a reused
                                        // cell finds its image view again.
                                        class Holder {
                                            ImageView imageView;
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        } else {
            // A null or empty payload list falls back to the full bind.
            this.onBindViewHolder(holder, position);
        }
    }

    /**
     * Builds a tile view by inflating it without a parent. It then adjusts the inner LinearLayout,
     * whose params are read as RelativeLayout params, so the layout has to keep that parent type.
     */
    private BindingHolder<ViewDataBinding> createContent(ViewGroup p) {
        View view = View.inflate(context, R.layout.item_book_shelf_grid, null);
        LinearLayout ll = view.findViewById(R.id.item_book_shelf_grid_ll);

        RelativeLayout.LayoutParams params_ll = (RelativeLayout.LayoutParams) ll.getLayoutParams();
        context.getResources();
        // Both span branches center the children vertically and set 1 px padding on every side.
        // The cast throws if the layout manager is not a GridLayoutManager.
        if (4 == ((GridLayoutManager) layoutManager).getSpanCount()) {
            ll.setLayoutParams(params_ll);
            ll.setGravity(Gravity.CENTER_VERTICAL);
            ll.setPadding(1, 1, 1, 1);
        } else {
            ll.setLayoutParams(params_ll);
            ll.setGravity(Gravity.CENTER_VERTICAL);
            ll.setPadding(1, 1, 1, 1);
        }
        return new BindingHolder<>(context, p, view);
    }

    /**
     * Footer holder built straight from the footer layout resource.
     */
    private BindingHolder<ViewDataBinding> createFooter(ViewGroup p) {
        return new BindingHolder<>(context, p, R.layout.footer_book_shelf);
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero content items, so an empty list with the footer on
        // still shows one item.
        int contentCount = 0;
        if (CollectionUtil.isNotEmpty(bookList)) {
            contentCount += bookList.size();
        }
        if (showFooter) {
            return contentCount + 1;
        } else {
            return contentCount;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the content count is the footer. For example, 10 books with the
        // footer on give 11 items, and position 10 is the footer.
        if (position < (CollectionUtil.isNotEmpty(bookList) ? bookList.size() : 0)) {
            return VIEW_TYPE_CONTENT;
        } else {
            return VIEW_TYPE_FOOTER;
        }
    }

    /**
     * Flips selection mode and rebinds every tile, since checkbox visibility and click behavior
     * are only set during bind.
     */
    public void toggleCbVisible() {
        cbIsVisible = !cbIsVisible;
        notifyDataSetChanged();
    }

    /**
     * Sets the mode directly and rebinds every tile for the same reason.
     */
    public void setCbIsVisible(boolean cbIsVisible) {
        this.cbIsVisible = cbIsVisible;
        notifyDataSetChanged();
    }

    /**
     * Binds a content tile in one of three ways: as a book entry, as a shelf entry, or as a
     * position with no usable entry, which is stripped or hidden. Each branch sets every visual
     * property again because holders are reused for other entries.
     */
    private void bindContent(final BindingHolder<ViewDataBinding> holder, final int position) {
        if (holder.binding instanceof ItemBookShelfGridBinding) {
            // A book entry needs the list, a valid position, and a non-null entry whose isBook is
            // true.
            if (bookList != null && position >= 0 && position < bookList.size() && bookList.get(position) != null && bookList.get(position).isBook()) {
                final Book book = bookList.get(position).getBook();
                final ItemBookShelfGridBinding binding = (ItemBookShelfGridBinding) holder.binding;
                BookAndBookShelf bookAndBookShelf = bookList.get(position);
                // Series entries show the series name and the book count. The else branch clears
                // them so a reused holder does not keep another entry's series text.
                if (bookAndBookShelf.getSeriesDisplay()) {
                    binding.seriesDisplayUnit.setVisibility(View.VISIBLE);
                    binding.seriesDisplayName.setVisibility(View.VISIBLE);
                    binding.seriesDisplayName.setText(book.seriesNameNew);
                    binding.seriesDisplayBookNumber.setText(context.getString(R.string.series_display_count, bookAndBookShelf.getSeriesCount()));
                } else {
                    binding.seriesDisplayUnit.setVisibility(View.GONE);
                    binding.seriesDisplayName.setVisibility(View.GONE);
                    binding.seriesDisplayName.setText("");
                }
                // The checkbox is for display only. Its state changes through the cover's click
                // listener.
                binding.cb.setEnabled(false);
                // A book tile always shows the single cover and hides the shelf thumbnail grid.
                binding.coverImage.setVisibility(View.VISIBLE);
                binding.llGridView.setVisibility(View.GONE);
                // In selection mode, a checked book is dimmed to 0.74 alpha on the dark card
                // shape. An unchecked book, or any book outside the mode, is fully opaque on the
                // normal shape.
                if (cbIsVisible) {
                    binding.cb.setVisibility(View.VISIBLE);
                    binding.cb.setChecked(book.isChecked());
                    if (book.isChecked()) {
                        binding.coverImage.setAlpha(0.74f);
                        binding.llGridView.setAlpha(0.74f);
                        binding.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.cardview_shape_black));
                    } else {
                        binding.coverImage.setAlpha(1.0f);
                        binding.llGridView.setAlpha(1.0f);
                        binding.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.cardview_shape));
                    }
                } else {
                    binding.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.cardview_shape));
                    binding.cb.setVisibility(View.GONE);
                    binding.coverImage.setAlpha(1.0f);
                    binding.llGridView.setAlpha(1.0f);
                }
                // The cover loads only when the picture map has an entry with an imageUrl for this
                // position.
                if (imageResourceList != null && imageResourceList.size() != 0 && position >= 0 && position < imageResourceList.size() && imageResourceList.get(position) != null) {
                    if (imageResourceList.get(position).imageUrl != null) {
                        String imageUrl = imageResourceList.get(position).imageUrl;
                        if (book != null) {
                            ImageUtil.loadImage(imageUrl, binding.coverImage, R.drawable.empty, R.drawable.noimage_error, null, null, false, false, bookRepository, book.bookId, BookUtil.isForeignBook(book.genreId), bookImageRepository, null, book.id, null, book.releaseDate, null);
                        } else {
                            ImageUtil.loadImage(imageUrl, binding.coverImage, R.drawable.empty, R.drawable.noimage_error, null, null, false, false, null, null, null, null, null, null, null, null, null);
                        }
                    }
                }
                // A cover tap in selection mode toggles the book's checked state and repaints the
                // tile. Outside the mode it restores the normal look and calls onItemClicked.
                binding.coverImage.setOnClickListener(v -> {
                    if (cbIsVisible) {
                        book.setChecked(!book.isChecked());
                        binding.cb.setChecked(book.isChecked());
                        if (book.isChecked()) {
                            binding.coverImage.setAlpha(0.74f);
                            binding.llGridView.setAlpha(0.74f);
                            binding.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.cardview_shape_black));
                        } else {
                            binding.coverImage.setAlpha(1.0f);
                            binding.llGridView.setAlpha(1.0f);
                            binding.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.cardview_shape));
                        }
                        StringBuffer sb = new StringBuffer();
                        // cbBookList is rebuilt from the whole list on each tap rather than
                        // patched, so the posted list reflects every checked entry at that moment.
                        cbBookList.clear();
                        for (int i = 0; i < bookList.size(); i++) {
                            BookAndBookShelf targetBookAndBookShelf = bookList.get(i);
                            if (targetBookAndBookShelf.isBook() && targetBookAndBookShelf.getBook().isChecked()) {
                                sb.append(i + ",");
                                List<Book> seriesBookList = targetBookAndBookShelf.getBookList();
                                // A checked series entry adds each book of its series, marking
                                // each one checked. Any other checked entry adds its own Book. For
                                // example, one checked single book plus a checked series of 3
                                // posts 4 books.
                                if (targetBookAndBookShelf.getSeriesDisplay() && seriesBookList != null && !seriesBookList.isEmpty()) {
                                    List<Book> targetBookList = new ArrayList<>();
                                    for (Book seriesBook : seriesBookList) {
                                        seriesBook.setChecked(true);
                                        targetBookList.add(seriesBook);
                                    }
                                    cbBookList.addAll(targetBookList);
                                } else {
                                    bookBean = bookList.get(i).getBook();
                                    cbBookList.add(bookBean);
                                }
                            }
                        }
                        // Listeners on the default EventBus receive the full current selection.
                        EventBus.getDefault().post(new MyBookEvent(cbBookList));
                    } else {
                        binding.cb.setVisibility(View.GONE);
                        binding.coverImage.setAlpha(1.0f);
                        binding.llGridView.setAlpha(1.0f);
                        binding.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.cardview_shape));
                        // onItemClicked and onItemLongClicked are empty in this class, and a
                        // subclass can override them.
                        onItemClicked(binding.coverImage, position);
                    }
                });
                // onItemLongClicked returns false by default, so the long press is not consumed.
                binding.coverImage.setOnLongClickListener(v -> onItemLongClicked(binding.coverImage, position));
                // INVISIBLE hides the shelf name but keeps its row's space in the layout.
                binding.tvShelfName.setVisibility(View.INVISIBLE);
            } else {
                // Shelf entry: the same checks as for a book entry, except that isBook is false.
                if (bookList != null && position >= 0 && position < bookList.size() && bookList.get(position) != null && !bookList.get(position).isBook()) {
                    Log.e("bindContent", "bookshelf");
                    ItemBookShelfGridBinding binding = (ItemBookShelfGridBinding) holder.binding;
                    binding.seriesDisplayUnit.setVisibility(View.GONE);
                    binding.seriesDisplayName.setVisibility(View.GONE);
                    binding.seriesDisplayName.setText("");
                    // When the list holds only shelves, the card gets a fixed height of 130 dp at
                    // 4 columns and 180 dp otherwise. applyDimension converts dp to pixels, so 130
                    // dp on a 2.0 density screen is 260 px.
                    if (!isHaveBook) {
                        RelativeLayout.LayoutParams params_ll = (RelativeLayout.LayoutParams) binding.itemBookShelfGridLl.getLayoutParams();
                        final Resources resources = context.getResources();
                        if (4 == ((GridLayoutManager) layoutManager).getSpanCount()) {
                            params_ll.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130, resources.getDisplayMetrics());
                        } else {
                            params_ll.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, resources.getDisplayMetrics());
                        }
                        // The params object read from the inner LinearLayout is the one applied to
                        // the card.
                        binding.cardView.setLayoutParams(params_ll);
                    }
                    // Shelves cannot be checked, so their checkbox stays hidden and disabled.
                    binding.cb.setEnabled(false);
                    binding.cb.setVisibility(View.GONE);
                    binding.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.cardview_shape));
                    LinearLayout.LayoutParams params_ll2 = (LinearLayout.LayoutParams) binding.llGridView.getLayoutParams();
                    // Sizes the thumbnail area to the card's current height. A card that has not
                    // been laid out yet reports 0.
                    params_ll2.height = binding.cardView.getHeight();
                    binding.llGridView.setLayoutParams(params_ll2);

                    binding.coverImage.setVisibility(View.GONE);
                    binding.llGridView.setVisibility(View.VISIBLE);
                    // Same entry checks as the payload path. Without an entry, the thumbnail grid
                    // stays visible with whatever adapter it last had.
                    if (imageResourceList != null && imageResourceList.size() != 0 && position >= 0 && position < imageResourceList.size() && imageResourceList.get(position) != null) {
                        Log.e("bindContent", "imageResourceList.size()");
                        int gridCount = 0;
                        if (imageResourceList.get(position) != null) {
                            if (imageResourceList.get(position).bookImageList != null || imageResourceList.get(position).imageResource != null) {
                                if (imageResourceList.get(position).bookImageList != null && imageResourceList.get(position).imageResource != null) {
                                    // Total picture count, counting a null list as 0. For example,
                                    // 3 resources and 4 book images give 7.
                                    gridCount = imageResourceList.get(position).imageResource.size() + imageResourceList.get(position).bookImageList.size();
                                } else if (imageResourceList.get(position).bookImageList != null) {
                                    gridCount = imageResourceList.get(position).bookImageList.size();
                                } else {
                                    if (imageResourceList.get(position).imageResource != null) {
                                        gridCount = imageResourceList.get(position).imageResource.size();
                                    }
                                }
                            }
                        }
                        Log.e("bindContent", "imageResourceList.size() gridCount : " + gridCount);
                        // No pictures: the tile falls back to the single empty-shelf image.
                        if (gridCount == 0) {
                            binding.coverImage.setVisibility(View.VISIBLE);
                            binding.llGridView.setVisibility(View.GONE);
                            // Uses the same per-shelf signature as the payload path, so both binds
                            // share one cached image per tile.
                            GlideApp.with(context).load(R.drawable.my_bookshelf_empty_sub).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.empty).error(R.drawable.noimage_error).error(R.drawable.noimage_error).signature(new Key() {
                                @Override
                                public void updateDiskCacheKey(MessageDigest messageDigest) {
                                    messageDigest.update(("" + position + bookShelf_id + "GRID").getBytes(CHARSET));
                                }
                            }).into(binding.coverImage);
                        } else {
                            Log.e("bindContent", "imageResourceList.size() gridCount : else ");
                            binding.coverImage.setVisibility(View.GONE);
                            binding.llGridView.setVisibility(View.VISIBLE);
                            binding.coverImageGv.setVisibility(View.VISIBLE);
                            if (layoutManager instanceof GridLayoutManager) {
                                Log.e("shelfShowMode", "shelfShowMode.isGrid() : " + ((GridLayoutManager) layoutManager).getSpanCount());
                                ((GridLayoutManager) layoutManager).getSpanCount();
                            }
                            binding.coverImageGv.setClickable(false);
                            binding.coverImageGv.setPressed(false);
                            binding.coverImageGv.setEnabled(false);
                            // Copied into a final local for capture by the adapter below.
                            final int finalGridCount = gridCount;
                            binding.coverImageGv.setAdapter(new BaseAdapter() {

                                @Override
                                public int getCount() {
                                    // The same nine-cell cap as the payload path: 7 pictures give
                                    // 7 cells and 15 give 9.
                                    int count = finalGridCount == 0 ? 0 : (9 < finalGridCount) ? 9 : finalGridCount;
                                    return count;
                                }

                                @Override
                                public Object getItem(int position) {
                                    return position;
                                }

                                @Override
                                public long getItemId(int position) {
                                    return position;
                                }

                                @Override
                                public View getView(final int position_TMP, View view, ViewGroup viewGroup) {
                                    Holder holder;
                                    // A new cell is inflated only when no recycled view is handed
                                    // in, and its image view is kept in the tag.
                                    if (null == view) {
                                        Log.e("bindContent", "imageResourceList.size() gridCount : null == view ");
                                        view = View.inflate(context, R.layout.grid_item, null);
                                        holder = new Holder();
                                        holder.imageView = view.findViewById(R.id.gv_gv_item);
                                        view.setTag(holder);
                                    } else {
                                        Log.e("bindContent", "imageResourceList.size() gridCount : null == view  else ");
                                        holder = (Holder) view.getTag();
                                    }

                                    Log.e("getHeight", "getHeight : " + binding.coverImageGv.getHeight());
                                    // Each cell is one third of the card's height, whatever the
                                    // span count is.
                                    if (4 == ((GridLayoutManager) layoutManager).getSpanCount()) {
                                        LinearLayout.LayoutParams params_gv = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
                                        params_gv.height = binding.cardView.getHeight() / 3;
                                        holder.imageView.setLayoutParams(params_gv);
                                    } else {
                                        LinearLayout.LayoutParams params_gv = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
                                        params_gv.height = binding.cardView.getHeight() / 3;
                                        holder.imageView.setLayoutParams(params_gv);
                                    }

                                    if (0 == finalGridCount) {
                                        if (position >= 0 && position < imageResourceList.size() && imageResourceList.get(position) != null && imageResourceList.get(position).bookImageList != null && position_TMP >= 0 && position_TMP < imageResourceList.get(position).bookImageList.size() && imageResourceList.get(position).bookImageList.get(position_TMP) != null) {
                                            Log.e("bindContent", "imageResourceList.size() gridCount : > gridviewPosition");
                                            final Book book = bookList.get(position).getBook();
                                            if (book != null) {
                                                ImageUtil.loadImage(imageResourceList.get(position).bookImageList.get(position_TMP), holder.imageView, R.drawable.empty, R.drawable.noimage_error, null, null, false, false, bookRepository, book.bookId, BookUtil.isForeignBook(book.genreId), bookImageRepository, null, book.id, null, book.releaseDate, null);
                                            } else {
                                                ImageUtil.loadImage(imageResourceList.get(position).bookImageList.get(position_TMP), holder.imageView, R.drawable.empty, R.drawable.noimage_error, null, null, false, false, null, null, null, null, null, null, null, null, null);
                                            }
                                        }
                                    } else {
                                        // Cells are filled from imageResource first, loaded
                                        // directly by Glide, and then from bookImageList through
                                        // ImageUtil.loadImage with the tile's Book details.
                                        if (position >= 0 && position < imageResourceList.size() && imageResourceList != null && imageResourceList.get(position) != null && imageResourceList.get(position).imageResource != null && imageResourceList.get(position).imageResource.size() != 0) {
                                            if (position_TMP < imageResourceList.get(position).imageResource.size()) {
                                                GlideApp.with(context).load(imageResourceList.get(position).imageResource.get(position_TMP)).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.empty).error(R.drawable.noimage_error).into(holder.imageView);
                                            } else {
                                                if (position >= 0 && position < imageResourceList.size() && imageResourceList != null && imageResourceList.get(position) != null && imageResourceList.get(position).bookImageList != null && imageResourceList.get(position).bookImageList.size() != 0) {
                                                    // With 3 resource pictures and 4 book images, cell 5
                                                    // takes bookImageList index 2. A cell past both
                                                    // lists gets the empty-shelf drawable.
                                                    if (position_TMP - imageResourceList.get(position).imageResource.size() < imageResourceList.get(position).bookImageList.size()) {
                                                        // The Book, if there is one, lends its ids and
                                                        // release date to the loader. A shelf entry may have
                                                        // none, and then those arguments are null.
                                                        final Book book = bookList.get(position).getBook();
                                                        if (book != null) {
                                                            ImageUtil.loadImage(imageResourceList.get(position).bookImageList.get(position_TMP - imageResourceList.get(position).imageResource.size()), holder.imageView, R.drawable.empty, R.drawable.noimage_error, null, null, false, false, bookRepository, book.bookId, BookUtil.isForeignBook(book.genreId), bookImageRepository, null, book.id, null, book.releaseDate, null);
                                                        } else {
                                                            ImageUtil.loadImage(imageResourceList.get(position).bookImageList.get(position_TMP - imageResourceList.get(position).imageResource.size()), holder.imageView, R.drawable.empty, R.drawable.noimage_error, null, null, false, false, null, null, null, null, null, null, null, null, null);
                                                        }
                                                    } else {
                                                        GlideApp.with(context).load(R.drawable.my_bookshelf_empty_sub).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.empty).error(R.drawable.noimage_error).into(holder.imageView);
                                                    }
                                                } else {
                                                    GlideApp.with(context).load(R.drawable.my_bookshelf_empty_sub).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.empty).error(R.drawable.noimage_error).into(holder.imageView);
                                                }
                                            }
                                        } else {
                                            // With no resource pictures, cell i maps to
                                            // bookImageList index i.
                                            if (position >= 0 && position < imageResourceList.size() && imageResourceList != null && imageResourceList.get(position) != null && imageResourceList.get(position).bookImageList != null && imageResourceList.get(position).bookImageList.size() != 0) {
                                                if (position_TMP < imageResourceList.get(position).bookImageList.size()) {
                                                    final Book book = bookList.get(position).getBook();
                                                    if (book != null) {
                                                        ImageUtil.loadImage(imageResourceList.get(position).bookImageList.get(position_TMP), holder.imageView, R.drawable.empty, R.drawable.noimage_error, null, null, false, false, bookRepository, book.bookId, BookUtil.isForeignBook(book.genreId), bookImageRepository, null, book.id, null, book.releaseDate, null);
                                                    } else {
                                                        ImageUtil.loadImage(imageResourceList.get(position).bookImageList.get(position_TMP), holder.imageView, R.drawable.empty, R.drawable.noimage_error, null, null, false, false, null, null, null, null, null, null, null, null, null);
                                                    }
                                                } else {
                                                    GlideApp.with(context).load(R.drawable.my_bookshelf_empty_sub).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.empty).error(R.drawable.noimage_error).into(holder.imageView);
                                                }
                                            } else {
                                                GlideApp.with(context).load(R.drawable.my_bookshelf_empty_sub).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.empty).error(R.drawable.noimage_error).into(holder.imageView);
                                            }
                                        }
                                    }
                                    return view;
                                }

                                // Holds the cell's image view found under gv_gv_item.
                                class Holder {
                                    BookCoverImageViewNoTouch imageView;
                                }
                            });
                        }
                    }
                    // In selection mode a shelf tile is dimmed to 0.26 alpha, and its taps only
                    // reset the look, so shelves are neither selected nor passed to onItemClicked
                    // while books are being chosen.
                    if (cbIsVisible) {
                        binding.llGridView.setAlpha(0.26f);
                        binding.coverImage.setOnClickListener(v -> {
                            binding.cb.setVisibility(View.GONE);
                            binding.llGridView.setAlpha(0.26f);
                            binding.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.cardview_shape));
                        });

                        // The thumbnail area gets the same tap behavior as the cover, since it
                        // covers the cover when visible.
                        binding.llGridView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                binding.cb.setVisibility(View.GONE);
                                binding.llGridView.setAlpha(0.26f);
                                binding.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.cardview_shape));
                            }
                        });
                    } else {
                        // Outside selection mode, both the cover and the thumbnail area pass the
                        // tap to onItemClicked with the tile's position.
                        binding.llGridView.setAlpha(1.0f);
                        binding.coverImage.setOnClickListener(v -> {
                            binding.cb.setVisibility(View.GONE);
                            binding.llGridView.setAlpha(1.0f);
                            binding.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.cardview_shape));
                            onItemClicked(binding.coverImage, position);
                        });

                        binding.llGridView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                binding.cb.setVisibility(View.GONE);
                                binding.llGridView.setAlpha(1.0f);
                                binding.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.cardview_shape));
                                onItemClicked(binding.coverImage, position);
                            }
                        });
                    }

                    // Long presses are listened for on the cover view only.
                    binding.coverImage.setOnLongClickListener(v -> onItemLongClicked(binding.coverImage, position));
                    binding.tvShelfName.setVisibility(View.VISIBLE);
                    // The shelf name is set only when the entry has a shelf with a non-null name.
                    if (bookList != null && position >= 0 && position < bookList.size() && bookList.get(position) != null && bookList.get(position).getBookShelf() != null && bookList.get(position).getBookShelf().name != null) {
                        binding.tvShelfName.setText(bookList.get(position).getBookShelf().name);
                    }
                } else {
                    // No usable entry at this position: the checkbox and the series label are
                    // hidden. When the list has no books, the card also gets the fixed height and
                    // is set GONE.
                    ItemBookShelfGridBinding binding = (ItemBookShelfGridBinding) holder.binding;
                    binding.cb.setEnabled(false);
                    binding.cb.setVisibility(View.GONE);
                    binding.seriesDisplayUnit.setVisibility(View.GONE);
                    binding.seriesDisplayName.setVisibility(View.GONE);
                    binding.seriesDisplayName.setText("");
                    if (!isHaveBook) {
                        RelativeLayout.LayoutParams params_ll = (RelativeLayout.LayoutParams) binding.itemBookShelfGridLl.getLayoutParams();
                        final Resources resources = context.getResources();
                        if (4 == ((GridLayoutManager) layoutManager).getSpanCount()) {
                            params_ll.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130, resources.getDisplayMetrics());
                        } else {
                            params_ll.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, resources.getDisplayMetrics());
                        }
                        binding.cardView.setLayoutParams(params_ll);
                        binding.cardView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Stops at the first book entry and returns true. A null or empty list gives false, and so
     * does a list of shelves only.
     */
    private boolean isHaveBook(List<BookAndBookShelf> bookAndBookShelfList) {
        boolean result = false;
        if (bookAndBookShelfList == null || bookAndBookShelfList.isEmpty()) {
            return result;
        }
        for (BookAndBookShelf bookAndBookShelf : bookAndBookShelfList) {
            if (bookAndBookShelf.isBook()) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Wires the create-shelf button. The event's argument tells listeners which activity hosts the
     * list.
     */
    private void bindFooter(final BindingHolder<ViewDataBinding> holder) {
        FooterBookShelfBinding binding = (FooterBookShelfBinding) holder.binding;
        binding.shelfCreateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // && binds tighter than ||, so each side pairs a null check with an instanceof
                // test. MainActivity is checked first and posts 1, SecondActivity posts 2, and any
                // other host posts nothing.
                if (mContext != null && mContext instanceof MainActivity || context != null && context instanceof MainActivity) {
                    EventBus.getDefault().post(new CreateShelfEvent(1));
                } else if (mContext != null && mContext instanceof SecondActivity || context != null && context instanceof SecondActivity) {
                    EventBus.getDefault().post(new CreateShelfEvent(2));
                }
            }
        });
    }

    /**
     * Notifies only on a real change. The footer's index is bookList.size(), the slot right after
     * the content, so with 10 books it is inserted or removed at 10.
     */
    public void setShowFooter(boolean showFooter) {
        if (this.showFooter != showFooter) {
            this.showFooter = showFooter;
            if (showFooter)
                notifyItemInserted(bookList.size());
            else
                notifyItemRemoved(bookList.size());
        }
    }

    /**
     * Empty hook called with the cover view and the adapter position when a tile is tapped outside
     * selection mode.
     */
    public void onItemClicked(ImageView view, int position) {
    }

    /**
     * Empty hook for long presses. Its false result leaves the press unconsumed.
     */
    public boolean onItemLongClicked(ImageView view, int position) {
        return false;
    }

    /**
     * Runs when RecyclerView recycles a holder. Any exception from the check is printed, and the
     * base class is still called afterwards.
     */
    @Override
    public void onViewRecycled(BindingHolder<ViewDataBinding> holder) {
        try {
            if (holder != null && holder.binding instanceof ItemBookShelfGridBinding
                    && ((ItemBookShelfGridBinding) holder.binding).llGridView.getVisibility() == View.VISIBLE) {
                ItemBookShelfGridBinding binding = (ItemBookShelfGridBinding) holder.binding;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onViewRecycled(holder);
    }
}
