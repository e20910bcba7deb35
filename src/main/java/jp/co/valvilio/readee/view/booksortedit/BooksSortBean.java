package jp.co.valvilio.readee.view.booksortedit;

/**
 * Element type of the sort-edit pager adapter's bean list; the adapter keeps the list but reads no
 * field of it.
 */
public class BooksSortBean {
}
