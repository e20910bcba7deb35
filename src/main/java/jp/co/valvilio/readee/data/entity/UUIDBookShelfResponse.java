/*
 * Bundles two bookshelf lists, a refresh flag and a uuid string; the constructor sets all four,
 * and each has a getter and a setter.
 */
package jp.co.valvilio.readee.data.entity;

import java.util.List;

import jp.co.valvilio.readee.data.model.BookShelf;

public class UUIDBookShelfResponse {
  private boolean needRefresh;
  private String uuid;

  private List<BookShelf> conditionChangeList;//条件変更Bookshelf list

  private List<BookShelf> checkChangeList;//Checkし直ししたList

  /**
   * Parameters come in this order: the two lists, then needRefresh, then uuid; the lists are
   * stored by reference, so later changes by the caller show here.
   */
  public UUIDBookShelfResponse(List<BookShelf> conditionChangeList, List<BookShelf> checkChangeList, boolean needRefresh, String uuid){
    this.conditionChangeList = conditionChangeList;
    this.checkChangeList = checkChangeList;
    this.needRefresh = needRefresh;
    this.uuid = uuid;
  }

  /**
   * Holds the value from the constructor until setNeedRefresh replaces it.
   */
  public boolean isNeedRefresh() {
    return needRefresh;
  }

  public void setNeedRefresh(boolean needRefresh) {
    this.needRefresh = needRefresh;
  }

  public String getUuid() {
    return uuid;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  /**
   * Returns the stored list itself, which is null if null was passed in.
   */
  public List<BookShelf> getConditionChangeList() {
    return conditionChangeList;
  }

  public void setConditionChangeList(
      List<BookShelf> conditionChangeList) {
    this.conditionChangeList = conditionChangeList;
  }

  public List<BookShelf> getCheckChangeList() {
    return checkChangeList;
  }

  public void setCheckChangeList(
      List<BookShelf> checkChangeList) {
    this.checkChangeList = checkChangeList;
  }
}
