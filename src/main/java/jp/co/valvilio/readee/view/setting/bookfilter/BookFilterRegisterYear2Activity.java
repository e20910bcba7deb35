/*
 * Shows a book shelf's registration years as a list and lets the user build a year-and-month
 * filter, returning it to the caller. When a shelf is given, the years from the shelf's earliest
 * to its latest registration year and a book count for each are loaded on an io thread, then
 * handed to RegisterYearListAdapter. Tapping a year opens BookFilterRegisterMonth2Activity with
 * the current bean. A result with request code 23 replaces the bean and rebuilds selectedYear,
 * which drives the check marks. The default row clears every condition, and the decision button
 * drops NOT_SETTING entries before returning the bean.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.RegisterYearAndMonthBean;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ActivityBookFilterRegisterYear2Binding;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登録年の条件指定画面
 */
public class BookFilterRegisterYear2Activity extends BookFilterBaseActivity {

    /**
     * The four repositories are filled by getComponent().inject(this) in onCreate, so they are
     * null until that call has run.
     */
    @Inject
    BookFilterRepository bookFilterRepository;

    @Inject
    BookCountRepository bookCountRepository;

    @Inject
    BookRepository bookRepository;

    @Inject
    BookShelvesRepository bookShelvesRepository;

    /**
     * Years shown as rows, from the lowest to the highest registration year inclusive. It stays
     * empty until loading completes and is then replaced whole, so index i lines up with
     * registerYearCounts index i.
     */
    private ArrayList<Integer> registerYearList;

    /**
     * ListViewを表示
     */
    protected ListView listView;

    /**
     * Holds the selected conditions as a map keyed by Long, plus the and/or flag. Several paths
     * replace this object instead of changing it, so listeners must read the field at the moment
     * they run.
     */
    private RegisterYearAndMonthBean registerYearAndMonthBean;

    private RadioButton check_and;
    private RadioButton check_or;
    private LinearLayout default_item;
    /**
     * Shown when no year is selected.
     */
    private ImageView default_item_check;

    private ActivityBookFilterRegisterYear2Binding binding;

    /**
     * Each thread gets its own SimpleDateFormat for "yyyy" in getDefaultLocale(), because one
     * SimpleDateFormat instance must not be shared between threads.
     */
    private static final ThreadLocal<SimpleDateFormat> yearFormatHolder = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy", getDefaultLocale());
        }
    };

    /**
     * Distinct years that have at least one condition other than NOT_SETTING. The adapter checks a
     * row when its year is in this list.
     */
    private ArrayList<Integer> selectedYear;
    private ArrayList<Integer> registerYearCounts;

    private BookShelf bookShelf;

    private RegisterYearListAdapter adapter;

    private Book seriesCoverBook = null;

    /**
     * Walks the shelf tree depth first, adding each shelf's children and then recursing into them,
     * so result holds every descendant but not the given parents. For example, if A has child B
     * and B has child C, then initShelfData([A], []) returns [B, C]. It returns the same list
     * object it was passed.
     */
    private List<BookShelf> initShelfData(List<BookShelf> parent, List<BookShelf> result) {
        for (BookShelf item : parent) {
            List<BookShelf> list = bookShelvesRepository.findSonBookshelfList(item);
            if (list != null && list.size() != 0) {
                result.addAll(list);
                initShelfData(list, result);
            }
        }
        return result;
    }

    public static Locale getDefaultLocale() {
        return Locale.JAPAN;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is bound before injection, and injection must come before the load further
        // down, which uses the repositories.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_register_year2);
        getComponent().inject(this);

        SetStatusBarBackgroundUtil.edgeToEdge(this.getWindow(), binding.statusBarView);

        binding.toolbar.toolbarTitle.setText(R.string.register_year_month);
        binding.toolbar.buttonBack.setOnClickListener(v -> buttonBackAction());
        binding.toolbar.buttonEdit.setOnClickListener(v -> buttonDecisionAction());
        binding.toolbar.buttonEdit.setText(R.string.decision);

        // AND/ORの表示文字列をリソースから読み込む
        final String[] status = getResources().getStringArray(R.array.andor);

        check_or = findViewById(R.id.check_or);
        // The andor array needs at least two entries: index 0 labels OR and index 1 labels AND.
        check_or.setText(status[0]);

        check_and = findViewById(R.id.check_and);
        check_and.setText(status[1]);

        default_item = findViewById(R.id.default_item);
        default_item_check = findViewById(R.id.default_item_check);

        registerYearList = new ArrayList<>();

        Intent bookIntent = getIntent();
        bookShelf = (BookShelf) bookIntent.getSerializableExtra("bookSelect");
        seriesCoverBook = (Book) bookIntent.getSerializableExtra("seriesDisplayCoverBook");

        registerYearAndMonthBean = (RegisterYearAndMonthBean) bookIntent.getSerializableExtra("registerYearAndMonth");
        // With no incoming conditions, a fresh bean is used with andOr true, which the code pairs
        // with the OR radio button.
        if (registerYearAndMonthBean == null || registerYearAndMonthBean.getSelectedRegisterYearAndMonthList() == null || registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().size() == 0) {
            registerYearAndMonthBean = new RegisterYearAndMonthBean();
            registerYearAndMonthBean.setAndOr(true);

            selectedYear = new ArrayList<>();
            check_or.setChecked(true);
            default_item_check.setVisibility(View.VISIBLE);
        } else {
            selectedYear = new ArrayList<>();
            // Collects each year once from entries whose condition is set and is not NOT_SETTING.
            // For example, entries for 2020-03, 2020-05 and 2021-01, where 2020-05 is NOT_SETTING,
            // give [2020, 2021].
            for (Long key : registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().keySet()) {
                if (registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key) != null
                        && registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition() != null
                        && !ItemCondition.NOT_SETTING.getName().equals(registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition().getName())
                        && !selectedYear.contains(registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getYearAndPosition().getYear())) {
                    selectedYear.add(registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getYearAndPosition().getYear());
                }
            }

            if (selectedYear.size() == 0) {
                default_item_check.setVisibility(View.GONE);
            } else {
                default_item_check.setVisibility(View.VISIBLE);
            }

            // andOr true checks OR and false checks AND. This is the same mapping the click
            // listeners below write back.
            check_or.setChecked(registerYearAndMonthBean.isAndOr());
            check_and.setChecked(!registerYearAndMonthBean.isAndOr());
        }

        bookShelf = (BookShelf) bookIntent.getSerializableExtra("bookSelect");
        if (bookShelf == null) {
            bookShelf = null;
        } else {
            Log.e("BookFilterSeries", "null" + bookShelf.id);
        }

        // The two radio buttons are kept exclusive by hand: each click unchecks the other and
        // stores the flag in whichever bean is current.
        check_or.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                check_and.setChecked(false);
                registerYearAndMonthBean.setAndOr(true);

            }
        });

        check_and.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                check_or.setChecked(false);
                registerYearAndMonthBean.setAndOr(false);
            }
        });

        listView = binding.listView;
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new RegisterYearListAdapter(this);
        listView.setAdapter(adapter);
        // On the single placeholder row, the current calendar year is passed. Otherwise the row's
        // year is passed. The month screen receives the whole bean, so the conditions for other
        // years are carried along with it.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (registerYearList == null || registerYearList.size() == 0) {
                int seriesYear = Calendar.getInstance().get(Calendar.YEAR);
                BookFilterRegisterMonth2Activity.start(this, registerYearAndMonthBean, seriesYear, bookShelf);
            } else {
                BookFilterRegisterMonth2Activity.start(this, registerYearAndMonthBean, registerYearList.get(position), bookShelf);
            }
        });

        // Acts only while the default check is hidden, that is, while some year is selected. It
        // empties the old map, then starts a new bean that keeps only the and/or flag, so every
        // year loses its check mark when the list is redrawn.
        default_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (default_item_check.getVisibility() == View.GONE) {
                    selectedYear = new ArrayList<>();
                    default_item_check.setVisibility(View.VISIBLE);

                    if (registerYearAndMonthBean.getSelectedRegisterYearAndMonthList() != null) {
                        registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().clear();
                    }

                    boolean andOr = registerYearAndMonthBean.isAndOr();

                    registerYearAndMonthBean = new RegisterYearAndMonthBean();
                    registerYearAndMonthBean.setAndOr(andOr);
                    registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().clear();

                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Subscriberの生成
        if (bookShelf != null) {
            // The observable never emits items and only fills the two lists below as a side
            // effect. The progress dialog is shown on subscribe and dismissed on unsubscribe.
            // Nothing is loaded when bookShelf is null, so the list keeps its single placeholder
            // row.
            ArrayList<Integer> registerYearCounts = new ArrayList<>();
            ArrayList<Integer> arrayList = new ArrayList<>();
            subscriptions.add(
                    Observable.create(new Observable.OnSubscribe<Integer>() {
                        @Override
                        public void call(Subscriber<? super Integer> s) {

                            // bookShelf内のbookを取得する、bookが存在する場合
                            if (bookRepository.findDistinctBooksCount(bookShelf) != 0) {
                                // The loop below lists every year from min to max inclusive. For
                                // example, min 2019 and max 2021 give [2019, 2020, 2021]. If max
                                // is below min, only max is listed.
                                int minYear = bookRepository.findMinRegisterDate(bookShelf);
                                int maxYear = bookRepository.findMaxRegisterDate(bookShelf);

                                if (maxYear >= minYear) {
                                    for (int i = minYear; i <= maxYear; i++) {
                                        arrayList.add(i);
                                    }
                                } else {
                                    arrayList.add(maxYear);
                                }

                                // Only years found in this list get a count query. The rest get 0.
                                // For example, with years [2019, 2020, 2021] and this list holding
                                // 2019 and 2021, the counts are [c2019, 0, c2021] and no query
                                // runs for 2020.
                                List<Integer> bookcountByYearWithNotRead = bookFilterRepository.getRegisterBookYearList(bookShelf);

                                for (final int year : arrayList) {
                                    registerYearCounts.add(bookcountByYearWithNotRead.contains(year) ? bookCountRepository.getCountForRegisterBookYear(year, bookShelf) : 0);
                                }
                            }
                            // This completes even when the shelf has no books. In that case
                            // registerYearList stays empty and the placeholder row is shown.
                            // Both lists reach the adapter together in onCompleted, on the main
                            // thread, with notifyDataSetChanged.
                            s.onCompleted();
                        }
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(() -> ProgressUtil.show(this))
                            .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                            .subscribe(
                                    integerObservable -> {


                                    },
                                    throwable -> showError(throwable),
                                    () -> {
                                        // The fields are assigned only here, on the main thread,
                                        // so the adapter never reads a list that is still being
                                        // filled on the io thread.
                                        registerYearList = arrayList;
                                        this.registerYearCounts = registerYearCounts;
                                        adapter.notifyDataSetChanged();
                                    }));
        }

    }

    /**
     * An empty or missing map closes the screen with RESULT_OK and no data. Otherwise, entries
     * with a null or NOT_SETTING condition are dropped. The survivors go into a new bean with the
     * same and/or flag, under the same "registerYearAndMonth" key that onCreate reads.
     * addEndAnimation runs in both branches.
     */
    protected void buttonDecisionAction() {

        // 何の設定もない場合はそのまま画面を閉じる
        if (registerYearAndMonthBean == null || registerYearAndMonthBean.getSelectedRegisterYearAndMonthList() == null || registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().size() == 0) {
            setResult(RESULT_OK);
            finish();
        } else {
            //「未設定」のフィルタ条件を除去して返す
            HashMap<Long, RegisterYearAndMonthBean.ItemDataAndRegisterYearAndMonthItemCondition> retainCondition = new HashMap<>();
            for (Long key : registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().keySet()) {
                if (registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key) != null
                        && registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition() != null
                        && !ItemCondition.NOT_SETTING.getName().equals(registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition().getName())) {
                    retainCondition.put(key, registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key));
                }
            }
            boolean andOr = registerYearAndMonthBean.isAndOr();
            registerYearAndMonthBean = new RegisterYearAndMonthBean();
            registerYearAndMonthBean.setAndOr(andOr);
            registerYearAndMonthBean.setSelectedRegisterYearList(retainCondition);

            Intent intent = new Intent();
            intent.putExtra("registerYearAndMonth", registerYearAndMonthBean);
            finishResultOK(intent);
        }
        addEndAnimation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result intent is expected to carry a bean with a non-null map. Both are dereferenced
        // without checks.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            // 選択情報を調べる
            selectedYear.clear();
            registerYearAndMonthBean = (RegisterYearAndMonthBean) data.getSerializableExtra("registerYearAndMonth");

            for (Long key : registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().keySet()) {
                // The year is read before the condition is checked, so every entry in the map must
                // carry a registration year and month, including NOT_SETTING ones.
                int year = registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getYearAndPosition().getYear();

                if (registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition() != null
                        && !registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition().getName().equals(ItemCondition.NOT_SETTING.getName())
                        && !selectedYear.contains(year)) {
                    selectedYear.add(year);
                }
            }
            // A redraw is enough here, because getView reads selectedYear and sets the default
            // check from it.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the activity's fields directly rather than holding its own copy. An empty or null year
     * list still yields one placeholder row.
     */
    private class RegisterYearListAdapter extends BaseAdapter {

        private LayoutInflater layoutInflater;
        private String noRegisterYear;
        private String formatYearWithCount;

        public RegisterYearListAdapter(Context context) {
            noRegisterYear = context.getResources().getString(R.string.no_finish_reade_year);
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            formatYearWithCount = context.getResources().getString(R.string.format_year_with_count);
        }

        @Override
        public int getCount() {
            return registerYearList == null || registerYearList.isEmpty() ? 1 : registerYearList.size();
        }

        @Override
        public Integer getItem(int position) {

            // The placeholder row reports item 0, not a year.
            if (CollectionUtil.isNullOrEmpty(registerYearList)) {
                return 0;
            }
            return registerYearList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Recycled rows reuse the ViewHolder stored in the tag, so findViewById runs once for
            // each inflated row.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.layout_book_filter_row, parent, false);
                holder = new ViewHolder();
                holder.text = convertView.findViewById(R.id.text);
                holder.check = convertView.findViewById(R.id.check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (registerYearList == null || registerYearList.size() == 0) {
                holder.text.setText(noRegisterYear);

                // The placeholder row shows as checked when the current calendar year is selected.
                // This matches the year its click passes to the month screen.
                int year = Calendar.getInstance().get(Calendar.YEAR);
                if (selectedYear.contains(year)) {
                    holder.check.setVisibility(View.VISIBLE);
                } else {
                    holder.check.setVisibility(View.GONE);
                }

            } else {
                int year = registerYearList.get(position);
                // The size check gives 0 for any row whose count is missing. For example, year
                // 2021 with count 5 is formatted through format_year_with_count with the arguments
                // 2021 and 5.
                long count = position < registerYearCounts.size() ? registerYearCounts.get(position) : 0L;
                holder.text.setText(String.format(formatYearWithCount, year, count));

                // getItem returns a boxed Integer, and contains compares by equals, so this
                // matches years added as int values.
                if (selectedYear.contains(getItem(position))) {
                    holder.check.setVisibility(View.VISIBLE);
                } else {
                    holder.check.setVisibility(View.GONE);
                }
            }

            // The default check is reset on every row bind, so after each notifyDataSetChanged it
            // is visible exactly when selectedYear is empty.
            if (selectedYear.size() == 0) {
                default_item_check.setVisibility(View.VISIBLE);
            } else {
                default_item_check.setVisibility(View.GONE);
            }

            return convertView;
        }

        private class ViewHolder {
            TextView text;
            ImageView check;
        }
    }
}
