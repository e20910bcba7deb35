/*
 * Base for reply objects, holding the success flag, title, type, user id and error message that
 * many replies share.
 */
package jp.co.valvilio.readee.data.entity;

import java.io.Serializable;

/**
 * many API have returns common data structure.
 */
public class CommonEntity implements Serializable {

  public String isLoggedInOnRequest;

  /**
   * is API request successfully
   */
  public boolean success;

  public String title;
  public String type;

  public String userId;
  public String errmsg;

  /**
   * Builds a debug string from the login flag, success, userId and errmsg; title and type are left
   * out of it.
   */
  @Override public String toString() {
    return "CommonEntity{" +
        "isLoggedInOnRequest=" + isLoggedInOnRequest +
        ", success=" + success +
        ", userId='" + userId + '\'' +
        ", errmsg='" + errmsg + '\'' +
        '}';
  }
}
