package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.valvilio.readee.R;

/**
 * View references for the activity_reviews_more layout.
 */
public abstract class ActivityReviewsMoreBinding extends ViewDataBinding {

    public final Toolbar myreviewsMoreToolbar;
    public final SwipeRefreshLayout refresh;
    public final RecyclerView resultRecycler;
    public final View statusBarView;

    protected ActivityReviewsMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar myreviewsMoreToolbar, SwipeRefreshLayout refresh, RecyclerView resultRecycler, View statusBarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myreviewsMoreToolbar = myreviewsMoreToolbar;
        this.refresh = refresh;
        this.resultRecycler = resultRecycler;
        this.statusBarView = statusBarView;
    }

    public static ActivityReviewsMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReviewsMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityReviewsMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reviews_more, root, attachToRoot, component);
    }

    public static ActivityReviewsMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReviewsMoreBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityReviewsMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reviews_more, null, false, component);
    }

    public static ActivityReviewsMoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReviewsMoreBinding bind(View view, Object component) {
        return (ActivityReviewsMoreBinding) ViewDataBinding.bind(component, view, R.layout.activity_reviews_more);
    }

}
