/*
 * Turns a flat list of shelf points into a tree. Every pair is compared once to link parent and
 * child; then each point without a parent is returned as a root, and each point gets an icon based
 * on whether it has children. The input list is emptied before returning, so callers must keep the
 * returned roots.
 */
package jp.co.valvilio.readee.widget.bookshelfshow;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.readee.R;

public class BookShelfHelper {
    /**
     * Compares every unordered pair once, so 100 points make 4,950 checks. Children are appended
     * in input order, which sets sibling order. If parent returns true for a pair, the child test
     * is skipped for that pair.
     */
    public static List<BookShelfPoint> sortNodes(List<BookShelfPoint> sourcesList) {
        List<BookShelfPoint> result = new ArrayList<BookShelfPoint>();

        final int count = sourcesList.size();
        for (int i = 0; i < count; i++) {
            BookShelfPoint source = sourcesList.get(i);

            for (int j = i + 1; j < count; j++) {
                BookShelfPoint target = sourcesList.get(j);

                // 建立父子节点关系
                if (source.parent(target)) {
                    source.get_childrenList().add(target);
                    target.set_parent(source);
                } else if (source.child(target)) {
                    target.get_childrenList().add(source);
                    source.set_parent(target);
                }
            }
        }

        // Runs only after all links exist, because isRoot and isLeaf depend on the finished
        // relations.
        for (int i = 0; i < count; i++) {
            BookShelfPoint point = sourcesList.get(i);

            if (point.isRoot()) {
                result.add(point);
            }
            setNodeIcon(point);
        }

        // 清除所有的节点
        sourcesList.clear();
        return result;
    }

    /**
     * Points with children get the shelf icon. Leaves get -1, the value
     * BookShelfInfoAdapter.getView checks for.
     */
    private static void setNodeIcon(BookShelfPoint point) {
        if (!point.isLeaf()) {
            if (point.isExpand()) {
                point.set_icon(R.drawable.ic_shelficon);
            } else {
                point.set_icon(R.drawable.ic_shelficon);
            }
        } else {
            point.set_icon(-1);
        }
    }
}
