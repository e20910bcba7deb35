package jp.co.valvilio.readee.view.setting.bookfilter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.Condition;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.databinding.ActivityBookFilterReview2Binding;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SeriesDisplayUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Lets the user pick a review filter: unspecified, has a review, or has none. Each row shows a
 * book count, and the chosen Condition is returned under "reviewCondition".
 */
public class BookFilterReview2Activity extends BookFilterBaseActivity {

    @Inject
    BookRepository bookRepository;
    @Inject
    BookCountRepository bookCountRepository;
    @Inject
    BookShelvesRepository bookShelfsRepository;
    private ActivityBookFilterReview2Binding binding;
    protected ListView listView;
    private Condition selectedCondition;
    private BookShelf bookShelf;

    private long hasReviewCount;
    private long notHasReviewCount;
    private Book seriesCoverBook = null;

    /**
     * Appends every descendant of the shelves in shelfs to bookshelfObj, depth first, and returns
     * that same list. Children go in before their own children are visited. For example, if A has
     * children B and C, and B has child D, the appended order is B, D, C.
     */
    private List<BookShelf> initShelfData(List<BookShelf> shelfs, List<BookShelf> bookshelfObj) {
        for (int i = 0; i < shelfs.size(); i++) {
            List<BookShelf> shelfs1 = bookShelfsRepository.findSonBookshelfList(shelfs.get(i));
            if (shelfs1 != null && shelfs1.size() != 0) {
                bookshelfObj.addAll(shelfs1);
                initShelfData(shelfs1, bookshelfObj);
            }
        }
        return bookshelfObj;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_review2);
        // Injection must come before the repositories and subscriptions below are used.
        getComponent().inject(this);

        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        binding.toolbar.toolbarTitle.setText(R.string.write_review);
        binding.toolbar.buttonBack.setOnClickListener(v -> buttonBackAction());
        binding.toolbar.buttonEdit.setVisibility(View.GONE);

        Intent intent = getIntent();
        // getView calls equals on selectedCondition, so the caller must supply this extra.
        this.selectedCondition = (Condition) intent.getSerializableExtra("reviewCondition");
        final ReviewListAdapter adapter = new ReviewListAdapter(this);
        bookShelf = (BookShelf) intent.getSerializableExtra("bookSelect");
        seriesCoverBook = (Book) intent.getSerializableExtra("seriesDisplayCoverBook");
        if (bookShelf == null) {
            bookShelf = null;
        } else {
            Log.e("BookFilterSeries", "null" + bookShelf.id);
        }

        listView = binding.listView;
        listView.setAdapter(adapter);
        // The tap stores the choice and redraws the check marks. The result is sent 100 ms later
        // so the new check shows before the activity finishes.
        listView.setOnItemClickListener((adapterView, view, position, id) -> {
            selectedCondition = adapter.getItem(position);

            adapter.notifyDataSetChanged();

            Handler handler = new Handler(getMainLooper());
            handler.postDelayed(() -> {

                Intent resultIntent = new Intent();
                resultIntent.putExtra("reviewCondition", selectedCondition);
                finishResultOK(resultIntent);
            }, 100);

        });
        // With no shelf, the counts cover the whole library: books with a review, and all books
        // minus that number.
        if (bookShelf == null) {
            hasReviewCount = 0;
            notHasReviewCount = 0;
            subscriptions.add(bookCountRepository.getCountForHasReview()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(count -> {
                        Timber.e("reviews" + count);
                        hasReviewCount = (long) count;
                        notHasReviewCount = bookCountRepository.getCountForAll().sync() - hasReviewCount;
                        adapter.notifyDataSetChanged();
                    }, this::showError));
        } else {
            // With a shelf, books are collected on an io thread, reduced to one entry per bookId,
            // and counted here rather than by the count repository.
            subscriptions.add(Observable.create(new Observable.OnSubscribe<List<Book>>() {
                @Override
                public void call(Subscriber<? super List<Book>> subscriber) {
                    List<Book> bookBeanSnapshots = new ArrayList<Book>();
                    List<BookShelf> listB = new ArrayList<>();
                    listB.add(bookShelfsRepository.findBookshelfById(bookShelf));
                    // If the shelf is no longer found, the stream completes without emitting. The
                    // counts then keep their earlier values and no error is shown.
                    if (listB.get(0) == null) {
                        subscriber.onCompleted();
                        return;
                    }
                    List<BookShelf> shelfs = new ArrayList<>();
                    List<BookShelf> bookshelfObj = new ArrayList<>();
                    // Series display reads only the selected shelf, using the series query.
                    // Otherwise the shelf and all of its descendant shelves are read.
                    if (null == seriesCoverBook) {
                        shelfs = bookShelfsRepository.findSonBookshelfList(bookShelf);
                        listB.addAll(shelfs);
                        // listB already holds the shelf and its direct children. initShelfData
                        // appends the deeper levels to that same list, so bookshelfObj and listB
                        // end up as one list.
                        bookshelfObj = initShelfData(shelfs, listB);

                        for (BookShelf bs : bookshelfObj) {
                            List<Book> book = bookRepository.findBookNameByBookShelf(bs);
                            if (book == null || book.size() == 0) {
                                continue;
                            }
                            bookBeanSnapshots.addAll(book);
                        }
                    } else {
                        bookshelfObj.add(listB.get(0));
                        for (BookShelf bs : bookshelfObj) {
                            List<Book> book = bookRepository.findBookNameByBookShelfForSeries(bs);
                            if (book == null || book.size() == 0) {
                                continue;
                            }
                            bookBeanSnapshots.addAll(book);
                        }
                    }
                    List<Book> bookBeanSnapshotsSeries = SeriesDisplayUtil.getBookList(bookBeanSnapshots, seriesCoverBook);

                    // Collects each bookId once, in order of first appearance, and skips null
                    // books and null ids. For example, ids a, b, a, c give a, b, c.
                    List<String> listBook = new ArrayList<>();
                    List<Book> list = new ArrayList<>();
                    for (int i = 0; i < bookBeanSnapshotsSeries.size(); i++) {
                        if (bookBeanSnapshotsSeries.get(i) == null
                                || bookBeanSnapshotsSeries.get(i).bookId == null) {
                            continue;
                        }
                        if (!listBook.contains(bookBeanSnapshotsSeries.get(i).bookId)) {
                            listBook.add(bookBeanSnapshotsSeries.get(i).bookId);
                        }
                    }

                    // For each unique id, the first Book carrying it is kept. The list therefore
                    // follows first-appearance order. The cost grows with unique ids times books.
                    for (int i = 0; i < listBook.size(); i++) {
                        for (int j = 0; j < bookBeanSnapshotsSeries.size(); j++) {
                            if (listBook.get(i) == null || bookBeanSnapshotsSeries == null) {
                                continue;
                            }
                            if (bookBeanSnapshotsSeries.get(j) == null
                                    || bookBeanSnapshotsSeries.get(j).bookId == null) {
                                continue;
                            }
                            if (listBook.get(i).equals(bookBeanSnapshotsSeries.get(j).bookId)) {
                                list.add(bookBeanSnapshotsSeries.get(j));
                                break;
                            }
                        }
                    }
                    subscriber.onNext(list);
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> ProgressUtil.show(this))
                    .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<Book>>() {
                        @Override
                        public void call(List<Book> strongBeanSnapshots) {
                            // A book counts as reviewed only when its review is non-null and
                            // non-empty. For example, 10 books with 4 reviews show 4 and 6.
                            hasReviewCount = 0;
                            notHasReviewCount = 0;
                            adapter.notifyDataSetChanged();

                            int reviewCount = 0;
                            for (Book bookEntity : strongBeanSnapshots) {
                                if (bookEntity.review != null
                                        && bookEntity.review.length() != 0) {
                                    reviewCount++;
                                }
                            }
                            hasReviewCount = (long) reviewCount;
                            notHasReviewCount = strongBeanSnapshots.size() - hasReviewCount;
                            adapter.notifyDataSetChanged();
                        }
                    }));
        }
    }

    private class ReviewListAdapter extends BaseAdapter {

        private LayoutInflater layoutInflater;

        private String unspecifiedString;
        private String hasReviewString;
        private String notHasReviewString;
        private String formatString;

        public ReviewListAdapter(Context context) {
            this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            Resources resources = context.getResources();
            this.unspecifiedString = resources.getString(R.string.message_unspecified);
            this.hasReviewString = resources.getString(R.string.message_has_review);
            this.notHasReviewString = resources.getString(R.string.message_not_has_review);
            this.formatString = resources.getString(R.string.format_name_with_count);
        }

        @Override
        public int getCount() {
            // There are always three rows. getItem and getView both map positions 0, 1 and 2 to
            // UNSPECIFIED, HAS and NOT_HAS, and the two must stay in step.
            return 3;
        }

        @Override
        public Condition getItem(int position) {
            switch (position) {
                case 0:
                    return Condition.UNSPECIFIED;

                case 1:
                    return Condition.HAS;

                case 2:
                    return Condition.NOT_HAS;

                default:
                    // Not reached for the positions getCount reports.
                    return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;

            // A recycled row reuses the ViewHolder kept in its tag, which avoids repeating the
            // findViewById lookups.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.layout_book_filter_row, parent, false);

                viewHolder = new ViewHolder();
                viewHolder.text = (TextView) convertView.findViewById(R.id.text);
                viewHolder.check = (ImageView) convertView.findViewById(R.id.check);
                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            switch (position) {
                case 0:
                    viewHolder.text.setText(unspecifiedString);

                    if (BookFilterReview2Activity.this.selectedCondition.equals(Condition.UNSPECIFIED)) {
                        viewHolder.check.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.check.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    // formatString is given a label and a long count, so the string resource must
                    // accept those two arguments in that order.
                    viewHolder.text.setText(String.format(formatString,
                            hasReviewString, hasReviewCount));

                    if (BookFilterReview2Activity.this.selectedCondition.equals(Condition.HAS)) {
                        viewHolder.check.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.check.setVisibility(View.GONE);
                    }
                    break;

                case 2:
                    viewHolder.text.setText(String.format(formatString,
                            notHasReviewString, notHasReviewCount));

                    if (BookFilterReview2Activity.this.selectedCondition.equals(Condition.NOT_HAS)) {
                        viewHolder.check.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.check.setVisibility(View.GONE);
                    }
                    break;

                default:
            }

            return convertView;
        }

        private class ViewHolder {

            TextView text;
            ImageView check;
        }
    }

}
