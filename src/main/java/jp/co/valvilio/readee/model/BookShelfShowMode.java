/*
 * Lists three bookshelf display layouts, each with a check that compares identity against one
 * constant.
 */
package jp.co.valvilio.readee.model;

public enum BookShelfShowMode {

    GRID, LIST, GRID4ROW;

    public boolean isGrid() {
        return this == GRID;
    }

    public boolean isLIST() {
        return this == LIST;
    }

    public boolean isGRID4ROW() {
        return this == GRID4ROW;
    }
}
