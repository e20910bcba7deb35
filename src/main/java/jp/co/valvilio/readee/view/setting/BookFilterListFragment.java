/*
 * Shows a bookshelf's filter conditions as a column of rows, each opening its own selection
 * activity and redisplaying the condition when that activity returns. A serializable
 * ConditionHolder, read from the fragment arguments or created empty, is the state every row reads
 * and writes. Each select action copies the current value into the launching intent, and
 * onActivityResult writes the returned value back by request code and then calls
 * refreshConditionDisplay. The class of the hosting activity decides which rows are visible. A
 * checkbox state, loaded from the shelf repository and changed by the user, is posted on the
 * default EventBus as a CheckBoxEvent.
 */
package jp.co.valvilio.readee.view.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.Author;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.Condition;
import jp.co.valvilio.readee.data.model.Genre;
import jp.co.valvilio.readee.data.model.Tag;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.FragmentBookFilterListBinding;
import jp.co.valvilio.readee.events.CheckBoxEvent;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.Strings;
import jp.co.valvilio.readee.view.activity.TreeShelfSelectActivity;
import jp.co.valvilio.readee.view.fragment.BaseFragment;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterAuthorActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterFinishReadYearActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterGenreTopActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterKeywordActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMemoActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterPublisherActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRatingActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReadStatusActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRegisterImageActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRegisterYearActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReleaseYearActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReviewActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterSellerActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterSeriesNameNewActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterTagActivity;
import jp.co.valvilio.readee.view.setting.widdget.BookFilterListItem;

import org.greenrobot.eventbus.EventBus;

import rx.subscriptions.CompositeSubscription;

/**
 * 本棚一覧のフィルターのTOP画面のフラグメント
 */
public class BookFilterListFragment extends BaseFragment {
    /**
     * Argument keys written by both newInstance overloads and read back in onCreateView; the
     * holder and the shelf travel as Serializable values.
     */
    public static final String BUNDLE_KEY_CONDITION_HOLDER = "conditionHolder";
    public static final String BUNDLE_KEY_BOOKSHELF = "bookshelf";

    /**
     * Injected in onCreateView and unsubscribed in onDetach, so the fragment must be injected
     * before it is detached.
     */
    @Inject
    protected CompositeSubscription subscriptions;

    @Inject
    BookFilterRepository bookFilterRepository;
    @Inject
    BookRepository bookRepository;
    /**
     * Used here only to read the stored checkbox flag of the current shelf in onCreateView.
     */
    @Inject
    BookShelvesRepository bookShelfsRepository;
    /**
     * Passed to the author condition text so that text can depend on stored preferences.
     */
    @Inject
    SpHelper spHelper;
    private FragmentBookFilterListBinding binding;
    /**
     * Shared condition state for every row; onCreateView sets it to a non-null holder before the
     * first refresh, and each result handler mutates it in place.
     */
    private BookFilterLogic.ConditionHolder conditionHolder;
    /**
     * May be null when the fragment was created without a shelf; it is still forwarded as the
     * "bookSelect" extra to most selection screens.
     */
    private BookShelf bookShelf;

    private String finishReadYear;

    /**
     * Label for the current shelf: the shelf's name, the all-shelves string when there is no named
     * shelf, or the shelf-condition text after a shelf selection returns.
     */
    private String bookShelfName = "";

    /**
     * Mirrors the checkbox: 1 when checked, 0 when unchecked, and is the value carried by each
     * CheckBoxEvent this fragment posts.
     */
    private int cbFlag = 0;

    @Override
    public void onDetach() {
        super.onDetach();
        subscriptions.unsubscribe();
    }

    /**
     * Creates the fragment without a shelf, so onCreateView labels it with the all-shelves string
     * and starts with the checkbox unchecked. A null holder is simply left out of the arguments,
     * and an empty one is created later.
     */
    public static BookFilterListFragment newInstance(BookFilterLogic.ConditionHolder conditionHolder) {
        BookFilterListFragment instance = new BookFilterListFragment();
        Bundle bundle = new Bundle();
        if (conditionHolder != null) {
            bundle.putSerializable(BUNDLE_KEY_CONDITION_HOLDER, conditionHolder);
        }

        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Same as the other overload, but also stores the shelf; each null argument is omitted from
     * the bundle so onCreateView falls back to its default for that key.
     */
    public static BookFilterListFragment newInstance(BookFilterLogic.ConditionHolder conditionHolder,BookShelf bookShelf) {
        BookFilterListFragment instance = new BookFilterListFragment();
        Bundle bundle = new Bundle();

        if (bookShelf != null) {
            bundle.putSerializable(BUNDLE_KEY_BOOKSHELF, bookShelf);
        }
        if (conditionHolder != null) {
            bundle.putSerializable(BUNDLE_KEY_CONDITION_HOLDER, conditionHolder);
        }
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Injection has to come before refreshConditionDisplay, which needs spHelper, and before
        // bookShelfsRepository is queried further down.
        getComponent().inject(this);
        binding = FragmentBookFilterListBinding.inflate(inflater, container, false);
        binding.setFragment(this);

        // ratingBarの色を変更する.
        AndroidUtil.setRatingColor(binding.rating);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getSerializable gives null for a key that was never put, so both fields can still be
            // null after this block.
            conditionHolder = (BookFilterLogic.ConditionHolder) bundle.getSerializable(BUNDLE_KEY_CONDITION_HOLDER);
            bookShelf = (BookShelf) bundle.getSerializable(BUNDLE_KEY_BOOKSHELF);
        }
        if (conditionHolder == null) {
            conditionHolder = new BookFilterLogic.ConditionHolder();
        }
        // For example, a shelf whose name is null falls to the else branch and is shown with the
        // all-shelves string, the same as having no shelf at all.
        if (bookShelf != null && bookShelf.name != null) {
            bookShelfName = bookShelf.name;
        } else {
            bookShelfName = getString(R.string.book_shelf_type_all);
        }

        // Must run after the binding is inflated and the holder is non-null, because
        // refreshConditionDisplay dereferences both.
        refreshConditionDisplay();

        Activity mActivity = getActivity();
        // The exact class is compared, so a subclass of SettingBookShelfEditActivity takes the
        // else branch. The layout holds two read-status rows and two publisher rows with the same
        // handlers and texts; this branch decides which one of each pair is visible. On the edit
        // screen the keyword row is titled as a title search and three genre rows are available;
        // elsewhere only one genre row shows, along with the shelf, seller and series rows.
        if (mActivity.getClass() == SettingBookShelfEditActivity.class) {
            binding.conditionsMessage.setVisibility(View.VISIBLE);
            binding.titleKeyword.setText(getResources().getString(R.string.title));
            binding.space.setVisibility(View.VISIBLE);
            binding.layoutReleaseYear.setVisibility(View.GONE);
            binding.titleGenre.setText(getResources().getString(R.string.genre1));
            binding.layoutReadStutas.setVisibility(View.GONE);
            binding.layoutShelf.setVisibility(View.GONE);
            binding.layoutPublish.setVisibility(View.GONE);
            binding.layoutPublisher.setVisibility(View.VISIBLE);
            binding.layoutSeller.setVisibility(View.GONE);
            binding.layoutSeriesNameNew.setVisibility(View.GONE);
            binding.layoutKeywordMemo.setVisibility(View.GONE);

        } else {
            binding.conditionShelf.setVisibility(View.VISIBLE);
            binding.conditionPublish.setVisibility(View.VISIBLE);
            binding.conditionSeller.setVisibility(View.VISIBLE);
            binding.conditionSeriesNameNew.setVisibility(View.VISIBLE);
            binding.titleReadStutas.setVisibility(View.VISIBLE);
            binding.titleKeyword.setText(getResources().getString(R.string.keyword));
            binding.conditionsMessage.setVisibility(View.GONE);
            binding.layoutGenre2.setVisibility(View.GONE);
            binding.layoutGenre3.setVisibility(View.GONE);
            binding.layoutReadStatus.setVisibility(View.GONE);
            binding.layoutPublisher.setVisibility(View.GONE);
            binding.titleGenre.setText(getResources().getString(R.string.genre));
        }
        // Set in both branches, so the spacer is visible whatever the host.
        binding.space.setVisibility(View.VISIBLE);

        // Hides the soft keyboard as soon as the content is dragged; returning false leaves the
        // touch unconsumed so normal scrolling still happens.
        binding.contentView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                AndroidUtil.hideKeyboard(getActivity());
            }
            return false;
        });

        // Both rows of each duplicated pair are wired to the same action, so the hidden twin
        // behaves the same as the visible one.
        binding.layoutReadStatus.setOnClickListener(v -> readStatusSelectAction());
        binding.layoutGenre.setOnClickListener(v -> genreSelectAction());
        binding.layoutGenre2.setOnClickListener(v -> genre2SelectAction());
        binding.layoutGenre3.setOnClickListener(v -> genre3SelectAction());
        binding.layoutTag.setOnClickListener(v -> tagSelectAction());
        binding.layoutAuthor.setOnClickListener(v -> authorSelectAction());
        binding.layoutPublisher.setOnClickListener(v -> publisherSelectAction());
        binding.layoutKeyword.setOnClickListener(v -> keywordSelectAction());
        binding.layoutKeywordMemo.setOnClickListener(v -> keywordMemoSelectAction());
        binding.layoutRegisterYear.setOnClickListener(v -> registerYearSelectAction());
        binding.layoutReleaseYear.setOnClickListener(v -> releaseYearSelectAction());
        binding.layoutFinishReadYearMonth.setOnClickListener(v -> finishReadYearMonthSelectAction());
        binding.layoutRating.setOnClickListener(v -> ratingSelectAction());
        binding.layoutMemo.setOnClickListener(v -> memoSelectAction());
        binding.layoutReview.setOnClickListener(v -> reviewSelectAction());
        binding.layoutRegisterImage.setOnClickListener(v -> registerImageSelectAction());
        binding.layoutPublish.setOnClickListener(v -> publisherSelectAction());
        binding.layoutReadStutas.setOnClickListener(v -> readStatusSelectAction());
        binding.layoutSeller.setOnClickListener(v -> sellerAction());
        binding.layoutSeriesNameNew.setOnClickListener(v -> seriesNameNewAction());
        binding.layoutShelf.setOnClickListener(v -> selectBookShelfAction());

        // Only a stored value of 1 counts as checked; any other value leaves the box unchecked.
        // The event is posted here so subscribers learn the initial state, because the change
        // listener is registered only afterwards and does not fire for these setChecked calls.
        if (bookShelf != null) {
            cbFlag = bookShelfsRepository.selectBookshelfConditionsCheck(bookShelf.id);
            if (cbFlag == 1) {
                binding.checkBox.setChecked(true);
                EventBus.getDefault().post(new CheckBoxEvent(1));
            } else {
                binding.checkBox.setChecked(false);
                EventBus.getDefault().post(new CheckBoxEvent(0));
            }
        } else {
            binding.checkBox.setChecked(false);
            EventBus.getDefault().post(new CheckBoxEvent(0));
        }

        // Every user toggle updates cbFlag and posts it, for example checking the box sets cbFlag
        // to 1 and posts CheckBoxEvent(1).
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (binding.checkBox.isChecked()) {
                cbFlag = 1;
                EventBus.getDefault().post(new CheckBoxEvent(cbFlag));

            } else {
                cbFlag = 0;
                EventBus.getDefault().post(new CheckBoxEvent(cbFlag));
            }

        });
        return binding.getRoot();
    }

    /**
     * Returns the live holder, not a copy, so a caller sees and can change the same state the rows
     * display.
     */
    public BookFilterLogic.ConditionHolder getConditionHolder() {
        return conditionHolder;
    }

    /**
     * Replaces the shared holder and redraws at once; the view must already exist, since
     * refreshConditionDisplay uses the binding.
     */
    public void setConditionHolder(BookFilterLogic.ConditionHolder conditionHolder) {
        this.conditionHolder = conditionHolder;
        refreshConditionDisplay();
    }

    /**
     * Clears the existing holder in place rather than replacing it, so anyone holding the instance
     * from getConditionHolder sees the cleared state.
     */
    public void allConditionClear() {
        conditionHolder.clear();

        refreshConditionDisplay();
    }

    /**
     * Rewrites every condition label from the holder, so after any change to the holder a single
     * call brings the whole screen up to date. Both rows of each duplicated pair get the same text
     * whichever one is visible.
     */
    private void refreshConditionDisplay() {
        FragmentActivity activity = getActivity();
        binding.conditionShelf.setText(conditionHolder.getBookShelfNameConditionString(activity));
        binding.conditionSeller.setText(conditionHolder.getSellerConditionString(activity, null));
        binding.conditionSeriesNameNew.setText(conditionHolder.getSeriesNameNewConditionString(activity, null));
        binding.conditionReadStutas.setText(conditionHolder.getConditionReadStatusString(activity));
        binding.conditionReadStatus.setText(conditionHolder.getConditionReadStatusString(activity));
        binding.conditionGenre.setText(conditionHolder.getGenreConditionString(activity));
        binding.conditionGenre2.setText(conditionHolder.getGenreConditionString2(activity));
        binding.conditionGenre3.setText(conditionHolder.getGenreConditionString3(activity));
        binding.conditionTag.setText(conditionHolder.getTagConditionString(activity));
        binding.conditionAuthor.setText(conditionHolder.getAuthorConditionString(activity, spHelper));
        binding.conditionPublisher.setText(conditionHolder.getPublisherConditionString(activity));
        binding.conditionPublish.setText(conditionHolder.getPublisherConditionString(activity));
        binding.conditionKeyword.setText(conditionHolder.getKeywordConditionString(activity));
        binding.conditionKeywordMemo.setText(conditionHolder.getKeywordMemoConditionString(activity));
        binding.conditionRegisterYear.setText(conditionHolder.getRegisterYearConditionString(activity));
        binding.conditionReleaseYear.setText(conditionHolder.getReleaseYearConditionString(activity));
        finishReadYear = conditionHolder.getFinishReadYearMonthConditionString(activity);
        Log.e("finishReadYear", "finishReadYear :" + finishReadYear);
        Log.e("finishReadYear", "getTagConditionString :" + conditionHolder.getTagConditionString(activity));
        binding.conditionFinishReadYearMonth.setText(conditionHolder.getFinishReadYearMonthConditionString(activity));
        // With a rating condition the star bar shows the stored value and the text is hidden;
        // without one the text shows the shared unspecified string and the bar is hidden.
        if (conditionHolder.hasRatingCondition()) {
            binding.conditionRating.setVisibility(View.GONE);
            binding.rating.setVisibility(View.VISIBLE);
            binding.rating.setRating(conditionHolder.rating);
        } else {
            binding.conditionRating.setVisibility(View.VISIBLE);
            binding.conditionRating.setText(BookFilterLogic.ConditionHolder.getUnspecifiedString(activity));
            binding.rating.setVisibility(View.GONE);
        }
        binding.conditionMemo.setText(conditionHolder.getMemoConditionString(activity));
        binding.conditionReview.setText(conditionHolder.getReviewConditionString(activity));
        binding.conditionRegisterImage.setText(conditionHolder.getRegisterImageConditionString(activity));
    }

    /**
     * The shared pattern of the select actions: ignore the tap when AndroidUtil.isNotAvailClick
     * says it is too soon, send only non-empty current values so the target sees a missing extra
     * for "none", and use a request code that matches a case in onActivityResult, here 1.
     */
    protected void readStatusSelectAction() {

        if (AndroidUtil.isNotAvailClick()) {
            return;
        }

        FragmentActivity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterReadStatusActivity.class);
        ArrayList<String> readStatusList = conditionHolder.conditionReadStatusList;
        if (CollectionUtil.isNotEmpty(readStatusList)) {
            intent.putExtra("readStatusList", readStatusList);
        }
        // Sent even when the shelf is null, so the target gets a null extra rather than a missing
        // one.
        intent.putExtra("bookSelect", bookShelf);
        startActivityForResult(intent, 1);
        addStartAnimation(activity);
    }

    /**
     * The three genre rows launch the same activity with the same extra and result key; only the
     * request codes 2, 3 and 4 decide which of genre, genre2 and genre3 the result is written to.
     */
    protected void genreSelectAction() {

        if (AndroidUtil.isNotAvailClick()) {
            return;
        }

        FragmentActivity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterGenreTopActivity.class);
        Genre genre = conditionHolder.genre;
        if (genre != null) {
            intent.putExtra("currentSelectedGenre", genre);
        }
        startActivityForResult(intent, 2);
        addStartAnimation(activity);
    }

    protected void genre2SelectAction() {
        if (AndroidUtil.isNotAvailClick()) {
            return;
        }

        FragmentActivity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterGenreTopActivity.class);
        Genre genre2 = conditionHolder.genre2;
        if (genre2 != null) {
            intent.putExtra("currentSelectedGenre", genre2);
        }
        startActivityForResult(intent, 3);
        addStartAnimation(activity);
    }

    protected void genre3SelectAction() {

        if (AndroidUtil.isNotAvailClick()) {
            return;
        }

        FragmentActivity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterGenreTopActivity.class);
        Genre genre3 = conditionHolder.genre3;
        if (genre3 != null) {
            intent.putExtra("currentSelectedGenre", genre3);
        }
        startActivityForResult(intent, 4);
        addStartAnimation(activity);
    }

    /**
     * Request code 5; the returned list replaces conditionHolder.tagList.
     */
    protected void tagSelectAction() {

        if (AndroidUtil.isNotAvailClick()) {
            return;
        }

        FragmentActivity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterTagActivity.class);
        ArrayList<Tag> tagList = conditionHolder.tagList;
        if (CollectionUtil.isNotEmpty(tagList)) {
            intent.putExtra("tagList", tagList);
        }
        intent.putExtra("bookSelect", bookShelf);
        startActivityForResult(intent, 5);
        addStartAnimation(activity);
    }

    /**
     * Request code 19; unlike most actions the shelf goes under its own key,
     * "sellerCurrentBookShelf".
     */
    protected void sellerAction() {
        if (AndroidUtil.isNotAvailClick()) {
            return;
        }

        FragmentActivity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterSellerActivity.class);
        ArrayList<Book> sellList = conditionHolder.sellerList;
        if (CollectionUtil.isNotEmpty(sellList)) {
            intent.putExtra("sellerList", sellList);
        }
        intent.putExtra("sellerCurrentBookShelf", bookShelf);
        startActivityForResult(intent, 19);
        addStartAnimation(activity);
    }

    /**
     * Request code 22; the shelf goes under "seriesNameNewCurrentBookShelf" and the returned list
     * replaces seriesNameNewList.
     */
    private void seriesNameNewAction() {

        if (AndroidUtil.isNotAvailClick()) {
            return;
        }

        FragmentActivity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterSeriesNameNewActivity.class);
        ArrayList<Book> seriesList = conditionHolder.seriesNameNewList;
        if (CollectionUtil.isNotEmpty(seriesList)) {
            intent.putExtra("seriesNameNewList", seriesList);
        }
        intent.putExtra("seriesNameNewCurrentBookShelf", bookShelf);
        startActivityForResult(intent, 22);
        addStartAnimation(activity);
    }

    /**
     * The current shelf selection is handed over through the application singleton instead of an
     * extra, and case 20 of onActivityResult reads the new selection back from it and then clears
     * it.
     */
    protected void selectBookShelfAction() {

        if (AndroidUtil.isNotAvailClick()) {
            return;
        }

        final FragmentActivity activity = getActivity();
        Intent intent = new Intent(activity, TreeShelfSelectActivity.class);
        ArrayList<BookShelf> checkedList = conditionHolder.selectedBookshelfList;
        ReadeeApplication.getInstance().setKEY_SELECT_BOOK_SHELF_LIST(checkedList);
        intent.putExtra("bookSelectShelf", true);
        intent.putExtra("bookSelect", bookShelf);
        startActivityForResult(intent, 20);
        addStartAnimation(activity);
    }

    /**
     * Request code 6; the no-name-author flag is sent every time, since a primitive boolean has no
     * empty state to omit.
     */
    protected void authorSelectAction() {

        if (AndroidUtil.isNotAvailClick()) {
            return;
        }

        FragmentActivity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterAuthorActivity.class);
        ArrayList<Author> authorList = conditionHolder.authorList;
        if (CollectionUtil.isNotEmpty(authorList)) {
            intent.putExtra("authorList", authorList);
        }
        intent.putExtra("withNoNameAuthor", conditionHolder.withNoNameAuthor);
        intent.putExtra("bookSelect", bookShelf);
        startActivityForResult(intent, 6);
        addStartAnimation(activity);
    }

    /**
     * Request code 16, shared by both publisher rows.
     */
    protected void publisherSelectAction() {

        if (AndroidUtil.isNotAvailClick()) {
            return;
        }

        FragmentActivity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterPublisherActivity.class);
        ArrayList<BookFilterListItem> publisherList = conditionHolder.publisherList;
        if (CollectionUtil.isNotEmpty(publisherList)) {
            intent.putExtra("publisherList", publisherList);
        }
        intent.putExtra("bookSelect", bookShelf);
        startActivityForResult(intent, 16);
        addStartAnimation(activity);
    }

    /**
     * Request code 7. The title-search and memo-search rows open the same activity; this one
     * passes a title label, and the memo one sets isKeywordMemo instead, which tells them apart on
     * the other side.
     */
    protected void keywordSelectAction() {

        if (AndroidUtil.isNotAvailClick()) {
            return;
        }

        FragmentActivity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterKeywordActivity.class);
        intent.putExtra("keywordTitleName", getResources().getString(R.string.title));
        String keyword = conditionHolder.keyword;
        if (Strings.isNotEmpty(keyword)) {
            intent.putExtra("keyword", keyword);
        }
        startActivityForResult(intent, 7);
        addStartAnimation(activity);
    }

    /**
     * Request code 21; the result comes back under "keywordMemo" and replaces
     * conditionHolder.keywordMemo.
     */
    protected void keywordMemoSelectAction() {

        if (AndroidUtil.isNotAvailClick()) {
            return;
        }

        FragmentActivity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterKeywordActivity.class);
        String keywordMemo = conditionHolder.keywordMemo;
        if (Strings.isNotEmpty(keywordMemo)) {
            intent.putExtra("keywordMemo", keywordMemo);
        }
        intent.putExtra("isKeywordMemo", true);
        startActivityForResult(intent, 21);
        addStartAnimation(activity);
    }

    /**
     * Request code 8; the returned list replaces registerYearList.
     */
    protected void registerYearSelectAction() {

        if (AndroidUtil.isNotAvailClick()) {
            return;
        }

        FragmentActivity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterRegisterYearActivity.class);
        ArrayList<Integer> yearList = conditionHolder.registerYearList;
        if (CollectionUtil.isNotEmpty(yearList)) {
            intent.putExtra("registerYearList", yearList);
        }
        intent.putExtra("bookSelect", bookShelf);
        startActivityForResult(intent, 8);
        addStartAnimation(activity);
    }

    /**
     * Request code 15; the returned list replaces releaseYearList.
     */
    protected void releaseYearSelectAction() {

        if (AndroidUtil.isNotAvailClick()) {
            return;
        }

        FragmentActivity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterReleaseYearActivity.class);

        ArrayList<Integer> yearList = conditionHolder.releaseYearList;
        if (CollectionUtil.isNotEmpty(yearList)) {
            intent.putExtra("releaseYearList", yearList);
        }
        intent.putExtra("bookSelect", bookShelf);
        startActivityForResult(intent, 15);
        addStartAnimation(activity);
    }

    /**
     * Request code 9; year and month are always sent as they stand in the holder, and the result
     * handler reads them back with 0 as the default.
     */
    protected void finishReadYearMonthSelectAction() {

        if (AndroidUtil.isNotAvailClick()) {
            return;
        }

        FragmentActivity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterFinishReadYearActivity.class);
        intent.putExtra("finishReadYear", conditionHolder.finishReadYear);
        intent.putExtra("bookSelect", bookShelf);
        intent.putExtra("finishReadMonth", conditionHolder.finishReadMonth);
        startActivityForResult(intent, 9);
        addStartAnimation(activity);
    }

    /**
     * Request code 10; the current rating is always sent, and a result missing the extra becomes
     * -1.
     */
    protected void ratingSelectAction() {

        if (AndroidUtil.isNotAvailClick()) {
            return;
        }

        FragmentActivity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterRatingActivity.class);
        intent.putExtra("rating", conditionHolder.rating);
        intent.putExtra("bookSelect", bookShelf);
        startActivityForResult(intent, 10);
        addStartAnimation(activity);
    }

    /**
     * Request code 11; the memo Condition is sent as it stands, even when null.
     */
    protected void memoSelectAction() {

        if (AndroidUtil.isNotAvailClick()) {
            return;
        }

        FragmentActivity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterMemoActivity.class);
        intent.putExtra("memoCondition", conditionHolder.conditionMemo);
        intent.putExtra("bookSelect", bookShelf);
        startActivityForResult(intent, 11);
        addStartAnimation(activity);
    }

    /**
     * Request code 12; same pattern as memo, for the review condition.
     */
    protected void reviewSelectAction() {

        if (AndroidUtil.isNotAvailClick()) {
            return;
        }

        FragmentActivity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterReviewActivity.class);
        intent.putExtra("reviewCondition", conditionHolder.conditionReview);
        intent.putExtra("bookSelect", bookShelf);
        startActivityForResult(intent, 12);
        addStartAnimation(activity);
    }

    /**
     * Request code 13; same pattern, for the registered-image condition.
     */
    protected void registerImageSelectAction() {

        if (AndroidUtil.isNotAvailClick()) {
            return;
        }

        FragmentActivity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterRegisterImageActivity.class);
        intent.putExtra("imageCondition", conditionHolder.conditionImage);
        intent.putExtra("bookSelect", bookShelf);
        startActivityForResult(intent, 13);
        addStartAnimation(activity);
    }

    /**
     * Only RESULT_OK changes the holder, so backing out of a selection screen keeps the previous
     * condition. Each OK result is expected to carry data and is cast without a check to the type
     * the matching action sent, and unknown request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    @SuppressWarnings("unchecked")
                    ArrayList<String> returnList = (ArrayList<String>) data.getSerializableExtra("readStatusList");
                    conditionHolder.conditionReadStatusList = returnList;
                    refreshConditionDisplay();
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    conditionHolder.genre = (Genre) data.getSerializableExtra("nextSelectGenre");
                    refreshConditionDisplay();
                }
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    conditionHolder.genre2 = (Genre) data.getSerializableExtra("nextSelectGenre");
                    refreshConditionDisplay();
                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    conditionHolder.genre3 = (Genre) data.getSerializableExtra("nextSelectGenre");
                    refreshConditionDisplay();
                }
                break;
            case 5:
                if (resultCode == Activity.RESULT_OK) {
                    conditionHolder.tagList = (ArrayList<Tag>) data.getSerializableExtra("tagList");
                    refreshConditionDisplay();
                }
                break;
            case 6:
                if (resultCode == Activity.RESULT_OK) {
                    // Author list and no-name flag are replaced together; a result without the
                    // flag resets it to false.
                    conditionHolder.authorList = (ArrayList<Author>) data.getSerializableExtra("authorList");
                    conditionHolder.withNoNameAuthor = data.getBooleanExtra("withNoNameAuthor", false);
                    refreshConditionDisplay();
                }
                break;
            case 7:
                if (resultCode == Activity.RESULT_OK) {
                    conditionHolder.keyword = data.getStringExtra("keyword");
                    refreshConditionDisplay();
                }
                break;
            case 8:
                if (resultCode == Activity.RESULT_OK) {
                    conditionHolder.registerYearList = (ArrayList<Integer>) data.getSerializableExtra("registerYearList");
                    refreshConditionDisplay();
                }
                break;
            case 9:
                if (resultCode == Activity.RESULT_OK) {
                    // A missing year or month extra becomes 0.
                    conditionHolder.finishReadYear = data.getIntExtra("finishReadYear", 0);
                    conditionHolder.finishReadMonth = data.getIntExtra("finishReadMonth", 0);
                    refreshConditionDisplay();
                }
                break;
            case 10:
                if (resultCode == Activity.RESULT_OK) {
                    // A missing rating extra becomes -1.
                    conditionHolder.rating = data.getIntExtra("rating", -1);
                    refreshConditionDisplay();
                }
                break;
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
            case 15:
                if (resultCode == Activity.RESULT_OK) {
                    conditionHolder.releaseYearList = (ArrayList<Integer>) data.getSerializableExtra("releaseYearList");
                    refreshConditionDisplay();
                }
                break;
            case 16:
                if (resultCode == Activity.RESULT_OK) {
                    conditionHolder.publisherList = (ArrayList<BookFilterListItem>) data.getSerializableExtra("publisherList");
                    refreshConditionDisplay();
                }
                break;

            case 19:
                if (resultCode == Activity.RESULT_OK) {
                    conditionHolder.sellerList = (ArrayList<Book>) data.getSerializableExtra("sellerList");
                    refreshConditionDisplay();
                }
                break;

            case 22:
                if (resultCode == Activity.RESULT_OK) {
                    conditionHolder.seriesNameNewList = (ArrayList<Book>) data.getSerializableExtra("seriesNameNewList");
                    refreshConditionDisplay();
                }
                break;

            case 20:
                if (resultCode == Activity.RESULT_OK) {
                    // The selection is read from the application singleton and cleared right away
                    // so a later launch does not see it; the label is then recomputed from the new
                    // shelf condition.
                    conditionHolder.selectedBookshelfList = ReadeeApplication.getInstance().getKEY_SELECT_BOOK_SHELF();
                    ReadeeApplication.getInstance().clearKEY_SELECT_BOOK_SHELF();
                    bookShelfName = conditionHolder.getBookShelfNameConditionString(getActivity());
                    refreshConditionDisplay();
                }
                break;
            case 21:
                if (resultCode == Activity.RESULT_OK) {
                    conditionHolder.keywordMemo = data.getStringExtra("keywordMemo");
                    refreshConditionDisplay();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called right after startActivityForResult, so the opened screen slides in from the right
     * while this one stays in place.
     */
    public static void addStartAnimation(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.do_nothing);
    }

    /**
     * The reverse transition: the current screen stays while the leaving one slides out to the
     * right; overridePendingTransition applies to the start or finish just before it.
     */
    public static void addEndAnimation(Activity activity) {
        activity.overridePendingTransition(R.anim.do_nothing, R.anim.slide_out_right);
    }

    /**
     * Shows the same short generic error toast whatever error is passed in.
     */
    public void showError(Throwable error) {
        Activity activity = getActivity();
        Toast.makeText(activity, R.string.default_error_message, Toast.LENGTH_SHORT).show();
    }
}
