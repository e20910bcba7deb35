/*
 * Sends a device token through ReadeeClient and returns the client's Observable unchanged, so the
 * caller decides when and where it runs.
 */
package jp.co.valvilio.readee.data.repository;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.net.ReadeeClient;

import rx.Observable;

@Singleton
public class DeviceTokenRepository {

    private ReadeeClient api;

    @Inject
    public DeviceTokenRepository(ReadeeClient api) {
        this.api = api;
    }

    public Observable<CommonEntity> post(String deviceToken) {
        return api.postDeviceToken(deviceToken);
    }
}
