/*
 * Maps reading-status codes stored in the database to a Status enum, to localized display names,
 * and to small status icons that are cached after first use. A stored code can arrive as an int or
 * as a numeric string. getReadStatus turns either form into a Status, and the getStatusName
 * overloads go through it before choosing a string resource. Icons are built on first request and
 * kept in static fields, so later calls return the same Bitmap. Code 0 (ALL) is left out of
 * getAllStatusValue, so only the five concrete statuses are listed there.
 */
package jp.co.valvilio.readee.view.setting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.util.LogUtil;
import jp.co.valvilio.readee.util.Strings;

/**
 * 読書状況
 */
public class BookReadStatus {
    /**
     * Codes as stored in the database; getReadStatus(int) maps each one back to its Status, and
     * any other number maps to null.
     */
    private static final int DB_VALUE_ALL = 0;
    private static final int DB_VALUE_WANT_READ = 1;
    private static final int DB_VALUE_NO_READ = 2;
    private static final int DB_VALUE_READING = 3;
    private static final int DB_VALUE_FINISH_READ = 4;
    private static final int DB_VALUE_UNSPECIFIED = 5;

    /**
     * Each constant carries its database code; ALL's literal 0 equals DB_VALUE_ALL, so the round
     * trip through getReadStatus(int) holds for all six constants.
     */
    public enum Status{
        ALL(0),
        WANT_READ(DB_VALUE_WANT_READ),
        NO_READ(DB_VALUE_NO_READ),
        READING(DB_VALUE_READING),
        FINISH_READ(DB_VALUE_FINISH_READ),
        UNSPECIFIED(DB_VALUE_UNSPECIFIED);

        private int dbValue;

        Status(int value){
            dbValue = value;
        }

        public int getDbValue(){
            return dbValue;
        }
    }

    /**
     * Collects the codes as strings in enum declaration order and skips ALL, so the result is
     * always "1", "2", "3", "4", "5".
     */
    public static List<String> getAllStatusValue(){
        List<String> statuses = new ArrayList<>();
        for (Status status : Status.values()) {
            if(status != Status.ALL) {
                statuses.add("" + status.getDbValue());
            }
        }
        return statuses;
    }

    /**
     * Empty text gives null from getReadStatus and so an empty name; non-numeric text makes
     * Integer.valueOf throw NumberFormatException.
     */
    public static String getStatusName(Context context, String readStatus){
        return getStatusName(context, getReadStatus(readStatus));
    }

    /**
     * An unknown code such as 9 is logged by getReadStatus and yields an empty name.
     */
    public static String getStatusName(Context context, int readStatus){
        return getStatusName(context, getReadStatus(readStatus));
    }

    /**
     * A null status returns an empty string rather than null; any other status returns its string
     * resource, resolved through the given context.
     */
    public static String getStatusName(Context context, Status readStatus){
        String ret = null;

        if(readStatus == null) {
            ret = "";
        }else {
            switch (readStatus) {
                case ALL:
                    ret = context.getResources().getString(R.string.read_status_all);
                    break;
                case WANT_READ:
                    ret = context.getResources().getString(R.string.read_status_want_read);
                    break;
                case NO_READ:
                    ret = context.getResources().getString(R.string.read_status_no_read);
                    break;
                case READING:
                    ret = context.getResources().getString(R.string.read_status_reading);
                    break;
                case FINISH_READ:
                    ret = context.getResources().getString(R.string.read_status_finish_read);
                    break;
                case UNSPECIFIED:
                    ret = context.getResources().getString(R.string.read_status_none);
                    break;
            }
        }
        return ret;
    }

    /**
     * Every drawn icon uses this 50 by 50 canvas; the circle sits at its centre (25, 25) with
     * radius 20, leaving a 5 pixel margin on each side.
     */
    private static final int ICON_WIDTH = 50;
    private static final int ICON_HEIGHT = 50;
    private static final float ICON_RADIUS = 20f;

    /**
     * One cache slot per status icon; once a slot is set it is reused for the life of the class,
     * so the colour resolved from the first caller's context stays in use.
     */
    private static Bitmap iconAll;
    private static Bitmap iconWantRead;
    private static Bitmap iconNoRead;
    private static Bitmap iconReading;
    private static Bitmap iconFinishRead;
    private static Bitmap iconNone;
    /**
     * Returns the cached icon for the status and creates it on first use; readStatus must not be
     * null, because switching on a null enum throws NullPointerException. ALL is an anti-aliased
     * ring, WANT_READ is decoded from a drawable resource, and the other statuses are filled discs
     * in their own colours.
     */
    public static Bitmap getStatusIcon(Context context, Status readStatus) {
        Bitmap ret = null;
        switch (readStatus) {
            case ALL:
                if(iconAll == null){
                    // ARGB_4444 keeps an alpha channel, so pixels outside the circle stay
                    // transparent.
                    iconAll = Bitmap.createBitmap(ICON_WIDTH, ICON_HEIGHT, Bitmap.Config.ARGB_4444);
                    Canvas canvas = new Canvas(iconAll);
                    Paint paint = new Paint();
                    paint.setColor(ContextCompat.getColor(context, R.color.read_status_all));
                    // The stroke is centred on the radius-20 path, so the ring spans about 17.5 to
                    // 22.5 pixels from the centre and fits inside the 25 pixel half-width.
                    paint.setStrokeWidth(5);
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawCircle(ICON_WIDTH/2f, ICON_HEIGHT/2f, ICON_RADIUS, paint);
                }
                return iconAll;
            case WANT_READ:
                if(iconWantRead == null){
                    // The size of this icon follows the decoded resource, not ICON_WIDTH and
                    // ICON_HEIGHT.
                    iconWantRead = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_read_status_read_want);
                }
                return iconWantRead;
            case NO_READ:
                if(iconNoRead == null){
                    iconNoRead = Bitmap.createBitmap(ICON_WIDTH, ICON_HEIGHT, Bitmap.Config.ARGB_4444);
                    Canvas canvas = new Canvas(iconNoRead);
                    Paint paint = new Paint();
                    paint.setColor(ContextCompat.getColor(context, R.color.read_status_no_read));
                    paint.setAntiAlias(true);
                    canvas.drawCircle(ICON_WIDTH/2f, ICON_HEIGHT/2f, ICON_RADIUS, paint);
                }

                return iconNoRead;
            case READING:
                if(iconReading == null){
                    iconReading = Bitmap.createBitmap(ICON_WIDTH, ICON_HEIGHT, Bitmap.Config.ARGB_4444);
                    Canvas canvas = new Canvas(iconReading);
                    Paint paint = new Paint();
                    paint.setColor(ContextCompat.getColor(context, R.color.read_status_reading));
                    paint.setAntiAlias(true);
                    canvas.drawCircle(ICON_WIDTH/2f, ICON_HEIGHT/2f, ICON_RADIUS, paint);
                }

                return iconReading;
            case FINISH_READ:
                if(iconFinishRead == null){
                    iconFinishRead = Bitmap.createBitmap(ICON_WIDTH, ICON_HEIGHT, Bitmap.Config.ARGB_4444);
                    Canvas canvas = new Canvas(iconFinishRead);
                    Paint paint = new Paint();
                    paint.setColor(ContextCompat.getColor(context, R.color.read_status_finish_read));
                    paint.setAntiAlias(true);
                    canvas.drawCircle(ICON_WIDTH/2f, ICON_HEIGHT/2f, ICON_RADIUS, paint);
                }
                return iconFinishRead;
            case UNSPECIFIED:
                if(iconNone == null){
                    iconNone = Bitmap.createBitmap(ICON_WIDTH, ICON_HEIGHT, Bitmap.Config.ARGB_4444);
                    Canvas canvas = new Canvas(iconNone);
                    Paint paint = new Paint();
                    paint.setColor(ContextCompat.getColor(context, R.color.read_status_none));
                    paint.setAntiAlias(true);
                    canvas.drawCircle(ICON_WIDTH/2f, ICON_HEIGHT/2f, ICON_RADIUS, paint);
                }
                return iconNone;
            // No Status constant reaches this branch; it leaves ret as null.
            default:
                break;
        }

        return ret;
    }

    /**
     * Null or empty text returns null; any other text must parse as an int, so "4" gives
     * FINISH_READ.
     */
    public static BookReadStatus.Status getReadStatus(String readStatus){
        if(Strings.isEmpty(readStatus)) return null;

        return getReadStatus(Integer.valueOf(readStatus));
    }

    /**
     * Reverses getDbValue: 0 to 5 map to ALL through UNSPECIFIED, and any other number is logged
     * as an error and returns null instead of throwing.
     */
    public static BookReadStatus.Status getReadStatus(int readStatus){
        Status ret;
        switch (readStatus){
            case BookReadStatus.DB_VALUE_ALL:
                ret = BookReadStatus.Status.ALL;
                break;
            case BookReadStatus.DB_VALUE_WANT_READ:
                ret = BookReadStatus.Status.WANT_READ;
                break;
            case BookReadStatus.DB_VALUE_NO_READ:
                ret = BookReadStatus.Status.NO_READ;
                break;
            case BookReadStatus.DB_VALUE_READING:
                ret = BookReadStatus.Status.READING;
                break;
            case BookReadStatus.DB_VALUE_FINISH_READ:
                ret = BookReadStatus.Status.FINISH_READ;
                break;
            case BookReadStatus.DB_VALUE_UNSPECIFIED:
                ret = Status.UNSPECIFIED;
                break;
            default:
                ret = null;
                LogUtil.error("*****invalid ReadStatus value "+readStatus);
                break;
        }
        return ret;
    }

}
