package jp.co.valvilio.readee.data.entity.response;

import jp.co.valvilio.readee.data.entity.Books;
import jp.co.valvilio.readee.data.entity.CommonEntity;

// Novel Magazine Foreign Bookをまとめて検索する用Response
public class SearchResultsResponse extends CommonEntity {

	// 書籍
	public Books books;

	// 雑誌
	public Books magazine;

	// e-Book
	public Books eBooks;

	// 外国書籍
	public Books foreignBooks;
}
