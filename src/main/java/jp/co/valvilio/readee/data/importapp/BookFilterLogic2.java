/*
 * Loads, saves and interprets the filter and sort settings of five bookshelves and a new-book
 * list. Each set of settings lives in a ConditionHolder2 stored through SpHelper under a fixed
 * key. The loaders return the stored holder after didLoad restores its read status, or a fresh
 * holder bound to the same key. save writes the holder back after willSave copies the read status
 * into a persisted int. prepareConditionHolder fills a holder from BookShelfCondition rows,
 * looking names up in the repositories, and hasCondition and the getters then expose the result
 * for display and querying.
 */
package jp.co.valvilio.readee.data.importapp;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import jp.co.valvilio.readee.data.entity.AuthorAndCount;
import jp.co.valvilio.readee.data.entity.MonthAndPosition;
import jp.co.valvilio.readee.data.entity.YearAndMonth;
import jp.co.valvilio.readee.data.entity.YearAndPosition;
import jp.co.valvilio.readee.data.entity.utils.SortColumn;
import jp.co.valvilio.readee.data.entity.utils.SortOrder;
import jp.co.valvilio.readee.data.model.Author;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.BookShelfCondition;
import jp.co.valvilio.readee.data.model.Condition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.AuthorFilterConditionlBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.BookShelfSelect2FilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.FinishReadYearAndMonthBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.KeywordFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.KeywordMemoFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.PublisherFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.RatingFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ReadStatusFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.RegisterYearAndMonthBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.RegisterYearFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ReleaseYearFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SellerFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SeriesNameNewFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.TagFilterConditionlBean;
import jp.co.valvilio.readee.data.model.Genre;
import jp.co.valvilio.readee.data.model.NewBookAuthor;
import jp.co.valvilio.readee.data.model.Publisher;
import jp.co.valvilio.readee.data.model.ReadState;
import jp.co.valvilio.readee.data.model.Tag;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.Result;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.StringUtil;

import timber.log.Timber;

/**
 * Has only static members: storage keys, holder loaders, word splitting, availability tests and
 * the nested holder type.
 */
public class BookFilterLogic2 {
	/**
	 * The digit at the end of each shelf key matches the key argument of
	 * getBookShelfConditionHolderByKey, so passing "3" there reaches the same stored entry as
	 * CONDITION_BOOK_KEY_3.
	 */
	public static final String CONDITION_BOOK_KEY_1 = "KEY_BookFilterLogic2_BOOK_1";
	public static final String CONDITION_BOOK_KEY_2 = "KEY_BookFilterLogic2_BOOK_2";
	public static final String CONDITION_BOOK_KEY_3 = "KEY_BookFilterLogic2_BOOK_3";
	public static final String CONDITION_BOOK_KEY_4 = "KEY_BookFilterLogic2_BOOK_4";
	public static final String CONDITION_BOOK_KEY_5 = "KEY_BookFilterLogic2_BOOK_5";
	public static final String CONDITION_NEWBOOK_KEY = "KEY_BookFilterLogic2_NewBOOK";

	/**
	 * Availability codes are compared by exact string equality in isSalesAvailability and
	 * isReserveAvailability; any other code matches neither.
	 */
	public static final String BOOK_AVAILABILITY_SALES = "1";
	public static final String BOOK_AVAILABILITY_RESERVE = "5";

	/**
	 * Builds the storage key by appending key to the shared prefix, e.g. "2" gives
	 * KEY_BookFilterLogic2_BOOK_2. Unlike the numbered loaders, it swallows any exception thrown
	 * while reading or restoring the stored object and returns a fresh holder bound to the same
	 * key. A stored object that no longer fits the data model therefore resets to defaults instead
	 * of failing.
	 */
	public static ConditionHolder2 getBookShelfConditionHolderByKey(SpHelper sp, String key) {
		ConditionHolder2 holder = null;
		try {
			holder = sp.getObject("KEY_BookFilterLogic2_BOOK_" + key, ConditionHolder2.class);
			// A missing entry gives a new holder that carries the key, so a later save creates the
			// entry. A found holder needs didLoad to rebuild readStatus from statusValue.
			if (holder == null)
				holder = new ConditionHolder2("KEY_BookFilterLogic2_BOOK_" + key);
			else
				holder.didLoad();
		} catch (Exception e) {
			//catch up data model exception
			holder = new ConditionHolder2("KEY_BookFilterLogic2_BOOK_" + key);
		}
		return holder;
	}

	/**
	 * 本棚1の絞り込み条件オブジェクトを読み込みます
	 *
	 * @param sp
	 * @return
	 */
	public static ConditionHolder2 getBookShelfConditionHolder1(SpHelper sp) {
		// Unlike getBookShelfConditionHolderByKey, this loader lets exceptions from getObject or
		// didLoad reach the caller.
		ConditionHolder2 holder = null;
		holder = sp.getObject(CONDITION_BOOK_KEY_1, ConditionHolder2.class);
		if (holder == null)
			holder = new ConditionHolder2(CONDITION_BOOK_KEY_1);
		else
			holder.didLoad();
		return holder;
	}

	/**
	 * 本棚2の絞り込み条件オブジェクトを読み込みます
	 *
	 * @param sp
	 * @return
	 */
	public static ConditionHolder2 getBookShelfConditionHolder2(SpHelper sp) {
		// Same load-or-create steps as shelf 1, bound to CONDITION_BOOK_KEY_2 so that save writes
		// back to the same entry.
		ConditionHolder2 holder = null;
		holder = sp.getObject(CONDITION_BOOK_KEY_2, ConditionHolder2.class);
		if (holder == null)
			holder = new ConditionHolder2(CONDITION_BOOK_KEY_2);
		else
			holder.didLoad();
		return holder;
	}

	/**
	 * 本棚3の絞り込み条件オブジェクトを読み込みます
	 *
	 * @param sp
	 * @return
	 */
	public static ConditionHolder2 getBookShelfConditionHolder3(SpHelper sp) {
		// Same load-or-create steps, bound to CONDITION_BOOK_KEY_3.
		ConditionHolder2 holder = null;
		holder = sp.getObject(CONDITION_BOOK_KEY_3, ConditionHolder2.class);
		if (holder == null)
			holder = new ConditionHolder2(CONDITION_BOOK_KEY_3);
		else
			holder.didLoad();
		return holder;
	}

	/**
	 * 本棚4の絞り込み条件オブジェクトを読み込みます
	 *
	 * @param sp
	 * @return
	 */
	public static ConditionHolder2 getBookShelfConditionHolder4(SpHelper sp) {
		// Same load-or-create steps, bound to CONDITION_BOOK_KEY_4.
		ConditionHolder2 holder = null;
		holder = sp.getObject(CONDITION_BOOK_KEY_4, ConditionHolder2.class);
		if (holder == null)
			holder = new ConditionHolder2(CONDITION_BOOK_KEY_4);
		else
			holder.didLoad();
		return holder;
	}

	/**
	 * 本棚5の絞り込み条件オブジェクトを読み込みます
	 *
	 * @param sp
	 * @return
	 */
	public static ConditionHolder2 getBookShelfConditionHolder5(SpHelper sp) {
		// Same load-or-create steps, bound to CONDITION_BOOK_KEY_5.
		ConditionHolder2 holder = null;
		holder = sp.getObject(CONDITION_BOOK_KEY_5, ConditionHolder2.class);
		if (holder == null)
			holder = new ConditionHolder2(CONDITION_BOOK_KEY_5);
		else
			holder.didLoad();
		return holder;
	}

	/**
	 * Loads the new-book list's holder under its own key with the same load-or-create steps as the
	 * shelf loaders. Its sort falls back to release date through getSortColumnForNewBook.
	 */
	public static ConditionHolder2 getNewBookShelfConditionHolder(SpHelper sp) {
		ConditionHolder2 holder = null;
		holder = sp.getObject(CONDITION_NEWBOOK_KEY, ConditionHolder2.class);
		if (holder == null)
			holder = new ConditionHolder2(CONDITION_NEWBOOK_KEY);
		else
			holder.didLoad();
		return holder;
	}

	/**
	 * タイトル、著者名を分解する
	 *
	 * @param word
	 */
	static public List<String> getTitleArrayForWord(String word) {
		// Null or empty input returns an empty, modifiable list.
		List<String> wordList = new ArrayList<String>();
		if (Strings.isNullOrEmpty(word)) {
			return wordList;
		}
		// Splits only on the ASCII space. Limit 0 drops trailing empty strings, and the isNotEmpty
		// check drops the empties left by runs of spaces. The contains check removes repeats and
		// keeps first-seen order, e.g. "a  b a " gives [a, b].
		String[] strArray = word.split(" ", 0);
		for (String str : strArray) {
			if (Strings.isNotEmpty(str) && !wordList.contains(str)) {
				wordList.add(str);
			}
		}
		return wordList;
	}

	/**
	 * キーワード
	 *
	 * @param word
	 */
	static public List<String> getKeywordArrayForWord(String word) {
		// Splits and de-duplicates the same way as getTitleArrayForWord, so tabs and other
		// whitespace stay inside the words.
		List<String> wordList = new ArrayList<String>();
		if (Strings.isNullOrEmpty(word)) {
			return wordList;
		}
		String[] strArray = word.split(" ", 0);
		for (String str : strArray) {
			if (Strings.isNotEmpty(str) && !wordList.contains(str)) {
				wordList.add(str);
			}
		}
		return wordList;
	}

	/**
	 * 販売中かどうかの判定
	 *
	 * @param bookAvailability
	 */
	static public boolean isSalesAvailability(String bookAvailability) {
		// True only for exactly "1"; null, empty and every other code give false.
		if (Strings.isNotEmpty(bookAvailability) && BOOK_AVAILABILITY_SALES.equals(bookAvailability)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 予約受付中かどうかの判定
	 *
	 * @param bookAvailability
	 */
	static public boolean isReserveAvailability(String bookAvailability) {
		// True only for exactly "5"; null, empty and every other code give false.
		if (Strings.isNotEmpty(bookAvailability) && BOOK_AVAILABILITY_RESERVE.equals(bookAvailability)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 絞り込み条件を保持するクラス
	 */
	public static class ConditionHolder2 implements Serializable {
		/**
		 * Java serialization checks this value against serialized instances, and it rejects
		 * instances written with a different value.
		 */
		private static final long serialVersionUID = 2739371780136045119L;

		/** 読書状態の絞り込み項目 */
		public ReadStatusFilterConditionalBean readStatusFilterConditionalBean;

		/** 読書状態 */
		public BookReadStatus.Status readStatus;

		/** 評価 */
		public RatingFilterConditionalBean rating;

		/** メモ有無 */
		public Condition conditionMemo;

		/** レビュー有無 */
		public Condition conditionReview;

		/** 画像有無 */
		public Condition conditionImage;

		/** 並び順を指定するかどうか */
		public boolean showSort;

		/** 著者なし */
		public boolean withNoNameAuthor;

		/** 並び順指定 */
		private SortColumn sortColumn;
		/**
		 * sortColumn is reached only through setSortColumn and getSortColumn, while sortOrder is
		 * set directly. clearSort and clear reset both to null.
		 */
		public SortOrder sortOrder;

		/** キーワード */
		public KeywordFilterConditionalBean keyword;

		/** 著者 */
		public AuthorFilterConditionlBean authorList;

		/** 出版社 */
		public PublisherFilterConditionalBean publisherList;

		/**
		 * Authors for the new-book list. prepareConditionHolder never fills this list, and
		 * hasCondition counts it once it is non-empty.
		 */
		public ArrayList<NewBookAuthor> newBookAuthorList;

		/** キーワード（メモ） */
		public KeywordMemoFilterConditionalBean keywordMemo;

		/** NGワード */
		public String ngWord;

		/** タグ */
		public TagFilterConditionlBean tagList;

		/** ジャンル */
		public Genre genre;
		/** サブジャンル */
		public Genre genre2;
		/** サブジャンル */
		public Genre genre3;

		/**
		 * Display mode flag. No clear method resets it, and hasCondition ignores it, as it ignores
		 * showSort and the sort fields.
		 */
		public boolean isListView;

		/** 登録年 */
		public RegisterYearFilterConditionalBean registerYearList;

		/** 登録年月 */
		public RegisterYearAndMonthBean registerYearAndMonthBean;

		/** 読了年月 */
		public FinishReadYearAndMonthBean finishReadYearAndMonthBean;

		/** 発売年 */
		public ReleaseYearFilterConditionalBean releaseYearList;

		/** 選択したBookshelf */
		public ArrayList<BookShelf> selectedBookshelfList;

		/**
		 * Counts toward hasCondition once its selected list is non-empty. prepareConditionHolder
		 * does not touch it.
		 */
		public BookShelfSelect2FilterConditionalBean bookShelfSelect2FilterConditionalBean;

		/** 取扱元 */
		public SellerFilterConditionalBean sellerList;

		/** シリーズ */
		public SeriesNameNewFilterConditionalBean seriesNameNewList;

		public Condition getConditionMemo() {
			return conditionMemo;
		}

		public Condition getConditionReview() {
			return conditionReview;
		}

		public Condition getConditionImage() {
			return conditionImage;
		}

		/** Constructor */
		public ConditionHolder2() {
			// Delegates with a null key, so save on such a holder does nothing while saveKey stays
			// null.
			this(null);
		}

		/**
		 * Starts with read status ALL, the memo, review and image conditions UNSPECIFIED, an empty
		 * ngWord, no sort and a new read status bean. Every other bean starts null.
		 */
		public ConditionHolder2(String key) {
			saveKey = key;
			readStatus = BookReadStatus.Status.ALL;
			rating = null;
			conditionMemo = Condition.UNSPECIFIED;
			conditionReview = Condition.UNSPECIFIED;
			conditionImage = Condition.UNSPECIFIED;

			showSort = false;
			withNoNameAuthor = false;
			sortColumn = null;
			sortOrder = null;

			keyword = null;
			keywordMemo = null;
			ngWord = "";
			readStatusFilterConditionalBean = new ReadStatusFilterConditionalBean();
		}

		/**
		 * Writes this holder under saveKey. willSave must run first because loaders rebuild
		 * readStatus from statusValue; without it the stored int would not match the current
		 * status.
		 */
		public void save(SpHelper sp) {
			if (saveKey == null)
				return;
			this.willSave();
			sp.putObject(saveKey, this);
		}

		/**
		 * Set from the constructor argument; while it is null, save is a no-op.
		 */
		public String saveKey;

		private void willSave() {
			// Maps the enum to its database int, and saves a null status as ALL's value.
			if (readStatus != null) {
				statusValue = readStatus.getDbValue();
			} else {
				statusValue = BookReadStatus.Status.ALL.getDbValue();
			}
		}

		/** 読み込み後に固有データを更新 */
		private void didLoad() {
			// Rebuilds readStatus from the persisted int and replaces whatever value came back
			// with the object. The loaders call it only on holders found in storage.
			readStatus = BookReadStatus.getReadStatus(statusValue);
		}

		/** 保存するステータス */
		public int statusValue;

		public SeriesNameNewFilterConditionalBean getSeriesNameNewList() {
			return seriesNameNewList;
		}

		/**
		 * Resets every filter field to its empty state: beans and lists to null, the memo, review
		 * and image conditions to UNSPECIFIED and ngWord to empty. readStatus, the sort fields,
		 * showSort, isListView and saveKey are left as they are. clearSort handles the sort, and
		 * clear does both.
		 */
		public void clearCondition() {
			genre = null;
			genre2 = null;
			genre3 = null;

			tagList = null;

			// The list is emptied before the reference is dropped, so any other code that holds
			// the same list object also sees it empty.
			if (selectedBookshelfList != null) {
				selectedBookshelfList.clear();
				selectedBookshelfList = null;
			}
			bookShelfSelect2FilterConditionalBean = null;

			sellerList = null;
			seriesNameNewList = null;

			authorList = null;
			publisherList = null;
			newBookAuthorList = null;
			withNoNameAuthor = false;

			keyword = null;
			keywordMemo = null;
			ngWord = "";

			registerYearList = null;
			registerYearAndMonthBean = null;
			finishReadYearAndMonthBean = null;
			releaseYearList = null;

			rating = null;

			conditionMemo = Condition.UNSPECIFIED;
			conditionReview = Condition.UNSPECIFIED;
			conditionImage = Condition.UNSPECIFIED;

			readStatusFilterConditionalBean = null;
		}

		public void clearSort() {
			sortColumn = null;
			sortOrder = null;
		}

		/**
		 * The order of the two calls does not matter, because clearCondition and clearSort touch
		 * disjoint fields.
		 */
		public void clear() {
			clearCondition();
			clearSort();
		}

		/**
		 * Returns the same fixed label for any context, null included.
		 */
		public static String getUnspecifiedString(Context context) {
			return "指定なし";
		}

		/**
		 * 評価のリストを取得する
		 */
		public void getRatingList(ArrayList<Float> array) {
			// Appends the rating of each selected entry to the caller's list in keySet order. The
			// list is not cleared first, and rating must be non-null.
			Set<Integer> keys = rating.getSelectedRatingList().keySet();
			RatingFilterConditionalBean.ItemDataAndRatingItemCondition selectedRating = null;
			for (Integer key : keys) {
				selectedRating = rating.getSelectedRatingList().get(key);
				array.add(selectedRating.getRating());
			}
		}

		public RatingFilterConditionalBean getRating() {
			return rating;
		}

		public RegisterYearAndMonthBean getRegisterYearAndMonthBean() {
			return registerYearAndMonthBean;
		}

		public FinishReadYearAndMonthBean getFinishReadYearAndMonthBean() {
			return finishReadYearAndMonthBean;
		}

		/**
		 * Returns true as soon as one filter holds a value: a genre, a non-empty selection in any
		 * bean or list, a non-empty NG word, a memo, review or image condition other than
		 * UNSPECIFIED, or a read status other than ALL. Sorting and display fields never count.
		 * Each check returns on its own, so their order does not change the answer.
		 */
		public boolean hasCondition(Context context) {
			if (genre != null)
				return true;
			if (genre2 != null)
				return true;
			if (genre3 != null)
				return true;
			// Tags count only when context is non-null and the joined tag text differs from the
			// unspecified label. With a null context, a tag selection alone never makes this true.
			if (tagList != null && tagList.getSelectedTagList() != null && tagList.getSelectedTagList().size() != 0
					&& context != null && !getUnspecifiedString(context).equals(getTagConditionString(context)))
				return true;
			// An empty but non-null shelf list does not count.
			if (CollectionUtil.isNotEmpty(selectedBookshelfList))
				return true;
			if (sellerList != null && sellerList.getSelectedSellerList() != null
					&& sellerList.getSelectedSellerList().size() != 0)
				return true;
			if (seriesNameNewList != null && seriesNameNewList.getSelectedSeriesNameNewList() != null
					&& seriesNameNewList.getSelectedSeriesNameNewList().size() != 0)
				return true;
			if (bookShelfSelect2FilterConditionalBean != null
					&& bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList() != null
					&& bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().size() != 0)
				return true;
			if (authorList != null && authorList.getSelectedAuthorList() != null
					&& authorList.getSelectedAuthorList().size() != 0)
				return true;
			if (publisherList != null && publisherList.getSelectedPublisherList() != null
					&& publisherList.getSelectedPublisherList().size() != 0)
				return true;
			if (CollectionUtil.isNotEmpty(newBookAuthorList)) {
				return true;
			}
			if (keyword != null && keyword.getSelectedKeywordList() != null
					&& keyword.getSelectedKeywordList().size() != 0)
				return true;
			if (keywordMemo != null && keywordMemo.getSelectedKeywordList() != null
					&& keywordMemo.getSelectedKeywordList().size() != 0)
				return true;
			if (ngWord != null && Strings.isNotEmpty(ngWord))
				return true;

			if (registerYearAndMonthBean != null && registerYearAndMonthBean.getSelectedRegisterYearAndMonthList() != null
					&& registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().size() != 0)
				return true;

			if (releaseYearList != null && releaseYearList.getSelectedReleaseYearList() != null
					&& releaseYearList.getSelectedReleaseYearList().size() != 0)
				return true;

			if (finishReadYearAndMonthBean != null && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList() != null
					&& finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().size() != 0)
				return true;

			if (rating != null && rating.getSelectedRatingList() != null
					&& rating.getSelectedRatingList().size() != 0)
				return true;

			if (conditionMemo != null && !conditionMemo.equals(Condition.UNSPECIFIED))
				return true;

			if (conditionReview != null && !conditionReview.equals(Condition.UNSPECIFIED))
				return true;

			if (conditionImage != null && !conditionImage.equals(Condition.UNSPECIFIED))
				return true;

			if (readStatusFilterConditionalBean != null && readStatusFilterConditionalBean.getSelectedReadStatusList() != null
					&& readStatusFilterConditionalBean.getSelectedReadStatusList().size() != 0)
				return true;

			// readStatus is compared with ALL only when it is non-null, so a null status does not
			// count.
			if (readStatus != null && !BookReadStatus.Status.ALL.equals(readStatus))
				return true;

			return false;
		}

		/*
		 * 検索時のジャンル（ジャンル）のカラム
		 */
		public String getGenreConditionString(Context context) {
			// Display text for the first genre level: its name, or the unspecified label when no
			// genre is set.
			return (genre != null) ? genre.name : getUnspecifiedString(context);
		}

		/*
		 * 検索時のジャンル（ジャンル）のカラム
		 */
		public String getGenreConditionId() {
			// Id used for querying; null, not a label, when no genre is set.
			return (genre != null) ? genre.genreId : null;
		}

		/*
		 * 検索時のジャンル（ジャンル）のカラム
		 */
		public String getGenreConditionString2(Context context) {
			// Second-level counterpart of getGenreConditionString, with the same fallback label.
			return (genre2 != null) ? genre2.name : getUnspecifiedString(context);
		}

		/*
		 * 検索時のジャンル（ジャンル）のカラム
		 */
		public String getGenreConditionId2() {
			// Second-level id, null when genre2 is unset.
			return (genre2 != null) ? genre2.genreId : null;
		}

		/*
		 * 検索時のジャンル（ジャンル）のカラム
		 */
		public String getGenreConditionString3(Context context) {
			// Third-level counterpart, with the same fallback label.
			return (genre3 != null) ? genre3.name : getUnspecifiedString(context);
		}

		/*
		 * 検索時のジャンル（ジャンル）のカラム
		 */
		public String getGenreConditionId3() {
			// Third-level id, null when genre3 is unset.
			return (genre3 != null) ? genre3.genreId : null;
		}

		/*
		 * 検索時のタグのカラム
		 */
		public String getTagConditionString(Context context) {
			// Builds the display text of the tag filter. Each selected tag becomes its name plus a
			// suffix for its condition, and the parts are joined with ", ". For example, an
			// included tag named A and the without-tag entry set to not include give "A(含む),
			// 未設定(含まない)" when iterated in that order. The order follows the map's key iteration.
			if (tagList == null || tagList.getSelectedTagList() == null || tagList.getSelectedTagList().size() == 0) {
				return getUnspecifiedString(context);
			}

			HashMap<Integer, TagFilterConditionlBean.ItemDataAndItemCondition> selectedTagList = tagList.getSelectedTagList();
			ArrayList<String> tagNames = new ArrayList<>();

			// 選択された数分ループする
			for (Integer key : selectedTagList.keySet()) {
				TagFilterConditionlBean.ItemDataAndItemCondition itemDataAndItemCondition = selectedTagList.get(key);
				Tag tag = itemDataAndItemCondition.getTag();
				ItemCondition condition = itemDataAndItemCondition.getTagItemCondition();

				String tagName;
				// Recognises the placeholder tag built for the without-tag condition by all three
				// fields matching, and shows the 未設定 label instead of its name.
				if (tag != null && tag.id == 999999999L && "999999999".equals(tag.name) && tag.sortOrder == 999999999) {
					tagName = "未設定";
				} else {
					tagName = tag.name;
				}

				// A condition outside the three cases adds nothing, so that tag is left out of the
				// text.
				switch (condition) {
					case NOT_SETTING:
						tagNames.add(tagName + "(指定なし)");
						break;
					case NOT_INCLUDE:
						tagNames.add(tagName + "(含まない)");
						break;
					case INCLUDE:
						tagNames.add(tagName + "(含む)");
						break;
				}
			}

			// flag marks the first name so that the separator goes only between names; three names
			// get two separators.
			boolean flag = true;
			StringBuilder tagNameBuilder = new StringBuilder();
			for (String tagName : tagNames) {
				if (flag) {
					flag = false;
				} else {
					tagNameBuilder.append(", ");
				}
				tagNameBuilder.append(tagName);
			}
			return tagNameBuilder.toString();
		}

		public TagFilterConditionlBean getTagCondition() {
			return tagList;
		}

		public AuthorFilterConditionlBean getAuthorCondition() {
			return authorList;
		}

		public KeywordFilterConditionalBean getKeywordCondition() {
			return keyword;
		}

		public List<NewBookAuthor> getNewBookAuthorCondition() {
			return newBookAuthorList;
		}

		public SellerFilterConditionalBean getSellerList() {
			return sellerList;
		}

		public KeywordMemoFilterConditionalBean getKeywordMemoCondition() {
			return keywordMemo;
		}

		/**
		 * Returns the raw NG word, or the unspecified label when it is null or empty.
		 */
		public String getNgWordConditionString(Context context) {
			return (Strings.isNullOrEmpty(ngWord)) ? getUnspecifiedString(context) : ngWord;
		}

		public ReleaseYearFilterConditionalBean getReleaseYearCondition() {
			return releaseYearList;
		}

		/*
		 * 検索時の評価のカラム
		 */
		public int getRatingConditionString(Context context) {
			// Returns the first selected rating in keySet order, truncated toward zero to an int,
			// e.g. 3.0 gives 3. -1 means no rating is selected. Only one rating is reported even
			// when several are chosen.
			int ratingValue = -1;
			if (rating != null && rating.getSelectedRatingList() != null
					&& rating.getSelectedRatingList().size() != 0) {
				RatingFilterConditionalBean.ItemDataAndRatingItemCondition selectedRating = null;
				Set<Integer> keys = rating.getSelectedRatingList().keySet();

				for (Integer key : keys) {
					selectedRating = rating.getSelectedRatingList().get(key);
					ratingValue = (int) selectedRating.getRating();
					break;
				}
			}
			return ratingValue;
		}

		/**
		 * Reads the year of the entry stored under key 0. It returns 0 when the bean, its list,
		 * that entry or any part of its date is missing, so 0 also means no year.
		 */
		public Integer getFinishReadYearCondition() {
			int year = 0;
			Integer key = 0;
			//読了年月の先頭の条件から年を取得
			if (finishReadYearAndMonthBean != null && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList() != null
					&& finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().size() != 0 && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key) != null
					&& finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth() != null
					&& finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getYearAndPosition() != null) {
				year = finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getYearAndPosition().getYear();
			}
			return Integer.valueOf(year);
		}

		/**
		 * Same lookup as getFinishReadYearCondition, but for the month; it returns 0 when the
		 * month cannot be reached.
		 */
		public Integer getFinishReadMonthCondition() {
			int month = 0;
			Integer key = 0;
			//読了年月の先頭の条件から月を取得
			if (finishReadYearAndMonthBean != null && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList() != null
					&& finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().size() != 0 && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key) != null
					&& finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition() != null) {
				month = finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getMonth();
			}
			return Integer.valueOf(month);
		}

		/**
		 * Uses the same test that hasCondition applies to ratings. Call it before ratingCondition,
		 * which needs rating to be set.
		 */
		public boolean hasRatingCondition() {
			if (rating != null && rating.getSelectedRatingList() != null
					&& rating.getSelectedRatingList().size() != 0) {
				return true;
			}
			return false;
		}

		/**
		 * Returns the first selected rating in keySet order, cut to an int, or 0 when the selected
		 * map is empty. rating must be non-null.
		 */
		public int ratingCondition() {
			int ratingValue = 0;
			Set<Integer> keys = rating.getSelectedRatingList().keySet();
			for (Integer key : keys) {
				RatingFilterConditionalBean.ItemDataAndRatingItemCondition selectedRating = rating.getSelectedRatingList().get(key);
				ratingValue = (int) selectedRating.getRating();
				break;
			}
			return ratingValue;
		}

		public boolean hasMemoCondition() {
			return conditionMemo != null && !conditionMemo.equals(Condition.UNSPECIFIED);
		}

		/**
		 * Use this only after hasMemoCondition. It returns true for HAS and false for both NOT_HAS
		 * and UNSPECIFIED, and it needs conditionMemo to be non-null.
		 */
		public boolean getMemoCondition() {
			return conditionMemo.equals(Condition.HAS);
		}

		public boolean hasReviewCondition() {
			return conditionReview != null && !conditionReview.equals(Condition.UNSPECIFIED);
		}

		/**
		 * Pairs with hasReviewCondition in the same way the memo pair works.
		 */
		public boolean getReviewCondition() {
			return conditionReview.equals(Condition.HAS);
		}

		public boolean hasImageCondition() {
			return conditionImage != null && !conditionImage.equals(Condition.UNSPECIFIED);
		}

		/**
		 * Pairs with hasImageCondition in the same way the memo pair works.
		 */
		public boolean getImageCondition() {
			return conditionImage.equals(Condition.HAS);
		}

		/**
		 * Adds ", " only when the builder already has text, so calling it before each item yields
		 * "a, b" with no leading separator.
		 */
		public static void addSeparatorString(StringBuilder builder) {
			if (builder.length() > 0)
				builder.append(", ");
		}

		/**
		 * Both branches store the argument, so passing null clears the column.
		 */
		public void setSortColumn(SortColumn sortColumn) {
			if (sortColumn == null) {
				this.sortColumn = null;
			} else {
				this.sortColumn = sortColumn;
			}
		}

		public SortColumn getSortColumn() {
			return sortColumn;
		}

		public PublisherFilterConditionalBean getPublisherList() {
			return publisherList;
		}

		/**
		 * Falls back to ReleaseDate when no column is chosen but does not store it, so
		 * getSortColumn still returns null. Both values are logged at error level on every call.
		 */
		public SortColumn getSortColumnForNewBook() {
			Timber.e("sortColumn" + sortColumn);
			Timber.e("sortColumn" + (sortColumn == null ? SortColumn.ReleaseDate : sortColumn));

			return (sortColumn == null ? SortColumn.ReleaseDate : sortColumn);
		}

		/**
		 * Fills this holder from stored condition rows in one pass, in list order, switching on
		 * each row's type. Beans already on the holder are reused, so new rows merge with existing
		 * selections unless clearCondition ran first. Every row of a type sets its bean's AND/OR
		 * flag again, so the last row of that type decides it. Most selections are keyed by the
		 * row's list index i. Keywords and memo words use running counters, ratings use their own
		 * value and register dates use a computed key. The supplier given to Result.create yields
		 * true after every row is processed.
		 */
		public Result<Boolean> prepareConditionHolder(List<BookShelfCondition> bookshelfConditionList, GenreRepository genreRepository, TagRepository tagtRepository,
		                                              AuthorRepository authorRepository, BookRepository bookRepository, PublisherRepository publisherRepository, SpHelper sp) {


			return Result.create(() -> {

				// 条件毎（type毎）に整理する

				int keyWordCount = 0;
				int memoWordCount = 0;

				for (int i = 0; i < bookshelfConditionList.size(); i++) {
					BookShelfCondition bookShelfCondition = bookshelfConditionList.get(i);
					int type = bookShelfCondition.type;
					String value = bookShelfCondition.value;

					switch (type) {
						// Each genre level keeps one value; a later row of the same type replaces
						// an earlier one.
						case BookshelfConditionProperty.TYPE_GENRE:
							//ジャンル
							genre = (BookshelfConditionProperty.getGenre(bookShelfCondition, genreRepository));
							break;
						//サブジャンル
						case BookshelfConditionProperty.TYPE_GENRE2:
							genre2 = (BookshelfConditionProperty.getGenre2(bookShelfCondition, genreRepository));
							break;
						//サブジャンル
						case BookshelfConditionProperty.TYPE_GENRE3:
							genre3 = (BookshelfConditionProperty.getGenre3(bookShelfCondition, genreRepository));
							break;
						//タグ
						case BookshelfConditionProperty.TYPE_TAG:
							//タグ
							if (tagList == null) {
								tagList = new TagFilterConditionlBean();
							}
							// setAndOr receives the negation of isAnd: an AND row passes false and
							// an OR row passes true. The beans below follow the same mapping.
							if (bookShelfCondition.isAnd) {
								tagList.setAndOr(false);
							} else {
								tagList.setAndOr(true);
							}
							Tag tag;
							// The value 999999999 selects the same placeholder tag that
							// TYPE_WITHOUT_TAG builds. It is created in memory without a
							// repository lookup.
							if ("999999999".equals(bookShelfCondition.value)) {
								tag = new Tag();
								tag.id = 999999999L;
								tag.name = "999999999";
								tag.sortOrder = 999999999;
								if (bookShelfCondition.isNotIncluded) {
									tagList.addSelectedTag(i, tag, ItemCondition.NOT_INCLUDE);
								} else {
									tagList.addSelectedTag(i, tag, ItemCondition.INCLUDE);
								}
							} else {
								// The lookup by name blocks through sync(). An unknown name still
								// yields a selection, as a Tag that carries only the name.
								tag = tagtRepository.findTagByName(bookShelfCondition.value).sync();
								if (tag != null) {
									if (bookShelfCondition.isNotIncluded) {
										tagList.addSelectedTag(i, tag, ItemCondition.NOT_INCLUDE);
									} else {
										tagList.addSelectedTag(i, tag, ItemCondition.INCLUDE);
									}
								} else {
									tag = new Tag();
									tag.name = bookShelfCondition.value;
									if (bookShelfCondition.isNotIncluded) {
										tagList.addSelectedTag(i, tag, ItemCondition.NOT_INCLUDE);
									} else {
										tagList.addSelectedTag(i, tag, ItemCondition.INCLUDE);
									}
								}
							}
							break;
						//タグなし
						case BookshelfConditionProperty.TYPE_WITHOUT_TAG:
							if (tagList == null) {
								tagList = new TagFilterConditionlBean();
							}
							if (bookShelfCondition.isAnd) {
								tagList.setAndOr(false);
							} else {
								tagList.setAndOr(true);
							}
							Tag noTag = new Tag();
							// Only the exact value TRUE adds the placeholder. Any other value adds
							// nothing but has already updated the AND/OR flag.
							if ("TRUE".equals(bookShelfCondition.value)) {
								noTag.id = 999999999L;
								noTag.name = "999999999";
								noTag.sortOrder = 999999999;
								if (bookShelfCondition.isNotIncluded) {
									tagList.addSelectedTag(i, noTag, ItemCondition.NOT_INCLUDE);
								} else {
									tagList.addSelectedTag(i, noTag, ItemCondition.INCLUDE);
								}
							}
							break;
						//著者
						case BookshelfConditionProperty.TYPE_AUTHOR:
							if (authorList == null) {
								authorList = new AuthorFilterConditionlBean();
							}
							if (bookShelfCondition.isAnd) {
								authorList.setAndOr(false);
							} else {
								authorList.setAndOr(true);
							}
							AuthorAndCount authorAndCount = new AuthorAndCount();
							try {
								// When the needFormatAuthorName preference is false and a
								// normalized name was stored, the author is found by that
								// normalized form. Otherwise the author is found by raw name, and
								// the found author's normalizeName is cleared. Both lookups block.
								// An exception from either is swallowed and leaves the author null
								// or unset, which sends the row to the fallback below.
								if (!sp.getBoolean("needFormatAuthorName")
										&& bookShelfCondition.normalizeValue != null) {
									Author author = authorRepository.getAuthorByNormalize(bookShelfCondition.normalizeValue).toBlocking().value();
									authorAndCount.author = author;
								} else {
									Author author = authorRepository.getAuthor(bookShelfCondition.value).toBlocking().value();
									authorAndCount.author = author;
									author.normalizeName = null;
								}
							} catch (Exception e) {
								// 取得できなかった場合は下で著者を作成する
							}
							if (authorAndCount.author != null) {
								if (bookShelfCondition.isNotIncluded) {
									authorList.addSelectedAuthor(i, authorAndCount, ItemCondition.NOT_INCLUDE);
								} else {
									authorList.addSelectedAuthor(i, authorAndCount, ItemCondition.INCLUDE);
								}
							} else {
								// Builds an Author from the stored text so the row still counts.
								// It gets the normalized name only under the same preference test
								// that the lookup used.
								Author author = new Author();
								if (!sp.getBoolean("needFormatAuthorName")
										&& bookShelfCondition.normalizeValue != null) {
									author.normalizeName = bookShelfCondition.normalizeValue;
								}
								author.name = bookShelfCondition.value;
								authorAndCount.author = author;
								if (bookShelfCondition.isNotIncluded) {
									authorList.addSelectedAuthor(i, authorAndCount, ItemCondition.NOT_INCLUDE);
								} else {
									authorList.addSelectedAuthor(i, authorAndCount, ItemCondition.INCLUDE);
								}
							}
							break;
						case BookshelfConditionProperty.TYPE_WITHOUT_AUTHOR:
							//著者なし
							if (authorList == null) {
								authorList = new AuthorFilterConditionlBean();
							}
							if (bookShelfCondition.isAnd) {
								authorList.setAndOr(false);
							} else {
								authorList.setAndOr(true);
							}
							AuthorAndCount authorNoName = new AuthorAndCount();
							Author author = new Author();
							// A placeholder author with id 999999999 and a fixed label stands for
							// books without an author.
							author.id = 999999999L;
							author.name = "著者名なし";
							authorNoName.author = author;
							if (bookShelfCondition.isNotIncluded) {
								authorList.addSelectedAuthor(i, authorNoName, ItemCondition.NOT_INCLUDE);
							} else {
								authorList.addSelectedAuthor(i, authorNoName, ItemCondition.INCLUDE);
							}
							break;
						//出版社
						case BookshelfConditionProperty.TYPE_PUBLISHER:
							//出版社
							if (publisherList == null) {
								publisherList = new PublisherFilterConditionalBean();
							}
							if (bookShelfCondition.isAnd) {
								publisherList.setAndOr(false);
							} else {
								publisherList.setAndOr(true);
							}
							Publisher publisher = new Publisher();
							// The lookup result replaces the Publisher created just above. A null
							// result, or one with no name, becomes a Publisher that holds only the
							// stored name.
							publisher = publisherRepository.findPublisherByName(bookShelfCondition.value);
							if (publisher == null || publisher.name == null) {
								publisher = new Publisher();
								publisher.name = bookShelfCondition.value;
							}
							if (bookShelfCondition.isNotIncluded) {
								publisherList.addSelectedPublisher(i, publisher, ItemCondition.NOT_INCLUDE);
							} else {
								publisherList.addSelectedPublisher(i, publisher, ItemCondition.INCLUDE);
							}
							break;
						//キーワード
						case BookshelfConditionProperty.TYPE_KEYWORD:
							if (keyword == null) {
								keyword = new KeywordFilterConditionalBean();
							}
							if (bookShelfCondition.isAnd) {
								keyword.setAndOr(false);
							} else {
								keyword.setAndOr(true);
							}
							if (bookShelfCondition.isNotIncluded) {
								// Keywords are keyed by a running count rather than the list
								// index. Their keys start at 0 and have no gaps, whatever other
								// condition types come between them. Memo words below follow
								// the same rule.
								keyword.addselectedKeyWordList(keyWordCount, bookShelfCondition.value, ItemCondition.NOT_INCLUDE);
							} else {
								keyword.addselectedKeyWordList(keyWordCount, bookShelfCondition.value, ItemCondition.INCLUDE);
							}
							keyWordCount++;
							break;
						//メモワード
						case BookshelfConditionProperty.TYPE_KEYWORD_MEMO:
							if (keywordMemo == null) {
								keywordMemo = new KeywordMemoFilterConditionalBean();
							}
							if (bookShelfCondition.isAnd) {
								keywordMemo.setAndOr(false);
							} else {
								keywordMemo.setAndOr(true);
							}
							if (bookShelfCondition.isNotIncluded) {
								keywordMemo.addselectedKeyWordMemoList(memoWordCount, bookShelfCondition.value, ItemCondition.NOT_INCLUDE);
							} else {
								keywordMemo.addselectedKeyWordMemoList(memoWordCount, bookShelfCondition.value, ItemCondition.INCLUDE);
							}
							memoWordCount++;
							break;
						//評価
						case BookshelfConditionProperty.TYPE_RATING:
							if (rating == null) {
								rating = new RatingFilterConditionalBean();
							}
							if (bookShelfCondition.isAnd) {
								rating.setAndOr(false);
							} else {
								rating.setAndOr(true);
							}
							if (bookShelfCondition.isNotIncluded) {
								// The value is parsed twice, as an Integer key and as the Float
								// rating, so it must be a whole-number string: "4" gives key 4 and
								// rating 4.0. Rows with the same value share a key.
								rating.addSelectedRating(Integer.valueOf(bookShelfCondition.value), Float.valueOf(bookShelfCondition.value), ItemCondition.NOT_INCLUDE);
							} else {
								rating.addSelectedRating(Integer.valueOf(bookShelfCondition.value), Float.valueOf(bookShelfCondition.value), ItemCondition.INCLUDE);
							}
							break;
						//読書状態
						case BookshelfConditionProperty.TYPE_READ_STATUS:
							if (readStatusFilterConditionalBean == null) {
								readStatusFilterConditionalBean = new ReadStatusFilterConditionalBean();
							}
							if (bookShelfCondition.isAnd) {
								readStatusFilterConditionalBean.setAndOr(false);
							} else {
								readStatusFilterConditionalBean.setAndOr(true);
							}
							String readStatusName = bookShelfCondition.value;
							// 999999999 is translated to the UNSPECIFIED read state's code, turned
							// into a string by concatenation.
							if ("999999999".equals(readStatusName)) {
								readStatusName = ReadState.UNSPECIFIED.getCode() + "";
							}
							if (bookShelfCondition.isNotIncluded) {
								readStatusFilterConditionalBean.addSelectedReadStatus(i, readStatusName, ItemCondition.NOT_INCLUDE);
							} else {
								readStatusFilterConditionalBean.addSelectedReadStatus(i, readStatusName, ItemCondition.INCLUDE);
							}
							break;
						case BookshelfConditionProperty.TYPE_MEMO:
							// Boolean.valueOf returns true only for "true", ignoring case. Any
							// other text, or null, sets NOT_HAS.
							if (Boolean.valueOf(value)) {
								conditionMemo = Condition.HAS;
							} else {
								conditionMemo = Condition.NOT_HAS;
							}
							break;
						case BookshelfConditionProperty.TYPE_REVIEW:
							// Same true/false rule as the memo row.
							if (Boolean.valueOf(value)) {
								conditionReview = Condition.HAS;
							} else {
								conditionReview = Condition.NOT_HAS;
							}
							break;
						case BookshelfConditionProperty.TYPE_IMAGE:
							// Same true/false rule as the memo row.
							if (Boolean.valueOf(value)) {
								conditionImage = Condition.HAS;
							} else {
								conditionImage = Condition.NOT_HAS;
							}
							break;
						case BookshelfConditionProperty.TYPE_BOOK_SHELF:
							if (selectedBookshelfList == null) {
								selectedBookshelfList = new ArrayList<BookShelf>();
							}
							break;

						//登録年月
						case BookshelfConditionProperty.TYPE_REGISTER_YEAR:
							if (registerYearAndMonthBean == null) {
								registerYearAndMonthBean = new RegisterYearAndMonthBean();
							}
							// Applies the same negation of isAnd that the other beans use, in one
							// call.
							registerYearAndMonthBean.setAndOr(!bookShelfCondition.isAnd);
							YearAndMonth yearAndMonth = new YearAndMonth();
							// The year must parse as an integer. The month comes from subValue
							// when it is present.
							Integer yearValue = Integer.valueOf(bookShelfCondition.value);
							if (bookShelfCondition.subValue != null) {
								Integer monthValue = Integer.valueOf(bookShelfCondition.subValue);
								//登録年・月

								YearAndPosition yearAndPosition = new YearAndPosition();
								yearAndPosition.setYear(yearValue);

								//月の上下旬情報の設定
								MonthAndPosition monthAndPosition = new MonthAndPosition();
								monthAndPosition.setMonth(monthValue);
								//上下旬情報を設定
								if (!StringUtil.isEmpty(bookShelfCondition.yearRound)) {
									// yearRound is optional; when present it must parse as an
									// integer, and it becomes the month's position.
									monthAndPosition.setPosition(Integer.valueOf(bookShelfCondition.yearRound));
								}

								yearAndMonth.setYearAndPosition(yearAndPosition);
								yearAndMonth.setMonthAndPosition(monthAndPosition);

								// Year and month combine into one long key, year * 300000000 +
								// month; e.g. 2021 and 4 give 606300000004. The L suffix makes the
								// product a long, so it does not overflow an int. Rows for the
								// same year and month get the same key.
								registerYearAndMonthBean.addSelectedRegisterYearAndMonth(yearValue.intValue() * 300000000L + monthValue.intValue(),
										yearAndMonth, bookShelfCondition.isNotIncluded ? ItemCondition.NOT_INCLUDE : ItemCondition.INCLUDE);
							} else {
								// Without subValue the month is 99, so a year-only row for 2021
								// gets key 606300000099. That key differs from every real month of
								// the year, and no position is set.
								int mValue = 99;

								YearAndPosition yearAndPosition = new YearAndPosition();
								yearAndPosition.setYear(yearValue);

								//月の上下旬情報の設定
								MonthAndPosition monthAndPosition = new MonthAndPosition();
								monthAndPosition.setMonth(mValue);

								yearAndMonth.setYearAndPosition(yearAndPosition);
								yearAndMonth.setMonthAndPosition(monthAndPosition);
								registerYearAndMonthBean.addSelectedRegisterYearAndMonth(yearValue.intValue() * 300000000L + mValue,
										yearAndMonth, bookShelfCondition.isNotIncluded ? ItemCondition.NOT_INCLUDE : ItemCondition.INCLUDE);
							}
							break;

						//読了年
						case BookshelfConditionProperty.TYPE_FINISH_READ:
							if (finishReadYearAndMonthBean == null) {
								finishReadYearAndMonthBean = new FinishReadYearAndMonthBean();
							}
							if (bookShelfCondition.isAnd) {
								finishReadYearAndMonthBean.setAndOr(false);
							} else {
								finishReadYearAndMonthBean.setAndOr(true);
							}
							YearAndMonth finishMonthYear = new YearAndMonth();

							// Either 未設定 or "1" marks an entry with no finish date. Its year,
							// month and key are all 999999999, so several such rows share one key.
							if ("未設定".equals(bookShelfCondition.value) || "1".equals(bookShelfCondition.value)) {
								YearAndPosition yearAndPosition1 = new YearAndPosition();
								yearAndPosition1.setYear(Integer.valueOf("999999999"));

								//月の上下旬情報の設定
								MonthAndPosition monthAndPosition1 = new MonthAndPosition();
								monthAndPosition1.setMonth(Integer.valueOf("999999999"));

								finishMonthYear.setYearAndPosition(yearAndPosition1);
								finishMonthYear.setMonthAndPosition(monthAndPosition1);
								if (bookShelfCondition.isNotIncluded) {
									finishReadYearAndMonthBean.addSelectedFinishReadYearAndMonth(Long.valueOf("999999999"), finishMonthYear, ItemCondition.NOT_INCLUDE);
								} else {
									finishReadYearAndMonthBean.addSelectedFinishReadYearAndMonth(Long.valueOf("999999999"), finishMonthYear, ItemCondition.INCLUDE);
								}
							} else {
								YearAndPosition yearAndPosition = new YearAndPosition();
								yearAndPosition.setYear(Integer.valueOf(bookShelfCondition.value));

								//月の上下旬情報の設定
								MonthAndPosition monthAndPosition = new MonthAndPosition();
								// Dated entries need a numeric subValue. Integer.valueOf throws
								// NumberFormatException on null or non-numeric text, and so does
								// the year above.
								monthAndPosition.setMonth(Integer.valueOf(bookShelfCondition.subValue));
								//上下旬情報を設定
								if (!StringUtil.isEmpty(bookShelfCondition.yearRound)) {
									monthAndPosition.setPosition(Integer.valueOf(bookShelfCondition.yearRound));
								}

								finishMonthYear.setYearAndPosition(yearAndPosition);
								finishMonthYear.setMonthAndPosition(monthAndPosition);
								if (bookShelfCondition.isNotIncluded) {
									// Dated entries are keyed by the row's list index i.
									finishReadYearAndMonthBean.addSelectedFinishReadYearAndMonth(i, finishMonthYear, ItemCondition.NOT_INCLUDE);
								} else {
									finishReadYearAndMonthBean.addSelectedFinishReadYearAndMonth(i, finishMonthYear, ItemCondition.INCLUDE);
								}
							}
							break;

						//出版年
						case BookshelfConditionProperty.TYPE_RELEASE_YEAR:
							if (releaseYearList == null) {
								releaseYearList = new ReleaseYearFilterConditionalBean();
							}
							if (bookShelfCondition.isAnd) {
								releaseYearList.setAndOr(false);
							} else {
								releaseYearList.setAndOr(true);
							}
							if (bookShelfCondition.isNotIncluded) {
								// The key is the row index, and the year must parse as an integer.
								releaseYearList.addSelectedReleaseYear(i, Integer.valueOf(bookShelfCondition.value), ItemCondition.NOT_INCLUDE);
							} else {
								releaseYearList.addSelectedReleaseYear(i, Integer.valueOf(bookShelfCondition.value), ItemCondition.INCLUDE);
							}
							break;

						//取扱元
						case BookshelfConditionProperty.TYPE_SELLER:
							if (sellerList == null) {
								sellerList = new SellerFilterConditionalBean();
							}
							if (bookShelfCondition.isAnd) {
								sellerList.setAndOr(false);
							} else {
								sellerList.setAndOr(true);
							}
							// The selection item is a Book found by seller name, not a plain
							// string. addSelectedAuthor is the bean's method for adding it under
							// the row index widened to long.
							Book book = bookRepository.findBookBySeller(bookShelfCondition.value);
							// The seller is filled from the stored value when the found book has
							// none. The series name below follows the same rule.
							if (book.seller == null) {
								book.seller = bookShelfCondition.value;
							}
							if (bookShelfCondition.isNotIncluded) {
								sellerList.addSelectedAuthor((long) i, book, ItemCondition.NOT_INCLUDE);
							} else {
								sellerList.addSelectedAuthor((long) i, book, ItemCondition.INCLUDE);
							}
							break;

						//シリーズ
						case BookshelfConditionProperty.TYPE_SERIES_NAME_NEW:
							if (seriesNameNewList == null) {
								seriesNameNewList = new SeriesNameNewFilterConditionalBean();
							}
							if (bookShelfCondition.isAnd) {
								seriesNameNewList.setAndOr(false);
							} else {
								seriesNameNewList.setAndOr(true);
							}
							// Follows the same steps as the seller row, using the series-name
							// lookup.
							Book book1 = bookRepository.findBookBySeriesNameNew(bookShelfCondition.value);
							if (book1.seriesNameNew == null) {
								book1.seriesNameNew = bookShelfCondition.value;
							}
							if (bookShelfCondition.isNotIncluded) {
								seriesNameNewList.addSelectedAuthor((long) i, book1, ItemCondition.NOT_INCLUDE);
							} else {
								seriesNameNewList.addSelectedAuthor((long) i, book1, ItemCondition.INCLUDE);
							}
							break;

						// Rows of any other type are skipped without error.
						default:
							break;
					}
				}

				// The value only signals that the loop finished; the holder's fields carry the
				// result.
				return true;
			});
		}
	}
}
