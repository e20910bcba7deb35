/*
 * Holds a list of book ids; getList and setList read or replace the whole list, which starts out
 * null.
 */
package jp.co.valvilio.readee.data.entity;

import java.util.ArrayList;

public class NeedSyncBook {
  private ArrayList<Long> syncedBookIdList;

  public ArrayList<Long> getList() {
    return syncedBookIdList;
  }

  public void setList(ArrayList<Long> bookList) {
    this.syncedBookIdList = bookList;
  }
}
