package jp.co.valvilio.readee.data.entity;

/**
 * Row id of a book-to-shelf link and its sort order, which is null when the book was never sorted.
 */
public class SortIdAndOrder {
  public long id;
  public Long sortOrder;

  public SortIdAndOrder(long id, Long sortOrder) {
    this.id = id;
    this.sortOrder = sortOrder;
  }
}
