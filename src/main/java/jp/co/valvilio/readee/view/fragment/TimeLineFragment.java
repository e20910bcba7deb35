/*
 * Shows a timeline as a two-page swipeable pager whose tabs stay in step with it. newInstance
 * stores a refresh flag in the arguments, and onCreate reads it back. Each time the view is
 * created, onViewCreated rebuilds the page list, adapter and tab helper. onDestroyView releases
 * that helper again. A TabLayoutHelper subclass tags every tab view with its index after each tab
 * update.
 */
package jp.co.valvilio.readee.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.readee.data.events.RefreshPitariEvent;
import jp.co.valvilio.readee.databinding.FragmentTimeLineBinding;
import jp.co.valvilio.readee.model.TimeLinePagerItem;
import jp.co.valvilio.readee.view.activity.MainActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimeLineFragment extends BaseFragment {

    /**
     * Bundle key written by newInstance and read in onCreate.
     */
    private static final String ARG_SHOULD_REFRESH = "should_refresh";

    private FragmentTimeLineBinding binding;

    private TimeLinePagerAdapter adapter;
    private TabLayoutHelper tabLayoutHelper;
    /**
     * Shared with the adapter; cleared in onViewCreated so a rebuilt view starts from exactly two
     * items again.
     */
    private final List<TimeLinePagerItem> pagerItems = new ArrayList<>();
    private boolean shouldRefresh;

    public static TimeLineFragment newInstance() {
        return newInstance(false);
    }

    public static TimeLineFragment newInstance(final boolean shouldRefresh) {
        final TimeLineFragment fragment = new TimeLineFragment();
        final Bundle args = new Bundle();
        args.putBoolean(ARG_SHOULD_REFRESH, shouldRefresh);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to false when the key is absent.
            shouldRefresh = getArguments().getBoolean(ARG_SHOULD_REFRESH, false);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = FragmentTimeLineBinding.inflate(inflater, container, false);
        getComponent().inject(this);
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pagerItems.clear();
        initViews();
    }

    private void initViews() {
        // Moves the tab selection and indicator as the user swipes the pager.
        final TabLayout.TabLayoutOnPageChangeListener pageListener = new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout);
        binding.pager.addOnPageChangeListener(pageListener);

        // The explicit indices 0 and 1 need an empty list, which onViewCreated ensures by clearing
        // it first.
        pagerItems.add(0, new TimeLinePagerItem("おすすめ", 0));
        pagerItems.add(1, new TimeLinePagerItem("フォロー", 0));

        // Uses the child fragment manager, so the pages belong to this fragment rather than the
        // activity.
        adapter = new TimeLinePagerAdapter(getChildFragmentManager(), pagerItems);
        binding.pager.setAdapter(adapter);

        // タブデザイン制御
        tabLayoutHelper = new CustomtabTabLayoutHelper(binding.tabLayout, binding.pager);
        tabLayoutHelper.setAutoAdjustTabModeEnabled(true);
        tabLayoutHelper.updateAllTabs();


        // Hides the host activity's final view while the timeline is shown.
        setFinalViewVisible(false);


    }

    private void setFinalViewVisible(final boolean status) {
        // The cast assumes the host is MainActivity; getActivity returns null once the fragment is
        // detached, so the call is then skipped.
        final MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.setFinalView(status);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // tabLayoutHelper is only assigned in initViews, so this relies on onViewCreated having
        // run for this view.
        tabLayoutHelper.release();
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPitari(final RefreshPitariEvent event) {
    }

    /**
     * Non-static so it can read the fragment's binding.
     */
    private class CustomtabTabLayoutHelper extends TabLayoutHelper {

        public CustomtabTabLayoutHelper(final TabLayout tabLayout, final LoopViewPager viewPager) {
            super(tabLayout, viewPager);
        }

        @Override
        protected void updateTab(final TabLayout.Tab tab) {
            super.updateTab(tab);

            // Tag each tab view with its position
            final LinearLayout linearLayout = (LinearLayout) binding.tabLayout.getChildAt(0);
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                final View child = linearLayout.getChildAt(i);
                child.setTag(i);

            }
        }
    }
}
