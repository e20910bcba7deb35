/*
 * Converts dates between text, java.sql.Timestamp, threetenbp LocalDateTime and Calendar for the
 * data layer. Most formatting methods turn a Timestamp into a LocalDateTime with
 * timestampToLocalDate and then format it with a DateTimeFormatter pattern; parsing runs the other
 * way through LocalDateTime.parse and DateTimeUtils.toSqlTimestamp. Import parsing first checks
 * the text against a regex, then tries SimpleDateFormat patterns in order and keeps the first that
 * succeeds. The one-argument stringToTimestamp picks a pattern from the string length and, if
 * parsing fails, falls back to the first ten characters or to the current time. The sync methods
 * take the device's current time and shift it to Asia/Tokyo as text through timeConvert.
 */
package jp.co.valvilio.readee.data.util;

import android.util.Log;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class DateUtil {


	/**
	 * Its length, 10, is also how the one-argument stringToTimestamp recognises date-only strings
	 * such as "2018-12-12".
	 */
	public static final String API_DATE_FORMAT = "yyyy-MM-dd";
	public static final String API_DATE_FORMAT2 = "yyyy/MM/dd";
	public static final String API_DATE_FORMAT3 = "yyyy/MM/dd HH:mm";
	/**
	 * Its length, 19, is how the one-argument stringToTimestamp recognises full date-time strings
	 * with either separator.
	 */
	public static final String API_DATE_FORMAT4 = "yyyy/MM/dd HH:mm:ss";
	public static final String API_DATE_FORMAT_SYNC = "yyyy-MM-dd HH:mm:ss";


	/**
	 * LocalDateTimeからyyyy-MM-dd(画面表示用文字列)形式へ変換
	 * @param localDateTime
	 * @return
	 */
	public static String localDateTimeToString(LocalDateTime localDateTime) {
		// Keeps only the date part, so a time of 2018-02-02 14:30 becomes "2018-02-02".
		return localDateTimeToString(localDateTime, API_DATE_FORMAT);
	}
	/**
	 * String→LocalDateTime
	 * @param dateString
	 * @param pattern
	 * @return
	 */
	public static LocalDateTime stringToLocalDateTime(String dateString, String pattern) {
		// LocalDateTime needs a time of day, so a date-only pattern such as "yyyy-MM-dd" throws an
		// unchecked DateTimeParseException here instead of returning midnight.
		LocalDateTime localDateTime = LocalDateTime.parse(dateString, DateTimeFormatter.ofPattern(pattern));
		return localDateTime;
	}
	/**
	 * String→Timestamp
	 * @param strDate
	 * @param pattern
	 * @return
	 */
	public static Timestamp stringToTimestamp(String strDate, String pattern) {
		// The parsed fields become the Timestamp's wall-clock value in the device's default time
		// zone; a bad string or pattern throws unchecked.
		Timestamp timestamp = DateTimeUtils.toSqlTimestamp(LocalDateTime.parse(strDate, DateTimeFormatter.ofPattern(pattern)));
		return timestamp;
	}

	/**
	 * String→Timestamp
	 * @param strDate
	 * @return
	 */
	public static Timestamp stringToTimestampToImport(String strDate) {
		// Stays null when the input is null, matches no regex form, or no pattern parses it.
		Timestamp timestamp = null;

		// 対象のフォーマットを検索する
		/**
		 * XXXX-xx、XXXX/xx
		 * XXXX-xx-xx、XXXX/xx/xx
		 * XXXX-xx-xx xx:xx、XXXX/xx/xx xx:xx
		 * XXXX-xx-xx xx:xx:xx、XXXX/xx/xx xx:xx:xx
		 * 以外にマッチング以外は戻り値nullを返却する
		 */
		Pattern p = Pattern
				.compile("(" +
				// XXXX-xx形式のテキスト 例:2018/01、2018-02
				"(^\\d{4}(-|/)\\d{1,2}$)|" +
				// XXXX-xx-xx形式のテキスト 例:2018/01/01、2018-02-02
				"(^\\d{4}(-|/)\\d{1,2}(-|/)\\d{1,2}$)|" +
				// XXXX-xx-xx xx:xx形式のテキスト 例:2018/01/01 1:1、2018-02-02 2:3
				"(^\\d{4}(-|/)\\d{1,2}(-|/)\\d{1,2}\\s\\d{1,2}:\\d{1,2}$)|" +
				// XXXX-xx-xx xx:xx:xx形式のテキスト 例:2018/01/01 1:1:1、2018-02-02 2:3:00
				"(^\\d{4}(-|/)\\d{1,2}(-|/)\\d{1,2}\\s\\d{1,2}:\\d{1,2}:\\d{1,2}$))");

		// Null input skips all checks and yields null.
		if (strDate != null) {

			Matcher m = p.matcher(strDate);
			// Every alternative is anchored with ^ and $, so find succeeds only when the whole
			// string fits one form: "2018/1/5 3:4" passes, "2018.01" and "2018-01-05T03:04" fail.
			boolean result = m.find();
			Log.d("isItRegular-----------", String.valueOf(result));

			if (result) {
				// 変換対象のフォーマットを準備する
				String[] patterns = {
						"yyyy-MM-dd HH:mm:ss",
						"yyyy/MM/dd HH:mm:ss",
						"yyyy-MM-dd HH:mm",
						"yyyy/MM/dd HH:mm",
						"yyyy-MM-dd",
						"yyyy/MM/dd",
						"yyyy/MM",
						"yyyy-MM"
				};

				// Order matters because SimpleDateFormat.parse(String) stops once the pattern is
				// used up and ignores leftover text, so longer patterns must come first. For
				// "2018-02-02 2:3" the first pattern fails at the missing seconds, the slash
				// pattern fails at '-', and "yyyy-MM-dd HH:mm" succeeds; if "yyyy-MM" came first
				// it would match and lose the day and time.
				for (String fomatString : patterns) {

					// 変換フォーマットを準備する
					SimpleDateFormat format = new SimpleDateFormat(fomatString);
					// 指定したフォーマットに変換する
					try {
						Date parseDate = format.parse(strDate);
						// SimpleDateFormat reads the text in the default time zone, so the epoch
						// millis stand for that local wall-clock time.
						timestamp = new Timestamp(parseDate.getTime());
						return timestamp;
					} catch (ParseException e) {
						// 次のフォーマットで再試行する
					}
				}

			}
		}

		return timestamp;
	}

	/**
	 * タイムゾーン付きの日時文字列をTimestampへ変換
	 * @param strDate
	 * @return
     */
	public static Timestamp convertStandDateTime(String strDate) {

		// Null is returned for null input, for text without a numeric offset, and when neither
		// pattern parses.
		Timestamp timestamp = null;
		/**
		 * 正規表現パターンはXXXX-MM-DD HH:MM:SS +XXXX形式の場合
		 */
		Pattern p = Pattern.compile("(^\\d{4}(-|/)\\d{1,2}(-|/)\\d{1,2}\\s\\d{1,2}:\\d{1,2}:\\d{1,2}\\s(\\+|-)\\d{4}$)");

		if (strDate != null) {

			Matcher m = p.matcher(strDate);
			boolean result = m.find();
			// SimpleDateFormat's 'z' also accepts RFC 822 offsets when parsing, so the offset is
			// applied and "2018-01-01 09:00:00 +0900" gives the instant 2018-01-01 00:00:00 UTC.
			if (result) {
				// 変換対象のフォーマットを準備する
				String[] patterns = {
						"yyyy-MM-dd HH:mm:ss zzz",
						"yyyy/MM/dd HH:mm:ss zzz",};

				for (String fomatString : patterns) {

					// 変換フォーマットを準備する
					SimpleDateFormat format = new SimpleDateFormat(fomatString);
					// 指定したフォーマットに変換する
					try {
						Date parseDate = format.parse(strDate);
						timestamp = new Timestamp(parseDate.getTime());
						return timestamp;
					} catch (ParseException e) {
						// 次のフォーマットで再試行する
					}
				}
			}
		}
		return timestamp;
	}

	/**
	 * LocalDateTimeから指定の文字列形式へ変換
	 * @param localDateTime
	 * @param pattern
	 * @return
	 */
	public static String localDateTimeToString(LocalDateTime localDateTime, String pattern) {
		// A null localDateTime throws NullPointerException; there is no default here.
		return localDateTime.format(DateTimeFormatter.ofPattern(pattern));
	}
	/**
	 * TimestampからLocalDateTime型へ変換
	 * @param timestamp
	 * @return
	 */
	public static LocalDateTime timestampToLocalDate(Timestamp timestamp) {
		// Reads the Timestamp's wall-clock fields, nanoseconds included, in the default zone; the
		// reverse of localDateToTimestamp.
		LocalDateTime date = DateTimeUtils
				.toLocalDateTime(timestamp);
		return date;
	}
	/**
	 * LoclDateTimeからTimestamp型へ変換
	 * @param localDateTime
	 * @return
	 */
	public static Timestamp localDateToTimestamp(LocalDateTime localDateTime) {
		return DateTimeUtils.toSqlTimestamp(localDateTime);
	}
	/**
	 * TimestampをString型に変換
	 * @param timestamp
	 * @return
	 */
	public static String dateToApiDateString(Timestamp timestamp) {
		// A null timestamp is replaced by the current time, so the result is never empty.
		if (timestamp == null) {
			timestamp = DateUtil.now();
		}
		LocalDateTime localDateTime = timestampToLocalDate(timestamp);
		return localDateTime.format(DateTimeFormatter.ofPattern(API_DATE_FORMAT));
	}

	/**
	 * エクスポート用にTimestampを文字列型に変換
	 *
	 * @param timestamp
	 * @return
	 */
	public static String dateToExportDateString(Timestamp timestamp) {
		// Unlike the API formatters, null gives an empty string instead of the current time.
		if (timestamp == null) {
			return "";
		} else {
			LocalDateTime localDateTime = timestampToLocalDate(timestamp);
			return localDateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
		}
	}


	/**
	 * Timestamp→API日付文字列変換(yyyy-MM-dd HH:mm:ss）
	 * @param timestamp
	 * @return
	 */
	public static String dateToApiDateStringRegisterDate(Timestamp timestamp) {
		LocalDateTime localDateTime;
		// Null falls back to the current time, as in dateToApiDateString.
		if (timestamp == null) {
			timestamp = DateUtil.now();
		}
		localDateTime = timestampToLocalDate(timestamp);
		return localDateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}
	/**
	 * 現在日付→API日付文字列変換(yyyy-MM-dd HH:mm:ss）
	 * Timestampを返す
	 * @return
	 */
	public static Timestamp dateToApiDateStringRegisterDate() {
		LocalDateTime localDateTime;
		Timestamp timestamp = DateUtil.now();
		localDateTime = timestampToLocalDate(timestamp);
		// Formatting to seconds and reading back with Timestamp.valueOf drops the fraction:
		// 12:03:10.457 becomes 12:03:10.0.
		String strDate = localDateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
		return Timestamp.valueOf(strDate);
	}

	/**
	 * TimestampからAPI日付文字列(yyyy-MM-dd HH:mm:ss)へ変換
	 *
	 * @param timestamp
	 * @return
	 */
	public static String dateToApiDateSync(Timestamp timestamp) {

		LocalDateTime localDateTime;

		// Unlike the API formatters above, a null timestamp is passed on as is.
		localDateTime = timestampToLocalDate(timestamp);
		return localDateTime.format(DateTimeFormatter.ofPattern(API_DATE_FORMAT_SYNC));

	}

	/**
	 * 現在日付→API日付文字列変換(yyyy/MM/dd HH:mm）
	 * @return
	 */
	public static String dateToApiDateString() {
		LocalDateTime localDateTime = timestampToLocalDate(now());
		// Gives slashes and minutes only, e.g. "2018/01/01 09:05".
		return localDateTime.format(DateTimeFormatter.ofPattern(API_DATE_FORMAT3));
	}

	/**
	 * 現在日付→API日付文字列変換(yyyy/MM/dd HH:mm:ss）
	 * @return
	 */
	public static String dateToApiDateString2() {
		LocalDateTime localDateTime = timestampToLocalDate(now());
		return localDateTime.format(DateTimeFormatter.ofPattern(API_DATE_FORMAT4));
	}

	/**
	 * 東京時間の現在日時をAPI日付文字列(yyyy-MM-dd HH:mm:ss)へ変換
	 *
	 * @return
	 */
	public static String dateToSyncApiDateString() {
		LocalDateTime localDateTime;
		// Holds Tokyo wall-clock time read as a local Timestamp, so formatting it gives the Tokyo
		// time text.
		Timestamp timestamp = dateToApiDateSync();

		localDateTime = timestampToLocalDate(timestamp);
		return localDateTime.format(DateTimeFormatter.ofPattern(API_DATE_FORMAT_SYNC));

	}

	/**
	 * 現在日時を東京時間へ変換
	 * 時刻型
	 * @return
     */
	public static Timestamp dateToApiDateSync() {
		// Current local time as "yyyy-MM-dd HH:mm:ss", read in the default zone, rewritten in
		// Asia/Tokyo, then parsed by the length-based stringToTimestamp. On a device set to UTC,
		// 2018-01-01 00:00:00 becomes 2018-01-01 09:00:00. If timeConvert returns "", that parser
		// falls through to its catch and returns the current device time.
		return  DateUtil.stringToTimestamp(DateUtil.timeConvert(DateUtil.dateToSyncNow(),DateUtil.getLocalTimeId(),"Asia/Tokyo"));

	}

	/**
	 * 現在日時を東京時間へ変換
	 * 文字列型
	 * @return
     */
	public static String dateToApiDateSyncDelete() {
		// Returns "" whenever timeConvert cannot convert.
		return  DateUtil.timeConvert(DateUtil.dateToSyncNow(),DateUtil.getLocalTimeId(),"Asia/Tokyo");
	}

	/**
	 * 現在日時をyyyy-MM-dd HH:mm:ss形式の文字列で返す
	 * @return
     */
	public static String dateToSyncNow() {
		LocalDateTime localDateTime = timestampToLocalDate(now());
		// Two-digit fields with seconds are exactly the form timeConvert's regex accepts.
		return localDateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));

	}

	/**
	 * Timestampをyyyy-MM-dd HH:mm:ss形式の文字列で返す
	 * @param timestamp
	 * @return
     */
	public static String dateToSyncTimeStap(Timestamp timestamp) {
		LocalDateTime localDateTime = timestampToLocalDate(timestamp);
		return localDateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));

	}
	/**
	 * Timestamp→API日付文字列変換(yyyy/MM/dd）nullの場合は現在日付
	 * @param timestamp
	 * @return
	 */
	public static String dateToApiDateString2(Timestamp timestamp) {
		LocalDateTime localDateTime;
		if (timestamp == null) {
			timestamp = DateUtil.now();
		}
		localDateTime = timestampToLocalDate(timestamp);
		// A null timestamp gives today's date with slashes, e.g. "2018/01/01".
		return localDateTime.format(DateTimeFormatter.ofPattern(API_DATE_FORMAT2));
	}
	/**
	 * Timestamp→API日付文字列変換(yyyy-MM-dd)
	 * @param timestamp
	 * @param ifNullTimestamp nullだったら適用する時刻
	 * @return
	 */
	public static String dateToApiDateString(Timestamp timestamp , Timestamp ifNullTimestamp) {
		if (timestamp == null) {
			// The fallback value is given by the caller, not taken from the current time.
			timestamp = ifNullTimestamp;
		}
		LocalDateTime localDateTime = timestampToLocalDate(timestamp);
		return localDateTime.format(DateTimeFormatter.ofPattern(API_DATE_FORMAT));
	}
	/**
	 * 現在日付時刻のTimestampを取得
	 * @return
	 */
	public static Timestamp now() {
		// Keeps the fraction of a second from LocalDateTime.now().
		return DateTimeUtils.toSqlTimestamp(LocalDateTime.now());
	}
	/**
	 * 1日が表示される場所を返す（日曜始まり用）
	 * @param calendar
	 * @return
	 */
	public static int getSkipCountOfBeginMonth(Calendar calendar) {
		// DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so the result is 0 to 6, the number of
		// empty cells before day 1 in a grid that starts on Sunday. A month that starts on a
		// Wednesday (4) gives 3.
		return getFirstDayOfMonth(calendar).get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
	}
	/**
	 * 引数の値の1日のCalendarを返す
	 * @param yyyy
	 * @param mm
	 * @return
	 */
	public static Calendar getFirstDayOfMonth(int yyyy, int mm) {
		Calendar calendar = Calendar.getInstance();
		// clear() removes the current time fields so no date or time leaks in from
		// Calendar.getInstance(); mm is 1-based and turned into the 0-based MONTH.
		calendar.clear();
		calendar.set(Calendar.YEAR, yyyy);
		calendar.set(Calendar.MONTH, mm - 1);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.HOUR, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar;
	}
	/**
	 * 引数の値の末日のCalendarを返す
	 * @param yyyy
	 * @param mm
	 * @return
	 */
	public static Calendar getLastDayOfMonth(int yyyy, int mm) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(Calendar.YEAR, yyyy);
		calendar.set(Calendar.MONTH, mm - 1);
		// getActualMaximum runs after YEAR and MONTH are set, so it sees the right month: 2020 and
		// 2 give day 29, 2019 and 2 give day 28.
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		calendar.set(Calendar.HOUR, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar;
	}
	/**
	 * 引数の値の1月1日のCalendarを返す
	 * @param yyyy
	 * @return
	 */
	public static Calendar getFirstDayOfYear(int yyyy) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(Calendar.YEAR, yyyy);
		calendar.set(Calendar.MONTH, 0);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.HOUR, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar;
	}
	/**
	 * calendarに対応する月の１日を返す
	 * @param c
	 * @return
	 */
	public static Calendar getFirstDayOfMonth(Calendar c) {
		// Adds 1 because the overload it calls subtracts 1 from a 1-based month.
		return getFirstDayOfMonth(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
	}
	/**
	 * 時間が0のCalendarを返す
	 * @return
	 */
	public static Calendar getClearCalendar() {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(Calendar.YEAR, 0);
		calendar.set(Calendar.MONTH, 0);
		// Calendar is lenient by default, so day 0 does not fail; it is pushed back into the month
		// before when the fields are computed.
		calendar.set(Calendar.DAY_OF_MONTH, 0);
		calendar.set(Calendar.HOUR, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar;
	}
	public static String getLocalTimeId() {
		// Used as the source zone in timeConvert, which makes "local" mean the device's default
		// time zone.
		return java.util.TimeZone.getDefault().getID();
	}

	/**
	 * 日時を別のタイムゾーンへ変換
	 *
	 * @param strDateTime        変換する日時
	 * @param sourceTimeZoneID         変換前のタイムゾーンID
	 * @param destinationTimeZoneID    変換後のタイムゾーンID
	 * @return 変換できた場合は日時、できない場合は空白を戻す
	 */
	public static String timeConvert(String strDateTime,
									 String sourceTimeZoneID, String destinationTimeZoneID) {

		// 日付入力値のチェック
		if (sourceTimeZoneID == null || "".equals(sourceTimeZoneID)) {
			// Each missing argument gives "" instead of an exception; callers check for the empty
			// string.
			return "";
		}
		// 日付出力値のチェック
		if (destinationTimeZoneID == null || "".equals(destinationTimeZoneID)) {
			return "";
		}

		if (strDateTime == null || "".equals(strDateTime)) {
			return "";
		}
		// Only two-digit fields pass, so "2018-1-01 00:00:00" is rejected with "".
		if (!strDateTime.matches("^[0-9]{4}-[0-9]{2}-[0-9]{2}" + " [0-9]{2}:[0-9]{2}:[0-9]{2}$")) {
			return "";
		}

		try {
			// 変換前のタイムゾーンで日時を解析する
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// TimeZone.getTimeZone returns GMT for an unknown ID, so a wrong ID converts against
			// GMT without any error.
			formatter.setTimeZone(TimeZone.getTimeZone(sourceTimeZoneID));
			Date srcDateTime = formatter.parse(strDateTime);
			// 変換後のタイムゾーンで文字列化する
			formatter.setTimeZone(TimeZone.getTimeZone(destinationTimeZoneID));
			// The same formatter is reused with only its zone changed, so the output keeps the
			// input's pattern.
			String convertDateTime = formatter.format(srcDateTime);
			return convertDateTime;
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
	}
	/**
	 * Picks a pattern from the string length; apart from null, which gives null, it always returns
	 * a Timestamp, falling back to the current time when nothing parses.
	 */
	public static Timestamp stringToTimestamp(String dateString){
		try {
			if(dateString == null){
				return null;
			}
			// Length 10 is a date only and becomes midnight; "2018/12/12" turns into "2018-12-12
			// 00:00:00".
			if (dateString.length() == API_DATE_FORMAT.length()) {
				if (dateString.contains("-")) {
					dateString +=" 00:00:00";
					Timestamp timestamp = DateTimeUtils.toSqlTimestamp(LocalDateTime.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
					return timestamp;
				} else {//2018/12/12→2018-12-12
					String strDate = dateString.replace("/", "-");
					strDate +=" 00:00:00";
					Timestamp timestamp = DateTimeUtils.toSqlTimestamp(LocalDateTime.parse(strDate, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
					return timestamp;
				}
			} else if (dateString.length() == API_DATE_FORMAT4.length()) {
				if (dateString.contains("-")) {
					Timestamp timestamp = DateTimeUtils.toSqlTimestamp(LocalDateTime.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
					return timestamp;
				} else {//2018/12/12 12:03:10→2018-12-12 12:03:10
					String strDate = dateString.replace("/", "-");
					Timestamp timestamp = DateTimeUtils.toSqlTimestamp(LocalDateTime.parse(strDate, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
					return timestamp;
				}
			}else if(dateString.length() == "yyyy/M/dd H:mm:ss".length() ){
				// Length 17 is the form with a one-digit month and hour, e.g. "2018/1/12 1:03:10".
				if (dateString.contains("-")) {
					Timestamp timestamp = DateTimeUtils.toSqlTimestamp(LocalDateTime.parse(dateString, DateTimeFormatter.ofPattern("yyyy-M-dd H:mm:ss")));
					return timestamp;
				} else {//2018/1/12 1:03:10→2018-1-12 1:03:10
					String strDate = dateString.replace("/", "-");
					Timestamp timestamp = DateTimeUtils.toSqlTimestamp(LocalDateTime.parse(strDate, DateTimeFormatter.ofPattern("yyyy-M-dd H:mm:ss")));
					return timestamp;
				}
			}else if (dateString.length() == "yyyy/M".length()) {
				// Length 6 is a year and a one-digit month; "2018-1" is parsed as "2018-1-1
				// 00:00:00", the first of the month.
				if (dateString.contains("-")) {
					Timestamp timestamp = DateTimeUtils.toSqlTimestamp(LocalDateTime.parse(dateString + "-1 00:00:00", DateTimeFormatter.ofPattern("yyyy-M-d HH:mm:ss")));
					return timestamp;
				} else {//2018/1→2018-1
					String strDate = dateString.replace("/", "-");
					Timestamp timestamp = DateTimeUtils.toSqlTimestamp(LocalDateTime.parse(strDate + "-1 00:00:00", DateTimeFormatter.ofPattern("yyyy-M-d HH:mm:ss")));
					return timestamp;
				}
			} else if (dateString.length() == "yyyy/MM".length()) {
				if (dateString.contains("-")) {
					Timestamp timestamp = DateTimeUtils.toSqlTimestamp(LocalDateTime.parse(dateString + "-01 00:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
					return timestamp;
				} else {//2018/12 →2018-12
					String strDate = dateString.replace("/", "-");
					strDate +="-01";
					// A seven-character "2018/12" plus "-01" is always ten characters, so this
					// branch gives midnight on the first of the month.
					if (strDate.length() == API_DATE_FORMAT.length())
					{
						strDate +=" 00:00:00";
						Timestamp timestamp = DateTimeUtils.toSqlTimestamp(LocalDateTime.parse(strDate, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
						return timestamp;
					}else {
						Timestamp timestamp = DateTimeUtils.toSqlTimestamp(LocalDateTime.parse(dateString.replace("/", "-"), DateTimeFormatter.ofPattern("yyyy-MM")));
						return timestamp;
					}
				}
			} else if (dateString.length() == "yyyy-MM".length()) {
				Timestamp timestamp = DateTimeUtils.toSqlTimestamp(LocalDateTime.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM")));
				return timestamp;
			} else if (dateString.length() == "yyyy-MM-dd H:mm".length()) {
				// Length 15 is a date with a one-digit hour and no seconds, e.g. "2018-01-01
				// 1:05".
				Timestamp timestamp = DateTimeUtils.toSqlTimestamp(LocalDateTime.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm")));
				return timestamp;
			}else if(dateString.length() == "yyyy-MM-dd H:mm:ss".length()){
				Timestamp timestamp = DateTimeUtils.toSqlTimestamp(LocalDateTime.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm:ss")));
				return timestamp;
			}else if (dateString.length() == "yyyy-MM-dd HH:mm:ss".length()) {
				Timestamp timestamp = DateTimeUtils.toSqlTimestamp(LocalDateTime.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
				return timestamp;
			} else if (dateString.length() == "yyyy-MM-dd HH:mm:ss.S".length()) {
				// Lengths 21, 22 and 23 are the forms with one, two or three digits of fractional
				// seconds.
				Timestamp timestamp = DateTimeUtils.toSqlTimestamp(LocalDateTime.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S")));
				return timestamp;
			} else if (dateString.length() == "yyyy-MM-dd HH:mm:ss.SS".length()) {
				Timestamp timestamp = DateTimeUtils.toSqlTimestamp(LocalDateTime.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SS")));
				return timestamp;
			} else if(dateString.length() ==  "yyyy/MM/dd HH:mm:ss".length()){
				Timestamp timestamp = DateTimeUtils.toSqlTimestamp(LocalDateTime.parse(dateString, DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")));
				return timestamp;
			}else if (dateString.length() == "yyyy-MM-dd HH:mm:ss.SSS".length()) {
				Timestamp timestamp = DateTimeUtils.toSqlTimestamp(LocalDateTime.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS")));
				return timestamp;
			} else {
				// Any other length is treated as a date with midnight added; text such as
				// "2018-1-1" fails here and goes to the catch.
				dateString +=" 00:00:00";
				Timestamp timestamp = DateTimeUtils.toSqlTimestamp(LocalDateTime.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
				return timestamp;
			}
		}catch(Exception e){
			try {
				// Keeps the first ten characters as a date at midnight, so "2018-01-01T10:00:00Z"
				// gives 2018-01-01 00:00:00.
				if (10 <= dateString.length()) {
					dateString = dateString.substring(0, 10);
					if (dateString.contains("-")) {
						dateString += " 00:00:00";
						Timestamp t = DateTimeUtils.toSqlTimestamp(LocalDateTime.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
						return t;
					} else {//2018/12/12→2018-12-12
						String strDate = dateString.replace("/", "-");
						strDate += " 00:00:00";
						Timestamp timestamp = DateTimeUtils.toSqlTimestamp(LocalDateTime.parse(strDate, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
						return timestamp;
					}
				}
				else return new java.sql.Timestamp(System.currentTimeMillis());
			}catch(Exception ff){
				// The current time is the last fallback, so text that cannot be parsed still gives
				// a non-null Timestamp.
				return new java.sql.Timestamp(System.currentTimeMillis());
			}
		}
	}



}
