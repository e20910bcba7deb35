/*
 * Builds and splits the data id that joins a shelf's two numeric ids into one string, and draws
 * random values for the second id. The second id is zero-padded to four digits, so for values
 * below 10000 the last four characters of a data id hold it.
 */
package jp.co.valvilio.readee.data.util;

import java.text.DecimalFormat;
import java.util.Random;

import jp.co.valvilio.readee.data.model.Shelf;

public class BookShelfUtil {

  public static int generateShelfId2() {
    // nextInt(9998) gives 0 to 9997, so the result lies in 1 to 9998 and fits the four-digit
    // padding.
    return new Random().nextInt(9998) + 1;
  }

  public static String getDataId(Shelf shelf) {
    if (shelf == null) {
      return "00000";
    } else {
      Integer shelfId1 = shelf.getShelfId();
      Integer shelfId2 = shelf.getShelfId2();

      // Example: shelfId 12 and shelfId2 7 give "12" + "0007" = "120007". A null part becomes
      // zeros, and a null shelf gives "00000".
      String dataId =
          (shelfId1 == null ? "0" : String.valueOf(shelfId1))
              + (shelfId2 == null ? "0000" : new DecimalFormat("0000").format(shelfId2));
      return dataId;
    }
  }

  /**
   * The last four characters are taken as shelfId2 and the rest as shelfId, so "120007" splits
   * into "12" and "0007".
   */
  public static SheldIdAndShelfId2 parseDataId(String dataId) {
    final String id = dataId;

    final int len = id.length();
    return new SheldIdAndShelfId2() {

      @Override
      public String getShelfId2() {
        if (len - 4 < id.length()) {
          return id.substring(len - 4);
        } else {
          return "";
        }
      }

      @Override
      public String getShelfId() {
        if (len - 4 < id.length()) {
          return id.substring(0, len - 4);
        } else {
          return "";
        }
      }
    };
  }

  public interface SheldIdAndShelfId2 {

    public String getShelfId();

    public String getShelfId2();
  }
}
