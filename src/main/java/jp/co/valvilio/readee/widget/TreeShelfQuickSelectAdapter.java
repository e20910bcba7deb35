/*
 * Flattens a tree of BookShelfPoint nodes into one list in depth-first pre-order and serves it as
 * ListView rows. Each row is indented by its level and marked when the ListView reports its
 * position checked. The constructor builds the full list through getChildren. expandOrCollapse and
 * collapse later insert or remove a node's descendants right after its row, so the list order
 * keeps matching the tree, then refresh the view.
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

public class TreeShelfQuickSelectAdapter extends BaseAdapter {
    /**
     * Rows in display order; an index here is the ListView position, so every insert or remove
     * shifts the rows after it.
     */
    private LinkedList<BookShelfPoint> bookShelfPointLinkedList = new LinkedList<>();
    private LayoutInflater inflater;
    private int retract;
    private Context context;

    /**
     * Adds each root followed by its whole subtree, so a parent always comes before its
     * descendants. The listView argument is not stored.
     */
    public TreeShelfQuickSelectAdapter(Context context, ListView listView, LinkedList<BookShelfPoint> bookShelfPointList) {
        inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        for (BookShelfPoint bookShelfPoint : bookShelfPointList) {
            bookShelfPointLinkedList.add(bookShelfPoint);
            if (bookShelfPoint.get_childrenList().size() == 0) {
                bookShelfPointLinkedList.addAll(bookShelfPoint.get_childrenList());
            } else {
                getChildren(bookShelfPoint.get_childrenList());
            }
        }

        // Converts 20 dp to pixels with rounding: at density 2.0, 20*2+0.5 = 40.5, which truncates
        // to 40.
        final float scale = context.getResources().getDisplayMetrics().density;
        retract = (int) (20 * scale + 0.5f);
    }

    /**
     * Returns the live list, so changes made through it change the rows shown.
     */
    public LinkedList<BookShelfPoint> getBookShelfPointLinkedList() {
        return bookShelfPointLinkedList;
    }

    /**
     * Appends each node, then recurses into its children, adding nodes in pre-order; a leaf's
     * empty list adds nothing. The parameter shadows the field, hence the this. prefix.
     */
    public void getChildren(List<BookShelfPoint> bookShelfPointLinkedList) {
        for (BookShelfPoint bookShelfPointE : bookShelfPointLinkedList) {
            this.bookShelfPointLinkedList.add(bookShelfPointE);
            if (bookShelfPointE.get_childrenList().size() == 0) {
                this.bookShelfPointLinkedList.addAll(bookShelfPointE.get_childrenList());
            } else {
                getChildren(bookShelfPointE.get_childrenList());
            }
        }
    }

    /**
     * For a non-leaf row that is expanded, removes its direct children from position+1 one at a
     * time. Any expanded child is collapsed first, so its descendants, which sit right after it,
     * go before it does. For a collapsed row, inserts the direct children after it. Null rows and
     * leaf rows change nothing.
     */
    private void expandOrCollapse(int position) {
        BookShelfPoint bookShelfPoint = bookShelfPointLinkedList.get(position);
        if (bookShelfPoint != null) {
            if (!bookShelfPoint.isLeaf()) {
                boolean currentExpand = bookShelfPoint.isExpand();
                if (currentExpand) {
                    List<BookShelfPoint> childrenList = bookShelfPoint.get_childrenList();
                    int childrenSize = childrenList.size();
                    for (int i = 0; i < childrenSize; i++) {
                        BookShelfPoint bookShelfItemChild = childrenList.get(i);
                        if (bookShelfItemChild.isExpand()) {
                            collapse(bookShelfItemChild, position + 1);
                        }
                        bookShelfPointLinkedList.remove(position + 1);
                    }
                } else {
                    bookShelfPointLinkedList.addAll(position + 1, bookShelfPoint.get_childrenList());
                }
                bookShelfPoint.setIsExpand((!currentExpand));

                notifyDataSetChanged();
            }
        }
    }

    /**
     * The node sits at structureIndex, so its children start at structureIndex+1. The depth-first
     * recursion clears an expanded child's rows before that child itself is removed.
     */
    private void collapse(BookShelfPoint parentBookShelfItem, int structureIndex) {
        parentBookShelfItem.setIsExpand(false);
        List<BookShelfPoint> childrenList = parentBookShelfItem.get_childrenList();
        int childrenSize = childrenList.size();
        for (int i = 0; i < childrenSize; i++) {
            BookShelfPoint bookShelfItemChild = childrenList.get(i);
            if (bookShelfItemChild.isExpand()) {
                collapse(bookShelfItemChild, structureIndex + 1);
            }
            bookShelfPointLinkedList.remove(structureIndex + 1);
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

    /**
     * The id is the position, so ids change whenever rows are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final LayoutBookshelfSelectItemBinding binding;
        View reuseView;

        // Inflates only for new rows and keeps the binding in the tag, so recycled views skip
        // inflation.
        if (convertView == null) {
            binding = LayoutBookshelfSelectItemBinding.inflate(inflater, parent, false);
            reuseView = binding.getRoot();
            reuseView.setTag(binding);
        } else {
            binding = (LayoutBookshelfSelectItemBinding) convertView.getTag();
            reuseView = convertView;
        }

        final BookShelfPoint itemData = bookShelfPointLinkedList.get(position);
        // An icon value of -1 means no image; GONE also frees its space.
        if (itemData.get_icon() == -1) {
            binding.image.setVisibility(View.GONE);
        } else {
            binding.image.setVisibility(View.VISIBLE);
            binding.image.setImageResource(itemData.get_icon());
        }

        binding.set.setTag(position);

        binding.set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Level 1 gets a fixed 30 px inset; deeper levels get level times the step, e.g. level 3
        // with a 40 px step gives 120 px.
        if (itemData.get_level() == 1) {
            reuseView.setPadding(30, 5, 5, 5);
        } else {
            reuseView.setPadding(itemData.get_level() * retract, 5, 5, 5);
        }

        // Checked state comes from the parent, which must be a ListView. INVISIBLE keeps the
        // mark's space so the row layout does not shift.
        if (((ListView)parent).getCheckedItemPositions().get(position, false)) {
            binding.setCheck.setVisibility(View.VISIBLE);
        } else {
            binding.setCheck.setVisibility(View.INVISIBLE);
        }

        return reuseView;
    }

}
