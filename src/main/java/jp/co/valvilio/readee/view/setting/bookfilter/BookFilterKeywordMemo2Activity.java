/*
 * Edits up to five keyword filter rows, each holding a keyword text and an include/exclude
 * condition, together with an AND/OR choice and a "no condition" default row. The condition bean
 * comes in through the "keywordMemo" intent extra, or is created fresh, and is then changed in
 * place by row taps, spinner selections and results returned under request code 7. The adapter
 * draws each row from the bean's selected-keyword map, keyed by row position 0–4, so the map is
 * the state that the activity and the adapter share. When the decision button is pressed, rows
 * with no keyword or set to NOT_SETTING are dropped and the bean is returned. Two static string
 * helpers follow at the end.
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
import java.util.Iterator;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.KeywordMemoFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.KeywordMemoFilterConditionalBean.ItemDataAndKeywordMemoItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SpinnerListener;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.databinding.ActivityBookFilterKeyword2Binding;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.Strings;

/**
 * キーワードメモフィルタ設定画面
 */

public class BookFilterKeywordMemo2Activity extends BookFilterBaseActivity {
    private ActivityBookFilterKeyword2Binding binding;
    private KeyWordListAdapter adapter;
    protected ListView listView;
    private LinearLayout default_item;
    private ImageView default_item_check;
    /**
     * Shared with the adapter and the spinner handlers. onCreate makes sure it is non-null before
     * any listener can run.
     */
    private KeywordMemoFilterConditionalBean keywordMemoFilterConditionalBean;
    private RadioButton check_or;
    private RadioButton check_and;
    private boolean isKeywordMemo;

    @Inject
    NewBookShelfRepository newBookShelfRepository;

    private boolean isCreate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreate = true;
        // The layout must be set before the toolbar, radio buttons and default row below are
        // looked up.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_keyword2);
        // Dependency injection fills newBookShelfRepository for this activity.
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(this.getWindow(), binding.statusBarView);
        binding.toolbar.toolbarTitle.setText(R.string.keyword_memo);
        // ツールバー左側ボタン
        binding.toolbar.buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonBackAction();
            }
        });
        // ツールバー右側ボタン
        binding.toolbar.buttonEdit.setOnClickListener(v -> buttonDecisionAction());
        binding.toolbar.buttonEdit.setText(R.string.decision);
        // The andor array must have at least two entries: index 0 labels the OR button and index 1
        // labels the AND button.
        String[] LabelList = getResources().getStringArray(R.array.andor);
        check_or = (RadioButton) findViewById(R.id.check_or);
        check_or.setText(LabelList[0]);
        check_and = (RadioButton) findViewById(R.id.check_and);
        check_and.setText(LabelList[1]);
        default_item = findViewById(R.id.default_item);
        default_item_check = findViewById(R.id.default_item_check);

        // This is null when the caller passed no bean, and that case is handled in the else branch
        // below.
        keywordMemoFilterConditionalBean = (KeywordMemoFilterConditionalBean) getIntent().getSerializableExtra("keywordMemo");
        if (null != keywordMemoFilterConditionalBean) {
            // The default check mark stays visible only if the loop runs out of keys. The first
            // entry that has a condition other than NOT_SETTING hides it. For example, an empty
            // map leaves it VISIBLE, while {0: INCLUDE} makes it GONE. Entries that are null or
            // have a null condition are skipped.
            Iterator iterator = keywordMemoFilterConditionalBean.getSelectedKeywordList().keySet().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    default_item_check.setVisibility(View.VISIBLE);
                    break;
                }
                Integer key = (Integer) iterator.next();
                if (keywordMemoFilterConditionalBean.getSelectedKeywordList().get(key) != null
                        && keywordMemoFilterConditionalBean.getSelectedKeywordList().get(key).getKeywordItemCondition() != null
                        && !ItemCondition.NOT_SETTING.getName().equals(keywordMemoFilterConditionalBean.getSelectedKeywordList().get(key).getKeywordItemCondition().getName())) {
                    default_item_check.setVisibility(View.GONE);
                    break;
                }
            }
            // isAndOr true maps to the OR button and false maps to the AND button, the same
            // meaning the click listeners below write back.
            if (keywordMemoFilterConditionalBean.isAndOr()) {
                check_or.setChecked(true);
                check_and.setChecked(false);
            } else {
                check_and.setChecked(true);
                check_or.setChecked(false);
            }
        } else {
            // A fresh bean starts out as OR with no entries, and the default row is shown.
            keywordMemoFilterConditionalBean = new KeywordMemoFilterConditionalBean();
            check_or.setChecked(true);
            check_and.setChecked(false);
            keywordMemoFilterConditionalBean.setAndOr(true);
            default_item.setVisibility(View.VISIBLE);
        }
        isKeywordMemo = getIntent().getBooleanExtra("isKeywordMemo", false);
        String title = getIntent().getStringExtra("title");
        // A non-empty "title" extra overrides the keyword-memo title set earlier.
        if (Strings.isNotEmpty(title)) {

            binding.toolbar.toolbarTitle.setText(title);
        }
        // Each button clears the other and writes its flag into the bean, so the radio state and
        // the bean's AND/OR value stay in step.
        check_or.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_and.setChecked(false);
                keywordMemoFilterConditionalBean.setAndOr(true);
            }
        });
        check_and.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_or.setChecked(false);
                keywordMemoFilterConditionalBean.setAndOr(false);
            }
        });
        listView = binding.listView;
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        // This callback is empty. The adapter's selection handler updates the bean directly, so
        // calling spinnerListener has no effect here.
        SpinnerListener spinnerListener = new SpinnerListener() {
            @Override
            public void onclick(ItemCondition text, int pos) {

            }
        };
        // A row tap opens BookFilterKeywordActivity under request code 7. It passes the row
        // position, which comes back in the result, and the current keyword, but only when the
        // keyword is non-empty.
        adapter = new KeyWordListAdapter(BookFilterKeywordMemo2Activity.this, spinnerListener, new OnClickListener() {
            @Override
            public void onclickListener(int position) {
                Log.e("onItemClick", "onclickListener position : " + position);
                Intent intent = new Intent(BookFilterKeywordMemo2Activity.this, BookFilterKeywordActivity.class);
                intent.putExtra("keyFrom", "newBookShelf");
                String keyword = "";
                if (keywordMemoFilterConditionalBean != null && keywordMemoFilterConditionalBean.getSelectedKeywordList() != null
                        && keywordMemoFilterConditionalBean.getSelectedKeywordList().get(position) != null
                        && keywordMemoFilterConditionalBean.getSelectedKeywordList().get(position).getKeyword() != null
                        && keywordMemoFilterConditionalBean.getSelectedKeywordList().get(position).getKeyword().length() != 0) {
                    keyword = keywordMemoFilterConditionalBean.getSelectedKeywordList().get(position).getKeyword();
                }
                if (Strings.isNotEmpty(keyword)) {
                    intent.putExtra("keywordMemo", keyword);
                }
                intent.putExtra("keywordPosition", position);
                intent.putExtra("isKeywordMemo", true);
                startActivityForResult(intent, 7);
                addStartAnimation();
            }
        });
        listView.setAdapter(adapter);
        // This only acts while the default check is hidden. It resets all five positions to an
        // empty keyword with NOT_SETTING and then redraws the list. Tapping it while the check is
        // already visible does nothing.
        default_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (default_item_check.getVisibility() == View.GONE) {
                    default_item_check.setVisibility(View.VISIBLE);
                    for (int position = 0; position < adapter.getCount(); position++) {
                        keywordMemoFilterConditionalBean.addselectedKeyWordMemoList(position, "", ItemCondition.NOT_SETTING);
                    }
                    adapter.notifyDataSetChanged();
                    isCreate = true;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 7 that carry data are applied. A missing position extra
        // falls back to row 0.
        if (requestCode == 7 && null != data) {
            String keyword = data.getStringExtra("keywordMemo");
            int position = data.getIntExtra("keywordPosition", 0);
            Log.e("onItemClick", "onActivityResult keywordPosition : " + position);
            Log.e("onItemClick", "onActivityResult keyWord : " + keyword);
            // An existing entry gets the new keyword, and a NOT_SETTING condition is promoted to
            // INCLUDE so that the typed keyword takes effect. An INCLUDE or NOT_INCLUDE condition
            // is kept. A row with no entry yet is created as INCLUDE.
            if (keywordMemoFilterConditionalBean.getSelectedKeywordList().get(position) != null) {
                keywordMemoFilterConditionalBean.getSelectedKeywordList().get(position).setKeyword(keyword);
                if (ItemCondition.NOT_SETTING.getName().equals(keywordMemoFilterConditionalBean.getSelectedKeywordList().get(position).getKeywordItemCondition().getName())) {
                    keywordMemoFilterConditionalBean.getSelectedKeywordList().get(position).setKeywordItemCondition(ItemCondition.INCLUDE);
                }
            } else {
                keywordMemoFilterConditionalBean.addselectedKeyWordMemoList(position, keyword, ItemCondition.INCLUDE);
            }
            // Redraws the rows so the new keyword text and the enabled spinner appear.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps only entries that have a non-empty keyword and a condition other than NOT_SETTING. For
     * example, {0: "a" INCLUDE, 1: "" INCLUDE, 2: "b" NOT_SETTING} keeps only key 0.
     */
    protected void buttonDecisionAction() {
        Intent intentData = new Intent();
        if (null != keywordMemoFilterConditionalBean) {
            HashMap<Integer, ItemDataAndKeywordMemoItemCondition> selectedKeywordList = keywordMemoFilterConditionalBean.getSelectedKeywordList();
            // With a null or empty map, the result intent carries no "keywordMemo" extra at all.
            if (null != selectedKeywordList && selectedKeywordList.size() != 0) {
                ArrayList<Integer> key1 = new ArrayList<Integer>();
                Iterator<Integer> iterator = selectedKeywordList.keySet().iterator();
                while (iterator.hasNext()) {
                    Integer key = iterator.next();
                    if (selectedKeywordList.get(key) != null && selectedKeywordList.get(key).getKeywordItemCondition() != null && ItemCondition.NOT_SETTING.getName().equals(selectedKeywordList.get(key).getKeywordItemCondition().getName())) {
                        continue;
                    }
                    if (selectedKeywordList.get(key).getKeyword() != null && !"".equals(selectedKeywordList.get(key).getKeyword()) && selectedKeywordList.get(key).getKeyword().length() != 0) {
                        key1.add(key);
                    }
                }
                // The surviving keys are sorted ascending and copied, in that order, into a new
                // map.
                Collections.sort(key1);
                HashMap<Integer, ItemDataAndKeywordMemoItemCondition> temp = new HashMap<>();
                for (Integer integer : key1) {
                    temp.put(integer, selectedKeywordList.get(integer));
                }
                // The filtered map is passed to setSelectedAuthorList on the same bean before the
                // bean is put into the result.
                keywordMemoFilterConditionalBean.setSelectedAuthorList(temp);
                intentData.putExtra("keywordMemo", keywordMemoFilterConditionalBean);
            }
        }
        // The activity always finishes with an OK result, whether or not the extra was added.
        finishResultOK(intentData);
    }

    /**
     * Binds a fixed set of keyword rows. The row position is also the key into the bean's
     * selected-keyword map, and the row reads and writes the outer activity's bean and default
     * check directly.
     */
    private class KeyWordListAdapter extends BaseAdapter {
        private static final int ROW_TYPE_UNSPECIFIED = 1;
        private static final int ROW_TYPE_AUTHOR = 2;
        private static final int ROW_TYPE_NO_NAME_AUTHOR = 3;

        private String unspecifiedString;
        private String formatNameWithCount;
        private String titleNoNameAuthor;
        private String unsettingString;
        private OnClickListener onClickListener;
        private LayoutInflater layoutInflater;
        private SpinnerListener spinnerListener;

        public KeyWordListAdapter(Context context, SpinnerListener spinnerListener, OnClickListener onClickListener) {
            Resources res = context.getResources();
            layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
            unsettingString = context.getResources().getString(R.string.message_unsetting);
            unspecifiedString = res.getString(R.string.message_unspecified);
            formatNameWithCount = res.getString(R.string.format_name_with_count);
            titleNoNameAuthor = res.getString(R.string.title_no_author_name);
            this.spinnerListener = spinnerListener;
            this.onClickListener = onClickListener;
        }

        @Override
        public int getCount() {
            // There are always five rows, so the map keys in use are 0 through 4.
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled row views reuse the holder stored in the tag, so every listener and value
            // below is set again on each bind. Otherwise a recycled view could keep another
            // position's state.
            ViewHolder viewHolder;
            if (null == convertView) {
                convertView = layoutInflater.inflate(R.layout.layout_book_filter_keyword_row, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.text1 = convertView.findViewById(R.id.text1);
                viewHolder.text2 = convertView.findViewById(R.id.text2);
                viewHolder.spinner = convertView.findViewById(R.id.spinner);
                viewHolder.keyword_row_ll = convertView.findViewById(R.id.keyword_row_ll);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The label shows the position plus one, so position 0 reads as keyword 1.
            viewHolder.text1.setText("キーワード " + (position + 1) + " :");
            viewHolder.keyword_row_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("onItemClick", "onClick");
                    onClickListener.onclickListener(position);
                }
            });
            // The spinner entries come from filterCondition. The switch below treats index 0 as
            // NOT_SETTING, 1 as INCLUDE and 2 as NOT_INCLUDE, and the array needs at least three
            // entries.
            String[] mSpType = getResources().getStringArray(R.array.filterCondition);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(BookFilterKeywordMemo2Activity.this, android.R.layout.simple_spinner_item, mSpType);
            adapter.setDropDownViewResource(R.layout.spinner_layout);
            viewHolder.spinner.setAdapter(adapter);
            // The spinner is reset to index 0 first. The saved condition, if any, then moves it.
            viewHolder.spinner.setSelection(0, true);
            // After each layout pass, the selected spinner text is set to 14sp. This listener is
            // added again on every bind of the row.
            viewHolder.spinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            TextView spinnerTV = (TextView) viewHolder.spinner.getSelectedView();
                            spinnerTV.setTextSize(14);
                        }
                    }
            );
            ItemDataAndKeywordMemoItemCondition itemDataAndKeywordMemoItemCondition = null;
            // When an entry exists, text2 shows its keyword in the normal color, or the
            // placeholder text in gray when the keyword is empty.
            if (keywordMemoFilterConditionalBean != null
                    && keywordMemoFilterConditionalBean.getSelectedKeywordList() != null
                    && keywordMemoFilterConditionalBean.getSelectedKeywordList().get(position) != null) {
                itemDataAndKeywordMemoItemCondition = keywordMemoFilterConditionalBean.getSelectedKeywordList().get(position);
                if (keywordMemoFilterConditionalBean.getSelectedKeywordList().get(position).getKeyword() != null && keywordMemoFilterConditionalBean.getSelectedKeywordList().get(Integer.valueOf(position)).getKeyword().length() != 0) {
                    viewHolder.text2.setText(keywordMemoFilterConditionalBean.getSelectedKeywordList().get(Integer.valueOf(position)).getKeyword());
                    viewHolder.text1.setTextColor(getResources().getColor(R.color.text_color));
                    viewHolder.text2.setTextColor(getResources().getColor(R.color.text_color));
                } else {
                    viewHolder.text2.setText("タップして入力");
                    viewHolder.text1.setTextColor(getResources().getColor(R.color.text_gray));
                    viewHolder.text2.setTextColor(getResources().getColor(R.color.text_gray));
                }
                if (null != itemDataAndKeywordMemoItemCondition) {
                    ItemCondition i = itemDataAndKeywordMemoItemCondition.getKeywordItemCondition();
                    Log.e("TagFilterConditionlBean", "adapter : text : " + i.getName());
                    Log.e("TagFilterConditionlBean", "adapter : text : " + i);
                    // Maps the stored condition to a spinner index. INCLUDE selects 1, NOT_INCLUDE
                    // selects 2, and NOT_SETTING or any other value selects 0.
                    switch (i) {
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

            } else {
                // A row with no entry is only grayed. Its text2 is left as it was.
                viewHolder.text1.setTextColor(getResources().getColor(R.color.text_gray));
                viewHolder.text2.setTextColor(getResources().getColor(R.color.text_gray));
            }
            // The condition spinner is enabled only when the row has a non-empty keyword, so a
            // condition cannot be chosen before a keyword is entered.
            if (keywordMemoFilterConditionalBean != null
                    && keywordMemoFilterConditionalBean.getSelectedKeywordList() != null
                    && keywordMemoFilterConditionalBean.getSelectedKeywordList().get(position) != null
                    && keywordMemoFilterConditionalBean.getSelectedKeywordList().get(position).getKeyword() != null
                    && keywordMemoFilterConditionalBean.getSelectedKeywordList().get(Integer.valueOf(position)).getKeyword().length() != 0) {
                viewHolder.spinner.setEnabled(true);
            } else {
                viewHolder.spinner.setEnabled(false);
            }
            // Runs whenever the spinner's selection changes. It keeps the enabled state in line
            // with the keyword and stores the chosen condition into the bean for this position.
            viewHolder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    // Besides requiring a non-empty keyword, this check also rejects a keyword
                    // equal to the placeholder text. The inner test repeats the outer one, so the
                    // spinner ends up enabled exactly when the outer test passes.
                    if (keywordMemoFilterConditionalBean != null
                            && keywordMemoFilterConditionalBean.getSelectedKeywordList() != null
                            && keywordMemoFilterConditionalBean.getSelectedKeywordList().get(position) != null
                            && keywordMemoFilterConditionalBean.getSelectedKeywordList().get(Integer.valueOf(position)).getKeyword() != null
                            && keywordMemoFilterConditionalBean.getSelectedKeywordList().get(Integer.valueOf(position)).getKeyword().length() != 0
                            && !"タップして入力".equals(keywordMemoFilterConditionalBean.getSelectedKeywordList().get(position).getKeyword())) {
                        if (keywordMemoFilterConditionalBean != null
                                && keywordMemoFilterConditionalBean.getSelectedKeywordList() != null
                                && keywordMemoFilterConditionalBean.getSelectedKeywordList().get(position) != null
                                && keywordMemoFilterConditionalBean.getSelectedKeywordList().get(position).getKeyword() != null
                                && keywordMemoFilterConditionalBean.getSelectedKeywordList().get(Integer.valueOf(position)).getKeyword().length() != 0
                                && !"タップして入力".equals(keywordMemoFilterConditionalBean.getSelectedKeywordList().get(position).getKeyword())) {

                            viewHolder.spinner.setEnabled(true);
                        } else {
                            viewHolder.spinner.setEnabled(false);
                        }
                    } else {
                        viewHolder.spinner.setEnabled(false);
                    }
                    // The selected view is cast to TextView, which matches the simple_spinner_item
                    // layout used for the spinner.
                    TextView selectedItem = (TextView) view;
                    Log.e("TagFilterConditionlBean", "onItemSelected");
                    String[] mSpType = getResources().getStringArray(R.array.filterCondition);
                    // The entry at pos is compared by text with entries 1 and 2. Choosing either
                    // one hides the default check and switches the selected text to the highlight
                    // color.
                    if (mSpType[1].equals(mSpType[pos])) {
                        default_item_check.setVisibility(View.GONE);
                        selectedItem.setTextColor(getResources().getColor(R.color.user__rakuten_red));
                        spinnerListener.onclick(ItemCondition.INCLUDE, position);
                    } else if (mSpType[2].equals(mSpType[pos])) {
                        default_item_check.setVisibility(View.GONE);
                        selectedItem.setTextColor(getResources().getColor(R.color.user__rakuten_red));
                        spinnerListener.onclick(ItemCondition.NOT_INCLUDE, position);
                    } else {
                        spinnerListener.onclick(ItemCondition.NOT_SETTING, position);
                    }
                    // Reads the row's current keyword. If the row has no entry yet, an empty
                    // NOT_SETTING entry is created first.
                    String keyword = "";
                    try {
                        if (keywordMemoFilterConditionalBean != null && keywordMemoFilterConditionalBean.getSelectedKeywordList() != null
                                && keywordMemoFilterConditionalBean.getSelectedKeywordList().get(position) != null
                                && keywordMemoFilterConditionalBean.getSelectedKeywordList().get(position).getKeyword() != null) {
                            keyword = keywordMemoFilterConditionalBean.getSelectedKeywordList().get(position).getKeyword();
                        } else {
                            keywordMemoFilterConditionalBean.addselectedKeyWordMemoList(position, "", ItemCondition.NOT_SETTING);
                        }
                        Log.e("TagFilterConditionlBean", "keyword : " + keyword);
                        // Indexes 1 and 2 store INCLUDE or NOT_INCLUDE and keep the existing
                        // keyword. Both branches of each inner if write the same thing, because an
                        // empty keyword is passed as "".
                        if (1 == pos) {
                            default_item_check.setVisibility(View.GONE);
                            if (keyword.length() == 0) {
                                keywordMemoFilterConditionalBean.addselectedKeyWordMemoList(position, "", ItemCondition.INCLUDE);
                            } else {
                                keywordMemoFilterConditionalBean.addselectedKeyWordMemoList(position, keyword, ItemCondition.INCLUDE);
                            }
                        } else if (2 == pos) {
                            default_item_check.setVisibility(View.GONE);
                            if (keyword.length() == 0) {
                                keywordMemoFilterConditionalBean.addselectedKeyWordMemoList(position, "", ItemCondition.NOT_INCLUDE);
                            } else {
                                keywordMemoFilterConditionalBean.addselectedKeyWordMemoList(position, keyword, ItemCondition.NOT_INCLUDE);
                            }
                        } else {
                            // Index 0 stores NOT_SETTING and keeps the keyword in the bean. The
                            // spinner is disabled and the row is shown as the gray placeholder.
                            // For example, a row "a" reset to index 0 becomes ("a", NOT_SETTING),
                            // which buttonDecisionAction then drops.
                            viewHolder.spinner.setEnabled(false);
                            if (keyword.length() == 0) {
                                keywordMemoFilterConditionalBean.addselectedKeyWordMemoList(position, "", ItemCondition.NOT_SETTING);
                            } else {
                                keywordMemoFilterConditionalBean.addselectedKeyWordMemoList(position, keyword, ItemCondition.NOT_SETTING);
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
         * Caches the row's views so a recycled row skips the findViewById lookups.
         */
        private class ViewHolder {
            TextView text1;
            TextView text2;
            Spinner spinner;
            LinearLayout keyword_row_ll;
        }
    }

    /**
     * The row-tap callback, which reports the tapped row position to the activity.
     */
    public interface OnClickListener {
        void onclickListener(int position);
    }

    /**
     * Counts each char index whose code point falls in 0–255 as 1 and every other one as 2. For
     * example, "aあ" gives 1 + 2 = 3.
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

    /**
     * Encodes the string with the platform default charset and scans for two adjacent bytes that
     * are both -95. The first of the pair becomes 32, the remaining bytes shift left by one, and
     * the last byte becomes 32. A pair at the very end instead sets its second byte to 0. The
     * array length never changes. For example, [x, -95, -95, y] becomes [x, 32, y, 32].
     */
    public static final String removeFullWidthSpace(String str) {
        String s = null;
        try {
            byte[] bt = str.getBytes();
            for (int i = 0; i < bt.length; i++) {
                if (i + 1 >= bt.length)
                    break;
                if (bt[i] == -95 && bt[i + 1] == -95) {
                    bt[i] = 32;
                    if (i + 1 == bt.length - 1) {
                        bt[i + 1] = 0;
                    } else {
                        for (int j = i + 1; j + 1 < bt.length; j++) {
                            bt[j] = bt[j + 1];
                            if (j + 1 == bt.length - 1)
                                bt[j + 1] = 32;
                        }
                    }
                }
            }
            // The edited bytes are decoded with the same platform default charset used to encode
            // them.
            s = new String(bt);
        } catch (Exception e) {
            // If any step throws, a copy of the input is returned instead.
            s = new String(str);
        }
        return s;
    }
}
