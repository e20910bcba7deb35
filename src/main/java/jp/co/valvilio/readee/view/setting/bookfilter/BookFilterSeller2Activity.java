/*
 * Lets the user mark each seller found among a shelf's books as included, excluded or not set for
 * a book filter, choose whether conditions combine with the OR or AND radio button, and send the
 * resulting condition bean back to the caller. onCreate reads the previous bean, a cover book and
 * a shelf from the intent, then loads the shelf's books off the main thread and groups them by
 * seller into hashMapEntry, which the adapter reads row by row. The bean's selection map is keyed
 * by row position, so after loading it is re-keyed by matching seller names against the new rows.
 * Spinner changes and the default row update that shared bean, and buttonDecisionAction keeps only
 * real conditions before returning it under "sellerList".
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SellerFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SpinnerListener;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.databinding.ActivityBookFilterSeller2Binding;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SeriesDisplayUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.filter.FilterUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BookFilterSeller2Activity extends BookFilterBaseActivity {
    private SellerListAdapter adapter;
    private ActivityBookFilterSeller2Binding binding;

    @Inject
    BookRepository bookRepository;
    private BookShelf bookShelf;

    @Inject
    BookShelvesRepository bookShelfsRepository;
    private RadioButton check_and;
    private RadioButton check_or;
    private LinearLayout default_item;
    private ImageView default_item_check;
    private HashMap<Book, Integer> hashMap;
    /**
     * Row source for the adapter: index i is both the list row and the Long key used in the bean's
     * selection map; each entry pairs the first book seen for a seller with that seller's book
     * count, and it stays empty until loading finishes, so the list shows no rows before then.
     */
    private List<Map.Entry<Book, Integer>> hashMapEntry;
    protected ListView listView;
    /**
     * Holds the OR/AND flag and the per-row selections; the default row replaces it with a new
     * instance, so listeners always read it through the field rather than keeping a reference.
     */
    private SellerFilterConditionalBean sellerFilterConditionalBean;
    /**
     * Passed to SeriesDisplayUtil.getBookList so the loaded books are reshaped around it before
     * sellers are counted.
     */
    private Book seriesCoverBook = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBookFilterSeller2Binding activityBookFilterSeller2Binding = (ActivityBookFilterSeller2Binding) DataBindingUtil.setContentView(this, R.layout.activity_book_filter_seller2);
        this.binding = activityBookFilterSeller2Binding;
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), this.binding.statusBarView);
        this.binding.toolbar.toolbarTitle.setText(R.string.series_book_name);
        this.binding.toolbar.buttonBack.setOnClickListener(view -> buttonBackAction());
        this.binding.toolbar.buttonEdit.setOnClickListener(view -> buttonDecisionAction());
        this.binding.toolbar.buttonEdit.setText(R.string.decision);
        // Index 0 labels the check_or button and index 1 the check_and button; throughout,
        // isAndOr() true corresponds to check_or being checked.
        String[] arrayAndOr = getResources().getStringArray(R.array.andor);
        this.check_or = (RadioButton) findViewById(R.id.check_or);
        this.check_or.setText(arrayAndOr[0]);
        this.check_and = (RadioButton) findViewById(R.id.check_and);
        this.check_and.setText(arrayAndOr[1]);
        this.default_item = (LinearLayout) findViewById(R.id.default_item);
        this.default_item_check = (ImageView) findViewById(R.id.default_item_check);
        Intent intent = getIntent();
        this.sellerFilterConditionalBean = (SellerFilterConditionalBean) intent.getSerializableExtra("sellerList");
        this.seriesCoverBook = (Book) intent.getSerializableExtra("seriesDisplayCoverBook");
        SellerFilterConditionalBean sellerFilterConditionalBean = this.sellerFilterConditionalBean;
        if (sellerFilterConditionalBean != null) {
            boolean initFlag = false;
            // initFlag ends true only when every entry is null, has no condition or is
            // NOT_SETTING; the first entry with a real condition breaks out with it false. An
            // empty map also yields true, so the default check is shown.
            Iterator<Long> it = sellerFilterConditionalBean.getSelectedSellerList().keySet().iterator();
            while (true) {
                if (it.hasNext()) {
                    Long sellerId = it.next();
                    if (this.sellerFilterConditionalBean.getSelectedSellerList().get(sellerId) != null && this.sellerFilterConditionalBean.getSelectedSellerList().get(sellerId).getSellerItemCondition() != null && !ItemCondition.NOT_SETTING.getName().equals(this.sellerFilterConditionalBean.getSelectedSellerList().get(sellerId).getSellerItemCondition().getName())) {
                        break;
                    }
                } else {
                    initFlag = true;
                    break;
                }
            }
            if (initFlag) {
                // Visibility 0 is VISIBLE and 8 is GONE, here and in the listeners below.
                this.default_item_check.setVisibility(0);
            } else {
                this.default_item_check.setVisibility(8);
            }
            if (this.sellerFilterConditionalBean.isAndOr()) {
                this.check_or.setChecked(true);
                this.check_and.setChecked(false);
            } else {
                this.check_and.setChecked(true);
                this.check_or.setChecked(false);
            }
        } else {
            // Without an incoming bean a fresh one is created with the check_or button selected
            // and the flag set to match.
            this.sellerFilterConditionalBean = new SellerFilterConditionalBean();
            this.check_or.setChecked(true);
            this.check_and.setChecked(false);
            this.sellerFilterConditionalBean.setAndOr(true);
            this.default_item.setVisibility(0);
        }
        this.hashMap = new HashMap<>();
        this.hashMapEntry = new ArrayList<>();
        // Books are loaded only when this shelf extra is present; without it the list keeps zero
        // rows.
        BookShelf bookShelf = (BookShelf) intent.getSerializableExtra("sellerCurrentBookShelf");
        this.bookShelf = bookShelf;
        if (bookShelf == null) {
            this.bookShelf = null;
        } else {
            Log.e("BookFilterSeller", "null" + this.bookShelf.id);
        }
        // Each radio button unchecks the other in its own listener and stores the matching flag,
        // so the pair stays mutually exclusive and in step with the bean.
        this.check_or.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookFilterSeller2Activity.this.check_and.setChecked(false);
                BookFilterSeller2Activity.this.sellerFilterConditionalBean.setAndOr(true);
            }
        });
        this.check_and.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookFilterSeller2Activity.this.check_or.setChecked(false);
                BookFilterSeller2Activity.this.sellerFilterConditionalBean.setAndOr(false);
            }
        });
        this.listView = this.binding.listView;
        // Mode 2 is CHOICE_MODE_MULTIPLE.
        this.listView.setChoiceMode(2);
        // Receives the row position and chosen condition from a row's spinner and stores an entry
        // keyed by that position with the row's first book, which carries the seller name; INCLUDE
        // and NOT_INCLUDE also hide the default check. An out-of-range position throws inside the
        // try and is only printed.
        this.adapter = new SellerListAdapter(this, new SpinnerListener() {
            @Override
            public void onclick(ItemCondition itemCondition, int position) {
                Log.e("SellerFilterCondiBean", "position : ");
                try {
                    if (BookFilterSeller2Activity.this.hashMapEntry.get(position).getKey() != null) {
                        if ("INCLUDE".equals(itemCondition.getName())) {
                            BookFilterSeller2Activity.this.default_item_check.setVisibility(8);
                            BookFilterSeller2Activity.this.sellerFilterConditionalBean.addSelectedAuthor((long) position, BookFilterSeller2Activity.this.hashMapEntry.get(position).getKey(), ItemCondition.INCLUDE);
                        } else if ("NOT_INCLUDE".equals(itemCondition.getName())) {
                            BookFilterSeller2Activity.this.default_item_check.setVisibility(8);
                            BookFilterSeller2Activity.this.sellerFilterConditionalBean.addSelectedAuthor((long) position, BookFilterSeller2Activity.this.hashMapEntry.get(position).getKey(), ItemCondition.NOT_INCLUDE);
                        } else {
                            BookFilterSeller2Activity.this.sellerFilterConditionalBean.addSelectedAuthor((long) position, BookFilterSeller2Activity.this.hashMapEntry.get(position).getKey(), ItemCondition.NOT_SETTING);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.listView.setAdapter(this.adapter);
        // Acts only while the default check is hidden: it shows the check, replaces the bean with
        // a new one that keeps the OR/AND flag, gives every row a NOT_SETTING entry with an empty
        // Book (3 rows give keys 0, 1 and 2), then redraws so each spinner returns to index 0.
        this.default_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BookFilterSeller2Activity.this.default_item_check.getVisibility() == 8) {
                    BookFilterSeller2Activity.this.default_item_check.setVisibility(0);
                    boolean isAndOr = BookFilterSeller2Activity.this.sellerFilterConditionalBean.isAndOr();
                    BookFilterSeller2Activity.this.sellerFilterConditionalBean = new SellerFilterConditionalBean();
                    BookFilterSeller2Activity.this.sellerFilterConditionalBean.setAndOr(isAndOr);
                    for (int i = 0; i < BookFilterSeller2Activity.this.hashMapEntry.size(); i++) {
                        BookFilterSeller2Activity.this.sellerFilterConditionalBean.addSelectedAuthor((long) i, new Book(), ItemCondition.NOT_SETTING);
                    }
                    BookFilterSeller2Activity.this.adapter.notifyDataSetChanged();
                }
            }
        });
        // The grouping runs on the io scheduler and the result is delivered on the main thread;
        // the progress indicator is shown on subscribe and dismissed on unsubscribe, and the
        // subscription is kept in subscriptions.
        if (this.bookShelf != null) {
            this.subscriptions.add(FilterUtil.findBooksForBookShelf(this.bookShelf.id, this.bookShelf.serverId, this.bookRepository).map(new Func1<List<Book>, LinkedHashMap<Book, Integer>>() {
                // Counts books per seller; the first book seen for a seller serves as its key.
                @Override
                public LinkedHashMap<Book, Integer> call(List<Book> list) {
                    LinkedHashMap<Book, Integer> hashMap = new LinkedHashMap<>();
                    // Counts books with no seller; these are tallied here but never put in the
                    // map, so no row is created for them.
                    Integer none = 0;
                    for (Book book : SeriesDisplayUtil.getBookList(list, BookFilterSeller2Activity.this.seriesCoverBook)) {
                        if (book != null) {
                            String str = book.seller;
                            // A null or empty seller string lands in the none count.
                            if (str == null || "".equals(str) || book.seller.length() == 0) {
                                none = Integer.valueOf(none.intValue() + 1);
                            } else {
                                boolean isAlreadyExists = false;
                                Book dataKey = null;
                                // Keys are Book objects, so an existing seller is found by a
                                // linear scan comparing seller strings instead of a map lookup.
                                Iterator<Book> it = hashMap.keySet().iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    }
                                    Book key = it.next();
                                    if (book.seller.equals(key.seller)) {
                                        isAlreadyExists = true;
                                        dataKey = key;
                                        break;
                                    }
                                }
                                if (isAlreadyExists) {
                                    int value = hashMap.get(dataKey).intValue();
                                    // Removing then re-putting the key moves it to the end of the
                                    // LinkedHashMap's insertion order, so row order follows the
                                    // latest increment: sellers A, B, A end as [B=1, A=2], with
                                    // the first A book kept as A's key.
                                    hashMap.remove(dataKey);
                                    hashMap.put(dataKey, Integer.valueOf(value + 1));
                                } else {
                                    hashMap.put(book, 1);
                                }
                            }
                        }
                    }
                    return hashMap;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(() -> ProgressUtil.show(this)).doOnUnsubscribe(() -> ProgressUtil.dismiss(this)).subscribe(new Action1<LinkedHashMap<Book, Integer>>() {
                @Override
                public void call(LinkedHashMap<Book, Integer> hashMap) {
                    // Rows are appended from the map's iteration order, fixing the position each
                    // seller will use as its key.
                    BookFilterSeller2Activity.this.hashMapEntry.addAll(hashMap.entrySet());
                    // Incoming selections are keyed by positions from an earlier list; each is
                    // matched to the new row with the same seller (String.valueOf makes a null
                    // seller compare as the text "null") and stored under that row's index.
                    final HashMap<Long, SellerFilterConditionalBean.ItemDataAndSellerItemCondition> selectedSellerList = BookFilterSeller2Activity.this.sellerFilterConditionalBean.getSelectedSellerList();
                    HashMap<Long, SellerFilterConditionalBean.ItemDataAndSellerItemCondition> hashMap2 = new HashMap<>();
                    if (!selectedSellerList.isEmpty()) {
                        for (Long key : selectedSellerList.keySet()) {
                            for (int i = 0; i < BookFilterSeller2Activity.this.hashMapEntry.size(); i++) {
                                if (String.valueOf(selectedSellerList.get(key).getBook().seller).equals(String.valueOf(BookFilterSeller2Activity.this.hashMapEntry.get(i).getKey().seller))) {
                                    hashMap2.put(Long.valueOf(i), selectedSellerList.get(key));
                                }
                            }
                        }
                    }
                    // The bean's map is replaced only when at least one seller matched; otherwise
                    // the incoming position keys are left as they were.
                    if (!hashMap2.isEmpty()) {
                        BookFilterSeller2Activity.this.sellerFilterConditionalBean.setNull();
                        BookFilterSeller2Activity.this.sellerFilterConditionalBean.setSelectedSellerList(hashMap2);
                    }
                    BookFilterSeller2Activity.this.adapter.notifyDataSetChanged();
                }
            }, ApiErrorHandler::handle));
        }
    }

    /**
     * Collects all descendant shelves depth by depth into shows and returns that same list: for
     * each shelf its children are appended, then their children via recursion. A root with
     * children C1 and C2, where C1 has child G, gives [C1, C2, G].
     */
    private List<BookShelf> initShelfData(List<BookShelf> data, List<BookShelf> shows) {
        for (BookShelf book : data) {
            List<BookShelf> sonBooks = this.bookShelfsRepository.findSonBookshelfList(book);
            if (sonBooks != null && sonBooks.size() != 0) {
                shows.addAll(sonBooks);
                initShelfData(sonBooks, shows);
            }
        }
        return shows;
    }

    /**
     * Renders one row per hashMapEntry element with a text label and a condition spinner, reading
     * the activity's fields directly on each bind.
     */
    private class SellerListAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private String unspecifiedString;
        private String unsettingString;
        private String formatString;
        private SpinnerListener spinnerListener;

        private class ViewHolder {
            Spinner spinner;
            TextView text;
        }

        @Override
        public long getItemId(int position) {
            // Both the item id and the item itself are just the row position.
            return (long) position;
        }

        public SellerListAdapter(Context context, SpinnerListener spinnerListener) {
            // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
            this.layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
            this.unspecifiedString = context.getResources().getString(R.string.message_unspecified);
            this.unsettingString = context.getResources().getString(R.string.read_status_none);
            this.formatString = context.getResources().getString(R.string.format_name_with_count);
            this.spinnerListener = spinnerListener;
        }

        @Override
        public int getCount() {
            return BookFilterSeller2Activity.this.hashMapEntry.size();
        }

        @Override
        public Integer getItem(int position) {
            return Integer.valueOf(position);
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final ViewHolder viewHolder;
            // New rows are inflated and their views cached in a ViewHolder tag; recycled rows
            // reuse the cached views.
            if (convertView == null) {
                convertView = this.layoutInflater.inflate(R.layout.layout_book_filter_row2, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.text = (TextView) convertView.findViewById(R.id.text);
                viewHolder.spinner = (Spinner) convertView.findViewById(R.id.spinner);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Spinner index 0 means not set, 1 include and 2 exclude, matching the selections made
            // in the switch below.
            final String[] spinnerStrs = BookFilterSeller2Activity.this.getResources().getStringArray(R.array.filterCondition);
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(BookFilterSeller2Activity.this, android.R.layout.simple_spinner_item, spinnerStrs);
            spinnerAdapter.setDropDownViewResource(R.layout.spinner_layout);
            viewHolder.spinner.setAdapter(spinnerAdapter);
            // Once the spinner has been laid out, its selected item's text is sized at 14sp.
            viewHolder.spinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ((TextView) viewHolder.spinner.getSelectedView()).setTextSize(14.0f);
                }
            });
            // Restores the row's spinner from the bean: the first selection whose book seller
            // equals this row's seller supplies the condition, and a row with no match or a null
            // condition shows index 0.
            if (!(BookFilterSeller2Activity.this.sellerFilterConditionalBean == null || BookFilterSeller2Activity.this.sellerFilterConditionalBean.getSelectedSellerList() == null)) {
                ItemCondition mCondition = ItemCondition.NOT_SETTING;
                Iterator<Long> it = BookFilterSeller2Activity.this.sellerFilterConditionalBean.getSelectedSellerList().keySet().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Long mTempId = it.next();
                    if (BookFilterSeller2Activity.this.hashMapEntry.get(position).getKey().seller.equals(BookFilterSeller2Activity.this.sellerFilterConditionalBean.getSelectedSellerList().get(mTempId).getBook().seller)) {
                        mCondition = BookFilterSeller2Activity.this.sellerFilterConditionalBean.getSelectedSellerList().get(mTempId).getSellerItemCondition();
                        break;
                    }
                }
                if (mCondition != null) {
                    switch (mCondition) {
                        case NOT_SETTING:
                            Log.e("TagFilterConditionlBean", "NOT_SETTING");
                            viewHolder.spinner.setSelection(0);
                            break;
                        case INCLUDE:
                            Log.e("TagFilterConditionlBean", "INCLUDE");
                            viewHolder.spinner.setSelection(1);
                            break;
                        case NOT_INCLUDE:
                            Log.e("TagFilterConditionlBean", "NOT_INCLUDE");
                            viewHolder.spinner.setSelection(2);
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
            // The callback passes the captured row position, not the spinner index position2, so
            // the bean entry is stored under the row's key.
            viewHolder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent2, View view, int position2, long id) {
                    TextView itemSelected = (TextView) view;
                    Log.e("TagFilterConditionlBean", "onItemSelected");
                    String[] spinnerStrs2 = BookFilterSeller2Activity.this.getResources().getStringArray(R.array.filterCondition);
                    // The choice is made by comparing label text, so any index whose label equals
                    // the index 1 label counts as INCLUDE and likewise for index 2; both also hide
                    // the default check and color the selected text with the red color resource.
                    if (spinnerStrs2[1].equals(spinnerStrs2[position2])) {
                        BookFilterSeller2Activity.this.default_item_check.setVisibility(8);
                        itemSelected.setTextColor(BookFilterSeller2Activity.this.getResources().getColor(R.color.user__rakuten_red));
                        SellerListAdapter.this.spinnerListener.onclick(ItemCondition.INCLUDE, position);
                    } else if (spinnerStrs2[2].equals(spinnerStrs2[position2])) {
                        BookFilterSeller2Activity.this.default_item_check.setVisibility(8);
                        itemSelected.setTextColor(BookFilterSeller2Activity.this.getResources().getColor(R.color.user__rakuten_red));
                        SellerListAdapter.this.spinnerListener.onclick(ItemCondition.NOT_INCLUDE, position);
                    } else {
                        // Any other choice, including index 0, records NOT_SETTING for the row
                        // without hiding the default check.
                        SellerListAdapter.this.spinnerListener.onclick(ItemCondition.NOT_SETTING, position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent2) {
                }
            });
            // Label is the seller name followed by its book count, so seller "X" with 3 books
            // reads "X(3)"; a null name shows the unset string instead.
            String name = BookFilterSeller2Activity.this.hashMapEntry.get(position).getKey().seller;
            if (name == null) {
                viewHolder.text.setText(this.unsettingString);
            } else {
                viewHolder.text.setText(name + "(" + String.valueOf(BookFilterSeller2Activity.this.hashMapEntry.get(position).getValue()) + ")");
            }
            return convertView;
        }
    }

    /**
     * Builds the result: entries whose condition is null, has a null name, is NOT_SETTING or is
     * named "null" are dropped, the remaining keys are sorted ascending and copied into a new map
     * that replaces the bean's map. With a null bean or an empty map the intent is returned with
     * no "sellerList" extra.
     */
    protected void buttonDecisionAction() {
        Intent intent = new Intent();
        SellerFilterConditionalBean sellerFilterConditionalBean = this.sellerFilterConditionalBean;
        if (sellerFilterConditionalBean != null) {
            HashMap<Long, SellerFilterConditionalBean.ItemDataAndSellerItemCondition> hashMap = sellerFilterConditionalBean.getSelectedSellerList();
            if (!(hashMap == null || hashMap.size() == 0)) {
                List<Long> longList = new ArrayList<>();
                for (Long sellerId : hashMap.keySet()) {
                    if (hashMap.get(sellerId).getSellerItemCondition() != null && hashMap.get(sellerId).getSellerItemCondition().getName() != null && !ItemCondition.NOT_SETTING.getName().equals(hashMap.get(sellerId).getSellerItemCondition().getName()) && !"null".equals(hashMap.get(sellerId).getSellerItemCondition().getName())) {
                        longList.add(sellerId);
                    }
                }
                Collections.sort(longList);
                HashMap<Long, SellerFilterConditionalBean.ItemDataAndSellerItemCondition> newHashMap = new HashMap<>();
                Iterator<Long> it = longList.iterator();
                while (it.hasNext()) {
                    Long sellerId2 = it.next();
                    newHashMap.put(sellerId2, hashMap.get(sellerId2));
                }
                this.sellerFilterConditionalBean.setSelectedSellerList(newHashMap);
                intent.putExtra("sellerList", this.sellerFilterConditionalBean);
            }
        }
        // The intent goes to the base class's finishResultOK in every case, with or without the
        // extra.
        super.finishResultOK(intent);
    }
}
