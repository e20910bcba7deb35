package jp.co.valvilio.readee.data.entity;

import java.io.Serializable;

/**
 * A year and its position in the year picker.
 */
public class YearAndPosition implements Serializable {
  public int year;
  public int position;

  public int getYear() {
    return year;
  }

  public void setYear(int year) {
    this.year = year;
  }

  public void setPosition(int position) {
    this.position = position;
  }
}
