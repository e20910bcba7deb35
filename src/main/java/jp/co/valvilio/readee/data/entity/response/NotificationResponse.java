/*
 * Notification list with a total count; total is a primitive int, so it reads 0 when unset.
 */
package jp.co.valvilio.readee.data.entity.response;

import java.util.List;

import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.Notification;

public class NotificationResponse extends CommonEntity {
    public int total;

    public List<Notification> notifications;
}
