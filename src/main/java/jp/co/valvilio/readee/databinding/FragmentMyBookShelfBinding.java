package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.widget.MyViewPager;

/**
 * View references for the fragment_my_book_shelf layout.
 */
public abstract class FragmentMyBookShelfBinding extends ViewDataBinding {

    public final ImageView buttonSortClear;
    public final ImageView ivBack;
    public final ImageView ivDelete;
    public final ImageView ivDownload;
    public final ImageView ivEdit;
    public final RelativeLayout layoutSort;
    public final MyViewPager pager;
    public final ProgressBar pg;
    public final RecyclerView recyclerviewHorizontal;
    public final RelativeLayout rlRefreshToolbar;
    public final Spinner spinnerSort;
    public final TabLayout tabLayout;
    public final TextView textMyOrderSetting;
    public final TextView tvTitle;

    protected FragmentMyBookShelfBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView buttonSortClear, ImageView ivBack, ImageView ivDelete, ImageView ivDownload, ImageView ivEdit, RelativeLayout layoutSort, MyViewPager pager, ProgressBar pg, RecyclerView recyclerviewHorizontal, RelativeLayout rlRefreshToolbar, Spinner spinnerSort, TabLayout tabLayout, TextView textMyOrderSetting, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSortClear = buttonSortClear;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivDownload = ivDownload;
        this.ivEdit = ivEdit;
        this.layoutSort = layoutSort;
        this.pager = pager;
        this.pg = pg;
        this.recyclerviewHorizontal = recyclerviewHorizontal;
        this.rlRefreshToolbar = rlRefreshToolbar;
        this.spinnerSort = spinnerSort;
        this.tabLayout = tabLayout;
        this.textMyOrderSetting = textMyOrderSetting;
        this.tvTitle = tvTitle;
    }

    public static FragmentMyBookShelfBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyBookShelfBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentMyBookShelfBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_book_shelf, root, attachToRoot, component);
    }

    public static FragmentMyBookShelfBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyBookShelfBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentMyBookShelfBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_book_shelf, null, false, component);
    }

    public static FragmentMyBookShelfBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyBookShelfBinding bind(View view, Object component) {
        return (FragmentMyBookShelfBinding) ViewDataBinding.bind(component, view, R.layout.fragment_my_book_shelf);
    }
}
