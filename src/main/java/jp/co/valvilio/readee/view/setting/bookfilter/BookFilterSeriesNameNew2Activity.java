/*
 * Lets the user choose, for each series name found among a bookshelf's books, whether a filter
 * should include it, exclude it or leave it unset, and whether the conditions combine with OR or
 * AND, then returns the choice to the caller. onCreate restores the previous condition bean from
 * the intent, loads the shelf's books on an io thread, groups them by series name with a count,
 * and fills list_Data, which backs the list adapter. The bean keys its entries by row position, so
 * after loading, the saved entries are re-keyed to the rows whose series name matches. Spinner
 * changes pass through a SpinnerListener into the bean, the default row clears all conditions, and
 * the decision button sends back only entries that carry a real condition.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SeriesNameNewFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SpinnerListener;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.databinding.ActivityBookFilterSeriesNameNew2Binding;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SeriesDisplayUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.filter.FilterUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * subscriptions, getComponent and finishResultOK are not declared here, so they are inherited.
 */
public class BookFilterSeriesNameNew2Activity extends BookFilterBaseActivity {


    private ActivityBookFilterSeriesNameNew2Binding binding;
    private RadioButton check_or;
    private RadioButton check_and;
    /**
     * Tapping this row clears every condition; default_item_check is shown while no row has
     * INCLUDE or NOT_INCLUDE.
     */
    private LinearLayout default_item;
    private ImageView default_item_check;
    protected ListView listView;
    private SeriesNameNewListAdapter adapter;
    /**
     * Holds the AND/OR flag (true means OR) and a map from row position in list_Data to a book
     * plus its condition.
     */
    private SeriesNameNewFilterConditionalBean seriesNameNewFilterConditionalBean;
    private BookShelf bookShelf;
    /**
     * Passed to SeriesDisplayUtil.getBookList to choose which of the shelf's books are grouped.
     */
    private Book seriesCoverBook = null;

    private HashMap<Book, Integer> hashMap;
    /**
     * Adapter rows: each entry is the first book seen with a series name and the number of books
     * sharing that name; the list index is also the bean's key.
     */
    private List<Map.Entry<Book, Integer>> list_Data;

    @Inject
    BookRepository bookRepository;
    @Inject
    BookShelvesRepository bookShelfsRepository;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_series_name_new2);
        // Injection must run before the repositories are used by the book query further down.
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        binding.toolbar.toolbarTitle.setText(R.string.series_name_new);
        binding.toolbar.buttonBack.setOnClickListener(v -> buttonBackAction());
        binding.toolbar.buttonEdit.setOnClickListener(v -> buttonDecisionAction());
        binding.toolbar.buttonEdit.setText(R.string.decision);

        // Index 0 of the array labels the OR button and index 1 labels the AND button.
        String[] andorStrs = getResources().getStringArray(R.array.andor);
		check_or = (RadioButton) findViewById(R.id.check_or);
        check_or.setText(andorStrs[0]);
		check_and = (RadioButton) findViewById(R.id.check_and);
        check_and.setText(andorStrs[1]);
        default_item = (LinearLayout) findViewById(R.id.default_item);
        default_item_check = (ImageView) findViewById(R.id.default_item_check);
        Intent intent = getIntent();
        seriesNameNewFilterConditionalBean = (SeriesNameNewFilterConditionalBean) intent.getSerializableExtra("seriesNameNewList");
        seriesCoverBook = (Book) intent.getSerializableExtra("seriesDisplayCoverBook");
        if (seriesNameNewFilterConditionalBean != null) {
            boolean hasCondition = false;
            // The check is hidden once any entry has a condition other than NOT_SETTING; entries
            // with a null value or null condition are skipped.
            for (Long ls: seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().keySet()) {
                if ( ( seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().get(ls) != null
                        && seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().get(ls).getSeriesNameNewItemCondition() != null
                        && !ItemCondition.NOT_SETTING.getName().equals(seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().get(ls).getSeriesNameNewItemCondition().getName())) ) {
                    default_item_check.setVisibility(View.GONE);
                    hasCondition = true;
                    break;
                }
            }
            if (!hasCondition) {
                default_item_check.setVisibility(View.VISIBLE);
            }
            // isAndOr true selects OR, false selects AND.
            if (seriesNameNewFilterConditionalBean.isAndOr()) {
                check_or.setChecked(true);
                check_and.setChecked(false);
            } else {
                check_and.setChecked(true);
                check_or.setChecked(false);
            }
        } else {
            // With no saved bean, start fresh with OR selected and the default row shown.
            seriesNameNewFilterConditionalBean = new SeriesNameNewFilterConditionalBean();
            check_or.setChecked(true);
            check_and.setChecked(false);
            seriesNameNewFilterConditionalBean.setAndOr(true);
            default_item.setVisibility(View.VISIBLE);
        }

        hashMap = new HashMap<>();
        list_Data = new ArrayList<>();


        bookShelf = (BookShelf) intent.getSerializableExtra("seriesNameNewCurrentBookShelf");
        // Without a shelf no books are loaded and the list stays empty.
        if (bookShelf == null) {
            bookShelf = null;
        } else {
            Log.e("BookFilterSeries", "null" + bookShelf.id);
        }

        // The two buttons clear each other by hand and write the flag straight into the bean.
        check_or.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                check_and.setChecked(false);
                seriesNameNewFilterConditionalBean.setAndOr(true);
            }
        });

        check_and.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                check_or.setChecked(false);
                seriesNameNewFilterConditionalBean.setAndOr(false);
            }
        });

        listView = binding.listView;
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        // Stores the chosen condition under the row position with that row's representative book.
        // Only INCLUDE and NOT_INCLUDE hide the default check. Any exception, such as a position
        // beyond list_Data, is printed and dropped.
        adapter = new SeriesNameNewListAdapter(this, new SpinnerListener() {
            @Override
            public void onclick(ItemCondition itemCondition, int position) {
                Log.e("SeriesFilterCondiBean", "position : ");
                try {
                    if (list_Data.get(position).getKey() != null) {
                        if ("INCLUDE".equals(itemCondition.getName())) {
                            default_item_check.setVisibility(View.GONE);
                            seriesNameNewFilterConditionalBean.addSelectedAuthor((long) position, list_Data.get(position).getKey(), ItemCondition.INCLUDE);
                        } else if("NOT_INCLUDE".equals(itemCondition.getName())) {
                            default_item_check.setVisibility(View.GONE);
                            seriesNameNewFilterConditionalBean.addSelectedAuthor((long) position, list_Data.get(position).getKey(), ItemCondition.NOT_INCLUDE);
                        }else{
                            seriesNameNewFilterConditionalBean.addSelectedAuthor((long) position, list_Data.get(position).getKey(), ItemCondition.NOT_SETTING);
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        listView.setAdapter(adapter);

        default_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while some condition is set; tapping while the check is visible does
                // nothing.
                if(default_item_check.getVisibility() == View.GONE) {
                    default_item_check.setVisibility(View.VISIBLE);
                    boolean isAndOr = seriesNameNewFilterConditionalBean.isAndOr();
                    // Replaces the bean but keeps its AND/OR flag, then stores NOT_SETTING with a
                    // placeholder book for every row. The redraw puts every spinner at index 0,
                    // because its lookup either finds a NOT_SETTING entry or finds no match and
                    // keeps the default.
                    seriesNameNewFilterConditionalBean = new SeriesNameNewFilterConditionalBean();
                    seriesNameNewFilterConditionalBean.setAndOr(isAndOr);
                    for(int i = 0; i < list_Data.size(); i++){
                        seriesNameNewFilterConditionalBean.addSelectedAuthor((long) i, new Book(), ItemCondition.NOT_SETTING);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Books are loaded and rows built only when a shelf was passed in.
        if (bookShelf != null) {
        subscriptions.add(
                FilterUtil.findBooksForBookShelf(bookShelf.id, bookShelf.serverId, bookRepository)
                        .map(new Func1<List<Book>, LinkedHashMap<Book, Integer>>() {
                            @Override
                            public LinkedHashMap<Book, Integer> call(List<Book> booklist) {
                                LinkedHashMap<Book, Integer> bookMap = new LinkedHashMap<>();

                                Integer hatenasuu = 0;
                                List<Book> seriesBooks = SeriesDisplayUtil.getBookList(booklist, seriesCoverBook);
                                for (Book book: seriesBooks) {
                                    if (book != null) {
                                        // Books with no series name are only tallied in hatenasuu
                                        // and never become rows.
                                        if (book.seriesNameNew == null || "".equals(book.seriesNameNew) || book.seriesNameNew.length() == 0) {
                                            hatenasuu++;
                                        } else {
                                            boolean hasName = false;
                                            Book book2 = null;
                                            // The existing key is found by comparing seriesNameNew
                                            // strings, not by looking up the Book as a map key.
                                            for (Book b : bookMap.keySet()) {
                                                if (book.seriesNameNew.equals(b.seriesNameNew)) {
                                                    hasName = true;
                                                    book2 = b;
                                                    break;
                                                }
                                            }
                                            // Removing and re-putting moves the entry to the end
                                            // of insertion order. For example, books A, B, A give
                                            // {A=1}, then {A=1, B=1}, then {B=1, A=2}.
                                            if (hasName) {
                                                Integer value = bookMap.get(book2);
                                                bookMap.remove(book2);
                                                bookMap.put(book2, value + 1);
                                            } else {
                                                bookMap.put(book, 1);
                                            }
                                        }
                                    }
                                }
                                return bookMap;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(() -> ProgressUtil.show(this))
                        .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                        .subscribe(new Action1<LinkedHashMap<Book, Integer>>() {
                            @Override
                            public void call(LinkedHashMap<Book, Integer> bookMap) {

                            // From here on, each row's index in list_Data is the key the bean uses
                            // for that row.
                            list_Data.addAll(bookMap.entrySet());

                            //restore last data
                            HashMap<Long, SeriesNameNewFilterConditionalBean.ItemDataAndSeriesNameNewItemCondition> tMap = seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList();
                            HashMap<Long, SeriesNameNewFilterConditionalBean.ItemDataAndSeriesNameNewItemCondition> tm = new HashMap<Long, SeriesNameNewFilterConditionalBean.ItemDataAndSeriesNameNewItemCondition>();
                            if (!tMap.isEmpty()) {
                                // Re-keys saved entries from their old row numbers to the new rows
                                // with the same series name. String.valueOf makes null names
                                // compare as the text "null". For example, a saved key 0 for "X"
                                // with "X" now at row 3 becomes key 3. Saved names absent from the
                                // new rows are dropped.
                                for(Long ls: tMap.keySet()) { //ls last data line number
                                    for (int j = 0; j < list_Data.size(); j++) {
                                        if (String.valueOf(tMap.get(ls).getBook().seriesNameNew).equals(String.valueOf(list_Data.get(j).getKey().seriesNameNew))) {
                                            tm.put((long) j, tMap.get(ls));
                                        }
                                    }
                                }
                            }

                            // If nothing matched, the bean keeps its old keys unchanged.
                            if (!tm.isEmpty()) {
                                seriesNameNewFilterConditionalBean.setNull();
                                seriesNameNewFilterConditionalBean.setSelectedSeriesNameNewList(tm);
                            }
                            // Redraws the spinners so they show the restored conditions.
                            adapter.notifyDataSetChanged();
                            }
                        }, ApiErrorHandler::handle)
        );
        }


    }


    /**
     * Collects all descendant shelves depth first, adding each child level before descending into
     * it. For example, [A] where A has B and C, and B has D, yields [B, C, D]. sumlist is filled
     * in place and returned; shelves with no children add nothing.
     */
    private List<BookShelf> initShelfData(List<BookShelf> in_list, List<BookShelf> sumlist) {
        for (BookShelf bookShelf : in_list) {
            List<BookShelf> list = bookShelfsRepository.findSonBookshelfList(bookShelf);
            if (list == null || list.size() == 0) {
            } else {
                sumlist.addAll(list);
                initShelfData(list, sumlist);
            }
        }
        return sumlist;
    }




    /**
     * Builds the result intent from the bean and hands it to finishResultOK.
     */
    protected void buttonDecisionAction() {
        Intent intent = new Intent();
        if (seriesNameNewFilterConditionalBean != null) {
            HashMap<Long, SeriesNameNewFilterConditionalBean.ItemDataAndSeriesNameNewItemCondition> tMap = seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList();
            if (tMap != null && tMap.size() != 0) {
                ArrayList<Long> arrayList = new ArrayList<Long>();
                for(Long ls: tMap.keySet()){
                    // Keeps only keys whose condition name differs from NOT_SETTING's name and is
                    // neither null nor the text "null".
                    if(!ItemCondition.NOT_SETTING.getName().equals(tMap.get(ls).getSeriesNameNewItemCondition().getName()) &&
                            !(tMap.get(ls).getSeriesNameNewItemCondition() == null) &&
                            !(tMap.get(ls).getSeriesNameNewItemCondition().getName() == null) &&
                            !"null".equals(tMap.get(ls).getSeriesNameNewItemCondition().getName())){
                        arrayList.add(ls);
                    }

                }
                Collections.sort(arrayList);

                // The bean's map is replaced by one holding only the kept entries.
                HashMap<Long, SeriesNameNewFilterConditionalBean.ItemDataAndSeriesNameNewItemCondition> ntMap = new HashMap<>();
                for (Long ls: arrayList) {
                    ntMap.put(ls,tMap.get(ls));
                }
                seriesNameNewFilterConditionalBean.setSelectedSeriesNameNewList(ntMap);
                // The extra is attached whenever the original map was non-empty, even if nothing
                // was kept; for example, all NOT_SETTING sends an empty map. A null bean or empty
                // map sends no extra.
                intent.putExtra("seriesNameNewList", seriesNameNewFilterConditionalBean);
            }
        }
        finishResultOK(intent);
    }

    /**
     * One row per list_Data entry, each showing "name(count)" and a condition spinner tied to the
     * activity's bean.
     */
    private class SeriesNameNewListAdapter extends BaseAdapter {

        private LayoutInflater layoutInflater;
        private String unspecifiedString;
        private String unsettingString;
        private String formatString;

        private SpinnerListener spinnerListener;

        public SeriesNameNewListAdapter(Context context, SpinnerListener spinnerListener) {
            this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.unspecifiedString = context.getResources().getString(R.string.message_unspecified);
            this.unsettingString = context.getResources().getString(R.string.read_status_none);
            this.formatString = context.getResources().getString(R.string.format_name_with_count);
            this.spinnerListener = spinnerListener;
        }

        @Override
        public int getCount() {
            return list_Data.size();
        }

        /**
         * Returns the position rather than the entry; row data is read from list_Data directly.
         */
        @Override
        public Integer getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final ViewHolder viewHolder;
            // Reuses a recycled row view and its cached holder, or inflates a new one.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.layout_book_filter_row2, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.text = (TextView) convertView.findViewById(R.id.text);
                viewHolder.spinner = (Spinner) convertView.findViewById(R.id.spinner);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Spinner index 0 means not set, 1 include and 2 not include, matching the switch and
            // selection handler below. A new ArrayAdapter is built on every getView call.
            final String[] mItems = getResources().getStringArray(R.array.filterCondition);
            ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(BookFilterSeriesNameNew2Activity.this, android.R.layout.simple_spinner_item, mItems);
            mAdapter.setDropDownViewResource(R.layout.spinner_layout);
            viewHolder.spinner.setAdapter(mAdapter);

            // On each layout pass, sets the text size of the currently shown spinner item to 14.
            viewHolder.spinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ((TextView) viewHolder.spinner.getSelectedView()).setTextSize(14.0f);
                }
            });
            // The condition is found by series name, not by key; the first bean entry whose book
            // name equals this row's name wins. Row names are non-null here because rows come only
            // from books with a non-empty name.
            if (seriesNameNewFilterConditionalBean != null && seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList() != null) {
                ItemCondition ic = ItemCondition.NOT_SETTING;
                for (Long ls : seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().keySet()) {
                    if (list_Data.get(position).getKey().seriesNameNew.equals(seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().get(ls).getBook().seriesNameNew)) {
                        ic = seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().get(ls).getSeriesNameNewItemCondition();
                        break;
                    }
                }
                // A null condition shows the not-set item.
                if(ic!= null) {
                    switch (ic) {
                        case INCLUDE:
                            Log.e("TagFilterConditionlBean", "INCLUDE");
                            viewHolder.spinner.setSelection(1);
                            break;
                        case NOT_INCLUDE:
                            Log.e("TagFilterConditionlBean", "NOT_INCLUDE");
                            viewHolder.spinner.setSelection(2);
                            break;
                        case NOT_SETTING:
                            Log.e("TagFilterConditionlBean", "NOT_SETTING");
                            viewHolder.spinner.setSelection(0);
                            break;
                        default:
                            Log.e("TagFilterConditionlBean", "default");
                            viewHolder.spinner.setSelection(0);
                    }
                }else{
                    viewHolder.spinner.setSelection(0);
                }
            }
            // Reports each selection to spinnerListener with this row's position. Include and not
            // include also tint the text and hide the default check. The selected item is compared
            // by its text against the array entries.
            viewHolder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int selected, long id) {
                    // simple_spinner_item inflates a TextView, so the cast holds for the selected
                    // view.
                    TextView tv = (TextView) view;
                    Log.e("TagFilterConditionlBean", "onItemSelected");

                    String[] mItems = getResources().getStringArray(R.array.filterCondition);
                    if (mItems[1].equals(mItems[selected])) {
                        default_item_check.setVisibility(View.GONE);
                        tv.setTextColor(getResources().getColor(R.color.user__rakuten_red));
                        SeriesNameNewListAdapter.this.spinnerListener.onclick(ItemCondition.INCLUDE, position);
                    } else if (mItems[2].equals(mItems[selected])) {
                        default_item_check.setVisibility(View.GONE);
                        tv.setTextColor(getResources().getColor(R.color.user__rakuten_red));
                        SeriesNameNewListAdapter.this.spinnerListener.onclick(ItemCondition.NOT_INCLUDE, position);
                    }else{
                        SeriesNameNewListAdapter.this.spinnerListener.onclick(ItemCondition.NOT_SETTING, position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Shows the name with its book count, for example "X(3)" for three books in series X;
            // a null name shows unsettingString.
            String seriesNameNewname = list_Data.get(position).getKey().seriesNameNew;
            if (seriesNameNewname == null) {
                viewHolder.text.setText(unsettingString);
            } else {
                viewHolder.text.setText(seriesNameNewname + "(" + String.valueOf(list_Data.get(position).getValue()) + ")");
            }
            return convertView;
        }

        /**
         * Caches a row's text and spinner views so recycled rows skip findViewById.
         */
        private class ViewHolder {
            TextView text;
            Spinner spinner;

        }
    }
}
