/*
 * Adds a single purchaseStatus string to the inherited CommonEntity fields.
 */
package jp.co.valvilio.readee.data.entity.response;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class PurchaseHistoryResponse extends CommonEntity {
	public String purchaseStatus;
	
}
