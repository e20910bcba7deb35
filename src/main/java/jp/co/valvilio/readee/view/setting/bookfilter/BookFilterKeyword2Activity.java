/*
 * Edits up to five keyword filter rows for a book list and returns them as a
 * KeywordFilterConditionalBean. The bean arrives as the "keyword" intent extra or is created
 * empty, and it is the single model shared by the activity, the list adapter and the spinner
 * callbacks. Tapping a row opens BookFilterKeywordActivity with request code 7, and
 * onActivityResult writes the returned word back into the bean. Each row's spinner sets whether
 * that word must be included, excluded or ignored. The decision button drops rows with no word or
 * with the not-set condition, then finishes with the bean as the result.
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.KeywordFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SpinnerListener;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.databinding.ActivityBookFilterKeyword2Binding;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.Strings;

public class BookFilterKeyword2Activity extends BookFilterBaseActivity {
    @Inject
    NewBookShelfRepository newBookShelfRepository;

    /**
     * Sent as the "keyFrom" extra each time a row opens the keyword entry screen.
     */
    private static final String KEY_FROM = "newBookShelf";

    /**
     * Read from the launching intent, but row taps always send false for "isKeywordMemo" to the
     * keyword entry screen.
     */
    private boolean isKeywordMemo;
    private boolean isCreate = true;

    protected ListView listView;
    private KeyWordListAdapter adapter;
    private ActivityBookFilterKeyword2Binding binding;

    /**
     * Row meaning "no keyword condition"; its check mark is shown only while no row has a
     * condition other than NOT_SETTING.
     */
    private LinearLayout default_item;
    private ImageView default_item_check;

    private RadioButton check_or;
    private RadioButton check_and;

    /**
     * Keyed by row position 0 to 4; every row view and every callback reads and writes entries
     * here.
     */
    private KeywordFilterConditionalBean keywordFilterConditionalBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreate = true;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_keyword2);
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        setHeader();
        binding.toolbar.buttonBack.setOnClickListener(v -> buttonBackAction());
        binding.toolbar.buttonEdit.setOnClickListener(v -> buttonDecisionAction());
        binding.toolbar.buttonEdit.setText(R.string.decision);
        String[] titleArray = getResources().getStringArray(R.array.andor);
        check_or = (RadioButton) findViewById(R.id.check_or);
        check_or.setText(titleArray[0]);
        check_and = (RadioButton) findViewById(R.id.check_and);
        check_and.setText(titleArray[1]);

        default_item = (LinearLayout) findViewById(R.id.default_item);
        default_item_check = (ImageView) findViewById(R.id.default_item_check);


        // A bean passed in restores the previous choices, and its row conditions decide whether
        // the default row starts checked.
        Serializable objectFromIntent = getIntent().getSerializableExtra("keyword");
        if (objectFromIntent != null) {
            keywordFilterConditionalBean = (KeywordFilterConditionalBean) objectFromIntent;
            // Stays true unless some entry has a non-null condition other than NOT_SETTING, so an
            // empty map or all-unset rows leave the default row checked.
            boolean isDefaultItem = true;
            for (Integer key : keywordFilterConditionalBean.getSelectedKeywordList().keySet()) {
                if (keywordFilterConditionalBean.getSelectedKeywordList().get(key) != null && keywordFilterConditionalBean.getSelectedKeywordList().get(key).getKeywordItemCondition() != null && !ItemCondition.NOT_SETTING.getName().equals(keywordFilterConditionalBean.getSelectedKeywordList().get(key).getKeywordItemCondition().getName())) {
                    isDefaultItem = false;
                    break;
                }
            }
            default_item_check.setVisibility(isDefaultItem ? View.VISIBLE : View.GONE);

            // isAndOr true means OR; each radio button's checked state mirrors the flag.
            if (keywordFilterConditionalBean.isAndOr()) {
                check_or.setChecked(true);
                check_and.setChecked(false);
            } else {
                check_and.setChecked(true);
                check_or.setChecked(false);
            }

        } else {
            // With no incoming bean, the screen starts in OR mode and the default row is made
            // visible.
            keywordFilterConditionalBean = new KeywordFilterConditionalBean();
            check_or.setChecked(true);
            check_and.setChecked(false);
            keywordFilterConditionalBean.setAndOr(true);
            default_item.setVisibility(View.VISIBLE);
        }
        isKeywordMemo = getIntent().getBooleanExtra("isKeywordMemo", false);
        String title = getIntent().getStringExtra("title");
        // A non-empty "title" extra replaces the header text that setHeader just set.
        if (Strings.isNotEmpty(title)) {
            binding.toolbar.toolbarTitle.setText(title);
        }
        // Each click clears the other button, so only one of OR and AND shows as checked, and
        // stores the choice in the bean.
        check_or.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_and.setChecked(false);
                keywordFilterConditionalBean.setAndOr(true);
            }
        });
        check_and.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_or.setChecked(false);
                keywordFilterConditionalBean.setAndOr(false);
            }
        });

        listView = binding.listView;
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Condition changes are handled by each row spinner's own listener in getView; this
        // callback only logs.
        adapter = new KeyWordListAdapter(this, new SpinnerListener() {
            @Override
            public void onclick(ItemCondition itemCondition, int position) {
                Log.e("TagFilterConditionlBean", "position : ");

            }
        }, new OnClickListener() {
            // Called with the tapped row's position; opens the keyword entry screen for that row.
            @Override
            public void onclickListener(int position) {
                Log.e("onItemClick", "onclickListener position : " + position);
                Intent intent = new Intent(BookFilterKeyword2Activity.this, BookFilterKeywordActivity.class);
                intent.putExtra("keyFrom", KEY_FROM);
                String word = "";
                // Only an existing non-empty keyword is sent for editing; otherwise the "keyword"
                // extra is left out.
                if (keywordFilterConditionalBean != null && keywordFilterConditionalBean.getSelectedKeywordList() != null && keywordFilterConditionalBean.getSelectedKeywordList().get(position) != null && keywordFilterConditionalBean.getSelectedKeywordList().get(position).getKeyword() != null && keywordFilterConditionalBean.getSelectedKeywordList().get(position).getKeyword().length() != 0) {
                    word = keywordFilterConditionalBean.getSelectedKeywordList().get(position).getKeyword();
                }
                if (Strings.isNotEmpty(word))
                    intent.putExtra("keyword", word);
                // The position goes out and comes back in the result, so onActivityResult knows
                // which row to update.
                intent.putExtra("keywordPosition", position);
                intent.putExtra("isKeywordMemo", false);
                startActivityForResult(intent, 7);
                addStartAnimation();
            }
        });
        listView.setAdapter(adapter);
        default_item.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // Acts only when the check is hidden; it then resets all five rows to an empty
                // word with NOT_SETTING and redraws the list.
                if (default_item_check.getVisibility() == View.GONE) {
                    default_item_check.setVisibility(View.VISIBLE);
                    for (int i = 0; i < adapter.getCount(); i++) {
                        keywordFilterConditionalBean.addselectedKeyWordList(i, "", ItemCondition.NOT_SETTING);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 7 is handled; the result code is not checked, only whether result data
        // exists.
        switch (requestCode) {
            case 7: {
                if (data != null) {
                    String keyWord = data.getStringExtra("keyword");
                    // A missing "keywordPosition" falls back to 0, so the word would land in the
                    // first row.
                    int keywordPosition = data.getIntExtra("keywordPosition", 0);
                    Log.e("onItemClick", "onActivityResult keyWord : " + keyWord);
                    Log.e("onItemClick", "onActivityResult keywordPosition : " + keywordPosition);
                    // An existing entry with a condition keeps that condition and only gets the
                    // new word. For example, ("cat", NOT_INCLUDE) plus the word "dog" becomes
                    // ("dog", NOT_INCLUDE).
                    if (keywordFilterConditionalBean.getSelectedKeywordList().get(keywordPosition) != null && keywordFilterConditionalBean.getSelectedKeywordList().get(keywordPosition).getKeywordItemCondition() != null) {
                        Log.e("onItemClick", "onActivityResult keyWord : " + keyWord);
                        keywordFilterConditionalBean.getSelectedKeywordList().get(keywordPosition).setKeyword(keyWord);
                        // A word entered on a row set to NOT_SETTING promotes that row to INCLUDE,
                        // so it counts when the user confirms.
                        if (ItemCondition.NOT_SETTING.getName().equals(keywordFilterConditionalBean.getSelectedKeywordList().get(keywordPosition).getKeywordItemCondition().getName())) {
                            keywordFilterConditionalBean.getSelectedKeywordList().get(keywordPosition).setKeywordItemCondition(ItemCondition.INCLUDE);
                        }
                    } else {
                        // A row with no entry, or an entry without a condition, gets a new entry
                        // with the word and INCLUDE.
                        Log.e("onItemClick", "onActivityResult null : ");
                        keywordFilterConditionalBean.addselectedKeyWordList(keywordPosition, keyWord, ItemCondition.INCLUDE);
                    }
                    adapter.notifyDataSetChanged();
                    isCreate = true;
                }
                break;
            }
        }

    }

    private void setHeader() {
        binding.toolbar.toolbarTitle.setText(R.string.keyword_keyword);
    }

    /**
     * Builds the result from the bean. If the bean or its map is null or empty, no "keyword" extra
     * is added, but the activity still finishes with OK.
     */
    protected void buttonDecisionAction() {
        Intent intent = new Intent();
        if (keywordFilterConditionalBean != null) {
            HashMap<Integer, KeywordFilterConditionalBean.ItemDataAndKeywordItemCondition> authorHashMap = keywordFilterConditionalBean.getSelectedKeywordList();
            if (authorHashMap != null && authorHashMap.size() != 0) {
                ArrayList sortedKey = new ArrayList();
                for (Integer key : authorHashMap.keySet()) {
                    // A key is kept only if its entry's condition is not NOT_SETTING and its word
                    // is non-empty. Example: {0:("cat",INCLUDE), 1:("",NOT_SETTING),
                    // 3:("dog",NOT_INCLUDE)} keeps keys 0 and 3.
                    if (authorHashMap.get(key) == null || authorHashMap.get(key).getKeywordItemCondition() == null || !ItemCondition.NOT_SETTING.getName().equals(authorHashMap.get(key).getKeywordItemCondition().getName())) {
                        if (authorHashMap.get(key).getKeyword() != null && !"".equals(authorHashMap.get(key).getKeyword()) && authorHashMap.get(key).getKeyword().length() != 0) {
                            sortedKey.add(key);
                        }
                    }
                }
                // Keys are sorted before the new map is filled; the map itself is a HashMap.
                Collections.sort(sortedKey);

                HashMap<Integer, KeywordFilterConditionalBean.ItemDataAndKeywordItemCondition> sortedHashMap = new HashMap<>();
                for (Object tempKey : sortedKey) {
                    sortedHashMap.put((Integer) tempKey, authorHashMap.get(tempKey));
                }
                // The filtered map replaces the bean's selection through setSelectedAuthorList
                // before the bean goes into the intent.
                keywordFilterConditionalBean.setSelectedAuthorList(sortedHashMap);

                intent.putExtra("keyword", keywordFilterConditionalBean);
            }
        }
        finishResultOK(intent);
    }

    /**
     * Counts each code point in 0 to 255 as one unit and any other as two, stepping one char at a
     * time. For example, "aあ" gives 1 + 2 = 3.
     */
    public static int getWordCount(String s) {
        int length = 0;
        for (int i = 0; i < s.length(); i++) {
            int ascii = Character.codePointAt(s, i);
            if (ascii >= 0 && ascii <= 255)
                length++;
            else
                length += 2;
        }
        return length;
    }

    public static final String removeFullWidthSpace(String input) {
        String result;
        try {
            // getBytes with no argument uses the platform default charset, so the bytes scanned
            // depend on that encoding.
            byte[] bytes = input.getBytes();
            for (int i = 0; i < bytes.length - 1; i++) {
                // Only a pair of consecutive bytes that are both 0xA1 is rewritten; all other
                // bytes are skipped.
                if (bytes[i] != (byte) 0xA1 || bytes[i + 1] != (byte) 0xA1)
                    continue;
                bytes[i] = 0x20;
                // When the pair ends the array, the second byte becomes 0x00 and scanning stops,
                // with no shift.
                if (i + 1 == bytes.length - 1) {
                    bytes[i + 1] = 0x00;
                    break;
                }
                // shift the remaining bytes left by one and pad the end with a space
                for (int j = i + 1; j < bytes.length - 1; j++) {
                    bytes[j] = bytes[j + 1];
                }
                bytes[bytes.length - 1] = 0x20;
            }

            // The edited bytes are decoded with the default charset; any exception falls back to a
            // new String with the input's text.
            result = new String(bytes);
        } catch (Exception e) {
            result = new String(input);
        }
        return result;
    }

    /**
     * Draws the fixed set of keyword rows from the activity's bean and writes spinner choices
     * straight back into it.
     */
    private class KeyWordListAdapter extends BaseAdapter {

        private String formatNameWithCount;
        private String unspecifiedString;
        private String unsettingString;
        private String titleNoNameAuthor;
        private LayoutInflater layoutInflater;


        private final static int ROW_TYPE_UNSPECIFIED = 1;
        private final static int ROW_TYPE_AUTHOR = 2;
        private final static int ROW_TYPE_NO_NAME_AUTHOR = 3;
        private SpinnerListener spinnerListener;
        private OnClickListener onClickListener;

        public KeyWordListAdapter(Context context, SpinnerListener spinnerListener, OnClickListener onClickListener) {
            Resources resources = context.getResources();
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            unsettingString = context.getResources().getString(R.string.message_unsetting);
            unspecifiedString = resources.getString(R.string.message_unspecified);
            formatNameWithCount = resources.getString(R.string.format_name_with_count);
            titleNoNameAuthor = resources.getString(R.string.title_no_author_name);
            this.spinnerListener = spinnerListener;
            this.onClickListener = onClickListener;
        }

        // fixed number of keyword rows
        @Override
        public int getCount() {
            // Positions 0 to 4 double as keys in the bean's keyword map, and the default row's
            // reset loop uses this count.
            return 5;
        }

        @Override
        public Integer getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        // 指定した位置のView
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // New views get their child views cached in a ViewHolder stored as the tag; recycled
            // views reuse it.
            if (null == convertView) {
                convertView = layoutInflater.inflate(R.layout.layout_book_filter_keyword_row, parent, false);
                holder = new ViewHolder();
                holder.text1 = (TextView) convertView.findViewById(R.id.text1);
                holder.text2 = (TextView) convertView.findViewById(R.id.text2);
                holder.spinner = (Spinner) convertView.findViewById(R.id.spinner);
                holder.keyword_row_ll = (LinearLayout) convertView.findViewById(R.id.keyword_row_ll);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The label shows a one-based row number, so position 0 appears as 1.
            holder.text1.setText("キーワード " + (position + 1) + " :");

            // The listener is replaced on each bind so the tap reports the position this view now
            // shows.
            holder.keyword_row_ll.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    Log.e("onItemClick", "onClick");
                    onClickListener.onclickListener(position);
                }
            });


            // A new spinner adapter is built on every bind. Index 0 stands for not set, 1 for
            // include and 2 for exclude, matching the switch below.
            final String[] spinners1 = getResources().getStringArray(R.array.filterCondition);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(BookFilterKeyword2Activity.this, android.R.layout.simple_spinner_item, spinners1);
            adapter.setDropDownViewResource(R.layout.spinner_layout);
            holder.spinner.setAdapter(adapter);

            final ViewHolder viewHolder = holder;
            // After layout, sets the spinner's selected item text to size 14.
            viewHolder.spinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    TextView view = (TextView) viewHolder.spinner.getSelectedView();
                    view.setTextSize(14);
                }
            });


            // Rows with no entry keep their old text and spinner selection and are only grayed.
            if (keywordFilterConditionalBean != null && keywordFilterConditionalBean.getSelectedKeywordList() != null && keywordFilterConditionalBean.getSelectedKeywordList().get(position) != null) {
                KeywordFilterConditionalBean.ItemDataAndKeywordItemCondition tagCondition = keywordFilterConditionalBean.getSelectedKeywordList().get(position);
                // The word is shown in normal color only when it is non-empty and the condition is
                // not NOT_SETTING; otherwise the placeholder text appears in gray.
                if (keywordFilterConditionalBean.getSelectedKeywordList().get(position).getKeyword() != null && keywordFilterConditionalBean.getSelectedKeywordList().get(position).getKeyword().length() != 0 && !ItemCondition.NOT_SETTING.getName().equals(keywordFilterConditionalBean.getSelectedKeywordList().get(position).getKeywordItemCondition().getName())) {
                    holder.text2.setText(keywordFilterConditionalBean.getSelectedKeywordList().get(position).getKeyword());
                    holder.text1.setTextColor(getResources().getColor(R.color.text_color));
                    holder.text2.setTextColor(getResources().getColor(R.color.text_color));
                } else {
                    holder.text2.setText("タップして入力");
                    holder.text1.setTextColor(getResources().getColor(R.color.text_gray));
                    holder.text2.setTextColor(getResources().getColor(R.color.text_gray));
                }
                if (tagCondition != null) {
                    ItemCondition condition = keywordFilterConditionalBean.getSelectedKeywordList().get(position).getKeywordItemCondition();
                    Log.e("TagFilterConditionlBean", "adapter : text : " + condition.getName());
                    Log.e("TagFilterConditionlBean", "adapter : text : " + condition);
                    // Maps the stored condition to a spinner index: INCLUDE to 1, NOT_INCLUDE to
                    // 2, and NOT_SETTING or anything else to 0.
                    switch (condition) {
                        case INCLUDE: {
                            Log.e("TagFilterConditionlBean", "INCLUDE");
                            holder.spinner.setSelection(1);
                            break;
                        }
                        case NOT_INCLUDE: {
                            Log.e("TagFilterConditionlBean", "NOT_INCLUDE");
                            holder.spinner.setSelection(2);
                            break;
                        }
                        case NOT_SETTING: {
                            Log.e("TagFilterConditionlBean", "NOT_SETTING");
                            holder.spinner.setSelection(0);
                            break;
                        }
                        default: {
                            Log.e("TagFilterConditionlBean", "default");
                            holder.spinner.setSelection(0);
                            break;
                        }
                    }
                } else {
                    holder.spinner.setSelection(0);
                }
            } else {
                holder.text1.setTextColor(getResources().getColor(R.color.text_gray));
                holder.text2.setTextColor(getResources().getColor(R.color.text_gray));
            }

            // The spinner is enabled when an entry exists and its word is non-null and not the
            // placeholder text, so an entry with an empty word still enables it. A missing entry
            // or null word disables it.
            if (keywordFilterConditionalBean != null && keywordFilterConditionalBean.getSelectedKeywordList() != null && keywordFilterConditionalBean.getSelectedKeywordList().get(position) != null && keywordFilterConditionalBean.getSelectedKeywordList().get(position).getKeyword() != null && !"タップして入力".equals(keywordFilterConditionalBean.getSelectedKeywordList().get(position).getKeyword())) {
                if (keywordFilterConditionalBean != null && keywordFilterConditionalBean.getSelectedKeywordList() != null && keywordFilterConditionalBean.getSelectedKeywordList().get(position) != null && keywordFilterConditionalBean.getSelectedKeywordList().get(position).getKeyword() != null && !"タップして入力".equals(keywordFilterConditionalBean.getSelectedKeywordList().get(position).getKeyword())) {
                    holder.spinner.setEnabled(true);
                } else {
                    holder.spinner.setEnabled(false);
                }
            } else {
                holder.spinner.setEnabled(false);
            }

            // Spinner can also deliver this callback for selections made through setSelection
            // during binding, so the writes below can run when rows are drawn, not only when the
            // user picks.
            holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int positionChild, long id) {
                    TextView tv = (TextView) view;
                    Log.e("TagFilterConditionlBean", "onItemSelected");
                    String[] spinners1 = getResources().getStringArray(R.array.filterCondition);
                    // Compares the selected label with labels 1 and 2. For either, the default
                    // check is hidden and the selected text is recolored.
                    if (spinners1[1].equals(spinners1[positionChild])) {
                        default_item_check.setVisibility(View.GONE);
                        tv.setTextColor(getResources().getColor(R.color.user__rakuten_red));
                    } else if (spinners1[2].equals(spinners1[positionChild])) {
                        default_item_check.setVisibility(View.GONE);
                        tv.setTextColor(getResources().getColor(R.color.user__rakuten_red));
                    }
                    try {
                        String keyword = "";
                        // A row with no entry or a null word first gets an empty NOT_SETTING
                        // entry, and the local keyword stays empty.
                        if (keywordFilterConditionalBean != null && keywordFilterConditionalBean.getSelectedKeywordList() != null && keywordFilterConditionalBean.getSelectedKeywordList().get(position) != null && keywordFilterConditionalBean.getSelectedKeywordList().get(position).getKeyword() != null) {
                            keyword = keywordFilterConditionalBean.getSelectedKeywordList().get(position).getKeyword();
                            Log.e("TagFilterConditionlBean", "position : keyword " + keyword);
                        } else {
                            Log.e("TagFilterConditionlBean", "position : keyword null");
                            keywordFilterConditionalBean.addselectedKeyWordList(position, "", ItemCondition.NOT_SETTING);
                        }
                        Log.e("TagFilterConditionlBean", "position : keyword null keyword : " + keyword);
                        // Choosing include or exclude keeps any existing word and sets the new
                        // condition; both branches only differ in passing the empty string or the
                        // word.
                        if (1 == positionChild) {
                            default_item_check.setVisibility(View.GONE);
                            if (keyword.length() == 0) {
                                keywordFilterConditionalBean.addselectedKeyWordList(position, "", ItemCondition.INCLUDE);
                            } else {
                                keywordFilterConditionalBean.addselectedKeyWordList(position, keyword, ItemCondition.INCLUDE);
                            }
                        } else if (2 == positionChild) {
                            default_item_check.setVisibility(View.GONE);
                            if (keyword.length() == 0) {
                                keywordFilterConditionalBean.addselectedKeyWordList(position, "", ItemCondition.NOT_INCLUDE);
                            } else {
                                keywordFilterConditionalBean.addselectedKeyWordList(position, keyword, ItemCondition.NOT_INCLUDE);
                            }
                        } else {
                            // Choosing not set disables the spinner and stores an empty word with
                            // NOT_SETTING in both branches, so a typed word is dropped. For
                            // example, ("cat", INCLUDE) becomes ("", NOT_SETTING).
                            viewHolder.spinner.setEnabled(false);
                            if (keyword.length() == 0) {
                                keywordFilterConditionalBean.addselectedKeyWordList(position, "", ItemCondition.NOT_SETTING);
                            } else {
                                keywordFilterConditionalBean.addselectedKeyWordList(position, "", ItemCondition.NOT_SETTING);
                            }

                            viewHolder.text2.setText("タップして入力");
                            viewHolder.text1.setTextColor(getResources().getColor(R.color.text_gray));
                            viewHolder.text2.setTextColor(getResources().getColor(R.color.text_gray));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            return convertView;
        }

        /**
         * Holds one row's child views, so recycled rows skip repeated lookups.
         */
        private class ViewHolder {
            TextView text1;
            TextView text2;
            Spinner spinner;
            LinearLayout keyword_row_ll;
        }
    }

    /**
     * Lets the adapter report a tapped row by position to the activity, which then opens keyword
     * entry for that row.
     */
    public interface OnClickListener {
        void onclickListener(int position);
    }
}
