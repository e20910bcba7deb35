/*
 * Package-private shelf record used by ShelvesResponse.shelves; ids are ints here, whereas
 * PagingShelvesResponse.Shelves holds them as Strings.
 */
package jp.co.valvilio.readee.data.entity.response;

import com.google.gson.annotations.SerializedName;

import jp.co.valvilio.readee.data.entity.CommonEntity;

class Shelver extends CommonEntity {
	public int id;
	public String name;
	/**
	 * The JSON key default is a Java keyword, so SerializedName maps it to isDefault, which starts
	 * as false.
	 */
	@SerializedName("default")
	public boolean isDefault = false;
	public String updateDate;//最終更新日時
	public boolean auto_delete_flag;
	public int order;
	public String lastSyncedTime;
	public String createDate;//作成日時
	public int pid;//親ShelfのID
	public String condition;//割り振り条件
	public boolean is_share;
	public int code;
	public int shelfLevel;
	public int sortIndex;
}
