/*
 * Gson fills conditions from the JSON "condition" array; it starts empty, so a reply that omits
 * that key yields an empty list rather than null.
 */
package jp.co.valvilio.readee.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Get the bookshelf information of the response (to return bookshelf creation)
 */
public class ShelfAddInner extends CommonEntity {
  public String id;
  public String name;
  public String readee_user_id;
  public String code;
  public String shelf_level;
  public String sort_order;
  public String created_at;
  public String updated_at;
  public boolean is_default;
  public boolean auto_delete_flag;
  public String parent_bookshelf_id;
  public String bookshelfMemo;

  @SerializedName("condition") public List<Condition> conditions = new ArrayList<>();

  /**
   * Nested condition with a numeric type, two values, a normalized value, a date and two flags;
   * unlike the top-level Condition it reads the flags as plain booleans with no adapter.
   */
  public static class Condition {
    public Integer type;
    public String value1;
    public String value2;
    public String createDate;
    public String normalizeValue;
    public boolean isAnd;
    public boolean isNotIncluded;
    public String yearRound;
  }

}
