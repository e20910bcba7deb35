/*
 * Binds this app's layouts to their data-binding classes and translates between layout tags,
 * layout resource ids and binding variable ids. Each layout gets a private internal id from 1 to
 * 215. A static SparseIntArray turns the R.layout id into that internal id. getDataBinder then
 * picks one of five helper methods by splitting the ids into blocks of fifty, and the helper
 * checks the root view's tag before it builds the matching BindingImpl. getLayoutId goes the other
 * way, from a tag string to an R.layout id, and convertBrIdToString names variable ids; a layout
 * binds only when its constant, both lookup tables and its case label all agree.
 */
package jp.co.valvilio.readee;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.valvilio.readee.databinding.ActivityAllEditBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityAuthorSelect2BindingImpl;
import jp.co.valvilio.readee.databinding.ActivityAuthorSelectBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBarcodeReaderBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookCaptionDetailBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookDetailBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookEditBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterAuthor2BindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterAuthorBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterFinishReadMonth2BindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterFinishReadMonthBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterFinishReadYear2BindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterFinishReadYearBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterGenreSubBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterGenreTopBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterKeyword2BindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterKeywordBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterKeywordMemo2BindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterMemo2BindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterMemoBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterNgWordBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterPublisher2BindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterPublisherBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterRating2BindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterRatingBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterReadStatus2BindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterReadStatusBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterRegisterImage2BindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterRegisterImageBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterRegisterYear2BindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterRegisterYearBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterReleaseYear2BindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterReleaseYearBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterReview2BindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterReviewBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterSeller2BindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterSellerBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterSeriesNameNew2BindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterSeriesNameNewBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterTag2BindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterTagBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookFilterTitleBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookImageBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookImagePickupBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookImagePropertyEditBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookImageSelectTargetBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookImageServerBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookManualRegisterBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookMyReviewBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookMyReviewWebBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookMySortEditBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookPropertyEditBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookRatingEditBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookReadNotesEditBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookReviewEditBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookSearchSelectStatusBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookSettingPublicBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookShopNameEditBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookTagEditBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookshelfEditTreeBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookshelfLongSelectBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookshelfPalceBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookshelfQuickSelectionBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityBookshelfSelectBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityDeleteLogoutBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityEditBookEditBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityFacebookFriendsBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityFilterTopBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityFilterTopForMyBookShelfBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityFollowBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityFollowMeBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityGraphBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityInquiryConfirmBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityInquiryStatusSelectBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityLoginBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityMainBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityMyPageIntroductionBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityMyPageSettingBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityNewBookFilterTopBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityNotificationBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityPropertyEditBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityRakutenLoginCompleteBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityRankBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityRankHeaderBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityReadeeLicenseListBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityReviewsMoreBindingImpl;
import jp.co.valvilio.readee.databinding.ActivitySearchBindingImpl;
import jp.co.valvilio.readee.databinding.ActivitySearchSeriesAllBookBindingImpl;
import jp.co.valvilio.readee.databinding.ActivitySecondBindingImpl;
import jp.co.valvilio.readee.databinding.ActivitySeriesDisplayBindingImpl;
import jp.co.valvilio.readee.databinding.ActivitySettingBindingImpl;
import jp.co.valvilio.readee.databinding.ActivitySettingBookExportBindingImpl;
import jp.co.valvilio.readee.databinding.ActivitySettingBookImportBindingImpl;
import jp.co.valvilio.readee.databinding.ActivitySettingBookshelfEditBindingImpl;
import jp.co.valvilio.readee.databinding.ActivitySettingBookshelfListBindingImpl;
import jp.co.valvilio.readee.databinding.ActivitySettingInquiryBindingImpl;
import jp.co.valvilio.readee.databinding.ActivitySettingNewbookBindingImpl;
import jp.co.valvilio.readee.databinding.ActivitySettingNewbookEditBindingImpl;
import jp.co.valvilio.readee.databinding.ActivitySettingTagEditBindingImpl;
import jp.co.valvilio.readee.databinding.ActivitySettingTagListBindingImpl;
import jp.co.valvilio.readee.databinding.ActivitySettingWebViewBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityTreeShelfSelect2BindingImpl;
import jp.co.valvilio.readee.databinding.ActivityTreeshelfSelectBindingImpl;
import jp.co.valvilio.readee.databinding.ActivityTwitterFriendsBindingImpl;
import jp.co.valvilio.readee.databinding.FollowFootviewBindingImpl;
import jp.co.valvilio.readee.databinding.FooterBookShelfBindingImpl;
import jp.co.valvilio.readee.databinding.FooterBookShelfLoadingBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentAppShareDialogBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentBookAddDialogBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentBookAlreadyAddedDialogBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentBookAlreadyRegisteredBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentBookAlreadySearchRegisteredBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentBookEditBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentBookFilterList2BindingImpl;
import jp.co.valvilio.readee.databinding.FragmentBookFilterListBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentBookImageBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentBookListSortEditPageBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentBookOpenDialogBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentBookShareDialogBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentBookShareDialogReviewBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentDataEditBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentDatePickerDialogBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentMessageBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentMyBookShelfBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentMyBookShelfPageBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentMyDataTabBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentNewBookShelfBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentNewBookShelfPageBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentNewbookFilterListBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentRankBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentRankMonthBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentRankWeekBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentRanklistBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentReadStatusSettingDialogBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentReviewTabBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentReviewTabWebBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentSearchAddBookResultBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentSearchAddBookResultSearchBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentSecondBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentSeriesDisplayBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentSettingBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentSettingBookshelfListBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentTimeLineBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentTimeLinePageBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentTwoPageBindingImpl;
import jp.co.valvilio.readee.databinding.FragmentWebviewNoNetworkBindingImpl;
import jp.co.valvilio.readee.databinding.HeaderGridLayoutBindingImpl;
import jp.co.valvilio.readee.databinding.HeaderListLayoutBindingImpl;
import jp.co.valvilio.readee.databinding.ItemBookReadNotesEditBindingImpl;
import jp.co.valvilio.readee.databinding.ItemBookReadNotesGridviewBindingImpl;
import jp.co.valvilio.readee.databinding.ItemBookShelfGridBindingImpl;
import jp.co.valvilio.readee.databinding.ItemBookShelfListBindingImpl;
import jp.co.valvilio.readee.databinding.ItemFacebookFriendListBindingImpl;
import jp.co.valvilio.readee.databinding.ItemFollowMeListBindingImpl;
import jp.co.valvilio.readee.databinding.ItemFollowPeopleListBindingImpl;
import jp.co.valvilio.readee.databinding.ItemLoginPopupBindingImpl;
import jp.co.valvilio.readee.databinding.ItemMyReviewResultListBindingImpl;
import jp.co.valvilio.readee.databinding.ItemMybookshelfSetPopupBindingImpl;
import jp.co.valvilio.readee.databinding.ItemNewbookShelfGridBindingImpl;
import jp.co.valvilio.readee.databinding.ItemNewbookShelfListBindingImpl;
import jp.co.valvilio.readee.databinding.ItemNotificationBindingImpl;
import jp.co.valvilio.readee.databinding.ItemRankPeopleListBindingImpl;
import jp.co.valvilio.readee.databinding.ItemReviewListBindingImpl;
import jp.co.valvilio.readee.databinding.ItemReviewListBookstoreBindingImpl;
import jp.co.valvilio.readee.databinding.ItemReviewRankPeopleListBindingImpl;
import jp.co.valvilio.readee.databinding.ItemSearchHistoryListBindingImpl;
import jp.co.valvilio.readee.databinding.ItemSearchResultListBindingImpl;
import jp.co.valvilio.readee.databinding.ItemSearchSuggestListBindingImpl;
import jp.co.valvilio.readee.databinding.ItemSettingBookshelfListBindingImpl;
import jp.co.valvilio.readee.databinding.ItemSettingNewBookshelfListBindingImpl;
import jp.co.valvilio.readee.databinding.ItemShopNameHistoryListBindingImpl;
import jp.co.valvilio.readee.databinding.ItemTagHistoryListBindingImpl;
import jp.co.valvilio.readee.databinding.ItemTimeLineDetailGridBindingImpl;
import jp.co.valvilio.readee.databinding.ItemTwitterFriendListBindingImpl;
import jp.co.valvilio.readee.databinding.LayoutBookDetailUserImageBindingImpl;
import jp.co.valvilio.readee.databinding.LayoutBookImageMenuBindingImpl;
import jp.co.valvilio.readee.databinding.LayoutBookImagePickupItemBindingImpl;
import jp.co.valvilio.readee.databinding.LayoutBookImageSelectTargetBindingImpl;
import jp.co.valvilio.readee.databinding.LayoutBookListRowBindingImpl;
import jp.co.valvilio.readee.databinding.LayoutBookshelfItem2BindingImpl;
import jp.co.valvilio.readee.databinding.LayoutBookshelfItemBindingImpl;
import jp.co.valvilio.readee.databinding.LayoutBookshelfLongSelectToolbarBindingImpl;
import jp.co.valvilio.readee.databinding.LayoutBookshelfPlaceItemBindingImpl;
import jp.co.valvilio.readee.databinding.LayoutBookshelfPlaceToolbarBindingImpl;
import jp.co.valvilio.readee.databinding.LayoutBookshelfSelectItem2BindingImpl;
import jp.co.valvilio.readee.databinding.LayoutBookshelfSelectItemBindingImpl;
import jp.co.valvilio.readee.databinding.LayoutBookshelfSelectRowBindingImpl;
import jp.co.valvilio.readee.databinding.LayoutBulkaddPopupBindingImpl;
import jp.co.valvilio.readee.databinding.LayoutButtonCameraBindingImpl;
import jp.co.valvilio.readee.databinding.LayoutEditBookBgItemBindingImpl;
import jp.co.valvilio.readee.databinding.LayoutEditshelfSelectItemBindingImpl;
import jp.co.valvilio.readee.databinding.LayoutGraphPageBindingImpl;
import jp.co.valvilio.readee.databinding.LayoutInquiryStatusSelectTargetBindingImpl;
import jp.co.valvilio.readee.databinding.LayoutPublicToolbarBindingImpl;
import jp.co.valvilio.readee.databinding.LayoutRankToolbarBindingImpl;
import jp.co.valvilio.readee.databinding.LayoutReadeeLicenseTextBindingImpl;
import jp.co.valvilio.readee.databinding.LayoutSettingBookshelfEditToolbarBindingImpl;
import jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBindingImpl;
import jp.co.valvilio.readee.databinding.LayoutSettingBookshelfToolbarBindingImpl;
import jp.co.valvilio.readee.databinding.LayoutSortButtonBindingImpl;
import jp.co.valvilio.readee.databinding.LayoutTagButtonBindingImpl;
import jp.co.valvilio.readee.databinding.LayoutTreeshelfListToolbarBindingImpl;
import jp.co.valvilio.readee.databinding.LayoutUserSearchTargetBindingImpl;
import jp.co.valvilio.readee.databinding.NavHeaderBindingImpl;
import jp.co.valvilio.readee.databinding.NewBookHeaderListLayoutBindingImpl;
import jp.co.valvilio.readee.databinding.SeparateVertBindingImpl;
import jp.co.valvilio.readee.databinding.SettingBookshelfListBindingImpl;
import jp.co.valvilio.readee.databinding.SpinnerItemBindingImpl;
import jp.co.valvilio.readee.databinding.SpinnerSortDropdownItemBindingImpl;
import jp.co.valvilio.readee.databinding.SpinnerSortItemBindingImpl;
import jp.co.valvilio.readee.databinding.ToolbarSearchBindingImpl;
import jp.co.valvilio.readee.databinding.ToolbarSeriesSearchBindingImpl;
import jp.co.valvilio.readee.databinding.ViewCheckRowBindingImpl;
import jp.co.valvilio.readee.databinding.ViewSettingRowBindingImpl;
import jp.co.valvilio.readee.databinding.ViewSettingSwitchRowBindingImpl;

/**
 * A DataBinderMapper for this module's layouts. Whoever resolves a binding passes in an R.layout
 * id, or a tag string, and gets back a binding object, a layout id, or null or 0 when this mapper
 * does not recognise the input. Each mapping lives in static tables and never changes after class
 * initialisation, so one instance holds no per-instance state.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads that 0 as "not one of these layouts". A layout given the id 0
   * could never be bound. The value also picks the helper: (1 - 1) / 50 = 0 sends this layout to
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYALLEDIT = 1;

  /**
   * The ids rise by one with no gaps from here to 215. getDataBinder relies on this, because each
   * helper owns exactly fifty consecutive values, and a gap or duplicate would leave a case in the
   * wrong method.
   */
  private static final int LAYOUT_ACTIVITYAUTHORSELECT = 2;

  /**
   * The 2-suffixed variant has its own id (3) and its own tag string. A view inflated from
   * activity_author_select therefore cannot be bound as activity_author_select2, or the reverse:
   * the helper's string check rejects the mismatch with an IllegalArgumentException.
   */
  private static final int LAYOUT_ACTIVITYAUTHORSELECT2 = 3;

  /**
   * The ids ascend in the sort order of the layout names, so activity_barcode_reader follows the
   * author layouts. Only the numeric value matters to the code; the order of names has no effect
   * on routing.
   */
  private static final int LAYOUT_ACTIVITYBARCODEREADER = 4;

  private static final int LAYOUT_ACTIVITYBOOKCAPTIONDETAIL = 5;

  /**
   * Worked route: 6 gives (6 - 1) / 50 = 0, so activity_book_detail is built in
   * internalGetViewDataBinding0 once its tag equals layout/activity_book_detail_0.
   */
  private static final int LAYOUT_ACTIVITYBOOKDETAIL = 6;

  private static final int LAYOUT_ACTIVITYBOOKEDIT = 7;

  /**
   * The author filter layout (8) and its 2 variant (9) sit next to each other but fall in the same
   * block, since both 7 / 50 and 8 / 50 are 0; adjacent variants can still land in different
   * helpers when they straddle 50, 100, 150 or 200.
   */
  private static final int LAYOUT_ACTIVITYBOOKFILTERAUTHOR = 8;

  private static final int LAYOUT_ACTIVITYBOOKFILTERAUTHOR2 = 9;

  /**
   * 10 gives (10 - 1) / 50 = 0. Every id from 1 through 50, this one included, is served by the
   * first helper.
   */
  private static final int LAYOUT_ACTIVITYBOOKFILTERFINISHREADMONTH = 10;

  private static final int LAYOUT_ACTIVITYBOOKFILTERFINISHREADMONTH2 = 11;

  private static final int LAYOUT_ACTIVITYBOOKFILTERFINISHREADYEAR = 12;

  private static final int LAYOUT_ACTIVITYBOOKFILTERFINISHREADYEAR2 = 13;

  private static final int LAYOUT_ACTIVITYBOOKFILTERGENRESUB = 14;

  private static final int LAYOUT_ACTIVITYBOOKFILTERGENRETOP = 15;

  private static final int LAYOUT_ACTIVITYBOOKFILTERKEYWORD = 16;

  private static final int LAYOUT_ACTIVITYBOOKFILTERKEYWORD2 = 17;

  /**
   * KEYWORDMEMO2 (18) falls between KEYWORD2 (17) and MEMO (19), because keyword2 sorts before
   * keyword_memo2: the character 2 comes before the underscore. Renumbering is possible if the
   * constant, the static lookup and the case label move together and the new value still lands in
   * the helper that holds the case.
   */
  private static final int LAYOUT_ACTIVITYBOOKFILTERKEYWORDMEMO2 = 18;

  private static final int LAYOUT_ACTIVITYBOOKFILTERMEMO = 19;

  private static final int LAYOUT_ACTIVITYBOOKFILTERMEMO2 = 20;

  /**
   * 21 maps to the ng_word filter layout. As with every constant here, the name only labels the
   * value; getDataBinder sees nothing but the integer 21, which divides to block 0.
   */
  private static final int LAYOUT_ACTIVITYBOOKFILTERNGWORD = 21;

  private static final int LAYOUT_ACTIVITYBOOKFILTERPUBLISHER = 22;

  private static final int LAYOUT_ACTIVITYBOOKFILTERPUBLISHER2 = 23;

  private static final int LAYOUT_ACTIVITYBOOKFILTERRATING = 24;

  private static final int LAYOUT_ACTIVITYBOOKFILTERRATING2 = 25;

  private static final int LAYOUT_ACTIVITYBOOKFILTERREADSTATUS = 26;

  private static final int LAYOUT_ACTIVITYBOOKFILTERREADSTATUS2 = 27;

  private static final int LAYOUT_ACTIVITYBOOKFILTERREGISTERIMAGE = 28;

  private static final int LAYOUT_ACTIVITYBOOKFILTERREGISTERIMAGE2 = 29;

  private static final int LAYOUT_ACTIVITYBOOKFILTERREGISTERYEAR = 30;

  private static final int LAYOUT_ACTIVITYBOOKFILTERREGISTERYEAR2 = 31;

  private static final int LAYOUT_ACTIVITYBOOKFILTERRELEASEYEAR = 32;

  private static final int LAYOUT_ACTIVITYBOOKFILTERRELEASEYEAR2 = 33;

  /**
   * The review filter pair takes 34 and 35. Both divide to block 0 ((33) / 50 and (34) / 50 are
   * 0), so both cases sit in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYBOOKFILTERREVIEW = 34;

  private static final int LAYOUT_ACTIVITYBOOKFILTERREVIEW2 = 35;

  private static final int LAYOUT_ACTIVITYBOOKFILTERSELLER = 36;

  private static final int LAYOUT_ACTIVITYBOOKFILTERSELLER2 = 37;

  private static final int LAYOUT_ACTIVITYBOOKFILTERSERIESNAMENEW = 38;

  private static final int LAYOUT_ACTIVITYBOOKFILTERSERIESNAMENEW2 = 39;

  private static final int LAYOUT_ACTIVITYBOOKFILTERTAG = 40;

  private static final int LAYOUT_ACTIVITYBOOKFILTERTAG2 = 41;

  /**
   * 42 has no 2-suffixed partner in this table, so only the tag
   * layout/activity_book_filter_title_0 is accepted for it.
   */
  private static final int LAYOUT_ACTIVITYBOOKFILTERTITLE = 42;

  /**
   * From 43 onward the book image layouts follow the filter layouts, because book_image sorts
   * after book_filter_title.
   */
  private static final int LAYOUT_ACTIVITYBOOKIMAGE = 43;

  private static final int LAYOUT_ACTIVITYBOOKIMAGEPICKUP = 44;

  private static final int LAYOUT_ACTIVITYBOOKIMAGEPROPERTYEDIT = 45;

  private static final int LAYOUT_ACTIVITYBOOKIMAGESELECTTARGET = 46;

  private static final int LAYOUT_ACTIVITYBOOKIMAGESERVER = 47;

  private static final int LAYOUT_ACTIVITYBOOKMANUALREGISTER = 48;

  private static final int LAYOUT_ACTIVITYBOOKMYREVIEW = 49;

  /**
   * 50 is the last id of the first block: (50 - 1) / 50 = 0. Inserting a layout earlier in the
   * list without moving this case would push the value here to 51. The case would stay in
   * internalGetViewDataBinding0 while getDataBinder went to internalGetViewDataBinding1, and this
   * layout would then bind to null.
   */
  private static final int LAYOUT_ACTIVITYBOOKMYREVIEWWEB = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1. Ids 51 through 100 are handled by
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYBOOKMYSORTEDIT = 51;

  private static final int LAYOUT_ACTIVITYBOOKPROPERTYEDIT = 52;

  private static final int LAYOUT_ACTIVITYBOOKRATINGEDIT = 53;

  private static final int LAYOUT_ACTIVITYBOOKREADNOTESEDIT = 54;

  private static final int LAYOUT_ACTIVITYBOOKREVIEWEDIT = 55;

  private static final int LAYOUT_ACTIVITYBOOKSEARCHSELECTSTATUS = 56;

  private static final int LAYOUT_ACTIVITYBOOKSETTINGPUBLIC = 57;

  private static final int LAYOUT_ACTIVITYBOOKSHOPNAMEEDIT = 58;

  private static final int LAYOUT_ACTIVITYBOOKTAGEDIT = 59;

  /**
   * bookshelf_edit_tree (60) comes after book_tag_edit (59) because the underscore in book_ sorts
   * before the s in books; both stay in block 1.
   */
  private static final int LAYOUT_ACTIVITYBOOKSHELFEDITTREE = 60;

  private static final int LAYOUT_ACTIVITYBOOKSHELFLONGSELECT = 61;

  /**
   * The constant keeps the spelling PALCE of its layout name activity_bookshelf_palce. Its tag
   * string and its resource name must match that exact spelling for the lookup to work.
   */
  private static final int LAYOUT_ACTIVITYBOOKSHELFPALCE = 62;

  private static final int LAYOUT_ACTIVITYBOOKSHELFQUICKSELECTION = 63;

  private static final int LAYOUT_ACTIVITYBOOKSHELFSELECT = 64;

  private static final int LAYOUT_ACTIVITYDELETELOGOUT = 65;

  private static final int LAYOUT_ACTIVITYEDITBOOKEDIT = 66;

  /**
   * 67 divides to block 1 ((67 - 1) / 50 = 1). Like every id here, its helper is fixed by
   * arithmetic, not by any table.
   */
  private static final int LAYOUT_ACTIVITYFACEBOOKFRIENDS = 67;

  private static final int LAYOUT_ACTIVITYFILTERTOP = 68;

  private static final int LAYOUT_ACTIVITYFILTERTOPFORMYBOOKSHELF = 69;

  private static final int LAYOUT_ACTIVITYFOLLOW = 70;

  private static final int LAYOUT_ACTIVITYFOLLOWME = 71;

  private static final int LAYOUT_ACTIVITYGRAPH = 72;

  private static final int LAYOUT_ACTIVITYINQUIRYCONFIRM = 73;

  private static final int LAYOUT_ACTIVITYINQUIRYSTATUSSELECT = 74;

  private static final int LAYOUT_ACTIVITYLOGIN = 75;

  /**
   * Worked route: 76 gives (76 - 1) / 50 = 1. activity_main is built in
   * internalGetViewDataBinding1 after its tag is checked against layout/activity_main_0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 76;

  private static final int LAYOUT_ACTIVITYMYPAGEINTRODUCTION = 77;

  private static final int LAYOUT_ACTIVITYMYPAGESETTING = 78;

  private static final int LAYOUT_ACTIVITYNEWBOOKFILTERTOP = 79;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 80;

  private static final int LAYOUT_ACTIVITYPROPERTYEDIT = 81;

  private static final int LAYOUT_ACTIVITYRAKUTENLOGINCOMPLETE = 82;

  private static final int LAYOUT_ACTIVITYRANK = 83;

  /**
   * activity_rank (83) and activity_rank_header (84) are separate layouts with separate tags, not
   * variants of one layout, so neither tag is accepted for the other.
   */
  private static final int LAYOUT_ACTIVITYRANKHEADER = 84;

  private static final int LAYOUT_ACTIVITYREADEELICENSELIST = 85;

  private static final int LAYOUT_ACTIVITYREVIEWSMORE = 86;

  private static final int LAYOUT_ACTIVITYSEARCH = 87;

  private static final int LAYOUT_ACTIVITYSEARCHSERIESALLBOOK = 88;

  /**
   * 89 divides to block 1. The activity_second and fragment_second layouts get unrelated ids (89
   * and 139) and land in different helpers.
   */
  private static final int LAYOUT_ACTIVITYSECOND = 89;

  private static final int LAYOUT_ACTIVITYSERIESDISPLAY = 90;

  private static final int LAYOUT_ACTIVITYSETTING = 91;

  private static final int LAYOUT_ACTIVITYSETTINGBOOKEXPORT = 92;

  private static final int LAYOUT_ACTIVITYSETTINGBOOKIMPORT = 93;

  private static final int LAYOUT_ACTIVITYSETTINGBOOKSHELFEDIT = 94;

  private static final int LAYOUT_ACTIVITYSETTINGBOOKSHELFLIST = 95;

  private static final int LAYOUT_ACTIVITYSETTINGINQUIRY = 96;

  private static final int LAYOUT_ACTIVITYSETTINGNEWBOOK = 97;

  private static final int LAYOUT_ACTIVITYSETTINGNEWBOOKEDIT = 98;

  private static final int LAYOUT_ACTIVITYSETTINGTAGEDIT = 99;

  /**
   * 100 is the last id of the second block: (100 - 1) / 50 = 1, while 101 gives 2.
   */
  private static final int LAYOUT_ACTIVITYSETTINGTAGLIST = 100;

  /**
   * 101 opens the third block: (101 - 1) / 50 = 2. Ids 101 through 150 go to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ACTIVITYSETTINGWEBVIEW = 101;

  /**
   * This 2-suffixed layout takes 102 and its partner takes 103, the reverse of the other pairs,
   * because the names already differ before the suffix: the underscore in tree_shelf sorts before
   * the s in treeshelf.
   */
  private static final int LAYOUT_ACTIVITYTREESHELFSELECT2 = 102;

  /**
   * 103 belongs to activity_treeshelf_select, whose constant name has lost the underscore that the
   * 2 variant's name keeps. The two constants differ by more than the suffix, so they are easy to
   * confuse when editing.
   */
  private static final int LAYOUT_ACTIVITYTREESHELFSELECT = 103;

  private static final int LAYOUT_ACTIVITYTWITTERFRIENDS = 104;

  /**
   * The numbering continues past the activity layouts without restarting. Name prefixes such as
   * FOLLOW, FOOTER or FRAGMENT play no part in routing; only the value 105 and its block, (105 -
   * 1) / 50 = 2, do.
   */
  private static final int LAYOUT_FOLLOWFOOTVIEW = 105;

  private static final int LAYOUT_FOOTERBOOKSHELF = 106;

  private static final int LAYOUT_FOOTERBOOKSHELFLOADING = 107;

  /**
   * Fragment layouts begin at 108 and run to 146 without leaving block 2.
   */
  private static final int LAYOUT_FRAGMENTAPPSHAREDIALOG = 108;

  private static final int LAYOUT_FRAGMENTBOOKADDDIALOG = 109;

  private static final int LAYOUT_FRAGMENTBOOKALREADYADDEDDIALOG = 110;

  private static final int LAYOUT_FRAGMENTBOOKALREADYREGISTERED = 111;

  private static final int LAYOUT_FRAGMENTBOOKALREADYSEARCHREGISTERED = 112;

  private static final int LAYOUT_FRAGMENTBOOKEDIT = 113;

  private static final int LAYOUT_FRAGMENTBOOKFILTERLIST = 114;

  /**
   * fragment_book_filter_list2 (115) comes directly after fragment_book_filter_list (114). Both
   * cases are in internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTBOOKFILTERLIST2 = 115;

  private static final int LAYOUT_FRAGMENTBOOKIMAGE = 116;

  private static final int LAYOUT_FRAGMENTBOOKLISTSORTEDITPAGE = 117;

  private static final int LAYOUT_FRAGMENTBOOKOPENDIALOG = 118;

  private static final int LAYOUT_FRAGMENTBOOKSHAREDIALOG = 119;

  private static final int LAYOUT_FRAGMENTBOOKSHAREDIALOGREVIEW = 120;

  private static final int LAYOUT_FRAGMENTDATAEDIT = 121;

  private static final int LAYOUT_FRAGMENTDATEPICKERDIALOG = 122;

  private static final int LAYOUT_FRAGMENTMESSAGE = 123;

  private static final int LAYOUT_FRAGMENTMYBOOKSHELF = 124;

  private static final int LAYOUT_FRAGMENTMYBOOKSHELFPAGE = 125;

  private static final int LAYOUT_FRAGMENTMYDATATAB = 126;

  private static final int LAYOUT_FRAGMENTNEWBOOKSHELF = 127;

  private static final int LAYOUT_FRAGMENTNEWBOOKSHELFPAGE = 128;

  /**
   * fragment_newbook_filter_list takes 129, after fragment_new_book_shelf_page (128), because new_
   * sorts before newb. The similar-looking new_book and newbook names are different layouts with
   * different tags.
   */
  private static final int LAYOUT_FRAGMENTNEWBOOKFILTERLIST = 129;

  private static final int LAYOUT_FRAGMENTRANK = 130;

  private static final int LAYOUT_FRAGMENTRANKMONTH = 131;

  private static final int LAYOUT_FRAGMENTRANKWEEK = 132;

  /**
   * fragment_ranklist (133) is a separate layout from fragment_rank (130), and each accepts only
   * its own tag.
   */
  private static final int LAYOUT_FRAGMENTRANKLIST = 133;

  private static final int LAYOUT_FRAGMENTREADSTATUSSETTINGDIALOG = 134;

  private static final int LAYOUT_FRAGMENTREVIEWTAB = 135;

  private static final int LAYOUT_FRAGMENTREVIEWTABWEB = 136;

  private static final int LAYOUT_FRAGMENTSEARCHADDBOOKRESULT = 137;

  private static final int LAYOUT_FRAGMENTSEARCHADDBOOKRESULTSEARCH = 138;

  private static final int LAYOUT_FRAGMENTSECOND = 139;

  private static final int LAYOUT_FRAGMENTSERIESDISPLAY = 140;

  private static final int LAYOUT_FRAGMENTSETTING = 141;

  private static final int LAYOUT_FRAGMENTSETTINGBOOKSHELFLIST = 142;

  private static final int LAYOUT_FRAGMENTTIMELINE = 143;

  private static final int LAYOUT_FRAGMENTTIMELINEPAGE = 144;

  private static final int LAYOUT_FRAGMENTTWOPAGE = 145;

  private static final int LAYOUT_FRAGMENTWEBVIEWNONETWORK = 146;

  /**
   * Header, item and layout-prefixed layouts continue the same sequence from 147.
   */
  private static final int LAYOUT_HEADERGRIDLAYOUT = 147;

  private static final int LAYOUT_HEADERLISTLAYOUT = 148;

  private static final int LAYOUT_ITEMBOOKREADNOTESEDIT = 149;

  /**
   * 150 is the last id of the third block: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ITEMBOOKREADNOTESGRIDVIEW = 150;

  /**
   * 151 opens the fourth block: (151 - 1) / 50 = 3. Ids 151 through 200 are served by
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_ITEMBOOKSHELFGRID = 151;

  private static final int LAYOUT_ITEMBOOKSHELFLIST = 152;

  private static final int LAYOUT_ITEMFACEBOOKFRIENDLIST = 153;

  private static final int LAYOUT_ITEMFOLLOWMELIST = 154;

  private static final int LAYOUT_ITEMFOLLOWPEOPLELIST = 155;

  private static final int LAYOUT_ITEMLOGINPOPUP = 156;

  private static final int LAYOUT_ITEMMYREVIEWRESULTLIST = 157;

  private static final int LAYOUT_ITEMMYBOOKSHELFSETPOPUP = 158;

  /**
   * The item_newbook grid and list layouts (159, 160) are distinct from the item_book_shelf grid
   * and list layouts (151, 152). Each binds only with its own tag.
   */
  private static final int LAYOUT_ITEMNEWBOOKSHELFGRID = 159;

  private static final int LAYOUT_ITEMNEWBOOKSHELFLIST = 160;

  private static final int LAYOUT_ITEMNOTIFICATION = 161;

  private static final int LAYOUT_ITEMRANKPEOPLELIST = 162;

  private static final int LAYOUT_ITEMREVIEWLIST = 163;

  private static final int LAYOUT_ITEMREVIEWLISTBOOKSTORE = 164;

  private static final int LAYOUT_ITEMREVIEWRANKPEOPLELIST = 165;

  private static final int LAYOUT_ITEMSEARCHHISTORYLIST = 166;

  private static final int LAYOUT_ITEMSEARCHRESULTLIST = 167;

  private static final int LAYOUT_ITEMSEARCHSUGGESTLIST = 168;

  private static final int LAYOUT_ITEMSETTINGBOOKSHELFLIST = 169;

  private static final int LAYOUT_ITEMSETTINGNEWBOOKSHELFLIST = 170;

  private static final int LAYOUT_ITEMSHOPNAMEHISTORYLIST = 171;

  private static final int LAYOUT_ITEMTAGHISTORYLIST = 172;

  private static final int LAYOUT_ITEMTIMELINEDETAILGRID = 173;

  private static final int LAYOUT_ITEMTWITTERFRIENDLIST = 174;

  private static final int LAYOUT_LAYOUTBOOKDETAILUSERIMAGE = 175;

  private static final int LAYOUT_LAYOUTBOOKIMAGEMENU = 176;

  private static final int LAYOUT_LAYOUTBOOKIMAGEPICKUPITEM = 177;

  private static final int LAYOUT_LAYOUTBOOKIMAGESELECTTARGET = 178;

  private static final int LAYOUT_LAYOUTBOOKLISTROW = 179;

  /**
   * layout_bookshelf_item (180) and its 2 variant (181) sit in the same block, since 179 / 50 and
   * 180 / 50 are both 3.
   */
  private static final int LAYOUT_LAYOUTBOOKSHELFITEM = 180;

  private static final int LAYOUT_LAYOUTBOOKSHELFITEM2 = 181;

  private static final int LAYOUT_LAYOUTBOOKSHELFLONGSELECTTOOLBAR = 182;

  private static final int LAYOUT_LAYOUTBOOKSHELFPLACEITEM = 183;

  private static final int LAYOUT_LAYOUTBOOKSHELFPLACETOOLBAR = 184;

  private static final int LAYOUT_LAYOUTBOOKSHELFSELECTITEM = 185;

  private static final int LAYOUT_LAYOUTBOOKSHELFSELECTITEM2 = 186;

  private static final int LAYOUT_LAYOUTBOOKSHELFSELECTROW = 187;

  private static final int LAYOUT_LAYOUTBULKADDPOPUP = 188;

  private static final int LAYOUT_LAYOUTBUTTONCAMERA = 189;

  private static final int LAYOUT_LAYOUTEDITBOOKBGITEM = 190;

  private static final int LAYOUT_LAYOUTEDITSHELFSELECTITEM = 191;

  private static final int LAYOUT_LAYOUTGRAPHPAGE = 192;

  private static final int LAYOUT_LAYOUTINQUIRYSTATUSSELECTTARGET = 193;

  private static final int LAYOUT_LAYOUTPUBLICTOOLBAR = 194;

  private static final int LAYOUT_LAYOUTRANKTOOLBAR = 195;

  private static final int LAYOUT_LAYOUTREADEELICENSETEXT = 196;

  private static final int LAYOUT_LAYOUTSETTINGBOOKSHELFEDITTOOLBAR = 197;

  private static final int LAYOUT_LAYOUTSETTINGBOOKSHELFLISTTOOLBAR = 198;

  private static final int LAYOUT_LAYOUTSETTINGBOOKSHELFTOOLBAR = 199;

  /**
   * 200 is the last id of the fourth block: (200 - 1) / 50 = 3, while 201 gives 4.
   */
  private static final int LAYOUT_LAYOUTSORTBUTTON = 200;

  /**
   * 201 opens the fifth and last block: (201 - 1) / 50 = 4. That block holds only fifteen ids, 201
   * through 215.
   */
  private static final int LAYOUT_LAYOUTTAGBUTTON = 201;

  private static final int LAYOUT_LAYOUTTREESHELFLISTTOOLBAR = 202;

  private static final int LAYOUT_LAYOUTUSERSEARCHTARGET = 203;

  private static final int LAYOUT_NAVHEADER = 204;

  private static final int LAYOUT_NEWBOOKHEADERLISTLAYOUT = 205;

  private static final int LAYOUT_SEPARATEVERT = 206;

  /**
   * setting_bookshelf_list (207) is a different layout from fragment_setting_bookshelf_list (142)
   * and item_setting_bookshelf_list (169). Each has its own id, tag and helper.
   */
  private static final int LAYOUT_SETTINGBOOKSHELFLIST = 207;

  private static final int LAYOUT_SPINNERITEM = 208;

  private static final int LAYOUT_SPINNERSORTDROPDOWNITEM = 209;

  private static final int LAYOUT_SPINNERSORTITEM = 210;

  private static final int LAYOUT_TOOLBARSEARCH = 211;

  private static final int LAYOUT_TOOLBARSERIESSEARCH = 212;

  private static final int LAYOUT_VIEWCHECKROW = 213;

  private static final int LAYOUT_VIEWSETTINGROW = 214;

  /**
   * 215 is the highest internal id and matches the count of layouts in every table. A 216th layout
   * would still divide to block 4 ((216 - 1) / 50 = 4), and so would any id up to 250. At 251 the
   * result would be 5, and getDataBinder would need a sixth case and helper.
   */
  private static final int LAYOUT_VIEWSETTINGSWITCHROW = 215;

  /**
   * Maps an R.layout resource id (the key) to the internal id (the value). SparseIntArray keeps
   * its keys sorted and finds them by binary search, so a lookup among 215 entries takes about
   * eight comparisons and no boxing. The 215 passed to the constructor only sets the starting
   * capacity; it is not a limit on size.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(215);

  static {
    // Each put pairs one layout resource with its internal constant. A layout whose put is missing
    // makes getDataBinder return null even though its case exists, because the lookup then yields
    // 0. These puts run once, when the class is first initialised, before any getDataBinder call
    // can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_all_edit, LAYOUT_ACTIVITYALLEDIT);
    // The keys are R.layout values, so this table follows resource ids, whatever numbers the
    // resource system assigns; the values stay fixed at the constants above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_author_select, LAYOUT_ACTIVITYAUTHORSELECT);
    // The 2 variant has a different R.layout id, so it keeps its own entry and does not overwrite
    // the one above. A put with an equal key would replace the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_author_select2, LAYOUT_ACTIVITYAUTHORSELECT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_barcode_reader, LAYOUT_ACTIVITYBARCODEREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_caption_detail, LAYOUT_ACTIVITYBOOKCAPTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_detail, LAYOUT_ACTIVITYBOOKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_edit, LAYOUT_ACTIVITYBOOKEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_author, LAYOUT_ACTIVITYBOOKFILTERAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_author2, LAYOUT_ACTIVITYBOOKFILTERAUTHOR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_finish_read_month, LAYOUT_ACTIVITYBOOKFILTERFINISHREADMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_finish_read_month2, LAYOUT_ACTIVITYBOOKFILTERFINISHREADMONTH2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_finish_read_year, LAYOUT_ACTIVITYBOOKFILTERFINISHREADYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_finish_read_year2, LAYOUT_ACTIVITYBOOKFILTERFINISHREADYEAR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_genre_sub, LAYOUT_ACTIVITYBOOKFILTERGENRESUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_genre_top, LAYOUT_ACTIVITYBOOKFILTERGENRETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_keyword, LAYOUT_ACTIVITYBOOKFILTERKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_keyword2, LAYOUT_ACTIVITYBOOKFILTERKEYWORD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_keyword_memo2, LAYOUT_ACTIVITYBOOKFILTERKEYWORDMEMO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_memo, LAYOUT_ACTIVITYBOOKFILTERMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_memo2, LAYOUT_ACTIVITYBOOKFILTERMEMO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_ng_word, LAYOUT_ACTIVITYBOOKFILTERNGWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_publisher, LAYOUT_ACTIVITYBOOKFILTERPUBLISHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_publisher2, LAYOUT_ACTIVITYBOOKFILTERPUBLISHER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_rating, LAYOUT_ACTIVITYBOOKFILTERRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_rating2, LAYOUT_ACTIVITYBOOKFILTERRATING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_read_status, LAYOUT_ACTIVITYBOOKFILTERREADSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_read_status2, LAYOUT_ACTIVITYBOOKFILTERREADSTATUS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_register_image, LAYOUT_ACTIVITYBOOKFILTERREGISTERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_register_image2, LAYOUT_ACTIVITYBOOKFILTERREGISTERIMAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_register_year, LAYOUT_ACTIVITYBOOKFILTERREGISTERYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_register_year2, LAYOUT_ACTIVITYBOOKFILTERREGISTERYEAR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_release_year, LAYOUT_ACTIVITYBOOKFILTERRELEASEYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_release_year2, LAYOUT_ACTIVITYBOOKFILTERRELEASEYEAR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_review, LAYOUT_ACTIVITYBOOKFILTERREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_review2, LAYOUT_ACTIVITYBOOKFILTERREVIEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_seller, LAYOUT_ACTIVITYBOOKFILTERSELLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_seller2, LAYOUT_ACTIVITYBOOKFILTERSELLER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_series_name_new, LAYOUT_ACTIVITYBOOKFILTERSERIESNAMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_series_name_new2, LAYOUT_ACTIVITYBOOKFILTERSERIESNAMENEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_tag, LAYOUT_ACTIVITYBOOKFILTERTAG);
    // The filter-tag pair is stored as two independent entries (40 and 41). Removing one leaves
    // the other bindable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_tag2, LAYOUT_ACTIVITYBOOKFILTERTAG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_filter_title, LAYOUT_ACTIVITYBOOKFILTERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_image, LAYOUT_ACTIVITYBOOKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_image_pickup, LAYOUT_ACTIVITYBOOKIMAGEPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_image_property_edit, LAYOUT_ACTIVITYBOOKIMAGEPROPERTYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_image_select_target, LAYOUT_ACTIVITYBOOKIMAGESELECTTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_image_server, LAYOUT_ACTIVITYBOOKIMAGESERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_manual_register, LAYOUT_ACTIVITYBOOKMANUALREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_my_review, LAYOUT_ACTIVITYBOOKMYREVIEW);
    // The last entry that resolves into block 0 (internal id 50). The order of these puts does not
    // matter to the SparseIntArray, which sorts its keys itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_my_review_web, LAYOUT_ACTIVITYBOOKMYREVIEWWEB);
    // First entry resolving into block 1 (internal id 51).
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_my_sort_edit, LAYOUT_ACTIVITYBOOKMYSORTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_property_edit, LAYOUT_ACTIVITYBOOKPROPERTYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_rating_edit, LAYOUT_ACTIVITYBOOKRATINGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_read_notes_edit, LAYOUT_ACTIVITYBOOKREADNOTESEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_review_edit, LAYOUT_ACTIVITYBOOKREVIEWEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_search_select_status, LAYOUT_ACTIVITYBOOKSEARCHSELECTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_setting_public, LAYOUT_ACTIVITYBOOKSETTINGPUBLIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_shop_name_edit, LAYOUT_ACTIVITYBOOKSHOPNAMEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_book_tag_edit, LAYOUT_ACTIVITYBOOKTAGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_bookshelf_edit_tree, LAYOUT_ACTIVITYBOOKSHELFEDITTREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_bookshelf_long_select, LAYOUT_ACTIVITYBOOKSHELFLONGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_bookshelf_palce, LAYOUT_ACTIVITYBOOKSHELFPALCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_bookshelf_quick_selection, LAYOUT_ACTIVITYBOOKSHELFQUICKSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_bookshelf_select, LAYOUT_ACTIVITYBOOKSHELFSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_delete_logout, LAYOUT_ACTIVITYDELETELOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_edit_book_edit, LAYOUT_ACTIVITYEDITBOOKEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_facebook_friends, LAYOUT_ACTIVITYFACEBOOKFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_filter_top, LAYOUT_ACTIVITYFILTERTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_filter_top_for_my_book_shelf, LAYOUT_ACTIVITYFILTERTOPFORMYBOOKSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_follow, LAYOUT_ACTIVITYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_follow_me, LAYOUT_ACTIVITYFOLLOWME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_graph, LAYOUT_ACTIVITYGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_inquiry_confirm, LAYOUT_ACTIVITYINQUIRYCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_inquiry_status_select, LAYOUT_ACTIVITYINQUIRYSTATUSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // Worked lookup: R.layout.activity_main maps to 76 here, which getDataBinder routes to
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_my_page_introduction, LAYOUT_ACTIVITYMYPAGEINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_my_page_setting, LAYOUT_ACTIVITYMYPAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_new_book_filter_top, LAYOUT_ACTIVITYNEWBOOKFILTERTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_property_edit, LAYOUT_ACTIVITYPROPERTYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_rakuten_login_complete, LAYOUT_ACTIVITYRAKUTENLOGINCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_rank, LAYOUT_ACTIVITYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_rank_header, LAYOUT_ACTIVITYRANKHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_readee_license_list, LAYOUT_ACTIVITYREADEELICENSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_reviews_more, LAYOUT_ACTIVITYREVIEWSMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_search_series_all_book, LAYOUT_ACTIVITYSEARCHSERIESALLBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_second, LAYOUT_ACTIVITYSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_series_display, LAYOUT_ACTIVITYSERIESDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_setting_book_export, LAYOUT_ACTIVITYSETTINGBOOKEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_setting_book_import, LAYOUT_ACTIVITYSETTINGBOOKIMPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_setting_bookshelf_edit, LAYOUT_ACTIVITYSETTINGBOOKSHELFEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_setting_bookshelf_list, LAYOUT_ACTIVITYSETTINGBOOKSHELFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_setting_inquiry, LAYOUT_ACTIVITYSETTINGINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_setting_newbook, LAYOUT_ACTIVITYSETTINGNEWBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_setting_newbook_edit, LAYOUT_ACTIVITYSETTINGNEWBOOKEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_setting_tag_edit, LAYOUT_ACTIVITYSETTINGTAGEDIT);
    // Last entry of block 1 (internal id 100).
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_setting_tag_list, LAYOUT_ACTIVITYSETTINGTAGLIST);
    // First entry of block 2 (internal id 101).
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_setting_web_view, LAYOUT_ACTIVITYSETTINGWEBVIEW);
    // The two tree-shelf select layouts are entered in the same order as their constants, 102 then
    // 103; here as elsewhere each key maps to exactly one value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_tree_shelf_select2, LAYOUT_ACTIVITYTREESHELFSELECT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_treeshelf_select, LAYOUT_ACTIVITYTREESHELFSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.activity_twitter_friends, LAYOUT_ACTIVITYTWITTERFRIENDS);
    // Non-activity layouts begin here. The table treats them no differently: any layout whose
    // R.layout id is listed can be bound through getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.follow_footview, LAYOUT_FOLLOWFOOTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.footer_book_shelf, LAYOUT_FOOTERBOOKSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.footer_book_shelf_loading, LAYOUT_FOOTERBOOKSHELFLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_app_share_dialog, LAYOUT_FRAGMENTAPPSHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_book_add_dialog, LAYOUT_FRAGMENTBOOKADDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_book_already_added_dialog, LAYOUT_FRAGMENTBOOKALREADYADDEDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_book_already_registered, LAYOUT_FRAGMENTBOOKALREADYREGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_book_already_search_registered, LAYOUT_FRAGMENTBOOKALREADYSEARCHREGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_book_edit, LAYOUT_FRAGMENTBOOKEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_book_filter_list, LAYOUT_FRAGMENTBOOKFILTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_book_filter_list2, LAYOUT_FRAGMENTBOOKFILTERLIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_book_image, LAYOUT_FRAGMENTBOOKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_book_list_sort_edit_page, LAYOUT_FRAGMENTBOOKLISTSORTEDITPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_book_open_dialog, LAYOUT_FRAGMENTBOOKOPENDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_book_share_dialog, LAYOUT_FRAGMENTBOOKSHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_book_share_dialog_review, LAYOUT_FRAGMENTBOOKSHAREDIALOGREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_data_edit, LAYOUT_FRAGMENTDATAEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_date_picker_dialog, LAYOUT_FRAGMENTDATEPICKERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_my_book_shelf, LAYOUT_FRAGMENTMYBOOKSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_my_book_shelf_page, LAYOUT_FRAGMENTMYBOOKSHELFPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_my_data_tab, LAYOUT_FRAGMENTMYDATATAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_new_book_shelf, LAYOUT_FRAGMENTNEWBOOKSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_new_book_shelf_page, LAYOUT_FRAGMENTNEWBOOKSHELFPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_newbook_filter_list, LAYOUT_FRAGMENTNEWBOOKFILTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_rank_month, LAYOUT_FRAGMENTRANKMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_rank_week, LAYOUT_FRAGMENTRANKWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_ranklist, LAYOUT_FRAGMENTRANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_read_status_setting_dialog, LAYOUT_FRAGMENTREADSTATUSSETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_review_tab, LAYOUT_FRAGMENTREVIEWTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_review_tab_web, LAYOUT_FRAGMENTREVIEWTABWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_search_add_book_result, LAYOUT_FRAGMENTSEARCHADDBOOKRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_search_add_book_result_search, LAYOUT_FRAGMENTSEARCHADDBOOKRESULTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_second, LAYOUT_FRAGMENTSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_series_display, LAYOUT_FRAGMENTSERIESDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_setting_bookshelf_list, LAYOUT_FRAGMENTSETTINGBOOKSHELFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_time_line, LAYOUT_FRAGMENTTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_time_line_page, LAYOUT_FRAGMENTTIMELINEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_two_page, LAYOUT_FRAGMENTTWOPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.fragment_webview_no_network, LAYOUT_FRAGMENTWEBVIEWNONETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.header_grid_layout, LAYOUT_HEADERGRIDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.header_list_layout, LAYOUT_HEADERLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.item_book_read_notes_edit, LAYOUT_ITEMBOOKREADNOTESEDIT);
    // Last entry of block 2 (internal id 150).
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.item_book_read_notes_gridview, LAYOUT_ITEMBOOKREADNOTESGRIDVIEW);
    // First entry of block 3 (internal id 151).
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.item_book_shelf_grid, LAYOUT_ITEMBOOKSHELFGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.item_book_shelf_list, LAYOUT_ITEMBOOKSHELFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.item_facebook_friend_list, LAYOUT_ITEMFACEBOOKFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.item_follow_me_list, LAYOUT_ITEMFOLLOWMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.item_follow_people_list, LAYOUT_ITEMFOLLOWPEOPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.item_login_popup, LAYOUT_ITEMLOGINPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.item_my_review_result_list, LAYOUT_ITEMMYREVIEWRESULTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.item_mybookshelf_set_popup, LAYOUT_ITEMMYBOOKSHELFSETPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.item_newbook_shelf_grid, LAYOUT_ITEMNEWBOOKSHELFGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.item_newbook_shelf_list, LAYOUT_ITEMNEWBOOKSHELFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.item_rank_people_list, LAYOUT_ITEMRANKPEOPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.item_review_list, LAYOUT_ITEMREVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.item_review_list_bookstore, LAYOUT_ITEMREVIEWLISTBOOKSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.item_review_rank_people_list, LAYOUT_ITEMREVIEWRANKPEOPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.item_search_history_list, LAYOUT_ITEMSEARCHHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.item_search_result_list, LAYOUT_ITEMSEARCHRESULTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.item_search_suggest_list, LAYOUT_ITEMSEARCHSUGGESTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.item_setting_bookshelf_list, LAYOUT_ITEMSETTINGBOOKSHELFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.item_setting_new_bookshelf_list, LAYOUT_ITEMSETTINGNEWBOOKSHELFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.item_shop_name_history_list, LAYOUT_ITEMSHOPNAMEHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.item_tag_history_list, LAYOUT_ITEMTAGHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.item_time_line_detail_grid, LAYOUT_ITEMTIMELINEDETAILGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.item_twitter_friend_list, LAYOUT_ITEMTWITTERFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.layout_book_detail_user_image, LAYOUT_LAYOUTBOOKDETAILUSERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.layout_book_image_menu, LAYOUT_LAYOUTBOOKIMAGEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.layout_book_image_pickup_item, LAYOUT_LAYOUTBOOKIMAGEPICKUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.layout_book_image_select_target, LAYOUT_LAYOUTBOOKIMAGESELECTTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.layout_book_list_row, LAYOUT_LAYOUTBOOKLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.layout_bookshelf_item, LAYOUT_LAYOUTBOOKSHELFITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.layout_bookshelf_item2, LAYOUT_LAYOUTBOOKSHELFITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.layout_bookshelf_long_select_toolbar, LAYOUT_LAYOUTBOOKSHELFLONGSELECTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.layout_bookshelf_place_item, LAYOUT_LAYOUTBOOKSHELFPLACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.layout_bookshelf_place_toolbar, LAYOUT_LAYOUTBOOKSHELFPLACETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.layout_bookshelf_select_item, LAYOUT_LAYOUTBOOKSHELFSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.layout_bookshelf_select_item2, LAYOUT_LAYOUTBOOKSHELFSELECTITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.layout_bookshelf_select_row, LAYOUT_LAYOUTBOOKSHELFSELECTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.layout_bulkadd_popup, LAYOUT_LAYOUTBULKADDPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.layout_button_camera, LAYOUT_LAYOUTBUTTONCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.layout_edit_book_bg_item, LAYOUT_LAYOUTEDITBOOKBGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.layout_editshelf_select_item, LAYOUT_LAYOUTEDITSHELFSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.layout_graph_page, LAYOUT_LAYOUTGRAPHPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.layout_inquiry_status_select_target, LAYOUT_LAYOUTINQUIRYSTATUSSELECTTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.layout_public_toolbar, LAYOUT_LAYOUTPUBLICTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.layout_rank_toolbar, LAYOUT_LAYOUTRANKTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.layout_readee_license_text, LAYOUT_LAYOUTREADEELICENSETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.layout_setting_bookshelf_edit_toolbar, LAYOUT_LAYOUTSETTINGBOOKSHELFEDITTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.layout_setting_bookshelf_list_toolbar, LAYOUT_LAYOUTSETTINGBOOKSHELFLISTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.layout_setting_bookshelf_toolbar, LAYOUT_LAYOUTSETTINGBOOKSHELFTOOLBAR);
    // Last entry of block 3 (internal id 200).
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.layout_sort_button, LAYOUT_LAYOUTSORTBUTTON);
    // First entry of block 4 (internal id 201).
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.layout_tag_button, LAYOUT_LAYOUTTAGBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.layout_treeshelf_list_toolbar, LAYOUT_LAYOUTTREESHELFLISTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.layout_user_search_target, LAYOUT_LAYOUTUSERSEARCHTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.nav_header, LAYOUT_NAVHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.new_book_header_list_layout, LAYOUT_NEWBOOKHEADERLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.separate_vert, LAYOUT_SEPARATEVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.setting_bookshelf_list, LAYOUT_SETTINGBOOKSHELFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.spinner_item, LAYOUT_SPINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.spinner_sort_dropdown_item, LAYOUT_SPINNERSORTDROPDOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.spinner_sort_item, LAYOUT_SPINNERSORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.toolbar_search, LAYOUT_TOOLBARSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.toolbar_series_search, LAYOUT_TOOLBARSERIESSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.view_check_row, LAYOUT_VIEWCHECKROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.view_setting_row, LAYOUT_VIEWSETTINGROW);
    // The final entry maps to 215. After this block the table holds 215 pairs, one per constant,
    // and nothing in the class changes it later.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.valvilio.readee.R.layout.view_setting_switch_row, LAYOUT_VIEWSETTINGSWITCHROW);
  }

  /**
   * Builds bindings for internal ids 1 through 50. Its caller has already confirmed that the tag
   * is not null. Each case either returns a new BindingImpl constructed from the component and
   * root view, or throws because the tag names a different layout.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The case labels are the constants declared above, so this switch depends on their values. A
    // constant renumbered outside 1 to 50 would make its case here unreachable.
    switch(internalId) {
      // Internal id 1. Every case has the same two-step shape: an exact match on the tag string,
      // then construction of the binding; there is no fallback to another layout.
      case  LAYOUT_ACTIVITYALLEDIT: {
        // The expected tag is the layout name under layout/ with the suffix _0. Because equals is
        // called on the string literal, a tag that is not a String, such as an Integer, fails this
        // test and reaches the exception below instead of causing a ClassCastException.
        if ("layout/activity_all_edit_0".equals(tag)) {
          // The BindingImpl receives the caller's component and root view; whatever it does with
          // them happens in its own constructor, after the tag has matched.
          return new ActivityAllEditBindingImpl(component, view);
        }
        // Reached when a view inflated with this layout id carries some other tag, for instance
        // one left over from a different layout. String concatenation turns the received tag into
        // text with toString, so the message shows what was found.
        throw new IllegalArgumentException("The tag for activity_all_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHORSELECT: {
        if ("layout/activity_author_select_0".equals(tag)) {
          return new ActivityAuthorSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_author_select is invalid. Received: " + tag);
      }
      // Internal id 3. Only layout/activity_author_select2_0 passes here; the tag of the
      // unsuffixed author layout throws.
      case  LAYOUT_ACTIVITYAUTHORSELECT2: {
        if ("layout/activity_author_select2_0".equals(tag)) {
          return new ActivityAuthorSelect2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_author_select2 is invalid. Received: " + tag);
      }
      // Internal id 4. The route is (4 - 1) / 50 = 0, which is why this case sits in the first
      // helper.
      case  LAYOUT_ACTIVITYBARCODEREADER: {
        if ("layout/activity_barcode_reader_0".equals(tag)) {
          return new ActivityBarcodeReaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_barcode_reader is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKCAPTIONDETAIL: {
        if ("layout/activity_book_caption_detail_0".equals(tag)) {
          return new ActivityBookCaptionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_caption_detail is invalid. Received: " + tag);
      }
      // Internal id 6, the book detail layout; the accepted tag is layout/activity_book_detail_0
      // and nothing else.
      case  LAYOUT_ACTIVITYBOOKDETAIL: {
        if ("layout/activity_book_detail_0".equals(tag)) {
          return new ActivityBookDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKEDIT: {
        if ("layout/activity_book_edit_0".equals(tag)) {
          return new ActivityBookEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKFILTERAUTHOR: {
        if ("layout/activity_book_filter_author_0".equals(tag)) {
          return new ActivityBookFilterAuthorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_author is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKFILTERAUTHOR2: {
        if ("layout/activity_book_filter_author2_0".equals(tag)) {
          return new ActivityBookFilterAuthor2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_author2 is invalid. Received: " + tag);
      }
      // Internal id 10. The month and year finish-read filters, with their 2 variants, occupy 10
      // to 13 and each checks its own tag.
      case  LAYOUT_ACTIVITYBOOKFILTERFINISHREADMONTH: {
        if ("layout/activity_book_filter_finish_read_month_0".equals(tag)) {
          return new ActivityBookFilterFinishReadMonthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_finish_read_month is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKFILTERFINISHREADMONTH2: {
        if ("layout/activity_book_filter_finish_read_month2_0".equals(tag)) {
          return new ActivityBookFilterFinishReadMonth2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_finish_read_month2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKFILTERFINISHREADYEAR: {
        if ("layout/activity_book_filter_finish_read_year_0".equals(tag)) {
          return new ActivityBookFilterFinishReadYearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_finish_read_year is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKFILTERFINISHREADYEAR2: {
        if ("layout/activity_book_filter_finish_read_year2_0".equals(tag)) {
          return new ActivityBookFilterFinishReadYear2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_finish_read_year2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKFILTERGENRESUB: {
        if ("layout/activity_book_filter_genre_sub_0".equals(tag)) {
          return new ActivityBookFilterGenreSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_genre_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKFILTERGENRETOP: {
        if ("layout/activity_book_filter_genre_top_0".equals(tag)) {
          return new ActivityBookFilterGenreTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_genre_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKFILTERKEYWORD: {
        if ("layout/activity_book_filter_keyword_0".equals(tag)) {
          return new ActivityBookFilterKeywordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_keyword is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKFILTERKEYWORD2: {
        if ("layout/activity_book_filter_keyword2_0".equals(tag)) {
          return new ActivityBookFilterKeyword2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_keyword2 is invalid. Received: " + tag);
      }
      // Internal id 18. The tag must contain keyword_memo2 in full; the separate memo layouts at
      // 19 and 20 have their own cases below.
      case  LAYOUT_ACTIVITYBOOKFILTERKEYWORDMEMO2: {
        if ("layout/activity_book_filter_keyword_memo2_0".equals(tag)) {
          return new ActivityBookFilterKeywordMemo2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_keyword_memo2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKFILTERMEMO: {
        if ("layout/activity_book_filter_memo_0".equals(tag)) {
          return new ActivityBookFilterMemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_memo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKFILTERMEMO2: {
        if ("layout/activity_book_filter_memo2_0".equals(tag)) {
          return new ActivityBookFilterMemo2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_memo2 is invalid. Received: " + tag);
      }
      // Internal id 21. A matching tag returns the ng_word filter binding; any other non-null tag
      // throws, because the method has no other path.
      case  LAYOUT_ACTIVITYBOOKFILTERNGWORD: {
        if ("layout/activity_book_filter_ng_word_0".equals(tag)) {
          return new ActivityBookFilterNgWordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_ng_word is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKFILTERPUBLISHER: {
        if ("layout/activity_book_filter_publisher_0".equals(tag)) {
          return new ActivityBookFilterPublisherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_publisher is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKFILTERPUBLISHER2: {
        if ("layout/activity_book_filter_publisher2_0".equals(tag)) {
          return new ActivityBookFilterPublisher2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_publisher2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKFILTERRATING: {
        if ("layout/activity_book_filter_rating_0".equals(tag)) {
          return new ActivityBookFilterRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKFILTERRATING2: {
        if ("layout/activity_book_filter_rating2_0".equals(tag)) {
          return new ActivityBookFilterRating2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_rating2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKFILTERREADSTATUS: {
        if ("layout/activity_book_filter_read_status_0".equals(tag)) {
          return new ActivityBookFilterReadStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_read_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKFILTERREADSTATUS2: {
        if ("layout/activity_book_filter_read_status2_0".equals(tag)) {
          return new ActivityBookFilterReadStatus2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_read_status2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKFILTERREGISTERIMAGE: {
        if ("layout/activity_book_filter_register_image_0".equals(tag)) {
          return new ActivityBookFilterRegisterImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_register_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKFILTERREGISTERIMAGE2: {
        if ("layout/activity_book_filter_register_image2_0".equals(tag)) {
          return new ActivityBookFilterRegisterImage2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_register_image2 is invalid. Received: " + tag);
      }
      // Internal id 30. The register-year pair (30, 31) and the release-year pair (32, 33) have
      // similar names but different tags, so each view binds only as the layout it was inflated
      // from.
      case  LAYOUT_ACTIVITYBOOKFILTERREGISTERYEAR: {
        if ("layout/activity_book_filter_register_year_0".equals(tag)) {
          return new ActivityBookFilterRegisterYearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_register_year is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKFILTERREGISTERYEAR2: {
        if ("layout/activity_book_filter_register_year2_0".equals(tag)) {
          return new ActivityBookFilterRegisterYear2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_register_year2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKFILTERRELEASEYEAR: {
        if ("layout/activity_book_filter_release_year_0".equals(tag)) {
          return new ActivityBookFilterReleaseYearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_release_year is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKFILTERRELEASEYEAR2: {
        if ("layout/activity_book_filter_release_year2_0".equals(tag)) {
          return new ActivityBookFilterReleaseYear2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_release_year2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKFILTERREVIEW: {
        if ("layout/activity_book_filter_review_0".equals(tag)) {
          return new ActivityBookFilterReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKFILTERREVIEW2: {
        if ("layout/activity_book_filter_review2_0".equals(tag)) {
          return new ActivityBookFilterReview2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_review2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKFILTERSELLER: {
        if ("layout/activity_book_filter_seller_0".equals(tag)) {
          return new ActivityBookFilterSellerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_seller is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKFILTERSELLER2: {
        if ("layout/activity_book_filter_seller2_0".equals(tag)) {
          return new ActivityBookFilterSeller2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_seller2 is invalid. Received: " + tag);
      }
      // Internal id 38. The series-name filter tag includes the word new before the suffix, as in
      // layout/activity_book_filter_series_name_new_0.
      case  LAYOUT_ACTIVITYBOOKFILTERSERIESNAMENEW: {
        if ("layout/activity_book_filter_series_name_new_0".equals(tag)) {
          return new ActivityBookFilterSeriesNameNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_series_name_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKFILTERSERIESNAMENEW2: {
        if ("layout/activity_book_filter_series_name_new2_0".equals(tag)) {
          return new ActivityBookFilterSeriesNameNew2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_series_name_new2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKFILTERTAG: {
        if ("layout/activity_book_filter_tag_0".equals(tag)) {
          return new ActivityBookFilterTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKFILTERTAG2: {
        if ("layout/activity_book_filter_tag2_0".equals(tag)) {
          return new ActivityBookFilterTag2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_tag2 is invalid. Received: " + tag);
      }
      // Internal id 42, the title filter, which has no 2 variant case in this class.
      case  LAYOUT_ACTIVITYBOOKFILTERTITLE: {
        if ("layout/activity_book_filter_title_0".equals(tag)) {
          return new ActivityBookFilterTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_filter_title is invalid. Received: " + tag);
      }
      // Internal id 43, the first of the book image cases.
      case  LAYOUT_ACTIVITYBOOKIMAGE: {
        if ("layout/activity_book_image_0".equals(tag)) {
          return new ActivityBookImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKIMAGEPICKUP: {
        if ("layout/activity_book_image_pickup_0".equals(tag)) {
          return new ActivityBookImagePickupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_image_pickup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKIMAGEPROPERTYEDIT: {
        if ("layout/activity_book_image_property_edit_0".equals(tag)) {
          return new ActivityBookImagePropertyEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_image_property_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKIMAGESELECTTARGET: {
        if ("layout/activity_book_image_select_target_0".equals(tag)) {
          return new ActivityBookImageSelectTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_image_select_target is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKIMAGESERVER: {
        if ("layout/activity_book_image_server_0".equals(tag)) {
          return new ActivityBookImageServerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_image_server is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKMANUALREGISTER: {
        if ("layout/activity_book_manual_register_0".equals(tag)) {
          return new ActivityBookManualRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_manual_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKMYREVIEW: {
        if ("layout/activity_book_my_review_0".equals(tag)) {
          return new ActivityBookMyReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_my_review is invalid. Received: " + tag);
      }
      // Internal id 50, the highest value this helper receives from getDataBinder ((50 - 1) / 50 =
      // 0).
      case  LAYOUT_ACTIVITYBOOKMYREVIEWWEB: {
        if ("layout/activity_book_my_review_web_0".equals(tag)) {
          return new ActivityBookMyReviewWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_my_review_web is invalid. Received: " + tag);
      }
    }
    // Reached only if this method is called with an id outside 1 to 50. getDataBinder's division
    // never passes such a value here, because every id in this range has a case above that returns
    // or throws.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 through 100. It follows the same rules as the first
   * helper: the tag must match exactly, or an IllegalArgumentException is thrown.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch matches the same constants the first helper uses, so one constant can appear in
    // only one helper without a gap opening in the routing.
    switch(internalId) {
      // Internal id 51, the lowest value routed here: (51 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYBOOKMYSORTEDIT: {
        // The comparison is case-sensitive and exact; a tag with another suffix such as _1 fails
        // it.
        if ("layout/activity_book_my_sort_edit_0".equals(tag)) {
          return new ActivityBookMySortEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_my_sort_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKPROPERTYEDIT: {
        if ("layout/activity_book_property_edit_0".equals(tag)) {
          return new ActivityBookPropertyEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_property_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKRATINGEDIT: {
        if ("layout/activity_book_rating_edit_0".equals(tag)) {
          return new ActivityBookRatingEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_rating_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKREADNOTESEDIT: {
        if ("layout/activity_book_read_notes_edit_0".equals(tag)) {
          return new ActivityBookReadNotesEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_read_notes_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKREVIEWEDIT: {
        if ("layout/activity_book_review_edit_0".equals(tag)) {
          return new ActivityBookReviewEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_review_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKSEARCHSELECTSTATUS: {
        if ("layout/activity_book_search_select_status_0".equals(tag)) {
          return new ActivityBookSearchSelectStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_search_select_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKSETTINGPUBLIC: {
        if ("layout/activity_book_setting_public_0".equals(tag)) {
          return new ActivityBookSettingPublicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_setting_public is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKSHOPNAMEEDIT: {
        if ("layout/activity_book_shop_name_edit_0".equals(tag)) {
          return new ActivityBookShopNameEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_shop_name_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKTAGEDIT: {
        if ("layout/activity_book_tag_edit_0".equals(tag)) {
          return new ActivityBookTagEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_tag_edit is invalid. Received: " + tag);
      }
      // Internal id 60. The tag spells bookshelf as one word, unlike the book_ layouts before it.
      case  LAYOUT_ACTIVITYBOOKSHELFEDITTREE: {
        if ("layout/activity_bookshelf_edit_tree_0".equals(tag)) {
          return new ActivityBookshelfEditTreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bookshelf_edit_tree is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKSHELFLONGSELECT: {
        if ("layout/activity_bookshelf_long_select_0".equals(tag)) {
          return new ActivityBookshelfLongSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bookshelf_long_select is invalid. Received: " + tag);
      }
      // Internal id 62. The accepted tag uses the spelling palce, matching the resource name, so a
      // tag spelled place would throw here.
      case  LAYOUT_ACTIVITYBOOKSHELFPALCE: {
        if ("layout/activity_bookshelf_palce_0".equals(tag)) {
          return new ActivityBookshelfPalceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bookshelf_palce is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKSHELFQUICKSELECTION: {
        if ("layout/activity_bookshelf_quick_selection_0".equals(tag)) {
          return new ActivityBookshelfQuickSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bookshelf_quick_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKSHELFSELECT: {
        if ("layout/activity_bookshelf_select_0".equals(tag)) {
          return new ActivityBookshelfSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bookshelf_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELETELOGOUT: {
        if ("layout/activity_delete_logout_0".equals(tag)) {
          return new ActivityDeleteLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITBOOKEDIT: {
        if ("layout/activity_edit_book_edit_0".equals(tag)) {
          return new ActivityEditBookEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_book_edit is invalid. Received: " + tag);
      }
      // Internal id 67. Its route is (67 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYFACEBOOKFRIENDS: {
        if ("layout/activity_facebook_friends_0".equals(tag)) {
          return new ActivityFacebookFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_facebook_friends is invalid. Received: " + tag);
      }
      // Internal id 68. The filter-top layout and its variant for the user's shelf (69) are
      // separate layouts with separate tags.
      case  LAYOUT_ACTIVITYFILTERTOP: {
        if ("layout/activity_filter_top_0".equals(tag)) {
          return new ActivityFilterTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILTERTOPFORMYBOOKSHELF: {
        if ("layout/activity_filter_top_for_my_book_shelf_0".equals(tag)) {
          return new ActivityFilterTopForMyBookShelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_top_for_my_book_shelf is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLLOW: {
        if ("layout/activity_follow_0".equals(tag)) {
          return new ActivityFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLLOWME: {
        if ("layout/activity_follow_me_0".equals(tag)) {
          return new ActivityFollowMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_follow_me is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGRAPH: {
        if ("layout/activity_graph_0".equals(tag)) {
          return new ActivityGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINQUIRYCONFIRM: {
        if ("layout/activity_inquiry_confirm_0".equals(tag)) {
          return new ActivityInquiryConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inquiry_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINQUIRYSTATUSSELECT: {
        if ("layout/activity_inquiry_status_select_0".equals(tag)) {
          return new ActivityInquiryStatusSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inquiry_status_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Internal id 76. The full round trip for this layout: R.layout.activity_main becomes 76 in
      // the lookup, 76 divides to block 1, and this case accepts only layout/activity_main_0.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYPAGEINTRODUCTION: {
        if ("layout/activity_my_page_introduction_0".equals(tag)) {
          return new ActivityMyPageIntroductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_page_introduction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYPAGESETTING: {
        if ("layout/activity_my_page_setting_0".equals(tag)) {
          return new ActivityMyPageSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_page_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWBOOKFILTERTOP: {
        if ("layout/activity_new_book_filter_top_0".equals(tag)) {
          return new ActivityNewBookFilterTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_book_filter_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATION: {
        if ("layout/activity_notification_0".equals(tag)) {
          return new ActivityNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROPERTYEDIT: {
        if ("layout/activity_property_edit_0".equals(tag)) {
          return new ActivityPropertyEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_property_edit is invalid. Received: " + tag);
      }
      // Internal id 82. Like every case, it returns a new binding instance on each call and caches
      // nothing in this mapper.
      case  LAYOUT_ACTIVITYRAKUTENLOGINCOMPLETE: {
        if ("layout/activity_rakuten_login_complete_0".equals(tag)) {
          return new ActivityRakutenLoginCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rakuten_login_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRANK: {
        if ("layout/activity_rank_0".equals(tag)) {
          return new ActivityRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rank is invalid. Received: " + tag);
      }
      // Internal id 84. The rank header layout has its own tag, separate from activity_rank at 83.
      case  LAYOUT_ACTIVITYRANKHEADER: {
        if ("layout/activity_rank_header_0".equals(tag)) {
          return new ActivityRankHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rank_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREADEELICENSELIST: {
        if ("layout/activity_readee_license_list_0".equals(tag)) {
          return new ActivityReadeeLicenseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_readee_license_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVIEWSMORE: {
        if ("layout/activity_reviews_more_0".equals(tag)) {
          return new ActivityReviewsMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reviews_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHSERIESALLBOOK: {
        if ("layout/activity_search_series_all_book_0".equals(tag)) {
          return new ActivitySearchSeriesAllBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_series_all_book is invalid. Received: " + tag);
      }
      // Internal id 89. The activity_second tag is accepted here, and the fragment_second tag is
      // checked in the third helper.
      case  LAYOUT_ACTIVITYSECOND: {
        if ("layout/activity_second_0".equals(tag)) {
          return new ActivitySecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_second is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERIESDISPLAY: {
        if ("layout/activity_series_display_0".equals(tag)) {
          return new ActivitySeriesDisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_series_display is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGBOOKEXPORT: {
        if ("layout/activity_setting_book_export_0".equals(tag)) {
          return new ActivitySettingBookExportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_book_export is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGBOOKIMPORT: {
        if ("layout/activity_setting_book_import_0".equals(tag)) {
          return new ActivitySettingBookImportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_book_import is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGBOOKSHELFEDIT: {
        if ("layout/activity_setting_bookshelf_edit_0".equals(tag)) {
          return new ActivitySettingBookshelfEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_bookshelf_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGBOOKSHELFLIST: {
        if ("layout/activity_setting_bookshelf_list_0".equals(tag)) {
          return new ActivitySettingBookshelfListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_bookshelf_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGINQUIRY: {
        if ("layout/activity_setting_inquiry_0".equals(tag)) {
          return new ActivitySettingInquiryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_inquiry is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGNEWBOOK: {
        if ("layout/activity_setting_newbook_0".equals(tag)) {
          return new ActivitySettingNewbookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_newbook is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGNEWBOOKEDIT: {
        if ("layout/activity_setting_newbook_edit_0".equals(tag)) {
          return new ActivitySettingNewbookEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_newbook_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGTAGEDIT: {
        if ("layout/activity_setting_tag_edit_0".equals(tag)) {
          return new ActivitySettingTagEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_tag_edit is invalid. Received: " + tag);
      }
      // Internal id 100, the highest value routed to this helper ((100 - 1) / 50 = 1).
      case  LAYOUT_ACTIVITYSETTINGTAGLIST: {
        if ("layout/activity_setting_tag_list_0".equals(tag)) {
          return new ActivitySettingTagListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_tag_list is invalid. Received: " + tag);
      }
    }
    // Unreachable from getDataBinder for the same reason as in the first helper. Every id from 51
    // to 100 has a case above.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 through 150. These include the last activity layouts and
   * the first fragment, footer, header and item layouts.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Again the labels are the shared constants; the range is checked only by the caller's
    // division, not here.
    switch(internalId) {
      // Internal id 101, the first value with (id - 1) / 50 = 2.
      case  LAYOUT_ACTIVITYSETTINGWEBVIEW: {
        if ("layout/activity_setting_web_view_0".equals(tag)) {
          return new ActivitySettingWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_web_view is invalid. Received: " + tag);
      }
      // Internal id 102. The tag here contains tree_shelf_select2, with the underscore, and the
      // case below expects treeshelf_select, without it. A tag from one layout never satisfies the
      // other.
      case  LAYOUT_ACTIVITYTREESHELFSELECT2: {
        if ("layout/activity_tree_shelf_select2_0".equals(tag)) {
          return new ActivityTreeShelfSelect2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tree_shelf_select2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTREESHELFSELECT: {
        if ("layout/activity_treeshelf_select_0".equals(tag)) {
          return new ActivityTreeshelfSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_treeshelf_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTWITTERFRIENDS: {
        if ("layout/activity_twitter_friends_0".equals(tag)) {
          return new ActivityTwitterFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_twitter_friends is invalid. Received: " + tag);
      }
      // Internal id 105. Footer and follow layouts are bound the same way as activities: a tag
      // check, then construction.
      case  LAYOUT_FOLLOWFOOTVIEW: {
        if ("layout/follow_footview_0".equals(tag)) {
          return new FollowFootviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_footview is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERBOOKSHELF: {
        if ("layout/footer_book_shelf_0".equals(tag)) {
          return new FooterBookShelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_book_shelf is invalid. Received: " + tag);
      }
      // Internal id 107. The loading footer has its own tag, separate from footer_book_shelf at
      // 106.
      case  LAYOUT_FOOTERBOOKSHELFLOADING: {
        if ("layout/footer_book_shelf_loading_0".equals(tag)) {
          return new FooterBookShelfLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_book_shelf_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPSHAREDIALOG: {
        if ("layout/fragment_app_share_dialog_0".equals(tag)) {
          return new FragmentAppShareDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_share_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKADDDIALOG: {
        if ("layout/fragment_book_add_dialog_0".equals(tag)) {
          return new FragmentBookAddDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_add_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKALREADYADDEDDIALOG: {
        if ("layout/fragment_book_already_added_dialog_0".equals(tag)) {
          return new FragmentBookAlreadyAddedDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_already_added_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKALREADYREGISTERED: {
        if ("layout/fragment_book_already_registered_0".equals(tag)) {
          return new FragmentBookAlreadyRegisteredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_already_registered is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKALREADYSEARCHREGISTERED: {
        if ("layout/fragment_book_already_search_registered_0".equals(tag)) {
          return new FragmentBookAlreadySearchRegisteredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_already_search_registered is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKEDIT: {
        if ("layout/fragment_book_edit_0".equals(tag)) {
          return new FragmentBookEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKFILTERLIST: {
        if ("layout/fragment_book_filter_list_0".equals(tag)) {
          return new FragmentBookFilterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_filter_list is invalid. Received: " + tag);
      }
      // Internal id 115. The 2 variant's tag ends in list2_0; the plain list layout at 114 is
      // checked in the case above it.
      case  LAYOUT_FRAGMENTBOOKFILTERLIST2: {
        if ("layout/fragment_book_filter_list2_0".equals(tag)) {
          return new FragmentBookFilterList2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_filter_list2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKIMAGE: {
        if ("layout/fragment_book_image_0".equals(tag)) {
          return new FragmentBookImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKLISTSORTEDITPAGE: {
        if ("layout/fragment_book_list_sort_edit_page_0".equals(tag)) {
          return new FragmentBookListSortEditPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_list_sort_edit_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKOPENDIALOG: {
        if ("layout/fragment_book_open_dialog_0".equals(tag)) {
          return new FragmentBookOpenDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_open_dialog is invalid. Received: " + tag);
      }
      // Internal id 119. The review share dialog at 120 is a different layout, whose tag has the
      // extra _review part.
      case  LAYOUT_FRAGMENTBOOKSHAREDIALOG: {
        if ("layout/fragment_book_share_dialog_0".equals(tag)) {
          return new FragmentBookShareDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_share_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKSHAREDIALOGREVIEW: {
        if ("layout/fragment_book_share_dialog_review_0".equals(tag)) {
          return new FragmentBookShareDialogReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_share_dialog_review is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDATAEDIT: {
        if ("layout/fragment_data_edit_0".equals(tag)) {
          return new FragmentDataEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_data_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDATEPICKERDIALOG: {
        if ("layout/fragment_date_picker_dialog_0".equals(tag)) {
          return new FragmentDatePickerDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_date_picker_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYBOOKSHELF: {
        if ("layout/fragment_my_book_shelf_0".equals(tag)) {
          return new FragmentMyBookShelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_book_shelf is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYBOOKSHELFPAGE: {
        if ("layout/fragment_my_book_shelf_page_0".equals(tag)) {
          return new FragmentMyBookShelfPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_book_shelf_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYDATATAB: {
        if ("layout/fragment_my_data_tab_0".equals(tag)) {
          return new FragmentMyDataTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_data_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWBOOKSHELF: {
        if ("layout/fragment_new_book_shelf_0".equals(tag)) {
          return new FragmentNewBookShelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_book_shelf is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWBOOKSHELFPAGE: {
        if ("layout/fragment_new_book_shelf_page_0".equals(tag)) {
          return new FragmentNewBookShelfPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_book_shelf_page is invalid. Received: " + tag);
      }
      // Internal id 129. The tag spells newbook as one word, unlike the new_book_shelf layouts at
      // 127 and 128.
      case  LAYOUT_FRAGMENTNEWBOOKFILTERLIST: {
        if ("layout/fragment_newbook_filter_list_0".equals(tag)) {
          return new FragmentNewbookFilterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_newbook_filter_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANK: {
        if ("layout/fragment_rank_0".equals(tag)) {
          return new FragmentRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANKMONTH: {
        if ("layout/fragment_rank_month_0".equals(tag)) {
          return new FragmentRankMonthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank_month is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANKWEEK: {
        if ("layout/fragment_rank_week_0".equals(tag)) {
          return new FragmentRankWeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank_week is invalid. Received: " + tag);
      }
      // Internal id 133. layout/fragment_ranklist_0 is the only accepted tag;
      // layout/fragment_rank_0 belongs to case 130.
      case  LAYOUT_FRAGMENTRANKLIST: {
        if ("layout/fragment_ranklist_0".equals(tag)) {
          return new FragmentRanklistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranklist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREADSTATUSSETTINGDIALOG: {
        if ("layout/fragment_read_status_setting_dialog_0".equals(tag)) {
          return new FragmentReadStatusSettingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_read_status_setting_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREVIEWTAB: {
        if ("layout/fragment_review_tab_0".equals(tag)) {
          return new FragmentReviewTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_review_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREVIEWTABWEB: {
        if ("layout/fragment_review_tab_web_0".equals(tag)) {
          return new FragmentReviewTabWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_review_tab_web is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHADDBOOKRESULT: {
        if ("layout/fragment_search_add_book_result_0".equals(tag)) {
          return new FragmentSearchAddBookResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_add_book_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHADDBOOKRESULTSEARCH: {
        if ("layout/fragment_search_add_book_result_search_0".equals(tag)) {
          return new FragmentSearchAddBookResultSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_add_book_result_search is invalid. Received: " + tag);
      }
      // Internal id 139. Its route is (139 - 1) / 50 = 2.
      case  LAYOUT_FRAGMENTSECOND: {
        if ("layout/fragment_second_0".equals(tag)) {
          return new FragmentSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_second is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERIESDISPLAY: {
        if ("layout/fragment_series_display_0".equals(tag)) {
          return new FragmentSeriesDisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_series_display is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGBOOKSHELFLIST: {
        if ("layout/fragment_setting_bookshelf_list_0".equals(tag)) {
          return new FragmentSettingBookshelfListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_bookshelf_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMELINE: {
        if ("layout/fragment_time_line_0".equals(tag)) {
          return new FragmentTimeLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_time_line is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMELINEPAGE: {
        if ("layout/fragment_time_line_page_0".equals(tag)) {
          return new FragmentTimeLinePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_time_line_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTWOPAGE: {
        if ("layout/fragment_two_page_0".equals(tag)) {
          return new FragmentTwoPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_two_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEWNONETWORK: {
        if ("layout/fragment_webview_no_network_0".equals(tag)) {
          return new FragmentWebviewNoNetworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview_no_network is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERGRIDLAYOUT: {
        if ("layout/header_grid_layout_0".equals(tag)) {
          return new HeaderGridLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_grid_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERLISTLAYOUT: {
        if ("layout/header_list_layout_0".equals(tag)) {
          return new HeaderListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKREADNOTESEDIT: {
        if ("layout/item_book_read_notes_edit_0".equals(tag)) {
          return new ItemBookReadNotesEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_read_notes_edit is invalid. Received: " + tag);
      }
      // Internal id 150, the highest value routed to this helper.
      case  LAYOUT_ITEMBOOKREADNOTESGRIDVIEW: {
        if ("layout/item_book_read_notes_gridview_0".equals(tag)) {
          return new ItemBookReadNotesGridviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_read_notes_gridview is invalid. Received: " + tag);
      }
    }
    // Unreachable from getDataBinder for the same reason as in the earlier helpers. Ids 101
    // through 150 are all covered above.
    return null;
  }

  /**
   * Builds bindings for internal ids 151 through 200. These are mostly list items and small
   * reusable layouts, which are checked and constructed exactly like full screens.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch covers fifty labels, the same count as the first three helpers.
    switch(internalId) {
      // Internal id 151, the first value with (id - 1) / 50 = 3.
      case  LAYOUT_ITEMBOOKSHELFGRID: {
        if ("layout/item_book_shelf_grid_0".equals(tag)) {
          return new ItemBookShelfGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_shelf_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKSHELFLIST: {
        if ("layout/item_book_shelf_list_0".equals(tag)) {
          return new ItemBookShelfListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_shelf_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFACEBOOKFRIENDLIST: {
        if ("layout/item_facebook_friend_list_0".equals(tag)) {
          return new ItemFacebookFriendListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_facebook_friend_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLLOWMELIST: {
        if ("layout/item_follow_me_list_0".equals(tag)) {
          return new ItemFollowMeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_follow_me_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLLOWPEOPLELIST: {
        if ("layout/item_follow_people_list_0".equals(tag)) {
          return new ItemFollowPeopleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_follow_people_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOGINPOPUP: {
        if ("layout/item_login_popup_0".equals(tag)) {
          return new ItemLoginPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_login_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYREVIEWRESULTLIST: {
        if ("layout/item_my_review_result_list_0".equals(tag)) {
          return new ItemMyReviewResultListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_review_result_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYBOOKSHELFSETPOPUP: {
        if ("layout/item_mybookshelf_set_popup_0".equals(tag)) {
          return new ItemMybookshelfSetPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mybookshelf_set_popup is invalid. Received: " + tag);
      }
      // Internal id 159. The newbook grid item and the book_shelf grid item at 151 are separate
      // layouts, so swapping their tags throws.
      case  LAYOUT_ITEMNEWBOOKSHELFGRID: {
        if ("layout/item_newbook_shelf_grid_0".equals(tag)) {
          return new ItemNewbookShelfGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_newbook_shelf_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWBOOKSHELFLIST: {
        if ("layout/item_newbook_shelf_list_0".equals(tag)) {
          return new ItemNewbookShelfListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_newbook_shelf_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATION: {
        if ("layout/item_notification_0".equals(tag)) {
          return new ItemNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRANKPEOPLELIST: {
        if ("layout/item_rank_people_list_0".equals(tag)) {
          return new ItemRankPeopleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rank_people_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVIEWLIST: {
        if ("layout/item_review_list_0".equals(tag)) {
          return new ItemReviewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVIEWLISTBOOKSTORE: {
        if ("layout/item_review_list_bookstore_0".equals(tag)) {
          return new ItemReviewListBookstoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_list_bookstore is invalid. Received: " + tag);
      }
      // Internal id 165. Its tag contains review_rank, unlike the rank people item at 162.
      case  LAYOUT_ITEMREVIEWRANKPEOPLELIST: {
        if ("layout/item_review_rank_people_list_0".equals(tag)) {
          return new ItemReviewRankPeopleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_rank_people_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHISTORYLIST: {
        if ("layout/item_search_history_list_0".equals(tag)) {
          return new ItemSearchHistoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_history_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTLIST: {
        if ("layout/item_search_result_list_0".equals(tag)) {
          return new ItemSearchResultListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHSUGGESTLIST: {
        if ("layout/item_search_suggest_list_0".equals(tag)) {
          return new ItemSearchSuggestListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_suggest_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGBOOKSHELFLIST: {
        if ("layout/item_setting_bookshelf_list_0".equals(tag)) {
          return new ItemSettingBookshelfListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_bookshelf_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGNEWBOOKSHELFLIST: {
        if ("layout/item_setting_new_bookshelf_list_0".equals(tag)) {
          return new ItemSettingNewBookshelfListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_new_bookshelf_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPNAMEHISTORYLIST: {
        if ("layout/item_shop_name_history_list_0".equals(tag)) {
          return new ItemShopNameHistoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_name_history_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAGHISTORYLIST: {
        if ("layout/item_tag_history_list_0".equals(tag)) {
          return new ItemTagHistoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_history_list is invalid. Received: " + tag);
      }
      // Internal id 173. The route is (173 - 1) / 50 = 3.
      case  LAYOUT_ITEMTIMELINEDETAILGRID: {
        if ("layout/item_time_line_detail_grid_0".equals(tag)) {
          return new ItemTimeLineDetailGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_time_line_detail_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTWITTERFRIENDLIST: {
        if ("layout/item_twitter_friend_list_0".equals(tag)) {
          return new ItemTwitterFriendListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_twitter_friend_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOOKDETAILUSERIMAGE: {
        if ("layout/layout_book_detail_user_image_0".equals(tag)) {
          return new LayoutBookDetailUserImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_book_detail_user_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOOKIMAGEMENU: {
        if ("layout/layout_book_image_menu_0".equals(tag)) {
          return new LayoutBookImageMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_book_image_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOOKIMAGEPICKUPITEM: {
        if ("layout/layout_book_image_pickup_item_0".equals(tag)) {
          return new LayoutBookImagePickupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_book_image_pickup_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOOKIMAGESELECTTARGET: {
        if ("layout/layout_book_image_select_target_0".equals(tag)) {
          return new LayoutBookImageSelectTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_book_image_select_target is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOOKLISTROW: {
        if ("layout/layout_book_list_row_0".equals(tag)) {
          return new LayoutBookListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_book_list_row is invalid. Received: " + tag);
      }
      // Internal id 180. The bookshelf item and its 2 variant at 181 each accept only their own
      // tag.
      case  LAYOUT_LAYOUTBOOKSHELFITEM: {
        if ("layout/layout_bookshelf_item_0".equals(tag)) {
          return new LayoutBookshelfItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bookshelf_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOOKSHELFITEM2: {
        if ("layout/layout_bookshelf_item2_0".equals(tag)) {
          return new LayoutBookshelfItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bookshelf_item2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOOKSHELFLONGSELECTTOOLBAR: {
        if ("layout/layout_bookshelf_long_select_toolbar_0".equals(tag)) {
          return new LayoutBookshelfLongSelectToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bookshelf_long_select_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOOKSHELFPLACEITEM: {
        if ("layout/layout_bookshelf_place_item_0".equals(tag)) {
          return new LayoutBookshelfPlaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bookshelf_place_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOOKSHELFPLACETOOLBAR: {
        if ("layout/layout_bookshelf_place_toolbar_0".equals(tag)) {
          return new LayoutBookshelfPlaceToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bookshelf_place_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOOKSHELFSELECTITEM: {
        if ("layout/layout_bookshelf_select_item_0".equals(tag)) {
          return new LayoutBookshelfSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bookshelf_select_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOOKSHELFSELECTITEM2: {
        if ("layout/layout_bookshelf_select_item2_0".equals(tag)) {
          return new LayoutBookshelfSelectItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bookshelf_select_item2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOOKSHELFSELECTROW: {
        if ("layout/layout_bookshelf_select_row_0".equals(tag)) {
          return new LayoutBookshelfSelectRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bookshelf_select_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBULKADDPOPUP: {
        if ("layout/layout_bulkadd_popup_0".equals(tag)) {
          return new LayoutBulkaddPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bulkadd_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUTTONCAMERA: {
        if ("layout/layout_button_camera_0".equals(tag)) {
          return new LayoutButtonCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_button_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITBOOKBGITEM: {
        if ("layout/layout_edit_book_bg_item_0".equals(tag)) {
          return new LayoutEditBookBgItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_book_bg_item is invalid. Received: " + tag);
      }
      // Internal id 191. The tag spells editshelf as one word; it is not the edit_book_bg item at
      // 190.
      case  LAYOUT_LAYOUTEDITSHELFSELECTITEM: {
        if ("layout/layout_editshelf_select_item_0".equals(tag)) {
          return new LayoutEditshelfSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_editshelf_select_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGRAPHPAGE: {
        if ("layout/layout_graph_page_0".equals(tag)) {
          return new LayoutGraphPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_graph_page is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINQUIRYSTATUSSELECTTARGET: {
        if ("layout/layout_inquiry_status_select_target_0".equals(tag)) {
          return new LayoutInquiryStatusSelectTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_inquiry_status_select_target is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPUBLICTOOLBAR: {
        if ("layout/layout_public_toolbar_0".equals(tag)) {
          return new LayoutPublicToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_public_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRANKTOOLBAR: {
        if ("layout/layout_rank_toolbar_0".equals(tag)) {
          return new LayoutRankToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_rank_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREADEELICENSETEXT: {
        if ("layout/layout_readee_license_text_0".equals(tag)) {
          return new LayoutReadeeLicenseTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_readee_license_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGBOOKSHELFEDITTOOLBAR: {
        if ("layout/layout_setting_bookshelf_edit_toolbar_0".equals(tag)) {
          return new LayoutSettingBookshelfEditToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_bookshelf_edit_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGBOOKSHELFLISTTOOLBAR: {
        if ("layout/layout_setting_bookshelf_list_toolbar_0".equals(tag)) {
          return new LayoutSettingBookshelfListToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_bookshelf_list_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGBOOKSHELFTOOLBAR: {
        if ("layout/layout_setting_bookshelf_toolbar_0".equals(tag)) {
          return new LayoutSettingBookshelfToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_bookshelf_toolbar is invalid. Received: " + tag);
      }
      // Internal id 200, the highest value routed to this helper ((200 - 1) / 50 = 3).
      case  LAYOUT_LAYOUTSORTBUTTON: {
        if ("layout/layout_sort_button_0".equals(tag)) {
          return new LayoutSortButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sort_button is invalid. Received: " + tag);
      }
    }
    // Unreachable from getDataBinder for the same reason as in the earlier helpers. Ids 151
    // through 200 are all covered above.
    return null;
  }

  /**
   * Builds bindings for the last fifteen internal ids, 201 through 215. Its block is not full, so
   * ids 216 to 250 would divide here but have no case and would fall through to null.
   */
  private ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // This switch has fifteen labels. Any new layout numbered above 215 needs its case added here,
    // as long as its id stays at or below 250.
    switch(internalId) {
      // Internal id 201, the first value with (id - 1) / 50 = 4.
      case  LAYOUT_LAYOUTTAGBUTTON: {
        if ("layout/layout_tag_button_0".equals(tag)) {
          return new LayoutTagButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tag_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTREESHELFLISTTOOLBAR: {
        if ("layout/layout_treeshelf_list_toolbar_0".equals(tag)) {
          return new LayoutTreeshelfListToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_treeshelf_list_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUSERSEARCHTARGET: {
        if ("layout/layout_user_search_target_0".equals(tag)) {
          return new LayoutUserSearchTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_search_target is invalid. Received: " + tag);
      }
      // Internal id 204. Its tag is a bare layout name without an activity_ or item_ prefix; the
      // check is the same exact match.
      case  LAYOUT_NAVHEADER: {
        if ("layout/nav_header_0".equals(tag)) {
          return new NavHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_header is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWBOOKHEADERLISTLAYOUT: {
        if ("layout/new_book_header_list_layout_0".equals(tag)) {
          return new NewBookHeaderListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_book_header_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SEPARATEVERT: {
        if ("layout/separate_vert_0".equals(tag)) {
          return new SeparateVertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for separate_vert is invalid. Received: " + tag);
      }
      // Internal id 207. setting_bookshelf_list has no prefix and is a different layout from the
      // fragment_ and item_ versions with similar names.
      case  LAYOUT_SETTINGBOOKSHELFLIST: {
        if ("layout/setting_bookshelf_list_0".equals(tag)) {
          return new SettingBookshelfListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_bookshelf_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SPINNERITEM: {
        if ("layout/spinner_item_0".equals(tag)) {
          return new SpinnerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spinner_item is invalid. Received: " + tag);
      }
      // Internal id 209. The sort dropdown item and the plain sort item at 210 are distinct, and
      // each accepts only its own tag.
      case  LAYOUT_SPINNERSORTDROPDOWNITEM: {
        if ("layout/spinner_sort_dropdown_item_0".equals(tag)) {
          return new SpinnerSortDropdownItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spinner_sort_dropdown_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SPINNERSORTITEM: {
        if ("layout/spinner_sort_item_0".equals(tag)) {
          return new SpinnerSortItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spinner_sort_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARSEARCH: {
        if ("layout/toolbar_search_0".equals(tag)) {
          return new ToolbarSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_search is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARSERIESSEARCH: {
        if ("layout/toolbar_series_search_0".equals(tag)) {
          return new ToolbarSeriesSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_series_search is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHECKROW: {
        if ("layout/view_check_row_0".equals(tag)) {
          return new ViewCheckRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_check_row is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSETTINGROW: {
        if ("layout/view_setting_row_0".equals(tag)) {
          return new ViewSettingRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_setting_row is invalid. Received: " + tag);
      }
      // Internal id 215, the highest internal id in the class. (215 - 1) / 50 = 4 brings it here.
      case  LAYOUT_VIEWSETTINGSWITCHROW: {
        if ("layout/view_setting_switch_row_0".equals(tag)) {
          return new ViewSettingSwitchRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_setting_switch_row is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 201 to 215, which getDataBinder never sends because the
    // lookup table holds no value above 215.
    return null;
  }

  /**
   * Resolves one root view to its binding. It returns null when layoutId is not one of this
   * mapper's layouts. It throws when the view has no tag, or when the tag does not belong to that
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id missing from the table yields 0, the SparseIntArray default, which the next
    // test reads as "not ours".
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts handled elsewhere take this path and get null. A null result lets the caller try
    // another mapper for the same layout id.
    if(internalId > 0) {
      // The tag is read only after the layout is known to be ours, so views from other layouts are
      // never required to carry one.
      Object tag = view.getTag();
      // A null tag cannot identify a layout variant, so the method stops with an exception instead
      // of guessing; the helpers never receive a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division maps ids 1 to 50 to 0, 51 to 100 to 1, 101 to 150 to 2, 151 to 200 to 3,
      // and 201 to 215 to 4. For example, 1 gives 0, 51 gives 1 and 215 gives 214 / 50 = 4.
      switch((internalId - 1) / 50) {
        // Block 0 covers ids 1 through 50.
        case 0: {
          // The helper's result is returned unchanged, whether a new binding or its null
          // fallthrough.
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // Block 1 covers ids 51 through 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        // Block 2 covers ids 101 through 150.
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        // Block 3 covers ids 151 through 200.
        case 3: {
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
        // Block 4 covers ids 201 through 215. No case exists beyond it, so a quotient of 5 or more
        // would skip every branch.
        case 4: {
          return internalGetViewDataBinding4(component, view, internalId, tag);
        }
      }
    }
    // Reached for layouts this mapper does not know, and for any block number outside 0 to 4.
    return null;
  }

  /**
   * The overload for a layout given as an array of root views. Every path returns null: for a null
   * or empty array, for an unknown layout, and for a known layout whose first view has a tag. Its
   * only other effect is an exception when a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the array before indexing it avoids an ArrayIndexOutOfBoundsException on views[0]
    // further down.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view method; 0 again means the layout is not listed.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is checked; the remaining views are not read.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, including layouts this mapper knows.
    return null;
  }

  /**
   * Maps a tag string such as layout/activity_main_0 to its R.layout id. It returns 0 for a null
   * or unknown tag. Android never assigns 0 as a resource id, so callers can test the result
   * against 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is touched. A HashMap would accept a null key,
    // but it would find no entry for it.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup initialises that nested class, which fills its map.
    // Java runs a nested class's static block only when the class is first used, so the map is not
    // built until the first getLayoutId call.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed Integer is null for an unknown tag. It is turned into 0 here, because unboxing a
    // null directly would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable id, or null if the id is not in the table. Valid ids
   * here are 0 through 14.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so an id such as 15 or -1 gives
    // null rather than an exception. The first call also initialises InnerBrLookup.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Names the other mappers this one depends on. A merged mapper that consults this list can then
   * answer layouts and variable ids this class does not list itself.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the base adapters module's mapper is created on every call. This method
    // keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables in a nested class. The table is therefore
   * built on the first convertBrIdToString call, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 15 matches the fifteen entries below, keyed 0 through 14 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0, _all, is the id the data binding library uses to signal that every property of an
      // observable has changed, not one named variable.
      sKeys.put(0, "_all");
      // Ids 1 and 2 name the activity and fragment variables that layouts can declare. Each id
      // maps to exactly one name.
      sKeys.put(1, "activity");
      sKeys.put(2, "fragment");
      // Ids 3 through 13 name boolean-style flags used in layouts. The numbering follows the
      // alphabetical order of the names, which is why the should-prefixed entries are contiguous.
      sKeys.put(3, "shouldDisplaySeries");
      sKeys.put(4, "shouldShowBookEmptyView");
      sKeys.put(5, "shouldShowBookShelfEmptyView");
      sKeys.put(6, "shouldShowBookstoreHistory");
      sKeys.put(7, "shouldShowForeignBookInSearchResult");
      sKeys.put(8, "shouldShowKoboInSearchResult");
      sKeys.put(9, "shouldShowMagazineInSearchResult");
      sKeys.put(10, "shouldShowShelfCreateButton");
      sKeys.put(11, "shouldSyncRakutenFavorites");
      sKeys.put(12, "shouldSyncRakutenHistory");
      sKeys.put(13, "shouldVibrateOnBookAdded");
      // 14, viewModel, is the highest id. A variable id above 14 has no name in this mapper.
      sKeys.put(14, "viewModel");
    }
  }

  /**
   * Holds the tag-to-layout-id map in a nested class, so getLayoutId is the first point that pays
   * for building it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized with 215, one slot per layout. As with the other tables, the number is a starting
     * capacity, and the map still grows if more keys are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(215);

    static {
      // The keys are the same strings the helper cases compare against. Round trip:
      // getLayoutId("layout/activity_all_edit_0") gives R.layout.activity_all_edit, the internal
      // lookup turns that into 1, and internalGetViewDataBinding0 accepts that very tag.
      sKeys.put("layout/activity_all_edit_0", jp.co.valvilio.readee.R.layout.activity_all_edit);
      // Each key holds a single R.layout id. A second put with the same string would replace the
      // first, so every tag here is unique.
      sKeys.put("layout/activity_author_select_0", jp.co.valvilio.readee.R.layout.activity_author_select);
      // The 2 variant's tag is a separate key, so getLayoutId tells the two author layouts apart.
      sKeys.put("layout/activity_author_select2_0", jp.co.valvilio.readee.R.layout.activity_author_select2);
      sKeys.put("layout/activity_barcode_reader_0", jp.co.valvilio.readee.R.layout.activity_barcode_reader);
      sKeys.put("layout/activity_book_caption_detail_0", jp.co.valvilio.readee.R.layout.activity_book_caption_detail);
      sKeys.put("layout/activity_book_detail_0", jp.co.valvilio.readee.R.layout.activity_book_detail);
      sKeys.put("layout/activity_book_edit_0", jp.co.valvilio.readee.R.layout.activity_book_edit);
      sKeys.put("layout/activity_book_filter_author_0", jp.co.valvilio.readee.R.layout.activity_book_filter_author);
      sKeys.put("layout/activity_book_filter_author2_0", jp.co.valvilio.readee.R.layout.activity_book_filter_author2);
      sKeys.put("layout/activity_book_filter_finish_read_month_0", jp.co.valvilio.readee.R.layout.activity_book_filter_finish_read_month);
      sKeys.put("layout/activity_book_filter_finish_read_month2_0", jp.co.valvilio.readee.R.layout.activity_book_filter_finish_read_month2);
      sKeys.put("layout/activity_book_filter_finish_read_year_0", jp.co.valvilio.readee.R.layout.activity_book_filter_finish_read_year);
      sKeys.put("layout/activity_book_filter_finish_read_year2_0", jp.co.valvilio.readee.R.layout.activity_book_filter_finish_read_year2);
      sKeys.put("layout/activity_book_filter_genre_sub_0", jp.co.valvilio.readee.R.layout.activity_book_filter_genre_sub);
      sKeys.put("layout/activity_book_filter_genre_top_0", jp.co.valvilio.readee.R.layout.activity_book_filter_genre_top);
      sKeys.put("layout/activity_book_filter_keyword_0", jp.co.valvilio.readee.R.layout.activity_book_filter_keyword);
      sKeys.put("layout/activity_book_filter_keyword2_0", jp.co.valvilio.readee.R.layout.activity_book_filter_keyword2);
      // The keyword_memo2 tag resolves to its own layout, not to the keyword or memo filters with
      // similar names.
      sKeys.put("layout/activity_book_filter_keyword_memo2_0", jp.co.valvilio.readee.R.layout.activity_book_filter_keyword_memo2);
      sKeys.put("layout/activity_book_filter_memo_0", jp.co.valvilio.readee.R.layout.activity_book_filter_memo);
      sKeys.put("layout/activity_book_filter_memo2_0", jp.co.valvilio.readee.R.layout.activity_book_filter_memo2);
      sKeys.put("layout/activity_book_filter_ng_word_0", jp.co.valvilio.readee.R.layout.activity_book_filter_ng_word);
      sKeys.put("layout/activity_book_filter_publisher_0", jp.co.valvilio.readee.R.layout.activity_book_filter_publisher);
      sKeys.put("layout/activity_book_filter_publisher2_0", jp.co.valvilio.readee.R.layout.activity_book_filter_publisher2);
      sKeys.put("layout/activity_book_filter_rating_0", jp.co.valvilio.readee.R.layout.activity_book_filter_rating);
      sKeys.put("layout/activity_book_filter_rating2_0", jp.co.valvilio.readee.R.layout.activity_book_filter_rating2);
      sKeys.put("layout/activity_book_filter_read_status_0", jp.co.valvilio.readee.R.layout.activity_book_filter_read_status);
      sKeys.put("layout/activity_book_filter_read_status2_0", jp.co.valvilio.readee.R.layout.activity_book_filter_read_status2);
      sKeys.put("layout/activity_book_filter_register_image_0", jp.co.valvilio.readee.R.layout.activity_book_filter_register_image);
      sKeys.put("layout/activity_book_filter_register_image2_0", jp.co.valvilio.readee.R.layout.activity_book_filter_register_image2);
      sKeys.put("layout/activity_book_filter_register_year_0", jp.co.valvilio.readee.R.layout.activity_book_filter_register_year);
      sKeys.put("layout/activity_book_filter_register_year2_0", jp.co.valvilio.readee.R.layout.activity_book_filter_register_year2);
      sKeys.put("layout/activity_book_filter_release_year_0", jp.co.valvilio.readee.R.layout.activity_book_filter_release_year);
      sKeys.put("layout/activity_book_filter_release_year2_0", jp.co.valvilio.readee.R.layout.activity_book_filter_release_year2);
      sKeys.put("layout/activity_book_filter_review_0", jp.co.valvilio.readee.R.layout.activity_book_filter_review);
      sKeys.put("layout/activity_book_filter_review2_0", jp.co.valvilio.readee.R.layout.activity_book_filter_review2);
      sKeys.put("layout/activity_book_filter_seller_0", jp.co.valvilio.readee.R.layout.activity_book_filter_seller);
      sKeys.put("layout/activity_book_filter_seller2_0", jp.co.valvilio.readee.R.layout.activity_book_filter_seller2);
      sKeys.put("layout/activity_book_filter_series_name_new_0", jp.co.valvilio.readee.R.layout.activity_book_filter_series_name_new);
      sKeys.put("layout/activity_book_filter_series_name_new2_0", jp.co.valvilio.readee.R.layout.activity_book_filter_series_name_new2);
      sKeys.put("layout/activity_book_filter_tag_0", jp.co.valvilio.readee.R.layout.activity_book_filter_tag);
      sKeys.put("layout/activity_book_filter_tag2_0", jp.co.valvilio.readee.R.layout.activity_book_filter_tag2);
      sKeys.put("layout/activity_book_filter_title_0", jp.co.valvilio.readee.R.layout.activity_book_filter_title);
      sKeys.put("layout/activity_book_image_0", jp.co.valvilio.readee.R.layout.activity_book_image);
      sKeys.put("layout/activity_book_image_pickup_0", jp.co.valvilio.readee.R.layout.activity_book_image_pickup);
      sKeys.put("layout/activity_book_image_property_edit_0", jp.co.valvilio.readee.R.layout.activity_book_image_property_edit);
      sKeys.put("layout/activity_book_image_select_target_0", jp.co.valvilio.readee.R.layout.activity_book_image_select_target);
      sKeys.put("layout/activity_book_image_server_0", jp.co.valvilio.readee.R.layout.activity_book_image_server);
      sKeys.put("layout/activity_book_manual_register_0", jp.co.valvilio.readee.R.layout.activity_book_manual_register);
      sKeys.put("layout/activity_book_my_review_0", jp.co.valvilio.readee.R.layout.activity_book_my_review);
      // The last tag whose layout routes to internal block 0 (id 50).
      sKeys.put("layout/activity_book_my_review_web_0", jp.co.valvilio.readee.R.layout.activity_book_my_review_web);
      // The first tag whose layout routes to internal block 1 (id 51).
      sKeys.put("layout/activity_book_my_sort_edit_0", jp.co.valvilio.readee.R.layout.activity_book_my_sort_edit);
      sKeys.put("layout/activity_book_property_edit_0", jp.co.valvilio.readee.R.layout.activity_book_property_edit);
      sKeys.put("layout/activity_book_rating_edit_0", jp.co.valvilio.readee.R.layout.activity_book_rating_edit);
      sKeys.put("layout/activity_book_read_notes_edit_0", jp.co.valvilio.readee.R.layout.activity_book_read_notes_edit);
      sKeys.put("layout/activity_book_review_edit_0", jp.co.valvilio.readee.R.layout.activity_book_review_edit);
      sKeys.put("layout/activity_book_search_select_status_0", jp.co.valvilio.readee.R.layout.activity_book_search_select_status);
      sKeys.put("layout/activity_book_setting_public_0", jp.co.valvilio.readee.R.layout.activity_book_setting_public);
      sKeys.put("layout/activity_book_shop_name_edit_0", jp.co.valvilio.readee.R.layout.activity_book_shop_name_edit);
      sKeys.put("layout/activity_book_tag_edit_0", jp.co.valvilio.readee.R.layout.activity_book_tag_edit);
      sKeys.put("layout/activity_bookshelf_edit_tree_0", jp.co.valvilio.readee.R.layout.activity_bookshelf_edit_tree);
      sKeys.put("layout/activity_bookshelf_long_select_0", jp.co.valvilio.readee.R.layout.activity_bookshelf_long_select);
      // The key keeps the palce spelling of the resource name. A tag spelled place would not be
      // found and would return 0.
      sKeys.put("layout/activity_bookshelf_palce_0", jp.co.valvilio.readee.R.layout.activity_bookshelf_palce);
      sKeys.put("layout/activity_bookshelf_quick_selection_0", jp.co.valvilio.readee.R.layout.activity_bookshelf_quick_selection);
      sKeys.put("layout/activity_bookshelf_select_0", jp.co.valvilio.readee.R.layout.activity_bookshelf_select);
      sKeys.put("layout/activity_delete_logout_0", jp.co.valvilio.readee.R.layout.activity_delete_logout);
      sKeys.put("layout/activity_edit_book_edit_0", jp.co.valvilio.readee.R.layout.activity_edit_book_edit);
      sKeys.put("layout/activity_facebook_friends_0", jp.co.valvilio.readee.R.layout.activity_facebook_friends);
      sKeys.put("layout/activity_filter_top_0", jp.co.valvilio.readee.R.layout.activity_filter_top);
      sKeys.put("layout/activity_filter_top_for_my_book_shelf_0", jp.co.valvilio.readee.R.layout.activity_filter_top_for_my_book_shelf);
      sKeys.put("layout/activity_follow_0", jp.co.valvilio.readee.R.layout.activity_follow);
      sKeys.put("layout/activity_follow_me_0", jp.co.valvilio.readee.R.layout.activity_follow_me);
      sKeys.put("layout/activity_graph_0", jp.co.valvilio.readee.R.layout.activity_graph);
      sKeys.put("layout/activity_inquiry_confirm_0", jp.co.valvilio.readee.R.layout.activity_inquiry_confirm);
      sKeys.put("layout/activity_inquiry_status_select_0", jp.co.valvilio.readee.R.layout.activity_inquiry_status_select);
      sKeys.put("layout/activity_login_0", jp.co.valvilio.readee.R.layout.activity_login);
      // The activity_main tag maps back to R.layout.activity_main. That layout id leads to
      // internal id 76, whose case checks this same string.
      sKeys.put("layout/activity_main_0", jp.co.valvilio.readee.R.layout.activity_main);
      sKeys.put("layout/activity_my_page_introduction_0", jp.co.valvilio.readee.R.layout.activity_my_page_introduction);
      sKeys.put("layout/activity_my_page_setting_0", jp.co.valvilio.readee.R.layout.activity_my_page_setting);
      sKeys.put("layout/activity_new_book_filter_top_0", jp.co.valvilio.readee.R.layout.activity_new_book_filter_top);
      sKeys.put("layout/activity_notification_0", jp.co.valvilio.readee.R.layout.activity_notification);
      sKeys.put("layout/activity_property_edit_0", jp.co.valvilio.readee.R.layout.activity_property_edit);
      sKeys.put("layout/activity_rakuten_login_complete_0", jp.co.valvilio.readee.R.layout.activity_rakuten_login_complete);
      sKeys.put("layout/activity_rank_0", jp.co.valvilio.readee.R.layout.activity_rank);
      sKeys.put("layout/activity_rank_header_0", jp.co.valvilio.readee.R.layout.activity_rank_header);
      sKeys.put("layout/activity_readee_license_list_0", jp.co.valvilio.readee.R.layout.activity_readee_license_list);
      sKeys.put("layout/activity_reviews_more_0", jp.co.valvilio.readee.R.layout.activity_reviews_more);
      sKeys.put("layout/activity_search_0", jp.co.valvilio.readee.R.layout.activity_search);
      sKeys.put("layout/activity_search_series_all_book_0", jp.co.valvilio.readee.R.layout.activity_search_series_all_book);
      sKeys.put("layout/activity_second_0", jp.co.valvilio.readee.R.layout.activity_second);
      sKeys.put("layout/activity_series_display_0", jp.co.valvilio.readee.R.layout.activity_series_display);
      sKeys.put("layout/activity_setting_0", jp.co.valvilio.readee.R.layout.activity_setting);
      sKeys.put("layout/activity_setting_book_export_0", jp.co.valvilio.readee.R.layout.activity_setting_book_export);
      sKeys.put("layout/activity_setting_book_import_0", jp.co.valvilio.readee.R.layout.activity_setting_book_import);
      sKeys.put("layout/activity_setting_bookshelf_edit_0", jp.co.valvilio.readee.R.layout.activity_setting_bookshelf_edit);
      sKeys.put("layout/activity_setting_bookshelf_list_0", jp.co.valvilio.readee.R.layout.activity_setting_bookshelf_list);
      sKeys.put("layout/activity_setting_inquiry_0", jp.co.valvilio.readee.R.layout.activity_setting_inquiry);
      sKeys.put("layout/activity_setting_newbook_0", jp.co.valvilio.readee.R.layout.activity_setting_newbook);
      sKeys.put("layout/activity_setting_newbook_edit_0", jp.co.valvilio.readee.R.layout.activity_setting_newbook_edit);
      sKeys.put("layout/activity_setting_tag_edit_0", jp.co.valvilio.readee.R.layout.activity_setting_tag_edit);
      // The last tag of internal block 1 (id 100).
      sKeys.put("layout/activity_setting_tag_list_0", jp.co.valvilio.readee.R.layout.activity_setting_tag_list);
      // The first tag of internal block 2 (id 101).
      sKeys.put("layout/activity_setting_web_view_0", jp.co.valvilio.readee.R.layout.activity_setting_web_view);
      // The tree_shelf_select2 and treeshelf_select tags are distinct keys and lead to distinct
      // layouts, so mixing them up yields the wrong layout id rather than an error.
      sKeys.put("layout/activity_tree_shelf_select2_0", jp.co.valvilio.readee.R.layout.activity_tree_shelf_select2);
      sKeys.put("layout/activity_treeshelf_select_0", jp.co.valvilio.readee.R.layout.activity_treeshelf_select);
      sKeys.put("layout/activity_twitter_friends_0", jp.co.valvilio.readee.R.layout.activity_twitter_friends);
      // The order of these puts has no effect, because HashMap lookups go by hash and the order of
      // insertion is not kept.
      sKeys.put("layout/follow_footview_0", jp.co.valvilio.readee.R.layout.follow_footview);
      sKeys.put("layout/footer_book_shelf_0", jp.co.valvilio.readee.R.layout.footer_book_shelf);
      sKeys.put("layout/footer_book_shelf_loading_0", jp.co.valvilio.readee.R.layout.footer_book_shelf_loading);
      sKeys.put("layout/fragment_app_share_dialog_0", jp.co.valvilio.readee.R.layout.fragment_app_share_dialog);
      sKeys.put("layout/fragment_book_add_dialog_0", jp.co.valvilio.readee.R.layout.fragment_book_add_dialog);
      sKeys.put("layout/fragment_book_already_added_dialog_0", jp.co.valvilio.readee.R.layout.fragment_book_already_added_dialog);
      sKeys.put("layout/fragment_book_already_registered_0", jp.co.valvilio.readee.R.layout.fragment_book_already_registered);
      sKeys.put("layout/fragment_book_already_search_registered_0", jp.co.valvilio.readee.R.layout.fragment_book_already_search_registered);
      sKeys.put("layout/fragment_book_edit_0", jp.co.valvilio.readee.R.layout.fragment_book_edit);
      sKeys.put("layout/fragment_book_filter_list_0", jp.co.valvilio.readee.R.layout.fragment_book_filter_list);
      sKeys.put("layout/fragment_book_filter_list2_0", jp.co.valvilio.readee.R.layout.fragment_book_filter_list2);
      sKeys.put("layout/fragment_book_image_0", jp.co.valvilio.readee.R.layout.fragment_book_image);
      sKeys.put("layout/fragment_book_list_sort_edit_page_0", jp.co.valvilio.readee.R.layout.fragment_book_list_sort_edit_page);
      sKeys.put("layout/fragment_book_open_dialog_0", jp.co.valvilio.readee.R.layout.fragment_book_open_dialog);
      sKeys.put("layout/fragment_book_share_dialog_0", jp.co.valvilio.readee.R.layout.fragment_book_share_dialog);
      sKeys.put("layout/fragment_book_share_dialog_review_0", jp.co.valvilio.readee.R.layout.fragment_book_share_dialog_review);
      sKeys.put("layout/fragment_data_edit_0", jp.co.valvilio.readee.R.layout.fragment_data_edit);
      sKeys.put("layout/fragment_date_picker_dialog_0", jp.co.valvilio.readee.R.layout.fragment_date_picker_dialog);
      sKeys.put("layout/fragment_message_0", jp.co.valvilio.readee.R.layout.fragment_message);
      sKeys.put("layout/fragment_my_book_shelf_0", jp.co.valvilio.readee.R.layout.fragment_my_book_shelf);
      sKeys.put("layout/fragment_my_book_shelf_page_0", jp.co.valvilio.readee.R.layout.fragment_my_book_shelf_page);
      sKeys.put("layout/fragment_my_data_tab_0", jp.co.valvilio.readee.R.layout.fragment_my_data_tab);
      sKeys.put("layout/fragment_new_book_shelf_0", jp.co.valvilio.readee.R.layout.fragment_new_book_shelf);
      sKeys.put("layout/fragment_new_book_shelf_page_0", jp.co.valvilio.readee.R.layout.fragment_new_book_shelf_page);
      sKeys.put("layout/fragment_newbook_filter_list_0", jp.co.valvilio.readee.R.layout.fragment_newbook_filter_list);
      sKeys.put("layout/fragment_rank_0", jp.co.valvilio.readee.R.layout.fragment_rank);
      sKeys.put("layout/fragment_rank_month_0", jp.co.valvilio.readee.R.layout.fragment_rank_month);
      sKeys.put("layout/fragment_rank_week_0", jp.co.valvilio.readee.R.layout.fragment_rank_week);
      sKeys.put("layout/fragment_ranklist_0", jp.co.valvilio.readee.R.layout.fragment_ranklist);
      sKeys.put("layout/fragment_read_status_setting_dialog_0", jp.co.valvilio.readee.R.layout.fragment_read_status_setting_dialog);
      sKeys.put("layout/fragment_review_tab_0", jp.co.valvilio.readee.R.layout.fragment_review_tab);
      sKeys.put("layout/fragment_review_tab_web_0", jp.co.valvilio.readee.R.layout.fragment_review_tab_web);
      sKeys.put("layout/fragment_search_add_book_result_0", jp.co.valvilio.readee.R.layout.fragment_search_add_book_result);
      sKeys.put("layout/fragment_search_add_book_result_search_0", jp.co.valvilio.readee.R.layout.fragment_search_add_book_result_search);
      sKeys.put("layout/fragment_second_0", jp.co.valvilio.readee.R.layout.fragment_second);
      sKeys.put("layout/fragment_series_display_0", jp.co.valvilio.readee.R.layout.fragment_series_display);
      sKeys.put("layout/fragment_setting_0", jp.co.valvilio.readee.R.layout.fragment_setting);
      sKeys.put("layout/fragment_setting_bookshelf_list_0", jp.co.valvilio.readee.R.layout.fragment_setting_bookshelf_list);
      sKeys.put("layout/fragment_time_line_0", jp.co.valvilio.readee.R.layout.fragment_time_line);
      sKeys.put("layout/fragment_time_line_page_0", jp.co.valvilio.readee.R.layout.fragment_time_line_page);
      sKeys.put("layout/fragment_two_page_0", jp.co.valvilio.readee.R.layout.fragment_two_page);
      sKeys.put("layout/fragment_webview_no_network_0", jp.co.valvilio.readee.R.layout.fragment_webview_no_network);
      sKeys.put("layout/header_grid_layout_0", jp.co.valvilio.readee.R.layout.header_grid_layout);
      sKeys.put("layout/header_list_layout_0", jp.co.valvilio.readee.R.layout.header_list_layout);
      sKeys.put("layout/item_book_read_notes_edit_0", jp.co.valvilio.readee.R.layout.item_book_read_notes_edit);
      // The last tag of internal block 2 (id 150).
      sKeys.put("layout/item_book_read_notes_gridview_0", jp.co.valvilio.readee.R.layout.item_book_read_notes_gridview);
      // The first tag of internal block 3 (id 151).
      sKeys.put("layout/item_book_shelf_grid_0", jp.co.valvilio.readee.R.layout.item_book_shelf_grid);
      sKeys.put("layout/item_book_shelf_list_0", jp.co.valvilio.readee.R.layout.item_book_shelf_list);
      sKeys.put("layout/item_facebook_friend_list_0", jp.co.valvilio.readee.R.layout.item_facebook_friend_list);
      sKeys.put("layout/item_follow_me_list_0", jp.co.valvilio.readee.R.layout.item_follow_me_list);
      sKeys.put("layout/item_follow_people_list_0", jp.co.valvilio.readee.R.layout.item_follow_people_list);
      sKeys.put("layout/item_login_popup_0", jp.co.valvilio.readee.R.layout.item_login_popup);
      sKeys.put("layout/item_my_review_result_list_0", jp.co.valvilio.readee.R.layout.item_my_review_result_list);
      sKeys.put("layout/item_mybookshelf_set_popup_0", jp.co.valvilio.readee.R.layout.item_mybookshelf_set_popup);
      sKeys.put("layout/item_newbook_shelf_grid_0", jp.co.valvilio.readee.R.layout.item_newbook_shelf_grid);
      sKeys.put("layout/item_newbook_shelf_list_0", jp.co.valvilio.readee.R.layout.item_newbook_shelf_list);
      sKeys.put("layout/item_notification_0", jp.co.valvilio.readee.R.layout.item_notification);
      sKeys.put("layout/item_rank_people_list_0", jp.co.valvilio.readee.R.layout.item_rank_people_list);
      sKeys.put("layout/item_review_list_0", jp.co.valvilio.readee.R.layout.item_review_list);
      sKeys.put("layout/item_review_list_bookstore_0", jp.co.valvilio.readee.R.layout.item_review_list_bookstore);
      sKeys.put("layout/item_review_rank_people_list_0", jp.co.valvilio.readee.R.layout.item_review_rank_people_list);
      sKeys.put("layout/item_search_history_list_0", jp.co.valvilio.readee.R.layout.item_search_history_list);
      sKeys.put("layout/item_search_result_list_0", jp.co.valvilio.readee.R.layout.item_search_result_list);
      sKeys.put("layout/item_search_suggest_list_0", jp.co.valvilio.readee.R.layout.item_search_suggest_list);
      sKeys.put("layout/item_setting_bookshelf_list_0", jp.co.valvilio.readee.R.layout.item_setting_bookshelf_list);
      sKeys.put("layout/item_setting_new_bookshelf_list_0", jp.co.valvilio.readee.R.layout.item_setting_new_bookshelf_list);
      sKeys.put("layout/item_shop_name_history_list_0", jp.co.valvilio.readee.R.layout.item_shop_name_history_list);
      sKeys.put("layout/item_tag_history_list_0", jp.co.valvilio.readee.R.layout.item_tag_history_list);
      sKeys.put("layout/item_time_line_detail_grid_0", jp.co.valvilio.readee.R.layout.item_time_line_detail_grid);
      sKeys.put("layout/item_twitter_friend_list_0", jp.co.valvilio.readee.R.layout.item_twitter_friend_list);
      sKeys.put("layout/layout_book_detail_user_image_0", jp.co.valvilio.readee.R.layout.layout_book_detail_user_image);
      sKeys.put("layout/layout_book_image_menu_0", jp.co.valvilio.readee.R.layout.layout_book_image_menu);
      sKeys.put("layout/layout_book_image_pickup_item_0", jp.co.valvilio.readee.R.layout.layout_book_image_pickup_item);
      sKeys.put("layout/layout_book_image_select_target_0", jp.co.valvilio.readee.R.layout.layout_book_image_select_target);
      sKeys.put("layout/layout_book_list_row_0", jp.co.valvilio.readee.R.layout.layout_book_list_row);
      sKeys.put("layout/layout_bookshelf_item_0", jp.co.valvilio.readee.R.layout.layout_bookshelf_item);
      sKeys.put("layout/layout_bookshelf_item2_0", jp.co.valvilio.readee.R.layout.layout_bookshelf_item2);
      sKeys.put("layout/layout_bookshelf_long_select_toolbar_0", jp.co.valvilio.readee.R.layout.layout_bookshelf_long_select_toolbar);
      sKeys.put("layout/layout_bookshelf_place_item_0", jp.co.valvilio.readee.R.layout.layout_bookshelf_place_item);
      sKeys.put("layout/layout_bookshelf_place_toolbar_0", jp.co.valvilio.readee.R.layout.layout_bookshelf_place_toolbar);
      sKeys.put("layout/layout_bookshelf_select_item_0", jp.co.valvilio.readee.R.layout.layout_bookshelf_select_item);
      sKeys.put("layout/layout_bookshelf_select_item2_0", jp.co.valvilio.readee.R.layout.layout_bookshelf_select_item2);
      sKeys.put("layout/layout_bookshelf_select_row_0", jp.co.valvilio.readee.R.layout.layout_bookshelf_select_row);
      sKeys.put("layout/layout_bulkadd_popup_0", jp.co.valvilio.readee.R.layout.layout_bulkadd_popup);
      sKeys.put("layout/layout_button_camera_0", jp.co.valvilio.readee.R.layout.layout_button_camera);
      sKeys.put("layout/layout_edit_book_bg_item_0", jp.co.valvilio.readee.R.layout.layout_edit_book_bg_item);
      sKeys.put("layout/layout_editshelf_select_item_0", jp.co.valvilio.readee.R.layout.layout_editshelf_select_item);
      sKeys.put("layout/layout_graph_page_0", jp.co.valvilio.readee.R.layout.layout_graph_page);
      sKeys.put("layout/layout_inquiry_status_select_target_0", jp.co.valvilio.readee.R.layout.layout_inquiry_status_select_target);
      sKeys.put("layout/layout_public_toolbar_0", jp.co.valvilio.readee.R.layout.layout_public_toolbar);
      sKeys.put("layout/layout_rank_toolbar_0", jp.co.valvilio.readee.R.layout.layout_rank_toolbar);
      sKeys.put("layout/layout_readee_license_text_0", jp.co.valvilio.readee.R.layout.layout_readee_license_text);
      sKeys.put("layout/layout_setting_bookshelf_edit_toolbar_0", jp.co.valvilio.readee.R.layout.layout_setting_bookshelf_edit_toolbar);
      sKeys.put("layout/layout_setting_bookshelf_list_toolbar_0", jp.co.valvilio.readee.R.layout.layout_setting_bookshelf_list_toolbar);
      sKeys.put("layout/layout_setting_bookshelf_toolbar_0", jp.co.valvilio.readee.R.layout.layout_setting_bookshelf_toolbar);
      // The last tag of internal block 3 (id 200).
      sKeys.put("layout/layout_sort_button_0", jp.co.valvilio.readee.R.layout.layout_sort_button);
      // The first tag of internal block 4 (id 201).
      sKeys.put("layout/layout_tag_button_0", jp.co.valvilio.readee.R.layout.layout_tag_button);
      sKeys.put("layout/layout_treeshelf_list_toolbar_0", jp.co.valvilio.readee.R.layout.layout_treeshelf_list_toolbar);
      sKeys.put("layout/layout_user_search_target_0", jp.co.valvilio.readee.R.layout.layout_user_search_target);
      // Tags without a prefix, like nav_header, follow the same layout/<name>_0 pattern as the
      // rest, and getLayoutId treats them the same way.
      sKeys.put("layout/nav_header_0", jp.co.valvilio.readee.R.layout.nav_header);
      sKeys.put("layout/new_book_header_list_layout_0", jp.co.valvilio.readee.R.layout.new_book_header_list_layout);
      sKeys.put("layout/separate_vert_0", jp.co.valvilio.readee.R.layout.separate_vert);
      sKeys.put("layout/setting_bookshelf_list_0", jp.co.valvilio.readee.R.layout.setting_bookshelf_list);
      sKeys.put("layout/spinner_item_0", jp.co.valvilio.readee.R.layout.spinner_item);
      sKeys.put("layout/spinner_sort_dropdown_item_0", jp.co.valvilio.readee.R.layout.spinner_sort_dropdown_item);
      sKeys.put("layout/spinner_sort_item_0", jp.co.valvilio.readee.R.layout.spinner_sort_item);
      sKeys.put("layout/toolbar_search_0", jp.co.valvilio.readee.R.layout.toolbar_search);
      sKeys.put("layout/toolbar_series_search_0", jp.co.valvilio.readee.R.layout.toolbar_series_search);
      sKeys.put("layout/view_check_row_0", jp.co.valvilio.readee.R.layout.view_check_row);
      sKeys.put("layout/view_setting_row_0", jp.co.valvilio.readee.R.layout.view_setting_row);
      // The final tag. After this block the map holds 215 keys, matching the 215 internal ids and
      // the 215 case labels, and nothing in this class adds to it later.
      sKeys.put("layout/view_setting_switch_row_0", jp.co.valvilio.readee.R.layout.view_setting_switch_row);
    }
  }
}
