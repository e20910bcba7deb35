/*
 * RecyclerView adapter that shows new books as grid cards and can add one trailing footer with a
 * create-shelf button. For each card it looks up the book in BookRepository by bookId to tell
 * whether it is already registered. In checkbox mode, tapping an unregistered cover flips that
 * NewBook's checked flag and posts every checked book in a NewBookEvent. Outside checkbox mode, a
 * tap opens BookDetailActivity. The shared state is bookList with its per-book checked flags,
 * cbIsVisible and showFooter, and changing cbIsVisible rebinds every card.
 */
package jp.co.valvilio.readee.view.newbook;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.model.NewBook;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.FooterBookShelfBinding;
import jp.co.valvilio.readee.databinding.ItemNewbookShelfGridBinding;
import jp.co.valvilio.readee.di.component.FragmentComponent;
import jp.co.valvilio.readee.event.CreateShelfEvent;
import jp.co.valvilio.readee.event.NewBookEvent;
import jp.co.valvilio.readee.util.ImageUtil;
import jp.co.valvilio.readee.util.VibrationHelper;
import jp.co.valvilio.readee.view.activity.BookDetailActivity;
import jp.co.valvilio.readee.widget.BindingHolder;

import org.greenrobot.eventbus.EventBus;

import rx.subscriptions.CompositeSubscription;

public class NewBookGridAdapter extends RecyclerView.Adapter<BindingHolder<ViewDataBinding>> {

    /**
     * Positions below the book count get the content type; any position at or past it gets the
     * footer type.
     */
    public static final int VIEW_TYPE_CONTENT = 1;
    public static final int VIEW_TYPE_FOOTER = 2;

    /**
     * Held by reference from the constructor or setBookList. A null list counts as empty in
     * getItemCount and getItemViewType.
     */
    private List<NewBook> bookList = new ArrayList<>();
    /**
     * When true, one extra item follows the last book.
     */
    private boolean showFooter = false;
    @Inject
    BookShelvesRepository bookShelvesRepository;
    /**
     * Cast to Activity when the detail screen is opened, so it has to be an Activity-backed
     * context.
     */
    @Inject
    @Named("fragmentContext")
    Context context;
    @Inject
    CompositeSubscription subscriptions;
    @Inject
    VibrationHelper vibrationHelper;
    @Inject
    BookShelfAutoRegisterManager bookShelfAutoRegisterManager;
    @Inject
    BookRepository bookRepository;
    @Inject
    BookImageRepository bookImageRepository;
    @Inject
    NewBookShelfRepository newBookShelfRepository;

    /**
     * The same list object is cleared, refilled and posted on every toggle, so an earlier event's
     * list changes as later toggles happen.
     */
    private List<NewBook> cbBookList = new ArrayList<>();
    private NewBook bookBean;
    /**
     * Checkbox mode. It decides both how each card looks and what a cover tap does.
     */
    private boolean cbIsVisible;

    /**
     * Injection runs first, because the context and repositories are needed as soon as holders are
     * created and bound.
     */
    public NewBookGridAdapter(FragmentComponent component, List<NewBook> books, boolean cbIsVisible) {
        component.inject(this);
        bookList = books;
        this.cbIsVisible = cbIsVisible;
    }

    /**
     * Does not notify the adapter, so the caller has to trigger a refresh after swapping lists.
     */
    public void setBookList(List<NewBook> bookList) {
        this.bookList = bookList;
    }

    @Override
    public BindingHolder<ViewDataBinding> onCreateViewHolder(final ViewGroup parent, final int viewType) {
        switch (viewType) {
            case VIEW_TYPE_FOOTER:
                return createFooter(parent);
            default:
                return createContent(parent);
        }
    }

    @Override
    public void onBindViewHolder(final BindingHolder<ViewDataBinding> holder, final int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_FOOTER:
                bindFooter(holder);
                break;
            default:
                bindContent(holder, position);
                break;
        }
    }

    private BindingHolder<ViewDataBinding> createContent(final ViewGroup parent) {
        return new BindingHolder<ViewDataBinding>(context, parent, R.layout.item_newbook_shelf_grid);
    }

    private BindingHolder<ViewDataBinding> createFooter(final ViewGroup parent) {
        return new BindingHolder<ViewDataBinding>(context, parent, R.layout.footer_book_shelf);
    }

    @Override
    public int getItemCount() {
        // Example: 5 books with the footer shown gives 6 items, and position 5 is the footer.
        int size = CollectionUtil.isNotEmpty(bookList) ? bookList.size() : 0;
        return showFooter ? size + 1 : size;
    }

    @Override
    public int getItemViewType(int position) {
        int size = CollectionUtil.isNotEmpty(bookList) ? bookList.size() : 0;
        if (position < size) {
            return VIEW_TYPE_CONTENT;
        } else {
            return VIEW_TYPE_FOOTER;
        }
    }

    /**
     * A full rebind is needed because every card's checkbox, alpha and background depend on this
     * flag.
     */
    public void toggleCbVisible() {
        cbIsVisible = !cbIsVisible;
        notifyDataSetChanged();
    }

    public void setCbIsVisible(boolean isVisible) {
        cbIsVisible = isVisible;
        notifyDataSetChanged();
    }

    private void bindContent(BindingHolder<ViewDataBinding> holder, final int position) {
        final NewBook book = bookList.get(position);

        final ItemNewbookShelfGridBinding binding = (ItemNewbookShelfGridBinding) holder.binding;

        // The checkbox is display-only; selection changes only through the cover click below.
        binding.cb.setEnabled(false);
        // The result is captured by the click listener, so a tap uses the registered state seen at
        // bind time.
        final Book foundBook = bookRepository.findByBookId(book.bookId).asSingle().toBlocking().value();
        if (foundBook != null) {
            // すでに本棚に登録済みの本
            if (cbIsVisible) {
                // チェックボックス画面
                binding.cb.setVisibility(View.GONE);
                // In checkbox mode a registered book gets no checkbox and is dimmed to 0.26 alpha.
                binding.coverImage.setAlpha(0.26F);
                binding.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.cardview_shape));

            } else {
                // チェックボックスを表示していない画面
                binding.cb.setVisibility(View.GONE);
                binding.coverImage.setAlpha(1.0F);
                binding.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.cardview_shape));
            }

        } else {
            // 本棚登録をかけようとしている本
            if (cbIsVisible) {
                // チェックボックスあり
                binding.cb.setVisibility(View.VISIBLE);
                // Every branch sets visibility, alpha and background, so a recycled holder never
                // keeps the previous book's look.
                binding.cb.setChecked(book.isChecked());

                if (book.isChecked()) {
                    // Checked books are dimmed to 0.74 and use the black card shape.
                    binding.coverImage.setAlpha(0.74F);
                    binding.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.cardview_shape_black));
                } else {
                    binding.coverImage.setAlpha(1.0F);
                    binding.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.cardview_shape));
                }

            } else {
                // チェックボックス非表示
                binding.cb.setVisibility(View.GONE);
                binding.coverImage.setAlpha(1.0F);
                binding.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.cardview_shape));
            }
        }

        ImageUtil.loadImage(
            book.imageUrl,
            binding.coverImage,
            null,
            null,
            400,
            600,
            false,
            true,
            bookRepository,
            book.bookId,
            BookUtil.isForeignBook(book.genreId),
            null,
            newBookShelfRepository,
            book.id,
            null,
            book.releaseDate,
            null
        );

        //画像を選ぶ
        binding.coverImage.setOnClickListener(view -> {
            // A registered book in checkbox mode only gets its dimmed look re-applied; nothing is
            // toggled or posted.
            if (foundBook != null && cbIsVisible) {
                // すでに本棚に登録済みの本
                if (cbIsVisible) {
                    binding.cb.setVisibility(View.GONE);
                    binding.coverImage.setAlpha(0.26F);//透過
                    binding.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.cardview_shape));

                } else {
                    binding.cb.setVisibility(View.GONE);
                    binding.coverImage.setAlpha(1.0F);
                    binding.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.cardview_shape));
                }

            } else {
                // 本棚登録をかけようとしている本
                if (cbIsVisible) {
                    // チェックボックスあり、選択を切り替える
                    binding.cb.setVisibility(View.VISIBLE);
                    // The model is flipped first and the checkbox copies it, so the state survives
                    // rebinding.
                    book.setChecked(!book.isChecked());
                    binding.cb.setChecked(book.isChecked());

                    if (book.isChecked()) {
                        binding.coverImage.setAlpha(0.74F);//透過
                        binding.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.cardview_shape_black));

                    } else {
                        binding.coverImage.setAlpha(1.0F);
                        binding.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.cardview_shape));
                    }

                    StringBuffer sbBooks = new StringBuffer();
                    cbBookList.clear();
                    // Scans the whole list, so the event holds every checked book in list order.
                    // For example, if books 0 and 3 are checked, the event carries [book0, book3].
                    for (int i = 0; i < bookList.size(); i++) {
                        if (bookList.get(i).isChecked()) {
                            sbBooks.append(i + ",");
                            bookBean = bookList.get(i);
                            cbBookList.add(bookBean);
                        }
                    }

                    EventBus.getDefault().post(new NewBookEvent(cbBookList));

                } else {
                    // チェックボックス非表示
                    binding.cb.setVisibility(View.GONE);
                    binding.coverImage.setAlpha(1.0F);
                    binding.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.cardview_shape));

                    // 本の詳細画面へ移動
                    Book newBook = bookRepository.findByBookId(book.bookId).asSingle().toBlocking().value();

                    if (newBook != null) {
                        // If the book has a cover record, its image data goes to the detail
                        // screen. Otherwise empty strings, 0 and false are passed.
                        BookImage bookImage = bookImageRepository.findCoverImage(newBook).asSingle().toBlocking().value();

                        if (bookImage != null) {
                            BookDetailActivity.start(
                                (Activity) context,
                                book.bookId,
                                book.imageUrl,
                                false,
                                BookUtil.isForeignBook(book.genreId),
                                7,
                                bookImage.imageUrl,
                                bookImage.awss3key,
                                bookImage.colorStart,
                                bookImage.isUserImage
                            );
                        } else {
                            BookDetailActivity.start(
                                (Activity) context,
                                book.bookId,
                                book.imageUrl,
                                false,
                                BookUtil.isForeignBook(book.genreId),
                                7,
                                "",
                                "",
                                0,
                                false
                            );
                        }
                    } else {
                        BookDetailActivity.start(
                            (Activity) context,
                            book.bookId,
                            book.imageUrl,
                            false,
                            BookUtil.isForeignBook(book.genreId),
                            7,
                            "",
                            "",
                            0,
                            false
                        );
                    }
                }
            }

        });

        //画像を長押し
        binding.coverImage.setOnLongClickListener(view -> {
            // Uses the position captured at bind time.
            return onItemLongClicked(binding.coverImage, position);
        });
    }

    // 長押しは処理しない
    private boolean onItemLongClicked(ImageView coverImage, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    private void bindFooter(final BindingHolder<ViewDataBinding> holder) {
        FooterBookShelfBinding binding = (FooterBookShelfBinding) holder.binding;
        // add new shelf
        binding.shelfCreateButton.setOnClickListener(view -> {
            // The footer only posts the event; creating the shelf is up to whoever subscribes.
            EventBus.getDefault().post(new CreateShelfEvent());
        });
    }

    public void setShowFooter(boolean shouldShowFooter) {
        // Notifies only on an actual change. The footer sits at index bookList.size(), so with 4
        // books it is inserted or removed at 4. This needs a non-null bookList.
        if (showFooter != shouldShowFooter) {
            showFooter = shouldShowFooter;
            if (showFooter) {
                notifyItemInserted(bookList.size());
            } else {
                notifyItemRemoved(bookList.size());
            }
        }
    }
}
