/*
 * Parent genre reply with its level, id and name.
 */
package jp.co.valvilio.readee.data.entity;

import java.io.Serializable;

public class ParentGenre extends CommonEntity implements Serializable {

  public int level;
  public String id;
  public String name;

}
