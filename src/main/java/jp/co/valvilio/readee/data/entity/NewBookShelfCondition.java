/*
 * One condition of a new-book shelf, with two values, a normalized value and a creation date.
 */
package jp.co.valvilio.readee.data.entity;

public class NewBookShelfCondition extends CommonEntity {
  public String value1;
  public String value2;
  public String normalizeValue;
  public String createDate;
}
