/*
 * A serializable name and count pair that starts as an empty name with count 0.
 */
package jp.co.valvilio.readee.data.model;

import java.io.Serializable;

public class BookFilterListItem implements Serializable {
  public String name = "";
  public int count = 0;

  public BookFilterListItem() {
  }
}
