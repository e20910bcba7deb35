/*
 * Reply entity giving a file path and a creation time held as a long.
 */
package jp.co.valvilio.readee.data.entity;

public class Notification extends CommonEntity {

    public String filepath ;
    public long createdAt ;
}
