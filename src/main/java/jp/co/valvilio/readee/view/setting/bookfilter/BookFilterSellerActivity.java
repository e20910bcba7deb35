/*
 * Lets the user pick one or more sellers to filter books by, returning the chosen set to the
 * caller. The incoming selection and a bookshelf are read from the intent. On an IO thread the
 * activity collects that shelf, all its descendant shelves and their books, then on the main
 * thread reduces them to one entry per seller with a book count. A multiple-choice ListView shows
 * a fixed "unspecified" row 0 that excludes the seller rows, followed by one row per seller. The
 * decision button sends the selected books back in the result intent.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import android.content.Context;
import android.content.Intent;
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
import jp.co.valvilio.readee.databinding.ActivityBookFilterSellerBinding;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BookFilterSellerActivity extends BookFilterBaseActivity {

    /**
     * Holds one representative Book per distinct non-empty seller, in the order each seller is
     * first met. List row i (i ≥ 1) stands for element i - 1.
     */
    private List<Book> sellerBookList;
    @Inject
    BookRepository bookRepository;
    protected ListView listView;
    @Inject
    BookShelvesRepository bookShelfsRepository;
    /**
     * Row labels in parallel with sellerBookList, each made of the seller followed by its book
     * count in parentheses, e.g. "A(2)". The adapter's getCount reads its size.
     */
    private List<String> sellerListCopy;
    /**
     * Books whose sellers the user has chosen, matched by Book id. It is read from and written
     * back to the BUNDLE_SELLER_LIST extra, and it is emptied when row 0 is chosen.
     */
    private ArrayList<Book> selectedSellerList;
    /**
     * The shelf whose whole subtree is scanned for sellers. When the intent carries none, no
     * loading happens and only row 0 is listed.
     */
    private BookShelf bookShelf;
    private ActivityBookFilterSellerBinding binding;
    /**
     * The selection list under this key is both read in onCreate and returned by
     * buttonDecisionAction, while the shelf key is only read.
     */
    private static final String BUNDLE_SELLER_LIST = "sellerList";
    private static final String BUNDLE_SELLER_BOOK_SHELF = "sellerCurrentBookShelf";

    public BookFilterSellerActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_seller);
        // Injection must come before the loading subscription built below, which uses
        // bookRepository and bookShelfsRepository.
        getComponent().inject(this);

        binding.toolbar.toolbarTitle.setText(R.string.seller);
        binding.toolbar.buttonBack.setOnClickListener(view -> buttonBackAction());
        binding.toolbar.buttonEdit.setOnClickListener(view -> buttonDecisionAction());
        binding.toolbar.buttonEdit.setText(R.string.decision);

        sellerListCopy = new ArrayList<>();
        Intent intent = getIntent();
        // This is an unchecked cast of the serialized extra. A missing extra becomes an empty
        // list, so the later add, remove and clear calls need no null checks.
        selectedSellerList = (ArrayList<Book>) intent.getSerializableExtra(BUNDLE_SELLER_LIST);
        if (selectedSellerList == null) {
            selectedSellerList = new ArrayList<>();
        }
        bookShelf = (BookShelf) intent.getSerializableExtra(BUNDLE_SELLER_BOOK_SHELF);
        if (bookShelf == null) {
            bookShelf = null;
        } else {
            Log.e("BookFilterSeller", "null" + bookShelf.id);

        }
        listView = binding.listView;
        // Multiple-choice mode makes the ListView keep a checked state per row, which getView
        // reads to show each row's check mark.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        SellerListAdapter adapter = new SellerListAdapter(this);
        listView.setAdapter(adapter);
        // The ListView toggles the clicked row's checked state before this listener runs, so
        // checked.get(i) below already holds the new state.
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            SparseBooleanArray checked = listView.getCheckedItemPositions();
            // Row 0 means "unspecified": choosing it unchecks every seller row and empties the
            // selection, so it never stays checked alongside a seller choice.
            if (i == 0) {
                listView.setItemChecked(0, true);
                int count = listView.getCount();
                for (int k = 1; k < count; k++) {
                    listView.setItemChecked(k, false);
                }
                selectedSellerList.clear();
            } else {
                // A seller row unchecks row 0, and row i maps to sellerBookList.get(i - 1). For
                // example, with sellers A and B, clicking row 2 toggles B's representative book.
                listView.setItemChecked(0, false);
                boolean isChecked = checked.get(i);
                Book book = sellerBookList.get(i - 1);
                if (isChecked) {
                    addSelectedBook(book);
                } else {
                    removeSelectedBook(book);
                }
                // When the last selected seller is unchecked, the list falls back to row 0 instead
                // of ending with no checked row.
                if (CollectionUtil.isNullOrEmpty(selectedSellerList)) {
                    listView.setItemChecked(0, true);
                }
            }
            // As a further fallback, row 0 is checked when the checked-state array holds no
            // entries at all.
            if (listView.getCheckedItemPositions().size() == 0) {
                listView.setItemChecked(0, true);
            }
            // Checked state changed outside getView, so rows must be redrawn for their check marks
            // to update.
            adapter.notifyDataSetChanged();
        });

        sellerBookList = new ArrayList<>();
        if (bookShelf != null) {
            // Loading runs on an IO thread and the result is delivered on the main thread, where
            // the lists and the ListView are touched. The subscription is added to the inherited
            // subscriptions composite.
            subscriptions.add(Observable.create(new Observable.OnSubscribe<List<Book>>() {
                @Override
                public void call(Subscriber<? super List<Book>> subscriber) {
                    Log.e("AuthorsSql", "sql Subscriber;");
                    List<BookShelf> db_nodes = new ArrayList<>();
                    BookShelf root = bookShelfsRepository.findBookshelfById(bookShelf);
                    if (root == null) {
                        subscriber.onCompleted();
                    }
                    // db_nodes collects the root shelf, its direct children and then, via
                    // initShelfData, every deeper descendant. Books are then gathered from each
                    // shelf collected.
                    db_nodes.add(root);
                    List<BookShelf> children = bookShelfsRepository
                            .findSonBookshelfList(bookShelf);
                    db_nodes.addAll(children);
                    List<Book> allBooks = new ArrayList<>();
                    // For a root R with children C1 and C2 and a grandchild G under C1, the
                    // shelves searched are R, C1, C2 and G, in that order.
                    List<BookShelf> allBookShelf = initShelfData(children, db_nodes);
                    for (BookShelf item : allBookShelf) {
                        allBooks.addAll(bookRepository.findBookNameByBookShelf(item));
                    }
                    subscriber.onNext(allBooks);
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<Book>>() {
                                   @Override
                                   public void call(List<Book> books) {
                                       // Deduplicates by seller. Books with a null or empty seller
                                       // are skipped, and a book is kept only if no book kept
                                       // earlier has the same seller.
                                       for (Book bookItem : books) {
                                           if (bookItem.seller == null || TextUtils
                                                   .isEmpty(bookItem.seller)) {
                                               continue;
                                           }
                                           boolean flag = false;
                                           for (Book book : sellerBookList) {
                                               // book.seller is never null here, because only books
                                               // with a non-empty seller are added to
                                               // sellerBookList.
                                               if (book.seller.equals(bookItem.seller)) {
                                                   flag = true;
                                                   break;
                                               }
                                           }
                                           if (!flag) {
                                               sellerBookList.add(bookItem);
                                           }
                                       }
                                       // Counts every loaded book for each kept seller. For
                                       // example, books with sellers A, B, A and an empty seller
                                       // give the labels "A(2)" and "B(1)".
                                       int count = 0;
                                       for (Book book : sellerBookList) {
                                           count = 0;
                                           for (Book bookItem : books) {
                                               if (book.seller.equals(bookItem.seller)) {
                                                   count++;
                                               }
                                           }
                                           try {
                                               sellerListCopy.add(book.seller + "(" + count + ")");
                                           } catch (Exception e) {
                                               sellerListCopy.add(book.seller);
                                           }
                                       }
                                       // Restores the incoming selection: row j + 1 is checked
                                       // when its representative book's id is in
                                       // selectedSellerList. When no seller row matches, or no
                                       // sellers were found, row 0 is checked instead.
                                       if (CollectionUtil.isNullOrEmpty(sellerBookList)) {
                                           listView.setItemChecked(0, true);
                                       } else {
                                           listView.setItemChecked(0, false);
                                           boolean isChecke = false;
                                           for (int j = 0; j < sellerBookList.size(); j++) {
                                               if (isSelectedBook(sellerBookList.get(j))) {
                                                   isChecke = true;
                                                   listView.setItemChecked(j + 1, true);
                                               } else {
                                                   listView.setItemChecked(j + 1, false);
                                               }
                                           }
                                           if (!isChecke) {
                                               listView.setItemChecked(0, true);
                                           }
                                       }
                                       adapter.notifyDataSetChanged();
                                   }
                               }, new Action1<Throwable>() {
                                   @Override
                                   public void call(Throwable e) {
                                       // Errors from the repository queries are passed to the
                                       // inherited showError.
                                       showError(e);
                                   }
                               }, new Action0() {
                                   @Override
                                   public void call() {

                                   }
                               }
                    ));
        }
    }

    // Recursively adds all descendant shelves of the given shelves to db_nodes.
    private List<BookShelf> initShelfData(List<BookShelf> children, List<BookShelf> db_nodes) {
        for (BookShelf item : children) {
            List<BookShelf> subChildren = bookShelfsRepository.findSonBookshelfList(item);
            // A shelf without children ends this branch of the depth-first walk; the others are
            // added and then searched in turn.
            if (subChildren == null || subChildren.size() == 0) {
                continue;
            }
            db_nodes.addAll(subChildren);
            initShelfData(subChildren, db_nodes);
        }
        // Returns the same db_nodes list it was given, now extended, so the caller's list and the
        // result are one object.
        return db_nodes;
    }

    /**
     * Matches by Book id rather than by seller, so a book restored from the intent counts as
     * selected when its id equals that of a listed representative book.
     */
    private boolean isSelectedBook(Book targetBook) {
        for (Book book : selectedSellerList) {
            if (book.id == targetBook.id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends without checking for duplicates; the click handler calls it only when a row has just
     * become checked.
     */
    private void addSelectedBook(Book book) {
        selectedSellerList.add(book);
    }

    /**
     * Removes only the first entry whose id matches, and does nothing when there is no match.
     */
    private void removeSelectedBook(Book targetBook) {
        for (int i = 0; i < selectedSellerList.size(); i++) {
            if (selectedSellerList.get(i).id == targetBook.id) {
                selectedSellerList.remove(i);
                return;
            }
        }
    }

    protected void buttonDecisionAction() {
        for (Book b : selectedSellerList) {
            Log.e("ObservableTest", "seller : " + b.seller);
        }
        Intent intent = new Intent();
        // An empty selection puts no extra at all, and onCreate turns a missing extra back into an
        // empty list, so "unspecified" travels as the absence of the extra.
        if (CollectionUtil.isNotEmpty(selectedSellerList)) {
            intent.putExtra(BUNDLE_SELLER_LIST, selectedSellerList);
        }
        finishResultOK(intent);
    }

    /**
     * Row 0 is the fixed "unspecified" entry, rows 1 to n show the sellerListCopy labels, and each
     * check mark mirrors the ListView's checked positions.
     */
    private class SellerListAdapter extends BaseAdapter {

        private LayoutInflater layoutInflater;
        private String unspecifiedString;
        private String unsettingString;
        private String formatString;

        public SellerListAdapter(Context context) {
            layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            unspecifiedString = context.getResources().getString(R.string.message_unspecified);
            unsettingString = context.getResources().getString(R.string.message_unsetting);
            formatString = context.getResources().getString(R.string.format_name_with_count);
        }

        @Override
        public int getCount() {
            // Only row 0 is listed before loading finishes or when no seller was found; otherwise
            // there is one extra row, e.g. two sellers give a count of 3.
            if (CollectionUtil.isNullOrEmpty(sellerBookList)) {
                return 1;
            }
            return sellerListCopy.size() + 1;
        }

        @Override
        public Integer getItem(int i) {
            if (i == 0) {
                return i;
            }
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Row views are recycled: a new row is inflated and its holder cached in the tag only
            // when no old view is passed in.
            if (view == null) {
                view = layoutInflater.inflate(R.layout.layout_book_filter_row, viewGroup, false);
                holder = new ViewHolder();
                holder.text = (TextView) view.findViewById(R.id.text);
                holder.check = (ImageView) view.findViewById(R.id.check);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Row 0 shows the "unspecified" text, and every other row shows the label at i - 1.
            String text = null;
            if (i > 0) {
                text = sellerListCopy.get(i - 1);
            }
            if (i == 0) {
                holder.text.setText(unspecifiedString);
            } else if (text == null) {
                holder.text.setText(unspecifiedString);
            } else {
                holder.text.setText(text);
            }
            // The check mark follows the ListView's checked state and is set to visible or
            // invisible on every bind, so a recycled view never keeps a stale mark.
            SparseBooleanArray checked = listView.getCheckedItemPositions();

            if (checked.get(i)) {
                holder.check.setVisibility(View.VISIBLE);
            } else {
                holder.check
                        .setVisibility(View.INVISIBLE);
            }
            return view;
        }

        private class ViewHolder {

            TextView text;
            ImageView check;
        }
    }
}
