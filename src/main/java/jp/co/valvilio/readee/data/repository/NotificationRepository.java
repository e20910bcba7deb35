/*
 * Exposes the API client's notification request. get() hands back the client's Observable
 * unchanged, adding no caching, threading or error handling.
 */
package jp.co.valvilio.readee.data.repository;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.entity.response.NotificationResponse;
import jp.co.valvilio.readee.data.net.ReadeeClient;

import rx.Observable;

@Singleton
public class NotificationRepository {

    private ReadeeClient api;

    @Inject
    public NotificationRepository(ReadeeClient api) {
        this.api = api;
    }

    public Observable<NotificationResponse> get() {
        return api.getNotifications();
    }
}
