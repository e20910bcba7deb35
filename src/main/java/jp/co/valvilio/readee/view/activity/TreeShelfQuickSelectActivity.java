package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.databinding.ActivityBookshelfQuickSelectionBinding;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.widget.TreeShelfQuickSelectAdapter;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfHelper;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfInfo;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfPoint;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Lists the user's bookshelves as a tree, each labelled with its book count, and returns the one
 * the user taps to the caller. onResume rebuilds the list on every return. onCreate sets up the
 * click handler, which looks the tapped shelf up by server id and finishes with RESULT_OK and a
 * "bookshelf" extra, or with RESULT_CANCELED if no shelf matches. bookShelfsRepository serves the
 * list and counts, and bookShelvesRepository serves the click lookup.
 */
public class TreeShelfQuickSelectActivity extends BaseActivity {
    private ActivityBookshelfQuickSelectionBinding binding;
    /**
     * Backing list for the adapter, holding the tree-ordered rows; it is cleared and refilled in
     * initData and also cleared on each click.
     */
    private LinkedList<BookShelfPoint> mLinkedList = new LinkedList<BookShelfPoint>();
    @Inject
    CompositeSubscription subscriptions;
    /**
     * Flat list of rows built by initData before BookShelfHelper orders it into mLinkedList.
     */
    List<BookShelfPoint> data = new ArrayList<BookShelfPoint>();
    private TreeShelfQuickSelectAdapter mAdapter;
    private ArrayList<BookShelf> selectedBookshelfList = new ArrayList<BookShelf>();
    @Inject
    BookShelvesRepository bookShelfsRepository;
    @Inject
    BookRepository bookRepository;

    @Inject
    BookShelvesRepository bookShelvesRepository;





    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, TreeShelfQuickSelectActivity.class);
        AndroidUtil.addStartAnimation(activity);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), TreeShelfQuickSelectActivity.class);
        // Fixed request code 141, so the fragment's onActivityResult must test for 141 to read the
        // chosen shelf.
        fragment.startActivityForResult(intent, 141);
        AndroidUtil.addPopInAnimation(fragment.getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bookshelf_quick_selection);
        // Injection runs after the content view is set but before any listener can use the
        // repositories.
        getComponent().inject(this);
        binding.buttonBack.setOnClickListener(view -> {
            setResult(RESULT_CANCELED);
            finish();
            AndroidUtil.addPopOutAnimation(this);
        });
        // Multiple-choice mode is set, but each click finishes the activity with exactly one
        // shelf.
        binding.list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mAdapter = new TreeShelfQuickSelectAdapter(this, binding.list, mLinkedList);
        binding.list.setAdapter(mAdapter);
        binding.list.setOnItemClickListener((adapterView, view, i, l) -> {
            mLinkedList.clear();
            selectedBookshelfList.clear();
            BookShelfPoint clickbookItem = (BookShelfPoint) mAdapter.getItem(i);
            mLinkedList.add(clickbookItem);
            // Synchronous lookup on the click thread; the tapped row's numeric id is turned back
            // into a serverId string, e.g. 12 becomes "12".
            BookShelf bookShelf = bookShelvesRepository.findByServerId(String.valueOf(clickbookItem.get_id())).sync();
            if (bookShelf != null) {
                selectedBookshelfList.add(bookShelf);
            } else {
                setResult(RESULT_CANCELED);
                finish();
                AndroidUtil.addPopOutAnimation(this);
                return;
            }
            Intent selectedBookshelf = new Intent();
            // The extra holds the local id of the matched BookShelf, not the server id that was
            // clicked.
            selectedBookshelf.putExtra("bookshelf",selectedBookshelfList.get(0).id);
            setResult(Activity.RESULT_OK, selectedBookshelf);
            finish();
            AndroidUtil.addPopOutAnimation(this);
        });
    }

    @Override
    public void onResume() {
        // initData runs on every resume, so book counts are recomputed whenever the user comes
        // back to this screen.
        super.onResume();
        // データの準備
        initData();
    }

    private void initData() {
        // Both lists are cleared first, so a repeated onResume does not append duplicate rows.
        data.clear();
        mLinkedList.clear();
        int allCount = bookShelfsRepository.selectBookCount();
        // The first row uses id 111111 and parent 0, with the all-shelves label and the total
        // count, e.g. "All(25)" if the label were "All" and 25 books were counted.
        data.add(new BookShelfInfo(111111, 0, getString(R.string.book_shelf_type_all) + "(" + allCount + ")"));
        // Each onResume adds one more subscription to the injected CompositeSubscription; the
        // result is handled on the main thread because it touches the adapter and ListView.
        subscriptions.add(
                bookShelfsRepository.findBookshelfListIgnoreDefault().asSingle()
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
                            for (BookShelf bookShelf : v) {
                                // Shelves with an empty serverId are skipped, since their id must
                                // be parsed as an int.
                                if (!StringUtils.isEmpty(bookShelf.serverId)) {
                                    int count = bookShelfsRepository.selectBookCountByBookShelf(bookShelf.serverId);
                                    BookShelfInfo info;
                                    // A shelf with serverId "12", no shelfParent and 3 books
                                    // becomes BookShelfInfo(12, 0, "Novels(3)", shareFlag) for a
                                    // shelf named "Novels"; with shelfParent "5" the parent would
                                    // be 5. A serverId or shelfParent that is not a decimal
                                    // integer makes parseInt throw.
                                    if (StringUtils.isEmpty(bookShelf.shelfParent)) {
                                        info = new BookShelfInfo(Integer.parseInt(bookShelf.serverId), 0, bookShelf.name + "(" + count + ")", bookShelf.shareFlag.intValue());
                                    } else {
                                        info = new BookShelfInfo(Integer.parseInt(bookShelf.serverId), Integer.parseInt(bookShelf.shelfParent), bookShelf.name + "(" + count + ")", bookShelf.shareFlag.intValue());
                                    }
                                    data.add(info);
                                }
                            }
                            // 将数据转换成树的节点
                            mLinkedList.addAll(BookShelfHelper.sortNodes(data));
                            // A new adapter is created and set, rather than only refreshing the
                            // existing one, so the ListView redraws from the refilled mLinkedList.
                            mAdapter = new TreeShelfQuickSelectAdapter(this, binding.list, mLinkedList);
                            binding.list.setAdapter(mAdapter);
                        }, e -> Toast.makeText(this, R.string.bookshelf_load_error, Toast.LENGTH_SHORT).show()));
    }
}
