/*
 * Shelf record returned after an edit, with parent id, order, level and several dates, all held as
 * text.
 */
package jp.co.valvilio.readee.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShelfEditInner extends CommonEntity {
  //Bookshelf information Beginning of return information (for bookshelf addition)
  public String id;
  public String name;
  public String code;
  public String pid;
  public String order;
  public String shelfLevel;
  public String updatedDate;
  public String createdDate;
  public String updateDatetime;

  /**
   * Filled from the JSON "condition" array and left empty when the reply omits that key; each
   * nested Condition holds only a type, two values and a date.
   */
  @SerializedName("condition") public List<Condition> condition = new ArrayList<>();

  public static class Condition {
    public Integer type;
    public String value1;
    public String value2;
    public String createDate;
  }
}
