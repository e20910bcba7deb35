/*
 * Converts between Date and the text forms used for API values and display, and each conversion
 * returns null instead of throwing. SimpleDateFormat is not thread-safe, so every pattern lives in
 * its own ThreadLocal, and each thread lazily builds and reuses its own instance. Locale.US keeps
 * digits and day names independent of the device locale. The public methods use two of these
 * patterns: hyphenated yyyy-MM-dd and slashed yyyy/MM/dd.
 */
package jp.co.valvilio.readee.data.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class APILogic {

  /**
   * Slashed date pattern, used by formatWithDate and formatWithString.
   */
  private static final ThreadLocal<SimpleDateFormat> dateFormatHolder =
      new ThreadLocal<SimpleDateFormat>() {

        @Override
        protected SimpleDateFormat initialValue() {
          return new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        }
      };

  private static final ThreadLocal<SimpleDateFormat> dateFormatYearHolder =
      new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
          return new SimpleDateFormat("yyyy", Locale.US);
        }
      };

  private static final ThreadLocal<SimpleDateFormat> dateFormatMonthHolder =
      new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
          return new SimpleDateFormat("M", Locale.US);
        }
      };

  /**
   * Hyphenated date pattern, used by dateFormat and dateFormatDate.
   */
  private static final ThreadLocal<SimpleDateFormat> apiDateFormatHolder =
      new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
          return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        }
      };

  private static final ThreadLocal<SimpleDateFormat> dateFormatTimeHolder =
      new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
          return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
        }
      };

  private static final ThreadLocal<SimpleDateFormat> apiDateFormatTimeHolder =
      new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
          return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        }
      };

  private static final ThreadLocal<SimpleDateFormat> adbDateFormatTimeHolder =
      new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
          return new SimpleDateFormat("yyyy/MM/dd/HH/", Locale.US);
        }
      };

  private static final ThreadLocal<SimpleDateFormat> adbWeekDateFormatTimeHolder =
      new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
          return new SimpleDateFormat("EEE", Locale.US);
        }
      };

  /**
   * Parses a hyphenated date. Input that StringUtil treats as empty, and unparseable text, both
   * give null. DateFormat.parse reads from the start of the text and stops after the date, so
   * trailing characters such as a time part are ignored. The default lenient mode rolls an
   * out-of-range day into the next month.
   */
  public static Date dateFormat(String dtStr) {
    if (StringUtil.isEmpty(dtStr)) return null;
    Date dt = null;
    try {
      dt = apiDateFormatHolder.get().parse(dtStr);
      return dt;
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * Inverse of dateFormat: a null Date gives null, otherwise the yyyy-MM-dd text of the date in
   * the default time zone.
   */
  public static String dateFormatDate(Date dt) {
    if (dt == null) return null;
    String dtStr = null;
    try {
      dtStr = apiDateFormatHolder.get().format(dt);
      return dtStr;
    } catch (Exception e) {

    }
    return null;
  }

  /**
   * Same as dateFormatDate, but with slashes.
   */
  public static String formatWithDate(Date dt) {
    if (dt == null) return null;
    String dtStr = null;
    try {
      dtStr = dateFormatHolder.get().format(dt);
      return dtStr;
    } catch (Exception e) {

    }
    return null;
  }

  /**
   * Parses the slashed form. Like dateFormat, it returns null for empty or unparseable input.
   */
  public static Date formatWithString(String dtStr) {
    if (StringUtil.isEmpty(dtStr)) return null;
    Date dt = null;
    try {
      dt = dateFormatHolder.get().parse(dtStr);
      return dt;
    } catch (Exception e) {
    }
    return null;
  }

  private static String rid;

  private static int loaderId = 0;
}
