/*
 * Gives typed access to thirteen views of the activity_follow layout: a back button, two toolbars,
 * a swipe-refresh container with a recycler, two result layouts, a title, and several plain views.
 * The static factories inflate the layout or wrap an inflated tree through the data binding
 * library, and they cast the result to this abstract type. The Impl class below finds the views by
 * id and hands them to the protected constructor in a fixed order. The root view itself is not
 * exposed as a field here.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.valvilio.readee.R;

public abstract class ActivityFollowBinding extends ViewDataBinding {

    public final ImageView backButton;
    public final RecyclerView followRecycler;
    public final Toolbar followToolbar;
    public final RelativeLayout header;
    public final SwipeRefreshLayout refresh;
    public final LinearLayout resultNoRecycler;
    public final LinearLayout resultRecycler;
    public final RelativeLayout setLayout;
    public final Toolbar setToolbar;
    public final View setTouch;
    public final View statusBarView;
    public final TextView title;
    public final View viewLine;

    /**
     * The argument order must match the order in which the Impl constructor passes the cast views.
     * Two arguments of the same type, such as the two Toolbars or the two LinearLayouts, would
     * compile if swapped but would land in the wrong fields.
     */
    protected ActivityFollowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, RecyclerView followRecycler, Toolbar followToolbar, RelativeLayout header, SwipeRefreshLayout refresh, LinearLayout resultNoRecycler, LinearLayout resultRecycler, RelativeLayout setLayout, Toolbar setToolbar, View setTouch, View statusBarView, TextView title, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.followRecycler = followRecycler;
        this.followToolbar = followToolbar;
        this.header = header;
        this.refresh = refresh;
        this.resultNoRecycler = resultNoRecycler;
        this.resultRecycler = resultRecycler;
        this.setLayout = setLayout;
        this.setToolbar = setToolbar;
        this.setTouch = setTouch;
        this.statusBarView = statusBarView;
        this.title = title;
        this.viewLine = viewLine;
    }

    /**
     * With attachToRoot true the view is added to root; with false, root only supplies layout
     * parameters, as LayoutInflater does.
     */
    public static ActivityFollowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFollowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because the object the library builds for R.layout.activity_follow is
        // expected to be this binding type.
        return (ActivityFollowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_follow, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller must attach the returned
     * root view itself.
     */
    public static ActivityFollowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFollowBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityFollowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_follow, null, false, component);
    }

    /**
     * Wraps an already inflated activity_follow tree instead of creating new views.
     */
    public static ActivityFollowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFollowBinding bind(View view, Object component) {
        return (ActivityFollowBinding) ViewDataBinding.bind(component, view, R.layout.activity_follow);
    }

}
