/*
 * Shows every author as a row whose spinner sets that author to be included, excluded or left
 * unset in a book filter, along with an OR/AND choice and an "unset" row that clears all author
 * choices. The starting filter bean comes from the "authorList" extra and an optional shelf from
 * "bookSelect". Authors load on an IO thread, either all of them or those on the shelf and its
 * sub-shelves, and land in listItems, which the adapter reads by row position. Spinner choices are
 * stored in the bean under the same position key. The decision button drops unset or nameless
 * entries and returns the bean with "withNoNameAuthor" through finishResultOK.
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
import android.widget.AbsListView;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.AuthorAndCount;
import jp.co.valvilio.readee.data.model.Author;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.AuthorFilterConditionlBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SpinnerListener;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.databinding.ActivityBookFilterAuthor2Binding;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 著者フィルの詳細設定画面
 *
 */
public class BookFilterAuthor2Activity extends BookFilterBaseActivity{
    //著者のチェック
    private RadioButton check_or,check_and;

    //未設定
    private ImageView default_item_check;
    /**
     * Tapping this row resets every author to NOT_SETTING. default_item_check inside it is shown
     * only while no author carries INCLUDE or NOT_INCLUDE, and both the spinner listener and
     * onCreate hide or show it.
     */
    private LinearLayout default_item;

    private int unSettingCountNumber =0;

    /**
     * Bookshelves repository
     */
    @Inject
    BookShelvesRepository bookShelfsRepository;

    /**
     * Bound from the data binding in onCreate and given an AuthorListAdapter that draws one row
     * per element of listItems.
     */
    protected ListView listView;

    /**
     * Rows shown by the adapter. An element's index is also the key used for that author in the
     * bean's selected author map, so the order of this list must stay the same while choices
     * exist. It is cleared once and then filled by a single asynchronous load.
     */
    private List<AuthorAndCount> listItems = new ArrayList<>();
    /**
     * Read from the intent in onCreate and passed back unchanged in the decision result, even when
     * no "authorList" extra is returned.
     */
    private boolean withNoNameAuthor;

    private ActivityBookFilterAuthor2Binding binding;

    /**
     * Stays null when the intent has no "bookSelect" extra. It decides whether all authors or only
     * the authors of this shelf tree are loaded, and it is passed as is to the no-author count
     * query.
     */
    private BookShelf bookShelf;

    /**
     * Working copy of the filter that every listener edits. After onCreate it is never null,
     * because a fresh bean is created when the intent carries none.
     */
    private AuthorFilterConditionlBean authorFilterConditionlBean;

    /** Author repository */
    @Inject
    AuthorRepository authorRepository;

    /**
     * Number of books without an author, written by the background query at the end of onCreate,
     * which then redraws the list.
     */
    private long noNameAuthorCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup DataBinding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_author2);
        // Injection has to happen before any repository field is used by the loads further down,
        // or those calls would hit null fields.
        getComponent().inject(this);

        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        binding.toolbar.toolbarTitle.setText(R.string.author);
        binding.toolbar.buttonBack.setOnClickListener(v -> {
            buttonBackAction();
        });
        binding.toolbar.buttonEdit.setOnClickListener(v -> {
            buttonDecisionAction();
        });
        binding.toolbar.buttonEdit.setText(R.string.decision);
        // Index 0 of the andor array labels the OR button and index 1 the AND button. Throughout
        // this class, isAndOr() true means OR.
        String filterCondition[] = getResources().getStringArray(R.array.andor);
        check_or = (RadioButton)findViewById(R.id.check_or);
        check_or.setText(filterCondition[0]);
        check_and = (RadioButton)findViewById(R.id.check_and);
        check_and.setText(filterCondition[1]);
        default_item = (LinearLayout)findViewById(R.id.default_item);
        default_item_check = (ImageView)findViewById(R.id.default_item_check);

        Intent intent = getIntent();
        // A bean from an earlier visit keeps its choices keyed by row position, and those keys are
        // read back when rows are drawn.
        authorFilterConditionlBean = (AuthorFilterConditionlBean) intent.getSerializableExtra("authorList");
        if (authorFilterConditionlBean != null) {
            Set<Long> set = authorFilterConditionlBean.getSelectedAuthorList().keySet();
            // 条件が設定された著者が一つでもあれば未設定のチェックを外す
            boolean conditionSet = false;
            // Stops at the first author whose condition is set and is not NOT_SETTING. For
            // example, with {0: NOT_SETTING, 3: INCLUDE} it hides the unset check at key 3. If no
            // such author exists, the check stays visible.
            for (Long position : set) {
                if (authorFilterConditionlBean.getSelectedAuthorList().get(position) != null
                        && authorFilterConditionlBean.getSelectedAuthorList().get(position).getAuthorItemCondition() != null
                        && (!ItemCondition.NOT_SETTING.getName().equals(authorFilterConditionlBean.getSelectedAuthorList().get(position).getAuthorItemCondition().getName())) ) {
                    default_item_check.setVisibility(View.GONE);
                    conditionSet = true;
                    break;
                }
            }
            if (!conditionSet) {
                default_item_check.setVisibility(View.VISIBLE);
            }
            if (authorFilterConditionlBean.isAndOr()) {
                check_or.setChecked(true);
                check_and.setChecked(false);
            } else {
                check_and.setChecked(true);
                check_or.setChecked(false);
            }
        } else {
            // Without an incoming bean, the screen starts in OR mode with the unset row shown.
            authorFilterConditionlBean = new AuthorFilterConditionlBean();
            check_or.setChecked(true);
            check_and.setChecked(false);
            authorFilterConditionlBean.setAndOr(true);
            default_item.setVisibility(View.VISIBLE);
        }
        Serializable serializableExtra = intent.getSerializableExtra("bookSelect");
        if (serializableExtra != null) {
            bookShelf = (BookShelf) serializableExtra;
        }

        // Each click clears the other radio button itself and records the mode in the bean: true
        // for OR here, false for AND below.
        check_or.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_and.setChecked(false);
                authorFilterConditionlBean.setAndOr(true);

            }
        });

        check_and.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_or.setChecked(false);
                authorFilterConditionlBean.setAndOr(false);
            }
        });


        withNoNameAuthor = getIntent().getBooleanExtra("withNoNameAuthor", false);

        listView = binding.listView;
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);

        // Maps a spinner choice to a bean entry at the row position, storing the current listItems
        // element with it. INCLUDE and NOT_INCLUDE also hide the unset check, while NOT_SETTING
        // leaves that check as it is. An exception such as an index outside listItems is printed
        // and otherwise ignored.
        AuthorListAdapter adapter = new AuthorListAdapter(this, new SpinnerListener() {
            @Override
            public void onclick(ItemCondition itemCondition, int position) {
                Log.e("TagFilterConditionlBean", "position : ");
                try {
                    if(listItems.get(position)!=null){
                        if ("INCLUDE".equals(itemCondition.getName()) ){
                            default_item_check.setVisibility(View.GONE);
                            authorFilterConditionlBean.addSelectedAuthor(position, listItems.get(position), ItemCondition.INCLUDE);
                        }else if("NOT_INCLUDE".equals(itemCondition.getName())){
                            default_item_check.setVisibility(View.GONE);
                            authorFilterConditionlBean.addSelectedAuthor(position, listItems.get(position), ItemCondition.NOT_INCLUDE);
                        }else {
                            authorFilterConditionlBean.addSelectedAuthor(position, listItems.get(position), ItemCondition.NOT_SETTING);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        listView.setAdapter(adapter);
        // Acts only while the check is hidden. It shows the check, resets to OR and writes
        // NOT_SETTING with an empty AuthorAndCount for keys 0 through size inclusive, so three
        // authors give keys 0 to 3. Redrawing then puts every spinner back on index 0.
        default_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (default_item_check.getVisibility() == View.GONE) {
                    default_item_check.setVisibility(View.VISIBLE);
                    authorFilterConditionlBean.setAndOr(true);
                    for (int i = 0 ;i< listItems.size() + 1 ; i++){
                        authorFilterConditionlBean.addSelectedAuthor(i, new AuthorAndCount(), ItemCondition.NOT_SETTING);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Emptying the list first means rows come only from the load started below.
        listItems.clear();
        if (bookShelf == null) {
            // With no shelf, every author with its book count is gathered into one list, and the
            // list is redrawn once on the main thread.
            subscriptions.add(
                    authorRepository.getAuthorsAndCount()
                            .toList()
                            .toSingle()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(items -> {
                                                    listItems.addAll(items);
                                                    adapter.notifyDataSetChanged();
                                                },
                                    this::showError));
        }else {
            // Builds the shelf itself, its direct children and all deeper descendants, then
            // gathers the authors of each shelf. No de-duplication happens, so an author returned
            // for two shelves appears twice. Counts are requested for the whole author list and
            // paired by index, so getAuthorsCount must return at least one entry per author, in
            // the same order.
            subscriptions.add(
                    Observable.create(new Observable.OnSubscribe<List<AuthorAndCount>>() {
                        @Override
                        public void call(Subscriber<? super List<AuthorAndCount>> subscriber) {
                            List<BookShelf> listBookShelf = new ArrayList<>();
                            //本棚一覧を取得します。
                            BookShelf bookShelf1 = bookShelfsRepository.findBookshelfById(bookShelf);
                            // An unknown shelf ends the stream without emitting anything, so the
                            // list stays empty.
                            if (bookShelf1 == null) {
                                subscriber.onCompleted();
                                return;
                            }
                            listBookShelf.add(bookShelf1);
                            List<BookShelf> list = bookShelfsRepository.findSonBookshelfList(bookShelf);
                            listBookShelf.addAll(list);
                            // listBookShelf already holds the direct children, so initShelfData
                            // only adds grandchildren and deeper levels.
                            listBookShelf = initShelfData(list, listBookShelf);
                            List<Author> mListAuthor = new ArrayList<>();
                            for (BookShelf bookShelf : listBookShelf) {
                                List<Author> listAuthor = authorRepository.getAuthorsByBookShelf(bookShelf);
                                if (listAuthor != null  && listAuthor.size() != 0) {
                                    mListAuthor.addAll(listAuthor);
                                }
                            }
                            List<Integer> listCount = authorRepository.getAuthorsCount(mListAuthor);
                            ArrayList<AuthorAndCount> authorAndCounts = new ArrayList<>();
                            for (int i = 0 ;i< mListAuthor.size(); i++){
                                AuthorAndCount authorAndCount = new AuthorAndCount();
                                authorAndCount.author = mListAuthor.get(i);
                                authorAndCount.count = listCount.get(i).intValue();
                                authorAndCounts.add(authorAndCount);
                            }
                            Log.e("AuthorsSql","authorAndCounts ;"+authorAndCounts.size());

                            // The whole result is emitted once, and the main-thread callback
                            // appends it to listItems.
                            subscriber.onNext(authorAndCounts);
                            subscriber.onCompleted();
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<AuthorAndCount>>() {
                        @Override
                        public void call(List<AuthorAndCount> authorAndCounts) {
                            Log.e("AuthorsSql","authorAndCounts111 ;"+authorAndCounts.size());
                            listItems.addAll(authorAndCounts);
                            adapter.notifyDataSetChanged();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            showError(throwable);
                        }
                    }, new Action0() {
                        @Override
                        public void call() {

                        }
                    }));


        }


        // 著者が未設定の本の数を取得
        noNameAuthorCount = 0;
        // Counts the books that have no author, scoped by bookShelf or passing null when no shelf
        // was given. The result is delivered on the main thread.
        rx.Observable.create(new rx.Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                Integer count = authorRepository.getBookCountByNoAuthor(bookShelf);

                subscriber.onNext(count);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer count) {
                        // The count is stored and the list is redrawn after this query.
                        noNameAuthorCount = count.intValue();
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Walks the shelf tree depth first, appending each shelf's children to listRet before
     * descending into them. For example, if A's children B and C are already present and B has
     * child D, the call on [B, C] appends D, recurses on [D] and finds nothing more. An empty or
     * null child list ends that branch. The same listRet object is returned.
     */
    private List<BookShelf> initShelfData(List<BookShelf> list, List<BookShelf> listRet) {
        for (BookShelf bookshelf : list) {
            List<BookShelf> listBook = bookShelfsRepository.findSonBookshelfList(bookshelf);
            if (listBook != null  && listBook.size() != 0) {
                listRet.addAll(listBook);
                listRet = initShelfData(listBook, listRet);
            }
        }
        return listRet;
    }

    /**
     * Holds the row's label and spinner in the row's tag, so recycled rows skip findViewById.
     */
    private class ViewHolder{
        TextView text;
        Spinner spinner;
    }

    /**
     * 詳細画面決定ボタンのイベント
     */
    protected void buttonDecisionAction() {
        // Keeps only the entries that are not NOT_SETTING and whose author name is present and not
        // the text "null". For example, {0: INCLUDE "A", 1: NOT_SETTING} keeps only key 0. The
        // surviving keys are copied into a new map that replaces the bean's map. If the bean's map
        // is null or empty, no "authorList" extra is added.
        Intent intentDecision = new Intent();
        if (authorFilterConditionlBean != null) {
            HashMap<Long, AuthorFilterConditionlBean.ItemDataAndAuthorItemCondition> selectedAuthorList = authorFilterConditionlBean.getSelectedAuthorList();
            if (selectedAuthorList != null && selectedAuthorList.size() != 0) {
                ArrayList<Long> arrData = new ArrayList<Long>();
                Set<Long> key = selectedAuthorList.keySet();
                for (Long k : key) {
                    Log.e("","getTagItemCondition : "+selectedAuthorList.get(k).getAuthorItemCondition().getName());
                    Log.e("buttonDecisionAction","NOT_SETTING : "+ItemCondition.NOT_SETTING.getName());
                    if((selectedAuthorList.get(k) != null
                            && selectedAuthorList.get(k).getAuthorItemCondition() != null
                            &&ItemCondition.NOT_SETTING.getName().equals(selectedAuthorList.get(k).getAuthorItemCondition().getName()))||selectedAuthorList.get(k).getAuthorAndCount() == null
                            ||selectedAuthorList.get(k).getAuthorAndCount().author.name == null
                            ||"null".equals(selectedAuthorList.get(k).getAuthorAndCount().author.name) ){
                        continue;
                    }else{
                        arrData.add(k);
                    }
                }
                // The kept keys are sorted ascending before the new map is filled.
                Collections.sort(arrData);
                HashMap<Long, AuthorFilterConditionlBean.ItemDataAndAuthorItemCondition> selectedAuthorListData = new HashMap<>();
                for (Long k : arrData) {
                    selectedAuthorListData.put(k, selectedAuthorList.get(k));
                }
                authorFilterConditionlBean.setSelectedAuthorList(selectedAuthorListData);
                intentDecision.putExtra("authorList", (Serializable) authorFilterConditionlBean);
            }
        }
        // The no-name flag is always returned, whether or not an author filter was kept.
        intentDecision.putExtra("withNoNameAuthor", withNoNameAuthor);
        finishResultOK(intentDecision);
    }

    /**
     * Draws one row per author, showing the name with its book count and a spinner over
     * R.array.filterCondition. The position of each row is the key the spinner uses to read and
     * write the bean.
     */
    private class AuthorListAdapter extends BaseAdapter {
        private static final int ROW_TYPE_UNSPECIFIED = 1;
        private static final int ROW_TYPE_AUTHOR = 2;
        private static final int ROW_TYPE_NO_NAME_AUTHOR = 3;

        private LayoutInflater layoutInflater;
        private String unsettingString;
        private String unspecifiedString;
        private String formatNameWithCount;
        private String titleNoNameAuthor;
        private SpinnerListener spinnerListener;

        public AuthorListAdapter(Context context, SpinnerListener listener) {
            Resources resources = context.getResources();

            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            unsettingString = context.getResources().getString(R.string.message_unsetting);
            unspecifiedString = resources.getString(R.string.message_unspecified);
            formatNameWithCount = resources.getString(R.string.format_name_with_count);
            titleNoNameAuthor = resources.getString(R.string.title_no_author_name);
            spinnerListener = listener;

        }

        @Override
        public int getCount() {
            // The row count equals listItems exactly, with no header or extra rows added.
            return listItems.size();
        }

        @Override
        public Integer getItem(int position) {
            if (position == 0) {
                return position;
            }
            return position;
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id, matching the position keys in the bean.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
               // A new row is inflated only when there is no view to recycle. Otherwise the cached
               // holder is read back from the view's tag.
               if (convertView == null){
                    convertView = layoutInflater.inflate(R.layout.layout_book_filter_row2, parent, false);
                    viewHolder = new ViewHolder();
                    viewHolder.text = (TextView) convertView.findViewById(R.id.text);
                    viewHolder.spinner = (Spinner) convertView.findViewById(R.id.spinner);
                    convertView.setTag(viewHolder);
               }else{
                   viewHolder = (ViewHolder)convertView.getTag();
               }
            // A row whose element has no author keeps whatever text the recycled view already
            // showed.
            Author author = listItems.get(position).author;
            if (author != null) {
                long num = 0;
                if(position < listItems.size() && listItems.get(position)!= null ){
                    num = listItems.get(position).count ;
                }
                // formatNameWithCount receives the author name and the count as a string, for
                // example a name with the value 12 passed as "12".
                viewHolder.text.setText(String.format(formatNameWithCount, author.name, String.valueOf(num)));
            }
            String[] str = getResources().getStringArray(R.array.filterCondition);
            // A new spinner adapter is set on every bind, which resets the selection to index 0
            // unless a stored condition for this position moves it below.
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(BookFilterAuthor2Activity.this, android.R.layout.simple_spinner_item, str);
            spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_layout);
            viewHolder.spinner.setAdapter(spinnerArrayAdapter);
            // The spinner selection is restored from the bean by row position: INCLUDE maps to 1,
            // NOT_INCLUDE to 2, and NOT_SETTING or any other value to 0. This is the same index
            // order the selection listener reads back.
            if (authorFilterConditionlBean != null && authorFilterConditionlBean.getSelectedAuthorList() != null && authorFilterConditionlBean.getSelectedAuthorList().get((long) position) != null) {
                AuthorFilterConditionlBean.ItemDataAndAuthorItemCondition itemDataAndAuthorItemCondition = authorFilterConditionlBean.getSelectedAuthorList().get((long) position);
                if(itemDataAndAuthorItemCondition!=null){
                    ItemCondition itemCondition = itemDataAndAuthorItemCondition.getAuthorItemCondition();
                    Log.e("TagFilterConditionlBean","adapter : text : "+itemCondition.getName());
                    Log.e("TagFilterConditionlBean","adapter : text : "+itemCondition);
                    switch (itemCondition) {
                        case INCLUDE:
                            Log.e("TagFilterConditionlBean","INCLUDE");
                            viewHolder.spinner.setSelection(1);
                            break;
                        case NOT_INCLUDE:
                            Log.e("TagFilterConditionlBean","NOT_INCLUDE");
                            viewHolder.spinner.setSelection(2);
                            break;
                        case NOT_SETTING:
                            Log.e("TagFilterConditionlBean","NOT_SETTING");
                            viewHolder.spinner.setSelection(0);
                            break;
                        default:
                            Log.e("TagFilterConditionlBean","default");
                            viewHolder.spinner.setSelection(0);
                            break;
                    }
                }else{
                    viewHolder.spinner.setSelection(0);
                }
            }
            // The listener is replaced on every bind and captures this bind's final position, so a
            // recycled spinner writes to the key of the row it now shows.
            viewHolder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                    // The cast holds because android.R.layout.simple_spinner_item inflates a
                    // TextView.
                    TextView text = (TextView)view;
                    Log.e("TagFilterConditionlBean","onItemSelected");
                    String filterCondition[] = getResources().getStringArray(R.array.filterCondition);
                    // The chosen index is matched by label against indices 1 and 2, giving INCLUDE
                    // or NOT_INCLUDE, and any other index gives NOT_SETTING. Only a set condition
                    // turns the shown text red and hides the unset check.
                    if (filterCondition[1].equals(filterCondition[position1])) {
                        default_item_check.setVisibility(View.GONE);
                        text.setTextColor(getResources().getColor(R.color.user__rakuten_red));
                        spinnerListener.onclick(ItemCondition.INCLUDE, position);
                    } else if (filterCondition[2].equals(filterCondition[position1])) {
                        default_item_check.setVisibility(View.GONE);
                        text.setTextColor(getResources().getColor(R.color.user__rakuten_red));
                        spinnerListener.onclick(ItemCondition.NOT_INCLUDE, position);
                    } else {
                        spinnerListener.onclick(ItemCondition.NOT_SETTING, position);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // The same row view is returned whether it was new or recycled, now holding this
            // position's text, spinner selection and listener.
            return convertView;
        }
    }
}
