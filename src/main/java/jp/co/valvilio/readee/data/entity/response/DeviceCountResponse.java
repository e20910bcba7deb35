package jp.co.valvilio.readee.data.entity.response;

import jp.co.valvilio.readee.data.entity.CommonEntity;

/**
 * Number of devices the account is used on.
 */
public class DeviceCountResponse extends CommonEntity {

    public int deviceCount;

    public int getDeviceCount() {
        return deviceCount;
    }
}
