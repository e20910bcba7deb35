/*
 * Lets the user set a per-publisher filter condition (include, not include or not set) for the
 * books on one book shelf, together with an AND/OR mode, and returns the result to the caller.
 * onCreate restores earlier conditions from the intent. It then loads the shelf's books off the
 * main thread and builds a list of distinct publishers with book counts. It moves stored
 * conditions onto the new row positions by publisher id. Each row's spinner reports changes
 * through a SpinnerListener that writes into the shared PublisherFilterConditionalBean, keyed by
 * row position. buttonDecisionAction keeps only the set conditions and finishes with them.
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
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.PublisherFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SpinnerListener;
import jp.co.valvilio.readee.data.model.Publisher;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ActivityBookFilterPublisher2Binding;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SeriesDisplayUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.filter.FilterUtil;
import jp.co.valvilio.readee.view.setting.widdget.BookFilterItemForPublisher;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * publisherList, item_list and publisherFilterConditionalBean are shared by the load pipeline, the
 * adapter and the click listeners. item_list is built from publisherList in the same order, so one
 * row position indexes both.
 */
public class BookFilterPublisher2Activity extends BookFilterBaseActivity {
    private ActivityBookFilterPublisher2Binding binding;

    private BookShelf bookShelf;
    @Inject BookShelvesRepository bookShelfsRepository;
    @Inject BookRepository bookRepository;
    @Inject PublisherRepository publisherRepository;

    /**
     * Filled on the background thread during the load. The SpinnerListener uses a row position as
     * an index into this list, so its order must match item_list.
     */
    final List<Publisher> publisherList = new ArrayList<>();
    protected ListView listView;
    private PublisherListAdapter adapter;
    private RadioButton check_and;
    private RadioButton check_or;
    private LinearLayout default_item;
    private ImageView default_item_check;

    private PublisherFilterConditionalBean publisherFilterConditionalBean;
    /**
     * The rows the adapter shows. It stays empty until the load delivers, so getCount returns 0
     * until then.
     */
    private List<BookFilterItemForPublisher> item_list = new ArrayList<>();
    /**
     * Passed to SeriesDisplayUtil.getBookList to choose which of the shelf's books are counted. It
     * is null when the intent carries no "seriesDisplayCoverBook" extra.
     */
    private Book seriesCoverBook = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_publisher2);
        getComponent().inject(this);

        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        binding.toolbar.toolbarTitle.setText(R.string.publisher);
        binding.toolbar.buttonBack.setOnClickListener(v -> {
            buttonBackAction();
        });
        binding.toolbar.buttonEdit.setOnClickListener(v -> {
            buttonDecisionAction();
        });
        binding.toolbar.buttonEdit.setText(R.string.decision);

        // The andor array needs at least two entries: index 0 labels the OR button and index 1 the
        // AND button. A true isAndOr means OR throughout this class.
        String[] and_or_array = getResources().getStringArray(R.array.andor);
        check_or = (RadioButton) findViewById(R.id.check_or);
        check_or.setText(and_or_array[0]);
        check_and = (RadioButton) findViewById(R.id.check_and);
        check_and.setText(and_or_array[1]);

        default_item = (LinearLayout) findViewById(R.id.default_item);
        default_item_check = (ImageView) findViewById(R.id.default_item_check);

        Intent intent = getIntent();
        // Earlier conditions arrive under the same "publisherList" key that buttonDecisionAction
        // uses for its result, so reopening the screen restores the previous choices.
        publisherFilterConditionalBean = (PublisherFilterConditionalBean) intent.getSerializableExtra("publisherList");
        seriesCoverBook = (Book) intent.getSerializableExtra("seriesDisplayCoverBook");
        if (publisherFilterConditionalBean != null) {
            // The default check is shown first, and the scan below hides it once it meets a stored
            // entry that carries a publisher.
            default_item_check.setVisibility(View.VISIBLE);
            for (Integer key : publisherFilterConditionalBean.getSelectedPublisherList().keySet()) {
                if (publisherFilterConditionalBean.getSelectedPublisherList().get(key) != null && publisherFilterConditionalBean.getSelectedPublisherList().get(key).getPublisher() != null && !ItemCondition.NOT_SETTING.getName().equals(publisherFilterConditionalBean.getSelectedPublisherList().get(key).getPublisherItemCondition())) {
                    default_item_check.setVisibility(View.GONE);
                    break;
                }
            }
            // Restores the mode from the bean: true checks OR, false checks AND.
            if (publisherFilterConditionalBean.isAndOr()) {
                check_or.setChecked(true);
                check_and.setChecked(false);
            } else {
                check_and.setChecked(true);
                check_or.setChecked(false);
            }
        } else {
            // Without earlier conditions, the screen starts from an empty bean in OR mode with the
            // default row visible.
            publisherFilterConditionalBean = new PublisherFilterConditionalBean();
            check_or.setChecked(true);
            check_and.setChecked(false);
            publisherFilterConditionalBean.setAndOr(true);
            default_item.setVisibility(View.VISIBLE);
        }

        bookShelf = (BookShelf)intent.getSerializableExtra("bookSelect");
        if (bookShelf == null) {
            bookShelf = null;
        } else {
            Log.e("BookFilterSeries", "null" + bookShelf.id);
        }

        listView = binding.listView;
        // Each button unchecks the other itself and records the mode in the bean: OR sets andOr to
        // true, AND sets it to false.
        check_or.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_and.setChecked(false);
                publisherFilterConditionalBean.setAndOr(true);
            }
        });
        check_and.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_or.setChecked(false);
                publisherFilterConditionalBean.setAndOr(false);
            }
        });
        listView = binding.listView;
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Called with a row's new condition. INCLUDE and NOT_INCLUDE also hide the default check,
        // and any other condition is stored as NOT_SETTING. Each entry is keyed by row position
        // and paired with the publisher at that index of publisherList.
        adapter = new PublisherListAdapter(this, new SpinnerListener() {
            @Override
            public void onclick(ItemCondition TagItemCondition, int position) {
                // Exceptions, such as an index past the end of publisherList, are logged here and
                // not rethrown, so the spinner callback never fails.
                try {
                    Log.e("buttonDecisionAction", "position : " + position);
                    Log.e("buttonDecisionAction", "text : " + TagItemCondition);
                    Log.e("buttonDecisionAction", "publisherList.get(position) : " + String.valueOf(publisherList.get(position)));
                    if(publisherList.get(position) != null) {
                        if ("INCLUDE".equals(TagItemCondition.getName())) {
                            default_item_check.setVisibility(View.GONE);
                            publisherFilterConditionalBean.addSelectedPublisher(position, publisherList.get(position), ItemCondition.INCLUDE);
                        } else if ("NOT_INCLUDE".equals(TagItemCondition.getName())) {
                            default_item_check.setVisibility(View.GONE);
                            publisherFilterConditionalBean.addSelectedPublisher(position, publisherList.get(position), ItemCondition.NOT_INCLUDE);
                        } else {
                            publisherFilterConditionalBean.addSelectedPublisher(position, publisherList.get(position), ItemCondition.NOT_SETTING);
                        }
                    } else{
                        Log.e("buttonDecisionAction", "publisherList.get(position) : " + String.valueOf(publisherList.get(position)));
                    }
                } catch (Exception e){
                    Log.e("buttonDecisionAction", "e : " + e.getLocalizedMessage());
                    e.printStackTrace();
                }
            }
        });
        listView.setAdapter(adapter);
        // Tapping the default row while its check is hidden resets every condition. Keys 0 through
        // publisherList.size() receive NOT_SETTING with a placeholder publisher of id 888888888,
        // which buttonDecisionAction drops. For example, with 3 publishers, keys 0 to 3 are
        // written. Tapping while the check is visible does nothing.
        default_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (default_item_check.getVisibility() == View.GONE) {
                    default_item_check.setVisibility(View.VISIBLE);
                    for (int i=0; i < (publisherList.size() +1); i++) {
                        Publisher publisher = new Publisher();
                        publisher.id = 888888888;
                        publisherFilterConditionalBean.addSelectedPublisher(i, publisher, ItemCondition.NOT_SETTING);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Without a "bookSelect" shelf extra no load runs, item_list stays empty and the list
        // shows no rows.
        if (bookShelf != null) {
            subscriptions.add(FilterUtil.findBooksForBookShelf(bookShelf.id, bookShelf.serverId, bookRepository)
                    // In an event of a book shelf, it needs to display series data according to
                    // series cover book.
                    .map(new Func1<List<Book>, ArrayList<BookFilterItemForPublisher>>() {
                        @Override
                        public ArrayList<BookFilterItemForPublisher> call(List<Book> books) {
                            // Counting pass. Books with no publisher, or with a null or empty
                            // publisher name, are skipped. The first book of each publisher id
                            // appends that publisher to publisherList with a count of 1, and later
                            // books add 1. Example: books from A, B, A give publisherList [A, B]
                            // with counts A=2 and B=1.
                            ArrayList<Long> foundPublisher = new ArrayList<>();
                            HashMap<Long, Integer> publisherCountMap = new HashMap<>();
                            for (Book book : SeriesDisplayUtil.getBookList(books, seriesCoverBook)) {
                                if (book.publisher ==null || book.publisher.name == null || book.publisher.name.isEmpty()) {
                                    continue;
                                }
                                if (!foundPublisher.contains(book.publisher.id)) {
                                    foundPublisher.add(book.publisher.id);
                                    // 出版社リスト
                                    publisherList.add(book.publisher);
                                    publisherCountMap.put(book.publisher.id, 1);
                                } else {
                                    publisherCountMap.put(book.publisher.id, publisherCountMap.get(book.publisher.id) + 1);
                                }
                            }

                            // Builds one row per distinct publisher in first-seen order. This
                            // local list is separate from the item_list field, which is only
                            // touched in the subscriber on the main thread.
                            ArrayList<BookFilterItemForPublisher> item_list  = new ArrayList<>();
                            for (Publisher item : publisherList) {
                                BookFilterItemForPublisher bookFilterItemForPublisher = new BookFilterItemForPublisher();
                                bookFilterItemForPublisher.publisher = item;
                                bookFilterItemForPublisher.count = publisherCountMap.get(item.id);
                                item_list.add(bookFilterItemForPublisher);
                            }
                            return item_list;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(() -> {
                        ProgressUtil.show(BookFilterPublisher2Activity.this);
                    })
                    .doOnUnsubscribe(() -> {
                        ProgressUtil.dismiss(BookFilterPublisher2Activity.this);
                    })
                    .subscribe(new Action1<ArrayList<BookFilterItemForPublisher>>() {
                        @Override
                        public void call(ArrayList<BookFilterItemForPublisher> item_list2) {
                            // The rows are emptied and the adapter is told before the new rows are
                            // added. The notifyDataSetChanged at the end shows the new rows.
                            item_list.clear();
                            adapter.notifyDataSetChanged();
                            item_list.addAll(item_list2);

                            // Stored conditions are keyed by earlier row positions. This moves
                            // each one to every current row whose publisher id matches. Example:
                            // an entry stored at key 5 for publisher id 42 becomes key 1 if
                            // publisher 42 is now the second row.
                            HashMap<Integer, PublisherFilterConditionalBean.ItemDataAndPublisherItemCondition> map = publisherFilterConditionalBean.getSelectedPublisherList();
                            HashMap<Integer, PublisherFilterConditionalBean.ItemDataAndPublisherItemCondition> hashMap = new HashMap<>();
                            if (!map.isEmpty()) {
                                for (Integer key : map.keySet()) {
                                    for (int i = 0; i < item_list.size(); i++) {
                                        if (map.get(key).getPublisher().id == item_list.get(i).publisher.id) {
                                            hashMap.put(i, map.get(key));
                                        }
                                    }
                                }
                            }
                            // The bean is replaced only when at least one entry matched. Entries
                            // whose publisher is not on this shelf are then dropped. If none
                            // matched, the old map stays as it was.
                            if (!hashMap.isEmpty()) {
                                publisherFilterConditionalBean.setNull();
                                publisherFilterConditionalBean.setSelectedPublisherList(hashMap);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }, ApiErrorHandler::handle));
        }
    }

    /**
     * Keeps only entries whose condition name is not NOT_SETTING, whose publisher is set and whose
     * publisher id is not 888888888. These are copied into a new map that replaces the bean's map,
     * and the bean is returned under "publisherList". If the bean's map is empty, the result
     * intent carries no extra, but the activity still finishes with an OK result.
     */
    protected void buttonDecisionAction() {
        Intent resultIntent = new Intent();
        if (publisherFilterConditionalBean != null) {
            HashMap<Integer, PublisherFilterConditionalBean.ItemDataAndPublisherItemCondition> map = publisherFilterConditionalBean.getSelectedPublisherList();
            Log.e("buttonDecisionAction", "hashMap.size() : " + map.size());
            if (map != null && map.size() !=0 ) {
                ArrayList<Integer> keylist = new ArrayList<>();
                for (Integer key : map.keySet()) {
                    Log.e("buttonDecisionAction", "getTagItemCondition : " + map.get(key).getPublisherItemCondition().getName());
                    Log.e("buttonDecisionAction", "NOT_SETTING : " + ItemCondition.NOT_SETTING.getName());
                    if ( !ItemCondition.NOT_SETTING.getName().equals(map.get(key).getPublisherItemCondition().getName()) && map.get(key).getPublisher() != null && (map.get(key).getPublisher().id != 888888888) ) {
                        keylist.add(key);
                    }
                }
                Collections.sort(keylist);
                HashMap<Integer, PublisherFilterConditionalBean.ItemDataAndPublisherItemCondition>  itemMap = new HashMap<>();
                for (Integer item : keylist) {
                    itemMap.put(item, map.get(item));
                }
                publisherFilterConditionalBean.setSelectedPublisherList(itemMap);
                resultIntent.putExtra("publisherList", publisherFilterConditionalBean);
            }
        }
        finishResultOK(resultIntent);
    }

    /**
     * Shows one row per item_list entry: the publisher name with its book count, and a spinner.
     * Spinner index 0, 1 and 2 stand for NOT_SETTING, INCLUDE and NOT_INCLUDE, both when restoring
     * a selection and when reporting one.
     */
    private class PublisherListAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private String unspecifiedString;
        private String formatYearWithCount;
        private SpinnerListener spinnerListener;

        /**
         * formatYearWithCount holds format_name_with_count, which getView fills with the publisher
         * name and the count.
         */
        public PublisherListAdapter(Context context, SpinnerListener spinnerListener) {
            this.layoutInflater =  (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
            unspecifiedString =  context.getResources().getString(R.string.message_unspecified);
            formatYearWithCount =  context.getResources().getString(R.string.format_name_with_count);
            this.spinnerListener = spinnerListener;
        }

        /**
         * Returns 0 for a null or empty item_list, so the list is blank until the load delivers.
         */
        public int getCount() {
            if (CollectionUtil.isNullOrEmpty(item_list)) {
                return 0;
            } else {
                return item_list.size();
            }
        }
        @Override
        public BookFilterItemForPublisher getItem(int position) {
            return item_list.get(position);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            // A new row is inflated only when there is no recycled view. Its text and spinner
            // views are looked up once and kept in a ViewHolder tag.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.layout_book_filter_row2, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.text = (TextView) convertView.findViewById(R.id.text);
                viewHolder.spinner = (Spinner) convertView.findViewById(R.id.spinner);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // A count of zero or less is shown as 0. For example, a count of -1 displays as "name"
            // with 0.
            long count = item_list.get(position).count <= 0 ? 0 : item_list.get(position).count;
            viewHolder.text.setText(String.format(formatYearWithCount, item_list.get(position).publisher.name, count));


            // The spinner adapter is rebuilt on every bind from the filterCondition array, which
            // needs at least three entries to match the indices used below.
            String[] filterCondition_array = getResources().getStringArray(R.array.filterCondition);
            ArrayAdapter adapter = new ArrayAdapter<>(BookFilterPublisher2Activity.this, android.R.layout.simple_spinner_item, filterCondition_array);
            adapter.setDropDownViewResource(R.layout.spinner_layout);
            viewHolder.spinner.setAdapter(adapter);
            // After each layout pass, the spinner's selected item text is set to size 14.
            viewHolder.spinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //選択中のテキスト
                    TextView selectedTextView = (TextView)viewHolder.spinner.getSelectedView();
                    selectedTextView.setTextSize(14);
                }
            });
            // Restores this row's spinner from the bean entry at the same position: INCLUDE
            // selects 1, NOT_INCLUDE selects 2, and NOT_SETTING or anything else selects 0. When
            // no entry is stored for the position, setSelection is not called.
            if (publisherFilterConditionalBean != null && publisherFilterConditionalBean.getSelectedPublisherList() != null && publisherFilterConditionalBean.getSelectedPublisherList().get(position) != null) {
                PublisherFilterConditionalBean.ItemDataAndPublisherItemCondition itemDataAndPublisherItemCondition = publisherFilterConditionalBean.getSelectedPublisherList().get(position);
                if (itemDataAndPublisherItemCondition != null) {
                    ItemCondition getTagItemCondition = itemDataAndPublisherItemCondition.getPublisherItemCondition();
                    Log.e("TagFilterConditionlBean", "adapter : text : " + getTagItemCondition.getName());
                    Log.e("TagFilterConditionlBean", "adapter : text : " + getTagItemCondition);
                    switch (getTagItemCondition) {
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
                            break;
                    }
                } else {
                    viewHolder.spinner.setSelection(0);
                }
            }
            // Maps the chosen index back to a condition by comparing its label with entries 1 and
            // 2 of filterCondition. INCLUDE and NOT_INCLUDE also color the selected text and hide
            // the default check. Any other index reports NOT_SETTING. The position reported is the
            // row position captured when this view was bound.
            viewHolder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int spinnerItemPosition, long l) {
                    TextView textView = (TextView) view;
                    // text を変更するときは ここでする
                    Log.e("TagFilterConditionlBean", "onItemSelected");
                    String[] filterCondition_array = getResources().getStringArray(R.array.filterCondition);
                    if (filterCondition_array[1].equals(filterCondition_array[spinnerItemPosition])) {
                        default_item_check.setVisibility(View.GONE);
                        textView.setTextColor(getResources().getColor(R.color.user__rakuten_red));
                        spinnerListener.onclick(ItemCondition.INCLUDE, position);
                    } else if (filterCondition_array[2].equals(filterCondition_array[spinnerItemPosition])) {
                        default_item_check.setVisibility(View.GONE);
                        textView.setTextColor(getResources().getColor(R.color.user__rakuten_red));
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

        /**
         * Holds a row's views so a recycled row skips findViewById.
         */
        private class ViewHolder {
            TextView text;
            Spinner spinner;
        }
    }
}
