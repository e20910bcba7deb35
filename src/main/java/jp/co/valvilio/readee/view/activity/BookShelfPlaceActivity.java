/*
 * Shows the user's bookshelves as a tree-ordered list so one can be picked as a parent shelf, then
 * returns the pick to the caller. onCreate reads parentId and isEdit from the launching intent and
 * binds an empty adapter. initData then loads shelves from BookShelvesRepository asynchronously,
 * puts a fixed unspecified entry first, sorts the rows with BookShelfHelper.sortNodes into
 * mLinkedList, rebinds the list and checks the row whose id matches parentId. Tapping a row ends
 * the screen with result code 1 and the shelf's server id and name as extras.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.databinding.ActivityBookshelfPalceBinding;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.view.setting.SettingBookShelfEditActivity;
import jp.co.valvilio.readee.widget.BookShelfPlaceAdapter;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfHelper;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfInfo;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfPoint;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class BookShelfPlaceActivity extends BaseActivity {
  private ActivityBookshelfPalceBinding binding;
  @Inject
  BookShelvesRepository bookShelfsRepository;
  @Inject
  CompositeSubscription subscriptions;
  /**
   * Sorted rows that back the adapter; filled once, when the repository load completes.
   */
  private LinkedList<BookShelfPoint> mLinkedList = new LinkedList<>();
  /**
   * Unsorted rows gathered by initData before sorting; the unspecified entry always sits at index
   * 0.
   */
  List<BookShelfPoint> data = new ArrayList<>();
  private BookShelfPlaceAdapter mAdapter;
  /**
   * Id, as a string, of the shelf to pre-check; after loading it is compared with each row's
   * get_id().
   */
  private String parentId;
  private String bookshelfId;
  private boolean isEdit;
  private String name;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_bookshelf_palce);
    getComponent().inject(this);
    SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
    binding.list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    parentId = getIntent().getExtras().getString("parentId");
    bookshelfId = getIntent().getExtras().getString("shelfId");
    isEdit = getIntent().getExtras().getBoolean("isEdit");
    // Gives the view an adapter over the still-empty list before the asynchronous load finishes;
    // initData later replaces it with a new adapter.
    mAdapter = new BookShelfPlaceAdapter(this, binding.list, mLinkedList, getComponent(), spHelper.getString("all_no_public"));
    binding.list.setAdapter(mAdapter);
    binding.list.setOnItemClickListener((parent, view, position, id) -> selectAction(position));
    initData(data);
    initToolbar();
  }


  /**
   * position indexes the adapter's sorted list, which matches the on-screen order. Result code 1,
   * with the extras serverId and serverName, tells the caller that a shelf was chosen.
   */
  private void selectAction(int position) {
    Intent intent = new Intent(this, SettingBookShelfEditActivity.class);
    BookShelfPoint point = mAdapter.getBookShelfPointLinkedList().get(position);
    intent.putExtra("serverId", String.valueOf(point.get_id()));
    // The literal label is sent back unchanged because it has no count suffix. Any other label is
    // cut at its last "(", so "Novels(12)" becomes "Novels" and a name that contains parentheses
    // keeps them.
    if ("指定なし".equals(point.get_label())) {
      name = point.get_label();
    } else {
      // Strip the trailing "(count)" suffix added to the label
      name = point.get_label().substring(0, point.get_label().lastIndexOf("("));
    }
    intent.putExtra("serverName", name);
    setResult(1, intent);
    finish();
    addEndAnimation();
  }

  private void initData(List<BookShelfPoint> data) {
    // Adds a fixed-id entry with parent 0 before any repository rows.
    data.add(new BookShelfInfo(111111, 0, getString(R.string.unspecified)));
    subscriptions.add(
        bookShelfsRepository.findBookshelfListIgnoreDefault().asSingle()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(bookshelfList -> {
              for (BookShelf bookshelf : bookshelfList) {
                // Shelves without a serverId are skipped, because the server id becomes the row id
                // that selectAction returns.
                if (!StringUtils.isEmpty(bookshelf.serverId)) {
                  // The count is looked up by local id, not server id, and is appended to the
                  // label as "(count)".
                  int count = bookShelfsRepository.selectBookCountByBookShelfId(Long.toString(bookshelf.id));
                  // An empty shelfParent makes the shelf top level (parent 0); otherwise the
                  // parent string is parsed as the parent's id.
                  if (StringUtils.isEmpty(bookshelf.shelfParent)) {
                    data.add(new BookShelfInfo(Integer.parseInt(bookshelf.serverId),
                        0,
                        bookshelf.name + "(" + count + ")",
                        Integer.parseInt(String.valueOf(bookshelf.id)),
                        bookshelf.shareFlag.intValue()));
                  } else {
                    data.add(new BookShelfInfo(Integer.parseInt(bookshelf.serverId),
                        Integer.parseInt(bookshelf.shelfParent),
                        bookshelf.name + "(" + count + ")",
                        Integer.parseInt(String.valueOf(bookshelf.id)),
                        bookshelf.shareFlag.intValue()));
                  }
                }
              }
            // sortNodes arranges the rows by their parent links; the adapter is then rebuilt over
            // the filled list.
            mLinkedList.addAll(BookShelfHelper.sortNodes(data));
            mAdapter = new BookShelfPlaceAdapter(this, binding.list, mLinkedList, getComponent(), spHelper.getString("all_no_public"));
            binding.list.setAdapter(mAdapter);
            // With parentId "42", the row whose get_id() is 42 is checked; with no parentId,
            // nothing is checked.
            if (!StringUtils.isEmpty(parentId)) {
              for (int i = 0; i < mAdapter.getBookShelfPointLinkedList().size(); i++) {
                if (isEdit) {
                  if (parentId.equals(String.valueOf(mAdapter.getBookShelfPointLinkedList().get(i).get_id()))) {
                    binding.list.setItemChecked(i, true);
                  }
                } else {
                  if (parentId.equals(String.valueOf(mAdapter.getBookShelfPointLinkedList().get(i).get_id()))) {
                    binding.list.setItemChecked(i, true);
                  }
                }
              }
            }
          }, throwable -> Toast.makeText(this, R.string.bookshelf_load_error, Toast.LENGTH_SHORT).show())
      );
  }

  private void initToolbar() {
    binding.toolbar.toolbarTitle.setText("親棚の指定");
    binding.toolbar.buttonBack.setOnClickListener(v -> onBackPressed());
  }

  /**
   * No setResult is called here, so the caller receives RESULT_CANCELED rather than code 1.
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Runs right after finish, so the closing screen slides out to the right while the screen below
   * uses the do_nothing animation.
   */
  private void addEndAnimation() {
    overridePendingTransition(R.anim.do_nothing, R.anim.slide_out_right);
  }

  public static void start(Activity activity) {
    Intent intent = new Intent(activity, BookShelfPlaceActivity.class);
    activity.startActivity(intent);
  }
}
