/*
 * Value key for series display built from four fields: type, series name, seller and publisher.
 */
package jp.co.valvilio.readee.data.entity;

import java.util.Objects;

public class SeriesDisplayBean {

  public String type;
  public String seriesNameNew;
  public String seller;
  public String publisherName;

  /**
   * Equal only for the same concrete class with all four fields matching, where a null matches
   * only a null; hashCode uses the same four fields, so the bean works as a map key or set member.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    SeriesDisplayBean bean = (SeriesDisplayBean) object;
    return Objects.equals(publisherName, bean.publisherName) && Objects.equals(type, bean.type)
        && Objects.equals(seriesNameNew, bean.seriesNameNew) && Objects.equals(seller,
        bean.seller);
  }

  @Override public int hashCode() {
    return Objects.hash(type, seriesNameNew, seller, publisherName);
  }

}
