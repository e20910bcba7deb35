/*
 * Shows one timeline page as a two-column staggered grid, loading entries from the authentication
 * repository on the io scheduler and handling them on the Android main thread. onResume and
 * pull-to-refresh reload the first page into the shared resultList. The scroll listener raises
 * page and calls getTimeLineMore to append later pages. Before any response is shown, each entry
 * whose book is not stored locally may have its book_id swapped for a stored book found from the
 * product id in its item URL. The adapter, decoration and scroll listener are built only on the
 * first non-empty response; later responses only change resultList and notify the adapter.
 */
package jp.co.valvilio.readee.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.response.MyProfileResponse;
import jp.co.valvilio.readee.data.entity.response.TimeLineListResponse;
import jp.co.valvilio.readee.data.entity.response.TimeLineResultResponse;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.FragmentTimeLinePageBinding;
import jp.co.valvilio.readee.databinding.LayoutUserSearchTargetBinding;
import jp.co.valvilio.readee.model.TimeLinePagerItem;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.DoubleRegistrationProblemLogUtil;
import jp.co.valvilio.readee.view.activity.BookDetailActivity;
import jp.co.valvilio.readee.view.activity.FacebookFriendsActivity;
import jp.co.valvilio.readee.view.activity.LoginActivity;
import jp.co.valvilio.readee.view.activity.MyBookReviewWebActivity;
import jp.co.valvilio.readee.view.activity.RankActivity;
import jp.co.valvilio.readee.view.activity.TwitterFriendsActivity;
import jp.co.valvilio.readee.widget.TimeLineGridAdapter;
import jp.co.valvilio.readee.widget.itemdecoration.ItemOffsetDecoration;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TimeLinePageFragment extends BaseFragment implements TimeLineSettingListener {

    /**
     * Bundle key under which newInstance stores the pager item that onCreate reads back.
     */
    private static final String PAGER_ITEM = "pager_item";
    @Inject
    SpHelper spHelper;
    @Inject
    CompositeSubscription subscriptions;
    @Inject
    AuthenticationRepository authenticationRepository;
    @Inject
    BookRepository bookRepository;
    @Inject
    RHelper rHelper;
    @Inject
    BookImageRepository bookImageRepository;
    FragmentTimeLinePageBinding binding;
    /**
     * Copied from the pager item's name in onCreate.
     */
    String name;
    private TimeLineGridAdapter gridAdapter;
    private StaggeredGridLayoutManager gridLayoutManager;
    private EndlessScrollListener endlessScrollListener;
    private RecyclerView.ItemDecoration itemDecoration;
    /**
     * Number of the last timeline page requested. It is reset to 1 by onResume and refresh, raised
     * by the scroll listener before a load-more call, and lowered again if that call fails while
     * it is still the latest.
     */
    private int page = 1;
    /**
     * Shared by reference with the grid adapter. It is cleared and refilled in place and never
     * replaced, so the adapter sees every change once notifyDataSetChanged runs.
     */
    private List<TimeLineResultResponse> resultList =
            new ArrayList<TimeLineResultResponse>();
    private Menu mMenu;
    /**
     * Pager position copied in onCreate and returned by getIdentifier.
     */
    int identifier;

    /**
     * Passing the pager item through the arguments Bundle rather than a field lets the framework
     * restore it when it recreates the fragment.
     */
    public static TimeLinePageFragment newInstance(TimeLinePagerItem pagerItem) {
        TimeLinePageFragment fragment = new TimeLinePageFragment();
        Bundle args = new Bundle();
        args.putSerializable(PAGER_ITEM, pagerItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting in onAttach sets the @Inject fields before onCreate and every later callback
        // that uses them.
        getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, name stays null and identifier stays 0.
        if (getArguments() != null) {
            TimeLinePagerItem pagerItem = (TimeLinePagerItem) getArguments().getSerializable(PAGER_ITEM);
            name = pagerItem.name;
            identifier = pagerItem.position;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTimeLinePageBinding.inflate(inflater, container, false);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh reloads with isRefresh true, so both the response and the error path
        // stop the spinner.
        binding.refresh.setOnRefreshListener(() -> {
            initData(true);
        });
        binding.login.setOnClickListener(v -> {
            LoginActivity.start(getActivity(), "mainPage");
        });
        binding.rankButton.setOnClickListener(v -> {
            RankActivity.start(getActivity());
        });
        binding.rankButton2.setOnClickListener(v -> {
            RankActivity.start(getActivity());
        });
    }

    /**
     * Always starts from the first page; isRefresh only decides whether paging is reset here and
     * whether the spinner is cleared.
     */
    private void initData(boolean isRefresh) {
        subscriptions.add(getTimeLine(1, isRefresh));
    }

    private Subscription getTimeLine(int page1, boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            // The reset runs only when items are already shown and the listener exists. It sets
            // loading to false, so the next scroll to the end can fetch page 2 again.
            if (resultList.size() != 0 && endlessScrollListener != null) {
                endlessScrollListener.reset();
            }
        }
        // The request always asks for page "1", with the same fixed first argument "20" that
        // getTimeLineMore uses.
        return authenticationRepository.getTimeLineList("20", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TimeLineListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the spinner is stopped; the list and the layout
                        // visibility stay as they were.
                        binding.refresh.setRefreshing(false);
                    }

                    @Override
                    public void onNext(TimeLineListResponse response) {
                        // Clearing first makes a first-page response replace any pages appended
                        // earlier by load-more.
                        resultList.clear();

                        // Map books missing locally to a stored book id found by their item URL
                        for(TimeLineResultResponse resultResponse:response.resultList){
                            // Only entries that have both an item number and an item URL, and
                            // whose book_id is not stored locally, are candidates for remapping.
                            if(!StringUtil.isEmpty(resultResponse.item_number) && !StringUtil.isEmpty(resultResponse.item_url)){
                                if(!bookRepository.selectBookIsExist(resultResponse.book_id)){
                                    List<String> resultBookIds = null;
                                    if(resultResponse.item_url.contains("https://books.valvilio.co.jp/rk/")){
                                        // The product id is the URL with the fixed prefix and
                                        // every slash removed; for example, the prefix followed by
                                        // "abc/" yields "abc".
                                        String productId = resultResponse.item_url.replace("https://books.valvilio.co.jp/rk/","")
                                                .replace("/","");

                                        resultBookIds = bookRepository.findByBookItemUrl(productId);
                                    }else{
                                        // URLs without that prefix are passed to the log utility
                                        // and keep their book_id.
                                        DoubleRegistrationProblemLogUtil.uploadLog(resultResponse.book_id, resultResponse.item_url);
                                    }
                                    // When several stored books match, the last id in the returned
                                    // list is used; a null or empty result leaves book_id
                                    // unchanged.
                                    if(resultBookIds != null && resultBookIds.size() > 0){
                                        resultResponse.book_id = resultBookIds.get(resultBookIds.size() - 1);
                                    }
                                }
                            }
                        }

                        // Adding after the loop means the adapter shows the remapped ids.
                        resultList.addAll(response.resultList);
                        if (gridAdapter != null) {
                            gridAdapter.notifyDataSetChanged();
                        }
                        // For an empty result, the no-login layout is shown when none of the three
                        // login checks is true and the no-results layout otherwise; the grid is
                        // hidden in both cases.
                        if (resultList.size() == 0) {
                            if (!rHelper.isLoggedIn() && !rHelper.isFacebookLoggedIn() && !rHelper.isTwitterLoggedIn()) {
                                binding.noLoginLayout.setVisibility(View.VISIBLE);
                                binding.resultNoRecycler.setVisibility(View.GONE);
                                binding.recycler.setVisibility(View.GONE);
                            } else {
                                binding.resultNoRecycler.setVisibility(View.VISIBLE);
                                binding.noLoginLayout.setVisibility(View.GONE);
                                binding.recycler.setVisibility(View.GONE);
                            }
                            if (isRefresh) {
                                binding.refresh.setRefreshing(false);
                            }
                        } else {
                            binding.resultNoRecycler.setVisibility(View.GONE);
                            binding.noLoginLayout.setVisibility(View.GONE);
                            binding.recycler.setVisibility(View.VISIBLE);
                            if (isRefresh) {
                                binding.refresh.setRefreshing(false);
                                // Repeats the clear and fill done above with the same response,
                                // then notifies the adapter if it exists.
                                resultList.clear();
                                resultList.addAll(response.resultList);
                                if (gridAdapter != null) {
                                    gridAdapter.notifyDataSetChanged();
                                }
                            }
                            if (gridAdapter == null) {
                                // Built only on the first non-empty response. Its tap handlers
                                // index into resultList, so positions must match the list the
                                // adapter was given.
                                gridAdapter = new TimeLineGridAdapter(getComponent(), resultList) {

                                    @Override
                                    public void onItemMypageAreaClicked(int position) {
                                        super.onItemMypageAreaClicked(position);
                                        // Tapping the user area fetches that user's profile before
                                        // any screen opens.
                                        getOtherProfile(resultList.get(position).readee_user_id);
                                    }

                                    @Override
                                    public void onItemCoverImageClicked(int position) {
                                        super.onItemCoverImageClicked(position);

                                        // toBlocking waits on the calling thread for the stored
                                        // book. If both the book and its cover image exist, the
                                        // image fields go to the detail screen; otherwise empty
                                        // strings, 0 and false are passed.
                                        Book book = bookRepository.findByBookId(resultList.get(position).book_id).asSingle().toBlocking().value();
                                        BookImage bookImage =null;
                                        if(book != null){
                                            bookImage = bookImageRepository.findCoverImage(book).asSingle().toBlocking().value();
                                            if(bookImage != null){
                                                BookDetailActivity.startFromTimeLine(getActivity(), resultList.get(position).book_id,
                                                        resultList.get(position).image_url, false,
                                                        BookUtil.isForeignBook(resultList.get(position).genre_id),
                                                        0, bookImage.imageUrl, bookImage.awss3key, bookImage.colorStart, bookImage.isUserImage);
                                            }else{
                                                BookDetailActivity.startFromTimeLine(getActivity(), resultList.get(position).book_id,
                                                        resultList.get(position).image_url, false,
                                                        BookUtil.isForeignBook(resultList.get(position).genre_id),
                                                        0, "", "", 0, false);
                                            }
                                        }else{
                                            BookDetailActivity.startFromTimeLine(getActivity(), resultList.get(position).book_id,
                                                    resultList.get(position).image_url, false,
                                                    BookUtil.isForeignBook(resultList.get(position).genre_id),
                                                    0, "", "", 0, false);
                                        }
                                    }

                                    @Override
                                    public void onItemReviewAreaClicked(ImageView coverImageView, int position) {
                                        super.onItemReviewAreaClicked(coverImageView, position);

                                        // Same lookup as the cover tap, but this call also passes
                                        // the tapped cover view, the poster's user id and the
                                        // "timeLine" source to a different startFromTimeLine
                                        // overload.
                                        Book book = bookRepository.findByBookId(resultList.get(position).book_id).asSingle().toBlocking().value();
                                        BookImage bookImage =null;
                                        if(book != null){
                                            bookImage = bookImageRepository.findCoverImage(book).asSingle().toBlocking().value();
                                            if(bookImage != null){
                                                BookDetailActivity.startFromTimeLine(getActivity(), resultList.get(position).book_id,
                                                        BookUtil.isForeignBook(resultList.get(position).genre_id), resultList.get(position).image_url,
                                                        coverImageView, resultList.get(position).readee_user_id, "timeLine",bookImage.imageUrl, bookImage.awss3key, bookImage.colorStart, bookImage.isUserImage);
                                            }else{
                                                BookDetailActivity.startFromTimeLine(getActivity(), resultList.get(position).book_id,
                                                        BookUtil.isForeignBook(resultList.get(position).genre_id), resultList.get(position).image_url,
                                                        coverImageView, resultList.get(position).readee_user_id, "timeLine","", "", 0, false);
                                            }
                                        }else{
                                            // When the book is not stored, no cover view is
                                            // passed, and the user id takes the place of the 0
                                            // used in the cover-tap branch.
                                            BookDetailActivity.startFromTimeLine(getActivity(), resultList.get(position).book_id,
                                                    resultList.get(position).image_url, false,
                                                    BookUtil.isForeignBook(resultList.get(position).genre_id),
                                                    resultList.get(position).readee_user_id, "timeLine", "", "", 0, false);
                                        }
                                    }
                                };
                                // The recycler and the scroll listener share the one instance from
                                // getGridLayoutManager, so the counts and positions the listener
                                // reads match the grid on screen.
                                binding.recycler.setLayoutManager(getGridLayoutManager());
                                binding.recycler.setHasFixedSize(true);

                                itemDecoration = new ItemOffsetDecoration(getContext(), R.dimen.line_spacing_llarge);
                                // Horizontal padding is 13 raw pixels; the top converts 0 dp,
                                // which is 0 pixels.
                                binding.recycler.setPadding(13, AppUtil.dpToPx(0, getContext()), 13, 0);
                                binding.recycler.addItemDecoration(itemDecoration);
                                // The guard keeps a single scroll listener on the recycler.
                                if (endlessScrollListener == null) {
                                    endlessScrollListener = new EndlessScrollListener(getGridLayoutManager());
                                    binding.recycler.addOnScrollListener(endlessScrollListener);
                                }
                                binding.recycler.setAdapter(gridAdapter);
                            }
                        }
                    }
                });
    }

    /**
     * The TimeLineSettingListener callbacks do nothing in this fragment.
     */
    @Override
    public void onRefresh(TimeLinePagerItem pagerItem) {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing before inflating keeps menu items added earlier from being duplicated.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.timeline_menu, menu);
        mMenu = menu;
        mMenu.findItem(R.id.nav_timeline_options).setIcon(R.drawable.ic_more_vert_black_alpha_54_24dp);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Whatever item was chosen, the base class result is returned.
        switch (item.getItemId()) {
            case R.id.user_rank:
                RankActivity.start(getActivity());
                break;
            case R.id.user_search:
                userSearchDialog();
                break;
            case R.id.user_share:
                AppUtil.startAll(getActivity(), "読書管理アプリ Readee \n" +
                        "https://play.google.com/store/apps/details?id=jp.co.valvilio.readee&hl=ja", "読書管理アプリ Readee");
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each option in the bottom sheet opens its friends screen and then dismisses the sheet.
     */
    private void userSearchDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());

        LayoutUserSearchTargetBinding targetBinding = LayoutUserSearchTargetBinding.inflate(getLayoutInflater(), null);
        dialog.setContentView(targetBinding.getRoot());

        dialog.show();
        targetBinding.facebookFriendLayout.setOnClickListener(view -> {
            FacebookFriendsActivity.start(getActivity());
            dialog.dismiss();
        });
        targetBinding.twitterFriendLayout.setOnClickListener(view -> {
            TwitterFriendsActivity.start(getActivity());
            dialog.dismiss();
        });
    }

    /**
     * Requests the next page when the last item scrolls into view. loading starts true, so nothing
     * is requested until the item count first grows past previousTotal. Trace: with previousTotal
     * 0 and 20 items loaded, loading becomes false and previousTotal becomes 20. When the first
     * visible position plus the visible count reaches 20, page goes to 2 and a load starts;
     * loading stays true until the count passes 20.
     */
    class EndlessScrollListener extends RecyclerView.OnScrollListener {
        private int previousTotal = 0;
        private boolean loading = true;
        int firstVisibleItem, visibleItemCount, totalItemCount;
        private RecyclerView.LayoutManager mGridLayoutManager;

        public EndlessScrollListener(RecyclerView.LayoutManager layoutManager) {
            this.mGridLayoutManager = layoutManager;
        }

        /**
         * Used when paging restarts at page 1. It lets the next scroll that reaches the end
         * trigger a load at once.
         */
        void reset() {
            previousTotal = 0;
            loading = false;
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            super.onScrolled(view, dx, dy);
            visibleItemCount = view.getChildCount();
            totalItemCount = mGridLayoutManager.getItemCount();
            // The cast assumes a staggered grid. Passing null lets the manager allocate the result
            // array, and index 0 is the first visible position in the first column.
            firstVisibleItem = ((StaggeredGridLayoutManager) mGridLayoutManager).findFirstVisibleItemPositions(null)[0];
            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }
            // There is no look-ahead margin: a load starts only when the visible range reaches the
            // last item.
            if (!loading && (firstVisibleItem + visibleItemCount) >= totalItemCount) {
                page++;
                loading = true;
                onLoadMore();
            }
        }

        public void onLoadMore() {
            // page was already raised in onScrolled, so this fetches the next page number.
            subscriptions.add(getTimeLineMore(page));
        }
    }

    /**
     * Created lazily once, with two vertical columns.
     */
    private StaggeredGridLayoutManager getGridLayoutManager() {
        if (gridLayoutManager == null) {
            gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        }
        return gridLayoutManager;
    }

    @Override
    public void onResume() {
        // Each resume resets paging and reloads the first page without the refresh flag; onNext
        // clears resultList, so pages appended before the pause are dropped.
        page = 1;
        if (resultList.size() != 0 && endlessScrollListener != null) {
            endlessScrollListener.reset();
        }
        initData(false);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public Integer getIdentifier() {
        return identifier;
    }

    @Override
    public void onReloadTimeLineList() {
        //Do Nothing When Refresh
    }

    /**
     * Appends one page to resultList. page1 is kept so that onError can tell whether this request
     * is still the latest.
     */
    private Subscription getTimeLineMore(int page1) {
        return authenticationRepository.getTimeLineList("20", String.valueOf(page1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TimeLineListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back only if no other page was requested since. For example, if
                        // page 3 fails while page is still 3, page returns to 2 and loading is
                        // cleared, so the next scroll retries page 3. If a refresh has set page to
                        // 1 in the meantime, nothing changes.
                        if (page == page1) {
                            page--;
                            endlessScrollListener.loading = false;
                        }
                    }

                    @Override
                    public void onNext(TimeLineListResponse response) {

                        // Same book_id remapping as the first-page load.
                        for(TimeLineResultResponse resultResponse:response.resultList){
                            if(!StringUtil.isEmpty(resultResponse.item_number) && !StringUtil.isEmpty(resultResponse.item_url)){
                                if(!bookRepository.selectBookIsExist(resultResponse.book_id)){
                                    List<String> resultBookIds = null;
                                    if(resultResponse.item_url.contains("https://books.valvilio.co.jp/rk/")){
                                        String productId = resultResponse.item_url.replace("https://books.valvilio.co.jp/rk/","")
                                                .replace("/","");
                                        resultBookIds = bookRepository.findByBookItemUrl(productId);
                                    }else{
                                        DoubleRegistrationProblemLogUtil.uploadLog(resultResponse.book_id, resultResponse.item_url);
                                    }
                                    if(resultBookIds != null && resultBookIds.size() > 0){
                                        resultResponse.book_id = resultBookIds.get(resultBookIds.size() - 1);
                                    }
                                }
                            }
                        }

                        // Appends without clearing. gridAdapter is set here because the scroll
                        // listener that leads to this call is created only where the adapter is
                        // built.
                        resultList.addAll(response.resultList);
                        gridAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Fetches the tapped user's profile. A response of type "invalidSearchError" shows its title
     * in a long toast; any other response opens that user's review screen with the "TimeLine"
     * source. Errors are only printed.
     */
    private Subscription getOtherProfile(String readee_user_id) {
        return authenticationRepository.getMyProfile(readee_user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyProfileResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(MyProfileResponse myProfileResponse) {
                        if ("invalidSearchError".equals(myProfileResponse.type)) {
                            Toast.makeText(getActivity(), myProfileResponse.title, Toast.LENGTH_LONG).show();
                        } else {
                            MyBookReviewWebActivity.start(getActivity(), false, readee_user_id, "TimeLine");
                        }
                    }
                });
    }
}
