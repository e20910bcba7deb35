package jp.co.valvilio.readee.data.entity;

import java.io.Serializable;

/**
 * A month (1-12, or 99 for the whole year) and its position in the month picker.
 */
public class MonthAndPosition implements Serializable {
  public int month;
  public int position;

  public int getMonth() {
    return month;
  }

  public void setMonth(int month) {
    this.month = month;
  }

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
  }
}
