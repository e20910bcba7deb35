/*
 * Lets the user choose tags to filter books by and hands the choice back to the calling activity.
 * onCreate restores the earlier choice from the "tagList" extra, then loads all tags and a book
 * count for each tag, and marks the matching rows. The ListView in multiple-choice mode holds the
 * check state. Its click listener keeps selectedTagList in step with that state, and
 * TagListAdapter draws check icons from it. The decision button finishes with selectedTagList as
 * the result.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.Tag;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ActivityBookFilterTagBinding;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Rows map to data by offset: position 0 is "unspecified", position 1 is "unset", and position p ≥
 * 2 is tagList.get(p - 2). The click listener, the load callback and getView all depend on this
 * layout.
 */
public class BookFilterTagActivity extends BookFilterBaseActivity {

    @Inject
    BookRepository bookRepository;

    @Inject
    TagRepository tagRepository;

    @Inject
    BookCountRepository bookCountRepository;

    /**
     * In this class it is used only by initShelfData.
     */
    @Inject
    BookShelvesRepository bookShelfsRepository;

    /**
     * Holds either real tags or the single marker tag for row 1; when empty, the result means row
     * 0, no tag filter.
     */
    private ArrayList<Tag> selectedTagList; // 送信するタグリスト
    private ActivityBookFilterTagBinding binding;
    private List<Tag> tagList; // Tagリスト
    /**
     * Filled in the same order as tagList, so tagCounts.get(i) is the count for tagList.get(i);
     * getView shows 0 for any index not filled yet.
     */
    private ArrayList<Integer> tagCounts; //Tagの数
    private BookShelf bookShelf;
    protected ListView listView;
    private int unSettingCountNumber = 0;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_tag);
        // Injection must come before the tagRepository subscription below, which would otherwise
        // run on a null field.
        getComponent().inject(this);

        binding.toolbar.toolbarTitle.setText(R.string.tag);
        binding.toolbar.buttonBack.setOnClickListener(v -> buttonBackAction());
        binding.toolbar.buttonEdit.setOnClickListener(v -> buttonDecisionAction());
        binding.toolbar.buttonEdit.setText(R.string.decision);

        // 呼び出し元から選択情報を引き継ぐ
        Intent intent = getIntent();
        // The caller must put an ArrayList<Tag> under "tagList". When the extra is absent, an
        // empty list is used instead, so later clear() and add() calls never meet null.
        selectedTagList = (ArrayList<Tag>) intent.getSerializableExtra("tagList");
        if (selectedTagList == null) {
            selectedTagList = new ArrayList<>();
        }
        Object object = intent.getSerializableExtra("bookSelect");

        if (object != null) {
            bookShelf = (BookShelf) object;
        }
        // リストビュー
        listView = binding.listView;
        // In multiple-choice mode the ListView flips the tapped row's check state before calling
        // the listener, so isCheck is the row's state after the tap.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        final TagListAdapter adapter = new TagListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // getCheckedItemPositions returns the list's live check-state array, so the clear()
            // below unchecks every row at once.
            SparseBooleanArray sparseBooleanArray = listView.getCheckedItemPositions();
            boolean isCheck = sparseBooleanArray.get(position, false);
            if (position == 0) {
                // タグ：未指定（選択をすべて解除）
                final int CheckedCount = sparseBooleanArray.size();
                sparseBooleanArray.clear();
                // Row 0 ends up checked when no state was recorded or the tap checked it, and
                // unchecked when the tap unchecked it; all other rows and selectedTagList are
                // emptied either way.
                if (CheckedCount == 0) {
                    listView.setItemChecked(0, true);
                } else if (isCheck) {
                    listView.setItemChecked(0, true);
                } else {
                    listView.setItemChecked(0, false);
                }
                selectedTagList.clear();
                adapter.notifyDataSetChanged();
            } else if (position == 1) {
                // タグ：未設定
                int listViewItemCount = listView.getCount();
                // Unchecks every row except row 1. For row 1, the first setItemChecked flips it to
                // !isCheck, and the next line reads that back and flips it again, so row 1 ends at
                // isCheck.
                for (int i = 0; i < listViewItemCount; i++) {
                    if (i != 1) {
                        listView.setItemChecked(i, false);
                    } else {
                        // 未設定行のチェック状態を手動で切り替える
                        if (isCheck) {
                            listView.setItemChecked(i, false);
                        } else {
                            listView.setItemChecked(i, true);
                        }
                        boolean checked = !sparseBooleanArray.get(position, false);
                        listView.setItemChecked(i, checked);

                    }
                }
                // Checking row 1 replaces the whole selection with one marker tag. Its id, name
                // and sortOrder are all 999999999 because the row 2+ branch matches all three
                // fields, while onCreate and isSelectedTag match by id alone.
                selectedTagList.clear();
                // 未設定を表すダミータグ(999999999)をselectedTagListに追加する
                Tag tag = new Tag();
                Timestamp timestamp = new Timestamp(999999999L);
                long longNumber = 999999999L;
                int intNumber = 999999999;
                String strNumber = "999999999";
                tag.id = longNumber;
                tag.name = strNumber;
                tag.registerDate = timestamp;
                tag.updateDate = timestamp;
                tag.sortOrder = intNumber;
                // The marker is stored only when row 1 ended up checked. Unchecking row 1 leaves
                // selectedTagList empty, which buttonDecisionAction returns as no tag filter.
                if (isCheck) {
                    addSelectedTag(tag);
                }
                adapter.notifyDataSetChanged();
            } else {
                // Any tag row clears the "unspecified" row, since a real tag choice overrides it.
                listView.setItemChecked(0, false);

                // 「未設定」が選択されている場合は、その選択を解除する
                for (int i = 0; i < selectedTagList.size(); i++) {
                    if (selectedTagList.get(i) == null) {
                        continue;
                    }
                    if (selectedTagList.get(i).id == 999999999L
                            && "999999999".equals(selectedTagList.get(i).name)
                            && selectedTagList.get(i).sortOrder.intValue() == 999999999) {
                        selectedTagList.remove(i);
                        listView.setItemChecked(1, false);
                        // Stops after the first removal, because remove(i) shifts the later
                        // entries down.
                        break;
                    }
                }

                // 他のアイテムは、checkboxチェック状態によりリストにセット処理
                boolean isChecked = sparseBooleanArray.get(position);
                // Tag rows are offset by the two fixed rows: position 2 is tagList index 0,
                // position 5 is index 3.
                Tag tag = tagList.get(position - 2);

                if (isChecked) {
                    // チェックボタンが押された場合はリストに追加
                    addSelectedTag(tag);
                } else {
                    // チェックを外した場合はリストから外す
                    removeSelectedTag(tag);
                }

                // もし何も選択しない場合は、未指定が自動的に選択される。
                if (CollectionUtil.isNullOrEmpty(selectedTagList)) {
                    listView.setItemChecked(0, true);
                    listView.setItemChecked(1, false);
                }
            }
            // getView reads the check icons from the ListView's state, so every tap ends with a
            // redraw.
            adapter.notifyDataSetChanged();
        });
        // Both lists start empty, so getCount reports only the two fixed rows until the load below
        // finishes.
        tagList = new ArrayList<>();
        tagCounts = new ArrayList<>();
        // タグリストと本の数を取得して、リストビューにセット
        subscriptions.add(tagRepository.getTagList().asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tags -> {
                    tagList.addAll(tags);
                    // タグ一覧を順番に、本の数を取得して、リストに値をセット
                    for (Tag tag : tagList) {
                        // Each count is awaited with toBlocking before the next tag is read, which
                        // keeps tagCounts in the same order as tagList.
                        int bookCount = bookCountRepository.getCountForTag(tag).asSingle().toBlocking().value();
                        tagCounts.add(bookCount);
                    }

                    // 一件も選択しない場合は、未指定を選択状態にする
                    if (CollectionUtil.isNullOrEmpty(selectedTagList)) {
                        listView.setItemChecked(0, true);
                    } else {
                        listView.setItemChecked(0, false);
                        // 「未設定」のみ選択されている場合
                        if (selectedTagList.size() == 1) {
                            // The marker is recognised here by id alone, while the tag-row branch
                            // of the click listener matches id, name and sortOrder.
                            if (selectedTagList.get(0).id == 999999999L) {
                                listView.setItemChecked(1, true);
                            }
                        }
                        // i starts at 1 and is raised before use, so the first tag maps to row 2.
                        // For tags [A, B], A sets row 2 and B sets row 3.
                        int i = 1;
                        for (Tag tag : tags) {
                            i += 1;
                            if(isSelectedTag(tag)){
                                listView.setItemChecked(i, true);
                                continue;
                            }
                            listView.setItemChecked(i, false);
                        }
                    }
                    // A redraw is needed after loading, because getCount, the labels and the
                    // counts all read tagList and tagCounts.
                    adapter.notifyDataSetChanged();
                }, this::showError));

    }
    /**
     * Collects every descendant shelf depth-first into sonAllList and returns that same list.
     * Example: A has children B and C, and B has child D; called with [A], it adds B and C, then
     * recurses on [B, C] and adds D, giving [B, C, D].
     */
    private List<BookShelf> initShelfData(List<BookShelf> bookShelfList, List<BookShelf> sonAllList) {
        for (int i = 0; i < bookShelfList.size(); i++) {
            List<BookShelf> sonList_temp = bookShelfsRepository.findSonBookshelfList(bookShelfList.get(i));
            if (sonList_temp != null && sonList_temp.size() != 0) {
                sonAllList.addAll(sonList_temp);
                initShelfData(sonList_temp, sonAllList);
            }
        }
        return sonAllList;
    }

    /**
     * Compares ids only, by a linear scan of selectedTagList.
     */
    private boolean isSelectedTag(Tag tag) {
        for (Tag t : selectedTagList) {
            if (t.id == tag.id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds without checking for duplicates; the click listener only calls this after a row becomes
     * checked.
     */
    private void addSelectedTag(Tag tag) {
        selectedTagList.add(tag);
    }

    /**
     * Removes only the first entry with the same id, and leaves the list unchanged when none
     * matches.
     */
    private void removeSelectedTag(Tag tag) {
        for (int i = 0; i < selectedTagList.size(); i++) {
            if (selectedTagList.get(i).id == tag.id) {
                selectedTagList.remove(i);
                break;
            }
        }
    }


    /**
     * 決定ボタンのアクション
     */
    protected void buttonDecisionAction() {

        // When selectedTagList is empty, no "tagList" extra is set at all. Otherwise the list is
        // sent as is, which may be just the row-1 marker tag.
        Intent intent = new Intent();

        if (CollectionUtil.isNotEmpty(selectedTagList)) {
            intent.putExtra("tagList", selectedTagList);
        }
        finishResultOK(intent);
    }

    /**
     * Keeps no data of its own and reads the outer tagList, tagCounts, listView and tagRepository
     * on every call.
     */
    private class TagListAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private String formatString;
        private String unspecifiedString;
        private String unsettingString;

        /**
         * The three strings are read once here and reused for every row.
         */
        public TagListAdapter(Context context) {
            this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.unspecifiedString = context.getResources().getString(R.string.message_unspecified);
            this.unsettingString = context.getResources().getString(R.string.message_unsetting);
            this.formatString = context.getResources().getString(R.string.format_name_with_count);
        }

        @Override
        public int getCount() {
            // The two fixed rows always count, even before any tags load.
            if (CollectionUtil.isNullOrEmpty(tagList)) {
                return 2;
            } else {
                return tagList.size() + 2;
            }
        }

        @Override
        public Integer getItem(int position) {
            if (position == 0) {
                return null;
            } else {
                return position;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row keeps its ViewHolder in the view's tag, which saves repeated
            // findViewById calls.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.layout_book_filter_row, parent, false);
                holder = new ViewHolder();
                holder.text = (TextView) convertView.findViewById(R.id.text);
                holder.check = (ImageView) convertView.findViewById(R.id.check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Tag tag = null;
            if (position > 1) {
                tag = tagList.get(position - 2);
            }
            long numberOfTagBookCount;

            if (position == 0) {
                holder.text.setText(unspecifiedString);
            } else if (position == 1) {
                // The count of untagged books is queried from tagRepository each time this row is
                // bound.
                int unSettingCount = tagRepository.findAllBookCountByNoTag();
                holder.text.setText(unsettingString + "("+unSettingCount+")");
            } else if (tag == null) {
                holder.text.setText(unspecifiedString);
            } else {
                numberOfTagBookCount = 0;
                // Guards against rows drawn before tagCounts holds the matching entry; such rows
                // show 0.
                if (position -2 < tagCounts.size()) {
                    int indent = position -2;
                    numberOfTagBookCount = tagCounts.get(indent);
                }
                // formatString receives the tag name and the count as a string.
                holder.text.setText(String.format(formatString, tag.name, String.valueOf(numberOfTagBookCount)));
            }

            // The check icon follows the ListView's check state, not selectedTagList.
            SparseBooleanArray checkedItemsPosition = listView.getCheckedItemPositions();
            if (checkedItemsPosition.get(position)) {
                holder.check.setVisibility(View.VISIBLE);
            } else {
                holder.check.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }

        private class ViewHolder {
            TextView text;
            ImageView check;
        }

    }
}
