package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.viewmodel.ActivitySearchViewModel;
import jp.co.valvilio.readee.widget.SearchToolbar;

/**
 * View references for the activity_search layout. The fields follow the parameter order of
 * ActivitySearchBindingImpl.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {

    public final RelativeLayout barcodeRegisterLayout;
    public final ImageView buttonConditionClear;
    public final ImageView buttonSortClear;
    public final ImageView conditionIcon;
    public final LinearLayout historyRecycleBottomWrapLl;
    public final LinearLayout historyRecycleWrapLl;
    public final RecyclerView historyRecycler;
    public final ImageView imageAZ;
    public final ImageView ivBack;
    public final RelativeLayout layoutCondition;
    public final RelativeLayout layoutNoBook;
    public final RelativeLayout layoutSort;
    public final RelativeLayout manualRegisterLayout;
    public final ImageView messageImage;
    public final TextView messageNoBook;
    public final TextView messageText;
    public final TextView messageTitle;
    public final TextView openFaqLayout;
    public final LinearLayout openSettingLayout;
    public final RecyclerView resultRecycler;
    public final RelativeLayout rlRefreshToolbar;
    public final SearchToolbar seaToolbar;
    public final LayoutBulkaddPopupBinding searchBottomView;
    public final LinearLayout searchBottomViewWrapLl;
    public final CoordinatorLayout searchCoordinatorlayout;
    public final View separatorBottom;
    public final View separatorLong;
    public final View separatorShort;
    public final Spinner spinnerSort;
    public final View statusBarView;
    public final RecyclerView suggestRecycler;
    public final TextView textGenre;
    public final RelativeLayout toCsvLayout;
    public final RelativeLayout tutorialLayout;
    public final TextView tvDecided;
    public final TextView tvTitle;

    @Bindable
    protected ActivitySearchViewModel mViewModel;

    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout barcodeRegisterLayout, ImageView buttonConditionClear, ImageView buttonSortClear, ImageView conditionIcon, LinearLayout historyRecycleBottomWrapLl, LinearLayout historyRecycleWrapLl, RecyclerView historyRecycler, ImageView imageAZ, ImageView ivBack, RelativeLayout layoutCondition, RelativeLayout layoutNoBook, RelativeLayout layoutSort, RelativeLayout manualRegisterLayout, ImageView messageImage, TextView messageNoBook, TextView messageText, TextView messageTitle, TextView openFaqLayout, LinearLayout openSettingLayout, RecyclerView resultRecycler, RelativeLayout rlRefreshToolbar, SearchToolbar seaToolbar, LayoutBulkaddPopupBinding searchBottomView, LinearLayout searchBottomViewWrapLl, CoordinatorLayout searchCoordinatorlayout, View separatorBottom, View separatorLong, View separatorShort, Spinner spinnerSort, View statusBarView, RecyclerView suggestRecycler, TextView textGenre, RelativeLayout toCsvLayout, RelativeLayout tutorialLayout, TextView tvDecided, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barcodeRegisterLayout = barcodeRegisterLayout;
        this.buttonConditionClear = buttonConditionClear;
        this.buttonSortClear = buttonSortClear;
        this.conditionIcon = conditionIcon;
        this.historyRecycleBottomWrapLl = historyRecycleBottomWrapLl;
        this.historyRecycleWrapLl = historyRecycleWrapLl;
        this.historyRecycler = historyRecycler;
        this.imageAZ = imageAZ;
        this.ivBack = ivBack;
        this.layoutCondition = layoutCondition;
        this.layoutNoBook = layoutNoBook;
        this.layoutSort = layoutSort;
        this.manualRegisterLayout = manualRegisterLayout;
        this.messageImage = messageImage;
        this.messageNoBook = messageNoBook;
        this.messageText = messageText;
        this.messageTitle = messageTitle;
        this.openFaqLayout = openFaqLayout;
        this.openSettingLayout = openSettingLayout;
        this.resultRecycler = resultRecycler;
        this.rlRefreshToolbar = rlRefreshToolbar;
        this.seaToolbar = seaToolbar;
        this.searchBottomView = searchBottomView;
        this.searchBottomViewWrapLl = searchBottomViewWrapLl;
        this.searchCoordinatorlayout = searchCoordinatorlayout;
        this.separatorBottom = separatorBottom;
        this.separatorLong = separatorLong;
        this.separatorShort = separatorShort;
        this.spinnerSort = spinnerSort;
        this.statusBarView = statusBarView;
        this.suggestRecycler = suggestRecycler;
        this.textGenre = textGenre;
        this.toCsvLayout = toCsvLayout;
        this.tutorialLayout = tutorialLayout;
        this.tvDecided = tvDecided;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable ActivitySearchViewModel viewModel);

    @Nullable
    public ActivitySearchViewModel getViewModel() {
        return mViewModel;
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivitySearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivitySearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }

    public static ActivitySearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchBinding bind(View view, Object component) {
        return (ActivitySearchBinding) ViewDataBinding.bind(component, view, R.layout.activity_search);
    }

}
