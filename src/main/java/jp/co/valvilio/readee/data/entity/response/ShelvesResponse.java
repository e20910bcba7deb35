/*
 * Adds one Shelver, whose type is package-private, to CommonEntity's fields.
 */
package jp.co.valvilio.readee.data.entity.response;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class ShelvesResponse extends CommonEntity {
	public Shelver shelves;//「shelves」キーの中に本棚データが一つ存在する
}
