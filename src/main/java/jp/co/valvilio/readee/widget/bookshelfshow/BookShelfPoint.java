/*
 * Abstract tree node for one bookshelf. Subclasses supply the ids, label and name, plus the parent
 * and child tests that BookShelfHelper uses to link nodes. This class keeps the links, the display
 * state and the filter condition data. The level is worked out lazily from the parent chain, and
 * the expand and fold setters also change the icon the list adapter shows.
 */
package jp.co.valvilio.readee.widget.bookshelfshow;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.view.setting.BookFilterLogic2;

public abstract class BookShelfPoint<T> {
    private int _level = -1;// 节点的级别，根节点为1
    private List<BookShelfPoint> _childrenList = new ArrayList<BookShelfPoint>(); // 子节点的数据集合
    private BookShelfPoint _parent;// 父节点
    private int _icon;// 节点显示的图标
    /**
     * Nodes start collapsed. The adapter's expandOrCollapse and collapse change this value.
     */
    private boolean isExpand = false;
    /**
     * Read back by isFolded and set only through setFoldFlag, which also picks the icon.
     */
    private boolean foldFlag;
    private int shareFlag;
    private String name;
    private BookFilterLogic2.ConditionHolder2 condition;
    private String conditionText;
    private String ratingText;

    public BookFilterLogic2.ConditionHolder2 getCondition() {
        return condition;
    }

    public void setCondition(BookFilterLogic2.ConditionHolder2 condition) {
        this.condition = condition;
    }

    public String getConditionText() {
        return conditionText;
    }

    public void setConditionText(String conditionText) {
        this.conditionText = conditionText;
    }

    public String getRatingText() {
        return ratingText;
    }

    public void setRatingText(String ratingText) {
        this.ratingText = ratingText;
    }

    public abstract T get_id();

    public abstract T get_parentId();

    public abstract T get_id2();

    /**
     * BookShelfHelper treats true as "param is a child of this node" and links them that way.
     */
    public abstract boolean parent(BookShelfPoint param);

    /**
     * True makes BookShelfHelper add this node to param's children and set param as its parent.
     */
    public abstract boolean child(BookShelfPoint param);

    public abstract String get_label();

    public abstract String getName();
    public abstract boolean getFoldFlag();
    public abstract int getShareFlag();

    /**
     * 获取level
     */
    public int get_level() {
        if (_level == -1) { // 当没有被初始化时
            int lev = 1;
            if (_parent != null) {
                lev = _parent.get_level() + 1;
            }
            this._level = lev;
            return _level;
        }
        return _level;
    }

    public void set_level(int _level) {
        this._level = _level;
    }

    public List<BookShelfPoint> get_childrenList() {
        return _childrenList;
    }

    public void set_childrenList(List<BookShelfPoint> _childrenList) {
        this._childrenList = _childrenList;
    }

    public BookShelfPoint get_parent() {
        return _parent;
    }

    public void set_parent(BookShelfPoint _parent) {
        this._parent = _parent;
    }

    public int get_icon() {
        return _icon;
    }

    public void set_icon(int _icon) {
        this._icon = _icon;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Sets the shelf icon whether the node is expanded or not. This replaces any icon chosen
     * earlier by setFoldFlag or BookShelfHelper, including -1.
     */
    public void setIsExpand(boolean isExpand) {
        this.isExpand = isExpand;

         if (isExpand) {
             _icon = R.drawable.ic_shelficon;
         } else {
             _icon = R.drawable.ic_shelficon;
         }
    }

    public boolean isRoot() {
        return _parent == null;
    }

    /**
     * True when the node has no children. Because BookShelfHelper fills the child list, the result
     * is meaningful only after sortNodes has run.
     */
    public boolean isLeaf() {
        return _childrenList.size() > 0 ? false : true;
    }

    /**
     * Whichever of setFoldFlag, setIsExpand or set_icon runs last decides the icon that is shown.
     */
    public void setFoldFlag(boolean foldFlag) {
        this.foldFlag = foldFlag;

        if(foldFlag) {
            _icon = R.drawable.ic_shelficon_fold;
        }else{
            _icon = R.drawable.ic_shelficon_expand;
        }
    }

    /**
     * Returns the stored flag, which is separate from the value the subclass returns from
     * getFoldFlag.
     */
    public boolean isFolded() {
        return foldFlag;
    }

}
