/*
 * Shows a flattened tree of bookshelf nodes in a ListView, with an icon, level-based indentation
 * and a check mark per row. The constructor copies the given roots and all their descendants into
 * the backing list in depth-first pre-order. getView reads that list by position and reuses the
 * bookshelf row binding. Check marks come from the parent ListView's checked positions, so the
 * adapter must sit in a ListView with a choice mode set. Unlike the condition-showing adapter, it
 * has no header row, no condition text and no dependency injection.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.LinkedList;
import java.util.List;

import jp.co.valvilio.readee.databinding.LayoutBookshelfSelectItemBinding;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfPoint;

public class BookShelfSelectedAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private LinkedList<BookShelfPoint> bookShelfPointLinkedList = new LinkedList<BookShelfPoint>();
    private int retract;// indentation per level


    /**
     * Appends each root followed by its whole subtree, so A(B(C)) and D become A, B, C, D. A leaf
     * adds only itself.
     */
    public BookShelfSelectedAdapter(Context context, ListView listView, LinkedList<BookShelfPoint> realBookShelfPointLinkedList) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;

        for (BookShelfPoint point : realBookShelfPointLinkedList) {
            bookShelfPointLinkedList.add(point);
            if (point.get_childrenList().size() == 0) {
                bookShelfPointLinkedList.addAll(point.get_childrenList());
            } else {
                getChildren(point.get_childrenList());
            }
        }
        // Converts a 20 dp indent to pixels, rounding to nearest; density 1.5 gives (int)(30 +
        // 0.5) = 30.
        float scale = context.getResources().getDisplayMetrics().density;
        retract = (int) (20 * scale + 0.5f);
    }


    public LinkedList<BookShelfPoint> getBookShelfPointLinkedList() {
        return bookShelfPointLinkedList;
    }

    /**
     * Recursive helper that keeps each subtree contiguous by appending a node's descendants before
     * its next sibling; recursion depth equals tree depth.
     */
    public void getChildren(List<BookShelfPoint> childrenBookShelfPoints) {
        for (BookShelfPoint point : childrenBookShelfPoints) {
            bookShelfPointLinkedList.add(point);
            if (point.get_childrenList().size() == 0) {
                bookShelfPointLinkedList.addAll(point.get_childrenList());
            } else {
                getChildren(point.get_childrenList());
            }
        }
    }

    /**
     * @param position -  the rawPosition of item to expand / collapse
     */
    private void expandOrCollapse(int position) {

        // A null node or a leaf is ignored. Collapsing removes the row just below the node once
        // per child, since each removal shifts the next sibling up. Expanding inserts only direct
        // children after the node.
        BookShelfPoint treeNode = bookShelfPointLinkedList.get(position);
        if (treeNode != null && !treeNode.isLeaf()) {
            boolean isExpanded = treeNode.isExpand();
            if (isExpanded) {// collapse current position's children
                List<BookShelfPoint> children = treeNode.get_childrenList();
                for (int i = 0, size = children.size(); i < size; i++) {
                    BookShelfPoint childNode = children.get(i);
                    if (childNode.isExpand()) {
                        collapse(childNode, (position + 1));
                    }
                    bookShelfPointLinkedList.remove((position + 1));
                }
            } else {// expand current position's children
                List<BookShelfPoint> children = treeNode.get_childrenList();
                bookShelfPointLinkedList.addAll(position + 1, children);
            }
            treeNode.setIsExpand(!isExpanded);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the node's visible descendants, clearing deeper expanded children first, and marks
     * the node collapsed.
     */
    private void collapse(BookShelfPoint currentTreeNode, int position) {
        currentTreeNode.setIsExpand(false);
        List<BookShelfPoint> children = currentTreeNode.get_childrenList();
        for (int i = 0, size = children.size(); i < size; i++) {
            BookShelfPoint childNode = children.get(i);
            if (childNode.isExpand()) {
                collapse(childNode, position + 1);
            }
            bookShelfPointLinkedList.remove((position + 1));
        }
    }


    @Override
    public int getCount() {
        return bookShelfPointLinkedList.size();
    }

    @Override
    public Object getItem(int position) {
        // No clamp here: a position outside the list makes get throw IndexOutOfBoundsException.
        return bookShelfPointLinkedList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they shift whenever rows are added or removed.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutBookshelfSelectItemBinding binding;
        View view;
        // A new row keeps its binding in the view tag, so a recycled convertView reuses it without
        // inflating again.
        if (convertView == null) {
            binding = LayoutBookshelfSelectItemBinding.inflate(inflater, parent, false);
            // set view for later use
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            view = convertView;
            binding = (LayoutBookshelfSelectItemBinding) view.getTag();
        }

        BookShelfPoint bookShelfPoint = bookShelfPointLinkedList.get(position);

        // An icon value of -1 leaves whatever drawable the image view already holds; any other
        // value is used as a drawable resource id.
        if (bookShelfPoint.get_icon() == -1) {
            binding.image.setVisibility(View.VISIBLE);
        } else {
            binding.image.setVisibility(View.VISIBLE);
            binding.image.setImageResource(bookShelfPoint.get_icon());
        }


        // add a tag to distinguish the configuration button event
        binding.set.setTag(Integer.valueOf(position));
        binding.set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // adjusting left padding
        if (bookShelfPoint.get_level() == 1) {
            // Level 1 gets a fixed 30-pixel indent; deeper levels get level × retract, e.g. level
            // 2 at density 2.0 gives 80 pixels.
            view.setPadding(30, 5, 5, 5);
        } else {
            view.setPadding(bookShelfPoint.get_level() * retract, 5, 5, 5);
        }

        // set the selected check button - the getCheckedItemPositions() will return the selected item of
        // the rawPosition index - so we don't need to implement the logic
        ListView lv = (ListView) parent;
        // The checked set uses the same row indices as the backing list. getCheckedItemPositions
        // returns null when the ListView's choice mode is none.
        boolean isChecked = lv.getCheckedItemPositions().get(position, false);
        if (isChecked) {
            binding.setCheck.setVisibility(View.VISIBLE);
        } else {
            binding.setCheck.setVisibility(View.INVISIBLE);
        }

        return view;
    }
}
