/*
 * Declares typed handles for the views of the activity_search_series_all_book layout, with the
 * included popup held as its own LayoutBulkaddPopupBinding, plus the static entry points that
 * produce a binding. The inflate overloads inflate the layout and bind it in one step, while bind
 * wraps a view that has already been inflated. The overloads without a component argument pass
 * DataBindingUtil's default component to the overload that takes one.
 * ActivitySearchSeriesAllBookBindingImpl fills the fields through the protected constructor.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySearchSeriesAllBookBinding extends ViewDataBinding {

    public final LinearLayout historyRecycleBottomWrapLl;

    public final LinearLayout historyRecycleWrapLl;

    public final ImageView ivBack;

    public final RecyclerView resultRecycler;

    public final RelativeLayout rlRefreshToolbar;

    /**
     * Not a View but the binding of the included popup layout; its root sits inside
     * searchBottomViewWrapLl.
     */
    public final LayoutBulkaddPopupBinding searchBottomView;

    public final LinearLayout searchBottomViewWrapLl;

    public final CoordinatorLayout searchCoordinatorlayout;

    public final View separatorBottom;

    public final View statusBarView;

    public final TextView tvDecided;

    public final TextView tvLoading;

    public final TextView tvTitle;

    /**
     * localFieldCount sizes the base class's table of observed local fields, and each view
     * argument is stored as given in the field of the same name.
     */
    protected ActivitySearchSeriesAllBookBinding(Object bindingComponent, View root, int localFieldCount,
                                                 LinearLayout historyRecycleBottomWrapLl,
                                                 LinearLayout historyRecycleWrapLl,
                                                 ImageView ivBack,
                                                 RecyclerView resultRecycler,
                                                 RelativeLayout rlRefreshToolbar,
                                                 LayoutBulkaddPopupBinding searchBottomView,
                                                 LinearLayout searchBottomViewWrapLl,
                                                 CoordinatorLayout searchCoordinatorlayout,
                                                 View separatorBottom,
                                                 View statusBarView,
                                                 TextView tvDecided,
                                                 TextView tvLoading,
                                                 TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.historyRecycleBottomWrapLl = historyRecycleBottomWrapLl;
        this.historyRecycleWrapLl = historyRecycleWrapLl;
        this.ivBack = ivBack;
        this.resultRecycler = resultRecycler;
        this.rlRefreshToolbar = rlRefreshToolbar;
        this.searchBottomView = searchBottomView;
        this.searchBottomViewWrapLl = searchBottomViewWrapLl;
        this.searchCoordinatorlayout = searchCoordinatorlayout;
        this.separatorBottom = separatorBottom;
        this.statusBarView = statusBarView;
        this.tvDecided = tvDecided;
        this.tvLoading = tvLoading;
        this.tvTitle = tvTitle;
    }

    /**
     * root supplies layout parameters for the inflated view and, when attachToRoot is true,
     * becomes its parent.
     */
    @NonNull
    public static ActivitySearchSeriesAllBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through the base class with an explicit binding component, which may be null.
     */
    @NonNull
    @Deprecated
    public static ActivitySearchSeriesAllBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySearchSeriesAllBookBinding>inflateInternal(inflater, jp.co.valvilio.readee.R.layout.activity_search_series_all_book, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, and the caller places the root view.
     */
    @NonNull
    public static ActivitySearchSeriesAllBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchSeriesAllBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySearchSeriesAllBookBinding>inflateInternal(inflater, jp.co.valvilio.readee.R.layout.activity_search_series_all_book, null, false, component);
    }

    /**
     * The view should come from activity_search_series_all_book, since that layout id is what the
     * overload below passes on.
     */
    public static ActivitySearchSeriesAllBookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchSeriesAllBookBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySearchSeriesAllBookBinding)bind(component, view, jp.co.valvilio.readee.R.layout.activity_search_series_all_book);
    }
}
