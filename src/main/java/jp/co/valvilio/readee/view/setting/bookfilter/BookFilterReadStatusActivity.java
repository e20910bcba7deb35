/*
 * Screen for choosing which read statuses a book filter keeps. The starting selection arrives in
 * the "readStatusList" intent extra, and the screen lists a fixed "unspecified" row 0 followed by
 * rows 1 to 5 for status codes "1" to "5", each with a book count loaded in the background. The
 * ListView's checked positions drive the check marks, and the click listener keeps
 * selectedReadStatusList in step with rows 1 to 5. The decision button returns that list as the
 * "readStatusList" result extra.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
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
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.databinding.ActivityBookFilterReadStatusBinding;
import jp.co.valvilio.readee.view.setting.BookReadStatus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookFilterReadStatusActivity extends BookFilterBaseActivity {

  private ActivityBookFilterReadStatusBinding binding;
  /**
   * Holds the checked state of every row; the adapter's getView reads it to show or hide each
   * check mark.
   */
  protected ListView listView;

  /**
   * Fixed status codes; the code at index i is shown on row i + 1.
   */
  private List<String> readStatusList;
  /**
   * Book count per status index, starting empty and replaced when the count query delivers.
   */
  private List<Integer> readStatusCounts;
  /**
   * The selection handed back on decision; an empty list stands for "unspecified".
   */
  private List<String> selectedReadStatusList;
  /**
   * Read from the "bookSelect" extra; null when the extra is absent.
   */
  private BookShelf bookShelf;

  /**
   * These three fields stay null until getComponent().inject(this) runs in onCreate.
   */
  @Inject
  BookRepository bookRepository;
  @Inject
  BookCountRepository bookCountRepository;
  @Inject
  BookShelvesRepository bookShelfsRepository;


  /**
   * Collects every descendant of the given shelves depth-first into ret, not including the shelves
   * in data themselves. Example: data [A], A has children [B, C], B has [D]; B and C are added,
   * then recursion adds D, giving [B, C, D].
   */
  private List<BookShelf> initShelfData(List<BookShelf> data, List<BookShelf> ret) {

    for (BookShelf bookshelf : data) {
      List<BookShelf> arrs = bookShelfsRepository.findSonBookshelfList(bookshelf);
      if (arrs != null && arrs.size() != 0) {
        ret.addAll(arrs);
        initShelfData(arrs, ret);
      }
    }
    return ret;
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_read_status);
    // Must come before the count query below, which dereferences bookCountRepository.
    getComponent().inject(this);

    binding.toolbar.toolbarTitle.setText(R.string.read_status);
    binding.toolbar.buttonBack.setOnClickListener(view -> buttonBackAction());

    binding.toolbar.buttonEdit.setOnClickListener(view -> buttonDecisionAction());
    binding.toolbar.buttonEdit.setText(R.string.decision);

    final Intent intent = getIntent();

    // Get book filter list
    selectedReadStatusList = (List<String>) intent.getSerializableExtra("readStatusList");
    // A missing extra becomes an empty list, which means "unspecified" and checks row 0 further
    // down.
    if (selectedReadStatusList == null) {
      selectedReadStatusList = new ArrayList<>();
    }
    bookShelf = (BookShelf) intent.getSerializableExtra("bookSelect");
    if (bookShelf == null) {
      bookShelf = null;
    }

    this.readStatusList = new ArrayList<>();
    this.readStatusList.add("1");
    this.readStatusList.add("2");
    this.readStatusList.add("3");
    this.readStatusList.add("4");
    this.readStatusList.add("5");
    // The argument is only a capacity, so the size stays 0 until counts arrive, and getView falls
    // back to 0 meanwhile.
    this.readStatusCounts = new ArrayList<>(this.readStatusList.size());

    listView = binding.listView;
    // Multiple choice mode makes the ListView record each row's checked flag in
    // getCheckedItemPositions.
    listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

    final ListAdapter adapter = new ListAdapter(this);
    listView.setAdapter(adapter);

    // In multiple mode the ListView toggles the tapped row before calling this listener, so the
    // checked flags already hold the new state.
    listView.setOnItemClickListener((parent, view, position, id) -> {
      final int rowType = adapter.getItemType(position);
      final SparseBooleanArray listCheckedPositions = listView.getCheckedItemPositions();

      switch (rowType) {
        // Tapping "unspecified" always leaves row 0 checked, even if the tap just toggled it off,
        // and clears rows 1 to 5 and the selection.
        case ListAdapter.ROW_TYPE_UNSPECIFIED:
          listView.setItemChecked(0, true);
          listView.setItemChecked(1, false);
          listView.setItemChecked(2, false);
          listView.setItemChecked(3, false);
          listView.setItemChecked(4, false);
          listView.setItemChecked(5, false);
          int len = listCheckedPositions.size();
          for (int i = 1; i < len; i++) {
            listView.setItemChecked(i, false);
          }
          checkClear();
          break;
        case ListAdapter.ROW_TYPE_READ_STATUS:
          // This is the state after the toggle. Example: tapping row 3 while unchecked gives true
          // and adds "3"; tapping it again gives false and removes "3".
          boolean checked = listCheckedPositions.get(position, false);
          final String readStatus = adapter.getItem(position);

          if (checked) {
            selectedReadStatusList.add(readStatus);
          } else {
            selectedReadStatusList.remove(readStatus);
          }
          // Row 0 is only re-checked by tapping it, so unchecking the last status leaves no row
          // checked and the selection empty.
          listView.setItemChecked(0, false);
          break;
        default:
          // do nothing
      }
      // Check marks are drawn in getView from the checked flags, so rows must be redrawn after any
      // change.
      adapter.notifyDataSetChanged();
    });

    // Restores the incoming selection: codes "1" to "5" check rows 1 to 5. Other codes check no
    // row but stay in the list and are returned on decision.
    if (!isSelectedReadStatus()) {
      listView.setItemChecked(0, true);
    } else {
      listView.setItemChecked(0, false);

      for (String readStatus : selectedReadStatusList) {
        if ("1".equals(readStatus)) {
          listView.setItemChecked(1, true);
        } else if ("2".equals(readStatus)) {
          listView.setItemChecked(2, true);
        } else if ("3".equals(readStatus)) {
          listView.setItemChecked(3, true);
        } else if ("4".equals(readStatus)) {
          listView.setItemChecked(4, true);
        } else if ("5".equals(readStatus)) {
          listView.setItemChecked(5, true);
        }
      }
    }

    // Counts are queried on the io scheduler and delivered on the main thread, where the list is
    // replaced and rows are redrawn; errors go to showError.
    subscriptions.add(bookCountRepository.getCountForReadStatusAll().asSingle()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(readStatusCounts -> {
          this.readStatusCounts = readStatusCounts;
          adapter.notifyDataSetChanged();
        }, this::showError));

  }

  protected void buttonDecisionAction() {

    final Intent intent = new Intent();
    // Copies the selection into an ArrayList so the extra is serializable under the same key it
    // arrived with.
    intent.putExtra("readStatusList", new ArrayList<>(selectedReadStatusList));
    setResult(RESULT_OK, intent);

    finish();
    addEndAnimation();
  }

  private void checkClear() {
    selectedReadStatusList.clear();
  }

  private boolean isSelectedReadStatus() {
    return selectedReadStatusList.size() > 0;
  }

  /**
   * Exposes readStatusList plus one leading "unspecified" row.
   */
  private class ListAdapter extends BaseAdapter {
    private static final int ROW_TYPE_UNSPECIFIED = 1;
    private static final int ROW_TYPE_READ_STATUS = 2;

    private String unspecifiedString;
    private String formatNameWithCount;
    private LayoutInflater layoutInflater;

    private class ViewHolder {
      ImageView icon;
      TextView text;
      ImageView check;
    }

    /**
     * Resolves both strings once, so getView only formats them.
     */
    public ListAdapter(Context context) {
      final Resources resources = context.getResources();
      layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      unspecifiedString = resources.getString(R.string.message_unspecified);
      formatNameWithCount = resources.getString(R.string.format_name_with_count);
    }

    @Override
    public int getCount() {
      // Five codes plus row 0 give 6 rows.
      return readStatusList.size() + 1;
    }
    @Override
    public String getItem(int position) {
      // Row p maps to readStatusList[p - 1], so position 2 gives "2"; row 0 gives null.
      switch (getItemType(position)) {
        case ROW_TYPE_READ_STATUS:
          return readStatusList.get(position - 1);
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
      final ViewHolder holder;
      // Inflates and caches the child views only for a new row; a recycled row reuses its
      // ViewHolder from the tag.
      if (convertView == null) {
        convertView = layoutInflater.inflate(R.layout.layout_book_filter_status_row, parent, false);
        holder = new ViewHolder();
        holder.icon = convertView.findViewById(R.id.statusIcon);
        holder.text = convertView.findViewById(R.id.statusName);
        holder.check = convertView.findViewById(R.id.check);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }
      switch (getItemType(position)) {
        case ROW_TYPE_READ_STATUS:
          final String readStatus = getItem(position);
          final int index = position - 1;
          // Position 3 reads index 2. While counts are still empty, or shorter than the list, the
          // count shown is 0.
          final int bookCount = (index < readStatusCounts.size()) ? readStatusCounts.get(index) : 0;

          holder.icon.setImageBitmap(BookReadStatus.getStatusIcon(getApplicationContext(), BookReadStatus.getReadStatus(readStatus)));

          String name = BookReadStatus.getStatusName(getApplicationContext(), readStatus);
          // formatNameWithCount is filled with the status name and the count.
          holder.text.setText(String.format(formatNameWithCount, name, bookCount));
          break;
        case ROW_TYPE_UNSPECIFIED:
          holder.text.setText(unspecifiedString);
          break;
        default:
          // Do nothing
      }

      // The check mark follows the ListView's checked flag, not selectedReadStatusList.
      if (listView.getCheckedItemPositions().get(position)) {
        holder.check.setVisibility(View.VISIBLE);
      } else {
        holder.check.setVisibility(View.GONE);
      }

      return convertView;
    }

    // Row 0 is "unspecified"; the rest are read statuses
    public int getItemType(int position) {
      if (position == 0) {
        return ROW_TYPE_UNSPECIFIED;
      } else {
        return ROW_TYPE_READ_STATUS;
      }
    }
  }
}
