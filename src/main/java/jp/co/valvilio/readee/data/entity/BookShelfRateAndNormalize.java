/*
 * Same fields as BookShelfRate plus normalizeAuthorName, without inheriting from it.
 */
package jp.co.valvilio.readee.data.entity;

public class BookShelfRateAndNormalize extends CommonEntity {
    public int count;

    public String authorName;

    public double rating;

    public String serverId;

    public String normalizeAuthorName;
}
