/*
 * A serializable row model with public fields for id, releaseDate, imageUrl, awss3key, bookId and
 * a nullable hasCache flag.
 */
package jp.co.valvilio.readee.data.model;

import java.io.Serializable;
import java.sql.Timestamp;

public class UploadedMagazineCovers implements Serializable {

  public long id;

  public java.sql.Timestamp releaseDate;

  public String imageUrl;

  public String awss3key;

  public String bookId;

  public Boolean hasCache;

}
