/*
 * Pairs a total count with a list of model books; the no-argument constructor leaves both null.
 */
package jp.co.valvilio.readee.data.entity;

import java.util.List;

public class SeriesDisplayInfo {
  public Integer count;
  public List<jp.co.valvilio.readee.data.model.Book> bookList;

  public SeriesDisplayInfo(Integer totalNumber, List<jp.co.valvilio.readee.data.model.Book> list){
    count = totalNumber;
    bookList = list;
  }

  public SeriesDisplayInfo(){}
}
