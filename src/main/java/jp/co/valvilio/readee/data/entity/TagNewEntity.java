/*
 * Serializable tag with a name and a flag, both held as strings.
 */
package jp.co.valvilio.readee.data.entity;

import java.io.Serializable;

public class TagNewEntity implements Serializable {
  public String tagName;
  public String tagFlag;
}
