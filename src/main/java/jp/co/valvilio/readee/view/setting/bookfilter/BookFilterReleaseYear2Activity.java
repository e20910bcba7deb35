/*
 * Lets the user mark each release year found among a bookshelf's books as included, excluded or
 * unset, and choose whether the marked years combine with OR or AND. An incoming
 * ReleaseYearFilterConditionalBean extra sets the radio buttons and the default row's check mark.
 * The shelf's books are then loaded off the main thread, counted per year, sorted by ascending
 * year and stored in arrayList, and the inner adapter draws one spinner row per year from it.
 * Spinner choices flow back through a SpinnerListener into the bean, keyed by row position, and
 * the decision button drops unset entries before returning the bean as the result. The activity
 * and the adapter share arrayList and the bean, so year rows only appear once the load delivers
 * and notifyDataSetChanged runs.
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

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ReleaseYearFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ReleaseYearFilterConditionalBean.ItemDataAndReleaseYearItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SpinnerListener;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ActivityBookFilterReleaseYear2Binding;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SeriesDisplayUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.filter.FilterUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BookFilterReleaseYear2Activity extends BookFilterBaseActivity {
    protected ListView listView;
    /**
     * Working filter state that is returned on decision; its map keys are row positions in
     * arrayList and each value holds a year and a condition. It is never null after onCreate,
     * because a fresh bean is created when the intent carries none.
     */
    private ReleaseYearFilterConditionalBean releaseYearFilterConditionalBean;
    private RadioButton check_or;
    private RadioButton check_and;
    private LinearLayout default_item;
    /**
     * Check mark on the default row; spinner callbacks hide it as soon as any row picks INCLUDE or
     * NOT_INCLUDE.
     */
    private ImageView default_item_check;
    /**
     * Year-to-book-count entries in ascending year order, one per list row, so a row position is
     * an index here. It stays null until onCreate assigns it after the adapter is attached, and
     * empty until the load delivers.
     */
    private ArrayList<Map.Entry<Integer, Integer>> arrayList;
    /**
     * SimpleDateFormat is not thread-safe, and the year counting runs on an io scheduler thread,
     * so each thread gets its own year-only formatter.
     */
    private static final ThreadLocal<SimpleDateFormat> yearFormatHolder = new ThreadLocal<SimpleDateFormat>(){
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy", getDefaultLocale());
        }
    };

    @Inject
    BookCountRepository bookCountRepository;
    @Inject
    BookShelvesRepository bookShelfsRepository;
    @Inject
    BookRepository bookRepository;
    @Inject
    BookFilterRepository bookFilterRepository;

    /**
     * Shelf whose books supply the year rows; without this extra no load runs and the list stays
     * empty.
     */
    private BookShelf bookShelf;
    private ArrayList<Integer> selectedYearList;
    private ActivityBookFilterReleaseYear2Binding binding;

    /**
     * Fixed locale for the year formatter, so the formatter does not follow the device's locale
     * setting.
     */
    public static Locale getDefaultLocale() {
        return Locale.JAPAN;
    };

    /**
     * Seriesとして表示されている場合に表示対象となっている本の作品カバーとなっているもの
     */
    private Book seriesCoverBook = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_release_year2);
        // Injection must run before the load below, which reads bookRepository.
        getComponent().inject(this);
        // Statusbar背景初期化
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        binding.toolbar.toolbarTitle.setText(R.string.release_year);
        binding.toolbar.buttonBack.setOnClickListener(view -> buttonBackAction());
        binding.toolbar.buttonEdit.setOnClickListener(view -> buttonDecisionAction());
        binding.toolbar.buttonEdit.setText(R.string.decision);
        // The first label goes to OR and the second to AND; OR pairs with isAndOr() true and AND
        // with false, as the click handlers below store them.
        String[] andorArray = getResources().getStringArray(R.array.andor);
        check_or = (RadioButton) findViewById(R.id.check_or);
        check_or.setText(andorArray[0]);
        check_and = (RadioButton) findViewById(R.id.check_and);
        check_and.setText(andorArray[1]);
        default_item = (LinearLayout) findViewById(R.id.default_item);
        default_item_check = (ImageView) findViewById(R.id.default_item_check);

        Intent intent = getIntent();
        // Restores earlier selections under the same extra key that buttonDecisionAction writes,
        // so opening the screen again shows the previous state.
        releaseYearFilterConditionalBean = (ReleaseYearFilterConditionalBean)intent.getSerializableExtra("releaseYearList");
        seriesCoverBook = (Book) intent.getSerializableExtra("seriesDisplayCoverBook");
        if (releaseYearFilterConditionalBean != null) {
            // Scans the stored entries to decide whether the default row's check mark is shown; it
            // is hidden on the first qualifying entry.
            boolean found = false;
            for (Integer key : releaseYearFilterConditionalBean.getSelectedReleaseYearList().keySet()) {
                if (releaseYearFilterConditionalBean.getSelectedReleaseYearList().get(key) != null &&
                        releaseYearFilterConditionalBean.getSelectedReleaseYearList().get(key).getReleaseYear() != null &&
                        !ItemCondition.NOT_SETTING.getName().equals(releaseYearFilterConditionalBean.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition())) {
                    default_item_check.setVisibility(View.GONE);
                    found = true;
                    break;
                }
            }
            if (!found) {
                default_item_check.setVisibility(View.VISIBLE);
            }
            if (releaseYearFilterConditionalBean.isAndOr()) {
                check_or.setChecked(true);
                check_and.setChecked(false);
            } else {
                check_and.setChecked(true);
                check_or.setChecked(false);
            }
        } else {
            // No earlier state: start with OR selected and an empty selection map.
            releaseYearFilterConditionalBean = new ReleaseYearFilterConditionalBean();
            check_or.setChecked(true);
            check_and.setChecked(false);
            releaseYearFilterConditionalBean.setAndOr(true);
            default_item.setVisibility(View.VISIBLE);
        }

        bookShelf = (BookShelf) intent.getSerializableExtra("bookSelect");
        if (bookShelf == null) {
            bookShelf = null;
        } else {
            Log.e("BookFilterSeries", "null"+bookShelf.id);
        }

        // Each click unchecks the other button by hand and records the mode on the bean: OR stores
        // true, AND stores false.
        check_or.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                check_and.setChecked(false);
                releaseYearFilterConditionalBean.setAndOr(true);
            }
        });
        check_and.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                check_or.setChecked(false);
                releaseYearFilterConditionalBean.setAndOr(false);
            }
        });

        listView = binding.listView;
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Called by a row's spinner with the chosen condition and the row position; it records
        // that row's year under the same position. Any exception, such as a position outside
        // arrayList, is printed and ignored, so the screen keeps running.
        final RegisterYearListAdapter adapter = new RegisterYearListAdapter(this, new SpinnerListener() {
            @Override
            public void onclick(ItemCondition keyName, int position) {
                try {
                    if (arrayList.get(position) != null) {
                        if ("INCLUDE".equals(keyName.getName())){
                            default_item_check.setVisibility(View.GONE);
                            releaseYearFilterConditionalBean.addSelectedReleaseYear(position,arrayList.get(position).getKey(),ItemCondition.INCLUDE);
                        } else if ("NOT_INCLUDE".equals(keyName.getName())){
                            default_item_check.setVisibility(View.GONE);
                            releaseYearFilterConditionalBean.addSelectedReleaseYear(position,arrayList.get(position).getKey(),ItemCondition.NOT_INCLUDE);
                        } else {
                            releaseYearFilterConditionalBean.addSelectedReleaseYear(position,arrayList.get(position).getKey(),ItemCondition.NOT_SETTING);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        listView.setAdapter(adapter);
        // Acts only while the check mark is hidden: it overwrites keys 0 through arrayList.size()
        // with year 888888888 and NOT_SETTING, an entry that buttonDecisionAction leaves out, then
        // redraws the rows.
        default_item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (default_item_check.getVisibility() == View.GONE) {
                    default_item_check.setVisibility(View.VISIBLE);
                    for (int i=0;i< arrayList.size()+1; i++) {
                        releaseYearFilterConditionalBean.addSelectedReleaseYear(i,888888888,ItemCondition.NOT_SETTING);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Assigned after the adapter is attached; getCount treats the earlier null as zero rows.
        arrayList = new ArrayList<>();
        if (bookShelf != null) {
            // Runs only with a shelf. Books are loaded and counted on an io thread, a progress
            // indicator is shown while subscribed and dismissed on unsubscribe, and the year map
            // is delivered on the main thread. The subscription joins subscriptions; errors go to
            // ApiErrorHandler.
            subscriptions.add(FilterUtil.findBooksForBookShelf(bookShelf.id, bookShelf.serverId, bookRepository)
                    .map(new Func1<List<Book>, LinkedHashMap<Integer, Integer>>() {
                        @Override
                        public LinkedHashMap<Integer, Integer> call(List<Book> books) {
                            HashMap<Integer, Integer> map = new HashMap<>();
                            for (Book book : SeriesDisplayUtil.getBookList(books, seriesCoverBook)) {
                                // Books with no release date, or a time of zero, are skipped and
                                // add no year row.
                                if (book.releaseDate == null || book.releaseDate.getTime() == 0) {
                                    continue;
                                }
                                Timestamp registerDate = book.releaseDate;
                                if (registerDate != null) {
                                    Log.e("registerDate", "registerDate :" + registerDate);
                                    // Keeps only the year: a timestamp in 2015 formats as "2015"
                                    // and parses to 2015. The first book of a year stores count 1
                                    // and each later one adds 1.
                                    int day = Integer.parseInt(yearFormatHolder.get().format(registerDate));
                                    Log.e("registerDate", "registerDate year:" + day);
                                    if (!map.containsKey(day)) {
                                        map.put(day, 1);
                                    } else {
                                        map.put(day, map.get(day) + 1);
                                    }
                                }
                            }
                            ArrayList<Integer> keyList = new ArrayList<>();
                            Set<Integer> key = map.keySet();
                            for (Integer s : key) {
                                keyList.add(s);
                            }
                            // Bubble sort by ascending year over the distinct years, e.g. [2019,
                            // 2003, 2011] becomes [2003, 2011, 2019]. The LinkedHashMap below
                            // keeps that order with each year's count.
                            for (int i = 0; i < keyList.size() - 1; i++) {
                                for (int j = 0; j < keyList.size() - 1 - i; j++) {
                                    if (keyList.get(j) > keyList.get(j + 1)) {
                                        Integer dateString = keyList.get(j);
                                        keyList.set(j, keyList.get(j + 1));
                                        keyList.set(j + 1, dateString);
                                    }
                                }
                            }
                            LinkedHashMap<Integer, Integer> keyMap = new LinkedHashMap<>();
                            for (Integer date : keyList) {
                                keyMap.put(date, map.get(date));
                            }

                            return keyMap;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(() -> ProgressUtil.show(this))
                    .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                    .subscribe(new Action1<LinkedHashMap<Integer, Integer>>() {
                                   @Override
                                   public void call(LinkedHashMap<Integer, Integer> keyMap) {
                                       // Rows are appended in ascending year order, so position i
                                       // now names the i-th oldest year.
                                       arrayList.addAll(keyMap.entrySet());
                                       HashMap<Integer, ItemDataAndReleaseYearItemCondition> releaseYearItemDataAndReleaseYearItemCondition = releaseYearFilterConditionalBean.getSelectedReleaseYearList();
                                       HashMap<Integer, ItemDataAndReleaseYearItemCondition> selectedReleaseYearList = new HashMap<>();
                                       // Stored entries may carry positions from an earlier list,
                                       // so each is re-keyed to the row whose year string matches.
                                       // For rows [2003, 2011, 2019] a saved 2011 entry moves to
                                       // key 1. The bean's map is replaced only if at least one
                                       // entry matched; otherwise it keeps its old map.
                                       if (!releaseYearItemDataAndReleaseYearItemCondition.isEmpty()) {
                                           for (Integer nums : releaseYearItemDataAndReleaseYearItemCondition.keySet()) {
                                               for (int i = 0; i < arrayList.size(); i++) {
                                                   if (String.valueOf(releaseYearItemDataAndReleaseYearItemCondition.get(nums).getReleaseYear()).equals(String.valueOf(arrayList.get(i).getKey()))) {
                                                       selectedReleaseYearList.put(i, releaseYearItemDataAndReleaseYearItemCondition.get(nums));
                                                   }
                                               }
                                           }
                                       }
                                       if (!selectedReleaseYearList.isEmpty()) {
                                           // Clears the bean's old state before the re-keyed map
                                           // is installed.
                                           releaseYearFilterConditionalBean.setNull();
                                           releaseYearFilterConditionalBean.setSelectedReleaseYearList(selectedReleaseYearList);
                                       }
                                       // Redraws the rows now that arrayList has data and the keys
                                       // line up with row positions.
                                       adapter.notifyDataSetChanged();
                                   }
                               }
                            , ApiErrorHandler::handle));
        }
    }

    private List<BookShelf> initShelfData(List<BookShelf> bookShelfs, List<BookShelf> bookShelfList) {
        for (BookShelf shelf : bookShelfs) {
            List<BookShelf> childBookShelfs = bookShelfsRepository.findSonBookshelfList(shelf);
            if (childBookShelfs != null && childBookShelfs.size() != 0) {
                bookShelfList.addAll(childBookShelfs);
                initShelfData(childBookShelfs, bookShelfList);
            }
        }
        return bookShelfList;
    }
    /**
     * Returns the chosen years as the result. An empty or null selection finishes with no
     * releaseYearList extra. Otherwise only entries with a real condition and year are kept in a
     * new map, which replaces the bean's map before the bean is returned.
     */
    protected void buttonDecisionAction() {
        Intent intent = new Intent();
        if (releaseYearFilterConditionalBean != null) {
            HashMap<Integer, ItemDataAndReleaseYearItemCondition> seriesFilters = releaseYearFilterConditionalBean.getSelectedReleaseYearList();
            if (seriesFilters == null || seriesFilters.size() == 0) {
                finishResultOK(intent);                return;
            }
            ArrayList<Integer> list = new ArrayList<>();
            for (Integer key : seriesFilters.keySet()) {
                Log.e("", "getTagItemCondition : " + seriesFilters.get(key).getReleaseYearItemCondition().getName());
                Log.e("buttonDecisionAction", "NOT_SETTING : " + ItemCondition.NOT_SETTING.getName());
                // An entry is kept only if its condition is not NOT_SETTING, its year is not null
                // and its year is not the 888888888 written by the default row.
                if (!ItemCondition.NOT_SETTING.getName().equals(seriesFilters.get(key).getReleaseYearItemCondition().getName()) && seriesFilters.get(key).getReleaseYear() != null  && 888888888 != seriesFilters.get(key).getReleaseYear()) {
                    list.add(key);
                }
            }
            // Keys are sorted in ascending position before they are copied into the new map.
            Collections.sort(list);
            HashMap<Integer, ItemDataAndReleaseYearItemCondition> list2 = new HashMap<>();
            for (Integer num : list) {
                list2.put(num, seriesFilters.get(num));
            }
            releaseYearFilterConditionalBean.setSelectedReleaseYearList(list2);
            // Same extra key that onCreate reads, so the caller can pass the bean back in
            // unchanged.
            intent.putExtra("releaseYearList", releaseYearFilterConditionalBean);
        }
        finishResultOK(intent);
    }

    /**
     * 発売年リスト表示用アダプタ.
     */
    private class RegisterYearListAdapter extends BaseAdapter {
        /**
         * Builds and holds the row views; the year text uses a format string from resources.
         */
        private LayoutInflater layoutInflater;
        private SpinnerListener spinnerListener;
        private String unspecifiedString;
        private String formatYearWithCount;

        public RegisterYearListAdapter(Context context, SpinnerListener spinnerListener) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            unspecifiedString = context.getResources().getString(R.string.message_unspecified);
            // The format receives two arguments, the year and the book count; for year 2011 with 3
            // books it is called with 2011 and 3.
            formatYearWithCount = context.getResources().getString(R.string.format_year_with_count);
            this.spinnerListener = spinnerListener;
        }

        @Override
        public int getCount() {
            // arrayList is null until onCreate assigns it, so null counts as no rows.
            return CollectionUtil.isNullOrEmpty(arrayList) ? 0 : arrayList.size();
        }

        @Override
        public Integer getItem(int i) {
            // A row's item is its year, not its count.
            return arrayList.get(i).getKey();
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the id, since rows are addressed by index in arrayList.
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder viewHolder;
            // Inflates a row only when no recycled view exists, and caches its text and spinner in
            // a ViewHolder tag so later binds avoid findViewById.
            if (view == null) {
                view = layoutInflater.inflate(R.layout.layout_book_filter_row2, parent, false);

                viewHolder = new ViewHolder();
                viewHolder.text = (TextView) view.findViewById(R.id.text);
                viewHolder.spinner = (Spinner) view.findViewById(R.id.spinner);

                view.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            Integer date = getItem(position);
            long bookcount = 0L;
            // Guard on position; without it the count stays 0.
            if (position<arrayList.size()) {
                bookcount = arrayList.get(position).getValue();
            }
            viewHolder.text.setText(String.format(formatYearWithCount, date, bookcount));
            // A new ArrayAdapter is set on every bind. Spinner positions 0, 1 and 2 stand for
            // NOT_SETTING, INCLUDE and NOT_INCLUDE, both in the restore switch and in the listener
            // below.
            String[] filterCondition =  getResources().getStringArray(R.array.filterCondition);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(BookFilterReleaseYear2Activity.this, android.R.layout.simple_spinner_item, filterCondition);
            adapter.setDropDownViewResource(R.layout.spinner_layout);
            viewHolder.spinner.setAdapter(adapter);
            final ViewHolder holder = viewHolder;
            // After each layout pass the shown item's text size is set to 14.
            viewHolder.spinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    ( (TextView) holder.spinner.getSelectedView()).setTextSize(14);
                }
            });
            // Restores this row's spinner from any stored entry with the same year, compared as
            // strings. If several entries match, the last one in the map's iteration order sets
            // the selection.
            if (releaseYearFilterConditionalBean != null && releaseYearFilterConditionalBean.getSelectedReleaseYearList() != null) {
                HashMap<Integer, ItemDataAndReleaseYearItemCondition> release_year = releaseYearFilterConditionalBean.getSelectedReleaseYearList();
                for (Integer key : release_year.keySet()) {
                    if (release_year.get(key) != null
                            && release_year.get(key).getReleaseYearItemCondition() != null
                            && release_year.get(key).getReleaseYear() != null
                            && release_year.get(key).getReleaseYearItemCondition().getName() != null
                            && arrayList.get(position).getKey().toString().equals(String.valueOf(release_year.get(key).getReleaseYear()))) {
                        // INCLUDE selects position 1, NOT_INCLUDE position 2, and NOT_SETTING or
                        // any other value position 0.
                        switch (release_year.get(key).getReleaseYearItemCondition()) {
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
                    }
                }
            }
            // Attached after the selection is restored. Spinner reports selections through this
            // listener after layout, so a restored choice can also be sent back through
            // spinnerListener.
            viewHolder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedView,
                                           int selectedPosition, long selectedId) {
                    TextView txt = (TextView) selectedView;
                    Log.e("TagFilterConditionlBean", "onItemSelected");
                    String[] filterCondition =  getResources().getStringArray(R.array.filterCondition);
                    // Labels are compared by their text at the chosen position: index 1 means
                    // INCLUDE, index 2 NOT_INCLUDE, and anything else NOT_SETTING. The first two
                    // also hide the default check mark and color the shown text with a highlight
                    // color.
                    if (filterCondition[1].equals(filterCondition[selectedPosition])) {
                        default_item_check.setVisibility(View.GONE);
                        txt.setTextColor(getResources().getColor(R.color.user__rakuten_red));
                        spinnerListener.onclick(ItemCondition.INCLUDE, position);
                    } else if (filterCondition[2].equals(filterCondition[selectedPosition])){
                        default_item_check.setVisibility(View.GONE);
                        txt.setTextColor(getResources().getColor(R.color.user__rakuten_red));
                        spinnerListener.onclick(ItemCondition.NOT_INCLUDE, position);
                    } else {
                        spinnerListener.onclick(ItemCondition.NOT_SETTING, position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }
            });

            return view;
        }

        /**
         * Cached child views for one recycled row, stored as the row view's tag.
         */
        private class ViewHolder {
            TextView text;
            Spinner spinner;
        }
    }
}
