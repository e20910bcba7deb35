/*
 * Adds a single String key to CommonEntity's inherited fields.
 */
package jp.co.valvilio.readee.data.entity.response;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class PostShelfResponse extends CommonEntity {
	public String key;
}
