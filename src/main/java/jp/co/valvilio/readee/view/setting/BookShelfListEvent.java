/*
 * Immutable event for the bookshelf list that carries an action type, the list position it
 * concerns and an untyped payload.
 */
package jp.co.valvilio.readee.view.setting;

/**
 *  本棚リスト用イベント
 */
public class BookShelfListEvent {
    public final Type type;
    public final int position;
    public final Object obj;

    public enum Type{
        SELECTED,
        DELETE,
        TOSHELF
    }

    public BookShelfListEvent(Type type, int position, Object obj) {
        this.type = type;
        this.position = position;
        this.obj = obj;
    }

}
