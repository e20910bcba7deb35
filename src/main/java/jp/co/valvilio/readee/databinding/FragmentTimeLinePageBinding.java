package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.valvilio.readee.R;

/**
 * View references for the fragment_time_line_page layout.
 */
public abstract class FragmentTimeLinePageBinding extends ViewDataBinding {

    public final Button login;
    public final LinearLayout noLoginLayout;
    public final TextView rankButton;
    public final TextView rankButton2;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout refresh;
    public final LinearLayout resultNoRecycler;

    protected FragmentTimeLinePageBinding(Object _bindingComponent, View _root, int _localFieldCount, Button login, LinearLayout noLoginLayout, TextView rankButton, TextView rankButton2, RecyclerView recycler, SwipeRefreshLayout refresh, LinearLayout resultNoRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.login = login;
        this.noLoginLayout = noLoginLayout;
        this.rankButton = rankButton;
        this.rankButton2 = rankButton2;
        this.recycler = recycler;
        this.refresh = refresh;
        this.resultNoRecycler = resultNoRecycler;
    }

    public static FragmentTimeLinePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTimeLinePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentTimeLinePageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_time_line_page, root, attachToRoot, component);
    }

    public static FragmentTimeLinePageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTimeLinePageBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentTimeLinePageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_time_line_page, null, false, component);
    }

    public static FragmentTimeLinePageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTimeLinePageBinding bind(View view, Object component) {
        return (FragmentTimeLinePageBinding) ViewDataBinding.bind(component, view, R.layout.fragment_time_line_page);
    }
}
