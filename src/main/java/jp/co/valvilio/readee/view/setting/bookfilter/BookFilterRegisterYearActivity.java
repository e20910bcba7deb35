/*
 * Shows a multiple-choice list of registration years with a book count per year and returns the
 * chosen years to the calling screen. onCreate reads any earlier selection from the intent and
 * wires the click listener. It then loads the years off the main thread, looks up a count for each
 * and restores the check state. Row 0 is a fixed unspecified entry that is checked exactly when
 * the selection is empty, and the adapter draws check icons from selectedYearList rather than from
 * the ListView's checked positions. The decision button sends the selection back in the result
 * intent.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ActivityBookFilterRegisterYearBinding;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookFilterRegisterYearActivity extends BookFilterBaseActivity {

  @Inject
  BookShelvesRepository bookShelfsRepository;
  @Inject
  BookFilterRepository bookFilterRepository;
  @Inject
  BookCountRepository bookCountRepository;
  @Inject
  BookRepository bookRepository;

  /**
   * Row i+1 of the list shows element i.
   */
  private ArrayList<Integer> registerYearList; //カウントなし
  /**
   * Index-aligned with registerYearList: element i is the count for year i, appended in the same
   * loop that walks the years.
   */
  private ArrayList<Integer> registerYearCounts; //カウントあり
  private BookShelf bookShelf;
  private ActivityBookFilterRegisterYearBinding binding;
  /**
   * Years the user has ticked; empty means row 0 is shown as checked, and it is never null once
   * onCreate has run.
   */
  private ArrayList<Integer> selectedYearList;
  private RegisterYearListAdapter adapter;
  protected ListView listView;

  /**
   * Collects every descendant of the given shelves into childBookShelf and returns that same list:
   * for each parent, all its sons are appended first, then their own sons are walked. Example: A
   * with sons B and C, and B with son D, yields [B, C, D].
   */
  private List<BookShelf> initShelfData(final List<BookShelf> parentBookShelf, final List<BookShelf> childBookShelf) {
    for (BookShelf bookShelf : parentBookShelf) {
      List<BookShelf> sonBookshelfList = bookShelfsRepository.findSonBookshelfList(bookShelf);

      if (sonBookshelfList != null && sonBookshelfList.size() != 0) {
        childBookShelf.addAll(sonBookshelfList);
        initShelfData(sonBookshelfList, childBookShelf);
      }
    }
    return childBookShelf;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_register_year);
    // Must run before the repository calls further down, which read the injected fields.
    getComponent().inject(this);
    binding.toolbar.toolbarTitle.setText(R.string.register_year);

    binding.toolbar.buttonBack.setOnClickListener(v -> buttonBackAction());
    binding.toolbar.buttonEdit.setOnClickListener(v -> buttonDecisionAction());
    binding.toolbar.buttonEdit.setText(R.string.decision);
    Intent intent = getIntent();

    // Unchecked cast of the earlier selection; a missing extra becomes an empty list so the later
    // add, remove and clear calls never meet null.
    selectedYearList = (ArrayList<Integer>) intent.getSerializableExtra("registerYearList");
    if (selectedYearList == null) {
      selectedYearList = new ArrayList<>();
    }

    bookShelf = (BookShelf) intent.getSerializableExtra("bookSelect");
    if (bookShelf == null) {
      bookShelf = null;
    } else {
      Log.e("BookFilterSeries", "null" + bookShelf.id);
    }

    listView = binding.listView;
    // In this mode the ListView flips a row's checked state before the click listener runs, so the
    // listener reads the new state.
    listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    adapter = new RegisterYearListAdapter(this);
    listView.setAdapter(adapter);

    listView.setOnItemClickListener((arg0, arg1, position, arg3) -> {
      SparseBooleanArray checkedItemList = listView.getCheckedItemPositions();
      int checkedSize;

      // クリックした項目が「指定しない」の場合
      if (position == 0) {
        // Choosing unspecified keeps row 0 checked, unchecks every year row and empties the
        // selection.
        listView.setItemChecked(0, true);
        checkedSize = adapter.getCount();

        for (int i = 1; i < checkedSize; i++) {
          listView.setItemChecked(i, false);
        }

        selectedYearList.clear();
      } else {
        // Example: with selection [2020], clicking the checked 2020 row gives check false, removes
        // 2020 and leaves the list empty, so row 0 is checked again.
        boolean check = checkedItemList.get(position, false);
        Integer item = adapter.getItem(position);
        if (check) {
          addSelectedItem(item);
        } else {
          removeSelectedItem(item);
        }
        if (CollectionUtil.isNotEmpty(selectedYearList)) {
          listView.setItemChecked(0, false);
        } else {
          listView.setItemChecked(0, true);
        }
      }

      // Redraws the rows so the icons, which getView derives from selectedYearList, follow the
      // change.
      adapter.notifyDataSetChanged();
    });

    registerYearList = new ArrayList<>();
    registerYearCounts = new ArrayList<>();

    subscriptions.add(bookFilterRepository.getRegisterYearList().asSingle()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            list -> {
              registerYearList.addAll(list);

              // Counts are taken one per year, synchronously and in list order, which keeps
              // registerYearCounts aligned by index.
              for (int year : list) {
                int count = bookCountRepository.getCountForRegisterYear(year).sync();
                registerYearCounts.add(count);
              }

              if (CollectionUtil.isNullOrEmpty(selectedYearList)) {
                listView.setItemChecked(0, true);
              } else {
                listView.setItemChecked(0, false);
                // Row numbers are offset by one for the unspecified row; years [2018, 2020] with
                // selection [2020] leave row 1 unchecked and row 2 checked.
                int i = 0;
                for (Integer year : registerYearList) {
                  i++;
                  if (isSelectedItem(year)) {
                    listView.setItemChecked(i, true);
                  } else {
                    listView.setItemChecked(i, false);
                  }
                }
              }

              adapter.notifyDataSetChanged();
            }, this::showError
        )
    );
  }

  private void addSelectedItem(Integer target) {
    selectedYearList.add(target);
  }

  /**
   * Compares int values rather than Integer references and removes only the first match; a year
   * that is not present leaves the list unchanged.
   */
  private void removeSelectedItem(Integer target) {
    for (int i = 0; i < selectedYearList.size(); i++) {
      if (selectedYearList.get(i).intValue() == target.intValue()) {
        selectedYearList.remove(i);
        return;
      }
    }
  }

  private boolean isSelectedItem(Integer target) {
    for (int i = 0; i < selectedYearList.size(); i++) {
      if (selectedYearList.get(i).intValue() == target.intValue()) {
        return true;
      }
    }
    return false;
  }

  protected void buttonDecisionAction() {
    Intent intent = new Intent();
    // An empty selection is sent as no extra at all, which onCreate reads back as an empty list on
    // the next visit.
    if (CollectionUtil.isNotEmpty(selectedYearList)) {
      intent.putExtra("registerYearList", selectedYearList);
    }
    finishResultOK(intent);
  }

  public static Locale getDefaultLocale() {
    return Locale.JAPAN;
  }

  /**
   * SimpleDateFormat is not thread-safe, so each thread gets its own four-digit year formatter in
   * the Japanese locale.
   */
  private static final ThreadLocal<SimpleDateFormat> yearFormatHolder = new ThreadLocal<SimpleDateFormat>() {
    @Override
    protected SimpleDateFormat initialValue() {
      return new SimpleDateFormat("yyyy", getDefaultLocale());
    }
  };

  private class RegisterYearListAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private String unspecifiedString;
    private String formatYearWithCount;

    public RegisterYearListAdapter(Context context) {
      layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      unspecifiedString = context.getResources().getString(R.string.message_unspecified);
      formatYearWithCount = context.getResources().getString(R.string.format_year_with_count);
    }

    /**
     * One row more than there are years; before any years load, only the unspecified row shows.
     */
    @Override
    public int getCount() {
      if (CollectionUtil.isNullOrEmpty(registerYearList)) {
        return 1;
      }
      return registerYearList.size() + 1;
    }

    @Override
    public Integer getItem(int position) {
      // Row 0 and the no-data case return 0, which is not a year; getView handles position 0
      // separately.
      if (position == 0) {
        return 0;
      }

      if (CollectionUtil.isNullOrEmpty(registerYearList)) {
        return 0;
      }

      return registerYearList.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder viewHolder;

      if (convertView == null) {
        convertView = layoutInflater.inflate(R.layout.layout_book_filter_row, parent, false);
        viewHolder = new ViewHolder();

        viewHolder.text = (TextView) convertView.findViewById(R.id.text);
        viewHolder.check = (ImageView) convertView.findViewById(R.id.check);

        convertView.setTag(viewHolder);
      } else {
        viewHolder = (ViewHolder) convertView.getTag();
      }

      // positionが0は「指定しない」行なので例外的に処理
      if (position == 0) {
        viewHolder.text.setText(unspecifiedString);
        if (CollectionUtil.isNullOrEmpty(selectedYearList)) {
          viewHolder.check.setVisibility(View.VISIBLE);
        } else {
          viewHolder.check.setVisibility(View.GONE);
        }
      } else {
        int year = getItem(position);
        // Counts can lag behind years, so a missing entry shows as 0; with counts [5, 3], position
        // 2 shows the second year with 3.
        long count = position - 1 < registerYearCounts.size() ? registerYearCounts.get(position - 1) : 0;
        viewHolder.text.setText(String.format(formatYearWithCount, year, count));
        if (CollectionUtil.isNotEmpty(selectedYearList)
            && selectedYearList.contains(year)) {
          viewHolder.check.setVisibility(View.VISIBLE);
        } else {
          viewHolder.check.setVisibility(View.GONE);
        }
      }

      return convertView;
    }

    private class ViewHolder {

      TextView text;
      ImageView check;
    }
  }
}
