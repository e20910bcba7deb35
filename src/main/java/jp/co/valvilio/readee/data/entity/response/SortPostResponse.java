/*
 * Returns a bookshelf id and a client update time, both as Strings.
 */
package jp.co.valvilio.readee.data.entity.response;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class SortPostResponse extends CommonEntity {
	public String bookshelf_id;
	public String client_updated_at;
}
