/*
 * Lets the user build a tag filter for one bookshelf: each tag gets a row with a spinner for no
 * condition, include or exclude, and a radio pair picks whether the chosen tags combine with OR or
 * AND. Any condition passed in by the caller is restored from the intent. Tag usage counts are
 * worked out on an IO thread from the shelf's books before the list adapter is created. Spinner
 * changes flow through a SpinnerListener into the shared TagFilterConditionlBean, which the
 * decision button cleans and returns as the activity result.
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SpinnerListener;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.TagFilterConditionlBean;
import jp.co.valvilio.readee.data.model.Tag;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.databinding.ActivityBookFilterTag2Binding;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SeriesDisplayUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.filter.FilterUtil;
import jp.co.valvilio.readee.view.setting.widdget.BookFilterItemForTag;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The list only fills when a "bookSelect" shelf is passed in; without one no adapter is ever set
 * and the list stays empty.
 */
public class BookFilterTag2Activity extends BookFilterBaseActivity{

    /**
     * Uses multiple-choice mode, but the selection state that matters lives in
     * tagFilterConditionlBean, not in the ListView's checked items.
     */
    protected ListView listView;
    private ActivityBookFilterTag2Binding binding;

    /**
     * Row for "no tag condition"; its check mark is shown while no tag has a set condition and
     * hidden as soon as one is chosen.
     */
    private LinearLayout default_item;
    private ImageView default_item_check;

    private RadioButton check_or;
    private RadioButton check_and;

    private BookShelf bookShelf;

    /**
     * Holds the and/or flag plus a map from list position to tag and condition. The radio buttons,
     * the default row, the spinners and the decision button all read or replace it.
     */
    private TagFilterConditionlBean tagFilterConditionlBean;
    private TagListAdapter adapter;

    private int unSettingCountNumber = 0;

    /**
     * Backing data for the adapter. Index 0 is always the placeholder row for books with no tags,
     * so map keys and spinner positions share this indexing.
     */
    private ArrayList<BookFilterItemForTag> tagAndCountList;

    /**
     * Optional series cover book passed to SeriesDisplayUtil.getBookList, which decides which
     * books are counted.
     */
    private Book seriesCoverBook = null;

    @Inject
    TagRepository tagRepository;
    @Inject
    BookShelvesRepository bookShelfsRepository;
    @Inject
    BookCountRepository bookCountRepository;
    @Inject
    BookRepository bookRepository;

    /**
     * Reads the extras, restores the previous condition, and starts the asynchronous tag count
     * that ends in setAdapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_tag2);
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        binding.toolbar.toolbarTitle.setText(R.string.tag);

        binding.toolbar.buttonBack.setOnClickListener(v -> buttonBackAction());

        binding.toolbar.buttonEdit.setOnClickListener(v -> buttonDecisionAction());

        binding.toolbar.buttonEdit.setText(R.string.decision);

        // Index 0 labels the OR button and index 1 the AND button; the bean stores true for OR and
        // false for AND.
        final String[] andor = getResources().getStringArray(R.array.andor);

        check_or = findViewById(R.id.check_or);
        check_or.setText(andor[0]);

        check_and = findViewById(R.id.check_and);
        check_and.setText(andor[1]);

        default_item = findViewById(R.id.default_item);
        default_item_check = findViewById(R.id.default_item_check);

        Intent intent = getIntent();

        seriesCoverBook = (Book)intent.getSerializableExtra("seriesDisplayCoverBook");

        // A condition passed back in from an earlier visit is restored here; when it is absent a
        // fresh bean defaults to OR.
        tagFilterConditionlBean = (TagFilterConditionlBean) intent.getSerializableExtra("tagList");
        if(tagFilterConditionlBean != null){
            boolean conditionSet = false;
            // Stops at the first entry that passes the test and hides the "none" check mark; if no
            // entry passes, the mark stays visible.
            Iterator<Integer> it = tagFilterConditionlBean.getSelectedTagList().keySet().iterator();
            while (it.hasNext()) {
                Integer key = it.next();

                if(tagFilterConditionlBean.getSelectedTagList().get(key) != null
                        && tagFilterConditionlBean.getSelectedTagList().get(key).getTagItemCondition() != null
                        && !ItemCondition.NOT_SETTING.getName().equals(tagFilterConditionlBean.getSelectedTagList().get(key).getTagItemCondition())){

                    default_item_check.setVisibility(View.GONE);
                    conditionSet = true;
                    break;
                }
            }
            if(!conditionSet){
                default_item_check.setVisibility(View.VISIBLE);
            }

            if(tagFilterConditionlBean.isAndOr()){
                check_or.setChecked(true);
                check_and.setChecked(false);
            }else{
                check_and.setChecked(true);
                check_or.setChecked(false);
            }
        }else{
            tagFilterConditionlBean = new TagFilterConditionlBean();
            check_or.setChecked(true);
            check_and.setChecked(false);
            tagFilterConditionlBean.setAndOr(true);
            // Only this branch makes the default row visible; with a restored condition it keeps
            // its layout visibility.
            default_item.setVisibility(View.VISIBLE);
        }

        Serializable obj = intent.getSerializableExtra("bookSelect");
        if(obj != null){
            bookShelf = (BookShelf) obj;
        }

        // The two buttons are kept mutually exclusive by hand, each unchecking the other and
        // writing the matching flag into the bean.
        check_or.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_and.setChecked(false);
                tagFilterConditionlBean.setAndOr(true);
            }
        });

        check_and.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_or.setChecked(false);
                tagFilterConditionlBean.setAndOr(false);
            }
        });

        listView = binding.listView;
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        // Only acts while the check mark is hidden, so tapping it again when already selected does
        // nothing.
        default_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(default_item_check.getVisibility() == View.GONE ){
                    default_item_check.setVisibility(View.VISIBLE);

                    boolean AndOr = tagFilterConditionlBean.isAndOr();
                    // Starts a fresh bean so every earlier tag choice is dropped, carrying over
                    // only the and/or flag.
                    tagFilterConditionlBean = new TagFilterConditionlBean();
                    tagFilterConditionlBean.setAndOr(AndOr);

                    // Adds a NOT_SETTING entry with an empty Tag for keys 1 through the list size;
                    // for a list of 4 rows that is keys 1, 2, 3 and 4. Key 0, the placeholder row,
                    // is skipped.
                    for (int i = 0; i < tagAndCountList.size() + 1; i++) {
                        if(i != 0){
                            tagFilterConditionlBean.addSelectedTag(i,new Tag(),ItemCondition.NOT_SETTING);
                        }
                    }

                    // The adapter is null until loading finishes, so a tap before that only resets
                    // the bean.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // Created empty here because the default row's click handler reads its size; the loaded
        // rows are appended later on the main thread.
        tagAndCountList = new ArrayList<BookFilterItemForTag>();
        if(bookShelf != null) {
            // Loads the shelf's books, builds the tag rows off the main thread, and shows a
            // progress dialog from subscribe until unsubscribe. The subscription is kept in
            // subscriptions so it can be released with the activity.
            subscriptions.add(FilterUtil.findBooksForBookShelf(bookShelf.id, bookShelf.serverId, bookRepository)
                    .map(new Func1<List<Book>, ArrayList<BookFilterItemForTag>>() {
                        @Override
                        public ArrayList<BookFilterItemForTag> call(List<Book> books) {
                            long time21 = System.currentTimeMillis();
                            long time22 = System.currentTimeMillis();
                            // This local list shadows the field; it is returned and appended to
                            // the field in the subscriber.
                            final ArrayList<BookFilterItemForTag> tagAndCountList = new ArrayList<>();

                            ArrayList<Long> listtagIdList = new ArrayList();
                            ArrayList<Tag> listtagList = new ArrayList();
                            HashMap<Long, Integer> tagNumMap = new HashMap<Long, Integer>();
                            int unSettingCount = 0;

                            // Tags are fetched one book at a time with a blocking sync() call,
                            // which is only acceptable because this map runs on the IO scheduler.
                            for (Book book : SeriesDisplayUtil.getBookList(books,seriesCoverBook)) {
                                List<Tag> tagList = tagRepository.findTagsByBook(book).sync();

                                // Counts how many books carry each tag id, keeping tags in
                                // first-seen order. For books A{x,y}, B{x} and C{} the result is
                                // x=2, y=1 and one untagged book.
                                if (tagList != null && tagList.size() != 0) {
                                    for (Tag tagListItem:tagList) {
                                        if(listtagIdList.contains(tagListItem.id)){
                                            int tagNum = tagNumMap.get(tagListItem.id);
                                            tagNumMap.put(tagListItem.id, tagNum + 1);
                                        }else{
                                            listtagList.add(tagListItem);
                                            listtagIdList.add(tagListItem.id);
                                            tagNumMap.put(tagListItem.id, 1);
                                        }
                                    }
                                }else{
                                    unSettingCount = unSettingCount + 1;
                                }
                            }

                            //未設定用のタグ作成
                            Tag tag = new Tag();
                            tag.id = 999999999L;
                            tag.name = "999999999";
                            tag.sortOrder = 999999999;

                            // Added first so the untagged-books row is always at index 0, which
                            // the adapter relies on to show its special label.
                            BookFilterItemForTag itemForTag = new BookFilterItemForTag();
                            itemForTag.tag = tag;
                            itemForTag.count = unSettingCount;
                            tagAndCountList.add(itemForTag);

                            // Used tags follow in first-seen order, each with its book count; with
                            // the example above the list is unset(1), x(2), y(1).
                            for (Tag tagListItem:listtagList) {
                                BookFilterItemForTag itemForTag1 = new BookFilterItemForTag();
                                itemForTag1.tag = tagListItem;
                                itemForTag1.count = tagNumMap.get(tagListItem.id);
                                tagAndCountList.add(itemForTag1);
                            }

                            // Tags that no book uses are appended last with a count of 0, so they
                            // can still be chosen.
                            List<Tag> tagList = tagRepository.findNotUseTags();
                            if (!tagList.isEmpty()) {
                                for (Tag tagListItem:tagList) {
                                    BookFilterItemForTag itemForTag1 = new BookFilterItemForTag(tagListItem, 0);
                                    tagAndCountList.add(itemForTag1);
                                }
                            }

                            return tagAndCountList;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(() -> ProgressUtil.show(this))
                    .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                    .subscribe(new Action1<ArrayList<BookFilterItemForTag>>() {
                        @Override
                        public void call(ArrayList<BookFilterItemForTag> arrayList) {
                            // Appends to the field the adapter reads; it was empty until now.
                            tagAndCountList.addAll(arrayList);

                            // Keys in the incoming map are positions from whatever list the caller
                            // used, so they are rebuilt as indexes into the list just loaded.
                            HashMap<Integer, TagFilterConditionlBean.ItemDataAndItemCondition> selectedTagList = tagFilterConditionlBean.getSelectedTagList();
                            HashMap<Integer, TagFilterConditionlBean.ItemDataAndItemCondition> selectedTagListnew = new HashMap<Integer, TagFilterConditionlBean.ItemDataAndItemCondition>();

                            // Re-key the selected tags by their position in the loaded list
                            if(!selectedTagList.isEmpty()) {
                                for (Integer key : selectedTagList.keySet()) {
                                    for (int i = 0; i < tagAndCountList.size(); i++){
                                        // Matches by name through String.valueOf, so two null
                                        // names both compare as "null". If a name appears at
                                        // several positions, the same entry is stored under each
                                        // of them.
                                        if (String.valueOf(selectedTagList.get(key).getTag().name).equals(String.valueOf(tagAndCountList.get(i).tag.name))){
                                            selectedTagListnew.put(i, selectedTagList.get(key));
                                        }
                                    }
                                }
                            }
                            // The old map is kept when nothing matched, so a restored condition
                            // whose tags no longer exist is not lost.
                            if(!selectedTagListnew.isEmpty()) {
                                tagFilterConditionlBean.setNull();
                                tagFilterConditionlBean.setSelectedTagList(selectedTagListnew);
                            }

                            setAdapter();
                        }
                    }, ApiErrorHandler::handle));

        }
    }

    /**
     * Builds the adapter with a listener that records each spinner choice in the bean under the
     * row's position, then attaches it to the list.
     */
    private void setAdapter(){
        this.adapter = new TagListAdapter(this, new SpinnerListener() {
            @Override
            public void onclick(ItemCondition itemCondition,int index) {
                // Any exception, such as an index past the end of the list, is printed and
                // ignored, so a bad callback leaves the bean unchanged.
                try{
                    if(tagAndCountList.get(index) == null){

                    }else{

                        // The condition is chosen by its name string rather than by enum identity.
                        if ("INCLUDE".equals(itemCondition.getName())) {
                            default_item_check.setVisibility(View.GONE);

                            int keyList = 1;
                            Integer indexremove = null;
                            ArrayList<Integer> keyList2 = new ArrayList<>();
                            HashMap<Integer, TagFilterConditionlBean.ItemDataAndItemCondition> selectedTagList = new HashMap<Integer, TagFilterConditionlBean.ItemDataAndItemCondition>();
                            // Finds an existing entry for the same tag id under any key and
                            // removes it, so a tag never holds both INCLUDE and NOT_INCLUDE. Only
                            // the first match is removed.
                            for (Integer key : tagFilterConditionlBean.getSelectedTagList().keySet()) {
                                if(tagFilterConditionlBean.getSelectedTagList().get(key).getTag().id == tagAndCountList.get(index).tag.id){
                                    keyList = 0;
                                    indexremove = key;
                                    break;
                                }
                            }

                            if(keyList == 0 && indexremove != null){
                                tagFilterConditionlBean.getSelectedTagList().remove(indexremove);
                            }

                            // The new entry is keyed by the row position, replacing whatever that
                            // key held before.
                            tagFilterConditionlBean.addSelectedTag(index, tagAndCountList.get(index).tag, ItemCondition.INCLUDE);

                        } else if ("NOT_INCLUDE".equals(itemCondition.getName())) {
                            default_item_check.setVisibility(View.GONE);

                            // Same removal as the INCLUDE branch, keyed by tag id, before storing
                            // NOT_INCLUDE.
                            int keyList = 1;
                            Integer indexremove = null;
                            for (Integer key : tagFilterConditionlBean.getSelectedTagList().keySet()) {
                                if(tagFilterConditionlBean.getSelectedTagList().get(key).getTag().id == tagAndCountList.get(index).tag.id){
                                    keyList = 0;
                                    indexremove = key;
                                    break;
                                }
                            }

                            if(keyList == 0 && indexremove != null){
                                tagFilterConditionlBean.getSelectedTagList().remove(indexremove);
                            }

                            tagFilterConditionlBean.addSelectedTag(index, tagAndCountList.get(index).tag, ItemCondition.NOT_INCLUDE);
                        } else {
                            // Resetting to no condition only overwrites this position's key;
                            // entries for the same tag under other keys are left in place.
                            tagFilterConditionlBean.addSelectedTag(index, tagAndCountList.get(index).tag, ItemCondition.NOT_SETTING);
                        }
                    }

                } catch (Exception e){
                    e.printStackTrace();
                }}
        });
        listView.setAdapter(this.adapter);
    }

    /**
     * Cleans the selected map and returns it as the result. If the bean has no entries, the result
     * intent carries no "tagList" extra at all.
     */
    protected void buttonDecisionAction() {

        Intent intent = new Intent();

        if(tagFilterConditionlBean != null) {

            HashMap<Integer, TagFilterConditionlBean.ItemDataAndItemCondition> tagListTemporary = tagFilterConditionlBean.getSelectedTagList();

            if(tagListTemporary != null && tagListTemporary.size() != 0){
                HashMap<Integer, TagFilterConditionlBean.ItemDataAndItemCondition> tagListnew2 = new HashMap<Integer, TagFilterConditionlBean.ItemDataAndItemCondition>();

                ArrayList<Long> tagIdList1 = new ArrayList();
                ArrayList<Integer> tagIdLength = new ArrayList<>();

                // Keep only set conditions with a valid tag, one per tag id
                for (Integer key : tagListTemporary.keySet()) {

                    // Skipped entries include those with no tag, a null or "null" name, a
                    // NOT_SETTING condition, or a tag id already kept. This drops the empty Tag
                    // placeholders added by the default row when their name is null.
                    if((tagListTemporary.get(key) != null
                            && tagListTemporary.get(key).getTagItemCondition() != null
                            && ItemCondition.NOT_SETTING.getName().equals(tagListTemporary.get(key).getTagItemCondition().getName())
                    ) || (tagListTemporary.get(key).getTag() == null)
                            || (tagListTemporary.get(key).getTag().name == null)
                            || "null".equals(tagListTemporary.get(key).getTag().name)
                            || (tagIdList1.contains(tagListTemporary.get(key).getTag().id))){
                        continue;
                    }

                    // Only the first entry met for each tag id is kept; which one is first follows
                    // HashMap key order.
                    tagIdList1.add(tagListTemporary.get(key).getTag().id);
                    tagIdLength.add(key);
                }

                // Keys are sorted before being copied into the new map.
                Collections.sort(tagIdLength);

                for (Integer key: tagIdLength) {
                    tagListnew2.put(key, tagListTemporary.get(key));
                }

                // The cleaned map replaces the bean's map, and the bean itself is sent back under
                // the same "tagList" key that onCreate reads.
                tagFilterConditionlBean.setSelectedTagList(tagListnew2);
                intent.putExtra("tagList", tagFilterConditionlBean);
            }
        }

        // finishResultOK is called on every path, with or without the extra.
        finishResultOK(intent);
    }


    /**
     * Adapter over the activity's tagAndCountList; each row shows a tag with its count and a
     * spinner bound to the bean's condition for that tag.
     */
    private class TagListAdapter extends BaseAdapter {

        private class ViewHolder {
            Spinner spinner;
            TextView text;
        }

        private LayoutInflater layoutInflater;
        private SpinnerListener spinnerListener;
        /**
         * Label for row 0, the books without tags.
         */
        private String unsettingString;
        /**
         * Format string filled with the tag name and its count for every other row.
         */
        private String formatString;

        public TagListAdapter(Context context, SpinnerListener spinnerListener) {

            this.spinnerListener = spinnerListener;

            this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.unsettingString = context.getResources().getString(R.string.message_unsetting);
            this.formatString = context.getResources().getString(R.string.format_name_with_count);
        }

        @Override
        public int getCount() {
            return tagAndCountList.size();
        }

        /**
         * Returns the position itself; callers use the position to index tagAndCountList and the
         * bean.
         */
        @Override
        public Integer getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses the row view through a ViewHolder, then rebinds the label, the spinner's choices,
         * its restored selection and its listener on every call.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Logs the position and a timestamp every time a row is bound.
            Log.e("testTimer", "getviewstart : " + position + " : " + System.currentTimeMillis());

            ViewHolder holder;

            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.layout_book_filter_row2, parent, false);

                holder = new ViewHolder();
                holder.text = convertView.findViewById(R.id.text);
                holder.spinner = convertView.findViewById(R.id.spinner);
                convertView.setTag(holder);
            } else {

                holder = (ViewHolder) convertView.getTag();
            }

            Tag tag = tagAndCountList.get(position).tag;

            // Row 0 is the placeholder tag, so its label is built from the fixed "unset" text
            // instead of the sentinel name.
            if(position == 0){
                holder.text.setText(unsettingString + "(" + tagAndCountList.get(position).count + ")");
            }else{
                holder.text.setText(String.format(formatString, tag.name, String.valueOf(tagAndCountList.get(position).count)));
            }

            // Spinner positions follow this array: 0 no condition, 1 include, 2 exclude; the
            // selections below and the listener's checks use the same indexes.
            String[] filterCondicationItems = getResources().getStringArray(R.array.filterCondition);
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(
                    BookFilterTag2Activity.this, android.R.layout.simple_spinner_item, filterCondicationItems);

            spinnerAdapter.setDropDownViewResource(R.layout.spinner_layout);

            holder.spinner.setAdapter(spinnerAdapter);
            // Reset to position 0 first so a recycled view does not keep the previous row's
            // choice.
            holder.spinner.setSelection(0, true);

            final ViewHolder finalHolder = holder;
            // Sets the selected item's text size after layout, since the selected view is only
            // available then. A new listener is added on each bind.
            holder.spinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ((TextView) finalHolder.spinner.getSelectedView()).setTextSize(14);
                }
            });

            // Looks up the bean by tag id rather than by position, so the spinner shows the tag's
            // condition even if it is stored under another key.
            if (tagFilterConditionlBean != null && tagFilterConditionlBean.getSelectedTagList() != null) {
                Iterator<Integer> it = tagFilterConditionlBean.getSelectedTagList().keySet().iterator();
                while (it.hasNext()) {
                    Integer key = it.next();
                    if (tag != null && tag.id == tagFilterConditionlBean.getSelectedTagList().get(key).getTag().id) {
                        TagFilterConditionlBean.ItemDataAndItemCondition itemDataAndItemCondition = tagFilterConditionlBean.getSelectedTagList().get(key);
                        if (itemDataAndItemCondition != null) {
                            ItemCondition itemCondition = itemDataAndItemCondition.getTagItemCondition();
                            // INCLUDE maps to spinner position 1, NOT_INCLUDE to 2, and anything
                            // else to 0.
                            switch (itemCondition) {
                                case INCLUDE:
                                    holder.spinner.setSelection(1);
                                    break;
                                case NOT_INCLUDE:
                                    holder.spinner.setSelection(2);
                                    break;
                                case NOT_SETTING:
                                    holder.spinner.setSelection(0);
                                    break;
                                default:
                                    holder.spinner.setSelection(0);
                            }
                        } else {
                            holder.spinner.setSelection(0);
                        }
                    }
                }
            }
            // Set after the selection is restored, so the restoring calls above are made before
            // this listener is attached.
            holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position2, long id) {
                    TextView text = (TextView) view;

                    final String[] filterConditions = getResources().getStringArray(R.array.filterCondition);

                    // Compares the chosen label to the labels at indexes 1 and 2 rather than
                    // comparing indexes directly.
                    if (filterConditions[1].equals(filterConditions[position2])) {
                        default_item_check.setVisibility(View.GONE);

                        text.setTextColor(getResources().getColor(R.color.user__rakuten_red));
                        // Reports the row position, not the spinner position, so the bean is keyed
                        // by list index.
                        spinnerListener.onclick(ItemCondition.INCLUDE,position);

                    } else if (filterConditions[2].equals(filterConditions[position2])) {

                        default_item_check.setVisibility(View.GONE);

                        text.setTextColor(getResources().getColor(R.color.user__rakuten_red));
                        spinnerListener.onclick(ItemCondition.NOT_INCLUDE,position);

                    } else {
                        // Any other choice, including position 0, records NOT_SETTING without
                        // changing the text color or the default row.
                        spinnerListener.onclick(ItemCondition.NOT_SETTING,position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            return convertView;
        }
    }
}
