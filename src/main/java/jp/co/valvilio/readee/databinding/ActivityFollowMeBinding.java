/*
 * Gives typed access to eight views of the activity_follow_me layout: a toolbar, a swipe-refresh
 * container holding a recycler, two result layouts, a status-bar layout and view, and a line view.
 * The static factories either inflate the layout or wrap an existing tree through the data binding
 * library, then cast the result to this type. The Impl class below supplies the real views to the
 * protected constructor.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.valvilio.readee.R;

public abstract class ActivityFollowMeBinding extends ViewDataBinding {

    public final RecyclerView followMeRecycler;
    public final Toolbar followToolbar;
    public final SwipeRefreshLayout refresh;
    public final LinearLayout resultNoRecycler;
    public final LinearLayout resultRecycler;
    public final LinearLayout statusBarLayout;
    public final View statusBarView;
    public final View viewLine;

    /**
     * Takes the views in the fixed order used by the Impl constructor. The five LinearLayout and
     * View arguments share types, so a change in order would still compile but would mix up the
     * fields.
     */
    protected ActivityFollowMeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView followMeRecycler, Toolbar followToolbar, SwipeRefreshLayout refresh, LinearLayout resultNoRecycler, LinearLayout resultRecycler, LinearLayout statusBarLayout, View statusBarView, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followMeRecycler = followMeRecycler;
        this.followToolbar = followToolbar;
        this.refresh = refresh;
        this.resultNoRecycler = resultNoRecycler;
        this.resultRecycler = resultRecycler;
        this.statusBarLayout = statusBarLayout;
        this.statusBarView = statusBarView;
        this.viewLine = viewLine;
    }

    /**
     * As with LayoutInflater, attachToRoot true adds the view to root, and false uses root only
     * for layout parameters.
     */
    public static ActivityFollowMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFollowMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityFollowMeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_follow_me, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent; the caller attaches the returned root view.
     */
    public static ActivityFollowMeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFollowMeBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityFollowMeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_follow_me, null, false, component);
    }

    /**
     * Wraps views that are already inflated and creates none.
     */
    public static ActivityFollowMeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFollowMeBinding bind(View view, Object component) {
        return (ActivityFollowMeBinding) ViewDataBinding.bind(component, view, R.layout.activity_follow_me);
    }

}
