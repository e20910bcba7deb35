/*
 * Holds a JSON string, a time string and a shelf id. The empty constructor leaves all three null.
 */
package jp.co.valvilio.readee.model;

public class UploadOrderBean {
    public String json;
    public String time;
    public String shelfId;

    public UploadOrderBean(String json ,String time, String shelfId) {
        this.json = json;
        this.time = time;
        this.shelfId = shelfId;
    }

    public UploadOrderBean() {
    }
}
