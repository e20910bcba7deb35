/*
 * User image reply with a URL, comment, width, height and cover flag.
 */
package jp.co.valvilio.readee.data.entity;

import java.io.Serializable;

public class UserImage extends CommonEntity implements Serializable {

  public String imageUrl;
  public String comment;
  public int imageWidth;
  public int imageHeight;
  public boolean coverFlag;

}
