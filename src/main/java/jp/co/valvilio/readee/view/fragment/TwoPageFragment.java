/*
 * Shows a recommended timeline as a two-column staggered grid and opens book or user pages when
 * its cells are tapped. Data comes from the authentication repository through RxJava. The fragment
 * switches between four layouts (no network, not logged in, empty result, grid) based on
 * connectivity, login state and result size. onViewCreated and pull-to-refresh both go through
 * initData into getTimeLine, which fixes each result's book_id against the local book table before
 * showing it. The adapter, layout manager and scroll listener are created once and reused, and
 * they share resultList, so that list is cleared and refilled in place rather than reassigned.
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
import jp.co.valvilio.readee.data.entity.response.RecommendTimeLineListResponse;
import jp.co.valvilio.readee.data.entity.response.RecommendTimeLineResultResponse;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.FragmentTwoPageBinding;
import jp.co.valvilio.readee.databinding.LayoutUserSearchTargetBinding;
import jp.co.valvilio.readee.model.TimeLinePagerItem;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.DoubleRegistrationProblemLogUtil;
import jp.co.valvilio.readee.util.NetworkUtil;
import jp.co.valvilio.readee.view.activity.BookDetailActivity;
import jp.co.valvilio.readee.view.activity.FacebookFriendsActivity;
import jp.co.valvilio.readee.view.activity.LoginActivity;
import jp.co.valvilio.readee.view.activity.MyBookReviewWebActivity;
import jp.co.valvilio.readee.view.activity.RankActivity;
import jp.co.valvilio.readee.view.activity.TwitterFriendsActivity;
import jp.co.valvilio.readee.widget.RecommendTimeLineGridAdapter;
import jp.co.valvilio.readee.widget.itemdecoration.ItemOffsetDecoration;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Fragment for one timeline pager page; it also receives TimeLineSettingListener callbacks, whose
 * bodies here do nothing.
 */
public class TwoPageFragment extends BaseFragment implements TimeLineSettingListener {

    /**
     * name and identifier are copied from the TimeLinePagerItem argument in onCreate; identifier
     * holds the item's position and is what getIdentifier returns.
     */
    String name;
    FragmentTwoPageBinding binding;
    int identifier;

    /**
     * Bundle key under which newInstance stores the pager item and onCreate reads it back.
     */
    private static final String PAGER_ITEM = "pager_item";

    /**
     * Dagger injections
     */
    @Inject
    CompositeSubscription subscriptions;

    @Inject
    AuthenticationRepository authenticationRepository;

    @Inject
    SpHelper spHelper;

    /**
     * Used to decide between the not-logged-in layout and the empty-result layout, by checking
     * three separate login states.
     */
    @Inject
     RHelper rHelper;

    @Inject
    BookRepository bookRepository;

    @Inject
    BookImageRepository bookImageRepository;

    private static final String SORT = "sort";
    private static final String PAGE = "page";
    private static final String KEYWORD = "keyword";
    private static final String LATITUDE = "latitude";
    private static final String LONGTIUDE = "longitude";

    private static final String AllBOOK = "ジャンル";
    private static final String KOBO_BOOK = "電子ジャンル";
    private static final String MAGAZINE_BOOK = "雑誌ジャンル";
    private static final String FOREIGN_BOOK = "洋書ジャンル";
    private static final String ENCODE_FORMAT = "UTF-8";

    private static final String PAGE_POSITION = "1";
    private static final String DEVICE_TYPE = "deviceType";
    private static final String DEVICE_TYPE_VALUE = "android";
    private static final String USER_TOKEN = "x-user-token";
    private static final String USER_AUTH = "x-ruser-auth";
    private static final String APP_PAGE_INFO = "appPageInfo";
    private static final String APP_COMMON_INFO = "appCommonInfo";
    private static final String APP_VERSION = "version";
    private static final String APP_VERSION_VALUE = "5.0.1";

    /**
     * Reset to 1 by a refresh and incremented by EndlessScrollListener each time the end of the
     * grid is reached.
     */
    private int page = 1;

    /**
     * Built lazily by getGridLayoutManager and kept for the fragment's lifetime, so refreshes
     * reuse the same instance.
     */
    private StaggeredGridLayoutManager gridLayoutManager;
    /**
     * Stays null until the first non-empty response; its null state decides whether a refresh only
     * notifies or builds the grid.
     */
    private RecommendTimeLineGridAdapter gridAdapter;
    public TwoPageFragment() {
        // Required empty public constructor
    }


    /**
     * Injection runs here so the repositories and helpers are set before onCreate and
     * onViewCreated use them.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent().inject(this);
    }

    /**
     * Puts the pager item in the arguments as a Serializable; arguments survive fragment
     * recreation, so onCreate can read it back every time.
     */
    public static TwoPageFragment newInstance(TimeLinePagerItem pagerItem) {
        TwoPageFragment fragment = new TwoPageFragment();
        Bundle args = new Bundle();
        args.putSerializable(PAGER_ITEM, pagerItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the bundle is null-checked; a bundle without the PAGER_ITEM entry would make
        // pagerItem null and fail on the next line.
        if (getArguments() != null) {
            TimeLinePagerItem pagerItem = (TimeLinePagerItem) getArguments().getSerializable(PAGER_ITEM);
            name = pagerItem.name;
            identifier = pagerItem.position;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTwoPageBinding.inflate(inflater, container, false);
        // Without this call the host would not call onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts only when a network is available; offline, every content layout is
        // hidden and only the no-network layout shows.
        if(NetworkUtil.isNetworkAvailable(getActivity())) {
            binding.noNetworkLayout.setVisibility(View.GONE);
            initData(false);
        } else {
            binding.noNetworkLayout.setVisibility(View.VISIBLE);
            binding.resultNoRecycler.setVisibility(View.GONE);
            binding.noLoginLayout.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.GONE);
        }

        // When offline, the spinner is stopped here, because no request is made and so no
        // subscriber callback would stop it.
        binding.refresh.setOnRefreshListener(()->{
            if(NetworkUtil.isNetworkAvailable(getActivity())) {
                binding.noNetworkLayout.setVisibility(View.GONE);
                initData(true);
            } else {
                binding.refresh.setRefreshing(false);
                binding.noNetworkLayout.setVisibility(View.VISIBLE);
                binding.resultNoRecycler.setVisibility(View.GONE);
                binding.noLoginLayout.setVisibility(View.GONE);
                binding.recycler.setVisibility(View.GONE);
            }
        });

        // "mainPage" is passed to LoginActivity as a source tag; both rank buttons open the same
        // screen.
        binding.login.setOnClickListener(v-> LoginActivity.start(getActivity(), "mainPage"));
        binding.rankButton.setOnClickListener(v-> RankActivity.start(getActivity()));
        binding.rankButton2.setOnClickListener(v-> RankActivity.start(getActivity()));
    }

    /**
     * Created each time the grid branch of getTimeLine runs and added to the RecyclerView.
     */
    private RecyclerView.ItemDecoration itemDecoration;
    /**
     * Created once, on the first grid setup; getTimeLine resets it when a refresh finds existing
     * results.
     */
    private EndlessScrollListener endlessScrollListener;

    /**
     * Adds the request's Subscription to the injected CompositeSubscription so it is held with the
     * fragment's other subscriptions.
     */
    private void initData(boolean isRefresh) {
        subscriptions.add(getTimeLine(1, isRefresh));
    }

    /**
     * Single list shared by the adapter, the click callbacks and getTimeLineMore; click positions
     * index into it, so it must match what the adapter shows.
     */
    private List<RecommendTimeLineResultResponse> resultList = new ArrayList<>();

    /**
     * On refresh, page goes back to 1, and the scroll listener is reset only if results were
     * already loaded, since before that the listener may not exist.
     */
    private Subscription getTimeLine(int count, boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            if (resultList.size() != 0){
                // reset sets loading to false and previousTotal to 0, so the listener's next
                // scroll event is measured against a fresh count.
                if (endlessScrollListener!= null) endlessScrollListener.reset();
            }
        }

        // The request runs on the IO scheduler and results arrive on the main thread, because
        // onNext changes view visibility and the adapter.
        return authenticationRepository.getRecommendedTimelineList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RecommendTimeLineListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the spinner stops; the layouts and list keep their
                        // earlier state.
                        e.printStackTrace();
                        binding.refresh.setRefreshing(false);
                    }

                    @Override
                    public void onNext(RecommendTimeLineListResponse data) {
                        // Cleared before the loop so that each response fully replaces the earlier
                        // results.
                        resultList.clear();

                        // Each response object is changed in place before the whole list is added
                        // below.
                        for (RecommendTimeLineResultResponse resultResponse: data.resultList){
                            List<String> bookIdFindByUrl = null;
                            // A book_id is remapped only when the item has both a number and a URL
                            // and that book_id is not already in the local table; other items keep
                            // the server's id.
                            if (!StringUtil.isEmpty(resultResponse.item_number) && !StringUtil.isEmpty(resultResponse.item_url) && !bookRepository.selectBookIsExist(resultResponse.book_id)){
                                String urlStr = resultResponse.item_url;
                                // For URLs with the fixed prefix, the prefix and every slash are
                                // removed to get the lookup key, so prefix + "abc123/" becomes
                                // "abc123". Any other URL is logged with its book_id, and
                                // bookIdFindByUrl stays null.
                                if (urlStr.contains("https://books.valvilio.co.jp/rk/")){
                                    String itemurl = urlStr.replace("https://books.valvilio.co.jp/rk/","").replace("/","");
                                    bookIdFindByUrl = bookRepository.findByBookItemUrl(itemurl);
                                } else{
                                    DoubleRegistrationProblemLogUtil.uploadLog(resultResponse.book_id,resultResponse.item_url);
                                }

                                // When several local books match, the last one returned wins:
                                // matches ["10", "42"] give book_id "42".
                                if (bookIdFindByUrl != null && bookIdFindByUrl.size()>0){
                                    resultResponse.book_id = bookIdFindByUrl.get(bookIdFindByUrl.size()-1);
                                }
                            }
                        }

                        resultList.addAll(data.resultList);
                        // An empty result shows either the login prompt (no login of any of the
                        // three kinds) or the empty-result layout; the grid itself is left
                        // untouched.
                        if (resultList.size() == 0){
                            //timelineレスポンスが0件の場合
                            if (!rHelper.isLoggedIn() && !rHelper.isFacebookLoggedIn() && !rHelper.isTwitterLoggedIn()){
                                //ログインをしていない場合
                                binding.noLoginLayout.setVisibility(View.VISIBLE);
                                binding.resultNoRecycler.setVisibility(View.GONE);
                                binding.recycler.setVisibility(View.GONE);
                                binding.noNetworkLayout.setVisibility(View.GONE);
                            } else{
                                //ログインをしている場合
                                binding.resultNoRecycler.setVisibility(View.VISIBLE);
                                binding.noLoginLayout.setVisibility(View.GONE);
                                binding.recycler.setVisibility(View.GONE);
                                binding.noNetworkLayout.setVisibility(View.GONE);
                            }
                            // Only a refresh started the spinner; the first load never shows it,
                            // so there is nothing to stop then.
                            if (isRefresh) binding.refresh.setRefreshing(false);
                            return;
                        } else{
                            //timelineレスポンスがある場合
                            binding.resultNoRecycler.setVisibility(View.GONE);
                            binding.noLoginLayout.setVisibility(View.GONE);
                            binding.recycler.setVisibility(View.VISIBLE);
                            binding.noNetworkLayout.setVisibility(View.GONE);

                            // A refresh with an existing adapter refills resultList from the same
                            // response and only notifies; layout setup is not repeated.
                            if (isRefresh && gridAdapter != null) {
                                binding.refresh.setRefreshing(false);
                                resultList.clear();
                                resultList.addAll(data.resultList);
                                gridAdapter.notifyDataSetChanged();
                            } else {
                                if (isRefresh) binding.refresh.setRefreshing(false);
                                // The adapter is built once, over resultList, with overridden
                                // click callbacks that read the tapped row from resultList by
                                // position.
                                if (gridAdapter == null) {
                                    gridAdapter = new RecommendTimeLineGridAdapter(getComponent(), resultList){
                                        @Override
                                        public void onItemMypageAreaClicked(int pos) {
                                            super.onItemMypageAreaClicked(pos);
                                            // Opens the tapped row's user through getOtherProfile,
                                            // which decides between a toast and the review page.
                                            getOtherProfile(resultList.get(pos).readee_user_id);

                                        }

                                        @Override
                                        public void onItemCoverImageClicked(int pos) {
                                            super.onItemCoverImageClicked(pos);
                                            // Waits synchronously for the local book lookup before
                                            // choosing which startFromTimeLine call to make.
                                            Book book = bookRepository.findByBookId(resultList.get(pos).book_id).asSingle().toBlocking().value();

                                            if (book != null){
                                                // A stored cover image gives its URL, storage key,
                                                // start colour and user-image flag to the detail
                                                // screen; without one, empty strings, 0 and false
                                                // are passed in their place.
                                                BookImage bookImage = bookImageRepository.findCoverImage(book).asSingle().toBlocking().value();
                                                if (bookImage != null){
                                                    //DBにあるとき
                                                    BookDetailActivity.startFromTimeLine(getActivity(),
                                                            resultList.get(pos).book_id,
                                                            resultList.get(pos).image_url,
                                                            false,
                                                            BookUtil.isForeignBook(resultList.get(pos).genre_id),
                                                            0,
                                                            bookImage.imageUrl,
                                                            bookImage.awss3key,
                                                            bookImage.colorStart,
                                                            bookImage.isUserImage);
                                                } else{

                                                    // Book exists locally but has no cover record, so
                                                    // only the timeline's own image_url describes the
                                                    // cover.
                                                    BookDetailActivity.startFromTimeLine(getActivity(),
                                                            resultList.get(pos).book_id,
                                                            resultList.get(pos).image_url,
                                                            false,
                                                            BookUtil.isForeignBook(resultList.get(pos).genre_id),
                                                            0,
                                                            "",
                                                            "",
                                                            0,
                                                            false);
                                                }
                                            } else{

                                                // Book not in the local table: same call as the
                                                // no-cover case.
                                                BookDetailActivity.startFromTimeLine(getActivity(),
                                                        resultList.get(pos).book_id,
                                                        resultList.get(pos).image_url,
                                                        false,
                                                        BookUtil.isForeignBook(resultList.get(pos).genre_id),
                                                        0,
                                                        "",
                                                        "",
                                                        0,
                                                        false);
                                            }

                                        }

                                        @Override
                                        public void onItemReviewAreaClicked(ImageView v, int pos) {
                                            super.onItemReviewAreaClicked(v, pos);
                                            // Review tap: like a cover tap, but also passes the
                                            // tapped ImageView, the row's user id and the
                                            // "timeLine" source tag.
                                            Book book = bookRepository.findByBookId(resultList.get(pos).book_id).asSingle().toBlocking().value();

                                            if (book != null){
                                                BookImage bookImage = bookImageRepository.findCoverImage(book).asSingle().toBlocking().value();
                                                if (bookImage != null){
                                                    BookDetailActivity.startFromTimeLine(getActivity(),
                                                            resultList.get(pos).book_id,
                                                            BookUtil.isForeignBook(resultList.get(pos).genre_id),
                                                            resultList.get(pos).image_url,
                                                            v,
                                                            resultList.get(pos).readee_user_id,
                                                            "timeLine",
                                                            bookImage.imageUrl,
                                                            bookImage.awss3key,
                                                            bookImage.colorStart,
                                                            bookImage.isUserImage);
                                                } else{
                                                    BookDetailActivity.startFromTimeLine(getActivity(),
                                                            resultList.get(pos).book_id,
                                                            BookUtil.isForeignBook(resultList.get(pos).genre_id),
                                                            resultList.get(pos).image_url,
                                                            v,
                                                            resultList.get(pos).readee_user_id,
                                                            "timeLine",
                                                            "",
                                                            "",
                                                            0,
                                                            false);
                                                }
                                            } else{
                                                // In this branch image_url comes before a false
                                                // flag, as in the cover-tap calls, so a different
                                                // startFromTimeLine signature than the two branches
                                                // above is used.
                                                BookDetailActivity.startFromTimeLine(getActivity(),
                                                        resultList.get(pos).book_id,
                                                        resultList.get(pos).image_url,
                                                        false,
                                                        BookUtil.isForeignBook(resultList.get(pos).genre_id),
                                                        resultList.get(pos).readee_user_id,
                                                        "timeLine",
                                                        "",
                                                        "",
                                                        0,
                                                        false);
                                            }

                                        }
                                    };
                                }
                                // Grid setup runs each time this branch is reached: the shared
                                // two-column manager, fixed size, a fresh offset decoration, and
                                // 13 px side padding with dpToPx(0) as top padding.
                                binding.recycler.setLayoutManager(getGridLayoutManager());
                                binding.recycler.setHasFixedSize(true);
                                itemDecoration = new ItemOffsetDecoration(getContext(), R.dimen.line_spacing_llarge);
                                binding.recycler.setPadding(13, AppUtil.dpToPx(0, getContext()), 13, 0);
                                binding.recycler.addItemDecoration(itemDecoration);
                                // The scroll listener is created and attached only once, so
                                // repeated setups do not stack listeners.
                                if (endlessScrollListener == null) {
                                    endlessScrollListener = new EndlessScrollListener(getGridLayoutManager());
                                    binding.recycler.addOnScrollListener(endlessScrollListener);
                                }
                                // Setting the adapter last means it binds with the layout manager
                                // and decoration already in place.
                                binding.recycler.setAdapter(gridAdapter);
                            }
                        }
                    }
                });

    }


    private Menu mMenu;

    /**
     * The menu is cleared before inflating, so only the timeline menu's items show; the overflow
     * item then gets the vertical-dots icon.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.timeline_menu, menu);
        mMenu = menu;
        mMenu.findItem(R.id.nav_timeline_options).setIcon(R.drawable.ic_more_vert_black_alpha_54_24dp);
    }

    /**
     * Each handled item starts its action and then still returns the superclass result instead of
     * returning true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.user_rank:
                RankActivity.start(getActivity());
                break;
            case R.id.user_search:
                userSearchDialog();
                break;
            case R.id.user_share:
                // Opens sharing with a fixed message containing the store link, and with the app's
                // title as the subject.
                AppUtil.startAll(getActivity(),"読書管理アプリ Readee \nhttps://play.google.com/store/apps/details?id=jp.co.valvilio.readee&hl=ja","読書管理アプリ Readee");
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * Bottom sheet with two choices; each starts its friends screen and then dismisses the sheet
     * so it is not left open behind the new activity.
     */
    private void userSearchDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        LayoutUserSearchTargetBinding btmsheetBinding = LayoutUserSearchTargetBinding.inflate(getLayoutInflater(), null);

        dialog.setContentView(btmsheetBinding.getRoot());
        dialog.show();

        btmsheetBinding.facebookFriendLayout.setOnClickListener(view -> {
            FacebookFriendsActivity.start(getActivity());
            dialog.dismiss();
        });

        btmsheetBinding.twitterFriendLayout.setOnClickListener(view -> {
            TwitterFriendsActivity.start(getActivity());
            dialog.dismiss();
        });
    }

    /**
     * Listener callbacks required by TimeLineSettingListener; these bodies take no action.
     */
    @Override
    public void onRefresh(TimeLinePagerItem data) {

    }

    @Override
    public void onReloadTimeLineList() {

    }

    /**
     * Lazily creates a vertical staggered grid with two spans; both the RecyclerView and
     * EndlessScrollListener get this same instance.
     */
    private StaggeredGridLayoutManager getGridLayoutManager(){
        if (gridLayoutManager == null){
                gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        }
        return gridLayoutManager;
    }

    /**
     * Tracks item counts to detect when the user reaches the end of the grid. Trace: loading
     * starts true with previousTotal 0; a scroll with 20 items sets loading false and
     * previousTotal 20; once first visible position plus visible count reaches 20, page is
     * incremented, loading is set true and onLoadMore runs. It will not fire again until the item
     * count grows past 20.
     */
    class EndlessScrollListener extends RecyclerView.OnScrollListener {
        int firstVisibleItem, visibleItemCount, totalItemCount;
        private int previousTotal = 0;
        private boolean loading = true;
        private RecyclerView.LayoutManager mGridLayoutManager;

        public EndlessScrollListener(RecyclerView.LayoutManager gridLayoutManager) {
            this.mGridLayoutManager = gridLayoutManager;
        }

        /**
         * Reset the internal state of the scroller
         */
        void reset() {
            // Clearing loading here lets the next scroll near the end trigger at once, without
            // first waiting for the item count to grow.
            previousTotal = 0;
            loading = false;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            visibleItemCount = recyclerView.getChildCount();
            totalItemCount = mGridLayoutManager.getItemCount();
            // Passing null lets the manager allocate the span array; index 0 is the first span's
            // first visible position. The cast requires a StaggeredGridLayoutManager.
            firstVisibleItem = ((StaggeredGridLayoutManager) mGridLayoutManager).findFirstVisibleItemPositions(null)[0];

            if (loading && (totalItemCount > previousTotal)) {
                loading = false;
                previousTotal = totalItemCount;
            }

            if (!loading && (firstVisibleItem + visibleItemCount) >= totalItemCount) {
                page++;
                loading = true;
                onLoadMore();
            }
        }

        /**
         * Called once per end-of-list trigger, after page has already been incremented and loading
         * set true.
         */
        public void onLoadMore() {

        }
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onDestroyView() {
        // Unregisters from the default EventBus before the view is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Returns the pager position read from the arguments, boxed as an Integer.
     */
    public Integer getIdentifier() {
        return identifier;
    }

    /**
     * Appends the next response after the current results and notifies the adapter; errors are
     * ignored. It dereferences gridAdapter, so it must only run after the grid has been built.
     */
    private Subscription getTimeLineMore(int count) {
        return authenticationRepository.getRecommendedTimelineList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RecommendTimeLineListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(RecommendTimeLineListResponse data) {
                        // addAll keeps the earlier rows, unlike getTimeLine, which clears first.
                        resultList.addAll(data.resultList);
                        gridAdapter.notifyDataSetChanged();
                    }
                });
    }


    /**
     * Fetches the profile for profileId. A response of type "invalidSearchError" shows its title
     * as a long toast; any other type opens the user's review web page with the "TimeLine" source
     * tag.
     */
    private Subscription getOtherProfile(String profileId) {

        return authenticationRepository.getMyProfile(profileId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyProfileResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed, so the tap has no visible effect.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(MyProfileResponse response) {

                        if ("invalidSearchError".equals(response.type)){
                            Toast.makeText(getActivity(), response.title, Toast.LENGTH_LONG).show();
                        } else{
                            MyBookReviewWebActivity.start(getActivity(), false, profileId,"TimeLine");
                        }
                    }
                });
    }
}
