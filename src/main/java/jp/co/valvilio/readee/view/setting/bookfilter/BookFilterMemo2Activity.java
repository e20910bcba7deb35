/*
 * Shows a three-row list for filtering books by memo (unspecified, with memo, without memo), with
 * book counts beside the last two rows, and returns the tapped choice to the caller. onCreate
 * reads the current condition, an optional bookshelf and an optional series cover book from the
 * intent extras. It then fills hasMemoCount and notHasMemoCount in one of two ways. With no
 * bookshelf, it uses repository counts over all books. With a bookshelf, it gathers that shelf's
 * books on an io thread and counts their memos on the main thread. MemoListAdapter reads those
 * counts and selectedCondition whenever it draws a row, so each change to them is followed by
 * notifyDataSetChanged.
 */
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
import jp.co.valvilio.readee.databinding.ActivityBookFilterMemo2Binding;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SeriesDisplayUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * メモ（メモ有り、メモなし）による本の絞り込み画面
 */
public class BookFilterMemo2Activity extends BookFilterBaseActivity {
    /**
     * Used only on the path with no bookshelf, for the whole-library counts.
     */
    @Inject
    BookCountRepository bookCountRepository;

    @Inject
    BookRepository bookRepository;

    /**
     * The activity's own shelf repository, injected by a setter separate from BaseActivity's
     * bookShelvesRepository; used for the shelf lookup and for listing child shelves.
     */
    @Inject
    BookShelvesRepository bookShelfsRepository;

    private ActivityBookFilterMemo2Binding binding;

    /** リスト*/
    protected ListView listView;

    /** 本にメモが有るのかないのかのリスト検索条件*/
    private Condition selectedCondition;

    /**　表示をやり直した矢印アイコンがあった場合、本のカテゴリ*/
    private BookShelf bookShelf;

    /**　表示をやり直した矢印アイコンがあった場合、本のカテゴリー内の本 */
    private Book seriesCoverBook = null;

    /**　メモが有る本の数*/
    private long hasMemoCount;

    /** メモが無い本の数 */
    private long notHasMemoCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_memo2);
        // Injection must happen before the count queries below touch the repositories.
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        binding.toolbar.toolbarTitle.setText(R.string.memo);
        binding.toolbar.buttonBack.setOnClickListener(v -> buttonBackAction());
        binding.toolbar.buttonEdit.setVisibility(View.GONE);

        Intent intent = getIntent();
        // The caller must supply this extra: getView calls selectedCondition.equals on every row,
        // so a null here throws as soon as the list is drawn.
        selectedCondition = (Condition) intent.getSerializableExtra("memoCondition");

        final MemoListAdapter adapter = new MemoListAdapter(this);

        // Both extras may be absent. A null bookShelf selects the whole-library count path below.
        // A null seriesCoverBook means the screen was opened from the plain icon rather than the
        // arrow icon.
        bookShelf = (BookShelf) intent.getSerializableExtra("bookSelect");
        seriesCoverBook = (Book) intent.getSerializableExtra("seriesDisplayCoverBook");

        /** 絞り込みをかけるカテゴリーがnull場合の処理*/
        if (bookShelf == null) {
            bookShelf = null;
        } else {
            long id = bookShelf.id;
            Log.e("BookFilterSeries", "null" + id);
        }

        listView = binding.listView;
        listView.setAdapter(adapter);
        // A tap stores the row's condition and redraws, so the check mark moves at once. The 100
        // ms delay on the main looper lets that redraw show before finishResultOK returns the
        // choice under the same memoCondition key it arrived with.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            selectedCondition = adapter.getItem(position);
            adapter.notifyDataSetChanged();
            new Handler(getMainLooper()).postDelayed(() -> {
                final Intent data = new Intent();
                data.putExtra("memoCondition", selectedCondition);
                finishResultOK(data);
            }, 100);
        });

        /** 本棚の絞り込みがない場合、クエリーのみで本のカウントを行う*/
        if (bookShelf == null) {
            // Reset to zero so both count rows show 0 until the query result arrives.
            hasMemoCount = 0;
            notHasMemoCount = 0;

            // The memo count is queried on an io thread, and errors go to showError. In the
            // main-thread callback the total is read synchronously, and rows without memo are
            // total minus with memo; for example, 120 books with 45 memos give 75.
            subscriptions.add(bookCountRepository
                    .getCountForHasMemo()
                    .asSingle()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                        hasMemoCount = integer;
                        int totalcount = bookCountRepository.getCountForAll().sync();
                        notHasMemoCount = totalcount - hasMemoCount;
                        adapter.notifyDataSetChanged();
                    }, this::showError));

        } else {
            /** case:カテゴリーを表示リセットした場合、カテゴリーの子、孫カテゴリーからカウントを行う。*/
            subscriptions.add(Observable.create(new Observable.OnSubscribe<List<Book>>() {
                @Override
                public void call(Subscriber<? super List<Book>> subscriber) {
                    List<BookShelf> bookShelfs = new ArrayList<>();
                    /** bookShelfsに今回の絞り込み対象カテゴリ情報を代入*/
                    BookShelf bookShelf = bookShelfsRepository.findBookshelfById(BookFilterMemo2Activity.this.bookShelf);
                    if (bookShelf == null) {
                        subscriber.onCompleted();
                    }
                    bookShelfs.add(bookShelf);
                    /** 矢印アイコンから起動された場合の探索対象カテゴリ*/
                    List<BookShelf> sonShelves = new ArrayList<>();

                    /** 絞り込み対象本　書き込み用*/
                    List<Book> seriesBooks = new ArrayList<>();

                    /** アイコンから起動されたのか、矢印アイコンから起動されたのかを判別する*/
                    /** アイコンから*/
                    if (seriesCoverBook == null) {

                        // Plain-icon case: the list holds the shelf itself and its direct
                        // children, and initShelfData then adds every deeper descendant. The books
                        // of each shelf in that list are appended to seriesBooks.
                        List<BookShelf> sonBookshelfList = bookShelfsRepository.findSonBookshelfList(BookFilterMemo2Activity.this.bookShelf);
                        bookShelfs.addAll(sonBookshelfList);

                        /** 本棚内にあるカテゴリの再帰的探索*/
                        for (BookShelf shelf : initShelfData(sonBookshelfList, bookShelfs)) {
                            /** 探索ごとに探索したカテゴリ内の本を絞り込み対象の本に書き込む*/
                            ArrayList<Book> books = (ArrayList<Book>) bookRepository.findBookNameByBookShelf(shelf);

                            if (books != null && books.size() != 0) {
                                seriesBooks.addAll(books);
                            }
                        }
                    } else {
                        /** 矢印アイコンから*/
                        sonShelves.add(bookShelf);

                        // Arrow-icon case: only the looked-up shelf itself is searched, with the
                        // series-specific query, so child shelves are left out.
                        for (BookShelf shelf : sonShelves) {
                            /** 探索ごとに探索したカテゴリ内の本を絞り込み対象の本に書き込む*/
                            ArrayList<Book> books = (ArrayList<Book>) bookRepository.findBookNameByBookShelfForSeries(shelf);

                            if (books != null && books.size() != 0) {
                                seriesBooks.addAll(books);
                            }
                        }
                    }
                    /** シリーズ表示に応じた本のリストを取得*/
                    List<Book> books = SeriesDisplayUtil.getBookList(seriesBooks, seriesCoverBook);

                    /** 同じ本が重複している部分を削除する*/
                    List<String> ids = new ArrayList<>();
                    // First pass records each non-null bookId once, in first-seen order. Books
                    // that are null or have a null bookId are dropped from the result entirely.
                    // Example: bookIds A, B, A, null give the ids list [A, B].
                    for (int i = 0; i < books.size(); i++) {
                        if (books.get(i) != null && books.get(i).bookId != null) {
                            if (!ids.contains(books.get(i).bookId)) {
                                ids.add(books.get(i).bookId);
                            }
                        }
                    }
                    List<Book> booksTmp = new ArrayList<>();
                    // Second pass takes, for each recorded id, the first book carrying it, so the
                    // output has one book per distinct bookId in first-seen order. With n books
                    // and k ids this costs up to n times k comparisons.
                    for (int i = 0; i < ids.size(); i++) {
                        for (int j = 0; j < books.size(); j++) {
                            if (ids.get(i) != null && books != null && books.get(j) != null) {
                                if (books.get(j).bookId != null) {
                                    if (ids.get(i).equals(books.get(j).bookId)) {
                                        booksTmp.add(books.get(j));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    /** 絞り込み対象の書き込み*/
                    subscriber.onNext(booksTmp);
                    // Exactly one list is emitted before completion. The progress indicator is
                    // shown on subscribe and dismissed on unsubscribe.
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> ProgressUtil.show(this))
                    .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                    .observeOn(AndroidSchedulers.mainThread())

                    /** カウントの実行*/
                    .subscribe(new Action1<List<Book>>() {
                        @Override
                        public void call(List<Book> books) {
                            // Counts are zeroed and redrawn, then recounted. A book counts as
                            // having a memo only when memo is non-null and non-empty, so
                            // empty-string memos fall under "without". Example: 10 books, 4 with
                            // memo text, give 4 and 6.
                            hasMemoCount = 0;
                            notHasMemoCount = 0;
                            adapter.notifyDataSetChanged();
                            int count = 0;
                            for (Book b : books) {
                                if (b.memo != null && b.memo.length() != 0) {
                                    count++;
                                }
                            }
                            hasMemoCount = count;
                            notHasMemoCount = books.size() - hasMemoCount;
                            adapter.notifyDataSetChanged();
                        }
                    }));
        }
    }

    /**
     * メモリスト用 adapter
     */
    private class MemoListAdapter extends BaseAdapter {

        private LayoutInflater layoutInflater;

        private String unspecifiedString;
        private String hasMemoString;
        private String notHasMemoString;
        private String formatString;

        public MemoListAdapter(Context context) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Resources r = context.getResources();
            unspecifiedString = r.getString(R.string.message_unspecified);
            hasMemoString = r.getString(R.string.message_has_memo);
            notHasMemoString = r.getString(R.string.message_not_has_memo);
            formatString = r.getString(R.string.format_name_with_count);
        }

        @Override
        public int getCount() {
            // Always three rows, matching the three cases handled in getItem and getView.
            return 3;
        }

        @Override
        public Condition getItem(int position) {
            // Row order is fixed: 0 is unspecified, 1 has a memo, 2 has none. The click handler
            // stores the value returned here as the new selection.
            switch (position) {
                case 0:
                    return Condition.UNSPECIFIED;
                case 1:
                    return Condition.HAS;
                case 2:
                    return Condition.NOT_HAS;
                default:
                    return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // When a recycled row is passed in, its stored ViewHolder is reused, so findViewById
            // runs only when a row is first inflated.
            ViewHolder holder;
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.layout_book_filter_row, parent, false);
                holder = new ViewHolder();
                holder.text = (TextView) convertView.findViewById(R.id.text);
                holder.check = (ImageView) convertView.findViewById(R.id.check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Every case sets both the text and the check visibility, because a recycled view may
            // still carry another row's state.
            switch (position) {
                case 0:
                    holder.text.setText(unspecifiedString);
                    if (selectedCondition.equals(Condition.UNSPECIFIED)) {
                        holder.check.setVisibility(View.VISIBLE);
                    } else {
                        holder.check.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    // formatString receives the label first and the count second; the counts are
                    // whatever the latest subscription callback left in the fields.
                    holder.text.setText(String.format(formatString, hasMemoString, hasMemoCount));
                    if (selectedCondition.equals(Condition.HAS)) {
                        holder.check.setVisibility(View.VISIBLE);
                    } else {
                        holder.check.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    holder.text.setText(String.format(formatString, notHasMemoString, notHasMemoCount));
                    if (selectedCondition.equals(Condition.NOT_HAS)) {
                        holder.check.setVisibility(View.VISIBLE);
                    } else {
                        holder.check.setVisibility(View.GONE);
                    }
                    break;
            }
            return convertView;
        }

        private class ViewHolder {

            TextView text;
            ImageView check;

        }
    }

    /**
     * Depth-first walk: for each shelf in the given list, its children are appended to the
     * accumulator and then walked in turn, so all descendants end up in bookShelfForUnspecified.
     * The loop iterates the child list, never the accumulator it grows, so appending during the
     * loop does not disturb iteration. Example: shelf S with child C and grandchild G; the caller
     * already holds S and C, and the walk from C adds G. The returned list is the same object that
     * was passed in.
     */
    private List<BookShelf> initShelfData(List<BookShelf> sonBookshelvesForUnspecified, List<BookShelf> bookShelfForUnspecified) {
        for (BookShelf shelf : sonBookshelvesForUnspecified) {
            List<BookShelf> sonBookshelves = bookShelfsRepository.findSonBookshelfList(shelf);
            if (sonBookshelves != null && sonBookshelves.size() != 0) {
                bookShelfForUnspecified.addAll(sonBookshelves);
                initShelfData(sonBookshelves, bookShelfForUnspecified);
            }
        }
        return bookShelfForUnspecified;
    }
}
