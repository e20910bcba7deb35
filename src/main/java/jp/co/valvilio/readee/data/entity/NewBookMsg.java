/*
 * Standalone reply with an error message, success flag, title and type, not built on CommonEntity.
 */
package jp.co.valvilio.readee.data.entity;

public class NewBookMsg {
    public String errorMsg;
    public boolean success;
    public String title;
    public String type;
}
