package jp.co.valvilio.readee.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Information such as bookshelf corresponding to bookshelf edit / delete / add is included
 * The returns of the movement / copy (move to)
 * User information, including bookshelf editing, etc. for updating
 */
public class ShelfEdit extends CommonEntity {
    /**
     * Stays 0 when the response carries no resultPublicFlag.
     */
    public int resultPublicFlag = 0;

    public Map<String, String> resultBookShelfShareInfoList;

    public String bookshelfMemo;


  /**
   * The annotation pins the JSON key shelves, even if the field is renamed.
   */
  @SerializedName("shelves") public List<ShelfEditInner> shelves;
}
