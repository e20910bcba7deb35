/*
 * Shows the book filter's detailed search conditions as rows, one per condition, and lets the user
 * edit each one on its own selection screen. onCreateView reads a ConditionHolder2, an optional
 * bookshelf, an optional current bookshelf and an optional series cover book from the arguments,
 * then renders every row through refreshConditionDisplay. Each row click starts a selection
 * activity with its own request code and passes the current value of that condition.
 * onActivityResult writes the returned value back into the same holder and renders again. The
 * holder is mutated in place and handed out by getConditionHolder, while the bookshelf selection
 * travels through slots on the ReadeeApplication singleton instead of the Intent.
 */
package jp.co.valvilio.readee.view.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.Condition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.AuthorFilterConditionlBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.FinishReadYearAndMonthBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.KeywordFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.KeywordMemoFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.PublisherFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.RatingFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ReadStatusFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.RegisterYearAndMonthBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ReleaseYearFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SellerFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SeriesNameNewFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.TagFilterConditionlBean;
import jp.co.valvilio.readee.data.model.Genre;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.databinding.FragmentBookFilterList2Binding;
import jp.co.valvilio.readee.events.CheckBoxEvent;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.SpanUtil;
import jp.co.valvilio.readee.view.activity.AuthorSelect2Activity;
import jp.co.valvilio.readee.view.activity.TreeShelfSelect2Activity;
import jp.co.valvilio.readee.view.fragment.BaseFragment;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterFinishReadYear2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterGenreTopActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterKeyword2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterKeywordMemo2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMemo2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterPublisher2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRating2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReadStatus2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRegisterImage2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRegisterYear2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReleaseYear2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReview2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterSeller2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterSeriesNameNew2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterTag2Activity;
import jp.co.valvilio.readee.widget.ReadeeRatingBar;

import org.greenrobot.eventbus.EventBus;

import rx.subscriptions.CompositeSubscription;

public class BookFilterListFragment2 extends BaseFragment {

    /**
     * 今の本棚
     */
    public static final String BUNDLE_KEY_BOOKSHELF = "bookshelf";
    /**
     * Argument key for a Boolean that only the four-argument newInstance writes; onCreateView
     * treats a missing or null value as false.
     */
    public static final String IS_SERIES_DISPLAY = "isSeriesDisplay";
    /**
     * Argument key for the series cover Book; when present, the shelf, seller, publisher and
     * series-name rows are greyed out and disabled, and the book is forwarded to most selection
     * screens as "seriesDisplayCoverBook".
     */
    public static final String SERIES_COVER_BOOK = "seriesCoverBook";
    /**
     * Argument key for the serialized ConditionHolder2; when a factory receives null it omits the
     * key, and onCreateView then starts from a new empty holder.
     */
    public static final String BUNDLE_KEY_CONDITION_HOLDER = "conditionHolder";
    /**
     * Argument key for the shelf whose stored condition-check flag sets the checkbox when this
     * fragment is hosted by SettingBookShelfEditActivity.
     */
    public static final String BUNDLE_KEY_CURRENT_BOOKSHELF = "currentBookshelf";

    /**
     * Assigned in onCreateView; refreshConditionDisplay dereferences it, so setConditionHolder and
     * allConditionClear only work after the view has been created.
     */
    private FragmentBookFilterList2Binding binding;

    @Inject
    BookRepository bookRepository;

    /**
     * Used only to read the stored checkbox state for currentBookShelf in the shelf-edit screen.
     */
    @Inject
    BookShelvesRepository bookShelvesRepository;

    @Inject
    BookFilterRepository bookFilterRepository;

    /**
     * Passed to the holder when building the author row text.
     */
    @Inject
    SpHelper spHelper;

    /**
     * 詳細検索の設定を格納しているもの
     */
    private BookFilterLogic2.ConditionHolder2 conditionHolder = null;

    private String finishReadYear;
    /**
     * Holds the shelf's name, or the localized "all shelves" text when there is no shelf or the
     * shelf has no name; it is replaced after the shelf picker returns.
     */
    private String bookShelfName = "";
    /**
     * Shelf taken from the arguments; it is put into the selection Intents under keys such as
     * "bookSelect", and it is put there even when it is null.
     */
    private BookShelf bookShelf;
    private BookShelf currentBookShelf;// 本棚編集で条件のチェック状態を取得する本棚
    /**
     * Mirrors the checkbox: 1 means checked and 0 means unchecked, and every change is posted as a
     * CheckBoxEvent.
     */
    private int cbFlag = 0;
    /**
     * Derived in onCreateView from the IS_SERIES_DISPLAY argument; it is false unless that
     * argument is exactly Boolean.TRUE.
     */
    private boolean isSeriesDisplay = false;
    /**
     * Non-null only when the four-argument factory received a book; refreshConditionDisplay and
     * every selection action branch on it.
     */
    private Book seriesCoverBook = null;

    /**
     * Container for Rx subscriptions tied to this fragment; it is released in onDetach.
     */
    @Inject
    protected CompositeSubscription subscriptions;

    @Override
    public void onDetach() {
        super.onDetach();
        // Unsubscribing a CompositeSubscription is final in RxJava 1: anything added to it
        // afterwards is unsubscribed at once. A reattached instance therefore needs a fresh
        // container.
        this.subscriptions.unsubscribe();
    }

    /**
     * Every factory stores only its non-null arguments, so a missing key reads back as null in
     * onCreateView and that case gets its default there.
     */
    public static BookFilterListFragment2 newInstance(BookFilterLogic2.ConditionHolder2 conditionHolder) {
        BookFilterListFragment2 pf = new BookFilterListFragment2();
        Bundle bundle = new Bundle();
        if (conditionHolder != null) {
            bundle.putSerializable(BUNDLE_KEY_CONDITION_HOLDER, conditionHolder);
        }
        pf.setArguments(bundle);
        return pf;
    }

    /**
     * Adds the shelf whose name fills bookShelfName and which is forwarded to the selection
     * screens.
     */
    public static BookFilterListFragment2 newInstance(BookFilterLogic2.ConditionHolder2 conditionHolder, BookShelf bookShelf) {
        BookFilterListFragment2 pf = new BookFilterListFragment2();
        Bundle bundle = new Bundle();
        if (bookShelf != null) {
            bundle.putSerializable(BUNDLE_KEY_BOOKSHELF, bookShelf);
        }
        if (conditionHolder != null) {
            bundle.putSerializable(BUNDLE_KEY_CONDITION_HOLDER, conditionHolder);
        }
        pf.setArguments(bundle);
        return pf;
    }

    /**
     * Adds currentBookShelf, which matters only when the host activity is
     * SettingBookShelfEditActivity.
     */
    public static BookFilterListFragment2 newInstance(BookFilterLogic2.ConditionHolder2 conditionHolder, BookShelf bookShelf, BookShelf currentBookShelf) {
        BookFilterListFragment2 pf = new BookFilterListFragment2();
        Bundle bundle = new Bundle();
        if (bookShelf != null) {
            bundle.putSerializable(BUNDLE_KEY_BOOKSHELF, bookShelf);
        }
        if (conditionHolder != null) {
            bundle.putSerializable(BUNDLE_KEY_CONDITION_HOLDER, conditionHolder);
        }
        if (currentBookShelf != null) {
            bundle.putSerializable(BUNDLE_KEY_CURRENT_BOOKSHELF, currentBookShelf);
        }
        pf.setArguments(bundle);
        return pf;
    }

    /**
     * Used for filtering inside a series: seriesCoverBook switches on the greyed-out rows.
     */
    public static BookFilterListFragment2 newInstance(BookFilterLogic2.ConditionHolder2 conditionHolder, BookShelf bookShelf, Boolean isSeriesDisplay, Book seriesCoverBook) {
        BookFilterListFragment2 pf = new BookFilterListFragment2();
        Bundle bundle = new Bundle();
        if (bookShelf != null) {
            bundle.putSerializable(BUNDLE_KEY_BOOKSHELF, bookShelf);
        }
        if (conditionHolder != null) {
            bundle.putSerializable(BUNDLE_KEY_CONDITION_HOLDER, conditionHolder);
        }
        // Stored even when null, unlike the other arguments; the null-safe read in onCreateView
        // turns null into false.
        bundle.putSerializable(IS_SERIES_DISPLAY, isSeriesDisplay);
        if (seriesCoverBook != null) {
            bundle.putSerializable(SERIES_COVER_BOOK, seriesCoverBook);
        }
        pf.setArguments(bundle);
        return pf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Injection must come first, because bookShelvesRepository and spHelper are used further
        // down this method and in refreshConditionDisplay.
        getComponent().inject(this);
        binding = FragmentBookFilterList2Binding.inflate(inflater, container, false);
        // Gives the data-binding layout a reference to this fragment for its expressions.
        binding.setFragment(this);

        Bundle arguments = this.getArguments();
        if (arguments != null) {
            conditionHolder = (BookFilterLogic2.ConditionHolder2) arguments.getSerializable(BUNDLE_KEY_CONDITION_HOLDER);
            bookShelf = (BookShelf) arguments.getSerializable(BUNDLE_KEY_BOOKSHELF);
            currentBookShelf = (BookShelf) arguments.getSerializable(BUNDLE_KEY_CURRENT_BOOKSHELF);
            Boolean isSeriesDisplay = (Boolean) arguments.getSerializable(IS_SERIES_DISPLAY);
            // Unboxes without a null check failure: a null Boolean becomes false, and otherwise
            // the stored value is used.
            this.isSeriesDisplay = isSeriesDisplay != null && isSeriesDisplay;
            seriesCoverBook = (Book) arguments.getSerializable(SERIES_COVER_BOOK);
        }
        // Guarantees a non-null holder, so every later method reads conditionHolder fields without
        // checking the holder itself.
        if (conditionHolder == null) {
            conditionHolder = new BookFilterLogic2.ConditionHolder2();
        }
        // Falls back to the localized "all" shelf label when there is no shelf or its name is
        // null.
        if(bookShelf!=null && bookShelf.name!=null) {
            bookShelfName = bookShelf.name;
        }else{
            bookShelfName = getString(R.string.book_shelf_type_all);
        }
        // Runs before the visibility changes below; those changes only hide or show rows and do
        // not depend on the rendered text.
        refreshConditionDisplay();

        // Compares exact classes, so only SettingBookShelfEditActivity itself, not a subclass,
        // gets the checkbox, the hidden shelf row and the genre 2 and 3 rows.
        if (getActivity().getClass() == SettingBookShelfEditActivity.class) {
            binding.layoutShelf.setVisibility(View.GONE);
            binding.checkBox.setVisibility(View.VISIBLE);
            if (currentBookShelf != null) {
                // Only the value 1 counts as checked. Any other stored value, or a missing
                // currentBookShelf, leaves the box unchecked and posts 0.
                cbFlag = bookShelvesRepository.selectBookshelfConditionsCheck(currentBookShelf.id);
                if (cbFlag == 1) {
                    binding.checkBox.setChecked(true);
                    CheckBoxEvent cb = new CheckBoxEvent(1);
                    // Posted on the default EventBus right away, so any subscriber learns the
                    // initial state without waiting for a user tap.
                    EventBus.getDefault().post(cb);
                } else {
                    binding.checkBox.setChecked(false);
                    CheckBoxEvent cb = new CheckBoxEvent(0);
                    EventBus.getDefault().post(cb);
                }
            } else {
                binding.checkBox.setChecked(false);
                CheckBoxEvent cb = new CheckBoxEvent(0);
                EventBus.getDefault().post(cb);
            }
            // Registered after the initial setChecked calls, so setting up the box does not fire
            // this listener and post a second event.
            binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Reads the box state instead of the isChecked argument; inside this listener both
                // hold the same value, and the new 1 or 0 is stored in cbFlag before posting.
                if(binding.checkBox.isChecked()) {
                    cbFlag = 1;
                    CheckBoxEvent cb = new CheckBoxEvent(cbFlag);
                    EventBus.getDefault().post(cb);
                }
                else {
                    cbFlag = 0;
                    CheckBoxEvent cb = new CheckBoxEvent(cbFlag);
                    EventBus.getDefault().post(cb);
                }
            });
        }else{
            // Outside the shelf-edit screen, only the first genre row stays, and it gets the plain
            // "genre" title.
            binding.checkBox.setVisibility(View.GONE);
            binding.layoutGenre2.setVisibility(View.GONE);
            binding.layoutGenre3.setVisibility(View.GONE);
            binding.titleGenre.setText(getResources().getString(R.string.genre));
        }

        // These rows are made visible in both branches; the shelf row itself stays hidden in the
        // shelf-edit screen.
        binding.conditionShelf.setVisibility(View.VISIBLE);
        binding.conditionPublish.setVisibility(View.VISIBLE);
        binding.conditionSeller.setVisibility(View.VISIBLE);
        binding.conditionSeriesNameNew.setVisibility(View.VISIBLE);
        binding.titleReadStutas.setVisibility(View.VISIBLE);
        binding.titleKeyword.setText(getResources().getString(R.string.keyword));

        binding.conditionsMessage.setVisibility(View.GONE);

        // The read-status and publisher conditions remain reachable through layoutReadStutas and
        // layoutPublish, whose click handlers call the same actions.
        binding.layoutReadStatus.setVisibility(View.GONE);
        binding.layoutPublisher.setVisibility(View.GONE);
        binding.space.setVisibility(View.VISIBLE);

        // Hides the soft keyboard as soon as the user drags. Returning false leaves the event
        // unconsumed, so scrolling still works.
        binding.contentView.setOnTouchListener((view, event) -> {

            if (event.getAction() == MotionEvent.ACTION_MOVE) {

                AndroidUtil.hideKeyboard(getActivity());
            }
            return false;
        });

        // Every row listener below only calls its select action; debouncing and Intent building
        // happen inside those methods.
        binding.layoutReadStatus.setOnClickListener(view -> {

            readStatusSelectAction();
        });

        binding.layoutGenre.setOnClickListener(view -> {

            genreSelectAction();
        });

        binding.layoutGenre2.setOnClickListener(view -> {

            genre2SelectAction();
        });

        binding.layoutGenre3.setOnClickListener(view -> {

            genre3SelectAction();
        });

        binding.layoutTag.setOnClickListener(view -> {

            tagSelectAction();
        });

        binding.layoutAuthor.setOnClickListener(view -> {

            authorSelectAction();
        });

        binding.layoutPublisher.setOnClickListener(view -> {

            publisherSelectAction();
        });
        binding.layoutKeyword.setOnClickListener(view -> {

            keywordSelectAction();
        });

        binding.layoutKeywordMemo.setOnClickListener(view -> {

            keywordMemoSelectAction();
        });

        binding.layoutRegisterYear.setOnClickListener(view -> {
            registerYearSelectAction();
        });

        binding.layoutReleaseYear.setOnClickListener(view -> {
            releaseYearSelectAction();
        });

        binding.layoutFinishReadYearMonth.setOnClickListener(view -> {
            finishReadYearMonthSelectAction();
        });
        binding.layoutRating.setOnClickListener(view -> {
            ratingSelectAction();
        });
        binding.layoutMemo.setOnClickListener(view -> {
            memoSelectAction();
        });
        binding.layoutReview.setOnClickListener(view -> {
            reviewSelectAction();
        });
        binding.layoutRegisterImage.setOnClickListener(view -> {
            registerImageSelectAction();
        });

        // layoutPublish and layoutPublisher both open the publisher screen, and layoutReadStutas
        // and layoutReadStatus both open the read-status screen.
        binding.layoutPublish.setOnClickListener(view -> {
            publisherSelectAction();
        });

        binding.layoutReadStutas.setOnClickListener(view -> {
            readStatusSelectAction();
        });

        binding.layoutSeller.setOnClickListener(view -> {
            sellerAction();
        });

        binding.layoutSeriesNameNew.setOnClickListener(view -> {
            seriesNameNewAction();
        });

        binding.layoutShelf.setOnClickListener(view -> {
            selectBookShelfAction();
        });

        // シリーズ配下の項目検索時は各種項目のグレーアウト処理を実行
        if(seriesCoverBook != null) {
            // setEnabled(false) blocks clicks on these four rows; their text colours are set again
            // in refreshConditionDisplay, so the grey survives later refreshes.
            binding.layoutSeriesNameNew.setEnabled(false);
            binding.seriesNameNewTitle.setTextColor(getResources().getColor(R.color.gray));
            binding.conditionSeriesNameNew.setTextColor(getResources().getColor(R.color.gray));
            binding.layoutSeller.setEnabled(false);
            binding.serTile.setTextColor(getResources().getColor(R.color.gray));
            binding.conditionSeller.setTextColor(getResources().getColor(R.color.gray));
            binding.layoutPublish.setEnabled(false);
            binding.titlePublish.setTextColor(getResources().getColor(R.color.gray));
            binding.conditionPublish.setTextColor(getResources().getColor(R.color.gray));
            binding.layoutShelf.setEnabled(false);
            binding.titleShelf.setTextColor(getResources().getColor(R.color.gray));
            binding.conditionShelf.setTextColor(getResources().getColor(R.color.gray));
        }

        // The root of the inflated binding becomes the fragment's view; binding keeps a reference
        // to it for later refreshes.
        return binding.getRoot();
    }

    /**
     * Returns the same instance that onActivityResult and allConditionClear mutate, not a copy.
     */
    public BookFilterLogic2.ConditionHolder2 getConditionHolder() {
        return conditionHolder;
    }

    public void setConditionHolder(BookFilterLogic2.ConditionHolder2 conditionHolder) {
        // Replaces the holder and re-renders it at once, which needs binding to exist.
        this.conditionHolder = conditionHolder;
        refreshConditionDisplay();
    }

    public void allConditionClear() {

        // Clears in place, so a caller still holding the object from getConditionHolder sees the
        // cleared state too.
        conditionHolder.clear();
        refreshConditionDisplay();
    }

    /**
     * Redraws every row from the holder. A row's text is grey when it equals the localized
     * R.string.message_unspecified text and red otherwise. For the shelf, seller, series-name and
     * publisher rows, a non-null seriesCoverBook forces grey first. The match is an exact string
     * comparison, so the holder's "unspecified" wording must come from that same resource.
     */
    private void refreshConditionDisplay() {

        // Uses the host activity as the Context, so this method must run while the fragment is
        // attached.
        Context context = getActivity();
        // SpanUtil.setItemSpan styles the holder's AND/OR text before it is shown; the holder
        // string itself is compared unstyled below.
        binding.conditionShelf.setText(SpanUtil.setItemSpan(conditionHolder.getBookShelfNameAndOrConditionString(context)));
        // シリーズ配下の項目検索時は各種項目のグレーアウト処理を実行
        if (seriesCoverBook != null) {
            binding.conditionShelf.setTextColor(getResources().getColor(R.color.gray));
        } else if (context.getResources().getString(R.string.message_unspecified).equals(conditionHolder.getBookShelfNameAndOrConditionString(context))) {
            binding.conditionShelf.setTextColor(getActivity().getResources().getColor(R.color.text_color_gray));
        }else{
            binding.conditionShelf.setTextColor(getActivity().getResources().getColor(R.color.text_red));
        }

        binding.conditionSeller.setText(SpanUtil.setItemSpan(conditionHolder.getSellerAndOrConditionString(context)));
        // 販売元
        // シリーズ配下の項目検索時は各種項目のグレーアウト処理を実行
        if (seriesCoverBook != null) {
            binding.conditionSeller.setTextColor(getResources().getColor(R.color.gray));
        } else if (context.getResources().getString(R.string.message_unspecified).equals(conditionHolder.getSellerAndOrConditionString(context))) {
            binding.conditionSeller.setTextColor(getActivity().getResources().getColor(R.color.text_color_gray));
        }else{
            binding.conditionSeller.setTextColor(getActivity().getResources().getColor(R.color.text_red));
        }
        // シリーズ名(新)
        binding.conditionSeriesNameNew.setText(SpanUtil.setItemSpan(conditionHolder.getSeriesNameNewAndOrConditionString(context)));
        // シリーズ配下の項目検索時は各種項目のグレーアウト処理を実行
        if (seriesCoverBook != null) {
            binding.conditionSeriesNameNew.setTextColor(getResources().getColor(R.color.gray));
        } else if (context.getResources().getString(R.string.message_unspecified).equals(conditionHolder.getSeriesNameNewAndOrConditionString(context))) {
            binding.conditionSeriesNameNew.setTextColor(getActivity().getResources().getColor(R.color.text_color_gray));
        }else{
            binding.conditionSeriesNameNew.setTextColor(getActivity().getResources().getColor(R.color.text_red));
        }
        // Logged at error level on every refresh, with the read-status text.
        Log.e("ReadStatusString", "readStatus : "+conditionHolder.getConditionReadStatusAndOrString(context));
        // 読了状況
        binding.conditionReadStutas.setText(SpanUtil.setItemSpan(conditionHolder.getConditionReadStatusAndOrString(context)));
        if (context.getResources().getString(R.string.message_unspecified).equals(conditionHolder.getConditionReadStatusAndOrString(context))) {
            binding.conditionReadStutas.setTextColor(getActivity().getResources().getColor(R.color.text_color_gray));
        }else{
            binding.conditionReadStutas.setTextColor(getActivity().getResources().getColor(R.color.text_red));
        }

        // The three genre rows show the holder string as is, without setItemSpan styling.
        binding.conditionGenre.setText(conditionHolder.getGenreConditionString(context));
        if (context.getResources().getString(R.string.message_unspecified).equals(conditionHolder.getGenreConditionString(context))) {
            binding.conditionGenre.setTextColor(getActivity().getResources().getColor(R.color.text_color_gray));
        }else{
            binding.conditionGenre.setTextColor(getActivity().getResources().getColor(R.color.text_red));
        }

        binding.conditionGenre2.setText(conditionHolder.getGenreConditionString2(context));
        if (context.getResources().getString(R.string.message_unspecified).equals(conditionHolder.getGenreConditionString2(context))) {
            binding.conditionGenre2.setTextColor(getActivity().getResources().getColor(R.color.text_color_gray));
        }else{
            binding.conditionGenre2.setTextColor(getActivity().getResources().getColor(R.color.text_red));
        }

        binding.conditionGenre3.setText(conditionHolder.getGenreConditionString3(context));
        if (context.getResources().getString(R.string.message_unspecified).equals(conditionHolder.getGenreConditionString3(context))) {
            binding.conditionGenre3.setTextColor(getActivity().getResources().getColor(R.color.text_color_gray));
        }else{
            binding.conditionGenre3.setTextColor(getActivity().getResources().getColor(R.color.text_red));
        }

        // Colour is set before the text here; the order does not matter, because the colour test
        // uses the holder string, not the TextView.
        if (context.getResources().getString(R.string.message_unspecified).equals(conditionHolder.getTagConditionAndOrString(context))) {
            binding.conditionTag.setTextColor(getActivity().getResources().getColor(R.color.text_color_gray));
        }else{
            binding.conditionTag.setTextColor(getActivity().getResources().getColor(R.color.text_red));
        }

        binding.conditionTag.setText(SpanUtil.setItemSpan(conditionHolder.getTagConditionAndOrString(context)));

        // The author text also depends on spHelper, so it needs injection to have happened.
        binding.conditionAuthor.setText(SpanUtil.setItemSpan(conditionHolder.getAuthorConditionAndOrString(context,spHelper)));
        if (context.getResources().getString(R.string.message_unspecified).equals(conditionHolder.getAuthorConditionAndOrString(context,spHelper))) {
            binding.conditionAuthor.setTextColor(getActivity().getResources().getColor(R.color.text_color_gray));
        }else{
            binding.conditionAuthor.setTextColor(getActivity().getResources().getColor(R.color.text_red));
        }
        // Fills conditionPublisher, the row that onCreateView hides; the block below colours
        // conditionPublish, which is filled with the same text right after.
        binding.conditionPublisher.setText(SpanUtil.setItemSpan(conditionHolder.getPublisherConditionAndOrString(context)));
        // シリーズ配下の項目検索時はグレーアウト処理を実行
        if (seriesCoverBook != null) {
            binding.conditionPublish.setTextColor(getResources().getColor(R.color.gray));
        } else if (context.getResources().getString(R.string.message_unspecified).equals(conditionHolder.getPublisherConditionAndOrString(context))) {
            binding.conditionPublish.setTextColor(getActivity().getResources().getColor(R.color.text_color_gray));
        }else{
            binding.conditionPublish.setTextColor(getActivity().getResources().getColor(R.color.text_red));
        }

        // Visible publisher row: same text as above, grey in series mode, otherwise grey or red by
        // the unspecified test.
        binding.conditionPublish.setText(SpanUtil.setItemSpan(conditionHolder.getPublisherConditionAndOrString(context)));
        // シリーズ配下の項目検索時はグレーアウト処理を実行
        if (seriesCoverBook != null) {
            binding.conditionPublish.setTextColor(getResources().getColor(R.color.gray));
        } else if (context.getResources().getString(R.string.message_unspecified).equals(conditionHolder.getPublisherConditionAndOrString(context))) {
            binding.conditionPublish.setTextColor(getActivity().getResources().getColor(R.color.text_color_gray));
        } else {
            binding.conditionPublish.setTextColor(getActivity().getResources().getColor(R.color.text_red));
        }

        // Keyword row; in the same way as the memo-keyword row below, it has no series greying.
        binding.conditionKeyword.setText(SpanUtil.setItemSpan(conditionHolder.getKeywordConditionAndOrString(context)));
        if (context.getResources().getString(R.string.message_unspecified).equals(conditionHolder.getKeywordConditionAndOrString(context))) {
            binding.conditionKeyword.setTextColor(getActivity().getResources().getColor(R.color.text_color_gray));
        }else{
            binding.conditionKeyword.setTextColor(getActivity().getResources().getColor(R.color.text_red));
        }

        binding.conditionKeywordMemo.setText(SpanUtil.setItemSpan(conditionHolder.getKeywordMemoConditionAndOrString(context)));
        if (context.getResources().getString(R.string.message_unspecified).equals(conditionHolder.getKeywordMemoConditionAndOrString(context))) {
            binding.conditionKeywordMemo.setTextColor(getActivity().getResources().getColor(R.color.text_color_gray));
        }else{
            binding.conditionKeywordMemo.setTextColor(getActivity().getResources().getColor(R.color.text_red));
        }

        binding.conditionRegisterYear.setText(SpanUtil.setItemSpan(conditionHolder.getRegisterYearConditionAndOrString(context)));
        if (context.getResources().getString(R.string.message_unspecified).equals(conditionHolder.getRegisterYearConditionAndOrString(context))) {
            binding.conditionRegisterYear.setTextColor(getActivity().getResources().getColor(R.color.text_color_gray));
        }else{
            binding.conditionRegisterYear.setTextColor(getActivity().getResources().getColor(R.color.text_red));
        }

        binding.conditionReleaseYear.setText(SpanUtil.setItemSpan(conditionHolder.getReleaseYearConditionAndOrString(context)));
        if (context.getResources().getString(R.string.message_unspecified).equals(conditionHolder.getReleaseYearConditionAndOrString(context))) {
            binding.conditionReleaseYear.setTextColor(getActivity().getResources().getColor(R.color.text_color_gray));
        }else{
            binding.conditionReleaseYear.setTextColor(getActivity().getResources().getColor(R.color.text_red));
        }

        binding.conditionFinishReadYearMonth.setText(SpanUtil.setItemSpan(conditionHolder.getFinishReadYearMonthConditionAndOrString(context)));
        if (context.getResources().getString(R.string.message_unspecified).equals(conditionHolder.getFinishReadYearMonthConditionAndOrString(context))) {
            binding.conditionFinishReadYearMonth.setTextColor(getActivity().getResources().getColor(R.color.text_color_gray));
        }else{
            binding.conditionFinishReadYearMonth.setTextColor(getActivity().getResources().getColor(R.color.text_red));
        }

        // With rating conditions, one rating_bar_layout view is built per selected entry. Without
        // any, the bar container is hidden and the row shows the plain unspecified text instead.
        if(conditionHolder.hasRatingCondition()) {
            Log.e("buttonDecisionAction","size : "+conditionHolder.rating.getSelectedRatingList().size());
            // Clears earlier bars, so repeated refreshes rebuild the list rather than stacking
            // duplicates.
            binding.ratingLinearLayout.removeAllViews();
            int i=0;
            // Walks the keys of the selected-rating map; each key j looks up its entry for the
            // condition label and the star value.
            for(Integer j : conditionHolder.rating.getSelectedRatingList().keySet()){
                View ratingBarView = View.inflate(context, R.layout.rating_bar_layout, null);
                ReadeeRatingBar ratingBar =(ReadeeRatingBar) ratingBarView.findViewById(R.id.rating);
                // Every bar after the first gets a left margin of 17; LayoutParams margins are in
                // pixels, not dp.
                if(i>0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ratingBar.getLayoutParams();
                    layoutParams.leftMargin = 17;
                    ratingBar.setLayoutParams(layoutParams);
                }
                TextView isInclude =(TextView) ratingBarView.findViewById(R.id.isInclude);

                //未設定, 含む, 含まない の文言を条件に応じて設定する
                String strContain = "";
                ItemCondition condition = conditionHolder.rating.getSelectedRatingList().get(j).getRatingItemCondition();
                // The filterCondition string array is read by position: index 0 for NOT_SETTING, 1
                // for INCLUDE and 2 for NOT_INCLUDE. Any other value leaves the label empty.
                String[] rateConditionArray = context.getResources().getStringArray(R.array.filterCondition);
                switch (condition) {
                    case NOT_SETTING:
                        strContain = rateConditionArray[0]; //未設定
                        break;
                    case INCLUDE:
                        strContain =  rateConditionArray[1]; //含む
                        break;
                    case NOT_INCLUDE:
                        strContain =  rateConditionArray[2]; //含まない
                        break;
                    default:
                        break;
                }
                // Every entry except the last ends with a connector, " OR " when isAndOr() is true
                // and " AND " otherwise. Example with three INCLUDE entries and isAndOr true: i=0
                // and i=1 show "(label) OR ", and i=2 shows "(label)". With one entry, i=0 fails
                // size>1, so the text is just "(label)".
                if(i==0 && conditionHolder.rating.getSelectedRatingList().size()>1){
                    if(conditionHolder.rating.isAndOr()) {
                        isInclude.setText(SpanUtil.setOrAndSpan("("+strContain+")"+" OR "));
                    }else{
                        isInclude.setText(SpanUtil.setOrAndSpan("("+strContain+")"+" AND "));
                    }
                }else if(i>0 && i< conditionHolder.rating.getSelectedRatingList().size()-1){
                    if(conditionHolder.rating.isAndOr()) {
                        isInclude.setText(SpanUtil.setOrAndSpan("("+strContain+")"+" OR "));
                    }else{
                        isInclude.setText(SpanUtil.setOrAndSpan("("+strContain+")"+" AND "));
                    }
                }else {
                    isInclude.setText("("+strContain+")");
                }
                // Rating labels are always red, because reaching this branch already means a
                // condition is set.
                isInclude.setTextColor(getActivity().getResources().getColor(R.color.text_red));
                Log.e("buttonDecisionAction","getRating : "+conditionHolder.rating.getSelectedRatingList().get(j).getRating());
                Log.e("buttonDecisionAction","getRating111 : "+(int)conditionHolder.rating.getSelectedRatingList().get(j).getRating());
                // The star count is the rating cast to int, so a bar shows exactly that many
                // stars, all filled; for example, a rating of 3.0 gives 3 stars with rating 3.
                ratingBar.setNumStars((int)conditionHolder.rating.getSelectedRatingList().get(j).getRating());
                ratingBar.setRating(conditionHolder.rating.getSelectedRatingList().get(j).getRating());
                AndroidUtil.setRatingColor(ratingBar);
                binding.ratingLinearLayout.addView(ratingBarView);
                i++;
            }
            // Shows the bar containers and hides the text row, the reverse of the else branch.
            binding.ratingbarLinearLayout.setVisibility(View.VISIBLE);
            binding.ratingLinearLayout.setVisibility(View.VISIBLE);
            binding.conditionRating.setVisibility(View.GONE);
        }else {
            binding.ratingbarLinearLayout.setVisibility(View.GONE);
            binding.ratingLinearLayout.setVisibility(View.GONE);
            binding.conditionRating.setVisibility(View.VISIBLE);
            // The unspecified text comes from the static helper on
            // BookFilterLogic.ConditionHolder, not from ConditionHolder2.
            binding.conditionRating.setText(BookFilterLogic.ConditionHolder.getUnspecifiedString(context));
        }
        //メモ
        binding.conditionMemo.setText(conditionHolder.getMemoConditionString(context));
        if (context.getResources().getString(R.string.message_unspecified).equals(conditionHolder.getMemoConditionString(context))) {
            binding.conditionMemo.setTextColor(getActivity().getResources().getColor(R.color.text_color_gray));
        }else{
            binding.conditionMemo.setTextColor(getActivity().getResources().getColor(R.color.text_red));
        }
        //感想
        binding.conditionReview.setText(conditionHolder.getReviewConditionString(context));
        if (context.getResources().getString(R.string.message_unspecified).equals(conditionHolder.getReviewConditionString(context))) {
            binding.conditionReview.setTextColor(getActivity().getResources().getColor(R.color.text_color_gray));
        }else{
            binding.conditionReview.setTextColor(getActivity().getResources().getColor(R.color.text_red));
        }
        //本の写真
        binding.conditionRegisterImage.setText(conditionHolder.getRegisterImageConditionString(context));
        if (context.getResources().getString(R.string.message_unspecified).equals(conditionHolder.getRegisterImageConditionString(context))) {
            binding.conditionRegisterImage.setTextColor(getActivity().getResources().getColor(R.color.text_color_gray));
        }else{
            binding.conditionRegisterImage.setTextColor(getActivity().getResources().getColor(R.color.text_red));
        }
    }

    /**
     * 読了状況
     */
    protected void readStatusSelectAction() {
        // Returns without doing anything when AndroidUtil.isNotAvailClick() rejects the click, so
        // the selection screen is not opened on that tap.
        if (AndroidUtil.isNotAvailClick()) {

            return;
        }

        Activity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterReadStatus2Activity.class);

        // The bean is passed only when it holds at least one selection; otherwise the screen gets
        // no "readStatusList" extra.
        ReadStatusFilterConditionalBean selectedReadStatusList = conditionHolder.readStatusFilterConditionalBean;
        if(selectedReadStatusList!=null
                && selectedReadStatusList.getSelectedReadStatusList()!=null
                && selectedReadStatusList.getSelectedReadStatusList().size()!=0) {
            intent.putExtra("readStatusList", selectedReadStatusList);
        }
        intent.putExtra("bookSelect", bookShelf);

        if (seriesCoverBook != null) {
            intent.putExtra("seriesDisplayCoverBook", seriesCoverBook);
        }

        // Request code 1 routes the result to the read-status case in onActivityResult. Each
        // action here uses its own code, and those codes must stay in step with that switch.
        startActivityForResult(intent, 1);
        // The transition override follows startActivityForResult, so it applies to the screen just
        // started.
        addStartAnimation(activity);
    }

    /**
     * ジャンル
     */
    protected void genreSelectAction() {

        if (AndroidUtil.isNotAvailClick()) {

            return;
        }

        Activity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterGenreTopActivity.class);
        // All three genre rows open the same screen and differ only in the holder field they send
        // and the request code: 2, 3 and 4 for genre, genre2 and genre3.
        if (conditionHolder.genre != null) {
            intent.putExtra("currentSelectedGenre", conditionHolder.genre);
        }
        startActivityForResult(intent, 2);
        addStartAnimation(activity);
    }

    protected void genre2SelectAction() {

        if (AndroidUtil.isNotAvailClick()) {

            return;
        }

        Activity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterGenreTopActivity.class);
        if (conditionHolder.genre2 != null) {
            intent.putExtra("currentSelectedGenre", conditionHolder.genre2);
        }
        startActivityForResult(intent, 3);
        addStartAnimation(activity);
    }

    protected void genre3SelectAction() {

        if (AndroidUtil.isNotAvailClick()) {

            return;
        }

        Activity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterGenreTopActivity.class);
        if (conditionHolder.genre3 != null) {
            intent.putExtra("currentSelectedGenre", conditionHolder.genre3);
        }
        startActivityForResult(intent, 4);
        addStartAnimation(activity);
    }

    /**
     * タグフィルター
     */
    protected void tagSelectAction() {
        if (AndroidUtil.isNotAvailClick()) {

            return;
        }
        Activity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterTag2Activity.class);

        // Unlike most other actions, the tag bean is sent whenever it is non-null, even if it
        // holds no selection.
        TagFilterConditionlBean tagFilterConditionlBean = conditionHolder.tagList;
        if(tagFilterConditionlBean!=null) {
            intent.putExtra("tagList", tagFilterConditionlBean);
        }
        intent.putExtra("bookSelect", bookShelf);

        if (seriesCoverBook != null) {
            intent.putExtra("seriesDisplayCoverBook", seriesCoverBook);
        }

        startActivityForResult(intent, 5);
        addStartAnimation(activity);
    }

    /**
     * 販売元
     */
    protected void sellerAction() {
        if (AndroidUtil.isNotAvailClick()) {
            return;
        }
        Activity activity = getActivity();
        SellerFilterConditionalBean sellerList = conditionHolder.sellerList;
        Intent intent = new Intent(activity, BookFilterSeller2Activity.class);
        // Same rule as the read-status action: the seller bean is sent only when its list is
        // non-empty.
        if(sellerList!=null && sellerList.getSelectedSellerList()!=null && sellerList.getSelectedSellerList().size()!=0) {
            intent.putExtra("sellerList", sellerList);
        }
        // The shelf travels under "sellerCurrentBookShelf" here, not "bookSelect".
        intent.putExtra("sellerCurrentBookShelf", bookShelf);

        if (seriesCoverBook != null) {
            intent.putExtra("seriesDisplayCoverBook", seriesCoverBook);
        }

        // Request code 19 is handled by the seller case in onActivityResult.
        startActivityForResult(intent, 19
        );
        addStartAnimation(activity);
    }

    /**
     * シリーズ名(新)
     */
    protected void seriesNameNewAction() {
        if (AndroidUtil.isNotAvailClick()) {
            return;
        }
        Activity activity = getActivity();
        SeriesNameNewFilterConditionalBean seriesNameNewFilterConditionalBean = conditionHolder.seriesNameNewList;
        Intent intent = new Intent(activity, BookFilterSeriesNameNew2Activity.class);
        if(seriesNameNewFilterConditionalBean!=null
                && seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList()!=null
                && seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().size()!=0) {
            intent.putExtra("seriesNameNewList", seriesNameNewFilterConditionalBean);
        }
        // The shelf travels under "seriesNameNewCurrentBookShelf"; the result comes back with
        // request code 22.
        intent.putExtra("seriesNameNewCurrentBookShelf", bookShelf);

        if (seriesCoverBook != null) {
            intent.putExtra("seriesDisplayCoverBook", seriesCoverBook);
        }

        startActivityForResult(intent, 22
        );
        addStartAnimation(activity);
    }

    /**
     * 本棚
     */
    protected void selectBookShelfAction() {
        if (AndroidUtil.isNotAvailClick()) {
            return;
        }
        Activity activity = getActivity();
        Intent intent = new Intent(activity, TreeShelfSelect2Activity.class);

        // The selected shelves go through the ReadeeApplication singleton rather than the Intent.
        // Case 20 of onActivityResult reads those slots back and clears them.
        ArrayList<BookShelf> selectBookshelfList = conditionHolder.selectedBookshelfList;
        ReadeeApplication.getInstance().setKEY_SELECT_BOOK_SHELF_LIST(selectBookshelfList);
        intent.putExtra("bookSelectShelf", true);
        intent.putExtra("bookSelect", bookShelf);

        if (seriesCoverBook != null) {
            intent.putExtra("seriesDisplayCoverBook", seriesCoverBook);
        }

        // The shelf filter bean travels through the singleton in the same way; it is stored before
        // the screen starts so the picker can read it.
        ReadeeApplication.getInstance().setKEY_SELECT_BOOK_SHELF_FILTER_BEAN(conditionHolder.bookShelfSelect2FilterConditionalBean);
        startActivityForResult(intent, 20
        );
        addStartAnimation(activity);
    }

    /**
     * 著者
     */
    protected void authorSelectAction() {
        if (AndroidUtil.isNotAvailClick()) {
            return;
        }
        Activity activity = getActivity();
        AuthorFilterConditionlBean selectedAuthorList = conditionHolder.authorList;
        Intent intent = new Intent(activity, AuthorSelect2Activity.class);
        if(selectedAuthorList!=null
                && selectedAuthorList.getSelectedAuthorList()!=null
                && selectedAuthorList.getSelectedAuthorList().size()!=0) {
            intent.putExtra("authorList", selectedAuthorList);
        }
        // The flag for authors without a name is always sent, and the result returns it under the
        // same key.
        intent.putExtra("withNoNameAuthor", conditionHolder.withNoNameAuthor);

        intent.putExtra("bookSelect", bookShelf);
        // The same shelf is put under both "bookSelect" and "bookshelf".
        intent.putExtra("bookshelf", bookShelf);
        // Asks the author screen to hide its sort layout when it is opened from here.
        intent.putExtra("SHOW_SORT_LAYOUT", false);

        if (seriesCoverBook != null) {
            intent.putExtra("seriesDisplayCoverBook", seriesCoverBook);
        }

        startActivityForResult(intent, 6);
        addStartAnimation(activity);
    }

    /**
     * 出版社
     */
    protected void publisherSelectAction() {
        if (AndroidUtil.isNotAvailClick()) {
            return;
        }
        Activity activity = getActivity();

        PublisherFilterConditionalBean selectedPublisherList = conditionHolder.publisherList;

        Intent intent = new Intent(activity, BookFilterPublisher2Activity.class);

        if(selectedPublisherList!=null
                && selectedPublisherList.getSelectedPublisherList()!=null
                && selectedPublisherList.getSelectedPublisherList().size()!=0) {
            intent.putExtra("publisherList", selectedPublisherList);
        }
        intent.putExtra("bookSelect", bookShelf);

        if (seriesCoverBook != null) {
            intent.putExtra("seriesDisplayCoverBook", seriesCoverBook);
        }

        startActivityForResult(intent, 16);
        addStartAnimation(activity);
    }

    /**
     * キーワード
     */
    protected void keywordSelectAction() {
        if (AndroidUtil.isNotAvailClick()) {
            return;
        }
        Activity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterKeyword2Activity.class);
        // Sends the keyword bean only when it has entries; no shelf or series book is passed to
        // this screen.
        if(conditionHolder.keyword!=null && conditionHolder.keyword.getSelectedKeywordList()!=null && conditionHolder.keyword.getSelectedKeywordList().size()!=0) {
            intent.putExtra("keyword", conditionHolder.keyword);
        }
        startActivityForResult(intent, 7);
        addStartAnimation(activity);
    }

    /**
     * キーワード(メモ)
     */
    protected void keywordMemoSelectAction() {
        if (AndroidUtil.isNotAvailClick()) {
            return;
        }
        Activity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterKeywordMemo2Activity.class);
        if(conditionHolder.keywordMemo!=null && conditionHolder.keywordMemo.getSelectedKeywordList()!=null && conditionHolder.keywordMemo.getSelectedKeywordList().size()!=0) {
            intent.putExtra("keywordMemo", conditionHolder.keywordMemo);
        }
        // Marks the keyword screen as the memo-keyword variant; its result returns with request
        // code 21 under "keywordMemo".
        intent.putExtra("isKeywordMemo", true);
        startActivityForResult(intent, 21);
        addStartAnimation(activity);
    }

    /**
     * 登録年
     */
    protected void registerYearSelectAction() {
        if (AndroidUtil.isNotAvailClick()) {
            return;
        }
        Activity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterRegisterYear2Activity.class);
        intent.putExtra("bookSelect", bookShelf);

        RegisterYearAndMonthBean registerYearAndMonthBean = conditionHolder.registerYearAndMonthBean;
        // Sends the register-year bean only when its list is non-empty; the result comes back with
        // code 23.
        if(registerYearAndMonthBean != null && registerYearAndMonthBean.getSelectedRegisterYearAndMonthList()!=null
                && registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().size()!=0) {
            intent.putExtra("registerYearAndMonth", conditionHolder.registerYearAndMonthBean);
        }

        if (seriesCoverBook != null) {
            intent.putExtra("seriesDisplayCoverBook", seriesCoverBook);
        }

        startActivityForResult(intent, 23);
        addStartAnimation(activity);
    }

    /**
     * 発売年
     */
    protected void releaseYearSelectAction() {
        if (AndroidUtil.isNotAvailClick()) {
            return;
        }
        Activity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterReleaseYear2Activity.class);
        ReleaseYearFilterConditionalBean releaseYearlist = conditionHolder.releaseYearList;

        // Sends the release-year bean only when its list is non-empty; the result comes back with
        // code 15.
        if(releaseYearlist!=null && releaseYearlist.getSelectedReleaseYearList()!=null && releaseYearlist.getSelectedReleaseYearList().size()!=0) {
            intent.putExtra("releaseYearList", releaseYearlist);
        }
        intent.putExtra("bookSelect", bookShelf);

        if (seriesCoverBook != null) {
            intent.putExtra("seriesDisplayCoverBook", seriesCoverBook);
        }

        startActivityForResult(intent, 15);
        addStartAnimation(activity);
    }

    /**
     * 読了
     */
    protected void finishReadYearMonthSelectAction() {
        if (AndroidUtil.isNotAvailClick()) {
            return;
        }
        Activity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterFinishReadYear2Activity.class);
        intent.putExtra("bookSelect", bookShelf);
        // The finish-read bean is sent as is, even when it is null or empty.
        intent.putExtra("finishReadYearAndMonth",conditionHolder.finishReadYearAndMonthBean);

        if (seriesCoverBook != null) {
            intent.putExtra("seriesDisplayCoverBook", seriesCoverBook);
        }

        startActivityForResult(intent, 9);
        addStartAnimation(activity);
    }

    /**
     * 評価
     */
    protected void ratingSelectAction() {
        if (AndroidUtil.isNotAvailClick()) {
            return;
        }
        Activity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterRating2Activity.class);
        // The rating bean is always put into the Intent, whatever its contents.
        intent.putExtra("rating", conditionHolder.rating);
        intent.putExtra("bookSelect", bookShelf);

        if (seriesCoverBook != null) {
            intent.putExtra("seriesDisplayCoverBook", seriesCoverBook);
        }
        startActivityForResult(intent, 10);
        addStartAnimation(activity);
    }

    /**
     * メモ
     */
    protected void memoSelectAction() {
        if (AndroidUtil.isNotAvailClick()) {
            return;
        }
        Activity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterMemo2Activity.class);
        // The memo, review and photo actions each send their Condition object unchanged; their
        // results come back with codes 11, 12 and 13.
        intent.putExtra("memoCondition", conditionHolder.conditionMemo);
        intent.putExtra("bookSelect", bookShelf);

        if (seriesCoverBook != null) {
            intent.putExtra("seriesDisplayCoverBook", seriesCoverBook);
        }

        startActivityForResult(intent, 11);
        addStartAnimation(activity);
    }

    /**
     * 感想
     */
    protected void reviewSelectAction() {
        if (AndroidUtil.isNotAvailClick()) {
            return;
        }
        Activity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterReview2Activity.class);
        intent.putExtra("reviewCondition", conditionHolder.conditionReview);
        intent.putExtra("bookSelect", bookShelf);

        if (seriesCoverBook != null) {
            intent.putExtra("seriesDisplayCoverBook", seriesCoverBook);
        }

        startActivityForResult(intent, 12);
        addStartAnimation(activity);
    }

    /**
     * 写真
     */
    protected void registerImageSelectAction() {
        if (AndroidUtil.isNotAvailClick()) {
            return;
        }
        Activity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterRegisterImage2Activity.class);
        intent.putExtra("imageCondition", conditionHolder.conditionImage);
        intent.putExtra("bookSelect", bookShelf);

        if (seriesCoverBook != null) {
            intent.putExtra("seriesDisplayCoverBook", seriesCoverBook);
        }

        startActivityForResult(intent, 13);
        addStartAnimation(activity);
    }

    /**
     * 各選択画面の結果を条件に設定し、表示に反映する
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK changes state; a cancelled selection leaves the holder as it was. On
        // success, each case replaces one holder field with the returned extra, so an absent extra
        // sets that field to null, and then the whole display is redrawn.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: {
                if (resultCode == Activity.RESULT_OK) {
                    // The result Intent is read without a null check, so this case depends on the
                    // screen returning data together with RESULT_OK.
                    conditionHolder.readStatusFilterConditionalBean = (ReadStatusFilterConditionalBean)data.getSerializableExtra("readStatusList");
                    refreshConditionDisplay();
                }
                break;
            }
            case 2: {
                if (resultCode == Activity.RESULT_OK) {
                    conditionHolder.genre = (Genre) data.getSerializableExtra("nextSelectGenre");
                    refreshConditionDisplay();
                }
                break;
            }
            case 3: {
                if (resultCode == Activity.RESULT_OK) {
                    // Genres 1 to 3 all come back under "nextSelectGenre"; the request code alone
                    // decides which field receives the result.
                    conditionHolder.genre2 = (Genre) data.getSerializableExtra("nextSelectGenre");
                    refreshConditionDisplay();
                }
                break;
            }
            case 4: {
                if (resultCode == Activity.RESULT_OK) {
                    conditionHolder.genre3 = (Genre) data.getSerializableExtra("nextSelectGenre");
                    refreshConditionDisplay();
                }
                break;
            }
            case 5:
                if (resultCode == Activity.RESULT_OK) {
                    conditionHolder.tagList =(TagFilterConditionlBean) data.getSerializableExtra("tagList");
                    refreshConditionDisplay();
                }
                break;
            case 6: {
                if (resultCode == Activity.RESULT_OK) {

                    conditionHolder.authorList = (AuthorFilterConditionlBean) data.getSerializableExtra("authorList");
                    // Defaults to false when the author screen returns no flag.
                    boolean withNoNameAuthor = data.getBooleanExtra("withNoNameAuthor", false);
                    conditionHolder.withNoNameAuthor = withNoNameAuthor;

                    refreshConditionDisplay();
                }
                break;
            }
            // 出版社
            case 16: {

                if (resultCode == Activity.RESULT_OK) {
                    conditionHolder.publisherList = (PublisherFilterConditionalBean) data.getSerializableExtra("publisherList");
                    refreshConditionDisplay();
                }
                break;
            }

            // 本棚
            case 20: {

                if (resultCode == Activity.RESULT_OK) {
                    // Each singleton slot is read and then cleared, so a later opening of the
                    // shelf picker does not start from stale selections.
                    conditionHolder.selectedBookshelfList = ReadeeApplication.getInstance().getKEY_SELECT_BOOK_SHELF();
                    ReadeeApplication.getInstance().clearKEY_SELECT_BOOK_SHELF();
                    conditionHolder.bookShelfSelect2FilterConditionalBean = ReadeeApplication.getInstance().getKEY_SELECT_BOOK_SHELF_FILTER_BEAN();
                    ReadeeApplication.getInstance().clearKEY_SELECT_BOOK_SHELF_FILTER_BEAN();
                    // bookShelfName is rebuilt from the new selection; the row text itself comes
                    // from refreshConditionDisplay.
                    bookShelfName = conditionHolder.getBookShelfNameConditionString(getActivity());
                    refreshConditionDisplay();
                }
                break;
            }

            // 販売元
            case 19: {

                if (resultCode == Activity.RESULT_OK) {
                    conditionHolder.sellerList = (SellerFilterConditionalBean) data.getSerializableExtra("sellerList");
                    refreshConditionDisplay();
                }
                break;
            }
            // シリーズ名（新）
            case 22: {

                if (resultCode == Activity.RESULT_OK) {
                    conditionHolder.seriesNameNewList = (SeriesNameNewFilterConditionalBean) data.getSerializableExtra("seriesNameNewList");
                    refreshConditionDisplay();
                }
                break;
            }
            // キーワード
            case 7: {

                if (resultCode == Activity.RESULT_OK) {
                    conditionHolder.keyword = (KeywordFilterConditionalBean) data.getSerializableExtra("keyword");
                    refreshConditionDisplay();
                }
                break;
            }
            // キーワード(メモ)
            case 21: {

                if (resultCode == Activity.RESULT_OK) {
                    conditionHolder.keywordMemo = (KeywordMemoFilterConditionalBean) data.getSerializableExtra("keywordMemo");
                    refreshConditionDisplay();
                }
                break;
            }
            // 登録年
            case 23: {

                if (resultCode == Activity.RESULT_OK) {
                    // Both this case and the finish-read case accept null data, treating it as an
                    // empty bean, which the display then renders as unspecified.
                    if(data != null) {
                        conditionHolder.registerYearAndMonthBean = (RegisterYearAndMonthBean)data.getSerializableExtra("registerYearAndMonth");
                    } else {
                        conditionHolder.registerYearAndMonthBean = new RegisterYearAndMonthBean();
                    }
                    refreshConditionDisplay();
                }
                break;
            }
            // 発売年
            case 15: {

                if (resultCode == Activity.RESULT_OK) {
                    conditionHolder.releaseYearList = (ReleaseYearFilterConditionalBean) data.getSerializableExtra("releaseYearList");
                    refreshConditionDisplay();
                }
                break;
            }
            // 読了年月
            case 9:{

                if (resultCode == Activity.RESULT_OK) {

                    if(data != null) {
                        conditionHolder.finishReadYearAndMonthBean = (FinishReadYearAndMonthBean)data.getSerializableExtra("finishReadYearAndMonth");
                    } else {
                        conditionHolder.finishReadYearAndMonthBean = new FinishReadYearAndMonthBean();
                    }
                    refreshConditionDisplay();
                }
                break;
            }
            case 10: {

                if (resultCode == Activity.RESULT_OK) {

                    // The rating bean replaces the old one; refreshConditionDisplay then rebuilds
                    // the bar views from it.
                    conditionHolder.rating = (RatingFilterConditionalBean) data.getSerializableExtra("rating");
                    refreshConditionDisplay();
                }
                break;
            }
            case 11:
                if (resultCode == Activity.RESULT_OK) {
                    conditionHolder.conditionMemo = (Condition) data.getSerializableExtra("memoCondition");
                    refreshConditionDisplay();
                }
                break;
            case 12:
                if (resultCode == Activity.RESULT_OK) {
                    conditionHolder.conditionReview = (Condition) data.getSerializableExtra("reviewCondition");
                    refreshConditionDisplay();
                }
                break;
            case 13:
                if (resultCode == Activity.RESULT_OK) {
                    conditionHolder.conditionImage = (Condition) data.getSerializableExtra("imageCondition");
                    refreshConditionDisplay();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The new screen slides in from the right while the current one stays in place; it must be
     * called right after starting an activity to affect that transition.
     */
    public static void addStartAnimation(Activity activity) {

        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.do_nothing);
    }

    /**
     * The reverse transition: the leaving screen slides out to the right over the unchanged screen
     * beneath it.
     */
    public static void addEndAnimation(Activity activity) {

        activity.overridePendingTransition(R.anim.do_nothing, R.anim.slide_out_right);
    }

    /**
     * Ignores the given Throwable and shows a generic short toast, which requires the fragment to
     * be attached.
     */
    public void showError(Throwable e) {

        Toast.makeText(getActivity(), R.string.default_error_message, Toast.LENGTH_SHORT).show();
    }
}
