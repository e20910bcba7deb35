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
 * View references for the fragment_two_page layout.
 */
public abstract class FragmentTwoPageBinding extends ViewDataBinding {

    public final Button login;
    public final LinearLayout noLoginLayout;
    public final LinearLayout noNetworkLayout;
    public final TextView rankButton;
    public final TextView rankButton2;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout refresh;
    public final LinearLayout resultNoRecycler;

    protected FragmentTwoPageBinding(Object _bindingComponent, View _root, int _localFieldCount, Button login, LinearLayout noLoginLayout, LinearLayout noNetworkLayout, TextView rankButton, TextView rankButton2, RecyclerView recycler, SwipeRefreshLayout refresh, LinearLayout resultNoRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.login = login;
        this.noLoginLayout = noLoginLayout;
        this.noNetworkLayout = noNetworkLayout;
        this.rankButton = rankButton;
        this.rankButton2 = rankButton2;
        this.recycler = recycler;
        this.refresh = refresh;
        this.resultNoRecycler = resultNoRecycler;
    }

    public static FragmentTwoPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTwoPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentTwoPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_two_page, root, attachToRoot, component);
    }

    public static FragmentTwoPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTwoPageBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentTwoPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_two_page, null, false, component);
    }

    public static FragmentTwoPageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTwoPageBinding bind(View view, Object component) {
        return (FragmentTwoPageBinding) ViewDataBinding.bind(component, view, R.layout.fragment_two_page);
    }
}
