/*
 * One NewShelfBackup condition: a type, two values, a creation date and a normalized value.
 */
package jp.co.valvilio.readee.data.entity.request;

public class ShelfConditionBackup {

    public Integer type;
    public String value1;
    public String value2;
    public String createDate;
    public String normalizeValue;
}
