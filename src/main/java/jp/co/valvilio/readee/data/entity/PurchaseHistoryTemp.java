/*
 * Carries a single finished flag for purchase history, set once by the constructor.
 */
package jp.co.valvilio.readee.data.entity;

import java.io.Serializable;

public class PurchaseHistoryTemp extends CommonEntity implements Serializable {
    public boolean isFinished;

    public PurchaseHistoryTemp(boolean finish){
        isFinished = finish;
    }

}
