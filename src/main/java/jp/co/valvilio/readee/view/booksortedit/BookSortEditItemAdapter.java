/*
 * Binds the rows of a reorderable book list, each with a drag handle, as either one row per book
 * or, in series mode, one row per series group showing a cover, title, author and count. The host
 * sets the book list or the book-and-series list and the mode flag, and getItemCount, getItem and
 * onBindViewHolder all read whichever list that flag selects. Binding starts an asynchronous cover
 * load for each row, and its subscription joins an injected composite that is unsubscribed when
 * the adapter is detached. The insert and remove helpers edit the lists in place and leave change
 * notification to the caller.
 */
package jp.co.valvilio.readee.view.booksortedit;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.MagazineImageUtil;
import jp.co.valvilio.readee.databinding.LayoutBookListRowBinding;
import jp.co.valvilio.readee.di.component.FragmentComponent;
import jp.co.valvilio.readee.model.ReadStatus;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.glide.model.BookAndSeries;
import jp.co.valvilio.readee.widget.BindingHolder;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class BookSortEditItemAdapter extends RecyclerView.Adapter<BindingHolder<LayoutBookListRowBinding>> {
    private Context context;
    private List<Book> bookList;
    /**
     * Shelf visibility flag compared against "1"; when equal, the lock icon is hidden on every row
     * whatever each book's share_flag is.
     */
    private String bookShelfPublicFlag;

    @Inject
    BookImageRepository bookImageRepository;
    @Inject
    BookRepository bookRepository;
    @Inject
    CompositeSubscription compositeSubscription;
    @Inject
    SpHelper spHelper;
    /**
     * Chooses the list the adapter reads: true means bookAndSeries, false means bookList. Changing
     * it does not refresh rows, so the caller must notify the adapter.
     */
    private boolean shouldShowSeries;
    private List<BookAndSeries> bookAndSeries;

    /**
     * Injection runs first so the repositories, preferences and composite are set before any row
     * can be bound.
     */
    public BookSortEditItemAdapter(FragmentComponent fragmentComponent,Context context, String bookShelfPublicFlag) {
        fragmentComponent.inject(this);
        this.context = context;
        this.bookShelfPublicFlag = bookShelfPublicFlag;
    }
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        compositeSubscription.unsubscribe();
        super.onDetachedFromRecyclerView(recyclerView);
    }
    @Override
    public int getItemCount() {
        // Returns 0 only when both lists are null or empty; otherwise it returns the size of the
        // list the mode flag selects. Example: bookList holds 5 books, bookAndSeries is null and
        // shouldShowSeries is false, giving 5.
        if (CollectionUtil.isNullOrEmpty(bookList) && CollectionUtil.isNullOrEmpty(bookAndSeries)) {
            return 0;
        }
        return shouldShowSeries ? bookAndSeries.size() : bookList.size();
    }
    @Override
    public BindingHolder<LayoutBookListRowBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder<>(context, parent, R.layout.layout_book_list_row);
    }
    @Override
    public void onBindViewHolder(BindingHolder<LayoutBookListRowBinding> holder, int position) {
        LayoutBookListRowBinding binding = holder.binding;
        // Grouped rows are drawn only when both the stored "seriesDisplay" preference and the mode
        // flag are true; otherwise the plain book layout further down is used.
        if (spHelper.getBoolean("seriesDisplay") && shouldShowSeries) {
            BookAndSeries item = (BookAndSeries) getItem(position);
            if (item == null) return;
            Book book = item.getBook();
            int seriesCount = item.getSeriesCount();
            // A group of two or more volumes collapses into one series row, while a count of 0 or
            // 1 uses the single-book layout with the group's book. Each branch sets every toggled
            // view because recycled holders keep the visibility of the row they showed before.
            if (seriesCount > 1) {
                binding.buttonListDrag.setVisibility(View.VISIBLE);
                compositeSubscription.add(loadImage(book, binding.imageView));
                binding.title.setVisibility(View.GONE);
                binding.author.setVisibility(View.GONE);
                binding.series.setVisibility(View.GONE);
                binding.rating.setVisibility(View.GONE);
                binding.ratingText.setVisibility(View.GONE);
                binding.statusIcon.setVisibility(View.GONE);
                binding.statusName.setVisibility(View.GONE);
                binding.seriesDisplayUnit.setVisibility(View.VISIBLE);
                binding.seriesTitle.setVisibility(View.VISIBLE);
                binding.seriesDisplayAuthor.setVisibility(View.VISIBLE);
                binding.seriesDisplayCount.setVisibility(View.VISIBLE);

                // E-books get a fixed label before the series name; see isEBook for the test.
                if (isEBook(book)) {
                    binding.seriesTitle.setText("[電子]" + book.seriesNameNew);
                } else {
                    binding.seriesTitle.setText(book.seriesNameNew);
                }
                // With "needFormatAuthorName" off, the normalized name is preferred and
                // authorsName is the fallback when it is null; with it on, authorsName is always
                // shown.
                if (!spHelper.getBoolean("needFormatAuthorName")) {
                    if (book.normalizeName != null) {
                        binding.seriesDisplayAuthor.setText(book.normalizeName);
                    } else {
                        binding.seriesDisplayAuthor.setText(book.authorsName);
                    }
                } else {
                    binding.seriesDisplayAuthor.setText(book.authorsName);
                }
                // The group size is passed as the format argument of the string resource, e.g. 3
                // for a three-volume group.
                binding.seriesDisplayCount.setText(context.getString(R.string.series_display_count, seriesCount));
            } else {
                binding.title.setVisibility(View.VISIBLE);
                binding.author.setVisibility(View.VISIBLE);
                binding.series.setVisibility(View.VISIBLE);
                binding.rating.setVisibility(View.VISIBLE);
                binding.ratingText.setVisibility(View.VISIBLE);
                binding.statusIcon.setVisibility(View.VISIBLE);
                binding.statusName.setVisibility(View.VISIBLE);
                binding.seriesDisplayUnit.setVisibility(View.GONE);
                binding.seriesTitle.setVisibility(View.GONE);
                binding.seriesDisplayAuthor.setVisibility(View.GONE);
                binding.seriesDisplayCount.setVisibility(View.GONE);

                // Visibility is reset before this check, so a group without a book still clears
                // the previous row's series views.
                if (book == null) return;
                AndroidUtil.setRatingColor(binding.rating);
                // The lock icon appears only when the shelf flag is not "1" and the book's
                // share_flag is not 1.
                if (!"1".equals(bookShelfPublicFlag)) {
                    if (book.share_flag == 1) {
                        binding.ivLockRed.setVisibility(View.GONE);
                    } else {
                        binding.ivLockRed.setVisibility(View.VISIBLE);
                    }
                } else {
                    //公開設定なら、全部見えない
                    binding.ivLockRed.setVisibility(View.GONE);
                }
                binding.buttonListDrag.setVisibility(View.VISIBLE);
                binding.title.setText(book.title);
                compositeSubscription.add(loadImage(book, binding.imageView));
                if (!spHelper.getBoolean("needFormatAuthorName")) {
                    if (book.normalizeName != null) {
                        binding.author.setText(book.normalizeName);
                    } else {
                        binding.author.setText(book.authorsName);
                    }
                } else {
                    binding.author.setText(book.authorsName);
                }
                binding.series.setText(book.seriesName);
                // A null rating counts as 0, which shows the dash text instead of a number; e.g.
                // 3.5 shows "3.5" and null shows the dash.
                float rating = book.rating != null ? book.rating.floatValue() : 0.0f;
                binding.rating.setRating(rating);
                if (rating == 0.0f) {
                    binding.ratingText.setText("ー");
                } else {
                    binding.ratingText.setText(String.valueOf(rating));
                }

                // readState values 0 to 5 map to status constants and null maps to UNSPECIFIED.
                // Any other value leaves status null, so the icon and name keep whatever the
                // recycled row last showed.
                ReadStatus status = null;
                if (book.readState != null) {
                    switch (book.readState.intValue()) {
                        case 0:
                            status = ReadStatus.ALL;
                            break;
                        case 1:
                            status = ReadStatus.WANT;
                            break;
                        case 2:
                            status = ReadStatus.UNREAD;
                            break;
                        case 3:
                            status = ReadStatus.READING;
                            break;
                        case 4:
                            status = ReadStatus.READ;
                            break;
                        case 5:
                            status = ReadStatus.UNSPECIFIED;
                    }
                } else {
                    status = ReadStatus.UNSPECIFIED;
                }

                if (null != status) {
                    binding.statusIcon.setImageResource(status.getIconResid());
                    binding.statusName.setText(context.getString(status.getTitleResId()));
                }
            }
        } else {
            // Plain book layout, used when either the preference or the mode flag turns series
            // display off.
            binding.title.setVisibility(View.VISIBLE);
            binding.author.setVisibility(View.VISIBLE);
            binding.series.setVisibility(View.VISIBLE);
            binding.rating.setVisibility(View.VISIBLE);
            binding.ratingText.setVisibility(View.VISIBLE);
            binding.statusIcon.setVisibility(View.VISIBLE);
            binding.statusName.setVisibility(View.VISIBLE);
            binding.seriesDisplayUnit.setVisibility(View.GONE);
            binding.seriesTitle.setVisibility(View.GONE);
            binding.seriesDisplayAuthor.setVisibility(View.GONE);
            binding.seriesDisplayCount.setVisibility(View.GONE);
            // getItem returns null for position -1, so binding stops here without filling the row.
            Book item = (Book) getItem(position);
            if (item == null) return;
            AndroidUtil.setRatingColor(binding.rating);
            if (!"1".equals(bookShelfPublicFlag)) {
                if (item.share_flag == 1) {
                    binding.ivLockRed.setVisibility(View.GONE);
                } else {
                    binding.ivLockRed.setVisibility(View.VISIBLE);
                }
            } else {
                //公開設定なら、全部見えない
                binding.ivLockRed.setVisibility(View.GONE);
            }
            binding.buttonListDrag.setVisibility(View.VISIBLE);
            binding.title.setText(item.title);
            compositeSubscription.add(loadImage(item, binding.imageView));
            if (!spHelper.getBoolean("needFormatAuthorName")) {
                if (item.normalizeName != null) {
                    binding.author.setText(item.normalizeName);
                } else {
                    binding.author.setText(item.authorsName);
                }
            } else {
                binding.author.setText(item.authorsName);
            }
            binding.series.setText(item.seriesName);
            float rating = item.rating != null ? item.rating.floatValue() : 0.0f;
            binding.rating.setRating(rating);
            if (rating == 0.0f) {
                binding.ratingText.setText("ー");
            } else {
                binding.ratingText.setText(String.valueOf(rating));
            }

            // Same readState mapping as the series branch; values outside 0 to 5 leave the status
            // views untouched.
            ReadStatus status = null;
            if (item.readState != null) {
                switch (item.readState.intValue()) {
                    case 0:
                        status = ReadStatus.ALL;
                        break;
                    case 1:
                        status = ReadStatus.WANT;
                        break;
                    case 2:
                        status = ReadStatus.UNREAD;
                        break;
                    case 3:
                        status = ReadStatus.READING;
                        break;
                    case 4:
                        status = ReadStatus.READ;
                        break;
                    case 5:
                        status = ReadStatus.UNSPECIFIED;
                }
            } else {
                status = ReadStatus.UNSPECIFIED;
            }

            if (null != status) {
                binding.statusIcon.setImageResource(status.getIconResid());
                binding.statusName.setText(context.getString(status.getTitleResId()));
            }
        }
    }

    /**
     * Tags the view with the book, then looks up its cover record on the io scheduler and delivers
     * it on the main thread. Each later async step compares the tag by identity and stops if the
     * holder was rebound to another book, so a slow load never paints the wrong cover. Only the
     * lookup subscription is returned for the composite; the nested fetch and fallback
     * subscriptions are not tracked by it.
     */
    private Subscription loadImage(final Book book, final ImageView imageView) {
        imageView.setTag(book);
        return bookImageRepository.findCoverImage(book).asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BookImage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BookImage bookImage) {
                        if (imageView.getTag() != book) return;
                        Timber.e("loadImage: bookImage: " + bookImage.imageUrl);

                        // Builds a Picasso request from the image URL, storage key, user-image
                        // flag and bookId; a failure at this step is only logged.
                        bookImageRepository.fetchPicasso(context, bookImage.imageUrl, bookImage.awss3key, bookImage.isUserImage, book.bookId)
                                .subscribe(requestCreator -> {
                                            if (imageView.getTag() != book) return;
                                            // Scales the image to fit within 400 by 600 pixels
                                            // while keeping its aspect ratio.
                                            requestCreator.resize(400, 600)
                                                    .centerInside().into(imageView, new Callback() {
                                                @Override
                                                public void onSuccess() {
                                                    Timber.e("onSuccess: " + bookImage.imageUrl);
                                                }

                                                @Override
                                                public void onError(Exception e) {
                                                    Timber.e("onError: " + bookImage.imageUrl);
                                                    if (imageView.getTag() != book) return;
                                                    // If image not found
                                                    if (e.getMessage() != null && e.getMessage().equals("HTTP 404")
                                                            && bookImage.imageUrl != null && !bookImage.imageUrl.startsWith("https://uploaded-images-prod.storage.example/")) {
                                                        String awsKey = MagazineImageUtil.generateKey(bookImage.imageUrl, book.bookId, book.releaseDate);
                                                        // Books whose bookId starts with the literal
                                                        // "null::jan" and that yield a key try a derived
                                                        // storage URL; on success that URL and key are saved
                                                        // and the book is flagged for sync. All other books
                                                        // take the search path below.
                                                        if (book.bookId.startsWith("null::jan") && awsKey != null) {
                                                            String imageUrl = MagazineImageUtil.generateAwsUrl(awsKey);
                                                            Picasso.get().load(imageUrl).resize(400, 600)
                                                                    .centerInside().into(imageView, new Callback() {
                                                                @Override
                                                                public void onSuccess() {
                                                                    bookImageRepository.updateMagazineImage(book.id, imageUrl,
                                                                            awsKey);
                                                                    bookRepository.setNeedSyncbook(book.id);
                                                                }

                                                                @Override
                                                                public void onError(Exception e) {

                                                                }
                                                            });
                                                        } else {
                                                            // Look up the cover image, store its URL and show it
                                                            bookRepository.searchBookImage(book.bookId,
                                                                    BookUtil.isForeignBook(book.genreId))
                                                            .subscribeOn(Schedulers.io())
                                                            .observeOn(Schedulers.io())
                                                            .map(response -> {
                                                                // Runs on the io scheduler before delivery, so the
                                                                // new URL is saved and the book is flagged for sync
                                                                // even if the row has since been rebound.
                                                                bookImageRepository.updateImageurl(book.id, response.imageUrl);
                                                                bookRepository.setNeedSyncbook(book.id);
                                                                return response;
                                                                })
                                                                    .subscribeOn(Schedulers.io())
                                                                    .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribe(response -> {
                                                                // The tag is checked again after the network search
                                                                // because the row may have been rebound meanwhile;
                                                                // errors from the search and from this load are
                                                                // ignored.
                                                                if (imageView.getTag() != book) return;
                                                                Picasso.get().load(response.imageUrl).resize(400, 600)
                                                                .centerInside().into(imageView, new Callback() {
                                                                    @Override
                                                                    public void onSuccess() {

                                                                    }

                                                                    @Override
                                                                    public void onError(Exception e) {

                                                                    }
                                                                });
                                                            }, error -> {

                                                            });

                                                        }
                                                    }
                                                }
                                            });
                                        },
                                        error -> {
                                            Timber.e(error);
                                        });
                    }
                });
    }

    public List<Book> getBookList() {
        return bookList;
    }
    /**
     * Keeps the caller's list itself, not a copy, so remove, insert, clear and addAll below change
     * the same list the caller holds.
     */
    public void setBookList(List<Book> bookList) {
        this.bookList = bookList;
    }

    @Override
    public long getItemId(int position) {
        // Returns the position, so an item's id changes whenever it moves.
        return position;
    }

    public void setShouldShowSeries(boolean shouldShowSeries) {
        this.shouldShowSeries = shouldShowSeries;
    }

    public void setBookAndSeries(List<BookAndSeries> bookAndSeries) {
        this.bookAndSeries = bookAndSeries;
    }
    /**
     * Returns null for -1 (RecyclerView.NO_POSITION); any other position must lie within the list
     * the mode flag selects.
     */
    public Object getItem(int position) {
        if (-1 == position)
            return null;
        return shouldShowSeries ? bookAndSeries.get(position) : bookList.get(position);
    }
    /**
     * These helpers edit the lists directly and never call notify methods, so the caller must
     * report each change to the RecyclerView. remove(Book), clear, addAll and insert(Book) need
     * bookList set; the BookAndSeries overloads need bookAndSeries set.
     */
    public void remove(Book book) {
        bookList.remove(book);
    }
    public void remove(BookAndSeries series) {
        bookAndSeries.remove(series);
    }
    public void clear() {
        bookList.clear();
    }
    public void addAll(List<Book> books) {
        bookList.addAll(books);
    }
    public void insert(Book book, int index) {
        bookList.add(index, book);
    }
    public void insert(BookAndSeries series, int index) {
        bookAndSeries.add(index, series);
    }

    /**
     * True only for a non-empty itemNumber that is not the literal text "null"; for example "null"
     * and "" both give false.
     */
    private boolean isEBook(Book book) {
        return book.itemNumber != null && !TextUtils.isEmpty(book.itemNumber) && !"null".equals(book.itemNumber);
    }
}
