/*
 * Resolves content Uris to file-system paths through the MediaStore DATA column. getFilePath
 * queries the given Uri directly. getPathWhenContent takes a document Uri and looks up its id in
 * the external images table.
 */
package jp.co.valvilio.readee.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import jp.co.valvilio.readee.data.util.CommonUtil;

import timber.log.Timber;

public class FileUtil {

    public static String getFilePath(Context context, Uri uri) {
        String filePath = null;
        Cursor cursor = null;
        try {
            // Only the DATA column is requested, so column 0 is the path. It returns null if there
            // is no row or the query fails, and the cursor is always closed.
            cursor = context.getContentResolver().query(uri , new String[] { MediaStore.MediaColumns.DATA },null, null, null);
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

    public static String getPathWhenContent(Context context, Uri data) {
        String documentId = DocumentsContract.getDocumentId(data);
        // Expects a document id in the form type:id. For example, "image:42" gives "42", which is
        // then matched against the image _ID.
        String id = documentId.split(":")[1];

        String[] column = {MediaStore.Images.Media.DATA};
        String selector = MediaStore.Images.Media._ID + "=?";
        String[] selectionArgs = {id};

        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, column, selector, selectionArgs, null);
        String filePath = null;

        int columnIndex = cursor.getColumnIndex(column[0]);

        if (cursor.moveToFirst()) {
            filePath = cursor.getString(columnIndex);
        }

        cursor.close();

        return filePath;
    }
}
