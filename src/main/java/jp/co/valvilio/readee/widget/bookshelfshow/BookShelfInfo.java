package jp.co.valvilio.readee.widget.bookshelfshow;

/**
 * One shelf in the bookshelf tree: its server id, its parent's server id (0 for a top-level
 * shelf), the label shown in the list, its local shelf id (id2), the share flag and whether its
 * children are folded away.
 */
public class BookShelfInfo extends BookShelfPoint<Integer> {
    private int id;
    private int parentId;
    private String label;
    private int id2;
    private int shareFlag;

    public BookShelfInfo(int id, int parentId, String label) {
        this.id = id;
        this.parentId = parentId;
        this.label = label;
    }

    public BookShelfInfo(int id, int parentId, String label, int shareFlag) {
        this(id, parentId, label);
        this.shareFlag = shareFlag;
    }

    public BookShelfInfo(int id, int parentId, String label, int id2, int shareFlag) {
        this(id, parentId, label, shareFlag);
        this.id2 = id2;
    }

    public BookShelfInfo(int id, int parentId, String label, int id2, int shareFlag, boolean folded) {
        this(id, parentId, label, id2, shareFlag);
        setFoldFlag(folded);
    }

    @Override
    public Integer get_id() {
        return id;
    }

    @Override
    public Integer get_parentId() {
        return parentId;
    }

    @Override
    public Integer get_id2() {
        return id2;
    }

    /**
     * True when the given point is a child of this one.
     */
    @Override
    public boolean parent(BookShelfPoint param) {
        return param.get_parentId() != null && param.get_parentId().equals(id);
    }

    /**
     * True when the given point is this one's parent.
     */
    @Override
    public boolean child(BookShelfPoint param) {
        return param.get_id() != null && param.get_id().equals(parentId);
    }

    @Override
    public String get_label() {
        return label;
    }

    @Override
    public String getName() {
        return label;
    }

    @Override
    public boolean getFoldFlag() {
        return isFolded();
    }

    @Override
    public int getShareFlag() {
        return shareFlag;
    }

    public void setShareFlag(int shareFlag) {
        this.shareFlag = shareFlag;
    }
}
