/*
 * Shows error alert dialogs with an OK button and works out their message. parseError takes the
 * message from a Retrofit HTTP error body or an ApiException and otherwise keeps the caller's
 * default. The Throwable overload of show passes its text through parseError. The show overloads
 * that take no message string skip a null context and ignore failures.
 */
package jp.co.valvilio.readee.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import java.lang.annotation.Annotation;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.exception.ApiException;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;
import retrofit2.converter.gson.GsonConverterFactory;

public class ErrorDialogUtil {
    /**
     * Returns defaultMessage unchanged for any other Throwable type and whenever parsing throws.
     */
    public static String parseError(Throwable e ,String defaultMessage){
        try {
            if (e instanceof HttpException) {
                ResponseBody body = ((HttpException) e).response().errorBody();
                if (body != null) {
                    // Gson turns the HTTP error body into a CommonEntity; only a non-empty errmsg
                    // replaces the default.
                    CommonEntity entity = (CommonEntity) GsonConverterFactory.create()
                            .responseBodyConverter(CommonEntity.class, new Annotation[0], null)
                            .convert(body);
                    if (entity != null && !TextUtils.isEmpty(entity.errmsg)) {
                        defaultMessage = entity.errmsg;
                    }

                }
            } else if (e instanceof ApiException) {
                defaultMessage = e.getMessage();
            }
        }catch (Exception ex){
            //ignore
        }
        return defaultMessage;
    }

    /**
     * Has no null check or catch, so any exception from building or showing the dialog reaches the
     * caller.
     */
    public static void show(final Context context ,String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.error_title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null);
        builder.create().show();
    }

    /**
     * A null context shows nothing; the fallback text is the default_error_message resource.
     */
    public static void show(final Context context, Throwable e) {
        try {
            if (context != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.error_title)
                        .setMessage(parseError(e, context.getString(R.string.default_error_message)))
                        .setPositiveButton(R.string.ok, null);
                builder.create().show();
            }
        }catch (Exception ex){
            //ignore
        }
    }

    public static void show(final Context context) {
        try {
            if (context != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.error_title)
                        .setMessage(context.getString(R.string.default_error_message))
                        .setPositiveButton(R.string.ok, null);
                builder.create().show();
            }
        }catch (Exception ex){
            //ignore
        }
    }
}
