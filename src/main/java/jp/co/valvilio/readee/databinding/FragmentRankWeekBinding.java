/*
 * Holds typed, final references to the views of the fragment_rank_week layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each overload
 * without a component argument fetches DataBindingUtil's default component and forwards to the
 * overload that takes one, so the layout id reaches the base class in just three places. Instances
 * come from those factories; the protected constructor receives the views from a subclass that has
 * already located them.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.valvilio.readee.R;

/**
 * Abstract, so code obtains instances through inflate or bind, which return a concrete subclass
 * such as FragmentRankWeekBindingImpl.
 */
public abstract class FragmentRankWeekBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout cameraImage;

    @NonNull
    public final CircleImageView headerImage;

    @NonNull
    public final ImageView imgCam;

    @NonNull
    public final ListView rankRecycler;

    @NonNull
    public final RelativeLayout rankUser;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final LinearLayout resultRecycler;

    @NonNull
    public final TextView userIntroduction;

    @NonNull
    public final TextView userName;

    /**
     * Parameters follow the fields' alphabetical order, not the view order in the layout, and
     * userIntroduction and userName share the TextView type, so a subclass passing them in the
     * wrong order still compiles.
     */
    protected FragmentRankWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout cameraImage, CircleImageView headerImage, ImageView imgCam,
        ListView rankRecycler, RelativeLayout rankUser, SwipeRefreshLayout refresh,
        LinearLayout resultRecycler, TextView userIntroduction, TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraImage = cameraImage;
        this.headerImage = headerImage;
        this.imgCam = imgCam;
        this.rankRecycler = rankRecycler;
        this.rankUser = rankUser;
        this.refresh = refresh;
        this.resultRecycler = resultRecycler;
        this.userIntroduction = userIntroduction;
        this.userName = userName;
    }

    @NonNull
    public static FragmentRankWeekBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new root view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRankWeekBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRankWeekBinding>inflateInternal(inflater, R.layout.fragment_rank_week, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRankWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRankWeekBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attach, so the caller must place the returned root view in a hierarchy
        // itself.
        return ViewDataBinding.<FragmentRankWeekBinding>inflateInternal(inflater, R.layout.fragment_rank_week, null, false, component);
    }

    public static FragmentRankWeekBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRankWeekBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view was inflated from fragment_rank_week.
        return (FragmentRankWeekBinding)bind(component, view, R.layout.fragment_rank_week);
    }
}
