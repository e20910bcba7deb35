/*
 * Paged list of strings with a String totalCount, an int pageCount and a boolean nextPageFlg, so
 * the two counts have different types.
 */
package jp.co.valvilio.readee.data.entity.response;

import java.util.List;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class OtherSharedChildShelfListResponse extends CommonEntity {
	public String totalCount;
	public boolean nextPageFlg;
	public int pageCount;
	public List<String> otherSharedChildShelfList;
}
