/*
 * Shows a single-choice list for filtering books by the year they were finished, and returns the
 * choice to the caller. onCreate injects the repositories and wires the toolbar and list. It then
 * loads two things asynchronously: the years with a count of books per year, and the count of
 * books with no finish year. Row 0 means unspecified and row 1 means unset, and each ends the
 * screen at once with a result. A year row opens the month screen, and a RESULT_OK coming back
 * with request code 9 is passed straight on to the caller.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ActivityBookFilterFinishReadYearBinding;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookFilterFinishReadYearActivity extends BookFilterBaseActivity {

  private ActivityBookFilterFinishReadYearBinding binding;

  protected ListView listView;

  @Inject BookFilterRepository bookFilterRepository;

  @Inject BookCountRepository bookCountRepository;

  @Inject BookShelvesRepository bookShelfsRepository;

  private BookShelf bookShelf;

  /**
   * Years in the order the repository returns them; row position equals list index plus 2.
   */
  private ArrayList<Integer> finishReadYearList;

  /**
   * Runs parallel to finishReadYearList: entry i is the book count for year i.
   */
  private ArrayList<Integer> finishReadYearCounts;

  private YearListAdapter adapter;

  /**
   * Label for row 1. The adapter reads this field each time it draws a row, so appending the unset
   * count later changes the label once the list is redrawn.
   */
  private String unsettingString = "";

  /**
   * 0 means unspecified, 1 means unset, and any larger value is an actual year. This encoding is
   * both read from and returned in the intent extras.
   */
  private int selectedYear;

  private int selectedMonth;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding =
        DataBindingUtil.setContentView(this, R.layout.activity_book_filter_finish_read_year);
    // Injection must happen before the repositories below are used, or those fields would still be
    // null.
    getComponent().inject(this);
    unsettingString = getResources().getString(R.string.message_unsetting);
    binding.toolbar.toolbarTitle.setText(R.string.finish_read_year_month);
    binding.toolbar.buttonBack.setOnClickListener(v -> buttonBackAction());
    binding.toolbar.buttonEdit.setVisibility(View.GONE);

    Intent intent = getIntent();
    // A missing extra gives 0, so the unspecified row is checked by default.
    selectedYear = intent.getIntExtra("finishReadYear", 0);
    selectedMonth = intent.getIntExtra("finishReadMonth", 0);

    bookShelf = (BookShelf) intent.getSerializableExtra("bookSelect");
    if (bookShelf == null) {
      bookShelf = null;
    } else {
      Log.e("BookFilterSeries", "null" + bookShelf.id);
    }

    listView = binding.listView;
    // Single-choice mode makes getCheckedItemPosition return one row, and the adapter uses that
    // row to place the check mark.
    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    adapter = new YearListAdapter(this, unsettingString);
    listView.setAdapter(adapter);

    // Row 0 is "unspecified", row 1 is "unset", rows from 2 on are the years.
    listView.setOnItemClickListener(
        (parent, view, position, id) -> {
          listView.setItemChecked(position, true);

          if (position == 0) {
            selectedYear = 0;
          } else if (position == 1) {
            selectedYear = 1;
          } else {
            // Maps the row back to a year, for example years [2019, 2020] with position 3 gives
            // index 1, which is 2020.
            selectedYear = finishReadYearList.get(position - 2);
          }
          // Redraws the rows so the check mark moves to the newly checked position.
          adapter.notifyDataSetChanged();

          if (position == 0) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("finishReadYear", 0);
            resultIntent.putExtra("finishReadMonth", 0);
            finishResultOK(resultIntent);
          } else if (position == 1) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("finishReadYear", 1);
            resultIntent.putExtra("finishReadMonth", 1);
            resultIntent.putExtra("finishReadString", 1);
            finishResultOK(resultIntent);
          } else {
            Log.e("finishReadYear", "selectedYear : " + selectedYear);
            Log.e("finishReadYear", "selectedMonth : " + selectedMonth);
            // Passes the current month along, so the month screen starts from the month the caller
            // already had.
            BookFilterFinishReadMonthActivity.start(this, selectedYear, selectedMonth);
          }
        });

    finishReadYearList = new ArrayList<>();
    finishReadYearCounts = new ArrayList<>();
    // The years are fetched on the io scheduler and delivered on the main thread, because the
    // callback updates the list view.
    subscriptions.add(
        bookFilterRepository
            .getFinishReadYearList()
            .asSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                list -> {
                  finishReadYearList.addAll(list);
                  // Counts are fetched one by one in list order, which keeps finishReadYearCounts
                  // index-aligned with finishReadYearList.
                  for (int year : finishReadYearList) {
                    Log.e("finishReadYear", "finishReadYearList : " + year);
                    int count = bookCountRepository.getCountForFinishReadYear(year).sync();
                    finishReadYearCounts.add(count);
                  }

                  Log.e("finishReadYear", "selectedYear : " + selectedYear);
                  // Restores the incoming choice. A year is matched by value and its row is index
                  // plus 2. If the year is not in the loaded list, no row is checked.
                  if (1 < selectedYear) {
                    int i = 0;
                    for (int tmpYear : finishReadYearList) {
                      if (tmpYear == selectedYear) {
                        listView.setItemChecked(i + 2, true);
                        break;
                      }
                      i++;
                    }
                  } else if (1 == selectedYear) {
                    listView.setItemChecked(1, true);
                  } else {
                    listView.setItemChecked(0, true);
                  }

                  adapter.notifyDataSetChanged();
                },
                this::showError));
    subscriptions.add(
        bookFilterRepository
            .getEmptyFinishReadYearList()
            .asSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                count -> {
                  // Appends the count in brackets to the row-1 label, for example a count of 3
                  // gives the label followed by "(3)".
                  unsettingString = unsettingString + "(" + count + ")";
                  adapter.notifyDataSetChanged();
                },
                this::showError));
  }

  /**
   * Walks the shelf tree depth-first. Each shelf's child shelves are appended to bookshelfList,
   * and the method then recurses into those children, so descendants follow their parent's
   * children in the output. A null or empty child list stops the recursion for that shelf. Results
   * are added to, and returned in, the caller's list.
   */
  private List<BookShelf> initShelfData(
      List<BookShelf> bookShelfListsLocal, List<BookShelf> bookshelfList) {
    for (BookShelf bookShelf : bookShelfListsLocal) {
      List<BookShelf> bookshelfListSon = bookShelfsRepository.findSonBookshelfList(bookShelf);
      if (bookshelfListSon != null && bookshelfListSon.size() != 0) {
        bookshelfList.addAll(bookshelfListSon);
        initShelfData(bookshelfListSon, bookshelfList);
      }
    }
    return bookshelfList;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any other request code or result is ignored, so the screen stays open.
    if (requestCode == 9 && resultCode == RESULT_OK) {
      finishResultOK(data);
    }
  }

  /**
   * An inner class, so it reads the activity's year list, counts, label and listView directly when
   * it draws.
   */
  private class YearListAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;

    private String formatYearWithCount;

    private String unspecifiedString;

    public YearListAdapter(Context context, String unsettingString) {
      layoutInflater =
          (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      unspecifiedString = context.getResources().getString(R.string.message_unspecified);
      formatYearWithCount = context.getResources().getString(R.string.format_year_with_count);
    }

    @Override
    public int getCount() {
      // Two fixed rows are always present. A null or empty year list gives 2, and three years give
      // 5.
      if (CollectionUtil.isNullOrEmpty(finishReadYearList)) {
        return 2;
      }
      return finishReadYearList.size() + 2;
    }

    @Override
    public Integer getItem(int position) {
      // Returns the row position itself, not the year. Row 0 returns 0 as well.
      if (position == 0) {
        return 0;
      } else {
        return position;
      }
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
      ViewHolder holder;
      // Recycled rows reuse the ViewHolder stored in the tag, which avoids repeating findViewById.
      if (view == null) {
        view =
            layoutInflater.inflate(R.layout.layout_book_filter_row, parent, false);
        holder = new ViewHolder();
        holder.text = (TextView) view.findViewById(R.id.text);
        holder.check = (ImageView) view.findViewById(R.id.check);
        view.setTag(holder);
      } else {
        holder = (ViewHolder) view.getTag();
      }

      if (position == 0) {
        holder.text.setText(unspecifiedString);
      } else if (position == 1) {
        holder.text.setText(unsettingString);
      } else {
        int year = finishReadYearList.get(position - 2);
        // Shows 0 when no count exists yet at that index, rather than reading past the end of the
        // counts list.
        long count =
            (position - 2) < finishReadYearCounts.size()
                ? finishReadYearCounts.get(position - 2)
                : 0;
        holder.text.setText(String.format(formatYearWithCount, year, count));
      }

      // Visibility is set in both branches, because a recycled view may still carry the check mark
      // from another row.
      if (listView.getCheckedItemPosition() == position) {
        holder.check.setVisibility(View.VISIBLE);
      } else {
        holder.check.setVisibility(View.GONE);
      }

      return view;
    }

    private class ViewHolder {
      TextView text;
      ImageView check;
    }
  }
}
