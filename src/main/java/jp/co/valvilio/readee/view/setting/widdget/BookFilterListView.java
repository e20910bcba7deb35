/*
 * Shows a multiple-choice list whose first row stands for no filter (unspecified) and whose later
 * rows show each item's name with its count. Selection is held twice: the ListView's checked
 * positions drive the checkmarks, while selectedList holds the chosen items, matched by name. init
 * must run first, since it creates the adapter and selectedList; setListItems then supplies rows,
 * and update copies selectedList into checked positions. Click handling and update keep row 0
 * checked when selectedList is empty and unchecked otherwise.
 */
package jp.co.valvilio.readee.view.setting.widdget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.readee.R;

/**
 * 選択可能な絞り込み用リスト
 * 絞込なし／絞込あり を表示することができます
 */
public class BookFilterListView extends ListView {

    /**
     * Rows after the unspecified one; row i+1 shows listItems.get(i). Null until setListItems is
     * called.
     */
    private List<BookFilterListItem> listItems;

    private ListAdapter adapter;

    /**
     * Chosen items; empty means no filter. Matching is by name, so entries need not be the same
     * objects as those in listItems.
     */
    private ArrayList<BookFilterListItem> selectedList;

    public BookFilterListView(Context context) {
        super(context);
    }

    public BookFilterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookFilterListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BookFilterListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 初期化処理
     *
     * @param context   コンテキスト
     * @param initItems 初期状態で選択状態にする項目
     */
    public void init(Context context, List<BookFilterListItem> initItems) {

        // 複数選択モード
        setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        // アダプターセット
        adapter = new ListAdapter(context, this);
        setAdapter(adapter);

        // 選択済みリスト初期化
        selectedList = new ArrayList<>();
        // A null initItems starts with nothing chosen, which update shows as the unspecified row
        // checked.
        if (initItems != null) {
            selectedList.addAll(initItems);
        }

        // In multiple-choice mode the ListView toggles the clicked row's checked state before this
        // listener runs, so checkedItems already holds the new state.
        setOnItemClickListener((parent, view, position, id) -> {
            final SparseBooleanArray checkedItems = BookFilterListView.this.getCheckedItemPositions();
            switch (adapter.getItemType(position)) {
                case ListAdapter.ROW_TYPE_PUBLISHER:
                    // 選択状態チェック
                    boolean isSelected = checkedItems.get(position, false);
                    // 項目アイテムを取得
                    BookFilterListItem item = adapter.getItem(position);

                    // 選択状態更新
                    if (isSelected) {
                        // Row now checked means add, unchecked means remove by name; row 0 is then
                        // re-checked only if this emptied selectedList, e.g. unchecking the single
                        // chosen item.
                        BookFilterListView.this.addSelectedItem(item);
                    } else {
                        BookFilterListView.this.removeSelectedItem(item);
                    }

                    // 未指定項目のステータスを更新
                    BookFilterListView.this.setItemChecked(0, isSelectedUnspecified());
                    break;

                // The click has just toggled row 0, possibly off, so it is forced back on;
                // choosing unspecified unchecks every other row and empties selectedList.
                case ListAdapter.ROW_TYPE_UNSPECIFIED:
                    // 未指定項目は常に有効状態になります
                    BookFilterListView.this.setItemChecked(0, true);

                    // 選択された項目(未指定を除く)を未選択状態にします
                    final int size = adapter.getCount();
                    for (int i = 1; i < size; i++) {
                        BookFilterListView.this.setItemChecked(i, false);
                    }

                    // 選択項目をクリアします
                    BookFilterListView.this.checkClear();
                    break;

                default:
                    break;
            }

            // Redraw so getView refreshes each checkmark from the checked positions.
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * 選択項目のリストを取得します。
     *
     * @return 選択項目のリスト
     */
    public ArrayList<BookFilterListItem> getSelectedList() {
        // Returns the live list, not a copy; changes made by the caller change this view's
        // selection.
        return this.selectedList;
    }

    /**
     * チェック項目をクリアします。
     * 未指定項目のみが選択されている状態にします。
     */
    public void checkClear() {
        selectedList.clear();
    }

    /**
     * 未指定項目が選択されているかチェックします。
     *
     * @return 未指定項目が選択されていればtrue されていなければfalse
     */
    public boolean isSelectedUnspecified() {
        return selectedList.size() == 0;
    }

    /**
     * 項目リストの設定
     */
    public void setListItems(List<BookFilterListItem> list) {
        this.listItems = list;
        // Requires init to have run, as update uses adapter and selectedList.
        this.update();
    }

    /**
     * Copies selectedList into checked positions. With a selection, list item i goes to row i+1,
     * hence pos is incremented before use: items A and B with B chosen give row 1 unchecked, row 2
     * checked. With no selection only row 0 is set and other rows keep their state.
     */
    public void update() {
        // 未指定項目のステータスを更新
        if (isSelectedUnspecified()) {
            this.setItemChecked(0, true);
        } else {
            this.setItemChecked(0, false);
            int pos = 0;
            for (BookFilterListItem item : this.listItems) {
                pos++;
                setItemChecked(pos, this.isSelectedItem(item));
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 項目が選択されているかチェックします。
     *
     * @param item 項目アイテム
     * @return 項目アイテムが選択されていればtrue されていなければfalse
     */
    public boolean isSelectedItem(BookFilterListItem item) {
        // 項目名で一致をチェック
        for (BookFilterListItem selectedItem : selectedList) {
            // Compares names with equals, so any entry with the same name matches even if it is a
            // different object.
            if (selectedItem.name.equals(item.name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 項目アイテムを選択リストに追加
     *
     * @param item 項目アイテム
     */
    public void addSelectedItem(BookFilterListItem item) {
        // No duplicate check; the click handler only adds when a row has just become checked.
        selectedList.add(item);
    }

    /**
     * 項目アイテムを選択リストから削除
     *
     * @param item 項目アイテム
     */
    public void removeSelectedItem(BookFilterListItem item) {
        // 項目名で一致をチェック
        for (int i = 0; i < selectedList.size(); ++i) {
            BookFilterListItem selectedItem = selectedList.get(i);
            if (selectedItem.name.equals(item.name)) {
                // Removes only the first entry with that name, then stops, which also avoids
                // reading indexes shifted by the removal.
                selectedList.remove(i);
                break;
            }
        }
    }

    /**
     * Position 0 is the unspecified row and each later position p shows listItems.get(p - 1);
     * checkmarks come from listView's checked positions, not from selectedList.
     */
    private class ListAdapter extends BaseAdapter {

        /**
         * 未指定項目
         */
        private static final int ROW_TYPE_UNSPECIFIED = 1;

        /**
         * 出版社項目(動的)
         */
        private static final int ROW_TYPE_PUBLISHER = 2;

        private ListView listView;

        private LayoutInflater layoutInflater;

        private String unspecifiedString;
        private String formatNameWithCount;

        public ListAdapter(Context context, ListView listView) {
            this.listView = listView;

            Resources resources = context.getResources();

            this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            unspecifiedString = resources.getString(R.string.message_unspecified);
            formatNameWithCount = resources.getString(R.string.format_name_with_count);
        }

        @Override
        public int getCount() {
            // Adds one for the unspecified row: 3 items give 4 rows, while null or empty gives
            // only the unspecified row.
            return (listItems != null && !listItems.isEmpty()) ? listItems.size() + 1 : 1;
        }

        @Override
        public BookFilterListItem getItem(int position) {
            // Position 0 yields null, so callers check the row type first.
            if (getItemType(position) != ROW_TYPE_PUBLISHER) {
                // 未指定項目のデータは返しません
                return null;
            }
            return listItems.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;

            if (view == null) {
                // Inflates only when no recycled view is given; the holder caches the two child
                // views on the view's tag.
                view = layoutInflater.inflate(R.layout.layout_book_filter_row, parent, false);
                holder = new ViewHolder();
                holder.text = view.findViewById(R.id.text);
                holder.check = view.findViewById(R.id.check);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            switch (getItemType(position)) {
                case ROW_TYPE_UNSPECIFIED:
                    holder.text.setText(unspecifiedString);
                    break;

                case ROW_TYPE_PUBLISHER:
                    BookFilterListItem item = getItem(position);
                    // The format string receives the name, then the count.
                    holder.text.setText(String.format(formatNameWithCount, item.name, item.count));
                    break;
                default:
                    break;
            }

            // Selection is shown by the icon's visibility; GONE also removes the icon's space from
            // the row.
            if (listView.getCheckedItemPositions().get(position)) {
                holder.check.setVisibility(View.VISIBLE);
            } else {
                holder.check.setVisibility(View.GONE);
            }
            return view;
        }

        public int getItemType(int position) {
            // Any position other than 0, even one out of range, is treated as an item row.
            return (position == 0) ? ROW_TYPE_UNSPECIFIED : ROW_TYPE_PUBLISHER;
        }

        private class ViewHolder {
            TextView text;
            ImageView check;
        }
    }
}
