/*
 * Pairs a local id with a server id, both held as Strings.
 */
package jp.co.valvilio.readee.data.entity;

public class BookShelfIdAndServerId {
    public String id;
    public String serverId;
}
