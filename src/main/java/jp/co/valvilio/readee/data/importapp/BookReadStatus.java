/*
 * Converts book read-status codes, stored as ints or numeric strings, into the Status enum and
 * then into Japanese display labels. The string overloads check for empty input and parse with
 * Integer.valueOf before using the int switch. The int switch maps 0 to 5 through the DB_VALUE
 * constants, and those agree with the ordinals that Status stores as its dbValue.
 * getAllStatusValue goes the other way and lists every code except ALL as a string.
 */
package jp.co.valvilio.readee.data.importapp;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class BookReadStatus {
    /**
     * Each constant's dbValue is its ordinal, so ALL=0 up to UNSPECIFIED=5; reordering or
     * inserting constants would shift these codes and break their agreement with the DB_VALUE
     * constants.
     */
    public enum Status {
        /** 全て */ ALL,
        /** 読みたい */ WANT_READ,
        /** 未読 */ NO_READ,
        /** 読書中 */ READING,
        /** 既読 */ FINISH_READ,
        /** 未指定 */ UNSPECIFIED;

        Status() {
            this.dbValue = ordinal();
        }

        private int dbValue;

        public int getDbValue() {
            return dbValue;
        }
    }

    /**
     * These values must stay equal to the Status ordinals, because getReadStatus(int) decodes with
     * them while getDbValue encodes with ordinals.
     */
    private static final int DB_VALUE_ALL = 0;
    /** 読みたい */
    private static final int DB_VALUE_WANT_READ = 1;
    /** 未読 */
    private static final int DB_VALUE_NO_READ = 2;
    /** 読書中 */
    private static final int DB_VALUE_READING = 3;
    /** 既読 */
    private static final int DB_VALUE_FINISH_READ = 4;
    /** 未指定 */
    private static final int DB_VALUE_UNSPECIFIED = 5;

    /**
     * Null or empty input gives a null Status and so returns ""; non-numeric text such as "abc"
     * makes Integer.valueOf throw NumberFormatException.
     */
    public static String getStatusName(Context context, String dbValue) {
        return getStatusName(context, getReadStatus(dbValue));
    }

    /**
     * A code outside 0 to 5, such as 9, decodes to null, and the name lookup then returns "".
     */
    public static String getStatusName(Context context, int dbValue) {
        return getStatusName(context, getReadStatus(dbValue));
    }

    /**
     * Walks Status.values() in declaration order and skips ALL, giving ["1","2","3","4","5"].
     */
    public static List<String> getAllStatusValue(){
        List<String> status = new ArrayList<>();
        for(Status item : Status.values()){
            // 全てを除く
            if(item != Status.ALL)
            status.add(item.getDbValue()+"");
        }
        return status;
    }
    /**
     * Null returns the empty string; every constant has a label, so the default branch leaves
     * statusName null only for a constant added later without a case.
     */
    public static String getStatusName(Context context, Status status) {
        if (status == null) {
            return "";
        }
        String statusName = null;
        switch (status) {
            case ALL:
                statusName = "すべて";
                break;
            case WANT_READ:
                statusName = "読みたい";
                break;
            case NO_READ:
                statusName = "未読";
                break;
            case READING:
                statusName = "読書中";
                break;
            case FINISH_READ:
                statusName = "既読";
                break;
            case UNSPECIFIED:
                statusName = "未指定";
                break;
            default:
                break;
        }
        return statusName;
    }

    /**
     * Null or empty returns null before parsing; "3" gives READING, while text with spaces such as
     * " 3" throws NumberFormatException.
     */
    public static Status getReadStatus(String dbValue) {
        if (Strings.isEmpty(dbValue)) {
            return null;
        }
        return getReadStatus(Integer.valueOf(dbValue));
    }

    /**
     * Only 0 to 5 decode, for example 4 gives FINISH_READ; any other int falls through to default
     * and returns null.
     */
    public static Status getReadStatus(int dbValue) {
        Status status = null;
        switch (dbValue) {
            case DB_VALUE_ALL:
                status = Status.ALL;
                break;
            case DB_VALUE_WANT_READ:
                status = Status.WANT_READ;
                break;
            case DB_VALUE_NO_READ:
                status = Status.NO_READ;
                break;
            case DB_VALUE_READING:
                status = Status.READING;
                break;
            case DB_VALUE_FINISH_READ:
                status = Status.FINISH_READ;
                break;
            case DB_VALUE_UNSPECIFIED:
                status = Status.UNSPECIFIED;
                break;
            default:
                break;
        }
        return status;
    }

    private static final int ICON_WIDTH = 50;
    private static final int ICON_HEIGHT = 50;
    private static final float ICON_RADIUS = 20;
    private static Bitmap iconAll;
    private static Bitmap iconWantRead;
    private static Bitmap iconNoRead;
    private static Bitmap iconReading;
    private static Bitmap iconFinishRead;
    private static Bitmap iconNone;
}
