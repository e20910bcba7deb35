/*
 * Shows a filter screen for book star ratings. Each row stands for one whole-star value and shows
 * a book count and a spinner that sets the value to not set, included or excluded; there is also
 * an OR/AND switch and an "all" row that clears every choice. The RatingFilterConditionalBean
 * passed in as the "rating" extra, or a new one that defaults to OR, is the shared state: spinner
 * callbacks and the "all" row write into it, and the adapter reads it to restore each row's
 * spinner. Counts load off the main thread, either from the count repository or by tallying the
 * books of the "bookSelect" shelf, and then replace the list data and refresh the adapter. The
 * decision button returns the bean holding only the rows with a real condition.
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
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.conf.AppConf;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.RatingFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.RatingFilterConditionalBean.ItemDataAndRatingItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SpinnerListener;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.databinding.ActivityBookFilterRating2Binding;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SeriesDisplayUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.filter.FilterUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BookFilterRating2Activity extends BookFilterBaseActivity {

    @Inject
    BookRepository bookRepository;
    @Inject
    BookCountRepository bookCountRepository;
    @Inject
    BookShelvesRepository bookShelfsRepository;
    @Inject
    BookFilterRepository bookFilterRepository;

    /**
     * The two radio buttons are kept exclusive by their own click listeners and mirror the bean's
     * AND/OR flag, where true means OR.
     */
    private RadioButton check_or;
    private RadioButton check_and;
    private BookShelf bookShelf;
    protected ListView listView;
    private RatingListAdapter adapter;
    /**
     * Star value shown by each row. The row index is the key used in the bean, so once counts have
     * loaded the index equals the star value (0 to 5).
     */
    private ArrayList<Float> listRatingData;
    /**
     * Book count per row, read by the same index as listRatingData.
     */
    private ArrayList<Integer> listRatingCountData;
    private LinearLayout default_item;
    /**
     * Its visibility is the only record of whether "all" is chosen: VISIBLE when no row has a
     * condition, GONE once any row gets INCLUDE or NOT_INCLUDE.
     */
    private ImageView default_item_check;
    /**
     * True while spinner selection callbacks arrive during the first layout. It is cleared by the
     * callback from the last row, and only after that are selections written into the bean.
     */
    private boolean isCreate = true;
    private boolean flag = false;
    /**
     * Series cover book from the intent; the shelf counting below narrows the shelf's books with
     * it through SeriesDisplayUtil.getBookList.
     */
    private Book seriesCoverBook = null;

    private RatingFilterConditionalBean ratingFilterConditionalBean;

    private ActivityBookFilterRating2Binding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_rating2);
        // Injection must run before any repository field is used further down in this method.
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        // Until counts load, both lists hold one placeholder row (0 stars, count 0), so the list
        // shows a single row.
        listRatingData = new ArrayList<>();
        listRatingCountData = new ArrayList<>();
        // リスト作成
        listRatingData.add(0.0f); //★×0
        listRatingCountData.add(0); // null対応
        // 使い回し用toolbar
        // タイトル設定
        binding.toolbar.toolbarTitle.setText(R.string.rating);
        // 「前へ」ボタン設定
        binding.toolbar.buttonBack.setOnClickListener((view) -> buttonBackAction());
        // 「完了」ボタン設定
        binding.toolbar.buttonEdit.setText(R.string.decision);
        binding.toolbar.buttonEdit.setOnClickListener((view) -> buttonDecisionAction());

        // ANDOR分部
        String[] andor = getResources().getStringArray(R.array.andor);

        check_or = (RadioButton) findViewById(R.id.check_or);
        check_or.setText(andor[0]);

        check_and = (RadioButton) findViewById(R.id.check_and);
        check_and.setText(andor[1]);

        // すべてアイテムエリア
        default_item = (LinearLayout) findViewById(R.id.default_item);
        default_item_check = (ImageView) findViewById(R.id.default_item_check);

        Intent intent = getIntent();
        ratingFilterConditionalBean = (RatingFilterConditionalBean) intent.getSerializableExtra("rating");
        seriesCoverBook = (Book) intent.getSerializableExtra("seriesDisplayCoverBook");

        if (ratingFilterConditionalBean != null) {
            // A saved bean shows the "all" check only if no entry has a condition other than
            // NOT_SETTING; the first INCLUDE or NOT_INCLUDE entry hides the check and ends the
            // scan.
            Set<Integer> key = ratingFilterConditionalBean.getSelectedRatingList().keySet();
            Boolean check = true;
            for (Integer i : key) {
                if (ratingFilterConditionalBean.getSelectedRatingList().get(i) != null && ratingFilterConditionalBean.getSelectedRatingList().get(i).getRatingItemCondition() != null && !ItemCondition.NOT_SETTING.getName().equals(ratingFilterConditionalBean.getSelectedRatingList().get(i).getRatingItemCondition().getName())) {
                    default_item_check.setVisibility(View.GONE);
                    check = false;
                    break;
                }
            }
            if (check) {
                default_item_check.setVisibility(View.VISIBLE);
            }
            //Filter条件のandor処理
            if (ratingFilterConditionalBean.isAndOr()) {
                // isAndOr true selects OR, false selects AND.
                check_or.setChecked(true);
                check_and.setChecked(false);
            } else {
                check_and.setChecked(true);
                check_or.setChecked(false);
            }
        } else {
            // With no saved bean, the screen starts as OR with no row conditions.
            ratingFilterConditionalBean = new RatingFilterConditionalBean();
            check_or.setChecked(true);
            check_and.setChecked(false);
            ratingFilterConditionalBean.setAndOr(true);
            //Filter条件のdefault 処理
            default_item.setVisibility(View.VISIBLE);
        }
        // A null shelf makes the counts come from the repository for all owned books; a shelf
        // makes them come from tallying that shelf's books.
        bookShelf = (BookShelf) intent.getSerializableExtra("bookSelect");
        if (bookShelf == null) {
            bookShelf = null;
        } else {
            Log.e("BookFilterSeries", "null" + bookShelf.id);
        }

        //Filter条件のandor checkbox 変更処理
        check_or.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked button checks itself; unchecking the other one and storing the flag
                // keeps the pair exclusive and the bean in step.
                check_and.setChecked(false);
                ratingFilterConditionalBean.setAndOr(true);
            }
        });

        check_and.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check_or.setChecked(false);
                ratingFilterConditionalBean.setAndOr(false);
            }
        });


        listView = binding.listView;
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new RatingListAdapter(this, new SpinnerListener() {
            @Override
            public void onclick(ItemCondition itemCondition, int rating) {
                // Callbacks during the first layout store nothing. The callback whose row index
                // equals the last index ends this phase; for example, with six rows the call for
                // row 5 ends it without storing anything itself.
                if (isCreate) {
                    // 初期化時、特別の処理必要（リストの最後行）
                    if (rating == adapter.getCount() - 1) {
                        isCreate = false;
                    }
                } else {
                    try {
                        // listRatingData.get throws for an index past the list end; the catch
                        // below absorbs this, so a stray row index stores nothing.
                        if (listRatingData.get(rating) != null) {
                            if ("INCLUDE".equals(itemCondition.getName())) {
                                // 条件選択の場合、「すべて」選択を非選択状態にする
                                default_item_check.setVisibility(View.GONE);
                                // The entry is keyed by row index and carries that row's star
                                // value together with the condition.
                                ratingFilterConditionalBean.addSelectedRating(rating, listRatingData.get(rating), ItemCondition.INCLUDE);

                            } else if ("NOT_INCLUDE".equals(itemCondition.getName())) {
                                // 条件選択の場合、「すべて」選択を非選択状態にする
                                default_item_check.setVisibility(View.GONE);
                                ratingFilterConditionalBean.addSelectedRating(rating, listRatingData.get(rating), ItemCondition.NOT_INCLUDE);

                            } else {
                                // NOT_SETTING does not bring the "all" check back; only a click on
                                // the "all" row does that.
                                ratingFilterConditionalBean.addSelectedRating(rating, listRatingData.get(rating), ItemCondition.NOT_SETTING);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        listView.setAdapter(adapter);

        // [すべて]選択操作
        default_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 非選択状態のみ
                if (default_item_check.getVisibility() == View.GONE) {
                    // チェックが表示する
                    default_item_check.setVisibility(View.VISIBLE);
                    // 他条件設定を解除する
                    for (int i = 0; i < listRatingData.size() + 1; i++) {
                        // Every row key gets NOT_SETTING with -1.0f as its rating. The loop runs
                        // one past the last index, so with six rows keys 0 to 6 are written.
                        ratingFilterConditionalBean.addSelectedRating(i, -1.0f, ItemCondition.NOT_SETTING);
                    }
                    // Rebinding the rows puts each spinner back to entry 0 from the bean.
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Without a shelf, counts come from the repository for all owned books. The results
        // replace the placeholder count, one per star value from 0 to 5.
        if (bookShelf == null) {
            // 所有全書籍を対象にCount取得
            // DBへアクセスしたり(DB処理)、API呼び出し（ネットワーク処理）するとUIスレッド以外の処理負荷が高くなるので
            // サブスレッドで処理するようにする。
            subscriptions.add(bookCountRepository.getCountListForRating()
                        .asSingle()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(list -> {
                                    // 第1引数 ：　success accept
                                    listRatingData.clear();
                                    // Star values 0 to 5 replace the placeholder row. The
                                    // repository list is copied as it is and read by the same
                                    // index, so row i shows list element i.
                                    for (int i = 0; i < 6; i++) { //★×5
                                        listRatingData.add((float) i);
                                    }
                                    listRatingCountData.clear();
                                    listRatingCountData.addAll(list);
                                    adapter.notifyDataSetChanged();
                                },
                                this::showError));
        } else {
            // Shelf path: the shelf's books are tallied per star value in map on an io thread, and
            // a progress dialog is shown from subscribe to unsubscribe.
            subscriptions.add(FilterUtil.findBooksForBookShelf(bookShelf.id, bookShelf.serverId, bookRepository)
                    .map(new Func1<List<Book>, ArrayList<Integer>>() {
                        @Override
                        public ArrayList<Integer> call(List<Book> list) {
                            Log.e("testThread", "map threadName : " + Thread.currentThread().getName());
                            // countList gets one entry per star value, in order from 0 to 5, which
                            // matches the row indexes.
                            ArrayList<Integer> countList = new ArrayList<>();
                            ArrayList<Float> listData = new ArrayList<>();
                            listData.clear();
                            // リスト作成
                            for (int i = 0; i < 6; i++) { //★×5
                                listData.add((float) i);
                            }
                            for (Float fl : listData) {
                                float f = fl;
                                // シリーズ本だけ取得する
                                list = SeriesDisplayUtil.getBookList(list, seriesCoverBook);
                                int value = 0;
                                for (Book b : list) {
                                    // 評価5は完全一致、それ以外は f 以上 f+1 未満を数える
                                    if (f == 5.0f) {
                                        if (b.rating.doubleValue() == 5.0) {
                                            value++;
                                        }
                                    } else {
                                        // Example: rating 3.5 counts in row 3 because 3 <= 3.5 <
                                        // 4; 4.9 counts in row 4; a 5.0 counts only in row 5.
                                        if (f <= b.rating.doubleValue() && b.rating.doubleValue() < (f + 1.0f)) {
                                            value++;
                                        }
                                    }
                                }
                                Log.e("AuthorsSql", "value ;" + value);
                                countList.add(value);
                            }


                            return countList;
                        }
                    })
                    .subscribeOn(Schedulers.io()) // UIスレッドを使わないため
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(() -> ProgressUtil.show(this))
                    .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                    .subscribe(new Action1<ArrayList<Integer>>() {
                        @Override
                        public void call(ArrayList<Integer> countList) {
                            // リスト作成
                            listRatingData.clear();
                            // Rows are rebuilt on the main thread before the counts are copied, so
                            // the star values and the counts again share indexes 0 to 5.
                            for (int i = 0; i < 6; i++) { //★×5
                                listRatingData.add((float) i);
                            }
                            adapter.notifyDataSetChanged();
                            Log.e("testThread", "subscribe threadName : " + Thread.currentThread().getName());
                            listRatingCountData.clear();
                            listRatingCountData.addAll(countList);
                            adapter.notifyDataSetChanged();
                        }
                    }, ApiErrorHandler::handle));
        }
    }

    /**
     * Collects the rows that carry a condition, puts them into the bean as a new map and returns
     * the bean as the "rating" extra.
     */
    private void buttonDecisionAction() {
        Intent intent = new Intent();
        if (ratingFilterConditionalBean != null) {
            HashMap<Integer, ItemDataAndRatingItemCondition> map = ratingFilterConditionalBean.getSelectedRatingList();
            // If the bean has no entries, no extra is added and the result carries an empty
            // intent.
            if (map != null && map.size() != 0) {
                ArrayList<Integer> index = new ArrayList<>();
                for (Integer key : map.keySet()) {
                    // Only keys whose condition is present, named, not NOT_SETTING and not "null"
                    // are kept. For example, {0: NOT_SETTING, 3: INCLUDE, 5: NOT_INCLUDE} leaves
                    // index [3, 5].
                    if (map.get(key) == null || map.get(key).getRatingItemCondition() == null || !ItemCondition.NOT_SETTING.getName().equals(map.get(key).getRatingItemCondition().getName())) {
                        if ((map.get(key).getRatingItemCondition() == null || map.get(key).getRatingItemCondition().getName() == null) || "null".equals(map.get(key).getRatingItemCondition().getName())) {
                            continue;
                        } else {
                            index.add(key);
                        }
                    } else {
                        continue;
                    }
                }
                // keySet内は無順序なため、ソート
                Collections.sort(index);
                // Map作成
                HashMap<Integer, ItemDataAndRatingItemCondition> selectedMap = new HashMap<Integer, ItemDataAndRatingItemCondition>();
                for (Integer key : index) {
                    selectedMap.put(key, map.get(key));
                }
                // The filtered map replaces the bean's list, so rows cleared by "all" do not
                // appear in the result.
                ratingFilterConditionalBean.setSelectedRatingList(selectedMap);
                intent.putExtra("rating", ratingFilterConditionalBean);
            }
        }
        // The result is OK in every case, including when nothing was chosen.
        finishResultOK(intent);
    }

    /**
     * 子本棚を再帰的に取得する
     *
     * @param listData      :前段階所有本棚資料
     * @param bookShelfList:取得した本棚の追加先
     * @return List<BookShelf> (所有本棚・子本棚) データ
     */
    private List<BookShelf> initShelfData(List<BookShelf> listData, List<BookShelf> bookShelfList) {
        // 所有本棚資料取得
        for (BookShelf data : listData) {
            // 子本棚資料取得
            List<BookShelf> sonBookShelf = bookShelfsRepository.findSonBookshelfList(data);
            // 再び子本棚の資料を取得ループ
            if (sonBookShelf != null && sonBookShelf.size() != 0) {
                // Children are appended before the recursion, so each shelf's children are
                // followed by their descendants, depth first, before the next sibling's children.
                // A null or empty child list adds nothing.
                bookShelfList.addAll(sonBookShelf);
                // The same list object is passed down and returned, so the reassignment keeps
                // pointing at the single accumulator.
                bookShelfList = initShelfData(sonBookShelf, bookShelfList);
            }
        }
        return bookShelfList;
    }

    /**
     * The row count follows listRatingData. getItem returns null, so rows read their data by
     * position from the activity's lists and from the bean.
     */
    private class RatingListAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private SpinnerListener spinnerListener;

        /**
         * Cached in the row view's tag so a recycled row skips the view lookups.
         */
        private class ViewHolder {
            RatingBar ratingBar;
            TextView ratingCountText;
            Spinner spinner;
        }

        public RatingListAdapter(Context context, SpinnerListener spinnerListener) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.spinnerListener = spinnerListener;
        }

        @Override
        public int getCount() {
            return listRatingData.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // New rows are inflated and have their rating bar coloured once; recycled rows reuse
            // the holder from the tag.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.layout_book_filter_rating_row2, parent, false);
                holder = new ViewHolder();

                holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rating);
                AndroidUtil.setRatingColor(holder.ratingBar);

                holder.ratingCountText = (TextView) convertView.findViewById(R.id.ratingCountText);
                holder.spinner = (Spinner) convertView.findViewById(R.id.spinner);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.ratingBar.setVisibility(View.VISIBLE);
            // The bar shows the row's star value, from 0 to 5 once counts have loaded.
            holder.ratingBar.setRating(listRatingData.get(position));
            holder.ratingCountText.setVisibility(View.VISIBLE);
            // Falls back to (0) when the counts list is shorter than the row list, as with the
            // placeholder row or a repository list with fewer than six entries.
            if (listRatingCountData == null || position >= listRatingCountData.size() || listRatingCountData.get(position) == null) {
                holder.ratingCountText.setText(String.format(AppConf.getDefaultLocale(), "(%d)", 0));
            } else {
                holder.ratingCountText.setText(String.format(AppConf.getDefaultLocale(), "(%d)", listRatingCountData.get(position)));
            }

            // Spinner entries come from filterCondition. Index 0 stands for NOT_SETTING, 1 for
            // INCLUDE and 2 for NOT_INCLUDE, both when restoring a row and when reading a
            // selection.
            final String[] items = getResources().getStringArray(R.array.filterCondition);
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(BookFilterRating2Activity.this, android.R.layout.simple_spinner_item, items);
            arrayAdapter.setDropDownViewResource(R.layout.spinner_layout);//弹出下拉列表
            holder.spinner.setAdapter(arrayAdapter);
            final ViewHolder viewHolder = holder;
            // This listener is added on every bind and sets the shown text to size 14 on each
            // layout pass.
            holder.spinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ((TextView) viewHolder.spinner.getSelectedView()).setTextSize(14);
                }
            });

            // Restores the spinner from the bean entry stored under this row index; rows with no
            // entry are not set here.
            if (ratingFilterConditionalBean != null && ratingFilterConditionalBean.getSelectedRatingList() != null && ratingFilterConditionalBean.getSelectedRatingList().get(position) != null) {
                ItemDataAndRatingItemCondition itemCondition = ratingFilterConditionalBean.getSelectedRatingList().get(position);
                if (itemCondition != null) {
                    ItemCondition itemConditionEnum = ratingFilterConditionalBean.getSelectedRatingList().get(position).getRatingItemCondition();
                    Log.e("TagFilterConditionlBean", "adapter : text : " + itemConditionEnum.getName());
                    Log.e("TagFilterConditionlBean", "adapter : text : " + itemConditionEnum);
                    switch (itemConditionEnum) {
                        case INCLUDE:
                            Log.e("TagFilterConditionlBean", "INCLUDE");
                            holder.spinner.setSelection(1);
                            break;
                        case NOT_INCLUDE:
                            Log.e("TagFilterConditionlBean", "NOT_INCLUDE");
                            holder.spinner.setSelection(2);
                            break;

                        case NOT_SETTING:
                            Log.e("TagFilterConditionlBean", "NOT_SETTING");
                            holder.spinner.setSelection(0);
                            break;
                        default:
                            Log.e("TagFilterConditionlBean", "default");
                            holder.spinner.setSelection(0);
                            break;
                    }
                } else {
                    holder.spinner.setSelection(0);
                }
            }
            // position is the row index and position2 is the chosen entry; the listener is given
            // the row index.
            holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View selectedView, int position2, long id) {
                    TextView tv = (TextView) selectedView;
                    Log.e("TagFilterConditionlBean", "onItemSelected");
                    final String[] items = getResources().getStringArray(R.array.filterCondition);
                    // The match is done on entry text, so any chosen entry whose text equals entry
                    // 1 is treated as INCLUDE.
                    if (items[1].equals(items[position2])) {
                        default_item_check.setVisibility(View.GONE);
                        // INCLUDE and NOT_INCLUDE turn the shown text red and hide the "all"
                        // check; NOT_SETTING leaves both as they are.
                        tv.setTextColor(getResources().getColor(R.color.user__rakuten_red));
                        spinnerListener.onclick(ItemCondition.INCLUDE, position);
                    } else if (items[2].equals(items[position2])) {
                        default_item_check.setVisibility(View.GONE);
                        tv.setTextColor(getResources().getColor(R.color.user__rakuten_red));
                        spinnerListener.onclick(ItemCondition.NOT_INCLUDE, position);
                    } else {
                        spinnerListener.onclick(ItemCondition.NOT_SETTING, position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            return convertView;
        }

    }
}
