/*
 * Paged shelf listing made of a boxed count, a boxed next-page flag and a list of Shelves. Each
 * Shelves entry carries its own list of Condition entries.
 */
package jp.co.valvilio.readee.data.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class PagingShelvesResponse extends CommonEntity {

	public Integer totalCount;
	public Boolean nextPageFlg;
	public List<Shelves> shelves;

	public static class Shelves {

		public String code;
		public String name;
		public String id;
		/**
		 * The JSON key default is a Java keyword, so SerializedName maps it to defaultX; the field
		 * starts as false.
		 */
		@SerializedName("default")
		public Boolean defaultX = false;
		public String updateDatetime;
		public String bookshelfMemo;
		public Boolean is_share;
		public Integer order;
		public Integer lastSyncedTime;
		public String updateDate;
		public String createDate;
		public String pid;
		public Integer shelfLevel;
		public String deleted_at;
		public List<Shelves.Condition> condition;
		public Boolean auto_delete_flag;

		public static class Condition {

			/**
			 * SerializedName maps the key type to typeX. isAnd and isNotIncluded are typed Object,
			 * so their runtime type depends on the parsed value.
			 */
			@SerializedName("type")
			public Integer typeX;
			public String value1;
			public String yearRound;
			public String value2;
			public String normalizeValue;
			public Object isAnd;
			public Object isNotIncluded;
			public String createDate;
		}
	}

}
