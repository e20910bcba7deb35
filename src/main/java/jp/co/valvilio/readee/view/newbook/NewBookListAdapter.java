/*
 * A RecyclerView adapter for a list of new books. Adapter position 0 is a header that shows book
 * and author counts, and positions 1 to n map to bookList index position minus 1. When showFooter
 * is set, one extra row at the end holds a shelf-create button. A check mode, cbIsVisible, changes
 * how cards behave. Books that bookRepository already holds are dimmed and cannot be selected. Any
 * other book toggles its checked flag when tapped, and the adapter then posts a NewBookEvent with
 * every checked book on EventBus. Outside check mode, a tap opens BookDetailActivity and the more
 * button posts a NewBookEvent for that single book.
 */
package jp.co.valvilio.readee.view.newbook;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.model.NewBook;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.FooterBookShelfBinding;
import jp.co.valvilio.readee.databinding.ItemNewbookShelfListBinding;
import jp.co.valvilio.readee.databinding.NewBookHeaderListLayoutBinding;
import jp.co.valvilio.readee.di.component.FragmentComponent;
import jp.co.valvilio.readee.event.CreateShelfEvent;
import jp.co.valvilio.readee.event.NewBookEvent;
import jp.co.valvilio.readee.model.ReadStatus;
import jp.co.valvilio.readee.util.ImageUtil;
import jp.co.valvilio.readee.view.activity.BookDetailActivity;
import jp.co.valvilio.readee.widget.BindingHolder;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewBookListAdapter extends RecyclerView.Adapter<BindingHolder<ViewDataBinding>> {

    /**
     * The header is type 0 and is also the fallback type for any unknown view type in
     * onCreateViewHolder.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_CONTENT = 1;
    private static final int VIEW_TYPE_FOOTER = 2;

    /**
     * This context is cast to Activity when a card starts BookDetailActivity, so the injected
     * fragment context must be an Activity.
     */
    @Inject
    @Named("fragmentContext")
    Context context;

    @Inject
    BookImageRepository bookImageRepository; // 画像取得用

    /**
     * True while the list is in multi-select mode. It decides the card look and the click behavior
     * in bindContent.
     */
    private boolean cbIsVisible;
    private List<NewBook> bookList = new ArrayList<>();
    /**
     * Holds the last checked book found during the most recent scan of bookList.
     */
    private NewBook bookBean;
    private boolean showFooter = false;
    /**
     * This one list object is cleared and refilled on every toggle, and then posted inside each
     * NewBookEvent.
     */
    private List<NewBook> cbBookList = new ArrayList<>();

    private SpHelper spHelper;
    private NewBookShelfRepository newBookShelfRepository;
    private BookRepository bookRepository;
    /**
     * Expected to hold exactly two values, the book count and then the author count. bindHeader
     * ignores any other size.
     */
    private List<Integer> bookAndAuthorCount;

    public NewBookListAdapter(FragmentComponent component, List<NewBook> bookList,
                              List<Integer> bookAndAuthorCount,
                              BookRepository bookRepository,
                              boolean cbIsVisible, SpHelper spHelper,
                              NewBookShelfRepository newBookShelfRepository) {
        // Injection runs first, so context and bookImageRepository are set before any view holder
        // is created or bound.
        component.inject(this);
        this.bookList = bookList;
        this.bookAndAuthorCount = bookAndAuthorCount;
        this.bookRepository = bookRepository;
        this.cbIsVisible = cbIsVisible;
        this.spHelper = spHelper;
        this.newBookShelfRepository = newBookShelfRepository;
    }

    /**
     * Only replaces the data. The caller must notify the RecyclerView for the rows to be rebuilt.
     */
    public void setBookList(List<NewBook> newBookList, List<Integer> bookAndAuthorCount) {

        this.bookList = newBookList;
        this.bookAndAuthorCount = bookAndAuthorCount;

    }

    @Override
    public BindingHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_FOOTER:
                return createFooter(parent);

            case VIEW_TYPE_CONTENT:
                return createContent(parent);

            case VIEW_TYPE_HEADER:
            default:
                return createHeader(parent);
        }
    }

    @Override
    public void onBindViewHolder(BindingHolder<ViewDataBinding> holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_FOOTER:
                bindFooter(holder);
                break;

            case VIEW_TYPE_CONTENT:
                bindContent(holder, position);
                break;

            case VIEW_TYPE_HEADER:
            default:
                bindHeader(holder);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The header is always counted, and the footer adds one more. For example, 3 books with
        // the footer shown gives 3 + 1 + 1 = 5 rows, and an empty or null list gives 1, or 2 with
        // the footer.
        int count = CollectionUtil.isNotEmpty(bookList) ? bookList.size() + 1 : 1;
        return showFooter ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 books, position 0 is the header, positions 1 to 3 are content for indexes 0 to 2,
        // and any later position is the footer.
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        }
        position -= 1;
        int count = CollectionUtil.isNotEmpty(bookList) ? bookList.size() : 0;
        if (position < count) {
            return VIEW_TYPE_CONTENT;
        }
        return VIEW_TYPE_FOOTER;
    }

    private BindingHolder<ViewDataBinding> createHeader(ViewGroup parent) {
        return new BindingHolder<>(context, parent, R.layout.new_book_header_list_layout);
    }

    private BindingHolder<ViewDataBinding> createContent(ViewGroup parent) {
        return new BindingHolder<>(context, parent, R.layout.item_newbook_shelf_list);
    }

    private BindingHolder<ViewDataBinding> createFooter(ViewGroup parent) {
        return new BindingHolder<>(context, parent, R.layout.footer_book_shelf);
    }

    /**
     * A full rebind is needed because the checkbox, alpha, background and click behavior of every
     * card depend on the mode.
     */
    public void toggleCbVisible() {

        cbIsVisible = !cbIsVisible;
        notifyDataSetChanged();

    }

    public void setCbIsVisible(boolean cbVisible) {
        this.cbIsVisible = cbVisible;
        notifyDataSetChanged();
    }

    private void bindHeader(BindingHolder<ViewDataBinding> holder) {


        // If the list is null or not of size 2, the header text is not set here.
        if (null != this.bookAndAuthorCount && this.bookAndAuthorCount.size() == 2) {
            int bookCount = this.bookAndAuthorCount.get(0);
            int authorCount = this.bookAndAuthorCount.get(1);
            final NewBookHeaderListLayoutBinding binding = (NewBookHeaderListLayoutBinding) holder.binding;

            // The string resource is formatted with the book count as the first argument and the
            // author count as the second.
            String text = context.getString(R.string.bookshelf_header, bookCount, authorCount);
            binding.textBookCount.setText(text);
        }

    }

    private void bindContent(BindingHolder<ViewDataBinding> holder, int position) {
        // The header row is never a content row, so position 0 is skipped. Any other position is
        // shifted down by one to index bookList.
        if (position == 0) {
            return;
        }
        position -= 1;

        final NewBook book = this.bookList.get(position);
        final ItemNewbookShelfListBinding binding = (ItemNewbookShelfListBinding) holder.binding;

        final int itemIndex = position;

        // The checkbox does not take touches itself. Its checked state changes only through the
        // author-text and card click handlers below.
        binding.cb.setEnabled(false);

        //show current book status
        bookRepository.findByBookId(book.bookId).asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(currentbook -> {
                    if (null == currentbook) {
                        binding.statusIconImage.setVisibility(View.GONE);
                        binding.statusNameText.setVisibility(View.GONE);
                    } else {
                        binding.statusIconImage.setVisibility(View.VISIBLE);
                        binding.statusNameText.setVisibility(View.VISIBLE);
                        binding.statusIconImage.setImageResource(((currentbook.readState != null) ? ReadStatus.forCode(currentbook.readState) : ReadStatus.UNSPECIFIED).getIconResid());
                        binding.statusNameText.setText(((currentbook.readState != null) ? ReadStatus.forCode(currentbook.readState) : ReadStatus.UNSPECIFIED).getTitleResId());
                    }
                });
        // This second lookup blocks the binding thread until it returns. existBook tells whether
        // the repository already holds a Book with this bookId, and the click listeners below
        // capture it as it was at bind time.
        final Book existBook = bookRepository.findByBookId(book.bookId).asSingle().toBlocking().value();

        if (existBook != null) {

            // A book that is already saved cannot be selected in check mode. It loses its more
            // button and checkbox, and every text and image is dimmed to 26% opacity.
            if (cbIsVisible) {
                binding.more.setVisibility(View.GONE);

                binding.more.setEnabled(false);
                binding.cb.setVisibility(View.GONE);

                binding.titleText.setAlpha(0.26f);
                binding.authorText.setAlpha(0.26f);
                binding.salesDateText.setAlpha(0.26f);
                binding.rating.setAlpha(0.26f);
                binding.ratingText.setAlpha(0.26f);
                binding.commentCountText.setAlpha(0.26f);
                binding.commentIconImage.setAlpha(0.26f);

                binding.statusIconImage.setAlpha(0.26f);
                binding.statusNameText.setAlpha(0.26f);
                binding.thumbnailImage.setAlpha(0.26f);
                binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));

            } else {

                // Alpha values are reset to fully opaque because a recycled holder may have been
                // dimmed by an earlier bind in check mode.
                binding.more.setVisibility(View.VISIBLE);

                binding.more.setEnabled(true);
                binding.cb.setVisibility(View.GONE);

                binding.titleText.setAlpha(1f);
                binding.authorText.setAlpha(1f);
                binding.salesDateText.setAlpha(1f);
                binding.rating.setAlpha(1f);
                binding.ratingText.setAlpha(1f);
                binding.commentCountText.setAlpha(1f);
                binding.commentIconImage.setAlpha(1f);

                binding.statusIconImage.setAlpha(1f);
                binding.statusNameText.setAlpha(1f);
                binding.thumbnailImage.setAlpha(1f);
                binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));

                // itemIndex is the bookList index, not the adapter position, which is the form
                // onItemMoreClicked expects.
                binding.more.setOnClickListener(view -> onItemMoreClicked(view, itemIndex));

            }

        } else {

            // An unsaved book in check mode shows its checkbox, mirroring book.isChecked(). It
            // gets a grey300 background when checked and white otherwise.
            if (cbIsVisible) {
                binding.more.setVisibility(View.GONE);

                binding.more.setEnabled(false);

                binding.titleText.setAlpha(1f);
                binding.authorText.setAlpha(1f);
                binding.salesDateText.setAlpha(1f);
                binding.rating.setAlpha(1f);
                binding.ratingText.setAlpha(1f);
                binding.commentCountText.setAlpha(1f);
                binding.commentIconImage.setAlpha(1f);

                binding.statusIconImage.setAlpha(1f);
                binding.statusNameText.setAlpha(1f);
                binding.thumbnailImage.setAlpha(1f);
                binding.cb.setVisibility(View.VISIBLE);

                binding.cb.setChecked(book.isChecked());

                if (book.isChecked()) {
                    binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grey300));
                } else {
                    binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                }

            } else {
                // In normal mode the checkbox is hidden and the more button is enabled with its
                // click listener.
                binding.more.setVisibility(View.VISIBLE);

                binding.more.setEnabled(true);

                binding.titleText.setAlpha(1f);
                binding.authorText.setAlpha(1f);
                binding.salesDateText.setAlpha(1f);
                binding.rating.setAlpha(1f);
                binding.ratingText.setAlpha(1f);
                binding.commentCountText.setAlpha(1f);
                binding.commentIconImage.setAlpha(1f);

                binding.statusIconImage.setAlpha(1f);
                binding.statusNameText.setAlpha(1f);
                binding.thumbnailImage.setAlpha(1f);

                binding.cb.setVisibility(View.GONE);

                binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                binding.more.setOnClickListener(view -> onItemMoreClicked(view, itemIndex));
            }

        }

        // Tapping the author name does exactly what tapping the whole card does in the handler
        // below.
        binding.authorText.setOnClickListener(view -> {
            if (null != existBook) {
                if (cbIsVisible) {
                    binding.cb.setVisibility(View.GONE);

                    binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));

                } else {
                    binding.cb.setVisibility(View.GONE);

                    binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));

                    // The book is looked up again at click time. If it and its cover image are
                    // found, the cover's URL, key, color and user-image flag are passed to
                    // BookDetailActivity. Otherwise empty strings, 0 and false are passed.
                    Book book1 = bookRepository.findByBookId(book.bookId).asSingle().toBlocking().value();
                    if (null != book1) {
                        BookImage image = bookImageRepository.findCoverImage(book1).asSingle().toBlocking().value();
                        if (null != image) {
                            BookDetailActivity.start((Activity) context, book.bookId, book.imageUrl, false, BookUtil.isForeignBook(book.genreId), 7, image.imageUrl, image.awss3key, image.colorStart, image.isUserImage);
                        } else {
                            BookDetailActivity.start((Activity) context, book.bookId, book.imageUrl, false, BookUtil.isForeignBook(book.genreId), 7, "", "", 0, false);
                        }
                    } else {
                        BookDetailActivity.start((Activity) context, book.bookId, book.imageUrl, false, BookUtil.isForeignBook(book.genreId), 7, "", "", 0, false);
                    }
                }

            } else {
                // Toggles only this book's flag, then updates the checkbox and background in place
                // without notifying the adapter.
                if (cbIsVisible) {
                    binding.cb.setVisibility(View.VISIBLE);
                    book.setChecked(!book.isChecked());
                    binding.cb.setChecked(book.isChecked());

                    if (book.isChecked()) {
                        binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grey300));
                    } else {
                        binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    }

                    StringBuffer sbContent = new StringBuffer();
                    // The selection is rebuilt by scanning the whole list, so the event carries
                    // every checked book in list order. For example, if indexes 0 and 2 are
                    // checked, cbBookList becomes the books at index 0 and index 2.
                    cbBookList.clear();
                    for (int i = 0; i < bookList.size(); i++) {
                        if (bookList.get(i).isChecked()) {
                            sbContent.append(i + ",");

                            bookBean = bookList.get(i);
                            cbBookList.add(bookBean);

                        }
                    }
                    // Posted on each toggle, including when the last checked book is unchecked, in
                    // which case the list is empty.
                    EventBus.getDefault().post(new NewBookEvent(cbBookList));

                } else {
                    binding.cb.setVisibility(View.GONE);

                    binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));

                    Book book1 = bookRepository.findByBookId(book.bookId).asSingle().toBlocking().value();
                    if (null != book1) {
                        BookImage image = bookImageRepository.findCoverImage(book1).asSingle().toBlocking().value();
                        if (null != image) {
                            BookDetailActivity.start((Activity) context, book.bookId, book.imageUrl, false, BookUtil.isForeignBook(book.genreId), 7, image.imageUrl, image.awss3key, image.colorStart, image.isUserImage);
                        } else {
                            BookDetailActivity.start((Activity) context, book.bookId, book.imageUrl, false, BookUtil.isForeignBook(book.genreId), 7, "", "", 0, false);
                        }
                    } else {
                        BookDetailActivity.start((Activity) context, book.bookId, book.imageUrl, false, BookUtil.isForeignBook(book.genreId), 7, "", "", 0, false);
                    }

                }
            }
        });

        // The card's root click follows the same branches as the author-text click: a saved book
        // in check mode only resets the card, an unsaved book in check mode toggles, and normal
        // mode opens the detail screen.
        binding.getRoot().setOnClickListener(view -> {

            if (null != existBook) {

                if (cbIsVisible) {
                    binding.cb.setVisibility(View.GONE);

                    binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));

                } else {
                    binding.cb.setVisibility(View.GONE);

                    binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));

                    Book book1 = bookRepository.findByBookId(book.bookId).asSingle().toBlocking().value();
                    if (null != book1) {
                        BookImage image = bookImageRepository.findCoverImage(book1).asSingle().toBlocking().value();
                        if (null != image) {
                            BookDetailActivity.start((Activity) context, book.bookId, book.imageUrl, false, BookUtil.isForeignBook(book.genreId), 7, image.imageUrl, image.awss3key, image.colorStart, image.isUserImage);
                        } else {
                            BookDetailActivity.start((Activity) context, book.bookId, book.imageUrl, false, BookUtil.isForeignBook(book.genreId), 7, "", "", 0, false);
                        }
                    } else {
                        BookDetailActivity.start((Activity) context, book.bookId, book.imageUrl, false, BookUtil.isForeignBook(book.genreId), 7, "", "", 0, false);
                    }
                }

            } else {

                if (cbIsVisible) {
                    binding.cb.setVisibility(View.VISIBLE);
                    book.setChecked(!book.isChecked());
                    binding.cb.setChecked(book.isChecked());

                    if (book.isChecked()) {
                        binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grey300));
                    } else {
                        binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    }

                    StringBuffer sbContent = new StringBuffer();
                    cbBookList.clear();
                    for (int i = 0; i < bookList.size(); i++) {
                        if (bookList.get(i).isChecked()) {
                            sbContent.append(i + ",");

                            bookBean = bookList.get(i);
                            cbBookList.add(bookBean);
                        }
                    }
                    EventBus.getDefault().post(new NewBookEvent(cbBookList));

                } else {
                    binding.cb.setVisibility(View.GONE);

                    binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));

                    Book book1 = bookRepository.findByBookId(book.bookId).asSingle().toBlocking().value();
                    if (null != book1) {
                        BookImage image = bookImageRepository.findCoverImage(book1).asSingle().toBlocking().value();
                        if (null != image) {
                            BookDetailActivity.start((Activity) context, book.bookId, book.imageUrl, false, BookUtil.isForeignBook(book.genreId), 7, image.imageUrl, image.awss3key, image.colorStart, image.isUserImage);
                        } else {
                            BookDetailActivity.start((Activity) context, book.bookId, book.imageUrl, false, BookUtil.isForeignBook(book.genreId), 7, "", "", 0, false);
                        }
                    } else {
                        BookDetailActivity.start((Activity) context, book.bookId, book.imageUrl, false, BookUtil.isForeignBook(book.genreId), 7, "", "", 0, false);
                    }

                }

            }

        });
        binding.titleText.setText(book.title);

        // The normalized author name is used only when the needFormatAuthorName preference is
        // false and at least one normalized author exists. Otherwise getAuthorName() is used.
        if (!spHelper.getBoolean("needFormatAuthorName") && book.normalizeAuthors.size() > 0) {

            binding.authorText.setText(book.getNormalizeAuthorName());

        } else {
            binding.authorText.setText(book.getAuthorName());

        }
        ImageUtil.loadImage(book.imageUrl, binding.thumbnailImage, null, null, null, null, true,
                true, bookRepository, book.bookId, BookUtil.isForeignBook(book.genreId), null,
                newBookShelfRepository, book.id, null, book.releaseDate,null);
        if (book.releaseDate != null) {
            // The pattern gives the year, then a zero-padded month and day, with Japanese unit
            // characters.
            binding.salesDateText.setText(DateFormat.format("yyyy年MM月dd日", book.releaseDate));
        }

        // A null average is treated as 0. A rating of 0 shows a dash instead of a number, while
        // for example 3.5 shows "3.5".
        float reviewAverage = book.reviewAverage != null ? book.reviewAverage.floatValue() : 0;
        binding.rating.setRating(reviewAverage);

        if (reviewAverage == 0) {
            binding.ratingText.setText("ー");
        } else {
            binding.ratingText.setText(String.valueOf(reviewAverage));
        }

        binding.commentCountText.setText(String.valueOf(book.reviewCount));
    }

    private void bindFooter(BindingHolder<ViewDataBinding> holder) {
        FooterBookShelfBinding binding = (FooterBookShelfBinding) holder.binding;
        // The footer does no work itself. It only posts a CreateShelfEvent for a subscriber to
        // handle.
        binding.shelfCreateButton.setOnClickListener(v -> {
            EventBus.getDefault().post(new CreateShelfEvent());
        });
    }

    public void setShowFooter(boolean show) {
        // Returning early when the value is unchanged avoids sending a duplicate insert or remove
        // notification.
        if (this.showFooter == show) {
            return;
        }
        this.showFooter = show;
        if (show) {
            // The footer's position equals bookList.size() + 1, after the header and every book.
            // With 3 books that is position 4.
            notifyItemInserted(bookList.size() + 1);
        } else {
            notifyItemRemoved(bookList.size() + 1);
        }
    }

    /**
     * position is the bookList index, not the adapter position. The event is built with true as
     * its second argument together with the single book.
     */
    public void onItemMoreClicked(View view, int position) {
        NewBook book = bookList.get(position);
        EventBus.getDefault().post(new NewBookEvent(book, true));
    }
}
