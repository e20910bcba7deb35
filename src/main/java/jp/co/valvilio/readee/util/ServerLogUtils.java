/*
 * Sends a diagnostic log to the server through AuthenticationRepository.uploadLogData, attaching
 * device details and the user's sync and display settings read from SpHelper. prepareData builds
 * the request map shared by both public methods. uploadLog subscribes itself and only prints
 * errors, while refreshToken returns the configured Observable, so the caller chooses when to
 * subscribe and how to handle the result.
 */
package jp.co.valvilio.readee.util;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ServerLogUtils {
    SpHelper spHelper;
    AuthenticationRepository authenticationRepository;

    public ServerLogUtils(SpHelper spHelper, AuthenticationRepository authenticationRepository) {
        this.spHelper = spHelper;
        this.authenticationRepository = authenticationRepository;
    }

    /**
     * Fire-and-forget: the request runs on the IO scheduler, results arrive on the main thread and
     * are ignored, and a failure is only printed as a stack trace.
     */
    public void uploadLog(Context context, String logType, String appLog, String doubleBookIds) {
        authenticationRepository.uploadLogData(prepareData(context, logType, appLog, doubleBookIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CommonEntity commonEntity) {
                    }
                });
    }

    /**
     * Each boolean preference is sent as "1" or "0". phone_model is always "android", and logType,
     * appLog and doubleBookIds are passed through exactly as given, nulls included.
     */
    private Map<String, String> prepareData(Context context, String logType, String appLog, String doubleBookIds) {
        Map<String, String> map = new HashMap<>();
        map.put("os_version", Build.VERSION.RELEASE);
        map.put("phone_model", "android");
        map.put("log_type", logType);
        map.put("app_log", appLog);
        map.put("double_book_ids", doubleBookIds);
        map.put("os_unique_id", spHelper.getString("unique_identifiers"));
        if (spHelper.getBoolean("shouldSyncServer")) {
            map.put("books_purchase_flag", "1");
        } else {
            map.put("books_purchase_flag", "0");
        }
        if (spHelper.getBoolean("shouldSyncFavoriteServer")) {
            map.put("favorite_flag", "1");
        } else {
            map.put("favorite_flag", "0");
        }
        if (spHelper.getBoolean("koboSearch")) {
            map.put("ebook_display_flag", "1");
        } else {
            map.put("ebook_display_flag", "0");
        }
        if (spHelper.getBoolean("magazineSearch")) {
            map.put("magazine_display_flag", "1");
        } else {
            map.put("magazine_display_flag", "0");
        }
        if (spHelper.getBoolean("foreignBookSearch")) {
            map.put("foreign_display_flag", "1");
        } else {
            map.put("foreign_display_flag", "0");
        }
        if (spHelper.getBoolean("bookStoreShow")) {
            map.put("store_books_purchase_flag", "1");
        } else {
            map.put("store_books_purchase_flag", "0");
        }
        return map;
    }

    /**
     * Builds the same request on the same schedulers as uploadLog but does not subscribe, leaving
     * subscription and result handling to the caller.
     */
    public Observable<CommonEntity> refreshToken(Context context, String logType, String appLog, String doubleBookIds) {
        return authenticationRepository.uploadLogData(prepareData(context, logType, appLog, doubleBookIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
