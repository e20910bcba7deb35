/*
 * Lets the user choose, for each book read status, whether a filter includes it, excludes it or
 * leaves it unset, and whether the chosen statuses combine with OR or AND. A
 * ReadStatusFilterConditionalBean is the shared state. It comes from the "readStatusList" intent
 * extra, or a new one is made. The radio buttons write its and/or flag, each row's spinner writes
 * an entry through the SpinnerListener, and the adapter reads those entries back to restore each
 * spinner. Per-status book counts come either from scanning the books of a passed shelf on a
 * background thread or from the count repository. The decision button drops unset entries and
 * returns the bean as the result.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ReadStatusFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SpinnerListener;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.databinding.ActivityBookFilterReadStatus2Binding;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SeriesDisplayUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.view.setting.BookReadStatus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Uses getComponent, subscriptions, showError, buttonBackAction, finishResultOK and
 * addEndAnimation, which are not declared here and so come from the base class chain.
 */
public class BookFilterReadStatus2Activity extends BookFilterBaseActivity {
    private ActivityBookFilterReadStatus2Binding binding;

    /**
     * The three repositories are filled by getComponent().inject(this) in onCreate, so they stay
     * null until that call has run.
     */
    @Inject
    BookRepository bookRepository;
    @Inject
    BookShelvesRepository bookShelfsRepository;
    @Inject
    BookCountRepository bookCountRepository;

    /**
     * Row kinds for the adapter; getItemType returns ROW_TYPE_READ_STATUS for every position, so
     * each row renders as a read status.
     */
    private final static int ROW_TYPE_UNSPECIFIED = 1;
    private final static int ROW_TYPE_READ_STATUS = 2;

    private RadioButton check_or, check_and;
    private LinearLayout default_item;

    protected ListView listView;

    /**
     * Status codes as strings in row order "5", "1", "2", "3", "4"; readStatusCounts is parallel
     * to it by index and is empty until the counts arrive.
     */
    private List<String> readStatusList;
    private List<Integer> readStatusCounts;

    private List<String> selectedReadStatusList;
    /**
     * Shared filter state: the radio listeners, the row spinners and the default row all write to
     * it, getView reads it, and buttonDecisionAction returns it.
     */
    private ReadStatusFilterConditionalBean readStatusFilterConditionalBean;

    /**
     * Walks depth first and appends every descendant of each shelf in list to allData, then
     * returns that same allData list. For example, list [B] where B has child C and C has child D
     * appends C, then D. Shelves with no children add nothing.
     */
    private List<BookShelf> initShelfData(List<BookShelf> list, List<BookShelf> allData) {
        for (BookShelf bookShelf : list) {
            List<BookShelf> sonList = bookShelfsRepository.findSonBookshelfList(bookShelf);
            if (sonList == null || sonList.size() == 0) {
                continue;
            } else {
                allData.addAll(sonList);
                initShelfData(sonList, allData);
            }
        }
        return allData;
    }

    /**
     * Check mark on the default row; it is shown while no row holds an include or exclude
     * condition and hidden as soon as one does.
     */
    private ImageView default_item_check;

    /**
     * Both come from intent extras; a non-null bookShelf makes onCreate count books by scanning
     * shelves, and a non-null seriesCoverBook switches that scan to the series query on the shelf
     * alone.
     */
    private BookShelf bookShelf;
    private Book seriesCoverBook = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection follows setContentView and comes before any listener or subscription that
        // touches a repository.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_book_filter_read_status2);
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        //ツールバー
        binding.toolbar.toolbarTitle.setText(R.string.read_status);
        binding.toolbar.buttonBack.setOnClickListener((v -> buttonBackAction()));
        binding.toolbar.buttonEdit.setOnClickListener((v -> buttonDecisionAction()));
        binding.toolbar.buttonEdit.setText(R.string.decision);

        // The first entry of the andor array labels the OR button and the second labels the AND
        // button.
        String[] mstrings = getResources().getStringArray(R.array.andor);
        check_or = (RadioButton) findViewById(R.id.check_or);
        check_or.setText(mstrings[0]);
        check_and = (RadioButton) findViewById(R.id.check_and);
        check_and.setText(mstrings[1]);
        default_item = (LinearLayout) findViewById(R.id.default_item);
        default_item_check = (ImageView) findViewById(R.id.default_item_check);

        Intent intent = getIntent();
        // A bean passed back from an earlier visit restores the previous choices; a missing extra
        // leads to a new bean below.
        readStatusFilterConditionalBean =
                (ReadStatusFilterConditionalBean) intent.getSerializableExtra("readStatusList");
        if (readStatusFilterConditionalBean != null) {
            default_item_check.setVisibility(View.VISIBLE);
            // The check starts out shown, and this loop hides it at the first stored entry whose
            // condition passes the test, then breaks because one hit is enough.
            for (Integer key : readStatusFilterConditionalBean.getSelectedReadStatusList().keySet()) {
                if(readStatusFilterConditionalBean.getSelectedReadStatusList().get(key) != null) {
                    if(readStatusFilterConditionalBean.getSelectedReadStatusList().get(key).getReadStatuItemCondition() != null
                            && !(ItemCondition.NOT_SETTING.getName().equals(readStatusFilterConditionalBean.getSelectedReadStatusList().get(key).getReadStatuItemCondition()))
                    ) {
                        default_item_check.setVisibility(View.GONE);
                        break;
                    }
                }
            }

            // An and/or flag of true means OR, so it selects the OR button.
            if (readStatusFilterConditionalBean.isAndOr()) {
                check_or.setChecked(true);
                check_and.setChecked(false);
            } else {
                check_and.setChecked(true);
                check_or.setChecked(false);
            }
        } else {
            // With no earlier state, OR becomes the default both on screen and in the new bean,
            // keeping the two in step.
            readStatusFilterConditionalBean = new ReadStatusFilterConditionalBean();

            check_or.setChecked(true);
            check_and.setChecked(false);
            readStatusFilterConditionalBean.setAndOr(true);
            //既定項目を選択しておく
            default_item.setVisibility(View.VISIBLE);

        }

        bookShelf = (BookShelf) intent.getSerializableExtra("bookSelect");
        seriesCoverBook = (Book) intent.getSerializableExtra("seriesDisplayCoverBook");

        if (bookShelf == null) {
            bookShelf = null;
        } else {
            Log.e("BookFilterSeries", "null" + bookShelf.id);
        }

        // Each listener unchecks the other button itself and records the mode in the bean, true
        // for OR and false for AND.
        check_or.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_and.setChecked(false);

                readStatusFilterConditionalBean.setAndOr(true);
            }
        });

        check_and.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_or.setChecked(false);

                readStatusFilterConditionalBean.setAndOr(false);
            }
        });

        // Both lists start empty before the adapter is attached, so the list shows no rows until
        // one of the branches below fills readStatusList.
        readStatusList = new ArrayList<>();
        readStatusCounts = new ArrayList<>();
        listView = binding.listView;
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Turns a spinner choice into a bean entry, passing the row position as the key. Row 0
        // ("5") is stored with the status "999999999" and not "5"; getView maps that value back to
        // row 0. Any exception is printed and swallowed, so a failed write leaves the earlier
        // entry in place.
        ListAdapter adapter = new ListAdapter(this, new SpinnerListener() {

            @Override
            public void onclick(ItemCondition itemCondition, int position) {
                Log.e("SeriesFilterCondiBean", "position : ");
                try {
                    if (position == 0) {
                        if ("INCLUDE".equals(itemCondition.getName())) {
                            readStatusFilterConditionalBean.addSelectedReadStatus(position, "999999999", ItemCondition.INCLUDE);
                        } else if ("NOT_INCLUDE".equals(itemCondition.getName())) {
                            readStatusFilterConditionalBean.addSelectedReadStatus(position, "999999999", ItemCondition.NOT_INCLUDE);
                        } else {
                            readStatusFilterConditionalBean.addSelectedReadStatus(position, "999999999", ItemCondition.NOT_SETTING);
                        }

                    } else if (readStatusList.get(position) != null) {
                        // An include or exclude choice on any row other than row 0 also hides the
                        // default check; the unset choice leaves it as it is.
                        if ("INCLUDE".equals(itemCondition.getName())) {
                            default_item_check.setVisibility(View.GONE);

                            readStatusFilterConditionalBean.addSelectedReadStatus(position, readStatusList.get(position), ItemCondition.INCLUDE);
                        } else if ("NOT_INCLUDE".equals(itemCondition.getName())) {
                            default_item_check.setVisibility(View.GONE);
                            readStatusFilterConditionalBean.addSelectedReadStatus(position, readStatusList.get(position), ItemCondition.NOT_INCLUDE);
                        } else {
                            readStatusFilterConditionalBean.addSelectedReadStatus(position, readStatusList.get(position), ItemCondition.NOT_SETTING);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        listView.setAdapter(adapter);

        // Acts only while the check is hidden. It shows the check and writes NOT_SETTING with an
        // empty id for keys 0 up to and including readStatusList.size(). It then rebinds the rows,
        // and because getView installs a fresh spinner adapter, rows with no matching entry show
        // the first option.
        default_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (default_item_check.getVisibility() == View.GONE) {
                    default_item_check.setVisibility(View.VISIBLE);

                    String itemId = "";
                    for (int i = 0; i < readStatusList.size() + 1; i++) {
                        readStatusFilterConditionalBean.addSelectedReadStatus(i, itemId, ItemCondition.NOT_SETTING);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        if (bookShelf != null) {
            // Builds the list of distinct books on the io scheduler, shows progress when
            // subscribed and hides it when unsubscribed, and delivers the list on the main thread,
            // where the statuses are counted.
            Observable.create(new Observable.OnSubscribe<List<Book>>() {
                @Override
                public void call(Subscriber<? super List<Book>> subscriber) {

                    List<BookShelf> bookshelfs = new ArrayList<>();
                    // The shelf is read again from the repository, and that fresh copy heads the
                    // shelf list.
                    BookShelf newData = bookShelfsRepository.findBookshelfById(bookShelf);
                    if (newData == null) {
                        subscriber.onCompleted();
                    }
                    List<Book> newDatas = new ArrayList<>();

                    bookshelfs.add(newData);

                    // Without a series cover book, the scan covers the shelf, its children and all
                    // deeper descendants. The children are added here and initShelfData appends
                    // the deeper levels to the same list, so each level appears once.
                    if (seriesCoverBook == null) {
                        List<BookShelf> sonList = bookShelfsRepository.findSonBookshelfList(bookShelf);
                        bookshelfs.addAll(sonList);//子要素
                        List<BookShelf> list = initShelfData(sonList,bookshelfs);
                        for (BookShelf bookShelf : list) {
                            //対象の本棚から本データを取得
                            List<Book> bookList = bookRepository.findBookNameByBookShelf(bookShelf);
                            if (bookList == null || bookList.size() == 0) continue;
                            newDatas.addAll(bookList);
                        }
                    }else{
                        // With a series cover book, only the shelf itself is queried, using the
                        // series-specific lookup.
                        for (BookShelf bookShelf : bookshelfs) {
                            //対象の本棚から本データを取得
                            List<Book> bookList = bookRepository.findBookNameByBookShelfForSeries(bookShelf);
                            if (bookList == null || bookList.size() == 0) continue;
                            newDatas.addAll(bookList);
                        }
                    }
                    // The gathered books go through SeriesDisplayUtil together with the cover book
                    // before duplicates are removed.
                    newDatas = SeriesDisplayUtil.getBookList(newDatas, seriesCoverBook);


                    // Collects each non-null bookId once, in the order it first appears; books
                    // with a null bookId are dropped here.
                    List<String> bookIds = new ArrayList<>();
                    for (int i=0; i < newDatas.size(); i++) {
                        if (newDatas.get(i) != null && newDatas.get(i).bookId != null) {
                            if (!bookIds.contains(newDatas.get(i).bookId)) {
                                bookIds.add(newDatas.get(i).bookId);
                            }
                        }
                    }

                    // Keeps the first book found for each id. For example, books with ids A, B, A
                    // give [A (the first one), B].
                    List<Book> bookList = new ArrayList<>();
                    for (int i =0; i < bookIds.size(); i++) {
                        for (int j =0; j < newDatas.size(); j++) {
                            if ( bookIds.get(i) != null && newDatas != null
                                    && newDatas.get(j) != null && newDatas.get(j).bookId != null
                                    && bookIds.get(i).equals(newDatas.get(j).bookId)) {
                                bookList.add(newDatas.get(j));
                                break;
                            }
                        }
                    }
                    subscriber.onNext(bookList);
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> ProgressUtil.show(this))
                    .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<Book>>() {
                        @Override
                        public void call(List<Book> List) {
                            // Rebuilds the codes in the same order as the other branch, then
                            // counts the books whose readState, as a string, equals each code.
                            if (readStatusList == null) {
                                readStatusList = new ArrayList<String>();
                            }
                            readStatusList.clear();
                            readStatusList.add("5");
                            for (int j = 1; j < 5; j++){
                                String status = j + "";
                                readStatusList.add(status);
                            }

                            // Counting is a nested scan of statuses by books. For example, books
                            // with readState 5, 5 and 2 give the counts [2, 0, 1, 0, 0] for rows
                            // "5", "1", "2", "3", "4".
                            readStatusCounts.clear();
                            for (int i =0; i < readStatusList.size(); i++) {
                                int allCount = 0;
                                for (int m=0; m < List.size(); m++) {
                                    if (readStatusList.get(i) != null && List.get(m) != null
                                            && readStatusList.get(i).equals(List.get(m).readState + "")) {
                                        allCount ++;
                                    }
                                }
                                readStatusCounts.add(allCount);
                            }

                            adapter.notifyDataSetChanged();
                        }
                    });
        } else {
            // The same row order as the shelf branch, filled at once, while the counts load
            // asynchronously through the inherited subscriptions holder.
            readStatusList.add("5");
            for (int j = 1; j < 5; j++) {
                readStatusList.add(j + "");
            }
            subscriptions.add(bookCountRepository.getCountForReadStatusAll().asSingle()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(readStatusCounts -> {
                        // The repository counts follow codes 1 to 5, while row 0 is "5", so that
                        // count moves to the front.
                        readStatusCounts.add(0, readStatusCounts.remove(readStatusCounts.size() - 1));
                        // The lambda parameter shadows the field, so the rotated list must be
                        // assigned through this. For example, [c1, c2, c3, c4, c5] becomes [c5,
                        // c1, c2, c3, c4] and matches rows "5", "1" to "4".
                        this.readStatusCounts = readStatusCounts;
                        adapter.notifyDataSetChanged();
                    }, this::showError));
        }
    }

    /**
     * Keeps only entries that carry a real include or exclude condition. For example, {0: INCLUDE,
     * 2: NOT_SETTING, 3: NOT_INCLUDE} becomes keys [0, 3]. The bean goes into the result even when
     * filtering leaves it empty.
     */
    protected void buttonDecisionAction() {
        Intent intent = new Intent();
        if (readStatusFilterConditionalBean != null) {
            HashMap<Integer, ReadStatusFilterConditionalBean.ItemDataAndReadStatusItemCondition> selectedReadStatusLists = readStatusFilterConditionalBean.getSelectedReadStatusList();
            // A null or empty map adds no extra to the result intent, while a map that the filter
            // reduces to nothing still sends the bean with an empty map.
            if ((selectedReadStatusLists == null || selectedReadStatusLists.size() == 0)) {

            } else {
                List<Integer> newListIds = new ArrayList<>();
                // Entries whose condition is NOT_SETTING fall into the empty first branch; the
                // rest are kept only if their condition and its name are present and the name is
                // not the text "null".
                for (Integer key : selectedReadStatusLists.keySet()) {
                    if (selectedReadStatusLists.get(key) != null
                        && selectedReadStatusLists.get(key).getReadStatuItemCondition() != null
                                && ItemCondition.NOT_SETTING.getName().equals(
                                        selectedReadStatusLists.get(key).getReadStatuItemCondition().getName())) {
                    } else if (selectedReadStatusLists.get(key).getReadStatuItemCondition() != null
                        && selectedReadStatusLists.get(key).getReadStatuItemCondition().getName() != null
                            && !"null".equals(selectedReadStatusLists.get(key).getReadStatuItemCondition().getName())) {
                        newListIds.add(key);
                    }
                }
                // Keys are sorted before the new map is built, so the entries are added in
                // ascending row order.
                Collections.sort(newListIds);

                HashMap<Integer, ReadStatusFilterConditionalBean.ItemDataAndReadStatusItemCondition> newData = new HashMap<>();
                for(Integer key : newListIds) {
                    newData.put(key, selectedReadStatusLists.get(key));
                }

                // The bean is changed in place, so the filtered map replaces the one the rows
                // wrote to, just before the activity closes.
                readStatusFilterConditionalBean.setSelectedReadStatusList(newData);
                intent.putExtra("readStatusList", readStatusFilterConditionalBean);
            }
        }
        // Closes the activity with an OK result and then runs the closing animation.
        finishResultOK(intent);
        addEndAnimation();
    }

    private void checkClear() {
        for (int i = 0; i < selectedReadStatusList.size(); i++) {
            selectedReadStatusList.clear();

        }
    }

    private boolean isSelectedReadStatus() {
        return (selectedReadStatusList.size() > 0 ? true : false);
    }

    /**
     * Reads readStatusList, readStatusCounts and the bean straight from the activity, so every
     * refresh has to go through notifyDataSetChanged.
     */
    private class ListAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;

        private SpinnerListener spinnerListener;

        private String unspecifiedString;
        private String formatNameWithCount;

        public ListAdapter(Context context, SpinnerListener spinnerListener) {
            Resources r = context.getResources();

            layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            unspecifiedString = r.getString(R.string.message_unspecified);
            formatNameWithCount = r.getString(R.string.format_name_with_count);
            this.spinnerListener = spinnerListener;
        }

        /**
         * The row count follows readStatusList alone; a counts list that is empty or shorter is
         * handled in getView.
         */
        public int getCount() {
            return readStatusList.size() ;
        }

        /**
         * Because getItemType always gives ROW_TYPE_READ_STATUS, this returns the status code at
         * the position, for example "5" for row 0.
         */
        public String getItem(int position) {
            switch (getItemType(position)) {
                case ROW_TYPE_READ_STATUS:
                    return readStatusList.get(position);

                case ROW_TYPE_UNSPECIFIED:
                default:
                    return null;
            }
        }

        public long getItemId(int position) {
            return position;
        }

        public int getItemType(int position) {
            return ROW_TYPE_READ_STATUS ;
        }

        /**
         * Binds the icon and the name with the book count, installs a new spinner adapter,
         * restores the stored choice for this row, and sets a listener that writes later choices
         * back through spinnerListener.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            // Views are found once per inflated row and cached in the tag, so a recycled row skips
            // the lookups.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.layout_book_filter_status_row2, parent, false);

                viewHolder = new ViewHolder();
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.statusIcon);
                viewHolder.text = (TextView) convertView.findViewById(R.id.statusName);

                viewHolder.spinner = (Spinner) convertView.findViewById(R.id.spinner);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            switch (getItemType(position)) {
                case ROW_TYPE_UNSPECIFIED:
                    viewHolder.text.setText(unspecifiedString);
                    break;

                case ROW_TYPE_READ_STATUS:
                    String item = getItem(position);

                    int count = 0;
                    // Until the counts arrive, or when the list is shorter than the rows, the row
                    // shows a count of 0.
                    if (position < readStatusCounts.size()) {
                        count = readStatusCounts.get(position);
                    }

                    // The code string is turned into a status for the icon, and the name is
                    // formatted with the count using the format_name_with_count pattern.
                    viewHolder.icon.setImageBitmap(BookReadStatus.getStatusIcon(getApplicationContext(), BookReadStatus.getReadStatus(item)));
                    viewHolder.text.setText(String.format(formatNameWithCount, BookReadStatus.getStatusName(getApplicationContext(), item), count));
                    break;
            }
            // A new adapter is built on each bind, which resets the spinner to its first option
            // before the stored choice below is applied.
            String mstrings[] = getResources().getStringArray(R.array.filterCondition);
            ArrayAdapter spinnerAdapter = new ArrayAdapter(BookFilterReadStatus2Activity.this, android.R.layout.simple_spinner_item, mstrings);
            spinnerAdapter.setDropDownViewResource(R.layout.spinner_layout);
            viewHolder.spinner.setAdapter(spinnerAdapter);

            // After each layout pass, the text of the spinner's shown item is set to size 14.
            viewHolder.spinner.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            TextView selectedView = (TextView) viewHolder.spinner.getSelectedView();
                            selectedView.setTextSize(14);
                        }
                    });
            // set default
            if (readStatusFilterConditionalBean != null && readStatusFilterConditionalBean.getSelectedReadStatusList() != null) {
                // An entry matches this row when its stored status equals the row's code, or when
                // the row is "5" and the stored status is "999999999", the value row 0 writes.
                HashMap<Integer, ReadStatusFilterConditionalBean.ItemDataAndReadStatusItemCondition> selectedTagrray = readStatusFilterConditionalBean.getSelectedReadStatusList();
                for (Integer key : selectedTagrray.keySet()) {
                    if (selectedTagrray.get(key) != null&& selectedTagrray.get(key).getReadStatuItemCondition() != null
                     && selectedTagrray.get(key).getReadStatuItemCondition().getName() != null &&
                            (readStatusList.get(position).equals(selectedTagrray.get(key).getReadStatus())
                                    || ("5".equals(readStatusList.get(position)) && "999999999".equals(selectedTagrray.get(key).getReadStatus())))) {

                        // Spinner index 1 stands for include, index 2 for exclude and index 0 for
                        // unset, the same order onItemSelected reads from the filterCondition
                        // array.
                        switch (selectedTagrray.get(key).getReadStatuItemCondition()) {
                            case INCLUDE:
                                Log.e("TagFilterConditionlBean", "INCLUDE");
                                viewHolder.spinner.setSelection(1);
                                break;
                            case NOT_INCLUDE:
                                Log.e("TagFilterConditionlBean", "NOT_INCLUDE");
                                viewHolder.spinner.setSelection(2);
                                break;
                            case NOT_SETTING:
                                /* フィルターの項目集の「すべて」を表してる*/
                                Log.e("TagFilterConditionlBean", "NOT_SETTING");
                                viewHolder.spinner.setSelection(0);
                                break;
                            default:
                                Log.e("TagFilterConditionlBean", "default");
                                viewHolder.spinner.setSelection(0);
                                break;
                        }
                    }
                }
            }


            // Spinner selection callbacks can also fire for selections set in code during layout,
            // so binding a row can write its current choice back into the bean.
            viewHolder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                    TextView selectedText = (TextView) view;
                    Log.e("TagFilterConditionlBean", "onItemSelected");
                    String strs[] = getResources().getStringArray(R.array.filterCondition);

                    // Options are matched by their text against the filterCondition array; include
                    // and exclude hide the default check and color the shown text before the bean
                    // is updated.
                    if (strs[1].equals(strs[index])) {
                        default_item_check.setVisibility(View.GONE);
                        selectedText.setTextColor(getResources().getColor(R.color.user__rakuten_red));
                        spinnerListener.onclick(ItemCondition.INCLUDE, position);
                    } else if (strs[2].equals(strs[index])) {
                        default_item_check.setVisibility(View.GONE);
                        selectedText.setTextColor(getResources().getColor(R.color.user__rakuten_red));
                        spinnerListener.onclick(ItemCondition.NOT_INCLUDE, position);
                    } else {
                        // Any other option records NOT_SETTING for the row and leaves the default
                        // check and the text color unchanged.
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
         * Caches the icon, label and condition spinner of one row so recycled views can be rebound
         * without new lookups.
         */
        private class ViewHolder {
            ImageView icon;
            TextView text;
            Spinner spinner;
        }
    }
}
