package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import jp.co.valvilio.readee.R;

/**
 * View references for the activity_rank layout.
 */
public abstract class ActivityRankBinding extends ViewDataBinding {

    public final ImageView backButton;
    public final View statusBarView;
    public final TabLayout tabLayout;
    public final TextView time;
    public final ViewPager viewPager;

    protected ActivityRankBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, View statusBarView, TabLayout tabLayout, TextView time, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.statusBarView = statusBarView;
        this.tabLayout = tabLayout;
        this.time = time;
        this.viewPager = viewPager;
    }

    public static ActivityRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_rank, root, attachToRoot, component);
    }

    public static ActivityRankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRankBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_rank, null, false, component);
    }

    public static ActivityRankBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRankBinding bind(View view, Object component) {
        return (ActivityRankBinding) ViewDataBinding.bind(component, view, R.layout.activity_rank);
    }

}
