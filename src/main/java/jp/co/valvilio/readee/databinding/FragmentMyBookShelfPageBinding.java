package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.viewmodel.MyBookShelfPageViewModel;

/**
 * View references for the fragment_my_book_shelf_page layout.
 */
public abstract class FragmentMyBookShelfPageBinding extends ViewDataBinding {

    public final LinearLayout bookEmptyLayout;
    public final ScrollView bookEmptyScrollView;
    public final LinearLayout bookShelfEmptyLayout;
    public final LinearLayout cardTitle;
    public final TextView clickableText;
    public final TextView emptyStatementContent;
    public final TextView emptyStatementTitle;
    public final TextView emptyText;
    public final ExtendedFloatingActionButton fab;
    public final TextView faqTitleTextView;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout refresh;
    public final CoordinatorLayout rootLayout;
    public final RelativeLayout shelfCreateButton;
    public final TextView toastButton;
    public final TextView toastMessage;
    public final ConstraintLayout toastView;

    @Bindable
    protected MyBookShelfPageViewModel mViewModel;

    protected FragmentMyBookShelfPageBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bookEmptyLayout, ScrollView bookEmptyScrollView, LinearLayout bookShelfEmptyLayout, LinearLayout cardTitle, TextView clickableText, TextView emptyStatementContent, TextView emptyStatementTitle, TextView emptyText, ExtendedFloatingActionButton fab, TextView faqTitleTextView, RecyclerView recycler, SwipeRefreshLayout refresh, CoordinatorLayout rootLayout, RelativeLayout shelfCreateButton, TextView toastButton, TextView toastMessage, ConstraintLayout toastView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookEmptyLayout = bookEmptyLayout;
        this.bookEmptyScrollView = bookEmptyScrollView;
        this.bookShelfEmptyLayout = bookShelfEmptyLayout;
        this.cardTitle = cardTitle;
        this.clickableText = clickableText;
        this.emptyStatementContent = emptyStatementContent;
        this.emptyStatementTitle = emptyStatementTitle;
        this.emptyText = emptyText;
        this.fab = fab;
        this.faqTitleTextView = faqTitleTextView;
        this.recycler = recycler;
        this.refresh = refresh;
        this.rootLayout = rootLayout;
        this.shelfCreateButton = shelfCreateButton;
        this.toastButton = toastButton;
        this.toastMessage = toastMessage;
        this.toastView = toastView;
    }

    public abstract void setViewModel(@Nullable MyBookShelfPageViewModel viewModel);

    @Nullable
    public MyBookShelfPageViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentMyBookShelfPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyBookShelfPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentMyBookShelfPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_book_shelf_page, root, attachToRoot, component);
    }

    public static FragmentMyBookShelfPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyBookShelfPageBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentMyBookShelfPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_book_shelf_page, null, false, component);
    }

    public static FragmentMyBookShelfPageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyBookShelfPageBinding bind(View view, Object component) {
        return (FragmentMyBookShelfPageBinding) ViewDataBinding.bind(component, view, R.layout.fragment_my_book_shelf_page);
    }
}
