/*
 * Pairs a month position with a year position; both fields start null, and although they are
 * public, each also has a getter and a setter that only read or replace it.
 */
package jp.co.valvilio.readee.data.entity;

import java.io.Serializable;

public class YearAndMonth implements Serializable {
  public MonthAndPosition monthAndPosition;
  public YearAndPosition yearAndPosition;

  public MonthAndPosition getMonthAndPosition() {
    return monthAndPosition;
  }

  public void setMonthAndPosition(MonthAndPosition monthAndPosition) {
    this.monthAndPosition = monthAndPosition;
  }

  public YearAndPosition getYearAndPosition() {
    return yearAndPosition;
  }

  public void setYearAndPosition(YearAndPosition yearAndPosition) {
    this.yearAndPosition = yearAndPosition;
  }

}
