/*
 * Looks up a value for a content Uri by querying it with no projection and returning the first
 * column of the first row.
 */
package jp.co.valvilio.readee.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import jp.co.valvilio.readee.data.util.CommonUtil;

import timber.log.Timber;

public class FileSAFUtil {

    public static String getFilePath(Context context, Uri uri) {
        String filePath = null;
        Cursor cursor = null;
        try {
            // With a null projection the provider picks the columns, so column 0 is whatever it
            // lists first. No row, a null cursor or any exception gives null, and the cursor is
            // closed in finally.
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                filePath = cursor.getString(0);
            }
        } catch (Exception e) {
            Timber.e(e);
        }finally {
            CommonUtil.tryClose(cursor);
        }
        return filePath;

    }
}
