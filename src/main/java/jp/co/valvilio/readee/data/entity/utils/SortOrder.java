/*
 * Two sort directions; getDefault returns DESC.
 */
package jp.co.valvilio.readee.data.entity.utils;

public enum SortOrder {

    DESC,
    ASC;

    public static SortOrder getDefault() {
        return DESC;
    }

}
