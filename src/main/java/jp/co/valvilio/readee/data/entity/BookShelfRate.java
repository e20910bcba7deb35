/*
 * Holds an author name with a count, a rating and a server id.
 */
package jp.co.valvilio.readee.data.entity;

public class BookShelfRate extends CommonEntity {
    public int count;
    public String authorName;
    public double rating;
    public String serverId;
}
