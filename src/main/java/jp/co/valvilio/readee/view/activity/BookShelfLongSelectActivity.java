/*
 * Shows the user's bookshelves in a list arranged by BookShelfHelper.sortNodes. onCreate loads the
 * shelves once and turns each one that has a serverId into a BookShelfInfo node. A node holds the
 * numeric id, the parent id (0 when there is none), the name and the share flag. The nodes are
 * then bound through BookShelfInfoAdapter. The static start methods launch
 * BookShelfQuickSelectionActivity for a result, with request code 141 from a fragment or a
 * caller-chosen code from an activity.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.databinding.ActivityBookshelfLongSelectBinding;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfHelper;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfInfo;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfInfoAdapter;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfPoint;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class BookShelfLongSelectActivity extends BaseActivity {

    @Inject
    BookShelvesRepository bookShelfsRepository;
    @Inject
    CompositeSubscription subscriptions;

    private ActivityBookshelfLongSelectBinding binding;

    /**
     * Sorted nodes handed to the adapter. The list is filled once, when the load succeeds.
     */
    private LinkedList<BookShelfPoint> mLinkedList = new LinkedList<>();
    private BookShelfInfoAdapter mAdapter;

    /**
     * Unsorted nodes built from the repository result. It is passed to initData, which fills this
     * same list.
     */
    List<BookShelfPoint> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bookshelf_long_select);
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        // Loading starts after injection, so bookShelfsRepository and subscriptions are already
        // set.
        initData(data);
        initToolbar();
    }

    private void initData(List<BookShelfPoint> data) {
        subscriptions.add(bookShelfsRepository.findBookshelfListIgnoreDefault().asSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bookShelves -> {
                    for (BookShelf bookShelf : bookShelves) {
                        // Shelves without a serverId are skipped, because the node id is parsed
                        // from it.
                        if (StringUtils.isEmpty(bookShelf.serverId)) continue;
                        // serverId and any non-empty shelfParent must be decimal integer strings
                        // for parseInt, and shareFlag must be non-null. Example: serverId "12"
                        // with no parent becomes a root node with id 12 and parent 0.
                        data.add(StringUtils.isEmpty(bookShelf.shelfParent) ?
                                new BookShelfInfo(Integer.parseInt(bookShelf.serverId), 0, bookShelf.name, bookShelf.shareFlag.intValue()):
                                new BookShelfInfo(Integer.parseInt(bookShelf.serverId), Integer.parseInt(bookShelf.shelfParent), bookShelf.name, bookShelf.shareFlag.intValue()));
                    }
                    // Nodes are sorted before the adapter is built, so the adapter receives them
                    // in the order sortNodes returns.
                    mLinkedList.addAll(BookShelfHelper.sortNodes(data));
                    mAdapter = new BookShelfInfoAdapter(BookShelfLongSelectActivity.this, binding.list,mLinkedList);
                    binding.list.setAdapter(mAdapter);
                }, error -> Toast.makeText(this, R.string.bookshelf_load_error, Toast.LENGTH_SHORT).show())
        );
    }

    private void initToolbar() {
        binding.toolbar.toolbarTitle.setText(R.string.shelf_select);
        binding.toolbar.buttonBack.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static void start(Fragment fragment) {
        // Starts for a result with request code 141, then applies the pop-in animation to the
        // fragment's host activity.
        fragment.startActivityForResult(new Intent(fragment.getContext(), BookShelfQuickSelectionActivity.class), 141);
        AndroidUtil.addPopInAnimation(fragment.getActivity());
    }

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, BookShelfQuickSelectionActivity.class);
        // The start animation is applied before the launch here, unlike the fragment variant.
        AndroidUtil.addStartAnimation(activity);
        activity.startActivityForResult(intent, requestCode);
    }
}
