/*
 * Holds the filter and sort settings for the bookshelf screens and turns them into display text.
 * Five numbered bookshelf slots and one new-book slot each keep a ConditionHolder in SpHelper
 * under their own key. The static getters load that holder, or make an empty one bound to the key,
 * and save writes it back. A holder can also be filled from stored BookShelfCondition rows through
 * prepareConditionHolder, which looks up tags, authors and genres through the repositories. The
 * holder's string methods then build a label for each filter and one joined summary of the whole
 * filter, with an unspecified message wherever a filter is empty.
 */
package jp.co.valvilio.readee.view.setting;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.Author;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.BookShelfCondition;
import jp.co.valvilio.readee.data.model.Condition;
import jp.co.valvilio.readee.data.model.Genre;
import jp.co.valvilio.readee.data.model.NewBookAuthor;
import jp.co.valvilio.readee.data.model.Tag;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.Result;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.util.Strings;
import jp.co.valvilio.readee.view.setting.widdget.BookFilterListItem;

import timber.log.Timber;

/**
 * Static entry points that load the per-screen holders, split search words and map availability
 * codes to labels. It keeps no state of its own.
 */
public class BookFilterLogic implements Serializable
{
   /**
    * Preference keys, one per bookshelf slot. Each getBookShelfConditionHolderN reads and writes
    * only its own key, so the five filters never overwrite one another.
    */
   public static final String CONDITION_BOOK_KEY_1 = "KEY_BookFilterLogic_BOOK_1";
   public static final String CONDITION_BOOK_KEY_2 = "KEY_BookFilterLogic_BOOK_2";
   public static final String CONDITION_BOOK_KEY_3 = "KEY_BookFilterLogic_BOOK_3";
   public static final String CONDITION_BOOK_KEY_4 = "KEY_BookFilterLogic_BOOK_4";
   public static final String CONDITION_BOOK_KEY_5 = "KEY_BookFilterLogic_BOOK_5";

   /**
    * Preference key for the single new-book filter, kept apart from the five bookshelf slots.
    */
   public static final String CONDITION_NEWBOOK_KEY = "KEY_BookFilterLogic_NewBOOK";


   /**
    * Availability codes, compared as strings by isSalesAvailability and isReserveAvailability; no
    * other code gets a label.
    */
   public static final String BOOK_AVAILABILITY_SALES = "1";

   public static final String BOOK_AVAILABILITY_RESERVE = "5";



   /**
    * Loads slot 1. When nothing is stored under the key, a new holder with default conditions is
    * bound to that key, so a later save writes to the same slot. A loaded holder goes through
    * didLoad, so readStatus is rebuilt from the stored statusValue.
    */
   public static ConditionHolder getBookShelfConditionHolder1(SpHelper helper)
   {
      ConditionHolder holder = helper.getObject(CONDITION_BOOK_KEY_1, ConditionHolder.class);
      if (null == holder) {
         holder = new ConditionHolder(CONDITION_BOOK_KEY_1);
      } else {
         holder.didLoad();
      }
      return holder;
   }

   /**
    * Same load-or-create steps as slot 1, on the slot 2 key.
    */
   public static ConditionHolder getBookShelfConditionHolder2(SpHelper helper)
   {
      ConditionHolder holder = helper.getObject(CONDITION_BOOK_KEY_2, ConditionHolder.class);
      if (null == holder) {
         holder = new ConditionHolder(CONDITION_BOOK_KEY_2);
      } else {
         holder.didLoad();
      }
      return holder;
   }

   /**
    * Same load-or-create steps, on the slot 3 key.
    */
   public static ConditionHolder getBookShelfConditionHolder3(SpHelper helper)
   {
      ConditionHolder holder = helper.getObject(CONDITION_BOOK_KEY_3, ConditionHolder.class);
      if (null == holder) {
         holder = new ConditionHolder(CONDITION_BOOK_KEY_3);
      } else {
         holder.didLoad();
      }
      return holder;
   }
   /**
    * Same load-or-create steps, on the slot 4 key.
    */
   public static ConditionHolder getBookShelfConditionHolder4(SpHelper helper)
   {
      ConditionHolder holder = helper.getObject(CONDITION_BOOK_KEY_4, ConditionHolder.class);
      if (null == holder) {
         holder = new ConditionHolder(CONDITION_BOOK_KEY_4);
      } else {
         holder.didLoad();
      }
      return holder;
   }
   /**
    * Same load-or-create steps, on the slot 5 key.
    */
   public static ConditionHolder getBookShelfConditionHolder5(SpHelper helper)
   {
      ConditionHolder holder = helper.getObject(CONDITION_BOOK_KEY_5, ConditionHolder.class);
      if (null == holder) {
         holder = new ConditionHolder(CONDITION_BOOK_KEY_5);
      } else {
         holder.didLoad();
      }
      return holder;
   }


   /**
    * Same load-or-create steps for the new-book filter; its holder is separate from every
    * bookshelf slot.
    */
   public static ConditionHolder getNewBookShelfConditionHolder(SpHelper helper)
   {
      ConditionHolder holder = helper.getObject(CONDITION_NEWBOOK_KEY, ConditionHolder.class);
      if (null == holder) {
         holder = new ConditionHolder(CONDITION_NEWBOOK_KEY);
      } else {
         holder.didLoad();
      }
      return holder;
   }

   /**
    * Splits on single ASCII spaces only, drops empty pieces and keeps the first of any repeats, in
    * input order. For example "a  b a" splits into a, empty, b, a and gives [a, b]. Tabs and other
    * whitespace are not separators. Null or empty input gives an empty list, never null.
    */
   public static List<String> getTitleArrayForWord(String word)
   {
      List<String> array = new ArrayList<String>();
      if (Strings.isNullOrEmpty(word)) {
         // 空文字
         return array;
      }

      String[] words = word.split(" ");
      for (int i = 0; i < words.length; i++) {
         if (Strings.isNotEmpty(words[i])) {
            if (!array.contains(words[i])) {
               array.add(words[i]);
            }
         }
      }
      return array;
   }

   /**
    * Same splitting as getTitleArrayForWord: empty pieces and repeats are dropped, and the result
    * is an empty list rather than null for null or empty input.
    */
   public static List<String> getKeywordArrayForWord(String word)
   {
      List<String> array = new ArrayList<String>();
      if (Strings.isNullOrEmpty(word)) {
         // 空文字
         return array;
      }
      String[] words = word.split(" ");
      for (int i = 0; i < words.length; i++) {
         if (Strings.isNotEmpty(words[i])) {
            if (!array.contains(words[i])) {
               array.add(words[i]);
            }
         }
      }
      return array;
   }

   /**
    * Maps an availability code to its localized label through the application resources. Any other
    * code, or null or empty, gives null, so callers must handle a missing label.
    */
   public static String getDisplayAvailability(String availability)
   {
      if (isSalesAvailability(availability)) {
         return ReadeeApplication.getInstance().getResources().getString(R.string.availability_sales);
      } else if (isReserveAvailability(availability)) {
         return ReadeeApplication.getInstance().getResources().getString(R.string.availability_reserve);
      }
      return null;
   }

   /**
    * True only for the exact sales code; null or empty is rejected before equals.
    */
   public static boolean isSalesAvailability(String availability)
   {
      return Strings.isNotEmpty(availability) && BOOK_AVAILABILITY_SALES.equals(availability);
   }

   public static boolean isReserveAvailability(String availability)
   {
      return Strings.isNotEmpty(availability) && BOOK_AVAILABILITY_RESERVE.equals(availability);
   }



   /**
    * Serializable bundle of every filter and sort choice for one screen. A null list, an empty
    * string, rating -1, finishReadYear 0 and Condition.UNSPECIFIED each mean that a filter is not
    * set, and hasCondition and the string builders test for these values. Holders are saved and
    * loaded through SpHelper under saveKey, and readStatus is carried across that trip by
    * statusValue.
    */
   public static class ConditionHolder implements Serializable
   {
      private static final long serialVersionUID = 2739371780136045119L;

      /**
       * Preference key this holder is written to. It is null for holders built with the
       * no-argument constructor, which makes save do nothing.
       */
      private String saveKey;

      public Genre genre;
      public Genre genre2;
      public Genre genre3;
      /**
       * Each list filter below stays null until a choice is made. hasCondition and the string
       * methods treat null and empty alike.
       */
      public ArrayList<BookShelf> selectedBookshelfList;
      public ArrayList<Tag> tagList;

      /**
       * Book rows used only for their seller and seriesNameNew fields when the seller and series
       * labels are built.
       */
      public ArrayList<Book> sellerList;
      public ArrayList<Book> seriesNameNewList;

      public ArrayList<Author> authorList;
      /**
       * Publisher choices; only the name of each item is used for display.
       */
      public ArrayList<BookFilterListItem> publisherList;
      public ArrayList<NewBookAuthor> newBookAuthorList;
      /**
       * Adds the no-author-name choice to the author filter. It counts as a condition even when
       * authorList is empty.
       */
      public boolean withNoNameAuthor;
      public String keyword;
      /**
       * Keyword matched against memos, kept apart from keyword. Both start as empty strings rather
       * than null.
       */
      public String keywordMemo;
      public String ngWord;
      /**
       * Years shown with the localized year unit. The list of register years and the list of
       * release years are separate filters.
       */
      public ArrayList<Integer> registerYearList;
      public ArrayList<Integer> releaseYearList;
      public int finishReadYear; // 0: 未指定, 1: データ無し
      /**
       * 0 means no month; it is only shown when finishReadYear is above 1.
       */
      public int finishReadMonth;
      public int rating; // -1: 未指定
      public Condition conditionMemo;
      public Condition conditionReview;
      public Condition conditionImage;
      /**
       * Current status choice, not reset by clearCondition. Its numeric form is copied to
       * statusValue before each save.
       */
      public BookReadStatus.Status readStatus;
      public boolean showSort;
      /**
       * Read status values as strings, passed one by one to BookReadStatus.getStatusName for
       * display. It starts as an empty list, but clearCondition sets it to null; both count as
       * unset.
       */
      public ArrayList<String> conditionReadStatusList;

      /**
       * Numeric mirror of readStatus, written by willSave and read back by didLoad.
       */
      public int statusValue;

      public boolean isListView;

      //並べ替えのカラムの条件
      private jp.co.valvilio.readee.data.entity.utils.SortColumn sortColumn;
      //並べ替えの順番条件
      public jp.co.valvilio.readee.data.entity.utils.SortOrder sortOrder;

      /**
       * Builds a holder with default conditions and no save key, so it can be filled and read, but
       * save will skip it.
       */
      public ConditionHolder()
      {
         this(null);
      }

      /**
       * Sets every filter to its unset value. The list fields other than conditionReadStatusList
       * stay null until a filter is chosen.
       */
      public ConditionHolder(String saveKey)
      {
         super();

         this.saveKey = saveKey;

         this.readStatus = BookReadStatus.Status.ALL;
         this.rating = -1;
         this.conditionMemo = Condition.UNSPECIFIED;
         this.conditionReview = Condition.UNSPECIFIED;
         this.conditionImage = Condition.UNSPECIFIED;
         this.showSort = false;
         this.withNoNameAuthor = false;
         this.sortColumn = null;
         this.sortOrder = null;
         this.keyword = "";
         this.keywordMemo = "";
         this.ngWord = "";
         this.conditionReadStatusList = new ArrayList<String>();
      }

      /**
       * Writes the holder under its key after willSave has synced statusValue with readStatus.
       * Without that step, a loaded holder would get back the status from the previous save.
       */
      public void save(SpHelper helper)
      {
         if (null == this.saveKey) {
            return;
         }
         this.willSave();
         helper.putObject(this.saveKey, this);
      }

      /**
       * A null readStatus is stored as the ALL value, matching the constructor's default.
       */
      private void willSave()
      {
         if (null != this.readStatus) {
            this.statusValue = this.readStatus.getDbValue();
         } else {
            this.statusValue = BookReadStatus.Status.ALL.getDbValue();
         }
      }

      /**
       * Rebuilds readStatus from statusValue; the static loaders call it on every holder they read
       * back.
       */
      private void didLoad()
      {
         this.readStatus = BookReadStatus.getReadStatus(this.statusValue);
      }

      /**
       * Resets only the filters. The sort choice, readStatus, showSort, isListView and saveKey are
       * left as they are, so clear is needed to drop the sort too.
       */
      public void clearCondition()
      {
         this.genre = null;
         this.genre2 = null;
         this.genre3 = null;

         this.tagList = null;

         // The old list object is emptied before the field is dropped, so any other holder or view
         // sharing that same list sees it empty as well.
         if (null != this.selectedBookshelfList) {
            this.selectedBookshelfList.clear();
         }
         this.selectedBookshelfList = null;

         this.sellerList = null;
         this.seriesNameNewList = null;
         this.authorList = null;
         this.publisherList = null;
         this.newBookAuthorList = null;
         this.withNoNameAuthor = false;
         this.keyword = "";
         this.keywordMemo = "";
         this.ngWord = "";
         this.registerYearList = null;
         this.finishReadYear = 0;
         this.finishReadMonth = 0;
         this.releaseYearList = null;
         this.rating = -1;
         this.conditionMemo = Condition.UNSPECIFIED;
         this.conditionReview = Condition.UNSPECIFIED;
         this.conditionImage = Condition.UNSPECIFIED;
         this.conditionReadStatusList = null;
      }

      /**
       * With no column set, getSortColumnForNewBook falls back to MySort.
       */
      public void clearSort()
      {
         this.sortColumn = null;
         this.sortOrder= null;
      }

      public void clear()
      {
         this.clearCondition();
         this.clearSort();
      }

      /**
       * Shared fallback text for every string getter when a filter is not set.
       */
      public static String getUnspecifiedString(Context context)
      {
         return context.getResources().getString(R.string.message_unspecified);
      }

      /**
       * Returns true as soon as any one filter holds a non-default value, checked in field order.
       * The sort settings and readStatus are not counted. A rating of 0 counts as set, because
       * only -1 means unspecified.
       */
      public boolean hasCondition()
      {
         if (null != this.genre) {
            return true;
         }
         if (null != this.genre2) {
            return true;
         }
         if (null != this.genre3) {
            return true;
         }
         if (CollectionUtil.isNotEmpty(this.tagList)) {
            return true;
         }
         if (CollectionUtil.isNotEmpty(this.selectedBookshelfList)) {
            return true;
         }
         if (CollectionUtil.isNotEmpty(this.sellerList)) {
            return true;
         }
         if (CollectionUtil.isNotEmpty(this.seriesNameNewList)) {
            return true;
         }
         if (CollectionUtil.isNotEmpty(this.authorList)) {
            return true;
         }
         if (this.withNoNameAuthor) {
            return true;
         }
         if (CollectionUtil.isNotEmpty(this.publisherList)) {
            return true;
         }
         if (CollectionUtil.isNotEmpty(this.newBookAuthorList)) {
            return true;
         }
         if (Strings.isNotEmpty(this.keyword)) {
            return true;
         }
         if (Strings.isNotEmpty(this.keywordMemo)) {
            return true;
         }
         if (Strings.isNotEmpty(this.ngWord)) {
            return true;
         }
         if (CollectionUtil.isNotEmpty(this.registerYearList)) {
            return true;
         }
         if (CollectionUtil.isNotEmpty(this.releaseYearList)) {
            return true;
         }
         if (this.finishReadYear > 0) {
            return true;
         }
         if (this.rating >= 0) {
            return true;
         }
         if (!this.conditionMemo.equals(Condition.UNSPECIFIED)) {
            return true;
         }
         if (!this.conditionReview.equals(Condition.UNSPECIFIED)) {
            return true;
         }
         if (!this.conditionImage.equals(Condition.UNSPECIFIED)) {
            return true;
         }
         if (CollectionUtil.isNotEmpty(this.conditionReadStatusList)) {
            return true;
         }

         return false;
      }

      /**
       * Name of the first genre filter, or the unspecified message. getGenreConditionId gives the
       * id of the same genre, or null.
       */
      public String getGenreConditionString(Context context)
      {
         if (null != this.genre) {
            return this.genre.name;
         }
         return getUnspecifiedString(context);
      }

      public String getGenreConditionId()
      {
         if (null != this.genre) {
            return this.genre.genreId;
         }
         return null;
      }

      public String getGenreConditionString2(Context context)
      {
         if (null != this.genre2) {
            return this.genre2.name;
         }
         return getUnspecifiedString(context);
      }

      public String getGenreConditionId2()
      {
         if (null != this.genre2) {
            return this.genre2.genreId;
         }
         return null;
      }

      public String getGenreConditionString3(Context context)
      {
         if (null != this.genre3) {
            return this.genre3.name;
         }
         return getUnspecifiedString(context);
      }

      public String getGenreConditionId3()
      {
         if (null != this.genre3) {
            return this.genre3.genreId;
         }
         return null;
      }

      /**
       * Joins tag names with commas and no spaces, so tags Work and Fun give "Work,Fun". The
       * placeholder tag is recognized only when its id, name and sortOrder all match, and it is
       * shown as the unset message instead of its name.
       */
      public String getTagConditionString(Context context)
      {
         if (CollectionUtil.isNullOrEmpty(this.tagList)) {
            return getUnspecifiedString(context);
         }
         StringBuilder builder = new StringBuilder();
         boolean isFirst = true;

         for (Tag tag : this.tagList) {
            if (isFirst) {
               isFirst = false;
            } else {
               builder.append(",");
            }

            // placeholder tag that stands for "no tag set"
            if (tag != null
                    && tag.id == 999999999L
                    && "999999999".equals(tag.name)
                    && tag.sortOrder.intValue() == 999999999) {
               builder.append(context.getResources().getString(R.string.message_unsetting));
            } else {
               builder.append(tag.name);
            }
         }
         return builder.toString();
      }

      /**
       * Joins seller names with commas. When seriesNewCountList is given, each name gets the count
       * at the same index, so [A, B] with [3, 1] gives "A(3),B(1)"; the count list must then have
       * at least as many entries as sellerList. Without counts the names are joined bare.
       */
      public String getSellerConditionString(Context context, ArrayList<Integer> seriesNewCountList)
      {
         if (CollectionUtil.isNullOrEmpty(this.sellerList)) {
            return getUnspecifiedString(context);
         }
         StringBuilder builder = new StringBuilder();

         if(CollectionUtil.isNullOrEmpty(seriesNewCountList)){
            boolean isFirst = true;

            for(Book seller: sellerList){
               if (isFirst) {
                  isFirst = false;
               } else {
                  builder.append(",");
               }
               builder.append(seller.seller);
            }
         }else{
            for(int i = 0 ; i < sellerList.size(); i ++){
               if(i != 0){
                  builder.append(",");
               }
               builder.append(sellerList.get(i).seller + "(" + seriesNewCountList.get(i) + ")");
            }
         }
         return builder.toString();
      }

      /**
       * Same join as getSellerConditionString, but over seriesNameNew, with the count list matched
       * by index in the same way.
       */
      public String getSeriesNameNewConditionString(Context context, ArrayList<Integer> seriesNewCountList)
      {
         if (CollectionUtil.isNullOrEmpty(this.seriesNameNewList)) {
            return getUnspecifiedString(context);
         }
         StringBuilder builder = new StringBuilder();

         if(CollectionUtil.isNullOrEmpty(seriesNewCountList)){
            boolean isFirst = true;

            for(Book seller: seriesNameNewList){
               if (isFirst) {
                  isFirst = false;
               } else {
                  builder.append(",");
               }
               builder.append(seller.seriesNameNew);
            }
         }else{
            for(int i = 0 ; i < seriesNameNewList.size(); i ++){
               if(i != 0){
                  builder.append(",");
               }
               builder.append(seriesNameNewList.get(i).seriesNameNew + "(" + seriesNewCountList.get(i) + ")");
            }
         }
         return builder.toString();
      }


      /**
       * Comma-joined names of the selected shelves, or the unspecified message when none are
       * chosen.
       */
      public String getBookShelfNameConditionString(Context context)
      {
         if (CollectionUtil.isNullOrEmpty(this.selectedBookshelfList)) {
            return getUnspecifiedString(context);
         }
         StringBuilder builder = new StringBuilder();
         boolean isFirst = true;

         for (BookShelf shelf : selectedBookshelfList) {
            if (isFirst) {
               isFirst = false;
            } else {
               builder.append(",");
            }
            builder.append(shelf.name);
         }
         return builder.toString();
      }

      public List<Tag> getTagCondition()
      {
         return this.tagList;
      }

      /**
       * Lists the chosen authors, then the no-author-name label when withNoNameAuthor is set; that
       * label is the only entry when authorList is empty. Each author shows normalizeName when the
       * needFormatAuthorName preference is false and normalizeName is present, otherwise name.
       */
      public String getAuthorConditionString(Context context, SpHelper spHelper)
      {
         if (CollectionUtil.isNullOrEmpty(this.authorList) && !withNoNameAuthor) {
            return getUnspecifiedString(context);
         }
         StringBuilder builder = new StringBuilder();
         if (CollectionUtil.isNotEmpty(this.authorList)) {
            boolean isFirst = true;
            for (Author author : this.authorList) {
               if (isFirst) {
                  isFirst = false;
               } else {
                  builder.append(",");
               }
               // The preference is read again for each author, and its value picks which of the
               // two names is shown.
               if(!spHelper.getBoolean("needFormatAuthorName")){
                  if(author.normalizeName != null) {
                     builder.append(author.normalizeName);
                  } else {
                     builder.append(author.name);
                  }
               }else {
                  builder.append(author.name);
               }
            }
         }
         if (withNoNameAuthor) {
            String noAuthorName = context.getString(R.string.title_no_author_name);
            // Adds a comma only if authors were written before, so the label never starts with
            // one.
            if (builder.length() > 0) {
               builder.append(",");
            }
            builder.append(noAuthorName);
         }
         return builder.toString();
      }

      /**
       * Comma-joined names of the publisher items, or the unspecified message when there are none.
       */
      public String getPublisherConditionString(Context context)
      {
         if (CollectionUtil.isNullOrEmpty(this.publisherList)) {
            return getUnspecifiedString(context);
         }
         StringBuilder builder = new StringBuilder();
         if (CollectionUtil.isNotEmpty(this.publisherList)) {
            boolean isFirst = true;
            for (BookFilterListItem item : this.publisherList) {
               if (isFirst) {
                  isFirst = false;
               } else {
                  builder.append(",");
               }
               builder.append(item.name);
            }
         }
         return builder.toString();
      }

      /**
       * Same name choice as getAuthorConditionString, for new-book authors, with no no-author-name
       * entry.
       */
      public String getNewBookAuthorConditionString(Context context, SpHelper spHelper)
      {
         if (CollectionUtil.isNullOrEmpty(this.newBookAuthorList)) {
            return getUnspecifiedString(context);
         }
         StringBuilder builder = new StringBuilder();

         boolean isFirst = true;
         for (NewBookAuthor author : this.newBookAuthorList) {
            if (isFirst) {
               isFirst = false;
            } else {
               builder.append(",");
            }
            if(!spHelper.getBoolean("needFormatAuthorName")){
               if(author.normalizeName != null) {
                  builder.append(author.normalizeName);
               } else {
                  builder.append(author.name);
               }
            }else {
               builder.append(author.name);
            }
         }
         return builder.toString();
      }

      public List<Author> getAuthorCondition()
      {
         return this.authorList;
      }

      public String getKeywordCondition()
      {
         return this.keyword;
      }

      public List<NewBookAuthor> getNewBookAuthorCondition()
      {
         return this.newBookAuthorList;
      }

      /**
       * Shows the raw keyword text, spaces included, or the unspecified message when it is null or
       * empty. The memo keyword and the NG word getters below follow the same rule.
       */
      public String getKeywordConditionString(Context context)
      {
         if (Strings.isNullOrEmpty(this.keyword)) {
            return getUnspecifiedString(context);
         }
         return this.keyword;
      }

      public String getKeywordMemoCondition()
      {
         return this.keywordMemo;
      }

      public String getKeywordMemoConditionString(Context context)
      {
         if (Strings.isNullOrEmpty(this.keywordMemo)) {
            return getUnspecifiedString(context);
         }
         return this.keywordMemo;
      }

      public String getNgWordConditionString(Context context)
      {
         if (Strings.isNullOrEmpty(this.ngWord)) {
            return getUnspecifiedString(context);
         }
         return this.ngWord;
      }

      /**
       * Each year is followed by the localized year unit, and the entries are comma-joined. A null
       * or empty list shows the unspecified message; release years are handled the same way below.
       */
      public String getRegisterYearConditionString(Context context)
      {
         if (CollectionUtil.isNullOrEmpty(this.registerYearList)) {
            return getUnspecifiedString(context);
         }
         String unit = context.getString(R.string.year);
         StringBuilder builder = new StringBuilder();
         boolean isFirst = true;
         for (int value : this.registerYearList) {
            if (isFirst) {
               isFirst = false;
            } else {
               builder.append(",");
            }
            builder.append(value);
            builder.append(unit);
         }
         return builder.toString();
      }

      public String getReleaseYearConditionString(Context context)
      {
         if (CollectionUtil.isNullOrEmpty(this.releaseYearList)) {
            return getUnspecifiedString(context);
         }
         String unit = context.getString(R.string.year);
         StringBuilder builder = new StringBuilder();
         boolean isFirst = true;
         for (int value : this.releaseYearList) {
            if (isFirst) {
               isFirst = false;
            } else {
               builder.append(",");
            }
            builder.append(value);
            builder.append(unit);
         }
         return builder.toString();
      }

      public List<Integer> getRegisterYearCondition()
      {
         return this.registerYearList;
      }

      public List<Integer> getReleaseYearCondition()
      {
         return this.releaseYearList;
      }

      /**
       * A finishReadYear above 1 is a real year. It is shown with the year unit, and when
       * finishReadMonth is above 0 the month and month unit follow with no separator: year Y with
       * month 3 gives Y, the year unit, 3, the month unit. Exactly 1 shows the unset message, and
       * 0 shows the unspecified message.
       */
      public String getFinishReadYearMonthConditionString(Context context)
      {
         if (1 < this.finishReadYear) { // 年指定あり
            Resources resources = context.getResources();
            StringBuilder builder = new StringBuilder();
            builder.append(this.finishReadYear);
            builder.append(resources.getString(R.string.year));
            if (this.finishReadMonth > 0) { // 月指定あり
               builder.append(this.finishReadMonth);
               builder.append(resources.getString(R.string.month));
            }
            return builder.toString();
         } else if (1 == this.finishReadYear) { // 未設定
            return context.getResources().getString(R.string.message_unsetting);
         }
         return getUnspecifiedString(context);
      }

      /**
       * True for 1 as well as for real years, so callers must read the value to tell the no-data
       * case apart from a year.
       */
      public boolean hasFinishReadYearCondition()
      {
         return 0 != this.finishReadYear;
      }

      /**
       * Returns the int boxed; 0 means unset and 1 means no data.
       */
      public Integer getFinishReadYearCondition()
      {
         return this.finishReadYear;
      }

      public Integer getFinishReadMonthCondition()
      {
         return this.finishReadMonth;
      }

      public boolean hasFinishReadMonthCondition()
      {
         return 0 != this.finishReadMonth;
      }

      /**
       * Only -1 means unspecified, so a rating of 0 is a live condition.
       */
      public boolean hasRatingCondition()
      {
         return this.rating >= 0;
      }

      public int ratingCondition()
      {
         return this.rating;
      }

      /**
       * Label for this holder's memo filter. The static overload below gives the same label for
       * any Condition, including null.
       */
      public String getMemoConditionString(Context context)
      {
         if (null == this.conditionMemo) {
            return getUnspecifiedString(context);
         }
         switch (this.conditionMemo) {
            case HAS:
               return context.getResources().getString(R.string.message_has_memo);
            case NOT_HAS:
               return context.getResources().getString(R.string.message_not_has_memo);
            case UNSPECIFIED:
               return getUnspecifiedString(context);
         }
         // Reached only for a Condition constant that no case above names.
         return null;
      }

      public static String getMemoConditionString(Context context, Condition condition)
      {
         if (null == condition) {
            return getUnspecifiedString(context);
         }
         switch (condition) {
            case HAS:
               return context.getResources().getString(R.string.message_has_memo);
            case NOT_HAS:
               return context.getResources().getString(R.string.message_not_has_memo);
            case UNSPECIFIED:
               return getUnspecifiedString(context);
         }
         return null;
      }

      /**
       * Null and UNSPECIFIED both mean there is no memo filter.
       */
      public boolean hasMemoCondition()
      {
         return (null != this.conditionMemo && !this.conditionMemo.equals(Condition.UNSPECIFIED));
      }

      /**
       * True only for HAS. Since NOT_HAS and UNSPECIFIED both give false, check hasMemoCondition
       * first.
       */
      public boolean getMemoCondition()
      {
         return this.conditionMemo.equals(Condition.HAS);
      }

      /**
       * Same mapping as the memo label, using the review strings.
       */
      public String getReviewConditionString(Context context)
      {
         if (null == this.conditionReview) {
            return getUnspecifiedString(context);
         }
         switch (this.conditionReview) {
            case HAS:
               return context.getResources().getString(R.string.message_has_review);
            case NOT_HAS:
               return context.getResources().getString(R.string.message_not_has_review);
            case UNSPECIFIED:
               return getUnspecifiedString(context);
         }
         return null;
      }

      public static String getReviewConditionString(Context context, Condition condition)
      {
         if (null == condition) {
            return getUnspecifiedString(context);
         }
         switch (condition) {
            case HAS:
               return context.getResources().getString(R.string.message_has_review);
            case NOT_HAS:
               return context.getResources().getString(R.string.message_not_has_review);
            case UNSPECIFIED:
               return getUnspecifiedString(context);
         }
         return null;
      }

      public boolean hasReviewCondition()
      {
         return (null != this.conditionReview && !this.conditionReview.equals(Condition.UNSPECIFIED));
      }

      /**
       * As with getMemoCondition, pair this with hasReviewCondition, because unset also gives
       * false.
       */
      public boolean getReviewCondition()
      {
         return this.conditionReview.equals(Condition.HAS);
      }

      /**
       * Same mapping as the memo label, using the image strings.
       */
      public String getRegisterImageConditionString(Context context)
      {
         if (null == this.conditionImage) {
            return getUnspecifiedString(context);
         }
         switch (this.conditionImage) {
            case HAS:
               return context.getResources().getString(R.string.message_has_image);
            case NOT_HAS:
               return context.getResources().getString(R.string.message_not_has_image);
            case UNSPECIFIED:
               return getUnspecifiedString(context);
         }
         return null;
      }

      public static String getRegisterImageConditionString(Context context, Condition condition)
      {
         if (null == condition) {
            return getUnspecifiedString(context);
         }
         switch (condition) {
            case HAS:
               return context.getResources().getString(R.string.message_has_image);
            case NOT_HAS:
               return context.getResources().getString(R.string.message_not_has_image);
            case UNSPECIFIED:
               return getUnspecifiedString(context);
         }
         return null;
      }

      public boolean hasImageCondition()
      {
         return (null != this.conditionImage && !this.conditionImage.equals(Condition.UNSPECIFIED));
      }

      /**
       * As with getMemoCondition, pair this with hasImageCondition, because unset also gives
       * false.
       */
      public boolean getImageCondition()
      {
         return this.conditionImage.equals(Condition.HAS);
      }

      /**
       * Uses the application context, so it can be called without a Context, as
       * getConditionStringBeforeRating does.
       */
      public String getConditionReadStatusString()
      {
         return getConditionReadStatusString(ReadeeApplication.getInstance().getApplicationContext());
      }

      /**
       * Each stored status string is turned into a name by BookReadStatus.getStatusName, and the
       * names are comma-joined. With no statuses the result is the unspecified message, or null
       * when context is null.
       */
      public String getConditionReadStatusString(Context context)
      {
         if (CollectionUtil.isNullOrEmpty(this.conditionReadStatusList)) {
            return context != null ? getUnspecifiedString(context) : null;
         }
         StringBuilder builder = new StringBuilder();
         boolean isFirst = true;

         for (String status : this.conditionReadStatusList) {
            if (isFirst) {
               isFirst = false;
            } else {
               builder.append(",");
            }
            String statusStr = BookReadStatus.getStatusName(context, status);
            builder.append(statusStr);
         }
         return builder.toString();
      }

      /**
       * Puts ", " between the items of the summary strings. Nothing is added while the builder is
       * empty, so the first item has no leading separator.
       */
      public static void addSeparatorString(StringBuilder builder)
      {
         if (builder.length() > 0) {
            builder.append(", ");
         }
      }

      /**
       * Builds a one-line summary of the filters in a fixed order: read status, genres, tags,
       * shelves, sellers, series, authors, no-name author, new-book authors, publishers, keyword,
       * memo keyword, years and finish-read date. Rating, memo, review, image and ngWord are left
       * out. When stringIntegerMap is given, its entries replace the shelf names, and val holds
       * counts matched by index to sellers and series. Only set filters appear, so a holder with
       * none gives an empty string.
       */
      public String getConditionStringBeforeRating(HashMap<String, Integer> stringIntegerMap, ArrayList<Integer> val, SpHelper spHelper)
      {
         ReadeeApplication reader = ReadeeApplication.getInstance();
         Resources res = reader.getResources();
         StringBuilder builder = new StringBuilder();

         if (CollectionUtil.isNotEmpty(this.conditionReadStatusList)) {
            addSeparatorString(builder);
            builder.append(getConditionReadStatusString());
         }

         if (null != this.genre) {
            addSeparatorString(builder);
            builder.append(this.genre.name);
         }

         if (null != this.genre2) {
            addSeparatorString(builder);
            builder.append(this.genre2.name);
         }

         if (null != this.genre3) {
            addSeparatorString(builder);
            builder.append(this.genre3.name);
         }

         if (CollectionUtil.isNotEmpty(this.tagList)) {
            // Tags are added in list order. When the placeholder tag is found, the unset message
            // is appended and the loop ends, so tags after it are not shown.
            for (Tag tag : this.tagList) {
               if (tag != null
                       && tag.id == 999999999L
                       && "999999999".equals(tag.name)
                       && tag.sortOrder.intValue() == 999999999) {
                  builder.append(reader.getResources().getString(R.string.message_unsetting));
                  break;
               } else {
                  addSeparatorString(builder);
                  builder.append(tag.name);
               }
            }
         }

         if (CollectionUtil.isNotEmpty(this.selectedBookshelfList)) {
            // Without a count map, the shelf names come from selectedBookshelfList. With one, the
            // map's keys and values are shown as name(count) in HashMap iteration order, which
            // need not match the shelf order.
            if(stringIntegerMap == null){
               for (BookShelf shelf : selectedBookshelfList) {
                  addSeparatorString(builder);
                  builder.append(shelf.name);
               }
            }else {
               int i = 0;
               for (Map.Entry<String, Integer> entry : stringIntegerMap.entrySet()){
                  Log.e("ObservableTest", "getKey 11111: Key = " + entry.getKey() + ", Value = " + entry.getValue());
                  if(i != 0){
                     builder.append(", ");
                  }
                  builder.append(entry.getKey() + "(" + entry.getValue() + ")");
                  i ++;
               }
            }
         }

         // With no counts, the seller names are added bare. Otherwise the seller at index i gets
         // val.get(i) in parentheses; if val is shorter than sellerList, the catch writes the name
         // without a count instead of failing.
         if(CollectionUtil.isNullOrEmpty(val)){
            if (CollectionUtil.isNotEmpty(this.sellerList)) {
               for (Book seller : this.sellerList) {
                  addSeparatorString(builder);
                  builder.append(seller.seller);
               }
            }
         }else{
            for(int i = 0; i < this.sellerList.size(); i ++){
               addSeparatorString(builder);

               if(this.sellerList == null || this.sellerList.size() == 0) {
                  builder.append(this.sellerList.get(i).seller);
               } else {
                  try {
                     builder.append(this.sellerList.get(i).seller + "(" + val.get(i) + ")");
                  } catch (Exception e) {
                     builder.append(this.sellerList.get(i).seller);
                  }
               }
            }
         }

         if(CollectionUtil.isNullOrEmpty(this.seriesNameNewList)){
            if (CollectionUtil.isNotEmpty(this.seriesNameNewList)) {
               for (Book seller : this.seriesNameNewList) {
                  addSeparatorString(builder);
                  builder.append(seller.seriesNameNew);
               }
            }
         }else{
            // Series names take their counts from the same val list by index, and fall back to the
            // bare name when there is no count at that index.
            for(int i = 0; i < this.seriesNameNewList.size(); i ++){
               addSeparatorString(builder);
               if(this.seriesNameNewList == null || this.seriesNameNewList.size() == 0) {
                  builder.append(this.seriesNameNewList.get(i).seriesNameNew);
               } else {
                  try {
                     builder.append(this.seriesNameNewList.get(i).seriesNameNew + "(" + val.get(i) + ")");
                  } catch (Exception e) {
                     builder.append(this.seriesNameNewList.get(i).seriesNameNew);
                  }
               }
            }
         }

         // Authors use the same name choice as getAuthorConditionString, driven by the
         // needFormatAuthorName preference.
         if (CollectionUtil.isNotEmpty(this.authorList)) {
            for (Author author : this.authorList) {
               addSeparatorString(builder);
               if(!spHelper.getBoolean("needFormatAuthorName")){
                  if(author.normalizeName != null) {
                     builder.append(author.normalizeName);
                  } else {
                     builder.append(author.name);
                  }
               }else {
                  builder.append(author.name);
               }
            }
         }
         // The no-author-name label comes after the listed authors, as in
         // getAuthorConditionString.
         if (withNoNameAuthor) {
            addSeparatorString(builder);
            builder.append(res.getString(R.string.title_no_author_name));
         }
         if (CollectionUtil.isNotEmpty(this.newBookAuthorList)) {
            for (NewBookAuthor author : this.newBookAuthorList) {
               addSeparatorString(builder);
               if(!spHelper.getBoolean("needFormatAuthorName")){
                  if(author.normalizeName != null) {
                     builder.append(author.normalizeName);
                  } else {
                     builder.append(author.name);
                  }
               }else {
                  builder.append(author.name);
               }
            }
         }

         if (CollectionUtil.isNotEmpty(this.publisherList)) {
            for (BookFilterListItem item : this.publisherList) {
               addSeparatorString(builder);
               builder.append(item.name);
            }
         }

         // The keyword and memo keyword text are copied as entered.
         if (Strings.isNotEmpty(this.keyword)) {
            addSeparatorString(builder);
            builder.append(this.keyword);
         }
         if (Strings.isNotEmpty(this.keywordMemo)) {
            addSeparatorString(builder);
            builder.append(this.keywordMemo);
         }

         if (CollectionUtil.isNotEmpty(this.registerYearList)) {
            for (Integer year : this.registerYearList) {
               addSeparatorString(builder);
               builder.append(year);
               builder.append(res.getString(R.string.year));
            }
         }
         if (CollectionUtil.isNotEmpty(this.releaseYearList)) {
            for (Integer year : this.releaseYearList) {
               addSeparatorString(builder);
               builder.append(year);
               builder.append(res.getString(R.string.year));
            }
         }

         // Same finish-read rules as getFinishReadYearMonthConditionString, except that the value
         // 1 is written as a fixed string here rather than the message_unsetting resource.
         if (1 < this.finishReadYear) { // 年指定あり
            addSeparatorString(builder);
            builder.append(this.finishReadYear);
            builder.append(res.getString(R.string.year));
            if (0 < this.finishReadMonth) { // 月指定あり
               builder.append(this.finishReadMonth);
               builder.append(res.getString(R.string.month));
            }
         } else if (1 == this.finishReadYear) { // 未設定
            addSeparatorString(builder);
            builder.append("未設定");
         }

         return builder.toString();
      }

      /**
       * Summary of the memo, review and image filters, each shown only when it is not UNSPECIFIED.
       * The memo label is appended without a separator because it always comes first. When memo is
       * unset and review is set, addSeparatorString finds the builder empty, so review starts the
       * string; memo HAS with image NOT_HAS gives the two labels joined by ", ".
       */
      public String getConditionStringAfterRating()
      {
         ReadeeApplication reader = ReadeeApplication.getInstance();
         StringBuilder builder = new StringBuilder();

         if (!this.conditionMemo.equals(Condition.UNSPECIFIED)) {
            builder.append(getMemoConditionString(reader));
         }
         if (!this.conditionReview.equals(Condition.UNSPECIFIED)) {
            addSeparatorString(builder);
            builder.append(getReviewConditionString(reader));
         }
         if (!this.conditionImage.equals(Condition.UNSPECIFIED)) {
            addSeparatorString(builder);
            builder.append(getRegisterImageConditionString(reader));
         }

         return builder.toString();
      }

      /**
       * A null argument clears the sort column, as clearSort does.
       */
      public void setSortColumn(jp.co.valvilio.readee.data.entity.utils.SortColumn sortNewColumn) {
         if (sortNewColumn == null) {
            this.sortColumn = null;
         } else {
            this.sortColumn = sortNewColumn;
         }
      }

      public jp.co.valvilio.readee.data.entity.utils.SortColumn getSortColumn() {
         return this.sortColumn;
      }

      /**
       * Returns the chosen column, or MySort when none is set. The holder's own sortColumn is left
       * unchanged.
       */
      public jp.co.valvilio.readee.data.entity.utils.SortColumn getSortColumnForNewBook() {

         jp.co.valvilio.readee.data.entity.utils.SortColumn sortForNewBook = null;

         Timber.e("sortColumn"+this.sortColumn);
         Timber.e("sortColumn"+ ((this.sortColumn == null) ? jp.co.valvilio.readee.data.entity.utils.SortColumn.ReleaseDate : this.sortColumn));
         sortForNewBook = (this.sortColumn == null) ? jp.co.valvilio.readee.data.entity.utils.SortColumn.MySort : this.sortColumn;
         return sortForNewBook;
      }

      /**
       * Fills this holder from stored condition rows inside Result.create and yields true when the
       * loop finishes. Values are added to what the holder already has, so list filters such as
       * tags and years gain duplicate entries if it runs twice on the same holder; start from a
       * new or cleared holder. Types with no case, such as 3 and 11, are ignored.
       */
      public Result<Boolean> prepareConditionHolder(List<BookShelfCondition> conditions, GenreRepository genreRepository, TagRepository tagRepository, AuthorRepository authorRepository) {

         return Result.create(() -> {
            for (BookShelfCondition condition : conditions) {

               int type = condition.type;
               String value = condition.value;

               // the stored condition type decides which filter the value belongs to
               switch (type) {
                  case 1: // tag
                     if (null == this.tagList) {
                        this.tagList = new ArrayList<>();
                     }
                     // A name that finds no tag is skipped, but the empty tagList is kept;
                     // hasCondition treats it as unset.
                     Tag tag = tagRepository.getTagWithName(value).sync();
                     if (null != tag) {
                        this.tagList.add(tag);
                     }
                     break;
                  case 2: // author
                     if (null == this.authorList) {
                        this.authorList = new ArrayList<>();
                     }
                     // toBlocking waits for the author lookup. Any exception from it is swallowed,
                     // so a failed lookup drops only that entry and the loop goes on.
                     try {
                        Author author = authorRepository.getAuthor(value).toBlocking().value();

                        if (null != author) {
                           this.authorList.add(author);
                        }
                     } catch (Exception e) {
                     }
                     break;
                  case 4: // keyword
                     this.keyword = value;
                     break;
                  case 5: // register year
                     if (null == this.registerYearList) {
                        this.registerYearList = new ArrayList<>();
                     }
                     // Integer.parseInt throws NumberFormatException on a non-numeric value, which
                     // leaves the loop at that row.
                     this.registerYearList.add(Integer.parseInt(value));
                     break;
                  case 6: // finish read year / month
                     // Year and month arrive in the value and subValue of one row, and both must
                     // parse as ints. A year of 1 means no data, as elsewhere in the holder.
                     this.finishReadYear = Integer.parseInt(value);
                     this.finishReadMonth = Integer.parseInt(condition.subValue);
                     break;
                  case 7: // rating
                     this.rating = Integer.parseInt(condition.value);
                     break;
                  case 8: // memo
                     // Boolean.valueOf is true only for "true" in any letter case. Any other text,
                     // or null, sets NOT_HAS rather than leaving the filter unspecified.
                     if (Boolean.valueOf(value)) {
                        this.conditionMemo = Condition.HAS;
                     } else {
                        this.conditionMemo = Condition.NOT_HAS;
                     }
                     break;
                  case 9: // review
                     if (Boolean.valueOf(value)) {
                        this.conditionReview = Condition.HAS;
                     } else {
                        this.conditionReview = Condition.NOT_HAS;
                     }
                     break;
                  case 10: // image
                     if (Boolean.valueOf(value)) {
                        this.conditionImage = Condition.HAS;
                     } else {
                        this.conditionImage = Condition.NOT_HAS;
                     }
                     break;
                  case 0: // genre
                     // The genre lookup is handed to BookshelfConditionProperty along with the
                     // whole row.
                     this.genre = BookshelfConditionProperty.getGenre(condition, genreRepository);
                     break;
                  case 12: // genre 2
                     this.genre2 = BookshelfConditionProperty.getGenre2(condition, genreRepository);
                     break;
                  case 13: // genre 3
                     this.genre3 = BookshelfConditionProperty.getGenre3(condition, genreRepository);
                     break;
                  case 14: // publisher
                     if (null == this.publisherList) {
                        this.publisherList = new ArrayList<>();
                     }
                     // Publishers are stored as list items carrying only the name from the row.
                     BookFilterListItem item = new BookFilterListItem();
                     item.name = value;
                     this.publisherList.add(item);
                     break;
                  case 15: // release year
                     if (null == this.releaseYearList) {
                        this.releaseYearList = new ArrayList<>();
                     }
                     this.releaseYearList.add(Integer.parseInt(value));
                     break;
                  case 16: // read status
                     if (null == this.conditionReadStatusList) {
                        this.conditionReadStatusList = new ArrayList<>();
                     }
                     // Read status values are kept as their raw strings;
                     // getConditionReadStatusString turns them into names only when they are
                     // shown.
                     this.conditionReadStatusList.add(value);
                     break;
                  case 17: // bookshelf
                     if (this.selectedBookshelfList == null) {
                        this.selectedBookshelfList = new ArrayList<>();
                     }
                     break;
                  case 18: // memo keyword
                     this.keywordMemo = value;
                     break;
               }

            }

            return true;

         });
      }
   }

}
