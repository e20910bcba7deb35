/*
 * Lets the user pick books by their seriesNameNew value from a bookshelf and every shelf nested
 * under it, with row 0 as the "指定なし" entry. onCreate reads the earlier selection and the shelf
 * from the Intent and sets up a multi-choice ListView. If a shelf is given, it loads all books of
 * that shelf tree on an io thread. Back on the main thread, it keeps one book per distinct
 * seriesNameNew, builds "name(count)" labels and restores the earlier checks. The click listener
 * keeps selectedSeriesNameNewList in step with the checked rows, and buttonDecisionAction returns
 * that list as the result.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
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
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ActivityBookFilterSeriesNameNewBinding;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookFilterSeriesNameNewActivity extends BookFilterBaseActivity {
    /**
     * The adapter's getView reads the checked positions from this field, so it has to be assigned
     * before the adapter draws any rows.
     */
    protected ListView listView;
    private ActivityBookFilterSeriesNameNewBinding binding;
    /**
     * These are the chosen books, matched by Book.id. The list arrives and is returned under the
     * "seriesNameNewList" extra.
     */
    private ArrayList<Book> selectedSeriesNameNewList;
    /**
     * Holds one display label per entry of seriesNameNewList at the same index, so row p shows the
     * entry at index p-1.
     */
    private List<String> seriesNameNewListCopy;

    /**
     * Holds the first book found for each distinct non-empty seriesNameNew, in load order. Row p
     * of the list stands for the entry at index p-1.
     */
    private List<Book> seriesNameNewList;

    /**
     * This is the root of the shelf tree to search. When it is null nothing is loaded and the list
     * shows only row 0.
     */
    private BookShelf bookShelf;

    @Inject
    BookRepository bookRepository;
    @Inject
    BookShelvesRepository bookShelvesRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_series_name_new);
        // Injection has to happen before the loading block below uses bookRepository and
        // bookShelvesRepository.
        getComponent().inject(this);

        binding.toolbar.toolbarTitle.setText(R.string.series_name_new);
        binding.toolbar.buttonBack.setOnClickListener(view -> buttonBackAction());
        binding.toolbar.buttonEdit.setOnClickListener(view -> buttonDecisionAction());
        binding.toolbar.buttonEdit.setText(R.string.decision);
        seriesNameNewListCopy = new ArrayList<>();
        Intent intent = getIntent();
        // A missing extra becomes an empty list, so the later add, remove and clear calls never
        // meet null. An extra of another type makes the cast throw ClassCastException.
        selectedSeriesNameNewList = (ArrayList<Book>) intent.getSerializableExtra("seriesNameNewList");
        if (selectedSeriesNameNewList == null) {
            selectedSeriesNameNewList = new ArrayList<>();
        }
        bookShelf = (BookShelf) intent.getSerializableExtra("seriesNameNewCurrentBookShelf");
        if (bookShelf == null) {
            bookShelf = null;
        } else {
            Log.e("BookFilterSeries", "null" + bookShelf.id);
        }

        listView = binding.listView;
        // In CHOICE_MODE_MULTIPLE the ListView flips a row's checked state before it calls the
        // item click listener, so the listener sees the new state.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        SeriesNameNewListAdapter adapter = new SeriesNameNewListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            SparseBooleanArray checkedState = listView.getCheckedItemPositions();
            if (position == 0) {
                //"指定なし"が押された時
                listView.setItemChecked(0, true);
                //"指定なし"以外の項目全てfalseにする
                int count = listView.getCount();
                for (int i = 1; i < count; i++) {
                    listView.setItemChecked(i, false);
                }
                selectedSeriesNameNewList.clear();
            } else {
                listView.setItemChecked(0, false);
                // Because the state was already flipped, true means the row was just checked and
                // false means it was just unchecked.
                boolean selected = checkedState.get(position);
                // Row 0 is the "指定なし" entry, so row 3, for example, maps to index 2.
                Book book = seriesNameNewList.get(position - 1);
                if (selected) {
                    addSelectedBook(book);
                } else {
                    removeSelectedBook(book);
                }
                // Checkする項目が無くなった場合は自動的に指定なしのチェックをtrueにする
                if (CollectionUtil.isNullOrEmpty(selectedSeriesNameNewList)) {
                    listView.setItemChecked(0, true);
                }
            }
            //１つもチェックがはいっていない場合は指定なしをチェックする
            if (listView.getCheckedItemPositions().size() == 0) {
                listView.setItemChecked(0, true);
            }
            // Redrawing makes getView refresh each check icon from the ListView's checked
            // positions.
            adapter.notifyDataSetChanged();
        });

        seriesNameNewList = new ArrayList<>();

        if (bookShelf != null) {
            // The query runs on Schedulers.io(), and the result comes back on the main thread,
            // where the lists and listView are changed.
            subscriptions.add(Observable.create(new Observable.OnSubscribe<List<Book>>() {
                @Override
                public void call(Subscriber<? super List<Book>> subscriber) {
                    Log.e("AuthorsSql", "sql Subscriber;");

                    List<BookShelf> sonFullBookshelfList = new ArrayList<>();
                    BookShelf bookshelfById = bookShelvesRepository.findBookshelfById(bookShelf);
                    // When the shelf is not found the Observable completes without emitting, so
                    // the list-building callback below never runs.
                    if (bookshelfById == null) {
                        subscriber.onCompleted();
                        return;
                    }
                    // The shelf list is built root first, then its direct children, then the
                    // deeper shelves that initShelfData appends to this same list.
                    sonFullBookshelfList.add(bookshelfById);

                    List<BookShelf> sonBookshelfList = bookShelvesRepository.findSonBookshelfList(bookShelf);
                    sonFullBookshelfList.addAll(sonBookshelfList);

                    List<BookShelf> sonAllBookshelfList = new ArrayList<>();
                    sonAllBookshelfList.addAll(initShelfData(sonBookshelfList, sonFullBookshelfList));

                    List<Book> list = new ArrayList<>();
                    // This loop variable hides the bookShelf field, so inside the loop bookShelf
                    // is each shelf of the tree in turn.
                    for (BookShelf bookShelf : sonAllBookshelfList) {
                        List<Book> bookList2 = bookRepository.findBookNameByBookShelf(bookShelf);
                        list.addAll(bookList2);
                    }
                    subscriber.onNext(list);
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe((list) -> {
                                // The first pass skips null or empty names and keeps only the
                                // first book for each name. For example, books named A, B, A and
                                // "" give [A (first one), B].
                                for (Book book : list) {
                                    if (book.seriesNameNew == null || TextUtils.isEmpty(book.seriesNameNew)) {
                                        continue;
                                    }

                                    boolean isExists = false;
                                    for (Book book2 : seriesNameNewList) {
                                        if (book2.seriesNameNew.equals(book.seriesNameNew)) {
                                            isExists = true;
                                            break;
                                        }
                                    }
                                    if (!isExists) {
                                        seriesNameNewList.add(book);
                                    }
                                }

                                // The second pass counts every loaded book with the same name. For
                                // the example above this gives the labels "A(2)" and "B(1)".
                                for (Book book : seriesNameNewList) {
                                    int count = 0;
                                    for (Book book2 : list) {
                                        if (book.seriesNameNew.equals(book2.seriesNameNew)) {
                                            count++;
                                        }
                                    }
                                    try {
                                        seriesNameNewListCopy.add(book.seriesNameNew + "(" + count + ")");
                                    } catch (Exception e) {
                                        seriesNameNewListCopy.add(book.seriesNameNew);
                                    }
                                }

                                // The existing comments cover what is shown. Note that rows past
                                // row 0 come from the labels built just above.
                                if (CollectionUtil.isNullOrEmpty(seriesNameNewList)) {
                                    //絞り込み対象が存在しなかった場合
                                    //"指定なし"を選択状態にする
                                    listView.setItemChecked(0, true);
                                } else {
                                    //"selectedSeriesNameNewList"を元にリストの表示状態を制御する
                                    //一つも該当するものが無い場合は"指定なし"を選択状態にする
                                    listView.setItemChecked(0, false);
                                    // Matching uses the id of the book kept above, so an earlier
                                    // choice restores a check only when it is that same book.
                                    boolean isSelected = false;
                                    for (int i = 0; i < seriesNameNewList.size(); i++) {
                                        if (isSelectedBook(seriesNameNewList.get(i))) {
                                            isSelected = true;
                                            listView.setItemChecked(i + 1, true);
                                        } else {
                                            listView.setItemChecked(i + 1, false);
                                        }
                                    }
                                    if (!isSelected) {
                                        listView.setItemChecked(0, true);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                            , (Throwable error) -> showError(error),
                            () -> {
                            }));
        }
    }

    /**
     * Walks the tree depth first and appends each shelf's children to the shared accumulator,
     * which it also returns. For a root R with children C1 and C2, where C1 has child G1, [R, C1,
     * C2] becomes [R, C1, C2, G1]. A shelf whose children are null or empty is skipped.
     */
    private List<BookShelf> initShelfData(List<BookShelf> sonBookshelfList, List<BookShelf> sonFullBookshelfList) {
        for (BookShelf son : sonBookshelfList) {
            List<BookShelf> bookshelfList = bookShelvesRepository.findSonBookshelfList(son);
            if (bookshelfList == null || bookshelfList.size() == 0) {
                continue;
            } else {
                sonFullBookshelfList.addAll(bookshelfList);
                initShelfData(bookshelfList, sonFullBookshelfList);
            }
        }
        return sonFullBookshelfList;
    }

    /**
     * Row 0 always shows the unspecified text. Rows 1 to n show the labels from
     * seriesNameNewListCopy.
     */
    private class SeriesNameNewListAdapter extends BaseAdapter {

        private LayoutInflater layoutInflater;

        private String unspecifiedString;
        private String unsettingString;
        private String formatString;

        public SeriesNameNewListAdapter(Context context) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Resources res = context.getResources();
            unspecifiedString = res.getString(R.string.message_unspecified);
            unsettingString = res.getString(R.string.message_unsetting);
            formatString = res.getString(R.string.format_name_with_count);
        }

        /**
         * Both lists are filled in the same callback before notifyDataSetChanged, so the label
         * count matches the number of distinct names.
         */
        @Override
        public int getCount() {
            if (CollectionUtil.isNullOrEmpty(seriesNameNewList)) {
                return 1;
            }
            return seriesNameNewListCopy.size() + 1;
        }

        /**
         * Returns the position itself rather than a data object.
         */
        @Override
        public Integer getItem(int position) {
            if (position == 0) {
                return 0;
            }
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Views are recycled through a ViewHolder stored in the view's tag, so the row layout is
         * inflated only when no view is passed in.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            SeriesNameNewListAdapter.ViewHolder holder;
            if (view == null) {
                view = layoutInflater.inflate(R.layout.layout_book_filter_row, parent, false);
                holder = new ViewHolder();
                holder.text = (TextView) view.findViewById(R.id.text);
                holder.check = (ImageView) view.findViewById(R.id.check);
                view.setTag(holder);
            } else {
                holder = (SeriesNameNewListAdapter.ViewHolder) view.getTag();
            }

            String item = null;
            if (position > 0) {
                item = seriesNameNewListCopy.get(position - 1);
            }
            if (position == 0) {
                holder.text.setText(unspecifiedString);
            } else {
                if (item == null) {
                    holder.text.setText(unspecifiedString);
                } else {
                    holder.text.setText(item);
                }
            }
            // An untouched position reads as false. INVISIBLE hides the icon but keeps its space,
            // so the text does not shift.
            if (listView.getCheckedItemPositions().get(position)) {
                holder.check.setVisibility(View.VISIBLE);
            } else {
                holder.check.setVisibility(View.INVISIBLE);
            }
            return view;
        }

        //Viewの再利用により高速化
        private class ViewHolder {
            TextView text;
            ImageView check;
        }
    }

    /**
     * This is a linear scan that compares ids with ==.
     */
    private boolean isSelectedBook(Book book) {
        for (Book item : selectedSeriesNameNewList) {
            if (item.id == book.id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends without a duplicate check. The click listener calls this only when a row has just
     * become checked.
     */
    private void addSelectedBook(Book book) {
        selectedSeriesNameNewList.add(book);
    }

    /**
     * Removes only the first entry with the same id, and does nothing when there is none.
     */
    private void removeSelectedBook(Book book) {
        for (int i = 0; i < selectedSeriesNameNewList.size(); i++) {
            Book item = selectedSeriesNameNewList.get(i);
            if (item.id == book.id) {
                selectedSeriesNameNewList.remove(i);
                return;
            }
        }
    }

    /**
     * Returns the current selection to the caller through finishResultOK.
     */
    protected void buttonDecisionAction() {
        Log.e("BookFilterSeries", "selectedSeriesB111111111111111ookNameList : " + selectedSeriesNameNewList.size());
        for (Book book : selectedSeriesNameNewList) {
            Log.e("ObservableTest", "seriesName : " + book.seriesName);
        }
        Intent intent = new Intent();
        // The extra is added only when the selection is not empty, so a result without it means
        // "指定なし", the same case onCreate turns into an empty list.
        if (CollectionUtil.isNotEmpty(selectedSeriesNameNewList)) {
            intent.putExtra("seriesNameNewList", selectedSeriesNameNewList);
        }
        this.finishResultOK(intent);
    }
}
