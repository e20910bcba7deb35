/*
 * Carries a read-only isPreOrder flag, exposed through getIsPreOrder.
 */
package jp.co.valvilio.readee.events;

public class SwitchNewBookEvent {
    private boolean isPreOrder;

    public SwitchNewBookEvent(boolean isPreOrder) {
        this.isPreOrder = isPreOrder;
    }

    public boolean getIsPreOrder() {
        return isPreOrder;
    }
}
