/*
 * Backs a ListView that shows bookshelves as an indented tree. The constructor flattens the given
 * roots depth-first into one linked list, so each row is a shelf followed by its descendants.
 * getView binds each row's label, icon and an indent based on the shelf's level, and gives every
 * row except the first a two-item overflow menu. expandOrCollapse, collapse, removeItem and
 * exchange edit that list in place, and each change is followed by notifyDataSetChanged so the
 * list view redraws.
 */
package jp.co.valvilio.readee.widget.bookshelfshow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.ActionMenuView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.databinding.LayoutBookshelfItemBinding;

public class BookShelfInfoAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Rows in display order. An index into this list is the row position used by getView,
     * getItemId and the menu callbacks.
     */
    private LinkedList<BookShelfPoint> bookShelfPointLinkedList = new LinkedList<BookShelfPoint>();
    private LayoutBookshelfItemBinding binding;
    private Context context;
    /**
     * Left indent per tree level, in pixels.
     */
    private int retract;

    /**
     * Adds each root and then its whole subtree in pre-order. For example, roots A and B, where A
     * has child A1, give rows A, A1, B.
     */
    public BookShelfInfoAdapter(Context mContext, ListView typeFaceListView, LinkedList<BookShelfPoint> nodeLists) {
        inflater = LayoutInflater.from(mContext);
        this.context = mContext;
        for (BookShelfPoint node : nodeLists) {
            bookShelfPointLinkedList.add(node);
            if (node.get_childrenList().size() == 0) {
                bookShelfPointLinkedList.addAll(node.get_childrenList());
            } else {
                getChildren(node.get_childrenList());
            }
        }
        // Converts 20dp to pixels, rounded to the nearest pixel. At density 2.625, 20 × 2.625 +
        // 0.5 = 53.0, which casts to 53.
        float density = mContext.getResources().getDisplayMetrics().density;
        retract = (int) (20 * density + 0.5f);
    }

    /**
     * Appends each child and recurses into it before moving to the next sibling. The recursion
     * depth equals the depth of the tree.
     */
    public void getChildren(List<BookShelfPoint> children) {

        for (BookShelfPoint node : children) {
            bookShelfPointLinkedList.add(node);
            if (node.get_childrenList().size() == 0) {
                bookShelfPointLinkedList.addAll(node.get_childrenList());
            } else {
                getChildren(node.get_childrenList());
            }
        }
    }

    public void bookShelfDelete(String id, String label, int position) {

    }

    /**
     * Removes only the row at position; rows of that shelf's children stay in the list. Throws
     * IndexOutOfBoundsException if position is outside 0 to getCount() − 1.
     */
    public void removeItem(int position) {
        bookShelfPointLinkedList.remove(position);
        notifyDataSetChanged();
    }

    public void bookShelfEdit(String id) {
    }

    /**
     * Leaf rows are ignored. Expanding inserts the shelf's direct children right after its row.
     * Collapsing removes one row at position + 1 per direct child, and before each removal folds
     * away that child's own rows if it is expanded.
     */
    private void expandOrCollapse(int position) {
        BookShelfPoint item = bookShelfPointLinkedList.get(position);
        if (item != null) {
            if (item.isLeaf()) {
                return;
            }

            boolean isExpand = item.isExpand();

            // Example: row 3 has child C1, which is expanded with two children, and child C2.
            // collapse(C1, 4) removes row 5 twice, then row 4 (C1) is removed; C2 has now shifted
            // to row 4 and is removed as well.
            if (isExpand) { // collapse

                List<BookShelfPoint> childrenList = item.get_childrenList();
                int childrenCount = childrenList.size();
                for (int i = 0; i < childrenCount; i++) {
                    BookShelfPoint node = childrenList.get(i);
                    if (node.isExpand()) {
                        collapse(node, position + 1);
                    }

                    bookShelfPointLinkedList.remove(position + 1);
                }
            } else { // expand
                // Inserts only direct children. Deeper rows appear when their own parent row is
                // expanded.
                bookShelfPointLinkedList.addAll(position + 1, item.get_childrenList());
            }

            item.setIsExpand(!isExpand);
            notifyDataSetChanged();
        }
    }

    /**
     * position is param's own row, so its descendants are expected directly after it. Each child's
     * subtree is removed before the child itself, which keeps position + 1 pointing at the next
     * child.
     */
    private void collapse(BookShelfPoint param, int position) {
        param.setIsExpand(false);

        List<BookShelfPoint> childrenList = param.get_childrenList();
        int childrenCount = childrenList.size();
        for (int i = 0; i < childrenCount; i++) {
            BookShelfPoint node = childrenList.get(i);
            if (node.isExpand()) {
                collapse(node, position + 1);
            }

            bookShelfPointLinkedList.remove(position + 1);
        }
    }

    @Override
    public int getCount() {
        return bookShelfPointLinkedList.size();
    }

    @Override
    public Object getItem(int position) {
        return bookShelfPointLinkedList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, so ids change whenever rows are inserted, removed or swapped.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutBookshelfItemBinding binding;
        // Keeps the binding in the view's tag, so a recycled row reuses its views instead of
        // inflating the layout again.
        if (convertView == null) {
            binding = LayoutBookshelfItemBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (LayoutBookshelfItemBinding) convertView.getTag();
        }

        BookShelfPoint node = bookShelfPointLinkedList.get(position);

        binding.shelf.setText(node.get_label());
        binding.selfText.setText(node.get_label());
        // -1 is the icon BookShelfHelper gives a shelf with no children. In that case no image
        // resource is set here.
        if (node.get_icon() == -1) {
            binding.image.setVisibility(View.VISIBLE);
        } else {
            binding.image.setVisibility(View.VISIBLE);
            binding.image.setImageResource(node.get_icon());
        }

        // Level-1 rows get a fixed left padding of 30 pixels. Deeper rows get level × retract:
        // level 3 with retract 53 gives 159 pixels.
        if (node.get_level() == 1) {
            convertView.setPadding(30, 5, 5, 5);
        } else {
            convertView.setPadding(node.get_level() * retract, 5, 5, 5);
        }

        // Cleared first because a recycled row may still hold another row's menu items.
        binding.menu.getMenu().clear();
        if (position != 0) {
            binding.menu.setPopupTheme(R.style.AppTheme);
            binding.menu.getMenu().add(Menu.NONE, 0, Menu.NONE, "設定.編集.移動");
            binding.menu.getMenu().add(Menu.NONE, 1, Menu.NONE, "削除");
            binding.menu.setOverflowIcon(context.getResources().getDrawable(R.drawable.ic_more_vert_black_alpha_54_24dp));
            binding.menu.setOnMenuItemClickListener(new ActionMenuView.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Ids 0 and 1 match the ids given to the two add calls above. The shelf is
                    // looked up again at click time, using the position captured when the row was
                    // bound.
                    switch (item.getItemId()) {
                        case 0:

                            bookShelfEdit(String.valueOf(
                                   bookShelfPointLinkedList.get(position).get_id())
                            );

                            break;
                        case 1:
                            bookShelfDelete(String.valueOf(bookShelfPointLinkedList.get(position).get_id())
                                    , String.valueOf(bookShelfPointLinkedList.get(position).get_label()), position);

                            break;
                    }
                    return true;
                }
            });
        }
        return convertView;
    }

    /**
     * Swaps two rows only when they have the same level and the same parent id, so a shelf can
     * move only among its siblings. Otherwise it returns false and leaves the list unchanged. The
     * first row's get_parentId must be non-null, because equals is called on it.
     */
    public boolean exchange(int undoIndex, int currentIndex) {
        BookShelfPoint undoInfo = bookShelfPointLinkedList.get(undoIndex);
        BookShelfPoint currentInfo = bookShelfPointLinkedList.get(currentIndex);
        if (undoInfo.get_level() == currentInfo.get_level() && undoInfo.get_parentId().equals(currentInfo.get_parentId())) {
            Collections.swap(bookShelfPointLinkedList, undoIndex, currentIndex);
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    /**
     * Returns the adapter's own list rather than a copy. Changes made through it show on screen
     * only after notifyDataSetChanged.
     */
    public LinkedList<BookShelfPoint> getBookShelfPointLinkedList() {
        return bookShelfPointLinkedList;
    }

}
