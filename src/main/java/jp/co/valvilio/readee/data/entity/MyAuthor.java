/*
 * Author entry identified by name with a deleted flag, both set by the constructor.
 */
package jp.co.valvilio.readee.data.entity;

import java.io.Serializable;

public class MyAuthor  extends CommonEntity implements Serializable {

    public boolean deleted;
    public String name;

    public MyAuthor(String name, boolean deleted){
        this.name = name;
        this.deleted = deleted;
    }

}
