/*
 * Lets the user pick one of three image-registration filters (unspecified, has image, has no
 * image) and returns the pick to the caller under the "imageCondition" extra. onCreate reads the
 * current pick, an optional shelf and an optional series cover book from the intent, binds a fixed
 * three-row adapter, and starts one background job that fills hasImageCount and notHasImageCount
 * before the adapter redraws with the counts. With no shelf the counts come from two count
 * queries. With a shelf, the books of that shelf and its descendant shelves (or, when a cover book
 * is given, the shelf's series books) are gathered, reduced to one book per bookId, and checked
 * one by one for a user image.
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
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.Condition;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.databinding.ActivityBookFilterRegisterImage2Binding;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SeriesDisplayUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 画像の登録状態に基づいて本を絞り込むためのAactivity。
 */
@SuppressWarnings("Convert2Lambda")
public class BookFilterRegisterImage2Activity extends BookFilterBaseActivity {

    protected ListView listView;

    private ActivityBookFilterRegisterImage2Binding binding;

    /**
     * Current choice: read from the "imageCondition" extra in onCreate, replaced on each list tap,
     * and compared with equals in getView, so it must be non-null before the list is first drawn.
     */
    private Condition selectedCondition;
    /**
     * Counts shown in the second and third rows; written by the subscriptions started in onCreate
     * and read by getView, which only picks up new values after notifyDataSetChanged.
     */
    private long hasImageCount;
    private long notHasImageCount;

    @Inject
    BookRepository bookRepository;

    @Inject
    BookCountRepository bookCountRepository;

    @Inject
    BookImageRepository bookImageRepository;

    @Inject
    BookShelvesRepository bookShelfsRepository;

    /**
     * Shelf from the "bookSelect" extra; when null the counts come from the count repository,
     * otherwise only from the books gathered under this shelf.
     */
    private BookShelf bookShelf;
    /**
     * Optional "seriesDisplayCoverBook" extra; when set, only the parent shelf is read with the
     * series query, and the cover book is passed to SeriesDisplayUtil.getBookList in either case.
     */
    private Book seriesCoverBook = null;

    /**
     * 選択された画像登録ステータスに関するデータを処理する{@link ListAdapter}です。
     */
    private class RegisterImageListAdapter extends BaseAdapter {
        /**
         * Holds the row's two child views in the row's tag so a recycled row skips findViewById.
         */
        private class ViewHolder {
            ImageView check;
            TextView text;
        }

        private LayoutInflater layoutInflater;
        private String unspecifiedString;
        private String hasImageString;
        private String notHasImageString;
        private String formatString;

        public RegisterImageListAdapter(Context context) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Resources resources = context.getResources();
            unspecifiedString = resources.getString(R.string.message_unspecified);
            hasImageString = resources.getString(R.string.message_has_image);
            notHasImageString = resources.getString(R.string.message_not_has_image);
            formatString = resources.getString(R.string.format_name_with_count);
        }

        @Override
        public int getCount() {
            // Fixed row count; positions 0 to 2 map to UNSPECIFIED, HAS and NOT_HAS both here and
            // in getView.
            return 3;
        }

        @Override
        public Condition getItem(int position) {
            switch (position) {
                case 0 : return Condition.UNSPECIFIED;
                case 1 : return Condition.HAS;
                case 2 : return Condition.NOT_HAS;
            }
            // Reached only for a position outside 0 to 2.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // view
            if(view == null) {
                // A row is inflated only when there is no view to recycle; the holder is stored as
                // its tag so the cast below works for new and recycled rows alike.
                view = layoutInflater.inflate(R.layout.layout_book_filter_row, parent, false);

                ViewHolder viewHolder = new ViewHolder();
                viewHolder.text = view.findViewById(R.id.text);
                viewHolder.check = view.findViewById(R.id.check);

                view.setTag(viewHolder);
            }
            // holder
            ViewHolder viewHolder = (ViewHolder) view.getTag();

            switch (position) {
                case 0 : {
                    viewHolder.text.setText(unspecifiedString);
                    // Every branch sets the check to VISIBLE or GONE because a recycled row may
                    // still show the mark from the position it had before; only the row matching
                    // selectedCondition shows it.
                    if (selectedCondition.equals(Condition.UNSPECIFIED)) {
                        viewHolder.check.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.check.setVisibility(View.GONE);
                    }
                    break;
                }
                case 1 : {
                    // format_name_with_count receives the label and the count, for example the
                    // has-image label with 4; until the count job finishes the field is 0.
                    viewHolder.text.setText(String.format(formatString, hasImageString, hasImageCount));
                    if (selectedCondition.equals(Condition.HAS)) {
                        viewHolder.check.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.check.setVisibility(View.GONE);
                    }
                    break;
                }
                case 2 : {
                    viewHolder.text.setText(String.format(formatString, notHasImageString, notHasImageCount));
                    if (selectedCondition.equals(Condition.NOT_HAS)) {
                        viewHolder.check.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.check.setVisibility(View.GONE);
                    }
                    break;
                }
            }

            return view;
        }
    }

    /**
     * Walks the shelf tree depth first: for each shelf in data_list its child shelves are appended
     * to data_all and then searched in turn, and the same data_all list is returned. Example: for
     * [B, C] where B has child D and D has child E, data_all gains D then E, and C with no
     * children adds nothing. The shelves of data_list itself are not added.
     */
    private List<BookShelf> initShelfData(List<BookShelf> data_list, List<BookShelf> data_all){
        for (BookShelf data : data_list) {
            final List<BookShelf> tdata_list = bookShelfsRepository.findSonBookshelfList(data);
            if (tdata_list != null && tdata_list.size() != 0) {
                data_all.addAll(tdata_list);
                initShelfData(tdata_list, data_all);
            }
        }
        return  data_all;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_register_image2);
        // Fills the @Inject repository fields; it has to run before any code below that uses
        // bookRepository, bookCountRepository, bookImageRepository or bookShelfsRepository.
        getComponent().inject(this);

        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        // toolbar
        binding.toolbar.toolbarTitle.setText(R.string.register_image);
        binding.toolbar.buttonBack.setOnClickListener(view -> buttonBackAction());
        binding.toolbar.buttonEdit.setVisibility(View.GONE);

        Intent intent = getIntent();
        selectedCondition = (Condition) intent.getSerializableExtra("imageCondition");

        final RegisterImageListAdapter adapter = new RegisterImageListAdapter(this);
        bookShelf = (BookShelf) intent.getSerializableExtra("bookSelect");
        seriesCoverBook = (Book) intent.getSerializableExtra("seriesDisplayCoverBook");
        if (bookShelf == null) {
            bookShelf = null;
        } else {
            Log.e("BookFilterSeries", "null" + bookShelf.id);
        }

        // list view
        listView = binding.listView;
        listView.setAdapter(adapter);
        // A tap stores the chosen condition and redraws the rows so the check mark moves at once;
        // the result is posted to the main looper 100 ms later and returned under the same
        // "imageCondition" key it was read from, so the new mark stays on screen briefly before
        // the activity finishes.
        listView.setOnItemClickListener((adapterView, view, position, id) -> {
            selectedCondition = adapter.getItem(position);
            adapter.notifyDataSetChanged();

            new Handler(getMainLooper()).postDelayed(() -> {
                Intent result = new Intent();
                result.putExtra("imageCondition", selectedCondition);
                finishResultOK(result);
            }, 100);
        });

        if (bookShelf == null) {
            // No shelf: the has-image count arrives on the main thread and the total is then read
            // synchronously; for example 10 books in total with 4 having an image gives 4 and 6.
            // An error goes to showError and both counts stay at 0.
            hasImageCount = 0;
            notHasImageCount = 0;
            subscriptions.add(bookCountRepository.getCountForHasBookImage().asSingle()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {

                        hasImageCount = integer;

                        long count = bookCountRepository.getCountForAll().sync();
                        notHasImageCount = count - hasImageCount;
                        adapter.notifyDataSetChanged();

                    }, this::showError));
        } else {

            Observable<List<Book>> callableObservable = Observable.create(
                    new Observable.OnSubscribe<List<Book>>() {
                        @Override
                        public void call(Subscriber<? super List<Book>> subscriber) {
                            List<BookShelf> recordBookShelfList = new ArrayList<>();
                            // If the selected shelf is not found the stream completes without a
                            // value, so the handler below never runs and the counts stay as they
                            // are.
                            BookShelf parentBookShelf = bookShelfsRepository.findBookshelfById(bookShelf);
                            if (parentBookShelf == null) {
                                subscriber.onCompleted();
                                return;
                            }
                            // The parent shelf goes first so its own books are read together with
                            // those of its descendants.
                            recordBookShelfList.add(parentBookShelf);
                            List<BookShelf> inputBookList_base = new ArrayList<>();
                            List<Book> inputBookList = new ArrayList<>();
                            if (seriesCoverBook == null) {
                                //  子集合データ取得
                                List<BookShelf> tdata_list = bookShelfsRepository.findSonBookshelfList(bookShelf);
                                // Direct children are added here; initShelfData then appends the
                                // deeper levels to the same list and returns it, so shelves holds
                                // the parent, its children and every further descendant.
                                recordBookShelfList.addAll(tdata_list);
                                List<BookShelf> shelves = initShelfData(tdata_list, recordBookShelfList);
                                for (BookShelf bookshelf : shelves) {
                                    List<Book> document_data = bookRepository.findBookNameByBookShelf(bookshelf);
                                    if (document_data != null && document_data.size() != 0) {
                                        inputBookList.addAll(document_data);
                                    }
                                }
                            } else {
                                // Series mode searches only the parent shelf, with the series
                                // query, and visits no subshelves.
                                inputBookList_base.add(parentBookShelf);
                                for (BookShelf bookshelf : inputBookList_base) {
                                    List<Book> document_data = bookRepository.findBookNameByBookShelfForSeries(bookshelf);
                                    if (document_data != null && document_data.size() != 0) {
                                        inputBookList.addAll(document_data);
                                    }
                                }
                            }

                            List<Book> book_List = SeriesDisplayUtil.getBookList(inputBookList, seriesCoverBook);
                            // Collects each distinct non-null bookId in first-seen order; null
                            // books and books without a bookId are dropped.
                            List<String> book_id_List = new ArrayList<>();
                            for(int inputBook_count = 0; inputBook_count < book_List.size();inputBook_count++){

                                if(book_List.get(inputBook_count) != null) {
                                    if (book_List.get(inputBook_count).bookId != null) {
                                        if (!book_id_List.contains(book_List.get(inputBook_count).bookId)) {
                                            book_id_List.add(book_List.get(inputBook_count).bookId);
                                        }
                                    }
                                }
                            }
                            // For each id the first book carrying it is kept, giving one book per
                            // id in first-seen order. Example: books with ids A, B, A and null
                            // give [first A, B].
                            List<Book> inputBookList_ok = new ArrayList<>();
                            for (int i = 0; i < book_id_List.size(); i++) {
                                for(int i_bookList = 0; i_bookList < book_List.size();i_bookList++){
                                    if(book_id_List.get(i) != null && book_List != null){
                                        if(book_List.get(i_bookList) != null){
                                            if(book_List.get(i_bookList).bookId != null){
                                                if(book_id_List.get(i).equals(book_List.get(i_bookList).bookId)){
                                                    inputBookList_ok.add(book_List.get(i_bookList));
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            subscriber.onNext(inputBookList_ok);
                            subscriber.onCompleted();
                        }
                    }
            );

            // Gathering runs on the io scheduler and the result is handled on the main thread.
            // Because doOnSubscribe sits below subscribeOn, the progress indicator is shown on the
            // thread that calls subscribe, here onCreate's, and it is dismissed when the
            // subscription ends.
            subscriptions.add(callableObservable
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> ProgressUtil.show(this))
                    .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<Book>>() {
                        @Override
                        public void call(List<Book> book_List) {
                                // The counts are zeroed and the rows redrawn before counting
                                // begins; the final values are written only after every book has
                                // been checked.
                                hasImageCount = 0;
                                notHasImageCount = 0;

                                adapter.notifyDataSetChanged();

                                // A book counts as having an image when at least one of its
                                // BookImage rows has isUserImage set, and the inner loop stops at
                                // the first such row. Example: 5 books of which 2 have a user
                                // image give hasImageCount 2 and notHasImageCount 3.
                                int count = 0;
                                for (Book book : book_List){
                                    final List<BookImage> images = bookImageRepository.findBookImages(book).sync();
                                    boolean findUserImage = false;
                                    for (BookImage image : images) {
                                        if (image.isUserImage) {
                                            findUserImage = true;
                                            break;
                                        }
                                    }
                                    if (findUserImage) {
                                        count = count + 1;
                                    }
                                }
                            hasImageCount = count;
                            notHasImageCount = book_List.size() - hasImageCount;
                                adapter.notifyDataSetChanged();
                        }
                    }));
        }
    }
}
