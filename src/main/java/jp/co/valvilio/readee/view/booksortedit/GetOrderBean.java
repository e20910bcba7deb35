/*
 * Holds a shelf's server id paired with its last order time as public strings.
 */
package jp.co.valvilio.readee.view.booksortedit;

public class GetOrderBean {

    public String lastOrderTime;
    public String shelfServerId;

    public GetOrderBean(String lastOrderTime, String shelfServerId) {
        this.lastOrderTime = lastOrderTime;
        this.shelfServerId = shelfServerId;
    }
}
